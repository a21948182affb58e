/*
 * Loads the home banner data and builds the top of the home screen from it. On a non-empty reply
 * it asks TabHomeFragment to parse the JSON, set up the advertising banner and the package-meal
 * list, and then show bannerStaticPicUrl in logoImage. A null or empty reply only shows a
 * server-fault toast.
 */
package com.valrorix.www.Fragment;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.Entity.Home.BannerPackage;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class BannerLoadTask extends JGHttpAsyncTask<BannerPackage> {
    private final TabHomeFragment homeFragment;

    BannerLoadTask(TabHomeFragment homeFragment, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
        super(route, context, stringJson, global, init, classes);

        this.homeFragment = homeFragment;
    }

    @Override
    public void postExecute(BannerPackage bean) {

    }

    @Override
    public void getJson(String json) {
        super.getJson(json);
        LogUtils.i("----" + "BannerPackage" + "---e--", "---" + json);
        // The base getJson runs before this check, and the typed bean reaching postExecute is not
        // used; the fragment parses the string itself.
        if (null != json && json.length() > 0) {
            homeFragment.parseBanner(json);
            homeFragment.initAdvertiseBanner();
            homeFragment.setupPackagemealList();
            homeFragment.logoImage.setImageURI(Uri.parse(homeFragment.bannerStaticPicUrl));

        } else {
            Toast.makeText(homeFragment.getContext(), "服务器故障，稍后再试一下哦~", Toast.LENGTH_SHORT).show();
            LogUtils.d("-----------mBannerPackage---:   ", "服务器mBannerPackage故障");
        }

    }

    /**
     * Errors go only to the base class, and no toast is shown here.
     */
    @Override
    public void onError(ErrorRequest error) {
        super.onError(error);
    }

    @Override
    public void onError(Exception e) {
        super.onError(e);

    }
}
