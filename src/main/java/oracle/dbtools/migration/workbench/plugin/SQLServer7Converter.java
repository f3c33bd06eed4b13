package oracle.dbtools.migration.workbench.plugin;

import oracle.dbtools.metadata.persistence.PersistableObject;
import oracle.dbtools.metadata.persistence.PersistenceManager;
import oracle.dbtools.migration.convert.AbstractConverter;
import oracle.dbtools.migration.convert.ConvertException;
import oracle.dbtools.migration.convert.ConvertResult;

/**
 * Converter for SQL Server sources; like the Sybase converter it leaves each object to the
 * framework's default conversion.
 */
public class SQLServer7Converter extends AbstractConverter {

	@Override
	public ConvertResult convertObject(final PersistableObject schemaObj, String matchingKey, PersistenceManager pman)
			throws ConvertException {
		return null;
	}

	@Override
	public String[] getPropertyKeyList() {
		return null;
	}
}
