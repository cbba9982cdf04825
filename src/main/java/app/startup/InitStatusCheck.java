package app.startup;

import app.loader.Initializable;
import app.loader.Initializable.LoadStatus;
import app.loader.Initializable.StatusListener;

/**
 * Обеспечение корессности работы класса.
 * Если добавлены два инициализатора. Инициализация второго наступает сразу же после первого.
 * Если не следить за всеми, то статус могут поменять как одно, так и другое. Здесь происходит проверка всех сразу.
 * <p>
 * Только обработка статуса. Ничего больше.
 */
public final class InitStatusCheck implements StatusListener {

    private final InitializerChain chain;

    public InitStatusCheck(InitializerChain chain) {
        this.chain = chain;
    }

    /**
     * Called after any child's status change. The chain becomes INITIALIZED only once every child
     * is INITIALIZED, in any order.
     */
    @Override
    public void onStatusChanged() {
        final LoadStatus initialized = LoadStatus.INITIALIZED;
        boolean allInit = true;
        // Stops at the first child that is not yet done.
        for (Initializable initializer : chain.initializers) {
            if (initializer.getStatus() != initialized) {
                allInit = false;
                break;
            }
        }
        // An empty chain never reaches here, because no child registers this check.
        if (allInit) chain.setStatus(initialized);
    }
}
