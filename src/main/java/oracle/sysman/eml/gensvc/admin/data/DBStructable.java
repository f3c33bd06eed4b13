package oracle.sysman.eml.gensvc.admin.data;

import java.sql.SQLException;

import oracle.jdbc.OracleConnection;
import oracle.sql.STRUCT;

/**
 * This interface represents an object which can supply target data in the context of a 
 * database structure (STRUCT).
 * 
 */
public interface DBStructable
{
  /** 
   * Gets the STRUCT that represents this object in the database, constructed from an SQL context.
   * The returned STRUCT is often part of an array of multiple STRUCTs which is used to batch multiple
   * inserts from the Java client to the database. 
   * 
   * @param structName the name of the database object type defining the STRUCT. 
   * @param conn an SQL connection to use to construct the STRUCT
   * @return the STRUCT that represents this object in the database, or null if
   * structName is not recognised for this object. 
   * @throws SQLException if there is an error building the STRUCT
   */
  public STRUCT getDBStructObj(String structName, OracleConnection conn) throws SQLException;
}
