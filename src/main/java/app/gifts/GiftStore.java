package app.gifts;

import java.util.List;

/**
 * A store of Gift values with registered listeners. The listener interface declares no callbacks.
 */
public interface GiftStore {

    interface GiftListener {

    }

    void addListener(GiftListener listener);

    List<Gift> getGifts();

    void addGift(Gift fullVersionGift);

}
