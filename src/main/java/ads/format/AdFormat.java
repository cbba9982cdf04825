package ads.format;

/**
 * The ad format.
 */
public enum AdFormat {

    /**
     * Reordering or inserting constants changes their ordinal() values and compareTo() ordering.
     */
    INTERSTITIAL,
    REWARDED_VIDEO,
    NATIVE,
    BANNER
}
