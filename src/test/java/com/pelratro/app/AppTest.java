/*
 * Starts the app under Robolectric and uses TestApp's log readers to verify several things: what
 * the application sets up alone, what the first activity start adds, how push_data is kept, which
 * events and broadcasts go out, and that the splash closes from JS.
 */
package com.pelratro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.belrevik.pullRefresh.bridges.SsRefreshLayoutManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.pelratro.app.umeng.PushModule;
import com.pelratro.app.umeng.ShareModule;

import org.devio.rn.splashscreen.SplashScreenModule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** The start, push_data, events to JS, haveLoding and the splash. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Before
    public void setUp() {
        // Global.pushData is static, so it is reset to a known value before each test.
        Global.pushData = "";
    }

    @Test
    public void startCreatesReactContextAndRunsMainComponent() {
        // Only the application exists here, with no activity started and so no React context, yet
        // SoLoader and the crash handler are already set up.
        assertNull(TestApp.reactContext());
        assertTrue(TestApp.logged("SoLoader", "init com.pelratro.app"));
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());

        TestApp.start(null);

        ReactContext context = TestApp.reactContext();
        // asSubclass narrows each class to the NativeModule type that getNativeModule takes; the
        // class name labels any failure.
        for (Class<?> module : new Class<?>[] {MyTestModule.class, SplashScreenModule.class, ShareModule.class,
                PushModule.class, SsRefreshLayoutManager.class}) {
            assertNotNull(module.getName(), context.getNativeModule(module.asSubclass(com.facebook.react.bridge.NativeModule.class)));
        }
        // The first call on the JS side is the main component's start, so later events count from
        // index 1.
        assertEquals("AppRegistry.runApplication[yunserReactNative, null]", TestApp.js().get(0));
        assertTrue(TestApp.logged("MobclickAgent", "onResume com.pelratro.app.MainActivity"));
        assertTrue(TestApp.logged("PushAgent", "onAppStart"));
        assertTrue(TestApp.logged("__app8.收到广播2", "xxx"));
        assertTrue(TestApp.logged("__app8.收到广播223", "xxx"));
    }

    /** Keeps the WebView debugging flag, which Robolectric's own shadow drops. */
    @Implements(WebView.class)
    public static class ShadowDebuggingWebView extends ShadowWebView {
        /**
         * A Boolean rather than a boolean, so null would mean the app never called the setter.
         */
        static Boolean debugging;

        @Implementation
        public static void setWebContentsDebuggingEnabled(boolean enabled) {
            debugging = enabled;
        }
    }

    @Test
    @Config(shadows = ShadowDebuggingWebView.class)
    public void releaseStartLeavesWebViewDebuggingOff() {
        // Application creation alone must have called the setter with false.
        assertEquals(Boolean.FALSE, ShadowDebuggingWebView.debugging);
    }

    @Test
    public void pushDataIsKeptOnlyWhenNotEmpty() {
        // An empty extra is not kept, so Global.pushData stays at its reset value.
        TestApp.start(new Intent().putExtra("push_data", ""));
        assertEquals("", Global.pushData);
        TestApp.start(new Intent().putExtra("push_data", "{\"id\":7}"));
        assertEquals("{\"id\":7}", Global.pushData);
    }

    @Test
    public void splashShowsAtStartAndHideDismissesIt() {
        TestApp.start(null);
        Dialog splash = ShadowDialog.getLatestDialog();
        assertTrue(splash.isShowing());

        TestApp.reactContext().getNativeModule(SplashScreenModule.class).hide();

        assertFalse(splash.isShowing());
    }

    @Test
    public void eventsReachJs() throws InterruptedException {
        TestApp.start(null);
        ReactContext context = TestApp.reactContext();

        MainActivity.sendEvent(context, "Ready", "1");
        new com.pelratro.app.Test().sendEvent(context, "Data", Arguments.createMap());
        new com.pelratro.app.Test().fun();

        // The first two events are delivered during their calls, so three JS calls are logged at
        // once.
        assertEquals("RCTDeviceEventEmitter.emit[Ready, 1]", TestApp.js().get(1));
        assertEquals("RCTDeviceEventEmitter.emit[Data, {}]", TestApp.js().get(2));
        assertEquals(3, TestApp.js().size());
        // fun's event arrives later from another thread; this waits up to 50 × 100 ms, five
        // seconds, for a fourth call.
        for (int i = 0; i < 50 && TestApp.js().size() < 4; i++) {
            Thread.sleep(100);
        }
        assertEquals("RCTDeviceEventEmitter.emit[MyEventName, {}]", TestApp.js().get(3));
    }

    @Test
    public void haveLodingBroadcastsItsMessage() {
        MainActivity activity = TestApp.start(null);

        activity.new MyModule((ReactApplicationContext) TestApp.reactContext()).haveLoding();

        // Index 0 is a broadcast sent during the start, so haveLoding's broadcast is at index 1.
        Intent broadcast = shadowOf(TestApp.app()).getBroadcastIntents().get(1);
        assertEquals("com.MyModule", broadcast.getAction());
        assertEquals("接收动态注册广播成功！", broadcast.getStringExtra("msg"));
        // haveLoding also stores the module's context in the static MyContext.
        assertSame(TestApp.reactContext(), MainActivity.MyContext);
    }
}
