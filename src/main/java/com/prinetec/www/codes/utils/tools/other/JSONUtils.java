/*
 * Holds one shared Gson instance, built once in a static initializer, and hands it out to callers.
 */
package com.prinetec.www.codes.utils.tools.other;

import com.prinetec.www.codes.utils.tools.http.TimestampTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

/**
 * 专门处理JSON的Gson单例模式
 */
public class JSONUtils {
    private static Gson gson;
    static{
        // Date values are converted through TimestampTypeAdapter.
        gson = new GsonBuilder().registerTypeAdapter(Date.class, new TimestampTypeAdapter()).create();
    }
    /**
     * 将解决后的gson提供外部
     * @return
     */
    public static Gson getInstance(){
        return gson;
    }
}
