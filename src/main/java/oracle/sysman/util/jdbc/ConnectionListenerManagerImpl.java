/*
 * Keeps listeners in an ordered list with no duplicates and hands each connection event to them in
 * the order they were added, choosing the callback by the event's id.
 */
package oracle.sysman.util.jdbc;

import java.util.ArrayList;
import java.util.List;

/**
 * The ConnectionListenerManager that the connection classes create: listeners
 * are told of each event in the order they were added.
 */
public class ConnectionListenerManagerImpl implements ConnectionListenerManager
{
   public synchronized void addConnectionListener(ConnectionListener l)
   {
      // A null listener, or one already added, is ignored, so each listener is told of an event
      // once.
      if (l != null && !m_listeners.contains(l))
      {
         m_listeners.add(l);
      }
   }

   public synchronized void removeConnectionListener(ConnectionListener l)
   {
      m_listeners.remove(l);
   }

   public void processConnectionEvent(ConnectionEvent event)
   {
      ConnectionListener[] listeners;
      // The list is copied under the lock, so listeners run outside it and may add or remove
      // listeners without disturbing this dispatch.
      synchronized (this)
      {
         listeners = (ConnectionListener[])
            m_listeners.toArray(new ConnectionListener[m_listeners.size()]);
      }
      for (int i = 0; i < listeners.length; i++)
      {
         switch (event.getID())
         {
            case ConnectionEvent.CONNECTION_OPENED:
               listeners[i].connectionOpened(event);
               break;
            case ConnectionEvent.CONNECTION_CLOSING:
               listeners[i].connectionClosing(event);
               break;
            default:
               break;
         }
      }
   }

   private List m_listeners = new ArrayList();
}
