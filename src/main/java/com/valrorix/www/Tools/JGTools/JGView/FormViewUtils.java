/*
 * Walks a view tree to find every FormItem leaf and index it by name. It also reads a named raw
 * attribute from an XML AttributeSet. FormAdapter uses the index to bind row data, and JGTextView
 * uses the attribute reader to get its own name.
 */
package com.valrorix.www.Tools.JGTools.JGView;

import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class FormViewUtils {

    public static Map<Integer, Map<String, FormItem>> formViews = new WeakHashMap<Integer, Map<String, FormItem>>();

    /**
     * 收集ViewGroup下的所有FormItem，按name索引
     */
    public static Map<String, FormItem> findFormView(
            ViewGroup convertView) {
        convertView.getId();
        // A later item with the same name replaces an earlier one, so with duplicates only the
        // last one found in depth-first order gets filled.
        Map<String, FormItem> views = new HashMap<String, FormItem>();

        List<FormItem> collectFormViews = collectFormViews(convertView);
        for (FormItem formView : collectFormViews) {
            views.put(formView.getName(), formView);
        }

        return views;
    }

    /**
     * 递归遍历ViewGroup下的所有FormItem
     */
    private static List<FormItem> collectFormViews(ViewGroup convertView) {

        int childCount = convertView.getChildCount();
        List<FormItem> res = new ArrayList<FormItem>();
        for (int i = 0; i < childCount; i++) {
            View childAt = convertView.getChildAt(i);
            // A ViewGroup is recursed into and is never tested as a FormItem itself, so only leaf
            // views are collected.
            if (childAt instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) childAt;
                res.addAll(collectFormViews(group));
            } else if (childAt instanceof FormItem) {
                res.add((FormItem) childAt);
            }
        }
        return res;
    }

    public static String getAttributeValue(AttributeSet attrs, String name) {
        String value = null;
        int count = attrs.getAttributeCount();
        // Matches the bare attribute name exactly as given. Returns null when nothing matches or
        // the set is empty.
        for (int i = 0; i < count; i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                value = attrs.getAttributeValue(i);
                break;
            }
        }
        return value;
    }
}
