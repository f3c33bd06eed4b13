/*
 * Builds the table of advisories that apply to one home, named by a host and a directory. setHost
 * and setDirectory record the pair. setTableData then checks that both are non-blank, loads the
 * CPF data, looks up the OracleHome and adds one AdvisoryDetails to alerts and one row to m_rows
 * per advisory name, keeping the two aligned through a rowKey index; the rows are then sorted on
 * the first column. getSelectedAlerts uses that rowKey to map the flagged rows back to
 * AdvisoryDetails. The no-alerts message depends on state: the no-home text until both values are
 * set, and the not-found text after a load that yields no rows.
 */
package oracle.sysman.eml.ecm.patch.critical.uidata;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.patch.critical.CPFHelper;
import oracle.sysman.eml.ecm.patch.critical.db.AdvisoryDetails;
import oracle.sysman.eml.ecm.patch.critical.db.CPFData;
import oracle.sysman.eml.ecm.patch.critical.db.OracleHome;
import oracle.sysman.eml.ecm.patch.critical.db.OracleHomeData;
import oracle.sysman.eml.ecm.patch.critical.util.StrippedStringIntegerComparator;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.NamedStringComparator;

public class AlertsBean extends CPFBaseBean
{
  
/**
 * This Class stores the data showed in the Patches View
   This view  has alerts and its description information
 * */
  private String              m_host                    = null;   
  /**
   * Together with m_host this names the home; both must be non-blank before setTableData loads
   * anything.
   */
  private String              m_dir                     = null;
  private String              noAlertsMessage           = null;
  /**
   * Holds the advisories in the order of the home's applicable names, so a row's rowKey is its
   * index here even after m_rows is sorted.
   */
  private ArrayList           alerts                    = null;
  /**
   * Starts as FALSE in the constructor and changes only through setShowTable.
   */
  private Boolean m_showTable;
  
  private final String ALERT_HEADER;
  private static final String ALERT_KEY       = "alert";

  private final String DESCRIPTION_HEADER;
  private static final String DESCRIPTION_KEY = "description";
  private static final String ALERT_LINK              = "alertDetailLink";

  public AlertsBean(PageInfo pageInfo)
  {
    super(pageInfo);
    
    // Until a load replaces it, the page shows the no-home-selected text.
    setNoAlertsMessage(getPatchRB(pageInfo).getString("NO_ORACLE_HOME_SELECTED"));

    m_showTable = Boolean.FALSE;  
    ALERT_HEADER = getPatchRB(pageInfo).getString("COLHDR_PATCH_ADVISORY");
    DESCRIPTION_HEADER = getPatchRB(pageInfo).getString("COLHDR_PATCH_ADVISORY_DESC");
  }

  public void setShowTable(Boolean b)
  {
	m_showTable = b;
  }

  public Boolean getShowTable()
  {
	return m_showTable;
  }

  public int getSubTabSelIndex()
  {
    return 2;
  }
  /**
   * Column 0 sorts the advisory name under ALERT_KEY with StrippedStringIntegerComparator, and
   * column 1 sorts the description; setTableData sorts by column index "0", which refers to the
   * first of these.
   */
  public void setColumnHeaders()
  {
    ColumnInfo[] colInfo = new ColumnInfo[ 2 ];

    colInfo[ 0 ] = new ColumnInfo( ALERT_HEADER
                                 , new StrippedStringIntegerComparator(ALERT_KEY)
                                 , true );
    colInfo[ 1 ] = new ColumnInfo( DESCRIPTION_HEADER
                                 , new NamedStringComparator(DESCRIPTION_KEY)
                                 , true );
    m_rows.setColumnInfo( colInfo );
  }  
 
  public void setTableData(PageInfo pageInfo, Connection con) {
    // This check returns before any clearing, so rows from an earlier load stay in place when
    // either value is blank.
    if(m_host == null || m_host.trim().length() == 0 ||
       m_dir == null || m_dir.trim().length() == 0)
    {
      CPFHelper.setErrorMessage( pageInfo,new Exception(getPatchRB(pageInfo).getString("BOTH_HOST_DIR_NOT_PROVIDED") ));
      return;
    }

    getRemediesLink(pageInfo);
    // Clears the rows and, through setStart(1), moves paging back to the first row; the alerts
    // list is emptied next so both start from zero entries.
    clearRowsData();
    if( alerts != null )
      alerts.clear();
    else
      alerts = new ArrayList();

    clearPriorSelection();

    //get applicable patches for this host/directory
    AdvisoryDetails adv = null;
    HashMap advMap      = null;
    HashMap selMap      = null;
    try {    
        CPFData cpfData  = CPFHelper.getCPFData( pageInfo, con );
        // The first entry of getAllDataList is used as a map from advisory name to
        // AdvisoryDetails; each applicable name is looked up in it.
        advMap           = (HashMap)cpfData.getAllDataList().get(0);
        OracleHomeData ohd = new OracleHomeData(cpfData, con);
        OracleHome oh = ohd.getOracleHome(m_host, m_dir);
        // If no home matches the pair, the error is reported and the rows and alerts stay empty.
        if(oh == null)
        {
          CPFHelper.setErrorMessage(pageInfo, new Exception(getPatchRB(pageInfo).getString("INVALID_HOME_SPECIFIED")));
          return;
        }
  
  
        String[] advNames = oh.getApplicableAdvisoryNames();
        if( advNames != null && advNames.length > 0 )
        {
          int length = advNames.length;
          for( int i = 0; i < length; i++ )
          {

              // Each pass adds exactly one entry to alerts and one row, so rowKey i equals the
              // index in alerts. For example, names A, B and C get rowKeys 0, 1 and 2; if sorting
              // reorders the rows to C, A, B, the rowKeys still point back to the right entries.
              adv = (AdvisoryDetails)advMap.get( advNames[i] );
              alerts.add( adv );
              DictionaryData data = new DictionaryData();
              data.put( ALERT_KEY,  adv.getAdvisoryName() ); 
              data.put( DESCRIPTION_KEY,  adv.getAdvisoryAbstract() );         
              data.put("rowKey", new Integer(i));
              m_rows.addItem( data );
            }
        }
      // Sorts through CPFBaseBean.sort; with the state "ascending", that method calls
      // m_rows.sort(0, false).
      sort( pageInfo, "0", "ascending" );  
        // A load that finds rows leaves the message unchanged.
        if(m_rows.getLength() <= 0)
        {
          setNoAlertsMessage( getPatchRB(pageInfo).getString("NO_ALERTS_FOUND"));
        }
    }
    catch(Exception e )
    {
      // Exceptions from loading are reported on the page instead of being thrown.
      CPFHelper.setErrorMessage(pageInfo, e);  
    }
  }

  /**
   * The message changes only when the pair is incomplete; a complete pair keeps the current
   * message until setTableData runs.
   */
  public void setHost(PageInfo pageInfo, String host)
  {
    m_host = host;
    if(m_host == null || m_host.trim().length() == 0 ||
       m_dir == null || m_dir.trim().length() == 0)
    {
      setNoAlertsMessage(getPatchRB(pageInfo).getString("NO_ORACLE_HOME_SELECTED"));
    }
  }
  
  public void setDirectory(PageInfo pageInfo, String dir)
  {
    m_dir = dir;
    if(m_host == null || m_host.trim().length() == 0 ||
       m_dir == null || m_dir.trim().length() == 0)
    {
      setNoAlertsMessage(getPatchRB(pageInfo).getString("NO_ORACLE_HOME_SELECTED"));
    }        
  }
 
  /**
   * getSelectList gives one entry per row in row order. For each flagged entry, the row at the
   * same position supplies its rowKey, which picks the AdvisoryDetails out of alerts. The result
   * is empty when nothing is flagged.
   */
  public ArrayList getSelectedAlerts()
  {
    ArrayList selAlerts = new ArrayList();

    ArrayList selectList = getSelectList();
    if(selectList != null && selectList.size() > 0)
    {
      int size = selectList.size();
      for(int i=0; i<size; i++)
      {
        HashMap sel    = (HashMap)selectList.get(i);
        Boolean selected = (Boolean)sel.get("selection");
        // Unboxing is safe here because getSelectList always stores a non-null Boolean.
        if(selected)
        {
          DictionaryData data = (DictionaryData)m_rows.getItem(i);
          Integer selIdxObj = (Integer)data.selectValue(null, "rowKey");
          int selIdx = selIdxObj.intValue();
          AdvisoryDetails adv   = (AdvisoryDetails)alerts.get(selIdx);
          selAlerts.add(adv);
        }
      }
    }
    return selAlerts;
  }

  private void setNoAlertsMessage(String message)
  {
    noAlertsMessage = message;
  }
  
  public String getNoAlertsMessage()
  {
    return noAlertsMessage;
  }

  /**
   * Uses getMax, the same bound the base class uses when it loops over every row.
   */
  public Integer getAlertsCount()
  {
    int count = m_rows.getMax();
    return new Integer( count );
  }
  
  /**
   * Gives the label followed by the count in parentheses, for example the label then "(3)" for
   * three rows; patchRB is the bundle from construction or from the last getHeader or
   * resetColumnHeaders call.
   */
  public String getUndisclosedText()
  {
    String text = patchRB.getString("APPLICABLE_ADVISORIES_LBL") + " (" + getAlertsCount().toString() + ")";
    return text;
  }
}
