/*
 * Lookup contract for transformations: fetch one by its id, or list all of them.
 */
package app.transformation;

import java.util.List;

public interface TransformationProvider {
    Transformation getTransformation(String transformationId);
    List<Transformation> getTransformations();
}
