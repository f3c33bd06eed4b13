package oracle.sysman.eml.storage.resources;

/**
 * Inherits getContents unchanged, so English lookups return the base table's text.
 */
public class StorageResourceBundle_en extends StorageResourceBundle
{
	// THIS IS A DEFAULT LOCALE CLASS - NO STRINGS ARE OVERRIDEN
}
