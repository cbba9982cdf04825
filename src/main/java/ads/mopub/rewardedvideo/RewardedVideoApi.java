package ads.mopub.rewardedvideo;

/**
 * Contract implemented by {@link RewardedVideoManager}.
 */
public interface RewardedVideoApi {

}
