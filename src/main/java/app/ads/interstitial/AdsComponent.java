package app.ads.interstitial;

/**
 * Sub component that depends on activity cycle.
 */
public interface AdsComponent {
}
