package app.clock;

/** Clock to get the system time millis */
public interface Clock {
    /** @return the current system time*/
    long now();
}
