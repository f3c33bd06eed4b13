/*
 * Holds the choices for adding one policy to one target: the policy GUID, the target's name and
 * type, and whether the policy was picked from the library. The constructor fills all four fields,
 * and the accessors only replace or read them.
 */
package oracle.sysman.eml.ecm.policy;

public class AddPolicyObject {
    private String m_policyGuid;
    private boolean m_selectedFromLibrary;
    private String m_targetName;
    private String m_targetType;

    public AddPolicyObject(String pguid, boolean selFromLibrary,
            String targetName, String targetType){
        m_policyGuid = pguid;
        m_selectedFromLibrary = selFromLibrary;
        m_targetName = targetName;
        m_targetType = targetType;
    }

    public void setPolicyGuid(String guid){
        m_policyGuid = guid;
    }

    /**
     * This can only raise the flag, so false comes only from the constructor argument.
     */
    public void setSelectedFromLibrary(){
        m_selectedFromLibrary = true;
    }

    public void setTargetName(String targetName){
        m_targetName = targetName;
    }

    public void setTargetType(String targetType){
        m_targetType = targetType;
    }

    public String getPolicyGuid(){
        return m_policyGuid;
    }

    public boolean isSelectedFromLibrary(){
        return m_selectedFromLibrary;
    }

    public String getTargetName(){
        return m_targetName;
    }

    public String getTargetType(){
        return m_targetType;
    }
}
