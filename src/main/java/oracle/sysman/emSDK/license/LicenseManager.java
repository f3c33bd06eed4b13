/*
 * Loads licensing rules from XML files in WEB-INF/config when init runs, mapping each page path to
 * a License that holds its packs, validation flag, compare parameters and no-target behaviour, and
 * collects the pages that get a footer link. The two SAX handler classes write into this object's
 * types, elements and prop fields, and init then reads those back through getConfigOfType, so
 * license files must be parsed before the page map is built. Per-user data comes from em_license
 * stored procedures that return a cursor, and is cached in HTTP session attributes, so each query
 * runs once per session unless it failed. Parse and SQL errors are logged at debug level and not
 * rethrown.
 */
package oracle.sysman.emSDK.license;

import java.io.File;
import java.io.FileReader;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.svc.Service;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.xml.ReaderFactory;
import oracle.sysman.eml.license.License;
import oracle.sysman.eml.license.LicenseMsg;
import oracle.sysman.eml.license.PackObject;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.w3c.dom.Document;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class LicenseManager implements Service
{
    private static final Category m_log = Category.getInstance(LicenseManager.class);

    /**
     * Store for the getProperty and setProperty helpers; setProperty creates it on demand and
     * destroy drops it.
     */
    private Properties properties; 
    /**
     * Properties of the License element now being parsed; LicenseXMLReader replaces it at each
     * License start tag, and the child elements write into it.
     */
    private Properties prop = null;
    private ArrayList licenses = null;
    /**
     * One Properties per License element; created once, at the first Licenses element, so entries
     * from every licensing file land in the same list.
     */
    private ArrayList elements = null;
    /**
     * Maps a config type name to its list of Properties; filled by LicenseXMLReader and read by
     * getConfigOfType.
     */
    private Map types;
    /**
     * Must end with a separator, because parseLicenseXML appends the file name to it directly.
     */
    private String configDir = null;
    private HashMap licenseSetupDetails = null;
    /**
     * Keys are page names with a leading "/", and values are License objects.
     */
    private HashMap licensablePageDetails = null;
    private Document myTargetLicenses = null;
	  public ArrayList list = null;
  	private HashMap licensableTypeMapDetails = null;

    /**
     * Static, so it is shared by every instance; holds "/"-prefixed page names from the footer
     * files and stays null until init lists a readable config directory.
     */
    private static Vector footerFileList = null;
    
    /**
     * Initializes the licensable page details from the licensing config files
     * located in the 'config' directory under WEB-INF.
     * @param context The context associated with this service.
     * @throws Exception thrown if an error occurs reading properties.
     */
    public void init(ServletContext context) throws Exception
    {
        // resolve config directory if not set.
        if (configDir == null)
        {
            // getRealPath returns null when the web application is not expanded on disk, and then
            // no config directory can be found.
            String webappPath = context.getRealPath("/");
            if (webappPath == null)
                throw new IllegalStateException("Environment vairable ORACLE_HOME is null.");
            configDir = webappPath + "/WEB-INF/config/";
        }
        
        // Rebuilt on every init, so the lookup in the loop below only sees pages added earlier in
        // this same pass.
        licensablePageDetails = new HashMap(5);

        File configDirectory = new File(configDir);
        // Scan for configuration files, then parse
        String[] fileList = configDirectory.list();
        // no configs?
        if (fileList != null)
        {
            int fileNo = fileList.length; 
            String fileName = null;
            for(int i=0 ; i < fileNo ; i++)
            {
                fileName = fileList[i];
               
                // First pass: only emlicensing_*.xml files are read, and they fill types and
                // elements through LicenseXMLReader.
                if (fileName.startsWith("emlicensing_") && fileName.endsWith(".xml"))
                {
                    parseLicenseXML(context, fileName);
                }
            }
        }
     
        // populate licensePageDetails map
        Properties [] props = getConfigOfType("Licenses");
        
		    String pageName = null;
		    String hasValidation = null;
		    String packagesList = null;
		    String compareParams = null;
		    String noTargetInUrl = null;
    		
    		for(int i = 0; props != null && i < props.length; i++)
    		{
    		   pageName = (String) props[i].getProperty(License.PAGE_NAME);
    		   hasValidation = (String) props[i].getProperty(License.TARGET_VALIDATION);
    		   packagesList = (String) props[i].getProperty(License.PACKAGES_LIST);
    		   compareParams  = (String) props[i].getProperty(License.COMPARE_PARAMS);
    		   noTargetInUrl  = (String) props[i].getProperty(License.NO_TARGET_IN_URL);
    		       
    		   // A page whose License has no noTargetInURL value gets "BLOCK".
    		   if (noTargetInUrl == null)
    		   {
    		     noTargetInUrl = "BLOCK";
    		   }
    		   // Entries with a blank page name or a blank packs list are skipped and never reach
    		   // the map.
    		   if(pageName != null && pageName.trim().length() != 0 && packagesList != null && packagesList.trim().length() != 0)
    		   { 
    		     // When two entries name the same page, the later one reuses the existing License
    		     // object, and its setters overwrite the earlier values.
    		     License license = getLicensablePageDetails(context,"/" + pageName);
    		    
      		   if(license == null)
         		  {                
      		    
     		       license = new License();
     		     }
         		
           		license.setPageName(pageName);
           		license.setValidation(hasValidation);
           		license.setPacksList(packagesList);
           		license.setCompareParameters(compareParams);
           		license.setNoTargetInUrl(noTargetInUrl);
             		
           		addLicensePage("/"+pageName, license);
         }
    		   
      }
     
      // Footer files are parsed only after the list is created fresh, because FooterXMLReader
      // appends to footerFileList.
      if (fileList != null)
      { 
          footerFileList = new Vector();
        
          int fileNo = fileList.length; 
          String fileName = null;
          
          for(int i=0 ; i < fileNo ; i++)
          {
             fileName = fileList[i];
             
             if (fileName.startsWith("emLicenseFooter_") && fileName.endsWith(".xml"))
             {
                parseLicenseXML(context, fileName);
             }
          }
      }
    }

    /**
     * Helper method to parse a licensing or footer config file.
     * @param context The context associated with this service.
     * @param configFile The name of the config file in the config directory.
     */
    private void parseLicenseXML(ServletContext context, String configFile)
    {
        // Readers come from a pool; the one borrowed here is handed back in the finally block,
        // even when parsing fails.
        ReaderFactory rdrFactory = ReaderFactory.instance();
        XMLReader rdr = null;
        try
        {
            rdr = rdrFactory.getReader();
            
            // The file name prefix picks the handler: footer files feed footerFileList and all
            // others feed types and elements.
            if (configFile.startsWith("emLicenseFooter_"))
               rdr.setContentHandler(new FooterXMLReader());
            else
               rdr.setContentHandler(new LicenseXMLReader());
               
            InputSource is = new InputSource(new FileReader(configDir+configFile));
            rdr.parse(is);
        }
        catch(Exception e)
        {
           // A failing file is only logged; whatever its handler stored before the failure stays
           // in place.
           if( m_log.isDebugEnabled() )
	         { m_log.debug(" exception : " +  e.getMessage());
 	          }      
        }
        finally
        {
            if (rdr != null)
                rdrFactory.returnReader(rdr);
        }
    }
    
	/**
	 * Loads two session caches on first use: licensableTypeMapDetails, mapping target type to a
	 * list of pack labels from get_target_packs, and packDefinitions, a list of localized
	 * PackObjects from get_packs_data. Each query runs only while its attribute is missing. The
	 * local variable below hides the field of the same name, so the field is never set here.
	 */
	public void initRepositoryData(HttpServletRequest request) throws SQLException
  {
	    HttpSession session = request.getSession();
		
	    HashMap licensableTypeMapDetails = (HashMap)session.getAttribute("licensableTypeMapDetails");
		
			ServletContext svltContext = request.getSession().getServletContext();
			OracleConnection conn = null;
      OracleCallableStatement stmt = null;
      ResultSet targetPacksSet = null;
		  ConnectionService connSrv =  (ConnectionService) ServiceUtil.getService(svltContext, ConnectionService.class.getName());
		
			if(licensableTypeMapDetails == null)
			{
        licensableTypeMapDetails = new HashMap(5); 			
        
				try
        {
					conn = (OracleConnection)connSrv.getConnection(request);
					String sql = "begin em_license.get_target_packs(?); end;";
					stmt = (OracleCallableStatement)conn.prepareCall(sql);
					stmt.clearParameters();
					// Parameter 1 is a REF CURSOR out parameter, read back with getCursor after
					// execute.
					stmt.registerOutParameter(1, OracleTypes.CURSOR);
					stmt.execute();
					targetPacksSet = (ResultSet)stmt.getCursor(1);
					setTargetPacksMap(targetPacksSet, licensableTypeMapDetails );
                    // Stored only after the map is fully built; if the query throws, the attribute
                    // stays unset and the next call tries again.
                    session.setAttribute("licensableTypeMapDetails", licensableTypeMapDetails);
		        } 
                catch (SQLException e)
                {
            	    if( m_log.isDebugEnabled() )
            	    {
            		    m_log.debug(" exception : " +  e.getMessage());
            		}
                } 
                finally 
                {
                    JDBCUtil.close(conn, stmt, targetPacksSet);
                }
			}			
			ArrayList packDefsList = (ArrayList)session.getAttribute("packDefinitions");
			if(packDefsList == null)
			{
				packDefsList = new ArrayList();
      	ResultSet packsSet = null;
				try 
                {
					// The first block has already closed its connection, so a new one is taken for
					// the second query.
					conn = (OracleConnection)connSrv.getConnection(request);
					String sql = "begin em_license.get_packs_data(?); end;";
					stmt = (OracleCallableStatement)conn.prepareCall(sql);
					stmt.clearParameters();
					stmt.registerOutParameter(1, OracleTypes.CURSOR);
					stmt.execute();
					packsSet = (ResultSet)stmt.getCursor(1);
					setPackDefsList(packsSet, packDefsList, request);
					session.setAttribute("packDefinitions", packDefsList);
		        }  
                catch(SQLException e)
                {
            	    if( m_log.isDebugEnabled() )
            	    {
            		    m_log.debug(" exception : " +  e.getMessage());
            		}
                } 
                finally 
                {
                    JDBCUtil.close(conn, stmt, packsSet);
                }							
			}			
		}

        /**
         * Fetches the current user's target and pack rows from get_my_target_licenses and merges
         * them into the session caches through setMyTargetLicenses. A SQLException is logged and
         * the method returns; the finally block still closes the JDBC resources.
         */
        public void getMyTargetLicenses(HttpServletRequest request)
        {
            ServletContext svltContext = request.getSession().getServletContext();
            HttpSession session = request.getSession();
            OracleConnection conn = null;
            OracleCallableStatement stmt = null;
            ResultSet setupResultSet =  null;
		    ConnectionService connSrv =  (ConnectionService) ServiceUtil.getService(svltContext, ConnectionService.class.getName());
		
					  String sql = null;
		        boolean ignore = false;
                try
                {
		            conn = (OracleConnection)connSrv.getConnection(request);
		            sql = "begin em_license.get_my_target_licenses(?); end;";

		            stmt = (OracleCallableStatement)conn.prepareCall(sql);
		            stmt.clearParameters();
		            stmt.registerOutParameter(1, OracleTypes.CURSOR); 
		            ignore = stmt.execute();
		            setupResultSet = (ResultSet) stmt.getCursor(1);
                    setMyTargetLicenses(setupResultSet, request);
		        } 
                catch(SQLException e)
                {
		            if( m_log.isDebugEnabled() )
		            { m_log.debug(" exception : " +  e.getMessage());
			        }
                    return;
		        } 
                finally
                {
                    JDBCUtil.close(conn, stmt, setupResultSet);
                }
        }
		  
		/**
		 * Builds two opposite indexes from rows of (target_type, target_name, pack_name).
		 * targetPackCache maps type to target name to a set of packs, and packTargetCache maps
		 * pack to type to a set of target names. Maps already in the session are extended in
		 * place. For example, rows (host,h1,P), (host,h2,P) and (host,h1,Q) give
		 * {host:{h1:{P,Q},h2:{P}}} and {P:{host:{h1,h2}},Q:{host:{h1}}}.
		 */
		private void setMyTargetLicenses(ResultSet rs, HttpServletRequest request)
		{
		   HashMap targetPackCache = (HashMap) request.getSession().getAttribute("targetPackCache");
		   HashMap packTargetCache = (HashMap) request.getSession().getAttribute("packTargetCache");
		
		   if( targetPackCache == null )
		   {
		        targetPackCache = new HashMap();
		   }
		   
		   if( packTargetCache == null )
		   {
		        packTargetCache = new HashMap();
		   }
		   try
			  {
			   // findColumn throws when a column is missing; the catch below then logs it, and
			   // newly created maps never reach the session.
			   int targetTypeCol = rs.findColumn("target_type");
			   int targetNameCol = rs.findColumn("target_name");
			   int packCol = rs.findColumn("pack_name");
			   
			   HashMap targetPackMap = null;
			   String targetType = null;
			   String targetName = null;
			   String pack = null;
			   HashSet packList = null;
			   HashMap packTargetMap = null;
			   Set targetNameList = null;

	       while ( rs != null && rs.next() ) 		 
			   {
			        targetType = rs.getString(targetTypeCol);
    				  targetName = rs.getString(targetNameCol);
    				  pack = rs.getString(packCol);
    				  //creating targetName and its package list
    				  if(!targetPackCache.containsKey(targetType) )
    				  {
    				      //targetType not in targetPackCache,create an entry for it
    				      packList = new HashSet();
					          packList.add(pack);
					          targetPackMap = new HashMap();
					          targetPackMap.put(targetName, packList);
					          targetPackCache.put(targetType, targetPackMap);
					          packList = null;
					  }
					  else
					  {
        						//targetType already in targetPackCache
        						
        						targetPackMap = (HashMap)targetPackCache.get(targetType);
        						// containsKey is true for a key mapped to null, so the null check
        						// after it still supplies an empty set.
        						if( targetPackMap.containsKey(targetName) )
      						    packList = (HashSet)targetPackMap.get(targetName);
      						else
      						    packList = new HashSet();
      						if( packList == null ) packList = new HashSet();
      						packList.add(pack);
      						// Needed for a newly created set; for an existing set it stores the
      						// same object again.
      						targetPackMap.put(targetName, packList);
      						packList = null;
					  }
					  //creating packname and its target list
					  if(!packTargetCache.containsKey(pack) )
				    {
    						  //packName not in packTargetCache,create an entry for packname
    						  targetNameList = new HashSet();
    						  targetNameList.add(targetName);
    						  packTargetMap = new HashMap();
    						  packTargetMap.put(targetType, targetNameList);
    						  packTargetCache.put(pack, packTargetMap);
    						  targetNameList = null;
    				}
    				else
    				{
        						// pack already in packTargetCache
    						  packTargetMap = (HashMap)packTargetCache.get(pack);
      						if( packTargetMap.containsKey(targetType) )
      						    targetNameList = (HashSet)packTargetMap.get(targetType);
      						else
      						    targetNameList = new HashSet();
      						if( targetNameList == null ) targetNameList = new HashSet();
      						targetNameList.add(targetName);
      						packTargetMap.put(targetType, targetNameList);
      						targetNameList = null;
			}	
			   }
				// Written only after the whole cursor is read; maps taken from the session were
				// already changed in place during the loop.
				request.getSession().setAttribute("targetPackCache", targetPackCache);
        request.getSession().setAttribute("packTargetCache", packTargetCache);
		}
		catch (Exception ex)
		{
		    if( m_log.isDebugEnabled() )
		    { m_log.debug(" exception : " +  ex.getMessage());
         }			
	  }
  }


        /**
         * Static copy of the request-based merge, taking the session directly. It returns true
         * only when the cursor gave at least one row and no exception came before the flag is set.
         */
        static boolean setMyTargetLicenses(ResultSet rs, HttpSession session)
		{
		   HashMap targetPackCache = (HashMap) session.getAttribute("targetPackCache");
		   HashMap packTargetCache = (HashMap) session.getAttribute("packTargetCache");
		
           boolean targetFoundFlag = false;
		
		   if( targetPackCache == null )
		   {
		        targetPackCache = new HashMap();
		   }
		   
		   if( packTargetCache == null )
		   {
		        packTargetCache = new HashMap();
		   }
		   try
			  {
			   int targetTypeCol = rs.findColumn("target_type");
			   int targetNameCol = rs.findColumn("target_name");
			   int packCol = rs.findColumn("pack_name");
			   
			   HashMap targetPackMap = null;
			   String targetType = null;
			   String targetName = null;
			   String pack = null;
			   HashSet packList = null;
			   HashMap packTargetMap = null;
			   Set targetNameList = null;
			   int count = 0;
	       while ( rs != null && rs.next() ) 		 
			   {

                    count++;			   
			        targetType = rs.getString(targetTypeCol);
    				  targetName = rs.getString(targetNameCol);
    				  pack = rs.getString(packCol);
    				  //creating targetName and its package list
    				  if(!targetPackCache.containsKey(targetType) )
    				  {
    				      //targetType not in targetPackCache,create an entry for it
    				      packList = new HashSet();
					          packList.add(pack);
					          targetPackMap = new HashMap();
					          targetPackMap.put(targetName, packList);
					          targetPackCache.put(targetType, targetPackMap);
					          packList = null;
					  }
					  else
					  {
        						//targetType already in targetPackCache
        						
        						targetPackMap = (HashMap)targetPackCache.get(targetType);
        						if( targetPackMap.containsKey(targetName) )
      						    packList = (HashSet)targetPackMap.get(targetName);
      						else
      						    packList = new HashSet();
      						if( packList == null ) packList = new HashSet();
      						packList.add(pack);
      						targetPackMap.put(targetName, packList);
      						packList = null;
					  }
					  //creating packname and its target list
					  if(!packTargetCache.containsKey(pack) )
				    {
    						  //packName not in packTargetCache,create an entry for packname
    						  targetNameList = new HashSet();
    						  targetNameList.add(targetName);
    						  packTargetMap = new HashMap();
    						  packTargetMap.put(targetType, targetNameList);
    						  packTargetCache.put(pack, packTargetMap);
    						  targetNameList = null;
    				}
    				else
    				{
        						// pack already in packTargetCache
    						  packTargetMap = (HashMap)packTargetCache.get(pack);
      						if( packTargetMap.containsKey(targetType) )
      						    targetNameList = (HashSet)packTargetMap.get(targetType);
      						else
      						    targetNameList = new HashSet();
      						if( targetNameList == null ) targetNameList = new HashSet();
      						targetNameList.add(targetName);
      						packTargetMap.put(targetType, targetNameList);
      						targetNameList = null;
			}	
			   }
                // Any exception skips this, so the result is false even if some rows were read.
                if( count > 0 )
                {
               	    targetFoundFlag = true;
                }
				session.setAttribute("targetPackCache", targetPackCache);
                session.setAttribute("packTargetCache", packTargetCache);
		}
		catch (Exception ex)
		{
		    if( m_log.isDebugEnabled() )
		    { m_log.debug(" exception : " +  ex.getMessage());
         }			
	  }

      return targetFoundFlag;

  }


        
	/**
	 * Adds one PackObject per cursor row, taking labels and descriptions from the LicenseMsg
	 * bundle for the request's locale and falling back to the repository text.
	 */
	private void setPackDefsList(ResultSet rs, ArrayList packDefsList,
	                             HttpServletRequest request) throws SQLException
  {
	        final ResourceBundle bundle = NLSUtil.getBundle(LicenseMsg.class.getName(), request);
	        PackObject packObject = null;
	        String packAbbr=null;
    				String packAbbrNLS=null;
    				String packLabel=null;
    				String packLabelNLS=null;
    				String packDesc=null;
    				String packDescNLS=null;
    				
          while ( rs != null && rs.next() )
    			{
    					packObject = new PackObject();
               	packObject.setTargetType(rs.getString(rs.findColumn("target_type")));
               	packObject.setPackLabel(rs.getString(rs.findColumn("pack_label")));
               	// The display label is looked up by the upper-cased nlsid; when that fails,
               	// pack_display_label is used.
               	packObject.setPackDisplayLabel(getDisplayString(
                                                       rs.getString(rs.findColumn("pack_label_nlsid")),
                                                       bundle, rs.getString(rs.findColumn("pack_display_label"))));
      					packAbbr = rs.getString(rs.findColumn("pack_abbr"));
      					
      					try
      					{
      					   // The abbreviation is its own bundle key, unchanged in case; a missing
      					   // key or a null abbreviation leaves the raw value.
      					   packAbbrNLS = bundle.getString(packAbbr);
      					}
                catch(Exception ex)
                {
      					          packAbbrNLS = packAbbr;
      					}
      					
      					packObject.setPackAbbr(packAbbrNLS);

            				packAbbr = rs.getString(rs.findColumn("pack_abbr"));
            				// The description nlsid is stored first, because the next line uses it
            				// as the bundle key.
            				packObject.setPackDescriptionNlsId(rs.getString(rs.findColumn("pack_description_nlsid")));	
            				packObject.setPackDescription(getDisplayString(packObject.getPackDescriptionNlsId(), 
            				                              bundle, rs.getString(rs.findColumn("pack_description"))));
    						packDefsList.add(packObject);
    			}
	 }


     /**
      * Looks up value.toUpperCase() in the bundle, so "dbPack" is read as "DBPACK". Any exception,
      * such as a missing key, a null value or a null bundle, returns alternateText instead.
      */
     public String getDisplayString(String value, ResourceBundle bundle,
	                                String alternateText)
     {
		    String displayString = null;
		    try
            {
			    displayString = bundle.getString(value.toUpperCase());
		    }
		    catch(Exception ex)
            {
			    displayString = alternateText;
		    }
		    return displayString;
    }

	/**
	 * Groups consecutive rows by target_type into lists of pack labels, which relies on the cursor
	 * being sorted by type. (A,p1),(A,p2),(B,p3) gives {A:[p1,p2],B:[p3]}, but
	 * (A,p1),(B,p2),(A,p3) ends with A mapped to [p3].
	 */
	private void setTargetPacksMap(ResultSet rs, HashMap map) throws SQLException
	{
			String currTargetType = null;
			String prevTargetType = null;
			String packLabel = null;
			ArrayList packList = new ArrayList();

      while ( rs != null && rs.next() )
			{
        currTargetType = rs.getString(rs.findColumn("target_type"));
        packLabel = rs.getString(rs.findColumn("pack_label"));
				if (prevTargetType != null && !currTargetType.equals(prevTargetType))
				{
					map.put(prevTargetType, packList);
					packList = new ArrayList();
				}
				packList.add(packLabel);
				prevTargetType = currTargetType;
				}
				// Writes the last group; an empty cursor writes nothing.
				if (prevTargetType != null) map.put(prevTargetType, packList);
	}

    /**
     * Drops only properties and types; the page map and the static footer list stay in place.
     */
    public void destroy()
    {
        if (properties != null)
            properties = null;
        if (types != null)
            types = null;
    }

    private String getConfigDirectory()
    {
        return configDir;
    }
	
    private String getProperty(String name)
    {
	      return (properties == null) ? null : (String) properties.getProperty(name);
    }
	
    private String getProperty(String name, String defaultValue)
    {
        String val = getProperty(name);
        return (val == null) ? defaultValue : val;		
    }
	
    /**
     * A missing or non-numeric value, such as "abc", returns defaultValue.
     */
    private int getIntProperty(String name, int defaultValue)
    {
        String val = getProperty(name);
        if (val == null)
            return defaultValue;
		
        try
        {
            return Integer.parseInt(val);
        }
        catch(NumberFormatException e)
        {}
		
        return defaultValue;
    }
	
    /**
     * Boolean.valueOf gives TRUE only for "true" in any case, so "yes" gives FALSE; defaultValue
     * is used only when the property is absent.
     */
    private Boolean getBooleanProperty(String name, Boolean defaultValue)
    {
        String val = getProperty(name);
        if (val == null)
            return defaultValue;
		
        try
        {
            return Boolean.valueOf(val);
        }
        catch(Exception e)
        {
        	    if( m_log.isDebugEnabled() )
	{ m_log.debug(" exception : " +  e.getMessage());
	}        
        }
		
        return defaultValue;
    }
	
    /**
     * Clamps the parsed value; with min 1 and max 10, "25" gives 10 and "abc" gives the default,
     * which is then clamped as well.
     */
    private int getIntProperty(String name, int defaultValue, Integer min, Integer max)
    {
        int val = getIntProperty(name, defaultValue);
        if (min != null && val < min.intValue())
            val = min.intValue();
        if (max != null && val > max.intValue())
            val = max.intValue();
        return val;
    }
	
    private void setProperty(String name, String value)
    {
        if (properties == null)
            properties = new Properties();
        properties.setProperty(name, value);
    }

    private Enumeration getPropertyNames()
    {
        return (properties == null) ? null : properties.propertyNames();
    }
	
    /**
     * The local array declared below hides the field types, so the field is read only before that
     * line.
     */
    private String[] getConfigTypes()
    {
        if (types == null)
            return null;
        Object[] keys = types.keySet().toArray();
        String[] types = new String[keys.length];
        System.arraycopy(keys, 0, types, 0, keys.length);
        return types;
    }
	
    /**
     * Returns a new array holding the same Properties objects that the parser stored.
     */
    private Properties[] getConfigOfType(String type)
    {
        ArrayList list = (ArrayList) types.get(type);
        if (list == null)
            return null;
        Object[] objects = list.toArray();
        Properties[] props = new Properties[objects.length];
        System.arraycopy(objects, 0, props, 0, objects.length);
        return props;
    }

    /**
     * Ignores null arguments; a page already in the map is replaced.
     */
    private void addLicensePage(String pageName, License license)
    {
     
     if (pageName == null || license == null) return;
        
        licensablePageDetails.put(pageName, license);
      
    }
     
    /**
     * Exact match on the "/"-prefixed name kept by FooterXMLReader; returns false until init has
     * parsed the footer files.
     */
    public static boolean displayFooterLink(String pageName)
    {
       if (footerFileList != null && footerFileList.contains(pageName))
          return true;
        
       return false;
    }

    /**
     * Exact key lookup, with the leading "/"; returns null for a page that has no license entry.
     */
    public License getLicensablePageDetails(ServletContext context, String pageName)
    {
        return  (License)licensablePageDetails.get(pageName);
         
    }

    public Vector getLicenseSetupDetails(HttpServletRequest request)
    {
        return (Vector)request.getSession().getAttribute("licenseSetupDetails");
    }
    
    public HashMap getLicensablePageDetails()
    {
        return licensablePageDetails;
    }

    /**
     * Loads the repository data on demand, which also loads packDefinitions if missing; the result
     * can still be null when the query failed.
     */
    public HashMap getTypeMapDetailsMap(HttpServletRequest request)
    {

      HashMap typeMap = (HashMap)request.getSession().getAttribute("licensableTypeMapDetails");
      
      if( typeMap == null )
      {
        try
        {
           this.initRepositoryData(request);
            
            typeMap = (HashMap)request.getSession().getAttribute("licensableTypeMapDetails");
        
         } catch( SQLException sqlex)
         {
            m_log.debug(sqlex.getMessage());
         }
        
      }
     
      
        return typeMap;
    }
  
    public HashMap getTargetPackMap(HttpServletRequest request)
    {
        return (HashMap)request.getSession().getAttribute("Target_Pack_Map");
    }

	public HashMap getPackDefinitions(HttpServletRequest request)
    {
		return (HashMap)request.getSession().getAttribute("packDefinitions");
	}

	/**
	 * An empty map takes the place of a missing one, so an unknown pack returns null.
	 */
	private PackObject getAPackDefinition(HttpServletRequest request,String packName)
    {
		HashMap map = getPackDefinitions(request);
		if(map == null) map = new HashMap();
			
		PackObject po = (PackObject)map.get(packName);		
		return po;
	}

	private String getTargeTypeOfAPack(HttpServletRequest request,String packName)
    {
		PackObject po = getAPackDefinition(request,packName);				
		// Returns an empty string, not null, when the pack has no definition.
		if(po == null) return "";		
		return po.getTargetType();        
	}


    /**
     * Returns true when the license has no compare parameters, or when any "key=value" entry
     * equals the URL map's value for that key; otherwise false, including for an empty list. The
     * split is at the first '=', so "a=b=c" compares key a with "b=c"; an entry with no '=' or
     * with '=' first is skipped. With ["mode=edit","type=db"] and {type:"db"} the result is true,
     * and with {type:"host"} it is false.
     */
    public boolean isParamsMatched(License license, HashMap map)
    {
    
        boolean paramsMatched = true;
        String key = null;
        String val = null;
        int index = -1;
      
        ArrayList listOfParams = license.getCompareParameters();
       
        if (listOfParams == null)
        {
           return paramsMatched;
        }
     
        for(int i = 0 ; i < listOfParams.size(); i++)
        {
           String list = (String)listOfParams.get(i);
           
           index = list.indexOf("=");
           
           if(index > 0)
           {
              key = list.substring(0,index);
               
              val = list.substring(index + 1, list.length());
              //get the value for key from map
 
              String valInUrl = (String) map.get(key);
              
              if(valInUrl != null && valInUrl.equals(val))
              {
                return paramsMatched;
              }
           }
       
        }
       
        return !paramsMatched;    
   }


   /**
    * Returns the instance stored as a context attribute under this class name, or null if none was
    * stored.
    */
   public static LicenseManager getInstance(ServletContext context)
   {
	    return (LicenseManager) context.getAttribute(LicenseManager.class.getName());
   }
   

 	/**
	 * Helper class to parse out the license entries of the licensing config files
	 */
	private class LicenseXMLReader extends DefaultHandler 
	{
		public void startDocument() 
        {}
		
		public void endDocument() 
        {}
        
        /**
         * Local name of the previous start tag; a new handler is made for each file, so it begins
         * as null in every file, and a paramList as a file's first element is not stored.
         */
        private String prevElement = null;
		
		public void startElement(String uri, String name, String qName,  Attributes atts)
		{
			// The handler shares the outer object's types, elements and prop, so its results
			// outlive the parse.
			if (types == null)
				types = new HashMap();

			if (name.equals("Licenses") && elements == null)
			{
				elements = new ArrayList();
				types.put(name, elements);			
			}
			
			if (name.equals("License"))
			{
				prop = new Properties();
				// Needs a Licenses element earlier in this file or an earlier one, because
				// elements is created only there.
				elements.add(prop);
			}

			if (name.equals("pageName") 
			     || name.equals("packs") 
			     || name.equals("targetValidation")
			     || name.equals("noTargetInURL") )
			{
			   // Each attribute is written under the element name, so when there are several the
			   // last one wins; the attribute names are not used.
			   int length = atts.getLength();
			
			   for (int i = 0; i < length ; i++)
			   {			
				    prop.setProperty(name, (String) atts.getValue(i));
				    
			   }   
			}
		
			if (name.equals("paramList"))
			{
			      
			    String compareParams = null;
			    
			    /* the first paramList element starts the property value,
			       consecutive paramList elements append to it
			    */
			    
				if (prevElement != null && !prevElement.equals("paramList"))
			  {	
						compareParams = (String) atts.getValue(0);
						prop.setProperty(name, compareParams);
				}
            
		        // Only the first attribute of each paramList is used; three paramList elements in
		        // a row with "a=1", "b=2" and "c=3" store "a=1,b=2,c=3".
		        if ( prevElement != null && prevElement.equals(name))
			  {	
						compareParams = (String) prop.getProperty(name);
						compareParams = compareParams + "," + (String) atts.getValue(0);
						prop.setProperty(name, compareParams);
       	  }
			
			}
			
		// Recorded on every start tag, so any element in between ends a run of paramList elements.
		prevElement = name;
		}
		
		public void endElement(String uri, String name, String qName)
		{
		}
	}

   private class FooterXMLReader extends DefaultHandler 
   {
        public void startDocument() 
        {}
		
        public void endDocument() 
        {}
        
        /**
         * Strips the Page name at its first '$', then at its first '?', and adds a leading "/":
         * "home$x?y=1" becomes "/home". A Page without a name attribute throws, which stops the
         * parse of that file.
         */
        public void startElement(String uri, String name, String qName,  Attributes atts)
        {

            if (name.equals("PageList"))
            {}
                
             if (name.equals("Page")) 
             { 
                String pageName = atts.getValue("name");
                int index = pageName.indexOf('$');
                
                if (index >= 0)
                {
                  pageName = pageName.substring(0,index);
                }
                 
                index = pageName.indexOf('?');
                 
                if (index >= 0)
                {
                  pageName = pageName.substring(0,index);
                }

                pageName = "/" + pageName;
                // Duplicates are kept, because the static Vector only has names added to it.
                footerFileList.add(pageName);
             }
            
        }  
        
        public void endElement(String uri, String name, String qName)
        {
        }
        
         
    }
}
