/*
 * Sends one synchronous HTTP POST with the given string as a UTF-8 body and returns the whole
 * response decoded as UTF-8, or an empty string on any failure.
 */
package com.prinetec.www.codes.utils.tools.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpTools {


    public static String sendMsg(String host, String sb) {
//        等待返回的数据
        InputStream inputStream = null;
        ByteArrayOutputStream baos = null;
        String result = null;
        OutputStream outputStream = null;
//        发送请求头
        HttpURLConnection conn = null;
        try {
            URL url = new URL(host);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            outputStream = conn.getOutputStream();

            // The body is written before the response is read; the string is sent as is, so
            // callers must pass an already encoded form.
            outputStream.write(sb.toString().getBytes("UTF-8"));

//            同步等待返回
            conn.connect();
            inputStream = conn.getInputStream();
            byte[] bytes = new byte[1024];
            int len;
            baos = new ByteArrayOutputStream();
            // Bytes are collected in 1024-byte chunks and decoded only at the end, so a multi-byte
            // character split across two chunks still decodes correctly.
            while ((len = inputStream.read(bytes)) != -1) {
                baos.write(bytes, 0, len);
            }
            inputStream.close();
//            关闭连接
            conn.disconnect();
            result=baos.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            result="";
        }finally {
            // Runs on both success and failure, closing whatever was opened before an error
            // occurred.
            if (null!=outputStream)
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            if(null!=baos)
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            if (null != conn)
                conn.disconnect();
        }
        return result;
    }
}
