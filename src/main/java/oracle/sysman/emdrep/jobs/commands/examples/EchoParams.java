package oracle.sysman.emdrep.jobs.commands.examples;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;

import org.apache.log4j.Category;

/**
 * An example implementation of the CommandExecutor interface that 
 * echo's all the parameters it's been passed with default outputType
 * encoding (i.e. just writing to the output goes to towards the 
 * MGMT_JOB_STEP.OUTPUT column).
 * <p>
 * For an example of how to create encoded output using the default parser,
 * see {@link oracle.sysman.emdrep.jobs.commands.CommandHelper} (
 * specifically the writeOutput method).
 */
public class EchoParams 
  implements CommandExecutor
{
  private static final Category s_log = Category.getInstance("em.jobs");

  public int[] executeCommand(String commandName,
                              HashMap commandParameters,
                              CommandManager manager)
  {
    s_log.info("EchoParams: IN executeCommand");
    
    StringBuffer outputBuf = new StringBuffer();
    Set e = null; // entryset
    Iterator i = null; // entryset iterator

    e = commandParameters.entrySet();
    i = e.iterator();

    Map.Entry entry;
    int j;

    while (i.hasNext())
    {
      // scanning hash entry by entry
      entry = (Map.Entry)i.next();

      String paramName = (String)entry.getKey();
      Object paramValueObj = (Object)entry.getValue();
      if (paramValueObj instanceof String)
      {
        String paramValue = (String)entry.getValue();
        outputBuf.append("\n***** SCALAR PARAMETER "+paramName+"\n");
        outputBuf.append("    "+paramValue);
      }
      else
      {    
        outputBuf.append("\n***** VECTOR PARAMETER "+paramName+"\n");
        String[] paramValues = (String[])entry.getValue();
        if (paramValues == null)
        {
          outputBuf.append("    <NULL>");
        }
        else
        {
          for (j = 0; j < paramValues.length; j++)
          {
            outputBuf.append("    *** Element# "+(j+1)+"\n");
            outputBuf.append("    "+paramValues[j]);
          }
        }
      }
      outputBuf.append("\n");
    }

    try
    {
      manager.writeOutput(outputBuf.toString());
      return(new int[] {5, 0});
    }
    catch (Exception ex)
    {
      s_log.info("echoParams:", ex);
      return(new int[] {3, 3});
    } 
  }
}
