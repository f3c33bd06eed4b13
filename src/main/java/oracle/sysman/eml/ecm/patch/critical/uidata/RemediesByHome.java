package oracle.sysman.eml.ecm.patch.critical.uidata;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.eml.ecm.patch.critical.db.OracleHome;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;

/** This class models both the list of Oracle Homes and a list of remedies
 * for which a select subset on the oracle homes can be applied.
 */
public class RemediesByHome 
{
  
 /**
  * Local List of Rows 
  */
  private GenDataObjectList rows = null;

 /**
  * Column headers.
  */
  private ColumnInfo[] columnHeaders = null;

  private static final String REMEDY_HEADER       = "Remedy";
  private static final String PERCENTAGE_HEADER   = "% of homes fixed";
  private static final String REMEDY_KEY          = "remedy";
  private static final String PERCENTAGE_KEY      = "percentage";
  private static final String REMEDY_DETAIL_LINK  = "remedyDetailLink";
  private OracleHome[]        homes               = null;

 /**
  * The constructor for the class.  
  */
  public RemediesByHome()
  {
    // The rows list must exist before setColumnHeaders runs, because it stores the column info on
    // it.
    rows = new GenDataObjectList();
    setColumnHeaders();
  }
  
 /**
  *  This method sets the Oracle homes.
  */
  public void setHomes(OracleHome[] homes)
  {
    // Stores the array reference as passed, so later changes to that array show through getHomes.
    this.homes = homes;
  }

 /**
  * This method returns the Oracle homes.
  */
  public OracleHome[] getHomes()
  {
    return homes;
  }
  
 /**
  * This method adds a remedy row to the list.
  */
  public void addRemedy(DictionaryData remedy) 
  {
    rows.addItem(remedy);
  }
   
 /**
  * This method returns the rows
  */
  public DataObjectList getRows() 
  {
    return rows;
  }

 /**
  * This method sets the column headers.
  */
  private void setColumnHeaders() 
  {
    // Both columns pass false as the third argument, unlike the true used by the patch tables.
    ColumnInfo[] colInfo = new ColumnInfo[2]; 
    colInfo[0] = new ColumnInfo(REMEDY_HEADER, new NamedStringComparator(REMEDY_KEY), false);
    // Percentages are compared as strings, so "9" orders after "10".
    colInfo[1] = new ColumnInfo(PERCENTAGE_HEADER, new NamedStringComparator(PERCENTAGE_KEY), false);
    rows.setColumnInfo(colInfo);
  }


 /**
  * This method gets the column headers.
  */
  public DataObjectList getColumnHeaders() 
  {
    // Returns the column data held by the rows list, not the columnHeaders field, which is never
    // assigned.
    return (rows.getColumnData());
  }

}
