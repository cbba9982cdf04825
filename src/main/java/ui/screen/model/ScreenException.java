/*
 * Lists screen failure kinds as an enum whose label strings equal their constant names, with a
 * constructor taking a kind and a message.
 */
package ui.screen.model;

public class ScreenException {

    public enum ErrorType {
        SynchronizationPatchManifestExtraction("SynchronizationPatchManifestExtraction"),
        CustomScreenFailed("CustomScreenFailed"),
        OnBoardingFailed("OnBoardingFailed");

        public final String label;

        ErrorType(String label) {
            this.label = label;
        }
    }

    public ScreenException(
            final ErrorType type,
            final String message
    ) {

    }

}
