package oracle.sysman.resources.emSDK.job;

import java.util.ListResourceBundle;

/**
 *  List resource bundle to support string translation of job related strings.
 */
public class JobSDKMsg_de extends ListResourceBundle
{
  // Entries in the form:
  // <msg id> <msg value>
  //
  /**
   *  @return the contents for this resource bundle
   */
  public Object[][] getContents() { return contents; }

  /**
   * Lists the same keys as the root table, in the same order, so a row-by-row comparison shows
   * which text still needs translating when a key is added there. Placeholder numbers must match
   * the root text because callers pass arguments by position, while the words around them may
   * move. For example, EVERY_N_FREQUENCY_FMT2 with 2 and Stunden gives In Abständen von 2 Stunden.
   * DAY_OF_THE_MONTH keeps {1}/{0}, and EVERY_N__WK_MON__ON_FMT3 keeps all three slots. Some texts
   * repeat across keys, such as Sofort for IMMEDIATELY and IMMEDIATE, and Unbekannt for UNKNOWN,
   * TYPE_UNKNOWN and STATUS_UNKNOWN.
   */
  static final Object[][] contents =
  {
    { JobSDKMsgID.IMMEDIATELY, "Sofort" }                            ,
    { JobSDKMsgID.ONCE, "Einmal" }                                   ,
    { JobSDKMsgID.ON_INTERVAL, "St\u00FCndlich"}                     ,
    { JobSDKMsgID.DAILY, "T\u00E4glich" }                            ,
    { JobSDKMsgID.WEEKLY, "W\u00F6chentlich" }                       ,
    { JobSDKMsgID.MONTHLY, "Monatlich" }                             ,
    { JobSDKMsgID.YEARLY, "J\u00E4hrlich" }                          ,
    { JobSDKMsgID.UNKNOWN, "Unbekannt" }                             ,
    { JobSDKMsgID.IMMEDIATE, "Sofort" }                              ,
    { JobSDKMsgID.MINUTES, "Minuten" }                               , 
    { JobSDKMsgID.HOURS, "Stunden" }                                 ,
    { JobSDKMsgID.DAYS, "Tage" }                                     ,
    { JobSDKMsgID.WEEKS, "Wochen" }                                  ,
    { JobSDKMsgID.MONTHS, "Monate" }                                 ,
    { JobSDKMsgID.YEARS, "Jahre" }                                   ,
    { JobSDKMsgID.HOURS_MINUTES_FMT2, "{0}:{1}" }                    ,
    { JobSDKMsgID.EVERY_N_FREQUENCY_FMT2, "In Abst\u00E4nden von {0} {1}" },
    { JobSDKMsgID.ON_DAYS, "am {0}" }                                     ,
    { JobSDKMsgID.DAY_OF_THE_MONTH, "{1}/{0}" }                           ,
    { JobSDKMsgID.BEGIN_DATE_FMT, "ab {0}" }                             ,
    { JobSDKMsgID.END_DATE_FMT, "bis {0}" }                               ,
    { JobSDKMsgID.EVERY_N__MIN_HR_DAY_FMT2, "In Abst\u00E4nden von {0} {1}" } ,
    { JobSDKMsgID.ON_EVERY_1_MIN, "Jede Minute" }                     ,
    { JobSDKMsgID.ON_EVERY_1__HR_DAY_FMT, "{0}" }                     ,
    { JobSDKMsgID.EVERY_N__WK_MON__ON_FMT3, "Jeden {0} {1} am {2}" }  ,
    { JobSDKMsgID.ON_EVERY_1__WK_MON_YR_FMT, "An jedem {0}" }         ,
    { JobSDKMsgID.SUNDAY, "Sonntag" }                                 ,
    { JobSDKMsgID.MONDAY, "Montag" }                                  ,
    { JobSDKMsgID.TUESDAY, "Dienstag" }                               ,
    { JobSDKMsgID.WEDNESDAY, "Mittwoch" }                             ,
    { JobSDKMsgID.THURSDAY, "Donnerstag" }                            ,
    { JobSDKMsgID.FRIDAY, "Freitag" }                                 ,
    { JobSDKMsgID.SATURDAY, "Samstag" }                               ,
    { JobSDKMsgID.TYPE_STEP, "Schritt" }                              ,
    { JobSDKMsgID.TYPE_SERIAL_STEPSET, "Gruppe mit seriell ausgef\u00FChrten Schritten" }        ,
    { JobSDKMsgID.TYPE_SWITCH_STEPSET, "Wechsel von Schrittgruppe" }    ,
    { JobSDKMsgID.TYPE_PARALLEL_STEPSET, "Gruppe mit parallel ausgef\u00FChrten Schritten" }      ,
    { JobSDKMsgID.TYPE_ITERATIVE_SERIAL_STEPSET, "Iterative Gruppe mit seriell ausgef\u00FChrten Schritten" },
    {JobSDKMsgID.TYPE_ITERATIVE_PARALLEL_STEPSET, "Iterative Gruppe mit parallel ausgef\u00FChrten Schritten" },
    { JobSDKMsgID.TYPE_JOB, "Job" }                                                                            ,
    { JobSDKMsgID.TYPE_PARAMSRC, "Parameter initialisieren" }            ,
    { JobSDKMsgID.TYPE_PARAMSRC_RESTART, "Parameter initialisieren" }    ,
    { JobSDKMsgID.TYPE_UNKNOWN, "Unbekannt" }                                  ,
    { JobSDKMsgID.STATUS_SCHEDULED, "Geplant" }                         ,
    { JobSDKMsgID.STATUS_EXECUTING, "Wird ausgef\u00FChrt" }           ,
    { JobSDKMsgID.STATUS_RETRYING, "Versuch wird wiederholt" }                           ,
    { JobSDKMsgID.STATUS_ABORTED, "Initialisierungsfehler" }                ,
    { JobSDKMsgID.STATUS_FAILED, "Nicht erfolgreich" }                               ,
    { JobSDKMsgID.STATUS_RETRIED_FAILURE, "Fehlerhaft und Wiederholt" }          ,
    { JobSDKMsgID.STATUS_COMPLETED, "Erfolgreich" }                         ,
    { JobSDKMsgID.STATUS_SUSPEND_PENDING, "Unterbrechung steht aus" }             ,
    { JobSDKMsgID.STATUS_SUSPENDED_USER, "Vom Benutzer unterbrochen" }            ,
    { JobSDKMsgID.STATUS_SUSPENDED_AGENT_DOWN, "Unterbrochen, weil auf Agent nicht zugegriffen werden kann" }        ,
    { JobSDKMsgID.STATUS_SUSPENDED_LOCK, "Wegen Sperre unterbrochen" }            ,
    { JobSDKMsgID.STATUS_SUSPENDED_EVENT, "Wegen Ereignis unterbrochen" }          ,
    { JobSDKMsgID.STATUS_SUSPENDED_BLACKOUT, "Wegen Blackout unterbrochen" }    ,
    { JobSDKMsgID.STATUS_REASSIGNED, "Erneut zugewiesen" }                       ,
    { JobSDKMsgID.STATUS_SUSPENDED_CREDS, "Unterbrochen wegen fehlenden ID-Daten" }   ,
    { JobSDKMsgID.STATUS_STOPPED, "Gestoppt" }                             ,
    { JobSDKMsgID.STATUS_STOP_PENDING, "Stopp steht aus" }                   ,
    { JobSDKMsgID.STATUS_INACTIVE, "Inaktiv" }                           ,
    { JobSDKMsgID.STATUS_QUEUED, "In Queue gestellt" }                               ,
    { JobSDKMsgID.STATUS_WAITING, "Warten" }                             ,
    { JobSDKMsgID.STATUS_SKIPPED, "\u00DCbersprungen" }                             ,
    { JobSDKMsgID.STATUS_UNKNOWN, "Unbekannt" }                             ,
    { JobSDKMsgID.STATUS_BUCKET_PROBLEM, "Probleme" }                     ,
    { JobSDKMsgID.STATUS_BUCKET_ACTIVE, "Aktiv" }                        ,
    { JobSDKMsgID.STATUS_BUCKET_SUSPENDED, "Unterbrochen" }                  ,
    { JobSDKMsgID.ALLTGT_JOB, "{0} - Jobs" }   ,
    { JobSDKMsgID.JOBS_TABLE_HEADER_ALL, "Job-Aktivit\u00E4t" }                 ,
    { JobSDKMsgID.SUMMARY_STATUS, "Status" }                              ,
    { JobSDKMsgID.SUMMARY_SCHEDULED, "Geplante Ausf\u00FChrungen" }              ,
    { JobSDKMsgID.SUMMARY_SUSPENDED, "Unterbrochene Ausf\u00FChrungen" }             ,
    { JobSDKMsgID.SUMMARY_PROBLEMS, "Problematische Ausf\u00FChrungen" }                ,
    { JobSDKMsgID.SUMMARY_RUNNING, "Gerade stattfindende Ausf\u00FChrungen" }                 ,
    { JobSDKMsgID.SUMMARY_PROBLEMS_LAST_WEEK, "Problematische Ausf\u00FChrungen (letzte 7 Tage)" }    ,
    { JobSDKMsgID.SUMMARY_GROUP, "An die Gruppe weitergeleitet" }               ,
    { JobSDKMsgID.SUMMARY_MEMBER, "An eines der Mitglieder weitergeleitet" }             ,
    { JobSDKMsgID.SUMMARY_MEMBER_INSTANCE, "An beliebige Mitgliedsinstanz weitergeleitet" }             ,
    { JobSDKMsgID.SUMMARY_MEMBER_HOST, "An beliebigen Mitglieds-Host weitergeleitet" }             ,
    { JobSDKMsgID.SUMMARY_RAC_DATABASE, "An Cluster-Datenbank weitergeleitet" }             ,
    { JobSDKMsgID.SUMMARY_CLUSTER, "An Cluster weitergeleitet" }           ,
    { JobSDKMsgID.GROUP_JOB_ACTIVITY, "Job-Aktivit\u00E4t in Gruppe" }              ,
    { JobSDKMsgID.MEMBER_JOB_ACTIVITY, "Job-Aktivit\u00E4t bei einem der Mitglieder" }     ,
    { JobSDKMsgID.NO_JOB_ACTIVITY, "(Keine Job-Aktivit\u00E4t)" }                  ,
    { JobSDKMsgID.LAST, "Letzter" }                                          ,
    { JobSDKMsgID.LAST_DAY_OF_FEBRUARY, "Letzter Tag im Februar" }          ,
    { JobSDKMsgID.OUTPUT_HARD_LIMIT_EXCEEDED, "Fehler: Ausgabe \u00FCberschreitet Hard-Grenzwert. M\u00F6glicherweise sind mehr Ausgabedaten verf\u00FCgbar." }   ,
  };
}
