package oracle.sysman.eml.ecm.sc;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.FormElementBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.form.SubmitButtonBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;

/**
 * This is the abstract base class for implementations of any filters using the Search Component.
 */

public  abstract class Filter {

    /** Specifies the layout columns */
    public static interface Column {
        /** The first column */
        public static final int FIRST = 1;
        /** The second column */
        public static final int SECOND = 2;
    }

    /** Specifies the run time modes of the search component */
    public static interface Mode {
        /** Simple mode */
        public static final int SIMPLE = 0;
        /** Advanced mode */
        public static final int ADVANCED = 1;
        /** Simple mode and advanced mode */
        public static final int SIMPLE_AND_ADVANCED = 2;
    }

    /** Specifies the types of paramerters for the predefined filter instances  in Search Component */
    public static interface Types {
        /** unknown filter type  */
        public static final int UNKNOWN = -1;
        /** predefined filter row for label, operator and value  */
        public static final int LABEL_OPERATOR_VALUE = 0;
        /** predefined filter row for label and value  */
        public static final int LABEL_VALUE = 1;
        /** predefined filter row for label, operator and choice  */
        public static final int LABEL_OPERATOR_CHOICE = 2;
        /** predefined filter row for label and choice  */
        public static final int LABEL_CHOICE = 3;
        /** predefined filter row for label and operator, date  */
        public static final int LABEL_OPERATOR_DATE = 4;
         /** predefined filter row for label and date */
        public static final int LABEL_DATE = 5;
        /** predefined filter row for label and check box */
        public static final int LABEL_CHECK_BOX = 6;

        /** predefined filter for label and operator, value LOV	*/
        public static final int LABEL_OPERATOR_VALUE_LOV = 7;

        /** predefined filter for label and value LOV	*/
        public static final int LABEL_VALUE_LOV = 8;

        /** predefined filter for label and value-choice	*/
        public static final int LABEL_VALUE_CHOICE = 9;

        /** predefined filter for label, operator choice-query	*/
        public static final int LABEL_OPERATOR_CHOICE_QUERY = 10;

        /** predefined filter for label, choice-query	*/
        public static final int LABEL_CHOICE_QUERY = 11;

    }

    /** Specifies value types for filters of drop down choices	*/
    public static interface ValueTypes {
        public static final int UNKNOWN = -1;
        public static final int STRING = 0;	// for all other values
        public static final int ALPHANUMERIC = 1; // for alphanumeric text fields
        public static final int NUMERIC = 2; // for numeric text fields
        public static final int DATE_TIME = 3;  // for datetime fields
        public static final int BOOLEAN = 4; // booleans
    }

    // controls whether or not null operators (SCPCIN and NSCPCIN)
    // are displayed
    protected boolean m_addNullOperators = true;
    protected boolean m_afterInnerHideShow = false;
    protected boolean m_checkValue = false;
    protected String m_columnName = null;
    protected boolean m_detectUserChange = false;
    protected boolean m_generateSql = true;
    protected boolean m_initialFocus = false;
    protected String m_labelId = null;
    protected boolean m_onNvarchar2 = false;
    protected String m_operatorSetType = "SCPstring";
    protected boolean m_returnColumn = true;
    protected SearchDescriptor m_searchDescriptor;
    protected String m_shortDescId = null;
    protected boolean m_showOperator = true;
    /**
     * This is an index into the operator array of the current set, and it is reset to 0 whenever
     * the set type changes.
     */
    protected int m_topOperatorIndex = 0;
    protected int m_topValueIndex = 0;
    /**
     * UNKNOWN until a subclass calls setType. The type decides what happens when Go is clicked.
     */
    protected int m_type = Types.UNKNOWN;
    protected String m_valueDefault = null;
    protected int m_valueType = ValueTypes.STRING;

    // Internal layout stuff, should not be used by clients
    protected boolean m_addable = false;    // do not set this!
    protected boolean m_advanced = false;
    protected boolean m_newColumnSimple = false;
    protected boolean m_newColumnAdvanced = false;
    protected boolean m_hideShowBefore = false;


    /** whether the inner hide-show is ignored for this filter */
    protected boolean m_ignoreHideShow = false;

    protected String m_hintTextId = null;
    protected boolean m_inlineGoButton;

    protected String m_groupSimpleHeaderNameId = null;
    protected String m_groupAdvancedHeaderNameId = null;

    protected boolean m_showHintText = false;
    protected boolean m_simple = false;
    /**
     * The width is measured in characters and is used as the input's column count.
     */
    protected int m_valueFieldWidth = 20;
    protected int m_verticalSpacer = 0;
    /**
     * Spacing applies in both modes unless the mode is narrowed through
     * addVerticalSpacerToLayout(int, int).
     */
    protected int m_verticalSpacerMode = Mode.SIMPLE_AND_ADVANCED;

    protected static final String DO_GO_ON_ENTER_SCRIPT = "return doSearchOnEnter(event, this.form)";

    protected Filter(String labelId) {
        m_labelId = labelId;
    }

    /** This method enables the button to be displayed inline in the filter row.
	 */
	public void addGoButtonToFilter() {
		m_inlineGoButton = true;
	}

    /**
     * Lets client add this filter to the simple mode layout or not.
     * The default mode is "simple". 
     * @return boolean true is added to simple layout
     */
    public boolean addToSimple() {
        // A filter goes into the simple layout when it was asked for explicitly, or when it was
        // not marked for either layout. A filter marked only advanced is left out of simple.
        return m_simple || (!m_simple && !m_advanced);
    }

    /**
     * Adds vertical spacing between the filter row and the following row in the layout.
     * The vertical space is added in the filter's layout in both simple and advanced mode
     * @param pixels the  number of pixels to add vertical spacing
     */
    public void addVerticalSpacerToLayout(int pixels) {
        addVerticalSpacerToLayout(pixels, Mode.SIMPLE_AND_ADVANCED);
    }

    /**
     * Adds vertical spacing between the filter row and the following row in the layout.
     * When adding to simple mode, the vertical space is added in the filter's layout only
     * in simple mode. Same for advanced mode.
     *
     * @param pixels the  number of pixels to add vertical spacing
     * @param mode
     */
    public void addVerticalSpacerToLayout(int pixels, int mode) {
        m_verticalSpacer = pixels;
        m_verticalSpacerMode = mode;
    }

   /** Returns the FormFilterInfo instance associated with the first instance of a filter if the filter in the
     * search component is used muliple times. 
     * @param sb the SearchBean whose search UI is being generated
     * @see #getFormFilterInfo(SearchBean, int)
     * @return FormFilterInfo the FormFilterInfo instance associated with the filter.
     **/

    public FormFilterInfo getFormFilterInfo(SearchBean sb)
    {
        // This always reads instance 0, the first instance of the filter.
        return getFormFilterInfo(sb, 0);
    }

    /** Returns the FormFilterInfo instance associated with the FilterInstanceIndex of the filter if the filter in the
     * search component is used muliple times.
     * @param sb the SearchBean whose search UI is being generated
     * @param filterInstanceIndex the filter instance number understood as integer. Used only when a single filter is used multiple times
     * @return FormFilterInfo the FormFilterInfo instance associated with the filter card index.
     **/

    public FormFilterInfo getFormFilterInfo(SearchBean sb, int filterInstanceIndex)
    {
        HashMap formfilters = sb.getFormFilterInstances();
        // Instances are keyed by label id, so all instances of one filter share a single list and
        // are told apart only by their position in it.
        ArrayList formfilterinfos = (ArrayList)formfilters.get(this.getLabelId());

        // This throws NullPointerException if no list is registered under the label id. It throws
        // IndexOutOfBoundsException if filterInstanceIndex is at or past the number of stored
        // instances.
        return (FormFilterInfo)formfilterinfos.get(filterInstanceIndex);
    }

    /**
     * Returns the label id assigned to the filter.
     * @return String the resource id for the filter label
     */
    public String getLabelId()
    {
        return m_labelId;
    }

    /** Returns the OpeaatorSet associated with the filter being prepared while generating search UI.
     * The built-in operator set of the filter's operator set type is returned; if there is none,
     * the custom operator set registered with the SearchDescriptor is returned.
     * Use the following scpOperatorSet types
     * <p>For string types: "SCPstring"</p>
     * <p>For Number types: "SCPnumeric"</p>
     * <p>For Type Target In Group Operators: "SCPtargetInGroup"</p>
     * <p>For Type AlphaNumeric: "SCPalphanumeric" </p>
     * <p>For Type Target In Or in Group Operators: "SCPtargetInOrIsGroup"</p>
     * @return OperatorSet - the scpOperatorSet of the filter
     * @see oracle.sysman.eml.ecm.sc.OperatorSet
     */

    public OperatorSet getOperatorSet() {
        OperatorSet os = OperatorSet.getBuiltInOperatorSet(m_operatorSetType);
        // Built-in sets take priority, so a custom set registered under a built-in name is never
        // returned. The method returns null when there is no match and no descriptor.
        if (null == os && null != m_searchDescriptor)
            os = m_searchDescriptor.getCustomOperatorSet(m_operatorSetType);
        return os;
    }


    /** returns the selected option label associated with the filter.  Call this method before 
     * calling executeQuery() for your filters to get the current selected filter label.
     * @param sb the SearchBean whose search UI is being generated
     * @param filterInst the filter instance
     * @returns the selected filter label.
     */
    public String getSelectedOpLabel(SearchBean sb, HttpServletRequest request,
            int filterInst)
    {
       // The label is resolved through m_searchDescriptor, so setSearchDescriptor must have been
       // called first.
       Operator opr = getSelectedOperator(sb, filterInst);
       String oplabel = "";
       oplabel = m_searchDescriptor.findResourceString(request,
                                                    opr.getDisplayId());
       return oplabel;
    }

    /**
     * Returns the selected value associated with the filter.  Call this method before 
     * calling executeQuery() for your filters to get the current selected value
     * @param sb the SearchBean whose search UI is being generated
     * @return the selected filter value as text string.
     */
    //In case of filter instances, this method will retrieve the filter value of the first instance of the filter
    public String getValue(SearchBean sb)
    {
        // This reads instance 0 only. Use the indexed overload for other instances.
        return getValue(sb,0);
    }
    /**
     * Returns the selected value associated with the filter.  Call this method before
     * calling executeQuery() for your filters to get the current selected value
     * @param sb the SearchBean whose search UI is being generated
     * @param filterInstanceIndex the filter instance number understood as integer. Used only when a single filter is used multiple times
     * @return the selected filter value as text string.
     */

    public String getValue(SearchBean sb, int filterInstanceIndex)
    {
        return getFormFilterInfo(sb, filterInstanceIndex).getValue();
    }

    /**
     * lets clients request that it be added to the advanced mode layout
     */
    public void setAddFilterToAdvancedLayout() {
        m_advanced = true;
    }

    /**
     * Call this method to show hide-show before the filter name.
     */

    public void setAddHideShowToLayout() {
        m_hideShowBefore = true;
    }

    /**
     * Call this method to show hide-show before the filter name.
     */

    public void addHideShowToLayout() {
        setAddHideShowToLayout();
    }

    /**
     * Lets client add this filter to the simple mode layout.
     * By deafult all filters are added to the simple mode layout
     */
    public void setAddFilterToSimpleLayout() {
        m_simple = true;
    }

    /**
     * <P>Specifies whether or not to include the null operators such as 
     * 'Is Empty' and 'Is Not Empty' when generating the operators for the scpOperatorSet.	
     * If true, include the null operrators.	Default is true.
     * <p>Use this method method for a pre-defined filter to set the scpOperatorSet to your filter
     * before calling layout() on that filter
     */
    public void setAddNullOperators(boolean addOperators) {
        m_addNullOperators = addOperators;
    }

    /**
     * Sets whether the filter value is checked.
     * @param checkValue
     */
    public void setCheckValue(boolean checkValue) {
        m_checkValue = checkValue;
    }

    /**
     * Used to set the column name associated with the filter, for example if a value column name is used
     * in the sql of a filter that does not show up on the ui, ie a filter which does not have an operator
     * and value for the filter. Setting a column name also turns off returning the column.
     * @param columnName the column name associated with the filter
     */
    public void setColumnName(String columnName) {
        m_columnName = columnName;
        // Setting a column name always disables column return. Call setReturnColumn(true)
        // afterwards if it is needed.
        setReturnColumn(false);

    }

    /**
     * Use this method to track user changes to the operator choice.
     * @param detectUserChange boolean to decide the detection of user changes in a filter
     */
    public void setDetectUserChange(boolean detectUserChange) {
        m_detectUserChange = detectUserChange;
    }

    /**
     * If true, the search component will generate the sql for this filter. If false,
     * the client of the search component whould generate the sql.
     * @param sqlGeneratedBySearchComponent boolean, decides where the Sql gets generated
     */
    public void setGenerateSql(boolean sqlGeneratedBySearchComponent) {
        m_generateSql = sqlGeneratedBySearchComponent;
    }

    /** 
     * Adds a group header id to both the simple and advanced mode layouts.
     * The group header becomes part of layout only when there are elements in that mode to
     * display.When a <code>Filter</code> has a group header id set to it, the group header
     * is added to the layout just before the filter. That is, for every group header id,
     * there must be a <code>Filter</code> to be added to the layout.
     * @param id the resource id for the group header
     */
    public void setGroupHeaderId(String id) {
        setGroupHeaderId(Mode.SIMPLE_AND_ADVANCED, id);
    }

    /**
     * Adds a group header id associated with the <code>Filter</code> to the simple mode, advanced mode
     * or both modes depending on how the run time mode is set to for the <code>SearchBean</code>.
     * The group header becomes part of layout only when there are elements in that mode to
     * display. When a <code>Filter</code> has a group header id set to it, the group header
     * is added to the layout just before the filter. That is, for every group header id,
     * there must be a <code>Filter</code> to be added to the layout.
     * @param mode the run time mode of the search component
     * @param id the resource id for the group header in a given mode
     */
    public void setGroupHeaderId(int mode, String id) {
        // Unknown mode values are ignored and leave both headers unchanged.
        if (mode == Mode.SIMPLE) {
            m_groupSimpleHeaderNameId = id;
        } else if (mode == Mode.ADVANCED) {
            m_groupAdvancedHeaderNameId = id;
        } else if (mode == Mode.SIMPLE_AND_ADVANCED) {
            m_groupSimpleHeaderNameId = id;
            m_groupAdvancedHeaderNameId = id;
        }
    }

    /**
     * Adds a hint text to the <code>Filter</code> associated with the specified hint id.
     *@param id the hint text id 
     */
    public void setHintTextId(String id) {
        m_hintTextId = id;
    }

    /**
     * Sets a short description, which is same as summary attribute for screen reader.
     * It is optional to set a short description. By default any filter gets the
     * value of the label set, as its short description.
     * @param id the resource id for short description
     * @see #getShortDesc(SearchBean)
     */

    public void setShortDescId(String id)
    {
	m_shortDescId = id;
    }

    private String[] getLabel(SearchBean sb)
    {
        // Wraps the label as the single format argument for the resource messages.
        String[] sa = new String[1];
        sa[0] = getFilterLabelText(sb);
        return sa;
    }

    /**
     * This method returns the short description, ie, Summary attribute mainly for the screen reader users for Filters
     * @param sb the SearchBean whose search UI is being generated
     * @return short description of the filter
     */

    public String getShortDesc( SearchBean sb)
    {

	String shortDesc = "";

	// An explicit short-description id is resolved from the descriptor's bundle. Otherwise the
	// label is formatted into the search message "LBL_FILTER".
	if(m_shortDescId != null)
	{

	    shortDesc = EcmUIUtil.getResourceString(sb.getRequest(),
		       	 sb.getDescriptor().getResourceBundleName(),
                         m_shortDescId, null);

	}
	else
	    shortDesc = EcmUIUtil.getResourceString(sb.getRequest(),
                        "oracle.sysman.resources.eml.ecm.sc.SearchMsg",
                         "LBL_FILTER", getLabel(sb));


        return shortDesc;
    }
    
    /**
     * This method returns the short description for the operator LOV.
     * @param sb
     * @return short description of the operator
     */
    private String getOperatorShortDesc( SearchBean sb)
    {

    	String shortDesc = "";
	    shortDesc = EcmUIUtil.getResourceString(sb.getRequest(),
                "oracle.sysman.resources.eml.ecm.sc.SearchMsg",
                 "LBL_OPERATOR", getLabel(sb));
        return shortDesc;
    }

    /**
     * Call this method to hide the filter if need be when the hide-show function
     * is being used
     */

    public void setIgnoreInnerHideShow(boolean ignore) {
        m_ignoreHideShow = ignore;
    }

    /**
     * Sets this filter as the initial focus of the panel
     * @param initialFocus
     */
    public void setInitialFocus(boolean initialFocus) {
        m_initialFocus = initialFocus;
    }

    /**
     * Indicates whether the data to be matched is on an nVarchar2 datatype.
     *
     * @param onNvarchar2 if the data to be matched is on nVarchar2 datatype in repository table
     */
    public void setOnNvarchar2(boolean onNvarchar2){
	m_onNvarchar2 = onNvarchar2;
    }

    /**
     * <p>Sets the operator scpOperatorSet type to be set to the filter.
     * The scpOperatorSet type can be any one set from predefined or custom for the filter.
     * To set a custom operator scpOperatorSet use the SearchDescriptor to
     * register the scpOperatorSet first.
     * Use the folowing scpOperatorSet types for type predefined types
     * <p>For string types: "SCPstring"</p>
     * <p>For Number types: "SCPnumeric"</p>
     * <p>For Type Target In Group Operators: "SCPtargetInGroup"</p>
     * <p>For Type AlphaNumeric: "SCPalphanumeric" </p>
     * <p>For Type Target In Or in Group Operators: "SCPtargetInOrIsGroup"</p>
     * </p>
     * @see oracle.sysman.eml.ecm.sc.OperatorSet
     * @param operatorSetType the scpOperatorSet type to be set to the filter
     */
    public void setOperatorSetType(String operatorSetType) {
        m_operatorSetType = operatorSetType;

        // HACK for targets in a group. There is no appropriate column name so don't return one.
        if (operatorSetType.equals("SCPtargetInGroup") || operatorSetType.equals("SCPtargetInOrIsGroup"))
            setReturnColumn(false);

        // default the top index to zero
        setTopOperatorIndex(0);

        // Numeric and alphanumeric sets switch value checking on. Other set types leave any
        // earlier setting unchanged.
        if ("SCPnumeric".equals(operatorSetType)|| "SCPalphanumeric".equals(operatorSetType))
            setCheckValue(true);
    }

    /**
     * By default this is true and returns an alias. In case of targets in group operators, this is
     * false and there is no alias
     * @param returnColumn
     */
    public void setReturnColumn(boolean returnColumn) {
        m_returnColumn = returnColumn;

    }

    /** Set the SearchDescriptor associated with Filter. Clients do not need to use this
     * method as it is used by the Search Component.
     * @param searchDescriptor the SearchDescriptor instance associated with the Filter
     */

    public void setSearchDescriptor(SearchDescriptor searchDescriptor)
    {
	m_searchDescriptor = searchDescriptor;
    }
    /**
     * Lets client display a hint area for a filter primarily intended for screen reader users.
     * The default is false
     */
    public void setShowHintText(boolean isVisible) {
        m_showHintText = isVisible;
    }

    /**
     * Lets client display a hint area for a filter primarily intended for screen reader users.
     * The default is false
     */

    public void showHintText(boolean isVisible) {
        setShowHintText(isVisible);
    }

    /**
     * Adds the filter to new first and second columns in both the simple
     * mode and advanced mode. Use this method to specify a starting
     * column for a filter. The first or second column is created only if there 
     * are filters in the respective column.
     */
    public void setStartNewColumn() {
        setStartNewColumn(Mode.SIMPLE_AND_ADVANCED);
    }

    /**
     * Adds the filter to new first and second columns in both the simple
     * mode and advanced mode. Use this method to specify a starting
     * column for a filter. The first or second column is created only if there 
     * are filters in the respective column.
     */
    public void startNewColumn() {
        setStartNewColumn();
    }

    /**
     * Starts a new column for the first or second column layout.
     * When the <code>SearchBean</code> is rendered in simple mode, the
     * filter starts a new column in simple mode. The same happens for 
     * advanced mode.
     * @param mode the run time mode of the <code>SearchBean</code>    
     */
    public void startNewColumn(int mode) {
        setStartNewColumn(mode);
    }

    /**
     * Adds the filter to new first and second columns in the simple
     * mode or advanced mode or both simple and advanced modes.  Use this
     * method to specify a starting column for a filter. The first or second
     * column is created only if there are filters in the respective column.
     * When the <code>SearchBean</code> is rendered in simple mode, the
     * filter starts a new column in simple mode. The same happens for
     * advanced mode.
     * @param mode the run time mode of the <code>SearchBean</code>
     */
    public void setStartNewColumn(int mode) {
        // Unknown mode values are ignored, so no new column is started.
        if (mode == Mode.SIMPLE) {
            m_newColumnSimple = true;
        } else if (mode == Mode.ADVANCED) {
            m_newColumnAdvanced = true;
        } else if (mode == Mode.SIMPLE_AND_ADVANCED) {
            m_newColumnSimple = true;
            m_newColumnAdvanced = true;
        }
    }

    /**
     * Sets the top operator of a specific scpOperatorSet by operator id for the filter.
     * If the top operator id doesn't exist in that scpOperatorSet, the top operator remains unchanged. 
     * The default top operator is the first one in that scpOperatorSet.
     * <p>Use this method method for a pre-defined filter to set this before
     * its layout() or getSql or execute on that filter
     * @param operatorId the top operator id of the scpOperatorSet attached to the filter
     */
    public void setTopOperator(String operatorId) {
        // This throws NullPointerException if the operator set type is neither built in nor
        // registered with a descriptor that has already been set.
        int index = getOperatorSet().getOperatorIndex(operatorId);
        if (-1 != index)
            m_topOperatorIndex = index; // only set it if it exists in the scpOperatorSet
    }

    /**
     * Sets the top operator of the scpOperatorSet by index for the filter.
     * The top operator id is the first one in the operator scpOperatorSet array by deafult.
     * <p>Use this method method for a pre-defined filter to set this before
     * its layout() or getSql or execute on that filter
     * @param index of the top operator 
     */
    public void setTopOperatorIndex(int index) {
        m_topOperatorIndex = index;
    }

    /**
     * Must be of type LabelOperatorChoiceFilter or LabelChoiceFilter.
     * @param valueChoice the value of option/choice to show up first in the list
     */
    public void setTopValue(String valueChoice) {
        if (this instanceof LabelOperatorChoiceFilter) {
            // if it exists then change the top value
            int valueIndex = ((LabelOperatorChoiceFilter) this).getValueIndex(valueChoice);
            LabelOperatorChoiceFilter filter = (LabelOperatorChoiceFilter) this;
            if (-1 != valueIndex)
                m_topValueIndex = valueIndex; // only set it if it exists in the choices
        }
    }

    /**
     * Sets the top value of the choices for LabelOperatorChoiceFilter or LabelChoiceFilter.
     * The top value id is the first one in the expressions by default.
     * <p>Use this method method for a pre-defined filter to set this before
     * its layout() or getSql or execute on that filter
     * @param index
     */
    public void setTopValueIndex(int index) {
        m_topValueIndex = index;
    }

    /**
     * This method sets the filter's text field with a value.
     * @param sb the SearchBean whose search UI is being generated
     * @param value the selected filter value as text string
     *  
     */
    //The filter value is set for the first instance of the filter in case when multiple intances of a single filter exist.
    public void setValue(SearchBean sb, String value)
    {
        // This writes instance 0 only. Use the indexed overload for other instances.
        setValue(sb, 0, value);
    }

    /**
     * This method sets the filter's text field with a value.
     * @param sb the SearchBean whose search UI is being generated
     * @param filterInstanceIndex the filter instance number understood as integer. Used only when a single filter is used multiple times
     * @param value the selected filter value as text string
     *
     */

    public void setValue(SearchBean sb,int filterInstanceIndex, String value)
    {
        getFormFilterInfo(sb,filterInstanceIndex).setSelectedValue(value);
    }

         /**
     * Specifies the length of the text field to accept a value.
     * Default is 20 characters.
     * Use this method method for a pre-defined filter type to set this
     * before its layout() on that filter
     * @param width the width of the filter value in characters
     */
    public void setValueFieldWidth(int width) {
        m_valueFieldWidth = width;
    }

    /**
     * Sets value type to the filter field if any in order to set client side validations.
     * Currently search component supports the following value types:
     * ValueTypes.NUMERIC, ALPHANUMERIC, DATE_TIME, BOOLEAN and STRING
     */
    public void setValueType(int valueType) {
        m_valueType = valueType;
    }

    /** Start adding the group header in the filter layout
     */

    void addGroupHeader() {
        addGroupHeader(Mode.SIMPLE);
    }

    /** Start adding the group header in the mode layout
     * @param mode
     * @return boolean
     */
    boolean addGroupHeader(int mode) {
        // Any mode other than ADVANCED, including SIMPLE_AND_ADVANCED, is checked against the
        // simple header.
        if (mode == Mode.ADVANCED) {
            return null != m_groupAdvancedHeaderNameId;
        }
        return null != m_groupSimpleHeaderNameId;
    }

    /** Start adding the hint text in the filter layout
     * @return boolean
     */
    boolean addHintText() {
        return null != m_hintTextId;
    }

    /** Returns true if this filter needs to be added to the advanced layout
     * @return boolean
     */

    boolean addToAdvanced() {
        return m_advanced;
    }

    /** Returns true if the filter generates UI based upon a known type of data in the
     * database table column
     * @return boolean
     */
    boolean checkValue() {
        return m_checkValue;
    }

    /** Creates a filter row for advanced mode that gets rendered into its UI
     * @param sb the SearchBean whose search UI is being generated
     * @param request HttpServletRequest
     * @param filterIdx the number corresponding to the card number the filter exist in
     * @param filterInstanceIndex the filter instance number understood as integer. Used only when a single filter is used multiple times
     * @param column Column
     * @return RowLayoutBean, the filter row that is returned
     */
    abstract RowLayoutBean createFilterRow(SearchBean sb, HttpServletRequest request, int filterIdx, int filterInstanceIndex, int column);

    /**
     * If true, submit the form on changing the operator choice. this is used to get
     * dynamic changes in one filter and other filter needs those changes
     * @return a boolean m_detectUserChange, to detect changes
     */
    boolean detectUserChange() {
        return m_detectUserChange;
    }

    /** Returns the name of the column and if the name of the column has not been set, then the 
     * label id is returned.
     * If the column name is used in the sql to represent a particular value instead of the label, 
     * then a call to setColumnName, will set the right column name.
     * @return String
     */
    String getColumnName() {
        // The label id doubles as the column name until one is set explicitly.
        return (null != m_columnName) ? m_columnName : m_labelId;
    }

    /**
     * Return the id which uniquely determines the filter, which is its label id.
     * @return String id of the filter
     */
    String getFilterId() {
        return m_labelId;
    }


     /**
     * Return the key value used in HTML element IDs and filter input names.
     * The key is "SCP" followed by the filter id and the filter instance index.
     * Note that the filter instance index is zero-based!!
     * @param filterInstanceIndex int, filter instance index
     * @return String  filter input ui key
     */
    String getFilterInstanceUiKey(int filterInstanceIndex)
    {
        // The key has no separator between the id and the index. For example, id "ab" with index
        // 12 and id "ab1" with index 2 both give "SCPab112".
        return "SCP" + getFilterId() + "" + filterInstanceIndex;
    }

    /** Returns the resource id for the group header
     * @param mode
     * @return String the id of the filter group header
     */
    String getGroupHeaderId(int mode) {
        // Any mode other than ADVANCED returns the simple header id.
        return (mode == Mode.ADVANCED) ? m_groupAdvancedHeaderNameId : m_groupSimpleHeaderNameId;
    }

    /** Returns true if hide-show is shown before the filter name
     * @return boolean
     */
    boolean getHideShow() {
        return m_hideShowBefore;
    }

    /** Gets the id of the hint text
     * @return String the id of the hint text
     */
    String getHintTextId() {
        return m_hintTextId;
    }

    /**
     * True to ignore the hide-show support in the filter, m_hideShowBefore
     * may be true.
     * @return boolean
     */
    boolean getIgnoreInnerHideShow() {
        return m_ignoreHideShow;
    }

    boolean getInitialFocus() {
        return m_initialFocus;
    }

    /**
     * Return the JavaScript focus method for the initial focus for this panel.
     *      Falls back to getInitialFocusScript(String formElemName) to do normal stuff.
     * @param filterInstanceIndex the filter instance number understood as integer. Used only when a single filter is used multiple times
     * @return String initial focus script
     */
    String getInitialFocusScript(int filterInstanceIndex)
    {
        String script = null;
        // Choice-based filters focus their value choice ("VCI"). All other filters focus the text
        // input ("TI").
        if( (this instanceof LabelOperatorChoiceFilter) || 
            (this instanceof LabelOperatorChoiceQueryFilter) )
        {

            // use the choice control instead
            script = this.getInitialFocusScript(getFilterInstanceUiKey(filterInstanceIndex) + "VCI");
        }
        else
        {
            script = this.getInitialFocusScript(getFilterInstanceUiKey(filterInstanceIndex) + "TI");
        }
        return script;
    }

    /**
     * Returns the type of the scpOperatorSet which determines the kind of operators and 
     * queries that are run.
     * @see #setOperatorSetType
     * @return String the OperatorSetType added to the filter
     */
    String getOperatorSetType() {
        return m_operatorSetType;
    }

    /**
     * Returns the SearchDescriptor associated with Filter
     * @return SearchDescriptor, the SearchDescriptor of the filter
     */
    SearchDescriptor getSearchDescriptor() {
            return m_searchDescriptor;
    }

    /**
     * Returns the selected operator associated with the filter.
     * @param sb the SearchBean whose search UI is being generated
     * @param filterInst int, filter instance id
     * @return Operator, the selected operator for the filter
     */
    Operator getSelectedOperator(SearchBean sb, int filterInst)
     {
       int selIdx = getTopOperatorIndex();
       FormFilterInfo ffi = getFormFilterInfo(sb, filterInst);
       // A stored selection of -1 means the user has not chosen an operator, so the top operator
       // is used instead.
       if( (ffi != null) && (ffi.getSelectedOperatorIndex() != -1) )
            selIdx = ffi.getSelectedOperatorIndex();

       // selIdx comes from the top index or the stored selection without a bounds check. An index
       // outside the operator array throws ArrayIndexOutOfBoundsException.
       return getOperatorSet().getOperators()[selIdx];
    }
    /**
     * Returns whether the hint text has to be show, the default is false
     * @return boolean, to know whether to show the hint text or not
     */
    boolean getShowHintText() {
        return m_showHintText;
    }

    /** Returns whether the operator choice is displayed. By defult it is displayed		
     * @return boolean, to show the operator or not
     */
    boolean getShowOperator() {
        return m_showOperator;
    }

    int getSpacer() {
        // Spacing is reported here as a non-negative value. getVerticalSpacer returns the raw,
        // signed value.
        return Math.abs(m_verticalSpacer);
    }

    /**
     * Gets the sql directly associated with the filter.  Returns null if the sql
     * is not generated by the search component.
     * @param userInput FormFilterInfo
     * @param searchBean SearchBean
     * @return the sql string
     */
    String getSql(FormFilterInfo userInput, SearchBean searchBean) {
        // The operator index comes from the user's stored selection. A value of -1, used elsewhere
        // to mean no selection, would index outside the operator array.
        return getSql(userInput, searchBean, userInput.getSelectedOperatorIndex());
    }

    /** 
     * Gets the index of the top operator for this filter.
     * The top operator is the first operator on the scpOperatorSet array by default.
     * @see #getOperatorSet 
     * @return int, top operator index
     */
   int getTopOperatorIndex() {
        return m_topOperatorIndex;
    }

   /**
     * Gets the top value Index of LabelOperatorChoiceFilter or LabelChoiceFilter.
     */
    int getTopValueIndex() {
        return m_topValueIndex;
    }

    /**
     * Gets the type of the filter which allows you to decide where next with switch
     * statements or like
     * @return int, filter type
     */
    int getType() {
        return m_type;
    }

    /** Gets the valueFieldWidth which is used for the size attribute for the input field
     * @return int, the value field width
     */
    int getValueFieldWidth() {
        return m_valueFieldWidth;
    }

    /** 
     * Returns the number of pixels of vertical spacing set to the filter.
     * If 0 pixels were set then there is no spacing otherwise spacing is returned
     * @param addMode the mode in which the number of pixels of vertical spacing is returned
     * @return int, vertical spacing added
     */
    int getVerticalSpacer(int addMode) {
        // A spacer set for both modes applies to every addMode. Otherwise it applies only when
        // addMode matches. For example, 8 pixels set for SIMPLE gives 8 in simple mode and 0 in
        // advanced mode.
        if (getSpacerMode() == Mode.SIMPLE_AND_ADVANCED || (getSpacerMode() == Mode.SIMPLE && addMode == Mode.SIMPLE)
                || (getSpacerMode() == Mode.ADVANCED && addMode == Mode.ADVANCED)) {
            return m_verticalSpacer;
        }
        return 0;
    }

    /**
     * Gets the value type of the filter if any in order to set client side validations.
     * Currently search component supports the following value types:
     * ValueTypes.NUMERIC, ALPHANUMERIC, DATE_TIME, BOOLEAN and STRING
     * @return int, the value type
     */
    int getValueType() {
        return m_valueType;
    }

    /** If true, this filter is processed after the inner hide-show.
     * @return boolean
     */
    boolean isAfterInnerHideShow() {
        return m_afterInnerHideShow;

    }

    boolean isNewColumnAdvanced()
    {
	return m_newColumnAdvanced;
    }

    boolean isNewColumnSimple()
    {
	return m_newColumnSimple;
    }

    /**
     * Returns whether the data to be matched is on an nVarchar2 datatype.
     *
     * @see #setOnNvarchar2(boolean)
     */

    boolean isOnNvarchar2()
    {
	return m_onNvarchar2;
    }

     /**
     * Returns whether the filter is a simple filter with the inline go button.
      * Returns false when the simple/advanced buttons are shown and the search bean
      * is not in simple mode.
     * @param sb the SearchBean whose search UI is being generated
     * @return boolean, to know whether the filter is a simple filter with a go button or not
     */

    boolean isSimpleFilterWithGoButton(SearchBean sb) {
        // When the simple/advanced buttons are shown, the inline Go button appears only in simple
        // mode.
        if (sb.showSimpleAdvancedButtons() && !sb.inSimpleMode()) {
            return false;
        }
        return m_inlineGoButton;
    }

    /**
     * Returns whether the layout must return a column or not, the default is true
     * @return boolean, if set you will need to specify the column name where the returned value can be found
     */
    boolean returnColumn() {
        return m_returnColumn;
    }


    /**
     * If true, this filter is processed after the inner hide-show.
     * @param afterInnerHideShow sets the afterInnerHideShow property
     */

    void setAfterInnerHideShow(boolean afterInnerHideShow) {
        this.m_afterInnerHideShow = afterInnerHideShow;
    }

    /** Sets the type of the filter used. 
     * This is used to determine what to do when Go is clicked
     * @param type sets the filter type
     */

    void setType(int type) {
        m_type = type;
    }

    /***************************** Methods to createFilterRow()  ***************** */

    protected RowLayoutBean createBoldLabel(String label) {

        RowLayoutBean row = new RowLayoutBean();
        StyledTextBean boldLabel = new StyledTextBean();
        boldLabel.setStyleClass("OraDataText");
        boldLabel.setText(label);
        row.addIndexedChild(boldLabel);
        return row;
    }

    protected CellFormatBean createNoWrapPrompt(SearchBean sb, HttpServletRequest request) {

        String prompt = getFilterLabelText(sb);

        StyledTextBean labelBean = new StyledTextBean();
        labelBean.setStyleClass("OraPromptText");
        labelBean.setText(prompt);

        CellFormatBean cell = new CellFormatBean();
        cell.setWrappingDisabled(true);
        // The prompt is right-aligned and never wraps, so it stays on one line next to its
        // control.
        cell.setHAlign("right");
        cell.addIndexedChild(labelBean);

        return cell;
    }

    protected RowLayoutBean createSpacerRow(int width)
    {
	// Delegates to the static helper so that static layout code can build the same spacer rows.
	return createSpacerRowInternal(width);
    }

    protected TextInputBean createTextInputBean(SearchBean searchBean, int filterInstanceIndex) {
        TextInputBean inputBean = new TextInputBean();
        inputBean.setColumns(getValueFieldWidth());
		//Using the unique key to set the name and id of the text input bean. This is to ensures that there is no key collision in the page even there are multiple instances of 
		// same filter added to searchbean
        String uiKey = getFilterInstanceUiKey(filterInstanceIndex);
        // Name and ID are derived from the instance key so that several instances of one filter on
        // a page never collide. The "TI" suffix matches the focus script built in
        // getInitialFocusScript(int).
        inputBean.setName(uiKey + "TI");
        inputBean.setID(uiKey);
        String filterVal = "";
        //existing filter, render the filter value stored in its FormFilterInfo
        FormFilterInfo ffi = getFormFilterInfo(searchBean,filterInstanceIndex);
        // A null FormFilterInfo leaves the field empty. The getFormFilterInfo call above can throw
        // before this check is reached.
        if(ffi != null)
        filterVal = ffi.getValue();
        inputBean.setText(filterVal);
	inputBean.setShortDesc(getShortDesc(searchBean));
        // Enter triggers the search only when the descriptor enables it.
        if (getSearchDescriptor().getEnterMeansGo())
            inputBean.setOnKeyPress(DO_GO_ON_ENTER_SCRIPT);
        return inputBean;
    }

    protected RowLayoutBean create2ColumnRow(RowLayoutBean child1, CellFormatBean child2)
    {
        RowLayoutBean row = new RowLayoutBean();
        // The label cell is right-aligned and the value cells are left-aligned, so the label
        // column lines up against the controls.
        child1.setHAlign("right");
        row.addIndexedChild(child1);
        // A 5-pixel spacer separates the label from the value, and 4-pixel spacers separate the
        // later cells in the wider rows.
        row.addIndexedChild(createSpacerRow(5));
        child2.setHAlign("left");
        row.addIndexedChild(child2);

        return row;
    }


    protected RowLayoutBean create2ColumnRow(RowLayoutBean child1, CellFormatBean child2, int spacer)
    {
	// Same layout as the two-argument version, but with a caller-chosen spacer width instead of 5.
	return create2ColumnRowInternal(child1, child2, spacer);
    }


    protected RowLayoutBean create2ColumnRow(RowLayoutBean child1, RowLayoutBean child2)
    {
        RowLayoutBean row = new RowLayoutBean();
        child1.setHAlign("right");
        row.addIndexedChild(child1);
        row.addIndexedChild(createSpacerRow(5));
        child2.setHAlign("left");
        row.addIndexedChild(child2);

        return row;
    }

    protected RowLayoutBean create3ColumnRow(RowLayoutBean child1, RowLayoutBean child2, RowLayoutBean child3)
    {
        RowLayoutBean row = new RowLayoutBean();
        child1.setHAlign("right");
        row.addIndexedChild(child1);
        row.addIndexedChild(createSpacerRow(5));
        child2.setHAlign("left");
        row.addIndexedChild(child2);
        row.addIndexedChild(createSpacerRow(4));
        child3.setHAlign("left");
        row.addIndexedChild(child3);

        return row;
    }

    protected RowLayoutBean create3ColumnRow(RowLayoutBean child1, CellFormatBean child2, RowLayoutBean child3)
    {
        RowLayoutBean row = new RowLayoutBean();
        child1.setHAlign("right");
        row.addIndexedChild(child1);
        row.addIndexedChild(createSpacerRow(5));
        child2.setHAlign("left");
        row.addIndexedChild(child2);
        row.addIndexedChild(createSpacerRow(4));
        child3.setHAlign("left");
        row.addIndexedChild(child3);

        return row;
    }

    protected RowLayoutBean create4ColumnRow(RowLayoutBean child1, RowLayoutBean child2, RowLayoutBean child3,
                                           RowLayoutBean child4) {

        RowLayoutBean row = new RowLayoutBean();
        child1.setHAlign("right");
        row.addIndexedChild(child1);
        row.addIndexedChild(createSpacerRow(5));
        child2.setHAlign("left");
        row.addIndexedChild(child2);
        row.addIndexedChild(createSpacerRow(4));
        child3.setHAlign("left");
        row.addIndexedChild(child3);
        row.addIndexedChild(createSpacerRow(4));
        child4.setHAlign("left");
        row.addIndexedChild(child4);

        return row;
    }

    /**
     * Generates the script for filter Changed event to make jsp submit the form on detecting user changes in a filter
     * @param uiKey a unique key used to identify a filter instance in the page.
     * @return String, filter change event
     */

    protected String getFilterChangedScript(String uiKey) {

        // The uiKey is embedded inside single quotes in the script, so it must not contain a
        // quote.
        return "submitForm(this.form, true, {'event':'SCPEFC', 'SCPFID':'" +
                uiKey + "'})";
    }

    /**
     * returns the filter label
     * @param sb the SearchBean whose search UI is being generated
     * @return filterLabelText the filter label text
     */
    protected String getFilterLabelText(SearchBean sb) {
        String[] labelInfo = findFilterLabelInfo(sb);
        // An empty bundle name ("") means the label id is already display text and is used as is.
        // A null bundle name falls back to the descriptor's resource bundle, and any other bundle
        // name is looked up directly.
        String labelText = null != labelInfo[1] && 0 == labelInfo[1].length() ?
         		  labelInfo[0] : EcmUIUtil.getResourceString(sb.getRequest(),
                          null != labelInfo[1] ? labelInfo[1] : m_searchDescriptor.getResourceBundleName(),
                                                                                             labelInfo[0], null);
        return labelText;
    }

    /** Return the JavaScript focus method for the initial focus for this filter.
     *      The formElemName is the name of the input field.
     *      e.g. return( "document.forms[0].SCPtarget_name.focus();" )
     *      It may be better to use a name like SCP...OC (operator control) and TI (text input)
     *      that are unique within our Form-Filter-Info controls set. This helps if you have a custom
     *      Filter that places more than one field in the filter UI.
     * @param inputKey, String
     * @return String, focus script
     */
    protected String getInitialFocusScript(String inputKey)
    {
        // The script assumes the filter sits in the page's first form and that inputKey is usable
        // as a JavaScript property name.
        String script = "document." + "forms[0]." + inputKey + ".focus();";
        return script;
    }

    protected ChoiceBean setOperatorOptions(SearchBean sb, HttpServletRequest request,
                                          int filterIdx, int filterInst)
    {

        /* set all the operators for this scpOperatorSet on the select box bean */
        Operator[] fOps = getOperatorSet().getOperators();

        ChoiceBean choice = new ChoiceBean();
        //Using the unique key to set the name and id of the operator choicebean. This is to ensures that there is no key collision in the page
        // even there are multiple instances of same filter added to SearchBean
        String uiKey = getFilterInstanceUiKey(filterInst);
        // "OC" names the operator control and "OCI" is its element ID. Both share the same
        // per-instance key as the value field.
        choice.setName(uiKey + "OC");
        choice.setID(uiKey + "OCI");
	//For providing hint for optr lov.
	choice.setShortDesc(getOperatorShortDesc(sb));
        // Operator changes submit the form only when change detection is enabled. The submitted
        // SCPFID identifies which filter instance changed.
        if (m_detectUserChange)
            choice.setOnChange(getFilterChangedScript(uiKey));

        for (int i = 0; i < fOps.length; i++) {

	    	//Checking for Null operator attribute, to hide the
	    	//NULL Operators unless they are requested
	    	if (m_addNullOperators || ("SCPCIN" != fOps[i].getId() &&
                        "NSCPCIN" != fOps[i].getId()) ) 
	    	{
				OptionBean opt = new OptionBean(m_searchDescriptor.findResourceString(request,
											    fOps[i].getDisplayId()),
								fOps[i].getId());

				choice.addOption(opt);
	    	}


        }

        int selIdx = this.getTopOperatorIndex();
        FormFilterInfo ffi = getFormFilterInfo(sb, filterInst);
        // A stored selection wins over the top operator, so the user's choice survives a
        // re-render. The value -1 means nothing is stored.
        if( (ffi != null) && (ffi.getSelectedOperatorIndex() != -1) )
            selIdx = ffi.getSelectedOperatorIndex();

        // selIdx is an index into the full operator set. When null operators are hidden, it is
        // shifted down by the number of hidden operators before it to match the option list.
        int optIdx = selIdx;
        if (!m_addNullOperators)
            for (int i = 0; i < selIdx && i < fOps.length; i++)
                if ("SCPCIN" == fOps[i].getId() || "NSCPCIN" == fOps[i].getId())
                    optIdx--;
        choice.setSelectedIndex(optIdx);

        return choice;
    }


    /**
     * This method sets the onEnter property for the particular inputBean, based on the
     * context, whether it is part of simple layout or advanced layout
     * @param inputBean FormElementBean, the Bean asosiated with input
     * @param rowAdd RowLayoutBean
     * @param searchBean SearchBean
     */
    protected void setSimpleButton_onEnter(FormElementBean inputBean, RowLayoutBean rowAdd, SearchBean searchBean) {

        // Enter in this field triggers the search, and a Go button cell is appended to the row.
        inputBean.setOnKeyPress(DO_GO_ON_ENTER_SCRIPT);
        rowAdd.addIndexedChild(createGoEvent(searchBean));
    }

    /**
     * Creates an event used by simple filter when a go button is also added the layout
     * @param searchBean SearchBean
     * @return CellFormatBean, the returned object is a cellformatbean
     */
    private CellFormatBean createGoEvent(SearchBean searchBean) {
        SubmitButtonBean go = new SubmitButtonBean();
        go.setName("event");
        go.setEvent("SCPES");
        String btnLbl = EcmUIUtil.getResourceString(
                searchBean.getRequest(),
                "oracle.sysman.resources.eml.ecm.sc.SearchMsg",
                "BTN_SEARCH",
                null);
        go.setShortDesc(btnLbl);
        go.setText(btnLbl);

	SpacerBean spacerBean = new SpacerBean();
	spacerBean.setWidth("10");

        CellFormatBean cell = new CellFormatBean();
        cell.setHAlign("right");

	cell.addIndexedChild(spacerBean);
        cell.addIndexedChild(go);

	LinkBean modeLink = getAdvancedSimpleModeLink(searchBean);

	// The mode link is added only when the descriptor and the bean both show the simple/advanced
	// switch. The same spacer instance is added a second time to separate it.
	if(null != modeLink)
	{
	   cell.addIndexedChild(spacerBean);
	   cell.addIndexedChild(modeLink);
	}

	return cell;
    }


   /**
     * Gets the filterlabelInfo
     * @return a string array
     * @param sb the SearchBean whose search UI is being generated
     */

    private String[] findFilterLabelInfo(SearchBean sb)
    {

	String[] labelInfo = null;
	SearchIntegratorAdvanced sia = null;


	// Without an advanced integrator, the filter id is the label and the bundle name is null, so
	// the label is looked up in the descriptor's bundle.
	if (null != (sia = sb.getAdvancedIntegrator()))
	     labelInfo = sia.getFilterLabelInfo(sb, getFilterId());
        else
	     labelInfo = new String[] { getFilterId(), null};

	return labelInfo;
    }

    private int getSpacerMode()
    {
        return m_verticalSpacerMode;
    }

    private String getSql(FormFilterInfo userInput, SearchBean searchBean, int opIndex) 
    {
        String sql = null;

        // When the client generates its own SQL, this returns null. The operator is looked up
        // through the FormFilterInfo's own filter, not through this one.
        if (m_generateSql)
        {
            Operator opr = userInput.getFilter().getOperatorSet().getOperators()[opIndex];
            sql = opr.getSql(userInput, searchBean);
        }
        return sql;
    }
    
    static RowLayoutBean createSpacerRowInternal(int width) {
        RowLayoutBean row = new RowLayoutBean();
        SpacerBean sb = new SpacerBean();
        sb.setWidth(width);
        row.addIndexedChild(sb);
        return row;
    }

    static RowLayoutBean create2ColumnRowInternal(RowLayoutBean child1, CellFormatBean child2, int spacer) {

        RowLayoutBean row = new RowLayoutBean();
        child1.setHAlign("right");
        row.addIndexedChild(child1);
        row.addIndexedChild(createSpacerRowInternal(spacer));
        child2.setHAlign("left");
        row.addIndexedChild(child2);

        return row;
    }

    /**
     * returns the advanced or simple mode link. This is used in the predefined filters which show no columns in 
     * the simple mode UI but contain the mode buttons to be shown on the simple mode UI. 
     *  
     * @param searchBean the SearchBean whose search UI is being generated
     * @return LinkBean the link which allows you to move from simple to advanced or vice versa
     */
    static LinkBean  getAdvancedSimpleModeLink(SearchBean searchBean)
    {
	LinkBean modeLink = null;
	SearchDescriptor sd = searchBean.getDescriptor();

	// Both the descriptor setting and the bean must allow the simple/advanced switch. Otherwise
	// the method returns null.
	if(sd.getShowSimpleAdvanced() && searchBean.showSimpleAdvancedButtons())
        {
            String modeText = null;
            String modeEvent = null;
            // In simple mode the link leads to advanced mode (SCPEA). Otherwise it leads back to
            // simple mode (SCPESI).
            if (searchBean.inSimpleMode()) 
            {
                modeText = sd.findResourceString(searchBean.getRequest(), sd.getAdvancedButtonId());
                modeEvent = "SCPEA";
            } 
            else 
            {
                modeText = sd.findResourceString(searchBean.getRequest(), sd.getSimpleButtonId());
                modeEvent = "SCPESI";
            }

            modeLink = new LinkBean();
            modeLink.setText(modeText);
            // The form name is embedded inside single quotes in the script, so a name containing a
            // quote would break the handler.
            modeLink.setOnClick("submitForm('" + searchBean.getFormName() + "' , true, {'event':'" + modeEvent + "'})");

        }
	return modeLink;

    }


}
