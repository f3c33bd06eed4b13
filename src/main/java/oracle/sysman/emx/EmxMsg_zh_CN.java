/*
 * Supplies Simplified Chinese text for the same EMX message keys, and is chosen when the EmxMsg
 * bundle is loaded for the zh_CN locale. Keys must match the other bundles exactly, because lookup
 * is by key string and any mismatch falls through to a parent bundle. Placeholder numbers refer to
 * argument positions, not to their order in the sentence. TARGET_EXISTS_ERROR shows this: it
 * places {1} (the agent) before {0} (the target type), yet it takes the same arguments as the
 * Portuguese text.
 */
package oracle.sysman.emx;

import java.util.ListResourceBundle;

// EMX error messages

public class EmxMsg_zh_CN extends ListResourceBundle
{
  //---------------------------------------------------------------------
  // PUBLIC METHODS
  //---------------------------------------------------------------------

  @Override
  public Object[][]
  getContents()
  {
    // Returns the static table as is, and ListResourceBundle turns it into its lookup map on first
    // use. Row order carries no meaning, and only the key/value pairing matters.
    return contents;
  }

  //---static---------------------------------------------------------------
  // MEMBERS
  //---------------------------------------------------------------------

  static final Object[][] contents = {
      // LOCALIZEME
      {"AGENT_COMMUNICATION_ERROR",
          "与代理通信时出错。代理可能已关闭或无法访问。"},

      // LOCALIZEME
      {"AGENT_DEPLOYMENT_FAILED_ERROR",
          "代理上的部署操作失败, 出现错误状态"},

      // LOCALIZEME
      {"AGENT_INVALID_CREDS_ERROR",
          "代理未识别提供的身份证明"},

      // LOCALIZEME
      {"AGENT_OPERATION_ERROR",
          "无法在代理上执行操作"},

      // LOCALIZEME
      {"AGENT_RELOAD_ERROR",
          "无法重新加载代理"},

      // LOCALIZEME
      {"AGENT_UNDEPLOYMENT_FAILED_ERROR",
          "代理上的取消部署操作失败, 出现错误状态"},

      // LOCALIZEME
      {"CANNOT_ACQUIRE_LOCK_ERROR",
        "无法获取锁。另一个操作"
        + "正在进行中。请稍后重试。"},

      // LOCALIZEME
      {"CANNOT_RENAME_FILE_ERROR",
          "无法更新管理插件档案 (将文件 {0} 重命名为 {1} 失败)"},

      // LOCALIZEME
      {"CORRUPT_MPA_INVENTORY_ERROR",
          "管理插件的清单已损坏"},

      // LOCALIZEME
      {"FILE_NOT_FOUND_ERROR",
          "找不到文件 {0}"},

      // LOCALIZEME
      {"FUNC_DESC",
          "FUNCTIONAL DESCRIPTION"},

       // LOCALIZEME
     {"INCONSISTENT_REPORT_VERSIONS_ERR",
         // LOCALIZEME
         "EM 资料档案库不一致。"
         // LOCALIZEME
         + "并非管理插件名 \"{0}\" 的所有报告定义都具有同一个版本: {1}"},

      // LOCALIZEME
      {"INTERNAL_ERROR",
          "出现内部错误。详细资料已写入 OMS 日志文件。"},

      // LOCALIZEME
      {"INVALID_AGENT_ERROR",
         "代理 {0} 无法正常工作。请确保该代理已安装并且配置正确。"},

      // LOCALIZEME
      {"INVALID_AGENT_OS_ERROR",
          "此管理插件与代理操作系统平台 {0} 不兼容"},

      // LOCALIZEME
      {"INVALID_AGENT_VERSION_ERROR",
          "此管理插件与代理版本 {0} 不兼容"},

      // LOCALIZEME
      {"INVALID_TTD_ERROR",
          "存储在此管理插件中的目标类型定义 (元数据) 无效"},

      // LOCALIZEME
      {"IO_ERROR",
          "读取或写入管理插件的内容时出错"},

      // LOCALIZEME
      {"METADATA_DEPLOY_INTERNAL_ERROR",
          "部署目标类型定义时出现内部错误。请确保此管理插件是有效的。有关详细信息, 请查阅 OMS 日志文件。"},

      // LOCALIZEME
      {"METADATA_UNDEPLOY_INTERNAL_ERROR",
          "取消部署目标类型定义时出现内部错误。有关详细信息, 请查阅 OMS 日志文件。"},

      // LOCALIZEME
      {"MP_PROPERTY_MISMATCH_ERROR",
          "管理插件属性 {0} 的值 {1} 与 {2} 值不兼容"},

      // LOCALIZEME
      {"NO_PREF_CREDS_FOUND_ERROR",
          "没有为 {0} 设置首选身份证明"},

      // LOCALIZEME
      {"NO_SUCH_MP_ERROR",
          "管理插件 {0}:{1} 不存在"},

      // LOCALIZEME
      {"NO_SUCH_GROUP_ERROR",
          "组 {0} 不存在"},

      // LOCALIZEME
      {"OPERATION_FAILED_ERROR",
          "至少出现一个错误。有关详细信息, 请参阅“部署状态”页。"},

      // LOCALIZEME
      {"REPORTS_BAD_COMPONENT_ERR",
          "管理插件有无效报告"},

      // LOCALIZEME
      {"REPORTS_DEPLOY_INTERNAL_ERROR",
          "部署报表定义时出现内部错误。请确保此管理插件是有效的。有关详细信息, 请查阅 OMS 日志文件。"},

      // LOCALIZEME
      {"REPORTS_UNDEPLOY_INTERNAL_ERROR",
          "取消部署报表定义时出现内部错误。有关详细信息, 请查阅 OMS 日志文件。"},

      // LOCALIZEME
      {"REPOSITORY_COMMUNICATION_ERROR",
          "与 EM 资料档案库通信时出错。该资料档案库可能已关闭或无法访问。"},

      // LOCALIZEME
      {"REQ_DESC",
          "REQUIREMENTS DESCRIPTION"},

      // LOCALIZEME
      {"SAX_PARSE_ERROR",
          "管理插件具有不正确的 XML 格式"},

      // LOCALIZEME
      {"SQL_DEPLOY_INTERNAL_ERROR",
          "部署类型为 {0} 的管理插件条目时出现内部错误。请确保此"
          + "管理插件是有效的。有关详细信息, "
          + "请查阅 OMS 日志文件。"},

      // LOCALIZEME
      {"SQL_UNDEPLOY_INTERNAL_ERROR",
          "取消部署类型为 {0} 的管理插件条目时出现内部错误。请确保"
          + "此管理插件是有效的。有关详细信息, 请查阅"
          + " OMS 日志文件。"},

      // LOCALIZEME
      {"TARGET_EXISTS_ERROR",
          "在代理 {1} 上找到类型为 {0} 的目标。在取消部署管理"
           + "插件之前, 必须从代理中删除该类型的所有目标。"},

      // LOCALIZEME
      {"UNKNOWN_ERROR",
          "部署的状态未知。可能正在执行其他操作, 也可能上一操作遇到系统错误。如果持续处于未知状态, 请重复取消部署/部署的操作。"},

      // LOCALIZEME
      {"WRITE_TO_BLOB_ERROR",
          "与 EM 资料档案库通信时出错: 无法写入 BLOB 对象。该资料档案库可能已关闭或无法访问。"},

      // LOCALIZEME
      {"INVALID_JOB_TYPE_ERROR",
          "此管理插件具有无效的作业类型定义"},

      // LOCALIZEME
      {"JOB_TYPE_DEPLOY_INTERNAL_ERROR",
          "部署作业类型定义时出现内部错误。请确保此管理插件是有效的。有关详细信息, 请查阅 OMS 日志文件。"},

      // LOCALIZEME
      {"JOB_TYPE_UNDEPLOY_INTERNAL_ERROR",
          "取消部署作业类型定义时出现内部错误。有关详细信息, 请查阅 OMS 日志文件。"}
  };


}
