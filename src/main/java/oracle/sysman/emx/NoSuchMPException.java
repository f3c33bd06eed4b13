package oracle.sysman.emx;

/**
 * Defines an exception that notifies an Enterprise Manager application that an operation can not be completed.
 * The operation failed because it involved a Management Plugin Key that does not exist. Please note
 * Management Plugin names are unique within a version.  For example the Management Plugin named
 * Agent:10.1.0.2 is considered to be a different Management Plugin than Agent:10.1.0.3.
 */

public class NoSuchMPException extends java.lang.Exception
{
  private ManagementPluginKey m_mpKey = null;
  
  public NoSuchMPException(ManagementPluginKey mpKey)
  {
    // mpKey must not be null, since its name and version are read to build the message.
    super("Management Plug-in "+mpKey.getName()+":"+mpKey.getVersion()+" does not exist.");
    m_mpKey = mpKey;
  }

  public ManagementPluginKey getMPKey()
  {
    return m_mpKey;
  }
  
}
