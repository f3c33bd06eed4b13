package oracle.sysman.emSDK.util.jdk;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;

import org.apache.log4j.Category;

/**
 * This class provides functionalities to start an OS command.
 * The environment passed to the command is taken from the
 * output of "/bin/env", extended with the given properties.
 */
public class OSCommandExecutor {
  /**
   * Log4j logger for this class
   */
   static private final Category m_log 
   = Category.getInstance("emd.task.OSCommandExecutor");
   // reserved job context (name in properties used to indicate
   // the command to run)
   /**
    * the command to run
    */
   static final private String COMMAND = "COMMAND";
     
  /**
   * OSCommand constructor
   */
  public OSCommandExecutor() {
  }

 static private Hashtable s_env = null;  // environment saved from "/bin/env"
 static private String s_envCommand = "/bin/env"; // command used to get environment

 static public void setEnvCommand(String envCommand){
    s_envCommand = envCommand;
 }

 static public Hashtable getEnv(){
  Hashtable env = s_env;
  if(env == null){
    BufferedReader in = null;
    env = new Hashtable();
    try{
      ExecuteResult result = executeTask(s_envCommand, null);   
      in = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(result.m_output)));
      String line;
      while( (line = in.readLine()) != null){
          int p = line.indexOf("=");
          if( p == -1){
            m_log.error("Invalid env, '=' not found");
            continue;
          }
          String key = line.substring(0, p);
          String value = "";
          if( (p+1) < line.length()){
              value = line.substring(p+1);
          }
          env.put(key, value);
      } 
      s_env = env;
    }catch(IOException e){ 
        m_log.error("Environment get error");
    }catch(TaskExecuteException e){
        m_log.error("Environment get error");
    }finally{
        if(in != null){
           try{
             in.close();
           }catch(IOException e){}
        }
    }
  }
  return env;
 }
 
 static private String[] buildEnv(Properties context){
  if ((context == null) || (context.size() == 0)) {
    return null;
  }else{
    Hashtable env = getEnv(); // environment
    int envSize = env.size() + context.size();
    String envp[] = new String[envSize];
   
    int i=0;
    for(Enumeration keyEnum = env.keys(); (keyEnum.hasMoreElements() && (i<envp.length)); ){
      String name = (String)keyEnum.nextElement();
      envp[i++] = name + "=" + (String)env.get(name);
    }
    
    for(Enumeration propEnum = context.propertyNames(); ( propEnum.hasMoreElements() && (i<envp.length)); ){
      String name = (String)propEnum.nextElement();
      envp[i++] = name + "=" + context.getProperty(name);
    }
    return envp;  
  }
 }

  /**
   * Execute the task.
   *
   * @param  context  The properties provided by the job server.
   * @return An exit code.
   *         <p>
   *         By convention, a return of 0 indicates normal return, a
   *         positive integer indicates a normal failure (i.e.,
   *         incorrect information provided by the user, etc.), and a
   *         negative integer indicates an abnormal failure (i.e.,
   *         unexpected exception, internal errors, etc.).  It is up
   *         to individual implementors to comply to this
   *         convention.
   * @exception  TaskExecuteException
   */
  public int executeTask(Properties context)
    throws TaskExecuteException {
    String command = context.getProperty(COMMAND);
    
    if ((command == null) || (command.trim().equals(""))) {
      throw new TaskExecuteException(COMMAND+" can't be null");
    }

    String[] envp = buildEnv(context);
    ExecuteResult result = executeTask(command,envp);
    if(result.m_output != null)
      m_log.info(new String(result.m_output));
    return result.m_retCode;
  }
 
  public static class ExecuteResult{
      public byte[] m_output = null;
      public byte[] m_error = null;
      public int m_retCode = 0;
  }
  
  public static ExecuteResult executeTask(String command)throws TaskExecuteException{
    String[] envp = buildEnv(new Properties());
    return executeTask(command,envp);
  }

  public static ExecuteResult executeTask(String[] cmdarray)throws TaskExecuteException{
    String[] envp = buildEnv(new Properties());
    return executeTask(cmdarray,envp);
  }

  /**
   * Runs a command line: its words, split at white space, are the command and its arguments.
   */
  public static ExecuteResult executeTask(String command, String[] envp)throws TaskExecuteException{
    StringTokenizer st = new StringTokenizer(command);
    String[] cmdarray = new String[st.countTokens()];
    for (int i = 0; st.hasMoreTokens(); i++)
      cmdarray[i] = st.nextToken();
    return executeTask(cmdarray, envp);
  }

  /**
   * Runs the command cmdarray[0] with the other entries as its arguments, each one whole.
   */
  public static ExecuteResult executeTask(String[] cmdarray, String[] envp)throws TaskExecuteException{
    String command = String.join(" ", cmdarray);
    ExecuteResult result = new ExecuteResult();
    Process proc = null;
    try {
      m_log.info("execute OSCommand job: "+command);
      
      Runtime rt = Runtime.getRuntime();

      // use the environment variables from context
      proc = rt.exec(cmdarray, envp);

      // close the proc's stdin
      proc.getOutputStream().close();

      // collect the stdout of proc and wait for the end of proc
      OSCommandOutputReader stdoutReader = 
        new OSCommandOutputReader(proc.getInputStream());
      stdoutReader.start();

      // collect the stderr of proc
      OSCommandOutputReader stderrReader = 
        new OSCommandOutputReader(proc.getErrorStream());
      stderrReader.start();

      result.m_retCode = proc.waitFor();
      stdoutReader.join();
      stderrReader.join();
      
      result.m_output = stdoutReader.getOutputBytes();
      result.m_error = stderrReader.getOutputBytes();

      return result;
    } catch (InterruptedException e) {
      if (proc != null) {
        proc.destroy();
      }
      throw new TaskExecuteException("Job: "+ command +
                                     " interrupted: "+e.getMessage());
    } catch (IOException e) {
      throw new TaskExecuteException("Job: "+ command +
                                     " exception: "+e.getMessage());
    }
  }
}
