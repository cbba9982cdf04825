package app.photoselection;

import ads.banner.AttributeParser;


import java.util.Comparator;
import java.util.Map;

import kotlin.collections.MapsKt;

/** Orders map keys by their values, highest first. */
public final class ValueComparator<T> implements Comparator<T> {
    public final Map map;

    public ValueComparator(Map map) {
        this.map = map;
    }

    @Override
    public int compare(Object key2, Object key1) {
        return AttributeParser.compareLongs((Long) MapsKt.getValue(this.map, (String) key1), (Long) MapsKt.getValue(this.map, (String) key2));
    }
}
