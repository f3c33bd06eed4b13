package oracle.sysman.util.jdbc;

import java.util.EventListener;

/**
 * Told when a connection of this library has been opened and when it is
 * about to be closed (see ConnectionEvent).
 */
public interface ConnectionListener extends EventListener
{
   /**
    * A connection was opened (ConnectionEvent.CONNECTION_OPENED).
    */
   public void connectionOpened(ConnectionEvent event);

   /**
    * A connection is closing (ConnectionEvent.CONNECTION_CLOSING).
    */
   public void connectionClosing(ConnectionEvent event);
}
