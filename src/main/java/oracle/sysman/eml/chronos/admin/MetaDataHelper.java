package oracle.sysman.eml.chronos.admin;

/**
 * Storage of the metadata items of a target in the repository. Keys and
 * objects are items of the implementation's own kind, identified by their
 * id and target.
 */
public interface MetaDataHelper {

	/** The stored item with the id of the key. */
	public Object retrieve(Object key) throws MetaDataException;

	public void add(Object obj) throws MetaDataException;

	public void modify(Object obj) throws MetaDataException;

	public void delete(Object key) throws MetaDataException;

	/** All items of the target of the context. */
	public MetaDataBaseObject[] retrieveAll(TargetContext tgtContext) throws MetaDataException;
}
