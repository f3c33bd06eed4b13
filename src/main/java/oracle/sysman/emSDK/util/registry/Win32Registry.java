/*
 * Reads and writes registry values through native methods, loading their library during class
 * initialization only when the current platform matches; main is a command-line driver that picks
 * the get or set call from its first argument.
 */
package oracle.sysman.emSDK.util.registry;

import oracle.sysman.emSDK.util.jdk.Platform;

public class Win32Registry
{
  static
  {
    // the native registry library is only loaded on the Windows platform
    if (Platform.getCurPlatform() == 912)
    {
      System.loadLibrary("nmew32rg");
    }
  }

  public static native String regGetKeyValue(String key, String subKey, String valueName)
    throws Win32RegistryException;

  public static native void regSetKeyValue(String key, String subKey, String valueName, String data)
    throws Win32RegistryException;

  public static void main (String args[]) throws Exception
  {
    String data = null;
    // Four arguments are required; a fifth, data, is optional and stays null when absent.
    if (args.length < 4)
    {
      System.err.println("Wrong usage: set|get key subKey value {data)");
      System.exit(-1);
    }
    String op = args[0];
    String key = args[1];
    String skey = args[2];
    String value = args[3];
    if (args.length > 4)
    {
      data = args[4];
    }
    // The operation is matched case-insensitively, and any word other than get or set does
    // nothing.
    if (op.equalsIgnoreCase("get"))
    {
      String out = regGetKeyValue(key, skey, value);
      System.out.println(out);
    }
    else if (op.equalsIgnoreCase("set"))
    {
      regSetKeyValue(key, skey, value, data);
    }
  }
}
