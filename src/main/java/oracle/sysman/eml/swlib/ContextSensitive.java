package oracle.sysman.eml.swlib;

/**
 * Implemented by services that need a LibraryContext before any repository call.
 */
public interface ContextSensitive {
    /**
     * Sets the library context for an implementation of LibraryService
     * @param ctx the context to set
     */
    public void setLibraryContext(LibraryContext ctx);
}
