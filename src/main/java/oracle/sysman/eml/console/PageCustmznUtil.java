package oracle.sysman.eml.console;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Static helpers that pass page customization data to and from the em_page_custmzn PL/SQL package.
 * The caller owns the connection and must close it.
 */
public class PageCustmznUtil
{
  private static final String SMP_EMD_NVPAIR="SMP_EMD_NVPAIR";
  private static final String SMP_EMD_NVPAIR_ARRAY="SMP_EMD_NVPAIR_ARRAY";
  private static final String SMP_EMD_STRING_ARRAY="SMP_EMD_STRING_ARRAY";
  private static final String ADD_PAGE_CUSTMZN_METADATA="begin em_page_custmzn.add_page_customzn_metadata(?,?,?); end;";
  private static final String GET_PAGE_CUSTMZN_METADATA="begin em_page_custmzn.get_matching_page_customzns(?,?,?); end;";

  private static final Category  m_log =Category.getInstance(PageCustmznUtil.class);

  public static void addPageCustmznMetaData(OracleConnection conn, String p_pageName, Collection p_customizationData, Collection p_conditionData)
    throws SQLException
  {
    m_log.debug("****************** addPageCustmznMetaData Start *********************");
    OracleCallableStatement stmt =null;
    String query = ADD_PAGE_CUSTMZN_METADATA;

    try
    {

      stmt = (OracleCallableStatement) conn.prepareCall(query);
      stmt.clearParameters();

      int i=1;
      stmt.setString(i, p_pageName);
      //Get the Customization Value pairs array
      ARRAY customznDataList =
        getDBArray(SMP_EMD_NVPAIR_ARRAY, SMP_EMD_NVPAIR, p_customizationData, conn);

      // Bind indexes 1 to 3 follow the placeholders of the PL/SQL call: page name, customization
      // pairs, then condition strings.
      stmt.setARRAY(2, customznDataList);
      ARRAY conditionDataList =
        getDBArray(SMP_EMD_STRING_ARRAY, "VARCHAR2", p_conditionData, conn);
      // Condition values are bound as plain strings, so p_conditionData holds the values
      // themselves, not Object arrays.
      stmt.setARRAY(3, conditionDataList);

      stmt.execute();
     }
     catch (SQLException e) 
     {
      m_log.debug("addPageCustmznMetaData:SQL Exception here " + e.toString());

      throw e;
     }
    finally
     {
       // Runs on success and on failure alike. Only the statement is closed, never conn.
       JDBCUtil.close(stmt);
       m_log.debug("****************** addPageCustmznMetaData Ends *********************");
     }
   }



  public static Collection getPageCustmznMetaData(OracleConnection conn, String p_pageName, Collection p_contextData) throws SQLException
  {
    m_log.debug("****************** addPageCustmznMetaData Start *********************");

    m_log.debug("Page Name="+p_pageName);
    // Precondition: p_contextData must be an ArrayList whose elements are String arrays of at
    // least two entries (type, value). Otherwise this cast or the logging loop throws before any
    // database call.
    ArrayList p_contextData1 = (ArrayList)p_contextData;
    for(int i=0; i<p_contextData1.size();i++)
      {
        String[] tmp = (String[])p_contextData1.get(i);
        m_log.debug("  Type=" + tmp[0] + "   value=" + tmp[1]);
      }

    OracleCallableStatement stmt =null;
    String query = GET_PAGE_CUSTMZN_METADATA;
    ARRAY customznDataDBArray = null;
    STRUCT customznDataNVPair = null;

    try
    {
      stmt = (OracleCallableStatement) conn.prepareCall(query);
      stmt.clearParameters();

      int i=1;
      stmt.setString(i, p_pageName);

      //Add Context Value pairs array
      ARRAY contextDataList = getDBArray(SMP_EMD_NVPAIR_ARRAY, SMP_EMD_NVPAIR, p_contextData, conn);

      stmt.setARRAY(2, contextDataList);
      //Register out parameter
      stmt.registerOutParameter(3, OracleTypes.ARRAY, SMP_EMD_NVPAIR_ARRAY);
      stmt.execute();

      customznDataDBArray = stmt.getARRAY(3);
      Object[] value = (Object[]) customznDataDBArray.getArray();

      //Returning a null pointer, if Array is null
      if(value == null)
       {
        // A null element array gives the caller null, not an empty list.
        return null;
       }

      //Converting from Array of STRUCTS to Array of Object Array
      ArrayList customznData = new ArrayList();
      Object[] customznNameArr = null;

      for (i=0; i<value.length; i++) 
       {
         customznDataNVPair = (STRUCT)value[i];
         customznNameArr = customznDataNVPair.getAttributes();
         // Each entry holds the struct's attribute values in the order the database type declares
         // them.
         customznData.add(customznNameArr);
       }

      return customznData;
    }
    catch (SQLException e) 
    {
      m_log.debug("getPageCustmznMetaData:SQL Exception here " + e.toString());

      throw e;
    }
    finally
    {
      JDBCUtil.close(stmt);
      m_log.debug("****************** getPageCustmznMetaData Ends *********************");
    }
   }






/* 
 * Method that creates a ARRAY type having Objects of STRUCT type i.e. values to be entered in the DB
 * 
 * @param arrayType String of Type of ARRAY i.e SMP_EMD_NVPAIR_ARRAY or SMP_EMD_STRING_ARRAY
 * @param structType String of Type of STRUCT i.e. SMP_EMD_NVPAIR or VARCHAR2 (for SMP_EMD_STRING_ARRAY)
 * @param objects Contains Object Arrays of values of the Struct (for SMP_EMD_NVPAIR)
 *             or the element values themselves (for VARCHAR2)
 * @return ARRAY 
 * @throws SQLException
 */

public static ARRAY getDBArray(String arrayType, String structType, Collection objects, OracleConnection conn) 
         throws SQLException
    {
      ArrayDescriptor arrayDesc = ArrayDescriptor.createDescriptor(arrayType, conn);
      // A VARCHAR2 collection binds its elements directly. Any other element type is built as one
      // STRUCT per element, in iteration order. An empty collection yields an empty ARRAY.
      if(structType.equals("VARCHAR2"))
      {
         return new ARRAY(arrayDesc, conn, objects.toArray());
      }
      else
      {
          ArrayList output = new ArrayList();
          for (Iterator itr = objects.iterator(); itr.hasNext();)
          {
            STRUCT struct = getDBStructObj(structType, itr.next(), conn);
            output.add(struct);
          }
          return new ARRAY(arrayDesc, conn, output.toArray());
      }
    }

    /*
     * Method that creates a STRUCT type having NV pairs in the DB
     * 
     * @param value Object Array of values of the Struct
     * @return STRUCT 
     * @throws SQLException
     */

    public static STRUCT getDBStructObj(String structType, Object value, OracleConnection conn)
         throws SQLException
    {
      StructDescriptor structDescInst = StructDescriptor.createDescriptor(structType, conn);
      // value must be an Object[] whose length and order match the struct type's attributes.
      // Otherwise the cast or the STRUCT constructor fails.
      STRUCT tmpData = new STRUCT(structDescInst, conn, (Object[])value);

      return tmpData;
    }
}
