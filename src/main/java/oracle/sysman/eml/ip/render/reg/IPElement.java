package oracle.sysman.eml.ip.render.reg;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.eml.ip.rep.IPRepository;

/**
 * IPElement is a container for all of the data required by an element on a report.
 * IPElement is a container. It does not implement any business logic.
 * 
 * Every IPElement contains the following information:
 * <pre>
 * ------------------------------------------------------------------------------------------------------
 *	elementName         Immutable: The name of the element
 *	elementType         Immutable: The object class type for 
 *                          the corresponding element controller
 *	elementDescription  Immutable: The description of the element
 *	------------------------------------------------------------------------------------------------------
 *	elementDisplayName   Mutable: The user-visible name of the
 *                         element
 *	elementDisplayType   Mutable: The user-visible report element
 *                         type
 *	elementDisplayDescription
 *      Mutable: The user-visible description of
 *                         the element
 *	------------------------------------------------------------------------------------------------------
 *	elementID           Immutable: Unique identifier for this report element 
 *	reportID            Immutable: Unique identifier for the report holding this 
 *                         element
 *	------------------------------------------------------------------------------------------------------
 *	elementRow           Mutable: The row within a report which
 *                         an element occupies
 *	elementControllerClassName	Immutable: Name of the class
 *                         that implements the appropriate 
 *                         ElemController interface.
 *	------------------------------------------------------------------------------------------------------
 *	elementTargets	Mutable: The targets on which the element is
 *                         created.
 *	------------------------------------------------------------------------------------------------------
 *	elementParameters	Mutable: A HashMap holding the
 *                         user-settable parameters to the 
 *                         report element.
 *	------------------------------------------------------------------------------------------------------
 *	elementParamControllerClassNames	Immutable: Names of classes
 *                         that assist the client in
 *                         setting specific parameters in the
 *                         elementParameters structure.
 * ------------------------------------------------------------------------------------------------------
 *	elementImage             Mutable: A custom image stored
 *                         (optionally) in the EM cache to be
 *                         displayed with an element.
 * ------------------------------------------------------------------------------------------------------
 *	elementHeaderNlsid           Mutable: The resource key of the
 *                         default element header, set by the 
 *                         element.
 *	elementHeader           Mutable: The element header set by
 *                         the user.
 *	------------------------------------------------------------------------------------------------------
 * </pre>
 */
public class IPElement {
    // Basic methods to access the immutable metadata
    public String  getName()
    {
        return m_name;
    }

    public String  getType()
    {
        return m_type;
    }

    public String  getDesc()
    {
        return m_desc;
    }

    public String  getDisplayName()
    {
        return m_displayName;
    }

    public String  getDisplayType()
    {
        return m_displayType;
    }

    public String  getDisplayDesc()
    {
        return m_displayDesc;
    }

    public String getElemClass()
    {
        return m_class;
    }

    public String[] getParamClasses()
    {
        return m_paramClasses;
    }


    public String  getID()
    {
        return m_ID;
    }

    public IPImage getImage()
    {
        return m_image;
    }

    // The row in which the element is placed
    public Integer   getRow()
    {
        return m_row;
    }

    public String  getReportID()
    {
        return m_reportID;
    }


    // The default parameters overlayed with the customized parameters
    public HashMap getParameters() {
        // Defaults are copied first and element parameters are laid over them, so a customized
        // value wins over the default of the same key.
        HashMap combinedParams = new HashMap(m_defParameters);
        String paramKey = null;
        String paramValue = null;
        //get an iterator of the m_elemParameters Hashmap
        Set paramKeys = m_elemParameters.keySet();
        Iterator paramKeyEntries = paramKeys.iterator();
 
        while (paramKeyEntries.hasNext()) {
            paramKey = (String)paramKeyEntries.next();
            paramValue = (String)m_elemParameters.get(paramKey);
            combinedParams.put(paramKey, paramValue);
        }
        return combinedParams;
    }

    //special case for saving parameters in the repository
    //remove everything set with default values
    protected HashMap getParametersToSave()
    {
        HashMap nonDefParams = new HashMap();
        String paramKey = null;
        String paramValue = null;
        //get an iterator of the m_elemParameters Hashmap
        Set paramKeys = m_elemParameters.keySet();
        Iterator paramKeyEntries = paramKeys.iterator();

        while (paramKeyEntries.hasNext()) {
            paramKey = (String)paramKeyEntries.next();
            paramValue = (String)m_elemParameters.get(paramKey);
            //skip values that equal defaults
            if ( m_defParameters.get(paramKey) != null &&
                 m_defParameters.get(paramKey).equals(paramValue)) continue;
            nonDefParams.put(paramKey, paramValue);
        }
        return nonDefParams;
    }

    public boolean getSelected()
    {
        return m_selected;
    }


    // returns the user-specified header text
    public String  getHeader()
    {
        return m_header;
    }

    public String  getDisplayHeader()
    {
        return m_displayHeader;
    }

    public IPTarget[]  getTargets()
    {
        // An empty target list is reported as null, not as an empty array, so callers must check
        // for null.
        if (m_targets == null || m_targets.size() == 0) return null;

        IPTarget[] m_targetsArray = new IPTarget[m_targets.size()];
        for (int i = 0; i < m_targets.size(); i++) {
            m_targetsArray[i] = (IPTarget)m_targets.get(i);
        }
        return m_targetsArray;

    }

    // custom link destination for the element header
    public String getHeaderLinkDest() {
        return m_headerLinkDest;
    }
    
    // basic methods to set the immutable metadata.
    public void setName(String _name)
    {
        m_name = _name;
    }

    public void setType(String _type)
    {
        m_type = _type;
    }

    public void setDesc(String _desc)
    {
        m_desc = _desc;
    }

    public void setDisplayName(String dName)
    {
        m_displayName = dName;
    }

    public void setDisplayType(String dType)
    {
        m_displayType = dType;
    }

    public void setDisplayDesc(String dDesc)
    {
        m_displayDesc = dDesc;
    }

    public void setElemClass(String elemClass)
    {
        m_class = elemClass;
    }

    public void setParamClasses(String[] paramClasses)
    {
        m_paramClasses = paramClasses;
    }

    public void setID(String ID)
    {
        m_ID = ID;
    }

    public void setImage(IPImage image)
    {
        m_image = image;
    }

    /**
     * Throws if the image was set to null, because the call is made without a check.
     */
    public boolean moveImage(String newImageID)
    {
        return m_image.moveImage(newImageID);
    }

    // sets the row in which the element will reside on the report
    public void setRow(Integer row)
    {
        m_row = row;
    }

    public void setReportID(String reportID)
    {
        m_reportID = reportID;
    }

    public void setTargets(ArrayList targets)
    {
        // A null list clears the targets to null, unlike the array setter, which leaves an empty
        // list.
        if (targets == null) {
            m_targets = null;
            return;
        }
        
        // Slots for targets that fail the well-formed check stay null; the array setter skips them
        // again.
        IPTarget targetArray[] = new IPTarget[targets.size()];
        IPTarget target = null;
        for (int i = 0; i < targets.size(); i++) {
            target = (IPTarget)targets.get(i);
            if (IPTarget.isWellFormedTarget(target)) {
                targetArray[i] = target;
            }
        }
        
        setTargets(targetArray);
    }
    
    // Another set method for more user-friendly parameter support
    // This wipes out ALL of the previously existing parameters
    public void setParameters(HashMap parameters) {
        // The map is stored as given, not copied, so later changes by the caller show through
        // here.
        m_elemParameters = parameters;
        checkMetaParameters(parameters);
    }
    
    // sets the default parameters
    protected void setDefParameters(HashMap parameters) {
        m_defParameters = parameters;
        checkMetaParameters(parameters);
    }

    // checks the hashmap for any intialization parameters
    private void checkMetaParameters(HashMap parameters) {
        String s = null;

        // change the boolean flag for allows mixed targets
        // boolean value as a string
        s = (String)parameters.get("oracle.sysman.eml.ip.render.elem.metaParam.allowsMixedTargetTypes");
        // A missing key leaves the flag unchanged; any value other than "true", ignoring case,
        // clears it.
        if (s != null) {
            if (s.equalsIgnoreCase("true")) {
                m_allowsMixedTargetTypes = true;
            } else {
                m_allowsMixedTargetTypes = false;
            }
        }

        // change the boolean flag for supports all targets
        // boolean value as a string
        s = (String)parameters.get("oracle.sysman.eml.ip.render.elem.metaParam.supportsAllTargets");
        if (s != null) {
            if (s.equalsIgnoreCase("true")) {
                m_supportsAllTargets = true;
            } else {
                m_supportsAllTargets = false;
            }
        }


        // change the String type of the default bound target type
        // String value of the Target Type/Class Name
        s = (String)parameters.get("oracle.sysman.eml.ip.render.elem.boundTargetType");
        if (s != null) {
            m_boundTargetType = (String)s;
        }


        // change the minimum amount of targets that can be bound to this element
        // long value as a string
        s = (String)parameters.get("oracle.sysman.eml.ip.render.elem.metaParam.minTargetsAllowed");
        if (s != null) {
            // A value that is not a valid long makes Long.parseLong throw NumberFormatException
            // out of the setter.
            long min = Long.parseLong(s);
            m_minTargetsAllowed = new Long(min);
        }

        // change the maximnum amount of targets that can be bound to this element
        // long value as a string
        s = (String)parameters.get("oracle.sysman.eml.ip.render.elem.metaParam.maxTargetsAllowed");

        if (s != null) {
            long max = Long.parseLong(s);
            m_maxTargetsAllowed = new Long(max);
        }

    }
    
    public void setSelected(Boolean _sel)
    {
        // A null argument throws NullPointerException on unboxing.
        m_selected = _sel.booleanValue();
    }

    public void setHeader(String _header)
    {
        m_header = _header;
    }

    public void setDisplayHeader(String _header)
    {
        m_displayHeader = _header;
    }

    public void setTargets(IPTarget[] targets)
    {
        // The list is always replaced, so even a null or empty array leaves an empty list, not
        // null.
        m_targets = new ArrayList();
        if (targets == null || targets.length == 0) return;
        
        IPTarget target = null;
        for (int i = 0; i < targets.length; i++) {
            target = targets[i];
            if (IPTarget.isWellFormedTarget(target)) {
                m_targets.add(target);
            }
        }
    }
    
    public void setValues(HashMap hm) {
        m_name = getStringValue(hm, "elementName");
        m_type = getStringValue(hm, "elementType");
        m_desc = getStringValue(hm, "elementDescription");
        m_displayName = getStringValue(hm, "elementDisplayName");
        m_displayType = getStringValue(hm, "elementDisplayType");
        m_displayDesc = getStringValue(hm, "elementDisplayDescription");
        m_class = getStringValue(hm, "elementControllerClassName");
        m_paramClasses = getStringArrayValue(hm, "elementParamControllerClassNames");
        m_ID = getStringValue(hm, "elementID");
        m_row = getIntegerValue(hm, "elementRow");
        m_reportID = getStringValue(hm, "elementReportID");
        // Values of the wrong type read as null, or false for booleans, so a bad entry clears the
        // field instead of failing.
        setTargets(getArrayListValue(hm, "elementTargets"));
        // Element parameters are taken without copying, and defaults are left untouched, unlike
        // setParameters, which also reads meta parameters.
        m_elemParameters = getHashMapValue(hm, "elementParameters");
        m_displayHeader = getStringValue(hm, "elementHeader");
        m_header = getStringValue(hm, "elementHeaderNlsid");
        m_image = getImageValue(hm, "elementImage");
        m_selected = getBooleanValue(hm, "selected");
        m_allowsMixedTargetTypes = getBooleanValue(hm, "oracle.sysman.eml.ip.render.elem.metaParam.allowsMixedTargetTypes");
        m_supportsAllTargets = getBooleanValue(hm, "oracle.sysman.eml.ip.render.elem.metaParam.supportsAllTargets");
        m_boundTargetType = getStringValue(hm, "oracle.sysman.eml.ip.render.elem.boundTargetType");
        m_allowedTargetTypes = getHashSetValue(hm, "oracle.sysman.eml.ip.render.elem.metaParam.allowedTargetTypes");
        m_minTargetsAllowed = getLongValue(hm, "oracle.sysman.eml.ip.render.elem.metaParam.minTargetsAllowed");
        m_maxTargetsAllowed = getLongValue(hm, "oracle.sysman.eml.ip.render.elem.metaParam.maxTargetsAllowed");
    }

    public HashMap getValues() {
        HashMap hm = new HashMap();
        hm.put("elementName", m_name);
        hm.put("elementType", m_type);
        hm.put("elementDescription", m_desc);
        hm.put("elementDisplayName", m_displayName);
        hm.put("elementDisplayType", m_displayType);
        hm.put("elementDisplayDescription", m_displayDesc);
        hm.put("elementControllerClassName", m_class);
        hm.put("elementParamControllerClassNames", m_paramClasses);
        hm.put("elementID", m_ID);
        hm.put("elementRow", m_row);
        hm.put("elementReportID", m_reportID);
        hm.put("elementTargets", m_targets);
        // The merged map is stored, so defaults read back through setValues become element
        // parameters.
        hm.put("elementParameters", getParameters());
        hm.put("elementImage", m_image);
        hm.put("elementHeaderNlsid", m_header);
        hm.put("elementHeader", m_displayHeader);
        hm.put("selected", new Boolean(m_selected));
        hm.put("oracle.sysman.eml.ip.render.elem.metaParam.allowsMixedTargetTypes", new Boolean(m_allowsMixedTargetTypes));
        hm.put("oracle.sysman.eml.ip.render.elem.metaParam.supportsAllTargets", new Boolean(m_supportsAllTargets));
        hm.put("oracle.sysman.eml.ip.render.elem.boundTargetType", m_boundTargetType);
        hm.put("oracle.sysman.eml.ip.render.elem.metaParam.allowedTargetTypes", m_allowedTargetTypes);
        hm.put("oracle.sysman.eml.ip.render.elem.metaParam.minTargetsAllowed", m_minTargetsAllowed);
        hm.put("oracle.sysman.eml.ip.render.elem.metaParam.maxTargetsAllowed", m_maxTargetsAllowed);
        return hm;
    }
    
    // just add a list of all the targets
    public void addTargets(IPTarget[] list) {
        // Adds into the current list, which is null after setTargets was given a null list.
        IPTarget.addToTargetsList(m_targets, list);
    }
    
    private String getStringValue(HashMap hm, String key) {
        Object obj = hm.get(key);
        if (obj instanceof String)
            return (String)obj;
        else
            return null;
    }
    
    private String[] getStringArrayValue(HashMap hm, String key) {
        Object obj = hm.get(key);
        if (obj instanceof String[])
            return (String[])obj;
        else
            return null;
    }
    
    private Long getLongValue(HashMap hm, String key) {
        Object obj = hm.get(key);
        if (obj instanceof Long)
            return (Long)obj;
        else
            return null;
    }
    
    private Integer getIntegerValue(HashMap hm, String key) {
        Object obj = hm.get(key);
        if (obj instanceof Integer)
            return (Integer)obj;
        else
            return null;
    }
    
    private ArrayList getArrayListValue(HashMap hm, String key) {
        Object obj = hm.get(key);
        if (obj instanceof ArrayList)
            return (ArrayList)obj;
        else
            return null;
    }
    
    private IPImage getImageValue(HashMap hm, String key) {
        Object obj = hm.get(key);
        if (obj instanceof IPImage)
            return (IPImage)obj;
        else
            return null;
    }
    
    private HashMap getHashMapValue(HashMap hm, String key) {
        Object obj = hm.get(key);
        if (obj instanceof HashMap)
            return (HashMap)obj;
        else
            return null;
    }

    private HashSet getHashSetValue(HashMap hm, String key) {
        Object obj = hm.get(key);
        if (obj instanceof HashSet)
            return (HashSet)obj;
        else
            return null;
    }
    
    private boolean getBooleanValue(HashMap hm, String key) {
        boolean bool = false;
        Object selectedObj = hm.get(key);
        if (selectedObj != null) {
            if (selectedObj instanceof Boolean)
                bool = (Boolean)selectedObj ;
            if (selectedObj instanceof String) {
                // Only the exact lowercase string "true" counts as true here, while
                // checkMetaParameters ignores case.
                if (selectedObj.equals("true")) {
                    bool = true;
                } else {
                    bool = false;
                }
            }
        }
        return bool;
    }

    public void setAllowsMixedTargetTypes(boolean mixed_allowed) {
        this.m_allowsMixedTargetTypes = mixed_allowed; 
    }

    public boolean getAllowsMixedTargetTypes() {
        return this.m_allowsMixedTargetTypes;
    }


    public void setSupportsAllTargets(boolean supported) {
        this.m_supportsAllTargets = supported; 
    }

    public boolean getSupportsAllTargets() {
        return this.m_supportsAllTargets;
    }


    public void setBoundTargetType(String target_type) {
        this.m_boundTargetType = target_type;
    }

    public String getBoundTargetType() {
        return this.m_boundTargetType;
    }


    public boolean addAllowedTargetType(String target_type) {
        if (this.m_allowedTargetTypes == null) return false;
        return this.m_allowedTargetTypes.add(target_type);
    }

    public boolean removeAllowedTargetType(String target_type) {
        if (this.m_allowedTargetTypes == null) return false;
        return this.m_allowedTargetTypes.remove(target_type);
    }

    public void clearAllowedTargetTypes() {
        if (this.m_allowedTargetTypes == null) this.m_allowedTargetTypes = new HashSet();
        this.m_allowedTargetTypes.clear();
    }

    public Set getAllowedTargetTypes() {
        if (this.m_allowedTargetTypes == null) return null;
        // A copy is returned, so callers cannot change the allowed types through it.
        return (Set)(((HashSet)this.m_allowedTargetTypes).clone());
    }

    public boolean setAllowedTargetTypes(Collection target_types) {
        // A null collection makes the set null, meaning no restriction on target types.
        if (this.m_allowedTargetTypes == null) this.m_allowedTargetTypes = new HashSet();
        if (target_types == null) {
            this.m_allowedTargetTypes = null;
            return true;
        }
        this.m_allowedTargetTypes.clear();
        return this.m_allowedTargetTypes.addAll(target_types);
    }

    public void populateAllowedTargetTypes(HttpServletRequest request) {
        // The repository is consulted only while no allowed types are set, so types set explicitly
        // are not replaced.
        if (getAllowedTargetTypes() == null) {
            ArrayList types = IPRepository.getTargetTypesForElementType(request.getSession().getServletContext(), request, getType());
            setAllowedTargetTypes(types);
        }
    }

    /**
     * Try to ensure that the minimum target value provided makes sense
     */
    public void setMinTargetsAllowed(long min_value) {
        // Negative values are clamped to 0; for example, -3 is stored as 0.
        m_minTargetsAllowed = new Long(Math.max(min_value, 0));
    }

    public long getMinTargetsAllowed() {
        // The Long is unboxed here, so a null value read by setValues throws NullPointerException.
        return m_minTargetsAllowed;
    }


    /**
     * Try to ensure that the max target value provided makes sense
     */
    public void setMaxTargetsAllowed(long max_value) {
        m_maxTargetsAllowed = new Long(Math.max(max_value, 0));
    }

    public long getMaxTargetsAllowed() {
        return m_maxTargetsAllowed;
    }

    public boolean isTargetBindingAllowed(IPTarget target) {
        // attempts to bind any targets to this element
        // return true unless otherwise stated.
        if (getMaxTargetsAllowed() <= 0) return false;
        // An allowed-types set that exists but is empty forbids every target, unlike a null set,
        // which allows any.
        if (this.m_allowedTargetTypes != null && this.m_allowedTargetTypes.size() <= 0) return false;
        if (! m_allowsMixedTargetTypes) {
            //there is only one allowed type
            String allowed_type = null;
            // With one type only, the bound type wins when set and either no set exists or the set
            // holds several types.
            if ((this.m_allowedTargetTypes == null && this.m_boundTargetType != null) ||
                (this.m_allowedTargetTypes != null && this.m_allowedTargetTypes.size() > 1 && this.m_boundTargetType != null)) {
                allowed_type = m_boundTargetType;
            } else if (this.m_allowedTargetTypes != null && this.m_allowedTargetTypes.size() > 1 && this.m_boundTargetType == null) {
                return this.m_allowedTargetTypes.contains(target.getType());
            } else {
                try {
                    // Reached when the set holds one type or is null with no bound type; the null
                    // case throws and allows any target.
                    allowed_type = this.m_allowedTargetTypes.iterator().next().toString();
                } catch (NullPointerException ne) {
                    return true;
                }           
            }
            return allowed_type.equals(target.getType());
        } else {
            //there are many allowed types
            return (this.m_allowedTargetTypes == null || this.m_allowedTargetTypes.contains(target.getType()));
        }
    }

    // element meta data
    private String m_name         = null;
    private String m_type         = null;
    private String m_desc         = null;
    private String m_displayName  = null;
    private String m_displayType  = null;
    private String m_displayDesc  = null;
    private String m_class        = null;
    private String[] m_paramClasses  = null;
    private String m_ID           = null;
    private Integer m_row          = null;
    private String m_reportID     = null;
    /**
     * Starts with an image that has no ID, so moveImage and isCached work on it without a null
     * check.
     */
    private IPImage m_image        = new IPImage(null,(String)null);
    private boolean  m_selected     = false;
    private String  m_displayHeader  = null;
    private String  m_header  = null;
    private String  m_headerLinkDest = null;

    private ArrayList m_targets        = new ArrayList();
    private HashMap m_defParameters  = new HashMap();
    private HashMap m_elemParameters = new HashMap();

    private boolean m_allowsMixedTargetTypes = true;
    private boolean m_supportsAllTargets = false;
    private String  m_boundTargetType = null;
    private HashSet m_allowedTargetTypes = null;

    /**
     * By default an element accepts exactly one target.
     */
    private Long    m_minTargetsAllowed = new Long(1);
    private Long    m_maxTargetsAllowed = new Long(1);

}
