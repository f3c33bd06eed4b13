package oracle.sysman.eml.ecm.sc;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.message.MessageLovFieldBean;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUtil;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;

/**
 * Class to represent the standard search filter for a LOV
 * (MessageLOVFieldBean) which can show an optional operator.
 * <p><b>Limitation:</b> It is assumed that there is only
 * one LOV Per Label.
 */
public class LabelOperatorValueLovFilter extends LabelOperatorValueFilter
{
	/**
	 * Every field below is only read when a filter row or its LOV bean is built, so setters must
	 * be called before the row is described.
	 */
	protected boolean        m_lovMultiSel          = false;
	protected boolean        m_lovTargetPicker      = false;
	protected String         m_targetPickerInitEvent= null;
	protected String         m_lovSearchDesc        = null;
	protected String         m_lovName              = null;
	/**
	 * Case is preserved by default; both this and upper-case conversion can be on at once, and
	 * createLovBean then emits both calls in the onclick.
	 */
	protected boolean        m_lovPreserveCase      = true;
	protected boolean        m_lovConvertUpperCase  = false;
	protected boolean        m_hasBindValues        = false;

	/**
	 * Constructor for a LOV that uses the target picker.
	 * @param labelId The resource id of the label text.
	 * @param searchDesc search description.
	 */
	public LabelOperatorValueLovFilter(String labelId, String searchDesc)
	{
		super(labelId);
		// Marks this instance for the target-picker path, so createFilterRow ignores m_lovName and
		// builds the onclick from TargetSelectionUtil instead.
		m_lovTargetPicker = true;
		initLov(labelId, null, searchDesc);
	}

	/**
	 * Constructor that has lovName set.
	 * @param labelId The resource id of the label text.
	 * @param lovName lov name.
	 * @param searchDesc search description.
	 */
	public LabelOperatorValueLovFilter(String labelId, String lovName, String searchDesc)
	{
		super(labelId);
		initLov(labelId, lovName, searchDesc);
	}

	private void initLov(String labelId, String lovName, String searchDesc)
	{
		// Both constructors set type 7; subclasses such as LabelValueLovFilter overwrite it after
		// super() returns.
		setType(7);
		m_lovName = lovName;
		m_lovSearchDesc = searchDesc;
	}

	/**
	 * Get the resource id of the alternate text
	 * describing the LOV button
	 */
	public String getLovSearchDescId()
	{
		return m_lovSearchDesc;
	}

	/**
	 * Set the event used to initialize the target picker.
	 */
	public void setLovTargetPickerEvent(String eventName)
	{
		m_targetPickerInitEvent = eventName;
	}

	/**
	 * Configure the LOV to use bound values in the SQL.
	 */
	public void setLovHasSqlBindValues()
	{
		m_hasBindValues = true;
	}

	/**
	 * Configure the LOV to allow the selection of multiple
	 * values.
	 */
	public void setLovMultipleSelection()
	{
		m_lovMultiSel = true;
	}

	/**
	 * Set whether we should preserve the case of the LOV value.
	 */
	public void setLovPreserveCase(boolean preserve)
	{
		m_lovPreserveCase = preserve;
	}

	/**
	 * Set whether we should automatically convert the value
	 * to upper case.
	 */
	public void setLovConvertToUpperCase(boolean upcase)
	{
		m_lovConvertUpperCase = upcase;
	}

        /**
         * Creates the filter row. This routine creates a
         * label, an operator, a text input field,
         * and a list of values (LOV) button. This method is
         * called by LabelOperatorFilter.describe() and is not
         * meant to be called directly.
         * A full filter layout will look something like:
         * <pre>
         * <p><table><tr class="OraControlRow"/>
         *     <tr class="OraControlRow">
         *       <td class="OraControlLabel">
         *         Some filter name:
         *       </td>
         *       <td width="3%"/>
         *       <td class="OraCusControl">
         *         <select>...</select>
         *       </td>
         *       <td width="3%"/>
         *       <td class="OraCusControl">
         *         <input type="text"/>
         *       </td>
         *       <td>
         *         <a href=""
         *            onclick="return startLov(textFieldBeanName, lovName, event)"/>
         *          SomeText
         *         </a>
         *       </td>
         *     </tr>
         *  </table>
         * </pre>
         * @param sb The search bean we are creating this
         *           filter for.
         * @param request the current servlet request
         * @param filterIdx the 0-based index of the filter
         *    (also the index into SearchBean.getFilter() )
         * @param filterInst the 0-based instance into the
         *    filter for the case of multiple instances of this
         *    filter called filter #filterIdx
         * @param column the column this filter is in
         */
	@Override
	RowLayoutBean createFilterRow(SearchBean  sb,
	                              HttpServletRequest  request,
	                              int    filterIdx,
	                              int    filterInst,
	                              int    column)
	{
		RowLayoutBean row1= new RowLayoutBean();

		// Add the label
		row1.addIndexedChild(createNoWrapPrompt(sb, request));

		// Add the operator
		ChoiceBean choiceBean= setOperatorOptions(sb,request,filterIdx,filterInst);

		// Add the text field and the LOV button.
		MessageLovFieldBean LOVBean= new MessageLovFieldBean();
		// The bean made above is always replaced by one of the two factory calls below.
		if (isLovTargetPicker())
		{
			LOVBean= createLovTargetPickerBean(sb, request, filterIdx, filterInst);
		}
		else
		{
			LOVBean= createLovBean(sb, request, filterIdx, filterInst);
		}

		RowLayoutBean row2= new RowLayoutBean();
		RowLayoutBean row3= new RowLayoutBean();
		RowLayoutBean row4= new RowLayoutBean();

		// Spacer widths 4 and 2 match the other filter classes so columns line up across filter
		// rows.
		row2.addIndexedChild(new SpacerBean(4,0));
		row2.addIndexedChild(choiceBean);

		row3.addIndexedChild(new SpacerBean(2,0));
		CellFormatBean cell= new CellFormatBean();
		cell.setWrappingDisabled(true);
		cell.addIndexedChild(LOVBean);
		row3.addIndexedChild(cell);

		// With a Go button the row gets a fourth column, and Enter in the LOV field is wired to
		// that button.
		if (isSimpleFilterWithGoButton(sb))
		{
			setSimpleButton_onEnter(LOVBean, row4, sb);
			return create4ColumnRow(row1, row2, row3, row4);
		}
		else
		{
			return create3ColumnRow(row1, row2, row3);
		}
	}

	void setLovName(String lovName)
	{
		m_lovName = lovName;
	}

	void setLovSearchDescId(String descId)
	{
		m_lovSearchDesc = descId;
	}

	boolean isMultiSelectLov()
	{
		return m_lovMultiSel;
	}

	boolean isLovTargetPicker()
	{
		return m_lovTargetPicker;
	}

	boolean isPreserveCaseLov()
	{
		return m_lovPreserveCase;
	}

	boolean isConvertUpperCaseLov()
	{
		return m_lovConvertUpperCase;
	}

        /**
         * Creates a LOV that opens the target picker.
         * @param sb The search bean we are creating this
         *           filter for.
         * @param request the current servlet request
         * @param filterIdx the 0-based index of the filter
         *    (also the index into SearchBean.getFilter() )
         * @param filterInst the 0-based instance into the
         *    filter for the case of multiple instances of this
         *    filter called filter #filterIdx
         * @return a MessageLOVFieldBean
	 */
	protected MessageLovFieldBean createLovTargetPickerBean(SearchBean   sb,
	                                                   HttpServletRequest request,
	                                                   int                filterIdx,
	                                                   int                filterInst)
	{
		MessageLovFieldBean lovBean= initLovBean(sb, request, filterInst);
		// Without a custom init event the target picker opens with its default onclick.
		lovBean.setOnClick(m_targetPickerInitEvent != null ? TargetSelectionUtil.getOnClick(m_targetPickerInitEvent)
		                                                   : TargetSelectionUtil.getOnClick());
		return lovBean;
	}

        /**
         * Creates a LOV Bean.
         *
         * A customized onclick attribute for the LOV
         * button is generated. It looks something like:
         *      onClick="setSearchFilter('TI1050');startLov('TI1050', 'EnterpriseManager.targetCatalog.lov')"
         * This function will set the current filter(called TI1050) being edited
         * and then calls startLov() with the name of the TextInput bean associated
         * with this filter and the name of the lov.
         *
         * For lovs with bind values, the bind values from the integrator are
         * passed in through setPreFilterData().
         *
         * @param sb The search bean we are creating this
         *           filter for.
         * @param request the current servlet request
         * @param filterIdx the 0-based index of the filter
         *    (also the index into SearchBean.getFilter() )
         * @param filterInst the 0-based instance into the
         *    filter for the case of multiple instances of this
         *    filter called filter #filterIdx
         * @return a MessageLOVFieldBean
	 */
	protected MessageLovFieldBean createLovBean(SearchBean   sb,
	                                        HttpServletRequest request,
	                                        int                filterIdx,
	                                        int                filterInst)
	{
		MessageLovFieldBean lovBean= initLovBean(sb, request, filterInst);

		// Script calls are prepended in a fixed order: case flags, multi-select, then one
		// setPreFilterData per bind value, then setSearchFilter and startLov. For example,
		// preserve case plus two bind values gives
		// "preserveCase();setPreFilterData('a');setPreFilterData('b');setSearchFilter(...)".
		String attributes = "";
		if (m_lovPreserveCase)
		{
			attributes += "preserveCase();";
		}
		if (m_lovConvertUpperCase)
		{
			attributes += "convertToUpperCase();";
		}
		if (m_lovMultiSel)
		{
			attributes += "selectMultiple();";
		}
		// Bind values are only looked up when the flag is set and an advanced integrator exists; a
		// null array adds nothing.
		if (m_hasBindValues)
		{
			// Need to get the actual SQL bind parameters from the integrator.
			SearchIntegratorAdvanced sia  = null;
			if (null != (sia = sb.getAdvancedIntegrator()))
			{
				String[] bindValues = sia.getSqlBindParameters(sb, getLabelId());
				if (bindValues != null)
				{
					for (int i = 0; i < bindValues.length; i++)
					{
						// Each value is inserted between single quotes in the script as it stands.
						attributes += "setPreFilterData('" + bindValues[i] + "');";
					}
				}
			}
		}

		// The text field name is used both to mark the filter being edited and as the LOV target,
		// so it must match the name set in initLovBean.
		lovBean.setOnClick(attributes + "setSearchFilter('" +
		                    lovBean.getName() + "');startLov('" +
		                    lovBean.getName() + "', '" +
		                    m_lovName + "')");

		return lovBean;
	}

        /**
         * Gets the tool tip for this filter.
         * If the hint ID is null no tip is set.
         * @param request the current servlet request
         * @return a String containing the tip or an empty
         *   string if none set.
         */
	protected String getLovTip(HttpServletRequest request)
	{
		// An empty string, not null, is returned when no hint id is set.
		String tip= "";

		if (getHintTextId()!=null)
		{
			tip= EcmUIUtil.getResourceString(request, m_searchDescriptor.getResourceBundleName(),
			                 getHintTextId(), null);
		}
		return tip;
	}

	/**
	 * Gets the value text to use for the alternate text for this filter's LOV icon
	 * We allow integrators to override this text through either the
         * SearchIntegratorAdvanced.getFilterIconInfo() method or as a last resort the
         * LabelValueLovFilter.getLovSearchDescId() method.
	 */
	private String getFilterIconAlternateText(SearchBean sb)
	{
            String[] iconTextInfo = null;

            // Find out whether we have SearchIntegratorAdvanced and if so that we have
            // a value for the icon alternate text.
            SearchIntegratorAdvanced sia  = null;

                // An advanced integrator's answer replaces the search description entirely; it is
                // expected to return a two-element array of text and bundle name.
                if (null != (sia = sb.getAdvancedIntegrator()))
                {
                    iconTextInfo = sia.getFilterIconInfo(sb, getFilterId());
                }
                else
                {
                    // Without an integrator the stored description is treated as a resource id in
                    // the descriptor's bundle.
                    iconTextInfo = new String[] { m_lovSearchDesc, null };
                }

        // An empty bundle name means the text is used as is
        String iconText = (null != iconTextInfo[1] && 0 == iconTextInfo[1].length()) ? iconTextInfo[0]
                          : EcmUIUtil.getResourceString(sb.getRequest(), (null != iconTextInfo[1] ? iconTextInfo[1] : m_searchDescriptor.getResourceBundleName()), iconTextInfo[0], null);

		// The result is the text unchanged when the bundle name is empty, else a lookup in the
		// given bundle, or in the descriptor's bundle when the bundle name is null.
		return iconText;
	}

	/**
	 * Initializes the LovBean to the required initial state.
	 * @param sb the search bean
	 * @param request the current servlet request
     * @param filterInst the 0-based instance into the
     *    filter for the case of multiple instances of this
     *    filter called filter #filterIdx
	 * @return the initialized MessageLovFieldBean
	 */
	private MessageLovFieldBean initLovBean(SearchBean sb, HttpServletRequest request, int filterInst)
	{
		MessageLovFieldBean lovBean= new MessageLovFieldBean();

		// Alternate text
		if (m_lovSearchDesc!=null)
		{
			// Alternate text is only set when a search description exists, even if an integrator
			// could supply one.
			lovBean.setSearchDesc(getFilterIconAlternateText(sb));
		}

		// Value
		lovBean.setColumns(getValueFieldWidth());

		// Name of the text field and the the name of the LOV
		String uiKey= getFilterInstanceUiKey(filterInst);
		// The text field name is the instance UI key plus "TI", while the ID is the bare key.
		String lovName= uiKey + "TI";

		lovBean.setName(lovName);
		lovBean.setID(uiKey);
		lovBean.setShortDesc(getShortDesc(sb));

		// Get the value
		String filterVal= "";
		// When no submitted filter info exists the field starts empty.
		FormFilterInfo ffi= getFormFilterInfo(sb, filterInst);
		if (ffi != null)
			filterVal= ffi.getValue();
		lovBean.setText(filterVal);

		// Hint string
		if (getShowHintText())
			lovBean.setTip(getLovTip(sb.getRequest()));

		// Support enter means go
		if (getSearchDescriptor().getEnterMeansGo())
			lovBean.setOnKeyPress("return doSearchOnEnter(event, this.form)");

		return lovBean;
	}
}
