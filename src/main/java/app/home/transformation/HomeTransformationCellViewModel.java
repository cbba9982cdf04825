/*
 * Immutable value naming one transformation by id. Equality and hash use only that id, which lets
 * the cell presenter skip rebinding to the same id.
 */
package app.home.transformation;

import app.text.MessageBuilder;

import kotlin.jvm.internal.Intrinsics;

/**
 * View model for the transformation view.
 */
final public class HomeTransformationCellViewModel {

   public final String transformationId;

   public HomeTransformationCellViewModel(final String transformationId) {
      Intrinsics.checkNotNullParameter(transformationId, "transformationId");
      this.transformationId = transformationId;
   }

   /**
    * Two distinct objects with the same id are equal.
    */
   @Override
   public boolean equals(final Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof HomeTransformationCellViewModel)) {
         return false;
      }
      HomeTransformationCellViewModel that = (HomeTransformationCellViewModel) other;
      return Intrinsics.areEqual(transformationId, that.transformationId);
   }

   @Override
   public int hashCode() {
      // Consistent with equals, because both rest on the non-null id.
      return transformationId.hashCode();
   }

   @Override
   public final String toString() {
      // Produces the class label, then transformationId=<id>, then a closing parenthesis.
      return MessageBuilder.appendAndBuild(MessageBuilder.begin("HomeViewTransformationCellViewModel(transformationId="), transformationId, ')');
   }
}
