/*
 * Holds the data for one snapshot table on a view page: its rows, the target name and type, and a
 * link to the table's history. The constructor sets a flag when there are no rows and marks the
 * segment as too large when the row count reaches the search row limit. setLocale rebuilds the
 * localized history description and pushes the new locale into the table data source. The rows
 * argument must not be null, since its data rows are read at once.
 */
package oracle.sysman.eml.ecm.generic;

import java.util.ArrayList;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UINode;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.ecm.snap.DataRows;
import oracle.sysman.eml.ecm.snap.Table;

import org.apache.log4j.Category;

public abstract class BaseViewPageSegBean extends BasePageSegBean {
	
    protected DataRows m_rows;
    protected String m_histLinkDesc;
    protected String m_histLink;
    protected Boolean m_hasRows;
    
    protected String m_targetName;
    protected String m_targetType;
    
	private static final Category s_log =
        Category.getInstance(BaseViewPageSegBean.class.getName());
    
    public BaseViewPageSegBean(HttpServletRequest request,
                               String targetName, String targetType, 
                               String snapshotType, String segID, 
                               Table table, DataRows rows) {
        super(segID,table, targetType);
        m_rows = rows;
        m_targetName = targetName;
        m_targetType = targetType;
        m_histLink = Util.getHistoryURL(request, targetName, targetType, 
                                        snapshotType, table.getName());
        m_hasRows = Boolean.TRUE;
        
        ArrayList data = rows.getDataRows();
        // An empty or missing row list hides the history link through getHistRendered.
        if (data == null || data.size() == 0) {
            m_hasRows = Boolean.FALSE;
        }

        String sErrorMsg = SearchUtil.getMaxRowsExceededMsg(request.getSession().getServletContext(), request, null, false);
        int maxRows = SearchUtil.getMaxNumRows(request.getSession().getServletContext());       
        // Reaching the limit counts as too many, e.g. with a limit of 500, exactly 500 rows sets
        // the error message.
        if(data !=null && data.size() >= maxRows) {
              setTooManyRows(sErrorMsg);
        }
    }
    
    /**                 
     * Initialize or refresh the UI bean
     */
    public void setLocale(HttpServletRequest request) {
    	Locale locale = NLSUtil.getClientLocale(request);
    	
    	// Only a changed locale rebuilds the description and resets the data source, so repeated
    	// requests in the same locale do no work.
    	if(m_locale == null || !m_locale.equals(locale)) {
            super.setLocale(request);
            String[] args = new String[1];
            args[0] = m_table.getName();
            // The description is the HISTORY_DESC message with the table name as its one argument.
            m_histLinkDesc =  formatString("HISTORY_DESC", args);
        
            // reset page segment 
            BaseTableDataSource tableDataSource = getTableDataSource();
            if(tableDataSource != null) {
                tableDataSource.setLocale(locale);
            }
    	}
    }

    public String getHistoryDest() {
        return m_histLink;
    }

    public String getHistLongDesc() {
        return m_histLinkDesc;
    }
    public Boolean getHistRendered() {
        return m_hasRows;
    }
    
    protected UINode createErrorNode(Exception e) {
           // Both error helpers use the VIEW_TABLE_ERROR message key, so every view-table error
           // shares one message.
           return createErrorNode("VIEW_TABLE_ERROR", e);
    }

    protected String getErrorString(Exception e) {
        return getErrorString("VIEW_TABLE_ERROR", e);
    }

}
