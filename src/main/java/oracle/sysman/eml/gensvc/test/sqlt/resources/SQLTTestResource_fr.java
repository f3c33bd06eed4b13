/*
 * Supplies French display text for the SQLT test metric labels under the same 21 keys as the base
 * bundle. Standard ResourceBundle lookup selects this class for French locales and falls back to
 * the base bundle for keys not found here.
 */
package oracle.sysman.eml.gensvc.test.sqlt.resources;

import java.util.ListResourceBundle;

public
class SQLTTestResource_fr extends ListResourceBundle
{

	/**
	 * Apostrophes, as in Type d'instruction, are plain String content here. They would need
	 * doubling only if the text were passed through MessageFormat.
	 */
	static final Object[][] contents =
	{
			{ "SQLT", "Oracle SQL Timing"},
			{ "SQLT_QUERY", "Interrogation"},
			{ "SQLT_STATEMENT", "Instruction"},
			{ "SQLT_STATEMENTTYPE", "Type d'instruction"},
			{ "SQLT_STATEMENTTYPE_SQL", "SQL"},
			{ "SQLT_STATEMENTTYPE_PLSQL", "PL/SQL"},
			{ "SQLT_PLSQLPARAM", "PL/SQL - Paramètre OUT"},
			{ "SQLT_SQLOUTPARAMPOS", "Position du paramètre"},
			{ "SQLT_SQLOUTPARAMTYPE", "Type de paramètre"},
			{ "SQLT_USECONNPOOL", "Utiliser le pool de connexions"},
			{ "SQLT_USECONNPOOL_TRUE", "Oui"},
			{ "SQLT_USECONNPOOL_FALSE", "Non"},
			{ "SQLT_COLLECTION_INTERVAL", "Intervalle de collecte (minutes)"},
			{ "SQLT_DATABASE", "Connexion de base de données"},
			{ "SQLT_MACHINENAME", "Hôte"},
			{ "SQLT_PORT", "Port"},
			{ "SQLT_SID", "SID"},
			{ "SQLT_CREDENTIALS", "Informations d'identification et de connexion"},
			{ "SQLT_USERNAME", "Nom utilisateur"},
			{ "SQLT_PASSWORD", "Mot de passe"},
			{ "SQLT_ROLE", "Rôle"}
	};


	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents() {
		// Returns the static table that ListResourceBundle reads to build the French lookup.
		return contents;
	}
}
