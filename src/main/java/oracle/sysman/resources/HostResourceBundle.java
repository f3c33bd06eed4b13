/*
 * Holds the default English labels for host monitoring views: usage rankings, host counts by
 * state, hardware and operating system headings, and an empty-result message. It is the base of
 * the host bundle family, so getBundle makes it the parent that locale-suffixed variants fall back
 * to for any key they lack.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class HostResourceBundle extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Trailing spaces in TOTAL_HOSTS and NO_HOST_DETAILS are part of the returned strings, and none
   * of the values carry format markers.
   */
  static final Object[][] contents = {
      {"MOST_ACTIVE_HOSTS_BY_CPU", "Most Active Hosts by CPU Usage"},

   	  { "MOST_ACTIVE_HOSTS_BY_MEM", "Most Active Hosts by Memory Usage"},

      {"MOST_ACTIVE_HOSTS_BY_IO", "Most Active Hosts by IO"},

      {"LEAST_AVAILABLE_HOSTS", "Least Available Hosts"},

      {"CPU_UTILIZATION", "CPU Utilization"},

      {"DISK_IO_USAGE", "Disk IO Usage"},

      {"MEMORY_USAGE", "Memory Usage"},

      {"PROBLEM_FILESYSTEMS", "Problem Filesystems"},

      {"HARDWARE", "Hardware"},

      {"OPERATING_SYSTEM", "Operating System"},

      {"LIST_OF_HOSTS", "Host List"},

      {"NO_OF_HOSTS", "Hosts"},

      {"HOST", "Host"},

      {"HOST_GROUP", "Host Group"},

      {"HOSTS_UP", "Hosts Up"},

      {"HOSTS_UNREACHABLE_AGENTS", "Hosts with Unreachable Agents"},

      {"HOSTS_IN_BLACKOUT", "Hosts in Blackout"},

      {"HOSTS_STATUS_PENDING", "Hosts with Status Pending"},

      {"TOTAL_HOSTS", "Total Hosts "},

      {"NO_HOST_DETAILS", "No host details obtained from database. "}};
}
