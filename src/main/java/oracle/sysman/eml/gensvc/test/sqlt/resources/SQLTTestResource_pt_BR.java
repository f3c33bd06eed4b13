/*
 * Supplies Brazilian Portuguese display text for the SQLT test metric labels under the same keys
 * as the base bundle. Because the class name carries both language and country, lookup for a plain
 * pt locale would not reach this class. That lookup would skip from pt straight to the base
 * bundle.
 */
package oracle.sysman.eml.gensvc.test.sqlt.resources;

import java.util.ListResourceBundle;

public
class SQLTTestResource_pt_BR extends ListResourceBundle
{

	/**
	 * Accented characters such as ç and ã are written directly in the source, so the compiler's
	 * source encoding must match the file's.
	 */
	static final Object[][] contents =
	{
			{ "SQLT", "Sincronização do Oracle SQL"},
			{ "SQLT_QUERY", "Consulta"},
			{ "SQLT_STATEMENT", "Instrução"},
			{ "SQLT_STATEMENTTYPE", "Tipo de Instrução"},
			{ "SQLT_STATEMENTTYPE_SQL", "SQL"},
			{ "SQLT_STATEMENTTYPE_PLSQL", "PL/SQL"},
			{ "SQLT_PLSQLPARAM", "Parâmetro de Saída PL/SQL"},
			{ "SQLT_SQLOUTPARAMPOS", "Posição de Parâmetro"},
			{ "SQLT_SQLOUTPARAMTYPE", "Tipo de Parâmetro"},
			{ "SQLT_USECONNPOOL", "Usar Pool de Conexões"},
			{ "SQLT_USECONNPOOL_TRUE", "Sim"},
			{ "SQLT_USECONNPOOL_FALSE", "Não"},
			{ "SQLT_COLLECTION_INTERVAL", "Intervalo de Coleta (minutos)"},
			{ "SQLT_DATABASE", "Conexão do Banco de Dados"},
			{ "SQLT_MACHINENAME", "Host"},
			{ "SQLT_PORT", "Porta"},
			{ "SQLT_SID", "SID"},
			{ "SQLT_CREDENTIALS", "Credenciais"},
			{ "SQLT_USERNAME", "Nome do usuário"},
			{ "SQLT_PASSWORD", "Senha"},
			{ "SQLT_ROLE", "Atribuição"}
	};


	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents() {
		// Returns the static table that ListResourceBundle reads for this locale.
		return contents;
	}
}
