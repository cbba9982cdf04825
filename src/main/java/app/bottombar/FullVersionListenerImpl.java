/*
 * Reacts to FullVersionStatus changes by recomputing the pro entry's visibility with the same rule
 * as BottomBarPresenter.onAttachedToWindow: the entry is shown only while hasFullVersion is false.
 */
package app.bottombar;

import app.purchase.FullVersionStatus;

public final class FullVersionListenerImpl implements FullVersionStatus.Listener {

  public final BottomBarPresenter presenter;

  @Override
  public void onChanged() {
    BottomBarPresenter bottomBarPresenter = this.presenter;
    bottomBarPresenter.screen.setVisible(!bottomBarPresenter.fullVersionManager.hasFullVersion());
  }

  public FullVersionListenerImpl(BottomBarPresenter presenter) {
    this.presenter = presenter;
  }
}
