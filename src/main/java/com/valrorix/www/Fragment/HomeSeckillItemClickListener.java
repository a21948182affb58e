/*
 * Tap handler for seckill items on the home tab; it only toasts the tapped position and opens no
 * screen.
 */
package com.valrorix.www.Fragment;

import com.prinetec.www.codes.port.RecycleItemClick;
import com.prinetec.www.codes.utils.tools.other.NoticeUtils;

class HomeSeckillItemClickListener extends RecycleItemClick {

    private final TabHomeFragment fragment;

    HomeSeckillItemClickListener(TabHomeFragment tabHomeFragment) {
        super();
        fragment = tabHomeFragment;
    }

    @Override
    public void onItemClick(final int position) {
        super.onItemClick(position);
        NoticeUtils.toast(fragment.getContext(), "~ItemSeckillClick~" + position);
    }
}
