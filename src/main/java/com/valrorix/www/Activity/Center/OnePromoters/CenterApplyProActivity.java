/*
 * Form screen for the village application. It fills phone and name from stored prefs and lets the
 * user pick province, city and county through chained server lookups. It checks every field and
 * the agreement box, then posts the form. Region picking goes from getChooseCity, which starts
 * ApplyProAddressTask, to showDialog, which opens a JGDialogList whose CityChooseListener handles
 * the chosen entry.
 */
package com.valrorix.www.Activity.Center.OnePromoters;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.data.PrefsHelper;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.prinetec.www.codes.custom.JGDialogList;
import com.prinetec.www.codes.utils.tools.other.Base64utils;
import com.prinetec.www.codes.utils.tools.other.NoticeUtils;
import com.prinetec.www.codes.utils.tools.other.ParamsCheck;
import com.valrorix.www.Entity.Center.Address.AddressData;
import com.valrorix.www.Entity.Center.Login.IsSuccessData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;

import java.util.ArrayList;

/**
 * 申请一村之官
 * 
 */
public class CenterApplyProActivity extends ActivityBase implements View.OnClickListener {

    /**
     * Set in showDialog from regionLevel each time a region list opens.
     */
    private String dialogTitle;
    
    private EditText villageInput;//村名输入框
    private EditText nameInput;//姓名输入框
    private TextView phoneView;//手机号
    private EditText advantageInput;//优势输入框
    private EditText addressInput;//地址输入框
    private EditText bankCardInput;//银行卡输入框
    private EditText bankNameInput;//开户行输入框
    private EditText idCardInput;//身份证号输入框
    
    /**
     * Empty means not chosen yet. Each id gates the next step: city needs provinceId, county needs
     * cityId, and submitting needs countyId.
     */
    String provinceId = "";
    String cityId = "";
    String countyId = "";
    TextView provinceView;
    TextView cityView;
    TextView countyView;
    /**
     * 0 province, 1 city, 2 county; set before getChooseCity and read again by showDialog when the
     * list arrives.
     */
    int regionLevel;//地区级别
    /**
     * Index i in both lists describes the same area; showDialog replaces both lists on each
     * lookup.
     */
    ArrayList<String> regionNames = new ArrayList<String>();//存放地区
    ArrayList<String> regionIds = new ArrayList<String>();//存放地区id

    private TextView submitButton;//提交按钮
    private TextView agreementLink;//协议连接
    private ImageView agreeCheckBox;//协议同意选择框
    /**
     * Starts true, so the form can be sent without touching the box; each tap flips this flag and
     * the box image together.
     */
    private boolean agreed = true;//是否同意协议判断
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById must run before initView, which writes into the views it looks up.
        addViewFillInRoot(R.layout.activity_c_proapply);// 填充页面
        setNavTitleText(getString(R.string.center_personal_title_oneproapply));// 设置标题文字
        setNavBackButton();// 设置返回按钮
        
        findViewById();// 查找控件
        initView();// 初始化数据
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cTVreadAgree://点击协议链接
                activityJump(CenterOneReadAgreeActivity.class, false, true);
                break;
            case R.id.cTVsubmitpro://提交申请
                returnShow();
                break;
            case R.id.showsheng://选择地区
                regionLevel = 0;
                getChooseCity(regionLevel);
                break;
            case R.id.showshi://选择地区
                // The city list is requested with provinceId as its parent, so a province must be
                // chosen first.
                if(!ParamsCheck.isNull(provinceId)){
                    regionLevel = 1;
                    getChooseCity(regionLevel);
                }else{
                    NoticeUtils.mustToast(this, "请先选择所在省");
                }
                break;
            case R.id.showxian://选择地区
                // Same rule one level down: county lookup uses cityId as its parent.
                if(!ParamsCheck.isNull(cityId)){
                    regionLevel = 2;
                    getChooseCity(regionLevel);
                }else{
                    NoticeUtils.mustToast(this, "请先选择所在市");
                }
                break;
            case R.id.checkButton:
                showAutoLoginBG();//切换协议同意选择框
                break;
            default:
                break;
        }
    }

    //协议同意选择框点击切换事件
    public void showAutoLoginBG(){
        // xuanxiang goes with agreed false and xuanxiang2 with agreed true.
        if(agreed){
            agreeCheckBox.setImageResource(R.drawable.xuanxiang);
            agreed =false;
        }else{
            agreeCheckBox.setImageResource(R.drawable.xuanxiang2);
            agreed = true;
        }
    }

    @Override
    protected void findViewById() {//查找控件
        // Only the submit button, the three region views, the agreement box and the agreement link
        // get click handlers; the text inputs are read only at submit time.
        submitButton = (TextView) findViewById(R.id.cTVsubmitpro);
        submitButton.setOnClickListener(this);
        provinceView = (TextView) findViewById(R.id.showsheng);
        provinceView.setOnClickListener(this);
        cityView = (TextView) findViewById(R.id.showshi);
        cityView.setOnClickListener(this);
        countyView = (TextView) findViewById(R.id.showxian);
        countyView.setOnClickListener(this);
        villageInput = (EditText) findViewById(R.id.cETapplyCountryName);
        nameInput = (EditText) findViewById(R.id.cETapplyNickName);
        // Phone is a TextView filled from the stored username in initView, not typed by the user.
        phoneView = (TextView) findViewById(R.id.cETapplyPhoneNumber);
        advantageInput = (EditText) findViewById(R.id.cETapplyAdvantage);

        addressInput = (EditText) findViewById(R.id.cETapplyAddress);
        bankCardInput = (EditText) findViewById(R.id.cETapplyContactNumber);
        bankNameInput = (EditText) findViewById(R.id.cETapplyBankname);
        idCardInput = (EditText) findViewById(R.id.cETidcard);

        agreeCheckBox = (ImageView) findViewById(R.id.checkButton);
        agreeCheckBox.setOnClickListener(this);
        agreementLink = (TextView) findViewById(R.id.cTVreadAgree);
        agreementLink.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        phoneView.setText(PrefsHelper.getString(this, "username"));// 电话号码设置
        nameInput.setText(PrefsHelper.getString(this, "nickname"));// 用户名设置
    }

    // 判断信息是否填写
    public void returnShow() {
        // Checks run in a fixed order and stop at the first failure, so one toast shows at a time;
        // with both village and name empty, only the village toast appears.
        if (ParamsCheck.isNull(villageInput.getText().toString().trim())) {
            NoticeUtils.mustToast(this, "请输入村名！");
        } else if (ParamsCheck.isNull(nameInput.getText().toString().trim())) {
            NoticeUtils.mustToast(this, "请输入姓名！");
        } else if (ParamsCheck.isNull(phoneView.getText().toString().trim())) {
            NoticeUtils.mustToast(this, "请输入手机号！");
        } else if (ParamsCheck.isNull(advantageInput.getText().toString().trim())) {
            NoticeUtils.mustToast(this, "请输入优势！");
        } else if (ParamsCheck.isNull(addressInput.getText().toString().trim())) {
            NoticeUtils.mustToast(this, "请输入地址！");
        } else if (ParamsCheck.isNull(bankCardInput.getText().toString().trim())) {
            NoticeUtils.mustToast(this, "请输入银行卡号！");
        } else if (ParamsCheck.isNull(bankNameInput.getText().toString()
                .trim())) {
            NoticeUtils.mustToast(this, "请输入开户行！");
        } else if (ParamsCheck.isNull(idCardInput.getText().toString().trim())) {
            NoticeUtils.mustToast(this, "请输入身份证号！");
        } else if (ParamsCheck.isNull(countyId)) {
            // Region counts as chosen once a county id has been set.
            NoticeUtils.mustToast(this, "请选择地区！");
        }else if(!agreed){
            // Agreement is checked last, after every field and the region.
            NoticeUtils.mustToast(this, "请先阅读协议！");
        } else {
            sendApply();
        }
    }

    // 提交申请
    public void sendApply() {
        // The village name, name, advantage, address, bank card number, bank name and id number
        // are Base64-encoded; mobile and the three region ids are sent as they are.
        JGHttpAsyncTask<IsSuccessData> sendApply = new ApplyProSubmitTask(this,
                "user/cun-authentication", this, true, true, IsSuccessData.class);
        sendApply.addParam("countryName", Base64utils.encode(villageInput.getText().toString()
                .trim()));// 村名              
        sendApply.addParam("name", Base64utils.encode(nameInput.getText()
                .toString().trim()));// 姓名
        sendApply.addParam("mobile", phoneView.getText().toString().trim());// 电话号码
        sendApply.addParam("advantage", Base64utils.encode(advantageInput
                .getText().toString().trim()));// 优势
        sendApply.addParam("provinceId", provinceId);
        sendApply.addParam("cityId", cityId);
        sendApply.addParam("countyId", countyId);
        sendApply.addParam("area", Base64utils.encode(addressInput.getText().toString()
                .trim()));// 地址
        sendApply.addParam("bankId", Base64utils.encode(bankCardInput.getText().toString()
                .trim()));// 银行卡号
        sendApply.addParam("bankArea", Base64utils.encode(bankNameInput.getText()
                .toString().trim()));// 开户行
        sendApply.addParam("idNum", Base64utils.encode(idCardInput.getText().toString()
                .trim()));// 身份证号
        sendApply.execute();
    }

    //申请完成提示
    public void showToast() {
        NoticeUtils.mustToast(this, "提交成功！");
        finish();
    }

    // 选择地区
    public void getChooseCity(int cityLevel) {
        // Replaces the inherited dialog field; showDialog cancels this same dialog when the list
        // arrives.
        dialog = DialogProgress
                .creatRequestDialog(this, "正在加载。。。");
        dialog.show();
        JGHttpAsyncTask<AddressData> getCitys = new ApplyProAddressTask(this,
                "user/show-receiving", this, true, true, AddressData.class);
        switch (cityLevel) {
            case 0:
                // Top level sends the literal text "null" rather than an id. Levels 1 and 2 send
                // the parent's id: after picking a province with id p, the city tap sends
                // addressId=p.
                getCitys.addParam("addressId", "null");
                break;
            case 1:
                getCitys.addParam("addressId", provinceId);
                break;
            case 2:
                getCitys.addParam("addressId", cityId);
                break;
            default:
                getCitys.addParam("addressId", "null");
                break;

        }
        getCitys.execute();
    }

    //地区选择弹窗
    public void showDialog(AddressData cityData) {
        // Fresh lists each call, so names from an earlier level never mix with the current one.
        regionNames = new ArrayList<String>();
        regionIds = new ArrayList<String>();
        for (int i = 0; i < cityData.getAreaList().size(); i++) {
            regionNames.add(cityData.getAreaList().get(i).getName());
            regionIds.add(cityData.getAreaList().get(i).getId());
        }
        // Relies on getChooseCity having run first, since this cancels the dialog that method
        // created and showed.
        dialog.cancel();
        // regionLevel is read when the response arrives; any other value than 1 or 2 gets the
        // province title.
        switch (regionLevel) {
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
        JGDialogList regionDialog = new JGDialogList(this,
                dialogTitle, new CityChooseListener(this));
        regionDialog.show();
        // The dialog is shown first, then filled with the names; regionIds stays in this activity,
        // in the same order.
        regionDialog.initListViewData(regionNames);
    }
}
