package oracle.sysman.comm.ecm.trk;

/**
 * This is the base type object that must be extended to create a new type.  It impliments the TypeInterface class
 *
 * @see oracle.sysman.comm.ecm.trk.TypeInterface
 */


public abstract class Type implements TypeInterface
{

    /**
   * <code>m_internalName</code> - internal name of the type
   */
    protected String m_internalName=null;

    /**
   * <code>m_externalName</code> - name of the type shown to end users
   */
    protected String m_externalName=null;

    /**
   * <code>m_description</code> - description of the type
   */
    protected String m_description=null;

    /**
   *  Create a new type object with the specified internal and external name and
   *  some description to document the type. Use getInternalName if you want a string to identify this object with other magic objects
   *  use getExternalName to get a string to display on the GUI to end users.
   *
   * @param internalName
   * @param externalName
   * @param description
   */
    public Type(String internalName,String externalName,String description)
    {
        m_internalName = internalName;
        m_externalName = externalName;
        m_description  = description;
    }

    /**
   * Create a new type object with the specified internal and external name.
   *
   * @param internalName
   * @param externalName
   */
    public Type(String internalName,String externalName)
    {
        this(internalName,externalName,null);
    }
    /**
   * Create a new type object whose external name is the internal name.
   *
   * @param internalName
   */
    public Type(String internalName)
    {
        // The internal name doubles as the display name, and the description stays null.
        this(internalName,internalName,null);
    }

    /**
   * returns an internal name that should be used to compare this type with other magic
   * objects.
   *
   * @return String representing the internal name
   */
    public String getInternalName()
    {
        return m_internalName;

    }
    /**
   * returns an external name that should be used on GUI elements
   *
   * @return to get the external name
   */
    public String getExternalName()
    {
        return m_externalName;
    }


    /**
   * returns the description.
   *
   * @return string description
   */
    public String getDescription()
    {
        return m_description;

    }

    /**
   * equivalent to means getInternalName()==comparedObject.getInternalName()
   *
   * @param comparedObject the object compared to
   *
   * @return true if equal, otherwise false
   */
    public boolean equals(Object comparedObject)
    {
        // Only the internal name is compared; external name and description play no part in
        // equality.
        if (comparedObject != null && comparedObject instanceof Type )
        {
            // A type with a null internal name is never equal to anything, not even itself.
            if (m_internalName == null)
              return false;
            else 
              return m_internalName.equals ( ((Type)comparedObject).getInternalName() );
        }
        return false;
    }

    /**
   * returns a hash code based on the internal name, consistent with equals.
   *
   * @return hash code of the internal name, or 0 if it is null
   */
    public int hashCode()
    {
        return m_internalName == null ? 0 : m_internalName.hashCode();
    }
}
