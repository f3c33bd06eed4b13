package oracle.classloader;

import java.net.URL;

/**
 * Records why a loader or code-source exists: the {@link ConfigurationType} of the element and
 * where it was configured (a file, a property name, ...).
 */
public class ConfigurationOrigin {

    private final ConfigurationType type;
    private final String origin;

    public ConfigurationOrigin(ConfigurationType type, String origin) {
        this.type = type;
        this.origin = origin;
    }

    public ConfigurationType getType() {
        return type;
    }

    /**
     * Returns where the configuration was read from, e.g. a file path or a property name.
     */
    public String getOrigin() {
        return origin;
    }

    /**
     * Creates the origin of the code-sources named by the manifest <code>Class-Path</code> of the
     * code-source at <code>location</code>.
     */
    public ConfigurationOrigin createManifestOrigin(URL location) {
        return new ConfigurationOrigin(ConfigurationType.MANIFEST_CLASS_PATH, location.getPath());
    }

    /**
     * Returns the length of {@link #toString()}, to size buffers.
     */
    public int getMaxToStringLength() {
        return toString().length();
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof ConfigurationOrigin)) {
            return false;
        }
        ConfigurationOrigin other = (ConfigurationOrigin) obj;
        return type == other.type
            && (origin == null ? other.origin == null : origin.equals(other.origin));
    }

    public int hashCode() {
        return type.hashCode() ^ (origin == null ? 0 : origin.hashCode());
    }

    /**
     * Returns "<em>type</em> in <em>origin</em>".
     */
    public String toString() {
        return type + " in " + origin;
    }
}
