/*
 * Relays file manager events to one cell presenter.
 */
package app.home.transformation;

import app.files.FileManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listens for file download updates.
 */
public final class FileDownloadListener implements FileManager.Listener {

   public final HomeTransformationCellPresenter presenter;

   public FileDownloadListener(final HomeTransformationCellPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onDownloaded(final String fileId) {
      Intrinsics.checkNotNullParameter(fileId, "fileId");
      presenter.updateLoading();
   }

   @Override
   public void onError(final String fileId, final Throwable e) {
      Intrinsics.checkNotNullParameter(fileId, "fileId");
      Intrinsics.checkNotNullParameter(e, "e");
   }
}
