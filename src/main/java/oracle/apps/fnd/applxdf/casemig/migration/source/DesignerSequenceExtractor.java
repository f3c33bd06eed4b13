/*
 * Extracts sequence definitions from a Designer workarea database as XML documents for the
 * migration framework. extract reads the chosen workarea connection name from the migration state,
 * resolves it to a workarea model, opens a JDBC connection, turns the state's new modules into
 * sequence models and asks a SequenceExtractor for one document per model by its irid. getFolders
 * uses the same connection route to fetch the workarea's folder structure as a single document.
 * Lookup and SQL failures surface as ExtractorException with a localized message.
 */
package oracle.apps.fnd.applxdf.casemig.migration.source;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;

import oracle.apps.fnd.applxdf.casemig.migration.paths.seq.panels.SequenceSelectionPanel;
import oracle.apps.fnd.applxdf.casemig.wkarea.db.DatabaseUtils;
import oracle.apps.fnd.applxdf.casemig.wkarea.db.SequenceExtractor;
import oracle.apps.fnd.applxdf.casemig.wkarea.db.WorkareaExtractor;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerConnectionsManager;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerSequenceModel;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerWorkareaModel;
import oracle.ide.util.Assert;
import oracle.jmig.MigrationManager;
import oracle.jmig.MigrationState;
import oracle.jmig.resource.ResourceManager;
import oracle.jmig.source.Extractor;
import oracle.jmig.source.ExtractorException;
import oracle.xml.parser.v2.XMLDocument;

public class DesignerSequenceExtractor implements Extractor {
    private DesignerConnectionsManager mDesMan;

    private ResourceManager mResMan;

    private void initFields() {
        mDesMan = DesignerConnectionsManager.getInstance();
        mResMan = MigrationManager.getInstance().getResourceManager();
    }

    public DesignerSequenceExtractor() {
        initFields();
    }

    public XMLDocument[] extract(MigrationState state) throws ExtractorException {
        Connection conn = null;
        // This key holds the connection picked earlier in the wizard; an unknown name gives a null
        // model and the JMIG_SRC_ERR_0001 error.
        String waConnName = state.getString("JMIG_DESIGNER_WORKAREA_CONNECTION");

        DesignerWorkareaModel model = mDesMan.getWorkarea(waConnName);

        if (model == null) throw new ExtractorException(mResMan.getString("JMIG_SRC_ERR_0001"));

        try {
            // A failed connection aborts extraction before any sequence is extracted.
            conn = DatabaseUtils.getConnection(model);
        } catch (SQLException e) {
            throw new ExtractorException(mResMan.getString("JMIG_SRC_ERR_0002") +
                                         e.getMessage());
        }

        Collection objs = SequenceSelectionPanel.createSeqModels(state.getNewModules());
        // The array is sized from the model collection and filled in step with it, so slot i
        // matches the i-th model; a non-sequence object leaves its slot null instead of shifting
        // later documents. Example: models [seqA, other, seqB] give [docA, null, docB].
        XMLDocument[] retval = new XMLDocument[objs.size()];
        try {
            SequenceExtractor ex = new SequenceExtractor(conn);

            Iterator iter = objs.iterator();

            int i = 0;
            while (iter.hasNext()) {
                Object obj = iter.next();

                if (obj instanceof DesignerSequenceModel) {
                    DesignerSequenceModel doh = (DesignerSequenceModel)obj;
                    retval[i] = ex.extractXML(doh.getIrid());
                }
                i++;
            }

            return retval;
        } catch (SQLException e) {

            throw new ExtractorException(mResMan.getString("JMIG_SRC_ERR_0002") +
                                         e.getMessage());
        }
    }

    /**
     * Opens its own connection from the model on each call rather than reusing one from extract.
     */
    public XMLDocument getFolders(DesignerWorkareaModel model) throws ExtractorException {
        XMLDocument res = null;

        try {
            Connection conn = DatabaseUtils.getConnection(model);
            WorkareaExtractor ext = new WorkareaExtractor(conn);
            res = ext.extractXML(model.getWorkarea());
            return res;
        } catch (SQLException e) {
            throw new ExtractorException(mResMan.getString("JMIG_SRC_ERR_0002") +
                                         e.getMessage());
        }
    }
}
