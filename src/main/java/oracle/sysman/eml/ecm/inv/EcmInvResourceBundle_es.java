/*
 * Supplies the Spanish texts for the inventory and patch pages under the same EcmInvMsgID keys as
 * EcmInvResourceBundle. Java's ResourceBundle lookup chooses this class by its _es suffix for
 * Spanish locales, including regional ones such as es_MX that have no class of their own. The base
 * bundle is its parent for any key missing here, though every key of the base has a row in this
 * array. Some values equal the English, such as Hardware, Host and No, yet are listed so lookups
 * are answered here.
 */
package oracle.sysman.eml.ecm.inv;

import java.util.ListResourceBundle;

/** A resource bundle for EcmInv.
 * 
 * @see EcmInvBean
 */
public class EcmInvResourceBundle_es extends ListResourceBundle
{
  /** Get the contents of the resource bundle.
   * @return Contents of the resource bundle.
   */
  @Override
  public Object[][] getContents()
  {
    // Hands ListResourceBundle the shared static array unchanged; it is read into a lookup map
    // when this bundle instance first needs it, and later changes to the array's rows do not reach
    // that map.
    return contents;
  }

  /**
   * Accented vowels are kept as Unicode escape sequences, so the compiled strings hold the real
   * characters whatever the source file's encoding. Long entries appear either as one literal, as
   * in PATCHES_LBL_STRING, or as joined pieces. When a text is split into pieces, the space
   * between words must sit at the end or start of a piece, or the joined words run together. The
   * placeholder sets match the base: OS_LABEL still expects four arguments and HW_LABEL three, so
   * "x86", "64-bit" and an empty value give "Hardware: x86 64-bit" here as in English.
   */
  static final Object[][] contents =
  {
    {EcmInvMsgID.COMPOSITE_TARGET_DRILL_ID_MSG, " en el destino compuesto {0}"}, //$NON-NLS-1$
    {EcmInvMsgID.COMPOSITE_TARGET_DRILL_ID_MSG_BOLDED, " en el destino compuesto <b>{0}</b>"}, //$NON-NLS-1$

    // Patches table messages
    {
          EcmInvMsgID.PATCHES_LBL_STRING,
          "Esta tabla muestra los parches temporales \u00fanicos para todas las instalaciones de <b>{0}</b> {1} y muestra el n\u00famero de instalaciones <b>{2}</b> en las que est\u00e1 instalado cada parche."}, //$NON-NLS-1$
    {EcmInvMsgID.OS_LABEL, "Sistema Operativo: {0} {1} {2}{3}"}, //$NON-NLS-1$
    {
          EcmInvMsgID.OS_PATCHES_LBL,
          "Esta tabla muestra los parches de sistema operativo \u00fanicos para instalaciones de <b>{0}</b>{1} y muestra el n\u00famero de instalaciones de <b>{2}</b> donde est\u00e1 instalado cada parche de sistema operativo."}, //$NON-NLS-1$
    {EcmInvMsgID.HW_LABEL, "Hardware: {0} {1}{2}"}, //$NON-NLS-1$
    {
          EcmInvMsgID.OS_WITH_PATCH,
          "La siguiente tabla muestra los hosts que tienen un parche <b>{0}</b> instalado en <b>{1}</b>"}, //$NON-NLS-1$
    {
          EcmInvMsgID.OS_NO_PATCH,
          "La siguiente tabla muestra los hosts que no tienen el parche <b>{0}</b> instalado en <b>{1}</b>."}, //$NON-NLS-1$
    {
          EcmInvMsgID.SW_WITH_PATCH,
          "La siguiente tabla muestra los directorios ra\u00edz de Oracle que tienen el parche temporal <b>{0}</b> aplicado a <b>{1}</b>."}, //$NON-NLS-1$
    {
          EcmInvMsgID.SW_NO_PATCH,
          "La siguiente tabla muestra los directorios ra\u00edz de Oracle que no tienen el parche temporal <b>{0}</b> aplicado a <b>{1}</b>."}, //$NON-NLS-1$

    {
          EcmInvMsgID.CLASS_NOT_REGISTERED,
          "Clase no registrada correctamente para el tipo de configuraci\u00f3n:{0}."}, //$NON-NLS-1$
    {
          EcmInvMsgID.TABLE_CREATION_FAILED,
          "La tabla de inventario no se ha creado correctamente"}, //$NON-NLS-1$

    {EcmInvMsgID.SW_PATCH_HEADER, "Instalaciones: Parche Temporal "}, //$NON-NLS-1$
    {EcmInvMsgID.SW_NO_PATCH_HEADER, "No Instalado: Parche Temporal "}, //$NON-NLS-1$

    // Pulldown values
    {EcmInvMsgID.DB_COL_HEADER, "Bases de Datos"}, //$NON-NLS-1$
    {EcmInvMsgID.IAS_COL_HEADER, "Servidores de Aplicaciones"}, //$NON-NLS-1$
    {EcmInvMsgID.OCS_COL_HEADER, "Componentes de Oracle Collaboration Suite"}, //$NON-NLS-1$

    {EcmInvMsgID.HW_PULLDOWN_LABEL, "Hardware"}, //$NON-NLS-1$
    {EcmInvMsgID.OS_PULLDOWN_LABEL, "Sistemas Operativos"}, //$NON-NLS-1$
    {EcmInvMsgID.DB_PULLDOWN_LABEL, "Bases de Datos"}, //$NON-NLS-1$
    {EcmInvMsgID.IAS_PULLDOWN_LABEL, "Servidores de Aplicaciones"}, //$NON-NLS-1$
    {EcmInvMsgID.OCS_PULLDOWN_LABEL, "Componentes de Oracle Collaboration Suite"}, //$NON-NLS-1$

    // Critical patch messages    
    {
          EcmInvMsgID.CRITICAL_PATCH_NOT_AVAIL,
          "Asesores de Parches Cr\u00edticos No Configurados"}, //$NON-NLS-1$
    {EcmInvMsgID.CONFIGURE, "Configurar"}, //$NON-NLS-1$
    {EcmInvMsgID.CRITICAL_PATCH_COUNT, "Asesores de Parches"}, //$NON-NLS-1$
    {
          EcmInvMsgID.CRITICAL_PATCH_HOMES,
          "Directorios Ra\u00edz de Oracle Afectados"}, //$NON-NLS-1$
    {
          EcmInvMsgID.NO_CRITICAL_PATCHES,
          "Ning\u00fan Asesor de Parches Cr\u00edticos Pendiente"}, //$NON-NLS-1$

    // Interim Patch List Page
    {
          EcmInvMsgID.INTERIM_PATCHES_APPLIED,
          "Parches Temporales Aplicados para {0}{1}"}, //$NON-NLS-1$
    {
          EcmInvMsgID.INTERIM_PATCH_EXPLANATION,
          "Enterprise Manager s\u00f3lo detecta los parches temporales aplicados a las versiones recientes del software" + 
                " de Oracle. Los parches temporales se pueden detectar para las " +
                "bases de datos Oracle de la versi\u00f3n 9.2 o posterior y para " +
                "los servidores de aplicaciones Oracle de la versi\u00f3n 10g o posterior."}, //$NON-NLS-1$
    
    {
          EcmInvMsgID.CRITICAL_PATCHES_WARNING_MSG,
          "Hay {0} asesores de parches cr\u00edticos que se aplican a este directorio ra\u00edz."}, //$NON-NLS_1$
    {
          EcmInvMsgID.CRITICAL_PATCHES_WARNING_LABEL,
          "Ver Asesores de Parches Cr\u00edticos"}, //$NON-NLS_1$
    {EcmInvMsgID.NAME, "Nombre"}, //$NON-NLS-1$
    {EcmInvMsgID.HOST, "Host"}, //$NON-NLS-1$
    {EcmInvMsgID.OS, "Sistema Operativo"}, //$NON-NLS-1$
    {EcmInvMsgID.HARDWARE, "Hardware"}, //$NON-NLS-1$
    {EcmInvMsgID.DETAILS, "Ver Detalles"}, //$NON-NLS-1$

    {
          EcmInvMsgID.NUM_HOSTS_INSTALLED,
          "N\u00famero de Hosts con Parche Instalado"}, //$NON-NLS-1$
    {
          EcmInvMsgID.NUM_HOSTS_NOT_INSTALLED,
          "N\u00famero de Hosts sin Parche Instalado"}, //$NON-NLS-1$

    {
          EcmInvMsgID.OS_PATCHES_HEADER,
          "Parches del Sistema Operativo: {0}{1}"}, //$NON-NLS-1$

    {EcmInvMsgID.PATCHES_INSTALLED_HEADER, "Instalado: Parche {0}"}, //$NON-NLS-1$
    {
          EcmInvMsgID.PATCHES_NOT_INSTALLED_HEADER,
          "No Instalado: Parche {0}"}, //$NON-NLS-1$

    {EcmInvMsgID.APPLY_PATCH, "Aplicar Parche"}, //$NON-NLS-1$

    {EcmInvMsgID.NO, "No"}, //$NON-NLS-1$
    {
          EcmInvMsgID.INTERIM_PATCHES_APPLIED_COL,
          "Parches Temporales Aplicados"}, //$NON-NLS-1$

    {
          EcmInvMsgID.ARU_JOB_FAILED,
          "El trabajo de actualizaci\u00f3n de tabla de versi\u00f3n no se ha ejecutado " +
                "correctamente en las \u00faltimas 72 horas. Oracle recomienda que este " +
                "trabajo se ejecute a diario para asegurarse de que la tabla de versi\u00f3n est\u00e1 actualizada"}, //$NON-NLS-1$

    {
          EcmInvMsgID.RUN_JOB_LBL,
          "Ejecutar Trabajo de Actualizaci\u00f3n de Tabla de Versi\u00f3n"}, //$NON-NLS-1$

  };
}
