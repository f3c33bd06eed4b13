package oracle.sysman.eml.ecm.sc;

import java.sql.Connection;
import java.util.ArrayList;

 /**
  * Needed in place of a plain SearchIntegrator whenever validate finds query choice filters,
  * choice filters whose ids are not ids, value checking, user change detection, or return columns
  * or inner query that must come from the integrator.
  */
 interface SearchIntegratorAdvanced extends SearchIntegrator
{
	/**
	 * Called to check the value of a filter that requires value checking.
	 * 
	 * @param bean the SearchBean instance currently in scope.
	 * @param filterId the unique ID of the Filter requesting by calling the integrator's method.
	 * @param partNumber of the Filter's user part whose index is being provided in the originating request
	 * @param value the value to check.
	 * @return the result of the check
	 */
	Object checkFilterValue(SearchBean bean, String filterId, int partNumber, Object value);


	/**
	 * Returns the choice strings of a choice filter.
	 * 
	 * @param bean the SearchBean instance currently in scope.
	 * @param filterId the unique ID of the Filter requesting by calling the integrator's method.
	 * @return list of choice strings.
	 */
	ArrayList getChoiceFilterStrings(SearchBean bean, String filterId);


	/**
	 * Returns the query of a choice query filter.
	 * 
	 * @param bean the SearchBean instance currently in scope.
	 * @param filterId the unique ID of the Filter requesting by calling the integrator's method.
	 * @return the query strings.
	 */
	String[] getChoiceQueryFilterQuery(SearchBean bean, String filterId);

	/**
	 * Returns the database connection for a filter.
	 * 
	 * @param bean the SearchBean instance currently in scope.
	 * @param filterId the unique ID of the Filter requesting by calling the integrator's method.
	 * @return database connection
	 */
	Connection getDbConnection(SearchBean bean, String filterId);

	/**
	 * Returns the icon information of a filter.
	 * 
	 * @param bean the SearchBean instance currently in scope.
	 * @param filterId the unique ID of the Filter requesting by calling the integrator's method.
	 * @return the icon information strings
	 */
	String[] getFilterIconInfo(SearchBean bean, String filterId);

	/**
	 * Returns the label information of a filter.
	 * 
	 * @param bean the SearchBean instance currently in scope.
	 * @param filterId the unique ID of the Filter requesting by calling the integrator's method.
	 * @return the label information strings
	 */
	String[] getFilterLabelInfo(SearchBean bean, String filterId);

	/**
	 * Returns the inner query of the search.
	 * 
	 * @param bean the SearchBean instance currently in scope.
	 * @return the inner query
	 */
	String getInnerQuery(SearchBean bean);

	/**
	 * Returns the SQL bind parameters of a filter.
	 * 
	 * @param bean the SearchBean instance currently in scope.
	 * @param filterId the unique ID of the Filter requesting by calling the integrator's method.
	 * @return the bind parameters
	 */
	String[] getSqlBindParameters(SearchBean bean, String filterId);

	/**
	 * Returns the return column ids of the search.
	 * 
	 * @param bean the SearchBean instance currently in scope.
	 * @return ArrayList of return column strings
	 */
	ArrayList getReturnColumnIds(SearchBean bean);

	/**
	 * Called when the user changes a filter that detects user changes.
	 * 
	 * @param bean the SearchBean instance currently in scope.
	 * @param filterId the unique ID of the Filter requesting by calling the integrator's method.
	 * @param partNumber of the Filter's user part whose index is being provided in the originating request
	 */
	void onFilterChange(SearchBean bean, String filterId, int partNumber);
}
