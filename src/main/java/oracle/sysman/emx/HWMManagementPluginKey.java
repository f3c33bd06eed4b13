/*
 * Plugin key that also carries an integer high water mark status, exposed through getStatus and
 * appended to the inherited text form.
 */
package oracle.sysman.emx;

/**
 *  ManagementPluginKey that also carries a high water mark status.
 */
class HWMManagementPluginKey extends ManagementPluginKey
{

    private int m_hwmStatus = 0;
    
    HWMManagementPluginKey(String name, String version, int hwmStatus)
    {
        super(name,version);
        m_hwmStatus = hwmStatus;
    }
    
    int getStatus()
    {
        return m_hwmStatus;
    }
    
    public String toString()
    {
        return super.toString() + ", hwm status = " + getStatus();
    }

}
