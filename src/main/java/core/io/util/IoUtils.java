package core.io.util;

import java.io.File;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/** File helpers of the patch reader. */
public final class IoUtils {
    private IoUtils() {
    }

    /** The whole file as UTF-8 text. */
    public static String readText(File file) {
        return FilesKt.readText(file, Charsets.UTF_8);
    }
}
