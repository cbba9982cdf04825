/*
 * Evaluation context for attribute filters that pairs the localized attribute labels with the user
 * object; FilterEvaluator casts its context to this type for TRUE and FALSE modes.
 */
package filter;

import ui.screen.model.Observer;

public class UserContext
    implements FilterEvaluator.EvaluationContext
{
    public final UserStrings strings;
    public final Observer user;

    public UserContext(
        final UserStrings strings,
        final Observer user )
    {
        super();
        this.strings = strings;
        this.user = user;
    }
}
