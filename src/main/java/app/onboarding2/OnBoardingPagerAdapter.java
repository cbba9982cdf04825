package app.onboarding2;

import androidx.viewpager.widget.PagerAdapter;

import app.sollevik.view.ScreenSource;
import com.ralvalor.android.sdk.dynamic_screen.internal.on_boarding_view.OnBoardingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter of the on-boarding pages.
 */
public class OnBoardingPagerAdapter extends PagerAdapter {

    /**
     * The pages to display.
     */
    public final List<ScreenSource> pages = new ArrayList<>();
    /**
     * Listener of the view.
     */
    public final OnBoardingView.Host listener;
    /**
     * The map associating the position of each page to each view of the pager.
     */
    public final Map<Integer, OnBoardingView> viewsByPosition = new HashMap<>();

    /**
     * The listener is stored as given, with no null check.
     */
    public OnBoardingPagerAdapter(final OnBoardingView.Host listener) {
        this.listener = listener;
    }

    /**
     * @return the number of pages to display, i.e. the size of {@link #pages}.
     */
    @Override
    public int getCount() {
        // The count comes from pages alone; viewsByPosition is a separate map this method does not
        // consult.
        return pages.size();
    }
}
