/*
 * Collects the software installed on the host from one or more installer inventories into a single
 * BaseInventoryComponents object, and returns it together with any warning text gathered along the
 * way. createLiveSnapshotComponent drives the run. It first parses an optional file that lists
 * additional inventories and home relocations (getOtherInventories). It then calls
 * collectInventory for the default inventory, the special inventory, each listed inventory, and
 * finally an optional plug-in collector. collectInventory opens an inventory session and appends
 * the homes it finds, renumbered, to the shared components object. It then fills each home through
 * mineHomeInventory and mineOneOffPatches. Most failures become appended warnings; the shared
 * visitedInventories list makes an inventory that has already been read be skipped.
 */
package oracle.sysman.emd.ecm.track;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;

import oracle.sysman.comm.ecm.trk.BaseHome;
import oracle.sysman.comm.ecm.trk.BaseInventoryComponent;
import oracle.sysman.comm.ecm.trk.BaseInventoryComponents;
import oracle.sysman.comm.ecm.trk.BasePatchSet;
import oracle.sysman.comm.ecm.trk.BasePatchedFile;
import oracle.sysman.comm.ecm.trk.BaseTrackUtilities;
import oracle.sysman.comm.ecm.trk.BaseVersionedPatch;
import oracle.sysman.comm.ecm.trk.GettingComponentException;
import oracle.sysman.comm.ecm.trk.InventoryCollector;
import oracle.sysman.comm.ecm.trk.PatchInterface;
import oracle.sysman.comm.ecm.trk.TargetInfo;
import oracle.sysman.oii.oiic.OiicStandardInventorySession;
import oracle.sysman.oii.oiii.OiiiCompIdOhPair;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiCompInvEntry;
import oracle.sysman.oii.oiii.OiiiFileMapFileEntry;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiInstallOneoffInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallPatchInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallPatchSetInvEntry;
import oracle.sysman.oii.oiii.OiiiInventoryDoesNotExistException;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiii.OiiiPatchInstallID;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiit.OiitTargetLockNotAvailableException;
import oracle.sysman.oii.oiix.OiixPlatform;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Holds no instance state: every field is static, and each call works only on the components,
 * lists and warning buffers passed to it.
 */
public class OracleInventory {

  /**
   * Warnings are logged with an "ECM: " prefix; most of them are also appended to the caller's
   * warning buffer so they reach the returned result.
   */
  private static final Category s_log = Category.getInstance(OracleInventory.class.getName());
  private static OracleInventory s_type = null;

  /**
   * The identity and version strings are passed to every OiicStandardInventorySession constructed
   * in collectInventory.
   */
  private static final String OUI_IDENDITY = "ecmtrackclient";
  private static final String VERSION = "9.0.1.0.0";
  /**
   * Upper bound, in characters, on a combined patched-file path; a longer path is cut to its first
   * 1024 characters, so a 1030-character path loses its last 6.
   */
  private static final int MAX_COMBINED_FILE_SIZE = 1024;

  /**
   * This file name is appended to the directory given in the fifth event parameter; if the file
   * exists, it is read as one more inventory pointer with no home mapping.
   */
  private static final String AGENT_INVENTORY_FILE = "oraInst.loc";

  // Names of the properties set on a collected home
  public static final String IS_CRS = "IS_CRS";
  /**
   * Set only when the home's node list is non-empty; the value is the node names joined by commas,
   * such as "n1,n2".
   */
  public static final String CLUSTER_NODES = "CLUSTER_NODES";
  /**
   * Set only when the home reports a non-zero ARU id.
   */
  public static final String ARU_PLATFORM_ID = "ARU_PLATFORM_ID";
  /**
   * Set only when the home's GUID is non-null and non-empty.
   */
  public static final String HOME_GUID = "HOME_GUID";
  /**
   * The value is the decimal string of a bit mask where 1 means readable and 2 means writable, so
   * a readable and writable home gets "3".
   */
  public static final String HOME_RW_STATUS = "HOME_RW_STATUS";

  // Bit flags recording which kind of inventory collection failed
  public static final int CENTRAL_INVENTORY = 1;
  /**
   * These flags are ORed into thrownException in createLiveSnapshotComponent; a failure in the
   * central inventory plus one in an additional inventory gives 1 | 4 = 5.
   */
  public static final int WINDOWS_INVENTORY = 2;
  /**
   * Set both for a failing additional inventory and for a failing plug-in collector.
   */
  public static final int OTHER_INVENTORY = 4;

  // These constants denote read-write status of an Oracle Home
  public static final int OH_NOT_READABLE_NOR_WRITABLE = 0;
  /**
   * The read-write values reuse the failure-flag bits. mineHomeInventory builds HOME_RW_STATUS
   * from CENTRAL_INVENTORY and WINDOWS_INVENTORY, which equal OH_READABLE and OH_WRITABLE.
   */
  public static final int OH_READABLE = CENTRAL_INVENTORY;
  public static final int OH_WRITABLE = WINDOWS_INVENTORY;
  /**
   * Evaluates to 1 | 2 = 3.
   */
  public static final int OH_READABLE_AND_WRITABLE = CENTRAL_INVENTORY | WINDOWS_INVENTORY;

  /**
   * The installer session reads this system property to find its inventory pointer file.
   * collectInventory overrides it for each explicitly named inventory and restores it in its
   * finally block.
   */
  private static final String OUI_PTR_PROPERTY = "oracle.installer.invPtrLoc";

  // Lines of the additional inventories file start with one of these
  // prefixes, followed by DELIMITER and then the path (either of the
  // inventory or the real location of a home)
  private static final String INVENTORY_PREFIX = "inventory";
  private static final String OLD_HOME_PREFIX = "original home";
  private static final String NEW_HOME_PREFIX = "real home";
  /**
   * Prefix tests are exact and case-sensitive. A line is trimmed only at its ends, so "real home
   * :" with a space before the colon is not recognised and is silently skipped.
   */
  private static final String DELIMITER = ":";

  public OracleInventory() {
  }

  /**
   * Returns a two-element array: the filled components, or null when no inventory yielded data,
   * followed by the warning text, or null when there are no warnings. It throws only when the
   * installer classes are missing, or when nothing was collected and at least one collection
   * threw. eventParams needs at least five elements; index 4 is read outside any try block.
   */
  public Object[] createLiveSnapshotComponent(TargetInfo targetInfo, String[] eventParams) throws GettingComponentException {
    targetInfo.getTargetName();
    targetInfo.getTargetType();

    Locale locale = Locale.getDefault();
    // Forces an English default locale for the duration of the collection; the saved locale is put
    // back before the early throw and before the final checks.
    Locale.setDefault(Locale.ENGLISH);

    // A single buffer accumulates every warning from this run, each followed by a line separator;
    // it becomes the second element of the result.
    StringBuffer warningMessages = new StringBuffer();
    // Every collectInventory call and the plug-in collector add into this one object, so later
    // inventories append homes after earlier ones.
    BaseInventoryComponents components = new BaseInventoryComponents();
    Vector listOfComps = null;
    ArrayList otherInventories;

    // Make sure the OUI classes are available
    try {
      // Probes for the session class so that a missing installer library produces a bundle message
      // here, instead of a failure deep inside collectInventory.
      Class.forName(
        "oracle.sysman.oii.oiic.OiicStandardInventorySession");
    } catch (ClassNotFoundException e) {
      Locale.setDefault(locale);
      throw new GettingComponentException(getTrkMsgBundle().getString("OUI_CLASSNOTFOUND_EXCEPTION")+e.getMessage());
    }

    try {
      // Each entry is an Object[] holding a pointer path (or null) and a home-mapping list (or
      // null). Any failure, including a file that changed while it was read, only adds a warning
      // and leaves no additional inventories.
      otherInventories = getOtherInventories(eventParams[2], warningMessages);
    } catch (Throwable t) {
      // Any regular exception, IOException and ConcurrentModificationException will be caught here
      String errorMessage = "Problem encountered when trying to read additional inventories on the host: ";
      if (s_log.isEnabledFor(Priority.WARN)) s_log.warn("ECM: " + errorMessage + t);
      warningMessages.append(errorMessage + t.getMessage()+ BaseTrackUtilities.getLineSeparator());
      otherInventories = null;
    }

    String agentInventory = eventParams[4] + File.separator + OracleInventory.AGENT_INVENTORY_FILE;
    try {
      File file = new File(agentInventory);
      if (file.exists()) {
        // The list is created lazily when no additional-inventories file was found. The pointer is
        // appended last, so an inventory it reaches that was already read is skipped by the
        // visitedInventories check.
        if (otherInventories == null) otherInventories = new ArrayList(1);
        otherInventories.add(new Object[] {agentInventory, null});
      }
    } catch (Throwable t) {
      // Any regular exception will be caught here
      String errorMessage = "Problem encountered when trying to read additional inventory that includes the Agent's home: ";
      if (s_log.isEnabledFor(Priority.WARN)) s_log.warn("ECM: " + errorMessage + t);
      warningMessages.append(errorMessage + t.getMessage() + BaseTrackUtilities.getLineSeparator());
    }


    // Shared by all collectInventory calls below; it holds the area roots already read, so that a
    // second pointer to the same inventory yields false instead of duplicate homes.
    ArrayList visitedInventories = new ArrayList(1);
    ArrayList homeMapping = null;
    int inventoryIndex = 0;
    // If the file begins with, for example, "real home:/u01/new" before any inventory line, entry
    // 0 is {null, [{null, "/u01/new"}]}. Its mapping is then applied to the default inventory, and
    // the loop below starts at 1 so the entry is not collected again.
    if (otherInventories != null && otherInventories.size() > 0 &&
        ((Object[]) otherInventories.get(0))[0] == null) {
      // homeMapping is used for the central inventory only
      homeMapping = (ArrayList) ((Object[]) otherInventories.get(0))[1];
      inventoryIndex = 1;
    }

    // Bit mask of the kinds of collection that threw, using the CENTRAL_INVENTORY,
    // WINDOWS_INVENTORY and OTHER_INVENTORY flags.
    int thrownException = 0;
    // Becomes true once any collection reports that it read an inventory; a missing or
    // already-visited inventory reports false.
    boolean atLeastOneInvNotEmpty = false;
    try {
      // A null location makes the session use the current pointer property or the platform
      // default.
      atLeastOneInvNotEmpty = collectInventory(components, null, homeMapping, visitedInventories, warningMessages, false);
    } catch (Throwable t) {
      thrownException |= OracleInventory.CENTRAL_INVENTORY;
      // Any regular exception will be caught here
      String errorMessage = "Problem encountered when collecting central inventory: ";
      if (s_log.isEnabledFor(Priority.WARN)) s_log.warn("ECM: " + errorMessage + t);
      warningMessages.append(errorMessage  + t.getMessage() + BaseTrackUtilities.getLineSeparator());
    }

    try {
      // The second pass passes true to open the special inventory form, and applies no home
      // mapping.
      atLeastOneInvNotEmpty |= collectInventory(components, null, null, visitedInventories, warningMessages, true);
    } catch (Throwable t) {
      thrownException |= OracleInventory.WINDOWS_INVENTORY;
      // Any regular exception will be caught here
      String errorMessage = "Problem encountered when collecting special Windows inventory: ";
      if (s_log.isEnabledFor(Priority.WARN)) s_log.warn("ECM: " + errorMessage + t);
      warningMessages.append(errorMessage  + t.getMessage() + BaseTrackUtilities.getLineSeparator());
    }

    if (otherInventories != null) {
      int invNum = otherInventories.size();
      // Starts at inventoryIndex so that an entry already consumed as the default inventory's
      // mapping is skipped.
      for (int i=inventoryIndex; i<invNum; i++) {
        String inventory = (String) ((Object[]) otherInventories.get(i))[0];
        try {
          atLeastOneInvNotEmpty |=
            collectInventory(components, inventory, (ArrayList) ((Object[]) otherInventories.get(i))[1], visitedInventories, warningMessages, false);
        } catch (Throwable t) {
          thrownException |= OracleInventory.OTHER_INVENTORY;
          // Any regular exception will be caught here
          String errorMessage = "Problem encountered when collecting additional OUI inventory \"" + inventory + "\": ";
          if (s_log.isEnabledFor(Priority.WARN)) s_log.warn("ECM: " + errorMessage + t);
          warningMessages.append(errorMessage  + t.getMessage() + BaseTrackUtilities.getLineSeparator());
        }
      }
    }

    InventoryCollector ic = null;
    try {
      // The optional collector is loaded by class name. If it cannot be loaded or created, the
      // failure is only debug-logged and collection continues without it.
      Class psftCollector = Class.forName("com.peoplesoft.pt.psem.agent.discovery.PSCollector");
      ic = (InventoryCollector) psftCollector.newInstance();
    } catch (Throwable ignore) {
        if (s_log.isDebugEnabled()) s_log.debug("ECM: Could not initialize PeopleSoft PlugIn. It may not be installed: " + ignore);
    }
    if (ic != null) {
      try {
        StringBuffer psftWarnings = new StringBuffer();
        // The collector's result counts toward atLeastOneInvNotEmpty like an inventory's, and any
        // warnings it returns are prefixed and appended.
        atLeastOneInvNotEmpty |= ic.collectInventory(components, psftWarnings);
        if (psftWarnings.length() > 0)
          warningMessages.append("PeopleSoft software collection warning: " +
                                 psftWarnings.toString() +
                                 BaseTrackUtilities.getLineSeparator());
      } catch (Throwable t) {
        thrownException |= OracleInventory.OTHER_INVENTORY;
        // Any regular exception will be caught here.
        String errorMessage = "Problem encountered when collecting PeopleSoft homes on the host: ";
        if (s_log.isEnabledFor(Priority.WARN)) s_log.warn("ECM: " + errorMessage + t);
        warningMessages.append(errorMessage  + t.getMessage() + BaseTrackUtilities.getLineSeparator());
      }
    } // end of "if" that checks whether Peoplesoft monitoring classes found

    Locale.setDefault(locale);

    // Fails only when nothing was collected and something threw. If the default inventory does not
    // exist and nothing else is present, no flag is set, and the method falls through to return a
    // null component list.
    if (!atLeastOneInvNotEmpty && thrownException != 0) {
      throw new GettingComponentException("Oracle Software collection problem(s)" + ((warningMessages.length() > 0) ? (": " + warningMessages.toString()): ""));
    }

    if (!atLeastOneInvNotEmpty) {
      // Nothing was collected but nothing failed, so the result is a null component list plus any
      // warnings gathered so far.
      return new Object[]{
        null,
        warningMessages.length() > 0? warningMessages.toString(): null
      };
    }

    // A non-null validation result is treated as a warning only; the components are still
    // returned.
    String warning = components.validate();
    if (warning != null) {
      if (s_log.isEnabledFor(Priority.WARN)) s_log.warn("ECM: " + warning);
      warningMessages.append(warning + BaseTrackUtilities.getLineSeparator());
    }

    return new Object[]{
      components,
      warningMessages.length() > 0? warningMessages.toString(): null
    };
  }

  /**
   * Reads one inventory into components. It returns false when the inventory does not exist or its
   * area root was already visited, and true after mining its homes. Lock, I/O, mapping and
   * invalid-home problems, conflicting locks and any other throwable are rethrown as
   * GettingComponentException. A failure while mining a single home only adds a warning.
   */
  private boolean collectInventory(BaseInventoryComponents components, String inventoryLocation, ArrayList homeMapping, ArrayList visitedInventories, StringBuffer warningMessages, boolean collectSpecialInventory) throws GettingComponentException {
    OiicStandardInventorySession session = null;
    // Saved so that the finally block can restore it after an explicit location has overridden it.
    String savedPtrLoc = System.getProperty(OUI_PTR_PROPERTY);
    try {
      // If inventoryLocation null, the JVM argument / system property
      // oracle.installer.invPtrLoc will be used.
      // If that is null, the default
      // inventory location file will be used according to the platform.
      //
      // inventoryLocation does not have to be set to the location of
      // a central inventory.  Any location of any inventory will do
      if (inventoryLocation != null)
        System.setProperty(OUI_PTR_PROPERTY, inventoryLocation);
      // Created only after the property is set, because the session uses it to locate the
      // inventory.
      session = new OiicStandardInventorySession(OUI_IDENDITY, VERSION);

      // This platform code is stored on every home created below; for the special inventory it is
      // replaced by a fixed value.
      int ouiPlatform = OiixPlatform.getCurrentPlatform();
      if (ouiPlatform == 0)
        ouiPlatform = 0;

      try {
        if (!collectSpecialInventory) {
          // The normal and special inventories differ only in which initSession overload is used
          // and in the platform code given to their homes.
          session.initSession(0);
        } else { // special Windows inventory
          session.initSession(0, true);
          ouiPlatform = 912;
        }
      } catch (OiiiInventoryDoesNotExistException e) {
        // A missing inventory is not an error: returning false sets no failure flag and does not
        // count as collected data.
        return false;
      }
      catch(OiitTargetLockNotAvailableException e) {
      throw new GettingComponentException(getTrkMsgBundle().getString("OUI_EXCEPTION")+getTrkMsgBundle().getString("TARGETLOCK_EXCEPTION")+ e.getMessage() + ": " + e.getReason());
      }
      catch (IOException ie) {
        s_log.warn("ECM: The inventory pointed to by " + inventoryLocation + " is unreadable.");
        throw new GettingComponentException(getTrkMsgBundle().getString("OUI_EXCEPTION")+getTrkMsgBundle().getString("IO_EXCEPTION")+ ie.getMessage());
      }

      OiiiInstallAreaControl areaControl = session.getInstallAreaControl();
      // To keep track of inventories already read in, their real
      // locations (areaRoot) are stored in visitedInventories; an
      // inventory that has already been read is skipped.
      try {
        String areaRoot = areaControl.getAreaRoot();
        if (visitedInventories != null && areaRoot != null) {
          int invNum = visitedInventories.size();
          for (int i=0; i<invNum; i++) {
            if (areaRoot.equals((String) visitedInventories.get(i))) {
              s_log.info("ECM: The inventory location file " + inventoryLocation + " is redundant.  It points to the inventory " + areaRoot + ", which has already been read.");
              return false;
            }
          }
          // Area roots are compared by exact string equality, so two spellings of the same
          // directory are treated as different inventories. A null root, or a failure while
          // reading it, skips the check and the inventory is still collected.
          visitedInventories.add(areaRoot);
        }
      } catch (Throwable ignore) { }

      OiiiInstallInventory installInventory = areaControl.getInstallInventory();

      // New homes for this inventory, with the synthetic home zero always first.
      ArrayList homeList = new ArrayList(3);

      Vector homes = installInventory.getHomes();
      int numOfHomes = homes.size();

      // Home zero is synthetic: its name and location come from the message bundle, its type is
      // "I", its index is 0 and it is never clonable. It is added even when the inventory lists no
      // homes.
      BaseHome homezero = new BaseHome();
      int home0Index = 0;
      String home0Location = getTrkMsgBundle().getString("HOME_ZERO_LOCATION");

      //home 0 mapping should be singular, if present
      if (homeMapping == null || homeMapping.size() != 1 || ((String[]) homeMapping.get(0))[0] != null) {
        home0Location = mapHomeLocation(home0Location, homeMapping);
      } else if (numOfHomes != 1) {
        Object[] args = new Object[]{(inventoryLocation != null)? inventoryLocation: getTrkMsgBundle().getString("DEFAULT")};
        String msg = getTrkMsgBundle().getString("SINGLE_HOME_MAP_FOR_INV_WITH_MULTIPLE_HOMES");
        throw new GettingComponentException(BaseTrackUtilities.formatMessage(msg, args));
      }
      homezero.init(getTrkMsgBundle().getString("HOME_ZERO_EXTNAME"), home0Location, "I", home0Index, ouiPlatform, false);
      homeList.add(homezero);

      int maxHomeIndex = home0Index; //assuming that home 0 index is 0
      for (int i=0; i<numOfHomes; i++) {
        OiiiOracleHomeInfo homeInfo = (OiiiOracleHomeInfo) homes.elementAt(i);
        // Only homes of type 0 are collected
        if (homeInfo.getHomeType() == 0) {
          int homeIndex = homeInfo.getIndex();
          BaseHome home = new BaseHome();
          // The location is passed through the mapping, but the clonable check uses the unmapped
          // location recorded in the inventory.
          home.init(homeInfo.getUniqueName(), mapHomeLocation(homeInfo.getLocation(), homeMapping), "O", homeIndex, ouiPlatform, installInventory.checkHomeClonable(homeInfo.getLocation()));
          // Tracks the highest original index so that homeIndexMap can be sized to hold every
          // index this inventory uses.
          if (homeIndex > maxHomeIndex) maxHomeIndex = homeIndex;
          homeList.add(home);
        }
      }
      // Homes added by earlier collectInventory calls; this inventory's homes are numbered after
      // them.
      BaseHome[] oldHomes = components.getBaseHomes();
      int numOfOldHomes = 0;
      if (oldHomes != null) numOfOldHomes = oldHomes.length;
      int numOfNewHomes = homeList.size();
      // homeIndexMap goes from the inventory's own index to the position in components; the
      // reverse map goes back. With 2 existing homes and new indexes 0, 3 and 5: map[0]=2,
      // map[3]=3, map[5]=4 and reverse[2]=0, reverse[3]=3, reverse[4]=5. Unused slots stay 0.
      int homeIndexMap[] = new int[maxHomeIndex+1];
      int homeIndexReverseMap[] = new int[numOfOldHomes+numOfNewHomes];
      BaseHome home = null;
      for (int i=0; i<numOfNewHomes; i++) {
        home = (BaseHome)homeList.get(i);
        homeIndexMap[home.getIndex()] = numOfOldHomes + i;
        homeIndexReverseMap[numOfOldHomes + i] = home.getIndex();
        // Each home is renumbered before addHomes, so components stores the new positions while
        // the maps keep the link to inventory indexes.
        home.setIndex(numOfOldHomes + i);
      }

      try {
        // An IllegalArgumentException from addHomes is reported as an invalid inventory.
        components.addHomes(homeList, true);
      } catch(IllegalArgumentException e) {
        throw new GettingComponentException(getTrkMsgBundle().getString("INVALID_INVENTORY")+ e.getMessage());
      }

      for (int i=0; i<numOfNewHomes; i++) {
        try {
          // Gets the inventory's own index back from the home's new position, because the
          // inventory is queried by its own index.
          mineHomeInventory(components, installInventory,
                            homeIndexMap,
                            homeIndexReverseMap[((BaseHome)homeList.get(i)).getIndex()],
                            warningMessages);
        } catch(Throwable t) {
          // Any regular exception or an error will be caught here
          String homeLocation = installInventory.getHomeInfo(homeIndexReverseMap[((BaseHome)homeList.get(i)).getIndex()]).getLocation();
          String errorMessage =
            "Encountered unknown problem(s) with collection of " +
            " home inventory " + ((homeLocation == null) ? "":homeLocation)+  " ";
          s_log.warn("ECM: " + errorMessage  + t);
          warningMessages.append(errorMessage + t.getMessage() + BaseTrackUtilities.getLineSeparator());
        }
      }

      // Interim patches are mined in a second loop, after every home's components exist.
      // mineOneOffPatches looks components up by key, including components in other homes of this
      // inventory.
      for (int i=0; i<numOfNewHomes; i++) {
        try {
          mineOneOffPatches(areaControl, components, installInventory,
                          homeIndexMap,
                          homeIndexReverseMap[((BaseHome)homeList.get(i)).getIndex()],
                          warningMessages);
        } catch (Throwable t) {
          // Any regular exception or an error will be caught here
          String homeLocation = installInventory.getHomeInfo(homeIndexReverseMap[((BaseHome)homeList.get(i)).getIndex()]).getLocation();
          String errorMessage = "Encountered unknown problem(s) when gathering patch information for home " + (homeLocation == null ? "":homeLocation)  + ": ";
          s_log.warn("ECM: " + errorMessage + t);
          warningMessages.append(errorMessage + t.getMessage() + BaseTrackUtilities.getLineSeparator());
        }
      }

      // Checked only after mining, so the homes and components already added stay in the shared
      // object even when this throws.
      if (session != null && session.conflictingLocksDetected()) {
        throw new GettingComponentException(getTrkMsgBundle().getString("CONFLICTING_LOCKS_DETECTED"));
      }

    } catch (GettingComponentException e) {
      // Rethrown unchanged so that the specific messages above are not rewrapped by the generic
      // catch below.
      throw e;
    } catch (Throwable t) {
      // Any regular exception or an error will be caught here
      if (inventoryLocation != null) {
        Object[] args = new Object[]{inventoryLocation};
        String msg = getTrkMsgBundle().getString("FAILED_INVENTORY_COLLECTION_WITH_ARG");
        throw new GettingComponentException(BaseTrackUtilities.formatMessage(msg, args) + t.getMessage());
      } else {
        if (s_log.isEnabledFor(Priority.WARN)) s_log.warn(" Check emd.properties for OUI classpath entries.");
        throw new GettingComponentException(getTrkMsgBundle().getString("FAILED_INVENTORY_COLLECTION")+ t.getMessage());
      }
    } finally {
      // The session is ended on every exit, including the early false returns.
      if (session !=null) {
        session.endSession();
      }
      if (inventoryLocation != null) {
        // The property is touched only when this call overrode it; if it had no value before, it
        // is removed.
        if (savedPtrLoc != null) System.setProperty(OUI_PTR_PROPERTY, savedPtrLoc);
        else System.getProperties().remove(OUI_PTR_PROPERTY);
      }
    }
    // True even when only home zero was added, so an existing but empty inventory still counts as
    // collected.
    return true;
  }

  // Returns the new location of the first mapping whose original home
  // is null or equals oldLocation (ignoring a trailing slash).
  // If homeMapping is null or no mapping matches, oldLocation is returned.
  private String mapHomeLocation(String oldLocation, ArrayList homeMapping) {
    if (homeMapping != null) {
      // Only one trailing slash is stripped, and only from oldLocation; the original homes in the
      // list were stripped when parsed, so "/u01/app/" matches "/u01/app". An entry with a null
      // original home matches any location, so the first such entry wins.
      String loc = removeSlashIfAny(oldLocation);
      int size = homeMapping.size();
      for (int i=0; i<size; i++) {
        String[] map = (String[]) homeMapping.get(i);
        if (map[0] == null || loc.equals(map[0])) {
          return ((String[]) homeMapping.get(i))[1];
        }
      }
    }
    return oldLocation;
  }

  /**
   * Parses the additional-inventories file into a list of Object[]{pointer path, mapping list};
   * each mapping is a String[]{original home or null, real home}. Returns null when the name is
   * null, the file is absent or no entries were read. Lines that start with none of the three
   * prefixes are skipped silently. Malformed lines add warnings.
   */
  private ArrayList getOtherInventories(String invFile, StringBuffer warningMessages) throws IOException, ConcurrentModificationException {
    String message = null;
    String lineSeparator = BaseTrackUtilities.getLineSeparator();

    if (invFile == null) return null;

    BufferedReader in = null;
    try {
      ArrayList inventories = new ArrayList();

      // Example: "inventory:/a/oraInst.loc", then "original home:/old/h1/", then "real
      // home:/new/h1" gives [{"/a/oraInst.loc", [{"/old/h1", "/new/h1"}]}].
      File file = new File(invFile);
      if (!file.exists()) {
        return null;
      }
      // The modification time is compared before and after reading to detect a file rewritten
      // during the parse.
      long timestampBefore = file.lastModified();
      String line;
      boolean inventoryCollectionInProgress = false;

      // atMostOneHome becomes true after a real home line with no pending original home. That
      // mapping matches any home, so later original home lines in the same block are refused.
      boolean atMostOneHome = false;
      // readOldHomeLast means an original home is waiting for its real home; readNewHomeLast means
      // the previous accepted home line was a real home.
      boolean readOldHomeLast = false;
      boolean readNewHomeLast = false;

      String prefix = null;
      String inventory = null;
      String oldHome = null;
      ArrayList homeMapping = null;
      try {
        in = new BufferedReader(new FileReader(file));
        while ((line = in.readLine()) != null) {

          line = line.trim();
          // Lines are trimmed, and blank lines and lines starting with "#" are ignored.
          if (line == null || line.length() == 0 || line.startsWith("#")) {
            continue;
          }

          if (line.startsWith(INVENTORY_PREFIX + DELIMITER)) {
            line = line.substring((INVENTORY_PREFIX + DELIMITER).length());
            if (line == null) {
              message = "Ignoring inventory line in " + invFile + " with no " + INVENTORY_PREFIX + " on it.";
              if (s_log.isEnabledFor(Priority.WARN)) s_log.warn("ECM: " + message);
              warningMessages.append(message + lineSeparator);
              continue;
            }
            line = line.trim();
            if (line.length() == 0) {
              message = "Ignoring inventory line in " + invFile + " with no " + INVENTORY_PREFIX + " on it; only white space.";
              if (s_log.isEnabledFor(Priority.WARN)) s_log.warn("ECM: " + message);
              warningMessages.append(message + lineSeparator);
              continue;
            }
            if (inventoryCollectionInProgress) {
              // This is not the first inventory, we adding inventory/homeMapping
              // pair read in.
              addReadInInventory(inventory, homeMapping, inventories, readOldHomeLast, warningMessages);
            }
            inventory = line;
            inventoryCollectionInProgress = true;

            readOldHomeLast = false;
            readNewHomeLast = false;
            atMostOneHome = false;
            // All per-block state is reset, so mappings never carry over from one inventory to the
            // next.
            homeMapping = null;
            continue;
          }

          if (line.startsWith(OLD_HOME_PREFIX + DELIMITER)) {
            line = line.substring((OLD_HOME_PREFIX+DELIMITER).length());
            if (line == null) {
              message = "Ignoring original home line in " + invFile + " with no " + OLD_HOME_PREFIX + " path on the line.";
              if (s_log.isEnabledFor(Priority.WARN)) s_log.warn("ECM: " + message);
              warningMessages.append(message + lineSeparator);
              continue;
            }
            line = line.trim();
            if (line.length() == 0) {
              message = "Ignoring original home line in " + invFile + " with no " + OLD_HOME_PREFIX + " path on the line; only white space.";
              if (s_log.isEnabledFor(Priority.WARN)) s_log.warn("ECM: " + message);
              warningMessages.append(message + lineSeparator);
              continue;
            }
            // When two original home lines come in a row, the second is ignored and the first
            // stays pending.
            if (readOldHomeLast) {
              message = "Ignoring original home line which follows another original home line: each original home line should follow real home or inventory line.";
              if (s_log.isEnabledFor(Priority.WARN)) s_log.warn("ECM: " + message);
              warningMessages.append(message + lineSeparator);
              continue;
            }

            if (atMostOneHome) {
              message = "Encountered real home line after inventory line indicating that there is at most one home and no more home mappings will follow. Then, however, encountered original home line. It is ignored.";
              if (s_log.isEnabledFor(Priority.WARN)) s_log.warn("ECM: " + message);
              warningMessages.append(message + lineSeparator);
              continue;
            }

            // The trailing slash is stripped so that this value compares equal to the stripped
            // location in mapHomeLocation.
            oldHome = removeSlashIfAny(line);
            inventoryCollectionInProgress = true;
            readOldHomeLast = true;
            readNewHomeLast = false;
            continue;
          }

          if (line.startsWith(NEW_HOME_PREFIX + DELIMITER)) {
            line = line.substring((NEW_HOME_PREFIX + DELIMITER).length());
            if (line == null) {
              message = "Ignoring real home line in " + invFile + " with no " + NEW_HOME_PREFIX + " path on the line.";
              if (s_log.isEnabledFor(Priority.WARN)) s_log.warn("ECM: " + message);
              warningMessages.append(message + lineSeparator);
              continue;
            }
            line = line.trim();
            if (line.length() == 0) {
              message = "Ignoring real home line in " + invFile + " with no " + NEW_HOME_PREFIX + " path on the line; only white space.";
              if (s_log.isEnabledFor(Priority.WARN)) s_log.warn("ECM: " + message);
              warningMessages.append(message + lineSeparator);
              continue;
            }
            // A real home line directly after another real home line is ignored, so each original
            // home maps to exactly one real home.
            if (readNewHomeLast) {
              message = "Ignoring real home line which follows another real home line: each real home line should follow original home or inventory line.";
              if (s_log.isEnabledFor(Priority.WARN)) s_log.warn("ECM: " + message);
              warningMessages.append(message + lineSeparator);
              continue;
            }
            if (homeMapping == null) homeMapping = new ArrayList();
            // A real home pairs with the pending original home; otherwise it becomes a
            // null-original mapping that matches any home.
            if (readOldHomeLast) {
              homeMapping.add(new String[]{oldHome, line});
            } else {
              homeMapping.add(new String[]{null, line});
              atMostOneHome = true;
            }
            inventoryCollectionInProgress = true;
            readOldHomeLast = false;
            readNewHomeLast = true;
          }
        } // end of while loop for reading lines
        // The final block is flushed at end of file, including a block made only of home lines.
        if (inventoryCollectionInProgress) {
          addReadInInventory(inventory, homeMapping, inventories, readOldHomeLast, warningMessages);
        }
      } catch(FileNotFoundException e) {
          // If the file disappears between the existence check and the open, the result is null
          // rather than an error.
          return null;
      }

      long timestampAfter = file.lastModified();
      // A changed modification time discards everything read. The caller catches the exception and
      // proceeds with no additional inventories, adding a warning.
      if (timestampBefore != timestampAfter) {
        throw new ConcurrentModificationException("File \"" + invFile + "\" has changed while it was being read. " +
                                                  "Any inventories inside were ignored.");
      }

      return inventories.isEmpty() ? null: inventories;
    } finally {
      if (in != null) {
        // The reader is closed on every path; failures while closing are ignored.
        try {
          in.close();
        } catch(Throwable ignore) {}
      }
    }
  }


  /**
   * Appends the block's entry. A pending original home was never paired with a real home and so
   * was never put in the mapping; it is reported as ignored.
   */
  private void addReadInInventory(String inventory, ArrayList homeMapping, ArrayList inventories, boolean readOldHomeLast, StringBuffer warningMessages) {
      inventories.add(new Object[]{inventory, homeMapping});
      if (readOldHomeLast) {
        String message = "Ignoring original home line which is followed by inventory line: each original home line should be followed by real home line.";
        if (s_log.isEnabledFor(Priority.WARN)) s_log.warn("ECM: " + message);
        warningMessages.append(message + BaseTrackUtilities.getLineSeparator());
      }
  }

  private String removeSlashIfAny(String path) {
    // Removes exactly one trailing "/" or "\", so "C:\h\" becomes "C:\h" and "//" becomes "/"; an
    // empty string is returned unchanged.
    return (path.endsWith("\\") || path.endsWith("/")) ? path.substring(0, path.length()-1): path;
  }


  /**
   * Fills one home in three passes. Pass one creates components of type 1, links dependees, keeps
   * only the latest patchset of each name and defers patch components. Pass two records the kept
   * patchsets. Pass three attaches each patch component to its base component, found by key.
   * oldHomeIndex is the inventory's own index; homeIndexMap translates it for components.
   */
  private void mineHomeInventory(BaseInventoryComponents components,
                                 OiiiInstallInventory installInventory,
                                 int[] homeIndexMap,
                                 int oldHomeIndex,
                                 StringBuffer warningMessages)
  {
    BaseInventoryComponent tempComponent = null;
    // The home in components is found through the translated index, which collectInventory
    // assigned before calling this.
    BaseHome home = components.getBaseHomes()[homeIndexMap[oldHomeIndex]];

    Map patchSetMap = new HashMap();
    Vector listOfComps = installInventory.getAllCompsVect(oldHomeIndex);
    int numOfComps = listOfComps.size();
    Vector listOfPatchComps = new Vector();
    for (int compCount =0; compCount < numOfComps; compCount++) {
      OiiiCompInvEntry comp = (OiiiCompInvEntry) listOfComps.elementAt(compCount);
      OiiiCompInstallID installId = comp.getCompInstallID();
      // Patch components (type 2) are processed after all other components
      if (installId.getCompType() == 2) {
        listOfPatchComps.addElement(comp);
        continue;
      }
      OiiiVersion version = comp.getVersion();

      OiiiInstallCompInvEntry compInvEntry = installInventory.getInstallCompInvEntry(installId,oldHomeIndex);
      OiiiVersion installVersion = compInvEntry.getInstallerVersion();
      OiiiVersion minDeInstallVersion = compInvEntry.getInstallerVersion();
      Vector langs = comp.getLanguages();
      // Languages are joined with commas, so ["en","fr"] gives "en,fr" and an empty list gives "".
      String strLangs = "";
      int numOfLangs = langs.size();
      for (int langCount =0; langCount < numOfLangs; langCount++) {
        if (langCount > 0) strLangs = strLangs + ",";
        strLangs = strLangs + langs.elementAt(langCount);
      }

      // Record the properties of the home
      OiiiOracleHomeInfo homeInfo = installInventory.getHomeInfo(oldHomeIndex);
      if (homeInfo != null) {
        // Get the ARU Platform ID and add it to the Home as a property.
        int aruid = homeInfo.getARUID();
        if (aruid != 0) home.setProperty(ARU_PLATFORM_ID, Integer.toString(aruid));

        Vector nodeList = homeInfo.getNodeList();
        if (nodeList != null) {
          int nodeListLength = nodeList.size();
          if (nodeListLength > 0) {
            // The node names are joined with commas; IS_CRS is set only when the node list is
            // non-empty and the home reports itself as a cluster home.
            StringBuffer nodeBuffer = new StringBuffer((String)nodeList.get(0));
            for (int nodeIndex=1; nodeIndex < nodeListLength; nodeIndex++) {
              nodeBuffer.append(",");
              nodeBuffer.append((String)nodeList.get(nodeIndex));
            }
            if (homeInfo.isCRSHome()) {
              home.setProperty(IS_CRS, "Y");
            }
            home.setProperty(CLUSTER_NODES, nodeBuffer.toString());
          }
        }

        // Get the GUID for the home and set it as a property.
        String homeGUID = homeInfo.getGUID();
        if ( null != homeGUID && 0 != homeGUID.length() ) {
          home.setProperty(HOME_GUID, homeGUID);
        }

        // Get the Oracle Home location and determine the read-write status of the home.
        File oracleHomeLocation = new File(homeInfo.getLocation());
        if ( null != oracleHomeLocation ) {
          // For example, a home that can be read but not written gets HOME_RW_STATUS "1".
          int rwStatus = 0x00;
          if ( oracleHomeLocation.canRead() ) {
            rwStatus = rwStatus | CENTRAL_INVENTORY;
          }
          if ( oracleHomeLocation.canWrite() ) {
            rwStatus = rwStatus | WINDOWS_INVENTORY;
          }
          home.setProperty(HOME_RW_STATUS, Integer.toString(rwStatus));
        }
      }

      if (installId.getCompType() == 4) {
        // If it is a patchset, check if it is of higher
        // version; if it is, use it, else do not use it
        String patchSetName = installId.getName();
        if (patchSetMap.containsKey(patchSetName)) {
          OiiiCompInvEntry addedComp = (OiiiCompInvEntry) patchSetMap.get(patchSetName);
          OiiiVersion addedCompVersion = addedComp.getVersion();
          // Only a strictly later version replaces the stored entry; an equal or earlier version
          // keeps the entry seen first.
          if (version.laterThan(addedCompVersion)) {
            patchSetMap.remove(patchSetName);
            patchSetMap.put(patchSetName, comp);
          }
        }else {
          // Putting into a Map so that only the latest version of each patchset is kept
          patchSetMap.put(patchSetName, comp);
        }
      } else {
        if (installId.getCompType() == 1) {
          Date date = compInvEntry.getInstallTime();
          String installTime = "";
          if (date != null) {
            installTime = BaseTrackUtilities.convertTSToString(BaseTrackUtilities.convertDateToTS(date));
          }
          // The component is keyed by its translated home index, name and version string, so the
          // same component found again in one run reuses the existing object.
          tempComponent = components.getOrCreateComponent(homeIndexMap[oldHomeIndex], installId.getName(), version.getVerString());
          tempComponent.init(compInvEntry.getProdHomeLoc(), installVersion.getVerString(),
                             minDeInstallVersion.getVerString(), strLangs, comp.isTopLevel(),
                             comp.getDescription(),
                             comp.getName(),
                             installTime);
        }
        Vector dependees = comp.getDependees();
        int depNum = dependees.size();
        // Created per component on the first dependee; it drops repeats of the same name, version
        // and home.
        ArrayList uniqueDependees = null; //will be created if needed
        for (int depCount = 0; depCount < depNum; depCount++) {
          OiiiCompIdOhPair dependee = (OiiiCompIdOhPair)dependees.elementAt(depCount);
          OiiiCompInstallID dependeeCompInstallId = dependee.getCompID();
          // The dependee is looked up in the home it records, which may be a different home of
          // this inventory; its index is translated at the lookup below.
          OiiiCompInvEntry installedDependee = installInventory.getCompatCompEntry(dependeeCompInstallId,
                                                                                   dependee.getOHIndex()
                                                                                   );

          // An unresolved dependee is logged, added to the warnings and skipped; the component's
          // other dependees are still processed.
          if (installedDependee == null) {
            Object[] msgArgs = {
              (comp.getName() == null) ? "" : comp.getName(),
              (version.getVerString() == null) ? "" : version.getVerString()
            };
            String message = "Unknown Dependee Error. Home: " + homeInfo.getName() +
                             ", Home Location " + homeInfo.getLocation() +
                             ", Component: " + msgArgs[0] +
                             ", Component Version: " + msgArgs[1] +
                             ". Ignoring the dependee and continuing.";
            s_log.warn("ECM: " + message);
            warningMessages.append(message  + BaseTrackUtilities.getLineSeparator());
            continue;
          }
          OiiiCompInstallID installedDependeeCompInstallId = installedDependee.getCompInstallID();
          OiiiVersion dependeeVersion = installedDependeeCompInstallId.getVersion();
          int depHomeIndex = homeIndexMap[dependee.getOHIndex()];
          String depName = installedDependeeCompInstallId.getName();
          String depVersion = dependeeVersion.getVerString();
          if (uniqueDependees == null) uniqueDependees = new ArrayList(1);
          if (!checkForDuplicates(uniqueDependees, depHomeIndex, depName, depVersion)) {
            components.addDependee(tempComponent, depHomeIndex, depName, depVersion);
          }
        }
      }
    }

    // Process all the patchsets from the patchSetMap
    Set keys = patchSetMap.keySet();
    Iterator keyIter = keys.iterator();
    while (keyIter.hasNext()) {
      String key = (String) keyIter.next();
      OiiiCompInvEntry comp = (OiiiCompInvEntry)patchSetMap.get(key);
      OiiiCompInstallID installId = comp.getCompInstallID();
      OiiiVersion version = comp.getVersion();

      OiiiInstallCompInvEntry compInvEntry = installInventory.getInstallCompInvEntry(installId,oldHomeIndex);
      OiiiVersion installVersion = compInvEntry.getInstallerVersion();
      OiiiVersion minDeInstallVersion = compInvEntry.getInstallerVersion();
      Vector langs = comp.getLanguages();
      String strLangs = "";
      int numOfLangs = langs.size();
      for (int langCount =0; langCount < numOfLangs; langCount++) {
        if (langCount > 0) strLangs = strLangs + ",";
        strLangs = strLangs + langs.elementAt(langCount);
      }

      // Entries that were stored as patchsets are cast to the patchset entry type to read their
      // install time and description.
      OiiiInstallPatchSetInvEntry installPatchSet = (OiiiInstallPatchSetInvEntry)compInvEntry;
      Date date = installPatchSet.getInstallTime();
      String patchSetInstallTime = "";
      if (date != null) {
        patchSetInstallTime = BaseTrackUtilities.convertTSToString(BaseTrackUtilities.convertDateToTS(date));
      }

      BasePatchSet patchset = home.getOrCreatePatchSet(installId.getName(),
                                                       version.getVerString());
      patchset.init(patchSetInstallTime, comp.getName(), installPatchSet.getDescription(),
                    installVersion.getVerString(), minDeInstallVersion.getVerString());
    }

    // Patch components come last so that their base components, created in the first pass, can be
    // found by key.
    int numOfPatchComps = listOfPatchComps.size();
    for (int compCount = 0; compCount < numOfPatchComps; compCount++) {
      OiiiCompInvEntry comp = (OiiiCompInvEntry) listOfPatchComps.elementAt(compCount);
      OiiiCompInstallID installId = comp.getCompInstallID();
      OiiiVersion version = comp.getVersion();

      OiiiInstallCompInvEntry compInvEntry = installInventory.getInstallCompInvEntry(installId, oldHomeIndex);
      OiiiVersion installVersion = compInvEntry.getInstallerVersion();
      OiiiVersion minDeInstallVersion = compInvEntry.getInstallerVersion();
      Vector langs = comp.getLanguages();
      String strLangs = "";
      int numOfLangs = langs.size();
      for (int langCount =0; langCount < numOfLangs; langCount++) {
        if (langCount > 0) strLangs = strLangs + ",";
        strLangs = strLangs + langs.elementAt(langCount);
      }
      OiiiInstallPatchInvEntry installPatch = (OiiiInstallPatchInvEntry)compInvEntry;
      OiiiCompInstallID baseCompId = installPatch.getBaseID();
      OiiiVersion baseCompVersion = baseCompId.getVersion();
      // The key combines the translated home index with the base component's name and version, the
      // same values used when the base component was created.
      String key = BaseTrackUtilities.generateId(homeIndexMap[oldHomeIndex],
                         baseCompId.getName(), baseCompVersion.getVerString());
      tempComponent = components.getBaseComponent(key);

      if (tempComponent != null) {
        Date date = compInvEntry.getInstallTime();
        String patchInstallTime = "";
        if (date != null) {
          patchInstallTime = BaseTrackUtilities.convertTSToString(BaseTrackUtilities.convertDateToTS(date));
        }
        BaseVersionedPatch versionedPatch = new BaseVersionedPatch(tempComponent);
        versionedPatch.init(installId.getName(),
                           version.getVerString(),
                           compInvEntry.getProdHomeLoc(),
                           patchInstallTime,
                           comp.getName(),
                           compInvEntry.getDescription(),
                           strLangs,
                           installVersion.getVerString(),
                           minDeInstallVersion.getVerString());
        tempComponent.setVersionedPatch(versionedPatch);

        // When the patch belongs to a patchset, it is also attached to that patchset in the
        // patchset's own home. That home may differ from this one, and the patchset is created if
        // it is not yet present.
        OiiiCompIdOhPair psPair = installPatch.getPSetIDOH();
        if (psPair != null) {
          OiiiCompInstallID psID = psPair.getCompID();
          BaseHome patchsetHome = components.getBaseHomes()[homeIndexMap[psPair.getOHIndex()]];
          BasePatchSet patchset = patchsetHome.getOrCreatePatchSet(psID.getName(), psID.getVersion().getVerString());
          patchset.addVersionedPatch(versionedPatch);
        }
      } else {
        // A missing base component only adds a warning, without logging; the patch is dropped.
        String message = "Base Component \"" + baseCompId.getName() +
                         "\" of version " + "\"" +
                         baseCompVersion.getVerString() + "\"" +
                         " not found for patch component " +
                         "\"" + installId.getName() + "\"";
        warningMessages.append(message  + BaseTrackUtilities.getLineSeparator());
      }
    }

  }

  // Returns true if the id built from name, version and index is
  // already in the list; otherwise adds it and returns false.
  private boolean checkForDuplicates(ArrayList list, int index, String name, String version) {
    // For example, name "db", version "1.0" and index 3 give the id "db 1.0 3".
    String id = name + " " + version + " " + index;
    int size = list.size();
    for (int i=0; i<size; i++) {
      if (id.equals((String)list.get(i))) {
        return true;
      }
    }
    list.add(id);
    return false;
  }

  /**
   * Attaches each interim patch of one home to the home, links it to the components it patches,
   * and records its bugs and patched files. It relies on components for every home of this
   * inventory already being present, because associations may point at other homes through
   * homeIndexMap.
   */
  private void mineOneOffPatches(OiiiInstallAreaControl areaControl,
                              BaseInventoryComponents components,
                              OiiiInstallInventory installInventory,
                              int[] homeIndexMap,
                              int oldHomeIndex, StringBuffer warningMessages)
  {
    BaseHome home = components.getBaseHomes()[homeIndexMap[oldHomeIndex]];
    // Only the keys are used: the combined file paths already registered for this home across all
    // of its interim patches, so a path repeated by a later patch is dropped.
    HashMap filenameSet = new HashMap(1);

    // Process each one off in the home
    Vector listOfOneOffs = installInventory.getAllOneoffInvEntries(oldHomeIndex);
    int listOfOneOffsSize = listOfOneOffs.size();
    for (int oneOffCount = 0; oneOffCount < listOfOneOffsSize; oneOffCount++) {
      OiiiInstallOneoffInvEntry oneOff = (OiiiInstallOneoffInvEntry)listOfOneOffs.elementAt(oneOffCount);

      String oneoffId = oneOff.getID().getID();
      String description = oneOff.getDescription();
      boolean isRollbackable = oneOff.isRollbackable();
      // Acquire the timestamp
      Date date = oneOff.getTimestamp();
      Timestamp ts = null;
      if (date != null) {
        ts = BaseTrackUtilities.convertDateToTS(date);
      }

      // add the oneoff to the home
      PatchInterface oneOffPatch = home.addPatch(oneoffId, ts, description, isRollbackable);

      // Record component associations
      Vector oneOffComponents = oneOff.getCompatBaseComps();
      for (int baseCompCount=0; baseCompCount < oneOffComponents.size(); baseCompCount++) {
        OiiiCompIdOhPair comp = (OiiiCompIdOhPair) oneOffComponents.elementAt(baseCompCount);
        OiiiCompInstallID compid = comp.getCompID();
        // The entry is looked up in the home being mined, although the pair's own home index is
        // what gets translated for the component key below.
        OiiiCompInvEntry cie = installInventory.getCompInvEntry(compid, oldHomeIndex);
        if (cie == null) {
          String oneOffHomeLocation = null;
          String compName = null;
          String compVersion = null;
          try {
            oneOffHomeLocation = home.getLocation();
            compName = compid.getName();
            compVersion = compid.getVersion().getVerString();
          } catch(Throwable ignore) {}
          String message =
            "Did not find OUI component or patchset patch referenced by interim patch " +
            oneoffId + " in home " + oneOffHomeLocation + ". The referenced component or patch (" +
            compName + " " + compVersion + ") was ignored.";
          if (s_log.isEnabledFor(Priority.WARN)) s_log.warn("ECM: " + message);
          warningMessages.append(message + BaseTrackUtilities.getLineSeparator());
        } else {
          // The entry's own install ID replaces the one from the pair, and its type decides how
          // the base component is found.
          compid = cie.getCompInstallID();
          if (compid.getCompType() == 1) {
            BaseInventoryComponent tempComponent = null;
            int newOHIndex = homeIndexMap[comp.getOHIndex()];
            // A type 1 entry is the base component itself, keyed by its own name and version in
            // the translated home.
            String key = BaseTrackUtilities.generateId(newOHIndex, compid.getName(), compid.getVersion().getVerString());
            tempComponent = components.getBaseComponent(key);
            if (tempComponent != null) {
              tempComponent.addPatch(oneOffPatch);
            } else {
              String oneOffHomeLocation = null;
              String compName = null;
              String compVersion = null;
              try {
                oneOffHomeLocation = home.getLocation();
                compName = compid.getName();
                compVersion = compid.getVersion().getVerString();
              } catch(Throwable ignore) {}
              String message =
                "Could not find the base component " +
                compName + " " + compVersion + " for the interim patch " +
                oneoffId + " " + compVersion + " in home " + oneOffHomeLocation;
              warningMessages.append(message   + BaseTrackUtilities.getLineSeparator());
            }
          } else if (compid.getCompType() == 2) {
            BaseInventoryComponent baseComponent = null;
            int newOHIndex = homeIndexMap[comp.getOHIndex()];
            OiiiPatchInstallID patchInstallId = (OiiiPatchInstallID)compid;
            OiiiVersion baseCompVersion = patchInstallId.getBaseVersion();
            String baseVersion = baseCompVersion.getVerString();
            // A type 2 entry is a patch component: the key pairs its name with its base version,
            // so it finds the component that the patch was applied to.
            String key = BaseTrackUtilities.generateId(newOHIndex, compid.getName(),
                         baseVersion);
            baseComponent = components.getBaseComponent(key);

            if (baseComponent != null) {
              baseComponent.addPatch(oneOffPatch);
            } else {
              String oneOffHomeLocation = null;
              String compName = null;
              String compVersion = null;
              try {
                oneOffHomeLocation = home.getLocation();
                compName = compid.getName();
                compVersion = compid.getVersion().getVerString();
              } catch(Throwable ignore) {}
              String message =
                "Could not find the base component " +
                compName + " " + baseVersion + " for the patch component " +
                compName + " " + compVersion + " in home " +
                oneOffHomeLocation + " while collecting information for the interim patch";
              warningMessages.append(message   + BaseTrackUtilities.getLineSeparator());
            }
          } else {
            // Any other type only adds a warning; the patch stays on the home without this
            // association.
            String message =
              "Oracle Inventory in an inconsistent state." +
              "Interim patch " + oneoffId + " is of an unknown type.";
            s_log.warn("ECM: " + message);
            warningMessages.append(message + BaseTrackUtilities.getLineSeparator());
          }
        }
      }

      // Bugs
      Vector bugsList = oneOff.getBugs();
      for (int bugsCount = 0; bugsCount < bugsList.size(); bugsCount++) {
        // Currently, bug fixed is a single String with no platform info
        String bugFixed = (String)bugsList.elementAt(bugsCount);
        // Each fixed bug is recorded with no platform value.
        oneOffPatch.addBug(bugFixed, null);
      }

      // Files patched
      Vector filesList = oneOff.getFilesPatched();
      // Holds only the path of the owner currently being examined in the loop below.
      String parentFilePath = null;
      for (int filesCount = 0; filesCount < filesList.size(); filesCount++) {
        OiiiFileMapFileEntry file = (OiiiFileMapFileEntry)filesList.elementAt(filesCount);

        if (file == null) {
          String message = "file number " + filesCount + " in interim patch " +
                           oneoffId + " is invalid.";
          s_log.warn("ECM: " + message);
          warningMessages.append(message + BaseTrackUtilities.getLineSeparator());
          continue;
        }
        String filePath = file.getFilePath();
        if (filePath == null) {
          String message = "file path for " + file.getName() + " in interim patch " +
                           oneoffId + " is invalid.";
          s_log.warn("ECM: " + message);
          warningMessages.append(message + BaseTrackUtilities.getLineSeparator());
          continue;
        }
        // Prefix the path with the paths of all owner file entries
        while ((file = file.getOwnerFileEntry()) != null) {
          parentFilePath = file.getFilePath();
          if (parentFilePath == null) {
            String message = "Parent file path for " + file.getName() +
                             " in interim patch " + oneoffId + " is invalid.";
            s_log.warn("ECM: " + message);
            warningMessages.append(message + BaseTrackUtilities.getLineSeparator());
            // An owner with a null path is reported and left out of the prefix; the walk still
            // continues to that owner's own owner.
            continue;
          }
          filePath = parentFilePath + " : " + filePath;
        }
        String message = null;
        boolean shortened = false;
        // An overlong path gets two warnings, one for the original and one for the shortened
        // value, and is then cut to MAX_COMBINED_FILE_SIZE characters.
        if (filePath.length() > MAX_COMBINED_FILE_SIZE) {
          message = "File name \"" + filePath + "\" is too long. " +
                    "(This file is affected by patch " + oneOffPatch.getId() +
                    " applied to home " + home.getLocation() + ".)";
          if (s_log.isEnabledFor(Priority.WARN)) s_log.warn("ECM: " + message);
          warningMessages.append(message + BaseTrackUtilities.getLineSeparator());
          filePath = filePath.substring(0,MAX_COMBINED_FILE_SIZE);
          message = "Shortening the file name to \"" + filePath + "\".";
          if (s_log.isEnabledFor(Priority.WARN)) s_log.warn("ECM: " + message);
          warningMessages.append(message + BaseTrackUtilities.getLineSeparator());
          shortened = true;
        }
        // The comparison uses the possibly shortened path, so two long paths that share their
        // first 1024 characters clash; the first one registered wins.
        if (filenameSet.containsKey(filePath)) {
          message =
            "File name \"" + filePath + "\" is the same as a " +
            "file name already registered in home " + home.getLocation() + ". " +
            ((shortened)?
               "(Shortening of the file name(s) may have contributed to the file name clash.)":
               "") +
            " This file is ignored.";
          if (s_log.isEnabledFor(Priority.WARN)) s_log.warn("ECM: " + message);
          warningMessages.append(message + BaseTrackUtilities.getLineSeparator());
          continue;
        }
        filenameSet.put(filePath, null);
        // The file is registered on the home and then linked to the patch, with no extra
        // attributes.
        BasePatchedFile patchedFile = (BasePatchedFile)home.addFile(filePath, null);
        oneOffPatch.addFile(patchedFile, null, null);
      }
    }
  }

  // Returns the tracking message bundle
  public static ResourceBundle getTrkMsgBundle()
  {
    // All message-bundle keys used in this class are looked up through this accessor.
    return SnapshotFactory.getTrkMsgBundle();
  }
}
