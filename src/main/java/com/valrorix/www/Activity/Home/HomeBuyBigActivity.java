/*
 * Screen with a grid of goods categories and a list of brands for the chosen category. initView
 * calls getSort, which requests goods/goods-class for the stored "catVersionId". SortListTask
 * stores the result in sortList and calls setListData, which shows the grid with the first
 * category selected and calls getListPicData(0). BrandListTask then passes the brands to
 * setListImage. Tapping a category goes through SortItemClickListener, which repeats the grid
 * rebuild and brand fetch for that position. sortList, brandInfo, the views and progressDialog are
 * package-visible because the helper classes read and write them directly.
 */
package com.valrorix.www.Activity.Home;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.valrorix.www.Adapter.Home.BrandInfoAdapter;
import com.valrorix.www.Adapter.Home.SortListAdapter;
import com.valrorix.www.Entity.Home.BrandInfoData;
import com.valrorix.www.Entity.Home.SortListData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Tools.JGTools.JGView.JGLoadListView;
import com.valrorix.www.nsyh001project.R;

import app.data.PrefsHelper;

public class HomeBuyBigActivity extends ActivityBase implements View.OnClickListener, JGLoadListView.OnLoadListener
{

	private ImageView backButton;// 返回按钮
	SortListAdapter sortAdapter;
	private BrandInfoAdapter brandAdapter;
	SortListData sortList;
	GridView sortGrid;
	JGLoadListView brandListView;
	BrandInfoData brandInfo;

	Dialog progressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		addViewFillInRoot(R.layout.activity_h_buybig);
		findViewById();
		initView();
	}

	@Override
	protected void findViewById()
	{
		// 返回按钮
		backButton = (ImageView) findViewById(R.id.cIVbackbutton);
		backButton.setOnClickListener(this);
		sortGrid = (GridView) findViewById(R.id.hGVsort);
		brandListView = (JGLoadListView) findViewById(R.id.cJGLVbeanList);
		brandListView.setInterface(this);
	}

	@Override
	protected void initView()
	{
		getSort();
		sortGrid.setOnItemClickListener(new SortItemClickListener(this));
		brandListView.setOnItemClickListener(new BrandItemClickListener(this));
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.cIVbackbutton:
			finish();
			break;

		default:
			break;
		}
	}


	/**
	 * Opens the dialog that SortListTask closes when the categories arrive or fail.
	 */
	public void getSort()
	{
		progressDialog = DialogProgress.creatRequestDialog(this, "");
		progressDialog.show();
		JGHttpAsyncTask<SortListData> task = new SortListTask(this, "goods/goods-class", this, true, true,SortListData.class);
		task.addParam("version", PrefsHelper.getString(this, "catVersionId"));
		task.execute();
	}

	/**
	 * Must run only after sortList is set, as SortListTask does. The dialog opened here is the one
	 * BrandListTask later closes.
	 */
	public void setListData()
	{
		progressDialog = DialogProgress.creatRequestDialog(this, "");
		progressDialog.show();
		// Index 0 marks the first category as selected in the grid and loads its brands, so the
		// category list must not be empty.
		int status = 0;
		sortAdapter = new SortListAdapter(sortList, HomeBuyBigActivity.this, status);
		sortGrid.setAdapter(sortAdapter);
		getListPicData(status);
	}

	public void getListPicData(int index)
	{
		JGHttpAsyncTask<BrandInfoData> task = new BrandListTask(this, "goods/buy-brand", this, true, true, BrandInfoData.class);
		// index is a grid position and must be within getCatList(). For example, tapping the third
		// tile sends the catId at index 2.
		task.addParam("cat", sortList.getCatList().get(index).getCatId());
		task.execute();
	}

	public void setListImage(BrandInfoData brandInfo)
	{
		this.brandInfo = brandInfo;
		// Detaching the old adapter first clears the list before the adapter for the new brandInfo
		// is attached.
		brandAdapter = null;
		brandListView.setAdapter(brandAdapter);
		brandAdapter = new BrandInfoAdapter(HomeBuyBigActivity.this, this.brandInfo);
		brandListView.setAdapter(brandAdapter);
	}

	@Override
	public void onLoad()
	{
		// Brands are not paged, so a scroll-to-end only stops the loading footer and shows "no
		// more" after 100 ms.
		new Handler().postDelayed(new NoMoreDataRunnable(this), 100);
	}
}
