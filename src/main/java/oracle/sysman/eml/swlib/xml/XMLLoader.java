/*
 * Loads software library entities described in an XML file into the library through the service,
 * inside one repository transaction. process resets its lookup maps, parses the file with JAXB,
 * then hands each entity to processEntity in file order. processEntity finds or creates the target
 * directory and entity, copies fields, parameters, references and documents, attaches the binary,
 * and saves. Shared maps let later entities refer to earlier ones by urn or name, and let entities
 * that name the same binary path share one upload. Relative paths resolve against the base
 * directory.
 */
package oracle.sysman.eml.swlib.xml;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.ValidationEvent;
import javax.xml.bind.util.ValidationEventCollector;
import javax.xml.stream.XMLInputFactory;

import oracle.sysman.eml.swlib.Directory;
import oracle.sysman.eml.swlib.LibraryContext;
import oracle.sysman.eml.swlib.LibraryEntity;
import oracle.sysman.eml.swlib.LibraryReference;
import oracle.sysman.eml.swlib.LibraryService;
import oracle.sysman.eml.swlib.exception.LibraryException;
import oracle.sysman.eml.swlib.xml.schema.Binary;
import oracle.sysman.eml.swlib.xml.schema.Document;
import oracle.sysman.eml.swlib.xml.schema.Entities;
import oracle.sysman.eml.swlib.xml.schema.Entity;
import oracle.sysman.eml.swlib.xml.schema.Parameter;
import oracle.sysman.eml.swlib.xml.schema.Reference;

public class XMLLoader {
  
  
  
  /**
   * The base directory is the root against which binary and document paths in the XML are resolved
   * and contained.
   */
  public XMLLoader(LibraryService service, LibraryContext context, File baseDir) {
    m_svc = service;
    m_ctx = context;
    m_baseDir = baseDir;
  }
  
  /**
   * Leaves the base directory null until setBaseDirectory is called; paths then resolve as plain
   * File paths, without the containment check in resolveFile.
   */
  public XMLLoader(LibraryService service, LibraryContext context) {
    m_svc = service;
    m_ctx = context;
  }
  
  public void setBaseDirectory(File dir) { m_baseDir = dir; }
  
  /**
   * Unmarshals the whole file with a JAXB context for the schema package and returns the list of
   * entity elements, or null if the root is empty. On any parse failure the collected validation
   * events are printed to standard output before the exception is rethrown.
   */
  public List getEntitiesList(String file) throws Exception {
    JAXBContext jc = JAXBContext.newInstance("oracle.sysman.eml.swlib.xml.schema");
    Unmarshaller u = jc.createUnmarshaller(); 
    ValidationEventCollector v = new ValidationEventCollector();
    u.setEventHandler(v);
    Entities entities;
    try {
      // Parse without resolving external entities.
      XMLInputFactory xif = XMLInputFactory.newFactory();
      xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
      // The input stream opened here is closed once unmarshalling ends.
      InputStream in = new FileInputStream(file);
      try {
        entities = (Entities) u.unmarshal(xif.createXMLStreamReader(in));
      }
      finally {
        in.close();
      }
    }
    catch (Exception xcp) {
      printEvents(v);
      throw xcp;
    }
    return (entities != null) ? entities.getEntity() : null;
  }
  
  /**
   * Returns a list of two maps: urn to saved entity, and "id_revision" of an entity whose binary
   * was already loaded by an earlier entity to that earlier entity's "id_revision". If the file
   * yields no entity list, the returned list is empty. A failure on any entity rolls back every
   * entity saved before it in this call.
   */
  public List process(String file, boolean force) throws Exception {
    // Set up status parameter map
    m_status = defineStatusParams();
    m_alreadyLoaded = new HashMap();
    m_urnEntityMap = new HashMap();
    m_alreadyLoadedFilepath = new HashMap();
    m_filepathMap = new HashMap();

    // Read the entities from the file.
    List entityList = getEntitiesList(file);

    // Alter the connection so that new entities get written but don't get committed until it is
    // finished.
    m_ctx.getRepositoryConnection().setAutoCommit(false);

    List listOfMaps = new ArrayList();
    if (entityList != null) {
      try {
        Iterator iter = entityList.iterator();
        while (iter.hasNext()) {
          Entity e = (Entity) iter.next();
          processEntity(e, force);
        }

        m_ctx.getRepositoryConnection().commit();

        listOfMaps.add(m_urnEntityMap);
        listOfMaps.add(m_filepathMap);

        return listOfMaps;
      }
      catch (Exception xcp) {
        m_ctx.getRepositoryConnection().rollback();
        throw xcp;
      }
    }
    return listOfMaps;
  }
  
  /**
   * Prints each event's message to standard output, followed by the stack trace of its linked
   * exception when present.
   */
  private static void printEvents(ValidationEventCollector v) {
    ValidationEvent[] ve = v.getEvents();
    if (ve != null) {
      for (int i=0; i<ve.length; i++) {
        System.out.println(ve[i].getMessage());
        Throwable th = ve[i].getLinkedException();
        if (th != null)
          th.printStackTrace();
      }
    }
  }
  
  /**
   * Entities are handled in file order, so any entity named by a reference must appear earlier in
   * the file. setReferences must run before setDocuments, because getRef searches the references
   * just set.
   */
  private void processEntity(Entity e, boolean force) throws LibraryException, IOException {
    LibraryEntity le = null;

    // Used for when no binary file found.
    String originalFilename = "";
    String originalUploadStatus = "";

    Directory dir = retrieveDirectory(e.getDirectory());

    // With force, an existing current entity of the same name in the same directory is updated
    // instead of a new one being created.
    if (force) {
      le = entityExist(dir, e.getName());
    }

    boolean originalEntityExists = false;
    if (null == le) {
      le = m_svc.createLibraryEntity(m_ctx.getCallerUsername());
    }
    else {
      originalEntityExists = true;

      // Remembered so a forced reload without a usable binary keeps the existing file and upload
      // state.
      originalFilename = le.getRevProperty(FILENAME_KEY);
      originalUploadStatus = le.getRevProperty(UPLOAD_STATUS_KEY);
    }

    le.setRevisionAuthor(m_ctx.getCallerUsername());
    le.setName(e.getName());
    le.setDescription(e.getDescription());
    le.setType(e.getType());
    le.setVendor(e.getVendor());
    le.setProduct(e.getProduct());
    le.setProductVersion(e.getProductVersion());
    le.setMaturity(checkMaturity(e.getMaturity()));
    le.setDirectory(dir);

    Entity.PlatformsType platforms = e.getPlatforms();
    if (platforms != null && platforms.getPlatform() != null) {
      le.setPlatforms(e.getPlatforms().getPlatform());
    }

    setParameters(le, e);

    setReferences(le, e);

    setDocuments(le, e);

    String filepath = getBinary(e);
    boolean fileExists = false;
    if (filepath != null && !filepath.equals("")) {
      fileExists = fileExists(filepath);
    }
    String alreadyLoadedPath = null;
    boolean needToAddInFilePathMap = false;
    // Either file exists
    if (fileExists) {

      // Set the information provided by file and status user has provided.
      if (e.getStatus() != null) {
        le.setStatus(getStatus(e.getStatus()));
      }
      else {
        le.setStatus(4);
      }

      // Keyed by the raw path text from the XML, so two entities naming the same file share one
      // upload.
      alreadyLoadedPath = (String) this.m_alreadyLoadedFilepath.get(filepath);

      if (null == alreadyLoadedPath) {
        // Let's set it.
        needToAddInFilePathMap = setBinary(le, e);
      }
      else {
        // The binary is not attached again; after saving, this entity is mapped to the entity that
        // already holds it.
        needToAddInFilePathMap = true;
      }

    }
    // Or entity already exists with its binary.
    else if (originalEntityExists) {
      // File missing but the entity already existed: keep its old filename; an empty or null
      // upload status becomes pending.
      le.setRevProperty(FILENAME_KEY, originalFilename);

      if (originalUploadStatus != null && !originalUploadStatus.equals("")) {
        le.setRevProperty(UPLOAD_STATUS_KEY, originalUploadStatus);
      }
      else {
        le.setRevProperty(UPLOAD_STATUS_KEY, STATUS_PENDING_KEY);
      }
    }
    // Or entity has a filepath listed in the XML but file does not exist
    else if (filepath != null && !filepath.equals("")) {
      // Filename will get set when the file is uploaded.
      le.setRevProperty(FILENAME_KEY, null);
      le.setRevProperty(UPLOAD_STATUS_KEY, STATUS_PENDING_KEY);

      // INCOMPLETE state means the binary has not added yet.
      le.setStatus(0);
    }
    // Or no binary provided so help out with setting status_ready if they did not supply one.
    else {
      if (e.getStatus() != null) {
        le.setStatus(getStatus(e.getStatus()));
      }
      else {
        le.setStatus(4);
      }
    }
    // The "id_revision" keys below use the entity returned by saveEntity.
    le = m_svc.saveEntity(le);

    // Add it if required.
    if (needToAddInFilePathMap) {
      if (null == alreadyLoadedPath) {
        // First entity to upload this file records its "id_revision", e.g. "42_1", under the path.
        m_alreadyLoadedFilepath.put(filepath, le.getId() + "_" + le.getRevision());
      }
      else {
        m_filepathMap.put(le.getId() + "_" + le.getRevision(), alreadyLoadedPath);
      }
    }

    String urn = e.getUrn();
    if (urn != null && !urn.equals("")) {
      m_alreadyLoaded.put(urn, le);
      m_urnEntityMap.put(urn, le);
    }
    else {
      // Entities without a urn can still be referenced by name.
      m_alreadyLoaded.put(le.getName(), le);
    }
  }
  
  /**
   * Maps an XML status name through m_status; an unknown or unmapped name such as "Retired" falls
   * back to 4, the value for "Ready".
   */
  private int getStatus(String status) {
    if (m_status.get(status) != null) {
      return ((Integer) m_status.get(status)).intValue();
    }
    return 4;
  }
  
  /**
   * Searches current entities with this name under the directory id, or under Directory.ROOT when
   * there is no directory. Returns the first one whose own directory id matches, otherwise null.
   */
  private LibraryEntity entityExist(Directory dir, String entityName) throws LibraryException {
    List allEntities = null;
    if (dir == null) {
      allEntities =
          m_svc.selectEntities(entityName, null, null, null, null, null, null, null, -1,
              Directory.ROOT, null, null, null, null, "CURRENT");
    }
    else {
      allEntities =
          m_svc.selectEntities(entityName, null, null, null, null, null, null, null, -1, dir.getId(), null, null, null,
              null, "CURRENT");
    }
    if (allEntities == null || allEntities.size() == 0) {
      return null;
    }
    else {
      for (int i = 0; i < allEntities.size(); i++) {
        LibraryEntity entity = (LibraryEntity) allEntities.get(i);
        Directory entityDir = entity.getDirectory();
        if ((entityDir != null && dir.getId().equals(entityDir.getId()))
            || (entityDir == null && dir == null)) {
          return entity;
        }
      }
    }
    return null;

  }
  
  /**
   * Adds the "MAT_" prefix when missing and defaults null or empty to "MAT_Untested". Only
   * Untested, Beta and Production pass. For example, "Beta" becomes "MAT_Beta", and "Alpha"
   * becomes "MAT_Alpha" and throws "Invalid maturity status Alpha".
   */
  String checkMaturity(String inMaturity) {
    String maturity = inMaturity;
    if (maturity != null && !maturity.equals("")) {
      if (!maturity.startsWith("MAT_")) {
        maturity = "MAT_" + maturity;
      }
    }
    else
      maturity = "MAT_Untested";

    if (!maturity.equals("MAT_Untested")&&!maturity.equals("MAT_Beta")&&!maturity.equals("MAT_Production"))
    throw new java.lang.IllegalArgumentException("Invalid maturity status " + inMaturity);

    return maturity;
  }
  
  /**
   * Walks the path one segment at a time, starting with a null parent id. For each segment it
   * reuses a child with the same name or creates and saves a new directory owned by the caller.
   * For example, "/apps//db" splits to "", "apps", "", "db", and only apps and db are walked. It
   * returns null for an empty path or one made only of separators.
   */
  private Directory retrieveDirectory(String directory) throws LibraryException {
    if ((directory != null) && !directory.equals("")) {
      String[] dirs = sep.split(directory);

      String currentId = null;
      if (dirs != null) {
        for (int i = 0; i < dirs.length; i++) {
          if (dirs[i] != null && !dirs[i].equals("")) {
            // Match found in getChildDirectories.
            String matchId = null;

            List children = m_svc.getChildDirectories(currentId);
            if (children != null) {
              Iterator iter = children.iterator();
              while (iter.hasNext()) {
                Directory child = (Directory) iter.next();
                if (child.getName().equals(dirs[i])) {
                  matchId = child.getId();
                  break;
                }
              }
            }
            // No match found so create a new directory.
            if (matchId == null) {
              // The segment name is passed for both of the first and third constructor arguments.
              Directory newDir = new Directory(dirs[i], currentId, dirs[i]);
              newDir.setOwner(m_ctx.getCallerUsername());
              matchId = m_svc.saveDirectory(newDir);
            }
            currentId = matchId;
          }
        }
      }

      return (currentId == null) ? null : m_svc.getDirectory(currentId);
    }
    return null;

  }
  
  /**
   * Each parameter flagged as revision goes to the revision properties; all others go to entity
   * properties.
   */
  private void setParameters(LibraryEntity le, Entity e) {
    Entity.ParametersType paramType = e.getParameters();
    if (paramType == null) {
      return;
    }
    List parameters = paramType.getParameter();
    if (parameters == null) {
      return;
    }

    Iterator iter = parameters.iterator();
    while (iter.hasNext()) {
      // set parameters for either a revision or entity.
      Parameter parameter = (Parameter) iter.next();

      if (parameter.isRevision()) {
        le.setRevProperty(parameter.getName(), parameter.getValue());
      }
      else {
        le.setProperty(parameter.getName(), parameter.getValue());
      }
    }
  }
  
  /**
   * Each reference value must be the urn or name of an entity loaded earlier in this file. An
   * empty value or an unknown one throws entityNotFound. The matched entity's id and revision are
   * copied into the reference.
   */
  private void setReferences(LibraryEntity le, Entity e) throws LibraryException {
    Entity.ReferencesType refType = e.getReferences();
    if (refType == null) {
      return;
    }
    List references = refType.getReference();
    if (references == null) {
      return;
    }
    List libraryReferences = new ArrayList();
    Iterator iter = references.iterator();
    while (iter.hasNext()) {
      Reference ref = (Reference) iter.next();

      String name = ref.getName();
      String type = ref.getType();

      String value = ref.getValue();
      LibraryEntity refEntity = null;
      if (value != null && !value.equals("")) {
        refEntity = (LibraryEntity) m_alreadyLoaded.get(value);
      }
      else {
        throw LibraryException.entityNotFound(value);
      }

      LibraryReference lr = new LibraryReference(name, type);
      if (refEntity != null) {
        lr.setId(refEntity.getId());
        lr.setRevision(refEntity.getRevision());
      }
      else {
        throw LibraryException.entityNotFound(value);
      }
      libraryReferences.add(lr);
    }

    le.setReferences(libraryReferences);
  }
  
  private void setDocuments(LibraryEntity le, Entity e) throws LibraryException, IOException {
    Entity.DocumentsType docType = e.getDocuments();
    if (docType == null) {
      return;
    }
    List documents = docType.getDocument();
    if (documents == null) {
      return;
    }
    Iterator iter = documents.iterator();
    while (iter.hasNext()) {
      Document doc = (Document) iter.next();

      // May have to read from device.
      String filepath = doc.getValue();
      // The XML writes the separator as the FILE_SEPARATOR token, e.g.
      // "docsFILE_SEPARATORreadme.txt" becomes "docs/readme.txt" on Unix. On Windows WIN_SEP is
      // used because a lone backslash is an escape in a replaceAll replacement; "\\\\" yields a
      // single backslash.
      String sep = System.getProperty("file.separator");
      if (sep.equals("\\")) {
        filepath = filepath.replaceAll(FILE_SEP, WIN_SEP);
      }
      else {
        filepath = filepath.replaceAll(FILE_SEP, sep);
      }

      String fileContent = readFile(filepath);

      // Check for reference and set to that.
      LibraryReference lr = getRef(le, doc.getReference());
      // A document naming a reference is stored on that reference; one with no reference name, or
      // a name that matches none, is stored on the entity.
      if (lr != null) {
        lr.setDocument(doc.getName(), fileContent);
      }
      else {
        le.setDocument(doc.getName(), fileContent);
      }
    }
  }
  
  /**
   * Linear search by name over the entity's current references.
   */
  private LibraryReference getRef(LibraryEntity le, String refName) {
    if (refName == null || refName.equals("")) {
      return null;
    }
    List l = le.getReferences();
    if (l != null) {
      Iterator it = l.iterator();
      while (it.hasNext()) {
        LibraryReference lr = (LibraryReference) it.next();
        if (lr.getName().equals(refName)) {
          return lr;
        }
      }
    }
    return null;
  }
  
  private String getBinary(Entity e) {
    Binary bin = e.getBinary();
    
    return bin == null ? null : bin.getValue();
  }    
  
  /**
   * An IOException while resolving counts as a missing file. The IllegalArgumentException for a
   * path outside the base directory is not caught here and propagates out of processEntity.
   */
  private boolean fileExists(String filepath) 
  {       
    String sep = System.getProperty("file.separator");
    if (sep.equals("\\")) {
      filepath = filepath.replaceAll(FILE_SEP, WIN_SEP);
    }
    else {
      filepath = filepath.replaceAll(FILE_SEP, sep);
    }
    
    // Resolve the filepath against the base directory.
    File file;
    try {
      file = resolveFile(filepath);
    }
    catch (IOException xcp) {
      return false;
    }
    
    if (file.exists()) return true;
    return false;    
  }
  
  /**
   * Compares canonical paths so that ".." and symbolic links are resolved first. With base /lib,
   * "pkg/a.zip" gives /lib/pkg/a.zip and passes, while "../etc/x" gives /etc/x and throws. Adding
   * the separator to the prefix stops /library from matching base /lib.
   */
  private File resolveFile(String filepath) throws IOException {
    File file = new File(m_baseDir, filepath);
    if (m_baseDir != null) {
      String base = m_baseDir.getCanonicalPath();
      String prefix = base.endsWith(File.separator) ? base : base + File.separator;
      String path = file.getCanonicalPath();
      if (!path.equals(base) && !path.startsWith(prefix)) {
        throw new IllegalArgumentException("File " + filepath + " is not located under " + m_baseDir.getPath());
      }
    }
    return file;
  }
  
  /**
   * Returns true only when a stream was attached with setData. The stream is not closed in this
   * method. A missing file marks the revision upload pending with status 0.
   */
  private boolean setBinary(LibraryEntity le, Entity e) throws IOException 
  {      
    Binary bin = e.getBinary();
    String filepath = bin.getValue();
 
    if (filepath != null && !filepath.equals(""))
    {
      String sep = System.getProperty("file.separator");
      if (sep.equals("\\")) {
        filepath = filepath.replaceAll(FILE_SEP, WIN_SEP);
      }
      else {
        filepath = filepath.replaceAll(FILE_SEP, sep);
      }
      
      // Resolve the filepath against the base directory.
      File file = resolveFile(filepath);
      
      if (file.exists())
      {
        InputStream in = new BufferedInputStream(new FileInputStream(file));
        le.setData(in, bin.getType());
        return true;
      }
      else
      {
        le.setRevProperty(FILENAME_KEY, "");
        le.setRevProperty(UPLOAD_STATUS_KEY, STATUS_PENDING_KEY);
        
        // INCOMPLETE state means the binary has not added yet.
        le.setStatus(0);
        return false;
      }
    }
    
    return false;
  }
  
  /**
   * Reads the whole file as UTF-8 in 1000-character chunks until read returns -1; the reader is
   * closed even if reading fails.
   */
  private String readFile(String filepath) throws IOException {
    // Resolve the filepath against the base directory.
    BufferedReader in =
        new BufferedReader(new InputStreamReader(new FileInputStream(resolveFile(filepath)), Charset
            .forName("UTF-8")));

    StringWriter out = new StringWriter();
    char[] buffer = new char[1000];
    int read = 0;
    try {
      while ((read = in.read(buffer, 0, 1000)) > -1) {
        out.write(buffer, 0, read);
      }
      out.flush();
    }
    finally {
      in.close();
    }
    return out.toString();
  }
  
  
  /**
   * Status names accepted in the XML; no name maps to 2.
   */
  private Map defineStatusParams() {
    Map status = new HashMap();
    status.put("Incomplete", new Integer(0));
    status.put("Active", new Integer(1));
    status.put("Inactive", new Integer(3));
    status.put("Ready", new Integer(4));

    return status;
  }


  private LibraryService m_svc;

  private LibraryContext m_ctx;

  // Loaded entities, keyed by urn or by name when no urn is given.
  private HashMap m_alreadyLoaded = new HashMap();

  private File m_baseDir;

  /**
   * Splits directory paths from the XML, which may use either separator style.
   */
  Pattern sep = Pattern.compile("/|\\\\"); // either / or \

  /**
   * Placeholder token in binary and document paths, replaced with the platform separator before
   * resolving.
   */
  private final String FILE_SEP = "FILE_SEPARATOR";

  private final String WIN_SEP = "\\\\";

  private Map m_status;

  // Keys for displaying upload related messages.
  public static String UPLOAD_STATUS_KEY = "upload_status";

  public static String STATUS_PENDING_KEY = "STATUS_Pending";

  public static String FILENAME_KEY = "filename";

  private Map m_urnEntityMap = new HashMap();

  /**
   * Raw XML path to the "id_revision" of the first entity that uploaded it; reset by each process
   * call.
   */
  private Map m_alreadyLoadedFilepath = new HashMap();

  /**
   * Returned to the caller as the second map from process.
   */
  private Map m_filepathMap = new HashMap();
}
