/*
 * Base for the sources an aggregate metric draws its values from. It holds the aggregate function
 * index, the source metric's name, column, label and NLS id, and a set of TargetData dependencies.
 * The function index selects a PL/SQL helper name from aggFunctionNames, and the last index marks
 * the singular copy function. Subclasses supply the target type and cloning, while validate
 * requires a name, a column and at least one dependency, with all dependencies sharing one target
 * type.
 */
package oracle.sysman.eml.gensvc.admin.data;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import oracle.sysman.eml.gensvc.GenSvcException;

public abstract class MetricSource implements DBStructable, Cloneable, Validatable {
    //~ Instance fields --------------------------------------------------------

    protected int    aggFunction;
    protected String metricName;
    protected String metricColumn;
    protected String metricColumnLabel;
    protected String metricColumnNLSId;
    /**
     * Being a set, adding an equal member twice keeps only one entry.
     */
    protected Set    deps = new HashSet();

    //~ Static fields/initializers ---------------------------------------------

    public static final int       MIN_FUNCTION = 0;
    public static final int       MAX_FUNCTION = 1;
    public static final int       AVG_FUNCTION = 2;
    public static final int       SUM_FUNCTION = 3;
    public static final int       SINGULAR_FUNCTION = 4;

    public static final int       TXN = 1;
    public static final int       STEP = 2;
    public static final int       STEPGROUP = 3;

    /** Aggregate function names, indexed by the *_FUNCTION constants. */
    public static final String[]  aggFunctionNames = 
      { "MGMT_METRIC_HELPER.eval_min_value",
        "MGMT_METRIC_HELPER.eval_max_value",
        "MGMT_METRIC_HELPER.eval_avg_value",
        "MGMT_METRIC_HELPER.eval_sum_value",
        "MGMT_METRIC_HELPER.copy_value" };

    /**
     * Display keys for the first four functions, in the same order; SINGULAR_FUNCTION has no
     * display key.
     */
    public static final String[]  aggFunctionDisplayNames = 
      { "MINIMUM_FUNC", "MAXIMUM_FUNC", "AVERAGE_FUNC", "SUM_FUNC" };

    //~ Methods ----------------------------------------------------------------

    public String getMetricName() {
        return metricName;
    }

    public String getMetricColumn() {
        return metricColumn;
    }

    public int getAggFunction() {
        return aggFunction;
    }

    public void setMetricName(String name) {
        metricName = name;
    }

    public void setMetricColumn(String column) {
        metricColumn = column;
    }

    public void setMetricColumnLabel(String label) {
        metricColumnLabel = label;
    }

    public void setMetricColumnNLSId(String id) {
        metricColumnNLSId = id;
    }

    public String getMetricColumnNLSId() {
        return metricColumnNLSId;
    }

    public String getMetricColumnLabel() {
        return metricColumnLabel;
    }

    /**
     * Sets the aggregate function; out-of-range values are ignored.
     */
    public void setAggFunction(int aggFunction) {
        // Accepts 0 to 4: for example 7 or -1 leaves the current function unchanged, and 4 selects
        // the singular copy function.
        if ((aggFunction >= MIN_FUNCTION) &&
                (aggFunction < aggFunctionNames.length)) {
            this.aggFunction = aggFunction;
            setIsSingleSelected((aggFunction == (aggFunctionNames.length - 1)));
        }
    }

    /**
     * Sets the aggregate function from its PL/SQL function name.
     */
    public void setAggFunctionByValue(String aggFunction) {
        // The name must match an entry exactly, case included, and an unknown name changes
        // nothing.
        if (aggFunction == null) {
            return;
        }

        for (int i = 0; i < aggFunctionNames.length; i++) {
            if (aggFunction.equals(aggFunctionNames[i])) {
                setAggFunction(i);

                return;
            }
        }
    }

    /**
     * @return  true if the last (singular copy) function is selected
     */
    public boolean getIsSingleSelected() {
        return (aggFunction == (aggFunctionNames.length - 1));
    }

    public void setIsSingleSelected(boolean b) {
        // Passing false never clears the singular selection; only choosing another function
        // through setAggFunction does.
        if (b) {
            aggFunction = aggFunctionNames.length - 1;
        }
    }

    public int getNumberOfObjects() {
        return deps.size();
    }

    public void addDep(TargetData member) {
        deps.add(member);
    }

    public void removeDep(TargetData member) {
        deps.remove(member);
    }

    public void clearDeps() {
        deps.clear();
    }

    public boolean containsDep(TargetData member) {
        return deps.contains(member);
    }

    public Set getCopyOfDeps() {
        // The returned set is new, so adding or removing its entries does not touch deps, although
        // the members are the same objects.
        Set result = new HashSet();
        result.addAll(deps);

        return result;
    }

    public abstract String getTargetType();

    /**
     * Checks the metric name/column and that all dependencies are valid
     * and share the same target type.
     */
    public void validate() throws GenSvcException {
        if (metricName == null) {
            throw new GenSvcException(5);
        }

        if (metricColumn == null) {
            throw new GenSvcException(6);
        }

        if (deps.size() == 0) {
            throw new GenSvcException(14);
        }

        // The first member fixes the expected target type, and each member is validated before its
        // type is compared: two host members pass, but a member of another type then throws error
        // 15.
        Iterator itr = deps.iterator();
        String   memberTargetType = null;

        while (itr.hasNext()) {
            TargetData member = (TargetData) itr.next();
            member.validate();

            if (memberTargetType == null) {
                memberTargetType = member.getTargetType();
            } else {
                if (!memberTargetType.equals(member.getTargetType())) {
                    throw new GenSvcException(15);
                }
            }
        }
    }

    public abstract Object clone();
}
