package com.samsung.android.sdk.look.cocktailbar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the edge-panel SDK's provider base class (the real SDK and its edge host are the
 * maker's and no registry serves them). The stand-in host sends ACTION_UPDATE with the cocktail
 * ids in EXTRA_COCKTAIL_IDS; this receiver hands them to onUpdate.
 */
public class SlookCocktailProvider extends BroadcastReceiver {

    public static final String ACTION_UPDATE = "com.samsung.android.sdk.look.cocktailbar.stub.UPDATE";
    public static final String EXTRA_COCKTAIL_IDS = "cocktailIds";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && ACTION_UPDATE.equals(intent.getAction())) {
            int[] cocktailIds = intent.getIntArrayExtra(EXTRA_COCKTAIL_IDS);
            onUpdate(context, SlookCocktailManager.getInstance(context),
                    cocktailIds == null ? new int[0] : cocktailIds);
        }
    }

    public void onUpdate(Context context, SlookCocktailManager cocktailManager, int[] cocktailIds) {
    }
}
