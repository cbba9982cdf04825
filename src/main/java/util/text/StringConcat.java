package util.text;

/** String concatenation as the analytics event names are built. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concatWithNumber(String prefix, int number, String suffix) {
        return prefix + number + suffix;
    }
}
