/*
 * Supplies Simplified Chinese display text for the same host-monitoring keys.
 * ResourceBundle.getBundle selects it for the zh_CN locale because of the _zh_CN suffix on the
 * class name. The base ListResourceBundle builds its lookup map from getContents on first use.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class HostResourceBundle_zh_CN extends ListResourceBundle
{
	/**
	 * Returns the static array itself rather than a copy; each row is one {key, value} pair.
	 */
	public Object[][] getContents() {return contents; }
	static final Object[][] contents =
	{
		{"MOST_ACTIVE_HOSTS_BY_CPU", "\u6309 CPU \u5360\u7528\u7387\u5217\u51FA\u7684\u6D3B\u52A8\u6700\u591A\u7684\u4E3B\u673A"},
		{"MOST_ACTIVE_HOSTS_BY_MEM", "\u6309\u5185\u5B58\u4F7F\u7528\u91CF\u5217\u51FA\u7684\u6D3B\u52A8\u6700\u591A\u7684\u4E3B\u673A"},
		{"MOST_ACTIVE_HOSTS_BY_IO", "\u6309 IO \u91CF\u5217\u51FA\u7684\u6D3B\u52A8\u6700\u591A\u7684\u4E3B\u673A"},
		{"LEAST_AVAILABLE_HOSTS", "\u5229\u7528\u7387\u6700\u4F4E\u7684\u4E3B\u673A"},
		{"CPU_UTILIZATION", "CPU \u5360\u7528\u7387"},
		{"DISK_IO_USAGE", "\u78C1\u76D8 IO \u5360\u7528\u91CF"},
		{"MEMORY_USAGE", "\u5185\u5B58\u4F7F\u7528\u91CF"},
		{"PROBLEM_FILESYSTEMS", "\u95EE\u9898\u6587\u4EF6\u7CFB\u7EDF"},
		{"HARDWARE", "\u786C\u4EF6"},
		{"OPERATING_SYSTEM", "\u64CD\u4F5C\u7CFB\u7EDF"},
		{"LIST_OF_HOSTS", "\u4E3B\u673A\u5217\u8868"},
		{"NO_OF_HOSTS", "\u4E3B\u673A"},
		{"HOST", "\u4E3B\u673A"},
		{"HOST_GROUP", "\u4E3B\u673A\u7EC4"},
		{"HOSTS_UP", "\u542F\u52A8\u7684\u4E3B\u673A\u6570"},
		{"HOSTS_UNREACHABLE_AGENTS", "\u4EE3\u7406\u65E0\u6CD5\u8BBF\u95EE\u7684\u4E3B\u673A\u6570"},
		{"HOSTS_IN_BLACKOUT", "\u5728\u5C01\u9501\u5185\u7684\u4E3B\u673A\u6570"},
		{"HOSTS_STATUS_PENDING", "\u72B6\u6001\u6682\u6302\u7684\u4E3B\u673A\u6570"},
		{"TOTAL_HOSTS", "\u4E3B\u673A\u6570\u603B\u8BA1"},
		{"NO_HOST_DETAILS", "\u672A\u4ECE\u6570\u636E\u5E93\u83B7\u53D6\u4E3B\u673A\u8BE6\u7EC6\u8D44\u6599\u3002"},
	};
}
