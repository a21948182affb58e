/*
 * Collects request parameters in a TreeMap, so they are serialized in ascending key order. It
 * encodes them as a UTF-8 form body, posts the body through HttpTools, and logs both the body and
 * the reply.
 */
package com.prinetec.www.codes.utils.tools.http;

import com.prinetec.www.codes.utils.tools.other.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class HttpSenderWrapper
{
    private Map<String,Object> params = new TreeMap<>();

    public HttpSenderWrapper(String method){}

    public HttpSenderWrapper(){
        this(null);
    }

    public void addParam(String key,Object value){
        params.put(key, value);
    }

    public void addParam(Map<String,Object> map){
        params.putAll(map);
    }

    /**
     * Joins each entry as key=value& in key order, URL-encoding only the value: {b:"x y", a:1}
     * gives "a=1&b=x+y&". Values must be non-null, since each one goes through toString().
     */
    public String buildParam() throws UnsupportedEncodingException {
        StringBuilder signKey = new StringBuilder();
        StringBuilder sb = new StringBuilder();
        Set<Map.Entry<String,Object>> set = params.entrySet();
        for (Map.Entry<String, Object> stringObjectEntry : set) {
            String key = stringObjectEntry.getKey();
            String value = stringObjectEntry.getValue().toString();
            signKey.append(key).append(value);
            sb.append(key).append("=").append(URLEncoder.encode(value,"UTF-8")).append("&");
        }
        LogUtils.i("#  请求参数：-->    " + sb.toString());
        return sb.toString();
    }

    /**
     * Returns the reply from HttpTools, which is empty on a transport failure, or null if UTF-8
     * encoding is unavailable.
     */
    public String sendMsg(String url) {

        String result = null;
        try {
            result = HttpTools.sendMsg(url, buildParam());
            LogUtils.i("@  返回数据：-->    "+result);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

}
