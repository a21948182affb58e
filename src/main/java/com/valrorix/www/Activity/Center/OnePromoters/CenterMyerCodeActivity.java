/*
 * Shows the user's QR code screen. onCreate sets the layout, title and back button, then binds
 * qrCodeImage before initView calls getData. getData shows a progress dialog with an empty
 * message, held in qrCodeDialog, and runs a request to "dealers/user-qr-code" with no parameters
 * and OneProErCode as the entity class.
 */
package com.valrorix.www.Activity.Center.OnePromoters;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.valrorix.www.Entity.Center.OnePro.OneProErCode;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;

public class CenterMyerCodeActivity extends ActivityBase {
    ImageView qrCodeImage;
    Dialog qrCodeDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_c_oneproercode);
        setNavTitleText("我的二维码");
        setNavBackButton();
        findViewById();
        initView();
    }

    @Override
    protected void findViewById() {
        qrCodeImage = (ImageView) findViewById(R.id.cIVerweima);
    }

    @Override
    protected void initView() {
        getData();
    }

    public void getData(){
        qrCodeDialog = DialogProgress.creatRequestDialog(this,"");
        qrCodeDialog.show();

        JGHttpAsyncTask<OneProErCode> qrcodeTask = new MyErCodeTask(this,"dealers/user-qr-code",this,true,true,OneProErCode.class);
        qrcodeTask.execute();
    }

}
