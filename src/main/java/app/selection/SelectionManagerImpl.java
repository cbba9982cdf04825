/*
 * Holds the current selection Configuration and notifies every listener after each change. start
 * begins a selection with no transformation id, setConfiguration replaces the configuration, and
 * stop clears it to null. getConfiguration returns null before any start and after stop.
 */
package app.selection;

import app.transformation.TransformationProvider;

import e.o.c.transformation.TransformationManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SelectionManagerImpl implements SelectionManager {
    public final TransformationManager pipelineManager;
    public final TransformationProvider repository;

    public final List<Listener> listeners;
    /**
     * Null until start or setConfiguration runs, and null again after stop.
     */
    public Configuration configuration;

    public SelectionManagerImpl(TransformationManager transformationPipelineManager, TransformationProvider transformationRepository) {
        Intrinsics.checkNotNullParameter(transformationPipelineManager, "transformationPipelineManager");
        Intrinsics.checkNotNullParameter(transformationRepository, "transformationRepository");

        pipelineManager = transformationPipelineManager;
        repository = transformationRepository;

        listeners = new ArrayList<>();
    }

    @Override
    public void start(SelectionType type) {
        Intrinsics.checkNotNullParameter(type, "type");

        setConfiguration(new Configuration(type, null));
    }

    @Override
    public void stop() {
        // stop is the only way to clear the configuration, because setConfiguration rejects null.
        configuration = null;

        for (Listener listener : listeners) {
            listener.onConfigurationChanged();
        }
    }

    @Override
    public Configuration getConfiguration() {
        return configuration;
    }

    @Override
    public void setConfiguration(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");

        // Listeners are notified even when the new configuration equals the old one.
        this.configuration = configuration;

        for (Listener listener : listeners) {
            listener.onConfigurationChanged();
        }
    }

    @Override
    public void addListener(Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");

        // Duplicates are skipped, so each listener is notified once per change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");

        listeners.remove(listener);
    }
}
