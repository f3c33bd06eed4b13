/*
 * Provides Spanish text for the same keys, in the same order, as EMSysMsg, selected by
 * ResourceBundle.getBundle for Spanish locales. It extends ListResourceBundle rather than
 * EMSysMsg, so any key absent here resolves through the getBundle parent chain to the root
 * bundle's English text. Each translated pattern keeps the placeholder indexes of its English
 * counterpart, so callers can pass one argument array whatever the locale.
 */
package oracle.sysman.eml.rsc.target;

import java.util.ListResourceBundle;

/**
 * The _es suffix of the class name is the locale tag that getBundle matches against, so the name
 * must keep that form.
 */
public class EMSysMsg_es extends ListResourceBundle
{ 
  /**
   * Returns the static table below as it is; the bundle reads it when it first resolves a key.
   */
  public Object[][] getContents() { return contents; }

  /**
   * Unlike the German table, the reason labels are translated to MOTIVO, while the percent keys
   * still map to %. With 3 passed for {0} and x, y for {1}, EM__SYS__OTHER_CRITICAL gives El
   * destino está caído; 3 los miembros están caídos: x, y. Blackout entries use Interrupción, and
   * the retroactive start entry takes two arguments, who and why.
   */
  static final Object[][] contents = {
    {"em__sys__standard_percent", "%"},
    {"em__sys__generic_percent", "%"},
    {"EM__SYS__GTP_DEPLOY_TYPE", "Tipo de Despliegue"},
    {"EM__SYS__GTP_CONTACT", "Contacto"},
    {"EM__SYS__GTP_LOCATION", "Ubicación"},
    {"EM__SYS__GTP_LINE_OF_BUS", "Línea de Negocio"},
    {"EM__SYS__GTP_COMMENT", "Comentario"},
    {"EM__SYS__SVC_CLEAR", "El servicio está activo"},
    {"EM__SYS__SVC_CRITICAL", "El servicio está caído; {0} los componentes clave están caídos: {1}"},
    {"EM__SYS__SVC_UNREACHABLE",  "El servicio está en estado Agente Inaccesible"},
    {"EM__SYS__SVC_METRIC_ERROR", "El servicio ha encontrado errores de métricas; al menos un componente clave en error de métrica"},
    {"EM__SYS__SVC_UNKNOWN", "Estado de servicio pendiente"},
    {"EM__SYS__ASVC_CLEAR", "Servicio agregado activo"},
    {"EM__SYS__ASVC_CRITICAL", "El servicio agregado está caído; {0} los subservicios están caídos: {1}"},
    {"EM__SYS__ASVC_UNREACHABLE",  "El servicio agregado esta en estado Agente Inaccesible"},
    {"EM__SYS__ASVC_METRIC_ERROR", "El servicio agregado ha encontrado errores de métrica; al menos un subservicio en error de métrica"},
    {"EM__SYS__ASVC_UNKNOWN", "Estado de servicio agregado pendiente"},    
    {"EM__SYS__OTHER_CLEAR", "El destino está activo"},
    {"EM__SYS__OTHER_CRITICAL", "El destino está caído; {0} los miembros están caídos: {1}"},
    {"EM__SYS__OTHER_UNREACHABLE",  "El destino está en estado Agente Inaccesible"},
    {"EM__SYS__OTHER_METRIC_ERROR", "El destino ha encontrado errores de métrica; al menos un miembro en error de métrica"},
    {"EM__SYS__OTHER_UNKNOWN", "Estado de destino pendiente"},
    {"EM__SYS__PING_AGENT_UNREACH_CLEAR", "Se ha limpiado la inaccesibilidad del agente. El estado actual del destino es {0}."},
    {"EM__SYS__PING_AGENT_UNREACH_HOST_UP", "El agente no es accesible (MOTIVO = {0}) pero el host está ACTIVO."},
    {"EM__SYS__PING_AGENT_UNREACH_HOST_UNREACH", "El agente no es accesible (MOTIVO = {0}). El host no es accesible (MOTIVO = {1})."},
    {"EM__SYS__PING_AGENT_UNRCH_MISCFGD", "El agente no es accesible (MOTIVO = El agente se ha configurado para cargarlo en un repositorio diferente)."},
    {"EM__SYS__PING_BROKEN_AGENT_OMS_COMM", "El agente no se puede comunicar con OMS. (MOTIVO = {0} )."},
    {"EM__SYS__PING_AGENT_CLR_OMS_DETECTED", "El agente está ACTIVO: Detectado por el servicio de gestión"},
    {"EM__SYS__BLK_START", "Interrupción iniciada por {0}. Motivo: {1}. Nombre: {2}."},
    {"EM__SYS__BLK_STOP", "Interrupción ({0}) terminada."},
    {"EM__SYS__BO_START", "La interrupción se ha iniciado en este destino"},
    {"EM__SYS__BO_END", "La interrupción ha terminado en este destino"},
    {"EM__SYS__AGENT_UNREACH_WITH_ERRORS", "El agente ha parado el control. Se informa de los siguientes errores: {0}."},
    {"EM__SYS__RBK_START", "Interrupción retroactiva iniciada por {0}. Motivo: {1}."},
    {"EM__SYS__RBK_STOP", "Interrupción retroactiva terminada."},
    {"ExternalAlert_ProducerId","Origen de Alerta"},
    {"ExternalAlert_MetricName","Categoría de Métricas de Origen"},
    {"ExternalAlert_MetricColumn","Métrica de Origen"},
    {"ExternalAlert_Key1","Clave Adicional de Origen 1"},
    {"ExternalAlert_Key2","Clave Adicional de Origen 2"},
    {"Alert","Alerta"},
    {"GenericExternalAlertMetric","Nombre genérico de métrica para recopilar todas las alertas en métricas desconocidas"}
  };

}
