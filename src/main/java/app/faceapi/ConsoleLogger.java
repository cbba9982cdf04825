package app.faceapi;

import i.o0.a.a_2;

/**
 * Singleton: the private constructor leaves INSTANCE as the only instance.
 */
public final class ConsoleLogger implements a_2 {
    public static final ConsoleLogger INSTANCE = new ConsoleLogger();

    private ConsoleLogger() {}

    @Override
    public final void a(final String message) {
        System.out.println(message);
    }
}
