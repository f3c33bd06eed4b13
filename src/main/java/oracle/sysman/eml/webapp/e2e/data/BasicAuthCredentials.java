package oracle.sysman.eml.webapp.e2e.data;

import oracle.security.misc.Checksum;

public class BasicAuthCredentials
{
   private String realm              = null;
   private String username           = null;
   private byte[] password           = null;

       /**
        * This constructor is used to create an object to hold Basic Authentication
        * credentials for a J2EE component e.g. OC4J server, DMS Spy Servlet etc.
        */
   public BasicAuthCredentials(String realm, String username, String passwd) throws java.lang.Exception
   {
      if (username == null ||
          username.length() == 0 ||
          passwd == null ||
          passwd.length() == 0
         )
      {
         // The message carries the username but never the password.
         throw new java.lang.Exception("Invalid Argument Exception: username, passwd " + username);
      }

      if (realm == null || realm.length() == 0)
      {
         // An empty or null realm falls back to "transtrace", the same realm IASDMSLoginPageData
         // always reports.
         this.realm = "transtrace";
      }

      else
      {
         this.realm = realm;
      }

      this.username = username;

      // Only the MD5 digest of the password is kept
      byte[] passwdBytes = passwd.getBytes();

      // Checksum.MD5 takes the byte array and a second argument, passed here as null.
      this.password = Checksum.MD5(passwdBytes, null);

   }

   String getRealm()
   {
      return realm;
   }

   String getUsername()
   {
      return username;
   }

   String getPassword() throws java.lang.Exception
   {
      // Returns the SHA digest of the stored MD5 digest
      byte decryptPwd[] = Checksum.SHA(password, null);

      // The string is built from raw digest bytes with the platform charset, so it need not be
      // printable.
      return new String(decryptPwd);

   }
}
