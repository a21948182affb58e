/*
 * Measures and empties directories. getCacheSize sums file lengths recursively and formats the
 * total. deleteFolderFile deletes contents recursively, and cleanInternalCache applies it to the
 * app's cache directory while keeping the directory itself.
 */
package com.prinetec.www.codes.utils.tools.other;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小与清理
 */
public class JGDataCleanManager {

    public static String getCacheSize(File file) throws Exception {
        // Below 1024 the size is printed in whole bytes, below 1024*1024 in KB, and otherwise in
        // MB; 1536 bytes gives 1.50KB.
        double size = getFolderSize(file);
        if (size < 1024) {
            return (long) size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.CHINA, "%.2fKB", size / 1024);
        }
        return String.format(Locale.CHINA, "%.2fMB", size / 1024 / 1024);
    }

    private static long getFolderSize(File file) {
        // A null or missing path counts as 0, and an unreadable directory, where listFiles returns
        // null, adds nothing.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    /*清除内部缓存 /data/data/包名/cache*/
    public static void cleanInternalCache(Context context) {
        deleteFolderFile(context.getCacheDir().getPath(), false);
    }

    /*删除目录下的文件，deleteThisPath 为 true 时连目录本身一起删除*/
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        File file = new File(filePath);
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                // Children are always deleted, subdirectories included; only the starting path
                // follows deleteThisPath.
                deleteFolderFile(f.getPath(), true);
            }
        }
        if (deleteThisPath) {
            file.delete();
        }
    }
}
