/*
 * Shows a captured photo with Use and Retake buttons. The actual work is left to a
 * PhotoSelectionListener that is built lazily from this view. Callers pass a file through
 * setPreviewFile, the listener receives it as the selected photo, and the two buttons then confirm
 * or clear that selection on the same listener.
 */
package com.ralvalor.toonify.camera_preview_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvalor.toonify.R;

import ads.banner.AttributeParser;
import app.profilephoto.CameraPreviewViewModelInitializer;
import app.profilephoto.PhotoSelectionListener;

import kotlin.Lazy;

import java.io.File;

public final class CameraPreviewView extends FrameLayout {
    public static final int DEFAULT_STYLE_ATTR = 0;
    public final View rootView;
    public final ImageView imageView;
    public final View useButton;
    public final View retakeButton;
    public final Lazy userActionLazy;

    public CameraPreviewView(final Context context, final AttributeSet attr) {
        super(context, attr, 0);
        this.rootView = inflate(context, R.layout.camera_preview_view, this);
        this.imageView = (ImageView)this.findViewInRoot(R.id.camera_preview_view_image);
        this.useButton = this.findViewInRoot(R.id.camera_preview_view_use);
        this.retakeButton = this.findViewInRoot(R.id.camera_preview_view_retake);
        // The listener is built on first use, so the constructor can finish assigning imageView
        // and the buttons before the initializer could need them.
        this.userActionLazy = AttributeParser.lazy(new CameraPreviewViewModelInitializer(this));
        // Use confirms the photo most recently passed through setPreviewFile. Retake below clears
        // that selection.
        this.useButton.setOnClickListener((v)->{
            getUserAction().onSelectionConfirmed();
        });
        this.retakeButton.setOnClickListener((v)->{
            getUserAction().onSelectionCleared();
        });
    }

    private final PhotoSelectionListener getUserAction() {
        return (PhotoSelectionListener)this.userActionLazy.getValue();
    }

    /**
     * This view does not load the file into imageView itself. It only forwards it to the
     * listener's onPhotoSelected.
     */
    public final void setPreviewFile(File file) {
        this.getUserAction().onPhotoSelected(file);
    }

    public final <T extends View > T findViewInRoot(int id) {
        View view = this.rootView.findViewById(id);
        return (T)view;
    }
}
