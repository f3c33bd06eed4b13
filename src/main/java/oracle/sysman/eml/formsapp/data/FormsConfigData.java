/*
 * Builds the data behind the forms configuration page for one page target. The constructor runs a
 * PL/SQL call that returns the forms targets, groups the rows by target name, and turns each group
 * into a table row. Each row carries a status icon, privilege and license flags, and a link to the
 * configuration login page. The resulting table is kept in formsTableData, which the sort,
 * navigation and URL-selection methods all reuse on later requests. The constructor also builds
 * the refresh time, the reload link, the system configuration link and the two instruction steps.
 */
package oracle.sysman.eml.formsapp.data;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.license.LicenseUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.chronos.admin.MetaDataException;
import oracle.sysman.eml.chronos.admin.MetaDataUtil;
import oracle.sysman.eml.formsapp.FormsappConstants;
import oracle.sysman.eml.formsapp.FormsappUtil;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.util.ServiceConfigUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.webapp.WebappMsg;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.resources.eml.formsapp.FormsappStr;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class FormsConfigData implements FormsappConstants {
    // ==========================================================================
    // CONSTRUCTORS
    // ==========================================================================
    /**
     * 
     * This class provides data to the forms configuration page to present the forms targets
     * on the page. <br>
     * <br>
     * Constructor Accepts parameters required for constructing the information required to be
     * displayed on a page
     * <ul>
     * <li>Stores the information required to display the status information</li>
     * <li>stores to get the general data for summary overview.</li>
     * </ul>
     * 
     * 
     * @param pageInfo The PageInfo
     * @throws ServletException
     */

    public FormsConfigData(PageInfo pageInfo) throws ServletException, IOException {

        // The page target name and type come from the page properties, not from request
        // parameters. Both are later bound into the PL/SQL call, and the type also decides the
        // E-Business Suite handling.
        Map pageProperties = pageInfo.getProperties();
        targetName = (String) pageProperties.get("target");
        targetType = (String) pageProperties.get("type");
        ServletContext context = pageInfo.getServletContext();
        // The context path is kept so that each row's status icon source can be made into a full
        // path.
        contextPath = EMServletUtil.getContextPath(context);
        retrieveFormsData(pageInfo);
        // Seeding "descending" makes the first sortFormsNameColumn call take the else branch. That
        // call sorts with flag true and leaves formsNameSortable as "ascending".
        formsNameSortable = "descending";
        sortFormsNameColumn(pageInfo);
        refreshTime = GenSvcUtil.getTimestampInTargetTZ(pageInfo.getServletRequest(), null);
        // reloadDest must be assigned before generateSystemConfigLink runs, because that method
        // passes it on as the return destination.
        reloadDest = HomeUtil.getPageLink("formsapp/formsConf", pageInfo, null);
        systemConfigLink = generateSystemConfigLink(pageInfo);

        setConfigSteps(pageInfo);

    } // end constructor

    /**
     * Retrieve the forms targets from repository DB
     * 
     * @param pageInfo
     * @throws ServletException
     */
    private void retrieveFormsData(PageInfo pageInfo) throws ServletException {
        ResultSet data = null;
        OracleConnection conn = null;
        OracleCallableStatement cStmt = null;

        // Execute PL/SQL that makes the call to the DB API

        try {
            // The connection, statement and cursor are all closed together in the finally block,
            // whether or not the call succeeds.
            conn = HomeUtil.getConnection(pageInfo);

            // Privilege on the page target is checked first. If it is missing, the per-target
            // checks are skipped and every row is marked as denied.
            boolean formsappPriv = verifyConfigPrivilege(conn, targetName, targetType);

            cStmt = (OracleCallableStatement) conn.prepareCall(GET_FORMS_TARGETS);
            cStmt.clearParameters();
            // Bind order: 1 target name, 2 target type, 3 the result cursor (out), 4 the integer
            // error code (out), 5 the error message (out). After these lines iBind is left at 5.
            int iBind = 1;
            cStmt.setString(iBind++, targetName);
            cStmt.setString(iBind++, targetType);
            cStmt.registerOutParameter(iBind++, OracleTypes.CURSOR);
            cStmt.registerOutParameter(iBind++, Types.INTEGER);
            cStmt.registerOutParameter(iBind, Types.VARCHAR );

            // dateStart is only set when debug logging is on, and the elapsed time is only
            // computed under the same check.
            Date dateStart = null;
            if (m_log.isDebugEnabled()) {
                dateStart = new Date(System.currentTimeMillis());
                m_log.debug("==================================");
                m_log.debug("PL/SQL stmt GET_FORMS_TARGETS:" + GET_FORMS_TARGETS);
            }

            cStmt.execute();

            if (m_log.isDebugEnabled()) {
                Date dateEnd = new Date(System.currentTimeMillis());
                float iElapsed = (float) (dateEnd.getTime() - dateStart.getTime()) / 1000;
                m_log.debug("   Elapsed Time:  " + iElapsed + " seconds");
                m_log.debug("==================================");
            }

            // Grab the error code and message from the output parms of
            // the PL/SQL call. If there is a error then throw an exception.

            String errMsg = cStmt.getString(iBind--);
            // iBind counts down from 5. The message is read from parameter 5, the code from
            // parameter 4, and the cursor from parameter 3.
            int errCode = cStmt.getInt(iBind--);

            // check for error, if present log it and throw an exception
            if (errCode != 0) {
                // A non-zero code means the DB API failed. Its code and message are logged and
                // then wrapped into a localized internal-error ServletException.
                errMsg = "Error while running PL/SQL(GET_FORMS_TARGETS). Error code: " + errCode + " Error msg: " + errMsg;
                m_log.error(errMsg);
                throw new ServletException(WebappStr.getMessage(pageInfo, "INTERNAL_ERR_MSG", new Object[]{errMsg}));
            } else {
                if (m_log.isDebugEnabled()) {
                    m_log.debug("No error code from DB API.");
                }
            }

            // Parameter 3 holds the cursor of target rows that is parsed below.
            data = cStmt.getCursor(iBind--);

            Object[] formsArray = populateFormsDataHash(pageInfo, data, formsappPriv, conn);
            populateFormsTableData(pageInfo, formsArray);

        } catch (SQLException sqlex) {
            // SQL errors are logged with their stack trace and rethrown as a ServletException
            // carrying the message text.
            String msg = "SQLException message: " + sqlex.getMessage();
            m_log.error("SQLException", sqlex);

            throw new ServletException(WebappStr.getMessage(pageInfo, "INTERNAL_ERR_MSG", new Object[]{msg}));

        } catch (MetaDataException mdex) {
            // Metadata errors raised by the privilege checks are also turned into
            // ServletException. They are not logged here.
            String msg = "MetaDataException message: " + mdex.getMessage();

            throw new ServletException(WebappStr.getMessage(pageInfo, "INTERNAL_ERR_MSG", new Object[]{msg}));
        }

        finally {
            // data and cStmt may still be null if the failure happened before they were assigned.
            JDBCUtil.close(conn, cStmt, data);
        }

    } // end retrieveFormsData()


    /**
     * Parses through the Forms data returned by DB API into a HashMap for GenDataObjectList.
     * 
     * @param pageInfo
     * @param data ResultSet retrieved from PL/SQL call
     * @param formsappPriv
     * @param conn
     * @return formsArray Array that holds Forms data
     * @throws SQLException
     * @throws ServletException
     * @throws MetaDataException
     */
    private Object[] populateFormsDataHash(PageInfo pageInfo, ResultSet data, boolean formsappPriv, OracleConnection conn) throws SQLException,
            ServletException, MetaDataException {
        HttpServletRequest request = pageInfo.getServletRequest();
        // Keyed by target name, so a target that appears on several cursor rows produces only one
        // entry.
        HashMap formsMap = new HashMap(3); // hold by name

        int iBind = 1;
        // Expected columns: 1 name, 2 type, 3 availability status code, 4 a property name, 5 that
        // property's value.
        while (data.next()) {
            String tgtName = data.getString(iBind++);
            HashMap tgtMap = null;
            tgtMap = (HashMap) formsMap.get(tgtName);
            // Only the first row for each target is parsed. Later rows with the same name fall
            // through, so only the first row's property pair is kept.
            if (tgtMap == null) // first info area
            {
                tgtMap = new HashMap(7);
                formsMap.put(tgtName, tgtMap);

                tgtMap.put(TARGET, tgtName);
                tgtMap.put(TARGET_DISP, tgtName);
                String tgtType = data.getString(iBind++);
                tgtMap.put(TARGET_TYPE, tgtType);

                int tgtStatusCode = data.getInt(iBind++);
                tgtMap.put(FORMS_STATUS_CODE, new Integer(tgtStatusCode));

                // Columns 4 and 5 are stored as a key/value pair only when both are non-null. For
                // example, a row with ("formsJarLocation", "/x") puts "/x" under the key that
                // populateFormsTableData reads as FORMS_JAR_LOCATION_PROP.
                if (data.getString(iBind++) != null && data.getString(iBind++) != null) {
                    tgtMap.put(data.getString(iBind - 2), data.getString(iBind - 1));
                }
                String tgtTypeDisp = TargetMetricUtil.getLocalizedTargetTypeLabel(request, tgtType);
                // When no localized label exists for the type, the raw type string is shown
                // instead.
                if (tgtTypeDisp == null) {
                    tgtTypeDisp = tgtType;
                }
                tgtMap.put(TARGET_TYPE_DISP, tgtTypeDisp);

                // The per-target check runs only when the page-level privilege was granted.
                // Otherwise tgtPriv stays false.
                boolean tgtPriv = formsappPriv;
                if (formsappPriv) {
                    tgtPriv = verifyConfigPrivilege(conn, tgtName, tgtType);
                }
                // Stored as a Boolean. populateFormsTableData and buildSectionConfigURL cast or
                // compare it as a Boolean.
                tgtMap.put(DENIED_PRIV, !tgtPriv); // true mean that user
                // doesnt have privilege

                boolean tgtLicense = verifyTargetLicense(pageInfo, tgtName, tgtType);

                // Logic flipped: if no Service Level Management Pack, set noLicense flag to true.                
                tgtMap.put(NO_LICENSE, !tgtLicense);

                // Holds the string "true" or "false", not a Boolean. It becomes "true" when either
                // the privilege or the license is missing.
                tgtMap.put(DISABLED_BIND, "false");                
                if (!tgtPriv || !tgtLicense) {
                    tgtMap.put(DISABLED_BIND, "true");
                }

            } // end ((tgtMap = ...
            // The column index is reset for every row. Without the reset, the branch's increments
            // would make the next row read the wrong columns.
            iBind = 1;
        }

        //Now populate GenDataObjectList
        Object[] formsArray = formsMap.values().toArray();
        // HashMap values come back in no fixed order. The constructor sorts the table by name
        // afterwards.
        return formsArray;
    }

    /**
     * Helper method to populate formsTableData 
     * 
     * @param pageInfo
     * @param formsArray Array containing Forms targets data
     */
    private void populateFormsTableData(PageInfo pageInfo, Object[] formsArray) {

        // Rebuilds formsTableData from scratch, one DictionaryData row per target map, and
        // finishes by setting the column info and block size.
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        formsTableData = new GenDataObjectList();
        int len = formsArray.length;
        for (int i = 0; i < len; i++) {
            HashMap tgtMap = (HashMap) formsArray[i];
            DictionaryData rowData = new DictionaryData();
            String tgtName = (String) tgtMap.get(TARGET);

            String tgtType = (String) tgtMap.get(TARGET_TYPE);
            String tgtTypeDisp = (String) tgtMap.get(TARGET_TYPE_DISP);
            rowData.put(TARGET, tgtName);
            // The target link points to the target's own home page.
            String tgtLink = TargetUtil.getTargetDest(context, request, null, tgtName, tgtType, null);
            rowData.put(TARGET_LINK, tgtLink);
            rowData.put(TARGET_TYPE_DISP, tgtTypeDisp);
                      
            rowData.put(DENIED_PRIV, tgtMap.get(DENIED_PRIV));

            int currentStatus = ((Integer) tgtMap.get(FORMS_STATUS_CODE)).intValue();

            // status stuff
            rowData.put(STATUS_ICON, contextPath + MetricUtil.getAvailShortIconSource(currentStatus));
            // The status icon and its label both come from the integer availability code stored at
            // parse time.
            rowData.put(STATUS_DESC, MetricUtil.getAvailabilityLabel(request, currentStatus));

            rowData.put(DISABLED_BIND, (String)tgtMap.get(DISABLED_BIND));    
            // "0" leaves the configuration link enabled. It changes to "1" below when the row must
            // be disabled.
            rowData.put(CONFIG_LINK_DISABLED, "0");
            
            // For E-Business Suite targets, disable the row when the forms jar
            // location property is missing
            if (FormsappUtil.isOracleEbs(request, targetType)){
                // E-Business Suite is decided by the page target type, not the row type. For it,
                // the license flag is cleared, so only a missing privilege or jar location can
                // disable the row.
                tgtMap.put(NO_LICENSE, false);
                String formsJarLocation = (String) tgtMap.get(FORMS_JAR_LOCATION_PROP);               
                if (formsJarLocation == null  || formsJarLocation.trim().equals("")) {                
                    // error is overwritten for each row that has no jar location, so only the last
                    // such target's name remains in the message.
                    error = FormsappStr.getMessage(pageInfo, "APPS_JARLOCATION_PROPERTY_MISSING_ERROR", new Object[]{tgtName});                    
                    tgtMap.put(DISABLED_BIND, "true");
                    rowData.put(DISABLED_BIND, tgtMap.get(DISABLED_BIND));                                 
                    rowData.put(CONFIG_LINK_DISABLED, "1");    
                }
            }
            
            String link = null;
            HashMap params = new HashMap(4);
            String targetNameEnc = tgtName;
           
            params.put("formsName", targetNameEnc);
            params.put("formsType", tgtType);
            params.put("event", "doLoad");
            
            // Each row links to the login page with event doLoad. That event makes the section
            // handler start with a fresh data object.
            link = HomeUtil.getPageLink("formsapp/formsConfigLogin", pageInfo, params);                    
            rowData.put(CONFIG_LINK, link);
            
            // Both flags are unboxed Booleans set in populateFormsDataHash. Either one disables
            // the row and its configuration link.
            if (((Boolean)tgtMap.get(DENIED_PRIV)) || ((Boolean)tgtMap.get(NO_LICENSE))) {
                tgtMap.put(DISABLED_BIND, "true");
                rowData.put(DISABLED_BIND, tgtMap.get(DISABLED_BIND));                                
                rowData.put(CONFIG_LINK_DISABLED, "1");
                
            }

            formsTableData.addItem(rowData);

        } // end for

        // Column info must be set after the rows exist, because populateFormsColumnHeaderData does
        // nothing while formsTableData is null.
        populateFormsColumnHeaderData();
        // Ten rows per page, matching getFormsBlockSize.
        formsTableData.setBlockSize(FORMS_BLOCK_SIZE);
    } // populateFormsTableData

    /**
     * Populates forms table column information
     */
    private void populateFormsColumnHeaderData() {
        if (formsTableData == null) return;
        ColumnInfo[] columnInfoArray = null;
        columnInfoArray = new ColumnInfo[1];
        // Only the target name column is described, and it sits at index 0, which is the index
        // that sortFormsNameColumn sorts on.
        columnInfoArray[0] = new ColumnInfo(TARGET, new NamedStringComparator(TARGET), true);
        formsTableData.setColumnInfo(columnInfoArray);
    } // End of populateFormsColumnHeaderData()

  /////////////////////////////////////////////////////////////////////////////////
  /**
   * generate the system configuration URL string for Forms Recorder component
   * 
   * @param pageInfo
   */
  private String generateSystemConfigLink(PageInfo pageInfo)
  { 
    HomeUtil.getPageLink("formsapp/formsConf",pageInfo,(HashMap)null);

    // Uses reloadDest, so it yields a link back to the forms configuration page only if the
    // constructor has already set reloadDest.
    return ServiceConfigUtil.getSystemConfigurationLink(pageInfo,reloadDest);
  }

  /**
   * Populates data for enterprise Forms system configuration pages using ListDataObjectList and
   * DictionaryData classes
   * 
   * @param pageInfo
   * @throws ServletException
   */
  private void setConfigSteps(PageInfo pageInfo) throws ServletException
                                                    {
    configSteps = new ListDataObjectList(); // configSteps is a ListDataObjectList
    // The client-locale bundle supplies the localized system configuration label that is inserted
    // into the text of step 1.
    ResourceBundle genSvcBundle = ResourceBundle.getBundle(GensvcResourceBundle.class.getName(),
                                                           NLSUtil.getClientLocale(pageInfo
                                                                                           .getServletRequest()));

    instructHeader = FormsappStr.getMessage(pageInfo, "FORMS_REC_CONF_INST_HEAD");
    instructLeadIn = FormsappStr.getMessage(pageInfo, "FORMS_REC_CONFIG_STEPS");

    // configuration step#1
    configTip = FormsappStr.getMessage(pageInfo, "FORMS_SYSTEM_CONFIG_TIP");

    // Exactly two steps are added, each a DictionaryData holding only a LABEL entry.
    DictionaryData step = new DictionaryData();
    step.put(LABEL,
             FormsappStr.getMessage(pageInfo,
                                   "ADD_FORMS_COMPONENTS",
                                   new Object[]{genSvcBundle.getString("SYSTEM_CONFIGURATION")}));
    configSteps.addItem(step);

    // configuration step#2
    step = new DictionaryData();
    step.put(LABEL, FormsappStr.getMessage(pageInfo, "CONFIGURE_FORMS_COMPONENTS"));
    configSteps.addItem(step);
  } // setConfigSteps()

    /**
     * 
     * @param conn OracleConnection
     * @param tgtName String
     * @param tgtType String
     * @throws MetaDataException
     * @return true if priv valid, false if not
     */
    private static boolean verifyConfigPrivilege(OracleConnection conn, String tgtName, String tgtType) throws MetaDataException {
        // Privilege is granted only when the metadata call returns 0. Any other value counts as
        // denied.
        int priv = MetaDataUtil.getHasPrivilege(tgtName, tgtType, 17, conn);
        return (priv == 0) ? true : false;
    }

    /**
     * 
     * @param pageInfo PageInfo
     * @param tgtName String
     * @param tgtType String
     * @return true if the target is licensed, false if not
     */
    private static boolean verifyTargetLicense(PageInfo pageInfo, String tgtName, String tgtType) {
        HttpServletRequest request = pageInfo.getServletRequest();
        // The list holds a single pack name, so the target must be licensed for that pack alone.
        ArrayList packList = new ArrayList(1);
        // NO_LICENSE is a negative sense - Logic flipped accordingly.
        // Check for the Service Level Management Pack
        packList.add("service_level_mgmt");
        if (LicenseUtil.isTargetLicensedForPacks(tgtType, tgtName, packList, request, null)) return true;
        else
            return false;
    }

    /**
     * Handles navigation request
     * 
     * @param val String value passed from request
     * @param pageInfo PageInfo
     */
    public void handleNavigateEvent(String val, PageInfo pageInfo) throws ServletException, IOException {
        // The source query parameter names the table being paged. Only the forms table reacts.
        String tableSource = (String) pageInfo.getQueryParams().get("source");
        pageInfo.getServletRequest().getSession();
        // The page slider is 1-based. For example, "11" becomes start index 10, the first row of
        // the second block of ten. A non-numeric value throws NumberFormatException.
        int start = Integer.parseInt(val) - 1; // 0-based array

        if (TABLE_NAME.equals(tableSource)) {
            formsTableData.setStart(start);
        }

    }

    /**
     * Handles column sorting request
     * 
     * @param value String value passed from request
     * @param pageInfo PageInfo
     */
    public void handleSortEvent(String value, PageInfo pageInfo) throws ServletException, IOException {
        String tableSource = (String) pageInfo.getQueryParams().get("source");
        if (TABLE_NAME.equals(tableSource)) {
            // The sort direction flips on every call to sortFormsNameColumn.
            sortFormsNameColumn(pageInfo);
        }

    }

    /**
     * Toggles the sort on the name column and records the new direction in formsNameSortable for
     * the page to show.
     */
    private void sortFormsNameColumn(PageInfo pageInfo) throws ServletException, IOException {
        int nameColIdx = 0;
    
        // For example, from "ascending" it sorts with flag false and records "descending". From
        // "descending" or null it sorts with flag true and records "ascending".
        if ("ascending".equals(formsNameSortable)) {
            formsTableData.sort(nameColIdx, false);
            formsNameSortable = "descending";
        } else {
            formsTableData.sort(nameColIdx, true);
            formsNameSortable = "ascending";
        }

    }

    
    /**
     * Builds the URL and bind action for Forms configuration pages
     * 
     * @param pageInfo PageInfo
     * @param selectedIndex Index of each table row
     */
    public void buildSectionConfigURL(PageInfo pageInfo, int selectedIndex) {
        
        HttpServletRequest request = pageInfo.getServletRequest();
        final ResourceBundle bundle = NLSUtil.getBundle(WebappMsg.class.getName(), request);

        // getActualItem takes the row index directly, so the index must fall within
        // formsTableData.
        DictionaryData row = (DictionaryData) formsTableData.getActualItem(selectedIndex);
        String tgtName = (String) row.selectValue(null, TARGET);
     
        // A denied row sets an error and returns early, leaving sectionConfigURL unchanged.
        if (Boolean.TRUE.equals((Boolean) row.selectValue(null, DENIED_PRIV))) {
            error = bundle.getString("INVALID_PRIVILEGES");
            return;
        }

        if (Boolean.TRUE.equals(row.selectValue(null, NO_LICENSE))) {
            error = bundle.getString("INVALID_LICENSE");
            return;
        }
             
        // On success, the row's login-page link built in populateFormsTableData becomes the URL to
        // forward to.
        sectionConfigURL = (String) row.selectValue(null, CONFIG_LINK);

    }

  // ========================================================================
  // GETTER METHODS
  // ========================================================================

  public ListDataObjectList getConfigSteps()

  {
    return configSteps;
  }

  // Getters for instructional heading and lead-in
  public String getInstructHeader()
  {
    return instructHeader;
  }

  public String getInstructLeadIn()
  {
    return instructLeadIn;
  }

  public String getConfigTip()
  {
    return configTip;
  }

    // get the system configuration Link
    public String getSystemConfigLink() {
        return systemConfigLink;
    }

    /**
     * The slider's lower bound is fixed at 1, matching the 1-based values used by
     * handleNavigateEvent.
     */
    public long getFormsMinValue() {
        return 1;
    }

    public long getFormsMaxValue() {
        if (formsTableData == null) return 1; //This is not probably expected
        return formsTableData.getMax();
    }

    /**
     * Converts the 0-based table start into a 1-based value. For example, a start of 10 returns
     * 11.
     */
    public long getFormsTableValue() {
        if (formsTableData == null) return 0; //This is not probably expected
        long start = formsTableData.getStart() + 1;

        return start;
    }

    public int getFormsBlockSize() {       
        return FORMS_BLOCK_SIZE;
    }

    public GenDataObjectList getFormsTableData() {
        return formsTableData;
    }

    public String getFormsNameSortable() {
        return formsNameSortable;
    }

    public String getError() {
        return error;
    }

    /**
     * Returns the string form of a boolean so the page can bind it directly. It is "true" whenever
     * error is set.
     */
    public String getIfError() {
        if (error != null) {
            return Boolean.TRUE.toString();
        } else {
            return Boolean.FALSE.toString();
        }
    }

    public String getRefreshTime() {
        return refreshTime;
    }

    public String getReloadDest() {
        return reloadDest;
    }
    
    public String getSectionConfigURL() {
        return sectionConfigURL;
    }
    
  // ======================================================================
  // PRIVATE STATIC FIELDS
  // ======================================================================

  private static final Category m_log = Category.getInstance("console.csm.target");
  /**
   * The five placeholders line up with the bind order in retrieveFormsData.
   */
  private static final String GET_FORMS_TARGETS = "BEGIN  emd_mntr_website.getFormsTargetsForTxn(?, ?, ?, ?, ?);" + 
          "END;";

  // ======================================================================
  // Public Static Strings
  // ======================================================================
    public static final String FORMS_CONFIG_DATA = "formsConfigData";

    public static final String TARGET = "target";
    public static final String TARGET_DISP = "targetDisplay";
    public static final String TARGET_TYPE = "targetType";
    public static final String TARGET_TYPE_DISP = "targetTypeDisplay";
    public static final String TARGET_LINK = "targetLink";

    public static final String FORMS_STATUS_CODE = "formsStatusCode";

    public static final String CONFIG_LINK = "configLink";
    public static final String CONFIG_LINK_DISABLED = "configLinkDisabled";
    public static final String DENIED_PRIV = "noPriv";
    public static final String NO_LICENSE = "noLicense";
    /**
     * Holds "true" or "false" as a string, both in the target maps and in the table rows.
     */
    public static final String DISABLED_BIND = "selectionBind";
    public static final String FORMS_JAR_LOCATION_PROP = "formsJarLocation";
    
    public static final String TABLE_NAME = "formsConfigTable";
    public static final String STATUS_ICON = "statusIcon";
    public static final String STATUS_DESC = "statusDesc";

    public static final String LABEL = "label";

  // ======================================================================
  // PRIVATE FIELDS
  // ======================================================================

    private String targetName = null;
    private String targetType = null;
    private GenDataObjectList formsTableData = null;
    /**
     * Rows shown per table block. The same value is returned by getFormsBlockSize and applied in
     * populateFormsTableData.
     */
    private int FORMS_BLOCK_SIZE = 10;
    /**
     * Holds the last direction applied by sortFormsNameColumn, "ascending" or "descending".
     */
    private String formsNameSortable = null;
    private String refreshTime = null;
    private String reloadDest = null;
    private String sectionConfigURL;
    /**
     * Stays null unless a jar location is missing or a selected row is denied or unlicensed.
     */
    private String error = null;
    private String systemConfigLink = null;

  private ListDataObjectList configSteps = null;

  private String  instructHeader = null;
  private String  instructLeadIn   ;
  private String  configTip        ;
  /**
   * Prefix added to each row's status icon path.
   */
  private String contextPath = null;

}
