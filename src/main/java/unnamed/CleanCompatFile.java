/*
 * Wraps one file-system entry so callers can query it the same way whether it is reached through
 * java.io.File or through a storage-access-framework DocumentFile. The string constructor always
 * builds a File. For paths under Android/data it also builds a tree content URI and a
 * DocumentFile. The Uri constructor builds only the DocumentFile. Every accessor uses documentFile
 * when it is set and otherwise falls back to the File side, and listFiles wraps each child in a
 * new instance so a walk can go on down either branch.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CleanCompatFile {
    /**
     * Its presence is what every accessor checks to choose between the document branch and the
     * File branch.
     */
    public DocumentFile documentFile;
    public File file;
    /**
     * Raw path as given, or the URI string when built from a Uri; toString and the fallback of
     * isDirectory2 read it.
     */
    public String filePath;
    /**
     * Tree document URI; listFiles uses it both to get the parent document id and as the tree root
     * for every child URI.
     */
    public Uri uri;

    public boolean exists() {
        if (this.documentFile != null) {
            boolean exists = this.documentFile.exists();
            return exists;
        }
        boolean exists2 = this.file.exists();
        return exists2;
    }

    /**
     * Returns null, not an empty array, when there are no children or the listing fails, so
     * callers must null-check the result.
     */
    public CleanCompatFile[] listFiles() {
        CleanCompatFile[] returnFiles;
        if (this.documentFile != null) {
            AppContextHolder.ensureInitialized();
            Context context = AppContextHolder.instance.provider.getContext();
            Uri docUri = this.uri;
            ContentResolver resolver = context.getContentResolver();
            List<DocumentFile> arrayList = new ArrayList<>();
            Cursor cursor = null;
            try {
                // Children are queried through a children URI built under the same tree from this
                // document's id; any exception here leaves cursor null, which ends in the null
                // result below.
                String documentId = DocumentsContract.getDocumentId(docUri);
                Uri uri = DocumentsContract.buildChildDocumentsUriUsingTree(docUri, documentId);
                // Only the document id column is requested; each child URI is rebuilt from it.
                String[] projection = new String[]{"document_id"};
                cursor = resolver.query(uri, projection, null, null, null);
            } catch (Exception e) {
                e.getMessage();
            }
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Column 0 is the single projected document_id.
                    Uri childFileUri = DocumentsContract.buildDocumentUriUsingTree(docUri, cursor.getString(0));
                    DocumentFile childFileDocFile = DocumentFile.fromSingleUri(context, childFileUri);
                    arrayList.add(childFileDocFile);
                }
                cursor.close();
            }
            if (arrayList.size() <= 0) {
                return null;
            }
            List<CleanCompatFile> cleanCompatFiles = new ArrayList<>();
            for (DocumentFile documentFile2 : arrayList) {
                // Children are wrapped through the Uri constructor, so they carry no File and stay
                // on the document branch.
                CleanCompatFile compatFile = new CleanCompatFile(documentFile2.getUri());
                cleanCompatFiles.add(compatFile);
            }
            returnFiles = (CleanCompatFile[]) cleanCompatFiles.toArray(new CleanCompatFile[0]);
            return returnFiles;
        }
        try {
            // File.listFiles returns null for a non-directory or on an I/O error, and both cases
            // return null just like an empty directory.
            File[] listFiles = this.file.listFiles();
            if (listFiles == null || listFiles.length <= 0) {
                return null;
            }
            List<CleanCompatFile> cleanCompatFiles2 = new ArrayList<>();
            for (File file : listFiles) {
                String absolutePath = file.getAbsolutePath();
                // Children are wrapped by absolute path, so a child under Android/data moves to
                // the document branch on its own.
                CleanCompatFile compatFile2 = new CleanCompatFile(absolutePath);
                cleanCompatFiles2.add(compatFile2);
            }
            returnFiles = (CleanCompatFile[]) cleanCompatFiles2.toArray(new CleanCompatFile[0]);
            return returnFiles;
        } catch (Exception e3) {
            e3.printStackTrace();
            return null;
        }
    }

    public long length() {
        if (this.documentFile != null) {
            long length = this.documentFile.length();
            return length;
        }
        long length2 = this.file.length();
        return length2;
    }

    /**
     * DocumentFile.getName can return null, so that case is mapped to an empty string and callers
     * never get null.
     */
    public String getName() {
        if (this.documentFile != null) {
            String name = this.documentFile.getName();
            if (name == null) {
                name = "";
            }
            return name;
        }
        String name2 = this.file.getName();
        return name2;
    }

    /**
     * Returns the content URI string for document entries and the absolute path otherwise, so the
     * form of the value depends on the branch.
     */
    public String getPath() {
        if (this.documentFile != null) {
            String uri = this.documentFile.getUri().toString();
            return uri;
        }
        String absolutePath = this.file.getAbsolutePath();
        return absolutePath;
    }

    public String getFilePath() {
        String str = this.filePath;
        return str;
    }

    /**
     * Unlike the other accessors, the fallback builds a fresh File from filePath instead of using
     * the file field.
     */
    public boolean isDirectory2() {
        if (this.documentFile != null) {
            boolean isDirectory = this.documentFile.isDirectory();
            return isDirectory;
        }
        File filePath2 = new File(this.filePath);
        boolean isDirectory2 = filePath2.isDirectory();
        return isDirectory2;
    }

    @Override
    public String toString() {
        // Produces CleanCompatFile{filePath='...'} from the raw filePath on either branch.
        StringBuilder builder = AdParamsFactory.newBuilder("CleanCompatFile{filePath='");
        return AdParamsFactory.appendAndBuild(builder, this.filePath, "'}");
    }

    public CleanCompatFile(String str) {
        this.filePath = str;
        this.file = new File(this.filePath);
        // Paths under Android/data are reached through the storage access framework
        if (AdViewHelper.isAndroidDataPath(this.filePath)) {
            // The path is lowercased before the fixed prefix is stripped, so the segments added to
            // the URI are lowercase too. For example, /storage/emulated/0/Android/data/com.x/cache
            // becomes /com.x/cache.
            String replaceAll = this.filePath.toLowerCase().replaceAll("/storage/emulated/0/android/data", "");
            // Splitting /com.x/cache on slashes gives "", "com.x" and "cache".
            String[] split = replaceAll.split("/");
            // The tree part of the URI stays fixed at Android/data, and the document part is
            // extended by each remaining segment, joined with %2F, the encoded slash.
            StringBuilder sb = new StringBuilder("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata");
            int length = split.length;
            int i = 0;
            while (i < length) {
                String part = split[i];
                // Empty segments, from the leading slash or doubled slashes, are skipped so no
                // empty %2F is added; the example ends in ...%2Fdata%2Fcom.x%2Fcache.
                if (part.length() != 0) {
                    sb.append("%2F");
                    sb.append(part);
                }
                i++;
            }
            this.uri = Uri.parse(sb.toString());
            AppContextHolder.ensureInitialized();
            // This gives a handle for that one document, while uri keeps the tree form that
            // listFiles needs for its child query.
            this.documentFile = DocumentFile.fromSingleUri(AppContextHolder.instance.provider.getContext(), this.uri);
        }
    }

    /**
     * Builds a document-only instance: file stays null and filePath holds the URI string, so every
     * query relies on documentFile.
     */
    public CleanCompatFile(Uri uri2) {
        this.uri = uri2;
        this.filePath = this.uri.toString();
        AppContextHolder.ensureInitialized();
        this.documentFile = DocumentFile.fromSingleUri(AppContextHolder.instance.provider.getContext(), this.uri);
    }
}
