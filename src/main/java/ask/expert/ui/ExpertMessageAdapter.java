/*
 * Lists messages addressed to an expert. Each row shows the asker's name, photo, content, time and
 * the gold-bean reward offered for an accepted answer. The list comes from the first
 * ExpertMessage, and onDateChange appends later pages to it before refreshing the view.
 */
package ask.expert.ui;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valrorix.www.Entity.Center.AskExpert.ExpertMessage;
import com.valrorix.www.nsyh001project.R;

import java.util.List;

public class ExpertMessageAdapter extends BaseAdapter {
    ExpertMessage expertMessage;
    LayoutInflater inflater;
    /**
     * The list object from the first response. Later pages are added into it, so it keeps every
     * message loaded so far.
     */
    List<ExpertMessage.messageList> messages;

    public ExpertMessageAdapter(Context context, ExpertMessage expertMessage) {
        this.expertMessage = expertMessage;
        messages = expertMessage.getMessageList();
        inflater = LayoutInflater.from(context);
    }

    //数据变化
    public void onDateChange(ExpertMessage expertMessage) {
        this.expertMessage = expertMessage;
        // Appends instead of replacing, so the same page passed twice shows its messages twice.
        messages.addAll(expertMessage.getMessageList());
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageHolder holder;
        if (convertView == null) {
            holder = new MessageHolder();
            convertView = inflater.inflate(R.layout.item_c_expertmessage, null);
            holder.userName = (TextView) convertView.findViewById(R.id.name);
            holder.photo = (SimpleDraweeView) convertView.findViewById(R.id.urlphoto);
            holder.content = (TextView) convertView.findViewById(R.id.neirong);
            holder.time = (TextView) convertView.findViewById(com.dreamsxuan.www.R.id.time);
            holder.beanNum = (TextView) convertView.findViewById(R.id.beanNum);
            convertView.setTag(holder);
        } else {
            holder = (MessageHolder) convertView.getTag();
        }
        holder.userName.setText(messages.get(position).getUserName());
        holder.content.setText(messages.get(position).getQuestionAnswerContent());
        holder.time.setText(messages.get(position).getQuestionAnswerTime());
        holder.photo.setImageURI(Uri.parse(messages.get(position).getUserImg()));
        // The reward is inserted between fixed text. For example, a reward of 10 reads
        // "您的回答被采纳后会获得：10金豆".
        holder.beanNum.setText("您的回答被采纳后会获得：" + messages.get(position).getGoldReward() + "金豆");
        return convertView;
    }

    class MessageHolder {
        TextView userName;
        TextView content;
        TextView time;
        SimpleDraweeView photo;
        TextView beanNum;
    }
}
