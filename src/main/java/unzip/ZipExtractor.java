/*
 * Extracts every entry of a zip file into a target directory, creating directories as needed and
 * overwriting existing files. Each entry's resolved path must stay inside the target directory,
 * otherwise extraction stops with an IOException. Entries already written before a failure are
 * left in place.
 */
package unzip;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipExtractor {

    public void unzip(File file, File path) throws IOException {

        InputStream input = new FileInputStream( file );
        input = new BufferedInputStream( input );
        final ZipInputStream zis = new ZipInputStream( input );
        try {
            final byte[] buffer = new byte[8192];
            // The canonical form resolves "..", "." and symbolic links, so the check below
            // compares real locations.
            final String targetPath = path.getCanonicalPath();
            for (ZipEntry ze; (ze = zis.getNextEntry()) != null; ) {
                final String name = ze.getName();
                final File destination = new File(path, name);

                // Reject entries that would be written outside the target directory
                final String destinationPath = destination.getCanonicalPath();
                // Example: with target /data/out, entry "../x" resolves to /data/x and is
                // rejected. Adding the separator also rejects /data/outer, while an entry that
                // resolves to the target itself is accepted.
                if ( !destinationPath.equals(targetPath) && !destinationPath.startsWith(targetPath + File.separator) ) {
                    throw new IOException("Zip entry is outside of the target directory: " + name);
                }

                final File directory;
                if (ze.isDirectory()) {
                    directory = destination;
                } else {
                    directory = destination.getParentFile();
                }

                // Directory entries create themselves and file entries create their parent. Zips
                // that list files without directory entries still extract, and failure to create a
                // directory aborts.
                if ( !directory.isDirectory() && !directory.mkdirs() ) {
                    throw new FileNotFoundException("Failed to ensure directory: " + directory.getAbsolutePath());
                }

                // Directory entries have no content to copy.
                if (ze.isDirectory()) {
                    continue;
                }
                // Truncates any existing file at the destination.
                final OutputStream out = new FileOutputStream(destination);
                try {
                    // read returns -1 at the end of the current entry, not of the whole archive;
                    // the 8192-byte buffer is reused for every entry.
                    for (int count; (count = zis.read(buffer)) != -1; ) {
                        out.write(buffer, 0, count);
                    }
                } finally {
                    out.close();
                }
            }
        } finally {
            zis.close();
        }
    }
}
