package e.h.e;

import core.io.util.IoUtils;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/** File and stream helpers under their short names: E0 reads a file as text (IoUtils.readText), D closes quietly. */
public final class v {
    private v() {
    }

    public static String E0(File file) {
        return IoUtils.readText(file);
    }

    /** Closes each non-null closeable, ignoring what close throws. */
    public static void D(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException ignored) {
                    // closing quietly
                }
            }
        }
    }
}
