/*
 * Parses an uploaded XML document with a streaming SAX parser and hands each ROW element to
 * XMLLoaderContext.handleSubDocument as a map of upper-cased child element names to text, together
 * with the enclosing ROWSET's table name, protocol version and the row's ACTION attribute. Start
 * and end events of UPLOAD, ROWSET and row elements call EMD_LOADER stored procedures that bracket
 * the upload and the target and membership rowsets, return duplicate, deleted and standby target
 * lists, and run optional pre- and post-load callbacks. Rows are filtered against those lists,
 * against per-target blackout windows and against a metadata cache before loading. Per-target
 * latest collection timestamps for three raw tables are gathered and sent when the upload ends.
 * Text of LOB columns is streamed to temporary files instead of memory. A document whose first
 * element is SNAPSHOT is reread from the context's load file and captured through SnapshotFactory
 * instead.
 */
package oracle.sysman.emdrep.dbjava.loader;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.Datum;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emdrep.blackout.BlackoutWindowGraph;
import oracle.sysman.eml.ecm.track.SnapshotFactory;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.xml.parser.v2.SAXParser;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * Registered as both content handler and error handler of its own reader, so one instance parses
 * one document at a time and its fields carry state from one callback to the next.
 */
public class XMLDocumentSplitter extends DefaultHandler
{
    /**
     * Supplies the JDBC connection, statement batching, LOB temp files, metadata cache, settings
     * locks and the register/keep-alive calls used throughout parsing.
     */
    private XMLLoaderContext    m_ctxt                  = null;
    /**
     * Created once in the constructor and reused by every call to split.
     */
    private XMLReader           m_xr                    = null;

    // Logger
    public static final Category      m_log                   = Category.getInstance("eml.XMLLoader.Splitter");

    /**
     * Name of the element whose end triggers row processing; split always sets it to ROW.
     */
    private String              m_splitOnElement        = null;
    /**
     * Lets the SNAPSHOT check apply only to the document's first element.
     */
    private boolean             m_seenFirstElementYet   = false;
    /**
     * True between the start and end of a row element; only then do ends of child elements record
     * column values, and it is cleared again when the row ends.
     */
    private boolean             m_seenDocElementYet     = false;   

    /**
     * Counts parse events rather than physical lines: document start and end, every element start,
     * and the end of each row and ROWSET element.
     */
    private int                 m_lineCount;                       
    private int                 m_executeCount          = 0;
    /**
     * Passed to handleSubDocument; when greater than 1, certain SQL error codes during a flush or
     * commit are turned into RetryLoadException.
     */
    private int                 m_batchUpdateSize       = 0;

    private String 		        m_emdURLString		    = null;
    private String              m_version               = null;
    private String              m_docOmsProtocolVer     = null;
    private String              m_uploadType			= null;
    private String 			    m_uploadTime 			= null;
    private String              m_configCollection      = null;

    /**
     * Maps target GUID to the latest COLLECTION_TIMESTAMP string seen in MGMT_METRICS_RAW rows;
     * the next two maps do the same for MGMT_RT_METRICS_RAW and MGMT_E2E_SUMMARY.
     */
    private HashMap             m_rawTSList             = new HashMap(100);
    private HashMap             m_rtRawTSList           = new HashMap(100);
    private HashMap             m_e2eRawTSList          = new HashMap(100);

    /**
     * Database time returned when a MGMT_TARGETS rowset starts, sent back formatted when that
     * rowset ends.
     */
    private Timestamp 			m_startProcessingTS		= null;
    /**
     * Target GUID to DuplicateTarget, filled at upload start, rebuilt at the end of each
     * MGMT_TARGETS rowset, and extendable through addDuplicateTarget.
     */
    private Hashtable			m_dup_targets 			= new Hashtable();
    /**
     * Target GUID to DeletedTarget; replaced as a whole in onBeginUpload.
     */
    private Hashtable			m_deleted_targets 	    = new Hashtable();
    /**
     * GUIDs returned as standby targets at the end of a MGMT_TARGETS rowset, each mapped to
     * Boolean.TRUE; consulted only for MGMT_TARGET_PROPERTIES rows.
     */
    private HashMap             m_standby_targets       = new HashMap();
    private String              m_targetGUID            = null;
    private String              m_collectionName        = null;
    private String              m_collectionTS          = null;
    private String              m_preLoadProc           = null;
    private String              m_postLoadProc          = null;
    /**
     * Name/value pairs returned by the pre-load callback, names trimmed and upper-cased; merged
     * into every row of a CONFIG rowset and passed to the post-load callback.
     */
    private String              m_preLoadColValArray[][] = null;
    /**
     * The six name/value pairs sent to the pre-load callback, reused as the first array of the
     * post-load callback.
     */
    private Object              m_preLoadProcNVArray[][] = null;
    private HashMap             m_preLoadColValList      = new HashMap();
    private String              m_configMetadataVer      = null;
    /**
     * Entries are two-element arrays of target name and target type, submitted as one discard job
     * in onEndUpload and then dropped.
     */
    private ArrayList           m_discardedTargets       = null;
    private String m_tableName = null;
    private String m_rowsetOmsProtocolVer = null;
    private boolean m_configMetric = false;
    /**
     * LOB column names of the current table as returned by the context; characters looks up the
     * upper-cased current element name in it.
     */
    private HashMap m_lobList = null;
    /**
     * Current and previous target type and metadata version of metadata rows, used to detect where
     * one metadata set ends and to key the metadata cache lookup.
     */
    private String m_currTargetType ="";
    private String m_currTypeMetaVer ="";
    private String m_prevTargetType ="";
    private String m_prevTypeMetaVer ="";

    /**
     * Column values of the current row keyed by upper-cased element name; cleared when the row
     * ends.
     */
    private HashMap             m_columnValueList = new HashMap(75);

    /**
     * ACTION attribute of the current row element, possibly null, passed to handleSubDocument.
     */
    private String              m_currentAction = null;
    /**
     * Text gathered for the current element, or, for a LOB column, the name of the temp file
     * holding that text.
     */
    private String              m_currentColumnValue = null;
    private InputStream         m_inStream;
    /**
     * Pattern used to parse row and upload timestamps and to format the targets rowset start time.
     */
    private SimpleDateFormat    m_dateFormatter     = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Open writer of the current LOB column's temp file, or null when no LOB text is being
     * written.
     */
    private Writer              m_writer            = null;
    /**
     * Name of the element whose text is being read; set to an empty string at every element end.
     */
    private String              m_localName         = null;

    // The xml tag names and attribute names that we recognize, and need to
    // handle specially
    private static final String UPLOAD_TAG       = "UPLOAD";
    /**
     * Attributes read from the UPLOAD element; OMS_PROTOCOL_VERSION is also read from ROWSET.
     */
    private static final String OMS_PROTOCOL_VER_ATTR = "OMS_PROTOCOL_VERSION";
    private static final String VERSION_ATTR          = "VERSION";
    private static final String EMDURL_ATTR           = "EMD_URL";
    private static final String UPLOADTIME_ATTR       = "MERGE_TIMESTAMP";
    private static final String UPLOADTYPE_ATTR       = "UPLOAD_TYPE";
    private static final String TARGET_GUID_ATTR     = "TARGET_GUID";
    private static final String COLL_TS_ATTR         = "COLLECTION_TIMESTAMP";
    private static final String COLL_NAME_ATTR       = "COLLECTION_NAME";
    private static final String PRELOAD_PROC_ATTR       = "PRELOAD_PROC";
    private static final String POSTLOAD_PROC_ATTR       = "POSTLOAD_PROC";
    private static final String CONFIG_COLL_ATTR       = "CONFIG";
    private static final String CONF_METADT_VER_ATTR       = "CONFIG_METADATA_VERSION";

    /**
     * ROWSET attributes; CONFIG here marks a rowset whose rows receive the pre-load callback's
     * pairs.
     */
    private static final String ROWSET_TAG	     = "ROWSET";
    private static final String TABLE_ATTR	     = "TABLE";
    private static final String ACTION_ATTR	     = "ACTION";
    private static final String DATECOLUMNS_ATTR     = "DATECOLUMNS";
    private static final String CONFIG_METRIC_ATTR     = "CONFIG";
    private static final String SNAPSHOT_TAG         = "SNAPSHOT";

    /**
     * Rows of this table carry an old and a new agent URL that are passed to END_CHANGE_AGENT_URL.
     */
    private static final String CHANGEURL_TABLE      = "MGMT_CHANGE_AGENT_URL";
    private static final String OLDURL_NAME          = "LAST_EMD_URL";
    private static final String NEWURL_NAME          = "EMD_URL";
    private static final String START_TARGET_ROWSET_SQL  = "BEGIN EMD_LOADER.START_MGMT_TARGETS_ROWSET(?); END;"; 

    private static final String END_TARGET_ROWSET_SQL  = "BEGIN EMD_LOADER.END_MGMT_TARGETS_ROWSET(?, ?, ?, ?, ?, ?); END;";
    private static final String START_MEMBERSHIPS_ROWSET_SQL  = "BEGIN EMD_LOADER.START_MEMBERSHIPS_ROWSET; END;";
    private static final String END_MEMBERSHIPS_ROWSET_SQL  = "BEGIN EMD_LOADER.END_MEMBERSHIPS_ROWSET; END;";

    private static final String END_CHANGE_URL_SQL  = "BEGIN EMD_LOADER.END_CHANGE_AGENT_URL(?, ?); END;";
    private static final String START_UPLOAD_SQL             = "BEGIN EMD_LOADER.START_UPLOAD(?, ?, ?, ?, ?, ?); END;";
    private static final String END_UPLOAD_SQL               = "BEGIN EMD_LOADER.END_UPLOAD(?, ?, ?, ?, ?); END;";
    /**
     * Element type and record width of the arrays sent to END_UPLOAD; each record is a target GUID
     * and its latest timestamp string.
     */
    private static final String LOADER_UPLOAD_TIME_ARRAY     = "EM_LOADER_UPLOAD_TIME_ARRAY";
    private static final int    LOADER_UPLOAD_TIME_REC_SIZE  = 2;
    /**
     * Callbacks used when the UPLOAD element has CONFIG="TRUE" but names no pre- or post-load
     * procedure of its own.
     */
    private static final String ECM_PRELOAD_PROC = "ECM_CT.PRELOAD_CALLBACK";
    private static final String ECM_POSTLOAD_PROC = "ECM_CT.POSTLOAD_CALLBACK";
    private static final String SMP_EMD_NVPAIR_ARRAY    = "SMP_EMD_NVPAIR_ARRAY";
    private static final String EXECUTE_PRELOAD_PROC   = "BEGIN EMD_LOADER.EXECUTE_PRE_LOAD_CALLBACK(?, ?, ?); END;";
    private static final String EXECUTE_POSTLOAD_PROC   = "BEGIN EMD_LOADER.EXECUTE_POST_LOAD_CALLBACK(?, ?, ?); END;";
    private static final String SUBMIT_DISCARD_STATE_JOB = "BEGIN EMD_LOADER.SUBMIT_DISCARD_STATE_JOB(?, ?, ?); END;";
    private static final String MGMT_JOB_VECTOR_PARAMS = "MGMT_JOB_VECTOR_PARAMS";
    /**
     * Error codes from the callback and START_UPLOAD procedures that the catch blocks treat
     * specially.
     */
    private static final int TARGET_DOES_NOT_EXIST = 20206;
    private static final int INVALID_PARAMS = 20233;

   // Constructor

   public XMLDocumentSplitter(XMLLoaderContext ctxt) throws SAXException {

      m_ctxt = ctxt;
      // The parser is chosen by class name, and the cast to SAXParser below relies on the factory
      // returning exactly that class.
      m_xr = XMLReaderFactory.createXMLReader("oracle.xml.parser.v2.SAXParser");
      
      // The handler methods of this object receive both the content events and parse errors.
      m_xr.setContentHandler(this);
      m_xr.setErrorHandler(this);

      // Set Sax parser properties from the ctxt
      m_xr.setProperty("oracle.xml.parser.SAXParser.CharChunks", ctxt.isCharChunksEnabled());
      ((SAXParser)m_xr).setAttribute("oracle.xml.parser.XMLParser.ExpandEntityRef",
		ctxt.isExpandEntityRefEnabled());

   }

   /**
    * Parses one document to the end, reporting failures raised inside callbacks by throwing the
    * exception they wrapped, so callers see RetryLoadException, DiscardLoadException or
    * SQLException directly rather than a SAXException.
    */
   public void split(InputStream inStream, int batchUpdateSize)
       throws SAXParseException, SAXException, IOException, Exception
   {
        // Reset members before processing a new document

        m_emdURLString          = null;
        m_version               = null;
        m_docOmsProtocolVer     = null;
        m_uploadType			= null;
        m_uploadTime 			= null;
        m_rawTSList.clear();    
        m_rtRawTSList.clear();
        m_e2eRawTSList.clear();
        m_startProcessingTS		= null;
        m_dup_targets.clear();
        m_deleted_targets.clear();
        m_standby_targets.clear();
        m_localName         = null;
        m_configCollection = null;
        m_tableName          = null;
        m_lobList = null;
        m_rowsetOmsProtocolVer = null;
        m_configMetric = false;
        m_currTargetType="";
        m_currTypeMetaVer="";
        m_prevTargetType="";
        m_prevTypeMetaVer="";
        m_writer = null;
        m_currentColumnValue = null;
        m_lineCount              = 0;   
        m_executeCount          = 0;
        m_seenFirstElementYet   = false;
        m_seenDocElementYet     = false;
        m_columnValueList.clear();
        m_preLoadColValArray    = null;
        m_preLoadProcNVArray    = null;
        m_preLoadColValList.clear();

        // Fixing the split element to ROW here means the root-element fallback in startElement
        // does not take effect on this path.
        m_inStream              = inStream;
        m_splitOnElement        = "ROW";
        m_batchUpdateSize       = batchUpdateSize;

        try
        {
            InputSource is = new InputSource(m_inStream);
            // Drives every callback below; all database work for the document happens inside this
            // call.
            m_xr.parse(is);
        }
        catch ( SAXParseException spx )
        {
            // throw the SAXParseException directly
            throw spx;
        } 
        catch (InventoryFileException ife)
        {
            //this InventoryFileException.getMessage() returns "SNAPSHOT"
            m_inStream.close();
            // The first stream has already been partly consumed by the parser, so the snapshot is
            // read from a new stream opened on the load file.
            m_inStream = null;
            if (m_ctxt.getLoadFile() != null)
            {
                m_inStream = new FileInputStream(m_ctxt.getLoadFile());
            }
            else
            {
                throw new Exception("Inventory file descriptor is null");
            }
            // deregister while the snapshot is captured into the repository
            try
            {
                // The finally block re-registers even when the capture fails, and any error,
                // including an Error, is rethrown wrapped in an Exception.
                m_ctxt.deregister();
                SnapshotFactory.
                captureSnapshotIntoRepository(m_inStream,
                (OracleConnection)m_ctxt.getConnection());
                
            } catch (java.lang.Throwable ex)
            {
                throw new Exception (ex);
            }
            finally
            {
                m_ctxt.register();
            }
        }    
        catch (SAXException sx)
        {
            // Unwraps the exception a callback embedded in the SAXException.
            Exception ex = sx.getException();
            
            throw ex;
        }
        catch (IOException iox)
        {
            throw iox;
        }
        finally
        {
            // Closes whichever stream is current, the original one or the stream reopened for a
            // snapshot.
            if (m_inStream != null)
            {
                m_inStream.close();
            }
        }
    }

    public String getEMDURL() 
    {
    	return m_emdURLString;
    }
    
    public String getUploadType()
    {
    	return m_uploadType;
    }

    /**
     * Returns the event count kept in m_lineCount, not the number of text lines.
     */
    public int getLineCount()
    {
        return m_lineCount;
    }

    // DefaultHandler methods

    // We are interested in the following processing events
    // being invoked by the parser. These events help us
    // split the document cleanly.

    // Also we are interested in a few other events - these are
    // enter and exit events of xml elements that we recognize - 
    // and we need to handle them in a special way - mark them
    // for later processing based on the action attribute

    public void startDocument () {
        // Counts the document start as one event; endDocument counts its end.
        m_lineCount++;        
    }

    public void endDocument () {
        m_lineCount++;
    }

    /**
     * Records element-level state and reacts to row, ROWSET and UPLOAD starts; a SNAPSHOT first
     * element aborts parsing with InventoryFileException.
     */
    public void startElement (String namespaceURI, String localName,
                              String qName, Attributes atl) throws SAXException { 
        m_localName = localName;
        m_lineCount++;
        // Clears gathered text so whitespace or text read before this element does not become part
        // of its value.
        m_currentColumnValue = null;
        // Any element start closes the previous LOB file, so each LOB column gets its own file.
        flushWriter();

        // Falls back to the root element as split element only when none was set; split always
        // sets ROW, so this is skipped there.
        if(m_splitOnElement == null && !m_seenDocElementYet)
        {
            // Without a split element, the root element becomes the split element
            m_splitOnElement = localName;
            m_seenDocElementYet = true;
        }        
        if (m_splitOnElement.equals (localName)) {      
        m_seenDocElementYet = true;
            // A row starts: only its ACTION attribute is kept, and column values arrive with its
            // child elements.
            m_currentAction = atl.getValue (namespaceURI, ACTION_ATTR);
        }        
        else if (ROWSET_TAG.equals(localName)) {
        
            // Logs the end of the previous rowset's last metadata set before the table name is
            // replaced.
            if ((m_tableName != null) && (isMetadataRowset(m_tableName) && m_log.isDebugEnabled())) {
                m_log.debug("End of last metadata set for table = " + m_tableName + 
                            " ttype = " + m_prevTargetType + " meta_ver = " + m_prevTypeMetaVer +
                            " Line # = " + m_lineCount);
            }
            m_tableName = atl.getValue (namespaceURI, TABLE_ATTR);
            // LOB columns are looked up once per rowset and apply to every row in it.
            m_lobList = m_ctxt.getLOBColumns(m_tableName);
            m_rowsetOmsProtocolVer = atl.getValue (namespaceURI, OMS_PROTOCOL_VER_ATTR);
            // Treat a rowset without oms protocol version like a 4.0.0.0.0
            if(m_rowsetOmsProtocolVer == null)
                m_rowsetOmsProtocolVer = "4.0.0.0.0";
            // Metadata set tracking starts fresh in each rowset, so the first row of a metadata
            // rowset always counts as a new set.
            m_currTargetType ="";
            m_currTypeMetaVer ="";
            m_prevTargetType ="";
            m_prevTypeMetaVer ="";
            String confMetric = atl.getValue (namespaceURI, CONFIG_METRIC_ATTR);
            // Only the exact text TRUE, after trimming, enables the merge of pre-load pairs; the
            // flag is cleared at the end of the rowset.
            if(confMetric != null && confMetric.trim().equals("TRUE"))
                m_configMetric = true;
            // The targets and memberships rowsets are bracketed by begin and end procedures, each
            // committed in its own transaction.
            if(m_tableName.equalsIgnoreCase("MGMT_TARGETS"))
            {
                // This is the starting point of a targets upload( a new targets ROWSET)
                onBeginTargetsRowSet();
            }
            else if(m_tableName.equalsIgnoreCase("MGMT_TARGET_MEMBERSHIPS") || m_tableName.equalsIgnoreCase("MGMT_TARGET_ASSOCS"))
            {
                // This is the starting point of a memberships upload( a new memberships ROWSET)
                onBeginMembershipsRowSet(); 
            }
            // Settings uploads obtain the settings lock for the emd url
            // at the start of these rowsets.
            else if (m_tableName.equalsIgnoreCase("MGMT_METRIC_THRESHOLDS") ||
                                                        m_tableName.equalsIgnoreCase("MGMT_METRIC_COLLECTIONS") ||
                                                        m_tableName.equalsIgnoreCase("MGMT_COLLECTION_PROPERTIES") ||
                                                        m_tableName.equalsIgnoreCase("MGMT_POLICY_ASSOC") ||
                                                        m_tableName.equalsIgnoreCase("MGMT_POLICY_ASSOC_CFG") ||
                                                        m_tableName.equalsIgnoreCase("MGMT_POLICY_ASSOC_CFG_PARAMS") ||
                                                        m_tableName.equalsIgnoreCase("MGMT_COLLECTIONS") ||
                                                        m_tableName.equalsIgnoreCase("MGMT_COLLECTION_METRIC_TASKS") ||
                                                        m_tableName.equalsIgnoreCase("MGMT_COLL_ITEM_PROPERTIES"))
            {
                try{
                    if(m_log.isDebugEnabled()){
                        m_log.debug("Obtaining lock for table -" + m_tableName + " emdURL -" + m_emdURLString);
                    }
                    // Takes the settings lock for the document's agent URL, so the UPLOAD element
                    // must have been seen first; a failure aborts the parse.
                    m_ctxt.obtainSettingsLock(m_emdURLString);
                } catch (SQLException se){
                    throw new SAXException (se);
                }
            }
        }
        else if (UPLOAD_TAG.equals(localName)) {       
            m_version           = atl.getValue (namespaceURI, VERSION_ATTR);
			m_uploadType = atl.getValue (namespaceURI, UPLOADTYPE_ATTR);
			
			// For severity uploads the HS emd url comes from the context
			if (m_uploadType != null && m_uploadType.equals("severity"))
			{
				m_emdURLString = m_ctxt.getHSEmdUrlString();				
			}
			else
			{
    	 	    m_emdURLString	= atl.getValue (namespaceURI, EMDURL_ATTR);
			}
            m_docOmsProtocolVer = atl.getValue (namespaceURI, OMS_PROTOCOL_VER_ATTR);
            // Treat a document without oms protocol version like a 4.0.0.0.0
            if(m_docOmsProtocolVer == null)
                m_docOmsProtocolVer = "4.0.0.0.0";
 		    m_uploadTime 	    = atl.getValue (namespaceURI, UPLOADTIME_ATTR);
		    m_targetGUID        = atl.getValue (namespaceURI, TARGET_GUID_ATTR);
		    m_collectionName    = atl.getValue (namespaceURI, COLL_NAME_ATTR);
		    m_collectionTS      = atl.getValue (namespaceURI, COLL_TS_ATTR);
            m_preLoadProc       = atl.getValue (namespaceURI, PRELOAD_PROC_ATTR);
            if (m_preLoadProc != null) m_preLoadProc = m_preLoadProc.trim();
            m_postLoadProc      = atl.getValue (namespaceURI, POSTLOAD_PROC_ATTR);
            if (m_postLoadProc != null) m_postLoadProc = m_postLoadProc.trim();
            // A missing CONFIG attribute reads as FALSE; only the exact value TRUE below supplies
            // the default callbacks, while isConfigCollection compares ignoring case.
            m_configCollection = (atl.getValue (namespaceURI, CONFIG_COLL_ATTR) == null ? "FALSE" : atl.getValue (namespaceURI, CONFIG_COLL_ATTR).trim());
            if(m_configCollection.equals("TRUE"))
            {
                if (m_preLoadProc == null) m_preLoadProc = ECM_PRELOAD_PROC;
                if (m_postLoadProc == null) m_postLoadProc = ECM_POSTLOAD_PROC;
            }
            m_configMetadataVer      = atl.getValue (namespaceURI, CONF_METADT_VER_ATTR);
            
            if (m_log.isDebugEnabled())
            {
                m_log.debug("m_docOmsProtocolVer = " + m_docOmsProtocolVer + " m_version = " + m_version);
                m_log.debug("m_emdURLString = " + m_emdURLString);
                m_log.debug("upload Type = " + m_uploadType + " upload time = " + m_uploadTime);
                m_log.debug("m_targetGUID = " + m_targetGUID + " m_collectionName = " +
                             m_collectionName + " m_collectionTS = " + m_collectionTS);
                m_log.debug("m_preLoadProc = " + m_preLoadProc + " m_postLoadProc = " +
                             m_postLoadProc + " configCollection = " + m_configCollection);
                
            }
			// Runs before the callback check so that the duplicate and deleted target lists it
			// loads are in place when canProcessSubDocument reads them.
			onBeginUpload();
            if (m_preLoadProc != null) {
            	try 
                {
                    // At this point the row map is empty, so the duplicate and deleted checks use
                    // the upload time and the blackout check returns false; the metadata check is
                    // skipped.
                    if (!canProcessSubDocument(m_targetGUID, false))
                    {
                        // Wrapped so that split unwraps and throws DiscardLoadException to its
                        // caller.
                        throw new SAXException(
                            new DiscardLoadException("canProcessSubDocument() returned false."));
                    }
            		preLoadProc();
            	}
            	catch(SQLException ex) {
                    m_log.error("Exception in canProcessSubDocument:",ex);
            		throw new SAXException(ex);
            	}
            }
        }
        else if (!m_seenFirstElementYet && SNAPSHOT_TAG.equals(localName))
        {
            throw new InventoryFileException("SNAPSHOT");
        }
        if (!m_seenFirstElementYet) m_seenFirstElementYet = true;
    }

    /**
     * Row ends hand the gathered row to the context, ROWSET and UPLOAD ends flush and close those
     * scopes, and other ends inside a row record one column value.
     */
    public void endElement (String namespaceURI, String localName,
                            String qName) throws SAXException { 
        // Called for every element end, so long documents keep the context's registration alive
        // while they are parsed.
        m_ctxt.keepAlive();
        m_localName = "";
        if (m_splitOnElement.equals (localName)) {

            m_lineCount++;

            try 
            {
                // Check whether the row is actually a metadata row and of the
                // same set(<target_type, version, tablename> as those of the
                // previous row

                if (isMetadataRowset(m_tableName))
                {
                    // For metadata tables, the row's target type and version decide which metadata
                    // set it belongs to; isExistingMetadata reads these current values.
                    m_currTargetType = (String)m_columnValueList.get("TARGET_TYPE");
                    m_currTypeMetaVer = getTypeMetaVer(m_tableName, m_columnValueList);

                    // A change in either value starts a new set; logging is skipped for the first
                    // set in a rowset, where the previous type is still empty.
                    if ( !(m_prevTargetType.equals(m_currTargetType)) ||
                        !(m_prevTypeMetaVer.equals(m_currTypeMetaVer))) {
                        if(!m_prevTargetType.equals("") && m_log.isDebugEnabled())
                        {
                           m_log.debug("End of metadata set (" + m_prevTargetType + ", " + m_prevTypeMetaVer + ", " + m_tableName + ")" +
                                          " begining of set (" + m_currTargetType + ", " + m_currTypeMetaVer + ", " + m_tableName + ")" +
                                          " at Line # " + m_lineCount);
                        }
                       m_prevTargetType = m_currTargetType;
                       m_prevTypeMetaVer = m_currTypeMetaVer;
                    }
                }

                String targetGUID = (String) m_columnValueList.get ("TARGET_GUID");
                // Rows of deleted, duplicate, blacked-out or standby targets and rows of already
                // cached metadata are dropped here without an error.
                if( canProcessSubDocument(targetGUID, true) == true) {
                    // Pre-load pairs overwrite row values with the same upper-cased name.
                    if(m_configMetric && m_preLoadColValArray != null) {                    
                        /**
                         * Add all NV pairs in the m_preLoadColValArray into the m_columnValueList
                         */
                        for(int i = 0; i < m_preLoadColValArray.length; i++)
                            m_columnValueList.put(m_preLoadColValArray[i][0], m_preLoadColValArray[i][1]);
                    }
                    // Closes any LOB file still open so its contents are complete before the row
                    // is handed over.
                    flushWriter();
                     // Make the context process this row
                    m_ctxt.handleSubDocument(m_version, m_rowsetOmsProtocolVer, m_tableName, m_batchUpdateSize, m_columnValueList, m_currentAction);

                    // compute the Max  of TimeStamps for targets
                    if(m_tableName.equalsIgnoreCase("MGMT_METRICS_RAW")) {
                        maintainTargetTS(m_columnValueList, m_rawTSList);
                    }
                    else if(m_tableName.equalsIgnoreCase("MGMT_RT_METRICS_RAW")) {
                        maintainTargetTS(m_columnValueList, m_rtRawTSList);
                    }
                    else if(m_tableName.equalsIgnoreCase("MGMT_E2E_SUMMARY")) {
                        maintainTargetTS(m_columnValueList, m_e2eRawTSList);
                    }
                    else if (m_tableName.equals(CHANGEURL_TABLE)) {
                        String oldURL = (String) m_columnValueList.get (OLDURL_NAME);
                        String newURL = (String) m_columnValueList.get (NEWURL_NAME);
                        onEndChangeURL(oldURL, newURL);
                    }
                }
            }
            catch (Exception ex) 
            {
                if (m_log.isDebugEnabled()) 
                {
                    m_log.debug("Exception caught in endElement for table: "+m_tableName);
                    m_log.debug("Exception is: "+ex.toString());
                }
                // Any failure while handling a row, including an unchecked one such as a bad
                // timestamp, aborts the parse wrapped in a SAXException.
                SAXException sx= new SAXException (ex);
                throw sx;
            }
	        // The row is done; wait for the next row element
	        m_seenDocElementYet = false;
            // Cleared for both loaded and skipped rows so values never leak into the next row.
            m_columnValueList.clear();
        }
        else if (ROWSET_TAG.equals(localName)) {
            m_configMetric = false;
            m_lineCount++;            
            try
            {
                /**
                 * Flush all java.sql.statements at the end of the rowset.
                 */
                m_ctxt.flushAllStatements();
            }
            catch (SQLException se)
            {
                if (m_log.isDebugEnabled()) 
                {
                    StringBuffer infoBuf = new StringBuffer();
                    infoBuf.append("Error in onEndUpload " + se.getMessage());
                    infoBuf.append(" loadFile = " + m_ctxt.getLoadFile());
                    m_log.debug(infoBuf.toString());
                }
                // With batching on, error code 1 (reported as a PK violation) and, for
                // upload-on-fetch, error 20601 (reported as a duplicate metric) become
                // RetryLoadException; other errors abort the parse.
                if (m_batchUpdateSize > 1 && 
                    se.getErrorCode() == 1)
                {
                    throw new SAXException(
                        new RetryLoadException("PKviolation while flushing at the end of ROWSET",
                        se));
                }
                if ((m_batchUpdateSize > 1 &&
                    ("uploadonfetch".equalsIgnoreCase(m_ctxt.getUploadType())) && 
                     se.getErrorCode() == 20601)) {
                    throw new SAXException(
                            new RetryLoadException("Duplicate metric error while flushing at the end of UPLOAD",
                            se));
                }
                throw new SAXException (se);
            }
            // Runs after the flush so the end procedures see every row of the rowset.
            if (m_tableName.equalsIgnoreCase( "MGMT_TARGETS" ))
            {      
                onEndTargetsRowSet();
            }
            else if (m_tableName.equalsIgnoreCase( "MGMT_TARGET_MEMBERSHIPS" ) || m_tableName.equalsIgnoreCase( "MGMT_TARGET_ASSOCS"))
            {
                // This is the end point of a memberships upload( a memberships ROWSET)
                onEndMembershipsRowSet();
            } 
        }
        
        else if (UPLOAD_TAG.equals (localName)) {
            // The upload is ended and committed before the post-load callback runs.
            onEndUpload ();
            if (m_postLoadProc != null)
            {
                postLoadProc();  
            }
        }
         // Column values are only recorded inside a row element; an empty
         // tag like <XXXX></XXXX> gets an empty value.
        else if (m_seenDocElementYet)
        {
            if (m_currentColumnValue != null)                    
            {
                m_columnValueList.put (localName.trim().toUpperCase(),
                                       m_currentColumnValue);
            }
            else 
            {          
                //this is to take care of null values specified as blank space.
                m_columnValueList.put (localName.trim().toUpperCase(),
                                       "");
            }
            m_currentColumnValue = null;
        }
    }

    /**
     * Returns false as soon as one check rejects the target; checks run in the order deleted,
     * duplicate, blacked out, cached metadata and standby, and true means the row or upload may be
     * processed.
     */
    private boolean canProcessSubDocument(String targetGUID, boolean checkMetadata) throws SQLException {
    	boolean retVal = true;
        // Lookup the hashmap of duplicate targets if it is a
        // duplicate, just return - do not process this subdocument
        // This ensures that targets discovered after the duplicates
        // were detected get automatically skipped - upto the point
        // the duplicates are resolved.
        if (isDeletedTarget(targetGUID)) {
            retVal = false;
        }
        else if (isDuplicateTarget(targetGUID)) {
            retVal = false;
        }
        else if (isBlackedOut(targetGUID)) {
        	retVal = false;
        }
        else if (checkMetadata && isExistingMetadata()) {
            retVal = false;
        }
        else if (isStandbyAgent(targetGUID)) {
            retVal = false;
        }
        return retVal;
    }

    // This is where we handle the column values
    public void characters (char[] cbuf, int start, int len)
    throws SAXException
    {
        // m_lobList stays null until the first ROWSET, so text seen before any rowset is always
        // kept in memory.
        if (m_lobList != null && m_lobList.size()!= 0 && m_lobList.containsKey(m_localName.toUpperCase())) {
            try {

                m_ctxt.keepAlive();

                // The first chunk of a LOB element opens a new UTF-8 file, and the file name, not
                // the text, becomes the column value.
                if(m_writer == null) {
                    File file = m_ctxt.getNewLOBFile();
                    m_writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
                    m_currentColumnValue = file.getName();
                }            

                m_writer.write(cbuf, start, len);    
                return;

            }catch (Exception e) {
                // On a write failure the row's LOB files are deleted and the load is reported as
                // retryable.
                m_ctxt.deleteAllLOBFiles(m_lobList, m_columnValueList);
                m_log.debug(e.getMessage());
                throw new SAXException(new RetryLoadException("Error while writing clob column temporary storage file ", new LOBProcessException("Error while writing clob column temporary storage file", e)));
            }
        }            

        // Whitespace between elements is gathered here too, but the next startElement resets it.
        if (m_currentColumnValue == null) m_currentColumnValue = new String (cbuf, start, len);
        else m_currentColumnValue += new String (cbuf, start, len);


    }

    /**
     * Safe to call repeatedly: it does nothing when no writer is open and always leaves m_writer
     * null so the next LOB element opens a fresh file.
     */
    public void flushWriter() throws SAXException { 
        try {
            if(m_writer != null) {
                m_writer.flush();
                m_writer.close();
            }
            m_writer = null;
        }catch (Exception e) {
            // On failure the row's LOB files are deleted and the load is marked retryable.
            m_ctxt.deleteAllLOBFiles(m_lobList, m_columnValueList);
            m_log.debug(e.getMessage());
            throw new SAXException(new RetryLoadException("error while flushing clob column temporary storage file ", new LOBProcessException("CLOB:Error while flushing clob column temporary storage file", e)));
        }
    }    
    /**
     * Keeps, per target GUID, the original string of the latest COLLECTION_TIMESTAMP seen; for
     * example a stored 10:00:00 is replaced by 11:30:00 on the same day, while an equal or earlier
     * time leaves it.
     */
    public void maintainTargetTS(HashMap columnValueList, HashMap timestampList) {

        String targetGUID = (String) columnValueList.get ("TARGET_GUID");
        String insertDateStr  =(String) columnValueList.get("COLLECTION_TIMESTAMP");
        String maxDateStr =(String) timestampList.get(targetGUID);
        if (maxDateStr == null) {
            timestampList.put(targetGUID, insertDateStr);
        }
        else { // check if the current value is greater than the older one.
            // Both strings are parsed with the shared formatter and one reused ParsePosition,
            // whose index is reset between the two parses.
            ParsePosition pos = new ParsePosition(0);
            Date inDate = m_dateFormatter.parse(insertDateStr, pos);
            pos.setIndex(0);
            Date maxDate = m_dateFormatter.parse(maxDateStr, pos);
            if(inDate.compareTo(maxDate) > 0) // we have a larger date
                timestampList.put(targetGUID, insertDateStr);
        }
    }

    /**
     * Called from finally blocks: txnDone turns true only after commit, so a rollback happens only
     * when an exception left the transaction uncommitted.
     */
    private static void rollbackTransaction(Connection c, boolean txnDone) {
        if(!txnDone) {
	    JDBCUtil.forceTransactionRollback(c);
        }
    }

   /**
    * Calls START_MGMT_TARGETS_ROWSET, stores the returned start time for onEndTargetsRowSet and
    * commits.
    */
   private void onBeginTargetsRowSet() throws SAXException 
   {
	Connection conn = null;
	CallableStatement cStmt = null;
	boolean txnDone = false;
	try
	{
		conn 		= m_ctxt.getConnection();
		cStmt = conn.prepareCall(START_TARGET_ROWSET_SQL);
		cStmt.clearParameters();
		cStmt.registerOutParameter(1, java.sql.Types.DATE);
		cStmt.execute();
		m_startProcessingTS = cStmt.getTimestamp (1);		
		conn.commit();
		txnDone = true;
	}
	catch (SQLException se)
	{
            if (m_log.isDebugEnabled()) 
            {
                StringBuffer infoBuf = new StringBuffer();
                infoBuf.append("Error in onBeginTargetsRowSet " + se.getMessage());
                infoBuf.append(" loadFile = " + m_ctxt.getLoadFile());
                m_log.debug(infoBuf.toString());
            }
            throw new SAXException (se);
	}
	finally
	{
		rollbackTransaction(conn, txnDone);
		JDBCUtil.close(cStmt);
        if (m_log.isDebugEnabled())
        {
		m_log.debug("Exitting onBeginTargetsRowSet. m_startTS " +  m_startProcessingTS);
    }
	}
   }


   /**
    * Calls END_MGMT_TARGETS_ROWSET with agent URL, formatted rowset start time and upload time,
    * and reads three result cursors: resolved duplicates as name and type, the current duplicate
    * list, and standby target GUIDs.
    */
   private void onEndTargetsRowSet() throws SAXException
   {
   	Connection conn = null;
   	OracleCallableStatement cStmt = null;
   	boolean txnDone = false;
   	ResultSet resolvedDupTargetRs = null;
   	ResultSet dupTargetRs = null;
    ResultSet standbyTargetRs = null;
   	try
	{
		conn 		= m_ctxt.getConnection(); 
		cStmt = (OracleCallableStatement)conn.prepareCall(END_TARGET_ROWSET_SQL);
		cStmt.clearParameters();
		cStmt.setString(1, m_emdURLString);
		// Requires onBeginTargetsRowSet to have run in this document; the start time is sent using
		// the same pattern as the other timestamps.
		cStmt.setString(2, m_dateFormatter.format(m_startProcessingTS));
		cStmt.setString(3, m_uploadTime);
		cStmt.registerOutParameter(4, OracleTypes.CURSOR);
		cStmt.registerOutParameter(5, OracleTypes.CURSOR);
		cStmt.registerOutParameter(6, OracleTypes.CURSOR);
		cStmt.execute();
		resolvedDupTargetRs = cStmt.getCursor(4);
		dupTargetRs = cStmt.getCursor(5);
		standbyTargetRs = cStmt.getCursor(6);		
		// Rebuild the duplicate target table from the returned cursor
		processDuplicateTargetsRS(dupTargetRs);

		// Create the remote EMD client for this agent url
		EMDClient.createRemoteEMDClient(m_emdURLString);

		// Resolved duplicate targets get a state discard job at the end of the upload
		while(resolvedDupTargetRs.next())
		{
			String targetName = resolvedDupTargetRs.getString(1);
			String targetType = resolvedDupTargetRs.getString(2);
			// Resolved duplicates are queued as name and type pairs for the discard job submitted
			// in onEndUpload.
			addDiscardedTarget(new String[]{targetName, targetType});
		}
		// Process the list of standby targets 
		while (standbyTargetRs.next())
		{
			m_standby_targets.put(standbyTargetRs.getString(1), Boolean.TRUE);
		}
		// The commit follows the reading of all three cursors.
		conn.commit();
		txnDone = true;
	}
	catch (SQLException se)
	{
            if (m_log.isDebugEnabled()) 
            {
                StringBuffer infoBuf = new StringBuffer();
                infoBuf.append("Error in onEndTargetsRowSet " + se.getMessage());
                infoBuf.append(" loadFile = " + m_ctxt.getLoadFile());
                m_log.debug(infoBuf.toString());
            }
            throw new SAXException (se);
	}
	finally
	{
		rollbackTransaction(conn, txnDone);
		JDBCUtil.close(resolvedDupTargetRs);
		JDBCUtil.close(dupTargetRs);
		JDBCUtil.close(standbyTargetRs);
		JDBCUtil.close(cStmt);
        if (m_log.isDebugEnabled())
        {
		m_log.debug("Exitting onEndTargetsRowSet for URL = " + m_emdURLString +
			" startProcessing = " + m_dateFormatter.format(m_startProcessingTS) +
			" upLoad Time = " + m_uploadTime);
	}
	}
   }

   /**
    * Calls START_MEMBERSHIPS_ROWSET in its own committed transaction; a failure aborts the parse.
    */
   private void onBeginMembershipsRowSet() throws SAXException
   {
	Connection conn = null;
	CallableStatement cStmt = null;
	boolean txnDone = false;
	try
	{
		conn 		= m_ctxt.getConnection();
		cStmt		= conn.prepareCall(START_MEMBERSHIPS_ROWSET_SQL);
		cStmt.execute();
		conn.commit();
		txnDone = true;
	}
	catch (SQLException se)
	{
            if (m_log.isDebugEnabled()) 
            {
                StringBuffer infoBuf = new StringBuffer();
                infoBuf.append("Error in onBeginMembershipsRowSet " + se.getMessage());
                infoBuf.append(" loadFile = " + m_ctxt.getLoadFile());
                m_log.debug(infoBuf.toString());
            }
            throw new SAXException (se);
	}
	finally
	{
		rollbackTransaction(conn, txnDone);
		JDBCUtil.close(cStmt);
        if (m_log.isDebugEnabled())
        {
		m_log.debug("Exitting onBeginMembershipsRowSet");
	}
	}

   }

   /**
    * Calls END_MEMBERSHIPS_ROWSET after the rowset's batched rows were flushed, in its own
    * committed transaction.
    */
   private void onEndMembershipsRowSet() throws SAXException
   {
	Connection conn = null;
	CallableStatement cStmt = null;
	boolean txnDone = false;
	try
	{
		conn 		= m_ctxt.getConnection();
		cStmt		= conn.prepareCall(END_MEMBERSHIPS_ROWSET_SQL);
		cStmt.execute();
		conn.commit();
		txnDone = true;
	}
	catch (SQLException se)
	{
            if (m_log.isDebugEnabled()) 
            {
                StringBuffer infoBuf = new StringBuffer();
                infoBuf.append("Error in onEndMembershipsRowSet " + se.getMessage());
                infoBuf.append(" loadFile = " + m_ctxt.getLoadFile());
                m_log.debug(infoBuf.toString());
            }
            throw new SAXException (se);
	}
	finally
	{
		rollbackTransaction(conn, txnDone);
		JDBCUtil.close(cStmt);
        if (m_log.isDebugEnabled())
        {
		m_log.debug("Exitting onEndMembershipsRowSet");
	}
	}
   }

   /**
    * Passes one row's old and new agent URL to END_CHANGE_AGENT_URL and commits; errors abort the
    * parse without debug logging.
    */
   private void onEndChangeURL(String oldAgentURL, String newAgentURL) throws SAXException
   {
	Connection conn = null;
	CallableStatement cStmt = null;
	boolean txnDone = false;
	try
	{
		conn 		= m_ctxt.getConnection();
		cStmt = conn.prepareCall (END_CHANGE_URL_SQL);
		cStmt.clearParameters ();
		cStmt.setString (1, oldAgentURL);
		cStmt.setString (2, newAgentURL);
		cStmt.execute ();
		conn.commit();
		txnDone = true;		
	} 
	catch (SQLException se)
	{		
		throw new SAXException (se);
	}
	finally
	{
		rollbackTransaction(conn, txnDone);
		JDBCUtil.close(cStmt);
        if (m_log.isDebugEnabled())
        {
		m_log.debug("Exitting onChangeURL");			
	}
	}

   }

   /**
    * Clears the table, then adds one entry per cursor row of GUID, detection time and resolved
    * time; if a GUID appears twice, the later row wins.
    */
   private void processDuplicateTargetsRS(ResultSet dupTargetRs) throws SQLException
   {
	m_dup_targets.clear();
	while(dupTargetRs.next())
	{
		DuplicateTarget dt = new DuplicateTarget();
		dt.targetGUID = dupTargetRs.getString(1);
		dt.detectionTime = dupTargetRs.getTimestamp(2);
		dt.resolvedTime = dupTargetRs.getTimestamp(3);
		m_dup_targets.put(dt.targetGUID, dt);
	}
   }

   /**
    * Calls START_UPLOAD with agent URL, upload time and callback names, then loads the duplicate
    * and deleted target tables from the two returned cursors and commits.
    */
   private void onBeginUpload () throws SAXException {

        Connection conn = null;
        OracleCallableStatement cStmt = null;
        boolean txnDone = false;
        ResultSet dupTargetRs = null;
        ResultSet delTargetRs = null;
	// Deleted targets are gathered in a new table and swapped in only after the cursor has been
	// read fully.
	Hashtable deletedTargets = new Hashtable();
	long startTime = 0;
        try
        {
            startTime = System.currentTimeMillis();
            conn = m_ctxt.getConnection();
            cStmt = (OracleCallableStatement)conn.prepareCall(START_UPLOAD_SQL);

            cStmt.clearParameters();    
            cStmt.setString(1, m_emdURLString);
            cStmt.setString(2, m_uploadTime);
            cStmt.setString(3, m_preLoadProc);
            cStmt.setString(4, m_postLoadProc);
            cStmt.registerOutParameter(5, OracleTypes.CURSOR);
            cStmt.registerOutParameter(6, OracleTypes.CURSOR);            
            cStmt.execute();
            dupTargetRs = cStmt.getCursor(5);
            delTargetRs = cStmt.getCursor (6);      
            processDuplicateTargetsRS(dupTargetRs);

            deletedTargets.clear();
            
            // Build DeletedTarget object and add to deletedTargets
            while (delTargetRs.next ()) {
                DeletedTarget dt = new DeletedTarget ();
                dt.targetGUID = delTargetRs.getString (1);
                dt.deleteRequestTime = delTargetRs.getTimestamp (2);
                dt.deleteCompleteTime = delTargetRs.getTimestamp (3);
                deletedTargets.put (dt.targetGUID, dt);                
            }
            m_deleted_targets = deletedTargets;
            conn.commit();
            txnDone = true;
        } 
        catch (SQLException se)
        {
            if (m_log.isDebugEnabled()) 
            {
                StringBuffer infoBuf = new StringBuffer();
                infoBuf.append("Error in onBeginTargetsRowSet " + se.getMessage());
                infoBuf.append(" loadFile = " + m_ctxt.getLoadFile());
                m_log.debug(infoBuf.toString());
            }
            // INVALID_PARAMS is reported as an invalid pre/post-load procedure and turned into
            // DiscardLoadException; other errors abort the parse.
            if(se.getErrorCode() == INVALID_PARAMS)
            {
                m_log.error(se.getMessage());
                throw new SAXException (new DiscardLoadException ("Invalid pre/post Load Proc") );
            }
            throw new SAXException (se);
        }
        finally 
        {
            rollbackTransaction(conn, txnDone);
            JDBCUtil.close(dupTargetRs);
            JDBCUtil.close(delTargetRs);
            JDBCUtil.close(cStmt); 
            // The summary is logged from finally, so it also appears when the procedure failed.
            if (m_log.isInfoEnabled())
            {
                StringBuffer iMsg = new StringBuffer();
                iMsg.append("DONE Begin Upload for emdURL = ").append(m_emdURLString)
                .append(" Duplicate Targets = ").append(m_dup_targets.size())
                .append(" Deleted Targets = ").append(m_deleted_targets.size())
                .append(" Time taken = ").append(System.currentTimeMillis()-startTime).append(" ms");
                m_log.info(iMsg.toString());
                
                if (m_log.isDebugEnabled())
                {
                    Enumeration e = m_dup_targets.keys();
                    while (e.hasMoreElements())
                    {
                        DuplicateTarget dt = 
                        (DuplicateTarget)m_dup_targets.get(e.nextElement());
                        m_log.debug(new StringBuilder().append("Duplicate target guid -")
                        .append(dt.targetGUID).append("-")
                        .append(" Detected Time -").append(dt.detectionTime).append("-")
                        .append(" Resolved Time -").append(dt.resolvedTime).append("-")
                        .toString());
                    }
                    Enumeration e1 = m_deleted_targets.keys();
                    while (e1.hasMoreElements()) 
                    {
                        DeletedTarget dt = 
                        (DeletedTarget)m_deleted_targets.get(e1.nextElement());
                        m_log.debug(new StringBuilder().append("Deleted target guid -")
                        .append(dt.targetGUID).append("-")
                        .append(" Requested Time -").append(dt.deleteRequestTime).append("-")
                        .append(" Completed Time -").append(dt.deleteCompleteTime).append("-")
                        .toString());
                    }
                }
            }            
        }
        
    }
    
    /**
     * Runs the pre-load callback through EXECUTE_PRE_LOAD_CALLBACK with six upload attributes as
     * name/value pairs and keeps the pairs it returns for row merging and the post-load call.
     */
    private void preLoadProc() throws SAXException {
        
        Connection conn = null;
        OracleCallableStatement cStmt = null;
        boolean txnDone = false;
        long startTime = 0;
        try {
            // Registration is extended to the loader procedure timeout for the callback and
            // restored in finally.
            m_ctxt.reregister(m_ctxt.getLoaderProcTimeout());
            startTime = System.currentTimeMillis();
            conn = m_ctxt.getConnection();
            ArrayDescriptor nvArrayDesc = 
                ArrayDescriptor.createDescriptor(SMP_EMD_NVPAIR_ARRAY, conn);
            cStmt = 
                (OracleCallableStatement)conn.prepareCall(EXECUTE_PRELOAD_PROC);
            // Each pair is one SMP_EMD_NVPAIR_ARRAY element; the slot order only fixes the order
            // of pairs in the array.
            m_preLoadProcNVArray = new Object[6][2];
            for (int i=0; i < m_preLoadProcNVArray.length; i++)
            {
                m_preLoadProcNVArray[i] = new Object[2];
            }
            m_preLoadProcNVArray[0][0] = "TARGET_GUID";
            m_preLoadProcNVArray[0][1] = m_targetGUID;
            m_preLoadProcNVArray[1][0] = "COLLECTION_NAME";
            m_preLoadProcNVArray[1][1] = m_collectionName;
            m_preLoadProcNVArray[2][0] = "COLLECTION_TIMESTAMP";
            m_preLoadProcNVArray[2][1] = m_collectionTS;
            m_preLoadProcNVArray[3][0] = "EMD_URL";
            m_preLoadProcNVArray[3][1] = m_emdURLString;
            m_preLoadProcNVArray[4][0] = "VERSION";
            m_preLoadProcNVArray[4][1] = m_version;
            m_preLoadProcNVArray[5][0] = "CONFIG_METADATA_VERSION";
            m_preLoadProcNVArray[5][1] = m_configMetadataVer;
            ARRAY nvArrayObj = 
                new ARRAY(nvArrayDesc, conn, m_preLoadProcNVArray);
            cStmt.setString(1, m_preLoadProc);
            cStmt.setARRAY(2, nvArrayObj);
            cStmt.registerOutParameter(3, java.sql.Types.ARRAY, SMP_EMD_NVPAIR_ARRAY);
            cStmt.execute();
            // The commit happens before the returned array is read.
            conn.commit();
            ARRAY outArray = cStmt.getARRAY(3);
            Datum[] structArray = (Datum[])outArray.getOracleArray();
            m_preLoadColValArray = new String[structArray.length][];
            for (int i=0; i<m_preLoadColValArray.length; i++)
            {
                m_preLoadColValArray[i] = new String[2];
                // Attribute 0 of each returned STRUCT is the name and attribute 1 the value; names
                // are upper-cased to match the row map keys.
                Object[] objArray = ((STRUCT)structArray[i]).getAttributes();
                /**
                 * Column names should be in uppercase, before put inside 
                 * hashmap
                 */
                m_preLoadColValArray[i][0] = 
                    ((String)objArray[0]).trim().toUpperCase();
                m_preLoadColValArray[i][1] = (String)objArray[1];
            }
            for (int i=0; i<m_preLoadColValArray.length; i++)
            {
                m_preLoadColValList.put(m_preLoadColValArray[i][0], 
                    m_preLoadColValArray[i][1]);
                if (m_log.isDebugEnabled()) 
                {
                    m_log.debug(m_preLoadColValArray[i][0] + " = " +
                        m_preLoadColValArray[i][1]);
                }
            }
            txnDone = true;
        } 
        catch (SQLException se)
        {
            // TARGET_DOES_NOT_EXIST ends the callback quietly, leaving m_preLoadColValArray null
            // so no pairs are merged into rows.
            if(se.getErrorCode() == TARGET_DOES_NOT_EXIST)
            {
                if (m_log.isDebugEnabled()) 
                {
                    m_log.debug("Target :" + m_targetGUID + 
                        " is already deleted during execution of preLoadProc");
                }
                return;
            }
            throw new SAXException(se);
        }
        finally {
            m_ctxt.reregister();
            rollbackTransaction(conn, txnDone);
            JDBCUtil.close(cStmt);
            if (m_log.isInfoEnabled())
            {
                StringBuffer iMsg = new StringBuffer();
                iMsg.append("DONE End Pre load proc.")
                .append(" Proc name = ").append(m_preLoadProc)
                .append(" Time taken = ").append(System.currentTimeMillis()-startTime).append(" ms");
                m_log.info(iMsg.toString());
            }            
        }
        
    }
     
    /**
     * Runs the post-load callback through EXECUTE_POST_LOAD_CALLBACK, passing the pre-load input
     * pairs and the pairs the pre-load callback returned.
     */
    private void postLoadProc() throws SAXException {
        
        Connection conn = null;
        OracleCallableStatement cStmt = null;
        boolean txnDone = false;
        long startTime = 0;
        try {
            m_ctxt.reregister(m_ctxt.getLoaderProcTimeout());
            startTime = System.currentTimeMillis();
            conn = m_ctxt.getConnection();
            ArrayDescriptor nvArrayDesc = 
                ArrayDescriptor.createDescriptor(SMP_EMD_NVPAIR_ARRAY, conn);
            cStmt = 
                (OracleCallableStatement)conn.prepareCall(EXECUTE_POSTLOAD_PROC);
            ARRAY nvArrayObj = 
                new ARRAY(nvArrayDesc, conn, m_preLoadProcNVArray);
            cStmt.setString(1, m_postLoadProc);
            cStmt.setARRAY(2, nvArrayObj);
            ARRAY preLoadOutputNVArrayObj = new ARRAY(nvArrayDesc, conn, 
                m_preLoadColValArray);
            cStmt.setARRAY(3, preLoadOutputNVArrayObj);
            cStmt.execute();
            conn.commit();
            txnDone = true;
        } 
        catch (SQLException se)
        {
            // TARGET_DOES_NOT_EXIST is logged at debug level and ignored; other errors abort the
            // parse.
            if(se.getErrorCode() == TARGET_DOES_NOT_EXIST)
            {
                if (m_log.isDebugEnabled()) 
                {
                    m_log.debug("Target :" + m_targetGUID + 
                        " is already deleted during execution of postLoadProc");
                }
                return;
            }
            throw new SAXException(se);
        }
        finally {
            m_ctxt.reregister();
            rollbackTransaction(conn, txnDone);
            JDBCUtil.close(cStmt);
            if (m_log.isInfoEnabled())
            {
                StringBuffer iMsg = new StringBuffer();
                iMsg.append("DONE End Post load proc.")
                .append(" Proc name = ").append(m_postLoadProc)
                .append(" Time taken = ").append(System.currentTimeMillis()-startTime).append(" ms");
                m_log.info(iMsg.toString());
            }            
        }
        
    }
    
    /**
     * Flushes batched rows, submits queued discard jobs, sends the per-target latest timestamps of
     * the three raw tables to END_UPLOAD, and commits everything in finally.
     */
    public void onEndUpload () throws SAXException {
        
        Connection conn = null;
        OracleCallableStatement cStmt = null;
        ArrayDescriptor uploadDesc = null;
        ARRAY rawArray = null;
        int i = 0;
        long startTime = 0;
        Object rawArr[][] = null;
        Object rtRawArr[][] = null;
        Object e2eRawArr[][] = null;
        try {
            startTime = System.currentTimeMillis();
            conn = m_ctxt.getConnection();
            // Flush pending statements before ending the upload
            m_ctxt.flushAllStatements();
            // Discarded targets come from the resolved duplicates of a targets rowset; the list is
            // dropped after one submission so it is not resent.
            if (m_discardedTargets != null && m_discardedTargets.size() > 0) 
            {
                /**
                 * Submit a state discard job for the discarded targets.
                 * The flushed rows are committed first, so a failed
                 * submission rolls back only its own work.
                 */
                conn.commit();
                submitDiscardStateJob(conn);
                m_discardedTargets = null;
            }
            // Both early returns still pass through finally, so the flushed rows are committed.
            if (m_rawTSList.size() == 0 && m_rtRawTSList.size() == 0 && m_e2eRawTSList.size() == 0)
            {
               return;
            }            
            if ("uploadonfetch".equalsIgnoreCase(m_uploadType)) {
                // The end upload procedure is not executed for an upload on fetch
                return;
            }
            // Each array has one row per target GUID; the loop counter i advances once per key,
            // giving records of GUID and timestamp string.
            rawArr = new Object[m_rawTSList.size()][2];
            rtRawArr = new Object[m_rtRawTSList.size()][2];
            e2eRawArr = new Object[m_e2eRawTSList.size()][2];
            // The statement comes from the context and is not closed here.
            cStmt = (OracleCallableStatement)m_ctxt.getCallableStatement(END_UPLOAD_SQL);
            cStmt.clearParameters ();
            uploadDesc = ArrayDescriptor.createDescriptor(LOADER_UPLOAD_TIME_ARRAY, conn);
            i = 0;
            for (Iterator targetGUIDList = m_rawTSList.keySet().iterator();
                 targetGUIDList.hasNext(); i++)
            {
                rawArr[i]    = new Object[LOADER_UPLOAD_TIME_REC_SIZE];
                rawArr[i][0] = (String) targetGUIDList.next ();
                rawArr[i][1] = (String) m_rawTSList.get (rawArr[i][0]);
            }
            rawArray = new ARRAY (uploadDesc, conn, rawArr);
            i = 0;
            for (Iterator targetGUIDList = m_rtRawTSList.keySet().iterator();
                 targetGUIDList.hasNext(); i++)
            {
                rtRawArr[i]    = new Object[LOADER_UPLOAD_TIME_REC_SIZE];
                rtRawArr[i][0] = (String) targetGUIDList.next ();
                rtRawArr[i][1] = (String) m_rtRawTSList.get (rtRawArr[i][0]);
            }
            ARRAY rtRawArray = new ARRAY (uploadDesc, conn, rtRawArr);
            i = 0;
            for (Iterator targetGUIDList = m_e2eRawTSList.keySet().iterator();
                 targetGUIDList.hasNext(); i++)
            {
                e2eRawArr[i]    = new Object[LOADER_UPLOAD_TIME_REC_SIZE];
                e2eRawArr[i][0] = (String) targetGUIDList.next ();
                e2eRawArr[i][1] = (String) m_e2eRawTSList.get (e2eRawArr[i][0]);
            }
            ARRAY e2eRawArray = new ARRAY (uploadDesc, conn, e2eRawArr);
            cStmt.setString(1, m_emdURLString);
            cStmt.setString (2, m_uploadTime);
            cStmt.setARRAY (3, rawArray);
            cStmt.setARRAY (4, rtRawArray);
            cStmt.setARRAY (5, e2eRawArray);
            cStmt.execute();
        }
        catch (SQLException se)
        {
            if (m_log.isDebugEnabled()) 
            {
                StringBuffer infoBuf = new StringBuffer();
                infoBuf.append("Error in onEndUpload " + se.getMessage());
                infoBuf.append(" loadFile = " + m_ctxt.getLoadFile());
                m_log.debug(infoBuf.toString());
            }
      	    // Same mapping as at the end of a rowset: error 1 and, for upload-on-fetch, error
      	    // 20601 with batching on become RetryLoadException.
      	    if (m_batchUpdateSize > 1 && 
                    se.getErrorCode() == 1)
      	    {
      	        throw new SAXException(
      	            new RetryLoadException("PKviolation while flushing..",
      	            se));
      	    }
            if ((m_batchUpdateSize > 1 &&
                 ("uploadonfetch".equalsIgnoreCase(m_ctxt.getUploadType())) &&
                  se.getErrorCode() == 20601)) {
                 throw new SAXException(
                       new RetryLoadException("Duplicate metric error while flushing..",
                          se));
            }
            throw new SAXException (se);
        }
        finally 
        {
            /**
             * Commit the last upload times at the end.
             */
            try
            {
                // This commit also runs after an exception in the try block; if it fails, its
                // exception replaces the one already thrown.
                conn.commit();
            }
            catch (SQLException e) // if there is any failure.
            {
                // Same checks as at flush: a pk violation or the dup metric
                // error is thrown as a Retry load exception
                if (m_batchUpdateSize > 1 &&
                        e.getErrorCode() == 1)
                {
                    throw new SAXException(
                            new RetryLoadException("PKviolation during commit..",
                            e));
                }
                if ((m_batchUpdateSize > 1 &&
                        ("uploadonfetch".equalsIgnoreCase(m_ctxt.getUploadType())) &&
                        e.getErrorCode() == 20601)) {
                    throw new SAXException(
                            new RetryLoadException("Duplicate metric error during commit..",
                            e));
                }
                m_log.error("Failed to commit last upload times..Exception caught.. " + e.getMessage(), e);
                throw new SAXException(e);
            }
            finally
            {
                if (m_log.isInfoEnabled ())
                {
                    StringBuffer iMsg = new StringBuffer();
                    iMsg.append ("DONE End Upload for emdURL = ").append(m_emdURLString)
                        .append(" Upload time = ").append(m_uploadTime)
                        .append(" RAW targets= ").append(m_rawTSList.size())
                        .append(" RT RAW targets= ").append(m_rtRawTSList.size())
                        .append(" Time taken = ").append(System.currentTimeMillis ()-startTime).append(" ms");
                    m_log.info (iMsg.toString ());
                }
            }
        }
    }

    /**
     * A known duplicate with no resolved time blocks every row; with a resolved time only rows
     * collected before it are blocked, e.g. resolved at 12:00 blocks a row of 11:59 but loads one
     * of 12:00.
     */
    private boolean isDuplicateTarget(String targetGUID)
    {
	boolean retVal = false;
	String collectionTSStr = null;
	DuplicateTarget dt = null;
	long collTS = -1;
	ParsePosition pos = new ParsePosition(0);

	// Targets upload is exempt from the dup_targets processing
	if ("MGMT_TARGETS".equalsIgnoreCase(m_tableName))
		return false;

	// No point continuing if there are no targets in dup_targets and
	// if the targetGUID is null
	if (m_dup_targets == null || targetGUID == null) return false;
	dt = (DuplicateTarget)m_dup_targets.get(targetGUID);

	if(dt != null) // The target is a known duplicate
	{
		// The row's collection time is preferred; the upload time is used when the row has none,
		// and if both are missing collTS stays -1 and the row is not blocked by a resolved entry.
		collectionTSStr = (String) m_columnValueList.get("COLLECTION_TIMESTAMP");
    		pos = new ParsePosition(0);
		if (collectionTSStr != null)
			collTS = m_dateFormatter.parse(collectionTSStr, pos).getTime();
		else if(m_uploadTime != null) // Try to get collectionTS from m_uploadTime
			collTS = m_dateFormatter.parse(m_uploadTime, pos).getTime();
        
		// If collectionTS is older than the resolved time, return TRUE
		if (dt.resolvedTime != null)
		{
			if (collTS != -1 && collTS < dt.resolvedTime.getTime())
			{
				if(m_log.isDebugEnabled())
				{
					m_log.debug("Duplicate check for tguid -" + targetGUID + 
						"- is TRUE. (collTS < resolved Time)");
				}
				return true;
			}
		}
		else // There are no resolved entries. So blindly block it, for now
		{
			if(m_log.isDebugEnabled())
			{
				m_log.debug("Duplicate check for tguid -" + targetGUID + "- is TRUE. (resolvedTime == null)");
			}
			return true;
		}
	}
	return false;		
        
    }
    /**
     * Marks the current row's TARGET_GUID as a duplicate with no resolved time, so later rows of
     * that target are skipped until the table is rebuilt; does nothing when the row has no GUID.
     */
    public void addDuplicateTarget()
    {
	String targetGUID = (String)m_columnValueList.get ("TARGET_GUID");

	if (m_dup_targets == null) m_dup_targets = new Hashtable();

	if (targetGUID != null)		
	{
		DuplicateTarget dt = new DuplicateTarget();
		dt.targetGUID = targetGUID;
		// Leaving the other 2 members as null and relying on null checking of resolvedTime
		// in isDuplicateTarget
		m_dup_targets.put(targetGUID, dt);
	}	
    }

    /**
     * A deleted target whose delete has not completed blocks all rows; after completion only rows
     * collected before the completion time are blocked.
     */
    private boolean isDeletedTarget(String targetGUID)
    {
	boolean retVal = false;
	String collectionTSStr = null;
	DeletedTarget dt = null;
	long collTS = 0;
	ParsePosition pos = null;

	// Targets upload is exempt from the deleted_targets processing
	if ("MGMT_TARGETS".equalsIgnoreCase(m_tableName))
		return false;

	// No point continuing if there are no targets in deleted_targets and
	// if the targetGUID is null
	if (m_deleted_targets == null || targetGUID == null) return false;
	dt = (DeletedTarget)m_deleted_targets.get(targetGUID);

	if(dt != null) // There is a valid entry
	{
		collectionTSStr = (String) m_columnValueList.get("COLLECTION_TIMESTAMP");
    		pos = new ParsePosition(0);
		if (collectionTSStr != null)
			collTS = m_dateFormatter.parse(collectionTSStr, pos).getTime();
		else if(m_uploadTime != null) // Try to get collectionTS from m_uploadTime
			collTS = m_dateFormatter.parse(m_uploadTime, pos).getTime();
        
		// If collectionTS is older than the completed delete time, return TRUE
		if (dt.deleteCompleteTime != null)
		{
			if (collTS != -1 && collTS < dt.deleteCompleteTime.getTime())
			{
				if(m_log.isDebugEnabled())
				{
					m_log.debug("DeleteTarget check for tguid -" + targetGUID + 
						"- is TRUE. (collTS < completed Time)");
				}
				return true;
			}
		}
		else // There are no completed time entries. So blindly block it
		{
			if(m_log.isDebugEnabled())
			{
				m_log.debug("DeletedTarget check for tguid -" + targetGUID + "- is TRUE. (completedTime == null)");
			}
			return true;
		}
	}
	return false;		
        
    }

    /**
     * Blackout window graphs cached per target GUID for the life of this object.
     */
    private java.util.HashMap blackoutWindowGraphs = new java.util.HashMap();
    private static final String BLACKOUT_STATE_TABLE = "MGMT_BLACKOUT_STATE";
    
    /**
     * Rows without a target GUID or a collection timestamp, and rows of the blackout state table,
     * are never treated as blacked out.
     */
    private boolean isBlackedOut(String targetGUID) throws SQLException
    {
    	m_ctxt.getConnection();
    	
        String collectionTS = (String) m_columnValueList.get("COLLECTION_TIMESTAMP");

        if(targetGUID == null || collectionTS == null) return false;
        
        if(BLACKOUT_STATE_TABLE.equalsIgnoreCase(m_tableName)) return false;

        BlackoutWindowGraph g = (BlackoutWindowGraph)blackoutWindowGraphs.get(targetGUID);
        
        if (g == null)
        {
        	// The first row of a target builds its graph from the context; later rows of that
        	// target reuse it.
        	g = new BlackoutWindowGraph(m_ctxt, targetGUID);
        	blackoutWindowGraphs.put(targetGUID, g);
        }
        
        Timestamp ts = toTimestamp(collectionTS);
        
        return g.isBlackedOut(ts);
        
    }

    /**
     * Returns the live row map, which is cleared at the end of each row.
     */
    public HashMap getColumnValueList() {
          return m_columnValueList;
    }

    /**
     * Only MGMT_TARGET_PROPERTIES rows are filtered, and only for GUIDs returned by a targets
     * rowset earlier in the document.
     */
    private boolean isStandbyAgent(String targetGUID)
    {
	boolean retVal = false;
	if("MGMT_TARGET_PROPERTIES".equals(m_tableName) && m_standby_targets.get(targetGUID) != null)
		retVal = true;
	
	return retVal;
    }

    /**
     * A metadata row is skipped when the context's cache already has an entry for its target type,
     * metadata version and table.
     */
    private boolean isExistingMetadata() throws SQLException
    {
        boolean retVal = false;
        String targetType = null;
        String typeMetaVer = null;
        String key = null;
        if (isMetadataRowset(m_tableName))
        {
            // Host rows of MGMT_METRICS are keyed by type and platform, e.g. type host with
            // CATEGORY_PROP_1 X looks up host_X; a blank platform means the row is always loaded.
            if(m_currTargetType.equals("host") && m_tableName.equals("MGMT_METRICS"))
            {
                String platformName = (String)m_columnValueList.get("CATEGORY_PROP_1");
                if(platformName != null && platformName.trim().length() != 0 &&
                        m_ctxt.checkMetadataCache(m_currTargetType+ "_" + platformName, m_currTypeMetaVer, m_tableName) != null)
                {
                    retVal = true;
                }
            }
            else if (m_ctxt.checkMetadataCache(m_currTargetType, m_currTypeMetaVer, m_tableName) != null)
            {
                retVal = true;
            }
        }
        return retVal;
    }

    /**
     * Table names here are matched case sensitively, unlike the equalsIgnoreCase checks elsewhere.
     */
    private static boolean isMetadataRowset(String tableName)
    {
        boolean retVal = false;
        if ("MGMT_METRICS".equals(tableName)                  || 
            "MGMT_TARGET_PROP_DEFS".equals(tableName)         || 
            "MGMT_CREDENTIAL_TYPES".equals(tableName)         || 
            "MGMT_CREDENTIAL_TYPE_REF".equals(tableName)      || 
            "MGMT_CREDENTIAL_TYPE_COLUMNS".equals(tableName)  || 
            "MGMT_CREDENTIAL_SETS".equals(tableName)          || 
            "MGMT_CREDENTIAL_SET_COLUMNS".equals(tableName)   ||
            "MGMT_COLL_ITEMS".equals(tableName)                ||
            "MGMT_COLL_ITEM_METRICS".equals(tableName)         ||
            "MGMT_TARGET_TYPE_VERSIONS".equals(tableName))
        {
            retVal = true;
        }
        return retVal;
    }


    /**
     * Picks the column that holds the type metadata version for the table; other tables, and rows
     * missing the column, get 1.0.
     */
    private static String getTypeMetaVer(String tableName, HashMap valueList)
    {
        String typeMetaVer = "1.0";
        
        if ("MGMT_METRICS".equals(tableName)         || 
            "MGMT_TARGET_PROP_DEFS".equals(tableName)     ||
            "MGMT_TARGET_TYPE_VERSIONS".equals(tableName))
        {
            typeMetaVer = (String)valueList.get("TYPE_META_VER");
        }
        else if ("MGMT_CREDENTIAL_TYPES".equals(tableName)        ||
                 "MGMT_CREDENTIAL_TYPE_REF".equals(tableName)     ||
                 "MGMT_CREDENTIAL_TYPE_COLUMNS".equals(tableName) ||
                 "MGMT_CREDENTIAL_SETS".equals(tableName)         ||
                 "MGMT_CREDENTIAL_SET_COLUMNS".equals(tableName))
        {
            typeMetaVer = (String)valueList.get("TARGET_TYPE_META_VER");
        }
        if (typeMetaVer == null) typeMetaVer = "1.0";
        return typeMetaVer;
    }

    /**
     * Submits one discard job for all queued targets through SUBMIT_DISCARD_STATE_JOB, passing
     * names and types as two parallel arrays with matching indexes.
     */
    private void submitDiscardStateJob(Connection conn)
    {
        OracleCallableStatement cStmt = null;
        ArrayDescriptor jobParamDesc = null;
        boolean txnDone = false;
        try
        {
            cStmt = 
                (OracleCallableStatement)conn.prepareCall(SUBMIT_DISCARD_STATE_JOB);
            jobParamDesc = 
                ArrayDescriptor.createDescriptor(MGMT_JOB_VECTOR_PARAMS, conn);                
            String[] tgtNames = new String[m_discardedTargets.size()];
            String[] tgtTypes = new String[m_discardedTargets.size()];
            String[] discardedTarget = null;
            for (int i=0; i<m_discardedTargets.size(); i++)
            {
                discardedTarget = (String[])m_discardedTargets.get(i);
                tgtNames[i] = discardedTarget[0];
                tgtTypes[i] = discardedTarget[1];
            }
            ARRAY targetNames = new ARRAY(jobParamDesc, conn, tgtNames);
            ARRAY targetTypes = new ARRAY(jobParamDesc, conn, tgtTypes);        
            cStmt.clearParameters();
            cStmt.setString(1, m_emdURLString);
            cStmt.setARRAY(2, targetNames);
            cStmt.setARRAY(3, targetTypes);
            cStmt.execute();
            conn.commit();
            txnDone = true;
        }
        catch (Throwable th)
        {
            // Any failure is logged and swallowed, and the finally block rolls back only this
            // submission.
            m_log.error("Exception occurred during DiscardStateJob submission.", th);
            /**
             * Ignore this, so upload will be success
             */
        }
        finally
        {
            rollbackTransaction(conn, txnDone);
            JDBCUtil.close(cStmt);
        }
    }
    
    /**
     * Creates the list on first use; each entry must be a two-element array of target name then
     * target type.
     */
    public void addDiscardedTarget(String[] discardedTarget)
    {
        if (m_discardedTargets == null)
        {
            m_discardedTargets = new ArrayList();
        }
        m_discardedTargets.add(discardedTarget);
    }
    
    /**
     * Parses with Timestamp.valueOf, which needs the yyyy-mm-dd hh:mm:ss form and throws
     * IllegalArgumentException otherwise; fractional seconds are dropped.
     */
    private Timestamp toTimestamp(String tsString)
    {
        java.sql.Timestamp temp = java.sql.Timestamp.valueOf(tsString);
    	temp.setNanos(0);

	return temp;
    }

    /**
     * Extends SAXException so it can leave the parser from startElement and be caught in split.
     */
    private class InventoryFileException extends SAXException
    {
    	InventoryFileException(String desc)
        {
            super(desc);
        }
    }
    
    /**
     * Compares ignoring case and is false until an UPLOAD element has been read.
     */
    public boolean isConfigCollection()
    {
    	return "TRUE".equalsIgnoreCase(m_configCollection);
    }

}
