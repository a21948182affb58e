/*
 * Runs the banner request for pull-to-refresh on the home screen. The background step waits one
 * second and then runs the base request. getJson rebuilds the banner, the package-meal list and
 * the logo with the same fragment calls in the same order.
 */
package com.valrorix.www.Fragment;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.Entity.Home.BannerPackage;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

/**
 * Pull-to-refresh version of the banner request. It parses the same way as BannerLoadTask, and it
 * ends the refresh indicator however the request ends.
 */
class BannerRefreshTask extends JGHttpAsyncTask<BannerPackage> {
    private final TabHomeFragment homeFragment;

    BannerRefreshTask(TabHomeFragment homeFragment, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
        super(route, context, stringJson, global, init, classes);

        this.homeFragment = homeFragment;
    }

    @Override
    public void postExecute(BannerPackage bean) {

    }

    @Override
    protected Object doInBackground(Object... params) {

        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return super.doInBackground(params);
    }

    @Override
    public void getJson(String json) {
        super.getJson(json);
        LogUtils.i("----" + "BannerPackage" + "---e--", "---" + json);
        if (null != json && json.length() > 0) {
            homeFragment.parseBanner(json);
            homeFragment.initAdvertiseBanner();
            homeFragment.setupPackagemealList();
            homeFragment.logoImage.setImageURI(Uri.parse(homeFragment.bannerStaticPicUrl));
            // Reached only for non-empty JSON. A null or empty reply shows the toast and
            // completes the refresh in the branch below.
            homeFragment.refreshRecycler.onRefreshComplete();

        } else {
            // The refresh is completed before the toast, so the list stops refreshing even when
            // nothing was parsed.
            homeFragment.refreshRecycler.onRefreshComplete();
            Toast.makeText(homeFragment.getContext(), "服务器故障，稍后再试一下哦~", Toast.LENGTH_SHORT).show();
            LogUtils.d("-----------mBannerPackage---:   ", "服务器mBannerPackage故障");
        }

    }

    @Override
    public void onError(ErrorRequest e) {
        super.onError(e);
        homeFragment.refreshRecycler.onRefreshComplete();
    }

    @Override
    public void onError(Exception e) {
        super.onError(e);
        homeFragment.refreshRecycler.onRefreshComplete();
    }


}
