/*
 * Personal-center tab: it inflates the center layout, binds its rows and badges, and routes each
 * tap to a sub-screen. Data comes from a CenterPersonalDataTask request to "user/personal". That
 * request is sent from onViewCreated, from every onResume, and from RefreshTask on a "PullDown".
 * changeUI fills the views from a CenterPersonalData result. It also copies isPromoter,
 * promStatus, beanCount and promPhone into fields that onClick reads later, and it writes several
 * values through PrefsHelper. Taps work only once the "isGetData" mark, set by setMark, is true;
 * before that, each tap just shows a toast.
 */
package com.valrorix.www.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.data.PrefsHelper;

import com.prinetec.www.codes.custom.DialogProgress;
import com.prinetec.www.codes.utils.tools.other.ActivityUtils;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.prinetec.www.codes.utils.tools.other.NoticeUtils;
import com.prinetec.www.codes.utils.tools.other.ParamsCheck;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valrorix.www.Activity.Center.CenterDownPeopleActivity;
import com.valrorix.www.Activity.Center.CenterLoadPassActivity;
import com.valrorix.www.Activity.Center.CenterMyBalanceActivity;
import com.valrorix.www.Activity.Center.CenterMyBeanActivity;
import com.valrorix.www.Activity.Center.CenterMyCouponsActivity;
import com.valrorix.www.Activity.Center.CenterMyEvaluationActivity;
import com.valrorix.www.Activity.Center.CenterMyInviteActivity;
import com.valrorix.www.Activity.Center.CenterMyOrderSystemActivity;
import com.valrorix.www.Activity.Center.CenterMySignInActivity;
import com.valrorix.www.Activity.Center.CenterSettingActivity;
import com.valrorix.www.Activity.Center.Message.CenterMessageActivity;
import com.valrorix.www.Activity.Center.MyAdvice.CenterExpertSystemActivity;
import com.valrorix.www.Activity.Center.MyAdvice.CenterIdentityActivity;
import com.valrorix.www.Activity.Center.MyAdvice.CenterMyAdviceListActivity;
import com.valrorix.www.Activity.Center.OnePromoters.CenterApplyProActivity;
import com.valrorix.www.Activity.Center.OnePromoters.CenterMyOnePromotersActivity;
import com.valrorix.www.Activity.Center.OnePromoters.CenterProStateFailActivity;
import com.valrorix.www.Activity.Center.OnePromoters.CenterProStateWaitActivity;
import com.valrorix.www.Activity.Center.ServiceCenter.CenterComSystemActivity;
import com.valrorix.www.Activity.Center.ServiceCenter.CenterServiceCenterActivity;
import com.valrorix.www.Entity.Center.CenterPersonalData;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Values.HttpParamValues;
import com.valrorix.www.Widget.RefreshHeaderLayout;
import com.valrorix.www.nsyh001project.R;

/**
 * The fragment is its own click listener for every row, so onClick tells the rows apart only by
 * view id.
 */
public class TabCenterFragment extends Fragment implements View.OnClickListener {
    private ImageView messageImage;
    private ImageView settingImage;
    private RelativeLayout beanLayout;//我的豆豆
    private RelativeLayout orderLayout;
    private RelativeLayout couponLayout;
    private RelativeLayout collectionLayout;
    private RelativeLayout promotersLayout;
    private RelativeLayout countryServiceLayout;
    private RelativeLayout helpCenterLayout;
    private RelativeLayout accountLayout;
    private RelativeLayout evaluationLayout;
    private TextView signInText;
    private TextView nameAndTelText;
    private LinearLayout orderShowLayout;
    private TextView couponsNumberText;
    private LinearLayout onePersonLayout;
    private TextView beanNumberText;
    /**
     * The last bean text received, forwarded as the "mybean" extra; it stays empty until changeUI
     * runs in this instance.
     */
    private String beanCount="";
    /**
     * The starting empty string has length 0, so before any data arrives the phone is treated as
     * unbound by the length-below-10 tests.
     */
    private String promPhone="";
    /**
     * Picks the promoter page when isPromoter is nonzero: 0 opens the wait page, 1 opens the
     * my-promoters page, 2 opens the fail page, and any other value opens nothing.
     */
    private int promStatus=0;
    /**
     * Zero routes the promoter row to the apply page whatever promStatus holds.
     */
    private int isPromoter=0;
    private PullToRefreshScrollView refreshScrollView;
    private SimpleDraweeView headPhotoView;
    private TextView pendingPaymentText;
    private TextView waitingReceivingText;
    private TextView noEvaluatedText;
    private RelativeLayout pendingPaymentLayout;
    private RelativeLayout waitingReceivingLayout;
    private RelativeLayout noEvaluatedLayout;
    /**
     * Package-private, and replaced with a new dialog on each onResume.
     */
    Dialog loadingDialog;
    private RelativeLayout inviteLayout;
    private RelativeLayout promPhoneLayout;
    private TextView promNumberText;
    private RelativeLayout distributorLayout;

    private RelativeLayout balanceLayout;
    private TextView balanceNumberText;
    private RelativeLayout adviceLayout;
    private RelativeLayout identityLayout;
    private RelativeLayout expertLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        View view = inflater.inflate(R.layout.activity_c_center, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before the request goes out, because changeUI writes straight into
        // these fields.
        initViews(view);//加载视图
        getData();//获取个人中心数据
    }


    @Override
    public void onResume() {
        super.onResume();
        // A fresh dialog is built on every resume, but it is shown only when MINE_SHOW is set.
        loadingDialog = DialogProgress.creatRequestDialog(getActivity(), "正在加载。。。");//正在加载
        /**
         * MINE_SHOW 为真时显示加载对话框，并复位该标记
         */
        if (HttpParamValues.MINE_SHOW == true) {
            LogUtils.i("------------", "---------resume----mine--true--");
            loadingDialog.show();
            // Clearing the shared static flag means only the first resume after it is raised shows
            // the dialog.
            HttpParamValues.MINE_SHOW = false;
        } else {
            LogUtils.i("------------", "---------resume----mine--false--");
        }
        // Reloading on each resume refreshes counts and status after returning from a sub-page.
        getData();//获取个人中心数据
    }
    /*正在刷新控件*/
    private void initRefreshListener() {
        // The listener gets a reference to this fragment so it can reach the fragment's refresh
        // logic.
        refreshScrollView.setOnRefreshListener(new TabCenterRefreshListener(this));
    }

    private void initViews(View view) {
        settingImage = (ImageView) view.findViewById(R.id.cIVsetting);//设置
        settingImage.setOnClickListener(this);
        messageImage = (ImageView) view.findViewById(R.id.cIVxiaoxi);//消息
        messageImage.setOnClickListener(this);
        balanceLayout= (RelativeLayout) view.findViewById(R.id.cRLmyBalance);//我的余额
        balanceLayout.setOnClickListener(this);
        beanLayout = (RelativeLayout) view.findViewById(R.id.cRLmyBean);//我的豆豆
        beanLayout.setOnClickListener(this);
        orderLayout = (RelativeLayout) view.findViewById(R.id.cRLmyOrder);//我的订单
        orderLayout.setOnClickListener(this);
        couponLayout = (RelativeLayout) view.findViewById(R.id.cRLmyCoupon);//我的优惠券
        couponLayout.setOnClickListener(this);
        collectionLayout = (RelativeLayout) view.findViewById(R.id.cRLmyCollection);//我的收藏
        collectionLayout.setOnClickListener(this);
        promotersLayout = (RelativeLayout) view.findViewById(R.id.cRLmyPromoters);//一品推客
        promotersLayout.setOnClickListener(this);
        countryServiceLayout = (RelativeLayout) view.findViewById(R.id.cRLmyCountryService);//县级服务中心
        countryServiceLayout.setOnClickListener(this);
        helpCenterLayout = (RelativeLayout) view.findViewById(R.id.cRLmyHelpCenter);//我的帮助中心
        helpCenterLayout.setOnClickListener(this);
        accountLayout = (RelativeLayout) view.findViewById(R.id.cRLmyAccout);//账号管理
        accountLayout.setOnClickListener(this);
        evaluationLayout = (RelativeLayout) view.findViewById(R.id.cRLmyEvaluation);//我的评论
        evaluationLayout.setOnClickListener(this);
        signInText = (TextView) view.findViewById(R.id.cTVSignIn);//用户签到
        signInText.setOnClickListener(this);
        nameAndTelText = (TextView) view.findViewById(R.id.cTVnameAndTel);//姓名手机号
        orderShowLayout = (LinearLayout) view.findViewById(R.id.cLLorderShow);//待付款，待收货，待评论布局
        couponsNumberText = (TextView) view.findViewById(R.id.cTVshowCouponsNumber);//显示的优惠券张数
        onePersonLayout = (LinearLayout) view.findViewById(R.id.cLLonePerson);//我的一品推客
        balanceNumberText = (TextView) view.findViewById(R.id.cTVshowmyBalanceNumber);//显示我的余额
        beanNumberText = (TextView) view.findViewById(R.id.cTVshowmyBeanNumber);//显示我的豆豆
        refreshScrollView = (PullToRefreshScrollView) view.findViewById(R.id.pullscrollView);//刷新控件
        // The custom header is installed before the refresh listener is attached.
        refreshScrollView.setHeaderLayout(new RefreshHeaderLayout(getContext()));//更新头部的布局赋值
        headPhotoView= (SimpleDraweeView) view.findViewById(R.id.cIVheadPhoto);//头像的赋值
        // This must come after refreshScrollView is assigned, or setOnRefreshListener would hit a
        // null field.
        initRefreshListener();
        pendingPaymentText= (TextView) view.findViewById(R.id.icondaifukuan);//待付款
        waitingReceivingText= (TextView) view.findViewById(R.id.icondaishouhuo);//待收货
        noEvaluatedText= (TextView) view.findViewById(R.id.icondaipingjia);//待评价
        pendingPaymentLayout= (RelativeLayout) view.findViewById(R.id.cRLdaifukuan);//待付款布局
        pendingPaymentLayout.setOnClickListener(this);
        waitingReceivingLayout= (RelativeLayout) view.findViewById(R.id.cRLdaishouhuo);//待收货布局
        waitingReceivingLayout.setOnClickListener(this);
        noEvaluatedLayout= (RelativeLayout) view.findViewById(R.id.cRLdaipingjia);//待评价布局
        noEvaluatedLayout.setOnClickListener(this);
        distributorLayout=(RelativeLayout) view.findViewById(R.id.cRVmyshowyi);//我的医疗器械
        distributorLayout.setOnClickListener(this);
        inviteLayout=(RelativeLayout) view.findViewById(R.id.cRLmyInvent);//我的邀请码
        inviteLayout.setOnClickListener(this);
        promPhoneLayout=(RelativeLayout) view.findViewById(R.id.cRLset);//我的一品推客
        promPhoneLayout.setOnClickListener(this);
        promNumberText=(TextView)view.findViewById(R.id.pormNumber);//推客电话
        adviceLayout= (RelativeLayout) view.findViewById(R.id.myadvice);//我的咨询
        adviceLayout.setOnClickListener(this);
        identityLayout= (RelativeLayout) view.findViewById(R.id.identityshow);//身份验证
        identityLayout.setOnClickListener(this);
        expertLayout= (RelativeLayout) view.findViewById(R.id.expertper);//专家服务系统
        expertLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The gate is read from PrefsHelper, not from this fragment; while it is false, every tap
        // falls through to the refresh toast.
        if (PrefsHelper.getMark(getActivity(), "isGetData")) {
        switch (v.getId()) {
            /**
             * 切换到系统设置页面
             */
            case R.id.cIVsetting:
                ActivityUtils.activityJump(getActivity(), CenterSettingActivity.class, false, true);
                break;

            /**
             * 切换到消息列表页面
             */
            case R.id.cIVxiaoxi:
                ActivityUtils.activityJump(getActivity(), CenterMessageActivity.class, false, true);
                break;

            /**
             * 切换到账号管理页面
             */
            case R.id.cRLmyAccout:
                //修改登录密码
                startActivity(new Intent(getActivity(), CenterLoadPassActivity.class));
                break;

            /**
             * 切换到我的余额页面
             */
            case R.id.cRLmyBalance:
                ActivityUtils.activityJump(getActivity(), CenterMyBalanceActivity.class, false, true);
                Toast.makeText(getContext(),"我的余额~",Toast.LENGTH_SHORT).show();
                break;
            /**
             * 切换到我的豆豆页面
             */
            case R.id.cRLmyBean:
                // The bean page receives beanCount as text, e.g. whatever getMyBeen returned in
                // the last changeUI.
                ActivityUtils.activityJump(getActivity(), CenterMyBeanActivity.class, false, true, "mybean", beanCount);
                break;
            /**
             * 切换到县级服务中心页面
             */
            case R.id.cRLmyCountryService:
                ActivityUtils.activityJump(getActivity(), CenterServiceCenterActivity.class, false, true);
                break;
            /**
             * 切换到我的优惠券页面
             */
            case R.id.cRLmyCoupon:
                ActivityUtils.activityJump(getActivity(), CenterMyCouponsActivity.class, false, true);
                break;
            /**
             * 切换到我的评价页面
             */
            case R.id.cRLmyEvaluation:
                ActivityUtils.activityJump(getActivity(), CenterMyEvaluationActivity.class, false, true);
                break;

            /**
             * 切换到我的订单页面
             */
            case R.id.cRLmyOrder:
                // The order page is shared by three rows, which differ only in the "status" extra:
                // the string "null" here, "1" for pending payment and "2" for waiting receipt.
                ActivityUtils.activityJump(getActivity(), CenterMyOrderSystemActivity.class, false, true, "status", "null");
                break;
            case R.id.cRLmyPromoters:
                // Trace: isPromoter 0 opens the apply page; isPromoter 3 with promStatus 1 opens
                // the my-promoters page; promStatus 5 matches no case and the tap does nothing.
                if (isPromoter != 0) {
                    switch (promStatus) {
                        case 0:
                            ActivityUtils.activityJump(getActivity(), CenterProStateWaitActivity.class, false, true);
                            break;
                        case 1:
                            ActivityUtils.activityJump(getActivity(), CenterMyOnePromotersActivity.class, false, true);
                            break;
                        case 2:
                            ActivityUtils.activityJump(getActivity(), CenterProStateFailActivity.class, false, true);
                            break;
                    }
                } else {
                    ActivityUtils.activityJump(getActivity(), CenterApplyProActivity.class, false, true);
                }
                break;
            /**
             * 切换到用户签到页面
             */
            case R.id.cTVSignIn:
                ActivityUtils.activityJump(getActivity(), CenterMySignInActivity.class, false, true);
                break;

            /**
             * 切换到待付款页面
             */
            case R.id.cRLdaifukuan:
                ActivityUtils.activityJump(getActivity(), CenterMyOrderSystemActivity.class, false, true, "status", "1");
                break;
            /**
             * 切换到待收货页面
             */
            case R.id.cRLdaishouhuo:
                ActivityUtils.activityJump(getActivity(), CenterMyOrderSystemActivity.class, false, true, "status", "2");
                break;
            /**
             * 切换到待评价页面
             */
            case R.id.cRLdaipingjia:
                // The pending-evaluation badge opens the same evaluation page as the evaluation
                // row, with no extra.
                ActivityUtils.activityJump(getActivity(), CenterMyEvaluationActivity.class, false, true);
                break;
            /**
             * 切换到我的医疗器械
             *
             */
            case R.id.cRVmyshowyi:
                // Passes the integer 3 under "type" to the shared system page.
                ActivityUtils.activityJump(getActivity(), CenterComSystemActivity.class, false, true, "type", 3);
                break;

            /**
             * 切换到我的咨询
             */
            case R.id.myadvice:
                ActivityUtils.activityJump(getActivity(), CenterMyAdviceListActivity.class, false, true);
                break;
            /**
             * 切换到身份验证
             */
            case R.id.identityshow:
                ActivityUtils.activityJump(getActivity(), CenterIdentityActivity.class, false, true);
                break;
            /**
             * 切换到专家服务系统
             */
            case R.id.expertper:
                ActivityUtils.activityJump(getActivity(), CenterExpertSystemActivity.class, false, true);
                break;
            /**
             *切换到我的邀请码
             */
            case R.id.cRLmyInvent:
                ActivityUtils.activityJump(getActivity(), CenterMyInviteActivity.class, false, true);
                break;
            /**
             *切换到我的一品推客设置推客电话
             */
            case R.id.cRLset:
                // Opens only while promPhone is shorter than 10 characters, the same test that
                // shows the unbound label. For example, "" opens the page, while an 11-character
                // number makes the tap do nothing.
                if(promPhone.length()<10)
                {
                    ActivityUtils.activityJump(getActivity(),CenterDownPeopleActivity.class, false, true);
                }
                break;
        }
        } else {
            // Reached for any tap before the data mark is set.
            NoticeUtils.mustToast(getActivity(), "请刷新后重试！");
        }
    }

    /**
     * 用于获取个人信息页面需要展示的数据
     */
    public void getData() {
        // The request is typed to CenterPersonalData and given this fragment, which is how the
        // task can reach changeUI and setMark.
        JGHttpAsyncTask<CenterPersonalData> asyncTask = new CenterPersonalDataTask(this, "user/personal",
                getActivity(), true, true, CenterPersonalData.class);
        // Sends the stored "registrationId" value under the "pushMask" parameter with each load.
        asyncTask.addParam("pushMask", PrefsHelper.getString(getContext(), "registrationId"));
        asyncTask.execute();
    }

    public void setMark() {
        /**
         * 标记已获取到数据，之后点击不再提示刷新
         */
        PrefsHelper.setMark(getActivity(),"isGetData", true);
    }
    /**
     * Applies one result to the screen. It runs in order through name, order badges, coupons,
     * promoter state, county station, avatar, balance, beans, promoter phone, distributor and
     * expert. The fields read later by onClick are refreshed along the way.
     */
    public void changeUI(CenterPersonalData centerPersonalData)
    {
        // With no user name only the mobile is shown, after a leading space. "nickname" is written
        // only when a name exists, so an older stored nickname stays in place.
        if (ParamsCheck.isNull(centerPersonalData.getUserName())) {
            nameAndTelText.setText(" " + centerPersonalData.getMobile());
        } else {
            nameAndTelText.setText(centerPersonalData.getUserName() + " " + centerPersonalData.getMobile());
            PrefsHelper.setString(getActivity(),"nickname",centerPersonalData.getUserName());
        }
        // The whole badge row hides when all three counts are 0. Otherwise each badge shows only
        // for a nonzero count. Example: pending 2, waiting 0, unevaluated 1 shows the badges "2"
        // and "1" and hides the waiting badge.
        if (centerPersonalData.getOrderList().getNoEvaluated() == 0 && centerPersonalData.getOrderList()
                .getPendingPayment() == 0 && centerPersonalData.getOrderList().getWaitingReceiving() == 0) {
            orderShowLayout.setVisibility(View.GONE);
        } else {
            orderShowLayout.setVisibility(View.VISIBLE);
            if (centerPersonalData.getOrderList().getPendingPayment() != 0) {
                pendingPaymentText.setVisibility(View.VISIBLE);
                pendingPaymentText.setText(centerPersonalData.getOrderList().getPendingPayment() + "");
            } else {
                pendingPaymentText.setVisibility(View.GONE);
            }
            if (centerPersonalData.getOrderList().getWaitingReceiving() != 0) {
                waitingReceivingText.setVisibility(View.VISIBLE);
                waitingReceivingText.setText(centerPersonalData.getOrderList().getWaitingReceiving() + "");
            } else {
                waitingReceivingText.setVisibility(View.GONE);
            }
            if (centerPersonalData.getOrderList().getNoEvaluated() != 0) {
                noEvaluatedText.setVisibility(View.VISIBLE);
                noEvaluatedText.setText(centerPersonalData.getOrderList().getNoEvaluated() + "");
            } else {
                noEvaluatedText.setVisibility(View.GONE);
            }
        }
        // The coupon count is shown with a unit suffix appended.
        couponsNumberText.setText(centerPersonalData.getMyCopon() + "张");
        // Stored before the visibility checks so the next promoter tap routes on this result.
        isPromoter=centerPersonalData.getIsPromoter();
        PrefsHelper.setInt(getActivity(), "isonepro", centerPersonalData.getIsPromoter());
        if (centerPersonalData.getIsPromoter() == 0)//判断一品推客
        {
            onePersonLayout.setVisibility(View.GONE);
        } else
        {

            // The promoter block is visible only when isPromoter is nonzero and promStatus is
            // exactly 1.
            if(centerPersonalData.getPromStatus()!=1){
                onePersonLayout.setVisibility(View.GONE);
            } else {
                onePersonLayout.setVisibility(View.VISIBLE);
            }
            // "oneproId" receives the getIsPromoter value, the same int written under "isonepro".
            PrefsHelper.setInt(getActivity(), "oneproId", centerPersonalData.getIsPromoter());
        }
        if (centerPersonalData.getIsCountyStation() == 0) {
            countryServiceLayout.setVisibility(View.GONE);
        } else {
            countryServiceLayout.setVisibility(View.VISIBLE);
            // "countryId" is written only for a nonzero value, so a previous value survives when
            // the station flag is 0.
            PrefsHelper.setInt(getActivity(), "countryId", centerPersonalData.getIsCountyStation());
        }
        // The URL is saved before the length test. The image loads only when the URL is longer
        // than 30 characters; otherwise the view keeps whatever it showed before.
        PrefsHelper.setString(getActivity(), "headphoto", centerPersonalData.getHeadUrl());
        if (centerPersonalData.getHeadUrl().length() > 30) {
            headPhotoView.setImageURI(Uri.parse(centerPersonalData.getHeadUrl()));
        }
        promStatus=centerPersonalData.getPromStatus();
        // The balance and bean values arrive as text and are set without formatting.
        balanceNumberText.setText(centerPersonalData.getBalance());
        PrefsHelper.setInt(getActivity(), "oneproStatus", centerPersonalData.getPromStatus());
        beanNumberText.setText(centerPersonalData.getMyBeen());
        beanCount=centerPersonalData.getMyBeen();
        promPhone=centerPersonalData.getProm_phone();
        // This threshold of 10 matches the one in onClick for cRLset; changing one without the
        // other lets the label and the tap behaviour disagree.
        if(promPhone.length()<10){//设置电话号码
            promNumberText.setText("未绑定");
        }else{

            promNumberText.setText(promPhone);
        }
        // Note the asymmetry: the distributor row shows only for exactly 1, while the expert row
        // hides only for exactly 0. A value of 2 therefore hides the distributor row but shows the
        // expert row.
        if(centerPersonalData.getIsDistributor()==1){//我是医疗器材商
            distributorLayout.setVisibility(View.VISIBLE);
        }else{
            distributorLayout.setVisibility(View.GONE);
        }
        if (centerPersonalData.getIsExpert()==0){//我是专家
            expertLayout.setVisibility(View.GONE);
        }else {
            expertLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新刷新列表中的数据源
     */
    class RefreshTask extends AsyncTask<String, Void, String[]> {

        /**
         * Waits one second and swallows any interruption. It then calls getData only when the
         * first argument equals "PullDown", and always returns null. execute needs at least one
         * argument, because param[0] is read unconditionally.
         */
        @Override
        protected String[] doInBackground(String... param) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }
            if (param[0].equals("PullDown")) {
                getData();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            // The null result is ignored; onRefreshDone only ends the pull-to-refresh animation,
            // on every run whether or not data was requested.
            onRefreshDone(result);
            super.onPostExecute(result);
        }

        protected void onRefreshDone(String[] result) {
            refreshScrollView.onRefreshComplete();
        }
    }

}
