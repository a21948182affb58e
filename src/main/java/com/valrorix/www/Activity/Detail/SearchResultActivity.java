/*
 * Shows goods from goods/goods-list in either a pull-to-refresh list or a grid, filtered by values
 * from the launching intent. onCreate reads the type, param and word extras, Base64-encodes the
 * word and starts the first request; addSearchParams turns these into one filter parameter on
 * whichever task is current. Each of the four sort tabs clears the shared resultItems list, resets
 * paging to page 1 and starts a request with a price, sales or isGoods order. Repeated price and
 * sales taps alternate between "1" and "2". Both adapters read resultItems, and onResume repeats
 * the current sort with both direction flags flipped.
 */
package com.valrorix.www.Activity.Detail;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.prinetec.www.codes.utils.tools.other.Base64utils;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valrorix.www.Activity.Sort.SortSearchActivity;
import com.valrorix.www.Entity.Detail.SearchReasultBean;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Widget.RefreshFooterLayout;
import com.valrorix.www.Widget.RefreshHeaderLayout;
import com.valrorix.www.nsyh001project.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener itself, so every tappable header view routes to the one onClick
 * switch keyed by view id.
 */
public class SearchResultActivity extends ActivityBase implements View.OnClickListener {

	private TextView commerOrderView;
	private TextView salesOrderView;
	private TextView priceOrderView;
	private TextView goodsOrderView;
	private LinearLayout resultLayout;
	private ImageView checkStateView;
	private ImageView viewSwitchButton;
	private ImageView backButton;
	private ImageView priceArrow;
	private ImageView priceArrowAlt;
	/**
	 * List-mode results; its header and footer layouts are set once in onCreate.
	 */
	PullToRefreshListView listView;
	/**
	 * Grid-mode results; its refresh layouts and empty view are set again each time the grid is
	 * switched on.
	 */
	private PullToRefreshGridView gridPullView;
	TextView emptyView;
	private EditText searchInput;


	/**
	 * The "type" extra; addSearchParams picks the filter parameter from it.
	 */
	String searchType;


	private String searchParam;
	/**
	 * Base64-encoded in onCreate before the first request, so every request sends the encoded
	 * form.
	 */
	private String searchWord;
	/**
	 * The raw word shown as the search box hint; stays "" when the word extra is null or empty.
	 */
	String keyword = "";
	int page = 1;
	/**
	 * Requests send this string, not page, so each place that resets page rebuilds it too.
	 */
	String pageParam = "" + page;
	/**
	 * True while the list is visible and the grid hidden; the switch button toggles it.
	 */
	private boolean listMode = true;

	Dialog loadingDialog;
	/**
	 * Both adapters read resultItems directly; clearAdapters sets both back to null on each sort
	 * tap.
	 */
	SearchListAdapter listAdapter = null;
	SearchGridAdapter gridAdapter = null;

	private String extraText;
	private String placeholderText;
	private String debugText;
	private String sortLabel;

	private String firstRequest;
	private Bundle intentExtras;

	/**
	 * The last chosen sort mode of this screen; each new screen starts in default order.
	 * reloadForSortMode reads 0 and 5 as default order, 1 as price, 2 as sales and 3 as goods
	 * flag.
	 */
	int sortMode = 0;
	/**
	 * Set by reloadForSortMode from firstOrderTap before a price reload.
	 */
	String priceOrder;
	boolean unusedFlag;
	/**
	 * Flipped by each price tap and by each later onResume. On reload, true sends order "1" and
	 * false sends "2".
	 */
	boolean firstOrderTap;
	/** The same for sales order, flipped by each sales tap and by each later onResume. */
	boolean firstSalesTap;
	String salesOrder;
	/**
	 * Shared backing list for both adapters; emptied on each sort tap and each later onResume so
	 * results restart from page 1.
	 */
	List<SearchReasultBean.DataBean.SearchListBean> resultItems;
	private com.google.android.gms.common.api.GoogleApiClient apiClient;
	SearchReasultBean.DataBean dataBean;
	Gson gson;
	List<SearchReasultBean.DataBean.SearchListBean> pendingItems;
	/**
	 * The latest request; each request method replaces it before adding parameters, and
	 * addSearchParams writes into whatever it holds.
	 */
	JGHttpAsyncTask<SearchReasultBean> task;

	GridView gridView;
	int resultCount;
	/**
	 * True only until the first onResume ends, so the resume right after onCreate sends no second
	 * request.
	 */
	boolean isFirst;
	private int flag;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isFirst = true;
		setContentView(R.layout.activity_search_result);
		loadingDialog = DialogProgress.creatRequestDialog(this, "正在加载。。。");
		loadingDialog.show();
		flag = 0;
		pendingItems = new ArrayList<>();
		resultItems = new ArrayList<>();


		// Each of type, param and word may be null; later code checks them before adding them as
		// parameters.
		this.intentExtras = getIntent().getExtras();
		this.searchType = intentExtras.getString("type");
		this.searchParam = intentExtras.getString("param");
		this.searchWord = intentExtras.getString("word");


		// keyword takes the word only when it is non-empty, so the hint shows the plain text while
		// searchWord is encoded just below.
		if (this.searchWord != null && !"".equals(searchWord)) {
			this.keyword = this.searchWord;

		}
		LogUtils.i("----fromsearch--", "----  :" + this.searchType +"--    :" + this.searchParam + "--    :" +this.searchWord);

		if (searchWord != null) {
			// Encoded after keyword was copied, so only requests carry the Base64 form and the
			// hint still shows the plain word.
			searchWord = Base64utils.encode(searchWord);
		}
		LogUtils.i("----fromsearch--", "----  :" + this.searchType +"--    :" + this.searchParam + "--    :" +this.searchWord);
		LogUtils.i("我到底是什么" + debugText + "???" + extraText + "???" + sortLabel);
		gson = new Gson();

		// The first request goes out with page 1 and pageSize 10 before the views are looked up.
		requestFirstPage();
		findViewById();
		initView();

		// Only the list gets refresh layouts here; the grid gets its own when it is first shown.
		listView.setHeaderLayout(new RefreshHeaderLayout(getBaseContext()));
		listView.setFooterLayout(new RefreshFooterLayout(getBaseContext()));
		gridView = gridPullView.getRefreshableView();
		setListRefreshListener();
		setGridRefreshListener();
		initPlaceholder();

	}

	private void initPlaceholder() {
	}

	/**
	 * Adds the filter that matches searchType: "1" and "3" send the encoded word, "4" sends param
	 * as secondCategoryId, "5" sends it as brand. A null type, any other type or a null value adds
	 * nothing; for example, type "5" with param "12" adds brand=12.
	 */
	private void addSearchParams() {

		String type = this.searchType;
		if (type != null) {
			switch (type) {
				case "1": {
					if (this.searchWord != null) {
						this.task.addParam("word", searchWord);
					}


					break;
				}
				case "3": {
					if (this.searchWord != null) {
						this.task.addParam("word", searchWord);
					}
					break;
				}
				case "4": {

					LogUtils.i("----进来了？--", "----  " +this.searchType + "--" + this.searchParam);
					if (this.searchParam != null) {
						this.task.addParam("secondCategoryId", this.searchParam);
					}

					break;
				}
				case "5": {
					if (this.searchParam != null) {
						this.task.addParam("brand", this.searchParam);
					}
					break;
				}
			}
		}
	}

	private void setGridRefreshListener() {
		// Pull-to-refresh on the grid is handled by SearchGridRefreshListener, which is given this
		// activity.
		this.gridPullView.setOnRefreshListener(new SearchGridRefreshListener(this));
	}


	private void requestFirstPage() {

		// A new task for each call; addSearchParams below writes into this.task, so it must be
		// assigned first.
		this.task = new SearchResultTask(this, "goods/goods-list", getBaseContext(), true, true, true, SearchReasultBean.class);

		addSearchParams();
		this.task.addParam("page", this.pageParam);
		// pageSize is 10 here and for sales order, and 20 for price and goods-flag order.
		this.task.addParam("pageSize", "10");
		task.execute();
	}

	@Override
	protected void findViewById() {
		commerOrderView = (TextView) findViewById(R.id.soTVcommerorder);
		priceOrderView = (TextView) findViewById(R.id.soTVpriceorder);
		salesOrderView = (TextView) findViewById(R.id.soTVsalescountorder);
		goodsOrderView = (TextView) findViewById(R.id.soTVisgoodsorder);
		resultLayout = (LinearLayout) findViewById(R.id.dLLhave);
		viewSwitchButton = (ImageView) findViewById(R.id.soIVlvgvchange);
		priceArrow = (ImageView) findViewById(R.id.dTVjiage);
		priceArrowAlt = (ImageView) findViewById(R.id.dTVjiage2);
		listView = (PullToRefreshListView) findViewById(R.id.soLVgoodsstyle);
		gridPullView = (PullToRefreshGridView) findViewById(R.id.soGVgoodsstyle);
		emptyView = (TextView) findViewById(R.id.dTVnonegoods);
		checkStateView = (ImageView) findViewById(R.id.sIVcheckstate);
		searchInput = (EditText) findViewById(R.id.sSearchTopETInput);
		backButton = (ImageView) findViewById(R.id.sSearchTopIVBack);

		this.searchInput.setHint(this.keyword);
		// Non-focusable so that tapping the box does not start editing; the click opens
		// SortSearchActivity instead.
		this.searchInput.setFocusable(false);

		viewSwitchButton.setOnClickListener(this);


		commerOrderView.setOnClickListener(this);
		priceOrderView.setOnClickListener(this);
		salesOrderView.setOnClickListener(this);
		goodsOrderView.setOnClickListener(this);

		searchInput.setOnClickListener(this);

		backButton.setOnClickListener(this);
		resultLayout.setOnClickListener(this);
		backButton.setVisibility(View.VISIBLE);
	}

	private void setListRefreshListener() {


		// Pull gestures on the list go to SearchListRefreshListener, which is given this activity.
		listView.setOnRefreshListener(new SearchListRefreshListener(this));



	}



	// Reloads the results for the current sort mode and ends both refresh animations.
	final void reloadForSortMode() {

		switch (sortMode) {
			case 0: {
				requestFirstPage();
				LogUtils.i("轮到我执行了吗？？？？？？？？？？？3");
				// Timers, not the request, end the animations: each waits 2 s and then calls
				// onRefreshComplete, whether or not results have arrived.
				new ListRefreshTask().execute();
				new GridRefreshTask().execute();
				break;
			}
			case 1: {
				// Reads the flag as it stands without flipping it, unlike the price tap handler:
				// true sends "1", false sends "2".
				if (firstOrderTap) {
					LogUtils.i("第一次进来?" + firstOrderTap);

					priceOrder = "1";
				} else {
					LogUtils.i("第二次进来?" + firstOrderTap);

					priceOrder = "2";
				}
				requestByPrice(priceOrder);
				new ListRefreshTask().execute();
				new GridRefreshTask().execute();
				break;
			}
			case 2: {
				// Same rule for sales: true sends "1", false sends "2".
				if (firstSalesTap) {
					salesOrder = "1";
					LogUtils.i("第一次进来?" + firstSalesTap);
				} else {
					LogUtils.i("第二次进来?" + firstSalesTap);
					salesOrder = "2";
				}
				requestBySales(salesOrder);
				new ListRefreshTask().execute();
				new GridRefreshTask().execute();
				break;
			}
			case 3: {
				// Goods-flag mode always sends isGoods "2", as the goods tab does.
				requestByGoodsFlag("2");
				new ListRefreshTask().execute();
				new GridRefreshTask().execute();
				break;
			}
			// Mode 5 reloads exactly as mode 0 does.
			case 5:{requestFirstPage();new ListRefreshTask().execute();
				new GridRefreshTask().execute(); break;}
		}
	}




	@Override
	protected void onResume() {
		super.onResume();
		// Returning to the activity restarts from page 1 with an empty list and flips
		// firstOrderTap and firstSalesTap before reloading. For example, after a price tap that
		// sent "1" the flag is true; here it becomes false, so the reload sends "2".
		if (!isFirst) {
			page = 1;
			pageParam = "" + page;
			if (firstOrderTap) {
				firstOrderTap = false;
			} else {
				firstOrderTap = true;
			}
			firstSalesTap = !firstSalesTap;
			resultItems.clear();

			reloadForSortMode();

		}
		// Cleared after the check, so only resumes after the first one trigger a reload.
		isFirst = false;
	}


	@Override
	protected void initView() {
		// List rows and grid cells get separate click listeners, each given this activity.
		listView.setOnItemClickListener(new SearchItemClickListener(this));
		gridPullView.setOnItemClickListener(new SearchResultEvaluateClickListener(this));
	}

	@Override
	public void onClick(View v) {
		// Dispatches by view id; ids not listed fall to default and do nothing, and resultLayout
		// is one of them.
		switch (v.getId()) {
			case R.id.sSearchTopETInput: {

				// This screen stays on the back stack, so returning from the search screen runs
				// onResume and reloads.
				startActivity(new Intent(this, SortSearchActivity.class));
				break;

			}
			case R.id.sSearchTopIVBack: {
				finish();
				break;
			}
			case R.id.soIVlvgvchange: {
				// A fresh dialog is shown and then cancelled within the same branch, since
				// switching views sends no request.
				loadingDialog = DialogProgress.creatRequestDialog(this, "正在加载。。。");
				loadingDialog.show();
				if (listMode) {
					listMode = false;
					if (loadingDialog != null && loadingDialog.isShowing()) {
						loadingDialog.cancel();
						LogUtils.w("隐藏了吗？我在里边9");
					}
					// Shows the grid; its header, footer and a centred empty-state text are set
					// again on each switch.
					listView.setVisibility(View.GONE);
					gridPullView.setVisibility(View.VISIBLE);
					TextView emptyText = new TextView(getBaseContext());
					emptyText.setGravity(Gravity.CENTER);
					emptyText.setText("暂无符合条件的商品");
					gridPullView.setHeaderLayout(new RefreshHeaderLayout(getBaseContext()));
					gridPullView.setFooterLayout(new RefreshFooterLayout(getBaseContext()));
					gridPullView.setEmptyView(emptyText);
				} else {
					listMode = true;
					if (loadingDialog != null && loadingDialog.isShowing()) {
						loadingDialog.cancel();
						LogUtils.w("隐藏了吗？我在里边9");
					}
					// Back to the list, which keeps the refresh layouts set in onCreate.
					listView.setVisibility(View.VISIBLE);
					gridPullView.setVisibility(View.GONE);
				}

				break;

			}
			case R.id.soTVcommerorder: {
				loadingDialog = DialogProgress.creatRequestDialog(this, "正在加载。。。");
				loadingDialog.show();
				// Notifies and drops both adapters, then empties the shared list and resets to
				// page 1 so the new order starts fresh.
				clearAdapters();
				resultItems.clear();
				if (page != 1) {
					page = 1;
					pageParam = "" + page;
				}
				// Highlights the tapped tab and greys the other three; checkStateView is selected
				// only on the goods tab.
				this.commerOrderView.setTextColor(Color.rgb(246, 106, 73));
				this.checkStateView.setSelected(false);
				this.priceOrderView.setTextColor(Color.rgb(153, 153, 153));
				this.salesOrderView.setTextColor(Color.rgb(153, 153, 153));
				this.goodsOrderView.setTextColor(Color.rgb(153, 153, 153));
				// Mode 0 sends no order parameter, only the search filter, page and pageSize 10.
				sortMode = 0;

				requestFirstPage();
				break;
			}
			case R.id.soTVpriceorder: {
				loadingDialog = DialogProgress.creatRequestDialog(this, "正在加载。。。");
				loadingDialog.show();
				clearAdapters();
				resultItems.clear();
				if (page != 1) {
					page = 1;
					pageParam = "" + page;
				}
				this.priceOrderView.setTextColor(Color.rgb(246, 106, 73));
				this.checkStateView.setSelected(false);
				this.commerOrderView.setTextColor(Color.rgb(153, 153, 153));
				this.salesOrderView.setTextColor(Color.rgb(153, 153, 153));
				this.goodsOrderView.setTextColor(Color.rgb(153, 153, 153));
				sortMode = 1;
				// Each tap flips the sort direction.
				String order;
				// Trace: a false flag sends "1" and becomes true; the next tap sends "2" and
				// becomes false, so taps alternate 1, 2, 1.
				if (!firstOrderTap) {
					LogUtils.i("第一次进来?" + firstOrderTap);
					firstOrderTap = !firstOrderTap;
					order = "1";
				} else {
					LogUtils.i("第二次进来?" + firstOrderTap);
					firstOrderTap = !firstOrderTap;
					order = "2";
				}
				requestByPrice(order);
				break;


			}
			case R.id.soTVsalescountorder: {
				loadingDialog = DialogProgress.creatRequestDialog(this, "正在加载。。。");
				loadingDialog.show();
				clearAdapters();
				resultItems.clear();
				if (page != 1) {
					page = 1;
					pageParam = "" + page;
				}

				this.salesOrderView.setTextColor(Color.rgb(246, 106, 73));
				this.checkStateView.setSelected(false);
				this.commerOrderView.setTextColor(Color.rgb(153, 153, 153));
				this.priceOrderView.setTextColor(Color.rgb(153, 153, 153));
				this.goodsOrderView.setTextColor(Color.rgb(153, 153, 153));
				sortMode = 2;
				String order;
				// Uses the same alternation as price ordering on its own flag, so the first sales
				// tap sends "1" whatever price sent.
				if (!firstSalesTap) {
					LogUtils.i("第一次进来?" + firstSalesTap);
					firstSalesTap = !firstSalesTap;
					order = "1";
				} else {
					LogUtils.i("第二次进来?" + firstSalesTap);
					firstSalesTap = !firstSalesTap;
					order = "2";
				}

				requestBySales(order);
				break;


			}
			case R.id.soTVisgoodsorder: {
				loadingDialog = DialogProgress.creatRequestDialog(this, "正在加载。。。");
				loadingDialog.show();
				clearAdapters();

				resultItems.clear();
				if (page != 1) {
					page = 1;
					pageParam = "" + page;
				}


				this.goodsOrderView.setTextColor(Color.rgb(246, 106, 73));
				this.checkStateView.setSelected(true);
				this.priceOrderView.setTextColor(Color.rgb(153, 153, 153));
				this.salesOrderView.setTextColor(Color.rgb(153, 153, 153));
				this.commerOrderView.setTextColor(Color.rgb(153, 153, 153));
				sortMode = 3;


				requestByGoodsFlag("2");
				break;


			}


			default:
				break;
		}
	}

	/**
	 * Calls notifyDataSetChanged on any non-null adapter, then nulls both fields.
	 */
	private void clearAdapters() {
		if (gridAdapter != null) {
			LogUtils.w("jinlaizhelilema????????????????? gridadapter.notifyDataSetChanged();getsearchresualtforhave");
			gridAdapter.notifyDataSetChanged();
		}
		if (listAdapter != null) {
			listAdapter.notifyDataSetChanged();
		}
		listAdapter = null;
		gridAdapter = null;
	}

	private void requestByGoodsFlag(String whatGoods) {

		// Same request shape as price order, but with isGoods in place of price.
		this.task = new SearchResultHaveTask(this, "goods/goods-list", getBaseContext(), true, true, true, SearchReasultBean.class);

		addSearchParams();
		this.task.addParam("isGoods", whatGoods);
		this.task.addParam("page", this.pageParam);
		this.task.addParam("pageSize", "20");
		task.execute();
	}

	private void requestByPrice(String pager) {
		this.task = new SearchResultPriceTask(this, "goods/goods-list", getBaseContext(), true, true, true, SearchReasultBean.class);

		addSearchParams();
		// pager is the order value, "1" or "2", chosen by the caller.
		this.task.addParam("price", pager);
		this.task.addParam("page", this.pageParam);
		this.task.addParam("pageSize", "20");
		task.execute();

	}

	private void requestBySales(String pager) {
		this.task = new SearchResultSaleCountTask(this, "goods/goods-list", getBaseContext(), true, true, true, SearchReasultBean.class);
		addSearchParams();
		this.task.addParam("sales", pager);
		this.task.addParam("page", this.pageParam);
		this.task.addParam("pageSize", "10");
		task.execute();
	}


	/**
	 * One holder for both layouts: list rows fill only the list fields, grid cells only the grid
	 * fields.
	 */
	private class ItemHolder {

		public SimpleDraweeView listImage;
		public TextView listTitle;
		public TextView listPrice;
		public SimpleDraweeView gridImage;
		public TextView gridTitle;
		public TextView gridPrice;

	}


	/**
	 * Grid cells bound from resultItems; the count follows that list, so clearing it empties the
	 * grid at the next notifyDataSetChanged.
	 */
	class SearchGridAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return resultItems.size();
		}

		@Override
		public Object getItem(int position) {
			return resultItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ItemHolder holder;
			// Inflates the cell and caches its views only for a new view; a recycled view returns
			// its holder from the tag.
			if (convertView == null) {
				convertView = View.inflate(getBaseContext(), R.layout.item_search_reasult_grid, null);
				holder = new ItemHolder();
				holder.gridImage = (SimpleDraweeView) convertView.findViewById(R.id.dIVgridsearch);
				holder.gridTitle = (TextView) convertView.findViewById(R.id.dTVgridtitle);
				holder.gridPrice = (TextView) convertView.findViewById(R.id.dTVgridprice);
				convertView.setTag(holder);
			} else {
				holder = (ItemHolder) convertView.getTag();
			}
			if (resultItems.size() != 0) {

				SearchReasultBean.DataBean.SearchListBean dataBean = resultItems.get(position);
				String goodsPrice = dataBean.getGoodsPrice();
				String goodsName = dataBean.getGoodsName();
				String goodsPicUrl = dataBean.getGoodsPicUrl();
				holder.gridImage.setImageURI(Uri.parse(goodsPicUrl));
				holder.gridTitle.setText(goodsName);
				// Price is shown with a ￥ prefix; for example, "12.50" becomes "￥12.50".
				holder.gridPrice.setText("￥" + goodsPrice);

			}
			return convertView;
		}
	}

	/**
	 * Same as the grid adapter, but binds the list row layout.
	 */
	class SearchListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return resultItems.size();
		}

		@Override
		public Object getItem(int position) {
			return resultItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ItemHolder holder;
			if (convertView == null) {
				convertView = View.inflate(getBaseContext(), R.layout.item_detail_goodslist_search, null);
				holder = new ItemHolder();
				holder.listImage = (SimpleDraweeView) convertView.findViewById(R.id.soIVdetail);
				holder.listTitle = (TextView) convertView.findViewById(R.id.soTVitemgoodsnameitem);
				holder.listPrice = (TextView) convertView.findViewById(R.id.soTVitemgoodspriceitem);
				convertView.setTag(holder);
			} else {
				holder = (ItemHolder) convertView.getTag();
			}
			SearchReasultBean.DataBean.SearchListBean dataBean = resultItems.get(position);
			String goodsPrice = dataBean.getGoodsPrice();
			String goodsName = dataBean.getGoodsName();
			String goodsPicUrl = dataBean.getGoodsPicUrl();
			holder.listImage.setImageURI(Uri.parse(goodsPicUrl));
			holder.listTitle.setText(goodsName);
			holder.listPrice.setText("￥" + goodsPrice);
			return convertView;
		}
	}

	/**
	 * Waits 2 s on a background thread, then ends the list's pull-to-refresh animation on the UI
	 * thread.
	 */
	class ListRefreshTask extends AsyncTask<String, Void, String[]> {

		@Override
		protected String[] doInBackground(String... params) {
			try {
				// An interrupt only shortens the wait; the result is null either way.
				Thread.sleep(2000);
			} catch (InterruptedException e) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {

			listView.onRefreshComplete();
		}
	}

	/**
	 * Same 2 s delay, for the grid's refresh animation.
	 */
	class GridRefreshTask extends AsyncTask<String, Void, String[]> {

		@Override
		protected String[] doInBackground(String... params) {
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			gridPullView.onRefreshComplete();
		}
	}


}
