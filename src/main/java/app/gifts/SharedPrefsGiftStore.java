/*
 * Keeps gifts in SharedPreferences under the key "gifts" as a JSON array of string keys. The list
 * is read lazily on the first getGifts or addGift and then cached in memory. After that only
 * addGift changes it: it rewrites the whole array and then notifies listeners. loadGifts must run
 * before saveGifts, or the write replaces the stored gifts with the empty cache.
 */
package app.gifts;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class SharedPrefsGiftStore implements GiftStore {
    public final SharedPreferences preferences;
    public final ArrayList<Gift> gifts = new ArrayList<Gift>();
    public final ArrayList<GiftListener> listeners = new ArrayList<GiftListener>();
    /**
     * Set once the stored gifts have been read. True means the in-memory list is loaded, not that
     * it needs saving.
     */
    public boolean dirty;

    public SharedPrefsGiftStore(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }

    public void addListener(GiftListener listener) {
        if (this.listeners.contains(listener)) {
            return;
        }
        this.listeners.add(listener);
    }

    public List<Gift> getGifts() {
        loadGifts();
        return this.gifts;
    }

    public void addGift(Gift fullVersionGift) {
        loadGifts();
        // A gift already held is ignored, so nothing is saved and no listener hears of it.
        if (this.gifts.contains(fullVersionGift)) {
            return;
        }
        this.gifts.add(fullVersionGift);
        saveGifts();
        // Listeners are notified over a copy, so one that adds a listener during the callback does
        // not disturb the loop.
        for (GiftListener listener : new ArrayList<GiftListener>(this.listeners)) {
            listener.onGiftsChanged();
        }
    }

    /** Reads the stored gifts once; dirty marks them loaded. */
    public final void loadGifts() {
        if (this.dirty) {
            return;
        }
        try {
            // A missing entry reads as "[]" and gives an empty list. Any key other than the one
            // saveGifts writes throws IllegalStateException, and malformed JSON surfaces through
            // rethrow.
            JSONArray ja = new JSONArray(this.preferences.getString("gifts", "[]"));
            List<Gift> stored = new ArrayList<Gift>();
            for (int i = 0; i < ja.length(); i++) {
                String key = ja.getString(i);
                if (!"g_from_dynamic_screen".equals(key)) {
                    throw new IllegalStateException("Unknown key: " + key);
                }
                stored.add(Gift.GiftFromSolleVik);
            }
            this.gifts.clear();
            this.gifts.addAll(stored);
            this.dirty = true;
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    public final void saveGifts() {
        JSONArray ja = new JSONArray();
        for (Gift gift : gifts) {
            switch (gift) {
                case GiftFromSolleVik:
                    ja.put("g_from_dynamic_screen");
                    break;
            }
        }
        this.preferences.edit().putString("gifts", ja.toString()).apply();
    }

    // Rethrows the checked JSON error without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original JSONException itself propagates, and the
        // RuntimeException return type lets the caller end its branch with throw.
        throw (T) thrown;
    }
}
