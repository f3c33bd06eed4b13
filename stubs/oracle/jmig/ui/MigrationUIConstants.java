// Stand-in for the migration framework's MigrationUIConstants: the resources its pages read.
package oracle.jmig.ui;

import oracle.jmig.MigrationManager;
import oracle.jmig.resource.ResourceManager;

public interface MigrationUIConstants {
    ResourceManager m_resourceManager = MigrationManager.getInstance().getResourceManager();
}
