package oracle.sysman.eml.ecm.sc;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;

/**
  * LabelOperatorChoiceFilter is a class used to manage and construct
  * a Label/Operator/Choice
  * filter bean that can be placed on a Search Page to perform
  * customizable searches.
  * A Label/Operator/Choice filter bean consists of a label,
  * followed by a choice of operators/conjunctions (e.g. equals, between, not between),
  * followed by a choice of values
  * for that label. LabelOperatorChoiceFilter overrides
  * the <CODE>createFilterRow</CODE> method of Filter.
  * Note that the choice values must be ordered ids/SQLs (even if they aren't ids).
  */
public class LabelOperatorChoiceFilter extends Filter
{
  /**
   * Marks a missing selected value; setChoiceOptions then falls back to index 0.
   */
  public static final int INVALID_VALUE_INDEX = -1;

  /**
   * Each inner array holds an id or text at [0], SQL at [1], and optionally a bundle name at [2];
   * null when the constructor is given a null list.
   */
  protected String[][]      m_choiceIdSqlPairs = null;
  // true if the first element of each id/sql pair is a resource id
  protected boolean        m_idsAreIds        = true;

    /**
      * Creates a LabelOperatorChoiceFilter with a label id string and an array of id/sql pairs that
      * represent the values of a choice for the filter this represents.  The array of pair strings
      * represents a list of the choices that will be offered on the page.
      * The text in the id/sql pairs are assumed to be IDs, so they will undergo a resource lookup when
      * the bean is displayed on the search page.
      *
      * @param labelId  the id of the resource string to use in the
      * <B>prompt/operator</B> column of this filter.
      * @param choiceIdSqlPairs an ArrayList of id/sql pair strings that represent the
      * values of the choice.
      */
    public LabelOperatorChoiceFilter( String labelId, ArrayList choiceIdSqlPairs )
    {
        super( labelId );
        m_type = 2;

        // String-operator filters default to the operator with id "SCPSIE".
        if ( m_operatorSetType.equals( "SCPstring" ) )
          setTopOperator( "SCPSIE");

        // A null list leaves the pairs null; setChoiceOptions and getValueIndex would then throw.
        if (null == choiceIdSqlPairs)
           return;

        // The list items must be String[]; toArray throws ArrayStoreException for any other type.
        m_choiceIdSqlPairs = ( String[][] ) choiceIdSqlPairs.toArray( new  String[ 1 ][ 1 ]);
    }

  /**
      * Creates a LabelOperatorChoiceFilter with a label id string and an array of id/sql pairs that
      * represent the values of a choice for the filter this represents.  The array of pair strings
      * represents a list of the choices that will be offered on the page.
      * <CODE>idsAreIds</CODE> determines whether the id/sql pairs contain
      * resource string bundle ids or the actual text values.  If the values are ids,
      * then the resource strings are looked up.  If they aren't IDs then the
      * resource is not looked up.
      *
      * @param labelId  the id of the resource string to use in the
      * <B>prompt/operator</B> column of this filter.
      * @param choiceIdSqlPairs an ArrayList of id/sql pair strings that represent the
      * values of the choice.
      * @param idsAreIds the flag that is true if the pairs contain resource ids
      * as opposed to the actual value.
      */
    public LabelOperatorChoiceFilter( String labelId, ArrayList choiceIdSqlPairs,
      boolean idsAreIds )
    {
      // The chained constructor has already set the default (true) before it is overwritten here.
      this( labelId, choiceIdSqlPairs );

      m_idsAreIds = idsAreIds;
    }

    /**
      * Returns a two dimensional array whose inner arrays hold the id of the value string
      * at index 0, the SQL at index 1 and, optionally, a resource bundle name at index 2.
      *
      * @return the String pairs that represents the values of this choice bean
      */
    public String[][] getChoiceIdSqlPairs()
    {
      // Returns the internal array, not a copy.
      return m_choiceIdSqlPairs;
    }

    /**
      * Returns a ChoiceBean that represents this choice bean, set up properly and ready
      * to be placed into a row of a SearchBean.
      * The name and ID of the chooser are formed from the UI key of the
      * passed in filter instance.
      *
      * @param sb the SearchBean which this row will be placed in
      * @param request the servlet request this filter will be placed in
      * @param filterIdx the index of the filter in it's chooser
      * @param filterInst the id of the filter instance
      *
      * @return the ChoiceBean representing this bean, set up properly.
      */
  protected ChoiceBean setChoiceOptions( SearchBean sb,
    HttpServletRequest request, int filterIdx, int filterInst )
  {
    // Create the chooser and give it a name and ID
    ChoiceBean choice = new ChoiceBean();
    // The name and ID suffixes must match what the request parsing expects for this instance's
    // value.
    String uiKey = getFilterInstanceUiKey( filterInst );
    choice.setName( uiKey + "VC" );
    choice.setID( uiKey + "VCI" );
    choice.setShortDesc( getShortDesc(sb) );

    // A change script is attached only when the filter detects user changes.
    if ( detectUserChange() )
      choice.setOnChange( getFilterChangedScript( uiKey ) );

    // Get the array containing the (id, value) pairs
    String[][] idSqlPairs = getChoiceIdSqlPairs();
    // Throws NullPointerException if the filter was built with a null list.
    OptionBean opt;

    // Get the filter form information for this filter
    FormFilterInfo ffi = getFormFilterInfo( sb, filterInst );

    // Get an array of the display values that this chooser was for
    String[][] valueDisplayPairs = ffi.getChoiceValueDisplayPairs();

    // One option per id/sql pair; option positions must match the stored selected index.
    for (int j = 0; j < idSqlPairs.length; j++)
    {
      String displayText = null;
      String valueText = null;

      // If the value in the ID/SQL pairs is their ID, then find the
      // resource string it represents (in the appropriate bundle)
      if ( m_idsAreIds )
      {
        // Three-element entries carry their own bundle: an empty name means [0] is literal text,
        // null means the descriptor's default bundle, and anything else is used as the bundle
        // name.
        if ( 3 == idSqlPairs[ j ].length )
        {
          if (null != idSqlPairs[j][2] && 0 == idSqlPairs[j][2].length())
            displayText = idSqlPairs[ j ][ 0 ];
          else {
            String bundleName = null;
            if (null == idSqlPairs[j][2])
              bundleName = m_searchDescriptor.getResourceBundleName();
            else
              bundleName = idSqlPairs[j][2];
            // Looks up the id in the chosen bundle; the SQL below becomes the option value.
            displayText = m_searchDescriptor.findResourceString( request,
                idSqlPairs[ j ][ 0 ], bundleName );
          }
        }
        else
          displayText = m_searchDescriptor.findResourceString( request, idSqlPairs[ j ][ 0 ] );

        // The SQL part of the pair is the option's value
        valueText = idSqlPairs[ j ][ 1 ];
      }
      else if (null == valueDisplayPairs)
      {
         // For literal pairs with no form pairs, the text is shown and the SQL is the option
         // value.
         displayText = idSqlPairs[ j ][ 0 ];
         valueText = idSqlPairs[ j ][ 1 ];
      }
      else
      {
         // Form pairs are in [value, display] order, the reverse of id/sql, and must have at least
         // as many rows as the id/sql pairs.
         displayText = valueDisplayPairs[j][1];
         valueText   = valueDisplayPairs[j][0];
      }

      // Add the option to the chooser
      opt = new OptionBean( displayText, valueText );
      // Options are added in array order, so the indexes match the pair positions.
      choice.addOption( opt );
    }

    // Set the selected index of the choice and return the choice
    int selIdx = 0;

    // ffi was already dereferenced above, so this null test can never be the thing that prevents a
    // failure.
    if ( ffi != null && ffi.getSelectedValueIndex() != INVALID_VALUE_INDEX )
      selIdx = ffi.getSelectedValueIndex();

    // The index is not range-checked against the number of options.
    choice.setSelectedIndex( selIdx );

    return choice;
  }

    /**
      * Returns the RowLayoutBean representing this filter in one row.  This will either be a
      * 4 column row or a 3 column row, depending on whether a
      * Go button follows this filter.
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

    // Create operator chooser
    ChoiceBean opBean = setOperatorOptions( sb, request, filterIdx, filterInst );

    // Create the choice bean
    ChoiceBean choiceBean = setChoiceOptions( sb, request, filterIdx, filterInst );

    // Create a row bean for each row that can be part of the final, whether
        // it will be in the final output or not.
    RowLayoutBean row2 = new RowLayoutBean();
    // Row four exists only for the Go button and is otherwise unused.
    RowLayoutBean row3 = new RowLayoutBean();
    RowLayoutBean row4 = new RowLayoutBean();

    // Add the operator chooser and the value chooser to their respective rows
    row2.addIndexedChild( new SpacerBean( 4, 0 ) );
    // The operator chooser goes in the second cell, which is what distinguishes this filter from
    // the label-only choice filters.
    row2.addIndexedChild( opBean );
    row3.addIndexedChild( new SpacerBean( 2, 0 ) );
    // The value chooser goes in the third cell.
    row3.addIndexedChild( choiceBean );

    // If there IS a Go button on this page, then create a 4 column row, with
    // it included
    if ( isSimpleFilterWithGoButton( sb ) )
    {
      // Enter in the value chooser triggers the Go button placed in row four.
      setSimpleButton_onEnter( choiceBean, row4, sb );

      // Layout: prompt, operator, value, Go button.
      return create4ColumnRow( row1, row2, row3, row4 );
    }
    else
    // There is NO Go button on this page, so create a 3 column row
      return create3ColumnRow( row1, row2, row3 );
  }

  /**
    * Returns the flag that is used to determine whether the
    * first values in the ID/SQL pairs representing
    * this bean's possible values are really IDs,
    * as opposed to the text values themselves.
    *
    * @return the flag which is true if the ID/SQL pair values
    * are really IDs
    */
  boolean getIdsAreIds()
  {
      // When false, option text is shown as-is rather than looked up as a resource.
      return( m_idsAreIds);
  }

    /**
      * Returns the index of the id/sql pair whose SQL part equals the passed
      * in string, or -1 if there is none.
      *
      * @param valueString the value chosen in the UI
      * @return the index of the matching id/sql pair, or -1
      */
    int getValueIndex(String valueString)
    {
      // Matching is on the SQL part at [1] and is case sensitive; the first duplicate wins. A null
      // pairs array or a null valueString throws.
      int index = -1;
      for(int j = 0; j < m_choiceIdSqlPairs.length; j++)
        if(valueString.equals(m_choiceIdSqlPairs[j][1]))
        {
          index = j;
          break;
        }

      // The result indexes the id/sql pairs, so it matches the option position built in
      // setChoiceOptions.
      return index;
    }

}
