/*
 * Supplies Simplified Chinese display text for repository monitoring labels: metric group titles,
 * column headings, and security-compliance metric names with their descriptions. The Java
 * resource-bundle lookup reads the static key/value table through getContents and answers
 * getString calls from it. Keys missing here are looked up in less specific bundles of the same
 * base name.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class when asked for the zh_CN locale, because the class
 * name is the base name plus the "_zh_CN" suffix. That makes the zh and root bundles of the same
 * base name its parents for fallback.
 */
public class oracle_emrep_ExtMsg_zh_CN extends ListResourceBundle
  {
    /**
     * Each row is a key followed by its translated text. Keys are case-sensitive, so "Status" and
     * "status", or "Message" and "message", are separate entries with different text. Several keys
     * map to the same text, for example "jobthroughput" and "notificationthroughput". Description
     * keys end in either "_descr" or "_desc" depending on the metric, and callers must use the
     * exact suffix.
     */
    static final Object[][] contents =
    {
      {"Response", "响应"},
      {"Status", "状态"},
      {"Message", "消息"},

      {"Management_Servlet_Status", "活动管理 Servlet"},
      {"servicename", "管理服务名"},
      {"since", "状态开始时间"},
      {"status", "管理服务状态"},

      {"loaderror", "上次加载错误"},
      {"load_backlog", "暂挂加载的文件"},
      {"load_directory", "加载程序目录"},
      {"load_oldestfile", "最旧的加载程序文件"},

      {"notification_count", "处理的通知数"},

      {"DBMS_Job_Status", "DBMS 作业状态"},
      {"jobName", "DBMS 作业名"},
      {"jobUpDown", "DBMS 作业启动/关闭"},
      {"jobInvalidTime", "DBMS 作业无效调度"},
      {"jobprocessing", "DBMS 作业处理时间 (前一小时的百分比)"},
      {"jobthroughput", "每秒吞吐量"},
      {"scheduled", "下一个调度运行时间"},
      {"lasterror", "上一错误"},

      {"Notification_Performance", "通知性能"},
      {"notificationUpDown", "通知启动/关闭"},
      {"notificationprocessing", "通知处理时间 (前一小时的百分比)"},
      {"notificationthroughput", "每秒吞吐量"},

      {"waiting", "通知等待"},
      {"delivery_avg", "通知递送时间"},

      {"Job_Dispatcher_Performance", "作业分派程序性能"},
      {"joburl", "作业分派程序管理服务"},
      {"processing", "作业分派程序处理时间 (前一小时的百分比)"},
      {"throughput", "每秒步骤数"},
      {"backlog", "作业分派程序的作业步骤平均积压"},

      {"Configuration", "配置"},
      {"targetCount", "目标数"},
      {"userCount", "管理员数"},
      {"roleCount", "角色数"},
      {"groupCount", "组数"},
      {"totalRepSpace", "总资料档案库表空间"},
      {"usedRepSpace", "已用资料档案库表空间"},
      {"targetAdditionRate", "目标添加速率 (前 1 小时)"},
      {"userAdditionRate", "用户添加速率 (前 1 小时)"},

      {"Targets_not_uploading", "不提供数据的目标"},
      {"targets", "不提供数据的目标"},
      {"message", "消息"},

      {"Repository_sessions", "资料档案库会话"},
      {"omsName", "管理服务名"},
      {"sessionCount", "会话计数"},

      {"Duplicate_targets", "重复目标"},
      {"target_Count", "目标计数"},

      {"Management_Loader_Status", "活动加载程序状态"},
      {"loadername", "加载程序名"},
      {"loader_processing_hour", "加载程序吞吐量 (每小时行数)"},
      {"load_run", "前一小时中加载程序的总运行时间 (秒)"},
      {"load_processing", "加载程序吞吐量 (每秒行数)"},

      {"Repository_Job_Dispatcher", "资料档案库作业分派程序"},
      {"repository_job_backlog", "作业分派程序的作业步骤平均积压"},

      {"No_Agents", "活动代理数"},
      {"agent_Count", "活动代理数"},

      {"Agent_Status", "代理状态"},
      {"agent_name", "代理名"},
      {"restart_count", "重新启动计数"},
      {"Notification_Method_Performance", "通知方法性能"},
      {"method_type", "方法类型"},
      {"notifications_queued", "通知等待"},
      {"delivery_time", "平均递送时间 (毫秒)"},
      {"total_delivery_time", "平均递送时间 (毫秒)"},

      {"Repo_Collection_Performance", "资料档案库收集性能"},
      {"repo_taskclass", "任务类"},
      {"repo_throughput", "Worker 的总吞吐量"},
      {"repo_workers", "Worker 数"},
      {"repo_waiting", "等待运行的收集"},
      {"repo_processing", "已处理的收集"},
      {"repo_duration", "收集持续时间 (秒)"},

      {"oracle_emrep_tgt_sec_comp", "目标安全相容性"},
      {"oracle_emrep_tgt_sec_comp_descr", "测量一段时间内的目标安全策略相容性。"},
        
      {"oracle_emrep_grp_sec_comp", "组安全相容性"},
      {"oracle_emrep_grp_sec_comp_descr", "测量一个组在某段时间内的目标安全策略相容性。"},
      
      {"oracle_emrep_tgt_sec_viol_new", "新的目标安全违规次数"},
      {"oracle_emrep_tgt_sec_viol_new_descr", "计算一段时间内新的违反目标安全策略的次数。"},
        
      {"oracle_emrep_tgt_sec_viol_clrd", "清除的目标安全违规次数"},
      {"oracle_emrep_tgt_sec_viol_clrd_descr", "计算一段时间内清除的违反目标安全策略的次数。"},
        
      {"oracle_emrep_grp_sec_viol_new", "新的组安全违规次数"},
      {"oracle_emrep_grp_sec_viol_new_descr", "计算一段时间内某个组新的违反安全策略的次数。"},
        
      {"oracle_emrep_grp_sec_viol_clrd", "清除的组安全违规次数"},
      {"oracle_emrep_grp_sec_viol_clrd_descr", "计算一段时间内某个组清除的违反安全策略的次数。"},

      {"oracle_emrep_object_target_guid", "对象目标 GUID"},
      {"oracle_emrep_object_target_guid_desc", "由于度量位于 EM 资料档案库目标上, 因此标识该度量的目标。"},
        
      {"oracle_emrep_compliance_score", "相容性分数"},
      {"oracle_emrep_compliance_score_desc", "相容性分数。"},
        
      {"oracle_emrep_violation_level", "违规级别"},
      {"oracle_emrep_violation_level_desc", "违规级别。"},
        
      {"oracle_emrep_new_violations", "新违规"},
      {"oracle_emrep_new_violations_desc", "新违规。"},
        
      {"oracle_emrep_cleared_violations", "清除的违规"},
      {"oracle_emrep_cleared_violations_desc", "清除的违规。"},

      {"oracle_emrep_grp_tgt_guid", "组目标 GUID"},
      {"oracle_emrep_grp_tgt_guid_desc", "由于度量位于 EM 资料档案库目标上, 因此标识该度量的组目标。"},

      {"oracle_emrep_mem_tgt_type", "成员目标类型"},
      {"oracle_emrep_mem_tgt_type_desc", "标识成员的目标类型。"},
    };

    /**
     * ListResourceBundle calls this method when the bundle is first loaded and builds its lookup
     * map from the rows. It returns the shared static array itself. A key absent from every bundle
     * in the chain makes getString throw MissingResourceException.
     */
    @Override
    public Object[][] getContents() { return contents; }
  }
