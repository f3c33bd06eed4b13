package oracle.sysman.eml.ip.render.elem.emr.services.charts;

public interface EMRChartConstants {
  /**
   * Directory name under the web application root. It is used both for the file path on disk and
   * for the URL path, so the two must stay the same.
   */
  static final String IMAGE_DIR = "slImages";
  
  /** Constant value for Timeband style Beveled */
  static final String BEVELED_TIMEBAND = "BEVELED" ;
  
  /** Constant value for Timeband style Fill */
  static final String FILL_TIMEBAND = "FILLEDGE" ;
  
  /** condition symbols **/
  public static final String GREATER_THAN_EQUAL_TO=">=";
  /**
   * These symbols are public and may be compared with user-supplied condition text, so changing
   * one changes what matches.
   */
  public static final String EQUAL_TO="=";
  public static final String LESS_THAN_EQUAL_TO="<=";
  
}
