/*
 * Downloads an APK over HTTP on a background thread into the app's external Downloads folder. Back
 * on the UI thread, it either opens the system installer for the file or shows a failure toast.
 * download resolves the address and owns the threading. save does the blocking transfer and
 * reports success as a boolean. install hands the file to the installer through a FileProvider
 * content URI.
 */
package download;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.valrorix.www.Values.HttpParamValues;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本安装包（相对地址按服务器地址设置补全），下载完成后交给系统安装界面
 */
public class ApkDownloader {

    public static void download(final Activity activity, String url, final String appName) {
        // Addresses starting with "http" (https too) are used as given; anything else, such as a
        // server-relative path, is completed by HttpParamValues.getHttpAddress.
        final String address = url.startsWith("http") ? url : HttpParamValues.getHttpAddress(url);
        // The file name is appName plus ".apk", so a later download for the same name overwrites
        // the earlier file.
        final File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), appName + ".apk");
        Toast.makeText(activity, "开始下载" + appName, Toast.LENGTH_SHORT).show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean saved = save(address, file);
                // Starting the installer and showing a toast both belong on the UI thread, so the
                // result of the blocking save is posted back through runOnUiThread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (saved) {
                            install(activity, file);
                        } else {
                            Toast.makeText(activity, "下载失败，请稍后再试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }

    private static boolean save(String address, File file) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            // Any status other than 200, redirects included, counts as failure and no file is
            // opened.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            file.getParentFile().mkdirs();
            InputStream in = connection.getInputStream();
            try {
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    // Copies in 8 KB chunks until read signals the end of the stream by returning
                    // -1.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
                connection.disconnect();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** 安装界面：安装包经 FileProvider 交出 */
    private static void install(Activity activity, File file) {
        // The authority is the package name plus ".fileprovider"; FileProvider only builds a URI
        // if a provider with that authority is declared for the app and covers this folder.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets the installer run in its own task, and the read grant lets it open the
        // content URI it is given.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
