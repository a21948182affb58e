/*
 * Shows the goods of an order, passed in through the intent extra "goolistbean", as a read-only
 * list. onCreate reads that list, finds the MyListView and sets a GoodsAdapter on it if the list
 * is present. Each GoodsAdapter row is either a single item or a package row, chosen by whether
 * pid is empty. A single-item row shows image, price, count and stock text. A package row nests a
 * PackageAdapter that lists its discount package items. Both adapters reuse row views through one
 * shared ItemViewHolder class, and each layout fills only part of its fields.
 */
package com.valrorix.www.Activity.Detail;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.valrorix.www.Entity.Shop.ShopCartBean;
import com.valrorix.www.Pager.MyListView;
import com.valrorix.www.nsyh001project.R;

import java.util.ArrayList;
import java.util.List;

public class ShopGoodsListActivity extends ActivityBase {
    /**
     * Stays null when the intent carries no list; bindAdapter then sets no adapter and the screen
     * shows an empty list.
     */
    List<ShopCartBean.DataBean.GoodsListBean> goodsList = null;
    private GoodsAdapter goodsAdapter;
    /**
     * Holds the PackageAdapter made for the package row drawn most recently, since each package
     * row builds its own.
     */
    private PackageAdapter packageAdapter;
    private List<ShopCartBean.DataBean.GoodsListBean.DisCountPackageListBean> packageList;
    private MyListView listView;

    @Override
    protected void initView() {

    }

    @Override
    protected void findViewById() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initListView, so the lookup of shLVgoodsdetail happens after this layout has
        // been added.
        this.addViewFillInRoot(R.layout.activity_shop_goods_list);
        setNavTitleText("商品清单");
        setNavBackButton();
        goodsList = new ArrayList<>();
        // getSerializableExtra returns null when the extra is absent, so goodsList can be null
        // here despite the list created just above.
        goodsList = (List<ShopCartBean.DataBean.GoodsListBean>) getIntent().getSerializableExtra("goolistbean");
        initListView();
        // bindAdapter reads listView, so initListView must run first.
        bindAdapter();
    }



    private void bindAdapter() {
        if (goodsList!= null){
            goodsAdapter = new GoodsAdapter();
            listView.setAdapter(goodsAdapter);
        }
    }

    private void initListView() {
        listView = (MyListView) findViewById(R.id.shLVgoodsdetail);
    }


    /**
     * One holder type serves both adapters. GoodsAdapter fills the goods and group fields and
     * PackageAdapter only the package ones, so in any row the other fields stay null.
     */
    private class ItemViewHolder {


        private SimpleDraweeView goodsImage;
        private TextView goodsName;
        private TextView goodsCode;
        private TextView goodsStandard;
        private TextView goodsPrice;
        private TextView goodsCount;
        private TextView goodsStockState;
        private ImageView hiddenIcon;
        private ImageView statusIcon;
        private LinearLayout groupLayout;
        private MyListView groupDetailList ;
        private LinearLayout titleLayout;
        private TextView spareCounter;
        private TextView spareText;
        private TextView groupName;
        private TextView groupCount;
        private TextView groupPrice;
        private TextView spareLabel;
        private SimpleDraweeView packageImage;
        private TextView packageTitle;
        private TextView packagePrice;
        private TextView packageCount;
    }


    /**
     * Adapter over goodsList. getCount reads the list directly, so an instance is made only when
     * goodsList is non-null.
     */
    private class GoodsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return goodsList.size();
        }

        @Override
        public Object getItem(int position) {
            return goodsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ItemViewHolder itemHolder;
            // A new row inflates item_confim_list and caches its views in a holder stored as the
            // view's tag. A recycled row takes the holder back from the tag, so each row view is
            // searched only once.
            if (null == convertView) {
                convertView = View.inflate(ShopGoodsListActivity.this.getBaseContext(), R.layout.item_confim_list, null);
                itemHolder = new ItemViewHolder();
                itemHolder.goodsImage = (SimpleDraweeView) convertView.findViewById(R.id.soIVgoods);

                itemHolder.titleLayout = (LinearLayout) convertView.findViewById(R.id.shLLtitle);
                itemHolder.groupLayout = (LinearLayout) convertView.findViewById(R.id.dLLgoodslistdetailcopy);
                itemHolder.goodsName = (TextView) convertView.findViewById(R.id.dTVgoodslistname);
                itemHolder.goodsCode = (TextView) convertView.findViewById(R.id.dTVgoodslistcode);
                itemHolder.goodsStandard = (TextView) convertView.findViewById(R.id.dTVgoodsliststandard);
                itemHolder.goodsPrice = (TextView) convertView.findViewById(R.id.dTVgoodslistprice);
                itemHolder.goodsCount = (TextView) convertView.findViewById(R.id.dTVgoodslistgoodscount);
                itemHolder.goodsStockState = (TextView) convertView.findViewById(R.id.dTVgoodslisthaveorno);

                itemHolder.groupDetailList = (MyListView) convertView.findViewById(R.id.shLVgroupdetail);
                itemHolder.groupName = (TextView) convertView.findViewById(R.id.shTVgroupname);

                itemHolder.groupCount = (TextView) convertView.findViewById(R.id.shTVgroupcount);
                itemHolder.groupPrice = (TextView) convertView.findViewById(R.id.shTVgroupprice);
                itemHolder.groupLayout = (LinearLayout) convertView.findViewById(R.id.shLLfreegroup);


                convertView.setTag(itemHolder);
            } else {
                itemHolder = (ItemViewHolder) convertView.getTag();
            }

            ShopCartBean.DataBean.GoodsListBean listBean = goodsList.get(position);
            // A null entry returns the view untouched, so a recycled row keeps showing what it
            // last displayed.
            if (listBean != null) {
                String goodsName = listBean.getGoodsName();
                String salePrice = listBean.getSalePrice();
                String shopcardId = listBean.getCartId();
                String goodsNum = listBean.getGoodsNumber();
                String pid = listBean.getPid();
                String state = listBean.getState();
                String stock = listBean.getStock();
                LogUtils.i("<<<<<<<<<<<"+">>>>>>>>>>>>>"+state);
                // A non-empty pid marks a package row: the single-item header is hidden and the
                // group section is shown. "".equals(null) is false, so a null pid also takes this
                // branch.
                if (!"".equals(pid)) {
                    itemHolder.titleLayout.setVisibility(View.GONE);
                    itemHolder.groupLayout.setVisibility(View.VISIBLE);

                    List<ShopCartBean.DataBean.GoodsListBean.DisCountPackageListBean> packageList = listBean.getDisCountPackageList();
                    itemHolder.groupName.setText(goodsName);
                    // For example, a goodsNumber of "2" shows as x2; the group price is shown
                    // without the ￥ sign used for single items.
                    itemHolder.groupCount.setText("x" + goodsNum);
                    itemHolder.groupPrice.setText(salePrice);

                    // With no package items, the nested list's adapter is set to null so a
                    // recycled row drops the package items of the row it last showed.
                    if (packageList != null && packageList.size() != 0) {
                        packageAdapter = new PackageAdapter(packageList, position);
                        itemHolder.groupDetailList.setAdapter(packageAdapter);
                    } else {
                        itemHolder.groupDetailList.setAdapter(null);
                    }

                } else {
                    // Both branches set the visibility of both sections, so a recycled row that
                    // switches type shows only its own section.
                    itemHolder.titleLayout.setVisibility(View.VISIBLE);
                    itemHolder.groupLayout.setVisibility(View.GONE);
                    String goodsImage = listBean.getGoodsImgURL();
                    itemHolder.goodsImage.setImageURI(Uri.parse(goodsImage));
                    itemHolder.goodsName.setText(goodsName);
                    itemHolder.goodsPrice.setText("￥" + salePrice);
                    itemHolder.goodsCount.setText("x" + goodsNum);
                    // A stock of "0" shows (无货); any other value, including null or empty, shows
                    // (有货).
                    String string = "(有货)";
                    if("0".equals(stock)){
                        string = "(无货)";
                    }
                    itemHolder.goodsStockState.setText(string);
                }

            }
            return convertView;
        }
    }

    /**
     * Lists the items of one discount package inside a package row of GoodsAdapter.
     */
    private class PackageAdapter extends BaseAdapter {

        private final int parentIndex;
        private final List<ShopCartBean.DataBean.GoodsListBean.DisCountPackageListBean> packages;

        public PackageAdapter(List<ShopCartBean.DataBean.GoodsListBean.DisCountPackageListBean> packageList,int index) {
           this.packages = packageList;
           this.parentIndex = index;
        }

        @Override
        public int getCount() {
            return packages.size();
        }

        @Override
        public Object getItem(int position) {
            return packages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ItemViewHolder itemHolder;
            // Inflates item_goods_list_shop and caches only the four package views in the holder.
            if (null == convertView) {
                convertView = View.inflate(ShopGoodsListActivity.this.getBaseContext(), R.layout.item_goods_list_shop, null);
                itemHolder = new ItemViewHolder();

                itemHolder.packageImage = (SimpleDraweeView) convertView.findViewById(R.id.shIVshopgrouppic);
                itemHolder.packageTitle = (TextView) convertView.findViewById(R.id.shTVshopgpgoodstitle);
                itemHolder.packagePrice = (TextView) convertView.findViewById(R.id.shTVshopgpprice);
                itemHolder.packageCount = (TextView) convertView.findViewById(R.id.shTVshopgcount);



                convertView.setTag(itemHolder);
            } else {
                itemHolder = (ItemViewHolder) convertView.getTag();
            }

            ShopCartBean.DataBean.GoodsListBean.DisCountPackageListBean listBean = packages.get(position);

            String goodsName = listBean.getGoodsName();
            String spPrice = listBean.getSpPrice();
            String salePrice = listBean.getSalePrice();
            String goodsImage = listBean.getGoodsImgURL();
            String goodsNum = listBean.getGoodsNumber();

            itemHolder.packageImage.setImageURI(Uri.parse(goodsImage));
            itemHolder.packageTitle.setText(goodsName);
            // Shows salePrice with a ￥ prefix, so "10" becomes ￥10, and appends 件 to the count, so
            // "3" becomes 3件.
            itemHolder.packagePrice.setText("￥"+salePrice);

            itemHolder.packageCount.setText(goodsNum+"件");


            return convertView;
        }
    }

}
