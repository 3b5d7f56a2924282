/*
 * Runs an update download from start to finish. A JDK HttpServer on a free local port serves a
 * 20000-byte file, and DownloadManager is offered a version whose URL points at it. The test
 * confirms the notice dialog, then checks the install intent and the saved file. The server is
 * created inside the test, and the @After method stops it only if it was created.
 */
package net.taltaria.lottery.utils.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.SoftwareUpdate;
import net.taltaria.lottery.utils.FileUtils;
import net.taltaria.testing.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    private HttpServer server;

    @org.junit.Before
    public void start() {
        Ui.forgetFileProviderFolders();
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void offeredVersionIsDownloadedAndHandedToTheInstaller() throws IOException {
        final byte[] apk = new byte[20000];
        // Port 0 lets the system pick a free port. The test reads it back from getAddress when it
        // builds the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/apps/lebi-2.apk", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                exchange.sendResponseHeaders(200, apk.length);
                OutputStream out = exchange.getResponseBody();
                out.write(apk);
                out.close();
            }
        });
        server.start();

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Permission to install packages is granted up front, and the test expects the installer
        // intent to be started.
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        SoftwareUpdate update = new SoftwareUpdate();
        update.setAndroid_version("2");
        update.setAndroid_force("0");
        update.setAndroid_softname("2.0");
        update.setAndroid_updata_description("<p>新功能</p>");
        update.setAndroid_download_url("http://127.0.0.1:" + server.getAddress().getPort() + "/apps/lebi-2.apk");
        new DownloadManager(activity, false).checkDownload(update, activity);

        // The dialog appears after checkDownload returns, so the test waits for it.
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        // the notes keep their HTML
        WebView notes = notice.findViewById(R.id.wb_view);
        assertEquals("<p>新功能</p>", shadowOf(notes).getLastLoadDataWithBaseURL().data);
        // In this dialog the neutral button starts the download.
        notice.getButton(DialogInterface.BUTTON_NEUTRAL).performClick(); // 下载

        // The install intent is started only once the download ends, so the test waits for it.
        Ui.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file is saved in the app's file dir under the URL's last path segment, and must hold
        // all 20000 bytes.
        File saved = new File(FileUtils.getFileDir(activity), "lebi-2.apk");
        assertTrue(saved.exists());
        assertEquals(apk.length, saved.length());
        // The intent's data must open through the content resolver.
        assertNotNull(activity.getContentResolver().openInputStream(install.getData()));
    }
}
