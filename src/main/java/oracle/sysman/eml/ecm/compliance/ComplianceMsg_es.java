package oracle.sysman.eml.ecm.compliance;

import java.util.ListResourceBundle;

/**
 * Spanish entries of the compliance UI message bundle; ResourceBundle picks this class over the
 * base bundle for Spanish locales by the "_es" suffix alone, so the class name must keep that
 * exact form and package for lookup to find it.
 */
public class ComplianceMsg_es extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this once and builds its own key map from the returned array, so
   * edits to the array take effect only through this method.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, so nothing that receives it
    // should modify its rows.
    return contents;
  }

  /**
   * Each row is a pair of key then value; ListResourceBundle requires String keys and rejects a
   * null key or value when it loads the table.
   */
  static final Object contents[][] =
  {
    { "PAGE_TITLE_SCHEDULE_EVALUATION", "Planificar Evaluaci\u00f3n: {0}" }, // {0}= STANDARDNAME

    { "PAGE_TITLE_EDIT_SCHEDULE_EVALUATION", "Editar Evaluaci\u00f3n Planificada: {0}" }, // {0}= STANDARDNAME

    { "PAGE_TITLE_VIEWSTANDARD", "Grupo de Pol\u00edticas: {0}" },

    { "PAGE_TITLE_VIEWVIOLATIONS", "Resultados de Evaluaci\u00f3n: {0}" },

    { "SQL_ERROR", " Error SQL " }, // Error when running SQL

    { "PAGE_TITLE_COMPLIANCELIBRARY", "Biblioteca de Grupos de Pol\u00edticas" },

    { "PAGE_TITLE_COMPLIANCERESULTS", "Resultados de Evaluaci\u00f3n de Grupo de Pol\u00edticas" },

    { "PAGE_TITLE_COMPLIANCEJOBS", "Evaluaciones Planificadas: {0}" },

    { "PAGE_TITLE_COMPLIANCEERRORS", "Errores de Evaluaci\u00f3n de Grupo de Pol\u00edticas" },

    { "COMPLIANCE_EVALUATION", "Evaluaci\u00f3n de Cumplimiento" }, // Compliance evaluation context string

    { "CE_JOB", "Evaluaci\u00f3n de Cumplimiento" }, // Context string for Confirmation Verification

    { "LBL_JOBNAME", "Nombre de Evaluaci\u00f3n" }, // Job Name in Table Header

    { "LBL_JOBSTATUS", "Estado" }, // Job Status in Table Header

    { "LBL_JOBTYPE", "Tipo de Trabajo" }, // Job Type in Table Header

    { "LBL_SCHEDULED", "Planificado" }, // Date scheduled in Table Header

    { "LBL_TARGETTYPE", "Tipo de Destino" }, // Target Type in Table Header

    { "LBL_SCHEDULECOMPLIANCE", "Planificar" }, // Label for Schedule Compliance Page Title

    { "LBL_DESC", "Descripci\u00f3n" },

    { "LBL_TARGET", "Filtrar por Destino" }, // Label for targets choice

    { "CHOICE_NONE", "Todo" }, // First choice in drop down menu

    { "BTN_OK", "Aceptar" },

    { "BTN_EDIT", "Editar" },

    { "BTN_YES", "S\u00ed" },

    { "BTN_NO", "No" },

    { "BTN_RETURN", "Volver" }, // Button to return to Compliance Library page.

    { "BTN_CANCEL", "Cancelar" },

    { "BTN_SELECT", "Seleccionar Destino" }, // Button to do drill down to select targets

    { "BTN_CLEAR", "Limpiar" }, // Text for "Clear" button in select destination table

    { "BTN_SCHEDULEDEVALS", "Evaluaciones Planificadas" }, // After scheduling, button to go to next page

    { "HDR_SCHEDULE", "Planificar" }, // Header for Schedule Compliance Evaluation Page

    { "COMPLIANCE_JOBNAME", "CS {0} {1}" }, // Compliance Evaluation default job name string with {0} = Standard Name, {1} = TargetName

    { "HDR_TARGETS", "Destinos" }, // Header for table of targets in Schedule Compliance Page

    { "DESC_ADDTARGETS", "Agregar los destinos que desea evaluar." }, // String after table header in Schedule Compliance Page

    { "NO_TARGETS_FOUND", "(No se ha encontrado ning\u00fan destino)" }, // When no targets choosen for schedule compliance evaluation

    { "TBLSUM_TARGETS", "Esta tabla muestra una lista de destinos." }, // Short description on Evaluation compliance Page

    { "BTN_REMOVE", "Eliminar" }, // Button to remove targets from list

    { "BTN_ADD", "Agregar" }, // Button to add targets from the select targets popup window

    { "LBL_TARGETNAME", "Destino" }, // Label for target's name column in table

    { "LBL_TYPE", "Tipo" }, // Label for target's type column in table

    { "ERR_NO_SELECTION", "No se ha seleccionado ning\u00fan elemento" }, // Title when no items selected.

    { "ERRMSG_NO_SELECTION_REMOVE", "Seleccione uno o m\u00e1s elementos que desee eliminar." }, // When no items are selected

    { "MSG_JOBSUBMITTED", "Evaluaci\u00f3n {0} planificada." }, // Confirmation message for job submission. {0} = JOBNAME

    { "ERR_JOBDELETE", "Error al suprimir evaluaci\u00f3n: {0}." }, // Error message when job deletion fails.

    { "MSG_JOBMODIFIED", "Evaluaci\u00f3n {0} modificada." }, // Confirmation message for job modification. {0} = JOBNAME

    { "MSG_JOBDELETED", "Evaluaci\u00f3n {0} suprimida." }, // Confirmation message for job deletion.

    { "ERR_JOBSUBMITTED", "Error al planificar la evaluaci\u00f3n: {0}." }, // Error message when compliance evaluation job is not submitted

    { "ERR_DUPJOBNAME", "El nombre de evaluaci\u00f3n {0} existe. El nombre debe ser \u00fanico. Introduzca un nuevo nombre de evaluaci\u00f3n." }, // Error message when another job exists with the same job name. {0} = JOBNAME

    { "ERRHDR_SCHEDULE", "Error de Planificaci\u00f3n" }, // Scheduling Error title

    { "ERRMSG_SCHEDULE", "Error al planificar la evaluaci\u00f3n de cumplimiento." }, // When scheduling of compliance evaluation job fails

    { "HDR_NAMETRUNC", "Nombre de evaluaci\u00f3n demasiado largo" }, // Name truncation Title

    { "MSG_NAMETRUNC", "El valor se ha truncado a {0} caracteres." }, // Name truncation error message. {0} = maximum length

    { "ERRHDR_INSUFFPRIVS", "Privilegios Insuficientes" }, // Insufficient privileges title

    { "ERR_INSUFFPRIVS", "No tiene al menos privilegio de acceso OPERATOR a todos los destinos en la evaluaci\u00f3n planificada {0}. Se necesita este acceso para editar la evaluaci\u00f3n planificada." }, // Insufficient privileges message. {0} = JOBNAME

    { "ERR_NOPRIVJOBDELETE", "No es el propietario o no tiene privilegios suficientes para suprimir la evaluaci\u00f3n planificada {0}." }, // Insufficient privileges message when deleting job.

    { "ERR_EDITJOB", "La evaluaci\u00f3n que se ejecuta una vez est\u00e1 en curso y se suprimir\u00e1 cuando termine. S\u00f3lo las evaluaciones planificadas pendientes se pueden modificar o suprimir." }, // Cannot edit a one-time evaluation that is in progress; it is deleted when it finishes.

    { "ERR_EDIT_JOBDOESNOTEXIST", "La evaluaci\u00f3n planificada {0} ya no existe. Debe planificar una nueva evaluaci\u00f3n si desea volver a evaluar el grupo de pol\u00edticas." }, // Compliance evaluation job does not exist.

    { "ERR_DELETE_JOBDOESNOTEXIST", "La evaluaci\u00f3n planificada {0} ya no existe." }, // Compliance evaluation job does not exist.

    { "HDR_CONFIRMATION", "Confirmaci\u00f3n" }, // Job confirmation title

    { "MSG_CONFIRM_DELETE_JOB", "\u00bfSeguro que desea suprimir la evaluaci\u00f3n: {0}?" }, // Confirmation message when deleting a job. {0} = JOBNAME

    { "MSG_CONFIRM_DELETE_RESULTS", "\u00bfSeguro que desea suprimir los resultados de la evaluaci\u00f3n de {0}?" }, // Confirmation message when deleting evaluation results. {0} = STANDARDNAME

    { "MSG_EVAL_RESULTS_DELETED", "Se han suprimido los resultados de la evaluaci\u00f3n {0}." },

    { "MSG_EVAL_RESULTS_PARTIAL_DELETED", "No tiene al menos el acceso de privilegio OPERATOR a todos los destinos de los cuales existen resultados de evaluaci\u00f3n. Este acceso es necesario para suprimir los resultados de evaluaci\u00f3n. Como resultado, se suprimieron s\u00f3lo aquellos resultados de evaluaci\u00f3n de los destinos a los cuales tiene acceso de privilegio de OPERATOR." },

    { "SQL_ERROR", " Error SQL " }, // Error in executing SQL

    /***
     * compliance labels *********************************************************************
     */

    { "LBL_STANDARDNAME", "Grupo de Pol\u00edticas" }, // compliance standard name

    { "LBL_VERSION", "Versi\u00f3n" }, // version

    { "LBL_KEYWORDS", "Palabras Clave" }, // keywords.

    { "LBL_AUTHOR", "Autor" }, // author of compliance standard

    { "LBL_DESCRIPTION", "Descripci\u00f3n" }, // description

    { "LBL_EVALDESCRIPTION", "Descripci\u00f3n de Evaluaci\u00f3n" }, // description for evaluation job

    { "LBL_JOBCOUNT", "Evaluaciones" }, // Number of compliance evaluation jobs

    { "LBL_TARGETCOUNT", "Destinos" }, // Number of targets

    { "LBL_OWNER", "Propietario" }, // Compliance evaluation job owner

    { "LBL_SCORE", "Puntuaci\u00f3n (%)" }, // Compliance percentage score

    { "LBL_VALUE", "Valor" }, // Compliance value score

    { "LBL_LIFECYCLE", "Modo de Ciclo de Vida" }, //Compliance life cycle mode.

    /***
     * compliance buttons *********************************************************************
     */

    { "BTN_SCHEDULE", "Planificar Evaluaci\u00f3n" }, // button label to schedule a job

    { "BTN_DELETE", "Suprimir" }, // button label to delete job

    { "BTN_DETAILS", "Ver Detalles" }, // Button label to see evaluation results

    /***
     * compliance short description icon *********************************************************************
     */

    { "SHORTDESC_HELPICON", "Ayuda Adicional" },

    { "SHORTDESC_NOTEICON", "Nota sobre Recomendaci\u00f3n" },

    { "SHORTDESC_CIGAR", "Gr\u00e1fico que muestra el porcentaje de violaciones" },

    /***
     * compliance tab menu labels *********************************************************************
     */

    { "TAB_LIBRARY", "Biblioteca" }, // Page label for compliance standard library

    { "TAB_EVALUATIONRESULTS", "Resultados de Evaluaci\u00f3n" }, // Page label for compliance evaluation library

    { "TAB_ERRORS", "Errores" }, // Page label for compliance evaluation errors library

    /***
     * Compliance Table Indicators *********************************************************************
     */

    { "TBLSUM_RESULTSTABLE", "Esta tabla muestra los resultados de la b\u00fasqueda." }, // Short description text

    /***
     * Compliance Schedule Job Validation *********************************************************************
     */

    { "ERRHDR_MISSINGDATA", "Faltan Datos" }, // error message title for missing data

    { "ERRMSG_MISSINGJOBNAME", "Se debe introducir un nombre de evaluaci\u00f3n para planificar esta evaluaci\u00f3n." }, // Error message to indicate required job name

    { "ERRMSG_MISSINGTARGETS", "Se debe agregar al menos un destino para planificar esta evaluaci\u00f3n." }, // Error message to indicate missing targets

    /***
     * General Compliance
     */

    { "MSG_NA", "No Aplicable" },

    /***
     * Compliance result examiner
     */

    { "HDR_COMPLIANCE_BROWSER", "Detalles de Grupo de Pol\u00edticas" }, // Header for the compliance result examiner

    { "HDR_STANDARDDETAILS", "Resumen de Grupo de Pol\u00edticas" }, // Table header for compliance result examiner reports

    { "HDR_FOLDERDETAILS", "Resumen de Carpetas" }, // Table header for folder details in the inventory

    { "HDR_RESULTS", "Resultados" }, // Table Header for result listing

    { "HDR_STANDARD", "Grupo de Pol\u00edticas: {0}" }, // Title for a compliance standard details page.  {0} = STANDARDNAME

    { "HDR_FOLDER", "Carpeta: {0}" }, // Title for a compliance standard folder details page.  {0} = FOLDERNAME

    { "HDR_RULE", "Regla: {0}" }, // Title for a compliance standard rule details page.  {0} = RULENAME

    { "TAB_DETAILS", "Resumen" }, // Details (or Summary) tab for server inventory

    { "TAB_RULEDETAILS", "Violaciones" }, // Rule details tab for server inventory

    { "TAB_CHART", "Visi\u00f3n General de Tendencia" },

    { "TYPE_STANDARD", "Grupo de Pol\u00edticas" }, // "Standard" type

    { "TYPE_FOLDER", "Carpeta" }, // "Folder" type

    { "TYPE_RULE", "Regla" }, // "Rule" type

    { "LBL_TARGETSTESTED", "Destinos Evaluados" }, // The number of targets tested

    { "LBL_RULESVIOLATED", "Violado" }, // The number of rule violations

    { "LBL_RULESCOMPLIANT", "Compatible" }, // The number of rules compliant

    { "LBL_RULESERROR", "Error" }, // The number of rule errors

    { "LBL_RULESNOTEVALUATED", "No Evaluado" }, // The number of rules not evaluated

    { "LBL_NOOFVIOLATIONS", "N\u00famero de Violaciones" }, // The number of violations on the targets for the rule

    { "LBL_AVECOMPLIANCESCORE", "Porcentaje de Cumplimiento Medio (%)" },

    { "LBL_COMPLIANCESCORE", "Porcentaje de Cumplimiento (%)" }, // The compliance score

    { "LBL_RULES_AVERAGE_HEADER", "N\u00famero Medio de Reglas" }, // The Rules Average heading

    { "LBL_RULES_NUMBER_HEADER", "N\u00famero de Reglas" }, // The Rules Number heading

    { "LBL_AVERULES_NONCOMPLAINT", "No Compatible" }, // The average rules noncompliant

    { "LBL_AVERULES_INERROR", "Errores" }, // The average rules caused errors

    { "LBL_AVERULES_COMPLIANT", "Compatible" }, // The average rules compliant

    { "LBL_HIDESUMMARY", "Ocultar Resumen" }, // The button to hide summary statistics on a compliance standard page

    { "LBL_SHOWSUMMARY", "Mostrar Resumen" }, // The button to show summary statistics on a compliance standard page

    { "LBL_COMPLIANCESCORELESST20", "0-20%" }, // The compliance percentage between 0-20%

    { "LBL_COMPLIANCESCOREBW21AND40", "21-40%" }, // The compliance percentage between 21-40%

    { "LBL_COMPLIANCESCOREBW41AND60", "41-60%" }, // The compliance percentage between 41-60%

    { "LBL_COMPLIANCESCOREBW61AND80", "61-80%" }, // The compliance percentage between 61-80%

    { "LBL_COMPLIANCESCOREMORET80", "81-100%" }, // The compliance percentage between 81-100%

    { "LBL_COMPL_EVAL_SUMM_REPORT_DESC", "Este informe muestra el resumen de todas las evaluaciones de grupos de pol\u00edticas" },  // compliance evaluation summary report description

    { "LBL_COMPL_EVAL_SUMM_TARGET_DESC", "Este informe muestra el resumen de evaluaciones de cumplimiento del destino seleccionado" },  // compliance evaluation summary report description on target

    { "LBL_COMPL_EVAL_SUMM_GRP_DESC", "Este informe muestra el resumen de evaluaciones de cumplimiento del grupo seleccionado" },  // compliance evaluation summary report description on group

    { "LBL_COMPL_EVAL_TREND_REPORT_DESC", "Este informe muestra la tendencia de cumplimiento del destino seleccionado" },  // compliance evaluation trend report description

    { "LBL_EVAL_TIMESTMP_HEADER", "\u00daltima Evaluaci\u00f3n" }, // Evaluation timestamp column name

    { "LBL_EVAL_TIMESTMP", "Hora de \u00daltima Evaluaci\u00f3n" }, // Evaluation timestamp

    { "LBL_IMPORTANCELEVEL", "Nivel de Importancia" }, //The label for Importance Level

    { "LBL_RATIONALE", "Impacto de Violaci\u00f3n" }, //The label for Rule Rationale

    { "LBL_RECOMMENDATION", "Recomendaci\u00f3n" }, //The label for Rule Recommendation

    { "IMPORTANCE_ELOW", "Extremadamente Bajo" }, //Extremely low importance level

    { "IMPORTANCE_LOW", "Bajo" }, //Low importance level

    { "IMPORTANCE_NORMAL", "Normal" }, //Medium importance level

    { "IMPORTANCE_HIGH", "Alto" }, //High importance level

    { "IMPORTANCE_EHIGH", "Extremadamente Alto" }, //Extremely high importance level

    { "IMPORTANCE_NOTSCORED", "Sin Puntuaci\u00f3n" }, //Not Scored importance level

    { "NA", "n/a" }, //Not available

    { "LBL_RULE_NAME", "Nombre de la Regla" }, // The rule name

    { "LBL_NAME", "Nombre" }, // The generic name

    { "TBLSUM_EVALS", "Esta tabla muestra las evaluaciones de cumplimiento." }, // The rule evaluation table description

    { "MSG_NO_PARAMS_FOUND",
      "(No se ha encontrado ning\u00fan par\u00e1metro)" }, // The no parameters found message

    { "TBLSUM_PARAMS", "Esta tabla muestra los par\u00e1metros del cumplimiento." }, // The rule parameter table description

    { "MSG_NO_VIOLATIONS_FOUND",
      "(No se ha encontrado ninguna violaci\u00f3n)" }, // The no violations found message

    { "ALT_NOEVALS",
      "(No se ha encontrado ninguna evaluaci\u00f3n)" }, // No Evaluations found

    { "ALT_NOERRORS",
      "(No se ha encontrado ning\u00fan error)" }, // No Errors found

    { "ALT_NOJOBS",
      "(No se ha encontrado ninguna evaluaci\u00f3n planificada)" }, // No jobs found

    { "ALT_NOSTANDARDS",
      "(No se ha encontrado ning\u00fan grupo de pol\u00edticas)" }, // No standards found


    { "ALT_NORESULTS",
      "(No se ha encontrado ning\u00fan resultado de evaluaci\u00f3n)" }, // No compliance result


    { "LBL_VIOLATIONS", "Violaciones" }, // The violation column name

    { "LBL_SUMMARY", "Resumen" }, // The summary column name

    { "LBL_RULESCOUNT", "Reglas" }, // The rule count column name

    { "MSG_SSUMMARY",
      "Para este grupo de pol\u00edticas, los destinos {0} {1} se han evaluado con el resultado de {2} violaciones. Se han violado {3} reglas. " }, // Summary compliance message for standard - {0} target count {1} target type count {2} violation count {3} rule violations

    { "MSG_FSUMMARY",
      "Dentro de esta carpeta, los destinos {0} {1} se evaluaron con el resultado de {2} violaciones. Se violaron {3} reglas. " }, // Summary compliance message for folder - {0} target count {1} target type count {2} violations {3} rule violations

    { "MSG_RSUMMARY",
      "Para esta regla, los destinos {0} {1} se evaluaron con el resultado de {2} violaciones." }, // Summary compliance message for rule - {0} target count {1} target type count {2} violations

    { "LBL_LASTEVALUATION", "\u00daltima Evaluaci\u00f3n" }, //The last evaluation date label

    { "LBL_NONCOMPLIANTSINCE", "Incumplimiento desde" }, //The non-compliant since label

    { "PAGE_EXPIRED", "Esta p\u00e1gina ha vencido. Salga y vuelva a entrar en la p\u00e1gina." }, //The page expiry message

    { "LBL_AVGCOMPLIANCESCORE", "Porcentaje de Cumplimiento Medio (%)" }, //Label for the Average Compliance Score field

    { "LBL_AVGVIOLCOUNTPERTGT", "Recuento Medio de Violaciones por Destino" }, //Label for the Average Violation Count Per Target field

    { "LBL_AVENOOFVIOLATIONS", "N\u00famero Medio de Violaciones" }, //Label for the Average Number of Violations field

    { "LBL_COMPSCOREDISTRIBUTION", "N\u00famero de Destinos por Porcentaje de Cumplimiento" }, //Compliance Score Distribution Chart Label

    /***
     * Compliance Examiner Short Descriptions
     */

    { "SHORTDESC_AVGCOMPLIANCESCORE", "Porcentaje de Cumplimiento Medio (%): {0}" }, //{0} = Average Compliance Score

    { "SHORTDESC_AVGVIOLCNTPERTGT", "Recuento Medio de Violaciones por Destino: {0}" }, //{0} = Average Violation Count Per Target

    { "SHORTDESC_TARGETSEVALUATED", "Destinos Evaluados: {0}" }, //{0} = Targets Evaluated

    { "SHORTDESC_LEV1_COMPSCORE", "N\u00famero de Destinos en Rango de 0 a 20%: {0}" }, //{0} = Number of Targets with Compliance Score in Range of 0% to 20%

    { "SHORTDESC_LEV2_COMPSCORE", "N\u00famero de Destinos en Rango de 21 a 40%: {0}" }, //{0} = Number of Targets with Compliance Score in Range of 21% to 40%

    { "SHORTDESC_LEV3_COMPSCORE", "N\u00famero de Destinos en Rango de 41 a 60%: {0}" }, //{0} = Number of Targets with Compliance Score in Range of 41% to 60%

    { "SHORTDESC_LEV4_COMPSCORE", "N\u00famero de Destinos en Rango de 61 a 80%: {0}" }, //{0} = Number of Targets with Compliance Score in Range of 61% to 80%

    { "SHORTDESC_LEV5_COMPSCORE", "N\u00famero de Destinos en Rango de 81 a 100%: {0}" }, //{0} = Number of Targets with Compliance Score in Range of 81% to 100%

    { "CUSTOM_DATE_INVALID", "Los datos de cumplimiento s\u00f3lo est\u00e1n disponibles para el per\u00edodo de tiempo especificado." }, //Message indicating that data is available only in the begin time and end time range

    { "DESC_NUMBEROFEVALS", "Recuento de evaluaciones planificadas" }, //Extra description for "# Evaluations" column

    { "LBL_VIEW", "Ver" }, //Column label for the radio button column

    { "CHOICE_ALL_EVAL", "Todos los Resultados" }, //Choice menu item for displaying all the evaluation results

    { "CHOICE_VIOLATED_EVALS", "Violaciones" }, //Choice menu item for displaying violated evaluation results

    { "LBL_GROUPNAME", "Grupo" },

    { "LBL_RULE", "Regla" },

    { "LBL_TIMESTAMP", "Registro de Hora" },

    { "LBL_ERRORTYPE", "Tipo de Error" }, // "Error Type" column label

    { "LBL_MESSAGE", "Mensaje" }, // "Message" column label

    { "LBL_LIST_TARGETS", "Lista de Destinos" }, // "List of Targets" link label

    { "LBL_TARGETNAME$LBL_TARGETTYPE", "Miembro de" }, // "Member of" column label

    { "LBL_LIST_GROUPS", "Lista de Grupos y Destinos que Contienen Otros Destinos" }, // Link label for list of group or composite targets that contain other targets as members

    { "LBL_SEARCH_CRITERIA", "Buscar" }, // Search Criteria label

    { "RULE_EVAL_ERROR", "Error de evaluaci\u00f3n de la regla" }, // Rule Evaluation Error

    { "LBL_BLANK", "" }, // A blank label

    { "INSTR_COMPLIANCE_ERRORS", "Esta tabla muestra grupos de pol\u00edticas que han encontrado errores de evaluaci\u00f3n. Estos errores se deben a problemas de instalaci\u00f3n o de configuraci\u00f3n." }, // Compliance Evaluation Errors Instructions

    { "INSTR_COMPLIANCE_RESULTS", "Esta tabla resume las evaluaciones de grupos de pol\u00edticas. Haga clic en el nombre del grupo de pol\u00edticas para obtener m\u00e1s informaci\u00f3n." }, // Compliance Evaluation Results Instructions

    { "INSTR_COMPLIANCE_LIBRARY", "Esta tabla muestra todos los grupos de pol\u00edticas disponibles." }, // Compliance Standards Library Instructions

    { "INSTR_COMPLIANCE_JOBS", "Esta tabla muestra todas las evaluaciones planificadas del grupo de pol\u00edticas." }, // Compliance Jobs Instructions

    { "ERR_NO_REPOS_CONN",
      "La conexi\u00f3n al repositorio no est\u00e1 disponible." }, // Connection to repository is not available

    { "ERR_CS_NOT_FOUND",
      "No se ha encontrado el grupo de pol\u00edticas {0}.{1}.{2}." }, // Compliance Standard {rev id}.{cs id}.{guid} does not exist

    { "ERR_CS_COMPILE_EXCEPTION",
      "Se ha obtenido una excepci\u00f3n al compilar el grupo de pol\u00edticas {0}.{1}.{2}: {3}" }, // Exception when compiling {rev id}.{cs id}.{guid} : <exception>

    { "ERR_CS_EVALUATE_EXCEPTION",
      "Se ha obtenido una excepci\u00f3n al evaluar el grupo de pol\u00edticas {0}.{1}.{2}: {3}" }, // Exception when evaluating {rev id}.{cs id}.{guid} : <exception>

    { "ERR_CS_EVALUATE_RESULTS_EXCEPTION",
      "Se ha obtenido una excepci\u00f3n al recuperar los resultados de la evaluaci\u00f3n del grupo de pol\u00edticas {0}.{1}.{2}: {3}" }, // Exception when retrieving evaluation results {rev id}.{cs id}.{guid} : <exception>

    { "COMPLIANCE_EVALRESULT_TIP1",
      "No se evaluar\u00e1 una regla si se produce una de las siguientes condiciones: Un agente de gesti\u00f3n anterior gestiona el destino, la regla no es aplicable al destino o la evaluaci\u00f3n de la regla result\u00f3 en un error. Para determinar la versi\u00f3n del agente de gesti\u00f3n que est\u00e1 controlando el destino, consulte " },  //Evaluation results tip, part 1; followed by COMPLIANCE_EVALRESULT_TIP2 + COMPLIANCE_EVALRESULT_TIP3 + COMPLIANCE_EVALRESULT_TIP4 + '.'

    { "COMPLIANCE_EVALRESULT_TIP2", "Agente de Gesti\u00f3n" },  //Evaluation results tip, part 2: Management Agent link text

    { "COMPLIANCE_EVALRESULT_TIP3", " Para obtener una lista de errores de evaluaci\u00f3n, consulte " }, //Evaluation results tip, part 3

    { "COMPLIANCE_EVALRESULT_TIP4", "Errores de Evaluaci\u00f3n" },  //Evaluation results tip, part 4: Evaluation Errors link text

    { "CHAR_DOT", "." }, // dot character

    { "ALT_NODETAILS", "(No se han encontrado detalles)" }, // no details found

    { "ERR_EXCEPTION", "Excepci\u00f3n Inesperada: {0}" }, // Unexpected exception : <exception>

    { "ERR_INVSTANDARD", "El grupo de pol\u00edticas seleccionado no es v\u00e1lido" }, // Invalid group passed for viewing the compliance results

    { "LBL_DOWNLOADPOLICYGROUPS", "Descargar Grupos de Pol\u00edticas" }, // Download Compliance Standard
  };
}
