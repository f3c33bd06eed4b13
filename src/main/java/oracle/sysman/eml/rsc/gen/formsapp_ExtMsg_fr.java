package oracle.sysman.eml.rsc.gen;

/**
 * French default message resource bundle for forms application monitoring
 * See <a href="formsapp_ExtMsg.html">the default bundle</a> for
 * contents.
 */

public class formsapp_ExtMsg_fr extends java.util.ListResourceBundle
{
   /**
    * The indexes match the default alert, with 5 unused, so one argument array serves every
    * locale.
    */
   static final Object[][] contents =
   {
    {formsapp_ExtMsgID.formsapp_name,
        "Application Forms"},
        
    {formsapp_ExtMsgID.FORMS_ALERT,
        "{0} de {1} a violé le seuil. Mesure : {2} ; valeur collectée : {3} ; valeur de seuil : {4} ; détails du message : {6}"},

   };

   /**
    * Returns the shared static table.
    */
   public Object[][] getContents()
   {
      return contents;
   }
}
