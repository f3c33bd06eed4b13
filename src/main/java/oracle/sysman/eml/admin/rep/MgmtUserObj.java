/*
 * Holds one MGMT_USER_OBJ row as three string properties and converts an Oracle SQL ARRAY of
 * STRUCTs into an array of these objects. fromARRAY walks the array elements in order and hands
 * each STRUCT to extractRow, which copies the positional attributes into a new instance.
 */
package oracle.sysman.eml.admin.rep;

import java.sql.SQLException;

import oracle.sql.ARRAY;
import oracle.sql.STRUCT;

/**
 * This class represents MGMT_USER_OBJ
 *
 */
public class MgmtUserObj
{
  private String objType;
  private String objName;
  private String objSubType;

  public void setObjType(String objType)
  {
    this.objType = objType;
  }

  public String getObjType()
  {
    return objType;
  }

  public void setObjName(String objName)
  {
    this.objName = objName;
  }

  public String getObjName()
  {
    return objName;
  }

  public void setObjSubType(String objSubType)
  {
    this.objSubType = objSubType;
  }

  public String getObjSubType()
  {
    return objSubType;
  }
  
  public static MgmtUserObj[] fromARRAY(ARRAY arr) throws SQLException
  {
    // The result keeps the array's order and length; an empty ARRAY gives an empty result, and an
    // element that is not a STRUCT throws ClassCastException.
    Object[] elements = (Object[])arr.getArray();
    MgmtUserObj[] rows = new MgmtUserObj[elements.length];
    for (int i = 0; i < elements.length; i++)
    {
      STRUCT userObjStruct = (STRUCT) elements[i];
      MgmtUserObj row = extractRow(userObjStruct);
      rows[i] = row;
    }
    return rows;
  }

  static MgmtUserObj extractRow(STRUCT struct) throws SQLException
  {
      // A struct with fewer than two attributes throws ArrayIndexOutOfBoundsException, and a
      // non-string attribute in either position throws ClassCastException.
      Object[] fields = struct.getAttributes();
    //  objType   is the 1st          attribute of the struct.
    //  objName   is the 2nd          attribute of the struct.
    String objType = (String) fields[0];
    String objName = (String) fields[1];
    MgmtUserObj mgmtUserObj = new MgmtUserObj();
    mgmtUserObj.setObjType(objType);
    mgmtUserObj.setObjName(objName);
    return mgmtUserObj;
  }
}
