/*
 * Supplies the default English texts that RemoteOp.getMessage returns for each error key, and acts
 * as the base bundle that ResourceBundle.getBundle falls back to when no locale-specific class
 * such as RemoteOpMsg_de matches the requested locale. Lookup is by exact key string, so a key
 * passed to getMessage that is absent both here and in the chosen locale bundle makes getString
 * throw MissingResourceException instead of returning a message.
 */
package oracle.sysman.eml.mntr.host.em2go;

import java.util.ListResourceBundle;

/**
 * Links message IDs and message strings.
 */
public class RemoteOpMsg extends ListResourceBundle
{
   /**
    * ListResourceBundle calls this lazily on the first key lookup and copies the pairs into an
    * internal map, so changes to contents after that first lookup are not seen; a null key or
    * value in the array makes that load fail with NullPointerException.
    */
   public Object[][] getContents()
   {
      // Returns the shared static array itself, not a copy.
      return contents;
   }

   // ========================
   // Maps message IDs and messages
   // Each line contains paired message ID and message value
   // ========================
   static final Object[][] contents =
   {

     // Error messages
     {"ERR_NOREPCON","Repository connection argument is not set."}
   , {"ERR_NOTARGET","Target name or type arguments are not set."}
   , {"ERR_NOCREDENTIALS","Credential argument is not set."}
   , {"ERR_NOFILE","File name argument is not set."}
   , {"ERR_NODIR","Directory name argument is not set."}
   , {"ERR_NOURL","Unable to retrieve the URL from repository.  Check the specified target name and its corresponding target type.  Other possible causes: remote EMD is not pointing to the web server, or remote target information has not been loaded."}
   , {"ERR_NOCLIENT","Unable to create a remote EMD client."}
   , {"ERR_REMOTEOPS","The remote operation failed.  Possible causes: execution of remote perl script fails."}
   , {"ERR_COMMEXCEPTION","An exception was thrown by a remote operation.  Possible causes: remote EMD is not accessible."}
   , {"ERR_EXTERNAL","Error from external process."}
   , {"ERR_NON_EXTERNAL","Error from non-external process."}
   , {"ERR_NOSETUID","The command process was not setuid to root."}
   , {"ERR_NOSUCHUSER","The specified user does not exist on this system."}
   , {"ERR_BADPASSWORD","Verify that the username and password are correct."}
   , {"ERR_FAILEDRUN","You have specified a valid user name and password for the host, but the login process failed for an unknown reason."}
   , {"ERR_FAILEDFORK","There are not enough available processes to run the command on the remote host."}
   , {"ERR_FAILEDEXEC","There are not enough available processes to run the command on the remote host."}
   , {"ERR_INTERRUPTED","Something, possibly human intervention, stopped the remote command before completion on the remote system."}
   , {"ERR_CONNUNKNOWN","Remote operation failed due to unknown reason."}

   , {"ERR_ARCHIVE_DIR_ACCESS","In order to clone a RAC database, all threads must share a single local archived log destination, or the local archived log destinations for each thread must be accessible from every instance.\n\nQuit the wizard, reconfigure the database to meet this requirement, then retry the cloning operation."}

   };
}
