/*
 * Shows a goods-list screen titled 商品清单 with a back button and a list whose adapter always reports
 * 20 rows. Each row is inflated from the goods-list item layout and its views are cached in a
 * holder, but no data is bound, and initView does nothing.
 */
package com.valrorix.www.Activity.Detail;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.valrorix.www.nsyh001project.R;

public class DetailGoodsListActivity extends ActivityBase{

    private ImageView groupImage;
    private TextView groupNameView;
    private TextView standardView;
    private TextView priceView;
    private TextView countView;
    private TextView groupCountView;
    private TextView groupPriceView;
    private ImageView expandIcon;
    private ListView goodsListView;
    private GoodsListAdapter adapter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_detail_goods_list);
        setNavTitleText("商品清单");
        setNavBackButton();
        findViewById();
        initView();
    }

    @Override
    protected void findViewById() {
        groupImage = (ImageView) findViewById(R.id.soIVgroupgoods);
        groupNameView = (TextView) findViewById(R.id.dTVgoodsgroupname);
        standardView = (TextView) findViewById(R.id.dTVgoodsgroupstandard);
        priceView = (TextView) findViewById(R.id.dTVgoodsprice);
        countView = (TextView) findViewById(R.id.dTVgoodscount);
        groupCountView = (TextView) findViewById(R.id.soTVgoodsgroupcount);
        groupPriceView = (TextView) findViewById(R.id.soTVgroupprice);
        goodsListView = (ListView) findViewById(R.id.soLVgoodsgrouplistdet);
        // The adapter is attached while views are looked up, so it is in place before initView
        // runs.
        adapter = new GoodsListAdapter();
        goodsListView.setAdapter(adapter);
    }

    @Override
    protected void initView() {
    }

    private class GoodsListViewHolder{
        public TextView nameView;
        public TextView priceView;
        public ImageView imageView;
    }

    private class GoodsListAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // A fixed count: the list always has 20 rows, independent of any data.
            return 20;
        }

        @Override
        public Object getItem(int i) {
            // No backing data: every position maps to a null item, and getItemId gives 0 for every
            // row.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GoodsListViewHolder holder;
            // New rows are inflated and their views cached as the tag; recycled rows reuse the
            // holder from getTag.
            if (convertView==null){
                convertView = View.inflate(DetailGoodsListActivity.this.getBaseContext(), R.layout.item_detail_goodslist,null);
                holder = new GoodsListViewHolder();
                holder.nameView = (TextView) convertView.findViewById(R.id.soTVitemgoodsnameitem);
                holder.priceView = (TextView) convertView.findViewById(R.id.soTVitemgoodspriceitem);
                holder.imageView = (ImageView) convertView.findViewById(R.id.soIVdetail);
                convertView.setTag(holder);
            }else{
                holder = (GoodsListViewHolder) convertView.getTag();
            }
            // No text or image is set, so each row shows the inflated layout as it is.
            return convertView;
        }
    }
}
