/*
 * Supplies the Brazilian Portuguese texts for the monitoring-template screens as a list resource
 * bundle. It covers template setup, the create, edit and apply wizard, the compare views, and the
 * pending and past apply operations. Each entry pairs a fixed key with its text. The standard
 * ResourceBundle machinery reads the whole table once through getContents and then serves lookups
 * by key. The key and the _pt_BR class-name suffix are the only links to the calling code.
 * Numbered placeholders such as {0} and {1} are returned as written and are left for the caller to
 * fill in.
 */
package oracle.sysman.eml.metrics.template;

import java.util.ListResourceBundle;

/**
 * Brazilian Portuguese messages for monitoring templates.
 */
public class TemplateMsg_pt_BR
  extends ListResourceBundle
{
  static final Object[][] contents = {
    //
    // Setup Page
    //
    { "TEMPLATES_SETUP_DESCRIPTIVE_TEXT",
      "Os Modelos de Monitoramento podem ser usados para aplicar um subconjunto de defini\u00E7\u00F5es " +
      "de monitoramento e pol\u00EDtica a v\u00E1rios alvos. Isso permite padronizar o monitoramento em " +
      "toda a empresa. Quando um modelo \u00E9 aplicado, qualquer defini\u00E7\u00E3o de monitoramento n\u00E3o " +
      "especificada no modelo permanece n\u00E3o afetada." },

    { "SETUP_TIP",
      "Os modelos fornecidos pela Oracle s\u00E3o de propriedade de <SYSTEM> e n\u00E3o podem ser " +
      "editados nem deletados. No entanto, eles podem ser vistos por qualquer usu\u00E1rio." },
    
    { "LAST_MODIFIED_BY",
      "\u00daltima Modifica\u00E7\u00E3o Por" },
    
    { "LAST_MODIFIED_ON",
      "\u00DAltima Modifica\u00E7\u00E3o" },
    
    { "SETUP_HEADER", 
      "Modelos de Monitoramento" },
    
    { "DELETE_CONFIRMATION_TEXT",
      "Voc\u00EA optou por deletar o Modelo de Monitoramento {0}." },
    
    { "DELETE_CONFIRMATION_HEADER",
      "Confirma\u00E7\u00E3o de Dele\u00E7\u00E3o de Modelo" },
    
    { "DELETE_NON_PUBLIC_TEMPLATE_ERROR_MESSAGE",
      "O modelo {0} \u00E9 de propriedade de <SYSTEM> e n\u00E3o pode ser deletado." },
    
    { "EDIT_NON_PUBLIC_TEMPLATE_ERROR_MESSAGE",
      "O modelo {0} \u00E9 de propriedade de <SYSTEM> e n\u00E3o pode ser editado." },

    //
    // Wizard and Pages
    //
    { "SELECT_TARGET_HEADER",
      "Criar Modelo de Monitoramento: Copiar Defini\u00E7\u00F5es de Alvo" },
    
    { "SELECT_TARGET_DESCRIPTIVE_TEXT",
      "Selecione um alvo representante com defini\u00E7\u00F5es de monitoramento e pol\u00EDtica " +
      "que deseja copiar no modelo. Voc\u00EA pode modificar as defini\u00E7\u00F5es copiadas na " +
      "pr\u00F3xima etapa." },

    { "SELECT_TARGET_LOV_FIELD_LABEL",
      "Alvo" },

    { "SELECT_TARGET_LOV_FIELD_DESCRIPTION",
      "Clique para selecionar um alvo" },

    { "CREATE_TEMPLATE_HEADER",
      "Criar Modelo de Monitoramento" },

    { "EDIT_TEMPLATE_HEADER",
      "Editar Modelo de Monitoramento: {0}" },

    { "VIEW_TEMPLATE_HEADER",
      "Exibir Modelo de Monitoramento: {0}" },

    { "CREATE_TEMPLATE_LIKE_HEADER",
      "Criar Modelo de Monitoramento Como: {0}" },

    { "GENERAL_TAB", 
      "Geral" },
    
    { "ACCESS_TAB", 
      "Acessar" },
    
    { "TEMPLATE_NAME_PROMPT", 
      "Nome do Modelo" },
    
    { "NO_MATCHING_TARGET",
      "O alvo {0} n\u00E3o existe. Especifique um alvo v\u00E1lido." },
    
    { "MORE_THAN_ONE_MATCHING_TARGET",
      "H\u00E1 mais de um alvo correspondente. Use o seletor de alvos para escolher o alvo desejado." },
    
    { "NO_TARGET_SPECIFIED",
      "\u00C9 necess\u00E1rio fornecer um nome de alvo v\u00E1lido para continuar com o processo de cria\u00E7\u00E3o " +
      "de modelo de monitoramento." },
    
    { "CORRECTIVE_ACTIONS_COLUMN_HEADER", 
      "A\u00E7\u00F5es Corretivas" },
    
    { "ADVANCED_EDIT_COLUMN_HEADER", 
      "Editar" },
    
    { "COLLECTION_SCHEDULE_COLUMN_HEADER", 
      "Programa\u00E7\u00E3o de Coleta" },
    
    { "TEMPLATE_OVERRIDE_COLUMN_HEADER", 
      "Sobreposi\u00E7\u00E3o de Modelo" },
    
    { "METRICS_WITH_THRESHOLDS_CHOICE", 
      "M\u00E9tricas com limites" },
    
    { "ALL_METRICS_CHOICE", 
      "Todas as m\u00E9tricas"
    },

    { "SHOW_METRICS_DROP_DOWN_DESCRIPTION", 
      "Filtro de m\u00E9trica"
    },
    
    { "TEMPLATE_SUCCESSFULLY_CREATED_INFO_MESSAGE",
      "O modelo {0} foi criado com sucesso." },
    
    { "TEMPLATE_SUCCESSFULLY_EDITED_INFO_MESSAGE",
      "O modelo {0} foi editado com sucesso." },
    
    { "TEMPLATE_SUCCESSFULLY_DELETED_INFO_MESSAGE",
      "O modelo {0} foi deletado com sucesso." },
    
    { "STATISTICAL_THRESHOLDS",
      "Limites Adaptativos"},

    { "METRIC_STATISTICAL_THRESHOLDS",
      "Esta m\u00E9trica est\u00E1 usando limites adaptativos no momento."},

    { "METRIC_STATISTICAL_THRESHOLDS_EDIT",
      "Esta m\u00E9trica est\u00E1 usando limites adaptativos no momento. Para edit\u00E1-la, " +
      "clique no link relacionado Linhas de Base de M\u00E9tricas."},

    { "WARNING_ONLY",
      "Somente Advert\u00EAncia" },

    { "CRITICAL_ONLY",
      "Somente Cr\u00EDtico" },
    
    { "WARNING_AND_CRITICAL",
      "Advert\u00EAncia e Cr\u00EDtico" },
    
    { "METRIC_THRESHOLDS_TAB_DESCRIPTIVE_TEXT",
         "Nesta p\u00E1gina, voc\u00EA pode definir os limites das m\u00E9tricas que far\u00E3o parte " +
         "deste modelo. Se voc\u00EA clicar no \u00EDcone Editar de uma m\u00E9trica espec\u00EDfica, " +
         "ser\u00E1 poss\u00EDvel modificar mais defini\u00E7\u00F5es dessa m\u00E9trica." +
         " Voc\u00EA tamb\u00E9m pode clicar no bot\u00E3o Adicionar M\u00E9tricas " +
         "para adicionar m\u00E9tricas ao modelo ou pode fazer as sele\u00E7\u00F5es apropriadas e clicar " +
         "no bot\u00E3o Remover para remover m\u00E9tricas do modelo." },

    { "METRIC_THRESHOLDS_TAB_DESCRIPTIVE_TEXT_VIEW",
    "Nesta p\u00E1gina, voc\u00EA pode exibir as defini\u00E7\u00F5es de m\u00E9tricas das m\u00E9tricas " +
    "que fazem parte deste modelo. Se voc\u00EA clicar no \u00EDcone Detalhes de uma m\u00E9trica espec\u00EDfica" +
    ", ser\u00E1 poss\u00EDvel exibir mais defini\u00E7\u00F5es dessa m\u00E9trica."},

    { "METRIC_THRESHOLDS_TAB_TIP",
      "Para selecionar todos os objetos monitorados de uma determinada m\u00E9trica, " +
      "selecione a pr\u00F3pria m\u00E9trica." },

    { "ADD_METRICS_BUTTON_LABEL",
      "Adicionar M\u00E9tricas ao Modelo" },
    
    { "ADD_METRICS_HEADER",
      "Adicionar M\u00E9tricas ao Modelo" },
    
    { "CREATE_TEMPLATE_ADD_METRICS_HEADER",
      "Criar Modelo de Monitoramento: Adicionar M\u00E9tricas" },
    
    { "EDIT_TEMPLATE_ADD_METRICS_HEADER",
      "Editar Modelo de Monitoramento {0}: Adicionar M\u00E9tricas" },
    
    { "CREATE_LIKE_TEMPLATE_ADD_METRICS_HEADER",
      "Criar Modelo de Monitoramento Como {0}: Adicionar M\u00E9tricas" },
    
    { "ADD_METRICS_FROM_PROMPT",
      "Adicionar m\u00E9tricas de" },
    
    { "ADD_METRICS_LOV_FIELD_DESCRIPTION", 
      "Selecione um alvo no qual escolher m\u00E9tricas" },
    
    { "ADD_METRICS_CHECKBOX_PROMPT",
      "Mostrar somente m\u00E9tricas com coletas ativadas" },
    
    { "ADD_METRICS_DESCRIPTIVE_TEXT", 
      "Selecione as m\u00E9tricas do alvo {0} cujas defini\u00E7\u00F5es de limite e coleta voc\u00EA gostaria " +
      "que fizessem parte deste modelo de monitoramento. Se uma m\u00E9trica selecionada j\u00E1 estiver " +
      "presente no modelo, apenas suas defini\u00E7\u00F5es ser\u00E3o importadas. Consulte " +
      "a ajuda on-line para obter mais detalhes." },
    
    { "DUPLICATE_TEMPLATE_ERROR_MESSAGE", 
      "O modelo {0} j\u00E1 existe. Especifique um nome v\u00E1lido para este modelo." },
    
    { "SAVE_TEMPLATE_ERROR_MESSAGE", 
      "Ocorreu um erro ao tentar salvar os dados do Modelo {0} para o reposit\u00F3rio: {1}" },
    
    { "APPLY_HEADER", 
      "Aplicar Modelo de Monitoramento {0}: {1}" },

    { "COMPARE_SETTINGS_HEADER", 
      "Comparar Modelo de Monitoramento {0}: {1}" },

    { "COMPARE_SETTINGS_UI_HEADER", 
      "Comparar Modelo de Monitoramento" },

    { "COMPARE_METRIC_SETTINGS", 
      "Comparar Defini\u00E7\u00F5es da M\u00E9trica" },

    { "COMPARE_POLICY_SETTINGS", 
      "Comparar Defini\u00E7\u00F5es da Pol\u00EDtica" },

    
    { "APPLY_HEADER_DRILL_DOWN", 
      "Aplicar Modelo de Monitoramento {0}: {1}: {2}" },
    
    { "APPLY_SOURCE_TEMPLATE_PROMPT", 
      "Modelo de Origem" },
    
    { "APPLY_OPTION", 
      "M\u00E9tricas com v\u00E1rias defini\u00E7\u00F5es de limite" },
    
    { "APPLY_ALL_THRESHOLDS", 
      "Remover defini\u00E7\u00F5es de limite de valor de chave no alvo e substitua-as por " +
      "defini\u00E7\u00F5es de limite de valor de chave do modelo" },
    
    { "APPLY_COMMON_THRESHOLDS", 
      "Aplicar defini\u00E7\u00F5es de limite a valores de chave comuns tanto ao modelo " +
      "quanto ao alvo" },
    
    { "APPLY_OPTIONS_DESCRIPTION", 
      "Descri\u00E7\u00E3o de op\u00E7\u00F5es de aplica\u00E7\u00E3o" },
    
    { "APPLY_COMMON_DESCRIPTION", 
      "A op\u00E7\u00E3o \"Aplicar limites comuns\" aplicar\u00E1 as defini\u00E7\u00F5es de monitoramento do " +
      "modelo de origem aos alvos de destino. Somente as defini\u00E7\u00F5es de m\u00E9tricas comuns " +
      "ao modelo de origem e aos alvos de destino ser\u00E3o aplicadas." },
    
    { "APPLY_ALL_DESCRIPTION", 
      "A op\u00E7\u00E3o \"Aplicar todos os limites\" tornar\u00E1 as defini\u00E7\u00F5es de monitoramento " +
      "dos destinos de destino essencialmente iguais \u00E0s do modelo de origem. Se uma m\u00E9trica no " +
      "modelo de origem tiver sido personalizada para monitorar outros objetos em outros limites " +
      "(como o monitoramento de outros tablespaces em outros limites), essas defini\u00E7\u00F5es ser\u00E3o " +
      "adicionadas aos alvos de destino. Entretanto, se houver v\u00E1rios limites de uma m\u00E9trica " +
      "apenas nos alvos de destino, eles ser\u00E3o deletados." },

    { "APPLY_DESTINATION_TARGETS_PROMPT", 
      "Selecione os alvos {0} aos quais este modelo de monitoramento ser\u00E1 aplicado." },
    
    { "COMPARE_TEMPLATE_WTH_DESTINATION_TARGETS_PROMPT", 
      "Selecione os alvos {0} aos quais este modelo de monitoramento ser\u00E1 comparado." },
    
    { "APPLY_REVIEW_DESCRIPTIVE_TEXT", 
      "Esta p\u00E1gina resume altera\u00E7\u00F5es importantes que ocorrer\u00E3o em cada alvo de destino " +
      "depois que este modelo tiver sido aplicado a eles." },
    
    { "APPLY_ERROR_MESSAGE", 
      "Ocorreu um erro ao tentar aplicar o modelo {0}: {1}." },
    
    { "APPLY_SUCCESS_MESSAGE", 
      "O modelo foi {0} foi aplicado com sucesso." },
    
    { "APPLY_GENERAL_STEP_LABEL", 
      "Geral" },
    
    { "APPLY_TESTS_STEP_LABEL", 
      "Testes" },
    
    { "APPLY_REVIEW_STEP_LABEL", 
      "Verificar" },
    
    { "APPLY_UDM_CREDENTIALS_CHOICE_LABEL",
      "Especificar credenciais para" },
    
    { "APPLY_ALL_UDMS_ALL_TARGETS_CHOICE", 
      "Todas as M\u00E9tricas Definidas pelo Usu\u00E1rio utilizam as mesmas credenciais" },
    
    { "APPLY_EACH_UDM_ALL_TARGETS_CHOICE", 
      "Cada M\u00E9trica Definida pelo Usu\u00E1rio utiliza suas pr\u00F3prias credenciais" },
    
    { "APPLY_EACH_UDM_EACH_TARGET_CHOICE", 
      "Cada M\u00E9trica Definida pelo Usu\u00E1rio utiliza diferentes credenciais para diferentes alvos" },
    
    { "APPLY_ALL_UDMS_ALL_TARGETS_TEXT", 
      "Especifique as credenciais a serem usadas para todas as M\u00E9tricas Definidas pelos Usu\u00E1rios " +
      "em todos os alvos de destino." },
    
    { "APPLY_EACH_UDM_ALL_TARGETS_TEXT", 
      "Especifique as credenciais para cada M\u00E9trica Definida pelo Usu\u00E1rio. Isso ser\u00E1 usado " +
      "em todos os alvos de destino" },
    
    { "APPLY_EACH_UDM_EACH_TARGET_TEXT", 
      "Especifique as credenciais para cada M\u00E9trica Definida pelo Usu\u00E1rio para alvos individuais. " +
      "Use Atualiza\u00E7\u00E3o de Batch para definir credenciais comuns nos alvos." },
    
    { "APPLY_BATCH_UPDATE_BUTTON_LABEL", 
      "Atualiza\u00E7\u00E3o de Batch" },
    
    { "SPECIFY_UDM_CREDENTIALS_HEADER", 
      "Credenciais" },
    
    { "APPLY_NO_TARGET_SELECTED_ERROR_MESSAGE", 
      "Selecione pelo menos um alvo de destino para continuar." },
    
    { "USER_DEFINED_METRICS", 
      "M\u00E9tricas Definidas pelo Usu\u00E1rio" },
    
    { "USER_DEFINED_METRIC_LABEL", 
      "M\u00E9trica Definida pelo Usu\u00E1rio" },
    
    { "SELECT_TARGETS", 
      "Alvos" },
    
    { "SELECT_USER_DEFINED_METRICS", 
      "M\u00E9tricas Definidas pelo Usu\u00E1rio" },
    
    { "MISSING_USER_NAME", 
      "O Nome do usu\u00E1rio est\u00E1 vazio." },
    
    { "MISSING_PASSWORD", 
      "A senha est\u00E1 vazia." },
    
    { "NO_TARGETS_SELECTED", 
      "Nenhum alvo foi selecionado." },
    
    { "NO_UDMS_SELECTED", 
      "Nenhuma m\u00E9trica definida pelo usu\u00E1rio selecionada." },
    
    { "PENDING_CHANGES_HEADER", 
      "Opera\u00E7\u00F5es de Aplica\u00E7\u00E3o Pendentes" },
    
    { "NO_PENDING_CHANGES_LABEL", 
      "Nenhum" },
    
    { "PENDING_CHANGES_PAGE_HEADER_SIMPLE", 
      "Opera\u00E7\u00F5es de Aplica\u00E7\u00E3o Pendentes" },
    
    { "PENDING_CHANGES_DESCRIPTIVE_TEXT", 
      "Esta tabela lista todos os alvos {0} a que o modelo {1} est\u00E1 sendo aplicado. " +
      "Clique no \u00EDcone em forma de \u00F3culos para consultar os dados que est\u00E3o " +
      "sendo aplicados a um determinado alvo." },
    
    { "PENDING_CHANGES_DESCRIPTIVE_TEXT_SIMPLE", 
      "A tabela lista as altera\u00E7\u00F5es pendentes para todos os modelos do sistema, incluindo modelos " +
      "deletados. "},
    
    { "PENDING_CHANGES_PAGE_HEADER", 
      "Opera\u00E7\u00F5es de Aplica\u00E7\u00E3o Pendentes: {0}" },
    
    { "VIEW_PENDING_CHANGES_HEADER", 
      "Opera\u00E7\u00F5es de Aplica\u00E7\u00E3o Pendentes: Modelo de Monitoramento {0} ao Alvo {1}" },
    
    { "JOB_STATUS", 
      "Status" },
    
    { "APPLIED_ON_HEADER", 
      "Aplicado A" },
    
    { "APPLIED_BY_HEADER", 
      "Aplicado Por" },
    
    { "TEMPLATE_DOES_NOT_EXIST_ERROR_MESSAGE", 
      "O modelo {0} n\u00E3o existe." },
    
    { "INSUFFICIENT_PRIVILEGES_EDIT_ERROR_MESSAGE", 
      "Voc\u00EA n\u00E3o tem privil\u00E9gios suficientes para editar o modelo {0}." },

    { "INSUFFICIENT_PRIVILEGES_DELETE_ERROR_MESSAGE", 
      "Voc\u00EA n\u00E3o tem privil\u00E9gios suficientes para deletar o modelo {0}." },
    
    { "VIEW_TEMPLATE", "Exibir" },

    { "FULL_TEMPLATE", "Completo" },
    
    { "SELECT_A_TARGET", "Selecione um alvo." },
    
    { "PROVIDE_USERNAME_ERROR_MESSAGE", "Informe um nome de usu\u00E1rio" },
    
    { "PROVIDE_PASSWORD_ERROR_MESSAGE", "Informe uma senha" },
    
    { "TARGET_DOES_NOT_EXIST_ERROR_MESSAGE", 
      "O alvo {0} n\u00E3o existe ou n\u00E3o \u00E9 do tipo {1}. Especifique um alvo v\u00E1lido." },
    
    { "DUPLICATE_NAME_INLINE_MESSAGE", 
      "Especifique um nome v\u00E1lido para este modelo" },
    
    { "EMPTY_NAME_INLINE_MESSAGE", 
      "Especifique um nome para este modelo" },
    
    { "EMPTY_NAME_ERROR_MESSAGE", 
      "O nome n\u00E3o pode ficar vazio" },
    
    { "SELECT_TARGET_BUTTON_LABEL",
      "Selecionar" },
    
    { "TARGETS_AWAITING_APPLY",
      "Alvos Aguardando Aplica\u00E7\u00E3o" },
    
    { "TEMPLATE_NAME_PROMPT", 
      "Nome do Modelo" },
    
    { "PENDING_CHANGES_PROMPT", 
      "Altera\u00E7\u00F5es Pendentes" },
    
    { "DELETED_TEMPLATE_STRING", 
      "<Deletar Modelo>" },
    
    { "TARGET_NAME", 
      "Nome do Alvo" },
    
    { "TARGET_TYPE", 
      "Tipo de Alvo" },
    
    { "PENDING_CHANGES_SHORT_DESC_ENABLED", 
      "Exibir detalhes de Opera\u00E7\u00F5es da Aplica\u00E7\u00E3o."},
    
    { "PENDING_CHANGES_SHORT_DESC_DISABLED", 
      "O modelo foi deletado. Os detalhes de Exibir Opera\u00E7\u00E3o de Aplica\u00E7\u00E3o " +
      "n\u00E3o est\u00E3o dispon\u00EDveis." },
    
    { "OLDER_AGENTS_INFORMATIONAL_MESSAGE", 
      "Este Modelo de Monitoramento utiliza recursos somente suportados por Agentes de Gerenciamento " +
      "vers\u00E3o 10.2 ou por uma vers\u00E3o mais recente. Por essa raz\u00E3o, o modelo s\u00F3 pode ser aplicado a " +
      "alvos que estejam sendo monitorados por Agentes de Gerenciamento vers\u00E3o 10.2 ou por uma vers\u00E3o mais " +
      "recente. Alvos e alvos de membros de grupos monitorados por vers\u00F5es anteriores do Agente de " +
      "Monitoramento n\u00E3o estar\u00E3o dispon\u00EDveis para sele\u00E7\u00E3o." },
    
    { "STOP_APPLY_OPERATION_BUTTON_LABEL", 
      "Interromper"},
    
    { "STOP_ALL_APPLY_OPERATIONS_BUTTON_LABEL", 
      "Interromper Tudo"},
    
    { "STOP_APPLY_OPERATION_CONFIRMATION_MESSAGE", 
      "Voc\u00EA optou por interromper a Opera\u00E7\u00E3o de Aplica\u00E7\u00E3o Pendente do modelo " +
      "{0} para o alvo: {1}." },
    
    { "STOP_ALL_APPLY_OPERATIONS_CONFIRMATION_MESSAGE", 
      "Voc\u00EA optou por interromper todas as Opera\u00E7\u00F5es de Aplica\u00E7\u00E3o Pendentes." },
    
    { "STOP_APPLY_OPERATION_ERROR_MESSAGE", 
      "Voc\u00EA n\u00E3o pode interromper esta Opera\u00E7\u00E3o de Aplica\u00E7\u00E3o Pendente. Ela falhou ou j\u00E1 foi conclu\u00EDda." },

    { "TEMPLATE_APPLY_CONFIRMATION_MESSAGE", 
      "A aplica\u00E7\u00e3o do modelo de monitoramento {0} foi submetida com sucesso. Pode haver " +
      "um atraso antes de o modelo ser aplicado a todos os alvos. A coluna Alvos Aguardando Aplica\u00E7\u00E3o " +
      "indica quantos alvos ainda n\u00E3o foram atualizados."},
    
    { "TEMPLATE_APPLY_CONFIRMATION_MESSAGE_2", 
      "A aplica\u00E7\u00e3o do modelo de monitoramento {0} foi submetida com sucesso. P" +
      "ode haver um atraso antes de o modelo ser aplicado a todos os alvos. A coluna " +
      "Opera\u00E7\u00f5es de Aplica\u00E7\u00E3o Pendentes indica quantos alvos ainda n\u00E3o foram atualizados."},
    
    { "TARGETS_AWAITING_APPLY_HEADER_SIMPLE",
      "Alvos Aguardando Aplica\u00E7\u00E3o" },
    
    { "TARGETS_AWAITING_APPLY_HEADER",
      "Alvos Aguardando Aplica\u00E7\u00E3o: Modelo de Monitoramento {0}" },
    
    { "APPLY_OPERATIONS_HEADER_SIMPLE", 
      "Opera\u00E7\u00F5es de Aplica\u00E7\u00E3o" },
    
    { "APPLY_OPERATIONS_HEADER", 
      "Opera\u00E7\u00F5es de Aplica\u00E7\u00E3o: {0}" },
    
    { "APPLY_TEMPLATE_UDM_INSTRUCTION_TEXT", 
      "Especifique credenciais obrigat\u00F3rias (nome e senha) para qualquer M\u00E9trica Definida pelo " +
      "Usu\u00E1rio associada ao modelo de monitoramento. Se voc\u00EA n\u00E3o fornecer credenciais, " +
      "as M\u00E9tricas Definidas pelo Usu\u00E1rio estar\u00E3o imprecisas quando o modelo for aplicado " +
      "a alvos de destino espec\u00EDficos." },
    
    { "APPLY_TEMPLATE_UDM_CREDENTIALS_TIP",
      "Para modelos contendo M\u00E9tricas Definidas pelo Usu\u00E1rio do Host, os scripts " +
      "associados a essas m\u00E9tricas dever\u00E3o residir no alvo de destino. Os scripts " +
      "que n\u00E3o estiverem localmente dispon\u00EDveis no destino de destino resultar\u00E3o " +
      "em M\u00E9tricas Definidas pelo Usu\u00E1rio imprecisas para esse alvo." },

    { "DELETE_TEMPLATE_CONFIRMATION_MESSAGE", 
      "Voc\u00EA optou por deletar o Modelo de Monitoramento {0}. Este " +
      "modelo tem atualmente {1} Opera\u00E7\u00F5es de Aplica\u00E7\u00E3o " +
      "Pendentes em alvos nos quais voc\u00EA tem pelo menos o privil\u00E9gio Exibir. As " +
      "Opera\u00E7\u00F5es de Aplica\u00E7\u00E3o Pendentes permanecer\u00E3o ativas " +
      "mesmo que o pr\u00F3prio modelo seja removido." 
    },
    
    { "STOP_ALL_APPLY_OPERATIONS_CHECKBOX_LABEL", 
      "Interromper Todas as Opera\u00E7\u00F5es de Aplica\u00E7\u00E3o Pendentes para o modelo {0}" 
    },
    
    { "DELETE_TEMPLATE_CONFIRMATION_TIP", 
      "O modelo {0} tamb\u00E9m tem {1} Opera\u00E7\u00F5es de Aplica\u00E7\u00E3o " +
      "Pendentes em alvos nos quais voc\u00EA n\u00E3o tem qualquer privil\u00E9gio. " +
      "Opera\u00E7\u00F5es de Aplica\u00E7\u00E3o Pendentes n\u00E3o podem ser " +
      "interrompidas para esses alvos." 
    },
    
    { "VIEW_APPLY_OPERATIONS_DROPDOWN_LABEL", 
      "Exibir"
    },
    
    { "PENDING_STATUS", 
      "Opera\u00E7\u00F5es Pendentes"
    },
    
    { "PAST_STATUS", 
      "Opera\u00E7\u00F5es Passadas"
    },
    
    { "EXECUTIONG_APPLY_OPERATIONS_TIP", 
      "Opera\u00E7\u00F5es de Aplica\u00E7\u00E3o em Execu\u00E7\u00E3o n\u00E3o podem ser interrompidas."
    },
    
    { "STOP_APPLY_OPERATIONS_SUCCESSFUL_CONFIRMATION_MESSAGE", 
      "A sua solicita\u00E7\u00E3o para interromper a Opera\u00E7\u00E3o de Aplica\u00E7\u00E3o " +
      "Pendente foi submetida com sucesso."
    },
    
    { "PROCESSING_PAGE_PRIMARY_MESSAGE", 
      "O modelo de monitoramento {0} est\u00E1 sendo aplicado a {1} alvos de destino."
    },
    
    { "PROCESSING_PAGE_SECONDARY_MESSAGE", 
      "Isso pode demorar um pouco."
    },
    
    { "APPLY_TEMPLATE_ERROR_MESSAGE_SIMPLE", 
      "Ocorreu um erro ao tentar aplicar o modelo de monitoramento {0}"
    },
    
    { "PROCESSING_PAGE_HEADER", 
      "Aplicar Modelo de Monitoramento"
    },
    
    { "PROCESSING_PAGE_STEP_DESCRIPTION", 
      "Opera\u00E7\u00E3o de aplica\u00E7\u00E3o de modelo de monitoramento em andamento..."
    },
    
    { "ERROR_MESSAGE",
      "Mensagem"
    },
    
    { "STOP_APPLY_OPERATION_CONFIRMATION_MESSAGE_SIMPLE",
      "Voc\u00EA optou por interromper as Opera\u00E7\u00F5es de Aplica\u00E7\u00E3o Pendentes."
    },
    
    { "STOP_APPLY_OPERATION_CONFIRMATION_TIP", 
      "Voc\u00EA s\u00F3 pode interromper Opera\u00E7\u00F5es de Aplica\u00E7\u00E3o " +
      "no estado Programado e precisa ter o privil\u00E9gio Operador nos alvos de destino."
    },
    
    { "STOP_PENDING_APPLY_OPERATIONS_HEADER", 
      "Interromper Opera\u00E7\u00F5es de Aplica\u00E7\u00E3o Pendentes"
    },
    
    { "APPLY_GENERAL_TIP", 
      "As defini\u00E7\u00F5es de limite incluem limites e a\u00E7\u00F5es corretivas."
    },
    
    { "APPLY_GENERAL_INLINE_TIP", 
      "As defini\u00E7\u00F5es de limite de objetos monitorados que existem apenas no " +
      "alvo ser\u00E3o removidas."
    },
    
    { "APPLY_GENERAL_INLINE_TIP_FOR_RETAIN", 
      "As defini\u00E7\u00F5es de limite de objetos monitorados que existem apenas no " +
      "alvo ser\u00E3o mantidas."
    },

    { "APPLY_HOST_UDM_INFORMATION_MESSAGE", 
      "Apenas as defini\u00E7\u00F5es de M\u00E9tricas Definidas pelos Usu\u00E1rios " +
      "ser\u00E3o copiadas durante a aplica\u00E7\u00E3o deste modelo. Certifique-se " +
      "de que todos os scripts do SO usados por qualquer M\u00E9trica Definida pelo " +
      "Usu\u00E1rio existam em todos os alvo de destino."
    },
    
    { "STOP_ALL_PENDING_APPLY_OPERATIONS_HEADER", 
      "Interromper Todas as Opera\u00E7\u00F5es de Aplica\u00E7\u00E3o Pendentes"
    },
    
    { "DELETE_PAST_APPLY_OPERATIONS_CONFIRMATION_MESSAGE", 
      "Voc\u00EA optou por deletar as Opera\u00E7\u00F5es de Aplica\u00E7\u00E3o Passadas."
    },
    
    { "DELETE_ALL_PAST_APPLY_OPERATIONS_CONFIRMATION_MESSAGE", 
      "Voc\u00EA optou por deletar todas as Opera\u00E7\u00F5es de Aplica\u00E7\u00E3o Passadas."
    },

    { "DELETE_PAST_APPLY_OPERATIONS_PAGE_HEADER", 
      "Deletar Opera\u00E7\u00F5es de Aplica\u00E7\u00E3o Passadas"
    },

    { "DELETE_ALL_PAST_APPLY_OPERATIONS_PAGE_HEADER", 
      "Deletar Todas as Opera\u00E7\u00F5es de Aplica\u00E7\u00E3o Passadas"
    },
    
    { "STOP_APPLY_OPERATIONS_RESULT_INFO_SUCCESS",
      "Opera\u00E7\u00E3o de interrup\u00E7\u00E3o bem-sucedida."
    },

    { "STOP_APPLY_OPERATIONS_RESULT_INFO_NO_PRIV",
      "N\u00E3o foi poss\u00EDvel interromper {0} das opera\u00E7\u00F5es " +
      "porque voc\u00EA n\u00E3o tem privil\u00E9gios de Operador nos " +
      "alvos de destino."
    },

    { "STOP_APPLY_OPERATIONS_RESULT_INFO_ALREADY_EXECUTING",
      "N\u00E3o foi poss\u00EDvel interromper {0} das opera\u00E7\u00F5es " +
      "porque a execu\u00E7\u00E3o delas j\u00E1 foi iniciada."
    },

    { "STOP_APPLY_OPERATIONS_RESULT_INFO_REMAINING_SUCCESS",
      "As {0} opera\u00E7\u00F5es remanescentes foram bem-sucedidas."
    },

    { "STOP_APPLY_OPERATIONS_RESULT_ERROR",
      "Ocorreu um erro ao tentar interromper as opera\u00E7\u00F5es."
    },

    { "STOP_DELETE_APPLY_OPERATIONS_NO_SELECTION_ERROR",
      "Selecione pelo menos uma opera\u00E7\u00E3o."
    },

    { "DELETE_APPLY_OPERATIONS_BUTTON_LABEL", "Deletar" },
    { "DELETE_ALL_APPLY_OPERATIONS_BUTTON_LABEL", "Deletar Tudo" },
    { "PENDING_CHANGES_SESSION_EXPIRED", 
      "Os dados armazenados n\u00E3o est\u00E3o mais dispon\u00EDveis devido \u00E0 inatividade. " +
      "Voc\u00EA pode tentar sua opera\u00E7\u00E3o novamente agora."
    },

    { "DELETE_APPLY_OPERATIONS_RESULT_INFO_SUCCESS",
      "Opera\u00E7\u00E3o de dele\u00E7\u00E3o bem-sucedida."
    },

    { "DELETE_APPLY_OPERATIONS_RESULT_INFO_NO_PRIV",
      "N\u00E3o foi poss\u00EDvel deletar {0} das opera\u00E7\u00F5es " +
      "porque voc\u00EA n\u00E3o tem privil\u00E9gios de Operador nos " +
      "alvos de destino."
    },

    { "DELETE_APPLY_OPERATIONS_RESULT_INFO_REMAINING_SUCCESS",
      "As {0} opera\u00E7\u00F5es remanescentes foram bem-sucedidas."
    },

    { "DELETE_APPLY_OPERATIONS_RESULT_ERROR",
      "Um erro ocorreu durante a tentativa de deletar as opera\u00E7\u00F5es."
    },

    { "PAST_APPLY_OPERATIONS_RELATED_LINK",
      "Opera\u00E7\u00F5es de Aplica\u00E7\u00E3o Passadas"
    },
    
    { "JOB_SCHEDULED",
      "Programado"
    },
    
    { "JOB_EXECUTING",
      "Executando"
    },
    
    { "JOB_ABORTED",
      "Abortado"
    },
    
    { "JOB_FAILED",
      "Falhou"
    },
    
    { "JOB_COMPLETED",
      "Conclu\u00EDdo"
    },
    
    { "JOB_SUSPENDED",
      "Suspenso"
    },
    
    { "JOB_STOPPED",
      "Interrompido"
    },
    
    { "TIP",
      "Dica"
    },
    
    { "DO_YOU_WANT_TO_CONTINUE",
      "Deseja continuar?"
    },

    { "APPLY_OPERATION_DETAILS_BREADCRUMBS",
      "Detalhes da Opera\u00E7\u00E3o de Aplica\u00E7\u00E3o: {0}"
    },

    { "APPLY_OPERATION_DETAILS_HEADER", 
      "Detalhes da Opera\u00E7\u00E3o de Aplica\u00E7\u00E3o: Modelo de Monitoramento {0} para o Alvo {1}" },
    
    { "APPLY_OPERATION_DETAILS_DESCRIPTIVE_TEXT", 
      "Esta \u00E9 a c\u00F3pia do modelo no momento em que a opera\u00E7\u00E3o " +
      "de aplica\u00E7\u00E3o de modelo foi submetida."
    },
    
    { "APPLY_OPERATION_STOPPED_BY_MESSAGE",
      "Interrompido por {0} em {1}."
    },
    
    { "ACCESS_TAB_TIP_1",
      "O propriet\u00E1rio tem privil\u00E9gio Total no modelo. " +
      "Superadministradores t\u00EAm privil\u00E9gio Total em todos os modelos."
    },
    
    { "ACCESS_TAB_TIP_2",
      "Apenas o propriet\u00E1rio pode alterar o acesso no modelo."
    },
    
    { "APPLY_CONFIRMATION_DESCRIPTIVE_TEXT",
      "Voc\u00EA optou por aplicar o Modelo de Monitoramento {0} para os alvos {1}."
    },
    
    { "APPLY_CONFIRMATION_DESCRIPTIVE_TEXT_UDM",
      "N\u00E3o foram definidas credenciais para pelo menos uma M\u00E9trica Definida por Usu\u00E1rio. " +
      "Se voc\u00EA continuar, isso interromper\u00E1 a M\u00E9trica definida pelo Usu\u00E1rio e gerar\u00E1 " +
      "erro de coleta. \u00C9 poss\u00EDvel exibir erros de coleta na subtab Erros da guia Alertas e " +
      "definir as credenciais na p\u00E1gina M\u00E9tricas Definidas por Usu\u00E1rio do alvo."
    },
    { "SELECT_TARGET_CONTAINER",
      "Uma vez que o modelo tenha sido definido e aplicado aos alvos, " +
      "se voc\u00EA fizer alguma altera\u00E7\u00E3o nas defini\u00E7\u00F5es " +
      "do modelo, dever\u00E1 reaplicar o modelo aos alvos afetados. " +
      "Do contr\u00E1rio, qualquer altera\u00E7\u00E3o feita nas defini\u00E7\u00F5es " +
      "de pol\u00EDtica e monitoramento em alvos individuais n\u00E3o ser\u00E1 exibida " +
      "no modelo."
    },
    {
      "COPY_METRICS_FROM_TARGET_SUBHEADER",
      "Copiar M\u00E9tricas de Alvo"
    },
    { "ADD_POLICIES_BUTTON_LABEL",
      "Adicionar Pol\u00EDticas ao Modelo"
    },
    { "REMOVE_BUTTON_LABEL",
      "Remover M\u00E9tricas de Modelo"
    },
    { "ADD_METRICS_TARGET_SEARCH_DESCRIPTIVE_TEXT",
      "Selecionar um alvo do qual m\u00E9tricas adicionais podem ser copiadas " +
      "para este modelo."
    },
    { "EDIT_THRESHOLD_SETTINGS_TOOLTIP_NO_KEY",
      "Especificar limites"
    },
    { "EDIT_THRESHOLD_SETTINGS_TOOLTIP_KEY",
      "Especificar v\u00E1rios limites"
    },
    {
      "DELETE_APPLY_OPERATION_CONFIRMATION_TIP",
      "Para deletar uma Opera\u00E7\u00E3o de Aplica\u00E7\u00E3o Passada, voc\u00EA precisa " +
      "ter o privil\u00E9gio Operador no alvo de destino."
    },
    {
      "DELETE_TEMPLATE_ERROR_MESSAGE",
    "Ocorreu um erro durante a tentativa de deletar o Modelo de Monitoramento {0}"
    },
    {
      "DELETE_TEMPLATE_STOP_JOBS_ERROR_MESSAGE",
      "Ocorreu um erro durante a tentativa de deletar o Modelo de Monitoramento " +
      "{0}. As Opera\u00E7\u00F5es de Aplica\u00E7\u00E3o Pendentes n\u00E3o foram " +
      "interrompidas."
    },
    {
      "DELETE_TEMPLATE_STOP_JOBS_ERROR_MESSAGE_2",
      "O Modelo de Monitoramento {0} foi deletado com sucesso, mas ocorreu um erro " +
      "durante a tentativa de interromper as Opera\u00E7\u00F5es de Aplica\u00E7\u00E3o Pendentes."
    },
    {
      "APPLY_NON_APPLICABLE_TARGETS_ERROR_MESSAGE",
      "O Modelo de Monitoramento {0} n\u00E3o pode ser aplicado aos alvos selecionados. " +
      "Verifique se os alvos est\u00E3o sendo monitorados por Agentes de Gerenciamento " +
      "com a vers\u00E3o 10.2 ou mais recentes."
    },
    {
      "SERVICE_TEST_CHANGES_DESCRIPTIVE_TEXT",
      "Para verificar o status das altera\u00E7\u00F5es de teste de servi\u00E7o, " +
      "utilize a p\u00E1gina Opera\u00E7\u00F5es de Aplica\u00E7\u00E3o dos alvos " +
      "de destino. H\u00E1 um link para esta p\u00E1gina tamb\u00E9m dispon\u00EDvel na " +
      "se\u00E7\u00E3o Links Relacionados das homepages do alvo de destino."
    },
    {
      "SERVICE_TEMPLATE_APPLY_CONFIRMATION_MESSAGE",
      "A coluna Opera\u00E7\u00F5es de Aplica\u00E7\u00E3o Pendentes n\u00E3o inclui " +
      "Opera\u00E7\u00F5es de Aplica\u00E7\u00E3o Pendentes para testes de servi\u00E7o. " +
      "Utilize a p\u00E1gina Opera\u00E7\u00F5es de Aplica\u00E7\u00E3o dos alvos de " +
      "destino, em vez disso. H\u00E1 um link para esta p\u00E1gina dispon\u00EDvel na " +
      "se\u00E7\u00E3o Links Relacionados das homepages dos alvos de destino."
    },
    {
      "SESSION_EXPIRED",
      "Solicita\u00E7\u00E3o inv\u00E1lida. Selecione uma origem-alvo para criar o modelo."
    },
    {
      "ACCESS_TAB_WARNING",
      "Este modelo publicou dados contendo informa\u00E7\u00F5es potencialmente " +
      "confidenciais. Os dados publicados estar\u00E3o acess\u00EDveis a qualquer " +
      "pessoa com privil\u00E9gios VIEW neste modelo." 
    },
    {
      "TEMPLATE_HAS_POST_DATA_WARNING",
      "Este modelo publicou dados contendo informa\u00E7\u00F5es potencialmente " +
      "confidenciais. Reveja todos os testes de Transa\u00E7\u00F5es Web e delete " +
      "qualquer informa\u00E7\u00E3o confidencial nos campos de dados publicados " +
      "antes de salvar o modelo."
    },
    {
      "TYPE_MISMATCH_ERROR",
      "J\u00E1 existem algumas m\u00E9tricas com o mesmo nome, mas de tipo diferente " +
      "no Modelo."
    },
    {
      "TYPE_MISMATCH_ERROR_TIP",
      "J\u00E1 existe uma m\u00E9trica com esse nome, mas de tipo diferente no modelo."
    },
    {
      "TEMPLATE",
      "Modelo"
    },
    {
      "DIFF_SETTINGS_DESC",
      "Os valores no alvo e no modelo s\u00e3o diferentes."
    },
     {
      "OVERRIDE_DISABLED_DESC",
      "Sobrepor Desativado: A Defini\u00e7\u00e3o da M\u00e9trica para o " +
      "Alvo n\u00e3o ser\u00e1 substitu\u00edda pela Defini\u00e7\u00e3o do Modelo"
    },
    {
      "METRIC_MISSING_KEYS_DESC",
      "Existe somente no alvo"
    },
    {
      "METRIC_ADDITIONAL_KEYS_DESC",
      "Existe somente no modelo"
    },
    {
      "UDM_MARKED_FOR_DELETE_DESC",
      "A M\u00e9trica Definida pelo Usu\u00e1rio \u00e9 marcada para dele\u00e7\u00e3o no modelo"
    },
    {
      "UDM_TYPE_MISMATCH_DESC",
      "H\u00e1 uma incompatibilidade no tipo da m\u00e9trica da M\u00e9trica Definida pelo Usu\u00e1rio " +
      "no modelo e no alvo. As Defini\u00e7\u00f5es do Modelo n\u00e3o ser\u00e3o aplicadas."
    },
    {
      "COMPARE_MNTR_SETTINGS_DESC_1",
      "Comparar a Defini\u00e7\u00e3o do Modelo de Monitoramento com"
    },
    {
      "COMPARE_MNTR_SETTINGS_DESC_2",
      "Comparar Defini\u00e7\u00f5es do Alvo e do Modelo"
    },
    {
      "COMPARE_MNTR_SETTINGS_DESC_3",
      "Selecione um modelo para comparar com os alvos no {0}"
    },
    {
      "COMPARE_MNTR_SETTINGS_DESC_4",
      "Selecione um modelo para comparar com {0}"
    },
    {
      "COMPARE_MNTR_SETTINGS_DESC_5",
      "Selecione um Modelo"
    },
    {
      "NO_TEMPLATE_MSG_1",
      "N\u00e3o h\u00e1 modelos aplic\u00e1veis para este {0}."
    },
    {
      "NO_TEMPLATE_MSG_2",
      "N\u00e3o h\u00e1 modelos para comparar com o {0}."
    },
    {
      "NO_TEMPLATE_MSG_3",
      "N\u00e3o h\u00e1 modelos no sistema"
    },
    {
      "DIFF_METRICS",
      "M\u00e9tricas Com Diferen\u00e7a"
    },
    {
      "DIFF_POLICIES",
      "Pol\u00edticas Com Diferen\u00e7a"
    },
    {
      "ALL_POLICIES",
      "Todas as Pol\u00edticas"
    },
    {
      "APPLY_TEMPLATE",
      "Aplicar Modelo"

    },
    {
      "DIFF_TARGETS",
      "Alvos Com Diferen\u00e7a"
    },
    {
      "ALL_TARGETS",
      "Todos os Alvos"
    },
    {
      "DIFFERENT",
      "Diferente"
    },

    {
      "METRIC_ALREADY_EXIST",
      "J\u00e1 existe uma m\u00e9trica com o mesmo nome."
    },

    {
      "METRIC_ALREADY_EXIST_COMMENT1",
      "As m\u00e9tricas a seguir que voc\u00ea est\u00e1 tentando importar de {0}({1}) " +
      "j\u00e1 existem neste modelo." 
    },

    {
      "METRIC_ALREADY_EXIST_COMMENT2",
      "Clique em Continuar para sobrepor as m\u00e9tricas."
    },

    {
      "SAME",
      "Igual"
    },

    {
      "COMPARISON_RESULT",
      "Resultado da Compara\u00e7\u00e3o"
    },
    
    {
      "TEMPLATE_JOB_CONFIMATION",
      "O job do Modelo de Monitoramento de Compara\u00e7\u00e3o {0} foi submetido " +
      "com sucesso. Clique em OK para continuar a exibir os resultados do job."
    },
    
    {
      "COMPARE_SUMMARY_HEADER",
      "Resumo de Compara\u00e7\u00e3o da M\u00e9trica"
    },

    {
      "COMPARE_SUMMARY_NO_TARGETS_DISPLAY",
      "A execu\u00e7\u00e3o do job ainda n\u00e3o est\u00e1 conclu\u00edda. Atualize a p\u00e1gina para exibir os " +
      "Resultados do Resumo da Compara\u00e7\u00e3o ou clique na Tab Resumo para exibir o status dos detalhes " +
      "de execu\u00e7\u00e3o para cada alvo."
    },
    
    {
      "COMPARISON_JOB_SUMMARY_DESCRIPTION",
      "Compara\u00e7\u00e3o das Defini\u00e7\u00f5es do Modelo: {0} para m\u00faltiplos alvos {1}"
    },
    
    {
      "COMPARE_TEMPLATE_SETTINGS",
      "Comparar Defini\u00e7\u00f5es do Modelo {0}"
    },

    {
      "UDM_TEMPLATE_DEFN_COMPARE",
      "Comparar Defini\u00e7\u00e3o da M\u00e9trica Definida pelo Usu\u00e1rio: {0}"
    },
    
    {
      "UDM_DEFINITION_TIP_TEXT",
      "Para exibir a compara\u00e7\u00e3o das Defini\u00e7\u00f5es do Alvo e das Defini\u00e7\u00f5es da M\u00e9trica " +
      "Definida pelo Usu\u00e1rio, clique no link da M\u00e9trica Definida pelo Usu\u00e1rio"  
    },
    
    {
      "UDM_DEFN_MISMATCH",
      "H\u00e1 uma Diferen\u00e7a na Defini\u00e7\u00e3o da M\u00e9trica Definida pelo Usu\u00e1rio entre {0} e {1}"  
    },
    {
      "UDM_DEFN_NO_MISMATCH",
      "N\u00e3o h\u00e1 Diferen\u00e7a na Defini\u00e7\u00e3o da M\u00e9trica Definida pelo Usu\u00e1rio entre {0} e {1}"
    },
    
    {
      "UDM_EXISTS_ONLY_TEMPLATE",
      "A M\u00e9trica Definida pelo Usu\u00e1rio existe somente no modelo"
    },
    
    { "COMPARE_DIFF_COLUMN", "Diferen\u00e7as"},
    
    {
      "APPLY_ALL_THRESHOLDS_WITH_RETAIN",
      "Aplicar defini\u00e7\u00f5es de limite para todos os valores de chave definidos no modelo"
    },
    
    {
      "COMPARE_COMMON_TIP",
      "Comparar defini\u00e7\u00f5es de limite para valores de chave comuns tanto ao modelo quanto ao alvo"
    },
    
    {
      "COMPARE_FULLY_TIP",
      "Comparar defini\u00e7\u00f5es de limite para todos os valores de chave definidos no modelo"
    },
    
    { "REPLACE_ALL_RADIO", "Substituir Totalmente"},
    { "APPLY_COMMON_RADIO", "Aplicar Seletivamente"},
    { "COMPARE_COMMON_RADIO", "Comparar Seletivamente"},
    { "APPLY_FULLY_RADIO", "Aplicar Totalmente"},
    { "COMPARE_FULLY_RADIO", "Comparar Totalmente"},
    { "SETTINGS_HEADER_NEW", "M\u00e9tricas com Defini\u00e7\u00f5es de Valor de Chave"},
    { "APPLY_COMMON_THRESHOLDS_NEW", "Somente defini\u00e7\u00f5es para valores de chave comuns tanto ao modelo quanto ao alvo ser\u00e3o aplicadas ao alvo"},
    { "APPLY_ALL_THRESHOLDS_NEW","Todas as defini\u00e7\u00f5es de valor de chave no modelo ser\u00e3o aplicadas ao alvo; qualquer defini\u00e7\u00e3o de valor de chave adicional no alvo ser\u00e1 removida"},
    { "APPLY_ALL_THRESHOLDS_WITH_RETAIN_NEW","Todas as defini\u00e7\u00f5es de valor de chave no modelo ser\u00e3o aplicadas ao alvo; qualquer defini\u00e7\u00e3o de valor de chave adicional no alvo n\u00e3o ser\u00e1 removida"},
    { "COMPARE_COMMON_RADIO_NEW","As defini\u00e7\u00f5es para valores de chave comuns tanto ao modelo quanto ao alvo devem corresponder"},
    { "COMPARE_COMMON_TIP_NEW","As defini\u00e7\u00f5es de valor de chave encontradas somente no alvo ou somente no modelo n\u00e3o gerar\u00e3o diferen\u00e7as."},
    { "REPLACE_ALL_RADIO_NEW","As defini\u00e7\u00f5es de todos os valores de chave tanto no modelo quanto no alvo devem corresponder"},
    { "REPLACE_ALL_TIP_NEW","As defini\u00e7\u00f5es de valor de chave encontradas somente no alvo ou somente no modelo gerar\u00e3o diferen\u00e7as."},
    { "COMPARE_FULLY_RADIO_NEW","As defini\u00e7\u00f5es de todos os valores no modelo devem corresponder ao alvo"},
    { "COMPARE_FULLY_TIP_NEW","As defini\u00e7\u00f5es de valor de chave encontradas somente no modelo gerar\u00e3o diferen\u00e7as. Valores de chave extras definidos no alvo n\u00e3o gerar\u00e3o diferen\u00e7as."},    
    { "KEY_VALUE_QSN_NEW","O que \u00e9 um Valor de Chave?"},
    { "KEY_VALUE_ANS_NEW","M\u00e9tricas como Espa\u00e7o Dispon\u00edvel no Sistema de Arquivos (%) podem monitorar diferentes pontos de montagem. Cada ponto de montagem \u00e9 referido como um 'valor de chave' para a m\u00e9trica Espa\u00e7o Dispon\u00edvel no Sistema de Arquivos (%). Os usu\u00e1rios podem configurar defini\u00e7\u00f5es de limite diferentes para cada ponto de montagem (valor de chave) individual."}
  };

  /**
   * ResourceBundle.getBundle creates bundle classes by reflection through a public no-argument
   * constructor, so this constructor must stay public and parameterless. It keeps no state; all
   * text comes from the static table.
   */
  public TemplateMsg_pt_BR()
  {
  }

  /**
   * Called by ListResourceBundle when it first needs a key, and not on every lookup. It returns
   * the shared static array itself rather than a copy. A key not found in this table falls back to
   * the parent bundle chosen by the ResourceBundle locale search, for example a bundle for pt or
   * the base bundle.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }
}
