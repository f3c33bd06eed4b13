package oracle.sysman.eml.rsc.gen;

/**
 * Empty English variant. With no rows of its own, en lookups return exactly the base networkMsg
 * text.
 */
public class networkMsg_en extends networkMsg
{

  /**
   **  Constructor.  Create a new resource bundle
   **/
  public networkMsg_en()
  {

  }
}
