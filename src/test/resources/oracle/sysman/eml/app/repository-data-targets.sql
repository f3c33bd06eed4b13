-- Sample rows for the targets area's pages (after repository-data.sql: hosts dbhost1 and apphost2, database orcl).
update mgmt_targets t set type_display_name = tt.type_display_name from mgmt_target_types tt where tt.target_type = t.target_type;

-- Each target's availability: apphost2 is down since an hour ago.
insert into mgmt_current_availability (target_guid, current_status, start_collection_timestamp)
  select target_guid, current_status, now() - interval '1 hour' from mgmt_targets;

-- Metrics: the hosts' Load (CPU utilization), Response and file systems (keyed by mount point), the database's Response.
insert into mgmt_metrics (metric_guid, target_type, metric_name, metric_column, metric_type, metric_label, column_label,
    key_column, num_keys, key_order, unit, description)
  select mgmt_metric.generate_metric_guid(t, m, c), t, m, c, mt, l, cl, k, nk, ko, u, d from (values
    ('host', 'Load', ' ', 2, 'Load', ' ', ' ', 0, 0, null, 'CPU, memory and run queue load'),
    ('host', 'Load', 'cpuUtil', 0, 'Load', 'CPU Utilization (%)', ' ', 0, 0, '%', null),
    ('host', 'Response', 'Status', 0, 'Response', 'Status', ' ', 0, 0, null, null),
    ('oracle_database', 'Response', 'Status', 0, 'Response', 'Status', ' ', 0, 0, null, null),
    ('host', 'Filesystems', ' ', 2, 'Filesystems', ' ', 'mountPoint', 1, 0, null, 'Space of mounted filesystems'),
    ('host', 'Filesystems', 'mountPoint', 1, 'Filesystems', 'Mount Point', 'mountPoint', 1, 1, null, null),
    ('host', 'Filesystems', 'pctAvailable', 0, 'Filesystems', 'Filesystem Space Available (%)', 'mountPoint', 1, 0, '%', null))
    as v(t, m, c, mt, l, cl, k, nk, ko, u, d);
update mgmt_metrics set is_for_summary = 1 where target_type = 'host' and metric_name = 'Load' and metric_column = 'cpuUtil';
-- orcl's alert log: a metric without thresholds (statefull 0), whose alerts are cleared by hand (a table, of a string column).
insert into mgmt_metrics (metric_guid, target_type, metric_name, metric_column, metric_label, column_label, statefull, metric_type)
  select mgmt_metric.generate_metric_guid('oracle_database', 'alertLog', c), 'oracle_database', 'alertLog', c, 'Alert Log', cl, 0, mt
    from (values (' ', ' ', 2), ('genericErrStack', 'Generic Alert Log Error', 1)) as v(c, cl, mt);

-- The open critical alert of repository-data.sql: apphost2's CPU utilization.
update mgmt_current_severity set metric_guid = mgmt_metric.generate_metric_guid('host', 'Load', 'cpuUtil'),
  severity_guid = hextoraw('C0000000000000000000000000000001'), collection_timestamp = now() - interval '30 minutes',
  message = 'CPU Utilization is 97.5%, crossed critical (95) threshold.'
  where metric_name = 'Load';
insert into mgmt_violations (violation_guid, target_guid, policy_guid, key_value, collection_timestamp, violation_level, message)
  select severity_guid, target_guid, metric_guid, key_value, collection_timestamp, severity_code, message from mgmt_current_severity where metric_name = 'Load';

-- A group of the hosts and the database (its GUID made from its name, as the repository makes a group's), and the alert
-- history of apphost2's CPU utilization.
insert into mgmt_target_types (target_type, type_display_name, is_group) values ('composite', 'Group', 1) on conflict do nothing;
insert into mgmt_type_properties (target_type, property_name, property_value)
  select 'composite', 'is_group', '1' where not exists (select 1 from mgmt_type_properties where target_type = 'composite' and property_name = 'is_group');
-- a group aggregates its members (the security overview offers the groups of such types)
insert into mgmt_type_properties (target_type, property_name, property_value)
  select 'composite', 'is_aggregate', '1' where not exists (select 1 from mgmt_type_properties where target_type = 'composite' and property_name = 'is_aggregate');
insert into mgmt_targets (target_guid, target_name, target_type, type_display_name, is_group, load_timestamp)
  values (mgmt_target.generate_target_guid('prodgroup', 'composite'), 'prodgroup', 'composite', 'Group', 1, timestamp '2024-05-01 08:00:00');
insert into mgmt_target_memberships select g.target_guid, t.target_guid, g.target_name, g.target_type, t.target_name, t.target_type
  from mgmt_targets g, mgmt_targets t where g.target_name = 'prodgroup' and t.target_name in ('dbhost1.example.com', 'apphost2.example.com', 'orcl');
insert into mgmt_flat_target_assoc (source_target_guid, assoc_target_guid, is_membership)
  select composite_target_guid, member_target_guid, 1 from mgmt_target_memberships;
insert into mgmt_current_availability (target_guid, current_status, start_collection_timestamp)
  select target_guid, 1, now() - interval '1 day' from mgmt_targets where target_name = 'prodgroup';
insert into mgmt_severity (severity_guid, target_guid, metric_guid, collection_timestamp, severity_code, message, severity_duration)
  select hextoraw('C0000000000000000000000000000002'), target_guid, metric_guid, collection_timestamp - interval '2 hours', 20,
      'CPU Utilization is 85.2%, crossed warning (80) threshold.', 2 from mgmt_current_severity where metric_name = 'Load'
  union all select severity_guid, target_guid, metric_guid, collection_timestamp, severity_code, message, 0.5
    from mgmt_current_severity where metric_name = 'Load';

-- A region (an intranet subnet) and a watched URL of dbhost1's web application.
insert into mgmt_rt_regions (region_guid, target_guid, region_name, description)
  select hextoraw('E0000000000000000000000000000001'), target_guid, 'Intranet', 'Office network' from mgmt_targets
   where target_name = 'dbhost1.example.com';
select emd_mntr_user.addregionentry(hextoraw('E0000000000000000000000000000001'), '10.0.0.0/8', 167772160, 184549375);
insert into mgmt_rt_urls (target_guid, display_name, url_filename, description)
  select target_guid, 'Login page', '/app/login.jsp', 'Where users sign in' from mgmt_targets where target_name = 'dbhost1.example.com';

-- A collection error of orcl's Response metric (kept against the metric, as the error's details page reads it).
insert into mgmt_current_metric_errors (target_guid, metric_guid, coll_name, collection_timestamp, metric_error_message)
  select target_guid, mgmt_metric.generate_metric_guid('oracle_database', 'Response', ' '), 'Response',
      now() - interval '10 minutes', 'Connection refused: no listener on dbhost1.example.com:1521' from mgmt_targets where target_name = 'orcl';

-- apphost2 is down: its Response Status alert, whose violation the availability row names.
insert into mgmt_current_severity (target_guid, metric_name, severity_code, metric_guid, severity_guid, collection_timestamp, message)
  select target_guid, 'Response', 25, mgmt_metric.generate_metric_guid('host', 'Response', 'Status'),
      hextoraw('C0000000000000000000000000000003'), now() - interval '1 hour', 'The host is down.'
    from mgmt_targets where target_name = 'apphost2.example.com';
insert into mgmt_violations (violation_guid, target_guid, collection_timestamp, violation_level, message)
  select severity_guid, target_guid, collection_timestamp, severity_code, message from mgmt_current_severity
   where severity_guid = hextoraw('C0000000000000000000000000000003');
update mgmt_current_availability a set severity_guid = hextoraw('C0000000000000000000000000000003')
  from mgmt_targets t where t.target_guid = a.target_guid and t.target_name = 'apphost2.example.com';

-- orcl's open warning of an error its alert log reported.
insert into mgmt_current_severity (target_guid, metric_name, severity_code, metric_guid, severity_guid, collection_timestamp, message)
  select target_guid, 'alertLog', 20, mgmt_metric.generate_metric_guid('oracle_database', 'alertLog', 'genericErrStack'),
      hextoraw('C0000000000000000000000000000004'), now() - interval '20 minutes', 'ORA-00600: internal error code, arguments: [4194]'
    from mgmt_targets where target_name = 'orcl';
insert into mgmt_violations (violation_guid, target_guid, policy_guid, key_value, collection_timestamp, violation_level, message)
  select severity_guid, target_guid, metric_guid, key_value, collection_timestamp, severity_code, message from mgmt_current_severity
   where severity_guid = hextoraw('C0000000000000000000000000000004');
-- apphost2's and orcl's alerts in the alert history (their details pages read them there).
insert into mgmt_severity (severity_guid, target_guid, metric_guid, key_value, collection_timestamp, severity_code, message)
  select severity_guid, target_guid, metric_guid, key_value, collection_timestamp, severity_code, message from mgmt_current_severity
   where severity_guid in (hextoraw('C0000000000000000000000000000003'), hextoraw('C0000000000000000000000000000004'));

-- The management repository target on dbhost1 and its agent, which also reports orcl twice over; apphost2's agent. Agents
-- are named as the code names them, by their URLs' host:port (the agent stand-in on this machine, -port 3872, at both).
insert into mgmt_target_types (target_type, type_display_name) values ('oracle_emrep', 'EM Website'), ('oracle_emd', 'Agent');
insert into mgmt_targets (target_name, target_type, type_display_name, host_name, emd_url, load_timestamp) values
  ('Management Services and Repository', 'oracle_emrep', 'EM Website', 'dbhost1.example.com', 'http://127.0.0.1:3872/emd/main/', timestamp '2024-05-01 08:00:00'),
  ('127.0.0.1:3872', 'oracle_emd', 'Agent', 'dbhost1.example.com', 'http://127.0.0.1:3872/emd/main/', timestamp '2024-05-01 08:00:00'),
  ('localhost:3872', 'oracle_emd', 'Agent', 'apphost2.example.com', 'http://localhost:3872/emd/main/', timestamp '2024-05-01 08:00:00');
insert into mgmt_current_availability (target_guid, current_status, start_collection_timestamp)
  select target_guid, 1, now() - interval '2 days' from mgmt_targets where target_type in ('oracle_emrep', 'oracle_emd');
insert into mgmt_duplicate_targets (target_guid, target_name, target_type, duplicate_emd_url, detection_time)
  select target_guid, target_name, target_type, 'http://127.0.0.1:3872/emd/main/', now() - interval '3 hours'
    from mgmt_targets where target_name = 'orcl';
-- The loader, and an error it logged.
insert into mgmt_performance_names (job_name, display_name) values ('Loader', 'Loader');
insert into mgmt_system_error_log (module_name, error_msg, emd_url, occur_date, log_level)
  values ('Loader', 'ORA-01653: unable to extend table MGMT_METRICS_RAW', 'http://dbhost1.example.com:3872/emd/main/', now() - interval '2 hours', 'ERROR');
-- The repository's periodic tasks (its scheduled database jobs): Rollup and Job Purge are scheduled, Notification
-- Check is not (down); Job Purge logged an error. The repository target's DBMS_Job_Status metric: each task's
-- throughput and share of the last hour, keyed by its name; a threshold on that share.
insert into mgmt_performance_names (job_name, display_name, is_dbmsjob, dbms_jobname) values
  ('Rollup', 'Rollup', 'Y', 'emd_rollup.run'), ('Job Purge', 'Job Purge', 'Y', 'mgmt_job_purge.run'),
  ('Notification Check', 'Notification Check', 'Y', 'emd_notification.check_severities');
insert into mgmt_dbms_jobs (job, what, next_date, last_date) values
  (21, 'emd_rollup.run();', now() + interval '40 minutes', now() - interval '20 minutes'),
  (22, 'mgmt_job_purge.run();', now() + interval '5 hours', now() - interval '19 hours');
insert into mgmt_system_error_log (module_name, error_msg, occur_date, log_level)
  values ('Job Purge', 'ORA-00054: resource busy and acquire with NOWAIT specified', now() - interval '19 hours', 'ERROR');
insert into mgmt_metrics (metric_guid, target_type, metric_name, metric_column, metric_label, column_label, key_column, metric_type)
  select mgmt_metric.generate_metric_guid('oracle_emrep', 'DBMS_Job_Status', c), 'oracle_emrep', 'DBMS_Job_Status', c,
      'DBMS Job Status', l, 'jobName', 0
    from (values ('jobthroughput', 'Throughput Per Second'), ('jobprocessing', 'DBMS Job Processing Time (% of Last Hour)')) v(c, l);
insert into mgmt_current_metrics (target_guid, metric_guid, key_value, collection_timestamp, value)
  select t.target_guid, mgmt_metric.generate_metric_guid('oracle_emrep', 'DBMS_Job_Status', v.c), v.k, now() - interval '5 minutes', v.n
    from mgmt_targets t, (values ('Rollup', 'jobthroughput', 42.5), ('Rollup', 'jobprocessing', 3.2),
      ('Job Purge', 'jobthroughput', 7.25), ('Job Purge', 'jobprocessing', 0.8),
      ('Notification Check', 'jobthroughput', 0), ('Notification Check', 'jobprocessing', 0)) v(k, c, n)
   where t.target_type = 'oracle_emrep';
insert into mgmt_metric_thresholds (target_guid, metric_guid, key_value, warning_operator, warning_threshold, critical_operator,
    critical_threshold, num_occurences, num_warnings, num_criticals)
  select target_guid, mgmt_metric.generate_metric_guid('oracle_emrep', 'DBMS_Job_Status', 'jobprocessing'), ' ', 0, '50', 0, '80', 1, 0, 0
    from mgmt_targets where target_type = 'oracle_emrep';

-- The management service on dbhost1 (dbhost1.example.com:4889_Management_Service): its upload ports and directory, its
-- application server (MgmtServer0.dbhost1.example.com_OC4J_EM in MgmtServer0.dbhost1.example.com, up
-- for three days) with its console application's key, CPU, memory and heap (over its warning threshold), dbhost1's
-- file system under the upload directory; the repository target's figures of the service (its loader's runtime and
-- backlog, its sessions).
insert into mgmt_oms_parameters (host_url, name, value)
  select 'dbhost1.example.com:4889_Management_Service', n, v
    from (values ('upload_port', '4889'), ('secure_upload_port', '1159'), ('loaderCanonicalDir', '/u01/em/sysman/recv')) x(n, v);
insert into mgmt_target_types (target_type, type_display_name) values ('oc4j', 'J2EE Container'), ('oracle_ias', 'Application Server')
  on conflict do nothing;
insert into mgmt_targets (target_name, target_type, type_display_name, host_name, emd_url, load_timestamp) values
  ('MgmtServer0.dbhost1.example.com_OC4J_EM', 'oc4j', 'J2EE Container', 'dbhost1.example.com', 'http://127.0.0.1:3872/emd/main/', timestamp '2024-05-01 08:00:00'),
  ('MgmtServer0.dbhost1.example.com', 'oracle_ias', 'Application Server', 'dbhost1.example.com', 'http://127.0.0.1:3872/emd/main/', timestamp '2024-05-01 08:00:00');
insert into mgmt_target_properties (target_guid, property_name, property_value)
  select target_guid, 'HTTPMachine', 'dbhost1.example.com' from mgmt_targets where target_name = 'MgmtServer0.dbhost1.example.com_OC4J_EM';
insert into mgmt_target_memberships select g.target_guid, t.target_guid, g.target_name, g.target_type, t.target_name, t.target_type
  from mgmt_targets g, mgmt_targets t
 where g.target_name = 'MgmtServer0.dbhost1.example.com' and t.target_name = 'MgmtServer0.dbhost1.example.com_OC4J_EM';
insert into mgmt_current_availability (target_guid, current_status, start_collection_timestamp)
  select target_guid, 1, now() - interval '3 days' from mgmt_targets where target_type in ('oc4j', 'oracle_ias')
   and host_name = 'dbhost1.example.com';
insert into mgmt_metrics_composite_keys (target_guid, composite_key, key_part1_value, key_part2_value, key_part3_value)
  select target_guid, hextoraw('CC000000000000000000000000000001'), 'console', 'em', 'em' from mgmt_targets
   where target_name = 'MgmtServer0.dbhost1.example.com_OC4J_EM';
insert into mgmt_metrics (metric_guid, target_type, metric_name, metric_column, metric_label, column_label, key_column, metric_type)
  select mgmt_metric.generate_metric_guid(t, m, c), t, m, c, l, cl, k, 0 from (values
    ('oc4j', 'ResourceUsage', 'cpu.component', 'Resource Usage', 'CPU Usage (%)', ' '),
    ('oc4j', 'ResourceUsage', 'memory.component', 'Resource Usage', 'Memory Usage (MB)', ' '),
    ('oc4j', 'oc4j_instance_rollup', 'heap.value', 'JVM', 'Heap Usage (MB)', ' '),
    ('oracle_emrep', 'Management_Servlet_Status', 'load_run', 'Management Service Status', 'Loader Runtime (seconds)', 'servicename'),
    ('oracle_emrep', 'Management_Servlet_Status', 'load_backlog', 'Management Service Status', 'Files Pending Load', 'servicename'),
    ('oracle_emrep', 'Repository_sessions', 'sessionCount', 'Repository Sessions', 'Session Count', 'omsName')) v(t, m, c, l, cl, k);
-- each metric's own row (its column ' '), as All Metrics starts a metric at it: the container's of the agent's (2), the
-- repository target's of the repository's (5)
insert into mgmt_metrics (metric_guid, target_type, metric_name, metric_column, metric_label, key_column, metric_type)
  select mgmt_metric.generate_metric_guid(t, m, ' '), t, m, ' ', l, k, mt from (values
    ('oc4j', 'ResourceUsage', 'Resource Usage', ' ', 2), ('oc4j', 'oc4j_instance_rollup', 'JVM', ' ', 2),
    ('oracle_emrep', 'DBMS_Job_Status', 'DBMS Job Status', 'jobName', 5),
    ('oracle_emrep', 'Management_Servlet_Status', 'Management Service Status', 'servicename', 5),
    ('oracle_emrep', 'Repository_sessions', 'Repository Sessions', 'omsName', 5)) v(t, m, l, k, mt);
-- the repository's collections of its own metrics (is_repository 1), each every 10 minutes (frequency code 2: minutes)
insert into mgmt_metric_collections (target_guid, metric_guid, coll_name, is_repository, frequency_code, interval)
  select t.target_guid, m.metric_guid, m.metric_name, 1, 2, 10 from mgmt_targets t
    join mgmt_metrics m on m.target_type = t.target_type and m.metric_column = ' ' and m.metric_type = 5
   where t.target_type = 'oracle_emrep';
insert into mgmt_current_metrics (target_guid, metric_guid, key_value, collection_timestamp, value)
  select t.target_guid, mgmt_metric.generate_metric_guid(t.target_type, v.m, v.c), v.k, now() - interval '5 minutes', v.n
    from mgmt_targets t join (values ('MgmtServer0.dbhost1.example.com_OC4J_EM', 'ResourceUsage', 'cpu.component', ' ', 12.4),
      ('MgmtServer0.dbhost1.example.com_OC4J_EM', 'ResourceUsage', 'memory.component', ' ', 512),
      ('MgmtServer0.dbhost1.example.com_OC4J_EM', 'oc4j_instance_rollup', 'heap.value', ' ', 430),
      ('dbhost1.example.com', 'Filesystems', 'pctAvailable', '/u01', 12.5),
      ('Management Services and Repository', 'Management_Servlet_Status', 'load_run', 'dbhost1.example.com:4889_Management_Service', 95),
      ('Management Services and Repository', 'Management_Servlet_Status', 'load_backlog', 'dbhost1.example.com:4889_Management_Service', 3),
      ('Management Services and Repository', 'Repository_sessions', 'sessionCount', 'dbhost1.example.com:4889_Management_Service', 14))
      v(tn, m, c, k, n) on v.tn = t.target_name;
insert into mgmt_metric_thresholds (target_guid, metric_guid, key_value, warning_operator, warning_threshold, critical_operator,
    critical_threshold, num_occurences, num_warnings, num_criticals)
  select t.target_guid, mgmt_metric.generate_metric_guid('oc4j', v.m, v.c), ' ', 0, v.w, 0, v.cr, 1, 0, 0
    from mgmt_targets t, (values ('ResourceUsage', 'cpu.component', '80', '95'), ('ResourceUsage', 'memory.component', '1024', '2048'),
      ('oc4j_instance_rollup', 'heap.value', '400', '500')) v(m, c, w, cr)
   where t.target_name = 'MgmtServer0.dbhost1.example.com_OC4J_EM';
-- The management service's status (Up), the time its loader last stamped its parameters (TIMESTAMP: a service whose
-- loader the loader page charts) and its backlog over the last hours.
insert into mgmt_metrics (metric_guid, target_type, metric_name, metric_column, metric_label, column_label, key_column, metric_type)
  values (mgmt_metric.generate_metric_guid('oracle_emrep', 'Management_Servlet_Status', 'status'), 'oracle_emrep',
          'Management_Servlet_Status', 'status', 'Management Service Status', 'Status', 'servicename', 1);
insert into mgmt_current_metrics (target_guid, metric_guid, key_value, collection_timestamp, string_value)
  select target_guid, mgmt_metric.generate_metric_guid('oracle_emrep', 'Management_Servlet_Status', 'status'),
         'dbhost1.example.com:4889_Management_Service', now() - interval '5 minutes', 'Up'
    from mgmt_targets where target_type = 'oracle_emrep';
insert into mgmt_oms_parameters (host_url, name, value)
  values ('dbhost1.example.com:4889_Management_Service', 'TIMESTAMP', to_char(now() - interval '5 minutes', 'YYYY-MM-DD HH24:MI:SS'));
insert into mgmt_metrics_raw (target_guid, metric_guid, key_value, collection_timestamp, value)
  select target_guid, mgmt_metric.generate_metric_guid('oracle_emrep', 'Management_Servlet_Status', 'load_backlog'),
         'dbhost1.example.com:4889_Management_Service', date_trunc('minute', now()) - make_interval(hours => v.h), v.n
    from mgmt_targets, (values (3, 12), (2, 7), (1, 3)) v(h, n) where target_type = 'oracle_emrep';

-- A web cache that dbhost1's agent monitors (webcache1) and apphost2's agent reports too, in the web application
-- www.example.com, and its last log mining run (chronos_run: when it ran, the lines and pages it read and wrote).
insert into mgmt_target_types (target_type, type_display_name) values ('oracle_webcache', 'Web Cache'), ('website', 'Web Application')
  on conflict do nothing;
insert into mgmt_targets (target_name, display_name, target_type, type_display_name, host_name, emd_url, load_timestamp) values
  ('webcache1', 'webcache1', 'oracle_webcache', 'Web Cache', 'dbhost1.example.com', 'http://127.0.0.1:3872/emd/main/', timestamp '2024-05-01 08:00:00'),
  ('www.example.com', 'www.example.com', 'website', 'Web Application', 'dbhost1.example.com', 'http://127.0.0.1:3872/emd/main/', timestamp '2024-05-01 08:00:00');
insert into mgmt_target_assoc_defs (assoc_guid, assoc_def_name, scope_target_type, source_target_type, assoc_target_type)
  values (hextoraw('A0000000000000000000000000000002'), 'contains', ' ', 'website', 'oracle_webcache');
insert into mgmt_target_assocs (assoc_guid, source_target_guid, assoc_target_guid)
  select hextoraw('A0000000000000000000000000000002'), s.target_guid, a.target_guid from mgmt_targets s, mgmt_targets a
   where s.target_name = 'www.example.com' and a.target_name = 'webcache1';
insert into mgmt_duplicate_targets (target_guid, target_name, target_type, duplicate_emd_url, detection_time)
  select target_guid, target_name, target_type, 'http://localhost:3872/emd/main/', now() - interval '1 hour'
    from mgmt_targets where target_name = 'webcache1';
insert into mgmt_metrics (metric_guid, target_type, metric_name, metric_column, metric_label, column_label, key_column, metric_type)
  select mgmt_metric.generate_metric_guid('oracle_webcache', 'chronos_run', c), 'oracle_webcache', 'chronos_run', c, 'Log Mining', l, ' ', y
    from (values ('START_RUN_TIME', 'Run Start', 1), ('STOP_RUN_TIME', 'Run Stop', 1), ('START_LOG_TIME', 'First Log Entry', 1),
      ('NO_LOG_LINES', 'Log Lines Read', 0), ('NO_OUTPUT_LINES', 'Lines Written', 0), ('NO_OUTPUT_PAGES', 'Pages Written', 0),
      ('TOTAL_NO_PAGES', 'Pages Read', 0)) v(c, l, y);
insert into mgmt_current_metrics (target_guid, metric_guid, key_value, collection_timestamp, value, string_value)
  select t.target_guid, mgmt_metric.generate_metric_guid('oracle_webcache', 'chronos_run', v.c), ' ', now() - interval '15 minutes', v.n, v.s
    from mgmt_targets t, (values ('START_RUN_TIME', null, '2026-12-01 02:00:00'), ('STOP_RUN_TIME', null, '2026-12-01 02:04:10'),
      ('START_LOG_TIME', null, '2026-11-30 02:00:00'), ('NO_LOG_LINES', 18240, null), ('NO_OUTPUT_LINES', 17960, null),
      ('NO_OUTPUT_PAGES', 312, null), ('TOTAL_NO_PAGES', 340, null)) v(c, n, s)
   where t.target_name = 'webcache1';

-- dbhost1's agent: the agent stand-in on this machine (its commands run there), which monitors dbhost1 and orcl.
update mgmt_targets set emd_url = 'http://127.0.0.1:3872/emd/main/' where host_name = 'dbhost1.example.com';
-- apphost2's agent, which monitors the host and itself (named by its URL's host:port): nothing on this machine answers at
-- its URL, so the agent, down, is confirmed unreachable, as is its host (-2), until a second agent stand-in started there
-- for apphost2, as README starts one, beats again.
update mgmt_targets set emd_url = 'http://127.0.0.1:3873/emd/main/' where target_name = 'apphost2.example.com';
insert into mgmt_targets (target_guid, target_name, target_type, type_display_name, host_name, emd_url, current_status, load_timestamp)
  values (mgmt_target.generate_target_guid('127.0.0.1:3873', 'oracle_emd'), '127.0.0.1:3873', 'oracle_emd', 'Agent',
    'apphost2.example.com', 'http://127.0.0.1:3873/emd/main/', 0, timestamp '2024-05-01 08:00:00');
insert into mgmt_emd_ping (emd_url, status, error_message)
  values ('http://127.0.0.1:3873/emd/main/', -2, 'Agent is Unreachable (REASON = Connection refused)');

-- The database type's Contact and Comment properties; orcl's contact.
insert into mgmt_target_prop_defs (target_type, property_name, property_display_name) values
  ('oracle_database', 'orcl_gtp_contact', 'Contact'), ('oracle_database', 'orcl_gtp_comment', 'Comment');
insert into mgmt_target_properties (target_guid, property_name, property_type, property_value)
  select target_guid, 'orcl_gtp_contact', 'INSTANCE', 'dba-team@example.com' from mgmt_targets where target_name = 'orcl';

-- Every target's time zone, type version and categories, and the metrics' (where another area's columns left them unset).
update mgmt_targets set timezone_region = coalesce(timezone_region, 'UTC'), type_meta_ver = coalesce(type_meta_ver, '1.0'),
  category_prop_1 = coalesce(category_prop_1, ' '), category_prop_2 = coalesce(category_prop_2, ' '),
  category_prop_3 = coalesce(category_prop_3, ' '), category_prop_4 = coalesce(category_prop_4, ' '),
  category_prop_5 = coalesce(category_prop_5, ' ');
update mgmt_metrics set type_meta_ver = coalesce(type_meta_ver, '1.0'), category_prop_1 = coalesce(category_prop_1, ' '),
  category_prop_2 = coalesce(category_prop_2, ' '), category_prop_3 = coalesce(category_prop_3, ' '),
  category_prop_4 = coalesce(category_prop_4, ' '), category_prop_5 = coalesce(category_prop_5, ' ');
-- The agents' Response metric (its Status column: 1 up, 0 down), on which an agent that stops is alerted.
insert into mgmt_metrics (target_type, metric_name, metric_column, metric_type, metric_guid, metric_label, column_label)
  values ('oracle_emd', 'Response', ' ', 2, mgmt_metric.generate_metric_guid('oracle_emd', 'Response', ' '), 'Response', ' '),
         ('oracle_emd', 'Response', 'Status', 0, mgmt_metric.generate_metric_guid('oracle_emd', 'Response', 'Status'), 'Response',
          'Status');
-- apphost2's agent, down since an hour ago, as the ping's confirmation (em_ping.update_emd_status) stores it: its
-- availability and its Response Status alert, so that it is among the targets down that the home page counts and lists.
select em_ping.set_status(t.target_guid, 0, (now() - interval '1 hour')::timestamp),
       em_ping.agent_alert(t.target_guid, t.target_name, 25, p.error_message, (now() - interval '1 hour')::timestamp)
  from mgmt_targets t join mgmt_emd_ping p on p.emd_url = t.emd_url where t.target_name = '127.0.0.1:3873';

-- Within prodgroup, orcl runs on dbhost1.
insert into mgmt_target_assoc_defs (assoc_guid, assoc_def_name, association_type, source_target_type, assoc_target_type)
  values (hextoraw('A0000000000000000000000000000001'), 'hosted_by', 'hosted_by', 'oracle_database', 'host');
insert into mgmt_target_assocs (assoc_guid, source_target_guid, assoc_target_guid, scope_target_guid)
  select hextoraw('A0000000000000000000000000000001'), s.target_guid, a.target_guid, g.target_guid
    from mgmt_targets s, mgmt_targets a, mgmt_targets g
   where s.target_name = 'orcl' and a.target_name = 'dbhost1.example.com' and g.target_name = 'prodgroup';

-- A system of the hosts and the database (a group type that is a system), in which orcl runs on dbhost1.
insert into mgmt_target_types (target_type, type_display_name, is_group) values ('generic_system', 'Generic System', 1)
  on conflict (target_type) do update set is_group = 1;
insert into mgmt_type_properties (target_type, property_name, property_value)
  select 'generic_system', p, '1' from (values ('is_group'), ('is_system')) v(p)
   where not exists (select 1 from mgmt_type_properties where target_type = 'generic_system' and property_name = v.p);
insert into mgmt_targets (target_name, target_type, type_display_name, is_group, timezone_region, load_timestamp)
  values ('prodsystem', 'generic_system', 'Generic System', 1, 'UTC', timestamp '2024-05-01 08:00:00');
insert into mgmt_target_memberships select g.target_guid, t.target_guid, g.target_name, g.target_type, t.target_name, t.target_type
  from mgmt_targets g, mgmt_targets t where g.target_name = 'prodsystem' and t.target_name in ('dbhost1.example.com', 'apphost2.example.com', 'orcl');
insert into mgmt_flat_target_assoc (source_target_guid, assoc_target_guid, is_membership)
  select composite_target_guid, member_target_guid, 1 from mgmt_target_memberships where composite_target_name = 'prodsystem';
insert into mgmt_current_availability (target_guid, current_status, start_collection_timestamp)
  select target_guid, 1, now() - interval '1 day' from mgmt_targets where target_name = 'prodsystem';
insert into mgmt_target_assocs (assoc_guid, source_target_guid, assoc_target_guid, scope_target_guid)
  select hextoraw('A0000000000000000000000000000001'), s.target_guid, a.target_guid, g.target_guid
    from mgmt_targets s, mgmt_targets a, mgmt_targets g
   where s.target_name = 'orcl' and a.target_name = 'dbhost1.example.com' and g.target_name = 'prodsystem';

-- Management packs of hosts and databases; orcl holds the database diagnostics pack, its access agreed to.
insert into mgmt_license_definitions (pack_name, pack_label, target_type, pack_display_label, pack_description)
  select v.n, v.l, v.t, v.d, v.x from (values
    ('nos_config', 'nos_config', 'host', 'Configuration Management Pack for Other Systems', 'Host configuration management'),
    ('db_diag', 'db_diag', 'oracle_database', 'Diagnostics Pack', 'Performance monitoring and diagnostics of databases')) v(n, l, t, d, x);
insert into mgmt_licensed_targets (target_guid, pack_name) select target_guid, 'db_diag' from mgmt_targets where target_name = 'orcl';
insert into mgmt_license_confirmation (target_guid, confirmation, confirmed_by)
  select target_guid, 'Y', 'SYSMAN' from mgmt_targets where target_name = 'orcl';

-- A report of SYSMAN's on the hosts' status, run for a host chosen then and published to the public, with two
-- stored copies.
insert into mgmt_ip_report_def (report_guid, title_nlsid, category_nlsid, sub_category_nlsid, description_nlsid, owner,
    publish_to_public, is_jit_target, last_published_utc) values
  (hextoraw('1F000000000000000000000000000001'), 'Host Status Summary', 'Monitoring', 'Hosts',
   'The availability and open alerts of a host', 'SYSMAN', 1, 1, now() - interval '1 hour');
insert into mgmt_ip_report_def_jit_types (report_guid, target_type) values (hextoraw('1F000000000000000000000000000001'), 'host');
insert into mgmt_ip_stored_report (report_guid, version_guid, generated_date_utc) values
  (hextoraw('1F000000000000000000000000000001'), hextoraw('1F100000000000000000000000000001'), now() - interval '1 day'),
  (hextoraw('1F000000000000000000000000000001'), hextoraw('1F100000000000000000000000000002'), now() - interval '1 hour');

-- The hosts' CPU utilization over the last hours, and prodgroup's chart of its hosts with the highest average of it.
insert into mgmt_metrics_raw (target_guid, metric_guid, collection_timestamp, value)
  select t.target_guid, mgmt_metric.generate_metric_guid('host', 'Load', 'cpuUtil'), now() - h * interval '1 hour',
      case t.target_name when 'apphost2.example.com' then 90 + h else 20 + 2 * h end
    from mgmt_targets t, generate_series(1, 3) h where t.target_type = 'host';
insert into mgmt_group_charts (group_guid, target_type, metric_name, metric_column, chart_type, display_order, targets_count)
  select target_guid, 'host', 'Load', 'cpuUtil', 3, 0, 2 from mgmt_targets where target_name = 'prodgroup';

-- The office network, up, on dbhost1.
insert into mgmt_target_types (target_type, type_display_name) values ('network', 'Network') on conflict do nothing;
insert into mgmt_targets (target_name, target_type, type_display_name, host_name, timezone_region, type_meta_ver,
    category_prop_1, category_prop_2, category_prop_3, category_prop_4, category_prop_5, load_timestamp)
  values ('corpnet', 'network', 'Network', 'dbhost1.example.com', 'UTC', '1.0', ' ', ' ', ' ', ' ', ' ', timestamp '2024-05-01 08:00:00');
insert into mgmt_current_availability (target_guid, current_status, start_collection_timestamp)
  select target_guid, 1, now() - interval '3 days' from mgmt_targets where target_name = 'corpnet';

-- dbhost1's log file monitoring (keyed by file name, match and ignore patterns, its key columns): an open critical alert
-- of lines matching "error" in /var/log/messages (its key the composite key of the three) with its violation, in the
-- alert history as each alert is (its details page reads it there), and an older cleared one.
insert into mgmt_metrics (metric_guid, target_type, metric_name, metric_column, metric_type, metric_label, column_label,
    type_meta_ver, category_prop_1, category_prop_2, category_prop_3, category_prop_4, category_prop_5, key_column, num_keys, key_order)
  select mgmt_metric.generate_metric_guid('host', 'LogFileMonitoring', c), 'host', 'LogFileMonitoring', c, mt,
      'Log File Monitoring', cl, '1.0', ' ', ' ', ' ', ' ', ' ', 'log_file_name;log_file_match_pattern;log_file_ignore_pattern', 3, k
    from (values (' ', 2, ' ', 0), ('log_file_name', 1, 'Log File Name', 1), ('log_file_match_pattern', 1, 'Match Pattern in Perl', 2),
                 ('log_file_ignore_pattern', 1, 'Ignore Pattern in Perl', 3),
                 ('log_file_match_count', 0, 'Log File Pattern Matched Line Count', 0)) as v(c, mt, cl, k);
insert into mgmt_metrics_composite_keys (target_guid, composite_key, key_part1_value, key_part2_value, key_part3_value)
  select target_guid, mgmt_global.get_composite_key_guid(array['/var/log/messages', '%error%', ' ']), '/var/log/messages',
      '%error%', ' ' from mgmt_targets where target_name = 'dbhost1.example.com';
insert into mgmt_current_severity (target_guid, metric_name, severity_code, metric_guid, key_value, severity_guid,
    collection_timestamp, message)
  select target_guid, 'LogFileMonitoring', 25, mgmt_metric.generate_metric_guid('host', 'LogFileMonitoring', 'log_file_match_count'),
      rawtohex(mgmt_global.get_composite_key_guid(array['/var/log/messages', '%error%', ' '])),
      hextoraw('C0000000000000000000000000000005'), now() - interval '5 minutes',
      '3 lines of /var/log/messages matched %error%: disk error on sdb'
    from mgmt_targets where target_name = 'dbhost1.example.com';
insert into mgmt_violations (violation_guid, target_guid, policy_guid, key_value, collection_timestamp, violation_level, message)
  select severity_guid, target_guid, metric_guid, key_value, collection_timestamp, severity_code, message from mgmt_current_severity
   where severity_guid = hextoraw('C0000000000000000000000000000005');
insert into mgmt_severity (severity_guid, target_guid, metric_guid, key_value, collection_timestamp, severity_code, message)
  select severity_guid, target_guid, metric_guid, key_value, collection_timestamp, severity_code, message from mgmt_current_severity
   where severity_guid = hextoraw('C0000000000000000000000000000005');
insert into mgmt_severity (target_guid, metric_guid, key_value, collection_timestamp, severity_code, message)
  select target_guid, metric_guid, key_value, collection_timestamp - interval '1 day', 15, 'Cleared by sysman'
    from mgmt_current_severity where severity_guid = hextoraw('C0000000000000000000000000000005');
-- The open alerts above (apphost2's CPU, orcl's alert log, dbhost1's log file) are current violations too, as the repository
-- holds an alert it logged (its agent's clear ends it).
insert into mgmt_current_violation (violation_guid, target_guid, policy_guid, key_value, collection_timestamp, violation_level, message)
  select violation_guid, target_guid, policy_guid, key_value, collection_timestamp, violation_level, message from mgmt_violations
   where violation_guid in (hextoraw('C0000000000000000000000000000001'), hextoraw('C0000000000000000000000000000004'),
                            hextoraw('C0000000000000000000000000000005'));

-- The host report's element: a styled text of its own.
insert into mgmt_ip_report_def_elements (report_guid, element_guid, element_name_nlsid, element_type_nlsid, header_nlsid,
    element_order, element_row)
  values (hextoraw('1F000000000000000000000000000001'), hextoraw('1F200000000000000000000000000001'), 'Styled Text', 'Text',
    'Notes', 1, 1);
insert into mgmt_ip_report_elem_params (report_guid, element_guid, param, value) values
  (hextoraw('1F000000000000000000000000000001'), hextoraw('1F200000000000000000000000000001'),
   'oracle.sysman.eml.ip.render.elem.TextParamBean.textMessage', 'dbhost1 is patched on Sundays'),
  (hextoraw('1F000000000000000000000000000001'), hextoraw('1F200000000000000000000000000001'),
   'oracle.sysman.eml.ip.render.elem.TextParamBean.textStyle', 'OraInstructionText');
update mgmt_ip_report_def set last_edit_time_utc = now() - interval '2 days', last_edit_by = 'SYSMAN', style = 'BLAF'
 where report_guid = hextoraw('1F000000000000000000000000000001');
-- Its stored copies hold the text element's data as the element stores it (a serialized string).
update mgmt_ip_stored_report set element_guid = hextoraw('1F200000000000000000000000000001'), generated_oms_tz = 'UTC',
    element_object = hextoraw('ACED0005740010656D707479456C656D656E7444617461')
 where report_guid = hextoraw('1F000000000000000000000000000001');

-- Host credentials (a set of user name and password) and SYSMAN's preferred ones for dbhost1, for the commands run on a
-- host.
insert into mgmt_credential_sets (target_type, set_name, credential_type_name) values ('host', 'HostCreds', 'HostCreds');
insert into mgmt_credential_set_columns (target_type, set_name, set_column_name, type_column_name, set_column_display_name)
  select 'host', 'HostCreds', c, c, d from (values ('HostUserName', 'Username'), ('HostPassword', 'Password')) v(c, d);
insert into mgmt_target_credentials (target_guid, user_name, credential_set_name, credential_guid)
  select target_guid, 'SYSMAN', 'HostCreds', '\x00000000000000000000000000000002' from mgmt_targets
   where target_name = 'dbhost1.example.com';
insert into mgmt_credentials2 (credential_guid, credential_set_column, credential_value)
  select '\x00000000000000000000000000000002', c, encrypt(v) from (values ('HostUserName', 'dbadmin'), ('HostPassword', 'secret1')) x(c, v);
-- The hosts' operating system (a command's default shell), and SYSMAN's preferred normal host credentials for both
-- hosts (the same user), with which a command runs on the group's hosts.
insert into mgmt_target_properties (target_guid, property_name, property_value)
  select target_guid, 'OS', 'Linux' from mgmt_targets where target_type = 'host';
insert into mgmt_target_credentials (target_guid, user_name, credential_set_name, credential_guid)
  select target_guid, 'SYSMAN', 'HostCredsNormal', decode(md5('HostCredsNormal' || target_name), 'hex') from mgmt_targets
   where target_type = 'host' and target_name in ('dbhost1.example.com', 'apphost2.example.com');
insert into mgmt_credentials2 (credential_guid, credential_set_column, credential_value)
  select decode(md5('HostCredsNormal' || h), 'hex'), c, encrypt(v)
    from (values ('dbhost1.example.com'), ('apphost2.example.com')) y(h), (values ('HostUserName', 'dbadmin'), ('HostPassword', 'secret1')) x(c, v);

-- A cluster of the two hosts (the target selection finds it by its members).
insert into mgmt_target_types (target_type, type_display_name) values ('cluster', 'Cluster') on conflict do nothing;
insert into mgmt_targets (target_name, target_type, type_display_name, load_timestamp) values ('crs1', 'cluster', 'Cluster', timestamp '2024-05-01 08:00:00');
insert into mgmt_target_memberships select g.target_guid, t.target_guid, g.target_name, g.target_type, t.target_name, t.target_type
  from mgmt_targets g, mgmt_targets t where g.target_name = 'crs1' and t.target_name in ('dbhost1.example.com', 'apphost2.example.com');
insert into mgmt_current_availability (target_guid, current_status, start_collection_timestamp)
  select target_guid, 1, now() - interval '1 day' from mgmt_targets where target_name = 'crs1';
