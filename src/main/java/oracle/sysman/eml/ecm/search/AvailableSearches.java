package oracle.sysman.eml.ecm.search;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackUtilities;

/**
 * This class defines the utility class for obtaining registered 
 * available searches
 *
 */

public class AvailableSearches {

  // get all the registered available searches held in
  // the table MGMT_AVAILABLE_SEARCHES
  
  public static String getRegisteredSearches = 
    "SELECT TARGET_TYPE, CLASSNAME, SRCH_TYPE from MGMT_AVAILABLE_SEARCHES";

  // get all the registered available searches held in
  // the table MGMT_AVAILABLE_SEARCHES but takes in an argument to filter the search
  
  public static String getRegisteredSearchesForTargets = 
    "SELECT TARGET_TYPE, CLASSNAME, SRCH_TYPE from MGMT_AVAILABLE_SEARCHES where target_type "+
    " IN (SELECT MEMBER_TARGET_TYPE from MGMT_FLAT_TARGET_MEMBERSHIPS where"+
    " COMPOSITE_TARGET_NAME =  ? AND COMPOSITE_TARGET_TYPE= ?) "+
    " UNION SELECT TARGET_TYPE, CLASSNAME, SRCH_TYPE from MGMT_AVAILABLE_SEARCHES where target_type"+
    " = ? "+
    " UNION SELECT TARGET_TYPE, CLASSNAME, SRCH_TYPE from MGMT_AVAILABLE_SEARCHES where target_type"+
    " = 'ALL' ";

  /**
   * This method returns a Arraylist of TARGET_TYPE, CLASSNAME, SRCH_TYPE for the searches registered for
   * the member target types of the target, for the target type itself and for 'ALL'.
   * @param connection OracleConnection
   * @param name String Name of the target
   * @param type String Type of the target
   * @return ArrayList of String values of the same target type, class name, search type (registered search)
   * @throws RepositoryOperationException exception
   * @throws SQLException exception
   */
  public static ArrayList getRegisteredSearchesForTargets(OracleConnection connection, String name, String type)
    throws RepositoryOperationException, SQLException
    {
      // One row of bind values: the target name and type for the membership subquery, then the
      // type again for the direct match. Their order must follow the ? placeholders.
      ArrayList parameters = new ArrayList(1);
      parameters.add(new Object[] {name, type, type});

      //following executes the sql. It takes the connection and Parameters and binds them in the
      // getRegisteredSearchesForTargets
      
      ArrayList rows = TrackUtilities.executePreparedStatement(connection,
                getRegisteredSearchesForTargets,
                new int[] {1, 1, 1},
                // Parameters for the prepare statement
                parameters,
                new int[] {1, 1, 1},
                new int[] {64, 256, 64},
                false
                );
 
      return (rows);
  }

  /**
   * This method returns of String values of the TARGET_TYPE, CLASSNAME, SRCH_TYPE of the all the searches 
   * @param connection OracleConnection
   * @return ArrayList ArrayList of String values for each Registered search
   * @throws RepositoryOperationException exception
   * @throws SQLException exception
   */
  public static ArrayList getRegisteredSearches(OracleConnection connection)
    throws RepositoryOperationException, SQLException
    {
      // There are no bind parameters, so null is passed for the bind types and bind values.
      ArrayList rows = TrackUtilities.executePreparedStatement(connection, 
                getRegisteredSearches,
                null,
                null,   // Parameters for the prepare statement
                new int[] {1, 1, 1},
                new int[] {64, 256, 64},
                false
                );

      return (rows);
    }

  /**
   * This method returns  an Instance of class that implements the AvailableSearches interface in order to 
   * access getURL() and getPullDownLabel() methods.
   * @param   className Fully qualified class name
   * @param   searchType  Type of search registered  
   * @param   request   HttpServletRequest
   * @param   servletContext  ServletContext
   * @return  AvailableSearchesInterface Interface which gives access to the getURL() and pulldown label 
   * @exception InstantiationException Exception instantiating the class name
   * @exception IllegalAccessException Exception illegal access
   * @exception InvocationTargetException Exception invoking the target
   * @exception IllegalArgumentException Exception illegal argument
   * @exception ClassNotFoundException exception
   * @exception NoSuchMethodException exception
   */
  public static AvailableSearchesInterface getIntegratorSearchObject(String className, String searchType, 
                                                                     HttpServletRequest request, ServletContext servletContext)
    throws InstantiationException, IllegalAccessException, InvocationTargetException, 
           IllegalArgumentException, ClassNotFoundException, NoSuchMethodException
           {
             // A null class name returns null rather than throwing. Callers skip a null result.
             Class c = null;
             Constructor con= null;

             // Before creating an instance, validate the className 

             if (className == null) return(null);

             // See if this is a valid className 
             c=Class.forName(className);

             // See if the class exposes the constructor which takes 3 arguments 

             con=c.getConstructor(new Class[] {HttpServletRequest.class, ServletContext.class,
                                               String.class});

             // If you come to this point it is a valid class. 
             // Try to create an instance of the search

             AvailableSearchesInterface returnVal = 
               (AvailableSearchesInterface) con.newInstance(new Object[] {request, servletContext, searchType});

             // If you come to this point, this is a valid Integrator 
             return (returnVal);

           }
}
