/*
 * Handles fatal errors by recording them and ending the JVM with an exit status. restart appends a
 * timestamped line to the shared static m_errMsg, logs the whole message, appends it to the
 * emctl.msg file under the EMDROOT directory, and then calls System.exit. Both restart methods are
 * synchronized on the class, so two callers cannot interleave their updates to the shared message.
 */
package oracle.sysman.eml.admin.rep;

import java.io.File;
import java.io.FileWriter;
import java.util.Date;
import java.util.Locale;

import oracle.sysman.emSDK.util.jdk.NLSUtil;

import org.apache.log4j.Category;

public class AdminMonitorManager {

    /**
     * Exit status used by the two-argument restart; callers pass other codes, such as
     * OUT_OF_MEMORY_CODE, through the three-argument form.
     */
    public static final int RESTART_CODE = 55;
    public static final int OUT_OF_MEMORY_CODE = 56;

    public static final Category  m_log = Category.getInstance(AdminMonitorManager.class);
    /**
     * Starts with a fixed prefix and grows with every restart call. What is logged and written is
     * the whole accumulated text, not just the newest line.
     */
    public static String m_errMsg = "AdminMonitorManager: ";

    
    public static synchronized void restart(
                                            String module, 
                                            String errMsg)
    {
       restart(module, errMsg, RESTART_CODE);
    }


    public static synchronized void restart(
                                            String module, 
                                            String errMsg,
                                            int retCode)
    {
       // The date uses the JVM default locale. For module "X" and errMsg "Y", the appended line is
       // "<date> X error: Y" followed by a newline.
       String now = NLSUtil.getFormattedDate(Locale.getDefault(), new Date());
       m_errMsg += now + " " + module + " error: " + errMsg + "\n";
        
       m_log.error(m_errMsg);
       writeMsg();
    
       // System.exit does not return, so the message must be logged and written before this call.
       System.exit(retCode); 
    }

    // Appends the accumulated message to $EMDROOT/bin/emctl.msg
    private static void writeMsg() {

       // If the EMDROOT system property is unset, string concatenation turns it into "null" and
       // the path starts with "null".
       String errMsgFile = System.getProperty("EMDROOT") + File.separator + "bin" + File.separator + "emctl.msg"; 

       FileWriter writer = null;
       try {
           // Opens the file in append mode, so text already in the file is kept.
           writer = new FileWriter(errMsgFile, true);
           writer.write(m_errMsg);
       }
       catch (Exception e) {
           // Write failures are only logged, so restart still goes on to exit.
           m_log.error("Error " + e.getMessage() + "\n    writing: " + m_errMsg + "\n   to " + errMsgFile);
       }
       finally {
           try {
               // Closes the writer in finally so it is closed whether or not the write succeeded.
               if (writer != null) writer.close();
           }
           catch (Exception e2) {
               m_log.error("Could not close " + errMsgFile + ". Error=" + e2.getMessage(), e2);
           }
       }

    }     


}
