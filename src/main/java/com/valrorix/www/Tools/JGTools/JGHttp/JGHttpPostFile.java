/*
 * Uploads one file from a stored path to the address built from a route, as an AsyncTask or
 * through a direct postFile call. onPreExecute cancels the task when there is no network. Both
 * upload paths call JGHttpUtils.postFiles and log or swallow any failure.
 */
package com.valrorix.www.Tools.JGTools.JGHttp;

import android.content.Context;
import android.os.AsyncTask;

import com.prinetec.www.codes.utils.tools.other.BaseUtil;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.prinetec.www.codes.utils.tools.other.NoticeUtils;
import com.valrorix.www.Values.HttpParamValues;

import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;

/*上传文件的帮助类*/
public class JGHttpPostFile extends AsyncTask {
    private Context context;
    private String route;           //请求的路径地址
    private String FilePath;         //文件存储的路径
    /**
     * Starts as an empty string, so a failed upload still returns "" rather than null from
     * doInBackground.
     */
    private String returnData = "";

    public JGHttpPostFile(String route, String FilePath, Context context) {
        this.route = route;
        this.FilePath = FilePath;
        this.context = context;
    }

    /**
     * Builds the address from route rather than from its argument, and returns null when the
     * upload throws.
     */
    public String postFile(String url) throws FileNotFoundException, UnsupportedEncodingException {
        String fileString = null;
        try {
            LogUtils.i("@  图片请求地址：--> " + "   " + HttpParamValues.getHttpAddress(route) + "\n");
            LogUtils.i("#  图片请求路径：--> " + "   " + FilePath);
            fileString = JGHttpUtils.postFiles(HttpParamValues.getHttpAddress(route), FilePath);
            LogUtils.i("@  图片返回数据：--> " + "   " + fileString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileString;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (!BaseUtil.isOpenNetwork(context)) {
            NoticeUtils.mustToast(context, "访问失败，请检查网络连接！");
            // After cancel, doInBackground still runs but its result goes to onCancelled rather
            // than onPostExecute.
            cancel(true);
        }
    }


    @Override
    protected Object doInBackground(Object[] params) {
        try {
            // Any failure, including a missing file or a non-2xx status, is printed and leaves
            // returnData at its earlier value.
            returnData = JGHttpUtils.postFiles(HttpParamValues.getHttpAddress(route), FilePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnData;
    }
}
