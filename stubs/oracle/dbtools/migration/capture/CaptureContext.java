// Stand-in for the migration framework's CaptureContext: the variables (ids, current catalog, ...) and audience of one capture.
package oracle.dbtools.migration.capture;

import java.util.HashMap;
import java.util.Map;

import oracle.dbtools.migration.core.MigrationContext;

public class CaptureContext implements MigrationContext {
    private final Map<String, Object> m_variables = new HashMap<String, Object>();
    private final CaptureAudience m_audience = new CaptureAudience();

    public Object getContextVariable(String name) {
        return m_variables.get(name);
    }

    public void setContextVariable(String name, Object value) {
        m_variables.put(name, value);
    }

    public CaptureAudience getAudience() {
        return m_audience;
    }
}
