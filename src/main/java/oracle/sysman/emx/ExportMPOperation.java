/*
 * Writes a chosen set of management plugins and plugin groups into an MPA archive on the given
 * output stream. execute gathers the explicitly requested plugin keys and the members of each
 * named group. exportMPs then loads each plugin from the repository, adds plugins and then groups
 * to the MPAFile, and closes it. The whole run holds the EXPORT_MP repository lock, and an
 * instance can be executed only once because m_mpa is cleared in finally.
 */
package oracle.sysman.emx;

import java.io.IOException;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Category;

public class ExportMPOperation
{
  private static final Category s_log = Category.getInstance("em.emx");

  private MPAFile     m_mpa = null;

  public ExportMPOperation(OutputStream mpaOut)
  {
    m_mpa = new MPAFile(mpaOut);
  }


  public synchronized void execute(Set keys, Set groups, Connection repConn)
    throws SQLException, IOException, NoSuchMPException, NoSuchGroupException
  {
    if (s_log.isDebugEnabled())
      s_log.debug("EMX_PERF: START " + getClass().getName() + " " + System.currentTimeMillis());

    if (m_mpa == null)
      throw new IllegalStateException("This export operation has already been executed");

    String exportLockHandle = NewAPIUtil.lock("EXPORT_MP", (short)0, repConn);
    Set mps = new HashSet();

    if (keys != null)
      mps.addAll(keys);

    // Evaluators keyed by the names any and newest, handed to GroupUtil.getGroupMembers when
    // resolving each group's members.
    Map evaluators = new HashMap();
    evaluators.put("any", new GroupUtil.FindAllVersions());
    evaluators.put("newest", new GroupUtil.FindNewestVersion());


    Set allMembers = new HashSet();

    try
    {
      // A null group set becomes empty so exportMPs can iterate it unconditionally.
      if (groups == null)
        groups = new HashSet();
      else
      {
        for (Iterator nameIter = groups.iterator(); nameIter.hasNext(); )
        {
          String name = (String)nameIter.next();
          allMembers.addAll(GroupUtil.getGroupMembers(name, repConn, evaluators));
        }
      }

      exportMPs(mps, allMembers, groups, repConn);
    }
    finally
    {
      // Cleared even on failure, so a failed export cannot be retried with the same instance.
      m_mpa = null;
      NewAPIUtil.unlock(exportLockHandle, repConn);
      if (s_log.isDebugEnabled())
        s_log.debug("EMX_PERF: STOP " + getClass().getName() + " " + System.currentTimeMillis());

    }
  }

  private void exportMPs(Set mps, Set allMembers, Set groups, Connection repConn)
    throws SQLException, IOException, NoSuchMPException, NoSuchGroupException
  {
    for (Iterator keyIter = mps.iterator(); keyIter.hasNext(); )
    {
      ManagementPluginKey mpKey = (ManagementPluginKey)keyIter.next();
      // A missing explicitly requested plugin propagates NoSuchMPException, whereas missing group
      // members are skipped in the next loop.
      ManagementPlugin mp = NewAPIUtil.getFullManagementPlugin(mpKey, repConn, new RepositoryMPEntryLoader());

      try
      {
        m_mpa.addManagementPlugin(mp);
      }
      catch (DuplicateMPException e)
      {
        // cannot happen
        throw new Error(e);
      }
    }

    for (Iterator keyIter = allMembers.iterator(); keyIter.hasNext(); )
    {
      ManagementPluginKey mpKey = (ManagementPluginKey)keyIter.next();
      if (mps.contains(mpKey)) // already taken care of above
        continue;

      try
      {
        ManagementPlugin mp = NewAPIUtil.getFullManagementPlugin(mpKey, repConn, new RepositoryMPEntryLoader());
        m_mpa.addManagementPlugin(mp);
      }
      catch (DuplicateMPException e)
      {
        // cannot happen
        throw new Error(e);
      }
      catch (NoSuchMPException e)
      {
        // plugins that no longer exist are skipped
      }
    }


    for (Iterator nameIter = groups.iterator(); nameIter.hasNext(); )
    {
      String groupName = (String)nameIter.next();
      PluginGroup group = GroupUtil.getGroup(groupName, repConn);

      try
      {
        m_mpa.addPluginGroup(group);
      }
      catch (DuplicateGroupException e)
      {
        // cannot happen
        throw new Error(e);
      }
    }

    // Reached only when every add succeeded; on an exception this method leaves the archive
    // unclosed.
    m_mpa.close();
  }
}
