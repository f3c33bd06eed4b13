package oracle.sysman.eml.target.grps.adm.errPage;

import java.util.HashMap;

/**
 * Class used to populate data in the error page Target.
 */

public class ErrorPageBean {
    // HashMap of pageBean attributes : This hashmap will be returned as pageBean in the prepareData() of the page controller
    private HashMap m_attributes = new HashMap();


    // selected global tab or button shown in the navigation path of the error page.
    private String m_selectedGlobalTabOrButton = null;
    // selected global header shown in the navigation path of the error page.
    private String m_selectedGlobalHeader     = null;

    /**
     * The two navigation fields start as null, and no attributes are set until a setter is called.
     */
    public ErrorPageBean() {
        // Default Constructor.
    }

    // method used to set the return URL to which user can come back from the error page.
    public void setReturnURL(String returnUrl){
        // The key names here must match the ones the error page reads from the view bean.
        m_attributes.put("returnUrl",returnUrl);
    }

    // method used to set the error message which will be displayed on the error page
    public void setErrorText(String errorText){
        m_attributes.put("errorText",errorText);
    }

    // method used to set the second level error message that will be displayed on the error page.
    public void setPostErrorText(String postErrorText){
        m_attributes.put("postErrorText",postErrorText);
    }

    /**
     * These values are kept apart from the attribute map, so toData never returns them.
     */
    public void setSelectedGlobalTabOrButton(String selectedGlobalTabOrButton){
        m_selectedGlobalTabOrButton = selectedGlobalTabOrButton;
    }

    public void setSelectedGlobalHeader(String selectedGlobalHeader){
        m_selectedGlobalHeader = selectedGlobalHeader;
    }

    public String getSelectedGlobalTabOrButton(){
        return m_selectedGlobalTabOrButton;
    }

    public String getSelectedGlobalHeader(){
        return m_selectedGlobalHeader;
    }

    /*
     * method to return the hashmap of pageBean attributes.
     */
    public HashMap toData(){
        // The live map is returned, so changes made by the caller show up in this bean.
        return m_attributes;
    }


}
