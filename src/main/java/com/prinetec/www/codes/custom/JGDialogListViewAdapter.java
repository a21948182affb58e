/*
 * List adapter that shows each string as one row, using the platform's single-line text layout.
 */
package com.prinetec.www.codes.custom;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * 底部列表框的列表适配器：一行一条文字
 */
public class JGDialogListViewAdapter extends ArrayAdapter<String> {

    public JGDialogListViewAdapter(Context context, List<String> data) {
        super(context, android.R.layout.simple_list_item_1, data);
    }
}
