/*
 * Checks file downloading from two sides. The first test starts a local catalog server holding one
 * layer file and points the dependency graph at it through a system property. It then asks the
 * FileManager for that file and for an unknown id, and pumps the worker and main loopers until
 * both requests settle. The second test has HttpNetworkClient read a reply whose body is shorter
 * than its declared length. tearDown clears the property, the server and the static
 * Dependencies.instance so that each test builds its own graph.
 */
package app.files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import app.files.manager.DownloadFileManager;
import app.files.network.HttpNetworkClient;
import app.threading2.AndroidThreadDispatcher;
import app.transformation.BackgroundTransformation;
import billing.config.BaseConfig;
import catalog.FilesCatalogServer;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileDownloadTest {
    private FilesCatalogServer server;

    @After
    public void tearDown() {
        // The property, a running server and the static Dependencies.instance would outlive the
        // test unless cleared here; server stays null in a test that never starts one.
        System.clearProperty("toonify.files.url");
        if (server != null) server.stop();
        Dependencies.instance = null;
    }

    @Test
    public void layerFileComesFromTheCatalogAndUnknownIdsFail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String layer = BackgroundTransformation.BACKGROUND_TOON_01.uuid;
        byte[] bytes = "layer bitmap bytes".getBytes(StandardCharsets.UTF_8);
        server = new FilesCatalogServer().start();
        server.putFile(layer, bytes);
        // This must be set before Dependencies is built, so that the manager it creates fetches
        // from this server's base URL.
        System.setProperty("toonify.files.url", server.baseUrl());
        Dependencies.instance = new Dependencies(new BaseConfig(app), false, false, null);
        FileManager manager = (FileManager) Dependencies.instance.manager.getValue();
        List<String> errors = new ArrayList<>();
        manager.addListener(new FileManager.Listener() {
            public void onDownloaded(String fileId) {}
            public void onError(String fileId, Throwable throwable) { errors.add(fileId); }
        });

        manager.download(layer);
        manager.download("not-in-catalog");
        // No looper has run yet, so the catalogued file is still in progress; nothing has finished
        // synchronously.
        assertEquals(FileStatus.DOWNLOADING, manager.getStatus(layer));
        Looper worker = ((AndroidThreadDispatcher) Dependencies.instance.threadManager.getValue()).workerThreadHandler.getLooper();
        // Runs at most 50 rounds of about 20 ms. Each round drains the worker looper, where the
        // download runs, and then the main looper, where results are delivered. The loop stops
        // once the layer has left DOWNLOADING and the unknown id has produced an error.
        for (int i = 0; i < 50 && (manager.getStatus(layer) == FileStatus.DOWNLOADING || errors.isEmpty()); i++) {
            shadowOf(worker).idle();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(FileStatus.DOWNLOADED, manager.getStatus(layer));
        assertArrayEquals(bytes, Files.readAllBytes(new File(manager.getFilePath(layer)).toPath()));
        // A failed id goes back to NOT_DOWNLOADED, and the listener receives it exactly once.
        assertEquals(FileStatus.NOT_DOWNLOADED, manager.getStatus("not-in-catalog"));
        assertEquals(List.of("not-in-catalog"), errors);
    }

    @Test
    public void downloadShorterThanContentLengthIsRefused() throws Exception {
        // Port 0 takes any free port, and a backlog of 1 is enough for the single connection.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Thread liar = new Thread(() -> {
                try (Socket client = socket.accept(); OutputStream out = client.getOutputStream()) {
                    // Reads the request first so that the reply is written only after the client
                    // has sent it.
                    client.getInputStream().read(new byte[4096]);
                    // Declares 100 bytes but sends only the five-byte body and closes, so the body
                    // ends 95 bytes short.
                    out.write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\nConnection: close\r\n\r\nshort".getBytes(StandardCharsets.US_ASCII));
                } catch (Exception ignored) {
                }
            });
            liar.start();
            File target = new File(RuntimeEnvironment.getApplication().getFilesDir(), "partial");
            // downloadTo must return false when fewer bytes arrive than Content-Length announced.
            assertFalse(new HttpNetworkClient(false).downloadTo("http://127.0.0.1:" + socket.getLocalPort() + "/f", target));
            // Waits for the server thread to finish before the socket is closed by
            // try-with-resources.
            liar.join();
        }
    }
}
