/*
 * Renders top-bar state into the view. It toggles the store button and loads the profile picture
 * from a file path, falling back to a bundled empty-profile drawable when the path is null.
 */
package app.topbar;

import android.view.View;

import com.ralvalor.toonify.R;
import com.ralvalor.toonify.top_bar_view.TopBarView;

import ads.banner.AttributeParser;
import app.image.request.TypedRequestBuilder;
import e.e.a.o.s.k_2;

public final class TopBarScreen implements TopBarScreenContract {

    private final TopBarView topBarView;

    public TopBarScreen(TopBarView topBarView) {
        this.topBarView = topBarView;
    }

    @Override
    public void setVisible(boolean visible) {
        // Only the store button is toggled, not the whole bar; GONE also frees its layout space.
        topBarView.storeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadProfilePicture(String photoPath) {
        if (photoPath != null) {
            ((TypedRequestBuilder) ((TypedRequestBuilder) AttributeParser.with(topBarView.getContext()).k())
                            .L(photoPath))
                    .P()
                    .O(k_2.a_5)
                    .Q(true)
                    .H(topBarView.profilePicture);
        } else {
            // A null path means there is no profile photo, so the placeholder drawable is loaded
            // into the same image view.
            AttributeParser.with(topBarView.getContext())
                    .q(R.drawable.top_bar_view_profile_picture_empty)
                    .H(topBarView.profilePicture);
        }
    }
}
