/*
 * Base for Robolectric tests that run against a local AppServer. Before each test it grants
 * storage permissions and builds the server from stubs/server/server.properties. Activities opened
 * through launch are recorded and, after the test, driven through pause, stop and destroy. The
 * server is then closed, and the test waits until NetManager reports no connection, so the next
 * test starts disconnected. waitFor polls a condition while letting main-thread work run.
 */
package com.synenor.mainLib;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import com.synenor.mainLib.network.NetManager;

import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected final Application app = RuntimeEnvironment.getApplication();
    /**
     * Subclasses may change these properties within a test, as the update test does with
     * minVersion.
     */
    protected final Properties settings = new Properties();
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private AppServer server;

    @Before
    public void startServer() throws IOException {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        settings.load(new FileReader("stubs/server/server.properties"));
        server = new AppServer(settings);
    }

    @After
    public void stopServer() throws IOException {
        // Ends every launched activity first, so none is still running when the server goes away.
        for (ActivityController<?> controller : controllers) controller.pause().stop().destroy();
        server.close();
        waitFor(() -> !NetManager.getInstance().isServerConnected());
    }

    protected <T extends Activity> T launch(Class<T> activityClass) {
        // setup moves the activity through create, start and resume.
        ActivityController<T> controller = Robolectric.buildActivity(activityClass).setup();
        controllers.add(controller);
        return controller.get();
    }

    protected static void waitFor(BooleanSupplier condition) {
        // At most 250 rounds of 20 ms each, about 5 seconds, before the final assert fails the
        // test.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            // Runs the tasks queued on the main looper between checks.
            ShadowLooper.idleMainLooper();
            LockSupport.parkNanos(20_000_000);
        }
        assertTrue(condition.getAsBoolean());
    }
}
