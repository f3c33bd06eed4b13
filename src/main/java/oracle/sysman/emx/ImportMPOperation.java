/*
 * Copies an uploaded plugin archive into a temporary store, reads its management plugins and
 * plugin groups into memory, and then writes chosen ones to the repository. loadMPA must succeed
 * first. importManagementPlugin or cancelImport then uses up that loaded state by clearing both
 * maps, so another load is needed before the next import. Each public method that reaches the
 * repository takes the "IMPORT_MP" lock through NewAPIUtil and releases it in a finally. The file
 * timestamp and length saved at load let later calls detect that the staged copy was removed or
 * changed in between.
 */
package oracle.sysman.emx;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Category;

public class ImportMPOperation
{
  private static final Category s_log;
  private EmxTempStore m_tempStore = null;
  /**
   * Maps ManagementPluginKey to ManagementPlugin; it is non-null only between a successful load
   * and the next import or cancel, and it doubles as the loaded flag.
   */
  private Map m_plugins = null;
  /**
   * Maps group name to PluginGroup; it is set and cleared together with m_plugins.
   */
  private Map m_groups = null;
  private File m_mpaFile = null;
  /**
   * Timestamp and length are captured just after the archive is written and are compared later by
   * isMPAModified.
   */
  private long m_mpaTstamp = 0L;
  private long m_mpaLength = 0L;

  public Map getManagementPlugins()
  {
    return this.m_plugins;
  }

  public Map getPluginGroups()
  {
    return this.m_groups;
  }

  public synchronized void loadMPA(InputStream mpaIn, Connection repConn)
    throws IOException, SQLException
  {
    if (s_log.isDebugEnabled()) {
      s_log.debug("EMX_PERF: START " + getClass().getName() + " LOAD " + System.currentTimeMillis());
    }

    if (this.m_plugins != null) {
      throw new IllegalStateException("Plugins are already loaded");
    }

    EmxTempStore.cleanup(repConn, "IMPORT_MP", 900000L);
    String importLockHandle = NewAPIUtil.lock("IMPORT_MP", (short)0, repConn);
    try
    {
      this.m_tempStore = new EmxTempStore("IMPORT_MP", 0);
      try
      {
        this.m_mpaFile = this.m_tempStore.getFile();
        OutputStream out = new BufferedOutputStream(new FileOutputStream(this.m_mpaFile));
        Util.pipeAndClose(mpaIn, out);
        // These are read after pipeAndClose returns, so they describe the finished file.
        this.m_mpaTstamp = this.m_mpaFile.lastModified();
        this.m_mpaLength = this.m_mpaFile.length();

        MPAFile mpa = new MPAFile(this.m_mpaFile, 0);
        // Both maps stay local until fully built, so a failure partway leaves m_plugins null and
        // triggers the cleanup in the finally below.
        Map plugins;
        Map groups;
        try {
        Set keys = mpa.getManagementPluginKeys();
        plugins = new HashMap(keys.size());
        Iterator keyIter = keys.iterator();
        while (keyIter.hasNext()) {
          ManagementPluginKey key = (ManagementPluginKey)keyIter.next();
          ManagementPlugin mp = mpa.getManagementPlugin(key);
          plugins.put(key, mp);
        }
        Set names = mpa.getPluginGroupNames();
        groups = new HashMap(names.size());
        Iterator nameIter = names.iterator();
        while (nameIter.hasNext()) {
          String groupName = (String)nameIter.next();
          groups.put(groupName, mpa.getPluginGroup(groupName));
        }
        } finally {
          mpa.close();
        }
        this.m_plugins = plugins;
        this.m_groups = groups;
      } finally {
        // If m_plugins is still null, loading failed somewhere after the store was created. The
        // staged file is destroyed, and a destroy error is only logged so the original exception
        // still propagates.
        if (this.m_plugins == null)
          try
          {
            this.m_tempStore.destroy();
          } catch (IOException e) {
            s_log.error(e, e);
          }
      }
    }
    finally
    {
      NewAPIUtil.unlock(importLockHandle, repConn);
      if (s_log.isDebugEnabled())
        s_log.debug("EMX_PERF: STOP " + getClass().getName() + " LOAD " + System.currentTimeMillis());
    }
  }

  public synchronized Map importManagementPlugin(Set keys, Connection repConn)
    throws SQLException, IOException
  {
    return importManagementPlugin(keys, null, repConn);
  }

  /**
   * Group members are added into the caller's keys set, so keys must be non-null and modifiable.
   * The result maps "PLUGINS" to per-key errors and "GROUPS" to per-group errors; empty inner maps
   * mean everything was inserted.
   */
  public synchronized Map importManagementPlugin(Set keys, Set groups, Connection repConn)
    throws SQLException, IOException
  {
    if (s_log.isDebugEnabled()) {
      s_log.debug("EMX_PERF: START " + getClass().getName() + " IMPORT " + System.currentTimeMillis());
    }

    if (this.m_plugins == null) {
      throw new IllegalStateException("Plugins have not been loaded");
    }
    Map errors = new HashMap();
    String importLockHandle = NewAPIUtil.lock("IMPORT_MP", (short)0, repConn);
    try
    {
      // Aborts if the staged file is missing or its timestamp or length differ from those saved at
      // load; the outer finally still releases the lock.
      if (isMPAModified()) {
        throw new ConcurrentModificationException("Plugins have been cleaned up");
      }
      try
      {
        if (groups != null) {
          Iterator nameIter = groups.iterator();
          while (nameIter.hasNext()) {
            String group = (String)nameIter.next();
            keys.addAll(getMPsInMPA((PluginGroup)this.m_groups.get(group)));
          }
        }
        errors.put("PLUGINS", importMPs(keys, repConn));
        // When no plugin keys remain but groups were requested, the PLUGINS result is replaced
        // with a new empty map.
        if (((keys == null) || (keys.size() == 0)) && (groups != null) && (groups.size() != 0))
        {
          errors.put("PLUGINS", new HashMap());
        }
        errors.put("GROUPS", importGroups(groups, repConn));
      } finally {
        // The loaded state is cleared whatever the outcome, so a retry needs another loadMPA.
        this.m_plugins = null;
        this.m_groups = null;
        try {
          this.m_tempStore.destroy();
        } catch (IOException e) {
          // A destroy failure is rethrown only if both imports finished; otherwise it is logged so
          // an exception already in flight is not masked.
          if (errors.containsKey("GROUPS")) {
            throw e;
          }
          s_log.error(e, e);
        }
      }
    } finally {
      NewAPIUtil.unlock(importLockHandle, repConn);
      if (s_log.isDebugEnabled()) {
        s_log.debug("EMX_PERF: STOP " + getClass().getName() + " IMPORT " + System.currentTimeMillis());
      }
    }
    return errors;
  }

  /**
   * Resolves group members against the loaded plugins. Version "any" adds every loaded plugin with
   * that name, "newest" adds the single highest version by VersionComparator, and any other
   * version needs an exact key match. Unmatched members are dropped. For example, member foo/any
   * with foo 1.0 and foo 2.0 loaded yields both, while foo/newest yields only the greater.
   */
  private Set getMPsInMPA(PluginGroup group)
  {
    Set keys = new HashSet();
    // unknown groups are reported by importGroups
    if (group == null) {
      return keys;
    }
    Iterator keyIter = group.getMembers().iterator();
    while (keyIter.hasNext()) {
      ManagementPluginKey mpKey = (ManagementPluginKey)keyIter.next();
      if (mpKey.getVersion().equals("any")) {
        Iterator iter = this.m_plugins.keySet().iterator();
        while (iter.hasNext()) {
          ManagementPluginKey key = (ManagementPluginKey)iter.next();
          if (key.getName().equals(mpKey.getName())) {
            keys.add(key);
          }
        }
      } else if (mpKey.getVersion().equals("newest")) {
        ManagementPluginKey newest = null;
        VersionComparator comp = new VersionComparator();
        Iterator iter = this.m_plugins.keySet().iterator();
        while (iter.hasNext()) {
          ManagementPluginKey key = (ManagementPluginKey)iter.next();
          if (!key.getName().equals(mpKey.getName()))
            continue;
          if (newest == null) {
            newest = key;
          } else if (comp.compare(newest.getVersion(), key.getVersion()) < 0) {
            newest = key;
          }
        }
        if (newest != null)
          keys.add(newest);
      }
      else if (this.m_plugins.containsKey(mpKey)) {
        keys.add(mpKey);
      }

    }

    return keys;
  }

  /**
   * Each key is handled on its own and errors are recorded per key. A placeholder failure does not
   * stop the insert, and a later insert error overwrites that key's entry.
   */
  private Map importMPs(Set keys, Connection repConn) {
    Map errors = new HashMap();
    Iterator keyIter = keys.iterator();
    while (keyIter.hasNext()) {
      ManagementPluginKey key = (ManagementPluginKey)keyIter.next();
      ManagementPlugin mp = (ManagementPlugin)this.m_plugins.get(key);
      if (mp == null) {
        errors.put(key, new NoSuchMPException(key));
      } else {
        try {
          addPlaceholderMPEntries(mp);
        } catch (IOException e) {
          errors.put(key, e);
        }
        try {
          NewAPIUtil.insertManagementPlugin(mp, repConn);
        } catch (SQLException e) {
          errors.put(key, e);
        } catch (IOException e) {
          errors.put(key, e);
        } catch (DuplicateMPException e) {
          errors.put(key, e);
        }
      }
    }
    return errors;
  }

  private void addPlaceholderMPEntries(ManagementPlugin mp)
    throws IOException
  {
    addPlaceholderEntry(mp, "JOB_DEFINITION");
  }

  /**
   * An entry of the given type is added only when the plugin has none of that type.
   */
  private void addPlaceholderEntry(ManagementPlugin mp, String entryType)
    throws IOException
  {
    boolean foundEntryType = false;
    MPEntry entry = null;

    List mpFiles = mp.getMPEntries();
    Iterator fileIter = mpFiles.iterator();
    while (fileIter.hasNext()) {
      entry = (MPEntry)fileIter.next();
      if (entry.getType().equals(entryType)) {
        foundEntryType = true;
        break;
      }
    }

    if (!foundEntryType) {
      MPEntryFactory mpeFactory = MPEntryFactory.getFactory(mp);
      Map attribs = new HashMap();
      MPEntry mpEntry = mpeFactory.getInstance(entryType);

      // The id is the existing entry count plus one; a plugin with 3 entries gets "4".
      int fileID = mpFiles.size() + 1;
      mpEntry.init(mp.getKey(), entryType, String.valueOf(fileID), attribs);
      mpEntry.setContents(new ByteArrayInputSource(new byte[0]));
      mp.addMPEntry(mpEntry);
    }
  }

  /**
   * A null set yields an empty map. Names missing from the loaded groups get NoSuchGroupException,
   * and the rest are inserted with per-group error capture.
   */
  private Map importGroups(Set groups, Connection repConn)
  {
    Map errors = new HashMap();
    if (groups == null) {
      return errors;
    }
    Iterator nameIter = groups.iterator();
    while (nameIter.hasNext()) {
      String groupName = (String)nameIter.next();
      PluginGroup group = (PluginGroup)this.m_groups.get(groupName);
      if (group == null) {
        errors.put(groupName, new NoSuchGroupException(groupName));
      } else {
        try {
          NewAPIUtil.insertPluginGroup(group, repConn);
        } catch (SQLException e) {
          errors.put(groupName, e);
        } catch (IOException e) {
          errors.put(groupName, e);
        } catch (DuplicateGroupException e) {
          errors.put(groupName, e);
        }
      }
    }
    return errors;
  }

  /**
   * Returns at once, without locking, when nothing is loaded. The temp store is destroyed only if
   * the staged file is unchanged since load.
   */
  public synchronized void cancelImport(Connection repConn)
    throws SQLException, IOException
  {
    if (this.m_plugins == null) {
      return;
    }
    String importLockHandle = NewAPIUtil.lock("IMPORT_MP", (short)0, repConn);
    try
    {
      this.m_plugins = null;
      this.m_groups = null;
      if (!isMPAModified())
        this.m_tempStore.destroy();
    }
    finally {
      NewAPIUtil.unlock(importLockHandle, repConn);
    }
  }

  /**
   * Relies on loadMPA having set m_mpaFile.
   */
  private boolean isMPAModified() {
    return (!this.m_mpaFile.exists()) || (this.m_mpaTstamp != this.m_mpaFile.lastModified()) || (this.m_mpaLength != this.m_mpaFile.length());
  }

  static
  {
    s_log = Category.getInstance("em.emx");
  }
}
