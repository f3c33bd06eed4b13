package oracle.sysman.emSDK.admObj;

/**
 * State common to administered objects: the current and original attributes, whether the object
 * is being created or edited, initialized and modified, and a mode the subclass defines.
 */
public abstract class BaseAdminObject
{
  private Object m_currentAttributes;
  private Object m_originalAttributes;
  // a new object is one being created until it is initialized from the existing one (or committed)
  private boolean m_creating = true;
  private boolean m_initialized = false;
  private boolean m_modified = false;
  private int m_mode = 0;

  protected Object getCurrentBaseAttributes()
  {
    return m_currentAttributes;
  }

  protected Object getOriginalBaseAttributes()
  {
    return m_originalAttributes;
  }

  protected void setCurrentBaseAttributes(Object attributes)
  {
    m_currentAttributes = attributes;
  }

  protected void setOriginalBaseAttributes(Object attributes)
  {
    m_originalAttributes = attributes;
  }

  public boolean isCreating()
  {
    return m_creating;
  }

  /**
   * Editing: an existing object that has been initialized.
   */
  public boolean isEditing()
  {
    return !m_creating && m_initialized;
  }

  public void setCreating(boolean creating)
  {
    m_creating = creating;
  }

  public boolean isInitialized()
  {
    return m_initialized;
  }

  protected void setInitialized(boolean initialized)
  {
    m_initialized = initialized;
  }

  public boolean isModified()
  {
    return m_modified;
  }

  public void setModified(boolean modified)
  {
    m_modified = modified;
  }

  protected int getMode()
  {
    return m_mode;
  }

  protected void setMode(int mode)
  {
    m_mode = mode;
  }

  /**
   * Reads the existing object (subclasses load their attributes first) and marks it initialized.
   */
  public void initialize() throws AdminObjectException
  {
    m_creating = false;
    m_initialized = true;
    m_modified = false;
  }

  /**
   * Starts creating an object like the given one: its attributes are copied.
   */
  public void initializeCreating(AdminObject copy) throws AdminObjectException
  {
    if (copy != null && copy.getCurrentAttributes() != null)
      m_currentAttributes = copy.getCurrentAttributes().clone();
    m_modified = true;
  }

  /**
   * Lets go of what the object holds (its attributes) when it is discarded; it has to be
   * initialized again before further use.
   */
  public void cleanup()
  {
    m_currentAttributes = null;
    m_originalAttributes = null;
    m_initialized = false;
    m_modified = false;
  }
}
