/*
 * Drives the compare wizard step where the user reviews, pages, sorts and removes the
 * configurations to be compared with the first one. handleEvent runs first on each request: it
 * passes remove and add-more events to onEvent, which can record a page forward as a request
 * attribute, and otherwise hands control to the wizard superclass. prepareData then routes table
 * goto and sort events and refreshes the table rows. State is shared through a
 * ComparisonConfigsBean cached in the session under SESSION_BEAN, which holds the table data
 * source, and through the wizard Steps data, which holds the CompareConfigBaseWizInfo with the
 * chosen configurations. A request with no event, or with doLoad, discards the session bean, so
 * the next getBean call builds a fresh one.
 */
package oracle.sysman.eml.ecm.config.compareWizard;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.wizard.StepPage;
import oracle.sysman.eml.ecm.wizard.StepPageCtlr;
import oracle.sysman.eml.ecm.wizard.Steps;
import oracle.sysman.resources.eml.ecm.track.CompareConfigWizMsg;

import org.apache.log4j.Category;

public class CompareWizComparisonConfigsPageController extends CompareWizController
{
	/**
	 * Request attribute names under which getBean and setRequestAttributes put the same bean for
	 * the page.
	 */
	public static final String DEFAULT_BEAN = "defaultBean";
	public static final String COMPARISON_CONFIGS_BEAN = "comparisonConfigsBean";
	/**
	 * Session key for the cached bean; resetBean clears it and getComparisonConfigsBean fills it
	 * again.
	 */
	public static final String SESSION_BEAN = "oracle.sysman.eml.ecm.config.compareWizard.COMPARISON_CONFIGS_BEAN";

	public static final String COMPARISON_CONFIGS_CLASS = ComparisonConfigsBean.class.getName();
	
	/*
	 * Log category
	 */
	private static final Category s_log = Category.getInstance(
		StepPageCtlr.class.getName()
	);

	/**
	 * Blocks moving forward while no comparison configuration is selected: with an empty map it
	 * adds an error message to the current page and returns null, so no forward happens; otherwise
	 * the superclass advances the wizard.
	 */
	@Override
	protected PageForward doNext( PageInfo p_pageInfo )
	throws IOException, ServletException
	{
 		// Initialize Steps
		Steps steps					 = getSteps( p_pageInfo );
		CompareConfigBaseWizInfo base= (CompareConfigBaseWizInfo) steps.getData( COMPARE_CONFIG_BASE_WIZ_INFO );
        HashMap compConfigs      = base.getComparisonConfigs();
        if (compConfigs.size() == 0)
        {
        	StepPage page = (StepPage) getCurrentPage( p_pageInfo );
            ResourceBundle rb = NLSUtil.getBundle(CompareConfigWizMsg.class.getName(), p_pageInfo.getServletRequest());
            page.addMessage("ERROR",
                                rb.getString("MSGHDR_NOSELECT") + ": " +
                                rb.getString("MSG_NOSELECT"));
            return null;
        }
        else
            return super.doNext( p_pageInfo );
	}

	/**
	 * Goto and sort take effect only when the source parameter names the comparison configs table.
	 * The rows are rebuilt from the wizard data on remove, or on any event other than goto and
	 * sort, including no event, so a sort or page change keeps the current order and position
	 * instead of being replaced by a reload.
	 */
	@Override
	protected PageForward prepareData( PageInfo p_pageInfo )
	throws IOException, ServletException
	{
		HttpServletRequest request	 = p_pageInfo.getServletRequest();
		p_pageInfo.getServletContext();
		String event = request.getParameter( CompareWizConstants.EVENT );

		ResourceBundle misc_bnd = NLSUtil.getBundle( CompareConfigWizMsg.class.getName(), request );
		// Initialize Steps
		Steps steps					 = getSteps( p_pageInfo );

		// Determine this page
		StepPage currentPage			 = getCurrentPage( p_pageInfo );

		steps.setData( "showFirstConfigDetail", Boolean.TRUE );

		if (event != null)
		{
			String source = request.getParameter(CompareWizConstants.SOURCE);

			// Example: source=comparisonConfigResult with event=goto pages the table, while the
			// same event from any other source is not handled here.
			if((CompareWizConstants.COMPARISON_CONFIGS_TABLE.equals(source)) && (event.equals(CompareWizConstants.GOTO)))
			{
				onGoto( p_pageInfo );
			}
			else if((CompareWizConstants.COMPARISON_CONFIGS_TABLE.equals(source)) && (event.equals(CompareWizConstants.SORT)))
			{
				onSort( p_pageInfo );
			}
		}

		//Set the target-name
		CompareConfigBaseWizInfo baseWizInfo = (CompareConfigBaseWizInfo) steps.getData(COMPARE_CONFIG_BASE_WIZ_INFO);
		ConfigurationInfo firstConfig = baseWizInfo.getFirstConfig();
		// Publishes the first configuration's target name in Steps data for the page to read.
		steps.setData("firstConfigTargetName", firstConfig.getTargetName());


		ComparisonConfigsBean bean = (ComparisonConfigsBean) getBean(p_pageInfo);
		ComparisonConfigResultUI uiDataSource = (ComparisonConfigResultUI)bean.getUiDataSource();


		// update the table list only if remove operation or if the page is initial
		if(CompareWizConstants.REMOVE.equals(event) || (!(CompareWizConstants.GOTO.equals(event)) && !(CompareWizConstants.SORT.equals(event))))
		{
			uiDataSource.updateRows(p_pageInfo);
		}

		// Enable the required columns.
		uiDataSource.enableSortingAndRemoveColumn();

		// onRemove reads this data source back from Steps under the same key, so it has to be
		// stored here before a remove event can be handled.
		steps.setData("comparisonConfigResultUI", uiDataSource);

        // Set help topic
        try  {OnlineHelp.setConfigHelpTopic(p_pageInfo );}
        catch (HelpNoTopicFoundException h) 
        {
            // A missing help topic is only logged; the page still renders.
            CompareWizUtils.logException(s_log, h);
        }

		return super.prepareData( p_pageInfo );
	}

	/**
	 * Returns the bean's data source when the source parameter is non-empty and the data source is
	 * a TableUIDataSource, otherwise null. The source value is only checked for presence here, not
	 * matched against a table name. Callers treat null as nothing to do.
	 */
	protected Object getSourceObject(PageInfo p_pageInfo, String source)
	    throws IntrospectionException, InvocationTargetException, IllegalAccessException
	{
	    Object sourceObject = null;

	    if ((source != null) && ( ! source.equals("")) )
	    {
            ComparisonConfigsBean bean = (ComparisonConfigsBean) getBean(p_pageInfo);

            if (bean != null)
            {
                // Get UIDataSource from the bean
                sourceObject = bean.getUiDataSource();
                if ( (sourceObject != null) && !(sourceObject instanceof TableUIDataSource) )
                    sourceObject = null;
            }
        }
        return sourceObject;
	}

	/**
	 * Moves the visible window of the table. Value all shows every row from index 0; any other
	 * value is a 1-based start, so value 26 becomes first visible row 25 with showAll set to no. A
	 * non-numeric value makes parseInt throw, and that is logged and rethrown as a
	 * ServletException.
	 */
	protected void onGoto(PageInfo p_pageInfo)
	throws ServletException, IOException
	{
		HttpServletRequest request = p_pageInfo.getServletRequest();
        Object sourceObject = null;

		try
		{
			// Get the values the parameters 'source' and 'value' from the request
			String source = request.getParameter(CompareWizConstants.SOURCE);
            sourceObject = getSourceObject(p_pageInfo, source);

            if (sourceObject != null)
            {
                String value  = request.getParameter(CompareWizConstants.VALUE);

                if(value != null && !value.equals(""))
                {
					int index= 0;
                    SimpleTableUIDataSource uiDataSource
                                = (SimpleTableUIDataSource)sourceObject;

					if(value.equals(CompareWizConstants.ALL))
					{
						// when goto all is selected, set the "showAll" property to "yes"
						uiDataSource.setShowAll("yes");
					}
					else
					{
						// when a number is selected set the "showAll" property to "no"
						index = Integer.parseInt(value) - 1;
						uiDataSource.setShowAll("no");
					}
					uiDataSource.setIndexOfFirstVisibleRow(index);
                }
            }
		} catch(Exception e)
		{
			CompareWizUtils.logException(s_log, e);
			throw new ServletException( e.toString() );
		}
	}

	/*
	 * This method apply a sorting to the data source.
	 */
	protected void onSort(PageInfo p_pageInfo)
		throws ServletException, IOException
	{
		HttpServletRequest request = p_pageInfo.getServletRequest();
        Object sourceObject = null;
		try
		{
			// Get the necessary parameters from the request
			String source = request.getParameter(CompareWizConstants.SOURCE);

            sourceObject = getSourceObject(p_pageInfo, source);

            if (sourceObject != null)
            {
                String value  = request.getParameter(CompareWizConstants.VALUE);

			    if (value != null && ! value.equals(""))
			    {
                    SimpleTableUIDataSource uiDataSource
				    	= (SimpleTableUIDataSource)sourceObject;

				    TwoDDataSource  twoDDataSource
					    = uiDataSource.getTwoDDataSource();

				    // The value parameter is the column index. The sort is ascending only when
				    // state equals ascending, so a missing or different state sorts descending.
				    int columnIndex 	= Integer.parseInt(value);
                    String state        = request.getParameter(CompareWizConstants.STATE);
				    boolean sortAscending= ((state != null) && state.equals(CompareWizConstants.ASCENDING));

                    // Sort the data
				    twoDDataSource.sort(columnIndex, sortAscending);

                    // If paging is in effect, go back to the first page
                    if (uiDataSource.getIndexOfFirstVisibleRow() != -1)
                        uiDataSource.setIndexOfFirstVisibleRow(0);
                }
            }
		}
		catch(Exception e)
		{
			CompareWizUtils.logException(s_log, e);
			throw new ServletException(e.toString());
		}
	}

	/**
	 * Remove never returns a page. addMoreConfigs returns the path of the add-more page. A
	 * non-null page is stored as a PageForward in the request, and handleEvent checks for it
	 * through getPageForward.
	 */
	protected String onEvent(String event, PageInfo pageInfo)
	    throws ServletException, IOException
	{
		String newPage = null;

		HttpServletRequest request = pageInfo.getServletRequest();
        
		if (event != null)
		{
			if (event.equals(CompareWizConstants.REMOVE))
			{
				newPage = onRemove(pageInfo);
			}
			if (event.equals(CompareWizConstants.ADD_MORE_CONFIGS))
			{
				newPage = onAddMoreConfigs(pageInfo);
			}
		}

        // check for page forward
        if(newPage!=null)
        {
            PageForward pageFwd = new PageForward(newPage, true);
            setPageForward(pageInfo, pageFwd);
        }

		return newPage;
	}

    /**
     * A null result from removeComparisonConfig means nothing was removed, and an error message is
     * shown. The method always returns null, so the same page renders, and prepareData then
     * rebuilds the rows because the event is remove.
     */
    private String onRemove(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession(true);

		Steps steps     = getSteps( pageInfo );
		StepPage page = getCurrentPage( pageInfo );

		CompareConfigBaseWizInfo wizInfo = 
			(CompareConfigBaseWizInfo)steps.getData(COMPARE_CONFIG_BASE_WIZ_INFO);

		ComparisonConfigResultUI uiDataSource = 
			(ComparisonConfigResultUI)steps.getData("comparisonConfigResultUI");

		String removeKey= request.getParameter(CompareWizConstants.REMOVE_KEY_PROP);
		ComparisonConfigResult dt = (ComparisonConfigResult) uiDataSource.getTwoDDataSource();

		if (null == wizInfo.removeComparisonConfig(removeKey))
		{
	    	ResourceBundle rb = NLSUtil.getBundle(CompareConfigWizMsg.class.getName(), pageInfo.getServletRequest());
		    page.addMessage( "ERROR", 
							rb.getString("REMOVE_ERROR") + ": " + rb.getString("MSG_REMOVE_ERROR") );
		}

		return null;
	}

    /**
     * Copies the wizard info from Steps into the session under COMPARE_CONFIG_BASE_WIZ_INFO, so it
     * can be reached through the session as well as through Steps, then returns the
     * add-more-configs page path to forward to.
     */
    private String onAddMoreConfigs(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession(true);

		Steps  steps    = getSteps( pageInfo );
		StepPage page   = getCurrentPage( pageInfo );

		CompareConfigBaseWizInfo wizInfo = 
			(CompareConfigBaseWizInfo)steps.getData(CompareWizController.COMPARE_CONFIG_BASE_WIZ_INFO);

		session.setAttribute(CompareWizController.COMPARE_CONFIG_BASE_WIZ_INFO, wizInfo);

		return "/em/console/ecm/config/compareWizard/compareWizAddMoreConfigs";
	}

	/**
	 * After this, getComparisonConfigsBean finds no bean and builds a new one with a fresh data
	 * source from the current wizard info.
	 */
	protected void resetBean(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession(true);

		session.setAttribute(SESSION_BEAN, null);
	}

	protected void setRequestAttributes(PageInfo p_pageInfo)
	{
		HttpServletRequest request = p_pageInfo.getServletRequest();

		Object beanObject = getBean(p_pageInfo);
		if(beanObject != null)
		{
			request.setAttribute(DEFAULT_BEAN, beanObject);
			request.setAttribute(COMPARISON_CONFIGS_BEAN, beanObject);
		}
	}

	/**
	 * Order matters here: onEvent runs first, so a forward it records is returned at once, before
	 * the superclass or the file name is touched. Without a forward, the superclass handles the
	 * event only when the request did not come from the comparison configs table, because table
	 * goto and sort are handled in prepareData. If no new page was chosen, the default page is
	 * used, and the bean is put in the request for it.
	 */
	@Override
	protected PageForward handleEvent(PageInfo pageInfo)
  		throws ServletException, IOException
	{
		HttpServletRequest request = pageInfo.getServletRequest();

		// Retrieve event from the HttpRequest
		String event  = request.getParameter(CompareWizConstants.EVENT);

		// If no event, then set the event to 'doLoad'
		if(event == null || event.equals(CompareWizConstants.DO_LOAD))
		{
			// Reset the comparison configs bean in session
			resetBean(pageInfo);
			// Treats a missing event as doLoad, so an initial request and an explicit doLoad both
			// start with a fresh bean.
			event = CompareWizConstants.DO_LOAD;
		}

		// Handle the event and retrieve the new page to forward to, if any
		String newPage = onEvent(event, pageInfo);
		PageForward pageFwd = getPageForward(pageInfo);
		if(pageFwd == null)
		{
            String source = request.getParameter(CompareWizConstants.SOURCE);
            if ( ! CompareWizConstants.COMPARISON_CONFIGS_TABLE.equals(source))
            {
                pageFwd = super.handleEvent(pageInfo);
            }
		}
		else
		{
			return pageFwd;
		}

		// If no new page to forward to, then forward to the default page
		if(newPage == null)
		{
			newPage = "ecm/config/compareWizard/compareWizComparisonConfigs";
		}
		pageInfo.setFileName(newPage);

		setRequestAttributes(pageInfo);
		return pageFwd;
	}

	
	/**
	 * Before going back, fills the previous page's data from the first configuration so that page
	 * can show the original choice again: event back, target name and type, and isCurrent true.
	 * For a configuration that is not current, isCurrent becomes false and its GUID is passed too.
	 */
	@Override
	protected PageForward doPrev( PageInfo p_pageInfo )
	throws IOException, ServletException
	{
		// Initialize Steps
		Steps steps = getSteps( p_pageInfo );
		int curIdx = steps.getPageIndex(p_pageInfo.getPath());
		StepPage prevPage = steps.getPage(curIdx-1);

		// We want to show the first page data again. We must get the first-config data from
		// the CompareConfigBaseWizInfo and pass it into the pageInfo object.
		// We need here isCurrent, Target, Type, FirstConfigGuid, event=back.
		CompareConfigBaseWizInfo baseInfo = 
			(CompareConfigBaseWizInfo)steps.getData(COMPARE_CONFIG_BASE_WIZ_INFO);
		ConfigurationInfo fConfigInfo = baseInfo.getFirstConfig();
		prevPage.setData(CompareWizConstants.EVENT, CompareWizConstants.BACK);
		prevPage.setData(CompareWizConstants.IS_CURRENT, Boolean.TRUE );

		prevPage.setData(CompareWizConstants.TARGET_PAGE_PROPERTY, fConfigInfo.getTargetName());
		prevPage.setData(CompareWizConstants.TARGET_TYPE_PAGE_PROPERTY, fConfigInfo.getTargetType());

		if(!fConfigInfo.getIsCurrent())
		{
			prevPage.setData(CompareWizConstants.IS_CURRENT, Boolean.FALSE);
			prevPage.setData(CompareWizConstants.FIRST_CONFIG_GUID_PROPERTY, fConfigInfo.getConfigGuid());
		}

		return super.doPrev( p_pageInfo );
	}

	/**
	 * Returns the session bean, creating and caching it when it is absent. A new bean gets a
	 * ComparisonConfigResultUI that wraps a ComparisonConfigResult built from the wizard info and
	 * page, plus the servlet context path. The locale is set only when the request has a client
	 * locale.
	 */
	protected Object getComparisonConfigsBean(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession(true);
		ComparisonConfigsBean bean = null;
	
		// Retrieve the ComparisonConfigsBean from session
		Object beanObject = session.getAttribute(SESSION_BEAN);

		if(beanObject != null && beanObject instanceof ComparisonConfigsBean)
		{
			bean = (ComparisonConfigsBean) beanObject;
		}
		else
		{
            String servletContextPath = EcmSessionUtil.getContextPath(request);
            Steps steps = getSteps( pageInfo );
 			CompareConfigBaseWizInfo baseInfo = 
				(CompareConfigBaseWizInfo)steps.getData( CompareWizController.COMPARE_CONFIG_BASE_WIZ_INFO );

			// Create a ComparisonConfigsBean and add it to session
			bean = new ComparisonConfigsBean();

			ComparisonConfigResultUI uiDataSource = new ComparisonConfigResultUI(new ComparisonConfigResult(baseInfo, pageInfo));
            uiDataSource.setServletContextPath(servletContextPath);
			bean.setUiDataSource(uiDataSource);

            Locale locale;
            if (NLSUtil.getClientLocale(request) != null)
            {
                locale = NLSUtil.getClientLocale(request);
                bean.setLocale(locale);
            }

			session.setAttribute(SESSION_BEAN, bean);
		}
		return bean;
	}

	/**
	 * Each call stores the current PageInfo on the bean, because the bean lives in the session
	 * across requests, and puts the bean under both request attribute names.
	 */
	protected Object getBean(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession(true);
		String event  = request.getParameter(CompareWizConstants.EVENT);
		ComparisonConfigsBean bean = null;

		// Retrieve the bean from session
		Object beanObject = session.getAttribute(SESSION_BEAN);
			
		if(beanObject != null && beanObject instanceof FirstConfigBean)
		{
			bean = (ComparisonConfigsBean) beanObject;
		}
		else
		{
			bean = (ComparisonConfigsBean)getComparisonConfigsBean(pageInfo);
		}

		bean.setPageInfo(pageInfo);
		request.setAttribute(DEFAULT_BEAN, bean);
		request.setAttribute(COMPARISON_CONFIGS_BEAN, bean);

		return bean;
	}
	
	/**
	 * The forward is a request attribute, so it lasts only for the current request; null means no
	 * handler asked for a forward.
	 */
	protected PageForward getPageForward(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		PageForward pageFwd = (PageForward)request.getAttribute(CompareWizConstants.PAGE_FORWARD_ATTR);
		return pageFwd;
	}

	protected void setPageForward(PageInfo pageInfo, PageForward pageFwd)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		request.setAttribute(CompareWizConstants.PAGE_FORWARD_ATTR, pageFwd);
	}
}
