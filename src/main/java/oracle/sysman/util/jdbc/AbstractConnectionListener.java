package oracle.sysman.util.jdbc;

/**
 * Base of the connection listeners: a listener overrides the events it
 * handles; the others do nothing.
 */
public abstract class AbstractConnectionListener implements ConnectionListener
{
   public void connectionOpened(ConnectionEvent event)
   {
   }

   public void connectionClosing(ConnectionEvent event)
   {
   }
}
