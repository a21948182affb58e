package com.valrorix.www;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorix.www.Activity.login.CenterLoginActivity;
import com.valrorix.www.Main.StartupRequests;
import com.valrorix.www.Values.HttpParamValues;
import com.valrorix.www.nsyh001project.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.data.PrefsHelper;
import server.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.util.ReflectionHelpers.setStaticField;

/**
 * Base of the job tests: the backend stand-in on a free loopback port, the app pointed at it,
 * index/start done as the app does at its first start, and small helpers to type and tap.
 */
public abstract class JobTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(0);
        HttpParamValues.HTTP_ADDRESS = server.baseUrl();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void initSession() {
        freshStart();
        StartupRequests.init(app());
        await(new Callable<Boolean>() {
            public Boolean call() {
                return !PrefsHelper.getString(app(), "secret").isEmpty();
            }
        });
    }

    /**
     * The test's AsyncTasks (requests, the lists' 2 s refresh pauses) run one after another on
     * AsyncTask's one executor, which outlives the test: let them end here, while their screens
     * and this class's stand-in are still there, so that none holds up or answers into the next test.
     */
    @After
    public void finishBackgroundTasks() throws InterruptedException {
        awaitBackgroundTasks();
    }

    /** Waits until the AsyncTasks started so far have run; their results wait on the main looper. */
    protected static void awaitBackgroundTasks() throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
            public void run() {
                done.countDown();
            }
        });
        assertTrue("background tasks still running", done.await(60, TimeUnit.SECONDS));
    }

    /**
     * The app's static fields outlive a test (all tests share one JVM): each test starts with them
     * as a fresh start of the app has them (their declared values), whatever ran before.
     */
    private static void freshStart() {
        com.valrorix.www.Pager.UserSession.goodsId = null;
        com.valrorix.www.Pager.UserSession.goodsNumber = 0;
        com.valrorix.www.Pager.UserSession.moq = 0;
        com.valrorix.www.Pager.UserSession.standard = 0;
        com.valrorix.www.Pager.UserSession.countryId = null;
        com.valrorix.www.Pager.UserSession.selectedGoodsId = null;
        com.valrorix.www.Pager.UserSession.selectedStandardIndex = 0;
        com.valrorix.www.Pager.UserSession.selectedGoodsCount = 0;
        com.valrorix.www.Pager.UserSession.province = null;
        com.valrorix.www.Pager.UserSession.city = null;
        com.valrorix.www.Pager.UserSession.county = null;
        com.valrorix.www.Pager.UserSession.userId = "";
        com.valrorix.www.Pager.UserSession.userName = "";
        com.valrorix.www.Pager.UserSession.userAccount = "";
        com.valrorix.www.Pager.UserSession.addressInfomation = "";
        com.valrorix.www.Pager.UserSession.isPicked = false;
        com.valrorix.www.Pager.UserSession.orderEntry = null;
        com.valrorix.www.Pager.GoodsIdHolder.goodsId = null;
        HttpParamValues.ADDRESS_STRING = "";
        HttpParamValues.HTTP_USER_ID = "";
        HttpParamValues.HTTP_VALUE_LATITUDE = "";
        HttpParamValues.HTTP_VALUE_LONGITUDE = "";
        HttpParamValues.HTTP_VALUE_SECRET = "";
        HttpParamValues.MINE_SHOW = false;
        com.valrorix.www.Main.MainActivity.isForeground = false;
        com.valrorix.www.Widget.ActivityHolder.activity = null;
        com.valrorix.www.Activity.Center.CenterAdviceActivity.selectedType = 0;
        com.valrorix.www.Activity.Detail.DetailGoodsFreeGroupActivity.outOfStock = 0;
        com.valrorix.www.Tools.JGTools.JGView.FormViewUtils.formViews = new WeakHashMap<>();
        setStaticField(com.prinetec.www.codes.base.ActivityBaseManager.class, "instance", null);
        // the support library keeps each test's own files directory as the file provider's root
        setStaticField(android.support.v4.content.FileProvider.class, "sCache", new java.util.HashMap<>());
        for (String value : new String[]{"gradeValue", "satisfactionValue", "serviceValue", "thankValue"}) {
            setStaticField(com.valrorix.www.Activity.Center.MyAdvice.CenterExPertEvaluateActivity.class, value, "");
        }
        setStaticField(com.valrorix.www.Activity.Detail.CountryAccountActivity.class, "statusFilter", "");
        setStaticField(com.valrorix.www.Activity.Detail.CountryAccountActivity.class, "defaultYear", "");
        setStaticField(com.valrorix.www.Activity.Detail.CountryAccountActivity.class, "monthFilter", "");
        setStaticField(com.valrorix.www.Entity.Shop.SearchResultActivity.class, "choice_fluesh_state", 0);
        setStaticField(com.valrorix.www.Activity.Detail.BigPicActivity.class, "imageUrls", null);
        setStaticField(com.valrorix.www.Activity.Detail.ChoiceSendAddreActivity.class, "provinceIndex", -1);
        setStaticField(com.valrorix.www.Activity.Detail.ChoiceSendAddreActivity.class, "cityIndex", -1);
        setStaticField(com.valrorix.www.Activity.Detail.ShopConfimAddrOneGoodsActivity.class, "payWay", "7");
        setStaticField(com.valrorix.www.Activity.Detail.ShopConfimAddrOneGoodsActivity.class, "deliveryMode", "1");
        setStaticField(com.valrorix.www.Activity.Detail.DetailConfimOrderActivity.class, "payWay", "7");
        setStaticField(com.valrorix.www.Activity.Detail.DetailConfimOrderActivity.class, "deliveryWay", "1");
        setStaticField(com.valrorix.www.Activity.Detail.DetailGoodsEvaluateActivity.class, "pagers", new ArrayList<>());
        setStaticField(com.valrorix.www.Activity.Detail.DetailGoodsEvaluateActivity.class, "pagerAdapter", null);
        setStaticField(com.valrorix.www.Activity.Detail.DetailGoodsDetailCopyActivity.class, "selectedIndex", 0);
        // the stand-ins' answers (a test may have set success) and their sign-in/push state
        com.alipay.sdk.app.PayTask.setResultStatus("6001");
        com.tencent.mm.sdk.openapi.WXAPIFactory.setErrCode(-2);
        com.umeng.socialize.UMShareAPI.setOauthOpenId(null);
        setStaticField(com.umeng.socialize.UMShareAPI.class, "instance", null);
        setStaticField(cn.jpush.android.api.JPushInterface.class, "alias", null);
        setStaticField(cn.jpush.android.api.JPushInterface.class, "tags", new LinkedHashSet<String>());
    }

    /**
     * Runs a step with the app's requests sent to another address, then to the stand-in again:
     * {@link #unreachableAddress()} fails as a lost connection does, and {@link #unservedAddress()}
     * gets the stand-in's error reply.
     */
    protected static void sendingTo(String address, Runnable step) {
        HttpParamValues.HTTP_ADDRESS = address;
        try {
            step.run();
        } finally {
            HttpParamValues.HTTP_ADDRESS = server.baseUrl();
        }
    }

    /** A loopback port just closed, that nothing answers on. */
    protected static String unreachableAddress() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/";
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A path under the stand-in that it serves no route on. */
    protected static String unservedAddress() {
        return server.baseUrl() + "gone/";
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main looper until the condition holds (the app's requests run on real threads).
     * The limit only ends a wait that would never end: a slow or busy machine (CI may have two
     * cores) takes longer for the same requests.
     */
    protected static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
        try {
            while (!condition.call()) {
                assertTrue("timed out", System.currentTimeMillis() < end);
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for a dialog the screen showed to be closed (its request answered). */
    protected static void awaitClosed(final Dialog dialog) {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return !dialog.isShowing();
            }
        });
    }

    protected static void awaitToast(final String text) {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Logs the account in as a new stand-in session in the prefs (jsessionId and the isLogin mark). */
    protected static void logInSession(String mobile) {
        PrefsHelper.setString(app(), "jsessionId", server.store().newSession(mobile));
        PrefsHelper.setMark(app(), "isLogin", true);
    }

    /** Adds the non-empty texts of the shown TextViews under view, in tree order. */
    protected static void shownTexts(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Waits until the TextView with this id shows the text. */
    protected static void awaitText(final Activity activity, final int id, final String text) {
        try {
            await(new Callable<Boolean>() {
                public Boolean call() {
                    return text.equals(text(activity, id));
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError("wanted " + text + ", shows " + text(activity, id));
        }
    }

    /** The texts the screen shows, once all the given ones show. */
    protected static List<String> awaitTexts(final Activity activity, final String... wanted) {
        final List<String> out = new ArrayList<>();
        try {
            await(new Callable<Boolean>() {
                public Boolean call() {
                    out.clear();
                    shownTexts(activity.getWindow().getDecorView(), out);
                    return out.containsAll(Arrays.asList(wanted));
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError("no " + Arrays.asList(wanted) + " in " + out);
        }
        return out;
    }

    /** Logs in through the log-in screen and returns it. */
    protected static Activity logInScreen(String mobile, String password) {
        Activity login = Robolectric.setupActivity(CenterLoginActivity.class);
        type(login, R.id.cETloginName, mobile);
        type(login, R.id.cETloginPass, password);
        tap(login, R.id.cTVloginSoon);
        return login;
    }

    /** Logs in on the log-in screen, as a user does, and waits for it to close. */
    protected static void logIn(String mobile, String password) {
        final Activity login = logInScreen(mobile, password);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });
    }

    /**
     * A rule for classes whose jobs write to the store: each job starts from the seed. Declared
     * as a @Rule, it runs before JobTest's session start, so the session's secret is the new stand-in's.
     */
    protected static ExternalResource freshStore() {
        return new ExternalResource() {
            @Override
            protected void before() {
                server.stop();
                server = StubServer.start(0);
                HttpParamValues.HTTP_ADDRESS = server.baseUrl();
            }
        };
    }

    /** Drags a pull-to-refresh list up past its end and lets go. */
    protected static void pullUp(final PullToRefreshBase<? extends AbsListView> pull) {
        await(new Callable<Boolean>() {
            public Boolean call() {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                return !pull.isRefreshing();
            }
        });
        AbsListView list = pull.getRefreshableView();
        list.setSelection(list.getCount() - 1);
        ShadowLooper.idleMainLooper();
        long t = SystemClock.uptimeMillis();
        float x = pull.getWidth() / 2f, y = pull.getHeight() - 10;
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 100},
                {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
            MotionEvent ev = MotionEvent.obtain(t, t, e[0], x, y - e[1], 0);
            pull.dispatchTouchEvent(ev);
            ev.recycle();
        }
        ShadowLooper.idleMainLooper();
    }

    /** The text of the TextView with this id. */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
