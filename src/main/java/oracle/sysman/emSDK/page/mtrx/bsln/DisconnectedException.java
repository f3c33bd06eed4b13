/*
 * Checked exception carrying an optional PageForward, which stays null until setConnectPageForward
 * stores one for whoever catches it.
 */
package oracle.sysman.emSDK.page.mtrx.bsln;

import oracle.sysman.emSDK.svlt.PageForward;

public class DisconnectedException extends Exception {
    public PageForward getConnectPageForward() {
        return m_connect;
    }
    public void setConnectPageForward(PageForward connect) {
        m_connect = connect;
    }
    private PageForward m_connect = null;
}
