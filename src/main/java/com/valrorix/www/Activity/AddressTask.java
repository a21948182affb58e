/*
 * Ties a JGHttpAsyncTask that expects SuccessData to the TextActivity that starts it, passing
 * route, context, both flags and the result classes straight to the parent constructor.
 */
package com.valrorix.www.Activity;

import android.content.Context;

import com.valrorix.www.Entity.Center.SuccessData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class AddressTask extends JGHttpAsyncTask<SuccessData> {
        final TextActivity activity;

        /**
         * TextActivity.text() supplies SuccessData.class as the single Class argument here.
         */
        AddressTask(TextActivity textActivity, String route, Context context, boolean global, boolean init, Class... classes) {
            super(route, context, global, init, classes);
            this.activity = textActivity;
        }


        @Override
        public void postExecute(SuccessData response) {
        }

    }
