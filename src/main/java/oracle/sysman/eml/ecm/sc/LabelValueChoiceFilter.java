package oracle.sysman.eml.ecm.sc;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;

/**
 * Class to represent a search filter for a choice
 * field. Along with the choice field, one text
 * input field gives the user a way to supply a value
 */
public class LabelValueChoiceFilter extends LabelOperatorChoiceFilter
{
	// Area for predefined choices
	public static ArrayList S_GTP_CHOICES= new ArrayList();
	static
	{
		// Each predefined entry is (resource id, property name, bundle name), the same shape as
		// the tuples of the property constructor.
		String BUNDLE_NAME = "oracle.sysman.eml.rsc.target.EMSysMsg";
		S_GTP_CHOICES.add(new String[]{"EM__SYS__GTP_DEPLOY_TYPE", "orcl_gtp_deployment_type", BUNDLE_NAME});
		S_GTP_CHOICES.add(new String[]{"EM__SYS__GTP_LOCATION", "orcl_gtp_location", BUNDLE_NAME});
		S_GTP_CHOICES.add(new String[]{"EM__SYS__GTP_CONTACT", "orcl_gtp_contact", BUNDLE_NAME});
		S_GTP_CHOICES.add(new String[]{"EM__SYS__GTP_LINE_OF_BUS", "orcl_gtp_line_of_bus", BUNDLE_NAME});
		S_GTP_CHOICES.add(new String[]{"EM__SYS__GTP_COMMENT", "orcl_gtp_comment", BUNDLE_NAME});
	}

	// Information on the operators: pairs of (definition, outer definition)
	private String[][]   	m_choiceOperatorInfoPairs= null;

	// True if the choice should be shown first
	private boolean			m_showChoiceFirst= false;

	// Token processing (passed on to the Operator class)
	private int				m_tokenProcessing= 0;

	// True if the PRED uses LIKE in the SQL it generates
	private boolean			m_usingLikeOperator= false;

	/**
	 * Create a new Choice filter
	 * @param labelId The resource id of the label text.
	 * @param choiceIdOperatorDefTuples a list of tuples, either the
	 *    standard choice definitions or tuples of five columns:
	 *    (resourceId, SQL, operator definition, outer definition,
	 *    resource bundle name).
	 *    See LabelOperatorChoiceFilter for details on the substitutable
	 *    strings.
	 */
	public LabelValueChoiceFilter(String labelId, ArrayList choiceIdOperatorDefTuples)
	{
		super(labelId, null);
		setType(9);
		// Type 9 with no operator: the choice field takes the operator's place in the row.
		m_showOperator= false;

		//
		// We need to be able to handle both standard choice definitions and
		// the extended version with definitions.
		//
		if (null==choiceIdOperatorDefTuples)
		{
			// Do nothing special
		}
		else if (5==((String[])choiceIdOperatorDefTuples.get(0)).length)
		{
			ArrayList idSqlTuples        = new ArrayList();
			ArrayList defInfoPairs       = new ArrayList();
			int       choiceCount        = choiceIdOperatorDefTuples.size();
			for (int j = 0; j < choiceCount; j++)
			{
				String[] tuple= (String[])choiceIdOperatorDefTuples.get(j);
				// Five-column tuples split into (resource id, SQL, bundle) choices and a parallel
				// (definition, outer definition) array with the same indexes.
				idSqlTuples.add(new String[] { tuple[0], tuple[1], tuple[4] });
				defInfoPairs.add(new String[] { tuple[2], tuple[3] });
			}

			// A one-element seed array is a valid toArray target; when the list has more entries a
			// new array is returned.
			m_choiceIdSqlPairs     = (String[][])idSqlTuples.toArray(new String[1][1]);
			m_choiceOperatorInfoPairs= (String[][])defInfoPairs.toArray(new String[1][1]);
		}
		else
		{
			m_choiceIdSqlPairs =
				(String[][])choiceIdOperatorDefTuples.toArray(new String[1][1]);
		}
	}



    /**
     * Constructor that adds a choice field with the standard
     * time durations.
     * @param labelId The resource id of the label text.
     */
    public LabelValueChoiceFilter(String labelId)
    {
        // Setup the choice field.
		this(labelId,null);

		// These choices replace the null list passed to this(); each compares the column to
		// SYSDATE minus the value, with hours divided by 24 and minutes by 1440 (48 hours is
		// SYSDATE-2).
		ArrayList choiceIdOperatorDefPairs= new ArrayList();
		choiceIdOperatorDefPairs.add(
			new String[] {"TIME_UNIT_DAYS",    "SCP%fCol>=(TRUNC(SYSDATE-(SCP%fVal)))" });
		choiceIdOperatorDefPairs.add(
			new String[] {"TIME_UNIT_HOURS",   "SCP%fCol>=(SYSDATE-((SCP%fVal)/24))" });
		choiceIdOperatorDefPairs.add(
			new String[] {"TIME_UNIT_MINUTES", "SCP%fCol>=(SYSDATE-((SCP%fVal)/1440))" });

		m_choiceIdSqlPairs =
			(String[][])choiceIdOperatorDefPairs.toArray(new String[1][1]);

		// Verify the value
		setValueType(2);
		setCheckValue(true);
    }

	/**
	 * Constructor
	 * @param labelId The resource id of the label text.
	 * @param propertyChoiceTuples A list of tuples of the
	 *    form (resourceId, property name, property description).
	 * @param targetNameColumnName the target name column to use
	 *    in the sql statement(e.g. mgmt_targets.target_name)
	 * @param targetTypeColumnName the target type column to use
	 *	  in the sql statement. It can be null if no type
	 *    is needed.
	 */
	public LabelValueChoiceFilter(String labelId, ArrayList propertyChoiceTuples,
	                              String targetNameColumnName, String targetTypeColumnName)
	{
		this(labelId,null);

		// The outer definition wraps the LIKE test in an EXISTS over target properties, matched on
		// name and, only when a type column is given, on type; SCP%def marks where the inner
		// definition goes.
		final String OPERATOR_OUTER_DEF_PART1=
			"(EXISTS (SELECT * from mgmt$target_properties p WHERE "+
			targetNameColumnName+ " = p.target_name "+
			(null!=targetTypeColumnName ? "AND "+targetTypeColumnName+" = p.target_type ":"")+"AND "+
			"p.property_name = '";
		final String OPERATOR_OUTER_DEF_PART2=
			"' AND p.property_type = 'INSTANCE' AND SCP%def))";
		// The LIKE test is case-insensitive through NLS_UPPER on both sides and uses '#' as its
		// escape character.
		final String OPERATOR_DEF=
			"(NLS_UPPER(p.property_value) LIKE NLS_UPPER('%SCP%fVal%') ESCAPE '#')";

		ArrayList idSqlTuples        = new ArrayList();
		ArrayList defInfoPairs       = new ArrayList();
		int       propCount          = propertyChoiceTuples.size();

		for (int j = 0; j < propCount; j++)
		{
			idSqlTuples.add(new String[] {
				((String[])propertyChoiceTuples.get(j))[0],
				((String[])propertyChoiceTuples.get(j))[1],
				((String[])propertyChoiceTuples.get(j))[2]});

			defInfoPairs.add(new String[] {
				OPERATOR_DEF,
				OPERATOR_OUTER_DEF_PART1 +
				((String[])propertyChoiceTuples.get(j))[1] +
				OPERATOR_OUTER_DEF_PART2});
		}

		m_choiceIdSqlPairs =
			(String[][])idSqlTuples.toArray(new String[1][1]);

		m_choiceOperatorInfoPairs=
			(String[][])defInfoPairs.toArray(new String[1][1]);

		setReturnColumn(false);
		setTokenProcessing(1);
		// For properties the choice (property name) comes before the value text field.
		setShowChoieFirst(true);
		setUsingLikeOperator(true);
	}

	/**
	 * Set whether the choice field should be shown for the main field.
	 * This should be true if the choice field specifies units of time
	 * or other modification values and should be false if other
	 * criteria are used. By default, the choice field is shown second.
	 *
	 * @param showChoiceFirst true if the choice field should be
	 *    shown first.
	 */
	public void setShowChoieFirst(boolean showChoiceFirst)
	{
		m_showChoiceFirst= showChoiceFirst;
	}

	/**
	 * Set the token processing to use.
	 * @param tp the type of token parsing to use. See the
	 *    definitions of 'tokenProcessing' in LabelOperatorFilter
	 *    for a list of valid values.
	 */
	public void setTokenProcessing(int tp)
	{
		m_tokenProcessing= tp;
	}

	/**
	 * Set whether the definition of the operator uses the
	 * like operator and therefore, should have an # escape
	 * character. The default for the PRED is false.
	 * @param useLike true if the predicate uses LIKE.
	 */
	public void setUsingLikeOperator(boolean useLike)
	{
		m_usingLikeOperator= useLike;
	}

        /**
         * Overrides the getSql method in the base class so we
         * can generate the SQL.
         * @param userInput the object that defines the user value
         * @param sb the calling SearchBean
         * @return a String containing the SQL for this filter
         */
        @Override
        String getSql(FormFilterInfo userInput, SearchBean sb)
        {
		String sql= null;

		// With no definition pairs the choice's SQL column acts as the definition and there is no
		// outer definition.
		if (m_generateSql)
		{
			// The selected index is used directly into both arrays, so it must lie inside the
			// choice list.
			int    choiceIndex= userInput.getSelectedValueIndex();
			String def       = (null == m_choiceOperatorInfoPairs ?
		                m_choiceIdSqlPairs[choiceIndex][1] :
		                m_choiceOperatorInfoPairs[choiceIndex][0]);
			String outerDef  = (null == m_choiceOperatorInfoPairs ?
		                null :
		                m_choiceOperatorInfoPairs[choiceIndex][1]);

			sql= Operator.getSql(userInput, sb, null, m_tokenProcessing, def, outerDef,
			                     m_usingLikeOperator, true);
		}

        return sql;
	}


	/**
         * Creates the filter row. This routine creates a
         * label, a choice field and a text input field. This method is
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
         *       <td>GO</td>
         *     </tr>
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
        RowLayoutBean createFilterRow(SearchBean sb,
                                      HttpServletRequest request,
                                      int    filterIdx,
                                      int    filterInst,
                                      int    column)
	{
		RowLayoutBean row1= new RowLayoutBean();

        // Add the label
		row1.addIndexedChild(createNoWrapPrompt(sb, request));

		// Setup the choice field
		ChoiceBean choiceBean= setChoiceOptions(sb, request, filterIdx, filterInst);

		// Setup the text input field
		TextInputBean inputBean= createTextInputBean(sb, filterInst);

		RowLayoutBean row2= new RowLayoutBean();
		RowLayoutBean row3= new RowLayoutBean();
		RowLayoutBean row4= new RowLayoutBean();

		row2.addIndexedChild(new SpacerBean(4,0));

		// The order only swaps the choice and the text field; the spacers stay in the same places.
		if (m_showChoiceFirst)
		{
			row2.addIndexedChild(choiceBean);
			row3.addIndexedChild(new SpacerBean(2,0));
			row3.addIndexedChild(inputBean);
		}
		else
		{
			row2.addIndexedChild(inputBean);
			row3.addIndexedChild(new SpacerBean(2,0));
			row3.addIndexedChild(choiceBean);
		}

		if (isSimpleFilterWithGoButton(sb))
		{
			// Enter is wired on the choice field and on the text field, wherever it is shown.
			setSimpleButton_onEnter(choiceBean, row4, sb);
			inputBean.setOnKeyPress(DO_GO_ON_ENTER_SCRIPT);
			return create4ColumnRow(row1, row2, row3, row4);
		}
		else
		{
			return create3ColumnRow(row1, row2, row3);
		}
	}
}
