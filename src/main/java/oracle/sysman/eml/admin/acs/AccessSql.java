/*
 * JDBC call-escape strings for three procedures in the MGMT_USER package; each question mark is
 * one positional parameter that callers bind.
 */
package oracle.sysman.eml.admin.acs;

public class AccessSql 
{
  public static final String UPDATE_PRIVILEGE = 
    "{call  MGMT_USER.UPDATE_PRIVILEGE(?,?,?,?,?,?,?,?,?,?,?) }";
  
  
  public static final String GET_ACCESS_INFO_TEMPLATE = 
        "{call  MGMT_USER.GET_ACCESS_INFO_TEMPLATE(?,?,?,?,?,?,?)}";
  
  public static final String GET_ACCESS_INFO =
      "{call  MGMT_USER.GET_ACCESS_INFO(?,?,?,?,?,?,?) }";
  
}
