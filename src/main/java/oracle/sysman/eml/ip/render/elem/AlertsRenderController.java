/*
 * Renders the alerts element as a table by handing an AlertsRenderBean to the inherited table
 * controller, after writing table display settings into the element's parameter map.
 */
package oracle.sysman.eml.ip.render.elem;

import java.util.HashMap;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;

import org.apache.log4j.Category;

/**
 *   render controller for alerts element object
 */

public class AlertsRenderController extends TableRenderController
{
    public Object getPageSegmentBean(PageSegmentContext pageSegmentContext,
									 boolean bScratch )
	{
		return(new AlertsRenderBean( pageSegmentContext.getHttpServletRequest(),
                                     pageSegmentContext.getPageSegmentInstanceName() ) );
    }
	public PageForward prepareData(PageSegmentContext pageSegmentContext)
	{
		// set the table display parameters onto the HashMap
		ElemRenderContext renderCtx =
		ElemRenderContext.getElemRenderContext(pageSegmentContext);
		if (renderCtx != null)
		{
            HashMap params = renderCtx.getParameters();

			// These values are written into the shared parameter map before super.prepareData
			// runs, on every render. The column names must match AlertsRenderBean.getColumnNames,
			// and the table opens sorted by OPEN_SINCE with the newest alerts first. With no
			// render context nothing is set, and the parent still runs.
			params.put("oracle.sysman.eml.ip.render.elem.TableRender.severityColumn", "SEVERITY");
            params.put("oracle.sysman.eml.ip.render.elem.TableRender.initialSortColumn", "OPEN_SINCE");

            params.put("oracle.sysman.eml.ip.render.elem.TableRender.initialSortOrder", "descending");
            params.put("oracle.sysman.eml.ip.render.elem.TableRender.resourceBundle", "oracle.sysman.resources.eml.ip.IPMsg") ;

        }


		return super.prepareData( pageSegmentContext ) ;

	}
    private static Category s_log =
		Category.getInstance(AlertsRenderController.class);

} // class
