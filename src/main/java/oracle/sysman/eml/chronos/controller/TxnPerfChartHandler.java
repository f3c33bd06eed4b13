/*
 * Serves the transaction performance chart as a page segment backed by a TxnPerfChartBean.
 * prepareData exposes the bean as a segment attribute only when it has chart data, then always
 * routes rendering to the generic chart JSP.
 */
package oracle.sysman.eml.chronos.controller;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.eml.chronos.data.TxnPerfChartBean;

public class TxnPerfChartHandler extends PageSegmentHandler
{
    /**
     * Both arguments are ignored, and each call returns a new bean, so no cached chart bean is
     * reused.
     */
    protected Object getPageSegmentBean( PageSegmentContext psc, boolean usePrivateCache )
    {
        return new TxnPerfChartBean();   //Local cache bypassed
    }

    protected PageForward prepareData( PageSegmentContext pageSegmentContext )
    {
        TxnPerfChartBean chartBean = (TxnPerfChartBean) pageSegmentContext.getPageSegmentBean();
        // When chart data is null the attribute is not set, but the JSP is still used.
        if( chartBean.getChartData() != null )
        {
            pageSegmentContext.setAttribute("TxnPerfChartBean", chartBean);  
        }
        pageSegmentContext.setFileName( "/monitoring/website/genericChart.jsp" );
        return super.prepareData(pageSegmentContext);
    }
}
