/* Stand-in: the camera code calls small CameraX helpers (preconditions, executors, rotation maths) that were gathered
 * under this name when the app was built; these are those helpers (see README, "Stand-ins"). */
package android.support.v4.media.session;

import android.os.Looper;
import android.util.Rational;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MediaSessionCompat {
    private static ExecutorService ioExecutor;

    private MediaSessionCompat() {
    }

    /** checkArgument. */
    public static void j(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /** checkNotNull. */
    public static <T> T q(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** checkState. */
    public static void t(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /** checkMainThread. */
    public static void p() {
        t(Looper.getMainLooper() == Looper.myLooper(), "Not in application's main thread");
    }

    /** The IO executor. */
    public static synchronized Executor j0() {
        if (ioExecutor == null) {
            ioExecutor = Executors.newCachedThreadPool();
        }
        return ioExecutor;
    }

    /** The direct executor. */
    public static Executor M() {
        return Runnable::run;
    }

    /** Surface rotation (0..3) to degrees. */
    public static int V0(int rotation) {
        switch (rotation) {
            case 0: return 0;
            case 1: return 90;
            case 2: return 180;
            case 3: return 270;
            default: throw new IllegalArgumentException("Unsupported surface rotation: " + rotation);
        }
    }

    /** The aspect ratio turned by the given degrees. */
    public static Rational b0(int degrees, Rational ratio) {
        if (degrees == 90 || degrees == 270) {
            return ratio == null ? null : new Rational(ratio.getDenominator(), ratio.getNumerator());
        }
        return ratio == null ? null : new Rational(ratio.getNumerator(), ratio.getDenominator());
    }
}
