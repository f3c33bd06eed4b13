/*
 * Base English texts for forms application monitoring: a display name and an alert message
 * template.
 */
package oracle.sysman.eml.rsc.gen;

/**
 * Default message resource bundle for forms application monitoring.
 */

public class formsapp_ExtMsg extends java.util.ListResourceBundle
{
   /**
    * The alert text places arguments 0 to 4 and 6; argument 5 does not appear in it.
    */
   static final Object[][] contents =
   {
    {formsapp_ExtMsgID.formsapp_name,
        "Forms Application"},
        
    {formsapp_ExtMsgID.FORMS_ALERT,
       "{0} from {1} violated the threshold; Metric: {2}; Collected value: {3}; Threshold value: {4}; Message details: {6}"},

   };

   public Object[][] getContents()
   {
      return contents;
   }
}
