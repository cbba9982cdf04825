/*
 * Checks that asking the transformation repository for an id it does not know throws
 * IllegalStateException.
 */
package app.transformation;

import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class TransformationCatalogueTest {

    @Test
    public void anUnknownIdThrows() {
        assertThrows(IllegalStateException.class, () -> new TransformationRepository().getTransformation("transformation_unknown"));
    }
}
