/* A precondition helper that was gathered under this name when the app was built (checkNotNull); see README,
 * "Stand-ins". */
package com.facebook.internal;

public final class q {
    private q() {
    }

    public static <T> T n(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
