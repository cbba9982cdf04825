/*
 * Starts the app as a launcher would, under Robolectric, and reports the resulting screen. The
 * launched MainActivity is built and idled, and an onboarding activity it asked for is built,
 * drawn and skipped. show() prints the visible view tree and renders the decor view into a PNG
 * under target, while print() walks the tree depth first and skips any view that is not VISIBLE
 * along with its children. StandIns.start() runs first so that the application reaches the
 * loopback servers.
 */
package com.ralvalor.toonify.main_activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import com.ralvalor.android.sdk.dynamic_screen.on_boarding_activity.OnBoardingActivity;
import com.ralvalor.toonify.R;

import static org.robolectric.Shadows.shadowOf;

/**
 * README's start command: starts the app (ToonifyApplication, then the launcher activity MainActivity), prints
 * what the screen shows and writes it to target/start.png. Run with `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void startStandIns() throws Exception {
        StandIns.start();
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted during setup, including any onboarding start, before the
        // started-activity queue is read.
        ShadowLooper.idleMainLooper();
        // On a first start the app opens its onboarding over the main screen: show it, then skip it as a user would.
        Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
        // getNextStartedActivity returns null when nothing was started; only an OnBoardingActivity
        // intent is acted on, and any other intent is left alone.
        if (next != null && OnBoardingActivity.class.getName().equals(next.getComponent().getClassName())) {
            OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class, next).setup().get();
            // Advances the main looper clock by 1 s, so tasks posted with delays up to then run
            // before the onboarding is drawn.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            show(onboarding, "target/onboarding.png");
            onboarding.findViewById(R.id.view_dynamic_screen_on_boarding_page_1_skip).performClick();
            ShadowLooper.idleMainLooper();
        }
        show(activity, "target/start.png");
    }

    private static void show(Activity activity, String picture) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen of " + activity.getClass().getName() + ":");
        print(root, "  ");
        // An exact 1080 by 1920 layout gives every view a size before drawing, and the bitmap has
        // the same size, so the whole screen fits in the picture.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory; FileOutputStream throws if the
        // target directory is missing.
        File png = new File(picture);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: " + png.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // Returning here also skips every child, so hidden screens stay out of the printout;
        // INVISIBLE views are skipped as well as GONE ones.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextView subclasses such as Button also print their text, in quotes, after the class
        // name.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
