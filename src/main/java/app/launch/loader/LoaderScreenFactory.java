/*
 * A no-argument function that builds the loader's window-attach listener for a given loader view.
 * Outside edit mode it wires a presenter to that view and to the initializer group and onboarding
 * flow taken from the app component holder.
 */
package app.launch.loader;

import com.ralvalor.toonify.main_activity_fullscreen_loader_view.MainActivityFullscreenLoaderView;

import app.di.AppComponents;
import app.startup.InitializerGroup;
import e.o.c.onboarding.OnBoardingFlow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoaderScreenFactory extends Lambda<WindowAttachListener> implements Function0<WindowAttachListener> {

    private final MainActivityFullscreenLoaderView loaderView;

    public LoaderScreenFactory(MainActivityFullscreenLoaderView loaderView) {
        // Arity 0 matches Function0.
        super(0);
        this.loaderView = loaderView;
    }

    // Edit mode (layout preview) gets a listener that does nothing.
    @Override public WindowAttachListener invoke() {
        // The AppComponents values are fetched only on the presenter branch, so a layout preview
        // never reaches them; each getValue result is cast to the type the presenter constructor
        // takes.
        return loaderView.isInEditMode()
                ? new EmptyLoaderWindowListener()
                : new LoaderPresenter(new LoaderViewScreen(loaderView),
        (InitializerGroup) AppComponents.instance.initializerGroup
            
        .getValue(),
        (OnBoardingFlow) AppComponents.instance.onBoardingFlow
            
        .getValue());
    }
}
