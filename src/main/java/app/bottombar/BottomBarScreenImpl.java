/*
 * Applies the presenter's visibility decision to the view's proView. True maps to VISIBLE and
 * false to GONE, which also frees the space the view took in the layout.
 */
package app.bottombar;

import android.view.View;

import com.ralvalor.toonify.bottom_bar_view.BottomBarView;

public final class BottomBarScreenImpl implements BottomBarScreen {

    public final BottomBarView bottomBarView;

    @Override
    public void setVisible(boolean visible) {
        this.bottomBarView.proView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public BottomBarScreenImpl(BottomBarView bottomBarView) {
        this.bottomBarView = bottomBarView;
    }
}
