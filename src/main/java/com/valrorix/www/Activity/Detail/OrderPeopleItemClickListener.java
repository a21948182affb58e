/*
 * Returns the tapped member from the order-people list to the caller. The row's map gives
 * userName, userAccount, addressInfomation and userId. All four go into the static UserSession
 * fields, but only the first three go into the result intent, so userId reaches other screens only
 * through UserSession.
 */
package com.valrorix.www.Activity.Detail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.Pager.UserSession;

import java.util.Map;

class OrderPeopleItemClickListener implements AdapterView.OnItemClickListener {
    final ChoiceOrderPeople people;

    OrderPeopleItemClickListener(ChoiceOrderPeople people) {
        this.people = people;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onItemClick(AdapterView<?> parent,
                            View view, int position, long id) {
        LogUtils.d("111111111111111111");
        Intent intent = new Intent();
        // The adapter's items must be maps keyed by these names; toString is called on every
        // lookup, so each key must be present with a non-null value.
        Map<String, Object> peopleInfo = (Map<String, Object>) parent.getItemAtPosition(position);
        UserSession.userName = peopleInfo.get("userName").toString();
        UserSession.userAccount = peopleInfo.get("userAccount").toString();
        UserSession.addressInfomation = peopleInfo.get("addressInfomation").toString();
        UserSession.userId = peopleInfo.get("userId").toString();
        intent.putExtra("userName", peopleInfo.get("userName")
                .toString());
        intent.putExtra("userAccount", peopleInfo.get("userAccount")
                .toString());
        intent.putExtra("addressInfomation", peopleInfo.get("addressInfomation")
                .toString());
        // isPicked is set before the screen finishes.
        people.setResult(Activity.RESULT_OK, intent);
        UserSession.isPicked = true;
        people.finish();
    }
}
