package oracle.sysman.eml.swlib.exception;

import java.io.IOException;
import java.sql.SQLException;
import java.text.MessageFormat;

/**
 * An application exception thrown when an operation can not be performed.
 */
@SuppressWarnings("serial")
public class LibraryException extends Exception {

  /**
   * The message text is passed to the superclass, but getMessage never reads it. It formats the
   * UNKNOWN_ERROR text instead, so the string given here is not shown through getMessage.
   */
  public LibraryException(String msg, Object[] arguments) {
    super(msg);
    m_code = UNKNOWN_ERROR;
    m_args = arguments;
  }

  /**
   * Leaves the superclass message and cause unset. The text always comes from MESSAGES through
   * getMessage.
   */
  protected LibraryException(int exceptionCode, Object[] arguments) {
    m_code = exceptionCode;
    m_args = arguments;
  }

  /**
   * initCause works only once, and only when no cause has been set yet. The superclass constructor
   * here sets none, so this call succeeds and getCause returns the same exception as getParent.
   */
  protected LibraryException(Exception exception, int exceptionCode, Object[] arguments) {
    super.initCause(exception);
    m_parent = exception;
    m_code = exceptionCode;
    m_args = arguments;
  }

  /**
   * Return the parent exception, if any.
   * 
   * @return The parent exception, or null.
   */
  public Exception getParent() {
    return m_parent;
  }

  /**
   * Print the stack trace.
   */
  public void printStackTrace() {
    // The parent is also the cause, so the superclass trace lists it under "Caused by".
    super.printStackTrace();
  }

  /**
   * Return the exception message matching the exception code. If this exception was caused by a different exception, use the
   * getParent method to obtain it.
   */
  public String getMessage() {
    // LOC_NOT_DIRECTORY is not a position in MESSAGES; its text is the last entry.
    int index = m_code == LOC_NOT_DIRECTORY ? MESSAGES.length - 1 : m_code;
    // Codes 0 to 16 index MESSAGES directly, so a new code must add its text at the matching
    // position. Codes below 0, or from 17 up other than LOC_NOT_DIRECTORY, throw
    // ArrayIndexOutOfBoundsException. With null m_args a pattern holding {0} prints the
    // placeholder text as it is.
    return MESSAGES[index].format(m_args);
  }

  /**
   * Return the exception CODE used when this exception is created.
   * 
   * @return The exception CODE used.
   */
  public int getExceptionCode() {
    return m_code;
  }

  /**
   * Every factory passes a non-null argument array, empty when the message has no placeholder, so
   * MessageFormat formats without null checks.
   */
  public static LibraryException databaseError(SQLException sqlxcp) {
    return new LibraryException(sqlxcp, DATABASE_ERROR, new Object[] {});
  }

  public static LibraryException duplicateDirectoryName(String name, String parentId) {
    return new LibraryException(DUPLICATE_DIRECTORY_NAME, new Object[] { name, parentId });
  }

  public static LibraryException fileWriteFailure(IOException ioxcp, String fileName) {
    return new LibraryException(ioxcp, FILE_WRITE_ERROR, new Object[] { fileName });
  }

  public static LibraryException fileReadFailure(IOException ioxcp, String fileName) {
    return new LibraryException(ioxcp, FILE_READ_ERROR, new Object[] { fileName });
  }

  public static LibraryException directoryNotFound(String internalId) {
    return new LibraryException(DIRECTORY_NOT_FOUND, new Object[] { internalId });
  }

  public static LibraryException entityNotFound(String internalId) {
    return new LibraryException(ENTITY_NOT_FOUND, new Object[] { internalId });
  }

  public static LibraryException noBinaryForEntity(String internalId) {
    return new LibraryException(NO_BINARY_FOR_ENTITY, new Object[] { internalId });
  }

  public static LibraryException protocolNotSupported(String protocol) {
    return new LibraryException(PROTOCOL_NOT_SUPPORTED, new Object[] { protocol });
  }

  public static LibraryException filesystemLayoutError(String directory) {
    return new LibraryException(FILESYSTEM_LAYOUT_ERROR, new Object[] { directory });
  }

  public static LibraryException deleteNonEmptyDirectory(String directory) {
    return new LibraryException(DELETE_NON_EMPTY_DIRECTORY, new Object[] { directory });
  }

  public static LibraryException noArchiveLocations() {
    return new LibraryException(NO_ARCHIVE_LOCATIONS, new Object[] {});
  }

  public static LibraryException fileInfoDBWriteFailure(SQLException sqlxcp) {
    return new LibraryException(sqlxcp, FILE_INFO_DB_WRITE_FAIL, new Object[] {});
  }

  public static LibraryException dirNotAccessibleError() {
    return new LibraryException(DIR_NOT_ACCESSIBLE, new Object[] {});

  }

  public static LibraryException fileNotPresentError() {
    return new LibraryException(FILE_NOT_PRESENT, new Object[] {});

  }

  public static LibraryException fileNotAccessibleError(IOException exp) {
    return new LibraryException(exp, FILE_NOT_ACCESSIBLE, new Object[] {});

  }

  public static LibraryException fileNotAccessibleError() {
    return new LibraryException(FILE_NOT_ACCESSIBLE, new Object[] {});

  }

  public static LibraryException noFreeSpaceAvailableError() {
    return new LibraryException(FREE_SPACE_NOT_AVAILABLE, new Object[] {});
  }

  public static LibraryException unknownError(Exception xcp) {
    return new LibraryException(xcp, UNKNOWN_ERROR, new Object[] {});
  }
  
  public static LibraryException locNotDirectory(String location) {
    // The location fills the quoted {0} in the last MESSAGES entry.
    return new LibraryException(LOC_NOT_DIRECTORY, new Object[] {location});    
  }

  /** The exception CODE that was passed to the constructor (if any). */
  private int m_code;

  /**
   * An array of arguments passed to the parameterized exception message. May be null if there are no arguments.
   */
  private Object[] m_args;

  /**
   * The underlying exception causing this one (if any). The getCause method should be used in preference to this.
   */
  private Exception m_parent = null;

  /**
   * Indicates an unknown error condition.
   */
  public static final int UNKNOWN_ERROR = 0;

  /**
   * Indicates that a database error has occurred.
   */
  public static final int DATABASE_ERROR = 1;

  /**
   * Indicates an entity matching the search criteria is not present in the database.
   */
  public static final int ENTITY_NOT_FOUND = 2;

  /**
   * Indicates a directory matching the search criteria is not present in the database.
   */
  public static final int DIRECTORY_NOT_FOUND = 3;

  /**
   * The specified network protocol is not recognized by this tool.
   */
  public static final int PROTOCOL_NOT_SUPPORTED = 4;

  /**
   * The filesystem is not correctly setup for the library to operate.
   */
  public static final int FILESYSTEM_LAYOUT_ERROR = 5;

  /**
   * Failed to read a file on the disk.
   */
  public static final int FILE_READ_ERROR = 6;

  /**
   * Failed to write a file to the disk.
   */
  public static final int FILE_WRITE_ERROR = 7;

  /**
   * A directory deletion was requested for a directory which is not empty.
   */
  public static final int DELETE_NON_EMPTY_DIRECTORY = 8;

  /**
   * A directory can not be created because a directory exists with the same name and parent Id.
   */
  public static final int DUPLICATE_DIRECTORY_NAME = 9;

  /**
   * There are no archive locations defined in the library database schema.
   */
  public static final int NO_ARCHIVE_LOCATIONS = 10;

  /**
   * The selected entity does not have any associated binary data.
   */
  public static final int NO_BINARY_FOR_ENTITY = 11;

  /**
   * There was a problem writing file info to the database for an entity
   */
  public static final int FILE_INFO_DB_WRITE_FAIL = 12;

  /**
   * There was a problem accessing directory to store data, either it doesn't exist or doesn't have permission to write
   */
  public static final int DIR_NOT_ACCESSIBLE = 13;

  /**
   * There was a problem accessing the user specified binary file. Binary may not be existing
   */
  public static final int FILE_NOT_PRESENT = 14;

  /**
   * There was a problem accessing the user specified binary file. Binary file do not have read permission etc..
   */
  public static final int FILE_NOT_ACCESSIBLE = 15;

  /**
   * There is no space available on any of the SWLIB locations
   */
  public static final int FREE_SPACE_NOT_AVAILABLE = 16;

  /**
   * This value is not an array position. getMessage maps it to the last MESSAGES entry, so that
   * text has to stay last.
   */
  public static final int LOC_NOT_DIRECTORY = 25;

  /**
   * Entry order is the lookup order: position n holds the text for code n, up to
   * FREE_SPACE_NOT_AVAILABLE at 16, followed by the LOC_NOT_DIRECTORY text. The doubled quotes in
   * the last pattern print as single quotes around the location.
   */
  private static final MessageFormat[] MESSAGES = {
      new MessageFormat("An unknown internal error has occurred. See administrator or logs for details."),
      new MessageFormat("A database error has occurred. See administrator or logs for details."),
      new MessageFormat("The entity with id {0} does not exist in the library."),
      new MessageFormat("The directory with id {0} does not exist in the library."),
      new MessageFormat("The {0} protocol is not currently supported by the library."),
      new MessageFormat(
          "The filesystem for the library is not correctly configured, or the directory {0} could not be accessed."),
      new MessageFormat("The filesystem for the library is not correctly configured, or the file {0} could not be read."),
      new MessageFormat(
          "The filesystem for the library is not correctly configured, or the file {0} could not be written."),
      new MessageFormat("The directory {0} is not empty and cannot be deleted."),
      new MessageFormat("A directory with name {0} and parent {1} already exists."),
      new MessageFormat("Software library is not correctly configured with a filesystem archive location."),
      new MessageFormat("There is no binary for the entity with id {0}."),
      new MessageFormat(
          "A databse error occured while updating file info in database for the entity. No file is associated with the entity."),
      new MessageFormat(
          "Unable to access the software library location for retrieving input stream. In case of multiple Oracle Management Serive(OMS) setup, check if the software library location is accessible from all OMS."),
      new MessageFormat("Binary file is not present in the software library location."),
      new MessageFormat(
          "Unable to access the binary file from software library location. Ensure that read permission is set on the binary file and the software library location."),
      new MessageFormat("There is no free space available on any of the swlib locations."),
      new MessageFormat("The Software Library location ''{0}'' is not a directory.")
  };

}
