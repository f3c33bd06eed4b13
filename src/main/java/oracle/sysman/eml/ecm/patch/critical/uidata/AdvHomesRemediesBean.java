/*
 * Builds the remedies table for the homes picked in an AdvHomesBean. Each remedy item of the
 * selected advisory becomes one row, showing its patch set, its patches, its platform and how many
 * homes it applies to, with a nested list of those homes. setAffectedHomesBean must be called
 * before setTableData, which reads the advisory name and the selected homes from that bean, asks
 * the advisory for remedies, and fills m_remedyItems and the rows in step. Each row's rowKey
 * indexes m_remedyItems, so getSelectedRemedy and getSelectedHomes can map the sorted row at
 * getIndex back to its item. m_isValid is reset on each rebuild and cleared by any patch set or
 * patch whose showValidationTip is true.
 */
package oracle.sysman.eml.ecm.patch.critical.uidata;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.patch.critical.CPFHelper;
import oracle.sysman.eml.ecm.patch.critical.db.AdvisoryDetails;
import oracle.sysman.eml.ecm.patch.critical.db.CPFData;
import oracle.sysman.eml.ecm.patch.critical.db.OracleHome;
import oracle.sysman.eml.ecm.patch.critical.db.PatchDetails;
import oracle.sysman.eml.ecm.patch.critical.db.UtilityData;
import oracle.sysman.eml.ecm.patch.critical.remedy.AdvisoryRemedies;
import oracle.sysman.eml.ecm.patch.critical.remedy.AdvisoryRemedyItem;
import oracle.sysman.eml.ecm.patch.critical.remedy.Remedy;
import oracle.sysman.eml.ecm.patch.critical.util.PatchsetComparator;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.NamedIntValueComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;

public class AdvHomesRemediesBean extends CPFBaseBean
{
  private final String   PATCHSET_HEADER;
  private final static String PATCHSET_KEY = "patchset";
  private final String   PATCHES_HEADER;
  private final static String PATCHES_KEY = "patches";
  private final String PLATFORM_HEADER;
  private final static String PLATFORM_KEY = "platform";
  private final String   COUNT_HEADER;
  private final static String   COUNT_KEY = "count";
  /**
   * Per-row flag for whether the row's details are shown; it starts as FALSE on each row.
   */
  private final static String   DISCLOSED = "disclosed";
  /**
   * Row field holding the nested list of the remedy's applicable homes.
   */
  private final static String   DISCLOSED_HOMES = "affectedHomes";
  private final static String   PATCH_DETAIL_LINK = "patchDetailLink";
  private final static String   PATCHSET_LINK = "patchsetLink";

  /**
   * Source of the advisory name and of the selected homes; it must be set before setTableData.
   */
  private AdvHomesBean    m_homesBean;
  /**
   * Remedy items in the order their rows were built; a row's rowKey is its index here.
   */
  private ArrayList       m_remedyItems;
  /**
   * True unless the last setTableData met an invalid patch set or patch.
   */
  private boolean         m_isValid = true;
  private ResourceBundle  m_resourceBundle;


  public AdvHomesRemediesBean(PageInfo pageInfo)
  {
    super(pageInfo);
    m_remedyItems = new ArrayList();
    m_resourceBundle = getPatchRB(pageInfo);
    PATCHSET_HEADER = m_resourceBundle.getString("COLHDR_PATCHSET");
    PATCHES_HEADER  = m_resourceBundle.getString("COLHDR_PATCH");
    PLATFORM_HEADER  = m_resourceBundle.getString("COLHDR_PLATFORM");
    COUNT_HEADER    = m_resourceBundle.getString("COLHDR_HOMES_COUNT");

  }

  public int getSubTabSelIndex()
  {
    return 2;
  }

  public void setAffectedHomesBean(AdvHomesBean homesBean)
  {
    m_homesBean = homesBean;
  }

  public void setColumnHeaders()
  {
    ColumnInfo[] colInfo = new ColumnInfo[4];
    // PatchsetComparator is given both the display field and rowKey. The patches and platform
    // columns compare as strings, and the count column compares by int value.
    colInfo[0] = new ColumnInfo(PATCHSET_HEADER, new PatchsetComparator(PATCHSET_KEY, "rowKey"), true);
    colInfo[1] = new ColumnInfo(PATCHES_HEADER, new NamedStringComparator(PATCHES_KEY), true);
    colInfo[2] = new ColumnInfo(PLATFORM_HEADER, new NamedStringComparator(PLATFORM_KEY), true);
    colInfo[3] = new ColumnInfo(COUNT_HEADER, new NamedIntValueComparator(COUNT_KEY), true);
    m_rows.setColumnInfo(colInfo);
  }

  public void setTableData(PageInfo pageInfo, Connection connection)
  {
    clearRowsData();
    // State is cleared first, so an exception below leaves an empty table marked valid and no
    // remedy items from an earlier run.
    m_isValid = true;
    m_remedyItems.clear();

    try
    {
      CPFData cpfData = CPFHelper.getCPFData(pageInfo, connection);
      UtilityData utilityData =  cpfData.getUtilityData();

      AdvisoryDetails advisory = (AdvisoryDetails)((HashMap)cpfData.getAllDataList().get(0)).get(m_homesBean.getAdvisoryName());
      Collection affHomes = m_homesBean.getSelectedHomes();
      // An empty selection throws a localized message, which the catch shows as a page error.
      if(affHomes.size() == 0)
      {
        throw new Exception(m_resourceBundle.getString("NO_ORACLE_HOME_SEL" ));
      }

      AdvisoryRemedies remedies = advisory.getRemedies(m_homesBean.getSelectedHomes(), cpfData);


      AdvisoryRemedyItem[] remedyItems = remedies.getAdvisoryRemedyItems();
      // The detail link base is resolved once here and combined with the patch set through
      // patchLink.
      String detailLink = getRemedyDetailLink(pageInfo);

      for(int i = 0; i< remedyItems.length; i++)
        {
          m_remedyItems.add(remedyItems[i]);
          Remedy remedy = remedyItems[i].getRemedy();

          PatchDetails patchSet = remedy.getPatchSet();
          PatchDetails [] patches = remedy.getPatchesAsArray();
          String emTargetType = null;
          OracleHome[] homes = remedyItems[i].getApplicableHomes();
          DictionaryData data = new DictionaryData();

          // There are three patch set cases. With no patch set, the row shows the NO_PATCH_SET
          // text and takes its target type from the first patch, so the remedy needs at least one
          // patch. A patch set whose GUID is the literal "0000" shows only its release name, with
          // no link and no validity flag. Any other patch set shows its release name plus its
          // patch id.
          if(patchSet == null)
          {
            data.put(PATCHSET_KEY, m_resourceBundle.getString("NO_PATCH_SET"));
            emTargetType = utilityData.getTargetTypeForProductId(patches[0].getProduct());
          }
          else  if(patchSet.getPatchGuid().equals("0000"))
          {
            data.put(PATCHSET_KEY, utilityData.getReleaseName(patchSet.getRelease()));
            emTargetType = utilityData.getTargetTypeForProductId(patchSet.getProduct());
          }
          else
          {
            emTargetType = utilityData.getTargetTypeForProductId(patchSet.getProduct());
            int releaseId         = patchSet.getRelease();
            String releaseName    = utilityData.getReleaseName(releaseId);
            String patchName      = Integer.toString(patchSet.getPatchId());
            // For release name R1 and patch id 5678 this gives "R1 (5678)".
            String display        = releaseName + " ("+patchName+")";
            data.put(PATCHSET_KEY, display);
            data.put(PATCHSET_LINK, patchLink(detailLink, patchSet));

            // showValidationTip true counts as invalid: the row gets "no".
            boolean isPatchSetValid = (patchSet.showValidationTip())? false:true ;
            if( isPatchSetValid)
            {
              data.put("isPatchSetValid", "yes");
            }
            else
            {
              /* one invalid patchset marks the whole table invalid
               */
               m_isValid = false;
              data.put("isPatchSetValid", "no");
            }
          }

          ListDataObjectList dataListForPatches = new ListDataObjectList();

          // Fills the nested patch list and returns false if any patch in it is invalid.
          boolean isRemedyValid = getPatchesDataObjectList(patches, dataListForPatches, pageInfo);
          if(!isRemedyValid)
          {
            /* one invalid patch in the remedy marks the whole table invalid
             */
            m_isValid = false;
          }

          data.put(PATCHES_KEY, dataListForPatches);
          // The platform comes from the first applicable home, so every remedy item needs at least
          // one home.
          int aruPlatformId   = homes[0].getAruPlatformID();
          boolean isAllAru    = true;

          // isAllAru is cleared when any home has platform type "OUI" together with ARU id 23 or
          // 453.
          for(int j = 0; j < homes.length; j++)
          {
            if( homes[j].getPlatformType().equals("OUI") &&
                (homes[j].getAruPlatformID() == 23 || homes[j].getAruPlatformID() == 453) )
              {
                isAllAru = false;
              }
          } //end of for loop

          // both branches resolve the platform name the same way
          String platformName = null;
          if(isAllAru)
            platformName = utilityData.getPlatformNameByAruId(aruPlatformId);
           else
            platformName = utilityData.getPlatformNameByAruId(aruPlatformId);

          data.put(PLATFORM_KEY, platformName);
          // The count is stored as text, e.g. "3" for three homes, and its column sorts it with
          // NamedIntValueComparator.
          data.put(COUNT_KEY, Integer.toString(homes.length));
          data.put(DISCLOSED, Boolean.FALSE);
          data.put(DISCLOSED_HOMES, getHomesDataObjectList(homes, emTargetType));
          // rowKey is the index into m_remedyItems, kept so the row still finds its item after the
          // sort below.
          data.put("rowKey", new Integer(i));
          m_rows.addItem(data);
      }

      // Ascending sort on column "0", the patch set column.
      sort(pageInfo, "0", "ascending");
    }
    catch(Exception e)
    {
      CPFHelper.setErrorMessage(pageInfo, e);
    }
  }

  public boolean isTableValid()
  {
    return m_isValid;
  }


  /**
   * Number of rows now in the table; this is 0 after a failed rebuild.
   */
  public int size()
  {
    return m_rows.getLength();
  }

  /**
   * Returns the DISCLOSED flag of each row, in table order, each wrapped in a single-entry
   * dictionary.
   */
  public ListDataObjectList getDetailsState()
  {
    ListDataObjectList detailsStateList = new ListDataObjectList();
    int tableSize = m_rows.getLength();
    for(int i = 0; i< tableSize; i++)
    {
      DictionaryData data = (DictionaryData)m_rows.getItem(i);
      Boolean detailsState = (Boolean)data.selectValue(null, DISCLOSED);
      detailsStateList.addItem(new DictionaryData(DISCLOSED, detailsState));
    }

    return detailsStateList;
  }

  /**
   * Sets one row's flag and writes the row back at the same position.
   */
  public void setDetailsState(Boolean state, int idx)
  {
    DictionaryData data = (DictionaryData)m_rows.getItem(idx);
    data.put(DISCLOSED, state);
    m_rows.setItem(data, idx);
  }

  /**
   * Sets every row to the same disclosure state, for expanding or collapsing the whole table.
   */
  public void setDetailsState(Boolean state)
  {
    int tableSize = m_rows.getLength();
    for(int i = 0; i< tableSize; i++)
    {
      DictionaryData data = (DictionaryData)m_rows.getItem(i);
      data.put(DISCLOSED, state);
      m_rows.setItem(data, i);
    }
  }

  /**
   * getIndex gives the chosen position in the sorted table, and that row's rowKey leads to the
   * matching remedy item. This works only after setTableData has built rows.
   */
  public Remedy getSelectedRemedy()
  {
    int i = getIndex();
    DictionaryData  data = (DictionaryData)m_rows.getItem(i);
    Integer selIdxObj = (Integer)data.selectValue(null, "rowKey");
    int selIdx = selIdxObj.intValue();
    AdvisoryRemedyItem item = (AdvisoryRemedyItem)m_remedyItems.get(selIdx);
    return item.getRemedy();
  }

  /**
   * Same lookup as getSelectedRemedy, but returns the item's applicable homes.
   */
  public OracleHome[] getSelectedHomes()
  {
    int i = getIndex();
    DictionaryData  data = (DictionaryData)m_rows.getItem(i);
    Integer selIdxObj = (Integer)data.selectValue(null, "rowKey");
    int selIdx = selIdxObj.intValue();
    AdvisoryRemedyItem item = (AdvisoryRemedyItem)m_remedyItems.get(selIdx);
    return item.getApplicableHomes();
  }

  /**
   * Adds one entry per patch holding its id as text, a detail link, and "yes" or "no" under
   * isValid. It keeps going after an invalid patch, so every patch is listed. It returns false if
   * any patch was invalid, and true for an empty array.
   */
  private boolean getPatchesDataObjectList(PatchDetails[] patches, ListDataObjectList dataList, PageInfo pageInfo)
  {
      boolean ret = true;

      String detailLink = getRemedyDetailLink( pageInfo );

      for(int i = 0; i< patches.length; i++)
      {
        PatchDetails patch = patches[i];
        DictionaryData data = new DictionaryData("patch", Integer.toString(patch.getPatchId()));
        String link = patchLink(detailLink, patch );
        data.put(PATCH_DETAIL_LINK, link);

      boolean isPatchValid = (patch.showValidationTip())? false:true ;
      if( !isPatchValid)
      {
        /* one invalid patch makes the whole list invalid
         */
           ret= false;
          data.put("isValid", "no");
       }
       else
       {
        data.put("isValid", "yes");
       }
        dataList.addItem(data);
      }
      return ret;
  }



  /**
   * One entry per home, holding its unique name, its host, its directory shown as "dir(name)", and
   * the release name it reports for the given target type.
   */
  private ListDataObjectList getHomesDataObjectList(OracleHome[] homes,
                                                    String targetType)
  {
      ListDataObjectList dataList = new ListDataObjectList();

      for(int i = 0; i< homes.length; i++)
      {
        OracleHome home = homes[i];
        DictionaryData data = new DictionaryData();
        data.put("name", home.getUniqueNameOnHost());
        data.put("host", home.getHostName());
        data.put("dir", home.getInstallationDirectory() +"("+home.getUniqueNameOnHost()+")");
        data.put("ver", home.getReleaseName(targetType));
        dataList.addItem(data);
      }
      return dataList;
  }
}
