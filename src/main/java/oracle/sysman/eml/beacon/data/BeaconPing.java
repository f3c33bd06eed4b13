/*
 * Builds a one-row summary table or a per-hop table for a ping or traceroute run on a host. It
 * sends a metric query to a remote agent at emdUrl and copies the returned rows into a
 * TableUIDataSourceImpl. The constructor or the setters fill the host name, packet count, TTL,
 * timeout and mode; the numeric setters record an error message on bad input. initialize() then
 * picks the layout: getNormalTbl() runs ping() and copies its stored fields into one row, while
 * getAdvancedTbl() runs fullPing(), which writes every returned row straight into resultTbl. Agent
 * failures become user messages, with parseErrMsg() and StringTokenizerHelper cleaning the agent's
 * error text.
 */
package oracle.sysman.eml.beacon.data;

import java.text.MessageFormat;
import java.text.ParseException;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.NVProperty;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.MetricValue;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.eml.chronos.data.MetricBaseObject;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.resources.beacon.BeaconResourceBundle;
import oracle.sysman.resources.website.WebsiteResourceBundle;

import org.apache.log4j.Category;

/**
 * Relies on inherited members used below: mLocale, error, errHashTable, setError, setErrorMsg,
 * getString(bundle, key), getBasePath and the target name and type accessors.
 */
public class BeaconPing extends MetricBaseObject
{

    /** Class variables. */
    private static final Category m_log = Category
            .getInstance("console.csm.beacon");
    /**
     * Fragments of agent error text that start with these prefixes are dropped by parseErrMsg.
     */
    private static final String EM_ERROR = "em_error";
    private static final String WARNING = "Warning:";
    /**
     * Separators on which parseErrMsg splits agent error text, chosen by call mode.
     */
    private static final String TRACEROUTE = "traceroute:";
    private static final String PING = "ping:";
    /**
     * Values of the "mode" query property: ping() sends "1" or "2" and fullPing() sends "4" or
     * "3"; "1" also marks a reachable status in getNormalTbl.
     */
    private static final String NUMBER_1 = "1";
    private static final String NUMBER_2 = "2";
    private static final String NUMBER_3 = "3";
    private static final String NUMBER_4 = "4";
    /**
     * Defaults kept by the no-argument constructor; the TransactionData constructor overwrites all
     * three.
     */
    private static final Integer DEF_NUM_PACKETS = new Integer(1);
    private static final Integer DEF_MAX_TTL = new Integer(30);
    private static final Integer DEF_TIMEOUT = new Integer(20);
    /** Transaction name sent with the metric query. */
    private final static String PROP_TRANS_NM_VAL = "FreeFormTrans"; 

    /**
     * Bundle name passed to the inherited getString so plain keys resolve in the beacon resource
     * bundle.
     */
    private static final String className = BeaconResourceBundle.class
            .getName();

    /**
     * Replaced by a new table on each getNormalTbl or getAdvancedTbl call.
     */
    private TableUIDataSourceImpl resultTbl = null;
    private boolean ping = true; // call mode, true => ping, false=>traceroute
    private String hostname = null;
    /**
     * Held as the strings "true" or "false" because initialize() compares it with equals.
     */
    private String advancedMode = "false";
    private Integer numPackets = DEF_NUM_PACKETS;
    private Integer maxTtl = DEF_MAX_TTL;
    private Integer timeout = DEF_TIMEOUT;
    private String emdUrl = null;
    /**
     * status through lastHop are written by ping() from the first result row and read only by
     * getNormalTbl.
     */
    private String status = null;
    private String avgTm = null;
    private String packetDropPct = null;
    private String numHops = null;
    private String lastHop = null;
    private String pingBtnEvent = null;
    private String tracerouteBtnEvent = null;

    public BeaconPing()
    {
        super();
    }

    /**
     * Copies the ping settings from transaction data; the casts need Integer values, and a missing
     * host name property throws NullPointerException on toString.
     */
    public BeaconPing(TransactionData txnData)
    {
        super();
        this.setTargetContext(txnData.getTargetContext());
        this.hostname = txnData.getProperty(TransactionData.PING_HOST_NAME)
                .toString();
        // Only mode 2 turns on the advanced (per-hop) table; any other value keeps "false", and
        // the ping flag stays true.
        if (((Integer) txnData.getProperty(TransactionData.PING_MODE))
                .intValue() == 2)
        {
            advancedMode = "true";
        }
        this.numPackets = (Integer) txnData
                .getProperty(TransactionData.PING_NUM_PACKETS);
        this.maxTtl = (Integer) txnData
                .getProperty(TransactionData.PING_MAX_TTL);
        this.timeout = (Integer) txnData
                .getProperty(TransactionData.PING_TIMEOUT);
    }

    /** Get a string from the beacon resource bundle. */
    public String getString(String key)
    {
        return super.getString(className, key);
    }

    /** Get the destination. */
    public String getDestination()
    {
        return getBasePath() + "monitoring/beacon/beaconPing";
    }

    /** Get the ping host header. */
    public String getPingHostHdr()
    {
        return getString("PINGHDR");
    }

    /** Get the host name. */
    public String getHostname()
    {
        // Returns "" instead of null so the table cell and page field always get a string.
        if (hostname != null)
        {
            return hostname;
        }
        return "";
    }

    /** Set the host name. */
    public void setHostname(String newHostname)
    {
        hostname = newHostname;
    }

    /** Get the num of packets. */
    public String getNumPackets()
    {
        return GenSvcUtil.formatInteger(mLocale, numPackets, false);
    }

    /** Set the num of packets. */
    public void setNumPackets(String newNumPackets)
    {
        // A null value leaves the current count unchanged and records no error.
        if (newNumPackets == null)
        {
            return;
        }

        // getInteger gives -1 for anything unusable, e.g. "abc", "0" or "-5"; the old value is
        // then kept and an error message is set.
        int tempInt = getInteger(newNumPackets);
        if (tempInt == -1)
        {   
            setErrorMsg(getString("INVALID_TRACE_PING_INPUT"));
            return;
        }
        numPackets = new Integer(tempInt);
    }

    /**
     * Parses a locale-formatted integer and returns it only if positive; a ParseException, a null
     * parse result and values of zero or less all give -1.
     */
    private int getInteger(String inStr)
    {
        int retVal = -1;
        try
        {
            Number val = GenSvcUtil.parseInteger(mLocale, inStr);
            if (val != null)
            {
                retVal = val.intValue();
            }
        }
        catch (ParseException ex)
        {
        }

        // Zero and negatives are folded into -1 so callers test one sentinel for every invalid
        // case.
        if (retVal <= 0)
        {
            retVal = -1;
        }

        return retVal;
    }

    /** Get the max ttl. */
    public String getMaxTtl()
    {
        return GenSvcUtil.formatInteger(mLocale, maxTtl, false);
    }

    /** Set the max ttl. */
    public void setMaxTtl(String inMaxTtl)
    {
        if (inMaxTtl == null)
        {
            return;
        }

        // Same rule as setNumPackets: null is ignored, and invalid or non-positive input keeps the
        // old TTL and sets an error.
        int tempInt = getInteger(inMaxTtl);
        if (tempInt == -1)
        {
            setErrorMsg(getString("INVALID_TRACE_PING_INPUT"));
            return;
        }
            
        maxTtl = new Integer(tempInt);
    }

    /** Get the timeout. */
    public String getTimeout()
    {
        return GenSvcUtil.formatInteger(mLocale, timeout, false);
    }

    /** Set the timeout. */
    public void setTimeout(String inTimeout)
    {
        if (inTimeout == null)
        {
            return;
        }

        // Same rule as setNumPackets: null is ignored, and invalid or non-positive input keeps the
        // old timeout and sets an error.
        int tempInt = getInteger(inTimeout);

        if (tempInt == -1)
        {
            setErrorMsg(getString("INVALID_TRACE_PING_INPUT"));
            return;
        }
        
        timeout = new Integer(tempInt);
    }

    /** Get the advanced mode. */
    public String getAdvancedMode()
    {
        return advancedMode;
    }

    /** Set the advanced mode. */
    public void setAdvancedMode(String advancedMode)
    {
        if (advancedMode == null)
        {
            return;
        }

        // Case-insensitive, so "TRUE" gives "true" and any other text, such as "yes", gives
        // "false".
        if (advancedMode.compareToIgnoreCase("true") == 0)
        {
            this.advancedMode = "true";
        }
        else
        {
            this.advancedMode = "false";
        }
    }

    /**
     * setPing sets the ping flag, so getNormalTbl uses the ping layout and ping() sends mode "1".
     * setTraceroute clears the flag and selects advanced mode, so initialize() builds the
     * advanced table.
     */
    public void setPing()
    {
        ping = true;
        advancedMode = "false";
    }

    public void setTraceroute()
    {
        ping = false;
        advancedMode = "true";
    }
    
    /** Get the EMD Url. */
    private String getEmdUrl()
    {
        return emdUrl;
    }

    /** Set the EMD Url. */
    public void setEmdUrl(String newEmdUrl)
    {
        emdUrl = newEmdUrl;
    }

    /** Get the Table Visibility. */
    public String getTblVisible()
    {
        // The table is hidden ("no") whenever the inherited error flag is set.
        if (error == true)
        {
            return "no";
        }
        else
        {
            return "yes";
        }
    }

    /** Get the result table. */
    public TableUIDataSourceImpl getResultTbl()
    {
        return resultTbl;
    }

    /**
     * Call after the host, agent URL, mode and numeric settings are in place, because the table
     * builders read them and run the agent query at once.
     */
    public void initialize()
    {
        if (advancedMode.equals("true"))
        {
            this.resultTbl = getAdvancedTbl();
        }
        else
        {
            this.resultTbl = getNormalTbl();
        }
    }

    /** Get the normal table for ping / traceroute. */
    private TableUIDataSourceImpl getNormalTbl() 
    {
        // Always builds the headed table first, then queries only when a host is set and no error
        // is pending, and fills a single row from the fields ping() stored.
        if (m_log.isDebugEnabled())
        {
            m_log.debug("Entering getNormalTbl()");
        }

        int[] columnTypes = null;
        String[] colNames = null;

        // Traceroute (ping false) gets six columns adding hop count and last hop; ping gets four.
        if (ping == false)
        {
            if (m_log.isDebugEnabled())
            {
                m_log.debug("ping");
            }
            columnTypes = new int[]
            { 0, 0, 0, 0, 0, 0 };
            colNames = new String[] {getString("HOSTNAME"),
                    getString("AVGTIME"), getString("STATUS"),
                    getString("PKTDROPPCT"), getString("NUMHOPS"),
                    getString("LASTHOP") };
        }
        else
        {
            columnTypes = new int[]
            { 0, 0, 0, 0 };
            colNames = new String[] {getString("HOSTNAME"),
                    getString("AVGTIME"), getString("STATUS"),
                    getString("PKTDROPPCT") };
        }

        resultTbl = new TableUIDataSourceImpl(columnTypes);
        resultTbl.setColumnNames(colNames);
        // With no host name, for example on first display, only the empty headed table is returned
        // and no query is sent.
        if (hostname == null)
        {
            return resultTbl;
        }

        if (error)
        {
            return resultTbl;
        }

        // ping() can itself set an error, so the flag is checked again before any row is written.
        ping();
        if (error)
        {
            return resultTbl;
        }

        if (m_log.isDebugEnabled())
        {
            if (status != null)
            {
                m_log.debug("status: " + status);
            }
            else
            {
                m_log.debug("status is null");
            }

        }

        // Status "1" shows reachable, "0" unreachable and "-1" failed; any other value leaves the
        // status cell unset, and status must be non-null here.
        resultTbl.addRows(1);
        resultTbl.setDataAt(0, 0, getHostname());
        resultTbl.setDataAt(0, 1, avgTm);

        if (status.equals(NUMBER_1)) // reachable
        {
            resultTbl.setDataAt(0, 2, getString("REACH"));
        }
        else if (status.equals("0")) // unreachable
        {
            resultTbl.setDataAt(0, 2, getString("UNREACH"));
        }
        else if (status.equals("-1")) // failed
        {
            resultTbl.setDataAt(0, 2, getString("FAILED"));
        }

        resultTbl.setDataAt(0, 3, packetDropPct);

        // Hop cells are written only in the six-column layout chosen above, so indices 4 and 5
        // exist.
        if (ping == false)
        {
            resultTbl.setDataAt(0, 4, numHops);
            resultTbl.setDataAt(0, 5, lastHop);
        }

        if (m_log.isDebugEnabled())
        {
            m_log.debug("Leaving getNormalTbl()");
        }

        return resultTbl;
    }

    /** Get the advanced table for ping / traceroute. */
    private TableUIDataSourceImpl getAdvancedTbl() 
    {
        // Always produces the six per-hop columns; rows come from fullPing() rather than from
        // stored fields.
        if (m_log.isDebugEnabled())
        {
            m_log.debug("Entering getAdvancedTbl()");
        }
        // Because the flag is cleared here, the test below always takes its first branch,
        // fullPing() sends mode "3", and a later getNormalTbl call uses the six-column layout.
        ping = false;
        int[] columnTypes = null;
        String[] colNames = null;

        if (ping == false)
        {
            columnTypes = new int[]
            { 0, 0, 0, 0, 0, 0 };
            colNames = new String[] {getString("HOP"),
                    getString("PACKETNUM"), getString("INTERMEDIATE_HOST"),
                    getString("INTERMEDIATE_IP"), getString("TIME"),
                    getString("STATUS") };
        }
        else
        {
            columnTypes = new int[]
            { 0, 0, 0, 0 };
            colNames = new String[] {getString("HOSTNAME"),
                    getString("AVGTIME"), getString("STATUS"),
                    getString("PKTDROPPCT") };
        }

        resultTbl = new TableUIDataSourceImpl(columnTypes);
        resultTbl.setColumnNames(colNames);
        if (hostname == null)
        {
            return resultTbl;
        }

        if (error)
        {
            return resultTbl;
        }

        // fullPing() appends rows to the table just created above, so it must run after that
        // construction.
        fullPing();
        if (m_log.isDebugEnabled())
        {
            m_log.debug("Leaving getAdvancedTbl()");
        }

        return resultTbl;
    }

    /** Get the ping button string. */
    public String getPingBtnStr()
    {
        return getString("TEST_RESPONSE");
    }

    public String getPingBtnEvent()
    {
        return ("event_ping");
    }

    /** Get the traceroute button string. */
    public String getTracerouteBtnStr()
    {
        return getString("TEST_ROUTE");
    }

    public String getTracerouteBtnEvent()
    {
        return ("event_traceroute");
    }

    /** Get the general message string. */
    public String getGeneralMsg()
    {
        return getString("GENERAL");
    }

    /** Get the configuration string. */
    public String getConfigMsg()
    {
        return getString("CONFIGURATION");
    }

    /** Get the results string. */
    public String getResultsStr()
    {
        return getString("RESULTS");
    }

    /**
     * Looked up in the website bundle rather than the beacon bundle; ping() also uses it when the
     * agent returns no rows.
     */
    public String getNoDataText()
    {
        return getString(
                WebsiteResourceBundle.class.getName(),"NO_DATA_TEXT");
    }
    
    /** Get the Error Hash Table for form errors. */
    public Hashtable getErrorHashTable()
    {
        if (m_log.isDebugEnabled())
        {
            m_log.debug("in getErrorHashTable()");
        }
        return errHashTable;
    }

    /**
     * Gets the error message from the result returned from the Agent after
     * making the MER call
     */
    private String parseErrMsg(String errMsg, String callMode)
    {
        // Splits on "ping:" for modes 1 and 4, otherwise on "traceroute:", keeps the trimmed
        // fragments not starting with "em_error" or "Warning:", and joins them each after a
        // newline. Example: "ping: unknown host x" splits into "" and " unknown host x", giving
        // "\n\nunknown host x".
        String newErrMsg = "";
        StringTokenizerHelper errStrTok;
        if (callMode.equals(NUMBER_1) || callMode.equals(NUMBER_4))
        {
            // get rid of ping
            errStrTok = new StringTokenizerHelper(errMsg,PING);
        }
        else
        {
            // get rid of traceroute
            errStrTok = new StringTokenizerHelper(errMsg,TRACEROUTE);
        }

        if (m_log.isDebugEnabled())
        {
            m_log.debug("errMsg : " + errMsg);
        }

        while (errStrTok.hasMoreTokens())
        {
            String msg = errStrTok.nextToken().trim();
            if (m_log.isDebugEnabled())
            {
                m_log.debug("Msg: " + msg);
            }
            if (!(msg.startsWith(EM_ERROR)) && !(msg.startsWith(WARNING)))
            {
                // combine the error messages to return to the gui
                newErrMsg += "\n" + msg;
            }
        }
        // The fallback applies only when every fragment was dropped; a kept empty fragment still
        // adds "\n".
        if (newErrMsg.equals(""))
        {
            newErrMsg = getString("INTERNAL_ERR");
        }

        return newErrMsg;
    }

    /**
     * Makes an MER call for the ping metric on the host name. If callMode is
     * "1" the call is a ping, if callMode is "2" the call is a traceroute.
     * The values of the first returned row are stored in avgTm, status,
     * packetDropPct, numHops and lastHop; failures are reported as errors.
     */
    private void ping()
    {
        if (m_log.isDebugEnabled())
        {
            m_log.debug("hostname: " + hostname);
        }

        // Query properties: host, fixed transaction name, "-" as beacon name, mode and an option
        // string.
        MetricQuery query = new MetricQuery(getTargetType(), getTargetName(),
                "ping");

        NVProperty targetHost = new NVProperty("targetHost",
                hostname);
        query.addNVProperty(targetHost);

        NVProperty transName = new NVProperty("txnName",
                PROP_TRANS_NM_VAL);
        query.addNVProperty(transName);
        NVProperty beaconName = new NVProperty(
                "beaconName", "-");
        query.addNVProperty(beaconName);

        // "1" for ping and "2" for traceroute.
        String callMode = ping ? NUMBER_1 : NUMBER_2;

        if (m_log.isDebugEnabled())
        {
            m_log.debug("call mode: " + callMode);
        }

        NVProperty mode = new NVProperty("mode", callMode);
        query.addNVProperty(mode);

        // Integers are concatenated with toString, not locale formatting; the defaults give
        // "-numpackets 1 -maxttl 30 -maxtime 20".
        String optionalPropsStr = "-numpackets " + numPackets + " "
                + "-maxttl" + " " + maxTtl + " "
                + "-maxtime" + " " + timeout;

        NVProperty optionalProps = new NVProperty(
                "optionalProps", optionalPropsStr);
        query.addNVProperty(optionalProps);

        // The agent address comes only from setEmdUrl.
        EMDClient emdClient = EMDClient.createRemoteEMDClient(getEmdUrl());

        try
        {
            MetricResult metResult = emdClient.getMetric(query, false);

            if (m_log.isDebugEnabled())
            {
                m_log.debug(metResult.toString());
            }

            // Only the first value row is read. An empty result is reported as having no data.
            Vector valRows = metResult.getValueRows();
            if (valRows == null || valRows.isEmpty())
            {
                setErrorMsg(getNoDataText());
                return;
            }
            // Just want the first row
            Vector firstRow = ((ValueRow) valRows.firstElement()).getValues();
            // Reads row indices 2 to 6 as average time, status, drop percentage, hop count and
            // last hop; indices 0 and 1 are not read. Numeric cells are locale-formatted, and
            // unparsable text passes through unchanged.
            avgTm = formatNumber(((MetricValue) firstRow.elementAt(2))
                    .getContents());
            status = ((MetricValue) firstRow.elementAt(3)).getContents();
            packetDropPct = formatNumber(((MetricValue) firstRow
                    .elementAt(4)).getContents());
            numHops = formatInteger(((MetricValue) firstRow.elementAt(5))
                    .getContents());
            lastHop = ((MetricValue) firstRow.elementAt(6)).getContents();
        }
        catch (NoSuchTargetException ex)
        {
            m_log.error("NoSuchTargetException: " + ex.getMessage(), ex);
            setError("TARGET_INEXISTENT");
        }
        catch (NoSuchMetricException ex)
        {
            m_log.error("NoSuchMetricException: " + ex.getMessage(), ex);
            String msg = getString("BCN_GET_METRIC_DEFN_ERR_MSG");
            String[] args = new String[1];
            args[0] = "ping";
            // Substitutes the metric name "ping" for the {0} placeholder in the bundle message.
            msg = MessageFormat.format(msg, args);
            setErrorMsg(msg);
        }
        catch (MetricGetException ex)
        {
            m_log.warn("MetricGetException: " + ex.getErrMsg(), ex);
            setErrorMsg(parseErrMsg(ex.getErrMsg(), callMode));
        }
        catch (CommException ex)
        {
            m_log.warn("CommException: " + ex.getMessage(), ex);
            setError("COMMUNICATION_ERROR");
        }

    }

    /**
     * Makes an EMD call for the traceroute metric on the host name. callMode
     * is "4" in ping mode and "3" otherwise. Each returned row is added to
     * the result table (resultTbl); failures are reported as errors.
     */
    private void fullPing()
    {

        if (m_log.isDebugEnabled())
        {
            m_log.debug("hostname: " + hostname);
        }

        // Builds the same properties as ping() but queries the "traceroute" metric.
        MetricQuery query = new MetricQuery(getTargetType(), getTargetName(),
                "traceroute");

        NVProperty targetHost = new NVProperty("targetHost",
                hostname);
        query.addNVProperty(targetHost);

        NVProperty transName = new NVProperty("txnName",
                PROP_TRANS_NM_VAL);
        query.addNVProperty(transName);

        NVProperty beaconName = new NVProperty(
                "beaconName", "-");
        query.addNVProperty(beaconName);

        // On the getAdvancedTbl path ping is always false, so the mode sent is "3".
        String callMode = ping ? NUMBER_4 : NUMBER_3;

        if (m_log.isDebugEnabled())
        {
            m_log.debug("call mode: " + callMode);
            m_log.debug("getEmdUrl: " + getEmdUrl());
        }

        NVProperty mode = new NVProperty("mode", callMode);
        query.addNVProperty(mode);

        String optionalPropsStr = "-numpackets " + numPackets + " "
                + "-maxttl" + " " + maxTtl + " "
                + "-maxtime" + " " + timeout;

        NVProperty optionalProps = new NVProperty(
                "optionalProps", optionalPropsStr);
        query.addNVProperty(optionalProps);

        EMDClient emdClient = EMDClient.createRemoteEMDClient(getEmdUrl());
        try
        {
            MetricResult metResult = emdClient.getMetric(query, false);

            if (m_log.isDebugEnabled())
            {
                m_log.debug(metResult.toString());
            }

            // Unlike ping(), every row is used. Table row i matches result row i because the table
            // starts empty, and an empty result leaves only the headings.
            Vector valRows = metResult.getValueRows();
            Vector row;
            int numRows = valRows.size();
            for (int i = 0; i < numRows; ++i)
            {
                row = ((ValueRow) valRows.elementAt(i)).getValues();
                // The row is added before setDataAt(i, ...) so index i exists.
                resultTbl.addRows(1);
                // Result indices 3 to 8 fill hop, packet number, intermediate host, intermediate
                // IP, time and status, in the order of the advanced headings.
                resultTbl.setDataAt(i, 0, formatInteger(((MetricValue) row
                        .elementAt(3)).getContents()));
                resultTbl.setDataAt(i, 1, formatInteger(((MetricValue) row
                        .elementAt(4)).getContents()));
                resultTbl.setDataAt(i, 2, ((MetricValue) row.elementAt(5))
                        .getContents());
                resultTbl.setDataAt(i, 3, ((MetricValue) row.elementAt(6))
                        .getContents());
                resultTbl.setDataAt(i, 4, formatNumber(((MetricValue) row
                        .elementAt(7)).getContents()));
                resultTbl.setDataAt(i, 5, ((MetricValue) row.elementAt(8))
                        .getContents());
            }

        }
        catch (NoSuchTargetException ex)
        {
            m_log.error("NoSuchTargetException: " + ex.getMessage(), ex);
            setError("TARGET_INEXISTENT");
        }
        catch (NoSuchMetricException ex)
        {
            m_log.error("NoSuchMetricException: " + ex.getMessage(), ex);
            String msg = getString("BCN_GET_METRIC_DEFN_ERR_MSG");
            String[] args = new String[1];
            // Substitutes the metric name "traceroute" for the {0} placeholder.
            args[0] = "traceroute";
            msg = MessageFormat.format(msg, args);
            setErrorMsg(msg);
        }
        catch (MetricGetException ex)
        {
            m_log.warn("MetricGetException: " + ex.getErrMsg(), ex);
            setErrorMsg(parseErrMsg(ex.getErrMsg(), callMode));
        }
        catch (CommException ex)
        {
            m_log.warn("CommException: " + ex.getMessage(), ex);
            setError("COMMUNICATION_ERROR");
        }

    }

    /** Simulates the java.util.StringTokenizer with multiple character tokens. */
    private class StringTokenizerHelper
    {
        private String workString = null;
        private String tokenString = null;
        private int tokenStringLen = 0;

        private int startPosition = 0;
        /**
         * Starts true, so even an empty input yields one token, "".
         */
        private boolean hasMore = true;

        StringTokenizerHelper(String workString, String tokenString)
        {
            this.workString = workString;
            this.tokenString = tokenString;
            this.tokenStringLen = tokenString.length();
        }

        boolean hasMoreTokens()
        {
            return (this.hasMore);
        }

        String nextToken()
        {
            if (hasMore == false)
            {
                return (null);
            }

            // Searches from just past the previous separator; with no further match, the rest of
            // the string is the last token and hasMore becomes false.
            int stopPosition = workString.indexOf(tokenString,startPosition);
            if (stopPosition < 0)
            {
                stopPosition = workString.length();
                hasMore = false;
            }
            String retString = workString.substring(startPosition,
                    stopPosition);
            // Skips the whole separator. A separator at the very end yields one more token, "", on
            // the next call.
            startPosition = stopPosition + tokenStringLen;
            return (retString);
        }
    }

    /**
     * Returns "" for null, locale-formats anything Double.parseDouble accepts (which always
     * expects a dot, as in "12.5"), and otherwise returns the input unchanged, e.g. "n/a".
     */
    private String formatNumber(String value)
    {
        if (value == null)
            return "";
        
        try
        {
            double d = Double.parseDouble(value);
            return GenSvcUtil.formatNumber(mLocale, d, true);
        }
        catch(NumberFormatException ex)
        {
            if (m_log.isDebugEnabled())
            {
                m_log.debug(ex);
            }   
            return value;
        }
    }
    
    /**
     * Same pattern with Integer.parseInt, so "3.0" or "" fail parsing and are returned as given.
     */
    private String formatInteger(String value)
    {
        if (value == null)
            return "";
        
        try
        {
            int i = Integer.parseInt(value);
            return GenSvcUtil.formatInteger(mLocale, i, true);
        }
        catch(NumberFormatException ex)
        {
            if (m_log.isDebugEnabled())
            {
                m_log.debug(ex);
            }   
            return value;
        }
    }
}
