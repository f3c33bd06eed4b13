package oracle.sysman.eml.rsc.gen;

/**
 * English variant that adds no entries and inherits all text from netapp_filerMsg, so en lookups
 * still resolve.
 */
public class netapp_filerMsg_en extends netapp_filerMsg
{

  /**
   **  Constructor.  Create a new resource bundle
   **/
  public netapp_filerMsg_en()
  {

  }
}
