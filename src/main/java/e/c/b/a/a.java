package e.c.b.a;

import app.text.MessageBuilder;

/** The toString builder steps under their short names (M starts, D finishes); they hand on to app.text.MessageBuilder. */
public final class a {
    private a() {
    }

    public static StringBuilder M(String start) {
        return MessageBuilder.begin(start);
    }

    public static String D(StringBuilder builder, String value, char end) {
        return MessageBuilder.finish(builder, value, end);
    }
}
