/*
 * Handles taps on the home tab's hot-sell items. It shows a toast with the position and goods id,
 * then opens DetailGoodsEvaluateActivity with that id under the key GOODSID.
 */
package com.valrorix.www.Fragment;

import com.prinetec.www.codes.port.RecycleItemClick;
import com.prinetec.www.codes.utils.tools.other.ActivityUtils;
import com.prinetec.www.codes.utils.tools.other.NoticeUtils;
import com.valrorix.www.Activity.Detail.DetailGoodsEvaluateActivity;

class HomeHotSellItemClickListener extends RecycleItemClick {

    private final TabHomeFragment fragment;

    HomeHotSellItemClickListener(TabHomeFragment tabHomeFragment) {
        super();
        fragment = tabHomeFragment;
    }

    @Override
    public void onItemClick(final int position) {
        super.onItemClick(position);
        // position indexes fragment.hotsellGoodsList directly, so the list must match what the
        // adapter shows; an index past its end throws.
        NoticeUtils.toast(fragment.getContext(), "~ItemHotsell~" + position + "--" + fragment.hotsellGoodsList.get(position).getGoodsId());
        ActivityUtils.activityJump(fragment.getActivity(), DetailGoodsEvaluateActivity.class, false, true, "GOODSID", fragment.hotsellGoodsList.get(position).getGoodsId());
    }
}
