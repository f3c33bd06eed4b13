/*
 * Holds the Simplified Chinese texts for the custom audit attribute pages, which getBundle selects
 * for the zh_CN locale and reads through getContents.
 */
package oracle.sysman.eml.sec.audit;

import java.util.ListResourceBundle;

public class CustomAuditAttrResourceBundle_zh_CN extends ListResourceBundle
{


	public CustomAuditAttrResourceBundle_zh_CN()
	{
	}

	public Object[][] getContents()
	{
		// Returns the same array on every call.
		return contents;
	}

	/**
	 * Keys are matched case-sensitively because ListResourceBundle stores them in a hash map, so
	 * they must match the caller's keys exactly. The text values can change freely.
	 */
	static final Object contents[][] = {
			{"CUSTOM_AUDIT_GLOBAL_HEADER"	,"审计属性"},
            {"CUSTOM_AUDIT_PAGE_HEADER"	,"定制审计属性"},
            {"CUSTOM_AUDIT_AFTER_LOGIN_PROMPT", "您已成功登录到 Enterprise Manager。必须指定必需的定制属性值以进一步导航。"},
                    {"OVERVIEW","概览"},
                    {"OVERVIEW_DETAIL_PART1"	,"EM 审计框架将生成并存储 EM 用户操作的审计记录, 这些记录是在 EM 审计框架中预先定义的。每个审计记录包含已注册到审计框架的审计记录详细资料。"},
                    {"OVERVIEW_DETAIL_PART2"	,"除了随每个审计记录捕获的预定义审计属性集外, 还可以随每个审计记录捕获一些其他属性。这些属性可以在运行时设置并可以使审计记录与这些属性相关联。"},
                    {"CUSTOM_AUDIT_PREF_PROMPT"	,"定制属性随 Enterprise Manager 的预定义审计记录一起存储。您可以在此处修改这些定制属性中每个属性的值。"},
                    {"CONF_MSG"					,"已成功保存定制审计属性"},
                    {"GEN_ERROR_MSG"			,"保存定制属性时出错。有关详细信息, 请参阅日志文件。"},

                    {"COMP_LENGTH_ERROR", "超出了最大长度。允许的最大长度为 {0} 个字符"},
                    {"GEN_COMP_ERR_MSG", "请更正以下错误:"},
                    {"COMP_ERR_INST_MSG", "请输入小于允许的最大长度的值"}

	};
}
