/*
 * Helpers for a file cleaner. They copy a bundled database out of the app assets on first use,
 * total the file count and size of a directory tree, and delete trees through CleanCompatFile,
 * which may wrap a DocumentFile or a plain File, or through java.io.File. The scan and its
 * recursion share the static cancelled flag, which scanGarbage clears at the start and which can
 * be set to end the walk early. Deletion works bottom-up: children are removed before their
 * parent, so each directory is empty when its own delete runs.
 */
package unnamed;

import androidx.documentfile.provider.DocumentFile;

import com.quavafen.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CleanFileUtils {
    /**
     * Checked before each child in collectGarbageInfo. Setting it to true stops the current scan,
     * and scanGarbage resets it to false.
     */
    public static boolean cancelled;

    /**
     * Returns true when clean_db.db already exists in the databases directory or was copied there
     * from assets. Returns false on any exception or on a failed rename.
     */
    public static boolean copyCleanDatabase() {
        try {
            AppContextHolder.getInstance();
            AppContextHolder appholder = AppContextHolder.Holder.INSTANCE;
            // The databases directory sits beside the files directory, under the files directory's
            // parent.
            String dir = appholder.getContext().getFilesDir().getParent() + "/databases";
            File dirFile = new File(dir);
            if (!dirFile.exists()) {
                dirFile.mkdir();
            }
            File dbFile = new File(dirFile + "/clean_db.db");
            String message = "FileUtils copyDatabase--是否在databases下的数据库-directory--> " + dirFile;
            dbFile.exists();
            // An existing database is kept as it is, so the asset is copied at most once.
            if (dbFile.exists()) {
                return true;
            }
            AppContextHolder.getInstance();
            // 先拷到临时文件，拷完整了再改名，半截的文件不会被当成数据库
            File tmpFile = new File(dirFile + "/clean_db.db.tmp");
            // copyStream closes both the asset stream and the temp file, even if the copy throws.
            copyStream(appholder.getContext().getAssets().open("clean_db.db"), tmpFile);
            if (!tmpFile.renameTo(dbFile)) {
                return false;
            }
        } catch (Exception e) {
            e.toString();
            return false;
        }
        return true;
    }

    /**
     * 扫描垃圾树
     */
    public static SecondLevelGarbageInfo scanGarbage(CleanCompatFile cleanFile, boolean inludeFolder) {
        // A fresh result object for each scan, so counts never carry over from an earlier scan.
        SecondLevelGarbageInfo garbageInfo = new SecondLevelGarbageInfo();
        cancelled = false;
        collectGarbageInfo(garbageInfo, cleanFile, inludeFolder);
        return garbageInfo;
    }

    public static void collectGarbageInfo(SecondLevelGarbageInfo garbageInfo,
                                          CleanCompatFile cleanFile, boolean includeFolder) {
        CleanCompatFile[] cleanFiles = cleanFile.listFiles();
        if (cleanFiles != null) {
            for (CleanCompatFile item : cleanFiles) {
                if (cancelled) {
                    return;
                }
                // Directories count toward the totals only when includeFolder is set, but they are
                // always descended into. For example, a folder holding two files gives a count of
                // 3 with includeFolder and 2 without.
                if (item.isDirectory2()) {
                    if (includeFolder) {
                        garbageInfo.setFilesCount(garbageInfo.getFilesCount() + 1);
                        garbageInfo.setGarbageSize(garbageInfo.getGarbageSize() + item.length());
                    }

                    collectGarbageInfo(garbageInfo, item, includeFolder);
                } else {
                    garbageInfo.setFilesCount(garbageInfo.getFilesCount() + 1);
                    garbageInfo.setGarbageSize(garbageInfo.getGarbageSize() + item.length());
                }

            }
        }
    }


    /**
     * 删除树上所有文件
     */
    public static void deleteGarbageTree(CleanCompatFile cleanFile) {
        if (!cleanFile.exists()) {
            return;
        }
        // Children are removed first: subdirectories recurse and files go straight to
        // deleteGarbageNode. A null or empty child list skips to deleting the node itself.
        if (cleanFile.isDirectory2()) {
            CleanCompatFile[] cleanFiles = cleanFile.listFiles();
            if (cleanFiles != null && cleanFiles.length > 0) {
                for (CleanCompatFile item : cleanFiles) {
                    if (item != null) {
                        if (item.isDirectory2()) {
                            deleteGarbageTree(item);
                        } else {
                            deleteGarbageNode(item);
                        }
                    }
                }
            }
        }
        // The node itself is deleted last, after its children.
        deleteGarbageNode(cleanFile);
    }


    /**
     * Copies in to the given file in 4096-byte chunks until read returns 0 or -1, and closes both
     * streams even when a read or write throws.
     */
    public static void copyStream(InputStream in, File outDirectory) throws IOException {
        FileOutputStream out = new FileOutputStream(outDirectory);
        try {
            byte[] buffer = new byte[4096];
            int readBytes;
            while ((readBytes = in.read(buffer, 0, 4096)) > 0) {
                out.write(buffer, 0, readBytes);
            }
        } finally {
            out.close();
            in.close();
        }
    }

    /**
     * 删除文件或者文件夹
     */
    public static void deleteRecursively(File file) {
        if (!file.exists()) {
            return;
        }

        // Works the same way as deleteGarbageTree, but on plain File objects, with the directory
        // deleted after its contents.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File item : files) {
                    if (item != null) {
                        if (item.isDirectory()) {
                            deleteRecursively(item);
                        } else {
                            item.delete();
                        }
                    }
                }
            }
        }

        file.delete();
    }


    /**
     * Deletes through the DocumentFile when one is attached; otherwise deletes through the plain
     * File.
     */
    public static void deleteGarbageNode(CleanCompatFile cleanFile) {
        DocumentFile documentFile = cleanFile.documentFile;
        if (documentFile != null) {
            documentFile.delete();
        } else {
            cleanFile.file.delete();
        }

        if (cleanFile.exists()) {
            cleanFile.getFilePath().contains("sdcard1");
        }
    }

}
