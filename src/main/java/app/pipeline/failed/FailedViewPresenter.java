/*
 * Fills a PipelineFailedView for a given failure kind and shows or hides it. showError sets the
 * title, retry-button and description texts from string resources, and makes errorView visible
 * only in the no-face case. setVisibility maps a boolean to VISIBLE or GONE on the whole view.
 */
package app.pipeline.failed;

import android.view.View;

import com.ralvalor.toonify.R;
import com.ralvalor.toonify.pipeline_failed_view.PipelineFailedView;

import kotlin.jvm.internal.Intrinsics;

public final class FailedViewPresenter implements ErrorScreen {
    public final PipelineFailedView view;

    public FailedViewPresenter(PipelineFailedView view) {
        this.view = view;
    }

    @Override
    public void showError(ErrorType errorType) {
        // A null errorType throws here, before any view is touched.
        Intrinsics.checkNotNullParameter(errorType, "errorType");

        String title;
        String desc;

        // The three cases differ only in which resources they pick: NETWORK and UNKNOWN share the
        // retry label, and NO_FACE_DETECTED and NETWORK share the oops title.
        switch (errorType) {
            case NO_FACE_DETECTED:
                // errorView is shown only for this case.
                view.errorView.setVisibility(View.VISIBLE);

                title = view.getContext().getString(R.string.pipeline_failed_view_title_oops);
                view.titleText.setText(title);

                // title is reused here to hold the retry button label.
                title = view.getContext().getString(R.string.pipeline_failed_view_title_retry_button_new_picture);
                view.retryText.setText(title);

                desc = view.getContext().getString(R.string.pipeline_failed_view_description_photo);
                view.descriptionText.setText(desc);
                break;
            case NETWORK:
                // Reset to GONE because views keep their state, so errorView left over from an
                // earlier no-face error would otherwise stay visible.
                view.errorView.setVisibility(View.GONE);

                title = view.getContext().getString(R.string.pipeline_failed_view_title_oops);
                view.titleText.setText(title);

                title = view.getContext().getString(R.string.pipeline_failed_view_title_retry_button_retry);
                view.retryText.setText(title);

                desc = view.getContext().getString(R.string.pipeline_failed_view_description_network);
                view.descriptionText.setText(desc);
                break;
            case UNKNOWN:
                view.errorView.setVisibility(View.GONE);

                title = view.getContext().getString(R.string.pipeline_failed_view_title_sorry);
                view.titleText.setText(title);

                title = view.getContext().getString(R.string.pipeline_failed_view_title_retry_button_retry);
                view.retryText.setText(title);

                desc = view.getContext().getString(R.string.pipeline_failed_view_description_unknown);
                view.descriptionText.setText(desc);
                break;
        }
    }

    @Override
    public void setVisibility(boolean visibility) {
        // false gives GONE rather than INVISIBLE, so the hidden view takes no layout space.
        view.setVisibility(!visibility ? View.GONE : View.VISIBLE);
    }
}
