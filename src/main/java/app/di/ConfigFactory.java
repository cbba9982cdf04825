/*
 * Creates a new InitializerChain with no arguments. AppComponents keeps it behind the
 * initializerGroup Lazy, so it is built once per container.
 */
package app.di;

import app.startup.InitializerChain;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigFactory extends Lambda implements Function0 {
    public static final ConfigFactory instance = new ConfigFactory();

    public ConfigFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new InitializerChain();
    }
}
