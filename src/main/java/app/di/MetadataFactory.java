/*
 * Creates the DalneNorSelectionViewManagerImpl held in AppComponents.dalneNorSelectionViewManager,
 * once per container because AppComponents wraps this factory in a Lazy.
 */
package app.di;

import app.dalnenor.selection.DalneNorSelectionViewManagerImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MetadataFactory extends Lambda implements Function0 {
    public static final MetadataFactory instance = new MetadataFactory();

    public MetadataFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // No dependencies; getDalneNorSelectionViewManager reads the result as DalneNorSelectionViewManager.
        return new DalneNorSelectionViewManagerImpl();
    }
}
