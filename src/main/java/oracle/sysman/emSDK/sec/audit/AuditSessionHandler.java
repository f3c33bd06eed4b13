/*
 * Keeps a per-thread audit session id and a shared cache of custom audit attributes, and writes
 * attribute values for a session to the repository through PL/SQL calls. fetchCustomAttributes
 * loads the attribute definitions and their count into two volatile statics, which
 * getCustomAttributes and showCustomAttributePage then read. saveCustomAttributes checks the
 * values a caller filled in. If they pass, it calls updateAuditSession with the id that
 * setAuditSessionGuid bound to the current thread, so both calls must run on the same thread.
 */
package oracle.sysman.emSDK.sec.audit;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class AuditSessionHandler
{
	/**
	 * Always null, so each thread has no session id until setAuditSessionGuid runs on it.
	 */
	private static final String m_auditSessionGuid = null;

	private static final Category m_log = Category.getInstance(AuditSessionHandler.class);
	
	/**
	 * Named-notation call with seven binds: the session id, then three name and value pairs in
	 * positions 2 to 7.
	 */
	private static final String UPDATE_AUDIT_SESSION_SQL = 
		 "BEGIN mgmt_audit_admin.update_ca_for_user "
		+"(p_user_session_id_guid => ?,"							
		+"p_ca_name_1            => ?,"
		+"p_ca_value_1           => ?,"
		+"p_ca_name_2            => ?,"
		+"p_ca_value_2           => ?,"
		+"p_ca_name_3            => ?,"
		+"p_ca_value_3           => ?"
		+"); END;";
	
	public static final int CA_NOT_REQUIRED = 0;

	public static final int CA_REQUIRED = 1;

	/**
	 * Comes from the procedure's count out-parameter, not from the list length; volatile so a
	 * refresh is seen by other threads.
	 */
	private static volatile int m_totalCustomAttribSet = 0;
	
	/**
	 * Replaced as a whole by fetchCustomAttributes and never edited in place, so readers can copy
	 * the reference and iterate it.
	 */
	private static volatile ArrayList m_customAttribute = null;
	
   private static final String AUDIT_CA_ARRAY 				="MGMT_AUDIT_CUSTOM_ATTRIB_ARRAY";

	private static final String GET_AUDIT_CA_SQL =   "BEGIN mgmt_audit_admin.get_audit_custom_attribs"
													+"(p_ca_array  => ?,"
													+"p_ca_count  => ?"
													+"); END;";

   
	private static ThreadLocal m_audSerFilThreadLocal = new ThreadLocal() 
   {

	  protected synchronized Object initialValue() 
	  {
		 if(m_log.isDebugEnabled()){
			m_log.debug(" ThreadLocal initialized ");
		 } 
		 return m_auditSessionGuid;
	  }
   };
 
	public final static void setAuditSessionGuid(final String audSessionGuid)
	{
		if(m_log.isDebugEnabled())
			m_log.debug("audit session guid ="+audSessionGuid);
  
		m_audSerFilThreadLocal.set(audSessionGuid);
	} 
	 
	public final static String getAuditSessionGuid()
	{
		return (String) m_audSerFilThreadLocal.get();
	} 

   /**
    * Binds the id and one, two or three attribute pairs, filling unused pair slots with VARCHAR
    * NULLs. For two attributes, binds 2 to 5 get values and binds 6 and 7 are NULL. It then
    * executes and commits; an SQLException is logged and rethrown.
    */
   public static void updateAuditSession(  Connection conn
                                         , String audSessionGuid
                                         , ArrayList customAttrib)
      throws SQLException
   {
      OracleCallableStatement cstmt = null;
      boolean success = false;
      long startTime = System.currentTimeMillis();
      try
      {
         cstmt = (OracleCallableStatement)conn.prepareCall(UPDATE_AUDIT_SESSION_SQL);
         
         cstmt.setString(1, audSessionGuid);
         if(customAttrib.size() == 1)
         {   
	         cstmt.setString(2, ((AuditCustomAttribute) customAttrib.get(0)).getCAName());
	         cstmt.setString(3, ((AuditCustomAttribute) customAttrib.get(0)).getCAValue());
	         cstmt.setNull(4, java.sql.Types.VARCHAR);
	         cstmt.setNull(5, java.sql.Types.VARCHAR);
	         cstmt.setNull(6, java.sql.Types.VARCHAR);
	         cstmt.setNull(7, java.sql.Types.VARCHAR);
         }
         if(customAttrib.size() == 2)
         {  
		 
	         cstmt.setString(2, ((AuditCustomAttribute) customAttrib.get(0)).getCAName());
	         cstmt.setString(3, ((AuditCustomAttribute) customAttrib.get(0)).getCAValue());
	         cstmt.setString(4, ((AuditCustomAttribute) customAttrib.get(1)).getCAName());
	         cstmt.setString(5, ((AuditCustomAttribute) customAttrib.get(1)).getCAValue());
			 cstmt.setNull(6, java.sql.Types.VARCHAR);
	         cstmt.setNull(7, java.sql.Types.VARCHAR);  
		     
         }
         if(customAttrib.size() == 3)
         {  
	         cstmt.setString(2, ((AuditCustomAttribute) customAttrib.get(0)).getCAName());
	         cstmt.setString(3, ((AuditCustomAttribute) customAttrib.get(0)).getCAValue());
	         cstmt.setString(4, ((AuditCustomAttribute) customAttrib.get(1)).getCAName());
	         cstmt.setString(5, ((AuditCustomAttribute) customAttrib.get(1)).getCAValue());
	         cstmt.setString(6, ((AuditCustomAttribute) customAttrib.get(2)).getCAName());
	         cstmt.setString(7, ((AuditCustomAttribute) customAttrib.get(2)).getCAValue()); 
         }
          cstmt.execute();
          conn.commit(); 
          // Set only after the commit, so any exception before this point, the commit included,
          // makes the finally block roll the transaction back.
          success = true;
      }
      catch (SQLException e)
      {
           m_log.error("ERROR while Updating AuditSession ",e);
           throw e;
      }
      finally
      {
         if (!success)
         {
           JDBCUtil.forceTransactionRollback(conn);
         }
         JDBCUtil.close(cstmt);
         if(m_log.isDebugEnabled())
			{
				StringBuffer iMsg = new StringBuffer("Audit Session Updated for AuditSessionGuid :=");
				iMsg.append(audSessionGuid).append(" Total Time taken = ");
				iMsg.append(System.currentTimeMillis()- startTime). append(" ms");   
				m_log.debug( iMsg.toString());
			}
      }
   }

	/**
	 * Turns each STRUCT of the returned array into an AuditCustomAttribute from its attributes 0,
	 * 1 and 3, the last read as a Number, and publishes both list and count. A null array yields
	 * an empty list; no commit or rollback happens here.
	 */
	public static void fetchCustomAttributes(Connection conn) throws SQLException {


		OracleCallableStatement cstmt = null;
		boolean success = false;

		long startTime = System.currentTimeMillis();

		ARRAY caArray = null;
		try
		{
            cstmt = (OracleCallableStatement) conn
                  .prepareCall(GET_AUDIT_CA_SQL);
            cstmt.registerOutParameter(1, java.sql.Types.ARRAY, AUDIT_CA_ARRAY);
            cstmt.registerOutParameter(2, java.sql.Types.INTEGER);
            cstmt.execute();
            caArray = cstmt.getARRAY(1);
            int totalCustomAttribSet=cstmt.getInt(2);
			Object[] customAtrrib=null;
			ArrayList customAttribute = new ArrayList();
			if(caArray != null)
				customAtrrib =(Object[]) caArray.getArray();
			if(customAtrrib!=null)
			{	for(int i=0;i<customAtrrib.length;i++)
				{   
					STRUCT struct = (STRUCT)customAtrrib[i];
					Object[] cols = struct.getAttributes();
					AuditCustomAttribute aca = new AuditCustomAttribute((String)cols[0],(String)cols[1],((Number)cols[3]).intValue()); 
					customAttribute.add(aca);
				}
			}
			// Published only after the whole array converts, so a failure part way keeps the
			// earlier cache and count.
			m_customAttribute = customAttribute;
			m_totalCustomAttribSet = totalCustomAttribSet;
		}
		catch (SQLException e)
		{
			m_log.error("ERROR while fetching custom attributes ", e);
			throw e;

		}
		finally
		{
			JDBCUtil.close(cstmt);
		}

	}

	
   /**
    * True only when auditing is on and the cached count is above zero; an SQLException from the
    * audit check is logged at debug level and counts as off.
    */
   public static boolean showCustomAttributePage()
   {
		boolean auditSwitch = false;
   		try
		{
			auditSwitch = AuditManager.getInstance().isAuditOn();
		}
		catch(SQLException e)
		{
			if(m_log.isDebugEnabled())
			{
				 m_log.debug( e.getMessage());
			}
		}
	  if(auditSwitch && m_totalCustomAttribSet > 0 )
		  return true;
	  return false;	
		
   }


	/**
	 * Clones each element of one snapshot of the cache, so callers can change values without
	 * touching the shared list; the field starts null until fetchCustomAttributes has run.
	 */
	public static ArrayList getCustomAttributes()
  	{
		ArrayList customAttribute = new ArrayList();	
		ArrayList cache = m_customAttribute;
		for(int i=0;i<cache.size();i++)
		{
			customAttribute.add(((AuditCustomAttribute)cache.get(i)).clone());
		}
	  	return customAttribute;
  	} 
  
   /**
    * Returns false without writing when the list is null or empty, or when any required attribute
    * has a null or empty value; for example, a required attribute set to "" gives false and no
    * database call. Otherwise it writes with the calling thread's session id.
    */
   public  static boolean saveCustomAttributes(Connection conn, ArrayList customAttrib) throws SQLException
   {  
	 boolean result = true;
	 if((customAttrib !=null) && (customAttrib.size() > 0))
	 {   
	    for(int i=0;i<customAttrib.size();i++)
		{
		  AuditCustomAttribute aca=(AuditCustomAttribute)customAttrib.get(i);
		  if(aca.isCARequired() && (aca.getCAValue() == null || "".equals(aca.getCAValue())))
		  { 	
			result = false;
		  }
		}
	 }
	 else
	   result = false;
	 
	  if(result){
		String auditSessionGuid = getAuditSessionGuid();
		updateAuditSession(conn,auditSessionGuid,customAttrib);
	  }
	
    return result;		
   }
   
}
