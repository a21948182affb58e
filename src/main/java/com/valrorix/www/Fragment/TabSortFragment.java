/*
 * Category tab screen. When its view is created it binds views, shows a progress dialog and starts
 * SortListTask. The task's reply comes back through parseSortData, loadContentFragment and
 * setupMenuAdapter, which share catList and selectedPosition. The left menu is a ListView fed by
 * SortMenuAdapter; its taps go to SortMenuItemClickListener, which updates selectedPosition and
 * reloads the right side. The right side is a SortContentFragment added as a child into
 * soSortRLContentRight, and a tap on the search field opens SortSearchActivity.
 */
package com.valrorix.www.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.prinetec.www.codes.custom.DialogProgress;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.prinetec.www.codes.utils.tools.other.NoticeUtils;
import com.valrorix.www.Activity.Sort.SortSearchActivity;
import com.valrorix.www.Entity.Sort.SortList;
import com.valrorix.www.Fragment.Sort.SortContentFragment;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;
import app.data.PrefsHelper;
import app.sort.ui.SortMenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabSortFragment extends Fragment implements View.OnClickListener {
    /**
     * This is the child shown last; loadContentFragment hides it when the next one is added.
     */
    Fragment currentFragment;
    private ImageView backButton;
    private LinearLayout contentLayout;
    private ScrollView menuScrollView;
    ListView menuListView;
    private RelativeLayout rightContentLayout;
    SortMenuAdapter menuAdapter;
    private FragmentTransaction fragmentTransaction;
    private SortContentFragment contentFragment;
    private SortList sortList;
    /**
     * It starts empty and is replaced only by a reply whose isSuccess is success, so anything
     * built before that sees no categories.
     */
    private List<SortList.DataEntity.CatListEntity> catList = new ArrayList<>();
    private ArrayList<View> menuViews = new ArrayList<>();
    private ArrayList<LinearLayout> menuLayouts = new ArrayList<>();
    /**
     * menuHeight and halfMenuHeight cache layout sizes; 0 means not measured yet and triggers
     * another measurement on the next read.
     */
    private int menuHeight = 0;
    private int halfMenuHeight = 0;
    private int lastScrollY = 0;
    /**
     * This menu index is shared with SortMenuItemClickListener and SortListTask; it starts at the
     * first category.
     */
    int selectedPosition = 0;
    /**
     * Created in onViewCreated and cancelled by SortListTask when the reply arrives.
     */
    Dialog progressDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_sort, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // Made non-focusable so a tap reaches onClick and opens search, instead of focusing the
        // field for typing.
        getSearchInput().setFocusable(false);
        getSearchInput().setOnClickListener(this);
        backButton.setOnClickListener(this);
        // Shown before the request starts; SortListTask's getJson cancels it.
        progressDialog = DialogProgress.creatRequestDialog(getContext(), "begin flush~");
        progressDialog.show();
        LogUtils.i("----------------", "----creat--sort----");

        // Runs last, after the views and the dialog exist, since the task's callback uses both.
        loadSortData();
    }


    /**
     * Each call adds a new SortContentFragment, holding the whole catList and the chosen index,
     * and hides the previous one if there is one; for example, three calls leave three children,
     * two of them hidden.
     */
    void loadContentFragment(int position) {//sort right content
        fragmentTransaction = getChildFragmentManager().beginTransaction();
        contentFragment = new SortContentFragment();
        contentFragment.setContentDatas(catList);
        contentFragment.setCurrentSelect(position);
        fragmentTransaction.add(R.id.soSortRLContentRight, contentFragment);
        if (currentFragment != null) {
            if (currentFragment == contentFragment) {
                fragmentTransaction.show(contentFragment);
            } else {
                fragmentTransaction.hide(currentFragment);
            }
        }
        // commit schedules the transaction, so the new child appears after this method returns,
        // not during it.
        fragmentTransaction.commit();
        currentFragment = contentFragment;
    }

//在onCreateView函数完成后开始一个下载的异步请求
    private void loadSortData(){
        // Route goods/goods-class; the three true values are the stringJson, global and init flags
        // of SortListTask.
        JGHttpAsyncTask<SortList> sortListTask = new SortListTask(this,"goods/goods-class",getContext(),true, true, true, SortList.class);
        // Sends the stored catVersionId preference as the version parameter.
        sortListTask.addParam("version", PrefsHelper.getString(getContext(),"catVersionId"));
        sortListTask.execute();
    }
    //解析从下载得到的json字符串
    void parseSortData(String json){
            sortList = JSON.parseObject(json, SortList.class);
            // The literal comes first so a null isSuccess fails the test instead of throwing.
            if ("success".equals(sortList.getIsSuccess())) {
                catList = sortList.getData().getCatList();
            } else {
                Toast.makeText(getContext(), "服务器故障，稍后再试一下哦~", Toast.LENGTH_SHORT).show();
                LogUtils.d("-----------mSortDataLists---:   ", "服务器mSortDataLists故障");
            }
    }

    /**
     * Must run before any listener is set, since onViewCreated uses these fields right after.
     */
    private void bindViews(View view) {
        backButton = (ImageView) view.findViewById(R.id.sSearchTopIVBack);
        contentLayout = (LinearLayout) view.findViewById(R.id.soSortContent);
        menuScrollView = (ScrollView) view.findViewById(R.id.soSortSCMenu);
        menuListView = (ListView) view.findViewById(R.id.soSortLVMenuList);
        rightContentLayout = (RelativeLayout) view.findViewById(R.id.soSortRLContentRight);
    }

    /**
     * The view is looked up on every call through getView(), so this works only after onCreateView
     * has returned a view.
     */
    private EditText getSearchInput() {
        return (EditText) getView().findViewById(R.id.sSearchTopETInput);
    }

    /**
     * Rebuilds the adapter from the current catList each time and keeps selectedPosition marked;
     * SortListTask calls it after parsing.
     */
    final void setupMenuAdapter() {
        menuAdapter = new SortMenuAdapter(getContext());
        menuAdapter.setSortMenuDatas(catList);
        menuAdapter.setSelectPosition(selectedPosition);
        menuListView.setAdapter(menuAdapter);
        menuListView.setOnItemClickListener(new SortMenuItemClickListener(this));
    }

    /**
     * position must index into menuLayouts, which starts empty.
     */
    private void highlightMenuItem(int position) {
        menuLayouts.get(position).setBackgroundColor(Color.RED);
    }

    /**
     * The target is the item's top, minus half the menu height, plus half the item's height, which
     * centres the item; for example, top 400, menu 600 and item 80 give 400 - 300 + 40 = 140.
     */
    private void scrollMenuTo(int position) {
        int top = menuViews.get(position).getTop() - getHalfMenuHeight();
        int center = top + getViewHeight(menuViews.get(position)) / 2;
        menuScrollView.smoothScrollTo(0, center);
    }

    /**
     * Cached once it is non-zero; a menu height of 0 or 1 gives 0 and is worked out again on the
     * next call.
     */
    private int getHalfMenuHeight() {
        if (halfMenuHeight == 0) {
            halfMenuHeight = getMenuHeight() / 2;
        }
        return halfMenuHeight;
    }

    /**
     * Read from the ScrollView's bounds, so it is right only after layout; before that it reads 0
     * and is retried on the next call.
     */
    private int getMenuHeight() {
        if (menuHeight == 0) {
            menuHeight = menuScrollView.getBottom() - menuScrollView.getTop();
        }
        return menuHeight;
    }

    private int getViewHeight(View view) {
        return view.getBottom() - view.getTop();
    }

    /**
     * Only the search input's id leads to an action, which starts SortSearchActivity; every other
     * id falls through to default.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sSearchTopETInput:
                NoticeUtils.toast(getContext(), "getSSearchTopETInput~");
                startActivity(new Intent(getContext(), SortSearchActivity.class));
                break;

            default:
                break;
        }
    }

}
