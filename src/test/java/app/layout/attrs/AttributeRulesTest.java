/*
 * Feeds attribute name and value strings, as a layout file would spell them, to the app's
 * attribute handlers and checks the resulting view properties and layout params. Running at xhdpi
 * fixes the density at 2, so dp values double while px values stay as given. The first test covers
 * dimensions, colours, text, scale type, ids and gravity. The second covers named constants for
 * inputType, ConstraintLayout size defaults and a drawable foreground. An id named with "@+id/" on
 * a view and with "@id/" in a constraint must resolve to the same number.
 */
package app.layout.attrs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.view.attr.AndroidViewAttributeHandler;
import app.view.attr.ImageViewAttrHandler;
import app.view.attr.TextViewAttrHandler;
import com.ralvalor.toonify.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The attribute-string rules of views built at run time, applied by the app's own attribute handlers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "xhdpi")
public class AttributeRulesTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void dimensionsColoursIdsAndNamesReachTheViews() {
        // A view's own attributes: dp scales with density (2 at xhdpi), #AARRGGBB keeps its alpha.
        View view = new View(ctx);
        AndroidViewAttributeHandler viewHandler = new AndroidViewAttributeHandler();
        // applyAttribute returns true when it handles the name; 16dp × 2 gives 32 px on each side.
        assertTrue(viewHandler.applyAttribute(view, "android:padding", "16dp"));
        viewHandler.applyAttribute(view, "android:background", "#80FF0000");
        viewHandler.applyAttribute(view, "android:id", "@+id/headline");
        assertEquals(32, view.getPaddingLeft());
        // The 0x80 alpha is kept rather than forced opaque.
        assertEquals(0x80FF0000, ((ColorDrawable) view.getBackground()).getColor());
        // A colour reference resolves through resources to its full ARGB value.
        viewHandler.applyAttribute(view, "android:background", "@color/photos_button");
        assertEquals(0xFF1E88E5, ((ColorDrawable) view.getBackground()).getColor());

        // Margins: px is not scaled; layout constants.
        ViewGroup.MarginLayoutParams margins = new ViewGroup.MarginLayoutParams(0, 0);
        MarginAttrHandler margin = new MarginAttrHandler();
        assertTrue(margin.apply(ctx, margins, "android:layout_margin", "16dp"));
        // 3px stays 3. layout_margin first set every side to 32, and marginTop then replaces only
        // the top.
        margin.apply(ctx, margins, "android:layout_marginTop", "3px");
        assertEquals(32, margins.leftMargin);
        assertEquals(3, margins.topMargin);
        // The layout constants match_parent and wrap_content map to LayoutParams' own values
        // rather than being parsed as numbers.
        new SizeAttrHandler().apply(ctx, margins, "android:layout_width", "match_parent");
        new SizeAttrHandler().apply(ctx, margins, "android:layout_height", "wrap_content");
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, margins.width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, margins.height);

        // Colours: the short #RGB form is expanded; gravity names are ORed.
        TextView text = new TextView(ctx);
        TextViewAttrHandler textHandler = new TextViewAttrHandler();
        textHandler.apply(text, "android:textColor", "#0F0");
        // #0F0 doubles each digit to 00FF00 and gains full alpha, giving 0xFF00FF00.
        assertEquals(0xFF00FF00, text.getCurrentTextColor());
        textHandler.apply(text, "android:gravity", "center_vertical|end");
        // The value is split on '|' and the Gravity constant for each name is ORed in.
        assertEquals(Gravity.CENTER_VERTICAL | Gravity.END, text.getGravity());
        textHandler.apply(text, "android:text", "@string/app_name");
        // An @string reference sets the resource's text.
        assertEquals(ctx.getString(R.string.app_name), text.getText().toString());

        ImageView image = new ImageView(ctx);
        new ImageViewAttrHandler().apply(image, "android:scaleType", "centerCrop");
        assertEquals(ImageView.ScaleType.CENTER_CROP, image.getScaleType());

        // Ids: "@+id/x" on a view and "@id/x" in a constraint give one id; a name that R has gives R's id; a
        // number stays a number.
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(0, 0);
        ConstraintAttrHandler constraint = new ConstraintAttrHandler();
        constraint.apply(ctx, lp, "app:layout_constraintTop_toBottomOf", "@+id/headline");
        constraint.apply(ctx, lp, "app:layout_constraintBottom_toTopOf", "@id/headline");
        // Both forms point at the id the view received from "@+id/headline" above; NO_ID would
        // mean it was never assigned.
        assertEquals(view.getId(), lp.topToBottom);
        assertEquals(view.getId(), lp.bottomToTop);
        assertNotEquals(View.NO_ID, view.getId());
        constraint.apply(ctx, lp, "app:layout_constraintStart_toStartOf", "@id/action_bar");
        // A name that R already has resolves to R's own id instead of a generated one.
        assertEquals(R.id.action_bar, lp.startToStart);
        constraint.apply(ctx, lp, "app:layout_constraintEnd_toEndOf", "7");
        // A bare number is used as the id itself.
        assertEquals(7, lp.endToEnd);
        constraint.apply(ctx, lp, "android:layout_width", "0dp");
        // 0dp in a ConstraintLayout is MATCH_CONSTRAINT, whose value is 0.
        assertEquals(0, lp.width);

        FrameLayout.LayoutParams frame = new FrameLayout.LayoutParams(0, 0);
        new FrameAttrHandler().apply(ctx, frame, "android:layout_gravity", "bottom|center_horizontal");
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, frame.gravity);
    }

    @Test
    public void namedValuesTakeTheirAndroidConstants() {
        // inputType names give the class and variation that Android gives them.
        TextView field = new TextView(ctx);
        TextViewAttrHandler textHandler = new TextViewAttrHandler();
        textHandler.apply(field, "android:inputType", "numberDecimal");
        // numberDecimal is the number class plus the decimal flag.
        assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, field.getInputType());
        textHandler.apply(field, "android:inputType", "numberPassword");
        // numberPassword is the number class plus the password variation.
        assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD, field.getInputType());
        textHandler.apply(field, "android:inputType", "date");
        assertEquals(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE, field.getInputType());
        textHandler.apply(field, "android:inputType", "none");
        // none gives TYPE_NULL, which is 0, and replaces the earlier date type entirely.
        assertEquals(InputType.TYPE_NULL, field.getInputType());

        // Size defaults by name, as ConstraintLayout's own attributes take them.
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(0, 0);
        ConstraintAttrHandler constraint = new ConstraintAttrHandler();
        constraint.apply(ctx, lp, "app:layout_constraintWidth_default", "percent");
        constraint.apply(ctx, lp, "app:layout_constraintHeight_default", "wrap");
        // The names percent and wrap map to the MATCH_CONSTRAINT_PERCENT and MATCH_CONSTRAINT_WRAP
        // constants.
        assertEquals(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_PERCENT, lp.matchConstraintDefaultWidth);
        assertEquals(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_WRAP, lp.matchConstraintDefaultHeight);

        // A drawable reference as foreground is that drawable.
        View view = new View(ctx);
        // The handler reports the foreground as handled and loads the referenced drawable into it.
        assertTrue(new AndroidViewAttributeHandler().applyAttribute(view, "android:foreground",
                "@drawable/baby_photo_selection_view_empty_icon"));
        assertNotNull(view.getForeground());
    }
}
