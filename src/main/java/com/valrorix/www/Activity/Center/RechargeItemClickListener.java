/*
 * Applies a tapped recharge option. It clears any typed amount, copies the option's money,
 * activity ID, voucher amount and type onto the activity, shows the benefit text and moves the
 * selection highlight.
 */
package com.valrorix.www.Activity.Center;

import android.widget.Toast;

import com.prinetec.www.codes.port.RecycleItemClick;

class RechargeItemClickListener extends RecycleItemClick {

    final MyBalanceTask balanceTask;

    RechargeItemClickListener(MyBalanceTask balanceTask){
        this.balanceTask=balanceTask;
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);

        balanceTask.activity.addNumEdit.setText("");

        balanceTask.activity.rechargeMoney=balanceTask.activity.balanceItems.get(position).getMoney();        //充值金额
        balanceTask.activity.rechargeActivityId=balanceTask.activity.balanceItems.get(position).getRecharge_activity_id();    //活动的ID:
        balanceTask.activity.voucherMoney = balanceTask.activity.balanceItems.get(position).getVoucher_money();           //代金卷的金额
        balanceTask.activity.rechargeType=balanceTask.activity.balanceItems.get(position).getType();//充值类别(1赠送代金卷 2赠送充值金额)

        // Type "1" adds a voucher and "2" adds balance: money 100 and voucher 20 give 到账100+20代金券
        // or 到账100+20元. Any other type keeps the previous explain text.
        if(balanceTask.activity.balanceItems.get(position).getType().equals("1")){
            balanceTask.activity.explain="到账"+balanceTask.activity.rechargeMoney+"+"+balanceTask.activity.voucherMoney+"代金券";
        }else if(balanceTask.activity.balanceItems.get(position).getType().equals("2")){
            balanceTask.activity.explain="到账"+balanceTask.activity.rechargeMoney+"+"+balanceTask.activity.voucherMoney+"元";
        }
        balanceTask.activity.benefitText.setText("("+balanceTask.activity.explain+")");

        // Both branches highlight the tapped item, and only a change also clears the old one. For
        // example, selectedTab 0 and a tap at 2 highlight 2, clear 0 and set selectedTab to 2.
        if(balanceTask.activity.selectedTab==position){
            balanceTask.activity.setSelectedAt(position,true);
        }else{
            balanceTask.activity.setSelectedAt(position,true);
            balanceTask.activity.setSelectedAt(balanceTask.activity.selectedTab,false);
            balanceTask.activity.selectedTab=position;
        }
        Toast.makeText(balanceTask.activity,"----"+position,Toast.LENGTH_SHORT).show();
    }
}
