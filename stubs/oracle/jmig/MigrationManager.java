// Stand-in for the migration framework's MigrationManager: the registered paths, sources and
// targets, the shared resources, and the run of a path: extract, migrate each document, compose.
package oracle.jmig;

import java.util.ArrayList;
import java.util.List;

import oracle.jmig.resource.ResourceManager;
import oracle.jmig.source.Extractor;
import oracle.jmig.target.ValidatingComposer;
import oracle.xml.parser.v2.XMLDocument;

/**
 * performMigration loads the path, creates a fresh extractor and composer by reflection on each
 * call, migrates each non-null extracted document on its own, and stores the results on the state
 * before compose runs.
 */
public class MigrationManager {
    private static final MigrationManager INSTANCE = new MigrationManager();
    private final ResourceManager resources = new ResourceManager();
    private final List<BaseMigrationPath> paths = new ArrayList<BaseMigrationPath>();
    private final List<MigrationSource> sources = new ArrayList<MigrationSource>();
    private final List<MigrationTarget> targets = new ArrayList<MigrationTarget>();

    public static MigrationManager getInstance() {
        return INSTANCE;
    }

    public ResourceManager getResourceManager() {
        return resources;
    }

    public void addMigrationPath(BaseMigrationPath path) {
        paths.add(path);
    }

    public void addMigrationSource(MigrationSource s) {
        sources.add(s);
    }

    public void addMigrationTarget(MigrationTarget t) {
        targets.add(t);
    }

    public List<BaseMigrationPath> getMigrationPaths() {
        return paths;
    }

    public void performMigration(BaseMigrationPath path, MigrationState state) throws Exception {
        path.load();
        Extractor ex = (Extractor) path.getSource().getExtractorClass().getDeclaredConstructor().newInstance();
        XMLDocument[] docs = ex.extract(state);
        List<XMLDocument> out = new ArrayList<XMLDocument>();
        for (XMLDocument d : docs)
            if (d != null)
                out.add(path.migrate(d, state));
        state.setMigratedXML(out.toArray(new XMLDocument[0]));
        ValidatingComposer c =
            (ValidatingComposer) path.getTarget().getComposerClass().getDeclaredConstructor().newInstance();
        c.compose(state);
    }
}
