/*
 * Builds the goods detail page. initView takes the goods id, country id, standard and moq from
 * UserSession, starts the goods-info and goods-group HTTP requests, inflates sort_goodspager and
 * binds its views and click handlers. onClick switches between the detail and factory panels and
 * opens the spec, address and group-offer activities, handing them the goodsinfo and serialize
 * strings plus moq and mGoodsID. The request tasks receive this pager, while the click guards
 * depend on selectedList, goodsList and freeGroupBean, which initView resets to empty objects.
 * ImagePagerAdapter shows one Fresco view per URL in smallGoodsImageUrlList.
 */
package com.valrorix.www.Pager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.data.PrefsHelper;

import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.valrorix.www.Activity.Detail.BigPicActivity;
import com.valrorix.www.Activity.Detail.DetailDispatchAddressActivity;
import com.valrorix.www.Activity.Detail.DetailGoodsDetailCopyActivity;
import com.valrorix.www.Activity.Detail.DetailGoodsEvaluateActivity;
import com.valrorix.www.Activity.Detail.DetailGoodsFreeGroupActivity;
import com.valrorix.www.Entity.Detail.DetailGoodsBean;
import com.valrorix.www.Entity.Detail.FreeGroupBean;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Values.HttpParamValues;
import com.valrorix.www.Widget.StrikethroughText;
import com.valrorix.www.nsyh001project.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

// 这个是商品详情的页面信息
public class DetailGoodsPager extends BasePager implements View.OnClickListener, Serializable {

    private List<DetailGoodsBean.DataBean> detaillist;

    /**
     * Set from UserSession.moq in initView; separate from the moq string, which keeps the
     * constructor argument and is what the group-offer activity receives.
     */
    int mymoq;
    private LinearLayout dLLgrouppic;
    LinearLayout dLLgrouppic1;
    LinearLayout dLLgrouppic2;
    LinearLayout dLLgrouppic3;
    LinearLayout dLLgrouppic4;
    //详情商品文字说明的属性定义
    TextView dTVgoodsbrand;
    TextView dTVgoodsstandard;
    TextView dTVgoodscode;
    TextView dTVgoodscodenum;
    TextView dTVcountstock;
    TextView dTVgoodprice;
    TextView dTVpostalprice;
    private TextView dTVrecieveaddress;
    TextView dTVstandard;
    TextView dTVgoodstitle;
    /**
     * Starts as the constructor's goodsId, but initView overwrites it with UserSession.goodsId, so
     * the session value is the one both requests send and the group-offer activity receives.
     */
    private String mGoodsID = null;
    private TextView dTVgoodsdescript;
    private TextView dTVfactoryinfo;
    private TextView dTVgoodsdetail;
    //定义规格型号的列表选择
    private LinearLayout dLLselectgoods;
    private TextView dTVgoodevaluatecount;
    private TextView dTVgoodevapersent;

    private LinearLayout dLLfactoryinfo;
    private View dVfactoryline;
    WebView dTVfactorymessage;
    WebView dWVdescriptpic;
    private LinearLayout dLLsendto;
    private TextView dTVgoodsevaluate;
    private LinearLayout dLLgoodsevaluate;
    TextView dTVstock;
    private LinearLayout dLLfactoryinfogo;
    private LinearLayout dLLfactorypicpager;
    private LinearLayout dLLdetailmessage;
    private View dVdetailline;
    private ScrollView expanded_menu;
    private LinearLayout dLLpulltoloadmore;
    private LinearLayout dLLgoodsdetailall;
    private ScrollView dSVfactoryinfo;
    LinearLayout dLLgroupsave;


    //滑动图片的定义
    ViewPager soVPgoodspic;
    ImagePagerAdapter adapter;


    TextView dTVpagernum;
    TextView dTVpagersize;
    SimpleDraweeView dIVgrouppic1;
    SimpleDraweeView dIVgrouppic2;
    SimpleDraweeView dIVgrouppic3;
    SimpleDraweeView dIVgrouppic4;
    LinearLayout dLLgoodsmarketprice;
    StrikethroughText marketprice;
    TextView dTVgoodssubtitle;
    TextView dTVsaleprice;
    private ListView dLVevaluatedetail;

    TextView dTVbuymanypeo;
    TextView dTVbuymanystock;
    TextView dTVfreegroupsave1;
    TextView dTVfreegroupsave2;
    TextView dTVfreegroupsave3;
    TextView dTVfreegroupsave4;

    Gson mGson;

    private ArrayList<ImageView> imagelist;
    private int standard = 0;
    public DetailGoodsEvaluateActivity mDetailcoxjumppager = new DetailGoodsEvaluateActivity();
    private boolean ispageOne = true;
    BigPicActivity bpic;
    /**
     * Supplies ImagePagerAdapter's page count and URLs; it starts null, so it must hold a list
     * before the adapter is attached to soVPgoodspic, or getCount throws.
     */
    List<String> smallGoodsImageUrlList = null;
    DetailGoodsFreeGroupActivity mDetailFreeGroup;
    DetailGoodsDetailCopyActivity mDetailCopyStandard;

    /**
     * initView replaces these three with empty objects; the spec and group-offer clicks show a
     * toast while the lists they check are empty.
     */
    FreeGroupBean freeGroupBean = null;
    List<FreeGroupBean.DataBean.GoodsListBean> goodsList = null;
    List<DetailGoodsBean.DataBean.SelectedListBean> selectedList = null;
    List<String> bigGoodsImageUrlList = null;
    /**
     * Copied from HttpParamValues.ADDRESS_STRING in initView.
     */
    String sendinfo;
    /**
     * Country id taken from UserSession; an empty string makes both requests leave countryId out.
     */
    String quId;
    private int mScreenHeight;
    private String moq;

    /**
     * Only stores its arguments; no request starts until initView runs, and initView replaces the
     * id with the session's.
     */
    public DetailGoodsPager(Context context, String moq, String goodsId) {
        super(context);
        // 一个构造参数,在构造方法创建时赋值
        mGoodsID = goodsId;
        this.moq = moq;
        LogUtils.i("daiguolailema????????????" + goodsId);

    }

    /**
     * Sent to the spec activity under the key freeGroupBean and to the group-offer activity under
     * the key goodsinfo; initView does not set it.
     */
    String goodsinfo;
    /**
     * Sent to the group-offer activity under the key freeGroupBean.
     */
    String serialize;

    /**
     * Java-serializes the bean, turns the bytes into a string with ISO-8859-1 so each byte maps to
     * exactly one char, then URL-encodes that with UTF-8 so it can travel as plain text. A reader
     * must URL-decode, call getBytes with ISO-8859-1 and deserialize; for example the stream's
     * leading byte 0xAC becomes the char U+00AC and then "%C2%AC".
     */
    private String serializeBean(FreeGroupBean freeGroupBean) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteArrayOutputStream);
        out.writeObject(freeGroupBean);
        String serStr = byteArrayOutputStream.toString("ISO-8859-1");
        serStr = URLEncoder.encode(serStr, "UTF-8");
        out.close();
        byteArrayOutputStream.close();
        return serStr;
    }

    /**
     * Returns 0 for null, empty or whitespace-only text and for anything Integer.valueOf rejects.
     * Nothing is trimmed before parsing, so "42" gives 42, while " 42 ", "abc" and "99999999999"
     * (beyond int range) all give 0.
     */
    public static int convertStringToInt(String s) {
        int i = 0;
        if (s != null && !s.trim().equals("")) {
            try {
                i = Integer.valueOf(s);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return i;
    }


    /**初始化PagerView布局*/
    @Override
    public View initView() {
        // Session values are read first because loadGoodsInfo and loadFreeGroup put mGoodsID and
        // quId into their requests.
        sendinfo = HttpParamValues.ADDRESS_STRING;
        quId = UserSession.countryId;
        standard = UserSession.standard;
        mGoodsID = UserSession.goodsId;
        mymoq = UserSession.moq;
        loadGoodsInfo();
        loadFreeGroup();
        // These are created after both requests have started; each click guard in onClick checks
        // them, so a list that stays empty keeps its action on the toast.
        selectedList = new ArrayList<DetailGoodsBean.DataBean.SelectedListBean>();
        goodsList = new ArrayList<FreeGroupBean.DataBean.GoodsListBean>();
        freeGroupBean = new FreeGroupBean();
        View view = View.inflate(context, R.layout.sort_goodspager, null);
        dLLgroupsave = (LinearLayout) view.findViewById(R.id.dLLgroupsave);
        dSVfactoryinfo = (ScrollView) view.findViewById(R.id.dSVfactoryinfo);
        expanded_menu = (ScrollView) view.findViewById(com.dreamsxuan.www.R.id.expanded_menu);
        soVPgoodspic = (ViewPager) view.findViewById(R.id.soVPgoodspic);
        dWVdescriptpic = (WebView) view.findViewById(R.id.dWVdescriptpic);
        dTVfactorymessage = (WebView) view.findViewById(R.id.dTVfactorymessage);
        dTVcountstock = (TextView) view.findViewById(R.id.dTVcountstock);
        dTVgoodscodenum = (TextView) view.findViewById(R.id.dTVgoodscodenum);
        dTVgoodstitle = (TextView) view.findViewById(R.id.dTVgoodstitle);
        dTVgoodssubtitle = (TextView) view.findViewById(R.id.dTVgoodssubtitle);
        dTVsaleprice = (TextView) view.findViewById(R.id.dTVsaleprice);
        dTVgoodprice = (TextView) view.findViewById(R.id.dTVgoodprice);
        dTVpostalprice = (TextView) view.findViewById(R.id.dTVpostalprice);
        dTVstandard = (TextView) view.findViewById(R.id.dTVstandard);
        dTVrecieveaddress = (TextView) view.findViewById(R.id.dTVrecieveaddress);
        dTVpagernum = (TextView) view.findViewById(R.id.dTVpagernum);
        dTVpagersize = (TextView) view.findViewById(R.id.dTVpagersize);
        dTVstock = (TextView) view.findViewById(R.id.dTVstock);
        dLLgrouppic1 = (LinearLayout) view.findViewById(R.id.dLLgrouppic1);
        dLLgrouppic2 = (LinearLayout) view.findViewById(R.id.dLLgrouppic2);
        dLLgrouppic4 = (LinearLayout) view.findViewById(R.id.dLLgrouppic4);
        dLLgrouppic3 = (LinearLayout) view.findViewById(R.id.dLLgrouppic3);

        dTVfreegroupsave1 = (TextView) view.findViewById(R.id.dTVfreegroupsave1);
        dTVfreegroupsave2 = (TextView) view.findViewById(R.id.dTVfreegroupsave2);
        dTVfreegroupsave3 = (TextView) view.findViewById(R.id.dTVfreegroupsave3);
        dTVfreegroupsave4 = (TextView) view.findViewById(R.id.dTVfreegroupsave4);
        dLLgrouppic = (LinearLayout) view.findViewById(R.id.dLLgrouppic);

        dIVgrouppic1 = (SimpleDraweeView) view.findViewById(R.id.dIVgrouppic1);
        dIVgrouppic2 = (SimpleDraweeView) view.findViewById(R.id.dIVgrouppic2);
        dIVgrouppic3 = (SimpleDraweeView) view.findViewById(R.id.dIVgrouppic3);
        dIVgrouppic4 = (SimpleDraweeView) view.findViewById(R.id.dIVgrouppic4);

        dLLsendto = (LinearLayout) view.findViewById(R.id.dLLsendto);
        dTVgoodsevaluate = (TextView) view.findViewById(R.id.dTVgoodsevaluate);
        dTVgoodevapersent = (TextView) view.findViewById(R.id.dTVgoodevapersent);
        dTVgoodevaluatecount = (TextView) view.findViewById(R.id.dTVgoodevaluatecount);
        dLVevaluatedetail = (ListView) view.findViewById(R.id.dLVevaluatedetail);
        dLLgoodsevaluate = (LinearLayout) view.findViewById(R.id.dLLgoodsevaluate);
        dLLpulltoloadmore = (LinearLayout) view.findViewById(R.id.dLLpulltoloadmore);

        dLLfactorypicpager = (LinearLayout) view.findViewById(R.id.dLLfactorypicpager);
        dLLselectgoods = (LinearLayout) view.findViewById(R.id.dLLselectgoods);
        dLLfactoryinfo = (LinearLayout) view.findViewById(R.id.dLLfactoryinfo);
        dTVfactoryinfo = (TextView) view.findViewById(R.id.dTVfactoryinfo);
        dTVgoodsdetail = (TextView) view.findViewById(R.id.dTVgoodsdetail);
        dTVgoodscode = (TextView) view.findViewById(R.id.dTVgoodscode);

        dTVgoodsstandard = (TextView) view.findViewById(R.id.dTVgoodsstandard);
        dTVgoodsbrand = (TextView) view.findViewById(R.id.dTVgoodsbrand);
        dTVgoodsdescript = (TextView) view.findViewById(R.id.dTVgoodsdescript);
        dVdetailline = view.findViewById(R.id.dVdetailline);
        dVfactoryline = view.findViewById(R.id.dVfactoryline);
        dLLdetailmessage = (LinearLayout) view.findViewById(R.id.dLLdetailmessage);
        dLLfactoryinfogo = (LinearLayout) view.findViewById(R.id.dLLfactoryinfogo);
        dTVgoodstitle.setOnClickListener(this);
        dLLgoodsmarketprice = (LinearLayout) view.findViewById(R.id.dLLgoodsmarketprice);
        dTVbuymanypeo = (TextView) view.findViewById(R.id.dTVbuymanypeo);
        dTVbuymanystock = (TextView) view.findViewById(R.id.dTVbuymanystock);
        mDetailcoxjumppager.getPagers();
        dTVgoodsdetail.setOnClickListener(this);
        dTVfactoryinfo.setOnClickListener(this);
        dLLgoodsevaluate.setOnClickListener(this);
        dLLselectgoods.setOnClickListener(this);
        dLLgrouppic.setOnClickListener(this);
        dLLsendto.setOnClickListener(this);
        soVPgoodspic.setOnClickListener(this);
        // Shows the address last stored under the preference key addressstr; tapping dLLsendto
        // opens DetailDispatchAddressActivity.
        dTVrecieveaddress.setText(PrefsHelper.getString(view.getContext(), "addressstr"));
        soVPgoodspic.setOnPageChangeListener(new PageNumberListener(this));

        mGson = new Gson();


        return view;
    }

    private class ViewHolder {
        public ImageView firstImage;
        public ImageView secondImage;
        public ImageView thirdImage;
        public ImageView fourthImage;
        public ImageView fifthImage;
        public TextView firstText;
        public TextView secondText;
    }


    /**初始化PagerData布局*/
    @Override
    public void initData() {


    }


    /**
     * 加载优惠组合
     */

    private void loadFreeGroup() {
        // FreeGroupTask receives this pager and parses the response as FreeGroupBean; the route,
        // context and three flags go to JGHttpAsyncTask's constructor.
        JGHttpAsyncTask<FreeGroupBean> task = new FreeGroupTask(this,
                "goods/goods-group",
                context,
                true,
                true,
                true,
                FreeGroupBean.class);
        task.addParam("goodsId", mGoodsID);
        // A null quId is not skipped, since "".equals(null) is false, so countryId is then added
        // with a null value; only the empty string leaves it out.
        if (!"".equals(quId)) {
            task.addParam("countryId", quId);
        }
        task.execute();

    }


    private void initExtras() {

    }


    /**
     * 加载商品详情
     */
    private void loadGoodsInfo() {
        // Same request shape as loadFreeGroup, posted to v1/goods/goods-info, with the response
        // parsed as DetailGoodsBean and handled by GoodsDetailTask.
        JGHttpAsyncTask<DetailGoodsBean> task = new GoodsDetailTask(this,
                "v1/goods/goods-info",
                context,
                true,
                true,
                true,
                DetailGoodsBean.class);
        task.addParam("goodsId", mGoodsID);
        if (!"".equals(quId)) {
            task.addParam("countryId", quId);
        }
        task.execute();

    }


    /**
     * 添加点击事件
     */
    @Override
    public void onClick(View v) {
        // The two tab cases mirror each other: each shows one content panel and one underline and
        // hides the other pair. Ids with no case, such as those of dTVgoodstitle and soVPgoodspic,
        // do nothing.
        switch (v.getId()) {
            case R.id.dTVgoodsdetail:
                dVdetailline.setVisibility(View.GONE);
                dVfactoryline.setVisibility(View.VISIBLE);
                dLLdetailmessage.setVisibility(View.VISIBLE);
                dLLfactoryinfogo.setVisibility(View.GONE);
                break;
            case R.id.dTVfactoryinfo:
                dVdetailline.setVisibility(View.VISIBLE);
                dVfactoryline.setVisibility(View.GONE);
                dLLdetailmessage.setVisibility(View.GONE);
                dLLfactoryinfogo.setVisibility(View.VISIBLE);
                break;
            case R.id.dLLselectgoods:
                // The null check covers clicks before initView has created the list; an empty list
                // means there is no spec to choose.
                if (selectedList == null || selectedList.size() == 0) {
                    Toast.makeText(context, "对不起，没有可供选择的规格", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent1 = new Intent(context, DetailGoodsDetailCopyActivity.class);
                    // The spec activity receives goodsinfo under the key freeGroupBean, not under
                    // goodsinfo.
                    intent1.putExtra("freeGroupBean", goodsinfo);
                    context.startActivity(intent1);

                }
                break;
            case R.id.dLLsendto:
                Intent intent2 = new Intent(context, DetailDispatchAddressActivity.class);
                context.startActivity(intent2);
                break;
            case R.id.dLLgrouppic:
                // Either list being null or empty, or a null freeGroupBean, shows the toast
                // instead of opening the group-offer activity.
                if (goodsList == null || selectedList == null || selectedList.size() == 0 || goodsList.size() == 0 || freeGroupBean == null) {
                    Toast.makeText(context, "暂时没有推荐的优惠组合，您可以去看看其他商品", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent3 = new Intent(context, DetailGoodsFreeGroupActivity.class);
                    intent3.putExtra("freeGroupBean", serialize);
                    intent3.putExtra("goodsinfo", goodsinfo);
                    intent3.putExtra("moq", moq);
                    intent3.putExtra("mGoodsID", mGoodsID);
                    context.startActivity(intent3);
                }
                break;
        }
    }


    //适配多张图片
    class ImagePagerAdapter extends PagerAdapter {
        final DetailGoodsPager pager = DetailGoodsPager.this;

        @Override
        public int getCount() {
            return smallGoodsImageUrlList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            SimpleDraweeView imageLayout = new SimpleDraweeView(context);
            imageLayout.setImageURI(Uri.parse(smallGoodsImageUrlList.get(position)));
            view.addView(imageLayout);
            // 设置点击监听，并传入当前点击的位置
            imageLayout.setOnClickListener(new BigPicClickListener(this, position));
            return imageLayout;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

}
