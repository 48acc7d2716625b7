/*
 * A static method that takes any object and does nothing.
 */
package unnamed;

/**
 * 混淆用的调用：页面回到前台时调用，不做事
 */
public class gtsa_anony {

    public static void confusion(Object target) {
    }
}
