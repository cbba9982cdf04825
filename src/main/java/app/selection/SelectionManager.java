/*
 * Contract for photo selection. A selection runs under a Configuration that names its type and may
 * carry a transformation id, and listeners learn of each configuration change.
 */
package app.selection;

import kotlin.jvm.internal.Intrinsics;

public interface SelectionManager {
    void start(SelectionType type);

    void stop();

    void addListener(Listener listener);

    void removeListener(Listener listener);

    Configuration getConfiguration();

    void setConfiguration(Configuration configuration);

    enum SelectionType {
        EDIT_PROFILE,
        FACEMIX
    }

    final class Configuration {
        public final SelectionType type;
        /**
         * May be null: start passes null, while the failed-pipeline retry passes a transformation
         * id.
         */
        public final String transformationIdToStartWhenSelected;

        public Configuration(SelectionType type, String transformationIdToStartWhenSelected) {
            // Only type is required; a null id is allowed.
            Intrinsics.checkNotNullParameter(type, "type");

            this.type = type;
            this.transformationIdToStartWhenSelected = transformationIdToStartWhenSelected;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Configuration)) return false;

            Configuration that = (Configuration) o;

            // Two configurations are equal when their type and id match, and two null ids count as
            // equal.
            if (type != that.type) return false;
            if (!Intrinsics.areEqual(transformationIdToStartWhenSelected, that.transformationIdToStartWhenSelected)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            int result = type.hashCode();
            // Example: a configuration with a null id hashes to 31 * type.hashCode(), so it
            // matches equals for the same type.
            result = 31 * result + (transformationIdToStartWhenSelected == null ? 0 : transformationIdToStartWhenSelected.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "Configuration(type=" + type + ", transformationIdToStartWhenSelected=" + transformationIdToStartWhenSelected + ')';
        }
    }

    interface Listener {
        void onConfigurationChanged();
    }
}
