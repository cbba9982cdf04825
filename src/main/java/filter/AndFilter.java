/*
 * Conjunction node for FilterEvaluator, which requires every child to match; the children are
 * copied into an unmodifiable list when it is built, so later changes to the caller's list have no
 * effect.
 */
package filter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AndFilter
    extends Filter
{
    public final List<Filter> filters;

    public AndFilter(
        final List<Filter> filters )
    {
        super();
        this.filters = Collections.unmodifiableList( new ArrayList<>( filters ) );
    }
}
