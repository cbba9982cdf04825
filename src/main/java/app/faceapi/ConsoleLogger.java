/*
 * Singleton logger for OkHttp's HttpLoggingInterceptor that prints each message it receives to
 * standard output as one line.
 */
package app.faceapi;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ConsoleLogger implements HttpLoggingInterceptor.Logger {
    public static final ConsoleLogger INSTANCE = new ConsoleLogger();

    private ConsoleLogger() {}

    @Override
    public final void log(final String message) {
        System.out.println(message);
    }
}
