/*
 * Supplies Traditional Chinese display text for the host-monitoring keys shared with the other
 * locale bundles. ResourceBundle.getBundle selects it for the zh_TW locale because of the
 * class-name suffix. Lookups then go through the map the base class builds from getContents.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class HostResourceBundle_zh_TW extends ListResourceBundle
{
	/**
	 * Hands the base class the shared static array; its rows are read as {key, value} pairs when
	 * the first lookup happens.
	 */
	public Object[][] getContents() {return contents; }
	static final Object[][] contents =
	{
		{"MOST_ACTIVE_HOSTS_BY_CPU", "\u6309 CPU \u4F7F\u7528\u72C0\u6CC1\u5206\u985E\u7684\u6700\u5E38\u4F5C\u7528\u4E2D\u4E3B\u6A5F"},
		{"MOST_ACTIVE_HOSTS_BY_MEM", "\u6309\u8A18\u61B6\u9AD4\u4F7F\u7528\u72C0\u6CC1\u5206\u985E\u7684\u6700\u5E38\u4F5C\u7528\u4E2D\u4E3B\u6A5F"},
		{"MOST_ACTIVE_HOSTS_BY_IO", "\u6309 IO \u5206\u985E\u7684\u6700\u5E38\u4F5C\u7528\u4E2D\u4E3B\u6A5F"},
		{"LEAST_AVAILABLE_HOSTS", "\u6700\u5C11\u4F7F\u7528\u7684\u4E3B\u6A5F"},
		{"CPU_UTILIZATION", "CPU \u4F7F\u7528\u7387"},
		{"DISK_IO_USAGE", "\u78C1\u789F IO \u4F7F\u7528\u72C0\u6CC1"},
		{"MEMORY_USAGE", "\u8A18\u61B6\u9AD4\u4F7F\u7528\u72C0\u6CC1"},
		{"PROBLEM_FILESYSTEMS", "\u6709\u554F\u984C\u7684\u6A94\u6848\u7CFB\u7D71"},
		{"HARDWARE", "\u786C\u9AD4"},
		{"OPERATING_SYSTEM", "\u4F5C\u696D\u7CFB\u7D71"},
		{"LIST_OF_HOSTS", "\u4E3B\u6A5F\u6E05\u55AE"},
		{"NO_OF_HOSTS", "\u4E3B\u6A5F"},
		{"HOST", "\u4E3B\u6A5F"},
		{"HOST_GROUP", "\u4E3B\u6A5F\u7FA4\u7D44"},
		{"HOSTS_UP", "\u4F7F\u7528\u4E2D\u4E3B\u6A5F"},
		{"HOSTS_UNREACHABLE_AGENTS", "\u4EE3\u7406\u7A0B\u5F0F\u7121\u6CD5\u9023\u7DDA\u7684\u4E3B\u6A5F"},
		{"HOSTS_IN_BLACKOUT", "\u4E3B\u6A5F\u4E2D\u65B7\u4E2D"},
		{"HOSTS_STATUS_PENDING", "\u64F1\u7F6E\u4E2D\u72C0\u614B\u7684\u4E3B\u6A5F"},
		{"TOTAL_HOSTS", "\u7E3D\u4E3B\u6A5F"},
		{"NO_HOST_DETAILS", "\u6C92\u6709\u5F9E\u8CC7\u6599\u5EAB\u53D6\u5F97\u4E3B\u6A5F\u8A73\u7D30\u8CC7\u8A0A."},
	};
}
