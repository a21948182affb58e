/*
 * Opens the detail screen for a tapped balance record, choosing the outgoing or incoming view from
 * the sign of its amount, and passes the record ID as RecordID.
 */
package com.valrorix.www.Activity.Center;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.Entity.Center.BalanceListBean;

class BalanceItemClickListener implements AdapterView.OnItemClickListener {

    final BalanceListActivity activity;

    BalanceItemClickListener(BalanceListActivity activity){
        this.activity=activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtils.i("positionpositionpositionposition"+position);
        // The list position is offset by one, so position 1 reads records entry 0.
        BalanceListBean.DataBean mdataBean=activity.records.get(position-1);
        String change_money=mdataBean.getChange_money();
        String records_id=mdataBean.getRecords_id();
        // Only a leading minus counts: "-12.50" opens the outgoing detail, while "12.50" or "0"
        // opens the incoming one.
        if(change_money.startsWith("-")){
            Intent it=new Intent(activity.getBaseContext(),CenterBalanceOutDetailActivity.class);
            it.putExtra("RecordID",records_id);
            activity.startActivity(it);
        }else{
            Intent it=new Intent(activity.getBaseContext(),CenterBalanceInDetailActivity.class);
            it.putExtra("RecordID",records_id);
            activity.startActivity(it);
        }
    }
}
