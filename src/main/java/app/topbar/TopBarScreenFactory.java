/*
 * A no-argument function that builds the top-bar handler for a given view. Outside edit mode it
 * creates a presenter over a TopBarScreen for that view and five services from the app component
 * holder, each obtained through getValue and cast to the type the presenter takes.
 */
package app.topbar;

import com.ralvalor.toonify.top_bar_view.TopBarView;

import analytics.events.EventTracker;
import app.di.AppComponents;
import app.photos.VolumeStore;
import app.purchase.FullVersionStatus;
import app.selection.SelectionManager;
import app.store.StoreManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TopBarScreenFactory extends Lambda<TopBarLifecycle> implements Function0<TopBarLifecycle> {

    private final TopBarView topBarView;

    public TopBarScreenFactory(TopBarView topBarView) {
        // Arity 0 matches Function0.
        super(0);
        this.topBarView = topBarView;
    }

    // Edit mode (layout preview) gets a listener that does nothing.
    @Override
    public TopBarLifecycle invoke() {
        // The full-version status comes from the diskCache entry, and the argument order follows
        // the presenter constructor: tracker, status, selection manager, volume store, store
        // manager.
        return topBarView.isInEditMode() ?
                (TopBarLifecycle) new TopBarNoOpListener() :
                (TopBarLifecycle) new TopBarPresenter(
                        new TopBarScreen(topBarView),
                        (EventTracker) AppComponents.instance.eventTracker.getValue(),
                        (FullVersionStatus) AppComponents.instance.diskCache.getValue(),
                        (SelectionManager) AppComponents.instance.selectionManager.getValue(),
                        (VolumeStore) AppComponents.instance.volumeStore.getValue(),
                        (StoreManager) AppComponents.instance.storeManager.getValue()
                );
    }
}
