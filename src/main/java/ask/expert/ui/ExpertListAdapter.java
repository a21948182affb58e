/*
 * Lists experts with photo, name, title, years of experience, specialty, answer count and thank
 * count. The expert list from the first AskExpert is kept, and later pages passed to onDateChange
 * are appended to it. A page with no experts is skipped. getCount reports 0 while no list exists
 * yet.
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
import com.valrorix.www.Entity.Home.AskExpert;
import com.valrorix.www.nsyh001project.R;

import java.util.ArrayList;
import java.util.List;

public class ExpertListAdapter extends BaseAdapter {
    LayoutInflater inflater;
    AskExpert askExpert;
    List<AskExpert.experts> experts = null;

    public ExpertListAdapter(Context context, AskExpert askExpert) {
        this.askExpert = askExpert;
        // May stay null when the first response carries no experts, and getCount treats that as 0
        // rows. onDateChange appends to this same list and creates it first if it is still null.
        experts = askExpert.getExperts();
        inflater = LayoutInflater.from(context);
    }

    //  数据变化
    public void onDateChange(AskExpert askExpert) {
        this.askExpert = askExpert;
        // A page without experts adds nothing but still triggers a refresh.
        if (askExpert.getExperts() != null) {
            if (experts == null) {
                experts = new ArrayList<AskExpert.experts>();
            }
            experts.addAll(askExpert.getExperts());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int count = 0;
        if (experts != null) {
            count = experts.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return experts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExpertHolder holder;
        // Fresh rows get their seven views looked up once and stored in the tag holder; recycled
        // rows take the holder from the tag.
        if (convertView == null) {
            holder = new ExpertHolder();
            convertView = inflater.inflate(R.layout.item_home_expert, null);
            holder.headPhoto = (SimpleDraweeView) convertView.findViewById(R.id.cIVheadPhoto);
            holder.name = (TextView) convertView.findViewById(R.id.expertName);
            holder.title = (TextView) convertView.findViewById(R.id.expertTitle);
            holder.life = (TextView) convertView.findViewById(R.id.expertLife);
            holder.good = (TextView) convertView.findViewById(R.id.expertGood);
            holder.answerCount = (TextView) convertView.findViewById(R.id.anwserCount);
            holder.thankNum = (TextView) convertView.findViewById(R.id.thankNum);
            convertView.setTag(holder);
        } else {
            holder = (ExpertHolder) convertView.getTag();
        }
        // The photo is loaded into the Fresco view from the expert's picture URI. Every field is
        // rewritten on each bind, so recycled rows carry nothing over.
        holder.headPhoto.setImageURI(Uri.parse(experts.get(position).getExpertPic()));
        holder.title.setText(experts.get(position).getExpertTitle());
        holder.name.setText(experts.get(position).getExpertName());
        // Numbers are shown with fixed Chinese prefixes and suffixes. For example, an experience
        // value of 5 shows as "5年工作经验", and an answer count of 12 shows as "解答12".
        holder.life.setText(experts.get(position).getExpertLife() + "年工作经验");
        holder.good.setText("擅长" + experts.get(position).getExpertGood());
        holder.answerCount.setText("解答" + experts.get(position).getAnwserCount());
        holder.thankNum.setText("感谢" + experts.get(position).getThankNum());
        return convertView;
    }

    class ExpertHolder {
        SimpleDraweeView headPhoto;//专家头像
        TextView name;//专家名
        TextView title;//头衔
        TextView life;//工作经验
        TextView good;//擅长
        TextView answerCount;//解答条数
        TextView thankNum;//感谢条数

    }
}
