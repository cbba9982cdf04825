package app.sollevik.view;

/**
 * Marker interface with no members; SolleVikInflater implements it.
 */
public interface Inflatable {
}
