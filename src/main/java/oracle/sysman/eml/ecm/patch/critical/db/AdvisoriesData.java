package oracle.sysman.eml.ecm.patch.critical.db;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.sysman.eml.ecm.patch.critical.util.CollectionUtils;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * This class acts as the data source for critical patch advisories that can be
 * applied to oracle homes.
 */
public class AdvisoriesData
{
  /*---------------------------------------------------------------
   * Instance variables
   *--------------------------------------------------------------*/
  private CPFData _cpfData;
  /**
   * Keyed by advisory name, matching Advisory.equals and hashCode, so lookups by name return one
   * advisory.
   */
  private Map _advisories;

  /**
   * Query for all advisories that have current, non-exempt violations of the
   * critical patch advisories policy for host targets.
   */
  private static final String _GET_ALL_ADVISORIES =
"select a.advisory_name           AS NAME, " +
"a.advisory_url            AS URL, " +
"a.advisory_impact         AS IMPACT, " +
"a.advisory_abstract       AS ABSTRACT, " +
"a.advisory_bug            AS BUG_NUMBER " +
"from mgmt$cpf_advisory_info    a, " +
"mgmt_policies             pol, " +
"mgmt_current_violation    vio, " +
"mgmt_violation_context    arv " +
"where pol.author = 'ORACLE' and " +
" pol.target_type = 'host' and pol.policy_name = 'Critical Patch Advisories for Oracle Homes' and " +
"pol.policy_guid = vio.policy_guid and " +
"(vio.exempt_code = 0 or (vio.exempt_code = 2 and vio.exempt_until <= SYSDATE)) and " +
"vio.target_guid = arv.target_guid and " +
"vio.policy_guid = arv.policy_guid and " +
"vio.key_value = arv.key_value and " +
"vio.collection_timestamp = arv.collection_timestamp and " +
"arv.column_name = 'ADVISORY_NAME' and " +
"arv.column_str_value = a.advisory_name " +
"group by a.advisory_name, a.advisory_url,a.advisory_impact,a.advisory_abstract,a.advisory_bug"
;

  /**
   * Loads the advisories of the query above, one row per advisory and bug: each advisory once,
   * with the bugs of its rows.
   */
  protected AdvisoriesData(CPFData cpfData) throws SQLException
  {
    _cpfData = cpfData;
    _advisories = new HashMap();

    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = _cpfData.getConnection().prepareStatement(_GET_ALL_ADVISORIES);
      rs = stmt.executeQuery();
      while (rs.next())
      {
        String name = rs.getString("NAME");
        Advisory advisory = (Advisory)_advisories.get(name);
        if (advisory == null)
        {
          advisory = new Advisory(name, rs.getString("URL"), rs.getString("IMPACT"), rs.getString("ABSTRACT"));
          _advisories.put(name, advisory);
        }
        // An advisory without bugs has one row with no bug number.
        if (rs.getString("BUG_NUMBER") != null)
          advisory.addBug(rs.getInt("BUG_NUMBER"));
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }
  
  /*---------------------------------------------------------------
   * Public Methods
   *--------------------------------------------------------------*/

  /**
   * Returns all the advisories.
   */
  public Advisory[] getAllAdvisories()
  {
    return CollectionUtils.getAdvisoryArray(_advisories.values());
  }

  /**
   * Returns the advisories that can be considered to be applicable for patching.
   * Applicable advisories are the ones that can be applied to atleast one home.
   */
  public Advisory[] getApplicableAdvisories()
  {
    Collection allAdvisories = _advisories.values();
    Collection advisories = new ArrayList();
    Iterator iter = allAdvisories.iterator();
    while( iter.hasNext())
    {
      Advisory currAdvisory = (Advisory)iter.next();
      if( currAdvisory.isApplicable())
      {
        advisories.add(currAdvisory);
      }
    }
    return CollectionUtils.getAdvisoryArray(advisories);    
  }
  
  /**
   * Returns the advisory for the given name.
   * @param advisoryName
   */
  public Advisory getAdvisory(String advisoryName)
  {
    // Returns null for an unknown name.
    Advisory advisory = (Advisory)_advisories.get(advisoryName);
    return advisory;
  }
}
