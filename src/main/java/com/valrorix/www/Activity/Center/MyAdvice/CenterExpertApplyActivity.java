/*
 * Collects an expert application: six toggled specialty areas, a province, city and county picker
 * filled from server replies, several text fields and two uploaded proof pictures, all posted to
 * expert/expert-scert. Specialty row clicks flip a 0/1 flag together with a "null"/code string,
 * and region row clicks set regionLevel and call getChooseCity. showDialog turns an AddressData
 * reply into a picker list. Picture clicks set pictureType and open PhotoSelectDialog, and the
 * crop result passes through onActivityResult, uploadPhoto and parseUploadResult, which store the
 * returned URL in proveUrl or aptitudeUrl. returnShow checks every input in a fixed order and only
 * then calls sendData.
 */
package com.valrorix.www.Activity.Center.MyAdvice;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.prinetec.www.codes.custom.JGDialogList;
import com.prinetec.www.codes.utils.tools.other.Base64utils;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.prinetec.www.codes.utils.tools.other.NoticeUtils;
import com.prinetec.www.codes.utils.tools.other.ParamsCheck;
import com.facebook.drawee.view.SimpleDraweeView;
import com.valrorix.www.Activity.Center.Image.PhotoHelper;
import com.valrorix.www.Activity.Center.Image.PhotoSelectDialog;
import com.valrorix.www.Activity.Center.Image.Tools.OSUtils;
import com.valrorix.www.Entity.Center.Address.AddressData;
import com.valrorix.www.Entity.Center.AskExpert.ExpertInfo;
import com.valrorix.www.Entity.Center.AskExpert.ReturnPic;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpPostFile;
import com.valrorix.www.nsyh001project.R;

import java.util.ArrayList;

public class CenterExpertApplyActivity extends ActivityBase implements  View.OnClickListener{

    private EditText nameInput;
    private EditText titleInput;
    private EditText idCardInput;
    private EditText workInput;
    private EditText addressInput;
    private EditText descriptionInput;
    private RelativeLayout lianshiLayout;
    private RelativeLayout jingjiLayout;
    private RelativeLayout shucaiLayout;
    private RelativeLayout guoshuLayout;
    private RelativeLayout huahuiLayout;
    private RelativeLayout yaocaiLayout;
    private ImageView lianshiIcon;
    private ImageView jingjiIcon;
    private ImageView shucaiIcon;
    private ImageView guoshuIcon;
    private ImageView huahuiIcon;
    private ImageView yaocaiIcon;
    /**
     * Package-private, so code in this package can set their text. Clicking them opens the region
     * picker at level 0, 1 or 2.
     */
    TextView provinceView;
    TextView cityView;
    TextView countyView;
    private TextView submitButton;

    /**
     * Chosen region names, empty until picked. provinceName must be set before the city row opens
     * and cityName before the county row opens. getChooseCity sends them as addressId, and
     * sendData posts all three.
     */
    String provinceName = "";
    String cityName = "";
    String countyName = "";
    private String goodsText = "";

    /**
     * Per-area selection flags, 0 while unselected and 1 while selected. Each flag is flipped in
     * onClick together with its matching value field below.
     */
    private int guoshuSelected=0;
    private int huahuiSelected=0;
    private int jingjiSelected=0;
    private int lianshiSelected=0;
    private int yaocaiSelected=0;
    private int shucaiSelected=0;

    /**
     * Each area holds the literal string "null" while unselected and its fixed one-digit code
     * while selected. returnShow skips every entry equal to "null".
     */
    private String guoshuValue="null";
    private String lianshiValue="null";
    private String jingjiValue="null";
    private String shucaiValue="null";
    private String huahuiValue="null";
    private String yaocaiValue="null";

    /**
     * Parallel lists rebuilt by showDialog. Index i in areaNames and index i in areaIds describe
     * the same area from the last reply.
     */
    ArrayList<String> areaNames = new ArrayList<>();
    ArrayList<String> areaIds = new ArrayList<>();

    Dialog progressDialog;

    /**
     * Replaced with a new list on each returnShow, so codes from an earlier submit attempt are not
     * counted twice.
     */
    private ArrayList<String> selectedValues = new ArrayList<String>();

    /**
     * 0, 1 or 2 for province, city or county. onClick sets it when a region row is tapped.
     * showDialog reads it for the list title, and returnShow accepts the form only at 2.
     */
    int regionLevel;
    private String dialogTitle;


  private PhotoHelper photoHelper;
 private PhotoSelectDialog photoSelectDialog;
 /**
  * Raw text of the most recent upload reply, as received in onPostExecute.
  */
 private String uploadResult = "";
 /**
  * Both stay empty until parseUploadResult stores a returned dataUrl. returnShow refuses to submit
  * while either is empty.
  */
 private String proveUrl = "";
 private String aptitudeUrl = "";
 private SimpleDraweeView unitProofImage, personalQualificationImage;
 private int pictureType = 0; //用于判别拍照结果传入的图片地址，0：单位证明，1：个人资质证书
                                            

    /**
     * findViewById must run before anything touches the views. The thread policy is relaxed so
     * that network calls on the main thread are allowed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewFillInRoot(R.layout.activity_c_expertapply);
        setNavTitleText("农技专家");
        setNavBackButton();
        findViewById();
        initView();

    // 允许在主线程中发起网络请求（上传图片时使用）
         StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
                             
    }

    /**
     * Binds the views and registers this activity as click listener for the specialty rows, the
     * region rows, the submit button and both picture views. onClick then dispatches on the view
     * id.
     */
    @Override
    protected void findViewById() {
        nameInput = (EditText) findViewById(R.id.expertname);
        titleInput = (EditText) findViewById(R.id.experttitle);
        idCardInput = (EditText) findViewById(R.id.expertId);
        workInput = (EditText) findViewById(R.id.expertwork);
        addressInput = (EditText) findViewById(R.id.expertaddress);
        descriptionInput = (EditText) findViewById(R.id.perdesc);
        guoshuLayout = (RelativeLayout) findViewById(R.id.zwguoshu);
        guoshuLayout.setOnClickListener(this);
        huahuiLayout = (RelativeLayout) findViewById(R.id.zwhuahui);
        huahuiLayout.setOnClickListener(this);
        jingjiLayout = (RelativeLayout) findViewById(R.id.zwjingji);
        jingjiLayout.setOnClickListener(this);
        lianshiLayout = (RelativeLayout) findViewById(R.id.zwlianshi);
        lianshiLayout.setOnClickListener(this);
        yaocaiLayout = (RelativeLayout) findViewById(R.id.zwyaocai);
        yaocaiLayout.setOnClickListener(this);
        shucaiLayout = (RelativeLayout) findViewById(R.id.zwshucai);
        shucaiLayout.setOnClickListener(this);
        lianshiIcon = (ImageView) findViewById(R.id.zwlianshiIV);
        jingjiIcon = (ImageView) findViewById(R.id.zwjingjiIV);
        shucaiIcon = (ImageView) findViewById(R.id.zwshucaiIV);
        guoshuIcon = (ImageView) findViewById(R.id.zwguoshuIV);
        huahuiIcon = (ImageView) findViewById(R.id.zwhuahuiIV);
        yaocaiIcon = (ImageView) findViewById(R.id.zwyaocaiIV);
        provinceView = (TextView) findViewById(R.id.showsheng);
        provinceView.setOnClickListener(this);
        cityView = (TextView) findViewById(R.id.showshi);
        cityView.setOnClickListener(this);
        countyView = (TextView) findViewById(R.id.showxian);
        countyView.setOnClickListener(this);
        submitButton = (TextView) findViewById(R.id.buttonshow);
        submitButton.setOnClickListener(this);

         personalQualificationImage = (SimpleDraweeView) findViewById(R.id.gerenzizhizhengshu);
         personalQualificationImage.setOnClickListener(this);
         unitProofImage = (SimpleDraweeView) findViewById(R.id.danweizhengming);
         unitProofImage.setOnClickListener(this);
         // head.png is the same path that uploadPhoto writes and then posts.
         photoHelper = new PhotoHelper(this, OSUtils.getSdCardDirectory() + "/head.png");
         photoSelectDialog = new PhotoSelectDialog(this, photoHelper); 
                                                                                     
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            // pictureType is set before the dialog opens because the REQUEST_CROP result and
            // parseUploadResult read it. It decides which preview and which URL field receive the
            // picture.
            case R.id.danweizhengming:
                pictureType = 0;
                photoSelectDialog.popSelectDialog();
                break;

            case R.id.gerenzizhizhengshu:
                pictureType = 1;
                photoSelectDialog.popSelectDialog();
                break;


            // Each specialty row toggles. The first click stores the code and shows
            // advice_choice_2. The next click stores "null" again and shows advice_choice_1. Both
            // branches change the flag, the value and the icon together.
            case R.id.zwlianshi:
                if (lianshiSelected==0){
                    lianshiValue = "1";
                    lianshiIcon.setBackgroundResource(R.drawable.advice_choice_2);
                    lianshiSelected=1;
                }else {
                    lianshiValue = "null";
                    lianshiIcon.setBackgroundResource(R.drawable.advice_choice_1);
                    lianshiSelected =0 ;
                }
                break;

            case R.id.zwjingji:
                if (jingjiSelected==0){
                    jingjiIcon.setBackgroundResource(R.drawable.advice_choice_2);
                    jingjiValue = "2";
                    jingjiSelected=1;
                }else {
                    jingjiValue = "null";
                    jingjiIcon.setBackgroundResource(R.drawable.advice_choice_1);
                    jingjiSelected =0 ;
                }
                break;

            case R.id.zwshucai:
                if (shucaiSelected==0){
                    shucaiValue = "3";
                    shucaiIcon.setBackgroundResource(R.drawable.advice_choice_2);
                    shucaiSelected=1;
                }else {
                    shucaiValue = "null";
                    shucaiIcon.setBackgroundResource(R.drawable.advice_choice_1);
                    shucaiSelected =0 ;
                }
                break;

            case R.id.zwguoshu:
                if (guoshuSelected==0){
                    guoshuIcon.setBackgroundResource(R.drawable.advice_choice_2);
                    guoshuValue = "4";
                    guoshuSelected=1;
                }else {
                    guoshuIcon.setBackgroundResource(R.drawable.advice_choice_1);
                    guoshuValue = "null";
                    guoshuSelected =0 ;
                }
                break;

            case R.id.zwhuahui:
                if (huahuiSelected==0){
                    huahuiIcon.setBackgroundResource(R.drawable.advice_choice_2);
                    huahuiValue = "5";
                    huahuiSelected=1;
                }else {
                    huahuiIcon.setBackgroundResource(R.drawable.advice_choice_1);
                    huahuiValue = "null";
                    huahuiSelected =0 ;
                }
                break;

            case R.id.zwyaocai:
                if (yaocaiSelected==0){
                    yaocaiValue = "6";
                    yaocaiIcon.setBackgroundResource(R.drawable.advice_choice_2);
                    yaocaiSelected=1;
                }else {
                    yaocaiValue = "null";
                    yaocaiIcon.setBackgroundResource(R.drawable.advice_choice_1);
                    yaocaiSelected =0 ;
                }
                break;

            // The province row has no precondition and starts the region chain at level 0.
            case R.id.showsheng:
                regionLevel = 0;
                getChooseCity(regionLevel);
                break;

            case R.id.showshi:
                if (!ParamsCheck.isNull(provinceName)) {
                    regionLevel = 1;
                    getChooseCity(regionLevel);
                } else {
                    NoticeUtils.mustToast(this, "请先选择所在省");
                }
                break;

            case R.id.showxian:
                if (!ParamsCheck.isNull(cityName)) {
                    regionLevel = 2;
                    getChooseCity(regionLevel);
                } else {
                    NoticeUtils.mustToast(this, "请先选择所在市");
                }
                break;

            case R.id.buttonshow:
                returnShow();
                break;

            default:
                break;
        }
    }


    /**
     * Builds goodsText from the selected codes, then checks the fields in order and toasts only
     * the first missing one. sendData runs only when every check passes.
     */
    public void returnShow(){
        goodsText = "";
        selectedValues = new ArrayList<String>();
        if (!lianshiValue.equals("null")){
            selectedValues.add(lianshiValue);
        }
        if (!jingjiValue.equals("null")){
            selectedValues.add(jingjiValue);
        }
        if (!shucaiValue.equals("null")){
            selectedValues.add(shucaiValue);
        }
        if (!guoshuValue.equals("null")){
            selectedValues.add(guoshuValue);
        }
        if (!huahuiValue.equals("null")){
            selectedValues.add(huahuiValue);
        }
        if (!yaocaiValue.equals("null")){
            selectedValues.add(yaocaiValue);
        }

        // Each code is put in front of the text built so far, so codes come out in reverse
        // selection-check order. For example, with lianshi "1" and guoshu "4" selected: "1," and
        // then "4,1,".
        for(String value:selectedValues){
            goodsText=value+","+goodsText;
        }

        // Empty only when no area is selected, because each selected code adds at least two
        // characters.
        if (ParamsCheck.isNull(goodsText)){
            NoticeUtils.mustToast(this,"请选择擅长领域！");
        }else{
            // Removes the trailing comma, so "4,1," becomes "4,1" and a single "3," becomes "3".
            if (goodsText.length()>1){
                goodsText = goodsText.substring(0, goodsText.length()-1);
            }
            LogUtils.d(goodsText);

            if (ParamsCheck.isNull(nameInput.getText().toString().trim())){
                NoticeUtils.mustToast(this,"请输入姓名！");
            }
            else if (ParamsCheck.isNull(idCardInput.getText().toString().trim())) {
                NoticeUtils.mustToast(this, "请输入身份证号！");
            }
            else if (ParamsCheck.isNull(titleInput.getText().toString().trim())){
                NoticeUtils.mustToast(this,"请输入职称！");
            }
            else if (ParamsCheck.isNull(workInput.getText().toString().trim())){
                NoticeUtils.mustToast(this,"请输入工作年限！");
            }
            else if (ParamsCheck.isNull(descriptionInput.getText().toString().trim())){
                NoticeUtils.mustToast(this,"请输入自我介绍！");
            }
            else if (ParamsCheck.isNull(addressInput.getText().toString().trim())){
                NoticeUtils.mustToast(this,"请输入详细地址！");
            }
            else if (regionLevel<2){
                NoticeUtils.mustToast(this,"请选择地区！");
            }
            else if (ParamsCheck.isNull(goodsText)){
                NoticeUtils.mustToast(this,"请选择擅长领域");
            }
            else if (ParamsCheck.isNull(proveUrl)){
                NoticeUtils.mustToast(this,"请上传单位证明！");
            }
            else if (ParamsCheck.isNull(aptitudeUrl)){
                NoticeUtils.mustToast(this,"请上传个人资质证书！");
            }
            else{
                sendData();
            }
        }
    }

    /**
     * Shows a progress dialog and posts the form. Name, title, ID card, description and detailed
     * address pass through Base64utils.encode. workYear, the three region names, goods and both
     * URLs are sent unchanged. The key strings are sent exactly as written.
     */
    public void sendData() {
        progressDialog = DialogProgress.creatRequestDialog(this, "");
        progressDialog.show();
        JGHttpAsyncTask<ExpertInfo> addressDataTask = new ExpertInfoApplyTask(this, "expert/expert-scert", this, true, true, ExpertInfo.class);
        addressDataTask.addParam("userName", Base64utils.encode(nameInput.getText().toString().trim()));
        addressDataTask.addParam("expertTitle", Base64utils.encode(titleInput.getText().toString().trim()));
        addressDataTask.addParam("idCard", Base64utils.encode(idCardInput.getText().toString().trim()));
        addressDataTask.addParam("workYear", workInput.getText().toString().trim());
        addressDataTask.addParam("content", Base64utils.encode( descriptionInput.getText().toString().trim()));
        addressDataTask.addParam("provice", provinceName);
        addressDataTask.addParam("city", cityName);
        addressDataTask.addParam("county", countyName);
        addressDataTask.addParam("addressInfomation", Base64utils.encode(addressInput.getText().toString().trim()));
        addressDataTask.addParam("goods",goodsText);
        addressDataTask.addParam("proveUrl",proveUrl);
        addressDataTask.addParam("aptitudeUrl", aptitudeUrl);

        addressDataTask.execute();
    }

    /**
     * Shows the success toast and calls finish(), which closes this form and returns to the
     * previous screen.
     */
    public void showtoast() {
        NoticeUtils.mustToast(this, "提交成功！");
        this.finish();
    }

    /**
     * Asks for the area list one level below the current choice. Level 0 sends the literal "null"
     * as addressId, level 1 sends provinceName, level 2 sends cityName, and any other value falls
     * back to "null". The parameter shadows the field, which onClick sets to the same value first.
     */
    public void getChooseCity(int regionLevel) {
        // The same dialog field is cancelled in showDialog once the area list has been copied.
        dialog = DialogProgress.creatRequestDialog(this, "正在加载。。。");
        dialog.show();
        JGHttpAsyncTask<AddressData> addressDataTask = new AddressDataTask(this, "user/show-receiving", this, true, true, AddressData.class);
        switch (regionLevel) {
            case 0:
                addressDataTask.addParam("addressId", "null");
                break;
            case 1:
                addressDataTask.addParam("addressId", provinceName);
                break;
            case 2:
                addressDataTask.addParam("addressId", cityName);
                break;
            default:
                addressDataTask.addParam("addressId", "null");
                break;
        }
        addressDataTask.execute();
    }

    /**
     * Copies name and id from each entry of the reply's area list, so both lists have one element
     * per area in reply order. An empty area list still opens the picker, with no rows.
     */
    public void showDialog(AddressData addressData) {
        areaNames = new ArrayList<String>();
        areaIds = new ArrayList<String>();
        for (int i = 0; i < addressData.getAreaList().size(); i++) {
            areaNames.add(addressData.getAreaList().get(i).getName());
            areaIds.add(addressData.getAreaList().get(i).getId());
        }
        dialog.cancel();
        // The heading follows the regionLevel field, so the level of the last region row tapped
        // decides the title, and anything outside 0 to 2 falls back to the province heading.
        switch (this.regionLevel) {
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
        // initListViewData is called after show() and fills the list with areaNames in reply
        // order.
        JGDialogList dialogList = new JGDialogList(this, dialogTitle, new ExpertAreaPickerListener(this));
        dialogList.show();
        dialogList.initListViewData(areaNames);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.d("123456\n456\n");
        // REQUEST_ALBUM and REQUEST_CAMERA hand the raw result to PhotoHelper. Only REQUEST_CROP
        // carries the final bitmap, in the "data" extra.
        switch (requestCode) {
            // Album and camera results go straight to photoHelper; this class does nothing more
            // with them here.
            case PhotoHelper.REQUEST_ALBUM:
                LogUtils.d("111111111111111111");
                photoHelper.getDataFromAlbum(data);
                break;
            case PhotoHelper.REQUEST_CAMERA:
                LogUtils.d("2222222222222222");

                photoHelper.getDataFromCamera(data);
                break;
            case PhotoHelper.REQUEST_CROP:
                LogUtils.d("3333333333333333");
                // The preview, the myHead.png copy and the upload depend on the bitmap extra
                // being present, so a cancelled crop uploads nothing.
                if (data != null && data.getParcelableExtra("data") !=  null){                  
                   if(pictureType == 0 ){
                        unitProofImage.setImageBitmap(
                                (Bitmap)data.getParcelableExtra("data"));
                   } else if (pictureType == 1){
                        personalQualificationImage.setImageBitmap((Bitmap)data.getParcelableExtra("data"));
                  }
               // myHead.png keeps one copy of the cropped picture. uploadPhoto then saves the same
               // data to head.png for the post.
               photoHelper.savePhoto(data,OSUtils.getSdCardDirectory() + "/myHead.png");
                    uploadPhoto(data);
                    }
                break;
        }
    }
    /**
     * Saves the result to head.png and posts that file in the background; the reply is parsed for
     * the pictureType of the click that opened the picker.
     */
    private void  uploadPhoto(Intent data){
        photoHelper.savePhoto(data,OSUtils.getSdCardDirectory() + "/head.png");
        String  pathByFile = OSUtils.getSdCardDirectory() + "/head.png";
        // Captured now because the reply comes later. If the user taps the other picture
        // meanwhile, the field changes but this upload still fills its own URL.
        final int uploadType = pictureType;
        JGHttpPostFile httpPostFile = new JGHttpPostFile("expert/upload-expert-scert", pathByFile, this) {
            @Override
            protected void onPostExecute(Object result) {
                // The result is cast to String and kept in uploadResult. parseUploadResult handles
                // null and empty replies.
                uploadResult = (String) result;
                parseUploadResult(uploadResult, uploadType);
                LogUtils.d(uploadResult);
            }
        };
        httpPostFile.execute();
    }
    /**
     * An empty or null response, or one without data, shows a toast and leaves both URLs
     * unchanged. Otherwise the dataUrl goes into the field chosen by pictureType.
     */
    private void  parseUploadResult(String uploadResult, int pictureType){
      // The pictureType parameter shadows the field, so the value captured in uploadPhoto decides
      // the target. For example, a unit proof upload (0) fills proveUrl even if the field has
      // since become 1.
      if(uploadResult!=null&&uploadResult.length()>0){
          // fastjson maps the reply text onto ReturnPic, and the URL comes from its data object's
          // dataUrl.
          ReturnPic returnPic = JSON.parseObject(uploadResult, ReturnPic.class);
          if (returnPic.getData() == null) {
              Toast.makeText(this, "服务器故障，稍后再试一下哦~", Toast.LENGTH_SHORT).show();
          } else if(pictureType == 0 ){
              proveUrl = returnPic.getData().getDataUrl();
          } else if (pictureType == 1){
              aptitudeUrl = returnPic.getData().getDataUrl();
          }
       }else {
          Toast.makeText(this, "服务器故障，稍后再试一下哦~", Toast.LENGTH_SHORT).show();
          LogUtils.d("-----------mBannerPackage---:   ", "服务器mBannerPackage故障");
      }
    }
}
