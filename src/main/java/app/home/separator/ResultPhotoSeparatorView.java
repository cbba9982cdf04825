/*
 * Separator row that inflates its layout into itself and stacks its children vertically.
 */
package app.home.separator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvalor.toonify.R;

import kotlin.jvm.internal.Intrinsics;

public final class ResultPhotoSeparatorView extends LinearLayout {
    public final View view;

    public ResultPhotoSeparatorView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        // Bit 4 of defaultsMask replaces defStyleAttr with 0. attrs is never forwarded, so the
        // superclass always receives null.
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.view = View.inflate(context, R.layout.result_photo_separator_view, this);
        setOrientation(VERTICAL);
    }
}
