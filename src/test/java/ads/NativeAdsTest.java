/*
 * Checks that both native-ad adapters grow by two rows once fake ads are loaded. One wraps the
 * ten-row RecyclerView adapter below and the other wraps a ten-item ArrayAdapter. The test calls
 * the adapters by hand instead of attaching them to a laid-out list. It makes the calls in the
 * order a list would: count, view type, create, then bind. For the ListView adapter it also checks
 * that clearAds brings the count back to the wrapped adapter's ten.
 */
package ads;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.ralvalor.sdk.adskit.nativead.NativeAdListViewAdapter;
import com.ralvalor.sdk.adskit.nativead.NativeAdRecyclerViewAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NativeAdsTest {

    /** Ten rows of text. */
    static final class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {};
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("row " + position);
        }

        @Override
        public int getItemCount() {
            return 10;
        }
    }

    @Test
    public void fakeNativeAdsGoBetweenTheRowsOfBothAdapters() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);

        NativeAdRecyclerViewAdapter recycler = new NativeAdRecyclerViewAdapter.Builder(activity, new Rows(), 0)
                .setFakeAds(true).build();
        // Before loadAds the wrapper reports exactly the inner count, so no ad slots exist until
        // ads are requested.
        assertEquals(10, recycler.getItemCount());
        recycler.loadAds("native_home");
        // Twelve rows means two ads among ten rows, placed at wrapper positions 4 and 8.
        assertEquals("ads at rows 4 and 8", 12, recycler.getItemCount());
        // Wrapper positions 0 to 3 are inner rows 0 to 3 and position 4 is an ad, so position 5 is
        // inner row 4. Creating with that position's view type and binding must reach Rows and
        // show "row 4".
        RecyclerView.ViewHolder row = recycler.onCreateViewHolder(list, recycler.getItemViewType(5));
        recycler.onBindViewHolder(row, 5);
        assertEquals("row 4", ((TextView) row.itemView).getText().toString());

        NativeAdListViewAdapter listView = new NativeAdListViewAdapter.Builder(activity,
                new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Collections.nCopies(10, "row")), 0)
                .setFakeAds(true).build();
        listView.loadAds("native_home");
        assertEquals(12, listView.getCount());
        // Position 4 is an ad slot here too. A null convertView makes the adapter build a fresh
        // view, and the RecyclerView serves only as the parent ViewGroup.
        View ad = listView.getView(4, null, list);
        assertEquals("Ad", ((TextView) ad).getText().toString());
        // With the ad slots removed, the count falls back to the ArrayAdapter's ten items.
        listView.clearAds();
        assertEquals(10, listView.getCount());
    }
}
