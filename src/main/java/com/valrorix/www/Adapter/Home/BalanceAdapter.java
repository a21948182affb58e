/*
 * Shows balance entries as RecyclerView rows, each with the money amount and, depending on the
 * entry's type, a voucher amount. The caller must hand in the list through setBalanceLists before
 * the adapter is used, because getItemCount and binding read it directly. Later pages go through
 * addAll, so the view is told only about the appended range. Row taps are passed, with the bound
 * position, through a BalanceClickListener to the RecycleItemClick set on this adapter.
 */
package com.valrorix.www.Adapter.Home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinetec.www.codes.port.RecycleItemClick;
import com.valrorix.www.Entity.Center.Balance.MyBalance;
import com.valrorix.www.nsyh001project.R;

import java.util.List;

public class BalanceAdapter extends RecyclerView.Adapter<BalanceAdapter.BalanceViewHolder> {
    private Context context;
    /**
     * Holds the caller's own list object, not a copy, so addAll writes into that same list.
     */
    private List<MyBalance.DataBean.ListBean> balanceLists;
    /**
     * Package-private so BalanceClickListener can read it at tap time; a handler set after binding
     * is still the one called.
     */
    RecycleItemClick recycleItemClick;

    public BalanceAdapter(Context context) {
        this.context = context;
    }

    public List<MyBalance.DataBean.ListBean> getBalanceLists() {
        return this.balanceLists;
    }

    public void setBalanceLists(List<MyBalance.DataBean.ListBean> balanceLists) {
        this.balanceLists = balanceLists;
    }

    public RecycleItemClick getRecycleItemClick() {
        return recycleItemClick;
    }

    public void setRecycleItemClick(RecycleItemClick recycleItemClick) {
        this.recycleItemClick = recycleItemClick;
    }

    public void addAll(List<MyBalance.DataBean.ListBean> list){
        // The old size is the index of the first new row: 10 existing entries plus 5 new ones
        // notifies an insert of 5 rows starting at 10.
        int lastIndex = this.balanceLists.size();
        // addAll reports no change for an empty page, and then no notification is sent.
        if (this.balanceLists.addAll(list)) {
            notifyItemRangeInserted(lastIndex, list.size());
        }
    }

    @Override
    public BalanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BalanceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_balance_benefit, parent, false));
    }

    @Override
    public void onBindViewHolder(BalanceViewHolder holder, int position) {
        holder.moneyText.setText(balanceLists.get(position).getMoney());
        // Type "1" shows the amount with a coupon suffix, and type "2" shows the bare amount; any
        // other type leaves voucherText untouched.
        if(balanceLists.get(position).getType().equals("1")){
            holder.voucherText.setText("￥"+balanceLists.get(position).getVoucher_money() +"优惠券");
        }else if(balanceLists.get(position).getType().equals("2")){
            holder.voucherText.setText("￥"+balanceLists.get(position).getVoucher_money());
        }
        // The listener captures the position at bind time; each rebind replaces it with a new one.
        holder.layout.setOnClickListener(new BalanceClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        return balanceLists.size();
    }

    protected class BalanceViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout layout;
        private TextView moneyText,sendText,voucherText;
        public BalanceViewHolder(View itemView) {
            super(itemView);
            layout =(RelativeLayout)itemView.findViewById(R.id.cRLAddway1);
            moneyText =(TextView)itemView.findViewById(R.id.cRLAddway1Num);
            sendText =(TextView)itemView.findViewById(R.id.cRLAddway1send);
            voucherText =(TextView)itemView.findViewById(R.id.cRLAddway1sendnum);
        }
    }
}
