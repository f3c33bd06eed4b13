/*
 * Describes a metric drawn from a system's member targets for use in an aggregate service metric.
 * It records the targets it depends on and, for each target, a set of key value strings that
 * select metric rows. Key values live in a map from target to set, filled by addKeyValue and read
 * back by getKeyValues as one comma-joined string. createSystemMetricSourceFromStruct builds an
 * instance from a database MGMT_SVC_AGG_METRIC_DEP struct by matching its metric instances to a
 * SystemServiceAssoc's members. getDBStructObj writes the same struct type back, and validate
 * checks the key rules in between.
 */
package oracle.sysman.eml.gensvc.admin.data;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.util.GenSvcDBUtil;

public class SystemMetricSource extends MetricSource implements DBStructable {
    /**
     * Maps each TargetData to a HashSet of key value strings. It is created lazily on the first
     * addKeyValue, so it may be null, and every reader checks for that first.
     */
    private HashMap tgt2KeyValues;
    /**
     * Defaults to true, so validate enforces the key value rules unless a caller turns this off.
     */
    private boolean keyValueRequired = true;
    private String targetType;

    /**
     * Used both to join key values in getKeyValues and to detect more than one value in validate.
     */
    private static final String SEP = ",";

    @Override
    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String type) {
        this.targetType = type;
    }

    public void setIsKeyValueRequired(boolean value) {
        keyValueRequired = value;
    }

    public boolean getIsKeyValueRequired() {
        return keyValueRequired;
    }

    /**
     * A null target or null value is ignored. Because each target's values are a Set, adding a
     * value that is already present for that target does not store it twice.
     */
    public void addKeyValue(TargetData target, String keyValue) {
        if (target == null || keyValue == null) {
            return;
        }

        if (tgt2KeyValues == null) {
            tgt2KeyValues = new HashMap();
        }

        Set keyValues = (Set) tgt2KeyValues.get(target);

        if (keyValues == null) {
            keyValues = new HashSet();
            tgt2KeyValues.put(target, keyValues);
        }

        keyValues.add(keyValue);
    }

    public void removeKeyValues(TargetData target) {
        if (target == null) {
            return;
        }

        if (tgt2KeyValues != null) {
            tgt2KeyValues.remove(target);
        }
    }

    public void removeAllKeyValues() {
        if (tgt2KeyValues != null) {
            tgt2KeyValues.clear();
        }
    }

    /**
     * Returns null when the target is null or has no stored values. Values come out in HashSet
     * iteration order, so {"a","b"} may give "a,b" or "b,a". The separator is switched on only
     * after the first item, so the string never starts with a comma.
     */
    public String getKeyValues(TargetData target) {
        if (target == null) {
            return null;
        }

        if (tgt2KeyValues != null) {
            Set keyValues = (Set) tgt2KeyValues.get(target);

            if (keyValues != null) {
                StringBuffer output = new StringBuffer();
                String sep = "";
                Iterator itr = keyValues.iterator();

                while (itr.hasNext()) {
                    String keyValue = (String) itr.next();
                    output.append(sep).append(keyValue);

                    if (sep.length() == 0) {
                        sep = SEP;
                    }
                }

                return output.toString();
            }
        }

        return null;
    }

    @Override
    public Object clone() {
        // Copies each field into a new instance through setters. The key value map is copied with
        // HashMap.clone, and dependencies are added one by one with addDep.
        SystemMetricSource source = new SystemMetricSource();
        source.setAggFunction(getAggFunction());
        source.setMetricName(getMetricName());
        source.setMetricColumn(getMetricColumn());
        source.setMetricColumnLabel(getMetricColumnLabel());
        source.setMetricColumnNLSId(getMetricColumnNLSId());
        source.setTargetType(targetType);

        if (tgt2KeyValues != null) {
            source.tgt2KeyValues = (HashMap) tgt2KeyValues.clone();
        }

        for (Iterator itr = this.deps.iterator(); itr.hasNext();) {
            TargetData member = (TargetData) itr.next();
            source.addDep(member);
        }

        source.setIsSingleSelected(getIsSingleSelected());
        source.setIsKeyValueRequired(keyValueRequired);

        return source;
    }

    /**
     * @param source struct of MGMT_SVC_AGG_METRIC_DEP type
     */
    public static SystemMetricSource createSystemMetricSourceFromStruct(STRUCT source,
                                                                        SystemServiceAssoc system)
            throws SQLException {
        SystemMetricSource ms = new SystemMetricSource();

        // Attribute 1 is an array of metric instance structs, each read as target name, target
        // type, metric name, metric column and key value. Attribute 4 is the evaluation function
        // name.
        Object[] attributes = source.getAttributes();
        String targetType = null;
        String targetName = null;
        String metricName = null;
        String metricColumn = null;
        String keyValue = null;

        if (attributes[1] != null) {
            ARRAY compArray = (ARRAY) attributes[1];
            Object[] selectedComponents = (Object[]) compArray.getArray();

            if (selectedComponents != null) {
                ArrayList memberTgts = system.getMemberTargets();

                // Each instance is matched by name and type against the system's members, and only
                // the first match receives the key value and dependency. An instance with no match
                // is skipped. The cast requires every member to be a SystemMemberTargetData.
                for (int i = 0; i < selectedComponents.length; i++) {
                    STRUCT metricInstance = (STRUCT) selectedComponents[i];
                    Object[] attr = metricInstance.getAttributes();
                    targetName = (String) attr[0];
                    targetType = (String) attr[1];
                    metricName = (String) attr[2];
                    metricColumn = (String) attr[3];
                    keyValue = (String) attr[4];

                    for (int j = 0; j < memberTgts.size(); j++) {
                        SystemMemberTargetData member = (SystemMemberTargetData) memberTgts.get(j);

                        String memberName = member.getTargetName();
                        String memberType = member.getTargetType();

                        if (memberName != null && memberName.equals(targetName) && memberType !=
                                null && memberType.equals(targetType)) {
                            ms.addKeyValue(member, keyValue);
                            ms.addDep(member);
                            break;
                        }
                    }
                }
            }
        }

        // Target type, metric name and column come from the last instance read, whether or not it
        // matched a member. With no instances they stay null and nothing is set.
        if (targetName != null) {
            ms.setTargetType(targetType);
        }

        if (metricName != null) {
            ms.setMetricName(metricName);
        }

        if (metricColumn != null) {
            ms.setMetricColumn(metricColumn);
        }

        String evalFunc = (String) attributes[4]; //get EVAL_FUNCTION
        if (evalFunc != null) {
            ms.setAggFunctionByValue(evalFunc);
        }

        return ms;
    }

    public STRUCT getDBStructObj(String structType, OracleConnection conn) throws SQLException {
        // Only MGMT_SVC_AGG_METRIC_DEP is handled; any other type, including null, returns null.
        if (SQLs.MGMT_SVC_AGG_METRIC_DEP.equals(structType)) {
            StructDescriptor structDesc = StructDescriptor.createDescriptor(structType, conn);

            Object[] structObj = new Object[5];

            //key value expansion, produce Metric List
            ArrayList selectedDeps = new ArrayList();
            // Expands the dependencies into one Metric per key value, or one Metric with a null
            // key when a target has no values. For example, target A with {x, y} and target B with
            // none give three metrics: (A,x), (A,y) and (B,null).
            Iterator iterator = this.deps.iterator();

            while (iterator.hasNext()) {
                TargetData member = (TargetData) iterator.next();
                Set keyValues = null;
                if (tgt2KeyValues != null) {
                    keyValues = (Set) tgt2KeyValues.get(member);
                }

                if (keyValues != null && keyValues.size() != 0) {
                    Iterator keyItr = keyValues.iterator();

                    while (keyItr.hasNext()) {
                        String key = (String) keyItr.next();
                        Metric metric = new Metric(member, metricName, metricColumn, key, null);
                        selectedDeps.add(metric);
                    }
                } else {
                    Metric metric = new Metric(member, metricName, metricColumn, null, null);
                    selectedDeps.add(metric);
                }
            }

            // Attributes 0 and 3 are fixed at 1 and -1 and attribute 2 is left null. Attributes 1
            // and 4 are the ones createSystemMetricSourceFromStruct reads back; attribute 4 is the
            // function name looked up by the aggFunction index.
            structObj[0] = new Integer(1);
            structObj[1] = GenSvcDBUtil.getDBArray(SQLs.MGMT_METRIC_INSTANCE_ARRAY,
                                                                SQLs.MGMT_METRIC_INSTANCE,
                                                                selectedDeps, conn);
            structObj[2] = null; //not required
            structObj[3] = new Integer(-1);
            structObj[4] = aggFunctionNames[aggFunction];

            STRUCT metricSourceStruct = new STRUCT(structDesc, conn, structObj);

            return metricSourceStruct;
        }

        return null;
    }

    @Override
    public void validate() throws GenSvcException {
        super.validate();

        // These checks run only when key values are required. A single-selection source needs
        // exactly one dependency, and every dependency needs a non-blank key string.
        if (getIsKeyValueRequired()) {
            if (getIsSingleSelected() && deps.size() != 1) {
                throw new GenSvcException(39);
            }

            for (Iterator itr = deps.iterator(); itr.hasNext();) {
                TargetData depTarget = (TargetData) itr.next();
                String keyValues = getKeyValues(depTarget);

                if (keyValues != null) {
                    keyValues = keyValues.trim();
                }

                if (keyValues == null || keyValues.length() == 0) {
                    throw new GenSvcException(40);
                }

                //only one key value is allowed
                if (keyValues.indexOf(SEP) != -1 && getIsSingleSelected()) {
                    throw new GenSvcException(41);
                }
            }
        }
    }
}
