/*
 * Lets the user keep a list of crops. On start it loads the user's current crops, then lets them
 * pick a crop through up to three chained category dialogs and add or delete entries through HTTP
 * tasks. The picker state lives in shared fields: level records which tier is being chosen,
 * plantNames and plantIds hold the last fetched options in matching order, and provinceId and
 * cityId gate the second and third tiers. Each helper task and listener is built with this
 * activity and calls back into showDialog, setListData or getPlainList.
 */
package com.valrorix.www.Activity.Center.OnePromoters;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.prinetec.www.codes.custom.JGDialogList;
import com.prinetec.www.codes.custom.JGDialogToast;
import com.prinetec.www.codes.utils.tools.other.Base64utils;
import com.prinetec.www.codes.utils.tools.other.DensityUtils;
import com.prinetec.www.codes.utils.tools.other.NoticeUtils;
import com.prinetec.www.codes.utils.tools.other.ParamsCheck;
import com.valrorix.www.Entity.Center.Login.IsSuccessData;
import com.valrorix.www.Entity.Center.ServiceCenter.AddPlantData;
import com.valrorix.www.Entity.Center.ServiceCenter.PlantListData;
import com.valrorix.www.Tools.JGTools.JGView.FormAdapter;
import com.valrorix.www.Tools.JGTools.JGView.JGLoadListView;
import com.valrorix.www.Values.HttpParamValues;
import com.valrorix.www.nsyh001project.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 完善信息：维护用户的作物列表
 */
public class CenterProAddMemberInforActivity extends ActivityBase implements View.OnClickListener, JGLoadListView.OnLoadListener {

	private EditText areaInput;
	TextView provinceView, cityView, countryView;
	private TextView addButton, sureButton;
	private JGLoadListView plantListView;
	private FormAdapter plantAdapter;
	/**
	 * An empty string means no choice yet. onClick and returnShow test these with
	 * ParamsCheck.isNull before they allow the next tier or an add.
	 */
	String provinceId = "", cityId = "", plantId = "", plantName = "";
	/**
	 * Names and ids of the options last shown in the picker, kept at the same index so that a
	 * chosen position maps to its id.
	 */
	ArrayList<String> plantNames = new ArrayList<String>();
	ArrayList<String> plantIds = new ArrayList<String>();
	/**
	 * Tier being picked, 0, 1 or 2. onClick sets it before getChooseCity, and
	 * showDialog(AddPlantData) reads it to title the picker.
	 */
	int level;
	private String levelTitle;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.addViewFillInRoot(R.layout.activity_c_addmemberinfor);
		this.setNavTitleText("完善信息");
		this.setNavBackButton();
		this.findViewById();
		this.initView();
		
	}
	@Override
	protected void findViewById() {
		areaInput = (EditText) findViewById(R.id.cETmuNum);
		
		provinceView = (TextView) findViewById(R.id.dETprovince);
		provinceView.setOnClickListener(this);
		cityView = (TextView) findViewById(R.id.dETshiji);
		cityView.setOnClickListener(this);
		countryView = (TextView) findViewById(R.id.dETcountry);
		countryView.setOnClickListener(this);
		
		addButton = (TextView) findViewById(R.id.cTVaddmu);
		addButton.setOnClickListener(this);
		sureButton = (TextView) findViewById(R.id.cTVsure);
		sureButton.setOnClickListener(this);
		
		plantListView = (JGLoadListView) findViewById(R.id.cJGLVplantList);
		plantListView.setInterface(this);
		plantListView.setOnItemClickListener(new MemberInforItemClickListener(this));
	}
	/**
	 * Asks for confirmation before deleting. The positive listener carries the id, so nothing is
	 * removed until the user presses confirm.
	 */
	public void showDialog(String plainId) {
		JGDialogToast.Builder builder = new JGDialogToast.Builder(this);
		builder.setMessage("确定删除吗?");
		builder.setTitle("提示");
		builder.setPositiveButton("确定",new DeletePlainConfirmListener(this,plainId));
		builder.setNegativeButton("取消",new DialogDismissListener(this));
		builder.create().show();
	}
	public void deletePlain(String plainId) {
		// Sends the delete request for a single crop id, and PlainCheckLevel2Task handles the
		// reply.
		PlainCheckLevel2Task plainCheckLevel2Task = new PlainCheckLevel2Task(this, "user/delete-user-plants", this, true, true,IsSuccessData.class);
		plainCheckLevel2Task.addParam("plantId", plainId);
		plainCheckLevel2Task.execute();
	}
	@Override
	protected void initView() {
		// Type 0 reloads the list without any success toast.
		getPlainList(0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dETprovince:
			level = 0;
			getChooseCity(level);
			break;
		case R.id.dETshiji:
			if(!ParamsCheck.isNull(provinceId)){
				level = 1;
				getChooseCity(level);
			}else{
				NoticeUtils.mustToast(this, "请先选择一级作物");
			}
			break;
		case R.id.dETcountry:
			// The third tier can only be reached once a second-tier id is set.
			if(!ParamsCheck.isNull(cityId)){
				level = 2;
				getChooseCity(level);
			}else{
				NoticeUtils.mustToast(this, "请先选择一级作物");
			}
			
			break;
		case R.id.cTVaddmu:
			this.returnShow();
			break;
		case R.id.cTVsure:
			finish();
			break;
		default:
			break;
		}
	}
	
	/**
	 * type selects the toast shown before reloading: 1 after an add, 2 after a delete, and any
	 * other value shows none. Every call fetches the whole list again for HTTP_USER_ID.
	 */
	public void getPlainList(int type) {
		if(type==1){
			NoticeUtils.mustToast(this, "添加成功！");
		}
		if(type==2){
			NoticeUtils.mustToast(this, "删除成功！");
		}
		PlantListTask plantListTask = new PlantListTask(this,"user/user-plant-list", this, true, true, PlantListData.class);
		plantListTask.addParam("userId",HttpParamValues.HTTP_USER_ID);
		plantListTask.execute();
	}
	public void setListData(List<Map<String, Object>> data) {
		// A new adapter is built on every call, and the list height is set to 41dp per row. For
		// example, 3 rows become dip2px(123), so the view grows with the row count.
		plantAdapter = null;
		plantAdapter = new FormAdapter(this,data, R.layout.item_center_plant);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) plantListView.getLayoutParams();
		layoutParams.height = DensityUtils.dip2px(this, data.size() * 41);
		plantListView.setAdapter(plantAdapter);
	}
	
	public void returnShow() {
		
		// Checks run in order: a crop must be chosen first, then the area must be non-blank, and
		// only then is the add request sent.
		if(ParamsCheck.isNull(plantId)){
			NoticeUtils.mustToast(this, "请选择作物！");
 		}else if(ParamsCheck.isNull(areaInput.getText().toString().trim())){
			NoticeUtils.mustToast(this, "请填写作物数量！");
		}else{
			addPlant();
		}
		
	}
	
	public void addPlant(){
		PlainCheckLevel1Task plainCheckLevel1Task = new PlainCheckLevel1Task(this,"user/add-plant", this, true, true, IsSuccessData.class);
		plainCheckLevel1Task.addParam("plantId",plantId);
		// The crop name is Base64-encoded before sending, while the id and the trimmed area are
		// sent as they are.
		plainCheckLevel1Task.addParam("plantName",Base64utils.encode(plantName));
		plainCheckLevel1Task.addParam("userId", HttpParamValues.HTTP_USER_ID);
		plainCheckLevel1Task.addParam("area", areaInput.getText().toString().trim());
		plainCheckLevel1Task.execute();
	}
	
	/**
	 * 按级别获取作物分类
	 * @param type 分类级别（0、1、2）
	 */
	public void getChooseCity(int type) {
		// The progress dialog goes into the shared dialog field, and showDialog(AddPlantData)
		// cancels it once the options arrive.
		dialog = DialogProgress.creatRequestDialog(this, "正在加载。。。");
		dialog.show();
		AddPlantTask addPlantTask = new AddPlantTask(this,"user/get-plant", this, true, true, AddPlantData.class);
		// Type 0, or any value other than 1 or 2, sends no plantId and so fetches the top tier.
		// Types 1 and 2 send the parent id chosen at the tier above.
		switch (type) {
		case 1:
			addPlantTask.addParam("plantId", provinceId);
			break;
		case 2:
			addPlantTask.addParam("plantId", cityId);
			break;
		}
		addPlantTask.execute();
	}


	// 获取作物列表后弹出作物列表选择框
	public void showDialog(AddPlantData addPlantData) {
		
		// Both lists are rebuilt from the response, so a position in the picker matches the same
		// index in plantIds.
		plantNames = new ArrayList<String>();
		plantIds = new ArrayList<String>();
		
		for (int i = 0; i < addPlantData.getPlantList().size(); i++) {
			plantNames.add(addPlantData.getPlantList().get(i).getName());
			plantIds.add(addPlantData.getPlantList().get(i).getId());
		}
		
		dialog.cancel();
		
		
		// An unexpected level falls back to the first-tier title.
		switch (level) {
		case 0:
			levelTitle = "请选择一级作物";
			break;
		case 1:
			levelTitle = "请选择二级作物";
			break;
		case 2:
			levelTitle = "请选择三级作物";
			break;
		
		default:
			levelTitle = "请选择一级作物";
			break;
		}
		
		JGDialogList jGdialogList = new JGDialogList(CenterProAddMemberInforActivity.this,levelTitle, new RegionPickListener(this));
		jGdialogList.show();
		jGdialogList.initListViewData(plantNames);
	}
	@Override
	public void onLoad() {
		// No further pages are fetched, so a load request just ends the loading state at once.
		plantListView.loadComplete();
	}
	
}
