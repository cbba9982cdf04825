/*
 * Shared click listener whose onClick only reads PipelineFailedView.defaultValue and changes no
 * state.
 */
package app.pipeline.failed;

import android.view.View;

import com.ralvalor.toonify.pipeline_failed_view.PipelineFailedView;

public final class PipelineFailedClickListener implements View.OnClickListener {
    /**
     * One shared instance is enough because the class holds no fields.
     */
    public static final PipelineFailedClickListener INSTANCE = new PipelineFailedClickListener();

    @Override
    public final void onClick(View view) {
        int i = PipelineFailedView.defaultValue;
    }
}
