/*
 * Low-level HTTP helpers. getHttpData posts a form with OkHttp. postFile streams an InputStream
 * through HttpURLConnection. postFiles sends a whole file as the request body with OkHttp. Each
 * call creates its own client or connection, and no state is shared between calls.
 */
package com.valrorix.www.Tools.JGTools.JGHttp;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class JGHttpUtils {

    /**
     * Used as the content type for file uploads in postFiles, whatever the file holds.
     */
    public static final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");

    /**
     * 根据url地址,请求相关的信息
     */
    public static String getHttpData(String url, FormBody.Builder bu) {
        OkHttpClient client = new OkHttpClient();
        FormBody formBody = bu.build();
        Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .build();

        try {
            Response response = client.newCall(request).execute();
            // string() reads the whole body and closes it. On an IOException the caller gets an
            // empty string rather than null, so it cannot tell a failure from an empty reply.
            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 上传文件
     */
    public static String postFile(String url, InputStream fis) {
    	/* 打开HttpURLConnection */
        HttpURLConnection httpConnection = null;
        OutputStream output = null;
        ByteArrayOutputStream bao = null;
        // Stays an empty string on any failure, because every exception is caught and printed.
        String re = "";
        try {
            URL serverUrl = new URL(url);
            httpConnection = (HttpURLConnection) serverUrl.openConnection();
            httpConnection.setRequestMethod("POST");
            httpConnection.setDoOutput(true);
    		/* 设置RequestProperty */
            httpConnection.addRequestProperty("content-type",
                    "application/octet-stream");
            output = httpConnection.getOutputStream();
            //读取图片rawdata写入OutputStream
            int temp;
            byte[] buff = new byte[1024];
            // Copies the caller's stream in 1024-byte chunks; the stream is read to its end but
            // not closed here.
            while ((temp = fis.read(buff)) != -1) {
                output.write(buff, 0, temp);
            }
    		/* 上传文件 */
            httpConnection.connect();
            // Reading the response completes the exchange; the reply is decoded as UTF-8.
            InputStream inputStream = httpConnection.getInputStream();
            bao = new ByteArrayOutputStream();
            while ((temp = inputStream.read(buff)) != -1) {

                bao.write(buff, 0, temp);
            }
            bao.toString("UTF-8");
            Log.d("HttpUpload", "返回" + bao.toString("UTF-8"));
            re = bao.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bao != null) {
                try {
                    bao.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Runs whether or not the upload succeeded, releasing the connection.
            if (httpConnection != null) {
                httpConnection.disconnect();
            }
        }
        return re;
    }


    // 上传文件方法
    public static String postFiles(String url, String filePath) throws Exception {
        File file = new File(filePath);
        MediaType imageType = MEDIA_TYPE_MARKDOWN;
        // The file is read when the request is sent, so a missing path fails at execute with an
        // IOException.
        RequestBody imageBody = RequestBody.create(imageType, file);
        Request request = new Request.Builder().url(url).post(imageBody).build();
        OkHttpClient client = new OkHttpClient();
        Response response = client.newCall(request).execute();
        // Non-2xx replies close the body and throw; missing files and network errors propagate to
        // the caller as well.
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Unexpected code " + response);
        } else {
            return response.body().string();
        }
    }
}
