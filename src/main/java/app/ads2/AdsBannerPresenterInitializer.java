package app.ads2;

import app.di.AppComponents;
import com.ralvalor.toonify.ads_banner_view.AdsBannerView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdsBannerPresenterInitializer extends Lambda implements Function0 {
    public final AdsBannerView view;

    @Override
    public Object invoke() {
        AdsBannerView adsBannerView = this.view;
        int defaultStyle = AdsBannerView.defaultStyle;
        // The arguments are positional: getNetworkClient supplies adsManager and getSessionTracker
        // supplies transformationPipelineManager. Keep the getter order in step with the
        // constructor.
        AdsBannerPresenter presenter = adsBannerView.isInEditMode() ? new NoOpAdsBannerScreen() : new AdsBannerPresenter2(new AdsBannerScreenImpl(adsBannerView), AppComponents.Accessors.getNetworkClient(), AppComponents.Accessors.getMetadataStore(), AppComponents.Accessors.getImageDecoder(), AppComponents.Accessors.getModelRegistry(), AppComponents.Accessors.getContextProvider(), AppComponents.Accessors.getDiskCache(), AppComponents.Accessors.getSyncService(), AppComponents.Accessors.getThemeManager(), AppComponents.Accessors.getSessionTracker());
        return presenter;
    }

    public AdsBannerPresenterInitializer(AdsBannerView view) {
        super(0);
        this.view = view;
    }
}
