package app.startup;

import app.loader.Initializable;

/**
 * Группа инициализаторов.
 * Вызов initialize должен происходить когда все initializeable, были добавлены.
 */
public interface InitializerGroup extends Initializable {

    /**
     * All initializers must be added before initialize is called; afterwards add throws.
     */
    void addInitializer(Initializable initializer);
}
