package oracle.sysman.emdrep.rca;

/**
 * This class encapsulates a table object and provides a number
 * of methods to simplify IO between DB and java data structures.
 */
public class TblObj
{
  protected TblObj(String tbl, String pre, Object obj, ColAttr[] cat)
  {
    table = tbl;
    prefix = pre;
    object = obj;
    colAttributes = cat;
  }

  /**
   * Build the table and select list.
   */
  protected static String[] buildSubQuery(TblObj[] tblObj)
  {
    // The result is {table list, select list}. Each table entry is written as prefix.table, for
    // example sev.mgmt_current_violation, and the entries are separated by commas. With an empty
    // array, both strings are empty.
    StringBuffer sel = new StringBuffer();
    StringBuffer tbl = new StringBuffer();

    for (int t = 0; t < tblObj.length; t++)
    {
      tbl.append(tblObj[t].prefix);
      tbl.append(".");
      tbl.append(tblObj[t].table);
      // A comma goes between entries but not after the last one. An object with no columns still
      // adds its separator comma to the select list.
      if (t < tblObj.length -1) tbl.append(",");
      tblObj[t].buildSelList(sel);
      if (t < tblObj.length-1) sel.append(",");
    }

    return new String[]{new String(tbl), new String(sel)};
  }

  /**
   * Add this table object to the specified select list.
   */
  protected void buildSelList(StringBuffer sel)
  {
    for (int i = 0; i < colAttributes.length; i++)
    {
      sel.append(prefix);
      sel.append(".");
      sel.append(colAttributes[i].column);
      if (i < colAttributes.length-1) sel.append(",");
    }
  }

  protected String table;
  protected String prefix;
  protected Object object;
  protected ColAttr[] colAttributes;

}
