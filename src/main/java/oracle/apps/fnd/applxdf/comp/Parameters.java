/*
 * Turns an array of name=value arguments into validated settings for one deployment run, opens the
 * Oracle JDBC connections those settings describe, and then holds shared run state that other code
 * reads and updates through getters and setters. A logger must be supplied with setLogger before
 * parseInputArgs, because parsing reports every error through it. parseInputArgs first collects
 * raw strings into a map keyed by lowercase argument name, then checks the required entries and
 * derives flags and lists from the optional ones. establishConnection relies on the parsed
 * credentials, protocol and address. closeConnection closes only the connections this object
 * opened itself.
 */
package oracle.apps.fnd.applxdf.comp;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.driver.OracleDriver;

/** *****************************************************************************
 * Parameters Class is a utility class has methods to extract the name
 * value pairs from the input string array. The format for the name value pair
 * is name=value.
 ****************************************************************************** */

public class Parameters
{

    /** *****************************************************************************
     *-----------  Variable Declarations
     ****************************************************************************** */

    private String          schemaName;
    private String          objectType;
    private String          protocol;
    private String          appsUserName;
    private String          appsPassword;
    private String          schemaUserName;
    private String          schemaPassword;
    private String          sxmlFile;
    private String          xslPath;
    private String          targetDBConnectString;
    private String          logFile             = null;
    private String          logFileFormat       = null;
    private int             debugLevel          = 0;    // log debugging messages ?
    /**
     * Defaults to true; parseInputArgs turns it off only for changedb=n or changedb=no, in any
     * letter case.
     */
    private boolean         changeDB            = true;
    private boolean         standalone          = false;
    /**
     * Set only by standalone=incmeta, and always together with standalone, so a true mstandalone
     * implies a true standalone.
     */
    private boolean         mstandalone         = false;
    /**
     * True when establishConnection received a connection from its caller; closeConnection then
     * leaves that connection open so its owner can close it.
     */
    private boolean         isConnADProvided    = false;
    /**
     * Starts false; parseInputArgs only ever sets it to true, so setEditionView is the only way to
     * turn it off again.
     */
    private boolean         bEditionView;
    /**
     * Opened by establishConnection only when the owner user is SYSTEM; otherwise it stays null
     * and closeConnection skips it.
     */
    private Connection      schemaConnection    = null;
    private Connection      appsConnection      = null;
    private boolean         fromJdev            = false;
    private boolean         bootstrap           = false;
    private boolean         dfrindex            = false;
    private long            parallelIndexThreshold = 0;
    private String          appShortName;
    private String          parallelIndexMode   = "both";
    private String          cachedTablespace    = null;
    private String          baseObjectType      = null;
    private int             exitCode            = 0;
    /**
     * Zero until getDbVersion(Connection) has run; the no-argument getDbVersion returns this
     * cached value.
     */
    private int             dbVersion           = 0;
    private String          synonymQuerySchema;
    /**
     * Collects text from addToCommentBuffer for the whole run; nothing in this class clears it.
     */
    private StringBuilder   commentBuffer       = new StringBuilder();
    private ArrayList       appOwnerNameVec     = new ArrayList();
    /**
     * Filled from the comma-separated deferred argument. parseInputArgs appends rather than
     * replaces, so a second parse on the same instance adds to the earlier entries.
     */
    private ArrayList       deferListArray      = new ArrayList();
    private ArrayList       dropCrListArray     = new ArrayList();

    private XDFLogger       logger              = null;                          // Logger for message output

    /** *****************************************************************************
     * ---- Argument names accepted in the name=value pairs.
     * The user can enter parameters in any order.
     * [OWNER_*] Intended to specify the owner user name and password.
     * [APPS_*] Intended to specify the APPS user name and password.
     * [XDF_*] Intended to specify the XDF mode, file and xsl directory.
     ****************************************************************************** */

    private static final String OWNER_USER_NAME_ARGUMENT         = "owner_un";
    private static final String OWNER_PASSWORD_ARGUMENT          = "owner_ps";
    /**
     * Alias for owner_ps. It is not a key in the argument map; parseInputArgs stores its value
     * under owner_ps, so all later reads use only the primary name.
     */
    private static final String OWNER_PASSWORD_ARGUMENT1         = "owner_pw";
    private static final String APPS_USER_NAME_ARGUMENT          = "apps_un";
    private static final String APPS_PASSWORD_ARGUMENT           = "apps_ps";
    /**
     * Alias for apps_ps, handled the same way as the owner password alias and stored under
     * apps_ps.
     */
    private static final String APPS_PASSWORD_ARGUMENT1          = "apps_pw";
    private static final String JDBC_PROTOCOL_ARGUMENT           = "jdbc_protocol";
    /**
     * The value of this argument, a connect descriptor, may itself contain "=", so parseInputArgs
     * splits and validates it differently from every other argument.
     */
    private static final String JDBC_DB_ADDR_ARGUMENT            = "jdbc_db_addr";

    private static final String XDF_MODE_ARGUMENT                = "xdf_mode";
    private static final String XDF_FILE_NAME_ARGUMENT           = "xdf_file_name";
    private static final String XDF_XSL_DIR_ARGUMENT             = "xdf_xsl_dir";
    private static final String LOGFILE_ARGUMENT                 = "logfile";
    private static final String DEBUGLEVEL_ARGUMENT              = "debuglevel";
    private static final String LOGFILE_FORMAT_ARGUMENT          = "logfileformat";

    // Optional items for XDF specific operations.

    private static final String STANDALONE_ARGUMENT              = "standalone";
    private static final String CHANGEDB_ARGUMENT                = "changedb";
    private static final String EV_ARGUMENT                      = "ev";
    private static final String DEFERRED_ARGUMENT                = "deferred";   // Comma separated list
    private static final String DROPCR_ARGUMENT                  = "dropcr";     // Comma separated list

    private static final String FROM_JDEV_ARGUMENT               = "from_jdev";

    private static final String BOOTSTRAP_ARGUMENT               = "bootstrap";
    private static final String DFRINDEX_ARGUMENT                = "dfrindex";

    // XDF mode values
    private static final String TABLE_MODE                       = "table";
    private static final String INDEX_MODE                       = "index";
    private static final String QTABLE_MODE                      = "qtable";
    private static final String MVIEW_MODE                       = "mview";
    private static final String VIEW_MODE                        = "view";
    private static final String MVIEW_LOG_MODE                   = "mviewlog";
    private static final String SEQUENCE_MODE                    = "sequence";
    private static final String TRIGGER_MODE                     = "trigger";
    private static final String QUEUE_MODE                       = "queue";
    private static final String POLICY_MODE                      = "policy";
    private static final String CONTEXT_MODE                     = "context";
    private static final String SYNONYM_MODE                     = "synonym";
    private static final String TABLE_FK_MODE                    = "tablefk";

    /**
     * StringTokenizer treats a run of "=" as one delimiter and drops empty tokens, so an empty
     * value such as "logfile=" yields one token and fails the pair check.
     */
    private static final String EQUAL_SIGN_DELIMINATOR           = "=";
    /**
     * Separates entries in the deferred and dropcr lists.
     */
    private static final String COMMA_DELIMINATOR                = ",";

    /** *****************************************************************************
     * Construct an instance of the Parameter class. This instance can be
     * used to get all the parameters for the current run.
     ****************************************************************************** */

    /*
     * Get the system dependent line separator
     */
    private static final String lineSeparator = System.getProperty("line.separator");

    /**
     * Leaves every field at its declared default. The logger stays null until setLogger is called,
     * and parseInputArgs fails on its first log call without one.
     */
    public Parameters()
    {
    }

    /* ******************************************************************************
     * This method has the core logic for parsing the parameter passed in to the
     * Program. Since the input can be from the commandline or from other programs,
     * each parameter has the name=value format.
     * The owner and apps passwords also accept an alias argument name.
     ****************************************************************************** */

    public void parseInputArgs( final String input[] ) throws Exception
    {
        // An empty array logs the usage text and then throws. A null array fails here with a
        // NullPointerException before anything is logged.
        if( input.length==0 )
        {
            logger.log( "Error", usageNotes() );
            throw new Exception( "No parameters have been specified for the program. " );
        }

        // Get the hash table for the various aguemnts we can get
        final HashMap argumentsHashMap = getArgumentNameshashMap();

        // Each element is one name=value pair. Processing stops at the first bad pair, and because
        // the map is local, values already read from earlier pairs are simply discarded.
        for( int i=0; i<input.length; i++ )
        {
            final String argStr = input[i];
            // Splitting happens on every "=": "xdf_mode=table" gives two tokens, "xdf_mode==table"
            // also gives two, and "xdf_mode=table=x" gives three.
            final StringTokenizer argTokenizer = new StringTokenizer( input[i], EQUAL_SIGN_DELIMINATOR);

            // The test is on the raw text and is case-sensitive, so only arguments written
            // starting with lowercase "jdbc_db_addr" get the relaxed count check; the name lookup
            // further down is case-insensitive.
            if( !argStr.startsWith( JDBC_DB_ADDR_ARGUMENT )) 
            {
                // Every other argument needs exactly a name and a value, so a stray "=" inside a
                // value is rejected here.
                if( argTokenizer.countTokens()!=2 )
                {
                    // Only the argument name is logged so that no password value ends up in the log
                    final int eqIndex = argStr.indexOf( EQUAL_SIGN_DELIMINATOR );
                    final String argName = eqIndex>=0 ? argStr.substring( 0, eqIndex ) : argStr;
                    logger.log( "Error", "The format for \""+argName+"\" pair is incorrect. Please check." );
                    throw new Exception( "Error happened in parseInputArgs" );
                }
            }
            else // Exception for JDBC_DB_ADDR because the value may itself contain "="
            {
                // The address only needs a name and at least one value token; any further tokens
                // are joined back together below.
                if( argTokenizer.countTokens()<2 )
                {
                    logger.log( "Error", "The format for \""+input[i]+"\" pair is incorrect. Please check." );
                    throw new Exception( "Error happened in parseInputArgs" );
                }
            }

            // The name is taken as typed; it is lowercased only for the map lookup and the store.
            final String nameStr = argTokenizer.nextToken();
            // The lookup and the put below both lowercase the name, matching the lowercase
            // constants used by all later reads.
            if( argumentsHashMap.containsKey( nameStr.toLowerCase()) )
            {
                // Holds the first value token; for the address it grows as the remaining pieces
                // are appended.
                final StringBuffer strBuf = new StringBuffer( argTokenizer.nextToken());

                // Exception for JDBC_DB_ADDR
                if( nameStr.startsWith(JDBC_DB_ADDR_ARGUMENT))
                {
                    // For "jdbc_db_addr=(DESCRIPTION=(ADDRESS=(HOST=h)))" the tokens after the
                    // name are "(DESCRIPTION", "(ADDRESS", "(HOST" and "h)))". The loop puts "="
                    // back between them, giving "(DESCRIPTION=(ADDRESS=(HOST=h)))".
                    while( argTokenizer.hasMoreTokens() )
                    {
                        strBuf.append( EQUAL_SIGN_DELIMINATOR );
                        strBuf.append( argTokenizer.nextToken());
                    }
                }
                // A repeated argument overwrites the earlier one: "owner_un=a" followed by
                // "owner_un=b" leaves b.
                argumentsHashMap.put( nameStr.toLowerCase(), strBuf.toString());
            }
            else if( nameStr.toLowerCase().equals(OWNER_PASSWORD_ARGUMENT1) )
            {
                // Accept an alias name for the owner password
                if( argumentsHashMap.get(OWNER_PASSWORD_ARGUMENT)==null  )
                    argumentsHashMap.put( OWNER_PASSWORD_ARGUMENT, argTokenizer.nextToken() );
            }
            else if( nameStr.toLowerCase().equals(APPS_PASSWORD_ARGUMENT1) )
            {
                // An alias only fills an empty slot. With apps_ps=x then apps_pw=y the value stays
                // x. With apps_pw=y then apps_ps=x, the later primary overwrites it to x. Either
                // way the primary name wins.
                if( argumentsHashMap.get(APPS_PASSWORD_ARGUMENT)==null  )
                    argumentsHashMap.put( APPS_PASSWORD_ARGUMENT, argTokenizer.nextToken() );
            }
            else
            {
                // Any name that is neither a map key nor an alias aborts the whole parse.
                logger.log( "Error", "Argument "+nameStr+" is not recognized" );
                throw new Exception( "Error happened in parseInputArgs" );
            }
        }  // For all the arguments

        // Maps lowercase mode words to the object type names that objectType holds from here on.
        final HashMap xdfModeValHashMap = getXDFModeValuesHashMap();

        //
        // Read the From_Jdev flag if specified.
        //
        final String fromJdevStr = (String)argumentsHashMap.get( FROM_JDEV_ARGUMENT );
        // Read before the required arguments because it switches the logger into its JDeveloper
        // behaviour and changes how the XSL path is finished below. It is enabled only by y or
        // yes, in any letter case.
        if( fromJdevStr!=null &&
           (fromJdevStr.equalsIgnoreCase("Y") || fromJdevStr.equalsIgnoreCase("YES")) )
        {
            fromJdev = true;
            logger.setCalledFromJdev(true);
        }

        //
        // Read XDF Mode Type
        //

        final String objTypeVal = (String)argumentsHashMap.get( XDF_MODE_ARGUMENT );

        // Required arguments are checked one at a time in a fixed order, so only the first missing
        // one is reported per run.
        if( objTypeVal==null )
        {
            logger.log( "Error", "XDF Mode must not be blank. Please provide the XDF Mode." );
            throw new Exception( "Error happened in parseInputArgs" );
        }

        // The input is lowercased before lookup, so "Table" and "TABLE" both give "TABLE", and
        // "policy" gives "RLS_POLICY"; a word not in the map leaves objectType null and fails
        // below.
        this.objectType = (String)xdfModeValHashMap.get( objTypeVal.toLowerCase());
        if( objectType==null )
        {
            logger.log( "Error", "Valid choices for mode are : table, index, qtable, sequence, comment, view, tablefk, queue, synonym, policy, mview, mviewlog, context and trigger" );
            throw new Exception( "Invalid XDF mode value." );
        }

        //
        // Read Connection Address
        //

        this.targetDBConnectString = (String)argumentsHashMap.get( JDBC_DB_ADDR_ARGUMENT );
        // The address is mandatory; the earlier token check already guaranteed it is not empty
        // when present.
        if( targetDBConnectString==null )
        {
            logger.log( "Error", "JDBC DB Address must not be blank. Please provide the JDBC DB Address." );
            throw new Exception( "Error happened in parseInputArgs" );
        }

        //
        // Read Connection protocol
        //

        this.protocol = (String)argumentsHashMap.get( JDBC_PROTOCOL_ARGUMENT );
        // The protocol is only compared against OCI8 later; any other value given here selects the
        // thin driver.
        if( protocol==null )
        {
            logger.log( "Error", "JDBC Protocol must not be blank. Please provide the JDBC Protocol." );
            throw new Exception( "Error happened in parseInputArgs" );
        }

        //
        // Read Apps User Name
        //

        this.appsUserName = (String)argumentsHashMap.get( APPS_USER_NAME_ARGUMENT );
        if( appsUserName==null )
        {
            logger.log( "Error", "Apps User Name must not be blank. Please provide the Apps User Name." );
            throw new Exception( "Error happened in parseInputArgs" );
        }

        //
        // Read Apps Password
        //

        this.appsPassword = (String)argumentsHashMap.get( APPS_PASSWORD_ARGUMENT );
        if( appsPassword==null )
        {
            logger.log( "Error", "Apps Password must not be blank. Please provide the Apps Password." );
            throw new Exception( "Error happened in parseInputArgs" );
        }

        //
        // Schema / Owner User Name
        //

        this.schemaUserName = (String)argumentsHashMap.get( OWNER_USER_NAME_ARGUMENT );
        if( schemaUserName==null )
        {
            logger.log( "Error", "Owner User Name must not be blank. Please provide the Owner User Name." );
            throw new Exception( "Error happened in parseInputArgs" );
        }
        // schemaName starts as a copy of the owner user name. Both getters return it uppercased
        // while the stored values keep their original case.
        this.schemaName = this.schemaUserName;

        //
        // Schema / Owner Password
        //

        this.schemaPassword = (String)argumentsHashMap.get( OWNER_PASSWORD_ARGUMENT );
        if( schemaPassword==null )
        {
            logger.log( "Error", "Owner Password must not be blank. Please provide the Owner Password." );
            throw new Exception( "Error happened in parseInputArgs" );
        }

        //
        // SXML file path
        //

        this.sxmlFile = (String)argumentsHashMap.get( XDF_FILE_NAME_ARGUMENT );
        if( sxmlFile==null )
        {
            logger.log( "Error", "XDF File Name must not be blank. Please provide the XDF File Name." );
            throw new Exception( "Error happened in parseInputArgs" );
        }

        //
        // XSL dir, optional. Defaults to the xsl folder inside the jar.
        //

        xslPath = (String)argumentsHashMap.get( XDF_XSL_DIR_ARGUMENT );
        boolean xslPathFromJar = false;
        // Without xdf_xsl_dir, the path becomes a jar: URL pointing at the xsl folder inside the
        // archive or directory this class was loaded from, taken from its code source location.
        if( xslPath==null )
        {
            // locate the xsl folder inside the jar
            xslPath = "jar:file:///"+
                      getClass().getProtectionDomain().getCodeSource().getLocation().getFile()+
                      "!/oracle/apps/fnd/applxdf/comp/xsl/";
            xslPathFromJar = true;
        }

        // The generated jar URL already ends in "/", so only a user-supplied directory is
        // completed, and not when from_jdev is set. On a Unix-like system "/opt/xsl" becomes
        // "/opt/xsl/".
        if( !xslPathFromJar && !xslPath.endsWith(File.separator) )
        {
            if( !fromJdev )
                xslPath = xslPath + File.separator;
        }

        //
        // CHANGEDB
        //

        final String changeDBStr = (String)argumentsHashMap.get( CHANGEDB_ARGUMENT );
        // Any value other than n or no, including a missing argument or an unrelated word, leaves
        // database changes on.
        if( changeDBStr !=null &&
            ( changeDBStr.equalsIgnoreCase("N") || changeDBStr.equalsIgnoreCase("NO")) )
            changeDB = false;
        else
            changeDB = true;

        //
        // STANDALONE
        //
        
        // Parsing standalone parameter for incmeta 'standalone=incmeta'

        final String standaloneStr = (String)argumentsHashMap.get( STANDALONE_ARGUMENT );

        // incmeta is tested first because it sets both flags. y or yes sets only standalone, and
        // any other value, including n or a missing argument, sets standalone false.
        if( standaloneStr!=null && standaloneStr.equalsIgnoreCase("incmeta") )
        {
            standalone = true;  // inherits same behavior as standalone=y
            mstandalone =true;  // additional flag for the incmeta mode
        }
        else if( standaloneStr!=null &&
                ( standaloneStr.equalsIgnoreCase("Y") || standaloneStr.equalsIgnoreCase("YES")) )
            standalone = true;
        else
            standalone = false;

        //
        // EV
        //
        final String evStr = (String)argumentsHashMap.get( EV_ARGUMENT );
        // Must run after the standalone parsing, because the check reads both flags. ev=y is
        // accepted with standalone off or standalone=incmeta and rejected with standalone=y. Any
        // other ev value leaves bEditionView as it was.
        if( ( evStr!=null )
               && ((evStr.equalsIgnoreCase("Y") || evStr.equalsIgnoreCase("YES"))) )
        {
            // standalone true with mstandalone false can only come from standalone=y or yes.
            if( ( !mstandalone ) && standalone )
            {
                logger.log( "Error", "Editioning View only used with standalone=n/incmeta!Please re-enter the options." );
                throw new Exception ("Error happened in parseInputArgs");
            }
            else
                bEditionView = true;
        }

        //
        // BOOTSTRAP
        //
        final String bootstrapStr = (String)argumentsHashMap.get( BOOTSTRAP_ARGUMENT );
        // Only y or yes, in any letter case, turns bootstrap on; anything else turns it off.
        if( bootstrapStr!=null &&
            (bootstrapStr.equalsIgnoreCase("Y") || bootstrapStr.equalsIgnoreCase("YES")) )
            bootstrap = true;
        else
            bootstrap = false;

        //
        // DFRINDEX
        //
        final String dfrindexStr = (String)argumentsHashMap.get( DFRINDEX_ARGUMENT );
        // Same yes/no rule as bootstrap; a missing argument means off.
        if( dfrindexStr!=null &&
            (dfrindexStr.equalsIgnoreCase("Y") || dfrindexStr.equalsIgnoreCase("YES")) )
            dfrindex = true;
        else
            dfrindex = false;

        //
        // Read Log File Name
        //

        logFile = (String)argumentsHashMap.get( LOGFILE_ARGUMENT );

        //
        // Read Log File Format
        //

        logFileFormat = (String)argumentsHashMap.get( LOGFILE_FORMAT_ARGUMENT );

        //
        // Read Debuglevel
        //

        final String debugLevelStr = (String)argumentsHashMap.get( DEBUGLEVEL_ARGUMENT );
        if( debugLevelStr !=null )
        {
            // A non-numeric value makes parseInt throw NumberFormatException, which leaves
            // parseInputArgs without a log message. A valid level goes straight to the logger, so
            // debug output changes from this point on.
            this.debugLevel = Integer.parseInt(debugLevelStr);
            logger.setDebugLevel( this.debugLevel );
        }

        //
        // DEFERRED LIST
        //

        final String deferredStr = (String)argumentsHashMap.get( DEFERRED_ARGUMENT );
        // Empty entries are skipped and entries are kept exactly as typed: "a,,b" gives ["a",
        // "b"], while "a, b" gives "a" and " b" with a leading space.
        if(deferredStr != null)
        {
            try
            {
                //The List argument will be comma separated
                final StringTokenizer listTokenizer= new StringTokenizer(deferredStr,COMMA_DELIMINATOR);
                while (listTokenizer.hasMoreTokens())
                        deferListArray.add((listTokenizer.nextToken()).toString());
            }
            catch(Exception e)
            {
                    throw new IllegalArgumentException("Please specify a valid DEFERRED LIST.");
            }
        }

        //
        // DROP CR LIST
        //

        final String dropcrStr = (String)argumentsHashMap.get( DROPCR_ARGUMENT );
        // Built with the same comma rules as the deferred list and likewise appended to any
        // earlier contents.
        if(dropcrStr != null)
        {
            try
            {
                final StringTokenizer listTokenizer= new StringTokenizer(dropcrStr,COMMA_DELIMINATOR);
                while (listTokenizer.hasMoreTokens())
                        dropCrListArray.add((listTokenizer.nextToken()).toString());
            }
            catch(Exception e)
            {
                    throw new IllegalArgumentException("Please specify a valid DROPCR LIST.");
            }
        }
    }

    /* ******************************************************************************
     * Get a hash table of all the argument names.
     ****************************************************************************** */

    private HashMap getArgumentNameshashMap()
    {
        // Each accepted name maps to null, so containsKey recognises known names while get returns
        // null for any that were not supplied. The owner_pw and apps_pw aliases are not keys, so
        // they reach the separate alias branches.
        final HashMap argumentsHashMap = new HashMap();

        argumentsHashMap.put( OWNER_USER_NAME_ARGUMENT, null );
        argumentsHashMap.put( OWNER_PASSWORD_ARGUMENT,  null );
        argumentsHashMap.put( APPS_USER_NAME_ARGUMENT,  null );
        argumentsHashMap.put( APPS_PASSWORD_ARGUMENT,   null );
        argumentsHashMap.put( JDBC_PROTOCOL_ARGUMENT,   null );
        argumentsHashMap.put( JDBC_DB_ADDR_ARGUMENT,    null );
        argumentsHashMap.put( XDF_MODE_ARGUMENT,        null );
        argumentsHashMap.put( XDF_FILE_NAME_ARGUMENT,   null );
        argumentsHashMap.put( XDF_XSL_DIR_ARGUMENT,     null );
        argumentsHashMap.put( LOGFILE_ARGUMENT,         null );
        argumentsHashMap.put( LOGFILE_FORMAT_ARGUMENT,  null );
        argumentsHashMap.put( DEBUGLEVEL_ARGUMENT,      null );

        argumentsHashMap.put( STANDALONE_ARGUMENT,      null );
        argumentsHashMap.put( CHANGEDB_ARGUMENT,        null );
        argumentsHashMap.put( EV_ARGUMENT,              null );
        argumentsHashMap.put( DEFERRED_ARGUMENT,        null );
        argumentsHashMap.put( DROPCR_ARGUMENT,          null );
        argumentsHashMap.put( FROM_JDEV_ARGUMENT,       null );
        argumentsHashMap.put( BOOTSTRAP_ARGUMENT,       null );
        argumentsHashMap.put( DFRINDEX_ARGUMENT,        null );

        return argumentsHashMap;
    }

    /** *****************************************************************************
    * Private method to get a HashMap of all XDF_MODE values passed in
    * It will return a hashmap with values as XDF_MODE keys.
    ****************************************************************************** */

    private HashMap getXDFModeValuesHashMap()
    {
        // Keys are the lowercase mode words users type; the values are the object type names
        // stored in objectType, for example qtable to AQ_QUEUE_TABLE.
        final HashMap xdfModeValHashMap = new HashMap();

        xdfModeValHashMap.put( TABLE_MODE,      "TABLE"                  );
        xdfModeValHashMap.put( INDEX_MODE,      "INDEX"                  );
        xdfModeValHashMap.put( SEQUENCE_MODE,   "SEQUENCE"               );
        xdfModeValHashMap.put( TRIGGER_MODE,    "TRIGGER"                );
        xdfModeValHashMap.put( POLICY_MODE,     "RLS_POLICY"             );
        xdfModeValHashMap.put( QTABLE_MODE,     "AQ_QUEUE_TABLE"         );
        xdfModeValHashMap.put( QUEUE_MODE,      "AQ_QUEUE"               );
        xdfModeValHashMap.put( VIEW_MODE,       "VIEW"                   );
        xdfModeValHashMap.put( CONTEXT_MODE,    "CONTEXT"                );
        xdfModeValHashMap.put( SYNONYM_MODE,    "SYNONYM"                );
        xdfModeValHashMap.put( MVIEW_MODE,      "MATERIALIZED_VIEW"      );
        xdfModeValHashMap.put( MVIEW_LOG_MODE,  "MATERIALIZED_VIEW_LOG"  );
        xdfModeValHashMap.put( TABLE_FK_MODE,  "TABLEFK" );

        return xdfModeValHashMap;
    }

    /** *****************************************************************************
    * Method to set XDFLogger
    ****************************************************************************** */
    protected void setLogger( final XDFLogger logger )
    {
        // Must be called before parseInputArgs, which logs every error through this logger.
        this.logger = logger;
    }

    /** *****************************************************************************
     *  Establish the database connection for the overall running of the xdf handler.
     ****************************************************************************** */

    protected void establishConnection( final Connection conn ) throws Exception
    {
        try
        {
            // The schema connection is opened only when the owner is SYSTEM, in any letter case.
            // For any other owner getSchemaConnection returns null.
            if( schemaUserName.equalsIgnoreCase("SYSTEM"))
            {
                schemaConnection = getConnection( "schema" );
            }

            // A supplied connection is used as-is and marked as belonging to the caller. Otherwise
            // this object opens its own apps connection and closes it later in closeConnection.
            if( conn!=null )
            {
                appsConnection   = conn;
                isConnADProvided = true;
            }
            else
            {
                appsConnection   = getConnection( "apps" );
                isConnADProvided = false;
            }
        }
        catch(Exception e)
        {
            // Only the message is kept; the original exception type and stack trace are not
            // carried into the new exception.
            throw new Exception( e.getMessage() );
        }
    }

    /** *****************************************************************************
     *  This method gets the connection apps or schema
     *  @param   userType  - The name of the connection type to Get
     *  @return  Connection Object opened with autocommit false
     ****************************************************************************** */

    private Connection getConnection(final String userType) throws Exception
    {
        Connection mConnection = null;

        try
        {
            String username = null;
            String password = null;

            // The userType match ignores case. Any value other than schema or apps leaves both
            // credentials null for the connect call.
            if (userType.equalsIgnoreCase("schema") )
            {
                username = schemaUserName;
                password = schemaPassword;
            }
            else if (userType.equalsIgnoreCase("apps") )
            {
                username = appsUserName;
                password = appsPassword;
            }


            // The driver is registered with DriverManager again on every call.
            final OracleDriver ds = new OracleDriver();
            DriverManager.registerDriver(ds);

            // OCI8 in any letter case selects the oci8 URL and any other protocol selects thin.
            // Protocol thin with address "host:1521:sid" gives "jdbc:oracle:thin:@host:1521:sid".
            if (protocol.equalsIgnoreCase("OCI8"))
                mConnection = DriverManager.getConnection("jdbc:oracle:oci8:@"+targetDBConnectString,
                                                          username, password);
            else
                mConnection = DriverManager.getConnection("jdbc:oracle:thin:@"+targetDBConnectString,
                                                          username, password);

            // Autocommit is off, so work done on these connections is kept only if a caller
            // commits it.
            mConnection.setAutoCommit( false );
            return mConnection;
        }
        catch(Exception e)
        {
            // Any failure, whether in registration, connecting or setting autocommit, is rethrown
            // as a plain Exception carrying the driver's message.
            throw new Exception( "Unable to get the database connection using schema username/password. " + e.getMessage());
        }
    }

    /** *****************************************************************************
     *  This method closes the connection
     ****************************************************************************** */

    public void closeConnection() throws Exception
    {
        // Closes the SYSTEM schema connection if establishConnection opened one.
        if( schemaConnection!=null)
            schemaConnection.close();

        // A connection handed in through establishConnection is left open, because its caller owns
        // it.
        if( appsConnection!=null && !isConnADProvided)
            appsConnection.close();
    }

    /** *****************************************************************************
    * Get the AppsConnection
    ****************************************************************************** */
    public Connection getAppsConnection()
    {
        return appsConnection;
    }

    /** *****************************************************************************
    * Accessor methods for various parameters
    ****************************************************************************** */
    public boolean getChangeDb()
    {
        return changeDB;
    }

    public boolean getStandalone()
    {
        return standalone;
    }

    /**
     * Returns the mapped object type name, such as "RLS_POLICY" for mode policy, or whatever
     * setObjectType stored last.
     */
    public String getObjectType()
    {
        if( objectType!=null )
            return objectType;

        return null;
    }

    public void setObjectType( final String objectType )
    {
        this.objectType = objectType;
    }

    public String getSXMLFile()
    {
        return sxmlFile;
    }

    public String getXSLPath()
    {
        return xslPath;
    }

    public String getLogFile()
    {
        return logFile;
    }

    public String getLogFileFormat()
    {
        return logFileFormat;
    }

    /**
     * Returns an uppercased copy; "apps_owner" comes back as "APPS_OWNER" while the field keeps
     * the typed case.
     */
    public String getSchemaUserName()
    {
        if( schemaUserName!=null )
            return schemaUserName.toUpperCase();

        return null;
    }

    public String getSchemaPassword()
    {
        if( schemaPassword!=null )
            return schemaPassword;

        return null;
    }

    public String getAppsUserName()
    {
        if( appsUserName!=null )
            return appsUserName.toUpperCase();

        return null;
    }

    public String getAppsPassword()
    {
        if( appsPassword!=null )
            return appsPassword;

        return null;
    }

    public String getSchemaName()
    {
        if( schemaName!=null )
            return schemaName.toUpperCase();

        return null;
    }

    /** *****************************************************************************
     *  This method returns the database version to be used for checking
     *  8i, 9i and 10g differences
     ****************************************************************************** */

    public int getDbVersion(final Connection conn)
    {
        OracleCallableStatement stmt = null;
        // An anonymous PL/SQL block calls DBMS_UTILITY.DB_VERSION, which returns the version and
        // compatibility strings through two out binds.
        final String sqlquery = "DECLARE VERSION1 VARCHAR(20); COMP VARCHAR(20);  BEGIN DBMS_UTILITY.DB_VERSION (:1, :2); END;";
        try
        {
            stmt = (OracleCallableStatement)conn.prepareCall(sqlquery);
            // 12 is the value of java.sql.Types.VARCHAR; both out binds are registered as VARCHAR
            // values of up to 50 characters.
            stmt.registerOutParameter (1, 12, 0, 50); // registerOutputParameter ( position, SQL_TYPE (converted to int), scale, length)
            stmt.registerOutParameter (2, 12, 0, 50);
            stmt.executeUpdate();

            // Only the version string is read; the compatibility value is ignored.
            final String version = stmt.getString(1).trim();
            stmt.close();

            // The number before the first dot is the major version: "19.0.0.0.0" gives 19 and
            // "11.2.0.4.0" gives 11. A string with no dot is parsed whole.
            int dotIndex = version.indexOf(".");
            if (dotIndex != -1)
            {
                dbVersion = Integer.parseInt(version.substring(0,dotIndex));
            }
            else
            {
                dbVersion = Integer.parseInt(version);
            }
            return dbVersion;
        }
        catch(Exception e)
        {
            // Any failure, including a closed connection or an unparsable version, falls back to
            // 8. The statement is closed on that path as well.
            try
            {
                if( stmt!=null )
                    stmt.close();
            }
            catch(Exception closeEx)
            {
            }
            dbVersion = 8;
            return dbVersion;
        }
    }

    /** *****************************************************************************
     *  This method returns the database version to be used for checking
     *  8i, 9i and 10g differences
     ****************************************************************************** */

    public int getDbVersion()
    {
        // Returns 0 until getDbVersion(Connection) has run; afterwards it returns the last
        // detected version, or 8 if that detection failed.
        return this.dbVersion;
    }

    public String getAppShortName()
    {
        if( appShortName!=null)
            return appShortName;

        return null;
    }

    public void setAppShortName( final String appShortName )
    {
        this.appShortName=appShortName;
    }

    /**
     * Returns the live list rather than a copy, so entries added by callers are seen by every
     * later caller.
     */
    public ArrayList getAppOwnerNameVec()
    {
        return appOwnerNameVec;
    }

    public Connection getSchemaConnection()
    {
        return schemaConnection;
    }

    public String getSynonymQuerySchema()
    {
        if( synonymQuerySchema!=null)
            return synonymQuerySchema;

        return null;
    }

    /** *****************************************************************************
     * Method to set/get exitCode
     ****************************************************************************** */

    public int getExitCode()
    {
        return exitCode;
    }

    public void setExitCode( final int theExitCode )
    {
        exitCode = theExitCode;
    }

    /** *****************************************************************************
     * Append text to a common comment buffer
     ****************************************************************************** */

    public void addToCommentBuffer(final String text)
    {
        // Each piece is followed by two spaces: adding "a" and then "b" gives "a  b  ", with the
        // trailing spaces kept.
        commentBuffer.append( text );
        commentBuffer.append( "  " );
    }

    /** *****************************************************************************
     * Get a common comment string
     ****************************************************************************** */

    public String getCommentSt()
    {
        return commentBuffer.toString();
    }

    /** *****************************************************************************
     * Get Method for Parallel Index Mode
     ****************************************************************************** */

    public String getParallelIndexMode()
    {
        // Returns the value this field was initialised with, "both", unless it has been changed
        // since.
        return parallelIndexMode;
    }

    /** *****************************************************************************
     * Get Method for Parallel Index Threshold Value
     ****************************************************************************** */

    public long getParallelIndexThreshold()
    {
        // Returns the value this field was initialised with, 0, unless it has been changed since.
        return parallelIndexThreshold;
    }

    /** *****************************************************************************
     * Get Methods for Deferred List
     ****************************************************************************** */

    public ArrayList getDeferedList()
    {
        // Returns the live list filled by parseInputArgs from the deferred argument, in the order
        // the entries were typed.
        return deferListArray;
    }

    /** *****************************************************************************
     * Get Methods for Drop Cr List
     ****************************************************************************** */

    public ArrayList getDropCrList()
    {
        // Returns the live list filled by parseInputArgs from the dropcr argument, in the order
        // the entries were typed.
        return dropCrListArray;
    }

    /** *****************************************************************************
     * Get Boolean to check if bootstrap mode
     ****************************************************************************** */
    public boolean getBootstrap()
    {
        return bootstrap;
    }

    /** *****************************************************************************
     * Get Boolean to check if call from Jdeveloper
     ****************************************************************************** */
    public boolean getFromJdev()
    {
        return fromJdev;
    }

    public boolean getDfrindex()
    {
        return dfrindex;
    }
    // Getter for the flag 'mstandalone' set by standalone=incmeta.
    public boolean getMstandalone()
    {
        // True only when standalone=incmeta was parsed; getStandalone is then true as well.
        return mstandalone;
    }

    //Method to get cached base table Tablespace
    public String getCachedTablespace()
    {
        return cachedTablespace;
    }

    //Method to get baseobject type
    public String getBaseObjectType()
    {
        return baseObjectType;
    }

    /**
     * Stores a tablespace name that other code reads back through getCachedTablespace; it is null
     * until set.
     */
    public void setCachedTablespace( final String cachedTablespace )
    {
        this.cachedTablespace = cachedTablespace;
    }

    public void setBaseObjectType( final String baseObjectType )
    {
        this.baseObjectType = baseObjectType;
    }

    //Method to check if editionview is enabled
    public boolean isEditionView()
    {
        return bEditionView;
    }
    /**
     * Overrides the value parsed from ev, including turning it off, which parseInputArgs itself
     * never does.
     */
    public void setEditionView( final boolean editionView )
    {
        this.bEditionView = editionView;
    }

    // Build the usage notes text.

    public String usageNotes()
    {
        // The text starts with a line separator, and "Usage :" runs straight into the class name
        // with no space. Required arguments are shown in angle brackets and optional ones in
        // square brackets.
        final StringBuffer strBuf = new StringBuffer(lineSeparator);
        strBuf.append( "Usage :" );
        strBuf.append( "java oracle.apps.fnd.applxdf.comp.XdfSchemaDeploy" );
        strBuf.append( lineSeparator );
        strBuf.append( lineSeparator );
        strBuf.append( "<owner_un={schemaId}> " );
        strBuf.append( "<owner_ps={schemaPassword}> " );
        strBuf.append( "<apps_un={appId}>  " );
        strBuf.append( "<apps_ps={appPassword}>  " );
        strBuf.append( "<jdbc_protocol={jdbc driver type}>  " );
        strBuf.append( "<jdbc_db_addr={jdbc tns info}> " );
        strBuf.append( "<xdf_file_name={xdf file name}>  " );
        strBuf.append( "<xdf_mode={xdf mode}>  " );
        strBuf.append( "[xdf_xsl_dir={xsl file directory}] " );
        strBuf.append( "[standalone={y|n|incmeta}]   " );
        strBuf.append( "[changedb={y|n}] " );
        strBuf.append( "[ev={y|n}] " );
        strBuf.append( "[logfileformat={text|xml}]  " );
        strBuf.append( "[logfile={log file path and name}]   " );
        strBuf.append( "[debuglevel={0|1|2|3}]   " );
        strBuf.append(lineSeparator);
        strBuf.append( lineSeparator );
        return strBuf.toString();

    }
}
