/*
 * Supplies a homepage's refresh controls from its PageInfo: the refresh icon path, a timestamp
 * from GenSvcUtil.getTimestampInTargetTZ, and a URL that reloads the same page path with a Refresh
 * event. Each getter computes its value on every call, and nothing is cached between calls.
 */
package oracle.sysman.eml.gensvc.view.data.ui;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;

public class GenSvcHomepageModel
{
	private PageInfo m_pageInfo;
	
	
	/**
	 * @param pageInfo
	 */
	public GenSvcHomepageModel(PageInfo pageInfo)
	{
		super();
		m_pageInfo = pageInfo;

	}


	public String getRefreshImage()
	{
		return HomeUtil.getContextPath(m_pageInfo, "images/refresh.gif");				
	}

	public String getLastUpdateTime()
	{
		return GenSvcUtil.getTimestampInTargetTZ (m_pageInfo.getServletRequest (), null);
	}

	public String getRefreshLink()
	{
		Map query = new HashMap();

		m_pageInfo.getServletRequest ();
		// Only the context type, target name and type found in the page info go into the query, so
		// an absent one is left out rather than sent as null.
		String ctxType = (String)GenSvcUtil.getPropertyFromPageInfo("ctxType", m_pageInfo);
		String targetName = (String)GenSvcUtil.getPropertyFromPageInfo("target", m_pageInfo);				
		String targetType = (String)GenSvcUtil.getPropertyFromPageInfo("type", m_pageInfo);

		if (ctxType != null)
			query.put("ctxType", ctxType);
		if (targetName != null)
			query.put("target", targetName);
		if (targetType != null)
			query.put("type", targetType);

		query.put("event", "Refresh");
		
        return HomeUtil.getURL(m_pageInfo, m_pageInfo.getPath(), query);

	}
	
	

}
