/*
 * Injects hardware-key events through Instrumentation so that panel taps act like physical
 * buttons. Most tap methods start a new thread, because sendKeyDownUpSync blocks until the event
 * is handled and cannot be called from the main thread. Any failure is only printed. The
 * long-press path sends a down event, then repeated down events flagged as a long press, then an
 * up event. Screen capture goes either through a broadcast or through a SysRq key event, and
 * restart starts the reboot activity.
 */
package com.samsung.android.app.softkeypanel;

import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;

public class HWControlManager {

    private static final String TAG = HWControlManager.class.getSimpleName();

    /**
     * Returns at once and does the work on a worker thread. The log line runs only if the
     * injection did not throw.
     */
    public static void homeButtonTapEvent() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Instrumentation ins = new Instrumentation();
                    ins.sendKeyDownUpSync(KeyEvent.KEYCODE_HOME);
                    Log.d(TAG, "home button!");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static void backButtonTapEvent() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Instrumentation ins = new Instrumentation();
                    ins.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                    Log.d(TAG, "back button!");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static void recentButtonTapEvent() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Instrumentation ins = new Instrumentation();

                    int keycode = getRecentAppKeycode();

                    ins.sendKeyDownUpSync(keycode);

                    Log.d(TAG, "recent button!");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static void volumeKeyUpEvent() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Instrumentation ins = new Instrumentation();
                    ins.sendKeyDownUpSync(KeyEvent.KEYCODE_VOLUME_UP);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static void volumeKeyDownEvent() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Instrumentation ins = new Instrumentation();
                    ins.sendKeyDownUpSync(KeyEvent.KEYCODE_VOLUME_DOWN);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static void recentButtonLongTapEvent() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    int keycode = getRecentAppKeycode();

                    sendKeyDownUpLong(keycode);

                    Log.d(TAG, "recent long button!");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Simulates holding a key. It sends one ACTION_DOWN, waits 500 ms, then sends three more down
     * events with repeat counts 0, 1 and 2 and FLAG_LONG_PRESS, 5 ms apart, and finally sends
     * ACTION_UP. Each send blocks, so this must run off the main thread, as it does inside
     * recentButtonLongTapEvent.
     */
    public static void sendKeyDownUpLong(final int key) {

        KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, key);

        sendKeyEvent(downEvent);

        sleep(500);
        int repeatCount = 0;
        while (repeatCount < 3) {
            // changeTimeRepeat copies downEvent with the current uptime as its event time, so the
            // down time stays that of the first event and the gap reads as a held key.
            KeyEvent newEvent = KeyEvent.changeTimeRepeat(downEvent, SystemClock.uptimeMillis(), repeatCount, downEvent.getFlags() | KeyEvent.FLAG_LONG_PRESS);
            sendKeyEvent(newEvent);
            sleep(5);
            repeatCount++;
        }

        KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP, key);
        sendKeyEvent(upEvent);
    }

    public static void sendKeyEvent(KeyEvent event) {
        Instrumentation ins = new Instrumentation();
        ins.sendKeySync(event);
    }

    /**
     * An interruption is logged and swallowed. The caller carries on after a shorter wait, and the
     * thread's interrupt flag is left cleared.
     */
    public static void sleep(final int msec) {
        try {
            Thread.sleep(msec);
        } catch (InterruptedException e) {
            Log.e(TAG, "Could not sleep!", e);
        }
    }

    /**
     * Returns 1001, the keycode that both recent-app methods inject.
     */
    public static int getRecentAppKeycode() {
        int retVal = -1;
        try {
            retVal = 1001;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retVal;
    }

    /**
     * Asks for a capture by broadcasting an action instead of injecting a key. It does not wait,
     * and it needs the caller's Context.
     */
    public static void ScreenCapture(Context context_) {
        Intent capture = new Intent("android.intent.action.TOUCH_CAPTURE_BTN");
        context_.sendBroadcast(capture);
    }

    /**
     * A second capture path that injects KEYCODE_SYSRQ on a worker thread. HWKeyActionActivity
     * uses this path, while the edge provider's onReceive uses the broadcast.
     */
    public static void sendScreenCaptureKeyCode() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Instrumentation ins = new Instrumentation();
                    ins.sendKeyDownUpSync(KeyEvent.KEYCODE_SYSRQ);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static void powerButtonTapEvent() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The 500 ms wait means the finish() that HWKeyActionActivity calls right
                    // after this method returns runs before the power key is sent.
                    Thread.sleep(500);
                    Instrumentation ins = new Instrumentation();
                    ins.sendKeyDownUpSync(KeyEvent.KEYCODE_POWER);
                    Log.d(TAG, "power button!");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is set because context may not be an Activity. isConfirm travels
     * under EXTRA_KEY_CONFIRM, along with a fixed reboot-reason string.
     */
    public static void Restart(Context context, boolean isConfirm) {

        Intent intent = new Intent(Intent.ACTION_REBOOT);
        intent.putExtra(Constants.EXTRA_KEY_CONFIRM, isConfirm);
        intent.putExtra("android.intent.extra.REBOOT_REASON", "Assistant Menu");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
