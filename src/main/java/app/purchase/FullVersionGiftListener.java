package app.purchase;

import app.gifts.GiftStore;

/**
 * Passed to GiftStore.removeGift by the FullVersionStatusImpl constructor.
 */
public final class FullVersionGiftListener implements GiftStore.GiftListener {
    public FullVersionGiftListener(final FullVersionStatusImpl fullVersionStatus) {
        super();
    }
}
