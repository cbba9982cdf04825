/*
 * Supplies the banner view's presenter: a no-op one while the view is rendered in edit mode,
 * otherwise the full presenter, wired to app-wide components and to a screen that wraps the view.
 */
package app.ads2;

import app.di.AppComponents;
import com.ralvalor.toonify.ads_banner_view.AdsBannerView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdsBannerPresenterInitializer extends Lambda implements Function0 {
    /**
     * The view whose edit-mode flag picks the presenter and which the screen wraps.
     */
    public final AdsBannerView view;

    @Override
    public Object invoke() {
        AdsBannerView adsBannerView = this.view;
        int defaultStyle = AdsBannerView.defaultStyle;
        // The arguments are positional: getAdsManager supplies adsManager and getTransformationManager
        // supplies transformationPipelineManager. Keep the getter order in step with the
        // constructor.
        AdsBannerPresenter presenter = adsBannerView.isInEditMode() ? new NoOpAdsBannerScreen() : new AdsBannerPresenter2(new AdsBannerScreenImpl(adsBannerView), AppComponents.Accessors.getAdsManager(), AppComponents.Accessors.getDalneNorSelectionViewManager(), AppComponents.Accessors.getCameraPermissionManager(), AppComponents.Accessors.getCameraSession(), AppComponents.Accessors.getEventTracker(), AppComponents.Accessors.getDiskCache(), AppComponents.Accessors.getPipelineFailedViewManager(), AppComponents.Accessors.getResultPhotoViewManager(), AppComponents.Accessors.getTransformationManager());
        return presenter;
    }

    public AdsBannerPresenterInitializer(AdsBannerView view) {
        // super(0) declares a function that takes no arguments, matching Function0.
        super(0);
        this.view = view;
    }
}
