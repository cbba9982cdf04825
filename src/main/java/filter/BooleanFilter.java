/*
 * Constant filter node whose value FilterEvaluator returns unchanged as the match result.
 */
package filter;

public class BooleanFilter
    extends Filter
{
    public final boolean value;

    public BooleanFilter(
        final boolean value )
    {
        super();
        this.value = value;
    }
}
