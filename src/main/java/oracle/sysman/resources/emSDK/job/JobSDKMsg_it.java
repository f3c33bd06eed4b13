/*
 * Supplies the Italian text for the job SDK's message keys as a java.util.ListResourceBundle that
 * ResourceBundle.getBundle selects for an Italian locale by its _it suffix. On first lookup the
 * bundle reads every pair from getContents into a key map and answers getString or getObject from
 * it. Keys missing here fall back to the parent bundle chain, and a key found nowhere makes the
 * lookup throw MissingResourceException. The table holds schedule wording, weekday names, step and
 * job type labels, execution status names and summary headings.
 */
package oracle.sysman.resources.emSDK.job;

import java.util.ListResourceBundle;

/**
 * Italian message resource bundle for the job SDK.
 */
public class JobSDKMsg_it extends ListResourceBundle
{

  /**
   * ListResourceBundle calls this when building its lookup map; application code reads messages
   * through getString instead. Every row must be a two-element array with a String key first. Keys
   * are unique in this table, so row order does not change what a lookup returns.
   */
  public Object[][] getContents()
  {
    // Returns the shared static table rather than allocating one per call, so every Italian bundle
    // instance serves the same rows.
    return contents;                          
  }

  /**
   * The {0}, {1} and {2} markers are MessageFormat argument slots. HOURS_MINUTES_FMT2 "{0}:{1}"
   * formatted with "08" and "30" yields "08:30". EVERY_N_FREQUENCY_FMT2 with "3" and "Ore" yields
   * "Ogni 3 Ore". TYPE_PARAMSRC and TYPE_PARAMSRC_RESTART share the text "Inizializza parametri",
   * and UNKNOWN, TYPE_UNKNOWN and STATUS_UNKNOWN all map to "Sconosciuto", so these keys cannot be
   * told apart by their displayed text. Values with apostrophes, such as "Sospeso dall'utente",
   * have no slots. A quote inside a formatted pattern must be written '' for MessageFormat to
   * print it. OUTPUT_HARD_LIMIT_EXCEEDED is two literals joined at compile time, and the trailing
   * space separates the sentences.
   */
  static final Object[][] contents = 
  {
    { "IMMEDIATELY"                         , "Immediatamente"               },
    { "ONCE"                                , "Una volta"                  },
    { "ON_INTERVAL"                         , "Ogni ora"                },
    { "DAILY"                               , "Ogni giorno"                },
    { "WEEKLY"                              , "Ogni settimana"            },
    { "MONTHLY"                             , "Ogni mese"               },
    { "YEARLY"                              , "Ogni anno"              },
    { "UNKNOWN"                             , "Sconosciuto"               },
    { "IMMEDIATE"                           , "Immediata"               },
    { "MINUTES"                             , "Minuti"          },
    { "HOURS"                               , "Ore"                 },
    { "DAYS"                                , "Giorni"           },
    { "WEEKS"                               , "Settimane"           },
    { "MONTHS"                              , "Mesi"          },
    { "YEARS"                               , "Anni"             },
    { "HOURS_MINUTES_FMT2"                  , "{0}:{1}"                      },
    { "EVERY_N_FREQUENCY_FMT2"              , "Ogni {0} {1}"      },
    { "ON_DAYS"                             , "di {0}"                             },
    { "DAY_OF_THE_MONTH"                    , "{1}/{0}"                       },
    { "BEGIN_DATE_FMT"                      , "inizio {0}"                      },
    { "END_DATE_FMT"                        , "fine {0}"                       },
    { "EVERY_N__MIN_HR_DAY_FMT2"            , "Ogni {0} {1}"           },
    { "ON_EVERY_1_MIN"                      , "Ogni minuto"            },
    { "ON_EVERY_1__HR_DAY_FMT"              , "{0}"                            },
    { "EVERY_N__WK_MON__ON_FMT3"            , "Ogni {0} {1} in {2}" },
    { "ON_EVERY_1__WK_MON_YR_FMT"           , "Ogni {0}"                 },
    
    { "DAY_OF_WEEK1"              , "Domenica"           },
    { "DAY_OF_WEEK2"           , "Lunedì"            },
    { "DAY_OF_WEEK3"           , "Martedì"          },
    { "DAY_OF_WEEK4"        , "Mercoledì"        },
    { "DAY_OF_WEEK5"           , "Giovedì"     },
    { "DAY_OF_WEEK6"          , "Venerdì"        },
    { "DAY_OF_WEEK7"          , "Sabato"         },
    
    { "TYPE_STEP"                           , "Passo"                                },
    { "TYPE_SERIAL_STEPSET"                 , "Set di passi seriale"                 },
    { "TYPE_SWITCH_STEPSET"                 , "Cambia set di passi"                 },
    { "TYPE_PARALLEL_STEPSET"               , "Set di passi parallelo"               },
    { "TYPE_ITERATIVE_SERIAL_STEPSET"       , "Set di passi seriale iterativo"            },
    { "TYPE_ITERATIVE_PARALLEL_STEPSET"     , "Set di passi parallelo iterativo"            },
    { "TYPE_JOB"                            , "Job"                                  },
    { "TYPE_PARAMSRC"                       , "Inizializza parametri"                  },
    { "TYPE_PARAMSRC_RESTART"               , "Inizializza parametri"                  },
    { "TYPE_UNKNOWN"                        , "Sconosciuto"               },
    { "STATUS_SCHEDULED"                    , "Pianificato"                                  },
    { "STATUS_EXECUTING"                    , "In esecuzione"                                  },
    { "STATUS_RETRYING"                     , "Nuovo tentativo in corso"                                  },
    { "STATUS_ABORTED"                      , "Errore di inizializzazione"                                  },
    { "STATUS_FAILED"                       , "Non riuscito"                                  },
    { "STATUS_RETRIED_FAILURE"              , "Non riuscito e nuovo tentativo concluso"                                  },
    { "STATUS_COMPLETED"                    , "Completato"                             },
    { "STATUS_SUSPEND_PENDING"              , "Sospensione in sospeso"                                  },
    { "STATUS_SUSPENDED_USER"               , "Sospeso dall'utente"                                  },
    { "STATUS_SUSPENDED_AGENT_DOWN"         , "Sospeso su Agente non raggiungibile"                                   },
    { "STATUS_SUSPENDED_LOCK"               , "Sospeso per lock"                                  },
    { "STATUS_SUSPENDED_EVENT"              , "Sospeso per evento"                                  },
    { "STATUS_SUSPENDED_BLACKOUT"           , "Sospeso per sospensione attività"                                         },
    { "STATUS_REASSIGNED"                   , "Riassegnato"                                  },
    { "STATUS_SUSPENDED_CREDS"              , "Sospeso per credenziali mancanti"                                   },
    { "STATUS_STOPPED"                      , "Arrestato"                                  },
    { "STATUS_STOP_PENDING"                 , "Arresto in sospeso"                               },
    { "STATUS_INACTIVE"                     , "Non attivo"                                  },
    { "STATUS_QUEUED"                       , "In coda"                                  },
    { "STATUS_WAITING"                      , "In attesa"                  },
    { "STATUS_SKIPPED"                      , "Saltato"                                  },
    { "STATUS_UNKNOWN"                      , "Sconosciuto"                  },
    { "STATUS_BUCKET_PROBLEM"               , "Problemi"                         },
    { "STATUS_BUCKET_ACTIVE"                , "Attivo"                          },
    { "STATUS_BUCKET_SUSPENDED"             , "Sospeso"                        },    

    { "ALLTGT_JOB"  // {0} = target name
                                            , "Job {0}"                  },
    { "JOBS_TABLE_HEADER_ALL"               , "Attività job"                 },
    { "SUMMARY_STATUS"                      , "Stato"                          },
    { "SUMMARY_SCHEDULED"                   , "Esecuzioni pianificate"                 },
    { "SUMMARY_SUSPENDED"                   , "Esecuzioni sospese"                 },
    { "SUMMARY_PROBLEMS"                    , "Esecuzioni con problemi"                  },
    { "SUMMARY_RUNNING"                     , "Esecuzioni in corso"                 },
    { "SUMMARY_PROBLEMS_LAST_WEEK"          , "Esecuzioni con problemi (ultimi 7 giorni)" },
    { "SUMMARY_GROUP"                       , "Sottomesso al gruppo"                   },
    { "SUMMARY_MEMBER"                      , "Sottomesso a qualsiasi membro"                 },
    { "SUMMARY_MEMBER_INSTANCE"             , "Sottomesso a qualsiasi istanza membro"        },
    { "SUMMARY_MEMBER_HOST"                 , "Sottomesso a qualsiasi istanza host"           },
    { "SUMMARY_RAC_DATABASE"                , "Sottomesso al database cluster"              },
    { "SUMMARY_CLUSTER"                     , "Sottomesso al cluster"                 },
    { "GROUP_JOB_ACTIVITY"                  , "Attività job di gruppo"           },
    { "MEMBER_JOB_ACTIVITY"                 , "Attività job su qualsiasi membro"            },
    { "NO_JOB_ACTIVITY"                     , "(Nessuna attività job)"                 },
    { "LAST"                                , "Ultimo"                          },
    { "LAST_DAY_OF_FEBRUARY"                , "Ultimo giorno di febbraio"          },
    { "OUTPUT_HARD_LIMIT_EXCEEDED"          , "Errore: l'output supera il limite assoluto. " + 
                                               "È probabile che sia disponibile altro output."    }
    
  };

}
