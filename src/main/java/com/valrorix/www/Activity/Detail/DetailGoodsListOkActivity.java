/*
 * Shows the goods of an order, received as a serialized list under the "goolistbean" extra, in a
 * list titled 商品清单. Each row shows the picture, name, price and count, with its title area shown
 * and its group area hidden. When the extra is absent no adapter is set and the list stays empty.
 */
package com.valrorix.www.Activity.Detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.facebook.drawee.view.SimpleDraweeView;
import com.valrorix.www.Entity.Shop.QueRenOrderBean;
import com.valrorix.www.Pager.MyListView;
import com.valrorix.www.nsyh001project.R;

import java.util.ArrayList;
import java.util.List;

public class DetailGoodsListOkActivity extends ActivityBase {

    private ListView goodsListView;
    private ConfirmAdapter adapter;
    /**
     * Items shown by ConfirmAdapter; null when the intent carries no list.
     */
    List<QueRenOrderBean.DataBean.GoodsBean> goodsList = null;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_detail_goods_list_ok);
        setNavTitleText("商品清单");
        setNavBackButton();
        goodsListView = (ListView) findViewById(R.id.dLVgoodslist);
        Intent intent = getIntent();
        // This empty list is replaced on the next line, so a missing extra leaves goodsList null,
        // not empty.
        goodsList = new ArrayList<QueRenOrderBean.DataBean.GoodsBean>();
        // Unchecked cast: the extra must be a List of GoodsBean, and a wrong element type fails
        // only later, when getView reads an item.
        goodsList = (List<QueRenOrderBean.DataBean.GoodsBean>) intent.getSerializableExtra("goolistbean");
        if (goodsList!=null
                ){
            adapter = new ConfirmAdapter();
            this.goodsListView.setAdapter(adapter);
        }
    }

    /**
     * Views are looked up in onCreate, so this override and initView have nothing to do.
     */
    @Override
    protected void findViewById() {
    }

    @Override
    protected void initView() {
    }

    /** Custom View holder */
    private class ConfirmViewHolder{
        private SimpleDraweeView bannerImage;
        private TextView labelView;
        private TextView tagView;
        private TextView nameView;
        private TextView subtitleView;
        private ImageView expandIcon;
        private TextView priceView;
        private TextView countView;
        private ImageView checkIcon;
        private SimpleDraweeView goodsImage;
        private TextView footerView;
        private LinearLayout titleLayout;
        private TextView codeView;
        private TextView standardView;
        private TextView stockView;
        private TextView noteView;
        private TextView groupCountView;
        private TextView groupPriceView;
        private TextView extraView;
        private LinearLayout freeGroupLayout;
        /** Goods free packages */
        private MyListView groupDetailList;
        /** A combination for the name of the product */
        private TextView groupNameView;
    }

    /** Adapter */
    private class ConfirmAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return goodsList.size();
        }

        @Override
        public Object getItem(int i) {
            return goodsList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertview, ViewGroup viewGroup) {
            ConfirmViewHolder holder = null;
            // New rows inflate item_confim_list and look up their views once; recycled rows take
            // the holder back from getTag.
            if (convertview ==null){
                convertview = View.inflate(getBaseContext(), R.layout.item_confim_list,null);
                holder = new ConfirmViewHolder();
                holder.goodsImage = (SimpleDraweeView) convertview.findViewById(R.id.soIVgoods);
                holder.titleLayout = (LinearLayout) convertview.findViewById(R.id.shLLtitle);
                // Overwritten by the shLLfreegroup lookup below, so that later view is the one
                // hidden for each row.
                holder.freeGroupLayout = (LinearLayout) convertview.findViewById(R.id.dLLgoodslistdetailcopy);
                holder.nameView = (TextView) convertview.findViewById(R.id.dTVgoodslistname);
                holder.codeView = (TextView) convertview.findViewById(R.id.dTVgoodslistcode);
                holder.standardView = (TextView) convertview.findViewById(R.id.dTVgoodsliststandard);
                holder.priceView = (TextView) convertview.findViewById(R.id.dTVgoodslistprice);
                holder.countView = (TextView) convertview.findViewById(R.id.dTVgoodslistgoodscount);
                holder.stockView = (TextView) convertview.findViewById(R.id.dTVgoodslisthaveorno);
                holder.groupDetailList = (MyListView) convertview.findViewById(R.id.shLVgroupdetail);
                holder.groupNameView = (TextView) convertview.findViewById(R.id.shTVgroupname);
                holder.groupCountView = (TextView) convertview.findViewById(R.id.shTVgroupcount);
                holder.groupPriceView = (TextView) convertview.findViewById(R.id.shTVgroupprice);
                holder.freeGroupLayout = (LinearLayout) convertview.findViewById(R.id.shLLfreegroup);
                convertview.setTag(holder);
            }else{
                holder = (ConfirmViewHolder) convertview.getTag();
            }
            QueRenOrderBean.DataBean.GoodsBean goodsBean = goodsList.get(position);
            // A null element binds nothing, so the row keeps whatever the recycled view last
            // showed.
            if (goodsBean!=null){
                String goodsName = goodsBean.getGoodsName();
                String price = goodsBean.getPrice();
                String goodsCount = goodsBean.getGoodsCount();
                // Visibility is set on every bind because a recycled row may come from any
                // position.
                holder.titleLayout.setVisibility(View.VISIBLE);
                holder.freeGroupLayout.setVisibility(View.GONE);
                    String goodsImage = goodsBean.getGoodsImg();
                holder.goodsImage.setImageURI(Uri.parse(goodsImage));
                holder.nameView.setText(goodsName);
                // Price and count are shown as received, with a ￥ and an x prefix.
                holder.priceView.setText("￥"+price);
                holder.countView.setText("x"+goodsCount);
            }
            return convertview;
        }
    }
}
