/*
 * Plugs Sybase into the conversion framework by naming the parser class that ParserFactory loads
 * and the XML resource that holds the default-value mapping rules.
 */
package oracle.dbtools.migration.workbench.plugin;

import oracle.dbtools.metadata.persistence.PersistableObject;
import oracle.dbtools.metadata.persistence.PersistenceManager;
import oracle.dbtools.migration.convert.AbstractConverter;
import oracle.dbtools.migration.convert.ConvertException;
import oracle.dbtools.migration.convert.ConvertResult;
import oracle.dbtools.migration.parser.ParserFactory;
import oracle.dbtools.migration.translation.api.ITranslator;

public class Sybase12Converter extends AbstractConverter {
	
	public ITranslator getPlaformTranslator() {
		// The parser is named by its fully qualified class name as a string, for ParserFactory to
		// resolve when this method is called.
		return ParserFactory.getParser("oracle.dbtools.migration.parser.sybase.SybaseParserMain");
	}
	
	public String getDefaultValueMappingXML() {
		return "SybaseDefaultValuesMappingRules.xml";
	}

	@Override
	public ConvertResult convertObject(final PersistableObject schemaObj, 	String matchingKey, PersistenceManager pman)
			throws ConvertException {

		
		return null;
	}

	
	@Override
	public String[] getPropertyKeyList() {
		return null;
	}
	
	

}
