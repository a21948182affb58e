/*
 * Handler that moves the fragment's advertisePager forward one page per message, wrapping at the
 * end, and does nothing once the fragment is gone.
 */
package banner;

import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;

import com.valrorix.www.Fragment.TabHomeFragment;

import java.lang.ref.WeakReference;

/**
 * 首页广告轮播：每条消息把广告父轮播页翻到下一页；只持有碎片的弱引用
 */
public class BannerHandler extends Handler {
    private final WeakReference<TabHomeFragment> fragmentRef;

    public BannerHandler(WeakReference<TabHomeFragment> fragmentRef) {
        this.fragmentRef = fragmentRef;
    }

    @Override
    public void handleMessage(Message msg) {
        TabHomeFragment fragment = fragmentRef.get();
        // The weak reference lets the fragment be collected; a cleared or detached fragment ends
        // handling.
        if (fragment == null || fragment.isDetached()) return;
        ViewPager pager = fragment.advertisePager;
        if (pager != null && pager.getAdapter() != null && pager.getAdapter().getCount() > 0) {
            // With 3 pages, page 2 wraps to 0.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % pager.getAdapter().getCount());
        }
    }
}
