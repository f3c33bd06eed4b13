package oracle.sysman.eml.swlib.bitstore;

/**
 * Provides methods to obtain an instance implementation of BitStore.
 */


public class BitStoreFactory
{
    private BitStoreFactory()
    {} //BitStoreFactory()

    /**
     * Returns a file-based implementation of a BitStore.
     * @return the file-based implementation of the BitStore
     */
    public static BitStore getBitStore()
    {
        // Always returns a new FileBitStore; the caller must set a LibraryContext before using it.
        BitStore bs = new FileBitStore();
        return bs;
    }
}
