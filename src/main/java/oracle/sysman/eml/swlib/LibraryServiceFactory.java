package oracle.sysman.eml.swlib;

/**
 * Factory class for library service.
 */
public class LibraryServiceFactory {
    /**
     * Private so that instances are obtained only through createLibraryService.
     */
    private LibraryServiceFactory() {
    }

    /**
     * Creates Software Library Service instance
     * @return the service
     */
    public static LibraryService createLibraryService() {
        // Every call returns a new service, which then needs its own context.
        return new LibraryServiceImpl();
    }
}
