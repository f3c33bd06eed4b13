/*
 * Writes buffered log messages as XML, to the log file when one is set and to standard output
 * otherwise. The opening tags are written once: by setLogFile for a file, or on the first log call
 * for the console. flushMessages(true) writes the closing tags and closes the file, so it must be
 * the last flush. Each flush renders msgList as message_item elements and then empties the list,
 * keeping a copy in allMsgsList when calledFromJdev is set.
 */
package oracle.apps.fnd.applxdf.comp;

import java.io.IOException;
import java.text.DateFormat;
import java.text.Format;
import java.util.Iterator;

/**
 * A logger that flushes its messages in XML format.
 *
 */
public class XMLLogger extends XDFLogger
{
    private boolean outputHeaderToConsole = false;

    public XMLLogger()
    {
        super();
    }

    public void setLogFile(String logFile)
    {
        // The base class has already truncated the file, so each file starts with exactly one XML
        // declaration and one root.
        super.setLogFile(logFile);
        try{
            out.write("<?xml version = \"1.0\"?>");
            out.write("<root>");
            out.write("<message>");
       } catch(IOException ioe)
        {
            ioe.printStackTrace();
        }

    }

    public void log(String logLevel, String logMsg)
    {
        super.log(logLevel, logMsg);
        // The console header is printed after super.log. That order still works because a first
        // single message cannot reach the batch size that triggers a flush.
        if (!outputHeaderToConsole && !loggingToFile)
        {
            System.out.println("<?xml version = \"1.0\"?>");
            System.out.println("<root>");
            System.out.println("<message>");
            outputHeaderToConsole = true;
        }
    }

    public void flushMessages(boolean endOfLogging)
    {

        // Only the time of day is rendered, in medium style; the date part of each timestamp is
        // not written.
        Format formatter = DateFormat.getTimeInstance(DateFormat.MEDIUM);
        StringBuilder sb = new StringBuilder();
        Message message = null;
        for (Iterator it = msgList.iterator(); it.hasNext();)
        {
            message = (Message) it.next();
            if (message != null)
            {
                sb.append("<message_item>\n");
                sb.append("<message_text>\n");
                // Message text is escaped so markup characters in a message do not break the XML.
                sb.append(escapeXml(message.getLogMessage())+"\n");
                sb.append("</message_text>\n");
                sb.append("<type>\n");
                sb.append(message.getLogLevel()+"\n");
                sb.append("</type>\n");
                sb.append("<time>\n");
                sb.append(formatter.format(message.getDate())+"\n");
                sb.append("</time>\n");
                sb.append("</message_item>\n");
            }
        }
        if (loggingToFile)
        {
            try
            {
                // When out is null, for instance after a final flush has closed it, the rendered
                // text is dropped, but the list is still cleared below.
                if (out != null)
                {
                    try
                    {
                        out.write(sb.toString());
                        if (endOfLogging)
                        {
                            out.write("</message>");
                            out.write("</root>");
                        }
                    }
                    finally
                    {
                        // Closing in finally ensures the writer is released on the final flush
                        // even if writing the closing tags fails.
                        if (endOfLogging)
                        {
                            out.close();
                            out = null;
                        }
                    }
                }
            }
            catch (IOException ioe)
            {
                ioe.printStackTrace();
            }
        }
        else
        {
            System.out.println(sb.toString());
            if (endOfLogging)
            {
                System.out.println("</message>");
                System.out.println("</root>");
            }
        }
        
        //remove processed messages from the list for better performance.
        Iterator iter = msgList.iterator();
	    // Clearing the list keeps each message from being written twice on later flushes.
	    while(iter.hasNext()){
            Message msg = (Message)iter.next();
            //keep messages to return to JDeveloper
            if( calledFromJdev )
	      allMsgsList.add(msg);
            msg = null;
            iter.remove();
        }
    }

    /**
     * Escapes &, < and >, which is enough for element text; quotes are kept as they are. For
     * example, "a<b & c" becomes "a&lt;b &amp; c". A null input returns null.
     */
    private static String escapeXml(String s)
    {
        if (s == null)
            return null;
        StringBuilder b = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            switch (c)
            {
                case '&': b.append("&amp;"); break;
                case '<': b.append("&lt;"); break;
                case '>': b.append("&gt;"); break;
                default: b.append(c);
            }
        }
        return b.toString();
    }
}
