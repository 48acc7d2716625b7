package unnamed;

import android.os.Build;

import androidx.documentfile.provider.DocumentFile;

import com.quavafen.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CleanFileUtils {
    public static boolean cancelled;

    public static boolean copyCleanDatabase() {
        try {
            AppContextHolder.getInstance();
            AppContextHolder appholder = AppContextHolder.Holder.INSTANCE;
            String dir = appholder.getContext().getFilesDir().getParent() + "/databases";
            File dirFile = new File(dir);
            if (!dirFile.exists()) {
                dirFile.mkdir();
            }
            File dbFile = new File(dirFile + "/clean_db.db");
            String message = "FileUtils copyDatabase--是否在databases下的数据库-directory--> " + dirFile;
            dbFile.exists();
            if (dbFile.exists()) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return true;
            }
            AppContextHolder.getInstance();
            // 先拷到临时文件，拷完整了再改名，半截的文件不会被当成数据库
            File tmpFile = new File(dirFile + "/clean_db.db.tmp");
            copyStream(appholder.getContext().getAssets().open("clean_db.db"), tmpFile);
            if (!tmpFile.renameTo(dbFile)) {
                return false;
            }
        } catch (Exception e) {
            e.toString();
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return false;
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return true;
    }

    /**
     * 扫描垃圾树
     */
    public static SecondLevelGarbageInfo scanGarbage(CleanCompatFile cleanFile, boolean inludeFolder) {
        SecondLevelGarbageInfo garbageInfo = new SecondLevelGarbageInfo();
        cancelled = false;
        collectGarbageInfo(garbageInfo, cleanFile, inludeFolder);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return garbageInfo;
    }

    public static void collectGarbageInfo(SecondLevelGarbageInfo garbageInfo,
                                          CleanCompatFile cleanFile, boolean includeFolder) {
        CleanCompatFile[] cleanFiles = cleanFile.listFiles();
        if (cleanFiles != null) {
            for (CleanCompatFile item : cleanFiles) {
                if (cancelled) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return;
                }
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
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * 删除树上所有文件
     */
    public static void deleteGarbageTree(CleanCompatFile cleanFile) {
        if (!cleanFile.exists()) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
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
        deleteGarbageNode(cleanFile);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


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
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 删除文件或者文件夹
     */
    public static void deleteRecursively(File file) {
        if (!file.exists()) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }

        int counter = 0;
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File item : files) {
                    if (item != null) {
                        if (item.isDirectory()) {
                            deleteRecursively(item);
                        } else {
                            item.delete();
                            for (int j = 0; j < 10; j++) {}
                        }
                    }
                }
            }
        }

        file.delete();
        for (; counter < 10; counter++) {}
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    public static void deleteGarbageNode(CleanCompatFile cleanFile) {
        DocumentFile documentFile = cleanFile.documentFile;
        if (documentFile != null) {
            documentFile.delete();
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        } else {
            cleanFile.file.delete();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        if (cleanFile.exists()) {
            cleanFile.getFilePath().contains("sdcard1");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

}
