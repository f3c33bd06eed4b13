package oracle.sysman.eml.swlib;

import java.io.InputStream;
import java.net.URL;
import java.util.Date;
import java.util.List;
import java.util.Map;

import oracle.sysman.eml.swlib.exception.LibraryException;

/**
 * Must have setLibraryContext called before repository operations; LibraryScripts sets it right
 * after creating the service.
 */
public interface LibraryService extends ContextSensitive{

    /**
     * This key can be used in place of revision number to load latest revision data.
     */
    public static final String LATEST_MATCHING = "LATEST_MATCHING";

    /**
     * specify the SoftwareLibraryEntity maturity levels available. This must be executed before 
     * SoftwareLibraryEntities can be updated  (i.e.,
     * before SYNTHETIC, DRAFT, TEST, PRODUCTION has no knowledge of the maturity status).
     * <br>
     * A vector of string is assumed, and a call to this only happens once.
     * Once the call is executed, it cannot be changed or overwritten.
     * <b>Note:</b> No error checking is done as to whether there are duplicates in
     * the levels specified. 
     * @param strings
     * @throws LibraryException
     */
    public void defineMaturityStatusLevels(String[] strings) throws LibraryException;

    /**
     * Get the maturity status levels specified by the developer.  If called
     * before defineMaturityStatusLevels, null is returned. 
     * @return the maturity status levels
     * @throws LibraryException
     */
    public String[] getMaturityStatusLevels() throws LibraryException;


    /**
     * Saves an entity to the repository and return the ID associated with it.
     * <br>
     * A newly created entity must be saved before it can be moved to the
     * repository
     * <b>Note:</b> An entity must have an ENTITY_TYPE field associated with it before it
     * can be saved.  This is not validated.
     * @param ent
     * @throws LibraryException
     */
    public LibraryEntity saveEntity(LibraryEntity ent) throws LibraryException;


    /**
     * saveEntity save an existing entity to the Library.  The entity to be saved to the
     * library must be in either TIP-state, or next-revision.
     * <br>
     * An entity in ACTIVE-state is synced to the repository, such that the newRevisionB attribute
     * is not honored.
     * <br>
     * If the newRevisionB parameter is set to true, then a new revision is made against the closest
     * ancestor.  A new revision forks the entity, and marks the entity being saved to the library as
     * the only tip-entity in repository-memory.
     *
     * @param ent The entity to be saved to the Software Library
     * @param newRevisionB indicates whether a new entity revision should be created in the Software
     * Libary Repository against which this entity will be tied on persistence.
     * @return the entity being saved to the Software Library
     * @throws LibraryException
     */
    public LibraryEntity updateEntity(LibraryEntity ent, boolean newRevisionB) throws LibraryException;

    /**
     * sets Bytestream to the supplied input Stream. The data length must be known prior to
     * data insertion to the SoftwareLibrary Service.
     * The byte length is verified.  The data is compressed by default.
     *
     * @param ent the Entity for which the InputStream is to be stored to the
     * Library Server.
     * @param in InputStream to be copied up to the Software Library by the service; internally
     *           a copy of the data is made by the service for resending data over streaming
     *           interfaces as needed.
     * @throws LibraryException
     */
    public LibraryEntity setData(LibraryEntity ent, InputStream in) throws LibraryException;

    /**
     * deleteEntity deletes an entity from the Software Library Repository.
     * The type of deletion performed is soft-delete when the entity is marked deleted to the
     * repository; no cascaded delete occurs. Similarly no cascade action is performed on entity
     * locks (which may be in place elsewhere against entities).
     * <br>
     * If the caller does not have permissions to delete the entity from the Software Library
     * Repository, then a LibraryException is thrown.
     * @param entityName name of the entity to delete
     * @param entityType type of the entity to delete
     * @throws LibraryException
     */
    public void deleteEntity(String entityName, String entityType) throws LibraryException;

    /**
     * purge has the LibraryService complete any and all deletions of entities and
     * directories marked as deleted by the owner of an Entity.  The caller must have
     * permissions to do this and occurs as seperate operation to entity-delete.
     * <br>
     * Note: The implementation of this will be asynchronous by Software Library
     * internals, and hence the method itself may require a few seconds to return
     * successfully.
     * <br>
     * <br>CAUTION: As a matter of support, purges should never be executed at design
     * time by the developer and should always be scheduled against production
     * libraries towards the end of a designer's release using
     * a content-based filegroup purge, whereupon all deleted entities are cleared
     * and related files removed from the Software Library.   Unexpected results other
     * than good can occur when entities from a previous, discarded entity tree are
     * destroyed.
     * @throws LibraryException
     */
    public void purge() throws LibraryException;

    /**
     * getEntity retrieves the entity from the repository matching the GUID/REV key
     * @param id ID of Entity to be retrieved
     * @param revision Revision Number to be retrieved or LATEST_MATCHING key
     * @return LibraryEntity fitting the supplied Entity ID and Revision Number
     * @throws LibraryException
     */
    public LibraryEntity getEntity(String id, String revision) throws LibraryException;

    /**
     * get InputStream to the contents of the LibraryEntity.  The underlying
     * repository is opened and a stream is sent up to the
     * client.  The specific entity ID and revision number required is
     * used to identify the correct InputStream at runtime.  
     * <br>If this method is called 
     * with a revision identifier of LATEST_MATCHING, then the 
     * most recent revision is found and the data stream fetched from the repository.
     * <br>
     * If no stream exists, or the retrieval of an InputStream
     * via the revision number/LATEST_MATCHING fail, a LibraryException is thrown.
     * <br>
     * <b>The opened Data connection must be disposed of properly by the owner of the
     * returned Input Stream.</b>
     * @param id ID of Entity for the bytestream
     * @param revision Revision number desired to be retrieved or LATEST_MATCHING
     * @return InputStream to data contained within a LibraryEntity
     * @throws LibraryException
     */
    public InputStream getEntityData(String id, String revision) throws LibraryException;

    /**
     * getEntityDataURL returns a URL for where the data
     * can be requested by a client who understands the protocol.
     * @param id
     * @param revision
     * @return the data URL
     */
    public URL getEntityDataURL(String id, String revision) throws LibraryException;


    /**
     * Copy the contents of the entity to the local file system.  The caller must ensure
     * that the URL is valid, or an exception will be thrown.
     * @param id
     * @param revision
     * @param destUrl destination URL
     * @throws LibraryException
     */
    public void copyEntityData(String id, String revision, URL destUrl) throws LibraryException;

    /**
     * Get the list of entities that refer to an entity
     * @param id
     * @param revision
     * @return List of entity references
     * @throws LibraryException
     */
    public List getReferrers(String id, String revision) throws LibraryException;

    /**
     * getAllRevisions requests the Patching Repository to perform revision
     * management over the entity.  All entities (of all revisions) are authorized
     * before being processed per entity.  Hence implementation may iterate through
     * all predecessor entities prior to completing the method.
     * @param id the entity ID
     * @return a list of entities of each revision
     * @throws LibraryException
     */
    public List getAllRevisions(String id) throws LibraryException;

    /**
     * selectEntities retrieves a list of LibraryEntity based on the criteria specified.
     * @return a List of LibraryEntity
     * @throws LibraryException
     */
  public List selectEntities(String name, String id, String type,
                         String product, String productVersion, String vendor,
                         String platform,
                         String maturity, int status, String description,
                         Map properties, Map rev_properties, Date startDate,
                         Date endDate) throws LibraryException;

  /**
   * Same as the overload without sortBy, with the order of the result given by sortBy.
   */
  public List selectEntities(String name, String id, String type,
                             String product, String productVersion, String vendor,
                             String platform,
                             String maturity, int status, String description,
                             Map properties, Map rev_properties, Date startDate,
                             Date endDate, String sortBy) throws LibraryException;

    /**
     * createLibraryEntity creates entity for you and assigns it a revision such as
     * ACTIVE or SYNTHETIC.
     * <br>
     * The Developer must call SoftwareLibraryService.saveEntity with the result
     * to save the entity and make it non-transient (an entity with a GUID/Rev).
     * @param type
     * @return the new entity
     */
    public LibraryEntity createLibraryEntity(String type);

    /**
     * saveDirectory creates/modifies a directory
     * @param dir A directory to create or modify
     * @return directory Id as a String
     * @throws LibraryException
     */
    public String saveDirectory(Directory dir) throws LibraryException;

    /**
     * deleteDirectory removes a directory
     * @param dirId id of the directory to be removed
     * @throws LibraryException
     */
    public void deleteDirectory(String dirId) throws LibraryException;

    /**
     * getDirectory retrieves information about a directory based on id
     * @param dirId The id of the directory to find
     * @return Directory found 
     * throws LibraryException
     */
    public Directory getDirectory(String dirId) throws LibraryException;

    /**
     * getChildDirectories lists all directories with a parent id of parentId.
     * @param parentId id of directory that is parent of the one whose children
     * information is requested
     * @return Directory A collection of directories
     * throws LibraryException
     */
    public List getChildDirectories(String parentId) throws LibraryException;

    /**
     * exportEntities exports an array of Library Entities to an XML document and binary
     * data files that will be recreated upon import to another Library.. This is done
     * by copying towards a supplied base directory.
     * <br>
     * Upon invoking this API,  an XML file of names formatted by name specified in the
     * getEntityOutputFile named 'index.xml' will be placed into the baseDirToWriteTo.
     * <br>
     * If entities contain data, and withData is not set to true, a LibraryException will be thrown.
     * <br>
     * Note: only one entity can exist with the given GUID and Revision Number.
     * Entity <i>Name</i> has no affect on this.
     * @param entities the entities to match and return into the publicly supplied InputStream
     * @param baseDirToWriteTo the base output directory to write to
     * @param withData entities that have data will be compressed to the baseDirToWriteTo
     * @throws LibraryException
     */
    public void exportEntities(String baseDirToWriteTo, List entities, boolean withData) throws LibraryException;

    /**
     * exportEntities exports a list of Library Entities to an XML document and binary
     * data sthat can be recreated upon import to another Library.  Entities with or without
     * data can be written out to the supplied OutputStream.  If a LibraryEntity
     * exists in the library matching an entity with the given GUID/Rev, no error is
     * thrown.
     * <br>This API is identical to the full export entity, but is
     * more convenient for some callers as no boolean flag is necessary to
     * indicate whether data is to be migrated over or not.
     * <br>
     * However, if any of the entities referenced by the supplied Entities are not also
     * exported alongside those referenced entities, a LibraryException is thrown.
     * @param entities the entities to match and return into the publicly supplied InputStream
     * @param baseDirToWriteTo the base output directory to write to
     * @throws LibraryException
     */
    public void exportEntities(String baseDirToWriteTo, List entities) throws LibraryException;

    /**
     * importEntities imports an entity by its GUID/REV and Name.
     * An Entity Name is used to uniquely identify Library Entities.
     * Data is replaced if
     * the entity already exists in the Repository having the same GUID, revision number, and Name
     * Binary data is added.  If data already exists, then a LibraryException is thrown.
     *
     * @param baseDirToWriteTo
     * @param inputStreamFileName
     * @return Map uses source library Id of entity as the key and instance in target library as value
     * @throws LibraryException
     */
    public Map importEntities(String baseDirToWriteTo, String inputStreamFileName) throws LibraryException;

    /**
     * Same as importEntities(String baseDirToWriteTo, String inputStreamFileName). This
     * interface also support the forceful data overwrite when the given data already exists
     * in the repository and associated with the given GUID, revision and Name. When
     * the forceOverwrite parameter is set to true, the data associated with this
     * Library Entity in the repoirotyr will be overwritten.
     *
     * If the data is deleted during the purge, forceOverwrite should be set true to avoid
     * duplicated data.
     *
     * @param baseDirToWriteTo
     * @param inputStreamFileName
     * @param forceOverwrite
     * @return Map uses source library Id of entity as the key and instance in target library as value
     * @throws LibraryException
     */
    public Map importEntities(String baseDirToWriteTo, String inputStreamFileName, boolean forceOverwrite) throws LibraryException;

    /*
     * Gets the list of parsed entities (without data) from importUri but does not actually
     * import the entities.  Referenced entities will NOT be part of the list
     * @param baseDirToWriteTo
     * @param inputStreamFileName
     * @return List of entities without data; empty library if intext is not valid
     */
    public List getEntitiesToImport(String baseDirToWriteTo, String inputStreamFileName) throws LibraryException;

    /**
     * Get the archive locations
     * @return the archive locations
     * @throws LibraryException
     */
    public String[] getArchiveLocations() throws LibraryException;

    /**
     * Set the archive locations for this library
     * @param locations
     * @throws LibraryException
     */
    public void setArchiveLocations(String[] locations) throws LibraryException;

    /**
     * Returns the free space at a particular location in metadata repository, 
     * in KB, as an long.
     * @param location
     * @return the free space in KB
     * @throws NullPointerException if <code>location</code> is null
     * @throws LibraryException 
     */
    public long getFreeSpaceInKB(String location) throws NullPointerException, LibraryException;
    
    
}
