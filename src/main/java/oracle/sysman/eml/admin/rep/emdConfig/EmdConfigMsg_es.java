/*
 * Supplies Spanish UI text for monitored-target configuration screens, keyed by fixed identifiers
 * such as MAIN_HEAD or DEL_TGT. The class extends java.util.ListResourceBundle, so
 * ResourceBundle.getBundle can select it for a Spanish locale from the _es suffix of its class
 * name. Its single getContents method hands the static contents table to the base class, which
 * builds its key lookup on first use. Callers then fetch text with getString(key). Strings
 * carrying {0} or {1} placeholders are returned unformatted, so the caller must fill them in.
 */
package oracle.sysman.eml.admin.rep.emdConfig;

import java.util.ListResourceBundle;

/**
 * A lookup for a key missing from this table goes to the parent bundle if getBundle linked one;
 * with no parent, getString throws MissingResourceException. Keys are matched exactly and
 * case-sensitively, so "main_head" does not find MAIN_HEAD. The class adds no state of its own
 * beyond the static table, so every instance shares the same pairs.
 */
public class EmdConfigMsg_es extends ListResourceBundle
{
  /**
   * The ListResourceBundle base class calls this when it first needs a key. It copies each row
   * into a map, so a null key or null value in any row would raise NullPointerException at that
   * point. If a key appeared twice, the later row would replace the earlier one. This method hands
   * out the shared static array itself, not a copy. Callers should therefore treat the array as
   * read-only, because changing a row would alter what other code sees.
   */
  public Object[][] getContents()
  {
    // The array is returned as is, with no locale logic here. Choosing this Spanish variant over
    // another language is left to ResourceBundle.getBundle.
    return contents;
  }

  static final Object[][] contents =
  {
    {
      "MAIN_HELP",
      "Si desea modificar las propiedades del destino, haga clic en el bot\u00f3n Configurar. Seg\u00fan el tipo de destino, podr\u00e1 actualizar las credenciales o seleccionar niveles de control si se ha definido el control para ese tipo de destino."
    }
    ,
    {
      "MAIN_HEAD", "Destinos Controlados"
    }
    ,
    {
      "HOME_HEAD", "Agente: {0}"
    }
    ,
    {
      "MET_HELP",
      "Oracle ha proporcionado los siguientes niveles de control por defecto. Seleccione el que mejor se ajuste a su entorno. M\u00e1s adelante puede cambiar los umbrales de alerta de m\u00e9trica por defecto desde la p\u00e1gina inicial del destino.\n" +
      "Utilice Recomendaci\u00f3n de Oracle para controlar la disponibilidad del destino, los indicadores de rendimiento global y el estado general del destino.\n " +
      "Utilice M\u00ednimo para controlar la disponibilidad del destino y los indicadores de rendimiento cr\u00edtico."
    }
    ,
    {
      "MET_DEF",
      "Oracle ha activado autom\u00e1ticamente el control de disponibilidad y rendimiento de este destino, por lo que no es necesaria ninguna configuraci\u00f3n de control adicional.  Puede editar los umbrales de m\u00e9trica desde la p\u00e1gina inicial del destino."
    }
    ,
    {
      "DIS_HELP",
      "El agente ha detectado correctamente los siguientes destinos. Al hacer clic en el bot\u00f3n Aceptar, todos los destinos de iAS y sus destinos miembros se agregar\u00e1n al control autom\u00e1ticamente."
    }
    ,
    {
      "DEL_MET",
      "Al cambiar al nivel de control M\u00ednimo, no se controlar\u00e1n las siguientes m\u00e9tricas. \u00bfDesea continuar?"
    }
    ,
    {
      "DEL_HOST",
      "Existen otros destinos controlados en este host. Antes de eliminar este destino, debe eliminar otros."
    }
    ,
    {
      "DEL_HOSTAGENT", "Para suprimir este destino, en primer lugar debe cerrar el agente de gesti\u00f3n."
    }
    ,
    {
      "DEL_TGT", "Ha seleccionado eliminar {0} ({1}). \u00bfDesea continuar?"
    }
    ,
    {
      "DEL_NOPRIV", "Debe tener el privilegio FULL TARGET para realizar esta operaci\u00f3n."
    }
    ,
    {
      "CONF_NOPRIV", "Debe tener el privilegio OPERATOR TARGET para realizar esta operaci\u00f3n."
    }
    ,
    {
      "DEL_TARGET_NOT_EXISTS", "El destino que est\u00e1 intentando eliminar ya no existe."
    }
    ,
    {
      "EDIT_TARGET_NOT_EXISTS", "El destino que est\u00e1 intentando modificar ya no existe."
    }
    ,
    {
      "CONF_GROUP",
      "Para configurar o suprimir un grupo de destinos, haga clic en Configuraci\u00f3n en la parte superior de la p\u00e1gina y haga clic en los grupos en la barra de navegaci\u00f3n vertical."
    }
    ,
    {
      "CRT_NOPRIV", "Debe tener el privilegio de sistema CREATE TARGET para realizar esta operaci\u00f3n."
    }
    ,
    {
      "EDT_HEADER", "Configuraci\u00f3n de Control"
    }
    ,
    {
      "GEN_HEADER",
      "Introduzca un nombre que identificar\u00e1 de forma \u00fanica este destino en Enterprise Manager. Los nombres de destino no pueden estar duplicados en el mismo tipo de destino."
    }
    ,
    {
      "NO_EDITABLE_PROP_TEXT", "No hay ninguna propiedad de configuraci\u00f3n editable para este destino."
    }
    ,
    {
      "DIS_HEAD", "Buscar Destinos: Resultados"
    }
    ,
    {
      "UNCONFIG_TGT", "Destinos no Configurados"
    }
    ,
    {
      "PROP_DES", "Propiedades"
    }
    ,
    {
      "NAME", "Nombre"
    }
    ,
    {
      "TGTTYPE", "Tipo"
    }
    ,
    {
      "MNTRLVL", "Nivel de Control"
    }
    ,
    {
      "MET_DESC", "Control"
    }
    ,
    {
      "UNCONF", "No Configurado"
    }
    ,
    {
      "REM_HEAD", "Eliminar {0} ({1})"
    }
    ,
    {
      "ADD_HEAD", "Agregar {0}"
    }
    ,
    {
      "EDIT", "Configurar"
    }
    ,
    {
      "ADD", "Agregar"
    }
    ,
    {
      "METLVL", "Recomendado"
    }
    ,
    {
      "MISPRO_HEAD", "Propiedades del Destino"
    }
    ,
    {
      "MISPRO", "Faltan los siguientes valores de propiedad de destino necesarios: {0}"
    }
    ,
    {
      "SUC", "Correcto"
    }
    ,
    {
      "DBSUCMSG", "La prueba de conexi\u00f3n ha sido correcta."
    }
    ,
    {
      "FAILED", "Fallo"
    }
    ,
    {
      "AGENTS", "Agentes"
    }
    ,
    {
      "TGTNAME", "Nombre del Destino"
    }
    ,
    {
      "TGT_ERR_INL", "El nombre de destino est\u00e1 vac\u00edo"
    }
    ,
    {
      "TARGET_DUP_NAME_ERR_INLINE", "{0} nombre {1} ya existe"}
    ,
    {
      "TGT_ERR_ACT", "El nombre de destino est\u00e1 vac\u00edo"
    }
    ,
    {
      "DB_RESP_HEAD", "Medida de Respuesta"
    }
    ,
    {
      "DB_RESP_HELP", "Puede especificar un bloque PL/SQL que se ejecutar\u00e1 para determinar el valor de 'respuesta de comando representativo' para este destino."
    }
    ,
    {
      "DB_RESP_PROM", "Bloque PL/SQL:"
    }
    ,
    {
      "AGT", "Agente"
    }
    ,
    {
      "MANAGEMENT_AGENT", "Agente de Gesti\u00f3n"
    }
    ,
    {
      "MSG", "Mensaje"
    }
    ,
    {
      "LST_CONF_TIME", "\u00daltimo Cambio de Configuraci\u00f3n"
    }
    ,
    {
      "TOT_CONF_TGTS", "Destinos Configurados"
    }
    ,
    {
      "TOT_UNCONF_TGTS", "Destinos No Configurados"
    }
    ,
    {
      "UNCONF_HELPER", "\u00c9stos son los destinos no controlados por el agente debido a un error de configuraci\u00f3n. Para modificar un destino, selecci\u00f3nelo a continuaci\u00f3n."
    }
    ,
    {
      "UNAVAIL", "No Disponible"
    }
    ,
    {
      "SELHOST", "Para agregar destinos para que los controle Enterprise Manager, primero debe especificar el host en el que residen los destinos."
    }
    ,
    {
      "NO_EMD_ERR", "No se ha encontrado el nombre de host introducido."
    }
    ,
    {
      "MANY_EMD_ERR", "Hay m\u00e1s de un agente en ejecuci\u00f3n en este host. Debe seleccionar el agente en el que desea agregar el destino."
    }
    ,
    {
      "SEL_HOST_HEADER", "Agregar Destino {0}: Especificar Host"
    }
    ,
    {
      "MODIFY_OK", "Se han guardado los cambios de configuraci\u00f3n."
    }
    ,
    {
      "ADD_OK", "Se ha agregado el destino {0} ({1})."
    }
    ,
    {
      "DELETE_TARGET_SUCCEED", "Se ha suprimido el destino {0} ({1})."
    }
    ,
    {
      "DEL_TGT_AGT_DN",
      "El agente que controla este destino no est\u00e1 disponible actualmente.\n" +
      "Si sabe que el agente no se ha eliminado permanentemente del servicio, cancele esta operaci\u00f3n, inicie el agente e intente volver a eliminar el destino.\n"
    }
    ,
    {
      "HOST_FIELD_INSTRUCTION", "Introduzca el nombre del host o haga clic en el icono para seleccionar el host."
    }
    ,
    {
      "CASE_SENSITIVE_TIP", "El campo es sensible a may\u00fasculas/min\u00fasculas."
    }
    ,
    {
      "OVERVIEW_HEADER", "Visi\u00f3n General"
    }
    ,
    {
      "ADD_TARGET_REASON",
      "Este proceso permite agregar bases de datos, listeners y Automated Storage Managers (ASM) como destinos controlados. Un destino controlado es la entidad que desea controlar y administrar mediante Enterprise Manager.  Enterprise Manager buscar\u00e1 los destinos de estos tipos en el host que especifique."
    }
    ,
    {
      "ADD_TARGET_REQUIREMENT", "Oracle Agent puede detectar los destinos en la m\u00e1quina host o tambi\u00e9n se pueden identificar manualmente."
    }
    ,
    {
      "UPLOAD_HDR", "Carga de Datos de M\u00e9trica"
    }
    ,
    {
      "UPLOAD_FILE_PEND", "Datos Pendientes de Carga (MB)"
    }
    ,
    {
      "UPLOAD_DIR", "Directorio de Carga"
    }
    ,
    {
      "UPLOAD_ATTEMPTED", "\u00daltima Carga Intentada"
    }
    ,
    {
      "UPLOAD_LAST_SUC", "\u00daltima Carga Correcta"
    }
    ,
    {
      "UPLOAD_BUTTON", "Cargar Datos de M\u00e9trica"
    }
    ,
    {
      "UPLOAD_HELP", "Carga Inmediata en OMS"
    }
    ,
    {
      "UPLOAD_SUC_MSG", "La carga del agente se ha terminado correctamente."
    }
    ,
    {
      "UPLOAD_ERR_LINK", "Fallo en {0}"
    }
    ,
    {
      "RSC_UTL", "Uso de Recursos"
    }
    ,
    {
      "NO_TGT_ERR", "No existe el destino que ha decidido suprimir."
    }
    ,
    {
      "AGT_DOWN_ERR", "Fallo de comunicaci\u00f3n del host de Oracle Management Service con el agente. Consulte la ayuda para obtener m\u00e1s informaci\u00f3n. {0}"
    }
    ,
    {
      "SFTWRMGMT", "Gesti\u00f3n de Software"
    }
    ,
    {
      "PATCH", "Parche"
    }
    ,
    {
      "NO_DELETE", "La operaci\u00f3n de supresi\u00f3n no est\u00e1 permitida para este tipo de destino."
    }
    ,
    {
      "NO_MODIFY", "La operaci\u00f3n de edici\u00f3n no est\u00e1 permitida para este tipo de destino."
    }
    ,
    {
      "READONLY_PROP_TIP", "No se puede cambiar este valor de propiedad despu\u00e9s de agregar el destino a Enterprise Manager."
    }
    ,
    {
      "INVLAID_OMS_URL", "La direcci\u00f3n URL del servicio de gesti\u00f3n no es v\u00e1lida."
    }
    ,
    {
      "TARGET_LIST_LINK", "Haga clic aqu\u00ed para obtener la lista de los destinos que se ejecutan en este host."
    }
    ,
    {
      "ADD_HOST_DESC", "No puede agregar un destino de host de Enterprise Manager Grid Control."
    }
    ,
    {
      "ADD_HOST_DESC1", "Para agregar un destino de host, instale Oracle Management Agent en la computadora principal que desea gestionar. Cuando Management Agent empiece a comunicarse con Oracle Management Service, el destino de Management Agent y el destino de host aparecer\u00e1n en la lista de destinos."
    }
    ,
    {
      "ADD_HOST_DESC2", "Para obtener m\u00e1s informaci\u00f3n, consulte"
    }
    ,
    {
      "ADD_HOST_LINK", "Adici\u00f3n de Destinos de Host"
    }
    ,
    {
      "DEL_HOST_AGENT_ERR_MSG", "Existen otros destinos controlados en {0}. Antes de eliminar {0}, debe eliminar otros."
    }
    ,
    {
      "NO_PRIV_ERR_MSG", "Debe tener el privilegio {0} para realizar esta operaci\u00f3n."
    }
    ,
    {
      "MONITOR_PROPS", "Propiedades de Control"
    }
    ,
    {
      "GENERAL_PROPS", "Propiedades Generales"
    }
    ,
    {
      "SNMP_WARNING1", "El nombre del host o la direcci\u00f3n IP especificados no es correcto"
    }
    ,
    {
      "SNMP_WARNING2", "Puede que SNMP no est\u00e9 configurado correctamente en el Archivador de Network Appliance."
    }
    ,
    {
      "SNMP_WARNING3",
      "El tiempo medio de respuesta al Archivador de Network Appliance es superior a los 3 milisegundos recomendados. " +
      "Seleccione un agente que est\u00e9 m\u00e1s cerca del destino del Archivador de Network Appliance. " +
      "Si no hay ning\u00fan agente m\u00e1s cerca disponible para el control, aumente el par\u00e1metro de timeout de " +
      "SNMP adecuadamente."
    }
    ,
    {
      "CLICK_OK_MESSAGE",
      "Haga clic en el bot\u00f3n Aceptar para agregar el destino de Archivador de Network Appliance de todas formas."
    }
    ,
    {
      "CONN_FAILED_MESSAGE_HEADER",
      "Fallo al contactar con el destino que desea agregar. Se puede haber producido por uno de los " +
      "siguientes motivos. Actualice las propiedades seg\u00fan corresponda y utilice la opci\u00f3n " +
      "Probar Conexi\u00f3n para probar las propiedades antes de guardar."
    }
    ,
    {
      "CONN_FAILED_GENERIC_HEADER", "Fallo al contactar con el destino que desea agregar. Se han recibido los siguientes errores al probar la conexi\u00f3n con el destino. Actualice las propiedades seg\u00fan corresponda y utilice la opci\u00f3n Probar Conexi\u00f3n para probar las propiedades antes de guardar."

    }
    ,
    {
      "CONN_FAILED_TIMEOUT_HEADER",
      "El tiempo medio de respuesta al Archivador de Network Appliance es demasiado alto. Actualice las propiedades seg\u00fan corresponda y utilice la opci\u00f3n Probar Conexi\u00f3n para probar las propiedades antes de guardar."
    }
    ,
    {
      "CONN_SUCCESS", " Prueba realizada correctamente."
    }
    ,
    {
      "CLUSTER_DB_DISCOVERY_TIP", "Si el host especificado es miembro de un destino de cluster, el proceso le permitir\u00e1 agregar destinos de base de datos de cluster en el cluster. "
    }
    ,
    {
      "CLICK_FOR_HOST","Haga clic para buscar un host."}}; 
}
