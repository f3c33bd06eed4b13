package oracle.sysman.eml.jobs.ca;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.jobs.create.TargetProperty;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Bean for the Response Action page.
 * 
 * The instances of this class are created, cached in the session and supply data to the Response Action 
 * page.
 */
public class ResponseActionBean 
{
	private String m_returnURL 		= 	null;			// Stores URL to which control may be passed after Response Action is fixed
	String m_command;										// Stores command associated with the response action

	String m_header;										// Stores Page Header
	boolean m_propListIsDisclosed	= 	false;			// Flag: Metadata list disclosed or hidden

	private ServletContext m_context 		= null;
	private HttpServletRequest m_request 	= null;

	/* Stores the available properties of the target type; each entry is a map with:
	 * parameter name
	 * parameter description 
	 * */ 
	private Vector m_table = null;

	private String m_targetType			= null;

	// Alerts metadata parameters (non-MTD)	
	/*
	 * Locaton of perl binary
	 */	
	private String PERL_BIN_NAME      = "%perlBin%";
	private String PERL_BIN_DES       = "Location of perl binary";

	/*
	 * Directory where scripts are stored
	 */
	private String SCRIPTS_DIR_NAME  = "%scriptsDir%";
	private String SCRIPTS_DIR_DES   = "Directory where scripts are stored";	

	static final Category m_log		= Category.getInstance(ResponseActionBean.class);


	/**
	 * Constructor
	 */
	public ResponseActionBean() 
	{
	}

	/**
	 * Constructor - Creates a new instance of the Response Action Bean
	 * Saves context and request so they can be used by the bean
	 * 
	 * @param pageInfo
	 */
	public ResponseActionBean(PageInfo pageInfo) 
	{
		m_context = pageInfo.getServletContext();
		m_request = pageInfo.getServletRequest();
	}

	/**
	 * Sets the current target type.
	 * @param type Target type.
	 */	
	public void setTargetType(String type) 
	{
		m_targetType = type;
	}

	/**
	 * Retrieves the current target type.
	 * @return Current target type.
	 */	
	public String getTargetType() 
	{
		return m_targetType;
	}

	/**
	 * Sets the Return URL.
	 * @param returnURL Return URL.
	 */
	public void setReturnURL(String returnURL) 
	{
		m_returnURL = returnURL;
	}
	
	/**
	 * Retrieves the Return URL.
	 * @return Return URL.
	 */
	public String getReturnURL() 
	{
		return m_returnURL;
	}

	
	/**
	 * Sets the command associated with the response action
	 */
	public void setCommand(String command)
	{
		m_command = command;
	}
	
	/**
	 * Gets the command associated with the response action
	 */
	public String getCommand()
	{
		return m_command;		
	}
	
	/**
	 * Sets the Page Header.
	 * @param header Page Header.
	 */
	public void setHeader(String header) 
	{
		m_header = header;
	}

	/**
	 * Retrieves the Page Header.
	 * @return Page Header.
	 */
	public String getHeader() 
	{
		return m_header;
	}

	/**
	 * Gets Metadata list disclosed or hidden switch.
	 * @return Metadata list disclosed or hidden switch
	 */
	public boolean getPropListIsDisclosed() 
	{
		return m_propListIsDisclosed;
	}
	/**
	 * Sets Metadata list disclosed or hidden switch
	 * @param propListIsDisclosed Metadata list disclosed or hidden switch.
	 */
	public void setPropListIsDisclosed(boolean propListIsDisclosed) 
	{
		m_propListIsDisclosed = propListIsDisclosed;
	}

	/**
	* Gets Metadata data array.
	* @return Metadata vector.
	*/
	public Vector getTableData() 
	{
		return m_table;
	}

	/**
	 * Retrieves the target type's properties and the available 
	 * alert metadata using the underlying API and stores them 
	 * in the table data.
	 */
	public void setTableDataElements() 
	{
		OracleConnection con = null;
		OracleCallableStatement cstmtMetaDataTarget = null;
		try
		{
			ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(m_context, ConnectionService.class.getName());
			con = (OracleConnection) connSrv.getConnection(m_request);			
			cstmtMetaDataTarget = (OracleCallableStatement)con.prepareCall("{call  MGMT_JOB_ENGINE.get_target_type_data(?,?) }");
			
			cstmtMetaDataTarget.setString(1,m_targetType);			
			// The OUT parameter is bound to the database collection type by name; the name must
			// match the one declared for the procedure or the call fails.
			cstmtMetaDataTarget.registerOutParameter(2, OracleTypes.ARRAY, "MGMT_TARGET_TYPE_PROP_ARRAY");
			cstmtMetaDataTarget.execute();
			
			ARRAY parameterArray= cstmtMetaDataTarget.getARRAY(2);
			TargetProperty[] rows = TargetProperty.fromARRAY(parameterArray);	
			
			// A fresh Vector replaces any earlier table, but it is only built after the call
			// succeeds; on failure m_table keeps its old value, which is null for a new bean.
			m_table = new Vector();
			
			// The two alert parameters always come first, ahead of the target type's own
			// properties, so the page lists them on top whatever the database returns.
			m_table.add(addAvailableProperties(PERL_BIN_NAME,PERL_BIN_DES));
			m_table.add(addAvailableProperties(SCRIPTS_DIR_NAME,SCRIPTS_DIR_DES));

			for (int i = 0; i < rows.length; i++)
			{
				m_table.add(addAvailableProperties(rows[i].getPropertyName(),rows[i].getPropertyDisplayName()));
			}

			if(m_log.isDebugEnabled()) 
			{
				m_log.debug("Parameter Vector size:"+m_table.size());
			}	
		}
		catch(Exception e)
		{
			// Any failure is only logged, so callers never see an exception and the page may
			// render with an empty or null table.
			m_log.error(e.getMessage(), e);
		}
		finally
		{
			// Runs on success and failure alike, releasing the statement and the connection taken
			// for this request.
			JDBCUtil.close(con, cstmtMetaDataTarget);
		}
	}

	/**
	 * Builds alert metadata map.
	 * @param name  metadata name
	 * @param desc metadata description
	 * @return Map of different attributes of the metadata
	 */	
	private Map addAvailableProperties(String name,String desc)
	{
		// Keys "name" and "description" are what the page reads from each row, so they must stay
		// in step with it.
		Map map = new HashMap();			
		map.put( "name", name);
		map.put( "description", desc );           
		return map;
	}

}
