/*
 * Runs an external program for a notification and reports a numeric status code, keeping a
 * localized error text for getError. The first system overload turns content items into
 * "name=value" environment entries and delegates to the second. The second overload checks that
 * the program file is readable and starts it. It drains stdout and stderr on daemon threads, then
 * polls once a second for exit until the timeout. Each call resets the error text, so one instance
 * reports only its latest run.
 */
package oracle.sysman.emdrep.notification;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.app.Console;
import oracle.sysman.resources.NotifMsg;

import org.apache.log4j.Category;

public class OSCommand
{
   private ServletContext m_ctxt;
   private String m_error = null;
   
   private static ResourceBundle m_nrb = 
      NLSUtil.getBundle(NotifMsg.class.getName(), null);

   static final Category s_log = 
            Category.getInstance("em.notification");

   // possible error codes
   public static final int NO_ERROR = 0;
   public static final int NO_OSCMD_SPECIFIED = 1;
   public static final int ERROR_RUNNING_OSCMD = 2;
   public static final int OSCMD_NOT_FOUND = 3;
   public static final int ERROR_WAITING = 4;
   public static final int TIMEOUT_OCCURRED = 5;
   /**
    * Exit code 100 from the program is the only one mapped to a retry; every other exit code
    * counts as success.
    */
   public static final int RETRY_NOTIFICATION = 0x64;

   // Constructor  
   public OSCommand(ServletContext sc)
   {
     m_ctxt = sc;
   }
   

   /** Run OS Command. 
      @param program The program name 
      @return Return code
	*/
   public int system(String program, OSCommandContent oscmd, int timeout)
   {
      // Each content item becomes one environment entry. For example, an item named SEVERITY with
      // value Critical gives "SEVERITY=Critical".
      ContentItem[] items = oscmd.getItems();
      String[] env_vars = new String[items.length];
      for (int i=0; i < items.length; i++)
          env_vars[i] = items[i].getName()+"="+items[i].getValue();
      return system(program, oscmd.getCommandLineArgs(), env_vars, timeout);    
   }

   
   /** Run OS Command. 
      @param program The program name 
      @param args command line arguments 
      @param env_vars Environment variables
      @param timeout Timeout in seconds.
      @return Return code
	*/
   public int system(String program, String[] args, String[] env_vars, 
                      int timeout)
   {
      Process proc = null;
      int ret = 0;
      int nsecs = 0;
      Runtime runtime = Runtime.getRuntime();
      String command[] = null;
      boolean bCanRead = false;
      int i = 0;
      m_error = null;
        
      // A null or empty program returns before anything is built or started.
      if (program == null || program.length() == 0)
      {
         m_error = m_nrb.getString("NO_PROGRAM_SPECIFIED");
         return NO_OSCMD_SPECIFIED;
      }
      
      if (args != null)
      {
         // Slot 0 holds the program path and the arguments follow in order. A null argument is
         // passed as an empty string, so {"a", null} becomes {program, "a", ""}.
         command = new String[args.length + 1];
         command[0] = program;
         
         for (i = 0; i < args.length; i++)
         {
            if (args[i] == null)
               command[i+1] = "";
            else 
               command[i+1] = args[i]; 
         }   
      } 
      else 
      {
            command = new String[1];
            command[0] = program;
      }  

      try
      {
          // Only readability of the path is checked here; whether it can be executed shows up as
          // an exec failure in the catch below.
          File f = new File(program);
          bCanRead = f.canRead(); 
          
          if(bCanRead == false)
         {    
              Object[] fargs = {program};
              String fmsg = m_nrb.getString("OSCMD_NOT_FOUND");
              m_error = MessageFormat.format(fmsg, fargs) + " (" + Console.getOmsName(m_ctxt) + ")";
              return OSCMD_NOT_FOUND;   
          } 

          // With null env_vars the child inherits this process's environment. Otherwise
          // Runtime.exec gives the child only the listed variables.
          if (env_vars == null) 
              proc = runtime.exec(command);
          else
              proc = runtime.exec(command, env_vars);
          // Both output streams are read on separate threads so a child filling its pipe buffer
          // cannot stall while this method polls.
          drain(proc.getInputStream());
          drain(proc.getErrorStream());
      }
      catch (Exception e)
      {
          // Some exceptions carry no message, so the exception's toString is used to keep the
          // error text informative.
          String msg = e.getMessage();
          if (msg == null || msg.length() == 0)
              msg = e.toString();
    
          Object[] fargs = {program};
          String fmsg = m_nrb.getString("OSCMD_NOT_RUN");
          m_error = MessageFormat.format(fmsg, fargs) + msg + " (" + Console.getOmsName(m_ctxt) + ")";
          return ERROR_RUNNING_OSCMD;
      }

      // One exitValue check per second, so timeout is roughly in seconds. With timeout 3, the
      // checks run at about 0, 1 and 2 seconds, then nsecs reaches 3 and the run is treated as
      // timed out. A timeout of zero or less skips the loop and reports a timeout at once.
      while (nsecs < timeout)
      {
          try
          { 
              // exitValue() throws this exception if the process
              // has not completed yet
              ret = proc.exitValue();

              try
              { // finalize streams
                 // The output streams are drained in the background, so a command that writes a
                 // lot of output does not block.
                 proc.getInputStream().close();
                 // Closing stdin as well releases all three pipe handles. A drain thread still
                 // reading may get an IOException, which it ignores.
                 proc.getOutputStream().close();
                 proc.getErrorStream().close();
              } catch (IOException iex) {}

              
              if (ret == oracle.sysman.emdrep.notification.OSCommand.RETRY_NOTIFICATION)
              {
             
                 return RETRY_NOTIFICATION;                      
              }
              
              return NO_ERROR;
          }
          catch (IllegalThreadStateException e)
          {
              try
              {
                  Thread.sleep(1000);
              }
              catch (InterruptedException ie)
              {
                  // The interrupt flag is restored so callers can still see it, and the child is
                  // killed before returning.
                  Thread.currentThread().interrupt();
                  proc.destroy();
                  Object[] fargs = {program};
                  m_error = MessageFormat.format(m_nrb.getString("ERROR_WAITING"), fargs) + ie.toString() + " (" + Console.getOmsName(m_ctxt) + ")";
                  return ERROR_WAITING;
              }
          }
          nsecs++;
      }

      Object[] fargs = {program};
      String fmsg = m_nrb.getString("OSCMD_TIMEOUT");
      m_error = MessageFormat.format(fmsg, fargs) + " (" + Console.getOmsName(m_ctxt) + ")";
      // On timeout the child is killed so it does not keep running after the caller moves on.
      proc.destroy();
      try
      { // finalize streams
         proc.getInputStream().close();
         proc.getOutputStream().close();
         proc.getErrorStream().close();
      } catch (IOException iex) {}
      return TIMEOUT_OCCURRED;
   }   

   /** Get the text of the error message (if any). Null is returned if no
       error has occurred.
      @return The error message
	*/
   public String getError()
   {
      // Stays null after NO_ERROR or RETRY_NOTIFICATION, because system clears it at the start and
      // sets it only on failure paths.
      return m_error;
   }

   /**
    * Reads and discards a stream until end of stream or an IOException. The daemon flag keeps
    * these threads from holding the JVM open.
    */
   private static void drain(final InputStream in)
   {
      Thread t = new Thread()
      {
         public void run()
         {
            byte[] buf = new byte[4096];
            try
            {
               while (in.read(buf) != -1) {}
            } catch (IOException e) {}
         }
      };
      t.setDaemon(true);
      t.start();
   }
}
