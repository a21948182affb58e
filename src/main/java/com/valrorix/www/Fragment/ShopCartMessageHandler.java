/*
 * Decodes cart messages for TabShopFragment on the handler's thread and applies them to the
 * fragment's selection and cart state. The what code picks the action: 0 toggles an item's
 * selection, 1 changes an item's count, 2 asks to confirm deleting a long-pressed row, and 3
 * refreshes a selected cart. Codes 0, 1 and 3 carry an underscore-joined String in obj, and code 2
 * carries a boxed int. Several branches behave differently in edit mode, read from
 * shopFragment.editMode.
 */
package com.valrorix.www.Fragment;

import android.os.Handler;
import android.os.Message;

import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.valrorix.www.Entity.Shop.ShopCartBean;

class ShopCartMessageHandler extends Handler {
    private final TabShopFragment shopFragment;

    ShopCartMessageHandler(TabShopFragment shopFragment) {
        this.shopFragment = shopFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0://勾选或者取消勾选商品
                String message = (String) msg.obj;//obj 取出来 按照 _ 解析 得到 商品是否选中的状态 商品的位置 商品的id
                //1_1_32,1表示勾选,其他表示不选。1表示商品位置为1。32表示ID
                if (message != null) {
                    // The contains check and the exact part count reject malformed text silently.
                    // An id with its own underscore gives four parts, and split drops a trailing
                    // empty part, so "1_2_" gives two parts; both are ignored.
                    if (message.contains("_")) {
                        String[] split = message.split("_");
                        if (split.length == 3) {
                            String selected = split[0];
                            // position must be a valid index into goodsList, because get is called
                            // before any selection logic runs.
                            int position = shopFragment.convertStringToInt(split[1]);
                            String cartId = split[2];
                            ShopCartBean.DataBean.GoodsListBean goodsListBean = shopFragment.goodsList.get(position);
                            if ("1".equals(selected)) {
                                // selectedCartIds is kept free of duplicates, while selectedGoods
                                // is only touched outside edit mode.
                                if (!shopFragment.selectedCartIds.contains(cartId)) {
                                    shopFragment.selectedCartIds.add(cartId);
                                    LogUtils.i("shishenme???/adaddadadadaaadadddd" + shopFragment.selectedCartIds.toString());

                                }
                                if (!shopFragment.editMode) {
                                    if (shopFragment.selectedGoods.contains(goodsListBean)) {

                                    } else {
                                        shopFragment.selectedGoods.add(goodsListBean);
                                    }
                                }
                            } else {
                                // Example: "0_2_45" removes "45" from selectedCartIds and, outside
                                // edit mode, removes row 2 from selectedGoods before calling
                                // selectGoods(2, "0", "45").
                                if (shopFragment.selectedCartIds.contains(cartId)) {
                                    shopFragment.selectedCartIds.remove(cartId);
                                    LogUtils.i("shishenme???/dedededededededede" + shopFragment.selectedCartIds.toString());
                                }
                                if (!shopFragment.editMode) {
                                    if (shopFragment.selectedGoods.contains(goodsListBean)) {
                                        shopFragment.selectedGoods.remove(goodsListBean);
                                    }
                                }

                            }

                            // The selection sets are updated before either fragment call, so
                            // selectGoods and updateGoodsState both run after the change is
                            // already recorded.
                            if (!shopFragment.editMode) {
                                shopFragment.selectGoods(position, selected, cartId);
                            } else {
                                shopFragment.updateGoodsState(position, selected, cartId);
                            }
                        }
                    }

                }

                break;
            case 1://修改商品数量
                // Outside edit mode the message is "count_index_type" with exactly three
                // parts. In edit mode it only closes loadingDialog.
                if (!shopFragment.editMode) {
                    String updateGoods = (String) msg.obj;

                    if (updateGoods != null) {
                        if (updateGoods.contains("_")) {
                            String[] splitUpdate = updateGoods.split("_");
                            if (splitUpdate.length == 3) {
                                String count = splitUpdate[0];
                                int index = shopFragment.convertStringToInt(splitUpdate[1]);
                                String type = splitUpdate[2];
                                shopFragment.updateGoodsCount(index, count, type);
                            }

                        }

                    }
                } else {
                    if (shopFragment.loadingDialog != null && shopFragment.loadingDialog.isShowing()) {
                        shopFragment.loadingDialog.cancel();
                    }
                }

                break;
            case 2://长点
                // The cast unboxes an Integer, so obj must be the boxed position put there by
                // obtainMessage, or the cast throws.
                int position = (int) msg.obj;
                shopFragment.confirmDeleteGoods(position);


                break;
            case 3:

                String select = (String) msg.obj;
                if (select != null) {
                    if (select.contains("_")) {
                        String[] splits = select.split("_");
                        // Example: "1_45" passes ("1", "45") to refreshSelectedCart; in edit mode
                        // the message is dropped.
                        if (splits.length == 2) {
                            String selected = splits[0];
                            String cartId = splits[1];
                            if (!shopFragment.editMode) {
                                shopFragment.refreshSelectedCart(selected, cartId);
                            }
                        }
                    }

                }

                break;
            default:
                break;


        }
    }
}
