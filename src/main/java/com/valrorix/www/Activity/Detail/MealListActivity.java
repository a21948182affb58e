/*
 * Shows package deals in a grid under a banner, titled 套餐专区. onCreate shows a loading dialog,
 * finds the views and wires the grid's item clicks to MealListItemClickListener. It then starts
 * two requests, one for the package list and one for the banner, each in a task that receives this
 * activity. Clicking the banner opens a goods detail screen when bannerType is "1" and a web page
 * for any other value, passing bannerUrl in both cases.
 */
package com.valrorix.www.Activity.Detail;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.valrorix.www.Activity.Home.HomeURLActivity;
import com.valrorix.www.Entity.Detail.MealBannerBean;
import com.valrorix.www.Entity.Detail.MealListBean;
import com.valrorix.www.Pager.MyGridView;
import com.valrorix.www.nsyh001project.R;

import java.util.ArrayList;
import java.util.List;

public class MealListActivity extends ActivityBase implements View.OnClickListener{

    MyGridView gridView;
    SimpleDraweeView bannerImage;
    /** Banner target: goods id or web link */
    String bannerUrl;
    /** Advertising type of jump */
    String bannerType;
    /** Get Object use GSON */
    Gson gson;
    /** Give the Adapter set data */
    List<MealListBean.DataBean.PackageListBean> packageList;
    /** Packages advertisements */
    MealBannerBean.DataBean.PackageBannerBean bannerBean;
    /** Custom Dialog */
    Dialog loadingDialog;
    /** Adapter */
    MealAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置内容视图
        addViewFillInRoot(R.layout.activity_meal_list_ok);
        setNavTitleText("套餐专区");
        setNavBackButton();
        // The dialog is shown before the requests start, so the user sees progress while they run.
        loadingDialog = DialogProgress.creatRequestDialog(this, "正在加载。。。");
        loadingDialog.show();
        gson = new Gson();
        // Created empty so getCount returns 0 instead of failing before data arrives.
        packageList = new ArrayList<MealListBean.DataBean.PackageListBean>();
        // findViewById must come first, because initView sets a listener on gridView, which is
        // null until found.
        findViewById();
        initView();
        /** Packages of the list */
        loadPackages();
        /** Packages of advertisements */
        loadBanner();
    }

    /**
     * Read the package list
     */
    private void loadPackages(){
        // Fires without waiting; the result is handled in MealListTask, which receives this
        // activity.
        new MealListTask(this,"goods/package",this.getBaseContext(),true,true,true,MealListBean.class).execute();
    }

    /**
     * Read the packages advertisements
     */
    private void loadBanner(){
        new MealBannerTask(this,"goods/package-banner",this.getBaseContext(),true,true,true,MealBannerBean.class).execute();
    }


    @Override
    protected void findViewById() {
        gridView = (MyGridView) findViewById(R.id.dGVmeallist);
        bannerImage = (SimpleDraweeView) findViewById(R.id.shIVmealbanner);
        bannerImage.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        gridView.setOnItemClickListener(new MealListItemClickListener(this));
    }

    @Override
    public void onClick(View view){
        switch(view.getId()){
            case R.id.shIVmealbanner:
                /** The packages advertisement */
                if("1".equals(bannerType)){
                    // 商品
                    Intent intent = new Intent(getApplicationContext(), DetailGoodsEvaluateActivity.class);
                    intent.putExtra("GOODSID", bannerUrl);
                    startActivity(intent);
                }else{
                    // WEB
                    Intent intent = new Intent(getApplicationContext(), HomeURLActivity.class);
                    intent.putExtra("URLSTR", bannerUrl);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Only gridImage, titleView and priceView are filled in getView; the other fields stay null.
     */
    private class MealViewHolder{
        public SimpleDraweeView pictureView;
        public TextView labelView;
        public TextView tagView;
        public SimpleDraweeView gridImage;
        public TextView titleView;
        public TextView priceView;
    }

    /** Adapter */
    class MealAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            return packageList.size();
        }

        @Override
        public Object getItem(int position) {
            return packageList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            MealViewHolder holder;
            if (view ==null){
                // Rows reuse the search-result grid item layout; views are looked up once and
                // cached as the tag.
                view = View.inflate(getBaseContext(), R.layout.item_search_reasult_grid,null);
                holder = new MealViewHolder();
                holder.gridImage = (SimpleDraweeView) view.findViewById(R.id.dIVgridsearch);
                holder.titleView = (TextView) view.findViewById(R.id.dTVgridtitle);
                holder.priceView = (TextView) view.findViewById(R.id.dTVgridprice);
                view.setTag(holder);
            }else {
                holder = (MealViewHolder) view.getTag();
            }
            // Binds only when the list has items; each bind overwrites the image, title and price
            // with the package at this position, prefixing the price with ￥.
            if (packageList.size()!=0){
                MealListBean.DataBean.PackageListBean packageListBean = packageList.get(position);
                String goodsImage = packageListBean.getGoodsImgURL();
                String goodName = packageListBean.getGoodsName();
                String goodsPrice = packageListBean.getSalePrice();
                holder.gridImage.setImageURI(Uri.parse(goodsImage));
                holder.titleView.setText(goodName);
                holder.priceView.setText("￥"+goodsPrice);
            }
            return view;
        }
    }
}
