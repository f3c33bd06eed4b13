package oracle.apps.fnd.applxdf.casemig.migration.paths.seq;

import oracle.apps.fnd.applxdf.casemig.migration.MigrationConstants;
import oracle.jmig.paths.AbstractMigrator;
import oracle.jmig.paths.MigrationEvent;
import oracle.xml.parser.v2.XMLElement;

/**
 * <P>SequenceMigrator is used to transform a SequenceDefinition element in
 * the Designer(TM) to the target structure, which is a Sequence element of
 * the offline sequence definition.</P>
 */
public class SequenceMigrator extends AbstractMigrator
{
    public final String getTargetType()
    {
         // Sequence element type of the offline sequence definition.
         return MigrationConstants.SEQ_TGT_TYPE;
    }
    protected XMLElement[] findUsefulSources(MigrationEvent m)
    {
        XMLElement topNode = m.getSourceTreeNode();
        // Only SequenceDefinition elements are handled by this migrator.
        return findSourcesByType(topNode, "SequenceDefinition" );
    }
    protected boolean processElement(MigrationEvent m, XMLElement source)
    {
        boolean res = true;
        XMLElement parent = m.getTargetParent();
        // The target element is named after the source Name attribute, so two sequences with the
        // same name share one target element.
        XMLElement seq = findOrCreateElement(parent,
                source.getAttribute("Name") );
        // set the attribute on the conversion mapping element
        setTargetAttribute(seq, MigrationConstants.ID, source.getAttribute(MigrationConstants.ID));
        setTargetAttribute(seq, MigrationConstants.COMMENT, source.getAttribute(MigrationConstants.COMMENT));
        return res;
    }

}
