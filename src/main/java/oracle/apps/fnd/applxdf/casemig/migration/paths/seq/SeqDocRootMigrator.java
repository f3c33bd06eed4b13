package oracle.apps.fnd.applxdf.casemig.migration.paths.seq;

import oracle.apps.fnd.applxdf.casemig.migration.MigrationConstants;
import oracle.apps.fnd.applxdf.casemig.migration.paths.table.DocRootMigrator;

/**
* <P>SeqDocRootMigrator is mapped to the DocRoot element of the
* offline sequence definition</P>
* @see DocRootMigrator
*/
public class SeqDocRootMigrator extends DocRootMigrator
{
    public final String getTargetType()
    {
        // This subclass only swaps the target type, so the sequence DocRoot is handled by the
        // table DocRoot logic.
        return MigrationConstants.SEQ_DOC_TGT_TYPE;
    }
}
