/*
 * Supplies the Simplified Chinese texts for the remote-operation error keys as a
 * ListResourceBundle. ResourceBundle.getBundle selects it for the zh_CN locale, and each lookup by
 * key returns the paired string. A key absent here is sought in the parent bundles of the locale
 * fallback chain.
 */
package oracle.sysman.eml.rsc.target;

import java.util.ListResourceBundle;

public class RemoteOpMsg_zh_CN
  extends ListResourceBundle
{
  /**
   * Each row is a key and its text. ERR_FAILEDFORK and ERR_FAILEDEXEC map to identical text, and
   * ERR_ARCHIVE_DIR_ACCESS holds a blank line between its two paragraphs.
   */
  static final Object[][] contents = {
    { "ERR_NOREPCON", "未设置资料档案库连接参数。" },
    { "ERR_NOTARGET", "未设置目标名称或类型参数。" },
    { "ERR_NOCREDENTIALS", "未设置身份证明参数。" },
    { "ERR_NOFILE", "未设置文件名参数。" },
    { "ERR_NODIR", "未设置目录名参数。" },
    { "ERR_NOURL", "无法从资料档案库中检索到该 URL。请检查指定的目标名称及其相应的目标类型。其他可能原因: 远程 EMD 未指向 Web 服务器, 或者尚未加载远程目标信息。" },
    { "ERR_NOCLIENT", "无法创建远程 EMD 客户机。" },
    { "ERR_REMOTEOPS", "远程操作失败。可能原因: 执行远程 perl 脚本失败。" },
    { "ERR_COMMEXCEPTION", "远程操作出现异常错误。可能原因: 无法访问远程 EMD。" },
    { "ERR_EXTERNAL", "外部进程出错。" },
    { "ERR_NON_EXTERNAL", "非外部进程出错。" },
    { "ERR_NOSETUID", "命令进程未将用户 ID 设置为 root。" },
    { "ERR_NOSUCHUSER", "此系统上不存在指定的用户。" },
    { "ERR_BADPASSWORD", "请检查用户名和口令是否正确。" },
    { "ERR_FAILEDRUN", "您为该主机指定了有效的用户名和口令, 但登录进程由于未知原因失败。" },
    { "ERR_FAILEDFORK", "没有足够的可用进程, 无法在远程主机上运行该命令。" },
    { "ERR_FAILEDEXEC", "没有足够的可用进程, 无法在远程主机上运行该命令。" },
    { "ERR_INTERRUPTED", "由于某种原因 (可能是人为干预), 远程命令在远程系统上完成之前被停止。" },
    { "ERR_CONNUNKNOWN", "远程操作由于未知原因而失败。" },
    { "ERR_ARCHIVE_DIR_ACCESS", "要克隆 RAC 数据库, 所有线程必须共享一个本地归档日志目标位置, 或者必须可以从每个实例访问每个线程的本地归档日志目标位置。\n\n请退出向导, 重新配置数据库以满足此要求, 然后重试克隆操作。" }

  };

  public Object[][] getContents()
  {
    return contents;
  }
}
