/*
 * Loads an already extracted patch manifest from local storage into the public patch field. The
 * loader resolves the dynamic_screen_patches directory under the root, creating it if needed. It
 * then looks for patch/patch_manifest.json, and reads and parses it as JSON and then as layout
 * content. A missing patch folder is a silent no-op. A missing manifest file, or any exception
 * while reading or parsing, is published through the error reporter, which must be an
 * EventDispatcher because it is cast before publishing. On every failure path, patch keeps
 * whatever value it had before.
 */
package app.patch;

import e.h.e.v;

import app.sollevik.events.EventDispatcher;
import app.sollevik.events.EventSink;
import app.patch.manifest.layout.ManifestLayoutInfo;
import app.patch.manifest.layout.PatchManifestLayoutContent;
import unzip.ZipExtractor;
import ui.screen.model.ScreenException;

import java.io.File;
import java.util.Objects;

import org.json.JSONObject;

/**
 * PatchManifest loader from the stored local storage.
 *
 * <p>Loads a {@link PatchManifestLayoutContent} from local files.</p>
 */
public class PatchLoader
{
    /** The root directory of all saved data. */
    public final File rootDir;

    /** The error reporter. */
    public final EventSink errorReporter;

    public final ZipExtractor tracker;

    /** The target patch. */
    public ManifestLayoutInfo patch;

    public PatchLoader(File rootDir,
                       EventSink errorReporter,
                       ZipExtractor tracker)
    {
        Objects.requireNonNull(rootDir, "Object can not be null");
        Objects.requireNonNull(errorReporter, "Object can not be null");
        Objects.requireNonNull(tracker, "Object can not be null");

        this.rootDir = rootDir;
        this.errorReporter = errorReporter;
        this.tracker = tracker;
    }

    /**
     * Returns the same path on every call and creates the directory tree on first use, so later
     * lookups under it have a parent.
     */
    public final File getPatchDir()
    {
        final File result = new File(rootDir, "dynamic_screen_patches");

        // Creates the directory if it does not exist
        if (!result.exists())
        {
            result.mkdirs();
        }
        return result;
    }

    /** Loads patch manifest. */
    public void loadManifest()
    {
        final File patchesDir = getPatchDir();
        // Only an already extracted folder is read here; no archive is unpacked by this method.
        final File extractedFolder = new File(patchesDir, "patch");

        if (!extractedFolder.exists())
        {
            // No extracted patch to load
            return;
        }

        final File patchutilsManifest = new File(extractedFolder, "patch_manifest.json");
        final String patchutilsManifestPath = patchutilsManifest.getAbsolutePath();

        // Stays null on every failure path, so the check at the end leaves patch untouched.
        PatchManifestLayoutContent patchManifestDone = null;
        {
            // Retrieves the content of the file
            if (!patchutilsManifest.exists())
            {
                ((EventDispatcher) errorReporter).publish(
                    ScreenException.ErrorType.SynchronizationPatchManifestExtraction,
                    "File does not exist: " + patchutilsManifestPath
                );
                return;
            }

            // Loads the contents of manifest
            String fileContent = null;
            // fileContent is declared outside the try so the error message can show what was read
            // before parsing failed. It stays null if the read itself threw.
            try
            {
                fileContent = v.E0(patchutilsManifest);
                final JSONObject manifest = new JSONObject(fileContent);
                // The manifest's parent folder, the extracted patch folder, is passed to parse
                // together with the JSON object.
                patchManifestDone = PatchManifestLayoutContent.parse(manifest, patchutilsManifest.getParentFile());
            }
            catch (Exception e)
            {
                ((EventDispatcher) errorReporter).publish(
                    ScreenException.ErrorType.SynchronizationPatchManifestExtraction,
                    "Read and parsing file failed: " + patchutilsManifestPath + ". fileContent: " + fileContent + "\n" + e.getMessage()
                );
            }
        }

        // Assigning only on success keeps the last good manifest when a reload fails.
        if (patchManifestDone != null)
        {
            patch = patchManifestDone;
        }
    }
}
