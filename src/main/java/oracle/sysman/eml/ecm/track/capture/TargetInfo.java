/*
 * Holds one capture target as three independent strings set through setters; nothing checks them
 * or ties them together.
 */
package oracle.sysman.eml.ecm.track.capture;

/**
 * A target offered for configuration capture: its name, type and display
 * name.
 */
public class TargetInfo
{
    private String m_targetName;
    private String m_targetType;
    private String m_displayTargetName;

    /**
     * All three fields start null, so each getter returns null until its setter has run.
     */
    public TargetInfo()
    {
    }

    public String getTargetName()
    {
        return m_targetName;
    }

    public void setTargetName(String targetName)
    {
        m_targetName = targetName;
    }

    public String getTargetType()
    {
        return m_targetType;
    }

    public void setTargetType(String targetType)
    {
        m_targetType = targetType;
    }

    public String getDisplayTargetName()
    {
        return m_displayTargetName;
    }

    public void setDisplayTargetName(String displayTargetName)
    {
        m_displayTargetName = displayTargetName;
    }
}
