/*
 * Reads and writes a management plug-in archive: a jar whose manifest names an inventory entry,
 * and that inventory maps each plug-in, its entry files, its contributors and each plug-in group
 * to numbered jar entries. The get and add methods call init first, which loads that inventory
 * once, or starts an empty one for a missing, empty or stream target. Reads open the jar for each
 * lookup and parse entries through the pluggable MPAInputOutput. Adds only collect plug-ins and
 * groups in memory; close does the output, copying any existing archive's entries under new
 * numbers, appending the new ones and writing the inventory last. Write-mode objects reject the
 * get methods and read-mode objects reject the add methods.
 */
package oracle.sysman.emx;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;

public class MPAFile
{
  /**
   * Mode values for the file constructor; it sets exactly one of m_canRead or m_canWrite, so an
   * instance either reads or writes, never both.
   */
  public static final int READ_MODE = 0;
  public static final int WRITE_MODE = 1;

  /**
   * Name given to the inventory jar entry in archives created here; existing archives may name it
   * differently through their manifest.
   */
  private static final String INVENTORY_ENTRY = "Inventory";
  /**
   * Manifest main attribute whose value is the inventory entry's name; findInventory follows it,
   * and init sets it for new archives.
   */
  private static final String INVENTORY_ATTR = "Inventory";

  private boolean m_canRead = false;
  private boolean m_canWrite = false;
  /**
   * Cleared only when writing to an existing file of length zero; close then writes straight into
   * that file instead of going through a temp file and a rename.
   */
  private boolean m_needTmpFile = true;
  /**
   * Replaced by setMPIO; used for every entry read or written after that.
   */
  private MPAInputOutput m_mpaio = new XMLMPAInputOutput();
  private File m_mpaFile = null;
  /**
   * Set only in stream mode, where m_mpaFile stays null and no file is examined.
   */
  private OutputStream m_out = null;
  /**
   * Null until init runs, so it doubles as the already-initialized flag; after a copying close it
   * holds the renumbered inventory.
   */
  private MPAInventory m_inventory = null;
  /**
   * Jar entry name of the inventory, taken from the manifest or set to INVENTORY_ENTRY; close
   * writes the inventory back under it.
   */
  private String m_inventoryName = null;
  /**
   * Plug-ins and groups added in this session, keyed by plug-in key and by group name; init
   * creates these maps and only close writes their contents.
   */
  private Map m_managementPlugins = null;
  private Map m_groups = null;
  /**
   * Read from the existing archive or built by init; close hands it to JarOutputStream, so the
   * inventory attribute survives a rewrite.
   */
  private Manifest m_manifest = null;
  /**
   * Last number used as a jar entry name; entries are named "1", "2", ... in write order, with the
   * old archive's entries first when it is copied.
   */
  private int m_pathID = 0;

  /**
   * Construct an MPAFile class.
   * 
   * @param mpaFile The management plug-in archive file to process.
   * @param mode One of READ_MODE (input) or WRITE_MODE (output).
   */
  public MPAFile(File mpaFile, int mode)
  {
    switch (mode)
    {
    case READ_MODE:
      m_canRead = true;
      break;
    case WRITE_MODE:
      m_canWrite = true;
      break;
    default:
      throw new IllegalArgumentException("Unknown mode");
    }
    // The file is neither opened nor checked here; init does that on first access.
    m_mpaFile = mpaFile;
  }

  /**
   * Construct an MPAFile class for a write-only stream
   * 
   * @param out Output stream for the MPA data
   */
  public MPAFile(OutputStream out)
  {
    // Stream mode is write-only; close finishes this stream but does not close it.
    m_canWrite = true;
    m_out = out;
  }

  /**
   * Set the MPAInputOutput class to use for reading / writing the MPA file format.
   * 
   * The default is to use the XMLMPAInputOutput class.
   * 
   * @param mpaio An instance of the MPAInputOutput interface.
   */
  public void setMPAIO(MPAInputOutput mpaio)
  {
    m_mpaio = mpaio;
  }

  /**
   * Fails if the key is already queued or already recorded in the existing archive's inventory, so
   * a stored plug-in cannot be replaced; the plug-in is written only when close runs.
   */
  public void addManagementPlugin(ManagementPlugin mp) throws IOException,
      DuplicateMPException
  {
    if (!m_canWrite)
    {
      throw new IllegalArgumentException("Read only mode");
    }

    // Loads the existing inventory so the duplicate check below sees plug-ins already stored in
    // the archive.
    init();
    
    ManagementPluginKey mpKey = mp.getKey();

    if (m_managementPlugins.containsKey(mpKey) ||
        m_inventory.getMPKeys().contains(mpKey))
    {
      throw new DuplicateMPException();
    }

    m_managementPlugins.put(mpKey, mp);
  }

  /**
   * Same rules as addManagementPlugin, with groups matched by name.
   */
  public void addPluginGroup(PluginGroup group) throws IOException, 
      DuplicateGroupException
  {
    if (!m_canWrite)
    {
      throw new IllegalArgumentException("Read only mode");
    }

    init();
    
    String groupName = group.getGroupName();

    if (m_groups.containsKey(groupName) ||
        m_inventory.getGroupNames().contains(groupName))
    {
      throw new DuplicateGroupException();
    }
    
    m_groups.put(groupName, group);
  }

  /**
   * Returns a new set joining the inventory's keys with any held in memory, so changing it does
   * not affect this object.
   */
  public Set getManagementPluginKeys() throws IOException
  {
    if (!m_canRead)
    {
      throw new IllegalArgumentException("Write only mode");
    }

    init();

    Set mpKeys = new HashSet(m_inventory.getMPKeys());
    if (m_managementPlugins.size() != 0)
    {
      mpKeys.addAll(m_managementPlugins.keySet());
    }

    return mpKeys;
  }

  public Set getPluginGroupNames() throws IOException
  {
    if (!m_canRead)
    {
      throw new IllegalArgumentException("Write only mode");
    }

    init();

    Set groupNames = new HashSet(m_inventory.getGroupNames());
    if (m_groups.size() != 0)
    {
      groupNames.addAll(m_groups.keySet());
    }

    return groupNames;
  }

  /**
   * Gives the in-memory plug-in if there is one, null if the inventory doesn't list the key, and
   * otherwise parses it from the archive; the parsed result is not kept, so each call reads the
   * jar again.
   */
  public ManagementPlugin getManagementPlugin(ManagementPluginKey mpKey)
      throws IOException
  {
    if (!m_canRead)
    {
      throw new IllegalArgumentException("Write only mode");
    }

    init();

    // Check plugins held in memory first
    if (m_managementPlugins.containsKey(mpKey))
    {
      return (ManagementPlugin)m_managementPlugins.get(mpKey);
    }

    if (!m_inventory.getMPKeys().contains(mpKey))
    {
      return null;
    }
    
    return readManagementPlugin(mpKey);
  }

  /**
   * Checks memory, then the inventory; an unknown name gives null, and a known one is parsed from
   * the archive on every call.
   */
  public PluginGroup getPluginGroup(String groupName) throws IOException
  {
    if (!m_canRead)
    {
      throw new IllegalArgumentException("Write only mode");
    }

    init();

    PluginGroup group;

    // Check groups held in memory first
    if (m_groups.containsKey(groupName))
    {
      group = (PluginGroup)m_groups.get(groupName);
    }
    else
    {
      if (!m_inventory.getGroupNames().contains(groupName))
      {
        return null;
      }
      
      group = readPluginGroup(groupName);
    }

    return group;
  }

  /**
   * 
   * @param group A PluginGroup that has already been populated.
   * @return
   * @throws IOException
   */
  public List getGroupMembers(PluginGroup group) throws IOException
  {
    List members = new ArrayList();

    Iterator memIter = group.getMembers().iterator();

    while (memIter.hasNext())
    {
      ManagementPluginKey mpKey = (ManagementPluginKey)memIter.next();

      members.add(getManagementPlugin(mpKey));
    }

    return members;
  }

  /**
   * Close the MPA file for reading and/or writing.
   * 
   * @throws IOException
   */
  public void close() throws IOException
  {
    // Read mode has nothing to write, so close neither opens nor releases anything.
    if (!m_canWrite)
    {
      return;
    }

    // Guarantees a manifest and an inventory, so closing a write-mode object with nothing added
    // still yields an archive with an empty inventory.
    init();

    JarOutputStream out = null;
    // Stays the target itself when writing directly into an existing empty file.
    File tmpFile = m_mpaFile;
    boolean written = false;

    if (m_out != null)
    {
      out = new JarOutputStream(m_out, m_manifest);
    }
    else
    {
      if (m_needTmpFile)
      {
        // The temp file is created in the target's own directory, next to the file it replaces in
        // the rename at the end.
        tmpFile = File.createTempFile("emx", ".mpa",
                                      m_mpaFile.getAbsoluteFile().getParentFile());
      }
      out = new JarOutputStream(new BufferedOutputStream(
                                  new FileOutputStream(tmpFile)), m_manifest);
    }
    
    IOException ioe = null;
    
    try
    {
      // Write out the old jar entries that we need to keep ...
      if ((m_out == null) && m_needTmpFile)
      {
        // Old entries go first and are renumbered from 1, and m_inventory is replaced by one
        // holding the new paths; new entries continue the count. For example, one stored plug-in
        // with two entry files, one contributor and one group becomes 1, 2-3, 4 and 5, and the
        // next added plug-in starts at 6.
        copyOldJar(out);
      }

      // Write out all the new (and possibly updated) entries ...
      ZipEntry zentry = null;

      Iterator iter = m_managementPlugins.keySet().iterator();

      while (iter.hasNext())
      {
        ManagementPluginKey mpKey = (ManagementPluginKey)iter.next();
        ManagementPlugin mp = (ManagementPlugin)m_managementPlugins.get(mpKey);
        List mpEntries = mp.getMPEntries();
        Set contributors = mp.getContributors();

        // Each plug-in is written as its descriptor, then one entry per content file, then one per
        // contributor; its descriptor path must be recorded before any entry path, because
        // addMPEntryPath rejects keys without one.
        zentry = new ZipEntry(String.valueOf(++m_pathID));
        out.putNextEntry(zentry);
        m_mpaio.writeManagementPlugin(mp, out);
        m_inventory.addMPPath(mpKey, String.valueOf(m_pathID));

        Iterator mpeIter = mpEntries.iterator();

        while (mpeIter.hasNext())
        {
          MPEntry mpe = (MPEntry)mpeIter.next();
          zentry = new ZipEntry(String.valueOf(++m_pathID));
          InputSource is = mpe.getContents();
          long size = is.length();
          // Only a positive length is set on the entry; zero or a negative length leaves the size
          // unset.
          if (size > 0)
          {
            zentry.setSize(size);
          }
          out.putNextEntry(zentry);
          InputStream mpeIn = is.getInputStream();
          try
          {
            Util.pipe(mpeIn, out);
          }
          finally
          {
            // A failure to close the content stream is kept in ioe and rethrown just below, so it
            // is not lost when the copy itself succeeded.
            try
            {
              mpeIn.close();
            }
            catch (IOException e)
            {
              ioe = e;
            }
          }
          if (ioe != null)
          {
            throw ioe;
          }
          m_inventory.addMPEntryPath(mpKey, mpe.getFileID(), 
                                     String.valueOf(m_pathID));
        }

        Iterator cIter = contributors.iterator();

        while (cIter.hasNext())
        {
          Contributor c = (Contributor)cIter.next();

          zentry = new ZipEntry(String.valueOf(++m_pathID));

          out.putNextEntry(zentry);
          m_mpaio.writeContributor(c, out);
          // The signature is stored in the inventory beside the name and path;
          // readManagementPlugin later sets it back from there.
          m_inventory.addContributorPath(mpKey, c.getName(), c.getSignature(),
                                         String.valueOf(m_pathID));
        }
      }

      Iterator groupIter = m_groups.values().iterator();

      while (groupIter.hasNext())
      {
        PluginGroup group = (PluginGroup)groupIter.next();

        zentry = new ZipEntry(String.valueOf(++m_pathID));
        out.putNextEntry(zentry);
        m_mpaio.writePluginGroup(group, out);
        m_inventory.addGroupPath(group.getGroupName(), String.valueOf(m_pathID));
      }

      zentry = new ZipEntry(m_inventoryName); // Inventory is written last
      out.putNextEntry(zentry);
      m_mpaio.writeInventory(m_inventory, out);
      out.closeEntry();
      // Set only after the inventory entry is closed, so any earlier failure leaves it false and
      // the temp file is deleted below.
      written = true;
    }
    finally
    {
      try
      {
        if (m_out != null)
        {
          // A caller's stream is finished, which writes the jar's closing directory without
          // closing the stream; a file stream is closed outright.
          out.finish();
        }
        else
        {
          out.close();
        }
      }
      catch (IOException e)
      {
        ioe = e;
      }
      // An incomplete temp file is removed so the target directory keeps only the old archive.
      if ((!written || (ioe != null)) && (tmpFile != m_mpaFile))
      {
        tmpFile.delete();
      }
    }
    
    // Reached only when the try block completed; if it threw, that exception propagates instead of
    // a later close error.
    if (ioe != null)
    {
      throw ioe;
    }
    
    try
    {
      // Finally rename the output file (if using tmp file) if required ...
      if ((m_out == null) && m_needTmpFile)
      {
        // Only the temp-file route needs a rename; stream and direct writes are already in place.
        Util.fileRename(tmpFile, m_mpaFile);
      }
    }
    catch (IOException e)
    {
      // A new IOException keeps the rename failure's message and stack but takes a StatusError
      // naming both files as cause; initCause is allowed because the new exception has no cause
      // yet.
      ioe = new IOException(e.toString());
      ioe.setStackTrace(e.getStackTrace());
      StatusError sErr =
        new StatusError(EmxMsg.class.getName(), "CANNOT_RENAME_FILE_ERROR", 
                        new String[]{tmpFile.toString(), m_mpaFile.toString()});
      ioe.initCause(sErr);
      throw ioe;
    }
  }

  /**
   * Load the inventory file from the MPA so that we are ready to add
   * a group or management plugin.
   */
  private void init() throws IOException
  {
    // The body runs once per object; later calls return here because m_inventory stays non-null.
    if (m_inventory != null)
    {
      return;
    }

    // Figure out where we are
    boolean fileExists = false;
    long fileSize = 0;

    // In stream mode fileSize stays 0, so a new inventory is created below.
    if (m_out == null)
    {
      fileExists = m_mpaFile.exists();
      fileSize = m_mpaFile.length();
    }

    // Reading needs an existing file; writing may create one.
    if (!m_canWrite && !fileExists)
    {
      IOException ioe = new FileNotFoundException();
      StatusError sErr =
        new StatusError(EmxMsg.class.getName(), "FILE_NOT_FOUND_ERROR", 
                        new String[]{m_mpaFile.toString()});
      ioe.initCause(sErr);
      throw ioe;
    }

    m_managementPlugins = new HashMap();
    m_groups = new HashMap();
    IOException ioe = null;

    // Any non-empty file is taken as an existing archive and must contain a findable inventory, or
    // findInventory throws.
    if (fileSize != 0)
    {
      JarFile jar = new JarFile(m_mpaFile);
      try
      {
        ZipEntry zentry = findInventory(jar);

        InputStream in = jar.getInputStream(zentry);

        try
        {
          m_inventory = m_mpaio.readInventory(in);
        }
        finally
        {
          try
          {
            in.close();
          }
          catch (IOException e)
          {
            ioe = e;
          }
        }
        if (ioe != null)
        {
          throw ioe;
        }
      }
      finally
      {
        try
        {
          // The jar is closed even if reading failed; a close error lands in ioe and is thrown
          // below when no other exception is propagating.
          jar.close();
        }
        catch (IOException e)
        {
          ioe = e;
        }
      }
      if (ioe != null)
      {
        throw ioe;
      }
    }
    else
    {
      // New MPA file needs a brand new inventory ...
      m_inventory = new MPAInventory();
      // New archives get a manifest whose inventory attribute names the INVENTORY_ENTRY entry,
      // which is what findInventory follows on a later read.
      m_manifest = new Manifest();
      Attributes atts = m_manifest.getMainAttributes();
      atts.putValue(Attributes.Name.MANIFEST_VERSION.toString(), "1.0");
      atts.putValue(INVENTORY_ATTR, INVENTORY_ENTRY);
      m_inventoryName = INVENTORY_ENTRY;

      // Check whether we need to write to a temp file
      if (m_canWrite && fileExists)
      {
        // An existing empty file is overwritten in place; a missing file still goes through a temp
        // file, and copyOldJar then finds nothing to copy.
        m_needTmpFile = false;
      }
    }
  }

  /**
   * Follows the manifest, its main attributes, the inventory attribute and the named entry in that
   * order, and reports any missing link as a corrupt inventory. It also stores the manifest and
   * entry name in fields that close reuses.
   */
  private ZipEntry findInventory(JarFile jar) throws IOException
  {
    Attributes atts = null;
    ZipEntry inventory = null;

    m_manifest = jar.getManifest();
    if ((m_manifest == null)
        || ((atts = m_manifest.getMainAttributes()) == null)
        || ((m_inventoryName = atts.getValue(INVENTORY_ATTR)) == null)
        || ((inventory = jar.getEntry(m_inventoryName)) == null))
    {
      IOException ioe =
        new IOException("Unable to find MPA inventory in " + jar.getName());
      StatusError sErr =
        new StatusError(EmxMsg.class.getName(), "CORRUPT_MPA_INVENTORY_ERROR", null);
      ioe.initCause(sErr);
      throw ioe;
    }

    return inventory;
  }

  /**
   * Opens the archive for this call only, parses the descriptor at its inventory path and checks
   * that the parsed key equals the requested one. Content files are not read here: each entry gets
   * a JarInputSource built from the archive file and that entry's path. Contributors are parsed,
   * checked by name and added to the plug-in.
   */
  private ManagementPlugin readManagementPlugin(ManagementPluginKey mpKey)
      throws IOException
  {
    String mpPath = m_inventory.getMPPath(mpKey);
    IOException ioe = null;
    ManagementPlugin mp = null;

    JarFile jar = new JarFile(m_mpaFile);
    try
    {
      ZipEntry zentry = jar.getEntry(mpPath);
      InputStream in = jar.getInputStream(zentry);

      try
      {
        mp = m_mpaio.readManagementPlugin(in);
      }
      finally
      {
        try
        {
          in.close();
        }
        catch (IOException e)
        {
          ioe = e;
        }
      }
      if (ioe != null)
      {
        throw ioe;
      }
      if (!mpKey.equals(mp.getKey()))
      {
        IOException e =
          new IOException("Corrupt MPA inventory in " + jar.getName());
        StatusError sErr =
          new StatusError(EmxMsg.class.getName(), "CORRUPT_MPA_INVENTORY_ERROR", null);
        e.initCause(sErr);
        throw e;
      }

      Map mpePaths = m_inventory.getMPEntryPaths(mpKey);
      List mpEntries = mp.getMPEntries();
      Iterator iter = mpEntries.iterator();

      while (iter.hasNext())
      {
        MPEntry mpe = (MPEntry)iter.next();
        Comparable mpeFileID = mpe.getFileID();
        // Paths are found by file ID in the inventory map that close filled when the archive was
        // written.
        String mpePath = (String)mpePaths.get(mpeFileID);
        zentry = jar.getEntry(mpePath);
        long cSize = zentry.getSize();
        // A recorded size, including 0, is passed on; getSize returns -1 when the jar holds none.
        if (cSize >= 0)
        {
          mpe.setContents(new JarInputSource(m_mpaFile, mpePath, cSize));
        }
        else
        {
          mpe.setContents(new JarInputSource(m_mpaFile, mpePath));
        }
      }

      Set cPaths = new HashSet();
      cPaths = m_inventory.getContributorPaths(mpKey);
      iter = cPaths.iterator();
      while (iter.hasNext())
      {
        List clist = (List)iter.next();
        String cName = (String)clist.get(0);
        String cSig = (String)clist.get(1);
        String cPath = (String)clist.get(2);
        zentry = jar.getEntry(cPath);
        in = jar.getInputStream(zentry);

        Contributor c = null;
        try
        {
          c = m_mpaio.readContributor(in);
        }
        finally
        {
          try
          {
            in.close();
          }
          catch (IOException e)
          {
            ioe = e;
          }
        }
        if (ioe != null)
        {
          throw ioe;
        }
        if (!c.getName().equals(cName))
        {
          IOException e =
            new IOException("Corrupt MPA inventory in " + jar.getName());
          StatusError sErr =
            new StatusError(EmxMsg.class.getName(), "CORRUPT_MPA_INVENTORY_ERROR", null);
          e.initCause(sErr);
          throw e;
        }
        // The signature is set from the inventory after parsing, not taken from the contributor
        // entry.
        c.setSignature(cSig);
        mp.addContributor(c);
      }
    }
    finally
    {
      try
      {
        jar.close();
      }
      catch (IOException e)
      {
        ioe = e;
      }
    }
    if (ioe != null)
    {
      throw ioe;
    }

    return mp;
  }

  /**
   * Same open, parse and verify steps as readManagementPlugin, checking the parsed group's name
   * against the requested one.
   */
  private PluginGroup readPluginGroup(String groupName) throws IOException
  {
    String groupPath = m_inventory.getGroupPath(groupName);
    IOException ioe = null;
    PluginGroup group = null;

    JarFile jar = new JarFile(m_mpaFile);
    try
    {
      ZipEntry zentry = jar.getEntry(groupPath);
      InputStream in = jar.getInputStream(zentry);

      try
      {
        group = m_mpaio.readPluginGroup(in);
      }
      finally
      {
        try
        {
          in.close();
        }
        catch (IOException e)
        {
          ioe = e;
        }
      }
      if (ioe != null)
      {
        throw ioe;
      }
      if (!groupName.equals(group.getGroupName()))
      {
        IOException e =
          new IOException("Corrupt MPA inventory in " + jar.getName());
        StatusError sErr =
          new StatusError(EmxMsg.class.getName(), "CORRUPT_MPA_INVENTORY_ERROR", null);
        e.initCause(sErr);
        throw e;
      }
    }
    finally
    {
      try
      {
        jar.close();
      }
      catch (IOException e)
      {
        ioe = e;
      }
    }
    if (ioe != null)
    {
      throw ioe;
    }

    return group;
  }

  /**
   * Copies every plug-in, entry file, contributor and group listed in the old inventory into the
   * new jar under new sequential names, and builds a matching inventory. That inventory replaces
   * m_inventory only after all copies and the jar close succeed. Jar entries the inventory does
   * not list, such as the old inventory itself, are not copied.
   */
  private final void copyOldJar(JarOutputStream out) throws IOException
  {
    // A missing target means a new archive, so there is nothing to keep.
    if (!m_mpaFile.exists())
    {
      return;
    }

    JarFile oldJar = new JarFile(m_mpaFile);
    Iterator iter = m_inventory.getMPKeys().iterator();
    MPAInventory newInventory = new MPAInventory();
    IOException ioe = null;

    try
    {
      while (iter.hasNext())
      {
        ManagementPluginKey mpKey = (ManagementPluginKey)iter.next();

        String mpPath = m_inventory.getMPPath(mpKey);
        copyZipEntry(oldJar, mpPath, String.valueOf(++m_pathID), out);
        newInventory.addMPPath(mpKey, String.valueOf(m_pathID));

        // MP Entries
        Map mpePaths = m_inventory.getMPEntryPaths(mpKey);
        Iterator mpeIter = mpePaths.keySet().iterator();
        while (mpeIter.hasNext())
        {
          Comparable mpeFileID = (Comparable)mpeIter.next();
          String mpePath = (String)mpePaths.get(mpeFileID);
          copyZipEntry(oldJar, mpePath, String.valueOf(++m_pathID), out);
          newInventory.addMPEntryPath(mpKey, mpeFileID, String.valueOf(m_pathID));
        }

        // Contributors
        Set contributors = m_inventory.getContributorPaths(mpKey);
        Iterator cIter = contributors.iterator();
        while (cIter.hasNext())
        {
          List clist = (List)cIter.next();
          String cName = (String)clist.get(0);
          String cSig = (String)clist.get(1);
          String cPath = (String)clist.get(2);
          copyZipEntry(oldJar, cPath, String.valueOf(++m_pathID), out);
          newInventory.addContributorPath(mpKey, cName, cSig,
                                          String.valueOf(m_pathID));
        }
      }
      Iterator nameIter = m_inventory.getGroupNames().iterator();
      while (nameIter.hasNext())
      {
        String groupName = (String)nameIter.next();
        String groupPath = m_inventory.getGroupPath(groupName);
        copyZipEntry(oldJar, groupPath, String.valueOf(++m_pathID), out);
        newInventory.addGroupPath(groupName, String.valueOf(m_pathID));
      }
    }
    finally
    {
      try
      {
        oldJar.close();
      }
      catch (IOException e)
      {
        ioe = e;
      }
    }
    if (ioe != null)
    {
      throw ioe;
    }
    
    // Remember the new inventory
    m_inventory = newInventory;
  }

  /**
   * Copies one entry's bytes under a new name, keeping the old size only when it is positive; the
   * input stream is closed even if the copy fails.
   */
  private static void copyZipEntry(JarFile oldJar, String oldEntryPath,
                                   String newEntryPath, JarOutputStream out)
    throws IOException
  {
    InputStream in = null;
    IOException ioe = null;

    try
    {
      ZipEntry zentry = oldJar.getEntry(oldEntryPath);
      long oldSize = zentry.getSize();
      in = oldJar.getInputStream(zentry);
      zentry = new ZipEntry(newEntryPath);
      if (oldSize > 0)
      {
        zentry.setSize(oldSize);
      }
      out.putNextEntry(zentry);
      Util.pipe(in, out);
    }
    finally
    {
      if (in != null)
      {
        try
        {
          in.close();
        }
        catch (IOException e)
        {
          ioe = e;
        }
      }
    }
    if (ioe != null)
    {
      throw ioe;
    }
  }
}
