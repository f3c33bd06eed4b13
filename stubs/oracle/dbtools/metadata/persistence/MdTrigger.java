// Stand-in for the migration repository's metadata model: a captured trigger of a table or view, with its source.
package oracle.dbtools.metadata.persistence;

public class MdTrigger extends PersistableObject {
    private final String m_triggerOn;
    private final String m_language;
    private String m_triggerName;
    private ClobHelper m_nativeSql;

    public MdTrigger(DBObjectId tableOrViewId, String triggerOn, String language) {
        super(tableOrViewId);
        m_triggerOn = triggerOn;
        m_language = language;
    }

    public void setTriggerName(String triggerName) {
        m_triggerName = triggerName;
    }

    public String getName() {
        return m_triggerName;
    }

    public void setNativeSql(ClobHelper nativeSql) {
        m_nativeSql = nativeSql;
    }
}
