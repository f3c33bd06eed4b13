package oracle.classloader;

/**
 * Resolves one extension dependency of a code-source against the extensions declared by all
 * code-sources, telling code-source listeners whether it is satisfied.
 */
public class ExtensionDependencyQuery {

    private static final String[] COMPATIBILITY = {
        "compatible",
        "no extension with a matching name was found",
        "a specification version is required",
        "an implementation vendor ID is required",
        "an implementation version is required",
        "the specification version is invalid",
        "a specification upgrade is required",
        "a vendor switch is required",
        "the implementation version is invalid",
        "an implementation upgrade is required"
    };

    /**
     * Resolves the dependency for a loader.
     *
     * @param failIfNotSatisfied whether an unsatisfied dependency is an error
     * @throws IllegalStateException if the dependency is not satisfied and that is an error
     */
    public ExtensionDependencyQuery(PolicyClassLoader loader, ExtensionDependency dependency,
                                    boolean failIfNotSatisfied) {
        ExtensionDeclaration satisfiedBy = null;
        int reason = ExtensionDependency.MATCHING_EXTENSION_NAME_NOT_FOUND;
        ExtensionDeclaration[] candidates = ExtensionDeclaration.find(dependency.getExtensionName());
        if (candidates != null) {
            for (int i = 0; i < candidates.length && satisfiedBy == null; i++) {
                if (candidates[i] != null) {
                    int compatibility = dependency.getCompatibilityWith(candidates[i]);
                    if (compatibility == ExtensionDependency.COMPATIBLE) {
                        satisfiedBy = candidates[i];
                    }
                    reason = compatibility;
                }
            }
        }
        if (satisfiedBy != null) {
            EventDispatcher.codeSourceExtensionDependencySatisfied(dependency, satisfiedBy, null);
        } else {
            EventDispatcher.codeSourceExtensionDependencyNotSatisfied(dependency, reason);
            if (failIfNotSatisfied) {
                throw new IllegalStateException("Extension dependency " + dependency.toString(false)
                                                + " of " + dependency.getCodeSource() + " for "
                                                + loader.getDisplayName() + " not satisfied: "
                                                + getCompatibilityString(reason) + ".");
            }
        }
    }

    /**
     * Describes one of the {@link ExtensionDependency} status constants.
     */
    public static String getCompatibilityString(int reason) {
        return reason >= 0 && reason < COMPATIBILITY.length ? COMPATIBILITY[reason] : "unknown (" + reason + ")";
    }
}
