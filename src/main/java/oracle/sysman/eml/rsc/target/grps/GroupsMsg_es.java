/*
 * Supplies the Spanish texts for group and system pages as a ListResourceBundle: a static table
 * pairs each message key with its translated string. getContents hands that table to the
 * ListResourceBundle machinery, which reads it lazily on the first lookup and then answers
 * getString and getObject calls by key. ResourceBundle.getBundle finds the class through the "_es"
 * locale suffix on the base name and creates it through the public no-argument constructor, so
 * that constructor must stay. Texts such as "{0}: {1}" or "Editar {0}: {1}" hold numbered
 * placeholders in java.text.MessageFormat syntax. The bundle only stores these patterns; callers
 * format them with their own arguments, and the numbering must match the order those arguments are
 * passed in. A few values, such as the product and icon names near the end of the table, are kept
 * in English.
 */
package oracle.sysman.eml.rsc.target.grps;

import java.util.ListResourceBundle;

/**
 * Spanish Resource Bundle
 */
public class GroupsMsg_es extends ListResourceBundle 
{
  /**
   * Constructor
   */
  public GroupsMsg_es() 
  {
  }
  
  /**
   * Returns the contents of the resource bundle.
   */
  public Object[][] getContents() 
  {
    // Returns the static array itself, not a copy, so every instance of this bundle shares one
    // table. ListResourceBundle turns each row into a map entry: index 0 is the String key, and
    // index 1 is the value that getString returns. A row with a null key or null value makes that
    // loading step throw NullPointerException, so every row must be a full non-null pair. Key
    // matching is exact and case-sensitive. For a key not in this table, lookup goes to the parent
    // bundle if one is set, and otherwise getString throws MissingResourceException. For example,
    // getString("TOTAL") returns "Total".
    return contents;
  }
  
  /**
   * The contents of the resource bundle
   */
  static final Object[][] contents = 
  {
    {"GROUP_HEADER", "{0}: {1}"},
    {"STATUS_HISTORY", "Historial de Estados"},
    {"TOTAL", "Total"},
    {"ERROR_RETRIEVING", "Error al recuperar los datos: {0}"},
    {"COUNT", "Recuento"},
    //Home Page
    {"GROUP_HOME", "Página Inicial"},
    
    //Access Tab
    {"GROUP_ACCESS", "Acceso"},
    
    //Administration Tab
    {"GROUP_ADMIN", "Administración"},
    
    //Chart Tab
    {"GROUP_CHARTS", "Gráficos"},
    {"GROUP_CUSTOMIZE_CHARTS", "Personalizar Gráficos"},
    {"GROUP_CHART_TYPE", "Descripción del Gráfico"},
    {"REORDER_CHARTS", "Volver a Ordenar Gráficos"},
    {"REORDER_CHART_LABEL_TEXT", "{0} ({1})"},
    {"GROUP_CHART_SELECTED_TARGETS", "Destinos Seleccionados"},
    {"SELECT_CHART_TYPE", "Tipo de Gráfico"},
    {"GROUP_STATISTICS", "Estadísticas de Grupo"},
    {"GROUP_CHART_PEAK_TARGETS", "Destinos Máximos"},
    {"GROUP_CHART_HIGHEST_AVG_TARGETS", "Media más Alta"},
    {"GROUP_CHART_LOWEST_AVG_TARGETS", "Media más Baja"},
    {"GROUP_CHART_SUMMARY_METRIC", "Métrica de Resumen"},
    {"GROUP_CHART_SUMMARY_CHART", "Gráfico de Resúmenes"},
    // Columns Tab
    {"GROUP_COLUMNS", "Columnas"},

    // Members Tab
    {"GROUP_MEMBERS", "Miembros"},

    //Topology Tab
    {"GROUP_TOPOLOGY", "Topología"},
    {"NO_MEMBERS", "No se ha encontrado ningún miembro."},
    {"NO_COMPONENTS", "No se ha encontrado ningún componente."},
    {"MEMBERS", "Componentes"},
    {"ALERTS", "Alertas"},
    {"POLICY_VIOLATIONS", "Violaciones de Política"},
    {"TARGETS", "Destinos"},
    {"CRITICAL_ALERTS", "Alertas Críticas"},
    {"WARNING_ALERTS", "Alertas de Advertencia"},
    {"DELETE_ASSOCIATION", "Suprimir Asociación"},
    {"ADD_ASSOCIATION", "Agregar Asociación"},
    {"GOTO_HOMEPAGE", "Ir a Página Inicial"},
    {"EXPAND_LINK", "Ampliar Enlace OBSOLETED"},
    {"COLLAPSE_LINK", "Reducir Enlace OBSOLETED"},
    {"EXPAND_SUBGRAPH", "Ampliar Subgráfico OBSOLETED"},
    {"COLLAPSE_SUBGRAPH", "Reducir Subgráfico OBSOLETED"},
    {"SUBGRAPH_LABEL", "{0} ({1})"},
    {"TEXTUAL_TOPOLOGY_MSG", "La siguiente tabla muestra las asociaciones entre los componentes del sistema."},

    {"ADD_CHART", "Agregar Gráfico"},
    {"CHART_ALREADY_EXISTS", "Este gráfico ya existe"},
    {"NO_CHARTS_DEFINED", "No se ha definido ningún gráfico"},
    {"EDIT_CHART", "Editar Gráfico"},
    {"CHART_DESCRIPTION", "{0} ({1})"},
    {"PEAK_TARGET_CHART_DESCRIPTION", "{0} Destinos Máximos"},
    {"HIGHEST_AVG_TARGET_CHART_DESCRIPTION", "{0} Destinos con Media más Alta"},
    {"LOWEST_AVG_TARGET_CHART_DESCRIPTION", "{0} Destinos con Media más Baja"},
    {"CREATE_BREADCRUMB", "{0} {1}"},
    {"EDIT_BREADCRUMB", "{0} {1} : {2}"},
    {"ADD_CHART_SUMMARY_ERROR", "Se debe seleccionar al menos una métrica de resumen."},
    {"ADD_CHART_TARGETS_ERROR", "Se debe seleccionar al menos un destino."},
    {"ADD_CHART_NO_TYPES", "No hay ningún tipo de destino aplicable."},

    //Chart viewlet
    {"CHART_TITLE", "{0}: {1}: {2}"},

     //Group admin viewlet
    {"GROUP_ADMIN_MEMBERSHIP", "Miembros"},
    {"GROUP_ADMIN_COMPONENT", "Componentes"},
    {"GROUP_ADMIN_ASSOCIATION", "Topología"},
    {"SOURCE_TARGET_NAME", "Nombre de Origen"},
    {"SOURCE_TARGET_TYPE", "Tipo de Origen"},
    {"ASSOCIATED_TARGET_NAME", "Nombre de Destino"},
    {"ASSOCIATED_TARGET_TYPE", "Tipo de Destino"},
    {"SOURCE_DESTINATION_EQUAL", "El origen y el destino no pueden ser el mismo"},
    {"ASSOCIATION_EXISTS", "Ya existe una asociación entre el origen y el destino seleccionados"},
    {"NO_ASSOCIATIONS", "No se ha encontrado ninguna asociación"},
    {"SOURCE", "Origen"},
    {"DESTINATION", "Destino"},
    {"ALL", "Todo"},
    {"CREATE_ASSOCIATION_INSTR_TEXT", "Seleccione el destino de origen y final para la asociación que desea agregar."},
    {"GROUP_ADMIN_EDIT", "Editar {0}"},
    {"GROUP_ADMIN_CREATE_HEADER", "Crear {0}"},
    {"GROUP_ADMIN_EDIT_HEADER", "Editar {0}: {1}"},
    {"SYSTEM_FOLDER_NAME", "Sistemas"},
    {"SUMMARY", "Resumen"},
    {"MIN", "Mínimo"},
    {"MAX", "Máximo"},
    {"AVG", "Media"},
    {"SUM", "Suma"},
    {"STD", "Desviación Estándar"},
    {"GROUP_ADMIN_NAME_NULL", "Introduzca el nombre {0}."},
    {"NO_MEMBER_SELECTED", "No se ha seleccionado ningún miembro. Se debe seleccionar al menos un miembro."},
    {"SYSTEM_NO_MEMBER_SELECTED", "No se ha seleccionado ningún componente. Se debe seleccionar al menos un componente."},
    {"COMMIT_FAILED", "Error al realizar la operación del repositorio: {0}. \n Excepción: {1}"},
    {"TARGET_EXIST", "Ya existe un destino con el mismo nombre."},
    {"GROUP_ADMIN_NAME_INVALID", "El nombre de destino contiene un carácter no válido. Puede contener sólo caracteres alfanuméricos, espacios, '-', '_', '.', ':' o caracteres multibyte."},
    {"GROUP_ADMIN_NAME_LENGTH", "El nombre del destino debe tener menos de 256 caracteres."},
    {"GROUP_ADMIN_REFRESH_FRE", "Valor no válido para frecuencia de refrescamiento. Debe ser un entero positivo."},
    {"GROUP_ADMIN_NO_COLUMNS", "Se debe especificar al menos una columna."},
    {"GROUP_ADMIN_TARGET_IN_DELETED_PROCESS", "Un destino con el mismo nombre está en proceso de supresión. Espere un poco y vuelva a intentarlo."},
    {"MEMBER_TYPE", "Tipo de Miembro"},
    {"GROUP_CUSTOMIZE_COLUMNS", "Personalizar Columnas"},
    {"COLUMN_ABBREVIATION", "Abreviatura"},
    {"MODIFY_COLUMN", "Modificar Columnas"},
    {"AVAILABLE_COLUMNS", "Columnas Disponibles"},
    {"SELECTED_COLUMNS", "Columnas Seleccionadas"},
    {"GENERIC", "Propiedades Comunes"},
    {"GROUP_DASHBOARD", "Panel de Control"},
    {"EMPTY_ABBREVIATION", "La abreviatura está vacía para {0}."},
    {"GROUP_ADMIN_LOOP_DETECTED", "Se ha detectado un bucle. Los miembros recién agregados contienen {0}."},
    {"SYSTEM_ADMIN_LOOP_DETECTED", "Se ha detectado un bucle. Los componentes recién agregados contienen {0}."},
    {"DASHBD_SEGMENT_HEADER", "Esta página le permite personalizar el aspecto y el comportamiento del panel de control."},
    {"DASHBD_REFRESH_TIME", "Frecuencia de Refrescamiento (minutos)"},
    {"DASHBD_TGT_VIEW_TYPE", "Visualización de Panel de Control"},
    {"DASHBD_FULL_VIEW_TEXT", "Mostrar Todos los Destinos Individuales"},
    {"DASHBD_ROLLUP_VIEW_TEXT", "Agrupar por Tipo de Destino"},
    {"DASHBD_COLUMN_TEXT", "Especifique los parámetros para el panel de control. El panel muestra el estado actual y las alertas asociadas a los miembros de {0} en formato gráfico."},
    {"SYSTEM_DASHBD_COLUMN_TEXT", "Especifique los parámetros para el panel de control. El panel muestra el estado actual y las alertas asociadas a los componentes de {0} en formato gráfico."},
    {"DASHBD_HINT_TEXT", "Las etiquetas de columna del panel de control se pueden especificar en el campo \"Abreviatura\" del subseparador \"Columnas\". "},
    {"EDIT_ASSOCIATION_TIP", "Para agregar una asociación, seleccione el destino de origen, haga clic mientras pulsa Mayús para seleccionar uno o más destinos asociados, a continuación, haga clic con el botón derecho del mouse en cualquier icono de destino resaltado y seleccione Agregar Asociación. Para eliminar asociaciones, seleccione los enlaces, haga clic con el botón derecho del mouse y seleccione Suprimir Asociación."},
    {"EDIT_TEXTUAL_TOPOLOGY_MSG", "Utilice la siguiente tabla para agregar o suprimir asociaciones entre componentes del sistema."},
    {"LAYOUT_MODE", "Modo de Diseño"},
    {"AUTOMATIC_LAYOUT", "Permitir que Enterprise Manager diseñe el gráfico. (Automático)"},
    {"MANUAL_LAYOUT", "Permitirme diseñar el gráfico. (Manual)"},
    {"BACKGROUND_IMAGE", "Imagen de Fondo"},
    {"ICON_SIZE", "Tamaño de Icono"},
    {"PREVIEW_TEXT", "Presentación Preliminar"},
    {"REMOVE_TEXT", "Eliminar"},
    {"COMMIT_CREATE_SUCCESS", "Se ha agregado {0} {1}."},
    {"COMMIT_EDIT_SUCCESS", "{0} {1} se ha modificado correctamente."},
    {"CHART_SEGMENT_INSTRUCTION_TEXT", "Especifique los gráficos que se mostrarán en la página Gráficos de {0}. Por defecto, se agregan los gráficos más utilizados para los tipos de destino que contiene este {0}."},
    {"ADD_CHART_INSTRUCTION_TEXT", "Seleccione el tipo de destino y la métrica que desea utilizar. A continuación, seleccione el tipo de gráfico que debe controlar."},
    {"EDIT_CHART_INSTRUCTION_TEXT", "Seleccione el tipo de gráfico que debe controlar."},
    {"ADD_CHART_NO_METRIC", "No hay métricas disponibles. Seleccione otro tipo."}, 
    {"REORDER_CHART_INSTRUCTION_TEXT", "Los gráficos se mostrarán como tres gráficos en una fila, de izquierda a derecha y de arriba a abajo."},
    {"COLUMN_SEGMENT_INSTRUCTION_TEXT", "Estas columnas y abreviaturas aparecerán en la página Miembros de {0} y también en el panel de control. Las abreviaturas deben ser breves para que se ajusten correctamente en el panel."},
    {"SYSTEM_COLUMN_SEGMENT_INSTRUCTION_TEXT", "Estas columnas y abreviaturas aparecerán en la página Componentes de {0} y también en el panel de control. Las abreviaturas deben ser breves para que se ajusten correctamente en el panel."},
    {"MODIFY_COLUMN_INSTRUCTION_TEXT", "Seleccione las columnas para los tipos de destinos miembros. Las columnas aplicables a todos los tipos de miembros son del tipo \"Propiedades Comunes\""},
    {"SYSTEM_MODIFY_COLUMN_INSTRUCTION_TEXT", "Seleccione las columnas para los tipos de destinos de componentes. Las columnas aplicables a todos los tipos de componentes son de tipo \"Propiedades Comunes\""},
    {"CREATE_REDUNDANCY_GROUP_INTSRUCTION_TEXT", "Seleccione el tipo de miembro para los miembros de este {0}"},
    {"CREATE_REDUNDANCY_GROUP_DESCRIPTION_TEXT", "Defina el grupo de redundancias cuando tenga configurados destinos del mismo tipo de manera que proporcionen una semántica de redundancia. Un grupo de redundancias actúa como un único destino lógico que soporta un estado (disponibilidad) métrico. Se considera ACTIVO (disponible) si al menos uno de los destinos miembro está ACTIVO."},
    {"CHART_PEAK_TARGET", "Mostrar destinos principales con el valor más alto para la métrica."},
    {"CHART_HIGH_AVG", "Mostrar destinos principales con la media más alta para la métrica."},
    {"CHART_LOW_AVG", "Mostrar destinos principales con la media más baja para la métrica."},
    {"CHART_SUMMERY_METRIC", "Realiza gráficos de la información de resumen en todos los destinos del tipo especificado."},       
    {"DASHBOARD_SHOW_BY_TARGET", "Mostrar todos los destinos."},
    {"DASHBOARD_SHOW_BY_GROUP", "Mostrar una lista de los tipos de destino que enlazan a diferentes vistas de panel de control de destinos de ese tipo."},
    {"TIMEZONE_NOT_SET", "No se ha definido la zona horaria."},
    {"NONE_SPECIFIED", "Sin Especificar"},
    {"PROGRESS_HEADER", "{0}:{1}"},
    {"CREATION_IN_PROGRESS", "La creación {0}:{1} está en curso"},
    {"MODIFICATION_IN_PROGRESS", "La modificación {0}:{1} está en curso"},
    {"RETRIEVAL_IN_PROGRESS", "Recuperación de datos de visualización en curso"},
    {"SYSTEM_TOPO_LEGEND_HEADER", "Clave de Icono de Topología"},
      
    // Icon Names
    {"ICONS", "Iconos"},
    {"GENERAL", "General"},
    {"DATABASE", "Base de Datos"},
    {"COLLABORATION_SUITE", "Collaboration Suite"},
    {"APPLICATION_SERVER", "Application Server"},
    {"PEOPLESOFT", "PeopleSoft"},
    {"STATUSES", "Estados"},
    {"GENERIC_TARGET", "Destino Genérico"},
    {"MAIL", "Mail"},
    {"VOICEMAIL_FAX", "Voicemail & Fax"},
    {"CALENDAR", "Calendar"},
    {"CONTENT_SERVICES", "Content Services"},
    {"REAL_TIME_COLLABORATION", "Real-Time Collaboration"},
    {"MOBILE_COLLABORATION", "Mobile Collaboration"},
    {"COLLABORATION_SUITE_SEARCH", "Collaboration Suite Search"},
    {"DISCUSSIONS", "Discussions"},
    {"WORKSPACES", "Workspaces"},
    {"WEB_ACCESS_CLIENT", "Web Access Client"},
    {"ORACLE_INTERNET_DIRECTORY", "Oracle Internet Directory"},
    {"IDENTITY_MANAGEMENT", "Identity Management"},
    {"SINGLE_SIGN_ON", "Single Sign-On"},
      
    //Summary For Accessibility
    {"CHART_TABLE_SUMMARY", "La siguiente tabla muestra la lista de gráficos."},
    {"COLUMN_TABLE_SUMMARY", "La siguiente tabla muestra la lista de columnas."},
    {"MEMBER_TABLE_SUMMARY", "La siguiente tabla muestra la lista de miembros con sus estados."},
    {"TOPOLOGY_TABLE_SUMMARY", "La siguiente tabla muestra las asociaciones entre los destinos."},
        
    {"SYSTEM_MEMBERSHIP_HISTORY", "Cambios de Miembro del Sistema"},
    {"SYSTEM_MEMBERSHIP_HISTORY_DESC", "Cambios detectados en miembro del sistema durante los últimos 7 días"},

  };
}
