/*
 * Supplies the English display text for the management pack access pages as a fixed table of key
 * and value pairs that the standard ResourceBundle lookup reads. Callers look up a key such as
 * "GRANT_ACCESS" through ResourceBundle.getString and get back the matching string.
 * ListResourceBundle calls getContents to build its lookup map the first time a key is requested,
 * so this table is the only data the bundle serves. Some values are plain labels, some hold {0}
 * and {1} placeholders in the java.text.MessageFormat style, and the long pack descriptions carry
 * HTML list markup for rendering in a page.
 */
package oracle.sysman.eml.license;

import java.util.ListResourceBundle;

/**
 * Property file to support the internationalisation and display of text for
 * the Provide Management Pack Access Pages.
 */
public class LicenseMsg extends ListResourceBundle
{
  /**
   * Each row must hold exactly two elements: a String key at index 0 and its value at index 1.
   * ListResourceBundle casts the key to String and throws NullPointerException if a key or value
   * is null. Keys must be distinct, because a later row with the same key replaces the earlier one
   * in the lookup map. The short pack labels map to themselves, so "DD" returns "DD". "OR" returns
   * " or " with a space on each side so it can be placed between two pack names. The multi-line
   * descriptions are joined with + between string literals, which makes each one a single
   * compile-time constant.
   */
  static final Object[][] contents =
  {
   {"CONFIG_PACK","Configuration Packs"},  
   {"DB_DIAG_NLSID","Database Diagnostics Pack"},
   {"DB_TUNING_NLSID","Database Tuning Pack"},
   {"DB_CONFIG_NLSID","Database Configuration Management Pack"},
   {"DB_CHGMGT_NLSID","Database Change Management Pack"},
   {"DB_SADM_NLSID","Data Masking Pack"},
   {"AS_DIAG_NLSID","Application Server Diagnostics Pack"},
   {"AS_CONFIG_NLSID","Application Server Configuration Management Pack"},
   {"IDENTITY_MGMT_NLSID","Identity Management Pack"},

   {"MGMT_PACK_ACCESS","Management Pack Access"},
   {"GRANT_ACCESS", "Grant Access"},
   {"REMOVE_ACCESS","Remove Access"},
   
   {"DB_DIAG_1","Performance Monitoring (Database and Host)"},
   {"DB_DIAG_2","ADDM (Automated Database Diagnostic Monitor)"},
   {"DB_DIAG_3","Automatic Workload Repository"},
   {"DB_DIAG_4","Event Notifications:  Notification Methods, Rules and Schedules"},
   {"DB_DIAG_5","Event history/metric history (Database and Host)"},
   {"DB_DIAG_6","Blackouts"},

   {"DB_TUNING_1","SQL Access Advisor"},
   {"DB_TUNING_2","SQL Tuning Advisor"},
   {"DB_TUNING_3","SQL Tuning Sets"},
   {"DB_TUNING_4","Reorganize Objects"},

   {"DB_CONFIG_1","Database and Host Configuration"},
   {"CONFIG_2","Deployments"},
   {"CONFIG_3","Patch Database and View Patch Cache"},
   {"CONFIG_4","Patch staging"},
   {"CONFIG_5","Clone Database"},
   {"CONFIG_6","Clone Oracle Home"},
   {"CONFIG_7","Search configuration"},
   {"CONFIG_8","Compare configuration"},
   {"CONFIG_9","Policies"},
 
   {"AS_DIAG_1","Historical/trending data (Application Server and Host)"},
   {"AS_DIAG_2","Interactive Transaction Trace"},
   {"AS_DIAG_3","Page Performance"},
   {"AS_DIAG_4","Event Notifications:  Notification Methods, Rules and Schedules"},
   {"AS_DIAG_5","Event history/metric history (Application Server and Host)"},
   {"AS_DIAG_6","Blackouts"},

   {"AS_CONFIG_1","Application Server and Host Configuration"},

   {"POPUP_INSTR_TEXT","Enterprise Manager provides central management for your heterogeneous environment. Some premium functionality contained within this release of Enterprise Manager requires a separate Oracle license."},
   {"INSTR_TEXT","Enterprise Manager provides central management for your entire Oracle environment. Some premium functionality contained within this release of Enterprise Manager requires a separate Oracle license. Use the table below to enable or disable access for each Management Pack on each listed target."},
   {"INSTR_TEXT_INFO","Enterprise Manager Grid Control provides central management for your entire Oracle environment.  The following premium functionality contained within this release of Enterprise Manager Grid Control requires a separate Oracle license:"},
   {"INSTR_TEXT_DBCONTROL","Enterprise Manager Database Control provides central management for your entire Oracle environment. Some premium functionality contained within this release of Enterprise Manager Database Control requires a separate Oracle license.  Use the buttons below to enable or disable access to each Management Pack."},
   {"INSTR_TEXT_DBCONTROL_INFO","Enterprise Manager Database Control is designed for managing a single database, which can be either a single instance or a cluster database. The following premium functionality contained within this release of Enterprise Manager Database Control is available only with an Oracle license:"},
   {"MISSING_PACKS_TEXT","The page requested is part of the {0}."},
   {"MULTI_MISSING_PACKS_TEXT","The page requested is part of the {0} or the {1}."},
   {"MISSING_PACKS_INSTR","You are not yet licensed to use the {0}. If you like this functionality, please see your super administrator about obtaining a license."},
   {"MULTI_MISSING_PACKS_INSTR","You are not yet licensed to use the {0} or the {1}. If you like this functionality, please see your super administrator about obtaining a license."},
   {"GRID_PACKS_DOC_LOC","For a detailed description of above functionality and where they can be used within the product refer to the Oracle Database Licensing Information document or the Oracle Application Server Licensing Information document."},
   {"DB_PACKS_DOC_LOC","For a detailed description of above functionality and where it can be used within the product refer to the Oracle Database Licensing Information document."},
   {"LICENSING_INFO","Oracle Enterprise Manager {0} Release 2 Database Control License Information"},
   {"I_ACKNOWLEDGE_AND_AGREE","I acknowledge and agree that use of this premium functionality requires the purchase of an appropriate license."},
   {"I_AGREE","I agree"},

   {"AS_DB_CONFIG_PACK_LABEL","Configuration Management Pack (for Application Server and Database)"},
   {"AS_DB_CONFIG_PACK_1","Application Server, Database and Host Configuration"},
    
   {"CONFIG_MGMT_PACK","Configuration Management Pack"},
   {"NAME","Name"},
   {"HOST","Host"},
   {"TYPE","Type"},
   {"AGREE_ACCESS","Pack Access Agreed"},
   {"LICENSE_PACK_ERROR","Error occured while getting Management Pack Access Information.Please try again."},
   {"APPLY_PACK_ERROR","Error occured while applying packs.Please try again."},
   {"APPLY_PACK_SUCCESS","Changes have been applied."},
   {"APPLY_PACK_SUCCESS_NO_CHANGE","No changes have been made."},
   {"SHORT_NAME","Abbreviation"},
   {"PACK_NAME", "Pack Name"},
   {"PACK_DESC", "Description"},
   {"NO_PACK_REQD_FOOTER_MSG", "This page does not require any packs"},
   {"PACK_REQD_FOOTER_MSG","This page requires pack(s) :"},
   {"SHOW_PACK_INFO","Show Management Pack Information"},
   {"HIDE_PACK_INFO","Hide Management Pack Information"},
 // Short pack labels
   {"DD","DD"},
   {"DT","DT"},
   {"DC","DC"},
   {"CM","CM"},
   {"DM","DM"},
   {"AD","AD"},
   {"AC","AC"},
   
   {"OR"," or "},
   {"CONFIRMED","Agreed"},
   {"NOT_CONFIRMED","Not Agreed"},
   {"OPTION_1","Licensable Targets"},

   {"OPTION_2","All Targets (Licensable targets and all dependent targets)"},
   {"ALL_TARGETS","All Targets"},
   {"SEARCH_TIP_PARENT","Enabling or disabling packs will affect pack-related management access for dependent targets."},
   {"SEARCH_TIP_ALL","Use the All Targets view only to grant or revoke pack-related management access on a per target basis. Please refer to your licensing documentation to ensure compliance before making changes."},
   {"DB_SPECIFIC_TIP","In Oracle Database 11g, you need to set the initialization parameter 'control_management_pack_access' to disable or enable Database Diagnostic and Tuning Packs."},
   {"VIEW","View Options"},
   {"NOT_APPLICABLE","Not Applicable"},
   {"OPTION_TEXT","Choose from the below options to view management pack access information."},
   {"SEARCH","Search"},
   {"LICENSING_RPT_TYPE","Report Type"},
   {"LICENSABLE_TARGETS_PACK_ACCESS_AGREED","Licensable Targets With Pack Access Agreed"},
   {"LICENSABLE_TARGETS_PACK_ACCESS_NOT_AGREED","Licensable Targets With Pack Access Not Agreed"},
   {"ALL_TARGETS_PACK_ACCESS_AGREED","All Targets With Pack Access Agreed"},
   {"ALL_TARGETS_PACK_ACCESS_NOT_AGREED","All Targets With Pack Access Not Agreed"},
   {"APPLICABLE_AND_NOT_LICENSED","Applicable But Not Granted"},
   {"APPLICABLE_AND_LICENSED","Applicable And Granted"},
   {"LICENSABLE_TGTS_PACK_ACCESS_AGREED_DESC","This Report displays the list of Licensable Targets on which the user has confirmed packs access."},
   {"LICENSABLE_TGTS_PACK_ACCESS_NOT_AGREED_DESC","This Report displays the list of Licensable Targets on which the user has not confirmed packs access."},
   {"LICENSE_TABLE_SUMMARY","The following table displays targets and their associated packs."},
   {"SELECT","Click to modify pack access"},
   {"WL_DIAG_NLSID", "BEA WebLogic Diagnostics Pack"},
   {"WS_DIAG_NLSID", "IBM WebSphere Diagnostics Pack"},
   {"WLD","WLD"},
   {"WSD","WSD"},   
   {"WL_DIAG_DESCRIPTION_NLSID","Ensures high availability of mission-critical applications deployed on BEA WebLogic Managed Server by reducing the complex tasks of diagnosing and correcting application performance problems.<p>"
											+"<li>Historical/trending data (BEA WebLogic Managed Server)</li>"
											+"<li>Page Performance</li>"
											+"<li>Event Notifications:  Notification Methods, Rules and Schedules</li>"
											+"<li>Blackouts</li></p>"},
	{"WS_DIAG_DESCRIPTION_NLSID","Ensures high availability of mission-critical applications deployed on IBM WebSphere Application Server by reducing the complex tasks of diagnosing and correcting application performance problems.<p>"
										+"<li>Historical/trending data (IBM WebSphere Application Server)</li>"
										+"<li>Page Performance</li>"
										+"<li>Event Notifications:  Notification Methods, Rules and Schedules</li>"
										+"<li>Blackouts</li></p>"},
	{"MON_BPEL_NLSID","SOA Management Pack"},
	{"SOAM","SOAM"},
	{"MON_BI_NLSID","Oracle BI Management Pack"},
	{"OBIM","OBIM"},
	{"CMNOS","CMNOS"},
	{"NOS_CONFIG_NLSID","Configuration Management Pack for Non-Oracle Systems"},  
	{"SMH","SMH"},
	{"PV","PV"},
	{"SLM","SLM"},
	{"SMNOD","SMNOD"},
	{"SMNOM","SMNOM"},
	{"SMS","SMS"},
	{"SMND","SMND"},
	{"HOST_SMP_NLSID","System Monitoring Plug-in for Hosts"},
	{"PROVISIONING_NLSID","Provisioning Pack"},
	{"SERVICE_LEVEL_MGMT_NLSID","Service Level Management Pack"},
	{"NODB_SMP_NLSID","System Monitoring Plug-in for Non-Oracle Databases"},
	{"NOM_SMP_NLSID","System Monitoring Plug-in for Non-Oracle Middleware"},
	{"STORAGE_SMP_NLSID","System Monitoring Plug-in for Storage"},
	{"ND_SMP_NLSID","System Monitoring Plug-in for Network Devices"},
	{"LINUX_HOST_PACK_NLSID","Linux Management Pack"},
	{"LM","LM"},  
	{"AS_CONFIG_DESCRIPTION_NLSID","Automates the time-consuming and often error prone process of "
							+"software and hardware configuration and deployments. This pack provides capabilities such as " 
							+"search and compare across all systems, configuration monitoring, policy management, " 
							+"and comprehensive reporting.  The Configuration Management Pack includes:<br>"
      						+"<li>Automated discovery of application server configuration and underlying host/OS configuration</li>"
      						+"<li>View and analyze application server and underlying host/OS installation/configuration</li>"
      						+"<li>Configuration change tracking</li>"
      						+"<li>Search configuration</li>"
      						+"<li>Compare configuration</li>"
      						+"<li>Manage policies and policy notifications</li>"
      						+"<li>Critical Patch Advisory</li>"
      						+"<li>Security at a Glance</li>"
      						+"<li>Configuration reports</li>"
      						+"<li>Repository tables/views that store/expose the above data</li>"},
 	{"AS_DIAG_DESCRIPTION_NLSID","Offers a complete, cost-effective, and easy to use solution for managing the "
									+"performance of Oracle Application Server environments by providing unique "
									+"functionality such as automatic identification of performance bottlenecks, "
									+"guided problem resolution, and comprehensive system monitoring.  The Diagnostics Pack includes:<br>"    
      								+"<li>Root cause diagnostics of Java application performance issues</li>"    
      								+"<li>Historical performance monitoring and trending (Application Server and Host target)</li>"    
      								+"<li>Monitoring of JMX/Web Services endpoints hosted on the Oracle Application Server</li>"
      								+"<li>Event/Alert Notifications: Notification Methods, Rules and Schedules</li>"    
      								+"<li>Event/Alert history/metric history (Application Server and Host target)</li>"    
      								+"<li>User-defined metrics</li>"    
      								+"<li>Blackouts/Planned Outages</li>"    
      								+"<li>Monitoring templates</li>"    
      								+"<li>Corrective actions (including response actions)</li>"    
      								+"<li>Metric Snapshots</li>"    
      								+"<li>Real end user performance monitoring</li>"    
      								+"<li>End to end tracing with middle tier and database drill downs "
      								+"(database SQL level diagnostics requires Diagnostics Pack for Oracle Database)</li>"    
      								+"<li>Component request diagnostics</li>"    
      								+"<li>Diagnostic, Performance and Event reports</li>"    
      								+"<li>Repository tables/views that store/expose the above data</li>"},
      {"DB_CHGMGT_DESCRIPTION_NLSID","<dl>Gives database administrators the ability to evaluate, plan for and implement database schema changes to " 
      							   +"support new application requirements without error and data loss while minimizing downtime. " 
                                   +"The Change Management Pack includes:"
                                   +"<dt><li>Capture database and schema definitions (baselines)</dt>"
                                   +"<dt><li>Compare</dt>"
                                   +"<dd><li type=\"circle\">Baseline with database</dd>"
                                   +"<dd><li type=\"circle\">Database with database</dd>"
                                   +"<dd><li type=\"circle\">Schema with schema</dd>"
                                   +"<dt><li>Synchronize databases</dt>"
                                   +"<dt><li>Propagate changes</dt></dl>"},
      {"DB_CONFIG_DESCRIPTION_NLSID","Automates the time-consuming and often error prone process of software and hardware " 
      								+"configuration and deployments. This pack provides capabilities such as " 
      								+"search and compare across all systems, configuration monitoring, policy management " 
      								+"and compliance support, security configuration scoring and dashboards, and comprehensive reporting.  " 
      								+"The Configuration Management Pack includes:"
      								+"<li>View and analyze database and host configuration</li>" 
      								+"<li>View and analyze database and host deployments/installations</li>"
      								+"<li>Configuration change tracking</li>"
      								+"<li>Search configuration</li>"
      								+"<li>Compare configuration</li>"
      								+"<li>Manage policies and policy notifications</li>"
      								+"<li>Compliance Dashboard</li>"
      								+"<li>Policy Groups</li>"
      								+"<li>Critical Patch Advisory</li>"
      								+"<li>Security at a Glance</li>"
      								+"<li>Configuration reports</li>" 
      								+"<li>Repository tables/views that store/expose the above data</li>"},
      {"DB_DIAG_DESCRIPTION_NLSID","Offers a complete, cost-effective, and easy to use solution for managing the performance of " 
      						     +"Oracle Database environments by providing unique functionality such as automatic identification " 
      						     +"of performance bottlenecks, guided problem resolution, and comprehensive system monitoring. " 
                                  +"The Diagnostics Pack includes:"
                                  +"<li>Historical performance monitoring and trending (Database, RAC, Host and Cluster target)</li>"    
      							  +"<li>RAC/Cluster Interconnect monitoring</li>"
      							  +"<li>ADDM (Automated Database Diagnostic Monitor)</li>"
      							  +"<li>Automatic Workload Repository</li>"
      							  +"<li>Event/Alert Notifications: Notification Methods, Rules and Schedules</li>"  
      							  +"<li>Event/Alert history/metric history (Database, RAC, Host and Cluster target)</li>"
      							  +"<li>User-defined metrics</li>"  
      							  +"<li>Blackouts/Planned Outages</li>"  
      							  +"<li>Monitoring templates</li>"  
      							  +"<li>Corrective actions (including response actions)</li>"  
      							  +"<li>Adaptive metric thresholds</li>"  
      							  +"<li>Metric Baselines</li>"
      							  +"<li>Memory Access Mode</li>"  
      							  +"<li>Diagnostic, Performance and Event reports</li>"  
      							  +"<li>Database and repository tables/views/api's that store/expose the above data</li>"}, 
      {"DB_TUNING_DESCRIPTION_NLSID","Offers a set of new, groundbreaking technologies that automate the entire " 
      								 +"application tuning process, thereby significantly lowering database management " 
      								 +"costs while enhancing performance and reliability.  " 
      								 +"The Tuning Pack includes:"
                                     +"<li>SQL Access Advisor</li>"
      								 +"<li>SQL Tuning Advisor</li>"
      								 +"<li>SQL Tuning Sets</li>"
      								 +"<li>Reorganize Objects</li>"
                                     +"<br>Note:  Tuning Pack requires license for Diagnostics Pack for Oracle Database."},
  {"IDENTITY_MGMT_DESCRIPTION_NLSID","Enables enterprises to proactively monitor the availability, performance, load, and "
									+"security metrics of Identity servers. Administrators can monitor Identity service "
									+"transaction performance externally from the end-user perspective, define service "
									+"levels on Identity Services, and track service levels in real time."},
	{"MON_BI_DESCRIPTION_NLSID","Provides monitoring and management of Oracle BI Components (Presentation Server, " 
							   +"Cluster Controller, Analytics Server, Scheduler and DAC Server). "
                               +"The Oracle BI Management Pack includes:"
                               +"<li>Availability and monitoring of all components</li>"
							   +"<li>Process control</li>"    
							   +"<li>Dashboard monitoring</li>"    
							   +"<li>Configuration Management</li>" },              	  
   {"PROVISIONING_DESCRIPTION_NLSID","Automates deployment of software, applications, and patches. This pack "
							  		+"provides functionality for bare metal provisioning of operating systems "
							  		+"and software images, cloning of existing installations and software images "
							  		+"(such as CRS/RAC and AS), and patching. "
							  		+"The Provisioning Pack includes:"
							  		+"<li>Software Image Library</li>"    
							  		+"<li>Database and Oracle Home cloning</li>"    
							  		+"<li>Database, RAC, Application Server, and Application provisioning</li>"    
							  		+"<li>Extend Cluster and Add Instance</li>"    
							  		+"<li>Single instance-to-RAC conversion</li>"    
							  		+"<li>Bare metal provisioning</li>"    
							  		+"<li>Deployment Procedure Manager</li>"    
							  		+"<li>Automate patching (including staging) for Oracle software, Oracle Homes and operating systems</li>"    
							  		+"<li>Critical Patch Facility</li>"    
				         	  		+"<li>Enterprise Security Advisories</li>"    
							  		+"<li>Provisioning and deployment reports</li>"},
	{"SERVICE_LEVEL_MGMT_DESCRIPTION_NLSID","Delivers functionality to actively monitor and report on availability and "
										   +"performance of critical applications (services and web applications), sites, and infrastructure "
										   +"components using synthetic transactions executed from remote sites (beacons).  " 
                                		   +"The Service Level Management Pack includes:"
										   +"<li>Automated creation of system and service for deployed applications</li>"  
										   +"<li>Change tracking history of system membership</li>"    
										   +"<li>Service availability, performance and usage tests (for all test types)</li>" 	
										   +"<li>Beacons for running tests</li>" 	
										   +"<li>Service Level Rules</li>" 	
										   +"<li>Service Monitoring: Historical performance and Events/Alerts</li>" 	
										   +"<li>Metric Snapshots</li>" 	
										   +"<li>Metric Baselines</li>" 	
                                    	   +"<li>Monitoring Templates</li>"
							   			   +"<li>Monitor Forms application availability, performance, usage, and service level compliance</li>" 	
							   			   +"<li>Service Level Reports</li>"
							   			   +"<li>Repository tables/views that store/expose the above data</li>"},
							   			   
	{"ND_SMP_DESCRIPTION_NLSID","Provides performance and availability data collection, real-time and historical " 
							   +"monitoring, event management/monitoring, notifications, and performance reporting " 
							   +"for network devices. This plug-in includes:" 
							   +"<li>Real-time and historical performance monitoring and trending (Network Device target)</li>" 
							   +"<li>Event management/monitoring (Network Device target)</li>" 
							   +"<li>Event/Alert Notifications: Notification Methods, Rules and Schedules</li>"  
							   +"<li>Event/Alert history/metric history (Network Device target)</li>"
							   +"<li>Metric Snapshots</li>"  
		 					   +"<li>Blackouts/Planned Outages</li>"  
							   +"<li>Monitoring templates</li>" 
							   +"<li>Corrective actions (including response actions)</li>"    
							   +"<li>Performance and Event reports</li>"
							   +"<li>Viewing and comparing configuration data, as well as tracking configuration "
							   +"changes (Network Device target)</li>" 
							   +"<li>Repository tables/views that store/expose the above data</li>"
							   +"<li>Monitoring network devices via remote Management Agent. For remote monitoring, the" 
							   +" Management Agent does not need to be on the same machine as the network device.</li>"},
							   
	{"NOM_SMP_DESCRIPTION_NLSID","Provides performance and availability data collection, real-time and historical " 
							   	+"monitoring, event management/monitoring, notifications, and performance reporting " 
							   	+"for non-Oracle middleware.  This plug-in includes:" 
							   	+"<li>Real-time and historical performance monitoring and trending (Non-Oracle Middleware target)" 
							   	+"<li>Event management/monitoring (Non-Oracle Middleware target)" 
							   	+"<li>Event/Alert Notifications: Notification Methods, Rules and Schedules"  
							   	+"<li>Event/Alert history/metric history (Non-Oracle Middleware target)" 
							   	+"<li>Metric Snapshots"
							   	+"<li>Blackouts/Planned Outages"  
							   	+"<li>Monitoring templates"
							   	+"<li>Corrective actions (including response actions)"  
							   	+"<li>Performance and Event reports" 	
							   	+"<li>Viewing and comparing configuration data, as well as tracking configuration "
							   	+"changes (Microsoft Active Directory and Microsoft Internet Information Services targets)"
							   	+"<li>Repository tables/views that store/expose the above data" 
							   	+"<li>Monitor non-Oracle middleware software via remote Management Agent.  For remote monitoring, the " 
								+"Management Agent does not need to be on the same host as the non-Oracle middleware software."},

	{"NOS_CONFIG_DESCRIPTION_NLSID","Automates the time-consuming and often error prone process of " 
							   	   +"software and hardware configuration and deployments on systems" 
							   	   +" not running Oracle software. This pack provides capabilities such as " 
							   	   +"search and compare across all systems, configuration monitoring, policy "
							   	   +"management and compliance support, security configuration scoring and "
							   	   +"dashboards, and comprehensive reporting.  The Configuration Management Pack includes:" 
							   	   +"<li>View and analyze configuration</li>" 
							   	   +"<li>View and analyze deployments/installations</li>" 
							   	   +"<li>Search configuration</li>" 
							   	   +"<li>Compare configuration</li>" 
							   	   +"<li>Client System Analyzer</li>" 
							   	   +"<li>Manage policies and policy notifications</li>"  
							   	   +"<li>Security at a Glance</li>" 
							   	   +"<li>Configuration reports</li>" 
							   	   +"<li>Repository tables/views that store/expose the above data</li>"},
  
	{"HOST_SMP_DESCRIPTION_NLSID","Provides performance and availability data collection, real-time and historical " 
								 +"monitoring, event management/monitoring, notifications, and performance "  
                                 +"reporting for host systems.  This plug-in includes:" 
							   	 +"<li>Real-time and historical performance monitoring and trending (Host target)</li>" 
							   	 +"<li>Event management/monitoring (Host target)</li>"  
							   	 +"<li>Event/Alert Notifications: Notification Methods, Rules and Schedules</li>"  
							   	 +"<li>Event/Alert history/metric history (Host target)</li>" 
							   	 +"<li>User-defined metrics</li>"  
							   	 +"<li>Metric Snapshots</li>"  
							   	 +"<li>Blackouts/Planned Outages</li>"  
							   	 +"<li>Monitoring templates</li>"  
							   	 +"<li>Corrective actions (including response actions)</li>"    
							   	 +"<li>Performance and Event reports</li>" 
							   	 +"<li>Repository tables/views that store/expose the above data</li>"},
							   	 
  	{"NODB_SMP_DESCRIPTION_NLSID","Provides performance and availability data collection, real-time and historical " 
							  	 +"monitoring, event management/monitoring, notifications, and performance reporting " 
							  	 +"for non-Oracle databases.  This plug-in includes:" 
							  	 +"<li>Real-time and historical performance monitoring and trending (Non-Oracle Database target)" 
							  	 +"<li>Event management/monitoring (Non-Oracle Database target)" 
							  	 +"<li>Event/Alert Notifications: Notification Methods, Rules and Schedules"  
							  	 +"<li>Event/Alert history/metric history (Non-Oracle Database target)" 
							  	 +"<li>Metric Snapshots"
							  	 +"<li>Blackouts/Planned Outages"  
							  	 +"<li>Monitoring templates"
							  	 +"<li>Corrective actions (including response actions)"  
							  	 +"<li>Performance and Event reports" 	
							  	 +"<li>Viewing and comparing configuration data, as well as tracking configuration "
							  	 +"changes (Non-Oracle Database target)" 
							  	 +"<li>Repository tables/views that store/expose the above data" 
							  	 +"<li>Monitoring non-Oracle database software via remote Management Agent. For remote monitoring, the "  
								 +"Management Agent does not need to be on the same host as the non-Oracle database software."},
								 
  	{"STORAGE_SMP_DESCRIPTION_NLSID","Provides performance and availability data collection, real-time and historical " 
							  	 	+"monitoring, event management/monitoring, notifications, and performance reporting " 
							  	 	+"for storage devices.  This plug-in includes:" 
							  	 	+"<li>Real-time and historical performance monitoring and trending (Storage Device target)" 
							  	 	+"<li>Event management/monitoring (Storage Device target)" 
							  	 	+"<li>Event/Alert Notifications: Notification Methods, Rules and Schedules"  
							  	 	+"<li>Event/Alert history/metric history (Storage Device target)" 
							  	 	+"<li>Metric Snapshots"
							  	 	+"<li>Blackouts/Planned Outages"  
							  	 	+"<li>Monitoring templates"
							  	 	+"<li>Corrective actions (including response actions)"  
							  	 	+"<li>Performance and Event reports" 	
							  	 	+"<li>Viewing and comparing configuration data, as well as tracking configuration "
							  	 	+"changes (Storage Device target)" 
							  	 	+"<li>Repository tables/views that store/expose the above data" 
							  	 	+"<li>Monitor storage devices via remote Management Agent. For remote monitoring, the "  
								 	+"Management Agent does not need to be on the same computer as the storage device."},
								 	
	{"MON_BPEL_DESCRIPTION_NLSID","<dl>Delivers comprehensive management capabilities for a SOA environment. Enterprise "
	                             +"Manager makes it easy for the IT administrator to manage SOA runtime environments "
	                             +"by discovering BPEL processes, managing service levels for business processes and "
	                             +"partner links, and providing an error management solution for process instances. "
	                             +"The SOA Suite Management Pack includes:"
	                             +"<dt><li>Centralized management console</li></dt>"
	                             +"<dt><li>Discovery and Service modeling</li></dt>"
	                             +"<dd><li type='circle'>BPEL PM Server</dd></li>"
	                             +"<dd><li type='circle'>BPEL Processes</dd></li>"
	                             +"<dd><li type='circle'>Partner Links</dd></li>"
	                             +"<dt><li>Web Services monitoring</li></dt>"
	                             +"<dd><li type='circle'>End user: SOAP tests</dd></li>"
	                             +"<dd><li type='circle'>Request based monitoring</dd></li>"
	                             +"<dt><li>BPEL diagnostics and error hospital integration</li></dt>"
	                             +"<dt><li>Infrastructure management</li></dt>"
	                             +"<dd><li type='circle'>Application Server</dd></li>"
	                             +"<dd><li type='circle'>Dehydration store</dd></li>"
	                             +"<dt><li>Business-IT alignment</li></dt>"
	                             +"<dd><li type='circle'>BAM-EM integration</dd></li>"
	                             +"<dt><li>Service Level Management</li></dt>"
	                             +"<dt><li>Historical analysis and reporting</li></dt>"
	                             +"<dt><li>Monitoring of BPEL Process Manager</li></dt></dl>"},
	{"LINUX_HOST_PACK_DESCRIPTION_NLSID","Provides a rich feature set for managing Linux host systems across "
								      +"their lifecycle. The pack includes the following functionality for "
								      +"the listed Linux target types only:" 
								      +"<li>Bare metal provisioning and patching of Linux operating systems </li>" 
								      +"<li>Host configuration monitoring, history, and summary</li>"
								      +"<li>Policy management and compliance support</li>"
								      +"<li>Real-time and historical monitoring</li>" 
								      +"<li>Host OS Administration</li>"
								      +"<li>Corresponding CLI verbs for above features </li>"},
		 {"DB_SADM_DESCRIPTION_NLSID","Offers the ability to mask regulated or confidential data on test, development systems.  " 
								 +"The Data Masking Pack includes:" 
							 	 +"<li>Create or Use Masking Definitions:  Specify which tables and columns are to be masked as well as the formats used to mask columns.</li>" 
							 	 +"<li>Define format libraries for reuse of standard formats across targets</li>" 
							 	 +"<li>Export or Import applications masking templates</li>" 
							 	 +"<li>Export or Import format libraries</li>"}};



  /**
   * Returns the static array containing all keys and values of the bundle.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy. ListResourceBundle reads it once to
    // build its key map, so later lookups do not call back into this method. The MessageFormat
    // placeholders are left in the returned strings. For example, MULTI_MISSING_PACKS_TEXT
    // formatted with "Database Diagnostics Pack" and "Database Tuning Pack" reads "The page
    // requested is part of the Database Diagnostics Pack or the Database Tuning Pack." only after
    // the caller fills them in.
    return contents;
  }
}
