/*
 * Supplies Spanish texts for user-facing messages, each keyed by an uppercase identifier, through
 * the standard ResourceBundle lookup mechanism. A lookup on this bundle reaches getContents, which
 * returns the one static contents table shared by every instance, and ListResourceBundle turns
 * that table into its own key-to-value map. Some values are plain labels, such as headers, button
 * captions and yes/no answers. Others are patterns with numbered placeholders from {0} to {2},
 * meant to be filled in by java.text.MessageFormat before display, so callers must pass arguments
 * in the order each pattern expects.
 */
package oracle.sysman.resources.eml.formsapp;

import java.util.ListResourceBundle;

/**
 * The _es suffix on the class name lets ResourceBundle.getBundle pick this class for Spanish
 * locales when asked for the base name FormsappResourceBundle in this package. getBundle creates
 * it through the implicit public no-argument constructor. When getBundle has linked a parent
 * bundle, keys missing from this table are searched for there. If no bundle in the chain has the
 * key, getString throws MissingResourceException rather than returning null.
 */
public class FormsappResourceBundle_es extends ListResourceBundle 
{
  /**
   * Returns the shared array itself on every call, not a fresh copy. ListResourceBundle reads the
   * key/value pairs from it to build the map that answers getString and getObject, so whatever the
   * table holds at that point is what lookups will return. Each inner array must be a pair: the
   * key String first, then its value.
   */
  public Object[][] getContents() { return contents; }
  /**
   * Keys must match exactly, case included, the strings callers pass to getString. A key
   * misspelled here or at a call site fails the lookup instead of showing a fallback text.
   * Placeholder patterns depend on argument order. For example, formatting TEXTBOX_CHANGED with
   * the arguments "Nombre", "abc" and "Principal" puts "Nombre" into {0} as the object, "abc" into
   * {1} as the typed text, and "Principal" into {2} as the window. MENU_ITEM_SELECTED,
   * ALERT_DISMISSED and BUTTON_PRESSED take two arguments: the item first, then the window. The \"
   * sequences are Java string escapes and show up as plain double quotes around the inserted
   * names. None of the values contains a single apostrophe, which MessageFormat would otherwise
   * treat as a quoting character, so every pattern formats as written. Entries without braces can
   * be shown directly with no formatting step.
   */
  static final Object[][] contents = { 
               {"FORMSAPP_TASKS", "Tareas de Aplicación Forms"},
	       { "FORMS_TEST_OPTION_HEADER", "Transacción de Forms" },
	       { "FORMS_TEST_OPTION_RECORD", "Grabar Transacción de Forms" },
	       { "FORMS_RECORDING_INSTRUCTION", "Introduzca en la barra de dirección la dirección URL de Forms que desea grabar." },
	       { "FORMS_RECORDING_HEADER", "Grabar Transacción de Forms" },
	       { "FORMS_DATA_POST_COMPLETED", "La transacción de Forms se ha grabado correctamente." },
	       { "FORMS_TXN_REC_INST_INTRO", "Para grabar una transacción de Forms, haga lo siguiente:" },
	       { "FORMS_TXN_REC_INST_STEP_1", "1.  Haga clic en Iniciar. De esta forma se abre una ventana del explorador que se utilizará para grabar la transacción de Forms." },
	       { "FORMS_TXN_REC_INST_STEP_2", "2.  Introduzca la dirección URL de la transacción de Forms que desea grabar. Sólo se grabarán las actividades relacionadas con Forms." },
	       { "FORMS_TXN_REC_INST_STEP_3", "3.  Para terminar la grabación de la transacción, salga de la aplicación Forms o cierre la ventana de grabación." },
	       { "FORMS_TXN_REC_INST_STEP_4", "4.  Haga clic en Continuar para volver a la página anterior. Algunos valores por defecto extraídos de la grabación se rellenarán en la página Crear / Editar Prueba de Servicio: Transacción de Forms." },
	       { "FORMS_SERVER", "Forms Server" },
	       { "FORMS_EUM_CONF_INST_HEAD", "Configuración de Forms Server y el Servidor Web para Controlar el Rendimiento de Usuario Final" },
	       { "FORMS_SYSTEM_CONFIG_TIP", "Haga clic en Configuración del Sistema para agregar o eliminar un componente de Forms Server." }, 
	       { "FORMS_WEBSERVER_SYSTEM_CONFIG_TIP", "Haga clic en Configuración del Sistema para agregar o eliminar un componente de Forms Server o del servidor Web." },
	       { "FORMS_EUM_CONFIG_STEPS", "Para configurar Forms Server y el servidor Web correctamente, siga estos pasos: " },
 	       { "ADD_COMPONENTS", "Haga clic en \"{0}\" para identificar y agregar los componentes del sistema necesarios para ejecutar la aplicación Forms." },
	       { "CONFIGURE_EUM_FORMS_COMPONENTS", "Haga clic en \"Configurar\" en la tabla de Forms Server para activar el control de rendimiento del usuario final en los componentes de Forms Server." },
	       { "CONFIGURE_WEBSERVER_COMPONENTS", "Haga clic en \"Configurar\" en la tabla del servidor Web para activar el control de rendimiento del usuario final en los componentes del servidor Web." },
	       { "CONFIGURE_FORMS_APACHE_TXT", "Para activar el control de rendimiento de usuario final, debe configurar el servidor Apache. Como parte de la configuración, debe cambiar el formato de log de acceso de Apache de común a combinado. Haga clic en Continuar para cambiar el formato de log de Apache. El servidor Apache se reiniciará automáticamente para que se apliquen los cambios." },
	       { "FORMS_RESTART_APACHE_MSG", "Haga clic en Continuar para aplicar los cambios y reiniciar el servidor Apache." }, 
	       { "ENABLE_FORMS_TRANSACTION_MONITORING", "Activar Control de Transacciones de Forms" },
	       { "CONFIGURE_FORMS_LOGIN", "Configurar {0}: Conexión" },
	       { "CONFIGURE_FORMS_SECTION", "Configurar {0}: Secciones de Configuración" },
               { "SECTION_MONITORING", "Control de Secciones" },
	       { "SECTIONS", "Secciones" },
	       { "FORMS_REC_CONF_INST_HEAD", "Configuración de Forms Server para Controlar Transacciones de Forms" },
	       { "FORMS_REC_CONFIG_STEPS", "Para configurar el control de transacciones de Forms, realice estos pasos: " },
	       { "ADD_FORMS_COMPONENTS", "Haga clic en \"{0}\" para identificar y agregar los componentes del sistema necesarios para la aplicación Forms." },
	       { "CONFIGURE_FORMS_COMPONENTS", "Haga clic en \"Configurar\" para activar el control de transacciones en los componentes de Forms Server." },
	       { "FORMS_CONFIG_LOGIN_MSG", "Introduzca la información de conexión del host para el administrador de esta instancia de Forms Server." }, 
               { "FORMS_CONFIG_LOGIN_WARNING", "La conexión no se ha realizado correctamente." },
	       { "GET_FORMS_SECTION_ERROR", "Se ha producido un error al obtener la información de las secciones de configuración de Forms." },
	       { "INSTALL_RECORDER_JAR_ERROR", "Error al copiar sobre los archivos jar del grabador de Forms." },
	       { "CONFIG_FORMS_SECTION_ERROR", "Error al actualizar el archivo de configuración de Forms." },
	       { "FORMS_SECTION_CONFIG_TXT", "Configure el archivo de configuración de Forms para activar el control de rendimiento de usuario final en secciones específicas." },
	       { "SECTION_CONFIGURATION_MESSAGE", "Puede activar o desactivar el control de transacciones en las secciones específicas definidas en el archivo de configuración de Forms." },
	       { "NO_SECTION_CONFIGURATION_AVAILABLE", "No hay ningún dato de configuración a nivel de sección disponible" },
	       { "SECTION_CONFIGURATION_TIP", "Las secciones de configuración que se muestran aquí están definidas en formsweb.cfg. " }, 
	       { "FORMS_CONFIG_CONFIRM_MSG", "Configurando Forms Server para el control de transacciones. ¿Seguro que desea continuar?" },
	       { "FORMS_RECORDER_INSTALLED_MSG", "Forms Server ya se ha configurado con el grabador de transacción de Forms." },
	       { "FORMS_CONFIG_COMPLETED_MSG", "La configuración de Forms para el control de transacciones de Forms ha terminado correctamente." },
	       { "FORMS_EUM_CONFIG_COMPLETED_MSG", "La configuración de Forms para el control de rendimiento de usuario final ha terminado correctamente." },
	       { "MONITORING_CONFIG", "Configuración de Control para {0}" },
	       { "ADD_SECTION", "Agregar Nueva Sección" },
	       { "REMOVE_SECTION", "Eliminar Sección" },
	       { "INVALID_SECTION_NAME_ERROR", "El nombre de la nueva sección no puede estar vacío." },
	       { "SECTION_NAME_CONFLICT_ERROR", "Conflicto de nombre de sección: {0}" },
	       { "CONFIGURE_FORMS_FOR_EUM_LOGIN", "Configurar {0} para Control de Rendimiento de Usuario Final: Conexión" },
	       { "CONFIGURE_FORMS_SECTION_FOR_EUM", "Configurar {0} para Control de Rendimiento de Usuario Final: Secciones de Configuración" },
               { "EUM_URL", "URL de Control de Rendimiento de Usuario Final" },
	       { "INVALID_EUM_URL_ERROR", "Introduzca una dirección URL de control de rendimiento de usuario final válida para la activación." },
               { "FORMS_EUMCONFIG_CONFIRM_MSG", "¿Seguro que desea continuar?" },
	       { "RECORD", "Grabar" },
	       { "FORMS_TRANS_START_REC", "Iniciar" },
	       { "FORMS_TRANS_REC_AGAIN", "Volver a Grabar" }, 
	       { "TXN_NOT_RECORDED", "La transacción no se ha registrado correctamente. Asegúrese de que Forms Server se ha configurado correctamente con el grabador de transacción." }, 
	       { "YES", "Sí" },
	       { "NO", "No" },
	       { "CONF_FORMSAPP_APACHE", "Configurar Servidor Web: {0}" },
	       { "FORMS_ACTIONS_WATCHLIST", "Lista de Comprobaciones de Acciones de Forms" },
	       { "FORMS_ACTIONS_WATCHLIST_DESC", "La lista de comprobaciones mide el tiempo de respuesta del usuario final de acciones críticas de Forms según lo identifica el administrador de la aplicación Forms. Ésta es una medida de los tiempos de respuesta del rendimiento de la aplicación Forms real desde la perspectiva de los usuarios finales. El tiempo de respuesta incluye el tiempo total empleado para terminar una acción de Forms." },
	       { "NO_FORMS_ACTIONS_WATCHLIST", "No se ha definido ninguna acción de Forms de la lista de comprobaciones" },
	       { "NAME_HDR", "Nombre" },
	       { "TYPE_HDR", "Tipo" },
	       { "CURRENT_STATUS", "Estado" },
	       { "MONITORING_STATUS", "Estado de Control" },
	       { "ENABLE_MONITORING", "Activar Control" },
	       { "MENU_ITEM_SELECTED", "La opción de menú \"{0}\" se ha seleccionado en la ventana \"{1}\"." },
	       { "ALERT_DISMISSED", "La alerta \"{0}\" se ha descartado en la ventana \"{1}\"." },
	       { "TEXTBOX_CHANGED", "Se ha introducido el siguiente texto en el objeto \"{0}\": \"{1}\" en la ventana \"{2}\"." },
	       { "BUTTON_PRESSED", "El botón \"{0}\" se ha pulsado en la ventana \"{1}\"." },
	       { "CHECKBOX_CHANGED", "El valor de la casilla de verificación \"{0}\" es ahora \"{1}\" en la ventana \"{2}\"." }, 
	       { "FORMS_RECORDING_MISSING_ERROR", "No se ha grabado la transacción de Forms." },
	       { "FORMS_RECORDING_TYPE_MISSING_ERROR", "Falta el tipo de grabación de transacción de Forms." },
	       { "FORMS_SERVER_HOST_MISSING_ERROR", "Se necesita el host de Forms Server en modo de socket." },
	       { "FORMS_SERVER_PORT_MISSING_ERROR", "Se necesita el puerto de Forms Server en modo de socket." },
	       { "APPS_LINK_PROPERTY_MISSING_ERROR", "Falta la propiedad de destino para {0}: Se necesita el enlace de configuración para la configuración de Oracle Application Manager." },
	       { "APPS_JARLOCATION_PROPERTY_MISSING_ERROR", "Falta la propiedad de destino para {0}: Se necesita la ubicación jar de Forms para la configuración." }, 
	       { "IE_REQ_INFO", "Se necesita Microsoft Internet Explorer 5.0 o una versión posterior para grabar una nueva transacción de Forms. El botón correspondiente está desactivado en este explorador." }, 
	       { "RACE_CONDITION_ERROR",  "Se ha producido una condición de carrera al grabar la transacción. Vuelva a realizar la grabación." },
	       { "RECORDER_VERSION_MISMATCH_ERROR", "El grabador de transacción de Forms tiene una versión diferente a la versión aceptable {0}." },
	       { "INVALID_PORT_ERROR", "Número de puerto no válido {0}." } 
};
}
