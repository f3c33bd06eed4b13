/*
 * Backs an interactive beacon test page that runs an HTTP ping, a plain ping or a traceroute for
 * one transaction and exposes the outcome as UI table data sources. Callers set the event,
 * transaction data, EMD URL and locale, then call initialize(). That method hands the work to
 * BeaconPingHttp or BeaconPing and copies their result tables, chart data and error table into
 * this object. The page getters then read that state: the properties table is built lazily from
 * the transaction data, and string getters return empty text for unset values.
 */
package oracle.sysman.eml.beacon.data;

import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.eml.chronos.data.MetricBaseObject;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.resources.beacon.BeaconResourceBundle;
import oracle.sysman.resources.website.WebsiteResourceBundle;

import org.apache.log4j.Category;

public class BeaconInteractive extends MetricBaseObject
{
  private static final Category m_log = Category.getInstance("console.csm.beacon");
  /**
   * Name of the beacon resource bundle class, which getString(key) passes as the bundle for every
   * label lookup here.
   */
  private static final String className = (BeaconResourceBundle.class).getName();

  private String mode;
  private String transactionType;
  private String transactionGUID;
  private String okButtonLabel;
  private String okEvent;
  private String objectID;
  private String formDestination;
  private String emdUrl;
  private Vector barChartData;
  /**
   * One column type each for the name column and the value column of the properties table built in
   * getPropsTbl.
   */
  private static final int[] pingPropsColumnTypes =
  { 0, 0 };
  private String event;
  private TransactionData txnData;
  private TableUIDataSourceImpl resultTbl;
  private TableUIDataSourceImpl contentTbl;
  private TableUIDataSourceImpl brokenContentTbl;
  private TableUIDataSourceImpl propsTbl;
  private String showBrokenContent;

  {
    mode = null;

    transactionType = null;

    transactionGUID = null;

    okButtonLabel = null;

    okEvent = null;

    objectID = null;

    formDestination = null;

    emdUrl = null;

    barChartData = null;

    resultTbl = null;
    contentTbl = null;
    brokenContentTbl = null;
    propsTbl = null;

    // Starts as "false" rather than null, because only the HTTP ping path in initialize overwrites
    // it.
    showBrokenContent = "false";

    event = null;

    txnData = null;
  }

  public String getString(String key)
  {
    return super.getString(className, key);
  }

  public void setMode(String newMode)
  {
    mode = newMode;
  }

  public void setTxnData(TransactionData txnData)
  {
    this.txnData = txnData;
  }

  public void setEvent(String event)
  {
    // Only these three event names are stored; null or any other value leaves the previous event
    // in place and flags an internal error instead.
    if ((event != null) && (
            (event.equals("event_traceroute")) || (event.equals("event_ping")) || (event.equals("event_http_ping"))))
    {
      this.event = event;
    }
    else
    {
      setInternalError();
    }
  }

  public String getEvent()
  {
    return this.event;
  }

  public String getPingType()
  {
    // Every event other than HTTP ping, traceroute included, reports "event_ping"; the event must
    // already be set, since a null event throws NullPointerException here.
    if (event.equals("event_http_ping"))
      return "event_http_ping";
    return "event_ping";
  }

  public void setOkEvent(String event)
  {
    // Only the first non-null value is kept and later calls are ignored; setObjectID follows the
    // same rule.
    if (okEvent == null)
    {
      okEvent = event;
    }
  }

  public void setObjectID(String id)
  {
    if (objectID == null)
    {
      objectID = id;
    }
  }

  public void setFormDestination(String basePath)
  {
    // For example, a basePath of "/em" gives "/em/monitoring/beacon/beaconInteractive".
    formDestination = basePath + "/monitoring/beacon/beaconInteractive";
  }

  public void setEmdUrl(String emdUrl)
  {
    this.emdUrl = emdUrl;
  }

  public void setTransactionType(String type)
  {
    transactionType = type;
  }

  public void setTransactionGUID(String guid)
  {
    transactionGUID = guid;
  }

  public TableUIDataSourceImpl getResultTbl()
  {
    return resultTbl;
  }

  public void initialize()
  {
    if (m_log.isDebugEnabled())
      m_log.debug("Entering initialize()");
    // setEvent, setTxnData and setEmdUrl must run before this; with no event the error is flagged
    // and every table stays null.
    if (event == null)
    {
      m_log.debug("event is null");
      setInternalError();
      return;
    }

    if (m_log.isDebugEnabled())
      m_log.debug("event: " + this.event);
    if (event.equals("event_http_ping"))
    {
      BeaconPingHttp bcnHttpPing = new BeaconPingHttp(this.txnData);

      bcnHttpPing.setLocale(getLocale());
      bcnHttpPing.setEmdUrl(this.emdUrl);
      bcnHttpPing.initialize();

      this.resultTbl = bcnHttpPing.getResultTbl();
      this.contentTbl = bcnHttpPing.getContentTbl();
      this.brokenContentTbl = bcnHttpPing.getBrokenContentTbl();
      this.showBrokenContent = bcnHttpPing.getShowBrokenContent();
      this.barChartData = bcnHttpPing.getBarChartData();
      this.errHashTable = bcnHttpPing.getErrorHashTable();
    }
    else
    {
      BeaconPing bcnPing = new BeaconPing(this.txnData);

      bcnPing.setLocale(getLocale());
      // Traceroute runs BeaconPing in advanced mode, while a plain ping runs it in non-advanced
      // mode.
      if (event.equals("event_traceroute"))
      {
        bcnPing.setAdvancedMode("true");
        bcnPing.setTraceroute();
      }
      else
      {
        bcnPing.setAdvancedMode("false");
        bcnPing.setPing();
      }
      bcnPing.setEmdUrl(this.emdUrl);
      bcnPing.initialize();
      // plain ping and traceroute show their single result table in every view
      this.resultTbl = bcnPing.getResultTbl();
      this.contentTbl = this.resultTbl;
      this.brokenContentTbl = this.resultTbl;
      // On this path barChartData and showBrokenContent keep whatever values they already had.
      this.errHashTable = bcnPing.getErrorHashTable();
    }
  }

  public String getShowBrokenContent()
  {
    return this.showBrokenContent;
  }

  public TableUIDataSourceImpl getBrokenContentTbl()
  {
    return this.brokenContentTbl;
  }

  public TableUIDataSourceImpl getContentTbl()
  {
    return this.contentTbl;
  }

  public Vector getBarChartData()
  {
    return barChartData;
  }

  public TableUIDataSourceImpl getPropsTbl()
  {
    if (m_log.isDebugEnabled())
      m_log.debug("Entering getPropsTbl()");
    // The table is built once and cached, so later calls return it unchanged even if the event or
    // transaction data change afterwards.
    if (propsTbl != null)
    {
      return propsTbl;
    }
    propsTbl = new TableUIDataSourceImpl(pingPropsColumnTypes);
    String[] colNames =
            { getString("PROP_NAME"), getString("PROP_VALUE") };
    propsTbl.setColumnNames(colNames);

    if (event.equals("event_http_ping"))
    {
      // An HTTP ping shows only the URL of the first step, so the transaction must have at least
      // one step.
      TransactionData.Step step = this.txnData.getStepAt(0);

      propsTbl.addRows(1);
      propsTbl.setDataAt(0, 0, getString("URL"));
      propsTbl.setDataAt(0, 1, step.getURL());
    }
    else
    {
      // Four rows hold host, packet count, maximum TTL and timeout; the host is shown as plain
      // text and the numeric values go through formatInteger.
      propsTbl.addRows(4);
      propsTbl.setDataAt(0, 0, getString("HOST"));
      propsTbl.setDataAt(0, 1, this.txnData.getProperty(TransactionData.PING_HOST_NAME).toString());

      propsTbl.setDataAt(1, 0, getString("NUMPACKETS"));
      propsTbl.setDataAt(1, 1, formatInteger(this.txnData.getProperty(TransactionData.PING_NUM_PACKETS)));

      propsTbl.setDataAt(2, 0, getString("TTL"));
      propsTbl.setDataAt(2, 1, formatInteger(this.txnData.getProperty(TransactionData.PING_MAX_TTL)));

      propsTbl.setDataAt(3, 0, getString("TIMEOUT_SECONDS"));
      propsTbl.setDataAt(3, 1, formatInteger(this.txnData.getProperty(TransactionData.PING_TIMEOUT)));
    }

    return propsTbl;
  }

  public String getTblVisible()
  {
    // The result tables are hidden whenever the inherited error flag is set or the copied error
    // table holds at least one entry.
    if (error || ((errHashTable != null) && !errHashTable.isEmpty()))
    {
      return "no";
    }
    return "yes";
  }

  public Hashtable getErrorHashTable()
  {
    return errHashTable;
  }

  public String getHeader()
  {
    // Traceroute gets the route heading, and both ping kinds get the response heading, each
    // followed by the transaction name.
    if (event.equals("event_traceroute"))
      return getString("TEST_ROUTE") + ": " + this.txnData.getName();
    return getString("TEST_RESPONSE") + ": " + this.txnData.getName();
  }

  public String getResultHeader() {
    return getString("RESULTS");
  }

  public String getPropertiesHeader() {
    return getString("PROPERTIES");
  }

  public String getOkButtonLabel() {
    // The localized label is looked up on first use and then reused.
    if (okButtonLabel == null)
    {
      this.okButtonLabel = getString("OK");
    }
    return okButtonLabel;
  }

  public String getOkEvent()
  {
    return okEvent;
  }

  public String getFormDestination()
  {
    return formDestination;
  }

  public String getObjectID()
  {
    // Unset values come back as an empty string instead of null, so the page can render them
    // directly; mode, type and GUID follow the same rule.
    if (objectID != null)
    {
      return objectID;
    }
    return "";
  }

  public String getMode()
  {
    if (mode != null)
    {
      return mode;
    }
    return "";
  }

  public String getTransactionType()
  {
    if (transactionType != null)
    {
      return transactionType;
    }
    return "";
  }

  public String getTransactionGUID()
  {
    if (transactionGUID != null)
    {
      return transactionGUID;
    }
    return "";
  }

  public String getNoDataText()
  {
    // This text comes from the website resource bundle rather than the beacon bundle used by
    // getString(key).
    return getString((WebsiteResourceBundle.class).getName(), "NO_DATA_TEXT");
  }

  public String getNoPropertiesText()
  {
    return getString((WebsiteResourceBundle.class).getName(), "NO_PROPS_TEXT");
  }

  /** Formats the value as a localized integer; falls back to its plain text if it is not numeric. */
  private String formatInteger(Object value)
  {
    // A missing property shows as empty text.
    if (value == null)
      return "";
    if ((value instanceof Number))
    {
      return GenSvcUtil.formatInteger(this.mLocale, (Number) value, false);
    }

    // Non-Number values such as the string "5" are parsed and formatted like numbers, while "abc"
    // fails parsing, is logged at debug level and is returned as "abc".
    try
    {
      int i = Integer.parseInt(value.toString());

      return GenSvcUtil.formatInteger(this.mLocale, i, false);
    }
    catch (NumberFormatException nfe)
    {
      if (m_log.isDebugEnabled())
        m_log.debug(nfe);
    }
    return value.toString();
  }

}
