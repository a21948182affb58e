/*
 * Shows one main goods and a list of companion goods that can be bought with it, and lets the user
 * pick companions and add the set to the cart. Both are parsed from JSON strings in the launching
 * intent. The ids in selectedGoodsIds are the single record of what is picked: rows draw their
 * check mark from it, syncCheckAllState compares its size with the list, and refreshPriceSummary
 * sums the prices of the goods it holds. The check-all icon rewrites that list through
 * toggleSelectAll, while each row's check icon hands its position and id to
 * FreeGroupItemClickListener. Adding to the cart needs the stored isLogin mark and at least one
 * pick, then posts the main goods id with quantity 1 and the picked ids joined by commas.
 */
package com.valrorix.www.Activity.Detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.utils.tools.other.ActivityUtils;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.valrorix.www.Activity.login.CenterLoginActivity;
import com.valrorix.www.Entity.Detail.DetailGoodsBean;
import com.valrorix.www.Entity.Detail.FreeGroupBean;
import com.valrorix.www.Entity.Detail.SearchReasultBean;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;
import app.data.PrefsHelper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 自由搭配界面
 */
public class DetailGoodsFreeGroupActivity extends ActivityBase implements View.OnClickListener {

    /**
     * Static, so the value is shared by every instance of this screen; initView sets it to 1 when
     * the main goods or any companion reports a stock of "0".
     */
    public static int outOfStock=0;
    private ImageView backView;
    private SimpleDraweeView goodsImage;
    private ImageView expandIcon;
    private ListView goodsListView;
    private TextView groupCountView;
    private TextView goodsNameView;
    private TextView standardView;
    private TextView codeView;
    private TextView countView;
    private TextView stockView;
    private TextView priceView;
    private TextView goodsPriceView;
    private TextView totalPriceView;
    private TextView savedMoneyView;
    private TextView addToCartView;
    private ImageView checkAllView;
    /**
     * Check-all state, flipped on each click of the check-all icon; toggleSelectAll reads it to
     * decide whether to add or remove every id.
     */
    boolean allChecked;
    String goodsId;
    String goodsNote;
    /**
     * Companion goods shown in the list; onCreate replaces this empty list with the one from the
     * parsed group bean, which may be null.
     */
    List<FreeGroupBean.DataBean.GoodsListBean> goodsList = null;
    /**
     * Goods ids picked by the user; toggleSelectAll adds an id only when it is absent, so a
     * select-all leaves no duplicates.
     */
    List<String> selectedGoodsIds = null;
    /** Get Object use GSON */
    Gson gson;
    private com.google.android.gms.common.api.GoogleApiClient appIndexClient;
    public  Handler handler = new FreeGroupSelectHandler(this);
    List<String> imageUrls = null;
    private List<FreeGroupBean.DataBean.GoodsListBean> freeGroupDet;
    private FreeGroupAdapter adapter = null;
    /** Goods detail */
    DetailGoodsBean.DataBean goodsData;
    String moq;
    /** The bean of the free group */
    FreeGroupBean freeGroup;
    /** The bean goods information */
    DetailGoodsBean goodsDetail0;
    /** Sale price of the main goods */
    String salePrice;
    /**
     * Comma-joined companion ids sent as groupId; built by buildGroupIdParam and null until the
     * first build.
     */
    String groupIds;
    /**
     * Scratch text for buildGroupIdParam, reset to null at the start of each build.
     */
    String selectedIdsText=null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置内容视图
        addViewFillInRoot(R.layout.activity_goods_group_list_ok);
        goodsList = new ArrayList<FreeGroupBean.DataBean.GoodsListBean>();
        selectedGoodsIds = new ArrayList<String>();
        imageUrls = new ArrayList<String>();
        gson = new Gson();
        Intent intent = getIntent();
        goodsId = intent.getStringExtra("mGoodsID");
        moq = intent.getStringExtra("moq");
        String freeGroupBean0 = intent.getStringExtra("freeGroupBean");
        String goodsDetail0 = intent.getStringExtra("goodsinfo");
        LogUtils.i("--------eeeeeeeeeeeeee-------"+freeGroupBean0+"____"+goodsDetail0);
        // Both extras must hold JSON for their beans, since the parsed results are dereferenced
        // without a null check here and in initView.
        freeGroup = gson.fromJson(freeGroupBean0,FreeGroupBean.class);
        this.goodsDetail0 = gson.fromJson(goodsDetail0,DetailGoodsBean.class);
        goodsList = freeGroup.getData().getGoodsList();
        // Views must be found before initView writes into them, and initView needs the beans
        // parsed above.
        findViewById();
        initView();
        appIndexClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(this).addApi(com.google.android.gms.appindexing.AppIndex.API).build();

    }

    @Override
    protected void findViewById() {
        goodsImage = (SimpleDraweeView) findViewById(R.id.soIVgoods);
        stockView = (TextView) findViewById(R.id.dTVgoodslisthaveorno);
        goodsNameView = (TextView) findViewById(R.id.dTVgoodslistname);
        standardView = (TextView) findViewById(R.id.dTVgoodsliststandard);
        codeView = (TextView) findViewById(R.id.dTVgoodslistcode);
        countView = (TextView) findViewById(R.id.dTVgoodslistgoodscount);
        goodsListView = (ListView) findViewById(R.id.soLVgoodslistdet);
        groupCountView = (TextView) findViewById(R.id.soTVgoodsgroupcount);
        priceView = (TextView) findViewById(R.id.dTVgoodslistprice);
        addToCartView = (TextView) findViewById(R.id.soTVjioncheckedtoshop);
        checkAllView = (ImageView) findViewById(R.id.soIVgoodslistcheckall);
        totalPriceView = (TextView) findViewById(R.id.soTVcheckedprice);
        savedMoneyView = (TextView) findViewById(R.id.soTVcheckedsavedmoney);
        backView  = (ImageView) findViewById(R.id.dIVgroupfanhui);
        standardView = (TextView) findViewById(R.id.dTVgoodsliststandard);
        /** ================================ The view need Click ===========================*/
        backView.setOnClickListener(this);
        checkAllView.setOnClickListener(this);
        addToCartView.setOnClickListener(this);
        addToCartView = (TextView) findViewById(R.id.soTVjioncheckedtoshop);
        /** ================================================================================ */
    }

    @Override
    protected void initView() {
        String goodsBrand;
        String goodsName;
        String goodsCode;
        String goodsStandard;
        String stock;
        String goodsPrice;
        // Labels are filled from the goods bean's data; salePrice is kept in a field because
        // refreshPriceSummary adds it to the companions' prices.
        goodsData = goodsDetail0.getData();
        goodsBrand = goodsData.getGoodsBrand();
        goodsName = goodsData.getTitle();
        imageUrls = goodsData.getSmallGoodsImageUrlList();
        goodsCode = goodsData.getGoodsCode();
        goodsStandard = goodsData.getGoodsStandard();
        salePrice = goodsData.getSalePrice();
        goodsPrice = goodsData.getGoodPrice();
        stock = goodsData.getStock();
        /** ================================ Main data ====================================== */
        /** The pictures in the goods's information */
        String goodsURI;
        // The first small image, if any, becomes the main picture; with no images the view keeps
        // its default.
        if (imageUrls!=null&&imageUrls.size()!=0){
            goodsURI = imageUrls.get(0);
            this.goodsImage.setImageURI(Uri.parse(goodsURI));
        }
        // Nothing is selected yet, so this writes the main goods' sale price as the combined price
        // and a saving of 0.00.
        refreshPriceSummary();
        stock = goodsData.getStock();
        this.goodsNameView.setText(goodsName);
        LogUtils.i("mingzishi???????????????????"+goodsName);
        totalPriceView.setText("组合价:￥"+salePrice);
        codeView.setText("商品编号:"+goodsCode);
        standardView.setText("商品规格:"+goodsStandard);
        priceView.setText("￥"+salePrice);
        countView.setText("*1");
        // Stock is compared as text, so only the exact string "0" counts as out of stock.
        if ("0".equals(goodsData.getStock())){
            stockView.setText("(无货)");
            outOfStock=1;
        }else {
            stockView.setText("(有货)");
        }
        /** ================================ The list of free group ================================*/
        if(goodsList!=null){
            for (FreeGroupBean.DataBean.GoodsListBean goodsList:goodsList){
                // A companion with stock "0" also sets the main stock label to 无货, so the label
                // reads out of stock when any item in the set is unavailable.
                if ("0".equals(goodsList.getStock())){
                    LogUtils.i("zhixingdaowolema??执行到我了吗？？？？？？？？？？？");
                    stockView.setText("(无货)");
                    outOfStock=1;
                }
            }
            /** Set adapter to the list */
            adapter = new FreeGroupAdapter();
            this.goodsListView.setAdapter(adapter);
        }
    }

    /** Handles clicks on back, check-all and add-to-cart */
    @Override
    public void onClick(View view){
        switch (view.getId()){
            case R.id.dIVgroupfanhui:
                finish();
                break;
            case R.id.soIVgoodslistcheckall:
                if (goodsList == null) {
                    break;
                }
                /** Toggle selecting all goods */
                allChecked=!allChecked;
                checkAllView.setSelected(allChecked);
                adapter.notifyDataSetChanged();
                /** Update the selection */
                toggleSelectAll();
                break;
            case R.id.soTVjioncheckedtoshop:
                /** Quick choice to add to the shopping cart */
                if(PrefsHelper.getMark(this,"isLogin")){
                    /** At least one goods must be selected */
                    if (selectedGoodsIds.size()!=0){
                        addToCart();
                    }else {
                        // With no companion picked the cart request is not sent; the toast asks
                        // the user to choose.
                        Toast.makeText(this, "请选择组合商品", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }else {
                    ActivityUtils.activityJump(this, CenterLoginActivity.class,false,true);
                }
                break;
        }
    }

    /** Custom View holder */
    class FreeGroupViewHolder{
        public TextView nameView;
        public TextView priceView;
        public SimpleDraweeView imageView;
        ImageView checkView;
        private TextView saveView;

        private FreeGroupViewHolder(){}
    }

    /** List adapter */
    class FreeGroupAdapter extends BaseAdapter{
        final DetailGoodsFreeGroupActivity activity = DetailGoodsFreeGroupActivity.this;
        private FreeGroupAdapter(){}

        @Override
        public int getCount() {
            return goodsList.size();
        }

        @Override
        public Object getItem(int i) {
            return goodsList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int positon, View view, ViewGroup viewGroup) {
            FreeGroupViewHolder holder;
            // Views are inflated and looked up only for a new row; a recycled row brings its
            // holder back through getTag.
            if (view==null){
                view = View.inflate(getBaseContext(), R.layout.item_detail_goodslist,null);
                holder=new FreeGroupViewHolder();
                holder.nameView = (TextView) view.findViewById(R.id.soTVitemgoodsnameitem);
                holder.priceView = (TextView) view.findViewById(R.id.soTVitemgoodspriceitem);
                holder.imageView = (SimpleDraweeView) view.findViewById(R.id.soIVdetail);
                holder.checkView = (ImageView) view.findViewById(R.id.dTVcheckstate);
                holder.saveView = (TextView) view.findViewById(R.id.soTVitemgoodssaveitem);
                view.setTag(holder);
            }else {
                holder = (FreeGroupViewHolder) view.getTag();
            }
            // Row content is rebound on every call because a recycled view may have shown another
            // position before.
            FreeGroupBean.DataBean.GoodsListBean goodsBean = goodsList.get(positon);
            String goodsId = goodsBean.getGoodsId();

            String imageURI;
            String goodsName = goodsBean.getGoodsName();
            String goodsSale = goodsBean.getGoodsPrice();
            imageURI = goodsBean.getGoodsPicUrl();
            String goodsSave0 = goodsBean.getGoodsSave();
            holder.nameView.setText(goodsName);
            holder.imageView.setImageURI(Uri.parse(imageURI));
            holder.priceView.setText("￥" + goodsSale);
            holder.saveView.setText("立省：" + goodsSave0);
            // The row's check mark follows selectedGoodsIds, so a redraw keeps each row's state.
            holder.checkView.setSelected(selectedGoodsIds.contains(goodsId));
            /** Choice of each goods */
          holder.checkView.setOnClickListener(new FreeGroupItemClickListener(this,holder,positon,goodsId));
            return view;
        }
    }

    /**
     * Refresh the price of all goods
     */
    final void refreshPriceSummary(){
        /** Some goods selected */
        if (selectedGoodsIds.size()>0){
            // Only goods that are both in goodsList and in selectedGoodsIds are counted, and each
            // price and saving is rounded to two decimals by convertTwoDecimalFloat before it is
            // added.
            LogUtils.i("zhixingdaowozhelilemamamamama????????jinlailema11111111");
            float goodsPrice0 = 0;
            float saveMoney0;
            float goodsPrice1;
            float saveMoney = 0;
            float goodPriceTotal = 0;
            float goodsPrice = 0;
            for (FreeGroupBean.DataBean.GoodsListBean goodsBean:goodsList){
                String goodsId = goodsBean.getGoodsId();
                /** Selected goods */
                if (selectedGoodsIds.contains(goodsId)){
                    goodsPrice1 = convertTwoDecimalFloat(goodsBean.getGoodsPrice());
                    saveMoney0 = convertTwoDecimalFloat(goodsBean.getGoodsSave());
                    saveMoney+=saveMoney0;
                    goodsPrice +=goodsPrice1;
                }
            }
            /**  Add the sale price of the main goods */
            goodsPrice0 = convertTwoDecimalFloat(salePrice);
            /** Total price of the group */
            goodsPrice = goodsPrice+ goodsPrice0;
            /** The total price minus the discount price */
            goodPriceTotal = goodsPrice - saveMoney;
            // The floats are concatenated directly, so the text reads 150.5 rather than 150.50.
            totalPriceView.setText("组合价:￥"+goodsPrice);
            savedMoneyView.setText("立省:￥" +saveMoney);
            }else {
            LogUtils.i("zhixingdaowozhelilemamamamama????????");
            /** Don't select a product */
            totalPriceView.setText("组合价:￥"+salePrice);
            savedMoneyView.setText("立省:￥0.00");
        }
    }

    /**
     * Null or blank text gives 0; otherwise the number is parsed and formatted to two decimals
     * with US symbols, so the separator is always a dot that Float.valueOf can read back, then
     * parsed again. For example, "3.456" becomes "3.46" and then 3.46f. Non-numeric text makes
     * Float.valueOf throw NumberFormatException.
     */
    public static float convertTwoDecimalFloat(String val){
        float rst = 0 ;
        DecimalFormat myformat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        if(null!=val && !val.trim().equals("")){
            rst = Float.valueOf(myformat.format(Float.valueOf(val))).floatValue();
        }
        return rst ;
    }

    /**
     * Sync the check-all state with the selection
     */
    final void syncCheckAllState(){
        // Compares counts only: the icon is on when as many ids are picked as there are rows, so
        // an empty list with no picks also shows it on.
        if (selectedGoodsIds.size()==goodsList.size()){
            checkAllView.setSelected(true);
        }else {
            checkAllView.setSelected(false);
        }
    }

    /**
     * Null or blank gives 0. Text Integer.valueOf cannot parse, such as "1.5" or "2147483648"
     * (which overflows int), prints a stack trace and also gives 0.
     */
    public static int convertStringToInt(String val){
        int rst = 0 ;
        if(null!=val && !val.trim().equals("")){
            try{
                rst = Integer.valueOf(val);
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
        return rst ;
    }

    /**
     * Want to add the goods to the shopping cart
     */
    private void addToCart(){
        // Request to "cart/add-cart" whose reply is read as SearchReasultBean;
        // FreeGroupAddCartTask receives this activity.
        JGHttpAsyncTask<SearchReasultBean> addCart = new FreeGroupAddCartTask(this,"cart/add-cart",this.getBaseContext(), true,true,true,SearchReasultBean.class);
        /** Other group id
         *  Goods id
         */
        buildGroupIdParam();
        // groupIds is rebuilt just above because it is read here. The size test holds for one or
        // more picks, and groupId is sent only when the joined text is non-empty.
        if (selectedGoodsIds.size()>1||selectedGoodsIds.size() == 1){
            if (groupIds.length()!=0){
                addCart.addParam("groupId",groupIds);
            }
        }
        // The main goods is always added with quantity 1; the companions travel only in groupId.
        addCart.addParam("goodsNumber","1");
        addCart.addParam("goodsId",goodsId);
        addCart.execute();
    }

    /**
     * 将组合商品Id转为String
     */
   private void buildGroupIdParam(){
        // Runs only with at least one pick; otherwise groupIds keeps its previous value.
        if (selectedGoodsIds.size()>1||selectedGoodsIds.size() == 1){
            /** Start from scratch; the leading "null" is cut off below */
            selectedIdsText = null;
            for(String id:selectedGoodsIds){
                selectedIdsText+=id+",";
                LogUtils.i("?.>>>>>>>>>>>>>>>>>>>>>>>>>截取之前的-----"+selectedIdsText);
            }
            // Example: ids "12" and "34" build "null12,34," because concatenating onto a null
            // String writes "null". substring(4, length-1) drops those four letters and the last
            // comma, giving "12,34".
            if (selectedIdsText!=null && selectedIdsText.endsWith(",")){
                groupIds = selectedIdsText.substring(4, selectedIdsText.length()-1);
                LogUtils.i("?.>>>>>>>>>>>>>>>>>>>>>>>>>截取之后的的-----"+groupIds);
            }
        }
    }

    /**
     * When allChecked is true, every listed id not yet picked is added in list order. Otherwise
     * each listed id is removed and the list is cleared, which also drops ids not in the list.
     * syncCheckAllState runs after each single change, and refreshPriceSummary then redraws the
     * totals.
     */
    private void toggleSelectAll(){
        /** Choose */
        if (allChecked){
            for (FreeGroupBean.DataBean.GoodsListBean goodsBean :goodsList){
                String goodsId = goodsBean.getGoodsId();
                if (!selectedGoodsIds.contains(goodsId)){
                    /** To add the goods */
                    selectedGoodsIds.add(goodsId);
                    syncCheckAllState();
                }
            }
            /** 有选中 */
            refreshPriceSummary();
        }else{
            for (FreeGroupBean.DataBean.GoodsListBean goodsBean:goodsList){
                String goodsId = goodsBean.getGoodsId();
                if (selectedGoodsIds.contains(goodsId)){
                    /** Cancel */
                    selectedGoodsIds.remove(goodsId);
                    syncCheckAllState();
                }
            }
            /** Remove all */
            selectedGoodsIds.clear();
            refreshPriceSummary();
        }
        LogUtils.i("选中加进来了吗？？？？？？？"+selectedGoodsIds.size());
    }

}
