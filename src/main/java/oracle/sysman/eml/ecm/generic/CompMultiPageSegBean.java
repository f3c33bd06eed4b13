/*
 * Shows a multi-row comparison table for one snapshot table. populate fetches the differences,
 * optionally narrowed to given key names and values, and wraps them in a CompMultiTableDataSource
 * that also sets the too-many-rows state. createDetailBean builds a single-row bean for one row
 * from that same data source. prepareData puts the rendered node into the request for the JSP, so
 * populate must run before either of these.
 */
package oracle.sysman.eml.ecm.generic;

import java.sql.ResultSet;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.table.TableBean;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.ecm.snap.Metadata;
import oracle.sysman.eml.ecm.snap.Table;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class CompMultiPageSegBean extends BaseCompPageSegBean {
    public  CompMultiPageSegBean(String segID,CompareBean compareBean, Table table) {
        super(segID, compareBean, table);
    }

    public void populate(HttpServletRequest request, OracleConnection reposConn,
						 String[] keyNames, String[] keyVals) 
    throws SQLException {
        // The base class runs first, so its state is in place before this table's differences are
        // fetched.
        super.populate(request, reposConn, keyNames, keyVals);
        Object[] rsAndStmt = null;
        ResultSet rs = null;
        try {
            // With key names the query is narrowed to matching rows; without them the whole
            // table's differences are fetched.
            if (keyNames != null)
                rsAndStmt = getDiffsAndStatement(reposConn, m_table, keyNames, keyVals);
            else
                rsAndStmt = getDiffsAndStatement(reposConn, m_table); 
            int colCount = CompMultiTableDataSource.getColCount(m_table);
            // The result set is the first entry of the returned pair and the statement the second;
            // both are closed in the finally block once the data source is built.
            m_dataSource = new CompMultiTableDataSource(request,
                                            (ResultSet)rsAndStmt[0], 
                                            m_table, colCount, 
                                            true, getLocale(),
                                            m_segID, m_compareBean);
			//set the locale according to the user's locale (NLS settings)
            m_dataSource.setLocale(NLSUtil.getClientLocale(request));
			
            String sErrorMsg = SearchUtil.getMaxRowsExceededMsg(request.getSession().getServletContext(), request, null,false);
            // The data source decides whether the row limit was hit, and this bean only turns that
            // into the shared error message.
            if(((CompMultiTableDataSource)m_dataSource).getTooManyRows()) {
                setTooManyRows(sErrorMsg);
            }
        }
        finally {
            if (rsAndStmt != null)
                JDBCUtil.close(reposConn, (OracleCallableStatement)rsAndStmt[1], 
                               (ResultSet)rsAndStmt[0]);
        }
    }

    public String getPageSegType() {
        return "ecm/generic/compMultiRow";
    }

    public void addColumnNodes(TableBean tableBean) {
		CompMultiTableDataSource ds = (CompMultiTableDataSource)m_dataSource;
        if(ds != null)
			ds.addColumnNodes(tableBean);
    }
    
    public CompSinglePageSegBean createDetailBean(
						       HttpServletRequest request, 
						       EMConnection reposConn,
                               int rowID, 
                               String compareGuid, 
                               Metadata metadata,
                               String targetType,
					           String snapshotType,
						       int iSegID) 
	throws SQLException {
		// The detail segment ID is "PS" plus the number given, e.g. 3 becomes "PS3".
		String segID = "PS" + iSegID;
		CompSinglePageSegBean bean = new CompSinglePageSegBean(segID,m_compareBean, m_table);
        bean.setLocale(request);
        NLSUtil.getClientLocale(request);
		// The detail bean reads its row, by rowID, from this bean's data source, so populate must
		// have run first.
		bean.populate(request,
					  metadata,
					  m_table, 
					  (CompMultiTableDataSource)m_dataSource,
					  rowID);

        // The single-row view hides its diff controls and its link back to the top.
        bean.setShowDiffs(false);
        bean.setShowTopLink(false);
												
		return bean;
	}
    public  void prepareData(PageSegmentContext psc) {
        super.prepareData(psc);
        HttpServletRequest request = psc.getHttpServletRequest();
        // The display node is stored under this segment's ID so the JSP can fetch it from the
        // request.
        request.setAttribute(getSegID(),getDisplayNode(true));
    }
}
