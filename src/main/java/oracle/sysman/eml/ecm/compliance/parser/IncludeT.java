package oracle.sysman.eml.ecm.compliance.parser;

import java.math.BigInteger;

/**
 * Refers to another standard by name, author and version, together with parameter overrides.
 */
public interface IncludeT {
    // Methods 

    /**
     * This method sets the stdName value.
     *
     * @param stdName The StdName to set.
     **/
    void setName(String stdName);

    /**
     * This method returns the value of StdName.
     *
     * @return Returns the StdName.
     **/
    String getName();

    /**
     * This method sets the stdAuthor value.
     *
     * @param stdAuthor The stdAuthor to set.
     **/
    void setAuthor(String stdAuthor);

    /**
     * This method returns the value of stdAuthor.
     *
     * @return Returns the stdAuthor.
     **/
    String getAuthor();

    /**
     * This method sets the stdVersion value.
     *
     * @param stdVersion The stdVersion to set.
     **/
    void setVersion(BigInteger stdVersion);

    /**
     * This method returns the value of stdVersion.
     *
     * @return Returns the stdVersion.
     **/
    BigInteger getVersion();

    /**
     * This method sets the include evaluation context value.
     *
     * @param includeEvalContext The include evaluation context to set.
     **/
    void setIncludeEvaluationContext(String includeEvalContext);
    /**
     * Returns the value last set through setIncludeEvaluationContext.
     */
    String getIncludeEvaluationContext();

    /**
     * This element aggregates parameter overrides.
     *
     **/
    void setParameterOverrideList(ParameterOverrideListT parameterOverrides);
    /**
     * Returns the group of parameter overrides set through setParameterOverrideList.
     */
    ParameterOverrideListT getParameterOverrideList();
}
