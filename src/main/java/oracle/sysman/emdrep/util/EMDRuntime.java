/*
 * Runs an external program with optional arguments and environment taken from SQL arrays, waits
 * for it, and reports the outcome as a string. A null result means the program ran and exited with
 * status 0; any other result is a message beginning "Error:". The child's output and error streams
 * are read on background threads so that waiting cannot stall on them.
 */
package oracle.sysman.emdrep.util;

import java.io.File;
import java.io.IOException;
import java.sql.Array;
import java.sql.SQLException;

public class EMDRuntime {

  public EMDRuntime() {
  }

  /**
   * No failure is thrown; callers must test for null to detect success. For example, a program
   * exiting with status 2 yields "Error: The command <program> exited with status 2".
   */
  public static String system(String program, Array env_vars, Array cmdline_args) {
    int ret = 0;
    Runtime runtime = Runtime.getRuntime();
    String env[]  = null;
    String cmdline[] = null;
    String command[] = null;
    Process proc;

    try {
       if(program == null || program.length() == 0) {
          return "Error: No command received";
       }

       // Null entries become empty strings before exec; Runtime.exec reads each entry as a
       // name=value pair.
       if(env_vars !=  null) {
         env = (String[]) env_vars.getArray();
         for(int i = 0; i < env.length; i++) {
           if(env[i] == null) env[i] = "";
         }
       }

       // The program goes first, then the arguments: args {"-a", null} give {program, "-a", ""}.
       if(cmdline_args != null) {
         cmdline = (String[]) cmdline_args.getArray();
         command = new String[cmdline.length+1];
         command[0] = program;
         for(int i = 0; i < cmdline.length; i++) {
           if(cmdline[i] == null) {
             command[i+1] = "";
           } else {
             command[i+1] = cmdline[i];
           }
         }
       } else {
         command = new String[1];
         command[0] = program;
       }

       // The readability check uses the path as given, so a bare name is resolved against the
       // working directory, not the search path.
       File f = new File(program);
       if(!f.canRead()) {
         return "Error: Unable to locate the command " + program;
       }

       if(env == null) {
         proc = runtime.exec(command);
       } else {
         proc = runtime.exec(command,env);
       }
    }
    catch(IOException e) {
      // exec failed, so the file is checked again to tell an unreadable or missing program from
      // one that could not be started.
      File f = new File(program);
      if(f.canRead()) {
        return "Error: The command " + program + " was found but could not be executed." ;
      } else {
        return "Error: Unable to locate the command " + program ;
      }
    }
    catch(SQLException e) {
      return  "Error: java.sql.Array.getArray failed: " + e;
    }
    catch(Exception e) {
      return "Error: Unable to execute the command " + program + ". " + e.toString();
    }

    // Both streams are drained concurrently before waitFor; a child that filled an undrained pipe
    // would block and waitFor would never return. The output itself is discarded.
    drain(proc.getInputStream());
    drain(proc.getErrorStream());

    try {
      ret  = proc.waitFor();
    }
    catch(Exception e) {
      return "Error: Failed to wait for the process running command " + program + ". " + e.toString();
    }

    if(ret != 0) {
      return "Error: The command " + program + " exited with status " + ret;
    }

    return null;
  }

  /**
   * Reads and discards data until end of stream, then closes it. The daemon thread does not keep
   * the JVM alive.
   */
  private static void drain(final java.io.InputStream in) {
    Thread t = new Thread() {
      public void run() {
        byte[] buf = new byte[4096];
        try {
          while(in.read(buf) != -1) {
          }
        } catch(IOException e) {
        } finally {
          try { in.close(); } catch(IOException e) { }
        }
      }
    };
    t.setDaemon(true);
    t.start();
  }
}
