/*
 * Marker interface with no members; MopubImpressionReporter implements it.
 */
package ads.impression;

public interface ImpressionReporter {

}
