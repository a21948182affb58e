/*
 * Applies checkbox changes from the free group list to the activity's selection state. A message
 * with what equal to 0 carries "selected_position_goodsId"; the text is split on underscores and
 * used only when there are exactly three parts. The goods id is read from goodsList at the given
 * position and then added to or removed from selectedGoodsIds. After that the activity's check-all
 * state and price summary are refreshed. allChecked is set when every listed item is selected and
 * cleared when none are.
 */
package com.valrorix.www.Activity.Detail;

import android.os.Handler;
import android.os.Message;

import com.prinetec.www.codes.utils.tools.other.LogUtils;

/**
 * 选中的handler处理事件
 */
class FreeGroupSelectHandler extends Handler {
    final DetailGoodsFreeGroupActivity activity;

    FreeGroupSelectHandler(DetailGoodsFreeGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                String gid = (String) msg.obj;
                if (gid != null && gid.contains("_")) {
                    String[] params = gid.split("_");
                    if (params.length == 3) {
                        // Any first part other than the exact text "false" counts as selected.
                        boolean selected = !"false".equals(params[0]);
                        int position = DetailGoodsFreeGroupActivity.convertStringToInt(params[1]);
                        String goodsId = params[2];
                        if (selected && activity.goodsList != null) {
                            // The id used comes from goodsList at the position, not from the third
                            // part of the message, so the list and the position must still match
                            // when the message is handled.
                            String goosid = activity.goodsList.get(position).getGoodsId();
                            // The id is added only when it is not yet in the set; an id that is
                            // already there goes to the removal branch instead.
                            if (selected && !activity.selectedGoodsIds.contains(goosid)) {
                                activity.selectedGoodsIds.add(goosid);
                                activity.syncCheckAllState();
                                activity.refreshPriceSummary();
                                if (activity.selectedGoodsIds.size() == activity.goodsList.size()) {
                                    activity.allChecked = true;
                                }
                            } else {
                                activity.selectedGoodsIds.remove(goosid);
                                activity.syncCheckAllState();
                                activity.refreshPriceSummary();

                                if (activity.selectedGoodsIds.size() == 0) {
                                    activity.allChecked = false;
                                }
                            }

                        } else {
                            // This branch runs when the row was deselected, and because selected
                            // is false here it removes the id.
                            String goodsidnum = activity.goodsList.get(position).getGoodsId();
                            if (selected && !activity.selectedGoodsIds.contains(goodsidnum)) {
                                activity.selectedGoodsIds.add(goodsidnum);
                                activity.syncCheckAllState();
                                activity.refreshPriceSummary();
                                if (activity.selectedGoodsIds.size() == activity.goodsList.size()) {
                                    activity.allChecked = true;
                                }
                            } else {
                                activity.selectedGoodsIds.remove(goodsidnum);
                                activity.syncCheckAllState();
                                activity.refreshPriceSummary();

                                if (activity.selectedGoodsIds.size() == 0) {
                                    activity.allChecked = false;
                                }
                            }

                        }

                        LogUtils.i("选中加进来了吗？？？？？？？" + activity.selectedGoodsIds.size());
                        // The check-all state is synced once more after allChecked has been
                        // updated above.
                        activity.syncCheckAllState();
                    }
                }
                break;
            default:
                break;
        }
    }
}
