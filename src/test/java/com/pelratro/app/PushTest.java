/*
 * Exercises the push side of the app under Robolectric. After RNUMConfigure.init and initUpush, a
 * hand-built UMessage is fed to the installed message and click handlers, and the test reads the
 * resulting toasts, started activities and JS events. It also covers MipushActivity's forwarding,
 * CrashHandler handing crashes on, and PushHelper's pre-init.
 */
package com.pelratro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.os.Looper;

import com.pelratro.app.umeng.PushHelper;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

/** Push setup, messages, clicks, MipushActivity, crashes, pre-init. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Field initializers run for each test, since JUnit builds a new instance per test; the agent
     * is the one that initUpush configures.
     */
    private final MainApplication app = TestApp.app();
    private final PushAgent agent = PushAgent.getInstance(app);
    private final UMessage msg = new UMessage();

    @Before
    public void setUp() {
        // _token is static, so every test starts with no device token.
        MainApplication._token = "";
        msg.custom = "custom";
        msg.title = "Title";
        msg.text = "Text";
        msg.url = "https://example.org/a";
        // The type and id extras reach JS joined as "2,15" in PUSH_MESSAGE.
        msg.extra = Map.of("type", "2", "id", "15");
    }

    private void initUpush() {
        // Without this init, registration fails, as registrationWithoutInitFails shows.
        com.pelratro.app.umeng.RNUMConfigure.init(app, "k", "c", 1, "s");
        app.initUpush();
    }

    @Test
    public void initUpushInstallsHandlersRegistersAndVendorChannels() {
        initUpush();

        assertNotNull(agent.getMessageHandler());
        assertNotNull(agent.getNotificationClickHandler());
        assertTrue(MainApplication._token.length() > 0);
        // Four vendor channels register, two with configured ids and two with the package name.
        assertTrue(TestApp.logged("MiPushRegistar", "register YOUR_MIPUSH_APP_ID"));
        assertTrue(TestApp.logged("HuaWeiRegister", "register com.pelratro.app"));
        assertTrue(TestApp.logged("VivoRegister", "register com.pelratro.app"));
        assertTrue(TestApp.logged("OppoRegister", "register YOUR_OPPO_APP_KEY"));
    }

    @Test
    public void registrationWithoutInitFails() {
        app.initUpush();

        assertEquals("", MainApplication._token);
        // The failure is only logged, and no token is stored.
        assertTrue(TestApp.logged("__app8", "register onFailure"));
    }

    @Test
    public void customMessageIsTrackedAndToastedOnMainThread() throws InterruptedException {
        initUpush();
        // The handler runs off the main thread, as the SDK would call it, so the toast is only
        // posted.
        Thread pushThread = new Thread(() -> agent.getMessageHandler().dealWithCustomMessage(app, msg));
        pushThread.start();
        pushThread.join();
        assertNull(ShadowToast.getLatestToast());

        // Running the main looper shows the posted toast.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("custom", ShadowToast.getTextOfLatestToast());
        assertTrue(TestApp.logged("UTrack", "trackMsgClick custom"));
    }

    @Test
    public void builderIdOneGetsTheCustomView() {
        initUpush();
        UmengMessageHandler handler = agent.getMessageHandler();

        // builder_id 1 builds the notification from the custom layout; any other value gives one
        // with no contentView.
        msg.builder_id = 1;
        Notification custom = handler.getNotification(app, msg);
        msg.builder_id = 0;
        Notification plain = handler.getNotification(app, msg);

        assertEquals(R.layout.notification_view, custom.contentView.getLayoutId());
        assertNull(plain.contentView);
    }

    @Test
    public void clicksEmitToJsAndOpenTheApp() {
        initUpush();
        UmengNotificationClickHandler handler = agent.getNotificationClickHandler();

        // With no activity started there is no React context, so nothing reaches JS and the click
        // opens MainActivity instead.
        handler.launchApp(app, msg);
        assertEquals(List.of(), TestApp.js());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        TestApp.start(null);
        handler.launchApp(app, msg);
        handler.openActivity(app, msg);
        handler.openUrl(app, msg);
        handler.dealWithCustomAction(app, msg);

        // Once a context exists, launchApp and openActivity each emit PUSH_MESSAGE; the started
        // activities are the URL view and then MainActivity, and no more.
        List<String> js = TestApp.js();
        assertEquals("RCTDeviceEventEmitter.emit[PUSH_MESSAGE, 2,15]", js.get(1));
        assertEquals("RCTDeviceEventEmitter.emit[PUSH_MESSAGE, 2,15]", js.get(2));
        assertEquals(3, js.size());
        assertEquals(msg.url, shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("custom", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mipushActivityOpensMainActivityWithBody() {
        // The body extra is forwarded as push_data, and the activity shows one content view of its
        // own.
        MipushActivity activity = Robolectric.buildActivity(MipushActivity.class,
                new Intent().putExtra("body", "{\"id\":3}")).setup().get();

        assertEquals(1, ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("{\"id\":3}", open.getStringExtra("push_data"));
    }

    @Test
    public void crashIsLoggedThenHandedOn() throws Exception {
        Throwable[] handedOn = new Throwable[1];
        // This handler is set as the default first, so init remembers it; the second init must
        // keep it rather than remembering CrashHandler itself.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn[0] = e);
        CrashHandler.getInstance().init(app);
        CrashHandler.getInstance().init(app);
        RuntimeException crash = new RuntimeException("boom-" + System.nanoTime());

        // The handler is called directly instead of an exception being thrown, so the test thread
        // keeps running.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

        assertSame(crash, handedOn[0]);
        String log = new String(Files.readAllBytes(Paths.get("/sdcard/pelratro-log/log.log")));
        assertTrue(log.contains(crash.toString()));
    }

    @Test
    public void preInitConfiguresAccsThenUmeng() {
        // preInit sets up ACCS with the configured key, secret and default tag, gives the
        // registrar the same tag, and saves the appkey in umeng_common preferences.
        PushHelper.preInit(app);

        assertTrue(TestApp.logged("ACCSClient", "init appKey=umeng:YOUR_UMENG_APPKEY appSecret=YOUR_UMENG_MESSAGE_SECRET tag=default"));
        assertTrue(TestApp.logged("TaobaoRegister", "setAccsConfigTag default"));
        assertEquals("YOUR_UMENG_APPKEY", app.getSharedPreferences("umeng_common", 0).getString("appkey", null));
        // Under Robolectric, the app's only process counts as the main one.
        assertTrue(PushHelper.isMainProcess(app));
    }
}
