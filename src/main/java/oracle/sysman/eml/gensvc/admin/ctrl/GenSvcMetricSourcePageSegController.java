/*
 * Copies form input from the HTTP request into a MetricSourcePageViewBean before the base
 * controller's updateForm runs. In create mode, a "name|column" value from the metricColumn
 * parameter is stored and then split into metric name and column. The single-dependency selection
 * and aggregate-function index are then applied. The singleOrMulti choice decides whether the
 * dependency comes from the drop-down or from the rows of the deps table. A GenSvcException raised
 * along the way goes to GenSvcUtil.handleException instead of stopping the request.
 */
package oracle.sysman.eml.gensvc.admin.ctrl;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.data.ui.MetricSourcePageViewBean;

import org.apache.log4j.Category;

public class GenSvcMetricSourcePageSegController extends GenSvcPageSegController
{
  /**
   * update the form/bean from the request
   */
    protected void updateForm(PageSegmentContext psc)
    {
        Object object = psc.getPageSegmentBean();
        HttpServletRequest request = psc.getHttpServletRequest();

        // The bean is updated only when it is a MetricSourcePageViewBean and
        // GenSvcUtil.updateFormRequired returns false; otherwise only the base class update runs.
        if (object instanceof MetricSourcePageViewBean && !GenSvcUtil.updateFormRequired(request))
        {
            MetricSourcePageViewBean bean = (MetricSourcePageViewBean) object;

            try
            {
                String metricNameAndColumn = request.getParameter("metricColumn");
                if (metricNameAndColumn != null && metricNameAndColumn.length() > 0 &&
                    "createMode".equals(bean.getMode()))
                {
                    // we modified the selection from the drop down list, update based on value
                    bean.setMetricValue(request, metricNameAndColumn);

                    // For example, "cpu|usage" gives tokens "cpu" and "usage", and any tokens
                    // after the second are ignored. StringTokenizer skips empty tokens, so
                    // "|usage" yields only one token.
                    StringTokenizer tokens = new StringTokenizer(metricNameAndColumn, "|");

                    if (tokens.countTokens() < 2)
                    {
                        // Caught by the handler below, after setMetricValue has already received
                        // the raw value, so name and column stay unchanged.
                        throw new GenSvcException(6);

                    }

                    String name = tokens.nextToken();
                    String column = tokens.nextToken();

                    bean.setMetricName(name);
                    bean.setMetricColumn(column);
                }

                bean.setSingleDepSelection(request.getParameter("singleDep"));
                final String singleOrMulti = request.getParameter("singleOrMulti");
                final String aggregateFunction = request.getParameter("aggFunction");

				// A missing parameter leaves the aggregate function as it was, and a non-numeric
				// one is only logged at debug level.
				if (aggregateFunction != null)
				{
					try
					{
						int index = Integer.parseInt(aggregateFunction);
						bean.setAggregateFunction(index);						
					} catch (NumberFormatException ex)
					{
						if (m_log.isDebugEnabled())
						{
							m_log.debug(ex);
						}
					}
				}

                if (singleOrMulti != null)
                {
                    if ("useSingle".equals(singleOrMulti))
                    {
                        bean.setIsSingleSelected(true);

                        // we selected to use single column, so update value from drop down
                        final String singleDepValue = request.getParameter("singleDep");

                        bean.addDepFromDropDown(singleDepValue);
                    }
                    else
                    {
                        bean.setIsSingleSelected(false);

                        // we selected to use multiple columns, so update values from table
                        final String sLength = request.getParameter("deps:length");

                        // Without deps:length, the table rows are left untouched even though
                        // multiple mode is selected.
                        if (sLength != null)
                        {
                            final int length = Integer.parseInt(sLength);
                            final String targetPrefix = "deps:selected:";

                            // Row i is added when a deps:selected:i parameter exists, whatever its
                            // value, and removed otherwise. For example, length 3 with only
                            // deps:selected:1 present adds row 1 and removes rows 0 and 2.
                            for (int i = 0; i < length; i++)
                            {
                                String selected = request.getParameter(targetPrefix + i);
                                if (selected != null)
                                {
                                	bean.addDepFromTable(i);
                                }
                                else
                                {
                               		bean.removeDepFromTable(i);
                                }
                            }
                        }
                    }
                }
            }
            catch (GenSvcException ex)
            {
                GenSvcUtil.handleException(request, ex);
            }
        }

        // Runs whether or not the bean was updated or an exception was handled.
        super.updateForm(psc);
    }

    private static final Category m_log =
      Category.getInstance(GenSvcMetricSourcePageSegController.class);
}
