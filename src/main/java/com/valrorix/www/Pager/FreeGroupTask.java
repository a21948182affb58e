/*
 * Handles the free-group reply for a DetailGoodsPager. getJson stores the raw text on the pager
 * and reads isSuccess through a ShopCartNull parse. For a "success" reply it writes up to four
 * group goods into the pager's four fixed slots, each with a picture and a saving prefixed by "￥".
 * A reply that parses to null or reports "failure" hides the whole group-saving block instead.
 * postExecute is empty, so every view change happens in getJson.
 */
package com.valrorix.www.Pager;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.google.gson.Gson;
import com.valrorix.www.Entity.Detail.FreeGroupBean;
import com.valrorix.www.Entity.Shop.ShopCartNull;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class FreeGroupTask extends JGHttpAsyncTask<FreeGroupBean> {
    final DetailGoodsPager pager;

    /**
     * The route, flags and classes pass unchanged to JGHttpAsyncTask. pager is the detail page
     * whose fields and views this task fills.
     */
    FreeGroupTask(DetailGoodsPager pager, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
        super(route, context, stringJson, global, init, classes);
        this.pager = pager;
    }

    public void postExecute(FreeGroupBean freegroupbean) {
    }


    public void getJson(String serialize) {
        // The raw text is kept on the pager before any checks, so it is stored even when the later
        // parses reject it.
        pager.serialize = serialize;
        LogUtils.i((new StringBuilder("--------gqyqgqygqygqyqgqygqy-------")).append(serialize).toString());
        Gson gson = new Gson();
        // The reply is parsed twice as ShopCartNull only to read isSuccess. Empty text, which Gson
        // turns into null, and a "failure" value both take the else branch.
        if (gson.fromJson(serialize, ShopCartNull.class) != null
                && !"failure".equals(gson.fromJson(serialize, ShopCartNull.class).getIsSuccess())) {
            // The full parse uses the pager's own Gson. An isSuccess that is neither "failure" nor
            // "success" passes the first check but then leaves every view unchanged.
            pager.freeGroupBean = pager.mGson.fromJson(serialize, FreeGroupBean.class);
            if ("success".equals(pager.freeGroupBean.getIsSuccess())) {
                com.valrorix.www.Entity.Detail.FreeGroupBean.DataBean data = pager.freeGroupBean.getData();
                // The list is kept on the pager as well as drawn here, so other pager code can
                // read the same entries.
                pager.goodsList = data.getGoodsList();
                // Sizes 1, 2 and 3 show that many slots and hide the rest. Sizes of four or more take
                // the last branch, and an empty list leaves the slots as they were.
                if (pager.goodsList.size() == 1) {
                    pager.dIVgrouppic1.setImageURI(Uri.parse(pager.goodsList.get(0).getGoodsPicUrl()));
                    // Each saving is "￥" followed by the value as returned. For example, a save of
                    // 12.5 is shown as ￥12.5.
                    pager.dTVfreegroupsave1.setText((new StringBuilder("￥")).append(pager.goodsList.get(0).getGoodsSave()).toString());
                    pager.dLLgrouppic2.setVisibility(View.GONE);
                    pager.dLLgrouppic3.setVisibility(View.GONE);
                    pager.dLLgrouppic4.setVisibility(View.GONE);
                } else if (pager.goodsList.size() == 2) {
                    pager.dIVgrouppic1.setImageURI(Uri.parse(pager.goodsList.get(0).getGoodsPicUrl()));
                    pager.dTVfreegroupsave1.setText((new StringBuilder("￥")).append(pager.goodsList.get(0).getGoodsSave()).toString());
                    pager.dLLgrouppic2.setVisibility(View.VISIBLE);
                    pager.dIVgrouppic2.setImageURI(Uri.parse(pager.goodsList.get(1).getGoodsPicUrl()));
                    pager.dTVfreegroupsave2.setText((new StringBuilder("￥")).append(pager.goodsList.get(1).getGoodsSave()).toString());
                    pager.dLLgrouppic3.setVisibility(View.GONE);
                    pager.dLLgrouppic4.setVisibility(View.GONE);
                } else if (pager.goodsList.size() == 3) {
                    // With three goods, slots 1 to 3 are filled from entries 0 to 2 and slot 4 is
                    // hidden.
                    pager.dLLgrouppic1.setVisibility(View.VISIBLE);
                    pager.dIVgrouppic1.setImageURI(Uri.parse(pager.goodsList.get(0).getGoodsPicUrl()));
                    pager.dTVfreegroupsave1.setText((new StringBuilder("￥")).append(pager.goodsList.get(0).getGoodsSave()).toString());
                    pager.dLLgrouppic2.setVisibility(View.VISIBLE);
                    pager.dIVgrouppic2.setImageURI(Uri.parse(pager.goodsList.get(1).getGoodsPicUrl()));
                    pager.dTVfreegroupsave2.setText((new StringBuilder("￥")).append(pager.goodsList.get(1).getGoodsSave()).toString());
                    pager.dLLgrouppic3.setVisibility(View.VISIBLE);
                    pager.dIVgrouppic3.setImageURI(Uri.parse(pager.goodsList.get(2).getGoodsPicUrl()));
                    pager.dTVfreegroupsave3.setText((new StringBuilder("￥")).append(pager.goodsList.get(2).getGoodsSave()).toString());
                    pager.dLLgrouppic4.setVisibility(View.GONE);
                } else if (pager.goodsList.size() >= 4) {
                    pager.dLLgrouppic1.setVisibility(View.VISIBLE);
                    pager.dIVgrouppic1.setImageURI(Uri.parse(pager.goodsList.get(0).getGoodsPicUrl()));
                    pager.dTVfreegroupsave1.setText((new StringBuilder("￥")).append(pager.goodsList.get(0).getGoodsSave()).toString());
                    pager.dLLgrouppic2.setVisibility(View.VISIBLE);
                    pager.dIVgrouppic2.setImageURI(Uri.parse(pager.goodsList.get(1).getGoodsPicUrl()));
                    pager.dTVfreegroupsave2.setText((new StringBuilder("￥")).append(pager.goodsList.get(1).getGoodsSave()).toString());
                    pager.dLLgrouppic3.setVisibility(View.VISIBLE);
                    pager.dLLgrouppic4.setVisibility(View.VISIBLE);
                    pager.dIVgrouppic3.setImageURI(Uri.parse(pager.goodsList.get(2).getGoodsPicUrl()));
                    pager.dTVfreegroupsave3.setText((new StringBuilder("￥")).append(pager.goodsList.get(2).getGoodsSave()).toString());
                    pager.dIVgrouppic4.setImageURI(Uri.parse(pager.goodsList.get(3).getGoodsPicUrl()));
                    pager.dTVfreegroupsave4.setText((new StringBuilder("￥")).append(pager.goodsList.get(3).getGoodsSave()).toString());
                }
            }
        } else {
            // This is the only place the block is hidden, and nothing in this task makes it
            // visible again.
            pager.dLLgroupsave.setVisibility(View.GONE);
        }
    }
}
