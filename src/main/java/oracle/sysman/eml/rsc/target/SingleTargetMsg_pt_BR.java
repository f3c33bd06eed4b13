/*
 * Maps fourteen message keys to Brazilian Portuguese text, which ListResourceBundle loads from
 * getContents for lookups made in the pt_BR locale.
 */
package oracle.sysman.eml.rsc.target;

import java.util.ListResourceBundle;

/**
 * This class holds the Brazilian Portuguese labels and messages for the
 * single target host command mode.
 */
public class SingleTargetMsg_pt_BR extends ListResourceBundle
{
	/**
	 * ListResourceBundle reads this table to build its lookups, so each entry must be a key-value
	 * pair.
	 */
	@Override
	public Object[][] getContents()
	{
		// Returns the shared static array itself, so callers must not modify it.
		return contents;
	}

	/**
	 * Keys match those of the other locale bundles.
	 */
	static final Object[][]	contents	=
	{
	  	{ "COMMAND", "Comando" },
	  	{ "OUTPUT", "Saída" },
	  	{ "EXECUTE", "Executar" },
	  	{ "ABORT", "Abortar" },
	  	{ "CLEAR", "Limpar" },
	  	{ "CHANGE", "Alterar" },
	  	{ "SAVE", "Salvar" },
	  	{ "HOST", "Host" },
	  	{ "CREDENTIALS", "Credenciais" },
	  	{ "SWITCH_TO_ADVANCED", "Alternar para Modo de Alvos Múltiplos" },
	  	{ "EXECUTE_HOST_COMMAND", "Executar Comando do Host" },
	  	{ "EXECUTE_HOST_COMMAND_SIMPLE", "Comando de Execução de Host - Modo de Alvo Único" },
	  	{ "ENTER_FULL_COMMAND", "Informe o comando completo, incluindo parâmetros." },
	  	{ "ABORT_SUCCESSFULLY", "Execução do comando foi abortada com sucesso." } 
	};
}
