/*
 * Robolectric tests of FileControl's storage as seen from outside. They cover the chip file on
 * external storage, the key-based save files, the crash log that UEHandler writes, and the
 * behaviour when no card is present. Each test starts with external storage reported as mounted,
 * and the last test overrides that to removed.
 */
package DataInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;
import android.os.Process;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FileControlTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final FileControl files = new FileControl(context);

    @Before
    public void mountCard() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void chipsAreSavedEncryptedReadBackAndDeleted() throws Exception {
        files.SavedChipToText(context, "chips=123456");
        File chipFile = new File(Environment.getExternalStorageDirectory(), "bingoTM/bingo.err");
        // The chip file at bingoTM/bingo.err must not hold the text as written, yet ReadChipFile
        // must give that text back unchanged.
        assertFalse(new String(Files.readAllBytes(chipFile.toPath())).contains("chips=123456"));
        assertEquals("chips=123456", files.ReadChipFile(context));

        // DelFile takes only the file name; after deletion ReadChipFile returns an empty string,
        // not null.
        files.DelFile("bingo.err");
        assertFalse(chipFile.exists());
        assertEquals("", files.ReadChipFile(context));
    }

    @Test
    public void gameSaveAndItemInfoReadBackWithTheKey() {
        // The key is set on this FileControl before both saves, and the reads go through the same
        // instance, so one key is used throughout.
        files.m_pKey = "player-key";
        files.SavedToText(context, "level=7;chips=900");
        files.SavedItemInfoToText(context, "items=3");
        assertEquals("level=7;chips=900", files.readFromFile(context, "bingosave.zyq"));
        assertEquals("items=3", files.readFromFile(context, "bingoiteminfo.zyq"));
    }

    @Test
    public void crashIsLoggedEndsTheProcessAndTheLogIsDeleted() {
        // Calling uncaughtException directly must append the exception's class and message to the
        // error log and kill the current process, which ShadowProcess records instead of ending
        // the test JVM.
        new UEHandler(files).uncaughtException(Thread.currentThread(), new IllegalStateException("reels jammed"));
        assertTrue(files.GetErrorFileInfo().contains("IllegalStateException: reels jammed"));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        files.DelErrorFile();
        // After DelErrorFile, GetErrorFileInfo gives null, whereas ReadChipFile gives an empty
        // string after deletion.
        assertNull(files.GetErrorFileInfo());
    }

    @Test
    public void withTheCardRemovedSavesWarnAndReadsAreEmpty() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        files.SavedChipToText(context, "chips=1");
        // With no card, a save must show exactly this toast text, and a later read gives an empty
        // string.
        assertEquals("no find SD！", ShadowToast.getTextOfLatestToast());
        assertEquals("", files.ReadChipFile(context));
    }
}
