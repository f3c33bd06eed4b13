package oracle.classloader;

import java.security.AllPermission;
import java.security.CodeSource;
import java.security.PermissionCollection;
import java.security.Permissions;
import java.security.ProtectionDomain;

/**
 * Decides the permissions of the classes a loader defines from a code-source: either a fixed set
 * granted to every class, or whatever the installed security policy grants the code-source.
 */
public class ProtectionPolicy {

    /** Every permission, as the JVM grants its own classes. */
    public static final ProtectionPolicy ALL_PERMISSIONS =
        new ProtectionPolicy("all-permissions", allPermissions());

    /** Every permission, as the JRE's default policy grants its extensions. */
    public static final ProtectionPolicy JRE_EXTENSION_PERMISSIONS =
        new ProtectionPolicy("jre-extension-permissions", allPermissions());

    /** The permissions the security policy grants the code-source. */
    public static final ProtectionPolicy MAIN_PERMISSIONS =
        new ProtectionPolicy("main-permissions", null);

    private final String name;
    private final PermissionCollection permissions;

    private ProtectionPolicy(String name, PermissionCollection permissions) {
        this.name = name;
        this.permissions = permissions;
    }

    /**
     * Returns the policy for the code-sources of the named shared library: the permissions the
     * security policy grants them.
     */
    public static ProtectionPolicy sharedLibraryPolicy(String libraryName) {
        return new ProtectionPolicy("shared-library " + libraryName + " permissions", null);
    }

    private static PermissionCollection allPermissions() {
        Permissions result = new Permissions();
        result.add(new AllPermission());
        result.setReadOnly();
        return result;
    }

    /**
     * Creates the protection domain of classes defined by <code>loader</code> from
     * <code>source</code>.
     */
    ProtectionDomain createProtectionDomain(CodeSource source, ClassLoader loader) {
        if (permissions != null) {
            return new ProtectionDomain(source, permissions);
        }
        return new ProtectionDomain(source, null, loader, null);
    }

    public String toString() {
        return name;
    }
}
