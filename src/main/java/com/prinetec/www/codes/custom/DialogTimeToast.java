/*
 * Extends JGDialogToast's builder with a custom content view, such as a date picker.
 */
package com.prinetec.www.codes.custom;

import android.content.Context;
import android.view.View;

/**
 * 带自定义内容(日期选择)的对话框
 */
public class DialogTimeToast {

    public static class Builder extends JGDialogToast.Builder {

        public Builder(Context context) {
            super(context);
        }

        /**
         * The inherited setters return the parent Builder type, so in a chain this must come
         * first.
         */
        public Builder setContentView(View view) {
            builder.setView(view);
            return this;
        }
    }
}
