/*
 * Task that MainActivity.textData builds for the cart/cart-list route with state 1, typed to
 * SignInData. Its postExecute override is empty, so the parsed reply causes no action.
 */
package com.valrorix.www.Main;

import android.content.Context;

import com.valrorix.www.Entity.Center.SignInData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class CartListSignInTask extends JGHttpAsyncTask<SignInData> {
    final MainActivity activity;

    CartListSignInTask(MainActivity activity, String route, Context context, boolean global, boolean init, Class... classes) {
        super(route, context, global, init, classes);
        this.activity = activity;
    }

    @Override
    public void postExecute(SignInData data) {
    }
}
