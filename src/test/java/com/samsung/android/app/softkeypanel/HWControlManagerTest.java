/*
 * Tests the static key helpers against the recorded input session of a fresh EdgeHost, expecting
 * the volume keys to inject twice, a long press to follow a fixed event order, and a restart to
 * start a reboot intent. Each test's host is closed after it.
 */
package com.samsung.android.app.softkeypanel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HWControlManagerTest {

    /**
     * Each test instance builds its own host, so the injected list starts empty and only records
     * this test's events.
     */
    private final EdgeHost host = new EdgeHost();

    @After
    public void tearDown() {
        // Closing ends the host's input test session, so the next test's host starts its own.
        host.close();
    }

    @Test
    public void volumeKeysInjectTheirKeys() throws Exception {
        // awaitKeys(2) polls until two events arrive and the count stops changing; both events
        // carry the same code, so the list holds it twice.
        HWControlManager.volumeKeyUpEvent();
        assertEquals(List.of(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_UP), host.awaitKeys(2));
        // Cleared so the volume-down check sees only its own two events.
        host.injected.clear();
        HWControlManager.volumeKeyDownEvent();
        assertEquals(List.of(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN), host.awaitKeys(2));
    }

    @Test
    public void longPressSendsDownThreeLongRepeatsThenUp() throws Exception {
        // The long press runs on its own thread, and join waits for it to return, so every event
        // is recorded before the list is read and no polling is needed.
        Thread sender = new Thread(() -> HWControlManager.sendKeyDownUpLong(KeyEvent.KEYCODE_HOME));
        sender.start();
        sender.join();
        List<String> events = new ArrayList<>();
        for (KeyEvent event : host.injected) {
            // Each event becomes "code action repeat longPress"; for example "3 0 1 true" is
            // KEYCODE_HOME (3), ACTION_DOWN (0), repeat 1, with the long-press flag set, while
            // ACTION_UP is 1.
            events.add(event.getKeyCode() + " " + event.getAction() + " " + event.getRepeatCount() + " "
                    + ((event.getFlags() & KeyEvent.FLAG_LONG_PRESS) != 0));
        }
        assertEquals(List.of("3 0 0 false", "3 0 0 true", "3 0 1 true", "3 0 2 true", "3 1 0 false"), events);
    }

    @Test
    public void restartStartsRebootWithConfirmAndReason() {
        HWControlManager.Restart(host.app, true);
        Intent reboot = shadowOf(host.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_REBOOT, reboot.getAction());
        // Compared against the whole flag word, so any flag besides FLAG_ACTIVITY_NEW_TASK fails
        // the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, reboot.getFlags());
        assertEquals(true, reboot.getBooleanExtra(Constants.EXTRA_KEY_CONFIRM, false));
        assertEquals("Assistant Menu", reboot.getStringExtra("android.intent.extra.REBOOT_REASON"));
    }
}
