/*
 * Builds the host and directory table of Oracle homes affected by one advisory, and turns the
 * user's row selection back into OracleHome objects. setPatchAdvisory stores the advisory name.
 * setTableData looks that name up in the loaded CPF data, fills m_affectedHomes and the rows in
 * step, then sorts the rows. getSelectedHomes later reads the selection list against those sorted
 * rows and uses each row's rowKey as an index into m_affectedHomes. setTableData has to run before
 * getSelectedIndexes or getSelectedHomes, because m_affectedHomes stays null until then.
 */
package oracle.sysman.eml.ecm.patch.critical.uidata;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.patch.critical.CPFHelper;
import oracle.sysman.eml.ecm.patch.critical.db.AdvisoryDetails;
import oracle.sysman.eml.ecm.patch.critical.db.CPFData;
import oracle.sysman.eml.ecm.patch.critical.db.OracleHome;
import oracle.sysman.eml.ecm.patch.critical.db.OracleHomeData;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.NamedStringComparator;

/**
 * Java Bean for holding the affected Oracle Homes for the selected advisory
 *
 */

public class AdvHomesBean extends CPFBaseBean
{
  /**
   * Header text is read from the patch resource bundle in the constructor; the matching *_KEY
   * constant names the row field that this column shows and sorts on.
   */
  private final String HOST_HEADER;
  private final static String HOST_KEY = "host";

  private final String DIRECTORY_HEADER;
  private final static String DIRECTORY_KEY ="directory";

  private String          m_alert;
  /**
   * Homes in the order their rows were built; each entry's index is the rowKey stored in its row.
   */
  private ArrayList       m_affectedHomes;

  private Boolean         m_showTable = Boolean.FALSE;

  public  AdvHomesBean(PageInfo pageInfo)
  {
    super(pageInfo);
    HOST_HEADER = patchRB.getString("COLHDR_HOST");
    DIRECTORY_HEADER = patchRB.getString("COLHDR_DIRECTORY");
  }

  public int getSubTabSelIndex()
  {
    return 2;
  }

  public void setPatchAdvisory(String advisoryName)
  {
    m_alert = advisoryName;
  }

  public Boolean getShowTable()
  {
    return m_showTable;
  }

  public void setShowTable(Boolean value)
  {
    m_showTable = value;
  }

  public String getAdvisoryName()
  {
    return m_alert;
  }

  /**
   * Lists every index from 0 to size-1, so all rows start selected; with three homes it returns 0,
   * 1, 2. Throws NullPointerException if setTableData has not run yet.
   */
  public Collection getSelectedIndexes()
  {
    int size = m_affectedHomes.size();
    ArrayList list = new ArrayList(size);

    for(int i = 0; i < size; i++)
    {
      list.add(new Integer(i));
    }
    return list;
  }

  public void setColumnHeaders()
  {
    ColumnInfo[] colInfo = new ColumnInfo[2];
    colInfo[0] = new ColumnInfo(HOST_HEADER, new NamedStringComparator(HOST_KEY), true);
    colInfo[1] = new ColumnInfo(DIRECTORY_HEADER, new NamedStringComparator(DIRECTORY_KEY), true);
    m_rows.setColumnInfo(colInfo);
  }

  /**
   * Rebuilds the table rows and m_affectedHomes together. Each row keeps, as rowKey, the position
   * of its home in m_affectedHomes, and getSelectedHomes relies on that.
   */
  public void setTableData(PageInfo pageInfo, Connection connection)
  {
    // The list is cleared here so indexes restart at 0 and match the new rowKeys rather than the
    // previous advisory's homes.
    clearRowsData();
    if(m_affectedHomes != null)
    {
      m_affectedHomes.clear();
    }
    else
    {
      m_affectedHomes = new ArrayList();
    }

    try
    {      
      CPFData cpfData = CPFHelper.getCPFData(pageInfo, connection);
      OracleHomeData ohdata = new OracleHomeData(cpfData, connection);
      ohdata = null;
      // Entry 0 of the data list maps advisory names to their details; a name not in that map
      // gives null and leads to the error branch below.
      AdvisoryDetails advisory = (AdvisoryDetails)((HashMap)cpfData.getAllDataList().get(0)).get(m_alert);
      if(advisory == null)
      {
        // An unknown advisory reports a localized message and leaves the table empty.
        String noValidAdvMsg = getPatchRB(pageInfo).getString("RBA_NO_VALID_ADVISORY");
        CPFHelper.setErrorMessage(pageInfo, new Exception(noValidAdvMsg));
      }
      else
      {
        HashSet set = advisory.getAffectedHostHomes();
        Iterator iter = set.iterator();
        ArrayList homesList = new ArrayList();

        while(iter.hasNext())
        {
          String host_home = (String) iter.next();

          // Entry 3 maps each host/home key to its OracleHome. A key with no entry adds null, and
          // building that row below then throws, which the catch reports.
          OracleHome oh = (OracleHome)((HashMap)cpfData.getAllDataList().get(3)).get(host_home);
          homesList.add(oh);
        }

        OracleHome[] homes = new OracleHome[set.size()];
        homesList.toArray(homes);
        for(int i = 0; i < homes.length; i++)
        {
          m_affectedHomes.add(homes[i]);
          DictionaryData data = new DictionaryData();
          // rowKey keeps the index into m_affectedHomes, so a row still finds its home after
          // m_rows is sorted.
          data.put("rowKey", new Integer(i));
          data.put(HOST_KEY, homes[i].getHostName());
          // The directory shows as the install directory followed by the unique name in
          // parentheses, e.g. "/u01/db(home1)".
          data.put(DIRECTORY_KEY, homes[i].getInstallationDirectory()+ "("+homes[i].getUniqueNameOnHost()+")");
          m_rows.addItem(data);
        }
        // Ascending sort on column "0", which setColumnHeaders makes the host column.
        sort(pageInfo, "0", "ascending");
      }
    }
    catch(Exception e)
    {
      // Any failure is shown as a page error instead of being thrown; rows added before the
      // failure stay in the table.
      CPFHelper.setErrorMessage(pageInfo, e);
    }
  }

  /**
   * Pairs the i-th selection entry with the home of the i-th row, found through its rowKey. A
   * missing "selection" value throws.
   */
  public Collection getSelectedHomes()
  {
    ArrayList selectedHomes = new ArrayList();
    ArrayList selectList = getSelectList();

    // A null or empty selection list gives an empty collection.
    if(selectList != null && selectList.size() > 0)
    {
      int size = selectList.size();
      for(int i = 0; i< size; i++)
      {
        HashMap sel = (HashMap)selectList.get(i);
        Boolean selected = (Boolean)sel.get("selection");
        if(selected.booleanValue())
        {
          DictionaryData data = (DictionaryData)m_rows.getActualItem(i);
          Integer rowKey = (Integer)data.selectValue(null, "rowKey");
          selectedHomes.add((OracleHome)m_affectedHomes.get(rowKey.intValue()));
        }
      }
    }

    return selectedHomes;
  }

  public Integer getSelectedHomesCount()
  {
    int count = getSelectedHomes().size();
    return new Integer(count);
  }

  public Integer getHomesCount()
  {
    // The count comes from the rows, not from m_affectedHomes.
    int count = m_rows.getMax();
    return new Integer(count);
  }

  public String getUndisclosedText()
  {
    // With three rows this gives the label followed by " (3)".
    String text = patchRB.getString("AFFECTED_HOME_LBL") +" ("+getHomesCount().toString()+")";
    return text;
  }
}
