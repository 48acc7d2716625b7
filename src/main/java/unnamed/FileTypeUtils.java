package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * 获取文件后缀名和类型的工具包
 */
public class FileTypeUtils {

    /**
     * 完整的文件后缀名签名的类型
     */
    public static final HashMap<String, String> fullSignatures = new HashMap<>();
    /**
     * 基本的文件后缀名签名的类型
     */
    public final static HashMap<String, String> basicSignatures = new HashMap<>();

    static {
        basicSignatures.put("FFD8FF", "jpg");
        basicSignatures.put("FFD8FF", "jpeg");
        basicSignatures.put("FFD8FFE0", "jpg");
        basicSignatures.put("FFD8FFE1", "jpg");
        basicSignatures.put("89504E47", "png");
        basicSignatures.put("47494638", "gif");
        basicSignatures.put("49492A00", "tif");
        basicSignatures.put("424D", "bmp");
        basicSignatures.put("38425053", "psd");
    }

    static {
        fullSignatures.put("FFD8FF", "jpg");
        fullSignatures.put("FFD8FF", "jpeg");
        fullSignatures.put("FFD8FFE0", "jpg");
        fullSignatures.put("FFD8FFE1", "jpg");
        fullSignatures.put("89504E47", "png");
        fullSignatures.put("47494638", "gif");
        fullSignatures.put("49492A00", "tif");
        fullSignatures.put("424D", "bmp");
        fullSignatures.put("41433130", "dwg");
        fullSignatures.put("38425053", "psd");
        fullSignatures.put("7B5C727466", "rtf");
        fullSignatures.put("3C3F786D6C", "xml");
        fullSignatures.put("68746D6C3E", "html");
        fullSignatures.put("44656C69766572792D646174653A", "eml");
        fullSignatures.put("D0CF11E0", "doc");
        fullSignatures.put("D0CF11E0", "doc,xls");
        fullSignatures.put("5374616E64617264204A", "mdb");
        fullSignatures.put("252150532D41646F6265", "ps");
        fullSignatures.put("255044462D312E", "pdf");
        fullSignatures.put("504B0304", "docx");
        fullSignatures.put("504B0304", "docx,xlsx");
        fullSignatures.put("52617221", "rar");
        fullSignatures.put("57415645", "wav");
        fullSignatures.put("41564920", "avi");
        fullSignatures.put("2E524D46", "rm");
        fullSignatures.put("000001BA", "mpg");
        fullSignatures.put("000001B3", "mpg");
        fullSignatures.put("6D6F6F76", "mov");
        fullSignatures.put("3026B2758E66CF11", "asf");
        fullSignatures.put("4D546864", "mid");
        fullSignatures.put("1F8B08", "gz");
    }

    /**
     * 根据文件路径来获取文件的后缀名(通过 contentResolver 去打开的 InputStream)
     *
     * @param filePath 文件可读的路径
     * @return 文件的后缀名
     */
    public static String getFileTypeByPath(String filePath) {
        HashMap<String, String> signatures = fullSignatures;
        InputStream is = null;
        String value = null;

        try {
            ContentResolver resolver = Utils.getApp().getContentResolver();
            File fileForUri = new File(filePath);
            Uri uri = UriUtils.file2Uri(fileForUri);

            is = resolver.openInputStream(uri);

            byte[] b = new byte[14];
            /*
             * read() Reads some number of bytes from the input stream and
             * stores them into the buffer array b. The number of bytes
             * actually read is returned as an integer. This method blocks
             * until input data is available, end of file is detected, or an
             * exception is thrown.
             */
            is.read(b, 0, b.length);
            value = bytesToHex(b);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        String type = matchSignature(signatures, value, filePath);
        return type;
    }

    /**
     * 通过文件的 uri 来获取 InputStream 并判断文件的类型
     *
     * @param fileUri 文件的 uri 链接
     * @return 字符串描述的文件的类型
     */
    public static String getFileTypeByUri(Uri fileUri) {
        HashMap<String, String> signatures = fullSignatures;
        InputStream is = null;
        String value = null;
        try {
            ContentResolver resolver = Utils.getApp().getContentResolver();

            is = resolver.openInputStream(fileUri);
            byte[] b = new byte[14];
            /*
             * read() Reads some number of bytes from the input stream and
             * stores them into the buffer array b. The number of bytes
             * actually read is returned as an integer. This method blocks
             * until input data is available, end of file is detected, or an
             * exception is thrown.
             */
            is.read(b, 0, b.length);

            value = bytesToHex(b);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        String type = matchSignature(signatures, value, fileUri.getLastPathSegment());
        return type;
    }

    /**
     * 取文件头开头最长的签名；一个签名对应几种类型时（如 doc,xls）按文件名后缀选，否则取第一种
     */
    private static String matchSignature(HashMap<String, String> signatures, String value, String name) {
        String key = "";
        for (String signature : signatures.keySet()) {
            if (value != null && value.startsWith(signature) && signature.length() > key.length()) {
                key = signature;
            }
        }
        if (key.isEmpty()) {
            return null;
        }
        String[] types = signatures.get(key).split(",");
        for (String type : types) {
            if (name != null && name.toLowerCase().endsWith("." + type)) {
                return type;
            }
        }
        return types[0];
    }

    public static String bytesToHex(byte[] b) {
        StringBuilder builder = new StringBuilder();
        if (b.length <= 0) {
            return null;
        }

        for (byte aB : b) {
            int v = aB & 0xFF;
            String hv = Integer.toHexString(v).toUpperCase();
            if (hv.length() < 2) {
                builder.append(0);
            }
            builder.append(hv);
        }
        String hex = builder.toString();
        return hex;
    }

    /**
     * 文件是否是相机存储的路径
     *
     * @param videoFilePath 文件路径
     * @return 路径在相机目录下且不是隐藏文件时为 true
     */
    public static boolean isCameraPath(String videoFilePath) {
        String str1 = "/DCIM/Camera/";
        boolean isCamera = videoFilePath.contains(str1) && !videoFilePath.contains(str1 + ".");
        return isCamera;
    }
}
