// Stand-in for the migration framework's MigrationState: the wizard's migration settings (a
// HashStructure) and project, plus what the run produces: the migrated documents and messages.
package oracle.jmig;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;
import oracle.jmig.proxy.MessageProxy;
import oracle.jmig.resource.ResourceManager;
import oracle.xml.parser.v2.XMLDocument;

public class MigrationState {
    /** Settings key of the offline database (provider) URL the project selection page chose. */
    public static final String PROVIDER_URL = "JMIG_PROVIDER_URL";

    private final HashStructure state;
    private final Project project;
    private final MessageProxy proxy;
    private XMLDocument[] migrated = new XMLDocument[0];

    public MigrationState(HashStructure state, Project project) {
        this.state = state;
        this.project = project;
        this.proxy = new MessageProxy(getResourceManager());
    }

    public String getString(String key) {
        return state.getString(key);
    }

    public HashStructure getHashStructure() {
        return state;
    }

    /** The modules chosen for this run. */
    public ListStructure getNewModules() {
        return state.getListStructure("JMIG_NEW_MODULES");
    }

    public URL getProviderURL() {
        Object u = state.get(PROVIDER_URL);
        try {
            return u instanceof URL ? (URL) u : u == null ? null : new URL(u.toString());
        } catch (java.net.MalformedURLException e) {
            return null;
        }
    }

    public Project getProject() {
        return project;
    }

    public ResourceManager getResourceManager() {
        return MigrationManager.getInstance().getResourceManager();
    }

    public MessageProxy getMessageProxy() {
        return proxy;
    }

    public XMLDocument[] getMigratedXML() {
        return migrated;
    }

    public void setMigratedXML(XMLDocument[] docs) {
        migrated = docs;
    }
}
