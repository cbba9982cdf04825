package app.patch.manifest.layout;

import e.o.a.a.b.j.patchsync.FeatureConfig;
import e.o.a.a.b.j.patchsync.PatchManifest;

import java.util.Objects;

public class ManifestWrapper {

    public final FeatureConfig content;

    public ManifestWrapper(final FeatureConfig content) {

        Objects.requireNonNull(content, "Object can not be null");

        this.content = content;
    }

    public ManifestLayoutInfo getManifest() {

        // Throws ClassCastException unless the content is a PatchManifest.
        PatchManifest manifest = (PatchManifest) this.content;

        ManifestLayoutInfo manifestContent = manifest.patchLoader.patch;

        // The downloaded patch wins. The manifest's own layout info is used only
        // when the overrides have none.
        if (manifestContent == null) {

            manifestContent = manifest.layoutInfo;
        }

        return manifestContent;
    }

}
