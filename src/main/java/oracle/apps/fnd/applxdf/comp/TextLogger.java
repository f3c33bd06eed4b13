package oracle.apps.fnd.applxdf.comp;

import java.io.IOException;
import java.util.Iterator;

/**
 * TextLogger Class
 *
 *  This class should be derived from XDFLogger
 *
 */
public class TextLogger extends XDFLogger
{
  /**
   * flush the messages
   * @param  endOfLogging  indicates whether logging has ended or not
   */
   public void flushMessages(boolean endOfLogging)
   {
       // Builds every pending message into one string so the output is written in a single call.
       StringBuilder     sb  = new StringBuilder();
       Iterator      it  = msgList.iterator();

       while ( it.hasNext() )
       {
          Message msg = (Message) it.next();

            if (msg != null)
            {
                sb.append(msg.toString() + "\n");
            }
        }

        // write the string appended into the log file
        if (loggingToFile)
        {
            try
            {
               if (out != null)
               {
                    try
                    {
                       out.write( sb.toString() );
                    }
                    finally
                    {
                    // The stream is closed only at the end of logging. Write errors are swallowed,
                    // but the messages are still cleared below.
                    if (endOfLogging)
                    {
                       out.close();
                    }
                    }
               }
            }
            catch (IOException ioe)
            {
                // write failures are ignored
            }
        }
        else
        {
            System.out.println( sb.toString() );
        }

        // Every message is removed from msgList after output. A copy is kept in allMsgsList only
        // when running under JDev.
        Iterator iter  = msgList.iterator();

        while ( iter.hasNext() )
        {
          Message msg = (Message) iter.next();

          if (calledFromJdev)
          {
             allMsgsList.add(msg);
          }
          msg = null; // release message
          iter.remove(); // remove this message from msgList list
        }
   }
}
