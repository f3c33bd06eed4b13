package oracle.sysman.eml.rsc.gen;

/**
 * Message keys for message reporting
 */
public class formsapp_ExtMsgID
{
  
 /**
  * The values equal the names; FORMS_ALERT expects at least seven positional arguments, 0 to 6.
  */
 public static final String formsapp_name="formsapp_name";
 public static final String FORMS_ALERT="FORMS_ALERT";
  
}
