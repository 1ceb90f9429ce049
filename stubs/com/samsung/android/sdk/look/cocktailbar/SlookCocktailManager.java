package com.samsung.android.sdk.look.cocktailbar;

import android.content.Context;
import android.widget.RemoteViews;

import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;

/**
 * Stand-in for the edge-panel SDK's cocktail manager (the real SDK and its edge host are the
 * maker's and no registry serves them). One manager per application keeps the panel that each
 * cocktail id was last given: that is what the stand-in host shows.
 */
public final class SlookCocktailManager {

    private static final Map<Context, SlookCocktailManager> MANAGERS = new WeakHashMap<>();

    private final Map<Integer, RemoteViews> shownCocktails = new TreeMap<>();

    public static synchronized SlookCocktailManager getInstance(Context context) {
        return MANAGERS.computeIfAbsent(context.getApplicationContext(), c -> new SlookCocktailManager());
    }

    public synchronized void updateCocktail(int cocktailId, CocktailInfo info) {
        shownCocktails.put(cocktailId, info.contentView);
    }

    /** The host's side: the panel that each cocktail id shows, by id. */
    public synchronized Map<Integer, RemoteViews> getShownCocktails() {
        return new TreeMap<>(shownCocktails);
    }

    public static final class CocktailInfo {

        private final RemoteViews contentView;

        private CocktailInfo(RemoteViews contentView) {
            this.contentView = contentView;
        }

        public static final class Builder {

            private final RemoteViews contentView;

            public Builder(RemoteViews contentView) {
                this.contentView = contentView;
            }

            public CocktailInfo build() {
                return new CocktailInfo(contentView);
            }
        }
    }
}
