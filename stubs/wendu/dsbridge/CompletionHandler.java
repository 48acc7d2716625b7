// Stand-in for DSBridge's CompletionHandler: a bridge method's answer to the page.
package wendu.dsbridge;

public interface CompletionHandler {

    void complete(String retValue);
}
