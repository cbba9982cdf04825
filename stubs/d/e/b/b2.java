/* Stand-in for the camera library (CameraX), under the short name the camera code uses: the camera is a device, so this
 * only lets the project's code run (see README, "Stand-ins"). */
package d.e.b;

import android.net.Uri;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Rational;

import androidx.exifinterface.media.ExifInterface;

import d.e.b.d3.i1;
import d.e.b.d3.o0;
import d.e.b.d3.x0;
import d.e.b.d3.z1;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

/**
 * ImageCapture use case. There is no sensor: a capture copies the picture file named by the system property
 * {@link #PICTURE_PROPERTY} into the target file and records the target rotation in its EXIF orientation, as a
 * camera does. Without that setting, or when the copy fails, the capture ends in an error.
 */
public final class b2 {
    public static final String PICTURE_PROPERTY = "toonify.camera.picture";

    public o0 e_4;
    public o0 f;
    public o0 d_5;
    public o0 h;
    public Rational t;

    public b2(o0 config) {
        this.e_4 = config;
        this.f = k(d_5, h);
    }

    /** Returns a builder holding a copy of the given config. */
    public z1.a i(o0 config) {
        return new e_2(i1.B(config));
    }

    /** Merges the use case config with the camera's and the extended ones (none here). */
    public o0 k(o0 cameraConfig, o0 extendedConfig) {
        i1 merged = i1.B(e_4);
        if (extendedConfig instanceof i1) {
            merged.options.putAll(((i1) extendedConfig).options);
        }
        return merged;
    }

    public int h() {
        return ((x0) f).y(0);
    }

    public void C(n options, Executor executor, m callback) {
        executor.execute(() -> {
            String source = System.getProperty(PICTURE_PROPERTY);
            if (source == null || !new File(source).isFile()) {
                callback.b(new h2(0, "No camera picture available", null));
                return;
            }
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(options.a)) {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                callback.b(new h2(1, "Failed to write the picture", e));
                return;
            }
            try {
                ExifInterface exif = new ExifInterface(options.a.getAbsolutePath());
                exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(exifOrientation(MediaSessionCompat.V0(h()))));
                exif.saveAttributes();
            } catch (IOException e) {
                callback.b(new h2(1, "Failed to write the orientation", e));
                return;
            }
            callback.a(new o(Uri.fromFile(options.a)));
        });
    }

    private static int exifOrientation(int degrees) {
        switch (degrees) {
            case 90: return ExifInterface.ORIENTATION_ROTATE_90;
            case 180: return ExifInterface.ORIENTATION_ROTATE_180;
            case 270: return ExifInterface.ORIENTATION_ROTATE_270;
            default: return ExifInterface.ORIENTATION_NORMAL;
        }
    }

    /** ImageCapture.Builder. */
    public static final class e_2 implements z1.a, x0.a {
        public final i1 options;

        public e_2(i1 options) {
            this.options = options;
        }

        @Override
        public o0 c() {
            return i1.B(options);
        }

        @Override
        public Object d(int rotation) {
            options.C(x0.c, o0.c_2.OPTIONAL, rotation);
            return this;
        }

        @Override
        public Object a(android.util.Size resolution) {
            options.C(x0.d_5, o0.c_2.OPTIONAL, resolution);
            return this;
        }
    }

    /** OutputFileOptions: a is the target file. */
    public static final class n {
        public final File a;

        public n(File file, Object contentResolver, Object saveCollection, Object contentValues, Object outputStream,
                 Object metadata) {
            this.a = file;
        }
    }

    /** OnImageSavedCallback. */
    public interface m {
        void a(o outputFileResults);

        void b(h2 error);
    }

    /** OutputFileResults: a is the saved uri. */
    public static final class o {
        public final Uri a;

        public o(Uri savedUri) {
            this.a = savedUri;
        }
    }
}
