/*
 * Supplies the French text for the job SDK's message keys as a java.util.ListResourceBundle.
 * ResourceBundle.getBundle selects this class for a French locale by its _fr suffix. The bundle
 * reads the pairs from getContents into a map that serves later getString or getObject calls. The
 * key set is the same as in the Spanish and Italian tables; only the values are translated. A key
 * missing here is looked up in the parent bundle chain.
 */
package oracle.sysman.resources.emSDK.job;

import java.util.ListResourceBundle;

/**
 * French message resource bundle for the job SDK.
 */
public class JobSDKMsg_fr extends ListResourceBundle
{

  /**
   * ListResourceBundle invokes this to obtain the pairs it turns into its lookup map. Each row
   * must be a two-element array with a String key first. No key appears twice, so the row order
   * does not change lookup results.
   */
  public Object[][] getContents()
  {
    // Returns the one static table rather than a fresh array, so all French bundle instances read
    // identical rows.
    return contents;                          
  }

  /**
   * Several values contain apostrophes, such as "Suspendu par l'utilisateur". In MessageFormat a
   * single quote starts a quoted section, so the rows that carry {n} slots are kept free of
   * apostrophes. Any new formatted value needs its quote doubled ('') to print one. Slot order may
   * change between languages: ALLTGT_JOB puts the target first, "{0} - Travaux", where the Spanish
   * table puts it last. OUTPUT_HARD_LIMIT_EXCEEDED joins two literals with + into one compile-time
   * constant. The trailing space in the first literal separates the two sentences.
   */
  static final Object[][] contents = 
  {
    { "IMMEDIATELY"                         , "Immédiatement"               },
    { "ONCE"                                , "Une fois"                },
    { "ON_INTERVAL"                         , "Toutes les heures"               },
    { "DAILY"                               , "Tous les jours"                },
    { "WEEKLY"                              , "Toutes les semaines"               },
    { "MONTHLY"                             , "Tous les mois"               },
    { "YEARLY"                              , "Tous les ans"             },
    { "UNKNOWN"                             , "Inconnu"                },
    { "IMMEDIATE"                           , "Immédiat"                },
    { "MINUTES"                             , "Minutes"        },
    { "HOURS"                               , "Heures"          },
    { "DAYS"                                , "Jours"        },
    { "WEEKS"                               , "Semaines"             },
    { "MONTHS"                              , "Mois"        },
    { "YEARS"                               , "Années"       },
    { "HOURS_MINUTES_FMT2"                  , "{0}:{1}"                         },
    { "EVERY_N_FREQUENCY_FMT2"              , "Tou(te)s les {0} {1}"              },
    { "ON_DAYS"                             , "le {0}"                       },
    { "DAY_OF_THE_MONTH"                    , "{1}/{0}"                       },
    { "BEGIN_DATE_FMT"                      , "du {0}"                       },
    { "END_DATE_FMT"                        , "au {0}"                       },
    { "EVERY_N__MIN_HR_DAY_FMT2"            , "Tou(te)s les {0} {1}"       },
    { "ON_EVERY_1_MIN"                      , "Toutes les minutes"        },
    { "ON_EVERY_1__HR_DAY_FMT"              , "{0}"                            },
    { "EVERY_N__WK_MON__ON_FMT3"            , "Tou(te)(s) les {0} {1} le {2}" },
    { "ON_EVERY_1__WK_MON_YR_FMT"           , "Tou(te)(s) les {0}"                 },
    
    { "DAY_OF_WEEK1"        , "Dimanche"       },
    { "DAY_OF_WEEK2"     , "Lundi"      },
    { "DAY_OF_WEEK3"     , "Mardi"     },
    { "DAY_OF_WEEK4"  , "Mercredi"   },
    { "DAY_OF_WEEK5"     , "Jeudi"     },
    { "DAY_OF_WEEK6"    , "Vendredi"   },
    { "DAY_OF_WEEK7"    , "Samedi"    },
    
    { "TYPE_STEP"                           , "Etape"                                },
    { "TYPE_SERIAL_STEPSET"                 , "Ensemble d'étapes en série"           },
    { "TYPE_SWITCH_STEPSET"                 , "Changer d'ensemble d'étapes"          },
    { "TYPE_PARALLEL_STEPSET"               , "Ensemble d'étapes parallèles"         },
    { "TYPE_ITERATIVE_SERIAL_STEPSET"       , "Ensemble d'étapes en série itératives" },
    { "TYPE_ITERATIVE_PARALLEL_STEPSET"     , "Ensemble d'étapes parallèles itératives" },
    { "TYPE_JOB"                            , "Travail"                              },
    { "TYPE_PARAMSRC"                       , "Initialiser les paramètres"           },
    { "TYPE_PARAMSRC_RESTART"               , "Initialiser les paramètres"           },
    { "TYPE_UNKNOWN"                        , "Inconnu"                             },

    { "STATUS_SCHEDULED"                    , "Programmé"                },
    { "STATUS_EXECUTING"                    , "En cours d'exécution"                },
    { "STATUS_RETRYING"                     , "Nouvelle tentative"                 },
    { "STATUS_ABORTED"                      , "Erreur d'initialisation"                },
    { "STATUS_FAILED"                       , "Echec"                },
    { "STATUS_RETRIED_FAILURE"              , "Echec et nouvelle tentative"                },
    { "STATUS_COMPLETED"                    , "Réussite"               },
    { "STATUS_SUSPEND_PENDING"              , "Suspension en attente"                },
    { "STATUS_SUSPENDED_USER"               , "Suspendu par l'utilisateur"                },
    { "STATUS_SUSPENDED_AGENT_DOWN"         , "Suspendu sur l'agent inaccessible"                },
    { "STATUS_SUSPENDED_LOCK"               , "Suspendu lors du verrouillage"                },
    { "STATUS_SUSPENDED_EVENT"              , "Suspendu lors de l'événement"                },
    { "STATUS_SUSPENDED_BLACKOUT"           , "Suspendu - Sur un arrêt de surveillance"                     },
    { "STATUS_REASSIGNED"                   , "Réaffecté"                },
    { "STATUS_SUSPENDED_CREDS"              , "Suspendu : informations d'identification et de connexion absentes" },
    { "STATUS_STOPPED"                      , "Arrêté"                },
    { "STATUS_STOP_PENDING"                 , "Arrêt en attente"                },
    { "STATUS_INACTIVE"                     , "Inactif"                },
    { "STATUS_QUEUED"                       , "Mis en file d'attente"                },
    { "STATUS_WAITING"                      , "En attente"          },
    { "STATUS_SKIPPED"                      , "Ignoré"         },
    { "STATUS_UNKNOWN"                      , "Inconnu"                },
    { "STATUS_BUCKET_PROBLEM"               , "Problèmes"                       },
    { "STATUS_BUCKET_ACTIVE"                , "Actif"                        },
    { "STATUS_BUCKET_SUSPENDED"             , "Suspendu"                      },    

    { "ALLTGT_JOB"  // {0} = target name
                                            , "{0} - Travaux"                  },
    { "JOBS_TABLE_HEADER_ALL"               , "Activité des travaux"             },
    { "SUMMARY_STATUS"                      , "Statut"         },
    { "SUMMARY_SCHEDULED"                   , "Exécutions programmées"           },
    { "SUMMARY_SUSPENDED"                   , "Exécutions suspendues"          },
    { "SUMMARY_PROBLEMS"                    , "Exécutions problématiques"          },
    { "SUMMARY_RUNNING"                     , "Exécutions en cours"           },
    { "SUMMARY_PROBLEMS_LAST_WEEK"          , "Exécutions problématiques (7 derniers jours)" },
    { "SUMMARY_GROUP"                       , "Soumis au groupe"              },
    { "SUMMARY_MEMBER"                      , "Soumis à un membre"               },
    { "SUMMARY_MEMBER_INSTANCE"             , "Soumis à une instance membre"       },
    { "SUMMARY_MEMBER_HOST"                 , "Soumis à un hôte membre"             },
    { "SUMMARY_RAC_DATABASE"                , "Soumis à la base de données de cluster"     },
    { "SUMMARY_CLUSTER"                     , "Soumis au cluster"                   },
    { "GROUP_JOB_ACTIVITY"                  , "Activité des travaux du groupe"            },
    { "MEMBER_JOB_ACTIVITY"                 , "Activité des travaux sur tout membre"         },
    { "NO_JOB_ACTIVITY"                     , "(Aucune activité liée aux travaux)"            },
    { "LAST"                                , "Dernier"                        },
    { "LAST_DAY_OF_FEBRUARY"                , "Dernier jour de février"               },
    { "OUTPUT_HARD_LIMIT_EXCEEDED"          , "Erreur : la sortie dépasse la limite stricte. " +
                                               "D'autres résultats sont peut-être disponibles."    }
  };

}
