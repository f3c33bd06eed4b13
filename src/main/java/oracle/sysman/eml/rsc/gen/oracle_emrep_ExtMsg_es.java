/*
 * Supplies Spanish display text for repository status-page labels and security-compliance metric
 * names as fixed key/value pairs. Java's ResourceBundle machinery serves these pairs by key.
 * ResourceBundle.getBundle matches the "_es" suffix of the class name to a Spanish locale, creates
 * an instance, and asks getContents for the table. Lookups then run against a map built from that
 * table, so the order of the rows has no effect on results. A key missing from the table is passed
 * up to the parent bundle, and getString throws MissingResourceException when no bundle in that
 * chain holds it.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be written, because handleGetObject
 * and getKeys come from the superclass. The superclass loads the pairs into a hash map the first
 * time any key is requested on an instance. The class must stay public with a public no-argument
 * constructor (here the implicit one), because getBundle creates it reflectively from its fully
 * qualified name. Renaming the class or moving its package stops getBundle from finding it, and
 * callers get no compile error.
 */
public class oracle_emrep_ExtMsg_es extends ListResourceBundle
{
   /**
    * Returns the static array itself rather than a copy, so every instance reads the same rows.
    * The superclass calls this once per instance while building its lookup map. For example,
    * getString("loaderror") on this bundle triggers that build, finds the row whose first element
    * is "loaderror", and returns the row's second element cast to String.
    */
   public Object[][] getContents() { return contents; }
   static final Object[][] contents =
   {
      {"Response","Respuesta"},
      {"Status","Estado"},
      {"Message","Mensaje"},
      {"Management_Servlet_Status","Servlets de Gesti\u00f3n Activos"},
      {"servicename","Nombre de Servicio de Gesti\u00f3n"},
      {"since","Estado desde"},
      {"status","Estado de Servicio de Gesti\u00f3n"},
      {"loaderror","\u00daltimo Error de Carga"},
      {"load_backlog","Archivos Pendientes de Carga"},
      {"load_directory","Directorio del Cargador"},
      {"load_oldestfile","Archivo m\u00e1s Antiguo del Cargador"},
      {"notification_count","Notificaciones Procesadas"},
      {"DBMS_Job_Status","Estado de Trabajo de DBMS"},
      {"jobName","Nombre del Trabajo de DBMS"},
      {"jobUpDown","Trabajo de DBMS Activo/Ca\u00eddo"},
      {"jobInvalidTime","Planificaci\u00f3n No V\u00e1lida de Trabajo de DBMS "},
      {"jobprocessing","Tiempo de Procesamiento de Trabajo de DBMS (Porcentaje de la \u00daltima Hora)"},
      {"jobthroughput","Rendimiento Global por Segundo"},
      {"scheduled","Siguiente Tiempo de Ejecuci\u00f3n Planificado"},
      {"lasterror","\u00daltimo Error"},
      {"Notification_Performance","Rendimiento de Notificaciones"},
      {"notificationUpDown","Notificaci\u00f3n Activa/Ca\u00edda"},
      {"notificationprocessing","Tiempo de Procesamiento de Notificaci\u00f3n (Porcentaje de la \u00daltima Hora)"},
      {"notificationthroughput","Rendimiento Global por Segundo"},
      {"waiting","Notificaciones en Espera"},
      {"delivery_avg","Tiempo de Entrega de Notificaci\u00f3n"},
      {"Job_Dispatcher_Performance","Rendimiento de Distribuidor de Trabajos"},
      {"joburl","Servicio de Gesti\u00f3n de Distribuidor de Trabajos"},
      {"processing","Tiempo de Procesamiento de Distribuidor de Trabajos (Porcentaje de la \u00daltima Hora)"},
      {"throughput","Pasos por Segundo"},
      {"backlog","Media de Atrasos de Paso de Trabajo del Distribuidor de Trabajos"},
      {"Configuration","Configuraci\u00f3n"},
      {"targetCount","N\u00famero de Destinos"},
      {"userCount","N\u00famero de Administradores"},
      {"roleCount","N\u00famero de Roles"},
      {"groupCount","N\u00famero de Grupos"},
      {"totalRepSpace","Total de Tablespaces del Repositorio"},
      {"usedRepSpace","Tablespace de Repositorio Usado"},
      {"targetAdditionRate","Ratio de Adici\u00f3n de Destinos (\u00daltima Hora)"},
      {"userAdditionRate","Ratio de Adici\u00f3n de Usuarios (\u00daltima Hora)"},
      {"Targets_not_uploading","Destinos que no proporcionan datos"},
      {"targets","Destinos que no proporcionan datos"},
      {"message","Mensaje"},
      {"Repository_sessions","Sesiones de Repositorio"},
      {"omsName","Nombre de Servicio de Gesti\u00f3n"},
      {"sessionCount","Recuento de Sesiones"},
      {"Duplicate_targets","Destinos Duplicados"},
      {"target_Count","Recuento de Destinos"},
      {"Management_Loader_Status","Estado del Cargador Activo"},
      {"loadername","Nombre del Cargador"},
      {"loader_processing_hour","Rendimiento Global del Cargador (filas por hora)"},
      {"load_run","Total de Tiempo de Ejecuci\u00f3n de Cargador en la \u00daltima Hora (segundos)"},
      {"load_processing","Rendimiento Global del Cargador (filas por segundo)"},
      {"Repository_Job_Dispatcher","Distribuidor de Trabajos del Repositorio"},
      {"repository_job_backlog","Media de Atrasos de Paso de Trabajo del Distribuidor de Trabajos"},
      {"No_Agents","Agentes Activos"},
      {"agent_Count","N\u00famero de Agentes Activos"},
      {"Agent_Status","Estado del Agente"},
      {"agent_name","Nombre del Agente"},
      {"restart_count","Reiniciar Recuento"},
      {"Notification_Method_Performance","Rendimiento de M\u00e9todo de Notificaci\u00f3n"},
      {"method_type","Tipo de M\u00e9todo"},
      {"notifications_queued","Notificaciones en Espera"},
      {"delivery_time","Tiempo Medio de Entrega (ms)"},
      {"total_delivery_time","Tiempo Medio de Entrega (ms)"},
      {"Repo_Collection_Performance","Rendimiento de Recopilaciones de Repositorios"},
      {"repo_taskclass","Clase de Tarea"},
      {"repo_throughput","Rendimiento Global Total de Trabajadores"},
      {"repo_workers","N\u00famero de Trabajadores"},
      {"repo_waiting","Recopilaciones Pendientes de Ejecuci\u00f3n"},
      {"repo_processing","Recopilaciones Procesadas"},
      {"repo_duration","Duraci\u00f3n de Recopilaci\u00f3n (segundos)"},
      {"oracle_emrep_tgt_sec_comp","Cumplimiento de Seguridad de Destino"},
      {"oracle_emrep_tgt_sec_comp_descr","Mide el cumplimiento de la pol\u00edtica de seguridad de destinos en el tiempo."},
      {"oracle_emrep_grp_sec_comp","Cumplimiento de Seguridad de Grupo"},
      {"oracle_emrep_grp_sec_comp_descr","Mide el cumplimiento de la pol\u00edtica de seguridad de destinos en un grupo en el tiempo."},
      {"oracle_emrep_tgt_sec_viol_new","Nuevas Violaciones de Seguridad de Destino"},
      {"oracle_emrep_tgt_sec_viol_new_descr","Calcula el n\u00famero de nuevas violaciones de la pol\u00edtica de seguridad de destinos en el tiempo."},
      {"oracle_emrep_tgt_sec_viol_clrd","Violaciones de Seguridad de Destino Limpiadas"},
      {"oracle_emrep_tgt_sec_viol_clrd_descr","Calcula el n\u00famero de violaciones de la pol\u00edtica de seguridad de destino que se han limpiado en el tiempo."},
      {"oracle_emrep_grp_sec_viol_new","Nuevas Violaciones de Seguridad de Grupo"},
      {"oracle_emrep_grp_sec_viol_new_descr","Calcula el n\u00famero de nuevas violaciones de la pol\u00edtica de seguridad de un grupo en el tiempo."},
      {"oracle_emrep_grp_sec_viol_clrd","Violaciones de Seguridad de Grupo Limpiadas"},
      {"oracle_emrep_grp_sec_viol_clrd_descr","Calcula el n\u00famero de violaciones de la pol\u00edtica de seguridad que se han limpiado en el tiempo."},
      {"oracle_emrep_object_target_guid","Guid de Destino de Objeto"},
      {"oracle_emrep_object_target_guid_desc","Identifica el destino de la m\u00e9trica ya que la m\u00e9trica est\u00e1 en el destino de repositorio de EM."},
      {"oracle_emrep_compliance_score","Porcentaje de Cumplimiento"},
      {"oracle_emrep_compliance_score_desc","Porcentaje de cumplimiento."},
      {"oracle_emrep_violation_level","Nivel de Violaci\u00f3n"},
      {"oracle_emrep_violation_level_desc","Nivel de violaci\u00f3n."},
      {"oracle_emrep_new_violations","Nuevas Violaciones"},
      {"oracle_emrep_new_violations_desc","Nuevas violaciones."},
      {"oracle_emrep_cleared_violations","Violaciones Limpiadas"},
      {"oracle_emrep_cleared_violations_desc","Violaciones limpiadas."},
      {"oracle_emrep_grp_tgt_guid","Guid de Destino de Grupo"},
      {"oracle_emrep_grp_tgt_guid_desc","Identifica el destino de grupo de la m\u00e9trica ya que la m\u00e9trica est\u00e1 en el destino de repositorio de EM."},
      {"oracle_emrep_mem_tgt_type","Tipo de Destino Miembro"},
      {"oracle_emrep_mem_tgt_type_desc","Identifica el tipo de destino miembro."}
   };
}
