/*
 * Shows a chat thread as a list in which each row holds both a user bubble and an expert bubble
 * but shows only one, chosen by the message type. The question list comes from the first
 * ChatListData. onDateChange appends later pages to that same list before refreshing the view.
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
import com.valrorix.www.Entity.Center.AskExpert.ChatListData;
import com.valrorix.www.nsyh001project.R;

import java.util.List;

public class ExpertChatAdapter extends BaseAdapter {

    ChatListData chatData;
    LayoutInflater inflater;
    /**
     * The list object returned by the first getQuesion call. It is appended to, never replaced, so
     * it grows across pages.
     */
    List<ChatListData.quesion> questions;

    public ExpertChatAdapter(Context context, ChatListData chatData) {
        this.chatData = chatData;
        questions = chatData.getQuesion();
        inflater = LayoutInflater.from(context);
    }

    //数据变化
    public void onDateChange(ChatListData chatData) {
        this.chatData = chatData;
        // Appends rather than replaces, so passing the same page twice shows its rows twice.
        questions.addAll(chatData.getQuesion());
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
        ChatHolder holder;
        // Each inflated row's views are found once and kept in the holder on its tag; recycled
        // rows read them back.
        if (convertView == null) {
            holder = new ChatHolder();
            convertView = inflater.inflate(R.layout.item_c_chat, null);
            holder.expertChatLayout = (RelativeLayout) convertView.findViewById(R.id.expertChat);
            holder.myChatLayout = (RelativeLayout) convertView.findViewById(R.id.myChat);
            holder.expertPhoto = (SimpleDraweeView) convertView.findViewById(R.id.expertPhoto);
            holder.myPhoto = (SimpleDraweeView) convertView.findViewById(R.id.myPhoto);
            holder.expertText = (TextView) convertView.findViewById(R.id.expertText);
            holder.myText = (TextView) convertView.findViewById(R.id.myText);
            convertView.setTag(holder);
        } else {
            holder = (ChatHolder) convertView.getTag();
        }
        // Type 1 shows the user's bubble with the content, and any other type shows the expert's.
        // Both visibilities are set every time because a recycled row may have shown the other
        // side.
        if (questions.get(position).getType() == 1) {
            holder.myChatLayout.setVisibility(View.VISIBLE);
            holder.expertChatLayout.setVisibility(View.GONE);
            holder.myText.setText(questions.get(position).getContent());
        } else {
            holder.myChatLayout.setVisibility(View.GONE);
            holder.expertChatLayout.setVisibility(View.VISIBLE);
            holder.expertText.setText(questions.get(position).getContent());
        }
        return convertView;
    }

    class ChatHolder {
        RelativeLayout expertChatLayout;
        RelativeLayout myChatLayout;
        SimpleDraweeView expertPhoto;
        SimpleDraweeView myPhoto;
        TextView expertText;
        TextView myText;
    }
}
