/*
 * Supplies the Brazilian Portuguese text for the Forms application screens: task labels,
 * transaction recording steps, configuration wizard prompts, button captions, watchlist
 * descriptions, recorded action summaries and error messages. All of the text lives in one static
 * two-column table of key and value pairs. The public constructor lets the standard bundle loader
 * create the class, and getContents hands the table to the ListResourceBundle base class, which
 * answers lookups by key. Many values hold positional placeholders such as {0}, which the calling
 * code must fill with arguments in the order the text expects.
 */
package oracle.sysman.resources.eml.formsapp;

import java.util.ListResourceBundle;

/**
 * The _pt_BR suffix on the class name is what ResourceBundle.getBundle matches against a Brazilian
 * Portuguese locale. A key missing here is then looked up in the parent bundles of the same base
 * name. If no bundle in that chain has the key, getString throws MissingResourceException. Every
 * key in this table should therefore match, exactly and with the same case, a key that the calling
 * code asks for.
 */
public class FormsappResourceBundle_pt_BR extends ListResourceBundle {

  /**
   * The bundle loader creates the class by reflection through a public constructor that takes no
   * arguments. Removing this constructor, making it non-public or adding parameters stops
   * getBundle from loading this locale. The constructor needs no body, because all state is the
   * static contents table.
   */
  public FormsappResourceBundle_pt_BR() { 
  }

  /**
   * This method returns the same static array on every call rather than building a new one.
   * ListResourceBundle reads the array when it first builds its lookup table. It then answers
   * getString and getObject from that table, not from later calls to this method. Each row must
   * have a String key at index 0 and a non-null value at index 1. A null key or value makes the
   * base class throw NullPointerException when it builds the table.
   */
  public java.lang.Object[][] getContents() {
    return contents;
  }
  /**
   * Each row is a pair: a lookup key first, then its translated text, and the order of rows does
   * not affect lookups. If a key were listed twice, only one of its values would survive in the
   * lookup table, so keys must stay unique. Backslash-escaped double quotes put literal quote
   * marks around names in the displayed text. Placeholders are positional, so the caller must pass
   * arguments in the order the sentence expects. For example, TEXTBOX_CHANGED expects the object
   * name, the typed text and the window name. With "Name", "Ana" and "Login", it reads: O texto a
   * seguir foi digitado no objeto "Name" : "Ana" na Janela "Login". Likewise INVALID_PORT_ERROR
   * with the argument 99999 reads: Número de porta inválido 99999.
   */
  static final Object[][] contents = {

      {"FORMSAPP_TASKS", "Tarefas do Forms Application" },
      {"FORMS_TEST_OPTION_HEADER", "Transação Forms" },
      {"FORMS_TEST_OPTION_RECORD", "Registrar uma Transação Forms" },

      {"FORMS_RECORDING_INSTRUCTION", "Informe na barra de endereços o URL do Forms que você deseja registrar."},
      {"FORMS_RECORDING_HEADER","Registrar Transação Forms"},
      {"FORMS_DATA_POST_COMPLETED","Transação Forms registrada com sucesso!"},

      {"FORMS_TXN_REC_INST_INTRO","Para registrar uma Transação Forms, faça o seguinte:"},
      {"FORMS_TXN_REC_INST_STEP_1","1.  Clique em Iniciar. Com isso, você abrirá a janela do browser que será usada para registrar a transação Forms."},
      {"FORMS_TXN_REC_INST_STEP_2","2. Informe o URL da transação Forms que você deseja registrar. Somente as atividades relacionadas ao Forms serão registradas."},
      {"FORMS_TXN_REC_INST_STEP_3","3. Para concluir o registro da transação, saia da aplicação Forms ou feche a janela de registro."},
      {"FORMS_TXN_REC_INST_STEP_4","4. Clique em Continuar para voltar à página anterior. Alguns valores default extraídos do registro será preenchidos na página Criar / Editar Teste de Serviço - Transação Forms."},

      {"FORMS_SERVER", "Servidor Forms"},

      /* Configuration Wizard - Introduction Page NLS Messages */
    	  
      {"FORMS_EUM_CONF_INST_HEAD" , "Configurando o Servidor Web e o Forms para Monitorar o Desempenho do Usuário Final"},
      {"FORMS_SYSTEM_CONFIG_TIP" , "Clique em Configuração do Sistema para adicionar ou remover um componente do servidor Forms."},
      {"FORMS_WEBSERVER_SYSTEM_CONFIG_TIP" , "Clique em Configuração do Sistema para adicionar ou remover um componente do Servidor Web ou do Forms."},
      {"FORMS_EUM_CONFIG_STEPS","Para configurar o Servidor Web e o Forms corretamente, siga as etapas a seguir: "},
      {"ADD_COMPONENTS", "Clique em \"{0}\" para identificar e adicionar os componentes do sistema necessários para processar a aplicação Forms."},
      {"CONFIGURE_EUM_FORMS_COMPONENTS" , "Clique em \"Configurar\" na tabela do servidor Forms para ativar o Monitoramento de Desempenho do Usuário Final nos componentes do servidor Forms."},
      {"CONFIGURE_WEBSERVER_COMPONENTS" , "Clique em \"Configurar\" na tabela do Servidor Web para ativar o Monitoramento de Desempenho do Usuário Final nos Componentes do Servidor Web."},

      {"CONFIGURE_FORMS_APACHE_TXT", "Para ativar o Monitoramento de Desempenho do Usuário Final, configure o servidor Apache. Como parte desta configuração, é necessário alterar o formato do access_log do Apache de Comum para Combinado. Clique em Continuar para alterar o formato de log do apache. O servidor Apache será reiniciado automaticamente para que as alterações entrem em vigor."},

      {"FORMS_RESTART_APACHE_MSG", "Clique em Continuar para aplicar as alterações e reiniciar o servidor Apache."},

      /* Configuration Wizard - Getting recorder information and login page NLS Messages */
      {"ENABLE_FORMS_TRANSACTION_MONITORING","Ativar Monitoramento da Transação Forms"},
      {"CONFIGURE_FORMS_LOGIN","Configurar {0}: Log-in"},
      {"CONFIGURE_FORMS_SECTION","Configurar {0}: Seções de Configuração"},
      {"SECTION_MONITORING","Monitoramento da Seção"},
      {"SECTIONS", "Seções"},
      {"FORMS_REC_CONF_INST_HEAD" , "Configurando o Servidor Forms para Monitorar as Transações Forms"},
      {"FORMS_REC_CONFIG_STEPS","Para configurar o Monitoramento da Transação Forms corretamente, siga estas etapas: "},
      {"ADD_FORMS_COMPONENTS","Clique em \"{0}\" para identificar e adicionar os componentes do sistema necessários pela aplicação Forms."},
      {"CONFIGURE_FORMS_COMPONENTS"   , "Clique em \"Configurar\" para ativar o monitoramento da transação nos componentes do servidor Forms."},
      {"FORMS_CONFIG_LOGIN_MSG","Especifique as informações de log-in do host para o administrador desta instância do Servidor Forms."},
      {"FORMS_CONFIG_LOGIN_WARNING","Log-in não foi bem-sucedido."},
      {"GET_FORMS_SECTION_ERROR","Erro ao obter as informações das seções de configuração do Forms."},
      {"INSTALL_RECORDER_JAR_ERROR","Erro ao copiar os arquivos jar do gravador do Forms." },
      {"CONFIG_FORMS_SECTION_ERROR","Erro ao atualizar o arquivo de configuração do Forms."},
      {"FORMS_SECTION_CONFIG_TXT","Configure o arquivo de configuração do Forms para ativar o Monitoramento de Desempenho do Usuário Final nas seções específicas."},
      {"SECTION_CONFIGURATION_MESSAGE" , "Você pode ativar ou desativar o monitoramento da transação nas seções específicas definidas no arquivo de configuração do Forms."},
      {"NO_SECTION_CONFIGURATION_AVAILABLE" , "Não Há Dados de Configuração em Nível de Seção Disponíveis"},
      {"SECTION_CONFIGURATION_TIP", "As seções de configuração listadas aqui foram definidas no formsweb.cfg. " },
      {"FORMS_CONFIG_CONFIRM_MSG","Configurando o servidor Forms para monitoramento da transação. Tem certeza de que deseja continuar?"},
      {"FORMS_RECORDER_INSTALLED_MSG", "Este servidor Forms já foi configurado com o gravador da transação Forms."},
      {"FORMS_CONFIG_COMPLETED_MSG", "Configuração do Forms para Monitoramento da Transação Forms concluída com sucesso."},

      /* Configuration Wizard NLS messages */

      {"FORMS_EUM_CONFIG_COMPLETED_MSG" , "Configuração do Forms para Monitoramento de Desempenho do Usuário Final concluída com sucesso."},
      {"MONITORING_CONFIG" , "Configuração de Monitoramento para {0}"},
      {"ADD_SECTION" , "Adicionar Nova Seção"},
      {"REMOVE_SECTION" , "Remover Seção"},
      {"INVALID_SECTION_NAME_ERROR" , "O nome da nova seção não pode estar vazio!"},
      {"SECTION_NAME_CONFLICT_ERROR" , "Conflito de nome de seção: {0}"},


      {"CONFIGURE_FORMS_FOR_EUM_LOGIN","Configurar {0} para Monitoramento de Desempenho do Usuário Final: Log-in"},

      {"CONFIGURE_FORMS_SECTION_FOR_EUM","Configurar {0} para Monitoramento de Desempenho do Usuário Final: Seções de Configuração"},
      {"EUM_URL" , "URL do Monitoramento de Desempenho do Usuário Final"},

      {"INVALID_EUM_URL_ERROR","Informe um Monitoramento de Desempenho do Usuário Final Válido para Ativação!"},
      {"FORMS_EUMCONFIG_CONFIRM_MSG","Tem certeza de que deseja continuar?"},

      /* Buttons labels */

      {"RECORD", "Registrar"},
      {"FORMS_TRANS_START_REC" , "Iniciar"},
      {"FORMS_TRANS_REC_AGAIN" , "Registrar Novamente"},


      {"TXN_NOT_RECORDED","A transação não foi gravada com sucesso. Certifique-se de que o seu servidor do Forms foi configurado corretamente no gravador da transação."},
      {"YES" , "Sim"},
      {"NO" , "Não"},


      {"CONF_FORMSAPP_APACHE","Configurar Servidor Web: {0}"},
      {"FORMS_ACTIONS_WATCHLIST","Lista de Controle das Ações do Forms"},
      {"FORMS_ACTIONS_WATCHLIST_DESC","A Lista de Controle mede o tempo de resposta do usuário final das ações críticas do Forms, conforme identificado pelo administrador do Forms Application. Essa é uma medida do tempo de resposta de desempenho da aplicação Forms com base em uma perspectiva dos usuários finais. O tempo de resposta inclui o tempo total obtido de uma ação do Forms a ser concluída."},
      {"NO_FORMS_ACTIONS_WATCHLIST" , "Não Há Ação do Forms Definida para Lista de Controle"},
      {"NAME_HDR","Nome"},
      {"TYPE_HDR","Tipo"},

      {"CURRENT_STATUS" ,"Status"},
      {"MONITORING_STATUS","Status de Monitoramento"},

      {"ENABLE_MONITORING","Ativar Monitoramento"},

      {"MENU_ITEM_SELECTED", "Item do menu \"{0}\" selecionado na Janela \"{1}\"."},
      {"ALERT_DISMISSED", "Alerta \"{0}\" ignorado na Janela \"{1}\"."},
      {"TEXTBOX_CHANGED", "O texto a seguir foi digitado no objeto \"{0}\" : \"{1}\" na Janela \"{2}\"."},
      {"BUTTON_PRESSED", "Botão \"{0}\" pressionado na Janela \"{1}\"."},
      {"CHECKBOX_CHANGED", "O valor da caixa de seleção \"{0}\" agora é \"{1}\" na Janela \"{2}\"."},
      {"FORMS_RECORDING_MISSING_ERROR" , "A transação Forms não foi registrada." },
      {"FORMS_RECORDING_TYPE_MISSING_ERROR" , "O tipo de registro da transação Forms não foi encontrado." },
      {"FORMS_SERVER_HOST_MISSING_ERROR" , "O host do servidor Forms é necessário no modo de soquete." } ,
      {"FORMS_SERVER_PORT_MISSING_ERROR" , "A porta do servidor Forms é necessária no modo soquete."},
      {"APPS_LINK_PROPERTY_MISSING_ERROR" , "Propriedade alvo não encontrada para {0}: link de configuração necessário para a configuração do Oracle Application Manager."},
      {"APPS_JARLOCATION_PROPERTY_MISSING_ERROR" , "Propriedade alvo não encontrada para {0}: Localização jar dos forms necessária para a configuração."},
      {"IE_REQ_INFO" , "É necessário o Microsoft Internet Explorer 5.0 ou mais recente para gravar uma Transação Forms. O botão correspondente está desativado neste browser."},
      {"RACE_CONDITION_ERROR" , "Uma condição de descontrole ocorreu ao gravar a transação. Grave novamente." },
      {"RECORDER_VERSION_MISMATCH_ERROR","O gravador da transação do Forms tem uma versão diferente da versão aceitável {0}." },
      {"INVALID_PORT_ERROR", "Número de porta inválido {0}."}
  };

}
