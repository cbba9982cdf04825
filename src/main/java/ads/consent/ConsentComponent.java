package ads.consent;

/**
 * Marker interface implemented by {@link ConsentModule}.
 */
public interface ConsentComponent {

}
