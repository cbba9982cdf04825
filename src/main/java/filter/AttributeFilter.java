/*
 * Filter node naming a user attribute key and the way its value must match; FilterEvaluator treats
 * ANY as matching without looking anything up, and checks the attribute's value for TRUE or FALSE.
 */
package filter;

import java.util.Objects;

public final class AttributeFilter
    extends Filter
{
    public enum MatchMode
    {
        TRUE,
        FALSE,
        ANY
    }

    public final String key;
    public final MatchMode mode;

    public AttributeFilter(
        final String key,
        final MatchMode mode )
    {
        super();
        this.key = Objects.requireNonNull( key, "Object can not be null" );
        this.mode = Objects.requireNonNull( mode, "Object can not be null" );
    }
}
