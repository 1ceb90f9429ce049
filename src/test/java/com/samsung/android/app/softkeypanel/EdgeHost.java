package com.samsung.android.app.softkeypanel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.input.IInputManager;
import android.hardware.input.InputManagerGlobal;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.samsung.android.sdk.look.cocktailbar.SlookCocktailManager;
import com.samsung.android.sdk.look.cocktailbar.SlookCocktailProvider;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.RuntimeEnvironment;

/**
 * The hosts' part for the tests and the start example: the stand-in edge host, which sends its
 * update and taps keys on the applied panels, and the device's input system, which records the
 * key events that the app injects.
 */
final class EdgeHost implements AutoCloseable {

    final Application app = RuntimeEnvironment.getApplication();
    final List<KeyEvent> injected = new CopyOnWriteArrayList<>();
    private final InputManagerGlobal.TestSession inputSession = InputManagerGlobal.createTestSession(
            (IInputManager) Proxy.newProxyInstance(IInputManager.class.getClassLoader(),
                    new Class<?>[] {IInputManager.class}, (proxy, method, args) -> {
                        if (!method.getName().startsWith("injectInputEvent")) {
                            return null;
                        }
                        injected.add((KeyEvent) args[0]);
                        return true;
                    }));

    /** Sends the host's update broadcast for the ids and returns each panel, applied in a window. */
    Map<Integer, View> update(int... cocktailIds) {
        app.sendBroadcast(new Intent(SlookCocktailProvider.ACTION_UPDATE)
                .putExtra(SlookCocktailProvider.EXTRA_COCKTAIL_IDS, cocktailIds));
        shadowOf(Looper.getMainLooper()).idle();
        Map<Integer, View> panels = new TreeMap<>();
        SlookCocktailManager.getInstance(app).getShownCocktails()
                .forEach((id, views) -> panels.put(id, views.apply(app, new FrameLayout(app))));
        panels.values().forEach(panel -> app.getSystemService(WindowManager.class)
                .addView(panel, new WindowManager.LayoutParams()));
        shadowOf(Looper.getMainLooper()).idle();
        return panels;
    }

    /** Clicks a key on an applied panel and returns the activity intent that it started. */
    Intent tap(View panel, int keyId) {
        panel.findViewById(keyId).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Waits, five seconds at most, for count key events and then for the senders to settle. */
    List<Integer> awaitKeys(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        for (int seen = -1; System.currentTimeMillis() < end
                && (injected.size() < count || injected.size() != seen); Thread.sleep(100)) {
            seen = injected.size();
        }
        List<Integer> keyCodes = new ArrayList<>();
        injected.forEach(event -> keyCodes.add(event.getKeyCode()));
        return keyCodes;
    }

    @Override
    public void close() {
        inputSession.close();
    }
}
