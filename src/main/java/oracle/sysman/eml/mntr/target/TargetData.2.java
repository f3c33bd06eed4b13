package oracle.sysman.eml.mntr.target;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.mntr.util.AlertComparator;
import oracle.sysman.eml.mntr.util.AvailabilityComparator;
import oracle.sysman.eml.mntr.util.AvailabilityGroupComparator;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.NamedValueAndSevComparator;
import oracle.sysman.eml.mntr.util.NamedValueComparator;
import oracle.sysman.eml.mntr.util.PolicyViolationComparator;
import oracle.sysman.eml.mntr.util.TargetNameComparator;
import oracle.sysman.eml.mntr.util.TargetTypeComparator;
import oracle.sysman.eml.mntr.util.VersionComparator;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class TargetData {
    private static final Category m_log = Category.getInstance(TargetData.class);

    private static TargetListData getActualData(BajaContext bajaContext,
            Page page, String ctxType, String tgtSrchQuery, HashMap attribsMap)
            throws SQLException {
        ServletContext servletContext = (ServletContext) bajaContext.getService(
                ServletContext.class, null);
        HttpServletRequest request = bajaContext.getServletRequest();

        request.getSession();

        ContextUtil.getContext(page);
        int caseNumber = 1;

        Vector newColNames = new Vector();
        HashMap colMapping = new HashMap(); // mapping of metric guid columns to short names of metrics
        HashMap colNamesMapping = new HashMap();
        HashMap metricMapping = new HashMap();
        HashMap metricSevs = new HashMap();
        HashMap metricValues = new HashMap();
        HashMap racDBAvailSum = new HashMap();

        ArrayList colHeadersList = new ArrayList();
        Map genColMap = new HashMap();
        Map propMap = new HashMap();
        HashMap propVals = null;
        ColumnInfo colInfo = new ColumnInfo("GEN_targetName",null,new TargetNameComparator(),true);
        colHeadersList.add(colInfo);
        GenDataObjectList actualDataList = new GenDataObjectList(false);

        boolean showTypeColumn = false;
        boolean showPolicyViolationsColumn = false;

        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        PreparedStatement racStmt = null;

        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(
                        bajaContext, ConnectionService.class.getName());
        int maxRows = SearchUtil.getMaxNumRows(servletContext);
        int numRecords = 0;
        ResultSet userPrefColCur = null;
        ResultSet metricSevsCur = null;
        ResultSet metricValsCur = null;
        ResultSet targetsCur = null;
        ResultSet racDBAvailSumCur = null;
        ResultSet propValsColsCur = null;
        ResultSet memberTypeCur = null;
        HashMap targetGuids = new HashMap();

        String[] targetTypes;
        if (m_log.isDebugEnabled()) {
            m_log.debug("Internal folder name: " + ctxType);
        }

        targetTypes = IntegrationManager.getFolderTargetTypes(servletContext, ctxType);

        // if none are registered for the selected folder, use all targets
        if (targetTypes == null) {
            if (m_log.isDebugEnabled()) {
                m_log.debug("No Target types registered for folder: " + ctxType);
            }
            ctxType = "All Targets";
            page.setProperty("ctxType", ctxType);
            targetTypes = new String[0];
        }

        if (m_log.isDebugEnabled()) {
            for (int i = 0; i < targetTypes.length; i++) {
                m_log.debug("Target types registered for folder: " + ctxType + ": " + targetTypes[i]);
            }
        }

        String srchTargetName = null;
        String srchLocation = null;
        String srchLob = null;
        String srchDeployment = null;
        String srchComment = null;
        String srchContact = null;
        String[] srchTargetTypes = null;
        String searchMode = null;

        if (attribsMap != null) {
            srchTargetName = (String)attribsMap.get("LBL_TGT_NAME");
            srchLocation = (String)attribsMap.get("LBL_LOCATION");
            srchLob = (String)attribsMap.get("LBL_LINE_OF_BUS");
            srchDeployment = (String)attribsMap.get("LBL_DEPLOYMENT");
            srchComment = (String)attribsMap.get("LBL_COMMENT");
            srchContact = (String)attribsMap.get("LBL_CONTACT");
            searchMode = (String)attribsMap.get("searchMode");
            srchTargetTypes = (String[])((String[])attribsMap.get("LBL_TGT_TYPE"));
        }

        if (m_log.isDebugEnabled()) {
            m_log.debug(
                "TargetData.getActualData:: " +
                "srchTargetName =<" + srchTargetName + ">:" +
                "srchLocation =<" + srchLocation + ">:" +
                "srchLob =<" + srchLob + ">:" +
                "srchDeployment =<" + srchDeployment + ">:" +
                "srchComment =<" + srchComment + ">:" +
                "srchContact =<" + srchContact + ">:" +
                "searchMode = <" + searchMode + ">");
            m_log.debug("TargetData.getActualData:: target types =");
            if (srchTargetTypes != null) {
                for (int i=0; i < srchTargetTypes.length; i++)
                    m_log.debug("<" + srchTargetTypes[i] + ">");
            }
         }


        try {

            conn = (OracleConnection)connSrv.getConnection(request);

            String query =
                "begin emd_mntr.get_targets_summary(" +
                        "folder_types_in => ?, " +
                        " search_query_in => ?, " +
                        " search_mode_in  => ?, " +
                        " tgt_types_srch_lst_in => ?, " +
                        " target_name_in => ?, " +
                        " location_in => ?, " +
                        " lob_in => ?, " +
                        " deployment_in  => ?, " +
                        " comment_in => ?, " +
                        " contact_in => ?," +
                        " case_number_out => ?, " +
                        " user_prefs_cur_out => ?, " +
                        " metric_sevs_cur_out => ?, " +
                        " metric_vals_cur_out => ?, " +
                        " targets_cur_out => ?, " +
                        " prop_vals_cur_out => ?, " +
                        " member_type_cur_out =>?); end;";

            stmt = (OracleCallableStatement)conn.prepareCall(query);

            if (m_log.isDebugEnabled()) {
                if (tgtSrchQuery != null) {
                    m_log.debug("TargetData.getActualData:: tgtSrchQuery is not null");
                } else {
                    m_log.debug("TargetData.getActualData:: tgtSrchQuery is null");
                }
                m_log.debug("TargetData.getActualData:: Query: " + query);
            }

            stmt.clearParameters();

            ArrayDescriptor targetTypeDesc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);
            ARRAY targetTypeArray = new ARRAY(targetTypeDesc, conn, targetTypes);
            ARRAY srchTargetTypeArray = null;
            if (srchTargetTypes != null && srchTargetTypes[0] != null) {
                ArrayDescriptor srchTargetTypeDesc= ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);
                srchTargetTypeArray = new ARRAY(srchTargetTypeDesc, conn, srchTargetTypes);
            }
            int index = 1;
            stmt.setARRAY(index++, targetTypeArray);    // folder_types_in
            stmt.setString(index++, tgtSrchQuery); // search_query_in
            stmt.setString(index++, searchMode); // search_mode_in
            // An unselected scrolling list yields a selected element of "";
            // without search types an empty array is passed instead of NULL
            if (srchTargetTypes != null && !("").equals(srchTargetTypes[0]) && srchTargetTypes[0] != null) {
                stmt.setARRAY(index++, srchTargetTypeArray); // tgt_types_srch_lst_in
            } else {
                stmt.setArray(index++,
                      JDBCUtil.getArray(conn, "SMP_EMD_STRING_ARRAY", new STRUCT[0]));
            }
            if (srchTargetName == null) {
                stmt.setNull(index++, Types.VARCHAR);  // target_name_in
            } else {
                stmt.setString(index++, srchTargetName);  // target_name_in
            }

            if (srchLocation == null) {
                stmt.setNull(index++, Types.VARCHAR);  // location_in
            } else {
                stmt.setString(index++, srchLocation);  // location_in
            }

            if (srchLob == null) {
                stmt.setNull(index++, Types.VARCHAR);  // lob_in
            } else {
                stmt.setString(index++, srchLob);  // lob_in
            }
            if (srchDeployment == null) {
                stmt.setNull(index++, Types.VARCHAR);  // deployment_in
            } else {
                stmt.setString(index++, srchDeployment);  // deployment_in
            }


            if (srchComment == null) {
                stmt.setNull(index++, Types.VARCHAR);  // comment_in
            } else {
                stmt.setString(index++, srchComment);  // comment_in
            }

            if (srchContact == null) {
                stmt.setNull(index++, Types.VARCHAR);  // contact_in
            } else {
                stmt.setString(index++, srchContact);  // contact_in
            }

            stmt.registerOutParameter(index++, Types.NUMERIC); // case_number_out
            stmt.registerOutParameter(index++, OracleTypes.CURSOR); // user_prefs_cur_out
            stmt.registerOutParameter(index++, OracleTypes.CURSOR); // metric_sevs_cur_out
            stmt.registerOutParameter(index++, OracleTypes.CURSOR); // metric_vals_cur_out
            stmt.registerOutParameter(index++, OracleTypes.CURSOR); // targets_cur_out
            stmt.registerOutParameter(index++, OracleTypes.CURSOR); // prop_vals_cur_out
            stmt.registerOutParameter(index++, OracleTypes.CURSOR); // member_type_cur_out

            stmt.execute();

            // Out parameter 11 is case_number_out (ten inputs precede it); the case number picks
            // which cursors are read and how rows are built below.
            caseNumber = stmt.getInt(11);

            String mainTargetType = null;

            if ((caseNumber == 2) ||
                (caseNumber == 3))
            {
               // Cases 2 and 3 take the folder's first registered type as the main type;
               // targetTypes must not be empty here, so an unregistered folder (empty array) must
               // not yield case 2 or 3.
               mainTargetType = targetTypes[0];
            }

            // --------+ Process user preferred column list +-------
            userPrefColCur = (ResultSet)stmt.getCursor(12);
            // Each preference row carries up to five id columns whose meaning depends on col_type:
            // 2 is a general column, 0 is a metric column, and any other value is a property
            // column.
            int colId1Idx = userPrefColCur.findColumn("col_id_p1");
            int colId2Idx = userPrefColCur.findColumn("col_id_p2");
            int colId3Idx = userPrefColCur.findColumn("col_id_p3");
            int colId4Idx = userPrefColCur.findColumn("col_id_p4");
            int colId5Idx = userPrefColCur.findColumn("col_id_p5");
            int colColType = userPrefColCur.findColumn("col_type");
            boolean alertColInserted = false;
            while (userPrefColCur.next()) {
                int colType = userPrefColCur.getInt(colColType);
                if (colType == 2) {
                    String colId  = userPrefColCur.getString(colId1Idx);
                    if ("availability".equals(colId)) {
                        colInfo = new ColumnInfo("GEN_"+colId,null,new AvailabilityComparator(),false);
                    } else if ("status".equals(colId)) {
                        // Status column is shown as the availability column
                        colId = "availability";
                        colInfo = new ColumnInfo("GEN_"+colId,null,new AvailabilityComparator(),false);
                    } else if ("alerts".equals(colId)) {
                        colInfo = new ColumnInfo("GEN_"+colId,null,new AlertComparator(),true);
                    } else if ("policyviolation".equals(colId)) {
                        colInfo = new ColumnInfo("GEN_"+colId,null,new PolicyViolationComparator(),false);
                    } else if ("policycompliance".equals(colId)) {
                        colInfo = new ColumnInfo("GEN_"+colId,null,new NamedValueComparator("policyComplianceScore"),false);
                    } else if ("grpMemberTypes".equals(colId)) {
                        colInfo = new ColumnInfo("GEN_"+colId,(String)null,null,false);
                    } else if ("systemkeycompnts".equals(colId)) {
                        // The system key component preference adds three headers; the first two
                        // are added here and the third by the common add after the chain.
                        colInfo = new ColumnInfo("GEN_systemNameKey",null,new NamedStringComparator("systemNameKey"),false);
                        colHeadersList.add(colInfo);
                        colInfo = new ColumnInfo("GEN_systemStatusNameKey",null,new AvailabilityGroupComparator("systemUpNameKey","systemDownNameKey","systemBlackoutNameKey",null,"systemUnknownNameKey","systemErrNameKey","systemUnreachableNameKey","systemAgDownNameKey"),false);
                        colHeadersList.add(colInfo);
                        colInfo = new ColumnInfo("GEN_systemAlertsNameKey",null,new AlertComparator("systemCriticalNameKey","systemWarningNameKey"),false);
                    } else if ("systemkeytests".equals(colId)) {
                        // The key tests preference adds two headers; the second is added by the
                        // common add after the chain.
                        colInfo = new ColumnInfo("GEN_testStatusNameKey",null,new AvailabilityGroupComparator("testUpCountKey","testDownCountKey",null,"testUnknownCountKey"),false);
                        colHeadersList.add(colInfo);
                        colInfo = new ColumnInfo("GEN_testAlertsNameKey",null,new AlertComparator("testCriticalNameKey","testWarningNameKey"),false);
                    } else if ("monitoringbcns".equals(colId)) {
                        colInfo = new ColumnInfo("GEN_monitoringBcnsCol",null,new NamedValueComparator("monitoringBcnsCountKey"),false);
                    } else if (!EMServletUtil.isEm2goApp(request)) {
                        if ("perfAlertsColumn".equals(colId)) {
                            colInfo = new ColumnInfo("GEN_"+colId, null,
                                    new AlertComparator("perfCriticalCountNameKey","perfWarningCountNameKey"),false);
                        } else if ("usageAlertsColumn".equals(colId)) {
                            colInfo = new ColumnInfo("GEN_"+colId, null,
                                    new AlertComparator("usageCriticalCountNameKey","usageWarningCountNameKey"),false);
                        }
                    } else {
                       // In em2go, once an alerts column has been added, later
                       // columns are only recorded and get no header of their own
                       if (alertColInserted) {
                          genColMap.put(colId, colId);
                          continue;
                       }
                       if ("perfAlertsColumn".equals(colId) ||
                           "usageAlertsColumn".equals(colId)) {

                          alertColInserted = true;
                          if ("perfAlertsColumn".equals(colId)) {
                             colInfo = new ColumnInfo("GEN_"+colId, null,
                                     new AlertComparator("perfCriticalCountNameKey","perfWarningCountNameKey"),false);
                          } else if ("usageAlertsColumn".equals(colId)) {
                             colInfo = new ColumnInfo("GEN_"+colId, null,
                                     new AlertComparator("usageCriticalCountNameKey","usageWarningCountNameKey"),false);
                          }
                       }
                    }
                    // Every branch of a general column reaches this add, including an unknown id
                    // in em2go, which adds the previous colInfo again.
                    colHeadersList.add(colInfo);
                    genColMap.put(colId,colId);
                } else if (colType == 0) {
                    String metGUID = userPrefColCur.getString(colId1Idx);
                    String metName = userPrefColCur.getString(colId2Idx);
                    String metColumn      = userPrefColCur.getString(colId3Idx);
                    String metShortName   = userPrefColCur.getString(colId4Idx);
                    String metShortNameNLSId   = userPrefColCur.getString(colId5Idx);
                    newColNames.addElement(metShortName);

                    // colMapping is keyed by metric GUID; two preference rows with the same GUID
                    // keep only the last short name, while newColNames and colHeadersList keep
                    // both.
                    colMapping.put(metGUID,metShortName);
                    if (metShortNameNLSId != null) {
                        colNamesMapping.put(metShortName,metShortNameNLSId);
                    }

                    StringBuffer sbMetricmap = new StringBuffer();
                    // The stored mapping is "metricName|metricColumn", for example "Load|cpuUtil".
                    sbMetricmap.append( metName+"|"+ metColumn);
                    String  strmap = sbMetricmap.toString();
                    metricMapping.put(metGUID, strmap);

                    // Metric headers are keyed as "MET_" + short name; rows store values under
                    // short name + "currentValue" and short name + "severity", and the comparator
                    // reads those entries.
                    colInfo = new ColumnInfo("MET_"+metShortName,metShortName,new NamedValueAndSevComparator(metShortName), false);
                    colHeadersList.add(colInfo);
                } else { // Property columns

                    String colId = userPrefColCur.getString(colId1Idx);
                    String nlsId = userPrefColCur.getString(colId3Idx);
                    String displayName = userPrefColCur.getString(colId2Idx);

                    if ("DBVersion".equals(colId)) {
                        // Database versions use a version comparator so that, for example, "10.2"
                        // sorts after "9.2", which a string comparison would not do.
                        colInfo = new ColumnInfo("PROP_"+colId,displayName,new VersionComparator("PROP_DBVersion"),false);
                    } else {
                        colInfo = new ColumnInfo("PROP_"+colId,displayName,new NamedValueComparator(),false);
                    }
                    colHeadersList.add(colInfo);
                    String[] propDisp = new String[2];
                    propDisp[0] = nlsId;
                    propDisp[1] = displayName;
                    // propMap maps a property id to {nlsId, displayName}; its key set decides
                    // which PROP_ entries each row gets.
                    propMap.put(colId, propDisp);
                }
            }

            // --------+ Process user preferred target list property values +---------+
            propValsColsCur = (ResultSet)stmt.getCursor(16);
            // Property values are keyed by the target GUID with the property name appended and no
            // separator. For example, a GUID "AB" with property "Owner" gives the key "ABOwner".
            int targetGUIDIdx = propValsColsCur.findColumn("target_guid");
            int propNameIdx = propValsColsCur.findColumn("property_name");
            int propValIdx = propValsColsCur.findColumn("property_value");

            propVals = new HashMap();
            while (propValsColsCur.next()) {
                String tgtGuid = propValsColsCur.getString(targetGUIDIdx);
                String propName = propValsColsCur.getString(propNameIdx);
                String propValue = propValsColsCur.getString(propValIdx);
                StringBuffer sbpropValCol = new StringBuffer(tgtGuid);
                sbpropValCol.append(propName);
                String strpropValCol = sbpropValCol.toString();
                propVals.put(strpropValCol,propValue);
            }

            // --------+ Process Groups Contain Member Type +---------+
            HashMap memberMap = new HashMap();
            // The member type cursor is read only for cases 5 and 7, the same cases that fill the
            // GROUP_MEMBER_TYPE slots below.
            if ((caseNumber == 5) ||
                (caseNumber == 7)) {
               try {
                  memberTypeCur = (ResultSet)stmt.getCursor(17);
                  int mTargetNameIdx = memberTypeCur.findColumn("target_name");
                  int mTargetTypeIdx = memberTypeCur.findColumn("target_type");
                  int memberTypeIdx = memberTypeCur.findColumn("member_type");
                  int memberTypeDispIdx = memberTypeCur.findColumn("member_type_display");
                  int memberTypeCountIdx = memberTypeCur.findColumn("member_type_count");

                  String tName = null;
                  String tType = null;
                  String mType = null;
                  String mTypeDisplay = null;
                  int mTypeCount = 0;
                  ArrayList memberList = null;
                  while (memberTypeCur != null && memberTypeCur.next()) {
                      tName = memberTypeCur.getString(mTargetNameIdx);
                      tType = memberTypeCur.getString(mTargetTypeIdx);
                      mType = memberTypeCur.getString(memberTypeIdx);
                      mTypeDisplay = memberTypeCur.getString(memberTypeDispIdx);
                      if (mTypeDisplay == null || "".equals(mTypeDisplay)) {
                        mTypeDisplay = mType;
                      }
                      mTypeCount = memberTypeCur.getInt(memberTypeCountIdx);
                      // Groups are keyed by "name|type", and the row loop below looks them up with
                      // the same key. Member types are kept in cursor order, and only the first
                      // three are shown.
                      memberList = (ArrayList)memberMap.get(tName + "|" + tType);
                      if (memberList == null) {
                        memberList = new ArrayList();
                        TargetType memberType = new TargetType();
                        memberType.setType(mType);
                        memberType.setTypeDisplayName(mTypeDisplay);
                        memberType.setTargetCount(mTypeCount);
                        memberList.add(memberType);
                        memberMap.put(tName + "|" + tType, memberList);
                      } else {
                        TargetType memberType = new TargetType();
                        memberType.setType(mType);
                        memberType.setTypeDisplayName(mTypeDisplay);
                        memberType.setTargetCount(mTypeCount);
                        memberList.add(memberType);
                      }
                  }
               } catch (SQLException sqle) {
                  // member types are optional; the groups are listed without them
               }
            }

            // Cases 2, 3 and 6 use the metric/system branch; cases 1, 4, 5 and 7 use the basic
            // branch in the final else.
            if ((caseNumber != 1) &&
                (caseNumber != 4) &&
                (caseNumber != 5) &&
                (caseNumber != 7)) {
              // Only case 2 reads metric severities and values; cases 3 and 6 go to the system
              // summary branch.
              if ((caseNumber != 6) &&
                  (caseNumber != 3)) {
               // Retrieve metric severities
               metricSevsCur = (ResultSet)stmt.getCursor(13);
               while (metricSevsCur != null && metricSevsCur.next()) {
                   String tgtGUID  = metricSevsCur.getString("target_guid");
                   String metGUID  = metricSevsCur.getString("metric_guid");
                   int curSev         = metricSevsCur.getInt("severity_code");
                   // The severity key is the target GUID followed by the metric GUID, the same
                   // form used for metricValues, so one key reads both maps.
                   StringBuffer sbmetSev = new StringBuffer( tgtGUID);
                   sbmetSev.append( metGUID);
                   String     strMetSev = sbmetSev.toString();
                   metricSevs.put(strMetSev,new Integer(curSev));
               }

               metricValsCur = (ResultSet)stmt.getCursor(14);
               StringBuffer sbMetVal = new StringBuffer();
               String    strMetval = null;

               while (metricValsCur != null && metricValsCur.next()) {
                   String tgtGUID  = metricValsCur.getString("target_guid");
                   String metGUID  = metricValsCur.getString("metric_guid");
                   String curValue    = metricValsCur.getString("value");
                   // Null values are skipped, so a metric without a value is simply absent from
                   // the row rather than stored as null.
                   if (curValue==null) {
                       continue;
                   }
                   sbMetVal = new StringBuffer(tgtGUID);
                   sbMetVal.append( metGUID);
                   strMetval = sbMetVal.toString();
                   metricValues.put(strMetval,curValue);
               }
               // The RAC summary is computed only for case 2 in the Databases folder; for any
               // other case the racDBAvailSum map stays empty.
               if (caseNumber==2 && ctxType.equals("Databases")) {
                   // issue RAC specific query
                   String racInstAvailSQL = "SELECT composite_target_guid" +
                     ", SUM(decode(current_status, 1, 1, 0)) upcount" +
                     ", count(*) totalcount" +
                     " FROM mgmt_current_availability a, mgmt_target_memberships m" +
                     " WHERE a.target_guid = m.member_target_guid AND m.composite_target_type = 'rac_database'" +
                     " AND m.member_target_type = 'oracle_database'" +
                     " GROUP BY composite_target_guid";
                   racStmt = conn.prepareStatement(racInstAvailSQL);
                   if (m_log.isDebugEnabled()) {
                       m_log.debug("Rac instances availability: " +
                         racInstAvailSQL);
                   }
                   racDBAvailSumCur = racStmt.executeQuery();
                   if (racDBAvailSumCur != null) {
                       int racDbGuidIdx = racDBAvailSumCur.findColumn("composite_target_guid");
                       int upInstCountIdx = racDBAvailSumCur.findColumn("upcount");
                       int totalInstCountIdx = racDBAvailSumCur.findColumn("totalcount");
                       while (racDBAvailSumCur.next()) {
                           String racDbGuid = racDBAvailSumCur.getString(racDbGuidIdx);
                           int upInstCount = racDBAvailSumCur.getInt(upInstCountIdx);
                           int totalInstCount = racDBAvailSumCur.getInt(totalInstCountIdx);
                           // Each RAC database GUID gets two entries: "<guid>.totalcount" for the
                           // member instances and "<guid>.upcount" for those with current_status
                           // 1. For example, 3 instances with 2 up give 3 and 2.
                           racDBAvailSum.put(racDbGuid + ".totalcount", new Integer(totalInstCount));
                           racDBAvailSum.put(racDbGuid + ".upcount", new Integer(upInstCount));
                       }
                   }
               }

                DictionaryData oneRow = null;
                targetsCur = (ResultSet)stmt.getCursor(15);
                targetGUIDIdx = targetsCur.findColumn("target_guid");
                int dataGuardStatusIdx   = -1;

                int hasMemberStatusIdx =-1;
                if (caseNumber == 3) {
                   hasMemberStatusIdx = targetsCur.findColumn("has_member_status");
                }

                String str = null;
                String strpropVal = null;
                String strVal = null;
                String strMet = null;
                StringBuffer sbVal = new StringBuffer();
                StringBuffer sbMet = new StringBuffer();
                StringBuffer sbpropVal = new StringBuffer();
                StringBuffer sbpropName = new StringBuffer();
                StringBuffer sbtargetKey = new StringBuffer();
                while (targetsCur.next()) {
                    // The counter is raised before the limit check, so it ends at maxRows+1 when
                    // rows are cut off; _exceededMaxNumRows depends on this.
                    numRecords ++;
                    if (numRecords > maxRows) {
                        break;
                    }
                    oneRow = new DictionaryData();
                    String targetName = targetsCur.getString("target_name");
                    String targetType = targetsCur.getString("target_type");
                    String displayName = targetsCur.getString("display_name");
                    String typeDisplayName = targetsCur.getString("type_display_name");
                    if (typeDisplayName == null) {
                        typeDisplayName = targetType;
                    }
                    String targetGUID = targetsCur.getString("target_guid");
                    oneRow.put("targetNameData",targetName);
                    oneRow.put("targetTypeData",targetType);
                    oneRow.put("displayNameData",displayName);
                    oneRow.put("typeDisplayNameData",typeDisplayName);
                    oneRow.put("targetGUIDData",targetGUID);

                    oneRow.put("targetName",displayName);
                    oneRow.put("typeName",typeDisplayName);
                    int currentStatus = targetsCur.getInt("cur_status");
                    int warning = targetsCur.getInt("warning_count");
                    int critical = targetsCur.getInt("critical_count");
                    oneRow.put("currentStatusCode",String.valueOf(currentStatus));
                    oneRow.put("warningCountName",String.valueOf(warning));
                    oneRow.put("criticalCountName",String.valueOf(critical));

                    // Show the type column for rac, sql server and db2 databases - set only once
                    if (caseNumber == 2) {
                         // The type column is switched on once any row is a RAC, SQL Server or DB2
                         // database. It is never switched back off within this branch.
                         if (!showTypeColumn &&
                             (targetType.equals("rac_database") || "microsoft_sqlserver_database".equals(targetType) ||
                              "ibm_db2_database".equals(targetType))) {
                            showTypeColumn = true;
                         }

                         // Policy violations show as soon as any row is not oracle_ias.
                         if (!showPolicyViolationsColumn &&
                             !targetType.equals("oracle_ias")) {
                            showPolicyViolationsColumn = true;
                         }
                    }

                    int policyInformation = 0;
                    int policyWarning = 0;
                    int policyCritical = 0;
                    int complianceScore = 0;

                    if (caseNumber == 2)
                    {
                        // The policy columns and data_guard_status may be missing from the cursor;
                        // counts that could not be read stay 0. The lookup is repeated for every
                        // row, and an index found once is kept.
                        try {
                           policyInformation = targetsCur.getInt("policy_information_count");
                           policyWarning = targetsCur.getInt("policy_warning_count");
                           policyCritical = targetsCur.getInt("policy_critical_count");
                           complianceScore = targetsCur.getInt("target_compliance_score");
                           dataGuardStatusIdx = targetsCur.findColumn("data_guard_status");
                        } catch (Exception exc) {
                           // the policy and data guard columns are optional
                        }
                    }
                    oneRow.put("policyInformationCountName",String.valueOf(policyInformation));
                    oneRow.put("policyWarningCountName",String.valueOf(policyWarning));
                    oneRow.put("policyCriticalCountName",String.valueOf(policyCritical));
                    oneRow.put("policyComplianceScore",String.valueOf(complianceScore));

                    // show data guard status if it exists
                    String dataGuardStatus = null;
                    if (caseNumber == 2 && dataGuardStatusIdx >= 0) {
                       dataGuardStatus = targetsCur.getString(dataGuardStatusIdx);
                       // A blank status counts as none. Any non-blank Data Guard status forces the
                       // type column on, since the status is shown there.
                       if (dataGuardStatus != null && !dataGuardStatus.trim().equals("")) {
                           showTypeColumn = true;

                           Locale locale = NLSUtil.getClientLocale(request);
                           oneRow.put("dataGuardStatusData", getLocalizedDataGuardStatus(dataGuardStatus, locale));
                       }
                       else {
                           dataGuardStatus = null;
                       }
                    }
                    int hasMemberStatus = 0;
                    if (caseNumber == 3) {
                         hasMemberStatus = targetsCur.getInt(hasMemberStatusIdx);
                    }
                    oneRow.put("hasMemberStatusData",String.valueOf(hasMemberStatus));
                    // Metric values and severities are added only for targets whose current status
                    // is 1.
                    if (currentStatus == 1) {
                        // Now loop through the user prefs metrics, and create values here
                       Iterator metricKeys = colMapping.keySet().iterator();
                       while (metricKeys.hasNext()) {
                             String metricKey = (String)metricKeys.next(); // get metric guid
                             sbtargetKey = new StringBuffer(targetGUID);
                             sbtargetKey.append(metricKey);
                             String targetKey = sbtargetKey.toString(); // target guid followed by metric guid
                             String metShortName = (String)colMapping.get(metricKey);

                             // Look up this metric for the given target
                             String value = (String)metricValues.get(targetKey);
                             if (value != null) {
                                 sbVal = new StringBuffer(metShortName);
                                 sbVal.append("currentValue");
                                 strVal = sbVal.toString();
                                 oneRow.put(strVal, value);
                             }

                             // Look up the severity of this metric for the given target
                             Integer severity = (Integer)metricSevs.get(targetKey);
                             // A severity of 0 is not stored, so the row has no severity entry for
                             // that metric.
                             if (severity != null && severity.intValue() != 0) {
                                 sbMet = new StringBuffer(metShortName);
                                 sbMet.append("severity");
                                 strMet = sbMet.toString();
                                 oneRow.put(strMet, String.valueOf(severity));
                             }
                       } // end while metricKeys has more elements
                    } // end (current status == UP)

                     Iterator propKeys = propMap.keySet().iterator();
                     while (propKeys.hasNext()) {
                          String propName = (String)propKeys.next();
                          sbpropName = new StringBuffer(targetGUID);
                          sbpropName.append(propName);
                          str = sbpropName.toString();
                          String propVal = (String)propVals.get(str);
                          if (propVal != null) {
                             sbpropVal = new StringBuffer("PROP_");
                             sbpropVal.append(propName);
                             strpropVal = sbpropVal.toString();
                             oneRow.put(strpropVal, propVal);
                          }
                    }
                    actualDataList.addItem(oneRow);
                } // end: while (rows exist in targetcur)
              } else {
               // The system branch always shows the type and policy columns; case 3 turns the type
               // column off again after the loop.
               showTypeColumn = true;
               showPolicyViolationsColumn = true;

               targetsCur = (ResultSet)stmt.getCursor(15);
               targetGUIDIdx = targetsCur.findColumn("target_guid");
               int targetNameIdx = targetsCur.findColumn("target_name");
               int targetTypeIdx = targetsCur.findColumn("target_type");
               int displayNameIdx = targetsCur.findColumn("display_name");
               int typeDisplayNameIdx = targetsCur.findColumn("type_display_name");
               int currentStatusIdx   = targetsCur.findColumn("cur_status");
               int perf_warningIdx = -1;
               int perf_criticalIdx = -1;
               int usage_warningIdx = -1;
               int usage_criticalIdx = -1;
               int policyInformationIdx = -1;
               int policyWarningIdx = -1;
               int policyCriticalIdx = -1;
               int systemTargetNameIdx = -1;
               int systemTargetTypeIdx = -1;
               int systemKeyWarningIdx = -1;
               int systemKeyCriticalIdx = -1;
               int systemKeyUpIdx = -1;
               int systemKeyDownIdx = -1;
               perf_warningIdx = targetsCur.findColumn("perf_warning_count");
               perf_criticalIdx = targetsCur.findColumn("perf_critical_count");
               usage_warningIdx = targetsCur.findColumn("usage_warning_count");
               usage_criticalIdx = targetsCur.findColumn("usage_critical_count");
               policyInformationIdx = targetsCur.findColumn("policy_information_count");
               policyWarningIdx = targetsCur.findColumn("policy_warning_count");
               policyCriticalIdx = targetsCur.findColumn("policy_critical_count");
               systemTargetNameIdx = targetsCur.findColumn("system_target_name");
               systemTargetTypeIdx = targetsCur.findColumn("system_target_type");
               systemKeyWarningIdx = targetsCur.findColumn("sys_warning_count");
               systemKeyCriticalIdx = targetsCur.findColumn("sys_critical_count");
               systemKeyUpIdx = targetsCur.findColumn("sys_up_count");
               systemKeyDownIdx = targetsCur.findColumn("sys_down_count");
               int hasMemberStatusIdx = -1;

               int perfWarning = 0;
               int perfCritical = 0;
               int usageWarning = 0;
               int usageCritical = 0;
               int policyInformation = 0;
               int policyWarning = 0;
               int policyCritical = 0;
               int currentStatus = 0;
               int hasMemberStatus = 0;
               int systemWarning = 0;
               int systemCritical = 0;
               int systemUp = -1;
               int systemDown = 0;
               int systemErr = -1;
               int systemAgDown = -1;
               int systemUnreachable = -1;
               int systemBlackout = -1;
               int systemUnknown = -1;

               DictionaryData oneRow = null;

               HashMap temp = new HashMap();

               // The row is read before the counter is checked, so once the limit is passed the
               // loop stops with numRecords at maxRows+1.
               while (targetsCur.next() && ++numRecords <= maxRows) {
                    String targetGUID      = targetsCur.getString(targetGUIDIdx);
                    String targetName      = targetsCur.getString(targetNameIdx);
                    String targetType      = targetsCur.getString(targetTypeIdx);
                    String displayName     = targetsCur.getString(displayNameIdx);
                    String typeDisplayName = targetsCur.getString(typeDisplayNameIdx);
                    if (typeDisplayName == null) {
                       typeDisplayName = targetType;
                    }
                    perfWarning = targetsCur.getInt(perf_warningIdx);
                    perfCritical = targetsCur.getInt(perf_criticalIdx);
                    usageWarning = targetsCur.getInt(usage_warningIdx);
                    usageCritical = targetsCur.getInt(usage_criticalIdx);
                    policyInformation = targetsCur.getInt(policyInformationIdx);
                    policyWarning = targetsCur.getInt(policyWarningIdx);
                    policyCritical = targetsCur.getInt(policyCriticalIdx);
                    String systemTargetName = targetsCur.getString(systemTargetNameIdx);
                    String systemTargetType = targetsCur.getString(systemTargetTypeIdx);
                    // Empty strings replace null system names, so the sort comparator and the page
                    // never see null.
                    if (systemTargetName == null) {
                       systemTargetName = "";
                    }
                    if (systemTargetType == null) {
                       systemTargetType = "";
                    }
                    systemUp = targetsCur.getInt(targetsCur.findColumn("sys_up_count"));
                    systemDown = targetsCur.getInt(systemKeyDownIdx);
                    systemErr = targetsCur.getInt(targetsCur.findColumn("sys_error_count"));
                    systemAgDown = targetsCur.getInt(targetsCur.findColumn("sys_agent_down_count"));
                    systemUnreachable = targetsCur.getInt(targetsCur.findColumn("sys_unreachable_count"));
                    systemBlackout = targetsCur.getInt(targetsCur.findColumn("sys_blackout_count"));
                    systemUnknown = targetsCur.getInt(targetsCur.findColumn("sys_unknown_count"));
                    systemWarning = targetsCur.getInt(systemKeyWarningIdx);
                    systemCritical = targetsCur.getInt(systemKeyCriticalIdx);

                    hasMemberStatus = 0;

                    oneRow = new DictionaryData();
                    oneRow.put("targetNameData",targetName);
                    oneRow.put("targetTypeData",targetType);
                    oneRow.put("displayNameData",displayName);
                    oneRow.put("typeDisplayNameData",typeDisplayName);

                    oneRow.put("targetName",displayName);
                    oneRow.put("typeName",typeDisplayName);
                    currentStatus = targetsCur.getInt(currentStatusIdx);
                    oneRow.put("currentStatusCode",currentStatus+"");
                    oneRow.put("hasMemberStatusData", hasMemberStatus+"");
                    oneRow.put("perfWarningCountNameKey",perfWarning+"");
                    oneRow.put("perfCriticalCountNameKey",perfCritical+"");
                    oneRow.put("usageWarningCountNameKey",usageWarning+"");
                    oneRow.put("usageCriticalCountNameKey",usageCritical+"");
                    oneRow.put("policyInformationCountName",policyInformation+"");
                    oneRow.put("policyWarningCountName",policyWarning+"");
                    oneRow.put("policyCriticalCountName",policyCritical+"");
                    oneRow.put("systemNameKey",systemTargetName);
                    oneRow.put("systemTypeKey",systemTargetType);
                    oneRow.put("systemWarningNameKey",systemWarning+"");
                    oneRow.put("systemCriticalNameKey",systemCritical+"");
                    oneRow.put("systemUpNameKey",systemUp+"");
                    oneRow.put("systemDownNameKey",systemDown+"");
                    oneRow.put("systemErrNameKey",systemErr+"");
                    oneRow.put("systemAgDownNameKey",systemAgDown+"");
                    oneRow.put("systemUnreachableNameKey",systemUnreachable+"");
                    oneRow.put("systemBlackoutNameKey",systemBlackout+"");
                    oneRow.put("systemUnknownNameKey",systemUnknown+"");
                    // The image keys are status icon paths indexed 0 to 6, in the same order as
                    // the down, up, error, agent-down, unreachable, blackout and unknown count
                    // keys above.
                    oneRow.put("systemDownImageKey",EMServletUtil.getConsoleServletPath(servletContext) + "/" + MetricUtil.getAvailShortIconSource(0));
                    oneRow.put("systemUpImageKey",EMServletUtil.getConsoleServletPath(servletContext) + "/" + MetricUtil.getAvailShortIconSource(1));
                    oneRow.put("systemErrImageKey",EMServletUtil.getConsoleServletPath(servletContext) + "/" + MetricUtil.getAvailShortIconSource(2));
                    oneRow.put("systemAgDownImageKey",EMServletUtil.getConsoleServletPath(servletContext) + "/" + MetricUtil.getAvailShortIconSource(3));
                    oneRow.put("systemUnreachableImageKey",EMServletUtil.getConsoleServletPath(servletContext) + "/" + MetricUtil.getAvailShortIconSource(4));
                    oneRow.put("systemBlackoutImageKey",EMServletUtil.getConsoleServletPath(servletContext) + "/" + MetricUtil.getAvailShortIconSource(5));
                    oneRow.put("systemUnknownImageKey",EMServletUtil.getConsoleServletPath(servletContext) + "/" + MetricUtil.getAvailShortIconSource(6));
                    oneRow.put("noSystemData", "");
                    oneRow.put("noData", "");

                    Iterator propKeys = propMap.keySet().iterator();
                    while (propKeys.hasNext()) {
                          String propName = (String)propKeys.next();
                          String propVal = (String)propVals.get(targetGUID+propName);
                          if (propVal == null) {
                              // Here, missing properties are stored as "" so that every row holds
                              // every PROP_ key; the case 2 branch leaves them out instead.
                              oneRow.put("PROP_"+propName,"");
                          } else {
                              oneRow.put("PROP_"+propName,propVal);
                          }
                    }
                    // temp indexes rows by target GUID so the test and beacon summaries below can
                    // be attached to rows already in the list.
                    temp.put(targetGUID, oneRow);
                    actualDataList.addItem(oneRow);
              } // Close while next.

              if (caseNumber == 3)
                 showTypeColumn = false;

              // Read test and beacon summaries
              String STATUS_SQL = "begin emd_mntr.get_bcn_test_cur_summary(?,?,?); end;";
              OracleCallableStatement tests = null;
              ResultSet testRes = null;
              ResultSet bcnRes = null;
              try {
                tests = (OracleCallableStatement)conn.prepareCall(STATUS_SQL);
                int idx = 1;
                // Case 3 asks for summaries of the "website" type only; other cases pass null.
                if (caseNumber == 3) {
                    tests.setString(idx++,"website");
                } else {
                    tests.setString(idx++,null);
                }
                tests.registerOutParameter(idx++, OracleTypes.CURSOR);
                tests.registerOutParameter(idx++, OracleTypes.CURSOR);
                tests.execute();
                // Get results
                idx--;
                bcnRes = (ResultSet)tests.getCursor(idx);
                idx--;
                testRes = (ResultSet)tests.getCursor(idx);
                int tgtGuidIdx = testRes.findColumn("target_guid");
                int warningCountIdx = testRes.findColumn("warning_count");
                int criticalCountIdx = testRes.findColumn("critical_count");
                int upCountIdx = testRes.findColumn("up_count");
                int downCountIdx = testRes.findColumn("down_count");
                int unknownCountIdx = testRes.findColumn("unknown_count");

                while (testRes!=null && testRes.next()) {
                    String tgtGuid          = testRes.getString(tgtGuidIdx);
                    int warningCount     = testRes.getInt(warningCountIdx);
                    int criticalCount     = testRes.getInt(criticalCountIdx);
                    int upCount         = testRes.getInt(upCountIdx);
                    int downCount         = testRes.getInt(downCountIdx);
                    int unknownCount    = testRes.getInt(unknownCountIdx);
                    oneRow = (DictionaryData)temp.get(tgtGuid);
                    // Summaries for targets beyond maxRows or outside this list are ignored.
                    if (oneRow==null) {
                        continue;
                    }
                    oneRow.put("testWarningNameKey",warningCount+"");
                    oneRow.put("testCriticalNameKey",criticalCount+"");
                    oneRow.put("testUpCountKey",upCount+"");
                    oneRow.put("testDownCountKey",downCount+"");
                    oneRow.put("testUnknownCountKey",unknownCount+"");
                }
                // Here do the beacons, if present
                tgtGuidIdx = bcnRes.findColumn("target_guid");
                int beaconCountIdx = bcnRes.findColumn("beacon_count");
                while (bcnRes!=null && bcnRes.next()) {
                    String tgtGuid          = bcnRes.getString(tgtGuidIdx);
                    int bcnCount     = bcnRes.getInt(beaconCountIdx);
                    oneRow = (DictionaryData)temp.get(tgtGuid);
                    if (oneRow==null) {
                        continue;
                    }
                    oneRow.put("monitoringBcnsCountKey",bcnCount+"");
                }
              } finally {
                JDBCUtil.close(bcnRes);
                JDBCUtil.close(tests,testRes);
              }
            }
        } else {
           // Case 5 hides the type column, case 1 hides policy violations, and every other basic
           // case shows both.
           if (caseNumber != 5) {
              showTypeColumn = true;
           }

           if (caseNumber != 1) {
              showPolicyViolationsColumn = true;
           }

           targetsCur = (ResultSet)stmt.getCursor(15);

           targetGUIDIdx = targetsCur.findColumn("target_guid");
           int targetNameIdx = targetsCur.findColumn("target_name");
           int targetTypeIdx = targetsCur.findColumn("target_type");
           int displayNameIdx = targetsCur.findColumn("display_name");
           int typeDisplayNameIdx = targetsCur.findColumn("type_display_name");
           int currentStatusIdx   = targetsCur.findColumn("cur_status");

           int warningIdx = -1;
           int criticalIdx = -1;
           int policyInformationIdx = -1;
           int policyWarningIdx = -1;
           int policyCriticalIdx = -1;
           // Alert and policy counts are read only for cases 4, 5 and 7; the other cases report 0.
           if (caseNumber == 4 || caseNumber == 5 || caseNumber == 7) {
              warningIdx = targetsCur.findColumn("warning_count");
              criticalIdx = targetsCur.findColumn("critical_count");
              policyInformationIdx = targetsCur.findColumn("policy_information_count");
              policyWarningIdx = targetsCur.findColumn("policy_warning_count");
              policyCriticalIdx = targetsCur.findColumn("policy_critical_count");
           }

           int hasMemberStatusIdx = -1;
           if (caseNumber == 1) {
              // Case 1 reads its member status from member_based_avail, while cases 5 and 7 read
              // has_member_status.
              hasMemberStatusIdx = targetsCur.findColumn("member_based_avail");
           } else if (caseNumber == 5 || caseNumber == 7) {
              hasMemberStatusIdx = targetsCur.findColumn("has_member_status");
           }

           int warning = 0;
           int critical = 0;
           int policyInformation = 0;
           int policyWarning = 0;
           int policyCritical = 0;
           int currentStatus = 0;
           int hasMemberStatus = 0;

           DictionaryData oneRow = null;
           while (targetsCur.next() && ++numRecords <= maxRows) {
               String targetName      = targetsCur.getString(targetNameIdx);
               String targetType      = targetsCur.getString(targetTypeIdx);
               String targetGUID      = targetsCur.getString(targetGUIDIdx);
               String displayName     = targetsCur.getString(displayNameIdx);
               String typeDisplayName = targetsCur.getString(typeDisplayNameIdx);
               if (typeDisplayName == null) {
                  typeDisplayName = targetType;
               }

               if ((caseNumber != 4) &&
                   (caseNumber != 5) &&
                   (caseNumber != 7))
               {
                  warning = 0;
                  critical = 0;
                  policyInformation = 0;
                  policyWarning = 0;
                  policyCritical = 0;
               } else {
                  warning = targetsCur.getInt(warningIdx);
                  critical = targetsCur.getInt(criticalIdx);
                  policyInformation = targetsCur.getInt(policyInformationIdx);
                  policyWarning = targetsCur.getInt(policyWarningIdx);
                  policyCritical = targetsCur.getInt(policyCriticalIdx);
               }

               if ((caseNumber != 1) &&
                   (caseNumber != 5) &&
                   (caseNumber != 7)) {
                  hasMemberStatus = 0;
               } else {
                  hasMemberStatus = targetsCur.getInt(hasMemberStatusIdx);
                  // redundancy groups have no member status of their own
                  if (caseNumber == 5) {
                     boolean isRedundancyGrp = oracle.sysman.emSDK.util.tgt.TargetUtil.isRedundancyGroup(request, targetType);
                     if (isRedundancyGrp) {
                        hasMemberStatus = 0;
                     } else {
                        hasMemberStatus = 1;
                     }
                  }
               }

               oneRow = new DictionaryData();
               oneRow.put("targetNameData",targetName);
               oneRow.put("targetTypeData",targetType);
               oneRow.put("displayNameData",displayName);
               oneRow.put("typeDisplayNameData",typeDisplayName);
               oneRow.put("targetName",displayName);
               oneRow.put("typeName",typeDisplayName);
               currentStatus = targetsCur.getInt(currentStatusIdx);
               oneRow.put("currentStatusCode",currentStatus+"");
               oneRow.put("hasMemberStatusData", hasMemberStatus+"");
               oneRow.put("warningCountName",warning+"");
               oneRow.put("criticalCountName",critical+"");
               oneRow.put("policyInformationCountName",policyInformation+"");
               oneRow.put("policyWarningCountName",policyWarning+"");

               oneRow.put("policyCriticalCountName",policyCritical+"");

               // at most three member types per group; a fourth slot shows "more"
               if ((caseNumber == 5) ||
                   (caseNumber == 7))
               {
                  ArrayList member = (ArrayList)memberMap.get(targetName + "|" + targetType);
                  if (member == null)
                  {
                     for (int i=0; i<3; i++)
                     {
                        oneRow.put("GROUP_MEMBER_TYPE"+i,"");
                        oneRow.put("GROUP_MEMBER_TYPE_COUNT"+i,"");
                     }
                  } else {
                     for (int i=0; i<member.size() && i<3; i++)
                     {
                        TargetType memberTarget = (TargetType)member.get(i);
                        oneRow.put("GROUP_MEMBER_TYPE"+i,memberTarget.getTypeDisplayName());
                        oneRow.put("GROUP_MEMBER_TYPE_INT"+i,memberTarget.getType());
                        oneRow.put("GROUP_MEMBER_TYPE_COUNT"+i,memberTarget.getTargetCount()+"");
                     }

                     // With three or more member types, the third slot is overwritten with the
                     // localized "MORE" label and an empty count, so only two types are named. The
                     // GROUP_MEMBER_TYPE_INT2 entry is kept.
                     if (member.size()<3)
                     {
                        for (int i=member.size(); i<3; i++)
                        {
                           oneRow.put("GROUP_MEMBER_TYPE"+i,"");
                           oneRow.put("GROUP_MEMBER_TYPE_COUNT"+i,"");
                        }
                     }else
                     {
                        ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
                        oneRow.put("GROUP_MEMBER_TYPE2", rb.getString("MORE"));
                        oneRow.put("GROUP_MEMBER_TYPE_COUNT2", "");
                     }
                  }
               }


               Iterator propKeys = propMap.keySet().iterator();
               while (propKeys.hasNext()) {
                  String propName = (String)propKeys.next();
                  String propVal = (String)propVals.get(targetGUID+propName);
                  if (propVal == null) {
                 oneRow.put("PROP_"+propName,"");
                  } else {
                 oneRow.put("PROP_"+propName,propVal);
                  }
               }
               actualDataList.addItem(oneRow);
          } // Close while for loop for target cursor
        } // Close else for basic/composite/containment


      } finally {
          // Every cursor and statement is closed, whichever branch ran and even on error; cursors
          // that were never opened are still null here.
          JDBCUtil.close(userPrefColCur);
          JDBCUtil.close(metricSevsCur);
          JDBCUtil.close(metricValsCur);
          JDBCUtil.close(racStmt, racDBAvailSumCur);
          JDBCUtil.close(targetsCur);
          JDBCUtil.close(propValsColsCur);
          JDBCUtil.close(memberTypeCur);
         JDBCUtil.close(conn, stmt);
      }

      if (showTypeColumn) {
         colInfo = new ColumnInfo("GEN_typeName",null,new TargetTypeComparator(),true);
         // For case 1 the type column goes last; for other cases it goes right after the target
         // name header at index 0.
         if (caseNumber==1) {
             colHeadersList.add(colInfo);
         } else {
             colHeadersList.add(1,colInfo);
         }
      }

      TargetListData ctr = new TargetListData();
      ctr._type           = caseNumber;
      ctr._actualData     = actualDataList;
      ctr._actualColumnNames = newColNames;
      ctr._actualColumnNames = newColNames;
      ctr._showTypeColumn = showTypeColumn;
      ctr._showPolicyViolationsColumn = showPolicyViolationsColumn;
      // This is true only when the counter passed maxRows, which happens only if a row beyond the
      // limit was actually fetched.
      ctr._exceededMaxNumRows = (numRecords > maxRows);
      // An empty property map is returned as null, not as an empty map.
      ctr._propMap = ((propMap.size() == 0) ? null : propMap);
      ctr._actualColumnNamesMapping    = colNamesMapping;
      ctr._actualMetricShortNameMapping = colMapping;
      ctr._actualMetricMapping = metricMapping;
      ctr._actualRacAvailSummary = racDBAvailSum;
      ctr._genColMap = genColMap;
      ctr._colHeadersList = colHeadersList;
      return ctr;
   }

}
