/*
 * Function0 that builds the BottomBarActions for a BottomBarView. In edit mode it returns
 * NoOpBottomBarActions and touches no app dependencies. Otherwise it wraps the view in
 * BottomBarScreenImpl, fetches the tracker, full version status, selection manager and store
 * manager from AppComponents.instance, and builds a BottomBarPresenter from them.
 */
package app.bottombar;

import analytics.events.EventTracker;

import app.di.AppComponents;
import app.purchase.FullVersionStatus;
import app.selection.SelectionManager;
import app.store.StoreManager;

import com.ralvalor.toonify.bottom_bar_view.BottomBarView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BottomBarPresenterProvider extends Lambda implements Function0 {

  public final BottomBarView bottomBarView;

  @Override
  public Object invoke() {
    Object actions;
    // isInEditMode is true when the view is rendered by development tools; in that case the no-op
    // branch keeps the view from reaching AppComponents.
    if (!this.bottomBarView.isInEditMode()) {
      BottomBarScreenImpl screen = new BottomBarScreenImpl(this.bottomBarView);
      AppComponents components = AppComponents.instance;
      // Each lookup re-reads AppComponents.instance, and checkNotNull throws NullPointerException
      // if it is null, so the singleton must be set before this runs.
      Intrinsics.checkNotNull(components);
      EventTracker eventManager = (EventTracker) components.eventTracker.getValue();
      AppComponents fullVersionComponents = AppComponents.instance;
      Intrinsics.checkNotNull(fullVersionComponents);
      // The FullVersionStatus is taken from the diskCache field of AppComponents.
      FullVersionStatus fullVersionManager = (FullVersionStatus) fullVersionComponents.diskCache.getValue();
      AppComponents selectionComponents = AppComponents.instance;
      Intrinsics.checkNotNull(selectionComponents);
      SelectionManager photoSelectionViewManager = (SelectionManager) selectionComponents.selectionManager.getValue();
      AppComponents storeComponents = AppComponents.instance;
      Intrinsics.checkNotNull(storeComponents);
      StoreManager storeManager = (StoreManager) storeComponents.storeManager.getValue();
      actions = new BottomBarPresenter(screen, eventManager, fullVersionManager, photoSelectionViewManager, storeManager);
    } else {
      actions = new NoOpBottomBarActions();
    }

    return actions;
  }

  public BottomBarPresenterProvider(BottomBarView bottomBarView) {
    super(0);
    this.bottomBarView = bottomBarView;
  }
}
