package oracle.sysman.eml.chronos.data;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;

import javax.servlet.ServletContext;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.emSDK.emd.dtd.CollectionItem;
import oracle.sysman.emSDK.testMetadata.CollectionDescriptor;
import oracle.sysman.emSDK.testMetadata.CollectionGenerator;
import oracle.sysman.emSDK.testMetadata.TestMetadataUtil;
import oracle.sysman.eml.beacon.data.Beacon;
import oracle.sysman.eml.beacon.data.BeaconCollectionItem;
import oracle.sysman.eml.beacon.util.BeaconPush;
import oracle.sysman.eml.chronos.admin.MetaDataUtil;
import oracle.sysman.eml.chronos.admin.TargetContext;
import oracle.sysman.eml.chronos.util.TargetUtil;
import oracle.sysman.eml.chronos.util.TransactionCollectionHelper;
import oracle.sysman.eml.chronos.util.TransactionDBHelper;
import oracle.sysman.eml.chronos.util.TxnDBObjectParserException;
import oracle.sysman.resources.beacon.BeaconResourceBundle;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * The class that makes calls to the EMD_BCNTXN package to persist beacons and transaction data
 **/
public class TxnDBEMDPushObj extends MetricBaseObject implements
                                                      TxnCollectionInterface,
                                                      TxnPersistenceInterface
{
    /**
     * Logger used by this class
     */
    private static final Category m_log = Category.getInstance("console.csm.target");

    /**
     * One entry per column of the results table built in getTxnBcnResultsData: the beacon column
     * and the status column, in that order.
     */
    private static final int columnTypes[] = { 0, 0 };

    /**
     * The single transaction every instance operation works on; the database calls read its ids
     * and definition and write back the id, version, target id and, after a view or start, the
     * full definition. Most operations dereference it without a null check, so it must be set
     * before they run.
     */
    private TransactionData txnData;

    /**
     * Beacons returned by the last retrieveTxnDetails, processStartMonitor or processStopDelete
     * call, the only places it is assigned. pushCollection, getPushMessage, getBeacons and the
     * results table all read it, so one of those calls must run first or they see null.
     */
    private Beacon beacons[];
    
    /**
     * Rebuilt from scratch on every getTxnBcnResultsData call; the field only keeps the most
     * recent table.
     */
    private TableUIDataSourceImpl txnBcnResultsData = null;

    /**
     * Set by createTxnData once the create call has returned no error code. Read through getIsTxnCreated.
     */
    boolean isTxnCreated = false;

    /**
     * Passed to TargetUtil.unlockTarget whenever a failure releases the target lock; it stays null
     * unless setContext is called, and that null is what the unlock receives.
     */
    private ServletContext context = null; 

    /**
     * Default constructor of this object.
     */
    public TxnDBEMDPushObj()
    {
    }

    /**
     * Copies the target name, type and locale from the transaction into the base object only when
     * each is non-null, so getTargetName and getTargetType can later match the local beacon. A
     * null inTxnData makes the first getter throw; the exception is logged, not rethrown, and the
     * object is left with txnData null.
     */
    public TxnDBEMDPushObj(TransactionData inTxnData)
    {
        this();
        txnData = inTxnData;
        try
        {
            if (txnData.getTargetName() != null)
            {
                setTargetName(txnData.getTargetName());
            }
            if (txnData.getTargetType() != null)
            {
                setTargetType(txnData.getTargetType());
            }
            if (txnData.getLocale() != null)
            {
                setLocale(txnData.getLocale());
            }

        }
        catch (Exception e)
        {
            // Construction never fails; a caller learns of this problem only from the log.
            m_log.error("Error creating object.", e);
        }
    }

    /**
     * Must be called before any operation that can unlock a target on failure, or those unlock
     * calls receive a null context.
     */
    public void setContext(ServletContext ctx)
    {
        context = ctx;
    }

    public boolean getIsTxnCreated()
    {
        return isTxnCreated;
    }

    /**
     * Builds a fresh two-column table with one row per beacon: column 0 is the beacon name, or the
     * LOCAL_HEADER text when the beacon's name and type both equal this object's target name and
     * type; column 1 is SUCCESSFUL or FAILED from the beacon's inSync flag. For beacons A and B
     * with target A of the same type, row 0 reads the local header and row 1 reads B.
     */
    public TableUIDataSourceImpl getTxnBcnResultsData()
    {
        txnBcnResultsData = new TableUIDataSourceImpl(columnTypes);

        String colNames[] = new String[] { getString(BeaconResourceBundle.class.getName(), "BEACON"),
                                           getString(BeaconResourceBundle.class.getName(), "STATUS")
                                         };

        txnBcnResultsData.setColumnNames(colNames);

        // With no beacons the table still carries its column headers but has zero rows, so the
        // caller can always render it.
        if (beacons == null || beacons.length == 0)
        {
            return txnBcnResultsData;
        }

        // Rows are added up front so the loop can write by index; row i always describes
        // beacons[i], keeping the table in beacon order.
        txnBcnResultsData.addRows(beacons.length);

        for (int i = 0; i < beacons.length; i++)
        {
            Beacon bcn = beacons[i];
            // Both name and type must match; a beacon with the target's name but another type is
            // listed under its own name.
            if (bcn.getName().equals(getTargetName()) && bcn.getType().equals(getTargetType()))
            {
                String localStr = getString(WebsiteResourceBundle.class.getName(), "LOCAL_HEADER");
                txnBcnResultsData.setDataAt(i, 0, localStr);
                if (m_log.isDebugEnabled())
                    m_log.debug("Setting the Locale target " + localStr);
            }
            else
                txnBcnResultsData.setDataAt(i, 0, bcn.getName());

            String resultStr = null;
            // The status reflects whatever inSync held after the last push, so before any push the
            // column shows the not-in-sync text.
            if (bcn.inSync())
                resultStr = getString(WebsiteResourceBundle.class.getName(), "SUCCESSFUL");
            else
                resultStr = getString(WebsiteResourceBundle.class.getName(), "FAILED");

            txnBcnResultsData.setDataAt(i, 1, resultStr);
        }

        return txnBcnResultsData;
    }
    
    /**
     * Looks up the PUSH_RES_ALT_TEXT_MSG text from the website bundle in the object's locale on
     * every call.
     */
    public String getPushResultAlternateText()
    {
        return  getString(WebsiteResourceBundle.class.getName(), "PUSH_RES_ALT_TEXT_MSG");
    }
    
    /**
     * Unlike the constructor, this replaces only the transaction; the target name, type and locale
     * already copied into the base object stay as they were.
     */
    public void setTransactionData(TransactionData inTxnData)
    {
        txnData = inTxnData;
    }

    public TransactionData getTransactionData()
    {
        return txnData;
    }

    /**
     * Pushes the current transaction's collections to the beacons loaded earlier, then saves each
     * beacon's push status. Returns null when there is nothing to push or when saving the statuses
     * reports no error, and an error table otherwise. Any exception unlocks the target; an error
     * code from the status save does not.
     */
    public Hashtable pushCollection(OracleConnection connection) throws Exception
    {
        Hashtable errors = null;
        // Both early exits return null without touching the database, which is the same value as
        // success.
        if (txnData == null)
        {
            return errors;
        }

        if (beacons == null)
        {
            return errors;
        }

        boolean gotError = false;
        try
        {
          
            HashMap beaconDataList = null;

            //Add collection items correctly to all beacons
            //before push, keyed by beacon id
            beaconDataList = new HashMap();
            // Keyed by beacon id, so two beacons sharing an id leave only the later one in the map
            // that BeaconPush receives, while the array still holds both.
            for (int i = 0; i < beacons.length; i++)
            {
                // The map holds the same Beacon objects as the array, so the collection properties
                // added to the array below are seen by the push.
                beaconDataList.put(beacons[i].getId(), (Beacon)beacons[i]) ;
            }

            //Create the collection properties and add them to the appropriate beacon objects
            TransactionCollectionHelper.addCollectionProperties(connection,beacons,getTargetName(),getTargetType());

            //Now call the push API to call the beacon objects push method to save the data in the database
            BeaconPush.push(beaconDataList,getLocale());
            //Push finished, now get the error status for each bcn and set the result
            Object[] statusArray = null;

            //One transaction is pushed at a time
            HashMap txnDataHash = new HashMap(1);
            // The status helper expects a map of transactions by id; here it holds only this one.
            txnDataHash.put(txnData.getId(),txnData) ;
            // Statuses are built after the push because they come from each beacon's state once
            // BeaconPush has run.
            statusArray = TransactionCollectionHelper.getBeaconStatusArray(beacons,txnDataHash);

            //Save the push statuses; any error code is parsed into a message
            String msg = savePushStatus(statusArray, connection);

            // A null message means either no statuses or a zero error code from the status
            // procedure.
            if (msg == null)
            {
                return errors;
            }
            else
            {
                errors = getMainErrorData(msg);
                return errors;
            }
        }
        catch (TxnDBObjectParserException ex)
        {
          // Listed before the Throwable handler so parser failures are reported with the localized
          // message whose key the exception carries, instead of its raw text.
          gotError = true;
            m_log.error("Caught exception!", ex);
            String msgId = TxnDBObjectParserException.getTxnDBParserError(ex);
            return getMainErrorData(getString(WebsiteResourceBundle.class.getName(), msgId));
        }
        catch (Throwable e)
        {
          // Any other failure, including errors, is reported with its own message;
          // getMainErrorData substitutes the INTERNAL_ERR text when that message is null.
          gotError = true;
            m_log.error("Caught exception!", e);
            return getMainErrorData(e.getMessage());
        }
        finally
        {
          // Runs after either handler has built its return value; the lock is kept when the push
          // completed, even if the status save returned an error message.
          if (gotError)
          {
            TargetUtil.unlockTarget(context, connection, txnData.getTargetId());
          }
        }
    }

    /**
     * Linear search of the loaded beacons by id; returns the first match's error message, or null
     * when there are no beacons or no beacon has that id.
     */
    public String getPushMessage(String bcnId)
    {
        String msg = null;

        if (beacons == null)
        {
            return null;
        }

        for (int i = 0; i < beacons.length; i++)
        {
            Beacon bcn = beacons[i];
            if (bcn.getId().equals(bcnId))
            {
                msg = bcn.getErrMsg();
                break;
            }
        }

        return msg;
    }

    /**
     * Maps a procedure error code to a localized message from the website bundle, using the
     * incoming message only for some codes. Codes without a case fall to the default and return
     * errMsg unchanged, so an unknown code 12 with text "x" returns "x".
     */
    private String parseError(int errCode, String errMsg)
    {
        m_log.error("Got Error: Code " + errCode);

        // Guards the concatenations and MessageFormat arguments below, so a null message never
        // appears as the word null.
        if (errMsg == null)
            errMsg = "";

        String msg = null;
        switch(errCode)
        {
            // Codes 1 and 2 append the database text to the localized prefix: code 1 with "x"
            // yields the ORACLE_ERROR_MSG text immediately followed by "x", with no separator
            // added.
            case 1:
                msg = getString(WebsiteResourceBundle.class.getName(), "ORACLE_ERROR_MSG");
                msg = msg + errMsg;
                break;
            case 2:
                msg = getString(WebsiteResourceBundle.class.getName(), "INVALID_PARAMS_MSG");
                msg = msg + errMsg;
                break;
            case 3:
                // From here through code 34, apart from 21, the localized text stands alone and
                // errMsg is dropped.
                msg = getString(WebsiteResourceBundle.class.getName(), "DUPLICATE_TXN_MSG");
                break;
            case 4:
                msg = getString(WebsiteResourceBundle.class.getName(), "TARGET_NOT_FOUND_MSG");
                break;
            case 5:
                msg = getString(WebsiteResourceBundle.class.getName(), "TARGET_IN_USE_MSG");
                break;
            case 6:
                msg = getString(WebsiteResourceBundle.class.getName(), "TXN_NOT_FOUND_MSG");
                break;
            case 7:
                msg = getString(WebsiteResourceBundle.class.getName(), "BCN_NOT_FOUND_MSG");
                break;
            case 8:
                msg = getString(WebsiteResourceBundle.class.getName(), "REP_TXN_ERR_MSG");
                break;
            case 9:
                msg = getString(WebsiteResourceBundle.class.getName(), "TXN_MONITORING_MSG");
                break;
            case 10:
                msg = getString(WebsiteResourceBundle.class.getName(), "TXN_NOT_MONITORING_MSG");
                break;
            case 11:
                msg = getString(WebsiteResourceBundle.class.getName(), "TXN_DELETING_MSG");
                break;
            case 14:
                msg = getString(WebsiteResourceBundle.class.getName(), "INVALID_METRIC_MSG");
                break;
            case 15:
                msg = getString(WebsiteResourceBundle.class.getName(), "TXN_OUTOF_SYNC_MSG");
                break;
            // The localized pattern receives errMsg as argument {0}, so the procedure's text is
            // placed where the pattern asks rather than at the end.
            case 21:
                String int_msg = getString(WebsiteResourceBundle.class.getName(), "USE_BCN_PRIV_REQ_BCN_LIST_MSG");
                msg = MessageFormat.format(int_msg, new Object[] { errMsg });
                break;
           case 22:
                msg = getString(WebsiteResourceBundle.class.getName(), "OPERATOR_PRIV_REQ_MSG");
                break;

            case 23:
                msg = getString(WebsiteResourceBundle.class.getName(), "VIEW_PRIV_REQ_MSG");
                break;

            case 24:
                msg = getString(WebsiteResourceBundle.class.getName(), "UNKNOWN_FUNCTION_MSG");
                break;
            case 30:
                msg = getString(WebsiteResourceBundle.class.getName(), "VIEW_TMPL_PRIV_REQ_MSG");
                break;
                
            case 31:
                msg = getString(WebsiteResourceBundle.class.getName(), "FULL_TMPL_PRIV_REQ_MSG");
                break;
                
            case 32:
                msg = getString(WebsiteResourceBundle.class.getName(), "HTTP_STEP_PARENT_NOT_FOUND_ERR_MSG");
                break;
                
            case 33:
                msg = getString(WebsiteResourceBundle.class.getName(), "HTTP_STEP_MALFORMED_STEPGROUP_ERR_MSG");
                break;
                
            case 34:
                msg = getString(WebsiteResourceBundle.class.getName(), "HTTP_STEP_LOOP_FOUND_ERR_MSG");
                break;
            // Codes 35 to 37 also format errMsg into {0} of their pattern, reusing msg for the
            // pattern and the result.
            case 35:
                msg = getString(WebsiteResourceBundle.class.getName(), "TXN_DUPLICATE_USER_ACTION_ERR_MSG");
                msg = MessageFormat.format(msg, new Object[] { errMsg });
                break;
            case 36:
                msg = getString(WebsiteResourceBundle.class.getName(), "TXN_DUPLICATE_USER_ACTION_GROUP_ERR_MSG");
                msg = MessageFormat.format(msg, new Object[] { errMsg });
                break;
            case 37:
                msg = getString(WebsiteResourceBundle.class.getName(), "TXN_DUP_NAME_IN_STEPS_AND_GROUPS_ERR_MSG");
                msg = MessageFormat.format(msg, new Object[] { errMsg });
                break;
            // Keeps the procedure's own text for codes this switch does not know, which is an
            // empty string if none was returned.
            default:
                msg = errMsg;
                break;
        }// end switch
        return msg;
    }

    /**
     * Builds the error table callers display: titleText holds the localized ERROR_TEXT and
     * mainText holds msg, or the INTERNAL_ERR text when msg is null. Every failure path in this
     * class goes through here, so each error is also logged once at error level.
     */
    private Hashtable getMainErrorData(String msg)
    {
        if (msg == null)
        {
            msg = getString(WebsiteResourceBundle.class.getName(), "INTERNAL_ERR");
        }
        m_log.error("ERROR " + msg);
        Hashtable errors = new Hashtable();
        errors.put("titleText", getString(WebsiteResourceBundle.class.getName(), "ERROR_TEXT"));
        errors.put("mainText", msg);
        return errors;
    }

    /**
     * Chooses the collection generator from the transaction type: HTTP uses the HTTP V2 generator,
     * PING the ICMP ping V1 generator, and any other type, including null, returns null. With
     * forAdd the generator builds new items from the metadata; otherwise it builds removal items.
     * Returns null for a null or empty beacon array before reading txnData.
     */
    public CollectionItem[] generateCollections(Beacon[] bcns, boolean forAdd, CollectionDescriptor metadata)
    {
        if (bcns == null || bcns.length == 0)
        {
            return null;
        }

        CollectionItem[] collections = null;

        // The constant is on the left so a null type simply fails the match instead of throwing.
        if ("HTTP".equals(txnData.getType()))
        {
            //Logic to add the collection items for HTTP transactions
            CollectionGenerator HTTPCollGen = new HTTPTxnCollGeneratorV2();

            //Generate an array of collection items.
            //Only 1 collection is to be generated from each HTTP transaction.
            //But the number of collection is same as number of beacons.
            if (forAdd)
            {
                collections = HTTPCollGen.generateCollection(bcns, txnData, metadata);
            }
            else
            {
                // In this branch forAdd is false, so each non-null item is flagged as a removal
                // before being handed back.
                collections = HTTPCollGen.generateCollectionToRemove(bcns, txnData);
                for (int i = 0; i < collections.length; i++)
                {
                    if (collections[i] != null)
                    {
                        ((BeaconCollectionItem) collections[i]).isAddCollection(forAdd);
                    }
                }
            }

            return collections;
        }// if HTTP

        // Reached only when the type is not HTTP; the same add or remove pattern repeats with the
        // ping generator.
        if ("PING".equals(txnData.getType()))
        {
            //Logic to add the collection items for ICMP Ping transactions
            CollectionGenerator ICMPPingCollGen = new ICMPPingTxnCollGeneratorV1();

            //Generate an array of collection items.
            //Only 1 collection is to be generated from each Ping transaction.
            //But the number of collections is same as number of beacons.
            if (forAdd)
            {
                collections = ICMPPingCollGen.generateCollection(bcns, txnData, metadata);
            }
            else
            {
                collections = ICMPPingCollGen.generateCollectionToRemove(bcns, txnData);
                for (int i = 0; i < collections.length; i++)
                {
                    if (collections[i] != null)
                    {
                        ((BeaconCollectionItem) collections[i]).isAddCollection(forAdd);
                    }
                }
            }
            return collections;
        }
        else
        {
            // Unknown types produce no items, which populateCollections turns into a false result.
            return null;
        }
    }

    /* Method for generating the collection item for a beacon and a transaction
     * object corresponds to all the collection items for a particular transaction.
     * The collection item is set in the beacon object itself.
     */
    public boolean populateCollections(Beacon[] bcns, boolean forAdd, CollectionDescriptor metadata)
    {

        // Generates this transaction's items and attaches item j to beacon j. Returns false for a
        // null or empty beacon array, when no generator matched, or when the item count differs
        // from the beacon count, so items are attached only when they can be paired one to one.
        if (bcns == null || bcns.length == 0)
        {
            return false;
        }

        //Get the collection items the generator class for this transaction type
        CollectionItem[] collItems = generateCollections(bcns, forAdd, metadata);

        //This will work for both add and remove collections
        //Add the collection items to respective beacon objects
        if (collItems == null || collItems.length != bcns.length)
        {
            // No beacon has been changed yet on this path, because attaching starts only after the
            // length check.
            return false;
        }

        //Add the correct collection argument list for each beacon
        for (int j = 0; j < bcns.length; j++)
        {
            // A null item means nothing is added or removed for that beacon; the others still
            // receive theirs.
            if (collItems[j] != null)
                bcns[j].collListAdd((BeaconCollectionItem) collItems[j]);
        }

        return true;
    }

    /*
    Adds or removes collections of all given transactions.
    The collection is added to beacon objects.
    */
    public static boolean populateCollections(Beacon[] beacons, TransactionData[] transactions,
                                              boolean forAdd, CollectionDescriptor metadata)
    {
        // Applies each transaction's own collection interface to the same beacon array, so one
        // beacon can collect items from several transactions. Null transactions are skipped; the
        // first false result stops the loop and returns false, and items already attached for
        // earlier transactions stay on the beacons.
        if (beacons == null || beacons.length == 0 || transactions == null || transactions.length == 0)
            return false;

        boolean flag = true;
        //Now for each transactions create the collection items
        for (int i = 0; i < transactions.length; i++)
        {
            if (transactions[i] != null)
            {
                // The interface comes from the transaction itself, so each kind of transaction
                // supplies its own generation logic.
                TxnCollectionInterface collInterface = transactions[i].getCollectionInterface();

                //The logic for each kind of transaction is encapsulated
                //within its collection interface
                flag = collInterface.populateCollections(beacons, forAdd, metadata);

                if (flag == false)
                    return false;
            }
        }
        return true;
    }

    /**
     * Loads the full transaction definition and its beacons for txnData's target and id, replacing
     * the in-memory steps, stepgroups, thresholds and beacon list. Returns null on success or an
     * error table on failure. A target id not yet set is looked up by the target's name and type.
     */
    public Hashtable retrieveTxnDetails(OracleConnection connection)
    {
        OracleCallableStatement stmt = null;

        // Both checks run before any database work, so a missing connection or transaction id
        // never reaches the procedure.
        if (connection == null)
        {
            return getMainErrorData(getString(WebsiteResourceBundle.class.getName(), "INVALID_DB_CONNECTION_MSG"));
        }

        if (txnData.getId() == null)
        {
            return getMainErrorData(getString(WebsiteResourceBundle.class.getName(), "TXN_NOT_FOUND_MSG"));
        }

        try
        {
            // The resolved target id is stored on txnData, so later calls on the same transaction
            // skip this lookup.
            if (txnData.getTargetId() == null)
            {
                txnData.setTargetId(MetaDataUtil.getTargetId(txnData.getTargetName(), txnData.getTargetType(),connection));
            }

            if (txnData.getTargetId() == null)
            {
                return getMainErrorData(getString(WebsiteResourceBundle.class.getName(), "TARGET_NOT_FOUND_MSG"));
            }

            if (m_log.isDebugEnabled())
                m_log.debug("Query is " +
                            "BEGIN EMD_BCNTXN.EMD_BCN_TXN_VIEW(?,?,?,?,?,?,?,?,?,?,?); END; ");
            // The procedure takes two inputs and nine outputs: target id at 1, transaction id at
            // 2, then the transaction struct at 3, steps at 4, stepgroups at 5, three threshold
            // arrays at 6 to 8, beacons at 9, error code at 10 and error text at 11, eleven
            // markers in all.
            stmt = (OracleCallableStatement) connection.prepareCall("BEGIN EMD_BCNTXN.EMD_BCN_TXN_VIEW(?,?,?,?,?,?,?,?,?,?,?); END; ");
            stmt.clearParameters();

            int errCode = 0;
            String errMsg = null;
            int iBind = 1;
            stmt.setString(iBind++, txnData.getTargetId());
            stmt.setString(iBind++, txnData.getId());
            // Remembered so the outputs can be read back from the same position after execution.
            int firstOutParam = iBind;
            stmt.registerOutParameter(iBind++, OracleTypes.STRUCT, "MGMT_BCN_TXN_WITH_PROPS");
            stmt.registerOutParameter(iBind++, OracleTypes.ARRAY, "MGMT_BCN_STEP_WITH_PROPS_ARRAY");
            stmt.registerOutParameter(iBind++, OracleTypes.ARRAY, "MGMT_BCN_STEPGROUP_ARRAY");
            // The three threshold arrays share one SQL type and are told apart only by position:
            // transaction, step and stepgroup thresholds, read back in that order below.
            stmt.registerOutParameter(iBind++, OracleTypes.ARRAY, "MGMT_BCN_THRESHOLD_ARRAY");
            stmt.registerOutParameter(iBind++, OracleTypes.ARRAY, "MGMT_BCN_THRESHOLD_ARRAY");
            stmt.registerOutParameter(iBind++, OracleTypes.ARRAY, "MGMT_BCN_THRESHOLD_ARRAY");
            stmt.registerOutParameter(iBind++, OracleTypes.ARRAY, "MGMT_BCN_ARRAY");
            stmt.registerOutParameter(iBind++, OracleTypes.INTEGER);
            stmt.registerOutParameter(iBind, OracleTypes.VARCHAR);

            // Taken even when info logging is off; it is only used for the elapsed-time log line.
            Date dateStart = new Date(System.currentTimeMillis());
            if (m_log.isInfoEnabled())
            {
                m_log.info("==================================");
                m_log.info("PL/SQL statment EMD_BCN_TXN_VIEW:  BEGIN EMD_BCNTXN.EMD_BCN_TXN_VIEW(?,?,?,?,?,?,?,?,?,?,?); END; ");
            }

            stmt.execute();

            if (m_log.isInfoEnabled())
            {
                    Date dateEnd = new Date(System.currentTimeMillis());
                    // Milliseconds divided by 1000 as a float, so a 1500 ms call logs 1.5 seconds.
                    float iElapsed = (dateEnd.getTime() - dateStart.getTime()) / 1000.0f;

                    m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
                    m_log.info("==================================");
            }

            // Reads the outputs in exactly the order they were registered; moving a registration
            // without moving its read shifts every later value.
            iBind = firstOutParam;
            STRUCT txnWithProps = (STRUCT)stmt.getSTRUCT(iBind++);
            ARRAY stepsWithProps = (ARRAY)stmt.getARRAY(iBind++);
            ARRAY stepgroups = (ARRAY)stmt.getARRAY(iBind++);
            ARRAY txnThresholds = (ARRAY)stmt.getARRAY(iBind++);
            ARRAY stepThresholds = (ARRAY)stmt.getARRAY(iBind++);
            ARRAY stepgroupThresholds = (ARRAY)stmt.getARRAY(iBind++);
            ARRAY beaconsArray = (ARRAY)stmt.getARRAY(iBind++);
            errCode = stmt.getInt(iBind++);
            errMsg = stmt.getString(iBind);
            // The finally block also closes the statement, which covers the paths that leave the
            // try before reaching here.
            stmt.close();

            // A non-zero code returns before any populate step, so txnData and beacons keep their
            // previous contents on a procedure error.
            if (errCode != 0)
            {
                m_log.error("Got Error: Code " + errCode);
                String msg = parseError(errCode, errMsg);
                m_log.error("Error Message " + msg);
                Hashtable errors = getMainErrorData(msg);
                return errors;
            }

            /*
             * Call the helper objects to populate the transaction data object
             * from the database objects fetched above.
             */
            TransactionDBHelper.populateTxn(txnWithProps,txnData) ;

            TransactionDBHelper.populateSteps(stepsWithProps,txnData) ;

            TransactionDBHelper.populateStepgroups(stepgroups, txnData) ;

            TransactionDBHelper.populateTxnThresholds(txnThresholds, txnData) ;

            TransactionDBHelper.populateStepThresholds(stepThresholds, txnData) ;

            TransactionDBHelper.populateStepgroupThresholds(stepgroupThresholds, txnData) ;

            // Replaces the whole beacon array with the beacons from this result.
            beacons = TransactionDBHelper.getBeacons(beaconsArray);

            // Mark the transaction as not updated in memory so that
            // any pending updates in memory are not saved to DB
            txnData.setDirty(false);
        }
        catch (Throwable e)
        {
            // A failure in any populate step can leave txnData partly updated, since the steps run
            // one after another on the same object.
            m_log.error("Exception caught!", e);
            return getMainErrorData(e.getMessage());
        }
        finally
        {
            JDBCUtil.close(stmt);
        }
        return null;
    }

    /**
     * Creates a transaction by persisting the data into DB with the push flag set.
     */
    public Hashtable createAndPush(OracleConnection connection)
    {
        // Reached through createTxnData with the push flag Y, which also makes createTxnData
        // unlock the target if its main step throws.
        Hashtable errors = null;
        try
        {
            //Create transaction data in the database.
            if (m_log.isDebugEnabled())
                m_log.debug("CREATING WITH PUSH ");
            errors = createTxnData("Y", connection);

            return errors;
        }
        catch (Throwable e)
        {
            // Runs only if createTxnData throws instead of returning an error table; the unlock
            // result decides the message: a non-zero code goes through parseError with the
            // exception text, zero keeps the exception text as is.
            int errCode = TargetUtil.unlockTarget(context, connection, txnData.getTargetId());
          
            String msg = null;
           
            if (errCode != 0)
            {
              msg = parseError(errCode, e.getMessage());
            }
            else
            {
              msg = e.getMessage();
            }
            m_log.error("Error Message " + msg);
            m_log.error("Caught Exception " + e);
            return getMainErrorData(msg);
        }

    }

    /*
    Creates the transaction in the database without push.
    */
    public Hashtable createTxn(OracleConnection connection)
    {
        // Passes N, so the created transaction is not pushed and a failure never unlocks the
        // target.
        return createTxnData("N", connection);
    }

    /**
     * operation is the for_push flag, "Y" or "N". It must not be null, because it is compared in
     * the finally block. A target id not yet set is looked up by the target's name and type. On
     * success the new transaction id and version are copied into txnData and null is returned.
     */
    public Hashtable createTxnData(String operation, OracleConnection connection)
    {
        Hashtable errors = null;
        OracleCallableStatement stmt = null;

        if (connection == null)
        {
            return getMainErrorData(getString(WebsiteResourceBundle.class.getName(), "INVALID_DB_CONNECTION_MSG"));
        }

        //Do not validate the target name here, since it is done in caller.
        //Do not validate the proxy here, since it is done in caller
            if (txnData.getTargetId() == null)
            {
                // Target lookup has its own handler, outside the block whose finally unlocks the
                // target, so a failed lookup returns an error without any unlock.
                try
                {
                    txnData.setTargetId(MetaDataUtil.getTargetId(txnData.getTargetName(), txnData.getTargetType(), connection));
                }
                catch (Exception e)
                {
                    return getMainErrorData(e.getMessage());
                }
            }
            if (txnData.getTargetId() == null)
            {
                return getMainErrorData(getString(WebsiteResourceBundle.class.getName(), "TARGET_NOT_FOUND_MSG"));
            }
            // Set only by the catch below; a non-zero code from the procedure returns an error
            // without setting it.
            boolean gotError = false;
            try
            {
                /*
                 * Call the helper objects to create the database objects out of
                 * the transaction data object
                 */
                STRUCT txnDefnWithProps = TransactionDBHelper.getTxnWithPropsDBObj(txnData,connection) ;

                // Every database object is built from txnData before the statement is prepared, so
                // an error while building any of them ends in the catch below before the procedure
                // runs.
                ARRAY stepsWithProps = TransactionDBHelper.getStepsWithPropsDBObj(txnData,connection) ;

                ARRAY stepgroups = TransactionDBHelper.getStepgroupsDBObj(txnData, connection);

                ARRAY txnThresholds = TransactionDBHelper.getTxnThresholdsDBObj(txnData,connection) ;

                ARRAY stepThresholds = TransactionDBHelper.getStepThresholdsDBObj(txnData,connection) ;

                ARRAY stepgroupThresholds = TransactionDBHelper.getStepgroupThresholdsDBObj(txnData,connection) ;


                int errCode = 0;
                String errMsg = null;
                if (m_log.isDebugEnabled())
                    m_log.debug("Query is " +
                                "BEGIN EMD_BCNTXN.EMD_BCN_TXN_CREATE(?,?,?,?,?,?,?,?,?,?,?,?,?); END;");
                // Eight inputs and five outputs: target id at 1, transaction struct at 2, steps,
                // stepgroups and three threshold arrays at 3 to 7, the push flag at 8, then new
                // transaction id at 9, version at 10, beacons at 11, error code at 12 and error
                // text at 13.
                stmt = (OracleCallableStatement) connection.prepareCall("BEGIN EMD_BCNTXN.EMD_BCN_TXN_CREATE(?,?,?,?,?,?,?,?,?,?,?,?,?); END;");
                if (m_log.isDebugEnabled()) {
                    m_log.debug("Target " + txnData.getTargetName());
                    m_log.debug("Txn Nmae " + txnData.getName());
                    m_log.debug("Txn count " + txnData.getNumberOfSteps());
                }
                stmt.clearParameters();
                int iBind = 1;
                stmt.setString(iBind++, txnData.getTargetId());
                stmt.setSTRUCT(iBind++,txnDefnWithProps);
                stmt.setARRAY(iBind++, stepsWithProps);
                stmt.setARRAY(iBind++, stepgroups);
                stmt.setARRAY(iBind++, txnThresholds);
                stmt.setARRAY(iBind++, stepThresholds);
                stmt.setARRAY(iBind++, stepgroupThresholds);

                //If for_push is 'Y' then push bcn after create is complete
                if (m_log.isDebugEnabled())
                    m_log.debug("FOR PUSH " + operation);
                // The flag goes in as the string passed by the caller; Y or N is what
                // createAndPush and createTxn send.
                stmt.setString(iBind++, operation);

                // Equals 9 here, the position of the first output.
                int firstOutParam = iBind;
                stmt.registerOutParameter(iBind++, OracleTypes.VARCHAR);
                stmt.registerOutParameter(iBind++, OracleTypes.INTEGER);
                stmt.registerOutParameter(iBind++, OracleTypes.ARRAY, "MGMT_BCN_ARRAY");
                stmt.registerOutParameter(iBind++, OracleTypes.INTEGER);
                stmt.registerOutParameter(iBind, OracleTypes.VARCHAR);

                Date dateStart = new Date(System.currentTimeMillis());
                if (m_log.isInfoEnabled())
                {
                    m_log.info("==================================");
                    m_log.info("PL/SQL statment EMD_BCN_TXN_CREATE:  BEGIN EMD_BCNTXN.EMD_BCN_TXN_CREATE(?,?,?,?,?,?,?,?,?,?,?,?,?); END;");
                }

                stmt.execute();

                if (m_log.isInfoEnabled())
                {
                        Date dateEnd = new Date(System.currentTimeMillis());
                        float iElapsed = (dateEnd.getTime() - dateStart.getTime()) / 1000.0f;

                        m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
                        m_log.info("==================================");
                }
                iBind = firstOutParam;
                String txnId = stmt.getString(iBind++);
                int version = stmt.getInt(iBind++);
                // The returned beacon array is read to keep the position count right and then
                // discarded; this call does not change the beacon field.
                stmt.getARRAY(iBind++);
                errCode = stmt.getInt(iBind++);
                errMsg = stmt.getString(iBind);
                stmt.close();
                // Marks the transaction as created only when the procedure reports code zero; an
                // exception or non-zero code leaves the flag as it was.
                if (errCode == 0)
                {
                    isTxnCreated = true;
                }
                // The procedure's error text goes through parseError, so a known code replaces or
                // wraps it with localized text.
                if (errCode != 0)
                {
                    m_log.error("Got Error: Code " + errCode);
                    String msg = null;

                    msg = parseError(errCode, errMsg);

                    m_log.error("Error Message " + msg);
                    errors = getMainErrorData(msg);
                    return errors;
                }

                //Set the transaction ID from return value
                txnData.setId(txnId);
                // The id is set on the line above; both the id and version reach txnData only
                // after a zero error code.
                txnData.setVersion(version);
            }
            catch (Throwable e)
            {
              // The error table returned here is what the caller sees; the finally below still
              // runs and may unlock the target.
              gotError = true;
                m_log.error("Caught exception!", e);
                return getMainErrorData(e.getMessage());
            }
            finally
            {
                JDBCUtil.close(stmt);
                // The unlock is tied to the push flag: a create without push never releases the
                // lock, even after an exception. operation must be non-null or this comparison
                // throws.
                if (operation.equals("Y") && gotError)
                {
                  TargetUtil.unlockTarget(context, connection, txnData.getTargetId());
                }
            }

        return errors;

    }

    /**
     *  Modify transactions
     */
    public Hashtable modifyTxnData(OracleConnection connection)
    {
      Hashtable errors = null;
      OracleCallableStatement stmt = null;

      if (connection == null)
      {
          return getMainErrorData(getString(WebsiteResourceBundle.class.getName(), "INVALID_DB_CONNECTION_MSG"));
      }

      // An empty id is rejected like a null one, since modify applies to an existing transaction.
      if (txnData.getId() == null || txnData.getId().length() <= 0)
      {
          return getMainErrorData(getString(WebsiteResourceBundle.class.getName(), "INVALID_TXN_ID_MSG"));
      }

      boolean gotError = false;
      try
      {
          /*
           * Call the helper objects to create the database objects out of
           * the transaction data object
           */
           STRUCT txnDefnWithProps = TransactionDBHelper.getTxnWithPropsDBObj(txnData,connection) ;

           ARRAY stepsWithProps = TransactionDBHelper.getStepsWithPropsDBObj(txnData,connection) ;

           // Ids of steps removed in memory are sent separately from the current steps, so the
           // procedure can delete them.
           ARRAY rmSteps = TransactionDBHelper.getStepidsDBObj(txnData.getRmSteps(),connection) ;

           ARRAY stepgroups = TransactionDBHelper.getStepgroupsDBObj(txnData, connection);

           // Removed stepgroup ids are sent the same way, between the current stepgroups and the
           // thresholds.
           ARRAY rmStepgroups = TransactionDBHelper.getStepgroupidsDBObj(txnData.getRmStepgroups(),connection) ;

           ARRAY txnThresholds = TransactionDBHelper.getTxnThresholdsDBObj(txnData,connection) ;

           ARRAY stepThresholds = TransactionDBHelper.getStepThresholdsDBObj(txnData,connection) ;

           ARRAY stepgroupThresholds = TransactionDBHelper.getStepgroupThresholdsDBObj(txnData,connection) ;

            // Target id resolution comes after the database objects are built, but still inside
            // the try, so a failed lookup that throws also unlocks the target.
            if (txnData.getTargetId() == null)
            {
                txnData.setTargetId(MetaDataUtil.getTargetId(txnData.getTargetName(), txnData.getTargetType(),connection));
            }

            if (txnData.getTargetId() == null)
            {
                return getMainErrorData(getString(WebsiteResourceBundle.class.getName(), "TARGET_NOT_FOUND_MSG"));
            }

          int errCode = 0;
          String errMsg = null;
          String msg = null;
          if (m_log.isDebugEnabled())
              m_log.debug("Query is " +
                          "BEGIN EMD_BCNTXN.EMD_BCN_TXN_MODIFY(?,?,?,?,?,?,?,?,?,?,?,?,?); END; ");
          // Nine inputs and four outputs: target id at 1, transaction struct at 2, steps at 3,
          // removed steps at 4, stepgroups at 5, removed stepgroups at 6, three threshold arrays
          // at 7 to 9, then new version at 10, beacons at 11, error code at 12 and error text at
          // 13.
          stmt = (OracleCallableStatement) connection.prepareCall("BEGIN EMD_BCNTXN.EMD_BCN_TXN_MODIFY(?,?,?,?,?,?,?,?,?,?,?,?,?); END; ");
          stmt.clearParameters();
          int iBind = 1;
          stmt.setString(iBind++, txnData.getTargetId());
          stmt.setSTRUCT(iBind++,txnDefnWithProps);
          stmt.setARRAY(iBind++, stepsWithProps);
          stmt.setARRAY(iBind++, rmSteps);
          stmt.setARRAY(iBind++, stepgroups);
          stmt.setARRAY(iBind++, rmStepgroups);
          stmt.setARRAY(iBind++, txnThresholds);
          stmt.setARRAY(iBind++, stepThresholds);
          stmt.setARRAY(iBind++, stepgroupThresholds);
          // Equals 10, the version output.
          int firstOutParam = iBind;
          stmt.registerOutParameter(iBind++, OracleTypes.INTEGER);
          stmt.registerOutParameter(iBind++, OracleTypes.ARRAY, "MGMT_BCN_ARRAY");
          stmt.registerOutParameter(iBind++, OracleTypes.INTEGER);
          stmt.registerOutParameter(iBind, OracleTypes.VARCHAR);

          Date dateStart = new Date(System.currentTimeMillis());
          if (m_log.isInfoEnabled())
          {
              m_log.info("==================================");
              m_log.info("PL/SQL statment :  BEGIN EMD_BCNTXN.EMD_BCN_TXN_MODIFY(?,?,?,?,?,?,?,?,?,?,?,?,?); END; ");
          }

          stmt.execute();

          if (m_log.isInfoEnabled())
          {
                  Date dateEnd = new Date(System.currentTimeMillis());
                  float iElapsed = (dateEnd.getTime() - dateStart.getTime()) / 1000.0f;

                  m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
                  m_log.info("==================================");
          }

          iBind = firstOutParam;
          // The version is read now but applied to txnData only after the error check below
          // passes.
          int version = stmt.getInt(iBind++);
          // Read and discarded only to keep the reads aligned with the registered outputs.
          stmt.getARRAY(iBind++);
          errCode = stmt.getInt(iBind++);
          errMsg = stmt.getString(iBind);
          stmt.close();

          // A procedure error leaves txnData's version unchanged and does not unlock the target.
          if (errCode != 0)
          {
              m_log.error("Got Error: Code " + errCode);
              msg = parseError(errCode, errMsg);
              m_log.error("Error Message " + msg);
              errors = getMainErrorData(msg);
              return errors;
          }

          //Set the version of the transaction. The transaction version gets changed after modify
          //so it has to synced with th version the user has.
          txnData.setVersion(version);

      }
      catch (Throwable e)
      {
        gotError = true;
        m_log.error("Caught exception!", e);
        return getMainErrorData(e.getMessage());
      }
      finally
      {
          JDBCUtil.close(stmt);
          // Only a thrown exception releases the lock here.
          if (gotError)
          {
            TargetUtil.unlockTarget(context, connection, txnData.getTargetId());
          }
      }
      return errors;
    }

    /**
     *  Starts monitoring on the beacons corresponding to the transaction definition.
     */
    public Hashtable processStartMonitor(OracleConnection connection)
    {
        // Starts monitoring and, on success, reloads the same definition data and beacons a view
        // returns, updating txnData and the beacon array in place.
        Hashtable errors = null;
        OracleCallableStatement stmt = null;

        if (connection == null)
        {
            return getMainErrorData(getString(WebsiteResourceBundle.class.getName(), "INVALID_DB_CONNECTION_MSG"));
        }

        if (txnData.getId() == null || txnData.getId().length() <= 0)
        {
            return getMainErrorData(getString(WebsiteResourceBundle.class.getName(), "INVALID_TXN_ID_MSG"));
        }

        if (m_log.isDebugEnabled())
            m_log.error("Inside processStartMonitor " + "***");

        boolean gotError = false;
        try
        {
            // Same lookup as the other operations; it is inside the try, so an exception here also
            // unlocks the target.
            if (txnData.getTargetId() == null)
            {
                txnData.setTargetId(MetaDataUtil.getTargetId(txnData.getTargetName(), txnData.getTargetType(),connection));
            }

            if (txnData.getTargetId() == null)
            {
                return getMainErrorData(getString(WebsiteResourceBundle.class.getName(), "TARGET_NOT_FOUND_MSG"));
            }

            if (m_log.isDebugEnabled())
                m_log.debug("Query is " +
                            "BEGIN   EMD_BCNTXN.EMD_BCN_TXN_START_MONITOR(?,?,?,?,?,?,?,?,?,?,?); END;");
            // Same two inputs and nine outputs, in the same order, as the view call in
            // retrieveTxnDetails.
            stmt = (OracleCallableStatement) connection.prepareCall("BEGIN   EMD_BCNTXN.EMD_BCN_TXN_START_MONITOR(?,?,?,?,?,?,?,?,?,?,?); END;");
            stmt.clearParameters();
            int iBind = 1;
            stmt.setString(iBind++, txnData.getTargetId());
            stmt.setString(iBind++, txnData.getId());
            int firstOutParam = iBind;
            stmt.registerOutParameter(iBind++, OracleTypes.STRUCT, "MGMT_BCN_TXN_WITH_PROPS");
            stmt.registerOutParameter(iBind++, OracleTypes.ARRAY, "MGMT_BCN_STEP_WITH_PROPS_ARRAY");
            stmt.registerOutParameter(iBind++, OracleTypes.ARRAY, "MGMT_BCN_STEPGROUP_ARRAY");
            stmt.registerOutParameter(iBind++, OracleTypes.ARRAY, "MGMT_BCN_THRESHOLD_ARRAY");
            stmt.registerOutParameter(iBind++, OracleTypes.ARRAY, "MGMT_BCN_THRESHOLD_ARRAY");
            stmt.registerOutParameter(iBind++, OracleTypes.ARRAY, "MGMT_BCN_THRESHOLD_ARRAY");
            stmt.registerOutParameter(iBind++, OracleTypes.ARRAY, "MGMT_BCN_ARRAY");
            stmt.registerOutParameter(iBind++, OracleTypes.INTEGER);
            stmt.registerOutParameter(iBind, OracleTypes.VARCHAR);

            Date dateStart = new Date(System.currentTimeMillis());
            if (m_log.isInfoEnabled())
            {
                m_log.info("==================================");
                m_log.info("PL/SQL statment :  BEGIN   EMD_BCNTXN.EMD_BCN_TXN_START_MONITOR(?,?,?,?,?,?,?,?,?,?,?); END;");
            }

            stmt.execute();
            if (m_log.isInfoEnabled())
            {
                    Date dateEnd = new Date(System.currentTimeMillis());
                    float iElapsed = (dateEnd.getTime() - dateStart.getTime()) / 1000.0f;

                    m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
                    m_log.info("==================================");
            }

            String msg = null;
            Object bcnArray[] = null;
            iBind = firstOutParam;
            STRUCT txnWithProps = (STRUCT)stmt.getSTRUCT(iBind++);
            ARRAY stepsWithProps = (ARRAY)stmt.getARRAY(iBind++);
            ARRAY stepgroups = (ARRAY)stmt.getARRAY(iBind++);
            ARRAY txnThresholds = (ARRAY)stmt.getARRAY(iBind++);
            ARRAY stepThresholds = (ARRAY)stmt.getARRAY(iBind++);
            ARRAY stepgroupThresholds = (ARRAY)stmt.getARRAY(iBind++);
            ARRAY beaconsArray = (ARRAY)stmt.getARRAY(iBind++);
            int errCode = stmt.getInt(iBind++);
            String errMsg = stmt.getString(iBind);
            stmt.close();

            // A non-zero code returns before txnData or beacons are touched and, being no
            // exception, keeps the lock.
            if (errCode != 0)
            {
                m_log.error("Got Error: Code " + errCode);
                msg = parseError(errCode, errMsg);
                m_log.error("Error Message " + msg);
                errors = getMainErrorData(msg);
                return errors;
            }

            /*
             * Call the helper objects to populate the transaction data object
             * from the database objects fetched above.
             */
            TransactionDBHelper.populateTxn(txnWithProps,txnData) ;

            TransactionDBHelper.populateSteps(stepsWithProps,txnData) ;

            TransactionDBHelper.populateStepgroups(stepgroups, txnData) ;

            TransactionDBHelper.populateTxnThresholds(txnThresholds, txnData) ;

            TransactionDBHelper.populateStepThresholds(stepThresholds, txnData) ;

            TransactionDBHelper.populateStepgroupThresholds(stepgroupThresholds, txnData) ;

            // The beacons returned are stored so a later pushCollection can send their
            // collections.
            beacons = TransactionDBHelper.getBeacons(beaconsArray);

            // Unlike retrieveTxnDetails, this path leaves the transaction's dirty flag as the
            // populate helpers set it.
            return null;
        }
        catch (Throwable e)
        {
          gotError = true;
            m_log.error("Caught exception!", e);
            return getMainErrorData(e.getMessage());
        }
        finally
        {
          JDBCUtil.close(stmt);
          // Runs after the catch has built its error table, so a failing unlock cannot replace
          // that result.
          if (gotError)
          {
            TargetUtil.unlockTarget(context, connection, txnData.getTargetId());
          } 
        }
    }

    /**
     *  Stops monitoring on, or deletes, the transaction on all beacons to which it is assigned.
     *  action 1 stops monitoring, any other value deletes.
     */
    public Hashtable processStopDelete(int action, OracleConnection connection)
    {
        // Shares one body for both actions because both procedures take the same five parameters:
        // target id and transaction id in, beacons, error code and error text out. action 1
        // selects stop monitoring; any other value, 0 or 2 for example, selects delete.
        Hashtable errors = null;
        OracleCallableStatement stmt = null;

        if (connection == null)
        {
            return getMainErrorData(getString(WebsiteResourceBundle.class.getName(), "INVALID_DB_CONNECTION_MSG"));
        }

        if (txnData.getId() == null || txnData.getId().length() <= 0)
        {
            return getMainErrorData(getString(WebsiteResourceBundle.class.getName(), "INVALID_TXN_ID_MSG"));
        }

        if (m_log.isDebugEnabled())
            m_log.debug("Inside processStopDelete " + "***");

        boolean gotError = false;
        try
        {
            if (txnData.getTargetId() == null)
            {
                txnData.setTargetId(MetaDataUtil.getTargetId(txnData.getTargetName(), txnData.getTargetType(),connection));
            }

            if (txnData.getTargetId() == null)
            {
                return getMainErrorData(getString(WebsiteResourceBundle.class.getName(), "TARGET_NOT_FOUND_MSG"));
            }

            // Runs before the procedure call, so a failure reading the collection descriptor for
            // this type lands in the catch and unlocks the target without calling either
            // procedure.
            TestMetadataUtil.readCollectionDescriptor(txnData.getType(), connection);

            String stmtStr = null;
            // Only the exact value 1 stops; every other value deletes.
            if (action == 1)
                stmtStr = "BEGIN   EMD_BCNTXN.EMD_BCN_TXN_STOP_MONITOR(?, ?, ?, ?, ? ); END;";
            else
                stmtStr = "BEGIN   EMD_BCNTXN.EMD_BCN_TXN_DELETE(?, ?, ?, ?, ? ); END;";

            if (m_log.isDebugEnabled())
                m_log.debug("Query is " +
                            stmtStr);
            stmt = (OracleCallableStatement) connection.prepareCall(stmtStr);
            stmt.clearParameters();
            int iBind = 1;
            stmt.setString(iBind++, txnData.getTargetId());
            stmt.setString(iBind++, txnData.getId());
            // Equals 3; outputs sit at 3, 4 and 5.
            int firstOutParam = iBind;
            stmt.registerOutParameter(iBind++, OracleTypes.ARRAY, "MGMT_BCN_ARRAY");
            stmt.registerOutParameter(iBind++, OracleTypes.INTEGER);
            stmt.registerOutParameter(iBind, OracleTypes.VARCHAR);

            Date dateStart = new Date(System.currentTimeMillis());
            if (m_log.isInfoEnabled())
            {
                m_log.info("==================================");
                m_log.info("PL/SQL statment :  " + stmtStr);
            }

            stmt.execute();

            if (m_log.isInfoEnabled())
            {
                    Date dateEnd = new Date(System.currentTimeMillis());
                    float iElapsed = (dateEnd.getTime() - dateStart.getTime()) / 1000.0f;

                    m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
                    m_log.info("==================================");
            }

            String msg = null;
            iBind = firstOutParam;
            // Read before the error code to match the registered order.
            ARRAY beaconsArray = (ARRAY) stmt.getARRAY(iBind++);
            int errCode = stmt.getInt(iBind++);
            String errMsg = stmt.getString(iBind);
            stmt.close();

            if (errCode != 0)
            {
                m_log.error("Got Error: Code " + errCode);
                msg = parseError(errCode, errMsg);
                m_log.error("Error Message " + msg);
                errors = getMainErrorData(msg);
                return errors;
            }

            // On success the beacons the procedure returns replace the current array.
            beacons = TransactionDBHelper.getBeacons(beaconsArray);
        }
        catch (Throwable e)
        {
          gotError = true;
            m_log.error("Caught exception!", e);
            return getMainErrorData(e.getMessage());
        }
        finally
        {
          JDBCUtil.close(stmt);
          // Only exceptions unlock; a non-zero code is returned as an error table with the lock
          // kept.
          if (gotError)
          {
            TargetUtil.unlockTarget(context, connection, txnData.getTargetId());
          } 
        }
        // Always null here, because every error path returns earlier.
        return errors;
    }

    /**
     * Sends the per-beacon status structures built after a push as one MGMT_BCN_TXN_STATUS_ARRAY,
     * together with the target id, and turns a non-zero error code into a localized message. A
     * null status array returns null without any database call, the same value as success.
     */
    public String savePushStatus(Object[] statusArray , OracleConnection connection) throws SQLException
    {
        /*Called with an array of status structures.
            Calls the package procedure that saves the push status of each bcn
            */
        if (statusArray == null)
            return null;

        String msg = null;
        OracleCallableStatement cStmt = null;
        
        try
        {
            int iBind = 1;
            cStmt =
                (OracleCallableStatement) connection.prepareCall("BEGIN   EMD_BCNTXN.EMD_BCN_TXN_SET_STATUS(?, ?, ?, ? ); END;");
            cStmt.clearParameters();

            if (m_log.isDebugEnabled())
                m_log.debug("Target Id: " + txnData.getTargetId());
            cStmt.setString(iBind++, txnData.getTargetId());

            // The descriptor is resolved by SQL type name on this connection, so each element of
            // statusArray must already be a structure of the element type that collection expects.
            ArrayDescriptor auxDescriptor = ArrayDescriptor.createDescriptor("MGMT_BCN_TXN_STATUS_ARRAY", connection);
            // Wraps the Java array in an Oracle ARRAY so it can be bound as a single parameter.
            ARRAY bcnStatusArray = new ARRAY(auxDescriptor, connection, statusArray);

            cStmt.setARRAY(iBind++, bcnStatusArray);

            // Equals 3; the error code is read from 3 and the text from 4.
            int firstOutParam = iBind;
            cStmt.registerOutParameter(iBind++, OracleTypes.INTEGER);
            cStmt.registerOutParameter(iBind++, OracleTypes.VARCHAR);

            Date dateStart = new Date(System.currentTimeMillis());
            if (m_log.isInfoEnabled())
            {
                m_log.info("==================================");
                m_log.info("PL/SQL statment EMD_BCN_TXN_SET_STATUS:  BEGIN   EMD_BCNTXN.EMD_BCN_TXN_SET_STATUS(?, ?, ?, ? ); END;");
            }

            cStmt.execute();

            if (m_log.isInfoEnabled())
            {
                    Date dateEnd = new Date(System.currentTimeMillis());
                    float iElapsed = (dateEnd.getTime() - dateStart.getTime()) / 1000.0f;

                    m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
                    m_log.info("==================================");
            }

            iBind = firstOutParam;
            if (m_log.isDebugEnabled())
                m_log.debug("iBind is: " + iBind);
            int errCode = cStmt.getInt(iBind++);
            String errMsg = cStmt.getString(iBind);

            msg = null;
            // Only a non-zero code produces a message, which pushCollection turns into its error
            // table.
            if (errCode != 0)
            {
                msg = parseError(errCode, errMsg);
            }
        }
        catch (SQLException ex)
        {
            // Rethrown so the SQL failure reaches pushCollection, which logs it and unlocks the
            // target.
            throw ex;
        }
        finally
        {
            // The statement is closed only here, on every path.
            JDBCUtil.close(cStmt);
        }
        return msg;
    }

    /**
     * Returns null when nothing was loaded, otherwise a new array holding the same Beacon objects,
     * so replacing entries in the result leaves the field alone while changes made to a Beacon are
     * shared.
     */
    public Beacon[] getBeacons()
    {
        if (beacons == null)
        {
            return null;
        }

        // The clone is shallow; the copy into a Beacon array below gives callers the declared
        // element type.
        Object[] tmp = (Object[]) beacons.clone();
        Beacon[] ret = new Beacon[tmp.length];
        for (int i = 0; i < ret.length; i++)
        {
            ret[i] = (Beacon) tmp[i];
        }
        return ret;
    }

    /**
     * Loads full definitions for the given transaction ids under one target. Returns null for a
     * null connection, an empty or null id list, a null target id, a non-zero procedure code or
     * any exception, so null does not say which of these happened.
     */
    public static TransactionData[] getTransactions(OracleConnection connection,
                                                    String targetId,
                                                    ArrayList txnIds, boolean includeThresholds)
    {
        OracleCallableStatement stmt = null;

        if (connection == null)
        {
            return null;
        }

        try
        {
            // Both input checks sit inside the try, so any exception they raised would be logged
            // and turned into null like a database failure.
            if (txnIds == null || txnIds.size() == 0)
            {
                return null;
            }

            if (targetId == null)
            {
                return null;
            }

            if (m_log.isDebugEnabled())
                m_log.debug("Query is " +
                            "BEGIN   EMD_BCNTXN.EMD_BCN_GET_TXNS(?, ?, ?, ?, ?, ?); END;");
            stmt = (OracleCallableStatement) connection.prepareCall("BEGIN   EMD_BCNTXN.EMD_BCN_GET_TXNS(?, ?, ?, ?, ?, ?); END;");
            stmt.clearParameters();
            int iBind = 1;
            stmt.setString(iBind++, targetId);

            //Now set the structure of txnDB objects.
            ARRAY txnIdsARRAY = TransactionDBHelper.getTxnidsDBObj(txnIds,connection);
            stmt.setARRAY(iBind++, txnIdsARRAY);
            // The threshold choice is sent as an integer flag, 1 for true and 0 for false.
            stmt.setInt(iBind++, (includeThresholds?1:0));
            // Equals 4: the transaction array is read from 4, the code from 5 and the text from 6.
            int firstOutParam = iBind;
            stmt.registerOutParameter(iBind++,
                                      OracleTypes.ARRAY,
                                      "MGMT_BCN_TRANSACTION_ARRAY");
            stmt.registerOutParameter(iBind++, OracleTypes.INTEGER);
            stmt.registerOutParameter(iBind, OracleTypes.VARCHAR);

            Date dateStart = new Date(System.currentTimeMillis());
            if (m_log.isInfoEnabled())
            {
                m_log.info("==================================");
                m_log.info("PL/SQL statment EMD_BCN_GET_TRANSACTIONS:  BEGIN   EMD_BCNTXN.EMD_BCN_GET_TXNS(?, ?, ?, ?, ?, ?); END;");
            }

            stmt.execute();

            if (m_log.isInfoEnabled())
            {
                    Date dateEnd = new Date(System.currentTimeMillis());
                    float iElapsed = (dateEnd.getTime() - dateStart.getTime()) / 1000.0f;

                    m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
                    m_log.info("==================================");
            }

            iBind = firstOutParam;
            ARRAY transactions = (ARRAY) stmt.getARRAY(iBind++);
            int errCode = stmt.getInt(iBind++);
            // The error text is read to complete the output sequence but not kept; callers get
            // only null.
            stmt.getString(iBind);
            stmt.close();

            if (errCode != 0)
            {
                return null;
            }


            // A new TargetContext is created for each call and handed to the conversion, so
            // nothing from an earlier call is reused.
            TransactionData[] ret = TransactionDBHelper.getTransactions(transactions, new TargetContext());

            return ret;
        }
        catch (Throwable e)
        {
            // Any failure, including runtime errors, is logged and reduced to null.
            m_log.error("Exception caught!", e);
            return null;
        }
        finally
        {
            JDBCUtil.close(stmt);
        }
    }

    /**
     * Same call shape as getTransactions, but the list holds transaction types and the procedure
     * selects every transaction of those types under the target. The same null results apply for
     * bad input and non-zero codes.
     */
    public static TransactionData[] getTransactionsByType(OracleConnection connection,
                                                          String targetId,
                                                          ArrayList txnTypes, boolean includeThresholds)
    {
        OracleCallableStatement stmt = null;

        if (connection == null)
        {
            return null;
        }

        try
        {
            if (txnTypes == null || txnTypes.size() == 0)
            {
                return null;
            }

            if (targetId == null)
            {
                return null;
            }

            if (m_log.isDebugEnabled())
                m_log.debug("Query is " +
                            "BEGIN   EMD_BCNTXN.EMD_BCN_GET_TXNS_BY_TYPE(?, ?, ?, ?, ?, ?); END;");
            stmt = (OracleCallableStatement) connection.prepareCall("BEGIN   EMD_BCNTXN.EMD_BCN_GET_TXNS_BY_TYPE(?, ?, ?, ?, ?, ?); END;");
            stmt.clearParameters();
            int iBind = 1;
            stmt.setString(iBind++, targetId);

            //Now set the structure of txnDB objects.
            ARRAY txnTypesARRAY = TransactionDBHelper.getTxnTypesDBObj(txnTypes,connection);
            stmt.setARRAY(iBind++, txnTypesARRAY);
            // Binds the thresholds flag as 1 or 0, after the type array at position 2.
            stmt.setInt(iBind++, (includeThresholds?1:0));
            int firstOutParam = iBind;
            stmt.registerOutParameter(iBind++,
                                      OracleTypes.ARRAY,
                                      "MGMT_BCN_TRANSACTION_ARRAY");
            stmt.registerOutParameter(iBind++, OracleTypes.INTEGER);
            stmt.registerOutParameter(iBind, OracleTypes.VARCHAR);

            Date dateStart = new Date(System.currentTimeMillis());
            if (m_log.isInfoEnabled())
            {
                m_log.info("==================================");
                m_log.info("PL/SQL statment EMD_BCN_GET_TRANSACTIONS:  BEGIN   EMD_BCNTXN.EMD_BCN_GET_TXNS_BY_TYPE(?, ?, ?, ?, ?, ?); END;");
            }

            stmt.execute();

            if (m_log.isInfoEnabled())
            {
                    Date dateEnd = new Date(System.currentTimeMillis());
                    float iElapsed = (dateEnd.getTime() - dateStart.getTime()) / 1000.0f;

                    m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
                    m_log.info("==================================");
            }

            iBind = firstOutParam;
            ARRAY transactions = (ARRAY) stmt.getARRAY(iBind++);
            int errCode = stmt.getInt(iBind++);
            stmt.getString(iBind);
            stmt.close();

            // A non-zero code becomes null, with the error text discarded.
            if (errCode != 0)
            {
                return null;
            }


            TransactionData[] ret = TransactionDBHelper.getTransactions(transactions, new TargetContext());

            return ret;
        }
        catch (SQLException sqe)
        {
            // Only SQL failures are turned into null here; any other exception propagates to the
            // caller after the finally closes the statement.
            m_log.error("Exception caught!", sqe);
            return null;
        }
        finally
        {
            JDBCUtil.close(stmt);
        }
    }

    /**
     * Finds the transaction marked as representative for the current target with a direct query
     * and stores its id on txnData, returning null on success. Unlike the other operations it does
     * not look up a missing target id; a null id returns the target-not-found error.
     */
    public Hashtable retrieveRepTxnId(OracleConnection connection)
    {
        if (m_log.isDebugEnabled())
            m_log.debug("Invalid result set ");
        PreparedStatement stmt = null;
        ResultSet result = null;

        if (connection == null)
        {
            return getMainErrorData(getString(WebsiteResourceBundle.class.getName(), "INVALID_DB_CONNECTION_MSG"));
        }

        try
        {

            // Requires the target id to be set already, by an earlier operation or by the caller.
            if (txnData.getTargetId() == null)
            {
                return getMainErrorData(getString(WebsiteResourceBundle.class.getName(), "TARGET_NOT_FOUND_MSG"));
            }

            String tgtId = txnData.getTargetId();
            if (m_log.isDebugEnabled())
                m_log.debug("Query is " +
                            "SELECT TXN_GUID FROM MGMT_BCN_TXN_DEFN WHERE TARGET_GUID = ? AND IS_REPRESENTATIVE = 'Y'");
            if (m_log.isDebugEnabled())
                m_log.debug("Target GUID " + tgtId);
            // Only the target id is bound; the representative flag is fixed in the query text.
            stmt = connection.prepareStatement("SELECT TXN_GUID FROM MGMT_BCN_TXN_DEFN WHERE TARGET_GUID = ? AND IS_REPRESENTATIVE = 'Y'");
            stmt.clearParameters();
            stmt.setString(1, tgtId);
            result = stmt.executeQuery();

            // Treated as no transaction found, the same error as an empty result.
            if (result == null)
            {
                m_log.error("Invalid result set ");
                return getMainErrorData(getString(WebsiteResourceBundle.class.getName(), "TXN_NOT_FOUND_MSG"));
            }
            else
            {
                if (m_log.isDebugEnabled())
                    m_log.debug("Executed query ");
            }

            // Only the first row is used; if several transactions were marked representative for
            // the target, the rest are ignored.
            if (result.next())
            {
                String id = result.getString(1);
                if (m_log.isDebugEnabled())
                    m_log.debug("Representative Transaction ID " + id);
                // Overwrites txnData's id, so later operations on this object act on the
                // representative transaction.
                txnData.setId(result.getString(1));
                return null;
            }
            else
            {
                // No representative row for the target yields the transaction-not-found message.
                m_log.error("Invalid result set ");
                return getMainErrorData(getString(WebsiteResourceBundle.class.getName(), "TXN_NOT_FOUND_MSG"));
            }
        }
        catch (Throwable e)
        {
            m_log.error("Got exception", e);
            return getMainErrorData(e.getMessage());
        }
        finally
        {
            // Closes the statement and result set on every return path.
            JDBCUtil.close(stmt, result);
        }
    }

    /**
     * Returns null, the value the other operations here return on success, and does no database
     * work.
     */
    public Hashtable processTxnSync(OracleConnection connection)
    {
        return null;
    }

    /*
    Sets an existing transaction as the representative transaction.
        */
    public Hashtable setRepTxn(OracleConnection connection)
    {
        // Marks the transaction in txnData as the target's representative through the procedure,
        // returning null on success and an error table otherwise. No lock is taken or released on
        // any path.
        Hashtable errors = null;
        OracleCallableStatement stmt = null;

        if (connection == null)
        {
            return getMainErrorData(getString(WebsiteResourceBundle.class.getName(), "INVALID_DB_CONNECTION_MSG"));
        }

        if (txnData.getId() == null || txnData.getId().length() <= 0)
        {
            return getMainErrorData(getString(WebsiteResourceBundle.class.getName(), "INVALID_TXN_ID_MSG"));
        }

        try
        {

            if (txnData.getTargetId() == null)
            {
                txnData.setTargetId(MetaDataUtil.getTargetId(txnData.getTargetName(), txnData.getTargetType(),connection));
            }

            if (txnData.getTargetId() == null)
            {
                return getMainErrorData(getString(WebsiteResourceBundle.class.getName(), "TARGET_NOT_FOUND_MSG"));
            }

            if (m_log.isDebugEnabled())
                m_log.debug("Query is " +
                            "BEGIN   EMD_BCNTXN.EMD_BCN_TXN_SET_REPRESENTATIVE(?, ?, ?, ? ); END;");
            stmt = (OracleCallableStatement) connection.prepareCall("BEGIN   EMD_BCNTXN.EMD_BCN_TXN_SET_REPRESENTATIVE(?, ?, ?, ? ); END;");
            stmt.clearParameters();
            int iBind = 1;
            // Binds the target id at 1 and the transaction id at 2, advancing the index after each
            // call rather than inside it.
            stmt.setString(iBind, txnData.getTargetId());
            iBind++;
            stmt.setString(iBind, txnData.getId());
            iBind++;
            // Equals 3; the error code sits at 3 and the text at 4.
            int firstOutParam = iBind;
            stmt.registerOutParameter(iBind, OracleTypes.INTEGER);
            iBind++;
            stmt.registerOutParameter(iBind, OracleTypes.VARCHAR);
            iBind++;

            Date dateStart = new Date(System.currentTimeMillis());
            if (m_log.isInfoEnabled())
            {
                m_log.info("==================================");
                m_log.info("PL/SQL statment :  BEGIN   EMD_BCNTXN.EMD_BCN_TXN_SET_REPRESENTATIVE(?, ?, ?, ? ); END;");
            }

            stmt.execute();

            if (m_log.isInfoEnabled())
            {
                    Date dateEnd = new Date(System.currentTimeMillis());
                    float iElapsed = (dateEnd.getTime() - dateStart.getTime()) / 1000.0f;

                    m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
                    m_log.info("==================================");
            }

            String msg = null;
            int errCode = 0;
            String errMsg = null;

            iBind = firstOutParam;
            errCode = stmt.getInt(iBind);
            iBind++;
            errMsg = stmt.getString(iBind);
            stmt.close();

            // A zero code returns errors, which is still null at this point.
            if (errCode == 0)
            {
              return errors;
            }
            // Non-zero codes are logged, mapped through parseError and returned as an error table.
            m_log.error("Got Error: Code " + errCode);
            msg = parseError(errCode, errMsg);
            m_log.error("Error Message " + msg);
            errors = getMainErrorData(msg);
            return errors;
        }
        catch (Throwable e)
        {
            m_log.error("Caught exception!", e);
            return getMainErrorData(e.getMessage());
        }
        finally
        {
            JDBCUtil.close(stmt);
        }
    }
}
