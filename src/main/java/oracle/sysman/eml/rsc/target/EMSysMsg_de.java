/*
 * Provides German text for the same keys, in the same order, as EMSysMsg, chosen by
 * ResourceBundle.getBundle when the requested locale's language is German. Because it extends
 * ListResourceBundle directly rather than EMSysMsg, a key missing here is found through the parent
 * chain that getBundle sets up. That chain ends at the root EMSysMsg, so a missing key yields
 * English text. Placeholder indexes match the English entries, so the same argument array formats
 * correctly in either language.
 */
package oracle.sysman.eml.rsc.target;

import java.util.ListResourceBundle;

/**
 * The _de suffix is what ties this class to German locales in getBundle's name-based search, so
 * renaming it breaks the lookup.
 */
public class EMSysMsg_de extends ListResourceBundle
{ 
  /**
   * Returns the shared static array; ListResourceBundle builds its key table from it on the first
   * lookup.
   */
  public Object[][] getContents() { return contents; }

  /**
   * Terms such as REASON, Agent, Blackout and Alert stay untranslated, and the percent keys keep
   * the bare % sign. For EM__SYS__PING_AGENT_UNREACH_HOST_UNREACH with arguments timeout and no
   * route, the result is Agent ist nicht erreichbar (REASON = timeout). Host ist nicht erreichbar
   * (REASON = no route).
   */
  static final Object[][] contents = {
    {"em__sys__standard_percent", "%"},
    {"em__sys__generic_percent", "%"},
    {"EM__SYS__GTP_DEPLOY_TYPE", "Deployment-Art"},
    {"EM__SYS__GTP_CONTACT", "Kontakt"},
    {"EM__SYS__GTP_LOCATION", "Standort"},
    {"EM__SYS__GTP_LINE_OF_BUS", "Geschäftsbereich"},
    {"EM__SYS__GTP_COMMENT", "Kommentar"},
    {"EM__SYS__SVC_CLEAR", "Dienst ist hochgefahren"},
    {"EM__SYS__SVC_CRITICAL", "Dienst ist heruntergefahren; {0} Schlüsselkomponenten sind heruntergefahren: {1}"},
    {"EM__SYS__SVC_UNREACHABLE",  "Dienst befindet sich in einem Status Agent nicht erreichbar."},
    {"EM__SYS__SVC_METRIC_ERROR", "Dienst hat Metrikfehler gefunden. Mindestens eine Schlüsselkomponente hat einen Metrikfehler."},
    {"EM__SYS__SVC_UNKNOWN", "Dienst-Status Ausstehend"},    
    {"EM__SYS__ASVC_CLEAR", "Aggregat-Service ist hochgefahren"},
    {"EM__SYS__ASVC_CRITICAL", "Aggregat-Service ist heruntergefahren; {0} Sub-Services sind heruntergefahren: {1}"},
    {"EM__SYS__ASVC_UNREACHABLE",  "Aggregat-Service befindet sich in einem Status Agent nicht erreichbar."},
    {"EM__SYS__ASVC_METRIC_ERROR", "Aggregat-Service hat Metrikfehler gefunden. Mindestens ein Sub-Service hat einen Metrikfehler."},
    {"EM__SYS__ASVC_UNKNOWN", "Aggregat-Service in Status Ausstehend"},     
    {"EM__SYS__OTHER_CLEAR", "Ziel ist hochgefahren"},
    {"EM__SYS__OTHER_CRITICAL", "Ziel ist heruntergefahren; {0} Member sind heruntergefahren: {1}"},
    {"EM__SYS__OTHER_UNREACHABLE",  "Ziel befindet sich in einem Status Agent nicht erreichbar."},
    {"EM__SYS__OTHER_METRIC_ERROR", "Ziel hat Metrikfehler gefunden. Mindestens ein Member hat einen Metrikfehler."},
    {"EM__SYS__OTHER_UNKNOWN", "Ziel-Status Ausstehend"},
    {"EM__SYS__PING_AGENT_UNREACH_CLEAR", "Nicht Erreichbarkeit des Agents ist gelöst. Der aktuelle Status des Ziels ist {0}."},
    {"EM__SYS__PING_AGENT_UNREACH_HOST_UP", "Agent ist nicht erreichbar (REASON = {0}), der Host ist jedoch hochgefahren."},
    {"EM__SYS__PING_AGENT_UNREACH_HOST_UNREACH", "Agent ist nicht erreichbar (REASON = {0}). Host ist nicht erreichbar (REASON = {1})."},
    {"EM__SYS__PING_AGENT_UNRCH_MISCFGD", "Agent ist nicht erreichbar (REASON = Agent für das Hochladen in ein anderes Repository konfiguriert)."},
    {"EM__SYS__PING_BROKEN_AGENT_OMS_COMM", "Agent kann nicht mit dem OMS kommunizieren. (REASON = {0} )."},
    {"EM__SYS__PING_AGENT_CLR_OMS_DETECTED", "Agent bereit - erfolgreiche Erkennung durch Management Service"},
    {"EM__SYS__BLK_START", "Blackout gestartet von {0}. Ursache: {1}. Name: {2}."},
    {"EM__SYS__BLK_STOP", "Blackout ({0}) beendet."},
    {"EM__SYS__BO_START", "Blackout auf diesem Ziel gestartet"},
    {"EM__SYS__BO_END", "Blackout auf diesem Ziel beendet"},
    {"EM__SYS__AGENT_UNREACH_WITH_ERRORS", "Agent hat die Überwachung beendet. Folgende Fehler werden berichtet : {0}."},
    {"EM__SYS__RBK_START", "Retroaktives Blackout gestartet von {0}. Ursache: {1}."},
    {"EM__SYS__RBK_STOP", "Retroaktives Blackout beendet."},
    {"ExternalAlert_ProducerId","Alert-Quelle"},
    {"ExternalAlert_MetricName","Quellmetrikkategorie"},
    {"ExternalAlert_MetricColumn","Quellmetrik"},
    {"ExternalAlert_Key1","Zusätzlicher Quellschlüssel 1"},
    {"ExternalAlert_Key2","Zusätzlicher Quellschlüssel 2"},
    {"Alert", "Alert"},
    {"GenericExternalAlertMetric", "Allgemeiner Metrikname für das Sammeln aller Alerts auf unbekannten Metriken"}
  };

}
