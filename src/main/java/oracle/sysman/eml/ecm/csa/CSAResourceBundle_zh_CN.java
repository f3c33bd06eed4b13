/*
 * Supplies Simplified Chinese text for the client configuration pages: status words, labels,
 * buttons, error and confirmation messages, and long instruction paragraphs.
 * ResourceBundle.getBundle picks this class by its _zh_CN suffix when that locale is requested.
 * Through ListResourceBundle, it calls getContents to build a key-to-string table and then answers
 * getString and getObject calls from that table. A key missing here is looked up in whatever
 * parent bundle getBundle attached, if any. The only state is the static pair array, which the
 * code shown reads but never changes.
 */
package oracle.sysman.eml.ecm.csa;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means getBundle creates this class through its public no-argument
 * constructor, which the implicit default constructor supplies. Keys are matched exactly and
 * case-sensitively, so callers must pass the upper-case keys as written, for example CSA_STATUS_NA
 * rather than csa_status_na.
 */
public class CSAResourceBundle_zh_CN extends ListResourceBundle {
	
	/**
	 * ListResourceBundle calls this when a bundle instance first needs a key, not at construction.
	 * It copies each pair into its own map, and a pair whose key or value is null makes that step
	 * throw NullPointerException. When a key occurs more than once, as LBL_COMPLIANCE and
	 * OP_PASSED do, the later pair overwrites the earlier one in that map. The text served for
	 * such a key therefore comes from its last occurrence, and editing only the first copy changes
	 * nothing.
	 */
	public java.lang.Object[][] getContents()	{		
		// Returns the shared static array itself, not a copy. The field is final but its rows are
		// not, so a write such as contents[0][1] = "x" made before a bundle instance loads its
		// table would change the text that instance serves.
		return contents;
	}

	/**
	 * Each row is a two-element pair with the String key first and the translated String second.
	 * Values such as MSG_DELCLIENTS, CSA_PAGETITLE, RESULTS_DETAILS_IS and
	 * CREATE_ASSOCS_CONFIRM_MSG hold numbered placeholders {0} and {1} for the caller to fill; a
	 * translation must keep the same numbers or the substituted argument will not appear. For
	 * example, RESULTS_DETAILS_IS with arguments A and B yields A, then 为, then B. Long texts are
	 * several literals joined with +, which the compiler folds into one constant string. Embedded
	 * \n sequences mark line breaks wherever the display honours them. Row order has no effect on
	 * lookup except among repeated keys.
	 */
	public static final Object[][] contents =	{
	{"PASSED", "通过"},
	{"INFO", "信息"},
	{"WARNING", "警告"},
	{"CRITICAL", "严重"},
	{"RAM_RANGE_0", "0-511 MB"},
	{"RAM_RANGE_1", "512-1023 MB"},
	{"RAM_RANGE_2", "1024-1535 MB"},
	{"RAM_RANGE_3", "1536-2047 MB"},
	{"RAM_RANGE_4", "2048-2559 MB"},
	{"RAM_RANGE_5", ">= 2560 MB"},
	{"OTHER", "其他"},
	{"BEAN_EXP_MESSAGE", "搜索数据已过期。请返回到“客户机配置搜索”页"},	
	{"CSA_STATUS_PASSED", "通过"},
	{"CSA_STATUS_CRITICAL", "严重"},
	{"CSA_STATUS_WARNING", "警告"},
	{"CSA_STATUS_INFO", "信息"},
	{"CSA_STATUS_NA", "不适用"},
	{"CSA_RULE_NAME", "名称"},
	{"CSA_RULE_STATUS", "相容性状态"},
	{"CSA_RULE_DESC", "说明"},
	{"CSA_RULE_MOREINFO", "其他信息"},
	{"CSA_RULES", "相容性概要"},
	{"CSA_APPID", "收集标记"},
	{"LBL_CSACLIENT", "客户机主机 (操作系统用户)"},
	{"LBL_IPADDR", "IP 地址"},
	{"LBL_COLLECTDATE", "已收集"},
	{"LBL_OS", "操作系统"},
	{"LBL_HARDWARE", "硬件"},
	{"LBL_LATENCY", "HTTP 响应往返时间 (毫秒)"},
	{"LBL_BANDWIDTH", "下载带宽 (Kbps)"},
	{"LBL_BROWSER", "浏览器"},
	{"LBL_PROXY", "代理服务器"},
	{"LBL_COLLECTINTERVAL", "收集时间间隔"},
	{"LBL_OSUSERNAME", "操作系统用户"},
	{"LBL_CSAAPPURL", "小程序 URL"},
	{"LBL_SYSCONFIG", "系统配置"},
	{"LBL_MACHINEARCH", "计算机体系结构"},
	{"LBL_HWPROVIDER", "硬件供应商"},
	{"LBL_TOTALMEMORY", "内存总量 (MB)"},
	{"LBL_TOTALDISKSPACE", "磁盘空间总计 (GB)"},
	{"LBL_AVAILMEMORY", "可用内存 (MB)"},
	{"LBL_AVAILDISKSPACE", "可用磁盘空间 (GB)"},
	{"LBL_DESTURL", "目标 URL"},
	{"LBL_PROXYSERVER", "代理服务器"},
	{"LBL_CSACOLLECTOR", "收集器目标"},
	{"LBL_CPU", "处理器体系结构"},
	{"LBL_AUTO_CONFIG_URL", "浏览器代理自动配置 URL"},
	{"LBL_BROWSER_PROXY_ENABLED", "已启用浏览器代理"},
	{"LBL_INTTARGETNAME", "内部客户机名称"},
	{"LBL_TIMEZONEDELTA", "时区差值"},
	{"LBL_TIMEZONEREGION", "时区"},
	{"LBL_BOOTSERIALNUM", "引导盘序列号"},
	{"NOT_ENABLED", "未启用"},
	{"OPT_DAYS", "天"},
	{"OPT_MINS", "分钟"},
	{"OPT_HOURS", "小时"},
	{"HDR_NETWORK", "网络"},
	{"HDR_BROWSER", "浏览器"},
	{"HDR_HARDWARE", "硬件"},
	{"BTN_SIMPLE", "简单搜索"},
	{"BTN_ADVANCED", "高级搜索"},
	{"BTN_DELETE", "删除"},
	{"TITLE_CSACONFIG", "客户机配置"},
	{"LBL_TOTALCLIENTS", "客户机配置结果"},
	{"INSTR_CSACLIENT", 
		"此页显示 Oracle Client System Analyzer 收集的客户机配置。客户机配置是客户机的配置数据, "+
		"网络性能数据以及相容性的快照。客户机配置通过其收集标记相互区分; 每个客户机可以有多个客户机配置, "+
		"但针对每个收集标记, 每个客户机则只能有一个配置。一个客户机的不同配置在网络性能或可用内存等临时特性方面可能"+
		"有所不同, 并且它们可能有不同的规则集和定制属性。"},
	{"OPT_BEGINSWITH", "起始为"},
	{"OPT_ENDSWITH", "结尾为"},
	{"OPT_NOTBEGINSWITH", "起始不为"},
	{"OPT_NOTENDSWITH", "结尾不为"},
	{"ERRHDR_REMOVECLIENT", "删除时出错"},
	{"ERRMSG_REMOVECLIENT", "无法删除客户机。"},
	{"ERRHDR_NOCLIENTSSELECTED", "未选择任何客户机"},
	{"ERRMSG_NOCLIENTSSELECTED", "必须至少选择一台要删除的客户机。"},
	{"MSG_CONFIRMDELCLIENTS", "确认删除客户机"},
	{"BTN_NO", "否"},
	{"BTN_YES", "是"},
	{"MSG_DELCLIENTS", "是否删除以下客户机: {0}?"},
	{"LBL_COMPLIANCE", "相容性"},
	{"LBL_RULETEXT", "规则文本"},
	{"HDR_RULE", "规则"},
	{"LBL_CONNECTIONTYPE", "连接类型"},
	{"OP_LAN", "LAN"},
	{"OP_CABLE", "电缆"},
	{"OP_DIALUP", "拨号"},
	{"LBL_PROPERTY", "属性"},
	{"LBL_CATEGORY", "类别"},
	{"HDR_CUSTOMPROPERTY", "定制属性"},
	{"LBL_SHOWLATEST", "仅显示每个客户机的最新收集"},
	{"LBL_APPLICATION", "收集标记"},
	{"LBL_APPLICATIONID", "收集标记"},
	{"LBL_OVERALLCOMPLIANCE", "总体相容性"},
	{"OP_PASSED", "通过"},
	{"OP_INFO", "信息"},
	{"OP_WARNING", "警告"},
	{"OP_CRITICAL", "严重"},
	{"LBL_RULE", "规则"},
	{"LBL_AVAILABLE_SEARCHES", "可用搜索"},
	{"BTN_GO", "开始"},
	{"LBL_CSA_RESULT", "结果"},
	{"LBL_CSA_SUMMARY", "概要"},
	{"LBL_CSA_COMPLIANCE", "相容性"},
	{"ANY", "任意"},
	{"SQL_ERROR", " SQL 错误 "},
	{"LBL_COMPLIANCE", "相容性"},
	{"LBL_RULETEXT", "规则文本"},
	{"HDR_RULE", "规则"},
	{"LBL_CONNECTIONTYPE", "连接类型"},
	{"OP_LAN", "LAN"},
	{"OP_CABLE", "电缆"},
	{"OP_DIALUP", "拨号"},
	{"LBL_PROPERTY", "属性"},
	{"LBL_CATEGORY", "类别"},
	{"HDR_CUSTOMPROPERTY", "定制属性"},
	{"LBL_SHOWLATEST", "仅显示每个客户机的最新收集"},
	{"LBL_OVERALLCOMPLIANCE", "总体相容性"},
	{"OP_PASSED", "通过"},
	{"OP_INFO", "信息"},
	{"OP_WARNING", "警告"},
	{"OP_CRITICAL", "严重"},
	{"OP_NA", "n/a"},
	{"LBL_RULE", "规则"},
	{"LBL_HOST", "主机"},
	{"LBL_OPERATINGSYSTEM", "操作系统"},
	{"LBL_VALUE", "属性值"},
	{"CSA_CLIENTNAME", "Client System Analyzer 客户机"},
	{"CSA_CUSTOMKEY1", "定制关键字 1"},
	{"CSA_CUSTOMKEY2", "定制关键字 2"},
	{"CSA_CUSTOMKEY3", "定制关键字 3"},
	{"CSA_CUSTOMKEY4", "定制关键字 4"},
	{"CSA_IPADDR", "IP 地址"},
	{"CSA_EFFECTIVE_IPADDR", "有效 IP 地址"},
	{"CSA_SUBNET", "子网"},
	{"CSA_BROWSER", "浏览器"},
	{"CSA_JVM", "Client System Analyzer 小程序 JVM"},
	{"CSA_PROXY", "代理服务器"},
	{"CSA_BROWSERPROXYEX", "浏览器代理异常错误"},
	{"CSA_BROWSERCACHESIZE", "浏览器高速缓存大小 (MB)"},
	{"CSA_BROWSERCACHEUPDATE", "浏览器高速缓存更新频率"},
	{"CSA_BROWSERHTTPSUPPORT", "浏览器 HTTP 1.1 支持"},
	{"CSA_PAGETITLE", "客户机配置: {0}"},
	{"CSA_NOT_COLLECTED", "未收集"},
	{"CSA_OS_USERNAME", "操作系统用户"},
	{"CSA_APP_URL", "目标 URL"},
	{"CSA_REF_URL", "引用 URL"},
	{"CSA_URL", "小程序 URL"},
	{"CSA_CUSTOM_PROPS", "定制属性"},
	{"CSA_COOKIES", "Cookie"},
	{"CSA_CATEGORY", "类别"},
	{"CSA_SYSTEM_BIOS", "系统 BIOS"},
	{"CSA_COLLECTION_TIMESTAMP", "从客户机收集的数据"},
	{"CSA_COLLECTOR", "收集器目标: {0}"},
	{"CSA_COLLECTOR_LBL", "收集器目标"},
	{"CSA_UPLOAD_DIR", "接收文件目录"},
	{"CSA_CLIENTS_COLLECTED", "客户机配置"},
	{"CSA_UPDATE", "配置"},

	{"OPT_HOST", "主机"},
	{"MULTISEL_RESULTSTABLE", "选择客户机"},
	{"SESSION_EXPIRED_HEADER", "会话失效"},
	{"SESSION_EXPIRED", "会话已失效。请重新开始搜索。"},
	{"CONFIRM_DELETE", "是否确实要删除这些客户机配置?"},
	{"DEFAULT_APP_ID", "默认值"},
	{"TARGET_NAME", "目标名称"},
	{"TARGET_TYPE", "目标类型"},
	{"NO_DATA", "未找到任何数据"},
	{"NO_APPID_SELECTED", "未选择收集标记"},
	{"NO_TARGET_SELECTED", "未选择目标"},
	{"SELECT_TARGET", "请选择目标"},
	{"SELECT_APPID", "请选择收集标记"},
	{"PAIR_EXISTS", "关联已存在"},
	{"TARGET_ASSOC_PAGE_HDR", "创建目标关联"},
	{"CREATE_ASSOC", "创建关联"},
	{"CURRENT_ASSOC_HDR", "收集标记关联"},
	{"AVAIL_TARGETS", "可用目标"},
	{"APPLICATION_IDS", "收集标记"},
	{"CONFIRM_DELETE_ASSOC", "是否确实要删除收集标记 {0} 与以下目标之间的关联?"},
	{"TARGET_NOT_FOUND_TITLE", "未找到目标"},
	{"TARGET_NOT_FOUND_MAIN", "所选目标不存在"},
	{"LBL_TARGET_TYPE", "目标类型"},
	{"LBL_TARGET_NAME", "目标名称"},
	{"TARGETS", "目标"},
	{"VIEW_EDIT_ASSOCS", "查看/编辑关联"},
	{"LBL_NUMCLIENTS", "客户机数量"},
	{"HDR_COLLECTOR_NOT_FOUND", "未找到收集标记"},
	{"COLLECTOR_NOT_FOUND", "未找到指定的收集标记"},
	{"HDR_COLLECTION_TAG", "收集标记的目标关联: {0}"},
	{"ADD", "添加"},
	{"CURRENT_ASSOCS_INSTR_TEXT", 
		"收集标记关联可以将收集标记映射到一个或多个目标, 主要是为了控制哪个管理员可以查看哪个客户机配置, "+
		"以控制安全性。客户机配置收集标记是与客户机配置收集相关联的标识符。这些标记可以用来组织收集, 例如可以将收集与部署的应用程序相关联来组织这些收集。"+
		"在 Enterprise Manager 中, 标记用来建立客户机配置的安全策略。收集标记可以与 EM 目标关联, EM 用户只能查看有特定收集标记的客户机配置, 这种收集标记必须与该用户拥有查看权限的目标相关联。"+
		"标记和目标之间的关联只能由超级用户进行管理。超级用户可以查看所有配置, 无论它们是否与目标相关联。\n"+
		"下表显示由 EM 标识的所有收集标记, 以及这些标记所关联的目标。只有当客户机配置收集的某个标记已经上载, 该标记才能存在于该表中。"+
		"因此, 标记必须在有使用该标记的收集存在的情况才能够与目标相关联。\n"+
		"通过单击“查看/编辑”链接, 用户可以看到与指定标记相关联的所有可见目标的列表。"+
		"超级用户可以使用此链接编辑客户机的关联集。\n"
		},
	{"HELP", "有关详细信息, 请参阅帮助。"},
	{"LBL_EFF_IP_ADDR", "有效 IP 地址"},
	{"LBL_CAUSE", "错误"},
	{"LBL_REFURL", "引用 URL"},
	{"LBL_JVM", "JVM 插件"},
	{"LBL_OSNAME", "os.name"},
	{"LBL_OSARCH", "os.arch"},
	{"LBL_JVMVENDOR", "JVM 供应商"},
	{"LBL_JVMVERSION", "JVM 版本"},
	{"OP_WRONG_OS", "不支持该操作系统"},
	{"OP_WRONG_BROWSER", "不支持该浏览器"},
	{"OP_SECURITY", "用户拒绝了该小程序"},
	{"OP_EXCEPTION", "出现运行时异常错误"},
	{"LBL_SNAPSHOTID", "快照 ID"},
	{"DETAILS", "DETAILS"},
	{"LBL_OMS", "管理服务"},
	{"LBL_OMS_STATUS", "管理服务状态"},
	{"LBL_AGENT", "代理"},
	{"LBL_AGENT_STATUS", "代理状态"},
	{"UP", "启动"},
	{"DOWN", "关闭"},
	{"OFF", "禁用"},
	{"ON", "启用"},
	{"ERRHDR_NOP", "无法执行操作"},
	{"ERRMSG_ON", "现成的部署已启用"},
	{"ERRMSG_OFF", "现成的部署已禁用"},
	{"STATUS", "状态"},
	{"ACTIVATE", "开始"},
	{"DEACTIVATE", "停止"},
	{"OUT_OF_BOX_HDR", "Grid Control 中的 Client System Analyzer"},
	{"COLLECTOR_TARGETS", "收集器目标"},
	{"CSA_OOB_OFF",
	    "Grid Control 中的 Client System Analyzer 应用程序未激活。激活该应用程序后, "+
	    "它将收集并分析您的系统的各种信息。要激活该应用程序, 请与您的 Oracle Enterprise Manager 管理员联系。"},
	{"CSA_OOB_TITLE_OFF", "Client System Analyzer 已停用"},
	{"CSA_OOF_OFF_HDR", "应用程序已停用"},
	{"SEARCH_COLLECTIONS", "客户机配置"},
	{"SEARCH_FAILED_COLLECTIONS", "搜索失败的收集"},
	{"MANAGE_ASSOCS", "管理收集标记关联"},
	{"OOB_APP", "现成的 Client System Analyzer 应用程序"},
	{"MANAGE_OOB_APP", "管理现成的应用程序"},
	{"GETTING_STARTED", "开始使用 Client System Analyzer"},
	{"FUNC_CLIENT_CONFIGS", "客户机配置"},
	{"FAILED_HDR", "失败的收集"},
	{"LBL_ERRORTEXT", "错误文本"},
	{"FAILED_COLLECTION_HDR", "失败的收集"},
	{"GS_TOP_INSTR_TEXT_1",
		"Oracle Client System Analyzer 使 Web 服务器管理员可以收集并分析最终用户系统 "+
		"(例如连接到 Web 应用程序的客户机系统) 的相关信息。最终用户可以直接连接到由 Client "+
		"System Analyzer 应用程序处理的 Client System Analyzer 页, 也可以从其他 Web "+
		"应用程序重定向到此页。嵌入到 Client System Analyzer 页的小程序会收集各种系统信息, "+
		"有选择地对信息进行诊断并发送回 Client System Analyzer, 以便 Grid Control "+
		"代理选取信息并将其上载到 Grid Control 资料档案库。"
		},
	{"GS_TOP_INSTR_TEXT_2",
		"您可以使用随 Grid Control 预装的现成 Client System Analyzer 应用程序, "+
		"也可以在自己的 Web 服务器上部署 Client System Analyzer 应用程序。在后面的两"+
		"个部分中将讨论这两种方式。"
		},
	{"GS_OOB_INSTR_TEXT1",
		"Grid Control 中预装了一个 Client System Analyzer 应用程序实例。"+
		"该应用程序由 Oracle Management Services 的 Web 服务器运行。"+
		"它可用于收集能够访问 Oracle Management Services URL 的任何系统的客户机信息。"+
		"(最终用户不需要 Enterprise Manager 的登录身份证明。) 使用情况示例如下:"
		},
	{"GS_OOB_BULLET1",
		"支持人员可以让呼叫支持中心的最终用户转到现成的 Client System Analyzer 页, "+
		"这样即可上载他们的系统信息。然后支持人员可以使用 Grid Control 查看信息。"
		},
	{"GS_OOB_BULLET2",
		"您的应用程序可以更改为提供一个指向现成的 Client System Analyzer 应用程序的 "+
		"\"上载我的系统信息\" 链接。该链接可以指定特定的配置参数, 例如 Client System "+
		"Analyzer 运行后返回到的 URL。"
		},
	{"GS_OOB_BULLET3",
		"您的应用程序可以更改为在登录过程中或在应用程序的其他位置将其用户重定向到现成的 "+
		"Client System Analyzer 页。然后即可在 Grid Control 内使用收集的信息来获取客户机"+
		"系统的各种相关信息。这种情况的示例包括最常用的浏览器版本, 或者没有应用必需的操作"+
		"系统补丁程序或没有足够的 RAM 的系统。"
		},
	{"GS_OOB_INSTR_TEXT2",
		"“Grid Control 中的 Client System Analyzer”页使 EM 超级用户能够管理现成的 "+
		"Client System Analyzer 应用程序。"
		},
	{"GS_DEPLOY_INSTR_TEXT",
		"可以将 Client System Analyzer 应用程序独立部署到任何支持 J2EE 的 Web 服"+
		"务器。这种部署策略尤其适用于以下情况:"
		},
	{"GS_DEPLOY_BULLET1",
		"由于防火墙等原因, 访问 Client System Analyzer 的客户机无法访问 Grid "+
		"Control 部署, 或者访问受限。"
		},
	{"GS_DEPLOY_BULLET2",
		"需要对 Client System Analyzer 进行更多的定制。例如:"
		},
	{"GS_DEPLOY_BULLET3",
		"可以向 Client System Analyzer 应用程序提供定制规则, 以便最终用户能够立即得到他们的系统是否满足特定约束条件的反馈"
		},
	{"GS_DEPLOY_BULLET4",
		"小程序的行为可以更改为收集其他信息或向最终用户提供其他或不同的 UI"
		},
	{"GS_COLLECTION_TAG_INSTR_TEXT",
		"现成类型和独立类型的部署都会向每个客户机配置收集分配一个称为“客户机配置收集标记”的可配置标识符。"+
		"在 Enterprise Manager 中, 收集标记用于对客户机收集进行分组, 主要有两个用途: "+
		"确保安全以及区分在不同上下文中收集的配置。"
		},
	{"SETUP_COLLECTION_TAG_INSTR_TEXT",
		"Client System Analyzer 应用程序会向每个客户机配置收集分配一个称为“客户机配置收集标记”的可配置标识符。"+
		"在 Enterprise Manager 中, 收集标记用于对客户机收集进行分组, 主要有两个用途: "+
		"确保安全以及区分在不同上下文中收集的配置。"
		},
	{"GS_COLLECTION_TAG_BULLET_1",
		"收集标记用于在 Enterprise Manager 中建立客户机配置安全策略。收集标记可以与 "+
		"Enterprise Manager 目标相关联。因此, 除非 Enterprise Manager 管理员是超级"+
		"用户, 否则该管理员只能查看有特定收集标记的客户机配置, 这种收集标记必须与该管"+
		"理员有权查看的目标相关联。标记和目标之间的关联只能由超级用户进行管理。"
		},
	{"GS_COLLECTION_TAG_BULLET_2",
		"收集标记可以用来区分使用不同应用程序的客户机。例如, 与在电子邮件或分销应用程序上下文"+
		"中收集的客户机信息相比, 由 Client System Analyzer 收集的与支持中心应用程序"+
		"相关的客户机信息所具有的标记应该是不同的。这样就可以将代表这些被监视应用程序的 "+
		"Enterprise Manager 目标与它们各自的收集标记相关联。而且, 在建立不同的收集标记后, "+
		"可以基于每个标记定制 Client System Analyzer 以收集其他可选信息, "+
		"根据收集的信息以及其他方面评估特定的规则集。"
		},
	{"SETUP_TOP_INSTR_TEXT",
		"Oracle Client System Analyzer 使 Web 服务器管理员能够收集并分析连接到 "+
		"Web 应用程序的客户机系统的相关信息。最终用户或使用 Web 应用程序的客户机可以"+
		"直接连接或通过这些应用程序重定向到由 Client System Analyzer 应用程序处理的 "+
		"Client System Analyzer 页。通过 Client System Analyzer 页上载的小程序会收集各"+
		"种系统信息, 有选择地对信息进行诊断并发送回 Client System Analyzer 应用程序, "+
		"以便 Grid Control 代理选取信息并将其上载到 Grid Control 资料档案库。"
		},
	{"OOB_TOP_INSTR_TEXT",
		"Grid Control 中预装了一个 Client System Analyzer 应用程序实例。"+
		"该应用程序由 Oracle Management Services 的 Web 服务器运行。它可用于收集能"+
		"够访问 Oracle Management Services URL 的任何系统的客户机信息。"+
		"(最终用户不需要 Enterprise Manager 的登录身份证明。)"
		},
	{"LBL_COLLECTION_URL", "Client System Analyzer URL"},
	{"OOB_COLLECTION_URL_INSTR_TEXT",
		"每个 OMS 都附带安装了最终用户可访问的 Client System Analyzer 页。"+
		"Client System Analyzer 页 URL 的格式为 \"http[s]://<OMS host>:<port>/em/public/ecm/csa/CSA\"。"+
		"例如, 下面是处理当前页的 OMS 的 Client System Analyzer 页 URL。"
		},
	{"OOB_APP_URL", "Client System Analyzer URL 示例"},
	{"OCS_OOB_APP_URL", "Oracle Collaboration Suite 的 Client System Analyzer 先决条件检查示例 URL"},
	{"OOB_COLLECTOR_INSTR_TEXT",
		"收集器目标是一种 Enterprise Manager 目标, 负责收集客户机配置数据文件并将它们发送到资料档案库。随每个 "+
		"OMS 安装的代理都包含一个收集器目标, 用于收集由 Grid Control 中的 Client System Analyzer "+
		"应用程序获取的客户机配置。下表列出了此类收集器目标以及它们相应的管理服务和代理。"
		},
	{"OOB_BUTTON_INSTR_TEXT",
		"要控制最终用户对 Grid Control 中的 Client System Analyzer 应用程序的访问, "+
		"可使用下面的按钮激活或停用 Client System Analyzer 页。"
		},
	{"ACTIVATION_STATUS", "激活状态"},
	{"OOB_MANAGEMENT_HDR", "管理"},
	{"DEPLOY_TOP_INSTR_TEXT",
		"要将 Client System Analyzer 应用程序部署到独立的应用程序服务器上, 请继续执行以下步骤。"
		},
	{"STEP1", "步骤 1: 获取 Client System Analyzer 应用程序"},
	{"DOWNLOAD_APP_INSTR_TEXT",
		"要下载本产品包含的 Client System Analyzer 应用程序 EAR 文件, 请单击此处:"
		},
	{"DOWNLOAD_APP_BUTTON_TEXT", "下载 Client System Analyzer 应用程序"},
	{"APP_INSTR_LINE1",
		"可以按以下方式有选择地定制 Client System Analyzer 应用程序:"
		},
	{"APP_INSTR_LINE2",
		"可以定制 rule.xml 文件以定义应该针对收集的客户机信息进行检查的规则"
		},
	{"APP_INSTR_LINE3",
		"可以在对 web.xml 进行相应更改的同时向应用程序中添加收集后的 Web 服务器端脚本"
		},
	{"APP_INSTR_LINE4",
		"可以在本部署步骤或下一部署步骤中定制部署描述符中的上下文参数"
		},
	{"APP_INSTR_LINE5", " 可以将定制类添加到小程序以收集其他数据, 此后可能需要重新签署该小程序"
		},
	{"OBTAIN_APP_MOREINFO", "有关获取 Client System Analyzer Web 应用程序的详细信息"},
	{"MOREINFO", "更多信息"},
	{"STEP2", "步骤 2: 部署 Client System Analyzer 应用程序"},
	{"DEPLOY_INSTR_TEXT",
		"Client System Analyzer 应用程序可以部署到任何 J2EE Web 服务器。"+
		"要通过 Application Server Control 在所监视的 Oracle Application Server "+
		"目标上部署它, 请单击下面的链接选择一个应用程序服务器实例。然后您会进入该实"+
		"例的 Application Server Control 主页, 您可以从该主页定位到部署工具。"
		},
	{"DEPLOY_TEXT", "Client System Analyzer 应用程序的独立部署"},
	{"DEPLOY_MOREINFO", "有关将 Client System Analyzer 部署到应用程序服务器的详细信息"},
	{"STEP3", "步骤 3: 将最终用户定向到 Client System Analyzer 应用程序"},
	{"REDIRECT_USER_INSTR_TEXT",
		"要触发客户机配置的收集, 必须将最终用户的浏览器定向到所部署的 Client System Analyzer "+
		"应用程序上下文根目录下的 CSA.jsp 页。可以要求最终用户直接进入 Client System Analyzer JSP 页, "+
		"客户还可以提供从他们的应用程序到相应 URL 的链接。此外, Oracle 还提供了工具, "+
		"可以自动将最终用户重定向到 Client System Analyzer 页。重定向选项的替代选项包括:"
		},
	{"REDIR_LINE1",
		"使用 HTTP 服务器工具 (例如 Apache 的 mod_rewrie)。此选项不需要更改客户的 Web 应用程序。"
		},
	{"REDIR_LINE2", "使用 Servlet 过滤器"},
	{"DOWNLOAD_FILTER_BUTTON_TEXT", "下载 Client System Analyzer Servlet 过滤器"},
	{"REDIR_LINE3",
		"将 Client System Analyzer 重定向 JSP 页包含在客户的 Web 应用程序页中"
		},
	{"DOWNLOAD_JSP_BUTTON_TEXT", "下载 Client System Analyzer 重定向 JSP"},
	{"REDIR_MOREINFO",
		"有关将最终用户重定向到 Client System Analyzer 应用程序的详细信息"
		},
	{"STEP4", "步骤 4: 配置 Enterprise Manager"},
	{"CONFIGURE_EM_INSTR_TEXT",
		"收集的客户机信息记录在 Web 服务器上的一个目录中, 该目录称为“接收文件目录”。"+
		"必须配置对此目录拥有读取/写入访问权限的 Grid Control 代理, 以便将数据上载到 "+
		"Enterprise Manager 中。管理员必须向该代理添加收集器目标, 并使用接收文件目录的绝对路径对其进行配置。"+
		"默认情况下, Client System Analyzer 会将其结果存储在 Client System Ananlyzer "+
		"Web 应用程序上下文根目录下的接收文件目录 \"csa_results\" 中, 但可以通过更改应用程序的 "+
		"\"outputDir\" 上下文参数对此设置进行配置。"
		},
	{"ADD_COLLECTOR_INSTR_TEXT",
		"要添加收集器目标, 请单击 \"添加收集器\" 按钮选择代理。"
		},
	{"ADD_COLLECTOR_TEXT", "添加收集器"},
	{"ADD_COLLECTOR_MOREINFO",
		"有关配置 Enterprise Manager 收集客户机信息的详细信息"
		},
	{"STEP5", "步骤 5: 测试 Client System Analyzer 部署"},
	{"TEST_INSTR_TEXT",
		"要测试应用程序是否已正确部署, 请转到 Client System Analyzer JSP 页的 URL, "+
		"验证小程序是否运行并将数据成功发送回服务器。如果代理的配置正确, "+
		"数据将在小程序运行后的数分钟内出现在 EM 中。"
		},
	{"NUM_COLLECTIONS", "客户机配置"},
	{"ADD_COLLECTOR_SUCCESSFUL", "已添加了收集器目标"},
	{"ADD_COLLECTOR_FAILED", "添加收集器目标失败"},
	{"HDR_NO_PRIVS", "用户权限不足"},
	{"MSG_NO_PRIVS", "您没有足够的权限执行此操作"},
	{"BTN_SQLSEARCH", "使用 SQL 搜索"},
	{"TOTAL", "总计"},
	{"CONFIRM_DELETE_FAILED", "是否确实要删除这 {0} 个失败的收集?"},
	{"ROW_LIMIT_EXCEEDED_TITLE", "超出了行限制"},
	{"ROW_LIMIT_EXCEEDED_MSG", "该查询返回的结果超过了 2,000 行。只显示前 2,000 行"},
	{"YES", "是"},
	{"NO", "否"},
	{"IS_ADMIN", "操作系统用户是管理员"},
	{"WINDOWS_DOMAIN", "Windows 域"},
	{"SYSTEM_SERIAL_NUM", "系统序列号"},
	{"IAS_URL_ERR_HDR", "无法找到 IAS 控制 URL"},
	{"IAS_URL_ERR_MSG", "系统无法确定所选 IAS 的 IAS 控制 URL。请确保目标已配置正确"},
	{"DEPLOY_CSA", "部署 Client System Analyzer 应用程序"},
	{"RESULTS_DETAILS","结果详细资料: {0}"},
	{"RESULTS_DETAILS_IS","{0} 为 {1}"},
	{"RESULTS_DETAILS_OTHER","其他 {0}"},
	{"RESULTS_DETAILS_RULE","规则 {0}, {1}"},
	{"COMP_BY_RULE_HDR", "按规则确定的相容性"},
	{"GENERAL", "一般信息"},
	{"COLLECTION_ATTRIBUTES", "收集属性"},
	{"MSG_NODATA", "未找到任何数据"},
	{"LBL_PRODUCT", "产品"},
	{"LBL_VENDOR", "供应商"},
	{"LBL_INST_LOCATION", "位置"},
	{"LBL_INST_DATE", "安装日期"},
	{"LBL_NAME", "名称"},
	{"VALUE", "值"},
	{"APPLET_DEPLOY_MSG", "此页运行 Client System Analyzer 小程序, 该小程序收集您的计算机配置的相关信息, 例如硬盘大小, CPU 速度, 内存以及安装的软件。"},
	{"APPLET_DEPLOY_ERR_MSG", "错误: Oracle Client System Analyzer 不支持您的平台。\n"+
				  "Client System Analyzer 仅支持 Microsoft Windows NT, 2000 和 XP 平台上的 \n"+
				  "Internet Explorer 5.0 及更高版本\n"+
				  "或者 Netscape Communicator 7.0 及更高版本。\n"},
	{"APPLET_DEPLOY_TITLE", "Client System Analyzer"},
	{"APPLET_NOT_DEPLOY_TITLE", "Client System Analyzer 无法运行"},
	{"COLLECTOR_TOP_INSTR_TEXT", 
		"收集器目标是一种 Enterprise Manager 目标, 负责从“接收文件目录”收集客户机配置数据文件"+
		"并将它们发送到资料档案库。“接收文件目录”是 Client System Analyzer 应用程序"+
		"存储所收集的客户机配置的目录。"
		},
	{"PROCEED", "进入应用程序"},
	{"NUMBER_FORMAT_EXCEPTION", "{0} 中的数字格式无效"},
	{"NO_ASSOCS_HDR", "未找到关联"},
	{"NO_ASSOCS_MSG", "所选目标没有任何相关联的收集标记"},
	{"TBLSUM_RESULTSTABLE", "此表显示搜索结果。"},
	{"CREATE_ASSOCS_CONFIRM_MSG", "有 {0} 个目标与收集标记 {1} 相关联"},
	{"DELETE_ASSOCS_CONFIRM_MSG", "有 {0} 个目标与收集标记 {1} 没有关联"},
	{"NO_ITEMS_TITLE", "未选择任何项"},
	{"NO_ITEMS_MSG", "请至少选择一个要删除的项"}
	};
}
