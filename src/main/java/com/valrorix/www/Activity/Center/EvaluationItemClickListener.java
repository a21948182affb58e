/*
 * Opens CenterMyevaDetailActivity for a tapped unevaluated order item, passing its goods ID, order
 * serial, goods name and goods image as key-value extras.
 */
package com.valrorix.www.Activity.Center;

import android.view.View;
import android.widget.AdapterView;

import com.valrorix.www.Entity.Center.NoEvaluvtionData;

class EvaluationItemClickListener implements AdapterView.OnItemClickListener {

    final CenterMyEvaluationActivity activity;

    EvaluationItemClickListener(CenterMyEvaluationActivity activity){
        this.activity=activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition lets the AdapterView resolve the position, so no offset is applied
        // here.
        NoEvaluvtionData.noEvaluvtion data = (NoEvaluvtionData.noEvaluvtion) parent.getItemAtPosition(position);

        activity.activityJump(CenterMyevaDetailActivity.class,false,true,"goodsId",data.getGoodsId(),"orderSn",data.getOrderSn(),"goodsName",data.getGoodsName(),"goodsImg",data.getGoodsImg());
    }
}
