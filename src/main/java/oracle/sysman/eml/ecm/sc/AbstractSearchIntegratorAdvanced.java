package oracle.sysman.eml.ecm.sc;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.ecm.util.Tokenizer;

/**
 * An abstract Search Integrator. All Search Integrators inherit from this class. The class provides
 * the methods to store and retrieve type and version information and "EM advanced interface"
 * functionality.
 */
public abstract class AbstractSearchIntegratorAdvanced extends AbstractSearchIntegrator
    implements SearchIntegratorAdvanced
{

  /**
   * Validate the parameters for a filter.
   * 
   * @param searchBean -
   *          The search beans (from search page).
   * @param filterId -
   *          The id of the filter under test.
   * @param filterInstIndex -
   *          Index of the filter instance.
   * @param value -
   *          A raw, perhaps valid value.
   * @throws NumberFormatException
   *           - If the value isn't valid. The exception message will be the UI filter name and
   *           value.
   */
  public Object checkFilterValue(SearchBean searchBean, String filterId, int filterInstIndex,
                                 Object value)
  {
    Filter f;
    String filterVal;
    boolean isNumber;

    // Only non-empty String values are checked. Null, empty and non-String values are returned
    // unchanged without looking up the filter.
    if (null != value && value instanceof String && 0 != ((String) value).length())
    {
      f = searchBean.getDescriptor().getFilter(filterId);

      // Numeric checking applies to numeric filters (value type 2 or the "SCPnumeric" operator
      // set), and to alphanumeric ones (value type 1 or "SCPalphanumeric") only when the selected
      // operator for this instance is alphanumeric.
      if (2 == f.getValueType()
          || "SCPnumeric".equals(f.getOperatorSetType())
          || ((1 == f.getValueType() || "SCPalphanumeric".equals(f
              .getOperatorSetType())) && f.getSelectedOperator(searchBean, filterInstIndex)
              .isAlphanumericOperator()))
      {
        filterVal = (String) value;
        isNumber = false;

        // A LabelValueChoiceFilter value is tested as a single whole number, with no tokenizing.
        if (f instanceof LabelValueChoiceFilter)
        {
          // if the operator/choice is hidden, this is more straightforward
          isNumber = EcmUtil.isNumber(filterVal);
        }
        else if (!Operator.isTokenizerControlString(filterVal))
        {
          Tokenizer st = Operator.getTokenizer(filterVal);

          // Every token must be numeric. The loop stops at the first bad token, so filterVal holds
          // that token for the error message. If there are no tokens at all, isNumber stays false
          // and the value is rejected.
          while (null != st.nextToken())
          {
            filterVal = st.getToken();
            isNumber = EcmUtil.isNumber(filterVal);

            if (!isNumber)
            {
              break;
            }
          }
        }

        if (!isNumber)
        {
          // The message is "<label>: '<offending value>'", which matches the contract in the
          // method comment.
          throw new NumberFormatException(f.getFilterLabelText(searchBean) + ": '" + filterVal
              + "'");
        }
      }
    }

    return value;
  }

  /**
   * Get an array of strings containing the choices for a filter. Not required for non-choice
   * filters. Called for LabelOperatorChoiceFilter objects; ChoiceFilter objects have another way
   * (choiceIdSqlPairs)
   * 
   * @param searchBean -
   *          The search beans (from search page).
   * @param filterId -
   *          The id of the filter under test.
   * @return An ArrayList of String[] objects, each pair containing: {<display value>, <id value>}.
   */
  public ArrayList getChoiceFilterStrings(SearchBean searchBean, String filterId)
  {
    String[][] idSqlPairs = null; // pairs from descriptor
    int j = 0;

    // The cast throws ClassCastException if the filter is not a LabelOperatorChoiceFilter.
    LabelOperatorChoiceFilter f = (LabelOperatorChoiceFilter) searchBean.getDescriptor().getFilter(
                                                                                                   filterId);
    // Each pair is ordered {id, sql/display}.
    idSqlPairs = f.getChoiceIdSqlPairs();

    ArrayList valueDisplayPairs = new ArrayList(idSqlPairs.length);

    for (j = 0; j < idSqlPairs.length; j++)
    {
      // The order is swapped to {display, id}. For example, a pair {"A","Alpha"} becomes
      // {"Alpha","A"}.
      valueDisplayPairs.add(new String[]
      { idSqlPairs[j][1], idSqlPairs[j][0] });
    }

    return valueDisplayPairs;
  }

  /**
   * Obtain the choices from a SQL query. The choices are a list of "id" and "display" Strings. The
   * query must return the "id" and "display" columns (in that order!). Called for
   * LabelOperatorChoiceFilter objects which have a query defined for them, and when no
   * "sql bind parameters" are defined for them.
   * 
   * @param searchBean -
   *          The search beans (from search page).
   * @param filterId -
   *          The id of the filter under test.
   * @return The String[2] containing the query for choices. Return null if no SQL query available.
   */
  public String[] getChoiceQueryFilterQuery(SearchBean searchBean, String filterId)
  {
    // The default returns null, meaning no choice query is available. Subclasses override this to
    // supply one.
    return null;
  }

  /**
   * Get a database connection that will allow to connect to a database and perform queries.
   * 
   * @param searchBean -
   *          The search beans (from search page).
   * @param filterId -
   *          The id of the filter under test.
   * @return A database connection, typically obtained from
   *         ConnectionService#getConnection(HttpServletRequest).
   */
  public Connection getDbConnection(SearchBean searchBean, String filterId)
  {
    ConnectionService connSrv;
    Connection connection = null;

    try
    {
      // Get the ConnectionService
      connSrv = (ConnectionService) ServiceUtil.getService(searchBean.getRequest().getSession(true)
                                                               .getServletContext(),
                                                           ConnectionService.class.getName());

      connection = connSrv.getConnection(searchBean.getRequest());
    }
    catch (Throwable t)
    {
      Logger.getLogger(AbstractSearchIntegratorAdvanced.class.getName())
          .log(Level.WARNING, "Unable to obtain a database connection", t);
      connection = null;
    }

    return connection;
  }

  /**
   * Get, for a LovOperatorLovFilter, the id of the Lov descriptor that must be shown when the user
   * clicks on the "Lov" icon. It can be a different id than the filterId.
   * 
   * @param searchBean -
   *          The search beans (from search page).
   * @param filterId -
   *          The id of the filter under test.
   * @return An array of two strings: The LOV descriptor id and the LOV query. Both must not be null
   *         for success.
   */
  public String[] getFilterIconInfo(SearchBean searchBean, String filterId)
  {
    // The cast throws ClassCastException if the filter is not a LabelOperatorValueLovFilter.
    LabelOperatorValueLovFilter f = (LabelOperatorValueLovFilter) searchBean.getDescriptor()
                                                                           .getFilter(filterId);

    // use the lov filter descriptor name as the lov id
    return new String[]
    { f.getLovSearchDescId(), null };
  }

  /**
   * Get the filter label text and short description. If the "filterId" has an entry in the
   * messageResources (nls) etc., that is. Otherwise, the current text must be returned. If
   * searchBean.getBeanUsesMessageBundle() == true, the method can simply return the bundle value.
   * Otherwise the implementation must decide whether to show messages or message key strings.
   * 
   * @param searchBean -
   *          The search beans (from search page).
   * @param filterId -
   *          The id of the filter under test.
   * @return An array of two strings: The label text and short description. The label text must not
   *         be null.
   */
  public String[] getFilterLabelInfo(SearchBean searchBean, String filterId)
  {
    // The default label is the raw filterId with no short description.
    return new String[]
    { filterId, null }; // do nothing to the label
  }

  /**
   * Get the inner query for the search. The method must not simply retrieve the inner query from
   * the descriptor. Instead, it must do whatever is necessary (perhaps datetime expressions, etc)
   * to prepare the inner query.
   * 
   * @param searchBean -
   *          The search beans (from search page).
   * @return The inner query, for example "Select Id, Version, Name from foo".
   */
  public String getInnerQuery(SearchBean searchBean)
  {
    // This default returns the descriptor's query unchanged. Subclasses that need expressions
    // prepared must override it.
    return searchBean.getDescriptor().getInnerQuery();
  }

  /**
   * The ids of columns to be returned from the database in addition to standard columns (id,
   * version, name, owner, IncludingCubeDataFlag)
   * 
   * @param searchBean -
   *          The search beans (from search page).
   * @return retCols - an arrayList which holds the selected return columns.
   */
  public java.util.ArrayList getReturnColumnIds(SearchBean searchBean)
  {
    String[] rcar = searchBean.getDescriptor().getReturnColumnIds();
    int j = 0;

    // Returns a new list, so changes to it do not alter the descriptor's array.
    ArrayList rcal = new ArrayList();

    for (j = 0; j < rcar.length; j++)
    {
      rcal.add(rcar[j]);
    }

    return rcal;
  }

  /**
   * Obtain optional SQL bind parameters after an LOV list was created (via a SQL query) AND a row
   * in THAT list has been selected. The bind parameters are provide with a preceeding question
   * mark, such as "?:NUM1". If multiple are required, they must be space separated. Called after an
   * LOV list was created (via LovOperatorValueLovFilter).
   * 
   * @param searchBean -
   *          The search beans (from search page).
   * @param filterId -
   *          The id of the filter under test.
   * @return bindParams The String[2]'s containing the bind parameter/value pairs for the
   *         selected search. To support multiple return column strings, values are assumed to be
   *         concatenated using ",". However, the developer will have to keep track of which
   *         return-column-values belong to the correct column ids to put back to the list. The
   *         developer will also have to properly handle merging multiple columns into one string,
   *         if necessary.
   */
  public String[] getSqlBindParameters(SearchBean searchBean, String filterId)
  {
    // The default returns null, meaning there are no bind parameters.
    return null;
  }

  /**
   * Notify the integrator when the value of a filter changes. This is used to enable/disable other
   * conditions dependent on the filter.
   * 
   * Typically, the integrator will query the filter value from the searchBean, along with any
   * preferences the user has.
   * 
   * @param searchBean -
   *          The search beans (from search page).
   * @param filterId -
   *          The id of the filter which was changed by the user.
   * @param filterInstIndex -
   *          Index of the filter instance started with 0
   */
  public void onFilterChange(SearchBean searchBean, String filterId, int filterInstIndex)
  {
    // The default does nothing. Subclasses override this to enable or disable dependent
    // conditions.
    return;
  }
}
