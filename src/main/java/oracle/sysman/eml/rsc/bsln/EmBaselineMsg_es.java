/*
 * Supplies the Spanish display text for the metric baseline screens as a Java resource bundle. The
 * table maps each fixed key to its text, and related keys share a prefix: TITLE_, HEADER_, TIP_,
 * DESC_ and DEF_, ACTION_, CHOICE_, MESSAGE_, CONFIRM_, STATUS_ and ATTRNAME_.
 * ResourceBundle.getBundle picks this class for a Spanish locale because of the _es suffix on the
 * base name. The bundle then calls getContents and loads the pairs into its own lookup map the
 * first time a key is requested. Callers fetch text by key and do not touch the table directly.
 */
package oracle.sysman.eml.rsc.bsln;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle holds the lookup, caching and parent-chain logic, so this subclass only has
 * to supply the table. Keys are matched exactly and case-sensitively, and any key not present here
 * is resolved through the parent bundle if getBundle linked one. A key that is also missing from
 * every parent makes getString throw MissingResourceException. When a new key is added, it must be
 * spelled the same as the key the calling code uses. A misspelled key still compiles and only
 * fails when that text is first requested at run time.
 */
public class EmBaselineMsg_es extends ListResourceBundle
{


  // *****************************************************************************
  // GETCONTENTS
  // *****************************************************************************
  public Object[][] getContents()
  {
    // Returns the shared static table itself rather than a fresh copy. ListResourceBundle reads it
    // once, on the first lookup, and copies each pair into its map. Every element must be a
    // two-item row with a String key at index 0 and a non-null value at index 1. A null key or
    // value makes that first load throw NullPointerException, so no text at all would be available
    // from this bundle. If a key appears twice, the later row is put into the map last and its
    // text is the one returned.
    return s_contents;
  }
  
  static final public Object[][] s_contents = {
    // LABELS
    { "TITLE_MANAGEBASELINING"            , "L\u00edneas Base de M\u00e9tricas" },
    { "TITLE_ALLBASELINES"                , "Gestionar L\u00edneas Base de M\u00e9tricas Est\u00e1ticas" },
    { "TITLE_REGISTERDATASOURCES"         , "Registrar M\u00e9tricas de L\u00ednea Base" },
    { "TITLE_NORMALIZATION"               , "M\u00e9tricas Normalizadas de L\u00ednea Base" },
    { "TITLE_NORMALIZEDBASELINE"          , "M\u00e9tricas Normalizadas de L\u00edneas Base: {0}" },
    { "TITLE_CONFIGNORMALIZATION"         , "Configurar M\u00e9tricas de Normalizaci\u00f3n: {0}" },
    { "TITLE_CONFIGCUSTOMNNORMALIZATION"  , "Configurar Intervalo de Normalizaci\u00f3n: {0}" },
    { "TITLE_CREATEBASELINE"              , "Crear L\u00ednea Base de M\u00e9trica Est\u00e1tica" },
    { "TITLE_VIEWPARAMETERS"              , "Gestionar Umbrales Adaptativos" },
    { "TITLE_BASELINETHRESHOLDS"          , "Gestionar Umbrales Adaptativos: {0}" },
    { "TITLE_SUPPLYPARAMETERS"            , "Configurar Umbrales Adaptativos: {0}" },
    { "TITLE_METRICSTATISTICS"            , "Visualizaci\u00f3n de Estad\u00edsticas de L\u00ednea Base" },
    { "TITLE_CREATINGBASELINE"            , "Creando L\u00ednea Base Est\u00e1tica" },
    { "TITLE_ACTIVATINGBASELINE"          , "Activando L\u00ednea Base" },

    { "HEADER_BASELINE"                   , "L\u00ednea Base: {0}" },
    { "HEADER_CHANGEACTIVE"               , "Seleccionar L\u00ednea Base Activa" },
    { "HEADER_METRICSELECTION"            , "Selecci\u00f3n de M\u00e9tricas de L\u00ednea Base" },
    { "HEADER_REGISTERED"                 , "M\u00e9tricas de L\u00ednea Base Registradas" },
    { "HEADER_UNREGISTERED"               , "M\u00e9tricas de L\u00ednea Base no Registradas" },
    { "HEADER_TIMESELECTION"              , "Selecci\u00f3n de Tiempo" },
    { "HEADER_NORMALIZEDBASELINE_CHANGEDISPLAY"   , "Cambiar Visualizaci\u00f3n de Valores de M\u00e9trica Normalizados" },

    { "HEADER_CREATEBASELINE_GENERAL"     , "General" },
    { "HEADER_CREATEBASELINE_TIMEPERIOD"  , "Per\u00edodo de Tiempo" },
    { "HEADER_CREATEBASELINE_TIMEPARTITIONING", "Agrupamiento de Tiempo" },
    { "HEADER_CREATEBASELINE_SUMMARY"     , "Presentaci\u00f3n Preliminar de Estad\u00edsticas" },
    { "HEADER_VIEWEDIT_THRESHOLDS"        , "Editar Par\u00e1metros de Alerta de L\u00ednea Base" },
    
    { "TIP_EMPTY_DATE"                    , "Deje este campo en blanco para utilizar la hora actual" },
    { "TIP_DAYTIME_DEF"                   , "Las horas del d\u00eda son de 7 AM a 7 PM." },
    { "TIP_WEEKEND_DEF"                   , "El fin de semana es el s\u00e1bado y el domingo." },
    { "TIP_MOVING"                        , "Las l\u00edneas base m\u00f3viles (recomendado) incluyen sistemas en evoluci\u00f3n."},

    { "DESC_BASELINEDEFINITION"           , "Una l\u00ednea base est\u00e1tica es un per\u00edodo de tiempo fijo con nombre " +
                                            "asociado a un destino y utilizado como referencia para evaluar el rendimiento del destino. " +
                                            "Las estad\u00edsticas se calculan sobre el per\u00edodo de l\u00ednea base de m\u00e9tricas de " +
                                            "destino espec\u00edficas. Cree varias l\u00edneas base est\u00e1ticas si el sistema tiene " +
                                            "distintos patrones de uso para diferentes fases del ciclo de negocio." },
    { "DEF_BASELINETIMEPERIOD"            , "Un per\u00edodo de l\u00ednea base est\u00e1tica es un per\u00edodo fijo en el pasado de al menos " +
                                            "7 d\u00edas." },
    { "DESC_BASELINETIMEPERIOD"           , "Las l\u00edneas base est\u00e1ticas pueden capturar y mantener grandes per\u00edodos de " +
                                            "tiempo para comparaciones futuras. Por ejemplo, un per\u00edodo de proceso de carga m\u00e1xima " +
                                            "puede ser \u00fatil para este tipo de l\u00ednea base." },
    { "DEF_BASELINEPARTITION"             , "Divida el per\u00edodo de tiempo en grupos seg\u00fan los ciclos de uso semanales y " +
                                            "diarios esperados." },
    { "DESC_BASELINEPARTITION"            , "El agrupamiento de tiempo permite a las l\u00edneas base ajustarse a patrones de uso " +
                                            "semanales o diarios. Seleccione un agrupamiento de tiempo para agregar datos a las variaciones " +
                                            "de uso esperadas, por ejemplo, por d\u00edas de la semana frente a fines de semana. Los grupos " +
                                            "de mayor tama\u00f1o agregan m\u00e1s datos y proporcionan estimaciones estad\u00edsticas m\u00e1s " +
                                            "potentes. Los grupos de menor tama\u00f1o permiten la separaci\u00f3n detallada de los datos de la " +
                                            "m\u00e9trica en grupos similares estad\u00edsticamente." },
    { "DESC_BASELINEUSAGE"                , "Calcule estad\u00edsticas con un per\u00edodo posible de tiempo y opciones de agrupamiento " +
                                            "para determinar si hay suficientes datos para configurar umbrales de alerta estad\u00edsticos " +
                                            "b\u00e1sicos. La distribuci\u00f3n de los valores de m\u00e9trica en grupos de tiempo " +
                                            "seleccionados se puede ver haciendo clic en el icono Detalles. Esto resulta \u00fatil para " +
                                            "detectar patrones de uso c\u00edclico que se deben tener en cuenta para los agrupamientos de " +
                                            "tiempo. Si no hay datos suficientes, aumente el per\u00edodo de tiempo o realice grupos de tiempo " +
                                            "de mayor tama\u00f1o para agregar estad\u00edsticas de ejemplos de datos m\u00e1s amplios." },
    { "DESC_BULKSETTHRESHOLDS"            , "Seleccione el tipo de umbral y defina par\u00e1metros de umbrales para las m\u00e9tricas " +
                                            "seleccionadas." },
    { "DESC_METRICVALUEDISTRIBUTION"      , "Los percentiles estimados (.999 y .9999) se muestran en un tono gris. Los percentiles medidos " +
                                            "(.50, .95 y .99) se muestran en un tono m\u00e1s oscuro." },
    { "DESC_METRICSELECTION"              , "Seleccione tres m\u00e9tricas de cada categor\u00eda para mostrarlas en la p\u00e1gina de " +
                                            "m\u00e9tricas normalizadas de l\u00ednea base." },
    // BUTTONS
    { "ACTION_ENABLECOLLECTION"           , "Activar L\u00edneas Base de M\u00e9tricas" },
    { "ACTION_DISABLECOLLECTION"          , "Desactivar L\u00edneas Base de M\u00e9tricas" },
    { "ACTION_CHANGEAWRRETENTION"         , "(Cambiar Retenci\u00f3n de AWR)" },
    { "ACTION_REGISTERDATASOURCES"        , "Registrar M\u00e9tricas" },
    { "ACTION_MANAGESTATIC"               , "Gestionar L\u00edneas Base Est\u00e1ticas" },

    { "ACTION_RESET"                      , "Revertir" },
    { "ACTION_REGISTER"                   , "Registrar" },
    { "ACTION_DEREGISTER"                 , "Anular Registro" },
    { "ACTION_ASSESS"                     , "Probar Todo" },

    { "ACTION_CREATE"                     , "Crear" },
    { "ACTION_ACTIVATE"                   , "Activar" },
    { "ACTION_DEACTIVATE"                 , "Desactivar" },
    { "ACTION_DROP"                       , "Suprimir" },
    { "ACTION_EDITPARAMSASGROUP"          , "Editar" },
    { "ACTION_EDITTHRESHOLDS"             , "Definir Umbrales Adaptativos" },
    { "ACTION_SETTHRESHOLDS"              , "Definir Umbrales" },
    { "ACTION_CLEARTHRESHOLDS"            , "Limpiar" },

    { "ACTION_COMPUTESTATISTICS"          , "Calcular Estad\u00edsticas" },
    { "ACTION_REVIEWSTATISTICS"           , "Revisar Estad\u00edsticas" },

    { "ACTION_LONG_LEAVETHRESHOLDS"       , "Conservar Umbral Anterior" },
    { "ACTION_LONG_CLEARTHRESHOLDS"       , "Suprimir Alertas" },
    { "ACTION_CONFIGURE"                  , "Configurar" },

    // CHOICES
    { "CHOICE_SETTHRESHOLDS"              , "Umbral basado en: {0}" },
    { "CHOICE_HIGHDAMP"                   , "Alto" },
    { "CHOICE_MEDIUMDAMP"                 , "Medio" },
    { "CHOICE_LOWDAMP"                    , "Bajo" },
    { "CHOICE_NDAYS"                      , "{0,number,integer} d\u00edas" },
    { "CHOICE_MANUAL_REFRESH"             , "Tiempo Real: Refrescamiento Manual" },
    { "CHOICE_ONE_MINUTE_REFRESH"         , "Tiempo Real: Refrescamiento cada 1 Minuto" },
    { "CHOICE_FIVE_MINUTE_REFRESH"        , "Tiempo Real: Refrescamiento cada 5 Minutos" },
    { "CHOICE_CUSTOM"                     , "Hist\u00f3rico" },
    { "CHOICE_NOTCONFIGURED"              , "No hay ninguna l\u00ednea base activa" },

    // SUMMARIES
    { "SUMMARY_REGISTEREDMETRICS"         , "M\u00e9tricas Registradas" },
    { "SUMMARY_UNREGISTEREDMETRICS"       , "M\u00e9tricas no Registradas" },

    // LINKS
    { "LINK_NORMALIZEDMETRICS"            , "Valores de M\u00e9trica Normalizados" },

    { "MESSAGE_VIEW_DATA"                 , "Ver Datos" },
    { "MESSAGE_TESTWINDOW"                , "Probar Tama\u00f1o de Ventana de Datos" },
    { "MESSAGE_NONEFOUND"                 , "No se han encontrado ninguna l\u00ednea base est\u00e1tica" },
    { "MESSAGE_NOMETRICSSELECTED"         , "No se ha seleccionado ninguna m\u00e9trica" },
    { "MESSAGE_NOREGISTERED"              , "Ninguna m\u00e9trica registrada" },
    { "MESSAGE_NOUNREGISTERED"            , "Ninguna m\u00e9trica no registrada" },
    { "MESSAGE_POPULATESTATISTICS"        , "Calcular Estad\u00edsticas para Rellenar esta Tabla" },
    { "MESSAGE_INVALID_BASELINEDEF"       , "La definici\u00f3n de esta l\u00ednea base est\u00e1tica no es v\u00e1lida." },
    { "MESSAGE_INVALID_BASELINESEL"       , "No se ha seleccionado ninguna l\u00ednea base." },
    { "MESSAGE_INVALID_THRESHOLDS"        , "Esta combinaci\u00f3n de valores de par\u00e1metros de umbral no es v\u00e1lida." },
    { "MESSAGE_INVALID_INTERVAL"          , "El intervalo de tiempo seleccionado no es v\u00e1lido." },

    { "MESSAGE_INLINE_NOEMPTYBASELINENAME", "El nombre de la l\u00ednea base no puede estar vac\u00edo" },
    { "MESSAGE_INLINE_NONAMESELECTED"     , "Se debe seleccionar un nombre de l\u00ednea base." },
    { "MESSAGE_INLINE_NONEGATIVEDAYS"     , "El n\u00famero de d\u00edas debe ser >= {0}" },
    { "MESSAGE_INLINE_NOINTERVALSELECTED" , "Se debe selecciona un intervalo m\u00f3vil." },
    { "MESSAGE_INLINE_BEGINBEFOREEND"     , "El d\u00eda de inicio debe ser al menos {0} d\u00edas antes del d\u00eda de finalizaci\u00f3n" },
    { "MESSAGE_INLINE_ENDAFTERBEGIN"      , "El d\u00eda de finalizaci\u00f3n debe ser al menos {0} d\u00edas despu\u00e9s del d\u00eda de inicio" },
    { "MESSAGE_INLINE_BEGINFORMAT"        , "No se puede analizar el d\u00eda de inicio" },
    { "MESSAGE_INLINE_ENDFORMAT"          , "No se puede analizar el d\u00eda de finalizaci\u00f3n" },
    { "MESSAGE_INLINE_DAYSFORMAT"         , "No se puede analizar el n\u00famero de d\u00edas" },
    { "MESSAGE_INLINE_NOTBOTHNULL"        , "Se debe especificar al menos uno de los niveles de advertencia y cr\u00edtico" },
    { "MESSAGE_INLINE_NONEGATIVEPCT"      , "Los porcentajes de umbral no pueden ser negativos" },
    { "MESSAGE_INLINE_POSITIVECNT"        , "El recuento de incidencias debe ser positivo" },
    { "MESSAGE_INLINE_NOTANUMBER"         , "\"{0}\" no es un n\u00famero v\u00e1lido." },

    { "MESSAGE_INSUFFICIENT_PRIVS"        , "No tiene los privilegios necesarios para realizar esta operaci\u00f3n." },

    { "MESSAGE_ENABLE_TO_CONFIG1"         , "Las l\u00edneas base de m\u00e9tricas est\u00e1n desactivadas actualmente para esta instancia de " +
                                            "base de datos." },
    { "MESSAGE_ENABLE_TO_CONFIG2"         , "La activaci\u00f3n de l\u00edneas base de m\u00e9tricas hace que un peque\u00f1o juego de " +
                                            "m\u00e9tricas de rendimiento de instancia permanezca en el repositorio de carga de trabajo " +
                                            "autom\u00e1tica. Haga clic en el bot\u00f3n Activar L\u00edneas Base de M\u00e9tricas para " +
                                            "activar esta funci\u00f3n ahora." },

    { "MESSAGE_CONF_REGISTER"             , "Se han registrado las m\u00e9tricas seleccionadas para las l\u00edneas base de este destino." },
    { "MESSAGE_CONF_DEREGISTER"           , "Se ha anulado el registro de las m\u00e9tricas seleccionadas de las l\u00edneas base de este destino." },
    { "MESSAGE_CONF_CREATE"               , "Se ha creado la l\u00ednea base \"{0}\"." },
    { "MESSAGE_CONF_ACTIVATE"             , "Se ha activado la l\u00ednea base \"{0}\"." },
    { "MESSAGE_CONF_DEACTIVATE"           , "Se ha desactivado la l\u00ednea base \"{0}\"." },
    { "MESSAGE_CONF_DROP"                 , "Se ha borrado la l\u00ednea base \"{0}\"." },
    { "MESSAGE_CONF_ENABLECOLLECTION"     , "Se ha activado la l\u00ednea base de m\u00e9tricas." },
    { "MESSAGE_CONF_DISABLECOLLECTION"    , "Se ha desactivado la l\u00ednea base de m\u00e9tricas." },

    { "MESSAGE_DENY_ACTIVATE"             , "No se ha activado la l\u00ednea base \"{0}\"." },
    { "MESSAGE_DENY_DEACTIVATE"           , "No se ha desactivado la l\u00ednea base \"{0}\"." },
    { "MESSAGE_DENY_DROP"                 , "No se ha borrado la l\u00ednea base \"{0}\"." },
    { "MESSAGE_DENY_ENABLECOLLECTION"     , "No se ha activado la l\u00ednea base de m\u00e9tricas." },
    { "MESSAGE_DENY_DISABLECOLLECTION"    , "No se ha desactivado la l\u00ednea base de m\u00e9tricas." },

    { "MESSAGE_CONF_SETTHRESHOLDS"        , "Se han actualizado los umbrales de l\u00ednea base \"{0}\"." },
    { "MESSAGE_ERROR_REGISTER"            , "No se han podido registrar las m\u00e9tricas seleccionadas para las l\u00edneas base de este " +
                                            "destino." },
    { "MESSAGE_ERROR_DEREGISTER"          , "No se ha podido anular el registro de las m\u00e9tricas seleccionadas de las l\u00edneas base " +
                                            "de este destino." },
    { "MESSAGE_ERROR_ASSESS"              , "La evaluaci\u00f3n de m\u00e9tricas no se ha podido terminar." },
    { "MESSAGE_ERROR_COMPUTE"             , "No se pueden calcular estad\u00edsticas para esta definici\u00f3n de l\u00ednea base." },
    { "MESSAGE_ERROR_CREATE"              , "No se ha podido crear la l\u00ednea base \"{0}\"." },
    { "MESSAGE_ERROR_ACTIVATE"            , "No se ha podido activar la l\u00ednea base \"{0}\"." },
    { "MESSAGE_ERROR_DEACTIVATE"          , "No se ha podido desactivar la l\u00ednea base \"{0}\"." },
    { "MESSAGE_ERROR_DROP"                , "No se ha podido borrar la l\u00ednea base \"{0}\"." },
    { "MESSAGE_ERROR_SETTHRESHOLDS"       , "La l\u00ednea base \"{0}\" no ha podido aceptar actualizaciones de umbrales." },
    { "MESSAGE_ERROR_ENABLECOLLECTION"    , "No se ha podido activar la l\u00ednea base de m\u00e9tricas para este destino." },
    { "MESSAGE_ERROR_DISABLECOLLECTION"   , "No se ha podido desactivar la l\u00ednea base de m\u00e9tricas para este destino." },
    { "MESSAGE_ERROR_PREPARINGPAGE"       , "Se ha producido un error inesperado al preparar el contenido de esta p\u00e1gina." },
    { "MESSAGE_ERROR_BAD_INTERVAL"        , "La fecha de finalizaci\u00f3n debe ser posterior a la fecha de inicio." },

    { "MESSAGE_WARNING_ENABLECOLLECTION"  , "La l\u00ednea base de m\u00e9tricas est\u00e1 activada pero s\u00f3lo hasta que se reinicie la " +
                                            "instancia. Para activar la l\u00ednea base de m\u00e9tricas durante el reinicio de la instancia, " +
                                            "cambie a la inicializaci\u00f3n de SPFILE o edite el archivo init.ora como se ha indicado." },

    { "MESSAGE_CONSEQ1_ACTIVATE"          , "Al activar una l\u00ednea base se activa la definici\u00f3n autom\u00e1tica de umbrales de alerta " +
                                            "calculados con par\u00e1metros de l\u00ednea base y estad\u00edsticas de grupo de tiempo de l\u00ednea " +
                                            "base. La l\u00ednea base anterior se desactivar\u00e1. Los umbrales de alerta basados en la nueva " +
                                            "l\u00ednea base activa se definir\u00e1n inmediatamente." },
    { "MESSAGE_CONSEQ2_ACTIVATE"          , "La activaci\u00f3n de la l\u00ednea base de una ventana m\u00f3vil provocar\u00e1 que el sistema " +
                                            "calcule todas las noches nuevas estad\u00edsticas de grupo de tiempo para los umbrales del d\u00eda " +
                                            "siguiente." },

    { "MESSAGE_CONSEQ1_DEACTIVATE"        , "Al desactivar la l\u00ednea base activa se terminar\u00e1 la definici\u00f3n autom\u00e1tica de los " +
                                            "umbrales de alerta y se limpiar\u00e1n los umbrales existentes." },
    { "MESSAGE_CONSEQ2_DEACTIVATE"        , "Las estad\u00edsticas de una ventana m\u00f3vil no se calcular\u00e1n si la l\u00ednea base est\u00e1 " +
                                            "desactivada." },

    { "MESSAGE_CONSEQ1_DROP"              , "El borrado de una l\u00ednea base es irreversible." },
    { "MESSAGE_CONSEQ2_DROP"              , "Al borrar la l\u00ednea base activa se terminar\u00e1 la definici\u00f3n autom\u00e1tica de los " +
                                            "umbrales de la alerta y se limpiar\u00e1n los umbrales existentes." },

    { "MESSAGE_CONSEQ1_ENABLECOLLECTION"  , "Al activar l\u00edneas base de m\u00e9tricas para el destino se introducen un espacio y un coste " +
                                            "de procesamiento insignificantes." },
    { "MESSAGE_CONSEQ1_DISABLECOLLECTION" , "Al desactivar l\u00edneas base para el destino se desactivan la recopilaci\u00f3n de " +
                                            "m\u00e9tricas y el c\u00e1lculo de estad\u00edsticas." },

    { "MESSAGE_CREATINGBASELINE"          , "Se est\u00e1 creando la l\u00ednea base est\u00e1tica." },
    { "MESSAGE_JUSTIFY_CREATINGBASELINE"  , "Al crear una l\u00ednea base est\u00e1tica se incluye inmediatamente un c\u00e1lculo de " +
                                            "estad\u00edsticas." },
    { "MESSAGE_ACTIVATINGBASELINE"        , "Se est\u00e1 activando la l\u00ednea base." },
    { "MESSAGE_JUSTIFY_ACTIVATINGBASELINE", "Al activar una l\u00ednea base se definen los umbrales de alerta de forma inmediata. Las l\u00edneas base " +
                                            "de ventanas m\u00f3viles tambi\u00e9n vuelven a calcular las estad\u00edsticas." },

    { "MESSAGE_INFO_NOACTIVEBASELINE"     , "Actualmente no hay ninguna l\u00ednea base activa para este destino. Active una l\u00ednea " +
                                            "base desde la p\u00e1gina L\u00edneas Base de M\u00e9tricas para utilizar esta visualizaci\u00f3n." },

    { "MESSAGE_ERROR_PAGE_UNHANDLED"       , "La p\u00e1gina {0} no se va a manejar." },
    { "MESSAGE_ERROR_PAGEVIEW_MALFORMED"   , "La clase de vista de p\u00e1gina {0} no es {1}." },
    { "MESSAGE_ERROR_EVENT_UNHANDLED"      , "El evento {0} no se va a manejar." },
    { "MESSAGE_ERROR_NOSUCHBASELINE"       , "Ya no existe la l\u00ednea base \"{0}\"." },
    { "MESSAGE_INFO_NOACTIVEBASELINE"      , "Actualmente no hay ninguna l\u00ednea base activa para este destino. Active una l\u00ednea " +
                                             "base desde la p\u00e1gina Gestionar L\u00edneas Base de M\u00e9tricas para utilizar esta " +
                                             "visualizaci\u00f3n." },
    { "MESSAGE_INFO_NOSTATISTICS"          , "No se est\u00e1 calculando ninguna estad\u00edstica para esta l\u00ednea base. Es posible " +
                                             "que falten estad\u00edsticas de m\u00e9trica para una l\u00ednea base de ventana m\u00f3vil " +
                                             "inactiva o si recientemente no ha habido suficientes datos de m\u00e9trica." },
    { "MESSAGE_INFO_NOMETRICDATA"          , "No hay datos de m\u00e9trica para este destino en el per\u00edodo de tiempo seleccionado. " +
                                             "Seleccione una ventana de tiempo durante la cual se haya activado la recopilaci\u00f3n de " +
                                             "m\u00e9tricas." },
    { "MESSAGE_INFO_INSUFFICIENTMETRICDATA", "No hay suficientes datos de m\u00e9trica en los grupos de tiempo especificados para " +
                                             "producir estad\u00edsticas significativas. No cree esta l\u00ednea base sin ampliar el per\u00edodo " +
                                             "o especificar un agrupamiento de tiempo poco detallado." },

    { "CONFIRM_ACTIVATE"                  , "\u00bfSeguro que desea activar esta l\u00ednea base?" },
    { "CONFIRM_DEACTIVATE"                , "\u00bfSeguro que desea desactivar esta l\u00ednea base?" },
    { "CONFIRM_DROP"                      , "\u00bfSeguro que desea borrar esta l\u00ednea base?" },
    { "CONFIRM_ENABLECOLLECTION"          , "\u00bfSeguro que desea activar l\u00edneas base de este destino?" },
    { "CONFIRM_DISABLECOLLECTION"         , "\u00bfSeguro que desea desactivar l\u00edneas base de este destino?" },

    { "STATUS_COMPUTINGSTATISTICS"        , "Generando presentaci\u00f3n preliminar de estad\u00edsticas. Espere." },
    { "STATUS_CREATINGBASELINE"           , "La creaci\u00f3n de la l\u00ednea base est\u00e1 en curso. Espere." },
    { "STATUS_ACTIVATINGBASELINE"         , "La activaci\u00f3n de la l\u00ednea base est\u00e1 en curso. Espere." },

    // ATTRIBUTE NAMES
    { "ATTRNAME_NAME"                     , "Nombre" },
    { "ATTRNAME_TYPE"                     , "Tipo" },
    { "ATTRNAME_INTERVAL"                 , "Per\u00edodo de Tiempo" },
    { "ATTRNAME_INTERVALBEGIN"            , "D\u00eda de Inicio" },
    { "ATTRNAME_INTERVALFROM"             , "De" },
    { "ATTRNAME_INTERVALEND"              , "D\u00eda de Finalizaci\u00f3n" },
    { "ATTRNAME_INTERVALTO"               , "A" },
    { "ATTRNAME_INTERVALDAYS"             , "N\u00famero de D\u00edas" },
    { "ATTRNAME_SUBDIVIDEDBY"             , "Agrupamiento de Tiempo" },
    { "ATTRNAME_SUBDIVIDEDBYDAY"          , "Agrupamiento de D\u00edas" },
    { "ATTRNAME_SUBDIVIDEDBYWEEK"         , "Agrupamiento de Semanas" },
    { "ATTRNAME_SUBDIVISION"              , "Grupo de Tiempo" },
    { "ATTRNAME_ACTIVESTATUS"             , "Estado" },
    { "ATTRNAME_REGISTRATION_STATUS"      , "Estado" },
    { "ATTRNAME_TOTALVALUES"              , "Valores Totales" },
    { "ATTRNAME_DISTINCTVALUES"           , "Valores Distintos" },
    { "ATTRNAME_TESTRESULTS"              , "Resultados" },

    { "ATTRNAME_METRICNAME"               , "Nombre de la M\u00e9trica" },
    { "ATTRNAME_THRESHOLDTYPE"            , "Tipo de Umbral" },
    { "ATTRNAME_WARNINGLEVEL"             , "Nivel de Advertencia" },
    { "ATTRNAME_CRITICALLEVEL"            , "Nivel Cr\u00edtico" },
    { "ATTRNAME_OCCURRENCES"              , "Incidencias" },
    { "ATTRNAME_NODATAACTION"             , "Acci\u00f3n de Datos Insuficientes" },
    { "ATTRNAME_DATASUFFICIENCY"          , "Datos Suficientes" },
    { "ATTRNAME_METRICSTATMODELFIT"       , "Suficientes Datos" },

    { "ATTRNAME_METRICSTATDETAILS"        , "Detalles" },

    { "ATTRNAME_LONG_INSUFFICIENTDATAACTION", "Acci\u00f3n de umbral para datos insuficientes:" },

    { "ATTRNAME_BEGINTIME"                , "Hora de Inicio" },
    { "ATTRNAME_ENDTIME"                  , "Hora de Finalizaci\u00f3n" },

    { "ATTRNAME_DAMPENING"                , "Reducci\u00f3n de Ruido" },

    { "ATTRNAME_ACCUMULATION"             , "Datos finales acumulados" }

  };

}
