package oracle.sysman.eml.ecm.sc;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;


/**
 * Filter with a prompt, an operator menu and a free-text value field.
 */
public class LabelOperatorValueFilter extends Filter
{

    //----------------------------------------------------------------------------
    //
    // LabelOperatorValueFilter
    //
    //----------------------------------------------------------------------------
    /**
     * Creates a filter with a prompt, an operator menu and a text value field.
     * @param promptId The resource ID of the UI prompt to use.
     */

    public LabelOperatorValueFilter(String promptId)
    {
       super(promptId);
       // Filter kind 0; the choice filter uses 10 and the date filter 4.
       m_type = 0;
    }

    //----------------------------------------------------------------------------
    //
    // createFilterRow
    //
    //----------------------------------------------------------------------------
    @Override
    RowLayoutBean createFilterRow(SearchBean sb, HttpServletRequest request, int filterIdx, int filterInst, int column)
    {
        RowLayoutBean row1 = new RowLayoutBean();
        row1.addIndexedChild(createNoWrapPrompt(sb, request));

        // Set the operator menu options; we assign the same set here for all
        // value filters and override as needed.
        ChoiceBean choiceBean = setOperatorOptions(sb, request, filterIdx, filterInst);

        // Set up associated TextInputBean value field labels and width
        TextInputBean inputBean = createTextInputBean(sb, filterInst); 

        // Second row contains space and the operator menu; the third is
        // space and the value box.
        RowLayoutBean row2 = new RowLayoutBean();
        RowLayoutBean row3 = new RowLayoutBean();
        RowLayoutBean row4 = new RowLayoutBean();

        row2.addIndexedChild(new SpacerBean(4, 0));
        row2.addIndexedChild(choiceBean);
        row3.addIndexedChild(new SpacerBean(2, 0));
        row3.addIndexedChild(inputBean);

        // In simple mode with a Go button, a fourth column is added and Enter in the text field
        // triggers it.
        if (isSimpleFilterWithGoButton(sb))
        {
            setSimpleButton_onEnter(inputBean, row4, sb);
            return create4ColumnRow(row1, row2, row3, row4);
        }
        else
            return create3ColumnRow(row1, row2, row3);
    }


}
