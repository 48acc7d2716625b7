/*
 * Checks that CleanFileUtils scans and deletes the same small tree both on a plain path and on an
 * Android/data path that CleanCompatFile reaches through DocumentsContract. The Documents
 * provider, registered under the external storage documents authority, answers queries and delete
 * calls by mapping each document id onto a file under its static root, so the tree helper and the
 * scanAndDelete checks serve both routes. The second test also feeds a folder found by
 * QueryFileUtil.collectCacheFolders back into the scan.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import com.quavafen.base_clean.newclean.bean.SecondLevelGarbageInfo;
import com.quavafen.base_clean.newclean.utils.QueryFileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class CleanFileUtilsTest {

    /**
     * Builds two files of 10 and 20 bytes, one of them inside the sub folder, which gives the
     * counts scanAndDelete expects.
     */
    private static File tree(File root) throws Exception {
        new File(root, "sub").mkdirs();
        Files.write(new File(root, "a.dat").toPath(), new byte[10]);
        Files.write(new File(root, "sub/b.dat").toPath(), new byte[20]);
        return root;
    }

    /**
     * Without the flag the scan counts files only: 2 files and 10 + 20 = 30 bytes; with it the
     * count is 3, one more than the files, matching the single sub folder.
     */
    private static void scanAndDelete(CleanCompatFile file, File root) {
        SecondLevelGarbageInfo info = CleanFileUtils.scanGarbage(file, false);
        assertEquals(2, info.getFilesCount());
        assertEquals(30, info.getGarbageSize());
        assertEquals(3, CleanFileUtils.scanGarbage(file, true).getFilesCount());
        CleanFileUtils.deleteGarbageTree(file);
        assertFalse(root.exists());
    }

    @Test
    public void scansAndDeletesAPlainTree() throws Exception {
        File root = tree(new File(Environment.getExternalStorageDirectory(), "junk"));
        scanAndDelete(new CleanCompatFile(root.getPath()), root);
        // Rebuilds the tree in the same place so the second delete helper is checked on identical
        // content.
        CleanFileUtils.deleteRecursively(tree(root));
        assertFalse(root.exists());
    }

    /** Stands for the external storage documents provider; root stands for /storage/emulated/0. */
    public static class Documents extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance; the test sets root before
         * registering it.
         */
        static File root;

        /**
         * The part of the document id after the first colon is a path relative to root, e.g. an id
         * of "x:Android/data" maps to root/Android/data; with no colon indexOf gives -1 and the
         * whole id is used.
         */
        static File file(Uri uri) {
            String id = DocumentsContract.getDocumentId(uri);
            return new File(root, id.substring(id.indexOf(':') + 1));
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(columns);
            String id = DocumentsContract.getDocumentId(uri);
            File file = file(uri);
            // Child ids are the parent id plus "/" plus the entry name, so they resolve through
            // file() the same way.
            if (uri.getPath().endsWith("/children")) {
                for (String name : file.list()) cursor.addRow(new Object[]{id + "/" + name});
            } else if (file.exists()) {
                // Only the first requested column is answered: size, display name, the directory
                // mime type for folders, otherwise the id itself, even for a plain file's mime
                // type; a missing file yields an empty cursor.
                String column = columns[0];
                cursor.addRow(new Object[]{column.equals(Document.COLUMN_SIZE) ? file.length()
                        : column.equals(Document.COLUMN_DISPLAY_NAME) ? file.getName()
                        : column.equals(Document.COLUMN_MIME_TYPE) && file.isDirectory() ? Document.MIME_TYPE_DIR : id});
            }
            return cursor;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Every call is treated as a delete of the document in EXTRA_URI; File.delete removes
            // a folder only once it is empty, so root vanishes only if children are deleted first.
            file(extras.getParcelable(DocumentsContract.EXTRA_URI)).delete();
            return null;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void androidDataGoesThroughTheStorageAccessFramework() throws Exception {
        // The app cache dir serves as root, so the Android/data paths below are written inside it.
        Documents.root = RuntimeEnvironment.getApplication().getCacheDir();
        Robolectric.setupContentProvider(Documents.class, "com.android.externalstorage.documents");
        File cache = tree(new File(Documents.root, "Android/data/com.demo/cache"));
        CleanCompatFile file = new CleanCompatFile("/storage/emulated/0/Android/data/com.demo/cache");
        // A path under Android/data must be backed by a document file rather than by plain file
        // access.
        assertNotNull(file.documentFile);
        scanAndDelete(file, cache);

        File log = tree(new File(Documents.root, "Android/data/com.demo/files/a/log"));
        HashMap<String, String> folders = new HashMap<>();
        new QueryFileUtil(RuntimeEnvironment.getApplication()).collectCacheFolders(folders,
                new CleanCompatFile("/storage/emulated/0/Android/data/com.demo/files"), true);
        // The single collected key must name the log folder: its scan finds the same two files,
        // and deleting it must remove log.
        scanAndDelete(new CleanCompatFile(folders.keySet().iterator().next()), log);
    }
}
