/*
 * Holds one immutable category entry with an id, two display names, an emoji string and a
 * coming-soon flag, and gives it value semantics. equals compares all five fields with null-safe
 * equality, hashCode folds the same fields with multiplier 31, and toString lists them in
 * declaration order.
 */
package app.category;

import kotlin.jvm.internal.Intrinsics;

public final class Category {
    public final String id;
    public final String longName;
    public final String shortName;
    public final String emoji;
    public final boolean comingSoon;

    public Category(
        final String id,
        final String longName,
        final String shortName,
        final String emoji,
        final boolean comingSoon
    ) {
        this.id = id;
        this.longName = longName;
        this.shortName = shortName;
        this.emoji = emoji;
        this.comingSoon = comingSoon;
    }

    /**
     * Two categories are equal only when all five fields match; the string comparisons treat two
     * nulls as equal.
     */
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof Category)) return false;
        final Category category = (Category) other;
        if (!Intrinsics.areEqual(this.id, category.id)) return false;
        if (!Intrinsics.areEqual(this.longName, category.longName)) return false;
        if (!Intrinsics.areEqual(this.shortName, category.shortName)) return false;
        if (!Intrinsics.areEqual(this.emoji, category.emoji)) return false;
        return this.comingSoon == category.comingSoon;
    }

    /**
     * Unlike equals, this calls hashCode on each string directly, so it requires id, longName,
     * shortName and emoji to be non-null.
     */
    public int hashCode() {
        int result = this.id.hashCode();
        result = result * 31 + this.longName.hashCode();
        result = result * 31 + this.shortName.hashCode();
        result = result * 31 + this.emoji.hashCode();
        // The flag adds 1 for true and 0 for false, so two categories that differ only in
        // comingSoon get hash codes exactly one apart.
        result = result * 31 + (this.comingSoon ? 1 : 0);
        return result;
    }

    public String toString() {
        return new StringBuilder("Category(id=").append(this.id).append(", longName=").append(this.longName).append(", shortName=").append(this.shortName).append(", emoji=").append(this.emoji).append(", comingSoon=").append(this.comingSoon).append(')').toString();
    }
}
