/*
 * Lets the user pick a province, then a city, then a county, and stores the result as the delivery
 * region. Each selector click calls loadAreas, which records the level, shows a progress dialog
 * and requests that level's child areas from user/show-receiving through LoadAddressTask.
 * showDialog turns a loaded AddressData into a list dialog whose picks go to
 * AddressPickerListener. The city and county selectors refuse to open until the level above has an
 * id. saveAddress publishes the joined names and the county id to shared state and preferences.
 */
package com.valrorix.www.Activity.Detail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.prinetec.www.codes.custom.JGDialogList;
import com.prinetec.www.codes.utils.tools.other.NoticeUtils;
import com.prinetec.www.codes.utils.tools.other.ParamsCheck;
import com.valrorix.www.Entity.Center.Address.AddressData;
import com.valrorix.www.Pager.UserSession;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Values.HttpParamValues;
import com.valrorix.www.nsyh001project.R;

import java.util.ArrayList;

import app.data.PrefsHelper;

/**
 * 商品详情“送至”：依次选择省、市、县，确定后作为配送地区保存
 */
public class DetailDispatchAddressActivity extends ActivityBase implements View.OnClickListener {
    /**
     * 0 = 省, 1 = 市, 2 = 县：当前列表对应的级别
     */
    int level;
    TextView provinceSelector;
    TextView citySelector;
    TextView countySelector;
    private TextView sureText;
    /**
     * All start empty; onClick and saveAddress gate on ParamsCheck.isNull of these ids.
     */
    String provinceId = "", cityId = "", countyId = "";
    String provinceStr = "", cityStr = "", countyStr = "";
    /**
     * 名称和 id 按位置一一对应
     */
    ArrayList<String> areaNames = new ArrayList<>(), areaIds = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_detail_dispatch_address);
        setNavTitleText("配送至");
        setNavBackButton();
        findViewById();
        initView();
    }

    @Override
    protected void findViewById() {
        provinceSelector = (TextView) findViewById(R.id.dTVdispatchprovince);
        citySelector = (TextView) findViewById(R.id.dTVdispatchcity);
        countySelector = (TextView) findViewById(R.id.dTVdispatchcounty);
        sureText = (TextView) findViewById(R.id.dTVdispatchsure);
    }

    @Override
    protected void initView() {
        provinceSelector.setOnClickListener(this);
        citySelector.setOnClickListener(this);
        countySelector.setOnClickListener(this);
        sureText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dTVdispatchprovince:
                loadAreas(0);
                break;
            case R.id.dTVdispatchcity:
                // A city list needs the province id as its parent, so it stays blocked until a
                // province is chosen.
                if (ParamsCheck.isNull(provinceId)) {
                    NoticeUtils.toast(this, "请先选择所在省");
                } else {
                    loadAreas(1);
                }
                break;
            case R.id.dTVdispatchcounty:
                if (ParamsCheck.isNull(cityId)) {
                    NoticeUtils.toast(this, "请先选择所在市");
                } else {
                    loadAreas(2);
                }
                break;
            case R.id.dTVdispatchsure:
                saveAddress();
                break;
            default:
                break;
        }
    }

    /**
     * 请求某一级的地区列表：省级传 "null"，市级传省 id，县级传市 id
     */
    private void loadAreas(int areaLevel) {
        // Set before the request so showDialog, which reads level for its title, sees the level
        // that was asked for.
        level = areaLevel;
        // dialog is inherited from ActivityBase; showDialog cancels it once the list is ready.
        dialog = DialogProgress.creatRequestDialog(this, "正在加载。。。");
        dialog.show();
        JGHttpAsyncTask<AddressData> task = new LoadAddressTask(this, "user/show-receiving", this, true, true, AddressData.class);
        task.addParam("addressId", level == 0 ? "null" : level == 1 ? provinceId : cityId);
        task.execute();
    }

    /**
     * 弹出地区列表，选中后由 AddressPickerListener 填入
     */
    public void showDialog(AddressData addressData) {
        // Fresh lists on every call keep the ids matched to the names of the dialog now shown.
        areaNames = new ArrayList<>();
        areaIds = new ArrayList<>();
        for (AddressData.areaList area : addressData.getAreaList()) {
            areaNames.add(area.getName());
            areaIds.add(area.getId());
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
        String title = level == 0 ? "请选择所在省" : level == 1 ? "请选择所在市" : "请选择所在县";
        JGDialogList dialogList = new JGDialogList(this, title, new AddressPickerListener(this));
        dialogList.show();
        dialogList.initListViewData(areaNames);
    }

    /**
     * 保存选中的省市县：商品详情显示这个地址，并按县 id 查询
     */
    private void saveAddress() {
        if (ParamsCheck.isNull(countyId)) {
            NoticeUtils.mustToast(this, "请选择地区！");
            return;
        }
        // Plain concatenation with no separator, e.g. 浙江省 + 杭州市 + 西湖区 gives 浙江省杭州市西湖区.
        String address = provinceStr + cityStr + countyStr;
        // The text goes to a static field for the running process and to preferences under
        // addressstr; the county id goes to UserSession, where the goods detail request reads it.
        HttpParamValues.ADDRESS_STRING = address;
        PrefsHelper.setString(this, "addressstr", address);
        UserSession.countryId = countyId;
        finish();
    }
}
