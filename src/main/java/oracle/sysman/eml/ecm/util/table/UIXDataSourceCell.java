/*
 * Holds the state of one table cell: its data object, a read-only flag, a selected flag, and
 * optional URL and image strings, each with a plain getter and setter. UIXDataSource reads and
 * writes these through the cell array it gets from a row.
 */
package oracle.sysman.eml.ecm.util.table;

public class UIXDataSourceCell {
    /**
     * Cells start read-only, so only setReadOnly(false) makes one editable.
     */
    private boolean m_bReadOnly = true;
    private Object m_data = null;    
    private Boolean m_selected  = Boolean.FALSE;
    private String m_url = null;
    private String m_image = null;
    /**
     * package private constructor
     */    
    UIXDataSourceCell() {   
    }

    public void setReadOnly(boolean bReadOnly) {
        m_bReadOnly = bReadOnly;
    }
    
    public boolean getReadOnly() {
        return m_bReadOnly;
    }

    public void setData(Object data) {
        m_data = data;
    }
    
    public Object getData() {
        return m_data;
    }
        
	public void setSelected(boolean selected)
	{
		// Only the shared Boolean constants are stored, so getSelected never returns null.
		if (selected) m_selected = Boolean.TRUE;
		else m_selected = Boolean.FALSE;
	}

	public Boolean getSelected() 
	{
		return m_selected;
	}    
	public void setUrl(String url) {
        m_url = url;
    }
    
    public String getUrl() {
        return m_url;
    }

	public void setImage(String image) {
        m_image = image;
    }
    
    public String getImage() {
        return m_image;
    }
    
    
}
