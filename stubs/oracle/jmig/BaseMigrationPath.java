// Stand-in for the migration framework's BaseMigrationPath: a source, a target and the migrators
// that turn a source document into a target document. migrate runs the migrators in order; each
// one is offered the elements the earlier ones made (the latest first) as parents, so every
// source element lands under the nearest migrated element it sits in.
package oracle.jmig;

import java.util.ArrayList;
import java.util.List;

import oracle.jmig.paths.AbstractMigrator;
import oracle.jmig.paths.MappingTable;
import oracle.jmig.paths.MigrationEvent;
import oracle.jmig.ui.BaseMigrationUIInfo;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Node;

/**
 * load only checks, once it succeeds, that the extractor, composer and migrator classes each
 * declare a no-argument constructor; migrate creates every migrator anew for each document, passes
 * each migrator's namespace on to the next, and offers it the source elements mapped to every
 * earlier migrator's made elements.
 */
public class BaseMigrationPath {
    private final String name;
    private final MigrationSource source;
    private final MigrationTarget target;
    private final Class<?>[] migrators;
    private BaseMigrationUIInfo uiInfo;
    private int reentryType;
    private String[] technologyKeys = new String[0];
    private boolean loaded;

    public BaseMigrationPath(String name, MigrationSource source, MigrationTarget target, Class[] migrators) {
        this.name = name;
        this.source = source;
        this.target = target;
        this.migrators = migrators;
    }

    public String getName() {
        return name;
    }

    public MigrationSource getSource() {
        return source;
    }

    public MigrationTarget getTarget() {
        return target;
    }

    public String getPreferencesKey() {
        return name;
    }

    public BaseMigrationUIInfo getUIInfo() {
        return uiInfo;
    }

    public void setUIInfo(BaseMigrationUIInfo info) {
        uiInfo = info;
    }

    public void setReentryType(int type) {
        reentryType = type;
    }

    public void setTechnologyKeys(String[] keys) {
        technologyKeys = keys;
    }

    public String[] getTechnologyKeys() {
        return technologyKeys;
    }

    /** Checks that the source, target and migrator classes can be made. */
    public void load() throws MigrationSetupException {
        if (loaded)
            return;
        List<Class<?>> all = new ArrayList<Class<?>>();
        all.add(source.getExtractorClass());
        all.add(target.getComposerClass());
        for (Class<?> c : migrators)
            all.add(c);
        for (Class<?> c : all) {
            try {
                c.getDeclaredConstructor();
            } catch (NoSuchMethodException e) {
                throw new MigrationSetupException(name + ": " + c.getName() + " has no default constructor");
            }
        }
        loaded = true;
    }

    /** The target document the migrators make from this source document. */
    public XMLDocument migrate(XMLDocument sourceDoc, MigrationState state) throws MigrationSetupException {
        XMLDocument targetDoc = new XMLDocument();
        MappingTable table = new MappingTable();
        XMLElement sourceRoot = (XMLElement) sourceDoc.getDocumentElement();
        table.addMapping(targetDoc, sourceRoot);
        List<List<Node>> parentsByMigrator = new ArrayList<List<Node>>();
        List<Node> start = new ArrayList<Node>();
        start.add(targetDoc);
        parentsByMigrator.add(start);
        String namespace = null;
        for (Class<?> c : migrators) {
            AbstractMigrator m;
            try {
                m = (AbstractMigrator) c.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new MigrationSetupException(e.toString());
            }
            m.init(table, sourceDoc, namespace, state.getMessageProxy());
            List<XMLElement> done = new ArrayList<XMLElement>();
            // Parent lists are walked newest first and done keeps growing across them, so a source
            // element one parent already processed is skipped under every older parent.
            for (int i = parentsByMigrator.size() - 1; i >= 0; i--) {
                for (Node parent : parentsByMigrator.get(i)) {
                    java.util.Iterator it = table.getMappings(parent);
                    while (it.hasNext()) {
                        XMLElement src = (XMLElement) it.next();
                        done.addAll(m.migrate(new MigrationEvent(src, parent, table), done));
                    }
                }
            }
            namespace = m.getNamespace();
            parentsByMigrator.add(new ArrayList<Node>(m.getMadeElements()));
        }
        return targetDoc;
    }
}
