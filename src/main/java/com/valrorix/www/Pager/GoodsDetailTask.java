/*
 * Handles the goods detail reply for a DetailGoodsPager and fills most of its product page. After
 * the same ShopCartNull check on isSuccess, a "success" reply supplies the image URL lists, the
 * selected specification list, titles, prices, stock, the image pager adapter and two HTML
 * WebViews. BigPicClickListener checks the big-image list stored here, so taps on images open
 * nothing until this reply has been handled. Any reply other than "success" leaves the page
 * untouched, and postExecute does nothing.
 */
package com.valrorix.www.Pager;

import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.google.gson.Gson;
import com.valrorix.www.Activity.Detail.BigPicActivity;
import com.valrorix.www.Entity.Detail.DetailGoodsBean;
import com.valrorix.www.Entity.Shop.ShopCartNull;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Widget.StrikethroughText;

class GoodsDetailTask extends JGHttpAsyncTask<DetailGoodsBean> {
    final DetailGoodsPager pager;

    GoodsDetailTask(DetailGoodsPager pager, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
        super(route, context, stringJson, global, init, classes);
        this.pager = pager;
    }

    public void postExecute(DetailGoodsBean detailgoodsbean) {
    }


    public void getJson(String goodsinfo) {
        // The raw reply is stored on the pager before any parsing or checks.
        pager.goodsinfo = goodsinfo;
        LogUtils.i((new StringBuilder("--------eeeeeeeeeeeeee-------")).append(goodsinfo).toString());
        Gson gson = new Gson();
        // A null parse, such as from empty text, stops here, and "failure" stops at the next
        // check. Only "success" goes on to fill the page.
        if (gson.fromJson(goodsinfo, ShopCartNull.class) != null) {
            String isSuccess = gson.fromJson(goodsinfo, ShopCartNull.class).getIsSuccess();
            if (!"failure".equals(isSuccess)) {
                DetailGoodsBean detailgoodsbean = pager.mGson.fromJson(goodsinfo, DetailGoodsBean.class);
                String text;
                if ("success".equals(detailgoodsbean.getIsSuccess())) {
                    com.valrorix.www.Entity.Detail.DetailGoodsBean.DataBean data = detailgoodsbean.getData();
                    pager.smallGoodsImageUrlList = data.getSmallGoodsImageUrlList();
                    pager.bigGoodsImageUrlList = data.getBigGoodsImageUrlList();
                    pager.selectedList = data.getSelectedList();
                    // The first selected entry is read only when the list holds at least one
                    // entry.
                    boolean hasSelected = pager.selectedList != null && !pager.selectedList.isEmpty();
                    String groupPrice = hasSelected ? pager.selectedList.get(0).getGroupPrice() : null;
                    String groupNum = hasSelected ? pager.selectedList.get(0).getGroupNum() : null;
                    // The group block is hidden when either value from the first entry is exactly
                    // "0". With no entries both values are null, so the block is shown with empty
                    // texts.
                    if ("0".equals(groupPrice) || "0".equals(groupNum)) {
                        pager.dLLgoodsmarketprice.setVisibility(View.GONE);
                    } else {
                        pager.dLLgoodsmarketprice.setVisibility(View.VISIBLE);
                        pager.dTVbuymanypeo.setText(groupPrice);
                        pager.dTVbuymanystock.setText(groupNum);
                    }
                    pager.dTVgoodssubtitle.setText(data.getSubTitle());
                    pager.dTVgoodstitle.setText(data.getTitle());
                    pager.dTVsaleprice.setText((new StringBuilder("￥")).append(data.getSalePrice()).toString());
                    // The market price is drawn through StrikethroughText on the price view, and
                    // that object is kept on the pager.
                    pager.marketprice = new StrikethroughText(pager.dTVgoodprice, data.getGoodPrice());
                    pager.dTVpostalprice.setText(data.getPostalPrice());//邮费
                    // Without a selected entry, the code label ends with an empty code after its
                    // prefix.
                    pager.dTVgoodscodenum.setText((new StringBuilder("商品编号：")).append(hasSelected ? pager.selectedList.get(0).getGoodsCode() : "").toString());
                    // Only the exact string "0" counts as out of stock. Any other value, null
                    // included, shows the in-stock text.
                    if ("0".equals(data.getStock())) {
                        pager.dTVstock.setText("无货");
                    } else {
                        pager.dTVstock.setText("有货");
                    }
                    if (hasSelected) {
                        LogUtils.i((new StringBuilder("--------eeeeeeeeeeeeee???????????????选中的数组-------")).append(pager.selectedList).toString());
                        pager.dTVstandard.setText(pager.selectedList.get(0).getStandard());
                        // When mymoq is 0, the first entry's MOQ is shown. Any other mymoq is
                        // shown instead, so 5 becomes "5件".
                        if (pager.mymoq == 0) {
                            pager.dTVcountstock.setText((new StringBuilder()).append(pager.selectedList.get(0).getMOQ()).append("件").toString());
                        } else {
                            pager.dTVcountstock.setText((new StringBuilder()).append(pager.mymoq).append("件").toString());
                        }
                    }
                    // The adapter and page count are replaced only when small images exist. An
                    // empty or null list keeps the previous adapter and count.
                    if (pager.smallGoodsImageUrlList != null && !pager.smallGoodsImageUrlList.isEmpty()) {
                        pager.adapter = pager.new ImagePagerAdapter();
                        pager.soVPgoodspic.setAdapter(pager.adapter);
                        pager.dTVpagersize.setText((new StringBuilder()).append(pager.smallGoodsImageUrlList.size()).toString());
                    }
                    // A BigPicActivity object is built from the big-image list and kept on the
                    // pager only when that list has entries.
                    if (!pager.bigGoodsImageUrlList.isEmpty()) {
                        pager.bpic = new BigPicActivity(pager.bigGoodsImageUrlList);
                    }
                    if (pager.selectedList != null) {
                        LogUtils.d((new StringBuilder()).append("?????????????????????????????????????????????????????goodsdetail").append(pager.selectedList.size()).toString());
                        LogUtils.d((new StringBuilder()).append("???????????????????????------------------------?????goodsdetail").append(pager.selectedList.size()).toString());
                    }
                    pager.dTVgoodscode.setText((new StringBuilder("商品名称：")).append(data.getTitle()).toString());
                    pager.dTVgoodsstandard.setText((new StringBuilder("商品规格：")).append(data.getGoodsStandard()).toString());
                    pager.dTVgoodsbrand.setText((new StringBuilder("商品品牌：")).append(data.getGoodsBrand()).toString());
                    // Only an exactly empty description hides the WebView. A null description
                    // takes the else branch.
                    if ("".equals(data.getGoodsDescribe())) {
                        pager.dWVdescriptpic.setVisibility(View.GONE);
                    } else {
                        // These settings let the description HTML run JavaScript and zoom, and fit
                        // it to the view width in a single column.
                        pager.dWVdescriptpic.getSettings().setJavaScriptEnabled(true);
                        pager.dWVdescriptpic.getSettings().setBuiltInZoomControls(true);
                        pager.dWVdescriptpic.getSettings().setUseWideViewPort(true);
                        pager.dWVdescriptpic.getSettings().setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                        pager.dWVdescriptpic.getSettings().setLoadWithOverviewMode(true);
                        pager.dWVdescriptpic.getSettings().setDefaultTextEncodingName("UTF -8");
                        WebView descriptWebView = pager.dWVdescriptpic;
                        text = data.getGoodsDescribe();
                        String mimeType = (new StringBuilder("text/html; charset=")).append("UTF-8").toString();
                        // The HTML string is passed as it is, with a UTF-8 MIME type and no base
                        // or history URL.
                        descriptWebView.loadDataWithBaseURL(null, text, mimeType, "UTF-8", null);
                    }
                    // Factory information is loaded on every successful reply, with no empty check
                    // and no settings besides the encoding.
                    pager.dTVfactorymessage.getSettings().setDefaultTextEncodingName("UTF -8");
                    WebView factoryWebView = pager.dTVfactorymessage;
                    String factoryInfo = data.getFactoryInfor();
                    text = (new StringBuilder("text/html; charset=")).append("UTF-8").toString();
                    factoryWebView.loadDataWithBaseURL(null, factoryInfo, text, "UTF-8", null);
                }
            }
        }
    }
}
