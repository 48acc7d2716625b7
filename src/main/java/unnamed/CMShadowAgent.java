/*
 * Returns its argument unchanged, for any input, including null.
 */
package unnamed;

/**
 * 隐藏文本的解析：原样返回传入的文本
 */
public class CMShadowAgent {

    public static String resolve(String s) {
        return s;
    }
}
