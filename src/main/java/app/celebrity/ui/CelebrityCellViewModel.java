/*
 * Holds the two non-null ids for one celebrity cell and compares them by value. Both equals and
 * hashCode use the two ids, so equal models always have equal hashes.
 */
package app.celebrity.ui;

import kotlin.jvm.internal.Intrinsics;

public final class CelebrityCellViewModel {
    public final String celebrityId;
    public final String celebrityFileId;

    public CelebrityCellViewModel(String celebrityId, String celebrityFileId) {
        Intrinsics.checkNotNullParameter(celebrityId, "celebrityId");
        Intrinsics.checkNotNullParameter(celebrityFileId, "celebrityFileId");
        this.celebrityId = celebrityId;
        this.celebrityFileId = celebrityFileId;
    }

    /**
     * The presenter's bind relies on this equality to skip reloading an unchanged model.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CelebrityCellViewModel) {
                CelebrityCellViewModel that = (CelebrityCellViewModel)other;
                if (Intrinsics.areEqual(this.celebrityId, that.celebrityId) && Intrinsics.areEqual(this.celebrityFileId, that.celebrityFileId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {

        // Multiplying by 31 makes the order of the two ids matter. For example, ids "a" and "b"
        // give 97*31+98 = 3105, while "b" and "a" give 98*31+97 = 3135. Overflow simply wraps
        // around.
        int result = this.celebrityId.hashCode() * 31;
        result += this.celebrityFileId.hashCode();
        return result;
    }

    public String toString() {
        return "PhotoSelectionCelebritiesCellViewModel(celebrityId=" + this.celebrityId + ", celebrityFileId=" + this.celebrityFileId + ')';
    }
}
