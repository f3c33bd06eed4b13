package oracle.classloader.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import oracle.classloader.ClassLoaderQuery;
import oracle.classloader.PolicyClassLoader;
import oracle.classloader.SharedCodeSource;

/**
 * MissingClass object is instantiated upon thrown NoClassDefFoundError.
 * Helps in diagnosing missing class failure.
 *
 */
public class MissingClass extends DependentClass {

    /**
     * Per-thread head of a singly linked list of stored instances; store() and remove() only ever
     * see entries made on the calling thread.
     */
    static private ThreadLocal list = new ThreadLocal();

    private String missingClassName;

    /**
     * Link to the next instance stored on the same thread, or null at the tail.
     */
    private MissingClass next;

    private List candidateCodeSources;

    /**
     * Constructor MissingClass
     *
     * @param missingClassName
     * @param initiatingLoader
     * @param stack
     *
     */
    public MissingClass(String missingClassName,
        PolicyClassLoader initiatingLoader, ExecutionStack stack) {
        super(initiatingLoader, stack);
        this.missingClassName = missingClassName;
    }

    /**
     * Constructor. MissingClass
     *
     * @param ncdfe
     * @param dependentClassName
     * @param dependentClassLoader
     * @param dependentClassCodeSource
     * @param dependentClassOrigin
     * @param stack
     */
    public MissingClass(NoClassDefFoundError ncdfe, String dependentClassName,
        PolicyClassLoader dependentClassLoader,
        String dependentClassCodeSource, String dependentClassOrigin,
        ExecutionStack stack) {
        super(dependentClassName, dependentClassLoader, dependentClassCodeSource,
            dependentClassOrigin, stack);
        // The error message is taken as the missing class name, with '/' turned into '.', so
        // "a/b/C" becomes "a.b.C".
        String name = ncdfe.getMessage();

        if (name == null) {
            // With no message, the name becomes the placeholder "unknown!", which still lets
            // remove() compare names without a null check.
            name = "unknown!";
        } else {
            name = name.replace('/', '.');
        }

        this.missingClassName = name;
    }

    /**
     * Describes that the <i>dependent class</i> has a dependency that cannot
     * be resolved.
     *
     */
    protected String createDescription(LocalizedText localizedText,
        String dependentClassName, String dependentClassLoaderName,
        String dependentClassCodeSource, String dependentClassOrigin,
        String initiatingClassLoaderName) {
        String dynamicLoadMethod = null;
        ExecutionStack stack = getExecutionStack();
        // With no stack, the plain "missing.class" text is used; Class.forName() is checked before
        // loadClass(), so it wins when both apply.
        if (stack != null) {
            if (stack.didCallerInvokeClassForName()) {
                dynamicLoadMethod = "Class.forName()";
            } else if (stack.didCallerInvokeLoadClass()) {
                dynamicLoadMethod = "loadClass()";
            }
        }
        if (dynamicLoadMethod == null) {
            return localizedText.getText(
                "missing.class",
                new Object[] {
                    missingClassName, dependentClassName, dependentClassLoaderName,
                    dependentClassCodeSource, dependentClassOrigin
                    });
        } else {
            return localizedText.getText(
                "missing.class.dynamic",
                new Object[] {
                    missingClassName, dependentClassName, dependentClassLoaderName,
                    dependentClassCodeSource, dependentClassOrigin,
                    initiatingClassLoaderName, dynamicLoadMethod
                    });
        }
    }

    /**
     * Looks at other code sources to see if they contain the missing class, and
     * if there are such code sources then <i>getAnalysis</i> describes them and
     * the PolicyClassLoaders that they are used by.
     *
     */
    protected String getAnalysis(LocalizedText localizedText,
        PolicyClassLoader dependentLoader,
        PolicyClassLoader initiatingLoader) {
        // The candidates are also kept in the field, so each call to this method recomputes and
        // replaces them.
        candidateCodeSources =
            getAvailableElsewhere(missingClassName, initiatingLoader);
        if (candidateCodeSources.isEmpty()) {
            return localizedText.getText("missing.class.not.available");
        } else {
            StringBuffer buffer = new StringBuffer();
            buffer.append(localizedText.getText("missing.class.available"));
            int codeSourceNumber = 1;
            Iterator iterator = candidateCodeSources.iterator();
            while (iterator.hasNext()) {
                SharedCodeSource source = (SharedCodeSource)iterator.next();
                buffer.append(localizedText.getText("numbered.code.source",
                        Integer.toString(codeSourceNumber++), source.toString()));
                PolicyClassLoader[] subscribers =
                    source.getSubscribers().getSubscribers();
                // Subscriber arrays may hold null slots; a source whose slots are all null is
                // reported as not used by any loader.
                if (ArrayUtils.countNonNull(subscribers,
                                            subscribers.length) == 0) {
                    buffer.append(localizedText.getText("code.source.not.used"));
                } else {
                    for (int i = 0; i < subscribers.length; ++i) {
                        PolicyClassLoader subscriber = subscribers[i];
                        if (subscriber != null) {
                            // The main loader subscribing to the boot code source gets the fixed
                            // boot text instead of a per-loader comment.
                            if (subscriber == ClassLoaderQuery.getMainLoader() &&
                                source == ClassLoaderQuery.getBootCodeSource()) {
                                buffer.append(localizedText.getText("code.source.boot"));
                            } else {
                                String comment =
                                    getCommentFor(subscriber, localizedText,
                                        initiatingLoader);
                                buffer.append(localizedText.getText("code.source.used.by",
                                        subscriber.getUniqueName(), comment));
                            }
                        }
                    }
                }
            }
            return buffer.toString();
        }
    }

    private String getCommentFor(PolicyClassLoader loader,
        LocalizedText localizedText, PolicyClassLoader initiatingLoader) {
        // Returns "" when no case applies, so the caller always has a non-null comment to format.
        String result = "";
        if (loader.isSharedLoader()) {
            // For a shared loader, a hint is given only for an application initiator or the main
            // loader; any other initiator gets "".
            if (initiatingLoader.isApplicationLoader()) {
                String appName = ClassLoadEnvironment.getApplicationName(initiatingLoader);
                result =
                    localizedText.getText("missing.app.class.shared.loader",
                        appName);
            } else {
                if (initiatingLoader == ClassLoaderQuery.getMainLoader()) {
                    result =
                        localizedText.getText("missing.main.class.shared.loader",
                            initiatingLoader.getName());
                }
            }
        } else {
            // The stack is checked for null first because it may be absent.
            if (getExecutionStack() != null &&
            getExecutionStack().didCallerInvokeClassForName() &&
            Thread.currentThread().getContextClassLoader() == loader) {
                result =
                    localizedText.getText("missing.class.for.name.thread.context");
            } else {
                // The child-loader hint is given only when isAncestor() holds for the initiating
                // loader and this loader in that argument order.
                if (ClassLoaderQuery.isAncestor(initiatingLoader, loader)) {
                    result =
                        localizedText.getText("missing.class.child.loader",
                            loader.getUniqueName(),
                            initiatingLoader.getUniqueName());
                }
            }
        }
        return result;
    }

    /**
     * Gets the missing class name
     *
     * @return missing class name
     */
    public String getMissingClassName() {
        return missingClassName;
    }

    /**
     * Returns list of candidate shared code sources for the missing class
     *
     * @return list of SharedCodeSource objects
     */
    public List getAvailableElsewhere() {
        // Uses the initiating loader from the superclass, which may differ from the dependent
        // class's loader.
        return getAvailableElsewhere(missingClassName, getInitiatingLoader());
    }

    /**
     * Helps finding out the code sources where a class may be found.
     *
     * @param className
     * @param initialLoader
     *
     * @return list of SharedCodeSource objects containing the class
     */
    public static List getAvailableElsewhere(String className,
        PolicyClassLoader initialLoader) {
        List result = new ArrayList();
        List visitedLoaders =
            ClassLoaderQuery.findLoadersVisitedBy(initialLoader);
        SharedCodeSource[] sources =
            ClassLoaderQuery.findCodeSourcesNotVisitedBy(visitedLoaders);
        // Class names become resource paths, so "a.b.C" is looked up as "a/b/C.class".
        String resourceName =
            new StringBuffer().append(className.replace('.', '/')).append(".class").toString();
        for (int i = 0; i < sources.length; ++i) {
            SharedCodeSource source = sources[i];
            try {
                if (source.containsResource(resourceName)) {
                    result.add(source);
                }
            } catch (IOException e) {
                // A source that fails to read is logged and skipped, so the result may be shorter
                // than the true set but the search goes on.
                ClassLoadLogger.log(Level.WARNING, "IOException " +
                                    e.getMessage() + " processing " + source);
            }
        }
        return result;
    }

    /**
     * Returns true if a class should always throw to CNFE.
     *
     * @return boolean yes/no
     */
    public boolean mustThrowClassNotFound() {
        // Throws NullPointerException if this instance was built without an execution stack.
        return getExecutionStack().mustThrowClassNotFound();
    }

    /**
     * Saves the instance in a list. Will be used later when loading the class
     * and has to decide whether to throw ClassNotFound or NoClassDefFound.
     *
     * @see MissingClass#remove(String)
     */
    public void store() {
        // New instances go to the tail, so remove() finds the oldest matching entry first.
        MissingClass current = (MissingClass)list.get();

        if (current == null) {
            list.set(this);
        } else {
            while (current.next != null) {
                current = current.next;
            }

            current.next = this;
        }
    }

    /**
     * Removes the instance from list based on the missing class name.
     *
     * @see MissingClass#store()
     * @param missingClassName
     *
     * @return the MissingClass instance discovered in list
     */
    public static MissingClass remove(String missingClassName) {
        // Unlinks and returns only the first entry with an equal name; later duplicates stay.
        // Returns null when none matches or the list is empty.
        MissingClass previous = null;
        MissingClass current = (MissingClass)list.get();
        MissingClass next;

        while (current != null) {
            next = current.next;

            if (current.missingClassName.equals(missingClassName)) {
                if (previous == null) {
                    // Removing the head replaces the thread-local value, and clears it when this
                    // was the only entry.
                    list.set(next);
                } else {
                    previous.next = next;
                }

                return current;
            }

            previous = current;
            current = next;
        }

        return null;
    }
}
