/*
 * Describes a per-component-type availability metric for correlation: it is marked external,
 * starts disabled, builds its id and label from the wrapped target type, and prepareData returns
 * null.
 */
package oracle.sysman.eml.webapp.data;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.webapp.WebappDataAccessException;
import oracle.sysman.eml.webapp.WebappStr;

class WebappComponentPerfMetric extends WebappCorrelateMetric
{
	private WebappTargetType type;

	public WebappComponentPerfMetric(WebappTargetType type)
	{
		this.type = type;
		enabled = false;
	}

	@Override
	public boolean isExternal()
	{
		return true;
	}

	@Override
	public String getId()
	{
		// The type string is concatenated directly, so a type "host" gives the id
		// "hostAVAILABILITY".
		return type.getType() + "AVAILABILITY";
	}

	@Override
	public String getLabel(PageInfo pageInfo)
	{
		return WebappStr.getMessage(pageInfo, "COMPONENT_TYPE_AVAILABILITY", new String[] {type.getLabel()});
	}

	@Override
	public String getDescription(PageInfo pageInfo)
	{
		// The description is the same text as the label.
		return getLabel(pageInfo);
	}

	@Override
	public WebappCorrelateMetricData prepareData(PageInfo pageInfo, WebappTimeContext timeContext, String tsDest)
		throws WebappDataAccessException
	{
		return null;
	}
}
