/*
 * Binds goods still awaiting evaluation to ListView rows, one row per entry. Each row shows the
 * goods name, the image URL as text, the goods id as text, and the picture loaded from that same
 * URL. The constructor keeps the list from the first data object, and onDateChange appends later
 * pages to it and triggers a redraw. getView reuses rows through a holder kept in each view's tag.
 */
package adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valrorix.www.Entity.Center.NoEvaluvtionData;
import com.valrorix.www.nsyh001project.R;

import java.util.List;

/**
 * 未评价列表
 */
public class NoEvaluationAdapter extends BaseAdapter {

    NoEvaluvtionData data;
    List<NoEvaluvtionData.noEvaluvtion> noEvaluation;
    LayoutInflater inflater;

    public NoEvaluationAdapter(Context context,NoEvaluvtionData orderData){
        data = orderData;
        noEvaluation = orderData.getNoEvaluvtion();
        inflater = LayoutInflater.from(context);
    }

    /**
     * Appending means two pages of 10 entries give 20 rows, while the data field holds only the
     * newest page.
     */
    public void onDateChange(NoEvaluvtionData newData){
        data = newData;
        noEvaluation.addAll(newData.getNoEvaluvtion());
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return noEvaluation.size();
    }

    @Override
    public Object getItem(int position) {
        return noEvaluation.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        NoEvaluationViewHolder holder;
        // On a row's first use, the layout is inflated and its four child views are cached in a
        // holder set as the view's tag.
        if(convertView == null){
            holder = new NoEvaluationViewHolder();
            convertView = inflater.inflate(R.layout.item_center_evagoods,null);
            holder.goodsName = (TextView) convertView.findViewById(R.id.goodsName);
            holder.goodsImage = (SimpleDraweeView) convertView.findViewById(R.id.goodsImg);
            holder.goodsEvaluation = (TextView) convertView.findViewById(R.id.evagoods);
            holder.goodsImgUrl = (TextView) convertView.findViewById(R.id.goodsImgUrl);
            convertView.setTag(holder);
        }else{
            holder = (NoEvaluationViewHolder) convertView.getTag();
        }
        holder.goodsName.setText(noEvaluation.get(position).getGoodsName());
        holder.goodsImgUrl.setText(noEvaluation.get(position).getGoodsImg());
        // The numeric id becomes text by concatenation with "", so 105 becomes "105".
        holder.goodsEvaluation.setText(noEvaluation.get(position).getGoodsId()+"");
        // The same image string is shown as text above and parsed here to load the picture.
        holder.goodsImage.setImageURI(Uri.parse(noEvaluation.get(position).getGoodsImg()));
        return convertView;
    }

    class NoEvaluationViewHolder{
        TextView goodsName;
        TextView goodsEvaluation;
        TextView goodsImgUrl;
        SimpleDraweeView goodsImage;
    }
}
