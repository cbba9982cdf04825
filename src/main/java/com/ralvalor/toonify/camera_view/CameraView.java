/*
 * The full camera screen. It holds the live camera view from the SDK, an embedded photo preview,
 * and shutter, close and lens toggle buttons. Two objects are created lazily from this view: a
 * listener for taken pictures and a lifecycle presenter that gets button taps and window attach
 * and detach events. The static accessors let outside code reach those two private lazy objects
 * through a CameraView reference.
 */
package com.ralvalor.toonify.camera_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ralvalor.toonify.R;
import com.ralvalor.toonify.camera_preview_view.CameraPreviewView;

import ads.banner.AttributeParser;
import app.camera2.CameraLensToggleClick;
import app.camera2.CameraLifecycle;
import app.camera2.CameraListener;
import app.camera2.CameraListenerFactory;
import app.camera2.CameraPresenterFactory;

import kotlin.Lazy;

public final class CameraView extends FrameLayout {
    public static final int DEFAULT_STYLE_ATTR = 0;
    public final View rootView;
    /**
     * The name is written out in full because the SDK class has the same simple name as this
     * class.
     */
    public final com.ralvalor.android.sdk.camera.CameraView cameraView;
    public final CameraPreviewView previewView;
    public final View closeButton;
    public final View toggleLensButton;
    public final View shotButton;
    /**
     * Holds the picture-taken listener. It is created only when first requested through
     * takePictureListenerOf, separately from the presenter below.
     */
    public final Lazy takePictureListenerLazy;
    public final Lazy userActionLazy;

    public CameraView(final Context context, final AttributeSet attr) {
        super(context, attr, 0);
        this.rootView = inflate(context, R.layout.camera_view, this);
        this.cameraView = (com.ralvalor.android.sdk.camera.CameraView)this.findViewInRoot(R.id.camera_view_camera_view);
        this.previewView = (CameraPreviewView)this.findViewInRoot(R.id.camera_view_camera_preview_view);
        this.closeButton = this.findViewInRoot(R.id.camera_view_close);
        this.toggleLensButton = this.findViewInRoot(R.id.camera_view_toggle_lens);
        this.shotButton = this.findViewInRoot(R.id.camera_view_shot);
        this.takePictureListenerLazy = AttributeParser.lazy(new CameraListenerFactory(this));
        this.userActionLazy = AttributeParser.lazy(new CameraPresenterFactory(this));
        // The shutter only asks the presenter to capture. The captured result comes back by way of
        // the take-picture listener.
        this.shotButton.setOnClickListener((v)->{
            getUserAction().onCaptureRequested();
        });
        this.closeButton.setOnClickListener((v)->{
            getUserAction().onSoftwareButton();
        });
        // The lens toggle handler gets this view rather than a lambda. It can then reach the
        // presenter through userActionOf.
        this.toggleLensButton.setOnClickListener(new CameraLensToggleClick(this));
    }

    /**
     * This static accessor and userActionOf below are the only routes from outside the class to
     * the private lazy getters. Calling one creates its object if it does not exist yet.
     */
    public static final CameraListener takePictureListenerOf(CameraView view) {
        return view.getTakePictureListener();
    }

    public static final CameraLifecycle userActionOf(CameraView view) {
        return view.getUserAction();
    }

    public final <T extends View > T findViewInRoot(int id) {
        View view = this.rootView.findViewById(id);
        return (T)view;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The parent's attach runs first, then the presenter is told. Calling this is also what
        // creates the presenter if no tap has done so yet.
        this.getUserAction().onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.getUserAction().onDetachedFromWindow();
    }

    private final CameraListener getTakePictureListener() {
        return (CameraListener)this.takePictureListenerLazy.getValue();
    }

    private final CameraLifecycle getUserAction() {
        return (CameraLifecycle)this.userActionLazy.getValue();
    }
}
