package oracle.sysman.eml.rsc.gen;

/**
 * Italian default message resource bundle for forms application monitoring.
 * See <a href="formsapp_ExtMsg.html">the default bundle</a> for
 * contents.
 */

public class formsapp_ExtMsg_it extends java.util.ListResourceBundle
{
   /**
    * Uses argument indexes 0 to 4 and 6 like the default alert, so the caller's array shape stays
    * the same.
    */
   static final Object[][] contents =
   {
    {formsapp_ExtMsgID.formsapp_name,
        "Applicazione Forms"},
        
    {formsapp_ExtMsgID.FORMS_ALERT,
        "{0} da {1} ha superato la soglia. Metrica: {2}. Valore raccolto: {3}. Valore della soglia: {4}. Dettagli messaggio: {6}"},

   };

   /**
    * Returns the shared static table.
    */
   public Object[][] getContents()
   {
      return contents;
   }
}
