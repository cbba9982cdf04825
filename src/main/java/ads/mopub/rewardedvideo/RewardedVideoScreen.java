/*
 * UI operations that the rewarded video presenter's listeners call on failure, on timeout and when
 * an ad is shown.
 */
package ads.mopub.rewardedvideo;

public interface RewardedVideoScreen {

    void hideScreen();

    void displayErrorMessage();
}
