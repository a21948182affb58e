/*
 * Stores the country picked in a list dialog and makes the service-center activity reload; every
 * other dialog event does nothing.
 */
package com.valrorix.www.Activity.Center.ServiceCenter;

import com.prinetec.www.codes.port.JGDialogListListener;

import app.data.PrefsHelper;

class CountryPickListener
    implements JGDialogListListener
{

    final CenterServiceCenterActivity activity;

    CountryPickListener(CenterServiceCenterActivity host)
    {
        activity = host;
    }

    @Override
    public void onCancel()
    {
    }

    @Override
    public void onLeftBtnClick()
    {
    }

    @Override
    public void onListItemClick(int i, String s)
    {
        // Entry i of countyUserIds must parse as an int, or parseInt throws; the saved countryId
        // is also what ChoiceOrderPeople sends as userId for type 1.
        PrefsHelper.setInt(activity, "countryId", Integer.parseInt(activity.countyUserIds.get(i)));
        activity.getData();
    }

    @Override
    public void onListItemLongClick(int i, String s)
    {
    }

    @Override
    public void onRightBtnClick()
    {
    }
}
