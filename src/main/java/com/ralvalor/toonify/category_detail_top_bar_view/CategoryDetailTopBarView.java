/*
 * A vertical top bar for a category detail screen, with a title, a profile photo and back and edit
 * profile actions. Both taps and the window attach and detach events go to a presenter that is
 * created lazily from this view. The presenter is therefore built on the first tap or on attach,
 * whichever comes first, and keeps the view's lifetime after that.
 */
package com.ralvalor.toonify.category_detail_top_bar_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalor.toonify.R;

import ads.banner.AttributeParser;
import app.categorydetail.CategoryDetailCallbacks;
import app.categorydetail.PresenterProvider;

import kotlin.Lazy;

public final class CategoryDetailTopBarView extends LinearLayout {
    public static final int DEFAULT_STYLE_ATTR = 0;
    public final View rootView;
    /**
     * This and titleView are public fields that outside code can fill in, since the constructor
     * never sets their content.
     */
    public final ImageView profilePhotoView;
    public final TextView titleView;
    public final Lazy userActionLazy;

    public CategoryDetailTopBarView(final Context context, final AttributeSet attr) {
        super(context, attr, 0);
        rootView = inflate(context, R.layout.category_detail_top_bar_view, this);
        // Views are looked up straight on rootView here, with no generic helper. The explicit
        // casts must match the layout's widget types.
        profilePhotoView = (ImageView)rootView.findViewById(R.id.category_detail_top_bar_view_profile_photo);
        titleView = (TextView)rootView.findViewById(R.id.category_detail_top_bar_view_title);
        userActionLazy = AttributeParser.lazy(new PresenterProvider(this));
        rootView.findViewById(R.id.category_detail_top_bar_view_back).setOnClickListener((v)->{
            getUserAction().onBackClick();
        });
        rootView.findViewById(R.id.category_detail_top_bar_view_profile).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                getUserAction().onEditProfileClick();
            }
        });
        // The value 1 is LinearLayout.VERTICAL, so the inflated children stack top to bottom.
        this.setOrientation(1);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.getUserAction().onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The parent detaches first and then the presenter is told, the reverse of the attach
        // order, so the presenter can stop its work on a view that is already off screen.
        this.getUserAction().onDetachedFromWindow();
    }

    private final CategoryDetailCallbacks getUserAction() {
        return (CategoryDetailCallbacks)this.userActionLazy.getValue();
    }

}
