package oracle.sysman.eml.ecm.history;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.BeanUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.history.util.ConfigHistoryUtil;
import oracle.sysman.eml.ecm.sc.Filter;
import oracle.sysman.eml.ecm.sc.FormFilterInfo;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.sc.SearchDescriptor;
import oracle.sysman.eml.ecm.search.SaveToFilePropertyBean;
import oracle.sysman.eml.ecm.sql.SearchUsingSqlBean;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.util.servlet.ServletUtil;

public class ConfigHistoryController extends PageHandler 
{
	private static final String PAGE_FORWARD_ATTR     = "fwdRqd";
	private static final String SESSION_HISTORY_OBJ   = "oracle.sysman.eml.ecm.history.ConfigHistoryGenericBean";
	private static final String SESSION_CUSTOM_OBJ    = "oracle.sysman.eml.ecm.history.ConfigHistoryCustomBean";
	private static final String SESSION_DETAIL_OBJ    = "oracle.sysman.eml.ecm.history.ConfigHistoryDetailBean";
	private static final String iSelectGroupBy        = "LBL_DELTATIME,LBL_TIMEZONE,LBL_TARGETNAME,LBL_TARGETTYPE,LBL_HOSTNAME,LBL_CATEGORY,COUNT(DISTINCT LBL_DELTAGUID) AS LBL_CHANGES,COUNT(*) AS LBL_ENTRIES";
	private static final String iQueryGroupBy         = " GROUP BY LBL_DELTATIME,LBL_TIMEZONE,LBL_TARGETNAME,LBL_TARGETTYPE,LBL_HOSTNAME,LBL_CATEGORY ORDER BY LBL_DELTATIME DESC,LBL_TARGETNAME,LBL_CATEGORY";
	private static final String iQueryOrderBy         = " ORDER BY LBL_DELTATIME DESC,LBL_TARGETNAME,LBL_CATEGORY,LBL_DELTAGUID";
	private static final int    URLMAXLEN             = 2048;
	private static final long   MILLISECSEC           = 1000L;
	private static final long   MILLISECMIN           = 60000l;
	private static final long   MILLISECHOUR          = 3600000l;
	private static final long   MILLISECDAY           = 86400000l;
	private static final long   MILLISECSLEEP         = 2000l;

	private ConfigHistorySearch m_search              = new ConfigHistorySearch(this);

	/**
	 * Return the Page header for the configuration history pages
	 * 
	 * @return String Page header
	 */
	@Override
	protected String getPageHeader(final PageInfo pageInfo)
	{
		final HttpServletRequest request = pageInfo.getServletRequest();
		String path = request.getPathInfo();
		String header = null;
		// The processing page uses a fixed title. The other pages take their header from the bean
		// that matches the path, and an unknown path gives null.
		if(path!=null && path.endsWith("ecm/history/configProcessing"))
		{
			header = ConfigHistoryUtil.getMessage(request, "TITLE_PROCESSING_SEARCH");
		}
		if(header==null)
		{
			Object bean = getBean(pageInfo);
			/*
			 * Check whether the bean is an instance of ConfigHistoryBean or ConfigHistoryDetailBean and set the
			 * page header content
			 */
			if(bean instanceof ConfigHistoryBean)
			{
				header = ((ConfigHistoryBean)bean).getPageHeader();
			}
			else if(bean instanceof ConfigHistoryDetailBean)
			{
				header = ((ConfigHistoryDetailBean)bean).getPageHeader();
			}
		}
		return header;
	}

	/**
	 * Dispatch the page event to the matching handler.
	 *
	 * @param pageInfo Page information
	 */
	@Override
	protected PageForward handleEvent(final PageInfo pageInfo) 
	throws ServletException, IOException 
	{
		final HttpServletRequest request = pageInfo.getServletRequest();
		String event = ConfigHistoryUtil.getParameter(request, "event");
		String source = ConfigHistoryUtil.getParameter(request, "source");
		String path = request.getPathInfo();
		String location = null;
		PageForward fd = null;

		/*
		 * Determine the function to perform. For the general search page initial load, perform
		 * the context load. For the detail page initial load, perform the doDetail function. 
		 */
		if(event==null) 
		{
			if(path!=null)
			{
				// With no event, the path picks the default. Detail pages fetch their detail, and
				// the summary page runs the "context" load without searching. Other paths do
				// nothing.
				if(path.endsWith("ecm/history/configDetail")) 
				{
					event = "doDetail";
				}
				else if(path.endsWith("ecm/history/configHistory")) 
				{
					event = "context";
				}
			}
			/*
			 * Return if no event to process
			 */
			if(event==null)
			{
				return fd;
			}
		}
		
		/*
		 * Handle the general search page events
		 */
		if("init".equals(event))
		{
			/*
			 * Initialize the configuration history main page 
			 */
			location = onInit(pageInfo);
		}
		else if("goto".equals(event))
		{
			/*
			 * Resolve the configuration history page selection
			 */
			location = onGoto(pageInfo);
		}
		else if("sort".equals(event))
		{
			/*
			 * Resolve the configuration history page sorting
			 */
			location = onSort(pageInfo);
		}
		else if("context".equals(event))
		{
			/*
			 * Configuration History page processing
			 */
			location = onLoad(pageInfo);
		}
		else if("doLoad".equals(event))
		{
			/*
			 * Load the search results
			 */
			location = onLoad(pageInfo);
		}
		else if("doDetail".equals(event))
		{
			/*
			 * Load the detail page
			 */
			location = onDetail(pageInfo);
		}
		else if("hide".equals(event) && "showSqlHidden".equals(source))
		{
			/*
			 * Handle show SQL section hiding (general filters)
			 */
			location = onHide(pageInfo, "0");
		}
		else if("show".equals(event) && "showSqlHidden".equals(source))
		{
			/*
			 * Handle show SQL section showing (general filters)
			 */
			location = onHide(pageInfo, "1");
		}
		else if("viewCategory".equals(event))
		{
			/*
			 * Handle the general search filters categories operation
			 */
			location = onCategory(pageInfo);
		}
		else if("viewGroupby".equals(event))
		{
			/*
			 * Handle the general search filters group by operation
			 */
			location = onGroupby(pageInfo);
		}
		else if("saveToFile".equals(event))
		{
			/*
			 * Handle the general search save to file
			 */
			location = onSaveToFile(pageInfo);
		}
		else if("searchUsingSql".equals(event)) 
		{
			/*
			 * Handle the general search using SQL
			 */
			fd = onSearchUsingSQL(pageInfo);
		}
		else if("refresh".equals(event))
		{
			/*
			 * Handle the refresh event and redirect to redisplay URL if there is no work processing or if the
			 * work processing is done.
			 */
			location = onRefresh(pageInfo);
		}
		else if("cancelProcessing".equals(event))
		{
			/*
			 * Handle the cancel processing event. Cancel the backend processing if it exists and redirect to the
			 * summary page via the redisplay URL.
			 */
			location = onCancel(pageInfo);
		}
		else if("redisplay".equals(event))
		{
			/*
			 * Handle the redisplay processing event. If there are any backend processing errors, then display the errors,
			 * otherwise just display the summary page
			 */
			location = onRedisplay(pageInfo);
		}
		else
		{
			/*
			 * All other events are assumed to be searching. Perform the required bean initializations
			 */
			location = onSearch(pageInfo);
		}
		if(location!=null)
		{
			// Handlers that return a URL redirect to it. A null location lets the current path
			// render.
			fd = new PageForward(location, true);
		}
		return fd;
	}

	/**
	 * This method fetches the property corresponding to the keyword
	 * value from the bean specific to the page.
	 *
	 * @param keyword Keyword
	 * @return Object property object
	 */
	protected Object getSourceObject(final PageInfo pageInfo, final String keyword)
	throws IntrospectionException, InvocationTargetException, IllegalAccessException 
	{
		// read Bean from the session
		Object o = getBean(pageInfo);
		Object result = null;
		if(o!=null) 
		{
			result = BeanUtil.readBeanProperty(o, keyword);
		}
		return result;
	}

	/**
	 * Make sure the bean is properly initialized before displaying the page.
	 *
	 * @param pageInfo Page information
	 */
	@Override
	protected PageForward prepareData(final PageInfo pageInfo) 
	throws ServletException, IOException 
	{
		final HttpServletRequest request = pageInfo.getServletRequest();
		final String path = request.getPathInfo();
		if(path!=null) 
		{
			/*
			 * Set top level JSP pages display based on the path
			 */
			if(path.endsWith("ecm/history/configHistory")) 
			{
				pageInfo.setFileName("/ecm/history/configHistory.jsp");
			}
			else if(path.endsWith("ecm/history/configCustom")) 
			{
				pageInfo.setFileName("/ecm/history/configCustom.jsp");
			}
			else if(path.endsWith("ecm/history/configDetail")) 
			{
				pageInfo.setFileName("/ecm/history/configDetail.jsp");
			}
		}
		/*
		 * Get the bean and set the SearchBean in the form
		 * instance bean
		 */
		final Object o = getBean(pageInfo);
		if(o instanceof ConfigHistoryBean)
		{
			final String searchId = ((ConfigHistoryBean)o).getCategoryId();
			final String searchBeanId = ((ConfigHistoryBean)o).getSearchBeanId();
			// A search bean is re-attached only when the lookup succeeds, so a failed lookup keeps
			// whatever search bean the page bean already had.
			final SearchBean sb = SearchBean.getInstance(request, searchId, m_search.getSearchVersion(), m_search, false, true, searchBeanId);
			if(sb!=null) 
			{
				((ConfigHistoryBean)o).setSearchBean(sb);
			}
			/*
			 * Save the changed Bean to the session
			 */
			setBean(request, o);
		}
		/*
		 * Populate the help URL
		 */
		try
		{
			OnlineHelp.setJSPHelpTopic(pageInfo);
		}
		catch(HelpNoTopicFoundException h)
		{
			ConfigHistoryUtil.logException(h);
		}
		/*
		 * Call the parent prepareData method to finish processing the page
		 */
		return super.prepareData(pageInfo);
	}

	/**
	 * Default validator, no base validation is required. The derived class is responsible to provide
	 * any necessary validation.
	 *
	 * @param pageInfo Page information
	 */
	@Override
	protected PageForward validate(PageInfo pageInfo) throws IOException, ServletException {
		return super.validate(pageInfo);
	}

	/**
	 * Validate the GUID parameter of the bean and if the GUID is not valid,
	 * treat as a request for a new search and perform the initialization
	 * 
	 * @param pageInfo Page information
	 * @return boolean true if the initial startup was performed
	 */
	private boolean validateBean(PageInfo pageInfo)
	throws ServletException, IOException 
	{
		final HttpServletRequest request = pageInfo.getServletRequest();
		final String p_guid = ConfigHistoryUtil.getParameter(request, "guid");
		boolean isNew = false;
		/*
		 * Get the current summary page bean instance and see if it has the same guid as this
		 * request.  If not, then treat as a load request to perform the intial setup, otherwise just return
		 * the existing instance
		 */
		final Object bean = getBean(pageInfo);
		// If no bean matches the path, no check is done and false is returned. Callers then cast
		// the null bean.
		if(bean!=null) 
		{
			final String guid = ((ConfigHistoryBean)bean).getGuid();
			// A missing guid, or one that differs from the session bean, means the request belongs
			// to another page instance. The bean is reinitialized, and callers such as onSearch
			// then just redirect to the redisplay URL.
			if(p_guid==null || !p_guid.equals(guid))
			{
				onInit(pageInfo);
				isNew = true;
			}
		}
		return isNew;
	}

	/**
	 * Handle a configuration change detail page request
	 *
	 * @param pageInfo Page information
	 */
	private String onDetail(PageInfo pageInfo)
	throws IOException, ServletException
	{
		final HttpServletRequest request = pageInfo.getServletRequest();
		final Connection connection = ConfigHistoryUtil.getConnection(request);
		ConfigHistoryUtil.getParameter(request, "event");
		String p_showPackMsg = ConfigHistoryUtil.getParameter(request, "showPackMsg");
		String p_deltaguid = ConfigHistoryUtil.getParameter(request, "deltaguid");
		/*
		 * Enforce any needed cache validation
		 */
		ConfigHistoryUtil.validateCache(connection);
		/*
		 * Get the bean (this is the current summary page bean instance)
		 */
		Object bean = getBean(pageInfo);
		String location = null;
		/*
		 * If only showing packaging message, then just reset the current page bean, otherwise
		 * create the detail page bean and perform the detail fetch
		 */
		if(p_showPackMsg!=null)
		{
			// Packaging-message requests re-store the current bean unchanged and skip the detail
			// fetch.
			setBean(request, bean);
		}
		else
		{
			/*
			 * Create the new detail page bean and get the detail
			 */
			if(p_deltaguid!=null)
			{
				/*
				 * Create the new detail page bean
				 */
				final ConfigHistoryDetailBean beang = new ConfigHistoryDetailBean();
				beang.init(request);
				/*
				 * Get the detail information
				 */
				beang.setDeltaGuid(p_deltaguid);
				final Hashtable errors = beang.getDetails(connection, request);
				/*
				 * Set the error conditions if any are found
				 */
				if(errors!=null && !errors.isEmpty())
				{
					ConfigHistoryUtil.setRequestError(request, (Hashtable)errors);
				}
				// The detail bean is built only when a delta guid is given. Otherwise the summary
				// bean is stored again.
				bean = beang;
			}
			/*
			 * Reset the bean
			 */
			setBean(request, bean);
		}
		return location;
	}

	/**
	 * Prepare the Configuration History Summary page for first time activation
	 *
	 * @param pageInfo Page information
	 */
	private String onInit(PageInfo pageInfo)
	throws IOException, ServletException 
	{
		final HttpServletRequest request = pageInfo.getServletRequest();
		final Connection connection = ConfigHistoryUtil.getConnection(request);
		Timestamp time = null;
		String selectCategory = "";
		String selectGroupby = "0";
		// The first activation always filters from midnight seven days back.
		String p_interval = "7";
		String p_showSql = ConfigHistoryUtil.getParameter(request, "showSql");
		String p_showSqlHide = ConfigHistoryUtil.getParameter(request, "showSqlHidden");
		String p_showProgress = ConfigHistoryUtil.getParameter(request, "showProgress");
		String p_showProgInterval = ConfigHistoryUtil.getParameter(request, "showProgressInterval");
		String p_showMaxRows = ConfigHistoryUtil.getParameter(request, "showMaxRows");
		/*
		 * Enforce any needed cache validation
		 */
		ConfigHistoryUtil.validateCache(connection);
      /*
       * Initialize the bean attributes. If the SQL is shown, the SQL section is set to shown unless
       * it was explicitly hidden
       */
      if("1".equals(p_showSql) && !"0".equals(p_showSqlHide))
      {
         // Showing SQL implies an open SQL section unless the request hid it explicitly with "0".
         p_showSqlHide = "1";
      }
		ConfigHistoryUtil.setAttribute(request, "showSql", p_showSql, true);
		ConfigHistoryUtil.setAttribute(request, "showSqlHidden", p_showSqlHide, true);
		ConfigHistoryUtil.setAttribute(request, "showProgress", p_showProgress, true);
		ConfigHistoryUtil.setAttribute(request, "showProgressInterval", p_showProgInterval, true);
		ConfigHistoryUtil.setAttribute(request, "showMaxRows", p_showMaxRows, true);
		/*
		 * Get the bean
		 */
		boolean isUpdateError = false;
		Object bean = getBean(pageInfo);
		String location = null;
		/*
		 * Reset the selected category and group by
		 */
		((ConfigHistoryBean)bean).setSelectedCategory(selectCategory);
		((ConfigHistoryBean)bean).setSelectedGroupby(selectGroupby);
		/*
		 * Create the search bean including the filters and SQL statement
		 */
		final String searchId = ((ConfigHistoryBean)bean).getCategoryId();
		final SearchBean sb = SearchBean.getInstance(request, searchId, m_search.getSearchVersion(), m_search, false, true, (String)null);
		if(sb!=null) 
		{
			sb.setFilterShowInstance("LBL_GHOST_FILTER", false);
			((ConfigHistoryBean)bean).setSearchBean(sb);
			final SearchDescriptor sd = sb.getDescriptor();
			final Filter[] af = sd.getFilters();
			final HashMap hashmap = sb.getFormFilterInstances();
			/*
			 * Initialize the filters for the start interval
			 */
			for(int i=0, m=af.length; i<m; i++)
			{
				final ArrayList arraylist = (ArrayList)hashmap.get(af[i].getLabelId());
				if(arraylist!=null)
				{
					final FormFilterInfo formfilterinfo = (FormFilterInfo)arraylist.get(0);
					// Starting date
					if("LBL_STARTDATE".equals(af[i].getLabelId())) 
					{
						formfilterinfo.setSelectedOperator("SCPDA");
						final long value = getStartInterval(p_interval);
						time = new Timestamp(value);
						formfilterinfo.setDateValue(time);
						// Only the start-date filter is seeded. The loop stops once it is found.
						break;
					}
				}
			}
			/*
			 * Update the filters
			 */
			final Hashtable errors = updateForm(request, sb, true);
			if(errors!=null && !errors.isEmpty()) 
			{
				ConfigHistoryUtil.setRequestError(request, (Hashtable)errors);
				((ConfigHistoryBean)bean).reset();
				isUpdateError = true;
			}
			/*
			 * Create the new bean with the search SQL statement
			 */
			bean = getNewBean(bean, pageInfo, sb, selectCategory, selectGroupby, isUpdateError);
		}
		/*
		 * Set the new bean in the session
		 */
		setBean(request, bean);
		return location;
	}

	/**
	 * Hide or show the display the configuration history SQL Statement section
	 *
	 * @param pageInfo Page information
	 * @param hidden   "0" to hide the SQL section, "1" to show it
	 */
	private String onHide(PageInfo pageInfo, final String hidden)
	throws IOException, ServletException 
	{
		final HttpServletRequest request = pageInfo.getServletRequest();
		/*
		 * Save the hidden state in the request
		 */
		String location = null;
		ConfigHistoryUtil.setAttribute(request, "showSqlHidden", hidden, true);
		/*
		 * Get the bean (this is the current summary page bean)
		 */
		final Object bean = getBean(pageInfo);
		((ConfigHistoryBean)bean).setShowSqlHide(hidden);
		/*
		 * Update the session bean
		 */
		setBean(request, bean);
		return location;
	}

	/**
	 * Load the configuration history summary page after first time is activated
	 *
	 * @param pageInfo Page information
	 */
	private String onLoad(PageInfo pageInfo)
	throws IOException, ServletException 
	{
		final HttpServletRequest request = pageInfo.getServletRequest();
		final Connection connection = ConfigHistoryUtil.getConnection(request);
		final String event           = ConfigHistoryUtil.getParameter(request, "event");
		final String p_showPackMsg    = ConfigHistoryUtil.getParameter(request, "showPackMsg");
		final String p_category      = ConfigHistoryUtil.getParameter(request, "category");
		String p_groupby             = ConfigHistoryUtil.getParameter(request, "groupby");
		String p_operation           = ConfigHistoryUtil.getParameter(request, "operation");
		final String p_target        = ConfigHistoryUtil.getParameter(request, "target");
		final String p_type          = ConfigHistoryUtil.getParameter(request, "type");
		final String p_snapshot      = ConfigHistoryUtil.getParameter(request, "snapshot");
		String p_table               = ConfigHistoryUtil.getParameter(request, "table");
		final String p_host          = ConfigHistoryUtil.getParameter(request, "host");
		final String p_group         = ConfigHistoryUtil.getParameter(request, "group");
		final String p_after         = ConfigHistoryUtil.getParameter(request, "after");
		final String p_before        = ConfigHistoryUtil.getParameter(request, "before");
		final String p_interval      = ConfigHistoryUtil.getParameter(request, "interval");
		String p_init                = ConfigHistoryUtil.getParameter(request, "init");
		final String p_hide          = ConfigHistoryUtil.getParameter(request, "hide");
		String p_attribute           = ConfigHistoryUtil.getParameter(request, "attribute");
		final String p_newvalue      = ConfigHistoryUtil.getParameter(request, "newvalue");
		final String p_oldvalue      = ConfigHistoryUtil.getParameter(request, "oldvalue");
		final String p_key1          = ConfigHistoryUtil.getParameter(request, "key1");
		final String p_key2          = ConfigHistoryUtil.getParameter(request, "key2");
		final String p_key3          = ConfigHistoryUtil.getParameter(request, "key3");
		final String p_key4          = ConfigHistoryUtil.getParameter(request, "key4");
		final String p_key5          = ConfigHistoryUtil.getParameter(request, "key5");
		final String p_key6          = ConfigHistoryUtil.getParameter(request, "key6");
		/*
		 * Enforce any needed cache validation
		 */
		ConfigHistoryUtil.validateCache(connection);
		/*
		 * Get the bean (this is the current summary page bean)
		 */
		boolean isUpdateError = false;
		Object bean = getBean(pageInfo);
		Timestamp timeAfter = null;    // Parsed after date passed
		Timestamp timeBefore = null;   // Parsed before date passed
		Timestamp time = null;         // Parsed time
		String location = null;
		String beanCategory = null;
		String tableCategory = null;
		/*
		 * If only showing packaging message, then just reset the current page bean, otherwise
		 * refetch the page information
		 */
		if(p_showPackMsg!=null)
		{
			setBean(request, bean);
			return location;
		}
		else
		{
			/*
			 * Process the category.  If "category" is null, then construct from the target type, the change snapshot
			 * type and table parameter.  The format is:  targetType|snapshotType|tableCategory followed by the leaf marker
			 */
			if(p_category==null) 
			{
				if(p_type!=null) 
				{
					beanCategory = p_type + "|";
					if(p_snapshot!=null) 
					{
						beanCategory += p_snapshot + "|";
						// A table of "|" alone is treated as absent. When a '|' is present,
						// everything from the last '|' onward (for example "|L") is kept as the
						// leaf marker, and only the part before it is resolved to a table
						// category. Example: "T1|L" looks up "T1" and appends "|L".
						if(p_table!=null && !p_table.equals("|")) 
						{
							// Table information passed
							String tableId = "|L";
							// Check whether an explicit leaf marker is passed
							int i = p_table.lastIndexOf('|');
							if(i!=-1) 
							{
								tableId = p_table.substring(i);
								p_table = p_table.substring(0, i);
							}
							// Get the table category
							tableCategory = ConfigHistoryUtil.getTableCategory(connection, p_table, p_type, p_snapshot);
							beanCategory += tableCategory + tableId;
						}
					}
				}
				else 
				{
					beanCategory = "";
				}
			} 
			else if("0".equals(p_category)) 
			{
				beanCategory = "";
			}
			else
			{
				beanCategory = p_category;
			}
			/*
			 * Process the group by
			 */
			if(p_groupby==null) 
			{
				p_groupby = "0";
			}
			/*
			 * Process if the operation is specified. If the operation is "0", then treat as unspecified.
			 */
			if("0".equals(p_operation)) 
			{
				p_operation = "";
			}
			/*
			 * Process if the attribute is specified. If the attribute is "0", then treat as unspecified.
			 */
			if("0".equals(p_attribute)) 
			{
				p_attribute = "";
			}
			/*
			 * Get the initial page indicator. By default, the page is always initialized
			 */
			if(p_init==null) 
			{
				p_init = "1";
			}
			/*
			 * Get the "after" date passed
			 */
			if(p_after!=null) 
			{
				// A non-numeric "after" falls back to 0, the start of the epoch. A non-numeric
				// "before" falls back to now.
				timeAfter = new Timestamp(ConfigHistoryUtil.parseLong(p_after, 0L));
			}
			/*
			 * Get the "before" date passed
			 */
			if(p_before!=null) 
			{
				final Calendar calendar = Calendar.getInstance();
				final Date date = calendar.getTime();
				timeBefore = new Timestamp(ConfigHistoryUtil.parseLong(p_before, date.getTime()));
			}
			/*
			 * Set the selected category and group by. If the search bean exists and the category has changed,
			 * then destroy the existing search bean.
			 */
			final String oldCategory = ((ConfigHistoryBean)bean).getSelectedCategory();
			((ConfigHistoryBean)bean).setSelectedCategory(beanCategory);
			((ConfigHistoryBean)bean).setSelectedGroupby(p_groupby);
			final String searchId = ((ConfigHistoryBean)bean).getCategoryId();
			String searchBeanId = ((ConfigHistoryBean)bean).getSearchBeanId();
			SearchBean sb = null;
			/*
			 * If this is the initial page creation/recreation, then create a new search bean.
			 * Otherwise get the current search bean from the session.
			 */
			if(searchBeanId!=null && !oldCategory.equals(beanCategory)) 
			{
				sb = SearchBean.getFromSession(request, m_search, searchBeanId);
				if(sb!=null) 
				{
					/*
					 * Destroy and ask for the new SearchBean to allocate context for it
					 */
					sb.destroy(request);
					searchBeanId = null;
				}
			}
			// Reuse the stored search bean only when one exists and init is not "1". Because init
			// defaults to "1", most loads build a fresh search bean.
			if(searchBeanId!=null && !"1".equals(p_init))
			{
				sb = SearchBean.getFromSession(request, m_search, searchBeanId);
			}
			else
			{
				sb = SearchBean.getInstance(request, searchId, m_search.getSearchVersion(), m_search, false, true, (String)null);
			}
			if(sb!=null) 
			{
				/*
				 * If the hide parameter is passed, the treat as an update of the hide state
				 */
				sb.setFilterShowInstance("LBL_GHOST_FILTER", false);
				if(p_hide!=null) 
				{
					sb.setSearchHeaderShowMode("0".equals(p_hide));
				}
				((ConfigHistoryBean)bean).setSearchBean(sb);
				/*
				 * Set the filter values for any specified parameters (operation, target, group/collection, after, before
				 * and any new/old attribute values)
				 */
				final SearchDescriptor sd = sb.getDescriptor();
				final Filter[] af = sd.getFilters();
				final HashMap hashmap = sb.getFormFilterInstances();
				// Each row is {request value, filter label, operator}. A filter is set only when
				// its request value is non-null, and the first matching label wins.
				final String[][] ma = {
						{p_target,    "LBL_TARGETNAME",  "SCPSIE"},    // 0
						{p_host,      "LBL_HOSTNAME",    "SCPSIE"},    // 1
						{p_group,     "LBL_TARGETNAME$", "SCPGIE"},    // 2
						{p_newvalue,  "LBL_NEWVALUE",    "SCPSC"},     // 3
						{p_oldvalue,  "LBL_OLDVALUE",    "SCPSC"},     // 4
						{p_key1,      "LBL_KEY1",        "SCPSIE"},    // 5
						{p_key2,      "LBL_KEY2",        "SCPSIE"},    // 6
						{p_key3,      "LBL_KEY3",        "SCPSIE"},    // 7
						{p_key4,      "LBL_KEY4",        "SCPSIE"},    // 8
						{p_key5,      "LBL_KEY5",        "SCPSIE"},    // 9
						{p_key6,      "LBL_KEY6",        "SCPSIE"}     // 10
				};
				/*
				 * Apply the parameters to the matching filters
				 */
				for(int i=0, m=af.length; i<m; i++)
				{
					final ArrayList arraylist = (ArrayList)hashmap.get(af[i].getLabelId());
					if(arraylist!=null)
					{
						final FormFilterInfo formfilterinfo = (FormFilterInfo)arraylist.get(0);
						// Operation
						if("LBL_OPERATION".equals(af[i].getLabelId())) 
						{
							formfilterinfo.setSelectedOperator("isExact");
							if(p_operation!=null) 
							{
								formfilterinfo.setSelectedValue(p_operation);
							}
						}
						// Attribute
						else if("LBL_ATTRIBUTE".equals(af[i].getLabelId())) 
						{
							formfilterinfo.setSelectedOperator("isExact");
							if(p_attribute!=null) 
							{
								formfilterinfo.setSelectedValue(p_attribute);
							}
						}
						// Starting date
						else if("LBL_STARTDATE".equals(af[i].getLabelId())) 
						{
							formfilterinfo.setSelectedOperator("SCPDA");
							if(p_after!=null) 
							{
								// An explicit "after" overrides "interval". If neither is passed,
								// the start-date filter keeps its value but still gets the SCPDA
								// operator.
								formfilterinfo.setDateValue(timeAfter);
							}
							else if(p_interval!=null)
							{
								final long value = getStartInterval(p_interval);
								time = new Timestamp(value);
								formfilterinfo.setDateValue(time);
							}
						}
						// Ending date
						else if("LBL_ENDDATE".equals(af[i].getLabelId())) 
						{
							formfilterinfo.setSelectedOperator("SCPDB");
							if(p_before!=null) 
							{
								formfilterinfo.setDateValue(timeBefore);
							}
						}
						/*
						 * Otherwise process the other filters
						 */
						else 
						{
							for(int j=0, n=ma.length; j<n; j++) 
							{
								if(ma[j][1].equals(af[i].getLabelId())) 
								{
									if(ma[j][0]!=null) 
									{
										formfilterinfo.setSelectedOperator(ma[j][2]);
										formfilterinfo.setValue(ma[j][0]);
									}
									break;
								}
							}
						}
					}
				}
				/*
				 * Update the filters
				 */
				final Hashtable errors = updateForm(request, sb, true);
				if(errors!=null && !errors.isEmpty()) 
				{
					ConfigHistoryUtil.setRequestError(request, (Hashtable)errors);
					((ConfigHistoryBean)bean).reset();
					isUpdateError = true;
				}
				/*
				 * Set the new bean for the session
				 */
				setBean(request, bean);
				/*
				 * Create the new bean with the search SQL statement
				 */
				bean = getNewBean(bean, pageInfo, sb, beanCategory, p_groupby, isUpdateError);
				/*
				 * If updating the GENERIC search, then set the visibility of the
				 * host filter based on whether the selected category is host related
				 */
				if("GENERIC".equals(searchId)) 
				{
					// For the GENERIC search the host filter is hidden for categories starting
					// with "host". This uses beanCategory, which is never null at this point.
					sb.setFilterShowInstance("LBL_HOSTNAME", !beanCategory.startsWith("host"));
				}
				/*
				 * If loading without filter errors, then perform the search
				 */
				if("doLoad".equals(event) && !isUpdateError)
				{
					/*
					 * If this a bounded search, then just populate the table
					 */
					if(!isBoundedSearch(bean))
					{
						/*
						 * Process in the background with a progress page while processing.
						 */
						location = startProcessingPage(pageInfo, bean);
					}
					else
					{
						final Hashtable errors2 = ((ConfigHistoryBean)bean).populateTable(connection, request);
						/*
						 * Set the error conditions if any are found
						 */
						if(errors2!=null && !errors2.isEmpty())
						{
							ConfigHistoryUtil.setRequestError(request, (Hashtable)errors2);
						}
					}
				}
			}
		}
		/*
		 * Set the new bean in the session
		 */
		setBean(request, bean);
		return location;
	}

	/**
	 * Perform the search and display the results.
	 *
	 * @param pageInfo Page information
	 */
	private String onSearch(PageInfo pageInfo)
	throws IOException, ServletException 
	{
		final HttpServletRequest request = pageInfo.getServletRequest();
		final Connection connection = ConfigHistoryUtil.getConnection(request);
		final String event = ConfigHistoryUtil.getParameter(request, "event");
		boolean isUpdateError = false;
		/*
		 * Validate the bean.  If the bean is a new bean, then don't proceed, just return back to the redisplay
		 * url for the page.
		 */
		final boolean isNew = validateBean(pageInfo);
		/*
		 * Get the bean (this is the current summary page bean)
		 */
		Object bean = getBean(pageInfo);
		String location = null;
		if(isNew)
		{
			location = getRedisplayUrl(request, bean);
			return location;
		}
		/*
		 * Get the selected category and group by in the current page instance and the bean
		 */
		final String selectCategory = ((ConfigHistoryBean)bean).getSelectedCategory();
		final String selectGroupby = ((ConfigHistoryBean)bean).getSelectedGroupby();
		((ConfigHistoryBean)bean).isCustomSpecific();
		/*
		 * Get the search identifiers of the bean
		 */
		final String searchId = ((ConfigHistoryBean)bean).getCategoryId();
		final String searchBeanId = ((ConfigHistoryBean)bean).getSearchBeanId();
		SearchBean sb = null;
		/*
		 * If the core SearchBean has already been created, then get it from the session,
		 * otherwise create it
		 */
		if(searchBeanId!=null) 
		{
			sb = SearchBean.getFromSession(request, m_search, searchBeanId);
		}
		else 
		{
			sb = SearchBean.getInstance(request, searchId, m_search.getSearchVersion(), m_search, false, true, (String)null);
		}
		if(sb!=null) 
		{
			sb.setFilterShowInstance("LBL_GHOST_FILTER", false);
			/*
			 * Update the filters
			 */
			Hashtable errors = updateForm(request, sb, true);
			if(errors!=null && !errors.isEmpty()) 
			{
				ConfigHistoryUtil.setRequestError(request, (Hashtable)errors);
				((ConfigHistoryBean)bean).reset();
				isUpdateError = true;
			}
			else
			{
				/*
				 * Let the search bean handle the page event
				 */
				errors = sb.handleEvent(request);
				if(errors!=null && !errors.isEmpty()) 
				{
					ConfigHistoryUtil.setRequestError(request, (Hashtable)errors);
					((ConfigHistoryBean)bean).reset();
					isUpdateError = true;
				}
			}
			/*
			 * If ready to submit the query
			 */
			if("SCPES".equals(event)) 
			{
				/*
				 * Set the new bean for the session
				 */
				setBean(request, bean);
				/*
				 * Create the new bean with the search SQL statement
				 */
				bean = getNewBean(bean, pageInfo, sb, selectCategory, selectGroupby, isUpdateError);
				/*
				 * Process the search
				 */
				if(!isUpdateError)
				{
					/*
					 * For an unbounded search, process in the background with
					 * a progress page while processing.
					 */
					if(!isBoundedSearch(bean))
					{
						location = startProcessingPage(pageInfo, bean);
					}
					else
					{
						final Hashtable errors2 = ((ConfigHistoryBean)bean).populateTable(connection, request);
						/*
						 * Set the error conditions if any are found
						 */
						if(errors2!=null && !errors2.isEmpty())
						{
							ConfigHistoryUtil.setRequestError(request, (Hashtable)errors2);
						}
					}
				}
			}
			else if("SCPEFC".equals(event))
			{
				// Only this path and onSearchUsingSQL set SQL and bind variables directly on the
				// current bean, not through getNewBean.
				final String showSqlStatement = getSqlStatement(bean, sb, selectGroupby, true);
				((ConfigHistoryBean)bean).setSqlStatement(showSqlStatement);
				if(bean instanceof ConfigHistoryBean) 
				{
					final String bindVars[] = m_search.getInnerQueryBindVars(sb);
					((ConfigHistoryBean)bean).setSqlStmtBindVars(bindVars);
				}
			}
		}
		/*
		 * Set the new bean in the session
		 */
		setBean(request, bean);
		return location;
	}

	@Override
	public Link[] getNavigatorPath(PageInfo pageInfo)
	{
		HttpServletRequest req = pageInfo.getServletRequest();
		pageInfo.getServletResponse();
		Vector vect = new Vector();
		Link[] path = new Link[0];

		String target = null;
		boolean tl = false;
		Link tmpLink = null;
		/*
		 * Get the bean 
		 */
		Object bean = getBean(pageInfo);
		// Use the page header as the current page name; only the detail page gets a breadcrumb
		if(bean instanceof ConfigHistoryDetailBean) 
		{
			target = ((ConfigHistoryDetailBean)bean).getPageHeader();
			tl = true;
		} 
		else if(bean instanceof ConfigHistoryBean) 
		{
			target = ((ConfigHistoryBean)bean).getPageHeader();
			tl = false;
		}
		/*
		 * Build the breadcrumb path for the detail page, with the configuration history page as
		 * the parent node.
		 */
		if(tl) 
		{
			tmpLink = new Link();
			tmpLink.setName("/");
			vect.addElement(tmpLink);
			tmpLink = new Link();
			tmpLink.setName("functions");
			vect.addElement(tmpLink);
			tmpLink = new Link();
			tmpLink.setName("deployments");
			vect.addElement(tmpLink);
			// Get the bundle for the page name
			ResourceBundle rb = NLSUtil.getBundle(SDKUIMsg.class.getName(), req);
			// Get the page name
			String msg = rb.getString("CONFIG_HISTORY");
			String url = ConfigHistoryUtil.getBreadCrumbUrl(pageInfo);
			tmpLink = new Link();
			tmpLink.setName(msg);
			tmpLink.setDestination(url);
			tmpLink.setText(msg);
			vect.addElement(tmpLink);
			tmpLink = new Link();
			tmpLink.setName(target);
			tmpLink.setDestination("");
			tmpLink.setText(target);
			vect.addElement(tmpLink);
			path = new Link[vect.size()];
			vect.copyInto(path);
		}
		/*
		 * Return the navigator link
		 */
		return path;
	}

	/**
	 * Extract the page forward attribute.
	 *
	 * @param pageInfo Page information
	 * @returns PageForward Page forward
	 */
	private PageForward getPageForward(PageInfo pageInfo)
	{
		final HttpServletRequest request = pageInfo.getServletRequest();
		final PageForward pageForward = (PageForward)request.getAttribute(PAGE_FORWARD_ATTR);
		return pageForward;
	}

	/**
	 * Set the page forward attribute.
	 *
	 * @param pageInfo    Page information
	 * @param pageForward Page forward to save
	 */
	private void setPageForward(PageInfo pageInfo, PageForward pageForward)
	{
		final HttpServletRequest request = pageInfo.getServletRequest();
		request.setAttribute(PAGE_FORWARD_ATTR, pageForward);
	}

	/**
	 * Handle the sorting of the results table
	 * 
	 * @param pageInfo Page information
	 */
	private String onSort(PageInfo pageInfo)
	throws ServletException, IOException
	{
		final HttpServletRequest request = pageInfo.getServletRequest();
		// Get the source for this event
		final String source = ConfigHistoryUtil.getParameter(request, "source");
		// Make sure the bean is valid for this request
		validateBean(pageInfo);
		String location = null;
		// Only the results table is sorted
		if("segmentsList".equals(source)) 
		{
			final Object bean = getBean(pageInfo);
			final String p_value = ConfigHistoryUtil.getParameter(request, "value");
			if(p_value!=null)
			{
				// Get the column to be sorted
				int columnValue = ConfigHistoryUtil.parseInt(p_value, 1);
				// Get the ascending flag for the column
				int column = ((ConfigHistoryBean)bean).getSortColumnIndex(columnValue);
				String state = ((ConfigHistoryBean)bean).getColumnSortingStatusString(column);
				// Sort the column
				((ConfigHistoryBean)bean).sort(column, state==null || !"ascending".equals(state));
				// Set to first segment
				((ConfigHistoryBean)bean).setStartIndex(1);
			}
			setBean(request, bean);
		}
		return location;
	}

	/**
	 * Reset the current results table segment selection to the parameter value passed
	 * 
	 * @param pageInfo Page information
	 */
	private String onGoto(PageInfo pageInfo)
	throws ServletException, IOException
	{
		final HttpServletRequest request = pageInfo.getServletRequest();
		ConfigHistoryUtil.getParameter(request, "event");
		final String p_value = ConfigHistoryUtil.getParameter(request, "value");
		final String source = ConfigHistoryUtil.getParameter(request, "source");
		// Make sure the bean is valid for this request
		validateBean(pageInfo);
		String location = null;
		// Only the results table is paged
		if("segmentsList".equals(source)) 
		{
			int startIndex = 1;
			boolean showAll = false;
			// If the value passed, either show all rows or start at the given row
			if(p_value!=null) 
			{
				if("all".equals(p_value))
				{
					showAll = true;
				}
				else
				{
					// A non-numeric value falls back to row 1. "all" keeps startIndex at 1 and
					// turns on show-all.
					startIndex = ConfigHistoryUtil.parseInt(p_value, 1);
				}
			}
			// Update the bean for the start index
			final Object bean = getBean(pageInfo);
			((ConfigHistoryBean)bean).setStartIndex(startIndex);
			((ConfigHistoryBean)bean).setShowAll(showAll);
			setBean(request, bean);
		}
		return location;
	}
	/**
	 * Handle a group by change
	 * 
	 * @param pageInfo Page information
	 */
	private String onGroupby(PageInfo pageInfo)
	throws ServletException, IOException
	{
		final HttpServletRequest request = pageInfo.getServletRequest();
		final Connection connection = ConfigHistoryUtil.getConnection(request);
		ConfigHistoryUtil.getParameter(request, "event");
		final String p_groupby = ConfigHistoryUtil.getParameter(request, "groupby");
		boolean isUpdateError = false;
		// Make sure the bean is valid for this request
		final boolean isNew = validateBean(pageInfo);
		/*
		 * Get the bean (this is the current summary page bean)
		 */
		Object bean = getBean(pageInfo);
		String location = null;
		if(isNew)
		{
			location = getRedisplayUrl(request, bean);
			return location;
		}
		/*
		 * Get the selected category in the current page instance and the bean
		 */
		final String selectCategory = ((ConfigHistoryBean)bean).getSelectedCategory();
		((ConfigHistoryBean)bean).isCustomSpecific();
		/*
		 * Get the search identifiers of the bean
		 */
		final String searchId = ((ConfigHistoryBean)bean).getCategoryId();
		final String searchBeanId = ((ConfigHistoryBean)bean).getSearchBeanId();
		SearchBean sb = null;
		/*
		 * Set the group by
		 */
		((ConfigHistoryBean)bean).setSelectedGroupby(p_groupby);
		// If the group by is a valid parameter
		if(p_groupby!=null) 
		{
			/*
			 * If the core SearchBean has already been created, then get it from the session,
			 * otherwise create it
			 */
			if(searchBeanId!=null)
			{
				sb = SearchBean.getFromSession(request, m_search, searchBeanId);
			}
			else
			{
				sb = SearchBean.getInstance(request, searchId, m_search.getSearchVersion(), m_search, false, true, (String)null);
			}
			if(sb!=null) 
			{
				sb.setFilterShowInstance("LBL_GHOST_FILTER", false);
				/*
				 * Update the filters
				 */
				Hashtable errors = updateForm(request, sb, true);
				if(errors!=null && !errors.isEmpty()) 
				{
					ConfigHistoryUtil.setRequestError(request, (Hashtable)errors);
					((ConfigHistoryBean)bean).reset();
					isUpdateError = true;
				}
				/*
				 * Get the number of rows of the current results before the bean is replaced
				 */
				final int numRows = ((ConfigHistoryBean)bean).getNumRows();
				/*
				 * Set the new bean for the session
				 */
				setBean(request, bean);
				/*
				 * Create the new bean with the search SQL statement
				 */
				bean = getNewBean(bean, pageInfo, sb, selectCategory, p_groupby, isUpdateError);
				/*
				 * Process the search
				 */
				if(numRows!=-99 && !isUpdateError) 
				{
					// For non Bounded searches, use background processing else use foreground processing
					if(!isBoundedSearch(bean))
					{
						location = startProcessingPage(pageInfo, bean);
					}
					else
					{
						final Hashtable errors2 = ((ConfigHistoryBean)bean).populateTable(connection, request);
						/*
						 * Set the error conditions if any are found
						 */
						if(errors2!=null && !errors2.isEmpty())
						{
							ConfigHistoryUtil.setRequestError(request, (Hashtable)errors2);
						}
					}
				}
			}
		}
		/*
		 * Set the new bean in the session
		 */
		setBean(request, bean);
		return location;
	}

	/**
	 * Handle a category change
	 * 
	 * @param pageInfo Page information
	 */
	private String onCategory(PageInfo pageInfo)
	throws ServletException, IOException
	{
		final HttpServletRequest request = pageInfo.getServletRequest();
		String p_category = ConfigHistoryUtil.getParameter(request, "category");
		boolean isUpdateError = false;
		String location = null;
		// If category is null, no category selected
		if(p_category==null) 
		{
			p_category = "";
		}
		// Make sure the bean is valid for this request
		validateBean(pageInfo);
		/*
		 * Get the bean (this is the current summary page bean)
		 */
		Object bean = getBean(pageInfo);
		/*
		 * Get the selected category and group by in the current page instance and the bean
		 */
		final String selectCategory = ((ConfigHistoryBean)bean).getSelectedCategory();
		final String selectGroupby = ((ConfigHistoryBean)bean).getSelectedGroupby();
		// Update the selected category
		((ConfigHistoryBean)bean).setSelectedCategory(p_category);
		/*
		 * Get the search identifiers of the bean
		 */
		final String searchId = ((ConfigHistoryBean)bean).getCategoryId();
		String searchBeanId = ((ConfigHistoryBean)bean).getSearchBeanId();
		SearchBean sb = null;
		/*
		 * If the category has changed, then destroy the current SearchBean.
		 */
		if(searchBeanId!=null && !selectCategory.equals(p_category)) 
		{
			sb = SearchBean.getFromSession(request, m_search, searchBeanId);
			if(sb!=null) 
			{
				/*
				 * Destroy and ask for the new SearchBean to allocate context for it
				 */
				sb.destroy(request);
				searchBeanId = null;
			}
		}
		// A fresh search bean is always requested here, even when the category is unchanged and a
		// stored one exists.
		sb = SearchBean.getInstance(request, searchId, m_search.getSearchVersion(), m_search, false, true, (String)null);
		if(sb!=null) 
		{
			sb.setFilterShowInstance("LBL_GHOST_FILTER", false);
			/*
			 * Update the filters
			 */
			final Hashtable errors = updateForm(request, sb, true);
			if(errors!=null && !errors.isEmpty()) 
			{
				ConfigHistoryUtil.setRequestError(request, (Hashtable)errors);
				((ConfigHistoryBean)bean).reset();
				isUpdateError = true;
			}
			/*
			 * Set the new bean for the session
			 */
			setBean(request, bean);
			/*
			 * Create the new bean with the search SQL statement
			 */
			bean = getNewBean(bean, pageInfo, sb, p_category, selectGroupby, isUpdateError);
			/*
			 * If updating the GENERIC search, then set the visibility of the
			 * host filter based on whether the selected category is host related
			 */
			if("GENERIC".equals(searchId)) 
			{
				// Host filter visibility follows the new category, matching onLoad.
				sb.setFilterShowInstance("LBL_HOSTNAME", !p_category.startsWith("host"));
			}
		}
		/*
		 * Set the new bean (the properties of the bean have been changed)
		 */
		setBean(request, bean);
		return location;
	}

	/**
	 * Store the currently loaded data as a CSV file and return the download URL.  
	 * 
	 * @param pageInfo Page information
	 */
	private String onSaveToFile(PageInfo pageInfo) 
	throws ServletException, IOException
	{
		final HttpServletRequest request = pageInfo.getServletRequest();
		// Make sure the bean is valid for this request
		validateBean(pageInfo);
		/*
		 * Get the bean (this is the current summary page bean)
		 */
		final Object bean = getBean(pageInfo);
		String location = null;
		// With no loaded rows, an info message is posted and no file or URL is produced. The page
		// re-renders with a null location.
		if(((ConfigHistoryBean)bean).getLength()==0) 
		{
			final Hashtable errors = ConfigHistoryUtil.generateErrorMap(request, "info", (String)null, ConfigHistoryUtil.getMessage(request, "MSG_NOCHANGES"));
			ConfigHistoryUtil.setRequestError(request, (Hashtable)errors);
		}
		else {
			final List rowData = ((ConfigHistoryBean)bean).getColumnData();
			final String[] columnNames = ((ConfigHistoryBean)bean).getColumnNames();
			final String fileName = "ConfigurationHistoryResults.csv";
			final SaveToFilePropertyBean propertyBean = new SaveToFilePropertyBean();
			propertyBean.setRowData(rowData);
			propertyBean.setColumnNames(columnNames);
			propertyBean.setFileName(fileName);
			/*
			 * Process the data
			 */
			propertyBean.storeData(pageInfo);
			location = propertyBean.getAppendedUrl();
		}
		return location;
	}
	
	private PageForward onSearchUsingSQL(PageInfo pageInfo) 
	throws ServletException, IOException
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		boolean isUpdateError = false;
		//Validate the bean
		validateBean(pageInfo);
		//Get the bean(this is the current summary page bean)
		final Object bean = getBean(pageInfo);
		//Get the selected group by in the current page instance and the bean
		((ConfigHistoryBean)bean).getSelectedCategory();
		final String selectGroupby = ((ConfigHistoryBean)bean).getSelectedGroupby();
		((ConfigHistoryBean)bean).isCustomSpecific();
		//Get the search identifiers of the bean
		final String searchId = ((ConfigHistoryBean)bean).getCategoryId();
		final String searchBeanId = ((ConfigHistoryBean)bean).getSearchBeanId();
		PageForward pageFwd = null;
		SearchBean sb = null;
		/*
		 * If updating for other than the initial page creation (the core SearchBean has already been created),
		 * then get the core SearchBean from the session
		 */
		if(searchBeanId!=null) 
		{
			sb = SearchBean.getFromSession(request, m_search, searchBeanId);
		}
		else
		{
			sb = SearchBean.getInstance(request, searchId, m_search.getSearchVersion(), m_search, false, true, (String)null);
		}
		if(sb!=null) 
		{
			Hashtable errors = null;
			/*
			 * Update the filters
			 */
			errors = updateForm(request, sb, true);
			if(errors!=null && !errors.isEmpty()) 
			{
				ConfigHistoryUtil.setRequestError(request, (Hashtable)errors);
				((ConfigHistoryBean)bean).reset();
				isUpdateError = true;
			}
			//Build the SQL statement to pass to the search using SQL page
			String showSqlStatement = getSqlStatement(bean, sb, selectGroupby, false);
			((ConfigHistoryBean)bean).setSqlStatement(showSqlStatement);
			if(bean instanceof ConfigHistoryBean)
			{
				final String bindVars[] = m_search.getInnerQueryBindVars(sb);
				((ConfigHistoryBean)bean).setSqlStmtBindVars(bindVars);
			}
			if(!isUpdateError)
			{
				//Forward to the search using SQL page
				final String bundleName = "oracle.sysman.resources.eml.ecm.history.ConfigHistoryMsg";
				final SearchUsingSqlBean propertyBean = new SearchUsingSqlBean();
				propertyBean.setQueryText(showSqlStatement);
				propertyBean.setBundleName(bundleName);
				pageFwd = SnapshotUrls.getPageForward(pageInfo, propertyBean);
			}
		}
		return pageFwd;
	}

	/**
	 * Handle a refresh request. If the processing bean has completed, then return the redisplay URL, otherwise stay
	 * in the refresh loop.
	 * 
	 * @param pageInfo Page information
	 */
	private String onRefresh(PageInfo pageInfo)
	throws ServletException, IOException
	{
		final HttpServletRequest request = pageInfo.getServletRequest();
		// Get the bean (this is the current summary page bean instance)
		final Object bean = getBean(pageInfo);
		WorkProcessingBean wpbean = ((ConfigHistoryBean)bean).getWorkProcessingBean();
		String location = null;
		/*
		 * Check if the work processing bean has been allocated. 
		 * If not allocated, or allocated and processing is done, then return the redisplay URL 
		 */
		if(wpbean==null || wpbean.isProcessingDone()) 
		{
			// Get the redisplay URL
			location = getRedisplayUrl(request, bean);
		}
		return location;
	}

	/**
	 * Handle a cancel processing request. Abort the backend processing and return the redisplay URL.
	 * 
	 * @param pageInfo Page information
	 */
	private String onCancel(PageInfo pageInfo)
	throws ServletException, IOException
	{
		final HttpServletRequest request = pageInfo.getServletRequest();
		// Get the bean (this is the current summary page bean instance)
		final Object bean = getBean(pageInfo);
		WorkProcessingBean wpbean = ((ConfigHistoryBean)bean).getWorkProcessingBean();
		String location = null;
		/*
		 * Abort any processing and return the redisplay URL
		 */
		if(wpbean!=null) 
		{
			// Abort only signals the worker. The redirect goes through getRedisplayUrl, whose
			// "redisplay" event then reports the cancel.
			wpbean.abort();
		}
		location = getRedisplayUrl(request, bean);
		return location;
	}

	/**
	 * Handle a redisplay request. Get any errors from the backend proccesing and display the appropriate page via
	 * the redisplay URL.
	 * 
	 * @param pageInfo Page information
	 */
	private String onRedisplay(PageInfo pageInfo)
	throws ServletException, IOException
	{
		final HttpServletRequest request = pageInfo.getServletRequest();
		final boolean isUpdateError = false;
		// Get the bean (this is the current summary page bean instance)
		final Object bean = getBean(pageInfo);
		WorkProcessingBean wpbean = ((ConfigHistoryBean)bean).getWorkProcessingBean();
		String location = null;
		/*
		 * Check if the work processing bean has been allocated. 
		 * If not allocated, then return the redisplay URL 
		 */
		if(wpbean==null) 
		{
			// Get the redisplay URL
			location = getRedisplayUrl(request, bean);
		}
		else 
		{
			Hashtable errors = null;
			// If a cancel has occurred, report the abort as an info message
			if(wpbean.hasCancelOccurred()) 
			{
				errors = ConfigHistoryUtil.generateErrorMap(request, "info", (String)null,	ConfigHistoryUtil.getMessage(request, "MSG_SEARCHABORTED"));
				((ConfigHistoryBean)bean).reset();
			}
			else 
			{
				errors = wpbean.getErrors();
			}
			/*
			 * Set the error conditions if any are found
			 */
			if(errors!=null && !errors.isEmpty())
			{
				ConfigHistoryUtil.setRequestError(request, (Hashtable)errors);
			}
		}
		/*
		 * Set the new bean
		 */
		setBean(request, bean);
		return location;
	}

	/**
	 * Start the processing page when required
	 * 
	 * @param pageInfo Page information
	 * @param bean     Configuration History bean
	 */
	private String startProcessingPage(PageInfo pageInfo, Object bean)
	{
		final HttpServletRequest request = pageInfo.getServletRequest();
		final String q = request.getQueryString();
		final String p_showProgress = ((ConfigHistoryBean)bean).getShowProgress();
		final WorkProcessingBean wpbean = new WorkProcessingBean(pageInfo, (ConfigHistoryBean)bean);
		String location = null;
		/*
		 * Save the query string for redisplay reload, set new PageForward.
		 */
		((ConfigHistoryBean)bean).setReturnParams(q);
		((ConfigHistoryBean)bean).setWorkProcessingBean(wpbean);
		/*
		 * Spawn the work processing bean
		 */
		wpbean.start();
		/*
		 * If progress is not forced, then wait MILLISECSLEEP milliseconds and if not complete,
		 * then launch the progress screen, otherwise show the results or errors
		 */
		try
		{
			// A value of "1" forces the progress page, so there is no wait. Otherwise the request
			// thread waits up to MILLISECSLEEP (2 seconds) for the background work, so that short
			// searches can show their results directly.
			if(!"1".equals(p_showProgress))
			{
				wpbean.join(MILLISECSLEEP);
			}
		}
		catch(Throwable t)
		{
		}
		/*
		 * If not done or progress is forced, then render the processing page, otherwise move 
		 * to the summary page
		 */
		if(!wpbean.isProcessingDone() || "1".equals(p_showProgress)) 
		{
			final String url = ServletUtil.getServletContextPath(request, "ecm/history/configProcessing");
			final HashMap hm = new HashMap();
			location = URLUtil.getURL(url, hm);
		}
		else
		{
			Hashtable errors = wpbean.getErrors();
			if(errors!=null && !errors.isEmpty()) 
			{
				// Finished within the wait. Errors are posted to this request and no redirect
				// occurs, so the summary page renders in place.
				ConfigHistoryUtil.setRequestError(request, errors);
			}
		}
		return location;
	}

	/**
	 * Get the ConfigHistoryGenericBean object from the session. If the bean doesn't exist in the session,
	 * then create and initialize a new ConfigHistoryGenericBean object.
	 * 
	 * @param request Servlet request object
	 */
	private ConfigHistoryGenericBean getConfigHistoryGenericBean(HttpServletRequest request)
	{
		HttpSession session = request.getSession(true);
		ConfigHistoryGenericBean bean = (ConfigHistoryGenericBean)(session.getAttribute(SESSION_HISTORY_OBJ));
		// A newly created bean is not put in the session here. It persists only once setBean is
		// called.
		if(bean==null)
		{
			bean = new ConfigHistoryGenericBean();
			bean.init(request);
		}
		return bean;
	}

	/**
	 * Get the ConfigHistoryCustomBean object from the session. If the bean doesn't exist in the session,
	 * then create and initialize a new ConfigHistoryCustomBean object.
	 * 
	 * @param request Servlet request object
	 */
	private ConfigHistoryCustomBean getConfigHistoryCustomBean(HttpServletRequest request)
	{
		HttpSession session = request.getSession(true);
		ConfigHistoryCustomBean bean = (ConfigHistoryCustomBean)(session.getAttribute(SESSION_CUSTOM_OBJ));
		if(bean==null)
		{
			bean = new ConfigHistoryCustomBean();
			bean.init(request);
		}
		return bean;
	}

	/**
	 * Get the ConfigHistoryDetailBean object from the session. If the bean doesn't exist in the session,
	 * then create and initialize a new ConfigHistoryDetailBean object.
	 * 
	 * @param request Servlet request object
	 */
	private ConfigHistoryDetailBean getConfigHistoryDetailBean(HttpServletRequest request)
	{
		HttpSession session = request.getSession(true);
		ConfigHistoryDetailBean bean = (ConfigHistoryDetailBean)(session.getAttribute(SESSION_DETAIL_OBJ));
		if(bean==null)
		{
			bean = new ConfigHistoryDetailBean();
			bean.init(request);
		}
		return bean;
	}

	/**
	 * Set a Configuration History bean under the appropriate name in the session, depending on its class and 
	 * also set the "defaultBean" attribute in the request to the bean passed.
	 * 
	 * @param request Servlet request object
	 * @param bean    Configuration History bean
	 */
	private void setBean(HttpServletRequest request, Object bean)
	{
		HttpSession session = request.getSession(true);
		// Save the bean for this request in the session under the correct bean name
		if(bean instanceof ConfigHistoryGenericBean)
		{
			session.setAttribute(SESSION_HISTORY_OBJ, bean);
		}
		else if(bean instanceof ConfigHistoryCustomBean)
		{
			// The custom bean is stored under the same session key as the generic bean, not
			// SESSION_CUSTOM_OBJ, so the summary paths read it back through
			// getConfigHistoryGenericBean.
			session.setAttribute(SESSION_HISTORY_OBJ, bean);
		}
		else if(bean instanceof ConfigHistoryDetailBean)
		{
			session.setAttribute(SESSION_DETAIL_OBJ, bean);
		}
		// "defaultBean" in the request is what the page reads for display, so every handler ends
		// by calling setBean with the bean it wants shown.
		request.setAttribute("defaultBean", bean);
	}

	/**
	 * Get the bean object from the request
	 * 
	 * @param pageInfo Page information
	 */
	Object getBean(PageInfo pageInfo)
	{
		final HttpServletRequest request = pageInfo.getServletRequest();
		Object bean = getBean(request);
		return bean;
	}

	/**
	 * Get the bean object from the request
	 * 
	 * @param request Servlet request object
	 */
	Object getBean(HttpServletRequest request)
	{
		Object bean = null;
		final String path = request.getPathInfo();
		if(path!=null) 
		{
			/*
			 * Select the bean based on the path
			 */
			if(path.endsWith("ecm/history/configHistory")) 
			{
				// The configHistory, configCustom and configProcessing paths all share the summary
				// bean. Only configDetail has its own bean. Any other path, or a null path, yields
				// null.
				bean = getConfigHistoryGenericBean(request);
			}
			else if(path.endsWith("ecm/history/configCustom")) 
			{
				bean = getConfigHistoryGenericBean(request);
			}
			else if(path.endsWith("ecm/history/configProcessing")) 
			{
				bean = getConfigHistoryGenericBean(request);
			}
			else if(path.endsWith("ecm/history/configDetail")) 
			{
				bean = getConfigHistoryDetailBean(request);
			}
		}
		return bean;
	}

	private String getSqlStatement(Object bean, SearchBean sb, String groupby, boolean append)
	{
		// Build the inner query
		String sql = null;
		try
		{
			// Any failure while building the statement is swallowed. The method then relies on
			// getSqlStatement() returning null or empty, in which case no clauses are added and
			// that value is returned as-is.
			sb.buildSqlStatement();
		}
		catch(Throwable t)
		{
		}
		sql = sb.getSqlStatement();
		/*
		 * Add the group by, order by and rownum limitations
		 */
		if(sql!=null && sql.length()>0)
		{
			// The inner query is wrapped in parentheses so it can be used as a derived table.
			// Callers then wrap it again with either the group-by select or the plain select.
			sql = ("(" + sql +")");
			if(append)
			{
				String rns = " WHERE (ROWNUM <= ";
				int maxrn = ((ConfigHistoryBean)bean).getMaxNumRows();
				// The row cap goes on the wrapped inner query before any grouping or ordering.
				// With getMaxNumRows() of 500, the SQL becomes "(inner) WHERE (ROWNUM <= 500)".
				// The limit therefore applies to unordered inner rows, not to the sorted output.
				sql = (sql + rns + maxrn + ")");
			}
			if("0".equals(groupby))
			{
				// Group by "0" is the summary view. It collapses entries per delta time, time
				// zone, target, type, host and category, and counts both distinct delta GUIDs
				// (changes) and raw rows (entries). The GROUP BY column list must stay in step
				// with the non-aggregate columns of iSelectGroupBy.
				sql = ("SELECT " + iSelectGroupBy + " FROM " + sql + iQueryGroupBy);
			}
			else
			{
				sql = ("SELECT * FROM " + sql + iQueryOrderBy);
			}
		}
		return sql;
	}

	private Object getNewBean(final Object bean, final PageInfo pageInfo, final SearchBean sb, final String category, 
			final String groupby, final boolean isError)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		/*
		 * Build the search SQL statement.
		 */
		final String showSqlStatement = getSqlStatement(bean, sb, groupby, true);
		Object newBean = null;
		// Both branches create a ConfigHistoryGenericBean. The replacement bean is always the
		// generic type and carries over only the category, group by, SQL, search bean and bind
		// variables, so table state, sort and paging of the old bean are dropped.
		if(bean instanceof ConfigHistoryGenericBean)
		{
			newBean = new ConfigHistoryGenericBean();
		}
		else
		{
			newBean = new ConfigHistoryGenericBean();
		}
		((ConfigHistoryBean)newBean).init(request);
		((ConfigHistoryBean)newBean).setSelectedCategory(category);
		((ConfigHistoryBean)newBean).setSelectedGroupby(groupby);
		((ConfigHistoryBean)newBean).setSqlStatement(showSqlStatement);
		((ConfigHistoryBean)newBean).setSearchBean(sb);
		/*
		 * Set the bind variables
		 */
		if(m_search!=null)
		{
			//Set the bind variables for the inner query
			final String bindVars[] = m_search.getInnerQueryBindVars(sb);
			((ConfigHistoryBean)newBean).setSqlStmtBindVars(bindVars);
		}
		return newBean;
	}
	
	/**
	 * Calculate the start of the day the given number of days prior to the current date
	 * 
	 * @param p_interval Interval in days
	 * @return long    Millisecond start time
	 */
	private long getStartInterval(final String p_interval)
	{
		final Calendar calendar = Calendar.getInstance();
		/*
		 * Back off the interval in calendar days and set the time of day to the start of day
		 */
		calendar.add(Calendar.DATE, -(int)ConfigHistoryUtil.parseLong(p_interval, 7L));
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		final Date date = calendar.getTime();
		final long time = date.getTime();
		// Start-of-day arithmetic: subtract the interval in calendar days, then clear the hour,
		// minute and second, so the result lands on a local midnight. Example: at 14:30:15 with
		// interval "7", the value is midnight seven days back (milliseconds of the current second
		// are not removed). A non-numeric interval falls back to 7 days.
		final long value = time;
		return value;
	}
	
	/**
	 * Update the search filters from the request and optionally check that the start date is not after the end date
	 * 
	 * @param request    Servlet request object
	 * @param sb         Input searchbean
	 * @param checkDates If true, validate the start and end dates
	 * @return Hashtable Update errors
	 */
	private Hashtable updateForm(final HttpServletRequest request, final SearchBean sb, final boolean checkDates)
	{
		/*
		 * Update the search filters
		 */
		Hashtable errors = new Hashtable();
		sb.updateForm(request, errors);
		/*
		 * If there are no update errors so far and the start date is after the end date, 
		 * generate the invalid date message
		 */
		if((errors==null || errors.isEmpty()) && checkDates && (ConfigHistoryUtil.compareFilterDates(sb, "LBL_STARTDATE", "LBL_ENDDATE")>0))
		{
			final String title = ConfigHistoryUtil.convertFilterDate(ConfigHistoryUtil.getFilterValue(sb, "LBL_STARTDATE", ""));
			final Object[] objects = {title};
			final String message = ConfigHistoryUtil.getMessage(request, "MSG_DATEINVALID", objects);
			errors = ConfigHistoryUtil.generateErrorMap(request, "error", (String)null, message);
		}
		return errors;
	}
	
	/**
	 * Determine if bounded search. A search is bounded if the show progress parameter is "0", or if
	 * it is not "1" and the start date is set and equal to the end date.
	 * 
	 * @param bean     Configuration History bean
	 * @return boolean true if bounded search
	 */
	private boolean isBoundedSearch(Object bean)
	{
		final String showProgress = ((ConfigHistoryBean)bean).getShowProgress();
		// "0" always means foreground. "1" always means background. Any other value falls through
		// to the date test.
		boolean isBounded = "0".equals(showProgress);  // No progress page
		/*
		 * Determine whether bounded search
		 */
		if(!isBounded && !"1".equals(showProgress))
		{
			final SearchBean sb = ((ConfigHistoryBean)bean).getSearchBean();
			final String time1 = ConfigHistoryUtil.getFilterValue(sb, "LBL_STARTDATE", "");
			final String time2 = ConfigHistoryUtil.getFilterValue(sb, "LBL_ENDDATE", "");
			/*
			 * Bounded if the start date is present and equal to the end date
			 */
			isBounded = ((time1.length()!=0) && (time1.equals(time2)));
		}
		return isBounded;
	}
	
	/**
	 * Get the redisplay url of the summary page. If background processing was started, then redisplay with the saved
	 * return parameters, otherwise reload with the current query string.
	 * 
	 * @param request  Current servlet request
	 * @param bean     Configuration History bean
	 * @return String  Redisplay URL
	 */
	private String getRedisplayUrl(final HttpServletRequest request, final Object bean)
	{
		String q = null;
		WorkProcessingBean wpbean = ((ConfigHistoryBean)bean).getWorkProcessingBean();
		String url = null;
		final HashMap params = new HashMap(1);
		/*
		 * If there is a work processing bean, the parameters are already saved
		 */
		if(wpbean!=null) 
		{
			q = ((ConfigHistoryBean)bean).getReturnParams();
			params.put("event", "redisplay");
		}
		else 
		{
			q = request.getQueryString();
			params.put("event", "doLoad");
		}
		final String home = ServletUtil.getServletContextPath(request, "ecm/history/configHistory");
		url = URLUtil.getURL(home, params);
		url = ConfigHistoryUtil.addReturnParams(url, q);
		return url;
	}
}
