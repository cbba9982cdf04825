/*
 * Maps LoadingScreen calls onto the child views of an IxneTixView. Text and progress go straight
 * to the matching widgets, and setViewType switches between the single photo and the two-photo
 * container. The three show methods build identical image requests that skip the memory cache and
 * transitions, and differ only in the target view.
 */
package app.ixnetix;

import ads.banner.AttributeParser;

import app.image.request.TypedRequestBuilder;

import com.ralvalor.toonify.pipeline_loading_view.IxneTixView;
import android.view.View;

/**
 * LoadingScreen backed by IxneTixView. Every call touches views, so call it on the main
 * thread.
 */
public final class LoadingScreenView implements LoadingScreen {
    public final IxneTixView view;

    public LoadingScreenView(IxneTixView ixneTixView) {
        this.view = ixneTixView;
    }

    public void setProgress(int progress) {
        this.view.profileProgress.setProgress(progress);
    }

    public void setTitle(String title) {
        this.view.titleText.setText(title);
    }

    public void setMessage(int message) {
        this.view.messageText.setText(message);
    }

    public void setVisibility(boolean visible) {
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden overlay takes no layout space.
        this.view.setVisibility(visible ? 0 : 8);
    }

    public void setViewType(LoadingViewType viewType) {
        // Branches on ordinal, so reordering LoadingViewType would swap the layouts. Ordinal 1 is
        // FACE_MIX with the two-photo container, and ordinal 0 is SIMPLE_TRANSFORMATION with the
        // single photo.
        int ordinal = viewType.ordinal();
        if (ordinal == 1) {
            this.view.photoImage.setVisibility(View.GONE);
            this.view.babyPhotosContainer.setVisibility(View.VISIBLE);
            return;
        }
        if (ordinal == 0) {
            this.view.photoImage.setVisibility(View.VISIBLE);
            this.view.babyPhotosContainer.setVisibility(View.GONE);
        }
    }

    public void showSourceImage(String fileUri) {
        // Only the target view differs between this method and the two below.
        TypedRequestBuilder request = ((TypedRequestBuilder) AttributeParser.with(this.view.getContext()).k().K(fileUri)).dontTransition().withDiskCacheStrategy(e.e.a.o.s.k_2.a_5).withSkipMemoryCache(true);
        request.H(this.view.photoImage);
    }

    public void showTargetImage(String fileUri) {
        TypedRequestBuilder request = ((TypedRequestBuilder) AttributeParser.with(this.view.getContext()).k().K(fileUri)).dontTransition().withDiskCacheStrategy(e.e.a.o.s.k_2.a_5).withSkipMemoryCache(true);
        request.H(this.view.secondaryPhotoImage);
    }

    public void showOverlayImage(String fileUri) {
        TypedRequestBuilder request = ((TypedRequestBuilder) AttributeParser.with(this.view.getContext()).k().K(fileUri)).dontTransition().withDiskCacheStrategy(e.e.a.o.s.k_2.a_5).withSkipMemoryCache(true);
        request.H(this.view.profilePhotoImage);
    }
}
