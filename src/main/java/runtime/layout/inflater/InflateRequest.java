package runtime.layout.inflater;

/**
 * Handed to the factories with each view to create: the inflater that asks, so that a factory can
 * fall back on it.
 */
public final class InflateRequest {

    public final RuntimeLayoutInflater inflater;

    public InflateRequest(RuntimeLayoutInflater inflater) {
        this.inflater = inflater;
    }
}
