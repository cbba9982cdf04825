package app.text;

/**
 * Builds the toString text of the view models, "Name(field=value)": begin starts it, finish appends the last
 * value and the closing character. The other names are the same two steps as other callers name them.
 */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static StringBuilder begin(String start) {
        return new StringBuilder(start);
    }

    public static String finish(StringBuilder builder, String value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static StringBuilder startBuilder(String start) {
        return begin(start);
    }

    public static StringBuilder startMessage(String start) {
        return begin(start);
    }

    public static String appendAndToString(StringBuilder builder, String value, char end) {
        return finish(builder, value, end);
    }

    public static String appendAndBuild(StringBuilder builder, String value, char end) {
        return finish(builder, value, end);
    }

    public static String finishMessage(StringBuilder builder, String value, char end) {
        return finish(builder, value, end);
    }
}
