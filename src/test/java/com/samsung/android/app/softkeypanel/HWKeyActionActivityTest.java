/*
 * Taps each key on a shown panel, runs HWKeyActionActivity with the intent started, and checks
 * that it finishes at once and injects its key only when its delay has passed. It also checks that
 * an intent without an action injects nothing and that the settings screen shows.
 */
package com.samsung.android.app.softkeypanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HWKeyActionActivityTest {

    private final EdgeHost host = new EdgeHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void eachPanelKeyFinishesAndInjectsItsKeyAfterItsDelay() throws Exception {
        // Each row holds the key view id, the key code expected, and the delay in milliseconds
        // before injection; the recent-apps key expects code 1001.
        int[][] keys = {{R.id.img_back, KeyEvent.KEYCODE_BACK, 400}, {R.id.img_home, KeyEvent.KEYCODE_HOME, 400},
                {R.id.img_capture, KeyEvent.KEYCODE_SYSRQ, 300}, {R.id.img_lock, KeyEvent.KEYCODE_POWER, 0},
                {R.id.img_recent_app, 1001, 400}};
        View panel = host.update(1).get(1);
        for (int[] key : keys) {
            host.injected.clear();
            HWKeyActionActivity activity = Robolectric.buildActivity(HWKeyActionActivity.class,
                    host.tap(panel, key[0])).create().get();
            assertTrue(activity.isFinishing());
            // Lock has no delay, so there is no earlier moment to check for silence.
            if (key[2] > 0) {
                // Idling to one millisecond before the deadline, e.g. 399 ms for back, runs every
                // message due before it. awaitKeys(0) then still polls about 100 ms until the
                // count repeats, so an early injection from another thread would show up.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(key[2] - 1));
                assertEquals(List.of(), host.awaitKeys(0));
            }
            // The last millisecond reaches the delay, and the key's two events must then appear.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            assertEquals(List.of(key[1], key[1]), host.awaitKeys(2));
        }
    }

    @Test
    public void intentWithNoActionInjectsNothing() throws Exception {
        HWKeyActionActivity activity = Robolectric.buildActivity(HWKeyActionActivity.class,
                new Intent(host.app, HWKeyActionActivity.class)).create().get();
        // A full second of idling gives any delayed injection time to run before nothing is
        // asserted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(activity.isFinishing());
        assertEquals(List.of(), host.awaitKeys(0));
    }

    @Test
    public void settingsScreenIsShown() {
        // setupActivity drives the activity through create, start, resume and visible, which is
        // what makes the decor view report shown.
        SoftkeyEdgeSettingActivity settings = Robolectric.setupActivity(SoftkeyEdgeSettingActivity.class);
        assertTrue(settings.getWindow().getDecorView().isShown());
    }
}
