/*
 * Supplies Brazilian Portuguese display text for job schedules, repeat intervals, step types, run
 * statuses and summary headings as a resource bundle of key/value pairs. ResourceBundle.getBundle
 * picks this class when asked for the JobSDKMsg family with a pt_BR locale. It calls getContents
 * once and answers each later getString lookup from the resulting table. A key not listed here is
 * looked up in the parent bundle for a broader locale. Keys must match those of the sibling locale
 * classes so that each string id resolves in every language.
 */
package oracle.sysman.resources.emSDK.job;

import java.util.ListResourceBundle;

/**
 * Subclassing ListResourceBundle means the class only has to provide the pair table; caching, key
 * enumeration and parent fallback come from the base class.
 */
public class JobSDKMsg_pt_BR extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this on the first lookup, not on every getString call. The rows are
   * copied into a lookup map at that point, so changes made to the array afterwards are not seen
   * by an already loaded bundle.
   */
  public Object[][] getContents()
  {
    // Hands back the shared static array itself rather than a fresh copy.
    return contents;
  }
  /**
   * Each row is {key, value}, key first; a row with a null key or value makes the base class throw
   * NullPointerException while loading, and a key listed twice would have its later row replace
   * the earlier one. Values containing {n} are MessageFormat-style patterns whose arguments the
   * caller supplies; DAY_OF_THE_MONTH places argument 1 before argument 0, so arguments 15 and 3
   * yield 3/15. DAY_OF_WEEK1 through DAY_OF_WEEK7 run from Sunday to Saturday, the same numbering
   * java.util.Calendar uses.
   */
  static final Object[][] contents = {
    { "IMMEDIATELY",              "Imediatamente" },
    { "ONCE",                     "Uma vez" },
    { "ON_INTERVAL",              "Por Hora" },
    { "DAILY",                    "Diariamente" },
    { "WEEKLY",                   "Semanalmente" },
    { "MONTHLY",                  "Mensalmente" },
    { "YEARLY",                   "Anualmente" },
    { "UNKNOWN",                  "Desconhecido" },
    { "IMMEDIATE",               "Imediato" },
    { "MINUTES",                  "Minutos" },
    { "HOURS",                    "Horas" },
    { "DAYS",                     "Dias" },
    { "WEEKS",                    "Semanas" },
    { "MONTHS",                   "Meses" },
    { "YEARS",                    "Anos" },
    { "HOURS_MINUTES_FMT2",       "{0}:{1}" },
    { "EVERY_N_FREQUENCY_FMT2",   "A cada {0} {1}" },
    { "ON_DAYS",                  "em {0}" },
    { "DAY_OF_THE_MONTH",         "{1}/{0}" },
    { "BEGIN_DATE_FMT",           "início {0}" },
    { "END_DATE_FMT",             "fim {0}"  },
    { "EVERY_N__MIN_HR_DAY_FMT2", "A cada {0} {1}" },
    { "ON_EVERY_1_MIN",           "A Cada Minuto" },
    { "ON_EVERY_1__HR_DAY_FMT",   "{0}" },
    { "EVERY_N__WK_MON__ON_FMT3", "A cada {0} {1} em {2}" },
    { "ON_EVERY_1__WK_MON_YR_FMT","Todo(a) {0}" },
    { "DAY_OF_WEEK1",              "Domingo" },
    { "DAY_OF_WEEK2",              "Segunda-feira" },
    { "DAY_OF_WEEK3",              "Terça-feira" },
    { "DAY_OF_WEEK4",              "Quarta-feira" },
    { "DAY_OF_WEEK5",              "Quinta-feira" },
    { "DAY_OF_WEEK6",              "Sexta-feira" },
    { "DAY_OF_WEEK7",              "Sábado" },
    { "TYPE_STEP",                "Etapa" },
    { "TYPE_SERIAL_STEPSET",      "Conjunto Serial de Etapas" },
    { "TYPE_SWITCH_STEPSET",      "Alternar Conjunto de Etapas" },
    { "TYPE_PARALLEL_STEPSET",    "Conjunto Paralelo de Etapas" },
    { "TYPE_ITERATIVE_SERIAL_STEPSET",
       "Conjunto Serial Iterativo de Etapas" },
    { "TYPE_ITERATIVE_PARALLEL_STEPSET",
       "Conjunto Paralelo Iterativo de Etapas" },
    { "TYPE_JOB",                 "Job" },
    { "TYPE_PARAMSRC",            "Inicializar Parâmetros" },
    { "TYPE_PARAMSRC_RESTART",    "Inicializar Parâmetros" },
    { "TYPE_UNKNOWN",             "Desconhecido" },
    { "STATUS_SCHEDULED",         "Programado" },
    { "STATUS_EXECUTING",         "Processando" },
    { "STATUS_RETRYING",          "Repetindo" },
    { "STATUS_ABORTED",           "Erro de Inicialização" },
    { "STATUS_FAILED",            "Falhou" },
    { "STATUS_RETRIED_FAILURE",   "Falhou e Repetido" },
    { "STATUS_COMPLETED",         "Bem-sucedido" },
    { "STATUS_SUSPEND_PENDING",   "Suspensão Pendente"},
    { "STATUS_SUSPENDED_USER",    "Suspenso pelo Usuário"},
    { "STATUS_SUSPENDED_AGENT_DOWN","Suspenso no Agente Inacessível"},
    { "STATUS_SUSPENDED_LOCK",    "Suspenso no Bloqueio"},
    { "STATUS_SUSPENDED_EVENT",   "Suspenso no Evento"},
    { "STATUS_SUSPENDED_BLACKOUT","Suspenso no Blecaute"},
    { "STATUS_REASSIGNED",        "Redesignado"},
    { "STATUS_SUSPENDED_CREDS",   "Suspenso nas Credenciais Ausentes"},
    { "STATUS_STOPPED",         "Interrompido" },
    { "STATUS_STOP_PENDING",    "Interrupção Pendente" },
    { "STATUS_INACTIVE",          "Inativo" },
    { "STATUS_QUEUED",            "Enfileirado"},
    { "STATUS_WAITING",           "Aguardando"},
    { "STATUS_SKIPPED",           "Ignorado"},
    { "STATUS_UNKNOWN",           "Desconhecido"},
    { "STATUS_BUCKET_PROBLEM",    "Problemas" },
    { "STATUS_BUCKET_ACTIVE",     "Ativo" },
    { "STATUS_BUCKET_SUSPENDED",  "Suspenso"  },
    { "ALLTGT_JOB",               "{0} Jobs"  },
    { "JOBS_TABLE_HEADER_ALL",    "Atividade de Job"  },
    { "SUMMARY_STATUS",           "Status"   },
    { "SUMMARY_SCHEDULED",        "Execuções Programadas" },
    { "SUMMARY_SUSPENDED",        "Execuções Suspensas" },
    { "SUMMARY_PROBLEMS",         "Execuções Problemáticas"},
    { "SUMMARY_RUNNING",          "Processamentos em Andamento"},
    { "SUMMARY_PROBLEMS_LAST_WEEK", "Execuções Problemáticas (7 últimos dias)"},
    { "SUMMARY_GROUP",            "Submetido ao Grupo"},
    { "SUMMARY_MEMBER",           "Submetido a Qualquer Membro"},
    { "SUMMARY_MEMBER_INSTANCE",  "Submetido a Qualquer Instância do Membro"},
    { "SUMMARY_MEMBER_HOST",      "Submetido a Qualquer Host do Membro"},
    { "SUMMARY_RAC_DATABASE",     "Submetido ao Banco de Dados do Cluster"},
    { "SUMMARY_CLUSTER",          "Submetido ao Cluster"},
    { "GROUP_JOB_ACTIVITY",       "Atividade de Job do Grupo"},
    { "MEMBER_JOB_ACTIVITY",      "Atividade de Job em Qualquer Membro"},
    { "NO_JOB_ACTIVITY",          "(Não há Atividade de Bloco)"}, 
    { "LAST",                     "Último(s), Última(s)"  },
    { "LAST_DAY_OF_FEBRUARY",     "Último dia de fevereiro" },
    { "OUTPUT_HARD_LIMIT_EXCEEDED",  "Erro: Saída ultrapassa o limite rígido - Pode haver mais saída disponível." },
  };
}
