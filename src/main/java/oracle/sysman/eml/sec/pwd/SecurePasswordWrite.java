/*
 * Writes an administrator password in one of two forms: as the MD5 digest, or the raw bytes in
 * clear mode, in a password file under EMDROOT; or as new credentials of a user in a JAZN XML
 * realm. The file form stores the bytes as they are, which the reading side turns into the same
 * decimal fingerprint it computes for an entered password. main picks the form by argument count
 * and reports results only on standard output.
 */
package oracle.sysman.eml.sec.pwd;

import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;

import oracle.security.jazn.JAZNConfig;
import oracle.security.jazn.spi.xml.XMLRealmUser;
import oracle.security.jazn.spi.xml.XMLUserManager;

/**
 * Stores the administrator password either as a hash in a password file
 * under EMDROOT or as the credentials of a JAZN realm user.
 * */
public class SecurePasswordWrite
{
  private String m_fingerPrint = null;
  private String m_password_file = null;
  private boolean m_clear_pwd = false;


  public SecurePasswordWrite(boolean jazn)
  {
    if(!jazn)
    {
      String emdroot = System.getProperty("EMDROOT");
      if(emdroot != null)
      {
        // The file path is set only in non-JAZN mode and only when the EMDROOT property exists.
        // Without it, hashAdministratorPassword writes nothing and just prints a message.
        m_password_file = emdroot + "/sysman/j2ee/config/password.md5";
        System.out.println("SecurePasswordWrite: file [" + m_password_file + "]");
      }
      else
      {
        System.out.println("SecurePasswordWrite: cannot determine password file!");
      }
    }

    // This property has the same meaning as on the reading side: "clear" in any case stores the
    // raw password bytes instead of the digest.
    String hashType = System.getProperty("sysman.usermanager.authtype");
    if(hashType != null)
    {
      m_clear_pwd = hashType.equalsIgnoreCase("clear");
      System.out.println("SecurePasswordWrite: password auth type is " + hashType + "]");
    }


  }
  public SecurePasswordWrite()
  {
    this(false);
  }
  public void hashAdministratorPassword(String adminPwd) throws Exception
  {
      if(m_password_file != null)
      {
        try
        {
          //getting the password file for admin...
          FileOutputStream fos = new FileOutputStream(new File(m_password_file));
          MessageDigest md = MessageDigest.getInstance("MD5");
          byte hashedPassword[] = getHashedPassword(md, adminPwd);
          // The stream was opened without append, so any earlier content is replaced. The file
          // then holds 16 digest bytes in MD5 mode, or the password's default-charset bytes in
          // clear mode; errors are printed and rethrown.
          fos.write(hashedPassword);
          fos.close();
          System.out.println("SecurePasswordWrite - writing adminPassword");
        }
        catch(Exception e)
        {
          e.printStackTrace();
          throw e;
        }
      }
      else
      {
        System.out.println("getAdminFingerprint: no file!");
      }
  }
  /**
   * Returns true only when the realm has a user manager and the named user exists and accepts the
   * new credentials. A missing user or a failure while setting them is printed and gives false,
   * while failures in finding the realm propagate.
   */
  public boolean storeJAZNPassword(String adminPwd, String user, String realm) throws Exception
  {
    boolean ret = false;
    JAZNConfig oConfig = JAZNConfig.getJAZNConfig();
    XMLUserManager um = null;
    um = (XMLUserManager) oConfig.getRealmManager().getRealm(realm).
            getUserManager();
    if (um != null) {
      try {
        XMLRealmUser realmUserObj = (XMLRealmUser) um.getUser(user);
        if (realmUserObj != null) {
          realmUserObj.setCredentialsNoCheck(adminPwd);
          ret = true;
        }
        else
        {
          System.out.println("There is no user identified by " + user +
                             " in " + realm);
        }
      } catch (Exception e) {
        System.out.println("Exception " + e.getMessage());
        e.printStackTrace();
      }
    } else
    {
      System.out.println("doSubmitPasswd: XMLUserManager is null");
    }

    return ret;
  }

  /**
   * This must stay identical to the reading side's hashing, because the file is later compared
   * byte for byte through the decimal fingerprint.
   */
  private byte[] getHashedPassword(MessageDigest md, String pwd)
  {
    byte[] ret = null;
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
  public static void main(String args[])
  {
    // One argument writes the password file, and three arguments are (realm, user, password) for
    // the JAZN realm. Errors are only printed here, not turned into an exit code.
    if(args.length == 1)
    {//admin
      try
      {
        String pwd = args[0];
        SecurePasswordWrite obj = new SecurePasswordWrite();
        obj.hashAdministratorPassword(pwd);
      }
      catch(Exception e)
      {
        e.printStackTrace();
      }
    }
    else if (args.length == 3)
    {
      try
      {
        String realm = args[0];
        String user = args[1];
        String pwd = args[2];
        SecurePasswordWrite obj = new SecurePasswordWrite(true);
        obj.storeJAZNPassword(pwd, user, realm);
      }
      catch(Exception e)
      {
        e.printStackTrace();
      }
    }
    else
    {
      System.out.println("SecurePasswordWrite: wrong args!");
    }
  }

}
