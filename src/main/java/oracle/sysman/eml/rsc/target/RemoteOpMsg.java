package oracle.sysman.eml.rsc.target;

import java.util.ListResourceBundle;

/**
 * Default English bundle of remote operation error messages. Every key here matches a constant
 * declared in RemoteOpMsgID, so a key added to one class has to be added to the other as well. A
 * key missing from this class makes getString throw MissingResourceException when no other bundle
 * in the chain supplies it. Entries with placeholders are not used here; every message is plain
 * text.
 */
public class RemoteOpMsg extends ListResourceBundle
{

  /**                                                                              
   *Returns the contents.
   * <br><br>  
   * @return a  two dimensional array containing a String that represents messageID and the value of the key message ID.  
   */
  public  Object[][] getContents()
  {
    // Hands out the static array directly. ListResourceBundle builds its lookup table from it, and
    // a key that appears twice keeps only one of its values.
    return contents;
  }

  // content have message ID and the value of message ID.  Instead of using the message ID to locate the message, name the key of the message its message ID.
  static final Object[][] contents = {
        {"ERR_NOREPCON","Repository connection argument is not set."},

        {"ERR_NOTARGET","Target name or type arguments are not set."},
        
        {"ERR_NOCREDENTIALS", "Credential argument is not set."},
        
        {"ERR_NOFILE", "File name argument is not set."},
        
        {"ERR_NODIR", "Directory name argument is not set."},
        
        {"ERR_NOURL",  "Unable to retrieve the URL from repository.  Check the specified target name and its corresponding target type.  Other possible causes: remote EMD is not pointing to the web server, or remote target information has not been loaded."},
        
        {"ERR_NOCLIENT", "Unable to create a remote EMD client."},
        
        {"ERR_REMOTEOPS", "The remote operation failed.  Possible causes: execution of remote perl script fails."},
        
        {"ERR_COMMEXCEPTION", "An exception was thrown by a remote operation.  Possible causes: remote EMD is not accessible."},

        {"ERR_EXTERNAL", "Error from external process."},
       
        {"ERR_NON_EXTERNAL", "Error from non-external process."},
        
        {"ERR_NOSETUID", "The command process was not setuid to root."},

        {"ERR_NOSUCHUSER", "The specified user does not exist on this system."},

        {"ERR_BADPASSWORD", "Verify that the username and password are correct."},

        {"ERR_FAILEDRUN", "You have specified a valid user name and password for the host, but the login process failed for an unknown reason."},

        {"ERR_FAILEDFORK", "There are not enough available processes to run the command on the remote host."},

        {"ERR_FAILEDEXEC", "There are not enough available processes to run the command on the remote host."},

        {"ERR_INTERRUPTED", "Something, possibly human intervention, stopped the remote command before completion on the remote system."},
        
        {"ERR_CONNUNKNOWN", "Remote operation failed due to unknown reason."},

        // JUST TEXT.  NO MESSAGE NUMBER.
        {"ERR_ARCHIVE_DIR_ACCESS", "In order to clone a RAC database, all threads must share a single local archived log destination, or the local archived log destinations for each thread must be accessible from every instance.\n\nQuit the wizard, reconfigure the database to meet this requirement, then retry the cloning operation."},
   };
  
}
