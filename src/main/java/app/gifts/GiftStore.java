package app.gifts;

import java.util.List;

/**
 * A store of Gift values with registered listeners, which hear each added gift.
 */
public interface GiftStore {

    interface GiftListener {
        void onGiftsChanged();
    }

    void addListener(GiftListener listener);

    List<Gift> getGifts();

    void addGift(Gift fullVersionGift);

}
