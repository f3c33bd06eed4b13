/*
 * Builds the host-level inventory for one snapshot by reading repository tables into an
 * InventoryComponents object, and supplies the XML import handler for this component type.
 * retrieve first loads the snapshot's homes, stores each home's guid on it and keeps a map from
 * location to home. It then runs the per-home entry queries for every home. Only after all homes
 * are filled does it run the relationship queries, which find names and locations among objects
 * loaded earlier, sometimes in another home. Each query goes through
 * TrackUtilities.executePreparedStatement with parallel arrays of bind types, column types and
 * VARCHAR sizes, and SQL or repository failures are rethrown as RepositoryOperationException with
 * a resource-bundle key.
 */
package oracle.sysman.eml.ecm.track;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.BaseHome;
import oracle.sysman.comm.ecm.trk.BaseInventoryComponents;
import oracle.sysman.comm.ecm.trk.BaseInventorySnapshotComponentType;
import oracle.sysman.comm.ecm.trk.InventoryComponentInterface;
import oracle.sysman.comm.ecm.trk.InventoryContainerInterface;
import oracle.sysman.comm.ecm.trk.InventoryInterface;
import oracle.sysman.comm.ecm.trk.PatchInterface;
import oracle.sysman.comm.ecm.trk.PatchSetInterface;
import oracle.sysman.comm.ecm.trk.PatchedFileInterface;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;

import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/**
 * Handle inventory snapshot components
 * 
 */
public class InventorySnapshotComponentType extends BaseInventorySnapshotComponentType 
       implements SnapshotComponentTypeInterface
{
    // Singleton.

    private static final String[] HANDLED_TYPES = { "host" };
    /**
     * Lazily created shared instance, set once by getInstance and never reset afterwards.
     */
    private static InventorySnapshotComponentType s_type = null;

    // Constants describing entry types
    
    private static final int COMPONENT_ENTRY = 0;
    /**
     * Entry codes, together with COMPONENT_ENTRY above and CONTAINER_PROPERTY below, pick the
     * query and the row handling in retrieveEntriesForHome. The values only need to be distinct,
     * because they serve as switch labels and as the argument of the unknown-type error.
     */
    private static final int PATCH_ENTRY = 1;
    private static final int PATCHSET_ENTRY = 2;
    private static final int FILE_ENTRY = 3;

    /**
     * Relationship codes pick the join query and the linking step in retrieveRelationshipsForHome;
     * a code not listed there ends in an UNKNOWN_RELATIONSHIP_TYPE exception.
     */
    private static final int COMPONENT_DEPENDENCY = 4;
    private static final int COMPONENT_PATCH = 5;
    private static final int PATCHSET_PATCH = 6;
    private static final int BUGS = 7;
    private static final int PATCHED_FILE_COMPONENT = 8;
    /**
     * Although it sits among the relationship codes, retrieve passes this one to
     * retrieveEntriesForHome, where it loads name/value properties onto the home; it is the first
     * entry type loaded for each home.
     */
    private static final int CONTAINER_PROPERTY = 9;
    private static final int FILE_PATCH_APPLICATION = 10;

    
    /**
     * Private constructor.
     */
    private InventorySnapshotComponentType()
    {
    }

    
    /**
     * Get the singleton.
     */
    public static synchronized InventorySnapshotComponentType getInstance()
    {
        // The method is synchronized, so concurrent first calls cannot create two instances; later
        // calls just return the stored one.
        if (s_type == null)
        {
            s_type = new InventorySnapshotComponentType();
        }

        return s_type;
    }


    /**
     * Get the types of targets that this ComponentType can handle.
     * @return the names of handled types.  This can be an empty array but not null.
     */
    public String[] getHandledTargetTypes()
    {
        // The same static array, holding the single type "host", is returned on every call rather
        // than a copy.
        return HANDLED_TYPES;
    }


    /**
     * Import from an XML string is not supported here; always returns null.
     */
    public SnapshotComponentInterface importSnapshotComponent(String xmlString) 
           throws SAXException
    {
        // The string is not read, and callers must cope with a null result.
        return null;
    }


    /**
     * Return the SAX Default Handler for this type of component for import.
     * @see org.xml.sax.helpers.DefaultHandler
     */
    public SnapshotComponentDefaultXMLHandler getXMLHandler(Locator locator)
    {
        // A new handler is made on each call and given the caller's locator.
        return new InventoryXMLHandler(locator);
    }


    /**
     * For the given snapshot, this method retrieves all inventory components and
     * inventory objects from the repository, and assembles them into an InventoryComponents
     * object.
     * @param conn connection to the repository
     * @param snapshotId id of the snapshot
     */
    public SnapshotComponentInterface retrieve(OracleConnection conn, RAW snapshotId)
           throws RepositoryOperationException
    {
        // Result container; when the snapshot has no homes it is returned with nothing added.
        InventoryComponents inventory = new InventoryComponents();

        // Get the homes from the database
        
        HashMap locationToHomeMap = retrieveHomes(inventory, snapshotId, conn);

        // Fetch and assemble components, patches, patchsets and files
        
        Home[] homes = inventory.getHomes();

        // A null homes array skips every further query. Each home's guid, set in retrieveHomes, is
        // the only bind value for all later per-home queries.
        if (homes != null)
        {
            // Pull the data from the database for each home
            
            for (int i = 0; i < homes.length; i++)
            {
                // Per home the order is properties, then components with their inline versioned
                // patches, then one-off patches, patch sets and files. These entries are only
                // added to the home being processed, so this loop needs no cross-home order.
                retrieveEntriesForHome(homes[i], inventory, conn, locationToHomeMap,
                                       CONTAINER_PROPERTY);
                retrieveEntriesForHome(homes[i], inventory, conn, locationToHomeMap,
                                       COMPONENT_ENTRY);
                retrieveEntriesForHome(homes[i], inventory, conn, locationToHomeMap,
                                       PATCH_ENTRY);
                retrieveEntriesForHome(homes[i], inventory, conn, locationToHomeMap,
                                       PATCHSET_ENTRY);
                retrieveEntriesForHome(homes[i], inventory, conn, locationToHomeMap,
                                       FILE_ENTRY);
            }

            // Group the relationships together, since they're now going to be dependent on
            // the loaded objects.
            
            for (int i = 0; i < homes.length; i++)
            {
                // This second loop starts only after every home's entries exist, because
                // dependency, component-patch and patchset-patch rows look up components or
                // patches in other homes by location. FILE_PATCH_APPLICATION and
                // PATCHED_FILE_COMPONENT need the patches and files from PATCH_ENTRY and
                // FILE_ENTRY, and PATCHSET_PATCH needs the versioned patches attached during
                // COMPONENT_ENTRY.
                retrieveRelationshipsForHome(homes[i], inventory, conn, locationToHomeMap,
                                             COMPONENT_DEPENDENCY);
                retrieveRelationshipsForHome(homes[i], inventory, conn, locationToHomeMap,
                                             COMPONENT_PATCH);
                retrieveRelationshipsForHome(homes[i], inventory, conn, locationToHomeMap,
                                             PATCHSET_PATCH);
                retrieveRelationshipsForHome(homes[i], inventory, conn, locationToHomeMap,
                                             BUGS);
                retrieveRelationshipsForHome(homes[i], inventory, conn, locationToHomeMap,
                                             PATCHED_FILE_COMPONENT);
                retrieveRelationshipsForHome(homes[i], inventory, conn, locationToHomeMap,
                                             FILE_PATCH_APPLICATION);
            }
        }

        // The assembled inventory is returned typed only as the snapshot component interface.
        return inventory;
    }
    
   
    /**
     * Retrieve all the homes associated with a given snapshot.
     *
     * @param inventory the InventoryComponents object being built
     * @param snapshotId id of the snapshot to query against
     * @param conn the repository connection
     * @return HashMap mapping home locations to the newly created homes
     */
    private static HashMap
      retrieveHomes(InventoryInterface inventory, RAW snapshotId,
                    OracleConnection conn) throws RepositoryOperationException
    {       
        // Assemble the query, and the bind params
        
        StringBuffer whereClause = new StringBuffer(" AND  ( " + 
                                                    " container_type = ?  OR " +
                                                    " container_type = ?  ) ");

        // One Object[] holds the three bind values for the single execution, in placeholder order:
        // the snapshot guid for HEXTORAW(?), then "O" and "I" for the two container_type
        // placeholders from whereClause.
        ArrayList parameters = new ArrayList(1);
        parameters.add(new Object[] { snapshotId, "O", "I" });
            
        // Run the query for homes
        
        ArrayList queryResult = null;

        try
        {
            // The typing arrays are positional: the first has one code per bind value, the second
            // one code per selected column, and the third a VARCHAR size per column, with 0 at the
            // guid and oui_platform positions. Adding or reordering a column means changing all of
            // them together with the row reading below.
            queryResult = TrackUtilities.executePreparedStatement(conn,
                     " SELECT container_guid, container_name, container_type, " +
                     " container_location, oui_platform, is_clonable " +
                     " FROM MGMT_INV_CONTAINER WHERE snapshot_guid = HEXTORAW(?) " +
                     whereClause.toString(),
                     new int[] { 5, 1, 1 },
                     parameters,
                     new int[] { 5, 1, 1,
                                 1, 2, 1 },
                     new int[] { 0, 64, 64, 128, 0, 1 },
                     false);
        }
        catch(SQLException s)
        {
            // The SQL message becomes the bundle argument; this branch attaches no cause, while
            // the repository branch below keeps the original as cause.
            String[] args = { s.getMessage() };
            throw new RepositoryOperationException("SQL Exception occurred retrieving " +
                                                   "oracle homes. ",
                                                   TrackResourceBundle.class.getName(),
                                                   "CANNOT_GET_CONTAINERS",
                                                   args, null);
        }
        catch(RepositoryOperationException r)
        {
            // A repository failure from the helper is rewrapped under the same
            // CANNOT_GET_CONTAINERS key, with the original exception kept as cause.
            String[] args = { r.getMessage() };
            throw new RepositoryOperationException("SQL Exception occurred retrieving " +
                                                   "oracle homes. ",
                                                   TrackResourceBundle.class.getName(),
                                                   "CANNOT_GET_CONTAINERS",
                                                   args, r);
        }

        // Create the inventory homes, and map them by location.

        HashMap locationToHomeMap = new HashMap(3);
        int homeIndex = 0;

        // A null query result skips home creation, and the empty map is returned.
        if (queryResult != null)
        {
            // Two parallel lists are built, one entry per row: homeListParams holds the five
            // descriptive columns and homeGuids holds the guid at the same position, because the
            // guid is not passed to addContainers.
            ArrayList homeListParams = new ArrayList(3);
            ArrayList homeGuids = new ArrayList(3);
            int numberOfHomes = queryResult.size();

            ArrayList homeInfo = null;

            for (int i = 0; i < numberOfHomes; i++)
            {
                Object[] row = (Object[])queryResult.get(i);
                int index = 0;
                
                // Column 0 is the container guid; the other five are copied in SELECT order (name,
                // type, location, oui_platform, is_clonable), which is the order addContainers
                // receives them in.
                homeGuids.add((RAW)row[index++]);

                homeInfo = new ArrayList(5);
                homeInfo.add(row[index++]);
                homeInfo.add(row[index++]);
                homeInfo.add(row[index++]);
                homeInfo.add(row[index++]);
                homeInfo.add(row[index++]);
                
                homeListParams.add(homeInfo);
            }

            // Now add the homes to the inventory.  The set has to be passed in as a list.

            ArrayList homeList = null;

            try
            {
                 // All homes are added in one call as a list of five-value lists. An
                 // IllegalArgumentException from it is reported as a corrupt inventory under
                 // CORRUPT_ORACLE_SW.
                 homeList = inventory.addContainers(homeListParams);
            }
            catch(IllegalArgumentException i)
            {
                String[] args = { i.getMessage() };
                throw new RepositoryOperationException("Corrupt Oracle Software inventory. ",
                                                   TrackResourceBundle.class.getName(),
                                                   "CORRUPT_ORACLE_SW",
                                                   args, null);
            }

            // Guids are paired with the returned homes by position, so this relies on
            // addContainers returning homes in the order of homeListParams; for example, the third
            // row's guid goes to homeList.get(2).
            int num = homeList.size();

            for (int i = 0; i < num; i++)
            {
                Home home = (Home)homeList.get(i);
                home.setGuid((RAW)homeGuids.get(i));
                // Homes are keyed by location for the cross-home lookups later; if two rows share
                // a location, the later home replaces the earlier one in the map.
                locationToHomeMap.put(home.getLocation(), home);
            }
        }

        // If no homes, return an empty set, and move on!
        return locationToHomeMap;
    }


    /**
     * Run the queries for one home.
     *
     * @param home the home that contains the data
     * @param inventory the InventoryComponents object being built
     * @param conn the repository connection
     * @param locationToHomeMap a map that lets you look up homes by location
     * @param entryType the kind of entry to load
     */
    private static void
        retrieveEntriesForHome(InventoryContainerInterface home,
                               InventoryInterface inventory,
                               OracleConnection conn,
                               HashMap locationToHomeMap,
                               int entryType) throws RepositoryOperationException
    {
        // The container must be a Home, since its guid is read through that class; the guid was
        // stored by retrieveHomes.
        RAW homeGuid = ((Home)home).getGuid();

        // Set up the query
        ArrayList parameters = new ArrayList(1);
        // The only bind value for every entry query is this home's guid, matched against
        // container_guid.
        parameters.add(new Object[] { homeGuid });
        
        ArrayList queryResult = null;
        String statement = null;
        int[] returnTypes = null;
        int[] maxSizesForVARCHAR = null;
    
        // Homes are processed above.
        
        // Run the query, and reformat the results into lists
        switch (entryType)
        {
            // The (+) outer join keeps components that have no versioned patch; in such rows the
            // nine patch-side columns come back null.
            case COMPONENT_ENTRY:
                statement = " SELECT comp.name, comp.version, comp.external_name, " +
                            " comp.description, comp.languages, comp.installed_location, " +
                            " comp.installer_version, comp.min_deinstaller_version, " +
                            " comp.is_top_level, comp.timestamp, patch.name, patch.version, " +
                            " patch.external_name, patch.description, patch.languages, " +
                            " patch.installed_location, patch.installer_version, " +
                            " patch.min_deinstaller_version, patch.timestamp "; 
                statement = statement +
                            " FROM MGMT_INV_COMPONENT comp, MGMT_INV_VERSIONED_PATCH patch " +
                            " WHERE comp.container_guid = ? AND " +
                            " comp.component_guid = patch.component_guid (+) ";
                // Nineteen columns: ten for the component and nine for the versioned patch. Code 4
                // sits at the two timestamp positions, the 10th and 19th, which are read as
                // Timestamp; every other column is read as String.
                returnTypes = new int[] { 1, 1, 1,
                                          1, 1, 1,
                                          1, 1, 1,
                                          4, 1, 1,
                                          1, 1, 1,
                                          1, 1, 1,
                                          4 };
                // Sizes follow the same column order; the is_top_level flag gets 1 and the two
                // timestamp slots get 0.
                maxSizesForVARCHAR = new int[] { 128, 64, 128, 1024, 1024, 1024, 64, 64, 1, 0,
                                                 128, 64, 128, 1024, 1024, 1024, 64, 64, 0 };
                break;
                
            // is_rollbackable is later read as a "Y" flag, hence its size of 1; the timestamp
            // column gets size 0.
            case PATCH_ENTRY:
                statement = " SELECT id, timestamp, description, is_rollbackable ";
                statement = statement +
                          " FROM MGMT_INV_PATCH WHERE container_guid = ? ";
                returnTypes = new int[] { 1, 4, 
                                          1, 1 }; 

                maxSizesForVARCHAR = 
                    new int[] { 128, 0, 1024, 1 };
                break;
                
            // Patch-set rows carry no languages or location columns, so seven values are read, the
            // timestamp last.
            case PATCHSET_ENTRY:
                statement = " SELECT name, version, external_name, description, " +
                            " installer_version, min_deinstaller_version, timestamp ";
                statement = statement +
                            " FROM MGMT_INV_PATCHSET WHERE container_guid = ? ";
                returnTypes = new int[] { 1, 1, 1,
                                          1, 1, 1,
                                          4 }; 
                maxSizesForVARCHAR = 
                    new int[] { 128, 64, 128, 1024, 64, 64, 0 };
                break;
                
            // Each file row gives its own name and its parent file name, later handed to
            // home.addFile.
            case FILE_ENTRY:
                statement = " SELECT file_name, parent_file_name ";
                statement = statement +
                            " FROM MGMT_INV_FILE WHERE container_guid = ? ";
                returnTypes = new int[] { 1, 1 }; 
                maxSizesForVARCHAR = new int[] { 1024, 1024 };
                break;
                
            // Properties are plain name/value pairs stored on the home itself.
            case CONTAINER_PROPERTY:
                statement = " SELECT property_name, property_value ";
                statement = statement +
                            " FROM MGMT_INV_CONTAINER_PROPERTY WHERE container_guid = ? ";
                returnTypes = new int[] { 1, 1 }; 
                maxSizesForVARCHAR = new int[] { 64, 1024 };
                break;

            // Any other code is rejected before a query runs, so the row loop below only meets the
            // five handled types.
            default:
                String[] args = { Integer.toString(entryType) };
                throw new RepositoryOperationException("Unknown Oracle Home entry type. ",
                                                   TrackResourceBundle.class.getName(),
                                                   "UNKNOWN_ENTRY_TYPE",
                                                   args, null);
        }

        try
        {
            // The single bind code matches the single home guid in parameters.
            queryResult = TrackUtilities.executePreparedStatement(conn, statement,
                   new int[] { 5 }, parameters,
                   returnTypes, maxSizesForVARCHAR, false); 
        }
        catch(SQLException s)
        {
            // Both failure kinds map to CANNOT_GET_INV_ENTRIES; only the repository branch keeps
            // the cause.
            String[] args = { s.getMessage() };
            
            throw new RepositoryOperationException("SQLException occurred trying to get oracle " +
                                                   "inventory entries.", 
                                                   TrackResourceBundle.class.getName(),
                                                   "CANNOT_GET_INV_ENTRIES",
                                                   args, null);
        }
        catch(RepositoryOperationException r)
        {
            String[] args = { r.getMessage() };
            
            throw new RepositoryOperationException("SQLException occurred trying to get oracle " +
                                                   "inventory entries.", 
                                                   TrackResourceBundle.class.getName(),
                                                   "CANNOT_GET_INV_ENTRIES",
                                                   args, r);
        }

        // Iterate over the query results, one row per entry
                                                                                                                                        
        if (queryResult != null)
        {
            // Rows are applied in the order returned; the queries have no ORDER BY, so order
            // within a home follows the database.
            int numberOfEntries = queryResult.size();

            for (int i = 0; i < numberOfEntries; i++)
            {
                
                Object[] row = (Object[])queryResult.get(i);
                // index restarts at 0 for each row. Java evaluates method arguments left to right,
                // so each index++ below reads the next column, and argument order must match the
                // SELECT column order exactly.
                int index = 0;
                
                switch (entryType)
                {
                   case CONTAINER_PROPERTY:
                       // The first argument is property_name (column 0), the second property_value
                       // (column 1).
                       home.setProperty((String)row[index++], (String)row[index++]);
                       break;
                       
                   case COMPONENT_ENTRY:

                       InventoryComponentInterface comp = null;

                       // A BaseInventoryComponents gets addComponentUTC; any other inventory gets
                       // the interface method addComponent with the same ten columns.
                       if (inventory instanceof BaseInventoryComponents)
                       {  // Keep the timezone present
                           // The ninth column, is_top_level, becomes true only for the exact
                           // string "Y"; any other value gives false. The tenth is the component
                           // timestamp.
                           comp = ((BaseInventoryComponents)inventory).addComponentUTC(home,
                                                       (String)row[index++],
                                                       (String)row[index++],
                                                       (String)row[index++],
                                                       (String)row[index++],
                                                       (String)row[index++],
                                                       (String)row[index++],
                                                       (String)row[index++],
                                                       (String)row[index++],
                                                       ((String)row[index++]).equals("Y"),
                                                       (Timestamp)row[index++]);
                       }
                       else
                       {  // add with no timezone
                           comp = inventory.addComponent(home,
                                                      (String)row[index++],
                                                      (String)row[index++],
                                                      (String)row[index++],
                                                      (String)row[index++],
                                                      (String)row[index++],
                                                      (String)row[index++],
                                                      (String)row[index++],
                                                      (String)row[index++],
                                                      ((String)row[index++]).equals("Y"),
                                                      (Timestamp)row[index++]);
                       }

                       // Add the inline versioned patch, if present

                       String name = null;

                       // Column 10 is the versioned patch name; when the outer join found no patch
                       // it is null and the other eight patch columns stay unread. Otherwise the
                       // component must be an InventoryComponent to take the versioned patch.
                       if ((name = (String)row[index++]) != null)
                       {
                           ((InventoryComponent)comp).addVersionedPatchUTC(name,
                                                            (String)row[index++],
                                                            (String)row[index++],
                                                            (String)row[index++],   
                                                            (String)row[index++],
                                                            (String)row[index++],
                                                            (String)row[index++],
                                                            (String)row[index++],
                                                            (Timestamp)row[index++]);
                       }
                       break;
                   
                   case PATCH_ENTRY:

                       // Column order is id, timestamp, description, is_rollbackable, and the "Y"
                       // test turns the last into a boolean. A BaseHome gets addPatchUTC, any
                       // other home the interface addPatch.
                       if (home instanceof BaseHome)
                       {  // with time zone
                           ((BaseHome)home).addPatchUTC((String)row[index++],
                                              (Timestamp)row[index++],
                                              (String)row[index++],
                                              ((String)row[index++]).equals("Y"));
                       }
                       else
                       {  // no timezone
                           home.addPatch((String)row[index++],
                                              (Timestamp)row[index++],
                                              (String)row[index++],
                                              ((String)row[index++]).equals("Y"));
                       }                                                      
                       break;

                   // Patch sets need the concrete InventoryComponents, which retrieve supplies;
                   // the seven columns are passed in SELECT order.
                   case PATCHSET_ENTRY:

                       ((InventoryComponents)inventory).addPatchSetUTC(home,
                                                     (String)row[index++],
                                                     (String)row[index++],
                                                     (String)row[index++],
                                                     (String)row[index++],
                                                     (String)row[index++],
                                                     (String)row[index++],
                                                     (Timestamp)row[index++]);
                       break;

                   case FILE_ENTRY:
                       // file_name first, then parent_file_name, both read as strings.
                       home.addFile((String)row[index++], (String)row[index++]);
                       break;

                   // Not reached for the handled types, since the first switch already rejected
                   // any other code; it throws with the same key.
                   default:
                       String[] args = { Integer.toString(entryType) };

                       throw new RepositoryOperationException("Exception: Unknown Oracle " +
                                                              "inventory entry type", 
                                                              TrackResourceBundle.class.getName(),
                                                              "UNKNOWN_ENTRY_TYPE",
                                                              args, null);
                }
            }
        }
    }   


    /**
     * Collect the relationships associated with a particular home.
     *
     * @param home the home whose relationships are loaded
     * @param inventory the InventoryComponents object being built
     * @param conn the repository connection
     * @param locationToHomeMap a map that lets you look up homes by location
     * @param relationshipType the kind of relationship to load
     */
    private static void
        retrieveRelationshipsForHome(InventoryContainerInterface home,
                                     InventoryInterface inventory,
                                     OracleConnection conn, HashMap locationToHomeMap,
                                     int relationshipType)
                                            throws RepositoryOperationException
    {
        // The home must be a Home to supply its guid, which is again the only bind value.
        RAW homeGuid = ((Home)home).getGuid();
        
        // Set up the query
        ArrayList parameters = new ArrayList(1);
        parameters.add(new Object[] { homeGuid });

        // Cache the current home index

        int homeIndex = home.getIndex();

        // Now do all the relationships
        
        String statement = null;
        // homeIndex, read just above, is the index passed to getComponent and getPatchSet for
        // objects in this home; objects in other homes are found through locationToHomeMap.
        int[] returnTypes = null;
        int[] maxSizesForVARCHAR = null;
        
        // Run the query, and reformat the results into lists
         
        switch (relationshipType)
        {
            // Dependency and patchset-patch queries share these typing arrays because each returns
            // five string columns, though the column meanings differ.
            case COMPONENT_DEPENDENCY:
            case PATCHSET_PATCH:
            
                if (relationshipType == COMPONENT_DEPENDENCY)
                {
                    // Rows are selected by the referencing component's home; the dependee may sit
                    // in any container, so its container_location is returned for lookup. Columns:
                    // dependee location, dependee name and version, referencer name and version.
                    statement = " SELECT dependee_container.container_location, dependee.name, " +
                                " dependee.version, referencer.name, referencer.version " +
                                " FROM MGMT_INV_CONTAINER dependee_container," +
                                " MGMT_INV_COMPONENT dependee," +
                                " MGMT_INV_DEPENDENCY_RULE relationship," +
                                " MGMT_INV_COMPONENT referencer " +
                                " WHERE  dependee_container.container_guid =" +
                                " dependee.container_guid AND " +
                                " dependee.component_guid = relationship.dependee_guid AND " +
                                " referencer.component_guid = relationship.referencer_guid AND " +
                                " referencer.container_guid =  ? ";
                }
                else
                {
                    // Rows link each patch set of this home to the components of its versioned
                    // patches, with each component's home location. Columns: patch set name and
                    // version, component location, component name and version.
                    statement = " SELECT patchset.name, patchset.version, " +
                                " comp_container.container_location, " +
                                " comp.name, comp.version " +
                                " FROM MGMT_INV_PATCHSET patchset," +
                                " MGMT_INV_VERSIONED_PATCH patch," + 
                                " MGMT_INV_COMPONENT comp," +
                                " MGMT_INV_CONTAINER comp_container " +
                                " WHERE patchset.container_guid = ? AND " +
                                " patchset.patchset_guid = patch.patchset_guid AND " +
                                " patch.component_guid = comp.component_guid AND " +
                                " comp.container_guid = comp_container.container_guid ";
                }

                returnTypes = new int[] { 1, 1,
                                          1, 1, 
                                          1 };
                maxSizesForVARCHAR = new int[] { 128, 64, 128, 128, 64 };
                break;

            case COMPONENT_PATCH:

                // Rows link components of this home to one-off patches that may belong to another
                // container, so the patch's container location comes back with the patch id.
                statement = " SELECT component.name, component.version, " +
                            " patch_container.container_location, patch.id " +
                            " FROM MGMT_INV_CONTAINER patch_container," +
                            " MGMT_INV_PATCH patch," + 
                            " MGMT_INV_COMPONENT_PATCH relationship," +
                            " MGMT_INV_COMPONENT component " +
                            " WHERE patch_container.container_guid =" +
                            " patch.container_guid AND " +
                            " patch.patch_guid = relationship.patch_guid AND " +
                            " component.component_guid = relationship.component_guid AND " +
                            " component.container_guid = ? ";
                returnTypes = new int[] { 1, 1,
                                          1, 1 };
                maxSizesForVARCHAR = new int[] { 128, 64, 128, 128 };
                break;

            case BUGS:
            
                // Bugs are fetched for patches of this home. The two (+) outer joins keep bugs
                // with no component, and then the location, name and version columns are null.
                statement = " SELECT patch.id, bug.bug_number, " +
                            " component_container.container_location, component.name, " +
                            " component.version " +
                            " FROM MGMT_INV_PATCH patch," +
                            " MGMT_INV_PATCH_FIXED_BUG bug," + 
                            " MGMT_INV_COMPONENT component," +
                            " MGMT_INV_CONTAINER component_container " +
                            " WHERE patch.container_guid = ? AND " +
                            " patch.patch_guid = bug.patch_guid AND " +
                            " bug.component_guid = component.component_guid (+) AND " +
                            " component.container_guid = component_container.container_guid (+) ";
                returnTypes = new int[] { 1, 1, 1,
                                          1, 1 };
                maxSizesForVARCHAR = new int[] { 128, 10, 128, 128, 64 };
                break;

            case PATCHED_FILE_COMPONENT:
            
                // Each row pairs a component of this home with the name of a file it has patched.
                statement = " SELECT component.name, component.version, fileComp.file_name " +
                            " FROM MGMT_INV_COMPONENT component," +
                            " MGMT_INV_PATCHED_FILE_COMP fileComp " +
                            " WHERE component.container_guid = ? AND " +
                            " component.component_guid = fileComp.component_guid ";
                returnTypes = new int[] { 1, 1, 1 };
                maxSizesForVARCHAR = new int[] { 128, 64, 1024 };
                break;

            case FILE_PATCH_APPLICATION:
            
                // Each row gives a patch id of this home, a patched file name, and that file's
                // version and checksum.
                statement = " SELECT patch.id, patchedFile.file_name, " +
                            " patchedFile.version, patchedFile.checksum " +
                            " FROM MGMT_INV_PATCHED_FILE patchedFile," +
                            " MGMT_INV_PATCH patch " +
                            " WHERE patch.container_guid = ? AND " +
                            " patch.patch_guid = patchedFile.patch_guid ";
                returnTypes = new int[] { 1, 1, 1, 1 };
                maxSizesForVARCHAR = new int[] { 128, 1024, 64, 32 };
                break;

            // Unknown codes throw before any query runs.
            default:
                String[] args = { Integer.toString(relationshipType) };
                throw new RepositoryOperationException("Unknown relationship type in oracle " +
                                                       "inventory.", 
                                                       TrackResourceBundle.class.getName(),
                                                       "UNKNOWN_RELATIONSHIP_TYPE",
                                                       args, null);
        }
        
        ArrayList queryResult = null;
        
        try
        {
            queryResult = TrackUtilities.executePreparedStatement(conn, statement,
                   new int[] { 5 }, parameters,
                   returnTypes, maxSizesForVARCHAR, false);
        }
        catch(SQLException s)
        {
            // Here the SQLException is kept as cause, unlike in the home and entry queries; both
            // branches use CANNOT_GET_INV_RELATIONSHIPS.
            String[] args = { s.getMessage() };
            throw new RepositoryOperationException("RepositoryOperationException occurred trying " +
                                                   "to get oracle inventory entries.", 
                                                   TrackResourceBundle.class.getName(),
                                                   "CANNOT_GET_INV_RELATIONSHIPS",
                                                   args, s);
        }
        catch(RepositoryOperationException r)
        {
            String[] args = { r.getMessage() };
            throw new RepositoryOperationException("RepositoryOperationException occurred trying " +
                                                   "to get oracle inventory entries.", 
                                                   TrackResourceBundle.class.getName(),
                                                   "CANNOT_GET_INV_RELATIONSHIPS",
                                                   args, r);
        }

        // Do the associations, one row at a time.

        if (queryResult != null)
        {
            // row and index are reused across iterations; index is reset per row, and as in the
            // entry loop each index++ reads the next column in SELECT order.
            Object[] row = null;
            int num = queryResult.size();
            int index = 0;

            for (int i = 0; i < num; i++)
            {
                row = (Object[])queryResult.get(i);
                index = 0;
                
                switch (relationshipType)
                {
                    case FILE_PATCH_APPLICATION:

                        // Patch and file are both looked up in this home by id and by name, so
                        // PATCH_ENTRY and FILE_ENTRY must have run first; the file is then
                        // attached to the patch with its version and checksum.
                        PatchInterface oneOffPatch = home.getPatch((String)row[index++]);
                        PatchedFileInterface file = home.getFile((String)row[index++]);
                        oneOffPatch.addFile(file, (String)row[index++], (String)row[index++]);
                        break;

                    case PATCHED_FILE_COMPONENT:

                        // The component is found in this home by name and version, the file by
                        // name, and the file is linked to the component.
                        InventoryComponentInterface component =
                            inventory.getComponent(homeIndex, (String)row[index++],
                                                   (String)row[index++]);
                        file = home.getFile((String)row[index++]);
                        component.addPatchedFile(file);
                        break;

                    case COMPONENT_DEPENDENCY:

                        // Arguments resolve left to right: columns 0 to 2 find the dependee
                        // through its home location, columns 3 and 4 find the referencer in this
                        // home. The location must belong to a home from retrieveHomes for the map
                        // lookup to return a Home.
                        inventory.addComponentDependency(
                                inventory.getComponent(((Home)locationToHomeMap.get(
                                                               (String)row[index++])).getIndex(),
                                                       (String)row[index++],
                                                       (String)row[index++]),  
                                inventory.getComponent(homeIndex, (String)row[index++],
                                                       (String)row[index++]));
                         break;

                    case COMPONENT_PATCH:

                        // The component is in this home, but the patch is looked up by id in the
                        // container at the returned location, which can be a different home.
                        component =
                            inventory.getComponent(homeIndex, (String)row[index++],
                                                   (String)row[index++]);
                        InventoryContainerInterface container = 
                            (Home)locationToHomeMap.get((String)row[index++]);
                        component.addPatch(container.getPatch((String)row[index++]));
                        break;

                    case BUGS:

                        // When the outer join found no component, homeLocation is null and the bug
                        // is added with a null component; otherwise the component is resolved by
                        // name and version in its own home.
                        oneOffPatch = home.getPatch((String)row[index++]);
                        String bugNumber = (String)row[index++];

                        String homeLocation = (String)row[index++];
                        component = null;

                        if (homeLocation != null)
                        {
                            component = inventory.getComponent(
                                ((Home)locationToHomeMap.get(homeLocation)).getIndex(),
                                (String)row[index++], (String)row[index++]);
                        }

                        oneOffPatch.addBug(bugNumber, component);
                        break;

                    case PATCHSET_PATCH:

                        // The patch set comes from this home, while the component is found through
                        // its own home's location; the versioned patch that COMPONENT_ENTRY
                        // attached to that component is then added to the patch set. Both casts
                        // need the concrete InventoryComponents, InventoryComponent and PatchSet
                        // classes.
                        PatchSetInterface patchset = ((InventoryComponents)inventory).getPatchSet(
                                                         homeIndex, (String)row[index++], 
                                                         (String)row[index++]);
                        component = inventory.getComponent(
                            ((Home)locationToHomeMap.get((String)row[index++])).getIndex(),
                            (String)row[index++], (String)row[index++]);
                        ((PatchSet)patchset).addVersionedPatch(
                            ((InventoryComponent)component).getVersionedPatch());
                        break;
                        
                    // Not reached for codes that passed the first switch; it raises the same
                    // exception.
                    default:
                        String[] args = { Integer.toString(relationshipType) };
                        throw new RepositoryOperationException("Unknown relationship type in " +
                                                               "oracle inventory.", 
                                                               TrackResourceBundle.class.getName(),
                                                               "UNKNOWN_RELATIONSHIP_TYPE",
                                                               args, null);
                }
            }
        }        
    }
}
