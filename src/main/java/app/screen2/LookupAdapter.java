/*
 * Adapts a ServiceContainer to ScreenTextLookup by forwarding each key to the container's
 * InAppResolver product search.
 */
package app.screen2;

import ui.screen.model.InAppProduct;

public class LookupAdapter implements ScreenTextLookup
{
    // Points to the dependencies
    public final ServiceContainer owner;

    /**
     * owner is not null-checked, and ServiceContainer passes itself before assigning its fields.
     */
    public LookupAdapter(ServiceContainer owner)
    {
        this.owner = owner;
    }

    @Override
    public InAppProduct resolve(CharSequence key)
    {
        return owner.network.findProduct(key);
    }
}
