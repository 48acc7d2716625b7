/*
 * Both methods return their argument unchanged, null included.
 */
package unnamed;

/**
 * 字符串解析：代码里的文本是隐藏的，这里原样返回传入的文本
 */
public class StringResolver {

    public static String resolve(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }
}
