package d.e.b;

/**
 * Maps a level value (1, 2, ...) to the case index of a switch over it (0, 1, ...).
 */
public final class r1 {
    public static int c(int value) {
        return value - 1;
    }
}
