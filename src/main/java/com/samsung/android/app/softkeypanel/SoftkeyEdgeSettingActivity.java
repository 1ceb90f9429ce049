/*
 * The activity has no behaviour beyond the base onCreate, and it sets no content view.
 */
package com.samsung.android.app.softkeypanel;

import android.app.Activity;
import android.os.Bundle;

public class SoftkeyEdgeSettingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
