/*
 * Supplies the edge panel. onUpdate builds one RemoteViews layout whose five buttons each carry a
 * PendingIntent that starts HWKeyActionActivity with an action from Constants, and it pushes that
 * layout to every panel id. onReceive also handles back, home, capture and recent actions by
 * calling HWControlManager directly, with capture taking the broadcast path instead of the key
 * event. Lock is handled only through the activity.
 */
package com.samsung.android.app.softkeypanel;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

import com.samsung.android.sdk.look.cocktailbar.SlookCocktailManager;
import com.samsung.android.sdk.look.cocktailbar.SlookCocktailProvider;

public class SoftkeyEdgePanelProvider extends SlookCocktailProvider {

    private final String TAG = SoftkeyEdgePanelProvider.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        // The superclass processes the intent first. Any action that matches none of the branches
        // below is ignored here.
        super.onReceive(context, intent);
        if(intent != null && intent.getAction() != null) {
            Log.i(TAG, "onReceive " + intent.getAction());
            if(intent.getAction() == Constants.ACTION_BACK) {
                HWControlManager.backButtonTapEvent();
            } else if(intent.getAction() == Constants.ACTION_HOME) {
                HWControlManager.homeButtonTapEvent();
            } else if(intent.getAction() == Constants.ACTION_SCREEN_CAPTURE) {
                HWControlManager.ScreenCapture(context);
            }  else if(intent.getAction() == Constants.ACTION_RECENT_APP_LIST) {
                HWControlManager.recentButtonTapEvent();
            }
        }

    }

    @Override
    public void onUpdate(Context context, SlookCocktailManager cocktailManager,
                         int[] cocktailIds) {

        Log.i(TAG, "onUpdate " + cocktailIds);
        for (int cocktailId : cocktailIds) {
            // A fresh RemoteViews is built for each id, so an empty array updates nothing.
            SlookCocktailManager.CocktailInfo info = new SlookCocktailManager.CocktailInfo.Builder(getRemoteViews(context)).build();
            cocktailManager.updateCocktail(cocktailId, info);
        }
    }

    private RemoteViews getRemoteViews(Context context) {

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.softkey_panel_main);

        Intent backIntent = new Intent(context, HWKeyActionActivity.class);
        backIntent.setAction(Constants.ACTION_BACK);
        // All five pending intents share request code 1 but differ in action, so each button keeps
        // its own PendingIntent. FLAG_UPDATE_CURRENT reuses an existing match and replaces its
        // extras.
        PendingIntent backPendingIntent = PendingIntent.getActivity(context, 1,
                backIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.img_back, backPendingIntent);

        Intent homeIntent = new Intent(context, HWKeyActionActivity.class);
        homeIntent.setAction(Constants.ACTION_HOME);
        PendingIntent homePendingIntent = PendingIntent.getActivity(context, 1,
                homeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.img_home, homePendingIntent);

        Intent recentIntent = new Intent(context, HWKeyActionActivity.class);
        recentIntent.setAction(Constants.ACTION_RECENT_APP_LIST);
        PendingIntent recentPendingIntent = PendingIntent.getActivity(context, 1,
                recentIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.img_recent_app, recentPendingIntent);

        Intent captureIntent = new Intent(context, HWKeyActionActivity.class);
        captureIntent.setAction(Constants.ACTION_SCREEN_CAPTURE);
        PendingIntent capturePendingIntent = PendingIntent.getActivity(context, 1,
                captureIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.img_capture, capturePendingIntent);

        Intent lockIntent = new Intent(context, HWKeyActionActivity.class);
        lockIntent.setAction(Constants.ACTION_SCREEN_LOCK);
        PendingIntent lockPendingIntent = PendingIntent.getActivity(context, 1,
                lockIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.img_lock, lockPendingIntent);

        return remoteViews;
    }
}
