package oracle.apps.fnd.applxdf.comp;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Abstract base class for loggers
 * Subclasses should only be required to implement the message
 * flushing method
 *
 */
public abstract class XDFLogger
{
    // Do not flush the messages out until the msgList size reaches
    // the default value
    private int batchSizeToFlush = 48;
    // Use an ArrayList of predefined size to save memory allocation time
    protected ArrayList msgList = new ArrayList(ARRAY_LIST_INTIAL_SIZE);
    protected ArrayList allMsgsList = null;
    protected BufferedWriter out = null;
    protected boolean loggingToFile = false;
    protected boolean calledFromJdev = false;    
    
    //the logging events would be timestamped with this value if the value is
    //not null.
    // the date is set using the format: "yyyy-MM-dd h:mm:ss"
    
    private Date passinTimestamp = null;
    
    public XDFLogger()
    {
    }

    /**
     * This opens the log file and prepares it to receive data.
     * If the file exists, it is truncated.
     *
     * @param logFile - the name of the log file.
     */
    public void setLogFile(String logFile)
    {
        try
        {
            File f = new File(logFile);
            if (f.exists())
                f.delete();
            out = new BufferedWriter(new FileWriter(logFile, true));

        }
        catch(IOException ioe)
        {
            ioe.printStackTrace();
        }
        loggingToFile = true;
    }

    public void setCalledFromJdev(boolean theCalledFromJdev)
    {
        calledFromJdev = theCalledFromJdev;
        if(calledFromJdev)
        {
            // The message history is kept only for the JDeveloper caller. Otherwise allMsgsList
            // stays null.
            allMsgsList = new ArrayList();
        }
    }

    private int debugLevel = 0;
    private static final int ARRAY_LIST_INTIAL_SIZE = 50;
    public void setDebugLevel(int theDebugLevel)
    {
        debugLevel = theDebugLevel;
    }

    public int getDebugLevel()
    {
        return debugLevel;
    }
    /**
     * An empty or null message adds nothing, but the flush threshold is still checked. For
     * example, with debugLevel 2, DEBUG_LEVEL_3 is dropped and DEBUG_LEVEL_2 is kept.
     */
    public void log(String logLevel, String logMsg)
    {
        if (logMsg != null && logMsg.length() > 0)
        {
            if (logLevel.length() == 0)
                logLevel = "Info";
            
            //check if the debug message can be logged or not
            if (debugLevel == 0)
            {
                /*
                 * Debug level is 0 so skip the items where debug level is >= 1
                 * The levels would be represented as DEBUG_LEVEL_1, DEBUG_LEVEL_2 etc.
                 */
                if (logLevel.startsWith("DEBUG_LEVEL"))
                    return;
            }
            else
            {
                //debug levels is 1 or more so all the debug level messages upto that level
                //can be logged
                try
                {
                    
                    if (logLevel.startsWith("DEBUG_LEVEL"))
                    {
                        // The number after the last underscore is the message's level. An
                        // unparsable suffix is printed and the message is then logged anyway.
                        int levelNum = Integer.parseInt(logLevel.substring(logLevel.lastIndexOf("_")+1));
                        if (levelNum > debugLevel)
                            return;
                    }
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    System.out.println(e.getMessage());
                }
            }
            
            if(passinTimestamp == null)
            {
                Date now = new Date();
                Message msg = new Message(now, logLevel, logMsg);
                msgList.add(msg);
            }
            else
            {
           /*
             * the date is set using the format: "yyyy-MM-dd h:mm:ss"            
             */
                Message msg = new Message(passinTimestamp, logLevel, logMsg);
                msgList.add(msg);               
            }
                    
        }

        // Messages are buffered and written in batches of 48 rather than one at a time.
        if( msgList.size() >= batchSizeToFlush )
        {
            flushMessages( false );
        }
        
    }

    
    /*
     * Logs a message stamped with the given time instead of the current one.
     * The timestamp string is parsed using the format "yyyy-MM-dd h:mm:ss".
     */

    public void log(String logLevel, String logMsg,String passinTimestampStr)
    {
        try
        {
            // The shared field makes the nested log call use this timestamp. If parsing fails,
            // nothing is logged. Concurrent calls would see each other's timestamp.
            passinTimestamp = new SimpleDateFormat("yyyy-MM-dd h:mm:ss").parse(passinTimestampStr) ;
            log(logLevel, logMsg);
            passinTimestamp = null;
        }
        catch(Exception e)
        {
            e.printStackTrace();
            System.out.println(e.getMessage());
        }
    }
    public ArrayList getAllMessagesList()
    {
        return allMsgsList;
    }
    
    /**
     * This method should be implemented by subclasses
     * @param endOfLogging - set to true to indicate that logging is finished
     * and that all messages have been written.
     */
    public abstract void flushMessages(boolean endOfLogging);

    /**
     * The definitions for the messages.
     */
    class Message
    {
        private Date date;
        private String level;
        private String message;
        
        Message(Date theDate, 
                String theLevel,
                String theMessage)
        {
            date = theDate;
            level = theLevel;
            message = theMessage;
        }

        public Date getDate()
        {
            return date;
        }
        
        public String getLogLevel()
        {
            return level;
        }
        
        public String getLogMessage()
        {   
            return message;
        }
        
        public String toString()
        {
            // Only the time of day is printed, so messages from different days cannot be told
            // apart here.
            Format fmt = DateFormat.getTimeInstance(DateFormat.MEDIUM);
            return (level+" : "+fmt.format(date)+" : "+message);
        }
        
    }
    
}
