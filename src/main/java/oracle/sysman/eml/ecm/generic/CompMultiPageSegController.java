/*
 * Handles requests for the multi-row comparison segment. prepareData lets the bean set up its
 * request data before the base controller continues. handleEvent acts only on events whose source
 * starts with the bean's segment ID, handles "goto" paging itself and passes other events to the
 * base controller. Every path returns null, and failures are reported through handleError instead
 * of being thrown.
 */
package oracle.sysman.eml.ecm.generic;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class CompMultiPageSegController extends CompPageSegController{
    public static final String JSP_PATH = "/ecm/generic/compMultiRow.jsp";

    private static final Category s_log =
       Category.getInstance(CompMultiPageSegBean.class.getName());
    
    public CompMultiPageSegController() {
        super();
    }

	protected PageForward prepareData(PageSegmentContext psc) {
		CompMultiPageSegBean bean = (CompMultiPageSegBean)psc.getPageSegmentBean();	
		// The bean must publish its display node before the base controller forwards to the JSP.
		if (bean != null) bean.prepareData(psc);
		return super.prepareData(psc);
	}

    protected String getJspFile() {
        return JSP_PATH;
    }

    private void onGoto(HttpServletRequest request,
                        BasePageSegBean bean,
                        BaseTableDataSource tableDS) {
        // Without a table data source, which happens when the event source was not the table, goto
        // does nothing.
        if (tableDS == null) return;
        String value = 
			request.getParameter("value");
		if (value==null || value.equals(""))
			return;
        // A value of "all" shows every row; any other value must be a start index such as "25",
        // and a value that is not a number throws up to handleEvent, which reports it.
        if (value.equals("all")) {
            tableDS.setShowAll(true);
        } else {
			tableDS.setShowAll(false);
            tableDS.setStartIndex(Integer.parseInt(value));
            try {
                CompMultiTableDataSource ds = (CompMultiTableDataSource)tableDS;
                // Child table data is reloaded for the new start index, so the rows shown stay in
                // step with the page.
                ds.populateChildTableData(request);
            }
            catch (SQLException e) {
				handleError(bean, "Error on goto",e);
            }
        }
    }

    protected PageForward handleEvent(PageSegmentContext psc) 
    {
        if (psc == null)  {
            if (s_log.isEnabledFor(Priority.WARN)) s_log.warn("Handle event null page seg context");
            return null;
        }
        String event = null;
        BaseCompPageSegBean bean = null;
        HttpServletRequest request = psc.getHttpServletRequest();
        try {
            bean = (BaseCompPageSegBean)psc.getPageSegmentBean();
            if (bean == null) return null;
            String source = request.getParameter("source");
            // Events from other segments on the same page are ignored here.
            if (source ==null || !source.startsWith(bean.getSegID())) return null;
			
			BaseTableDataSource tds = null;
			
			if(source.endsWith("ecm_table")) {
				// If an instance name exists, then it is a partial-request
				// In that case, use the instance name to get the datamodel of the correct segment
				String instName = psc.getPageSegmentInstanceName();
				// In a partial request the source must also start with the instance name, so only
				// the segment that raised the event uses its data source.
				if (instName == null || source.startsWith(instName)) {
					tds = bean.getTableDataSource();
				}
			}
			
            event = request.getParameter("event");
            if (event == null) return null;
            // Any error left from an earlier event is cleared so that only this event's outcome is
            // shown.
            bean.setError(null);  // clear error.. presume we will get error on event
            if (event.equals("goto")) {
                onGoto(request, bean, tds);
            } 
            else super.handleEvent(psc);
        } 
        catch (Exception e) 
        {
            // The error message includes the event name, or an empty string when the failure came
            // before the event was read.
            handleError(bean, Util.formatString(request, "EVENT_ERROR", new Object[] {(event != null) ? event : ""}), e);
        }
        return null;
    }
}
