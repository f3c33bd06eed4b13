/*
 * Bridges the library service calls to two stores: a database layer that holds entity metadata,
 * directories and references, and a bit store that holds each entity's binary content under an
 * internal id that the database layer hands out. Saving, reading, copying and purging an entity
 * all resolve the internal id through the database layer first and then act on the bit store with
 * it. Import hands the file to an XMLLoader and then links binaries by reference. Export orders
 * entities so each follows its dependencies, writes document and binary files as it builds each
 * entity's XML, and finally writes swlib.xml. The library context should be set before use,
 * because the database layer, the bit store and the loader are all given it.
 */
package oracle.sysman.eml.swlib;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sysman.eml.swlib.bitstore.BitStore;
import oracle.sysman.eml.swlib.bitstore.BitStoreFactory;
import oracle.sysman.eml.swlib.bitstore.FileBitStore;
import oracle.sysman.eml.swlib.exception.LibraryException;
import oracle.sysman.eml.swlib.xml.XMLLoader;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.apache.log4j.Category;

/**
 * Implementation class for data service.
 */
public class LibraryServiceImpl implements LibraryService
{
      /**
   * logging (through Apache log)
   */
  private static final Category m_log = Category.getInstance(LibraryServiceImpl.class);

  /**
   * Context shared with the database layer, every bit store handed out by getBitStore and each
   * XMLLoader; null until setLibraryContext is called.
   */
  private LibraryContext m_context = null;
  
  /**
   * Literal token placed between the folder name and the file name in exported document and binary
   * paths, in place of the platform separator used for the files actually written.
   */
  public static final String FILE_SEP = "FILE_SEPARATOR";
  
  /**
   * Created on first use by getDBEntity; never set directly anywhere else.
   */
  private DBEntity m_dbEntity;

  /**
   * Constructor is protected.
   */
  protected LibraryServiceImpl()
  {
  }
  
  /**
   * The context is pushed into an already created database layer. If none exists yet, getDBEntity
   * hands over the context when it creates one. The bit store gets it again on each getBitStore
   * call.
   */
  public void setLibraryContext(LibraryContext context)
  {
    m_context = context;
    // Without this step, a database layer created before a context change would keep using the old
    // context.
    if (m_dbEntity != null)
    {
      m_dbEntity.setLibraryContext(context);
    }
  }

  /* (non-Javadoc)
   * @argument identifiers string array of maturity values
   */
  public void defineMaturityStatusLevels(String[] identifiers) throws LibraryException
  {
    // The identifiers are passed to the database layer unchanged; no checks are made here.
    getDBEntity().saveMaturityStatusLevels(identifiers);
  }
  
  public String[] getMaturityStatusLevels() throws LibraryException
  {
    return getDBEntity().getMaturityStatusLevels();
  }

  /* (non-Javadoc)
   * @argument entity the library entity to be saved.
   * @argument boolean letRevisionUpgrade
   */
  public LibraryEntity updateEntity(LibraryEntity entity, boolean letRevisionUpgrade)
                                      throws LibraryException
  {
    // Only LibraryEntityImpl instances are accepted; any other LibraryEntity implementation fails
    // here with a ClassCastException.
    LibraryEntityImpl entityI = (LibraryEntityImpl)entity;
    String entityId = entityI.getId();
    if (entityId == null) {
      throw new LibraryException("The entity id is null. It cannot be updated", null);
    }
    
    // With revision upgrade allowed, the full saveEntity path runs. It may create a new record and
    // relink the binary; this method's in-place update path is skipped.
    if (letRevisionUpgrade)
    {
      return saveEntity(entityI);
    }

    // The dirty flag must be read before clearDirty, because it decides afterwards whether
    // references are inserted again.
    boolean isDirty = entityI.isDirty();
    entityI.clearDirty();
    // The result of the update is ignored here; the same entity object is returned to the caller.
    getDBEntity().updateEntity(entityI);
    if (isDirty)
    {
      getDBEntity().insertReferences(entityI);
    }
    return entityI;
  }

  /* (non-Javadoc)
   * 
   * The LibraryEntity is saved, outwardly, as a single object.  Internally, this information is 
   * spread out between the database table entity and the bitstore.  Inside this method is where
   * the information coming into the object is split up to the proper places.
   * 
   * @argument entity the library entity to be saved.
   */
  public LibraryEntity saveEntity(LibraryEntity entity) throws LibraryException
  {
    // The same ClassCastException rule as in updateEntity applies to other implementations.
    LibraryEntityImpl entityI = (LibraryEntityImpl)entity;
    
    // reference integrity for directory.
    String entityId = entityI.getId();
    // The directory check runs before any insert or update, so a missing directory stops the save
    // before anything is written.
    if (entityI.getDirectory() != null) {
      // Retrieve the directory.  If one is returned, then it exists
      // so the save may go on.  If nothing is returned, it doesn't
      // exist and an exception will be thrown.
      getDBEntity().getDirectory(entityI.getDirectory().getId());
    }
    // A null id marks a new entity. The id returned by the insert is the bit store key for its
    // binary.
    if (entityId == null)
    {
      String newId = getDBEntity().insertEntity(entityI);
      // The binary is optional; without a stream, only the metadata row is created.
      if (entityI.getInputStream() != null) {
        getBitStore().insert(entityI.getInputStream(), newId);
      }
      
      entityI.clearDirty();
    }
    else
    {
      // A dirty existing entity is updated through the database layer, and the id it returns
      // becomes the bit store key. If no new stream was given, the binary of the revision that was
      // current before the update is linked to that key by reference, so no data is copied here.
      if (entityI.isDirty())
      {
        // Read before the update, so the revision captured is the one that was current before this
        // save.
        LibraryEntity oldEntity = getEntity(entityId, 
                                            "CURRENT");
        String oldRev = (oldEntity != null) ? oldEntity.getRevision() : null;
        String newId = getDBEntity().updateEntity(entityI);
        if (entityI.getInputStream() != null){
          getBitStore().insert(entityI.getInputStream(), newId);
        }
        else if (oldRev != null) {
          // Taken only when no new stream was given and a current revision existed; otherwise the
          // new record has no binary.
          getBitStore().copyByReference(entityId, oldRev, newId);
        }
          
        entityI.clearDirty();
      }
      else
      {
        // A clean entity updates its metadata only; the bit store is left alone and the returned
        // id is not used.
        getDBEntity().updateEntity(entityI);
      }
    }
    return entityI;
  }

  // Need to handle the copy of data to objectstore and link to database entry
  public LibraryEntity setData(LibraryEntity entity, InputStream stream) throws LibraryException {
    // Both branches locate the binary through the internal id for the entity's id and revision.
    LibraryEntityImpl entityI = (LibraryEntityImpl)entity;
    
    // A non-null stream replaces the data: the stored location is cleared first and then the new
    // content is inserted under the same internal id. A null stream only clears the location.
    if (stream != null) {
      String internalId = getDBEntity().getInternalId(entityI.getId(), entityI.getRevision());
      // Clear storage location to null
      getDBEntity().clearBinaryData(internalId);
      // Insert from stream
      getBitStore().insert(stream, internalId);
    }
    else {
      // Clear storage location to null
      clearBinaryData(entityI);
    }
    return entityI;
  }

  // Delete binary data pointed to by a database entry
  private void clearBinaryData(LibraryEntity entity) throws LibraryException {
    // Shared by setData's null-stream branch. It resolves the internal id and clears the
    // database's storage location for it.
    LibraryEntityImpl entityI = (LibraryEntityImpl)entity;
    String internalId = getDBEntity().getInternalId(entityI.getId(), entityI.getRevision());
    // Clear storage location to null
    getDBEntity().clearBinaryData(internalId);
  }

  public void deleteEntity(String uniqueId, String revision) throws LibraryException
  {
    // Only the database layer is called here. The binary is removed later by purge, which gets the
    // keys back from the database.
    getDBEntity().deleteEntity(uniqueId, revision);
  }

  /**
   * The order matters: the database purge reports which external keys it removed, and only those
   * are then purged from the bit store.
   */
  public void purge() throws LibraryException
  {
    // Purge deletes from database and returns the external ids of the files/blobs to be removed
    String[] externalKeys = getDBEntity().purge();

    // Purge the files/blobs specifed by the external ids
    getBitStore().purge(externalKeys);
  }

  public LibraryEntity getEntity(String id, String revision) throws LibraryException
  {
    // Only id and revision are set; every other filter is null and status is -1, the same values
    // the other unfiltered queries in this class pass.
    List entities = getDBEntity().retrieveEntities(id, revision, 
                                                   null, null, null, 
                                                   null, null, null, 
                                                   null, null, -1, 
                                                   null, null, null, 
                                                   null, null, null, 
                                                   null);
    // If several rows match, the first one is taken; no match gives null rather than an exception.
    return entities.size() > 0 ? (LibraryEntity)entities.get(0) : null;
  }

  /**
   * The stream can be null. getBinaryProp relies on this to skip entities that have no stored
   * binary.
   */
  public InputStream getEntityData(String id, String revision) throws LibraryException
  {
    String internalId = getDBEntity().getInternalId(id, revision);
    return getBitStore().retrieveStream(internalId);
  }

  public URL getEntityDataURL(String id, String revision) throws LibraryException
  {
    // Always throws, whatever the arguments.
    throw new UnsupportedOperationException();
  }

  public void copyEntityData(String id, String revision, URL destination) throws LibraryException
  {
    // The bit store copies the data straight to the URL; nothing passes through this class.
    String internalId = getDBEntity().getInternalId(id, revision);
    getBitStore().copyTo(internalId, destination);
  }

  public List getReferrers(String id, String revision) throws LibraryException
  {
    // The id and revision go into the last two parameter positions instead of the first two that
    // getEntity uses. getTopLevelEntities treats an empty result from this call as meaning the
    // entity has no referrers.
    return getDBEntity().retrieveEntities(null, null, 
                                          null, null, 
                                          null, null, 
                                          null, null, 
                                          null, null, -1, 
                                          null, null, 
                                          null, null, 
                                          null, id, 
                                          revision);
  }
  
  public List getAllRevisions(String id) throws LibraryException
  {
    // A null revision with a set id asks for every revision of that id.
    return getDBEntity().retrieveEntities(id, null, 
                                          null, null, 
                                          null, null, null, 
                                          null, null, null, -1, 
                                          null, null, null, 
                                          null, null, 
                                          null, null);
  }
  
  public List selectEntities(String name, String platform, String type,
                             String productName, String productVersion, String vendor,
                             String author, String maturity, int status,
                             String directory, Map properties, Map revProperties,
                             Date startDate, Date endDate)
    throws LibraryException
  {
    // Fixed to the "CURRENT" revision; the overload below lets the caller choose it.
    return getDBEntity().retrieveEntities(null,
                                          "CURRENT",
                                          name, platform,
                                          type, productName,
                                          productVersion, vendor,
                                          author, maturity,
                                          status, directory, 
                                          properties, revProperties,
                                          startDate, endDate, null, null);
  }

  public List selectEntities(String name, String platform, String type,
                             String productName, String productVersion, String vendor,
                             String author, String maturity, int status,
                             String directory, Map properties, Map revProperties,
                             Date startDate, Date endDate, String revision)
    throws LibraryException
  {
    // Same filters as the overload above, with the revision supplied by the caller.
    return getDBEntity().retrieveEntities(null,
                                          revision,
                                          name, platform,
                                          type, productName,
                                          productVersion, vendor,
                                          author, maturity,
                                          status, directory,
                                          properties, revProperties,
                                          startDate, endDate, null, null);
  }
  
  public Map importEntities(String baseDir, String filename) throws LibraryException
  {
    // Defaults force to true for the loader.
    return importEntities(baseDir, filename, true);
  }
  
  public Map importEntities(String baseDir, String filename, boolean force)
      throws LibraryException
  {
    // The loader resolves files relative to this base directory, while the manifest path is built
    // from it with the platform separator.
    File baseDirec = new File(baseDir);
    String filepath = baseDir + System.getProperty("file.separator")
        + filename;
    File file = new File(filepath);
    // A missing manifest fails early, before any loader is created.
    if (!file.exists()) {
      throw LibraryException.filesystemLayoutError(filepath);
    }
    
    // The loader gets this service so it can save entities through the same methods.
    XMLLoader xmlLoader = new XMLLoader (this, m_context, baseDirec);

    List listOfMaps = null;
    try {
      // A loader failure is printed and passed on to the caller as a LibraryException.
      listOfMaps = xmlLoader.process (filepath, force);
    }
    catch (Exception e) {
      e.printStackTrace();
      if (e instanceof LibraryException)
        throw (LibraryException) e;
      throw LibraryException.unknownError(e);
    }

    // The loader is expected to return at least two maps. The first is returned to the caller. The
    // second links an imported entity's "id_revision" key to the "id_revision" of the entity whose
    // binary it should share.
    Map urnEntity = (HashMap)listOfMaps.get(0);
    Map filepathMap = (HashMap)listOfMaps.get(1);
    
    if (filepathMap != null) {
      Iterator it = filepathMap.keySet().iterator();
      while (it.hasNext()) {
        String key = (String) it.next();
        // Split at the first underscore: key "E1_0.2" gives id "E1" and revision "0.2". A key
        // without an underscore makes the index -1, and substring then throws
        // StringIndexOutOfBoundsException.
        int index = key.indexOf("_");
        String entityId = key.substring(0, index);
        String revision = key.substring(index+1);
        
        String value = (String) filepathMap.get(key);
        index = value.indexOf("_");
        String refEntityId = value.substring(0, index);
        String refRevision;
        refRevision= value.substring(index+1);
        
        // The binary of the referenced entity is linked under the internal id of the imported one.
        // The cast means a bit store other than FileBitStore fails here with ClassCastException.
        String internalId = getDBEntity().getInternalId(entityId, revision);
        ((FileBitStore)this.getBitStore()).copyByReference(refEntityId, refRevision, internalId);
      }
    }
    return urnEntity;
  }
  
  public List getEntitiesToImport(String baseDir, String filename)
      throws LibraryException
  {
    // Same path checks and error wrapping as importEntities, but the loader only lists the
    // entities, and no binary links are made here.
    File baseDirec = new File(baseDir);
    String filepath = baseDir + System.getProperty("file.separator")
        + filename;
    File file = new File(filepath);
    if (!file.exists()){
      throw LibraryException.filesystemLayoutError(filepath);
    }
    
    XMLLoader xmlLoader = new XMLLoader (this, m_context, baseDirec);
   
    List entitiesList = null;
    try{
      // If the loader throws, the trace is printed and the failure is passed on as a LibraryException.
      entitiesList = xmlLoader.getEntitiesList(filepath);
    }
    catch (Exception e) {
      e.printStackTrace();
      if (e instanceof LibraryException)
        throw (LibraryException) e;
      throw LibraryException.unknownError(e);
    }
   
    return entitiesList;
  }
  
  public void exportEntities(String path, List entityList) throws LibraryException
  {
    // Defaults to a metadata-only export, so no binaries folder is written.
    exportEntities(path, entityList, true);
  }
  
  public void exportEntities(String path, List entityList, boolean metadataOnly) throws LibraryException
  {
    // The target must already be an existing directory; a plain file or a missing path fails with
    // filesystemLayoutError.
    File file = new File(path);
    if (file.isDirectory()) {
      process(path, entityList, metadataOnly);
    }
    else {
      throw LibraryException.filesystemLayoutError(path);
    }
  }
  
  //  writes swlib.xml, documents and binaries of the entities into the given path
  private void process (String path, List entityList, boolean metadataOnly) throws LibraryException
  {
    // A caller-supplied list is exported as given, with revision dependencies ignored. A null list
    // means every current entity, and processEntities then starts only from the top-level ones.
    boolean reqEntities = true;
    if (entityList == null) {
      reqEntities = false;
      
      entityList = this.selectEntities(null, null, null, null,
                                                null, null, null, null, -1,
                                                null, null, null, null, null, null);
    }
    
    // Must be filled before generateXML runs, because getStatusProp reads statusMap.
    statusMap = defineStatusParams();
    
    // Shared by all entities in this export. It maps a stored binary path to the file name already
    // written, so a binary shared by several entities is written once.
    Map binaryPaths = new HashMap();
    
    // generates back a list of entities according to dependencies
    List  allActiveEntities = processEntities(entityList, reqEntities);

    // Generating What is to be inserted into xml
    StringBuffer xmlRep = new StringBuffer(ENTITIES_KEY+"\n");
    // The folders are created before any entity is processed, because generateXML writes document
    // and binary files into them while it builds each fragment.
    this.createDir(path, "documents");  
    if(!metadataOnly)
      this.createDir(path, "binaries");
 	  
 	  // Fragments are appended in the dependency order from processEntities, so a referenced
 	  // entity appears before any entity that refers to it.
 	  for(int i=0; i< allActiveEntities.size(); i++) {
 	    LibraryEntity en = (LibraryEntity) allActiveEntities.get(i);
 	    xmlRep.append(generateXML(en, path, binaryPaths, metadataOnly));
 	  }
 	  
 	  
    // The whole document is held in memory and written in one call.
    xmlRep.append(ENTITIES_END_KEY+"\n");
 	  String xmlRepString = xmlRep.toString();
 	  
 	  // write into the file
 	  String filepath =path + System.getProperty("file.separator") +"swlib.xml";
	  
 	  // The stream is closed in the finally block even when the write fails, and an IOException is
 	  // reported with the target path.
 	  try {
	    BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(filepath));
	    try {
	      byte[] read = xmlRepString.getBytes();
	      out.write(read);
	    }
	    finally {
	      out.close();
	    }
	  }
	  catch (IOException e) {
	    throw LibraryException.fileWriteFailure(e, filepath);
	  }

  }
  
  // create new directory, needs path and name of dir to create
  private void createDir(String path, String dirName) throws LibraryException {

    // mkdir creates only the last level, so the export path itself must already exist, which
    // exportEntities checks. An existing folder is reused as is.
    String dirPath = path + System.getProperty("file.separator") + dirName;
    File dir = new File(dirPath);
    if(!dir.exists()) {
      try {
        boolean createDir = dir.mkdir();
        // A failed mkdir with no exception is reported as a layout error for this path.
        if(createDir == false){
          throw LibraryException.filesystemLayoutError (dirPath);
   	  	}
      }
      catch(SecurityException e) {
        throw LibraryException.unknownError(e);
      }
    }
    
  }
  
  // generates a list of entities according to dependencies
  //needs a list of top level entities and requires entities flag
  private List processEntities(List allEntities, boolean reqEntities) throws LibraryException {
        
    // Works as a stack held in procEntities: the head is emitted only once all its dependencies
    // are emitted, and missing ones are pushed in front of it. Example: A references B and the
    // list is [A]. B is pushed, giving [B, A]. B has no references and is emitted. Then A finds B
    // done and is emitted, so the output is [B, A].
    List activeEntities = new ArrayList();
    List procEntities = null;
    
    // A caller list is copied, so the removals below never touch the caller's list.
    if (reqEntities)
      procEntities = new ArrayList(allEntities);
    else
      procEntities = this.getTopLevelEntities(allEntities);

    // Keys are "id_revision" and only their presence matters; the empty string values are never
    // read.
    Map activeEntitiesMap = new HashMap();
    boolean iterate = true;
 
    while (iterate) { 
      // The loop ends only when the work list is empty.
      if (procEntities == null || procEntities.size() == 0) {
        iterate = false;
        continue;
      }
      
      boolean isRevDep = false;
      boolean isRefDep = false;
      
      LibraryEntity entity = (LibraryEntity) procEntities.get(0);
      String idRev = entity.getId() + "_" + entity.getRevision();    
//    	 checks if entity is already there in active Entities
      if(activeEntitiesMap.get(idRev) != null){
        procEntities.remove(0);
        continue;
      }    
      
      List revDep;
      // Revision dependencies are used only for the full export, where lower revisions of the same
      // id must come first.
      if(reqEntities)
	      revDep = null;
      else
	      revDep = getRevisionDependencies(entity, allEntities);

      // If any revision dependency is still missing, it is now at the head. The current entity
      // stays in the list and is retried on a later pass.
      if (revDep != null)
	      isRevDep = checkDependency(procEntities, activeEntitiesMap, revDep);

      // Reference dependencies are checked only after all revision dependencies are emitted.
      if(!isRevDep) {
	      List refDep = getReferenceDependencies(entity);
	      if (refDep != null){
          isRefDep = checkDependency (procEntities, activeEntitiesMap, refDep);
          // A list of resolved references that are all emitted lets the entity be emitted. This
          // includes an empty list, because checkDependency then returns false.
          if (!isRefDep) {
	          activeEntities.add(entity);
		        activeEntitiesMap.put(entity.getId()+"_"+entity.getRevision(), new String());
		        procEntities.remove(0);
          }           
        }
	 	   else{
	  		activeEntities.add(entity);
	  		activeEntitiesMap.put(entity.getId()+"_"+entity.getRevision(), new String());
	  		procEntities.remove(0);
        }
      }
    }
    return activeEntities;
  }


 	 /*
   * For a given entity gets revision dependencies from the active entities
   */ 
	private List getRevisionDependencies(LibraryEntity entity, List allEntities) {
	 	// Picks from allEntities the entries with the same id whose revision string sorts lower.
	 	// For example, revision "0.3" with stored "0.1" and "0.2" yields both.
	 	List refDepList = new ArrayList();

	 	String id = entity.getId();
	 	String rev = entity.getRevision();

//  	if no lower revision exists for the entity
	 	if(rev.equals("0.1"))
	 	  return null;
	 
//  	iterate over all entities and find out entities whose revision is lower then the given one
	 	for(int i=0; i<allEntities.size(); i++) {
	 	  // Only entities in the given list count; revisions outside it are not looked up.
	 	  LibraryEntity currEntity = (LibraryEntity) allEntities.get(i);
	 	  if(id.equals(currEntity.getId())) {
		    String currRev = currEntity.getRevision();
		    if (currRev.compareTo(rev) < 0 ) {
		      refDepList.add(currEntity);
		    }
		  }
	 	}
   // An empty result becomes null, so processEntities skips checkDependency.
   if (refDepList.size() == 0)
     return null;
  
	 	return refDepList;
	}

	/*
   getReferenceDependencies: returns the library entities that the given
     entity references
     @param entity a LibraryEntity object whose referenced entities are needed
     @return List of entities referenced by the given LibraryEntity
	 */
	private List getReferenceDependencies(LibraryEntity entity) throws LibraryException {
	  // Returns null when there are no references. When references exist but none can be loaded,
	  // it returns an empty list, and processEntities then emits the entity.
	  List references = entity.getReferences();
	
	  if(references == null || references.size() == 0)
	    return null;
  	List refEntities = new ArrayList();

	 	for (int i=0; i< references.size(); i++) {
	 	  LibraryReference ref = (LibraryReference) references.get(i);
  	 	String id = ref.getId();
  	 	String rev = ref.getRevision();
  	 	// Each reference is resolved to its stored entity by id and revision; an unknown reference
  	 	// is left out of the list.
  	 	LibraryEntity refEntity = this.getEntity(id, rev);
  	 	// getEntity returns null for an unknown id and revision, so such a reference drops out
  	 	// here.
  	 	if (refEntity != null)
  	 	  refEntities.add(refEntity);
	 	}
  
	 	return refEntities;
	}
	
	/* 
	 * gets top level entities from all entities.
	 */
	private List getTopLevelEntities(List allEntities) throws LibraryException {
	
	  // An entity is top-level when nothing refers to it and its status is not 2. Status 2 is the
	  // one code missing from defineStatusParams' table.
	  List topEntities = new ArrayList();
	  
	  for(int i=0; i<allEntities.size(); i++) {
	  
	    LibraryEntity entity = (LibraryEntity) allEntities.get(i);
	   
	    // Each entity costs one referrer query.
	    List referrers = this.getReferrers(entity.getId(), entity.getRevision());
	    
	    if ((referrers == null || referrers.size() == 0) && (2 != entity.getStatus())) {
        topEntities.add(entity);
      }
	  }
	
	  return topEntities;
	}
	
	/*
	 * checks for a dependency in a given list
	 */
  
  private boolean checkDependency(List procEntities, Map procEntitiesMap, List depList) {
  
    // Each dependency not yet emitted is inserted at index 0. Later entries in depList therefore
    // end up ahead: missing [B, C] turns the list into [C, B, ...]. The result is true if anything
    // was pushed.
    boolean isDep = false;
    
    for (int i =0; i<depList.size(); i++) {
    
	  	LibraryEntity depEntity = (LibraryEntity) depList.get(i);
	  	String idRev = depEntity.getId() + "_" + depEntity.getRevision();
    
	   	if(procEntitiesMap.get(idRev) == null) {
        isDep = true;
        procEntities.add(0, depEntity);
      }
    }
 
	  return isDep;
  }
  
  // binary path for an entity is returned
  private String getBinaryPath(LibraryEntity entity) throws LibraryException {    

    // Null or empty means no binary is recorded; isBinaryAssociated relies on this.
    return getDBEntity().getBinaryPath(entity);
  }

  public LibraryEntity createLibraryEntity(String owner)
  {
    // The new entity is not stored; it has no id until saveEntity inserts it.
    return new LibraryEntityImpl(owner);
  }
  
  /* (non-Javadoc)
   * A new directory is inserted and gets its id; an existing one is updated.
   * If a parent id is set, it must correspond to an existing directory
   * in the repository.
  */
  public String saveDirectory(Directory directory) throws LibraryException
  {
    String id = null;
    // The parent lookup throws for an unknown parent id, so nothing is written in that case.
    if (directory.getParent() != null)
    {
      // verify presence of parent: (will throw an exception if parent id
      // does not exist.
    	this.getDirectory(directory.getParent());
    }
    // If the directory passed in is a brand new directory, then save 
    // and get new id. Otherwise, it already exists in the database and
    // a simple update will do.
    if (directory.getId() == null)
       directory.setId(getDBEntity().insertDirectory(directory));
    else
      getDBEntity().updateDirectory(directory);
    // The id logged is the new one after an insert or the existing one after an update.
    m_log.debug("Save directory " + directory.getName() + " with id " + directory.getId());
    // Also set on the passed directory when it was newly inserted.
    return directory.getId();
  }
  
  /* (non-Javadoc)
   *
   * Deletes the specified directory by examining any child directories,
   * as well as non-directory entities that are children of the parent
   * directory.  If all are empty, then the delete can commence.
   * Throws LibraryException.deleteNonEmptyDirectory as an exception
   * condition when the deletion is interupted by children.
   */
  public void deleteDirectory(String id) throws LibraryException
  {
	// getChildDirectories also fails for an unknown id. The entity query uses selectEntities,
	// which matches only current revisions in the directory.
	List childDirList = this.getChildDirectories(id);
	List childEntityList = this.selectEntities(null, null, null, null, null, 
			null, null, null, -1, id, null, null, null, null);
	
	// Both lists must be empty; any child directory or current entity blocks the delete with
	// deleteNonEmptyDirectory.
	if (childDirList.size() <= 0 && childEntityList.size() <= 0) {
      getDBEntity().deleteDirectory(id);
      m_log.debug("Delete directory with id " + id);
	} else {
      throw LibraryException.deleteNonEmptyDirectory(id);
	}
  }
  
  
  /* (non-Javadoc)
   * 
   * Returns the specified directory.
   */
  public Directory getDirectory(String id) throws LibraryException
  {
	
	// The database layer throws when the id is unknown; saveDirectory and getChildDirectories rely
	// on this.
	Directory directory = getDBEntity().getDirectory(id);
	
    return directory;
  }
  
  /* (non-Javadoc)
   *  
   * Returns all child directories for the parent as defined by the
   * id argument.  When id is null, the top level directories are 
   * returned.
   */
  public List getChildDirectories(String parentId) throws LibraryException
  {
	// If there is a parent id defined, it must be validated as an 
	// existing directory.  An exception will be thrown in that case
	// and control will not return.  Otherwise, anything else that
	// may be wrong with the DB access will be trapped in the DB 
	// class.
	if (parentId != null) {
	
      // The returned directory is not used; the call only checks that it exists.
      getDirectory(parentId);
	}
	// The DB access method handles everything, including a null
	// parent id case.
	return getDBEntity().getChildDirectories(parentId);    
    
  }
  
  /**
   * Only a FileBitStore has archive locations; any other store reports an empty array instead of
   * failing.
   */
  public String[] getArchiveLocations() throws LibraryException
  {
    BitStore bitstore = this.getBitStore();
    if (bitstore instanceof FileBitStore) {
      return ((FileBitStore)bitstore).getArchiveLocations();
    }
    else {
      return new String[0];
    }
  }
  
  public void setArchiveLocations(String[] archiveLocations) throws LibraryException
  {
    // A null or empty array is rejected with a layout error naming the text "null". With a
    // non-file bit store, valid locations are accepted without any effect.
    if (archiveLocations == null || archiveLocations.length == 0) {
      throw LibraryException.filesystemLayoutError("null");
    }
    
    BitStore bitstore = this.getBitStore();
    if (bitstore instanceof FileBitStore) {
      ((FileBitStore)bitstore).setArchiveLocations(archiveLocations);
    }
  }
  
  /**
   * Created on demand with the context of that moment; later context changes reach it through
   * setLibraryContext.
   */
  private DBEntity getDBEntity()
  {
    if (m_dbEntity == null)
    {
      m_dbEntity = new DBEntity();
      m_dbEntity.setLibraryContext(m_context);
    }
    return m_dbEntity;
  }
  
  private BitStore getBitStore() 
  {
    // The store is requested from the factory on every call, and the context is set again each
    // time before it is used.
    BitStore bitstore = BitStoreFactory.getBitStore();
    bitstore.setLibraryContext(m_context);
    return bitstore;
  }
  
  /* keys used for the xml file generation */
  
  private String XML_START_KEY = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n";
  
  /**
   * Fixed tag fragments for the export XML. Fragments ending in a space or "=" are finished by the
   * attribute text that the generating methods append.
   */
  private String ENTITIES_KEY = "<Entities xmlns=\"http://www.oracle.com/sysman/emgc/10gR2Library\">";
  private String ENTITIES_END_KEY = "</Entities>";
  
  /**
   * Has no closing bracket, because generateXML appends the name attribute and the ">".
   */
  private String ENTITY_KEY = "<Entity";
  private String ENTITY_END_KEY = "</Entity>";
  
  private String DESC_KEY = "<Description>";
  private String DESC_END_KEY = "</Description>";
  
  private String TYPE_KEY = "<Type>";
  private String TYPE_END_KEY = "</Type>";
  
  private String URN_KEY = "<Urn>";
  private String URN_END_KEY = "</Urn>";
  
  private String VENDOR_KEY = "<Vendor>";
  private String VENDOR_END_KEY = "</Vendor>";
  
  private String MATURITY_KEY = "<Maturity>";
  private String MATURITY_END_KEY = "</Maturity>";
  
  private String DIRECTORY_KEY = "<Directory>";
  private String DIRECTORY_END_KEY = "</Directory>";
  
  private String PRODUCT_KEY = "<Product>";
  private String PRODUCT_END_KEY = "</Product>";

  private String PROD_VERSION_KEY = "<ProductVersion>";
  private String PROD_VERSION_END_KEY = "</ProductVersion>";

  private String PARAMS_KEY = "<Parameters>";
  private String PARAMS_END_KEY = "</Parameters>";

  /**
   * The trailing space leaves room for the revision and name attributes that getParamProp adds.
   */
  private String PARAM_KEY = "<Parameter ";
  private String PARAM_END_KEY = "</Parameter>";
  
  private String PLATFORMS_KEY = "<Platforms>";
  private String PLATFORMS_END_KEY = "</Platforms>";
  
  private String PLATFORM_KEY = "<Platform>";
  private String PLATFORM_END_KEY = "</Platform>";
  
  private String DOCUMENTS_KEY = "<Documents>";
  private String DOCUMENTS_END_KEY = "</Documents>";
  
  private String DOCUMENT_KEY = "<Document ";
  private String DOCUMENT_END_KEY = "</Document>";
  
  private String REFERENCES_KEY = "<References>";
  private String REFERENCES_END_KEY = "</References>";
  
  private String REFERENCE_KEY = "<Reference ";
  private String REFERENCE_END_KEY = "</Reference>";
  
  private String STATUS_KEY = "<Status>";
  private String STATUS_END_KEY = "</Status>";
  
  /**
   * Ends in "type=", so getBinaryProp appends the quoted data type and the ">".
   */
  private String BINARY_KEY = "<Binary type=";
  private String BINARY_END_KEY = "</Binary>";

  /**
   * Attribute names carry their "=" sign; callers add the quoted value.
   */
  private String REV_KEY = "revision=";
  
  private String NAME_KEY = "name=";
  
  private String REF_KEY = "reference=";

  private String TYPE_ATTR_KEY = "type=";
  
  private String REFER_BY_KEY = "referBy=";  

  private String TRUE = "true";
  
  private String FALSE = "false";

  /**
   * Two tabs for an Entity's child elements and three for their items; Entity itself is indented
   * one tab.
   */
  private String tab = "\t\t";
  
  private String ttab = "\t\t\t";
  
  /**
   * Empty until process replaces it, so status lookups made before an export return null.
   */
  private Map statusMap = new HashMap();
  

  /**
   * Maps status codes to export labels. A code missing from the table, such as 2, yields null, and
   * string concatenation then writes the text "null".
   */
  private Map defineStatusParams() {
  
    Map status = new HashMap();
    status.put(new Integer(0), "Incomplete");
    status.put(new Integer(1), "Active");
    status.put(new Integer(3), "Inactive");
    status.put(new Integer(4), "Ready");
    
    return status;
  }
  
  
    /*
   * generates the xml for a given entity
   */
  
  private String generateXML(LibraryEntity entity, String path, Map alreadyLoadedPaths, boolean metadataOnly) 
  throws LibraryException 
  {
  	  
  	// The fragments are built in a fixed order: description and other simple fields, platforms,
  	// parameters, references, documents, binary, status, urn. Building the document and binary
  	// fragments also writes their files.
  	StringBuffer xmlRep = new StringBuffer("\t"+ENTITY_KEY+" "+NAME_KEY+"\""+entity.getName()+"\">\n");
  	  
    String simpleProp = getSimpleProp(entity);
  
  	String platformProp = getPlatformProp(entity);

  	String refProp = getReferenceProp(entity);

  	String docProp = getDocumentProp(entity, path);

  	// Binaries are copied only when metadataOnly is false; otherwise the element is left out.
  	String binaryProp = "";
    if (!metadataOnly) {
    	binaryProp = getBinaryProp(entity, path, alreadyLoadedPaths);
    }
  
  	// Checked even for metadata-only exports. It marks entities whose binary was left out, so
  	// their status and upload parameters can say so.
  	boolean isBinaryAssociated = isBinaryAssociated(entity);
  	
  	String paramProp = getParamProp(entity, metadataOnly, isBinaryAssociated);
 
  	String statusProp = getStatusProp(entity, metadataOnly, isBinaryAssociated);
  	
  	String urnProp = getUrnProp(entity);
  
  	xmlRep.append(simpleProp+platformProp+paramProp+refProp+docProp+binaryProp+statusProp+urnProp+"\t"+ENTITY_END_KEY+"\n");
  
  	return xmlRep.toString();
  }
  
 	/*
     URN
   */
  
  private String getUrnProp(LibraryEntity entity) {
  
  	StringBuffer props = new StringBuffer();
  	// The urn is "id_revision", the same form that importEntities splits at the first underscore.
  	props.append(tab + URN_KEY + entity.getId() + "_" + entity.getRevision() 
  							 + URN_END_KEY + "\n");
  	
  	return props.toString();
  }
  
  
  /*
   *  References
   */
  
  private String getReferenceProp(LibraryEntity entity)
  {
     // When there are no references, the buffer holding the opening tag is thrown away and no
     // References element is written.
     StringBuffer props = new StringBuffer();
  
	   props.append(tab + REFERENCES_KEY + "\n");
    
    List reference = entity.getReferences();
    if (reference == null || reference.size() == 0)
    	  return "";
     	
    Iterator it = reference.iterator();
    while (it.hasNext())
    {
      LibraryReference ref = (LibraryReference)it.next();
      // Each reference carries its name, type and referBy="urn", and has the referenced
      // "id_revision" as its text.
      props.append(ttab+REFERENCE_KEY+NAME_KEY+"\""+ref.getName()+"\" "+TYPE_ATTR_KEY+"\""+ref.getType()+"\" "+REFER_BY_KEY+"\"urn\">"+ ref.getId() + "_" + ref.getRevision()+REFERENCE_END_KEY+"\n");
  	  
  	}
  	props.append(tab+REFERENCES_END_KEY+"\n");
    
    return props.toString();
  }
    
   
 /*
  *  Document
  */
  
  private String getDocumentProp(LibraryEntity entity, String path)throws LibraryException {
  
    // The Documents element is always written, even when empty. Each document is written to a file
    // under "documents", and the element lists its relative path.
    StringBuffer docProp = new StringBuffer();
    docProp.append(tab+DOCUMENTS_KEY+"\n");
    
    if(entity.getDocumentKeys() != null) {
      Iterator it = entity.getDocumentKeys();
      while(it.hasNext()) {
        String key = (String)it.next();
        
        String value = entity.getDocument(key);
        // The file name joins key, id and revision: key "readme", id "E1", revision "0.2" gives
        // "readmeE1_0.2".
        String filename = key + entity.getId() + "_" + entity.getRevision();
        String filepath =  path + System.getProperty("file.separator") + "documents" + System.getProperty("file.separator")+filename;
  
  
        try {
          BufferedOutputStream out = new BufferedOutputStream (new FileOutputStream(filepath));
          try {
            // The text is written in the platform's default charset. A null document value throws
            // NullPointerException here.
            byte[] read = value.getBytes();
            out.write(read);
          }
          finally {
            out.close();
          }
        }
        catch (IOException e) {
          throw LibraryException.fileWriteFailure(e, filepath);
        }
       
       	// The path in the XML uses the FILE_SEP token, not the real separator used for the file
       	// just written.
       	docProp.append(ttab+DOCUMENT_KEY+NAME_KEY+"\""+key+"\">"+"documents"+FILE_SEP+filename+DOCUMENT_END_KEY+"\n");
      }
  	}
  
    List references = entity.getReferences();
  
    // With no references, only the entity's own documents are listed.
    if(references == null || references.size() == 0) {
  	  docProp.append(tab+DOCUMENTS_END_KEY+"\n");
   	  return docProp.toString();
    }
  
  	// extracting the association ref documents
    Iterator it = references.iterator();
  	
    while (it.hasNext()) {
  
  	  LibraryReference ref = (LibraryReference)it.next();
  	  if(ref.getDocumentKeys() == null)
  	    continue;
  	  Iterator it2 = ref.getDocumentKeys();
  	  while(it2.hasNext()) {
  		  String key = (String)it2.next();
  		  String value = ref.getDocument(key);
        // Reference documents also carry the reference name and the owning entity: key "notes",
        // reference "dep", entity "E1" at "0.2" gives "notes_dep_E1_0.2".
        String filename = key+"_"+ref.getName()+"_"+entity.getId() + "_" + entity.getRevision();
  		  String filepath =  path + System.getProperty("file.separator") + "documents" + System.getProperty("file.separator")+filename;
  
  
        try {
          BufferedOutputStream out = new BufferedOutputStream (new FileOutputStream(filepath));
          try {
            byte[] read = value.getBytes();
            out.write(read);
          }
          finally {
            out.close();
          }
        }
        catch (IOException e) {
          throw LibraryException.fileWriteFailure(e, filepath);
        }
       
  		  // The reference attribute ties the listed document to its reference by name.
  		  docProp.append(ttab+DOCUMENT_KEY+NAME_KEY+"\""+key+"\" "+REF_KEY+"\""+ref.getName()+"\">"+"documents"+FILE_SEP+filename+DOCUMENT_END_KEY+"\n");
  	  }
    	  	
    }
  		
    docProp.append(tab+DOCUMENTS_END_KEY+"\n");
    
  	return docProp.toString();  		
  }
  
  /*
   * Status
  */
  
  private String getStatusProp(LibraryEntity entity, boolean metadataOnly, 
                                                              boolean isBinaryAssociated) {

  	// When the binary is left out of an entity that has one, the label for code 0 is written
  	// instead of the stored status.
  	String props = tab+STATUS_KEY;
    
    int status = entity.getStatus();
    String statusStr = "";
    if (metadataOnly && isBinaryAssociated)
    {
    	statusStr = (String)statusMap.get(new Integer(0));
    }
    else
    	statusStr = (String) statusMap.get(new Integer (status));
    
    props = props + statusStr + STATUS_END_KEY+"\n";
  
  	return props;
  }
  
  /*
   * Simple Properties
  */
  
  private String getSimpleProp(LibraryEntity entity)
    throws LibraryException
  {
 	  
    entity.getName();
    
    String type =  entity.getType();
    
    // A null description, vendor, product or product version becomes an empty string. Type and
    // maturity are used as they are.
    String desc = entity.getDescription() == null ? "" : entity.getDescription();
    
    Directory dir = entity.getDirectory();
    
  	String dirAsString = getDirAsString(dir); 
  	
  	String vendor = entity.getVendor() == null ? "" : entity.getVendor();	
  	
  	String maturity = entity.getMaturity();
  	// The text after "MAT_" is kept: "MAT_Beta" splits into ["", "Beta"], and mat[1] is "Beta". A
  	// value without "MAT_" gives a one-element array, so mat[1] throws
  	// ArrayIndexOutOfBoundsException, and a null maturity throws NullPointerException.
  	String[] mat = maturity.split("MAT_");

  	String product = entity.getProduct() == null ? "" : entity.getProduct();
  	
  	String prodVersion = entity.getProductVersion() == null ? "" : entity.getProductVersion();
  	
  	StringBuffer props = new StringBuffer();
  
  	// Description, vendor, product and product version pass through encodeChars; type, directory
  	// and maturity are written unchanged.
  	props.append(tab+DESC_KEY+XmlPrintWriter.encodeChars(desc)+DESC_END_KEY+"\n");
  	
  	props.append(tab+TYPE_KEY+type+TYPE_END_KEY+"\n");
  
  	props.append(tab+DIRECTORY_KEY+dirAsString+DIRECTORY_END_KEY+"\n");
  	
  	props.append(tab+VENDOR_KEY+XmlPrintWriter.encodeChars(vendor)+VENDOR_END_KEY+"\n");
  	
  	props.append(tab+MATURITY_KEY+mat[1]+MATURITY_END_KEY+"\n");
  	
  	props.append(tab+PRODUCT_KEY+XmlPrintWriter.encodeChars(product)+PRODUCT_END_KEY+"\n");
  	
  	props.append(tab+PROD_VERSION_KEY+XmlPrintWriter.encodeChars(prodVersion)+PROD_VERSION_END_KEY+"\n");
  	
    return props.toString();
  }
  
  /**
   * Walks up from the directory and puts each parent name at the front, costing one lookup per
   * level. "lib" under a root "root" gives "/root/lib"; a null directory gives an empty string.
   */
  private String getDirAsString(Directory dir) throws LibraryException {
  
  	List dirList = new ArrayList();
  	if(dir == null)
  		return "";
  	
  	dirList.add(dir.getName());
  	
  	boolean flag = true;
   
  	
  	while(flag) {
  	  String parentId = dir.getParent();
  	  // An empty parent id is treated like null and ends the walk at the root.
  	  if (parentId == null || "".equals(parentId)) {
  	    flag = false;
  	  }
  	  else {
  		  Directory parentDir = this.getDirectory(parentId);
  		  dirList.add(0, parentDir.getName());
  		  dir = parentDir;
  	  }
  	}
  	String canonPath = "";
  	
  	for(int i=0; i<dirList.size(); i++) {
  	  canonPath += "/" + (String) dirList.get(i);
  	}
  	
  	return canonPath;	
  
  }
  
  /*
   * Parameters
   */
   
  private String getParamProp(LibraryEntity entity, boolean metadataOnly, boolean isBinaryAssociated) {
  
  	// Entity properties are written with revision="false" and revision properties with
  	// revision="true".
  	Iterator entityProp = entity.getPropertyKeys();
  	Iterator revProp = entity.getRevPropertyKeys();
  
  	// The empty result is returned only when both iterators are null; if just one of them is null,
  	// its loop below is skipped.
  	if(entityProp == null && revProp == null)
  		return "";
  
  	StringBuffer props = new StringBuffer();
  	props.append(tab+PARAMS_KEY+"\n");
  	
  	while(entityProp != null && entityProp.hasNext()) {
  		String key = (String) entityProp.next();
  		String value = entity.getProperty(key) == null ? "" : entity.getProperty(key);
  		// A null entity property value is written as empty text.
  		props.append(ttab + PARAM_KEY + REV_KEY+"\"" + FALSE + "\" " + NAME_KEY + "\"" +key+"\">"+XmlPrintWriter.encodeChars(value)+PARAM_END_KEY+"\n");

  	}
  	 
  	while(revProp != null && revProp.hasNext()) {
  		String key = (String) revProp.next();
  		String value = entity.getRevProperty(key);
  
  		// to handle binary
      if (key.equals("upload_status")) {
        // When the binary is left out of an entity that has one, upload_status is forced to
        // "STATUS_Pending". In every other case, upload_status is written like any other revision
        // property.
        if (metadataOnly && isBinaryAssociated) {
          value = "STATUS_Pending";
    			props.append(ttab + PARAM_KEY + REV_KEY+"\"" +TRUE + "\" " +NAME_KEY + "\"" + key + "\">"+value+ PARAM_END_KEY+"\n");
          continue;
  	   	}
  		}
  		
  		// In the same case, filename is written with no value, so the export does not name a
  		// binary it does not contain.
  		if(key.equals("filename") && metadataOnly && isBinaryAssociated) {
  		  props.append(ttab + PARAM_KEY + REV_KEY+"\"" + TRUE + "\" " + NAME_KEY + "\"" +key+"\">"+PARAM_END_KEY+"\n");
  		}
  		else {
  			// Revision property values are not defaulted before they are encoded.
  			props.append(ttab + PARAM_KEY + REV_KEY+"\"" + TRUE + "\" " + NAME_KEY + "\"" + key + "\">"+XmlPrintWriter.encodeChars(value)+ PARAM_END_KEY+"\n");
  		}		
  	}
  
  	props.append(tab+PARAMS_END_KEY+"\n");
  
  	return props.toString();  
  }

  
  /*
   * Platforms
   */
   
  private String getPlatformProp(LibraryEntity entity) {
  
  	// No Platforms element is written when the entity has no platforms.
  	List platforms = entity.getPlatforms();
  	if(platforms == null || platforms.size() == 0) {
  		return "";
  	}
  	
  	StringBuffer props = new StringBuffer();
  	props.append(tab+PLATFORMS_KEY+"\n");	
  	
  	for(int i=0; i<platforms.size(); i++) {
  		String name = (String) platforms.get(i);
  		props.append(ttab + PLATFORM_KEY + name + PLATFORM_END_KEY+"\n");
  	}
  
  	props.append(tab+PLATFORMS_END_KEY+"\n");
  	
  	return props.toString();
  }
  
  
  // returns true if binary is associated with a given entity
  private boolean isBinaryAssociated(LibraryEntity entity) throws LibraryException {
  	// Counts as associated only when the database reports a non-empty binary path.
  	String binaryPath = this.getBinaryPath(entity);
  
   	if (binaryPath != null && !binaryPath.equals("")) 
   	{
   	   return true;
   	}
  
   	return false;  	
  }
  
 // returns free space in KB on the volume where mount location is present For archive
   public long getFreeSpaceInKB(String location) throws NullPointerException, LibraryException
  {
    // A null location throws NullPointerException at once; a path that does not exist or is not a
    // directory fails with locNotDirectory.
    if (null == location) {
      throw new NullPointerException("Location cannot be null.");
    }

    File f = new File(location);
    if ((!f.exists())||(!f.isDirectory()))
    {
      throw LibraryException.locNotDirectory(location);
    }

    return FileBitStore.getFreeSpaceInKB(location);
  }
  
  
  private String getBinaryProp(LibraryEntity entity, String path, Map alreadyLoadedPaths) throws LibraryException {
  	// The stored binary path is the deduplication key. If an earlier entity in this export already
  	// wrote that path, its file name is reused and nothing is copied again.
  	String binaryPath = this.getBinaryPath(entity);
 	
   String newBinaryPath = (String)alreadyLoadedPaths.get(binaryPath);
   String filename = "";
   
   // A missing data type is written as an empty type attribute.
   String type = entity.getDataType() == null ? "" : entity.getDataType();
   
   if (newBinaryPath != null) {
   	filename = newBinaryPath;
   }
   else {
    InputStream is = this.getEntityData(entity.getId(), entity.getRevision());
    // No stream means no stored data, so no Binary element is written for this entity.
    if(is == null) {
   		return "";
    }
    filename = entity.getId() + "_" + entity.getRevision();

    String filepath =  path + System.getProperty("file.separator") + "binaries" + System.getProperty("file.separator")+filename;
  
 
    try {
      BufferedOutputStream out = null;
   		// Copies in 10000-byte chunks until read returns -1.
   		byte[] buffer = new byte[10000];
   		int read = 0;
   		try {
        out = new BufferedOutputStream (new FileOutputStream(filepath));
   	  	while((read = is.read(buffer)) > -1) {
     		  out.write(buffer, 0, read);
    	  }
      }
      finally {
  	 		// The input stream is closed even when opening or writing the output fails; the output
  	 		// is closed only if it was opened.
  	 		is.close();
   			if (out != null)
   			  out.close();
   		}
 		}
    catch (IOException e) {
      throw LibraryException.fileWriteFailure(e, filepath);
    }
  
 	  // Recorded only after a successful copy, so a failed write is not reused by later entities.
 	  alreadyLoadedPaths.put(binaryPath, filename);
  }
     
  StringBuffer props = new StringBuffer();
  // The element names the file through the FILE_SEP token, whether it was just written or reused.
  props.append(tab + BINARY_KEY + "\"" + type + "\"" + ">" + "binaries"+FILE_SEP+filename+BINARY_END_KEY+"\n");
   
   
   return props.toString();
  }			
}
