package oracle.dbtools.migration.workbench.plugin;

import oracle.dbtools.migration.workbench.core.Quoter;

/**
 * Quotes identifiers when required by the generated SQL from this plugin.
 */
public class SQLServerQuoter implements Quoter
{
	/**
	 * Does not double ']' in the identifier, so a name containing ']' is not escaped here.
	 */
	public String quoteIdentifier(String identifier)
	{
		return  "[" + identifier + "]";
	}
}
