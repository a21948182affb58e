/*
 * Shows one top-level category, picked from contentDatas by currentSelect. It displays the
 * category name as a title, its second-level categories in a three-column grid and its recommended
 * brands in a two-column grid. The category data and index must be set through the setters before
 * the view is created, because onViewCreated indexes contentDatas at once; with the default empty
 * list that lookup throws. The brand grid fills asynchronously: loadBrands starts a
 * SortRecommendTask, which passes the raw reply back through handleBrandResponse to parseBrands.
 * Only a "success" reply builds the brand adapter.
 */
package com.valrorix.www.Fragment.Sort;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.sort.ui.SortContentAdapter;
import app.sort.ui.SortContentListAdapter;

import com.alibaba.fastjson.JSON;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.Entity.Sort.SortList;
import com.valrorix.www.Entity.Sort.SortRecommend;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;

import java.util.ArrayList;
import java.util.List;

public class SortContentFragment extends Fragment {
    /**
     * Top-level categories; currentSelect indexes this list, and the selected entry's secList
     * feeds the text grid.
     */
    List<SortList.DataEntity.CatListEntity> contentDatas = new ArrayList<>();
    /**
     * intent and bundle are overwritten by the click listeners each time they open a search.
     */
    Intent intent;
    Bundle bundle;
    int currentSelect;
    private TextView titleView;
    private RecyclerView textRecycler;
    private LinearLayout itemLayout;
    private TextView imageTitleView;
    private RecyclerView imageRecycler;
    /**
     * Used by both grids in turn: setupTextList and setupImageList each create a new manager and
     * store it here, so the field holds whichever was made last.
     */
    private GridLayoutManager gridLayoutManager;
    private SortContentAdapter textAdapter;
    private SortContentListAdapter imageAdapter;
    /**
     * Null until a "success" brand reply arrives; BrandClickListener indexes it by position.
     */
    List<SortRecommend.DataEntity> recommendDatas;

    /**
     * Static package-level entry point so that SortRecommendTask can reach the private
     * parseBrands.
     */
    static void handleBrandResponse(SortContentFragment fragment, String response) {
        fragment.parseBrands(response);
    }

    public List<SortList.DataEntity.CatListEntity> getContentDatas() {
        return this.contentDatas;
    }

    public void setContentDatas(List<SortList.DataEntity.CatListEntity> contentDatas) {
        this.contentDatas = contentDatas;
    }

    public int getCurrentSelect() {
        return this.currentSelect;
    }

    public void setCurrentSelect(int currentSelect) {
        this.currentSelect = currentSelect;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sort_content, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound first because the title and the text grid are filled right after; the
        // brand request is started last.
        bindViews(view);
        this.titleView.setText(this.contentDatas.get(this.currentSelect).getCatName());
        setupTextList();
        this.textAdapter.notifyDataSetChanged();
        loadBrands();
    }

    private void loadBrands() {
        JGHttpAsyncTask<SortRecommend> task = new SortRecommendTask(this, "goods/recommend-brand", getContext(), true, true, true, SortRecommend.class);
        // The brand request is filtered by the selected category's id.
        task.addParam("cat", this.contentDatas.get(this.currentSelect).getCatId());
        task.execute();
    }

    private void parseBrands(String response) {
        SortRecommend body = JSON.parseObject(response, SortRecommend.class);
        if ("success".equals(body.getIsSuccess())) {
            this.recommendDatas = body.getData();
            Log.i("----------success---", "parseContentImageDatas--Size--: " + this.recommendDatas.size());
            setupImageList();
            return;
        }
        // On a non-success reply, the brand title and grid are hidden only when the returned data
        // list is empty; otherwise their visibility is left unchanged and no adapter is set.
        Log.i("---------failture---", "parseContentImageDatas--Size--: " + body.getData().size());
        if (body.getData().size() == 0) {
            this.imageTitleView.setVisibility(View.GONE);
            this.imageRecycler.setVisibility(View.GONE);
        }
        LogUtils.d("-----------parseImage-SortRecommend---:   ", "服务器SortRecommend故障");
    }

    private void setupImageList() {
        this.imageAdapter = new SortContentListAdapter(getContext());
        this.imageAdapter.setSortRecommendDatas(this.recommendDatas);
        this.imageAdapter.setCurrentSelected(this.currentSelect);
        this.imageAdapter.setCurrentTag(1);
        this.imageAdapter.setRecycleItemClick(new BrandClickListener(this));
        this.imageRecycler.setAdapter(this.imageAdapter);
        this.gridLayoutManager = new GridLayoutManager(getContext(), 2);
        this.imageRecycler.setLayoutManager(this.gridLayoutManager);
        this.imageAdapter.notifyDataSetChanged();
    }

    private void setupTextList() {
        this.textAdapter = new SortContentAdapter(getContext());
        this.textAdapter.setContentDatas(this.contentDatas);
        this.textAdapter.setCurrentSelected(this.currentSelect);
        // The text adapter gets tag 0 and the image adapter tag 1, each along with the same
        // selected index.
        this.textAdapter.setCurrentTag(0);
        this.textAdapter.setRecycleItemClick(new SecCategoryClickListener(this));
        this.textRecycler.setAdapter(this.textAdapter);
        this.gridLayoutManager = new GridLayoutManager(getContext(), 3);
        this.textRecycler.setLayoutManager(this.gridLayoutManager);
    }

    private void bindViews(View rootView) {
        this.itemLayout = (LinearLayout) rootView.findViewById(R.id.soSortContentItemLL);
        this.titleView = (TextView) rootView.findViewById(R.id.soSortConItemTVTitle);
        this.textRecycler = (RecyclerView) rootView.findViewById(R.id.soSortConItemRVText);
        this.imageTitleView = (TextView) rootView.findViewById(R.id.soSortConItemIVTitle);
        this.imageRecycler = (RecyclerView) rootView.findViewById(R.id.soSortConItemRVImg);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
