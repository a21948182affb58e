/*
 * Factory that ConvenientBanner calls for the home tab's banner; each call yields a fresh
 * ImageHolder to show one page.
 */
package com.valrorix.www.Fragment;

import banner.ImageHolder;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

class HomeBannerAdHolderCreator implements CBViewHolderCreator<ImageHolder> {

    private final TabHomeFragment fragment;

    HomeBannerAdHolderCreator(TabHomeFragment tabHomeFragment) {
        super();
        fragment = tabHomeFragment;
    }

    @Override
    public ImageHolder createHolder() {
        // A new holder per call, so no view state is shared between banner pages.
        return new ImageHolder();
    }
}
