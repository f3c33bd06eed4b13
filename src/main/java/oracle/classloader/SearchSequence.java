/*
 * Tries its steps in order and stops at the first one that finds a class or resource. Resource
 * lists and loader visits run through every step instead, and a visit stops early only when a step
 * reports that the visitor ended the walk. For classes, each step's own loadClass is called, so
 * the metrics name the step that succeeded. For single resources, the steps' doFindResource is
 * called directly, so the enclosing findResource records one resource outcome for the whole
 * sequence. insert builds a new sequence and leaves this one unchanged.
 */
package oracle.classloader;

import java.net.URL;
import java.util.List;

/**
 * A search policy made of steps that are tried in order until one finds the class or resource.
 */
public class SearchSequence extends SearchPolicy {

    /** The usual parent-first search, as {@link SearchPolicy#STANDARD}. */
    public static final SearchSequence STANDARD = new SearchSequence("STANDARD", new SearchPolicy[] {
        SearchPolicy.FIND_LOADED_CLASS,
        SearchPolicy.ASK_PARENT,
        SearchPolicy.CHECK_SHARED_LIBRARIES,
        SearchPolicy.FIND_LOCAL
    });

    private final SearchPolicy[] steps;

    public SearchSequence(String name, SearchPolicy[] steps) {
        // The result type is only used by the base loadClass, which this class overrides, so a
        // sequence records no class outcome of its own.
        super(name, SearchMetrics.CLASS_FROM_OTHER_POLICY);
        // The array is kept as given; insert copies into a new array rather than changing it.
        this.steps = steps;
    }

    /**
     * A nested sequence's overridden loadClass also runs here, so outcomes are recorded only by
     * the basic steps, once each.
     */
    Class loadClass(String className, PolicyClassLoader loader) {
        // each step records its own outcome
        for (int i = 0; i < steps.length; i++) {
            Class result = steps[i].loadClass(className, loader);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    protected Class findClass(String className, PolicyClassLoader loader) {
        return loadClass(className, loader);
    }

    protected URL doFindResource(String path, PolicyClassLoader loader, boolean notify) {
        for (int i = 0; i < steps.length; i++) {
            // Calls doFindResource, not findResource, so the steps record no resource metrics of
            // their own.
            URL result = steps[i].doFindResource(path, loader, notify);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    protected void findResources(String path, PolicyClassLoader loader, List result) {
        for (int i = 0; i < steps.length; i++) {
            steps[i].findResources(path, loader, result);
        }
    }

    /**
     * Passes the same flags to every step, so each step decides whether the loader itself is
     * visited.
     */
    protected boolean visit(PolicyClassLoader loader, ClassLoaderVisitor visitor,
                            boolean searchNonSharedParents, boolean visitLoader) {
        for (int i = 0; i < steps.length; i++) {
            if (!steps[i].visit(loader, visitor, searchNonSharedParents, visitLoader)) {
                return false;
            }
        }
        return true;
    }

    public SearchPolicy insert(String name, SearchPolicy policy, SearchPolicy before) {
        // This renames the given policy object itself, not a copy.
        policy.name = name;
        // If before is absent or null, index stays at steps.length and the policy is appended.
        int index = steps.length;
        for (int i = 0; i < steps.length; i++) {
            // Steps are matched by identity. For example, inserting X before FIND_LOCAL in
            // STANDARD gives index 3 and the steps findLoadedClass, askParent,
            // checkSharedLibraries, X, findLocal.
            if (steps[i] == before) {
                index = i;
                break;
            }
        }
        SearchPolicy[] result = new SearchPolicy[steps.length + 1];
        System.arraycopy(steps, 0, result, 0, index);
        result[index] = policy;
        // Copies the remaining steps.length - index steps one slot further on, after the new
        // policy.
        System.arraycopy(steps, index, result, index + 1, steps.length - index);
        return new SearchSequence(this.name, result);
    }

    /**
     * Returns "<em>name</em>: <em>step</em>, <em>step</em>, ...".
     */
    public String toString() {
        StringBuffer buf = new StringBuffer(name).append(": ");
        for (int i = 0; i < steps.length; i++) {
            if (i > 0) {
                buf.append(", ");
            }
            buf.append(steps[i]);
        }
        return buf.toString();
    }
}
