/*
 * Supplies the Spanish text for the emdConfig agent install and download pages as a fixed table of
 * key/value pairs that java.util.ResourceBundle serves by key. ResourceBundle.getBundle matches
 * this class to a Spanish locale by the _es suffix on its name and creates it through the public
 * no-argument constructor. On the first lookup, the inherited ListResourceBundle code calls
 * getContents and copies the rows into its own map. Callers then read labels, titles, instructions
 * and error texts by key. The key set is the same as in the French and Italian bundles, so a key
 * added or renamed here must be changed in those too.
 */
package oracle.sysman.eml.admin.rep.emdConfig;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be written, because key lookup and
 * key enumeration come from the JDK classes.
 */
public class EmdConfigResourceBundle_es extends ListResourceBundle
{
  /**
   * Must stay public and take no arguments, because ResourceBundle.getBundle creates locale bundle
   * classes reflectively and cannot load one without such a constructor.
   */
  public EmdConfigResourceBundle_es() {
  }

  /**
   * Returns the shared static table itself, not a copy, and ListResourceBundle reads it when it
   * builds its lookup map.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row holds a String key followed by its String value. Accented letters are written as
   * Unicode escapes, which the compiler turns into characters before parsing, so this file
   * compiles the same under any source encoding. Values split with + are joined at compile time
   * into one constant string. The comma after the last row is legal in a Java array initializer.
   */
  static final Object[][] contents = {

     // common strings
    {"ADD_DB_USER_TIP_TEXT","Rellene los campos para conectarse a la base de datos que desea agregar. "+ 
                            "Debe conectar como usuario con el privilegio de sistema sysdba y hacer clic en el bot\u00F3n " +
                            "Enviar y Ejecutar Archivo de Comandos para crear un usuario de control"},
    {"CANCEL_BUTTON",     "Cancelar"},
    {"CONTINUE_BUTTON",   "Continuar"},
    {"BACK_BUTTON",       "Atr\u00E1s"},
    // common strings
    {"REMOVE_BUTTON",     "Eliminar"},
     
     // strings from install agent page
    {"INSTALL_AGENT_LABEL",  "Instalar Agente"},
    {"INSTALL_AGENT_TITLE",  "Oracle Enterprise Manager - Instalar Agente"},
    {"INSTALL_AGENT_HEADER", "Instalar Agente"},
    {"INSTALL_AGENT_DESC",   "Se necesita la siguiente informaci\u00F3n para descargar, instalar y configurar el agente."},
     
     // strings from download agent page
    {"DOWNLOAD_AGENT_LABEL",  "Descargar Agente"},
    {"DOWNLOAD_AGENT_TITLE",  "Oracle Enterprise Manager - Descargar Archivos de Agente"},
    {"DOWNLOAD_AGENT_HEADER", "Descargar"},
    {"DOWNLOAD_AGENT_DESC",   "Siga las instrucciones en el orden indicado a continuaci\u00F3n para descargar, instalar " +
                               "y configurar el agente."},
     
    {"MACHINE_NAME",        "Nombre de la M\u00E1quina"},
    {"HOST_NAME",           "Nombre del Host"},
    {"HOST_NAME_ERR_MSG",   "El nombre de host est\u00E1 vac\u00EDo"},
    {"HOST_NAME_ERR_ACTION",   "Especifique un nombre de host..."},
    
    {"OPERATING_SYSTEM",    "Sistema Operativo"},   
    {"OPERATING_SYSTEM_ERR_MSG",    "No se ha seleccionado ning\u00FAn sistema operativo"},   
    {"OPERATING_SYSTEM_ERR_ACTION",    "Seleccione un sistema operativo v\u00E1lido..."},   
    {"ORACLE_HOME",         "Directorio Ra\u00EDz de Oracle"},
    {"SELECT_OS_DESC_BAK",      "Seleccione el sistema operativo de la m\u00E1quina en la que se instalar\u00E1 EMD."},
    {"SELECT_OS_DESC",      "Para descargar un agente espec\u00EDfico de la plataforma, seleccione el sistema operativo " +
                            "de la m\u00E1quina en la que se instalar\u00E1 el agente y haga clic en el bot\u00F3n " +
                            "Continuar."},
    {"SELECT_OS_INST",      "<Seleccionar Sistema Operativo>"},

    {"PAGE_ACCESS_ERR_MSG",         "Error de acceso a p\u00E1gina"},
    {"INSTALL_AGENT_PRIV_ERR_MSG",  "No tiene privilegios (create target) para acceder a esta p\u00E1gina. " +
                                    "Con\u00E9ctese como usuario con los privilegios adecuados para " +
                                    "acceder a esta p\u00E1gina."},
    {"RETURN_TO_AGENTS_PAGE_MSG",   "Vuelva a la p\u00E1gina Agentes"},
    
    {"DOWNLOAD_AGENT_INSTR_TEXT",   "Instrucciones de Descarga e Instalaci\u00F3n:"},
    {"DOWNLOAD_AGENT_ERR_MSG",      "Haga clic en el bot\u00F3n Atr\u00E1s y vuelva a intentarlo."},
    {"INSUFFICIENT_DATA_MSG",       "Datos insuficientes"},
    {"ERR_MISSING_PROP",            "Faltan propiedades."},
    {"ERROR",                       "Error"},
    {"FILE_DOWNLOAD_ERR_MSG",       "Error de descarga de archivo"},
    {"FILE_NOT_FOUND_ERR_MSG",      "No se ha encontrado el archivo: "},
    {"CORRECT_THE_ERROR_MSG",       "Corrija los siguientes errores"},

    {"INSTALL_AGENT_MSG",       "\u00BFD\u00F3nde desea instalar el agente?"},

    {"DOWNLOAD_INSTR_MSG_1_P1", "Para descargar haga clic "},
    {"DOWNLOAD_INSTR_MSG_1_P2", "aqu\u00ED"},
    {"DOWNLOAD_INSTR_MSG_2",    "Ampl\u00EDe el archivo descargado"},
    {"DOWNLOAD_INSTR_MSG_3",    "Ejecute la instalaci\u00F3n"},
    {"DOWNLOAD_INSTR_MSG_4_P1", "Haga clic "},
    {"DOWNLOAD_INSTR_MSG_4_P2", "aqu\u00ED"},
    {"DOWNLOAD_INSTR_MSG_4_P3", "para terminar la instalaci\u00F3n"},
    {"AGENT_TO_OMS_TIME",   "Tiempo de Respuesta del Agente al Servicio de Gesti\u00F3n (ms)"},

  };
}
