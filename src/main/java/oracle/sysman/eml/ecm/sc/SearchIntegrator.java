package oracle.sysman.eml.ecm.sc;

import java.sql.Connection;

/**
 * Package-level interface for code that creates SearchDescriptor objects.
 */
 interface SearchIntegrator
{
	/**
	 * Creates the search descriptor for the given type and version.
	 * 
	 * @param type type field parameter of the Search as given in the Search Descriptor's construct.
	 * @param version version field parameter of the Search as given in the Search Descriptor's construct.
	 * @param db Connection to the database.
	 * @return  the search descriptor object
	 */
	SearchDescriptor createSearchDescriptor(String type, String version, Connection db);
}
