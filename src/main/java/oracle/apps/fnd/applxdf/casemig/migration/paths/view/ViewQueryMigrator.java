package oracle.apps.fnd.applxdf.casemig.migration.paths.view;

import oracle.jmig.paths.AbstractMigrator;
import oracle.jmig.paths.MigrationEvent;
import oracle.xml.parser.v2.XMLElement;

public class ViewQueryMigrator extends AbstractMigrator {

    public ViewQueryMigrator(){
    }

    /** 
     * Returns the type of XDF node produced by this migrator. Specifically,
     * this migrator is applicable when the Designer source tree being traversed 
     * is rooted at MultiLineTextLine.
     * 
     * @return String- "http://xmlns.oracle.com/jmig/OfflineViewDefinition:QueryItem"
     */
    public final String getTargetType(){
      return "http://xmlns.oracle.com/jmig/OfflineViewDefinition:QueryItem";
    }
    
    /**
     * Returns the Multiline text line for Designer object corresponding to the context 
     * node.
     * 
     * @param event the context for the file-pair to be migrated.
     * @return XMLElement Multiline text line
     */
    protected XMLElement[] findUsefulSources(MigrationEvent event) {
      XMLElement topNode = event.getSourceTreeNode();
      return findSourcesByType(topNode, "MultiLineTextLine");
    }

    /* ===============  capability methods ==================== */
    /**
     * Copies the attributes from the source MultiLineTextLine XMLElement 
     * 
     * @param event the context for the file-pair to be migrated.
     * @param source the Multiline Text object
     * @return boolean <CODE>true</CODE> if processing is done sucessfully
     */
    protected boolean processElement(MigrationEvent event, XMLElement source) {
      boolean res = true;

      // TextType must be present on every line, since it is compared directly below.
      String szTextType = source.getAttribute("TextType");
      String szSeq = source.getAttribute("LineSequence");
      // Only lines whose TextType is LGEXPR or CDWHCL become query items; every other text line is
      // skipped, yet processing still reports success.
      if(szTextType.equals("LGEXPR") || szTextType.equals("CDWHCL")) {
        XMLElement parent = event.getTargetParent();
        // The element name joins text type and sequence, e.g. TextType LGEXPR with LineSequence 3
        // gives "Query_LGEXPR_3", so lines of the two types never collide and a repeated pair
        // reuses one element.
        XMLElement viewQuery = findOrCreateElement(parent, "Query_" + szTextType + "_" + szSeq);
        setTargetAttribute(viewQuery, "ID", source.getAttribute("ID"));
        setTargetAttribute(viewQuery, "LineSequence", source.getAttribute("LineSequence"));
        setTargetAttribute(viewQuery, "TextType", szTextType);
        setTargetAttribute(viewQuery, "LineText", source.getAttribute("LineText"));
      }
      return res;
    }
}
