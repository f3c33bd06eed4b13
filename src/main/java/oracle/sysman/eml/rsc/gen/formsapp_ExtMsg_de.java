package oracle.sysman.eml.rsc.gen;

/**
 * German default message resource bundle for forms application monitoring.
 * See <a href="formsapp_ExtMsg.html">the default bundle</a> for
 * contents.
 */

public class formsapp_ExtMsg_de extends java.util.ListResourceBundle
{
   /**
    * This must keep the indexes 0 to 4 and 6 used by the default text, or translated alerts show
    * the wrong fields.
    */
   static final Object[][] contents =
   {
    {formsapp_ExtMsgID.formsapp_name,
        "Forms-Anwendung"},
        
    {formsapp_ExtMsgID.FORMS_ALERT,
        "{0} von {1} hat den Schwellenwert verletzt. Metrik: {2} Erfasster Wert: {3}; Schwellenwert: {4}; Meldungs-Details: {6}"},

   };

   /**
    * Returns the shared static table.
    */
   public Object[][] getContents()
   {
      return contents;
   }
}
