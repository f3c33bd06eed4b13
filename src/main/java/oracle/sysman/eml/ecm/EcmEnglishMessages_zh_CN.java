/*
 * Supplies Simplified Chinese text for the ECM message keys as a ListResourceBundle, which
 * ResourceBundle.getBundle selects for a zh_CN locale by its class-name suffix. The base class
 * builds its lookup from the table that getContents returns.
 */
package oracle.sysman.eml.ecm;

import java.util.ListResourceBundle;

public class EcmEnglishMessages_zh_CN extends ListResourceBundle
{
  /**
   * The keys match the other locale bundles. Values of "废弃" mark keys kept with placeholder text,
   * and "::" joins the two sentences of MISSING_CREDENTIALS and NO_CURRENT_JOB. The {0} and {1}
   * markers are filled by whoever formats the message.
   */
  static final Object[][] contents =
  {
     {"LIBRARY_HEADER","废弃"}
     ,{"DISABLE","废弃"}
     ,{"DISABLED_BY","废弃"}
     ,{"POLICY_RULE_ID","废弃"}
     ,{"IGNORED_CT_INDICATOR","废弃"}

     ,{"MISSING_CREDENTIALS","补丁程序指导信息可能已陈旧。::未配置 Oracle MetaLink 身份证明。"}
     ,{"NO_CURRENT_JOB","补丁程序指导信息可能已陈旧。::Oracle MetaLink 刷新作业已 72 小时未成功运行。"}
     ,{"CPA_CRED_LBL","Oracle MetaLink 身份证明"}
     ,{"CPA_CRED_NOT_CONFIGURED","未配置"}
     ,{"CPA_JOB_LBL","作业"}
     ,{"CPA_JOB_LINK","RefreshFromMetalink"}

     ,{"FUNC_POLICY_HDR","废弃"}
     ,{"MANAGE_POLICY_VIOLATIONS_HDR","废弃"}
     ,{"VIOLATION_NAME","废弃"}
     ,{"VIOLATION_VALUE","废弃"}
     ,{"GROUP_HINT_FOR_ANY_TARGETTYPE","指定包含目标的组"}
     ,{"INCLUDE_IGNORED_VIOLATIONS","废弃"}
     ,{"MARK_ALL_IGNORED","废弃"}
     ,{"UNMARK_ALL_IGNORED","废弃"}
     ,{"MANAGE_POLICY_VIOLATIONSPAGE_HELP","废弃"}
     ,{"MANAGE_POLICY_VIOLATIONSRESULTS_HELP","废弃"}

     // summary page
     ,{"FUNC_INVENTORY_HOSTS_REFRESHED","已包含全部 {0} 个主机。"}

     // oms page
     ,{"INSTANCES_PAGE","此表列出了 <b>{0}</b>{1} 的目标实例。"}
     ,{"INSTALLATION_PAGE","此表列出了 <b>{0}</b>{1} 的安装。"}

     ,{"OCS_LABEL","Collaboration Suite 组件安装"}
     ,{"DB_TYPE_LABEL","数据库安装"}
     ,{"IAS_LABEL","应用程序服务器安装"}

     // reports page
     ,{"TARGETS_NOT_INCL","不带清单的软件目标:"}
     ,{"OS_DETAILS","操作系统详细资料"}
     ,{"HW_DETAILS","硬件详细资料"}
     ,{"ERRMSG_UNEXPECTED","{0} 期间出现异常错误。"}
     ,{"ECMMSG_INSTALLATIONS","{0} 安装"}
     ,{"ECMMSG_PATCH_SET_DIFF","相应主目录的补丁程序集差异"}

     // generic addl help
     ,{"RELATED_ACTION","相关操作:"}
     
     ,{"SHORTDESC_HELPICON","其他帮助"}
  };

  public Object[][] getContents()
  {
      return contents;
  }
}
