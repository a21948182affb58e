/*
 * Binds orders to ListView rows. Each row shows the order number, a status label looked up in
 * OrderDictionary, the total, and either one goods item in detail or up to three goods pictures.
 * The constructor takes the order list from the first data object, and onDateChange appends later
 * pages to that same list before asking for a redraw. getView fills a new or recycled row through
 * a holder cached in the row's tag, and it rebuilds the row entirely from the order at that
 * position.
 */
package adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.data.OrderDictionary;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valrorix.www.Entity.Center.MyOrderListData;
import com.valrorix.www.nsyh001project.R;

import java.util.List;

/**
 * 我的订单界面
 */

public class MyOrderListAdapter extends BaseAdapter {

    MyOrderListData data;
    /**
     * This is the backing list for every row. getCount, getItem and getView all read this list,
     * not the data field, and onDateChange grows it in place.
     */
    List<MyOrderListData.orderList> orders;
    LayoutInflater inflater;



    public MyOrderListAdapter(Context context, MyOrderListData orderData) {
        data = orderData;
        orders = orderData.getOrderList();
        inflater = LayoutInflater.from(context);
    }

    /**
     * New orders are appended, not swapped in: two pages of 10 orders give 20 rows, while data
     * points only at the latest page. notifyDataSetChanged must follow the addAll so the ListView
     * re-reads getCount and redraws.
     */
    public void onDateChange(MyOrderListData newData) {
        data = newData;
        orders.addAll(newData.getOrderList());
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        OrderGoodsViewHolder holder;
        // On a row's first use, the layout is inflated once and each child view is looked up and
        // kept in a holder stored as the view's tag. Recycled rows then skip the findViewById
        // lookups.
        if(convertView==null){
            holder = new OrderGoodsViewHolder();
            convertView = inflater.inflate(R.layout.item_center_ordergoods, null);
            holder.goodsName = (TextView) convertView.findViewById(R.id.goodsName);
            holder.orderSn = (TextView) convertView.findViewById(R.id.orderSn);
            holder.goodsMoney = (TextView) convertView.findViewById(R.id.goodsMoney);
            holder.orderStatus = (TextView) convertView.findViewById(R.id.orderStatus);
            holder.goodsStandard = (TextView) convertView.findViewById(R.id.goodsStandard);
            holder.orderAmount = (TextView) convertView.findViewById(R.id.orderAmount);
            holder.goodsImage = (SimpleDraweeView) convertView.findViewById(R.id.goodsIv);
            holder.goodsImage2 = (SimpleDraweeView) convertView.findViewById(R.id.goodsIv2);
            holder.goodsImage3 = (SimpleDraweeView) convertView.findViewById(R.id.goodsIv3);
            holder.goodsNumber = (TextView) convertView.findViewById(R.id.goodsnumber);
            holder.payButton = (TextView) convertView.findViewById(R.id.cTVshowButton);
            holder.goodsDescLayout = (RelativeLayout) convertView.findViewById(R.id.cRLdesc);
            convertView.setTag(holder);

        }
        else{
            holder = (OrderGoodsViewHolder) convertView.getTag();
        }
        // The row is reset to the no-goods state first, because a recycled row still carries the
        // previous order's visibility and picture. Without this, an order with an empty goods list
        // would show another order's image.
        holder.goodsDescLayout.setVisibility(View.GONE);
        holder.goodsImage2.setVisibility(View.GONE);
        holder.goodsImage3.setVisibility(View.GONE);
        holder.goodsImage.setImageURI((Uri) null);
        // A null or empty goods list skips the picture section and leaves the row in the reset
        // state above.
        if (orders.get(position).getOrderGoodsList() != null && !orders.get(position).getOrderGoodsList().isEmpty()) {
            // The branch depends only on the goods count. One item shows its name, price, spec,
            // picture and quantity. Two items show two pictures. Three or more show only the first
            // three pictures, with the detail block hidden.
            switch (orders.get(position).getOrderGoodsList().size()) {
                case 1:
                    holder.goodsDescLayout.setVisibility(View.VISIBLE);
                    holder.goodsImage2.setVisibility(View.GONE);
                    holder.goodsImage3.setVisibility(View.GONE);
                    // Only this one-item case writes the text fields. The other cases hide the
                    // detail block, so stale text in a recycled row stays out of sight.
                    holder.goodsName.setText(orders.get(position).getOrderGoodsList().get(0).getGoodsName());
                    holder.goodsMoney.setText("￥" + orders.get(position).getOrderGoodsList().get(0).getGoodsMoney());
                    holder.goodsStandard.setText(orders.get(position).getOrderGoodsList().get(0).getGoodsStandard());
                    holder.goodsImage.setImageURI(Uri.parse(orders.get(position).getOrderGoodsList().get(0).getGoodsPicUrl()));
                    holder.goodsNumber.setText("× " + orders.get(position).getOrderGoodsList().get(0).getGoodsAuantity());
                    break;
                case 2:
                    holder.goodsDescLayout.setVisibility(View.GONE);
                    holder.goodsImage2.setVisibility(View.VISIBLE);
                    holder.goodsImage3.setVisibility(View.GONE);
                    holder.goodsImage.setImageURI(Uri.parse(orders.get(position).getOrderGoodsList().get(0).getGoodsPicUrl()));
                    holder.goodsImage2.setImageURI(Uri.parse(orders.get(position).getOrderGoodsList().get(1).getGoodsPicUrl()));
                    break;
                case 3:
                    holder.goodsDescLayout.setVisibility(View.GONE);
                    holder.goodsImage2.setVisibility(View.VISIBLE);
                    holder.goodsImage3.setVisibility(View.VISIBLE);
                    holder.goodsImage.setImageURI(Uri.parse(orders.get(position).getOrderGoodsList().get(0).getGoodsPicUrl()));
                    holder.goodsImage2.setImageURI(Uri.parse(orders.get(position).getOrderGoodsList().get(1).getGoodsPicUrl()));
                    holder.goodsImage3.setImageURI(Uri.parse(orders.get(position).getOrderGoodsList().get(2).getGoodsPicUrl()));
                    break;
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                // Every count above 3 lands here, including counts above 20 through default, and
                // shows the pictures at indexes 0, 1 and 2.
                default:
                    holder.goodsDescLayout.setVisibility(View.GONE);
                    holder.goodsImage2.setVisibility(View.VISIBLE);
                    holder.goodsImage3.setVisibility(View.VISIBLE);
                    holder.goodsImage.setImageURI(Uri.parse(orders.get(position).getOrderGoodsList().get(0).getGoodsPicUrl()));
                    holder.goodsImage2.setImageURI(Uri.parse(orders.get(position).getOrderGoodsList().get(1).getGoodsPicUrl()));
                    holder.goodsImage3.setImageURI(Uri.parse(orders.get(position).getOrderGoodsList().get(2).getGoodsPicUrl()));
                    break;
            }
        }
        holder.orderSn.setText(orders.get(position).getOrderSn());
        // The integer status becomes its decimal string by concatenation with "", so 4 becomes
        // "4". That string is both the dictionary key and the switch label below.
        holder.orderStatus.setText(OrderDictionary.getOrderStatus(orders.get(position).getOrderStatus() + ""));
        //判断订单状态
        switch (orders.get(position).getOrderStatus() + "") {
            case "0":
                holder.payButton.setVisibility(View.VISIBLE);
                holder.payButton.setText("立即付款");
                break;
            case "1":
                holder.payButton.setVisibility(View.VISIBLE);
                holder.payButton.setText("立即付款");
                break;
            case "2":
                holder.payButton.setVisibility(View.VISIBLE);
                holder.payButton.setText("确认收货");
                holder.payButton.setVisibility(View.GONE);
                break;
            case "3":
                holder.payButton.setVisibility(View.GONE);
                break;
            case "4":
                holder.payButton.setVisibility(View.VISIBLE);
                holder.payButton.setText("确认收货");
                break;
            case "5":
                holder.payButton.setVisibility(View.GONE);
                break;
            case "6":
                holder.payButton.setVisibility(View.VISIBLE);
                holder.payButton.setText("确认收货");
                holder.payButton.setVisibility(View.GONE);
                break;
            case "7":
                holder.payButton.setVisibility(View.VISIBLE);
                holder.payButton.setText("确认收货");
                holder.payButton.setVisibility(View.GONE);
                break;
            case "8":
                holder.payButton.setText("确认收货");
                holder.payButton.setVisibility(View.GONE);
                break;
            case "9":
                holder.payButton.setVisibility(View.GONE);
                break;
            case "11":
                holder.payButton.setVisibility(View.GONE);
                break;
            case "12":
                holder.payButton.setVisibility(View.GONE);
                break;
            case "13":
                holder.payButton.setVisibility(View.GONE);
                break;
            case "14":
                holder.payButton.setVisibility(View.GONE);
                break;
            case "15":
                holder.payButton.setVisibility(View.GONE);
                break;
            case "16":
                holder.payButton.setVisibility(View.GONE);
                break;
            case "17":
                holder.payButton.setVisibility(View.GONE);
                break;
            case "-1":
                holder.payButton.setVisibility(View.GONE);
                break;
            default:
                holder.payButton.setVisibility(View.GONE);
                break;
        }
        if ((orders.get(position).getPayType() + "").equals("9")) {
        }
        // The total gets a ￥ prefix, so 59.9 is displayed as "￥59.9".
        holder.orderAmount.setText("￥" + orders.get(position).getOrderAmount());
        return convertView;
    }

    /**
     * Holds the child views of one inflated row so getView can reach them through the row's tag.
     */
    class OrderGoodsViewHolder {
        TextView goodsName;
        TextView orderSn;
        TextView goodsMoney;
        TextView orderStatus;
        TextView goodsStandard;
        TextView orderAmount;
        TextView goodsNumber;
        TextView label;
        TextView payButton;
        SimpleDraweeView goodsImage;
        SimpleDraweeView goodsImage2;
        SimpleDraweeView goodsImage3;
        RelativeLayout goodsDescLayout;
    }


}
