package oracle.sysman.eml.ecm.sc;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.eml.ecm.ui.EcmUIUtil;

/**
 * The SearchDescriptor is the entry point into the Search framework.<br>
 * <br>
 * The SearchDescriptor maintains framework-wide settings as well as a list of
 * Filters that each describe an area in the Search framework. Each Filter,
 * in turn, maintains settings appropriate only to its associated area.<br>
 * <br>
 * An instance of SearchDescriptor is registered with the SearchManager
 * under its 'type' id and 'version' id.
 */
public class SearchDescriptor
{
	private boolean      m_addableFilters        = false;
	private int          m_addClearButtonAdvanced= -1;
	private int          m_addClearButtonSimple  = -1;
	private boolean      m_advanced              = false;
	private String       m_advancedButtonTextId  = "BTN_ADVANCED";
	private String       m_advancedSearchHeaderId= "";
	private boolean      m_allAnyRadio           = false;
	private String       m_allRadioTextId        = "LBL_ALL";
	private String       m_anyRadioTextId        = "LBL_ANY";
	private boolean      m_buildSql              = true;
	private boolean      m_callForInnerQuery     = false;
	private boolean      m_callForReturnColumnIds= false;
	private HashMap      m_customOps             = null;
	private HashMap      m_customOpSets          = null;
	private boolean      m_enterMeansGo          = true;
	private int          m_filterPartsAdvancedFirstColumn   = 2;
	private int          m_filterPartsAdvancedSecondColumn  = 2;
	private int          m_filterPartsSimpleFirstColumn     = 2;
	private int          m_filterPartsSimpleSecondColumn    = 2;
	private Filter[]     m_filters               = null;
	private String       m_formName              = "SCPform";
	private String       m_hideTextId            = "LBL_HIDEADV";
	private boolean      m_hideShowSearchHeader  = false;
	private int          m_horizontalSpacingAdvanced = 10;
	private int          m_horizontalSpacingSimple   = m_horizontalSpacingAdvanced;
	private String       m_innerQuery            = null;
	private boolean      m_readOnly              = false;
	private String       m_resourceBundleName    = null;
	private ArrayList    m_returnColumnIds       = null;
	private String       m_searchHeaderId        = "";
	private String       m_simpleButtonTextId    = "BTN_SIMPLE";
	private String       m_simpleSearchHeaderId  = "";
	private int          m_showSeparatorAdvanced = -1;
	private int          m_showSeparatorSimple   = -1;
	private String       m_showTextId            = "LBL_SHOWADV";
	private boolean      m_simpleChoice          = false;
	private boolean      m_sortBy                = false;
	private String       m_type                  = null;
	private String       m_version               = null;

	/**
	 * Each of the Search Descriptors must hold a unique type/version combo, given
	 * when it is instantiated.
	 * 
	 * @param type 
	 * @param version 
	 */
	public SearchDescriptor(String type, String version)
	{
		m_type = type;
		m_version = version;
	}


	/**
	 * Used to add custom defined (and rendered) operators to a search.
	 * 
	 * @param customOperators HashMap of operator id keys and Operator objects.
	 */
	public void addCustomOperators(HashMap customOperators)
	{
		// The first map passed in is copied without any duplicate check; later maps fail on the
		// first id already present, and in that case nothing from the map is added.
		if(null == m_customOps)
		{
			m_customOps = new HashMap();
		}
		else
		{
			// Should fail if any key already exists
			Iterator opKeyIt = customOperators.keySet().iterator();
			while(opKeyIt.hasNext())
			{
				String opName = (String)opKeyIt.next();

				if(null != m_customOps.get(opName))
				{
					throw new IllegalArgumentException("'"+opName+"' already added");
				}
			}
		}

		m_customOps.putAll(customOperators);
	}


	/**
	 * Used to add custom defined (and rendered) operator sets to a search. Each of these sets
	 * is referenced by a given (unique) string id.
	 * 
	 * @param operatorSet 
	 */
	public void addCustomOperatorSet(OperatorSet operatorSet)
	{
		// Operator sets are keyed by getId(); a second set with the same id is rejected unless
		// this is the first set added, and every added set is pointed back at this descriptor.
		if(null == m_customOpSets)
		{
			m_customOpSets = new HashMap();
		}
		else if(null != m_customOpSets.get(operatorSet.getId()))
		{
			throw new IllegalArgumentException("'"+operatorSet.getId()+"' already added");
		}

		m_customOpSets.put( operatorSet.getId(), operatorSet );
		operatorSet.setSearchDescriptor(this);
	}


	/**
	 * Appends the given ids to the list of return column IDs.
	 * 
	 * @param ids 
	 */
	public void addReturnColumnIds(String[] ids)
	{
		// Throws NullPointerException when ids is null; duplicate ids are kept.
		if(null == m_returnColumnIds)
		{
			m_returnColumnIds = new ArrayList(ids.length);
		}

		for(int j=0; j<ids.length; j++)
		{
			m_returnColumnIds.add( ids[j] );
		}
	}


	/**
	 * Returns the resource bundle used for localization of this search.<br>
	 */
	public String getResourceBundleName()
	{
		return m_resourceBundleName;
	}


	/**
	 * Returns the unique type provided in this SearchDescriptor.
	 */
	public String getType()
	{
		return m_type;
	}

	public Filter getFilter(String filterId)
	{
		Filter f = null;

		// Matches on getFilterId(); returns null when no filter id matches, and
		// throws if setFilters has not been called or filterId is null.
		for(int j=0; j<m_filters.length; j++)
		{
			if(filterId.equals( m_filters[j].getFilterId()) )
			{
				f = m_filters[j];
				break;
			}
		}

		return f;
	}


	/**
	 * Return all filters.
	 */
	public Filter[] getFilters()
	{
		return m_filters;
	}


	/**
	 * Returns the String representation of the inner query
	 */
	public String getInnerQuery()
	{
		return m_innerQuery;
	}


	/**
	 * Returns an array of return column IDs.
	 */
	public String[] getReturnColumnIds()
	{
		// Throws NullPointerException if no return column ids were ever set, added or collected by
		// setFilters.
		return (String[])m_returnColumnIds.toArray( new String[0] );
	}


	/**
	 * Adds the 'All of the following' and 'Any of the following'
	 * radio buttons to the layout.
	 */
	public void setAddAllAnyRadioToLayout()
	{
		failIfReadOnly();

		setAddAllAnyRadioToLayout(true);
	}


	/**
	 * This is an overload method instead of one with a default parameter of true.
	 * 
	 * @param addIt Add the radio buttons for choosing All or Any?
	 */
	public void setAddAllAnyRadioToLayout(boolean addIt)
	{
		failIfReadOnly();

		m_allAnyRadio = addIt;
	}


	/**
	 * @param addButton Automatically add the Clear button to the layout of the advanced search?
	 */
	public void setAddClearToAdvancedLayout(boolean addButton)
	{
		failIfReadOnly();

		// The field is three-state: -1 means not set, so computeClearButtonRequest may still
		// choose; 1 and 0 are explicit choices that it leaves alone.
		m_addClearButtonAdvanced = (addButton?1:0);
	}


	/**
	 * @param addButton Automatically add the Clear button to the layout of the simple search?
	 */
	public void setAddClearToSimpleLayout(boolean addButton)
	{
		failIfReadOnly();

		m_addClearButtonSimple   = (addButton?1:0);
	}


	/**
	 * Use this method to add a 'Hide | Show' link to the search header.
	 */
	public void setAddHideShowToSearchHeader()
	{
		failIfReadOnly();

		m_hideShowSearchHeader = true;
	}


	/**
	 * Causes the rendered output to get a button that lets the user switch
	 * between the simple-mode and the advanced-mode filters.
	 */
	public void setAddSimpleAdvancedSwitcherToLayout()
	{
		failIfReadOnly();

		m_advanced = true;
	}


	/**
	 * Use this method to set the String ID that will be used for lookup in the
	 * local message bundle that names the advanced mode switcher button.
	 * 
	 * @param advId Get advanced id string from resource bundle with this key.
	 */
	public void setAdvancedButtonId(String advId)
	{
		failIfReadOnly();

		m_advancedButtonTextId = advId;
	}


	/**
	 * Use this method to set the String ID of the search header of the
	 * advanced-mode forms presented.
	 * 
	 * @param headerId Get search header string in advanced mode from resource bundle with this key
	 */
	public void setAdvancedSearchHeaderId(String headerId)
	{
		failIfReadOnly();

		m_advancedSearchHeaderId = headerId;
	}


	/**
	 * Sets the string id that will be used for lookup to describe the first
	 * choice in the match presentation.
	 * 
	 * @param allId Get all choice string from resource bundle with this key.
	 */
	public void setAllTextId(String allId)
	{
		failIfReadOnly();

		m_allRadioTextId = allId;
	}


	/**
	 * Sets the string id that will be used for lookup to describe the second
	 * choice in the match presentation.
	 * 
	 * @param anyId Get any choice string from resource bundle with this key.
	 */
	public void setAnyTextId(String anyId)
	{
		failIfReadOnly();

		m_anyRadioTextId = anyId;
	}


	/**
	 * Set whether the integrator is asked for the inner query.
	 * 
	 * @param callForInnerQuery Ask the integrator for the inner query?
	 */
	public void setCallForInnerQuery(boolean callForInnerQuery)
	{
		failIfReadOnly();

		m_callForInnerQuery = callForInnerQuery;
	}


	/**
	 * Set whether the integrator is asked for the return column ids.
	 * 
	 * @param callForReturnColumnIds Use integrator for return column IDs.
	 */
	public void setCallForReturnColumnIds(boolean callForReturnColumnIds)
	{
		failIfReadOnly();

		m_callForReturnColumnIds = callForReturnColumnIds;
	}


	/**
	 * Replaces the custom operators used in this search.
	 * 
	 * @param customOperators HashMap of operator id keys and Operator objects.
	 */
	public void setCustomOperators(HashMap customOperators)
	{
		failIfReadOnly();

		m_customOps = customOperators;
	}


	/**
	 * Controls whether the browser fires the form on an Enter on the Data Filter
	 * input fields.
	 * 
	 * @param enterMeansGo Fire the Search upon Enter?
	 */
	public void setEnterMeansGo(boolean enterMeansGo)
	{
		failIfReadOnly();

		m_enterMeansGo = enterMeansGo;
	}


	/**
	 * Call this method to set the Filter instances owned by this Search.
	 * Filters must be declared in row major order.
	 * 
	 * @param filters Array list of all filters comprising this search
	 */
	public void setFilters(ArrayList filters)
	{
		failIfReadOnly();

		boolean isSecondSimpleColumn = false;
		boolean isSecondAdvancedColumn = false;

		// toArray with an empty seed array means an empty list yields an empty array.
		m_filters = (Filter[])filters.toArray(new Filter[0]);

		// Populate m_returnColumnIds
		if(null == m_returnColumnIds)
			m_returnColumnIds = new ArrayList(m_filters.length);

		int simpleCount = 0;
		int advancedCount = 0;
		boolean afterInnerHideShow = false;

		for(int j=0; j<m_filters.length; j++)
		{
			// Inner Filter hideShow must be handled here
			if( m_filters[j].getHideShow() )
				afterInnerHideShow = true;
			m_filters[j].setAfterInnerHideShow(afterInnerHideShow);

			if( m_filters[j].returnColumn() )
				m_returnColumnIds.add( m_filters[j].getColumnName() );

			// Give filter reference-back to us
			m_filters[j].setSearchDescriptor(this);

			// A filter marked as starting a new column switches this and every later simple-mode
			// filter to the second column; the column count goes from 2 to 3 parts when any filter
			// in that column shows an operator or is a LabelValueChoiceFilter.
			if(m_filters[j].addToSimple())
			{
				if(m_filters[j].isNewColumnSimple())
					isSecondSimpleColumn = true;
				simpleCount++;

				if( m_filters[j].getShowOperator() || m_filters[j] instanceof LabelValueChoiceFilter )
				{
					if(isSecondSimpleColumn)
						m_filterPartsSimpleSecondColumn = 3;
					else
						m_filterPartsSimpleFirstColumn = 3;
				}
			}

			if(m_filters[j].addToAdvanced())
			{
				if(m_filters[j].isNewColumnAdvanced())
					isSecondAdvancedColumn = true;
				advancedCount++;

				if( m_filters[j].getShowOperator() || m_filters[j] instanceof LabelValueChoiceFilter )
				{
					if(isSecondAdvancedColumn)
						m_filterPartsAdvancedSecondColumn = 3;
					else
						m_filterPartsAdvancedFirstColumn = 3;
				}
			}
		}

		// Two filters split across two columns form one row, so they count as a single row for the
		// header, separator and Clear button thresholds below; for example, two simple filters
		// with the second starting a new column count as 1.
		if( ( 2 == simpleCount ) && isSecondSimpleColumn )
			simpleCount = 1;

		if( ( 2 == advancedCount ) && isSecondAdvancedColumn )
			advancedCount = 1;

		// If both modes are instituted, then add the simple/advanced switcher
		if( (0 < simpleCount) && (0 < advancedCount) )
			setAddSimpleAdvancedSwitcherToLayout();

		// These run last because they read the final row counts and m_advanced, and they only fill
		// settings still at their unset defaults (-1 or an empty header id).
		computeClearButtonRequest(advancedCount, simpleCount);
		computeHeaderRequest(advancedCount, simpleCount);
		computeSeparatorRequest(advancedCount, simpleCount);
	}

	/**
	 * Allows the user to rename the form, which defaults to 'SCPform'.
	 * 
	 * @param name Sets the form name rendered in the generated view.
	 */
	public void setFormName(String name)
	{
		failIfReadOnly();

		m_formName = name;
	}


	/**
	 * Set the horizontal spacing between the left and right filter columns in pixels for the
	 * advanced mode.
	 * 
	 * @param horizontalSpacingAdvanced  horizontal spacing in pixels
	 */
	public void setHorizontalSpacingAdvanced(int horizontalSpacingAdvanced)
	{
		failIfReadOnly();

		m_horizontalSpacingAdvanced = horizontalSpacingAdvanced;
	}


	/**
	 * Set the horizontal spacing between the left and right filter columns in pixels for the
	 * simple mode.
	 */
	public void setHorizontalSpacingSimple(int horizontalSpacingSimple)
	{
		failIfReadOnly();

		m_horizontalSpacingSimple = horizontalSpacingSimple;
	}


	/**
	 * Set the string id that will be used for lookup to describe how the user can
	 * hide the section of filters after the inner hideShow element.
	 * 
	 * @param hideTextId Get hideText string from resource bundle with this key ID.
	 */
	public void setInnerHideShowHideTextId(String hideTextId)
	{
		failIfReadOnly();

		m_hideTextId = hideTextId;
	}


	/**
	 * Set the string id that will be used for lookup to describe how the user can
	 * reveal the section of filters after the inner hideShow element.
	 * 
	 * @param showTextId Get showText string from resource bundle with this key ID.
	 */
	public void setInnerHideShowShowTextId(String showTextId)
	{
		failIfReadOnly();

		m_showTextId = showTextId;
	}


	/**
	 * Set the inner query for the synthesized outer query.
	 * 
	 * @param innerQuery The inner query text.
	 */
	public void setInnerQuery(String innerQuery)
	{
		failIfReadOnly();

		m_innerQuery = innerQuery;
	}


	/**
	 * The resource bundle name to use for looking up attributes in this search
	 * description.
	 * 
	 * @param name Name of resource bundle.
	 */
	public void setResourceBundleName(String name)
	{
		failIfReadOnly();

		m_resourceBundleName = name;
	}


	/**
	 * Replaces the list of return column IDs.
	 * 
	 * @param ids Return columns list from these IDs.
	 */
	public void setReturnColumnIds(ArrayList ids)
	{
		failIfReadOnly();

		m_returnColumnIds = ids;
	}


	/**
	 * Use this method to set the String id of the text for the search header that
	 * is presented atop the search filters.
	 * 
	 * @param headerId Render search header with this text key ID.
	 */
	public void setSearchHeaderId(String headerId)
	{
		failIfReadOnly();

		m_searchHeaderId = headerId;
	}


	/**
	 * Has no effect.
	 * 
	 * @param doShow Ignored.
	 */
	public void setShowSqlButton(boolean doShow)
	{
	}


	/**
	 * Use this method to set the string ID that will be used for lookup into the local message bundle
	 * that names the simple mode switcher button.
	 * 
	 * @param simpleId Get the string for the simple mode from the resource bundle keyed with this ID.
	 */
	public void setSimpleButtonId(String simpleId)
	{
		failIfReadOnly();

		m_simpleButtonTextId = simpleId;
	}


	/**
	 * Use this method to set the string ID of the search header of the simple-mode forms
	 * presented.
	 * 
	 * @param headerId Get search header string in simple mode from resource bundle with this key
	 */
	public void setSimpleSearchHeaderId(String headerId)
	{
		failIfReadOnly();

		m_simpleSearchHeaderId = headerId;
	}


	/**
	 * Use this method to show a row below the last filter/search button row in
	 * the advanced mode. The default is to show this separator if more than
	 * one filter is present in the advanced mode.
	 * 
	 * @param showSeparatorAdvanced Show the separator in advanced mode?
	 */
	public void setShowSeparatorAdvanced(boolean showSeparatorAdvanced)
	{
		failIfReadOnly();

		// Stored as 1 or 0 so that -1 can keep meaning not set yet, which computeSeparatorRequest
		// treats as open for a default choice.
		m_showSeparatorAdvanced = showSeparatorAdvanced?1:0;
	}


	/**
	 * Use this method to show a row below the last filter/search button row in
	 * the simple mode. The default is to show this separator if more than one
	 * filter is present in the simple mode.
	 * 
	 * @param showSeparatorSimple Show the separator in simple mode?
	 */
	public void setShowSeparatorSimple(boolean showSeparatorSimple)
	{
		failIfReadOnly();

		m_showSeparatorSimple = showSeparatorSimple?1:0;
	}


	/**
	 * Is the SearchDescriptor marked to automatically add a Clear button to the layout?
	 * 
	 * @param simpleMode Is the Clear button set for the simple mode automatically?
	 */
	boolean addClearButton(boolean simpleMode)
	{
		if(simpleMode)
			return ( 1 == m_addClearButtonSimple );
		else
			return ( 1 == m_addClearButtonAdvanced );
	}


	boolean callForInnerQuery()
	{
		// Return requested setting
		return m_callForInnerQuery;
	}

	boolean callForReturnColumnIds()
	{
		// Return requested setting
		return m_callForReturnColumnIds;
	}

	/**
	 * Finds the given message text.<br>
	 * <br>
	 * First looks up in the resource bundle set on this descriptor. If not
	 * found then looks up in the resource name "oracle.sysman.resources.eml.ecm.sc.SearchMsg".
	 * If that lookup fails, the "ERR_MSGNOTFOUND" message formatted with the message id
	 * and followed by the failure is returned. If no text was found at all, the
	 * message id itself is returned.
	 * 
	 * @param request 
	 * @param messageId 
	 */
	String findResourceString(HttpServletRequest request, String messageId)
	{
		// Errors from the descriptor's own bundle are swallowed so lookup always moves on to the
		// built-in bundle; a null bundle name simply falls through this way.
		String displayText = null;

		// Try to find this filter element's string via this search descriptor
		try
		{
			displayText = EcmUIUtil.getResourceString(request, getResourceBundleName(), messageId, null);
		}
		catch(Throwable t){}

		// Try to find this filter element's string via the built-in resource bundle
		if(null==displayText)
		{
			try
			{
				displayText = EcmUIUtil.getResourceString(request, "oracle.sysman.resources.eml.ecm.sc.SearchMsg", messageId, null);
			}
			catch(Throwable t)
			{
				// This second lookup runs outside any try block, so a failure here propagates to
				// the caller instead of being turned into text.
				displayText = MessageFormat.format( EcmUIUtil.getResourceString(request, "oracle.sysman.resources.eml.ecm.sc.SearchMsg", "ERR_MSGNOTFOUND", null), messageId );
				// Last attempt - append caught message
				displayText += ": "+t;
			}
		} // try find in framework's msg load

		// Fall back to the message id itself
		if(null == displayText)
			displayText = messageId;

		return displayText;
	} // findResourceString(HttpServletRequest request, String messageId)

	/**
	 * Same as parallel method but with the added first-look-up bundle name parameter.
	 * 
	 * @param request 
	 * @param messageId 
	 * @param bundleClassName Look for the message in this resource bundle.
	 */
	String findResourceString(HttpServletRequest request, String messageId, String bundleClassName)
	{
		// The given bundle is tried first; any error or null result falls back to the two-step
		// lookup of the other overload, which ends with the message id itself.
		String displayText = null;

		// Try to find this filter element's string via the given bundle
		try
		{
			displayText = EcmUIUtil.getResourceString(request, bundleClassName, messageId, null);
		}
		catch(Throwable t){}

		// Fall back to the descriptor's and the built-in resource bundles
		if(null==displayText)
			displayText = findResourceString(request, messageId);

		return displayText;
	}

	String getAdvancedButtonId()
	{
		return m_advancedButtonTextId;
	}

	String getAdvancedSearchHeaderId()
	{
		return m_advancedSearchHeaderId;
	}

	String getAllTextId()
	{
		return m_allRadioTextId;
	}

	String getAnyTextId()
	{
		return m_anyRadioTextId;
	}

	Operator getCustomOperator(String id)
	{
		return (Operator)m_customOps.get(id);
	}

	HashMap getCustomOperators()
	{
		return m_customOps;
	}

	OperatorSet getCustomOperatorSet(String operatorSetId)
	{
		OperatorSet os = null;

		if(null != m_customOpSets)
		{
			os = (OperatorSet) m_customOpSets.get(operatorSetId);
		}

		return os;
	}

	/**
	 * Gives the number of layout parts per filter in a column, 2 by default or 3 when setFilters
	 * found an operator or label-value choice filter there; any column value other than 2 means
	 * the first column.
	 */
	int getColCnt(boolean simpleMode, int column)
	{
		// Column 2 is the second (right) filter column
		if(simpleMode)
		{
			if(column==2)
				return m_filterPartsSimpleSecondColumn;
			else
				return m_filterPartsSimpleFirstColumn;
		}
		else
		{
			if(column==2)
				return m_filterPartsAdvancedSecondColumn;
			else
				return m_filterPartsAdvancedFirstColumn;
		}
	}

	boolean getEnterMeansGo()
	{
		return m_enterMeansGo;
	}

	String getFormName()
	{
		return m_formName;
	}

	boolean getHideShowSearchHeader()
	{
		return m_hideShowSearchHeader;
	}

	int getHorizontalSpacingAdvanced()
	{
		return m_horizontalSpacingAdvanced;
	}

	int getHorizontalSpacingSimple()
	{
		return m_horizontalSpacingSimple;
	}

	String getInnerHideShowHideTextId()
	{
		return m_hideTextId;
	}

	String getInnerHideShowShowTextId()
	{
		return m_showTextId;
	}

	String getKey()
	{
		return buildKey(m_type, m_version);
	}

	String getSearchHeaderId()
	{
		// When the simple/advanced switcher is shown, the per-mode header ids are used instead, so
		// the shared header is suppressed.
		if(getShowSimpleAdvanced())
			return null;
		else
			return m_searchHeaderId;
	}

	boolean getShowAllAnyRadio()
	{
		return m_allAnyRadio;
	}

	boolean getShowSeparator(boolean simpleMode)
	{
		if(simpleMode)
			return ( 1 == m_showSeparatorSimple );
		else
			return ( 1 == m_showSeparatorAdvanced );

	}

	boolean getShowSimpleAdvanced()
	{
		return m_advanced;
	}

	String getSimpleButtonId()
	{
		return m_simpleButtonTextId;
	}

	String getSimpleSearchHeaderId()
	{
		return m_simpleSearchHeaderId;
	}

	String getVersion()
	{
		return m_version;
	}


	/**
	 * Stops at the first broken rule and throws a plain Exception carrying its reason; rules run
	 * per filter in order, so the reported filter is the first one that breaks any rule.
	 */
	void validate(SearchIntegrator integrator) throws Exception
	{
		// Validation #1
		// ----------------------------------------------------------------
		// Any search must contain unique IDs in the populated Filters.
		// It is a runtime error to populate two Filters with the same ID.

		// Collect all filter IDs and check uniqueness
		// Advanced search integrator also required if slot get inner query or returns are used

		int filterCount = m_filters.length;
		HashSet hs = new HashSet(filterCount);
		boolean valid = true;
		String failureReason = null;
		boolean startedNewColumnAdvanced = false;
		boolean startedNewColumnSimple = false;
		boolean foundInnerHideShow = false;

		Filter f = null;
		String fId = null;

		for(int j=0; j<filterCount; j++)
		{
			f = m_filters[j];
			fId = m_filters[j].getFilterId();

			// Unique IDs
			if( ! hs.add(fId) )
			{
				valid = false;
				failureReason = "SearchDescriptor filter IDs are not unique; duplicate filter ID: '"+fId+"'";
				break;
			}


			// Check for two or more new columns:
			if( f.addToAdvanced() && f.isNewColumnAdvanced() )
			{
				if(startedNewColumnAdvanced)
				{
					valid = false;
					failureReason = "SearchDescriptor has multiple advanced-mode new columns; second new column's filter ID: '"+fId+"'";
					break;
				}

				startedNewColumnAdvanced = true;
			}
			else if( f.addToSimple() && f.isNewColumnSimple() )
			{
				if(startedNewColumnSimple)
				{
					valid = false;
					failureReason = "SearchDescriptor has multiple simple-mode new columns; second new column's filter ID: '"+fId+"'";
					break;
				}
	
				startedNewColumnSimple = true;
			}

			if( f.getHideShow() )
			{
				if(foundInnerHideShow)
				{
					valid = false;
					failureReason = "SearchDescriptor has multiple inner hideShow elements; second element's filter ID: '"+fId+"'";
					break;
				}

				foundInnerHideShow = true;
			}


			// If advanced features are used, then a simple integrator cannot be used.
			if(!(integrator instanceof SearchIntegratorAdvanced))
			{
				if ( f instanceof LabelOperatorChoiceQueryFilter || ( (f instanceof LabelOperatorChoiceFilter) && !((LabelOperatorChoiceFilter)f).getIdsAreIds() ) )
				{
					valid = false;
					failureReason = "SearchDescriptor non-advanced integrator found, but filter requires advanced integrator; filter ID: '"+fId+"'";
					break;
				}

				// getReturnColumnIds throws rather than returning null when the list was never
				// created, so an empty descriptor fails here with NullPointerException.
				if( (null == getReturnColumnIds()) || (callForReturnColumnIds()))
				{
					// Return IDs are missing or the caller asked for them to
					// come from the integrator, which needs a SearchIntegratorAdvanced.
					valid = false;
					failureReason = "SearchDescriptor advanced integrator required since calling integrator's getReturnColumnIds() is required";
					break;
				}


				// If we weren't given the inner query, we must call for it
				if( (null == getInnerQuery()) || (callForInnerQuery()) )
				{
					// Inner query came into the SearchDescriptor null or is to be
					// provided by the SearchIntegratorAdvanced.
					valid = false;
					failureReason = "SearchDescriptor advanced integrator required since calling integrator's getInnerQuery() is required";
					break;
				}

				// Filters require an advanced integrator if they are
				// configured to do special function processing
				if( f.checkValue() )
				{
					valid = false;
					failureReason = "SearchDescriptor filter requires an advanced integrator to implement checkFilterValue(); filter ID: '"+fId+"'";
					break;
				}

				if( f.detectUserChange() )
				{
					valid = false;
					failureReason = "SearchDescriptor filter requires an advanced integrator to implement onFilterChange(); filter ID: '"+fId+"'";
					break;
				}
			}
		}

		if( ! valid )
			throw new Exception(failureReason);
	}

	/**
	 * Two descriptors collide in SearchManager when their type and version join to the same text,
	 * for example type "a:b" with version "c" and type "a" with version "b:c" both give "a:b:c".
	 */
	static String buildKey(String type, String version)
	{
		return type + ":" + version;
	}


	/**
	 * Convenience method that sets the add Clear Button fields if these
	 * were not explicitly set.
	 */
	private void computeClearButtonRequest(int advancedCount, int simpleCount)
	{
		// More than 8 rows are needed before a Clear button is added by default; 8 rows gets none.
		int CLEAR_BUTTON_ROW_THRESHOLD = 8;

		if(-1==m_addClearButtonAdvanced)
		{
			if( CLEAR_BUTTON_ROW_THRESHOLD < advancedCount )
				setAddClearToAdvancedLayout(true);
			else
				setAddClearToAdvancedLayout(false);
		}

		if(-1==m_addClearButtonSimple)
		{
			if( CLEAR_BUTTON_ROW_THRESHOLD < simpleCount )
				setAddClearToSimpleLayout(true);
			else
				setAddClearToSimpleLayout(false);
		}
	}


	/**
	 * Convenience method that sets the search header Id fields if not explicitly
	 * told to not use one.
	 */
	private void computeHeaderRequest(int advancedCount, int simpleCount)
	{
		int HEADER_ROW_THRESHOLD = 1;
	
		if(getShowSimpleAdvanced())
		{
			// A null header id means no header was chosen and is left alone; only the empty-string
			// default is replaced, with a header shown when there are 2 or more rows.
			if(null != m_advancedSearchHeaderId)
			{
				if(0==m_advancedSearchHeaderId.length())
				{
					if( HEADER_ROW_THRESHOLD < advancedCount )
						m_advancedSearchHeaderId = "BTN_ADVANCED";
					else
						m_advancedSearchHeaderId = null;
				}
			}

	
			if(null != m_simpleSearchHeaderId)
			{
				if(0==m_simpleSearchHeaderId.length())
				{
					if( HEADER_ROW_THRESHOLD < simpleCount )
						m_simpleSearchHeaderId = "BTN_SIMPLE";
					else
						m_simpleSearchHeaderId = null;
				}
			}
		}
		else
		{
			if(null != m_searchHeaderId)
			{
				if(0==m_searchHeaderId.length())
				{
					// Without the switcher the shared header is decided from the simple-mode row
					// count only.
					if( HEADER_ROW_THRESHOLD < simpleCount )
						m_searchHeaderId = "LBL_SEARCH";
					else
						m_searchHeaderId = null;
				}
			}
		}
	}


	/**
	 * Convenience method that sets the show separator fields if these
	 * were not explicitly set.
	 */
	private void computeSeparatorRequest(int advancedCount, int simpleCount)
	{
		int SEPARATOR_ROW_THRESHOLD = 1;

		if(-1==m_showSeparatorAdvanced)
		{
			// The default separator appears with 2 or more rows in that mode and is hidden for 0
			// or 1.
			if( SEPARATOR_ROW_THRESHOLD < advancedCount )
				setShowSeparatorAdvanced(true);
			else
				setShowSeparatorAdvanced(false);
		}

		if(-1==m_showSeparatorSimple)
		{
			if( SEPARATOR_ROW_THRESHOLD < simpleCount )
				setShowSeparatorSimple(true);
			else
				setShowSeparatorSimple(false);
		}
	}


	private void failIfReadOnly()
	{
		if(m_readOnly)
		{
			// Every setter that checks the read-only flag throws this; setReadOnly itself does not
			// check, so the flag can be cleared again.
			throw new ConcurrentModificationException();
		}
	}

	/**
	 * After being set to true, the setter methods that check it throw a
	 * ConcurrentModificationException.
	 * 
	 * @param readOnly 
	 */
	public void setReadOnly(boolean readOnly)
	{
		m_readOnly = readOnly;
	}

}
