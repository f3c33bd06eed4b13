package oracle.sysman.eml.ecm.sc;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;

/**
 * Class to represent a common search filter with a
 * single value field and no operator choice.
 * <p><b>Limitation:</b> It is assumed that there is only
 * one value Per Row.
 */
public class LabelValueFilter extends LabelOperatorValueFilter
{

    /**
     * Constructor
     *
     * @param labelId The resource id of the label text.
     */
    public LabelValueFilter(String labelId)
    {
        super(labelId);
		// Sets the type field directly, unlike the other filters, which call setType.
		m_type            = 1;
		m_showOperator= false;
    }

    /**
         * Creates the filter row. This routine creates a
         * label and a text input field. This method is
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
         *         <input type="text"/>
	     *       </td>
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

		// Add text input field
		TextInputBean inputBean= createTextInputBean(sb, filterInst);

		// With 3 filter columns the selected operator label is shown
		// before the text field; otherwise only the text field is shown.
		RowLayoutBean row2= new RowLayoutBean();
		RowLayoutBean row3= new RowLayoutBean();
		RowLayoutBean row4= new RowLayoutBean();
		// Column count 3 adds a bold label of the selected operator between the prompt and the
		// field, and a Go button then needs a fourth column.
		if (m_searchDescriptor.getColCnt(sb.inSimpleMode(), column)==3)
		{
			row2.addIndexedChild(new SpacerBean(4,0));
			row2.addIndexedChild(createBoldLabel(getSelectedOpLabel(sb, request, filterInst)));
			row3.addIndexedChild(new SpacerBean(2,0));
			row3.addIndexedChild(inputBean);

			if (isSimpleFilterWithGoButton(sb))
			{
				setSimpleButton_onEnter(inputBean, row4, sb);
				return create4ColumnRow(row1, row2, row3, row4);
			}
			else
			{
				return create3ColumnRow(row1, row2, row3);
			}
		}
		else
		{
			row2.addIndexedChild(new SpacerBean(4,0));
			row2.addIndexedChild(inputBean);

			if (isSimpleFilterWithGoButton(sb))
			{
				// In the two-column layout the Go button goes into row3 and row4 stays unused.
				setSimpleButton_onEnter(inputBean, row3, sb);
				return create3ColumnRow(row1, row2, row3);
			}
			else
			{
				return create2ColumnRow(row1, row2);
			}
		}
	}
}
