package com.valrorix.www.Activity.Detail;

import android.content.Context;

import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.Entity.Center.OnePro.MemberListData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class OrderPeopleListTask extends JGHttpAsyncTask<MemberListData> {
    final ChoiceOrderPeople people;

    OrderPeopleListTask(ChoiceOrderPeople people, String route, Context context, boolean global, boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.people = people;
    }

    @Override
    public void postExecute(MemberListData result) {
        if (people.loadingDialog != null && people.loadingDialog.isShowing()) {
            people.loadingDialog.cancel();
            LogUtils.w("隐藏了吗？我在里边9");
        }
        // Page 1 always loads and advances the page. Later pages load only while page does not
        // exceed the page count, count / 10 rounded up. With count 35, pages 2 to 4 load.
        if (people.page == 1) {
            people.setListData(result.getUserList());
            people.page++;
        } else {
            if ((result.getCount() + 9) / 10 >= people.page) {
                people.setListData(result.getUserList());
                people.page++;
            }
        }
    }

    /**
     * On error, the existing adapter is re-attached so the list still shows what it had.
     */
    @Override
    public void onError(Exception e) {
        people.peopleListView.setAdapter(people.peopleAdapter);
    }
}
