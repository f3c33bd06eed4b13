package oracle.javatools.editor.print;

/**
 * How a document is written as HTML: the print options plus the page's character set, the
 * column long lines wrap at, anchors, font information and a time stamp.
 */
public class HTMLGeneratorOptions extends PrintOptions {
  private String _charsetEncoding = "UTF-8";
  private int _wrapColumn = 80;
  private boolean _useAnchors = true;
  private boolean _useFontInfo = true;
  private boolean _printTimeStamp = true;

  public String getCharsetEncoding() {
    return _charsetEncoding;
  }

  public void setCharsetEncoding(String charsetEncoding) {
    _charsetEncoding = charsetEncoding;
  }

  public int getWrapColumn() {
    return _wrapColumn;
  }

  public void setWrapColumn(int wrapColumn) {
    _wrapColumn = wrapColumn;
  }

  public boolean getUseAnchors() {
    return _useAnchors;
  }

  public void setUseAnchors(boolean useAnchors) {
    _useAnchors = useAnchors;
  }

  public boolean getUseFontInfo() {
    return _useFontInfo;
  }

  public void setUseFontInfo(boolean useFontInfo) {
    _useFontInfo = useFontInfo;
  }

  public boolean getPrintTimeStamp() {
    return _printTimeStamp;
  }

  public void setPrintTimeStamp(boolean printTimeStamp) {
    _printTimeStamp = printTimeStamp;
  }
}
