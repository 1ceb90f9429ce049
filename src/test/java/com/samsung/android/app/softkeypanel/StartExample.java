/*
 * Reads the cocktail ids and tap names from system properties, shows the panels through EdgeHost
 * and prints each key's label. For each tap, it runs the started activity and prints the injected
 * events and new broadcasts, or shows the settings screen.
 */
package com.samsung.android.app.softkeypanel;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start command: Robolectric creates the app from its manifest, the stand-in edge
 * host shows the panels for -Dcocktails and taps the keys named in -Dtaps (or settings), and the
 * recorded input system stands in for the device's. Not part of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        // Sends the app's log output to standard output, so it interleaves with the printed lines.
        ShadowLog.stream = System.out;
        // Insertion order is kept, so keys print and list in the order recent, home, back,
        // capture, lock.
        Map<String, Integer> keys = new LinkedHashMap<>();
        keys.put("recent", R.id.img_recent_app);
        keys.put("home", R.id.img_home);
        keys.put("back", R.id.img_back);
        keys.put("capture", R.id.img_capture);
        keys.put("lock", R.id.img_lock);
        try (EdgeHost host = new EdgeHost()) {
            System.out.println("App: " + host.app.getClass().getName());
            // For example, -Dcocktails="3, 7" gives {3, 7} after trimming; a non-numeric id throws
            // NumberFormatException and ends the run.
            int[] cocktailIds = Arrays.stream(System.getProperty("cocktails", "1").split(","))
                    .mapToInt(id -> Integer.parseInt(id.trim())).toArray();
            Map<Integer, View> panels = host.update(cocktailIds);
            panels.forEach((id, panel) -> {
                List<String> shown = new ArrayList<>();
                // Each key view is cast to TextView to print its label.
                keys.forEach((name, keyId) -> shown.add(name + " [" + ((TextView) panel.findViewById(keyId)).getText() + "]"));
                System.out.println("Panel " + id + ": " + shown.size() + " keys: " + String.join(", ", shown));
            });
            // The default empty string splits into one empty name, which the last branch skips.
            for (String tap : System.getProperty("taps", "").split(",")) {
                tap = tap.trim();
                if (tap.equals("settings")) {
                    SoftkeyEdgeSettingActivity settings = Robolectric.setupActivity(SoftkeyEdgeSettingActivity.class);
                    System.out.println("Tap settings: SoftkeyEdgeSettingActivity shown: "
                            + settings.getWindow().getDecorView().isShown());
                } else if (keys.containsKey(tap) && !panels.isEmpty()) {
                    host.injected.clear();
                    // The broadcast count before the tap lets the line after it print only
                    // broadcasts this tap caused.
                    int broadcasts = shadowOf(host.app).getBroadcastIntents().size();
                    // Taps always go to the first panel, the lowest id, since the host returns a
                    // TreeMap.
                    Intent started = host.tap(panels.values().iterator().next(), keys.get(tap));
                    HWKeyActionActivity activity = Robolectric.buildActivity(HWKeyActionActivity.class, started).create().get();
                    // 400 ms covers the longest key delay that the activity tests expect.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
                    // The returned codes are unused; the events are read from injected below, so
                    // their actions can be printed too.
                    host.awaitKeys(2);
                    List<String> injected = new ArrayList<>();
                    for (KeyEvent event : host.injected) {
                        injected.add(keyName(event.getKeyCode()) + " (" + event.getKeyCode() + ") "
                                + (event.getAction() == KeyEvent.ACTION_DOWN ? "down" : "up"));
                    }
                    List<String> sent = new ArrayList<>();
                    shadowOf(host.app).getBroadcastIntents().stream().skip(broadcasts).forEach(intent -> sent.add(intent.getAction()));
                    System.out.println("Tap " + tap + ": action " + started.getAction() + ", finished: "
                            + activity.isFinishing() + ", injected: " + injected + ", broadcasts: " + sent);
                } else if (!tap.isEmpty()) {
                    // Unknown names are echoed with the valid ones.
                    System.out.println("Tap " + tap + ": no such key (" + keys.keySet() + ", settings)");
                }
            }
        }
    }

    /** KeyEvent.keyCodeToString needs the device's native code: the name is read from the constants. */
    private static String keyName(int keyCode) throws IllegalAccessException {
        // Scans the public int constants named KEYCODE_ and returns the first whose value matches;
        // getInt(null) works because the fields are static.
        for (Field field : KeyEvent.class.getFields()) {
            if (field.getName().startsWith("KEYCODE_") && field.getType() == int.class && field.getInt(null) == keyCode) {
                return field.getName();
            }
        }
        // A code that matches no constant prints as "key".
        return "key";
    }
}
