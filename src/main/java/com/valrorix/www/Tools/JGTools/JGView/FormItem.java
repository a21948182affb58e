/*
 * Contract for the views that FormViewUtils collects by name and that FormAdapter fills with
 * values and colors.
 */
package com.valrorix.www.Tools.JGTools.JGView;

import android.graphics.Bitmap;

public interface FormItem {
    public String getName();
    public void setValue(Object value);
    public void setBgAndColor(int bgColor,int textColor);
    public void setColor(int textColor);
    public void setBackground(Bitmap bitmap);
}
