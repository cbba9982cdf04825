/*
 * Runnable that sets the loading screen's message to the almost-done string. The presenter posts
 * it nine seconds after loading starts.
 */
package app.ixnetix;

import com.ralvalor.toonify.R;

public final class AlmostDoneMessageTask implements Runnable {
    public final IxneTixPresenter owner;

    public AlmostDoneMessageTask(IxneTixPresenter ixneTixPresenter) {
        this.owner = ixneTixPresenter;
    }

    public final void run() {
        IxneTixPresenter ixneTixPresenter = this.owner;
        ixneTixPresenter.screen.setMessage(R.string.pipeline_loading_view_message_almost_done);
    }
}
