// Stand-in for the IDE's offline database ProviderSettings: the database's name, its data type
// settings, named settings of other parts (e.g. user property libraries) and the listeners told
// when the settings change.
package oracle.jdeveloper.offlinedb.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.javatools.data.StructureChangeListener;

public class ProviderSettings {
    private final String name;
    private final DataTypeSettings dataTypeSettings = new DataTypeSettings();
    private final Map<String, Object> values = new HashMap<String, Object>();
    private final List<StructureChangeListener> listeners = new ArrayList<StructureChangeListener>();

    public ProviderSettings(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public DataTypeSettings getDataTypeSettings() {
        return dataTypeSettings;
    }

    public synchronized Object getProperty(String key) {
        return values.get(key);
    }

    public synchronized void setProperty(String key, Object value) {
        values.put(key, value);
    }

    public synchronized void addStructureChangeListener(StructureChangeListener l) {
        listeners.add(l);
    }

    public synchronized void removeStructureChangeListener(StructureChangeListener l) {
        listeners.remove(l);
    }

    public synchronized List<StructureChangeListener> getStructureChangeListeners() {
        return new ArrayList<StructureChangeListener>(listeners);
    }
}
