/*
 * Builds the data for the preferred-credentials summary page. getPrefCredsData collects page-level
 * values: the title, whether the current owner is the repository user, and the enterprise-mode
 * flag. It then calls getTargetTypeList, which makes one PL/SQL call returning four index-aligned
 * arrays and turns them into one row per target type. getPrefCredsData maps each of those rows to
 * display columns and a link to the set-credentials page for that type. getTargetTypeList also
 * clears the CredsUtil cache for the context and stores the type list and a type-to-label map
 * there. A SQL failure is caught and reported through the errorOccurred and errorData entries
 * instead of being thrown to the page.
 */
package oracle.sysman.eml.creds;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.pref.Constants;
import oracle.sysman.eml.pref.NotifRulesPref;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.eml.creds.PrefCredsMsg;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This is 'Home' page for the Preference - set credentials functionality  
 *               
 */

public class PrefCredsHome implements Constants
{
    // LOG4J
    private static final Category m_log = Category.getInstance(PrefCredsHome.class);

    /**
     * Four OUT collections come back aligned by index: parameter 1 holds target type names, and 2,
     * 3 and 4 hold that type's target count, default-set flag and number of targets with
     * credentials.
     */
    public final static String CREDS_SUMMARY_SQL   = "begin MGMT_CREDENTIALS_UI.get_creds_summary(?,?,?,?); end;";
    
    /**
     * gather data for the credentials summary table
     *
     * @param context
     * @return DataObject
     */
    public static DataObject getPrefCredsData(RenderingContext context, String namespaceURI, String name)
    {
    	// These defaults are written after the try block on every non-early path, so a successful
    	// run reports "false" with an empty message.
    	String errOccurred = "false";
    	String errMsg = "";
    	BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        BajaRenderingContext.getPage(context);
        ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
        HttpServletRequest request = bajaContext.getServletRequest();

		// builds the actual object that is returned
        DictionaryData data = new  DictionaryData();

        ResourceBundle crb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
        ResourceBundle nrb = NLSUtil.getBundle(PrefCredsMsg.class.getName(), request);

        // disable the link if the user is not the repository user
        String currentOwner = NotifRulesPref.getCurrentOwner(bajaContext);
        String repositoryUser = NotifRulesPref.getRepositoryUser(bajaContext);

		// The comparison ignores case; the result is stored as the string "true" or "false" for
		// the page to bind to.
		if (currentOwner.equalsIgnoreCase(repositoryUser)) {
            data.put("isRepositoryUser", "true");
        }
        else
        {
            data.put("isRepositoryUser", "false");
        }

        String generalMsg = nrb.getString("PREF_CREDS_TITLE");
        Object[] args = {generalMsg};
        String titleMsg = crb.getString("TITLE");

		// The common TITLE pattern is filled with the localized PREF_CREDS_TITLE as its first
		// argument.
		data.put("title", MessageFormat.format(titleMsg, args));

        // One Page object serves every row; only its targetType property is overwritten in the
        // loop, so each generated URL reflects the current row.
        Page newpage = new Page("pref/setCredentials");

		// for help
        Help.setHelpTopic(bajaContext,
                 "oem_admin_cs_pc_prefcred");

        // this vector contains all the target types supported by set credential functionality.
        Vector coretypes = new Vector();
	    coretypes.addElement("oracle_database");
	    coretypes.addElement("rac_database");
	    coretypes.addElement("host");
	    coretypes.addElement("cluster");


	    GenDataObjectList list = new GenDataObjectList(false);

        try
        {			
            GenDataObjectList typelist = getTargetTypeList(context);
            // Null means the procedure returned no type array or an empty one; the page gets the
            // general error and returns at once, without credsSummary or showDefault.
            if(typelist == null)
    		{
				data.put("errorOccurred", "true");
				data.put("errorData", nrb.getString("GENERAL_ERROR"));
				return data;
    	    }
      	    for (int i=0; i < typelist.getLength(); i++)
          	{
         	    DictionaryData typerow = (DictionaryData)typelist.getItem(i);
            
            	String type = (String)typerow.selectValue(null,"targetType"); 	
            	String dest = type;
                String dtype = (String)typerow.selectValue(null,"displayType"); 
            	String count = (String)typerow.selectValue(null,"count"); 	
            	//create a new row 
        		DictionaryData oneRow = new  DictionaryData();                
            	oneRow.put("targetType", dtype);           
            	oneRow.put("totalTargets", count);           
            	
            	String defstr = crb.getString("NO"); 
            	String defval = (String)typerow.selectValue(null,"defset"); 	             	
            	// Only the exact string "0" keeps NO; any other value yields YES.
            	// getTargetTypeList always sets defset, falling back to "0", so defval is not null
            	// here.
            	if(defval.equals("0")) ; 
            	else
            	{
            		defstr = crb.getString("YES"); 
            	}
            	// The default column is filled only in enterprise mode; showDefault below tells
            	// the page whether to show it.
            	if( EMServletUtil.isEnterpriseMode(servletContext) )
            		oneRow.put("defaultSet", defstr);           
            	String credcount = (String)typerow.selectValue(null,"numset"); 	
            	oneRow.put("targetsWithCreds", credcount);           
                // cluster databases and clusters share the page of their member type
                if (type.equals("rac_database"))
                {
                    dest = "oracle_database";
                }
                else if (type.equals("cluster"))
                {
                    dest = "host";
                }

                // dest differs from type only for rac_database and cluster, so several rows can
                // link to the same page.
                newpage.setProperty("targetType",dest);
            	String url = PageUtil.getDestination(newpage);
           		// Everything up to and including the first '/' is dropped, e.g. "a/b?c" becomes
           		// "b?c"; with no '/', indexOf gives -1 and the whole URL is kept.
           		oneRow.put("dest", url.substring(url.indexOf('/')+1));
                oneRow.put("setIcon", request.getContextPath() + "/images/setcredentials.gif");
           		list.addItem(oneRow);
          	}
        	data.put("credsSummary", list);
        }
        catch (SQLException e)
        {
            m_log.error("SetPrefCreds.getSetCredsData(): SQLException: " + e.getMessage());
            errOccurred = "true";
            // The driver message is appended to the localized SQL_ERROR prefix; credsSummary is
            // not set on this path.
            errMsg = nrb.getString("SQL_ERROR")+e.getMessage();
        }  
    	data.put("errorOccurred",errOccurred);
        data.put("errorData",errMsg);
        data.put("showDefault", String.valueOf(EMServletUtil.isEnterpriseMode(servletContext)));
        
        return data;
    }
    
    /**
     * Create the list of target types which support setting credentials.
     *
     */
    public static GenDataObjectList getTargetTypeList(RenderingContext context) throws SQLException
    {
    	BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
      	long startTime = 0, endTime = 0;
        ConnectionService connSrv = (ConnectionService)
             ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
        Connection conn = null;
        OracleCallableStatement stmt = null;
        // Maps each raw type name to the label shown to the user, cached below under
        // prefCredtargetTypeNameMap.
        HashMap targetTypeNameMap = new HashMap();
        GenDataObjectList list = new GenDataObjectList(false);

        try
        {          
			// The connection comes from ConnectionService for this request; it and the statement
			// are closed in the finally block on every exit, including the early null returns and
			// exceptions.
			conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
            stmt = (OracleCallableStatement) conn.prepareCall(CREDS_SUMMARY_SQL);
            stmt.clearParameters();
            // Parameter 1 uses the MGMT_CREDS_LOUTPUT collection type, while the other three share
            // MGMT_CREDS_SOUTPUT.
            stmt.registerOutParameter(1, OracleTypes.ARRAY, "MGMT_CREDS_LOUTPUT");
            stmt.registerOutParameter(2, OracleTypes.ARRAY, "MGMT_CREDS_SOUTPUT");
            stmt.registerOutParameter(3, OracleTypes.ARRAY, "MGMT_CREDS_SOUTPUT");
            stmt.registerOutParameter(4, OracleTypes.ARRAY, "MGMT_CREDS_SOUTPUT");
              
            stmt.execute();
            // A null type array ends the call with null before the cache is touched, so earlier
            // cached data stays in place.
            if(stmt.getARRAY(1) == null)
    			return null;
			Object []targettypes = (Object[])(((Object [])stmt.getARRAY(1).getArray())); 
			Object []numtargets = (Object[])(((Object [])stmt.getARRAY(2).getArray())); 
			Object defset[] = (Object[])(((Object [])stmt.getARRAY(3).getArray()));
			Object numset[] = (Object[])(((Object [])stmt.getARRAY(4).getArray()));
			if(targettypes == null || targettypes.length == 0)
    			return null;						 	
			for(int i=0; i<targettypes.length; i++)
            {
            	String tType = (String)((String)targettypes[i]);
               	String dName = tType;
                // Falls back to the raw type name when no localized label is found.
                String nlsname = TargetMetricUtil.getLocalizedTargetTypeLabel(bajaContext.getServletRequest(),tType);
                if(nlsname != null)
					dName = nlsname;
                targetTypeNameMap.put(tType, dName);
                //create a new row 
        		DictionaryData rowData = new  DictionaryData();                
            	rowData.put("displayType", dName);           
            	rowData.put("targetType", tType);           
            	
            	// If a parallel array is null or shorter than the type array, the missing value
            	// defaults to "0", so every row carries count, defset and numset.
            	if(numtargets != null && numtargets.length > i)
            	{
                    String val = (String)((String)numtargets[i]);
                	rowData.put("count",val);
				}
            	else
                	rowData.put("count","0");
            	if(defset != null && defset.length > i)
            	{
                    String val = (String)((String)defset[i]);
                	rowData.put("defset",val);
				}
            	else
                	rowData.put("defset", "0");
            	if(numset != null && numset.length > i)
            	{
                    String val = (String)((String)numset[i]);
                	rowData.put("numset",val);
				}
            	else
                	rowData.put("numset", "0");
            	list.addItem(rowData);
            }
            endTime = System.currentTimeMillis();
        }		                
        finally
        { 
            // Any SQLException still propagates to the caller after this cleanup; getPrefCredsData
            // catches it.
            JDBCUtil.close(conn, stmt);
        }
        // The cache is cleared before the two new entries are stored, so only a successful,
        // non-empty fetch replaces its contents.
        CredsUtil.resetCache(bajaContext);
    	CredsUtil.putCacheData(bajaContext,"prefCredtargetTypeNameMap",targetTypeNameMap);
    	CredsUtil.putCacheData(bajaContext,"targetTypeList",list);
        return list;
    }


}
