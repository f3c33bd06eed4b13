/*
 * Checks an administrator password in one of two ways: by comparing a fingerprint of the entered
 * password with one read from a password file, or by asking a user of a JAZN XML realm to
 * authenticate it. Both fingerprints are built the same way, as the decimal value of each byte
 * concatenated, so a file holding the raw digest bytes matches the digest of the same password.
 * Whether the password is digested with MD5 or kept as raw bytes depends on the
 * sysman.usermanager.authtype system property. main reports the outcome only through its exit
 * code.
 */
package oracle.sysman.eml.sec.pwd;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

import javax.servlet.http.HttpServletRequest;

import oracle.security.jazn.JAZNConfig;
import oracle.security.jazn.JAZNException;
import oracle.security.jazn.oc4j.JAZNUserAdaptor;
import oracle.security.jazn.spi.xml.XMLRealmUser;
import oracle.security.jazn.spi.xml.XMLUserManager;

/**
 * Checks a password either against the hash stored in a password file or
 * against a user of a JAZN realm.
 * main takes either (passwordFile, password) or (realm, user, password) and
 * exits with 0 when the password is valid and 2 otherwise.
 */

public class SecurePasswordRead
{

  private String m_fingerPrint = null;
  private String m_password_file = null;
  /**
   * True when the authtype property equals "clear" in any case, and then passwords are compared as
   * raw bytes instead of MD5 digests. The writing side reads the same property, and both must
   * agree for a stored file to match.
   */
  private boolean m_clear_pwd = false;

  public SecurePasswordRead(String password_file)
  {
    m_password_file = password_file;

    String hashType = System.getProperty("sysman.usermanager.authtype");
    if(hashType != null)
    {
      m_clear_pwd = hashType.equalsIgnoreCase("clear");
      debug("SecurePasswordRead: password auth type is " + hashType + "]");
    }
    else
    {
      debug("SecurePasswordRead: no password auth type. Default to MD5");
    }

  }

  public SecurePasswordRead()
  {
    this(null);
  }

  /**
   * Returns null when no file path was given, and wraps any read failure in a new Exception with a
   * fixed message.
   */
  public String getAdminFingerprint() throws Exception
  {
    String ret = null;
    if(m_password_file != null)
    {
      try
      {
        debug("getAdminFingerprint: " + m_password_file);
        FileInputStream fis = new FileInputStream(new File(m_password_file));
        StringBuffer sb = new StringBuffer();
        // Each byte becomes its decimal value from 0 to 255, with no separators between values.
        // For example, the file bytes 0x0A and 0xFF give the fingerprint "10255".
        for(int i = fis.read(); i != -1; i = fis.read())
          sb.append(i);
        fis.close();
        debug("SecurePasswordRead - adminFingerPrint " + sb.toString());
        ret = sb.toString();
      }
      catch(Exception e)
      {
        String str = "Unable to read the hashed admin password from" + m_password_file;
        debug(str);
        debug(e.toString());
        throw new Exception(str);
      }
    }
    else
    {
      debug("getAdminFingerprint: no file!");
    }
    return ret;
  }
  public String getUserFingerPrint(String userPwd) throws Exception
  {
    try
    {
      // The digest, or the raw password bytes in clear mode, is read back through a
      // ByteArrayInputStream so each byte comes out unsigned. This matches the 0 to 255 values
      // that getAdminFingerprint gets from the file.
      MessageDigest md = MessageDigest.getInstance("MD5");
      byte hashedPassword[] = getHashedPassword(md, userPwd);
      ByteArrayInputStream bis = new ByteArrayInputStream(hashedPassword);
      // the fingerprint is the decimal values of the hash bytes, concatenated
      StringBuffer sb = new StringBuffer();
      for(int i = bis.read(); i != -1; i = bis.read())
        sb.append(i);
      debug("SecurePasswordRead - userFingerPrint " + userPwd + " " + sb.toString());
      return sb.toString();
    }
    catch(Exception e)
    {
      String str = "Unable to hash the user password - could be a jvm issue, which has a different version Message Digest";
      debug(str);
      debug(e.toString());
      throw new Exception(str);
   }
  }

  /**
   * Returns true only when both fingerprints exist and are equal. A missing file path gives a null
   * admin fingerprint, and any exception is printed and yields false.
   */
  private boolean authenticateByMD5(String password)
  {
    boolean ret = false;
    try {
      String valid_password_verifier = this.getAdminFingerprint();
      String verifier = this.getUserFingerPrint(password);
      if(verifier != null && valid_password_verifier != null)
      {
        ret = verifier.equalsIgnoreCase(valid_password_verifier);
      }
    } catch (Exception e)
    {
      e.printStackTrace();
    }
    return ret;
  }

  private boolean authenticateByJAZN(String realm, String user, String password) throws JAZNException
  {
    boolean ret = false;
    JAZNConfig oConfig = JAZNConfig.getJAZNConfig();
    XMLUserManager um = null;
    // Failures while finding the realm propagate to the caller as exceptions. Only failures while
    // fetching or checking the user are caught below, and these leave the result false, including
    // when the user is not found.
    um =(XMLUserManager)oConfig.getRealmManager().getRealm(realm).getUserManager();
    if(um != null)
    {
      try
      {
        XMLRealmUser realmUserObj = (XMLRealmUser) um.getUser(user);
        ret = realmUserObj.authenticate(password);
      }
      catch(Exception e)
      {
        e.printStackTrace();
      }
    }

    return ret;
  }

  public boolean authenticate(String password)
  {
    boolean ret = false;
    try {
      // Always checks against the fixed realm "enterprise-manager" and the user "ias_admin". Any
      // JAZN exception is printed and gives false.
      ret = this.authenticateByJAZN("enterprise-manager","ias_admin",password);
    } catch (Exception e)
    {
      e.printStackTrace();
    }

    return ret;
  }

  /**
   * Checks the password against the realm user of the request's principal.
   */
  public boolean authenticate(HttpServletRequest request, String szPwd)
  {
    // Stays false unless there is a request, a principal and a realm user behind it. The principal
    // is expected to be a JAZNUserAdaptor.
    boolean bRet = false;

    if (request != null)
    {
      JAZNUserAdaptor juserAdaptor = (JAZNUserAdaptor)request.getUserPrincipal();

      if (juserAdaptor != null)
      {
        XMLRealmUser xuser = (XMLRealmUser)juserAdaptor.getRealmUser();
        if (xuser != null)
        {
          bRet = xuser.authenticate(szPwd);
        }
      }
    }
    return bRet;
  }

  private byte[] getHashedPassword(MessageDigest md, String pwd)
  {
    byte[] ret = null;
    // The password bytes come from the platform default charset, so the reading and writing sides
    // need the same charset for their values to match.
    if(!m_clear_pwd)
    {
      ret = md.digest(pwd.getBytes());
    }
    else
    {
      ret = pwd.getBytes();
    }
    return ret;
  }

  private void debug(String s){
  }

  public static void main(String args[])
  {
    boolean auth = false;
    int argslen = 0;
    int ret = 1;

    if(args != null)
    {
      argslen = args.length;
    }
    // Two arguments mean (passwordFile, password), checked by fingerprint. Three arguments mean
    // (realm, user, password), checked through JAZN.
    if(args.length == 2)
    {
      try {
        String hashFile = args[0];
        String pwd = args[1];
        SecurePasswordRead obj = new SecurePasswordRead(hashFile);
        auth = obj.authenticateByMD5(pwd);
      } catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    else if (args.length == 3)
    {
      try {
        String realm = args[0];
        String user = args[1];
        String pwd = args[2];
        SecurePasswordRead obj = new SecurePasswordRead();
        auth = obj.authenticateByJAZN(realm, user, pwd);
      } catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    else
    {
      System.out.println("SecurePasswordRead: bad arguments.");
    }

    // Exit code 0 means the password was accepted. A rejected password, a bad argument count and
    // any exception all end in 2.
    if(auth)
    {
      ret = 0;
    }
    else
    {
      ret = 2;
    }
    System.exit(ret);
  }

}
