/*
 * Ranks back-press listeners by passing each listener's ScreenType index to
 * AttributeParser.compareInts.
 */
package app.backpress;

import ads.banner.AttributeParser;

import java.util.Comparator;

public final class PriorityComparator<T extends BackPressHandler.BackPressListener> implements Comparator<T> {
    @Override
    public final int compare(T o1, T o2) {
        return AttributeParser.compareInts(o1.screen.getIndex(), o2.screen.getIndex());
    }
}
