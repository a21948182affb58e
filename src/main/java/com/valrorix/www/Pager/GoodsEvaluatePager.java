/*
 * Builds the goods evaluation page: one pull-to-refresh list with four tabs (all, good, middle and
 * bad), each showing a count. initView inflates the layout, creates the Gson and every list, and
 * wires the tab clicks and the EvaluatePullListener. initData then sends a paged request, and
 * EvaluateHttpTask writes the reply into the pager's package-visible fields. The all tab reads the
 * cumulative allList, and the other tabs read goodList, middleList and badList, which grow page by
 * page. Each row selects one to five stars from the review's even grade.
 */
package com.valrorix.www.Pager;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valrorix.www.Entity.Detail.EvaluateBean;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Widget.FooterLayout;
import com.valrorix.www.Widget.HeaderLayout;
import com.valrorix.www.nsyh001project.R;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 评价页面
 */
public class GoodsEvaluatePager extends BasePager implements View.OnClickListener {

    private LinearLayout allEvaluateLayout;
    private LinearLayout goodEvaluateLayout;
    private LinearLayout middleEvaluateLayout;
    private LinearLayout badEvaluateLayout;
    /**
     * Shared by all four tabs: clicking a tab swaps the adapter on this one list rather than
     * switching to another view.
     */
    PullToRefreshListView evaluateListView;

    /**
     * Package-visible so that EvaluateHttpTask can write the server totals into them; onClick
     * recolors each one together with its tab.
     */
    TextView allCountView;
    TextView goodCountView;
    TextView middleCountView;
    TextView badCountView;

    /**
     * Tab titles; they are only recolored on click and are never given text in this class.
     */
    private TextView allTabView;
    private TextView goodTabView;
    private TextView middleTabView;
    private TextView badTabView;

    /**
     * Created in initView and used by EvaluateHttpTask to parse each page of results.
     */
    Gson gson;
    /**
     * Number of the page to request next. It starts at 1 and only grows, by one on each pull up; a
     * pull down does not reset it.
     */
    int pageNumber = 1;
    /**
     * String form sent as the page parameter. initData reads only this field, so it must be
     * updated whenever pageNumber changes.
     */
    String pageNumberText = pageNumber+"";

    /**
     * Set either by the first successful reply or by a click on the all tab. EvaluateHttpTask uses
     * whether it is null to tell a first load from later pages.
     */
    AllEvaluateAdapter allAdapter;

    /**
     * Entries of the latest page only, split by grade; cleared and refilled on every successful
     * reply.
     */
    List<EvaluateBean.DataBean.EvaluateListBean> goodGradeList = null;
    List<EvaluateBean.DataBean.EvaluateListBean> middleGradeList = null;
    List<EvaluateBean.DataBean.EvaluateListBean> badGradeList = null;
    /**
     * The latest page's list as returned by the server, replaced on each successful reply; it can
     * become null if a reply carries no list.
     */
    List<EvaluateBean.DataBean.EvaluateListBean> evaluateList = null;
    /**
     * Cumulative per-grade lists across all loaded pages; these are what the good, middle and bad
     * adapters show.
     */
    List<EvaluateBean.DataBean.EvaluateListBean> goodList = null;
    List<EvaluateBean.DataBean.EvaluateListBean> middleList = null;
    List<EvaluateBean.DataBean.EvaluateListBean> badList = null;
    /**
     * Every loaded entry in arrival order, read by the all adapter.
     */
    List<EvaluateBean.DataBean.EvaluateListBean> allList = null;

    /**
     * Recreated on each tab click, so they keep no state between clicks.
     */
    private GoodEvaluateAdapter goodAdapter = null;
    private MiddleEvaluateAdapter middleAdapter = null;
    private BadEvaluateAdapter badAdapter = null;
    /**
     * Sent as goodsId in initData. initView overwrites the value given to the constructor.
     */
    private String goodsId;


    /**
     * Stores only the context and id. No views or lists exist until initView runs, so initData and
     * onClick must not be reached before it.
     */
    public GoodsEvaluatePager(Context context, String goodsId) {
        super();
        this.context = context;
        this.goodsId = goodsId;
    }

    /**
     * Must run before initData and before any click, because it creates the views, the Gson and
     * the lists that EvaluateHttpTask and the adapters use.
     */
    @Override
    public View initView() {
        // The id held in UserSession replaces the constructor argument, so requests use the
        // session value.
        goodsId = UserSession.goodsId;
        View view = View.inflate(context, R.layout.detail_goods_evaluate_pager, null);
        allEvaluateLayout = (LinearLayout) view.findViewById(R.id.dLLallevaluate);
        goodEvaluateLayout = (LinearLayout) view.findViewById(R.id.dLLgoodevaluate);
        middleEvaluateLayout = (LinearLayout) view.findViewById(R.id.dLLmiddleevaluate);
        badEvaluateLayout = (LinearLayout) view.findViewById(R.id.dLLnogoodevaluate);
        allCountView = (TextView) view.findViewById(R.id.dTVallevacount);
        goodCountView = (TextView) view.findViewById(R.id.dTVgoodevacount);
        middleCountView = (TextView) view.findViewById(R.id.dTVallmidevacount);
        badCountView = (TextView) view.findViewById(R.id.dTVallnogoodevacount);
        allTabView = (TextView) view.findViewById(R.id.dTVgoodsalleva);
        goodTabView = (TextView) view.findViewById(R.id.dTVgoodsgoodeva);
        middleTabView = (TextView) view.findViewById(R.id.dTVgoodsmideva);
        badTabView = (TextView) view.findViewById(R.id.dTVgoodsnogoodeva);

        evaluateListView = (PullToRefreshListView) view.findViewById(R.id.dLVevaluatelist);

        gson = new Gson();
        // All lists start empty here. Until a reply arrives, every adapter reports zero rows
        // instead of failing on a null list.
        goodGradeList = new ArrayList<>();
        middleGradeList = new ArrayList<>();
        badGradeList = new ArrayList<>();
        evaluateList = new ArrayList<>();
        goodList = new ArrayList<>();
        middleList = new ArrayList<>();
        badList = new ArrayList<>();
        allList = new ArrayList<>();

        // All four tab rows share this pager as their click listener; onClick tells them apart by
        // view id.
        allEvaluateLayout.setOnClickListener(this);
        goodEvaluateLayout.setOnClickListener(this);
        middleEvaluateLayout.setOnClickListener(this);
        badEvaluateLayout.setOnClickListener(this);
        // Pull down and pull up on the list go to EvaluatePullListener, which calls back into
        // RefreshTask and initData.
        setupPullRefresh();
        evaluateListView.setHeaderLayout(new HeaderLayout(context));
        evaluateListView.setFooterLayout(new FooterLayout(context));
        return view;
    }




    private void setupPullRefresh() {
        evaluateListView.setOnRefreshListener(new EvaluatePullListener(this));
    }

    /**
     * 刷新最新
     */
    class RefreshTask extends AsyncTask<String, Void, String[]> {

        /**
         * Runs off the main thread and only sleeps, returning null, so a pull down reloads no
         * data.
         */
        @Override
        protected String[] doInBackground(String... params) {
            delayLoad(params);
            return null;
        }

        /**
         * Waits two seconds and ignores the params; an interrupt just ends the wait early.
         */
        protected void delayLoad(String[] result) {

            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                // interrupted: finish the refresh early
            }

        }

        /**
         * Runs on the main thread after the wait, where ending the list's refresh indicator is
         * allowed; the null result is not used.
         */
        protected void onPostExecute(String[] result) {
            finishRefresh(result);
        }

        protected void finishRefresh(String[] result) {
            evaluateListView.onRefreshComplete();
        }

    }

    @Override
    public void initData() {
        // Each call sends a new request for the page in pageNumberText with a fixed page size of
        // 20. Results are appended, so requesting the same page twice adds its entries twice.
        JGHttpAsyncTask<EvaluateBean> task = new EvaluateHttpTask(GoodsEvaluatePager.this,
                "comments/goods-comments", context, true, true, true, EvaluateBean.class);
        task.addParam("goodsId", goodsId);
        task.addParam("page",pageNumberText);
        task.addParam("pageSize","20");
        task.execute();

    }

    @Override
    public void onClick(View v) {
        // Each case highlights the clicked tab title and count in the accent color (246,106,73)
        // and greys the other titles (153) and counts (204). It then puts that tab's adapter on
        // the shared list.
        switch (v.getId()) {
            case R.id.dLLallevaluate:
                allCountView.setTextColor(Color.rgb(246,106,73));
                allTabView.setTextColor(Color.rgb(246,106,73));
                goodTabView.setTextColor(Color.rgb(153,153,153));
                goodCountView.setTextColor(Color.rgb(204,204,204));
                middleTabView.setTextColor(Color.rgb(153,153,153));
                middleCountView.setTextColor(Color.rgb(204,204,204));
                badTabView.setTextColor(Color.rgb(153,153,153));
                badCountView.setTextColor(Color.rgb(204,204,204));

                LogUtils.i("gqyqgyqgyqgyqgqyqgyqgyqgyqgqyqgyqgyqgyqgqyqgyqgyqgyq__evaluateListadd" + allList.size());
                LogUtils.i("gqyqgyqgyqgyqgqyqgyqgyqgyqgqyqgyqgyqgyqgqyqgyqgyqgyq" + middleList.size());
                LogUtils.i("gqyqgyqgyqgyqgqyqgyqgyqgyqgqyqgyqgyqgyqgqyqgyqgyqgyq" + badList.size());
                LogUtils.i("gqyqgyqgyqgyqgqyqgyqgyqgyqgqyqgyqgyqgyqgqyqgyqgyqgyq" + goodList.size());
                    // Reuses the adapter that EvaluateHttpTask may already have attached. If none
                    // exists yet, a new one is built over allList, which stays empty until a page
                    // arrives.
                    if(allAdapter == null )
                    {
                        allAdapter = new AllEvaluateAdapter();
                    }
                    // If the last reply carried no list, evaluateList is null and the all adapter
                    // is not attached on this click.
                    if (evaluateList != null) {
                        evaluateListView.setAdapter(allAdapter);
                    }
                break;
            case R.id.dLLgoodevaluate:
                goodTabView.setTextColor(Color.rgb(246,106,73));
                goodCountView.setTextColor(Color.rgb(246,106,73));
                allTabView.setTextColor(Color.rgb(153,153,153));
                allCountView.setTextColor(Color.rgb(204,204,204));
                middleTabView.setTextColor(Color.rgb(153,153,153));
                middleCountView.setTextColor(Color.rgb(204,204,204));
                badTabView.setTextColor(Color.rgb(153,153,153));
                badCountView.setTextColor(Color.rgb(204,204,204));

                // A fresh adapter over the cumulative goodList is built on every click, while the
                // guard below tests the per-page goodGradeList.
                goodAdapter = new GoodEvaluateAdapter();
                if (goodGradeList != null) {



                    evaluateListView.setAdapter(goodAdapter);
                }
                break;
            case R.id.dLLmiddleevaluate:
                middleTabView.setTextColor(Color.rgb(246,106,73));
                middleCountView.setTextColor(Color.rgb(246,106,73));
                allTabView.setTextColor(Color.rgb(153,153,153));
                goodCountView.setTextColor(Color.rgb(204,204,204));
                goodTabView.setTextColor(Color.rgb(153,153,153));
                allCountView.setTextColor(Color.rgb(204,204,204));
                badTabView.setTextColor(Color.rgb(153,153,153));
                badCountView.setTextColor(Color.rgb(204,204,204));

                // Same pattern as the good tab, reading the cumulative middleList.
                middleAdapter = new MiddleEvaluateAdapter();
                if (middleGradeList != null) {
                    evaluateListView.setAdapter(middleAdapter);
                }
                break;
            case R.id.dLLnogoodevaluate:
                badTabView.setTextColor(Color.rgb(246,106,73));
                badCountView.setTextColor(Color.rgb(246,106,73));
                allTabView.setTextColor(Color.rgb(153,153,153));
                goodCountView.setTextColor(Color.rgb(204,204,204));
                goodTabView.setTextColor(Color.rgb(153,153,153));
                middleCountView.setTextColor(Color.rgb(204,204,204));
                middleTabView.setTextColor(Color.rgb(153,153,153));
                allCountView.setTextColor(Color.rgb(204,204,204));

                // Same pattern again for bad reviews, reading the cumulative badList.
                badAdapter = new BadEvaluateAdapter();
                if (badGradeList != null) {
                    evaluateListView.setAdapter(badAdapter);
                }
                break;
        }
    }


    /**
     * 全部
     */
    class AllEvaluateAdapter extends BaseAdapter {

        /**
         * The row count follows allList, which grows with each loaded page; notifyDataSetChanged
         * from EvaluateHttpTask makes the list read the new size.
         */
        @Override
        public int getCount() {
            return allList.size();
        }

        /**
         * Returns a placeholder; getView indexes allList by position directly rather than going
         * through getItem.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated and its child views are looked up once, then stored as the
            // tag; a recycled row gets its holder back from the tag.
            if (convertView == null) {

                convertView = View.inflate(GoodsEvaluatePager.this.context, R.layout.item_goods_evaluate, null);
                holder = new ViewHolder();
                holder.headPic = (ImageView) convertView.findViewById(R.id.dIVheadpic);
                holder.star1 = (ImageView) convertView.findViewById(R.id.dIVevalv1);
                holder.star2 = (ImageView) convertView.findViewById(R.id.dIVevalv2);
                holder.star3 = (ImageView) convertView.findViewById(R.id.dIVevalv3);
                holder.star4 = (ImageView) convertView.findViewById(R.id.dIVevalv4);
                holder.star5 = (ImageView) convertView.findViewById(R.id.dIVevalv5);
                holder.nameText = (TextView) convertView.findViewById(R.id.dTVevaname);
                holder.contentText = (TextView) convertView.findViewById(R.id.dTVevaluatecontent);
                holder.timeText = (TextView) convertView.findViewById(R.id.dTVevaluatetime);
                holder.goodNumText = (TextView) convertView.findViewById(R.id.dTVgoodevaluatenum);
                convertView.setTag(holder);
            }
            else
            {
                holder = (ViewHolder)convertView.getTag();
            }
            // allList is created in initView, and position stays below getCount, so get(position)
            // stays within the list.
            if (allList != null) {

                EvaluateBean.DataBean.EvaluateListBean evaluateBean = allList.get(position);
                int assessGrade = evaluateBean.getAssessGrade();
                holder.contentText.setText(evaluateBean.getAssessContent() );
                holder.timeText.setText(evaluateBean.getTime());
                holder.goodNumText.setText(evaluateBean.getGoodAssessNum());
                holder.nameText.setText(evaluateBean.getUser());
                for (EvaluateBean.DataBean.EvaluateListBean bean : allList) {
                    // The grade maps to grade/2 selected stars: 6 selects star1 to star3 and
                    // clears star4 and star5. Every case sets all five stars, because a recycled
                    // row may still show another review's stars.
                    switch (assessGrade) {
                        case 2:
                            holder.star1.setSelected(true);
                            holder.star2.setSelected(false);
                            holder.star3.setSelected(false);
                            holder.star4.setSelected(false);
                            holder.star5.setSelected(false);
                            break;
                        case 4:
                            holder.star1.setSelected(true);
                            holder.star2.setSelected(true);
                            holder.star3.setSelected(false);
                            holder.star4.setSelected(false);
                            holder.star5.setSelected(false);
                            break;
                        case 6:
                            holder.star1.setSelected(true);
                            holder.star2.setSelected(true);
                            holder.star3.setSelected(true);
                            holder.star4.setSelected(false);
                            holder.star5.setSelected(false);
                            break;
                        case 8:
                            holder.star1.setSelected(true);
                            holder.star2.setSelected(true);
                            holder.star3.setSelected(true);
                            holder.star4.setSelected(true);
                            holder.star5.setSelected(false);
                            break;
                        case 10:
                            holder.star1.setSelected(true);
                            holder.star2.setSelected(true);
                            holder.star3.setSelected(true);
                            holder.star4.setSelected(true);
                            holder.star5.setSelected(true);
                            break;
                    }
                }
            }
            return convertView;
        }
    }

    /**
     * 好评
     */
    private class GoodEvaluateAdapter extends BaseAdapter {

        /**
         * Counts the cumulative good reviews, grades 8 and 10, from every loaded page.
         */
        @Override
        public int getCount() {
            return goodList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Same holder reuse as the all adapter; all four adapters inflate the same item
            // layout.
            if (convertView == null) {

                convertView = View.inflate(GoodsEvaluatePager.this.context, R.layout.item_goods_evaluate, null);
                holder = new ViewHolder();
                holder.headPic = (ImageView) convertView.findViewById(R.id.dIVheadpic);
                holder.star1 = (ImageView) convertView.findViewById(R.id.dIVevalv1);
                holder.star2 = (ImageView) convertView.findViewById(R.id.dIVevalv2);
                holder.star3 = (ImageView) convertView.findViewById(R.id.dIVevalv3);
                holder.star4 = (ImageView) convertView.findViewById(R.id.dIVevalv4);
                holder.star5 = (ImageView) convertView.findViewById(R.id.dIVevalv5);
                holder.nameText = (TextView) convertView.findViewById(R.id.dTVevaname);
                holder.contentText = (TextView) convertView.findViewById(R.id.dTVevaluatecontent);
                holder.timeText = (TextView) convertView.findViewById(R.id.dTVevaluatetime);
                holder.goodNumText = (TextView) convertView.findViewById(R.id.dTVgoodevaluatenum);
                convertView.setTag(holder);
            }
            else
            {
                holder = (ViewHolder)convertView.getTag();
            }
            // Same binding as the all tab, but indexed into goodList.
            if (goodList != null) {

                EvaluateBean.DataBean.EvaluateListBean evaluateBean = goodList.get(position);
                int assessGrade = evaluateBean.getAssessGrade();
                holder.contentText.setText(evaluateBean.getAssessContent() );
                holder.timeText.setText(evaluateBean.getTime());
                holder.goodNumText.setText(evaluateBean.getGoodAssessNum());
                holder.nameText.setText(evaluateBean.getUser());
                for (EvaluateBean.DataBean.EvaluateListBean bean : goodList) {
                    // Only grades 8 and 10 reach goodList, so the rows here show four or five
                    // stars.
                    switch (assessGrade) {
                        case 2:
                            holder.star1.setSelected(true);
                            holder.star2.setSelected(false);
                            holder.star3.setSelected(false);
                            holder.star4.setSelected(false);
                            holder.star5.setSelected(false);
                            break;
                        case 4:
                            holder.star1.setSelected(true);
                            holder.star2.setSelected(true);
                            holder.star3.setSelected(false);
                            holder.star4.setSelected(false);
                            holder.star5.setSelected(false);
                            break;
                        case 6:
                            holder.star1.setSelected(true);
                            holder.star2.setSelected(true);
                            holder.star3.setSelected(true);
                            holder.star4.setSelected(false);
                            holder.star5.setSelected(false);
                            break;
                        case 8:
                            holder.star1.setSelected(true);
                            holder.star2.setSelected(true);
                            holder.star3.setSelected(true);
                            holder.star4.setSelected(true);
                            holder.star5.setSelected(false);
                            break;
                        case 10:
                            holder.star1.setSelected(true);
                            holder.star2.setSelected(true);
                            holder.star3.setSelected(true);
                            holder.star4.setSelected(true);
                            holder.star5.setSelected(true);
                            break;
                    }
                }
            }
            return convertView;
        }
    }


    /**
     * 中评
     */
    private class MiddleEvaluateAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Counts the cumulative middle reviews, grades 4 and 6, from every loaded page.
            return middleList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {

                convertView = View.inflate(GoodsEvaluatePager.this.context, R.layout.item_goods_evaluate, null);
                holder = new ViewHolder();
                holder.headPic = (ImageView) convertView.findViewById(R.id.dIVheadpic);
                holder.star1 = (ImageView) convertView.findViewById(R.id.dIVevalv1);
                holder.star2 = (ImageView) convertView.findViewById(R.id.dIVevalv2);
                holder.star3 = (ImageView) convertView.findViewById(R.id.dIVevalv3);
                holder.star4 = (ImageView) convertView.findViewById(R.id.dIVevalv4);
                holder.star5 = (ImageView) convertView.findViewById(R.id.dIVevalv5);
                holder.nameText = (TextView) convertView.findViewById(R.id.dTVevaname);
                holder.contentText = (TextView) convertView.findViewById(R.id.dTVevaluatecontent);
                holder.timeText = (TextView) convertView.findViewById(R.id.dTVevaluatetime);
                holder.goodNumText = (TextView) convertView.findViewById(R.id.dTVgoodevaluatenum);
                convertView.setTag(holder);
            }
            else
            {
                holder = (ViewHolder)convertView.getTag();
            }
            // Same binding as the all tab, but indexed into middleList.
            if (middleList != null) {

                EvaluateBean.DataBean.EvaluateListBean evaluateBean = middleList.get(position);
                int assessGrade = evaluateBean.getAssessGrade();
                holder.contentText.setText(evaluateBean.getAssessContent() );
                holder.timeText.setText(evaluateBean.getTime());
                holder.goodNumText.setText(evaluateBean.getGoodAssessNum());
                holder.nameText.setText(evaluateBean.getUser());
                for (EvaluateBean.DataBean.EvaluateListBean bean : middleList) {
                    // Rows here carry grade 4 or 6, giving two or three selected stars.
                    switch (assessGrade) {
                        case 2:
                            holder.star1.setSelected(true);
                            holder.star2.setSelected(false);
                            holder.star3.setSelected(false);
                            holder.star4.setSelected(false);
                            holder.star5.setSelected(false);
                            break;
                        case 4:
                            holder.star1.setSelected(true);
                            holder.star2.setSelected(true);
                            holder.star3.setSelected(false);
                            holder.star4.setSelected(false);
                            holder.star5.setSelected(false);
                            break;
                        case 6:
                            holder.star1.setSelected(true);
                            holder.star2.setSelected(true);
                            holder.star3.setSelected(true);
                            holder.star4.setSelected(false);
                            holder.star5.setSelected(false);
                            break;
                        case 8:
                            holder.star1.setSelected(true);
                            holder.star2.setSelected(true);
                            holder.star3.setSelected(true);
                            holder.star4.setSelected(true);
                            holder.star5.setSelected(false);
                            break;
                        case 10:
                            holder.star1.setSelected(true);
                            holder.star2.setSelected(true);
                            holder.star3.setSelected(true);
                            holder.star4.setSelected(true);
                            holder.star5.setSelected(true);
                            break;
                    }
                }
            }
            return convertView;
        }
    }


    /**
     * 差评
     */
    private class BadEvaluateAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Counts the cumulative bad reviews, grade 2, from every loaded page.
            return badList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {

                convertView = View.inflate(GoodsEvaluatePager.this.context, R.layout.item_goods_evaluate, null);
                holder = new ViewHolder();
                holder.headPic = (ImageView) convertView.findViewById(R.id.dIVheadpic);
                holder.star1 = (ImageView) convertView.findViewById(R.id.dIVevalv1);
                holder.star2 = (ImageView) convertView.findViewById(R.id.dIVevalv2);
                holder.star3 = (ImageView) convertView.findViewById(R.id.dIVevalv3);
                holder.star4 = (ImageView) convertView.findViewById(R.id.dIVevalv4);
                holder.star5 = (ImageView) convertView.findViewById(R.id.dIVevalv5);
                holder.nameText = (TextView) convertView.findViewById(R.id.dTVevaname);
                holder.contentText = (TextView) convertView.findViewById(R.id.dTVevaluatecontent);
                holder.timeText = (TextView) convertView.findViewById(R.id.dTVevaluatetime);
                holder.goodNumText = (TextView) convertView.findViewById(R.id.dTVgoodevaluatenum);
                convertView.setTag(holder);
            }
            else
            {
                holder = (ViewHolder)convertView.getTag();
            }
            // Same binding as the all tab, but indexed into badList.
            if (badList != null) {

                EvaluateBean.DataBean.EvaluateListBean evaluateBean = badList.get(position);
                int assessGrade = evaluateBean.getAssessGrade();
                holder.contentText.setText(evaluateBean.getAssessContent() );
                holder.timeText.setText(evaluateBean.getTime());
                holder.goodNumText.setText(evaluateBean.getGoodAssessNum());
                holder.nameText.setText(evaluateBean.getUser());
                for (EvaluateBean.DataBean.EvaluateListBean bean : badList) {
                    // Every row in badList has grade 2, so only star1 ends up selected.
                    switch (assessGrade) {
                        case 2:
                            holder.star1.setSelected(true);
                            holder.star2.setSelected(false);
                            holder.star3.setSelected(false);
                            holder.star4.setSelected(false);
                            holder.star5.setSelected(false);
                            break;
                        case 4:
                            holder.star1.setSelected(true);
                            holder.star2.setSelected(true);
                            holder.star3.setSelected(false);
                            holder.star4.setSelected(false);
                            holder.star5.setSelected(false);
                            break;
                        case 6:
                            holder.star1.setSelected(true);
                            holder.star2.setSelected(true);
                            holder.star3.setSelected(true);
                            holder.star4.setSelected(false);
                            holder.star5.setSelected(false);
                            break;
                        case 8:
                            holder.star1.setSelected(true);
                            holder.star2.setSelected(true);
                            holder.star3.setSelected(true);
                            holder.star4.setSelected(true);
                            holder.star5.setSelected(false);
                            break;
                        case 10:
                            holder.star1.setSelected(true);
                            holder.star2.setSelected(true);
                            holder.star3.setSelected(true);
                            holder.star4.setSelected(true);
                            holder.star5.setSelected(true);
                            break;
                    }
                }
            }
            return convertView;
        }
    }

    /**
     * Holds one row's child views so they are looked up once per inflated row. All four adapters
     * share it because they use the same item layout and ids.
     */
    private class ViewHolder {

        public ImageView headPic;
        public ImageView star1;
        public ImageView star2;
        public ImageView star3;
        public ImageView star4;
        public ImageView star5;
        public TextView nameText;
        public TextView contentText;
        public TextView timeText;
        public TextView goodNumText;
    }
}
