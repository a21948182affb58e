/*
 * Collects a six-character payment password in six separate boxes, either to check the current
 * password or to submit a new one. PayPassDialogBuilder inflates the layout in its constructor,
 * links the boxes through one shared PassChartTextWatcher, and sends taps on the forget link to
 * CenterPaypassActivity. The builder starts in old-password mode, and setPopTitle() switches it to
 * new-password mode. On a tap of the sure view, PayPassSureListener calls verifyOldPass() or
 * submitNewPass() according to that mode. Each of those joins the six boxes, rejects fewer than
 * six characters, encodes the text and posts it with the saved username.
 */
package com.valrorix.www.Widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.prinetec.www.codes.utils.tools.other.Base64utils;
import com.valrorix.www.Activity.Center.CenterPaypassActivity;
import com.valrorix.www.Entity.Center.Balance.MobileCode;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;

import app.data.PrefsHelper;

/**
 * 输入六位支付密码的自定义dialog
 */
public class PayPassDialog extends Dialog {



    public PayPassDialog(Context context) {
        super(context);
    }

    public PayPassDialog(Context context, int theme) {
        super(context, theme);
    }

    protected PayPassDialog(Context context, boolean cancelable,
                            OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Also serves as the click listener for the forget link, the only view it is registered on.
     * The OnClickListener fields resolve to DialogInterface.OnClickListener, inherited through
     * Dialog.
     */
    public static class PayPassDialogBuilder implements View.OnClickListener {
        Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private View customView;
        private View dialogView;
        private ImageView closeButton;
        OnClickListener positiveListener;
        private OnClickListener negativeListener;
        OnClickListener closeListener;
        /**
         * Package-visible so that PassChartTextWatcher can move focus between the boxes in this
         * order.
         */
        EditText chartInput1,chartInput2,chartInput3,chartInput4,chartInput5,chartInput6;
        /**
         * Set only through setPositiveButton(Handler, OnClickListener). It is package-visible to
         * the other classes in this package.
         */
        Handler handler ;
        private TextView titleText,sureText,forgetText,otherText;

        private LayoutInflater inflater;
        /**
         * Field initializers run before the constructor body, so the watcher already exists when
         * initViews() registers it.
         */
        TextWatcher chartWatcher = new PassChartTextWatcher(this);
        public PayPassDialogBuilder(Context context) {
            this.context = context;
            initViews();

        }

        /**
         * true means the sure view checks the current password, and setPopTitle() sets it to
         * false. Its initializer also runs before the constructor body, even though it appears
         * after the constructor.
         */
        Boolean needOldPass = true;
        /**
         * 初始化视图组件
         */
        private void initViews() {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialogView = inflater.inflate(R.layout.pop_input_pass, null);
            closeButton = (ImageView) dialogView.findViewById(R.id.pop_input_pass_close);
            chartInput1 =(EditText)dialogView.findViewById(R.id.passchart1);
            chartInput2 =(EditText)dialogView.findViewById(R.id.passchart2);
            chartInput3 =(EditText)dialogView.findViewById(R.id.passchart3);
            chartInput4 =(EditText)dialogView.findViewById(R.id.passchart4);
            chartInput5 =(EditText)dialogView.findViewById(R.id.passchart5);
            chartInput6 =(EditText)dialogView.findViewById(R.id.passchart6);
            titleText = (TextView)dialogView.findViewById(R.id.pop_input_pass_title);
            forgetText =(TextView)dialogView.findViewById(R.id.pop_input_pass_forget);
            otherText =(TextView)dialogView.findViewById(R.id.pop_pass_set_other);
            sureText =(TextView)dialogView.findViewById(R.id.pop_pass_set_sure);
            // The same watcher is added to all six boxes. It works out the current box from focus,
            // not from the changed text.
            chartInput1.addTextChangedListener(chartWatcher);
            chartInput2.addTextChangedListener(chartWatcher);
            chartInput3.addTextChangedListener(chartWatcher);
            chartInput4.addTextChangedListener(chartWatcher);
            chartInput5.addTextChangedListener(chartWatcher);
            chartInput6.addTextChangedListener(chartWatcher);
            forgetText.setOnClickListener(this);
        }

        /**
         * 输入新密码时的popwindow
         */
        public PayPassDialogBuilder setPopTitle(String title) {
            this.titleText.setText(title);
            forgetText.setVisibility(View.GONE);
            otherText.setVisibility(View.VISIBLE);
            needOldPass = false;
            return this;
        }


        public PayPassDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public PayPassDialogBuilder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        public PayPassDialogBuilder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public PayPassDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public PayPassDialogBuilder setContentView(View v) {
            this.customView = v;
            return this;
        }

        /**
         * 自定义关闭按钮功能
         */
        public PayPassDialogBuilder setCloseButton(OnClickListener closeListener) {
            this.closeListener = closeListener;
            return this;
        }

        /**
         * 确定按钮功能
         */
        public PayPassDialogBuilder setPositiveButton(
                OnClickListener positiveListener) {
            this.positiveListener = positiveListener;
            return this;
        }
        /**
         * Stores the handler together with the listener. The other positive-button overloads leave
         * the handler unchanged.
         */
        public PayPassDialogBuilder setPositiveButton(
               Handler handler,OnClickListener positiveListener) {
            this.handler = handler;
            this.positiveListener = positiveListener;
            return this;
        }

        public PayPassDialogBuilder setPositiveButton(int positiveText,
                                                      OnClickListener listener) {
            this.positiveText = (String) context.getText(positiveText);
            this.positiveListener = listener;
            return this;
        }

        public PayPassDialogBuilder setPositiveButton(String positiveText,
                                                      OnClickListener listener) {
            this.positiveText = positiveText;
            this.positiveListener = listener;
            return this;
        }

        public PayPassDialogBuilder setNegativeButton(int negativeText,
                                                      OnClickListener listener) {
            this.negativeText = (String) context.getText(negativeText);
            this.negativeListener = listener;
            return this;
        }

        public PayPassDialogBuilder setNegativeButton(String negativeText,
                                                      OnClickListener listener) {
            this.negativeText = negativeText;
            this.negativeListener = listener;
            return this;
        }

        /**
         * 生成对话框
         */
        @SuppressWarnings("deprecation")
        public PayPassDialog create() {
            final PayPassDialog dialog = new PayPassDialog(context,
                    R.style.DialogChoice);
            dialog.addContentView(dialogView, new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
            // Listeners are attached only here, so the close and positive listeners must be set
            // before create().
            if (closeListener != null) {
                closeButton.setOnClickListener(new PayPassCloseListener( this, dialog));
            }
            if (positiveListener != null) {
                sureText.setOnClickListener(new PayPassSureListener(this, dialog));
            }
            dialog.setContentView(dialogView);
            return dialog;
        }

        @Override
        /**
         * 点击忘记密码
         */
        public void onClick(View v) {
            // Every click routed here opens the password page; the dialog itself stays open.
            Intent intent = new Intent(context, CenterPaypassActivity.class);
            context.startActivity(intent);
        }

        /**
         * 提交新密码
         */
        final void submitNewPass(){
            // Joins the boxes in order, so an empty box shortens the result. For example, boxes 1
            // to 5 filled and the sixth empty give length 5, and the error toast is shown.
            String passget1 = chartInput1.getText().toString()+ chartInput2.getText().toString()+chartInput3.getText().toString()+chartInput4.getText().toString()+
                    chartInput5.getText().toString()+chartInput6.getText().toString();
            Log.i("---------passget1--","-----------onClick: "+  passget1.length());
            if(passget1.length()<6){//输入密码有问题
                Toast.makeText(context, "密码输入有误~", Toast.LENGTH_SHORT).show();
            }else {//输入密码没问题


//                    提交新密码

                String pass64 = Base64utils.encode(passget1);
                // Logs only the length of the encoded text, not the text itself.
                Log.i("---------pass64--","-----------onClick: "+  pass64.length());
                // PasswordSetTask receives only the builder; unlike verifyOldPass(), no dialog is
                // passed.
                JGHttpAsyncTask<MobileCode> task  =new PasswordSetTask(this, "balance/update-pay-pass", context, true, true, true, MobileCode.class);
                // The account comes from the saved "username" preference, not from a view.
                task.addParam("mobile", PrefsHelper.getString(context,"username"));
                task.addParam("payPass",pass64);
                task.execute();
            }
        }

        /**
         * 验证旧密码
         */
        final void verifyOldPass(PayPassDialog dialog){
            // Uses the same joining and six-character check as submitNewPass().
            String passget1 = chartInput1.getText().toString()+ chartInput2.getText().toString()+chartInput3.getText().toString()+chartInput4.getText().toString()+
                    chartInput5.getText().toString()+chartInput6.getText().toString();
            Log.i("---------passget1--","-----------onClick: "+  passget1.length());
            if(passget1.length()<6){//输入密码有问题
                Toast.makeText(context, "密码输入有误~", Toast.LENGTH_SHORT).show();
            }else {//输入密码没问题
                //检查密码是否正确

                String pass64 = Base64utils.encode(passget1);
                Log.i("---------pass64--","-----------onClick: "+  pass64.length());
                // CheckPayTask is given both the builder and this dialog. It posts the same mobile
                // and payPass parameters to the check route.
                JGHttpAsyncTask<MobileCode> task  =new CheckPayTask(this, "balance/check-pay-pass", context, true, true, true, new Class[]{MobileCode.class},dialog);
                task.addParam("mobile", PrefsHelper.getString(context,"username"));
                task.addParam("payPass",pass64);
                task.execute();
            }
        }
    }
}
