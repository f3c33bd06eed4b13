package oracle.sysman.emSDK.uiBeans;

import java.util.ArrayList;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.tgt.sel.TargetTypesOption;

/**
 * TargetSearchUIBean implements a bean interface to the target selection
 * page. The target selection page is used to select targets
 * of a specific type (or set of types).
 */
public class TargetSearchUIBean
{
    // TrainData constants for array of arrays of input TrainData.
    // trainData vector is in order of train stops.
    // each stop in train represents one or more targets - possibly more than 1 if group.
    // each stop is represented by a Properties object. The properties listed in the object
    // are those where multiple values are possible. Each field that is not multi may
    // also be listed.
    // The following constants are defined for fields/properties of a stop.
    
    static public final String TARGET_GUID    = "TARGET_GUID";
    /**
     * These keys name the properties of each train stop's Properties object in trainData and
     * selectedTargetsList.
     */
    static public final String TARGET_NAME    = "TARGET_NAME";
    static public final String TARGET_TYPE       = "TARGET_TYPE";
    static final public String LOAD_TIMESTAMP  = "LOAD_TIMESTAMP";
    static final public String TIMEZONE_DELTA  = "TIMEZONE_DELTA";
    static final public String TIMEZONE_REGION  = "TIMEZONE_REGION";
    static final public String DISPLAY_NAME    = "DISPLAY_NAME";
    static final public String TYPE_DISPLAY_NAME = "TYPE_DISPLAY_NAME";
    static final public String SERVICE_TYPE    = "SERVICE_TYPE";
    static final public String HOST_NAME       = "HOST_NAME";
    static final public String EMD_URL         = "EMD_URL";
    static final public String LAST_LOAD_TIME   = "LAST_LOAD_TIME";
    static final public String IS_GROUP         = "IS_GROUP";
    static public final String BROKEN_STR        = "BROKEN_STR";
    static public final String BROKEN_REASON        = "BROKEN_REASON";
    static final public String LAST_RT_LOAD_TIME   = "LAST_RT_LOAD_TIME";

    // object to store or retrieve the URL directed to when user clicks on return from the targets page
    // This is an instance of java.lang.String
    private String returnURL;

    // Navigation path to show on page
    // This is an array of instances of oracle.sysman.emSDK.nav.Link
    private Link  navPath[];

    // This is an array of instances of type java.util.Properties
    private ArrayList trainData;

    // This is an array of instances of type java.util.Properties.
    // for example, the names of the targets selected by the user in the target selection page
    private ArrayList selectedTargetsList;

    // This is a boolean indicator for whether to allow multiple selection of targets
    // in the target selection page
    private boolean isMultipleSelection;

    // This is a String that contains the lowest privilege level required for target.
    // The list of valid privilege are:
    //       OPERATOR_TARGET
    //       FULL_TARGET
    //       VIEW_TARGET (default value)
    //	      OTHERS
    private String privLevel;

    // A TargetTypesOption instance
    private TargetTypesOption targetTypesOption;
    private TargetTypesOption parentTypesOption;
    private TargetTypesOption childTypesOption;

    // Options for choosing targets
    private boolean showByNone;
    private boolean showByMembership;
    private boolean showByMembers;
    private boolean showByHosts;

    /**
     * Constructor for class TargetSearchUIBean.
     */
    public TargetSearchUIBean()
    {
        // The no-arg constructor enables multi-selection and every show-by option and creates
        // empty type options. returnURL, navPath, trainData and the selected list stay null.
        isMultipleSelection = true;
        privLevel = "VIEW_TARGET";
        targetTypesOption = new TargetTypesOption();
        parentTypesOption = new TargetTypesOption();
        childTypesOption = new TargetTypesOption();
        showByNone = true;
        showByMembership = true;
        showByMembers = true;
        showByHosts = true;
    }

    /**
     * Constructor for class TargetSearchUIBean setting every property.
     */
    public TargetSearchUIBean(String returnURL, Link[] navPath, ArrayList trainData, boolean isMultipleSelection,
            String privLevel, TargetTypesOption targetTypesOption, TargetTypesOption parentTypesOption,
            TargetTypesOption childTypesOption, boolean showByNone, boolean showByMembership, boolean showByMembers,
            boolean showByHosts)
    {
        // Unlike the no-arg constructor, every value is stored as given, so the type options may
        // be null. A null privLevel still falls back to VIEW_TARGET in getPrivilegeLevel.
        this.returnURL = returnURL;
        this.navPath = navPath;
        this.trainData = trainData;
        this.isMultipleSelection = isMultipleSelection;
        this.privLevel = privLevel;
        this.targetTypesOption = targetTypesOption;
        this.parentTypesOption = parentTypesOption;
        this.childTypesOption = childTypesOption;
        this.showByNone = showByNone;
        this.showByMembership = showByMembership;
        this.showByMembers = showByMembers;
        this.showByHosts = showByHosts;
    }


    /**
     * Sets the URL to which the target selection servlet will direct
     * a click on "return to calling page" including any parameters that need
     * to be passed back to the calling page.
     * 
     * @param anURL   the URL directed to when users click return to calling page
     */
    public void setReturnURL(String anURL)
    {
        returnURL = anURL;
    }

    /**
     * Returns the URL to which the target selection servlet will direct
     * a click on "return to calling page" including any parameters that need
     * to be passed back to the calling page. Returns null if returnURL has not been set.
     * 
     * @return   null or the URL directed to when users click return to calling page
     */
    public String getReturnURL()
    {
        return(returnURL);
    }


    /**
     * Sets the navigation path, including calling page and other pieces of the path that
     * point back to calling page.
     * 
     * Each Link element in the list
     * should have appropriate destination links, even though a reference in the last
     * link back to the calling page may appear redundant to the returnURL field (mentioned above).
     * 
     * @param aNavPathArray  the array of links that represent the navigation path for the calling page.
     */
    public void setNavPath(Link[] aNavPathArray)
    {
        // A null argument makes the next getNavPath call rebuild the default five-link path.
        navPath = aNavPathArray;
    }

    /**
     * Returns the navigation path, including pointers back to calling page and other pieces of the path that
     * point back to calling page. If navPath is not initalized, defaults are provided.
     * 
     * @return   the array of links that represent the navigation path for the calling page.
     */
    public Link[] getNavPath()
    {
        // The default path is built lazily and cached, so later calls return the same array even
        // if returnURL changes afterwards.
        if (navPath == null)
        {
            navPath = new Link[5];

            navPath[0] = new Link();
            navPath[0].setName("/");

            navPath[1] = new Link();
            navPath[1].setName("targets");

            navPath[2] = new Link();
            navPath[2].setName("pref");

            navPath[3] = new Link();
            navPath[3].setName("callingPage");
            navPath[3].setText("Calling Page");
            // Without a return URL, the "Calling Page" link has no destination set.
            if (returnURL != null)
                navPath[3].setDestination(returnURL);

            navPath[4] = new Link();
            navPath[4].setName("selectTarget");
            navPath[4].setText("Select Target");
        }
        return navPath;
    }

    /**
     * Sets the train data, which is the list of targets used
     * when searching/editing the entries in the list of targets
     * that will be discovered during target selection flows.
     *
     * @param aTrainData The array of trains to be presented for selection
     */
    public void setTrainData(ArrayList aTrainData)
    {
        // The list is kept by reference, not copied.
        trainData = aTrainData;
    }


    /**
     * Returns the train data, which is the list of targets used
     * when searching/editing the entries in the list of targets
     * that will be discovered during target selection flows.
     *
     * @return The array of trains to be presented for selection.
     */
    public ArrayList getTrainData()
    {
        return trainData;
    }


    /**
     * Sets option for whether multiple selection is allowed.
     * Default is true.
     *
     * @param aVal	boolean indicator
     */
    public void setIsMultipleSelection(boolean aVal)
    {
        isMultipleSelection = aVal;
    }

    /**
     * Gets boolean condition for whether multiple selection is allowed.
     * Default is true.
     *
     * @return  boolean indicator
     */
    public boolean getIsMultipleSelection()
    {
        return isMultipleSelection;
    }

    /**
     * Sets option for privilege level for which user must be authorized.
     * Default is VIEW_TARGET.
     * 
     * The list of valid privilege are:
     *		OPERATOR_TARGET
     *		FULL_TARGET
     *		VIEW_TARGET (default value)
     *	    OTHERS
     *
     * @param aType     privilege level. Can be null or empty.
     */
    public void setPrivilegeLevel(String aType)
    {
        privLevel = aType;
    }

    /**
     * Gets option for privilege level for which user must be authorized.
     * Default is VIEW_TARGET.
     *
     * The list of valid privilege are:
     *		OPERATOR_TARGET
     *		FULL_TARGET
     *		VIEW_TARGET (default value)
     *	    OTHERS
     *
     * @return      privilege level
     */
    public String getPrivilegeLevel()
    {
        // Null, empty and whitespace-only values are all replaced by VIEW_TARGET and stored. As a
        // result, this getter also changes the field.
        if (privLevel == null || privLevel.trim().length() == 0)
            privLevel = "VIEW_TARGET";

        return privLevel;
    }


    /**
     * Returns the TargetTypesOption object used to describe the targets that
     * will be shown and that can be selected.
     *
     * @return    the targetTypesOption bean
     */
    public TargetTypesOption getTargetTypesOption()
    {
        return targetTypesOption;
    }


    /**
     * Sets the TargetTypesOption object used to describe the targets that
     * will be shown and that can be selected.
     *
     * @param v  the TargetTypesOption object used to describe the targets that
     * will be shown and that can be selected.
     */
    public void setTargetTypesOption(TargetTypesOption v)
    {
        targetTypesOption = v;
    }


    /**
     * Returns the TargetTypesOption object used to describe the parent targets
     * of the targets that will be shown and that can be selected.
     *
     * @return    the parentTypesOption bean
     */
    public TargetTypesOption getParentTypesOption()
    {
        return(parentTypesOption);
    }


    /**
     * Sets the TargetTypesOption object used to describe the parent targets
     * of the targets that will be shown and that can be selected.
     *
     * @param v  the TargetTypesOption object used to describe the parent targets
     * of the targets that will be shown and that can be selected.
     */
    public void setParentTypesOption(TargetTypesOption v)
    {
        parentTypesOption = v;
    }


    /**
     * Returns the TargetTypesOption object used to describe the child targets
     * of the targets that will be shown and that can be selected.
     *
     * @return    the childTypesOption bean
     */
    public TargetTypesOption getChildTypesOption()
    {
        return(childTypesOption);
    }


    /**
     * Sets the TargetTypesOption object used to describe the child targets
     * of the targets that will be shown and that can be selected.
     *
     * @param v  the TargetTypesOption object used to describe the child targets
     * of the targets that will be shown and that can be selected.
     */
    public void setChildTypesOption(TargetTypesOption v)
    {
        childTypesOption = v;
    }


    /**
     * Sets show-by None option for targets.
     *
     * Default is true. Determines whether to show
     * the full set of targets.
     *
     * @param    aVal the boolean value for this property.
     */
    public void setShowByNone(boolean aVal)
    {
        showByNone = aVal;
    }

    /**
     * Gets selection for show-by None option for targets.
     *
     * Default is true. Determines whether to show
     * the full set of targets.
     *
     */
    public boolean getShowByNone()
    {
        return showByNone;
    }

    /**
     * Sets show-by membership option for targets.
     *
     * Default is true. Determines whether to show
     * grouping of targets.
     *
     * @param    aVal the boolean value for this property.
     */
    public void setShowByMembership(boolean aVal)
    {
        showByMembership = aVal;
    }

    /**
     * Gets selection for show-by membership option for targets.
     *
     * Default is true. Determines whether to show
     * grouping of targets.
     *
     */
    public boolean getShowByMembership()
    {
        return showByMembership;
    }


    /**
     * Sets show-by Members option for targets.
     *
     * Default is true. Determines whether to show
     * child targets.
     *
     * @param    aVal the boolean value for this property.
     */
    public void setShowByMembers(boolean aVal)
    {
        showByMembers = aVal;
    }

    /**
     * Gets the selection for show-by Members option for targets.
     *
     * Default is true. Determines whether to show
     * child targets.
     *
     */
    public boolean getShowByMembers()
    {
        return showByMembers;
    }


    /**
     * Sets show-by Hosts option for targets.
     *
     * Default is true.
     * Determines whether to show targets by host.
     *
     * @param    aVal the boolean value for this property.
     */
    public void setShowByHosts(boolean aVal)
    {
        showByHosts = aVal;
    }

    /**
     * Gets selection for show-by Hosts option for targets.
     *
     * Default is true.
     * Determines whether to show targets by host.
     *
     */
    public boolean getShowByHosts()
    {
        return showByHosts;
    }

    /**
     * Set selectedTargetsList.
     *
     * @param aList selected targets list.
     */
    public void setSelectedTargetsList(ArrayList aList)
    {
        // This field is not set by either constructor, so it stays null until this setter is
        // called.
        selectedTargetsList = aList;
    }

    /**
     * Retrieve the selectedTargetsList.
     *
     * @return  selectedTargetsList. Could be null if it has not been set
     */
    public ArrayList getSelectedTargetsList()
    {
        return selectedTargetsList;
    }

}
