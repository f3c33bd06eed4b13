/*
 * Builds the data for the Add Metrics page of the notification-rule wizard: a sortable, paged
 * table of the target type's metrics, plus severity and corrective-action checkbox flags carried
 * over from an earlier page. The state lives in a HashMap kept in the session under
 * "notifRuleCache". This page keeps its own sub-map, "addMetricsPageUI", which holds the checkbox
 * values, the metrics picked so far, per-metric key-value choices and the table's sort and paging
 * state across requests. The public getters call getAvailMetricsData on first use. That loader
 * fills the fields once per instance, guarded by m_nodeValue, and folds in key values returned by
 * the selectKeyValues popup and validation errors set on the request.
 */
package oracle.sysman.eml.pref;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;

import org.apache.log4j.Category;

/**
 * This class provides the data for the Add Metrics  EM Pages.
 */
public class NotifRuleAddMetrics extends NotifRule
{
	/**
	 * Table rows built by getAvailMetricsData; null until a getter first asks for data.
	 */
	private GenDataObjectList m_availMetrics = null;
	/**
	 * These seven flags mirror checkBoxValues[0] to [6] in the page cache, in order; each is true
	 * only when its stored string equals "true".
	 */
	private boolean m_critical = false;
	private boolean m_warning = false;
	private boolean m_clear = false;
	private boolean m_succeedOnCritical = false;
	private boolean m_problemOnCritical = false;
	private boolean m_succeedOnWarning = false;
	private boolean m_problemOnWarning = false;

    /**
     * Set only by the loader: the create-rule title in MODE_CREATE, otherwise the edit title
     * formatted with the rule name.
     */
    private String m_callerPageTitle = null;

	private static final Category m_log =
		Category.getInstance(NotifRuleAddMetrics.class);

	/**
	 * construct from the pageInfo.
	 *
	 * @param pageInfo The pageInfo object to refer to.
	 */
	public NotifRuleAddMetrics(PageInfo pageInfo)
	{
		super(pageInfo);
	}

	public boolean getCritical()
	{
		return m_critical;
	}

	public boolean getWarning()
	{
		return m_warning;
	}

	public boolean getClear()
	{
		return m_clear;
	}

	public boolean getSucceedOnCritical()
	{
		return m_succeedOnCritical;
	}

	public boolean getProblemOnCritical()
	{
		return m_problemOnCritical;
	}

	public boolean getSucceedOnWarning()
	{
		return m_succeedOnWarning;
	}

	public boolean getProblemOnWarning()
	{
		return m_problemOnWarning;
	}
	
	/**
	 * Returns null when the session cache was lost, because the loader then stops before creating
	 * the list.
	 */
	public GenDataObjectList getAvailMetrics()
	{
		if (m_availMetrics == null)
		{
			getAvailMetricsData();
		}

		return m_availMetrics;
	}
	
	public DataObjectList getColumnHeader()
	{
		if (m_availMetrics == null)
		{
			getAvailMetricsData();
		}
	
		return m_availMetrics.getColumnData();
	}

	/**
	 * Converts the list's zero-based start row to the one-based row number the table shows; for
	 * example, start 10 gives 11.
	 */
	public int getValue()
	{
		if (m_availMetrics == null)
		{
			getAvailMetricsData();
		}

		return m_availMetrics.getStart()+1;
	}

	/**
	 * getMax is the total number of rows, the same bound the loader's search loop uses.
	 */
	public int getMaxValue()
	{
		if (m_availMetrics == null)
		{
			getAvailMetricsData();
		}

		return m_availMetrics.getMax();
	}

	/**
	 * Title of the wizard page the user came from; while it is null the loader runs, which sets it
	 * on every path except a lost cache.
	 */
	public String getCallerPageTitle()
	{
		if (m_callerPageTitle == null)
		{
			getRulePageData();
		}

		return m_callerPageTitle;
	}

	@Override
	protected int getPageIndex()
	{
		return -1;
	}

	@Override
	protected void getRulePageData()
	{
		// The base class's page-data hook just runs the shared loader.
		getAvailMetricsData();
	}

	/**
	 * Reads or creates cache entries, merges popup results, collects validation messages, then
	 * builds, sorts and pages the metric table and stores that table state back into the cache. It
	 * ends with m_nodeValue set to "okNode", or "errNode" with m_cacheLost set when the session
	 * cache is missing.
	 */
	@SuppressWarnings("unchecked")
	private void getAvailMetricsData()
	{
		if (m_nodeValue != null)
		{
			// we already obtain the data; so no need to recompute.
			return;
		}

		// The shared wizard cache; the maps read from it below persist across requests, so changes
		// made here are seen by later pages.
		HashMap cacheData = (HashMap) getCachedObject(m_context, m_request.getSession(), "notifRuleCache");
		
		if (m_log.isDebugEnabled())
		{
			m_log.debug("cacheData=" + cacheData);
		}
			
		if (cacheData == null)
		{
			// cache lost error
			m_cacheLost = true;
			// No table is built in this case; the node value selects the error display instead.
			m_nodeValue = "errNode";
			return;
		}
		
		// The target type should be always available on this page, so simply retrieve it
		// from the cache instead of the request parameter
		String targetType = (String) cacheData.get("GENERAL_TYPE");
		
		// This page keeps its own sub-HashMap in the cache
		String cachePageName = "addMetricsPageUI";
		HashMap addMetricsPageUI = (HashMap) cacheData.get(cachePageName);
		
		// This sub-HashMap for storing temporary UI settings which will not be saved into DB will be
		// created the first time when the page is about to be processed and simply retrieved when
		// the page is about to be displayed next time
		if (addMetricsPageUI == null)
		{
			addMetricsPageUI = new HashMap();
			cacheData.put(cachePageName, addMetricsPageUI);
		}
		
		// Created with every entry "false" the first time, so the reads below never meet null in a
		// fresh array.
		String checkBoxValues[] = (String[]) addMetricsPageUI.get("checkBoxValues");
		
		if (checkBoxValues == null)
		{
			// the order of the check box values follows the s_metricCheckBoxName array
			checkBoxValues = new String[NotifRule.s_metricCheckBoxName.length];
			addMetricsPageUI.put("checkBoxValues", checkBoxValues);
			
			for (int i = 0; i < checkBoxValues.length; i++)
			{
				checkBoxValues[i] = "false";
			}
		}
		
		// this is the data from the previous page
		m_critical = (checkBoxValues[0] != null && checkBoxValues[0].equals("true")) ? true : false;
		m_warning = (checkBoxValues[1] != null && checkBoxValues[1].equals("true")) ? true : false;
		m_clear = (checkBoxValues[2] != null && checkBoxValues[2].equals("true")) ? true : false;
		m_succeedOnCritical = (checkBoxValues[3] != null && checkBoxValues[3].equals("true")) ? true : false;
		m_problemOnCritical = (checkBoxValues[4] != null && checkBoxValues[4].equals("true")) ? true : false;
		m_succeedOnWarning = (checkBoxValues[5] != null && checkBoxValues[5].equals("true")) ? true : false;
		m_problemOnWarning = (checkBoxValues[6] != null && checkBoxValues[6].equals("true")) ? true : false;		
		
		// Metric keys ("name|column") the user has picked in the popup; entries are only ever
		// added here, and each one marks its table row as selected.
		ArrayList metricsToAdd = (ArrayList) addMetricsPageUI.get("metricsToAdd");
			
		if (metricsToAdd == null)
		{
			metricsToAdd = new ArrayList();
			addMetricsPageUI.put("metricsToAdd", metricsToAdd);
		}
		
		// Per-metric key-value choices from the popup, keyed by targetType|metricNameColumn; when
		// rows are built, these win over METRIC_SELECTED_OBJECTS_MAP.
		HashMap userInputMap = (HashMap) addMetricsPageUI.get("userInputMap");
		
		if (userInputMap == null)
		{
			userInputMap = new HashMap();
			addMetricsPageUI.put("userInputMap", userInputMap);
		}
		
		// Check whether a key value has been chosen. No chosen key value can means cancel in
		// popup window
		InterPageMessage ipm = MessageManager.consumeMessage(m_request);

		if (ipm != null)
		{
			Object body = ipm.getBody();

			// You can get the data out of the payload thusly:
			if (body instanceof HashMap)
			{
				HashMap dataFromPopup = (HashMap) body;
				String metricNameColumn = (String) dataFromPopup.get("metricNameColumn");
				ArrayList keyValuesWithSelection = (ArrayList) dataFromPopup.get("keyValuesWithSelection");

				if (m_log.isDebugEnabled())
				{
					m_log.debug("metricNameColumn=" + metricNameColumn);
					m_log.debug("keyValuesWithSelection=" + keyValuesWithSelection);
				}					

				// The contains check keeps a metric from being listed twice when the popup is
				// reopened for it.
				if (!metricsToAdd.contains(metricNameColumn))
				{
					metricsToAdd.add(metricNameColumn);
				}
				
				HashMap internalMap = (HashMap) userInputMap.get(targetType + "|" + metricNameColumn);
				
				if (internalMap == null)
				{
					internalMap = new HashMap();
					userInputMap.put(targetType + "|" + metricNameColumn, internalMap);
				}		
				
				String selectedKeyValues = null;
				
				// Joins the chosen key values with commas, so ["a","b"] becomes "a,b"; an empty
				// list leaves null, which the row builder later shows as an empty string.
				for (int i = 0; i < keyValuesWithSelection.size(); i++)
				{
					String keyValue = (String) keyValuesWithSelection.get(i);

					if (selectedKeyValues == null)
					{
						selectedKeyValues = keyValue;
					}
					else
					{
						selectedKeyValues += "," + keyValue;
					}
				}
				
				// Marks the metric as using selected key values rather than all of them, which
				// sets selectSelected on its row.
				internalMap.put("METRIC_KEY_VALUES_CHOICE", "select");
				internalMap.put("METRIC_KEY_VALUES_FIELD", selectedKeyValues);
				
			}
		}
		
		// When the validationFailed request attribute is true, each problem found below becomes a
		// {section, message, ""} triple in m_valErrMsg.
		Boolean failed = (Boolean) m_request.getAttribute("validationFailed");

		if (m_log.isDebugEnabled())
		{
			m_log.debug("failed=" + failed);
			m_log.debug("userInputMap=" + userInputMap);
		}

		String noObjectSelected = null;

		if (failed != null && failed.booleanValue())
		{
			m_valErrMsg = new ArrayList();
			
			Boolean noMetricSelected = (Boolean)m_request.getAttribute("noMetricSelected");
			
			if (noMetricSelected != null && noMetricSelected.booleanValue())
			{
				m_msgType = "error";
				String[] error = new String[3];

				error[0] = m_notifRB.getString("METRICS");
				error[1] = m_notifRB.getString("NO_METRICS_SELECTED");
				error[2] = "";
				
				m_valErrMsg.add(error);
			}

			// Key of a metric that needs key values but has none; after sorting, it is also used
			// to page to that metric's row.
			noObjectSelected = (String) m_request.getAttribute("noObjectSelected");

			if (noObjectSelected != null && noObjectSelected.length() > 0)
			{
				m_msgType = "error";

				String[] error = new String[3];
				error[0] = m_notifRB.getString("METRICS");
				error[1] = m_notifRB.getString("INDEXES_EMPTY_ERR");
				error[2] = "";

				m_valErrMsg.add(error);
			}
			
			Boolean noCheckBoxChecked = (Boolean) m_request.getAttribute("noCheckBoxChecked");
			
			if (noCheckBoxChecked != null && noCheckBoxChecked.booleanValue())
			{
				m_msgType = "error";

				String[] error = new String[3];
				error[0] = m_notifRB.getString("SEVERITY_STATES") + ", " + m_notifRB.getString("CORRECTIVE_ACTION");
				error[1] = m_notifRB.getString("NO_SEVERITY_OR_CA");
				error[2] = "";

				m_valErrMsg.add(error);
				
			}
			
			// Metric keys whose index input was invalid; their labels are joined with ", " into
			// one message, so two keys give "LabelA, LabelB".
			ArrayList invalidInput = (ArrayList) m_request.getAttribute("invalidInput");
							
			if (invalidInput != null && invalidInput.size() > 0)
			{
				HashMap metricLabelMap =
					(HashMap) cacheData.get("METRIC_LABEL_MAP");

				String metricLabels = (String) metricLabelMap.get((String) invalidInput.get(0));
									
				for (int i = 1; i < invalidInput.size(); i++)
				{
					metricLabels += ", " + (String) metricLabelMap.get((String) invalidInput.get(i));			
				}
						
				m_msgType = "error";
				String[] error = new String[3];

				error[0] = m_notifRB.getString("METRICS");
					
				error[1] = MessageFormat.format(
					m_notifRB.getString("INDEXES_INVALID_INPUT"),
					new Object[]
					{
						metricLabels
					});
										
				error[2] = "";

				m_valErrMsg.add(error);
			}
		}

		// Lookup maps shared with other wizard pages; each one is created empty if absent, so the
		// lookups below never hit a null map.
		HashMap typeAllMetricsMap =
			(HashMap) cacheData.get("TYPE_ALL_METRICS_MAP");

		HashMap metricLabelMap =
			(HashMap) cacheData.get("METRIC_LABEL_MAP");

		HashMap metricKeyColMap =
			(HashMap) cacheData.get("METRIC_KEY_COLUMN_MAP");
		
		HashMap renderableKeyColMap =
			(HashMap) cacheData.get("RENDERABLE_KEY_COLUMN_MAP");

		if (typeAllMetricsMap == null)
		{
			typeAllMetricsMap = new HashMap();
			cacheData.put("TYPE_ALL_METRICS_MAP", typeAllMetricsMap);
		}

		if (metricLabelMap == null)
		{
			metricLabelMap = new HashMap();
			cacheData.put("METRIC_LABEL_MAP", metricLabelMap);
		}

		if (metricKeyColMap == null)
		{
			metricKeyColMap = new HashMap();
			cacheData.put("METRIC_KEY_COLUMN_MAP", metricKeyColMap);
		}
		
		if (renderableKeyColMap == null)
		{
			renderableKeyColMap = new HashMap();
			cacheData.put("RENDERABLE_KEY_COLUMN_MAP", renderableKeyColMap);
		}

		// The freshly fetched metric list is preferred; when it is null or empty, the list cached
		// for this target type is used, and an empty list is stored if there is none.
		ArrayList allMetrics =
			NotifController.getMetricsInfo(m_context, m_request, cacheData, false);

		if (m_log.isDebugEnabled())
		{
			m_log.debug("allMetrics=" + allMetrics);
		}

		if (allMetrics == null || allMetrics.size() == 0)
		{
			allMetrics = (ArrayList) typeAllMetricsMap.get(targetType);
		}

		if (allMetrics == null)
		{
			allMetrics = new ArrayList();
			typeAllMetricsMap.put(targetType, allMetrics);
		}

		HashMap typeSelectedMetricsMap =
			(HashMap) cacheData.get("TYPE_SELECTED_METRICS_MAP");

		if (typeSelectedMetricsMap == null)
		{
			typeSelectedMetricsMap = new HashMap();
			cacheData.put("TYPE_SELECTED_METRICS_MAP", typeSelectedMetricsMap);
		}

		ArrayList selectedMetrics = (ArrayList) typeSelectedMetricsMap.get(targetType);

		if (m_log.isDebugEnabled())
		{
			m_log.debug("selectedMetrics=" + selectedMetrics);
		}

		if (selectedMetrics == null)
		{
			selectedMetrics = new ArrayList();
			typeSelectedMetricsMap.put(targetType, selectedMetrics);
		}
		
		// Stored object selections per metric key, consulted for rows with a key column when the
		// popup has supplied no newer choice.
		HashMap metricSelectedObjectsMap =
			(HashMap) cacheData.get("METRIC_SELECTED_OBJECTS_MAP");

		if (metricSelectedObjectsMap == null)
		{
			metricSelectedObjectsMap = new HashMap();
			cacheData.put("METRIC_SELECTED_OBJECTS_MAP", metricSelectedObjectsMap);
		}

		m_availMetrics = new GenDataObjectList(true, TABLE_BLOCK_SIZE);

		for (int i = 0; i < allMetrics.size(); i++)
		{
			// This is the key to retrieve metric information
			String metricNameColumn = (String) allMetrics.get(i);
			// Each entry is "metricName|metricColumn"; splitting at the first bar turns "Load|cpu"
			// into "Load" and "cpu", and an entry with no bar makes substring throw.
			int sep = metricNameColumn.indexOf("|");
			String metricName = metricNameColumn.substring(0, sep);
			String metricColumn = metricNameColumn.substring(sep + 1);
			
			DictionaryData oneRow = new DictionaryData();
			// Labels and key columns are looked up with the key
			// targetType|metricName|metricColumn.
			oneRow.put("label", metricLabelMap.get(targetType + "|" + metricNameColumn));
			oneRow.put("value", metricNameColumn);

			if (metricsToAdd.contains(metricNameColumn))
			{
			        oneRow.put("selected", Boolean.TRUE);
			}
			
			m_availMetrics.addItem(oneRow);
			
			String keyCol = (String) metricKeyColMap.get(targetType + "|" + metricNameColumn);
			
			if (m_log.isDebugEnabled())
			{
				m_log.debug("key col for " + metricNameColumn + " = " + keyCol);
			}
			
			// Metrics without a key column get no popup link, and "n/a" stands in the indexes
			// column.
			if (keyCol == null || keyCol.trim().length() == 0)
			{
				oneRow.put("hasKeyColumn", Boolean.FALSE);
				oneRow.put("noKeyColumn", Boolean.TRUE);
				oneRow.put("textNA", "n/a");
			}
			else
			{
				oneRow.put("hasKeyColumn", Boolean.TRUE);
				oneRow.put("noKeyColumn", Boolean.FALSE);
			
				HashMap internalMap = (HashMap) metricSelectedObjectsMap.get(targetType + "|" + metricNameColumn);
				
				// Values chosen in the popup for this page replace the previously selected objects
				// for the metric; a metric not changed in the popup keeps its stored selection.
				if (userInputMap.get(targetType + "|" + metricNameColumn) != null)
				{
					internalMap = (HashMap) userInputMap.get(targetType + "|" + metricNameColumn);
				}
				
				if (internalMap == null)
				{
					internalMap = new HashMap();
				}
				
				String choiceValue = (String) internalMap.get("METRIC_KEY_VALUES_CHOICE");
				String keyValuesField = (String) internalMap.get("METRIC_KEY_VALUES_FIELD");
				
				if (keyValuesField == null)
				{
					keyValuesField = "";
				}
				
				// The last column in a sortable table row must not be null so we put a pseudo value here
				// and it will be filled with user selected values right after selecting key values from
				// lov popup
				oneRow.put("keyValuesField", keyValuesField);
				
				// The key-column labels are joined with semicolons, so two labels become "A;B",
				// and the result is placed into the ALL_METRIC_INDEXES message.
				String keyColLabels[] = 
					NotifRuleMetrics.getKeyColumnLabels(metricLabelMap, metricKeyColMap, renderableKeyColMap, 
							targetType, metricName, metricColumn);
				
				String label = keyColLabels[0];
				
				for (int j = 1; j < keyColLabels.length; j++)
				{
					label += ";" + keyColLabels[j];
				}
				
				// making The "All metric indexes on target X" label
				String[] args =
				{
					label
				};
				
				oneRow.put(
					"keyColLabel",
					MessageFormat.format(
						m_notifRB.getString("ALL_METRIC_INDEXES"),
						args));

				// Only an explicit "select" choice turns on the select option; a missing or
				// different value falls back to all indexes.
				if (choiceValue != null && choiceValue.equals("select"))
				{
					oneRow.put("allSelected", Boolean.FALSE);
					oneRow.put("selectSelected", Boolean.TRUE);
				}
				else
				{
					oneRow.put("allSelected", Boolean.TRUE);
					oneRow.put("selectSelected", Boolean.FALSE);
				}
				
				// Setting onclick script so that when a link is clicked, a EM popup will be launched
				// and the previous page will be disabled
				HashMap propMap = new HashMap(4);
				propMap.put("type", targetType);
				propMap.put("metric", metricName);
				propMap.put("metricColumn", metricColumn);
				
				String returnUrl = URLUtil.getURL("notif/addMetrics", null);
				propMap.put("returnUrl", returnUrl);
				
				String url = URLUtil.getURL(m_consoleServletPath + "notif/selectKeyValues", propMap, null);
				String returnPage = URLUtil.getURL(m_consoleServletPath + "notif/addMetrics", null, null);
				
				// The link stores the popup URL with setLovUrl and opens a 500x430 dialog window
				// through the postBackWithEvent page.
				String onClickScript =
					"setLovUrl('" + url + "'); " +
					" openWindow(window, '../pref/postBackWithEvent', 'lovWindow', {width:500, height:430}, true, 'dialog', null); ";
				
				oneRow.put("onClickScript", onClickScript);
				oneRow.put("metricID", metricNameColumn);
			}
		}

		// MODE must be in the cache, since a null value makes the equals check below throw.
		m_mode = (String) cacheData.get("MODE");
		String ruleName = (String) cacheData.get("GENERAL_NAME");

		m_pageHeader = m_notifRB.getString("ADD_METRICS");

		if (m_mode.equals("MODE_CREATE"))
		{
			m_callerPageTitle = m_notifRB.getString("CREATE_NOTIF_RULE");
		}
		else
		{
			Object[] args =
			{
				ruleName
			};
			String editMsg = m_notifRB.getString("EDIT_NOTIF_RULE2");
			m_callerPageTitle  = MessageFormat.format(editMsg, args);
		}

		// Column 0 sorts by label and column 1 by keyValuesField; a sort event's value picks one
		// of these indexes.
		ColumnInfo[] columnInfoArray = new ColumnInfo[2];
		columnInfoArray[0] = new ColumnInfo(
				m_notifRB.getString("METRIC"),
				new NamedStringComparator("label"),
				true);
		columnInfoArray[1] = new ColumnInfo(
				m_notifRB.getString("INDEXES"),
				new NamedStringComparator("keyValuesField"),
				false);

		m_availMetrics.setColumnInfo(columnInfoArray);

		// for a goto event strValue is the row to show at the top of the table,
		// for a sort event it is the index of the column to sort by
		String event = m_request.getParameter("event");
		String strValue = m_request.getParameter("value");
		String sortState = m_request.getParameter("state");


		if (m_log.isDebugEnabled())
		{
			m_log.debug("strValue=" + strValue);
			m_log.debug("sortState=" + sortState);
			m_log.debug("noObjectSelected=" + noObjectSelected);
			m_log.debug("event=" + event);
		}

		// Sort column, sort order, first row and show-all are restored from the page cache, then
		// overridden by this request's parameters, and written back at the end.
		int sortColIndex = 0;
		Integer cachedSortColIndex = (Integer) addMetricsPageUI.get("sortColIndex");

		if (cachedSortColIndex != null)
		{
			sortColIndex = cachedSortColIndex.intValue();
		}

		int gotoStart = 1;
		Integer cachedGotoStart = (Integer) addMetricsPageUI.get("gotoStart");

		if (cachedGotoStart != null)
		{
			gotoStart = cachedGotoStart.intValue();
		}

		int intValue = 0;
		boolean showAll = false;

		// "all" shows every row starting from the first; any other non-empty value must be an
		// integer, or parseInt throws NumberFormatException.
		if ("all".equals(strValue))
		{
			intValue = 1;
			showAll = true;
		}
		else if (strValue != null && strValue.length() > 0)
		{
			intValue = Integer.parseInt(strValue);
		}


		boolean ascending = true;
		Boolean cachedAscending = (Boolean) addMetricsPageUI.get("sortAscending");

		if (cachedAscending != null)
		{
			ascending = cachedAscending.booleanValue();
		}

		if (sortState != null && sortState.length() > 0)
		{
			// A state of "ascending" gives a descending sort, and any other non-empty state gives
			// an ascending one.
			ascending = !"ascending".equals(sortState);
		}


		// A goto moves the first shown row; a sort changes the column and keeps show-all if it was
		// on; any other event keeps the cached position.
		if ("goto".equals(event))
		{
			gotoStart = intValue;
		}
		else if ("sort".equals(event))
		{
			sortColIndex = intValue;

			Boolean cachedShowAll = (Boolean) addMetricsPageUI.get("showAll");

			if (cachedShowAll != null && cachedShowAll.booleanValue())
			{
			        showAll = true;
			}
		}

		m_availMetrics.sort(sortColIndex, ascending);

		// when a metric has no objects selected, show the block of rows containing that metric
		if (noObjectSelected != null)
		{
			// Finds the row of the metric that lacks objects and jumps to the start of its block;
			// with a block size of 10, row index 23 gives 23/10*10+1 = 21.
			for (int i=0; i<m_availMetrics.getMax(); i++)
			{
			        DictionaryData oneRow = (DictionaryData) m_availMetrics.getItem(i);

			        if (((String) oneRow.selectValue(null, "value")).equals(noObjectSelected))
			        {
			                gotoStart = i / TABLE_BLOCK_SIZE * TABLE_BLOCK_SIZE + 1;

			                if (m_log.isDebugEnabled())
			                {
			                        m_log.debug("i=" + i + " gotoStart=" + gotoStart);
			                }

			                break;
			        }
			}
		}

		if (showAll)
		{
			m_availMetrics.setShowAll(true);
		}
		else
		{
			m_availMetrics.setBlockSize(TABLE_BLOCK_SIZE);
		}

		// gotoStart is one-based, while the list's start is zero-based.
		m_availMetrics.setStart(gotoStart - 1);

		// Saved so the next request, such as a popup return or a page turn, redraws the table the
		// same way.
		addMetricsPageUI.put("sortColIndex", new Integer(sortColIndex));
		addMetricsPageUI.put("sortAscending", new Boolean(ascending));
		addMetricsPageUI.put("gotoStart", new Integer(gotoStart));
		addMetricsPageUI.put("showAll", new Boolean(showAll));

		// Marks the data as built, so later calls return at the loader's first check.
		m_nodeValue = "okNode";

		if (m_log.isDebugEnabled())
		{
			m_log.debug("m_availMetrics=" + m_availMetrics);
		}
	}
}
