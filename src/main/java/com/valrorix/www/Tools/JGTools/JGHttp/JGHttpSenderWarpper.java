/*
 * Collects request parameters, signs them, and posts them as a form. Parameters sit in a TreeMap,
 * so they are always iterated in key order. buildParam joins them as key=value&..., appends either
 * a fixed key or the stored "secret", hashes the result with MD5, and adds it as "sign". sendMsg
 * builds that body and posts it through JGHttpUtils.getHttpData.
 */
package com.valrorix.www.Tools.JGTools.JGHttp;

import android.content.Context;
import android.text.TextUtils;

import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.prinetec.www.codes.utils.tools.other.MD5;

import app.data.PrefsHelper;

import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/*请求服务器的帮助类*/
public class JGHttpSenderWarpper {

    private Map<String, Object> params = new TreeMap<>();
    private RequestBody requestBody;
    private String md5key;
    private Context context;
    private boolean init;

    /**
     * @param route   请求路径
     * @param context 上下文
     */
    public JGHttpSenderWarpper(String route, boolean initversion, Context context) {
        this.context = context;
        this.init = initversion;
        if (!TextUtils.isEmpty(route)) {
            // Slashes become dashes, so "user/login" is sent as route=user-login.
            params.put("route", route.replace("/", "-"));
        }
    }

    public JGHttpSenderWarpper(Context context) {
        this(null, false, context);
    }

    /*添加请求参数*/
    public void addParam(String key, Object value) {
        params.put(key, value);
    }

    /*一次性添加多个请求参数*/
    public void addParam(Map<String, Object> m) {
        // Entries here overwrite parameters of the same key that are already set, including route.
        params.putAll(m);
    }

    /*生成请求参数*/
    public FormBody.Builder buildParam() throws UnsupportedEncodingException {
        StringBuilder keyvalue = new StringBuilder();   //用来拼接md5加密的字符串(key+value)
        StringBuilder sign = new StringBuilder();  //用来拼接最终的字符串'a=aa&b=bb'
        StringBuilder da = new StringBuilder();      //用来拼接MD5加密串
        FormBody.Builder bu = new FormBody.Builder();    //用来传递请求的参数给服务器

        for (Map.Entry<String, Object> entry : params.entrySet()) {
            String key = entry.getKey();
            // Values must be non-null, because toString is called on each one.
            String value = entry.getValue().toString();
            keyvalue.append(key).append(value);     //'第一次拼接排序后的key+value字符串'
            sign.append(key).append("=").append(value).append("&");  //'第一次拼接排序后的key=value&字符串'  用来发送请求
            bu.add(key, value);
        }
        // Drops the trailing '&'. For example, {age=17, route=user-login} becomes
        // "age=17&route=user-login", and with no parameters it is an empty string.
        da.append(sign.length() > 0 ? sign.substring(0, sign.length() - 1) : "");    //'第二次拼接直接获取的&连接的key=value字符串' 用来MD5加密
        // init selects the per-session secret read from preferences; otherwise the fixed key is
        // used.
        if (!init) {
            //固定秘钥
            md5key = da.toString() + "ccccccc";
        } else {
            md5key = da.toString() + PrefsHelper.getString(context, "secret");     //加密的字符串 = 'MD5加密串'+secret
        }
        String md5 = MD5.Md5(md5key);  //最后'用来发送的参数MD5加密串'
        // sign is added after hashing, so it is never part of its own input.
        sign.append("sign").append("=").append(md5);
        bu.add("sign", md5);
        LogUtils.i("#  请求参数：--> " + "   " + sign.toString());

        /*最后拼接好的参数串
         *name=alice&age=17&sign=86dsygysuyfgfash98
         */
        return bu;
    }

    /*向特定的地址发送请求*/
    public String sendMsg(String url) {
        String jsonstring = null;
        try {
            LogUtils.i("@  请求地址：--> " + "   " + url + "\n");
            // An exception from getHttpData other than UnsupportedEncodingException is not caught
            // here.
            jsonstring = JGHttpUtils.getHttpData(url, buildParam());
            LogUtils.i("@  返回数据：--> " + "   " + jsonstring);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return jsonstring;
    }

}
