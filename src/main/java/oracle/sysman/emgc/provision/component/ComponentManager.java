/*
 * Maps the component API onto the software library service: categories become directories,
 * components become entities with revisions, and each LibraryException caught here is rethrown as
 * a ComponentException with the library error as its cause. The constructor gives the service a
 * context that looks up the current provisioning request's connection and caller on every call.
 * One manager therefore serves whichever request is current when a method runs. Paths are resolved
 * by walking child directories by name from the root, and entity lists from searches are turned
 * into summaries.
 */
package oracle.sysman.emgc.provision.component;

import java.io.InputStream;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.context.ProvisionContextException;
import oracle.sysman.emgc.provision.context.ProvisioningRequest;
import oracle.sysman.eml.swlib.Directory;
import oracle.sysman.eml.swlib.LibraryContext;
import oracle.sysman.eml.swlib.LibraryEntity;
import oracle.sysman.eml.swlib.LibraryReference;
import oracle.sysman.eml.swlib.LibraryService;
import oracle.sysman.eml.swlib.LibraryServiceFactory;
import oracle.sysman.eml.swlib.exception.LibraryException;

/**
 * The component library: categories and components kept in the software
 * library (directories and entities) of the repository that the current
 * request's provisioning context connects to. A component's header
 * properties are the entity's product, product version (release) and
 * platform, the others its revision properties; its configuration
 * properties are the entity's properties.
 */
public class ComponentManager
{
  /**
   * The revision property under which setBinaryData records the file name of the stored binary.
   */
  private static final String FILE_NAME = "fileName";

  /**
   * Created once per manager. Its context is set here and never replaced, so the connection and
   * caller always come from the request that is current at call time.
   */
  private final LibraryService m_service;

  ComponentManager()
  {
    m_service = LibraryServiceFactory.createLibraryService();
    m_service.setLibraryContext(new LibraryContext()
      {
        public Connection getRepositoryConnection() throws LibraryException
        {
          try
          {
            return ProvisioningRequest.getContext().getRepositoryConnection();
          }
          catch (ProvisionContextException e)
          {
            // Surfaces a context failure to the library service as a LibraryException; the
            // manager's methods then turn it into a ComponentException through failure.
            throw new LibraryException(e.getMessage(), null);
          }
        }

        public String getCallerUsername()
        {
          try
          {
            return ProvisioningRequest.getContext().getCallerUsername();
          }
          catch (ProvisionContextException e)
          {
            // An unavailable context yields a null caller name here instead of an error, unlike
            // getRepositoryConnection, which throws.
            return null;
          }
        }
      });
  }

  public ComponentCategory getRootCategory()
  {
    // The root is a category without a directory; its id and display name both come out as
    // Directory.ROOT.
    return new ComponentCategory(this, null);
  }

  public ComponentCategory newCategory(ComponentDescriptionState state)
    throws ComponentException
  {
    try
    {
      // A null or root parent URN becomes a null parent id, so the new directory is placed under
      // the root.
      Directory directory = new Directory(state.getDisplayName(),
                                          directoryId(state.getParentUrn()),
                                          state.getDescription());
      m_service.saveDirectory(directory);
      return new ComponentCategory(this, directory);
    }
    catch (LibraryException e)
    {
      throw failure(e);
    }
  }

  public Component newComponent(ComponentState state) throws ComponentException
  {
    try
    {
      // The caller is read from the request context directly; if the context fails, the
      // ProvisionContextException is caught below and rethrown with the same message.
      LibraryEntity entity =
        m_service.createLibraryEntity(ProvisioningRequest.getContext().getCallerUsername());
      entity.setName(state.getDisplayName());
      entity.setDescription(state.getDescription());
      entity.setType(state.getType().getKey());
      entity.setStatus(StateType.ACTIVE.getCode());
      // For a root or null parent, the entity's directory is left unset.
      String parent = directoryId(state.getParentUrn());
      if (parent != null)
        entity.setDirectory(m_service.getDirectory(parent));

      for (Iterator it = state.getHeader().entrySet().iterator(); it.hasNext(); )
      {
        Map.Entry header = (Map.Entry) it.next();
        String value = (String) header.getValue();
        // Three header keys go to dedicated entity fields, and the platform is wrapped in a
        // one-element list. Every other header entry becomes a revision property, the same split
        // that findComponents applies to search criteria.
        if (ComponentState.PRODUCT_NAME.equals(header.getKey()))
          entity.setProduct(value);
        else if (ComponentState.RELEASE.equals(header.getKey()))
          entity.setProductVersion(value);
        else if (ComponentState.PLATFORM.equals(header.getKey()))
          entity.setPlatforms(new ArrayList(Collections.singletonList(value)));
        else
          entity.setRevProperty((String) header.getKey(), value);
      }
      Map properties = state.getConfigurationProperties().getValues();
      for (Iterator it = properties.keySet().iterator(); it.hasNext(); )
      {
        String name = (String) it.next();
        entity.setProperty(name, (String) properties.get(name));
      }
      // Wraps the entity returned by saveEntity, not the local one, so the component reflects what
      // was stored.
      return new Component(this, m_service.saveEntity(entity));
    }
    catch (LibraryException e)
    {
      throw failure(e);
    }
    catch (ProvisionContextException e)
    {
      throw new ComponentException(e.getMessage());
    }
  }

  public ComponentSummary[] findComponents(ComponentSearchCriteria criteria)
    throws ComponentException
  {
    // The header is copied so that removing the three dedicated keys leaves the criteria's own map
    // unchanged; the entries left over are matched as revision properties.
    Map revProperties = new HashMap(criteria.getHeader());
    String product = (String) revProperties.remove(ComponentState.PRODUCT_NAME);
    String release = (String) revProperties.remove(ComponentState.RELEASE);
    String platform = (String) revProperties.remove(ComponentState.PLATFORM);
    // A criteria without a state is passed as status -1, the same value the path and child lookups
    // below pass.
    int status = criteria.getState() == null ? -1 : criteria.getState().getCode();
    try
    {
      List entities =
        m_service.selectEntities(criteria.getNamePattern(), platform, criteria.getType(),
                                 product, release, null, null, null, status, null,
                                 null, revProperties, null, null, criteria.getRevision());
      return summaries(entities);
    }
    catch (LibraryException e)
    {
      throw failure(e);
    }
  }

  /**
   * @exception ComponentException if the library has no such component
   */
  public Component getComponent(URN urn) throws ComponentException
  {
    try
    {
      LibraryEntity entity = m_service.getEntity(urn.getGuid(), urn.getRevision());
      if (entity == null)
        throw new ComponentException("The library has no component " + urn);
      return new Component(this, entity);
    }
    catch (LibraryException e)
    {
      throw failure(e);
    }
  }

  /**
   * The URN of the component at the path ("Components/mycategory/name": the
   * names of the categories from the root, then the component's), in the
   * revision given (the current one if null).
   *
   * @exception ComponentException if nothing is at that path
   */
  public URN getURNForPath(String path, String revision) throws ComponentException
  {
    // With "Components/mycategory/name", the loop resolves "Components" under the root, then
    // "mycategory" under it, and leaves "name" as the entity to search for. A single token is
    // searched for directly under the root. Empty tokens are skipped, so "/a//b" reads as "a/b".
    StringTokenizer names = new StringTokenizer(path, "/");
    if (!names.hasMoreTokens())
      throw new ComponentException("No component path given");
    try
    {
      String parent = null;
      String name = names.nextToken();
      while (names.hasMoreTokens())
      {
        parent = childDirectory(parent, name, path);
        name = names.nextToken();
      }
      // A null revision searches the current revision.
      List entities =
        m_service.selectEntities(name, null, null, null, null, null, null, null, -1,
                                 parent == null ? Directory.ROOT : parent,
                                 null, null, null, null,
                                 revision == null ? LibraryReference.CURRENT_REVISION : revision);
      if (entities.isEmpty())
        throw new ComponentException("The library has no component " + path
                                     + (revision == null ? "" : " revision " + revision));
      // If several entities match, the first in the list the service returns is used.
      LibraryEntity entity = (LibraryEntity) entities.get(0);
      return new URN(entity.getId(), entity.getRevision());
    }
    catch (LibraryException e)
    {
      throw failure(e);
    }
  }

  Describeable[] getChildren(ComponentCategory category) throws ComponentException
  {
    try
    {
      String id = category.getId();
      List children = new ArrayList();
      // Child directories are requested with null for the root. The entity search below instead
      // gets the category id itself, with Directory.ROOT for the root.
      List directories = m_service.getChildDirectories(Directory.ROOT.equals(id) ? null : id);
      for (int i = 0; i < directories.size(); i++)
        children.add(new ComponentCategory(this, (Directory) directories.get(i)));
      List entities =
        m_service.selectEntities(null, null, null, null, null, null, null, null, -1, id,
                                 null, null, null, null, LibraryReference.CURRENT_REVISION);
      // Categories come first and components after them, each group in the order the service
      // returned it.
      children.addAll(java.util.Arrays.asList(summaries(entities)));
      return (Describeable[]) children.toArray(new Describeable[children.size()]);
    }
    catch (LibraryException e)
    {
      throw failure(e);
    }
  }

  Component setBinaryData(LibraryEntity entity, String dataType, InputStream data,
                          String fileName, boolean newRevision)
    throws ComponentException
  {
    try
    {
      // The file name is recorded as a revision property before the entity is updated, so it is
      // stored with the data.
      entity.setRevProperty(FILE_NAME, fileName);
      entity.setData(data, dataType);
      LibraryEntity stored = m_service.updateEntity(entity, newRevision);
      // The data is also written with setData, to the entity returned by the update, only when the
      // existing revision is updated in place; a new revision gets no such call.
      if (!newRevision)
        m_service.setData(stored, data);
      return new Component(this, stored);
    }
    catch (LibraryException e)
    {
      throw failure(e);
    }
  }

  // the id of the directory of a category's URN, null for the root
  private static String directoryId(URN category)
  {
    // Both a missing URN and the root's URN map to null, which callers here use to mean the root.
    if (category == null || Directory.ROOT.equals(category.getGuid()))
      return null;
    return category.getGuid();
  }

  private String childDirectory(String parent, String name, String path)
    throws LibraryException, ComponentException
  {
    List directories = m_service.getChildDirectories(parent);
    for (int i = 0; i < directories.size(); i++)
    {
      Directory directory = (Directory) directories.get(i);
      if (name.equals(directory.getName()))
        return directory.getId();
    }
    // Names are compared exactly with equals, and the first directory of that name wins; if none
    // matches, the whole path is reported in the message.
    throw new ComponentException("No category '" + name + "' on the path " + path);
  }

  private static ComponentSummary[] summaries(List entities)
  {
    ComponentSummary[] summaries = new ComponentSummary[entities.size()];
    for (int i = 0; i < summaries.length; i++)
    {
      LibraryEntity entity = (LibraryEntity) entities.get(i);
      // Each summary's URN is built from the entity id and revision, the same way Component.getUrn
      // builds one.
      summaries[i] = new ComponentSummary(new URN(entity.getId(), entity.getRevision()),
                                          entity.getName(), entity.getDescription());
    }
    return summaries;
  }

  private static ComponentException failure(LibraryException e)
  {
    ComponentException failure = new ComponentException(e.getMessage());
    // The library exception is kept as the cause, so its stack trace and type stay reachable
    // behind the copied message.
    failure.initCause(e);
    return failure;
  }
}
