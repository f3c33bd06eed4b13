/*
 * Builds the target-group choices for a dropdown from the repository's aggregate targets, keeping
 * two parallel records: a display list whose items submit a guid, and a TargetGroupList used to
 * look a group up again by target name or guid. setTargetGroupList must run before the lookups or
 * getTargetGroupList, since it creates both lists, and each call replaces them.
 */
package oracle.sysman.eml.esa.ui;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.jdbc.OracleStatement;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.JDBCUtil;

public class EsaTargetGroupBean
{

  /**
   * Aggregate targets are those whose type has an is_aggregate property; rawtohex returns the guid
   * as text so it can later be bound back through HEXTORAW.
   */
  private final static String GET_ALL_GROUPS =
    "SELECT tgt.display_name, tgt.target_name, tgt.target_type, rawtohex(tgt.target_guid) FROM mgmt_targets tgt, mgmt_type_properties tp WHERE tgt.target_type = tp.target_type AND tp.property_name = 'is_aggregate'";
	
	
  private ListDataObjectList m_grpList;
  private TargetGroupList m_tglist;
  private String m_allTargetsLbl;
  
  public EsaTargetGroupBean(PageInfo pageInfo)
  {
      this.m_allTargetsLbl = EsaHelperUtil.getAllTargetsLbl(pageInfo);
  }

  void setTargetGroupList(Connection conn) throws SQLException
  {
    ResultSet rs = null;
    OracleStatement stmt = null;
    try {

      m_grpList = new ListDataObjectList();
    
      stmt = (OracleStatement)conn.createStatement();
      stmt.execute(GET_ALL_GROUPS);
      rs = stmt.getResultSet();
      if (rs != null) 
      {							
	// The All Targets entry added first carries the literal guid "All Targets", which
	// EsaSevViolationBean tests to run its all-targets query instead of a group lookup.
	m_tglist = new TargetGroupList();
	
	//
	//  Add "All Targets" entry to the list of options
	//
	addTargetGroupItem(m_allTargetsLbl, 
                             m_allTargetsLbl, "ALL", "All Targets");
			     
	while(rs.next()) 
	{
	  // Reads column 1, the display name.
	  String display_name = rs.getString(1);
	  String target_name = rs.getString(2);
	  String target_type = rs.getString(3);
	  String target_guid = rs.getString(4);
	  addTargetGroupItem(display_name, target_name, target_type, target_guid);
	}
		
	rs.close();
      }
      stmt.close();
    } finally {
      JDBCUtil.close(stmt, rs);
    }
  }

  private void addTargetGroupItem(String display_name, 
                                  String target_name, 
                                  String target_type, 
                                  String target_guid)
  {
    
      m_tglist.addTargetGroup(target_type, display_name, target_name, target_guid);

      DictionaryData oneItem = new DictionaryData();
      // The visible label is the display name argument. The guid is what the
      // dropdown submits back.
      oneItem.put("display_name", display_name);
      oneItem.put("target_guid", target_guid);
      m_grpList.addItem(oneItem);

  }

  /**
   * Used when the page arrives from a group home page, where the request carries a target name
   * rather than a guid; EsaSevViolationBean binds element 3 of the result as the group guid.
   */
  String[] getTargetGroup(String target_name)
  
  {
    return (String[])m_tglist.getTargetGroup(target_name);
  }

  String[] getTargetGroupFromGuid(String target_guid)
  {
	return (String[])m_tglist.getTargetGroupFromGuid(target_guid);
  }

  public ListDataObjectList getTargetGroupList()
  { 
    return m_grpList;
  }

}
