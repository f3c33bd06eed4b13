/*
 * A checked exception raised when a plug-in is refused because deployments remain. It carries the
 * key and builds a "name:version" message.
 */
package oracle.sysman.emx;

public class DeployedMPException extends Exception
{
    private ManagementPluginKey         m_mpKey = null;

    public DeployedMPException(ManagementPluginKey mpKey)
    {
        super("Management Plug-in " + mpKey.getName() + ":" +
              mpKey.getVersion() + " is deployed.");
        m_mpKey = mpKey;
    }
    
    public ManagementPluginKey getMPKey()
    {
        return m_mpKey;
    }
}
