package oracle.sysman.eml.rsc.gen;

/**
 * Message keys for message reporting
 */
public class composite_ExtMsgID
{
  
 /**
  * The value equals the constant's name, so bundle rows and callers can match on either form.
  */
 public static final String composite_name="composite_name";
  
}
