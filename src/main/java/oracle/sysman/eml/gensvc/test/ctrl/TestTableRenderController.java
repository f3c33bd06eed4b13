/*
 * Builds the bean for each table page segment as a new TestTableRenderBean named after that
 * segment's instance name.
 */
package oracle.sysman.eml.gensvc.test.ctrl;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.eml.gensvc.test.data.ui.TestTableRenderBean;
import oracle.sysman.eml.ip.render.elem.TableRenderController;

public class TestTableRenderController extends TableRenderController
{

	@Override
	public Object getPageSegmentBean(PageSegmentContext pageSegmentContext, boolean allowPrivateCache)
	{
		// The allowPrivateCache flag is not read, so every call returns a new bean and none is
		// reused.
		return new TestTableRenderBean(pageSegmentContext.getPageSegmentInstanceName());
	}

}
