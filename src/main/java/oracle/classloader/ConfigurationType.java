/*
 * Fixes the closed set of reasons a loader or code-source can exist: the constructor is private,
 * so only the constants below are ever created, and since equals is not overridden they are
 * compared by identity. Each carries a description, used as its toString in log and error
 * messages, and a flag that PolicyClassLoader.addCodeSource reads from an origin's type. The flag
 * decides whether a newly added code-source also subscribes the entries of its manifest Class-Path
 * and resolves its extension dependencies. ConfigurationPolicy groups these constants into the set
 * that applies to each kind of loader.
 */
package oracle.classloader;

/**
 * The kind of configuration element (or JRE property) that caused a loader to be created or a
 * code-source to be added to a loader. Each {@link ConfigurationOrigin} pairs a type with the place
 * it was read from.
 */
public class ConfigurationType {

    // loaders
    public static final ConfigurationType RAW
        = new ConfigurationType("raw API call", false);
    public static final ConfigurationType JRE_BOOT_LOADER
        = new ConfigurationType("JRE bootstrap loader", false);
    public static final ConfigurationType JRE_EXTENSION_LOADER
        = new ConfigurationType("JRE extension loader", false);
    public static final ConfigurationType BOOT_SYSTEM_CLASS_LOADER_ELEMENT
        = new ConfigurationType("<system-class-loader>", false);
    public static final ConfigurationType BOOT_SHARED_CLASS_LOADER_ELEMENT
        = new ConfigurationType("<shared-library>", false);
    public static final ConfigurationType BOOT_MAIN_CLASS_LOADER_ELEMENT
        = new ConfigurationType("<main-class-loader>", false);

    // JRE code-sources
    public static final ConfigurationType JRE_BOOT_SUN_BOOT_CLASS_PATH_PROPERTY
        = new ConfigurationType("JRE boot class path property", false);
    /**
     * The boot class path and native library path properties do not follow manifests, while the
     * extension directories property below does.
     */
    public static final ConfigurationType JRE_BOOT_JAVA_LIBRARY_PATH_PROPERTY
        = new ConfigurationType("JRE native library path property", false);
    public static final ConfigurationType JRE_EXTENSION_JRE_EXT_DIRS_PROPERTY
        = new ConfigurationType("JRE extension directories property", true);

    // configuration file code-sources and imports
    public static final ConfigurationType BOOT_SHARED_CODE_SOURCE_ELEMENT
        = new ConfigurationType("<code-source> in <shared-library>", true);
    /**
     * Same description as the constant above but with the flag off, so the two print identically
     * and differ only in whether a code-source added with this origin brings in its manifest
     * Class-Path entries.
     */
    public static final ConfigurationType BOOT_SHARED_CODE_SOURCE_ELEMENT_NO_MANIFEST
        = new ConfigurationType("<code-source> in <shared-library>", false);
    public static final ConfigurationType BOOT_SHARED_IMPORT_SHARED_LIBRARY_ELEMENT
        = new ConfigurationType("<import-shared-library> in <shared-library>", false);
    public static final ConfigurationType API_CODE_SOURCE_ELEMENT
        = new ConfigurationType("<code-source> in <system-class-loader>", true);
    public static final ConfigurationType API_CODE_SOURCE_ELEMENT_NO_MANIFEST
        = new ConfigurationType("<code-source> in <system-class-loader>", false);
    public static final ConfigurationType API_IMPORT_SHARED_LIBRARY_ELEMENT
        = new ConfigurationType("<import-shared-library> in <system-class-loader>", false);
    public static final ConfigurationType API_SET_POLICY_ELEMENT
        = new ConfigurationType("<external-classes> for <system-class-loader>", false);
    public static final ConfigurationType API_EXTENSION_LIBRARY_ELEMENT
        = new ConfigurationType("API extension directory", true);
    public static final ConfigurationType MAIN_CODE_SOURCE_ELEMENT
        = new ConfigurationType("<code-source> in <main-class-loader>", true);
    public static final ConfigurationType MAIN_CODE_SOURCE_ELEMENT_NO_MANIFEST
        = new ConfigurationType("<code-source> in <main-class-loader>", false);
    public static final ConfigurationType MAIN_IMPORT_SHARED_LIBRARY_ELEMENT
        = new ConfigurationType("<import-shared-library> in <main-class-loader>", false);
    /**
     * A class path entry follows its manifest, so a jar on the class path whose manifest lists
     * other jars has those entries subscribed to the same loader too.
     */
    public static final ConfigurationType MAIN_CLASS_PATH_ELEMENT
        = new ConfigurationType("class path", true);
    public static final ConfigurationType MAIN_EXTENSION_LIBRARY_ELEMENT
        = new ConfigurationType("extension directory", true);

    // code-sources named by another code-source
    public static final ConfigurationType MANIFEST_CLASS_PATH
        = new ConfigurationType("manifest Class-Path", true);

    private final String description;
    /**
     * Fixed at construction together with the description and read only through
     * includeManifestClassPath.
     */
    private final boolean includeManifestClassPath;

    private ConfigurationType(String description, boolean includeManifestClassPath) {
        this.description = description;
        this.includeManifestClassPath = includeManifestClassPath;
    }

    /**
     * Whether code-sources of this type bring in the entries of their manifest's
     * <code>Class-Path</code>.
     */
    public boolean includeManifestClassPath() {
        return includeManifestClassPath;
    }

    /**
     * Returns only the description, so constants with equal descriptions, such as a code-source
     * element and its NO_MANIFEST twin, cannot be told apart by their text.
     */
    public String toString() {
        return description;
    }
}
