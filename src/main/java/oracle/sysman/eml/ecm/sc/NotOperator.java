package oracle.sysman.eml.ecm.sc;

/**
 * Class the represents a NOT variant of any other operator. When
 * a user specifies one of the operators (e.g. contains), we need
 * to support NOT-ing that value (e.g. does not contain). This
 * class manages the creation of the appropriate SQL.
 * <p>This class is intended for internal use only.
 */
public class NotOperator extends Operator
{
	// Handle to the full operator
	private Operator m_fullOp;

	/**
	 * Creates a new NOT operator based on the full operator.
	 * @param fullOperator the full operator for which we
	 *     are creating the NOT variant
	 */
	public NotOperator(Operator fullOperator)
	{
		// Copies every setting of the wrapped operator so escape and outer-definition handling
		// match it.
		super(fullOperator.m_isCustom, fullOperator.m_id, fullOperator.m_displayId,
		      fullOperator.m_notDisplayId, fullOperator.m_tokenProcessing,
		      fullOperator.m_definition, fullOperator.m_outerDefinition,
		      fullOperator.m_addEscape);

		m_fullOp= fullOperator;
	}

        /**
         * Creates the SQL definition of this operator. Without an
         * outer definition it looks like:<br>
         * ((column IS NULL) OR (NOT (full operator definition)))<br>
         * With an outer definition the full operator's definition
         * is used and the NOT is applied to the outer definition.
		 * @param onNvarchar2 True if the operator should be on an
		 *    NVARCHAR2 column.
         * @return a definition of this operator
         */
        @Override
        String getDefinition(boolean onNvarchar2)
        {
			if (null == m_outerDefinition)
			{
				// Rows whose column is NULL also count as a match, because NOT over a NULL
				// comparison is not true in SQL; the escape is added once here, after the
				// unescaped full definition.
				return ("((SCP%fCol IS NULL) OR " +
					    "(NOT (" + m_fullOp.getDefinitionNoEscape() +
					    (m_addEscape ? (onNvarchar2?" ESCAPE N'#' ":" ESCAPE '#' "):"") +
					    ")))");
			}
			else
			{
				// With an outer definition the inner test is not negated; getOuterDefinition
				// applies the NOT instead.
				return (m_fullOp.getDefinition(onNvarchar2));
			}
        }

        /**
         * Creates the SQL definition of this operator for a
         * column that is not NVARCHAR2.
         * @return a definition of this operator
         */
        @Override
        String getDefinition()
        {
			return getDefinition(false);
		}

	/**
	 * Returns the operator ID for this operator, which is the
	 * NOT ID of the full operator.
	 */
	@Override
	String getId()
	{
		return m_fullOp.getNotId();
	}

	/**
	 * Returns the display operator ID for this operator.
	 */
	@Override
	String getDisplayId()
	{
		return m_fullOp.getNotDisplayId();
	}

        /**
         * Make definition of outer operator using the one from
         * the full operator. The definition would look like:<p>
         * "(NOT (mgmt_job_executions.job_owner ='SCP%fVal'))"
         *
         * @return the outer definition for this operator
         */
        @Override
        String getOuterDefinition()
        {
			// Negates this operator's own copy of the outer definition; a null there would give
			// the text "null" inside the NOT.
			return ("(NOT (" + m_outerDefinition + "))");
        }
}
