package ui.screen.model;

import androidx.annotation.Nullable;

/**
 * Looks up an in-app product by identifier; the result may be null.
 */
public interface ProductLookup {
    @Nullable
    InAppProduct findProduct(final String productIdentifier);
}
