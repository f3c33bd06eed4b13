/*
 * Supplies Brazilian Portuguese display strings for the same keys as the Korean bundle in this
 * package, using the standard java.util.ResourceBundle mechanism. The static contents table is a
 * list of two-element rows, a String key followed by its String translation. getContents exposes
 * that table to ListResourceBundle, which loads it once into an internal map and serves getString,
 * getObject and getKeys from it. For Locale("pt", "BR"), ResourceBundle.getBundle picks this class
 * by its _pt_BR suffix before trying the _pt and base-name candidates. A request for plain
 * Locale("pt") does not select it. Keys cover report headings and column labels, then
 * security-compliance metric names with matching description keys.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * Keys are compared exactly, so case and underscores matter. getString("status") yields "Status do
 * Serviço de Gerenciamento", getString("Status") yields just "Status", and targetCount and
 * target_Count are separate entries with different labels. When getBundle also loaded bundles for
 * the pt or base name, they become parents, and a key not found here is searched for in them. If
 * no bundle in the chain has the key, MissingResourceException is thrown. Some keys intentionally
 * share text: delivery_time and total_delivery_time both map to "Tempo Médio de Entrega (ms)", and
 * Targets_not_uploading and targets both map to "Alvos não fornecem dados".
 */
public class oracle_emrep_ExtMsg_pt_BR extends ListResourceBundle
{



  /**
   * Called by ListResourceBundle, not by application code, the first time a lookup or key listing
   * needs the map. Each row is read in table order, with element 0 as the key and element 1 as the
   * value. Loading throws NullPointerException if any key or value is null. If a key appeared
   * twice, the later row would silently win, so new entries need a key not already present. Added
   * rows must also match the Korean bundle's keys, or that locale falls back to a parent for them.
   * The metric description keys end in either _descr or _desc, and lookups must use the exact
   * suffix shown.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the static table itself, the same array for every instance and call, with no copying
    // done here. ListResourceBundle copies the rows into its own map on first use, so lookups
    // afterwards read that map rather than this array. Because each value is a String, callers may
    // use getString for every key here without a cast failure. The "Status" row maps the key to
    // identical text, so looking it up still returns a distinct value from this bundle rather than
    // falling back to a parent.
    return contents;
  }
  
  
  //<META i18n=true> 
  
  final static Object contents[][] =
  {
    
//=========================================================================================================//


    {
      "Response","Resposta"     
    }
    ,

    {    
      "Status","Status"
    },

    {
      "Message","Mensagem"
    },
    
//=========================================================================================================//    
    {
     "Management_Servlet_Status","Servlets de Gerenciamento Ativos"
    },
    {
      "servicename","Nome do Serviço de Gerenciamento"
    },
    {
      "since","Status desde"
    },
    {
      "status","Status do Serviço de Gerenciamento"
    },
    
//=========================================================================================================//
    {
      "loaderror","Último Erro de Carga"
    },
    
    {
      "load_backlog","Arquivos com Carga Pendente"
    },
    
    {
      "load_directory","Diretório do Carregador"
    },
    
    {
      "load_oldestfile","Arquivo Mais Antigo do Carregador"
    },
    {
      "notification_count","Notificações Processadas"
    },    
//========================================================================================================// 
    
    {
      "DBMS_Job_Status","Status do Job do DBMS"
    },
    {
      "jobName","Nome do Job DBMS"
    },
    
    {
      "jobUpDown","Job do DBMS Ativo/Inativo"
    },
    
    {
      "jobInvalidTime","Programa Inválido do Job DBMS "
    },
    
    {
      "jobprocessing","Tempo de Processamento do Job do DBMS (% da Última Hora)" 
    },
    
    {
      "jobthroughput","Throughput Por Segundo"
    },
    
    {
      "scheduled","Próximo Runtime Programado"
    },
//========================================================================================================//     

    {
      "lasterror","Último Erro"
    },

//========================================================================================================//      
    {
      "Notification_Performance","Desempenho de Notificação"
    },
    {
      "notificationUpDown","Notificação Ativa/Inativa"
    },
    
    {
      "notificationprocessing","Tempo de Processamento da Notificação (% da Última Hora)" 
    },    
    
    {
      "notificationthroughput","Throughput Por Segundo"  
    },
    
    {
      "waiting","Notificações em Espera"  
    },   

    {
      "delivery_avg","Tempo de Entrega da Notificação"  
    },   
//========================================================================================================//  
    
    {
      "Job_Dispatcher_Performance","Desempenho do Dispatcher de Job"
    }    ,
    
    {
      "joburl","Serviço de Gerenciamento do Dispatcher de Job"
    }  
  ,    
    
    {
      "processing","Tempo de Processamento do Dispatcher de Job, (% da Última Hora)"
    },    
    
    {
      "throughput","Etapas Por Segundo"
    },
    {
      "backlog","Média de Backlog da Etapa de Job do Dispatcher de Job"
    },
//========================================================================================================//  
    {
      "Configuration","Configuração"
    },  
    {
         "targetCount","Número de Alvos" 
    },
    {
         "userCount","Número de Administradores" 
    },
    {
         "roleCount","Número de Atribuições" 
    },
    {
         "groupCount","Número de Grupos" 
    },
    {
         "totalRepSpace","Total de Tablespaces do Repositório" 
    },
    {
         "usedRepSpace","Tablespace do Repositório Utilizado" 
    },
    
    {
         "targetAdditionRate","Taxa de Adição de Alvos (Última Hora)" 
    },
    {
         "userAdditionRate","Taxa de Adição de Usuários (Última Hora)" 
    },    
 //========================================================================================================// 
    {
      "Targets_not_uploading","Alvos não fornecem dados"
    },
    
    {
    
      "targets","Alvos não fornecem dados"
    },
    
    {
      "message", "Mensagem"
    },  
    
 //========================================================================================================//    
    
    {
      "Repository_sessions","Sessões do Repositório"
    },
    
    {
      "omsName","Nome do Serviço de Gerenciamento"
    },
    
    {
      "sessionCount","Contagem da Sessão"
    },
    
 //========================================================================================================//   
    {
      "Duplicate_targets","Alvos Duplicados"
    },
    
    
     {
       "target_Count","Contagem de Alvos"
     },
 //========================================================================================================//       

    
    
    {
      "Management_Loader_Status","Status do Carregador Ativo"
    },
    
    {
      "loadername","Nome do Carregador"
    },
    
    {
      "loader_processing_hour","Throughput do Carregador (linhas por hora)"
    },
    
    {
      "load_run","Runtime Total do Carregador na Última Hora (segundos)"
    },
    
    {
      "load_processing","Throughput do Carregador (linhas por segundo)"
    },
    
//========================================================================================================// 
    {
      "Repository_Job_Dispatcher","Dispatcher do Job do Repositório"  
    },
    
    {
         "repository_job_backlog","Média de Backlog da Etapa de Job do Dispatcher de Job"
    },    
    
//========================================================================================================//
    
    {
      "No_Agents","Agentes Ativos"  
    },
    
    {
      
       "agent_Count","Número de Agentes Ativos"
    },
    
    {
      "Agent_Status","Status do Agente"  
    },
    
    {
      "agent_name","Nome do Agente"  
    },
    
    {
      "restart_count", "Reiniciar Contagem"  
    },    
//========================================================================================================//   
    {
      "Notification_Method_Performance","Desempenho do Método de Notificação"
    },    
    {
      "method_type","Tipo de Método"
    },

    {
      "notifications_queued","Notificações em Espera"
    },

    {
      "delivery_time","Tempo Médio de Entrega (ms)"
    },
    {
      "total_delivery_time","Tempo Médio de Entrega (ms)"
    },   
//========================================================================================================//    
    
    {
      "Repo_Collection_Performance","Desempenho das Coletas do Repositório"
    },    
    {
      "repo_taskclass","Classe da tarefa"
    },

    {
      "repo_throughput","Throughput total entre workers"
    },

    {
      "repo_workers","Número de Workers"
    },
    {
      "repo_waiting","Coletas Aguardando para Serem Processadas"
    },
    {
      "repo_processing","Coletas Processadas"
    },   
    
    {
      "repo_duration","Duração da Coleta (segundos)"
    },
    

    
     // <<-- opp Management Metrics -->>

   
    {
      "oracle_emrep_tgt_sec_comp",     "Conformidade de Segurança de Alvo" /*NLS-MERGEABLE*/   
    },
     
     {
      "oracle_emrep_tgt_sec_comp_descr",     "Avalia a conformidade da política de segurança do alvo ao longo do tempo." /*NLS-MERGEABLE*/   
    },
    
    {
      "oracle_emrep_grp_sec_comp",     "Conformidade de Segurança de Grupo" /*NLS-MERGEABLE*/   
    },
     
     {
      "oracle_emrep_grp_sec_comp_descr",     "Avalia a conformidade da política de segurança do alvo de um grupo ao longo do tempo." /*NLS-MERGEABLE*/   
    },
    
    
    {
      "oracle_emrep_tgt_sec_viol_new",     "Novas Violações à Segurança do Alvo" /*NLS-MERGEABLE*/   
    },
     
     {
      "oracle_emrep_tgt_sec_viol_new_descr",     "Calcula o número de novas violações à política de segurança do alvo ao longo do tempo." /*NLS-MERGEABLE*/   
    },
    
    {
      "oracle_emrep_tgt_sec_viol_clrd",     "Violações à Segurança do Alvo Limpas" /*NLS-MERGEABLE*/   
    },
     
     {
      "oracle_emrep_tgt_sec_viol_clrd_descr",     "Calcula o número de violações à política de segurança do alvo limpas ao longo do tempo." /*NLS-MERGEABLE*/   
    },
    
    {
      "oracle_emrep_grp_sec_viol_new",     "Novas Violações à Segurança do Grupo" /*NLS-MERGEABLE*/   
    },
     
     {
      "oracle_emrep_grp_sec_viol_new_descr",     "Calcula o número de novas violações à política de segurança de um grupo ao longo do tempo." /*NLS-MERGEABLE*/   
    },
    
    {
      "oracle_emrep_grp_sec_viol_clrd",     "Violações à Segurança do Grupo Limpas" /*NLS-MERGEABLE*/   
    },
     
     {
      "oracle_emrep_grp_sec_viol_clrd_descr",     "Calcula o número de violações à política de segurança de um grupo limpas ao longo do tempo." /*NLS-MERGEABLE*/   
    },     

   
    
     
     {
       "oracle_emrep_object_target_guid",     "Guid de Alvos de Objetos" /*NLS-MERGEABLE*/   
     },

     {
       "oracle_emrep_object_target_guid_desc",     "Identifica o alvo da métrica desde que a métrica esteja no alvo EM Rep." /*NLS-MERGEABLE*/   
     },

  
     {
       "oracle_emrep_compliance_score",     "Pontuação de Conformidade" /*NLS-MERGEABLE*/   
     },

     {
       "oracle_emrep_compliance_score_desc",     "A pontuação de conformidade." /*NLS-MERGEABLE*/   
     },

    
    
     {
       "oracle_emrep_violation_level",     "Nível de Violação" /*NLS-MERGEABLE*/   
     },

     {
       "oracle_emrep_violation_level_desc",     "Nível de Violação." /*NLS-MERGEABLE*/   
     },

  
     {
       "oracle_emrep_new_violations",     "Novas Violações" /*NLS-MERGEABLE*/   
     },

     {
       "oracle_emrep_new_violations_desc",     "Novas Violações." /*NLS-MERGEABLE*/   
     },

   
      
     {
       "oracle_emrep_cleared_violations",     "Violações Limpas" /*NLS-MERGEABLE*/   
     },

     {
       "oracle_emrep_cleared_violations_desc",     "Violações Limpas." /*NLS-MERGEABLE*/   
     },

  
     
     
     {
       "oracle_emrep_grp_tgt_guid",     "Guid de Alvos de Grupos" /*NLS-MERGEABLE*/   
     },

     {
       "oracle_emrep_grp_tgt_guid_desc",     "Identifica o alvo do grupo da métrica desde que a métrica esteja no alvo EM Rep." /*NLS-MERGEABLE*/   
     },

  
      
     
     {
       "oracle_emrep_mem_tgt_type",     "Tipo de Alvo do Membro" /*NLS-MERGEABLE*/   
     },

     {
       "oracle_emrep_mem_tgt_type_desc",     "Identifica o tipo de alvo do membro." /*NLS-MERGEABLE*/   
     },

       

 // <<-- Management Metrics -->> 
    
    
//========================================================================================================// 


  };             
  //</META>
  
}
