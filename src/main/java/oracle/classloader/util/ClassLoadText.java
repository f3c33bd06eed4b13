/*
 * Supplies the English diagnostic texts for class-loading errors, warnings and trace help as a
 * ListResourceBundle keyed by short dotted names. The only state is one static table, which
 * getContents hands to the ResourceBundle machinery. That machinery calls getContents on the first
 * lookup and indexes the pairs by key, so getString with a key returns its text. The numbered
 * braces such as {0} mark positional arguments that the caller fills in when it formats the text;
 * nothing here does the substitution. Some entries are fragments meant to be joined in order to
 * build one report.
 */
package oracle.classloader.util;

import java.util.ListResourceBundle;

/**
 * Class loader diagnostic text strings.
 */
public class ClassLoadText extends ListResourceBundle {

    /**
     * Each row is a {key, text} pair, and every key and value must be a non-null String:
     * ListResourceBundle throws NullPointerException on a null in either slot and
     * ClassCastException if a key is not a String. Keys must be unique, because indexing by key
     * would keep only one text for a repeated key. Fragments are paired by their text, not their
     * key: "extension.not.reachable" ends without punctuation and is finished by either
     * "extension.not.reachable.secure" (".") or "extension.not.reachable.non.secure" (". Found
     * in:"). Likewise "extension.not.reachable.existing.import" ends in "shared-", and
     * "existing.import" then supplies "library {0}, ...".
     */
    static private final Object[][] text = {
        { "no.loaded.classes", "Unable to access loaded classes." },
        { "no.loaded.packages", "Unable to access loaded packages." },
        { "sealed.previously", "Package {0} was sealed by {1}, so classes from that package may not be loaded from {2}." },
        { "not.sealed", "Package {0} was not sealed by original code-source (probably {1}), but is marked sealed by {2}." },
        { "code.source.filter", "Loader names may not be used as code-source filters -- \"{0}\" will be ignored." },
        { "version.too.long", "Version number \"{0}\" is invalid: it contains components with too many digits."},
        { "version.non.digit", "Version number \"{0}\" is invalid: it contains a non-digit character where digits are required."},
        { "version.both", "Version number \"{0}\" is invalid: it cannot be both a milestone and a patch version."},
        { "loader.commit.order", "The main loader must be committed first. Got \"{0}\"."},
        { "loader.replace", "Unable to replace 'system' class loader. If it matters, restart with system property \"java.system.class.loader={0}\"." },
        { "loader.name.invalid", "ClassLoader \"{0}\" (from {1}): The ':' character is reserved in loader names."},
        { "loader.already.exists", "ClassLoader \"{0}\" (from {1}): A loader with this name and version already exists, from {2}."},
        { "loader.closed", "ClassLoader \"{0}\" (from {1}): This loader has been closed and should not be in use."},
        { "loader.wrong.scope", "ClassLoader \"{0}\" (from {1}): A loader with this name already exists at a different scope (original: {2}, new: {3})."},
        { "loader.invalid.origin", "ClassLoader \"{0}\" (from {1}): The configuration scope does not match the origin scope \"{2}\". Contact Alex Morgan for more info."},
        { "loader.invalid.config", "ClassLoader \"{0}\" (from {1}): Not configured to accept \"{2}\". Contact Alex Morgan for more info."},
        { "loader.import.self", "ClassLoader \"{0}\" (from {1}): A loader may not import itself."},
        { "loader.import.self.via.parent", "ClassLoader \"{0}\" (from {1}): A loader may not import itself indirectly as a parent of an imported loader (\"{2}\")."},
        { "loader.import.self.via.import", "ClassLoader \"{0}\" (from {1}): A loader may not import itself indirectly as an import of an imported loader (\"{2}\")."},
        { "loader.import.non.shared", "ClassLoader \"{0}\" (from {1}): Attempt to import non-shared loader \"{2}\". Only shared loaders may be imported."},
        { "loader.import.parent.not.committed", "ClassLoader \"{0}\" (from {1}): Only committed loaders may be used to inherit imports. Passed \"{2}\"."},
        { "loader.committed", "ClassLoader \"{0}\" (from {1}): Attempt to {2} after class or resource lookup."},
        { "non.standard.search-policy", "ClassLoader \"{0}\" (from {1}): Attempt to add a code-source to a committed loader with a non-standard search-policy."},
        { "invalid-code-source", "ClassLoader \"{0}\" (from {1}): Attempt to add a duplicate code-source to a committed loader."},
        { "invalid-native-code-source", "ClassLoader \"{0}\" (from {1}): Attempt to add a duplicate native code-source to a committed loader."},
        { "loader.parent.null", "ClassLoader \"{0}\" (from {1}): This loader may not have a null parent."},
        { "loader.parent.lower.scope", "ClassLoader \"{0}\" (from {1}): A loader may not have a parent from a lower scope. Passed \"{2}\"."},
        { "loader.parent.shared", "ClassLoader \"{0}\" (from {1}): A non-shared loader may not have a shared loader as its parent. Passed \"{2}\"."},
        { "loader.parent.non.shared", "ClassLoader \"{0}\" (from {1}): A shared loader may only have a non-shared parent that is the system loader or above. Passed \"{2}\"."},
        { "extension.name.missing", "The {0}-Extension-Name attribute is missing from the manifest of {1}." },

        { "external.classes", "The contents of {0} have been processed." },
        { "code.source.not.subscribed", "ClassLoader \"{0}\" is not subscribed to {1}." },

        { "invalid.class", "{0}"
                      + "\n\n\t  Invalid class: {1}"
                      + "\n\t         Loader: {2}"
                      + "\n\t    Code-Source: {3}"
                      + "\n\t  Configuration: {4}"
                      + "\n\n\tDependent class: {5}"
                      + "\n\t         Loader: {6}"
                      + "\n\t    Code-Source: {7}"
                      + "\n\t  Configuration: {8}\n" },


        { "found.newer.class.version", "\tThis class was compiled for a newer version of the JRE. Expected version {0}, found {1}." },
        { "found.older.class.version", "\tThis class was compiled for an older version of the JRE. Expected version {0}, found {1}." },

        { "original.class.same.loader", "\tThe original class instance was also defined in {0}." },
        { "original.class.imported", "\tThe original class instance was defined in the shared-library {0}, and {1} does import that loader. This may be a search-order problem." },
        { "original.class.not.imported", "\tThe original class instance was defined in the shared-library {0}, and {1} does not import that loader but may need to." },
        { "original.class", "\tThe original class instance was defined by:\n"
        + "\n\t         Loader: {0}"
        + "\n\t    Code-Source: {1}"
        + "\n\t  Configuration: {2}\n" },

        { "missing.class", "\n\n\t  Missing class: {0}"
        + "\n\n\tDependent class: {1}"
        + "\n\t         Loader: {2}"
        + "\n\t    Code-Source: {3}"
        + "\n\t  Configuration: {4}\n" },

        { "missing.class.dynamic", "\n\n\t  Missing class: {0}"
        + "\n\n\tDependent class: {1}"
        + "\n\t         Loader: {2}"
        + "\n\t    Code-Source: {3}"
        + "\n\t  Configuration: {4}\n"
        + "\nThis load was initiated at {5} using the {6} method.\n" },

        { "missing.class.not.available", "The missing class is not available from any code-source or loader in the system." },
        { "missing.class.available", "The missing class is available from the following locations:\n" },
        { "numbered.code.source", "\n\t{0}. Code-Source: {1}\n" },
        { "code.source.not.used", "\t   This code-source is not in use by any loader.\n" },
        { "code.source.boot", "\t   Classes from this code-source should be available to this loader. Try launching with -Dscan.boot.transfer=true.\n" },
        { "code.source.used.by", " \t   This code-source is available in loader {0}. {1}\n" },

        { "missing.class.for.name.thread.context", "This is the current thread's context loader, and it appears that Class.forName() was used to load the dependent class. If a loader was not explicitly passed to Class.forName(), try passing the result of calling Thread.currentThread().getContextClassLoader().\n" },

        { "missing.class.child.loader", "This is a child of the dependent loader {1}.\n" },

        { "missing.app.class.shared.loader", "This shared-library can be imported by the \"{0}\" application.\n" },

        { "missing.main.class.shared.loader", "This shared-library can be made visible to the \"{0}\" loader by modifying the boot descriptor.\n" },

        // Extension dependency reporting
        { "extension.not.satisfied", "An extension dependency could not be satisfied:\n"
        + "\n\t   Dependency: {0}"
        + "\n\t       Loader: {1}"
        + "\n\t  Code-Source: {2}"
        + "\n\tConfiguration: {3}\n"
        + "\n" },
        { "extension.not.found", "An extension with this name could not be found." },

        { "extension.not.reachable", "A matching extension was found, but it is not reachable from the current loader" },

        { "extension.not.reachable.non.matching", "A non-matching extension was found, but it is not reachable from the current loader" },

        { "extension.not.reachable.secure", "." },
        { "extension.not.reachable.non.secure", ". Found in:\n" },

        { "extension.not.reachable.loader.order", "A matching extension was found, but it is not reachable from the current loader due to loader search order. It is masked by:\n" },

        { "extension.not.reachable.source.order", "A matching extension was found, but it is not reachable within the current loader due to code-source order. It is masked by:\n" },

        { "extension.not.reachable.existing.import", "A matching extension was found in shared-" },
        { "existing.import", "library {0}, but would not be visible if imported since {1} is already imported." },
        { "extension.not.reachable.import", "A matching extension was found in shared-" },
        { "existing.code.source", "library {0}, but would not be visible if imported. It is masked by:\n" },

        { "extension.spec-version.missing", "Specification-Version missing from:\n" },
        { "extension.vendor-id.missing", "Implementation-Vendor-Id missing from:\n" },
        { "extension.impl-version.missing", "Implementation-Version missing from:\n" },
        { "extension.invalid.spec-version", "Specification-Version invalid in:\n" },
        { "extension.specification.upgrade", "Requires specification upgrade:\n" },
        { "extension.invalid.impl-version", "Implementation-Version invalid in:\n" },
        { "extension.implementation.upgrade", "Requires implementation upgrade from:\n" },
        { "extension.vendor.switch", "Requires vendor switch:\n" },

        { "extension.description", "\n\t    Extension: {0}"
        + "\n\t       Loader: {1}"
        + "\n\t  Code-Source: {2}"
        + "\n\tConfiguration: {3}\n" },

        { "loader.code.source.description", "\n\t       Loader: {0}"
        + "\n\t  Code-Source: {1}"
        + "\n\tConfiguration: {2}\n" },

        { "masked.extension", "\nThe compatible extension is:\n" },

        { "code.source.description", "\n\t  Code-Source: {0}"
        + "\n\tConfiguration: {1}\n" },

        { "extension.url", "\nThe required extension should be available at {0}." },

        { "unsupported.option", "Unsupported option for {0}: \"{1}\"" },

        // Trace property usage text
        { "trace.usage.0", "\nThe \"{0}\" property value supports the following syntax:\n\n"
                         + "    <option>[+<option>...]\n\n"
                         + "where <option> specifies event(s) to trace, '?' or 'help' to display\n"
                         + "this message, or 'time', 'thread', 'stack', 'xstack' to annotate each\n"
                         + "traced event. Events are specified using the following syntax:\n\n"
                         + "    <event>[[:<string-filter>[,<string-filter>]] | [~<pattern-filter>]]\n\n"
                         + "where <event> is any of the following:\n\n"
                         + "    'all' for all events ('none' to disable).\n\n"
                         + "    'class' for all class search events. For specific events:\n\n"
                         + "       class-defined\n"
                         + "       class-found\n"
                         + "       class-not-found\n"
                         + "       class-error\n\n"
                         + "    'resource' for all resource search events. For specific events:\n\n"
                         + "       resource-found\n"
                         + "       resource-not-found\n\n"
                         + "    'code-source' for all code-source events. For specific events:\n\n"
                         + "       code-source-create\n"
                         + "       code-source-manifest\n"
                         + "       code-source-state\n"
                         + "       code-source-dependency\n"
                         + "       code-source-dependency-satisfied\n"
                         + "       code-source-dependency-not-satisfied\n"
                         + "       code-source-destroy\n\n"
                         + "    'loader' for all loader events. For specific events:\n\n"
                         + "       loader-create\n"
                         + "       loader-commit\n"
                         + "       loader-close\n"
                         + "       loader-destroy\n"
                         + "       loader-finalize\n\n"
                         + "The following filter types are supported:\n\n"
                         + "    1. Exact match. Trace only if the name or path matches the specified\n"
                         + "       string exactly. For example:\n\n"
                         + "           -D{0}=class:com.acme.Dynamite\n\n"
                         + "       Will trace loading of the \"com.acme.Dynamite\" class.\n\n"
                         + "    2. Prefix match. Like exact, but a trailing '*' can be used to treat\n"
                         + "       the string as a prefix:\n\n"
                         + "           -D{0}=class-not-found:com.acme.*\n\n"
                         + "       Will trace search events for classes in the \"com.acme\" package\n"
                         + "       that result in a not found error.\n\n"
                         + "    3. Suffix match. Like exact, but a leading '*' can be used to treat\n"
                         + "       the string as a suffix:\n\n"
                         + "           -D{0}=code-source-create:*foo.jar,*bar.jar\n\n"
                         + "       Will trace code-source-create events for paths ending in \"foo.jar\"\n"
                         + "       or \"bar.jar\".\n\n"
                         + "    4. Loader match. If the filter string begins with \"loader.\", the\n"
                         + "       remaining string will be treated as a loader name:\n\n"
                         + "           -D{0}=class:loader.api\n\n"
                         + "       Will trace loading of classes performed by the \"api\" loader. Note\n"
                         + "       that this option does not work as a code-source filter.\n\n"
                         + "Use of the \"~\" separator rather than \":\" causes the filter to be interpreted\n"
                         + "as a regular expression." },


        { "trace.usage.1", "\nAll output enabled by the \"{0}\" property is written to the class\n"
                         + "loading logger at Level.INFO. Additional output can be enabled by adjusting the\n"
                         + "log level with the \"{1}\" property:\n\n"
                         + "    'off'         To suppress all messages.\n"
                         + "    'severe'      To see only messages at Level.SEVERE.\n"
                         + "    'warning'     To see only messages at Level.WARNING or above.\n"
                         + "    'info'        To see only messages at Level.INFO or above.\n"
                         + "    'config'      To see only messages at Level.CONFIG or above (default).\n"
                         + "    'fine'        To see only messages at Level.FINE or above\n"
                         + "    'finer'       To see only messages at Level.FINER or above.\n"
                         + "    'finest'      To see only messages at Level.FINEST or above.\n"
                         + "    'all'         To see all messages.\n\n"
                         + "Log output is normally written to System.out, but can be re-directed to a file by\n"
                         + "specifying a path with the \"{2}\" property.\n\n"
                         + "The \"{4}\" property can be used to name an oracle.classloader.query.Query\n"
                         + "subclass that will be executed at the completion of system startup. Query results are\n"
                         + "written to the class loading Logger. Arguments can be passed to the query by appending\n"
                         + "(arg0,arg1,...) to the class name. For example, the DuplicateCodeSources query can\n"
                         + "be invoked with a \"-digest\" argument:\n\n"
                         + "    -D{4}=\"oracle.classloader.query.DuplicateCodeSources(-digest)\"\n\n"
                         + "Note that the use of parens may require the value to be quoted.\n\n"
                         + "For convenience, the package name may be dropped for classes in the above package.\n"
                         + "Multiple queries may be specified by separating them with the '+' character:\n\n"
                         + "    -D{4}=DuplicateCodeSources+UnusedCodeSources\n\n"
                         + "Queries may also be run before transferring control to the system main() by\n"
                         + "using \"{3}\" instead of \"{4}\".\n\n"
                         + "To see all built-in queries, use \"?\" or \"list\" as the property value.\n" },

        { "comparison.error", "Caught {0} while comparing {1} and {2}." },
        { "visible.ignore", "Ignoring {0} entry: code-source {1} is already visible in the search path of {2}." },
        { "equal.visible", "Code-source {0} (from {1}) has been ignored. It is a copy of {2}, which is already visible in the search path of loader {3}." },
        { "equal.not.visible", "Code-source {0} (from {1}) has been substituted. It is a copy of {2}, which will be used in its place in loader {3}." },
        { "not.equal.visible", "Code-source {0} (from {1}) has the same filename but is not identical to {2}. If it contains different versions of the same classes, it will be masked as the latter is already visible in the search path of loader {3}." },
        { "not.equal.not.visible", "Code-source {0} (from {1}) has the same filename but is not identical to {2}. It has been added to loader {3}." },
    };

    /**
     * Returns the array of {key,value} pairs to load.
     * @return {key,value} array.
     */
    public Object[][] getContents() { return text; }
}
