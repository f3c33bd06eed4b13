package oracle.sysman.eml.rsc.gen;

/**
 * Spanish default message resource bundle for forms application monitoring.
 * See <a href="formsapp_ExtMsg.html">the default bundle</a> for
 * contents.
 */

public class formsapp_ExtMsg_es extends java.util.ListResourceBundle
{
   /**
    * This keeps the same indexes as the default alert, 0 to 4 and then 6, with 5 skipped.
    */
   static final Object[][] contents =
   {
    {formsapp_ExtMsgID.formsapp_name,
        "Aplicación Forms"},
        
    {formsapp_ExtMsgID.FORMS_ALERT,
        "{0} de {1} ha violado el umbral; métrica: {2}; valor recopilado: {3}; valor de umbral: {4}; detalles del mensaje: {6}"},

   };

   /**
    * Returns the shared static table.
    */
   public Object[][] getContents()
   {
      return contents;
   }
}
