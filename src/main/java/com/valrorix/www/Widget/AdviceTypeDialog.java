/*
 * Shows a themed dialog that lists complaint and suggestion types from a list the caller supplies,
 * with an optional confirm button. AdviceTypeDialogBuilder inflates the layout as soon as it is
 * constructed and collects text, listeners and data through chained setters. create() then builds
 * the dialog, fills the list adapter and wires the confirm button. Row taps go to
 * AdviceTypeItemClickListener, which records the chosen position in
 * CenterAdviceActivity.selectedType, and a confirm tap goes through AdviceTypeSureListener to the
 * caller's listener. The type list has to be set before create(), because that is when it is
 * handed to the adapter.
 */
package com.valrorix.www.Widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valrorix.www.Entity.Center.AdviceTypeData;
import com.valrorix.www.nsyh001project.R;

import java.util.List;

import adapters.AdviceChoiceAdapter;

/**
 * 个人中心投诉建议类型选择dialog
 */
public class AdviceTypeDialog extends Dialog {



    public AdviceTypeDialog(Context context) {
        super(context);
    }

    public AdviceTypeDialog(Context context, int theme) {
        super(context, theme);
    }

    protected AdviceTypeDialog(Context context, boolean cancelable,
                            OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Builder that owns the inflated view and collects the settings. Its package-visible fields
     * are read by the listener classes in this package.
     */
    public static class AdviceTypeDialogBuilder {
        private Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private View customView;
        private View dialogView;
        /**
         * OnClickListener here resolves to DialogInterface.OnClickListener, inherited through
         * Dialog. AdviceTypeSureListener calls it with the dialog and BUTTON_POSITIVE.
         */
        OnClickListener positiveListener;
        private OnClickListener negativeListener;
        /**
         * AdviceTypeItemClickListener reads this to find the previously selected row among the
         * visible children.
         */
        ListView listView;
        private LayoutInflater inflater;
        private List<AdviceTypeData.DataEntity.OpinionTypeEntity> adviceData;
        private AdviceChoiceAdapter adapter;

        /**
         * Inflation happens in the constructor, so the context must be able to supply a
         * LayoutInflater when the builder is made, not only at create().
         */
        public AdviceTypeDialogBuilder(Context context) {
            this.context = context;
            initViews();
        }

        private void initViews() {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The view is inflated with no parent and is attached to a dialog only in create().
            dialogView = inflater.inflate(R.layout.dialog_choice, null);


            listView = (ListView) dialogView.findViewById(R.id.cLVAdviceType);
        }


        public List<AdviceTypeData.DataEntity.OpinionTypeEntity> getadviceChoiceData() {
            return adviceData;
        }

        /**
         * This only stores the reference. The adapter receives the list in create(), so a list set
         * after create() never reaches the displayed dialog.
         */
        public void setadviceChoiceData(List<AdviceTypeData.DataEntity.OpinionTypeEntity> data) {
            this.adviceData = data;
        }

        public AdviceTypeDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public AdviceTypeDialogBuilder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        public AdviceTypeDialogBuilder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public AdviceTypeDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public AdviceTypeDialogBuilder setContentView(View v) {
            this.customView = v;
            return this;
        }

        public AdviceTypeDialogBuilder setPositiveButton(int positiveText,
                                                      OnClickListener listener) {
            this.positiveText = (String) context.getText(positiveText);
            this.positiveListener = listener;
            return this;
        }

        public AdviceTypeDialogBuilder setPositiveButton(String positiveText,
                                                      OnClickListener listener) {
            this.positiveText = positiveText;
            this.positiveListener = listener;
            return this;
        }

        public AdviceTypeDialogBuilder setNegativeButton(int negativeText,
                                                      OnClickListener listener) {
            this.negativeText = (String) context.getText(negativeText);
            this.negativeListener = listener;
            return this;
        }

        public AdviceTypeDialogBuilder setNegativeButton(String negativeText,
                                                      OnClickListener listener) {
            this.negativeText = negativeText;
            this.negativeListener = listener;
            return this;
        }

        /**
         * 生成对话框
         */
        @SuppressWarnings("deprecation")
        public AdviceTypeDialog create() {
            final AdviceTypeDialog dialog = new AdviceTypeDialog(context,
                    R.style.DialogChoice);
            // Adds the view so that it fills the window width and its height wraps its content.
            dialog.addContentView(dialogView, new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
            // Runs before the confirm button is wired and takes whatever list has been set by now.
            // A null list is passed to the adapter as is.
            initAdapter();
            // With no confirm text the button is hidden. With text but no listener the button is
            // shown but does nothing when tapped.
            if (positiveText != null) {
                ((TextView) dialogView.findViewById(R.id.cTVAdviceTypeSure)).setText(positiveText);
                if (positiveListener != null) {
                    ((TextView) dialogView.findViewById(R.id.cTVAdviceTypeSure)).setOnClickListener(new AdviceTypeSureListener(this, dialog));
                }
            } else {
                dialogView.findViewById(R.id.cTVAdviceTypeSure).setVisibility(View.GONE);
            }
            // setContentView replaces the window's content, which leaves dialogView as the
            // dialog's only content view.
            dialog.setContentView(dialogView);
            return dialog;
        }

        /**
         * 初始化adapter
         */
        private void initAdapter(){

            adapter  = new AdviceChoiceAdapter(context);
            adapter.setadviceChoiceData(adviceData);
            listView.setAdapter(adapter);
            // The item listener holds this builder so it can reach listView when a row is tapped.
            listView.setOnItemClickListener(new AdviceTypeItemClickListener(this));
        }

    }
}
