/*
 * Supplies named loggers registered in the JVM-wide java.util.logging LogManager and one numeric
 * level switch shared by them. getMgdLogger returns the logger registered under a name, creating
 * and registering an MgdLogger on first use. setLoggingLevel applies a number from 0 to 7 to each
 * registered MgdLogger whose name starts with oracle.mgd., then reloads the LogManager
 * configuration with a console handler at that level and records the level under
 * oracle.mgd.idcode.level, where getLoggingLevel reads it back. Loading the class sets the level
 * to SEVERE.
 */
package oracle.mgd.idcode.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

public class MgdLogger
    extends Logger
{
    
    // Definition of logging levels
    public static final int LEVEL_OFF     = 0;
    /**
     * Numbers rise with verbosity from 0 (nothing) to 7 (everything); setLoggingLevelInternal and
     * getLevelInString map exactly these values.
     */
    public static final int LEVEL_SEVERE  = 1;
    public static final int LEVEL_WARNING = 2;
    public static final int LEVEL_INFO    = 3;
    public static final int LEVEL_FINE    = 4;
    public static final int LEVEL_FINER   = 5;
    public static final int LEVEL_FINEST  = 6;
    public static final int LEVEL_ALL     = 7;

    /**
     * Shared logger named after this class; its name starts with oracle.mgd., so setLoggingLevel
     * reaches it, and the static block below relies on it being assigned first.
     */
    public static final MgdLogger logger = getMgdLogger( MgdLogger.class.getName() );

    // Default to SEVERE logging on class load
    static
    {
        // Static initializers run in textual order, so logger already exists here and
        // setLoggingLevel can report through it; Throwable is caught so a logging problem cannot
        // fail class initialization.
        try
        {
            setLoggingLevel( LEVEL_SEVERE );
        }
        catch ( Throwable ex )
        {
            System.err.println( ex.getMessage() );
            ex.printStackTrace( System.err );
        }
    }

    /**
     * Constructor
     *    
     * @param name
     *    package name
     * @param resourceBundleName
     *    null for now    
     */
    protected MgdLogger( String name, String resourceBundleName )
    {
        // getMgdLogger(name) passes null here, so such loggers have no resource bundle for
        // localized messages.
        super( name, resourceBundleName );
    }
    
    /**
     * Get the single instance of MgdLogger with specified name
     * 1. use default resource bundle name.
     * 
     * @param name
     */
    public static synchronized MgdLogger getMgdLogger( String name )
    {
        LogManager manager = LogManager.getLogManager();
        // Loggers are keyed by name in the LogManager, so repeated calls with one name return the
        // same object.
        Logger result = manager.getLogger( name );
        
        if ( result == null )
        {
            result = new MgdLogger( name, null );
            manager.addLogger( result );
            // The logger is fetched again after addLogger so the caller gets whatever instance the
            // LogManager holds under that name.
            result = manager.getLogger( name );
        }
        
        // The cast throws ClassCastException if a plain Logger was registered under this name
        // first, for example through Logger.getLogger.
        return (MgdLogger) result;
    }

    /**
     * Get the single instance of MgdLogger with specified name
     * plus resource bundle name
     * 
     * @param name
     * @param resourceBundleName
     */
    public static synchronized MgdLogger getMgdLogger(
        String name, String resourceBundleName )
    {
        LogManager manager = LogManager.getLogManager();
        Logger result = manager.getLogger( name );

        // Same lookup as the one-argument version; resourceBundleName takes effect only when this
        // call creates the logger and is ignored for an existing one.
        if ( result == null )
        {
            result = new MgdLogger( name, resourceBundleName );
            manager.addLogger( result );
            result = manager.getLogger( name );
        }

        return (MgdLogger) result;
    }

    /**
     * Retrieves current logging level number from the log manager properties
     * 
     * @return int
     *     logging level in integer
     */
    public static int getLoggingLevel()
    {
        // Reads the value setLoggingLevel records; if it is absent, falls back to the console
        // handler level and then the root .level property.
        String level = LogManager.getLogManager().getProperty("oracle.mgd.idcode.level");
        
        if ( level == null )
        {
            level = LogManager.getLogManager().getProperty("java.util.logging.ConsoleHandler.level");        
        }
        
        if ( level == null )
        {
            level = LogManager.getLogManager().getProperty(".level");        
        }
        
        // An unset or unrecognized name yields LEVEL_OFF; for example FINE gives 4.
        return getLevelInNumber(level);
    }
   
    /** 
     * Set logging level for all oracle.mgd loggers and their handlers
     * 
     * @param level
     */        
    public static void setLoggingLevel( int level )
    {
        try
        {
            Enumeration e = LogManager.getLogManager().getLoggerNames();
            String name = null;
            Logger logger = null;
            while ( e.hasMoreElements() )
            {
                name = (String)e.nextElement();
                // Only loggers under the oracle.mgd. prefix are changed, and of those only
                // MgdLogger instances; a plain Logger with such a name is skipped.
                if ( name.startsWith( "oracle.mgd." ) )
                {
                    logger = LogManager.getLogManager().getLogger( name );
                    if ( logger != null && logger instanceof MgdLogger )
                    {
                        ((MgdLogger)logger).setLoggingLevelInternal(level);
                    }
                }
            }
        
            // Builds properties text in memory so the setup is applied through readConfiguration
            // without a file; for level 4 the root, console handler and recorded level lines all
            // read FINE.
            StringBuffer sb = new StringBuffer();
            
            sb.append("handlers = java.util.logging.ConsoleHandler\n");
            sb.append(".level = ").append(getLevelInString(level)).append('\n');
            // Console level
            sb.append("java.util.logging.ConsoleHandler.level = ").append(getLevelInString(level)).append('\n');
            sb.append("java.util.logging.ConsoleHandler.formatter = ").append("java.util.logging.SimpleFormatter\n");
            // Recording the current logging level for future loggers
            sb.append("oracle.mgd.idcode.level = ").append(getLevelInString(level));
        
            // getBytes uses the default charset, and the text is plain ASCII, so it decodes the
            // same way when loaded as properties.
            InputStream ins = new ByteArrayInputStream(sb.toString().getBytes());
        
            // readConfiguration resets and replaces the whole LogManager configuration for the
            // JVM, including earlier handlers and properties, not only the oracle.mgd loggers.
            LogManager.getLogManager().readConfiguration(ins);
        }
        catch(Exception ex)
        {
            // Failures are logged through the shared logger instead of being thrown; the stack
            // trace is logged at INFO, below the SEVERE default.
            MgdLogger.logger.severe(ex.getClass().getName()+": "+ex.getMessage());
            MgdLogger.logger.info(getStackTraceString(ex));
        }
    }
   
    /**
     * Converts logging level in integer to that in String
     * 
     * @param level
     * @return String
     */
    private static String getLevelInString( int level )
    {
        String result = null;
        
        // Inverse of getLevelInNumber for 0 to 7; any other number, such as -1 or 8, becomes OFF,
        // so it reads back as 0.
        switch ( level )
        {
            case LEVEL_OFF:
                result = "OFF";
                break;
            case LEVEL_SEVERE:
                result = "SEVERE";
                break;
            case LEVEL_WARNING:
                result = "WARNING";
                break;
            case LEVEL_INFO:
                result = "INFO";
                break;
            case LEVEL_FINE:
                result = "FINE";
                break;
            case LEVEL_FINER:
                result = "FINER";
                break;
            case LEVEL_FINEST:
                result = "FINEST";
                break;
            case LEVEL_ALL:
                result = "ALL";
                break;
            default:
                result = "OFF";
                break;
        }

        return result;
    }
    
    /**
     * To translate String logging level into Int logging level.
     */
    private static int getLevelInNumber( String level )
    {
        // Starts at LEVEL_OFF, which is returned for null or any unmatched name such as CONFIG;
        // matching ignores case.
        int result = 0;
        
        // ALL is tested in its own if; none of the branches below match ALL, so 7 is kept.
        if ( "ALL".equalsIgnoreCase(level) )
        {
            result = LEVEL_ALL;
        }
        if ( "FINE".equalsIgnoreCase(level) )
        {
            result = LEVEL_FINE;
        }
        else if ( "FINER".equalsIgnoreCase(level) )
        {
            result = LEVEL_FINER;
        }
        else if ( "FINEST".equalsIgnoreCase(level) )
        {
            result = LEVEL_FINEST;
        }
        else if ( "INFO".equalsIgnoreCase(level) )
        {
            result = LEVEL_INFO;
        }
        else if ( "OFF".equalsIgnoreCase(level) )
        {
            result = LEVEL_OFF;
        }
        else if ( "SEVERE".equalsIgnoreCase(level) )
        {
            result = LEVEL_SEVERE;
        }
        else if ( "WARNING".equalsIgnoreCase(level) )
        {
            result = LEVEL_WARNING;
        }
        
        return result;
    }
    
    /**
     * Convert logging level for this logger
     * @param level
     */
    private void setLoggingLevelInternal( int level )
    {
        // Same mapping as getLevelInString but to java.util.logging.Level values; out-of-range
        // numbers turn this logger off.
        switch ( level )
        {
            case LEVEL_OFF:
                setLevel( Level.OFF );
                break;
            case LEVEL_SEVERE:
                setLevel( Level.SEVERE );
                break;
            case LEVEL_WARNING:
                setLevel( Level.WARNING );
                break;
            case LEVEL_INFO:
                setLevel( Level.INFO );
                break;
            case LEVEL_FINE:
                setLevel( Level.FINE );
                break;
            case LEVEL_FINER:
                setLevel( Level.FINER );
                break;
            case LEVEL_FINEST:
                setLevel( Level.FINEST );
                break;
            case LEVEL_ALL:
                setLevel( Level.ALL );
                break;
            default:
                setLevel( Level.OFF );
                break;
        }
    }

    public static String getStackTraceString( Throwable ex )
    {
        // Captures printStackTrace output in memory and decodes it with the default charset, so
        // the trace can be passed to a logger as one string.
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        ex.printStackTrace( new PrintStream( out ) );

        return out.toString();
    }
}
