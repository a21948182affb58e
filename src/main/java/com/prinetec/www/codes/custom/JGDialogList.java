/*
 * Bottom list dialog: onCreate inflates the layout, sets the title and wires the close icon and
 * outside-cancel to dismiss, and initListViewData fills the list and reports taps. Views are
 * looked up in onCreate, which Android runs when the dialog is first created or shown, so
 * initListViewData must come after that. A tap dismisses the dialog and then passes the tapped
 * position and its string to the JGDialogListListener.
 */
package com.prinetec.www.codes.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dreamsxuan.www.R;
import com.prinetec.www.codes.port.JGDialogListListener;
import com.prinetec.www.codes.utils.tools.other.DensityUtils;

import java.util.ArrayList;

/**
 * 底部列表框
 */

public class JGDialogList extends Dialog {

    private LinearLayout blend_dialog_preview;
    private ListView blend_dialog_nextview;
    private String title;
    JGDialogListListener pickDialogListener;
    JGDialogListViewAdapter adapter;
    private Context context;
    /**
     * Replaced by the list passed to initListViewData; item clicks read their strings from it.
     */
    ArrayList<String> items = new ArrayList<>();

    public JGDialogList(Context context, String title, JGDialogListListener pickDialogListener) {
        super(context, R.style.blend_theme_dialog);
        this.context = context;
        this.title = title;
        this.pickDialogListener = pickDialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_preview_layout,
                null);

        TextView blend_dialog_title = (TextView) view
                .findViewById(R.id.blend_dialog_title);
        blend_dialog_title.setText(title);
        ImageView blend_dialog_cancle_btn = (ImageView) view
                .findViewById(R.id.blend_dialog_cancle_btn);

        blend_dialog_preview = (LinearLayout) view
                .findViewById(R.id.blend_dialog_preview);
        blend_dialog_nextview = (ListView) view
                .findViewById(R.id.blend_dialog_nextview);

        setCanceledOnTouchOutside(true);

        // Cancelling, including by touching outside, routes to dismiss.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                JGDialogList.this.dismiss();
            }
        });

        blend_dialog_cancle_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JGDialogList.this.dismiss();
            }
        });
        setContentView(view);
    }


    public void initListViewData(ArrayList<String> data) {
        items = data;
        // Hides the preview area and shows the list in its place.
        blend_dialog_preview.setVisibility(View.GONE);
        blend_dialog_nextview.setVisibility(View.VISIBLE);
        adapter = new JGDialogListViewAdapter(context, data);
        //设置高度
        if (data.size() < 5) {
            // Lists under five items are shrunk to 48dp per row, e.g. three items give 144dp
            // converted to pixels; longer lists keep the layout's height, and an empty list gets
            // height zero.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) blend_dialog_nextview.getLayoutParams();
            layoutParams.height = DensityUtils.dip2px(getContext(), data.size() * 48);
        }
        blend_dialog_nextview.setAdapter(adapter);
        blend_dialog_nextview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //回调
                JGDialogList.this.dismiss();
                // The listener may be null, in which case a tap only closes the dialog.
                if (pickDialogListener != null) {
                    pickDialogListener.onListItemClick(position, items.get(position));
                }
            }
        });
    }
}
