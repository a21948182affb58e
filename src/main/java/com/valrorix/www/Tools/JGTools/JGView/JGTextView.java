/*
 * A TextView that acts as a FormItem. Its name comes from the raw "name" attribute in the XML
 * layout, and setValue stores the value's string form and displays it.
 */
package com.valrorix.www.Tools.JGTools.JGView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class JGTextView extends TextView implements FormItem {

    protected String name;
    protected String value;

    public JGTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Null when the layout has no name attribute, and every such view shares the null key in
        // findFormView's map.
        name = FormViewUtils.getAttributeValue(attrs, "name");
    }

    public JGTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        name = FormViewUtils.getAttributeValue(attrs, "name");
    }

    /**
     * A view built in code keeps a null name until setName is called.
     */
    public JGTextView(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setValue(Object value) {
        // value must not be null. FormAdapter only calls this with non-null values.
        this.value = value.toString();
        setText(value.toString());
    }

    public String getValue() {
        return value;
    }

    @Override
    public void setBgAndColor(int bgColor, int textColor) {
        // bgColor is passed as a resource id, not as a color value.
        setBackgroundResource(bgColor);
        setTextColor(textColor);
    }

    @Override
    public void setColor(int textColor) {
        setTextColor(textColor);
    }

    @Override
    public void setBackground(Bitmap bitmap){
        setBackground(new BitmapDrawable(bitmap));
    }
}
