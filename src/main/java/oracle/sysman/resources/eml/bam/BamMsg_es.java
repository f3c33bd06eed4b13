/*
 * Supplies the Spanish text for the screens that manage data exchange hubs and the outbound and
 * inbound sessions that run through them, covering page headers, field labels, tips, JMS and JNDI
 * errors, scheduling notices and confirmation prompts. As a ListResourceBundle whose class name
 * ends in "_es", ResourceBundle.getBundle picks it for a Spanish locale when asked for the base
 * name BamMsg in this package. Callers then fetch text with getString(key), and a key absent here
 * is looked up in the parent bundles of the chain. The only link between the two members is that
 * getContents hands back the static table, which the library reads on first lookup.
 */
package oracle.sysman.resources.eml.bam;

import java.util.ListResourceBundle;

/**
 * The ListResourceBundle of messages used by the Data Exchange Framework.
 *
 */
public class BamMsg_es
    extends ListResourceBundle
{
  static final Object contents[][] = 
  {
    {
      "SESSION_HEADER",
      "Sesi\u00f3n de Intercambio de Datos"
    },
    {
      "SERVER_HEADER",
      "Hub de Intercambio de Datos"
    },    
    {
      "DATA_EXCHANGE",
      "Intercambio de Datos"
    },
    {
      "NO_JAVASCRIPT_MSG",
      "Esta p\u00E1gina utiliza JavaScript para realizar la consulta de la lista de valores. El explorador no soporta Javascript o est\u00E1 desactivado. Active JavaScript o actualice el explorador."
    },
    {
      "NO_SESSION",
      "No se ha encontrado ninguna sesi\u00F3n de intercambio de datos"
    }, 
    {
      "NO_SERVER",
      "No se ha encontrado ning\u00FAn hub de intercambio de datos"
    }, 
    {
      "NO_TARGET",
      "No se ha agregado ning\u00FAn destino"
    }, 
    {
      "NO_METRIC",
      "No se ha agregado ninguna m\u00E9trica"
    },
    {
      "NO_DS",
      "No se ha agregado ning\u00FAn origen de datos"
    },
    {
      "NO_INDICATOR",
      "No se ha agregado ning\u00FAn indicador"
    },
    {
      "ADD_LIKE",
      "Agregar como"
    },
    {
      "ADD_LIKE1",
      "Agregar como"
    },    
    {
      "ADD_EVENTS",
      "Agregar Eventos de Negocio"
    },
    {
      "ADD_INDICATORS",
      "Agregar Indicadores de Negocio"
    },    
    {
      "ADD_INDICATOR",
      "Agregar Indicador"
    },    
    {
      "SERVER",
      "Hub de Intercambio de Datos"
    },    
    {
      "SERVER_DESC",
      "Un hub de intercambio de datos act\u00FAa como un conducto entre Grid Control y sistemas externos. Los datos se env\u00EDan y reciben entre sistemas externos y Grid Control mediante el hub. La siguiente tabla muestra los hubs de intercambio de datos disponibles para comunicaci\u00F3n con Grid Control."
    },
    {
      "JNDI_URL",
      "URL de Proveedor de Servicios de JNDI"
    },
    {
      "USERNAME",
      "Nombre de Usuario"
    },
    {
      "SERVER_SETUP",
      "Crear Hub de Intercambio de Datos"
    },
    {
      "SERVER_SETUP_DESC",
      "Cree un hub de intercambio de datos para enviar y recibir datos durante una sesi\u00F3n."
    },
    {
      "SERVER_EDIT_DESC",
      "Edite los detalles del hub de intercambio de datos."
    },
    {
      "HUB_CONFIG",
      "Configuraci\u00F3n de Hub de Intercambio de Datos"
    },
    {
      "SESSION",
      "Sesi\u00F3n de Intercambio de Datos"
    },
    {
      "SESSION_NAME",
      "Nombre de Sesi\u00F3n"
    },
    {
      "MAIN_DESC",
      "La transferencia de datos entre Grid Control y sistemas de control externos, como Oracle BAM Server, se realiza a trav\u00E9s de la funci\u00F3n de intercambio de datos. Los datos como m\u00E9tricas, alertas e informaci\u00F3n de disponibilidad de destinos se pueden enviar desde Grid Control a sistemas externos. Los datos controlados externamente como indicadores y eventos de negocio tambi\u00E9n se pueden recuperar a trav\u00E9s de este mecanismo."
    },        
    {
      "USERS",
      "Usuarios"
    },    
    {
      "MESSAGE_FORMAT",
      "Formato del Mensaje"
    },        
    {
      "NORMALIZED",
      "Normalizado"
    },
    {
      "DENORMALIZED",
      "Desnormalizado"
    },    
    {
      "SESSION_SETUP",
      "Configuraci\u00F3n de la Sesi\u00F3n"
    },        
    {
      "SELECT_TARGET",
      "Seleccionar Destino"
    },
    {
      "SELECT_TARGETS",
      "Seleccionar Destinos y M\u00e9tricas/Alertas/Disponibilidad"
    },    
    {
      "CREATE_SESSION_SETUP",
      "Crear Sesi\u00F3n de Intercambio de Datos Saliente: Configuraci\u00F3n de Sesi\u00F3n"
    },    
    {
      "OUTBOUND_SESSION",
      "Sesi\u00F3n de Intercambio de Datos Saliente"
    },    
    {
      "OUTBOUND_DESC",
      "Una sesi\u00F3n de intercambio de datos saliente se utiliza para enviar m\u00E9tricas, alertas e informaci\u00F3n de disponibilidad de destinos desde Grid Control a un sistema externo a trav\u00E9s de un hub de intercambio de datos."
    },
    {
      "DATA_SESSION_SETUP",
      "Configuraci\u00F3n de Sesi\u00F3n de Intercambio de Datos"
    },
    {
      "SESSION_SETUP_DESC",
      "Cree una sesi\u00F3n de intercambio de datos saliente seleccionando un hub de intercambio de datos para establecer el canal de comunicaci\u00F3n entre el hub de intercambio de datos y Grid Control."
    },
    {
      "SESSION_EDIT_DESC",
      "Edite los detalles de la sesi\u00F3n de intercambio de datos saliente."
    },
    {
      "TIP_NAME",
      "El nombre identifica como \u00FAnica la sesi\u00F3n de intercambio de datos."
    },
    {
      "TIP_SETUP",
      "Por ejemplo: Al enviar datos al servidor de Oracle BAM, \u00E9sta es la lista de usuarios de Oracle BAM que necesitan acceder a estos datos. Los nombres de usuarios deben estar separados por comas."
    },
    {
      "TIP_NORMALIZED",
      "Los datos se env\u00EDan en dos pasos: 1) La metainformaci\u00F3n sobre destinos y m\u00E9tricas se env\u00EDa durante la configuraci\u00F3n de la sesi\u00F3n de datos. \n 2) Los valores de m\u00E9trica se env\u00EDan s\u00F3lo con referencias de GUID para la metainformaci\u00F3n de destinos y m\u00E9tricas."
    },
    {
      "TIP_DENORMALIZED",
      "Cada vez que se env\u00EDan valores m\u00E9tricos, tambi\u00E9n se env\u00EDa la metainformaci\u00F3n completa sobre destinos y m\u00E9tricas."
    },
    {
      "SESSION_TARGET_DESC",
      "Seleccione los servicios o destinos sobre los que desea que se env\u00EDen m\u00E9tricas, alertas o informaci\u00F3n de disponibilidad al hub de intercambio de datos."
    },
    {
      "TIP_TARGET",
      "En el siguiente paso, la planificaci\u00F3n se saltar\u00E1 s\u00F3lo si se seleccionan alertas en tiempo real."
    },
    {
      "ADD_METRICS_DESC",
      "Seleccione un destino y, a continuaci\u00F3n, elija las m\u00E9tricas, alertas e informaci\u00F3n de disponibilidad asociadas a \u00E9l."
    },
    {
      "METRICS_ALERTS",
      "M\u00E9tricas/Alertas"
    },
    {
      "BATCH_SELECT",
      "Selecci\u00F3n por Lotes:"
    },
    {
      "SEND_METRIC",
      "Enviar Valores de M\u00E9trica"
    },
    {
      "SEND_ALERT",
      "Enviar Alertas"
    },
    {
      "SELECT_ALL",
      "Seleccionar Todo"
    },
    {
      "SELECT_NONE",
      "No Seleccionar Nada"
    },    
    {
      "SESSION_SCHEDULE_DESC",
      "Configure una planificaci\u00F3n para enviar m\u00E9tricas al hub de intercambio de datos."
    },    
    {
      "SCHEDULE_LATER",
      "Planificar M\u00E1s Tarde"
    },
    {
      "SCHEDULE_NOW",
      "Planificar Ahora"
    },
    {
      "SCHEDULE_INFO",
      "Informaci\u00F3n de Planificaci\u00F3n"
    },
    {
      "DIAGNOSTIC_INFO",
      "Informaci\u00F3n de Diagn\u00F3stico"
    },    
    {
      "LAST_SENT_METRIC_TS",
      "Registro de Hora de \u00DAltima M\u00E9trica Enviada"
    },    
    {
      "LAST_SENT_STATUS_TS",
      "Registro de Hora de \u00DAltima Disponibilidad de Destino Enviada"
    },
    {
      "LAST_SENT_ALERT_TS",
      "Registro de Hora de \u00DAltima Alerta Enviada"
    }, 
    {
      "LAST_RECEIVED_KPI_TS",
      "Registro de Hora de \u00DAltimo Indicador de Negocio Recibido"
    },
    {
      "LAST_RECEIVED_EVENT_TS",
      "Registro de Hora de \u00DAltimo Evento de Negocio Recibido"
    },
    {
      "NUMBER_SENT",
      "N\u00FAmero de M\u00E9tricas Enviadas"
    },    
    {
      "NUMBER_KPI",
      "N\u00FAmero de Indicadores de Negocio Recibidos"
    },
    {
      "NUMBER_EVENT",
      "N\u00FAmero de Eventos de Negocio Recibidos"
    }, 
    {
      "REVIEW_DESC",
      "Revise los detalles de la sesi\u00F3n de intercambio de datos saliente que desea crear."
    }, 
    {
      "TARGET_METRICS_HEADER",
      "Destinos: M\u00E9tricas/Alertas/Disponibilidad"
    },
    
    {
      "INBOUND_SESSION",
      "Sesi\u00F3n de Intercambio de Datos Entrante"
    },
    {
      "INBOUND_DESC",
      "Una sesi\u00F3n de intercambio de datos entrante se utiliza para recibir indicadores y eventos de negocio desde sistemas externos mediante un hub de intercambio de datos."
    },
    {
      "DATA_SOURCE",
      "Origen de Datos"
    }, 
    {
      "ASSOCIATED_TARGET",
      "Destino Asociado"
    }, 
    {
      "SELECT_BUSINESS",
      "Seleccionar Indicadores/Eventos de Negocio"
    },
    {
      "CREATE_ISESSION_SETUP",
      "Crear Sesi\u00F3n de Intercambio de Datos Entrante: Configuraci\u00F3n de Sesi\u00F3n"
    }, 
    {
      "CREATE_ADD_EVENT",
      "Seleccionar Indicadores/Eventos de Negocio: Agregar Eventos de Negocio"
    },
    {
      "CREATE_ADD_INDICATOR",
      "Seleccionar Indicadores/Eventos de Negocio: Agregar Indicadores de Negocio"
    },    
    {
      "ISESSION_SETUP_DESC",
      "Crear una sesi\u00F3n de intercambio de datos entrante seleccionando un hub de intercambio de datos para establecer el canal de comunicaci\u00F3n entre el hub de intercambio de datos y Grid Control."
    },    
    {
      "ISESSION_EDIT_DESC",
      "Editar los detalles de la sesi\u00F3n de intercambio de datos entrante."
    },    
    {
      "TIP_SERVICE",
      "S\u00F3lo los destinos de tipo Servicio se pueden asociar a indicadores."
    },    
    {
      "TIP_DS_NAME",
      "Este nombre debe ser el mismo que el nombre del elemento del nivel superior del mensaje XML entrante"
    },    
    {
      "TARGET_DESC1",
      "Seleccione un destino con el que asociar\u00E1 eventos de negocios."
    },
    {
      "TARGET_DESC2",
      "Seleccione un destino con el que asociar\u00E1 indicadores de negocio."
    },    
    {
      "NUMBER_SELECTED",
      "N\u00FAmero Seleccionado"
    },
    {
      "SELECT_BUSINESS_DESC",
      "Seleccione los indicadores y eventos de negocio que se tienen que enviar a Grid Control."
    },
    {
      "EVENT_DATA_SOURCE_DESC",
      "Introduzca el nombre totalmente cualificado del origen al cual se asocian los eventos de negocio que se tienen que enviar a Grid Control."
    },    
    {
      "INDICATOR_DATA_SOURCE_DESC",
      "Introduzca el nombre totalmente cualificado del origen cuyos indicadores de negocio se tienen que enviar a Grid Control."
    },        
    {
      "NAMESPACE",
      "Espacio de Nombres"
    },    
    {
      "NS_ENABLED",
      "XML es un espacio de nombres activado"
    },
    {
      "INDICATOR_DESC",
      "Agregue los indicadores de negocio que se enviar\u00E1n a Grid Control."
    },    
    {
      "JMS_CONFIG",
      "Configuraci\u00F3n de Destino de JMS"
    },
    {
      "TOPIC_FACTORY",
      "Nombre de F\u00E1brica de Conexiones de Tema"
    },
    {
      "TOPIC_NAME",
      "Nombre del Tema"
    },
    {
      "SUBSCRIBER",
      "Nombre de Suscriptor Duradero"
    },
    {
      "TIP_INDICATOR1",
      "Todos los indicadores son de tipo num\u00E9rico."
    },   
    {
      "TIP_INDICATOR2",
      "El nombre de la m\u00E9trica en Grid Control ser\u00E1 <Nombre de Origen>_<Nombre de Indicador>."
    },
    {
      "TIP_BUSINESS",
      "Si se realizan cambios en el hub de intercambio de datos, los cambios correspondientes en Grid Control se deben hacer de forma expl\u00EDcita."
    },
    {
      "TIP_SUBSCRIBER",
      "Para recibir todos los mensajes, introduzca un nombre de suscriptor. Esto resultar\u00E1 en un suscriptor duradero."
    },
    {
      "TIP_UNAME_PWD",
      "Si se proporcionan un nombre de usuario y una contrase\u00F1a, se crea una conexi\u00F3n autenticada entre Grid Control y el hub de intercambio de datos."
    },   
    {
      "BUSINESS_INDICATOR",
      "Indicador de Negocio"
    },
    {
      "INDICATOR_NAME",
      "Nombre de Indicador:"
    },
    {
      "EVENTS_INDICATORS",
      "Indicadores/Eventos de Negocio"
    },    
    {
      "ISESSION_SCHEDULE_DESC",
      "Configure una planificaci\u00F3n para recibir indicadores y eventos de negocio del hub de intercambio de datos."
    },    
    {
      "IREVIEW_DESC",
      "Revise los detalles de la sesi\u00F3n de intercambio de datos entrante que desea crear."
    },
    {
      "DATAHUB_FAILED",
      "Fallo al crear el hub de intercambio de datos."
    },
    {
      "OUTBOUND_FAILED",
      "Fallo al crear la sesi\u00F3n de intercambio de datos saliente."
    },
    {
      "INBOUND_FAILED",
      "Fallo al crear la sesi\u00F3n de intercambio de datos entrante."
    },    
    {
      "INTERNAL_ERROR",
      "Error Interno"
    },
    {
      "UNKNOWN_ERROR",
      "Se ha producido un error durante este paso"
    },      
    {
      "VIEW_HUB",
      "Ver Hub de Intercambio de Datos"
    },
    {
      "EDIT_HUB",
      "Editar Hub de Intercambio de Datos"
    },
    {
      "DELETE_HUB",
      "Suprimir Hub de Intercambio de Datos"
    },
    {
      "DELETE_HUB_MSG1",
      "Suprimiendo el hub de intercambio de datos "
    },
    {
      "DELETE_HUB_MSG2",
      " suprime todas las sesiones subyacentes asociadas. \u00BFDesea continuar?"
    },            
    {
      "CREATE_LIKE_HUB",
      "Crear Hub de Intercambio de Datos como"
    },
    {
      "HUB_EXISTS",
      "Ya existe otro hub de intercambio de datos con el mismo nombre. Seleccione otro nombre para continuar."
    },
    {
      "CREATE_SESSION",
      "Crear Sesi\u00F3n de Intercambio de Datos Saliente "
    },
    {
      "CREATE_LIKE_SESSION",
      "Crear Sesi\u00F3n de Intercambio de Datos Saliente como "
    },
    {
      "EDIT_SESSION",
      "Editar Sesi\u00F3n de Intercambio de Datos Saliente "
    },    
    {
      "VIEW_SESSION",
      "Ver Sesi\u00F3n de Intercambio de Datos Saliente"
    },    
    {
      "VIEW_METRICS",
      "Ver M\u00E9tricas/Alertas/Disponibilidad"
    },    
    {
      "DELETE_SESSION",
      "Suprimir Sesi\u00F3n de Intercambio de Datos Saliente "
    },
    {
      "DELETE_SESSION_MSG",
      "Ha seleccionado suprimir la sesi\u00F3n de intercambio de datos saliente "
    },
    {
      "JOB_SESSION",
      "Trabajo para Sesi\u00F3n de Intercambio de Datos Saliente"
    },
    {
      "SESSION_EXISTS",
      "Ya existe otra sesi\u00F3n de intercambio de datos saliente con el mismo nombre. Seleccione otro nombre para continuar."
    },                
    {
      "NO_HUB_MESG",
      "No puede crear una sesi\u00F3n de intercambio de datos sin un hub de intercambio de datos. Cree un hub de intercambio de datos para continuar."
    },            
    {
      "NO_SERVICE_MESG",
      "Asocie el indicador de negocio a un servicio. Si desea asociar el indicador de negocio a un servicio espec\u00EDfico que no est\u00E1 disponible en la lista desplegable o si la lista desplegable Nombre est\u00E1 vac\u00EDa, agregue servicios desde la p\u00E1gina Servicios y, a continuaci\u00F3n, reinicie el procedimiento de adici\u00F3n de indicadores de negocio."
    }, 
    {
      "JOB_FAILED",
      "Fallo en el sistema de trabajos durante la creaci\u00F3n de la sesi\u00F3n"
    },
    {
      "SESSION_NOT_CREATED",
      "La sesi\u00F3n no se ha creado correctamente"
    },    
    {
      "THE",
      "El"
    },
    {
      "EDITED",
      "La sesi\u00F3n se ha editado correctamente."
    },    
    {
      "CREATED",
      "La sesi\u00F3n se ha creado correctamente."
    },
    {
      "HUB_EDITED",
      "El hub se ha editado correctamente."
    },
    {
      "HUB_CREATED",
      "El hub se ha creado correctamente."
    },    
    {
      "SUCC_EDITED",
      "se ha editado correctamente."
    },    
    {
      "SUCC_CREATED",
      "se ha creado correctamente."
    },
    {
      "NO_DATASOURCE",
      "No se ha seleccionado ning\u00FAn origen de datos para esta sesi\u00F3n. Agregue uno o m\u00E1s or\u00EDgenes de datos."
    },
    {
      "NO_TARGETS",
      "No se ha seleccionado ning\u00FAn destino para esta sesi\u00F3n. Agregue uno o m\u00E1s destinos."
    },
    {
      "ERROR_HUB",
      "Se ha producido un error al verificar el hub de intercambio de datos"
    },
    {
      "NOT_AUTH",      
      "No est\u00E1 autorizado a acceder al hub de intercambio de datos."
    }, 
    {
      "REFUSED_CONN",      
      "El hub de intercambio de datos ha rechazado una conexi\u00F3n."
    },
    {
      "NO_TOPIC",      
      "No se ha encontrado uno o m\u00E1s nombres de temas en la consulta JNDI."
    },
    {
      "ENSURE_PERM",      
      "Aseg\u00FArese de tener permisos de acceso al hub de intercambio de datos seleccionado o seleccione otro hub."
    },
    {
      "ENSURE_CONFIG",      
      "Aseg\u00FArese de que el hub de intercambio de datos seleccionado est\u00E1 configurado correctamente o seleccione otro hub."
    },
    {
      "ENSURE_TOPIC",      
      "Aseg\u00FArese de que los nombres de temas para el hub de intercambio de datos seleccionado est\u00E1n definidos en el JNDI o seleccione otro hub."
    },
    {
      "CONTINUE_CREATE",      
      "\u00BFDesea continuar con la creaci\u00F3n de esta sesi\u00F3n de intercambio de datos saliente?"
    }, 
    {
      "CONTINUE_CREATION",      
      "\u00BFDesea continuar con la creaci\u00F3n de la sesi\u00F3n?"
    },
    {
      "JOB_LATER",      
      "El trabajo se planificar\u00E1 m\u00E1s adelante."
    }, 
    {
      "JOB_SUCCESS",      
      "El trabajo se ha planificado correctamente."
    },
    {
      "NOTIF_NO_ALERTS",      
      "El sistema de notificaci\u00f3n ha fallado y no se generar\u00e1n alertas."
    },
    {
      "NOTIF_FAILED",      
      "El sistema de notificaci\u00f3n ha fallado durante la creaci\u00f3n de la sesi\u00f3n"
    },
    {
      "NOTIF_SUCC_JOB_FAIL",      
      "El sistema de notificaci\u00f3n ha funcionado correctamente. El sistema de trabajos ha fallado y no se enviar\u00E1 la informaci\u00F3n de m\u00E9tricas y disponibilidad."
    },    
    {
      "CREATE_ISESSION",
      "Crear Sesi\u00F3n de Intercambio de Datos Entrante "
    },
    {
      "CREATE_LIKE_ISESSION",
      "Crear Sesi\u00F3n de Intercambio de Datos Entrante como "
    },
    {
      "EDIT_ISESSION",
      "Editar Sesi\u00F3n de Intercambio de Datos Entrante "
    },    
    {
      "VIEW_ISESSION",
      "Ver Sesi\u00F3n de Intercambio de Datos Entrante"
    },    
    {
      "VIEW_EVENT",
      "Ver Eventos de Negocio"
    },    
    {
      "VIEW_INDICATOR",
      "Ver Indicadores de Negocio"
    },                
    {
      "DELETE_ISESSION",
      "Suprimir Sesi\u00F3n de Intercambio de Datos Entrante "
    },
    {
      "DELETE_ISESSION_MSG",
      "Ha seleccionado suprimir la sesi\u00F3n de intercambio de datos entrante "
    }, 
    {
      "JOB_ISESSION",
      "Trabajo para Sesi\u00F3n de Intercambio de Datos Entrante"
    },
    {
      "ISESSION_EXISTS",
      "Ya existe otra sesi\u00F3n de intercambio de datos entrante con el mismo nombre. Seleccione otro nombre para continuar."
    },
    {
      "PROCEED",
      "\u00BFDesea continuar?"
    },
    {
      "JMS_ERROR",      
      "Error de JMS"
    },
    {
      "JMS_FAILURE",      
      "Sesi\u00f3n Incorrecta: Fallo de JMS"
    },
    {
      "FAILED",      
      "Fallo"
    },
    {
      "JNDI_SUCCESS",      
      "Consulta de JNDI Correcta"
    },
    {
      "JNDI_FAIL",      
      "Fallo de Consulta de JNDI"
    },
    
    {
      "NOT_SPECIFIED",
      "<No Especificado>"
    }, 
    {
      "REREGISTER",      
      "Volver a Registrar y Planificar"
    },
    {
      "REREG_SUBMIT",      
      "Volver a Registrar y Ejecutar"
    },    
    {
      "RESCHEDULE",      
      "Volver a Planificar"
    },    
    {
      "VIEW_SCHEDULE",      
      "Ver Planificaci\u00F3n"
    },    
    {
      "TEST_CONN_RESULT",      
      "Resultado de Conexi\u00F3n de Prueba"
    },
    {
      "TEST_CONNECTION",      
      "Probar Conexi\u00F3n"
    },
    {
      "NOT_FOUND",      
      "no encontrado"
    },    
    {
      "ADD_SERVICE",      
      "Agregue servicios desde la p\u00E1gina Servicios y, a continuaci\u00F3n, reinicie el procedimiento de adici\u00F3n de indicadores de negocio."
    },
    {
      "ADD_LIKE_MISMATCH",      
      "Algunas m\u00e9tricas o alertas no coinciden. Agregar como no es exactamente similar al destino seleccionado."
    },    
    {
      "KEY_CHECKBOX_MISMATCH",      
      "Se ha seleccionado una o m\u00e1s columnas clave pero no se han seleccionado las casillas de verificaci\u00f3n Enviar M\u00e9tricas o Enviar Alertas correspondientes."
    },    
    {
      "CHECKBOX_NOT_SELECTED",      
      "Para completar la selecci\u00f3n del destino, seleccione una o m\u00e1s m\u00e9tricas o alertas antes de hacer clic en Aceptar. Si no desea seleccionar el destino, haga clic en Cancelar."
    },    
    {
      "ADD_TARGET",      
      "Agregar Destino"
    },    
    {
      "NO_TARGET_SELECTED",      
      "No se ha seleccionado ning\u00FAn destino"
    }
  };

  /**
   * The resource bundle machinery calls this the first time a key is looked up. It loads every
   * pair into its own key-to-value table and answers later lookups from that table. Because of
   * this, the result must keep the two-column key and value shape described above the table, with
   * no null keys or values.
   */
  @Override
  public Object[][] getContents()
  {
    // This returns the static table itself rather than a copy, so every call yields the same array
    // object.
    return (contents);
  }
}
