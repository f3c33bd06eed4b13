/*
 * Brazilian Portuguese display names for the six severity keys, chosen under SeverityBundle's base
 * name for the pt_BR locale. A plain pt locale falls back to the base table.
 */
package oracle.javatools.status;

public class SeverityBundle_pt_BR extends java.util.ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * The accented literals depend on the source encoding used to compile. Keys are SeverityBundle's
   * constants.
   */
  static final Object[][] contents =
     {{SeverityBundle.STATUS_ADVISORY, "Recomendação"},
      {SeverityBundle.STATUS_ERROR, "Erro"},
      {SeverityBundle.STATUS_WARNING, "Advertência"},
      {SeverityBundle.STATUS_OK, "OK"},
      {SeverityBundle.STATUS_UNKNOWN, "Desconhecido"},
      {SeverityBundle.STATUS_INCOMPLETE, "Incompleto"}};
    /**
     * These repeat SeverityBundle's key values; the table above uses the base class's constants
     * instead of these.
     */
    public static final String STATUS_ADVISORY = "STATUS_ADVISORY";
    public static final String STATUS_ERROR = "STATUS_ERROR";
    public static final String STATUS_WARNING = "STATUS_WARNING";
    public static final String STATUS_OK = "STATUS_OK";
    public static final String STATUS_UNKNOWN = "STATUS_UNKNOWN";
    public static final String STATUS_INCOMPLETE = "STATUS_INCOMPLETE";
}
