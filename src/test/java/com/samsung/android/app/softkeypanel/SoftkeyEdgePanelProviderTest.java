/*
 * Drives the provider through the host's update broadcast and through direct action broadcasts. It
 * checks that every cocktail id gets a panel whose keys start HWKeyActionActivity with the
 * matching action. It also checks that back, home and recent inject their key codes and that
 * capture sends its own broadcast.
 */
package com.samsung.android.app.softkeypanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoftkeyEdgePanelProviderTest {

    private final EdgeHost host = new EdgeHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void updateGivesEachIdAPanelWhoseKeysStartTheirActions() {
        // The two arrays are parallel: index i pairs a key view with the action its click must
        // start.
        int[] keyIds = {R.id.img_recent_app, R.id.img_home, R.id.img_back, R.id.img_capture, R.id.img_lock};
        String[] actions = {Constants.ACTION_RECENT_APP_LIST, Constants.ACTION_HOME, Constants.ACTION_BACK,
                Constants.ACTION_SCREEN_CAPTURE, Constants.ACTION_SCREEN_LOCK};
        Map<Integer, View> panels = host.update(3, 7);
        // The manager keeps only ids given to updateCocktail, so exactly the ids 3 and 7 prove
        // that onUpdate covered both and nothing else.
        assertEquals(Set.of(3, 7), panels.keySet());
        for (View panel : panels.values()) {
            for (int i = 0; i < keyIds.length; i++) {
                // tap returns the next started activity intent, so each click is checked on its
                // own.
                Intent started = host.tap(panel, keyIds[i]);
                assertEquals(HWKeyActionActivity.class.getName(), started.getComponent().getClassName());
                assertEquals(actions[i], started.getAction());
            }
        }
    }

    @Test
    public void updateWithNoIdsUpdatesNothing() {
        // With no ids, the receiver hands onUpdate an empty array, no panel is stored, and the
        // returned map is empty.
        assertTrue(host.update().isEmpty());
    }

    @Test
    public void directBroadcastsInjectTheirKeysAndCaptureSendsItsBroadcast() throws Exception {
        String[] actions = {Constants.ACTION_BACK, Constants.ACTION_HOME, Constants.ACTION_RECENT_APP_LIST};
        int[] keyCodes = {KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_HOME, 1001};
        for (int i = 0; i < actions.length; i++) {
            host.injected.clear();
            host.app.sendBroadcast(new Intent(actions[i]));
            // Idling runs the receivers queued on the main looper before the injected events are
            // polled.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of(keyCodes[i], keyCodes[i]), host.awaitKeys(2));
        }

        host.app.sendBroadcast(new Intent(Constants.ACTION_SCREEN_CAPTURE));
        shadowOf(Looper.getMainLooper()).idle();
        // Capture is checked against the app's whole broadcast history rather than injected keys;
        // anyMatch only needs one sent intent with that action.
        assertTrue(shadowOf(host.app).getBroadcastIntents().stream()
                .anyMatch(sent -> "android.intent.action.TOUCH_CAPTURE_BTN".equals(sent.getAction())));
    }
}
