/*
 * Checks that starting the sync-state initializer fetches a patch from a local dynamic-screen
 * server, unzips it into app storage, records its patch and A/B test ids, and swaps the built-in
 * "store" screen for the patched one. setUp starts the server, installs a static ServiceLocator
 * whose screen set holds only the "store" screen, and builds the initializer. tearDown stops the
 * server and clears both static singletons. Each test calls sync(), which starts loading and then
 * blocks until the status reads INITIALIZED.
 */
package e.o.a.a.b.j.patchsync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.billing.BillingTestSupport;
import app.loader.Initializable;
import app.screen.setup.DefaultListener;
import app.screen.setup.SyncStateInitializer;
import app.screen2.ServiceContainer;
import app.sollevik.view.ScreenSource;
import app.sollevik.view.SolleVikInflater;
import app.syncstore.SyncStateStore;
import com.ralvalor.android.sdk.dynamic_screen.main.SolleVik;
import com.ralvalor.toonify.R;
import dynamicscreen.DynamicScreenServer;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import lib.dynamic.screen.sdk.core.internal.locator.ServiceLocator;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import pelnovik.core.PelnoVikSdk;
import ui.screen.model.ForceOrientation;
import ui.screen.model.Listeners;
import ui.screen.model.Priority;
import ui.screen.model.RefreshRegistry;
import ui.screen.model.ScreenConfig;
import ui.screen.model.ScreenSet;

/** Patch sync from the stand-in dynamic-screen service, started as the app starts it (SyncStateInitializer). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PatchSyncTest {
    private DynamicScreenServer server;
    private SyncStateInitializer initializer;

    @Before
    public void setUp() throws Exception {
        // The served folder comes from test resources; getResource gives a URL, which is turned
        // into a File through its URI so that encoded characters in the path are decoded.
        server = new DynamicScreenServer(new File(getClass().getResource("/dynamicscreen/patch").toURI())).start().point();
        // The graph as SolleVikInitializer builds it, with the built-in "store" screen.
        Application app = BillingTestSupport.app();
        // The built-in store screen points at the bundled layout id, which the tests check to tell
        // whether the patch has replaced it.
        ScreenConfig store = new ScreenConfig(true, ForceOrientation.PORTRAIT, R.layout.view_dynamic_screen_store, new HashMap<>(), null);
        ScreenSet screens = new ScreenSet(-1, true, true, ForceOrientation.PORTRAIT, new ArrayList<>(), new ArrayList<>(),
                null, null, Map.of("store", store), null);
        // This replaces the process-wide locator that the initializer and the helper methods below
        // read through static getters.
        ServiceLocator.instance = new ServiceLocator(app, "toonify", "app-key", "1.0", "user-1", screens, null,
                new ArrayList<>(), sku -> null, Listeners.emptyCallback, Listeners.emptyTag, null, DefaultListener.INSTANCE,
                new Priority.DefaultPriority(), Listeners.emptyEvent, null);
        initializer = new SyncStateInitializer(new PelnoVikSdk(BillingTestSupport.config()));
    }

    @After
    public void tearDown() {
        server.stop();
        // Both fields are static, so if they stayed set, one test's screens and store would carry
        // over into the next.
        ServiceLocator.instance = null;
        SolleVik.screenStore = null;
    }

    private void sync() throws InterruptedException {
        initializer.initialize();
        // initialize() returns before loading ends, as syncStatusMovesToDone sees an intermediate
        // status right after it, so the test must wait before asserting anything.
        BillingTestSupport.await(() -> initializer.getStatus() == Initializable.LoadStatus.INITIALIZED);
    }

    private ScreenSource storeScreen() {
        return ((ServiceContainer) ServiceLocator.getScreenNameHolder()).findVariant("store");
    }

    private SyncStateStore recorded() {
        // The sync record is reached through the patch manager, cast to PatchManifest; if the
        // locator holds another implementation, this throws ClassCastException.
        return (SyncStateStore) ((PatchManifest) ServiceLocator.getPatchManager()).syncStore;
    }

    @Test
    public void downloadedPatchIsUnzippedRecordedAndItsStoreScreenReplacesTheBuiltInOne() throws Exception {
        // Before sync, the store screen still has the bundled layout id.
        assertEquals(Integer.valueOf(R.layout.view_dynamic_screen_store), storeScreen().getLayoutResId());
        sync();

        FrameLayout root = new FrameLayout(BillingTestSupport.app());
        // Inflating the store screen after sync and then reading the view tagged "title" shows
        // that the patched XML is what gets rendered.
        new SolleVikInflater(BillingTestSupport.app()).inflate(storeScreen(), root);
        assertEquals("Store from the patch", ((TextView) root.findViewWithTag("title")).getText().toString());
        assertEquals("store-blue", recorded().latestPatchId);
        assertEquals("store-test", recorded().latestAbTestId);
        // The archive is unpacked under files/dynamic_screen_patches/patch, so store.xml must
        // exist there as a regular file.
        File unzipped = new File(BillingTestSupport.app().getFilesDir(), "dynamic_screen_patches/patch/store.xml");
        assertEquals(true, unzipped.isFile());
    }

    @Test
    public void syncStatusMovesToDone() throws Exception {
        RefreshRegistry status = (RefreshRegistry) SolleVik.getSynchronizationManager();
        // The status reads 1 before initialize, 2 as soon as it returns, and 3 once the wait
        // inside sync() ends. The second initialize() call made by sync() still ends at 3.
        assertEquals(1, status.currentStatus());
        initializer.initialize();
        assertEquals(2, status.currentStatus());
        sync();
        assertEquals(3, status.currentStatus());
    }

    @Test
    public void partialDownloadKeepsTheBuiltInScreens() throws Exception {
        // Makes the server cut downloads off part way, so the patch never arrives whole.
        server.dropDownloadsHalfway = true;
        sync();

        // Even with a broken download, the status still reaches 3, the bundled store layout is
        // kept, and no patch id is recorded.
        assertEquals(3, ((RefreshRegistry) SolleVik.getSynchronizationManager()).currentStatus());
        assertEquals(Integer.valueOf(R.layout.view_dynamic_screen_store), storeScreen().getLayoutResId());
        assertNull(recorded().latestPatchId);
    }
}
