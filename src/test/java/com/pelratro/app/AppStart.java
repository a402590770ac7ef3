/*
 * Runs the app once under Robolectric and echoes its log to the console; it asserts nothing, so it
 * passes whatever the app logs.
 */
package com.pelratro.app;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start, with Robolectric as its Android host; not a test. Robolectric builds
 * MainApplication, then this starts MainActivity through create, start and resume, with a
 * push_data extra when -Dpush_data is given, and prints the app's log: the lines tagged
 * ReactNativeJS are what reached the JavaScript side.
 * mvn -q test -Dtest=AppStart [-Dpush_data=...]
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        // Lines logged while MainApplication was being created, before this method ran, are
        // printed here, because the stream set next only catches later lines.
        ShadowLog.getLogs().forEach(item -> System.out.println(item.tag + ": " + item.msg));
        ShadowLog.stream = System.out;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        String pushData = System.getProperty("push_data");
        // Without the property, the intent carries no push_data extra at all, rather than an empty
        // one.
        if (pushData != null) {
            intent.putExtra("push_data", pushData);
        }
        Robolectric.buildActivity(MainActivity.class, intent).setup();
    }
}
