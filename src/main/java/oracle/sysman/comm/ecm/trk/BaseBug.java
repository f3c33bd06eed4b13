package oracle.sysman.comm.ecm.trk;

import java.util.ArrayList;

/**
 * Bug fixed by a one-off patch, optionally in scope of a component
 */
public class BaseBug implements ComparatorInterface {
    
    /**
     * ID (usually number) of the bug
     */
    protected String m_bugId = null;

    /**
     * BasePatch to which the bug belongs
     */
    private BaseOneOffPatch m_oneOff  = null;

    /**
     * Component to which this bug is related
     */
    private BaseInventoryComponent m_component = null;

    /**
     * Constructor.
     * Patch and bug id are not optional
     * @param basePatch patch that fixes the bug
     * @param bugID id of the bug
     * @param baseComp component in scope of which the bug exists (may be null)
     */
    public BaseBug(BaseOneOffPatch basePatch, String bugID, BaseInventoryComponent baseComp) {
        // Patch and id are checked here so that getBugId and compareKey never return null for a
        // constructed bug; a null component is accepted and shows as an empty field in the
        // description.
        if (basePatch == null || bugID == null) {
            throw new IllegalArgumentException("Internal Error: tried to create a bug without id or corresponding patch.");
        }
        m_oneOff = basePatch;
        m_bugId = bugID;
        m_component = baseComp;
    }

    /**
     * Returns the ID (usually number) of the bug
     *
     * @return the bug ID
     */
    public String getBugId() {
        return  m_bugId;
    }
   
    /**
     * Get component to which this bug is related
     * @return component to which this bug is related
     */
    public BaseInventoryComponent getBaseComponent() {
        return m_component;
    }

    /**
     * Returns the string on which the comparisons of this bug will be based
     *
     * @param notUsed - type of comparison (min-max, all, ...)
     *
     * @return the key
     */
    public String compareKey(int notUsed) {
        // The comparison type is ignored, so two bugs always compare equal when their ids are
        // equal, whatever patch or component they belong to.
        return m_bugId;
    }

    /**
     * Returns the short object description of this object
     *
     * @return the description
     */
    public String shortObjectDescription() {
        StringBuffer result = new StringBuffer("Bug: ");
        result.append("bug Id: <" + m_bugId + ">; ");
        // The null check on the patch cannot trigger after a successful constructor; it only keeps
        // the description total.
        result.append("patch: <" + (m_oneOff == null ? "" : m_oneOff.shortObjectDescription()) + ">; ");
        result.append("component: <" + (m_component == null ? "" : m_component.shortObjectDescription()) + ">; ");

        return result.toString();
    }

    /**
     * Returns the list of lists of object descriptions of this object that are to be compared by the comparator tool.
     * A bug has no such lists.
     * @return null
     */
    public ArrayList objectDescriptionLists() {
        // Returning null rather than an empty list tells the comparator there is nothing nested to
        // compare for a bug.
        return null;
    }
}
