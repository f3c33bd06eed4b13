/*
 * Supplies Brazilian Portuguese display strings for the metric baseline pages as key/value pairs
 * that the standard Java resource bundle machinery looks up by key. The bundle machinery creates
 * the class reflectively through its public no-argument constructor, calls getContents to get the
 * shared s_contents table, and turns that table into its own key map before answering lookups.
 * Callers never touch the table directly; they ask the bundle for a key such as ACTION_CREATE and
 * get "Criar" back. Keys that are absent here fall through to the parent bundle in the locale
 * chain, and the base class handles that.
 */
package oracle.sysman.eml.rsc.bsln;

import java.util.ListResourceBundle;

/**
 * Only the data table and getContents are defined here. getString, getObject, getKeys,
 * handleGetObject and the parent fallback all come from ListResourceBundle. The _pt_BR suffix on
 * the class name is what ResourceBundle.getBundle matches when it resolves a Brazilian Portuguese
 * locale against the shared base name, so renaming the class breaks that lookup.
 */
public class EmBaselineMsg_pt_BR extends ListResourceBundle 
{
	
   /**
    * ResourceBundle.getBundle creates bundle classes by reflection, so this public constructor
    * with no parameters must stay. A constructor that takes arguments, or one that is not public,
    * would stop the bundle from loading for this locale, and lookups would silently fall back to a
    * less specific bundle.
    */
   public EmBaselineMsg_pt_BR() {
      // This explicit call only runs the ListResourceBundle constructor, which leaves the lookup
      // map unbuilt. The table is not read until the bundle first needs it.
      super();
   }
   
   	/**
   	 * ListResourceBundle calls this to get the raw pairs and builds its lookup map from them. It
   	 * does that lazily, when the first key is requested or the key set is enumerated, rather than
   	 * on every lookup.
   	 */
   	public Object[][] getContents()
   	{
      // Returns the single static array itself, so every call and every instance sees the same
      // table. Entries are read through this method, so changes to s_contents show up in lookups
      // made after the base class builds its map.
      return s_contents;
   	}
   
   	public static final Object[][] s_contents =
   	{
      	// Brazilian Portuguese translations
      	{ "TITLE_MANAGEBASELINING", "Linhas de Base de Métrica" },
      	{ "TITLE_ALLBASELINES", "Gerenciar Linhas de Base de Métrica Estática" },
      	{ "TITLE_REGISTERDATASOURCES", "Registrar M\u00e9tricas de Linha de Base" },
      	{ "TITLE_NORMALIZATION","M\u00e9tricas Normalizadas da Linha de Base" },
      	{ "TITLE_NORMALIZEDBASELINE", "M\u00e9tricas Normalizadas da Linha de Base: {0}" },
      	{ "TITLE_CONFIGNORMALIZATION", "Configurar M\u00e9tricas de Normaliza\u00e7\u00e3o: {0}" },
      	{ "TITLE_CONFIGCUSTOMNNORMALIZATION", "Configurar Intervalo de Normaliza\u00e7\u00e3o: {0}" },
      	{ "TITLE_CREATEBASELINE", "Criar Linha de Base de M\u00e9trica Est\u00e1tica" },
      	{ "TITLE_VIEWPARAMETERS", "Gerenciar Limites Adaptativos" },
      	{ "TITLE_BASELINETHRESHOLDS", "Gerenciar Limites Adaptativos: {0}" },
     	{ "TITLE_SUPPLYPARAMETERS", "Configurar Limites Adaptativos: {0}" },
      	{ "TITLE_METRICSTATISTICS", "Visualiza\u00e7\u00e3o de Estat\u00edsticas da Linha de Base" },
      	{ "TITLE_CREATINGBASELINE", "Criando Linha de Base Est\u00e1tica" },
      	{ "TITLE_ACTIVATINGBASELINE", "Ativando Linha de Base" },
      	
      	{ "HEADER_BASELINE", "Linha de base: {0}" },
      	{ "HEADER_CHANGEACTIVE", "Selecionar Linha de Base Ativa" },
      	{ "HEADER_METRICSELECTION", "Sele\u00e7\u00e3o de M\u00e9trica de Linha de Base" },
      	{ "HEADER_REGISTERED", "M\u00e9tricas de Linhas de Base Registradas" },
      	{ "HEADER_UNREGISTERED", "M\u00e9tricas de Linhas de Base N\u00e3o Registradas" },
      	{ "HEADER_TIMESELECTION", "Sele\u00e7\u00e3o de Hor\u00e1rio" },
      	{ "HEADER_NORMALIZEDBASELINE_CHANGEDISPLAY","Alterar Exibi\u00e7\u00e3o de Valores de M\u00e9trica Normalizados" },
      	{ "HEADER_CREATEBASELINE_GENERAL","Geral" },
      	{ "HEADER_CREATEBASELINE_TIMEPERIOD", "Per\u00edodo" },
      	{ "HEADER_CREATEBASELINE_TIMEPARTITIONING", "Grupo de Hor\u00e1rios" },
      	{ "HEADER_CREATEBASELINE_SUMMARY", "Visualizar Estat\u00edsticas" },
      	{ "HEADER_VIEWEDIT_THRESHOLDS", "Editar Par\u00e2metros de Alerta da Linha de Base" },
      	
      	{ "TIP_EMPTY_DATE", "Deixar em branco para usar o hor\u00e1rio atual" },
      	{ "TIP_DAYTIME_DEF", "As horas do dia v\u00e3o das 7:00 \u00e0s 19:00." },
      	{ "TIP_WEEKEND_DEF", "Fim de Semana \u00e9 S\u00e1bado e Domingo." },
      	{ "TIP_MOVING","Linhas de base m\u00f3veis (recomendadas) acomodam sistemas em evolu\u00e7\u00e3o." },
      	
		{ "DESC_BASELINEDEFINITION", "Uma linha de base est\u00e1tica \u00e9 um per\u00edodo fixo nomeado associado ao alvo e usado como refer\u00eancia para avaliar o desempenho do alvo. As estat\u00edsticas s\u00e3o calculadas durante o per\u00edodo da linha de base para m\u00e9tricas-alvo espec\u00edficas. Crie linhas de base est\u00e1ticas se o seu sistema tenha diferentes padr\u00f5es de uso para diversas fases do seu ciclo de neg\u00f3cios." },
		{ "DEF_BASELINETIMEPERIOD", "Um per\u00edodo de linha de base est\u00e1tico \u00e9 um per\u00edodo fixo no passado que tem no m\u00ednimo 7 dias." },
		{ "DESC_BASELINETIMEPERIOD", "As linhas de base est\u00e1ticas podem capturar e preservar per\u00edodos importantes para compara\u00e7\u00e3o futura. Por exemplo, um per\u00edodo de pico de carga de processamento pode ser \u00fatil para linha de base." },
		{ "DEF_BASELINEPARTITION", "Divida o per\u00edodo em grupos, de acordo com ciclos de uso esperado di\u00e1rio e semanal." },
		{ "DESC_BASELINEPARTITION", "O grupo de hor\u00e1rios permite que as linhas de base se ajustem a padr\u00f5es de uso c\u00edclico di\u00e1rio ou semanal. Selecione grupo de hor\u00e1rios para agregar dados com base em varia\u00e7\u00f5es de uso esperadas; por exemplo, por dias da semana e finais de semana. Os grupos maiores agregam mais dados e geram estimativas estat\u00edsticas mais adequadas. Os grupos menores permitem uma separa\u00e7\u00e3o mais detalhada de dados de m\u00e9trica em grupos estatisticamente semelhantes." },
		{ "DESC_BASELINEUSAGE","Calcula estat\u00edsticas usando op\u00e7\u00f5es de grupo e per\u00edodo candidato para determinar se h\u00e1 dados suficientes para configurar limites de alerta estat\u00edsticos b\u00e1sicos. A distribui\u00e7\u00e3o de valores m\u00e9tricos entre os grupos de hor\u00e1rios selecionados pode ser vista clicando no \u00edcone Detalhes. Essa op\u00e7\u00e3o \u00e9 \u00fatil para detectar padr\u00f5es de uso c\u00edclico que podem ser levados em considera\u00e7\u00e3o no grupo de hor\u00e1rios. Se houver dados insuficientes, amplie o per\u00edodo ou aumente os grupos para agregar estat\u00edsticas entre amostras de dados maiores." },
		{ "DESC_BULKSETTHRESHOLDS", "Selecione o tipo de limite e defina par\u00e2metros de limite para as m\u00e9tricas selecionadas." },
		{ "DESC_METRICVALUEDISTRIBUTION","Os percentis medidos (.50, .95 e .99) s\u00e3o exibidos em tons mais escuros. Os percentis estimados (.999 e .9999) s\u00e3o exibidos em tons de cinza." },
		{ "DESC_METRICSELECTION", "Selecione tr\u00eas m\u00e9tricas de cada categoria para exibi-las na p\u00e1gina de m\u00e9tricas normalizadas da linha de base." },
		      	    
		{ "ACTION_ENABLECOLLECTION", "Ativar Linhas de Base de M\u00e9trica" },
		{ "ACTION_DISABLECOLLECTION", "Desativar Linhas de Base de M\u00e9trica" },
        { "ACTION_CHANGEAWRRETENTION", "(Alterar Reten\u00e7\u00e3o do AWR)" },
        { "ACTION_REGISTERDATASOURCES", "Registrar M\u00e9tricas" },
        { "ACTION_MANAGESTATIC", "Gerenciar Linhas de Base Est\u00e1ticas" },
        { "ACTION_RESET", "Reverter" },
        { "ACTION_REGISTER", "Registrar" },
        { "ACTION_DEREGISTER", "Cancelar registro" },
        { "ACTION_ASSESS", "Testar Tudo" },
        { "ACTION_CREATE", "Criar" },
        { "ACTION_ACTIVATE", "Ativar" },
        { "ACTION_DEACTIVATE", "Desativar" },
        { "ACTION_DROP", "Deletar" },
        { "ACTION_EDITPARAMSASGROUP", "Editar" },
		{ "ACTION_EDITTHRESHOLDS", "Definir Limites Adaptativos" },
		{ "ACTION_SETTHRESHOLDS", "Definir Limites" },
		{ "ACTION_CLEARTHRESHOLDS", "Limpar" },
		{ "ACTION_COMPUTESTATISTICS", "Calcular Estat\u00edsticas" },
		{ "ACTION_REVIEWSTATISTICS", "Verificar Estat\u00edsticas" },
		{ "ACTION_LONG_LEAVETHRESHOLDS", "Preservar limite anterior" },
		{ "ACTION_LONG_CLEARTHRESHOLDS", "Suprimir alertas" },
		{ "ACTION_CONFIGURE", "Configurar" },
		
		{ "CHOICE_SETTHRESHOLDS", "Limite baseado em: {0}" },
		{ "CHOICE_HIGHDAMP", "Alto" },
		{ "CHOICE_MEDIUMDAMP", "M\u00e9dio" },
		{ "CHOICE_LOWDAMP", "Baixo" },
		{ "CHOICE_NDAYS", " {0,number,integer} dias" },
		{ "CHOICE_MANUAL_REFRESH", "Tempo Real: Atualiza\u00e7\u00e3o Manual" },
		{ "CHOICE_ONE_MINUTE_REFRESH", "Tempo Real: 1 Minuto de Renova\u00e7\u00e3o" },
		{ "CHOICE_FIVE_MINUTE_REFRESH", "Tempo Real: 5 Minutos de Renova\u00e7\u00e3o" },
		{ "CHOICE_CUSTOM", "Hist\u00f3rico" },
		{ "CHOICE_NOTCONFIGURED", "Nenhuma linha de base ativa" },
		
        { "SUMMARY_REGISTEREDMETRICS", "M\u00e9tricas Registradas" },
        { "SUMMARY_UNREGISTEREDMETRICS", "M\u00e9tricas N\u00e3o Registradas" },
      	{ "LINK_NORMALIZEDMETRICS", "Valores de M\u00e9trica Normalizados" },
      	{ "MESSAGE_VIEW_DATA", "Exibir Dados" },
		{ "MESSAGE_TESTWINDOW", "Tamanho da Janela de Dados do Teste" },
		{ "MESSAGE_NONEFOUND", "N\u00e3o h\u00e1 linhas de base est\u00e1ticas" },
		{ "MESSAGE_NOMETRICSSELECTED", "Nenhuma m\u00e9trica selecionada" },
		{ "MESSAGE_NOREGISTERED", "Nenhuma m\u00e9trica registrada" },
		{ "MESSAGE_NOUNREGISTERED", "Nenhuma m\u00e9trica n\u00e3o registrada" },
		{ "MESSAGE_POPULATESTATISTICS", "Calcular Estat\u00edsticas para preencher esta tabela" },
		
		{ "MESSAGE_INVALID_BASELINEDEF", "Esta defini\u00e7\u00e3o de linha de base est\u00e1tica n\u00e3o \u00e9 v\u00e1lida." },
		{ "MESSAGE_INVALID_BASELINESEL", "Nenhuma linha de base foi selecionada." },
		{ "MESSAGE_INVALID_THRESHOLDS", "Esta combina\u00e7\u00e3o de valores de par\u00e2metros de limite n\u00e3o \u00e9 v\u00e1lida." },
		{ "MESSAGE_INVALID_INTERVAL", "O intervalo de tempo selecionado n\u00e3o \u00e9 v\u00e1lido." },

		{ "MESSAGE_INLINE_NOEMPTYBASELINENAME", "O Nome da Linha de Base n\u00e3o pode ficar vazio" },
		{ "MESSAGE_INLINE_NONAMESELECTED", "Deve ser selecionado um Nome de Linha de Base." },
		{ "MESSAGE_INLINE_NONEGATIVEDAYS", "N\u00famero de Dias deve ser >= {0}" },
		{ "MESSAGE_INLINE_NOINTERVALSELECTED", "Um intervalo m\u00f3vel deve ser selecionado." },
		{ "MESSAGE_INLINE_BEGINBEFOREEND", "O Dia de In\u00edcio deve ser pelo menos {0} dias anterior ao Dia de T\u00e9rmino" },
		{ "MESSAGE_INLINE_ENDAFTERBEGIN", "O Dia de T\u00e9rmino deve ser pelo menos {0} dias posterior ao Dia de In\u00edcio" },
		{ "MESSAGE_INLINE_BEGINFORMAT", "O Dia de In\u00edcio n\u00e3o pode ter parse" },
		{ "MESSAGE_INLINE_ENDFORMAT", "Dia de T\u00e9rmino n\u00e3o pode ter parse" },
		{ "MESSAGE_INLINE_DAYSFORMAT", "N\u00famero de Dias n\u00e3o pode sofrer parse" },
		{ "MESSAGE_INLINE_NOTBOTHNULL", "Especifique ao menos um N\u00edvel Cr\u00edtico e de Advert\u00eancia" },
		{ "MESSAGE_INLINE_NONEGATIVEPCT", "Os percentuais de limite n\u00e3o podem ser negativos" },
		{ "MESSAGE_INLINE_POSITIVECNT", "A contagem de ocorr\u00eancias deve ser positiva" },
		{ "MESSAGE_INLINE_NOTANUMBER", "\"{0}\" n\u00e3o \u00e9 um n\u00famero v\u00e1lido." },
		{ "MESSAGE_INSUFFICIENT_PRIVS", "Voc\u00ea n\u00e3o tem os privil\u00e9gios necess\u00e1rios para executar esta opera\u00e7\u00e3o" },
		{ "MESSAGE_ENABLE_TO_CONFIG1", "As Linhas de Base de M\u00e9trica est\u00e3o desativadas para esta inst\u00e2ncia de banco de dados." },
      	{ "MESSAGE_ENABLE_TO_CONFIG2", "Ativar as linhas de base de m\u00e9trica faz com que um pequeno conjunto de m\u00e9tricas de desempenho da inst\u00e2ncia seja mantido no Reposit\u00f3rio de Carga de Trabalho Autom\u00e1tico. Clique no bot\u00e3o Ativar Linhas de Base de M\u00e9trica para ativar o recurso agora." },
      	{ "MESSAGE_CONF_REGISTER", "A m\u00e9trica selecionada foi registrada para a(s) linha(s) de base deste alvo." },
        { "MESSAGE_CONF_DEREGISTER", "O registro das m\u00e9tricas selecionadas foi cancelado da(s) linha(s) de base deste alvo." },
        { "MESSAGE_CONF_CREATE", "Linha de base \"{0}\" criada." },
		{ "MESSAGE_CONF_ACTIVATE", "Linha de base \"{0}\" ativada." },
		{ "MESSAGE_CONF_DEACTIVATE", "Linha de base \"{0}\" desativada." },
		{ "MESSAGE_CONF_DROP", "Linha de base \"{0}\" eliminada." },
		{ "MESSAGE_CONF_ENABLECOLLECTION", "Linha de base de m\u00e9trica ativada." },
		{ "MESSAGE_CONF_DISABLECOLLECTION", "Linha de base de m\u00e9trica desativada." },
		{ "MESSAGE_DENY_ACTIVATE", "Linha de base \"{0}\" n\u00e3o ativada." },
		{ "MESSAGE_DENY_DEACTIVATE", "Linha de base \"{0}\" n\u00e3o desativada." },
		{ "MESSAGE_DENY_DROP", "Linha de base \"{0}\" n\u00e3o eliminada." },
		{ "MESSAGE_DENY_ENABLECOLLECTION", "A linha de base de m\u00e9trica n\u00e3o est\u00e1 ativada." },
		{ "MESSAGE_DENY_DISABLECOLLECTION", "A linha de base de m\u00e9trica n\u00e3o est\u00e1 desativada." },
		{ "MESSAGE_CONF_SETTHRESHOLDS", "Limites da linha de base \"{0}\" atualizados." },
        { "MESSAGE_ERROR_REGISTER", "A m\u00e9trica selecionada n\u00e3o p\u00f4de ser registrada para a(s) linha(s) de base do alvo." },
		{ "MESSAGE_ERROR_DEREGISTER", "O registro da m\u00e9trica selecionada n\u00e3o p\u00f4de ser cancelado para a(s) linha(s) de base do alvo." },
		{ "MESSAGE_ERROR_ASSESS", "N\u00e3o foi poss\u00edvel concluir a avalia\u00e7\u00e3o da m\u00e9trica." },
		{ "MESSAGE_ERROR_COMPUTE", "N\u00e3o foi poss\u00edvel calcular as estat\u00edsticas para esta defini\u00e7\u00e3o de linha de base." },
		{ "MESSAGE_ERROR_CREATE", "N\u00e3o foi poss\u00edvel criar a linha de base \"{0}\"." },
		{ "MESSAGE_ERROR_ACTIVATE", "N\u00e3o foi poss\u00edvel ativar a linha de base \"{0}\"." },
		{ "MESSAGE_ERROR_DEACTIVATE", "N\u00e3o foi poss\u00edvel desativar a linha de base \"{0}\"." },
		{ "MESSAGE_ERROR_DROP", "N\u00e3o foi poss\u00edvel eliminar a linha de base \"{0}\"." },
		{ "MESSAGE_ERROR_SETTHRESHOLDS", "A linha de base \"{0}\" n\u00e3o p\u00f4de aceitar atualiza\u00e7\u00f5es de limite." },
		{ "MESSAGE_ERROR_ENABLECOLLECTION", "N\u00e3o foi poss\u00edvel ativar a linha de base da m\u00e9trica para este alvo." },
		{ "MESSAGE_ERROR_DISABLECOLLECTION", "N\u00e3o foi poss\u00edvel desativar a linha de base da m\u00e9trica para este alvo." },
		{ "MESSAGE_ERROR_PREPARINGPAGE", "Ocorreu um erro inesperado durante a prepara\u00e7\u00e3o do conte\u00fado desta p\u00e1gina." },
		{ "MESSAGE_ERROR_BAD_INTERVAL", "A Data Final deve ser posterior \u00e0 Data Inicial." },
		{ "MESSAGE_WARNING_ENABLECOLLECTION", "A linha de base de m\u00e9trica est\u00e1 ativada, mas s\u00f3 at\u00e9 a reinicializa\u00e7\u00e3o da inst\u00e2ncia. Para ativar a linha de base de m\u00e9trica nas reinicializa\u00e7\u00f5es de inst\u00e2ncia, alterne para a inicializa\u00e7\u00e3o SPFILE ou edite o arquivo init.ora conforme documentado." },
		{ "MESSAGE_CONSEQ1_ACTIVATE", "A ativa\u00e7\u00e3o de uma linha de base permite a defini\u00e7\u00e3o automatizada de limites de alerta calculados com par\u00e2metros de alerta de linha de base e estat\u00edsticas de grupo de hor\u00e1rios de linha de base. A linha de base ativa anterior ser\u00e1 desativada. Os limites de alerta baseados na nova linha de base ativa ser\u00e3o definidos imediatamente." },
		{ "MESSAGE_CONSEQ2_ACTIVATE", "A ativa\u00e7\u00e3o de uma linha de base de janela m\u00f3vel far\u00e1 com que o sistema calcule novas estat\u00edsticas de grupo de hor\u00e1rios todas as noites para os limites do dia seguinte." },
		{ "MESSAGE_CONSEQ1_DEACTIVATE", "A desativa\u00e7\u00e3o da linha de base ativa encerrar\u00e1 a defini\u00e7\u00e3o autom\u00e1tica de limites de alerta e remover\u00e1 limites existentes." },
		{ "MESSAGE_CONSEQ2_DEACTIVATE", "As estat\u00edsticas para uma linha de base de janela m\u00f3vel n\u00e3o ser\u00e3o calculadas se a linha de base estiver desativada." },
		{ "MESSAGE_CONSEQ1_DROP", "A elimina\u00e7\u00e3o de uma linha de base \u00e9 irrevers\u00edvel." },
		{ "MESSAGE_CONSEQ2_DROP", "A elimina\u00e7\u00e3o da linha de base ativa encerrar\u00e1 a defini\u00e7\u00e3o autom\u00e1tica de limites de alerta e remover\u00e1 limites existentes." },
		{ "MESSAGE_CONSEQ1_ENABLECOLLECTION", "A ativa\u00e7\u00e3o de linhas de base m\u00e9tricas para o alvo gera desperd\u00edcio de espa\u00e7o e aumenta os custos de processamento." },
		{ "MESSAGE_CONSEQ1_DISABLECOLLECTION", "A desativa\u00e7\u00e3o de linhas de base m\u00e9tricas para o alvo desativa a coleta m\u00e9trica e o c\u00e1lculo de estat\u00edsticas." },
		{ "MESSAGE_CREATINGBASELINE", "A linha de base est\u00e1tica est\u00e1 sendo criada." },
		{ "MESSAGE_JUSTIFY_CREATINGBASELINE", "A cria\u00e7\u00e3o de uma linha de base estat\u00edstica inclui o c\u00e1lculo imediato de estat\u00edsticas." },
		{ "MESSAGE_ACTIVATINGBASELINE", "A linha de base est\u00e1 sendo ativada." },
		{ "MESSAGE_JUSTIFY_ACTIVATINGBASELINE", "A ativa\u00e7\u00e3o de uma linha de base define limites de alerta imediatamente. As linhas de base de janela m\u00f3vel tamb\u00e9m recalculam estat\u00edsticas." },
		{ "MESSAGE_INFO_NOACTIVEBASELINE", "No momento, n\u00e3o h\u00e1 linha de base ativa para este alvo. Ative a linha de base na p\u00e1gina Linhas de Base de M\u00e9tricas para usar esta exibi\u00e7\u00e3o." },
		{ "MESSAGE_ERROR_PAGE_UNHANDLED", "A p\u00e1gina {0} n\u00e3o pode ser tratada." },
		{ "MESSAGE_ERROR_PAGEVIEW_MALFORMED", "A classe de exibi\u00e7\u00e3o da p\u00e1gina {0} n\u00e3o \u00e9 {1}." },
		{ "MESSAGE_ERROR_EVENT_UNHANDLED", "O evento {0} n\u00e3o pode ser tratado." },
		{ "MESSAGE_ERROR_NOSUCHBASELINE", "A linha de base \"{0}\" n\u00e3o existe mais." },
		{ "MESSAGE_INFO_NOACTIVEBASELINE", "No momento, n\u00e3o h\u00e1 linha de base ativa para este alvo. Ative a linha de base na p\u00e1gina Linhas de Base de M\u00e9tricas para usar esta exibi\u00e7\u00e3o." },
		{ "MESSAGE_INFO_NOSTATISTICS", "N\u00e3o est\u00e3o sendo calculadas estat\u00edsticas para esta linha de base. Talvez n\u00e3o tenham sido encontradas estat\u00edsticas m\u00e9tricas para uma linha de base de janela m\u00f3vel inativa ou talvez haja dados m\u00e9tricos recentes insuficientes." },
		{ "MESSAGE_INFO_NOMETRICDATA", "N\u00e3o h\u00e1 dados m\u00e9tricos para este alvo no per\u00edodo de tempo selecionado. Selecione uma janela de tempo durante a qual a coleta m\u00e9trica foi ativada." },
		{ "MESSAGE_INFO_INSUFFICIENTMETRICDATA", "No tempo especificado, h\u00e1 dados m\u00e9tricos insuficientes para produzir estat\u00edsticas significativas em rela\u00e7\u00e3o aos grupos." },


		{ "CONFIRM_ACTIVATE", "Tem certeza de que deseja ativar esta linha de base?" },
		{ "CONFIRM_DEACTIVATE", "Tem certeza de que deseja desativar esta linha de base?" },
		{ "CONFIRM_DROP", "Tem certeza de que deseja eliminar esta linha de base?" },
		{ "CONFIRM_ENABLECOLLECTION", "Tem certeza de que deseja ativar linhas de base neste alvo?" },
		{ "CONFIRM_DISABLECOLLECTION", "Tem certeza de que deseja desativar as linhas de base deste alvo?" },
		
		{ "STATUS_COMPUTINGSTATISTICS", "Gerando visualiza\u00e7\u00e3o de estat\u00edsticas. Aguarde." },
		{ "STATUS_CREATINGBASELINE", "Cria\u00e7\u00e3o de linha de base em andamento. Aguarde." },
		{ "STATUS_ACTIVATINGBASELINE", "Ativa\u00e7\u00e3o da linha de base em andamento. Aguarde." },
      	
      	{ "ATTRNAME_NAME" ,"Nome" },
	  	{ "ATTRNAME_TYPE", "Tipo" },
	  	{ "ATTRNAME_INTERVAL", "Per\u00edodo" },
	  	{ "ATTRNAME_INTERVALBEGIN", "Dia de In\u00edcio" },
	  	{ "ATTRNAME_INTERVALFROM", "De" },
	  	{ "ATTRNAME_INTERVALEND", "Dia de T\u00e9rmino" },
	  	{ "ATTRNAME_INTERVALTO", "At\u00e9" },
	  	{ "ATTRNAME_INTERVALDAYS", "N\u00famero de Dias" },
	  	{ "ATTRNAME_SUBDIVIDEDBY", "Grupo de Hor\u00e1rios" },
	  	{ "ATTRNAME_SUBDIVIDEDBYDAY", "Grupo de Dias" },
	  	{ "ATTRNAME_SUBDIVIDEDBYWEEK", "Grupo de Semanas" },
	  	{ "ATTRNAME_SUBDIVISION", "Grupo de Hor\u00e1rios" },
	  	{ "ATTRNAME_ACTIVESTATUS", "Status" },
        { "ATTRNAME_REGISTRATION_STATUS", "Status" },
        { "ATTRNAME_TOTALVALUES", "Valores Totais" },
        { "ATTRNAME_DISTINCTVALUES", "Valores Distintos" },
        { "ATTRNAME_TESTRESULTS", "Resultados" },
        { "ATTRNAME_METRICNAME", "Nome da M\u00e9trica" },
        { "ATTRNAME_THRESHOLDTYPE", "Tipo de Limite" },
        { "ATTRNAME_WARNINGLEVEL", "N\u00edvel de Advert\u00eancia" },
	  	{ "ATTRNAME_CRITICALLEVEL", "N\u00edvel Cr\u00edtico" },
	  	{ "ATTRNAME_OCCURRENCES","Ocorr\u00eancias" },
		{ "ATTRNAME_NODATAACTION", "A\u00e7\u00e3o de Dados Insuficientes" },
		{ "ATTRNAME_DATASUFFICIENCY", "Sufici\u00eancia de Dados" },
		{ "ATTRNAME_METRICSTATMODELFIT", "Dados Suficientes" },
		{ "ATTRNAME_METRICSTATDETAILS", "Detalhes" },
		{ "ATTRNAME_LONG_INSUFFICIENTDATAACTION", "A\u00e7\u00e3o limite para dados insuficientes:" },
		{ "ATTRNAME_BEGINTIME", "Hor\u00e1rio Inicial" },
		{ "ATTRNAME_ENDTIME", "Hor\u00e1rio de T\u00e9rmino" },
		{ "ATTRNAME_DAMPENING", "Redu\u00e7\u00e3o de Ru\u00eddo" },
		{ "ATTRNAME_ACCUMULATION", "\u00daltimos dados acumulados" }
   	};
}
