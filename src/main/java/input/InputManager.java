/*
 * Input manager contract, with a listener interface that receives the id of an image or text input
 * that has changed.
 */
package input;

public interface InputManager {

    interface InputChangeListener {
        void onImageChanged(final String inputImageId);
        void onTextChanged(final String inputTextId);
    }
}
