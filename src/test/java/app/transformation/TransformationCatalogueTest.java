package app.transformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.drawable.Drawable;
import org.robolectric.RuntimeEnvironment;
import app.transformation2.TransformationHighlight;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TransformationCatalogueTest {

    @Test
    public void catalogueAndHighlightsResolve() {
        Application app = RuntimeEnvironment.getApplication();
        TransformationRepository repository = new TransformationRepository();
        assertEquals(53, repository.getTransformations().size());
        Transformation toon = repository.getTransformation("transformation_toon_01");
        assertEquals("category_toon", toon.categoryId);
        assertEquals(BackgroundTransformation.BACKGROUND_TOON_01, toon.transformationBackground);
        Drawable thumbnail = app.getDrawable(toon.thumbnailSquare);
        assertNotNull(thumbnail);
        assertThrows(IllegalStateException.class, () -> repository.getTransformation("transformation_unknown"));

        for (TransformationHighlight highlight : TransformationHighlight.values()) {
            Transformation target = repository.getTransformation(highlight.id);
            assertTrue(target.transformationId.startsWith("transformation_"));
            assertTrue(app.getString(highlight.titleRes).length() > 0);
            assertNotNull(app.getDrawable(highlight.iconRes));
        }
        assertEquals("Face mix", app.getString(TransformationHighlight.FACE_MIX.titleRes));
    }
}
