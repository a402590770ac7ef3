/*
 * Gives tests one place to start MainActivity, reach the application and its React context, and
 * read the log where calls to the JavaScript side are recorded.
 */
package com.pelratro.app;

import android.content.Intent;

import com.facebook.react.bridge.ReactContext;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** Starts the app as Android does and reads what reached the JavaScript side. */
public final class TestApp {
    public static MainApplication app() {
        // The cast holds because Robolectric creates the manifest's application class,
        // MainApplication.
        return (MainApplication) RuntimeEnvironment.getApplication();
    }

    public static MainActivity start(Intent intent) {
        // Each call builds a new activity through create, start and resume; the React context is
        // made on the first call and reused after that.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    public static ReactContext reactContext() {
        // Null until the first start.
        return app().getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    }

    /** Each call on a JavaScript module, as "Module.method[args]". */
    public static List<String> js() {
        return ShadowLog.getLogsForTag("ReactNativeJS").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    public static boolean logged(String tag, String msg) {
        // The message must match exactly, not as a substring.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(msg));
    }
}
