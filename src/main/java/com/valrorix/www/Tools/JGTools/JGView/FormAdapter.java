/*
 * Binds a list of string-keyed maps to rows of an inflated layout. Each getView call inflates the
 * layout, collects its FormItem views by name through FormViewUtils.findFormView, and writes each
 * row value into the view whose name matches a map key, turning some keys into display labels.
 * When the adapter is built with a JGLoadListView, it then hands the row to that list's DataHandle
 * for extra binding. onDateChange appends to the same list the adapter reads from, so data fetched
 * in the list's onLoad callback appears after notifyDataSetChanged.
 */
package com.valrorix.www.Tools.JGTools.JGView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;
import java.util.Map;

import app.data.OrderDictionary;

public class FormAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Held by reference, not copied, so the caller and onDateChange share this list, and outside
	 * changes show on the next refresh.
	 */
	private List<Map<String, Object>> dataList;
	private int layoutRes;
	private JGLoadListView listView;
	/**
	 * True only for the four-argument constructor. getView checks it before using listView, which
	 * the other constructor leaves null.
	 */
	private boolean hasDataHandle = false;
	class ViewHolder {
		SimpleDraweeView image;
		Map<String,Object> data;
	}


	public FormAdapter(Context context, List<Map<String, Object>> data,
					   int layoutRes) {
		this.dataList = data;
		this.inflater = LayoutInflater.from(context);
		this.layoutRes= layoutRes;
	}

	public FormAdapter(Context context, List<Map<String, Object>> data,
					   int layoutRes,JGLoadListView listView) {
		this.dataList = data;
		this.inflater = LayoutInflater.from(context);
		this.layoutRes= layoutRes;
		this.listView = listView;
		hasDataHandle = true;

	}

	/**
	 * Appends rather than replaces, so each new page follows the earlier ones. The list must be
	 * modifiable, or addAll throws.
	 */
	public void onDateChange(List<Map<String, Object>> moredata){
		dataList.addAll(moredata);
		notifyDataSetChanged();
	}


	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		Map<String,Object> data = dataList.get(position);
		// A fresh row is inflated on every call and convertView is not reused, so the name lookup
		// always runs on a new view tree.
		convertView = inflater.inflate(layoutRes, null);
		Map<String, FormItem> formViews = FormViewUtils.findFormView((ViewGroup)convertView);
		for(Map.Entry<String,FormItem> entry:formViews.entrySet()){
			String name = entry.getKey();
			// A missing key or a null value skips the switch, so that view keeps the text from the
			// layout.
			Object value = data.get(name);
			if(value!=null){
				// Some keys ignore the value and write a fixed label, while others wrap it: a
				// price of 12.5 becomes "￥12.5". Any other name gets the raw value through the
				// default branch.
				switch (name) {
					case "getStatus":
						entry.getValue().setValue("交易成功");
						break;
					case "consumeStatus":
						entry.getValue().setValue("消费成功");
						break;
					case "commissionStatus":
						// Compares the string form, so Integer 0 and "0" match alike. Any value
						// other than 0, 1 or 2 gets the last label.
						if(value.toString().equals("0")) {
							entry.getValue().setValue("待确认");
						}else if(value.toString().equals("1")) {
							entry.getValue().setValue("已结算");
						}else  if(value.toString().equals("2")) {
							entry.getValue().setValue("待结算");
						}else{
							entry.getValue().setValue("已退款");
						}
						break;
					case "goodsImg":
						// goodsImg is skipped, so no text is written into that view here.
						break;
					case "payType":
						// A code with no case, such as "7", writes nothing, and the view stays as
						// inflated.
						switch (value.toString()) {
							case "1":
								entry.getValue().setValue("网银");
								break;
							case "2":
								entry.getValue().setValue("支付宝");
								break;
							case "9":
								entry.getValue().setValue("银行转账");
								break;
							case "3":
								entry.getValue().setValue("代交货款");
								break;
							case "4":
								entry.getValue().setValue("余额支付");
								break;
							case "5":
								entry.getValue().setValue("货到付款");
								break;
							case "6":
								entry.getValue().setValue("微信");
								break;
						}
						break;
					case "status":
						entry.getValue().setValue(OrderDictionary.getOrderStatus(value.toString()));
						break;
					case "price":
						entry.getValue().setValue("￥" + value);
						break;
					case "priceRange":
						entry.getValue().setValue("满￥" + value + "可用");
						break;
					case "startTime":
						entry.getValue().setValue("有效期：" + value);
						break;
					case "endTime":
						entry.getValue().setValue("——" + value);
						break;
					case "delivery":
						switch (value.toString()) {
							case "2":
								entry.getValue().setValue("自提");
								break;
							case "1":
								entry.getValue().setValue("送货上门");
								break;
						}
						break;
					case "area":
						entry.getValue().setValue(value + "亩");
						break;
					case "answerCount":
						entry.getValue().setValue("回答（" + value + "）");
						break;
					case "source":
						entry.getValue().setValue("来源：" + value);
						break;
					case "isAccept":
						switch (value.toString()) {
							case "1":
								entry.getValue().setValue("状态：已采纳");
								break;
							case "0":
								entry.getValue().setValue("状态：未采纳");
								break;
						}
						break;
					case "time":
						entry.getValue().setValue("提问时间：" + value);
						break;
					default:
						entry.getValue().setValue(value);
						break;
				}
			}
		}
		// Runs after the generic pass, so a DataHandle can overwrite any value set above.
		if(hasDataHandle){
			JGLoadListView.DataHandle dataHandle = listView.getDataHandle();
			if(dataHandle != null){
				dataHandle.getView(position,convertView,parent,inflater,data);
			}
		}

		return convertView;
	}

}
