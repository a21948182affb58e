/*
 * Binds the goods of one service order to ListView rows showing name, spec, price, quantity and
 * picture. The adapter holds the list passed in directly, and onDateChange swaps in a new list
 * instead of appending, so the rows mirror the last list given. getView reuses each row through a
 * holder stored in its tag.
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
import com.valrorix.www.Entity.Center.ServiceCenter.ServiceOrderDetailData;
import com.valrorix.www.nsyh001project.R;

import java.util.List;

public class ServiceOrderGoodsAdapter extends BaseAdapter {

    List<ServiceOrderDetailData.orderGoodsList> goods;
    LayoutInflater inflater;

    public ServiceOrderGoodsAdapter(Context context, List<ServiceOrderDetailData.orderGoodsList> newGoods) {
        goods = newGoods;
        inflater = LayoutInflater.from(context);
    }

    /**
     * This replaces the list rather than appending to it: passing a list of 2 goods after one of 5
     * leaves 2 rows. notifyDataSetChanged makes the ListView re-read getCount and redraw.
     */
    public void onDateChange(List<ServiceOrderDetailData.orderGoodsList> newGoods) {
        goods = newGoods;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ServiceGoodsViewHolder holder;
        // Only a new row inflates the layout and looks up its five child views. A recycled row
        // reuses the holder from its tag.
        if (convertView == null) {
            holder = new ServiceGoodsViewHolder();
            convertView = inflater.inflate(R.layout.item_center_serviceordergoods, null);
            holder.goodsName = (TextView) convertView.findViewById(R.id.goodsname);
            holder.goodsStandard = (TextView) convertView.findViewById(R.id.goods2name);
            holder.goodsPrice = (TextView) convertView.findViewById(R.id.goodprice);
            holder.goodsNumber = (TextView) convertView.findViewById(R.id.goodsnumber);
            holder.goodsImage = (SimpleDraweeView) convertView.findViewById(R.id.goodIv);
            convertView.setTag(holder);
        } else {
            holder = (ServiceGoodsViewHolder) convertView.getTag();
        }
        holder.goodsName.setText(goods.get(position).getGoodsName());
        holder.goodsStandard.setText(goods.get(position).getGoodsStandard());
        // Price and quantity get display prefixes, so 12.5 shows as "￥12.5" and 3 shows as "× 3".
        holder.goodsPrice.setText("￥" + goods.get(position).getGoodsMoney());
        // The picture is set from the parsed URL on every bind, replacing whatever a recycled row
        // showed.
        holder.goodsImage.setImageURI(Uri.parse(goods.get(position).getGoodsPicUrl()));
        holder.goodsNumber.setText("× " + goods.get(position).getGoodsAuantity());
        return convertView;
    }

    class ServiceGoodsViewHolder {
        TextView goodsName;
        TextView goodsStandard;
        TextView goodsPrice;
        TextView goodsNumber;
        SimpleDraweeView goodsImage;
    }
}
