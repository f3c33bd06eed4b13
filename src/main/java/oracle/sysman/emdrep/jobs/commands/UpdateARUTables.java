/*
 * Downloads eight reference-data XML feeds over HTTP, checks each reply for error pages, can write
 * the replies to a dump directory, and then parses them to replace the matching repository tables
 * on one JDBC connection. As a job command, executeCommand takes a repository-wide exclusive lock
 * and fetches each feed through HttpClient into a map keyed by the request paths in
 * s_aruConnectionLookup. It then hands that map to updateARUTables, which parses each entry with
 * createDataStructure or getAdvisoryData and writes the rows through ARUTableSql. The main method
 * drives the same parse-and-load path from the command line, where the map holds plain strings
 * instead of HttpData and progress goes to standard output. The two lookup arrays share one index
 * per feed, and the advisory feed must stay at the last index because the table loop stops one
 * short of it.
 */
package oracle.sysman.emdrep.jobs.commands;

import HTTPClient.ProtocolNotSuppException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.StringReader;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.URL;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleDriver;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.LongRunningCommand;
import oracle.sysman.eml.admin.rep.proxy.Util;
import oracle.sysman.eml.ecm.patch.ARUAdvisoryBugData;
import oracle.sysman.eml.ecm.patch.ARUAdvisoryData;
import oracle.sysman.eml.ecm.patch.ARUAdvisoryFixesBugData;
import oracle.sysman.eml.ecm.patch.ARUAdvisoryOUIComponentData;
import oracle.sysman.eml.ecm.patch.ARUTableData;
import oracle.sysman.eml.ecm.patch.HttpClient;
import oracle.sysman.eml.ecm.patch.HttpData;
import oracle.sysman.eml.ecm.patch.repaccess.ARUTableSql;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.apache.log4j.Category;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Instances hold only lazily loaded resource bundles, so all per-run state lives in locals that
 * are passed between methods as arguments.
 */
public class UpdateARUTables implements CommandExecutor, LongRunningCommand
{
  /**
   * Indices 0 to 7 name the feeds. Each one indexes both lookup arrays below and is turned into a
   * parser type by getARUTableDataFileType, so a new feed needs an entry in all three places, and
   * the advisory feed must keep the highest index.
   */
  public static final int ARU_PRODUCTS_API = 0;
  public static final int ARU_RELEASES_API = 1;
  public static final int ARU_PLATFORMS_API = 2;
  public static final int ARU_LANGUAGES_API = 3;
  public static final int ARU_PRODUCT_GROUPS_API = 4;
  public static final int ARU_PRODUCT_RELEASES_API = 5;
  public static final int ARU_OUI_COMPONENTS_API = 6;
  public static final int ARU_BUG_ADVISORIES_API = 7;

  /**
   * This is the length of both lookup arrays and the bound of the dump loop, so it must equal the
   * number of feed indices above.
   */
  public static final int ARU_TABLE_SIZE = 8;
  /**
   * Request path for each feed. It is passed to HttpClient.get and also serves as the key of the
   * data map that updateARUTables and getXmlStringFromMap read.
   */
  public static final String[] s_aruConnectionLookup = new String[ ARU_TABLE_SIZE ];

  static{
    s_aruConnectionLookup[ARU_PRODUCTS_API] 	   = "/ARULink/XMLAPI/download_seed_data?table=aru_products";
    s_aruConnectionLookup[ARU_RELEASES_API] 	   = "/ARULink/XMLAPI/download_seed_data?table=aru_releases";
    s_aruConnectionLookup[ARU_PLATFORMS_API] 	   = "/ARULink/XMLAPI/download_seed_data?table=aru_platforms";
    s_aruConnectionLookup[ARU_LANGUAGES_API] 	   = "/ARULink/XMLAPI/download_seed_data?table=aru_languages";
    s_aruConnectionLookup[ARU_PRODUCT_GROUPS_API]   = "/ARULink/XMLAPI/download_seed_data?table=aru_product_groups";
    s_aruConnectionLookup[ARU_PRODUCT_RELEASES_API] = "/ARULink/XMLAPI/download_seed_data?table=aru_product_releases";
    s_aruConnectionLookup[ARU_OUI_COMPONENTS_API]   = "/ARULink/XMLAPI/download_seed_data?table=aru_component_releases";
    // Advisories come from a different endpoint than the seven seed tables and are parsed by
    // getAdvisoryData rather than createDataStructure.
    s_aruConnectionLookup[ARU_BUG_ADVISORIES_API]   = "/ARULink/XMLAPI/query_advisories";
  }

  /**
   * File name for each feed, used by the dump directory, by the download mode of main and by the
   * upload mode that reads the files back; each index must match s_aruConnectionLookup.
   */
  public static final String[] s_aruDirectoryLookup = new String[ ARU_TABLE_SIZE ];

  static{
    s_aruDirectoryLookup[ARU_PRODUCTS_API]          = "aru_products.xml";
    s_aruDirectoryLookup[ARU_RELEASES_API]          = "aru_releases.xml";
    s_aruDirectoryLookup[ARU_PLATFORMS_API]         = "aru_platforms.xml";
    s_aruDirectoryLookup[ARU_LANGUAGES_API]         = "aru_languages.xml";
    s_aruDirectoryLookup[ARU_PRODUCT_GROUPS_API]    = "aru_product_groups.xml";
    s_aruDirectoryLookup[ARU_PRODUCT_RELEASES_API]  = "aru_product_releases.xml";
    s_aruDirectoryLookup[ARU_OUI_COMPONENTS_API]     = "aru_component_releases.xml";
    s_aruDirectoryLookup[ARU_BUG_ADVISORIES_API]    = "query_advisories.xml";
  }

  /**
   * Only failures go to this logger; progress text goes to the job output or standard output
   * instead.
   */
  private static final Category s_log = Category.getInstance("em.jobs");

  /**
   * These become the second element of the pair returned by executeCommand; the other failure
   * codes there, 6 and 7, are written inline in the catch blocks.
   */
  public static final int AUTHORIZATION_EXCEPTION = 17;
  public static final int ARU_URL_ERROR = 18;
  public static final int XML_RESULT_ERROR = 19;
  public static final int SINGLETON_ERROR = 20;
  public static final int NO_RESOURCE_ERROR = 21;
  public static final int EXCEPTION = 22;

  /**
   * Returns {stepStatus, statusCode}, where statusCode is 0 on success and otherwise one of the
   * constants above, 6 or 7. Each early return and each catch block writes its message to the
   * manager first. The finally block releases the lock only if getLock succeeded, and it always
   * closes the connection, including after the early returns inside the try.
   */
  public int[] executeCommand(String commandName, HashMap commandParameters,
			      CommandManager manager)
  {
    // Kept at its initial value on success; early validation failures set 3, and the exception
    // handlers below set 4.
    int stepStatus = 5;
    int statusCode = 0;

    Connection conn = null;
    String username = null, password = null;
    // One buffer collects all job output, and each writeOutput call receives the full text
    // gathered so far.
    StringBuffer sb = new StringBuffer();
    String aruUrl=null;
    HttpClient httpClient=null;

    // Holds, per request path, the HttpData replies accepted for loading. A feed left out of this
    // map keeps its current table rows.
    Map map=null;
    map = new HashMap();

    String lock_status = null;

    try {

      //------------------------------------------------------------------
      // Get a connection from the CommandManager.
      //------------------------------------------------------------------
      conn = manager.getConnection();

      //------------------------------------------------------------------
      // Obtain mutual exclusion lock
      //------------------------------------------------------------------
      lock_status = getLock(conn);
      // A null status means the lock function returned something other than "0" or the call
      // failed. Returning here skips all work, and because lock_status stays null, the finally
      // block does not release a lock this run never took.
      if (lock_status == null) {
	sb.append("\n\n");
        sb.append("\n").append(getPatchString("MLK_RUNNING_1"));
        sb.append("\n").append(getPatchString("MLK_RUNNING_2"));
        CommandHelper.writeOutput(manager, sb.toString());
	stepStatus = 3;
        statusCode = SINGLETON_ERROR;
        return new int[]{stepStatus, statusCode};
      }


      //------------------------------------------------------------------
      // Read Configuration ARU cache usage info
      //------------------------------------------------------------------
      String useCache = Util.getConfigCacheUsage(conn);
      sb.append("\n\n");

      // The configured cache mode chooses the messages here. The value "4" also decides, below,
      // whether credentials are skipped and whether stale cached replies are accepted.
      if (useCache.equals("4")) {
        sb.append("\n").append(getPatchString("MLK_CACHE_YES"));
        sb.append("\n").append(getPatchString("MLK_CACHE_STALE") );
      } else if (useCache.equals("3")) {
        sb.append("\n").append(getPatchString("MLK_CACHE_BEFORE"));
        sb.append("\n").append(getPatchString("MLK_CACHE_STALE"));
      } else if (useCache.equals("2")) {
        sb.append("\n").append(getPatchString("MLK_CACHE_AFTER"));
        sb.append("\n").append(getPatchString("MLK_CACHE_STALE"));
      } else {
        sb.append("\n").append(getPatchString("MLK_CACHE_NO"));
      }
      CommandHelper.writeOutput(manager, sb.toString());

      // The search URL is read before the mode check because HttpClient and the exception handlers
      // need it in every mode.
      aruUrl = EcmUtil.getParameterValue(conn, "Patch_Search_URL", "http://updates.oracle.com");
    // In mode "4" this block is skipped, so username and password stay null when HttpClient is
    // built.
    if (!useCache.equals("4")) {
      //------------------------------------------------------------------
      // Retrieve Input Parameters (only needed when not using the cache alone)
      //------------------------------------------------------------------
      String[] credentials = EcmUtil.getMetalinkCredentials(conn, new String[] {null,null});
      username = credentials[0];
      password = credentials[1];

      sb.append("\n\n");
      sb.append("\n").append(getString("PDL_METALINK_AUTH"));
      sb.append("\n").append(getPatchString("LBL_METALINKUNAME")).append(": ").
                     append( (username != null) ? username : " ");
      // Only whether a password is present is shown; its value is masked.
      sb.append("\n").append(getPatchString("LBL_METALINKPW")).append(": ").
                     append( (password != null) ? "******" : " ");
      sb.append("\n").append(getPatchString("LBL_SEARCHURL")).append(": ").
                     append(( aruUrl != null) ? aruUrl : " ");
      sb.append("\n");
      CommandHelper.writeOutput(manager, sb.toString());

      // Both values must be non-empty. The lock is still released by the finally block on this
      // return.
      if (username == null || username.length() == 0 || password == null || password.length() == 0)
      {
        s_log.error("UpdateARUTables: Oracle MetaLink credentials are incorrect or missing. Click Patching Setup to set required parameters.");
        sb.append("\n").append(getString("ARU_MISSING_CREDENTIALS"));
        CommandHelper.writeOutput(manager, sb.toString());
        stepStatus = 3;
        statusCode = AUTHORIZATION_EXCEPTION;
        return new int[]{stepStatus, statusCode};
      }
     }

    //------------------------------------------------------------------
    // Connect to ARU
    //------------------------------------------------------------------
    httpClient = new HttpClient(conn, aruUrl, username, password);
    // Skipped in mode "4", the same case that skips the credential check.
    if (!useCache.equals("4")) {
      //------------------------------------------------------------------
      // Log proxy settings.
      //------------------------------------------------------------------
      _logProxyServerDetails(sb, manager, httpClient);
    }

    //------------------------------------------------------------------
    // Populate ARU HTTP requests
    //------------------------------------------------------------------

      _logHttpDetails(sb, manager);

      // Fetches the eight feeds one at a time in index order. The whole job stops at the first
      // feed that is missing or carries an error page, before any table is touched.
      for (int i = 0; i < s_aruConnectionLookup.length; i++) {

	// Request one resource per iteration.
	String[] file = new String[1];

	Map dataMap = null;
	HttpData data = null;
	file[0] = s_aruConnectionLookup[i];
	// The reply is looked up in the returned map under the same path that was requested.
	dataMap = httpClient.get(file);
	data = (HttpData) dataMap.get(s_aruConnectionLookup[i]);

	// This must run before checkOutput, because it returns false for a null reply or an empty
	// body, and checkOutput would then fail calling startsWith on null data.
	boolean isDataValid =_logHttpDataDetails(sb, manager, data, aruUrl, i);
	if (!isDataValid) {
	  stepStatus = 3;
          statusCode = NO_RESOURCE_ERROR;
          return new int[]{stepStatus, statusCode};
        }

	// A non-null result means the body is error text or an HTML page rather than XML, for example
	// a page titled "503 Service Unavailable". The job then ends with EXCEPTION.
	StringBuffer errorOutput = checkOutput(data.getData());

	if (errorOutput != null) {
	  s_log.error("UpdateARUTables: " + errorOutput.toString());
	  sb.append("\n").append(getPatchString("ERR_OCCUR")).append("\n");
	  sb.append(errorOutput.toString()).append("\n");
	  CommandHelper.writeOutput(manager, sb.toString());
	  stepStatus = 3;
          statusCode = EXCEPTION;
          return new int[]{stepStatus, statusCode};
	}

	// Keeps replies with code 200, and replies with code -1 only when mode "4" allows stale cache.
	// Any other code is dropped without error, and that feed's table is left as it is.
	if (data.getResponseCode() == 200) {
	  map.put(s_aruConnectionLookup[i], data);
	}
	else if (data.getResponseCode() == -1 && useCache.equals("4")) {
	  //Stale cache to be used.
	  map.put(s_aruConnectionLookup[i], data);
	}

      }

    //-----------------------------------------------------------------------
    // Check if we have to dump the ARU XML data to a local directory.
    //------------------------------------------------------------------------
    String dumpDir = Util.getDumpARUDir(conn);
    // When a dump directory is configured, every kept reply is written to it before parsing
    // starts.
    if (Util.isValid(dumpDir)) {

        _logARUDumpDetails(sb, manager);
        // Dump failures are caught here and only reported, so a write error does not stop the load
        // that follows.
        try {
            File dumpDirF = new File(dumpDir);

            String filepath = dumpDirF.getAbsolutePath();
            sb.append("\n").append(getPatchString("LBL_ARU_DUMP_DIR_PATH")).append(": ").
                append(( filepath != null) ? filepath : " ");

            if (!dumpDirF.exists()) {
               sb.append("\n").append(getPatchString("CRE_ARU_DUMP_DIR"));
               // mkdirs also creates any missing parent directories.
               dumpDirF.mkdirs();
            }

            // Writes each kept feed to its own file named by s_aruDirectoryLookup. For example,
            // index 0 becomes dumpDir/aru_products.xml and index 7 becomes
            // dumpDir/query_advisories.xml; feeds not in the map are skipped.
            for (int i = 0; i < ARU_TABLE_SIZE; i++) {

                HttpData data = (HttpData) map.get(s_aruConnectionLookup[i]);
                if (data == null) continue;
                String sData = data.getData();
                String theFile = dumpDir + File.separator + s_aruDirectoryLookup[i] ;
                File file = new File(theFile);

	        // FileWriter replaces any existing file of that name. The finally block closes the
	        // writer even when write fails.
	        FileWriter writer = new FileWriter(file);
	        try {
	          writer.write(sData);
	        } finally {
	          writer.close();
	        }
            }
            sb.append("\n").append(getPatchString("SUC_ARU_DUMP"));
        } catch (IOException e) {
	    s_log.error("UpdateARUTables:",e);
	    Object[] args = { e.toString() };
	    String msg = getString("UNEXPECTED_IO_EXCEPTION");
	    sb.append("\n \n - ").append(EcmUtil.formatMessage(msg,args));
	    CommandHelper.writeOutput(manager, sb.toString());
        } catch (Exception e) {
	    s_log.error("UpdateARUTables:",e);
	    Object[] args = { e.toString() };
	    String msg = getString("UNEXPECTED_EXCEPTION");
	    sb.append("\n \n - ").append(EcmUtil.formatMessage(msg,args));
	    CommandHelper.writeOutput(manager, sb.toString());
        }
        _logARUDumpDetailsEnd(sb, manager);
      }     
      //------------------------------------------------------------------
      // Parse XML, Load into Repository 
      //------------------------------------------------------------------
      updateARUTables(conn, map, sb, manager);

    //------------------------------------------------------------------
    // We're done!
    //------------------------------------------------------------------
    sb.append("\n\n").append(getPatchString("BTN_OK")).append("\n");
    // Reached only when the load finished, so stepStatus stays 5 and statusCode stays 0.
    CommandHelper.writeOutput(manager, sb.toString());

  }
  catch (MalformedURLException mue)
  {

    sb.append("\n\n").append(MessageFormat.format(getPatchString("HTTP_EX_MALFORMED"), aruUrl)).append("\n");
    CommandHelper.writeOutput(manager, sb.toString());
    stepStatus = 4;
    statusCode = EXCEPTION;
  }
  catch (ProtocolNotSuppException prot_nse)
  {
    // The URL is parsed again only to name the protocol in the message. If aruUrl is still null or
    // cannot be parsed, prot stays null.
    URL url = null;
    String prot = null;
    try {
          url  = new URL(aruUrl);
          prot = url.getProtocol();
        } catch (Exception e) {}
    sb.append("\n\n").append(MessageFormat.format(getPatchString("HTTP_EX_PROT"), prot)).append("\n");
    CommandHelper.writeOutput(manager, sb.toString());
    stepStatus = 4;
    statusCode = EXCEPTION;
  }
  catch (UnknownHostException unk_nhe)
  {
    URL url = null;
    String host = null;
    try {
          url  = new URL(aruUrl);
          host = url.getHost();
        } catch (Exception e) {}
    sb.append("\n\n").append(MessageFormat.format(getPatchString("HTTP_EX_UHOST"), host)).append("\n");
    CommandHelper.writeOutput(manager, sb.toString());
    stepStatus = 4;
    statusCode = EXCEPTION;
  }
  catch (NoRouteToHostException no_nhe)
  {
    sb.append("\n\n").append(getPatchString("HTTP_EX_PROXY")).append("\n");
    CommandHelper.writeOutput(manager, sb.toString());
    stepStatus = 4;
    statusCode = EXCEPTION;
  }
  catch (InterruptedIOException int_ioe)
  {
    URL url = null;
    String host = null;
    // -1 appears in the message when the configured timeout could not be read.
    int timeout = -1;
    try {
          url     = new URL(aruUrl);
          host    = url.getHost();
          // The timeout shown comes from configuration, not from the exception.
          timeout = Util.getConfigTimeout(conn);
        } catch (Exception e) {}
    sb.append("\n\n").append(MessageFormat.format(getPatchString("HTTP_EX_TIMEOUT"),
	Integer.toString(timeout), host) ).append("\n");
    CommandHelper.writeOutput(manager, sb.toString());
    stepStatus = 4;
    statusCode = EXCEPTION;
  }
  catch (ConnectException e)
  {
    sb.append("\n\n").append(getPatchString("HTTP_EX_GATE_TIMEOUT")).append("\n");
    CommandHelper.writeOutput(manager, sb.toString());
    stepStatus = 4;
    statusCode = EXCEPTION;
  }
  catch (SQLException sqle) {
    s_log.error("UpdateARUTables:",sqle);
    Object[] args = { sqle.toString() };
    String msg = getString("PDL_REP_ACCESS_ERROR");
    sb.append("\n \n - ").append(EcmUtil.formatMessage(msg,args));
    CommandHelper.writeOutput(manager, sb.toString());
    stepStatus = 4;
    // SQL failures from any step end here, including those raised inside updateARUTables after its
    // rollback.
    statusCode = 7;
  }
  catch (SAXException sae) {
    s_log.error("UpdateARUTables:",sae);
    Object[] args = { sae.toString() };
    String msg = getString("PDL_DATA_PARSE_ERROR");
    sb.append("\n \n - ").append(EcmUtil.formatMessage(msg,args));
    CommandHelper.writeOutput(manager, sb.toString());
    stepStatus = 4;
    statusCode = XML_RESULT_ERROR;
  }
  catch (IOException ioe) {
    s_log.error("UpdateARUTables:",ioe);
    Object[] args = { ioe.toString() };
    String msg = getString("UNEXPECTED_IO_EXCEPTION");
    sb.append("\n \n - ").append(EcmUtil.formatMessage(msg,args));
    CommandHelper.writeOutput(manager, sb.toString());
    stepStatus = 4;
    statusCode = 6;
  }
  catch (Exception e) {
    s_log.error("UpdateARUTables:",e);
    Object[] args = { e.toString() };
    String msg = getString("UNEXPECTED_EXCEPTION");
    sb.append("\n \n - ").append(EcmUtil.formatMessage(msg,args));
    CommandHelper.writeOutput(manager, sb.toString());
    stepStatus = 4;
    // Any other exception ends here with ARU_URL_ERROR. That includes NumberFormatException from
    // the strict advisory parsers and IllegalStateException from updateARUTables.
    statusCode = ARU_URL_ERROR;
  }
  finally {
           // Runs after every return inside the try as well, so a lock taken by getLock is
           // released on every path that acquired it.
           if (lock_status != null) { freeLock(conn); }
           JDBCUtil.close(conn);
          }


    return new int[]{stepStatus, statusCode};

  }


  /**
   * The value type depends on the caller: the job passes a non-null manager with HttpData values,
   * while main passes a null manager with raw XML strings. Either way, the result is null when the
   * path has no entry, for example a feed dropped for a non-200 code.
   */
  private String getXmlStringFromMap(Map i_map, String i_file, CommandManager i_manager)
  {
    String xmlString = null;
    HttpData httpData = null;
    if (i_manager != null) {
        httpData = (HttpData) i_map.get(i_file);
        if (httpData != null) {
          xmlString = httpData.getData();
        }
    } else {
        xmlString = (String) i_map.get(i_file);
    }
    return xmlString;
  }

  /**
   * The parse, load and end messages build one line, for example
   * ".../download_seed_data?table=aru_products : Parsing...Done : Loading...Done".
   */
  private void _logStartParse(StringBuffer i_buffer, String i_file)
  {
    i_buffer.append("\n");
    i_buffer.append(i_file)
      .append(" : ")
      .append("Parsing...");
  }

  private void _logStartLoad(StringBuffer i_buffer)
  {
    i_buffer.append("Done : Loading...");
  }

  /**
   * With a manager, the buffer is written and kept. Without one, it is printed and cleared, so the
   * command-line run prints each line once.
   */
  private void _logEndLoad(StringBuffer i_buffer, CommandManager io_manager)
  {
    i_buffer.append("Done\n");
    if (io_manager != null) {
       CommandHelper.writeOutput(io_manager, i_buffer.toString());
    } else {
       System.out.println(i_buffer);
       i_buffer.setLength(0);
    }
  }

  // Maps an ARU API index to the ARUTableData file type.
  private int getARUTableDataFileType(int type)
  {
    // Example: ARU_RELEASES_API (1) maps to 4, which createDataStructure reads as release_id and
    // release_name. The types are not in index order, so ARU_PRODUCT_GROUPS_API (4) becomes 6 and
    // ARU_PRODUCT_RELEASES_API (5) becomes 5.
    switch(type) {

      case ARU_PRODUCTS_API: 
                            return 1;
      case ARU_RELEASES_API: 
                            return 4;
      case ARU_PLATFORMS_API: 
                            return 2;
      case ARU_LANGUAGES_API: 
                            return 3;
      case ARU_PRODUCT_GROUPS_API: 
                            return 6;
      case ARU_PRODUCT_RELEASES_API: 
                            return 5;
      case ARU_OUI_COMPONENTS_API: 
                            return 7;
      case ARU_BUG_ADVISORIES_API:
                            return 8;
      // Reached only for indices outside 0 to 7; updateARUTables treats -1 as an error.
      default: return -1;
    }
  }

  /**
   * Replaces the seven seed tables and then the advisories in two transactions on the caller's
   * connection. Auto-commit is off during the run and restored afterwards. The finally block rolls
   * back first, which discards uncommitted deletes and inserts when a step throws and has nothing
   * left to undo after a successful commit.
   */
  private  void updateARUTables(Connection conn, Map map, StringBuffer sb, CommandManager manager)
    throws ParseException, SQLException, IOException, SAXException {

    String xmlString = null;
    ArrayList tableList = null;
    ARUTableData tableData = null;
    // Saved so that the finally block can return the connection in the state it came in.
    boolean priorAutoCommitState = conn.getAutoCommit();

    String currentFile = null;
    String displayFile = null;
    int fileType = -1;

    try {
      conn.setAutoCommit(false);

           //-------------------------------------------------------------------
           // Products
           // Releases
           // Platforms
           // Languages
           // Product Groups
           // Product Releases
           // OUI Components
           //-------------------------------------------------------------------


	   for(int i = 0; i < s_aruConnectionLookup.length-1; i++) {

             // The loop covers indices 0 to 6 only. The advisory feed at the last index is loaded
             // separately below, so its position must stay last.
             currentFile = s_aruConnectionLookup[i];
             // substring(15) drops the first fifteen characters, "/ARULink/XMLAPI", so index 0
             // shows as ".../download_seed_data?table=aru_products".
             displayFile = "..."+s_aruConnectionLookup[i].substring(15);

             // dDate1 to dDate3 split each step into parse time (lookup and parsing) and load time
             // (delete and inserts), both in milliseconds.
             Date dDate1 = new Date();
	     _logStartParse(sb, displayFile);
             xmlString = getXmlStringFromMap(map, currentFile, manager);
             fileType  = getARUTableDataFileType(i);

             //--------------------------------------------
             // Should never happen!
             //-------------------------------------------
             if (fileType == -1) {
               // Here i is always 0 to 6, and each of those is mapped, so this throws only if the
               // mapping and the lookup arrays fall out of step.
               throw new IllegalStateException(getPatchString("ERR_INVFILETYPE"));
             }

	     // Returns null when the feed has no entry in the map. A null or empty list skips the
	     // switch below, so that table keeps its current rows.
	     tableList = getTableData ( xmlString, fileType ) ;	     
             Date dDate2 = new Date();
             _logStartLoad(sb);

	     // Each case deletes all rows of its table and then inserts the parsed ones. The switch
	     // uses the API index i, not the parser type, so case 4 is product groups and case 5 is
	     // product releases.
	     if (tableList != null && tableList.size() > 0) {

               //--------------------------------------------
               // Dependent upon type, make required call.
               //--------------------------------------------
               switch(i) {
                   case 0: {
		     ARUTableSql.deleteARUProducts(conn);

		     for(int j = 0; j < tableList.size(); j++) {

		       tableData = (ARUTableData) tableList.get(j);

		       ARUTableSql.insertARUProducts(conn, tableData);

		     }
                     break;
                   }
                   case 1: {
		     ARUTableSql.deleteARUReleases(conn);

		     for(int j = 0; j < tableList.size(); j++) {

		       tableData = (ARUTableData) tableList.get(j);

		       ARUTableSql.insertARUReleases(conn, tableData);

		     }
                     break;
                   }
                   case 2: {
		     ARUTableSql.deleteARUPlatforms(conn);

		     for(int j = 0; j < tableList.size(); j++) { 

		       tableData = (ARUTableData) tableList.get(j);

		       ARUTableSql.insertARUPlatforms(conn, tableData);

		     }
                     break;
                   }
                   case 3: {
		     ARUTableSql.deleteARULanguages(conn);

		     for(int j = 0; j < tableList.size(); j++) { 	

		       tableData = (ARUTableData) tableList.get(j);

		       ARUTableSql.insertARULanguages(conn, tableData);

		     }
                     break;
                   }
                   case 4: {
		     ARUTableSql.deleteARUProductGroups(conn);

		     for(int j = 0; j < tableList.size(); j++) {

		       tableData = (ARUTableData) tableList.get(j);

		       ARUTableSql.insertARUProductGroups(conn, tableData);

		     }
                     break;
                   }
                   case 5: {
		     ARUTableSql.deleteARUProductReleases(conn);

		     for(int j = 0; j < tableList.size(); j++) {

		       tableData = (ARUTableData) tableList.get(j);

		       ARUTableSql.insertARUProductReleases(conn, tableData);

		     }
                     break;
                   }
                   case 6: {
		     ARUTableSql.deleteARUOuiComponents(conn);

		     for(int j = 0; j < tableList.size(); j++) {

		       tableData = (ARUTableData) tableList.get(j);

		       ARUTableSql.insertARUOuiComponents(conn, tableData);

		     }
                     break;
                   }
               }

	     }
             Date dDate3 = new Date();
	     _logEndLoad(sb, manager);

	     long parseTime = dDate2.getTime() - dDate1.getTime();
	     long loadTime  = dDate3.getTime() - dDate2.getTime();

	     _logParseTime(sb, manager, parseTime);
	     _logLoadTime(sb, manager, loadTime);

	}

        // This call is committed together with the seven table loads, before the advisory feed is
        // parsed, so a later advisory failure leaves these tables updated.
        ARUTableSql.updateECMmappings(conn);
        conn.commit();

        //-------------------------------------------------------------------
        // Advisories
        //-------------------------------------------------------------------

	ArrayList bugList = new ArrayList();
	// getAdvisoryData fills both lists, which stay empty when the advisory feed is missing from
	// the map.
	ArrayList patchList = new ArrayList();

        currentFile = s_aruConnectionLookup[ARU_BUG_ADVISORIES_API];
        displayFile = "..."+s_aruConnectionLookup[ARU_BUG_ADVISORIES_API].substring(15);

	Date dDate1 = new Date();
	_logStartParse(sb, displayFile);
        xmlString = getXmlStringFromMap(map, currentFile, manager);
	getAdvisoryData ( xmlString, bugList, patchList);
	Date dDate2 = new Date();
	_logStartLoad(sb);

	// The advisory data is replaced only when at least one advisory was parsed. Patches are
	// inserted only together with advisories, so a feed with patches but no advisories changes
	// nothing.
	if (bugList != null && bugList.size() > 0) {
	  ARUTableSql.deleteARUAdvisories(conn);
	  ARUTableSql.insertARUAdvisories(conn, bugList, patchList);
	}

	Date dDate3 = new Date();
	_logEndLoad(sb, manager);

	long parseTime = dDate2.getTime() - dDate1.getTime();
	long loadTime  = dDate3.getTime() - dDate2.getTime();

	_logParseTime(sb, manager, parseTime);
	_logLoadTime(sb, manager, loadTime);

        //-------------------------------------------------------------------
        // Run the advisory policy check
        //-------------------------------------------------------------------

		
        Date dDate4 = new Date();
        sb.append("\n\n").append(MessageFormat.format(getPatchString("CPF_ADV_POLICY_START"),
				dDate4.toString() )).append("\n");

        // The policy check runs even when no advisories were loaded, and it is committed on its
        // own.
        ARUTableSql.runAdvisoryPolicyCheck(conn);
        conn.commit();

        dDate4 = new Date();
        sb.append("\n").append(MessageFormat.format(getPatchString("CPF_ADV_POLICY_END"),
				dDate4.toString() )).append("\n");



    }
    finally {
      conn.rollback();
      conn.setAutoCommit(priorAutoCommitState);
    }

  }

  /**
   * Turns one seed feed into a list of ARUTableData rows. i_aruDataType is the parser type from
   * getARUTableDataFileType, not the API index.
   */
  public ArrayList getTableData ( String i_xmlString, int i_aruDataType ) throws SAXException, IOException, ParseException
  {

    // A download the job did not keep (not 200) has no entry: its table keeps its rows.
    if (i_xmlString == null) return null;
    checkXMLoutput(i_xmlString);

    return createDataStructure(i_xmlString, i_aruDataType); 

  }

  private String  getString(String id)
  {
    // Text comes from the bundle returned by EcmUtil.getEcmResourceBundle, loaded on first use. A
    // missing key throws MissingResourceException.
    return getBundle().getString(id);
  }

  /**
   * Each bundle is cached after its first lookup and never reset for the life of the instance.
   */
  private  ResourceBundle m_ecm_rb  = null;
  private  ResourceBundle m_patch_rb= null;

  private  ResourceBundle getBundle()
  {
    if (m_ecm_rb == null){
      m_ecm_rb = EcmUtil.getEcmResourceBundle(null);
    }
    return m_ecm_rb;
  }

  private String getPatchString(String id) {
    return getPatchBundle().getString(id);
  }

  private ResourceBundle m_proxy_rb = null;

  private ResourceBundle getPatchBundle()
  {
    if (m_patch_rb == null){
      m_patch_rb = EcmUtil.getPatchResourceBundle(null);
    }
    return m_patch_rb;

  }

  /**
   * Markers that checkOutput and checkXMLoutput use to recognise replies that are error text or
   * HTML instead of XML.
   */
  private static final String S_HTML_BEGIN = "<HTML>";
  private static final String S_TITLE_BEGIN = "<TITLE>";
  private static final String S_TITLE_END = "</TITLE>";
  /**
   * This marker has no closing bracket, so opening tags that carry attributes also match.
   */
  private static final String S_HTML_BEGIN_1 = "<HTML";
  private static final String S_SEARCH_ERROR = "Search ERROR:";
  private static final String DOWNLOAD_SEED  = "download_seed_data";
  
  /**
   * Element names read by createDataStructure. The ap1., ap2., ap. and ar. prefixes are matched
   * literally as part of the element name.
   */
  private static final String PRODUCT_ID_TAG    = "product_id";
  private static final String PRODUCT_NAME_TAG  = "product_name";
  private static final String PLATFORM_ID_TAG   = "platform_id";
  private static final String PLATFORM_NAME_TAG = "platform_name";
  private static final String RELEASE_ID_TAG    = "release_id";
  private static final String RELEASE_NAME_TAG  = "release_name";
  private static final String LANGUAGE_ID_TAG    = "language_id";
  private static final String LANGUAGE_NAME_TAG  = "nls_language";
  private static final String GROUP_PRODUCT_ID_TAG  = "ap1.product_id";
  private static final String GROUP_MEMBER_ID_TAG   = "ap2.product_id";
  private static final String RELEASE_PRODUCT_ID_TAG  = "ap.product_id";
  private static final String RELEASE_RELEASE_ID_TAG   = "ar.release_id";

  private static final String FULL_DATE_FORMAT  = "yyyy:MM:dd:HH:mm:ss";
  private static final String PATCH_DATE_FORMAT = "dd-MMM-yyyy";

  public static final String ALL_PATCHES = "all";
  public static final String PATCH_PATCHES = "patch";
  public static final String PATCHSET_PATCHES = "patchset";

  private static final String ERROR_TAG = "error";
  private static final String PATCH_TAG = "patch";

  private static final String TOTAL_TAG = "total";

  private static final String RESULTS_TAG              = "results";

  private static final String DATE_TAG                 = "date";
  private static final String ID_TAG                   = "id";
  private static final String TYPE_TAG                 = "type";
  private static final String PRODUCT_TAG              = "product";
  private static final String STATUS_TAG               = "status";
  private static final String ABSTRACT_TAG             = "abstract";
  private static final String COMMENTS_TAG             = "comments";
  private static final String BUG_TAG                  = "bug";
  private static final String PLATFORM_TAG             = "platform";
  private static final String LANGUAGE_TAG             = "language";
  private static final String RELEASE_TAG              = "release";
  private static final String README_URL_TAG           = "readme_url";
  private static final String PATCH_URL_TAG            = "patch_url";
  private static final String SIZE_TAG                 = "size";
  private static final String OUI_COMPONENT_ID_TAG     = "component_release";
  private static final String OUI_COMPONENT_NAME_TAG   = "component_name";
  private static final String OUI_COMPONENT_RELEASE_TAG= "release_name";

  /**
   * Element and attribute names of the advisory feed, read by getAdvisoryData and its helpers.
   */
  private static final String ADV_PATCHES_TAG          = "patches";
  private static final String ADV_BUGS_TAG          = "bugs";
  private static final String ADV_ADVISORIES_TAG       = "advisories";
  private static final String ADV_ADVISORY_TAG         = "advisory";
  private static final String ADV_PATCH_TAG            = "patch";
  private static final String ADV_ID_TAG               = "id";
  private static final String ADV_VERSION_TAG          = "version";
  private static final String ADV_IMPACT_TAG           = "impact";
  private static final String ADV_SEVERITY_TAG         = "severity";
  private static final String ADV_URL_TAG              = "url";
  private static final String ADV_ABSTRACT_TAG         = "abstract";
  private static final String ADV_ADVISORY_NAME_TAG    = "name";
  private static final String ADV_RELEASE_DATE_TAG     = "release_date";
  private static final String ADV_FIXESBUGS_TAG     = "fixesbugs";
  private static final String ADV_FIXESBUG_TAG      = "fixesbug";
  private static final String ADV_COMPONENTS_TAG     = "components";
  private static final String ADV_COMPONENT_RELEASE_TAG     = "component_release";
  private static final String ADV_BUG_TAG     = "bug";
  private static final String ADV_RELEASE_TAG            = "release";
  private static final String ADV_PLATFORMS_TAG          = "platforms";
  private static final String ADV_PLATFORM_TAG           = "platform";
  private static final String ADV_PRODUCT_TAG            = "product";
  private static final String ADV_LANGUAGE_TAG           = "language";
  private static final String ADV_TYPE_TAG               = "type";

  /**
   * Returns null when the body looks like data; otherwise it returns the error text to show. A
   * body starting with "Search ERROR:" is returned whole. For a body containing "<HTML" or
   * "<html", a title "503 Service Unavailable" gives that title plus the connection-setup message.
   * A title containing "Invalid Login" gets the missing-credentials message, and any other title,
   * or no title, returns the whole page.
   */
  private static StringBuffer checkOutput(String str) {
    String errorOutput = null;
    StringBuffer error = new StringBuffer();
    if (str.startsWith(S_SEARCH_ERROR)){
      errorOutput = str;
    } else if ( str.indexOf(S_HTML_BEGIN_1) !=-1 || str.indexOf(S_HTML_BEGIN_1.toLowerCase())!=-1 ){
      // Start and end tags are searched separately, upper case first and then lower case, so
      // "<TITLE>" and "</title>" can pair. Both cases have the same length, so the offset below
      // holds.
      int startIndex = str.indexOf(S_TITLE_BEGIN);
      if (startIndex == -1){
        startIndex = str.indexOf(S_TITLE_BEGIN.toLowerCase());
      }
      int endIndex = str.indexOf(S_TITLE_END);
      if (endIndex == -1){
        endIndex = str.indexOf(S_TITLE_END.toLowerCase());
      }
      // The closing tag must come after the opening one; otherwise the page counts as having no
      // title.
      if (startIndex != -1 && endIndex > startIndex) {
        errorOutput = str.substring(startIndex+S_TITLE_BEGIN.length(), endIndex).trim();
        if ( errorOutput.startsWith("502") ||
             errorOutput.startsWith("503") ||
             errorOutput.startsWith("504") ||
             errorOutput.startsWith("404") ) {
           ResourceBundle rb = EcmUtil.getPatchResourceBundle(null);
           errorOutput += ": " + rb.getString("ERRMSG_ARUCONNECTSETUP");
        }
        else if (errorOutput.indexOf("Invalid Login") != -1) {
           ResourceBundle rb = EcmUtil.getEcmResourceBundle(null);
	   errorOutput += ": " + rb.getString("ARU_MISSING_CREDENTIALS");
        }
        else  {  // Return HTML content
          errorOutput = str;
       }
      }
      else { // Return HTML content
        errorOutput = str;
      }
    }
    
    if (errorOutput != null) {
        error.append(errorOutput);
        return error;
    }
    return null;
  }

  /**
   * Returns false for a body that starts with "Search ERROR:" or contains "<HTML" in upper case;
   * it returns true otherwise.
   */
  private boolean checkXMLoutput(String i_xmlString) {

    if (i_xmlString.startsWith(S_SEARCH_ERROR)
       || i_xmlString.indexOf(S_HTML_BEGIN)!=-1 ) return false;

    
    return true;

  }

  /**
   * The parser answers every external entity or DTD reference with empty input, so parsing reads
   * nothing outside the given string.
   */
  private static DOMParser newDOMParser() {
    DOMParser parser = new DOMParser();
    parser.setEntityResolver(new EntityResolver() {
      public InputSource resolveEntity(String publicId, String systemId) {
        return new InputSource(new StringReader(""));
      }
    });
    return parser;
  }

  /**
   * Walks the document as a rowset of rows: it takes the document's second top-level node if there
   * is one, else the first, and treats each child as a row whose child elements are matched by
   * name for i_type. One ARUTableData collects fields across rows until isValid returns true. Only
   * then is it added and replaced by a new object, and whitespace text between rows has no
   * children, so it sets no field.
   */
  private ArrayList createDataStructure(String i_xmlString, int i_type)
    throws IOException, SAXException {

    ArrayList tableList = new ArrayList() ;
    ARUTableData tableData = new ARUTableData(i_type);
    XMLDocument theXMLDoc = null;
    DOMParser theParser = newDOMParser();
    StringReader theStream = new StringReader( i_xmlString );

    theParser.parse( theStream );
    theXMLDoc= theParser.getDocument();

    if ( theXMLDoc.hasChildNodes() ) {

      // The fallback handles a document with a single top-level node, which is then taken as the
      // rowset itself.
      Node firstChild = theXMLDoc.getFirstChild();
      Node rowsetNode = firstChild.getNextSibling();
      if (rowsetNode == null) {
        rowsetNode = firstChild;
      }
      NodeList nl = rowsetNode.getChildNodes();
      for(int i=0;i<nl.getLength();i++) {

         Node rowNode = nl.item(i);
         NodeList pl = rowNode.getChildNodes();

	 for(int j=0;j<pl.getLength();j++) {
	    Node child = pl.item(j);
	    switch(i_type) {
	      case 1: {
                if ( child.getNodeName().equals(PRODUCT_ID_TAG)) {

                  // parseInt gives -1 for a missing, blank or non-numeric value instead of
                  // throwing.
                  tableData.setProductId(parseInt(getTextValue(child)));

                } 
		else {
                  if ( child.getNodeName().equals(PRODUCT_NAME_TAG))
		    tableData.setProductName(getTextValue(child));
	        }
                break;
              }

	      case 2: {
                if ( child.getNodeName().equals(PLATFORM_ID_TAG)) {

                  tableData.setPlatformId(parseInt(getTextValue(child)));

                }
		else {
                  if ( child.getNodeName().equals(PLATFORM_NAME_TAG))
		    tableData.setPlatformName(getTextValue(child));
	        }
                break;
              }
		
	      case 3: {

                if ( child.getNodeName().equals(LANGUAGE_ID_TAG)) {

                  tableData.setLanguageId(parseInt(getTextValue(child)));

                }
		else {
                  if ( child.getNodeName().equals(LANGUAGE_NAME_TAG))
		    tableData.setLanguageName(getTextValue(child));
	        }
                break;
              }
	      case 4: {
                if ( child.getNodeName().equals(RELEASE_ID_TAG)) {

                  tableData.setReleaseId(parseInt(getTextValue(child)));

                }
		else {
                  if ( child.getNodeName().equals(RELEASE_NAME_TAG))
		    tableData.setReleaseName(getTextValue(child));
	        }

                break;
              }

	      // For product groups, ap1.product_id becomes the family id and ap2.product_id becomes
	      // the member product id.
	      case 6: {
                if ( child.getNodeName().equals(GROUP_PRODUCT_ID_TAG)) {

                  tableData.setFamilyId(parseInt(getTextValue(child)));

                }
		else {
                  if ( child.getNodeName().equals(GROUP_MEMBER_ID_TAG))
		    tableData.setProductId(parseInt(getTextValue(child)));
	        }

                break;
              }

 	      // Product releases pair a product id with a release id, both read from prefixed element
 	      // names.
 	      case 5: {
                if ( child.getNodeName().equals(RELEASE_PRODUCT_ID_TAG)) {

                  tableData.setProductId(parseInt(getTextValue(child)));

                } 
		else {
                  if ( child.getNodeName().equals(RELEASE_RELEASE_ID_TAG))
		    tableData.setReleaseId(parseInt(getTextValue(child)));
	        }
                break;
              }


	      // Components take three fields: component_release as the numeric id, and component_name
	      // and release_name as text.
	      case 7: {
                if ( child.getNodeName().equals(OUI_COMPONENT_ID_TAG)) {

                  tableData.setOuiComponentId(parseInt(getTextValue(child)));

                }
		else {
                  if ( child.getNodeName().equals(OUI_COMPONENT_NAME_TAG)) { 
		    tableData.setOuiComponentName(getTextValue(child));
	          }
		  else {
                    if ( child.getNodeName().equals(OUI_COMPONENT_RELEASE_TAG)) {
		      tableData.setOuiComponentRelease(getTextValue(child));
		    }
		  } 
	        }

                break;
              }

	    }

         }


	 if (tableData.isValid()) {
	    tableList.add(tableData);
            tableData = new ARUTableData(i_type);
         } 

      }

    }

    return tableList;
  }

  /**
   * Adds one ARUAdvisoryBugData per advisory element to o_bugList and one ARUAdvisoryData per
   * patch element to o_patchList. It returns without changing anything if any argument is null.
   */
  private void getAdvisoryData(String i_xmlString, ArrayList o_bugList, ArrayList o_patchList)
    throws SAXException, IOException, ParseException {

    if ( o_bugList == null || o_patchList == null || i_xmlString == null )
      return;

    XMLDocument theXMLDoc = null;
    DOMParser theParser = newDOMParser();
    StringReader theStream = new StringReader( i_xmlString );

    theParser.parse( theStream );
    theXMLDoc= theParser.getDocument();

    if ( theXMLDoc.hasChildNodes() ) {

      // The document's first child is cast to XMLElement and used as the results element, so
      // nothing such as a comment may come before it. This differs from createDataStructure, which
      // prefers the second top-level node.
      XMLElement results = (XMLElement) theXMLDoc.getFirstChild();
      NodeList advisoriesList = results.getChildrenByTagName(ADV_ADVISORIES_TAG);

      ARUAdvisoryBugData bugData = null;
      for (int j = 0; j < advisoriesList.getLength(); j++) {

        XMLElement advisories = (XMLElement) advisoriesList.item(j);
        // The impact attribute is set on each advisories group and copied into every advisory
        // inside it, so two groups with different impacts give their advisories different impact
        // values.
        String impact = advisories.getAttribute(ADV_IMPACT_TAG);

        NodeList nl = advisories.getChildrenByTagName(ADV_ADVISORY_TAG);
        for( int i=0; i < nl.getLength(); i++ ) {
          XMLElement advisoryNode = (XMLElement) nl.item(i);

          bugData = getAdvisoryBugDataFromXMLDoc(advisoryNode, impact);

          o_bugList.add(bugData);         
        }
      }

      // The results element must contain a patches element, and only the first one is read.
      XMLElement patches = (XMLElement) ((results.getChildrenByTagName(ADV_PATCHES_TAG)).item(0));

      ARUAdvisoryData patchData = null;
      NodeList nl = patches.getChildrenByTagName(ADV_PATCH_TAG);

      for (int i = 0; i < nl.getLength(); i++ ) {
	XMLElement patchNode = (XMLElement) nl.item(i);

	patchData = getAdvisoryDataFromXMLDoc(patchNode);
          
        o_patchList.add(patchData);

      }
    }

  }

  /**
   * Builds one advisory record from attributes. Severity is parsed strictly, so a missing or
   * non-numeric value throws NumberFormatException, unlike the lenient parseInt used for seed
   * tables. The advisory must have a bugs child, and bug ids are kept as strings in document
   * order.
   */
  private ARUAdvisoryBugData getAdvisoryBugDataFromXMLDoc(XMLElement advisoryNode, String impact)
    throws ParseException {

    int severity = Integer.parseInt(advisoryNode.getAttribute(ADV_SEVERITY_TAG));
    String url = advisoryNode.getAttribute(ADV_URL_TAG);
    String abstractText = advisoryNode.getAttribute(ADV_ABSTRACT_TAG);
    String displayName = advisoryNode.getAttribute(ADV_ADVISORY_NAME_TAG);
    String releaseDate = advisoryNode.getAttribute(ADV_RELEASE_DATE_TAG);

    ArrayList bugIDList = new ArrayList();
    XMLElement bugs = (XMLElement) (advisoryNode.getChildrenByTagName(ADV_BUGS_TAG)).item(0);

    NodeList nl = bugs.getChildrenByTagName(ADV_BUG_TAG);
    for (int i = 0; i < nl.getLength(); i++) {
      XMLElement bugNode = (XMLElement) nl.item(i);
      // An absent id attribute is added as an empty string, since DOM getAttribute returns "" for
      // a missing attribute.
      bugIDList.add(bugNode.getAttribute(ADV_ID_TAG));
    }

    ARUAdvisoryBugData bugData = new ARUAdvisoryBugData(bugIDList, impact, severity, url, abstractText, displayName, releaseDate);

    return bugData;

  }

  /**
   * The patch id is read from the bug attribute. The bug, release and product attributes must be
   * integers, while an empty or absent language attribute gives language id 0; for example,
   * language="12" gives 12.
   */
  private ARUAdvisoryData getAdvisoryDataFromXMLDoc(XMLElement patchNode)
    throws ParseException {
  
    int patchId = Integer.parseInt(patchNode.getAttribute(ADV_BUG_TAG));
    int releaseId = Integer.parseInt(patchNode.getAttribute(ADV_RELEASE_TAG));	
    int productId = Integer.parseInt(patchNode.getAttribute(ADV_PRODUCT_TAG));	
    int languageId = 0;
    String languageStr = patchNode.getAttribute(ADV_LANGUAGE_TAG);
    if (languageStr != null && languageStr.length() > 0)
      languageId = Integer.parseInt(languageStr);
    String patchType = patchNode.getAttribute(ADV_TYPE_TAG);
    // Platform ids are kept as strings, and the platforms child must exist.
    XMLElement platforms = (XMLElement) (patchNode.getChildrenByTagName(ADV_PLATFORMS_TAG)).item(0);
    NodeList nl = platforms.getChildrenByTagName(ADV_PLATFORM_TAG);
    ArrayList platformList = new ArrayList();
    for (int i = 0; i < nl.getLength(); i++) {
      XMLElement platformNode = (XMLElement) nl.item(i);
      platformList.add(platformNode.getAttribute(ADV_ID_TAG));
    }
    
    // The fixesbugs element is looked up inside platforms. If there is none, item(0) is null and
    // getFixesBugInfo returns an empty list.
    XMLElement fixesBugs = (XMLElement) (platforms.getChildrenByTagName(ADV_FIXESBUGS_TAG)).item(0);
    ARUAdvisoryData patchData = new ARUAdvisoryData(patchId, releaseId, platformList, productId, languageId, patchType, getFixesBugInfo(fixesBugs));

    return patchData;

  }

  /**
   * Turns each fixesbug child into its bug id plus the ids of the component_release elements under
   * its components child. A null element gives an empty list, but each fixesbug must have a
   * components child.
   */
  private ArrayList getFixesBugInfo(XMLElement i_fixesBugsEl) {
    ArrayList fixesBugs = new ArrayList();
    if (i_fixesBugsEl == null) {
      return fixesBugs;
    }
     
    NodeList nll = i_fixesBugsEl.getChildrenByTagName(ADV_FIXESBUG_TAG);
    for (int i = 0; i < nll.getLength(); i++) {
      XMLElement fixesBugEl = (XMLElement) nll.item(i);
      int bugId = Integer.parseInt(fixesBugEl.getAttribute(ADV_ID_TAG));
      XMLElement ouiComponentsEl = (XMLElement) (fixesBugEl.getChildrenByTagName(ADV_COMPONENTS_TAG)).item(0);
      ArrayList ouiComponents = new ArrayList();
      NodeList ouiNl = ouiComponentsEl.getChildrenByTagName(ADV_COMPONENT_RELEASE_TAG);
      for (int j = 0; j < ouiNl.getLength(); j++) {
        XMLElement ouiComponent = (XMLElement) ouiNl.item(j);
        // Component ids are parsed strictly, so a non-numeric id throws NumberFormatException.
        int ouiId = Integer.parseInt(ouiComponent.getAttribute(ADV_ID_TAG));
        ouiComponents.add(new ARUAdvisoryOUIComponentData(ouiId));
      }

      ARUAdvisoryFixesBugData fixesBug = new ARUAdvisoryFixesBugData(bugId, ouiComponents);

      fixesBugs.add(fixesBug);
    }
    
    return fixesBugs;  
  }

  /**
   * Lenient parse used by createDataStructure. Surrounding spaces are trimmed, and null, blank or
   * non-numeric input returns -1; for example, " 42 " gives 42 and "n/a" gives -1.
   */
  private int parseInt(String intStr)
  {
    int intVal = -1;
    try {
        if (intStr != null && intStr.trim().length()>0) {
            intVal = Integer.parseInt(intStr.trim());
        }
    } catch (NumberFormatException e1) {
        // nothing
    }
    return intVal;
  }

  /**
   * Returns the value of the node's first child, or null when the node has no child.
   */
  private static String getTextValue(Node i_node)
  {
    Node text = i_node.getFirstChild();
    return (text != null) ? text.getNodeValue() : null;
  }

  /**
   * Uses the same output rule as _logEndLoad: the buffer goes to the manager when there is one,
   * and is otherwise printed and cleared.
   */
  private void _logParseTime(StringBuffer io_buffer, 
                             CommandManager i_manager,
			     long time) {
    io_buffer.append(MessageFormat.format(getPatchString("MLK_PARSE_TIME"),
        Long.toString(time))).append("\n");

    if (i_manager != null) {
       CommandHelper.writeOutput(i_manager, io_buffer.toString());
    } else {
       System.out.println(io_buffer);
       io_buffer.setLength(0);
    }
  }

  private void _logLoadTime(StringBuffer io_buffer,
                            CommandManager i_manager,
			    long time) {
    io_buffer.append(MessageFormat.format(getPatchString("MLK_LOAD_TIME"),
        Long.toString(time))).append("\n");

    if (i_manager != null) {
       CommandHelper.writeOutput(i_manager, io_buffer.toString());
    } else {
       System.out.println(io_buffer);
       io_buffer.setLength(0);
    }
  }

  /**
   * Reports no proxy only when the host is null and the port is -1; any other combination prints
   * both values.
   */
  private void _logProxyServerDetails(StringBuffer io_buffer,
				    CommandManager i_manager,
                                    HttpClient i_client)
  {
    io_buffer.append("\n\n");
    io_buffer.append(getPatchString("MLK_PROXY"))
      .append("\n");

    io_buffer.append("-------------------------\n");
    if (i_client.getProxyServerHost() == null  && i_client.getProxyServerPort() == -1) {
      io_buffer.append(getPatchString("MLK_NO_PROXY"))
       .append("\n");
      io_buffer.append("\n");
    }
    else 
    {
      io_buffer.append(MessageFormat.format(getPatchString("MLK_PROXY_HOST"), i_client.getProxyServerHost()))
        .append("\n");
      io_buffer.append(MessageFormat.format(getPatchString("MLK_PROXY_PORT"), Integer.toString(i_client.getProxyServerPort())))
        .append("\n");
      io_buffer.append("\n");
    }

    if (i_manager != null) {
       CommandHelper.writeOutput(i_manager, io_buffer.toString());
    } else {
       System.out.println(io_buffer);
       io_buffer.setLength(0);
    }

  }

  /**
   * Opens the dump section; _logARUDumpDetailsEnd closes it after the files are written or the
   * error is reported.
   */
  private void _logARUDumpDetails(StringBuffer buffer,
                                  CommandManager manager)
  {
    buffer.append("\n\n");
    buffer.append(getPatchString("MLK_ARU_DUMP_DIR"))
      .append("\n");
    buffer.append("---------------------------\n");

    if (manager != null) {
       CommandHelper.writeOutput(manager, buffer.toString());
    } else {
       System.out.println(buffer);
       buffer.setLength(0);
    }
  }

  private void _logARUDumpDetailsEnd(StringBuffer buffer,
                                     CommandManager manager)
  {
    buffer.append("\n---------------------------\n");
    buffer.append("\n\n");

    if (manager != null) {
       CommandHelper.writeOutput(manager, buffer.toString());
    } else {
       System.out.println(buffer);
       buffer.setLength(0);
    }
  }

  /**
   * Heading printed once, before the per-feed blocks from _logHttpDataDetails.
   */
  private void _logHttpDetails(StringBuffer buffer,
                               CommandManager manager) 
  {
    buffer.append("\n\n");
    buffer.append(getPatchString("MLK_ARU"))
      .append("\n");
    buffer.append("---------------------------\n");

    if (manager != null) {
       CommandHelper.writeOutput(manager, buffer.toString());
    } else {
       System.out.println(buffer);
       buffer.setLength(0);
    }
  }

  /**
   * Writes one block per feed and returns whether the reply has content. It returns false for a
   * null reply or an empty body, which makes executeCommand stop with NO_RESOURCE_ERROR.
   */
  private boolean _logHttpDataDetails(StringBuffer buffer,
                                      CommandManager manager,
				      HttpData currHttpData,
				      String aruUrl,
                                      int fileNum)
  {
     boolean ret = true;
     // Uses the same display form as updateARUTables, replacing the first fifteen characters of
     // the path with "...".
     String currUrlFile = "..."+s_aruConnectionLookup[fileNum].substring(15);
     if (currHttpData == null || currHttpData.getData() == null || currHttpData.getData().length() == 0) {
           buffer.append(MessageFormat.format(getPatchString("MLK_ARU_URL"), currUrlFile)).append("\n");
           buffer.append(getPatchString("MLK_ARU_NO_RESOURCE")).append("\n");
	   ret = false;
    } else {
           buffer.append(MessageFormat.format(getPatchString("MLK_ARU_URL"), currUrlFile)).append("\n");
		
	   String gotFrom       = currHttpData.getGotFrom();
	   String gotFromStr    = null;
	   // Only the exact value "CACHE" counts as a cached reply. Any other source is labelled as
	   // fetched over HTTP and also gets its download time shown.
	   if (!gotFrom.equals("CACHE")) {
	     gotFromStr         = getPatchString("MLK_ARU_GOT_HTTP");
           } else {
	     gotFromStr         = getPatchString("MLK_ARU_GOT_CACHE");
           }

           buffer.append(MessageFormat.format(getPatchString("MLK_ARU_GOT_FROM"), gotFromStr)).append("\n");
           buffer.append(MessageFormat.format(getPatchString("MLK_ARU_SIZE"), Integer.toString(currHttpData.getSize()))).append("\n");

	 if (!gotFrom.equals("CACHE")) {
           buffer.append(MessageFormat.format(getPatchString("MLK_ARU_TIME"), Long.toString(currHttpData.getTime()))).append("\n");
	 }
    }
    buffer.append("\n");

    if (manager != null) {
       CommandHelper.writeOutput(manager, buffer.toString());
    } else {
       System.out.println(buffer);
       buffer.setLength(0);
    }
    return ret;
  }


   /**
    * Calls the repository lock function and returns its status only when it is "0". Any other
    * status, or any exception while preparing or running the call, returns null, which
    * executeCommand treats as the lock being unavailable. The statement is closed in every case.
    */
   private String getLock(Connection i_conn) {
      OracleCallableStatement callableStmt = null;
      try {
	  callableStmt = (OracleCallableStatement)
	      i_conn.prepareCall("begin ? := CPF_POLICY.get_exclusive_lock; end;");

	  callableStmt.registerOutParameter(1, Types.VARCHAR);
	  callableStmt.execute();

	  String status = callableStmt.getString(1);

	  if (status.equals("0")) {
	      return status;
	  }
        } catch (SQLException sqle) {
            sqle.toString();
        } catch (Exception e) {
        }
        finally {
           JDBCUtil.close( callableStmt );
        }
	return null;
  }

  /**
   * Releases the lock taken by getLock. The returned value and any exception are ignored, so a
   * failed release never replaces the job's own result.
   */
  private  void freeLock(Connection i_conn) {
    OracleCallableStatement callableStmt = null;
    try {
      callableStmt = (OracleCallableStatement)
        i_conn.prepareCall("begin ? := CPF_POLICY.release_lock; end;");
      callableStmt.registerOutParameter(1, Types.INTEGER);
      callableStmt.execute();
      callableStmt.getInt(1);
    } catch (SQLException sqle) {
    } catch (Exception e) {
    }
    finally {
           JDBCUtil.close( callableStmt );
    } 
  }

  /**
   * Command-line entry with three modes, chosen case-insensitively by the first argument. Download
   * writes the feeds to a directory, upload loads a directory of saved feeds into the repository,
   * and update downloads and loads in one run; the other arguments take the form -name=value.
   */
  public static void main(String[] args) throws Exception {

      final short DOWNLOAD = 1;
      final short UPLOAD   = 2;
      final short UPDATE   = 3;
      final String S_DOWNLOAD = "DOWNLOAD";
      final String S_UPLOAD   = "UPLOAD";
      final String S_UPDATE   = "UPDATE";

      //--------------------------------------
      // Download to XML
      //--------------------------------------
      final String S_D_TO_DIR= "to";
      final String S_D_URL   = "dl_url";
      final String S_D_USER  = "dl_user";
      final String S_D_PASS  = "dl_pass";
      //--------------------------------------
      // Update Repository (From XML)
      //--------------------------------------
      final String S_U_FROM_DIR   = "from";

      //--------------------------------------
      // Update Repository (From XML)
      // OR Update Repository (From Download)
      //--------------------------------------
      final String S_U_CONN_STR   = "rep_conn";
      final String S_U_USER       = "rep_user";
      final String S_U_PASS       = "rep_pass";

      int argc = args.length;

      String runModeStr = null;
      short runMode = 0;

      if (argc >= 1) {
          runModeStr = args[0];
          if (runModeStr.equalsIgnoreCase(S_DOWNLOAD)) {
              runMode = DOWNLOAD;
          }
          else if (runModeStr.equalsIgnoreCase(S_UPLOAD)) {
              runMode = UPLOAD;
          }
          else if (runModeStr.equalsIgnoreCase(S_UPDATE)) {
              runMode = UPDATE;
          }
      }


      // runMode stays 0 for an unknown first word, so this check covers both a missing argument
      // and a bad mode.
      if (argc < 1 || runMode < 1) {
          System.out.println("First parameter should be download | upload | update");
          throw new Exception("First parameter should be download | upload | update");
      }

      //-----------------------------------------------------------------------
      // Download, Update, or Upload
      //-----------------------------------------------------------------------
      System.out.println("");
      System.out.println("*************************************************************************");
      System.out.println("Your use of MetaLink data is subject to the terms of your Oracle license and services agreement and the MetaLink Terms of Use.");
      System.out.println("*************************************************************************");
      System.out.println("");

      Map map = new HashMap();
      String arg = null;
      int midx = -1;
      int eidx = -1;
      String key = null;
      String value = null;
      String msg = null;

      System.out.println("Program Parameters");
      System.out.println("------------------");
      // The key is the text between the first "-" and the first "=", and the value is everything
      // after that "=". For example, "-rep_pass=a=b" gives key "rep_pass" and value "a=b"; each
      // argument must contain "=".
      for (int i = 1; i < argc; i++) {
           arg  = args[i];
           midx = arg.indexOf("-");
           eidx = arg.indexOf("=");
           key   = arg.substring(midx+1,eidx);
           value = arg.substring(eidx+1, arg.length());
           map.put(key, value);
           // Passwords are masked in the echoed parameter list.
           System.out.println("Name=" + key + ",Value=" +
               ((key.equals(S_D_PASS) || key.equals(S_U_PASS)) ? "******" : value));
      }
      System.out.println("\n");

      if (runMode == DOWNLOAD) {
           String toDir     = (String) map.get(S_D_TO_DIR);
           String aruUrl    = (String) map.get(S_D_URL);
           String aruUser   = (String) map.get(S_D_USER);
           String aruPass   = (String) map.get(S_D_PASS);
           String repConn   = (String) map.get(S_U_CONN_STR);
           String repUser   = (String) map.get(S_U_USER);
           String repPass   = (String) map.get(S_U_PASS);

           // Download mode also needs repository credentials, because HttpClient is built with a
           // repository connection.
           if ( 
           (toDir == null || toDir.length() == 0) ||
           (aruUrl == null || aruUrl.length() == 0) ||
           (aruUser == null || aruUser.length() == 0) ||
           (aruPass == null || aruPass.length() == 0) ||
           (repConn == null || repConn.length() == 0) ||
           (repUser == null || repUser.length() == 0) ||
           (repPass == null || repPass.length() == 0)
           ) {
               msg = "Please provide valid to ," + 
               S_D_URL + " ," + 
               S_D_USER + " ," + 
               S_D_PASS + " ," + 
               S_U_CONN_STR + " ," + 
               S_U_USER + " ," + 
               S_U_PASS + " arguments.";
               System.out.println(msg);
               throw new Exception("Invalid Parameters; check Usage.");
           }

           DriverManager.registerDriver(new OracleDriver());
           // repConn is appended to the thin-driver prefix, so "host:1521:sid" becomes
           // "jdbc:oracle:thin:@host:1521:sid".
           Connection conn = DriverManager.getConnection("jdbc:oracle:thin:@"+repConn,repUser,repPass);

           HttpClient client = new HttpClient(conn, aruUrl, aruUser, aruPass);

           // Unlike the job, a missing or non-200 reply is only reported here, and the loop moves
           // on to the next feed.
           for (int i = 0; i < s_aruConnectionLookup.length; i++) {
                String[] singlefile = new String[1];

                Map dataMap = null;
	        HttpData data = null;
                String fileName = null;

	        singlefile[0] = s_aruConnectionLookup[i];
                fileName = s_aruDirectoryLookup[i];

	        dataMap = client.get(singlefile);
	        data = (HttpData) dataMap.get(s_aruConnectionLookup[i]);

	        if (data == null || data.getData() == null || data.getData().length() == 0) {
                    System.out.println("File: " + fileName);
                    System.out.println("No Data.");
	        }
                else if (data.getResponseCode() == 200) {
                    String content = data.getData();
                    File file= new File(toDir,fileName);
		
                    // Overwrites any existing file of that name in toDir.
                    FileWriter writer = new FileWriter(file);
                    writer.write(content);
                    writer.close();

                    System.out.println("File: "+fileName);
                    System.out.println("Size: "+content.length());
                    System.out.println("GotFrom: "+data.getGotFrom());
                    System.out.println("Time: "+data.getTime());
                }
                else {
                    System.out.println("File: " + fileName);
                    System.out.println("Return Code is not 200.");
		}

                System.out.println("\n");
           }

      }
      else if (runMode == UPLOAD) {
           String fromDir   = (String) map.get(S_U_FROM_DIR);
           String repConn   = (String) map.get(S_U_CONN_STR);
           String repUser   = (String) map.get(S_U_USER);
           String repPass   = (String) map.get(S_U_PASS);

           if ( 
           (fromDir == null || fromDir.length() == 0) ||
           (repConn == null || repConn.length() == 0) ||
           (repUser == null || repUser.length() == 0) ||
           (repPass == null || repPass.length() == 0)
           ) {
               msg = "Please provide valid from ," + 
               S_U_CONN_STR + " ," + 
               S_U_USER + " ," + 
               S_U_PASS + " arguments.";
               System.out.println(msg);
               throw new Exception("Invalid Parameters; check Usage.");
           }


           DriverManager.registerDriver(new OracleDriver());
           Connection conn = DriverManager.getConnection("jdbc:oracle:thin:@"+repConn,repUser,repPass);

           boolean foundAllFiles = true;
           Map m = new HashMap();
           // Reads all eight saved files named by s_aruDirectoryLookup into a map of plain strings
           // keyed by request path, the form that getXmlStringFromMap expects with a null manager.
           for(int i=0; i<8; i++)
           {
              String currFile = fromDir + File.separator + s_aruDirectoryLookup[i];
              File file      = new File(currFile);
         
              if(file.exists())
              {
                     FileReader reader = new FileReader(file);
	             // Reads up to 100000 characters per call and appends only the count actually
	             // read.
	             char[] buf = new char[100000];
	             StringBuffer s_buf = new StringBuffer();
	             int bytesread = -1;
	             try {
	             while((bytesread = reader.read(buf)) != -1){
	               s_buf.append(buf,0,bytesread);
                     }
	             } finally {
	               reader.close();
	             }
                     String content = s_buf.toString();
		     if (content != null && content.length() > 0) {
                        m.put(s_aruConnectionLookup[i], content);
                     }
		     else {
                        System.out.println(currFile + " : Empty");
		        foundAllFiles = false;
                     }
              }
	      else {
                  System.out.println(currFile + " : Not Found");
		  foundAllFiles = false;
              }
           }
        
           // The load runs only when every file was found and non-empty; otherwise nothing is
           // written to the repository.
           if (foundAllFiles) {
	      StringBuffer log    = new StringBuffer(); 
              // A null manager makes the logging helpers print progress directly and clear the
              // buffer, so the final print shows only what remains.
              new UpdateARUTables().updateARUTables(conn, m, log, null);

	      System.out.println(log);
	   }

      }
      else if (runMode == UPDATE) {
           String aruUrl    = (String) map.get(S_D_URL);
           String aruUser   = (String) map.get(S_D_USER);
           String aruPass   = (String) map.get(S_D_PASS);
           String repConn   = (String) map.get(S_U_CONN_STR);
           String repUser   = (String) map.get(S_U_USER);
           String repPass   = (String) map.get(S_U_PASS);

           if ( 
           (aruUrl == null || aruUrl.length() == 0) ||
           (aruUser == null || aruUser.length() == 0) ||
           (aruPass == null || aruPass.length() == 0) ||
           (repConn == null || repConn.length() == 0) ||
           (repUser == null || repUser.length() == 0) ||
           (repPass == null || repPass.length() == 0)
           ) {
               msg = "Please provide valid " +
               S_D_URL + " ," + 
               S_D_USER + " ," + 
               S_D_PASS + " ," + 
               S_U_CONN_STR + " ," + 
               S_U_USER + " ," + 
               S_U_PASS + " arguments.";
               System.out.println(msg);
               throw new Exception("Invalid Parameters; check Usage.");
           }


           DriverManager.registerDriver(new OracleDriver());
           Connection conn = DriverManager.getConnection("jdbc:oracle:thin:@"+repConn,repUser,repPass);

           HttpClient client = new HttpClient(conn, aruUrl, aruUser, aruPass);

	   Map m = new HashMap();

           boolean foundAllFiles = true;
           // Same fetch loop as download mode, but replies are kept in memory, and any missing or
           // non-200 reply blocks the load.
           for (int i = 0; i < s_aruConnectionLookup.length; i++) {
                String[] file = new String[1];

                Map dataMap = null;
	        HttpData data = null;
                String fileName = null;

	        file[0] = s_aruConnectionLookup[i];
                fileName = s_aruDirectoryLookup[i];

	        dataMap = client.get(file);
	        data = (HttpData) dataMap.get(s_aruConnectionLookup[i]);

	        if (data == null || data.getData() == null || data.getData().length() == 0) {
                    System.out.println("File: " + fileName);
                    System.out.println("No Data.");
		    foundAllFiles = false;
	        }
                else if (data.getResponseCode() == 200) {
                    String content = data.getData();
		    // Stored as a String rather than HttpData, because the load below passes a null
		    // manager.
		    m.put(s_aruConnectionLookup[i], content);
                    System.out.println("File: "+fileName);
                    System.out.println("Size: "+content.length());
                    System.out.println("GotFrom: "+data.getGotFrom());
                    System.out.println("Time: "+data.getTime());
                }
                else {
                    System.out.println("File: " + fileName);
                    System.out.println("Return Code is not 200.");
		    foundAllFiles = false;
		}

                System.out.println("\n");
           }

           if (foundAllFiles) {
	      StringBuffer log    = new StringBuffer(); 
              new UpdateARUTables().updateARUTables(conn, m, log, null);

	      System.out.println(log.toString());
	   }

      }

   }

}
