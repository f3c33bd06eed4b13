/*
 * Holds the state of a policy edit form and turns it into Oracle STRUCT and ARRAY objects for a
 * database call. The state covers target, rule, enablement, importance, severity, corrective
 * actions, and the parameter and exclusion tables. getPolicyKeyValArray is the entry point. It
 * builds one MGMT_POLICY_KEY_VAL for the policy itself through getPolicyKeyVal, then one for each
 * exclusion row through getExcludedObject. The setters for severity, importance, prevent-override
 * and the two tables must run before that build, because it reads those fields. Every struct is
 * created on the connection passed in.
 */
package oracle.sysman.eml.ecm.policy;

import java.sql.SQLException;
import java.util.Locale;
import java.util.Map;

import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.emd.dtd.KeyColumn;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.metrics.target.CorrectiveAction;
import oracle.sysman.util.jdbc.JDBCUtil;

public class EditPolicyObject {
    private Locale m_locale = Locale.getDefault();
    private String m_targetName = null;
    private String m_targetType = null;
    private String m_policyGuid = null;
    private String m_ruleName = null;
    private boolean m_isEnabled = false;
    private String m_importance = null;
    private boolean m_preventOverride = false;
    private String m_jobName = null;
    /**
     * This defaults to 0, which matches none of 25, 20 or 18. Until it is set, getPolicyKeyVal
     * therefore leaves every parameter value and job slot null.
     */
    private int m_severity;
    private CorrectiveAction m_correctiveAction = null;
    private Map m_createdCAs = null;
    private Map m_modifiedCAs = null;
    private boolean m_checkboxCA = false;
    private ParametersTableJspBean m_parametersTableData = null;
    private ExclusionsTableJspBean m_exclusionsTableData = null;


    public EditPolicyObject(Locale locale) {
        m_locale = locale;
    }

    public void setTargetName(String targetName){
        m_targetName = targetName;
    }

    public void setTargetType(String targetType){
        m_targetType = targetType;
    }

    public String getPolicyGuid(){
        return m_policyGuid;
    }

    public void setPolicyGuid(String guid){
        m_policyGuid = guid;
    }

    public String getRuleName(){
        return m_ruleName;
    }

    public void setRuleName(String rName){
        m_ruleName = rName;
    }

    public int getSeverity(){
        return m_severity;
    }

    public void setSeverity(int severity){
        m_severity = severity;
    }

    public boolean getIsEnabled(){
        return m_isEnabled;
    }

    public void setIsEnabled(boolean isEnabled){
        m_isEnabled = isEnabled;
    }

    public boolean getPreventOverride(){
        return m_preventOverride;
    }

    public void setPreventOverride(boolean preventOverride){
        m_preventOverride = preventOverride;
    }

    public String getImportance(){
        return m_importance;
    }

    public void setImportance(String importance){
        m_importance = importance;
    }

    public CorrectiveAction getCorrectiveAction() {
        return m_correctiveAction;
    }

    public void setCorrectiveAction(CorrectiveAction ca) {
        m_correctiveAction = ca;
    }

    public Map getCreatedCAs(){
        return m_createdCAs;
    }

    public void setCreatedCAs(Map cas){
        m_createdCAs = cas;
    }

    public Map getModifiedCAs(){
        return m_modifiedCAs;
    }

    public void setModifiedCAs(Map cas){
        m_modifiedCAs = cas;
    }

    public boolean getCheckBoxCA(){
        return m_checkboxCA;
    }

    public void setCheckBoxCA(boolean preventMultipleCA){
        m_checkboxCA = preventMultipleCA;
    }

    public ParametersTableJspBean getParametersTableData(){
        return m_parametersTableData;
    }

    public void setParametersTableData(ParametersTableJspBean list){
        m_parametersTableData = list;
    }

    public ExclusionsTableJspBean getExclusionsTableData(){
        return m_exclusionsTableData;
    }

    public void setExclusionsTableData(ExclusionsTableJspBean list){
        m_exclusionsTableData = list;
    }

    /**
     * Returns MGMT_POLICY_KEY_VAL_ARRAY with the policy's own configuration at index 0, followed
     * by one exclusion entry per exclusion-table row in row order. A null exclusions table yields
     * only the policy entry.
     */
    public ARRAY getPolicyKeyValArray(OracleConnection conn)
    throws SQLException{

        int policyConfigsLength = 1;
        if (m_exclusionsTableData != null)
            policyConfigsLength += m_exclusionsTableData.getLength();
        // For example, 3 exclusion rows give a length of 4: index 0 comes from getPolicyKeyVal,
        // and indexes 1 to 3 come from getExcludedObject for rows 0 to 2.
        Object[] policyConfigArray = new STRUCT[policyConfigsLength];

        policyConfigArray[0] = getPolicyKeyVal(conn);
        for (int i = 0; i < policyConfigsLength - 1; i++)
            policyConfigArray[i + 1] = getExcludedObject(conn, i);

        return (JDBCUtil.getArray(conn, "MGMT_POLICY_KEY_VAL_ARRAY", policyConfigArray));
    }

    /**
     * Builds the policy's own MGMT_POLICY_KEY_VAL. It has a single placeholder key condition,
     * is_exclusion 0, the prevent-override flag as 1 or 0, the numeric importance, and one
     * MGMT_POLICY_PARAM_VAL for each parameter-table row.
     */
    public STRUCT getPolicyKeyVal(OracleConnection conn)
    throws SQLException{

        // even though we aren't using any key values right now, we need to make them non-null (with default values)
        Object[] keyArray = new STRUCT[1];
        Object[] keyObj = new Object[3];
        keyObj[0] = new String(" ");
        keyObj[1] = new Integer(0);
        keyObj[2] = null;
        keyArray[0] = JDBCUtil.getStruct(conn, "MGMT_POLICY_KEY_COL_COND", keyObj);

        //Get the parameters data, and prepare to pass it in to the database
        int policyConfigsParamLength = m_parametersTableData == null ? 0 : m_parametersTableData.getLength();
        Object[] policyConfigParamArray = new STRUCT[policyConfigsParamLength];

        for (int i = 0; i < policyConfigsParamLength; i++){
            // Each parameter row supplies its name from column 0 and its custom value from column
            // 3.
            String paramName = (String)m_parametersTableData.getDataAt(i, 0);
            String paramCustomValue = (String)m_parametersTableData.getDataAt(i, 3);
            Object[] obj = new Object[4];
            obj[0] = paramName;
            // The custom value goes into exactly one of three slots, chosen by severity. 25 fills
            // index 1, 20 fills index 2 and 18 fills index 3, while any other severity leaves all
            // three null. For example, severity 20 with a value of "90" gives [name, null, "90",
            // null].
            obj[1] = (m_severity == 25) ? paramCustomValue : null;
            obj[2] = (m_severity == 20) ? paramCustomValue : null;
            obj[3] = (m_severity == 18) ? paramCustomValue : null;
            policyConfigParamArray[i] = JDBCUtil.getStruct(conn, "MGMT_POLICY_PARAM_VAL", obj);
        }

        // format of STRUCT for getStruct is MGMT_POLICY_KEY_VAL
        Object[] obj = new Object[12];
        obj[0] = JDBCUtil.getArray(conn, "MGMT_POLICY_KEY_COL_COND_ARRAY", keyArray);
        obj[1] = new Integer(0); // is_exclusion
        obj[2] = new Integer(m_preventOverride ? 1 : 0); // prevent override
        // The job name is routed by the same severity rule into the critical, warning or prompt
        // job slot.
        obj[3] = (m_severity == 25) ? m_jobName : null;
        obj[4] = (m_severity == 20) ? m_jobName : null;
        obj[5] = (m_severity == 18) ? m_jobName : null;
        obj[6] = null; // invoke type
        obj[7] = null; // schedule name
        // PolicyJspUtil.getImportanceVal converts the importance string into the integer the
        // struct expects.
        obj[8] = new Integer(PolicyJspUtil.getImportanceVal(m_importance));
        obj[9] = null; // executemgmtadmin
        obj[10] = null; // credential_set_name
        obj[11] = JDBCUtil.getArray(conn, "MGMT_POLICY_PARAM_VAL_ARRAY", policyConfigParamArray); // param vals

        STRUCT retStruct = JDBCUtil.getStruct(conn, "MGMT_POLICY_KEY_VAL", obj);
        return retStruct;
    }

    /**
     * Builds one exclusion entry from row rowIndex of the exclusions table. Each key column of
     * that row becomes one MGMT_POLICY_KEY_COL_COND. The exclusions table must be non-null, which
     * getPolicyKeyValArray guarantees by calling this only when rows exist.
     */
    public STRUCT getExcludedObject(OracleConnection conn, int rowIndex)
    throws SQLException{
        int numKeys = m_exclusionsTableData.getNumKeyCols();
        Object[] keyArray = new STRUCT[numKeys];

        for (int i = 0; i < numKeys; i++){
            String keyValuePart = (String)m_exclusionsTableData.getDataAt(rowIndex, i);
            // The operator code is derived from the entered text by
            // KeyColumn.parseInputForOperator. The text itself is stored unchanged alongside it,
            // together with that key column's metric column name.
            int keyOperatorPart = KeyColumn.parseInputForOperator(keyValuePart);

            // format of STRUCT for getStruct is MGMT_POLICY_KEY_COL_COND
            Object[] keyObj = new Object[3];
            keyObj[0] = keyValuePart;
            keyObj[1] = new Integer(keyOperatorPart);
            keyObj[2] = m_exclusionsTableData.getMetricColumnName(i);
            keyArray[i] = JDBCUtil.getStruct(conn, "MGMT_POLICY_KEY_COL_COND", keyObj);
        }

        Object[] obj = new Object[12];
        obj[0] = JDBCUtil.getArray(conn, "MGMT_POLICY_KEY_COL_COND_ARRAY", keyArray);
        // An exclusion carries only its key conditions and the flag 1. Every setting slot stays
        // null, unlike the policy entry, which sets them from the form.
        obj[1] = new Integer(1); // exclusion is set to true
        obj[2] = null; // prevent override
        obj[3] = null; // critical job
        obj[4] = null; // warning job
        obj[5] = null; // prompt job
        obj[6] = null; // invoke type
        obj[7] = null; // schedule name
        obj[8] = null; // importance
        obj[9] = null; // executemgmtadmin
        obj[10] = null; // credential_set_name
        obj[11] = null; // param vals
        STRUCT retStruct = JDBCUtil.getStruct(conn, "MGMT_POLICY_KEY_VAL", obj);
        return retStruct;
    }

}
