/*
 * Compares map keys by their Long values so that a sort puts the highest value first. The map is
 * read at each comparison and never copied. Each default method of the j$.util.Comparator
 * interface is forwarded to the Comparator$_CC helper, which builds the combined comparator around
 * this one.
 */
package app.photoselection;

import ads.banner.AttributeParser;

import j$.util.Comparator$_CC;
import j$.util.function.Function;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToIntFunction;
import j$.util.function.ToLongFunction;

import java.util.Comparator;
import java.util.Map;

import kotlin.collections.MapsKt;

/** Orders map keys by their values, highest first. */
public final class ValueComparator<T> implements Comparator<T>, j$.util.Comparator {
    public final Map map;

    public ValueComparator(Map map) {
        this.map = map;
    }

    @Override
    public int compare(Object key2, Object key1) {
        // The keys are swapped, so the second argument's value is compared first. With a=5 and
        // b=9, compare(a, b) passes 9 then 5, and a positive result sorts a after b, giving b, a.
        // Kotlin's getValue throws NoSuchElementException for a key not in the map, and the casts
        // need String keys and Long values.
        return AttributeParser.compareLongs((Long) MapsKt.getValue(this.map, (String) key1), (Long) MapsKt.getValue(this.map, (String) key2));
    }

    @Override
    public java.util.Comparator reversed() {
        return Comparator$_CC.$default$reversed(this);
    }

    @Override
    public java.util.Comparator thenComparing(Function keyExtractor, java.util.Comparator keyComparator) {
        return Comparator$_CC.$default$thenComparing(this, keyExtractor, keyComparator);
    }

    @Override
    public java.util.Comparator thenComparing(Function keyExtractor) {
        return Comparator$_CC.$default$thenComparing(this, keyExtractor);
    }

    @Override
    public java.util.Comparator thenComparing(java.util.Comparator other) {
        return Comparator$_CC.$default$thenComparing(this, other);
    }

    @Override
    public java.util.Comparator thenComparingDouble(ToDoubleFunction keyExtractor) {
        return Comparator$_CC.$default$thenComparingDouble(this, keyExtractor);
    }

    @Override
    public java.util.Comparator thenComparingInt(ToIntFunction keyExtractor) {
        return Comparator$_CC.$default$thenComparingInt(this, keyExtractor);
    }

    @Override
    public java.util.Comparator thenComparingLong(ToLongFunction keyExtractor) {
        return Comparator$_CC.$default$thenComparingLong(this, keyExtractor);
    }
}
