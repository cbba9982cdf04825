/*
 * Marker interface with no members, implemented by FilterEvaluator.
 */
package filter;

public interface Evaluable {

    // Nothing
}
