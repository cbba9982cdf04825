/*
 * Draws one transformation cell as a card with an image, title and pre-title, and routes card
 * clicks, window attach and detach, and new models to a CellPresenter. The presenter is built from
 * a CellPresenterFactory given this view and held in a kotlin Lazy. A caller sets content with
 * setViewModel; that call creates the presenter if attach has not yet done so.
 */
package com.ralvalor.toonify.home_view_transformation_cell_main_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ralvalor.toonify.R;

import ads.banner.AttributeParser;
import app.home.transformation.cell.CellModel;
import app.home.transformation.cell.CellPresenter;
import app.home.transformation.cell.CellPresenterFactory;

import kotlin.Lazy;

public final class HomeViewTransformationCellMainView extends FrameLayout {

    public static final int DEFAULT_VALUE;

    public final View rootView;
    public final CardView card;
    public final ImageView image;
    public final TextView title;
    public final TextView preTitle;
    public final Lazy userActionHolder;

    static {
        DEFAULT_VALUE = 0;
    }

    public HomeViewTransformationCellMainView(Context context, AttributeSet set) {
        super(context, set, DEFAULT_VALUE);
        // Inflate layout
        rootView = inflate(context, R.layout.home_view_transformation_cell_main_view, this);
        // Find views
        card = findChild(R.id.home_view_transformation_cell_main_view_card);
        image = findChild(R.id.home_view_transformation_cell_main_view_image);
        title = findChild(R.id.home_view_transformation_cell_main_view_title);
        preTitle = findChild(R.id.home_view_transformation_cell_main_view_pre_title);
        // Instantiate UserAction
        userActionHolder = AttributeParser.lazy(new CellPresenterFactory(this));
        // Bind UI listeners
        card.setOnClickListener(ignore -> getUserAction().onClicked());
    }

    private CellPresenter getUserAction() {
        return (CellPresenter) userActionHolder.getValue();
    }

    /**
     * Looks the id up under the inflated root and casts to whatever type the caller assigns it to.
     * The cast is unchecked here, so a wrong type surfaces as ClassCastException at the caller,
     * and an id that is not found gives null.
     */
    @SuppressWarnings("unchecked")
    public final <T extends View> T findChild(int id) {
        return (T) rootView.findViewById(id);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getUserAction().onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getUserAction().onDetachedFromWindow();
    }

    /**
     * Hands the model straight to the presenter; the view keeps no copy, so what is shown after
     * rebinding depends on the presenter alone.
     */
    public void setViewModel(CellModel model) {
        getUserAction().bindModel(model);
    }
}
