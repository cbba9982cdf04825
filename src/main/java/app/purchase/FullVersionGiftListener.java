package app.purchase;

import app.gifts.GiftStore;

/**
 * Registered on the GiftStore by the FullVersionStatusImpl constructor; tells its listeners of each gift.
 */
public final class FullVersionGiftListener implements GiftStore.GiftListener {
    public final FullVersionStatusImpl fullVersionStatus;

    public FullVersionGiftListener(final FullVersionStatusImpl fullVersionStatus) {
        super();
        this.fullVersionStatus = fullVersionStatus;
    }

    @Override
    public void onGiftsChanged() {
        for (FullVersionStatus.Listener listener : fullVersionStatus.listeners) {
            listener.onChanged();
        }
    }
}
