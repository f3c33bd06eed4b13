/*
 * Supplies the Brazilian Portuguese text for the schedule page: labels, frequency choices, date
 * and time field names, tips and validation messages. The class is a java.util.ListResourceBundle
 * whose _pt_BR suffix lets ResourceBundle.getBundle choose it for that locale. Callers never touch
 * the table directly. They ask the bundle for a key, and the superclass answers from a map it
 * built once from getContents. The static table is the only state, and none of the code here
 * writes to it after class initialisation.
 */
package oracle.sysman.eml.rsc.page.seg.sch;

import java.util.ListResourceBundle;

/**
 * Brazilian Portuguese messages for the schedule page. The keys must stay the same as in the other
 * locale bundles. Some values are not direct translations of the same key elsewhere.
 * INVALID_DATE here spells out its own date pattern.
 * Change keys only in step with the code that looks them up, not by copying values between
 * locales.
 */
public class scheduleMsg_pt_BR extends ListResourceBundle
{
  /**
   * This is the only method ListResourceBundle requires. The superclass calls it lazily on the
   * first lookup, not when the bundle is constructed, so an error in the table would show up at
   * that first getString or getKeys call. A null key or value in any row is one example: it throws
   * NullPointerException while the map is built.
   */
  @Override
  public Object[][] getContents()
  {
    // Hands back the static array itself. Once the superclass has copied the rows into its map,
    // later calls here have no effect on lookups through that bundle instance.
    return contents;
  }
  
    /**
     * Rows are {key, value} pairs, and a later duplicate key would replace an earlier one when the
     * map is built. Placeholders follow MessageFormat numbering. INVALID_MINIMUM_GRACE_PERIOD
     * formatted with 5 gives "pelo menos 5 minutos", and REPEAT_INTERVAL_OUT_OF_RANGE with 1 and
     * 60 gives "maior que ou igual a 1 e menor que ou igual a 60". None of these values contains a
     * single quote. MessageFormat treats that character as quoting, so one added to a value with
     * placeholders must be doubled. The \" sequences in INVALID_DATE are Java escapes for literal
     * double quotes. FREQUENCY_TYPE_HEADER keeps its trailing colon and space, and TIME_SEPERATOR
     * is ":", the same text as in the Korean bundle.
     */
    static final Object[][] contents =
    {
      {"IMMEDIATELY"                  , "Uma Vez (Imediatamente)"},
      {"LATER"                        , "Uma Vez (Posteriormente)"},
      {"DATE"                         , "Data"},
      {"TIME"                         , "Horário"},
      {"HOURS"                        , "Horas"},
      {"MINUTES"                      , "Minutos"},
      {"AM_LABEL"                     , "AM"},
      {"PM_LABEL"                     , "PM"},
      {"START_DATE"                   , "Data Inicial"},
      {"START"                        , "Iniciar"},
      {"START_TIME"                   , "Horário de Início"},
      {"END_DATE"                     , "Data Final"},
      {"REPEAT_UNTIL_DATE"            , "Repetir até a Data"},
      {"REPEAT_UNTIL"                 , "Repetir Até"},
      {"FREQUENCY_TYPE"               , "Tipo de Freqüência"},
      {"FREQUENCY_TYPE_HEADER"        , "Tipo de Frequência: "},
      {"FREQUENCY_ONE_TIME_ONLY"      , "Apenas Uma Vez"},
      {"FREQUENCY_BY_MINUTES"         , "Por Minutos"},
      {"FREQUENCY_HOURLY"             , "Por Horas"},
      {"FREQUENCY_DAILY"              , "Por Dias"},
      {"FREQUENCY_WEEKLY"             , "Semanalmente"},
      {"FREQUENCY_MONTHLY"            , "Mensalmente"},
      {"FREQUENCY_YEARLY"             , "Anualmente"},
      {"DURATION"                     , "Duração"},
      {"TIME_ZONE"                    , "Fuso Horário"},
      {"GRACE_PERIOD"                 , "Período de Tolerância"},
      {"INDEFINITE"                   , "Indefinido"},
      {"END_AFTER"                    , "Encerrar Após"},
      {"END_BY"                       , "Encerrar Até"},
      {"SPECIFIED_DATE"               , "Data Especificada"},
      {"ONGOING"                      , "Em Andamento"},
      {"INTERVAL_MINUTES"             , "Minutos"},
      {"INTERVAL_HOURS"               , "Horas"},
      {"INTERVAL_DAYS"                , "Dias"},
      {"INTERVAL_WEEKS"               , "Intervalo (Semanas)"},
      {"INTERVAL_MONTHS"              , "Intervalo (Meses)"},
      {"INTERVAL_YEARS"               , "Intervalo (Anos)"},
      {"DAYS_OF_WEEK"                 , "Dias da Semana"},
      {"DAYS_OF_MONTH"                , "Dias do Mês"},
      {"DAYS_OF_YEAR"                 , "Dias do Ano"},
      {"LAST_DAY_OF_MONTH"            , "Último dia do mês"},
      {"LAST"                         , "Último(s), Última(s)"},
      {"MONTH"                        , "Mês"},
      {"DAY"                          , "Dia"},
      {"REMOVE"                       , "Remover"},
      {"SELECT_MONTH_PROMPT"          , "Selecione um mês"},
      {"FEBRUARY_TIP"                 , "Se a opção Último tiver sido especificada para o mês de fevereiro, ele será tratado como o 29º dia em anos bissextos e como o 28º dia em anos comuns"},
      {"DAYS_OF_WEEK_TIP"             , "Dias da Semana só podem ser especificados se o Intervalo for 1 (repetindo todas as semanas)"},
      {"DAYS_OF_MONTH_TIP"            , "Dias do Mês só podem ser especificados se o Intervalo for 1 (repetindo todas os meses)"},
      {"DAYS_OF_YEAR_TIP"             , "Dias do Ano só podem ser especificados se o Intervalo for 1 (repetindo todos os anos)"},
      {"DATE_INPUT_TIP_CUSTOM"        , "(exemplo: {0})"},
      {"INVALID_DATE"                 , "Data Inválida. Informar data no formato \"mês dd, aaaa\"."},
      {"INVALID_HOURS"                , "Horas Inválidas. Informe um valor numérico para Horas."},
      {"INVALID_MINUTES"              , "Minutos Inválidos. Informe um valor numérico para Minutos."},
      {"ZERO_MINUTES"                 , "Minutos Inválidos. Informe um valor maior que 0 minutos e menor que 60 minutos."},
      {"INVALID_MONTH"                , "Mês Inválido. Selecione um valor para mês."},
      {"INVALID_REPEAT_INTERVAL"      , "Intervalo de freqüência inválido. Especifique um valor numérico válido para o intervalo de freqüência."},
      {"FREQUENCY_INTERVAL"           , "Intervalo de Freqüência"},
      {"REPOSITORY"                   , "Repositório"},
      {"INVALID_MINIMUM_GRACE_PERIOD" , "Período de Tolerância Inválido. Informe um período de Tolerância de pelo menos {0} minutos."},
      {"INVALID_GRACE_PERIOD"         , "Período de Tolerância Inválido. O período de tolerância deve ser menor que o intervalo de repetição."},
      {"INVALID_MAX_MIN_GRACE_PERIOD" , "Período de Tolerância Inválido. O período de tolerância deve ser maior que 0 minuto e menor que 24 horas."},
      {"NEGATIVE_HOURS"               , "Horas Inválidas. Informe pelo menos 0 hora."},
      {"ZERO_REPEAT_INTERVAL"         , "Intervalo Inválido. Informe um valor maior que 0."},
      {"SELECT_A_WEEK_DAY_VALUE"      , "Selecione pelo menos um Dia da Semana."},
      {"SELECT_A_MONTH_DAY_VALUE"     , "Selecione pelo menos um Dia do Mês."},
      {"SELECT_A_YEAR_DAY_VALUE"      , "Selecione pelo menos um Dia do Ano."},
      {"REPEATING"                    , "Repetição"},
      {"REPEAT_EVERY"                 , "Repetir a Cada"},
      {"END_ON_SPECIFIC_DATE_TIME"    , "Fim em Data e Horário Específicos"},
      {"SPECIFIC_DATE_TIME"           , "Data e Horário Específico"},
      {"INVALID_START_HOUR"           , "Horário Inicial"},
      {"INVALID_START_MINUTE"         , "Minutos de Início"},
      {"INVALID_DURATION_END_HOUR"    , "Horas de Duração"},
      {"INVALID_DURATION_END_MINUTE"  , "Minutos de Duração"},
      {"INVALID_REPEAT_UNTIL_HOUR"    , "Repetir até o Horário"},
      {"INVALID_REPEAT_UNTIL_MINUTE"  , "Repetir até os Minutos"},
      {"INVALID_HOURS_SHORT"          , "Horas Inválidas"},
      {"INVALID_MINUTES_SHORT"        , "Minutos Inválidos"},
      {"INVALID_DATE_SHORT"           , "Data Inválida"},
      {"TYPE"                         , "Tipo"},
      {"INVALID_FREQUENCY_SHORT"      , "Freqüência Inválida"},
      {"TIME_SEPERATOR"               , ":"},
      {"BY_WEEKS"                     , "Por Semanas"},
      {"BY_SECONDS"                   , "Por Segundos"},
      {"WEEKS"                        , "Semanas"}, 
      {"SECONDS"                      , "Segundos"},
      {"AGENT_TIMEZONE"               , "O fuso horário de cada alvo"},
      {"REPEAT_INTERVAL_OUT_OF_RANGE" , "Intervalo de freqüência inválido. Informe um valor maior que ou igual a {0} e menor que ou igual a {1}."},
      {"INVALID_REPEAT_UNTIL_DATE"    , "Repita até que o horário seja superior ao horário inicial."},
    };
}
