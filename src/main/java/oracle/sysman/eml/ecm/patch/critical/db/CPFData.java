package oracle.sysman.eml.ecm.patch.critical.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.jdbc.OracleDriver;
import oracle.sysman.eml.ecm.patch.critical.remedy.Generator;
import oracle.sysman.util.jdbc.JDBCUtil;

public class CPFData
{
  /**
   * Constructor:
   * 
   * connectString -> jdbc connect string
   * userName -> connect name
   * password -> connect password
   */
  public CPFData(String connectString, String userName, String password) throws Exception
  {

   
  if (!_getConnectionToRepository(connectString, userName, password))
  {
    throw new Exception("Could not connect to the Repository");
  }
  // The repository lists are loaded before this instance can answer any lookup, so a failed load
  // fails the constructor instead of leaving empty lists behind.
  try
  {
    _init();
  }
  catch (Exception e)
  {
    try
    {
      _conn.close();
    }
    catch (SQLException ce)
    {
    }
    throw e;
  }
  }

  /**
   * Constructor:
   * it is better to use this constructor sending it the conn object
   */
  public CPFData(Connection conn, boolean isSuperUser) throws Exception
  {
    // A null connection is rejected here because every populate step and the timestamp query call
    // createStatement on it.
    if(conn == null)
    {
      throw new Exception("Could not connect to the Repository");
    }
    _conn = conn;
    // Together with the validation setting, this flag decides whether uncertified patches are left
    // out of the main page data.
    _isSuperUser = isSuperUser;
    _init();
  }

  /**
   * utilityData is responsible for single table queries related to patches and advisories
   * It can be used for any generic queries on database tables such as wls homes, 
   * releases, patch data, advisories data
   */
  public UtilityData getUtilityData()
  {
    return utilityData;
  }
  
  public ArrayList getAllDataList()
  {
    return allDataList;
  }
   
  
  /**
   * given a patch guid, it will return a PatchDetails object
   */
  public PatchDetails getPatchDetails(String patchGuid)
  {
    // This scans the list in order and returns the first entry whose guid matches, or null when
    // there is none. It must not run before populatePatchDetailsList has built the list.
    PatchDetails patchDetails = null;
    for (int i = 0; i < patchDetailsList.size(); i++)
    {
      if (((PatchDetails) patchDetailsList.get(i)).getPatchGuid().equals(patchGuid))
      {
        patchDetails = (PatchDetails) patchDetailsList.get(i);
        break;
      }
    }
    return patchDetails;
  }//end of getPatchDetails()

  /**
   * given a advisory name (ex. Windows 07-2008), it will return a AdvisoryDetails object
   */
  public AdvisoryDetails getAdvisoryDetails(String advisoryName)
  {
    // This scans the list in order and returns the first entry with an exact name match, or null
    // when there is none. It must not run before populateAdvisoryDetailsList has built the list.
    AdvisoryDetails advisoryDetails = null;
    for (int i = 0; i < advisoryDetailsList.size(); i++)
    {
      if (((AdvisoryDetails) advisoryDetailsList.get(i)).getAdvisoryName().equals(advisoryName))
      {
        advisoryDetails = (AdvisoryDetails) advisoryDetailsList.get(i);
        break;
      }
    }

    return advisoryDetails;

  }// end of getAdvisoryDetails()

  /**
   * GET_ALL_PATCH_DETAILS(it consists of guid, patch id, release id, platform id
   * product id, patch type, language id, valid status) - 
   * To populate patchDetailsList
   */
  private void populatePatchDetailsList(boolean superUser, boolean advParseFlag) throws Exception
  {
    Statement stmt = null;
    ResultSet rset_allPatchDetails = null;

    patchDetailsList = new ArrayList();

    PatchDetails patchDetails = null;
    String patchGUID = null;
    int patchId = 0;
    int productId = 0;
    int releaseId = 0;
    int platformId = 0;
    int languageId = 0;
    String patchTypeS = null;
    String validStatusS = null;
    boolean validStatus = false;
    int patchType = 0;
    String bug = null;
    ArrayList arrList = null;
    boolean extract = false;
    
    try
    {
      stmt = _conn.createStatement();
      rset_allPatchDetails = stmt.executeQuery(_GET_ALL_PATCH_DETAILS);

      while (rset_allPatchDetails.next())
      {
        // Each column read here is trimmed, so a null PATCH_GUID, PATCH_TYPE or VALID_STATUS
        // throws NullPointerException and aborts the whole load.
        patchGUID = rset_allPatchDetails.getString("PATCH_GUID").trim();
        arrList = new ArrayList();
        patchId = rset_allPatchDetails.getInt("PATCH_ID");
        productId = rset_allPatchDetails.getInt("PRODUCT_ID");
        releaseId = rset_allPatchDetails.getInt("RELEASE_ID");
        platformId = rset_allPatchDetails.getInt("PLATFORM_ID");
        patchTypeS = rset_allPatchDetails.getString("PATCH_TYPE").trim();
        languageId = rset_allPatchDetails.getInt("LANGUAGE_ID");
        validStatusS = rset_allPatchDetails.getString("VALID_STATUS").trim();
        // The query yields 'Y' only when the outer join found a certificate row for the same
        // patch, release and platform; otherwise it yields 'N'.
        if (validStatusS.equals("Y"))
        {
          validStatus = true;
        } else
        {
          validStatus = false;
        }
        
        // The validation tip is set only when validation is on and the patch is uncertified.
        // extract is reset after each row so the value never carries over to the next patch.
        if (advParseFlag && !validStatus)
        {
          extract = true;
        }
        
        // 0 = patch, 1 = patchset
        if (patchTypeS.trim().equals("Patch"))
        {
          patchType = 0;
        } else
        {
          patchType = 1;
        }

        patchDetails = new PatchDetails(patchGUID, patchId, productId, releaseId, platformId, patchType, validStatus,
            arrList);

        patchDetails.setValidationTip(extract);
        patchDetails.setLanguageId(languageId);

        patchDetailsList.add(patchDetails);
        extract = false;

      }// end of while
    }// end of try() block
    finally
    {
      JDBCUtil.close(stmt, rset_allPatchDetails);
    }
  }// end of populatatePatchDetailsList()

  /**
   * GET_ALL_ADVISORY_DETAILS(it consists of advisory name, url, impact, abstract)
   * To populate advisoryDetailsList
   */
  private void populateAdvisoryDetailsList() throws Exception
  {
    Statement stmt = null;
    ResultSet rset_allAdvisoryDetails = null;

    advisoryDetailsList = new ArrayList();
    AdvisoryDetails advisoryDetails = null;
    String advisoryName = null;
    String url = null;
    String impact = null;
    String abstractS = null;

    try
    {
      stmt = _conn.createStatement();
      rset_allAdvisoryDetails = stmt.executeQuery(_GET_ALL_ADVISORY_DETAILS);

      while (rset_allAdvisoryDetails.next())
      {
        // A null value in any of these columns throws NullPointerException on trim.
        advisoryName = (rset_allAdvisoryDetails.getString("ADVISORY_NAME")).trim();
        url = (rset_allAdvisoryDetails.getString("ADVISORY_URL")).trim();
        impact = (rset_allAdvisoryDetails.getString("IMPACT")).trim();
        abstractS = (rset_allAdvisoryDetails.getString("ABSTRACT")).trim();

        advisoryDetails = new AdvisoryDetails(advisoryName, url, impact, abstractS);

        advisoryDetailsList.add(advisoryDetails);

      }

    }// end of try
    finally
    {
      JDBCUtil.close(stmt, rset_allAdvisoryDetails);
    }

  }// end of populateAdvisoryDetailsList()

  /**
   * GET_CPF_MAIN_PAGE_DATA(it consists of host home, advisory name, List of patch Guid, List of bug numbers
   * 
   * This would return only advisories that are violated and not excluded
   * To populate the allDataList consisting of advisoryMap, patchesMap, patchsetMap, homesMap
   */
  private void populateMainCpfPageData(boolean superUser, boolean validPatchOnly) throws NumberFormatException,
      SQLException, Exception
  {
    Statement stmt = null;
    ResultSet rset_cpfMainPageData = null;

    HashMap advisoryMap = new HashMap(); //hash-map of advisoryDetails as value and advisory name as key
    HashMap patchesMap = new HashMap(); //hash-map of patchDetails (For patches) as value and patch guid as key
    HashMap patchSetMap = new HashMap(); //hash-map of patchDetails (For patchsets) as value and patch guid as key
    HashMap homesMap = new HashMap(); //hash-map of OracleHome as value and host home as key

    String host_home_value = null;
    String advisoryName = null;
    String patchGUIDList = null;
    AdvisoryDetails advisoryDetails = null;
    PatchDetails patchDetails = null;
    boolean hostHomeValid = true;

    try
    {
      stmt = _conn.createStatement();
      rset_cpfMainPageData = stmt.executeQuery(_GET_CPF_MAIN_PAGE_DATA);

      while (rset_cpfMainPageData.next())
      {
        host_home_value = (rset_cpfMainPageData.getString("HOST_HOME_VALUE")).trim();
        advisoryName = (rset_cpfMainPageData.getString("ADVISORY_NAME")).trim();
        String patchGuidsBugs = (rset_cpfMainPageData.getString("PATCH_GUIDS")).trim();
        // PATCH_GUIDS is a comma list of entries, each guid first and then ':' and more. For
        // "G1:101,G2:202" the guids looked up are G1 and G2. The full text is kept as well, in
        // patchGuidsBugs.
        String[] superArray = patchGuidsBugs.split(",");
        ArrayList arrList = new ArrayList();

        patchGUIDList = "";

        // This is reset for every row. When a non-super user has validation on, the row is kept
        // only if at least one certified patch sets it back to true. In other cases it stays true.
        if(!superUser && validPatchOnly)
          hostHomeValid = false;

        advisoryDetails = getAdvisoryDetails(advisoryName);
        // Advisories missing from advisoryDetailsList are skipped completely, so none of their
        // patches or homes are recorded.
        if (advisoryDetails == null)
        {
          continue;
        }

        for (int i = 0; i < superArray.length; i++)
        {
          String test = superArray[i];
          String[] subArray = test.split(":");
          String patchGuid = subArray[0];
          patchDetails = null;
          patchDetails = getPatchDetails(patchGuid);
          
          // Guids that are not in patchDetailsList are dropped from patchGUIDList. The raw
          // patchGuidsBugs text still contains them.
          if(patchDetails == null)
            continue;
          
          if(!superUser && validPatchOnly && !patchDetails.isValid() )
            continue;

          if (patchDetails != null)
          {
            if (patchGUIDList.equals(""))
            {
              patchGUIDList = patchGUIDList + patchGuid;
            } else
            {
              patchGUIDList = patchGUIDList + "," + patchGuid;
            }

            hostHomeValid = true;

            // The objects in both maps are the same instances held in patchDetailsList. Either
            // branch therefore adds the home and advisory to the one shared object, and lists may
            // collect duplicates across rows.
            if (patchDetails.getPatchType() == 0)
            {
              //if same patch already added.
              if (patchesMap.get(patchGuid) != null)
              {
                patchDetails = (PatchDetails) patchesMap.get(patchGuid);
                patchDetails._hostHomesApplicable.add(host_home_value);
                patchDetails._advisoriesAssociated.add(advisoryName);
              }//first time patches is added
              else
              {

                patchDetails._hostHomesApplicable.add(host_home_value);
                patchDetails._advisoriesAssociated.add(advisoryName);

                patchesMap.put(patchGuid, patchDetails);

              }
            }//end - if  - patch

            else if (patchDetails.getPatchType() == 1)
            {
              if (patchSetMap.get(patchGuid) != null)
              {
                patchDetails = (PatchDetails) patchSetMap.get(patchGuid);
                patchDetails._hostHomesApplicable.add(host_home_value);
                patchDetails._advisoriesAssociated.add(advisoryName);
              } else
              {

                patchDetails._hostHomesApplicable.add(host_home_value);
                patchDetails._advisoriesAssociated.add(advisoryName);

                patchSetMap.put(patchGuid, patchDetails);
              }
            }// end - else - patchset
          }//end - if  - patch details is good(not null)
        }//end - for - all patch guids

        if(!hostHomeValid)
          continue;
        
        // HOST_HOME_VALUE must be "host,home". A value without a comma throws
        // ArrayIndexOutOfBoundsException. Any text after a second comma is ignored in
        // homeDirectory but kept in the map key.
        String[] firstPart = host_home_value.split(",");
        String hostName = firstPart[0];
        String homeDirectory = firstPart[1];

        AdvisoryDetails temp = null;

        //begin advisory details for a home

        if (advisoryMap.get(advisoryName) != null)
        {
          temp = (AdvisoryDetails) advisoryMap.get(advisoryName);
          temp._affectedHostHomes.add(host_home_value);
          temp._affectedHosts.add(hostName);
        }//first time advisoryDetails of that advisory is added
        else
        {
          // This mutates the shared entry in advisoryDetailsList, so later calls to
          // getAdvisoryDetails see the affected hosts too.
          temp = getAdvisoryDetails(advisoryName);
          temp._affectedHostHomes.add(host_home_value);
          temp._affectedHosts.add(hostName);
          advisoryMap.put(advisoryName, temp);
        }
        //end advisory details for a home

        if (homesMap.get(host_home_value) != null)
        {
          OracleHome home = (OracleHome) homesMap.get(host_home_value);
          // A home appearing in several rows collects one entry per advisory in each map.
          home.addToAdvGuidsMap(advisoryName, patchGUIDList);
          home.addToAllAdvGuidsBugsMap(advisoryName, patchGuidsBugs);
        }
        else
        {
          OracleHome home = new OracleHome(hostName, homeDirectory);

          home.addToAdvGuidsMap(advisoryName, patchGUIDList);
          home.addToAllAdvGuidsBugsMap(advisoryName, patchGuidsBugs);
          homesMap.put(host_home_value, home);
        }

      }// end of while

      // Callers of getAllDataList rely on fixed positions: 0 advisories, 1 patches, 2 patchsets, 3
      // homes. The list is only assigned when every row has been processed.
      allDataList = new ArrayList();
      allDataList.add(0, advisoryMap);
      allDataList.add(1, patchesMap);
      allDataList.add(2, patchSetMap);
      allDataList.add(3, homesMap);

     
    }// try block END
    catch (NumberFormatException e)
    {
      throw e;
    }
    catch (SQLException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw e;
    }
    finally
    {
      JDBCUtil.close(stmt, rset_cpfMainPageData);
    }

  }// populateMainCpfPageData() End

  /**
   * Super user check; always reports a super user.
   */
  protected boolean isSuperUser()
  {
    return true;
  }

  /**
   * Connection object used for getting repository related information.
   */
  protected Connection getConnection()
  {
    return _conn;
  }

  /**
   * Used by all the constructors to initialize various lists
   */
private void _init() throws Exception
{
  try
  {
    utilityData = new UtilityData(this);
    isHomesMapFullyPopulated = false;
    
    //check for validation
    _isValidationOn = utilityData.isValidationOn();
    
    // The order matters. The main page step looks patches and advisories up through the two lists,
    // so both lists must be loaded before it runs.
    populatePatchDetailsList(_isSuperUser, _isValidationOn);
    populateAdvisoryDetailsList();
    populateMainCpfPageData(_isSuperUser, _isValidationOn);
    advData = new AdvisoriesData(this);
    
    // An empty string means the timestamp could not be read. It does not cause a failure.
    String timestamp = CPFData.getLatestRfmTimestamp(_conn);
    setRfmTimestamp(timestamp);
    
    // hand the patch and utility data to the remedy generator
    Generator.setPatchData(patchDetailsList);
    Generator.setUtilityData(utilityData);
  }catch (NumberFormatException e)
  {
    e.printStackTrace();
    // Each branch wraps the cause with a message naming the failing stage. SQLException is caught
    // before the generic Exception branch so it keeps its own message.
    throw new Exception("Error in Data Parsing :" + e.toString(), e);
  }catch (SQLException e)
  {
    e.printStackTrace();
    throw new Exception("Error in retrieving data from repository :" + e.toString(), e);
  }catch (Exception e)
  {
    e.printStackTrace();
    throw new Exception("Error in initialization of CPF Data :" + e.toString(), e);
  }
}

  /**
   * Creates the connection to the repository database.
   * The given connect string, user name and password are used.
   */
  private boolean _getConnectionToRepository(String connectString, String userName, String password)
  {
    try{
      
      DriverManager.registerDriver(new OracleDriver());
      _conn = DriverManager.getConnection(connectString, userName, password);
      
      return true;
    
    }catch(SQLException e)
    {
      e.printStackTrace();
      return false;
    }
  }
  
  public AdvisoriesData getAdvisoryData()
  {
    return advData;
  }
  
  /**
   * Returns the rfm_timestamp parameter from the repository, or an empty
   * string if it is not found or cannot be read.
   */
  public static String getLatestRfmTimestamp(Connection conn) throws Exception
  {
    Statement stmt = null;
    ResultSet rset = null;
    // This stays empty when there is no row or when reading fails, because exceptions are
    // swallowed below.
    String timestamp = "";
    try
    {
      stmt = conn.createStatement();
      rset = stmt.executeQuery(_GET_RFM_TIMESTAMP);
      if(rset.next())
      {
        timestamp = rset.getString("parameter_value").trim();
      }
    }
    catch(Exception e)
    {
      // fall back to the value read so far
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }
    
    return timestamp;
  }

  public String getRfmTimestamp()
  {
    return rfmTimestamp;
  }
  
  public void setRfmTimestamp(String timestamp)
  {
    this.rfmTimestamp = timestamp;
  }
  
  public void setRefreshFlag(boolean refreshFlag)
  {
    this.refreshFlag = refreshFlag;
  }
  
  public boolean getRefreshFlag()
  {
    return this.refreshFlag;
  }
  
  private String rfmTimestamp = "";
  private boolean refreshFlag = false;
  
  private ArrayList patchDetailsList;
  private ArrayList advisoryDetailsList;

  private AdvisoriesData advData;
  private UtilityData utilityData;

  private boolean _isSuperUser;
  private boolean _isValidationOn;
  protected boolean isHomesMapFullyPopulated;
  
  private Connection _conn;
  private ArrayList allDataList;
  
  private static final String _GET_RFM_TIMESTAMP =
    "select parameter_value " +
    "from mgmt_parameters " +
    "where parameter_name = 'rfm_timestamp' ";
  
  private static final String _GET_ALL_PATCH_DETAILS =
    "select\tdata.patch_guid        as PATCH_GUID, " +
    "data.patch_id          as PATCH_ID, " +
    "data.release_id        as RELEASE_ID, " +
    "data.platform_id       as PLATFORM_ID, " + 
    "data.product_id        as PRODUCT_ID, " + 
    "data.patch_type        as PATCH_TYPE, " + 
    "data.language_id       as LANGUAGE_ID, " +
    "decode(pc.patch_id, " +
    "                         null, 'N', " +
    "                           'Y') " +
    "           as VALID_STATUS " +
    "from (select ap.ap_guid, pp.patch_guid, ap.patch_id, ap.release_id, " +
    "pp.platform_id, ap.product_id, ap.patch_type, ap.language_id " +
    "from   mgmt_bug_available_patch   ap, " +
    "mgmt_bug_patch_platform    pp " +
    "where  ap.ap_guid = pp.ap_guid )         data, " +
    "mgmt_bug_patch_certificate               pc " +
    "where data.patch_id = pc.patch_id (+) and " +
    "data.release_id = pc.release_id (+) and " +
    "data.platform_id = pc.platform_id (+) " +
    "order by data.patch_guid ";

  private static final String _GET_ALL_ADVISORY_DETAILS =
    "select a.advisory_name    as ADVISORY_NAME, " +
    "a.url              as ADVISORY_URL, " +
    "a.impact           as IMPACT, " +
    "a.abstract         as ABSTRACT " +
    "from mgmt_bug_advisory a ";

  private static final String _GET_CPF_MAIN_PAGE_DATA =
    "select /*+ ORDERED INDEX(arv) INDEX(hrv) INDEX(orv) */ arv.column_str_value as ADVISORY_NAME, " +
    "hrv.column_str_value as HOST_HOME_VALUE, " +
    "orv.column_str_value as PATCH_GUIDS " +
    "from mgmt_policies p, mgmt_targets t, mgmt_current_violation v, mgmt_violation_context arv, " +
    "mgmt_violation_context hrv, mgmt_violation_context orv " +
    " where  p.author = 'ORACLE' and p.target_type = 'host' and p.policy_name = 'Critical Patch Advisories for Oracle Homes' " +
    "and p.policy_guid = v.policy_guid and (v.exempt_code = 0 or (v.exempt_code = 2 and v.exempt_until <= SYSDATE)) " + 
    " and v.target_guid = arv.target_guid and v.policy_guid = arv.policy_guid and v.key_value = arv.key_value and " +
    "v.collection_timestamp = arv.collection_timestamp and arv.column_name = 'ADVISORY_NAME' and v.target_guid = hrv.target_guid and " +
    "v.policy_guid = hrv.policy_guid and v.key_value = hrv.key_value and v.collection_timestamp = hrv.collection_timestamp " +
    "and hrv.column_name = 'HOST_HOME_VALUE' and v.target_guid = orv.target_guid and v.policy_guid = orv.policy_guid " +
    "and v.key_value = orv.key_value  and v.collection_timestamp = orv.collection_timestamp and orv.column_name = 'PATCH_GUIDS' " +
    "and t.target_guid = v.target_guid ";
}
