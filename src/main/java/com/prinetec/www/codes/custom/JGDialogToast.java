/*
 * Chainable wrapper around AlertDialog.Builder: each setter forwards to the platform builder and
 * returns this, and create builds the dialog without showing it.
 */
package com.prinetec.www.codes.custom;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * 提示对话框
 */
public class JGDialogToast {

    public static class Builder {
        /**
         * Protected so that subclasses such as DialogTimeToast can call builder methods the
         * wrapper doesn't expose.
         */
        protected final AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder setTitle(String title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setMessage(String message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            // Null or empty text falls back to 确定; the negative button falls back to 取消 the same
            // way.
            builder.setPositiveButton(TextUtils.isEmpty(text) ? "确定" : text, listener);
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(TextUtils.isEmpty(text) ? "取消" : text, listener);
            return this;
        }

        public Dialog create() {
            return builder.create();
        }
    }
}
