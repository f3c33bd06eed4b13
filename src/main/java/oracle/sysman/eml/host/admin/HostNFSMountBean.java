/*
 * Holds one NFS mount definition as key/value pairs in the m_ClassData dictionary inherited from
 * AdminBean, stored under the YAST_HOST_MOUNT constants. The five-argument constructor fills five
 * of those keys and sets objectstatus to N, while each setter writes its key and then calls
 * setStatus with U. Mounted has no setter and is not filled by the constructor, so getMounted
 * returns only what other code placed in m_ClassData.
 */
package oracle.sysman.eml.host.admin;

import oracle.cabo.ui.data.DictionaryData;

public class HostNFSMountBean extends AdminBean
{
  
   /**
    * Keys into m_ClassData; each getter and setter pair uses the same constant, so changing a
    * constant moves where that value is stored and read.
    */
   public  static final String YAST_HOST_MOUNT_NFSSERVERNAME              = "NFSServerName";
   public  static final String YAST_HOST_MOUNT_REMOTEFILESYSTEM           = "RemoteFileSystem";
   public  static final String YAST_HOST_MOUNT_LOCALMOUNTPOINT            = "LocalMountPoint";
   public  static final String YAST_HOST_MOUNT_MOUNTOPTION                = "MountOptions";
   public  static final String YAST_HOST_MOUNT_MOUNTED                    = "Mounted";
   public  static final String YAST_HOST_MOUNT_PERSISTOVERREBOOT          = "PersistOverReboot";
   
   
   /**
    * Creates no dictionary itself, leaving m_ClassData as AdminBean provides it.
    */
   public HostNFSMountBean()
   {
      
   }
   
   public HostNFSMountBean(String nfsServerName, String remoteFileSystem, String mountPoint, String options, String persist)
   {
      m_ClassData = new DictionaryData();
      m_ClassData.put(YAST_HOST_MOUNT_NFSSERVERNAME, nfsServerName);
      m_ClassData.put(YAST_HOST_MOUNT_REMOTEFILESYSTEM, remoteFileSystem);
      m_ClassData.put(YAST_HOST_MOUNT_LOCALMOUNTPOINT, mountPoint);
      m_ClassData.put(YAST_HOST_MOUNT_MOUNTOPTION, options);
      m_ClassData.put(YAST_HOST_MOUNT_PERSISTOVERREBOOT, persist);
      // a freshly built mount is marked as new
      m_ClassData.put("objectstatus", "N");
   }
   
   public String getNFSServerName()
   {
      // Passes null as the first argument to selectValue and casts the value stored under the key
      // to String.
      return (String) m_ClassData.selectValue(null, YAST_HOST_MOUNT_NFSSERVERNAME);
   }

   public void setNFSServerName(String theNFSServerName) 
   {
      m_ClassData.put(YAST_HOST_MOUNT_NFSSERVERNAME, theNFSServerName);
      // Marks the bean as updated after the change, even on a bean the constructor marked as new.
      setStatus("U");
   }

   public String getRemoteFileSystem() 
   {
      return (String) m_ClassData.selectValue(null, YAST_HOST_MOUNT_REMOTEFILESYSTEM);
   }
   
   public void setRemoteFileSystem(String theRemoteFileSystem) 
   {
      m_ClassData.put(YAST_HOST_MOUNT_REMOTEFILESYSTEM, theRemoteFileSystem);
      setStatus("U");
   }
   
   public String getLocalMountPoint() 
   {
      return (String) m_ClassData.selectValue(null, YAST_HOST_MOUNT_LOCALMOUNTPOINT);
   }
   
   public void setLocalMountPoint(String theLocalMountPoint) 
   {
      m_ClassData.put(YAST_HOST_MOUNT_LOCALMOUNTPOINT, theLocalMountPoint);
      setStatus("U");
   }
   
   public String getMountOptions() 
   {
      return (String) m_ClassData.selectValue(null, YAST_HOST_MOUNT_MOUNTOPTION);
   }
   
   public void setMountOptions(String theMountOptions) 
   {
      m_ClassData.put(YAST_HOST_MOUNT_MOUNTOPTION, theMountOptions);
      setStatus("U");
   }
   
   public String getPersistOverReboot() 
   {
	   return (String) m_ClassData.selectValue(null, YAST_HOST_MOUNT_PERSISTOVERREBOOT);
   }
   
   public void setPersistOverReboot(String thePersistOverReboot) 
   {
	   m_ClassData.put(YAST_HOST_MOUNT_PERSISTOVERREBOOT, thePersistOverReboot);
      setStatus("U");
   }

   /**
    * Read-only here: there is no setter, and the constructor leaves this key unset.
    */
   public String getMounted()
   {
      return (String) m_ClassData.selectValue(null, YAST_HOST_MOUNT_MOUNTED);
   }
 

}
