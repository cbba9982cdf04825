/*
 * Receives the result of a save started by takePicture and hands it back through the view's
 * message queue. A reported success is checked against the file on disk and turned into an error
 * when the file is missing. Both paths post a runnable that carries the listener and the file.
 */
package com.ralvalor.android.sdk.camera;

import app.camera.PictureErrorRunnable;
import app.camera.PictureSavedRunnable;

import d.e.b.b2;
import d.e.b.h2;

import java.io.File;

public final class PictureSavedCallback implements b2.m {
    public final File file;
    public final CameraView view;
    public final CameraView.TakePictureListener listener;

    public PictureSavedCallback(File file, CameraView view, CameraView.TakePictureListener listener) {
        this.file = file;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void a(b2.o outputFileResults) {
        // When the file is missing, the listener hears of it as an error rather than never.
        if (!file.exists()) {
            b(new h2(0, new StringBuilder("File doesn't exist.InputFile: ").append(file.getAbsolutePath()).append(".SavedURI: ").append(outputFileResults.a).append(' ').toString(), null));
            return;
        }
        // Posting to the view moves the runnable onto the UI thread.
        view.post(new PictureSavedRunnable(listener, file));
    }

    @Override
    public void b(h2 error) {
        // Errors take the same route as success, so the listener hears of both on the UI thread.
        view.post(new PictureErrorRunnable(listener, file, error));
    }
}
