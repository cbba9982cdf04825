/*
 * Decides recursively whether a tree of filter nodes matches. OrFilter and AndFilter recurse into
 * their children and stop at the first child that settles the result. BooleanFilter returns its
 * constant. AttributeFilter reads the stored context, cast to UserContext, for its labels and
 * user. The context is set once at construction and shared by every call.
 */
package filter;

import java.util.Objects;

public class FilterEvaluator
    implements Evaluable
{
    public interface EvaluationContext
    {
        // Nothing
    }

    public final EvaluationContext context;

    public FilterEvaluator(
        final EvaluationContext context )
    {
        super();
        this.context = context;
    }

    /**
     * Dispatches on the runtime type, and recursion depth equals the nesting depth of the tree. A
     * null filter passes no instanceof test, so it reaches the unsupported branch.
     */
    public boolean matches(
        final Filter filter )
    {
        boolean matches;
        if  ( filter instanceof OrFilter )
        {
            final OrFilter orFilter = ( OrFilter )filter;
            // Starts false so an OrFilter with no children never matches; the break skips the
            // remaining children once one matches.
            matches = false;
            for ( final Filter f1 : orFilter.filters )
            {
                if ( this.matches( f1 ) )
                {
                    matches = true;
                    break;
                }
            }
        }
        else if ( filter instanceof AndFilter )
        {
            final AndFilter andFilter = ( AndFilter )filter;
            // Starts true so an AndFilter with no children always matches; evaluation stops at the
            // first child that fails.
            matches = true;
            for ( final Filter f1 : andFilter.filters )
            {
                if ( ! this.matches( f1 ) )
                {
                    matches = false;
                    break;
                }
            }
        }
        else if ( filter instanceof AttributeFilter )
        {
            final AttributeFilter attributeFilter = ( AttributeFilter )filter;
            matches = true;

            // ANY keeps matches true and never touches the context, so it also works when the
            // context is not a UserContext.
            if  ( attributeFilter.mode != AttributeFilter.MatchMode.ANY )
            {
                // For TRUE and FALSE modes the context must be a UserContext, otherwise the cast
                // throws ClassCastException.
                final UserContext userContext = ( UserContext )this.context;
                final String attributeKey = attributeFilter.key;

                // Every known user attribute evaluates to false
                final boolean valueIsTrue;
                if ( userContext.strings.registeredLabel.equals( attributeKey ) )
                {
                    // The three known labels require a non-null user, while an unknown key does
                    // not.
                    Objects.requireNonNull( userContext.user );
                    valueIsTrue = false;
                }
                else if ( userContext.strings.validatedLabel.equals( attributeKey ) )
                {
                    Objects.requireNonNull( userContext.user );
                    valueIsTrue = false;
                }
                else if ( userContext.strings.premiumLabel.equals( attributeKey ) )
                {
                    Objects.requireNonNull( userContext.user );
                    valueIsTrue = false;
                }
                else
                {
                    valueIsTrue = false;
                }

                // Example: with every value false, mode FALSE yields a match and mode TRUE yields
                // no match.
                if ( attributeFilter.mode == AttributeFilter.MatchMode.FALSE )
                {
                    matches = ! valueIsTrue;
                }
                else
                {
                    matches = valueIsTrue;
                }
            }
        }
        else if ( filter instanceof BooleanFilter )
        {
            final BooleanFilter booleanFilter = ( BooleanFilter )filter;
            matches = booleanFilter.value;
        }
        else
        {
            // Reached for any Filter subclass not handled above, and for null.
            throw new UnsupportedOperationException( "Filter not supported. Found: " + filter );
        }

        return matches;
    }
}
