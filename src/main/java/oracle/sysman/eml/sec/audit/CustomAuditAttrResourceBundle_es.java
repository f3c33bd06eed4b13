/*
 * Gives Spanish text for all twelve keys of the default bundle, keyed by the shared constants.
 * Because it extends ListResourceBundle and not the default bundle, it inherits no rows by
 * subclassing, so each key added to the key class also needs a Spanish row here.
 */
package oracle.sysman.eml.sec.audit;

import java.util.ListResourceBundle;

public class CustomAuditAttrResourceBundle_es extends ListResourceBundle
{

  /**
   * Returns the static array that ListResourceBundle turns into its key map on first lookup.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * COMP_LENGTH_ERROR keeps its {0} slot for MessageFormat: with a MAX_LENGTH of 4000 the message
   * ends "...La longitud máxima permitida es 4000 caracteres". The handler does not format the
   * other rows; it uses them as plain text. A null key or value in any row would make
   * ListResourceBundle fail when it builds its map.
   */
  static final Object[][] contents =
  { 
		    {CustomAuditAttrResourceBundleID.CUSTOM_AUDIT_GLOBAL_HEADER,"Atributos de Auditoría"},
		    {CustomAuditAttrResourceBundleID.CUSTOM_AUDIT_PAGE_HEADER,
		    		"Atributos de Auditoría Personalizados"},
		    {CustomAuditAttrResourceBundleID.CUSTOM_AUDIT_AFTER_LOGIN_PROMPT,
		            		"Se ha conectado correctamente a Enterprise Manager. Debe especificar los valores para los atributos personalizados obligatorios para seguir navegando."},
		    {CustomAuditAttrResourceBundleID.OVERVIEW,"Visión General"},
		    {CustomAuditAttrResourceBundleID.OVERVIEW_DETAIL_PART1,
		    		"El marco de auditoría de EM genera y almacena un registro de auditoría para la acción del usuario de EM, que se predefine en el marco de auditoría de EM. Cada registro de auditoría contiene los detalles del registro de auditoría que se ha registrado con el marco de auditoría."},
		    {CustomAuditAttrResourceBundleID.OVERVIEW_DETAIL_PART2,
                		"Aparte del juego predefinido de atributos de auditoría capturados con cada registro de auditoría, puede capturar otros atributos. Estos atributos se pueden definir durante el tiempo de ejecución y pueden tener registros de auditoría correlacionados con estos atributos."},
		    {CustomAuditAttrResourceBundleID.CUSTOM_AUDIT_PREF_PROMPT,
		    		"Los atributos personalizados se almacenan con los registros de auditoría predefinidos para Enterprise Manager. Puede modificar los valores para cada uno de estos atributos personalizados desde aquí."},
		    {CustomAuditAttrResourceBundleID.CONF_MSG,
		    	"Atributos de auditoría personalizados guardados correctamente"},
		    {CustomAuditAttrResourceBundleID.GEN_ERROR_MSG,
		                "Error al guardar los atributos personalizados. Consulte los archivos log para obtener más información."},
		    {CustomAuditAttrResourceBundleID.COMP_LENGTH_ERROR,
		        "Se ha excedido la longitud máxima. La longitud máxima permitida es {0} caracteres" },
		    {CustomAuditAttrResourceBundleID.GEN_COMP_ERR_MSG, "Corrija los siguientes errores:"},
		    {CustomAuditAttrResourceBundleID.COMP_ERR_INST_MSG,
		        "Introduzca un valor inferior a la longitud máxima permitida"}
  };
}
