/*
 * Downloads files by id in batches. On the main thread it checks that every id is NOT_DOWNLOADED
 * and marks them DOWNLOADING. A worker task then posts the ids to a catalog batch endpoint, gets a
 * URL for each id, streams each file into a temporary file and copies it to its final path. The
 * results go back to the main thread, which marks each id DOWNLOADED or NOT_DOWNLOADED and
 * notifies listeners. The status of an id that is not cached yet comes from whether its final file
 * exists.
 */
package app.files.manager;

import android.app.Application;
import android.os.Build;
import android.util.Log;

import ads.banner.AttributeParser;
import app.files.FileManager;
import app.files.FileStatus;
import app.files.StatusException;
import app.files.network.NetworkClient;
import app.threading2.ThreadDispatcher;
import billing.config.BaseConfig;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DownloadFileManager implements FileManager {
    public final BaseConfig config;
    public final boolean devServer;
    /**
     * addListener keeps out duplicates, and listeners are notified in the order they were added.
     */
    public final ArrayList<FileManager.Listener> listeners;
    public final NetworkClient network;
    /**
     * Caches each id's status. An id enters the map on its first getStatus call or through
     * updateStatus, and nothing here removes it.
     */
    public final HashMap<String, FileStatus> statusMap;
    public final ThreadDispatcher threadManager;

    public DownloadFileManager(BaseConfig baseConfig, NetworkClient networkManager, ThreadDispatcher threadManager, boolean devServer) {
        Intrinsics.checkNotNullParameter(baseConfig, "baseConfig");
        Intrinsics.checkNotNullParameter(networkManager, "networkManager");
        Intrinsics.checkNotNullParameter(threadManager, "threadManager");
        this.config = baseConfig;
        this.network = networkManager;
        this.threadManager = threadManager;
        this.devServer = devServer;
        this.listeners = new ArrayList<>();
        this.statusMap = new HashMap<>();
    }

    @Override
    public FileStatus getStatus(String fileId) {
        FileStatus status;
        Intrinsics.checkNotNullParameter(fileId, "fileId");
        HashMap<String, FileStatus> hashMap = this.statusMap;
        if (hashMap.containsKey(fileId)) {
            return (FileStatus) MapsKt.getValue(hashMap, fileId);
        }
        if (new File(getFilePath(fileId)).exists()) {
            status = FileStatus.DOWNLOADED;
        } else {
            status = FileStatus.NOT_DOWNLOADED;
        }
        hashMap.put(fileId, status);
        return status;
    }

    @Override
    public void download(String fileId) {
        Intrinsics.checkNotNullParameter(fileId, "fileId");
        downloadBatch(AttributeParser.listOf(fileId));
    }

    @Override
    public String getFilePath(String fileId) {
        Intrinsics.checkNotNullParameter(fileId, "fileId");
        Application app = this.config.application;
        Intrinsics.checkNotNullExpressionValue(app, "baseConfig.app");
        File file = new File(app.getFilesDir(), "mwm_files_kit/" + fileId);
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "File(baseConfig.app.file\u2026it/$fileId\").absolutePath");
        return absolutePath;
    }

    @Override
    public void addListener(FileManager.Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Adding a listener that is already present does nothing, so each event reaches it only
        // once.
        if (this.listeners.contains(listener)) {
            return;
        }
        this.listeners.add(listener);
    }

    @Override
    public void removeListener(FileManager.Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Removing a listener that was never added does nothing.
        this.listeners.remove(listener);
    }

    /**
     * When called off the main thread, this reposts itself to the main thread and returns, so the
     * update and the callbacks run there.
     */
    public final void updateStatus(final List<String> fileIds, final FileStatus newStatus) {
        if (!this.threadManager.isMainThread()) {
            this.threadManager.postToMain(new Runnable() {
                @Override
                public final void run() {
                    DownloadFileManager.this.updateStatus(fileIds, newStatus);
                }
            });
            return;
        }
        // Statuses are all written before any listener runs.
        for (String fileId : fileIds) {
            this.statusMap.put(fileId, newStatus);
        }
        // Listeners form the outer loop and ids the inner one. With listeners L1 and L2 and ids
        // [a, b], the calls run L1 a, L1 b, L2 a, L2 b.
        Iterator<FileManager.Listener> listenerIterator = this.listeners.iterator();
        while (listenerIterator.hasNext()) {
            FileManager.Listener listener = listenerIterator.next();
            Iterator<String> idIterator = fileIds.iterator();
            while (idIterator.hasNext()) {
                String fileId2 = idIterator.next();
                listener.onDownloaded(fileId2);
            }
        }
    }

    public void downloadBatch(final List<String> fileIds) {
        Intrinsics.checkNotNullParameter(fileIds, "fileIds");
        // Reposts to the main thread when needed, so the status check and the switch to
        // DOWNLOADING happen there before any network work.
        if (!this.threadManager.isMainThread()) {
            this.threadManager.postToMain(new Runnable() {
                @Override
                public final void run() {
                    DownloadFileManager.this.downloadBatch(fileIds);
                }
            });
            return;
        }
        FileStatus targetStatus = FileStatus.NOT_DOWNLOADED;
        // Every id must be NOT_DOWNLOADED. An id that is DOWNLOADING or DOWNLOADED throws before
        // any status changes, so no id in that batch is touched. An empty list passes the check
        // and still posts a worker task.
        for (String fileId : fileIds) {
            FileStatus status = getStatus(fileId);
            if (status != targetStatus) {
                // sneakyThrow always throws. The throw keyword only tells the compiler that this
                // path ends, and the checked StatusException leaves without a throws clause.
                throw sneakyThrow(new StatusException("Status should be " + targetStatus + " for the id " + fileId + ". Here the status is " + status));
            }
        }
        updateStatus(fileIds, FileStatus.DOWNLOADING);
        // The rest runs on the worker thread. downloaded collects the ids that finished and
        // reaches the main thread only through the final post.
        this.threadManager.postToWorker(new Runnable() {
            @Override
            public final void run() {
                final ArrayList<String> downloaded = new ArrayList<>();
                HashMap<String, String> downloadUrls = new HashMap<>();
                try {
                    String projectId = DownloadFileManager.this.config.projectId;
                    JSONObject requestBody = new JSONObject();
                    JSONArray ids = new JSONArray();
                    for (String id : fileIds) {
                        ids.put(id);
                    }
                    // The request body has the form {"ids": [...]}, with the ids in list order.
                    requestBody.put("ids", ids);
                    // devServer selects the dev-prefixed catalog host. projectId becomes part of
                    // the host name. The setting toonify.files.url, when set, replaces the host.
                    String batchUrl = System.getProperty("toonify.files.url", DownloadFileManager.this.devServer
                            ? "https://dev-dot-catalog-dot-" + projectId + ".ew.r.appspot.com"
                            : "https://catalog-dot-" + projectId + ".ew.r.appspot.com") + "/files/batch";
                    NetworkClient networkClient = DownloadFileManager.this.network;
                    @SuppressWarnings("unchecked")
                    Pair<String, String>[] headers = new Pair[5];
                    BaseConfig baseConfig = DownloadFileManager.this.config;
                    headers[0] = new Pair<>("X-App-Key", baseConfig.appKey);
                    headers[1] = new Pair<>("X-Device-Type", "android");
                    headers[2] = new Pair<>("X-App-Version", baseConfig.appVersion);
                    headers[3] = new Pair<>("X-OS-Version", String.valueOf(Build.VERSION.SDK_INT));
                    headers[4] = new Pair<>("X-Installation-ID", DownloadFileManager.this.config.installationId);
                    String response = networkClient.post(batchUrl, MapsKt.mapOf(headers), requestBody);
                    // HttpNetworkClient.post returns null on a transport failure or a reply other
                    // than 200, and that leaves downloadUrls empty, as the catch below does.
                    if (response == null) {
                        Log.e("ACME-files-kit", "Fail to get download url");
                    } else {
                        // The reply must be a JSON array of objects with file_id and url. A
                        // missing key throws JSONException, which is caught below, but the entries
                        // read before it stay in downloadUrls.
                        JSONArray entries = new JSONArray(response);
                        int length = entries.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject jsonObject = entries.getJSONObject(i);
                            String entryFileId = jsonObject.getString("file_id");
                            Intrinsics.checkNotNullExpressionValue(entryFileId, "fileId");
                            String entryUrl = jsonObject.getString("url");
                            Intrinsics.checkNotNullExpressionValue(entryUrl, "jsonObject.getString(\"url\")");
                            downloadUrls.put(entryFileId, entryUrl);
                        }
                    }
                } catch (IOException | JSONException e) {
                    // A failed or unreadable batch reply leaves downloadUrls empty, so every id is
                    // reported as failed below.
                    Log.e("ACME-files-kit", "Fail to get download url", e);
                }
                // Only ids that the reply gave a URL for are visited. A requested id missing from
                // the reply is never added to downloaded, so it ends as failed.
                for (Map.Entry<String, String> entry : downloadUrls.entrySet()) {
                    String fileId = entry.getKey();
                    String url = entry.getValue();
                    Application app = DownloadFileManager.this.config.application;
                    Intrinsics.checkNotNullExpressionValue(app, "baseConfig.app");
                    // The file is first written to <id>_downloading, so an interrupted transfer
                    // never sits at the final path.
                    String downloadingPath = new File(app.getFilesDir(), "mwm_files_kit/" + fileId + "_downloading").getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(downloadingPath, "File(\n            baseCo\u2026g\"\n        ).absolutePath");
                    File downloadingFile = new File(downloadingPath);
                    File destFile = new File(DownloadFileManager.this.getFilePath(fileId));
                    // Skips ids whose canonical path leaves the kit folder, such as ../x, and so
                    // reports them as failed.
                    if (!DownloadFileManager.this.isInsideFilesDir(downloadingFile) || !DownloadFileManager.this.isInsideFilesDir(destFile)) {
                        Log.e("ACME-files-kit", "Invalid file id: " + fileId);
                        continue;
                    }
                    // Stale temporary and final files are deleted first, because copyTo without
                    // overwrite throws if the destination already exists.
                    if (downloadingFile.exists()) {
                        downloadingFile.delete();
                    }
                    if (destFile.exists()) {
                        destFile.delete();
                    }
                    boolean success = DownloadFileManager.this.network.downloadTo(url, downloadingFile);
                    if (success) {
                        // No overwrite, Kotlin's default copy buffer size
                        FilesKt.copyTo(downloadingFile, destFile, false, 8 * 1024);
                    }
                    // The temporary file is deleted whatever the outcome. An id counts as
                    // downloaded only when downloadTo returned true.
                    downloadingFile.delete();
                    if (success) {
                        downloaded.add(fileId);
                    }
                }
                // Back on the main thread, the requested ids not in downloaded become failed. For
                // example, requested [a, b, c] with downloaded [b] gives failed [a, c].
                DownloadFileManager.this.threadManager.postToMain(new Runnable() {
                    @Override
                    public final void run() {
                        Iterable requestedIds = fileIds;
                        Collection failedIds = new ArrayList();
                        for (Object element : requestedIds) {
                            String requestedId = (String) element;
                            if (!downloaded.contains(requestedId)) {
                                failedIds.add(element);
                            }
                        }
                        List notDownloaded = (List) failedIds;
                        // Statuses are set before the onError calls, so a listener that reads
                        // getStatus inside onError sees NOT_DOWNLOADED.
                        DownloadFileManager.this.updateStatus(downloaded, FileStatus.DOWNLOADED);
                        DownloadFileManager.this.updateStatus(notDownloaded, FileStatus.NOT_DOWNLOADED);
                        Iterator<FileManager.Listener> listenerIterator = DownloadFileManager.this.listeners.iterator();
                        while (listenerIterator.hasNext()) {
                            FileManager.Listener l = listenerIterator.next();
                            Iterator<String> idIterator = notDownloaded.iterator();
                            while (idIterator.hasNext()) {
                                String fileId = idIterator.next();
                                // Each listener gets one onError per failed id. No cause is kept,
                                // so each call gets a new generic IllegalStateException.
                                l.onError(fileId, new IllegalStateException("No reason"));
                            }
                        }
                    }
                });
            }
        });
    }

    // Tells whether the file resolves to a location inside the kit's files folder.
    private boolean isInsideFilesDir(File file) {
        try {
            // Canonical paths resolve .. and symbolic links. Appending the separator stops a
            // sibling folder such as mwm_files_kit2 from matching the prefix. An IOException
            // counts as outside.
            File base = new File(this.config.application.getFilesDir(), "mwm_files_kit").getCanonicalFile();
            return file.getCanonicalPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The RuntimeException return value is never produced.
        throw (T) thrown;
    }
}
