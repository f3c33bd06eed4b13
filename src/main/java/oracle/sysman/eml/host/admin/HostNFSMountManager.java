/*
 * Manages NFS mounts on a host by building argument lists for one YaST script and sending them
 * through an AgentProxy. Listing runs the script with "list", turns the output into a records
 * holder cached in a field, and that cache then serves sorting, sort-restoring reads and key
 * lookups. Mount, unmount, add, delete and update each pass the bean's fields as name=value
 * arguments through executeUsingSudo and return the agent's reply string. None of these changing
 * calls touch the cache, so a fresh listing is needed to see their effect.
 */
package oracle.sysman.eml.host.admin;

import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

public class HostNFSMountManager {

    /**
     * Class name handed to the convertor with the list output; getHostNFSMountBean casts looked-up
     * records to HostNFSMountBean, so the two must agree.
     */
    private final static String HOST_NFS_MOUNT_BEAN_NAME = "oracle.sysman.eml.host.admin.HostNFSMountBean";

    /**
     * Cache of the latest listing; it stays null until getNFSMounts(request) runs and is replaced
     * on each listing.
     */
    private YastRecordsHolder m_YastRecordsHolder = null;

    /**
     * Set once by the constructor; supplies the script folder and runs every command.
     */
    private AgentProxy m_AgentProxy  = null;

    // YAST records ArrayList to GenDataObjectList convertor
    private YastListToGenDataListConvertor m_YastListToGenDataListConvertor = new YastListToGenDataListConvertor();

    HostNFSMountManager (AgentProxy theAgentProxy, HttpServletRequest request) {
        m_AgentProxy = theAgentProxy;
    }

    public AgentProxy getAgentProxy() {
        return m_AgentProxy;
    }

    /**
     * Sets the specified column for sorting.
     * @param theColumnIndex The column to sort
     * @param bAscendingOrder The order to set
     */
    public void setSort(int theColumnIndex, boolean bAscendingOrder) {
        // Needs a listing first: while the holder is still null this call throws
        // NullPointerException.
        m_YastRecordsHolder.setSort(theColumnIndex, bAscendingOrder);
    }

    public GenDataObjectList getNFSMounts(HttpServletRequest request, boolean restoreSortStatusFlag) throws ClassNotFoundException,
                   InstantiationException, IllegalAccessException, SQLException, RemoteOperationException,
                   CommException, Exception {
        // The cached list with restored sort state is used only when a cache exists and the flag
        // is true; a first call with the flag set to true still runs the script.
        if ((m_YastRecordsHolder!=null) && restoreSortStatusFlag)
            return m_YastRecordsHolder.getGenDataObjectList(true);
        else
            return getNFSMounts(request);
    }


    /**
     * Get system NFS mounts.
     */
    public GenDataObjectList getNFSMounts(HttpServletRequest request)
        throws ClassNotFoundException, InstantiationException,
               IllegalAccessException,SQLException, RemoteOperationException, CommException, Exception {
        // Argument order matters: index 0 is the script path, index 1 the action word, and later
        // indices carry name=value pairs.
        ArrayList commandParams = new ArrayList();

        commandParams.add (0, getNFSMountScriptPath());
        commandParams.add (1, "list");

        // Listing runs without sudo, unlike the changing methods, and the new holder replaces the
        // cache before its list is returned.
        m_YastRecordsHolder = m_YastListToGenDataListConvertor.getYastRecordsHolder(m_AgentProxy.execute(commandParams, request),
                                                                                    HOST_NFS_MOUNT_BEAN_NAME);
        return m_YastRecordsHolder.getGenDataObjectList();
    }

    /**
     * Gets the host mount associated with the key specified.
     * @param key The key of the HostNFSMountBean.
     * @return HostNFSMountBean The HostNFSMountBean whose key is provided.
     */
    public HostNFSMountBean getHostNFSMountBean(int key, HttpServletRequest request)
        throws ClassNotFoundException, InstantiationException, IllegalAccessException,
            SQLException, RemoteOperationException, CommException, Exception {
        // Lookups fill the cache on first use, so a key refers to a record of the latest listing
        // made on this manager.
        if (m_YastRecordsHolder==null) {
            getNFSMounts(request);
        }

        // The int key is wrapped as an Integer for the holder's lookup.
        return (HostNFSMountBean)m_YastRecordsHolder.getObject(new Integer(key));
    }

    /**
     * Mount a NFS file system
     */
    public String mount(HostNFSMountBean theHostNFSMountBean, HttpServletRequest request)
        throws ClassNotFoundException, InstantiationException, IllegalAccessException,
                   SQLException, RemoteOperationException, CommException, Exception {
        ArrayList commandParams = new ArrayList();

        commandParams.add (0, getNFSMountScriptPath());
        commandParams.add (1, "mount");
        // Values are joined as they are; by Java string concatenation a null getter result is sent
        // as the text "null", e.g. "NFSServerName=null".
        commandParams.add (2, "NFSServerName=" + theHostNFSMountBean.getNFSServerName());
        commandParams.add (3, "RemoteFileSystem=" + theHostNFSMountBean.getRemoteFileSystem());
        commandParams.add (4, "LocalMountPoint=" + theHostNFSMountBean.getLocalMountPoint());
        commandParams.add (5, "MountOptions=" + theHostNFSMountBean.getMountOptions());

        // Runs under sudo, and the agent's reply is returned as it is without being checked here.
        String result = m_AgentProxy.executeUsingSudo(commandParams, request);
        return result;
    }

    /**
     * Unmount a NFS file system
     */
    public String unmount(HostNFSMountBean theHostNFSMountBean, HttpServletRequest request)
        throws ClassNotFoundException, InstantiationException, IllegalAccessException,
             SQLException, RemoteOperationException, CommException, Exception {
        ArrayList commandParams = new ArrayList();

        commandParams.add (0, getNFSMountScriptPath());
        commandParams.add (1, "unmount");
        commandParams.add (2, "NFSServerName=" + theHostNFSMountBean.getNFSServerName());
        commandParams.add (3, "RemoteFileSystem=" + theHostNFSMountBean.getRemoteFileSystem());
        commandParams.add (4, "LocalMountPoint=" + theHostNFSMountBean.getLocalMountPoint());
        commandParams.add (5, "MountOptions=" + theHostNFSMountBean.getMountOptions());

        String result = m_AgentProxy.executeUsingSudo(commandParams, request);
        return result;
    }

    /**
     * Adds a NFS mount.
     * @param theHostNFSMountBean The HostNFSMountBean to be added.
     */
    public String addMount(HostNFSMountBean theHostNFSMountBean, HttpServletRequest request)
        throws ClassNotFoundException, InstantiationException, IllegalAccessException,
                   SQLException, RemoteOperationException, CommException, Exception {
        ArrayList commandParams = new ArrayList();

        commandParams.add (0, getNFSMountScriptPath());
        commandParams.add (1, "add");
        commandParams.add (2, "NFSServerName=" + theHostNFSMountBean.getNFSServerName());
        commandParams.add (3, "RemoteFileSystem=" + theHostNFSMountBean.getRemoteFileSystem());
        commandParams.add (4, "LocalMountPoint=" + theHostNFSMountBean.getLocalMountPoint());
        commandParams.add (5, "MountOptions=" + theHostNFSMountBean.getMountOptions());
        // Only add and update send this seventh argument; mount, unmount and delete send six.
        commandParams.add (6, "PersistOverReboot=" + theHostNFSMountBean.getPersistOverReboot());

        String result = m_AgentProxy.executeUsingSudo(commandParams, request);
        return result;
    }

    /**
     * Remove a NFS mount.
     * @param theHostNFSMountBean The HostNFSMountBean to be removed.
     */
    public String deleteMount(HostNFSMountBean theHostNFSMountBean, HttpServletRequest request)
        throws ClassNotFoundException, InstantiationException, IllegalAccessException,
            SQLException, RemoteOperationException, CommException, Exception {
        ArrayList commandParams = new ArrayList();

        commandParams.add (0, getNFSMountScriptPath());
        commandParams.add (1, "delete");
        commandParams.add (2, "NFSServerName=" + theHostNFSMountBean.getNFSServerName());
        commandParams.add (3, "RemoteFileSystem=" + theHostNFSMountBean.getRemoteFileSystem());
        commandParams.add (4, "LocalMountPoint=" + theHostNFSMountBean.getLocalMountPoint());
        commandParams.add (5, "MountOptions=" + theHostNFSMountBean.getMountOptions());

        String result = m_AgentProxy.executeUsingSudo(commandParams, request);
        return result;
    }

    /**
     * Update a NFS mount.
     * @param theHostNFSMountBean The HostNFSMountBean to be updated.
     */
    public String updateMount(HostNFSMountBean theHostNFSMountBean, HttpServletRequest request)
        throws ClassNotFoundException, InstantiationException, IllegalAccessException,
                SQLException, RemoteOperationException, CommException, Exception {
        ArrayList commandParams = new ArrayList();

        commandParams.add (0, getNFSMountScriptPath());
        commandParams.add (1, "update");
        commandParams.add (2, "NFSServerName="+theHostNFSMountBean.getNFSServerName());
        commandParams.add (3, "RemoteFileSystem="+theHostNFSMountBean.getRemoteFileSystem());
        commandParams.add (4, "LocalMountPoint="+theHostNFSMountBean.getLocalMountPoint());
        commandParams.add (5, "MountOptions="+theHostNFSMountBean.getMountOptions());
        commandParams.add (6, "PersistOverReboot=" + theHostNFSMountBean.getPersistOverReboot());

        String result = m_AgentProxy.executeUsingSudo(commandParams, request);
        return result;
    }

    private String getNFSMountScriptPath()
    {
       // The file name is appended straight to the proxy's scripts path with no separator added,
       // so that path needs its own trailing separator.
       return m_AgentProxy.getYastScriptsPath() + "EM-nfs-client.ycp";
    }
}
