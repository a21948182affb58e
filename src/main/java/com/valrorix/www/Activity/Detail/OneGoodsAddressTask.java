/*
 * Parses the address-list reply for the confirm-order screen and fills in the default delivery
 * address. It then draws the goods already held in the activity's goodsList and totals their count
 * and price; the goods come from the activity, not from this reply. getJson does all the work. A
 * ShopCartNull parse screens out null or "failure" replies, and a ReceiveAddress parse through the
 * activity's Gson supplies the addresses. Totals build up in this task's own fields and are never
 * reset, so a second call on the same instance adds to the earlier sums. The discount given at
 * construction is subtracted from the total to give the amount due.
 */
package com.valrorix.www.Activity.Detail;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.google.gson.Gson;
import com.valrorix.www.Entity.Shop.ReceiveAddress;
import com.valrorix.www.Entity.Shop.ShopCartBean;
import com.valrorix.www.Entity.Shop.ShopCartNull;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

//获取地址信息的异步任务
class OneGoodsAddressTask extends JGHttpAsyncTask<ReceiveAddress> {

    /**
     * Screen whose views and lists this task reads and writes; it is set once in the constructor.
     */
    final ShopConfimAddrOneGoodsActivity activity;
    /**
     * Running piece count; it starts at 0 and only grows inside getJson.
     */
    private int totalCount = 0;//总数量
    float totalPrice = 0;  //总价格
    /**
     * Set only when a discount is present; it stays 0 otherwise.
     */
    float payableTotal = 0;  //应付总价
    /**
     * Discount text fixed at construction; when it is null, the amount-due view is left unchanged.
     */
    final String discount;   //优惠券
    OneGoodsAddressTask(ShopConfimAddrOneGoodsActivity activity, String route, Context context, boolean stringJson, boolean global, boolean init, Class[] classes, String discount) {
        super(route, context, stringJson, global, init, classes);
        this.activity = activity;
        this.discount = discount;
    }
    /*以下为实现方法*/
    @Override
    public void postExecute(ReceiveAddress output) {
    }

    @Override
    public void getJson(String json) {
        Gson gson = new Gson();
        //为空或失败,执行请求失败代码,否则执行请求成功代码
        if (gson.fromJson(json, ShopCartNull.class) == null || "failure".equals(gson.fromJson(json, ShopCartNull.class).getIsSuccess())){
            // A null or failed reply stops here, before any address or goods view is touched.
            return;
        }else{
            // 操作成功，此处解析json数据
            ReceiveAddress receiveAddress = activity.gson.fromJson(json,ReceiveAddress.class);

            if ("success".equals(receiveAddress.getIsSuccess())) {
                //获取data对象
                ReceiveAddress.DataBean data =receiveAddress.getData();

                // The address list is kept on the activity, so other screen code can reach it
                // after this reply.
                activity.receiveAddressList = data.getReceivingList();  //获取所有的地址

                // The color is captured before the loop and reapplied when an address is shown,
                // undoing the blue prompt color set in the else branch.
                int addressColor = activity.sendAddressView.getCurrentTextColor();
                for(ReceiveAddress.DataBean.ReceivingListBean address :activity.receiveAddressList){
                    if("1".equals(address.getFixed())){    //是否是默认收货地址1=>是
                        activity.selectedAddress = address;
                    }

                    // This runs on every pass of the loop, so the last entry's pass decides the
                    // text. selectedAddress is not cleared first, so a fixed address found earlier
                    // keeps the name row visible on later passes.
                    if (activity.selectedAddress != null) {
                        String beginInfo = activity.selectedAddress.getAddress();
                        String beginProvince = activity.selectedAddress.getProvinceName();  //获取第一个省
                        String beginCity = activity.selectedAddress.getCityName();   //获取第一个城市
                        String beginDistrict = activity.selectedAddress.getDistrictName();   //获取第一个区
                        // Province, city, district and street are joined with no separator. For
                        // example, "P", "C", "D" and "12 Road" give "PCD12 Road".
                        activity.sendAddressView.setText(beginProvince + beginCity + beginDistrict + beginInfo);
                        activity.sendAddressView.setTextColor(addressColor);
                        activity.receiverNameLayout.setVisibility(View.VISIBLE);
                        activity.receiverNameView.setText(activity.selectedAddress.getName());
                        activity.receiverPhoneView.setText(activity.selectedAddress.getPhone());
                    } else {    //如果息没有默认地址
                        activity.receiverNameLayout.setVisibility(View.GONE);   //隐藏收件人
                        activity.sendAddressView.setText("请输入送货地址");
                        activity.sendAddressView.setTextColor(Color.rgb(0,0,255));
                    }
                }

                // 显示商品数据
                if (activity.goodsList != null && activity.goodsList.size() == 1) { //如果商品列表有值
                    ShopCartBean.DataBean.GoodsListBean goods = activity.goodsList.get(0);
                    String pid=goods.getPid();
                    // Only an empty pid takes the plain-item path. Any other pid, including null
                    // because equals is called on the literal, takes the package path and shows
                    // the first entry of the discount package list.
                    if (! "".equals(pid)) {    //如果是套餐
                        ShopCartBean.DataBean.GoodsListBean.DisCountPackageListBean  presetPackage= goods.getDisCountPackageList().get(0);
                        activity.goodsImage.setImageURI(Uri.parse(presetPackage.getGoodsImgURL()));
                        activity.goodsNameView.setText(goods.getGoodsName());
                        activity.goodsPriceView.setText("￥"+presetPackage.getSalePrice());
                        activity.goodsCountView.setText("*"+presetPackage.getGoodsNumber());

                        // Only a stock value of exactly "0" shows the out-of-stock label; any
                        // other value, including null, shows in stock.
                        if ("0".equals(presetPackage.getStock())) {
                            activity.hasGoodsText.setText("无货");
                        } else {
                            activity.hasGoodsText.setText("有货");
                        }
                    }else {     //普通商品
                        activity.goodsImage.setImageURI(Uri.parse(goods.getGoodsImgURL()));
                        activity.goodsNameView.setText(goods.getGoodsName());
                        activity.goodsPriceView.setText("￥"+goods.getSalePrice());
                        activity.goodsCountView.setText("*"+goods.getGoodsNumber());

                        if ("0".equals(goods.getStock())) {
                            activity.hasGoodsText.setText("无货");
                        } else {
                            activity.hasGoodsText.setText("有货");
                        }
                    }

                } else if (activity.goodsList != null && activity.goodsList.size() == 2) {  //如果有两条商品的话
                    // Each of the two thumbnails follows the same pid rule as the single-item
                    // case, picking the package image when pid is not empty.
                    ShopCartBean.DataBean.GoodsListBean goods = activity.goodsList.get(0);
                    String pid=goods.getPid();
                    if (! "".equals(pid)) {
                        ShopCartBean.DataBean.GoodsListBean.DisCountPackageListBean presetPackage = goods.getDisCountPackageList().get(0);
                        activity.groupPicView1.setImageURI(Uri.parse(presetPackage.getGoodsImgURL()));
                    } else {
                        activity.groupPicView1.setImageURI(Uri.parse(goods.getGoodsImgURL()));
                    }
                    ShopCartBean.DataBean.GoodsListBean goods2 = activity.goodsList.get(1);

                    if (! "".equals(goods2.getPid())) {
                        ShopCartBean.DataBean.GoodsListBean.DisCountPackageListBean presetPackage = goods2.getDisCountPackageList().get(0);
                        activity.groupPicView2.setImageURI(Uri.parse(presetPackage.getGoodsImgURL()));
                    } else {
                        activity.groupPicView2.setImageURI(Uri.parse(goods2.getGoodsImgURL()));
                    }
                    // The third thumbnail is hidden here and made visible again only by the
                    // three-item branch.
                    activity.groupPicView3.setVisibility(View.GONE);
                } else {    //如果有三条商品
                    ShopCartBean.DataBean.GoodsListBean goods = activity.goodsList.get(0);
                    String pid=goods.getPid();
                    if (! "".equals(pid)) {
                        ShopCartBean.DataBean.GoodsListBean.DisCountPackageListBean presetPackage = goods.getDisCountPackageList().get(0);
                        activity.groupPicView1.setImageURI(Uri.parse(presetPackage.getGoodsImgURL()));
                    } else {
                        String imageURL = goods.getGoodsImgURL();
                        activity.groupPicView1.setImageURI(Uri.parse(imageURL));
                    }

                    ShopCartBean.DataBean. GoodsListBean goods2 = activity.goodsList.get(1);
                    if (! "".equals(goods2.getPid())) {
                        ShopCartBean.DataBean.GoodsListBean.DisCountPackageListBean presetPackage = goods2.getDisCountPackageList().get(0);
                        activity.groupPicView2.setImageURI(Uri.parse(presetPackage.getGoodsImgURL()));
                    } else {
                        String imageURL = goods2.getGoodsImgURL();
                        activity.groupPicView2.setImageURI(Uri.parse(imageURL));
                    }
                    ShopCartBean.DataBean.GoodsListBean goods3 = activity.goodsList.get(2);
                    // This must be set visible again, since an earlier two-item reply may have
                    // hidden this view.
                    activity.groupPicView3.setVisibility(View.VISIBLE);
                    if (! "".equals(goods3.getPid())) {
                        ShopCartBean.DataBean.GoodsListBean.DisCountPackageListBean presetPackage = goods3.getDisCountPackageList().get(0);
                        activity.groupPicView3.setImageURI(Uri.parse(presetPackage.getGoodsImgURL()));
                    } else {
                        String imageURL = goods3.getGoodsImgURL();
                        activity.groupPicView3.setImageURI(Uri.parse(imageURL));
                    }
                }

                // Every item in the list is summed, even though at most three are drawn. With
                // converted counts 2 and 1 and converted prices 10.5 and 3, totalCount becomes 3
                // and totalPrice becomes 2×10.5 + 1×3 = 24.
                for (ShopCartBean.DataBean.GoodsListBean goodsListBean : activity.goodsList) {  //循环list里面所有的东西
                    int goodsCount = ShopConfimAddrOneGoodsActivity.convertStringToInt(goodsListBean.getGoodsNumber());//获取商品数量
                    totalCount += goodsCount;
                    float price = goodsCount * ShopConfimAddrOneGoodsActivity.convertTwoDecimalFloat(goodsListBean.getSalePrice());
                    totalPrice = price + totalPrice;
                }

                // The count label shows the summed pieces, not the number of list entries.
                activity.groupCountView.setText("共" + String.valueOf(totalCount) + "件");

                //商品总价
                activity.totalPriceView.setText("￥" + ShopConfimAddrOneGoodsActivity.convertTwoDecimal(totalPrice));

              // With a discount, the amount due is totalPrice minus the converted discount, for
              // example 24 − 5 = 19. There is no floor at zero, so a discount above the total
              // gives a negative figure.
              if (discount != null) {
                    float minus = ShopConfimAddrOneGoodsActivity.convertTwoDecimalFloat(discount);    //优惠券
                  payableTotal = totalPrice - minus ;
                  activity.mustPayView.setText(ShopConfimAddrOneGoodsActivity.convertTwoDecimal(payableTotal));
                }

            }
        }
    }

}
