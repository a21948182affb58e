/*
 * Shows the logged-in user's shopping cart as a tab. It requests the cart list from the server,
 * keeps the entries in goodsList and binds them through CartGoodsAdapter, which picks a row layout
 * from the isNotBuy flag, from editMode and from whether pid is non-empty (a package row with a
 * nested LmapterGoods3 list). Each entry's state string is "1" for selected and "2" otherwise.
 * selectedGoods holds entries for checkout and selectedCartIds holds ids for bulk deletion. Row
 * click listeners receive the fragment, row position and cart id, and package-visible methods such
 * as selectGoods, updateGoodsCount and updateGoodsNumber change goodsList, notify the adapter and
 * recompute the check-all box and the totals. Edit mode swaps the pay bar for a delete bar and
 * saves the normal selection in editSavedIds so it can be put back afterwards.
 */
package com.valrorix.www.Fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.data.PrefsHelper;

import com.prinetec.www.codes.custom.DialogProgress;
import com.prinetec.www.codes.utils.tools.other.ActivityUtils;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.valrorix.www.Activity.Detail.DetailConfimOrderActivity;
import com.valrorix.www.Activity.login.CenterLoginActivity;
import com.valrorix.www.Entity.Detail.SearchReasultBean;
import com.valrorix.www.Entity.Shop.AddGoodsNum;
import com.valrorix.www.Entity.Shop.DeleteShopGoods;
import com.valrorix.www.Entity.Shop.ShopCartBean;
import com.valrorix.www.Main.MainActivity;
import com.valrorix.www.Pager.MyListView;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.nsyh001project.R;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TabShopFragment extends Fragment implements View.OnClickListener {
    /**
     * Main cart list. Its adapter reads goodsList directly, so every change to goodsList has to be
     * followed by goodsAdapter.notifyDataSetChanged() before the list shows it.
     */
    ListView goodsListView;
    LinearLayout titleLayout;
    private ImageView checkAllView;
    /**
     * Read once in onCreate from the "isLogin" mark; onResume and onHiddenChanged do not read it
     * again.
     */
    boolean loggedIn;
    private TextView totalPriceView;
    private TextView freeMoneyView;
    private TextView totalCountView;
    private ImageView deleteCheckAllView;
    private TextView editButton;
    private TextView deleteButton;
    private LinearLayout deletePayLayout;
    private TextView gotoPayView;
    /**
     * Check-all flag. The check-all click flips it before toggleCheckAll reads it, and
     * updateCheckAllState then overwrites it from the row states, so it ends up matching the rows
     * rather than the click.
     */
    private boolean allChecked;
    private TextView gotoShopView;
    private LinearLayout payLayout;
    RelativeLayout nullLayout;
    RelativeLayout notNullLayout;
    private RelativeLayout editStateLayout;
    private MyListView deleteListView;
    private List<String> pendingIds;
    /**
     * Cart ids marked for bulk deletion. toggleCheckAll fills it, entering or leaving edit mode
     * clears it, and buildCartIdString joins it for the delete request.
     */
    List<String> selectedCartIds;
    /**
     * Entries shown by CartGoodsAdapter, indexed by adapter position. The position-based methods
     * below call get(position) on it, so they expect a position from the current list.
     */
    List<ShopCartBean.DataBean.GoodsListBean> goodsList;
    /**
     * Entries sent to checkout. selectGoods adds or removes one entry, and the normal-mode
     * check-all refills it while skipping entries whose isNotBuy is "1".
     */
    List<ShopCartBean.DataBean.GoodsListBean> selectedGoods;
    List<ShopCartBean.DataBean.GoodsListBean> cachedGoods;
    /**
     * Replaced by a new dialog in several click paths. Binding a row and most update methods
     * cancel it if it is showing, and that is what closes the spinner after a load.
     */
    Dialog loadingDialog;
    CartGoodsAdapter goodsAdapter;
    /**
     * Holds only the most recently built nested adapter, because getView creates a fresh one for
     * each package row it binds.
     */
    private LmapterGoods3 freeGroupAdapter;
    private List<ShopCartBean.DataBean.GoodsListBean.DisCountPackageListBean> packageList;
    private ImageView editCheckView;
    /**
     * Cart ids that were selected when edit mode was entered. restoreEditSelection reads them to
     * put back the checkout selection when edit mode ends.
     */
    private List<String> editSavedIds;

    private boolean firstLoad = true;
    private ProgressDialog progressDialog;

    /**
     * True while the delete bar is shown. onResume and onHiddenChanged skip the cart reload while
     * it is set.
     */
    boolean editMode;
    Gson gson;
    private Gson jsonParser;
    MainActivity mainActivity = new MainActivity();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lists are created before the login check, so the adapter and the helpers have
        // non-null lists even when the user is sent to the login screen.
        goodsList = new ArrayList<>();
        selectedGoods = new ArrayList<>();
        editSavedIds = new ArrayList<>();
        // Only the logged-in path creates gson, the other lists and the loading dialog. The
        // other path just opens the login screen.
        loggedIn = PrefsHelper.getMark(getContext(), "isLogin");
        if (!loggedIn) {
            ActivityUtils.activityJump(getActivity(), CenterLoginActivity.class, false, true);
        } else {
            gson = new Gson();
            pendingIds = new ArrayList<>();
            selectedCartIds = new ArrayList<>();
            editSavedIds = new ArrayList<>();
            selectedGoods = new ArrayList<>();
            cachedGoods = new ArrayList<>();
            // The dialog is shown before the first request. It is closed later, when a row binds
            // or a selection update runs, not by this method.
            loadingDialog = DialogProgress.creatRequestDialog(getContext(), "正在加载。。。");
            loadingDialog.show();
            loadCartList();
        }
    }

    /**
     * 回到该页面时，重新请求接口
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("onResume  LogUtils.i(\"onResume   \");\n LogUtils.i(\"onResume   \");\n ");
        // The reload on return is skipped while edit mode is on.
        if (editMode != true) {
            loadCartList();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The one layout holds the empty-cart panel, the filled panel, the edit panel and both
        // bottom bars; their visibility decides which of them the user sees.
        View v = inflater.inflate(R.layout.fragment_tab_shop_notnull, container, false);
        goodsListView = v.findViewById(R.id.shLVgoodsdetail);
        checkAllView = v.findViewById(R.id.shIVcheckedall);
        titleLayout = v.findViewById(R.id.shLLtitle2);
        totalPriceView = v.findViewById(R.id.shTVtotalprice);
        freeMoneyView = v.findViewById(R.id.shTVfreemoney);
        deleteCheckAllView = v.findViewById(R.id.shIVdestatecheckedall);
        editButton = v.findViewById(R.id.dTVedit);
        deleteButton = v.findViewById(R.id.dTVdeletedowell);
        deletePayLayout = v.findViewById(R.id.shLLgopayde);
        gotoPayView = v.findViewById(R.id.shTVgotopayde);
        editStateLayout = v.findViewById(R.id.dRVesitstate);
        totalCountView = v.findViewById(R.id.shTVtotalcount);
        payLayout = v.findViewById(R.id.shLLgopay);
        notNullLayout = v.findViewById(R.id.shRLnotnull);
        deleteListView = v.findViewById(R.id.shLVdeletedetail);
        nullLayout = v.findViewById(R.id.shRLnull);
        gotoShopView = v.findViewById(R.id.shTVgotoshop);
        checkAllView.setOnClickListener(this);
        gotoShopView.setOnClickListener(this);
        editButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        gotoPayView.setOnClickListener(this);
        deleteCheckAllView.setOnClickListener(this);
        goodsListView.setOnItemLongClickListener(new ShopItemLongClickListener2(this));
        goodsListView.setOnItemClickListener(new ShopItemClickListener(this));
        goodsAdapter = new CartGoodsAdapter();
        goodsListView.setAdapter(goodsAdapter);
        // Replaces the list made in onCreate, so any ids gathered before the view was created are
        // discarded.
        selectedCartIds = new ArrayList<>();
        jsonParser = new Gson();
        payLayout.setOnClickListener(this);
        return v;
    }

    /**
     * 重写的回调
     *
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * 请求加载购物车数据的接口
     */
    final void loadCartList() {
        // Builds the cart-list request with the fragment and ShopCartBean as the expected result
        // type, adds a "state" parameter with an empty value and executes it.
        JGHttpAsyncTask<ShopCartBean> loadTask = new ShopCartLoadTask(this, "v1/cart/cart-list", getActivity(), true, true, true, ShopCartBean.class);
        loadTask.addParam("state", "");
        loadTask.execute();
    }

    /**
     * Parses a whole-number string and returns 0 for null, blank or unparsable input instead of
     * throwing. The text is not trimmed before parsing: "12" gives 12, " 12" and "1.5" throw
     * inside valueOf and give 0, and "2147483648" overflows int and also gives 0.
     */
    public static int convertStringToInt(String str) {
        int convertedInt = 0;
        if (str != null && !str.trim().equals("")) // 首先判断字符串是否为空
            try {
                convertedInt = Integer.valueOf(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        return convertedInt;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs both when the fragment is hidden and when it is shown, since the hidden argument is
        // not checked, and reloads in either case unless edit mode is on.
        super.onHiddenChanged(hidden);
        LogUtils.w("onHiddenChanged？我在里边16");
        if (editMode != true) {
            loadCartList();
        }
    }

    /**
     * @param view 点击回调
     */
    @Override
    public void onClick(View view) {
        // Dispatches every click listener set in onCreateView by view id. Other ids match no case
        // and do nothing.
        switch (view.getId()) {
            // allChecked is flipped first because toggleCheckAll branches on its new value.
            case R.id.shIVcheckedall:
                loadingDialog = DialogProgress.creatRequestDialog(getContext(), "正在加载。。。");
                allChecked = !allChecked;
                toggleCheckAll();
                break;
            // Delete button in the edit-mode bar. It needs at least one collected cart id; with
            // none, only a toast is shown.
            case R.id.shTVgotopayde:
                if (selectedCartIds.size() > 1 || selectedCartIds.size() == 1) {
                    loadingDialog = DialogProgress.creatRequestDialog(getContext(), "正在加载。。。");
                    loadingDialog.show();
                    deleteSelectedGoods();
                } else {
                    Toast.makeText(getContext(), "请选择您要删除的商品", Toast.LENGTH_SHORT).show();
                }
                break;
            // Shows the filled cart panel and hides the edit panel.
            case R.id.dTVdeletedowell:
                notNullLayout.setVisibility(View.VISIBLE);
                editStateLayout.setVisibility(View.GONE);
                break;
            case R.id.shLLgopay:    //去结算
                goToCheckout();
                break;
            case R.id.shTVgotoshop:
                Intent intent2 = new Intent(getActivity(), MainActivity.class);
                startActivity(intent2);
                break;
            // Entering edit mode saves the current selection before selectAllForEdit overwrites
            // every state with "2". In the other order editSavedIds would be empty, and leaving
            // edit mode would deselect everything. Leaving edit mode rebuilds each state from
            // editSavedIds and brings back the pay bar.
            case R.id.dTVedit:
                editMode = !editMode;
                if (editMode) {
                    editButton.setText("完成");
                    selectedCartIds.clear();
                    updateCheckAllState();
                    saveEditSelection();
                    selectAllForEdit();
                    deletePayLayout.setVisibility(View.VISIBLE);
                    payLayout.setVisibility(View.GONE);
                } else {
                    editButton.setText("编辑");
                    selectedCartIds.clear();
                    restoreEditSelection();
                    deletePayLayout.setVisibility(View.GONE);
                    payLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * 选中的购物车删除
     * <p>
     * cart/del-cart
     */
    String selectedIdsJoining = "";
    String selectedIdsJoined = "";
    /**
     * Sends one bulk delete with all collected ids in a single comma-separated cartId parameter.
     * The parameter is left out if the joined text is empty.
     */
    private void deleteSelectedGoods() {
        JGHttpAsyncTask<DeleteShopGoods> loadTask = new DeleteShopGoodsTask2(this, "cart/del-cart", getContext()
                , true, true, true, DeleteShopGoods.class);
        buildCartIdString();
        if (selectedCartIds.size() > 1 || selectedCartIds.size() == 1) {
            if (selectedIdsJoined.length() != 0) {
                loadTask.addParam("cartId", selectedIdsJoined);
            }
        }
        loadTask.execute();
    }

    /**
     * 用于构建选中商品的ID字符串
     */
    private void buildCartIdString() {
        // When the list is empty, both strings keep whatever they held from the previous call.
        if (selectedCartIds.size() > 1 || selectedCartIds.size() == 1) {
            selectedIdsJoining = "";
            for (String s : selectedCartIds) {
                // Appends to selectedIdsJoining, which is reset before the loop.
                selectedIdsJoining += (s + ",");
                LogUtils.i("?.>>>>>>>>>>>>>>>>>>>>>>>>>截取之前的-----" + selectedIdsJoining);
            }
            if (null != selectedIdsJoining && selectedIdsJoining.endsWith(",")) {
                selectedIdsJoined = selectedIdsJoining.substring(0, selectedIdsJoining.length() - 1);
                LogUtils.i("?.>>>>>>>>>>>>>>>>>>>>>>>>>截取之后的的-----" + selectedIdsJoined);
            }
        }
    }

    /**
     * 编辑状态下清空所有选中
     */
    private void selectAllForEdit() {
        // Marks every row "2", so edit mode starts with nothing chosen. With an empty cart the
        // loop does nothing, and updateCheckAllState leaves the check-all box selected.
        for (ShopCartBean.DataBean.GoodsListBean g : goodsList) {
            g.setState("2");
        }
        updateCheckAllState();
        goodsAdapter.notifyDataSetChanged();
    }

    /**
     * 将编辑中的保存的条目恢复
     */
    private void restoreEditSelection() {
        // Rows whose cart id was saved get "1" and every other row gets "2", so rows chosen or
        // cleared during edit mode do not carry over into the checkout view.
        for (ShopCartBean.DataBean.GoodsListBean g : goodsList) {
            if (editSavedIds.contains(g.getCartId())) {
                g.setState("1");
            } else {
                g.setState("2");
            }
        }
        updateCheckAllState();
        goodsAdapter.notifyDataSetChanged();
    }

    /**
     * 编辑状态中保存选中的条目
     */
    private void saveEditSelection() {
        // Cleared first so that the saved ids reflect only the selection at the moment edit mode
        // is entered.
        editSavedIds.clear();
        for (ShopCartBean.DataBean.GoodsListBean g : goodsList) {
            if ("1".equals(g.getState())) {
                editSavedIds.add(g.getCartId());
                LogUtils.i("mSubsaveIdmSubsaveIdmSubsaveIdmSubsaveIdmSubsaveId" + editSavedIds.toString());
            }
        }
    }

    /**
     * 去结算，去下单
     */
    private void goToCheckout() {
        // Passes selectedGoods itself as the "goodslist" extra. The Serializable cast holds
        // because the field is always assigned an ArrayList.
        if (selectedGoods.size() != 0) {
            Intent intent = new Intent(getActivity(), DetailConfimOrderActivity.class);
            intent.putExtra("goodslist", (Serializable) selectedGoods);
            getContext().startActivity(intent);
        } else {
            Toast.makeText(getContext(), "您还没有选择想要购买的商品哦，请选择后再去结算", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 点全选的操作，对数据进行初始化
     */
    private void toggleCheckAll() {
        // Edit mode collects ids for deletion and includes not-buyable rows; normal mode also
        // rebuilds selectedGoods for checkout. In both modes each row posts a message with what 3
        // and the text "1_<cartId>" or "2_<cartId>" to handler, e.g. checking cart ids "7" and "8"
        // posts "1_7" and "1_8".
        if (editMode) {
            if (allChecked) {
                selectedCartIds.clear();
                for (ShopCartBean.DataBean.GoodsListBean g : goodsList) {
                    g.setState("1");
                    String cartId = g.getCartId();
                    selectedCartIds.add(cartId);
                    handler.sendMessage(handler.obtainMessage(3, 1 + "_" + cartId));
                }
                LogUtils.i("jigejiegegeegeggegejigejiegegeegeggege+++++++" + selectedCartIds.size());
            } else {
                for (ShopCartBean.DataBean.GoodsListBean g : goodsList) {
                    g.setState("2");
                    String cartId = g.getCartId();
                    handler.sendMessage(handler.obtainMessage(3, 2 + "_" + cartId));
                }
                selectedCartIds.clear();
            }
            updateCheckAllState();
            goodsAdapter.notifyDataSetChanged();
            LogUtils.i("jigejiegegeegeggegejigejiegegeegeggege+++++++" + selectedCartIds.size());
        } else {
            // Normal-mode select-all. Every row becomes "1" and its id is collected, but rows
            // whose isNotBuy is "1" are left out of selectedGoods, so they do not reach checkout
            // this way.
            if (allChecked) {
                selectedGoods.clear();
                selectedCartIds.clear();
                for (ShopCartBean.DataBean.GoodsListBean g : goodsList) {
                    g.setState("1");
                    String cartId = g.getCartId();
                    selectedCartIds.add(cartId);
                    if (!"1".equals(g.getIsNotBuy())) {
                        selectedGoods.add(g);
                    }
                    handler.sendMessage(handler.obtainMessage(3, 1 + "_" + cartId));
                }
            } else {
                // Normal-mode deselect-all: every row becomes "2" and selectedGoods is emptied.
                for (ShopCartBean.DataBean.GoodsListBean g : goodsList) {
                    g.setState("2");
                    String cartId = g.getCartId();
                    selectedGoods.clear();
                    handler.sendMessage(handler.obtainMessage(3, 2 + "_" + cartId));
                }
            }
            updateCheckAllState();
            goodsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新全选
     */
    final void updateCheckAllState() {
        // Starts true and turns false at the first row whose state is not "1". Edit mode checks
        // every row, while normal mode skips rows whose isNotBuy is "1". An empty cart therefore
        // shows the box selected.
        allChecked = true;
        if (editMode) {
            for (ShopCartBean.DataBean.GoodsListBean g : goodsList) {
                if ("1".equals(g.getState())) {
                    continue;
                } else {
                    allChecked = false;
                    break;
                }
            }
            checkAllView.setSelected(allChecked);
        } else {
            // Example: rows with states "1" and "2" give false. A "2" row that is not buyable next
            // to a "1" row gives true here, but false in edit mode.
            for (ShopCartBean.DataBean.GoodsListBean g : goodsList) {
                if ("1".equals(g.getIsNotBuy())) {
                    continue;
                }
                if ("1".equals(g.getState())) {
                    continue;
                } else {
                    allChecked = false;
                    break;
                }
            }
            checkAllView.setSelected(allChecked);
        }
    }

    /**
     * 购物车列表适配器
     */
    class CartGoodsAdapter extends BaseAdapter {
        /**
         * Binds goodsList rows. Item ids are just positions, so an id changes when an earlier row
         * is removed.
         */
        final TabShopFragment fragment = TabShopFragment.this;

        @Override
        public int getCount() {
            return goodsList.size();
        }

        @Override
        public Object getItem(int position) {
            return goodsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Six layouts are possible: not-buyable in edit mode, not-buyable outside it, and buyable.
         * Each of these three is split into a package layout (pid not the empty string) or a plain
         * goods layout.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Row views are reused: the holder is built once per inflated view and stored as its
            // tag. Each branch below therefore sets the visibility of every part it relies on
            // rather than trusting the recycled view.
            CartItemHolder holder;
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.item_list_shop_notnull, null);
                holder = new CartItemHolder();
                holder.checkGoodsView = convertView.findViewById(R.id.shIVcheckgoods);
                holder.goodsPicView = convertView.findViewById(R.id.shIVgoodspic);
                holder.goodsDetailRow = convertView.findViewById(R.id.dLLgoodslistdetailcopy);
                holder.freeGroupRow = convertView.findViewById(R.id.dLLgoodslistdetailcopy);
                holder.goodsPriceView = convertView.findViewById(R.id.shTVgoodsprice);
                holder.goodsStandardView = convertView.findViewById(R.id.shTVgoodsstandard);
                holder.minOrderView = convertView.findViewById(R.id.shTVminsorder);
                holder.minusButton = convertView.findViewById(R.id.dTVminuspress);
                holder.countView = convertView.findViewById(R.id.dTVcount);
                holder.plusButton = convertView.findViewById(R.id.dTVplus);
                holder.countMpRow = convertView.findViewById(R.id.dLLcountmp);
                holder.countRow = convertView.findViewById(R.id.dLLcountgoods);
                holder.checkGoods2View = convertView.findViewById(R.id.shIVcheckgoods2);
                holder.groupDetailList = convertView.findViewById(R.id.shLVgroupdetail);
                holder.groupNameView = convertView.findViewById(R.id.shTVgroupname);
                holder.optionView = convertView.findViewById(R.id.soIVxuanxiang);
                holder.groupMinusButton = convertView.findViewById(R.id.dTVgroupminuspress);
                holder.groupCountView = convertView.findViewById(R.id.dTVgroupcount);
                holder.groupPlusButton = convertView.findViewById(R.id.dTVgroupplus);
                // This lookup replaces the earlier one, so freeGroupRow ends up referring to the
                // shLLfreegroup view.
                holder.freeGroupRow = convertView.findViewById(R.id.shLLfreegroup);
                holder.groupPriceView = convertView.findViewById(R.id.shTVgroupprice);
                convertView.setTag(holder);
            } else {
                holder = (CartItemHolder) convertView.getTag();
            }

            // A null entry leaves the view as it was; for a recycled view, that means it still
            // shows the previous row's content.
            ShopCartBean.DataBean.GoodsListBean goods = goodsList.get(position);
            if (goods != null) {
                String goodsName = goods.getGoodsName();
                String goodsPrice = goods.getSalePrice();
                String cartId = goods.getCartId();
                String goodsNum = goods.getGoodsNumber();
                String pid = goods.getPid();
                final String state = goods.getState();
                // A missing or unparsable MOQ becomes 0.
                int minimumNum = convertStringToInt(goods.getMOQ());
                // Not-buyable rows show "不可买" in place of a price or minimum and never show count
                // buttons.
                if ("1".equals(goods.getIsNotBuy())) {
                    if (editMode) {
                        // A pid that is not the empty string takes the package layout. Since
                        // "".equals(null) is false, a null pid also lands here.
                        if (!"".equals(pid)) {
                            holder.goodsDetailRow.setVisibility(View.GONE);
                            holder.freeGroupRow.setVisibility(View.VISIBLE);
                            holder.optionView.setVisibility(View.VISIBLE);
                            if ("1".equals(state)) {
                                holder.optionView.setSelected(true);
                            } else {
                                holder.optionView.setSelected(false);
                            }
                            holder.countMpRow.setVisibility(View.GONE);
                            holder.groupNameView.setText(goodsName);
                            holder.groupPriceView.setText("不可买");
                            List<ShopCartBean.DataBean.GoodsListBean.DisCountPackageListBean> disCountPackageList = goods.getDisCountPackageList();
                            holder.groupDetailList.setAdapter(null);
                            if (disCountPackageList != null) {
                                if (disCountPackageList.size() != 0) {
                                    // A new package adapter is built on every bind and carries the
                                    // parent row position. A null or empty package list clears the
                                    // nested list.
                                    freeGroupAdapter = new LmapterGoods3(disCountPackageList, position);
                                    holder.groupDetailList.setAdapter(freeGroupAdapter);
                                }
                            }
                            holder.groupDetailList.setOnItemLongClickListener(new EditGroupLongClickListener(this));
                            // The listener keeps the state read at bind time, together with the
                            // position and cart id; the next bind of this row replaces it.
                            holder.optionView.setOnClickListener(new EditGroupCheckClickListener(this, state, position, cartId));
                        } else {
                            holder.goodsDetailRow.setVisibility(View.VISIBLE);
                            holder.freeGroupRow.setVisibility(View.GONE);
                            holder.checkGoodsView.setVisibility(View.VISIBLE);
                            holder.countRow.setVisibility(View.GONE);
                            String pict = goods.getGoodsImgURL();
                            holder.goodsStandardView.setText(goodsName);
                            holder.goodsPriceView.setText("￥" + goodsPrice);
                            holder.minOrderView.setText("不可买");
                            if ("1".equals(state)) {
                                holder.checkGoodsView.setSelected(true);
                                // Binding a row cancels the loading dialog if it is showing, in
                                // both state branches, so the first row bound after a reload
                                // closes the spinner.
                                if (loadingDialog != null) {
                                    if (loadingDialog.isShowing()) {
                                        loadingDialog.cancel();
                                        LogUtils.w("隐藏了吗？我在里边");
                                    }
                                }
                            } else {
                                holder.checkGoodsView.setSelected(false);
                                if (loadingDialog != null) {
                                    if (loadingDialog.isShowing()) {
                                        loadingDialog.cancel();
                                        LogUtils.w("隐藏了吗？我在里边");
                                    }
                                }
                            }
                            holder.goodsPicView.setImageURI(Uri.parse(pict));
                            holder.checkGoodsView.setOnClickListener(new EditGoodsCheckClickListener(this, state, position, cartId));
                        }
                    } else {
                        if (!"".equals(pid)) {
                            holder.goodsDetailRow.setVisibility(View.GONE);
                            holder.freeGroupRow.setVisibility(View.VISIBLE);
                            holder.optionView.setVisibility(View.GONE);
                            holder.countMpRow.setVisibility(View.GONE);
                            holder.groupNameView.setText(goodsName);
                            holder.groupPriceView.setText("不可买");
                            List<ShopCartBean.DataBean.GoodsListBean.DisCountPackageListBean> disCountPackageList = goods.getDisCountPackageList();
                            holder.groupDetailList.setAdapter(null);
                            if (disCountPackageList != null) {
                                if (disCountPackageList.size() != 0) {
                                    freeGroupAdapter = new LmapterGoods3(disCountPackageList, position);
                                    holder.groupDetailList.setAdapter(freeGroupAdapter);
                                }
                            }
                            holder.groupDetailList.setOnItemLongClickListener(new NotBuyGroupLongClickListener(this));
                        } else {
                            holder.goodsDetailRow.setVisibility(View.VISIBLE);
                            holder.freeGroupRow.setVisibility(View.GONE);
                            holder.checkGoodsView.setVisibility(View.GONE);
                            holder.countRow.setVisibility(View.GONE);
                            String pict = goods.getGoodsImgURL();
                            holder.goodsStandardView.setText(goodsName);
                            holder.goodsPriceView.setText("￥" + goodsPrice);
                            holder.minOrderView.setText("不可买");
                            holder.goodsPicView.setImageURI(Uri.parse(pict));
                        }
                    }
                } else {
                    LogUtils.i("<<<<<<<<<<<>>>>>>>>>>>>>????????????zhixing" + state);
                    if (!"".equals(pid)) {
                        holder.goodsDetailRow.setVisibility(View.GONE);
                        holder.freeGroupRow.setVisibility(View.VISIBLE);
                        holder.optionView.setVisibility(View.VISIBLE);
                        holder.countMpRow.setVisibility(View.VISIBLE);
                        if ("1".equals(state)) {
                            holder.optionView.setSelected(true);
                        } else {
                            holder.optionView.setSelected(false);
                        }
                        holder.groupNameView.setText(goodsName);
                        holder.groupCountView.setText(goodsNum);
                        holder.groupPriceView.setText("￥" + goodsPrice);
                        List<ShopCartBean.DataBean.GoodsListBean.DisCountPackageListBean> disCountPackageList = goods.getDisCountPackageList();
                        holder.groupDetailList.setAdapter(null);
                        if (disCountPackageList != null) {
                            if (disCountPackageList.size() != 0) {
                                freeGroupAdapter = new LmapterGoods3(disCountPackageList, position);
                                holder.groupDetailList.setAdapter(freeGroupAdapter);
                            }
                        }
                        final int number = convertStringToInt(goodsNum);

                        // Minus is disabled below 2 and plus is disabled at 999. For example, a
                        // count of "1" disables minus, "999" disables plus, and unparsable text
                        // becomes 0 with minus off and plus on.
                        if (number < 2) {
                            holder.groupMinusButton.setEnabled(false);
                        } else {
                            holder.groupMinusButton.setEnabled(true);
                        }
                        if (number >= 999) {
                            holder.groupPlusButton.setEnabled(false);
                        } else {
                            holder.groupPlusButton.setEnabled(true);
                        }
                        holder.optionView.setOnClickListener(new GroupCheckClickListener(this, state, position, cartId));
                        holder.groupPlusButton.setOnClickListener(new GroupPlusClickListener(this, number, position));
                        // The minus listener also gets minimumNum from MOQ alongside the current
                        // count.
                        holder.groupMinusButton.setOnClickListener(new GroupMinusClickListener(this, number, minimumNum, position));
                        holder.groupDetailList.setOnItemLongClickListener(new GroupLongClickListener(this));
                        // updateTotal recomputes from the whole goodsList on each call, so binding
                        // any buyable row refreshes the footer and sends the cart count broadcast
                        // again.
                        updateTotal(number);

                    } else {
                        holder.goodsDetailRow.setVisibility(View.VISIBLE);
                        holder.freeGroupRow.setVisibility(View.GONE);
                        holder.checkGoodsView.setVisibility(View.VISIBLE);
                        holder.countRow.setVisibility(View.VISIBLE);
                        String pict = goods.getGoodsImgURL();
                        holder.goodsStandardView.setText(goodsName);
                        holder.goodsPriceView.setText("￥" + goodsPrice);
                        holder.countView.setText(goodsNum);
                        // The minimum is shown as a plain number, "0" when MOQ is missing.
                        holder.minOrderView.setText(minimumNum + "");
                        holder.goodsPicView.setImageURI(Uri.parse(pict));
                        if ("1".equals(state)) {
                            holder.checkGoodsView.setSelected(true);
                            if (loadingDialog != null) {
                                if (loadingDialog.isShowing()) {
                                    loadingDialog.cancel();
                                    LogUtils.w("隐藏了吗？我在里边");
                                }
                            }
                        } else {
                            holder.checkGoodsView.setSelected(false);
                            if (loadingDialog != null) {
                                if (loadingDialog.isShowing()) {
                                    loadingDialog.cancel();
                                    LogUtils.w("隐藏了吗？我在里边");
                                }
                            }
                        }
                        final int number = convertStringToInt(goodsNum);
                        if (number < 2) {
                            holder.minusButton.setEnabled(false);
                        } else {
                            holder.minusButton.setEnabled(true);
                        }
                        if (number >= 999) {
                            holder.plusButton.setEnabled(false);
                        } else {
                            holder.plusButton.setEnabled(true);
                        }
                        // The check listener also receives the current count.
                        holder.checkGoodsView.setOnClickListener(new GoodsCheckClickListener(this, number, state, position, cartId));
                        holder.plusButton.setOnClickListener(new GoodsPlusClickListener(this, number, position));
                        holder.minusButton.setOnClickListener(new GoodsMinusClickListener(this, number, minimumNum, position));
                        updateTotal(number);
                    }
                }
            }
            return convertView;
        }
    }

    /**
     * 界面的holder
     */
    private class CartItemHolder {
        /**
         * Shared by both adapters. Cart rows fill the goods and group fields, and package rows in
         * LmapterGoods3 fill only the four gift fields.
         */
        private SimpleDraweeView giftPicView;
        private TextView giftTitleView;
        private TextView giftPriceView;
        private TextView giftSaveView;
        private ImageView checkGoodsView;
        private SimpleDraweeView goodsPicView;
        private LinearLayout goodsDetailRow;
        private LinearLayout freeGroupRow;
        private TextView goodsPriceView;
        private TextView goodsStandardView;
        private TextView minOrderView;
        private TextView minusButton;
        private TextView countView;
        private TextView plusButton;
        private LinearLayout countMpRow;
        private LinearLayout countRow;
        private ImageView checkGoods2View;
        private MyListView groupDetailList;
        private TextView groupNameView;
        private ImageView optionView;
        private TextView groupMinusButton;
        private TextView groupCountView;
        private TextView groupPlusButton;
        private LinearLayout groupFreeRow;
        private SimpleDraweeView groupPicView;
        private TextView groupTitleView;
        private TextView groupSubtitleView;
        private TextView groupPriceLabel;
        private TextView groupCountLabel;
        private MyListView groupListView;
        private LinearLayout groupRow;
        private TextView groupPriceView;
        private ImageView groupOptionView;
        private ImageView groupCheckView;
    }

    /**
     * 更新选中状态，刷新界面
     */
    final void updateGoodsState(int position, String state, String cartId) {
        // Local-only update: it sets the state and refreshes the views without any server request,
        // unlike selectGoods.
        goodsList.get(position).setState(state);
        goodsAdapter.notifyDataSetChanged();
        updateCheckAllState();
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.cancel();
                LogUtils.w("隐藏了吗？我在里边6");
            }
        }
    }

    private void setSelectedCart(String state, String cartId) {

    }

    /**
     * 请求更新选中状态，并刷新全选
     */
    final void refreshSelectedCart(String state, String cartId) {
        // Sends the selection to the server without changing goodsList, so the check-all box is
        // recomputed from the local states as they already are.
        requestSelectedCart(state, cartId);
        updateCheckAllState();
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.cancel();
                LogUtils.w("隐藏了吗？我在里边9");
            }
        }
    }

    /**
     * 删除商品
     *
     * @param pos
     */
    final void confirmDeleteGoods(int pos) {
        // The cart id is read when the dialog is built, so confirming deletes that id even if the
        // list changes while the dialog is open. "确定" is wired as the negative button with the
        // delete listener, while "取消" is the positive button with no listener and only dismisses
        // the dialog.
        String cartId = goodsList.get(pos).getCartId();
        final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getContext());
        builder.setTitle("删除商品");
        builder.setNegativeButton("确定", new ShopDeleteConfirmListener(this, cartId));
        builder.setPositiveButton("取消", null);
        builder.show();
    }

    /**
     * 按购物车ID删除商品
     *
     * @param cartId
     */
    final void deleteCartGoods(String cartId) {
        // Single-item delete through DeleteShopGoodsTask; the bulk path uses DeleteShopGoodsTask2
        // on the same endpoint.
        JGHttpAsyncTask<DeleteShopGoods> loadTask = new DeleteShopGoodsTask(this, "cart/del-cart", getContext()
                , true, true, true, DeleteShopGoods.class);
        loadTask.addParam("cartId", cartId);
        loadTask.execute();
    }

    final void updateGoodsNumber(int position, String num, String price) {
        // Stores the new count and unit price in the row. updateTotal later multiplies the stored
        // price by the stored count.
        goodsList.get(position).setGoodsNumber(num);
        goodsList.get(position).setSalePrice(price);
        // Unparsable text becomes 0 here, but the text itself is still stored in the row.
        int number = convertStringToInt(num);
        goodsAdapter.notifyDataSetChanged();
        updateTotal(number);
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                LogUtils.w("隐藏了吗？我在里边9");
            }
        }
    }

    private void updateTotal(int number) {
        // Totals over all of goodsList. totalCount counts every row, selected or not, and a row
        // with a package list counts goodsNumber times the list size. totalChecked and totalPrice
        // count only selected, buyable rows. Example: one selected row with goodsNumber "2",
        // salePrice "10.50" and three package entries with spPrice "1.20" gives totalCount 6,
        // totalChecked 6, totalPrice 21.00 and freeMoney of 3 × 1.2 × 2, about 7.2.
        float totalPrice = 0;
        int totalCount = 0;
        int totalChecked = 0;
        float freeMoney = 0;
        for (ShopCartBean.DataBean.GoodsListBean g : goodsList) {
            int num = convertStringToInt(g.getGoodsNumber());
            // num 为商品数量 ，sizeOfPackage 为含有赠品的数量
            int sizeOfPackage;
            // 设置界面上商品的总数量
            sizeOfPackage = num;
            List<ShopCartBean.DataBean.GoodsListBean.DisCountPackageListBean> disCountPackageList = g.getDisCountPackageList();
            if (disCountPackageList != null) {
                if (disCountPackageList.size() > 0) {
                    sizeOfPackage = convertStringToInt(g.getGoodsNumber()) * disCountPackageList.size();
                }
            }
            totalCount += sizeOfPackage;
            if ("1".equals(g.getState())) {
                if (!"1".equals(g.getIsNotBuy())) {
                    float price = convertTwoDecimalFloat(g.getSalePrice());
                    int checked = convertStringToInt(g.getGoodsNumber());
                    int num1 = convertStringToInt(g.getGoodsNumber());
                    // 界面上选中的数量
                    int sizeOfPackageChecked = checked;
                    // The checked count uses the same package rule as totalCount.
                    if (disCountPackageList != null && disCountPackageList.size() > 0) {
                        sizeOfPackageChecked = convertStringToInt(g.getGoodsNumber()) * disCountPackageList.size();
                    }
                    if (disCountPackageList != null && disCountPackageList.size() > 0) {
                        for (ShopCartBean.DataBean.GoodsListBean.DisCountPackageListBean d : disCountPackageList) {
                            int sizeOfCheck = convertStringToInt(d.getGoodsNumber());
                            float signMoney = convertTwoDecimalFloat(d.getSpPrice());
                            // Each package entry's spPrice is multiplied by the row count, not by
                            // the entry's own goodsNumber.
                            float totalSign = signMoney * num1;
                            freeMoney += totalSign;
                        }
                    }
                    // 界面上的总数量
                    totalChecked += sizeOfPackageChecked;
                    // 界面的总金额
                    totalPrice += price * num1;
                }
            }

        }
        // 获取购物车红点数量
        Intent countIntent = new Intent();
        // This broadcast is sent once after the loop with the full count, including 0 for an
        // empty cart.
        countIntent.setAction("com.nongshang");
        // The count goes out as a String extra, e.g. "6".
        countIntent.putExtra("count", "" + totalCount);
        getContext().sendBroadcast(countIntent);
        totalCountView.setText("(" + String.valueOf(totalChecked) + ")");
        totalPriceView.setText("总计:￥" + convertTwoDecimal(totalPrice));
        // freeMoney is concatenated as a raw float, unlike the total price, so float rounding can
        // show extra digits.
        freeMoneyView.setText("(不包含运费，优惠金额" + freeMoney + ")");
    }

    /**
     * Formats with the default locale's symbols, so the decimal separator depends on the device
     * locale; e.g. 21f gives "21.00" where the separator is ".".
     */
    public static String convertTwoDecimal(float f) {
        DecimalFormat fnum = new DecimalFormat("0.00");
        return fnum.format(f);
    }

    // 精确到小数点后两位
    public static float convertTwoDecimalFloat(String salePrice) {
        // Rounds a price string to two decimals. It parses the text, formats it with Locale.ROOT
        // symbols so the result always uses ".", then parses it again, e.g. "10.456" → "10.46" →
        // 10.46f. Null or blank gives 0; other non-numeric text makes Float.valueOf throw
        // NumberFormatException to the caller.
        if (salePrice != null && !salePrice.trim().equals("")) // 首先判断字符串是否为空
        {
            DecimalFormat fnum = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ROOT));
            return Float.valueOf(fnum.format(Float.valueOf(salePrice)));
        } else {
            return 0;
        }
    }

    /**
     * 更新商品数量
     *
     * @param pos
     */
    final void updateGoodsCount(int pos, String count, String type) {
        // The request always sends goodsNum "1" with the given type. The count argument is passed
        // only to the task, together with pos.
        String cartId = goodsList.get(pos).getCartId();
        JGHttpAsyncTask<AddGoodsNum> loadTask = new AddGoodsNumTask(this, "/v1/cart/update-cart-num", getContext(),
                true, true, true, new Class[]{AddGoodsNum.class}, pos, count);
        loadTask.addParam("cartId", cartId);
        loadTask.addParam("goodsNum", "1");
        loadTask.addParam("type", type);
        loadTask.execute();
    }

    /**
     * 更新商品选中状态及待结算商品
     *
     * @param position
     * @param state
     * @param cid
     */
    final void selectGoods(int position, String state, String cid) {
        // Adds the entry to selectedGoods when state is "1" and the entry is not yet there. Any
        // other case removes it, which does nothing when it is absent, so repeated calls do not
        // add an entry twice. Then the server is told, the local state is set and the check-all
        // box is recomputed.
        LogUtils.w("截取出来的购物车ID》》》》》》2" + cid);
        if ("1".equals(state) && !selectedGoods.contains(goodsList.get(position))) {
            LogUtils.i("??????????????????我被执行了吗？？？？？？？？？？");
            selectedGoods.add(goodsList.get(position));
        } else {
            selectedGoods.remove(goodsList.get(position));
        }

        requestSelectedCart(state, cid);
        goodsList.get(position).setState(state);
        goodsAdapter.notifyDataSetChanged();
        updateCheckAllState();
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.cancel();
                LogUtils.w("隐藏了吗？我在里边6");
            }
        }
    }

    /**
     * 更新选中状态的接口 cart/selected-cart
     *
     * @param state
     * @param cid
     */
    private void requestSelectedCart(String state, String cid) {
        // Sends cartId, with the state as "type", to the selected-cart endpoint and expects a
        // SearchReasultBean result.
        LogUtils.w("截取出来的购物车ID》》》》》》3" + cid);

        JGHttpAsyncTask<SearchReasultBean> loadTask = new SearchResultTask(this, "cart/selected-cart",
                getContext(), true, true, true, SearchReasultBean.class);
        loadTask.addParam("cartId", cid);
        loadTask.addParam("type", state);
        loadTask.execute();
    }

    /**
     * Created when the fragment object is constructed; toggleCheckAll posts its what-3 messages to
     * it.
     */
    public Handler handler = new ShopCartMessageHandler(this);

    /**
     * 免费商品适配器
     */
    private class LmapterGoods3 extends BaseAdapter {
        /**
         * Binds the package entries of one cart row into that row's nested list. groupPosition is
         * the parent row's position in goodsList.
         */
        private final List<ShopCartBean.DataBean.GoodsListBean.DisCountPackageListBean> packages;
        private final int groupPosition;

        public LmapterGoods3(List<ShopCartBean.DataBean.GoodsListBean.DisCountPackageListBean> packageList, int groupPositon) {
            packages = packageList;
            this.groupPosition = groupPositon;
        }

        @Override
        public int getCount() {
            return packages.size();
        }

        @Override
        public Object getItem(int position) {
            return packages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Only the four gift fields of the shared holder are used here.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CartItemHolder holder;
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.item_shop_list_goods_free, null);
                holder = new CartItemHolder();
                holder.giftPicView = convertView.findViewById(R.id.shIVshopgrouppic);
                holder.giftTitleView = convertView.findViewById(R.id.shTVshopgpgoodstitle);
                holder.giftPriceView = convertView.findViewById(R.id.shTVshopgpprice);
                holder.giftSaveView = convertView.findViewById(R.id.shTVshopgpsave);
                convertView.setTag(holder);
            } else {
                holder = (CartItemHolder) convertView.getTag();
            }
            ShopCartBean.DataBean.GoodsListBean.DisCountPackageListBean goods = packages.get(position);
            String goodsName = goods.getGoodsName();
            String spPrice = goods.getSpPrice();
            String salePrice = goods.getSalePrice();
            String goodsImgURL = goods.getGoodsImgURL();
            holder.giftPicView.setImageURI(Uri.parse(goodsImgURL));
            holder.giftTitleView.setText(goodsName);
            holder.giftPriceView.setText("￥" + salePrice);
            // spPrice is shown as given, without the "￥" prefix used for salePrice; it is the same
            // value updateTotal adds into freeMoney.
            holder.giftSaveView.setText(spPrice);
            return convertView;

        }

    }

}
