/*
 * Holds a column range and a header for a cigar chart column; the bounds are stored unchecked, and
 * the two public flags stay false unless set.
 */
package oracle.sysman.eml.ip.render.elem.webapps;

public class CigarChartSetupInfo
{
  /**
   * One-based index of the first column merged into the cigar; callers subtract one before
   * indexing.
   */
  int colStartInd;
  int colEndInd;
  String cigarColHeader;
  public boolean isSingleColumn;
  public boolean showAnnotation;

  public CigarChartSetupInfo(int startInd, int endInd, String header)
  {
    colStartInd = startInd;
    colEndInd = endInd;
    cigarColHeader = header;
  }

  public void setColStartInd(int colStartInd)
  {
    this.colStartInd = colStartInd;
  }

  public int getColStartInd()
  {
    return colStartInd;
  }

  public void setColEndInd(int colEndInd)
  {
    this.colEndInd = colEndInd;
  }

  public int getColEndInd()
  {
    return colEndInd;
  }

  public void setCigarColHeader(String cigarColHeader)
  {
    this.cigarColHeader = cigarColHeader;
  }

  public String getCigarColHeader()
  {
    return cigarColHeader;
  }
}
