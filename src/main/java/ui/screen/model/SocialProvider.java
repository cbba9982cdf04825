package ui.screen.model;

/**
 * Lists the three social providers passed to the social log methods of Analytics.
 */
public enum SocialProvider {
    APPLE,
    FACEBOOK,
    GOOGLE
}
