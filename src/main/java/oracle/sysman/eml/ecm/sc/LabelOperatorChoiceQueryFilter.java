package oracle.sysman.eml.ecm.sc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.SortVector;

/**
 * Filter that shows a prompt, an operator menu and a choice list whose options come from a SQL
 * query. How the query columns are read into value and display pairs depends on the QueryTypes
 * constant passed to the constructor.
 */
public class LabelOperatorChoiceQueryFilter extends Filter
{

   /**
    *  The query to retrieve the target type choice list.
    */
   public final static String TARGET_TYPE_QUERY = "SELECT DISTINCT t.target_type, tt.type_display_nlsid, tt.type_resource_bundle || '.' || t.target_type || 'Msg', tt.type_display_name, tt.type_resource_bundle || '.' || t.target_type || '_ExtMsg' FROM mgmt_targets t, mgmt_target_types tt WHERE t.target_type = tt.target_type";
   /**
    * The public static string at represents all choices.
    */
   public final static String ALL_VALUE = "";
   private String m_choiceQuery         = null;
   private String m_choiceBundleClassName = null;
   private int m_queryType = -1;
   private String m_allChoiceTextId = "ALL_CHOICE";
   public interface QueryTypes
   {
      public static final int UNKNOWN = -1;
      // values from query first column, displayed as they are
      public static final int VALUE_ONLY = 0;
      // values and display (ids) from query first and second columns, localized display names based on the bundle in the third column
      public static final int VALUE_DISPLAY_ID_BUNDLE = 1;
      // values and static text display names based on second query column
      public static final int VALUE_DISPLAY = 2;
      // values from the first column used as display ids in the choice bundle or the search descriptor bundle
      public static final int VALUE_DISPLAY_ID = 3;
   }

   //----------------------------------------------------------------------------
   //
   // LabelOperatorChoiceQueryFilter
   //
   //----------------------------------------------------------------------------
   /**
    * Creates target type filters.
    * @param promptId The resource ID of the UI prompt to use.
    * @param choiceQuery The SQL query used to retrieve information about choices.
    * @param queryType The kind of columns the query returns, one of QueryTypes.
    * @param allChoiceTextId The resource ID of the All choice, or null for no All choice.
    */

   public LabelOperatorChoiceQueryFilter(String promptId,
      String choiceQuery, int queryType, String allChoiceTextId)
   {
      this(promptId, choiceQuery, queryType, allChoiceTextId, null);
   }

   //----------------------------------------------------------------------------
   //
   // LabelOperatorChoiceQueryFilter
   //
   //----------------------------------------------------------------------------
   /**
    * Creates target type filters. Show the All value
    * @param promptId The resource ID of the UI prompt to use.
    * @param choiceQuery The SQL query used to retrieve information about choices.
    * @param queryType The kind of columns the query returns, one of QueryTypes.
    * @param includeAllChoice A boolean value that indicates if the All choice is to be displayed.
    */

   public LabelOperatorChoiceQueryFilter(String promptId,
      String choiceQuery, int queryType, boolean includeAllChoice)
   {
      // Passing null instead of "ALL_CHOICE" means no All entry is added when the query comes from
      // this filter.
      this(promptId, choiceQuery, queryType, (includeAllChoice) ? "ALL_CHOICE" : null);
   }

   //----------------------------------------------------------------------------
   //
   // LabelOperatorChoiceQueryFilter
   //
   //----------------------------------------------------------------------------
   /**
    * Creates target type filters.
    * @param promptId The resource ID of the UI prompt to use.
    * @param choiceQuery The SQL query used to retrieve information about choices.
    *                    If null, the query is obtained from the advanced search integrator.
    * @param queryType The kind of columns the query returns, one of QueryTypes.
    * @param allChoiceTextId The resource ID of the All choice, or null for no All choice.
    * @param choiceBundleClassName This parameter is about allowing the specification of a choice's display
    * resource bundle in the case that that resource bundle does not reside with the search
    * specification resource bundle.  If null, the search specification resource bundle is used.
    */
   public LabelOperatorChoiceQueryFilter(String promptId,
      String choiceQuery, int queryType, String allChoiceTextId, String choiceBundleClassName)
   {
      super(promptId);
      // Sets the filter kind to 10; the other filters in this package set their own values here (4
      // for dates, 0 for text values).
      m_type = 10;
      m_choiceQuery = choiceQuery;
      m_queryType = queryType;
      m_allChoiceTextId = allChoiceTextId;
      m_choiceBundleClassName = choiceBundleClassName;
      // The check reads m_operatorSetType as the superclass left it, so it has to stay after
      // super(promptId).
      if (m_operatorSetType.equals("SCPstring"))
         // set the default top operator for string operator sets
         setTopOperator("SCPSIE");
   }

   //----------------------------------------------------------------------------
   //
   // setChoiceOptions
   //
   //----------------------------------------------------------------------------
   protected ChoiceBean setChoiceOptions(SearchBean sb, HttpServletRequest request, int filterIdx, int filterInst)
   {
      ChoiceBean choice = new ChoiceBean();
      String uiKey = getFilterInstanceUiKey(filterInst);
      choice.setName(uiKey + "VC");
      choice.setID(uiKey + "VCI");
      choice.setShortDesc(getShortDesc(sb));

      if (detectUserChange())
         choice.setOnChange(getFilterChangedScript(uiKey));

      FormFilterInfo ffi = getFormFilterInfo(sb, filterInst);
      // Retrieve the choice values and display names.

      String[][] valueDisplayPairs = ffi.getChoiceValueDisplayPairs();
      // Each pair is {value, display}. When the display is null, the value is shown as the option
      // text.
      for (int i = 0; i < valueDisplayPairs.length; i++)
      {
         OptionBean opt = new OptionBean((null != valueDisplayPairs[i][1])? valueDisplayPairs[i][1] : valueDisplayPairs[i][0],
             valueDisplayPairs[i][0]);
         choice.addOption(opt);
      }

      // Preselect a particular value; default is first item.
      int selIdx = 0;
      // ffi is used on the line before this check without a null test. An index of -1 means
      // nothing was selected, and the first option is then selected.
      if (ffi != null && ffi.getSelectedValueIndex() != -1)
         selIdx = ffi.getSelectedValueIndex();

      choice.setSelectedIndex(selIdx);
      return choice;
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

      ChoiceBean opBean = setOperatorOptions(sb, request, filterIdx, filterInst);
      ChoiceBean choiceBean = setChoiceOptions(sb, request, filterIdx, filterInst);

      // Second row contains space and the operator menu; the third is
      // space and the choice list.

      RowLayoutBean row2 = new RowLayoutBean();
      RowLayoutBean row3 = new RowLayoutBean();
      RowLayoutBean row4 = new RowLayoutBean();

      row2.addIndexedChild(new SpacerBean(4, 0));
      row2.addIndexedChild(opBean);
      row3.addIndexedChild(new SpacerBean(2, 0));
      row3.addIndexedChild(choiceBean);
      if (isSimpleFilterWithGoButton(sb))
      {
         setSimpleButton_onEnter(choiceBean, row4, sb);
         return create4ColumnRow(row1, row2, row3, row4);
      }
      else
         return create3ColumnRow(row1, row2, row3);
   }

   //----------------------------------------------------------------------------
   //
   // getChoiceSqlBundleClassName
   //
   //----------------------------------------------------------------------------
   String getChoiceSqlBundleClassName()
   {
         return m_choiceBundleClassName;
   }

   //----------------------------------------------------------------------------
   //
   // getChoiceSqlQuery
   //
   //----------------------------------------------------------------------------
   String getChoiceSqlQuery()
   {
         return m_choiceQuery;
   }

   //----------------------------------------------------------------------------
   //
   // getChoiceValueDisplayPairs
   //
   //----------------------------------------------------------------------------
   String[][] getChoiceValueDisplayPairs(SearchBean searchBean)
   {
      ArrayList valueDisplayPairs = new ArrayList();
      String display = null;
      String displayId = null;
      String bundleClassName = null;

      String allDisplay = null;
      String value = null;
      Connection connection = null;
      PreparedStatement statement = null;
      ResultSet result = null;
      HttpServletRequest request = searchBean.getRequest();

      String[][] pairsArray = (String[][]) null;

      try
      {

           connection = searchBean.getAdvancedIntegrator().getDbConnection(searchBean, getFilterId());

           String choiceQuery = m_choiceQuery;
           // A query given to the constructor takes priority. Only when it is null is the query,
           // and the All label, taken from the integrator.
           if (null != choiceQuery)
           {
              // there is no query filtering for this query with ALL value prepended
              if (null != m_allChoiceTextId)
                 allDisplay = getSearchDescriptor().findResourceString(request, m_allChoiceTextId);
           }
           else
           {
              // the query comes from the integrator getChoiceQueryFilterQuery method
              String[] choiceFilterStrings = null;
              choiceFilterStrings = searchBean.getAdvancedIntegrator().getChoiceQueryFilterQuery(searchBean, getFilterId());
              // The integrator array holds the query at [0], the All label id at [1] and the
              // bundle name at [2]. When [1] is set, the All entry is shown even if
              // m_allChoiceTextId is null.
              choiceQuery = choiceFilterStrings[0];
              if (null == choiceFilterStrings[1])
              {
                 // there is no query filtering for this query with ALL value prepended
                 if (null != m_allChoiceTextId)
                    allDisplay = getSearchDescriptor().findResourceString(request, m_allChoiceTextId);
              }
              else
              {
                 // this query is filtered and the ALL prepend value is displayed
                 allDisplay = (null == choiceFilterStrings[2])?
                       // with no bundle class name
                       getSearchDescriptor().findResourceString(request, choiceFilterStrings[1] ):
                       // with the bundle class name
                       ( 0 < choiceFilterStrings[2].length() )?
                       getSearchDescriptor().findResourceString(request, choiceFilterStrings[1], choiceFilterStrings[2]):
                       // worst case, return the raw string
                        choiceFilterStrings[1];
             }
           }

           // For VALUE_DISPLAY_ID_BUNDLE the All entry is held back here, so sorting cannot move
           // it. It is put back at index 0 after sorting.
           if ( (null != allDisplay ) && (QueryTypes.VALUE_DISPLAY_ID_BUNDLE != m_queryType) )
           {
              valueDisplayPairs.add(new String[]{ALL_VALUE, allDisplay});
           }

           // Locale parameters in the SQL are filled in before the statement is prepared.
           choiceQuery = SqlStatement.replaceLocaleParameters(choiceQuery, searchBean.getRequest());
           statement = connection.prepareStatement(choiceQuery);
           result = statement.executeQuery();
           ResultSetMetaData metadata = (ResultSetMetaData)result.getMetaData();
           int colCount = metadata.getColumnCount();
           if (null != result)
           {
              while (result.next())
              {
                 // first column, value
                 value = result.getString(1);

                 if (QueryTypes.VALUE_DISPLAY_ID_BUNDLE == m_queryType)
                 {
                    // second column, static text display ID
                    displayId = result.getString(2);

                    // third column, bundle class name; the fifth column is tried if that fails
                    bundleClassName = result.getString(3);
                    try
                    {
                       display = EcmUIUtil.getResourceString(request, bundleClassName, displayId, null);
                    }
                    catch (Throwable t)
                    {
                       // If the lookup in the column 3 bundle fails, the fallback depends on the
                       // column count. With 5 columns the column 5 bundle is tried, then the text
                       // in column 4. With 4 columns the text in column 4 is used. With any other
                       // count the raw value is used. With TARGET_TYPE_QUERY (5 columns) the
                       // fallbacks are the _ExtMsg bundle, then tt.type_display_name.
                       if (5 == colCount)
                       {
                          // reset bundle class name to a fifth column override
                          bundleClassName = result.getString(5);
                          try
                          {
                             display = EcmUIUtil.getResourceString(request, bundleClassName, displayId, null);
                          }
                          catch (Throwable throwable)
                          {
                             String defaultDisplay = result.getString(4);
                             display = (null != defaultDisplay)? defaultDisplay: value;
                          }
                       }
                       else if (4 == colCount)
                       {
                          // the fourth column holds the default display text
                          String defaultDisplay = result.getString(4);
                          display = (null != defaultDisplay)? defaultDisplay: value;
                       }
                       else
                       {
                          display = value;
                       }
                    }
                 }
                 else if (QueryTypes.VALUE_DISPLAY == m_queryType)
                 {
                    // second column, display text
                    display = result.getString(2);
                 }
                 else if (QueryTypes.VALUE_DISPLAY_ID == m_queryType)
                 {
                    // first column is the display ID, looked up in the choice bundle or the descriptor bundle
                    bundleClassName = (null != m_choiceBundleClassName)? m_choiceBundleClassName: searchBean.getDescriptor().getResourceBundleName();
                    // Column 1 serves as both the stored value and the resource id. If it is null,
                    // the id passed to the lookup is also null.
                    displayId = result.getString(1);
                    display = m_searchDescriptor.findResourceString(request, (null != displayId)? displayId: value,
                             bundleClassName);
                 }
                 else
                 {
                    // use the first column value
                    display = null;
                 }
                 valueDisplayPairs.add(new String[]{value, display});
              }

              // Only the display ID and bundle query type needs locale-sensitive sorting.
              if ( QueryTypes.VALUE_DISPLAY_ID_BUNDLE == m_queryType)
              {
                 // Options are sorted by display text using the client locale's collation rules,
                 // not plain String order. The keys and the pairs are sorted together, so keys[j]
                 // always matches pair j.
                 Collator coll = Collator.getInstance(NLSUtil.getClientLocale( request, 2 ));
                 // only needed for multilingual target type displays
                 CollationKey[] keys = new CollationKey[valueDisplayPairs.size()] ;
                 for ( int j=0; j<valueDisplayPairs.size(); j++)
                 {
                    // the second column is the one sorted
                    display = ((String[])valueDisplayPairs.get(j))[1];
                    keys[j] = coll.getCollationKey(display);
                 }
                 Object[] sortedPairs = valueDisplayPairs.toArray();
                 SortVector.quickSortItemsByCollKey( keys, sortedPairs);

                 // allIncrement shifts every sorted entry down by one when an All row goes first.
                 // For example, 3 sorted rows plus All give a 4-row array with All at index 0.
                 int allIncrement = (null != allDisplay)?1:0;
                 pairsArray = new String[sortedPairs.length+allIncrement][2];

                 if (null != allDisplay)
                 {
                    // move the ALL value picked to the top of the list
                    pairsArray[0] = new String[]{ALL_VALUE, allDisplay};
                 }

                 for (int j=0; j<sortedPairs.length; j++)
                 {
                    // copy the sorted items after the ALL value
                    pairsArray[j+allIncrement] = (String[])sortedPairs[j];
                 }

              }
              else
              {
                 // no sorting needed, return the list as read
                 pairsArray = (String[][]) valueDisplayPairs.toArray(new String[0][]);
              }
           }
       }
       catch (Throwable t)
       {
           // Any failure, including SQL errors, is rethrown as an unchecked exception carrying
           // only the message text. The finally block still closes the connection, statement and
           // result.
           throw new RuntimeException(""+t);
       }
       finally
       {
           JDBCUtil.close(connection, statement, result);
       }
      return pairsArray;
   }

}
