package com.ralvalor.sdk.adskit.internal.precondition;

/**
 * Argument checks of the ads kit.
 */
public final class Precondition {

    private Precondition() {}

    /**
     * Throws a NullPointerException when the reference is null.
     */
    public static void checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException("Object can not be null");
        }
    }
}
