package com.valrorix.www.Activity;

import android.content.Context;

import com.valrorix.www.Entity.Center.SuccessData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;

class AddressTask extends JGHttpAsyncTask<SuccessData> {
        final TextActivity activity;

        AddressTask(TextActivity textActivity, String str, Context context, boolean z, boolean z2, Class... clsArr) {
            super(str, context, z, z2, clsArr);
            this.activity = textActivity;
        }


        @Override
        public void postExecute(SuccessData response) {
        }

    }
