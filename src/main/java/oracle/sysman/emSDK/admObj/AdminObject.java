package oracle.sysman.emSDK.admObj;

/**
 * A base class for administerable entities.
 */
public abstract class AdminObject extends BaseAdminObject
{
    /** The context in which this Administerable entity is being used */
    private AdminObjectContext m_context = null;

    /**
     * Get the name of this AdminObject.
     */
    public String getName()
    {
        // Reads from the current attributes, so a name set and then reverted falls back to the
        // original name.
        return getCurrentAttributes().name;
    }

    /**
     * Set the name of this AdminObject.
     */
    public void setName(String name)
    {
        getCurrentAttributes().name = name;
    }

    /**
     * Get the context in which this AdminObject is being used.
     */
    public AdminObjectContext getContext()
    {
        return m_context;
    }

    /**
     * Set the context in which this AdminObject is being used.
     */
    public void setContext(AdminObjectContext context)
    {
        // Keeps a clone, so later changes to the caller's context do not reach this object; a null
        // context throws NullPointerException here.
        m_context = (AdminObjectContext) context.clone();
    }

    /**
     * Get the current Attributes for this AdminObject.
     */
    public final Attributes getCurrentAttributes()
    {
        // The cast requires the base attributes to be an Attributes instance; any other type set
        // through the base class fails here with ClassCastException.
        return (Attributes) super.getCurrentBaseAttributes();
    }

    /**
     * Get the original Attributes for this AdminObject.
     */
    public final Attributes getOriginalAttributes()
    {
        return (Attributes) super.getOriginalBaseAttributes();
    }

    /**
     * Set the AdminObject's current attributes.
     */
    public final void setCurrentAttributes(Attributes attributes)
    {
        super.setCurrentBaseAttributes(attributes);
    }

    /**
     * Set the AdminObject's original attributes.
     */
    public final void setOriginalAttributes(Attributes attributes)
    {
        super.setOriginalBaseAttributes(attributes);
    }

    /* ---( Public Derived Methods )--- */

    /**
     * Commit the changes made to this AdminObject.
     */
    public void commit() throws AdminObjectException
    {
        Attributes curr = getCurrentAttributes();

        // Cache a clone of the current attributes as the original
        setOriginalAttributes((Attributes) curr.clone());

        // Set the AdminObject as being unmodified
        setModified(false);
        // set the AdminObject to NOT creating; no longer Creating Mode
        if (isCreating())
        {
            setCreating(false);
            setInitialized(true);
        }
    }

    /**
     * Remove this object.
     */
    public void remove() throws AdminObjectException
    {
        // NO-OP
        // subclasses would override this method with functionality
    }

    /**
     * Revert any pending changes made to this AdminObject
     * by restoring a copy of the original attributes, if any.
     */
    public void revert()
    {
        Attributes orig = getOriginalAttributes();
        // With no original attributes, such as a creating object never committed, the current
        // attributes are kept and only the modified flag is cleared.
        if (orig != null) setCurrentAttributes((Attributes) orig.clone());

        // Reset the modified flag
        setModified(false);
    }
}
