package app.onboarding2;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.onboarding.OnboardingStep;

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

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Creates the page view of a position, sets it up with that page's source and keeps it in
     * {@link #viewsByPosition}.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        OnBoardingView view = new OnBoardingView(container.getContext());
        view.setup(OnboardingStep.PAGE, position, pages.get(position), listener);
        container.addView(view);
        viewsByPosition.put(position, view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        viewsByPosition.remove(position);
    }
}
