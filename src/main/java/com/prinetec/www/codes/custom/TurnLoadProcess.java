/*
 * Implements LoadProcess with the progress dialog from DialogProgress: createProcess builds and
 * shows a fresh dialog, cancelProcess dismisses the last one, so createProcess must be called
 * first.
 */
package com.prinetec.www.codes.custom;

import android.app.Dialog;
import android.content.Context;

import com.prinetec.www.codes.port.LoadProcess;

/**
 * 加载进度
 */

public class TurnLoadProcess implements LoadProcess {
    private Context context;
    private Dialog dialog;

    public TurnLoadProcess() {
    }

    public TurnLoadProcess(Context c) {
        context = c;
    }

    @Override
    public void createProcess() {
        this.dialog = DialogProgress.creatRequestDialog(context, null);
        dialog.show();
    }

    @Override
    public void cancelProcess() {
        dialog.dismiss();
    }
}
