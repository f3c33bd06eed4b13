/*
 * Forwards trace-context calls to the emdw_log database package, but only while the static
 * isTraceOn flag is set. setTrace changes the flag for every caller in the JVM. setContext and
 * refresh each prepare, run and close a short anonymous block on the caller's connection, and log
 * any SQL error instead of throwing it.
 */
package oracle.sysman.emdrep.util;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;

import org.apache.log4j.Category;

public class RepoTracer
{
    /**
     * When false, every method here returns without touching the database.
     */
    static  public boolean isTraceOn = false;
    final static 
        Category s_log = Category.getInstance("em.repotracer");

    /**
     *   Wrapper around emdw_log.set_context; sets the logging context
     *   when tracing is on.
     *
     * @param con
     * @param contextType
     * @param contextIndentifier
     * @param omsIndentifier
     */
    public static void setContext(Connection con, String contextType, String contextIndentifier, String omsIndentifier)
        {
        
        String SETCONTEXT_SQL = "begin emdw_log.set_context(?,?,?); end;";
        
        
        if ( isTraceOn)
            {
            
            try{
                
                // The inner finally closes the statement even if binding or execute fails. Errors
                // from prepare, execute or close reach the outer catch, are logged, and are not
                // passed to the caller.
                CallableStatement cstmt = con.prepareCall(SETCONTEXT_SQL);                	
                try {
                cstmt.setString(1, contextType); 
                cstmt.setString(2, contextIndentifier);
                cstmt.setString(3,omsIndentifier);
                cstmt.execute();
                } finally {
                cstmt.close();
                }
                
            }catch ( SQLException ex)
                {
                s_log.error(ex.getMessage(),ex);
                }
            }
        }
    
    
    /**
     * Shorthand that passes empty strings for both identifiers.
     */
    public static void setContext(Connection con, String contextType)
    {
        if ( isTraceOn)
        {
            setContext(con,contextType,"","");
        }
    }
    
    public static void refresh(Connection con)
    {        
        
        String REFRESH_SQL = "begin emdw_log.refresh_context ; end;";
        if ( isTraceOn)
            {
            
            try
            {
                // Same prepare, execute and close pattern as setContext, with no parameters.
                CallableStatement cstmt = con.prepareCall(REFRESH_SQL);                	                
                try {
                cstmt.execute();
                } finally {
                cstmt.close();
                }
                
            }catch ( SQLException ex)
            {
                s_log.error(ex.getMessage(),ex);
            }
        }
        
    }
    
    /**
     * Locks on the class while setting the flag.
     */
    public static synchronized void setTrace(boolean flag)
    {
        isTraceOn = flag;
    }
    

    
}
