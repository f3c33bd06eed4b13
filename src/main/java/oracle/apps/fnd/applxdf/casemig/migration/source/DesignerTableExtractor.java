/*
 * Extracts table and view definitions from a Designer workarea database as XML documents for the
 * migration framework. extract resolves the workarea connection named in the migration state,
 * opens a JDBC connection, builds relation models from the state's new modules and asks a
 * TableExtractor for one document per model by its irid. getFolders fetches the workarea's folder
 * structure as a single document over a new connection. Lookup and SQL failures surface as
 * ExtractorException with a localized message.
 */
package oracle.apps.fnd.applxdf.casemig.migration.source;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;

import oracle.apps.fnd.applxdf.casemig.migration.paths.table.panels.TableSelectionPanel;
import oracle.apps.fnd.applxdf.casemig.wkarea.db.DatabaseUtils;
import oracle.apps.fnd.applxdf.casemig.wkarea.db.TableExtractor;
import oracle.apps.fnd.applxdf.casemig.wkarea.db.WorkareaExtractor;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerConnectionsManager;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerRelationModel;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerWorkareaModel;
import oracle.ide.util.Assert;
import oracle.jmig.MigrationManager;
import oracle.jmig.MigrationState;
import oracle.jmig.resource.ResourceManager;
import oracle.jmig.source.Extractor;
import oracle.jmig.source.ExtractorException;
import oracle.xml.parser.v2.XMLDocument;

public class DesignerTableExtractor implements Extractor {
    private DesignerConnectionsManager mDesMan;

    private ResourceManager mResMan;

    private void initFields() {
        mDesMan = DesignerConnectionsManager.getInstance();
        mResMan = MigrationManager.getInstance().getResourceManager();
    }

    public DesignerTableExtractor() {
        initFields();
    }

    public XMLDocument[] extract(MigrationState state) throws ExtractorException {
        Connection conn = null;
        state.getProviderURL();
        // This key holds the connection picked earlier in the wizard; an unknown name gives a null
        // model and the JMIG_SRC_ERR_0001 error.
        String waConnName = state.getString("JMIG_DESIGNER_WORKAREA_CONNECTION");

        DesignerWorkareaModel model = mDesMan.getWorkarea(waConnName);

        if (model == null) throw new ExtractorException(mResMan.getString("JMIG_SRC_ERR_0001"));

        try {
            // A failed connection aborts extraction before any table is extracted.
            conn = DatabaseUtils.getConnection(model);
        } catch (SQLException e) {
            throw new ExtractorException(mResMan.getString("JMIG_SRC_ERR_0002") +
                                         e.getMessage());
        }

        Collection objs = TableSelectionPanel.createTableModels(state.getNewModules());
        // When no model collection is produced, extract returns null rather than an empty array,
        // so callers must handle a null result.
        XMLDocument[] retval = null;

        if (objs != null) {
            // Slots are filled in step with the collection, so slot i matches the i-th model; a
            // non-relation object leaves a null slot. Example: models [emp, other, dept] give
            // [empDoc, null, deptDoc].
            retval = new XMLDocument[objs.size()];
            try {
                TableExtractor ex = new TableExtractor(conn);

                Iterator iter = objs.iterator();

                int i = 0;
                while (iter.hasNext()) {
                    Object obj = iter.next();

                    if (obj instanceof DesignerRelationModel) {
                        DesignerRelationModel doh = (DesignerRelationModel)obj;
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
        return retval;
    }

    /**
     * Opens its own connection from the model on each call rather than reusing one from extract.
     */
    public XMLDocument getFolders(DesignerWorkareaModel model) throws ExtractorException {
        XMLDocument retval = null;

        try {
            Connection conn = DatabaseUtils.getConnection(model);
            WorkareaExtractor ext = new WorkareaExtractor(conn);
            retval = ext.extractXML(model.getWorkarea());
            return retval;
        } catch (SQLException e) {
            throw new ExtractorException(mResMan.getString("JMIG_SRC_ERR_0002") +
                                         e.getMessage());
        }
    }
}
