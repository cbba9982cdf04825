package ads.banner;

/**
 * Marker interface implemented by {@link BannerManager}.
 */
public interface BannerComponent {

}
