/*
 * Abstract base with no members for the filter node types that FilterEvaluator dispatches on.
 */
package filter;

public abstract class Filter {

    public Filter() {
        super();
    }
}
