package ads.mopub.rewardedvideo;

/**
 * Contract for objects that notify timeouts per meta placement.
 */
public interface TimeoutNotifier {

    /**
     * Receives the meta placement whose wait ran out.
     */
    interface TimeoutListener {
        void onTimeout(String metaPlacement);
    }
}
