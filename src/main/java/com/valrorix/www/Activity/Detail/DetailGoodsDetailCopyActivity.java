/*
 * Shows a right-docked spec picker for one product, fed only by the JSON in the "freeGroupBean"
 * intent extra, which bindGoodsData parses into DetailGoodsBean. The length of the first spec's
 * label picks one of two layouts, and up to eight spec buttons are filled from the spec list.
 * Clicking a spec button makes it the only selected one and copies that spec's code, price,
 * minimum order quantity and goods id into the views and fields. It also records the index and id
 * in UserSession. The plus and minus buttons move buyCount, with minus refusing to step below the
 * selected spec's minimum, and copy each counted step into moq and UserSession. The add-to-cart
 * button sends the one stored goods id with moq as the quantity when the user is marked logged in,
 * and opens the login page otherwise.
 */
package com.valrorix.www.Activity.Detail;

import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.utils.tools.other.ActivityUtils;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.valrorix.www.Activity.login.CenterLoginActivity;
import com.valrorix.www.Entity.Detail.DetailGoodsBean;
import com.valrorix.www.Entity.Detail.SearchReasultBean;
import com.valrorix.www.Pager.UserSession;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;
import app.data.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情页，
 */
public class DetailGoodsDetailCopyActivity extends ActivityBase implements View.OnClickListener {
    /**
     * Group-price row and group-stock row with their text fields; showGroupPrice hides both rows
     * together or shows both with the selected spec's group price and group stock filled in.
     */
    private LinearLayout layoutGroupPrice;
    private LinearLayout layoutGroupStock;
    private TextView textGroupPriceMany;
    private TextView textGroupStock;
    /**
     * This field is static, so one value is shared by every instance of this page and kept after
     * the page closes. The spec buttons and bindGoodsData assign it.
     */
    static int selectedIndex = 0;
    /**
     * addToCart sends this value as goodsNumber. A spec click, and the MOQ lookup at the start of
     * every plus or minus case, set it to the spec's minimum order quantity; a counted plus or
     * minus step then overwrites it with buyCount.
     */
    int moq;
    /**
     * Count the stepper works on. It starts at 0 and bindGoodsData leaves it there, so until a
     * spec click or a plus press it sits below any positive MOQ shown in the count view.
     */
    int buyCount;
    /**
     * Goods id list that addToCart reads at index 0. bindGoodsData adds the first spec's id while
     * the list is empty, and every spec click clears it and adds that spec's id, so after a
     * successful binding it holds exactly one id.
     */
    List<String> goodsIds = null;
    //商品图片
    private SimpleDraweeView imageGoods;
    //商品价格
    private TextView textGoodsPrice;
    //商品编码
    private TextView textGoodsNum;
    //加入购物车
    private TextView textJoinShop;
    //商品规格
    private TextView textStandard1, textStandard2, textStandard3,
            textStandard4, textStandard5, textStandard6, textStandard7, textStandard8;
    //商品规格列表
    private List<DetailGoodsBean.DataBean.SelectedListBean> selectedList = null;
    //购买数量减
    private TextView buttonGroupMinus;
    //购买数量加
    private TextView buttonGroupPlus;
    //购买数量
    private TextView textGroupCount;
    private GridView standardGrid;


    Gson gson;
    /**
     * Raw JSON from the "freeGroupBean" extra; bindGoodsData parses it once with gson.
     */
    String freeGroupBeanJson;
    /**
     * Data section of the parsed response; bindGoodsData takes the spec list and the small image
     * URLs from it.
     */
    DetailGoodsBean.DataBean goodsData;

    /**
     * Starts as the empty list from onCreate; bindGoodsData replaces it with the parsed list,
     * which may be null, and only its first entry is ever shown.
     */
    List<String> smallImageUrls = null;
    /**
     * Containers around the spec buttons. bindGoodsData shows or hides them by spec count; any
     * container a branch does not set keeps the visibility it has in the added layout.
     */
    private LinearLayout layoutStandard1;
    private LinearLayout layoutStandard2;
    private LinearLayout layoutStandard3;
    private LinearLayout layoutStandard4;
    boolean hasGroupSelection = false;
    boolean isStandardEnabled=true;

    /**
     * Receives touches that no view consumed. A down event with x or y below -10 finishes the
     * page; for example x = -50, y = 20 closes it, while x = -5, y = 0 does not. The method
     * returns true for every action, so all events reaching it are consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                if(event.getX() >= -10  && event.getY() >= -10){
                }else{
                    //点击位置在当前视图外部则关闭
                    finish();
                }
                break;
        }
        return true;
    }

    /**
     * Each new page starts with this true, meaning the next plus press only jumps to the MOQ. The
     * plus handler also clears it up front whenever buyCount is non-zero, which any spec click
     * with a positive MOQ makes it.
     */
    private boolean firstPlusPending = true;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window attributes are changed right after super.onCreate. bindGoodsData must stay
        // last, because it uses gson and goodsIds, which are created just before it.
        super.onCreate(savedInstanceState);
        // Sets the window to wrap its width and sit against the right edge.
        getWindow().getAttributes().width = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getAttributes().gravity = Gravity.RIGHT;
        gson = new Gson();
        goodsIds = new ArrayList<>();
        smallImageUrls = new ArrayList<>();
        // This extra is the page's only input; nothing here fetches the goods, so the caller must
        // put the whole DetailGoodsBean JSON under this key.
        freeGroupBeanJson = getIntent().getStringExtra("freeGroupBean");
        LogUtils.i("DFGDSFHGFDSHDFH" + freeGroupBeanJson);
        bindGoodsData();

    }


    /**
     * 解析商品数据并绑定规格视图
     */

    private void bindGoodsData() {
        // Gson maps the JSON onto DetailGoodsBean. Everything after this runs only when isSuccess
        // is exactly "success", and a layout is added and views are bound only when there is at
        // least one spec; otherwise the page gets no content and the view fields stay unset.
        DetailGoodsBean goodsBean = gson.fromJson(freeGroupBeanJson, DetailGoodsBean.class);
        if ("success".equals(goodsBean.getIsSuccess())) {
            goodsData = goodsBean.getData();
            selectedList = goodsData.getSelectedList();
            smallImageUrls = goodsData.getSmallGoodsImageUrlList();
            if (selectedList != null && selectedList.size() != 0) {
                // The first spec's label length picks the layout: a 4-character label gets the
                // compact layout, one of 9 or more characters gets standard_more. findViewById and
                // initView must follow the add, since the views exist only then, and both layouts
                // must carry every ID that findViewById looks up.
                String str = selectedList.get(0).getStandard();
                if (str.length() < 9) {
                    addViewFillInRoot(R.layout.activity_detail_goods_detail_copy);
                    findViewById();
                    initView();
                } else {
                    addViewFillInRoot(R.layout.standard_more);
                    findViewById();
                    initView();
                }
                // Code and price start from the first spec, matching the button that is
                // preselected further down.
                textGoodsNum.setText("商品编号：" + selectedList.get(0).getGoodsCode());
                textGoodsPrice.setText("￥" + selectedList.get(0).getSalePrice());
                // moq takes the first spec's minimum, parsed to an int; buyCount is left at 0.
                moq = convertStringToInt(selectedList.get(0).getMOQ());
                // On a fresh page goodsIds is the empty list from onCreate, so this adds the first
                // spec's id.
                if (goodsIds.size() == 0) {
                    goodsIds.add(selectedList.get(0).getGoodsId());
                }
            }

            if (selectedList != null && selectedList.size() != 0) {
                // UserSession and the static selectedIndex are reset to the first spec on every
                // opening, matching the first button, which is pre-selected.
                UserSession.selectedStandardIndex = 0;
                selectedIndex = 0;
                UserSession.selectedGoodsId = selectedList.get(0).getGoodsId();
                // The count view shows the MOQ text as given, for example "5", while buyCount is
                // still 0. UserSession.selectedGoodsCount is not written here.
                textGroupCount.setText(selectedList.get(0).getMOQ());
                // Only the first small image is loaded, and only when the list is non-null and
                // non-empty.
                if (smallImageUrls != null && smallImageUrls.size() != 0) {
                    imageGoods.setImageURI(Uri.parse(goodsData.getSmallGoodsImageUrlList().get(0)));
                }
                // Button one is marked selected so the display matches selectedIndex = 0.
                textStandard1.setSelected(true);
                textStandard1.setText(selectedList.get(0).getStandard());
                // Group price rows follow the first spec; this needs the views bound above.
                showGroupPrice(0);
                // Visibility by spec count: button N shows spec N-1 and buttons past the count are
                // hidden. Example with three specs: buttons 1 to 3 show, 4 to 8 are gone,
                // containers 3 and 4 are gone, and containers 1 and 2 keep their layout
                // visibility.
                if (selectedList.size() == 1) {
                    textStandard1.setVisibility(View.VISIBLE);
                    textStandard2.setVisibility(View.GONE);
                    textStandard3.setVisibility(View.GONE);
                    textStandard4.setVisibility(View.GONE);
                    textStandard5.setVisibility(View.GONE);
                    textStandard6.setVisibility(View.GONE);
                    textStandard7.setVisibility(View.GONE);
                    textStandard8.setVisibility(View.GONE);
                    textStandard1.setText(selectedList.get(0).getStandard());
                    layoutStandard2.setVisibility(View.GONE);
                    layoutStandard3.setVisibility(View.GONE);
                    layoutStandard4.setVisibility(View.GONE);

                } else if (selectedList.size() == 2) {
                    textStandard1.setVisibility(View.VISIBLE);
                    textStandard2.setVisibility(View.VISIBLE);
                    textStandard3.setVisibility(View.GONE);
                    textStandard4.setVisibility(View.GONE);
                    textStandard5.setVisibility(View.GONE);
                    textStandard6.setVisibility(View.GONE);
                    textStandard7.setVisibility(View.GONE);
                    textStandard8.setVisibility(View.GONE);
                    textStandard1.setText(selectedList.get(0).getStandard());
                    textStandard2.setText(selectedList.get(1).getStandard());
                    layoutStandard2.setVisibility(View.GONE);
                    layoutStandard3.setVisibility(View.GONE);
                    layoutStandard4.setVisibility(View.GONE);
                } else if (selectedList.size() == 3) {
                    textStandard1.setVisibility(View.VISIBLE);
                    textStandard2.setVisibility(View.VISIBLE);
                    textStandard3.setVisibility(View.VISIBLE);
                    textStandard4.setVisibility(View.GONE);
                    textStandard5.setVisibility(View.GONE);
                    textStandard6.setVisibility(View.GONE);
                    textStandard7.setVisibility(View.GONE);
                    textStandard8.setVisibility(View.GONE);
                    textStandard1.setText(selectedList.get(0).getStandard());
                    textStandard2.setText(selectedList.get(1).getStandard());
                    textStandard3.setText(selectedList.get(2).getStandard());
                    layoutStandard3.setVisibility(View.GONE);
                    layoutStandard4.setVisibility(View.GONE);
                } else if (selectedList.size() == 4) {
                    // Four specs: container 2 is shown, containers 3 and 4 are hidden, and
                    // container 1 keeps its layout visibility.
                    textStandard1.setVisibility(View.VISIBLE);
                    textStandard2.setVisibility(View.VISIBLE);
                    textStandard3.setVisibility(View.VISIBLE);
                    textStandard4.setVisibility(View.VISIBLE);
                    textStandard5.setVisibility(View.GONE);
                    textStandard6.setVisibility(View.GONE);
                    textStandard7.setVisibility(View.GONE);
                    textStandard8.setVisibility(View.GONE);
                    textStandard1.setText(selectedList.get(0).getStandard());
                    textStandard2.setText(selectedList.get(1).getStandard());
                    textStandard3.setText(selectedList.get(2).getStandard());
                    textStandard4.setText(selectedList.get(3).getStandard());
                    layoutStandard2.setVisibility(View.VISIBLE);
                    layoutStandard3.setVisibility(View.GONE);
                    layoutStandard4.setVisibility(View.GONE);
                } else if (selectedList.size() == 5) {
                    // Five specs: buttons 1 to 5 show, button 6 is hidden twice in this branch,
                    // containers 2 and 3 show and container 4 is hidden.
                    textStandard1.setVisibility(View.VISIBLE);
                    textStandard2.setVisibility(View.VISIBLE);
                    textStandard3.setVisibility(View.VISIBLE);
                    textStandard4.setVisibility(View.VISIBLE);
                    textStandard5.setVisibility(View.VISIBLE);
                    textStandard6.setVisibility(View.GONE);
                    textStandard7.setVisibility(View.GONE);
                    textStandard8.setVisibility(View.GONE);
                    textStandard1.setText(selectedList.get(0).getStandard());
                    textStandard2.setText(selectedList.get(1).getStandard());
                    textStandard3.setText(selectedList.get(2).getStandard());
                    textStandard4.setText(selectedList.get(3).getStandard());
                    textStandard5.setText(selectedList.get(4).getStandard());
                    layoutStandard2.setVisibility(View.VISIBLE);
                    layoutStandard3.setVisibility(View.VISIBLE);
                    textStandard6.setVisibility(View.GONE);
                    layoutStandard4.setVisibility(View.GONE);
                } else if (selectedList.size() == 6) {
                    // Six specs: containers 1 to 3 are shown and container 4 is hidden, so the
                    // seventh and eighth buttons stay off.
                    textStandard1.setVisibility(View.VISIBLE);
                    textStandard2.setVisibility(View.VISIBLE);
                    textStandard3.setVisibility(View.VISIBLE);
                    textStandard4.setVisibility(View.VISIBLE);
                    textStandard5.setVisibility(View.VISIBLE);
                    textStandard6.setVisibility(View.VISIBLE);
                    textStandard7.setVisibility(View.GONE);
                    textStandard8.setVisibility(View.GONE);
                    textStandard1.setText(selectedList.get(0).getStandard());
                    textStandard2.setText(selectedList.get(1).getStandard());
                    textStandard3.setText(selectedList.get(2).getStandard());
                    textStandard4.setText(selectedList.get(3).getStandard());
                    textStandard5.setText(selectedList.get(4).getStandard());
                    textStandard6.setText(selectedList.get(5).getStandard());
                    layoutStandard1.setVisibility(View.VISIBLE);
                    layoutStandard2.setVisibility(View.VISIBLE);
                    layoutStandard3.setVisibility(View.VISIBLE);
                    layoutStandard4.setVisibility(View.GONE);

                } else if (selectedList.size() == 7) {
                    // Seven specs: all four containers show and only button 8 is hidden.
                    textStandard1.setVisibility(View.VISIBLE);
                    textStandard2.setVisibility(View.VISIBLE);
                    textStandard3.setVisibility(View.VISIBLE);
                    textStandard4.setVisibility(View.VISIBLE);
                    textStandard5.setVisibility(View.VISIBLE);
                    textStandard6.setVisibility(View.VISIBLE);
                    textStandard7.setVisibility(View.VISIBLE);
                    textStandard8.setVisibility(View.GONE);
                    textStandard1.setText(selectedList.get(0).getStandard());
                    textStandard2.setText(selectedList.get(1).getStandard());
                    textStandard3.setText(selectedList.get(2).getStandard());
                    textStandard4.setText(selectedList.get(3).getStandard());
                    textStandard5.setText(selectedList.get(4).getStandard());
                    textStandard6.setText(selectedList.get(5).getStandard());
                    textStandard7.setText(selectedList.get(6).getStandard());
                    layoutStandard1.setVisibility(View.VISIBLE);
                    layoutStandard2.setVisibility(View.VISIBLE);
                    layoutStandard3.setVisibility(View.VISIBLE);
                    layoutStandard4.setVisibility(View.VISIBLE);

                } else if (selectedList.size() == 8) {
                    // Eight specs: buttons 1 to 3 are not set here and keep their layout
                    // visibility, while buttons 4 to 8 and all four containers are shown.
                    layoutStandard1.setVisibility(View.VISIBLE);
                    layoutStandard2.setVisibility(View.VISIBLE);
                    layoutStandard3.setVisibility(View.VISIBLE);
                    textStandard4.setVisibility(View.VISIBLE);
                    textStandard5.setVisibility(View.VISIBLE);
                    textStandard6.setVisibility(View.VISIBLE);
                    textStandard7.setVisibility(View.VISIBLE);
                    textStandard8.setVisibility(View.VISIBLE);
                    textStandard1.setText(selectedList.get(0).getStandard());
                    textStandard2.setText(selectedList.get(1).getStandard());
                    textStandard3.setText(selectedList.get(2).getStandard());
                    textStandard4.setText(selectedList.get(3).getStandard());
                    textStandard5.setText(selectedList.get(4).getStandard());
                    textStandard6.setText(selectedList.get(5).getStandard());
                    textStandard7.setText(selectedList.get(6).getStandard());
                    textStandard8.setText(selectedList.get(7).getStandard());
                    layoutStandard1.setVisibility(View.VISIBLE);
                    layoutStandard2.setVisibility(View.VISIBLE);
                    layoutStandard3.setVisibility(View.VISIBLE);
                    layoutStandard4.setVisibility(View.VISIBLE);
                } else {
                    // More than eight specs: only the first eight get buttons, so specs from index
                    // 8 on cannot be chosen on this page.
                    layoutStandard1.setVisibility(View.VISIBLE);
                    layoutStandard2.setVisibility(View.VISIBLE);
                    layoutStandard3.setVisibility(View.VISIBLE);
                    textStandard4.setVisibility(View.VISIBLE);
                    textStandard5.setVisibility(View.VISIBLE);
                    textStandard6.setVisibility(View.VISIBLE);
                    textStandard7.setVisibility(View.VISIBLE);
                    textStandard8.setVisibility(View.VISIBLE);
                    textStandard1.setText(selectedList.get(0).getStandard());
                    textStandard2.setText(selectedList.get(1).getStandard());
                    textStandard3.setText(selectedList.get(2).getStandard());
                    textStandard4.setText(selectedList.get(3).getStandard());
                    textStandard5.setText(selectedList.get(4).getStandard());
                    textStandard6.setText(selectedList.get(5).getStandard());
                    textStandard7.setText(selectedList.get(6).getStandard());
                    textStandard8.setText(selectedList.get(7).getStandard());
                    layoutStandard1.setVisibility(View.VISIBLE);
                    layoutStandard2.setVisibility(View.VISIBLE);
                    layoutStandard3.setVisibility(View.VISIBLE);
                    layoutStandard4.setVisibility(View.VISIBLE);

                }
            }
        }
    }

    @Override
    protected void findViewById() {
        // Looks up every view in whichever layout bindGoodsData added; the casts assume each ID
        // names a view of the stated type in both layouts.
        layoutGroupPrice = (LinearLayout) findViewById(R.id.dLLgrouprice);
        layoutGroupStock = (LinearLayout) findViewById(R.id.dLLgroupstock);
        textGroupPriceMany = (TextView) findViewById(R.id.dTVgrouppricemany);
        textGroupStock = (TextView) findViewById(R.id.dTVgroupstock);
        imageGoods = (SimpleDraweeView) findViewById(R.id.dIVgoodsimage);
        textGoodsPrice = (TextView) findViewById(R.id.dTVgoodsprice);
        textGoodsNum = (TextView) findViewById(R.id.dTVgoodsnum);
        textJoinShop = (TextView) findViewById(R.id.dTVjointoshop);
        textStandard1 = (TextView) findViewById(R.id.dTVcopystandard1);
        textStandard2 = (TextView) findViewById(R.id.dTVcopystandard2);
        textStandard3 = (TextView) findViewById(R.id.dTVcopystandard3);
        textStandard4 = (TextView) findViewById(R.id.dTVcopystandard4);
        textStandard5 = (TextView) findViewById(R.id.dTVcopystandard5);
        textStandard6 = (TextView) findViewById(R.id.dTVcopystandard6);
        textStandard7 = (TextView) findViewById(R.id.dTVcopystandard7);
        textStandard8 = (TextView) findViewById(R.id.dTVcopystandard8);
        layoutStandard1 = (LinearLayout) findViewById(R.id.dLLstandard1);
        layoutStandard2 = (LinearLayout) findViewById(R.id.dLLstandard2);
        layoutStandard3 = (LinearLayout) findViewById(R.id.dLLstandard3);
        layoutStandard4 = (LinearLayout) findViewById(R.id.dLLstandard4);
        buttonGroupMinus = (TextView) findViewById(R.id.dTVgroupminuspress);
        textGroupCount = (TextView) findViewById(R.id.dTVgroupcount);
        buttonGroupPlus = (TextView) findViewById(R.id.dTVgroupplus);
        // The image, the eight spec buttons, plus, minus and add-to-cart all route to onClick.
        imageGoods.setOnClickListener(this);
        textStandard1.setOnClickListener(this);
        textStandard2.setOnClickListener(this);
        textStandard3.setOnClickListener(this);
        textStandard4.setOnClickListener(this);
        textStandard5.setOnClickListener(this);
        textStandard6.setOnClickListener(this);
        textStandard7.setOnClickListener(this);
        textStandard8.setOnClickListener(this);
        buttonGroupPlus.setOnClickListener(this);
        buttonGroupMinus.setOnClickListener(this);
        textJoinShop.setOnClickListener(this);
    }

    /**
     * Empty; bindGoodsData still calls it right after findViewById, and all view setup is done
     * there and in bindGoodsData.
     */
    @Override
    protected void initView() {
    }

    /*
     *对控件的点击事件进行处理
     * */
    @Override
    public void onClick(View v) {
        // Dispatches by view id. The goods image also has this listener but no case here, so its
        // clicks change nothing.
        switch (v.getId()) {
            //商品规格
            case R.id.dTVcopystandard1:
                // Each spec case writes its index into UserSession and selectedIndex before the
                // null-or-empty check, so the index changes even with no list. It then sets
                // buyCount and moq to the spec's MOQ, replaces goodsIds with that spec's id,
                // updates code, price and count text, selects only this button and refreshes the
                // group rows.
                UserSession.selectedStandardIndex = 0;
                if (isStandardEnabled) {
                }
                selectedIndex = 0;
                if (selectedList == null || selectedList.size() == 0) {
                    return;
                }
                // Example: a spec with MOQ "10" leaves buyCount = 10 and moq = 10, so minus then
                // toasts and plus shows 11.
                moq = convertStringToInt(selectedList.get(0).getMOQ());
                buyCount = convertStringToInt(selectedList.get(0).getMOQ());
                // Clearing first keeps goodsIds at one entry, the id addToCart will send.
                goodsIds.clear();
                LogUtils.i("????????????1" + goodsIds.size());
                goodsIds.add(selectedList.get(0).getGoodsId());
                UserSession.selectedGoodsId = selectedList.get(0).getGoodsId();
                textGoodsNum.setText("商品编号：" + selectedList.get(0).getGoodsCode());
                textGoodsPrice.setText("￥" + selectedList.get(0).getSalePrice());
                LogUtils.i("????????????1" + goodsIds.size());
                textStandard1.setSelected(true);
                textStandard2.setSelected(false);
                textStandard3.setSelected(false);
                textStandard4.setSelected(false);
                textStandard5.setSelected(false);
                textStandard6.setSelected(false);
                textStandard7.setSelected(false);
                textStandard8.setSelected(false);
                // The count view gets the MOQ text verbatim, while buyCount holds its parsed
                // value; for a non-numeric MOQ the view shows that text and buyCount is 0.
                textGroupCount.setText(selectedList.get(0).getMOQ());
                showGroupPrice(selectedIndex);
                break;
            // Same steps as the first case for the spec at index 1; the cases differ only in the
            // index used and the button selected.
            case R.id.dTVcopystandard2:
                UserSession.selectedStandardIndex = 1;
                selectedIndex = 1;

                if (selectedList == null || selectedList.size() == 0) {
                    return;
                }
                buyCount = convertStringToInt(selectedList.get(1).getMOQ());
                moq = convertStringToInt(selectedList.get(1).getMOQ());
                goodsIds.clear();
                LogUtils.i("????????????2" + goodsIds.size());
                goodsIds.add(selectedList.get(1).getGoodsId());
                UserSession.selectedGoodsId = selectedList.get(1).getGoodsId();
                textGoodsNum.setText("商品编号：" + selectedList.get(1).getGoodsCode());
                textGoodsPrice.setText("￥" + selectedList.get(1).getSalePrice());
                LogUtils.i("????????????2" + goodsIds.size());
                textStandard1.setSelected(false);
                textStandard2.setSelected(true);
                textStandard3.setSelected(false);
                textStandard4.setSelected(false);
                textStandard5.setSelected(false);
                textStandard6.setSelected(false);
                textStandard7.setSelected(false);
                textStandard8.setSelected(false);
                textGroupCount.setText(selectedList.get(1).getMOQ());
                showGroupPrice(selectedIndex);
                break;
            case R.id.dTVcopystandard3:
                UserSession.selectedStandardIndex = 2;
                selectedIndex = 2;

                if (selectedList == null || selectedList.size() == 0) {
                    return;
                }
                buyCount = convertStringToInt(selectedList.get(2).getMOQ());
                moq = convertStringToInt(selectedList.get(2).getMOQ());
                // From this case on UserSession.selectedGoodsId is written before goodsIds is
                // refilled; the end state is the same as in the first two cases.
                UserSession.selectedGoodsId = selectedList.get(2).getGoodsId();
                goodsIds.clear();
                goodsIds.add(selectedList.get(2).getGoodsId());
                textGoodsNum.setText("商品编号：" + selectedList.get(2).getGoodsCode());
                textGoodsPrice.setText("￥" + selectedList.get(2).getSalePrice());
                textStandard1.setSelected(false);
                textStandard2.setSelected(false);
                textStandard3.setSelected(true);
                textStandard4.setSelected(false);
                textStandard5.setSelected(false);
                textStandard6.setSelected(false);
                textStandard7.setSelected(false);
                textStandard8.setSelected(false);
                textGroupCount.setText(selectedList.get(2).getMOQ());
                showGroupPrice(selectedIndex);
                break;
            case R.id.dTVcopystandard4:
                UserSession.selectedStandardIndex = 3;
                selectedIndex = 3;

                if (selectedList == null || selectedList.size() == 0) {
                    return;
                }
                buyCount = convertStringToInt(selectedList.get(3).getMOQ());
                moq = convertStringToInt(selectedList.get(3).getMOQ());
                UserSession.selectedGoodsId = selectedList.get(3).getGoodsId();
                goodsIds.clear();
                goodsIds.add(selectedList.get(3).getGoodsId());
                textGoodsNum.setText("商品编号：" + selectedList.get(3).getGoodsCode());
                textGoodsPrice.setText("￥" + selectedList.get(3).getSalePrice());
                textStandard1.setSelected(false);
                textStandard2.setSelected(false);
                textStandard3.setSelected(false);
                textStandard4.setSelected(true);
                textStandard5.setSelected(false);
                textStandard6.setSelected(false);
                textStandard7.setSelected(false);
                textStandard8.setSelected(false);
                textGroupCount.setText(selectedList.get(3).getMOQ());
                showGroupPrice(selectedIndex);
                break;
            case R.id.dTVcopystandard5:
                UserSession.selectedStandardIndex = 4;
                selectedIndex = 4;

                if (selectedList == null || selectedList.size() == 0) {
                    return;
                }
                buyCount = convertStringToInt(selectedList.get(4).getMOQ());
                moq = convertStringToInt(selectedList.get(4).getMOQ());
                UserSession.selectedGoodsId = selectedList.get(4).getGoodsId();
                goodsIds.clear();
                goodsIds.add(selectedList.get(4).getGoodsId());
                textGoodsNum.setText("商品编号：" + selectedList.get(4).getGoodsCode());
                textGoodsPrice.setText("￥" + selectedList.get(4).getSalePrice());
                textStandard1.setSelected(false);
                textStandard2.setSelected(false);
                textStandard3.setSelected(false);
                textStandard4.setSelected(false);
                textStandard5.setSelected(true);
                textStandard6.setSelected(false);
                textStandard7.setSelected(false);
                textStandard8.setSelected(false);
                textGroupCount.setText(selectedList.get(4).getMOQ());
                showGroupPrice(selectedIndex);
                break;
            case R.id.dTVcopystandard6:
                UserSession.selectedStandardIndex = 5;
                selectedIndex = 5;

                if (selectedList == null || selectedList.size() == 0) {
                    return;
                }
                buyCount = convertStringToInt(selectedList.get(5).getMOQ());
                moq = convertStringToInt(selectedList.get(5).getMOQ());
                UserSession.selectedGoodsId = selectedList.get(5).getGoodsId();
                goodsIds.clear();
                goodsIds.add(selectedList.get(5).getGoodsId());
                textGoodsNum.setText("商品编号：" + selectedList.get(5).getGoodsCode());
                textGoodsPrice.setText("￥" + selectedList.get(5).getSalePrice());
                textStandard1.setSelected(false);
                textStandard2.setSelected(false);
                textStandard3.setSelected(false);
                textStandard4.setSelected(false);
                textStandard5.setSelected(false);
                textStandard6.setSelected(true);
                textStandard7.setSelected(false);
                textStandard8.setSelected(false);
                textGroupCount.setText(selectedList.get(5).getMOQ());
                showGroupPrice(selectedIndex);

                break;
            case R.id.dTVcopystandard7:
                UserSession.selectedStandardIndex = 6;
                selectedIndex = 6;

                if (selectedList == null || selectedList.size() == 0) {
                    return;
                }
                buyCount = convertStringToInt(selectedList.get(6).getMOQ());
                moq = convertStringToInt(selectedList.get(6).getMOQ());
                UserSession.selectedGoodsId = selectedList.get(6).getGoodsId();
                goodsIds.clear();
                goodsIds.add(selectedList.get(6).getGoodsId());
                textGoodsNum.setText("商品编号：" + selectedList.get(6).getGoodsCode());
                textGoodsPrice.setText("￥" + selectedList.get(6).getSalePrice());
                textStandard1.setSelected(false);
                textStandard2.setSelected(false);
                textStandard3.setSelected(false);
                textStandard4.setSelected(false);
                textStandard5.setSelected(false);
                textStandard6.setSelected(false);
                textStandard7.setSelected(true);
                textStandard8.setSelected(false);
                textGroupCount.setText(selectedList.get(6).getMOQ());
                showGroupPrice(selectedIndex);

                break;
            case R.id.dTVcopystandard8:
                // Highest index any spec button sets, so selectedIndex stays between 0 and 7 and
                // every minus and plus case below has a match.
                UserSession.selectedStandardIndex = 7;
                selectedIndex = 7;

                if (selectedList == null || selectedList.size() == 0) {
                    return;
                }
                buyCount = convertStringToInt(selectedList.get(7).getMOQ());
                moq = convertStringToInt(selectedList.get(7).getMOQ());
                UserSession.selectedGoodsId = selectedList.get(7).getGoodsId();
                goodsIds.clear();
                goodsIds.add(selectedList.get(7).getGoodsId());
                textGoodsNum.setText("商品编号：" + selectedList.get(7).getGoodsCode());
                textGoodsPrice.setText("￥" + selectedList.get(7).getSalePrice());
                textStandard1.setSelected(false);
                textStandard2.setSelected(false);
                textStandard3.setSelected(false);
                textStandard4.setSelected(false);
                textStandard5.setSelected(false);
                textStandard6.setSelected(false);
                textStandard7.setSelected(false);
                textStandard8.setSelected(true);
                textGroupCount.setText(selectedList.get(7).getMOQ());
                showGroupPrice(selectedIndex);

                break;

            case R.id.dTVgroupminuspress:
                // selectedIndex decides which spec's MOQ is the floor. The spec buttons and
                // bindGoodsData assign it, so before any spec click it is 0.
                switch (selectedIndex) {
                    // Each case reloads moq from the spec's MOQ, then refuses when buyCount is at
                    // or below it. Example with MOQ 5: buyCount 7 steps to 6 and moq and
                    // UserSession.selectedGoodsCount become 6; at buyCount 5 a toast appears and
                    // moq stays 5. Before any spec click buyCount is 0, so a minus press only
                    // toasts for any MOQ of 0 or more.
                    case 0:
                        if (selectedList == null) {
                            return;
                        }
                        moq = convertStringToInt(selectedList.get(0).getMOQ());
                        if (buyCount <= moq) {
                            // The toast says the count cannot go below the minimum order quantity;
                            // buyCount and the count view stay as they are.
                            Toast.makeText(getBaseContext(), "不能低于起定量", Toast.LENGTH_SHORT).show();
                        } else {
                            // Decrement, then make moq and the session count follow it so the cart
                            // request sends the new count.
                            buyCount--;
                            moq = buyCount;
                            UserSession.selectedGoodsCount = moq;
                            textGroupCount.setText(buyCount + "");
                        }
                        break;
                    case 1:
                        if (selectedList == null || selectedList.size() == 0) {
                            return;
                        }
                        moq = convertStringToInt(selectedList.get(1).getMOQ());
                        if (buyCount <= moq) {
                            Toast.makeText(getBaseContext(), "不能低于起定量", Toast.LENGTH_SHORT).show();
                        } else {
                            buyCount--;
                            moq = buyCount;
                            UserSession.selectedGoodsCount = moq;
                            textGroupCount.setText(buyCount + "");
                        }
                        break;
                    case 2:
                        if (selectedList == null || selectedList.size() == 0) {
                            return;
                        }
                        moq = convertStringToInt(selectedList.get(2).getMOQ());
                        if (buyCount <= moq) {
                            Toast.makeText(getBaseContext(), "不能低于起定量", Toast.LENGTH_SHORT).show();
                        } else {
                            buyCount--;
                            moq = buyCount;
                            UserSession.selectedGoodsCount = moq;
                            textGroupCount.setText(buyCount + "");
                        }
                        break;
                    case 3:
                        if (selectedList == null || selectedList.size() == 0) {
                            return;
                        }
                        moq = convertStringToInt(selectedList.get(3).getMOQ());
                        if (buyCount <= moq) {
                            Toast.makeText(getBaseContext(), "不能低于起定量", Toast.LENGTH_SHORT).show();
                        } else {
                            buyCount--;
                            moq = buyCount;
                            UserSession.selectedGoodsCount = moq;
                            textGroupCount.setText(buyCount + "");
                        }
                        break;
                    case 4:
                        if (selectedList == null || selectedList.size() == 0) {
                            return;
                        }
                        moq = convertStringToInt(selectedList.get(4).getMOQ());
                        if (buyCount <= moq) {
                            Toast.makeText(getBaseContext(), "不能低于起定量", Toast.LENGTH_SHORT).show();
                        } else {
                            buyCount--;
                            moq = buyCount;
                            UserSession.selectedGoodsCount = moq;
                            textGroupCount.setText(buyCount + "");
                        }
                        break;
                    case 5:
                        if (selectedList == null || selectedList.size() == 0) {
                            return;
                        }
                        moq = convertStringToInt(selectedList.get(5).getMOQ());
                        if (buyCount <= moq) {
                            Toast.makeText(getBaseContext(), "不能低于起定量", Toast.LENGTH_SHORT).show();
                        } else {
                            buyCount--;
                            moq = buyCount;
                            UserSession.selectedGoodsCount = moq;
                            textGroupCount.setText(buyCount + "");
                        }
                        break;
                    case 6:
                        if (selectedList == null || selectedList.size() == 0) {
                            return;
                        }
                        moq = convertStringToInt(selectedList.get(6).getMOQ());
                        if (buyCount <= moq) {
                            Toast.makeText(getBaseContext(), "不能低于起定量", Toast.LENGTH_SHORT).show();
                        } else {
                            buyCount--;
                            moq = buyCount;
                            UserSession.selectedGoodsCount = moq;
                            textGroupCount.setText(buyCount + "");
                        }
                        break;
                    case 7:
                        if (selectedList == null || selectedList.size() == 0) {
                            return;
                        }
                        moq = convertStringToInt(selectedList.get(7).getMOQ());
                        if (buyCount <= moq) {
                            Toast.makeText(getBaseContext(), "不能低于起定量", Toast.LENGTH_SHORT).show();
                        } else {
                            buyCount--;
                            moq = buyCount;
                            UserSession.selectedGoodsCount = moq;
                            textGroupCount.setText(buyCount + "");
                        }
                        break;
                }
                break;
            case R.id.dTVgroupplus:
                // A non-zero buyCount, left by a spec click or an earlier press, clears the
                // pending flag before the switch, so the case below takes the increment branch.
                if (buyCount != 0) {
                    firstPlusPending = false;
                }
                switch (selectedIndex) {
                    case 0:
                        if (selectedList == null || selectedList.size() == 0) {

                            return;
                        }
                        // Reloading moq here means the pending branch below jumps straight to this
                        // spec's minimum.
                        moq = convertStringToInt(selectedList.get(0).getMOQ());
                        // If no spec button was clicked, buyCount is still 0 and the first plus
                        // press only sets the count to the spec's MOQ without adding one.
                        // Example: with an MOQ of 5, the first press shows 5 and the second shows
                        // 6. The flag is cleared here and nothing in this class sets it back, so
                        // every later press, after any spec change, goes to the increment branch.
                        if (firstPlusPending) {
                            // The pending branch leaves moq at the MOQ and does not write
                            // UserSession.selectedGoodsCount, so the session count stays as it was
                            // after this press.
                            buyCount = 0;
                            buyCount = moq + buyCount;
                            firstPlusPending = false;
                            textGroupCount.setText(buyCount + "");

                        } else {
                            // Steps up by one; moq and UserSession.selectedGoodsCount take the new
                            // count, so the next cart request sends it. Example: MOQ 5 with
                            // buyCount 5 becomes 6 and moq becomes 6.
                            buyCount++;
                            moq = buyCount;
                            UserSession.selectedGoodsCount = moq;
                            textGroupCount.setText(buyCount + "");
                        }
                        break;
                    case 1:
                        if (selectedList == null || selectedList.size() == 0) {
                            return;
                        }
                        moq = convertStringToInt(selectedList.get(1).getMOQ());
                        if (firstPlusPending) {
                            buyCount = 0;
                            buyCount = moq + buyCount;
                            firstPlusPending = false;
                            textGroupCount.setText(buyCount + "");
                        } else {
                            buyCount++;
                            moq = buyCount;
                            UserSession.selectedGoodsCount = moq;
                            textGroupCount.setText(buyCount + "");
                        }
                        break;
                    case 2:
                        if (selectedList == null || selectedList.size() == 0) {
                            return;
                        }

                        moq = convertStringToInt(selectedList.get(2).getMOQ());
                        if (firstPlusPending) {
                            buyCount = 0;
                            buyCount = moq + buyCount;
                            firstPlusPending = false;
                            textGroupCount.setText(buyCount + "");
                        } else {
                            buyCount++;
                            moq = buyCount;
                            UserSession.selectedGoodsCount = moq;
                            textGroupCount.setText(buyCount + "");
                        }
                        break;
                    case 3:
                        if (selectedList == null || selectedList.size() == 0) {
                            return;
                        }

                        moq = convertStringToInt(selectedList.get(3).getMOQ());
                        if (firstPlusPending) {
                            buyCount = 0;
                            buyCount = moq + buyCount;
                            firstPlusPending = false;
                            textGroupCount.setText(buyCount + "");
                        } else {
                            buyCount++;
                            moq = buyCount;
                            UserSession.selectedGoodsCount = moq;
                            textGroupCount.setText(buyCount + "");
                        }
                        break;
                    case 4:
                        if (selectedList == null || selectedList.size() == 0) {
                            return;
                        }
                        moq = convertStringToInt(selectedList.get(4).getMOQ());
                        if (firstPlusPending) {
                            buyCount = 0;
                            buyCount = moq + buyCount;
                            firstPlusPending = false;
                            textGroupCount.setText(buyCount + "");
                        } else {
                            buyCount++;
                            moq = buyCount;
                            UserSession.selectedGoodsCount = moq;
                            textGroupCount.setText(buyCount + "");
                        }
                        break;
                    case 5:
                        if (selectedList == null || selectedList.size() == 0) {
                            return;
                        }
                        moq = convertStringToInt(selectedList.get(5).getMOQ());
                        if (firstPlusPending) {
                            buyCount = 0;
                            buyCount = moq + buyCount;
                            firstPlusPending = false;
                            textGroupCount.setText(buyCount + "");
                        } else {
                            buyCount++;
                            moq = buyCount;
                            UserSession.selectedGoodsCount = moq;
                            textGroupCount.setText(buyCount + "");
                        }
                        break;
                    case 6:
                        if (selectedList == null || selectedList.size() == 0) {
                            return;
                        }
                        moq = convertStringToInt(selectedList.get(6).getMOQ());
                        if (firstPlusPending) {
                            buyCount = 0;
                            buyCount = moq + buyCount;
                            firstPlusPending = false;
                            textGroupCount.setText(buyCount + "");
                        } else {
                            buyCount++;
                            moq = buyCount;
                            UserSession.selectedGoodsCount = moq;
                            textGroupCount.setText(buyCount + "");
                        }
                        break;
                    case 7:
                        if (selectedList == null || selectedList.size() == 0) {
                            return;
                        }
                        moq = convertStringToInt(selectedList.get(7).getMOQ());
                        if (firstPlusPending) {
                            buyCount = 0;
                            buyCount = moq + buyCount;
                            firstPlusPending = false;
                            textGroupCount.setText(buyCount + "");
                        } else {
                            buyCount++;
                            moq = buyCount;
                            UserSession.selectedGoodsCount = moq;
                            textGroupCount.setText(buyCount + "");
                        }
                        break;
                }
                break;

            case R.id.dTVjointoshop:
                // Login state is read from PrefsHelper under the "isLogin" key; only when it is
                // set is the add request sent.
                if (PrefsHelper.getMark(this, "isLogin")) {
                    addToCart();
                } else {
                    // Opens CenterLoginActivity instead; nothing here repeats the add after the
                    // user logs in.
                    ActivityUtils.activityJump(this, CenterLoginActivity.class, false, true);
                }
                break;
        }
    }

    private void showGroupPrice(int selectedIndex) {
        // Reads the group stock and group price of the spec at the given index, which must be
        // below the list size. Only the exact string "0" in either field hides both rows, so
        // "0.00" or an empty string still shows them. Example: price "12.5" with stock "3" shows
        // "￥12.5" and "3"; price "0" hides both rows.
        String groupStock = selectedList.get(selectedIndex).getGroupNum();
        String groupPrice = selectedList.get(selectedIndex).getGroupPrice();
        if ("0".equals(groupPrice) || "0".equals(groupStock)) {
            layoutGroupPrice.setVisibility(View.GONE);
            layoutGroupStock.setVisibility(View.GONE);
        } else {
            layoutGroupPrice.setVisibility(View.VISIBLE);
            layoutGroupStock.setVisibility(View.VISIBLE);
            textGroupPriceMany.setText("￥" + groupPrice);
            textGroupStock.setText(groupStock);
        }
    }

    /**
     * 添加至购物车
     */
    private void addToCart() {
        // Builds the request for the "cart/add-cart" path with SearchReasultBean as the result
        // type, adds the stored goods id as goodsId and moq as goodsNumber, then runs it. Example:
        // choosing the second spec with MOQ 10 and pressing plus twice sends that spec's id with
        // goodsNumber 12. goodsIds must be non-empty, which a successful binding ensures.
        JGHttpAsyncTask httpAsyncTask = new AddToCartTask(this, "cart/add-cart", getBaseContext(), true, true, true, SearchReasultBean.class);
        httpAsyncTask.addParam("goodsId", goodsIds.get(0));
        httpAsyncTask.addParam("goodsNumber", moq + "");
        httpAsyncTask.execute();
    }

    /**
     * 将数字字符串转换为Int类型
     */
    public static int convertStringToInt(String str) {
        // Returns 0 for null, empty or blank text and for anything Integer.valueOf rejects, after
        // printing the stack trace. The trim serves only the blank test, so " 5" fails to parse
        // and yields 0. Examples: "12" gives 12, "-3" gives -3, "1.5" gives 0, and "99999999999",
        // beyond the int range, gives 0.
        int value = 0;
        if (str != null && !str.trim().equals("")) {
            try {
                value = Integer.valueOf(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return value;
    }


}
