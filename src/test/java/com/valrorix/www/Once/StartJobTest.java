package com.valrorix.www.Once;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.valrorix.www.JobTest;
import com.valrorix.www.Activity.login.CenterLoginActivity;
import com.valrorix.www.Main.MainActivity;
import com.valrorix.www.nsyh001project.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.data.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start, as a user starts the app: the manifest's launcher activity against the backend
 * stand-in, followed to MainActivity. Also the README's start command: it prints what the main
 * screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest extends JobTest {

    /** Launches the manifest's launcher activity and follows it until it starts the next screen. */
    private Intent launch() throws Exception {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        final Activity splash = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        await(new Callable<Boolean>() {
            public Boolean call() {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                return splash.isFinishing();
            }
        });
        return shadowOf(splash).getNextStartedActivity();
    }

    private MainActivity main(Intent intent) {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void firstRunGoesThroughTheGuideToTheFilledHomeTab() throws Exception {
        Intent guideIntent = launch();
        assertEquals(FirstHelpActivity.class.getName(), guideIntent.getComponent().getClassName());
        FirstHelpActivity guide = Robolectric.buildActivity(FirstHelpActivity.class, guideIntent).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(com.dreamsxuan.www.R.id.contentPager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View open = guide.findViewById(com.dreamsxuan.www.R.id.open);
        assertEquals(View.VISIBLE, open.getVisibility());
        open.performClick();

        MainActivity main = main(shadowOf(guide).getNextStartedActivity());
        List<String> shown = awaitTexts(main, "沃土 硫酸钾复合肥 15-15-15 50kg");
        System.out.println("Main screen shows: " + shown);
        assertTrue(shown.contains("春耕施肥套餐"));
        main.findViewById(R.id.nsTVSort).performClick();
        awaitTexts(main, "化肥");
        assertFalse(PrefsHelper.getMark(app(), "isFirstRun"));
    }

    private MainActivity laterRun(String password) throws Exception {
        PrefsHelper.setMark(app(), "isFirstRun", false);
        PrefsHelper.setMark(app(), "isAutoLogin", true);
        PrefsHelper.setString(app(), "username", "13900000003");
        PrefsHelper.setString(app(), "password", password);
        MainActivity main = main(launch());
        await(new Callable<Boolean>() {
            public Boolean call() {
                return app().getSharedPreferences("share", Context.MODE_PRIVATE).contains("isLogin");
            }
        });
        ShadowLooper.idleMainLooper();
        return main;
    }

    @Test
    public void laterRunLogsInWithTheStoredAccountAndOpensTheMineTab() throws Exception {
        MainActivity main = laterRun("654321");
        assertTrue(PrefsHelper.getMark(app(), "isLogin"));
        main.findViewById(R.id.nsTVMine).performClick();
        assertTrue(main.findViewById(R.id.nsTVMine).isSelected());
        awaitTexts(main, "测试用户三 13900000003");
    }

    @Test
    public void laterRunWithAWrongStoredPasswordStaysLoggedOut() throws Exception {
        MainActivity main = laterRun("000000");
        assertFalse(PrefsHelper.getMark(app(), "isLogin"));
        main.findViewById(R.id.nsTVShop).performClick();
        assertEquals(CenterLoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
