/*
 * Calls MyTestModule's JS-facing methods directly on the instance registered in the live React
 * context. Every value it resolves or passes to a callback is collected in one list, and the test
 * also checks started activities, toasts and events sent to JS.
 */
package com.pelratro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import com.facebook.react.bridge.Promise;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** MyTestModule as JS calls it, taken from the running app's React context. */
@RunWith(RobolectricTestRunner.class)
public class MyTestModuleTest {
    private final List<Object> results = new ArrayList<>();
    /**
     * Promise takes a lambda here, so each resolved value is appended to results in call order.
     */
    private final Promise promise = results::add;
    private MyTestModule module;

    @Before
    public void setUp() {
        Global.pushData = "";
        // _token and Global.pushData are static, so both are reset before each start.
        MainApplication._token = "";
        TestApp.start(null);
        module = TestApp.reactContext().getNativeModule(MyTestModule.class);
    }

    private Intent nextStarted() {
        return shadowOf(TestApp.app()).getNextStartedActivity();
    }

    @Test
    public void sumsVersionAndNotifications() {
        // add sums in int, so 2147483647 + 1 wraps to -2147483648, which the callback receives as
        // args[0].
        module.add(2147483647, 1, args -> results.add(args[0]));
        module.addNew(2, 3, promise);
        module.getVersion(promise);
        // Resolves 1 while notifications are on, then 0 once the shadow turns them off.
        module.checkNotification(promise);
        shadowOf(TestApp.app().getSystemService(android.app.NotificationManager.class)).setNotificationsEnabled(false);
        module.checkNotification(promise);

        assertEquals(List.of(-2147483648, 5, "1.6.51", 1, 0), results);
    }

    @Test
    public void goSetOpensNotificationSettingsOfThisApp() {
        module.goSet();

        Intent intent = nextStarted();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.getAction());
        assertEquals("com.pelratro.app", intent.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void installAppStartsInstallerOnlyForFilesUnderProviderRoots() throws Exception {
        File apk = new File(TestApp.app().getFilesDir(), "update.apk");
        apk.createNewFile();

        // A file under getFilesDir lies under a provider root and maps to a content URI; a path
        // under /proc does not, so that call resolves "fail" and starts nothing.
        module.installApp(apk.getPath(), promise);
        module.installApp("/proc/update.apk", promise);

        assertEquals(List.of("success", "fail"), results);
        Intent install = nextStarted();
        assertEquals("content://com.pelratro.app.fileprovider/files/update.apk", install.getData().toString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer must be granted read access to the content URI.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(null, nextStarted());
    }

    @Test
    public void showToastAndApps() {
        module.showToast("hi", promise);
        // apps resolves a string that includes this app's own package name in quotes.
        module.apps(0, 0, promise);

        assertEquals("hi", ShadowToast.getTextOfLatestToast());
        // showToast resolves an empty string.
        assertEquals("", results.get(0));
        assertTrue(((String) results.get(1)).contains("\"com.pelratro.app\""));
    }

    @Test
    public void eventsCarryPushDataOnlyWhenKept() {
        // NativeMethod sends thevalue and handlerPush sends thevalue2; handlerPush adds pushData
        // only once Global.pushData is non-empty.
        module.NativeMethod();
        module.handlerPush();
        Global.pushData = "p1";
        module.handlerPush();

        List<String> js = TestApp.js();
        assertEquals("RCTDeviceEventEmitter.emit[MyEventName, {thekey=thevalue}]", js.get(1));
        assertEquals("RCTDeviceEventEmitter.emit[MyEventName, {thekey=thevalue2}]", js.get(2));
        assertEquals("RCTDeviceEventEmitter.emit[MyEventName, {thekey=thevalue2, pushData=p1}]", js.get(3));
    }

    @Test
    public void initUmengRegistersAndGivesTheDeviceToken() {
        // The token is empty before initUmeng, set by the first call and left unchanged by a
        // second one.
        module.getDeviceToken(promise);
        module.initUmeng();
        module.getDeviceToken(promise);
        module.initUmeng();
        module.getDeviceToken(promise);

        assertEquals("", results.get(0));
        assertTrue(((String) results.get(1)).length() > 0);
        assertEquals(results.get(1), results.get(2));
    }
}
