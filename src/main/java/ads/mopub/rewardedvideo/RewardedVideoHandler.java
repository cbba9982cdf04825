package ads.mopub.rewardedvideo;

/**
 * Contract implemented by {@link RewardedVideoPresenter}.
 */
public interface RewardedVideoHandler {

}
