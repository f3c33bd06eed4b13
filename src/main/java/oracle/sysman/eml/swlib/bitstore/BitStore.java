package oracle.sysman.eml.swlib.bitstore;

import java.io.InputStream;
import java.net.URL;

import oracle.sysman.eml.swlib.ContextSensitive;
import oracle.sysman.eml.swlib.exception.LibraryException;

/**
 * Defines a common interface for the BitStore to be implemented by each
 * vendor specific repository implementation. Additionally, a
 * BitStoreFactory object provides a public mechanism to retrieve an
 * instance of implemented BitStores.
 */

public interface BitStore extends ContextSensitive
{

    /**
     * Inserts (stores) the <code>InputStream</code> in the repository
     * represented by this <code>BitStore</code> implementation. LibraryObjects
     * don't maintain a reference to the <code>InputStream</code>, so this
     * call is the only chance for the bits to be stored.
     * The associated implementation of <code>LibraryContext</code> defines the
     * naming convention and the location of the file in repository.
     *
     * @param stream the stream to store in the repository
     * @param internalId the opaque ID associated with the Entity, Revision,
     *                   or ArchiveFile this file is associated with.
     *
     * @throws LibraryException if the bits can not be copied to or read from the
     *                          connection specified in the <code>LibraryContext</code>
     */
    public void insert(
            InputStream stream, String internalId)
    throws LibraryException;

    /**
     * Returns a new <code>InputStream</code> that reads the
     * File in the repository represented by this <code>BitStore</code> implementation.
     * @param internalId the opaque ID associated with the Entity, Revision,
     *                   or ArchiveFile this file is associated with.
     * @return <code>InputStream</code> containing the bits of the file associated
     *         with the passed in id in the repository or <code>null</code> if
     *         none found.
     *
     * @throws LibraryException if the bits can not be read from the
     *                          connection specified in the <code>LibraryContext</code>
     */

    public InputStream retrieveStream(
            String internalId)
    throws LibraryException;

    /**
     * Copies the file in the repository represented by this
     * <code>BitStore</code> implementation to the given destination.
     * Depending on the implementation, the <code>URL</code>may only use
     * certain protocol for the destination.
     *
     * @param internalId the opaque ID associated with the Entity, Revision,
     *                   or ArchiveFile this file is associated with.
     * @param destination where to copy the bits contained in this BitStore.
     *
     * @throws LibraryException if the bits can not be read from the
     *                          connection specified in the <code>LibraryContext</code>
     */

    public void copyTo(
            String internalId, URL destination)
    throws LibraryException;

    /**
     * Copies the entity data from one revision to a new revision by reference.
     *
     * @param entityId the entity where the bits the newId is copied to is located.
     * @param oldRevision the revision where the bits the newId is copied from is located.
     * @param newId the opaque ID associated with the Entity, Revision,
     *              or ArchiveFile where bits should be added.
     *
     * @throws LibraryException if the bits can not be copied into the
     *                          connection specified in the <code>LibraryContext</code>
     */
    public void copyByReference(
            String entityId
            ,String oldRevision
            ,String newId
            )
    throws LibraryException;

    /**
     * Deletes the file in the repository represented by this <code>BitStore</code>
     * implementation.
     *
     * @param externalKeys external key location of the files.
     * @throws LibraryException if the bits can not be removed from the
     *                          connection specified in the <code>LibraryContext</code>
     */
    public void purge(
            String [] externalKeys)
    throws LibraryException;
}
