package oracle.sysman.eml.ecm.sc;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.message.MessageLovFieldBean;

/**
 * Class to represent a common search filter for a LOV
 * without an operator choice.
 * <p><b>Limitation:</b> It is assumed that there is only
 * one LOV Per Label.
 */
public class LabelValueLovFilter extends LabelOperatorValueLovFilter
{
    /**
     * Constructor
     * @see LabelOperatorFilter for details on the parms.
     */
    public LabelValueLovFilter(String labelId, String shortDesc)
    {
        super(labelId, shortDesc);
		// Type 8 overrides the 7 set by the parent constructor, so it must come after super().
		setType(8);

		// The operator is not shown for this filter.
		m_showOperator      = false;
    }

    /**
     * Constructor. The only difference between this constructor and the previous
     * one is that lovName is set.
     */
    public LabelValueLovFilter(String labelId, String lovName, String shortDesc)
    {
        super(labelId, lovName, shortDesc);
		setType(8);

		// The operator is not shown for this filter.
		m_showOperator      = false;
    }

        /**
         * Override of LabelOperatorFilter.createFilterRow().
         * This routine creates a
         * label and a LOV field. This method is
         * called by LabelOperatorFilter.describe() and is not
         * meant to be called directly.
         * @see LabelOperatorFilter for details on the parms.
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

		// Add the text field and the LOV button.
		MessageLovFieldBean LOVBean= new MessageLovFieldBean();

		if (isLovTargetPicker())
		{
			LOVBean= createLovTargetPickerBean(sb, request, filterIdx, filterInst);
		}
		else
		{
			LOVBean= createLovBean(sb, request, filterIdx, filterInst);
		}

		// With 3 filter columns the selected operator label is shown
		// before the LOV; otherwise only the LOV is shown.
		RowLayoutBean row2= new RowLayoutBean();
		RowLayoutBean row3= new RowLayoutBean();
		RowLayoutBean row4= new RowLayoutBean();
		if (m_searchDescriptor.getColCnt(sb.inSimpleMode(), column)==3)
		{
			row2.addIndexedChild(new SpacerBean(4,0));
			row2.addIndexedChild(createBoldLabel(getSelectedOpLabel(sb, request, filterInst)));
			row3.addIndexedChild(new SpacerBean(2,0));

			// Wrapping is disabled so the text field and LOV button stay on one line.
			CellFormatBean cell= new CellFormatBean();
			cell.setWrappingDisabled(true);
			cell.addIndexedChild(LOVBean);
			row3.addIndexedChild(cell);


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
		else
		{
			row2.addIndexedChild(new SpacerBean(4,0));

			CellFormatBean cell= new CellFormatBean();
			cell.setWrappingDisabled(true);
			cell.addIndexedChild(LOVBean);
			row2.addIndexedChild(cell);

			if (isSimpleFilterWithGoButton(sb))
			{
				setSimpleButton_onEnter(LOVBean, row3, sb);
				return create3ColumnRow(row1, row2, row3);
			}
			else
			{
				return create2ColumnRow(row1, row2);
			}
		}
	}
}
