/*
 * Text watcher installed by TextLengthLimiter.config. After every edit it cuts the limiter's
 * EditText down to maxLength characters and refreshes the remaining-count hint.
 */
package com.valrorix.www.Widget;

import android.text.Editable;
import android.text.TextWatcher;

class LimitWatcher implements TextWatcher {

    final TextLengthLimiter owner;

    LimitWatcher(TextLengthLimiter textLengthLimiter) {
        owner = textLengthLimiter;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
        // Truncation calls setText, which runs this method again. On that pass the length equals
        // maxLength, so it does not loop. Example: pasting 205 characters with a limit of 200
        // keeps 200 and shows 0 remaining.
        if (owner.editText.getText().length() > owner.maxLength) {
            String inputStr = owner.editText.getText().toString();
            if (inputStr != null) {
                if (inputStr.length() > owner.maxLength) {
                    String str = inputStr.substring(0, owner.maxLength);
                    owner.editText.setText(str);
                    owner.editText.setSelection(str.length());
                }
            }
            owner.showToast(String.format("最多只能输入%s字", owner.maxLength));
        }
        // Empty text leaves the full maxLength. Otherwise 150 typed of 200 gives 50.
        int remain=owner.maxLength;
        Editable editable=owner.editText.getText();
        if(editable != null && editable.length() > 0){
               remain=owner.maxLength-editable.length();
        }
        owner.updateHint(remain);
    }
}
