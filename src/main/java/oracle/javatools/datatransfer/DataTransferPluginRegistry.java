package oracle.javatools.datatransfer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.javatools.logging.LogUtils;

/**
  Holds the registered plugin factories and runs the plugins they
  create against a transferable.
*/
public final class DataTransferPluginRegistry
  {

  //
  // Public api
  //

  public static DataTransferPluginRegistry getGlobalInstance()
    {
    return _sGLOBAL;
    }

  /**
   @see DataTransferPlugin#augmentIfDesired
  */
  public static void performAugmentation(
    AugmentableTransferable trans, Collection registries)
    {
    // Timing is taken for the FINER log at the end only.
    long before = System.currentTimeMillis();

    // All plugins are created first, then run in rounds, so that
    // plugins may augment the Transferable in a way that lets other
    // plugins pick it up in a later round.

    List plugins = new LinkedList();

    for (Iterator regItor = registries.iterator(); regItor.hasNext(); )
      {
      DataTransferPluginRegistry reg = 
        (DataTransferPluginRegistry)regItor.next();

        // Holding each registry's lock while reading its factories keeps concurrent register or
        // unregister calls from changing the list mid-iteration.
        synchronized (reg)
        {
        for (Iterator factoryItor = reg._factories.iterator();
             factoryItor.hasNext(); )
          {
          DataTransferPluginFactory fac =
            (DataTransferPluginFactory)factoryItor.next();

          // A factory may decline by returning null; such factories add no plugin for this
          // transferable.
          DataTransferPlugin plug = fac.createPlugin(trans);
          if (plug != null)
            plugins.add(plug);
          }
        }
      }

    if (_LOGGER.isLoggable(Level.FINER))
      {
      _LOGGER.log(Level.FINER,
                  "About to performAugmentation; flavors={0} plugins={1}",
                  new Object[] { Arrays.asList(trans.getTransferDataFlavors()),
                                 plugins });
      }

    // Each round runs every remaining plugin; plugins report done to leave, and a round that
    // changes nothing ends the loop, so plugins that never finish cannot loop forever unless they
    // keep modifying.
    while (!plugins.isEmpty())
      {
      // The count is read before the round so that any plugin's augmentation, not just the last
      // one's, keeps the rounds going.
      int modCountBeforeRound = trans.getModificationCount();

      for (Iterator itor = plugins.iterator(); itor.hasNext(); )
        {
        DataTransferPlugin plugin = (DataTransferPlugin)itor.next();

        if (_LOGGER.isLoggable(Level.FINER))
          {
          _LOGGER.log(Level.FINER,
                      "Running plugin {0} on {1}, modCountNow={2} modCountBeforeRound={3}",
                      new Object[] { plugin, trans, new Integer(trans.getModificationCount()), new Integer(modCountBeforeRound) });
          }

        boolean done = _runPlugin(plugin, trans);

        if (done)
          {
          _LOGGER.log(Level.FINER,
                      "Removing completed plugin from list: {0}",
                      plugin);
          // Removing through the iterator is the only way to drop an element here without a
          // ConcurrentModificationException.
          itor.remove();
          }
        }

        // if we didn't augment the transferable this time
        // around, we stop trying.

        int modCountAfterRound = trans.getModificationCount();
        // With no change, further rounds would see the same data and do the same thing.
        if (modCountBeforeRound == modCountAfterRound)
          break;
      }

    long after = System.currentTimeMillis();

    if (_LOGGER.isLoggable(Level.FINER))
      {
      _LOGGER.log(Level.FINER,
                  "Augmentation done in {0} ms; flavors={1}",
                  new Object[] { new Long(after - before),
                                  Arrays.asList(trans.getTransferDataFlavors()) });
      }
    }

  public synchronized void registerFactory(DataTransferPluginFactory factory)
    {
    _factories.add(factory);
    }

  public synchronized void unregisterFactory(DataTransferPluginFactory factory)
    {
    _factories.remove(factory);
    }

  //
  // Private api
  //

  private static boolean _runPlugin(
    DataTransferPlugin plugin, AugmentableTransferable trans)
    {
    // ThreadDeath is rethrown so thread stopping still works; any other Throwable is logged and
    // the plugin is dropped as done.
    try
      { return plugin.augmentIfDesired(trans); }
    catch (ThreadDeath td)
      { throw td; }
    catch (Throwable t)
      {
      // a failing plugin is treated as done
      LogUtils.log(
        _LOGGER,
        Level.WARNING, "Plugin threw exception: {0}", plugin, t);
      return true; // done
      }
    }

  /**
   Instances: DataTransferPluginFactory instances.
   Access to this instance is to be protected by a lock
   on this instance itself.
  */
  private List _factories = new ArrayList();

  private static final DataTransferPluginRegistry _sGLOBAL = 
    new DataTransferPluginRegistry();

  private static final Logger _LOGGER =
    Logger.getLogger(DataTransferPluginRegistry.class.getName());
  }
