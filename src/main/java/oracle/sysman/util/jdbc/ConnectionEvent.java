package oracle.sysman.util.jdbc;

import java.sql.Connection;
import java.util.EventObject;

///////////////////////////////////////////////////////////////////////////////////
//    NAME
//       ConnectionEvent.java
//
//    DESCRIPTION
//      This class represents the event generated when an Oracle connection is
//      created or destroyed.
///////////////////////////////////////////////////////////////////////////////////

public class ConnectionEvent extends EventObject
{
   /**
    * CONNECTION_OPENED - Connection was opened.
    */
   public static final int CONNECTION_OPENED  = 0;
   
   /**
    * CONNECTION_CLOSING - Connection is closing.
    * This means that the user application may still use the connection,
    * but the underlying Connection object is likely to be returned
    * to the Connection pool.
    */
   public static final int CONNECTION_CLOSING = 1;

   /**
    * Creates a new ConnectionEvent.
    *
    * @param c The underlying object for this connection.
    * @param id The ID of this event.
    */
   public ConnectionEvent(Connection c, int id)
   {
      // The connection is kept as the event source, so getConnection returns the object passed
      // here.
      super(c);
      // The id is expected to be CONNECTION_OPENED or CONNECTION_CLOSING; other values are stored
      // unchanged.
      m_id = id;
   }

   /**
    * Returns the underlying Connection object for this event.
    *
    * @see ConnectionWrapper
    */
   public Connection getConnection()
   {
      return (Connection)getSource();
   }
   
   /**
    * Returns the event ID.
    */
   public int getID()
   {
      return m_id;
   }
   
   /**
    * Returns a string representation of the given object.
    */
   public String toString()
   {
      String str = super.toString();
      str+="[id="+m_id+"]";
      return str;
   }

   /**
    * The -1 default is always overwritten by the constructor.
    */
   private int m_id = -1;

}
