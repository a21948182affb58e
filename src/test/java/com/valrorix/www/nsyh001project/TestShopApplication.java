package com.valrorix.www.nsyh001project;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric uses this twin of ShopApplication: Fresco's native loader runs in test mode.
 */
public class TestShopApplication extends ShopApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
