/*
 * Holds the intent action strings that route panel taps to key injections, plus the clipboard-copy
 * action and the confirm extra key passed with a reboot request.
 */
package com.samsung.android.app.softkeypanel;

public class Constants {

    public static final String ACTION_BACK = "BACK_EVENT";
    public static final String ACTION_HOME = "HOME_EVENT";
    public static final String ACTION_SCREEN_CAPTURE = "SCREEN_CAPTURE";
    public static final String ACTION_RECENT_APP_LIST = "RECENT_APP_LIST";
    public static final String ACTION_SCREEN_LOCK = "SCREEN_LOCK";

    public static String ACTION_CLIPBOARD_COPY = "com.samsung.clipboardsaveservice.CLIPBOARD_COPY_RECEIVER";

    public static final String EXTRA_KEY_CONFIRM = "android.intent.extra.KEY_CONFIRM";
}
