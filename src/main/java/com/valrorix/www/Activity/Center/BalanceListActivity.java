/*
 * Shows a pull-to-refresh list of balance records with a drop-down filter for all, outgoing or
 * incoming entries. onCreate finds the views, then builds the popup and the listeners, and
 * initData finally posts page, a page size of 10 and type to balance/fund-index through
 * BalanceListLoadTask. Each filter click empties records, resets page to 1, sets type and requests
 * again, so page, pageText and type are shared state that every request reads. BalanceAdapter
 * renders rows directly from records by position. RefreshTask only waits two seconds off the UI
 * thread and then ends the refresh animation.
 */
package com.valrorix.www.Activity.Center;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinetec.www.codes.custom.DialogProgress;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valrorix.www.Entity.Center.BalanceListBean;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Widget.RefreshFooterLayout;
import com.valrorix.www.Widget.RefreshHeaderLayout;
import com.valrorix.www.nsyh001project.R;

import java.util.ArrayList;
import java.util.List;

//余额清单页
public class BalanceListActivity extends AppCompatActivity implements View.OnClickListener{
	private View rootView;
	BalanceAdapter adapter;
	List<BalanceListBean.DataBean> cachedRecords;

	/**
	 * Stores a row's TextViews in that row's tag, so getView looks them up only when the row is
	 * first inflated.
	 */
	private class ViewHolder{
		public TextView nameView;
		public TextView dateView;
		public TextView moneyChangeView;
		public TextView realPayView;
		public TextView e;
		public TextView f;
	}
	PopupWindow popupWindow=null;
	LinearLayout popupLayout;
	private TextView allDetailView;
	private TextView outDetailView;
	private TextView inDetailView;
	Dialog loadingDialog;

	Gson gson;

	private ImageView backButton;
	private LinearLayout titleButton;
	private LinearLayout moreLayout;
	private ImageView moreDetailView;
	PullToRefreshListView listView;

	@Override

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rootView = getLayoutInflater().inflate(R.layout.activity_balance_list,null);
		setContentView(rootView);
		gson = new Gson();
		// The progress dialog is shown before the first request starts.
		loadingDialog = DialogProgress.creatRequestDialog(this,"正在加载。。。");
		loadingDialog.show();
		// type must be set before initData reads it at the end of onCreate; an empty string asks
		// for all entries.
		type = "";
		cachedRecords = new ArrayList<>();
		records = new ArrayList<>();
		moreDetailView = (ImageView) findViewById(R.id.dIVmoredetail);
		listView = (PullToRefreshListView) findViewById(R.id.dLVdetailorder);
		backButton = (ImageView) findViewById(R.id.dIVbackbutton);
		titleButton = (LinearLayout) findViewById(R.id.dLLtitlebutton);
		moreLayout = (LinearLayout) findViewById(R.id.dLLtoastmore);
		backButton.setOnClickListener(this);
		moreLayout.setOnClickListener(this);
		listView.setHeaderLayout(new RefreshHeaderLayout(getBaseContext()));//下拉显示
		listView.setFooterLayout(new RefreshFooterLayout(getBaseContext()));//上拉提示
		setRefreshListener();
		// initPopup must run before any tap on the more button, because onClick calls
		// showAsDropDown on popupWindow, which starts as null.
		initPopup();
		initData();

		setItemListener();
	}


	private void setItemListener() {
		listView.setOnItemClickListener(new BalanceItemClickListener(this));
	}

	private void setRefreshListener() {
		listView.setOnRefreshListener(new BalanceListRefreshListener(this));
	}

	public void initData() {//余额页面的详细
		JGHttpAsyncTask<BalanceListBean> task = new BalanceListLoadTask(this,
				//接口地址
				"balance/fund-index",
				//用来获取界面上下文的
				getBaseContext(),
				true,
				true,
				true,
				BalanceListBean.class);
		// pageText is the string form of page, and the filter handlers always update the two
		// together; for example, page 1 gives "1".
		task.addParam("page", pageText);
		task.addParam("pagesize", "10");
		task.addParam("type",type);
		task.execute();
	}


	@Override
	public void onClick(View v) {
		// One handler serves the back arrow, the more button and the three popup entries that
		// initPopup registers with this activity.
		switch (v.getId()){
			case R.id.dIVbackbutton:
				this.finish();
				break;
			case R.id.dLLtoastmore:
				popupWindow.showAsDropDown(titleButton);
				break;
			case R.id.dTValldetail:
				// Clearing records before reloading keeps rows from the previous filter out of the
				// list, and resetting page to 1 makes the new filter start at its first page.
				records.clear();
				page = 1; pageText = "" + page;
				type = "";
				initData();
				//设置为返回 1是收入，2为支出 不传为全部
				popupWindow.dismiss();
				break;
			case R.id.dTValldetailout:
				records.clear();
				page = 1; pageText = "" + page;
				type = "2";
				initData();
				popupWindow.dismiss();
				break;
			case R.id.dTValldetailin:
				records.clear();
				page = 1; pageText = "" + page;
				type = "1";
				initData();
				popupWindow.dismiss();
				break;
			default:
				break;
		}
	}


	private void initPopup() {
		popupWindow = new PopupWindow(this);
		View inflate_pop = getLayoutInflater().inflate(R.layout.item_balance_list_pop, null);
		popupLayout = (LinearLayout) inflate_pop.findViewById(R.id.ll_popup);
		popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		// The background drawable, together with focusable and outside-touchable, lets a touch
		// outside the popup dismiss it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setContentView(inflate_pop);
		RelativeLayout parentLayout = (RelativeLayout) inflate_pop.findViewById(R.id.parent);
		allDetailView = (TextView) inflate_pop.findViewById(R.id.dTValldetail);
		outDetailView = (TextView) inflate_pop.findViewById(R.id.dTValldetailout);
		inDetailView = (TextView) inflate_pop.findViewById(R.id.dTValldetailin);
		allDetailView.setOnClickListener(this);
		outDetailView.setOnClickListener(this);
		inDetailView.setOnClickListener(this);
		// Taps on the popup's parent layout go to BalanceListPopupCloseListener, which receives
		// this activity.
		parentLayout.setOnClickListener(new BalanceListPopupCloseListener(this));
	}

	/**
	 * Backing list for BalanceAdapter; each filter change in onClick clears it.
	 */
	List<BalanceListBean.DataBean> records;
	int page = 1;
	String pageText = "" + page;
	private String type;

	class BalanceAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			// Count and items are read directly from records, so after records changes the adapter
			// must be notified before the list shows the change.
			return records.size();
		}

		@Override
		public Object getItem(int position) {
			return records.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the id, so an id stays stable only while records keeps its
			// order.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// A null convertView means there is no recycled row, so a new row is inflated and its
			// holder stored as the tag; recycled rows reuse that holder.
			if(convertView==null){
				convertView = View.inflate(getBaseContext(), R.layout.item_balance_list, null);
				holder = new ViewHolder();
				holder.nameView = (TextView) convertView.findViewById(R.id.dTVname);
				holder.dateView = (TextView) convertView.findViewById(R.id.dTVdate);
				holder.moneyChangeView = (TextView) convertView.findViewById(R.id.dTVyumoneychange);
				holder.realPayView = (TextView) convertView.findViewById(R.id.dTVyumoneyrealp);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			BalanceListBean.DataBean data = records.get(position);

			final String name = data.getName();
			holder.nameView.setText(name);
			final String time = data.getDate();
			holder.dateView.setText(time);
			final String realPayMoney = data.getReal_pay_money();
			final String changeMoney = data.getChange_money();
			holder.moneyChangeView.setText(realPayMoney);
			holder.realPayView.setText(changeMoney);
			return convertView;
		}
	}


	class RefreshTask extends AsyncTask<String, Void, String[]> {

		@Override
		protected String[] doInBackground(String... params) {
			// Runs on a background thread. fetchData only sleeps and returns null, so
			// onPostExecute always receives null.
			return fetchData(params);
		}

		@Override
		protected void onPostExecute(String[] result) {
			finishRefresh(result);
		}

		protected String[] fetchData(String... params) {
			try {
				// An interrupt only ends the wait early; null is returned either way.
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				// Ignore
			}
			return null;
		}

		protected void finishRefresh(String[] result) {
			// Runs on the UI thread from onPostExecute; it only stops the pull-to-refresh
			// indicator and changes no data.
			listView.onRefreshComplete();
		}

	}
}
