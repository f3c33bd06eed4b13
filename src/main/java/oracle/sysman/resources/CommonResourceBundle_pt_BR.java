/*
 * Holds the Brazilian Portuguese values for the same label keys, chosen by
 * ResourceBundle.getBundle when the locale is pt_BR. A pt_BR request falls back to a pt bundle and
 * then the base bundle for any key this table lacks. Callers get text through getString or
 * getObject with the key, and lookups match the key string exactly.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class CommonResourceBundle_pt_BR extends ListResourceBundle
{
	/**
	 * Hands ListResourceBundle the key/value array to index. The array is read lazily, so an error
	 * in a row only shows up on the first lookup against this bundle.
	 */
	public Object [][] getContents()
	{
		// The same static array is returned on every call.
		return contents;
	}
	/**
	 * Rows pair a key with its translated value. Keys must match the other locale tables character
	 * for character, since lookups are exact and case-sensitive. That is why TIMEZONE and
	 * TIME_ZONE both need rows even though their values are equal. Curly-brace slots follow
	 * java.text.MessageFormat pattern syntax. For example, TITLE_WITH_USER with "admin" and
	 * "Hosts" gives "Oracle Enterprise Manager (admin) - Hosts", so a translation may move a slot
	 * but must keep its index. The trailing comma after the last row is legal in a Java array
	 * initializer and adds no element.
	 */
	static final Object[][] contents =
		{
			{"HELP", "Ajuda"},
			{"EDIT", "Editar"},
			{"ADD", "Adicionar"},
			{"SET", "Definir"},
			{"DELETE", "Deletar"},
			{"REMOVE", "Remover"},
			{"VIEW", "Exibir"},
			{"REFRESH", "Atualizar"},
			{"REFRESH_DATA", "Atualizar Dados"},
			{"SHOW_ALL", "Mostrar Tudo"},
			{"SHOW_NAVIGATION", "Mostrar Navegação"},
			{"REORDER", "Reordenar"},
			{"COMPARE", "Comparar"},
			{"BEFORE", "Antes"},
			{"AFTER", "Após"},
			{"SEARCH_RESULTS", "Resultados da Pesquisa"},
			{"SEARCH", "Pesquisar"},
			{"RESULTS", "Resultados"},
			{"DEFAULT_PAGE_TITLE", "Oracle Enterprise Manager"},
			{"TITLE", "Oracle Enterprise Manager - {0}"},
			{"TITLE_WITH_USER", "Oracle Enterprise Manager ({0}) - {1}"},
			{"PRIVACY_STATEMENT", "Declaração de Privacidade"},
			{"VERSION", "Versão"},
			{"LEGEND", "Legenda"},
			{"SUMMARY", "Resumo"},
			{"CONFIRMATION", "Confirmação"},
			{"WARNING", "Advertência"},
			{"PREVIOUS", "Anterior"},
			{"NEXT", "Próximo"},
			{"CANCEL", "Cancelar"},
			{"CANCEL_SHORT_DESC", "Cancela esta atividade"},
			{"OK", "OK"},
			{"OK_SHORT_DESC", "OK - atividade concluída"},
			{"NAME", "Nome"},
			{"TYPE", "Tipo"},
			{"PASSWORD", "Senha"},
			{"CONFIRM_PASSWORD", "Confirmar Senha"},
			{"CREATE", "Criar"},
			{"CREATE_LIKE", "Criar Como"},
			{"BACK", "Voltar"},
			{"FINISH", "Finalizar"},
			{"DESCRIPTION", "Descrição"},
			{"YES", "Sim"},
			{"NO", "Não"},
			{"CANCEL_BUTTON", "Cancelar"},
			{"OK_BUTTON", "OK"},
			{"UP", "ativo"},
			{"DOWN", "inativo"},
			{"UPDATE_TIME", "Horário da Última Atualização:"},
			{"UNKNOWN", "Desconhecido"},
			{"NOT_AVAILABLE", "Não Disponível"},
			{"NOT_APPLICABLE", "Não Aplicável"},
			{"GENERAL", "Geral"},
			{"OTHER", "Outro"},
			{"TIMESTAMP", "Timestamp"},
			{"MINUTES", "Minutos"},
			{"HOURS", "Horas"},
			{"DAYS", "Dias"},
			{"MONTHS", "Meses"},
			{"PROPERTIES", "Propriedades"},
			{"ERROR", "Erro"},
			{"OPTION", "Opção"},
			{"PARAMETER", "Parâmetro"},
			{"VALUE", "Valor"},
			{"APPLY", "Aplicar"},
			{"REVERT", "Reverter"},
			{"GO", "Ir"},
			{"ON", "Ativado"},
			{"OFF", "Desativado"},
			{"TEST", "Testar"},
			{"WELCOME", "Bem-vindo"},
			{"DETAILS", "DETAILS"},
			{"INTRODUCTION", "Introdução"},
			{"REPOSITORY", "Repositório"},
			{"XML_PARSER", "Parser de XML"},
			{"ERROR_TYPE", "Tipo de Erro"},
			{"ERROR_TEXT", "Texto do Erro"},
			{"STATE", "Estado"},
			{"CONFIGURE", "Configurar"},
			{"DISCOVER_TARGETS", "Localizar Alvos"},
			{"TEST_CONNECTION", "Testar Conexão"},
			{"TOTAL", "Total"},
			{"ORACLE_HOME", "Oracle Home"},
			{"HOST", "Host"},
			{"STATUS", "Status"},
			{"AM", "AM"},
			{"PM", "PM"},
			{"CONTINUE", "Continuar"},
			{"SELECT", "Selecionar"},
			{"INFORMATION", "Informações"},
			{"PARENT_TYPE", "Tipo Pai"},
			{"PARENT_NAME", "Nome Pai"},
			{"TIMEZONE", "Fuso Horário"},
			{"TIME_ZONE", "Fuso Horário"},
			{"MOVEUP", "Mover para Cima"},
			{"MOVEDOWN", "Mover para Baixo"},
			{"UNIMPLEMENTED_PAGE", "Esta página ainda não foi implementada."},
			{"SETUP_HEADER", "Configurar"},
			{"LAUNCH_DASHBOARD", "Acionar Painel de Controle"},
			{"LAUNCH_DASHBOARD_TARGET", "Acionar Rollup de Painel de Controle"},
			{"TZ_UTC", "(UTC{0})"},
			{"TZ_AND_REGION", "{0} ({1}) ({2})"},
			{"TZ_NO_REGION", "{0} ({1})"},
                        {"COMPARE_SETTINGS", "Comparar Definições"},

		};
}
