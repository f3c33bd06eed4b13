/*
 * Builds a sortable table of ten rows per page listing the children, rules and rule folders,
 * directly under one parent node of a compliance standard, with localized names, type and
 * importance texts and a help description per row. populateTable resets the comparators, records
 * the type and, only for types 0 and 2, runs getContentsData through populateContentsTable; any
 * other type returns an empty error table and leaves the rows as they were. populateContentsTable
 * binds the twelve query parameters, reads each row, gets its help text from OnlineHelp and
 * appends it through addTableEntry. selectValue reads m_pageInfo on every call, so setPageInfo
 * must be called before the table is rendered.
 */
package oracle.sysman.eml.ecm.compliance;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.compliance.util.ComplianceJspUtil;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.table.UIXDataSource;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorInteger;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorString;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class ComplianceLibraryContentsTableData extends UIXDataSource
{
    /**
     * Positions of the values in each row; CGUID is stored per row but selectValue returns no
     * value for it.
     */
    public static final int S_COLIDX_CONTENTSNAME	        = 0;
    public static final int S_COLIDX_DESCRIPTION	        = 1;
    public static final int S_COLIDX_TYPE	                = 2;
    public static final int S_COLIDX_IMPORTANCE	            = 3;
    public static final int S_COLIDX_CGUID	                = 4;
    public static final int S_COLIDX_HELPDESC	            = 5;
    
    private static final int S_NUM_COLS				        = 6;

    private static Category logger = Category.getInstance(ComplianceLibraryContentsTableData.class.getName());

    
    private String m_sqlStatement					    = "";		    
    
    /**
     * m_sortIndex and m_sortState are only stored and returned through their accessors; no other
     * code here reads them.
     */
    private int m_sortIndex                             = 0;
    
    private int m_sortState                             = 1;
    private PageInfo m_pageInfo			                = null;
    
    /**
     * Set by populateTable to the type it was last called with, including types that load no rows.
     */
    private int m_type                                  =0;
    
    private boolean m_isShowAll                         = true;
    
    private Locale m_locale                             = Locale.getDefault();
    
    // Column data types: 0 = string, 1 = integer
    private static int m_colTypes[]                     = {0,
                                                           0,
                                                           0,
                                                           0,
                                                           0,
                                                           0,
                                                           0,
                                                           0
                                                          };

       
    /**
     * Ten rows per page. m_locale holds this request's client locale, used for type and
     * importance text and for messages.
     */
    public ComplianceLibraryContentsTableData(HttpServletRequest request)
    {
        super(S_NUM_COLS);      
        
        reset();  
        
        setBlockSize(10);      
        setShowAll(false);   
        
        m_locale = NLSUtil.getClientLocale(request, 1);  
        // Gives every column sorting status 1 and a comparator before any rows are loaded.
        clearColumnSortingStatus(); 
        
    }
    
    /**
     * Comparators follow m_colTypes: 1 gives an Integer comparator and anything else a String
     * comparator, so with the current entries every column sorts as a string. populateTable calls
     * this again, so each fill starts with all columns at sorting status 1.
     */
    private void clearColumnSortingStatus()
    {    
             
        for (int i = 0; i < S_NUM_COLS; i++)
        {
            setColumnSortingStatus(i, 1);
            switch (m_colTypes[i])
            {
                case 1:
                    setComparator(i, new UIXDataSourceComparatorInteger(i));
                    break;
                default:
                    setComparator(i, new UIXDataSourceComparatorString(i));
                    break;
            }
        }
    }
    
    //accessors for private members
    public void setSortIndex(int idx)
    {
        m_sortIndex = idx;
    }
    public int getSortIndex()
    {
        return m_sortIndex;
    } 
    
    public void setSortState(int state)
    {
        m_sortState = state;
    }
    
    public int getSortState()
    {
        return m_sortState;
    }
    
    private void setIsShowAll(boolean showAll)
    {
        m_isShowAll = showAll;
    }
    
    public boolean getIsShowAll()
    {
        return m_isShowAll;
    }
    
    
    private void setType(int type)
    {
        m_type = type;
    }
    
    public int getType()
    {
        return m_type;
    }
    
    /**
     * Keeps the start index across reset, so a cleared table still shows the same page position.
     */
    private void clearTable()
    {
        int startIndex = this.getStartIndex();
        reset();	
        setStartIndex(startIndex);
    }    
    
    /**
     * Appends one row at the end of the table. The integer type and importance are turned into
     * display text with m_locale when the row is added, so the stored cells are already localized
     * strings.
     */
    public void addTableEntry(
                              String contentsName,
                              String description, 
                              int type,
                              int importance,
                              String guid,
                              String helpDesc)
    {
        // Read before addRows, so the current length is the new row's index: with 3 rows present,
        // the new one goes to index 3.
        int idx = getLength();
        
        addRows(1);
        
        setDataAt(idx, ComplianceLibraryContentsTableData.S_COLIDX_CONTENTSNAME,            contentsName);
        setDataAt(idx, ComplianceLibraryContentsTableData.S_COLIDX_DESCRIPTION,             description);
        setDataAt(idx, ComplianceLibraryContentsTableData.S_COLIDX_TYPE,                    ComplianceJspUtil.getTypeText(type, m_locale));
        setDataAt(idx, ComplianceLibraryContentsTableData.S_COLIDX_IMPORTANCE,              ComplianceJspUtil.getImportanceText(importance, m_locale));
        setDataAt(idx, ComplianceLibraryContentsTableData.S_COLIDX_CGUID,                   guid);
        setDataAt(idx, ComplianceLibraryContentsTableData.S_COLIDX_HELPDESC,                helpDesc);
    }
   
    /**
     * Required before rendering, because selectValue reads the request's context path from this
     * object.
     */
    public void setPageInfo(PageInfo pageInfo)
    {
		m_pageInfo = pageInfo;    
    }
    
    public PageInfo getPageInfo()
    {
        return m_pageInfo;
    }    
    
    public Hashtable populateTable(
                                   PageInfo pageInfo, 
                                   String csGuid,
                                   String guid,
                                   String selTargetName,
                                   int type                                   
                                  )
    {       
                        
        String sql = null;
        Hashtable errors = new Hashtable();
        
        clearColumnSortingStatus();
        setType(type);
              
        // Types 0 and 2 are the only ones that run the contents query; for any other type the
        // returned errors table is empty and the existing rows are kept.
        if (type == 0 || type == 2)
        {      
            sql = getContentsData;
            errors = populateContentsTable(
                                    pageInfo, 
                                    csGuid,
                                    guid,
                                    selTargetName,
                                    type,
                                    sql);
        }
               
        return errors;
                
    }
    
    
    /**
     * Runs the given SQL, which must take the same twelve binds in the same order as
     * getContentsData, and replaces the table rows with the results. An empty Hashtable means
     * success; on failure it holds mainText and, for SQL errors, titleText.
     */
    public Hashtable populateContentsTable(
                                   PageInfo pageInfo, 
                                   String csGuid,
                                   String guid,
                                   String selTargetName,
                                   int type, 
                                   String sql)
    {
        HttpServletRequest request              = pageInfo.getServletRequest();
        javax.servlet.ServletContext context    = pageInfo.getServletContext();
		ConnectionService connSrv               = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());        
        java.sql.Connection conn                = null;
        Hashtable errors                        = new Hashtable();
        ResourceBundle rb                       = ResourceBundle.getBundle(ComplianceMsg.class.getName(), m_locale);
        ResultSet rset                          = null;
		PreparedStatement stmt                  = null;
        String contextPath                      = EcmSessionUtil.getServletContextPath(pageInfo.getServletRequest(), "") + "/";
        String selectedTarget                   = selTargetName;
        
        String country                          = ComplianceJspUtil.getCountry(request);
        
        
        try
        {
            conn = connSrv.getConnection(request);
            stmt = conn.prepareStatement(sql);
            
            stmt.setFetchSize(200);
            
            // Rule folder sub-query: name and description messages,
            // then the standard guid
            int bindNumber = 0;
            // Pre-increment makes the first bind index 1 and the last 12; adding or removing a
            // placeholder in getContentsData means changing this sequence in the same order.
            stmt.setString(++bindNumber, m_locale.getLanguage());
            stmt.setString(++bindNumber, country);
            stmt.setString(++bindNumber, m_locale.getLanguage());
            stmt.setString(++bindNumber, country);
            stmt.setString(++bindNumber, csGuid);
         
            // Rule sub-query with the same binds
            stmt.setString(++bindNumber, m_locale.getLanguage());
            stmt.setString(++bindNumber, country);
            stmt.setString(++bindNumber, m_locale.getLanguage());
            stmt.setString(++bindNumber, country);
            stmt.setString(++bindNumber, csGuid);
            
            // Parent guid and standard guid of the outer query
            stmt.setString(++bindNumber, guid);
            stmt.setString(++bindNumber, csGuid);
                     
            String contentsName     = null;
            String description      = null;
            String author           = null;
            String detailLink       = null;
            String targetType       = null;
            String owner            = null;
            String standardIName    = null;
            String i_name      = null;
        
            
            rset =  stmt.executeQuery();
            
            // Called only after the query succeeds, so if the statement or query fails, the rows
            // from the previous fill stay in the table.
            reset();
            
          
            // Columns are read by their position in the select list of getContentsData; column 8,
            // the target type, is read but not used in the row.
            while (rset != null && rset.next())
            {    
                contentsName        = rset.getString(1);				
                description         = rset.getString(2);
                // getInt returns 0 for an SQL NULL, so a null type, importance or version arrives
                // as 0; rule folders carry importance -1 from the query.
                int contentsType    = rset.getInt(3);                
                int importance      = rset.getInt(4);
                author              = rset.getString(5);
                int version         = rset.getInt(6);		
                detailLink          = rset.getString(7);
                targetType          = rset.getString(8);
                owner               = rset.getString(9);
                standardIName       = rset.getString(10);
                i_name              = rset.getString(11);
                String helpDesc     = null;
                
                // The help text is built from the standard's author, internal name, version, owner
                // and reference link plus the child's type and internal name; a null result hides
                // the help icon through RENDER_HELPICON.
                helpDesc = OnlineHelp.getCSSpecificHelpDesc(
                                       pageInfo, 
                                       author, 
                                       standardIName, 
                                       version, 
                                       contentsType, 
                                       i_name,
                                       owner,
                                       detailLink);
                
                // The guid stored in every row is the parent guid passed in, so all rows of one
                // fill carry the same value.
                addTableEntry( contentsName, 
                                description,
                                contentsType,
                                importance,
                                guid,
                                helpDesc);
            }          
        }
        catch (SQLException e)
        {
            ComplianceJspUtil.logException(e, logger);           
            errors.put("titleText", rb.getString("SQL_ERROR"));
            errors.put("mainText", e.getMessage());
            return errors;
        }
        catch (Exception e)
        {
            ComplianceJspUtil.logException(e, logger); 
            // Unlike the SQL branch, only mainText is set here, so the page gets no titleText for
            // these failures.
            errors.put("mainText", e.getMessage() != null ? e.getMessage() : e.toString());
            return errors;
        }
        finally
        {
            // Runs on the early error returns too, so the connection, statement and result set are
            // closed on every path.
            JDBCUtil.close(conn,stmt,rset);
        }
        
        
        return errors;               
    }
   
    
    @Override
    public Object selectValue(RenderingContext context, Object select)
    {
        Object retVal = null;
        // Taken on every call, whatever the key, so a missing m_pageInfo fails even for keys that
        // do not use the path.
        String contextPath    =  m_pageInfo.getServletRequest().getContextPath();     

        if (select.equals("contentsName"))
        {
            retVal = getDataAt(m_rowIndex, S_COLIDX_CONTENTSNAME);
        }        
        else if (select.equals("cdescription"))
        {
            retVal = getDataAt(m_rowIndex, S_COLIDX_DESCRIPTION);
        }
        else if (select.equals("ctype"))
        {
            retVal = getDataAt(m_rowIndex, S_COLIDX_TYPE);
        }       
        
        else if (select.equals("cimportance"))
        {
            retVal = getDataAt(m_rowIndex, S_COLIDX_IMPORTANCE);
        }     
        else if (select.equals("sortContentsName"))
        {
            retVal = getColumnSortingStatusString(S_COLIDX_CONTENTSNAME);
        }
        else if (select.equals("sortCDescription"))
        {
            retVal = getColumnSortingStatusString(S_COLIDX_DESCRIPTION);
        }
        else if (select.equals("sortCType"))
        {
            retVal = getColumnSortingStatusString(S_COLIDX_TYPE);
        }
        else if (select.equals("sortCImportance"))
        {
            retVal = getColumnSortingStatusString(S_COLIDX_IMPORTANCE);
        }
        else if (select.equals("CONTEXTHELP_DESCRIPTION"))
        {
            retVal = getDataAt(m_rowIndex, S_COLIDX_HELPDESC);
        }
        else if (select.equals("IMG_INFORMATION"))
        {        
            // The icon path is built from the request's context path, so it stays correct wherever
            // the application is deployed.
            String infoImg = contextPath + "/images/infoicon_active.gif";
            retVal = infoImg;       
        }
        else if (select.equals("RENDER_HELPICON"))
        {        
            // Returned as the strings "true" and "false", following whether the current row has a
            // help description.
            retVal     = getDataAt(m_rowIndex, S_COLIDX_HELPDESC) != null ? "true" : "false";
        }
        else
        {
            // Keys not handled here are resolved by UIXDataSource.
            retVal = super.selectValue(context, select);
        }

        return retVal;
    }    
    
    /**
     * Lists the children of one parent node in child_position order, outer-joining each child to
     * rule folders (rf) and rules (r) of the standard. Names and descriptions use the message for
     * the client language and country, then the English message with country ' ', and then the
     * stored value itself. When child_type is 2, decode takes the importance and internal name
     * from rf, where importance is always -1; otherwise it takes them from r. The config standard
     * row cf is matched only on the standard guid and supplies the author, version, link, target
     * type, owner and internal name for every row.
     */
    private static String getContentsData =         
    "SELECT nvl(rf.dname, r.dname) as dname, nvl(rf.description, r.description) as description, "+
    "cs.child_type as type, decode(cs.child_type, 2, rf.importance_level, r.importance_level) "+
    "as importance_level, cf.author as author, cf.version as version, cf.reference_url as detail_link, cf.target_type "+
    "as target_type, cf.owner as owner, cf.cs_iname as cs_iname, decode(cs.child_type, 2, rf.rulefolder_iname, r.rule_iname) as iname " +
    "FROM mgmt_cs_hierarchy cs, " +
    " mgmt_cs_config_standard cf, " +
    "(select f.rulefolder_guid, nvl(nm.message, nvl(nem.message, f.rulefolder_dname)) as dname, " +
    "nvl(dm.message, nvl(dem.message, f.description)) as description, " +
    "-1 as importance_level,f.rulefolder_iname as rulefolder_iname from mgmt_cs_rulefolder f, " +
    "(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' " +
    "and language_code = ? and country_code = ?) nm, " +
    "(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' " +
    "and language_code = 'en' and country_code = ' ') nem, " +
    "(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' " +
    "and language_code = ? and country_code = ?) dm, " +
    "(select message, message_id from mgmt_messages  where subsystem = 'CONFIG_STD' " +
    "and language_code = 'en' and country_code = ' ') dem " +
    "where f.cs_guid = hextoraw(?) and f.rulefolder_dname = nm.message_id(+) " + 
    "and f.rulefolder_dname  = nem.message_id(+) " +
    "and f.description = dm.message_id(+) " +
    "and f.description = dem.message_id(+) " +
    "group by f.rulefolder_guid, nm.message, " +
    "nem.message, dm.message, dem.message, f.rulefolder_dname, f.description,f.rulefolder_iname) rf, " +
    "(select r.rule_guid, nvl(nm.message, nvl(nem.message, r.rule_dname)) as dname, " +
    "nvl(dm.message, nvl(dem.message, r.description)) as description, r.importance_level, r.rule_iname as rule_iname from mgmt_cs_rule r, " +
    "(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' " +
    "and language_code = ? and country_code = ?) nm, " +
    "(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' " +
    "and language_code = 'en' and country_code = ' ') nem, " +
    "(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' " +
    "and language_code = ? and country_code = ?) dm, " +
    "(select message, message_id from mgmt_messages  where subsystem = 'CONFIG_STD' " +
    "and language_code = 'en' and country_code = ' ') dem " +
    "where r.cs_guid = hextoraw(?) and r.rule_dname = nm.message_id(+) " +
    "and r.rule_dname  = nem.message_id(+) and r.description = dm.message_id(+) " +
    "and r.description  = dem.message_id(+)  group by r.rule_guid, nm.message, " +
    "nem.message, dm.message, dem.message, r.rule_dname, r.description, r.importance_level,r.rule_iname) r " +
    "WHERE cs.parent_guid = hextoraw(?) and " +
    "cs.child_guid = rf.rulefolder_guid(+) and cs.child_guid = r.rule_guid(+) " +
    "and cf.cs_guid = hextoraw(?) ORDER BY cs.child_position";
}
