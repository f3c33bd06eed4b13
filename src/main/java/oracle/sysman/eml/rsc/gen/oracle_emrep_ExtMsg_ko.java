/*
 * Supplies Korean display strings for a fixed set of lookup keys through the standard
 * java.util.ResourceBundle mechanism. The static contents table holds key/value pairs of plain
 * Strings, and getContents hands that table to ListResourceBundle, which reads it on the first
 * lookup and builds its own key-to-value map. After that, getString and getObject answer from that
 * map. Keys fall into groups: headings and column labels for management service, loader, job,
 * notification, configuration, repository session, agent and collection reports, followed by
 * security-compliance metric names, each paired with a description key. ResourceBundle.getBundle
 * reaches this class through its _ko suffix when the requested locale resolves to Korean.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * Lookups match the key strings exactly, including case: getString("status") returns "관리 서비스 상태"
 * while getString("Status") returns "상태", and "message" and "Message" are likewise separate
 * entries. If a parent bundle for a more general locale was loaded, a key absent from this table
 * is looked up there; otherwise getString throws MissingResourceException. Every value here is a
 * String, so getString works for any key. Several distinct keys share one translation, such as
 * jobthroughput and notificationthroughput, so editing one leaves the other unchanged.
 */
public class oracle_emrep_ExtMsg_ko extends ListResourceBundle
{



  /**
   * ListResourceBundle calls this override when it first needs its lookup map. It walks the rows
   * in order, taking element 0 as the key and element 1 as the value. A null key or value in any
   * row makes that loading throw NullPointerException. A key repeated later in the table would
   * replace the earlier value, so each row here keeps a distinct, non-null key and a non-null
   * String. Metric keys come in name/description pairs, but the suffix varies between _descr and
   * _desc, so callers must use the exact spelling.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the single static array rather than building a new one, so every call on every
    // instance hands back the same object, and ListResourceBundle copies its rows into its own map
    // on first use. The pt_BR bundle in this package lists the same keys in the same order, so
    // both locales define an identical key set.
    return contents;
  }
  
  
  //<META i18n=true> 
  
  final static Object contents[][] =
  {
    
//=========================================================================================================//


    {
      "Response","응답"     
    }
    ,

    {    
      "Status","상태"
    },

    {
      "Message","메시지"
    },
    
//=========================================================================================================//    
    {
     "Management_Servlet_Status","활성 관리 서블릿"
    },
    {
      "servicename","관리 서비스 이름"
    },
    {
      "since","이후 상태"
    },
    {
      "status","관리 서비스 상태"
    },
    
//=========================================================================================================//
    {
      "loaderror","마지막 로드 오류"
    },
    
    {
      "load_backlog","로드 보류 중인 파일"
    },
    
    {
      "load_directory","로더 디렉토리"
    },
    
    {
      "load_oldestfile","가장 오래된 로더 파일"
    },
    {
      "notification_count","처리된 통지"
    },    
//========================================================================================================// 
    
    {
      "DBMS_Job_Status","DBMS 작업 상태"
    },
    {
      "jobName","DBMS 작업 이름"
    },
    
    {
      "jobUpDown","DBMS 작업 작동/작동 중지"
    },
    
    {
      "jobInvalidTime","부적합한 DBMS 작업 일정"
    },
    
    {
      "jobprocessing","DBMS 작업 처리 시간(최근 시간에 대한 비율)" 
    },
    
    {
      "jobthroughput","초당 처리량"
    },
    
    {
      "scheduled","예정된 다음 런타임"
    },
//========================================================================================================//     

    {
      "lasterror","마지막 오류"
    },

//========================================================================================================//      
    {
      "Notification_Performance","통지 성능"
    },
    {
      "notificationUpDown","통지 작동/작동 중지"
    },
    
    {
      "notificationprocessing","통지 처리 시간(최근 시간에 대한 비율)" 
    },    
    
    {
      "notificationthroughput","초당 처리량"  
    },
    
    {
      "waiting","대기 중인 통지"  
    },   

    {
      "delivery_avg","통지 전달 시간"  
    },   
//========================================================================================================//  
    
    {
      "Job_Dispatcher_Performance","작업 할당자 성능"
    }    ,
    
    {
      "joburl","작업 할당자 관리 서비스"
    }  
  ,    
    
    {
      "processing","작업 할당자 처리 시간(최근 시간에 대한 비율)"
    },    
    
    {
      "throughput","초당 단계"
    },
    {
      "backlog","작업 할당자 작업 단계 평균 백로그"
    },
//========================================================================================================//  
    {
      "Configuration","구성"
    },  
    {
         "targetCount","대상 수" 
    },
    {
         "userCount","관리자 수" 
    },
    {
         "roleCount","롤 수" 
    },
    {
         "groupCount","그룹 수" 
    },
    {
         "totalRepSpace","총 저장소 테이블스페이스" 
    },
    {
         "usedRepSpace","사용된 저장소 테이블스페이스" 
    },
    
    {
         "targetAdditionRate","대상 추가 비율(최근 시간)" 
    },
    {
         "userAdditionRate","사용자 추가 비율(최근 시간)" 
    },    
 //========================================================================================================// 
    {
      "Targets_not_uploading","데이터를 제공하지 않는 대상"
    },
    
    {
    
      "targets","데이터를 제공하지 않는 대상"
    },
    
    {
      "message", "메시지"
    },  
    
 //========================================================================================================//    
    
    {
      "Repository_sessions","저장소 세션"
    },
    
    {
      "omsName","관리 서비스 이름"
    },
    
    {
      "sessionCount","세션 수"
    },
    
 //========================================================================================================//   
    {
      "Duplicate_targets","중복 대상"
    },
    
    
     {
       "target_Count","대상 수"
     },
 //========================================================================================================//       

    
    
    {
      "Management_Loader_Status","활성 로더 상태"
    },
    
    {
      "loadername","로더 이름"
    },
    
    {
      "loader_processing_hour","로더 처리량(시간당 행 수)"
    },
    
    {
      "load_run","최근 시간의 총 로더 런타임(초)"
    },
    
    {
      "load_processing","로더 처리량(초당 행 수)"
    },
    
//========================================================================================================// 
    {
      "Repository_Job_Dispatcher","저장소 작업 할당자"  
    },
    
    {
         "repository_job_backlog","작업 할당자 작업 단계 평균 백로그"
    },    
    
//========================================================================================================//
    
    {
      "No_Agents","활성 에이전트"  
    },
    
    {
      
       "agent_Count","활성 에이전트 수"
    },
    
    {
      "Agent_Status","에이전트 상태"  
    },
    
    {
      "agent_name","에이전트 이름"  
    },
    
    {
      "restart_count", "재시작 횟수"  
    },    
//========================================================================================================//   
    {
      "Notification_Method_Performance","통지 방식 성능"
    },    
    {
      "method_type","방식 유형"
    },

    {
      "notifications_queued","대기 중인 통지"
    },

    {
      "delivery_time","평균 전달 시간(밀리초)"
    },
    {
      "total_delivery_time","평균 전달 시간(밀리초)"
    },   
//========================================================================================================//    
    
    {
      "Repo_Collection_Performance","저장소 수집 성능"
    },    
    {
      "repo_taskclass","작업 클래스"
    },

    {
      "repo_throughput","총 작업자 처리량"
    },

    {
      "repo_workers","작업자 수"
    },
    {
      "repo_waiting","실행 대기 중인 수집"
    },
    {
      "repo_processing","처리된 수집"
    },   
    
    {
      "repo_duration","수집 기간(초)"
    },
    

    
     // <<-- opp Management Metrics -->>

   
    {
      "oracle_emrep_tgt_sec_comp",     "대상 보안 준수" /*NLS-MERGEABLE*/   
    },
     
     {
      "oracle_emrep_tgt_sec_comp_descr",     "대상 보안 정책 준수를 시간별로 측정합니다." /*NLS-MERGEABLE*/   
    },
    
    {
      "oracle_emrep_grp_sec_comp",     "그룹 보안 준수" /*NLS-MERGEABLE*/   
    },
     
     {
      "oracle_emrep_grp_sec_comp_descr",     "그룹의 대상 보안 정책 준수를 시간별로 측정합니다." /*NLS-MERGEABLE*/   
    },
    
    
    {
      "oracle_emrep_tgt_sec_viol_new",     "새 대상 보안 위반" /*NLS-MERGEABLE*/   
    },
     
     {
      "oracle_emrep_tgt_sec_viol_new_descr",     "새 대상 보안 정책 위반 수를 시간별로 계산합니다." /*NLS-MERGEABLE*/   
    },
    
    {
      "oracle_emrep_tgt_sec_viol_clrd",     "처리된 대상 보안 위반" /*NLS-MERGEABLE*/   
    },
     
     {
      "oracle_emrep_tgt_sec_viol_clrd_descr",     "처리된 대상 보안 정책 위반 수를 시간별로 계산합니다." /*NLS-MERGEABLE*/   
    },
    
    {
      "oracle_emrep_grp_sec_viol_new",     "새 그룹 보안 위반" /*NLS-MERGEABLE*/   
    },
     
     {
      "oracle_emrep_grp_sec_viol_new_descr",     "새 그룹 보안 정책 위반 수를 시간별로 계산합니다." /*NLS-MERGEABLE*/   
    },
    
    {
      "oracle_emrep_grp_sec_viol_clrd",     "처리된 그룹 보안 위반" /*NLS-MERGEABLE*/   
    },
     
     {
      "oracle_emrep_grp_sec_viol_clrd_descr",     "처리된 그룹 보안 정책 위반 수를 시간별로 계산합니다." /*NLS-MERGEABLE*/   
    },     

   
    
     
     {
       "oracle_emrep_object_target_guid",     "객체 대상 GUID" /*NLS-MERGEABLE*/   
     },

     {
       "oracle_emrep_object_target_guid_desc",     "EM 저장소 대상에 대한 측정 단위 이후 측정 단위의 대상을 식별합니다." /*NLS-MERGEABLE*/   
     },

  
     {
       "oracle_emrep_compliance_score",     "준수율" /*NLS-MERGEABLE*/   
     },

     {
       "oracle_emrep_compliance_score_desc",     "준수율입니다." /*NLS-MERGEABLE*/   
     },

    
    
     {
       "oracle_emrep_violation_level",     "위반 레벨" /*NLS-MERGEABLE*/   
     },

     {
       "oracle_emrep_violation_level_desc",     "위반 레벨입니다." /*NLS-MERGEABLE*/   
     },

  
     {
       "oracle_emrep_new_violations",     "새 위반" /*NLS-MERGEABLE*/   
     },

     {
       "oracle_emrep_new_violations_desc",     "새 위반입니다." /*NLS-MERGEABLE*/   
     },

   
      
     {
       "oracle_emrep_cleared_violations",     "처리된 위반" /*NLS-MERGEABLE*/   
     },

     {
       "oracle_emrep_cleared_violations_desc",     "처리된 위반입니다." /*NLS-MERGEABLE*/   
     },

  
     
     
     {
       "oracle_emrep_grp_tgt_guid",     "그룹 대상 GUID" /*NLS-MERGEABLE*/   
     },

     {
       "oracle_emrep_grp_tgt_guid_desc",     "EM 저장소 대상에 대한 측정 단위 이후 측정 단위의 그룹 대상을 식별합니다." /*NLS-MERGEABLE*/   
     },

  
      
     
     {
       "oracle_emrep_mem_tgt_type",     "멤버 대상 유형" /*NLS-MERGEABLE*/   
     },

     {
       "oracle_emrep_mem_tgt_type_desc",     "멤버의 대상 유형을 식별합니다." /*NLS-MERGEABLE*/   
     },

       

 // <<-- Management Metrics -->> 
    
    
//========================================================================================================// 


  };             
  //</META>
  
}
