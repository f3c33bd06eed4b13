package oracle.sysman.eml.ecm.patch.critical.db;

/**
 * A bug object holds information about a bug. This is a
 * simple data type.
 */
public class Bug implements Comparable
{
  /*---------------------------------------------------------------
   * Instance variables
   *--------------------------------------------------------------*/
  private int _bugNumber;

  /*---------------------------------------------------------------
   * Public Methods
   *--------------------------------------------------------------*/

  // overriding the comparison method so as to help sort the bugs from lowest to highest
  public int compareTo(Object o)
  {
    Bug bug = (Bug)o;
    if (this._bugNumber > bug._bugNumber)
      return 1;
    else if (this._bugNumber < bug._bugNumber)
      return -1;
    else 
      return 0;
  }

  // overriding equals and hashCode methods to ensure no duplicate bugs
  public boolean equals(Object o)
  {
    if( !(o instanceof Bug))
      return false;
    Bug bug = (Bug)o;
    return this._bugNumber == bug._bugNumber;
  }
  
  /**
   * The bug number is its own hash, which is enough because equality uses only that number.
   */
  public int hashCode()
  {
    return _bugNumber;
  }
  
  public Bug(int bugId)
  {
    _bugNumber = bugId;
  }
  
  public int getBugNumber()
  {
    return _bugNumber;
  }
}
