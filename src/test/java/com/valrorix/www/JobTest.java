package com.valrorix.www;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.valrorix.www.Main.StartupRequests;
import com.valrorix.www.Values.HttpParamValues;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import app.data.PrefsHelper;
import server.StubServer;

import static org.junit.Assert.assertTrue;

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
        StartupRequests.init(app());
        await(new Callable<Boolean>() {
            public Boolean call() {
                return !PrefsHelper.getString(app(), "secret").isEmpty();
            }
        });
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (the app's requests run on real threads). */
    protected static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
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
}
