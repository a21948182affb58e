/*
 * Moves input focus along the six single-character payment password boxes of PayPassDialogBuilder
 * as the user types. One instance is shared by all six boxes, so afterTextChanged cannot tell
 * which box changed and checks which box holds focus instead.
 */
package com.valrorix.www.Widget;

import android.text.Editable;
import android.text.TextWatcher;

class PassChartTextWatcher implements TextWatcher {
    final PayPassDialog.PayPassDialogBuilder builder;

    PassChartTextWatcher(PayPassDialog.PayPassDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // A box advances only when its text is exactly one character. For example, typing 5 into
        // focused box 3 moves focus to box 4, while clearing a box to empty moves nowhere.
        if(s.toString().length()==1){
            if(builder.chartInput1.isFocused()){
                builder.chartInput1.clearFocus();
                builder.chartInput2.requestFocus();
            }else if(builder.chartInput2.isFocused()){
                builder.chartInput2.clearFocus();
                builder.chartInput3.requestFocus();
            }else if(builder.chartInput3.isFocused()){
                builder.chartInput3.clearFocus();
                builder.chartInput4.requestFocus();
            }else if(builder.chartInput4.isFocused()){
                builder.chartInput4.clearFocus();
                builder.chartInput5.requestFocus();
            }else if(builder.chartInput5.isFocused()){
                builder.chartInput5.clearFocus();
                builder.chartInput6.requestFocus();
            }else if(builder.chartInput6.isFocused()){
                // The sixth box has no successor, so it only loses focus.
                builder.chartInput6.clearFocus();
            }
        }
    }
}
