package com.valrorix.www.Widget;

import android.content.Context;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Limits an EditText to a maximum length and shows how many characters remain in a TextView.
 * config attaches LimitWatcher and shows the full count. The watcher then calls updateHint and
 * showToast after each edit. config must run before typing, because both views are null until it
 * does.
 */
public class TextLengthLimiter {

    private final String remainHint="还可以输入%s字";
    private final String overLimitHint="最多只能输入%s字";
    private TextView counterView;
    EditText editText;
    /**
     * Stays 200 until config replaces it.
     */
    int maxLength=200;
    /**
     * One watcher per limiter. A second config call adds it to the new EditText without removing
     * it from the old one.
     */
    private TextWatcher watcher=new LimitWatcher(this);
    public TextLengthLimiter(){

    }
        /**
         *
         * @param editText  输入的EditText
         * @param maxLength  输入的最大长度
         * @param counterView  提示的TextView
         */
        public void config(EditText editText, int maxLength,TextView counterView){
          this.maxLength=maxLength;
          this.editText=editText;
          this.counterView=counterView;
          this.editText.addTextChangedListener(watcher);
          updateHint(this.maxLength);
        }


        /**
         * Clamps to the range 0 to maxLength, so -3 shows 0.
         */
        void updateHint(int remain){
            if(remain<0){
                remain=0;
            }else if(remain >maxLength){
                remain=maxLength;
            }
            counterView.setText(String.format(remainHint, remain));
        }

        void showToast(String msg){
            if (msg != null) {
                Context context = getEditContext();
                if (context != null) {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            }
        }

        /**
         * Returns null before config, so showToast does nothing then.
         */
        private Context getEditContext() {
            return editText != null ? editText.getContext() : null;
        }

}
