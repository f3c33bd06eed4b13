/*
 * Supplies the Spanish text for the job SDK's message keys through the standard
 * java.util.ResourceBundle mechanism. ResourceBundle.getBundle picks this class for a Spanish
 * locale by its _es suffix. ListResourceBundle then calls getContents, builds a key-to-value map
 * from the returned pairs, and answers getString or getObject from that map. Keys not found here
 * are resolved through the bundle's parent chain. If no bundle in the chain has the key, the
 * lookup throws MissingResourceException.
 */
package oracle.sysman.resources.emSDK.job;

import java.util.ListResourceBundle;

/**
 * Spanish message resource bundle for the job SDK.
 */
public class JobSDKMsg_es extends ListResourceBundle
{

  /**
   * ListResourceBundle calls this, rather than application code, when it builds its lookup map.
   * Every row must be a two-element array whose first element is a String key. No key repeats in
   * the table, so the row order has no effect on which value a lookup returns. Grouping rows by
   * kind (schedule words, weekdays, step types, statuses, summary headings) only keeps the table
   * readable.
   */
  public Object[][] getContents()
  {
    // Returns the static table itself instead of building rows per call, so every Spanish bundle
    // instance serves the same pairs.
    return contents;                          
  }

  /**
   * Values containing {0}, {1} or {2} are positional slots in java.text.MessageFormat syntax. They
   * are filled by argument index, not by where they sit in the text. DAY_OF_THE_MONTH "{1}/{0}"
   * formatted with arguments "A" and "B" yields "B/A". EVERY_N__WK_MON__ON_FMT3 with "2",
   * "Semanas" and "Lunes" yields "Cada 2 Semanas en Lunes". DAY_OF_WEEK1 through DAY_OF_WEEK7 run
   * from Sunday to Saturday, matching Calendar.SUNDAY (1) to Calendar.SATURDAY (7). A key spelled
   * differently from the other locale tables would miss this row and fall back to the parent
   * bundle.
   */
  static final Object[][] contents = 
  {
    { "IMMEDIATELY"                         , "Inmediatamente"                    },
    { "ONCE"                                , "Una Vez"                           },
    { "ON_INTERVAL"                         , "Por Hora"                          },
    { "DAILY"                               , "Diariamente"                       },
    { "WEEKLY"                              , "Semanalmente"                      },
    { "MONTHLY"                             , "Mensualmente"                      },
    { "YEARLY"                              , "Anualmente"                        },
    { "UNKNOWN"                             , "Desconocido"                       },
    { "IMMEDIATE"                           , "Inmediato"                         },
    { "MINUTES"                             , "Minutos"                           },
    { "HOURS"                               , "Horas"                             },
    { "DAYS"                                , "Días"                              },
    { "WEEKS"                               , "Semanas"                           },
    { "MONTHS"                              , "Meses"                             },
    { "YEARS"                               , "Años"                              },
    { "HOURS_MINUTES_FMT2"                  , "{0}:{1}"                           },
    { "EVERY_N_FREQUENCY_FMT2"              , "Cada {0} {1}"                      },
    { "ON_DAYS"                             , "el {0}"                            },
    { "DAY_OF_THE_MONTH"                    , "{1}/{0}"                           },
    { "BEGIN_DATE_FMT"                      , "desde {0}"                         },
    { "END_DATE_FMT"                        , "hasta {0}"                         },
    { "EVERY_N__MIN_HR_DAY_FMT2"            , "Cada {0} {1}"                      },
    { "ON_EVERY_1_MIN"                      , "Cada Minuto"                       },
    { "ON_EVERY_1__HR_DAY_FMT"              , "{0}"                               },
    { "EVERY_N__WK_MON__ON_FMT3"            , "Cada {0} {1} en {2}"               },
    { "ON_EVERY_1__WK_MON_YR_FMT"           , "Cada {0}"                          },
    
    { "DAY_OF_WEEK1"            , "Domingo"      },
    { "DAY_OF_WEEK2"            , "Lunes"         },
    { "DAY_OF_WEEK3"            , "Martes"        },
    { "DAY_OF_WEEK4"            , "Miércoles"     },
    { "DAY_OF_WEEK5"            , "Jueves"       },
    { "DAY_OF_WEEK6"            , "Viernes"       },
    { "DAY_OF_WEEK7"            , "Sábado"     },
    
    { "TYPE_STEP"                           , "Paso"                                 },
    { "TYPE_SERIAL_STEPSET"                 , "Juego de Pasos en Serie"              },
    { "TYPE_SWITCH_STEPSET"                 , "Conmutar Juego de Pasos"              },
    { "TYPE_PARALLEL_STEPSET"               , "Juego de Pasos en Paralelo"           },
    { "TYPE_ITERATIVE_SERIAL_STEPSET"       , "Juego de Pasos en Serie Reiterativos" },
    { "TYPE_ITERATIVE_PARALLEL_STEPSET"     , "Juego de Pasos en Paralelo Reiterativos" },
    { "TYPE_JOB"                            , "Trabajo"                              },
    { "TYPE_PARAMSRC"                       , "Inicializar Parámetros"               },
    { "TYPE_PARAMSRC_RESTART"               , "Inicializar Parámetros"               },
    { "TYPE_UNKNOWN"                        , "Desconocido"                       },
    
    { "STATUS_SCHEDULED"                    ,"Planificado"          },
    { "STATUS_EXECUTING"                    ,"En Ejecución"                },
    { "STATUS_RETRYING"                     ,"Reintentando"                 },
    { "STATUS_ABORTED"                      ,"Error de Inicialización"            },
    { "STATUS_FAILED"                       ,"Fallo"                        },
    { "STATUS_RETRIED_FAILURE"              ,"Fallo y Reintentado"           },
    { "STATUS_COMPLETED"                    ,"Correcto"                     },
    { "STATUS_SUSPEND_PENDING"              ,"Pendiente de Suspensión"             },
    { "STATUS_SUSPENDED_USER"               ,"Suspendido por el Usuario"              },
    { "STATUS_SUSPENDED_AGENT_DOWN"         ,"Suspendido en Agente Inaccesible"        },
    { "STATUS_SUSPENDED_LOCK"               ,"Suspendido en Bloqueo"               },
    { "STATUS_SUSPENDED_EVENT"              ,"Suspendido en Evento"              },
    { "STATUS_SUSPENDED_BLACKOUT"           ,"Suspendido en Interrupción"           },
    { "STATUS_REASSIGNED"                   ,"Reasignado"                   },
    { "STATUS_SUSPENDED_CREDS"              ,"Suspendido en las Credenciales que Faltan"      },
    { "STATUS_STOPPED"                      ,"Parado"                       },
    { "STATUS_STOP_PENDING"                 ,"Pendiente de Parada"                },
    { "STATUS_INACTIVE"                     ,"Inactivo"                    },
    { "STATUS_QUEUED"                       ,"En Cola"                      },
    { "STATUS_WAITING"                      ,"En Espera"                     },
    { "STATUS_SKIPPED"                      ,"Saltado"                     },
    { "STATUS_UNKNOWN"                      ,"Desconocido"                  },
    
    { "STATUS_BUCKET_PROBLEM"               , "Problemas"          },
    { "STATUS_BUCKET_ACTIVE"                , "Activo"           },
    { "STATUS_BUCKET_SUSPENDED"             , "Suspendido"       },    

    { "ALLTGT_JOB"  // {0} = target name
                                            , "Trabajos de {0}"   },
    { "JOBS_TABLE_HEADER_ALL"               , "Actividad del Trabajo"        },
    { "SUMMARY_STATUS"                      , "Estado"                          },
    { "SUMMARY_SCHEDULED"                   , "Ejecuciones Planificadas"              },
    { "SUMMARY_SUSPENDED"                   , "Ejecuciones Suspendidas"              },
    { "SUMMARY_PROBLEMS"                    , "Ejecuciones Problemáticas"               },
    { "SUMMARY_RUNNING"                     , "Ejecuciones en Ejecución"              },
    { "SUMMARY_PROBLEMS_LAST_WEEK"          , "Ejecuciones Problemáticas (últimos 7 días)" },
    { "SUMMARY_GROUP"                       , "Enviado al Grupo"                 },
    { "SUMMARY_MEMBER"                      , "Enviado a Cualquier Miembro"               },
    { "SUMMARY_MEMBER_INSTANCE"             , "Enviado a Cualquier Instancia de Miembro"      },
    { "SUMMARY_MEMBER_HOST"                 , "Enviado a Cualquier Host de Miembro"          },
    { "SUMMARY_RAC_DATABASE"                , "Enviado a la Base de Datos de Cluster"          },
    { "SUMMARY_CLUSTER"                     , "Enviado al Cluster"               },
    { "GROUP_JOB_ACTIVITY"                  , "Actividad del Trabajo de Grupo"            },
    { "MEMBER_JOB_ACTIVITY"                 , "Actividad del Trabajo en Cualquier Miembro"         },
    { "NO_JOB_ACTIVITY"                     , "(Sin Actividad del Trabajo)"              },
    { "LAST"                                , "Último"                       },
    { "LAST_DAY_OF_FEBRUARY"                , "Último Día de Febrero"              },
    { "OUTPUT_HARD_LIMIT_EXCEEDED"          , "Error: La salida excede el límite estricto. " +
                                              "Puede que haya más salidas disponibles."    }
  };

}
