package oracle.classloader.util;

/**
 * A structure to hold a path name and its include-archives flag.
 *
 */
public class PathElement {
  private String     pathName;
  private boolean    includeArchives;

  /**
   * Constructor PathElement.
   * 
   * @param pathName
   * @param includeArchives
   */
  public PathElement(String pathName, boolean includeArchives) {
    super();
    this.pathName = pathName;
    this.includeArchives = includeArchives;
  }

  /**
   * Getter PathName.
   * 
   * @return PathName;
   */
  public String getPathName() {
    return pathName;
  }

  /**
   * Getter for IncludeArchives.
   * 
   * @return IncludeArchives
   */
  public boolean getIncludeArchivesFlag() {
    return includeArchives;
  }

  /**
   * PathElements are considered equal when the path name and include archive flags are 
   * equal
   * @param o
   * @return true if equal
   */
  public boolean equals(Object o) {
    // Any exception, such as ClassCastException for another type or NullPointerException for null
    // input or a null path, is logged and yields false.
    boolean status = false;
    try {
        PathElement elem = (PathElement)o;
        // hashCode() is not overridden here, so equal elements need not hash alike in hashed
        // collections.
        if ( this.pathName.equals(elem.getPathName()) )
        {   
            if(this.getIncludeArchivesFlag() == elem.getIncludeArchivesFlag() )
                status = true;
        }
    }
    catch (Exception ex)
    {
      ClassLoadLogger.logException ("Failed at PathElement.equals() with exception", ex, true);
    }
    return status;
  }
}
