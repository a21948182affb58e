/*
 * Shows one row per order, filling seven text fields from an order bean. Status, payment type and
 * delivery codes are turned into text by OrderDictionary. The list starts empty, so addAll can be
 * called before any data is set. addAll appends and refreshes the view, while setOrderListDatas
 * swaps the list without notifying it.
 */
package adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.data.OrderDictionary;
import com.valrorix.www.Entity.Center.OnePro.CenterOrderOneEntity;
import com.valrorix.www.Tools.JGTools.JGView.JGTextView;
import com.valrorix.www.nsyh001project.R;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;

	/**
	 * Starts as an empty list, so getCount is 0 and addAll works before setOrderListDatas is
	 * called.
	 */
	private List<CenterOrderOneEntity.DataBean.OrderListBean> orders = new ArrayList<>();
	public OrderListAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public List<CenterOrderOneEntity.DataBean.OrderListBean> getOrderListDatas() {
		return orders;
	}

	/**
	 * Keeps the caller's list itself, so later addAll calls append into that same list. The view
	 * is not told to refresh here.
	 */
	public void setOrderListDatas(List<CenterOrderOneEntity.DataBean.OrderListBean> orders) {
		this.orders = orders;
	}

	/**
	 * Appends a page of orders to the current list and calls notifyDataSetChanged so the list view
	 * rebinds with the new count.
	 */
	public void addAll(List<CenterOrderOneEntity.DataBean.OrderListBean> orderLists) {
		this.orders.addAll(orderLists);
		Log.i("----------order-one--","-----orderLists-a-"+orders.size());
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public CenterOrderOneEntity.DataBean.OrderListBean getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		OrderHolder holder = null;

		// Only fresh rows are inflated and given a holder on their tag; recycled rows read the
		// holder back from the tag.
		if (view == null) {
			view = inflater.inflate(R.layout.item_center_countryorderlist, null);
			holder = new OrderHolder(view);
			view.setTag(holder);
		} else {
			holder = (OrderHolder) view.getTag();
		}

		CenterOrderOneEntity.DataBean.OrderListBean orderList = getItem(position);
		bindOrder(orderList, holder);

		return view;
	}

	/**
	 * Every field is overwritten on each bind, so a recycled row shows only the current order.
	 */
	private void bindOrder(CenterOrderOneEntity.DataBean.OrderListBean order, OrderHolder holder) {
		holder.orderSn.setText(order.getOrderSn());
		holder.orderStatus.setText(OrderDictionary.getOrderStatus(order.getStatus()));
		holder.payType.setText(OrderDictionary.getPayType(order.getPayType()));
		holder.receiver.setText(order.getRecevingUser());
		holder.phone.setText(order.getPhone());
		holder.delivery.setText(OrderDictionary.getDeliver(order.getDelivery()));
		holder.address.setText(order.getAddress());
	}



	/**
	 * Holds the row's seven JGTextView lookups, made once when the row is inflated.
	 */
	protected class OrderHolder {
		private final JGTextView  orderSn;
		private final JGTextView orderStatus;
		private final JGTextView payType;
		private final JGTextView  receiver;
		private final JGTextView phone;
		private final JGTextView  delivery;
		private final JGTextView address;

		public OrderHolder(View convertView) {
			orderSn = (JGTextView) convertView.findViewById(R.id.cTVordersn);
			orderStatus = (JGTextView) convertView.findViewById(R.id.cTVorderstates);
			payType = (JGTextView) convertView.findViewById(R.id.cTVconTime);
			receiver = (JGTextView) convertView.findViewById(R.id.cTVconNum);
			phone = (JGTextView) convertView.findViewById(R.id.cTVphone);
			delivery = (JGTextView) convertView.findViewById(R.id.cTVconType);
			address = (JGTextView) convertView.findViewById(R.id.cTVconStatus);
		}
	}
}
