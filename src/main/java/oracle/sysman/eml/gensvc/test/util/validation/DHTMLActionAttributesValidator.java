/*
 * Checks a set of name/value attributes against a fixed schema chosen by the value of the "type"
 * attribute. Each action type name maps to a tree of descriptors: leaves name one attribute that
 * is required or optional, and groups combine their children with AND or OR. validateAttributes
 * collects the names, takes out "type" and uses its value to pick the tree. It then asks the tree
 * twice: matches checks that every required attribute or alternative is present, and
 * getExcessAttributes returns the names that no leaf in the tree accepts. The trees are built once
 * when the class loads, and groups are shared by reference, so a group must be assigned before any
 * group or mapping that embeds it.
 */
package oracle.sysman.eml.gensvc.test.util.validation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import oracle.sysman.eml.gensvc.test.util.DHTMLActionType;

/**
 * All state is static and built once when the class loads, so every call reads the same descriptor
 * trees.
 */
public class DHTMLActionAttributesValidator
{
    /**
     *  Prevent construction.
     */
    private DHTMLActionAttributesValidator()
    {
    } // DHTMLActionAttributesValidator.DHTMLActionAttributesValidator()
    
    /**
     *  Attribute names.
     */
    private static final String BUTTON = "button";
    /**
     * The three modifier-key names appear in both the keyboard and mouse groups, so an action that
     * combines either group with the element group accepts them.
     */
    private static final String ALT_KEY = "altKey";
    private static final String CTRL_KEY = "ctrlKey";
    private static final String SHIFT_KEY = "shiftKey";
    private static final String KEY_CODE = "keyCode";
    private static final String FRAME = "frame";
    private static final String WINDOW_INDEX = "windowIndex";
    private static final String HTML_ALT = "alt";
    private static final String HTML_TITLE = "title";
    private static final String HTML_ONCLICK = "onclick";
    private static final String HTML_SRC = "src";
    private static final String HTML_VALUE = "value";
    private static final String HTML_INNER = "innerHTML";
    private static final String ELEMENT_NAME = "name";
    /**
     * Index is required together with name in the name-based branch, but optional in the tag-name
     * branch.
     */
    private static final String ELEMENT_INDEX = "index";
    private static final String ELEMENT_ID = "id";
    private static final String ELEMENT_TAG_NAME = "tagName";
    /**
     * Required for the open, select and type actions.
     */
    private static final String NEW_VALUE = "newValue";
    /**
     * Required for the three wait actions and for sleep.
     */
    private static final String TIMEOUT = "timeout";
    
    /**
     *  The predefined tree of attribute type-subtype structures.
     */
    
    private static final AttributeGroupDescriptor HTML_GROUP;
    private static final AttributeGroupDescriptor BROWSER_GROUP;
    private static final AttributeGroupDescriptor FRAME_GROUP;
    private static final AttributeGroupDescriptor KEYBOARD_GROUP;
    private static final AttributeGroupDescriptor MOUSE_GROUP;
    
    // Combined attributes
    private static final AttributeGroupDescriptor ELEMENT_BY_GROUP;
    private static final AttributeGroupDescriptor ELEMENT_GROUP;
    
    /**
     *  The mapping of attribute tree structures with action types.
     */
    private static final HashMap type2Attrs;
    
    // Build the predefined type trees.
    static
    {
        // Attributes that exist on an HTML element.
        HTML_GROUP = new AttributeGroupDescriptor("html", false, false, new AttributeDescriptor[] {
            new AttributeDescriptor(HTML_ALT, true ),
            new AttributeDescriptor(HTML_TITLE, true ),
            new AttributeDescriptor(HTML_ONCLICK, true ),
            new AttributeDescriptor(HTML_SRC, true ),
            new AttributeDescriptor(HTML_VALUE, true ),
            new AttributeDescriptor(HTML_INNER, true ),
        } );
        
        // An AND group whose only child is optional always matches, so this group adds no
        // requirement; it only lets windowIndex through as a non-excess name.
        BROWSER_GROUP = new AttributeGroupDescriptor("browser", false, true, new AttributeDescriptor[] {
            new AttributeDescriptor(WINDOW_INDEX, true ),
        } );

        FRAME_GROUP = new AttributeGroupDescriptor("frame", false, true, new AttributeDescriptor[] {
            new AttributeDescriptor(FRAME, true ),
        } );

        // keyCode is the only required leaf here, so any action that uses this group fails matches
        // without it; the modifier keys are allowed but optional.
        KEYBOARD_GROUP = new AttributeGroupDescriptor("keyboard", false, true, new AttributeDescriptor[] {
            new AttributeDescriptor(KEY_CODE, false ),
            new AttributeDescriptor(ALT_KEY, true ),
            new AttributeDescriptor(CTRL_KEY, true ),
            new AttributeDescriptor(SHIFT_KEY, true ),
        } );

        // Every child is optional, so this group always matches and only widens the set of allowed
        // names.
        MOUSE_GROUP = new AttributeGroupDescriptor("mouse", false, true, new AttributeDescriptor[] {
            new AttributeDescriptor(BUTTON, true ),
            new AttributeDescriptor(ALT_KEY, true ),
            new AttributeDescriptor(CTRL_KEY, true ),
            new AttributeDescriptor(SHIFT_KEY, true ),
        } );
        
        // An OR group: it matches when name and index are both present, or id is present, or
        // tagName is present. The tag-name branch also admits index and the HTML attributes. It
        // embeds HTML_GROUP, so HTML_GROUP must already be assigned above, or this array would
        // hold null and matching would fail with a NullPointerException.
        ELEMENT_BY_GROUP = new AttributeGroupDescriptor("elementBy", false, false, new AttributeDescriptor[] {
            new AttributeGroupDescriptor("elementByName", false, true, new AttributeDescriptor[] {
                new AttributeDescriptor(ELEMENT_NAME, false ),
                new AttributeDescriptor(ELEMENT_INDEX, false ),
            } ),
            new AttributeDescriptor(ELEMENT_ID, false ),
            new AttributeGroupDescriptor("elemenByTagName", false, true, new AttributeDescriptor[] {
                new AttributeDescriptor(ELEMENT_TAG_NAME, false ),
                new AttributeDescriptor(ELEMENT_INDEX, true ),
                HTML_GROUP,
            } ),
        } );
        
        // An AND of browser, frame and elementBy; the first two always match, so in effect one
        // element locator is required. Example: {id, frame} matches because id satisfies
        // elementBy.
        ELEMENT_GROUP = new AttributeGroupDescriptor("element", false, true, new AttributeDescriptor[] {
            BROWSER_GROUP,
            FRAME_GROUP,
            ELEMENT_BY_GROUP,
        } );
        
        // Add all types that exist.
        type2Attrs = initAttributeMappings();
    } // DHTMLActionAttributesValidator (static)
    
    /**
     *  This method builds the type-attribute mappings, based on the predefined structures.
     *  @returns the map of actions to attribute structures.
     */
    private static HashMap initAttributeMappings()
    {
        // Keys are action type names and values are root descriptors; a root may be a group or a
        // single leaf.
        HashMap map = new HashMap();
        
        // Check and uncheck use ELEMENT_GROUP itself as the root, so only its children are
        // checked; a group's own name is never compared against attribute names.
        map.put( DHTMLActionType.CHECK.getName(), ELEMENT_GROUP );
        map.put( DHTMLActionType.CLICK.getName(), new AttributeGroupDescriptor("click", false, true, new AttributeDescriptor[] {
            ELEMENT_GROUP,
            MOUSE_GROUP,
        } ) );
        // Close, goBack and refresh have no required attributes; only windowIndex is allowed.
        map.put( DHTMLActionType.CLOSE.getName(), BROWSER_GROUP );
        map.put( DHTMLActionType.GO_BACK.getName(), BROWSER_GROUP );
        // All three key actions require an element locator plus keyCode.
        map.put( DHTMLActionType.KEY_DOWN.getName(), new AttributeGroupDescriptor("keyDown", false, true, new AttributeDescriptor[] {
            ELEMENT_GROUP,
            KEYBOARD_GROUP,
        } ) );
        map.put( DHTMLActionType.KEY_PRESS.getName(), new AttributeGroupDescriptor("keyPress", false, true, new AttributeDescriptor[] {
            ELEMENT_GROUP,
            KEYBOARD_GROUP,
        } ) );
        map.put( DHTMLActionType.KEY_UP.getName(), new AttributeGroupDescriptor("keyUp", false, true, new AttributeDescriptor[] {
            ELEMENT_GROUP,
            KEYBOARD_GROUP,
        } ) );
        map.put( DHTMLActionType.MOUSE_DOWN.getName(), new AttributeGroupDescriptor("mouseDown", false, true, new AttributeDescriptor[] {
            ELEMENT_GROUP,
            MOUSE_GROUP,
        } ) );
        map.put( DHTMLActionType.MOUSE_MOVE.getName(), new AttributeGroupDescriptor("mouseMove", false, true, new AttributeDescriptor[] {
            ELEMENT_GROUP,
            MOUSE_GROUP,
        } ) );
        map.put( DHTMLActionType.MOUSE_UP.getName(), new AttributeGroupDescriptor("mouseUp", false, true, new AttributeDescriptor[] {
            ELEMENT_GROUP,
            MOUSE_GROUP,
        } ) );
        // Open requires newValue, and windowIndex is allowed; no element locator is accepted.
        map.put( DHTMLActionType.OPEN.getName(), new AttributeGroupDescriptor("open", false, true, new AttributeDescriptor[] {
            BROWSER_GROUP,
            new AttributeDescriptor(NEW_VALUE, false),
        } ) );
        map.put( DHTMLActionType.REFRESH.getName(), BROWSER_GROUP );
        map.put( DHTMLActionType.SELECT.getName(), new AttributeGroupDescriptor("select", false, true, new AttributeDescriptor[] {
            ELEMENT_GROUP,
            new AttributeDescriptor(NEW_VALUE, false),
        } ) );
        map.put( DHTMLActionType.TYPE.getName(), new AttributeGroupDescriptor("type", false, true, new AttributeDescriptor[] {
            ELEMENT_GROUP,
            new AttributeDescriptor(NEW_VALUE, false),
        } ) );
        map.put( DHTMLActionType.UNCHECK.getName(), ELEMENT_GROUP );
        // Only timeout is required here; windowIndex and frame are optional.
        map.put( DHTMLActionType.WAIT_FOR_PAGE_TO_LOAD.getName(), new AttributeGroupDescriptor("waitForPageToLoad", false, true, new AttributeDescriptor[] {
            BROWSER_GROUP,
            FRAME_GROUP,
            new AttributeDescriptor(TIMEOUT, false),
        } ) );
        map.put( DHTMLActionType.WAIT_FOR_POP_UP.getName(), new AttributeGroupDescriptor("waitForPopUp", false, true, new AttributeDescriptor[] {
            BROWSER_GROUP,
            new AttributeDescriptor(TIMEOUT, false),
        } ) );
        map.put( DHTMLActionType.WAIT_FOR_POP_UP_CLOSE.getName(), new AttributeGroupDescriptor("waitForPopUpClose", false, true, new AttributeDescriptor[] {
            BROWSER_GROUP,
            new AttributeDescriptor(TIMEOUT, false),
        } ) );
        // The sleep root is a plain leaf, so it matches only when timeout is present, and every
        // other name is excess. Example: {timeout, foo} gives excess {foo}, which is rejected.
        map.put( DHTMLActionType.SLEEP.getName(), new AttributeDescriptor(TIMEOUT, false) );
        
        // An action name not put in this map gives null on lookup and is rejected by
        // validateAttributes.
        return map;
    } // DHTMLActionAttributesValidator.initAttributeMappings()
    
    /**
     *  This method takes a set of {@link Attribute} objects and attempts to find a complete match with the attributes
     *  existing as part of the 'type' attribute.
     *  @param attrs the set of attributes to check.
     *  @return a {@link ValidationError} object if a problem was found, or <code>null</code> if no error was detected.
     */
    public static ValidationError validateAttributes(Set attrs)
    {
        // A null or empty set is rejected before any lookup.
        if ( attrs == null || attrs.size() == 0 )
        {
            return DHTMLActionsValidator.error(null, null);
        }
        
        // Put all the attributes in a map and make sure that the 'type' attribute exists.
        HashMap attrMap = new HashMap();
        Iterator itr = attrs.iterator();
        while(itr.hasNext())
        {
            Object attrObj = itr.next();
            // A single element that is not an Attribute rejects the whole set.
            if (!(attrObj instanceof Attribute))
            {
                return DHTMLActionsValidator.error(null, null);
            }
            Attribute attr = (Attribute)attrObj;
            // If two Attribute objects share a name, the one iterated later replaces the earlier
            // value. Only the value of "type" is ever read, so duplicates matter only for that
            // name.
            attrMap.put(attr.getName(), attr.getValue());
        }
        
        // If no type, then, no point in continuing.
        String type = (String) attrMap.get("type");
        // A "type" attribute whose value is null is treated the same as a missing one, since get
        // returns null in both cases.
        if ( type == null )
        {
            return DHTMLActionsValidator.error(null, null);
        }
        
        // Determine what attribute set is associated with the action 'type'.
        Set attrNames = attrMap.keySet();
        // keySet is a view, so this also removes the entry from attrMap. No descriptor names
        // "type", so without this step it would be reported as excess for every action.
        attrNames.remove("type");
        // The lookup is an exact, case-sensitive string match on the map keys.
        AttributeDescriptor desc = (AttributeDescriptor) type2Attrs.get(type);
        
        // We should have a mapping. 
        if ( desc == null )
        {
            return DHTMLActionsValidator.error(null, null);
        }
        
        // Validate the attributes.
        // 1) Basic rules should be satisfied.
        if ( !desc.matches( attrNames ) )
        {
            // A required leaf is absent, or no alternative of an OR group is satisfied.
            return DHTMLActionsValidator.error(null, null);
        }
        // 2) No extra attributes are present.
        HashSet excessAttrs = desc.getExcessAttributes( attrNames );
        if ( excessAttrs != null && !excessAttrs.isEmpty() )
        {
            return DHTMLActionsValidator.error(null, null);
        }

        // Null signals that the attributes are valid.
        return null;
    } // DHTMLActionAttributesValidator.validateAttributes(Set)
    
    /**
     *  Simple <attribute,value> pair class.
     */
    static class Attribute
    {
        private String name;
        private String value;
        
        public Attribute( String name, String value )
        {
            this.name = name;
            this.value = value;
        } // Attribute.Attribute(String)
        
        public String getName()
        {
            return name;
        } // Attribute.getName()
        
        public String getValue()
        {
            return value;
        } // Attribute.getValue()
        
        public void setName(String name)
        {
            this.name = name;
        } // Attribute.setName()
        
        public void setValue(String value)
        {
            this.value = value;
        } // Attribute.setValue()
    } // Attribute
    
    /**
     *  Class  used to represent attributes.
     */
    private static class AttributeDescriptor
    {
        private final String name;
        /**
         * When true, matches succeeds whether or not the name is present; it does not affect
         * excess calculation.
         */
        private final boolean isOptional;
        
        protected AttributeDescriptor(String name, boolean isOptional)
        {
            this.name = name;
            this.isOptional = isOptional;
        } // AttributeDescriptor.AttributeDescriptor()
        
        protected String getName()
        {
            return name;
        } // AttributeDescriptor.getName()
        
        protected boolean isOptional()
        {
            return isOptional;
        } // AttributeDescriptor.isOptional()
        
        protected boolean matches(Set attrNames)
        {
            // A leaf is satisfied if it is optional or its exact name is in the set.
            return isOptional || attrNames.contains(name);
        } // AttributeDescriptor.matches()
        
        protected HashSet getExcessAttributes( Set attrNames )
        {
            // Works on a copy, so the caller's set is left unchanged. The result is every name
            // other than this leaf's own name.
            HashSet excess = new HashSet(attrNames);
            excess.remove(name);
            return excess;
        } // AttributeDescriptor.getExcessAttributes()
    } // AttributeDescriptor
    
    /**
     *  Class used to represent a set of attributes. 
     */
    private static class AttributeGroupDescriptor
        extends AttributeDescriptor
    {
        private final AttributeDescriptor [] attributes;
        /**
         * True means every child must match; false means any single child is enough.
         */
        private final boolean useAnd;
        
        protected AttributeGroupDescriptor(String name, boolean isOptional, boolean useAnd, AttributeDescriptor [] attrs)
        {
            super(name, isOptional);
            
            this.useAnd = useAnd;
            this.attributes = attrs;
        } // AttributeGroupDescriptor.AttributeGroupDescriptor()
        
        protected AttributeDescriptor [] getAttributes()
        {
            return attributes;
        } // AttributeGroupDescriptor.getAttributes()
        
        protected boolean matches( Set attrNames )
        {
            // An optional group matches without consulting its children.
            if ( isOptional() )
            {
                return true;
            }
            
            // With AND, the first failing child returns false, and finishing the loop returns
            // true. With OR, the first matching child returns true, and finishing the loop returns
            // false. An empty child array therefore yields useAnd.
            for( int i = 0; i < attributes.length; i++ )
            {
                boolean clauseMatched = attributes[i].matches(attrNames);
                if ( useAnd )
                {
                    if ( !clauseMatched )
                    {
                        return false;
                    }
                }
                else
                {
                    if ( clauseMatched )
                    {
                        return true;
                    }
                }
            }
            
            // At the end, true if we've reached the end without having false clauses.
            return useAnd;
        } // AttributeGroupDescriptor.matches()
        
        protected HashSet getExcessAttributes( Set attrNames )
        {
            // The AND/OR setting plays no part here: a name accepted by any child, at any depth,
            // is not excess.
            HashSet excess = new HashSet(attrNames);
            
            for( int i = 0; i < attributes.length; i++ )
            {
                // Keeps only the names that this child also fails to accept. Example for
                // ELEMENT_GROUP with {windowIndex, id, foo}: browser leaves {id, foo}, frame
                // leaves {id, foo}, elementBy leaves {windowIndex, foo}, and the intersection is
                // {foo}.
                excess.retainAll(attributes[i].getExcessAttributes(attrNames));
                // Once every name has been accepted, later children cannot add any back, so the
                // loop stops early.
                if ( excess.isEmpty() )
                {
                    return excess;
                }
            }
            
            return excess;
        } // AttributeGroupDescriptor.getExcessAttributes()
    } // AttributeGroupDescriptor
} // DHTMLActionAttributesValidator
