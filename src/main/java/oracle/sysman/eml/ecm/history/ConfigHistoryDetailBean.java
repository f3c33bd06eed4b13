/*
 * Loads one configuration-history change record from the repository and exposes it to a detail
 * page. init binds the request once, taking from it the locale, client locale, servlet context and
 * servlet context path. setDeltaGuid must be called before getDetails, which runs four queries in
 * turn. They fill the snapshot times, the record's header fields, and three flat lists: changed
 * values, key values and unchanged values. The getters then reshape those lists into prompt/text
 * maps, choosing rows by operation type, and format times in the stored timezone. getDetails
 * reports failures through a returned Hashtable rather than by throwing.
 */
package oracle.sysman.eml.ecm.history;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.history.util.ConfigHistoryUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

/**
 * Details Bean
 *
 */

// ------------------------------------------------------------------------------------------------
public class ConfigHistoryDetailBean {
  /**
   * Static, so it is shared by every instance; each setServletContextPath call overwrites it for
   * all of them, and this default holds until the first call.
   */
  public static String       m_servletContextPath = "/em/console";
  private String             m_header             = null;
  private boolean            m_initialized        = false;
  /**
   * Stays null until the first row of the changes query in getDetails; that null check also
   * decides that header fields are read from the first row only.
   */
  private Timestamp          m_deltaTime          = null;
  /**
   * Filled from the first row of the snapshot query; these stay null when that query finds no row,
   * and getConfigHistoryText formats them as they are.
   */
  private Timestamp          m_deltaSnapTime      = null;
  private Timestamp          m_newLeftSnapTime    = null;
  private Timestamp          m_oldRightSnapTime   = null;
  private String             m_targetName         = null;
  private String             m_targetType         = null;
  private String             m_hostName           = null;
  private String             m_category           = null;
  private String             m_operation          = null;
  private String             m_operationUIName    = null;
  private String             m_deltaGuid          = null;
  /**
   * Flat list of (title, value) pairs, read with a step of 2; nothing in this class clears it, so
   * each getDetails call appends to what is already there.
   */
  private ArrayList          m_keys               = new ArrayList();
  /**
   * Flat (title, value) pairs for attributes whose value did not change, laid out like m_keys.
   */
  private ArrayList          m_attrs              = new ArrayList();
  /**
   * Flat (title, new value, old value) triples, read with a step of 3 by both attribute getters.
   */
  private ArrayList          m_diffs              = new ArrayList();
  private ServletContext     m_context            = null;
  private HttpServletRequest m_request            = null;
  private Locale             m_locale             = Locale.getDefault();
  private Locale             m_clientLocale       = Locale.getDefault();
  /**
   * Starts as the JVM default zone id and is replaced by the timezone column of the first
   * changed-attribute row.
   */
  private String             m_timezone           = TimeZone.getDefault().getID();


  // --------------------------------------------------------------------------------
  public void init(HttpServletRequest request) {
     // The guard makes later init calls keep the first request, locales and context path.
     if (!m_initialized) {
        setPageInfo(request);
        m_initialized = true;
     }
  }


  // --------------------------------------------------------------------------------
  public String getHeader() {
     return m_header;
  }


  // --------------------------------------------------------------------------------
  public void setDeltaGuid(String deltaGuid) {
     m_deltaGuid = deltaGuid;
  }


  // --------------------------------------------------------------------------------
  /**
   * Load the Keys, attributes, and differences so we can show them
   *
   */
  public Hashtable getDetails(Connection conn, HttpServletRequest request) {
    // Declared outside the try so the finally block can close whatever statement is open when an
    // exception is thrown.
    ResultSet  rset              = null;
    PreparedStatement stmt       = null;

    String     tableMapName      = null;
    String     key               = null;
    String     keyText           = null;
    String     keyType           = null;
    String     attribute         = null;
    String     attributeText     = null;
    String     attributeType     = null;
    String     value             = null;
    String     oldValue          = null;
    int        changes           = -1;

    Locale     locale            = getLocale();
    Locale     clientLocale      = getClientLocale();
    // String form of the client locale, e.g. en_US; it is bound into the repository's NLS lookup
    // that supplies the "Unavailable" text for missing values.
    String     LOCALE            = clientLocale.toString();
    // An empty table means success; callers detect an error by the table having entries.
    Hashtable  errors            = new Hashtable();

    try {
       if (conn == null) {
          // A null connection loads nothing and still reports success with the empty table.
          return errors; // no connection, terminate with empty error-list
       }

       //
       // Get the snapshot times
       //
       final String SQL_TIMESTAMP =
              "SELECT "
          + "         s.delta_timestamp AS LBL_DELTATIME, "
          + "         s.new_left_timestamp AS LBL_NEW_TIMESTAMP, "
          + "         s.old_right_timestamp AS LBL_OLD_TIMESTAMP "
          + "  FROM   MGMT_DELTA_ENTRY e, "
          + "         MGMT_DELTA_SNAP s "
          + " WHERE         (e.delta_entry_guid = HEXTORAW(?)) "
          + "        AND   (e.delta_guid = s.delta_guid) "
          + "        AND   (s.delta_type = 'HISTORY') ";

       // First query: the delta, new-left and old-right snapshot times of the HISTORY delta that
       // owns the given entry guid.
       stmt = conn.prepareStatement(SQL_TIMESTAMP);

       // Bind
       stmt.setString(1, m_deltaGuid);

       // Execute
       rset = stmt.executeQuery();

       // Only the first row is read; with no row, the three snapshot times keep their previous
       // values.
       if ((rset != null) && (rset.next())) {
          m_deltaSnapTime      = ConfigHistoryUtil.getNonNullTimestamp   (rset, "LBL_DELTATIME");
          m_newLeftSnapTime    = (Timestamp)ConfigHistoryUtil.getNonNullTimestamp(rset, "LBL_NEW_TIMESTAMP");
          m_oldRightSnapTime   = (Timestamp)ConfigHistoryUtil.getNonNullTimestamp(rset, "LBL_OLD_TIMESTAMP");
       }


       // Each statement is closed before its variable is reused, because the finally block only
       // closes the last one assigned.
       JDBCUtil.close(stmt, rset); // close statement and resultset

       //
       // Get the attribute changes
       //
       final String SQL_CHANGED =
              "SELECT "
          + "          DELTATIME as LBL_DELTATIME, "
          + "          TIMEZONE as LBL_TIMEZONE, "
          + "          TARGET_NAME LBL_TARGETNAME, "
          + "          TARGET_TYPE as LBL_TARGETTYPE, "
          + "          HOSTNAME as LBL_HOSTNAME, "
          + "          CATEGORY as LBL_CATEGORY, "
          + "          OPERATION as LBL_OPERATION, "
          + "          ATTRIBUTE as LBL_ATTRIBUTE, "
          + "          NEWVALUE as LBL_NEWVALUE, "
          + "          OLDVALUE as LBL_OLDVALUE "
          + "  FROM MGMT$ECM_CONFIG_HISTORY "
          + " WHERE (DELTAGUID = HEXTORAW(?)) ";

       // Second query: one row per changed attribute of this delta, each carrying the same header
       // columns.
       stmt = conn.prepareStatement(SQL_CHANGED);

       // Bind
       stmt.setString(1, m_deltaGuid);

       // Execute
       rset = stmt.executeQuery();

       while ((rset != null) && (rset.next())) {
          // Header fields are taken once, from the first row. tableMapName derived here is then
          // used for every column-title and column-type lookup in this and the later queries.
          if (m_deltaTime == null) {
             m_deltaTime          = (Timestamp)ConfigHistoryUtil.getNonNullTimestamp(rset, "LBL_DELTATIME");
             m_timezone           = (String) ConfigHistoryUtil.getNonNullString(rset, "LBL_TIMEZONE");
             m_targetName         = (String) ConfigHistoryUtil.getNonNullString(rset, "LBL_TARGETNAME");
             m_targetType         = (String) ConfigHistoryUtil.getNonNullString(rset, "LBL_TARGETTYPE");
             m_hostName           = (String) ConfigHistoryUtil.getNonNullString(rset, "LBL_HOSTNAME");
             m_category           = (String) ConfigHistoryUtil.getNonNullString(rset, "LBL_CATEGORY");
             m_operation          = (String) ConfigHistoryUtil.getNonNullString(rset, "LBL_OPERATION");
             m_operationUIName    = ConfigHistoryUtil.getOperationTitle(conn, m_operation, clientLocale);
             tableMapName         = ConfigHistoryUtil.getTableMapName(m_category);
          }

          attribute          = (String) ConfigHistoryUtil.getNonNullString(rset, "LBL_ATTRIBUTE");
          // Rows whose attribute name comes back empty add nothing to the list.
          if (attribute.length() != 0) {
             attributeText   = ConfigHistoryUtil.getColumnTitle(conn, tableMapName, attribute, clientLocale);
             attributeType   = ConfigHistoryUtil.getColumnType(conn, tableMapName, attribute, clientLocale);
             value           = (String) ConfigHistoryUtil.getNonNullString(rset, "LBL_NEWVALUE");
             oldValue        = (String) ConfigHistoryUtil.getNonNullString(rset, "LBL_OLDVALUE");

             // Columns of type "D" are reformatted as timestamps, using the server locale m_locale
             // and m_timezone; titles and types use the client locale instead.
             if ("D".equals(attributeType)) {
                value           = ConfigHistoryUtil.convertTimestamp(locale, value,    m_timezone, false);
                oldValue        = ConfigHistoryUtil.convertTimestamp(locale, oldValue, m_timezone, false);
             }

             // Three adds per row keep the triple layout that the getters index as i, i+1 and i+2.
             m_diffs.add(attributeText);
             m_diffs.add(value);
             m_diffs.add(oldValue);
          }
       }

       JDBCUtil.close(stmt, rset); // close statement and resultset

       //
       // Get the key attributes
       //
       final String SQL_KEYS =
              "SELECT "
          + "         iv.name AS LBL_NAME, "
          + "         NVL(iv.value, "
          + "             MGMT_VIEW_UTIL.GET_DELTA_RESOURCE_NLS_STRING('UNAVAILABLE', "
          + "                                                          'MGMT_DELTA_ENTRY_ID_VALUES', "
          + "                                                          ?," // Locale
          + "                                                          'Unavailable')) "
          + "         AS LBL_VALUE "
          + "  FROM MGMT_DELTA_ENTRY e, "
          + "         MGMT_DELTA_IDS i, "
          + "         MGMT_DELTA_ID_VALUES iv "
          + " WHERE       (e.delta_entry_guid = HEXTORAW(?)) "
          + "      AND (e.row_guid = i.row_guid(+)) "
          + "      AND (i.row_guid = iv.delta_ids_guid(+)) "
          + "      AND NOT ((iv.name = 'TARGET_NAME') OR (iv.name = 'HOST_NAME')) ";

       // Third query: the key-column values that identify the changed row. Outer joins keep the
       // entry even without ids, and TARGET_NAME and HOST_NAME are filtered out because they are
       // exposed as separate header fields.
       stmt = conn.prepareStatement(SQL_KEYS);

       // Bind
       stmt.setString(1, LOCALE);
       // Bind order follows the placeholders: the locale for the NVL fallback first, then the
       // entry guid.
       stmt.setString(2, m_deltaGuid);

       // Execute
       rset = stmt.executeQuery();

       while ((rset != null) && (rset.next())) {
          key      = (String) ConfigHistoryUtil.getNonNullString(rset, "LBL_NAME");
          if (key.length() != 0) {
             keyText = ConfigHistoryUtil.getColumnTitle(conn, tableMapName, key, clientLocale);
             keyType = ConfigHistoryUtil.getColumnType(conn, tableMapName, key, clientLocale);
             value   = (String) ConfigHistoryUtil.getNonNullString(rset, "LBL_VALUE");

             if ("D".equals(keyType)) {
                value = ConfigHistoryUtil.convertTimestamp(locale, value, m_timezone, false);
             }

             // Two adds per key keep the pair layout read with a step of 2.
             m_keys.add(keyText);
             m_keys.add(value);
          }
       }

       JDBCUtil.close(stmt, rset); // close statement and resultset

       //
       // Get the unchanged attributes
       //
       final String SQL_UNCHANGED =
              "SELECT "
          + "          ev.name AS LBL_NAME, "
          + "          NVL(ev.value, "
          + "               MGMT_VIEW_UTIL.GET_DELTA_RESOURCE_NLS_STRING('UNAVAILABLE', "
          + "                                                            'MGMT_DELTA_ENTRY_ID_VALUES', "
          + "                                                             ?,"  // Locale
          + "                                                             'Unavailable')) "
          + "         AS LBL_VALUE "
          + "  FROM MGMT_DELTA_ENTRY e, "
          + "          MGMT_DELTA_ENTRY_VALUES ev "
          + " WHERE         (e.delta_entry_guid = HEXTORAW(?)) "
          + "        AND   (e.delta_entry_guid = ev.delta_entry_guid(+)) "
          + "        AND   (e.operation        = 'UPDATE') "
          + "        AND   (ev.value           = ev.old_value) ";

       // Fourth query: only for UPDATE entries, it returns the values whose new and old values are
       // equal, i.e. the attributes left untouched.
       stmt = conn.prepareStatement(SQL_UNCHANGED);

       // Bind
       stmt.setString(1, LOCALE);
       stmt.setString(2, m_deltaGuid);

       // Execute
       rset = stmt.executeQuery();

       while ((rset != null) && (rset.next())) {
          attribute         = (String) ConfigHistoryUtil.getNonNullString(rset, "LBL_NAME");
          if (attribute.length() != 0) {
             attributeText  = ConfigHistoryUtil.getColumnTitle(conn, tableMapName, attribute, clientLocale);
             attributeType  = ConfigHistoryUtil.getColumnType(conn, tableMapName, attribute, clientLocale);
             value          = (String) ConfigHistoryUtil.getNonNullString(rset, "LBL_VALUE");

             if ("D".equals(attributeType)) {
                value = ConfigHistoryUtil.convertTimestamp(locale, value, m_timezone, false);
             }

             // Pairs, laid out like m_keys.
             m_attrs.add(attributeText);
             m_attrs.add(value);
          }
       }
    } // try
    catch (SQLException e) {
       // SQL and other failures are both logged and reported under the same "SQL_ERROR" key. Rows
       // loaded before the failure stay in the lists.
       ConfigHistoryUtil.logException(e);
       errors = ConfigHistoryUtil.generateErrorMap(request,"error",
                                                            "SQL_ERROR",
                                                            e.getMessage());
    }
    catch (Exception e) {
       ConfigHistoryUtil.logException(e);
       errors = ConfigHistoryUtil.generateErrorMap(request,"error",
                                                            "SQL_ERROR",
                                                            e.getMessage());
    }
    finally {
       // Closes the statement and result set current at the moment of exit; earlier ones were
       // already closed inline.
       JDBCUtil.close(stmt, rset); // close statement and resultset
    }

    return errors;
  } // getDetails


  // --------------------------------------------------------------------------------
  public void setLocale(Locale locale) {
     m_locale = locale;
  }


  // --------------------------------------------------------------------------------
  public Locale getLocale() {
     return m_locale;
  }


  // --------------------------------------------------------------------------------
  public void setClientLocale(Locale clientLocale) {
     m_clientLocale = clientLocale;
  }


  // --------------------------------------------------------------------------------
  public Locale getClientLocale() {
     return m_clientLocale;
  }


  // --------------------------------------------------------------------------------
  public String getTimezone() {
     return m_timezone;
  }


  // --------------------------------------------------------------------------------
  public void setTimezone(String timezone) {
     m_timezone = timezone;
  }


  // --------------------------------------------------------------------------------
  public ArrayList getUnchangedAttributes() {
    // Builds display rows in this order: keys, then unchanged attributes, then (for operations
    // other than UPDATE) one row per diff triple.
    ArrayList childData = new ArrayList();
    HashMap   entry     = null;

    int m = m_keys.size();
    // The step of 2 relies on the (title, value) pair layout filled by getDetails.
    for (int i=0; i<m; i+=2) {
      entry = new HashMap(2);
      entry.put("prompt", m_keys.get(i));
      entry.put("text",   m_keys.get(i+1));
      childData.add(entry);
    }

    int m1 = m_attrs.size();
    for (int i=0; i<m1; i+=2) {
      entry = new HashMap(2);
      entry.put("prompt", m_attrs.get(i));
      entry.put("text",   m_attrs.get(i+1));
      childData.add(entry);
    }

    // An UPDATE shows its diffs through getChangedAttributes instead. For INSERT the new value
    // (i+1) is shown, and for any other operation the old value (i+2). For example, the triple
    // [Port, 1521, ""] under INSERT becomes prompt Port, text 1521.
    if (!"UPDATE".equals(m_operation)) {
      int m2 = m_diffs.size();
      for (int i=0; i<m2; i+=3) {
        entry = new HashMap(2);
        entry.put("prompt", m_diffs.get(i));
        if ("INSERT".equals(m_operation)) {
          entry.put("text", m_diffs.get(i+1));
        }
        else {
          entry.put("text", m_diffs.get(i+2));
        }
        childData.add(entry);
      }
    }
    return childData;
  }


  // --------------------------------------------------------------------------------
  public ArrayList getChangedAttributes() {
    ArrayList childData = new ArrayList();
    HashMap   entry     = null;

    // Only an UPDATE yields rows here; each triple becomes a header plus localized new and old
    // prompts with their values.
    if ("UPDATE".equals(m_operation)) {
      int m = m_diffs.size();
      for (int i=0; i<m; i+=3) {
        entry = new HashMap(5);
        entry.put("header",    m_diffs.get(i));
        entry.put("newprompt", getMessage("LBL_NEWVALUE"));
        entry.put("newtext",   m_diffs.get(i+1));
        entry.put("oldprompt", getMessage("LBL_OLDVALUE"));
        entry.put("oldtext",   m_diffs.get(i+2));
        childData.add(entry);
      }
    }
    return childData;
  }


  // --------------------------------------------------------------------------------
  public void setPageInfo(HttpServletRequest request) {
    m_request = request;

    if (m_request != null) {
       // getSession(true) creates a session if the request has none.
       setServletContext(m_request.getSession(true).getServletContext());
       setLocale(               ConfigHistoryUtil.getLocale(m_request));
       setClientLocale(         ConfigHistoryUtil.getClientLocale(m_request));


       setServletContextPath(m_request);
    }
  }


  // --------------------------------------------------------------------------------
  public Connection getConnection() {
     // Uses the request stored by setPageInfo, so before init the request passed on is null.
     Connection conn = ConfigHistoryUtil.getConnection(this.getServletRequest());
     return conn;
  }


  // -----------------------------------------------------------------------------------------
  public String getMessage(String id) {
    // The cast picks the two-argument overload with a null argument array.
    return getMessage(id, (Object[])null);
  }


  // -----------------------------------------------------------------------------------------
  public String getMessage(String id, Object[] args) {
    return ConfigHistoryUtil.getMessage(id, this.getClientLocale(), args);
  }


  // --------------------------------------------------------------------------------
  public String getPageHeader() {
     return getMessage("TITLE_HISTORY_RECORD_DETAIL");
  }


  // --------------------------------------------------------------------------------
  public String getRefreshedAtLabel() {
     // This label comes from the SDK message bundle, not from the history messages used by
     // getMessage.
     ResourceBundle rb = NLSUtil.getBundle(SDKUIMsg.class.getName(), this.getServletRequest() );
     return rb.getString("COLL_FROM_TARGET");
  }


  // --------------------------------------------------------------------------------
  public String getRefreshedAtTime() {
     // m_deltaTime is set only by getDetails, so before that call a null time is passed.
     return ConfigHistoryUtil.getRefreshedAt(getLocale(), m_deltaTime, getTimezone());
  }


  // --------------------------------------------------------------------------------
  public Boolean getConfigHistoryTextRendered() {
     return new Boolean((true));
  }


  // --------------------------------------------------------------------------------
  public String getConfigHistoryText() {
     String newSnapTime;
     String oldSnapTime;
     Locale locale   = getLocale();
     String timezone = getTimezone();

     // Both snapshot times are formatted with the server locale and the current timezone.
     newSnapTime  = ConfigHistoryUtil.convertDate(locale, m_newLeftSnapTime, timezone, false);
     oldSnapTime  = ConfigHistoryUtil.convertDate(locale, m_oldRightSnapTime, timezone, false);

     // The old snapshot time is argument 0 and the new one argument 1 of the message.
     Object[] args = { oldSnapTime, newSnapTime };

     return getMessage("TEXT_HISTORY_RECORD_DETAIL", args );
  }


  // --------------------------------------------------------------------------------
  public String getCategory() {
     // Opens a connection through getConnection on every call to localize the category title.
     return ConfigHistoryUtil.getCategoryTitle(getConnection(), m_category, getClientLocale());
  }


  // --------------------------------------------------------------------------------
  public String getTargetName() {
     return m_targetName;
  }


  // --------------------------------------------------------------------------------
  public Boolean getHostNameRendered() {
     // Hides the host-name row when the target type is exactly "host".
     return new Boolean(!"host".equals(m_targetType)); // type 'host'
  }


  // --------------------------------------------------------------------------------
  public String getHostName() {
     return m_hostName;
  }


  // --------------------------------------------------------------------------------
  public String getOperation() {
     return m_operationUIName;
  }


  // --------------------------------------------------------------------------------
  public Boolean getSearchUsingSqlRendered() {
    return new Boolean(false);
  }


  // --------------------------------------------------------------------------------
  public void setServletContext(ServletContext context) {
     m_context = context;
  }


  // --------------------------------------------------------------------------------
  public ServletContext getServletContext() {
     return m_context;
  }


  // --------------------------------------------------------------------------------
  public HttpServletRequest getServletRequest() {
     return m_request;
  }


  // --------------------------------------------------------------------------------
  public void setServletContextPath(HttpServletRequest request) {
     String servletContextPath;

     servletContextPath  = ServletUtil.getServletContextPath(request, "");
     // Drops the last character of the returned path, e.g. "/em/console/" becomes "/em/console";
     // an empty path would make substring throw.
     m_servletContextPath= servletContextPath.substring(0, servletContextPath.length()-1);
  }


  // --------------------------------------------------------------------------------
  public String getServletContextPath() {
     return m_servletContextPath;
  }


  // --------------------------------------------------------------------------------
  public String getServletContextPath(String filename) {
    StringBuffer strBuf       = null;

                 strBuf       = new StringBuffer(getServletContextPath());
    // Adds a separator only when the filename lacks one, e.g. "/em/console" plus "img/a.gif" gives
    // "/em/console/img/a.gif". A null filename throws here.
    if (!filename.startsWith("/")) {
                 strBuf.append("/");
    }
                 strBuf.append(filename);

    return strBuf.toString();
  }

}
