/** Short name of kotlin.io.FilesKt (kotlin-stdlib) as the code calls it; hands on to it. */
package g.o;

import java.io.File;
import kotlin.io.FilesKt;

public final class d_2 {
    private d_2() {
    }

    /** copyTo with Kotlin's default-argument mask: bit 2 defaults overwrite (false), bit 4 the buffer size. */
    public static File a(File source, File target, boolean overwrite, int bufferSize, int defaults) {
        return FilesKt.copyTo(source, target, (defaults & 2) == 0 && overwrite,
                (defaults & 4) != 0 ? 8 * 1024 : bufferSize);
    }
}
