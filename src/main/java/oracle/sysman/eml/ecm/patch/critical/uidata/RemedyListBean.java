/*
 * Builds the remedy table for the alerts selected in an AlertsBean on the Oracle home whose host
 * and directory are cached as "currentHost" and "currentDir". setAlerts must supply the AlertsBean
 * before setTableData runs, because setTableData calls it directly. Each row shows the remedy's
 * patch set, a nested list of its patches with detail links and validity flags, and the home's
 * platform; rowKey indexes remedyList. setTableData also records on the request whether every
 * patch set and patch is valid. setPatchAndHomesIntoSession later reads the chosen remedy and
 * patch indices from the request and stores that patch, together with the current home, in the
 * session.
 */
package oracle.sysman.eml.ecm.patch.critical.uidata;

import java.sql.Connection;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.patch.critical.CPFHelper;
import oracle.sysman.eml.ecm.patch.critical.db.AdvisoryDetails;
import oracle.sysman.eml.ecm.patch.critical.db.CPFData;
import oracle.sysman.eml.ecm.patch.critical.db.OracleHome;
import oracle.sysman.eml.ecm.patch.critical.db.OracleHomeData;
import oracle.sysman.eml.ecm.patch.critical.db.PatchDetails;
import oracle.sysman.eml.ecm.patch.critical.db.UtilityData;
import oracle.sysman.eml.ecm.patch.critical.remedy.Remedy;
import oracle.sysman.eml.ecm.patch.critical.util.PatchsetComparator;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.NamedStringComparator;

/**
 * Table data for the remedies of the selected alerts on the current Oracle home.
 */

public class RemedyListBean extends CPFBaseBean
{
  private final String PLATFORM_HEADER;
  private static final String PLATFORM_KEY = "platformName";
  private final String PATCHES_HEADER;
  private static final String PATCHES_KEY = "patchesList";
  private final String PATCHSET_HEADER;
  private static final String PATCHSET_KEY = "patchSet";
  private static final String IS_ALL_REMEDIES_VALID = "isAllRemediesValid";
  private static final String PATCH_DETAIL_LINK ="patchDetailLink";
  private static final String PATCHSET_LINK ="patchsetLink";

  private AlertsBean     m_selectedAlerts = null;
  /**
   * Result of the last setTableData; rowKey values and the "remedyIndex" request parameter index
   * into it.
   */
  private Remedy[]       remedyList = null;
  private OracleHome     m_oracleHome = null;
  /**
   * Text shown when the table is empty; it becomes NO_ALERTS_FOUND when a lookup yields no rows.
   */
  private String         noRemediesMessage = null;

  public RemedyListBean(PageInfo pinfo)
  {
    super(pinfo);
    setNoRemediesMessage(getPatchRB(pinfo).getString("NO_ALERTS_SELECTED"));
    setNoRemediesMessage(patchRB.getString("NO_ALERTS_SELECTED"));
    PLATFORM_HEADER = patchRB.getString("COLHDR_PLATFORM");
    PATCHES_HEADER = patchRB.getString("COLHDR_PATCH");
    PATCHSET_HEADER = patchRB.getString("COLHDR_PATCHSET");
  }

  @Override
  public int getSubTabSelIndex()
  {
    int indx = 2;
    return(indx);
  }

  @Override
  public void setColumnHeaders()
  {
    ColumnInfo[] colInfo = new ColumnInfo[3];

    // The patch set column sorts with PatchsetComparator, which is given both the patch set key
    // and "rowKey"; the other two columns sort as plain strings.
    colInfo[0] = new ColumnInfo (PATCHSET_HEADER,
                                 new PatchsetComparator(PATCHSET_KEY,
                                                        "rowKey"),true);
    colInfo[1] = new ColumnInfo (PATCHES_HEADER,
                                 new NamedStringComparator(PATCHES_KEY), true);
    colInfo[2] = new ColumnInfo (PLATFORM_HEADER,
                                 new NamedStringComparator(PLATFORM_KEY), true);

    m_rows.setColumnInfo(colInfo);
  }

  @Override
  public void setTableData(PageInfo pinfo, Connection conn)
  {
     // When no alert is selected, earlier rows are left in place, because clearRowsData is only
     // reached after both checks pass.
     if(!m_selectedAlerts.anyItemSelected())
     {
        CPFHelper.setErrorMessage(pinfo, new Exception(getPatchRB(pinfo).getString("NO_ALERTS_SELECTED")));
     }
     else {
       String m_host = (String)CPFHelper.getFromCache(pinfo,"currentHost");
        String m_dir = (String)CPFHelper.getFromCache(pinfo,"currentDir");
       // Host and directory must both be non-null and non-empty to identify the home.
       if(m_host == null || m_host.length() == 0 || m_dir == null || m_dir.length() == 0)
       {
          CPFHelper.setErrorMessage(pinfo, new Exception(getPatchRB(pinfo).getString("NO_HOME_SELECTED")));
       }
       else {

          ArrayList alerts = m_selectedAlerts.getSelectedAlerts();
          clearRowsData();
          if(alerts != null && alerts.size()> 0) {
             int size=alerts.size();
             String alertNames[] = new String[size];
             // The advisory names of the selected alerts are the keys that getRemedies uses to
             // find remedies for this home.
             for(int i=0;i<size;i++)
             {
                AdvisoryDetails adv = (AdvisoryDetails)(alerts.get(i));
                alertNames[i] = adv.getAdvisoryName();
             }
             
             try
             {
                CPFData cpfData = CPFHelper.getCPFData(pinfo, conn);
                OracleHomeData ohd = new OracleHomeData(cpfData, conn);
                m_oracleHome = ohd.getOracleHome(m_host, m_dir);
                UtilityData utl = cpfData.getUtilityData();
                String homePlatform = null;
                // OUI homes on ARU platforms 23 and 453 show the OS name instead of the platform name
                if(m_oracleHome.getPlatformType().equals("OUI") && 
                   (m_oracleHome.getAruPlatformID() == 23 || m_oracleHome.getAruPlatformID() == 453))
                {
                  homePlatform = utl.getPlatformOSByAruId(m_oracleHome.getAruPlatformID());
                }
                else
                  homePlatform = utl.getPlatformNameByAruId(m_oracleHome.getAruPlatformID());
                 remedyList = m_oracleHome.getRemedies(alertNames);
                 String patchName = null;
                 String releaseName = null;
                 if(remedyList != null && remedyList.length > 0)
                 {
                     int length = remedyList.length;
                     // Becomes false if any patch set, or any patch in any remedy, shows a
                     // validation tip.
                     boolean isValidPageStatus = true;
                     String detailLink = getRemedyDetailLink(pinfo);
                     for(int i=0; i < length; i++)
                     {
                        Remedy remedy = remedyList[i];
                        StringBuffer buff = new StringBuffer();
                        PatchDetails patches[] = remedy.getPatchesAsArray();
                        DictionaryData data = new DictionaryData();
                        // Every row shows the same platform, because all remedies belong to the
                        // one home.
                        data.put(PLATFORM_KEY, homePlatform);
                        PatchDetails patchSet = remedy.getPatchSet();
                        // A missing patch set shows NO_PATCH_SET, and a "0000" guid shows only the
                        // release name with no link or validity flag; any other patch set shows
                        // "release (id)", so release R with patch 123 becomes "R (123)".
                        if(patchSet == null)
                           data.put(PATCHSET_KEY, getPatchRB(pinfo).getString("NO_PATCH_SET"));
                        else
                        {
                           if(patchSet.getPatchGuid().equals("0000"))
                           {
                              data.put(PATCHSET_KEY, utl.getReleaseName(patchSet.getRelease()));
                           }
                           else
                           {
                              int releaseId = patchSet.getRelease();
                              releaseName = utl.getReleaseName(releaseId);
                              patchName = Integer.toString(patchSet.getPatchId());
                              String display = releaseName + " ("+ patchName + ")";
                              boolean isPatchSetValid = !(patchSet.showValidationTip());
                              if(!isPatchSetValid)
                              {
                                isValidPageStatus = false;
                                data.put("isPatchSetValid", "no");
                              }
                              else
                                data.put("isPatchSetValid", "yes");
                              data.put(PATCHSET_KEY, display);
                              String patchLink = patchLink(detailLink,patchSet);
                              data.put(PATCHSET_LINK,patchLink);
                           }
                           
                        }

                        ListDataObjectList patchesData = new ListDataObjectList();
                        // Fills patchesData with one entry per patch and returns false when any of
                        // those patches is invalid.
                        boolean isListValid = getPatchesDataObjectList(patches, patchesData, pinfo);
                        if(!isListValid)
                          isValidPageStatus = false;

                        data.put(PATCHES_KEY, patchesData);
                        
                        // Index into remedyList, taken before the sort, so getSelectedRemedy can
                        // map a displayed row back to its Remedy.
                        data.put("rowKey",new Integer(i));
                        m_rows.addItem(data);                        
                     }
                     HttpServletRequest req = pinfo.getServletRequest();
                     // Set only when at least one remedy is found, as the string "true" or
                     // "false".
                     req.setAttribute(IS_ALL_REMEDIES_VALID,new Boolean(isValidPageStatus).toString());
                 }

             }
             catch(Exception e)
             {
                 // Any exception during lookup or row building becomes a page error; rows added
                 // before it stay in the table.
                 CPFHelper.setErrorMessage(pinfo, e);
             }

             // Sorts on the patch set column even after an error or when no remedies are found.
             sort(pinfo, "0", "ascending");
          }
          
          if(m_rows.getLength()<=0)
            setNoRemediesMessage(getPatchRB(pinfo).getString("NO_ALERTS_FOUND"));

       }

     }
  }

  public void setAlerts(PageInfo pinfo, AlertsBean aBean)
  {
     m_selectedAlerts = aBean;
     // A null bean leaves the current message unchanged.
     if((m_selectedAlerts != null) && !m_selectedAlerts.anyItemSelected())
       setNoRemediesMessage(getPatchRB(pinfo).getString("NO_ALERTS_SELECTED"));
  }

  public boolean setPatchAndHomesIntoSession(PageInfo pinfo)
  {
     boolean success = false;
     PatchDetails patch = null;

     HttpServletRequest req = pinfo.getServletRequest();
     HttpSession session = req.getSession(false);
     patch = getPatchToApply(pinfo);
     if(patch != null)
     {
        OracleHome homes[] = getOracleHomeToApply(pinfo);
        // getOracleHomeToApply returns a one-element array, or null when loading fails.
        if(homes != null && homes.length > 0)
        {
           // success is true even when there is no session, in which case nothing is stored.
           success = true;
           if(session != null)
           {
               session.setAttribute("patchToApply",patch);
               session.setAttribute("oracleHomes", homes);
           }
        }
     }
     
     // Any failure reports UNKNOWN_PATCH_INDX, which getPatchToApply may already have reported.
     if(!success)
     {
        CPFHelper.setErrorMessage(pinfo, new Exception(getPatchRB(pinfo).getString("UNKNOWN_PATCH_INDX")));     
     }

     return(success);

  }

  private PatchDetails getPatchToApply(PageInfo pinfo)
  {

     HttpServletRequest req = pinfo.getServletRequest();
     PatchDetails patch = null;

     try
     {
        // A missing or non-numeric parameter makes parseInt throw; that exception, and any
        // out-of-range array access, is caught below, and null is returned.
        int remedyIndx = Integer.parseInt(req.getParameter("remedyIndex"));
        if(remedyList != null && remedyList.length < remedyIndx)
          throw new Exception("Invalid remedy");
        PatchDetails patches[] = remedyList[remedyIndx].getPatchesAsArray();
        int patchIndx = Integer.parseInt(req.getParameter("patchIndx "));
        if(patches != null && patches.length < patchIndx)
           throw new Exception("Invalid patch");
        
        patch = patches[patchIndx];
     }
     catch(Exception e)
     {
       CPFHelper.setErrorMessage(pinfo, new Exception(getPatchRB(pinfo).getString("UNKNOWN_PATCH_INDX")));
     }
     
     return(patch);
  }

  private OracleHome[] getOracleHomeToApply(PageInfo pinfo)
  {
     CPFData cpfData;
     OracleHome homes[] = null;
     try
     {
        // The home is loaded again from the cached host and directory rather than taken from
        // m_oracleHome.
        cpfData = CPFHelper.getCPFData(pinfo, CPFHelper.getConnection(pinfo));
        String host = (String)CPFHelper.getFromCache(pinfo, "currentHost");
        String dir = (String)CPFHelper.getFromCache(pinfo, "currentDir");  
        OracleHomeData ohd = new OracleHomeData(cpfData, CPFHelper.getConnection(pinfo));
        OracleHome home = ohd.getOracleHome(host,dir);
        homes = new OracleHome[1];
        homes[0] = home;
     }
     catch(Exception e)
     {
       CPFHelper.setErrorMessage(pinfo, e);     
     }
     return(homes);
  }

  private void setNoRemediesMessage(String message)
  {
      noRemediesMessage = message;
  }

  public String getNoRemediesMessage()
  {
      return(noRemediesMessage);
  }

  public OracleHome getSelectedHome()
  {
     return(m_oracleHome);
  }

  public Remedy getSelectedRemedy()
  {
     // Converts the displayed, sorted row position into an index into remedyList through its
     // rowKey.
     int selectedIndex = getIndex();
     DictionaryData data = (DictionaryData)(m_rows.getItem(selectedIndex));
     Integer rowKey = (Integer)data.selectValue(null, "rowKey");
     return(remedyList[rowKey.intValue()]);
  }
  
  /**
   * Adds one entry per patch to dataList, each holding the patch id under "patch", a detail link
   * and an "isValid" flag of "yes" or "no"; it returns false if any patch is invalid, and patches
   * must not be null.
   */
  private boolean getPatchesDataObjectList(PatchDetails[] patches,
                                    ListDataObjectList dataList,
                                    PageInfo            pinfo)
  {
      boolean ret = true;
      String detailLink = getRemedyDetailLink(pinfo);
      for(int i=0; i<patches.length; i++)
      {
          PatchDetails patch = patches[i];
          DictionaryData data = new DictionaryData("patch",
                                                       Integer.toString(patch.getPatchId()));
          String link = patchLink(detailLink, patch);
          data.put(PATCH_DETAIL_LINK,link);
          if(!patch.showValidationTip())
            data.put("isValid","yes");
          else
          {
            ret = false;
            data.put("isValid","no");
          }
          dataList.addItem(data);
      }

      return ret;
  }
}
