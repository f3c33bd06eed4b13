package oracle.sysman.eml.ecm.sc;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;

/**
  * LabelChoiceQueryFilter is a class used to manage, construct and display a
  * Label/Choice Query filter bean that can be placed on a Search Page to perform
  * customizable searches.  A Label/Choice Query filter bean consists of a label, followed by
  * a choice of values declared by a SQL query, for a label.
  * LabelChoiceQueryFilter overrides the <CODE>createFilterRow</CODE> method to lay out
  * the bean on the page.
  *
  */
public class LabelChoiceQueryFilter extends LabelOperatorChoiceQueryFilter
{
    /**
      * Creates a LabelChoiceQueryFilter with a label id string and SQL string that
      * produces the values of a choice for the filter this represents.
      * The choice may contain an entry for 'All items'.
      *
      * @param labelId the id of the resource string to use in the
      * <B>prompt/operator</B> column of this filter.
      * @param choiceQuery SQL which declares a query that
      * will obtain the choices for this filter.
      * @param queryType the type of the query.
      * @param allChoiceTextId the id of the resource string used as the text
      * for the choice entry that means 'all things'.  <CODE>null</CODE> if the
      * entry isn't desired.
      */
    public LabelChoiceQueryFilter( String labelId, String choiceQuery, int queryType,
                   String allChoiceTextId )
    {
      // The bundle class name is null, so the superclass decides which bundle to use for lookups.
      this( labelId, choiceQuery, queryType, allChoiceTextId, null );
    }

    /**
      * Creates a LabelChoiceQueryFilter with a label id string and SQL string that
      * produces the values of a choice for the filter this represents.
      * The choice may contain an entry for 'All items'.
      *
      * @param labelId the id of the resource string to use in the
      * <B>prompt/operator</B> column of this filter.
      * @param choiceQuery SQL which declares a query that
      * will obtain the choices for this filter.
      * @param queryType the type of the query.
      * @param includeAllChoice flag which indicates whether the choice
      * should have an 'All items' entry.
      */
    public LabelChoiceQueryFilter( String labelId, String choiceQuery, int queryType,
                   boolean includeAllChoice )
    {
      // true maps to the "ALL_CHOICE" resource id, and false maps to null, meaning no 'All' entry.
      this( labelId, choiceQuery, queryType,
            (includeAllChoice ? "ALL_CHOICE" : null ), null );
    }

    /**
      * Creates a LabelChoiceQueryFilter with a label id string and SQL string that
      * produces the values of a choice for the filter this represents.
      * The choice may contain an entry for 'All items'.
      *
      * @param labelId the id of the resource string to use in the
      * <B>prompt/operator</B> column of this filter.
      * @param choiceQuery SQL which declares a query that
      * will obtain the choices for this filter.
      * @param queryType the type of the query.
      * @param allChoiceTextId the id of the resource string used as the text for the choice
      * entry that means 'all things'.  <CODE>null</CODE> if the
      * entry isn't desired.
      * @param choiceBundleClassName the name of the resource bundle class that will be used
      * to look up resource strings for this choice query.
      */
    public LabelChoiceQueryFilter( String labelId, String choiceQuery, int queryType,
                   String allChoiceTextId, String choiceBundleClassName )
    {
        // The type and operator visibility are set after the superclass constructor, so they
        // overwrite whatever it assigned.
        super( labelId, choiceQuery, queryType, allChoiceTextId, choiceBundleClassName );
        // Type code 11 marks this variant.
        m_type        = 11;
        // The operator chooser is hidden; in three-column layouts the selected operator is shown
        // as a label instead.
        m_showOperator = false;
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
      // The prompt always goes in the first cell.
      row1.addIndexedChild( createNoWrapPrompt( sb, request ) );

      // Create the chooser
      ChoiceBean choiceBean = setChoiceOptions( sb, request, filterIdx, filterInst );

      // Create a row bean for each row in the final output.
      RowLayoutBean row2 = new RowLayoutBean();
      // Rows three and four are built on every path, whether or not the layout uses them.
      RowLayoutBean row3 = new RowLayoutBean();
      RowLayoutBean row4 = new RowLayoutBean();

      // Three-column layout: the operator cell shows the selected operator as a bold label,
      // keeping alignment with operator filters.
      if( 3 == m_searchDescriptor.getColCnt(sb.inSimpleMode(), column) )
      {
        row2.addIndexedChild( new SpacerBean( 4, 0 ) );
        row2.addIndexedChild( createBoldLabel( getSelectedOpLabel( sb, request, filterInst ) ) );

        row3.addIndexedChild( new SpacerBean( 2, 0 ) );
        row3.addIndexedChild( choiceBean );

        if ( isSimpleFilterWithGoButton( sb ) )
        {
          // The Go button is wired to Enter in the chooser and placed in the final row.
          setSimpleButton_onEnter( choiceBean, row4, sb );

          // Layout: prompt, operator label, choice, Go button.
          return create4ColumnRow( row1, row2, row3, row4 );
        }
        else
          return create3ColumnRow( row1, row2, row3 );
      }
      else
      {
        // In the two-column form the choice follows the prompt directly.
        row2.addIndexedChild( new SpacerBean( 4, 0 ) );
        row2.addIndexedChild( choiceBean );

        if ( isSimpleFilterWithGoButton( sb ) )
        {
          // With a Go button the layout has three columns.
          setSimpleButton_onEnter( choiceBean, row3, sb );

          return create3ColumnRow( row1, row2, row3 );
        }
        else
          return create2ColumnRow( row1, row2 );
      }
    }
}
