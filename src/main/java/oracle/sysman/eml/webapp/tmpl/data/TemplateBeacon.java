/*
 * Beacon that also records whether it is included in a template. The constructor fills the
 * inherited id, name and availability through setters and stores the flag. The TemplateItem
 * methods read and change only that flag.
 */
package oracle.sysman.eml.webapp.tmpl.data;

import oracle.sysman.eml.beacon.data.Beacon;

public class TemplateBeacon extends Beacon implements TemplateItem {
    private boolean includeInTemplate;

    public TemplateBeacon(String id, String name, boolean availibilityBeacon,
            boolean includeInTemplate) {
        setId(id);
        setName(name);
        setAvailability(availibilityBeacon);
        this.includeInTemplate = includeInTemplate;
    }

    /* (non-Javadoc)
     * @see oracle.sysman.eml.webapp.tmpl.data.TemplateItem#isIncludeInTemplate()
     */
    public boolean isIncludeInTemplate() {
        return includeInTemplate;
    }

    /* (non-Javadoc)
     * @see oracle.sysman.eml.webapp.tmpl.data.TemplateItem#setIncludeInTemplate(boolean)
     */
    public void setIncludeInTemplate(boolean includeInTemplate) {
        this.includeInTemplate = includeInTemplate;
    }
}
