/*
 * Adapts the category detail top bar view to the screen interface: the title goes into its text
 * view and the profile photo into its image view.
 */
package app.categorydetail;

import com.ralvalor.toonify.R;
import com.ralvalor.toonify.category_detail_top_bar_view.CategoryDetailTopBarView;

import ads.banner.AttributeParser;

import e.e.a.o.s.k_2;
import app.image.request.TypedRequestBuilder;

public final class TopBarScreen implements CategoryDetailScreen {
    public final CategoryDetailTopBarView topBarView;

    public TopBarScreen(CategoryDetailTopBarView topBarView) {
        this.topBarView = topBarView;
    }

    @Override
    public void setTitle(String title) {
        this.topBarView.titleView.setText(title);
    }

    @Override
    public void setProfilePhoto(String filename) {
        // A null filename shows the empty-profile drawable. Any other filename is loaded as a
        // bitmap with no transition and with the memory cache skipped, so a bitmap held in memory
        // for the same path is not reused.
        if (filename != null) {
            ((TypedRequestBuilder) AttributeParser.with(this.topBarView.getContext()).asBitmap().load(filename)).dontTransition().withDiskCacheStrategy(k_2.a_5).withSkipMemoryCache(true).into(this.topBarView.profilePhotoView);
        } else {
            AttributeParser.with(this.topBarView.getContext()).load(R.drawable.top_bar_view_profile_picture_empty).into(this.topBarView.profilePhotoView);
        }
    }
}
