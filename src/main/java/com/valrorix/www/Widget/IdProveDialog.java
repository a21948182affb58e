/*
 * Runs an identity check by SMS code for the saved account: the stored username is displayed and
 * sent as the mobile number. IdProveDialogBuilder inflates the layout in its constructor and
 * listens to the get-code view itself. A tap there runs requestCode(), which starts SendCodeTask
 * only while codeState is 0; a successful send sets codeState to 1 and starts a 60-second
 * countdown that locks the view. The next view runs verifyCode() through IdProveNextListener, and
 * on success CheckCodeTask reports to the positive listener, while the close view reports to the
 * close listener. Both listeners must be set before create(), which is when they are attached.
 */
package com.valrorix.www.Widget;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valrorix.www.Entity.Center.Balance.MobileCode;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;

import app.data.PrefsHelper;

/**
 * 验证身份自定义dialog
 */
public class IdProveDialog extends Dialog {



    public IdProveDialog(Context context) {
        super(context);
    }

    public IdProveDialog(Context context, int theme) {
        super(context, theme);
    }

    protected IdProveDialog(Context context, boolean cancelable,
                            OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Implements View.OnClickListener for the get-code view only. The OnClickListener fields below
     * resolve to DialogInterface.OnClickListener, inherited through Dialog.
     */
    public static class IdProveDialogBuilder implements View.OnClickListener {
        Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private View customView;
        private View dialogView;
        private TextView accountText;
        /**
         * Package-visible so that SendCodeTask, CheckCodeTask and the countdown can relabel the
         * get-code view and show the wrong-code text.
         */
        TextView getCodeButton, wrongText;
        private View closeButton;
        private TextView infoText;
        OnClickListener positiveListener;
        private OnClickListener negativeListener;
        OnClickListener closeListener;
        private LayoutInflater inflater;

        /**
         * Created once per builder, so every successful send restarts this same timer.
         */
        CodeCountDownTimer countDownTimer;

        public IdProveDialogBuilder(Context context) {
            this.context = context;
            initViews();
        }

        /**
         * 获取验证码输入框
         */
        final EditText getCodeInput(){
            // Looks the view up on each call instead of caching it. CheckCodeTask uses it to clear
            // the entry after a successful check.
            return (EditText) dialogView.findViewById(R.id.cETPaypassRegCodeinput);
        }
        private void initViews() {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialogView = inflater.inflate(R.layout.dialog_id_prove, null);
            closeButton = dialogView.findViewById(R.id.pop_input_pass_close);
            accountText = (TextView) dialogView.findViewById(R.id.cTVPaypassAccount);
            getCodeButton = (TextView) dialogView.findViewById(R.id.cTVPaypassGetCodeShow);
            wrongText = (TextView) dialogView.findViewById(R.id.cTVCodeWrong);
            getCodeButton.setOnClickListener(this);
            // The username saved under "username" is shown here, and both requests send this text
            // as the mobile parameter.
            accountText.setText(PrefsHelper.getString(context, "username"));
                // 60000 ms in total with a tick every 1000 ms, so the label counts down once per
                // second.
                countDownTimer = new CodeCountDownTimer(60000, 1000);
        }


        public IdProveDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public IdProveDialogBuilder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        public IdProveDialogBuilder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public IdProveDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public IdProveDialogBuilder setContentView(View v) {
            this.customView = v;
            return this;
        }

        /**
         * 自定义关闭按钮功能
         */
        public IdProveDialogBuilder setCloseButton(OnClickListener closeListener) {
            this.closeListener = closeListener;
            return this;
        }

        /**
         * 验证按钮功能
         */
        public IdProveDialogBuilder setPositiveButton(
                OnClickListener positiveListener) {
            this.positiveListener = positiveListener;
            return this;
        }

        public IdProveDialogBuilder setPositiveButton(int positiveText,
                                                      OnClickListener listener) {
            this.positiveText = (String) context.getText(positiveText);
            this.positiveListener = listener;
            return this;
        }

        public IdProveDialogBuilder setPositiveButton(String positiveText,
                                                      OnClickListener listener) {
            this.positiveText = positiveText;
            this.positiveListener = listener;
            return this;
        }

        public IdProveDialogBuilder setNegativeButton(int negativeText,
                                                      OnClickListener listener) {
            this.negativeText = (String) context.getText(negativeText);
            this.negativeListener = listener;
            return this;
        }

        public IdProveDialogBuilder setNegativeButton(String negativeText,
                                                      OnClickListener listener) {
            this.negativeText = negativeText;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Any value other than 0 makes requestCode() ignore taps. SendCodeTask sets 1 after a
         * successful send, and the countdown finishing or a task error sets it back to 0.
         */
        int codeState = 0 ;//状态码：0-等待状态（可重新获取），1-获取成功状态（正常验证）

        /**
         * 生成对话框
         */
        @SuppressWarnings("deprecation")
        public IdProveDialog create() {
            final IdProveDialog dialog = new IdProveDialog(context,
                    R.style.DialogChoice);

            dialog.addContentView(dialogView, new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
            // Close and next listeners are attached only here, so setters called after create()
            // have no effect on the built dialog.
            if (closeListener != null) {
                closeButton.setOnClickListener(new IdProveCloseListener( this, dialog));
            }
            if (positiveListener != null) {
                ((TextView)dialogView.findViewById(R.id.pop_input_pass_next)).setOnClickListener(new IdProveNextListener( this, dialog));
            }
            dialog.setContentView(dialogView);
            return dialog;
        }

        @Override
        public void onClick(View v) {
            // Only the get-code view registers this builder as its listener, so that is the only
            // id handled.
            switch (v.getId()){
                case R.id.cTVPaypassGetCodeShow:
                    requestCode();
                    break;
            }
        }
        /**
         * 验证验证码是否正确
         */
        final void verifyCode(IdProveDialog dialog){
            // The dialog is passed along so that CheckCodeTask can hand it to the positive
            // listener on success.
            JGHttpAsyncTask<MobileCode> task  =new CheckCodeTask(this, "balance/check-yzm", context, true, true, true, new Class[]{MobileCode.class},dialog);
            task.addParam("mobile",accountText.getText());
            // Sends whatever text is currently typed; no length or empty check is made first.
            task.addParam("yzm",getCodeInput().getText());
            task.execute();
        }

        /**
         * 获取验证码
         */
        private void requestCode(){
            Log.i("-----------Regsign---","----------getCode: " + codeState);
            switch (codeState){
                case 0:
                    // Hides any earlier wrong-code message before a new code is requested.
                    wrongText.setVisibility(View.GONE);
                    JGHttpAsyncTask<MobileCode> task  =new SendCodeTask(this, "balance/send-yzm",  context, true, true, true, MobileCode.class);
                    task.addParam("mobile",accountText.getText());
                    task.execute();
                    break;
                default:
                    break;
            }
        }

        class CodeCountDownTimer extends CountDownTimer {
            /**
             * Passes the total duration and the tick interval, both in milliseconds, straight to
             * CountDownTimer.
             */
            public CodeCountDownTimer(long minutes, long pastTime) {
                super(minutes, pastTime);
            }

            @Override
            public void onFinish() {
                // Runs after the full 60 seconds: it restores the label, makes the view clickable
                // again and re-enables requests.
                getCodeButton.setText("重新验证");
                getCodeButton.setClickable(true);
                codeState = 0;
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Clickable is set to false on every tick, which keeps the view locked for the
                // whole countdown.
                getCodeButton.setClickable(false);
                // Integer division of the remaining milliseconds, so 42700 ms left shows "42秒".
                getCodeButton.setText(millisUntilFinished / 1000 + "秒");
            }
        }
    }
}
