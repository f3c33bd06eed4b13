/*
 * Gives the Brazilian Portuguese texts for the custom audit attribute pages. For the pt_BR locale,
 * getBundle tries this class first. ListResourceBundle turns the table from getContents into a map
 * on the first lookup, and later keys resolve from that map.
 */
package oracle.sysman.eml.sec.audit;

import java.util.ListResourceBundle;

public class CustomAuditAttrResourceBundle_pt_BR extends ListResourceBundle
{


	public CustomAuditAttrResourceBundle_pt_BR()
	{
	}

	/**
	 * Hands back the static table directly. ListResourceBundle reads each row with the key at
	 * index 0 and the text at index 1.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * The only placeholder in these texts is {0} in COMP_LENGTH_ERROR. In java.text.MessageFormat
	 * syntax a single apostrophe starts quoted text, so adding one before {0} would stop it being
	 * replaced if the string is formatted that way.
	 */
	static final Object contents[][] = {
			{"CUSTOM_AUDIT_GLOBAL_HEADER"	,"Atributos de Auditoria"},
            {"CUSTOM_AUDIT_PAGE_HEADER"	,"Atributos de Auditoria Personalizados"},
            {"CUSTOM_AUDIT_AFTER_LOGIN_PROMPT", "Você estabeleceu log-in com sucesso no Enterprise Manager. Para continuar navegando, é necessário especificar os valores para atributos obrigatórios personalizados."},
                    {"OVERVIEW","Visão Geral"},
                    {"OVERVIEW_DETAIL_PART1"	,"A Estrutura de Auditoria do EM gera e armazena um registro de auditoria para a ação do usuário no EM, que é predefinido dentro da estrutura de auditoria do EM. Cada registro de auditoria contém os detalhes do registro de auditoria, que foram registrados na estrutura de auditoria."},
                    {"OVERVIEW_DETAIL_PART2"	,"Além do conjunto predefinido de atributos de auditoria capturados com cada registro de auditoria, você pode capturar alguns outros atributos com cada registro de auditoria. Esses atributos podem ser definidos durante o run time e pode haver registros de auditoria correlacionados a esses atributos."},
                    {"CUSTOM_AUDIT_PREF_PROMPT"	,"Os atributos personalizados são armazenados com os registros de auditoria predefinidos para o Enterprise Manager. Aqui você pode modificar os valores de cada um desses atributos personalizados."},
                    {"CONF_MSG"					,"Atributos de auditoria personalizados salvos com sucesso"},
                    {"GEN_ERROR_MSG"			,"Erro ao salvar atributos personalizados. Verifique o arquivo de log para obter detalhes."},

                    {"COMP_LENGTH_ERROR", "Tamanho máximo ultrapassado. O tamanho máximo permitido é de  {0} caracteres"},
                    {"GEN_COMP_ERR_MSG", "Corrija o(s) seguinte(s) erro(s):"},
                    {"COMP_ERR_INST_MSG", "Informar valor menor do que o tamanho máximo permitido"}

	};
}
