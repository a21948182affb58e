/*
 * Collects a receiver's name, phone, street address and a province, city and district picked level
 * by level, then submits them to user/add-receiving, as a new address or, when an address arrives
 * in the intent extra "neededitaddr", as an edit of it. Region picking runs in two steps:
 * getChooseCity requests the children of the last chosen area, and showDialog lists the returned
 * names in a JGDialogList, with areaIds holding the matching ids by index. selectedLevel ties the
 * steps together and must reach 2 with a district id before returnShow lets sendAddress run.
 * SaveAddressTask receives the submit reply; showSuccess and showFail are the result screens.
 */
package com.valrorix.www.Activity.Detail;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.prinetec.www.codes.custom.JGDialogList;
import com.prinetec.www.codes.utils.tools.other.Base64utils;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.prinetec.www.codes.utils.tools.other.NoticeUtils;
import com.prinetec.www.codes.utils.tools.other.ParamsCheck;
import com.valrorix.www.Entity.Center.Address.AddressData;
import com.valrorix.www.Entity.Center.IsSuccessData;
import com.valrorix.www.Entity.Shop.ReceiveAddress;
import com.valrorix.www.Pager.UserSession;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;
import app.data.PrefsHelper;

import java.util.ArrayList;

public class DetailAddAddressActivity extends ActivityBase implements View.OnClickListener {
    String addressId;
    TextView provinceText;
    TextView cityText;
    TextView districtText;
    /**
     * 0 means province, 1 city and 2 district; it picks both the parent id sent in getChooseCity
     * and the title in showDialog.
     */
    int selectedLevel;
    private String dialogTitle;
    private ImageView fixedCheck;
    private EditText nameEdit;
    private EditText phoneEdit;
    private EditText addressEdit;
    private TextView sureText;
    private boolean isHelpOrder;
    /**
     * Ids start as empty strings, which ParamsCheck.isNull treats as not yet chosen in the click
     * guards and in returnShow.
     */
    String provinceId = "", cityId = "", districtId = "", userId;
    /**
     * Index-aligned: areaIds.get(i) is the id of the area named areaNames.get(i).
     */
    ArrayList<String> areaNames = new ArrayList<>(), areaIds = new ArrayList<>();
    /**
     * Starts true, so a new address is sent with fixed=1 unless the user toggles the check image.
     */
    private boolean isFixed = true;
    private ReceiveAddress.DataBean.ReceivingListBean editAddress = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_detail_addaddress);
        setNavTitleText("设置收货地址");
        setNavBackButton();
        isHelpOrder = PrefsHelper.getMark(this, "isHelpOrder");
        // Read once here. sendAddress sends it only for help orders, and only while
        // the picked member's userId is non-empty.
        userId = UserSession.userId;
        editAddress = (ReceiveAddress.DataBean.ReceivingListBean)
                getIntent().getSerializableExtra("neededitaddr");
        findViewById();
        this.initView();
    }

    @Override
    protected void findViewById() {
        provinceText = (TextView) findViewById(R.id.showsheng);
        provinceText.setOnClickListener(this);
        cityText = (TextView) findViewById(R.id.showshi);
        cityText.setOnClickListener(this);
        districtText = (TextView) findViewById(R.id.showxian);
        districtText.setOnClickListener(this);
        fixedCheck = (ImageView) findViewById(R.id.checkButton);
        fixedCheck.setOnClickListener(this);
        nameEdit = (EditText) findViewById(R.id.cETname);
        phoneEdit = (EditText) findViewById(R.id.cETtel);
        addressEdit = (EditText) findViewById(R.id.cETaddress);
        sureText = (TextView) findViewById(R.id.cTVsure);
        sureText.setOnClickListener(this);

    }

    @Override
    protected void initView() {
        // In edit mode the form and all three ids are filled from the saved address.
        if (editAddress != null) {
            String name = editAddress.getName();
            String phone = editAddress.getPhone();
            String province = editAddress.getProvinceName();
            String city = editAddress.getCityName();
            String county = editAddress.getDistrictName();
            String address = editAddress.getAddress();
            String provinceId = editAddress.getProvinceId();
            String cityId = editAddress.getCityId();
            String countyId = editAddress.getDistrictId();
            addressId = editAddress.getReceivingId();
            this.provinceId = provinceId;
            this.cityId = cityId;
            this.districtId = countyId;
            // Level 2 with a district id already set lets returnShow accept the edit without
            // picking the region again.
            selectedLevel = 2;
            nameEdit.setText(name);
            phoneEdit.setText(phone);
            provinceText.setText(province);
            cityText.setText(city);
            districtText.setText(county);
            addressEdit.setText(address);
            String fixed = editAddress.getFixed();
            // A saved fixed value of "1" shows the checked image xuanxiang2, anything else the
            // unchecked one.
            if ("1".equals(fixed)) {
                fixedCheck.setImageResource(R.drawable.xuanxiang2);
            } else {
                fixedCheck.setImageResource(R.drawable.xuanxiang);
            }
        }
    }

    /**
     * 控件监听
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cTVsure:
                returnShow();
                break;
            case R.id.showsheng:
                selectedLevel = 0;
                getChooseCity(selectedLevel);
                break;
            case R.id.showshi:
                // A city list needs a province id as its parent, so the request is blocked until
                // one exists.
                if (!ParamsCheck.isNull(provinceId)) {
                    selectedLevel = 1;
                    getChooseCity(selectedLevel);
                } else {
                    NoticeUtils.toast(this, "请先选择所在省");
                }
                break;
            case R.id.showxian:
                // Likewise a district list needs a city id as its parent.
                if (!ParamsCheck.isNull(cityId)) {
                    selectedLevel = 2;
                    getChooseCity(selectedLevel);
                } else {
                    NoticeUtils.toast(this, "请先选择所在市");
                }

                break;
            case R.id.checkButton:
                isFixed = !isFixed;
                showAutoLoginBG();
                break;
            default:
                break;
        }
    }

    /**
     * 校验输入后提交地址
     */
    public void returnShow() {
        // Checks run in order and stop at the first failure, so only one toast shows; fields are
        // trimmed, so blank input counts as empty.
        if (ParamsCheck.isNull(nameEdit.getText().toString().trim())) {
            NoticeUtils.mustToast(this, "请输入姓名！");
        } else if (ParamsCheck.isNull(phoneEdit.getText().toString().trim())) {
            NoticeUtils.mustToast(this, "请输入手机号！");
        } else if (ParamsCheck.isNull(addressEdit.getText().toString().trim())) {
            NoticeUtils.mustToast(this, "请输入地址！");
        } else if (selectedLevel < 2 || ParamsCheck.isNull(districtId)) {
            NoticeUtils.mustToast(this, "请选择地区！");
        } else {
            sendAddress();
        }

    }

    /**
     * 向服务器提交地址数据
     */
    public void sendAddress() {
        JGHttpAsyncTask<IsSuccessData> task = new SaveAddressTask(this,
                "user/add-receiving", this, true, true, IsSuccessData.class);
        // Name and address are Base64-encoded through Base64utils while the phone goes as plain
        // text.
        task.addParam("name", Base64utils.encode(nameEdit.getText().toString().trim()));
        task.addParam("phone", phoneEdit.getText().toString().trim());
        task.addParam("address", Base64utils.encode(addressEdit.getText().toString().trim()));
        LogUtils.d(provinceId);
        task.addParam("provinceId", provinceId);
        task.addParam("cityId", cityId);
        task.addParam("countyId", districtId);
        // The fixed parameter is left out entirely when the box is unchecked, rather than sent as
        // another value.
        if (isFixed) {
            task.addParam("fixed", "1");
        }
        if (isHelpOrder && !"".equals(UserSession.userId)) {
            task.addParam("userId", userId);
        }
        // Only an edit carries the existing receiving id, which is what separates an update from a
        // new address.
        if (editAddress != null) {
            task.addParam("id", addressId);
        }
        task.execute();
    }

    /**
     * 显示成功
     */
    public void showSuccess() {
        if (editAddress != null) {
            NoticeUtils.mustToast(this, "修改成功！");
        } else {
            NoticeUtils.mustToast(this, "添加成功！");
        }
        // Closes the screen after the toast, returning to the one that opened it.
        finish();
    }

    /**
     * 显示失败
     */
    public void showFail() {
        NoticeUtils.mustToast(this, "添加失败，请稍后重试！");
    }

    /**
     * 更新选按钮背景
     */
    public void showAutoLoginBG() {
        if (isFixed) {
            fixedCheck.setImageResource(R.drawable.xuanxiang2);
        } else {
            fixedCheck.setImageResource(R.drawable.xuanxiang);
        }
    }

    /**
     * 获取对应城市的数据
     *
     * @param level
     */
    public void getChooseCity(int level) {
        // This progress dialog stays open until showDialog cancels it when the list arrives, or the request fails.
        dialog = DialogProgress.creatRequestDialog(this, "正在加载。。。");
        dialog.show();
        JGHttpAsyncTask<AddressData> task = new AddressDataTask(this,
                "user/show-receiving", this, true, true, AddressData.class);
        // The top level sends the literal string "null" as parent id; levels 1 and 2 send the
        // chosen province or city id, and an unknown level falls back to the top level.
        switch (level) {
            case 0:
                task.addParam("addressId", "null");
                break;
            case 1:
                task.addParam("addressId", provinceId);
                break;
            case 2:
                task.addParam("addressId", cityId);
                break;
            default:
                task.addParam("addressId", "null");
                break;
        }
        task.execute();
    }

    /**
     * 弹出对应等级地址列表的dialog
     */
    public void showDialog(AddressData shipAddressData) {
        // Fresh lists replace the previous level's entries, keeping names and ids aligned by
        // index.
        areaNames = new ArrayList<>();
        areaIds = new ArrayList<>();
        for (int i = 0; i < shipAddressData.getAreaList().size(); i++) {
            areaNames.add(shipAddressData.getAreaList().get(i).getName());
            areaIds.add(shipAddressData.getAreaList().get(i).getId());
        }
        // dialog is the progress dialog created in getChooseCity, so this method expects that call
        // to have run first.
        dialog.cancel();
        // selectedLevel was set before the request, so the title matches the level of the list
        // just received.
        switch (selectedLevel) {
            case 0:
                dialogTitle = "请选择所在省";
                break;
            case 1:
                dialogTitle = "请选择所在市";
                break;
            case 2:
                dialogTitle = "请选择所在县";
                break;
            default:
                dialogTitle = "请选择所在省";
                break;
        }
        JGDialogList jgDialogList = new JGDialogList(this, dialogTitle, new RegionListener(this));
        jgDialogList.show();
        // The names are loaded after show(); picks are reported to RegionListener.
        jgDialogList.initListViewData(areaNames);
    }
}
