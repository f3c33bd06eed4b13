/*
 * Supplies the Spanish text for the preferred-credentials screens and messages as a Java
 * ResourceBundle, keyed by the same string identifiers that callers pass to getString.
 * ResourceBundle.getBundle picks this class for a Spanish locale because of the _es suffix on the
 * base name PrefCredsMsg. The only state is the static contents table, which the
 * ListResourceBundle superclass reads once through getContents and turns into its own key lookup.
 * A key not found here is looked up in the parent bundle, if the loader has set one. If no bundle
 * in the chain has it, getString throws MissingResourceException.
 */
package oracle.sysman.resources.eml.creds;

import java.util.ListResourceBundle;

/**
 * This class defines the spanish message bundle
 * for preferred credentials
 *
 */
public class PrefCredsMsg_es extends ListResourceBundle
{
	/**
	 * Hands the static key/value table to ListResourceBundle, which calls this method lazily on
	 * the first lookup and caches the result in its own map. Each later getString or getObject
	 * call is served from that cached map, not from this method. Every value in the table is a
	 * String, so getString and getObject both succeed for any listed key. Asking getStringArray
	 * for one of these keys would fail with ClassCastException.
	 */
	@Override
	public Object[][] getContents()
	{
		// Returns the shared array itself on every call, so the superclass's lookup map reflects
		// whatever the array holds when it is first built. A null key or a null value in any row
		// makes that first build throw NullPointerException.
		return contents;
	}

	static final Object[][] contents =
	{
		{"PREF_CREDS_TITLE", "Credenciales Preferidas"},
		{"PREF_CREDS_INTRO_MSG", "Puede utilizar credenciales preferidas para simplificar el acceso a los destinos que está gestionando. " +
			"Si un destino tiene un juego de credenciales preferidas, las aplicaciones que se conecten a ese destino utilizarán " +
			"automáticamente dichas credenciales."},
		{"PREF_CREDS_INTRO_TIP", "Puede definir credenciales por defecto para cada tipo de destino. " +
		 "Las credenciales por defecto se utilizan para cualquier destino que no tenga credenciales preferidas definidas de forma explícita."},
		{"NO_PREF_CREDS", "No está disponible la información sobre las credenciales preferidas."},
		{"TARGET_TYPE", "Tipo de Destino"},
		{"TOTAL_TARGETS", "Total de Destinos"},
		{"DEFAULT_CREDENTIALS_SET", "Juego de Credenciales por Defecto"},
		{"TARGETS_WITH_CREDENTIALS", "Destinos con Juego de Credenciales"},
		{"SET_CREDENTIALS", "Definir Credenciales"},
		{"CREDS_INTRO", "Para definir las credenciales preferidas para los destinos {0}, actualice los campos adecuados en una de las siguientes tablas. " +
			"Para suprimir las credenciales, limpie los campos adecuados. Para definir los privilegios de ejecución, ya se deben haber definido los destinos de host." +
			" Haga clic en Aplicar después de realizar cualquier cambio."},
		{"SET_CREDS_TITLE", "Credenciales Preferidas {0}"},
		{"DEFAULT_CREDS_TITLE", "Credenciales por Defecto"},
		{"EXPLICIT_CREDS_TITLE", "Credenciales de Destino"},
		{"TARGET_CREDS_TITLE", "Credenciales de {0}"},
		{"DEFAULT_CREDS_INTRO", "Las credenciales por defecto se utilizan para los destinos {0} que no tienen credenciales definidas en la tabla Credenciales de Destino."},
		{"DEFAULT_ASM_CREDS_INTRO", "Las credenciales por defecto se utilizan para los destinos de Gestión Automática de Almacenamiento que no tienen credenciales definidas en la tabla Credenciales de Destino. " +
			"Las credenciales de SYSASM sólo son válidas para las instancias de ASM de la versión 11g y superior."},
		{"EXPLICIT_CREDS_INTRO", "Las credenciales de destino se pueden especificar para cada destino {0}. Si se definen, las credenciales de destino sustituyen " +
			"a las credenciales por defecto para ese destino."},
		{"EXPLICIT_ASM_CREDS_INTRO", "Las credenciales de destino se pueden especificar para cada destino de Gestión Automática de Almacenamiento. Si se definen, las credenciales de destino sustituyen " +
			"a las credenciales por defecto para ese destino. Las credenciales de SYSASM sólo son válidas para las instancias de ASM de la versión 11g y superior."},
		{"GEN_TARGET", "Destino"},
		{"GEN_TARGET_PLURAL", "Destinos"},
		{"GEN_TARGET_LC", "destino"},
		{"GEN_TARGET_LC_PLURAL", "destinos"},
		{"DB_TARGET", "Base de Datos"},
		{"DB_TARGET_PLURAL", "Bases de Datos"},
		{"DB_TARGET_LC", "base de datos"},
		{"oracle_database", "base de datos"},
		{"DB_TARGET_LC_PLURAL", "bases de datos"},
		{"DB_DEFAULT_CREDS_TIP", "Las funciones de Enterprise Manager que no necesitan privilegios de administrador de base de datos utilizan las credenciales normales de " +
			"base de datos. Las funciones con privilegios que acceden a las bases de datos no abiertas o realizan operaciones de inicio/cierre de bases de datos utilizan " +
			"las credenciales SYSDBA de base de datos. Las credenciales de host se utilizan en operaciones y trabajos remotos para ejecutar aplicaciones que acceden a una " +
			"base de datos (p. ej., SQLPLUS)."},
		{"HOST_TARGET", "Host"},
		{"HOST_TARGET_PLURAL", "Hosts"},
		{"HOST_TARGET_LC", "host"},
		{"host", "host"},
		{"HOST_TARGET_LC_PLURAL", "hosts"},
		{"HOST_DEFAULT_CREDS_TIP", "Las funciones de Enterprise Manager que necesitan acceso al sistema operativo pero no privilegios de administrador utilizan las " +
			"credenciales normales. Las funciones que no necesitan privilegios de administrador utilizan las credenciales con privilegios. Las funciones y trabajos de base " +
			"de datos que necesitan credenciales de host no utilizan las credenciales definidas en esta página, en su lugar, utilizan credenciales de host específicas de " +
			"la base de datos que están definidas en la página de credenciales preferidas de la base de datos."},
		{"oracle_ias", "servidor de aplicaciones"},
		{"IAS_TARGET", "Servidor de Aplicaciones"},
		{"IAS_TARGET_LC", "servidor de aplicaciones"},
		{"CLUSTER_TARGET", "Cluster"},
		{"CLUSTER_TARGET_PLURAL", "Clusters"},
		{"CLUSTER_TARGET_LC", "cluster"},
		{"cluster", "cluster"},
		{"CLUSTER_TARGET_LC_PLURAL", "clusters"},
		{"HOST_CLUSTER_TARGET", "Host y Cluster"},
		{"HOST_CLUSTER_TARGET_PLURAL", "Hosts y Clusters"},
		{"HOST_CLUSTER_TARGET_LC", "host y cluster"},
		{"HOST_CLUSTER_TARGET_LC_PLURAL", "hosts y clusters"},
		{"HOST_CLUSTER_EXPLICIT_CREDS_TIP", "Si no se especifican credenciales explícitas para un host de un cluster, el host hereda las credenciales de cluster."},
		{"ASM_TARGET", "Gestión Automática de Almacenamiento"},
		{"ORACLE_HOME_TARGET", "Directorio Raíz de Oracle"},
		{"ORACLE_HOME_TARGET_PLURAL", "Directorios Raíz de Oracle"},
		{"ORACLE_HOME_TARGET_LC", "Directorio Raíz de Oracle"},
		{"ORACLE_HOME_TARGET_LC_PLURAL", "Directorios Raíz de Oracle"},
		{"ORACLE_HOME_DEFAULT_CREDS_TIP", "Las credenciales del directorio raíz de Oracle son credenciales especializadas del sistema operativo que utilizan las " +
			"funciones de Enterprise Manager que acceden directamente a un directorio raíz de Oracle, como la utilidad de parches. En la mayoría de los casos, estas " +
			"credenciales se deben definir en el usuario propietario de la instalación Oracle en el directorio raíz de Oracle."},
		{"ORACLE_HOME_EXPLICIT_CREDS_TIP", "Las credenciales se pueden especificar de forma explícita para los directorios raíz de Oracle individuales y también " +
			"se pueden definir en el nivel de host. Si no se especifican las credenciales explícitas, el directorio raíz de Oracle hereda las credenciales de nivel " +
		  "de host."},
		{"RAC_TARGET", "Base de Datos de Cluster"},
		{"RAC_TARGET_PLURAL", "Bases de Datos de Cluster"},
		{"RAC_TARGET_LC", "base de datos de cluster"},
		{"rac_database", "base de datos de cluster"},
		{"RAC_TARGET_LC_PLURAL", "bases de datos de cluster"},
		{"DB_RAC_TARGET", "Base de Datos y Base de Datos de Cluster"},
		{"DB_RAC_TARGET_PLURAL", "Bases de Datos y Bases de Datos de Cluster"},
		{"DB_RAC_TARGET_LC", "base de datos y base de datos de cluster"},
		{"DB_RAC_TARGET_LC_PLURAL", "bases de datos y bases de datos de cluster"},
		{"DB_RAC_EXPLICIT_CREDS_TIP", "Si no se especifican las credenciales explícitas para una instancia de la base de datos de cluster, la instancia " +
			"hereda las credenciales de la base de datos de cluster."},
		{"NO_TARGETS_FOUND", "No se ha encontrado ningún destino."},
		{"NAME", "Nombre"},
		{"TYPE", "Tipo de Destino"},
		{"HOST", "Host"},
		{"HOST_CLUSTER", "Host/Cluster"},
		{"TEST", "Prueba"},
		{"SET", "Juego"},
		{"SCOPE", "Ámbito"},
		{"TARGETS", "Destinos"},
		{"SEARCH", "Búsqueda"},
		{"ERROR", "Error"},
		{"CLUSTER_INSTANCE", "Instancia de Base de Datos de Cluster"},
		{"SQL_ERROR", "Error SQL: "},
		{"TYPE_CLASS_ERROR", "No se puede obtener la implementación específica de tipo para el destino."},
		{"TYPE_ERROR", "No se puede obtener el tipo de destino de la solicitud."},
		{"TYPE_MAP_ERROR", "No se puede obtener la asignación de tipo de destino de la caché."},
		{"GENERAL_ERROR", "Error interno de las credenciales preferidas."},
		{"TARGET_NOT_DISCOVERED", "No se ha podido obtener la información de detección para el destino {0}."},
		{"NO_CRED_SETS", "No hay ningún juego de credenciales configurado para este tipo de destino."},
		{"MISSING_VALUES_ERROR", "Se deben especificar todos los valores para cada juego de credenciales."},
		{"CREDS_SAVE_SUCCESS", "Los cambios de credenciales se han aplicado correctamente."},
		{"CREDS_SAVE_TARGET_ERROR", "No se han guardado uno o más juegos de credenciales para los siguientes destinos porque " +
			"faltan los valores de credenciales o porque no se han limpiado todos los valores de credenciales al intentar suprimir las credenciales: {0}"},
		{"CREDS_SAVE_DEFAULT_ERROR", "No se han guardado uno o más juegos de credenciales para las credenciales por defecto " +
			"porque faltan los valores de credenciales o porque no se han limpiado todos los valores de credenciales al intentar suprimir las credenciales."},
		{"CREDS_SAVE_TARGET_DEFAULT_ERROR", "No se han guardado uno o más juegos de credenciales para las credenciales por " +
			"defecto y para los siguientes destinos porque faltan los valores de credenciales o porque no se han limpiado todos " +
			"los valores de credenciales al intentar suprimir las credenciales: {0}."},
		{"CREDS_SAVE_PART_TARGET_ERROR", "Algunos cambios de credenciales se han aplicado correctamente. Sin embargo, no se han guardado " +
			"uno o más juegos de credenciales para los siguientes destinos porque faltan los valores de credenciales o porque no se han " +
			"limpiado todos los valores de credenciales al intentar suprimir las credenciales: {0}"},
		{"CREDS_SAVE_PART_DEFAULT_ERROR", "Algunos cambios de credenciales se han aplicado correctamente. Sin embargo, no se han " +
			"guardado uno o más juegos de credenciales para las credenciales por defecto porque faltan los valores de credenciales o " +
			"porque no se han limpiado todos los valores de credenciales al intentar suprimir las credenciales."},
		{"CREDS_SAVE_PART_TARGET_DEFAULT_ERROR", "Algunos cambios de credenciales se han aplicado correctamente. " +
			"Sin embargo, no se han guardado uno o más juegos de credenciales para las credenciales por defecto y los siguientes " +
			"destinos porque faltan los valores de credenciales o porque no se han limpiado todos los valores de credenciales al " +
			"intentar suprimir las credenciales: {0}."},
		{"NO_CONNECT_DESC_ERROR", "No se ha encontrado información de conexión para {0} {1}."},
		{"CONNECT_ERROR", "Ha fallado la conexión a {0} {1} como usuario {2}."},
		{"CONNECT_ERROR2", "Ha fallado la conexión a {0} como usuario {1}."},
		{"CONNECT_ATTEMPT_ERROR", "No se han podido probar las credenciales para {0} {1} como usuario {2}: "},
		{"CONNECT_ATTEMPT_ERROR2", "No se han podido probar las credenciales para {0} como usuario {1}: "},
		{"CREDS_VERIFIED", "Las credenciales se han verificado correctamente para {0} {1}."},
		{"CREDS_VERIFIED2", "Las credenciales se han verificado correctamente para {0}."},
		{"NO_CREDS_ERROR", "No se ha especificado ninguna credencial."},
		{"NO_CHANGES_ERROR", "No hay ningún cambio de credenciales que aplicar."},
		{"OSDBA_REQUIRED", "El usuario de host especificado no es miembro del grupo de DBA del sistema operativo. El usuario de host " +
			"debe ser miembro del grupo de DBA ya que el usuario de base de datos no tiene el rol SYSDBA."},
		{"NORMAL_USER", "Usuario Normal"},
		{"NORMAL_PASSWORD", "Contraseña Normal"},
		{"SYSDBA_USER", "Usuario SYSDBA"},
		{"SYSDBA_PASSWORD", "Contraseña SYSDBA"},
		{"PRIV_USER", "Usuario con Privilegios"},
		{"PRIV_PASSWORD", "Contraseña con Privilegios"},
		{"USER", "Usuario"},
		{"PASSWORD", "Contraseña"},
		{"USERNAME", "Usuario"},
		{"SERVICE", "Cadena de Conexión"},
		{"ROLE", "Conectar como"},
    {"prefCheck", "Guardar como Credencial Preferida"},
		{"userNameError","Especifique un nombre de usuario."},
		{"passwordError","Especifique una contraseña."},
		{"serviceError","Especifique una cadena de conexión."},
		{"NO_DISCOVERED_ERROR", "No hay información de detección disponible para el destino {0}"},
		{"REMOTE_OP_ERROR", "Fallo en la operación remota."},
		{"BAD_HOST_CREDENTIALS_ERROR", "Credenciales de host no válidas."},
		{"NO_EMD_ERROR", "No se ha encontrado EMD para el destino {0}, tipo {1}."},
		{"NO_RW_ERROR", "El usuario especificado no tiene permiso de lectura/escritura en el directorio raíz de Oracle."},
		{"EXPLICIT_CREDS_INTRO_SA", "Las credenciales de destino se pueden especificar para cada destino {0}."},
		{"CREDS_HOST_USER", "Usuario de Host"},
		{"CREDS_HOST_PASSWORD", "Contraseña de Host"},
        {"PDP_COLUMN_PROFILE", "Perfil"},
        {"PDP_TYPE_SUDO", "Sudo"},
		{"PDP_TYPE_POWERBROKER", "Power Broker"},
		{"PDP_TYPE_NONE", "Ninguno"},
		{"PDP_TYPE_COLUMN_HEADER", "Privilegio de Ejecución"},
		{"PDP_COLUMN_RUNAS", "Ejecutar como"},
		{"PDP_COLUMN_PROFILE", "Perfil"},
		{"PDP_ERR_REQUIRED_SETTING_NULL_FMT", "Introduzca valores para {0}."},
		{"REPOSITORY_CONNECTION_ERROR", "Conexión al repositorio nula."},
		{"OMS_PERL_PATH_ERROR", "Ruta de acceso Perl a OMS nula."}
	};
}
