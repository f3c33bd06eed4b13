package oracle.sysman.eml.ecm.sc;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.message.MessageDateFieldBean;

/**
  * LabelDateFilter is a class used to manage, construct and display a
  * Label/Date filter bean that can be placed on the a Search Page to perform
  * customizable searches.  A Label/Date filter bean consists of a label, followed by
  * a bean where the user types a particular date.
  * LabelDateFilter overrides the <CODE>createFilterRow</CODE> method to lay out
  * the bean on the page.
  *
  */
public class LabelDateFilter extends LabelOperatorDateFilter
{
  /**
      * Creates a LabelDateFilter with a resource id for the label string
      *
      * @param labelId the id of the resource string to use in the
      * <B>prompt/operator</B> column of this filter.
      */
    public LabelDateFilter( String labelId )
    {
      // The label id is passed to the superclass; the type and settings below override it.
      super( labelId );
      // Type code 5 marks this variant.
      m_type        = 5;
      m_showOperator = false;

      // Sets the top operator by id; the operator is hidden, so users cannot change it.
      setTopOperator( "SCPDI" );

    }

  /**
      * Creates a LabelDateFilter with a resource id for the label string
      * and declares whether the user intends to search with a date and time.
      *
      * @param labelId the id of the resource string to use in the
      * <B>prompt/operator</B> column of this filter.
      * @param includeTime a flag which is true if the user intends to
      * search by a date and time.
      */
    public LabelDateFilter( String labelId, boolean includeTime )
    {
      // The date-only constructor runs first, then includeTime overrides its default.
      this( labelId );
        m_includeTime = includeTime;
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
      * @param column the order of the column this filter will be placed in
      * @return the RowLayoutBean representing this filter as it will appear on the page.
      */
    @Override
    RowLayoutBean createFilterRow( SearchBean sb, HttpServletRequest request,
                        int filterIdx, int filterInst, int column )
    {
      // Never assigned or used below.
      String tip = null;

      // Create the layout row and the prompt bean
      RowLayoutBean row1 = new RowLayoutBean();
      row1.addIndexedChild( createNoWrapPrompt( sb, request ) );
      // The date bean is created once and placed in exactly one row, depending on the layout.
      MessageDateFieldBean dateBean = createDateBean( sb, filterInst );

      // Create a row bean for each row that can be part of the final, whether
      // it will be in the final output or not.
      RowLayoutBean row2 = new RowLayoutBean();
      RowLayoutBean row3 = new RowLayoutBean();
      RowLayoutBean row4 = new RowLayoutBean();

      // If a 3 column filter...
      if(( 3 == m_searchDescriptor.getColCnt(sb.inSimpleMode(), column) ))
      {
        row2.addIndexedChild( new SpacerBean( 4, 0 ) );
        row2.addIndexedChild( createBoldLabel( getSelectedOpLabel( sb, request, filterInst) ) );

        row3.addIndexedChild( new SpacerBean( 2, 0 ) );

        // Without hint text an extra width-1 spacer is added so the date field lines up with other
        // rows.
        if ( !getShowHintText() )
          row3.addIndexedChild( new SpacerBean( 1, 0 ) );

        row3.addIndexedChild( dateBean );

        if ( isSimpleFilterWithGoButton( sb ) )
        {
          setSimpleButton_onEnter( dateBean, row4, sb );

          return create4ColumnRow( row1, row2, row3, row4 );
        }
        else
          return create3ColumnRow( row1, row2, row3 );
      }
      // It's a 2 column filter...
      else
      {
        // The spacer width depends on whether hint text is shown: 3 with hint text, 4 without.
        if ( getShowHintText() )
          row2.addIndexedChild( new SpacerBean( 3, 0 ) );
        else
          row2.addIndexedChild( new SpacerBean( 4, 0 ) );

        if ( isSimpleFilterWithGoButton( sb ) )
        {
          // In the Go-button case the date bean sits in row2 and is also passed to
          // setSimpleButton_onEnter.
          row2.addIndexedChild( dateBean );
          setSimpleButton_onEnter( dateBean, row3, sb );

          return create3ColumnRow( row1, row2, row3 );
        }
        else
        {
          // Without a Go button the date field sits in the second cell beside the prompt.
          row2.addIndexedChild( dateBean );

          return create2ColumnRow( row1, row2 );
        }
      }
    }
}
