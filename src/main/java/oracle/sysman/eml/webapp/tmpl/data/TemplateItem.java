/*
 * Contract for items with a read/write flag that marks whether they are included in a template.
 */
package oracle.sysman.eml.webapp.tmpl.data;

public interface TemplateItem {

    public abstract boolean isIncludeInTemplate();

    public abstract void setIncludeInTemplate(boolean includeInTemplate);

}
