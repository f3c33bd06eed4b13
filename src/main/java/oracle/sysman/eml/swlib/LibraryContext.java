package oracle.sysman.eml.swlib;

import java.sql.Connection;

import oracle.sysman.eml.swlib.exception.LibraryException;

/**
 * Context information necessary to access an Software Library Repository.
 */
public interface LibraryContext  {

    /**
     * Get a connection to a Software Library repository.
     * @return the repository connection
     */
    public Connection getRepositoryConnection() throws LibraryException;

    /**
     * Return a username qualifying the user of the Software Library
     * @return A String uniqueing the user fo the Software Library
     */
    public String getCallerUsername();
}
