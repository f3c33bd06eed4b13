package oracle.sysman.eml.ecm.sc;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
  * FormFilterInfo is a class used to keep information related to the relationship
  * between a form and it's filter (with filters having different filter instances).
  */
public class FormFilterInfo
{
  /**
   * Null until setChoiceOptionsValueDisplayPairs is called; while null, value lookups in
   * setSelectedValueIndex fall back to the filter's own id/sql pairs.
   */
  private String[][] m_choiceValueDisplayPairs      = null;
  private Filter     m_filter                       = null;
  private SearchBean m_searchBean                   = null;
  /**
   * -1 means no selection; the constructor replaces both indexes with the filter's top operator
   * and value indexes.
   */
  private int        m_selectedOperatorIndex        = -1;
  private int        m_selectedValueIndex           = -1;
  private boolean    m_showInstance                 = true;
  private String     m_value                        = null;

  /**
   * Constructs a FormFilterInfo out of the Filter bean it's for and the
   * SearchBean it's in.  (The filter and searchbean should be the one someone
   * wants to keep form information for.)
   *
   * @param filter the filter that this form information is for
   * @param searchBean the search bean the filter is placed in
   */
  public FormFilterInfo( Filter filter, SearchBean searchBean )
  {
    m_filter              = filter;
    m_searchBean          = searchBean;
    // Dereferences filter, so a null filter fails here with a NullPointerException rather than
    // later.
    m_selectedOperatorIndex = m_filter.getTopOperatorIndex();
    m_selectedValueIndex    = m_filter.getTopValueIndex();
  }

  /**
    * Returns the filter bean the form information is kept for.
    *
    * @return the filter bean the form information is kept for.
    */
  public Filter getFilter()
  {
    return m_filter;
  }

  /**
    * Returns the index of the operator that is currently selected
    * for this filter.
    */
  public int getSelectedOperatorIndex()
  {
    return m_selectedOperatorIndex;
  }

  /**
    * Returns the index of the value that is currently selected
    * for this filter.
    */
  public int getSelectedValueIndex()
  {
    return m_selectedValueIndex;
  }

  /**
    * Returns the value that the user has entered for this filter.
    */
  public String getValue()
  {
    return m_value;
  }

  /**
    * Given a date, this method saves its value for the filter.  For date filters,
    * it has to be saved in a particular way for later display in the filter.
    * The date part is formatted for the client locale; for filters that show
    * time, the time part is appended in a fixed format.
    *
    * @param date the date to save into the filter
    */
  public void setDateValue( Date date )
  {
    // The date and time parts are separated by the first space, so the time part here is
    // "hh:mm:ss:a", for example "03:07:09:PM".
    SimpleDateFormat sdf = new SimpleDateFormat( "MM/dd/yy hh:mm:ss:a" );
    String us_dt = sdf.format( date );
    // Everything after this index is the time part; the date part of this fixed pattern is always
    // discarded.
    int spaceIndex = us_dt.indexOf( " " );

    // Only the date part follows the client locale; the time part keeps the fixed 12-hour pattern
    // above.
    DateFormat client_df = DateFormat.getDateInstance( DateFormat.SHORT,
                    NLSUtil.getClientLocale( m_searchBean.getRequest(), 2 ) );
    String client_date = client_df.format( date );

    // The cast requires the filter to be a LabelOperatorDateFilter; any other filter throws
    // ClassCastException. With time included the result looks like "<client
    // date>%SCP%03:07:09:PM", and without time it is only the client date.
    m_value = client_date + (( (LabelOperatorDateFilter)m_filter).includeTime() ?
        ( "%SCP%" +
          us_dt.substring( spaceIndex+1 ) ) : "" );
  }

  /**
    * Sets the filter's selected operator to be the one with the passed in id.
    * If that id doesn't exist in the filter's operator set, no change is made.
    *
    * @param operatorId the id of one of the operators in the filter bean
    * that the user entered for this filter.  If that id doesn't exist, no
    * change is made
    */
  public void setSelectedOperator( String operatorId )
  {
    // Find out where the operator occurs in the filter
    int index = m_filter.getOperatorSet().getOperatorIndex( operatorId );

    // If the operator is in the filter, then set the index accordingly
    if ( -1 != index )
      m_selectedOperatorIndex = index;
  }

  /**
    * Sets the filter's selected value.  For choice filters the selected
    * index is set if the value is part of the filter; if it isn't, nothing
    * changes.  For other filters the value is stored as is.
    *
    * @param valueChoice the value chosen in the UI.
    */
  public void setSelectedValue( String valueChoice )
  {
    // Only plain operator choice filters (not value choice filters) and choice query filters go
    // through index lookup; all other filters store the text unchanged.
    if (( m_filter instanceof LabelOperatorChoiceFilter &&
         !( m_filter instanceof LabelValueChoiceFilter )) ||
     ( m_filter instanceof LabelOperatorChoiceQueryFilter ))
      setSelectedValueIndex( valueChoice, true );
    else
    {
      // Stored without validation, and the selected value index is left as it was.
      m_value = valueChoice;
    }
  }

  /**
    * Sets the filter's selected value index to be the value passed in.
    *
    * @param index the index of the value that is part of the selected
    * value for this filter.
    */
  public void setSelectedValueIndex( int index )
  {
    // No range check: the caller must pass an index that is valid for the choices, or -1.
    m_selectedValueIndex = index;
  }

  /**
    * Sets the filter's value to a static value.
    *
    * @param value the string value to set into the filter
    */
  public void setValue( String value )
  {
    m_value = value;
  }

  /**
      * Returns the value/display pairs for this form filter.
      *
      * @return the value/display pairs for this form filter.
      */
    public String[][] getChoiceValueDisplayPairs()
    {
        // May be null, which means the filter's own id/sql pairs supply the choices.
        return m_choiceValueDisplayPairs;
    }

    /**
      * Returns the index of the passed in value in this form's
      * value/display pairs, or -1 if it isn't there.
      *
      * @param valueString the value chosen in the UI
      * @return the index of the value, or -1
      */
    int getValueIndex(String valueString)
    {
        int index = -1;
        // Throws NullPointerException if no pairs have been set, and also if valueString is null.
        // Matching is on the value element [j][0] and is case sensitive.
        for(int j = 0; j < m_choiceValueDisplayPairs.length; j++)
            if(valueString.equals(m_choiceValueDisplayPairs[j][0]))
            {
                // The first match wins when values are duplicated.
                index = j;
                break;
            }

        return index;
    }

    /**
      * Sets the (value, displaytext) pairs for the choices of the filter in
      * this form.
      *
      * @param valueDisplayPairs the array with two elements per array entry:
      *  the first is the value, and the second is the display text that is
      *  associated with that value
      */
    void setChoiceValueDisplayPairs( String[][] valueDisplayPairs )
    {
        // The array is kept by reference, not copied.
        m_choiceValueDisplayPairs = valueDisplayPairs;
    }

    /**
      * Sets the selected op index of the filter for this form to the passed in
      * value.
      *
      * @param index the index of the operator to select
      */
    void setSelectedOperatorIndex( int index )
    {
        // No range check on the index.
        m_selectedOperatorIndex = index;
    }

    /**
      * Sets the selected value index of the filter for this form to the
      * index of the passed in value, depending on the type of the filter.
      * If the passed in value isn't part of the filter, nothing changes.
      *
      * @param valueChoice the value the user chose in the UI
      * @param setValue true if the value should also be stored when the
      * choice is found
      */
    void setSelectedValueIndex(String valueChoice, boolean setValue)
    {
        // When the value is not found, neither the index nor the value changes.
        int valueIndex = -1;

        // If the filter is a choice filter
        if(this.m_filter instanceof LabelOperatorChoiceFilter)
        {
            // If we don't have the values for this page, work them up from the filter
            if (null == m_choiceValueDisplayPairs)
            {
              // See if the value is in the filter.
              valueIndex = ((LabelOperatorChoiceFilter)this.m_filter).getValueIndex(valueChoice);

              // If the value is in the filter, then set the index accordingly
              LabelOperatorChoiceFilter m_filter =
                     (LabelOperatorChoiceFilter)this.m_filter;
              // The local variable declared above shadows the field but is never used; the cast it
              // performs still throws if the filter has a different type.
              if(-1 != valueIndex)
              {
                  // This index points into the filter's id/sql pairs, since no form-specific pairs
                  // exist.
                  m_selectedValueIndex = valueIndex;
                  if(setValue)
                     m_value = valueChoice;
              }
            }
            else
            {
              // Find out where the value occurs in this form's choices
              valueIndex = getValueIndex(valueChoice);

              // If the value is in the filter, then set the index accordingly
              if ( -1 != valueIndex)
              {
                // This index points into this form's value/display pairs, which setChoiceOptions
                // relies on being aligned with the id/sql pairs.
                m_selectedValueIndex = valueIndex;
                if(setValue)
                  m_value = valueChoice;

              }
            }
        }
        // else, if the filter is a choice query filter
        else if(this.m_filter instanceof LabelOperatorChoiceQueryFilter)
        {
            // Find out where the value occurs in this form's choices
            valueIndex = getValueIndex(valueChoice);

            // If the value is in the filter, then set the index accordingly
            if(-1 != valueIndex)
            {
              // If no pairs have been set for this form, getValueIndex throws before this line is
              // reached.
              m_selectedValueIndex = valueIndex;
              if(setValue)
                m_value = valueChoice;
            }

        }
    }

    /**
      * Sets whether an instance of this filter should be shown for this form, based
      * on the passed in flag.
      *
      * @param showInstance the flag which is true if the filter is being shown for this
      * page.
      */
    void setShowInstance( boolean showInstance )
    {
        // This only records the flag; this class does not act on it.
        m_showInstance = showInstance;
    }

    /**
      * Returns whether this filter is being shown or not on the user's
      * form.
      *
      * @return true if this filter is being shown on the user's form, otherwise, false
      */
    boolean showInstance()
    {
        return m_showInstance;
    }

}
