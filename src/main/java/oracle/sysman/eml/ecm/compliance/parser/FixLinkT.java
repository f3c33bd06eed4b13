/*
 * Gets and sets a fix link's display label and link template.
 */
package oracle.sysman.eml.ecm.compliance.parser;

public interface FixLinkT {
    void setDisplayLabel(String value);

    String getDisplayLabel();

    void setLinkTemplate(LinkTemplateT value);
    LinkTemplateT getLinkTemplate();
}
