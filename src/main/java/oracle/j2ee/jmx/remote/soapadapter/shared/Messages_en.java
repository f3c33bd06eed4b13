/*
 * Adds no English overrides, so every key resolves through the parent Messages bundle.
 */
package oracle.j2ee.jmx.remote.soapadapter.shared;

public class Messages_en extends Messages {

    public Object[][] getContents() {
        return messages;
    }
    private static final Object[][] messages =  {};
}
