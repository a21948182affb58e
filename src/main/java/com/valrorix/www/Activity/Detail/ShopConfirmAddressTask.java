/*
 * Loads the user's receiving addresses and fills the order confirmation screen of
 * ShopConfimAddrOneGoodsActivity. getJson passes any status except "failure", parses a
 * ReceiveAddress and picks the address marked fixed, showing it or an entry prompt. It then draws
 * the goods area from the activity's goodsList as one detailed item, two thumbnails or three
 * thumbnails. Finally it sums quantity and quantity times price over every goods item into this
 * task's totalCount and totalPrice and writes them to the count, total and must-pay views.
 */
package com.valrorix.www.Activity.Detail;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.google.gson.Gson;
import com.valrorix.www.Entity.Shop.ReceiveAddress;
import com.valrorix.www.Entity.Shop.ShopCartBean;
import com.valrorix.www.Entity.Shop.ShopCartNull;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

/**
 * 确认地址异步加载json数据
 * ClassName: ShopConfirmAddressTask<br/>
 *
 */
class ShopConfirmAddressTask extends JGHttpAsyncTask<ReceiveAddress> {
    final ShopConfimAddrOneGoodsActivity activity;
    /**
     * Running sums filled only in getJson; they start at zero and are only added to, so they cover
     * this task instance alone.
     */
    private int totalCount = 0;
    float totalPrice = 0;
    float pendingPrice = 0;

    ShopConfirmAddressTask(ShopConfimAddrOneGoodsActivity activity, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
        super(route, context, stringJson, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(ReceiveAddress ob) {


    }

    @Override
    public void getJson(String json) {

        LogUtils.i("?.>>>>>>>>>>>>>>>>>>>>>>>>>搜索结果-----" + json);

        Gson gson = new Gson();

        // Unlike the search tasks, this gate lets any status except "failure" through; the next
        // check still requires "success" before anything is drawn.
        if (gson.fromJson(json, ShopCartNull.class) != null
                && !"failure".equals(gson.fromJson(json, ShopCartNull.class).getIsSuccess())) {

            ReceiveAddress bean = activity.gson.fromJson(json, ReceiveAddress.class);

            //基本状态值判断
            if ("success".equals(bean.getIsSuccess())) {

                ReceiveAddress.DataBean dataBean = bean.getData();

                // Replaces the activity's address list with the one from the server.
                activity.receiveAddressList = dataBean.getReceivingList();


                // The original text colors are saved before the loop so that showing an address
                // can restore them after the prompt branch has painted the text blue.
                ColorStateList addressColors = activity.sendAddressView.getTextColors();
                // The display is redrawn on every pass, so the last address with fixed "1" wins.
                // Example: for [A fixed 0, B fixed 1] with no prior selection, the prompt shows
                // after A, then B is selected and shown. An address selected before this task
                // stays shown if none is fixed.
                for (ReceiveAddress.DataBean.ReceivingListBean rec : activity.receiveAddressList) {

                    if ("1".equals(rec.getFixed())) {

                        activity.selectedAddress = rec;

                        activity.addressId = rec.getReceivingId(); // 初始化addressid
                    }
                    if (activity.selectedAddress != null) {

                        String provinceName = activity.selectedAddress.getProvinceName();
                        String cityName = activity.selectedAddress.getCityName();
                        String districtName = activity.selectedAddress.getDistrictName();
                        String address = activity.selectedAddress.getAddress();

                        activity.sendAddressView.setText(provinceName + cityName + districtName + address);
                        activity.sendAddressView.setTextColor(addressColors);
                        activity.receiverNameLayout.setVisibility(View.VISIBLE);
                        activity.receiverNameView.setText(activity.selectedAddress.getName());
                        activity.receiverPhoneView.setText(activity.selectedAddress.getPhone());

                    } else { //没有设置地址 就让她去选。然后设地址

                        activity.receiverNameLayout.setVisibility(View.GONE);
                        activity.sendAddressView.setText("请输入送货地址");
                        activity.sendAddressView.setTextColor(Color.rgb(0, 0, 255));
                    }

                }

                // A single item gets the full detail row; two items fill two thumbnails and hide
                // the third; every other count reaches the final branch, which reads items 0, 1
                // and 2, so only the first three appear.
                if (activity.goodsList != null && activity.goodsList.size() == 1) {

                    ShopCartBean.DataBean.GoodsListBean s = activity.goodsList.get(0);
                    String pid = s.getPid();

                    // A non-empty pid marks a package item, whose image, price, count and stock
                    // come from the first entry of its discount package list rather than from the
                    // item itself.
                    if (!"".equals(pid)) {
                        ShopCartBean.DataBean.GoodsListBean.DisCountPackageListBean ss = s.getDisCountPackageList().get(0);
                        activity.goodsImage.setImageURI(Uri.parse(ss.getGoodsImgURL()));
                        activity.goodsNameView.setText(s.getGoodsName());
                        activity.goodsPriceView.setText("￥" + ss.getSalePrice());
                        activity.goodsCountView.setText("*" + ss.getGoodsNumber());
                        // Only a stock of "0" shows out of stock; any other value shows in stock.
                        if ("0".equals(ss.getStock())) {// 0不是1是
                            activity.hasGoodsText.setText("无货");
                        } else {
                            activity.hasGoodsText.setText("有货");
                        }
                    } else {
                        activity.goodsImage.setImageURI(Uri.parse(s.getGoodsImgURL()));
                        activity.goodsNameView.setText(s.getGoodsName());
                        activity.goodsPriceView.setText("￥" + s.getSalePrice());
                        activity.goodsCountView.setText("*" + s.getGoodsNumber());
                        if ("0".equals(s.getStock())) {// 0不是1是
                            activity.hasGoodsText.setText("无货");
                        } else {
                            activity.hasGoodsText.setText("有货");
                        }
                    }

                } else if (activity.goodsList != null && activity.goodsList.size() == 2) {

                    ShopCartBean.DataBean.GoodsListBean s = activity.goodsList.get(0);
                    String pid = s.getPid();

                    // Thumbnails follow the same package rule: a non-empty pid takes the image
                    // from the first discount package entry.
                    if (!"".equals(pid)) {
                        ShopCartBean.DataBean.GoodsListBean.DisCountPackageListBean ss = s.getDisCountPackageList().get(0);
                        activity.groupPicView1.setImageURI(Uri.parse(ss.getGoodsImgURL()));
                    } else {
                        activity.groupPicView1.setImageURI(Uri.parse(s.getGoodsImgURL()));
                    }

                    ShopCartBean.DataBean.GoodsListBean s2 = activity.goodsList.get(1);
                    if (!"".equals(s2.getPid())) {
                        ShopCartBean.DataBean.GoodsListBean.DisCountPackageListBean ss = s2.getDisCountPackageList().get(0);
                        activity.groupPicView2.setImageURI(Uri.parse(ss.getGoodsImgURL()));
                    } else {
                        activity.groupPicView2.setImageURI(Uri.parse(s2.getGoodsImgURL()));
                    }

                    activity.groupPicView3.setVisibility(View.GONE);

                } else {

                    ShopCartBean.DataBean.GoodsListBean s = activity.goodsList.get(0);
                    String pid = s.getPid();

                    if (!"".equals(pid)) {
                        ShopCartBean.DataBean.GoodsListBean.DisCountPackageListBean ss = s.getDisCountPackageList().get(0);
                        activity.groupPicView1.setImageURI(Uri.parse(ss.getGoodsImgURL()));
                    } else {
                        activity.groupPicView1.setImageURI(Uri.parse(s.getGoodsImgURL()));
                    }

                    ShopCartBean.DataBean.GoodsListBean s2 = activity.goodsList.get(1);
                    if (!"".equals(s2.getPid())) {
                        ShopCartBean.DataBean.GoodsListBean.DisCountPackageListBean ss2 = s2.getDisCountPackageList().get(0);
                        activity.groupPicView2.setImageURI(Uri.parse(ss2.getGoodsImgURL()));
                    } else {
                        activity.groupPicView2.setImageURI(Uri.parse(s2.getGoodsImgURL()));
                    }

                    ShopCartBean.DataBean.GoodsListBean s3 = activity.goodsList.get(2);
                    activity.groupPicView3.setVisibility(View.VISIBLE);
                    if (!"".equals(s3.getPid())) {
                        ShopCartBean.DataBean.GoodsListBean.DisCountPackageListBean ss3 = s3.getDisCountPackageList().get(0);
                        activity.groupPicView3.setImageURI(Uri.parse(ss3.getGoodsImgURL()));
                    } else {
                        activity.groupPicView3.setImageURI(Uri.parse(s3.getGoodsImgURL()));
                    }
                }

                // Example: if the converters turn number "2" at price "3.50" and number "1" at
                // price "10" into 2, 3.5, 1 and 10, totalCount becomes 3 and totalPrice 2*3.5 +
                // 1*10 = 17.0. The sum uses each item's own salePrice, not its package entry's.
                for (ShopCartBean.DataBean.GoodsListBean s : activity.goodsList) {

                    //一件商品的数量
                    int i = ShopConfimAddrOneGoodsActivity.convertStringToInt(s.getGoodsNumber());

                    //总数量=一件商品的数量的和
                    totalCount = totalCount + i;
                    //总金额=商品数量*商品金额的和
                    float f = ShopConfimAddrOneGoodsActivity.convertTwoDecimalFloat(s.getSalePrice());

                    totalPrice = totalPrice + i * f;

                }

                // The total and must-pay views get the same value; nothing is added or taken off
                // here.
                activity.groupCountView.setText("共" + String.valueOf(totalCount) + "件");
                activity.totalPriceView.setText("￥" + ShopConfimAddrOneGoodsActivity.convertTwoDecimal(totalPrice));
                activity.mustPayView.setText("￥" + ShopConfimAddrOneGoodsActivity.convertTwoDecimal(totalPrice));

            }
        }
    }
}
