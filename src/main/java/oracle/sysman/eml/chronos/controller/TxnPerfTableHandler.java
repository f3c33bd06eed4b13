/*
 * Serves one generic table segment of the performance page. Each segment starts with a new
 * TxnPerfTableBean, which the performance handler may replace with the table it keeps. prepareData
 * exposes the bean to genericTable.jsp only when it wraps a table, and handleEvent applies sort or
 * paging only to the table whose ID matches the event source.
 */
package oracle.sysman.eml.chronos.controller;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.eml.chronos.data.TxnPerfTableBean;

public class TxnPerfTableHandler extends PageSegmentHandler {

	@Override
	protected Object getPageSegmentBean (PageSegmentContext context, boolean createNew) {
		return new TxnPerfTableBean();
	}

	@Override
	protected PageForward prepareData(PageSegmentContext pageSegmentContext) {
		TxnPerfTableBean tableBean = (TxnPerfTableBean)pageSegmentContext.getPageSegmentBean();
		if (tableBean.getTableBean() != null) {
			pageSegmentContext.setAttribute("TxnPerfTableBean", tableBean);
		}
		pageSegmentContext.setFileName ("/monitoring/website/genericTable.jsp");
		return super.prepareData(pageSegmentContext);
	}
	
	@Override
	protected PageForward handleEvent(PageSegmentContext pageSegmentContext) 
	{
		HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
		String  event  = request.getParameter("event");
		String  source = request.getParameter("source");
		TxnPerfTableBean tableBean = (TxnPerfTableBean) pageSegmentContext.getPageSegmentBean (); 
		if (tableBean.getTableBean() != null) {
			// Events aimed at another table pass through untouched. Example: goto with value 10
			// and size 25 shows 25 rows starting at row 10, and value "all" shows every row.
			// Non-numeric values make Integer.parseInt throw.
			if (event == null || !tableBean.getID().equals(source))
				return super.handleEvent(pageSegmentContext);

			if (event.equals("sort")) {
				String rowIndex = request.getParameter("value");
				if (rowIndex != null) {
					tableBean.sort (Integer.parseInt(rowIndex));
				}
			}
		
			if (event.equals("goto")) {
				String action = request.getParameter("value");
			
				if (action.equals("all")) {
					// All
					tableBean.displayAllData();
				} else {
					// Paging
					int startRow= Integer.parseInt(action);
					int pageSize= Integer.parseInt(request.getParameter("size"));
					tableBean.displayThisData(startRow, pageSize);
				}
			}
		}
		return super.handleEvent(pageSegmentContext);
	}

}
