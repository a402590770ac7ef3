/*
 * Drives the pull-to-refresh layout the way JavaScript and a finger would. setUp starts the app,
 * takes the layout manager from the live React context and builds a layout holding a header and a
 * scroll view. Each test then sets props reflectively, fakes drags or sends commands, and compares
 * the events that reached JS. Commands post their work to the main looper, so idle must run before
 * their effect shows.
 */
package com.belrevik.pullRefresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.belrevik.pullRefresh.bridges.SsRefreshHeaderManager;
import com.belrevik.pullRefresh.bridges.SsRefreshLayoutManager;
import com.belrevik.pullRefresh.views.SsRefreshHeader;
import com.belrevik.pullRefresh.views.SsRefreshLayout;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.views.scroll.ReactScrollView;
import com.pelratro.app.MainActivity;
import com.pelratro.app.TestApp;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.List;
import java.util.stream.Collectors;

/** The pull-to-refresh component as JS uses it, through the running app's managers. */
@RunWith(RobolectricTestRunner.class)
public class SsRefreshLayoutTest {
    private SsRefreshLayoutManager manager;
    private SsRefreshLayout layout;
    private SsRefreshHeader header;
    private ReactScrollView content;

    @Before
    public void setUp() {
        MainActivity activity = TestApp.start(null);
        ReactApplicationContext reactContext = (ReactApplicationContext) TestApp.reactContext();
        ThemedReactContext context = new ThemedReactContext(reactContext, activity);
        manager = reactContext.getNativeModule(SsRefreshLayoutManager.class);
        layout = manager.createView(context);
        // Id 7 is the view tag the events() pattern matches, so events from any other view would
        // stay unrewritten.
        layout.setId(7);
        header = new SsRefreshHeaderManager().createView(context);
        content = new ReactScrollView(context);
        manager.addView(layout, header, 0);
        manager.addView(layout, content, 1);
    }

    /** What JS got after the start, as "event {payload}". */
    private List<String> events() {
        // skip(1) drops the AppRegistry.runApplication call logged at start;
        // "RCTEventEmitter.receiveEvent[7, onPull, {offset=50.0, percent=0.5}]" becomes "onPull
        // {offset=50.0, percent=0.5}".
        return TestApp.js().stream().skip(1)
                .map(call -> call.replaceAll("RCTEventEmitter.receiveEvent\\[7, (\\w+), (.*)]", "$1 $2"))
                .collect(Collectors.toList());
    }

    private void prop(String name, Object value) throws Exception {
        // Calls every @ReactProp setter with that name, as the bridge would; an unknown name calls
        // nothing and fails silently.
        for (Method setter : SsRefreshLayoutManager.class.getMethods()) {
            ReactProp prop = setter.getAnnotation(ReactProp.class);
            if (prop != null && prop.name().equals(name)) {
                setter.invoke(manager, layout, value);
            }
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void drag(float... ys) {
        // Each drag starts at y 0 and releases at its last y, so offsets are measured from 0.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (float y : ys) {
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, ys[ys.length - 1], 0));
    }

    @Test
    public void dragPastTriggerRefreshes() throws Exception {
        prop("headerHeight", 60f);

        // Finger positions 100 and 150 give offsets 50 and 75, half the travel; with headerHeight
        // 60 the percent is offset over 61, so 75 passes 1, state 2 is reached, and release
        // settles at 61.
        drag(100, 150);

        assertSame(header, layout.getChildAt(0));
        assertSame(content, layout.getChildAt(1));
        assertEquals(List.of(
                "onPull {offset=50.0, percent=" + (double) (50 / 61f) + "}",
                "onStateChange {state=1}",
                "onPull {offset=75.0, percent=" + (double) (75 / 61f) + "}",
                "onStateChange {state=2}",
                "onPull {offset=61.0, percent=1.0}",
                "onStateChange {state=3}"), events());
        // endRefreshing only posts its work, so the state is None only after idle.
        manager.endRefreshing();
        idle();
        assertEquals(RefreshState.None, layout.getState());
    }

    @Test
    public void zeroHeaderHeightIsIgnoredAndDisabledLayoutDoesNotRefresh() throws Exception {
        // 0 is ignored and the default applies: offset 75 gives percent 0.75, the trigger is not
        // reached, and release returns to 0 without state 2.
        prop("headerHeight", 0f);
        drag(150);
        assertEquals(List.of("onPull {offset=75.0, percent=0.75}", "onStateChange {state=1}",
                "onPull {offset=0.0, percent=0.0}"), events());

        // Once disabled, the drag, the refreshing prop and beginRefreshing add no event, so the
        // three events are still those from the first drag.
        prop("enable", false);
        drag(300);
        prop("refreshing", true);
        manager.beginRefreshing();
        idle();
        assertEquals(3, events().size());
        assertEquals(RefreshState.None, layout.getState());
    }

    @Test
    public void refreshingPropBeginEndAndClear() throws Exception {
        prop("refreshing", false);
        // A repeated true starts no second refresh; each begin, by prop or command, yields one run
        // of states 1, 2, 3, and ending adds none.
        prop("refreshing", true);
        prop("refreshing", true);
        assertEquals(RefreshState.Refreshing, layout.getState());
        prop("refreshing", false);
        assertEquals(RefreshState.None, layout.getState());
        manager.beginRefreshing();
        idle();
        assertEquals(RefreshState.Refreshing, layout.getState());
        manager.endRefreshing();
        idle();
        // substring(14) drops "onStateChange " so that only the payloads are compared.
        assertEquals(List.of("{state=1}", "{state=2}", "{state=3}", "{state=1}", "{state=2}", "{state=3}"),
                events().stream().filter(e -> e.startsWith("onStateChange"))
                        .map(e -> e.substring(14)).collect(Collectors.toList()));

        FrameLayout parent = new FrameLayout(layout.getContext());
        parent.addView(layout);
        manager.clearRefresh();
        // A second clearRefresh, after the layout has left its parent, must do nothing.
        manager.clearRefresh();
        idle();
        assertEquals(0, parent.getChildCount());
    }

    @Test
    public void commandsFromJsThreadRunOnUiThreadAndSkipAMissingLayout() throws Exception {
        // A command from a thread other than main only posts its work; the state is unchanged
        // until the main looper runs.
        Thread js = new Thread(manager::beginRefreshing);
        js.start();
        js.join();
        assertEquals(RefreshState.None, layout.getState());
        idle();
        assertEquals(RefreshState.Refreshing, layout.getState());

        // A manager that never created a view gets all three commands and must not throw.
        SsRefreshLayoutManager noLayoutYet = new SsRefreshLayoutManager();
        noLayoutYet.beginRefreshing();
        noLayoutYet.endRefreshing();
        noLayoutYet.clearRefresh();
        idle();
    }
}
