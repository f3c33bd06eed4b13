/*
 * Writes an inventory snapshot into the repository in three dependent phases: homes with their
 * patchsets and one-off patches, then components and their links, then fixed bugs and tracked
 * files. A row that yields a new key goes through an ECM_CT stored procedure one at a time, and
 * the returned RAW GUID is stored on the Java object. Rows that only reference keys are gathered
 * as parameter arrays and written with batched INSERTs after each loop. Later phases read GUIDs
 * set by earlier ones, so saveIntoRepository must run the phases in this order, and
 * TrackUtilities.fitIntoRepository applies column length limits before values are bound.
 */
package oracle.sysman.eml.ecm.track;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Enumeration;

import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.BaseHome;
import oracle.sysman.comm.ecm.trk.BaseInventoryComponent;
import oracle.sysman.comm.ecm.trk.BaseInventoryComponents;
import oracle.sysman.comm.ecm.trk.PatchedFileInterface;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;

import org.apache.log4j.Category;

public class InventoryComponents extends BaseInventoryComponents
  implements SnapshotComponentInterface
{
  private static final Category s_log = Category.getInstance(InventoryComponents.class.getName());

  public Home[] getHomes()
  {
    return (Home[]) super.getBaseHomes();
  }

  public Home getHome(int i)
  {
    return (Home) super.getBaseHome(i);
  }

  public Home getHome(String location)
  {
    return (Home) super.getBaseHome(location);
  }

  protected BaseHome createBaseHome()
  {
    return new Home();
  }

  /**
   * The Home[] runtime type lets the (Home[]) casts of the base home array in getHomes and
   * saveIntoRepository succeed; a BaseHome[] array would fail those casts with ClassCastException.
   */
  protected BaseHome[] createBaseHomeArray(int size)
  {
    return new Home[size];
  }

  /**
   * Components built through this factory are InventoryComponent objects, which the casts in
   * getComponent, saveComponentsEtc and saveBugs depend on.
   */
  public BaseInventoryComponent createBaseInventoryComponent(int homeIndex, String name, String version)
  {
    return new InventoryComponent(homeIndex, name, version);
  }

  public InventoryComponent getComponent(String id)
  {
    return (InventoryComponent) super.getBaseComponent(id);
  }

  public void saveIntoRepository(OracleConnection connection, RAW snapshotId)
    throws RepositoryOperationException
  {
    // A null connection is rejected before any statement runs.
    if (connection == null)
      throw new RepositoryOperationException("Missing Repository Connection.", 
                                             TrackResourceBundle.class.getName(),
                                             "REP_CONN_MISSING",
                                             null, null);

    // The order is required: components bind home and patchset GUIDs, and bug and file rows bind
    // one-off patch and component GUIDs, all assigned by the phases before them.
    try
    {
      saveHomesPatchsetsAndOneOffs(connection, snapshotId, (Home[]) m_homes);

      saveComponentsEtc(connection);

      saveBugs(connection, (Home []) m_homes);
    }
    catch (SQLException sqle)
    {
      // Only the SQL error's message is carried into the new exception.
      throw new RepositoryOperationException(sqle.getMessage());
    }
    catch (ParseException e)
    {
      // The timestamp strings passed to convertStringToTS_UTC are the parsed values here, so any
      // ParseException is reported under the INVALID_TIMESTAMP key.
      throw new RepositoryOperationException("Parse Exception.", 
                                             TrackResourceBundle.class.getName(),
                                             "INVALID_TIMESTAMP",
                                             null, null);

    }
    catch (RepositoryOperationException e)
    {
        throw e;
    }
  }

  /**
   * Inserts each home, then its patchsets and one-off patches, one procedure call per object,
   * storing every returned GUID on that object. Home properties and one-off patched files need
   * only those GUIDs, so they are queued across all homes and inserted in two batches at the end;
   * two homes with two properties each yield one batch of four property rows.
   */
  private void saveHomesPatchsetsAndOneOffs(OracleConnection connection, RAW snapshotId, Home[] homes)
    throws SQLException, ParseException, RepositoryOperationException
  {
    // rows collected here are inserted in batches after all homes are processed
    ArrayList propertyParams = new ArrayList();
    ArrayList patchedFileParams = new ArrayList();

    Home home;
    PatchSet patchset;
    OneOffPatch oneOffPatch;
    int numberOfHomes = homes.length;
    Integer ouiPlatformInt;
    RAW homeGuid;
    String pName;
    Enumeration pNames;

    ArrayList patchsets;
    ArrayList oneOffPatches;
    ArrayList patchedFiles;

    int numberOfPatchsets, num, j, numOfPatchedFiles, k;
    RAW patchsetGuid;
    int ouiPlatform;
    OneOffPatchedFile patchedFile;
    RAW patchGuid;

    for (int i = 0; i < numberOfHomes; i++)
    {
      home = (Home) homes[i];
      ouiPlatform = home.getOUIPlatform();
      ouiPlatformInt = (ouiPlatform == 0) ? null : new Integer(ouiPlatform);

      // The procedure has seven placeholders but six input values; the result is cast to RAW and
      // becomes the GUID that every child row of this home binds.
      homeGuid = (RAW) TrackUtilities.executeCallableStatement(connection,
        "begin ECM_CT.INSERT_CONTAINER(?, ?, ?, ?, ?, ?, ?); end;",
        new int[] {5, 1, 1, 1, 2, 1},
        new Object[] {snapshotId, 
                      TrackUtilities.fitIntoRepository(home.getType(), 64, false, "home type", home, false),
                      TrackUtilities.fitIntoRepository(home.getName(), 64, false, "home name", home, false),
                      TrackUtilities.fitIntoRepository(home.getLocation(), 128, false, "home location", home, false),
                      ouiPlatformInt, // a platform of 0 is stored as null
                      home.getIsClonable() ? "Y" : "N"},
        5);
      // Stored on the home because saveComponentsEtc and saveBugs read it back in later phases.
      home.setGuid(homeGuid);

      pNames = home.getPropertyNames();
      // A null enumeration is tolerated and adds no property rows.
      if (pNames != null)
      {
        pName = null;

        while (pNames.hasMoreElements())
        {
          pName = (String) pNames.nextElement();
          
          // Names are limited to 64 characters and values to 1024, the limits given to
          // fitIntoRepository together with a label and the owning home.
          propertyParams.add(new Object[] {homeGuid, 
                                           TrackUtilities.fitIntoRepository(pName, 64, false, "home property name", home, false),
                                           TrackUtilities.fitIntoRepository(home.getProperty(pName), 1024, false, "home property value", home, false)
                                          });
        }
      }

      patchsets = home.getPatchSets();
      if (patchsets != null)
      {
        numberOfPatchsets = patchsets.size();
        patchset = null;

        for (j = 0; j < numberOfPatchsets; j++)
        {
          patchset = (PatchSet) patchsets.get(j);

          // Each patchset binds the home GUID and returns its own GUID.
          patchsetGuid = (RAW) TrackUtilities.executeCallableStatement(connection,
            "begin ECM_CT.INSERT_PATCHSET(?, ?, ?, ?, ?, ?, ?, ?, ?); end;",
            new int[] {1, 1, 5, 1, 1, 1, 1, 1},
            new Object[] {TrackUtilities.fitIntoRepository(patchset.getName(), 128, false, "patchset internal name", patchset, false),
                          TrackUtilities.fitIntoRepository(patchset.getVersion(), 64, false, "patchset version", patchset, false),
                          homeGuid,
                          TrackUtilities.fitIntoRepository(patchset.getDescription(), 1024, true, "patchset description", patchset, true),
                          TrackUtilities.fitIntoRepository(patchset.getExternalName(), 128, true, "patchset (external) name", patchset, false),
                          TrackUtilities.fitIntoRepository(patchset.getInstallerVersion(), 64, true, "installer version for patchset", patchset, true),
                          TrackUtilities.fitIntoRepository(patchset.getMinDeinstallerVersion(), 64, true, "minimum installer version to deinstall patchset", patchset, true),
                          TrackUtilities.convertStringToTS_UTC(patchset.getInstallTime(), null)
                         },
              5);
          // Kept so that versioned patches in saveComponentsEtc can bind the GUID of their
          // patchset.
          patchset.setGuid(patchsetGuid);
        }
      }

      oneOffPatches = home.getOneOffPatches();

      if (oneOffPatches != null)
      {
        num = oneOffPatches.size();
        oneOffPatch = null;

        for (j = 0; j < num; j++)
        {
          oneOffPatch = (OneOffPatch) oneOffPatches.get(j);

          // The trailing comma in the value array is legal Java and adds no element, so five
          // values match the five type codes.
          patchGuid = (RAW) TrackUtilities.executeCallableStatement(connection,
            "begin ECM_CT.INSERT_PATCH(?, ?, ?, ?, ?, ?); end;",
            new int[] {1, 5, 1, 1, 1},
            new Object[] {TrackUtilities.fitIntoRepository(oneOffPatch.getId(), 128, false, "oneoff patch id", oneOffPatch, false),
                          homeGuid,
                          TrackUtilities.convertStringToTS_UTC(oneOffPatch.getTimestamp(), null),
                          TrackUtilities.fitIntoRepository(oneOffPatch.getDescription(), 1024, true, "oneoff patch description", oneOffPatch, true),
                          oneOffPatch.canBeRolledBack() ? "Y" : "N",
                         },
            5);
          // Set now because component-patch links and fixed-bug rows in the later phases read this
          // GUID.
          oneOffPatch.setGuid(patchGuid);

          patchedFiles = oneOffPatch.getFiles();

          if (patchedFiles != null)
          {
            numOfPatchedFiles = patchedFiles.size();
            patchedFile = null;

            for (k = 0; k < numOfPatchedFiles; k++)
            {
              patchedFile = (OneOffPatchedFile) patchedFiles.get(k);

              // Each queued file row carries the GUID just returned for its patch, so it can only
              // be built after that insert.
              patchedFileParams.add(new Object[] { patchGuid,
                                                  TrackUtilities.fitIntoRepository(patchedFile.getFile().getFileName(), 
                                                                                                               1024, false, "patched file name", patchedFile, false),
                                                  TrackUtilities.fitIntoRepository(patchedFile.getVersion(), 64, false, "patched file version", patchedFile, true),
                                                  TrackUtilities.fitIntoRepository(patchedFile.getChecksum(), 32, false, "patched file checksum", patchedFile, true)
                                                });
            } // for ()
          } // if patchedFiles
        } // for oneOffPatch
      } // if oneOffPatches
    } // for ()

    // Each batch runs only when it has rows, so a snapshot with no properties or no patched files
    // issues no statement for them.
    if (!propertyParams.isEmpty())
    {
      TrackUtilities.executePreparedStatement(connection,
        "INSERT INTO MGMT_INV_CONTAINER_PROPERTY (container_guid, property_name, property_value) "
        + " VALUES (?, ?, ?)",
        new int[] {5, 1, 1}, 
        propertyParams,
         null, null, true); 
    }

    if (!patchedFileParams.isEmpty())
    {
      TrackUtilities.executePreparedStatement(connection,
        "INSERT INTO MGMT_INV_PATCHED_FILE (patch_guid, file_name, version, checksum) "
        + " VALUES (?, ?, ?, ?)",
        new int[] {5, 1, 1, 1}, 
        patchedFileParams,
        null, null, true); 
    }
  }

  /**
   * Inserts each component with the GUID of its home from the first phase and stores the component
   * GUID. Versioned-patch, component-to-one-off and component patched-file rows are queued and
   * inserted in three batches. Dependency rows need the GUIDs of both ends, so they are built in a
   * second loop once every component has been inserted.
   */
  private void saveComponentsEtc(OracleConnection connection)
    throws SQLException, ParseException, RepositoryOperationException
  {
    // the other items to be inserted; components with related dependency etc., and versioned patches:
    ArrayList versionedPatchParams = new ArrayList();   // from VersionedPatch for each component (if there are any)
    ArrayList oneOffCompRelationshipParams = new ArrayList();
    ArrayList compDependeeParams = new ArrayList();
    ArrayList compPatchedFilesParams = new ArrayList();

    ArrayList compPatchFileLocsForHome = new ArrayList();

    InventoryComponent component;
    ArrayList components = getAllComponents();
    int numberOfComponents = components.size();
    Home home;
    VersionedPatch versionedPatch;

    RAW homeGuid;
    RAW componentGuid;
    int j, num, numOfFiles;
    PatchSet patchset;
    RAW oneOffPatchGuid, patchsetGuid;
    ArrayList patchedFiles;
    ArrayList oneOffPatches;
    ArrayList dependees;
    OneOffPatch oneOffPatch;
    int numberOfDependees;

    for (int i = 0; i < numberOfComponents; i++)
    {
      component = (InventoryComponent) components.get(i);
      home = component.getHome();
      // Depends on the home GUID set in the first phase.
      homeGuid = home.getGuid();

      // Twelve placeholders and eleven input values; the returned RAW becomes this component's
      // GUID.
      componentGuid = (RAW) TrackUtilities.executeCallableStatement(connection,
        "begin ECM_CT.INSERT_COMPONENT(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?); end;",
        new int[] {1, 1, 5, 1, 1, 1, 1, 1, 1, 1, 1},
        new Object[] {TrackUtilities.fitIntoRepository(component.getName(), 128, false, "component (internal) name", component, false),
                      TrackUtilities.fitIntoRepository(component.getVersion(), 64, false, "component (base) version", component, false),
                      homeGuid,
                      TrackUtilities.fitIntoRepository(component.getDescription(), 1024, true, "component description", component, true),
                      TrackUtilities.fitIntoRepository(component.getExternalName(), 128, true, "component (external) name", component, false),
                      TrackUtilities.fitIntoRepository(component.getLanguages(), 1024, true, "component language list", component, true),
                      TrackUtilities.fitIntoRepository(component.getInstallationLocation(), 1024, true, "component installed location", component, true),
                      TrackUtilities.fitIntoRepository(component.getInstallerVersion(), 64, true, "installer version for component", component, true),
                      TrackUtilities.fitIntoRepository(component.getMinDeinstallerVersion(), 64, true, "minimum installer version to deinstall component", component, true),
                      component.isTopLevel() ? "Y" : "N",
                      TrackUtilities.convertStringToTS_UTC(component.getTimestamp(), null)
                     },
        5);
      component.setGuid(componentGuid);

      versionedPatch = component.getVersionedPatch();
      if (versionedPatch != null)
      {
        patchset = versionedPatch.getPatchSet();
        // A versioned patch without a patchset binds null for patchset_guid.
        patchsetGuid = (patchset == null) ? null : patchset.getGuid();

      // Versioned patches get no GUID of their own here; their row is only queued for the batch
      // insert.
      versionedPatchParams.add(new Object[] {
                      TrackUtilities.fitIntoRepository(versionedPatch.getName(), 128, false, "versioned patch (internal) name", versionedPatch, false),
                      TrackUtilities.fitIntoRepository(versionedPatch.getVersion(), 64, false, "versioned patch version", versionedPatch, false),
                      componentGuid,
                      patchsetGuid,
                      TrackUtilities.fitIntoRepository(versionedPatch.getDescription(), 1024, true, "versioned patch description", versionedPatch, true),
                      TrackUtilities.fitIntoRepository(versionedPatch.getExternalName(), 128, true, "versioned patch (external) name", versionedPatch, false),
                      TrackUtilities.fitIntoRepository(versionedPatch.getLanguages(), 1024, true, "versioned patch language list", versionedPatch, true),
                      TrackUtilities.fitIntoRepository(versionedPatch.getLocation(), 1024, true, "versioned patch installed location", versionedPatch, true),
                      TrackUtilities.fitIntoRepository(versionedPatch.getInstallerVersion(), 64, true, "installer version for versioned patch", versionedPatch, true),
                      TrackUtilities.fitIntoRepository(versionedPatch.getMinDeinstallerVersion(), 64, true, "minimum installer version to deinstall versioned patch", versionedPatch, true),
                      TrackUtilities.convertStringToTS_UTC(versionedPatch.getInstallTime(), null)
                      });
      }

      oneOffPatches = component.getOneOffPatches();

      if (oneOffPatches != null)
      {
        num = oneOffPatches.size();
        oneOffPatch = null;
        oneOffPatchGuid = null;

        for (j = 0; j < num; j++)
        {
          // Uses the GUID assigned to this patch object during the first phase.
          oneOffPatchGuid = ((OneOffPatch) oneOffPatches.get(j)).getGuid();

          oneOffCompRelationshipParams.add(new Object[] { componentGuid, oneOffPatchGuid });
        }
      }

      patchedFiles = component.getPatchedFiles();
      if (patchedFiles != null)
      {
        numOfFiles = patchedFiles.size();

        for (j = 0; j < numOfFiles; j++)
        {
          // Patched file names, like other file names, are limited to 1024 characters and are
          // recorded per component.
          compPatchedFilesParams.add(new Object[] {componentGuid,
                                                   TrackUtilities.fitIntoRepository(((PatchedFileInterface) patchedFiles.get(j)).getFileName(),
                                                                                                             1024, false, "file name", component, false)
                                                  });
        }
      }
    } // for i

    // The install time is bound as the eleventh value and converted in SQL by to_date with the
    // 'yyyy-mm-dd hh24:mi:ss' mask, unlike the procedure calls, which receive the converted value
    // directly.
    if (!versionedPatchParams.isEmpty())
    {
      TrackUtilities.executePreparedStatement(connection,
        "INSERT INTO MGMT_INV_VERSIONED_PATCH (name, version, component_guid, patchset_guid, description, "
         + " external_name, languages, installed_location, installer_version, "
         + " min_deinstaller_version, timestamp) "
         + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
         + "  to_date(?,'yyyy-mm-dd hh24:mi:ss'))",
        new int[] {1, 1, 5, 5, 1, 1, 1, 1, 1, 1, 1}, 
        versionedPatchParams,
        null, null, true);
    }

    if (!oneOffCompRelationshipParams.isEmpty())
    {
      TrackUtilities.executePreparedStatement(connection,
        "INSERT INTO MGMT_INV_COMPONENT_PATCH (component_guid, patch_guid) "
         + "VALUES (?, ?) ",
        new int[] {5, 5}, 
        oneOffCompRelationshipParams,
        null, null, true); 
    }

    if (!compPatchedFilesParams.isEmpty())
    {
      TrackUtilities.executePreparedStatement(connection,
        "INSERT INTO MGMT_INV_PATCHED_FILE_COMP (component_guid, file_name) "
        + "VALUES (?, ?) ",
        new int[] {5, 1}, 
        compPatchedFilesParams,
        null, null, true);
    }

    // dependency rules need the GUIDs of all components, so they are collected in a second pass
    for (int i = 0; i < numberOfComponents; i++)
    {
      component = (InventoryComponent) components.get(i);

      dependees = component.getDependees();
      if (dependees != null)
      {
        numberOfDependees = dependees.size();
        for (j = 0; j < numberOfDependees; j++)
        {
          // Each row pairs the referencing component with one dependee, so a component with three
          // dependees adds three rows.
          compDependeeParams.add(new Object[] { component.getGuid(), ((InventoryComponent) dependees.get(j)).getGuid() });
        }
      } // if dependees
    } // for i

    if (!compDependeeParams.isEmpty())
    {
      TrackUtilities.executePreparedStatement(connection,
        "INSERT INTO MGMT_INV_DEPENDENCY_RULE (referencer_guid, dependee_guid) VALUES (?, ?) ",
        new int[] {5, 5}, 
        compDependeeParams,
        null, null, true);
    }
  }

  /**
   * For every home, queues one fixed-bug row per bug of each one-off patch and one file row per
   * tracked file, both binding GUIDs from the earlier phases, then inserts each set in a single
   * batch.
   */
  private void saveBugs(OracleConnection connection, Home [] homes)
    throws SQLException, ParseException, RepositoryOperationException
  {
    ArrayList bugParams = new ArrayList();
    ArrayList fileParams = new ArrayList();
    int j, num, k, numOfBugs, numOfFiles;
    ArrayList bugs;

    int numberOfHomes = homes.length; 
    Bug bug;
    ArrayList oneOffPatches;
    ArrayList files;
    OneOffPatch oneOffPatch;
    InventoryComponent bugComponent;
    RAW oneOffPatchGuid;
    PatchedFile file;
    OneOffPatchedFile patchedFile;

    for (int i = 0; i < numberOfHomes; i++)
    {
      oneOffPatches = ((Home)homes[i]).getOneOffPatches();

      if (oneOffPatches != null)
      {
        num = oneOffPatches.size();
        oneOffPatch = null;
        oneOffPatchGuid = null;

        for (j = 0; j < num; j++)
        {
          oneOffPatch = (OneOffPatch) oneOffPatches.get(j);
          // Assigned by the first phase; every bug of this patch binds it.
          oneOffPatchGuid = oneOffPatch.getGuid();

          bugs = oneOffPatch.getBugs();
          if (bugs != null)
          {
            numOfBugs = bugs.size();
            bug = null;
            bugComponent = null;
           
            for (k = 0; k < numOfBugs; k++)
            {
              bug = (Bug) bugs.get(k);
              bugComponent = bug.getComponent();
              // Bug ids are limited to 10 characters, and a bug with no component binds null for
              // component_guid.
              bugParams.add(new Object[] { oneOffPatchGuid, 
                                           TrackUtilities.fitIntoRepository(bug.getBugId(), 10, false, "bug id", bug, false),
                                           (bugComponent == null) ? null : bugComponent.getGuid() });
            } // for bug
          } // if bug
        } // for oneoff
      } // if oneoff

      files = ((Home)homes[i]).getFiles();
      if (files != null)
      {
        file = null;
        patchedFile = null;
        numOfFiles = files.size();

        for (j = 0; j < numOfFiles; j++)
        {
          file = (PatchedFile)files.get(j);
          // When the file has no latest patched entry, last_patch_guid is bound as null; otherwise
          // the GUID of that entry's one-off patch from the first phase is used.
          patchedFile = file.getLatest();

          fileParams.add(new Object[] { TrackUtilities.fitIntoRepository(file.getFileName(), 1024, false, "file name", file, false),
                                        ((Home)homes[i]).getGuid(),
                                        TrackUtilities.fitIntoRepository(file.getParentFileName(), 1024, false, "parent file name", file, true),
                                        (patchedFile == null) ? null : patchedFile.getOneOff().getGuid()
                                       });
        } // for file
      } // if file
    } // for homes

    if (!bugParams.isEmpty())
    {
      TrackUtilities.executePreparedStatement(connection,
        "INSERT INTO MGMT_INV_PATCH_FIXED_BUG (patch_guid, bug_number, component_guid) " 
        + " VALUES (?, ?, ?)",
        new int[] {5, 1, 5}, 
        bugParams,
        null, null, true);
    }

    if (!fileParams.isEmpty())
    {
      TrackUtilities.executePreparedStatement(connection,
        "INSERT INTO MGMT_INV_FILE (file_name, container_guid, parent_file_name, last_patch_guid) "
        + " VALUES (?, ?, ?, ?)",
        new int[] {1, 5, 1, 5}, 
        fileParams,
        null, null, true);
    }
  }

  // Returns the last element of the path, ignoring one trailing separator.
  private static String getMostInnerSubdirectory(String path)
  {
    if (path == null) return null;

    int length = path.length();
    boolean isForwardSlashSeparator = true;

    // When both separators occur, the path counts as forward-slash style only if it starts with
    // "/": for "C:\a/b" the backslash at index 2 is used and "a/b" is returned.
    int lastForwardSlash = path.lastIndexOf("/");
    int lastBackSlash = path.lastIndexOf("\\");
    if (lastForwardSlash == -1 && lastBackSlash == -1)
    {
      // With no separator, the whole path is the last element.
      return path;
    }
    else if (lastForwardSlash != -1)
    {
      if (lastBackSlash != -1)
      {
        isForwardSlashSeparator = path.startsWith("/");
      }
    }
    else
    {
      isForwardSlashSeparator = false;
    }

    int firstIndex =  (isForwardSlashSeparator) ? lastForwardSlash : lastBackSlash;
    firstIndex++;
    int lastIndexPlusOne = length;

    // A trailing separator makes firstIndex equal the length, so the search restarts before it:
    // "/u01/app/" finds the earlier "/" at index 4 and returns "app".
    if (firstIndex == length)
    {
      if (isForwardSlashSeparator)
      {
        firstIndex = path.lastIndexOf("/", length - 2);
      }
      else
      {
        firstIndex = path.lastIndexOf("\\", length - 2);
      }

      // A lone trailing separator with none before it, as in "a/" or "/", yields null.
      if (firstIndex == -1)
      {
        return null;
      }

      firstIndex++;
      lastIndexPlusOne = length-1;
    }

    return path.substring(firstIndex, lastIndexPlusOne);
  }
}
