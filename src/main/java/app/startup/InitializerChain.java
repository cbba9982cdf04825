/*
 * Runs a set of initializers as one unit. Members are added while both the chain and they are
 * IDLE. performInitialize then registers the shared InitStatusCheck on each member and starts it.
 * That check sets the chain to INITIALIZED once every member reports INITIALIZED, whatever order
 * they finish in.
 */
package app.startup;

import app.loader.BaseInitializable;
import app.loader.Initializable;

import java.util.ArrayList;

/**
 * Цепочка инициализации.
 * Инициализаторы должны быть добавлены ДО вызова initialize.
 * После вызова initialize - add не пустит.
 */
public final class InitializerChain extends BaseInitializable implements InitializerGroup {

    private final InitStatusCheck      statusCheck;
    final         ArrayList<Initializable> initializers;

    public InitializerChain() {
        this.initializers = new ArrayList<>();
        this.statusCheck = new InitStatusCheck(this);
    }

    @Override
    public void addInitializer(Initializable initializer) {
        if (status != LoadStatus.IDLE) {
            throw new IllegalStateException("Add initializer only when status IDLE." +
                    " Before the start of the initialization");
        }
        if (initializer.getStatus() != LoadStatus.IDLE) {
            throw new IllegalStateException("Add only IDLE initializer.");
        }
        // Duplicates are ignored, so each initializer is started once.
        if (initializers.contains(initializer)) return;
        initializers.add(initializer);
    }

    @Override
    public void performInitialize() {
        // With no initializers the check never runs, so the chain is not set to INITIALIZED here.
        for (Initializable initializer : initializers) {
            // The listener is added before initialize, so a status change made during initialize
            // is not missed.
            initializer.addListener(statusCheck);
            initializer.initialize();
        }
    }
}
