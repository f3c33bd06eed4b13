package oracle.sysman.util.jdbc;

/**
 * Keeps a set of ConnectionListeners and hands connection events on to them.
 */
public interface ConnectionListenerManager
{
   public void addConnectionListener(ConnectionListener l);

   public void removeConnectionListener(ConnectionListener l);

   /**
    * Hands the event on to every registered listener.
    */
   public void processConnectionEvent(ConnectionEvent event);
}
