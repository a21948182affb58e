/*
 * Shows one fragment at a time inside the nsFGContent container. A fragment is added on first use
 * and hidden when another is chosen, using the same add-or-show steps as
 * MainActivity.switchFragment.
 */
package com.valrorix.www.Main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.valrorix.www.nsyh001project.R;

public class FragmentSwitcher {
    private FragmentManager fragmentManager;
    private Fragment currentFragment;
    private void switchFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                transaction.add(R.id.nsFGContent, fragment);
            }
            // Reselecting the current fragment only shows it again; choosing any other fragment
            // hides the old one, so one fragment stays visible.
            if (currentFragment != null) {
                if (currentFragment == fragment) {
                    transaction.show(fragment);
                } else {
                    transaction.hide(currentFragment);
                }
            }
            transaction.commit();
            currentFragment = fragment;
        }
    }
}
