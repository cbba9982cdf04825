/*
 * Builds the celebrity detail lifecycle on demand as a Kotlin Function0. Outside the layout
 * editor, it wraps the view in CelebrityDetailViewImpl. It takes the shared detail manager and
 * back-press handler from AppComponents' lazy holders and returns a new CelebrityDetailPresenter
 * on each invoke.
 */
package app.celebrity;

import app.backpress.BackPressHandler;
import app.di.AppComponents;

import com.ralvalor.toonify.celebrity_detail_view.CelebrityDetailView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CelebrityDetailPresenterFactory extends Lambda<Object> implements Function0<Object> {
    public final CelebrityDetailView view;

    public CelebrityDetailPresenterFactory(CelebrityDetailView view) {
        // An arity of 0 matches the no-argument invoke of Function0.
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        int defaultValue = CelebrityDetailView.DEFAULT_VALUE;
        // The layout editor gets a presenter that does nothing.
        if (this.view.isInEditMode()) {
            return new NoOpCelebrityDetailLifecycle();
        }
        // Both collaborators come from the same AppComponents instance, so every presenter shares
        // one running flag and one back-press handler.
        return new CelebrityDetailPresenter(new CelebrityDetailViewImpl(this.view), (CelebrityDetailViewManager) AppComponents.instance.celebrityDetailViewManager.getValue(), (BackPressHandler) AppComponents.instance.backPressHandler.getValue());
    }
}
