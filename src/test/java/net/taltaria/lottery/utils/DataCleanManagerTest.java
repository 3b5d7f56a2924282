/*
 * Writes 300 bytes under the cache dir and 50 bytes under the files dir. DataCleanManager then
 * reports their sizes through a listener, after which the app's data is cleared and both files
 * must be gone. The sizes arrive asynchronously, so the test runs the main looper until the
 * callback fires or five seconds pass.
 */
package net.taltaria.lottery.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class DataCleanManagerTest {

    private static File write(File dir, String name, int bytes) throws IOException {
        File file = new File(dir, name);
        // mkdirs creates any folder in the name, such as img under the cache dir.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[bytes]);
        out.close();
        return file;
    }

    @Test
    public void sizesCacheAndFilesThenCleansThem() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File cached = write(context.getCacheDir(), "img/a.jpg", 300);
        File stored = write(context.getFilesDir(), "export.txt", 50);

        // -1 means the callback has not run yet. The loop below checks sizes[0] for it.
        final long[] sizes = {-1, -1};
        // The listener is set before init so it is in place when measuring starts.
        DataCleanManager.getInstance().setDatasListent(new DataCleanManager.OnBackListent() {
            @Override
            public void backData(long cacheSize, long dataSize, long appSize) {
                sizes[0] = cacheSize;
                sizes[1] = dataSize;
            }
        }).init(context);
        long end = System.currentTimeMillis() + 5000;
        while (sizes[0] < 0 && System.currentTimeMillis() < end) {
            // Idling the main looper delivers results posted back from another thread. The sleep
            // gives that thread time to run.
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // These are exact byte counts: the cache size equals the 300 bytes under the cache dir,
        // and the data size equals the 50 bytes under the files dir.
        assertEquals(300, sizes[0]);
        assertEquals(50, sizes[1]);

        // The files are checked right after the call returns, so the cleaning must already be
        // finished by then.
        DataCleanManager.cleanApplicationData(context);
        assertFalse(cached.exists());
        assertFalse(stored.exists());
    }
}
