/*
 * Adapter for a row's highlight cells; its constructor hands a new HighlightCellDelegate to a_5.a.
 */
package app.home.rows;

import app.home.transformation.highlight.HighlightCellDelegate;

import java.util.List;

public final class HomeRowsAdapter extends e.i.a.e_2<List<? extends Object>> {

    public HomeRowsAdapter() {
        a_5.a((e.i.a.c_2<List<? extends Object>>) (e.i.a.c_2) new HighlightCellDelegate());
    }
}
