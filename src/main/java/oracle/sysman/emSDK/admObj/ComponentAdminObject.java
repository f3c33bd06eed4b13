package oracle.sysman.emSDK.admObj;

/**
 * A base class for administerable entities that are part
 * of a larger collection of logical administerable objects.
 * These objects are not first class objects; their creating
 * and editing modes are those of the parent
 * <code>AdminObject</code>.
 */
public abstract class ComponentAdminObject extends BaseAdminObject
{
    /** The parent AdminObject this component belongs to */
    private AdminObject m_parent = null;

    /**
     * Get the <code>{@link AdminObject}</code> that 
     * this <code>ComponentAdminObject</code> is associated with.
     */
    public final AdminObject getParentAdminObject()
    {
        return m_parent;
    }

    /**
     * Set the <code>{@link AdminObject}</code> that 
     * this <code>ComponentAdminObject</code> is associated with.
     */
    public final void setParentAdminObject(AdminObject parent)
    {
        m_parent = parent;
    }
    
    /**
     * Check if this <code>ComponentAdminObject</code> 
     * is in Create Mode.
     * @return true if and only if this <code>ComponentAdminObject</code>'s
     * parent is creating.
     */
    public final boolean isCreating()
    {
        // Mode checks go to the parent, so the parent must be set first or a NullPointerException
        // follows.
        return m_parent.isCreating();
    }
    
    /**
     * Check if this <code>ComponentAdminObject</code> 
     * is in Edit Mode.
     * @return true if and only if this <code>ComponentAdminObject</code>'s
     * parent is editing.
     */
    public final boolean isEditing()
    {
        return m_parent.isEditing();
    }

    /**
     * Get the current attributes for this <code>ComponentAdminObject</code>.
     * @return current ComponentAttributes
     */
    public final ComponentAttributes getCurrentComponentAttributes()
    {
        return (ComponentAttributes) super.getCurrentBaseAttributes();
    }

    /**
     * Get the original attributes for this <code>ComponentAdminObject</code>.
     * @return original ComponentAttributes
     */
    public final ComponentAttributes getOriginalComponentAttributes()
    {
        return (ComponentAttributes) super.getOriginalBaseAttributes();
    }

    /**
     * Set the current attributes for this <code>ComponentAdminObject</code>.
     * @param attributes ComponentAttributes
     */
    public final void setCurrentComponentAttributes(ComponentAttributes attributes)
    {
        super.setCurrentBaseAttributes(attributes);
    }

    /**
     * Set the original attributes for this <code>ComponentAdminObject</code>.
     * @param attributes ComponentAttributes
     */
    public final void setOriginalComponentAttributes(ComponentAttributes attributes)
    {
        super.setOriginalBaseAttributes(attributes);
    }

    /**
     * Get the mode from the parent AdminObject.
     */
    protected int getMode()
    {
        // The component has no mode of its own; it always reports the parent's mode.
        return m_parent.getMode();
    }

    /** Disallows explicitly setting the mode. */
    protected void setMode(int mode)
    {
        // no-op
    }
}
