/*
 * Fills the rows of a selector table of test properties, registered under the table id
 * "properties". Each row gets the property's internal name plus a display label, localized through
 * the metadata's resource bundle when metadata was given.
 */
package oracle.sysman.eml.gensvc.test.data.ui;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.testMetadata.TestMetadata;
import oracle.sysman.emSDK.testMetadata.TestProperty;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;

public class PropertiesSelectorUIBean extends ObjectsSelectorUIBean 
{
    private TestMetadata metadata;
    
    public static final String TABLE_ID_KEY = "properties";
    
    public PropertiesSelectorUIBean(Object[] objects, TestMetadata metadata) {
        super(TABLE_ID_KEY, objects);
        this.metadata = metadata;
    }
    
    @Override
    protected void populateRow(HttpServletRequest request, DictionaryData row, Object obj)
    {
        if (obj == null || row == null)
            return;

        // Objects that are not TestProperty instances leave the row unchanged, just as a null row
        // or object does above.
        if (obj instanceof TestProperty)
        {
            TestProperty property = (TestProperty)obj;
            row.put("propertyName", property.getPropertyName());
            
            // Metadata is optional in the constructor; without it there is no bundle to look the
            // display id up in, so the raw display name becomes the label.
            if( metadata != null )
            {
                String propertyLabel = GenSvcUtil.getLocalizedString(request,
                    property.getDisplayID(), metadata.getResourceBundle(), property.getDisplayName());
                row.put("text", propertyLabel);
            }
            else
            {
                row.put("text", property.getDisplayName());
            }
        }
    }
    
}
