/*
 * Provides the Spanish texts for the emx message keys, built the same way as the other language
 * tables. The static contents array maps each EmxMsgID constant to one Spanish sentence, and
 * getContents exposes it so that ListResourceBundle can fill its lookup map lazily on the first
 * key request. It lists the same keys in the same order as the German table, so when a message is
 * added, both tables need a matching row.
 */
package oracle.sysman.emx;

import java.util.ListResourceBundle;

/**
 * Kept public with the default no-argument constructor so that ResourceBundle.getBundle can create
 * it by reflection for a Spanish locale.
 */
public class EmxMsg_es extends ListResourceBundle {
                                                                        
   /**
    * Read by ListResourceBundle only while it builds its lookup map. A row with a non-String key
    * or a null value would make that load throw instead of returning a message.
    */
   public Object[][] getContents()
   {
      // Returns the same static array object on every call; nothing is copied.
      return contents;
   }
                                                                                
   /**
    * Each message is a single literal on one line. Escaped double quotes in
    * INCONSISTENT_REPORT_VERSIONS_ERR put literal quotation marks around the {0} plug-in name,
    * while {1} carries the versions found. Argument positions follow the key, not the word order
    * of the sentence. For example, TARGET_EXISTS_ERROR takes the target type as {0} and the agent
    * as {1}, and CANNOT_RENAME_FILE_ERROR takes the source file as {0} and the new name as {1}.
    * The FUNC_DESC and REQ_DESC rows hold the same text as in the German table.
    */
   static final Object[][] contents = {
      {EmxMsgID.CANNOT_ACQUIRE_LOCK_ERROR, "No se ha podido obtener un bloqueo. Hay otra operaci\u00f3n en curso. Vuelva a intentarlo m\u00e1s tarde."},
      {EmxMsgID.CORRUPT_MPA_INVENTORY_ERROR, "El plugin de gesti\u00f3n tiene un inventario corrupto"},
      {EmxMsgID.INVALID_TTD_ERROR, "La definici\u00f3n del tipo de destino (metadatos) almacenada en este plugin de gesti\u00f3n no es v\u00e1lida"},
      {EmxMsgID.METADATA_DEPLOY_INTERNAL_ERROR, "Se ha producido un error interno al desplegar la definici\u00f3n del tipo de destino. Aseg\u00farese de que este plugin de gesti\u00f3n es v\u00e1lido. Consulte los archivos log de OMS para obtener m\u00e1s informaci\u00f3n."},
      {EmxMsgID.METADATA_UNDEPLOY_INTERNAL_ERROR, "Se ha producido un error interno al anular el despliegue de la definici\u00f3n del tipo de destino. Consulte los archivos log de OMS para obtener m\u00e1s informaci\u00f3n."},
      {EmxMsgID.NO_SUCH_MP_ERROR, "No existe el plugin de gesti\u00f3n {0}:{1}"},
      {EmxMsgID.IO_ERROR, "Se ha producido un error al leer o escribir el contenido del plugin de gesti\u00f3n"},
      {EmxMsgID.REPORTS_BAD_COMPONENT_ERR, "El plugin de gesti\u00f3n tiene informes no v\u00e1lidos"},
      {EmxMsgID.INTERNAL_ERROR, "Se ha producido un error interno. Se han escrito los detalles en los archivos log de OMS."},
      {EmxMsgID.INVALID_JOB_TYPE_ERROR, "Este plugin de gesti\u00f3n tiene definiciones de tipo de trabajo no v\u00e1lidas"},
      {EmxMsgID.REPORTS_DEPLOY_INTERNAL_ERROR, "Se ha producido un error interno al desplegar las definiciones de informe. Aseg\u00farese de que este plugin de gesti\u00f3n es v\u00e1lido. Consulte los archivos log de OMS para obtener m\u00e1s informaci\u00f3n."},
      {EmxMsgID.REPORTS_UNDEPLOY_INTERNAL_ERROR, "Se ha producido un error interno al anular el despliegue de las definiciones de informe. Consulte los archivos log de OMS para obtener m\u00e1s informaci\u00f3n."},
      {EmxMsgID.FILE_NOT_FOUND_ERROR, "No se ha encontrado el archivo {0}"},
      {EmxMsgID.FUNC_DESC, "FUNCTIONAL DESCRIPTION"},
      {EmxMsgID.REQ_DESC, "REQUIREMENTS DESCRIPTION"},
      {EmxMsgID.JOB_TYPE_DEPLOY_INTERNAL_ERROR, "Se ha producido un error interno al desplegar las definiciones de tipo de trabajo. Aseg\u00farese de que este plugin de gesti\u00f3n es v\u00e1lido. Consulte los archivos log de OMS para obtener m\u00e1s informaci\u00f3n."},
      {EmxMsgID.JOB_TYPE_UNDEPLOY_INTERNAL_ERROR, "Se ha producido un error interno al anular el despliegue de las definiciones de tipo de trabajo. Consulte los archivos log de OMS para obtener m\u00e1s informaci\u00f3n."},
      {EmxMsgID.INVALID_AGENT_ERROR, "El agente {0} no es funcional. Aseg\u00farese de que el agente est\u00e9 instalado y configurado correctamente."},
      {EmxMsgID.INVALID_AGENT_OS_ERROR, "El plugin de gesti\u00f3n no es compatible con la plataforma del sistema operativo del agente {0}"},
      {EmxMsgID.INVALID_AGENT_VERSION_ERROR, "Este plugin de gesti\u00f3n no es compatible con la versi\u00f3n del agente {0}"},
      {EmxMsgID.MP_PROPERTY_MISMATCH_ERROR, "La propiedad del plugin de gesti\u00f3n {0} tiene un valor {1} que no es compatible con el valor de {2}"},
      {EmxMsgID.NO_SUCH_GROUP_ERROR, "No existe el grupo {0}"},
      {EmxMsgID.REPOSITORY_COMMUNICATION_ERROR, "Se ha producido un error al comunicarse con el repositorio de EM. Puede estar ca\u00eddo o ser inaccesible."},
      {EmxMsgID.SQL_DEPLOY_INTERNAL_ERROR, "Se ha producido un error interno al desplegar las entradas de plugin de gesti\u00f3n del tipo {0}. Aseg\u00farese de que este plugin de gesti\u00f3n es v\u00e1lido. Consulte los archivos log de OMS para obtener m\u00e1s informaci\u00f3n."},
      {EmxMsgID.SQL_UNDEPLOY_INTERNAL_ERROR, "Se ha producido un error interno al anular el despliegue de las entradas de plugin de gesti\u00f3n del tipo {0}. Aseg\u00farese de que este plugin de gesti\u00f3n es v\u00e1lido. Consulte los archivos log de OMS para obtener m\u00e1s informaci\u00f3n."},
      {EmxMsgID.INCONSISTENT_REPORT_VERSIONS_ERR, "El repositorio de EM es inconsistente. Todas las definiciones de informes para el nombre del plugin de gesti\u00f3n \"{0}\" no tienen la misma versi\u00f3n: {1}"},
      {EmxMsgID.CANNOT_RENAME_FILE_ERROR, "No se puede actualizar el archivo de plugins de gesti\u00f3n (fallo del cambio de nombre del archivo {0} a {1})"},
      {EmxMsgID.SAX_PARSE_ERROR, "El plugin de gesti\u00f3n tiene un formato XML incorrecto"},
      {EmxMsgID.AGENT_DEPLOYMENT_FAILED_ERROR, "Fallo en la operaci\u00f3n de despliegue en el agente con un estado de error"},
      {EmxMsgID.AGENT_UNDEPLOYMENT_FAILED_ERROR, "Fallo de la operaci\u00f3n Anular Despliegue en el agente con un estado de error"},
      {EmxMsgID.UNKNOWN_ERROR, "El estado del despliegue es desconocido. Otra operaci\u00f3n est\u00e1 en curso o bien la \u00faltima operaci\u00f3n ha encontrado un fallo en el sistema. Si el estado desconocido contin\u00faa, repita el despliegue/anulaci\u00f3n de despliegue."},
      {EmxMsgID.OPERATION_FAILED_ERROR, "Se ha producido al menos un error. Consulte la p\u00e1gina Estado de Despliegue para obtener m\u00e1s informaci\u00f3n."},
      {EmxMsgID.AGENT_OPERATION_ERROR, "No se han podido ejecutar las operaciones en el agente"},
      {EmxMsgID.AGENT_RELOAD_ERROR, "No se ha podido recargar el agente"},
      {EmxMsgID.TARGET_EXISTS_ERROR, "Se han encontrado destinos de tipo {0} en el agente {1}. Se deben eliminar todos los destinos de ese tipo del agente antes de poder anular el despliegue del plugin de gesti\u00f3n."},
      {EmxMsgID.AGENT_COMMUNICATION_ERROR, "Se ha producido un error al comunicarse con el agente. Puede estar ca\u00eddo o ser inaccesible."},
      {EmxMsgID.NO_PREF_CREDS_FOUND_ERROR, "No se han definido las credenciales preferidas para {0}"},
      {EmxMsgID.WRITE_TO_BLOB_ERROR, "Se ha producido un error al comunicarse con el repositorio de EM: No se ha podido escribir en un objeto BLOB. El repositorio puede estar ca\u00eddo o ser inaccesible."},
      {EmxMsgID.AGENT_INVALID_CREDS_ERROR, "El agente no ha reconocido las credenciales proporcionadas"}
   };
}
