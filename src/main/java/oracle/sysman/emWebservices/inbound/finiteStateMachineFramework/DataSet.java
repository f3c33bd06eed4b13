package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework;

import java.util.HashMap;

/**
 * An interface to allow a state machine to acquire data.  The
 * state machine should know nothing of the data to be gathered or
 * how it is gathered.
 */

public class DataSet {
  /**
   * Keyed by item name. Adding a name again replaces its earlier value.
   */
  private HashMap mDataTable;

 /**
  *	In the constructor for the class, we create the table in which 
  *	data will be stored.
  */
  public DataSet() {
    mDataTable = new HashMap();
  }

/**
 * Add a data item to the data table.
 * @param name a String representing a name for the data item.
 * @param value an Object representing the value of the data item.  If the value is some form of
 * 	primitive, then it must first be 'boxed'.  For example:
 * 		Integer i = Integer.valueOf( 23 );
 *		addDataItem( "mile", i );
 */
  
  public void addDataItem( String name, Object value ) {
    mDataTable.put( name, value );
  }
 /**
 * Get a data item from the data table.
 * @param name a String representing a name for the data item.
 * @return an Object representing the value of the data item.
 */
 
 public Object getDataItem( String name ) {
   // Returns null both for an unknown name and for a name stored with a null value.
   return mDataTable.get( name );
 }
}
