/*
 * Handles taps on the home tab's package items. It shows a toast with the position and goods id,
 * then opens DetailGoodsEvaluateActivity with that id under the key GOODSID.
 */
package com.valrorix.www.Fragment;

import com.prinetec.www.codes.port.RecycleItemClick;
import com.prinetec.www.codes.utils.tools.other.ActivityUtils;
import com.prinetec.www.codes.utils.tools.other.NoticeUtils;
import com.valrorix.www.Activity.Detail.DetailGoodsEvaluateActivity;

class HomePackageItemClickListener extends RecycleItemClick {

    private final TabHomeFragment fragment;

    HomePackageItemClickListener(TabHomeFragment tabHomeFragment) {
        super();
        fragment = tabHomeFragment;
    }

    @Override
    public void onItemClick(final int position) {
        super.onItemClick(position);
        // position indexes fragment.packagemealDatas directly, so that list must match the
        // adapter's items; an index past its end throws.
        NoticeUtils.toast(fragment.getContext(), "~ItemHomePackagemeal~" + position + "--" + fragment.packagemealDatas.get(position).getGoodsID());
        ActivityUtils.activityJump(fragment.getActivity(), DetailGoodsEvaluateActivity.class, false, true, "GOODSID", fragment.packagemealDatas.get(position).getGoodsID());
    }
}
