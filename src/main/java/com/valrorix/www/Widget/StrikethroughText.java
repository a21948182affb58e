/*
 * Sets a TextView's text in the constructor and adds strike-through and anti-aliasing to its
 * existing paint flags; the object keeps no state.
 */
package com.valrorix.www.Widget;

import android.graphics.Paint;
import android.widget.TextView;

/**
 * 给文本加删除线（如原价）
 */
public class StrikethroughText {

    public StrikethroughText(TextView textView, String text) {
        textView.setText(text);
        textView.getPaint().setFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
