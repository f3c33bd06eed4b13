package oracle.classloader;

/**
 * The rules a loader is configured by: the configuration types that apply to it, its scope, whether
 * it is a shared or application loader and how its code-sources are matched.
 */
public class ConfigurationPolicy {

    public static final ConfigurationPolicy JRE_BOOT = new ConfigurationPolicy(
        "jre-boot", ClassLoaderScope.SYSTEM, true, false, false, true, new ConfigurationType[] {
            ConfigurationType.JRE_BOOT_LOADER,
            ConfigurationType.JRE_BOOT_SUN_BOOT_CLASS_PATH_PROPERTY,
            ConfigurationType.JRE_BOOT_JAVA_LIBRARY_PATH_PROPERTY });

    public static final ConfigurationPolicy JRE_EXTENSION = new ConfigurationPolicy(
        "jre-extension", ClassLoaderScope.SYSTEM, true, false, false, true, new ConfigurationType[] {
            ConfigurationType.JRE_EXTENSION_LOADER,
            ConfigurationType.JRE_EXTENSION_JRE_EXT_DIRS_PROPERTY,
            ConfigurationType.MANIFEST_CLASS_PATH });

    public static final ConfigurationPolicy API = new ConfigurationPolicy(
        "api", ClassLoaderScope.SYSTEM, true, false, false, true, new ConfigurationType[] {
            ConfigurationType.BOOT_SYSTEM_CLASS_LOADER_ELEMENT,
            ConfigurationType.API_CODE_SOURCE_ELEMENT,
            ConfigurationType.API_IMPORT_SHARED_LIBRARY_ELEMENT,
            ConfigurationType.API_SET_POLICY_ELEMENT,
            ConfigurationType.API_EXTENSION_LIBRARY_ELEMENT,
            ConfigurationType.MANIFEST_CLASS_PATH });

    public static final ConfigurationPolicy SHARED_BOOT = new ConfigurationPolicy(
        "shared-boot", ClassLoaderScope.GLOBAL, true, false, false, true, new ConfigurationType[] {
            ConfigurationType.BOOT_SHARED_CLASS_LOADER_ELEMENT,
            ConfigurationType.BOOT_SHARED_CODE_SOURCE_ELEMENT,
            ConfigurationType.BOOT_SHARED_IMPORT_SHARED_LIBRARY_ELEMENT,
            ConfigurationType.MANIFEST_CLASS_PATH });

    public static final ConfigurationPolicy SHARED = new ConfigurationPolicy(
        "shared", ClassLoaderScope.GLOBAL, true, true, false, false, new ConfigurationType[] {
            ConfigurationType.RAW,
            ConfigurationType.MANIFEST_CLASS_PATH });

    public static final ConfigurationPolicy MAIN = new ConfigurationPolicy(
        "main", ClassLoaderScope.GLOBAL, false, false, false, false, mainTypes());

    public static final ConfigurationPolicy MAIN_MATCH_FILE_NAMES = new ConfigurationPolicy(
        "main-match-file-names", ClassLoaderScope.GLOBAL, false, false, true, false, mainTypes());

    public static final ConfigurationPolicy RAW = new ConfigurationPolicy(
        "raw", ClassLoaderScope.APPLICATION, false, true, false, false, new ConfigurationType[] {
            ConfigurationType.RAW,
            ConfigurationType.MANIFEST_CLASS_PATH });

    /**
     * Set once the initial loaders are configured; from then on boot loaders commit themselves on
     * first use.
     */
    private static boolean autoCommitBootLoaders;

    private final String name;
    private final ClassLoaderScope scope;
    private final boolean shared;
    private final boolean application;
    private final boolean matchFileNames;
    private final boolean boot;
    private final ConfigurationType[] types;

    private ConfigurationPolicy(String name, ClassLoaderScope scope, boolean shared,
                                boolean application, boolean matchFileNames, boolean boot,
                                ConfigurationType[] types) {
        this.name = name;
        this.scope = scope;
        this.shared = shared;
        this.application = application;
        this.matchFileNames = matchFileNames;
        this.boot = boot;
        this.types = types;
    }

    private static ConfigurationType[] mainTypes() {
        return new ConfigurationType[] {
            ConfigurationType.BOOT_MAIN_CLASS_LOADER_ELEMENT,
            ConfigurationType.MAIN_CODE_SOURCE_ELEMENT,
            ConfigurationType.MAIN_IMPORT_SHARED_LIBRARY_ELEMENT,
            ConfigurationType.MAIN_CLASS_PATH_ELEMENT,
            ConfigurationType.MAIN_EXTENSION_LIBRARY_ELEMENT,
            ConfigurationType.MANIFEST_CLASS_PATH };
    }

    public static void setAutoCommitBootLoaders(boolean autoCommit) {
        autoCommitBootLoaders = autoCommit;
    }

    /**
     * Whether a loader with this policy commits itself when it is first used.
     */
    boolean autoCommits() {
        return boot && autoCommitBootLoaders;
    }

    /**
     * Returns the configuration types that apply to loaders with this policy.
     */
    public ConfigurationType[] getTypes() {
        return types.clone();
    }

    public ClassLoaderScope getScope() {
        return scope;
    }

    public boolean isShared() {
        return shared;
    }

    public boolean isApplication() {
        return application;
    }

    /**
     * Whether code-sources are matched by file name instead of full path: a code-source whose file
     * name is already visible to the loader is not added again.
     */
    public boolean matchFileNames() {
        return matchFileNames;
    }

    public String toString() {
        return name;
    }
}
