/*
 * Runnable that switches the loading message to the processing string. It is posted five seconds
 * after loading starts and superseded by the almost-done message at nine.
 */
package app.ixnetix;

import com.ralvalor.toonify.R;

public final class ProcessingMessageTask implements Runnable {
    public final IxneTixPresenter owner;

    public ProcessingMessageTask(IxneTixPresenter ixneTixPresenter) {
        this.owner = ixneTixPresenter;
    }

    public final void run() {
        IxneTixPresenter ixneTixPresenter = this.owner;
        ixneTixPresenter.screen.setMessage(R.string.pipeline_loading_view_message_processing);
    }
}
