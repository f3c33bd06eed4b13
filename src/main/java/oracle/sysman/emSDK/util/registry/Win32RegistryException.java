package oracle.sysman.emSDK.util.registry;

/**
 * A Windows registry key or value could not be read or written.
 */
public class Win32RegistryException extends Exception
{
  public Win32RegistryException(String msg)
  {
    super(msg);
  }
}
