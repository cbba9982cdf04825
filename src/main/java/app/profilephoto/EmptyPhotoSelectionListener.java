/*
 * Listener whose three callbacks do nothing; the initializer returns it for views in edit mode.
 */
package app.profilephoto;

import androidx.annotation.Nullable;

import java.io.File;

public final class EmptyPhotoSelectionListener implements PhotoSelectionListener {

    @Override
    public void onPhotoSelected(@Nullable File file) {}

    @Override
    public void onSelectionCleared() {}


    @Override
    public void onSelectionConfirmed() {}
}
