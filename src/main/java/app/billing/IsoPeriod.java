package app.billing;

import java.util.regex.Pattern;

/** An ISO-8601 period such as P1W or PT36H, split into its parts. */
public class IsoPeriod {

    /** Groups 1-4: years, months, weeks, days; group 5: the time part; groups 6-8: hours, minutes, seconds. */
    public static final Pattern PERIOD_PATTERN =
            Pattern.compile("^P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?(T(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)S)?)?$");
    /** Groups 1-3: hours, minutes, seconds. */
    public static final Pattern TIME_PATTERN = Pattern.compile("^PT(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)S)?$");

    public final int years;
    public final int months;
    public final int weeks;
    public final int days;
    public final int hours;
    public final int minutes;
    public final int seconds;

    public IsoPeriod(int years, int months, int weeks, int days, int hours, int minutes, int seconds) {
        this.years = years;
        this.months = months;
        this.weeks = weeks;
        this.days = days;
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
    }

    /** A missing group counts as 0. */
    public static int parseNumber(String text) {
        return text == null ? 0 : Integer.parseInt(text);
    }
}
