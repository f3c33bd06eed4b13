/*
 * Turns a LinkageError hit while loading a class into localized text for diagnostics. The
 * constructor keeps the error message together with the name, loader, code source and origin of
 * the class that failed. createDescription fills the "invalid.class" message with these values
 * plus those of the dependent class. getAnalysis then picks an extra explanation by matching the
 * stored message text against two fragments. Duplicate-class errors lead to a search of the
 * loaders for the copy already loaded, and version errors lead to a comparison of the found class
 * file version with the running one.
 */
package oracle.classloader.util;

import oracle.classloader.ClassLoaderQuery;
import oracle.classloader.FindLoadedClass;
import oracle.classloader.PolicyClassLoader;

public class InvalidClass extends DependentClass {
    private static final String DUPLICATE_ERROR =
        "uplicate class";   // note - spelling as both upper and lower case

    private static final String VERSION_ERROR =
        "nsupported major.minor version ";  // note - spelling as both upper and lower case

    private static final String CLASS_VERSION_PROPERTY =
        "java.class.version";

    private String errorMessage;
    private String invalidClassName;
    private String invalidClassLoaderName;
    private String invalidClassCodeSource;
    private String invalidClassOrigin;

    public InvalidClass(LinkageError error,
                        String invalidClassName,
                        String invalidClassLoaderName,
                        String invalidClassCodeSource,
                        String invalidClassOrigin,
                        ExecutionStack stack) {
        super(null, stack);
        // Only the message text is kept, and getAnalysis relies on it for matching.
        this.errorMessage = error.getMessage();
        this.invalidClassName = invalidClassName;
        this.invalidClassLoaderName = invalidClassLoaderName;
        this.invalidClassCodeSource = invalidClassCodeSource;
        this.invalidClassOrigin = invalidClassOrigin;
    }

    protected String createDescription(LocalizedText messages,
                                       String dependentClassName,
                                       String dependentLoaderName,
                                       String dependentCodeSourcePath,
                                       String dependentOriginDesc,
                                       String initiatingLoaderName) {

        // Values are passed positionally: the five invalid-class values fill placeholders {0} to
        // {4} and the four dependent values fill {5} to {8}, so reordering this array changes the
        // text.
        return messages.getText("invalid.class", 
                                new Object[] {
                                    errorMessage,
                                    invalidClassName, 
                                    invalidClassLoaderName,
                                    invalidClassCodeSource,
                                    invalidClassOrigin,
                                    dependentClassName, 
                                    dependentLoaderName,
                                    dependentCodeSourcePath,
                                    dependentOriginDesc});
    }

    protected String getAnalysis(LocalizedText messages,
                                 PolicyClassLoader dependentLoader,
                                 PolicyClassLoader initiatingLoader) {

        // The duplicate test runs first, so a message holding both fragments is analyzed as a
        // duplicate; a message holding neither yields null, meaning no analysis.
        if (errorMessage.indexOf(DUPLICATE_ERROR) >= 0) {
            // analyze duplicate class error
            return analyzeDuplicateClass(messages, dependentLoader);
        } else if (errorMessage.indexOf(VERSION_ERROR) >= 0) {
            // analyze version errors
            return analyzeUnsupportedVersion(messages);
        } 

        return null;
    }

    private String analyzeUnsupportedVersion(LocalizedText messages) {

        int[] currentVersion = new int[2];

        // The running version comes from the java.class.version property, so both sides use the
        // same major.minor form.
        String currentVersionStr = parseClassVersion(ClassLoadEnvironment.getProperty(CLASS_VERSION_PROPERTY),
                                                     currentVersion);
        
        int[] foundVersion = new int[2];

        // The found version starts just after the matched fragment, for example "52.0" at the
        // start of the remaining text.
        int start = errorMessage.indexOf(VERSION_ERROR) + VERSION_ERROR.length();

        String foundVersionStr = parseClassVersion(errorMessage.substring(start),
                                                   foundVersion);
        String messageKey;
        boolean foundIsNewer;

        // Minors are only compared when majors match: found 52.0 against current 50.0 differs in
        // major, and 52 > 50 chooses the newer key, while 50.3 against 50.0 compares 3 > 0.
        if (foundVersion[0] == currentVersion[0]) {
            // version error was minor only
            foundIsNewer = foundVersion[1] > currentVersion[1];
        } else {
            // version error was major
            foundIsNewer = foundVersion[0] > currentVersion[0];
        }

        if (foundIsNewer) {
            messageKey = "found.newer.class.version";
        } else {
            messageKey = "found.older.class.version";
        }

        return messages.getText(messageKey, currentVersionStr, foundVersionStr);
    }

    /**
     * Parses a leading major.minor pair into result[0] and result[1] and returns that prefix. For
     * "52.0 in ..." this gives dot = 2, major 52, a scan over "0" that stops at the space with end
     * = 4, minor 0, and a return of "52.0". The input must begin with digits followed by a dot and
     * at least one digit, or the parse throws.
     */
    private static String parseClassVersion(String version,
                                            int[] result) {
        //
        // find numeric value before '.'
        //
        int dot = version.indexOf('.');

        result[0] = Integer.parseInt(version.substring(0,dot));

        // find numeric value after . + leading '0's if necessary
        //
        int end = dot + 1;
        int length = version.length();

        while(end < length) {
            if (Character.isDigit(version.charAt(end))) {
                end++;
            } else {
                break;
            }
        }

        result[1] = Integer.parseInt(version.substring(dot + 1, end));

        return version.substring(0,end);
    }

    private String analyzeDuplicateClass(LocalizedText messages,
                                         PolicyClassLoader dependentLoader) {
        
        String result = null;

        // find the original class in order to
        // help figure out what happened.
        //
        FindLoadedClass visitor = new FindLoadedClass(invalidClassName);
        // The visitor records a class with the invalid class's name that is already loaded by any
        // loader reached from the dependent loader in search order.
        ClassLoaderQuery.visitLoadersInSearchOrder(dependentLoader, visitor);
    
        Class existingClass = visitor.getLoadedClass();
        
        if (existingClass != null) {
            String messageKey = null;
            Object[] args = null;

            PolicyClassLoader existingLoader = ClassLoaderQuery.getLoaderFor(existingClass);
            String existingLoaderName = ClassLoaderQuery.getLoaderNameFor(existingClass, existingLoader);

            // A null loader for the existing class falls through to the generic message below.
            if (existingLoader != null) {
                if (existingLoader == dependentLoader) {
                    messageKey = "original.class.same.loader";
                    args = new Object[] { existingLoaderName };
                } else if (existingLoader.isSharedLoader()) {
                    if (ClassLoaderQuery.isImportedBy(existingLoader, dependentLoader)) {
                        messageKey = "original.class.imported";
                    } else {
                        messageKey = "original.class.not.imported";
                    }
                    
                    args = new Object[] { existingLoaderName, dependentLoader.getUniqueName()};
                }
            }
            
            // The generic message is used when the existing class is in a different non-shared
            // loader or has no loader. It falls back to "unknown" for a missing code source.
            if (args == null) {
                messageKey = "original.class";
                String existingCodeSource = ClassLoaderQuery.getCodeSourcePathFor(existingClass, "unknown");
                String existingOrigin = ClassLoaderQuery.getFirstOriginDescriptionFor(existingClass);

                args = new Object[] {existingLoaderName, existingCodeSource, existingOrigin};
            }
            
            result = messages.getText(messageKey, args);
        }

        // This stays null when no loaded copy is found.
        return result;
    }
}
