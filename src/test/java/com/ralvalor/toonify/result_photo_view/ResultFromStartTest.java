package com.ralvalor.toonify.result_photo_view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ralvalor.toonify.R;
import com.ralvalor.toonify.main_activity.MainActivity;
import com.ralvalor.toonify.main_activity.StandIns;
import com.ralvalor.toonify.pipeline_loading_view.IxneTixView;
import com.ralvalor.toonify.share_social_network_view.ShareSocialNetworkView;

import app.di.AppComponents;
import app.home.transformation.HomeTransformationCellView;
import app.photos.VolumeStore;
import app.transformation.BackgroundTransformation;
import app.transformation.ForegroundTransformation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The result screen reached from the start (ToonifyApplication, MainActivity): a run from a home cell, then share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultFromStartTest {

    @BeforeClass
    public static void startStandIns() throws Exception {
        StandIns.start();
    }

    @After
    public void tearDown() {
        StandIns.forgetTheStart();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return (T) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static byte[] png(int width, int height, boolean face) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (face) {
            bitmap.eraseColor(Color.WHITE);
            Paint skin = new Paint();
            skin.setColor(Color.rgb(40, 120, 40));
            new Canvas(bitmap).drawRect(300, 200, 900, 800, skin);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Issue 11 job 8: a home cell downloads its layers, a click runs the face pipeline and the result screen shows. */
    @Test
    public void transformationRunFromAHomeCellEndsOnItsResult() throws Exception {
        byte[] layer = png(1024, 1024, false);
        for (BackgroundTransformation background : BackgroundTransformation.values()) StandIns.files.putFile(background.uuid, layer);
        for (ForegroundTransformation foreground : ForegroundTransformation.values()) StandIns.files.putFile(foreground.uuid, layer);
        View screen = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        File photo = new File(AppComponents.instance.appContext.getCacheDir(), "me.png");
        Files.write(photo.toPath(), png(1200, 1000, true));
        ((VolumeStore) AppComponents.instance.storage.getValue()).setLastPath(photo.getPath());

        HomeTransformationCellView cell = find(screen, HomeTransformationCellView.class);
        waitFor(() -> cell.loadingView.getVisibility() != View.VISIBLE);
        cell.cardView.performClick();
        ResultPhotoView result = find(screen, ResultPhotoView.class);
        waitFor(() -> result.getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, find(screen, IxneTixView.class).getVisibility());
        assertTrue(new File(AppComponents.instance.appContext.getFilesDir(), "output_photo.jpg").length() > 0);
        assertEquals(2 + 53 - 6 - 1, result.resultAdapter.getItemCount());
    }

    private static Intent nextSend(Application app) {
        Intent intent;
        do {
            intent = shadowOf(app).getNextStartedActivity();
        } while (intent != null && !Intent.ACTION_SEND.equals(intent.getAction()));
        return intent;
    }

    /** Issue 10 job 8: with no social app the result goes to the generic share; with one, the sheet offers it. */
    @Test
    public void shareSendsTheResultThroughTheFileProviderToTheInstalledApp() throws Exception {
        View screen = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        Application app = (Application) AppComponents.instance.appContext;
        byte[] bytes = png(8, 8, false);
        Files.write(new File(app.getFilesDir(), "output_photo.jpg").toPath(), bytes);
        ResultPhotoView result = find(screen, ResultPhotoView.class);
        ShareSocialNetworkView sheet = result.shareSocialNetworkView;

        result.findViewById(R.id.result_photo_view_share).performClick();
        assertNull(nextSend(app).getPackage());
        assertEquals(View.GONE, sheet.getVisibility());

        PackageInfo instagram = new PackageInfo();
        instagram.packageName = "com.instagram.android";
        shadowOf(app.getPackageManager()).installPackage(instagram);
        result.findViewById(R.id.result_photo_view_share).performClick();
        assertEquals(View.VISIBLE, sheet.getVisibility());
        assertEquals(List.of(View.GONE, View.VISIBLE, View.GONE, View.GONE), List.of(sheet.firstAppView.getVisibility(),
                sheet.secondAppView.getVisibility(), sheet.thirdAppView.getVisibility(), sheet.fourthAppView.getVisibility()));

        sheet.secondAppView.performClick();
        Intent sent = nextSend(app);
        assertEquals("com.instagram.android", sent.getPackage());
        assertEquals("image/*", sent.getType());
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.ralvalor.toonify.provider", uri.getAuthority());
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
        assertEquals(View.GONE, sheet.getVisibility());
    }
}
