/*
 * Holds the print settings as plain fields with getters and setters, starting from the defaults on
 * the fields: 10 point Monospaced, colours and font styles on, a file header and page numbers, no
 * line numbers, and long lines wrapped. clone gives an independent copy, so a caller can change
 * the copy without touching the options it came from; a subclass such as the HTML options has its
 * own fields copied by the same call.
 */
package oracle.javatools.editor.print;

/**
 * How a document is printed: font, what goes on the page and how long lines are handled.
 */
public class PrintOptions implements Cloneable {
  /** Long lines are cut at the page edge. */
  public static final int WRAP_NONE = 0;
  /** Long lines continue on the next printed line, marked with the wrap symbol. */
  public static final int WRAP_LINES = 1;
  /** No line numbers. */
  public static final int LINE_NUMBERS_NONE = 0;
  /** Every line is numbered. */
  public static final int LINE_NUMBERS_ALL = 1;

  private String _fontFamily = "Monospaced";
  private int _fontSize = 10;
  private boolean _printColors = true;
  private boolean _printFontStyles = true;
  private boolean _printFileHeader = true;
  private boolean _printPageNumbers = true;
  /**
   * Takes one of the LINE_NUMBERS_ constants; the setter stores any int it is given.
   */
  private int _printLineNumbers = LINE_NUMBERS_NONE;
  /**
   * Takes one of the WRAP_ constants.
   */
  private int _wrapBehavior = WRAP_LINES;
  private String _wrapSymbol = "\u21b5";

  public String getFontFamily() {
    return _fontFamily;
  }

  public void setFontFamily(String fontFamily) {
    _fontFamily = fontFamily;
  }

  public int getFontSize() {
    return _fontSize;
  }

  public void setFontSize(int fontSize) {
    _fontSize = fontSize;
  }

  public boolean getPrintColors() {
    return _printColors;
  }

  public void setPrintColors(boolean printColors) {
    _printColors = printColors;
  }

  public boolean getPrintFontStyles() {
    return _printFontStyles;
  }

  public void setPrintFontStyles(boolean printFontStyles) {
    _printFontStyles = printFontStyles;
  }

  public boolean getPrintFileHeader() {
    return _printFileHeader;
  }

  public void setPrintFileHeader(boolean printFileHeader) {
    _printFileHeader = printFileHeader;
  }

  public boolean getPrintPageNumbers() {
    return _printPageNumbers;
  }

  public void setPrintPageNumbers(boolean printPageNumbers) {
    _printPageNumbers = printPageNumbers;
  }

  public int getPrintLineNumbers() {
    return _printLineNumbers;
  }

  public void setPrintLineNumbers(int printLineNumbers) {
    _printLineNumbers = printLineNumbers;
  }

  public int getWrapBehavior() {
    return _wrapBehavior;
  }

  public void setWrapBehavior(int wrapBehavior) {
    _wrapBehavior = wrapBehavior;
  }

  public String getWrapSymbol() {
    return _wrapSymbol;
  }

  public void setWrapSymbol(String wrapSymbol) {
    _wrapSymbol = wrapSymbol;
  }

  public Object clone() {
    try {
      // Object.clone copies each field one for one, which is enough here because every field is a
      // primitive or an immutable String.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      // Unreachable while the class implements Cloneable; wrapping it spares callers a checked
      // exception.
      throw new IllegalStateException(e);
    }
  }
}
