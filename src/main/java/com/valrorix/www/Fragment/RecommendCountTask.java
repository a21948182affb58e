/*
 * Fetches a count and uses it to show or hide the home screen's reminder icon. A non-empty reply
 * is parsed with fastjson into Recommend, and data.num decides the icon's visibility.
 */
package com.valrorix.www.Fragment;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.Entity.Home.Recommend;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class RecommendCountTask extends JGHttpAsyncTask<Recommend> {
    private final TabHomeFragment homeFragment;

    RecommendCountTask(TabHomeFragment homeFragment, String route, Context context, boolean stringJson, boolean global, boolean init, Class... classes) {
        super(route, context, stringJson, global, init, classes);

        this.homeFragment = homeFragment;
    }

    @Override
    public void postExecute(Recommend recommend) {
        LogUtils.i("---home-onResume", "----" + recommend.getIsSuccess());
    }

    @Override
    public void getJson(String json) {
        super.getJson(json);
        LogUtils.i("----" + "home-onResume" + "---e--", "---" + json);
        if (null != json && json.length() > 0) {
            // getData() must be non-null for any non-empty reply, since num is read from it
            // without a check.
            Recommend recommend = JSON.parseObject(json, Recommend.class);
            Recommend.DataEntity data = recommend.getData();
            String num = data.getNum();
            // Only the exact string "0" hides the icon, and INVISIBLE keeps its layout space; "3",
            // "00" or a null num all make it visible.
            if ("0".equals(num)) {
                homeFragment.remindIcon.setVisibility(View.INVISIBLE);
            } else {
                homeFragment.remindIcon.setVisibility(View.VISIBLE);
            }

        } else {
            Toast.makeText(homeFragment.getContext(), "服务器故障，稍后再试一下哦~", Toast.LENGTH_SHORT).show();
            LogUtils.d("-----------Recommend---:   ", "服务器Recommend故障");
        }

    }
}
