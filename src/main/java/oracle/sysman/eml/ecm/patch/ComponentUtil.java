package oracle.sysman.eml.ecm.patch;

import java.io.FileInputStream;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import oracle.cabo.servlet.BajaContext;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentCategory;
import oracle.sysman.emgc.provision.component.ComponentDescriptionState;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentSearchCriteria;
import oracle.sysman.emgc.provision.component.ComponentState;
import oracle.sysman.emgc.provision.component.ComponentSummary;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.Describeable;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.context.ProvisioningRequest;

/**
 * Each constructor installs a ProvisionContext through a static setter, so the last ComponentUtil
 * built decides the context used by later calls.
 */
public class ComponentUtil
{
    private BajaContext m_context;
    // "Components" category
    public static final String COMPONENTS_CAT = ComponentType.COMPONENT.getPluralNameResourceKey().toString();
    public static final ComponentManagerFactory COMP_FACTORY = ComponentManagerFactory.getInstance();

    public ComponentUtil(Connection conn, BajaContext bajaContext)
    {
        String user = LoginUtil.getUserName(bajaContext);
        ProvisionContext provContext =
            new ProvisionContextImpl(conn, user);
        ProvisioningRequest.setContext(provContext);
        m_context = bajaContext;
    }

    
   /**
    * Constructor for ComponentUtil class, this will be called to construct the model for non-agent side.
    * BajaContext will be null.
    **/
    public ComponentUtil(Connection conn, String userId){
    	ProvisionContext provContext = 	new ProvisionContextImpl(conn, userId);
    	ProvisioningRequest.setContext(provContext);
    	m_context = null;
    }
    
    /**
     * Since we the first level categories should be fixed (one per-component type).
     * make these the first categories in the categories array.
     */
    private final String[] appendToTopLevelCategories(String[] paths)
    {
        java.util.ArrayList list = new java.util.ArrayList();
        ComponentType[] allTypes = ComponentType.getAllTypes();
        for (int i = 0; i < allTypes.length; i++)
        {
           list.add(allTypes[i].getPluralNameResourceKey().toString());
        }
        for  (int i = 0; (null != paths) && i < paths.length; i++)
        {
            list.add(paths[i]);
        }
        String[] names = new String[list.size()];
        list.toArray(names);
        return names;
    }

    /**
     * Creates categories in the patch repository. First build
     * a tree of the categories to be created so as to minimize
     * number of trips to the repository.
     */
    private final void createCategories(ComponentManager mgr, String[] paths) throws Exception
    {
        ComponentCategory root = mgr.getRootCategory();
        // The return value is discarded; the children are read again in the recursive step.
        root.getChildren();
        TreeNode node = buildPathTree(paths);
        createCategories(mgr, root, node);
    }

    /**
     * Given a list of slash-separated paths build a tree of the paths.
     */
    private final TreeNode buildPathTree(String[] paths)
    {
        TreeNode root = new TreeNode(null, "root");
        // paths must not be null here; null elements would also fail in the tokenizer.
        for  (int i =0; i < paths.length; i++)
        {
                // Consecutive or edge slashes produce no empty tokens, so "A//B/" builds the same
                // branch as "A/B".
                StringTokenizer pathElements = new StringTokenizer(paths[i], "/");
                createTreePath(root, pathElements);
        }
        return root;
    }

    /**
     * Given de-composed (into a string-tokenizer) path, extend the tree by one node.
     */
    private final void createTreePath(TreeNode parent, StringTokenizer pathElements)
    {
        if (!pathElements.hasMoreTokens())
        {
            return; // done
        }
        String childName = pathElements.nextToken();
        // Reusing an existing child merges paths with a shared prefix, so "A/B" and "A/C" share
        // one node "A".
        TreeNode child = parent.getChild(childName);
        if (child == null)
        {
            child = new TreeNode(parent, childName);
            parent.addChild(child);
        }
        createTreePath(child, pathElements);
    }


    /**
     * Get the child categories of 'parent'. For each child node in the tree, and if
     * a child category for the node does not exist create a new one. Iterate through
     * the tree creating child categories so that the category hierarchy reflects
     * the tree hierarchy
     */
    private final void createCategories(ComponentManager mgr,ComponentCategory parent, TreeNode node)
        throws Exception
    {
        Describeable[] existing = parent.getChildren();
        HashMap exists = new HashMap();
        for  (int i =0;  null  != existing && i < existing.length; i++)
        {
            // Existing categories are matched by display name; a later duplicate name overwrites
            // an earlier one in the map.
            if (existing[i] instanceof ComponentCategory)
                exists.put(existing[i].getDisplayName(),(Describeable) existing[i]);
        }

        TreeNode[] children = node.getChildren();
        for (int i = 0; i < children.length; i++)
        {
            Object o =
                (Describeable) exists.get(children[i].getName());
            if (null == o)
            {
                ComponentDescriptionState state =
                    new ComponentDescriptionState();
                state.setDisplayName(children[i].getName());
                state.setParentUrn(parent.getUrn());
                o = mgr.newCategory(state);
            }

            // Leaf nodes need no lookup of their children, saving one repository call per leaf.
            if (children[i].getChildCount() > 0)
            {
                createCategories(mgr,(ComponentCategory) o, children[i]);
            }
        }
    }

    public Component createComponent(String componentName, String componentType, String desc,
    		String parentCategory, String[] genericProps, String[][] xmlProps, String fileName,
    		FileInputStream fin) throws Exception
    {
        // MIME-style label handed to setBinaryData with the file stream.
        String filedata = "test/plain";
        // Example: parentCategory "mycat" gives "<components category>/mycat". Categories must
        // exist before newComponent resolves this path.
        String cmpParent = COMPONENTS_CAT + "/" + parentCategory ; // Oracle Components or mycategory
        String[] paths = appendToTopLevelCategories(new String[] { cmpParent}); // /componentName -- /Oracle Components/mycategory/componentName
        ComponentManager mgr = COMP_FACTORY.getComponentManager();
        createCategories(mgr, paths);
        Component cmp = newComponent(mgr, componentName, componentType, cmpParent, desc,  genericProps,
            xmlProps);
        Component newComponent = cmp.setBinaryData(filedata, fin, fileName, false);
        return newComponent;

    }
    
    /**
     * Find any components matching specified name and subType, across the whole hierarchy.
     */
    public final ComponentSummary[] findComponent(ComponentManager mgr, String name, String subType) throws Exception
    {
        ComponentSearchCriteria searchCriteria = new ComponentSearchCriteria();
        // Type code 0 is passed as is; the search is limited to that type across the whole
        // hierarchy.
        ComponentType compType = ComponentType.fromCode(0);
        searchCriteria.setType(compType.getKey().toString());
        searchCriteria.setSubType(subType);
        searchCriteria.setNamePattern(name);
        ComponentSummary[] comps = mgr.findComponents(searchCriteria);
        return comps;
    }
    
    public final ComponentSummary[] findComponents(String subType, String displayName, String prodName,
    		String prodType, String prodFamily, String release, String platform, String language, String productId) throws Exception
    {
    	ComponentManager mgr = COMP_FACTORY.getComponentManager();
    	ComponentSearchCriteria searchCriteria = new ComponentSearchCriteria();
    	ComponentType compType = ComponentType.fromCode(0);
    	searchCriteria.setType(compType.getKey().toString());
    	// Asks for the latest matching revision, so a component with several revisions is returned
    	// once.
    	searchCriteria.setRevision("LATEST_MATCHING"); // To find the latest component in all searched components even if the component already exists and has a revision
    	// "Any" is the wildcard: that criterion is left unset instead of matched literally. A null
    	// argument is not "Any" and is passed through.
    	if(!"Any".equals(subType))
    		searchCriteria.setSubType(subType);
    	if(!"Any".equals(displayName))
    		searchCriteria.setNamePattern(displayName);
    	if(!"Any".equals(prodName))
    		searchCriteria.setProductName(prodName);
    	if(!"Any".equals(prodType))
    		searchCriteria.setProductType(prodType);
    	if(!"Any".equals(prodFamily))
    		searchCriteria.setProductFamily(prodFamily);
    	if(!"Any".equals(release))
    		searchCriteria.setRelease(release);
    	if(!"Any".equals(platform))
    		searchCriteria.setPlatform(platform);
    	if(!"Any".equals(language))
    		searchCriteria.setLanguage(language);
    	if(!"Any".equals(productId))
    		searchCriteria.setProductId(productId);
        ComponentSummary[] comps = mgr.findComponents(searchCriteria);    
        return comps;
    }
    
    public Component[] getComponentsFromSummary(ComponentSummary[] compSummary) throws Exception
    {
    	ComponentManager mgr = COMP_FACTORY.getComponentManager();
    	// Output order matches the summaries; each URN costs a separate repository fetch.
    	Component[] components = new Component[compSummary.length];
    	for(int i=0; i<compSummary.length; i++)
    	{
    		ComponentSummary compSum = compSummary[i];
    		URN urn = compSum.getUrn();
    		components[i] = mgr.getComponent(urn);
    	}
		return components;
    }

    /**
     *  Create a new configured/configurable deployment component. name is the user provided
     * display name for the component. The type identifies the kind of configurable entity.
     * "genProperties" are the XML header (application-level) properties of the deployment component.
     *  parentCategoryPath is the path of the category within which the new component is created
     *  xmlProperties are the properties that are defined within the xml header of the component markup text.
     */
    private final Component newComponent(ComponentManager mgr, String name, String subtype,
    		String parentCategoryPath, String desc, String[] genProperties, String[][] xmlProperties)
        throws Exception
    {
        ComponentSummary[] existingComps = findComponent(mgr, name, subtype);
        // Any existing match by name and subtype aborts creation before anything is written.
        if (existingComps.length > 0)
            throw ComponentException.duplicateEntityInLib(m_context, name);

        ComponentState state = new ComponentState(ComponentType.COMPONENT);
        state.setSubtype(ComponentType.COMPONENT.getSubtypeFromKey(subtype));

        ComponentCategory parent = getComponentCategory(mgr, parentCategoryPath);
        state.setParentUrn(parent.getUrn());

        state.setDisplayName(name);
        state.setDescription(desc);
        
        state.setConfigured("STATUS_Complete"); // hardcode it for now
        state.setUploadStatus("STATUS_Pending");
        // genProperties needs at least seven entries in this fixed order, or an
        // ArrayIndexOutOfBoundsException is thrown.
        state.setProductName(genProperties[0]);
        state.setProductType(genProperties[1]);
        state.setProductFamily(genProperties[2]);
        state.setRelease(genProperties[3]);
        state.setPlatform(genProperties[4]);
        state.setLanguage(genProperties[5]);
       	state.setProductId(genProperties[6]);
        HashMap propDictionary = new HashMap();
        setConfigurationProperties(xmlProperties, state);   
    
        return mgr.newComponent(state);
    }

    private final ComponentCategory getComponentCategory(ComponentManager mgr, String path) throws Exception
    {
        ComponentCategory root = mgr.getRootCategory();
        StringTokenizer pathElements = new StringTokenizer(path, "/");
        return getComponentCategory(mgr, root, pathElements);
    }

    private final ComponentCategory getComponentCategory(ComponentManager mgr, ComponentCategory parent, StringTokenizer pathElements)
        throws Exception
    {
        if (!pathElements.hasMoreTokens())
            return parent;
        String childName = pathElements.nextToken();
        Describeable[] children = parent.getChildren();
        ComponentCategory child = null;
        // The loop stops at the first child that is a category with the wanted name; non-category
        // items with that name are skipped.
        for  (int i =0;  (null != children) && i < children.length && null == child ; i++)
        {
            if (childName.equals(children[i].getDisplayName())
                &&  children[i] instanceof ComponentCategory)
            {
                 child= (ComponentCategory) children[i];
            }
        }
        if (null == child)
        {
            // A missing path segment raises NullPointerException naming the parent and child, not
            // a checked exception.
            throw new NullPointerException("Category, '" + parent.getDisplayName()
                + "', has no child named, '"
                + childName
                + "'");
        }

        return getComponentCategory(mgr, child, pathElements);

    }

    private final void setConfigurationProperties(String[][] properties, ComponentState state)
        throws Exception
    {
        // Null properties leaves the configuration untouched.
        if (null == properties)
        {
            return;
        }
        if (null == state.getPropertyDictionary())
        {
            throw new NullPointerException("dictionary");
        }
        TreeNode lists = buildListTypeTree(properties);
        PropertySetter props = state.getConfigurationProperties();
        // List slots must exist before the values are set, or keys with indexes such as "x[2]"
        // would have nowhere to go.
        addListElements(lists, props);

        for  (int i = 0; i < properties.length; i++)
        {
            props.setFromString(properties[i][0], properties[i][1]);
        }
        state.setConfigurationProperties(props);
        
    }

    /**
     * Given a string array of string[2] pairs (property-key, property-value), figure out all of the
     * list entries. assumed case: the proeprty key contains only the list entry and NOT sub-list values
     * (of, list within list).
     */
    private final TreeNode buildListTypeTree(String[][] properties)
    {
        TreeNode root = new TreeNode(null, "root");
        for  (int i = 0; i < properties.length; i++)
        {
            // "[" and "]" both act as separators, so "servers[1]" splits into "servers" and "1".
            StringTokenizer pathElements = new StringTokenizer(properties[i][0], "[]");
            createListType(root, pathElements);
        }
        return root;
    }

    private final void createListType(TreeNode parent, StringTokenizer pathElements)
    {
        if (!pathElements.hasMoreTokens())
        {
            return; // done
        }
        String listName = pathElements.nextToken();
        TreeNode list = parent.getChild(listName);
        if (list == null)
        {
             list = new TreeNode(parent, listName);
        }
        // A name with no index is never added to the tree, so plain properties create no list.
        if (createListElement(list, pathElements))
        {
            if (null == parent.getChild(listName))
            {
                parent.addChild(list);
            }
        }
    }

    /**
     * Adds the list element named by the next token under 'parent'.
     * Returns false if the property has no list element.
     */
    private final boolean createListElement(TreeNode parent, StringTokenizer pathElements)
    {
        if (!pathElements.hasMoreTokens())
        {
           return false; // there is no list-element within the property.
        }
        String index = pathElements.nextToken();
        TreeNode element = parent.getChild(index);
        if (element == null)
        {
              element = new TreeNode(parent, index);
              parent.addChild(element);
        }
        createListType(element, pathElements);
        return true;
    }

    /**
     * The deployment properties can define lists. This method recursively walks the tree, adding the elements
     * within list types and then (ultimately) setting the string value of the property within the defined set/list-value.
     */
    private final void addListElements(TreeNode element, PropertySetter properties)
        throws Exception
    {
        TreeNode[] lists = element.getChildren();
        for  (int i = 0; i < lists.length; i++)
        {
            addElementsToList(lists[i], properties);
        }
    }

    /**
     * set the cnt, value of the property - based on the cnt of elements in the tree set.
     */
    private final void addElementsToList(TreeNode list, PropertySetter properties)
      throws Exception
    {
        int cnt = properties.size(list.getName());
          // Old elements are removed from the highest index down so lower indexes do not shift
          // during removal.
          for  (int i = cnt-1; i >=0; i--)
        {
            String name = list.getName()+ "["+ i +"]";
            properties.removeElement(name);
        }

        TreeNode[] elements = list.getChildren();
        // Elements are appended in tree order and addressed by position: for children "3" and "7",
        // slots [0] and [1] are created, not [3] and [7].
        for  (int i =0; i < elements.length; i++)
        {
            properties.extendList(list.getName());
            String name = list.getName()+ "["+ i +"]";
            PropertySetter element = properties.getPropertySetter(name);
            addListElements(elements[i], element);
        }
    }

}
