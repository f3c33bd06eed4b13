package oracle.sysman.eml.rsc.gen;

/**
 * English variant that adds no entries of its own. It exists so the en locale resolves, and it
 * inherits every row from host_group_ExtMsg.
 */
public class host_group_ExtMsg_en extends host_group_ExtMsg
{

  /**
   **  Constructor.  Create a new resource bundle
   **/
  public host_group_ExtMsg_en()
  {

  }
}
