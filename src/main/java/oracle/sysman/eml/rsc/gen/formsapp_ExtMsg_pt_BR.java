package oracle.sysman.eml.rsc.gen;

/**
 * Portuguese (Brazil) default message resource bundle for forms application monitoring.
 * See <a href="formsapp_ExtMsg.html">the default bundle</a> for
 * contents.
 */

public class formsapp_ExtMsg_pt_BR extends java.util.ListResourceBundle
{
   /**
    * The application name stays in English, and the alert keeps the default's argument indexes, 0
    * to 4 and 6.
    */
   static final Object[][] contents =
   {
    {formsapp_ExtMsgID.formsapp_name,
        "Forms Application"},
        
    {formsapp_ExtMsgID.FORMS_ALERT,
        "{0} de {1} violou o limite; Métrica: {2}; Valor coletado: {3}; Valor limite: {4}; Detalhes da mensagem: {6}"},

   };

   /**
    * Returns the shared static table.
    */
   public Object[][] getContents()
   {
      return contents;
   }
}
