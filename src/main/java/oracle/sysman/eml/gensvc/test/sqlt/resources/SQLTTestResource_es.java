/*
 * Supplies Spanish display text for the SQLT test metric labels, keyed exactly as the base bundle
 * and the SQLTTestResourceID constants. Standard ResourceBundle lookup serves this class for
 * Spanish locales. Keys not listed here resolve from the base class.
 */
package oracle.sysman.eml.gensvc.test.sqlt.resources;

import java.util.ListResourceBundle;

public
class SQLTTestResource_es extends ListResourceBundle
{

	/**
	 * Characters such as ó and í appear directly in the source, so the compiler's source encoding
	 * must match the file's.
	 */
	static final Object[][] contents =
	{
			{ "SQLT", "Temporización de Oracle SQL"},
			{ "SQLT_QUERY", "Consulta"},
			{ "SQLT_STATEMENT", "Sentencia"},
			{ "SQLT_STATEMENTTYPE", "Tipo de Sentencia"},
			{ "SQLT_STATEMENTTYPE_SQL", "SQL"},
			{ "SQLT_STATEMENTTYPE_PLSQL", "PL/SQL"},
			{ "SQLT_PLSQLPARAM", "Parámetro de Salida PL/SQL"},
			{ "SQLT_SQLOUTPARAMPOS", "Posición del Parámetro"},
			{ "SQLT_SQLOUTPARAMTYPE", "Tipo de Parámetro"},
			{ "SQLT_USECONNPOOL", "Usar Pool de Conexiones"},
			{ "SQLT_USECONNPOOL_TRUE", "Sí"},
			{ "SQLT_USECONNPOOL_FALSE", "No"},
			{ "SQLT_COLLECTION_INTERVAL", "Intervalo de Recopilación (minutos)"},
			{ "SQLT_DATABASE", "Conexión a Base de Datos"},
			{ "SQLT_MACHINENAME", "Host"},
			{ "SQLT_PORT", "Puerto"},
			{ "SQLT_SID", "SID"},
			{ "SQLT_CREDENTIALS", "Credenciales"},
			{ "SQLT_USERNAME", "Usuario"},
			{ "SQLT_PASSWORD", "Contraseña"},
			{ "SQLT_ROLE", "Rol"}
	};


	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents() {
		// Hands ListResourceBundle this static array, which it reads to build the lookup for this
		// locale.
		return contents;
	}
}
