/*
 * Keeps everything a multi-step home-cloning wizard collects for one HTTP session: the chosen
 * source (an installed home or a software-library entry), destination tables, space figures,
 * cluster settings, script choices and digested credentials. createNew and getHandle keep a single
 * instance under a fixed session attribute, so every wizard page reads and writes the same object
 * until cleanup removes it. Choosing a source sets the default platform type, which
 * getDefWorkingDir, setPrepostScripts and setRootAddNodeScript rely on, so a source must be chosen
 * before those run. setPrepostScripts fills script commands from XMLUtility's list for the current
 * product and version, with placeholders filled by autoPopulate from the first destination row and
 * the cluster fields. Password setters keep only the hex output of a private keyed-digest helper.
 */
package oracle.sysman.eml.ecm.cloneHome;

import java.sql.Connection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;

import javax.servlet.http.HttpSession;

import oracle.security.misc.Checksum;
import oracle.sysman.eml.ecm.cloneHome.repaccess.CloneHomeSql;
import oracle.sysman.eml.ecm.util.TableDOL;

import org.apache.log4j.Category;

/**
 * The constructor gives every table, map and variable list an empty instance, so these fields
 * start non-null and the table getters can test their length directly.
 */
public class CloneHomeObject implements Cloneable
{

  private static final Category s_log = Category.getInstance(CloneHomeObject.class);

  public static final String S_PLATFORM_TYPE_UNIX="unix";
  public static final String S_PLATFORM_TYPE_WINDOWS="windows";

  private String            m_retURL        = null;
  private String            m_sourceType    = null;

  private CloneFromObject   m_selCloneFrom;
  private CloneFromSwLib    m_selCloneFromSwLib;
  /**
   * Holds S_PLATFORM_TYPE_UNIX or S_PLATFORM_TYPE_WINDOWS once a source is chosen; it stays null
   * until then, and getDefWorkingDir, setPrepostScripts and setRootAddNodeScript call methods on
   * it.
   */
  private String            m_defaultPlatformType = null;
  private TableDOL          m_srcHomes;
  private TableDOL          m_swLibs;

  private String            m_searchBy      = "";
  private String            m_searchVal     = "";
  private int               m_cloneDestTableRowCount = 0;
  private int               m_cloneRacDestTableRowCount = 0;
  private TableDOL          m_destHomes;
  private TableDOL          m_racDestNodes;
  private String            m_ccatHostList  = "";
  private String            m_jobName       = null;
  private String            m_jobDesc       = null;
  private long              m_cloneHomeSpaceReq     = 0; 
  private long              m_cloneArchiveSpaceReq  = 0; 
  private long              m_sourceWorkDirAvail    = 0; 
  private int               m_clonerStageCount      = 0;
  private long              m_destClonerStageSpaceReq = 0; 

  private HashMap           m_custParamTypes;
  private HashMap           m_custParamValues;
  private CloneVariableList m_cloneVariables;

  private boolean              m_paramStepDisabled=false;
  
  private boolean           m_cloneFromWorkingDir=false;

 // ************ variables used for RacClone ********
  private String            m_ccatRacHostList  = "";
  private String            m_tableList  = "";
  private String            m_ocrLoc  = "";
  private String            m_vdiskLoc  = "";
  private String            m_pvtNodes  = "";
  private String            m_hostNameList  = "";
  private String            m_vipList = "";
  private boolean           m_runRootAddNode = false;
  private String            m_rootAddNodeScript = "";
  private boolean           m_sourceIsRacHome = false; 
  private boolean           m_sourceIsCrsHome = false; 
  private boolean           m_isClusterCloneSupported = false; 
  private boolean           m_sourceIsClustered = false; 
  /**
   * Defaults to 1; setPrepostScripts and autoPopulate branch only on the values 1 and 2.
   */
  private int               m_racMode = 1;
  
  private String            m_cloneToHomeLoc       = "";
  private String            m_cloneToHome          = "";
  private String            m_clusterNodes   = "";
  private String            m_addNodes   = "";
  private String            m_pvtICNodes  = "";

  private String            m_createTempLoc = "";
  private String            m_createTempHome = "";
  
  private String            m_extendTempLoc = "";
  private String            m_extendTempHome = "";
  private String            m_sourceNodes = "";
  private String            m_sourceHost = "";
  private String            m_srcClusterName = "";


  private String            m_iasInstance = "";
  /**
   * The password fields below hold hex digests from encrypt, or a blank fallback, never the text
   * passed to the setters.
   */
  private String            m_oldIASPassword = "";
  private String            m_newIASPassword = "";
  private String            m_oldOC4JPassword = "";
  private String            m_newOC4JPassword = "";
  private String            m_oidAdmin = "cn=orcladmin";
  private String            m_oidPassword = "";
  private String            m_dcmSchemaPassword = "";

 // ************ variables used for RacCloner ********
 private static Misc        s_obfuscator = new Misc();
 /**
  * Stays "NotSet" until setClusterName runs, so autoPopulate in rac mode 1 writes that word into
  * scripts if no cluster name was given.
  */
 private String             m_clusterName = "NotSet";
 private boolean            m_joinCluster = false;
 private boolean            m_remember = false;

  private String            m_product    = "Generic";
  private String            m_version    = "1.0.0.0.0";
  private String            m_internalNames = null;
  private String            m_productList = null;
  private XMLUtility        m_xmlUtil    = null;

  /**
   * "skip" is the starting choice for pre and post scripts; setPrepostScripts switches them to
   * "sudo" or "executePost" when it fills a script.
   */
  private String            m_runPreScript  = "skip";
  private String            m_runPostScript  = "skip";
  private String            m_runRootScript  = "sudo";
  private String            m_preScript  = "";
  private String            m_postScript  = "";
  private String            m_rootScript  = "%oracle_home%/root.sh"; 
  private String            contextXML = "";

  private List              m_selectedMultiHostList;

  public CloneHomeObject()
  {
    m_destHomes   =  new TableDOL();
    m_racDestNodes =  new TableDOL();
    m_srcHomes     = new TableDOL();
    m_swLibs       = new TableDOL();
    m_custParamTypes = new HashMap();
    m_custParamValues = new HashMap();
    m_cloneVariables = new CloneVariableList();

  }


  /**
   * Any wizard object already in the session is removed before the fresh one is stored, so a
   * restarted wizard starts from the constructor's defaults.
   */
  public static CloneHomeObject createNew(HttpSession httpSess) throws InvalidHandleException
  {
    if (httpSess == null)
    {
      throw new InvalidHandleException ("Session expired");
    }

    CloneHomeObject cho = new CloneHomeObject();
    String sessVal = "CLONE_cloneHomeWizardObject";
    CloneHomeObject.cleanup(httpSess);

    httpSess.setAttribute(sessVal,cho);

    return cho;
  }


  /**
   * Returns the session's existing wizard object, or creates and stores one on first use, so
   * callers never get null from a live session.
   */
  public static CloneHomeObject getHandle(HttpSession httpSess) throws InvalidHandleException
  {
    if (httpSess == null)
    {
      throw new InvalidHandleException ("Session expired");
    }

    String sessVal = "CLONE_cloneHomeWizardObject";

    CloneHomeObject cho = (CloneHomeObject)httpSess.getAttribute(sessVal);

    if (cho == null)
    {
        cho = createNew(httpSess);
    }
    return cho;
  }

  /**
   * The session must be non-null here, as removeAttribute is called on it directly.
   */
  public static void cleanup(HttpSession httpSess)
  {
    String sessVal = "CLONE_cloneHomeWizardObject";
    httpSess.removeAttribute(sessVal);
  }

  
  public String getReturnURL()
  {
    return m_retURL;
  }

  public void setReturnURL(String rURL)
  {
    m_retURL = rURL;
  }

  public void setSearchBy(String searchBy)
  {
     m_searchBy = searchBy;
  }

  public void setSearchVal(String searchVal)
  {
     m_searchVal = searchVal;
  }

  public void setSourceType(String sourceType)
  {
    m_sourceType = sourceType;
  }

  public String getSourceType()
  {
    return m_sourceType;
  }

  public CloneFromSwLib getCloneFromSwLib()
  {
    return m_selCloneFromSwLib;
  }

  public CloneFromObject getCloneFrom()
  {
    return m_selCloneFrom;
  }

  public void setCloneFrom(Connection conn, int idx, int blockStart, String locHome, String host, 
                           String platform, String bitLen, String targets, String products, 
                           String emdURL, String ouiPlatform, String homeKind, String adHocClonable, String prodVersions)
  {
    m_selCloneFrom = new CloneFromObject(idx, blockStart, locHome, host, platform, bitLen, targets, products,
                                         emdURL, ouiPlatform, homeKind, adHocClonable, prodVersions);
    // With a null connection the platform lookup is skipped and m_defaultPlatformType keeps
    // whatever value it had.
    if( conn != null)
      m_defaultPlatformType = getPlatformType(conn,host);
  }

  public void setCloneFromSwLib(int idx, int blockStart, String id, String revision, String platform,
                                String bitlen, String products, String instanceName, String installType, 
  							                long homeSpace, long archSpace, boolean isClustered, boolean adHocClonable,
  							                String platformId, String homeKind, String infraUse, String dbUse)
  {
    m_selCloneFromSwLib = new CloneFromSwLib(idx, blockStart, id, revision, platform, bitlen, products,
                                             instanceName, installType, homeSpace, archSpace, isClustered, adHocClonable,
                                             platformId, homeKind, infraUse, dbUse);
    // Matches "WINDOWS" anywhere in the upper-cased platform, so "Microsoft Windows x86" gives
    // windows while "Linux x86" or a null platform gives unix.
    if( platform != null && platform.toUpperCase().indexOf("WINDOWS") != -1)
      m_defaultPlatformType = S_PLATFORM_TYPE_WINDOWS;
    else
      m_defaultPlatformType = S_PLATFORM_TYPE_UNIX;
  }

  public void setCloneFrom(CloneFromObject cfo)
  {
    m_selCloneFrom = cfo;
  }

  public void setCloneFromSwLib(CloneFromSwLib cfsl)
  {
    m_selCloneFromSwLib = cfsl;
  }

  public void setCloneDestRowCount(int count)
  {
    m_cloneDestTableRowCount = count;
  }

  public int getCloneDestRowCount()
  {
    return m_cloneDestTableRowCount;
  }

  // ************************* RAC ************************/

  public void setRacCloneDestRowCount(int count)
  {
    m_cloneRacDestTableRowCount = count;
  }

  public int getRacCloneDestRowCount()
  {
    return m_cloneRacDestTableRowCount;
  }


  /**
   * Returns null rather than an empty table; callers such as autoPopulate must have at least one
   * destination row first.
   */
  public TableDOL getCloneDestTableDOL()
  {
     if( m_destHomes.getLength() == 0 )
      return null;
     else
      return m_destHomes;
  }

  public void setCloneDestTableDOL(TableDOL tableDOLHomes)
  {
     // The same TableDOL instance is cleared and refilled, so a reference taken earlier from the
     // getter sees the new rows; items are copied by index from 0 to getMax() - 1 of the argument.
     m_destHomes.clear();
    if( tableDOLHomes != null)
    {
      for(int i=0; i < tableDOLHomes.getMax(); i++)
      {
        m_destHomes.addItem( tableDOLHomes.getItem(i));
      }
    }
  }
  
  public TableDOL getRacCloneDestTableDOL()
  {
     if( m_racDestNodes.getLength() == 0 )
      return null;
     else
      return m_racDestNodes;
  }

  public void setRacCloneDestTableDOL(TableDOL tableDOLNodes)
  {
     // Refills the existing node table in place from index 0 to getMax() - 1; a null argument just
     // leaves it empty.
     m_racDestNodes.clear();
    if( tableDOLNodes != null)
    {
      for(int i=0; i < tableDOLNodes.getMax(); i++)
      {
        m_racDestNodes.addItem( tableDOLNodes.getItem(i));
      }
    }
  }

  public void setDestList(String hostList)
  {
   m_ccatHostList  = hostList;
  }

  public void setRacDestList(String hostList)
  {
    m_ccatRacHostList  = hostList;
  }


  public void setTableList(String tableList)
  {
    m_tableList  = tableList;
  }

  public String getTableList()
  {
    return m_tableList;
  }



  public String getClusterName()
  {
	  return m_clusterName;
  }
  
  public void setClusterName(String clusterName)
  {
	// Null is stored as "" so replaceWord, which calls equals on its replacement, can use this
	// value.
	if (clusterName == null) clusterName = "";
	  m_clusterName = clusterName;
  }
 
  public void setSrcClusterName(String name)
  {
	// Null becomes "" for the same reason: autoPopulate passes this value to replaceWord in rac
	// mode 2.
	if (name == null) name = "";
	  m_srcClusterName = name;
  }
 
  public String getSrcClusterName()
  {
	  return m_srcClusterName;
  }
 
  public String getOcrLocation()
  {
	  return m_ocrLoc;
  }
 
  public void setOcrLocation(String ocrLoc)
  {
 	if (ocrLoc == null) ocrLoc = "";
	  m_ocrLoc = ocrLoc;
  }
 
  public String getVDiskLocation()
  {
	  return m_vdiskLoc;
  }
 
  public void setVDiskLocation(String vdiskLoc)
  {
 	  if (vdiskLoc == null) vdiskLoc = "";
	  m_vdiskLoc = vdiskLoc;
  }

  public void setJobName(String jname)
  {
    m_jobName = jname;
  }

  public void setJobDesc(String jdesc)
  {
    m_jobDesc = jdesc;
  }

  public TableDOL getCloneSrcTableDOL()
  {
    if( m_srcHomes.getLength() == 0)
    return null;
    else
    return m_srcHomes;
  }


  public TableDOL getCloneSwLibTableDOL()
  {
    if( m_swLibs.getLength() == 0)
    return null;
    else
    return m_swLibs;
  }

  /**
   * Clears and refills the existing source table in place; a null argument leaves it empty, which
   * makes getCloneSrcTableDOL return null.
   */
  public void setCloneSrcTableDOL(TableDOL tableDOLHomes)
  {
    m_srcHomes.clear();
    if( tableDOLHomes != null)
    {
      for(int i=0; i < tableDOLHomes.getMax(); i++)
    {
      m_srcHomes.addItem( tableDOLHomes.getItem(i));
    }
  }
  }

  public void setCloneSwLibTableDOL(TableDOL tableDOLLibs)
  {
    // Same in-place refill as the source table, for software-library rows.
    m_swLibs.clear();
    if( tableDOLLibs != null)
    {
      for(int i=0; i < tableDOLLibs.getMax(); i++)
    {
      m_swLibs.addItem( tableDOLLibs.getItem(i));
    }
  }
  }
 
  public void setCloneHomeSpaceReq(long reqSpace)
  {
  	m_cloneHomeSpaceReq = reqSpace;
  }
  
  public long getCloneHomeSpaceReq()
  {
  	return m_cloneHomeSpaceReq;
  }
 
  public void setCloneArchiveSpaceReq(long reqSpace)
  {
  	m_cloneArchiveSpaceReq = reqSpace;
  }

  public long getCloneSourceWorkDirAvailable()
  {
  	return m_sourceWorkDirAvail;
  }
 
  public void setCloneSourceWorkDirAvailable(long wdirAvail)
  {
  	m_sourceWorkDirAvail = wdirAvail;
  }

  public long getCloneDestClonerStageSpaceReq()
  {
  	return m_destClonerStageSpaceReq;
  }

  public void setCloneDestClonerStageSpaceReq(long wdirReq)
  {
  	m_destClonerStageSpaceReq = wdirReq;
  }

  public int getClonerStageCount()
  {
  	return m_clonerStageCount;
  }
  
  public void setClonerStageCount(int csc)
  {
  	m_clonerStageCount = csc;
  }

  public long getCloneArchiveSpaceReq()
  {
  	return m_cloneArchiveSpaceReq;
  }
  
  public String getDefPlatformType()
  {
  	return m_defaultPlatformType;
  }

  /**
   * Anything other than exactly "unix" yields the Windows path; a null platform type throws, so a
   * source must be selected first.
   */
  public String getDefWorkingDir()
  {
  	if (m_defaultPlatformType.equals(S_PLATFORM_TYPE_UNIX))
  	{
  	  return "/tmp";
  	}
  	else
  	{
  	  return "C:\\temp";
  	}
  }

  static public String getPlatformType(Connection conn, String targetName)
  {
    // Here the stored platform must begin with "WINDOWS" (case-insensitive), unlike
    // setCloneFromSwLib, which accepts it anywhere; a null result from the query falls through to
    // unix.
    String platformType = CloneHomeSql.getPlatformType(conn,targetName);
    if (platformType != null && platformType.toUpperCase().startsWith("WINDOWS") )
    {
      return S_PLATFORM_TYPE_WINDOWS;
    }
    return S_PLATFORM_TYPE_UNIX;
  }


  public String getSearchBy()
  {
    return m_searchBy;
  }

  public String getSearchVal()
  {
    return m_searchVal;
  }

  public String getJobName()
  {
    return m_jobName;
  }

  public String getJobDesc()
  {
    return m_jobDesc;
  }

  public String getDestList()
  {
    return m_ccatHostList;
  }

  public String getRacDestList()
  {
    return m_ccatRacHostList;
  }

  public HashMap getCustParamTypes()
  {
    return m_custParamTypes;
  }

  public void setCustParamTypes(HashMap params)
  {
     // params must be non-null; HashMap.clone is shallow, so the keys and values are shared with
     // the caller's map while later puts on either map stay separate.
     m_custParamTypes = (HashMap)(params.clone());
  }

  public HashMap getCustParamValues()
  {
    return m_custParamValues;
  }

  public void setCustParamValues(HashMap params)
  {
    // Same shallow copy as setCustParamTypes; a null map throws.
    m_custParamValues = (HashMap)(params.clone());
  }

  public CloneVariableList getCloneVariables()
  {
    return m_cloneVariables;
  }

  public void setCloneVariables(CloneVariableList cloneVars)
  {
    // A null argument empties the current list instead of dropping it, so a list reference
    // obtained earlier stays valid and becomes empty.
    if( cloneVars == null )
    {
      if(  m_cloneVariables != null)
      {
        m_cloneVariables.clear();
      }
    }
    else
      m_cloneVariables = cloneVars;
  }

  public void setParamStepDisabled(boolean boolVal)
  {
    m_paramStepDisabled=boolVal;
  }

  public boolean getParamStepDisabled()
  {
    return m_paramStepDisabled;
  }

  public boolean isCloneFromWorkingDir()
  {
    return m_cloneFromWorkingDir;
  }

  public void setCloneFromWorkingDir(boolean isSet)
  {
    m_cloneFromWorkingDir=isSet;
  }

  public void setIsRacHome(boolean isRacHome)
  {
    m_sourceIsRacHome = isRacHome;
  }

  public boolean getIsRacHome()
  {
    return m_sourceIsRacHome;
  }

  public void setIsCrsHome(boolean isCrsHome)
  {
    m_sourceIsCrsHome = isCrsHome;
  }

  public boolean getIsCrsHome()
  {
    return m_sourceIsCrsHome;
  }


  public void setIsClustered(boolean isClustered)
  {
    m_sourceIsClustered = isClustered;
  }

  public boolean getIsClustered()
  {
    return m_sourceIsClustered;
  }

  public void setIsClusterCloneSupported(boolean supported)
  {
    m_isClusterCloneSupported = supported;
  }

  public boolean isClusterCloneSupported()
  {
    return m_isClusterCloneSupported;
  }

  public String getProduct()
  {
    return m_product;
  }

  public void setProduct(String product)
  {
    m_product = product;
  }
  
  public String getProductList()
  {
    return m_productList;
  }

  public void setProductList(String productList)
  {
    m_productList = productList;
  }

  public String getVersion()
  {
    return m_version;
  }

  public void setVersion(String version)
  {
    m_version = version;
  }

  public void setInternalNames(String productInternalNames)
  {
    m_internalNames = productInternalNames;
  }

  public String getInternalNames()
  {
    return m_internalNames;
  }

  public XMLUtility getXMLUtility()
  {
    // Created on first call and reused afterwards.
    if( m_xmlUtil == null )
      m_xmlUtil = XMLUtility.getInstance();
    return m_xmlUtil;
  }

  public void setRacMode(int racMode)
  {
    m_racMode = racMode;
  }

  public int getRacMode()
  {
    return m_racMode;
  }

  public String getCloneToLoc()
  {
    return m_cloneToHomeLoc;
  }

  public void setCloneToLoc(String loc)
  {
    m_cloneToHomeLoc = loc;
  }
  
  public String getCloneToHome()
  {
    return m_cloneToHome;
  }

  public void setCloneToHome(String home)
  {
    m_cloneToHome = home;
  }
  
  public void setAddNodes(String nodeList)
  {
    m_addNodes = nodeList;
  }

  public String getAddNodes()
  {
    return m_addNodes;
  }

  public void setPvtICNodes(String nodeList)
  {
    m_pvtICNodes = nodeList;
  }

  public String getPvtICNodes()
  {
    return m_pvtICNodes;
  }

  public void setClusterNodes(String nodeList)
  {
    m_clusterNodes = nodeList;
  }

  public String getClusterNodes()
  {
    return m_clusterNodes;
  }
  
  public String getPreScript()
  {
    return m_preScript;
  }
  
  public String getPostScript()
  {
    return m_postScript;
  }
  
  public String getRootScript()
  {
    return m_rootScript;
  }

  public void setPreScript(String script)
  {
    m_preScript = script;
  }
  
  public void setPostScript(String script)
  {
    m_postScript = script;
  }
  
  public void setPrepostScripts(Locale locale) 
  {
    XMLUtility xmlUtil;
    xmlUtil = XMLUtility.getInstance();
    List prepostScriptList = xmlUtil.getPrepostScriptList(getProduct(), getVersion());    
    // An empty list means no scripts are known for this product and version, so the existing pre
    // and post scripts are left untouched.
    if ( prepostScriptList.isEmpty()) {
      return;
    }
    // list columns: 0 = name, 1 = description id, 4 = platform, 5 = command line
    List nameList = (List) prepostScriptList.get(0);
    List descIDList = (List) prepostScriptList.get(1);
    List platformList = (List) prepostScriptList.get(4); 
    List cmdLineList = (List) prepostScriptList.get(5);    
    // Must be non-null: each row's allowed platforms are searched for this string, for example
    // "unix" inside "unix,windows".
    String currentPlatform = getDefPlatformType();
 
    // Rows are tried in order and each script is filled only while it is still "", so the first
    // qualifying row for a slot wins and later rows never overwrite a value the user or an earlier
    // row set; the else-if chain lets one row fill at most one slot.
    for (int i=0; i < nameList.size(); i++) {
       String allowedPlatformTypes = (String)platformList.get(i);
        
       if(allowedPlatformTypes != null && allowedPlatformTypes.toLowerCase().indexOf(currentPlatform) != -1)
       {  
         String descID = (String)descIDList.get(i); 
         String scriptLoc = (String)cmdLineList.get(i);
        
         // rac mode 2 extends an existing cluster, rac mode 1 creates one
         //prescript create and extend description id check
         if(getPreScript().equals("") && getRacMode()==2 
                                      && (descID.equals("DESC_PRESCRIPT_CRS_CRT_EXT")))
         {            
           scriptLoc = autoPopulate(scriptLoc, locale);
       		 // In extend mode, for example, a command "crsprep <CLUSTER_NAME>" with source cluster
       		 // "c1" becomes "crsprep c1 -extend ", with the trailing space kept, and the pre
       		 // script is set to run through sudo.
       		 setPreScript(scriptLoc+" -extend ");       		 
       		 setRunPreScripts("sudo");         
         }
          //postscript description id check
         else if(getPostScript().equals("") && getRacMode()==2
                                            && (descID.equals("DESC_POSTSCRIPT_CRS_EXTEND")))
         {         
           scriptLoc = autoPopulate(scriptLoc, locale);
       		 setPostScript(scriptLoc);
       		 setRunPostScripts("executePost");
         }            
         //postscript description id check
         else if(getPostScript().equals("") && getRacMode()==1
                                            && (descID.equals("DESC_POSTSCRIPT_CRS_CREATE")))
         {         
           scriptLoc = autoPopulate(scriptLoc, locale);
       		 setPostScript(scriptLoc);
       		 setRunPostScripts("executePost");       		 
         }          
         //prescript description id check
         else if(getPreScript().equals("") && getRacMode()==1 
                                           && (descID.equals("DESC_PRESCRIPT_CRS_CREATE_WIN32")))
         {         
           scriptLoc = autoPopulate(scriptLoc, locale); 
       		 setPreScript(scriptLoc);
       		 setRunPreScripts("executePost");
         }          
         //postscript description id check
         else if(getPostScript().equals("") && getRacMode()==1
                                            && (descID.equals("DESC_POSTSCRIPT_CRS_CREATE_WIN32")))
         {         
           scriptLoc = autoPopulate(scriptLoc, locale);
       		 setPostScript(scriptLoc);
       		 setRunPostScripts("executePost");       		 
         } 
       }
    }
  }
  
  public String autoPopulate(String scriptLoc, Locale locale) 
  {
    // Extending uses the source cluster's name and creating uses the target's; the first
    // destination row must exist, or getCloneDestTableDOL returns null and the lookups below
    // throw.
    if(getRacMode()==2) 
    {
      scriptLoc = replaceWord(scriptLoc, "<CLUSTER_NAME>", getSrcClusterName());
    } 
    else 
    {
      scriptLoc = replaceWord(scriptLoc, "<CLUSTER_NAME>", getClusterName());
    }
    scriptLoc = replaceWord(scriptLoc, "<USER>", (String)getCloneDestTableDOL().getItem(0).selectValue(null, "username"));
    scriptLoc = replaceWord(scriptLoc, "<ORACLE_HOME_NAME>", (String)getCloneDestTableDOL().getItem(0).selectValue(null, "home"));
    // Node lists are quoted even when empty, so with no add-nodes the placeholder becomes two
    // quote characters rather than being left in place.
    scriptLoc = replaceWord(scriptLoc, "<CLUSTER_NODES>", "\"" + getAddNodes() + "\"");     
    return scriptLoc;
  }
  
  private String replaceWord(String original, String find, String replacement)
  {
    // An empty replacement leaves the placeholder text as it was; a null replacement throws on
    // equals.
    if (replacement.equals("")) 
    {
      return original;
    }
    // find is used as a regex inside a group, which suits the angle-bracket placeholders, and
    // quoteReplacement keeps any $ or \ in the value literal instead of being read as group
    // references.
    return original.replaceAll("("+find+")", Matcher.quoteReplacement(replacement));
  }
  
  public void setRootScript(String script) 
  {
    m_rootScript = script;
  }
  
  public void setRunRootScripts(String run)
  {
    m_runRootScript = run;
  }
  
  public void setRunPreScripts(String run)
  {
    m_runPreScript = run;
  }
  
  public void setRunPostScripts(String run)
  {
    m_runPostScript = run;
  }
  
  public String getRunRootScripts()
  {
    return m_runRootScript;
  }
  
  public String getRunPreScripts()
  {
    return m_runPreScript;
  } 
  
  public String getRunPostScripts()
  {
    return m_runPostScript;
  }
  
  public void setIASInstance(String iasInstance)
  {
    m_iasInstance = iasInstance;
  }
  public void setOldIASPassword(String iasPassword) throws Exception
  {
    // A null password comes back null from encrypt and is stored as a single space; the equals
    // test catches any case where the stored value matches the input.
    m_oldIASPassword = encrypt(iasPassword);
    if (m_oldIASPassword == null || m_oldIASPassword.equals(iasPassword))
    {
      m_oldIASPassword = " ";
    }
  }
  public void setNewIASPassword(String iasPassword) throws Exception
  {
    m_newIASPassword = encrypt(iasPassword);
    if (m_newIASPassword == null || m_newIASPassword.equals(iasPassword))
    {
      m_newIASPassword = " ";
    }
  }
  public void setOldOC4JPassword(String oc4jPassword) throws Exception
  {
    // Unlike the IAS setters, the fallback here is an empty string rather than a space.
    m_oldOC4JPassword = encrypt(oc4jPassword);
    if (m_oldOC4JPassword == null || m_oldOC4JPassword.equals(oc4jPassword))
    {
      m_oldOC4JPassword = "";
    }
  }
  public void setNewOC4JPassword(String oc4jPassword) throws Exception
  {
    m_newOC4JPassword = encrypt(oc4jPassword);
    if (m_newOC4JPassword == null || m_newOC4JPassword.equals(oc4jPassword))
    {
      m_newOC4JPassword = "";
    }
  }
  public void setOIDAdmin(String oidUser)
  {
    m_oidAdmin = oidUser;
  }
  public void setOIDPassword(String oidPassword) throws Exception
  {
    // Null input leaves "" as the stored value.
    m_oidPassword = encrypt(oidPassword);
    if (m_oidPassword == null || m_oidPassword.equals(oidPassword))
    {
      m_oidPassword = "";
    }
  }
  public String getIASInstance()
  {
    return m_iasInstance;
  }
  public String getOldIASPassword()
  {
    return m_oldIASPassword;
  }
  public String getNewIASPassword()
  {
    return m_newIASPassword;
  }
  public String getOldOC4JPassword()
  {
    return m_oldOC4JPassword;
  }
  public String getNewOC4JPassword()
  {
    return m_newOC4JPassword;
  }
  public String getOIDAdmin()
  {
    return m_oidAdmin;
  }
  public String getOIDPassword()
  {
    return m_oidPassword;
  }
  public String getDCMSchemaPassword()
  {
    return m_dcmSchemaPassword;
  }
  public void setDCMSchemaPassword(String dcmPassword) throws Exception
  {
    // Null input leaves "" as the stored value.
    m_dcmSchemaPassword = encrypt(dcmPassword);
    if (m_dcmSchemaPassword == null || m_dcmSchemaPassword.equals(dcmPassword))
    {
      m_dcmSchemaPassword = "";
    }
  }
  public String getCreateTempHome()
  {
    // Null is replaced by "" and saved, so later reads also see "".
    if(m_createTempHome== null) 
    { 
      m_createTempHome=""; 
    } 
    return m_createTempHome;
  }
  
  public String getCreateTempLoc()
  {
    if(m_createTempLoc== null) 
    { 
      m_createTempLoc=""; 
    }
    return m_createTempLoc;
  }
  
   public String getExtendTempHome()
  {
    return m_extendTempHome;
  }
  
  public String getExtendTempLoc()
  {
    return m_extendTempLoc;
  }

   public void setExtendTempHome(String home)
  {
    m_extendTempHome = home;
  }
  
  public void setExtendTempLoc(String loc)
  {
    m_extendTempLoc = loc;
  }
  
   public String getSourceNodes()
  {
    return m_sourceNodes;
  }
  public void setSourceNodes(String nodes)
  {
    m_sourceNodes = nodes;
  }
  
  public String getSourceHost()
  {
    return m_sourceHost;
  }
  public void setSourceHost(String host)
  {
    m_sourceHost = host;
  }
  
  /* RACCLoner */
  public boolean getJoinCluster()
  {
    return m_joinCluster;
  }
  
  public void setCreateTempLoc(String loc)
  {
    m_createTempLoc = loc;
  }
  
  public void setCreateTempHome(String home)
  {
    m_createTempHome = home;
  }

  public void setJoinCluster(boolean join)
  {
    m_joinCluster = join;
  }

  public void setRunRootAddNode(boolean run)
  {
    m_runRootAddNode = run;
  }

  public boolean getRunRootAddNode()
  {
    return m_runRootAddNode;
  }

  public void setPvtNodes(String nodes)
  {
    m_pvtNodes = nodes;
  }

  public String getPvtNodes()
  {
    return m_pvtNodes;
  }
 
  public void setHostNameList(String hosts)
  {
    m_hostNameList = hosts;
  }

  public String getHostNameList()
  {
    return m_hostNameList;
  }
 
  public void setVipList(String vipList)
  {
    m_vipList = vipList;
  }

  public String getVipList()
  {
    return m_vipList;
  }

  public void setRootAddNodeScript()
  {
    // Only on unix is the script path built, for example "/u01/crs" gives
    // "/u01/crs/install/rootaddnode.sh"; on windows the previous value, initially "", remains, and
    // a null platform type throws.
    if( m_defaultPlatformType.equals(S_PLATFORM_TYPE_UNIX) )
    {
       m_rootAddNodeScript = m_extendTempLoc + "/install/rootaddnode.sh";
    }
  }
 
  public String getRootAddNodeScript()
  {
    return m_rootAddNodeScript;
  }
  
  /* end of RACCLoner */
  public static String encrypt(String in) throws Exception
  {
     // Null passes straight through; any other string is replaced by its keyed digest in hex,
     // which cannot be turned back into the input.
     String ret = in;
     if (in != null)
     {
       ret = s_obfuscator.digest(in); 
     }

     return ret;
  }

  /**
   * Holds one key for the lifetime of the class and offers keyed digests plus hex conversion in
   * both directions.
   */
  private static class Misc
  {
    private byte[] key = null;


    public Misc() {
      try {
        // The key is the default-charset encoding of the string; if anything throws, key stays
        // null and is passed that way to Checksum.
        key = "<KEY_PLACEHOLDER>".getBytes();
      }
      catch (Exception ex) {
        // ignore
      }
      ;

    }


    public String digest(String in) throws Exception
    {
      // Get the MD5 digest.
      // Note: s_obfuscator is statically initialised, so
      // the digest is available forever, there is no need to
      // initialise for each call.

       byte[] b_out = Checksum.MD5(in.getBytes(),key);
       // The digest bytes are turned into lowercase hex, two characters per byte.
       String s_out = byteToHex(b_out);

      return s_out;
    }

    public String hash(String hexIn) throws Exception
    {
      // The hex input is decoded first, the keyed SHA bytes are built from it, and those bytes are
      // then read back as text in the default charset, not as hex.
      byte[] b_in  = hexToByte(hexIn);
      byte[] b_out = Checksum.SHA(b_in,key);
      String s_out = new String(b_out);

      return s_out;
    }
    private char[] HEX_DIGIT = {
      '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b',
      'c', 'd', 'e', 'f'
    };

    public String byteToHex(byte[] data) {
      if (data == null) {
        return null;
      }
      int len = data.length;
      StringBuffer buf = new StringBuffer(len * 2);
      for (int pos = 0; pos < len; pos++) {
        // The mask after the unsigned shift undoes sign extension: byte -1 becomes int 0xFFFFFFFF,
        // >>> 4 gives 0x0FFFFFFF, & 0x0F gives 15, so the output is "ff".
        buf.append(HEX_DIGIT[(data[pos] >>> 4) & 0x0F]).append(HEX_DIGIT[data[pos] & 0x0F]);
      }
      return buf.toString();
    }


    public byte[] hexToByte(String str) {
      if (str == null) {
        return new byte[0];
      }
      int len = str.length();
      char[] hex = str.toCharArray();
      // Two characters make one byte; with an odd length the last character is ignored, so "a5b"
      // gives a single byte.
      byte[] buf = new byte[len / 2];
      for (int pos = 0; pos < len / 2; pos++) {
        // "a5" gives (10 << 4) | 5 = 0xA5, stored as byte -91.
        buf[pos] = (byte) (((toData(hex[2 * pos]) << 4) & 0xF0) | (toData(hex[2 * pos + 1]) & 0x0F));
      }
      return buf;
    }


    private byte toData(char c) {
      if (('0' <= c) && (c <= '9')) {
        return (byte) (((byte) c) - ((byte) '0'));
      }
      if (('a' <= c) && (c <= 'f')) {
        return (byte) (((byte) c) - ((byte) 'a') + 10);
      }
      if (('A' <= c) && (c <= 'F')) {
        return (byte) (((byte) c) - ((byte) 'A') + 10);
      }
      // A non-hex character returns -1, which the masks in hexToByte turn into an all-ones nibble,
      // so "zz" decodes to 0xFF.
      return -1;
    }
  }
  
  public void setSelectedMultiHostList(List list)
  {
    m_selectedMultiHostList=list;    
  }
  
  public List getSelectedMultiHostList()
  {
    return m_selectedMultiHostList;
  }
  
}
