/*
 * Acts as a trampoline started by the panel's pending intents. It reads the action, finishes
 * itself and then triggers the matching key injection, so the key reaches the window underneath
 * rather than this activity.
 */
package com.samsung.android.app.softkeypanel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class HWKeyActionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        if(intent != null && intent.getAction() != null) {
            // The activity finishes first and the back key is injected 400 ms later, so the
            // activity has left the screen before the key is sent. The home and recent branches
            // follow the same pattern.
            if(intent.getAction() == Constants.ACTION_BACK) {
                finish();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        HWControlManager.backButtonTapEvent();
                    }
                },400);
            } else if(intent.getAction() == Constants.ACTION_HOME) {
                finish();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        HWControlManager.homeButtonTapEvent();
                    }
                },400);
            } else if(intent.getAction() == Constants.ACTION_RECENT_APP_LIST) {
                finish();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        HWControlManager.recentButtonTapEvent();
                    }
                },400);
            } else if(intent.getAction().equals(Constants.ACTION_SCREEN_CAPTURE)) {
                // Capture uses a shorter 300 ms delay before the SysRq key is sent.
                finish();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        HWControlManager.sendScreenCaptureKeyCode();
                    }
                },300);
            } else if(intent.getAction().equals(Constants.ACTION_SCREEN_LOCK)) {
                // No Handler delay is used here. The 500 ms wait inside powerButtonTapEvent lets
                // finish() run before the power key is sent.
                HWControlManager.powerButtonTapEvent();
                finish();
            }
        }
    }
}
