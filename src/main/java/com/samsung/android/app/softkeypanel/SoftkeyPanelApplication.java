/*
 * The subclass adds nothing to the platform's default Application behaviour.
 */
package com.samsung.android.app.softkeypanel;

import android.app.Application;

public class SoftkeyPanelApplication extends Application {

}
