/*
 * Immutable pair of a celebrity id and a celebrity file id with value equality, so presenters can
 * tell a rebind to the same item from a new one.
 */
package app.celebrity.detail;

import app.text.MessageBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class CelebrityDetailCellViewModel {

    public final String celebrityId;
    public final String celebrityFileId;

    public CelebrityDetailCellViewModel(final String celebrityId,
                                        final String celebrityFileId) {
        // Both ids are required; a null throws here, so equals and hashCode never meet null
        // fields.
        Intrinsics.checkNotNullParameter(celebrityId, "celebrityId");
        Intrinsics.checkNotNullParameter(celebrityFileId, "celebrityFileId");
        this.celebrityId = celebrityId;
        this.celebrityFileId = celebrityFileId;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (!(o instanceof CelebrityDetailCellViewModel)) return false;

        CelebrityDetailCellViewModel that = (CelebrityDetailCellViewModel) o;

        if (!Intrinsics.areEqual(celebrityId, that.celebrityId))
            return false;
        return Intrinsics.areEqual(celebrityFileId, that.celebrityFileId);
    }

    @Override
    public int hashCode() {
        // Combines the two string hashes as 31 * h(celebrityId) + h(celebrityFileId); for ids "a"
        // and "b" that gives 31 * 97 + 98 = 3105.
        int result = celebrityId.hashCode();
        result = 31 * result + celebrityFileId.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return MessageBuilder.finish(
                MessageBuilder.begin("CelebrityDetailCellViewModel(celebrityId=").append(celebrityId)
                        .append(", celebrityFileId="),
                celebrityFileId,
                ')');
    }
}
