/*
 * A registry, one per servlet context, that maps page types to URL generators, page types to
 * related links, and folder names to folder definitions. A page type has a default generator plus
 * conditional ones; a related link has an optional enabling condition and any number of disable
 * conditions. Static helpers find the instance through a context attribute and resolve URLs and
 * link arrays for one request from these maps. init must run before any registration or lookup,
 * because it creates the generator and related-link maps; the folder map is created on the first
 * folder definition. The maps are plain HashMaps and access to them is not synchronized.
 */
package oracle.sysman.emSDK.intg;

import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.DynamicLink;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.Service;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.tgt.TargetUtil;
import oracle.sysman.util.jdk.SortVector;

public class IntegrationManager implements Service
{
  /**
   * Appended to a target type to form its homepage page type; for example, "host" gives
   * "host_homepage".
   */
  public static final String HOMEPAGE_POSTFIX = "_homepage";
  public static final String CREATE_POSTFIX = "_create";
  public static final String EDIT_POSTFIX = "_edit";

  /**
   * Serves as the page type looked up by getPatchingProceduresPageURL. It is also the URL built
   * when no generator is registered under it.
   */
  public static final String PATCHING_PROCEDURES_PAGE = "/paf/provisioningAdvisor?procType=PatchOracleSoftware";

  /**
   * The page type default_homepage.
   */
  public static final String DEFAULT_HOMEPAGE = "default_homepage";

  /**
   * Maps a page type to its Generators entry.
   */
  private HashMap pageURLs;
  /**
   * Maps a page type to a List of ConditionLink, in the order the links were added.
   */
  private HashMap relatedLinks;
  /**
   * Maps a folder name to its FolderDefinition. It stays null until the first addFolderDefinition
   * call, and while it is null the static folder lookups return null.
   */
  private HashMap folderDetails;
  /**
   * Fallback generator for "target/homepage". It is static, so it is created once on first need
   * and shared by every instance.
   */
  private static URLGenerator defaultTargetHomepageURL;

  /**
   * Registration and lookup dereference these maps, so calling them before init throws
   * NullPointerException.
   */
  public void init(ServletContext context) throws Exception
  {
    pageURLs = new HashMap();
    relatedLinks = new HashMap();
  }

  /**
   * Only the generator map is released. After this, page URL registration and lookup must not be
   * called because pageURLs is null.
   */
  public void destroy()
  {
    pageURLs.clear();
    pageURLs = null;
  }

  /**
   * Goes through the no-context overload, so only the default generator for the homepage page type
   * is returned and conditional generators are never consulted.
   */
  public URLGenerator getTargetURLGenerator(String targetType)
  {
    return (getPageURLGenerator(targetType + HOMEPAGE_POSTFIX));
  }

  /**
   * Used when targetType has no homepage generator of its own; it picks a generic type by category
   * and returns that type's homepage generator. Returns null if no category matches or the generic
   * type has nothing registered. The request must be an HttpServletRequest because of the cast.
   */
  private URLGenerator getGenericTargetURLGenerator(ServletRequest request,String targetType)
  {
    HttpServletRequest httpSvltReq = (HttpServletRequest)request;
    URLGenerator urlGen = getTargetURLGenerator(targetType);
    if (urlGen != null)
    {
        return urlGen;
    }else
    {
        // The first test that holds picks the generic type, and later tests are skipped. Group is
        // tested before redundancy group, and aggregate service before plain service.
        if (TargetUtil.isGroup(httpSvltReq,targetType))
        {
            urlGen = getTargetURLGenerator("composite");
        }else
        if (TargetUtil.isRedundancyGroup(httpSvltReq,targetType))
        {
            urlGen = getTargetURLGenerator("generic_redundancy_group");
        }else
        if (TargetUtil.isSystem(httpSvltReq,targetType))
        {
            urlGen = getTargetURLGenerator("generic_system");
        }else
        if (TargetUtil.isAggregateService(httpSvltReq,targetType))
        {
            urlGen = getTargetURLGenerator("aggregate_service");
        }else
        if (TargetUtil.isService(httpSvltReq,targetType))
        {
            urlGen = getTargetURLGenerator("generic_service");
        }
    }
    return urlGen;
  }

  public void setTargetURLGenerator(String targetType, URLGenerator generator)
  {
    setPageURLGenerator(targetType + HOMEPAGE_POSTFIX, generator);
  }

  /**
   * With null context, request and properties, the lookup returns only the default generator.
   */
  public URLGenerator getPageURLGenerator(String pageType)
  {
    return (getPageURLGenerator(null, null, pageType, null));
  }

  /**
   * Gives the default generator when context, request or properties is missing. Otherwise it scans
   * the conditional generators and returns the latest-registered one whose condition holds, and
   * falls back to the default only when no condition holds.
   */
  public URLGenerator getPageURLGenerator(ServletContext context,
                                          ServletRequest request,
                                          String pageType,
                                          Map properties)
  {
    if(pageType == null) return (null);

    Generators generators = (Generators) pageURLs.get(pageType);
    if(generators == null) return (null);
    if(context == null || request == null || properties == null) return (generators.defaultGenerator);

    List generatorList = generators.conditionGenerators;
    URLGenerator firstMatchedGenerator = null;
    int size = generatorList.size();
    // Walking backwards makes later registrations win. For example, if A then B were added and
    // both conditions hold, B is returned.
    for(int i = size - 1; i >= 0; i--)
    {
      ConditionGenerator conditionGenerator = (ConditionGenerator) generatorList.get(i);
      if(conditionGenerator.condition.isSatisified(context, request, pageType, properties))
      {
        if(firstMatchedGenerator == null) firstMatchedGenerator = conditionGenerator.generator;
        // Every satisfied generator is also asked for a URL. If any of them yields null, the whole
        // lookup returns null instead of falling back to the default. For example, if A and B both
        // match and A's URL is null, no generator is returned even though B was picked.
        if(conditionGenerator.generator.getURL(context, request, properties) == null) return (null);
      }
    }
    if(firstMatchedGenerator != null) return (firstMatchedGenerator);

    return (generators.defaultGenerator);
  }

  public void setPageURLGenerator(String pageType, URLGenerator generator)
  {
    setPageURLGenerator(pageType, generator, null);
  }

  /**
   * A null condition replaces the default generator. A non-null condition is appended, so
   * registering the same condition twice creates two entries. A null pageType or generator is
   * ignored.
   */
  public void setPageURLGenerator(String pageType, URLGenerator generator, Condition condition)
  {
    if(pageType == null || generator == null) return;

    Generators generators = (Generators) pageURLs.get(pageType);
    if(generators == null)
    {
      generators = new Generators();
      pageURLs.put(pageType, generators);
    }

    if(condition == null)
      generators.defaultGenerator = generator;
    else
      generators.conditionGenerators.add(new ConditionGenerator(generator, condition));
  }

/**
 * Add a Related Link
 * @param pageType
 * @param link
 */
  public void addRelatedLink(String pageType, Link link)
  {
    addRelatedLink(pageType, link, null);
  }

/**
 * Add a Related Link for a particular Page Type. If the Related Link already exists, then the definition
 * of the Related Link will be replaced.
 * @param pageType
 * @param link
 * @param condition
 */
  public void addRelatedLink(String pageType, Link link, Condition condition)
  {
    // Entries are matched on the link's "pageType" property, and each match is overwritten in
    // place. A link without that property, or with no match, is appended. Null arguments are
    // ignored.
    if(pageType == null || link == null) return;
    List list;
    boolean linkExisting = false;
    if((list = (List) relatedLinks.get(pageType)) == null)
    {
      list = new ArrayList(7);
    }
    else
    {
      // This is the same List object as list, so the set call below writes into the stored list.
      List linkList = (List) relatedLinks.get(pageType);
      int size = (linkList == null) ? 0 : linkList.size();
      for(int i = 0; i < size; i++)
      {
        ConditionLink conditionLink = (ConditionLink) linkList.get(i);
        if ((conditionLink.link != null) && (link.getProperty("pageType") != null)
        && (link.getProperty("pageType").equals(conditionLink.link.getProperty("pageType")))
        )
        {
          // This changes only the link and the enabling condition of the existing ConditionLink.
          // Disable conditions added earlier through disableRelatedLink are therefore kept.
          conditionLink.setConditionLink(link, condition);
          list.set(i,conditionLink);
          linkExisting = true;
        }
      }
    }
    if (!linkExisting)
    {
      list.add(new ConditionLink(link, condition));
    }
    // Needed for a newly created list. For an existing list it stores the same object again.
    relatedLinks.put(pageType, list);
  }

/**
 * Disable the Related Link for a specific pageType
 * @param linkPageType
 * @param linkExistingInPageType
 * @param condition
 */
  public void disableRelatedLink(String linkPageType, String linkExistingInPageType, Condition condition)
  {
    // Attaches condition as a disable condition to every link under linkExistingInPageType whose
    // pageType equals linkPageType. If there is none, a placeholder link carrying that pageType is
    // added. A later addRelatedLink with the same pageType then overwrites the placeholder in
    // place, and the disable condition survives.
    if(linkPageType == null || linkExistingInPageType == null || condition == null)
          throw new IllegalArgumentException("linkPageType, linkExistingInPageType, condition cannot be null");
    List list = (List) relatedLinks.get(linkExistingInPageType);
    boolean linkExisting = false;
    if(list == null)
    {
      list = new ArrayList(7);
    }
    else
    {
      List linkList = (List) relatedLinks.get(linkExistingInPageType);
      int size = (linkList == null) ? 0 : linkList.size();
      for(int i = 0; i < size; i++)
      {
        ConditionLink conditionLink = (ConditionLink) linkList.get(i);
        if (conditionLink.link != null)
        {
          if(linkPageType.equals(conditionLink.link.getProperty("pageType")))
          {
            conditionLink.addDisableCondition(condition);
            linkList.set(i,conditionLink);
            linkExisting = true;
          }
        }
      }
    }
    if (!linkExisting)
    {
      Link link = new Link();
      link.setName(linkPageType);
      link.setProperty("pageType", linkPageType);
      ConditionLink conditionLink = new ConditionLink(link, null);
      conditionLink.addDisableCondition(condition);
      list.add(conditionLink);
    }
    relatedLinks.put(linkExistingInPageType, list);
  }
/**
 * The method is called to add folder definition. Every folder can have it's identifier and the names of the targets who
 * will support the folder creation.
 * @param def - The Link Definition that defines the Folder
 * @param targetTypes - The target names that are supported.
 */

  public void addFolderDefinition(Link def,String [] targetTypes)
  {
        // A folder needs a name, taken from def.getName(), and a non-empty array of target types.
        // A name already registered is rejected rather than replaced.
        if( (def==null) || (def.getName()==null)
          || (targetTypes==null) || (targetTypes.length==0) )
                throw new IllegalArgumentException("Invalid Folder Definition");

        if (folderDetails ==null)
        {
              folderDetails = new HashMap();
        }else if (folderDetails.get(def.getName())!=null)
        {
              throw new IllegalArgumentException("Folder Name already in use");
        }

        folderDetails.put(def.getName(),new FolderDefinition(def,targetTypes));

  }

  /**
   * Resolves in three steps. First it tries the generator for targetType's homepage page type,
   * with conditional generators considered. Next it tries the generic category generator, and last
   * the shared "target/homepage" generator. For example, a type with nothing registered that
   * TargetUtil reports as a system resolves through "generic_system_homepage".
   */
  public static String getTargetHomepageURL(ServletContext context, ServletRequest request, String targetType, Map properties)
  {
    String url = null;
    IntegrationManager im = getInstance(context);

    URLGenerator ug = im.getPageURLGenerator(context, request, targetType + HOMEPAGE_POSTFIX, properties);
    if(ug == null) {
        ug = im.getGenericTargetURLGenerator(request,targetType);
        if (ug==null) {
            // Created on first need and reused by later calls.
            if(defaultTargetHomepageURL == null) defaultTargetHomepageURL = URLGenerator.create("target/homepage");
                ug = defaultTargetHomepageURL;
        }
    }
    url = ug.getURL(context, request, properties);

    return (url);
  }

/**
 * Get the URL to the page with the page type passed
 * @param context
 * @param request
 * @param pageType
 * @param properties
 * @return
 */
  public static String getPageURL(ServletContext context, ServletRequest request, String pageType, Map properties)
  {
    // Returns null when no generator resolves for pageType or when the generator itself yields
    // null.
    String url = null;
    IntegrationManager im = getInstance(context);

    URLGenerator ug = im.getPageURLGenerator(context, request, pageType, properties);
    if(ug != null) url = ug.getURL(context, request, properties);

    return (url);
  }

/**
* Get the URL to the page with the page type passed
* @param context ServletContext
* @param request ServletRequest
* @param pageType String
* @param properties Map
* @return String
*/
  public static String getPageURLEm2go(ServletContext context, ServletRequest request, String pageType, Map properties){
    String url = null;
    IntegrationManager im = getInstance(context);

    URLGenerator ug = im.getPageURLGenerator(context, request, pageType, properties);
    if(ug != null) url = ug.getURL(context, request, properties);

    // The resolved URL, which may be null, is handed to Em2goUtil to produce the returned path.
    String _url = Em2goUtil.getEm2goPathForLink(url);


    return (_url);
  }

/**
 * getFolderTargetTypes() returns the target types registered for a folder.
 * @param context
 * @param folderName
 * @return
 */

   public static String[] getFolderTargetTypes(ServletContext context, String folderName)
  {
    // Returns the array stored at registration itself, not a new one. Returns null when no folder
    // exists yet, the name is null, or the name is unknown.
    IntegrationManager im = getInstance(context);

    if ((im.folderDetails!=null) && (folderName!=null))
    {
        FolderDefinition fdef = (FolderDefinition)im.folderDetails.get(folderName);
        if (fdef!=null)
                return fdef.targetTypes;
        else return null;
    }else
        return null;

  }

 /**
  * The method returns the HashMap of all the different destinations supported.
  * @param context
  * @return
  */
   public static HashMap getFolderLinks(ServletContext context)
   {
     // Builds a new map from folder name to its defining Link on each call. Null means no folder
     // was ever defined.
     IntegrationManager im = getInstance(context);
     if (im.folderDetails == null) return null;
     HashMap folderMap = new HashMap();

     FolderDefinition fdef = null;
     String id = null;
     for (Iterator se = ((im.folderDetails).keySet()).iterator();se.hasNext();)
     {
        id = (String) se.next();
        fdef = (FolderDefinition) (im.folderDetails).get(id);
         if (fdef!=null)
                folderMap.put(id,fdef.folderDef);
     }

     return folderMap;
  }
  public static Link[] getRelatedLinks(ServletContext context, ServletRequest request, String pageType, Map properties)
  {
    // Includes the default_homepage links and excludes none of them.
    return (getRelatedLinks(context, request, pageType, properties, true, null));
  }

  /**
   * Sets the client locale and a destination on a clone of each applicable registered link. The
   * destination comes from the link itself, otherwise from a DynamicLink, otherwise by resolving
   * the link's "pageType" property through getPageURL. Links that still have no destination are
   * dropped. For any homepage page type other than default_homepage, the links registered under
   * default_homepage are then appended unless their pageType is listed in excludedPageTypes.
   */
  public static Link[] getRelatedLinks(ServletContext context, ServletRequest request, String pageType, Map properties, boolean addDefaultLinks, String[] excludedPageTypes)
  {
    Vector relatedLinks = new Vector();
    Locale locale = NLSUtil.getClientLocale((HttpServletRequest) request);
    IntegrationManager im = getInstance(context);
    List linkList = (List) im.relatedLinks.get(pageType);
    int size = (linkList == null) ? 0 : linkList.size();
    for(int i = 0; i < size; i++)
    {
      ConditionLink conditionLink = (ConditionLink) linkList.get(i);
      if(conditionLink.isApplicable(context, request, pageType, properties))
      {
        Link link = (Link)conditionLink.link.clone();
        link.setLocale(locale);
        String dest = link.getDestination();
        if(dest == null)
        {
          // The dynamic destination is asked of the registered link, not the clone.
          if(conditionLink.link instanceof DynamicLink) dest = ((DynamicLink)conditionLink.link).getDestination(context, request, properties);
          if(dest == null) // Check if a pageType is available that can be used to build the destination
          {
            String type = link.getProperty("pageType");
            if(type != null) dest = getPageURL(context, request, type, properties);
          }
        }
        if(dest != null)
        {
          link.setDestination(dest);
          relatedLinks.add(link);
        }
      }
    }

    // Add default related links
    if(!pageType.equals(DEFAULT_HOMEPAGE) && pageType.endsWith(HOMEPAGE_POSTFIX) && addDefaultLinks)
    {
      // Passing false for addDefaultLinks keeps this to one level of recursion. For example, for
      // "host_homepage" with excluded {"x"}, a default link whose pageType is "x" is skipped and
      // the others are added.
      Link[] defaultLinks = IntegrationManager.getRelatedLinks(context,
                                                               request,
                                                               DEFAULT_HOMEPAGE,
                                                               properties,
                                                               false,
                                                               null);
      size = (defaultLinks == null) ? 0 : defaultLinks.length;
      for(int i = 0; i < size; i++)
      {
        Link defaultLink = defaultLinks[i];
        String defaultPageType = defaultLink.getProperty("pageType");
        boolean excluded = false;
        // A default link without a pageType property is never excluded.
        if(defaultPageType != null && excludedPageTypes != null)
        {
          for(int j = 0; j < excludedPageTypes.length; j++)
          {
            if(defaultPageType.equals(excludedPageTypes[j]))
            {
              excluded = true;
              break;
            }
          }
        }

        if(!excluded)
        {
          relatedLinks.add(defaultLink);
        }
      }
    }

    Link[] links = null;
    size = relatedLinks.size();
    // An empty result is returned as null, not as an empty array, so callers must check for null.
    if(size > 0)
    {
      links = new Link[size];
      relatedLinks.copyInto(links);
    }
    return (links);
  }

  /**
   * Sorts the array in place by link text, using a Collator for the client's locale so that order
   * follows that language's rules. A null array is left alone.
   */
  public static void sortRelatedLinks(ServletContext context, ServletRequest request, Link[] links)
  {
    if(links == null) return;
    Locale locale = NLSUtil.getClientLocale((HttpServletRequest) request);
    Collator coll = Collator.getInstance(locale);
    CollationKey[] keys = new CollationKey[links.length];
    for(int i = 0; i < links.length; i++)
    {
      keys[i] = coll.getCollationKey(links[i].getText());
    }
    SortVector.quickSortItemsByCollKey(keys, links);
  }
  /**
   * The instance is stored as a context attribute under this class's fully qualified name. The
   * static helpers use the result without a null check, so the attribute must be set before they
   * run.
   */
  public static IntegrationManager getInstance(ServletContext context)
  {
    return (IntegrationManager)context.getAttribute(IntegrationManager.class.getName());
  }

  /**
   * Uses the patching path as a page type, and if nothing is registered for it, builds a generator
   * from the path itself. The properties take part in choosing the generator, but getURL receives
   * null.
   */
  public static String getPatchingProceduresPageURL(ServletContext context, ServletRequest request, Map properties) {
    String url = null;
    IntegrationManager im = getInstance(context);
    URLGenerator ug = im.getPageURLGenerator(context, request,
                                             PATCHING_PROCEDURES_PAGE,
                                             properties);
    if (ug == null)
      ug = URLGenerator.create(PATCHING_PROCEDURES_PAGE);
    url = ug.getURL(context, request, null);
    return (url);
  }

 /**
  * Pairs the Link that describes a folder with the target types it supports, both stored as given.
  */
 class FolderDefinition
  {

   public String[] targetTypes = null;
   public Link folderDef = null;

   public FolderDefinition(Link folderDefn, String[] types)
   {
       folderDef = folderDefn;
       targetTypes = types;
   }

  }

  /**
   * A related link with an optional enabling condition and a lazily created list of disable
   * conditions, which isApplicable combines.
   */
  class ConditionLink
  {
    public Link link = null;
    public Condition condition = null;
    public ArrayList disableConditions = null;
    public ConditionLink(Link link, Condition condition)
    {
      this.link = link;
      this.condition = condition;
    }

/**
 * Set the Condition Link
 * @param link Link
 * @param condition Condition
 */
    public void setConditionLink(Link link, Condition condition)
    {
       this.link = link;
       this.condition = condition;
    }

/**
 * Add a Condition that disables the Related Link
 * @param condition
 */
    public void addDisableCondition(Condition condition)
    {
      if (disableConditions==null)
        disableConditions = new ArrayList();

      disableConditions.add(condition);
    }
    /**
     * A satisfied disable condition hides the link whatever the enabling condition says. Otherwise
     * the link shows when it has no condition or its condition holds. For example, enabling true
     * and one disable true gives false.
     */
    public boolean isApplicable(ServletContext context, ServletRequest request, String pageType, Map properties)
    {
        if (disableConditions!=null)
        {
          int size = disableConditions.size();
          for(int i = 0; i < size; i++)
          {
            if(((Condition)disableConditions.get(i)).isSatisified(context, request, pageType, properties))
                return false;
          }
        }
      if((condition != null) && !condition.isSatisified(context, request, pageType, properties))
              return false;
      return true;
    }
  }

  /**
   * One conditional entry in a Generators list.
   */
  class ConditionGenerator
  {
    public URLGenerator generator = null;
    public Condition condition = null;

    public ConditionGenerator(URLGenerator generator, Condition condition)
    {
      this.generator = generator;
      this.condition = condition;
    }

  }

  /**
   * Holds, for one page type, the default generator, which may be null, and the conditional
   * generators in registration order.
   */
  class Generators
  {
    public URLGenerator defaultGenerator = null;
    public List conditionGenerators = null;

    public Generators()
    {
      this.conditionGenerators = new ArrayList();
    }

  }
}
