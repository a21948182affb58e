/*
 * Shows a paged list of commission records for the account whose id is stored under "countryId",
 * filtered by a month and a settlement status chosen in two bottom popups. onCreate reads the
 * current date in findViewById, builds both popups, then initView sends the first request through
 * initData with page, time and status parameters. Confirming a popup rewrites currentDate or
 * selectedStatus, resets paging to 1, clears commissionList and requests again. OrderAdapter
 * renders whatever commissionList holds at each call. Pull-to-refresh is wired through
 * RefreshListener, and RefreshTask ends a refresh animation after a two-second background pause.
 */
package com.valrorix.www.Activity.Detail;

import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valrorix.www.Entity.Center.ServiceCenter.CountryAccountData;
import com.valrorix.www.Entity.Center.SignInData;
import com.valrorix.www.Pager.PickerView;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Widget.RefreshFooterLayout;
import com.valrorix.www.Widget.RefreshHeaderLayout;
import com.valrorix.www.nsyh001project.R;
import app.data.PrefsHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CountryAccountActivity extends ActivityBase implements View.OnClickListener {
    /**
     * These three are static, so every instance of this activity shares one copy; onCreate resets
     * them each time. statusFilter is the pending status read by the status confirm button and by
     * textData, while selectedStatus is what initData actually sends.
     */
    static String statusFilter = "";
    static String defaultYear = "";
    static String monthFilter = "";
    Gson gson;
    OrderAdapter adapter;
    List<CountryAccountData.DataBean.CommissionListBean> initialList;
    /**
     * Rows shown by OrderAdapter; cleared whenever a popup is confirmed, so a new filter starts
     * from an empty list.
     */
    List<CountryAccountData.DataBean.CommissionListBean> commissionList;
    TextView totalText;
    String year;
    String month;
    private String currentDate;
    private View contentView;
    private LinearLayout timePopupLayout;
    private LinearLayout choicePopupLayout;
    private PopupWindow timePopup = null;
    private PopupWindow choicePopup = null;
    private PickerView yearPicker, monthPicker, statusPicker;
    private LinearLayout orderTimeLayout, orderRangeLayout;
    private TextView orderTimeText;
    private TextView choiceConfirmText, timeConfirmText;
    private TextView choiceCancelText, timeCancelText;
    private TextView statusText;
    PullToRefreshListView listView;
    private String userId;
    private boolean firstLoad;
    private String selectedStatus;
    /**
     * pageParam is the string form of page, computed once at construction. Any change to page must
     * also reassign pageParam, as onClick does, because initData sends pageParam and not page.
     */
    int page = 1;
    String pageParam = page + "";

    /**
     * 初始化视图对象
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = this.getLayoutInflater().inflate(R.layout.activity_country_account, null);
        addViewFillInRoot(contentView);
        setNavTitleText("账务管理");
        setNavBackButton();
        // year is overwritten a few lines later when findViewById reads the current date;
        // defaultYear keeps 2016.
        year = "2016";
        defaultYear = "2016";
        monthFilter = "";
        // "10" is the code updateStatusText maps to the all label.
        statusFilter = "10";//默认全部
        selectedStatus = "10";
        gson = new Gson();
        firstLoad = true;
        // The id is stored as an int preference and turned into a string for the request
        // parameters.
        userId = PrefsHelper.getInt(getBaseContext(), "countryId") + "";
        initialList = new ArrayList<>();
        commissionList = new ArrayList<>();
        // Order matters: findViewById sets currentDate and listView before initView's initData
        // request reads currentDate and before initRefresh attaches its listener to listView.
        this.findViewById();
        initTimePopup();
        initChoicePopup();
        this.initView();
        initRefresh();
    }

    /**
     * 创建订单状态选择的弹出窗口
     */
    private void initChoicePopup() {
        choicePopup = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.item_pick_choice, null);
        choicePopupLayout = (LinearLayout) view.findViewById(R.id.ll_popupchoice);
        //实例化弹出的popupWindow
        choicePopup.setWidth(LinearLayout.LayoutParams.FILL_PARENT);
        choicePopup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // A non-null background together with focusable and outside-touchable lets a tap outside
        // the popup or the back key dismiss it.
        choicePopup.setBackgroundDrawable(new BitmapDrawable());
        choicePopup.setFocusable(true);
        choicePopup.setOutsideTouchable(true);
        choicePopup.setContentView(view);
        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parentchoice);
        choiceCancelText = (TextView) view.findViewById(R.id.dTVquxiaochoice);
        choiceConfirmText = (TextView) view.findViewById(R.id.dTVconfimchoice);
        statusPicker = (PickerView) view.findViewById(R.id.dPVchoice);
        choiceConfirmText.setOnClickListener(this);
        choiceCancelText.setOnClickListener(this);
        // 滚动选择框，选中状态监听~
        List<String> status = new ArrayList<>();
        List<String> datas = new ArrayList<>();
        // The picker holds display text only, in this order; no status code is attached to an
        // entry here.
        status.add("待结算");status.add("已结算");status.add("全部");status.add("已退款");status.add("待确认");
        for (int i = 0; i < 60; i++) {
            datas.add(i < 10 ? "0" + i : "" + i);
        }
        statusPicker.setData(status);
        statusPicker.setOnSelectListener(new StatusPickerListener(this));
    }

    /**
     * 创建时间选择的弹出窗口
     */
    private void initTimePopup() {
        timePopup = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.activity_pick_year_month, null);
        timePopupLayout = (LinearLayout) view.findViewById(R.id.ll_popup);
        //实例化弹出的popupWindow
        timePopup.setWidth(LinearLayout.LayoutParams.FILL_PARENT);
        timePopup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        timePopup.setBackgroundDrawable(new BitmapDrawable());
        timePopup.setFocusable(true);
        timePopup.setOutsideTouchable(true);
        timePopup.setContentView(view);
        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        timeCancelText = (TextView) view.findViewById(R.id.dTVquxiao);
        timeConfirmText = (TextView) view.findViewById(R.id.dTVconfim);
        yearPicker = (PickerView) view.findViewById(R.id.dPVyear);
        monthPicker = (PickerView) view.findViewById(R.id.dPVmonth);
        timeConfirmText.setOnClickListener(this);
        timeCancelText.setOnClickListener(this);
        // 滚动选择框，选中状态监听~
        List<String> yearD = new ArrayList<>();
        List<String> monthD = new ArrayList<>();
        // The bound stops below 2017, so the year picker gets exactly one entry, "2016".
        for (int i = 2016; i < 2017; i++) {
            yearD.add(i + "");
        }
        for (int i = 1; i < 13; i++) {
            // Zero padding keeps months two digits (3 becomes "03"), so year + month + "01" in
            // onClick forms a valid yyyyMMdd string.
            monthD.add(i < 10 ? "0" + i : "" + i);
        }
        yearPicker.setData(yearD);
        yearPicker.setOnSelectListener(new YearPickerListener(this));
        monthPicker.setData(monthD);
        monthPicker.setOnSelectListener(new MonthPickerListener(this));
    }

    @Override
    protected void findViewById() {
        orderTimeLayout = (LinearLayout) findViewById(R.id.dLLordertime);
        statusText = (TextView) findViewById(R.id.dTVall);
        orderRangeLayout = (LinearLayout) findViewById(R.id.dLLorderrange);
        orderTimeText = (TextView) findViewById(R.id.dTVordertime);
        listView = (PullToRefreshListView) findViewById(R.id.dLVdetailorder);
        totalText = (TextView) findViewById(R.id.dTVtotalwillpay);
        listView.setHeaderLayout(new RefreshHeaderLayout(getBaseContext()));
        listView.setFooterLayout(new RefreshFooterLayout(getBaseContext()));
        // 获得系统时间，并且设置textview
        Date date = new Date(System.currentTimeMillis());
        // The yyyyMMdd form becomes the request's time parameter; the second formatter only builds
        // the on-screen label.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy年MM月");
        String dateStr = formatter.format(date);
        currentDate = dateStr;
        String dateStr2 = formatter2.format(date);
        // Characters 0 to 3 of yyyyMMdd are the four-digit year and 4 to 5 the two-digit month,
        // which seed the time picker state.
        year = dateStr.substring(0, 4);
        month = dateStr.substring(4, 6);
        LogUtils.i("TIME::GGGGGGGGGGGGGGGG:" + dateStr);
        LogUtils.i("TIME::GGGGGGGGGGGGGGGG:" + year);
        LogUtils.i("TIME::GGGGGGGGGGGGGGGG:" + month);
        orderTimeText.setText(dateStr2);
    }

    /**
     * 获取数据
     */
    public void textData() {
        // Sends a first-page request with status taken from statusFilter but no time parameter, so
        // it is not tied to the selected month; SignInDataTask handles the reply with SignInData
        // as the target class.
        JGHttpAsyncTask<SignInData> task = new SignInDataTask(this, "dealers/commission-finance-list",
                this, true, true, SignInData.class);
        task.addParam("page", "1");
        task.addParam("pagesize", "20");
        task.addParam("type", "1");
        task.addParam("userId", userId);
        task.addParam("status", statusFilter);
        task.execute();
    }

    /**
     * 本类控件初始化
     */
    @Override
    protected void initView() {
        initData();
        orderTimeLayout.setOnClickListener(this);
        orderRangeLayout.setOnClickListener(this);
    }

    private void initRefresh() {
        listView.setOnRefreshListener(new RefreshListener(this));
    }

    public void initData() {
        // Requests twenty rows of the page in pageParam for currentDate and selectedStatus;
        // CountryAccountTask handles the reply with CountryAccountData as the target class.
        JGHttpAsyncTask<CountryAccountData> task = new CountryAccountTask(this, "dealers/commission-finance-list",
                getBaseContext(), true, true, true, CountryAccountData.class);
        task.addParam("page", pageParam);
        task.addParam("pagesize", "20");
        task.addParam("type", "1");
        task.addParam("userId", userId);
        task.addParam("time", currentDate);
        task.addParam("status", selectedStatus);
        task.execute();
    }

    /**
     * 控件事件监听
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dLLordertime://时间选择条目
                // On the first open only, month is set to "07" before the popup appears; clearing
                // firstLoad stops this from happening again.
                if (firstLoad) {
                    month = "07";
                    firstLoad = false;
                }
                timePopupLayout.startAnimation(AnimationUtils.loadAnimation(
                        this, R.anim.activity_translate_in));
                timePopup.showAtLocation(contentView,
                        Gravity.BOTTOM, 0, 0);
                break;
            case R.id.dLLorderrange://订单状态
                choicePopupLayout.startAnimation(AnimationUtils.loadAnimation(
                        this, R.anim.activity_translate_in));
                choicePopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.dTVconfim:
                // A new month restarts paging, so page and pageParam both go back to 1 before the
                // request.
                page = 1;
                pageParam = page + "";
                // Builds the first day of the picked month in yyyyMMdd form, e.g. year "2016" and
                // month "03" give "20160301".
                currentDate = year + month + "01";
                // Cleared before the request so rows of the old month are not mixed with the new
                // results.
                commissionList.clear();
                updateDateText();//更新本地显示
                initData();
                adapter = null;
                timePopup.dismiss();
                timePopupLayout.clearAnimation();
                break;
            case R.id.dTVquxiao:
                timePopup.dismiss();
                timePopupLayout.clearAnimation();
                break;
            case R.id.dTVconfimchoice:
                page = 1;
                pageParam = page + "";
                // Only a confirm turns the pending statusFilter into the selectedStatus that
                // initData sends; cancelling leaves selectedStatus unchanged.
                selectedStatus = statusFilter;
                commissionList.clear();
                // Reads statusFilter, which equals selectedStatus at this point.
                updateStatusText();//更新本地显示
                initData();
                adapter = null;
                choicePopup.dismiss();
                choicePopupLayout.clearAnimation();
                break;
            case R.id.dTVquxiaochoice:
                choicePopup.dismiss();
                choicePopupLayout.clearAnimation();
                break;
            default:
                break;
        }
    }

    /**
     * 更新时间显示
     */
    private void updateDateText() {
        orderTimeText.setText(year + "年" + month + "月");
    }

    /**
     * 更新状态显示
     */
    private void updateStatusText() {
        // Any code other than 1, 2, 3, 4 or 10 leaves the label unchanged.
        switch (statusFilter) {
            case "1":
                statusText.setText("待结算");
                break;
            case "2":
                statusText.setText("已结算");
                break;
            case "3":
                statusText.setText("已退款");
                break;
            case "4":
                statusText.setText("待确认");
                break;
            case "10":
                statusText.setText("全部");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Returns the current month as yyyy-MM and also prints it to standard output.
     */
    public static String longToStrng() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
        String dateStr = formatter.format(date);
        System.out.println("TIME:::" + dateStr);
        return dateStr;
    }

    /**
     * 订单适配器
     *
     */
    class OrderAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return commissionList.size();
        }
        @Override
        public Object getItem(int position) {
            return commissionList.get(position);
        }
        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are not stable across list changes.
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A null convertView means no recycled row is available; the new row's TextViews are
            // looked up once and kept in a ViewHolder tag so recycled rows skip findViewById.
            if (convertView == null) {
                //加载布局为一个视图
                convertView = View.inflate(getBaseContext(), R.layout.item_country_account_list, null);
                //加入缓存
                holder = new ViewHolder();
                holder.dateText = (TextView) convertView.findViewById(R.id.dTVordertime);
                holder.priceText = (TextView) convertView.findViewById(R.id.dTVorderprice);
                holder.orderNoText = (TextView) convertView.findViewById(R.id.dTVordernum);
                holder.payText = (TextView) convertView.findViewById(R.id.dTVorderpay);
                holder.commissionText = (TextView) convertView.findViewById(R.id.dTVordercommission);
                holder.stateText = (TextView) convertView.findViewById(R.id.dTVorderstate);
                convertView.setTag(holder);
            } else {
                //获取缓存
                holder = (ViewHolder) convertView.getTag();
            }
            // Guards the get below when the list has been cleared while the view is still drawing.
            if (commissionList.size() != 0) {
                CountryAccountData.DataBean.CommissionListBean commission = commissionList.get(position);
                String time = commission.getCommissionDate();
                holder.dateText.setText(time);
                String income = commission.getCommissionMoney();
                holder.commissionText.setText(income);
                String orderNo = commission.getOrderNo();
                holder.orderNoText.setText(orderNo);
                String money = commission.getOrderPrice();
                holder.payText.setText(money);
                String price = commission.getPrice();
                holder.priceText.setText(price);
                String status = commission.getCommissionStatus();
                // Record status codes 1, 2, 3 and 0 map to their labels; any other code sets
                // nothing, leaving whatever text the recycled row last had.
                if ("1".equals(status)) {
                    holder.stateText.setText("已结算");
                } else if ("2".equals(status)) {
                    holder.stateText.setText("待结算");
                } else if ("3".equals(status)) {
                    holder.stateText.setText("已退款");
                } else if ("0".equals(status)) {
                    holder.stateText.setText("待确认");
                }
            }
            return convertView;
        }
    }

    /**
     * 记录当前控件的缓存
     *
     */
    private class ViewHolder {
        /**
         * One field per TextView of a list row, filled once in getView.
         */
        public TextView dateText,priceText,orderNoText,payText,commissionText,stateText;
    }

    /**
     * 延时结束下拉刷新
     */
    class RefreshTask extends AsyncTask<String, Void, String[]> {
        @Override
        protected String[] doInBackground(String... params) {
            return fetchInBackground(params);
        }
        @Override
        protected void onPostExecute(String[] params) {
            completeRefresh(params);
        }
        /**
         * Sleeps two seconds off the UI thread and returns null; an interrupt only ends the wait
         * early.
         */
        protected String[] fetchInBackground(String... params) {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
            }
            return null;
        }
        protected void completeRefresh(String[] params) {
            // Runs on the UI thread from onPostExecute, so it can safely stop the list's refresh
            // animation.
            listView.onRefreshComplete();
        }
    }
}
