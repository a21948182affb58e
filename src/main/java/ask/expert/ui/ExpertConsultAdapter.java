/*
 * Lists consultation messages with the same two-bubble row layout used for chat. State 1 puts the
 * text in the user's bubble, and any other state puts it in the expert's. onDateChange appends
 * each new page of questions to the list taken from the first ExpertZixun and refreshes the view.
 */
package ask.expert.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valrorix.www.Entity.Center.AskExpert.ExpertZixun;
import com.valrorix.www.nsyh001project.R;

import java.util.List;

public class ExpertConsultAdapter extends BaseAdapter {

    ExpertZixun zixunData;
    LayoutInflater inflater;
    /**
     * The same list object the first response returned, and later pages are added to it, so
     * getCount covers every page loaded so far.
     */
    List<ExpertZixun.question> questions;

    public ExpertConsultAdapter(Context context, ExpertZixun zixunData) {
        this.zixunData = zixunData;
        questions = zixunData.getQuestion();

        inflater = LayoutInflater.from(context);
    }

    //数据变化
    public void onDateChange(ExpertZixun zixunData) {
        this.zixunData = zixunData;
        // Appends the new page, not replaces it. The field above is updated to the latest
        // response, but rows come only from the grown list.
        questions.addAll(zixunData.getQuestion());
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public Object getItem(int position) {
        return questions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConsultHolder holder;
        // Views are looked up once per inflated row and cached in the tag holder; recycled rows
        // reuse that holder.
        if (convertView == null) {
            holder = new ConsultHolder();
            convertView = inflater.inflate(R.layout.item_c_chat, null);
            holder.expertChatLayout = (RelativeLayout) convertView.findViewById(R.id.expertChat);
            holder.myChatLayout = (RelativeLayout) convertView.findViewById(R.id.myChat);
            holder.expertPhoto = (SimpleDraweeView) convertView.findViewById(R.id.expertPhoto);
            holder.myPhoto = (SimpleDraweeView) convertView.findViewById(R.id.myPhoto);
            holder.expertText = (TextView) convertView.findViewById(R.id.expertText);
            holder.myText = (TextView) convertView.findViewById(R.id.myText);
            convertView.setTag(holder);
        } else {
            holder = (ConsultHolder) convertView.getTag();
        }
        // State 1 goes to the user's side, anything else to the expert's. Both layouts get their
        // visibility set on every bind, so a recycled row never shows two bubbles.
        if (questions.get(position).getState() == 1) {
            holder.myChatLayout.setVisibility(View.VISIBLE);
            holder.expertChatLayout.setVisibility(View.GONE);
            holder.myText.setText(questions.get(position).getQuestionAnswerContent());
        } else {
            holder.myChatLayout.setVisibility(View.GONE);
            holder.expertChatLayout.setVisibility(View.VISIBLE);
            holder.expertText.setText(questions.get(position).getQuestionAnswerContent());
        }
        return convertView;
    }

    class ConsultHolder {
        RelativeLayout expertChatLayout;
        RelativeLayout myChatLayout;
        SimpleDraweeView expertPhoto;
        SimpleDraweeView myPhoto;
        TextView expertText;
        TextView myText;
    }
}
