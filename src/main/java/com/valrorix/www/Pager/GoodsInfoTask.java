/*
 * Handles the goods-info reply for FactoryInfoPager. It fills the name, specification, brand and
 * code labels, and the description and factory WebViews. It reads isSuccess through a ShopCartNull
 * parse, and only a "success" reply changes any view. It uses views and the gson field that
 * FactoryInfoPager.initView creates, so the request must start after initView has run. postExecute
 * is empty.
 */
package com.valrorix.www.Pager;

import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.google.gson.Gson;
import com.valrorix.www.Entity.Detail.DetailGoodsBean;
import com.valrorix.www.Entity.Shop.ShopCartNull;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

//详情页面具体的描述
class GoodsInfoTask extends JGHttpAsyncTask<DetailGoodsBean> {
    final FactoryInfoPager pager;

    /**
     * The route, flags and classes pass unchanged to JGHttpAsyncTask. pager owns every view this
     * task writes to.
     */
    GoodsInfoTask(FactoryInfoPager pager, String route, Context context,
                  boolean stringJson, boolean global, boolean init,
                  Class... classes)
    {
        super(route, context, stringJson, global, init, classes);
        this.pager = pager;
    }


    public void postExecute(DetailGoodsBean detailgoodsbean) {}


    public void getJson(String goodsinfo)
    {
        LogUtils.i((new StringBuilder("--------eeeeeeeeeeeeee-------")).append(goodsinfo).toString());
        Gson gson = new Gson();
        // Empty text that parses to null, and a "failure" value, both leave the page as it is.
        if(gson.fromJson(goodsinfo, ShopCartNull.class) != null)
        {
            String isSuccess = gson.fromJson(goodsinfo, ShopCartNull.class).getIsSuccess();
            if(!"failure".equals(isSuccess))
            {
                // The full parse uses the pager's Gson from initView. If initView has not run,
                // that field is null and this line throws a NullPointerException.
                DetailGoodsBean detailgoodsbean = pager.gson.fromJson(goodsinfo, DetailGoodsBean.class);
                String success = detailgoodsbean.getIsSuccess();
                if("success".equals(success))
                {
                    DetailGoodsBean.DataBean data = detailgoodsbean.getData();
                    // This replaces the list made in initView. Entry 0 is read below only when the
                    // list holds at least one entry.
                    pager.selectedList = data.getSelectedList();
                    // Each label is a fixed prefix followed by the field value. StringBuilder
                    // appends a null field as the text "null".
                    pager.goodsCode.setText((new StringBuilder("\u5546\u54C1\u540D\u79F0\uFF1A")).append(data.getTitle()).toString());
                    pager.goodsStandard.setText((new StringBuilder("\u5546\u54C1\u89C4\u683C\uFF1A")).append(data.getGoodsStandard()).toString());
                    pager.goodsBrand.setText((new StringBuilder("\u5546\u54C1\u54C1\u724C\uFF1A")).append(data.getGoodsBrand()).toString());
                    pager.goodsCodeNum.setText((new StringBuilder("\u5546\u54C1\u7F16\u53F7\uFF1A")).append(pager.selectedList == null || pager.selectedList.isEmpty() ? "" : pager.selectedList.get(0).getGoodsCode()).toString());
                    String describe;
                    // Only an exactly empty description hides the WebView. Any other value, null
                    // included, is loaded.
                    if("".equals(data.getGoodsDescribe()))
                    {
                        pager.descriptPic.setVisibility(View.GONE);
                    } else
                    {
                        // Enables script and zoom, a wide viewport, the single-column layout and
                        // overview mode, the same settings GoodsDetailTask uses.
                        pager.descriptPic.getSettings().setJavaScriptEnabled(true);
                        pager.descriptPic.getSettings().setBuiltInZoomControls(true);
                        pager.descriptPic.getSettings().setUseWideViewPort(true);
                        pager.descriptPic.getSettings().setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                        pager.descriptPic.getSettings().setLoadWithOverviewMode(true);
                        pager.descriptPic.getSettings().setDefaultTextEncodingName("UTF -8");
                        WebView descriptWebView = pager.descriptPic;
                        describe = data.getGoodsDescribe();
                        String mimeType = (new StringBuilder("text/html; charset=")).append("UTF-8").toString();
                        // The description is loaded as the page's HTML with UTF-8 encoding, as
                        // raw text rather than URL-encoded data.
                        descriptWebView.loadDataWithBaseURL(null, describe, mimeType, "UTF-8", null);
                    }
                    // Factory information is loaded on every successful reply, with no empty
                    // check.
                    pager.factoryMessage.getSettings().setDefaultTextEncodingName("UTF -8");
                    WebView factoryWebView = pager.factoryMessage;
                    String factoryInfo = data.getFactoryInfor();
                    String factoryMimeType = (new StringBuilder("text/html; charset=")).append("UTF-8").toString();
                    factoryWebView.loadDataWithBaseURL(null, factoryInfo, factoryMimeType, "UTF-8", null);
                }
            }
        }
    }

}
