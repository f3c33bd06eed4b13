/*
 * Copies each SequenceImplementation element found in the source tree onto a SeqImplDetail element
 * under the current target parent, carrying the ID and seven sequence settings across by attribute
 * name. findUsefulSources selects the source elements by type, and processElement maps one of them
 * onto the target.
 */
package oracle.apps.fnd.applxdf.casemig.migration.paths.seq;

import oracle.apps.fnd.applxdf.casemig.migration.MigrationConstants;
import oracle.jmig.paths.AbstractMigrator;
import oracle.jmig.paths.MigrationEvent;
import oracle.xml.parser.v2.XMLElement;

/**
 * <P>SeqImplMigrator is used to transform a SequenceImplementation element in
 * the Designer(TM) to the target structure, which is a SeqImplDetail element
 * of the offline sequence definition.</P>
 */
public class SeqImplMigrator extends AbstractMigrator
{
    public final String getTargetType()
    {
         return MigrationConstants.SEQ_IMPL_TGT_TYPE;
    }
    protected XMLElement[] findUsefulSources(MigrationEvent m)
    {
        XMLElement topNode = m.getSourceTreeNode();
        return findSourcesByType(topNode, "SequenceImplementation" );
    }
    protected boolean processElement(MigrationEvent m, XMLElement source)
    {
        boolean res = true;
        XMLElement parent = m.getTargetParent();
        // Source and target use the same attribute names from MigrationConstants, so each value is
        // copied verbatim; a missing source attribute is passed on as whatever getAttribute
        // returns for it.
        XMLElement seq = findOrCreateElement(parent,
                MigrationConstants.SEQ_IMPL_DETAIL);

        setTargetAttribute(seq, MigrationConstants.ID, source.getAttribute(MigrationConstants.ID));
        setTargetAttribute(seq, MigrationConstants.INCREMENT_VALUE, source.getAttribute(MigrationConstants.INCREMENT_VALUE));
        setTargetAttribute(seq, MigrationConstants.MAX_VALUE, source.getAttribute(MigrationConstants.MAX_VALUE));
        setTargetAttribute(seq, MigrationConstants.MIN_VALUE, source.getAttribute(MigrationConstants.MIN_VALUE));
        setTargetAttribute(seq, MigrationConstants.START_VALUE, source.getAttribute(MigrationConstants.START_VALUE));
        setTargetAttribute(seq, MigrationConstants.CACHE_VALUE, source.getAttribute(MigrationConstants.CACHE_VALUE));
        setTargetAttribute(seq, MigrationConstants.CYCLE, source.getAttribute(MigrationConstants.CYCLE));
        setTargetAttribute(seq, MigrationConstants.SORTING_ORDER, source.getAttribute(MigrationConstants.SORTING_ORDER));

        // Always true, since no path through this method reports failure.
        return res;
    }

}
