/*
 * Declares a single getPriority method and a Basic implementation that carries a patch entry's
 * index, patch and patches ids, three qualifier strings, a layout name and a name. Basic stores
 * every argument as given, with no null checks; only layoutName and name are final, so the other
 * fields can be reassigned later.
 */
package app.patch.manifest.layout;

public interface ManifestEntry {

    String getPriority();

    class Basic implements ManifestEntry {

        public int index;
        public String patchId;

        public String qualifierSmallestWidth;

        public String qualifierDensity;

        public String qualifierLanguage;

        public String patchesId;

        public final String layoutName;
        public final String name;

        /**
         * Argument order differs from field order: patchesId comes third, and qualifierLanguage
         * precedes qualifierDensity, so positional calls must follow this order.
         */
        public Basic(final int index,
                     final String patchId,
                     final String patchesId,
                     final String qualifierSmallestWidth,
                     final String qualifierLanguage,
                     final String qualifierDensity,
                     final String layoutName,
                     final String name) {

            this.index = index;
            this.patchId = patchId;
            this.patchesId = patchesId;
            this.qualifierSmallestWidth = qualifierSmallestWidth;
            this.qualifierLanguage = qualifierLanguage;
            this.qualifierDensity = qualifierDensity;
            this.layoutName = layoutName;
            this.name = name;
        }

        @Override
        public String getPriority() {
            return this.name;
        }

    }

}
