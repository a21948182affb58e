/*
 * Factory that ConvenientBanner calls for the home tab's package banner; each call yields a fresh
 * NetworkImageHolder for one page.
 */
package com.valrorix.www.Fragment;

import banner.NetworkImageHolder;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

class HomeBannerPackageHolderCreator implements CBViewHolderCreator<NetworkImageHolder> {

    private final TabHomeFragment fragment;

    HomeBannerPackageHolderCreator(TabHomeFragment tabHomeFragment) {
        super();
        fragment = tabHomeFragment;
    }

    @Override
    public NetworkImageHolder createHolder() {
        // A new holder per call, so pages never share a holder or its loaded image.
        return new NetworkImageHolder();
    }
}
