/*
 * Callbacks for a photo being picked, retaken or confirmed; the picked file may be null.
 */
package app.profilephoto;

import androidx.annotation.Nullable;

import java.io.File;

public interface PhotoSelectionListener {

    void onPhotoSelected(@Nullable File file);

    void onSelectionCleared();

    void onSelectionConfirmed();
}
