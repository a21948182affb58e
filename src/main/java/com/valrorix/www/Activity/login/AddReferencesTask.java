/*
 * Handles the server reply to the referrer-binding request made from CenterLoginActivity. The
 * empty postExecute means all handling runs in getJson, which parses the raw JSON into
 * AddReferences and shows one of four toasts: empty body, server-level failure, binding refused,
 * or binding succeeded. Only when the outer isSuccess is "success" and the inner data flag is "T"
 * does it write false to the "firstLogin" preference; every other path leaves that mark unchanged.
 */
package com.valrorix.www.Activity.login;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import app.data.PrefsHelper;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.Entity.Center.AddReferences;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Widget.ChannelUtils;

class AddReferencesTask extends JGHttpAsyncTask<AddReferences> {
    /**
     * Held to show toasts and to reach the application context when writing the preference.
     */
    private final CenterLoginActivity activity;
    private AddReferences references;

    AddReferencesTask(CenterLoginActivity activity, String route, Context context, boolean stringJson, boolean global,boolean init, Class... classes) {
        super(route, context, stringJson, global, init,classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(AddReferences addReferences) {

    }

    @Override
    public void getJson(String json) {
        // The base class processes the body first, then this method parses its own copy.
        super.getJson(json);
        LogUtils.i("----loginPersion---e--", "---" + json);

        if (json != null && json.length() > 0)  //如果数据不空
        {
            // Stored in a field, though only this method reads it.
            references = JSON.parseObject(json, AddReferences.class);
            if (references.getIsSuccess().equals("success")) //如果服务器标识成功
            {

                if(references.getData().getIsSuccess().equals("T") ) //如果绑定推荐人成功
                {

                    // The success toast names the channel reported by ChannelUtils for this
                    // activity.
                    Toast.makeText(activity ,"推荐人"+ ChannelUtils.getChannel(activity)   +"绑定成功~" , android.widget.Toast.LENGTH_SHORT).show();
                    //第一次登录请求推荐人接口完成，记录完成标识
                    PrefsHelper.setMark(activity.getApplicationContext(), "firstLogin", false);

                }else {
                    Toast.makeText(activity, "绑定失败，请稍后再试~" ,  android.widget.Toast.LENGTH_SHORT).show();
                }
            }

            else {
                // On a server-level failure the server's own message is shown to the user as is.
                Toast.makeText(activity, references.getMessage() ,  android.widget.Toast.LENGTH_SHORT).show();
                LogUtils.d("-----------loginPersion--1-:   " , "服务器loginPersion故障-- ： "+references.getMessage());
            }
        }
        else {
            Toast.makeText(activity, "服务器故障，稍后再试一下哦~" ,  android.widget.Toast.LENGTH_SHORT).show();
            LogUtils.d("-----------loginPersion---:   " , "服务器loginPersion故障");
        }
    }

}
