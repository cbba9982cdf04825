/*
 * Immutable wrapper around one photo file path with value equality, so a rebind to the same path
 * is recognised as unchanged.
 */
package app.photo.selection;

import app.text.MessageBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoSelectionRecentCellViewModel {

    public final String filePath;

    public PhotoSelectionRecentCellViewModel(final String filePath) {
        // A null path throws here, which keeps hashCode free of null checks.
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        this.filePath = filePath;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PhotoSelectionRecentCellViewModel)) return false;

        PhotoSelectionRecentCellViewModel that = (PhotoSelectionRecentCellViewModel) o;

        return Intrinsics.areEqual(filePath, that.filePath);
    }

    @Override
    public int hashCode() {
        // Uses the same hash as the path string, consistent with equals comparing only the path.
        return filePath.hashCode();
    }

    @Override
    public String toString() {
        return MessageBuilder.finish(
                MessageBuilder.begin("PhotoSelectionRecentCellViewModel(filePath="),
                filePath,
                ')');
    }
}
