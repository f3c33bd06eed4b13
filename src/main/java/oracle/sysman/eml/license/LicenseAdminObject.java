/*
 * Keeps two copies of per-target license data, an original and a current one, each a map whose
 * values are collections of AllTargetInfo, and turns the edits between them into one call to a
 * database procedure. Callers load both copies through initialize or addLicenseData and change the
 * current copy. They then call commit, which uses getDifferances and getTargetDifferance to build
 * one row per changed pack, packs the rows into nested structs through formTargetLicenseSet and
 * the inner classes, and runs the procedure. The outcome is not returned but left in errorMsg,
 * errorMsgText and msgType for the caller to read afterwards.
 */
package oracle.sysman.eml.license;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 *
* The admin data object for Licensing. 
 */
public class LicenseAdminObject extends AdminObject
{
  /**
   * The log category (org.apache.log4j.Category) for this class.
   */
  private static final Category m_log =
          Category.getInstance(LicenseAdminObject.class);

  /**
   * commit sets errorMsg to the keyword "error" or "noError", errorMsgText to text from the
   * resource bundle, and msgType below to "info" or "confirmation".
   */
  private String errorMsg = "";
  private String errorMsgText = "";
  /**
   * commit compares viewOption with this value to choose the procedure; any other value, null
   * included, selects the all-target procedure.
   */
  private static final String OPTION_PARENT = "option_parent";
  private static final String OPTION_ALL = "option_all";  
  private static final String OPTION = "option";
  private String msgType = "";


  public LicenseAdminObject()
  {
    // Both attribute sets start with empty maps, so addLicenseData can merge into them before
    // initialize has ever run.
    setCurrentAttributes(new LicenseAttribute());
    setOriginalAttributes(new LicenseAttribute());
    setMode(1);
  }

  /**
   * get the current license data of the selected targets
   * 
   * @return HashMap containing the license related data of the targets
   */
  public HashMap getLicenseData()
  {
    // Returns the live current map rather than a copy, so changes a caller makes to it change what
    // getDifferances later compares.
    return ((LicenseAttribute)getCurrentAttributes()).licenseData;

  }

  /**
   * Merge the given entries into the current license data
   * 
   * @param pLicenseData
   */
  public void setCurrLicenseData(HashMap pLicenseData)
  {

    // Each key of pLicenseData replaces the whole entry under the same key; collections under one
    // key are not merged. A null argument throws NullPointerException, and a key that is not a
    // String throws ClassCastException.
    HashMap tempCurrLicenseData =  ((LicenseAttribute)getCurrentAttributes()).licenseData;

    Set targetTypeSet = pLicenseData.keySet();
    Iterator keyIterate = targetTypeSet.iterator();
    Object targetType = null;
    while(keyIterate.hasNext())
    {
      targetType = keyIterate.next();
      tempCurrLicenseData.put((String)targetType, pLicenseData.get((String)targetType));

    }

    ((LicenseAttribute)getCurrentAttributes()).licenseData = tempCurrLicenseData;  
  }

  /**
   * will add the current and original license data for selected targets
   * 
   * @param pCurrLicenseData hash map which includes current license data for a target
   * @param pOrigLicenseData hash map which includes original license data for a target
   */
  public void addLicenseData(HashMap pCurrLicenseData, HashMap pOrigLicenseData)
  {
    // getDifferances throws when a current entry has no equal entry in the original data, so both
    // maps need to describe the same targets.
    setCurrLicenseData(pCurrLicenseData);

    setOrigLicenseData(pOrigLicenseData);
  }

  /**
   * Merge the given entries into the original license data
   * 
   * @param pLicenseData
   */
  private void setOrigLicenseData(HashMap pLicenseData)
  {

    // Same merge as setCurrLicenseData, applied to the original attribute set.
    HashMap tempOrigLicenseData =  ((LicenseAttribute)getOriginalAttributes()).licenseData;

    Set targetTypeSet = pLicenseData.keySet();
    Iterator keyIterate = targetTypeSet.iterator();
    Object targetType = null;
    while(keyIterate.hasNext())
    {
      targetType = keyIterate.next();
      tempOrigLicenseData.put((String)targetType, pLicenseData.get((String)targetType));

    }

    ((LicenseAttribute)getOriginalAttributes()).licenseData = tempOrigLicenseData;  
  }

  /**
   * Initialize the LicenseAdminObject for Loading License data
   * 
   * @param pLicenseData
   * @throws AdminObjectException
   */
  public void initialize(HashMap pLicenseData) throws AdminObjectException
  {
    ((LicenseAttribute)getCurrentAttributes()).licenseData = pLicenseData;
    // The current map is replaced by the given map itself, not merged with it; the original data
    // is left as it was.
    super.initialize();
  }


  public void reinitialize(HashMap pLicenseData) throws AdminObjectException
  {
    // Clears the initialized flag before calling initialize again, and refuses to run while the
    // object is in creating state.
    if (isCreating())
    {
      throw new IllegalStateException("initialize() can't be called when creating.");
    }
    setInitialized(false);
    initialize(pLicenseData);
  }

  /**
   * Perform Apply License to selected targets
   * 
   * @param conn OracleConnection
   * @param bundle ResourceBundle
   * @param viewOption 'option_parent' applies the packs to the selected targets, any other value to all targets
   * @throws AdminObjectException
   */
  public void commit (OracleConnection conn, ResourceBundle bundle, String viewOption)
          throws AdminObjectException
  {
    // Declared outside the try block so that the finally block can reach it.
    OracleCallableStatement stmt = null;

    //collect the differences
    ArrayList diffList = getDifferances();

    // getDifferances returns null rather than an empty list when nothing changed, so both checks
    // are needed; no database call is made on this path.
    if (diffList == null || diffList.size() <= 0)
    {
      //No action required
      setErrorMsgText(bundle.getString("APPLY_PACK_SUCCESS_NO_CHANGE"));
      setMsgType("info");
      setErrorMsg("noError");
      return;
    }// not diff
    else
    {
      Iterator diffIterator = diffList.iterator();

      AllTargetInfo diffTargetInfo = null;
      //get the inner difference underneath each Map Node
      HashMap diffPackMap = null;
      Iterator diffPackIterator = null;
      Set diffPack = null;
      String diffPackName =null; 

      // These five lists are parallel, one entry per changed pack, and index i across them
      // describes one row. For example, target A with changed packs p1 and p2 gives two rows, both
      // carrying A's name, type and agreeAccess.
      ArrayList targetNameList = new ArrayList();
      ArrayList targetTypeList = new ArrayList();
      ArrayList packNameList = new ArrayList();
      ArrayList packStatusList = new ArrayList();
      ArrayList agreeAccessList = new ArrayList();

      while(diffIterator.hasNext())
      {
        diffTargetInfo = (AllTargetInfo)diffIterator.next();

        diffPackMap = diffTargetInfo.getPackInfo();
        diffPack = diffPackMap.keySet();
        diffPackIterator = diffPack.iterator();

        while(diffPackIterator.hasNext())
        { 

          diffPackName = (String)diffPackIterator.next();

          targetNameList.add(diffTargetInfo.getTargetName());
          targetTypeList.add(diffTargetInfo.getTargetType());
          packNameList.add(diffPackName);
          packStatusList.add(diffPackMap.get(diffPackName));
          // The target's agreeAccess is repeated on every row for that target; getTargetDifferance
          // always sets it to "1".
          agreeAccessList.add(diffTargetInfo.getAgreeAccess());
        }
      }

      // toArray keeps list order, so the five arrays stay aligned by index. Pack statuses are the
      // strings "1", "0" or "" that getTargetDifferance puts in its map.
      String targetNameArray[] = (String[])targetNameList.toArray(new String[0]);
      String targetTypeArray[] = (String[])targetTypeList.toArray(new String[0]);
      String packArray[] = (String[])packNameList.toArray(new String[0]);
      String packStatusArray[] = (String[])packStatusList.toArray(new String[0]);
      String agreeAccessArray[] = (String[])agreeAccessList.toArray(new String[0]);

      if(m_log.isDebugEnabled())
      {
        for (int i=0; i<targetNameArray.length; i++)
        {
          m_log.debug("PARAM values " + targetNameArray[i] + "-- " +
                  targetTypeArray[i] + "-- " + packArray[i] + "-- " +
                  packStatusArray[i] + "-- " + agreeAccessArray[i]);
        }
      }
      
      // assign the data to the DB data structure
      TargetLicenseSet dataSet = formTargetLicenseSet(targetTypeArray, targetNameArray, packArray, packStatusArray, agreeAccessArray);
      try{

        // Only the exact value of OPTION_PARENT selects the per-target procedure; both procedures
        // take the same three parameters.
        if (OPTION_PARENT.equals(viewOption))
          stmt = (OracleCallableStatement) conn.prepareCall( 
                  "{call  em_license.apply_packs_to_target(?,?,?) }" );
        else
          stmt = (OracleCallableStatement) conn.prepareCall( 
                  "{call  em_license.apply_packs_to_ALL_target(?,?,?) }" );
        
        // Parameter 1 receives every row as one MGMT_TARGET_LICENSE_ARRAY collection of structs.
        dataSet.bindArray(conn, stmt, 1);

        // Parameter 2 returns a VARCHAR2_TABLE of error strings; parameter 3 returns a VARCHAR
        // indicator that is read only when that table is empty.
        stmt.registerOutParameter(2,OracleTypes.ARRAY,"VARCHAR2_TABLE");
        stmt.registerOutParameter(3,OracleTypes.VARCHAR);

        stmt.execute();
        if(m_log.isDebugEnabled())
        {
          m_log.debug("after execute");
        }
        // The commit runs before the error table is read, so whatever the procedure applied is
        // kept even when errors come back.
        conn.commit();

        ARRAY errors_ARRAY = ((OracleCallableStatement)stmt).getARRAY(2);
        String[] errors_strArray = getStrArray(errors_ARRAY);

        if(m_log.isDebugEnabled())
          m_log.debug("errors_strArray " + errors_strArray);

        // Any error yields the generic "error" status and bundle text; the individual messages are
        // written only to the debug log.
        if(errors_strArray.length > 0)
        {
          for (int i = 0; i < errors_strArray.length; i++)
          {
            if(m_log.isDebugEnabled())
            {
              m_log.debug("ERROR = " + errors_strArray[i]);
            }
          }
          setErrorMsg("error");
          setErrorMsgText(bundle.getString("APPLY_PACK_ERROR"));        
        }
        else
        {
          String commitIndicator = ((OracleCallableStatement)stmt).getString(3);

          setErrorMsg("noError");  
          // Only the exact value "Y" gives the success message; any other value, null included,
          // gives the no-change info message.
          if("Y".equals(commitIndicator))
          {
            setErrorMsgText(bundle.getString("APPLY_PACK_SUCCESS"));  
            setMsgType("confirmation");
          }
          else
          {
            setErrorMsgText(bundle.getString("APPLY_PACK_SUCCESS_NO_CHANGE"));          
            setMsgType("info");
          }      
        }               
        
        
      }// try
      catch (Exception e)
      {
        // Every exception, SQL or otherwise, is wrapped in AdminObjectException; the message
        // fields are not updated on this path and keep their earlier values.
        m_log.error("License: Exception in Apply License");
        m_log.error(e.getMessage(), e);
        throw new AdminObjectException(e.getMessage(),e);
      }
      finally
      {
        // release the statement and connection
        JDBCUtil.close(conn, stmt);
      } 
      // Reached only when the procedure call did not throw, because the catch block rethrows.
      super.initialize();
      return;          
    }


  }
  
  /**
   * compare the original and current data, and get the difference of each target
   * 
   * @return: ArrayList containing all differences of targets
   * @throws: AdminObjectException
   */
  public ArrayList getDifferances() throws AdminObjectException
  {
    if(m_log.isDebugEnabled())
    {
      m_log.debug("LicenseAdminObject --- getDifferances:IN");
    }
    // Each map value is a collection of AllTargetInfo, and the loops flatten all values of a map
    // into one list.
    HashMap currMap = ((LicenseAttribute)getCurrentAttributes()).licenseData;

    ArrayList tempCurrArray = new ArrayList(currMap.values());
    ArrayList currArray = new ArrayList();

    Iterator iCurr = tempCurrArray.iterator();
    while(iCurr.hasNext())
      currArray.addAll((Collection)iCurr.next()); 

    HashMap initialMap = ((LicenseAttribute)getOriginalAttributes()).licenseData;

    ArrayList tempInitialArray = new ArrayList(initialMap.values());
    ArrayList initialArray = new ArrayList();
    Iterator i = tempInitialArray.iterator();
    while(i.hasNext())
      initialArray.addAll((Collection)i.next()); 

    if(m_log.isDebugEnabled()){
      m_log.debug("loadCurrentData:initialArray - " + initialArray.size());
      m_log.debug("loadCurrentData:currArray - " + currArray.size());
    }

    long d1 = System.currentTimeMillis();

    // Only the original list is sorted, because binarySearch below needs a list sorted by
    // AllTargetInfo's natural ordering; a match means compareTo returns 0. The sort costs n log n
    // and each lookup log n.
    Collections.sort(initialArray);

    long d2 = System.currentTimeMillis();

    if(m_log.isDebugEnabled())
      m_log.debug("Time Taken for Sort - " + (d2 - d1));

    Iterator currIterator = currArray.iterator();

    AllTargetInfo tempTargetInfo = null;
    AllTargetInfo origTargetInfo;
    int contain;
    
    ArrayList targetList = new ArrayList();
    ArrayList targetInfoList = new ArrayList();

    while(currIterator.hasNext()){
      tempTargetInfo = (AllTargetInfo)currIterator.next();
      // Returns the index of a match when it is zero or more, and a negative insertion point when
      // no entry compares equal.
      contain = Collections.binarySearch(initialArray,tempTargetInfo );

      if(contain >= 0){
        origTargetInfo = (AllTargetInfo)initialArray.get(contain);

        getTargetDifferance(origTargetInfo, tempTargetInfo, targetInfoList);

      }
      else{
        //error message
        if(m_log.isDebugEnabled())
          m_log.debug("Unexpected Error has Occured. The Element in Curr Admin Attrubute is not found in Original Attribute.");
        // A single current entry missing from the original data aborts the whole comparison, and
        // no partial list is returned.
        throw new AdminObjectException();
      } 

    }//while

    long d3 = System.currentTimeMillis();

    if(m_log.isDebugEnabled())
      m_log.debug("Time Taken for whle loop - " + (d3 - d2));

    // Returns null, not an empty list, when no target changed; commit checks for both.
    if (targetInfoList.size() == 0)
      return null;

    return targetInfoList;
  }

  /**
   * to get the difference of the initial and current License data
   * 
   * @param initialInfo
   * @param currInfo
   * @param targetInfoList
   */
  public void getTargetDifferance(AllTargetInfo initialInfo,
                                  AllTargetInfo currInfo, ArrayList targetInfoList){

    Map tempTargetMap = null;
    Map initialPackInfo = initialInfo.getPackInfo();
    Map currPackInfo = currInfo.getPackInfo();

    String packName;
    String initialPackStatus;
    String currPackStatus;
    String status = null;

    // The result holds only name, type, agreeAccess "1" and a map of the packs to send, each with
    // "1" when the current status is "on" and "0" otherwise.
    AllTargetInfo targetInfo = new AllTargetInfo();
    HashMap packInfoMap = new HashMap();
    
    // Packs are taken from the original data, so a pack present only in the current data is never
    // sent.
    Set packNames = initialPackInfo.keySet();
    Iterator packIterator = packNames.iterator();

    targetInfo.setTargetName(initialInfo.getTargetName());
    targetInfo.setTargetType(initialInfo.getTargetType());
    targetInfo.setAgreeAccess("1");

    //the passon option list is empty
    if(packNames.size() == 0) {
      //the 'agreeAcess' is changed
      if(!initialInfo.getNewAgreeAccess().equals(currInfo.getNewAgreeAccess())) {
        packInfoMap.put("","");
        targetInfo.setPackInfo(packInfoMap);     
      }
    }
    
    while(packIterator.hasNext()){
      packName = (String)packIterator.next();
      initialPackStatus = (String)initialPackInfo.get(packName);
      // A pack missing from the current map gives null here, and "on".equals(null) below then
      // sends it as "0".
      currPackStatus = (String)currPackInfo.get(packName);
      
      // When agreeAccess changed, every pack is sent with its current status, unchanged ones
      // included. For example, p1 "on" and p2 "off" give p1 "1" and p2 "0". Otherwise only packs
      // whose status string differs are sent.
      if(!initialInfo.getNewAgreeAccess().equals(currInfo.getNewAgreeAccess())){
        status = "on".equals(currPackInfo.get(packName))?"1":"0";
        packInfoMap.put(packName, status);
        targetInfo.setPackInfo(packInfoMap);        
      }
      else
      {
        // A pack whose original status is null throws NullPointerException here.
        if(!initialPackStatus.equals(currPackStatus)){
          status = "on".equals(currPackInfo.get(packName))?"1":"0";
          packInfoMap.put(packName, status);
          targetInfo.setPackInfo(packInfoMap);
        }
      }
    }
    // Only targets with at least one entry to send, the "" placeholder included, are added to the
    // result.
    if(packInfoMap.size() > 0 )
      targetInfoList.add(targetInfo);
  }
  
/**
 * form targetLicenseSet based on the inputs
 * 
 * @param targetTypeArray
 * @param targetNameArray
 * @param packArray
 * @param packStatusParam
 * @param agreeAccessArray
 * @return
 */
  public TargetLicenseSet formTargetLicenseSet(String[] targetTypeArray,String[] targetNameArray, String[] packArray, String[] packStatusParam, String[] agreeAccessArray)
  {  
    // All five arrays must be at least as long as targetTypeArray, and index i across them forms
    // one row. Each row becomes one MgmtTargetLicense holding at most one pack.
    int dataSize = targetTypeArray.length;
    String targetType = null;
    
    MgmtTargetLicense elements[] = new MgmtTargetLicense[dataSize];
    MgmtTargetLicense mgmtTargetLicense = null;
  
    MgmtPackLicense packLicenseInfo[] = null;
    int packCnt = 0;
    ArrayList packList = null;
  
    MgmtPackLicense mgmtPackLicense = null;
    HashMap map = null;
  
    for (int i = 0; i < dataSize; i++)
    {
      mgmtTargetLicense = new MgmtTargetLicense();
      mgmtTargetLicense.setTargetType((String)targetTypeArray[i]);
      mgmtTargetLicense.setTargetName((String)targetNameArray[i]);
      // Integer.parseInt throws NumberFormatException on a non-numeric value; commit always passes
      // "1".
      mgmtTargetLicense.setAgreeAcccess(Integer.parseInt(agreeAccessArray[i]));
    
    
      // form the pack license info
      if(!"".equals(packArray[i]) && null != packArray[i]){
        packLicenseInfo = new MgmtPackLicense[1];
        mgmtPackLicense = new MgmtPackLicense();
        mgmtPackLicense.setPackName(packArray[i]);
        // The status string "1" or "0" becomes the integer isLicensed.
        mgmtPackLicense.setIsLicensed(Integer.parseInt(packStatusParam[i]));
              
        packLicenseInfo[0]= mgmtPackLicense;  
        mgmtTargetLicense.setPackLicenseInfo(packLicenseInfo);  
      }
      else
      {
        mgmtTargetLicense.setPackLicenseInfo(null);  
      }
    
     
      elements[i]= mgmtTargetLicense;
      
    }
  
    MgmtTargetLicense[] dataElements = new MgmtTargetLicense[dataSize];
    for(int i=0; i<dataSize;i++)
    {
      dataElements[i]=elements[i];
    }

    TargetLicenseSet dataSet = new TargetLicenseSet();
    dataSet.setMgmtTargetLicense( dataElements );

    return dataSet;
  }    
  
  /**
   * 
   * @param arr
   * @return: String []
   * @throws: SQLException
   */
  private String[] getStrArray( oracle.sql.ARRAY arr)   throws SQLException
  {
    // For a VARCHAR2 collection, getArray yields an Object[] whose elements are cast to String. An
    // empty collection gives a zero-length array, which commit treats as no errors.
    Object[] elements = (Object [])arr.getArray();
    String[] strArray = new String[elements.length];
    for (int i=0; i<elements.length; i++)
      strArray[i] = (String)elements[i];
    return strArray;
  }
  
  /**
   * 
   * @param errorMsg
   */
  public void setErrorMsg(String errorMsg)
  {
    this.errorMsg = errorMsg;
  }
  
  /**
   * 
   * @return: String
   */
  public String getErrorMsg()
  {
    return this.errorMsg;
  }
  
  /**
   * 
   * @param errorMsgText
   */
  public void setErrorMsgText(String errorMsgText)
  {
    this.errorMsgText = errorMsgText;    
  }
  
  /**
   * 
   * @return: String
   */
  public String getErrorMsgText()
  {
    return this.errorMsgText;
  }
  
  /**
   * 
   * @return: String
   */
  public String getMsgType(){
    return msgType;  
  }

  public void setMsgType(String pMsgType){
    msgType = pMsgType;  
  }

  /**
   * Data bean to pass to the ARRAY when performing Apply License
   */
  class TargetLicenseSet
  {
    /**
     * One element per row built by formTargetLicenseSet, in the same order.
     */
    private MgmtTargetLicense[] mgmtTargetLicense;

    public TargetLicenseSet()
    {
      super();
    }

    public void setMgmtTargetLicense(MgmtTargetLicense[] mgmtTargetLicense)
    {
      this.mgmtTargetLicense = mgmtTargetLicense;
    }

    public MgmtTargetLicense[] getMgmtTargetLicense()
    {
      return mgmtTargetLicense;
    }

    /**
     * bind the info to array
     * 
     * @param conn
     * @param stmt
     * @param pos
     * @throws java.sql.SQLException
     */
    void bindArray(Connection conn, OracleCallableStatement stmt, int pos)
            throws SQLException
    {
      Object[] arrayObjects = null;
      // Each row becomes one STRUCT at the same index, so the SQL collection keeps the row order.
      if (mgmtTargetLicense != null)
      {
        arrayObjects = new STRUCT[mgmtTargetLicense.length];
        for (int i = 0; i < mgmtTargetLicense.length; i++)
        {
          arrayObjects[i] = (mgmtTargetLicense[i]).toSTRUCT(conn);
        }
      }
      // The type name must match the database collection type that the procedure's first parameter
      // expects.
      JDBCUtil.setArray(conn, stmt, pos, "MGMT_TARGET_LICENSE_ARRAY",
                        arrayObjects);
    }

  
  }

  /**
   * to get the info of each Target License related info
   */
  
  class MgmtTargetLicense 
  {
    private String targetType;
    private String targetName;
    private MgmtPackLicense[] packLicenseInfo;
    /**
     * Holds the integer parsed from the row's agreeAccess string.
     */
    private int agreeAcccess;

    public MgmtTargetLicense()
    {
      super();
    }

    public void setTargetType(String targetType)
    {
      this.targetType = targetType;
    }

    public String getTargetType()
    {
      return targetType;
    }

    public void setTargetName(String targetName)
    {
      this.targetName = targetName;
    }

    public String getTargetName()
    {
      return targetName;
    }



    public void setPackLicenseInfo(MgmtPackLicense[] packLicenseInfo)
    {
      this.packLicenseInfo = packLicenseInfo;
    }

    public MgmtPackLicense[] getPackLicenseInfo()
    {
      return packLicenseInfo;
    }

    public void setAgreeAcccess(int agreeAcccess)
    {
      this.agreeAcccess = agreeAcccess;
    }

    public int getAgreeAcccess()
    {
      return agreeAcccess;
    }

    STRUCT toSTRUCT(Connection conn) throws SQLException
    {
      // Oracle STRUCT attributes are positional, so this order of type, name, pack collection and
      // agreeAccess must match the attribute order of MGMT_TARGET_LICENSE_OBJ.
      Object[] elements = new Object[4];
      elements[0] = (Object)this.targetType;
      elements[1] = (Object)this.targetName;

      elements[2] = (Object)(toPackArray(conn));
      elements[3] = (Object)(new Integer(this.agreeAcccess));

      return
        JDBCUtil.getStruct(conn, "MGMT_TARGET_LICENSE_OBJ", elements);
    }

    ARRAY toPackArray(Connection conn) throws SQLException{

      // A row without pack info sends a null pack collection rather than an empty one.
      if(this.packLicenseInfo == null)
      {
        return null;
      }

      STRUCT [] packObject = new STRUCT[this.packLicenseInfo.length];


      Object[] elements;
      for(int i = 0; i < this.packLicenseInfo.length; i++)
      {
        // Pack name then isLicensed, in the attribute order of MGMT_PACK_LICENSE_OBJ.
        elements = new Object[2];
        elements[0] = (Object)(this.packLicenseInfo[i].getPackName());
        elements[1] = (Object)(new Integer(this.packLicenseInfo[i].getIsLicensed()));
        packObject[i] = JDBCUtil.getStruct(conn, "MGMT_PACK_LICENSE_OBJ", elements);
      }
      // Wraps the pack structs in a MGMT_PACK_LICENSE_ARRAY collection; as built by
      // formTargetLicenseSet, it holds exactly one pack.
      return JDBCUtil.getArray(conn,"MGMT_PACK_LICENSE_ARRAY", packObject);
    }
  }

  /**
   * to get the info of Pack License
   */
  class MgmtPackLicense 
  {
    private String packName;
    /**
     * Set from the status string "1" or "0", so it holds 1 or 0.
     */
    private int isLicensed;

    public MgmtPackLicense()
    {
      super();
    }

    public void setPackName(String packName)
    {
      this.packName = packName;
    }

    public String getPackName()
    {
      return packName;
    }

    public void setIsLicensed(int isLicensed)
    {
      this.isLicensed = isLicensed;
    }

    public int getIsLicensed()
    {
      return isLicensed;
    }
  }
}
