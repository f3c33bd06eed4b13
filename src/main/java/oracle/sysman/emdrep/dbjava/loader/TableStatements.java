package oracle.sysman.emdrep.dbjava.loader;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.util.ArrayList;

/**
 * Class used to maintain a cache of PreparedStatements for a table on a per-protocol basis
 */
class TableStatements
{
   // table name
   public String tableName;                                            //name as specified on command line

   // input columns
   public ArrayList sortedColumnList;                                  //used during updateString generation
   /**
    * Statements cached here are only valid for this protocol version.
    */
   public String protocolVer;                                          //the protocol version these statements work with
   public int handlerType;

   // INSERTs
   public String insertString;                                         //sql string - need for diagnostic logging
   public PreparedStatement insertPS;                                  //reusable PreparedStatement for INSERT

   // UPDATEs
   public String updateString;                                         //sql string - need for diagnostic logging
   public PreparedStatement updatePS;                                  //reusable PreparedStatement for UPDATE
   /**
    * An UPDATE needs at least one non-key column to set, so a key-only table can only be inserted.
    */
   public boolean isUpdatePossible;                                    //indicator is UPDATE allowed for this parameter set
                                                                       //   (it will be false unless there are non-pk columns)

   // PL/SQL
   public String plsqlString;                                          //sql string - need for diagnostic logging
   /**
    * Prepared once per table and protocol and reused across rows. Whoever holds this object is
    * responsible for closing the statements.
    */
   public CallableStatement plsqlCS;                                   //reusable CallableStatement for PL/SQL

   // VLOBs
   public int executeCount;                                            //count of times execute called
   public boolean hasLOBColumns;                                       //true if there are columns of type Clob, Blob or Vlob
   public String selectLOBString;                                      //sql string - need for diagnostic logging
   public PreparedStatement selectLOBPS;                               //used as part of VLOB processing
}
