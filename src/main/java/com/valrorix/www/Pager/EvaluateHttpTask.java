/*
 * Handles the server reply for one page of goods comments and writes it into the
 * GoodsEvaluatePager it was built for. The JSON is first checked through ShopCartNull's isSuccess
 * flag: a null parse or "failure" shows a toast, while "success" parses the page as EvaluateBean,
 * sets the four count labels and appends the page to the pager's cumulative allList. It also sorts
 * that page's entries by grade into the good, middle and bad lists that the tab adapters read. The
 * pager's initView must have run first, because its Gson, lists and views are used here.
 */
package com.valrorix.www.Pager;

import android.content.Context;
import android.widget.Toast;

import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.google.gson.Gson;
import com.valrorix.www.Entity.Detail.EvaluateBean;
import com.valrorix.www.Entity.Shop.ShopCartNull;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class EvaluateHttpTask extends JGHttpAsyncTask<EvaluateBean>
    {
        /**
         * Pager whose views and package-visible lists this task reads and writes; every result of
         * the request lands in its fields.
         */
        final GoodsEvaluatePager owner;

    EvaluateHttpTask(GoodsEvaluatePager pager, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes)
    {
        super(route, context, stringJson, global, init, classes);
        owner = pager;
    }

    @Override
    public void getJson(String s)
    {
        LogUtils.i((new StringBuilder()).append("--------wodepinglunliebiao-------").append(s).toString());
        Gson gson = new Gson();
        // The reply is parsed twice as ShopCartNull. A null parse or an isSuccess of "failure"
        // takes this branch; any other flag value falls to the else branch.
        if(gson.fromJson(s, ShopCartNull.class) == null || "failure".equals(gson.fromJson(s, ShopCartNull.class).getIsSuccess()))
        {
            Toast.makeText(owner.context, "\u6CA1\u6709\u66F4\u591A\u6570\u636E", Toast.LENGTH_SHORT).show();
            // The pull-to-refresh state is ended only once an adapter exists, meaning a page has
            // already been shown; on the very first load it is not called here.
            if(owner.allAdapter != null)
                owner.evaluateListView.onRefreshComplete();
        }
            else
            {
                // Parsed again with the pager's own Gson. Only an isSuccess of exactly "success"
                // is applied; any other value leaves the pager unchanged.
                EvaluateBean evaluateBean = owner.gson.fromJson(s, EvaluateBean.class);
                if("success".equals(evaluateBean.getIsSuccess()))
                {
                if(owner.allAdapter != null)
                owner.evaluateListView.onRefreshComplete();
                final EvaluateBean.DataBean data = evaluateBean.getData();
                // The labels take the totals reported by the server, not the sizes of the local
                // lists.
                owner.allCountView.setText(data.getGoodsEvaluate());
                owner.goodCountView.setText(data.getGoodsAssess());
                owner.middleCountView.setText(data.getAverageAssess());
                owner.badCountView.setText(data.getBadAssess());
                // Clearing the previous page's list is harmless to allList and the cumulative
                // grade lists, because addAll already copied its entries into them.
                if(owner.evaluateList != null)
                    owner.evaluateList.clear();
                owner.evaluateList = data.getEvaluateList();
                if(owner.evaluateList != null)
                {
                    // Pages accumulate here: after pages 1 and 2 of 20 entries each, the all tab
                    // holds 40 rows.
                    owner.allList.addAll(owner.evaluateList);
                    // The first page creates and attaches the all adapter; later pages only notify
                    // it that allList has grown.
                    if(owner.allAdapter == null)
                        {
                        owner.allAdapter = owner.new AllEvaluateAdapter();
                        owner.evaluateListView.setAdapter(owner.allAdapter);
                    }
                        else
                        {
                        owner.allAdapter.notifyDataSetChanged();
                    }
                        // These lists hold only the current page, so they are emptied before the
                        // loop below refills them.
                        owner.badGradeList.clear();
                        owner.middleGradeList.clear();
                        owner.goodGradeList.clear();
                        // sort the page by grade: 2 bad, 4/6 middle, 8/10 good
                        for (EvaluateBean.DataBean.EvaluateListBean bean : owner.evaluateList)
                    {
                        LogUtils.d((new StringBuilder()).append("<<<<<<??????????????????").append(bean.getAssessGrade()).toString());
                        // Grades other than 2, 4, 6, 8 and 10 go into no grade list but still
                        // appear under the all tab. For example, a page with grades 2, 6, 10 and
                        // 10 adds one entry to bad, one to middle and two to good.
                        if(2 == bean.getAssessGrade())
                            {
                            LogUtils.d((new StringBuilder()).append("<<<<<<??????????????????>>>>>>>>>chaping").append(bean.getAssessGrade()).toString());
                            owner.badGradeList.add(bean);
                        }
                            else
                            if(4 == bean.getAssessGrade() || 6 == bean.getAssessGrade())
                                owner.middleGradeList.add(bean);
                            else if(8 == bean.getAssessGrade() || 10 == bean.getAssessGrade())
                            owner.goodGradeList.add(bean);
                    }

                    // The current page's split is appended to the cumulative lists that the good,
                    // middle and bad adapters display.
                    owner.goodList.addAll(owner.goodGradeList);
                    owner.badList.addAll(owner.badGradeList);
                    owner.middleList.addAll(owner.middleGradeList);
                }
                }

            }
    }

    /**
     * All of the work happens in getJson; this callback is left empty.
     */
    @Override
    public void postExecute(EvaluateBean evaluateBean)
    {
    }
}
