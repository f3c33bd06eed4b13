package oracle.sysman.eml.ecm.sc;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;

/**
  * LabelChoiceFilter is a class used to manage, construct and display a
  * Label/Choice filter bean that can be placed on a Search Page to perform
  * customizable searches.  A Label/Choice filter bean consists of a label, followed by
  * a choice of values for that label.
  * LabelChoiceFilter overrides the <CODE>createFilterRow</CODE> method to lay out
  * the bean on the page.
  *
  */
public class LabelChoiceFilter extends LabelOperatorChoiceFilter
{
    /**
      * Creates a LabelChoiceFilter with a label id string and an array of id/sql pairs that
      * represent the values of a choice filter this one where the
      * ids in the pairs are resource string bundle ids.  The array of pair strings represents
      * a list of the choices that will be offered on the page.
      *
      * @param labelId the id of the resource string to use in the
      * <B>prompt/operator</B> column of this filter.
      * @param choiceIdSqlPairs an ArrayList of pair strings ( with the 1st string being
      * the displayed id, and the second what is used in the sql)
      * that represent the values of the choice.
      */
    public LabelChoiceFilter( String labelId, ArrayList choiceIdSqlPairs )
    {
        // The superclass may set the top operator; the type and operator visibility are overridden
        // afterwards.
        super( labelId, choiceIdSqlPairs );
        // Type code 3 marks this variant; callers compare against this number.
        m_type = 3;
        // A label/choice filter has no operator chooser, so its rows hold only a prompt and a
        // choice.
        m_showOperator = false;
    }

    /**
      * Creates a LabelChoiceFilter with a label id string and an array of id/sql pairs that
      * represent the values of a choice filter this one.  The array of pair strings represents
      * a list of the choices that will be offered on the page.
      * <CODE>idsAreIds</CODE> determines whether the id/sql pairs contain
      * resource string bundle ids or the actual text values.  If the values are ids,
      * then the resource strings are looked up.  If they aren't IDs then the
      * resource is not looked up.
      *
      * @param labelId the id of the resource string to use in the
      * <B>prompt/operator</B> column of this filter.
      * @param choiceIdSqlPairs an ArrayList of pair strings ( with the 1st string being
      * the displayed id, and the second what is used in the sql)
      * that represent the values of the choice.
      * @param idsAreIds the flag that is true if the pairs contain resource ids
      * as opposed to the actual value.
      */
    public LabelChoiceFilter( String labelId, ArrayList choiceIdSqlPairs,
        boolean idsAreIds )
    {
        // The chained constructor has already set m_idsAreIds to the default before it is
        // overwritten here.
        this( labelId, choiceIdSqlPairs );
        m_idsAreIds = idsAreIds;
    }

    /**
      * Returns the RowLayoutBean representing this filter in one row.  This will either be a
      * 4 column row, 3 column row, or a 2 column row, depending on whether a
      * Go button follows this filter, and whether the label and operator are on
      * different lines or the same line.
      *
      * @param sb the SearchBean object this row will be placed in
      * @param request the servlet request the bean will be started in
      * @param filterIdx the position of the filter in it's chooser
      * @param filterInst the instance number of the filter
      * @param column the column of the page this row will be placed in
      *
      * @return the RowLayoutBean representing this filter for a particular page.
      */
    @Override
    RowLayoutBean createFilterRow( SearchBean sb, HttpServletRequest request,
                        int filterIdx, int filterInst, int column )
    {
        // Create the layout row and the prompt bean
        RowLayoutBean row1 = new RowLayoutBean();
        // The prompt always goes in the first cell, whatever the column layout.
        row1.addIndexedChild( createNoWrapPrompt( sb, request ) );

        // Create the chooser
        ChoiceBean choiceBean = setChoiceOptions( sb, request, filterIdx, filterInst );

        // Create a row bean for each row in the final output.
        RowLayoutBean row2 = new RowLayoutBean();
        // Rows three and four are created on every path, even though some layouts do not use them.
        RowLayoutBean row3 = new RowLayoutBean();
        RowLayoutBean row4 = new RowLayoutBean();

        // In a three-column layout the operator cell shows the selected operator as a bold label
        // instead of a chooser, so the columns stay aligned with filters that do have operators.
        if( 3 == m_searchDescriptor.getColCnt(sb.inSimpleMode(), column) )
        {
            // A width-4 spacer indents the second cell; the third cell uses width 2.
            row2.addIndexedChild( new SpacerBean( 4, 0 ) );
            row2.addIndexedChild( createBoldLabel( getSelectedOpLabel( sb, request, filterInst ) ) );

            row3.addIndexedChild( new SpacerBean( 2, 0 ) );
            row3.addIndexedChild( choiceBean );

            if ( isSimpleFilterWithGoButton( sb ) )
            {
                // The Go button goes in the last row and is triggered when Enter is pressed in the
                // chooser.
                setSimpleButton_onEnter( choiceBean, row4, sb );

                // Layout: prompt, operator label, choice, Go button.
                return create4ColumnRow( row1, row2, row3, row4 );
            }
            else
              return create3ColumnRow( row1, row2, row3 );
        }
        else
        {
            // In a two-column layout the choice sits directly beside the prompt.
            row2.addIndexedChild( new SpacerBean( 4, 0 ) );
            row2.addIndexedChild( choiceBean );

            if ( isSimpleFilterWithGoButton( sb ) )
            {
                // The Go button takes the third row, so this layout has three columns.
                setSimpleButton_onEnter( choiceBean, row3, sb );

                return create3ColumnRow( row1, row2, row3 );
            }
            else
              return create2ColumnRow( row1, row2 );
        }
    }
}
