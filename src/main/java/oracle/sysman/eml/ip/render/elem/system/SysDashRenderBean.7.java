package oracle.sysman.eml.ip.render.elem.system;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.TreeMap;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.targetData.TargetKey;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * @composed 1 - 1 TableBean
 */
public class SysDashRenderBean
{
  private static final Category m_log = Category.getInstance(SysDashRenderBean.class);
  private HashMap m_decision_maker_map = null;
  private String m_eventName = null;
  private String beanID = null;
   private ResourceBundle sdkRB =  null;
  private ResourceBundle sdrb = null;
  private ResourceBundle mntrRB = null;
  public  DataObject m_availableTableData = null;
  private GenDataObjectList m_availTargetTableData = null;

  public ArrayList m_packList = new ArrayList();
  public ArrayList m_packList2 = new ArrayList();
  private String m_property = null;
  private String m_targetTypeReqd = null;


  private String m_sDashCaller = null;
  private String m_sDashTargetType = null;
  private String m_sDashTargetStatus = null;
  private String critKey = "criticalCountName";
  private String warnKey = "warningCountName";
  private String policyWarnKey = "policyWarningCountName";
  private String policyCritKey = "policyCriticalCountName";
  private String policyInformKey = "policyInformationCountName";
  private String policyCompliKey = "policyComplianceScore";

  /**
   * Fields of each EM_TARGET_ARRAY element, by index: 0 guid, 1 name, 2 type, 3 aggregate flag, 4
   * status counts, 5 metric cells, 6 alert severities, 7 policy counts. Any exception in the
   * database phase is only logged at debug level, so the table is still sorted, cached and
   * rendered with whatever rows were added before the failure.
   */
  public void getTargetObjectData(HttpServletRequest request, HttpServletResponse response, String instanceName)
  {
    HttpSession session = request.getSession();
    ServletContext context = request.getSession().getServletContext();
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    String cacheNameTarget = "";
    HashMap cacheDataTarget = null;
    String targetGuid = null;
    String targetName = null;
    String targetType = null;
    int aggregate_decision=0;
    String currentStatus = "";
    String groupName = m_property;
    String m_decision = "";
    String metricStatus = "";
    String metricStatusIcon = "";
    String metricName = "";
    String metricColumn = "";
    String metricValue = "";
    String metricStatusDest = "";
    String metricStatusTip = "";
    String statusType = "";
    String statusCount = "";
    String strUpCntFull = "0";
    String strDownCntFull = "0";
    String strNaCntFull = "0";
    String strStErrorCntFull = "0";
    String strAgDonwCntFull = "0";
    String strTarUnrchCntFull = "0";
    String strBlkCntFull = "0";
    String strUnKnwnCntFull = "0";
    
    String strUnknownFull = "";
    int strStatusUnknownFull=0;
    int strClearFull = 0;
    int strWarningFull=0;
    String strNotapplFull = "";
    int strCriticalFull=0;
    String strThrsnotsetFull = "";
    String strCollerrorFull = "";
    String metricStatus3 = "";
    int targetDown = 0;
    String strInfoCount = "0";
    String strWarnCount = "0";
    String strCritCount = "0";
    String strCompliCount = " ";
    String compliCountToolTip = " ";
    int aint=0;
   
    
    int upCntFull = 0; 
    int downCntFull = 0;
    int stErrorCntFull = 0;
    int agDownCntFull = 0;
    int targetUnreachCntFull = 0;
    int blkCntFull = 0;
    int unKnwCntFull = 0;
    int naCntFull = 0;
    int cntStatus=0;
    
    int typeStatus = 0;
    boolean full_dwn = false;
    boolean full_dwn_number = false;
    boolean full_composite = false;
    boolean full_blackout = false;
    boolean full_colour = false;
    boolean all_clear = false;
    boolean all_statusUnknown = false;
    boolean full_composite_up1 = false;
    boolean full_composite_down1 = false;
    boolean full_composite_na1 = false;
    boolean full_composite_err1 = false;
    boolean full_composite_blk1 = false;
    boolean full_composite_unknw1 = false;

    boolean full_composite_up2 = false;
    boolean full_composite_down2 = false;
    boolean full_composite_na2 = false;
    boolean full_composite_err2 = false;
    boolean full_composite_blk2 = false;
    boolean full_composite_unknw2 = false;

    boolean policyViolInfo = false;
    boolean policyViolCrit = false;
    boolean policyViolWarn = false;
    boolean policyViolCompl = false;
    Vector vctStatus = null;
    Vector vctPolicyViol = null;
    TreeMap hsmStatus = null;
    TreeMap hsmPolicyViol = null;
    
   
    IntegrationManager.getInstance(context);
    URLGenerator availPageURLG = null;
    URLGenerator alertPageURLG1 = null;
    ARRAY fullArray =  null;
    Object[] elements = null;
    boolean alertColumnAvailable = false;
    int alertColumnNumber = 0;

    int listMaxSize = 0;
    TargetKey targetKey = null;

          
    CacheManager cacheManager1 = (CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
   
    try            
    {
        // Populate target table info
        m_availTargetTableData = new GenDataObjectList(true, 10);                      
        /*************************** FROM DB ******************************************/
       
        String sql = " begin em_system_dashboard.get_target_info_full(?,?,?,?,?); end;" ;
        conn = (OracleConnection)connSrv.getConnection(request);
        stmt = (OracleCallableStatement)conn.prepareCall(sql);


        stmt.setString(1, groupName);
        stmt.setString(2, m_targetTypeReqd);
        stmt.setString(3, m_sDashTargetType);
        stmt.setString(4, m_sDashTargetStatus);


        stmt.registerOutParameter(5, OracleTypes.ARRAY, "EM_TARGET_ARRAY");

        stmt.execute();
             
        fullArray = stmt.getARRAY(5);
    
        if(fullArray != null) {
          elements = (Object[]) fullArray.getArray();
          m_packList.clear(); 
          m_packList2.clear();
          int elementsLength = elements.length;
          if (elementsLength != 0) {
            // Capturing the first array element of first table array to loop
            // through only once to populate metrics name
            STRUCT struct1 = (STRUCT)elements[0];
            Object[] fields1 = struct1.getAttributes();
            m_packList2.add(sdkRB.getString("6"));

            if (fields1[5] != null)
            {
              Object[] metricarray1 = (Object[])((ARRAY)fields1[5]).getArray();
              int metricarray1Length = metricarray1.length;

              for (int j = 0; j < metricarray1Length; j++)
              {
                STRUCT metric1 = (STRUCT)metricarray1[j];
                Object[] metricfields1 = metric1.getAttributes();
                m_packList.add((String)metricfields1[1]);

                String metricNameTargetType = (String)metricfields1[0];

                // The metric key has the form "type: column: label". The target type is the text
                // before the first colon, e.g. "host: cpu: CPU Load" gives "host". A key with no
                // colon throws here and aborts the whole table build.
                metricNameTargetType = metricNameTargetType.substring (0, metricNameTargetType.indexOf (":"));


                String metricDisplayName = (String)metricfields1[0];
                int lastIndexOfColon = metricDisplayName.lastIndexOf(":");
                // The NLS label starts two characters after the last colon and the display name
                // sits between the first and last colons, which assumes one space after each
                // colon; for "host: cpu: CPU Load" this gives "CPU Load" and "cpu".
                String metricDisplayNameNLS = metricDisplayName.substring(lastIndexOfColon+2, metricDisplayName.length());
                metricDisplayName = metricDisplayName.substring(metricDisplayName.indexOf (":") +2, lastIndexOfColon);
                if(((String)metricfields1[0]).equals(": policyviolation: "))
                {

                    m_packList2.add(mntrRB.getString("POLICY_VIOLATIONS"));

                }else if(((String)metricfields1[0]).equals(": policycompliance: ")){

                    m_packList2.add(mntrRB.getString("POLICY_COMPLIANCE_SCORE"));

                }else if(((String)metricfields1[0]).equals(": typeName: ")){

                    m_packList2.add(sdkRB.getString("TARGET_TYPE"));

                }else if(((String)metricfields1[0]).equals(": status: ")){

                    m_packList2.add(sdkRB.getString("STATUS"));
                }else if(((String)metricfields1[0]).equals(": alerts: ")){

                    m_packList2.add(sdrb.getString("ALERTS_TIP"));
                    alertColumnAvailable = true;
                    // The offset is j+1 because column 0 holds the target name header added above,
                    // so metric j appears as table column j+1; this index is the default sort
                    // column when no refresh event is handled.
                    alertColumnNumber = j+1;


                }else if((metricNameTargetType != null) && !(metricNameTargetType.trim().equals(""))){
              
                    metricDisplayName =  TargetMetricUtil.getLocalizedLabel((HttpServletRequest)request,metricNameTargetType,metricDisplayName,metricDisplayNameNLS);

                    StringBuffer sb1 = new StringBuffer();
                    sb1.append(getToolTip(metricNameTargetType,request));
                    sb1.append(":");
                    sb1.append(metricDisplayName);
                    m_packList2.add(sb1.toString());

                }else{

                    m_packList2.add(metricDisplayName);
                }
              }
            }
        
            setTargetHeaderAddition(request);
            populateTargetColumnHeaderData(m_availTargetTableData, request, m_packList, m_packList2);

            String NOT_APPLICABLE = sdkRB.getString("NOT_APPLICABLE");
            String LAST_KNOWN_VALUE = sdrb.getString("LAST_KNOWN_VALUE");
            String AVAIL_BLACKOUT = sdkRB.getString("AVAIL_BLACKOUT");
            String UNKNOWN =  sdkRB.getString("UNKNOWN");
            sdkRB.getString("STATUS");
            String POLICY_COMPLIANCE_SCORE = mntrRB.getString("POLICY_COMPLIANCE_SCORE");
          
            
            // keeping a count of keys
            int keyNo = 1;
                        
            HashMap nameTypeKeyMap = new HashMap();
            HashMap keyTargetKeyMap = new HashMap();
          
            for(int i = 0; i < elementsLength; i++)
            {
           
              DictionaryData tgtMap = new DictionaryData();

              STRUCT struct = (STRUCT)elements[i];
              Object[] fields = struct.getAttributes();
              targetGuid = (String)fields[0];
              targetName = (String)fields[1];
              targetType = (String)fields[2];
              aggregate_decision = ((BigDecimal)fields[3]).intValue();
              tgtMap.put("targetName", targetName);
              tgtMap.put("typeName", targetType);
              tgtMap.put("aggregate_decision", String.valueOf(aggregate_decision));


              // Only aggregate rows (aggregate_decision 1) get a sequential keyNo and a TargetKey;
              // other rows get "NotApplicable", which turns off the "Details" link for them.
              if(aggregate_decision == 1) 
              {

                // The separator between name and type is long and unusual so that a target name
                // cannot produce the same key as another name and type pair; the value is the
                // keyNo later used to look up the TargetKey in keyTargetKeyMap.
                nameTypeKeyMap.put( targetName+"<Group ##*#@@##$@@$#***$$##@##@#@#@##$#$##"+
                    "****#@#@@#@#@#@@***** Details>"+targetType, String.valueOf(keyNo));
                targetKey = new TargetKey(targetName,targetType);
                keyTargetKeyMap.put(String.valueOf(keyNo),targetKey);

                tgtMap.put("fromGroupName", groupName); 
                tgtMap.put("keyNo", Integer.toString(keyNo));
                
                   
                ++keyNo;
              }
              else
              {
  
                // keeping switch to disable hypertexts for "Details" by default put the "NotApplicable" string
                tgtMap.put("keyNo", "NotApplicable");
              }

              if (fields[7] != null) {
                tgtMap.put("fields7",fields[7]);
                 Object[] metricarray7 = (Object[])((ARRAY)fields[7]).getArray();
                 // The counts are reset for each row so that a target with no policy entry of a
                 // given kind shows "0" rather than the previous target's value.
                 strInfoCount = "0";
                 strWarnCount = "0";
                 strCritCount = "0";
                 strCompliCount = " ";
    

                   policyViolInfo = true;
                   policyViolWarn = true;
                   policyViolCrit = true;
                   policyViolCompl = true;
    
                  int metricarray7Length = metricarray7.length;    
                  for (int k = 0; k < metricarray7Length; k++)
                  {
                    STRUCT metric7 = (STRUCT)metricarray7[k];
                    Object[] metricfields7 = metric7.getAttributes();

                    if(metricfields7[1] != null) {

                      String policyViolCase = (String)metricfields7[0];
                      int policyViolValue = ((BigDecimal)metricfields7[1]).intValue();

                      if ("Information".equals(policyViolCase))  {

                        strInfoCount = String.valueOf(policyViolValue) ;

                      }else if ("Warning".equals(policyViolCase))  {

                        strWarnCount = String.valueOf(policyViolValue) ;

                      }else if ("Critical".equals(policyViolCase)) {

                        strCritCount = String.valueOf(policyViolValue) ;

                      }else if ("ComplianceScore".equals(policyViolCase)) {

                        strCompliCount = String.valueOf(policyViolValue) ;                      
                        compliCountToolTip = POLICY_COMPLIANCE_SCORE;
                      }

                      // For aggregates the compliance score is always replaced by "-" with a
                      // not-applicable tooltip, whatever score the array carried.
                      if(aggregate_decision == 1){
                                   
                        strCompliCount = "-";                           
                        compliCountToolTip = NOT_APPLICABLE;
                      }
                    }
                  }
                tgtMap.put(policyInformKey, strInfoCount);
                tgtMap.put(policyWarnKey, strWarnCount);                
                tgtMap.put(policyCritKey, strCritCount);
                tgtMap.put(policyCompliKey, strCompliCount);               
                tgtMap.put("Compliance Score (%)", compliCountToolTip);
              }


              strUnknownFull = "0";
              strStatusUnknownFull=0;
              strClearFull = 0;
              strWarningFull=0;
              strNotapplFull = "0";
              strCriticalFull=0;
              strThrsnotsetFull = "0";
              strCollerrorFull = "0";
              targetDown = 0;
              full_colour = false;
                  
              if (fields[6] != null) {
                tgtMap.put("fields6",fields[6]);
                 Object[] metricarray2 = (Object[])((ARRAY)fields[6]).getArray();
                 int metricarray2Length = metricarray2.length;
                 for(int j = 0; j < metricarray2Length; j++)
                 {

                  STRUCT metric2 = (STRUCT)metricarray2[j];
                  Object[] metricfields2 = metric2.getAttributes();
                  int aint2 = Integer.parseInt(metricfields2[1].toString());
                  String metricStatus1 = (String)metricfields2[0];
                  String metricStatus2 = (metricfields2[1].toString());
                  int lseverityCode = Integer.parseInt(metricfields2[2].toString());
                  int lseverityType = Integer.parseInt(metricfields2[3].toString());
                  int lcurrentStatus = Integer.parseInt(metricfields2[4].toString());
                  String tgtguid = (String)metricfields2[5];

                  // A current status other than 0 or 1 counts as unknown whatever the severity.
                  // Severity 25 with status 0 and type 1 means the target is down; otherwise 25 is
                  // critical and 20 is warning. Severity 0 is clear with its count forced to 0, so
                  // strClearFull never grows.
                  if((lcurrentStatus != 1) && (lcurrentStatus != 0)) {
                    metricStatus1 = "Status Unknown";
                  }
                  else if(lseverityCode != 0){        
                    // A non-zero severity that matches none of these branches keeps the label from
                    // the array, which the chain below may match or ignore.
                    if((lcurrentStatus == 0) && (lseverityCode == 25) && (lseverityType == 1)) {
                      metricStatus1 = "Target Down";
                    }
                    else if((lcurrentStatus != 0) && (lseverityCode == 25)) {
                      metricStatus1 = "Critical";
                    }
                    else if((lcurrentStatus != 0) && (lseverityCode == 20)) {
                      metricStatus1 = "Warning";
                    }
                  }else {
                    metricStatus1 = "Clear";
                    aint2 = 0;
                  }

                  if ("Clear".equals(metricStatus1)) {
                    strClearFull += aint2;
                  }
                  else if ("Metric Collection Error".equals(metricStatus1))
                  {
                    strCollerrorFull = metricStatus2;
                  }
                  else if ("Critical".equals(metricStatus1))
                  {
                    strCriticalFull += aint2;
                  }
                  else if ("Not Applicable".equals(metricStatus1))
                  {
                    strNotapplFull = metricStatus2;
                  }
                  else if ("Metric Threshold Not Set".equals(metricStatus1))
                  {
                    strThrsnotsetFull = metricStatus2;
                  }
                  else if ("Unknown".equals(metricStatus1))
                  {
                    strUnknownFull = metricStatus2;
                  }
                  else if ("Warning".equals(metricStatus1))
                  {
                    strWarningFull += aint2;
                  }
                  else if ("Status Unknown".equals(metricStatus1))
                  {
                    strStatusUnknownFull += aint2;
                  }
                  else if ("Target Down".equals(metricStatus1))
                  {
                    targetDown += aint2;
                  }
                }
              }
                    
              // Only the warning and critical totals are stored in the row; the other per-status
              // tallies in this loop are computed but not put into tgtMap.
              String warnValue = Integer.toString(strWarningFull);
              String criticalValue = Integer.toString(strCriticalFull);
                    
              tgtMap.put(warnKey, warnValue);
              tgtMap.put(critKey, criticalValue);

              if (fields[4] != null)
              {
                tgtMap.put("fields4",fields[4]);
                Object[] statusarray = (Object[])((ARRAY)fields[4]).getArray();

                if(aggregate_decision == 1)
                {

                  strUpCntFull = "0";
                  strDownCntFull = "0";
                  strNaCntFull = "0";
                  strStErrorCntFull = "0";
                  strAgDonwCntFull = "0";
                  strTarUnrchCntFull = "0";
                  strBlkCntFull = "0";
                  strUnKnwnCntFull = "0";

                  agDownCntFull = 0;
                  targetUnreachCntFull = 0;
                  unKnwCntFull = 0;
                  full_blackout = false;
                  full_composite_up1 = false;
                  full_composite_down1 = false;
                  full_composite_na1 = false;
                  full_composite_err1 = false;
                  full_composite_blk1 = false;
                  full_composite_unknw1 = false;
                  full_composite_up2 = false;
                  full_composite_down2 = false;
                  full_composite_na2 = false;
                  full_composite_err2 = false;
                  full_composite_blk2 = false;
                  full_composite_unknw2 = false;

                  int statusarrayLength = statusarray.length;
                  for(int j = 0; j < statusarrayLength; j++)
                  {

                    STRUCT status = (STRUCT)statusarray[j];
                    Object[] statusfields = status.getAttributes();
                    statusType = (String)statusfields[0];
                    // Status codes: 0 down, 1 up, 2 status error, 3 agent down, 4 unreachable, 5
                    // blackout, 6 unknown, 100 not applicable. A later entry with the same code
                    // overwrites the earlier count, and a non-numeric code throws.
                    typeStatus = (new Integer(statusType)).intValue();
                    cntStatus = ((BigDecimal)statusfields[1]).intValue();
                    full_composite = true;

                    switch(typeStatus){
                    case 0:  strDownCntFull = String.valueOf(cntStatus);
                      break;
                    case 1:  strUpCntFull = String.valueOf(cntStatus);
                      break;
                    case 2: strStErrorCntFull = String.valueOf(cntStatus);
                      break;
                    case 3: strAgDonwCntFull = String.valueOf(cntStatus);
                      break;
                    case 4: strTarUnrchCntFull = String.valueOf(cntStatus);
                      break;
                    case 5: strBlkCntFull = String.valueOf(cntStatus);
                      break;
                    case 6: strUnKnwnCntFull = String.valueOf(cntStatus);
                      break;
                    case 100: strNaCntFull = String.valueOf(cntStatus);
                      break;
                    default: break;
                    }
                    
                  }

                  if (((new Integer(strAgDonwCntFull)).intValue()) > 0) {
                    agDownCntFull = (new Integer(strAgDonwCntFull)).intValue();
                  }

                  if (((new Integer(strTarUnrchCntFull)).intValue()) > 0) {
                    targetUnreachCntFull = (new Integer(strTarUnrchCntFull)).intValue();
                  }

                  if((new Integer(strUnKnwnCntFull)).intValue() > 0) {
                    unKnwCntFull = (new Integer(strUnKnwnCntFull)).intValue();
                  }

                  // Agent-down and unreachable counts are folded into unknown, e.g. 1 agent down,
                  // 2 unreachable and 3 unknown show as 5 unknown.
                  unKnwCntFull += agDownCntFull + targetUnreachCntFull;
                  strUnKnwnCntFull = String.valueOf(unKnwCntFull);

                  if((new Integer(strUpCntFull)).intValue() > 0) {
                    full_composite_up1 = true;
                    full_composite_up2 = true;
                  }

                  if((new Integer(strDownCntFull)).intValue() > 0){
                    full_composite_down1 = true;
                    full_composite_down2 = true;
                    full_colour = true;
                  }

                  if((new Integer(strNaCntFull)).intValue() > 0){
                    full_composite_na1 = true;
                    full_composite_na2 = true;
                  }

                  if((new Integer(strStErrorCntFull)).intValue() > 0){
                    full_composite_err1 = true;
                    full_composite_err2 = true;
                  }

                  if((new Integer(strBlkCntFull)).intValue() > 0){
                    full_composite_blk1 = true;
                    full_composite_blk2 = true;
                  }


                  if(unKnwCntFull > 0) {

                    full_composite_unknw1 = true;
                    full_composite_unknw2 = true;
                  }
        
                  // An aggregate with an empty status array is shown as not applicable rather than
                  // as all zeros.
                  if(statusarray.length == 0){

                    full_composite_na1 = true;
                    full_composite_na2 = true;
                  }

                  tgtMap.put("full_composite_unknw1", new Boolean(full_composite_unknw1));
                  tgtMap.put("full_composite_down1", new Boolean(full_composite_down1));
                  tgtMap.put("full_composite_na1", new Boolean(full_composite_na1));
                  tgtMap.put("full_composite_err1", new Boolean(full_composite_err1));
                  tgtMap.put("full_composite_blk1", new Boolean(full_composite_blk1));
                  tgtMap.put("full_composite_up1", new Boolean(full_composite_up1));
                  tgtMap.put("a2unKnwnCntFull", strUnKnwnCntFull);
                  tgtMap.put("a1downCntFull", strDownCntFull);
                  tgtMap.put("a8upCntFull", strUpCntFull);
                  tgtMap.put("a4stErrorCntFull", strStErrorCntFull);
                  tgtMap.put("a5blkCntFull", strBlkCntFull);
                  tgtMap.put("a6naCntFull", strNaCntFull);
                  tgtMap.put("full_composite_up2", new Boolean(full_composite_up2));
                  tgtMap.put("full_composite_down2", new Boolean(full_composite_down2));
                  tgtMap.put("full_composite_na2", new Boolean(full_composite_na2));
                  tgtMap.put("full_composite_err2", new Boolean(full_composite_err2));
                  tgtMap.put("full_composite_blk2", new Boolean(full_composite_blk2));
                  tgtMap.put("full_composite_unknw2", new Boolean(full_composite_unknw2));
                }
                  else {

                    strUpCntFull = "0"; 
                    strDownCntFull = "0";
                    strNaCntFull = "0"; 
                    strStErrorCntFull = "0";       
                    strBlkCntFull = "0";
                    strUnKnwnCntFull = "0";
                    full_blackout = false;
                    full_composite_up1 = false;
                    full_composite_down1 = false;
                    full_composite_na1 = false;
                    full_composite_err1 = false;
                    full_composite_blk1 = false;
                    full_composite_unknw1 = false;                  
                    full_composite_up2 = false;
                    full_composite_down2 = false;
                    full_composite_na2 = false;
                    full_composite_err2 = false;
                    full_composite_blk2 = false;
                    full_composite_unknw2 = false;                  
                    // A non-aggregate target is expected to have exactly one status entry; only
                    // index 0 is read and an empty array throws. Codes 3, 4 and 6 all map to
                    // unknown here.
                    STRUCT status = (STRUCT)statusarray[0];
                    Object[] statusfields = status.getAttributes();
                    statusType = (String)statusfields[0];
                    typeStatus = (new Integer(statusType)).intValue();
                    cntStatus = ((BigDecimal)statusfields[1]).intValue();
                    full_composite = false;

                    switch(typeStatus) {
                    case 0:  strDownCntFull = String.valueOf(cntStatus);
                    break;
                    case 1:  strUpCntFull = String.valueOf(cntStatus);
                      break;
                    case 2: strStErrorCntFull = String.valueOf(cntStatus);
                      break;
                    case 3: strUnKnwnCntFull = String.valueOf(cntStatus);
                      break;
                    case 4: strUnKnwnCntFull = String.valueOf(cntStatus);
                      break;
                    case 5: strBlkCntFull = String.valueOf(cntStatus);
                      break;
                    case 6: strUnKnwnCntFull = String.valueOf(cntStatus);
                      break;

                    case 100: strNaCntFull = String.valueOf(cntStatus);
                      break;
                    default: break;
                    }
            
                    
                    
                    if((new Integer(strUpCntFull)).intValue() > 0) {
                      full_composite_up1 = true;
                    }

                    if((new Integer(strDownCntFull)).intValue() > 0){
                          
                      full_composite_down1 = true;
                      full_colour = true;
                    }

                    if((new Integer(strNaCntFull)).intValue() > 0){
            
                      full_composite_na1 = true;
                    }

                    if((new Integer(strStErrorCntFull)).intValue() > 0){
                      full_composite_err1 = true;
                    }

                    if((new Integer(strBlkCntFull)).intValue() > 0){
                      full_composite_blk1 = true;
                    }

                    if((new Integer(strUnKnwnCntFull)).intValue() > 0){
                      full_composite_unknw1 = true;
                    }

                    tgtMap.put("full_composite_unknw1", new Boolean(full_composite_unknw1));
                    tgtMap.put("full_composite_down1", new Boolean(full_composite_down1));
                    tgtMap.put("full_composite_na1", new Boolean(full_composite_na1));
                    tgtMap.put("full_composite_err1", new Boolean(full_composite_err1));
                    tgtMap.put("full_composite_blk1", new Boolean(full_composite_blk1));
                    tgtMap.put("full_composite_up1", new Boolean(full_composite_up1));
                    tgtMap.put("a2unKnwnCntFull", strUnKnwnCntFull);
                    tgtMap.put("a1downCntFull", strDownCntFull);
                    tgtMap.put("a8upCntFull", strUpCntFull);
                    tgtMap.put("a4stErrorCntFull", strStErrorCntFull);
                    tgtMap.put("a5blkCntFull", strBlkCntFull);
                    tgtMap.put("a6naCntFull", strNaCntFull);
                    tgtMap.put("full_composite_up2", new Boolean(full_composite_up2));
                    tgtMap.put("full_composite_down2", new Boolean(full_composite_down2));
                    tgtMap.put("full_composite_na2", new Boolean(full_composite_na2));
                    tgtMap.put("full_composite_err2", new Boolean(full_composite_err2));
                    tgtMap.put("full_composite_blk2", new Boolean(full_composite_blk2));
                    tgtMap.put("full_composite_unknw2", new Boolean(full_composite_unknw2));

              
                    // A single target under blackout or in an unknown state has its metric icons
                    // replaced by the unknown icon and its tooltip by the blackout or unknown
                    // label further down.
                    if((full_composite_blk1) || (full_composite_unknw1)) {
                      full_blackout = true;
                    }
                  }
                  
                  if(aggregate_decision == 1) {

                    tgtMap.put("decision", "_self");            

                    // full_colour is set only when the down count is positive and is reset for
                    // each row, so the "down" style marks only rows that have a down status.
                    if(full_colour == true)    {
                      tgtMap.put("sClass", "OraEmDashboardOnlyForDownTargets");
                    }else{
                      tgtMap.put("sClass", "OraEmDashboardNonCompactTableLink");
                    }

                    full_dwn = true;
                  }                  
                  else    {

                    tgtMap.put("typeStatus", String.valueOf(typeStatus));
                    tgtMap.put("decision", "_self");
                        
                    if(full_colour == true) {
                      tgtMap.put("sClass", "OraEmDashboardOnlyForDownTargets");
                    }else{
                      tgtMap.put("sClass", "OraEmDashboardNonCompactTableLink");
                    }
                        
                    full_dwn = false;
                  }
                }
                    
     
                if(fields[5] != null) {
                  tgtMap.put("fields5", fields[5]);
                  Object[] metricarray = (Object[])((ARRAY)fields[5]).getArray();
                  int met_unknownFull=0,met_clearFull=0,met_warningFull=0,met_notapplFull=0,
                  met_criticalFull=0,met_thrsnotsetFull=0,met_collerrorFull=0;
                  // The map is rebuilt for every row, so after the loop it describes the last
                  // row's columns; this works only because every row shares the same column
                  // layout.
                  m_decision_maker_map = new HashMap();
                  int metricarraylength = metricarray.length;

                  tgtMap.put("metricarraylength", String.valueOf(metricarraylength));

                  for(int j = 0; j < metricarraylength; j++)
                  {

                    STRUCT metric = (STRUCT)metricarray[j];
                    Object[] metricfields = metric.getAttributes();                    
                    if(((String)metricfields[0]).equals(": policyviolation: ")) {
                      m_decision_maker_map.put("decision_maker"+j , "Policy Violations");
                    }else if(((String)metricfields[0]).equals(": policycompliance: ")) {

                      m_decision_maker_map.put("decision_maker"+j , "Compliance Score (%)");
                    }else if(((String)metricfields[0]).equals(": typeName: ")) {

                      m_decision_maker_map.put("decision_maker"+j , "Target Type");
                    }else if(((String)metricfields[0]).equals(": status: ")) {

                      m_decision_maker_map.put("decision_maker"+j , "Target Status");
                    }else if(((String)metricfields[0]).equals(": alerts: ")) {

                      m_decision_maker_map.put("decision_maker"+j , "Target Alerts");

                    }else if((String)metricfields[6] != null) {
                      tgtMap.put("metricfields6_"+j , metricfields[6]);
                      m_decision_maker_map.put("decision_maker"+j , "text");
                      metricValue = (String)metricfields[6];

                      // A value of "-" is shown with the not-applicable tooltip, but the cell
                      // value stays "-".
                      if(metricValue.trim().equals("-"))
                      {
                        tgtMap.put("metricStatusTip"+j ,NOT_APPLICABLE); 
                        tgtMap.put((String)metricfields[1], metricValue);
                      }
                      else {

                        tgtMap.put("metricStatusTip"+j , metricValue);
                        tgtMap.put((String)metricfields[1], metricValue);
                      }
                    }
                    else {

                      m_decision_maker_map.put("decision_maker"+j , "image");                    
                                           
                      
                      if(metricfields[5] != null) {
                        StringBuffer sb = new StringBuffer();
                        sb.append(" - ");
                        sb.append(LAST_KNOWN_VALUE);
                        sb.append(": ");
                        // The last known value is added to the tooltip only when one is present,
                        // e.g. " - Last Known Value: 12.5".
                        sb.append(((BigDecimal)metricfields[5]).floatValue());
                        metricValue = sb.toString();
                      }
                      else {

                        metricValue = "";
                      }
                      
                      metricStatus = (String)metricfields[4];
                      metricStatusIcon = getSystemDashboardMetricIconDest(request,metricStatus);        
                      metricName = (String)metricfields[3];
                      metricColumn = (String)metricfields[2];                          

                      tgtMap.put("metricName"+j, metricName);
                      tgtMap.put("metricColumn"+j, metricColumn);

                      // Cells whose status is "Not Applicable" or "Unknown" never get a link
                      // destination or value suffix.
                      if((!(((String)metricfields[4]).equals("Not Applicable"))) && (!(((String)metricfields[4]).equals("Unknown")))) {

                        tgtMap.put("metricfields4_"+j, "Dummy1"+j);         

                        if(aggregate_decision != 1) {                        
                          if(full_blackout) {                                
                            metricStatusIcon = getSystemDashboardMetricIconDest(request, "Unknown");

                            if(full_composite_blk1) {
                              metricStatus = AVAIL_BLACKOUT;
                            }else if(full_composite_unknw1) {
                              metricStatus = UNKNOWN;
                            }
                            metricStatusDest = null;
                            metricValue = "";                             
                          }else{
                            tgtMap.put("metricfields4_"+j, "Dummy2"+j);                                                   
                          }
                        }                  
                      }
                      else {
                        metricStatusDest = null;
                        metricValue = "";
                      }
                    
                      tgtMap.put((String)metricfields[1], metricStatusIcon);
                      tgtMap.put("metricStatusTip"+j, convertMetricStatus(metricStatus) + metricValue);
                    }
                  }
                }                  
                m_availTargetTableData.addItem(tgtMap);
              }

                  HashMap nameTypeMap = new HashMap();
                  nameTypeMap.put("nameTypeKeyMap", nameTypeKeyMap);
                  nameTypeMap.put("keyTargetKeyMap", keyTargetKeyMap);

                  HashMap nameTypeMapCacheData = new HashMap();
                  nameTypeMapCacheData.put("nameTypeMap",nameTypeMap);

                  // The name/type maps are kept for the session under a key made from bean,
                  // instance and group, so the link behind a row's keyNo can be resolved on a
                  // later request.
                  cacheManager1.setCachedObject(session,("nameTypeMap"+beanID + instanceName+ groupName), nameTypeMapCacheData,Long.MAX_VALUE);
                  
               } else {                       
                  // Even with no rows the header is built so that the table still renders its name
                  // column.
                  m_packList2.add(sdkRB.getString("6"));                    
                  setTargetHeaderAddition(request);
                  populateTargetColumnHeaderData(m_availTargetTableData, request, m_packList, m_packList2);
              }                      
          }else {                  
               if(m_log.isDebugEnabled()){        
                 m_log.debug("This is an error, FULL ARRAY is null in Dashboard");                 
               }
          }

      }catch(Exception e) {
        if(m_log.isDebugEnabled()){
          m_log.error(e.getMessage(), e);        
        }
      }
      finally{  
        JDBCUtil.close(conn, stmt);
      }

      HashMap cacheData = null;
      // Sort and paging state is stored per group when called from EM and per bean and instance
      // otherwise. It is read once and then cleared, so it applies only to the next refresh that
      // stores it back.
      if((m_sDashCaller != null) && (m_sDashCaller.equals("EM")))
      {
        cacheData = (HashMap)cacheManager1.getCachedObject(session,"tablecolumnkeyTarget"+groupName);
      }
      else
      {
        cacheData = (HashMap)cacheManager1.getCachedObject(session,"tablecolumnkeyTarget"+beanID + instanceName);
      }             

      int counterStart = 0;
     
      int intcolumnIndex = 2;
      String m_sortState = null;
      int value = 0;
      boolean showAll = false;
      String TargetTableValue = "0";

      if(cacheData != null)
      {
    
        Integer objintcolumnIndex = (Integer)cacheData.get("columnIndex");
        TargetTableValue = (String)cacheData.get("TargetTableValue");

        if ((TargetTableValue !=null) && (TargetTableValue.equals("all")))
        {
          showAll = true;
        }
        else
        {
          try {
           // A missing or non-numeric page value leaves value at 0, which means the table starts
           // at the first row.
           value = Integer.parseInt(TargetTableValue);
          }catch(Exception e)
          {
            if(m_log.isDebugEnabled())
              m_log.debug("Exception in TargetTableValue "+e);
          }
        }
        

        m_sortState = (String)cacheData.get("columnState");

        if(objintcolumnIndex != null) {
          intcolumnIndex = objintcolumnIndex.intValue();
        }

        cacheData.clear();
      }
    
      if ((m_eventName != null) && (m_eventName.equalsIgnoreCase("Refresh"))) {
        boolean ascending = false;
        if(m_sortState != null)
        {

          if (m_sortState.equals("ascending"))
            ascending = true;
          // The stored state is applied inverted: the flag passed is !ascending, so "ascending"
          // sorts with false and any other stored state sorts with true.
          m_availTargetTableData.sort(intcolumnIndex, !ascending);
        }
        else    {

          m_availTargetTableData.sort(intcolumnIndex, ascending);
        }

        if(value > 0)
        {                  
          // The stored row value is 1-based, e.g. value 11 starts the page at index 10.
          counterStart = value -1;
          m_availTargetTableData.setStart (counterStart);
          m_availTargetTableData.setPieceMeal(true);
        }
        else if(showAll)
        {
          m_availTargetTableData.setShowAll(true);
        }

        cacheManager1 = (CacheManager)ServiceUtil.getService(context,
                                                             "oracle.sysman.emSDK.svc.cache.CacheManager");
        if((m_sDashCaller != null) && (m_sDashCaller.equals("EM"))){
              
          cacheData = (HashMap)cacheManager1.getCachedObject(session,
                                                             "tablecolumnkeyTarget" +
                                                             groupName);
        }else {
              
          cacheData = (HashMap)cacheManager1.getCachedObject(session,
                                                             "tablecolumnkeyTarget" + 
                                                             beanID + instanceName);
        }

        if(cacheData == null)
        {
        
          cacheData = new HashMap();
        
        }
        Integer objintcolumnIndex = new Integer (intcolumnIndex);
        cacheData.put("columnIndex", objintcolumnIndex);
        cacheData.put("columnState", m_sortState);
        cacheData.put("TargetTableValue", TargetTableValue);
        
        if((m_sDashCaller != null) && (m_sDashCaller.equals("EM")))
        {

          cacheManager1.setCachedObject(session,"tablecolumnkeyTarget"+groupName, cacheData,Long.MAX_VALUE);            
        }else {

          // For non-EM callers the updated sort state is only read back and never stored, so it is
          // not carried past the clear above.
          cacheData = (HashMap)cacheManager1.getCachedObject(session,"tablecolumnkeyTarget"+beanID + instanceName);
        }
      }
      else
      {
        if(alertColumnAvailable) {            
         
         m_availTargetTableData.sort(alertColumnNumber, false);
         
        }else {
         
         m_availTargetTableData.sort(0, false);
          
        }
      }

        
      m_availableTableData = new  DictionaryData("tableDataKey",m_availTargetTableData);
      CacheManager cacheManager = (CacheManager)ServiceUtil.getService(context,
                                                                          "oracle.sysman.emSDK.svc.cache.CacheManager");


      if((m_sDashCaller != null) && (m_sDashCaller.equals("EM")))
      {          
        cacheNameTarget = "targetCache"+groupName;
      }
      else if(m_sDashCaller == null)
      {          
        // When m_sDashCaller is set but is not "EM", the cache name stays "".
        cacheNameTarget = "tCR"+beanID + instanceName +m_targetTypeReqd +m_sDashTargetType;
      }


        
      cacheDataTarget = (HashMap)cacheManager.getCachedObject(session, cacheNameTarget);
        

      if(cacheDataTarget == null) {      
        cacheDataTarget = new HashMap();      
      }
     
      listMaxSize = m_availTargetTableData.getMax();

      // The page end is the start plus one block, capped at the row count, e.g. 25 rows, block 10,
      // start 20 gives end 25. When show-all is on, the end is the full row count.
      int counterEnd = listMaxSize > m_availTargetTableData.getBlockSize() ? m_availTargetTableData.getBlockSize() : listMaxSize;

        if(listMaxSize >= counterStart+m_availTargetTableData.getBlockSize())
        {
          counterEnd = counterStart+m_availTargetTableData.getBlockSize();
        }
        else
        {
          counterEnd = listMaxSize;
        }

        if(showAll)
        {
          counterEnd = listMaxSize;
        }
      
      setupDisplayTargetsTable(request,response,m_availTargetTableData, counterStart, counterEnd, instanceName);
         
      cacheDataTarget.put("row", m_availTargetTableData);
      cacheDataTarget.put("METRIC_LIST", m_packList);
      cacheDataTarget.put("HEADER_LIST", m_packList2);
      cacheDataTarget.put("DECISION_MAKER", m_decision_maker_map);
        
      cacheManager.setCachedObject(session, cacheNameTarget, cacheDataTarget, Long.MAX_VALUE);

      setTargetTableData(m_availableTableData);
      setTargetTable((TableBean) getUINode(request, m_availTargetTableData, instanceName));
    }
}
