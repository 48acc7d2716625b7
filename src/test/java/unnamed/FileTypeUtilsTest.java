/*
 * Checks that FileTypeUtils names a file's type from its leading bytes, by path or by file Uri,
 * and falls back on the file name when formats share a signature. write stores each given int as
 * one byte, since OutputStream.write keeps only the low 8 bits, in a file under the app's files
 * dir.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class FileTypeUtilsTest {

    private File write(String name, int... bytes) throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            for (int b : bytes) {
                out.write(b);
            }
        }
        return file;
    }

    @Test
    public void tellsPngFromGzipByMagicBytes() throws IOException {
        File png = write("a.dat", 0x89, 'P', 'N', 'G', 0x0D, 0x0A);
        File gz = write("b.dat", 0x1F, 0x8B, 0x08, 0x00, 0x00);
        assertEquals("png", FileTypeUtils.getFileTypeByPath(png.getPath()));
        assertEquals("png", FileTypeUtils.getFileTypeByUri(Uri.fromFile(png)));
        assertEquals("gz", FileTypeUtils.getFileTypeByPath(gz.getPath()));
        // Two upper-case hex digits per byte, so the negative byte 0x8B still prints as 8B.
        assertEquals("1F8B0800", FileTypeUtils.bytesToHex(new byte[]{0x1F, (byte) 0x8B, 0x08, 0x00}));
    }

    @Test
    public void longSignaturesAndSharedOnesByName() throws IOException {
        assertEquals("pdf", FileTypeUtils.getFileTypeByPath(write("a.dat", '%', 'P', 'D', 'F', '-', '1', '.', '4').getPath()));
        // doc and xls share this header, so the name's extension decides between them.
        int[] ole = {0xD0, 0xCF, 0x11, 0xE0, 0xA1, 0xB1};
        assertEquals("doc", FileTypeUtils.getFileTypeByPath(write("a.doc", ole).getPath()));
        assertEquals("xls", FileTypeUtils.getFileTypeByUri(Uri.fromFile(write("a.xls", ole))));
        // A PK 03 04 header named .docx gives docx.
        assertEquals("docx", FileTypeUtils.getFileTypeByPath(write("a.docx", 'P', 'K', 3, 4).getPath()));
    }

    @Test
    public void missingFileAndEmptyBytesGiveNull() {
        assertNull(FileTypeUtils.getFileTypeByPath("/no/such/file"));
        // An empty array gives null, not an empty string.
        assertNull(FileTypeUtils.bytesToHex(new byte[0]));
    }

    @Test
    public void cameraPathExcludesHiddenFiles() {
        // A camera path needs the DCIM/Camera folder and a file name that does not start with a
        // dot.
        assertTrue(FileTypeUtils.isCameraPath("/sdcard/DCIM/Camera/a.mp4"));
        assertFalse(FileTypeUtils.isCameraPath("/sdcard/DCIM/Camera/.thumb.mp4"));
        assertFalse(FileTypeUtils.isCameraPath("/sdcard/Movies/a.mp4"));
    }
}
