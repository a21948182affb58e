/*
 * Shows goods search results from the goods/goods-list endpoint in a pull-to-refresh list or a
 * grid, with four tabs that pick default order, price order, sales order or the isGoods filter.
 * The "type", "param" and "word" extras of the starting intent decide which search criterion
 * initrequestnum adds to every request. Each fetch method builds a new request in taskm, parses
 * the JSON reply with Gson and appends the page to searchListadd, which both adapters read, so the
 * list and the grid always show the same rows. choice_fluesh_state records the active tab, so a
 * pull-up asks for the next page in the same order, while a tab tap clears the rows and restarts
 * at page 1.
 */
package com.valrorix.www.Entity.Shop;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valrorix.www.Activity.Detail.DetailGoodsEvaluateActivity;
import com.valrorix.www.Activity.Sort.SortSearchActivity;
import com.valrorix.www.Entity.Detail.SearchReasultBean;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Widget.RefreshFooterLayout;
import com.valrorix.www.Widget.RefreshHeaderLayout;
import com.valrorix.www.nsyh001project.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the sort tabs, the list/grid toggle, the search box and the back
 * arrow. onCreate must run findViewById before initView and the refresh setup, because those read
 * the views it looks up.
 */
public class SearchResultActivity extends ActivityBase implements View.OnClickListener {

    private String word;
    private String price;
    private String sales;
    private String brand;
    /**
     * Looks up every view, creates both adapters and routes the tab, toggle, search box and back
     * arrow clicks to onClick.
     */
    @Override
    protected void findViewById() {
        soTVcommerorder = (TextView) findViewById(R.id.soTVcommerorder);
        soTVpriceorder = (TextView) findViewById(R.id.soTVpriceorder);
        soTVsalescountorder = (TextView) findViewById(R.id.soTVsalescountorder);
        soTVisgoodsorder = (TextView) findViewById(R.id.soTVisgoodsorder);
        soIVlvgvchange = (ImageView) findViewById(R.id.soIVlvgvchange);
        soLVgoodsstyle = (PullToRefreshListView) findViewById(R.id.soLVgoodsstyle);
        soGVgoodsstyle = (PullToRefreshGridView) findViewById(R.id.soGVgoodsstyle);
        sIVcheckstate = (ImageView) findViewById(R.id.sIVcheckstate);
        sSearchTopETInput = (EditText) findViewById(R.id.sSearchTopETInput);
        sSearchTopIVBack = (ImageView) findViewById(R.id.sSearchTopIVBack);
        // The search box cannot take focus, so a tap reaches onClick and opens SortSearchActivity
        // instead of accepting text here.
        sSearchTopETInput.setFocusable(false);
        adapter = new MyAdapter();
        gridadapter = new MyGridAdapter();
        soIVlvgvchange.setOnClickListener(this);
        soTVcommerorder.setOnClickListener(this);
        soTVpriceorder.setOnClickListener(this);
        soTVsalescountorder.setOnClickListener(this);
        soTVisgoodsorder.setOnClickListener(this);
        sSearchTopETInput.setOnClickListener(this);
        sSearchTopIVBack.setOnClickListener(this);
        sSearchTopIVBack.setVisibility(View.VISIBLE);

    }

    /**
     * True while the list is shown and the grid hidden; the soIVlvgvchange toggle flips it.
     */
    private boolean isListType = true;
    private TextView soTVcommerorder;
    private ImageView sIVcheckstate;
    private TextView soTVpriceorder;
    private TextView soTVsalescountorder;
    private TextView soTVisgoodsorder;
    private ImageView soIVlvgvchange;
    private EditText sSearchTopETInput;
    private ImageView sSearchTopIVBack;
    PullToRefreshListView soLVgoodsstyle;
    private PullToRefreshGridView soGVgoodsstyle;
    /**
     * Page asked for by the next fetch, starting at 1; each pull-up adds one and each tab tap puts
     * it back to 1.
     */
    int pageIndex = 1;
    /**
     * String form of pageIndex, sent as the "page" parameter; every place that changes pageIndex
     * rewrites it too, otherwise a request would repeat the old page.
     */
    String pageParam = "" + pageIndex;
    GridView mGridView;
    /**
     * Holds only the page from the latest reply; it is replaced on each reply, so it never
     * accumulates.
     */
    List<SearchReasultBean.DataBean.SearchListBean> searchList ;
    /**
     * All rows fetched since the last tab tap, in arrival order; both adapters and both item click
     * handlers index into it.
     */
    List<SearchReasultBean.DataBean.SearchListBean> searchListadd ;

    MyGridAdapter gridadapter;
    private Bundle mExtrasFromSearch;
    String mSearchType;
    private String mSearchParam;
    private String mSearchWord;
    /**
     * Price sort toggle read by onClick and choicerefreshstate; it starts false, so the first
     * price tap sends "1".
     */
    boolean isFirstcomin;
    /**
     * Sales sort toggle with the same rule as isFirstcomin: it starts false, so the first sales
     * tap sends "1".
     */
    boolean isFirstcominSales;
    /**
     * Opens DetailGoodsEvaluateActivity for a tapped row, passing the goods id looked up by
     * position in searchListadd. When searchListadd is empty the activity still starts, just
     * without a GOODSID extra.
     */
    @Override
    protected void initView() {
        soLVgoodsstyle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), DetailGoodsEvaluateActivity.class);
                if(searchListadd.size()!=0)
                intent.putExtra("GOODSID", searchListadd.get(position).getGoodsId());
                startActivity(intent);
            }
        });
        // Same handler for the grid, reading the same searchListadd, so a position means the same
        // item in either view.
        soGVgoodsstyle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), DetailGoodsEvaluateActivity.class);
                if(searchListadd.size()!=0)
                    intent.putExtra("GOODSID", searchListadd.get(position).getGoodsId());
                startActivity(intent);
            }
        });
    }

    /**
     * Each sort tab clears the shown rows, resets paging to page 1, paints itself orange and the
     * other tabs gray, stores its mode in choice_fluesh_state and fires the first request for that
     * mode. choice_fluesh_state is set before the request, so choicerefreshstate and the
     * default-order reply check already see the new mode.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.soIVlvgvchange:
                // Going to the grid hides the list and attaches fresh header, footer and empty
                // views to the grid on every switch; going back only swaps visibility.
                if (isListType) {
                    isListType = false;
                    soLVgoodsstyle.setVisibility(View.GONE);
                    soGVgoodsstyle.setVisibility(View.VISIBLE);
                    soGVgoodsstyle.setHeaderLayout(new RefreshHeaderLayout(getBaseContext()));
                    soGVgoodsstyle.setFooterLayout(new RefreshFooterLayout(getBaseContext()));
                    soGVgoodsstyle.setEmptyView(new RefreshFooterLayout(getBaseContext()));
                } else {
                    isListType = true;
                    soLVgoodsstyle.setVisibility(View.VISIBLE);
                    soGVgoodsstyle.setVisibility(View.GONE);
                }
                break;
            case R.id.soTVcommerorder:
                // Clearing and notifying first empties both views at once, so rows of the previous
                // order never mix with the first page of the new one.
                searchListadd.clear();
                adapter.notifyDataSetChanged();
                gridadapter.notifyDataSetChanged();
                if(pageIndex!=1){
                    pageIndex=1;
                    pageParam=""+pageIndex;
                }
                // The chosen tab turns orange, rgb(246, 106, 73), and the others gray, rgb(153,
                // 153, 153); among the tabs, only the isGoods tab selects sIVcheckstate.
                soTVcommerorder.setTextColor(Color.rgb(246, 106, 73));
                sIVcheckstate.setSelected(false);
                soTVpriceorder.setTextColor(Color.rgb(153, 153, 153));
                soTVsalescountorder.setTextColor(Color.rgb(153, 153, 153));
                soTVisgoodsorder.setTextColor(Color.rgb(153, 153, 153));
                // Mode 0 also lets the next default-order reply past the check in
                // getsearchresualt.
                choice_fluesh_state = 0;
                getsearchresualt();
                break;
            case R.id.soTVpriceorder:
                searchListadd.clear();
                adapter.notifyDataSetChanged();
                gridadapter.notifyDataSetChanged();
                if(pageIndex!=1){
                    pageIndex=1;
                    pageParam=""+pageIndex;
                }
                soTVpriceorder.setTextColor(Color.rgb(246, 106, 73));
                sIVcheckstate.setSelected(false);
                soTVcommerorder.setTextColor(Color.rgb(153, 153, 153));
                soTVsalescountorder.setTextColor(Color.rgb(153, 153, 153));
                soTVisgoodsorder.setTextColor(Color.rgb(153, 153, 153));
                choice_fluesh_state = 1;
                String sortValue;
                // Each call flips isFirstcomin, so taps alternate "1", "2", "1". The flag belongs
                // to the price tab; choicerefreshstate reads it without flipping it.
                if(!isFirstcomin){
                    LogUtils.i("第一次进来?"+ isFirstcomin);
                    isFirstcomin = isFirstcomin ? false:true;
                    sortValue="1";
                }else {
                    LogUtils.i("第二次进来?"+ isFirstcomin);
                    isFirstcomin  = isFirstcomin ?false:true;
                    sortValue="2";
                }
                getsearchresualtforprice(sortValue);
                break;
            case R.id.soTVsalescountorder:
                searchListadd.clear();
                adapter.notifyDataSetChanged();
                gridadapter.notifyDataSetChanged();
                if(pageIndex!=1){
                    pageIndex=1;
                    pageParam=""+pageIndex;
                }
                soTVsalescountorder.setTextColor(Color.rgb(246, 106, 73));
                sIVcheckstate.setSelected(false);
                soTVcommerorder.setTextColor(Color.rgb(153, 153, 153));
                soTVpriceorder.setTextColor(Color.rgb(153, 153, 153));
                soTVisgoodsorder.setTextColor(Color.rgb(153, 153, 153));
                choice_fluesh_state = 2;
                String sortValue1;

                // Uses its own isFirstcominSales flag, so taps alternate "1", "2", "1"
                // independently of the price tab.
                if(!isFirstcominSales){
                    LogUtils.i("第一次进来?"+ isFirstcominSales);
                    isFirstcominSales = isFirstcominSales ? false:true;
                    sortValue1="1";
                }else {
                    LogUtils.i("第二次进来?"+ isFirstcominSales);
                    isFirstcominSales  = isFirstcominSales ?false:true;
                    sortValue1="2";
                }

                getsearchresualtforsalecount(sortValue1);
                break;
            case R.id.soTVisgoodsorder:
                searchListadd.clear();
                adapter.notifyDataSetChanged();
                gridadapter.notifyDataSetChanged();
                if(pageIndex!=1){
                    pageIndex=1;
                    pageParam=""+pageIndex;
                }
                soTVisgoodsorder.setTextColor(Color.rgb(246, 106, 73));
                sIVcheckstate.setSelected(true);
                soTVpriceorder.setTextColor(Color.rgb(153, 153, 153));
                soTVsalescountorder.setTextColor(Color.rgb(153, 153, 153));
                soTVcommerorder.setTextColor(Color.rgb(153, 153, 153));
                choice_fluesh_state = 3;
                // The isGoods tab always sends "2", both here and on a pull-up in mode 3.
                getsearchresualtforhave("2");
                break;
            case R.id.sSearchTopETInput:
                // SortSearchActivity starts on top of this screen; this activity is not finished,
                // so going back returns here.
                startActivity(new Intent(this, SortSearchActivity.class));
                break;
            case R.id.sSearchTopIVBack:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The request most recently built by a fetch method. initrequestnum writes into it, so each
     * fetch must assign it before calling initrequestnum, and a new fetch replaces the reference.
     */
    JGHttpAsyncTask<SearchReasultBean> taskm;

    /**
     * Fetches one page with the isGoods filter, 20 items per page. getJson parses the reply twice
     * as ShopCartNull to check isSuccess, and only a reply whose full bean says "success" is
     * appended; for example page 1 with 20 items gives 20 rows, and a pull-up for page 2 with 20
     * more gives 40.
     */
    private void getsearchresualtforhave(String isGoods) {
        taskm = new JGHttpAsyncTask<SearchReasultBean>("goods/goods-list", getBaseContext(), true, true, true, SearchReasultBean.class) {
            @Override
            public void postExecute(SearchReasultBean searchReasultBean) {
            }

            @Override
            public void getJson(String searchreasult) {
                LogUtils.i("?.>>>>>>>>>>>>>>>>>>>>>>>>>搜索结果-----" + searchreasult);
                Gson gson = new Gson();
                ShopCartNull cartNull = gson.fromJson(searchreasult, ShopCartNull.class);
                if (cartNull != null) {
                    if (!"failure".equals(gson.fromJson(searchreasult, ShopCartNull.class).getIsSuccess())) {
                        SearchReasultBean bean = mGson.fromJson(searchreasult, SearchReasultBean.class);

                        if ("success".equals(bean.getIsSuccess())) {
                            data = bean.getData();
                            // Clearing empties the previous reply's list before the field points
                            // at the new one; searchListadd already holds those items through
                            // addAll, so its rows stay.
                            searchList.clear();
                            searchList = data.getSearchList();
                            // addAll needs a non-null list, so a "success" reply must carry
                            // searchList.
                            searchListadd.addAll(searchList);
                            // Notifying the adapters after each page redraws both views from
                            // searchListadd.
                            adapter.notifyDataSetChanged();
                            gridadapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        };
        // The search criterion for the type is added first, then the filter and paging parameters.
        initrequestnum();
        taskm.addParam("isGoods", isGoods);
        taskm.addParam("page", pageParam);
        taskm.addParam("pageSize", "20");
        taskm.execute();
    }

    /**
     * Fetches one page ordered by price, with "1" or "2" from the price toggle, 20 items per page;
     * reply handling matches getsearchresualtforhave.
     */
    private void getsearchresualtforprice(String priceOrder) {
        taskm = new JGHttpAsyncTask<SearchReasultBean>("goods/goods-list", getBaseContext(), true, true, true, SearchReasultBean.class) {
            @Override
            public void postExecute(SearchReasultBean searchReasultBean) {

            }

            @Override
            public void getJson(String searchreasult) {
                LogUtils.i("?.>>>>>>>>>>>>>>>>>>>>>>>>>搜索结果-----" + searchreasult);
                Gson gson = new Gson();
                ShopCartNull cartNull = gson.fromJson(searchreasult, ShopCartNull.class);
                if (cartNull != null) {
                    if (!"failure".equals(gson.fromJson(searchreasult, ShopCartNull.class).getIsSuccess())) {
                        SearchReasultBean bean = mGson.fromJson(searchreasult, SearchReasultBean.class);
                        if ("success".equals(bean.getIsSuccess())) {
                            data = bean.getData();
                            searchList.clear();
                            searchList = data.getSearchList();
                            searchListadd.addAll(searchList);
                            adapter.notifyDataSetChanged();
                            gridadapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        };
        initrequestnum();
        taskm.addParam("price", priceOrder);
        taskm.addParam("page", pageParam);
        taskm.addParam("pageSize", "20");
        taskm.execute();
    }

    /**
     * Fetches one page ordered by sales, with "1" or "2" from the sales toggle; unlike the price
     * and isGoods fetches it asks for 10 items per page.
     */
    private void getsearchresualtforsalecount(String salesType) {
        taskm = new JGHttpAsyncTask<SearchReasultBean>("goods/goods-list", getBaseContext(), true, true, true, SearchReasultBean.class) {
            @Override
            public void postExecute(SearchReasultBean searchReasultBean) {
            }

            @Override
            public void getJson(String searchreasult) {
                LogUtils.i("?.>>>>>>>>>>>>>>>>>>>>>>>>>搜索结果-----" + searchreasult);
                Gson gson = new Gson();
                ShopCartNull cartNull = gson.fromJson(searchreasult, ShopCartNull.class);
                if (cartNull != null) {
                    if (!"failure".equals(gson.fromJson(searchreasult, ShopCartNull.class).getIsSuccess())) {
                        SearchReasultBean bean = mGson.fromJson(searchreasult, SearchReasultBean.class);
                        if ("success".equals(bean.getIsSuccess())) {
                            data = bean.getData();
                            searchList.clear();
                            searchList = data.getSearchList();
                            searchListadd.addAll(searchList);
                            adapter.notifyDataSetChanged();
                            gridadapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        };
        initrequestnum();
        taskm.addParam("sales", salesType);
        taskm.addParam("page", pageParam);
        taskm.addParam("pageSize", "10");
        taskm.execute();
    }

    MyAdapter adapter;
    SearchReasultBean.DataBean data;
    /**
     * Gson used for the full SearchReasultBean parse; onCreate creates it before the first fetch,
     * whose reply needs it.
     */
    Gson mGson;

    /**
     * Fetches one page in default order, 10 items per page, appending it to searchListadd only on
     * "success".
     */
    private void getsearchresualt() {
        taskm = new JGHttpAsyncTask<SearchReasultBean>("goods/goods-list", getBaseContext(), true, true, true, SearchReasultBean.class) {
            @Override
            public void postExecute(SearchReasultBean searchReasultBean) {
            }

            @Override
            public void getJson(String searchreasult) {
                LogUtils.i("?.>>>>>>>>>>>>>>>>>>>>>>>>>搜索结果-----" + searchreasult);
                // A reply in default order that arrives after a sort tab was tapped is dropped.
                if (choice_fluesh_state != 0) return;
                Gson gson = new Gson();
                // The full bean is parsed only when isSuccess is not "failure". Any other response
                // is only logged.
                if (!"failure".equals(gson.fromJson(searchreasult, ShopNull.class).getIsSuccess())) {
                    SearchReasultBean bean = mGson.fromJson(searchreasult, SearchReasultBean.class);
                    if ("success".equals(bean.getIsSuccess())) {
                        data = bean.getData();
                        searchList.size();
                        searchList.clear();
                        searchList = data.getSearchList();
                        searchListadd.addAll(searchList);
                        adapter.notifyDataSetChanged();
                        gridadapter.notifyDataSetChanged();
                    }
                } else {
                    LogUtils.i("?.>>>>>>>>>>>>>>>>>>>>>>>>>jinlailema????????????-----" + searchreasult);
                }
            }
        };
        // No sort or filter parameter is added, only the search criterion, page and pageSize,
        // which is what keeps this request in default order.
        initrequestnum();
        taskm.addParam("page", pageParam);
        taskm.addParam("pageSize", "10");
        taskm.execute();
    }
    private ProgressDialog mDialog;
    /**
     * Reads the search extras, resets shared state and starts the first default-order request
     * before looking up views. getExtras must return a bundle, since getString is called on it
     * directly. The reply handler uses the adapters made in findViewById, so they must exist by
     * the time that reply is handled.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        lastposition=0;
        // choice_fluesh_state is static and outlives earlier instances, so it is reset here;
        // without this, a new search whose previous screen ended on a sort tab would drop its
        // first default-order reply.
        choice_fluesh_state = 0;
        // Both lists exist before the first fetch, because its reply clears searchList and appends
        // to searchListadd.
        searchList = new ArrayList<SearchReasultBean.DataBean.SearchListBean>();
        searchListadd = new ArrayList<SearchReasultBean.DataBean.SearchListBean>();
        mExtrasFromSearch = getIntent().getExtras();
        mSearchType=mExtrasFromSearch.getString("type");
        mSearchParam=mExtrasFromSearch.getString("param");
        mSearchWord=mExtrasFromSearch.getString("word");
        LogUtils.i("我到底是什么"+secondCategoryId+"???"+word+"???"+brand);
        mGson = new Gson();
        getsearchresualt();

        findViewById();
        initView();
        soLVgoodsstyle.setHeaderLayout(new RefreshHeaderLayout(getBaseContext()));
        soLVgoodsstyle.setFooterLayout(new RefreshFooterLayout(getBaseContext()));
        // mGridView is the GridView inside the pull-to-refresh wrapper. gridadapter is set
        // on it, not on soGVgoodsstyle.
        mGridView = soGVgoodsstyle.getRefreshableView();
        // Both adapters are attached once at start, so switching between list and grid needs no
        // adapter change.
        soLVgoodsstyle.setAdapter(adapter);
        mGridView.setAdapter(gridadapter);
        initScollEvent();
        initgridEvent();
        initkindparam();
        LogUtils.i("----fromsearch--", "----  " + mSearchType + "--" + mSearchParam+"--"+mSearchWord );

        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }
    private String secondCategoryId;
    private void initkindparam() {
    }
    private GoogleApiClient client;

    // Adds the search criterion that matches the search type to the current request
    private void initrequestnum() {

        // Types "1" and "3" send the word, "4" sends param as secondCategoryId and "5" sends param
        // as brand; a null type, a null value or any other type adds nothing, so the request then
        // carries no search criterion. For example type "5" with param "12" adds brand=12.
        if (mSearchType != null) {
            switch (mSearchType) {
                case "1":
                    if (mSearchWord != null) {
                        taskm.addParam("word", mSearchWord);
                    }
                    break;
                case "3":
                    if (mSearchWord != null) {
                        taskm.addParam("word", mSearchWord);
                    }
                    break;
                case "4":
                    LogUtils.i("----进来了？--", "----  " + mSearchType + "--" + mSearchParam);
                    if (mSearchParam != null) {
                        taskm.addParam("secondCategoryId", mSearchParam);
                    }
                    break;
                case "5":
                    if (mSearchParam != null) {
                        taskm.addParam("brand", mSearchParam);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private int lastposition;

    /**
     * Pull-down on the grid only starts GetDataTas, which ends the refresh indicator after about
     * three seconds without reloading data. Pull-up advances the page and reloads through
     * choicerefreshstate for types "1", "3", "4" and "5"; for any other type the page number still
     * advances but nothing is requested. mSearchType must be non-null here, since a switch on a
     * null String throws NullPointerException.
     */
    private void initgridEvent() {
        soGVgoodsstyle.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                GetDataTas getDataTask = new GetDataTas();
                getDataTask.execute();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                pageIndex++;
                pageParam = "" + pageIndex;
                LogUtils.i("轮到我执行了吗？？？？？？？？？？？1");
                switch (mSearchType) {
                    case "1":
                        LogUtils.i("轮到我执行了吗？？？？？？？？？？？2");
                       choicerefreshstate();
                        break;
                    case "3":
                        choicerefreshstate();
                        break;
                    case "4":
                        LogUtils.i("轮到我执行了吗？？？？？？？？？？？2");
                      choicerefreshstate();
                        break;
                    case "5":
                        choicerefreshstate();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * List counterpart of initgridEvent with the same paging rules; its pull-down starts
     * GetDataTask, which ends the list's refresh indicator.
     */
    private void initScollEvent() {
        soLVgoodsstyle.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                GetDataTask getDataTask = new GetDataTask();
                getDataTask.execute();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // For example, one pull-up from the first page makes pageIndex 2, so the request
                // asks for page 2 and its items are appended after the first page's rows.
                pageIndex++;
                pageParam = "" + pageIndex;
                LogUtils.i("轮到我执行了吗？？？？？？？？？？？1");
                switch (mSearchType) {
                    case "1":
                        LogUtils.i("轮到我执行了吗？？？？？？？？？？？2");
                        choicerefreshstate();
                        break;
                    case "3":
                        choicerefreshstate();
                        break;
                    case "4":
                        LogUtils.i("轮到我执行了吗？？？？？？？？？？？2");
                        choicerefreshstate();
                        break;
                    case "5":
                        choicerefreshstate();
                        break;
                    default:
                        break;
                }
            }
        });
    }
    // Current sort order: 0 default, 1 price, 2 sales count, 3 isGoods filter
    static int choice_fluesh_state = 0;

    /**
     * Re-sends the request for the mode in choice_fluesh_state with the already advanced
     * pageParam, then starts both three-second tasks so the refresh indicators of the list and the
     * grid are ended. Unlike onClick it neither clears searchListadd nor flips the sort flags, so
     * the new page is appended in the same order.
     */
    final void choicerefreshstate(){
        switch (choice_fluesh_state) {
            case 0:
                getsearchresualt();
                LogUtils.i("轮到我执行了吗？？？？？？？？？？？3");
                new GetDataTask().execute();
                new GetDataTas().execute();
                break;
            case 1:
                String sortValue;
                // A pull-up reads the flag without flipping it, so the next page keeps the sort
                // value of the last price tap.
                if(isFirstcomin){
                    LogUtils.i("第一次进来?"+ isFirstcomin);
                    sortValue="1";
                }else {
                    LogUtils.i("第二次进来?"+ isFirstcomin);
                    sortValue="2";
                }
                getsearchresualtforprice(sortValue);
                new GetDataTask().execute();
                new GetDataTas().execute();
                break;
            case 2:
                String sortValue1;
                // After one sales tap the flag is true, so the tap and later pages both send "1";
                // after a second tap it is false, and both send "2".
                if(isFirstcominSales){
                    LogUtils.i("第一次进来?"+ isFirstcominSales);
                    sortValue1="1";
                }else {
                    LogUtils.i("第二次进来?"+ isFirstcominSales);
                    sortValue1="2";
                }
                getsearchresualtforsalecount(sortValue1);
                new GetDataTask().execute();
                new GetDataTas().execute();
                break;
            case 3:
                getsearchresualtforhave("2");
                new GetDataTask().execute();
                new GetDataTas().execute();
                break;
            default:
                break;
        }
    }

    /**
     * Waits about three seconds on a background thread and then, on the UI thread, ends the list's
     * refresh indicator; it fetches nothing and changes no rows. An interrupt only ends the wait
     * early.
     */
    class GetDataTask extends AsyncTask<String, Void, String[]> {

        @Override
        protected String[] doInBackground(String... params) {
            // Simulates a background job.
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
            }

            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            soLVgoodsstyle.onRefreshComplete();
        }
    }

    /**
     * Grid counterpart of GetDataTask; after the same wait it ends the grid's refresh indicator.
     */
    class GetDataTas extends AsyncTask<String, Void, String[]> {

        @Override
        protected String[] doInBackground(String... params) {
            // Simulates a background job.
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
            }

            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            soGVgoodsstyle.onRefreshComplete();
        }

    }


    /**
     * Feeds the list from searchListadd, one row per item with its position as id; it reads the
     * shared list live, so calling notifyDataSetChanged after each change is enough to redraw it.
     */
    class MyAdapter extends BaseAdapter {

        private MyAdapter() {
        }

        @Override
        public int getCount() {

            return searchListadd.size();
        }

        @Override
        public Object getItem(int position) {
            return searchListadd.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row carries its ViewHolder as a tag, so the three child views are looked
            // up only when a row is first inflated.
            if (convertView == null) {
                convertView = View.inflate(getBaseContext(), R.layout.item_detail_goodslist_search, null);
                holder = new ViewHolder();
                holder.soIVdetail = (SimpleDraweeView) convertView.findViewById(R.id.soIVdetail);
                holder.soTVitemgoodsnameitem = (TextView) convertView.findViewById(R.id.soTVitemgoodsnameitem);
                holder.soTVitemgoodspriceitem = (TextView) convertView.findViewById(R.id.soTVitemgoodspriceitem);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            SearchReasultBean.DataBean.SearchListBean searchItem = searchListadd.get(position);

            String goodsPrice = searchItem.getGoodsPrice();
            String goodsName = searchItem.getGoodsName();
            String goodsPicUrl = searchItem.getGoodsPicUrl();
            // The picture URL is parsed as given and loaded by the SimpleDraweeView; the list
            // shows the price after a "￥" sign, while the grid shows the bare price.
            holder.soIVdetail.setImageURI(Uri.parse(goodsPicUrl));
            holder.soTVitemgoodsnameitem.setText(goodsName);
            holder.soTVitemgoodspriceitem.setText("￥" + goodsPrice);
            return convertView;
        }
    }

    /**
     * Shared by both adapters: the list fills the first three fields and the grid the last three,
     * and each adapter reads back only holders it tagged itself, since the list and the grid
     * recycle their own rows.
     */
    private class ViewHolder {
        public SimpleDraweeView soIVdetail;
        public TextView soTVitemgoodsnameitem;
        public TextView soTVitemgoodspriceitem;
        public SimpleDraweeView dIVgridsearch;
        public TextView dTVgridtitle;
        public TextView dTVgridprice;
    }

    /**
     * Grid twin of MyAdapter over the same searchListadd, inflating item_search_reasult_grid for
     * each new cell.
     */
    class MyGridAdapter extends BaseAdapter {

        private MyGridAdapter() {
        }

        @Override
        public int getCount() {
            return searchListadd.size();
        }

        @Override
        public Object getItem(int position) {
            return searchListadd.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(getBaseContext(), R.layout.item_search_reasult_grid, null);
                holder = new ViewHolder();
                holder.dIVgridsearch = (SimpleDraweeView) convertView.findViewById(R.id.dIVgridsearch);
                holder.dTVgridtitle = (TextView) convertView.findViewById(R.id.dTVgridtitle);
                holder.dTVgridprice = (TextView) convertView.findViewById(R.id.dTVgridprice);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            SearchReasultBean.DataBean.SearchListBean searchItem = searchListadd.get(position);
            String goodsPrice = searchItem.getGoodsPrice();
            String goodsName = searchItem.getGoodsName();
            String goodsPicUrl = searchItem.getGoodsPicUrl();
            holder.dIVgridsearch.setImageURI(Uri.parse(goodsPicUrl));
            holder.dTVgridtitle.setText(goodsName);
            // No currency sign here, unlike the list row.
            holder.dTVgridprice.setText(goodsPrice);
            return convertView;
        }
    }

}
