/*
 * Answers JSch's SSH2 authentication callbacks by asking the process prompter for passwords,
 * passphrases and yes/no confirmations, and prints server messages to its output stream. A
 * password stored by cachePassword goes into a static map keyed by user id, so other instances for
 * the same user can reuse it. That reuse happens only when the no-passphrase flag is set.
 */
package oracle.ocvs;

import com.jcraft.jsch.UserInfo;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * SSH2 UserInfo.
 *
 */
class OCVSUserInfo implements UserInfo
{
  /**
   * Shared by every instance; the shown code only adds entries to it.
   */
  private static final transient Map _passwords = new HashMap();

  private final Object _userId;
  private final OCVSProcessIO _io;
  private String _passphrase;
  private String _password;

  private boolean _noPassphrase;

  OCVSUserInfo(Object userId, OCVSProcessIO io)
   {
      _userId = userId;
      _io = io;
   }

  public String getPassphrase()
  {
    return _passphrase ;
  }

  public String getPassword()
  {
    return _password;
  }

  void cachePassword()
  {
    if (_password != null)
      _passwords.put(_userId, _password);
  }

  void setNoPassphrase(boolean noPassphrase)
  {
    _noPassphrase = noPassphrase;
  }

  public boolean promptPassword(String message)
  {
    if (_noPassphrase)
    {
      _password = (String) _passwords.get(_userId);

      if (_password != null)
        return true;
    }

    try
    {
      // Cleared first so that an IOException from the prompter leaves null and the method returns
      // false.
      _password = null;
      _password = _io.getPrompter().promptSsh2Password(message);
    }
    catch (IOException ioe)
    {
      ioe.printStackTrace();
    }

    return _password != null;
  }

  public boolean promptPassphrase(String message)
  {
    // With the flag set, no prompt is shown and JSch is told that no passphrase is available.
    if ( _noPassphrase)
      return false;

    try
    {
      _passphrase = null;
      _passphrase = _io.getPrompter().promptSsh2Passphrase(message);
    }
    catch (IOException ioe)
    {
      ioe.printStackTrace();
    }
    return _passphrase != null;
  }

  public boolean promptYesNo(String message)
  {
     try
     {
       return _io.getPrompter().promptSsh2YesNo(message);
     }
     catch (IOException ioe)
     {
       ioe.printStackTrace();
       return false;
     }
  }

  public void showMessage(String message)
  {
    _io._out.println(message);
  }

}
