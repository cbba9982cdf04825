/*
 * Applies the presenter's visibility decision to the loader view.
 */
package app.launch.loader;

import android.view.View;

import com.ralvalor.toonify.main_activity_fullscreen_loader_view.MainActivityFullscreenLoaderView;

public final class LoaderViewScreen implements LoaderScreen {
    private final MainActivityFullscreenLoaderView loaderView;

    public LoaderViewScreen(MainActivityFullscreenLoaderView loaderView) {
        this.loaderView = loaderView;
    }

    @Override
    public void setVisibility(boolean visible) {
        // Hiding uses GONE rather than INVISIBLE, so the hidden view also gives up its layout
        // space.
        loaderView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

}
