/*
 * Adapts a list of string-keyed maps to list rows. Each row is inflated from one layout, and the
 * form fields found in it are matched by key to that row's map. Each value becomes display text: a
 * fixed label, a prefix or suffix, or a lookup of payment, delivery and commission codes. The map
 * list is shared with the caller and grown in place by onDateChange, which then asks the list to
 * redraw. When the adapter is built with a JGLoadListView, each finished row is also passed to
 * that view's DataHandle for extra per-row work.
 */
package com.valrorix.www.Activity.Detail.Erweima;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.data.OrderDictionary;

import com.valrorix.www.Tools.JGTools.JGView.FormItem;
import com.valrorix.www.Tools.JGTools.JGView.FormViewUtils;
import com.valrorix.www.Tools.JGTools.JGView.JGLoadListView;

import java.util.List;
import java.util.Map;

/**
 * 自定义的BaseAdapter
 */
public class OrderAdapter extends BaseAdapter {
    /**
     * 列表的数据
     */
    private List<Map<String,Object>> items;

    /**
     * 加载列表项的视图
     */
    private LayoutInflater inflater;

    /**
     * 用于Item布局的引用
     */
    private int layoutId;

    /**
     * Set only by the four-argument constructor. getView reads it to decide whether to ask
     * listView for a DataHandle, so with the three-argument constructor the null listView is never
     * touched.
     */
    private boolean hasDataHandle = false;

    /**
     * ListView控件的引用
     */
    private JGLoadListView listView ;


    /**
     * The list is kept by reference, not copied, so rows added through onDateChange or by the
     * caller show up in getCount and getView.
     */
    public OrderAdapter(Context context,List<Map<String,Object>> items,int layoutTd){
        this.items = items;
        inflater = LayoutInflater.from(context);
        layoutId = layoutTd;
    }

    public OrderAdapter(Context context,List<Map<String,Object>> items,int layoutTd,JGLoadListView listView){
        this.items = items;
        inflater = LayoutInflater.from(context);
        layoutId = layoutTd;
        this.listView = listView;
        hasDataHandle = true;
    }

    /**
     * Appends the new rows to the end of the shared list instead of replacing it, so rows already
     * shown keep their positions. It then notifies the list view so counts and rows are requested
     * again.
     */
    public void onDateChange(List<Map<String,Object>> items){
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, since the row maps carry no id used here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Map<String,Object> data = items.get(position);
        // A fresh row is inflated on every call and the passed convertView is replaced, so every
        // field is found and filled again from scratch.
        convertView = inflater.inflate(layoutId, null);

        // findFormView yields the row's form items keyed by field name. Each key is looked up in
        // the row data, and keys that are missing or null are skipped, so that field keeps its
        // layout text.
        for (Map.Entry entry : FormViewUtils.findFormView((ViewGroup) convertView).entrySet()) {
            String key = (String) entry.getKey();
            Object value = data.get(key);
            if(value != null) {
                // Some keys show a fixed label whenever any value exists (getStatus, sure,
                // consumeStatus). Others wrap the value: area 5 shows 5亩, and priceRange 100 shows
                // 满￥100可用. goodsImg is left untouched, and unlisted keys take the raw value.
                switch (key) {
                    case "getStatus":
                        ((FormItem) entry.getValue()).setValue("交易成功");
                        break;
                    case "sure":
                        ((FormItem) entry.getValue()).setValue("确定");
                        break;
                    case "area":
                        ((FormItem) entry.getValue()).setValue(value + "亩");
                        break;
                    case "priceRange":
                        ((FormItem) entry.getValue()).setValue("满￥" + value + "可用");
                        break;
                    case "endTime":
                        ((FormItem) entry.getValue()).setValue("——" + value);
                        break;
                    case "startTime":
                        ((FormItem) entry.getValue()).setValue("有效期：" + value);
                        break;
                    case "source":
                        ((FormItem) entry.getValue()).setValue("来源：" + value);
                        break;
                    case "userAccount":
                        ((FormItem) entry.getValue()).setValue(value + "" );
                        break;
                    case "goodsImg":
                        break;
                    case "consumeStatus":
                        ((FormItem) entry.getValue()).setValue("消费成功");
                        break;
                    case "userName":
                        ((FormItem) entry.getValue()).setValue(value);
                        break;
                    case "addressInfomation":
                        ((FormItem) entry.getValue()).setValue(value);
                        break;
                    case "status":
                        ((FormItem) entry.getValue()).setValue(OrderDictionary.getOrderStatus(value.toString()));
                        break;
                    // Payment codes 1 to 6 map to fixed names. Any other code sets nothing, so the
                    // field keeps its layout text.
                    case "payType":
                        switch (value.toString()) {
                            case "1":
                                ((FormItem) entry.getValue()).setValue("网银");

                                break;
                            case "2":
                                ((FormItem) entry.getValue()).setValue("支付宝");

                                break;
                            case "3":
                                ((FormItem) entry.getValue()).setValue("代交货款");

                                break;
                            case "4":
                                ((FormItem) entry.getValue()).setValue("余额支付");

                                break;
                            case "5":
                                ((FormItem) entry.getValue()).setValue("货到付款");

                                break;
                            case "6":
                                ((FormItem) entry.getValue()).setValue("微信");

                                break;
                        }
                        break;
                    // Only codes 1 and 2 pick a label; any other delivery code leaves the field
                    // unchanged.
                    case "delivery":
                        switch (value.toString()) {
                            case "1":
                                ((FormItem) entry.getValue()).setValue("送货上门");

                                break;
                            case "2":
                                ((FormItem) entry.getValue()).setValue("自提");

                                break;
                        }
                        break;
                    // Unlike payType, any code other than 1 or 2, including an empty string, falls
                    // through to the last label, so the field always gets text.
                    case "commissionType":
                        if (value.toString().equals("1")) {
                            ((FormItem) entry.getValue()).setValue("发展佣金");

                        } else if (value.toString().equals("2")) {
                            ((FormItem) entry.getValue()).setValue("配送佣金");

                        } else {
                            ((FormItem) entry.getValue()).setValue("延伸购买");

                        }
                        break;
                    // Codes 0, 1 and 2 have their own labels, and every other string, such as 3,
                    // gets the last label.
                    case "commissionStatus":
                        if (value.toString().equals("0")) {
                            ((FormItem) entry.getValue()).setValue("待确认");

                        } else if (value.toString().equals("1")) {
                            ((FormItem) entry.getValue()).setValue("待结算");

                        } else if (value.toString().equals("2")) {
                            ((FormItem) entry.getValue()).setValue("已结算");

                        } else {
                            ((FormItem) entry.getValue()).setValue("已退款");

                        }
                        break;
                    case "price":
                        ((FormItem) entry.getValue()).setValue("￥" + value);
                        break;
                    default:
                        ((FormItem) entry.getValue()).setValue(value);
                }
            }
        }

        // Runs after all fields are filled, so the DataHandle sees the finished row and its source
        // map and can change or add to what was set. A null handle skips this step.
        if(hasDataHandle){
            JGLoadListView.DataHandle dataHandle = listView.getDataHandle();
            if (dataHandle != null) {
                dataHandle.getView(position, convertView, parent, inflater, data);
            }
        }
        return convertView;
    }

    class ItemHolder{
        Map<String,Object> data;
    }
}
