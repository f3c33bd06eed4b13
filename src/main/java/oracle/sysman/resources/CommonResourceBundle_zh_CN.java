/*
 * Gives the Simplified Chinese text for the shared label keys, used when ResourceBundle.getBundle
 * resolves a zh_CN locale. ListResourceBundle turns the array from getContents into a lookup map,
 * and a key absent here falls back to the zh and then the base bundle.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class CommonResourceBundle_zh_CN extends ListResourceBundle
{
	/**
	 * Returns the row table that ListResourceBundle indexes on first use. After that, its cached
	 * map answers every lookup.
	 */
	public Object [][] getContents()
	{
		return contents;
	}
	/**
	 * Each entry is a key/value pair, and neither part may be null. Format slots are filled by
	 * position. With "+08:00", TZ_UTC gives "(UTC+08:00)". With "A", "B" and "C", TZ_AND_REGION
	 * gives "A (B) (C)". TZ_NO_REGION takes only the first two arguments.
	 */
	static final Object[][] contents =
		{
			{"HELP", "帮助"},
			{"EDIT", "编辑"},
			{"ADD", "添加"},
			{"SET", "设置"},
			{"DELETE", "删除"},
			{"REMOVE", "移去"},
			{"VIEW", "查看"},
			{"REFRESH", "刷新"},
			{"REFRESH_DATA", "刷新数据"},
			{"SHOW_ALL", "全部显示"},
			{"SHOW_NAVIGATION", "显示导航"},
			{"REORDER", "重排"},
			{"COMPARE", "比较"},
			{"BEFORE", "早于"},
			{"AFTER", "晚于"},
			{"SEARCH_RESULTS", "搜索结果"},
			{"SEARCH", "搜索"},
			{"RESULTS", "结果"},
			{"DEFAULT_PAGE_TITLE", "Oracle Enterprise Manager"},
			{"TITLE", "Oracle Enterprise Manager - {0}"},
			{"TITLE_WITH_USER", "Oracle Enterprise Manager ({0}) - {1}"},
			{"PRIVACY_STATEMENT", "隐私声明"},
			{"VERSION", "版本"},
			{"LEGEND", "图例"},
			{"SUMMARY", "概要"},
			{"CONFIRMATION", "确认"},
			{"WARNING", "警告"},
			{"PREVIOUS", "上一步"},
			{"NEXT", "下一步"},
			{"CANCEL", "取消"},
			{"CANCEL_SHORT_DESC", "取消此活动"},
			{"OK", "确定"},
			{"OK_SHORT_DESC", "确定 - 活动已完成"},
			{"NAME", "名称"},
			{"TYPE", "类型"},
			{"PASSWORD", "口令"},
			{"CONFIRM_PASSWORD", "确认口令"},
			{"CREATE", "创建"},
			{"CREATE_LIKE", "类似创建"},
			{"BACK", "上一步"},
			{"FINISH", "完成"},
			{"DESCRIPTION", "说明"},
			{"YES", "是"},
			{"NO", "否"},
			{"CANCEL_BUTTON", "取消"},
			{"OK_BUTTON", "确定"},
			{"UP", "启动"},
			{"DOWN", "关闭"},
			{"UPDATE_TIME", "上次更新时间:"},
			{"UNKNOWN", "未知"},
			{"NOT_AVAILABLE", "不可用"},
			{"NOT_APPLICABLE", "不适用"},
			{"GENERAL", "一般信息"},
			{"OTHER", "其他"},
			{"TIMESTAMP", "时间戳"},
			{"MINUTES", "分钟"},
			{"HOURS", "小时"},
			{"DAYS", "天"},
			{"MONTHS", "月"},
			{"PROPERTIES", "属性"},
			{"ERROR", "错误"},
			{"OPTION", "选项"},
			{"PARAMETER", "参数"},
			{"VALUE", "值"},
			{"APPLY", "应用"},
			{"REVERT", "还原"},
			{"GO", "开始"},
			{"ON", "启用"},
			{"OFF", "禁用"},
			{"TEST", "测试"},
			{"WELCOME", "欢迎使用"},
			{"DETAILS", "DETAILS"},
			{"INTRODUCTION", "简介"},
			{"REPOSITORY", "资料档案库"},
			{"XML_PARSER", "XML 语法分析器"},
			{"ERROR_TYPE", "错误类型"},
			{"ERROR_TEXT", "错误文本"},
			{"STATE", "状态"},
			{"CONFIGURE", "配置"},
			{"DISCOVER_TARGETS", "查找目标"},
			{"TEST_CONNECTION", "测试连接"},
			{"TOTAL", "总计"},
			{"ORACLE_HOME", "Oracle 主目录"},
			{"HOST", "主机"},
			{"STATUS", "状态"},
			{"AM", "上午"},
			{"PM", "下午"},
			{"CONTINUE", "继续"},
			{"SELECT", "选择"},
			{"INFORMATION", "信息"},
			{"PARENT_TYPE", "父级类型"},
			{"PARENT_NAME", "父级名称"},
			{"TIMEZONE", "时区"},
			{"TIME_ZONE", "时区"},
			{"MOVEUP", "上移"},
			{"MOVEDOWN", "下移"},
			{"UNIMPLEMENTED_PAGE", "此页尚未实现。"},
			{"SETUP_HEADER", "设置"},
			{"LAUNCH_DASHBOARD", "启动面板"},
			{"LAUNCH_DASHBOARD_TARGET", "启动面板汇总"},
			{"TZ_UTC", "(UTC{0})"},
			{"TZ_AND_REGION", "{0} ({1}) ({2})"},
			{"TZ_NO_REGION", "{0} ({1})"},
                        {"COMPARE_SETTINGS", "比较设置"},

		};
}
