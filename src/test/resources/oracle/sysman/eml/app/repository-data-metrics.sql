-- Sample rows for the metrics, thresholds, baselines, policy, host and storage pages (after repository-data.sql and
-- repository-data-targets.sql): the metrics of hosts and databases, a few values over the last hours for dbhost1 and
-- orcl, thresholds, an alert, a collection error, a baseline and a policy violation.
-- dbhost1's agent (the targets area's, a target of its own): the agent stand-in on this machine (AgentStandIn -port 3872
-- -host dbhost1.example.com), which measures this machine as dbhost1
update mgmt_targets set category_prop_1 = 'Linux' where host_name = 'dbhost1.example.com';
-- apphost2 is down and its agent unknown (no URL): its settings are kept in the repository only
update mgmt_targets set category_prop_1 = 'Linux' where target_name = 'apphost2.example.com';
update mgmt_targets t set type_display_name = y.type_display_name from mgmt_target_types y where y.target_type = t.target_type;
insert into mgmt_target_properties select target_guid, p, v from mgmt_targets,
  (values ('Version', '2.6.9'), ('Platform', 'x86'), ('IP_address', '192.0.2.11'), ('CPUCount', '2'))
  as p(p, v) where target_name = 'dbhost1.example.com';

-- metric_guid: mgmt_metric.generate_metric_guid(type, metric, column); the hosts' Load, Response and Filesystems and the
-- database's Response Status are the targets area's
insert into mgmt_metrics (metric_guid, target_type, metric_name, metric_column, metric_type, metric_label, column_label,
  key_column, num_keys, unit, statefull, description) select mgmt_metric.generate_metric_guid(t, m, c), t, m, c, mt, ml, cl, k, nk, u, sf, d
  from (values
  ('host', 'Response', ' ', 2, 'Response', null, ' ', 0, null, 1, 'Whether the host is up'),
  ('host', 'Load', 'cpuLoad', 0, 'Load', 'Run Queue Length (5 minute average)', ' ', 0, null, 1, null),
  ('host', 'Load', 'memUsedPct', 0, 'Load', 'Memory Utilization (%)', ' ', 0, '%', 1, null),
  ('host', 'Load', 'pgScanRate', 0, 'Load', 'Memory Page Scan Rate (per second)', ' ', 0, 'per second', 1, null),
  ('host', 'Load', 'totIO', 0, 'Load', 'Total Disk I/O made across all disks (per second)', ' ', 0, 'per second', 1, null),
  ('host', 'Load', 'longestServ', 0, 'Load', 'Longest I/O Service Time (ms)', ' ', 0, 'ms', 1, null),
  ('host', 'Load', 'noOfUsers', 0, 'Load', 'Total Users', ' ', 0, null, 1, null),
  ('host', 'DiskActivity', ' ', 2, 'Disk Activity', null, 'DiskActivitydevice', 1, null, 1, 'The activity of each disk device'),
  ('host', 'DiskActivity', 'DiskActivitydevice', 1, 'Disk Activity', 'Disk Device', 'DiskActivitydevice', 1, null, 1, null),
  ('host', 'DiskActivity', 'DiskActivitybusy', 0, 'Disk Activity', 'Disk Device Busy (%)', 'DiskActivitydevice', 1, '%', 1, null),
  ('host', 'DiskActivity', 'DiskActivityrdrate', 0, 'Disk Activity', 'Disk Reads (per second)', 'DiskActivitydevice', 1, 'per second', 1, null),
  ('host', 'DiskActivity', 'DiskActivitywrrate', 0, 'Disk Activity', 'Disk Writes (per second)', 'DiskActivitydevice', 1, 'per second', 1, null),
  ('host', 'DiskActivity', 'DiskActivityavserv', 0, 'Disk Activity', 'Average Disk I/O Service Time (ms)', 'DiskActivitydevice', 1, 'ms', 1, null),
  ('host', 'CPUUsage', ' ', 2, 'CPU Usage', null, 'CPUUsagecpu', 1, null, 1, 'The time each processor spent in each mode'),
  ('host', 'CPUUsage', 'CPUUsagecpu', 1, 'CPU Usage', 'CPU Number', 'CPUUsagecpu', 1, null, 1, null),
  ('host', 'CPUUsage', 'CPUUsageidle', 0, 'CPU Usage', 'CPU Idle Time (%)', 'CPUUsagecpu', 1, '%', 1, null),
  ('host', 'CPUUsage', 'CPUUsageuser', 0, 'CPU Usage', 'CPU User Time (%)', 'CPUUsagecpu', 1, '%', 1, null),
  ('host', 'CPUUsage', 'CPUUsagesystem', 0, 'CPU Usage', 'CPU System Time (%)', 'CPUUsagecpu', 1, '%', 1, null),
  ('host', 'CPUUsage', 'CPUUsageiowait', 0, 'CPU Usage', 'CPU I/O Wait Time (%)', 'CPUUsagecpu', 1, '%', 1, null),
  ('host', 'PagingActivity', ' ', 2, 'Paging Activity', null, ' ', 0, null, 1, 'The data paged and the pages swapped in and out'),
  ('host', 'PagingActivity', 'PagingActivitypgin', 0, 'Paging Activity', 'Data Paged In (KB per second)', ' ', 0, 'KB per second', 1, null),
  ('host', 'PagingActivity', 'PagingActivitypgout', 0, 'Paging Activity', 'Data Paged Out (KB per second)', ' ', 0, 'KB per second', 1, null),
  ('host', 'PagingActivity', 'PagingActivityswpin', 0, 'Paging Activity', 'Pages Swapped In (per second)', ' ', 0, 'per second', 1, null),
  ('host', 'PagingActivity', 'PagingActivityswpout', 0, 'Paging Activity', 'Pages Swapped Out (per second)', ' ', 0, 'per second', 1, null),
  ('host', 'Users', ' ', 2, 'Users', null, 'Usersterminal', 1, null, 1, 'The users logged in, a session each'),
  ('host', 'Users', 'Usersterminal', 1, 'Users', 'Terminal', 'Usersterminal', 1, null, 1, null),
  ('host', 'Users', 'Usersname', 1, 'Users', 'User Name', 'Usersterminal', 1, null, 1, null),
  ('host', 'Users', 'Usershost', 1, 'Users', 'From Host', 'Usersterminal', 1, null, 1, null),
  ('oracle_database', 'Response', ' ', 2, 'Response', null, ' ', 0, null, 1, 'Whether the database is up'),
  ('oracle_database', 'instance_throughput', ' ', 2, 'Throughput', null, ' ', 0, null, 1, 'Work done per second'),
  ('oracle_database', 'instance_throughput', 'transactions_ps', 0, 'Throughput', 'User Transaction Per Sec', ' ', 0, 'per second', 1, null),
  ('oracle_database', 'tbspAllocation', ' ', 2, 'Tablespace Allocation', null, ' ', 0, null, 1, null),
  ('oracle_database', 'tbspAllocation', 'spaceAllocated', 0, 'Tablespace Allocation', 'Tablespace Allocated Space (MB)', ' ', 0, 'MB', 1, null),
  ('oracle_database', 'Default Passwords', ' ', 2, 'Default Passwords', null, 'username', 1, null, 0, 'Users whose password is the default one'),
  ('oracle_database', 'Default Passwords', 'username', 1, 'Default Passwords', 'User Name', 'username', 1, null, 0, null),
  ('host', 'ProgramResourceUtilization', ' ', 2, 'Program Resource Utilization', null, 'prog_name', 2, null, 1, 'Resources used by each program and owner'),
  ('host', 'ProgramResourceUtilization', 'prog_name', 1, 'Program Resource Utilization', 'Program Name', 'prog_name', 2, null, 1, null),
  ('host', 'ProgramResourceUtilization', 'owner', 1, 'Program Resource Utilization', 'Owner', 'prog_name', 2, null, 1, null),
  ('host', 'ProgramResourceUtilization', 'prog_total_cpu_util', 0, 'Program Resource Utilization', 'Program''s Total CPU Utilization (%)', 'prog_name', 2, '%', 1, null),
  ('host', 'ProgramResourceUtilization', 'prog_max_cpu_util', 0, 'Program Resource Utilization', 'Program''s Max CPU Utilization (%)', 'prog_name', 2, '%', 1, null),
  ('host', 'ProgramResourceUtilization', 'prog_total_cpu_time', 0, 'Program Resource Utilization', 'Program''s Total CPU Time (seconds)', 'prog_name', 2, 'seconds', 1, null),
  ('host', 'ProgramResourceUtilization', 'prog_max_cpu_time', 0, 'Program Resource Utilization', 'Program''s Max CPU Time (seconds)', 'prog_name', 2, 'seconds', 1, null),
  ('host', 'ProgramResourceUtilization', 'prog_max_rss', 0, 'Program Resource Utilization', 'Program''s Max Resident Memory (MB)', 'prog_name', 2, 'MB', 1, null),
  ('host', 'ProgramResourceUtilization', 'prog_max_process_count', 0, 'Program Resource Utilization', 'Program''s Max Process Count', 'prog_name', 2, null, 1, null),
  ('host', 'ProgramResourceUtilization', 'prog_min_process_count', 0, 'Program Resource Utilization', 'Program''s Min Process Count', 'prog_name', 2, null, 1, null))
  as m(t, m, c, mt, ml, cl, k, nk, u, sf, d);
update mgmt_metrics set key_order = 1 where metric_column = key_column and key_column <> ' ';
update mgmt_metrics set key_order = 2 where metric_name = 'ProgramResourceUtilization' and metric_column = 'owner';
-- the hosts' memory utilization is a summary metric too (a column their targets list offers, as CPU utilization)
update mgmt_metrics set is_for_summary = 1 where target_type = 'host' and metric_name = 'Load' and metric_column = 'memUsedPct';
-- the database's tablespace allocation takes thresholds for its keys only (its metadata's key-only thresholds)
insert into mgmt_metrics_ext (metric_guid, keyonly_thresholds)
  values (mgmt_metric.generate_metric_guid('oracle_database', 'tbspAllocation', 'spaceAllocated'), 'Y');
insert into mgmt_metric_collections (target_guid, metric_guid, coll_name, interval, schedule_ex, last_collected_timestamp)
  select t.target_guid, m.metric_guid, m.metric_name, i, '<Schedule><IntervalSchedule TIME_LENGTH="' || i || '" TIME_UNIT="Min"/></Schedule>',
      now() - interval '5 minutes'
    from (select case when metric_name = 'Response' then 1 else 15 end as i, * from mgmt_metrics) m join mgmt_targets t
      on m.target_type = t.target_type and m.metric_column = ' '
   where t.target_name in ('dbhost1.example.com', 'apphost2.example.com', 'orcl') and m.statefull = 1;
-- the hosts' user-defined metrics (UDM, its keys from several collections: one each, its name the key ID, created on a
-- host's User-Defined Metrics page): a number's or a string's value
insert into mgmt_metrics (metric_guid, target_type, metric_name, metric_column, metric_type, metric_label, column_label,
  key_column, num_keys, key_order, keys_from_mult_colls) select mgmt_metric.generate_metric_guid('host', 'UDM', c), 'host', 'UDM',
    c, mt, 'User-Defined Metrics', cl, 'ID', 1, ko, 1
  from (values (' ', 2, null, 0), ('ID', 1, 'Name', 1), ('NumValue', 0, 'Value', 0), ('StrValue', 1, 'Value', 0)) as m(c, mt, cl, ko);

-- values over time: four for dbhost1's CPU and orcl's transactions, 15 minutes apart, the last one current
insert into mgmt_metrics_raw (target_guid, metric_guid, key_value, collection_timestamp, value)
  select t.target_guid, mgmt_metric.generate_metric_guid(t.target_type, m, c), ' ', date_trunc('minute', now()) - (i * interval '15 minutes'), v
    from mgmt_targets t, (values ('dbhost1.example.com', 'Load', 'cpuUtil', 3, 35.5), ('dbhost1.example.com', 'Load', 'cpuUtil', 2, 42.0),
      ('dbhost1.example.com', 'Load', 'cpuUtil', 1, 61.25), ('dbhost1.example.com', 'Load', 'cpuUtil', 0, 87.5),
      ('dbhost1.example.com', 'Load', 'memUsedPct', 0, 64.0), ('dbhost1.example.com', 'Load', 'cpuLoad', 0, 1.5),
      ('orcl', 'instance_throughput', 'transactions_ps', 3, 12.0), ('orcl', 'instance_throughput', 'transactions_ps', 2, 18.5),
      ('orcl', 'instance_throughput', 'transactions_ps', 1, 15.0), ('orcl', 'instance_throughput', 'transactions_ps', 0, 21.0))
      as v(n, m, c, i, v) where t.target_name = v.n;
insert into mgmt_metrics_raw (target_guid, metric_guid, key_value, collection_timestamp, value)
  select t.target_guid, mgmt_metric.generate_metric_guid('host', 'Filesystems', 'pctAvailable'), k, date_trunc('minute', now()), v
    from mgmt_targets t, (values ('/', 55.0), ('/u01', 12.5)) as v(k, v) where t.target_name = 'dbhost1.example.com';
-- /u01 two hours before (its last day's average 13.5, from 14.5 down to 12.5)
insert into mgmt_metrics_raw (target_guid, metric_guid, key_value, collection_timestamp, value)
  select target_guid, mgmt_metric.generate_metric_guid('host', 'Filesystems', 'pctAvailable'), '/u01',
      date_trunc('minute', now()) - interval '2 hours', 14.5
    from mgmt_targets where target_name = 'dbhost1.example.com';
insert into mgmt_metrics_raw (target_guid, metric_guid, key_value, collection_timestamp, value)
  select target_guid, mgmt_metric.generate_metric_guid(target_type, 'Response', 'Status'), ' ', date_trunc('minute', now()), 1
    from mgmt_targets where target_name in ('dbhost1.example.com', 'orcl');
-- the last of them current (dbhost1's file systems' current values are the targets and admin areas')
insert into mgmt_current_metrics (target_guid, metric_guid, key_value, collection_timestamp, value)
  select distinct on (r.target_guid, r.metric_guid, r.key_value) r.target_guid, r.metric_guid, r.key_value, r.collection_timestamp, r.value
    from mgmt_metrics_raw r join mgmt_targets t on t.target_guid = r.target_guid
   where t.target_name in ('dbhost1.example.com', 'orcl')
     and r.metric_guid <> mgmt_metric.generate_metric_guid('host', 'Filesystems', 'pctAvailable')
   order by r.target_guid, r.metric_guid, r.key_value, r.collection_timestamp desc;
insert into mgmt_metrics_1hour (target_guid, metric_guid, key_value, rollup_timestamp, sample_count, value_average,
  value_minimum, value_maximum, value_sdev)
  select target_guid, metric_guid, key_value, date_trunc('hour', collection_timestamp), count(*), avg(value), min(value),
      max(value), coalesce(stddev(value), 0)
    from mgmt_metrics_raw group by target_guid, metric_guid, key_value, date_trunc('hour', collection_timestamp);
insert into mgmt_metrics_1day (target_guid, metric_guid, key_value, rollup_timestamp, sample_count, value_average,
  value_minimum, value_maximum, value_sdev)
  select target_guid, metric_guid, key_value, date_trunc('day', collection_timestamp), count(*), avg(value), min(value),
      max(value), coalesce(stddev(value), 0)
    from mgmt_metrics_raw group by target_guid, metric_guid, key_value, date_trunc('day', collection_timestamp);

-- thresholds: dbhost1's CPU above 80 / 95 %, every filesystem under 20 / 5 % free; orcl's transactions above 100 / 200
insert into mgmt_metric_thresholds (target_guid, metric_guid, coll_name, key_value, warning_operator, warning_threshold,
  critical_operator, critical_threshold, num_occurences)
  select t.target_guid, mgmt_metric.generate_metric_guid(t.target_type, m, c), m, ' ', o, w, o, cr, 1
    from mgmt_targets t, (values ('dbhost1.example.com', 'Load', 'cpuUtil', 0, '80', '95'),
      ('dbhost1.example.com', 'Filesystems', 'pctAvailable', 2, '20', '5'),
      ('orcl', 'instance_throughput', 'transactions_ps', 0, '100', '200'), ('apphost2.example.com', 'Load', 'cpuUtil', 0, '80', '95'))
      as v(n, m, c, o, w, cr) where t.target_name = v.n;
-- the alerts they raised, open, with their violations: /u01 on dbhost1 has 12.5 % free (warning), its CPU 87.5 % (warning)
with s as (
  insert into mgmt_severity (target_guid, metric_guid, key_value, collection_timestamp, severity_code, message)
    select target_guid, mgmt_metric.generate_metric_guid('host', m, c), k, date_trunc('minute', now()) - interval '15 minutes', 20, msg
      from mgmt_targets, (values ('Filesystems', 'pctAvailable', '/u01', 'Filesystem /u01 has 12.5% available space, fallen below warning (20) threshold.'),
        ('Load', 'cpuUtil', ' ', 'CPU Utilization is 87.5%, crossed warning (80) or critical (95) threshold.')) as v(m, c, k, msg)
     where target_name = 'dbhost1.example.com'
    returning *)
insert into mgmt_current_severity (target_guid, metric_name, severity_code, metric_guid, key_value, collection_timestamp, severity_guid, message)
  select s.target_guid, m.metric_name, s.severity_code, s.metric_guid, s.key_value, s.collection_timestamp, s.severity_guid, s.message
    from s join mgmt_metrics m on m.metric_guid = s.metric_guid;
insert into mgmt_violations (violation_guid, target_guid, policy_guid, key_value, collection_timestamp, violation_level, message)
  select s.severity_guid, s.target_guid, s.metric_guid, s.key_value, s.collection_timestamp, s.severity_code, s.message
    from mgmt_current_severity s join mgmt_targets t on t.target_guid = s.target_guid
   where t.target_name = 'dbhost1.example.com' and s.metric_name in ('Filesystems', 'Load');
insert into mgmt_current_violation (violation_guid, target_guid, policy_guid, key_value, collection_timestamp, violation_level, message)
  select v.violation_guid, v.target_guid, v.policy_guid, v.key_value, v.collection_timestamp, v.violation_level, v.message
    from mgmt_violations v join mgmt_current_severity s on s.severity_guid = v.violation_guid join mgmt_targets t on t.target_guid = v.target_guid
   where t.target_name = 'dbhost1.example.com' and s.metric_name in ('Filesystems', 'Load');
-- a collection error of orcl's tablespace allocation
insert into mgmt_current_metric_errors (target_guid, metric_guid, coll_name, collection_timestamp, metric_error_message)
  select target_guid, mgmt_metric.generate_metric_guid(target_type, 'tbspAllocation', ' '), 'tbspAllocation',
      date_trunc('minute', now()) - interval '10 minutes', 'ORA-01031: insufficient privileges'
    from mgmt_targets where target_name = 'orcl';
-- (dbhost1's current hardware configuration and orcl's software home are the config area's)

-- the repository target's policy trend and security metrics, which the repository computes from the policies'
-- evaluations and violations (hidden from its All Metrics, usage_type 1): each metric's row and its columns'
insert into mgmt_metrics (metric_guid, target_type, metric_name, metric_column, metric_type, metric_label, column_label, usage_type)
  select mgmt_metric.generate_metric_guid('oracle_emrep', m, c), 'oracle_emrep', m, c, case when c = ' ' then 5 else 0 end, l,
      nullif(c, ' '), 1
    from (values ('TARGET_COMPLIANCE', 'Target Compliance', '{COMPLIANCE_SCORE}'), ('TARGET_VIOLATIONS', 'Target Violations', '{VIOLATION_COUNT}'),
      ('GROUP_COMPLIANCE', 'Group Compliance', '{COMPLIANCE_SCORE}'), ('GROUP_VIOLATIONS', 'Group Violations', '{VIOLATION_COUNT}'),
      ('GROUP_TARGET_COMPLIANCE', 'Group Targets by Compliance Score', '{BUCKET1,BUCKET2,BUCKET3,BUCKET4,BUCKET5}'),
      ('TARGET_SECURITY_COMPLIANCE', 'Security Compliance', '{COMPLIANCE_SCORE}'),
      ('TARGET_SECURITY_NEW_VIOLATIONS', 'New Security Violations', '{NEW_VIOLATIONS}'),
      ('TARGET_SECURITY_CLEARED_VIOLATIONS', 'Cleared Security Violations', '{CLEARED_VIOLATIONS}'),
      ('GROUP_SECURITY_COMPLIANCE', 'Group Security Compliance', '{COMPLIANCE_SCORE}'),
      ('GROUP_SECURITY_NEW_VIOLATIONS', 'Group New Security Violations', '{NEW_VIOLATIONS}'),
      ('GROUP_SECURITY_CLEARED_VIOLATIONS', 'Group Cleared Security Violations', '{CLEARED_VIOLATIONS}')) v(m, l, cs)
    cross join lateral unnest(array[' '] || cs::text[]) c;

-- a security policy of databases, associated with orcl, and its open violation there: DBSNMP keeps its default
-- password (violation_type 3: a policy violation; object_type 2: a target)
insert into mgmt_policies (policy_guid, policy_name, target_type, policy_type, violation_level, metric_guid, description,
  impact, recommendation, condition_type, condition, condition_operator, author, owner, start_type_meta_ver, cs_consider_percentage)
  values (decode(md5('policy Default Passwords'), 'hex'), 'Default Passwords', 'oracle_database', 2, 25,
    mgmt_metric.generate_metric_guid('oracle_database', 'Default Passwords', ' '),
    'Checks for well-known accounts whose password is the default one', 'Anyone may log in as such an account',
    'Change the passwords of these accounts', 1, 'username IS NOT NULL', 0, 'ORACLE', 'SYSMAN', '1.0', 1);
insert into mgmt_categories (category_name, class_name) values ('Security', 'Functional');
insert into mgmt_category_map (object_guid, object_type, class_name, category_name)
  values (decode(md5('policy Default Passwords'), 'hex'), 2, 'Functional', 'Security');
-- the hosts' load metrics' category (their metric baselines' data sources list them under it)
insert into mgmt_category_map (target_type, object_guid, object_type, class_name, category_name)
  select 'host', mgmt_metric.generate_metric_guid('host', 'Load', c), 0, 'Functional', 'Load'
    from unnest(array['cpuUtil', 'cpuLoad', 'memUsedPct', 'pgScanRate', 'totIO', 'longestServ']) c;
insert into mgmt_policy_viol_ctxt_def (policy_guid, column_name, column_position, is_hidden)
  values (decode(md5('policy Default Passwords'), 'hex'), 'username', 1, 0);
-- (associated with databases, object_type 1, by the type's GUID; and with orcl, object_type 2)
update mgmt_target_types set target_type_guid = decode(md5(target_type), 'hex') where target_type_guid is null;
insert into mgmt_policy_assoc (object_guid, object_type, policy_guid, is_enabled)
  select target_type_guid, 1, decode(md5('policy Default Passwords'), 'hex'), 1 from mgmt_target_types where target_type = 'oracle_database'
  union all select target_guid, 2, decode(md5('policy Default Passwords'), 'hex'), 1 from mgmt_targets where target_name = 'orcl';
insert into mgmt_policy_assoc_cfg (object_guid, policy_guid, coll_name, key_value, key_operator, eval_order, is_exception,
  importance, prevent_override, simultaneous_actions)
  select object_guid, policy_guid, 'Default Passwords', ' ', 0, 0, 0, 2, 0, 0 from mgmt_policy_assoc
   where policy_guid = decode(md5('policy Default Passwords'), 'hex');
-- (its metric collected on orcl by the agent once a day: the rule's schedule on orcl's Policies tab, Every 24 Hours)
insert into mgmt_metric_collections (target_guid, metric_guid, coll_name, interval, schedule_ex, last_collected_timestamp)
  select target_guid, mgmt_metric.generate_metric_guid('oracle_database', 'Default Passwords', ' '), 'Default Passwords', 1440,
      '<Schedule><IntervalSchedule TIME_LENGTH="24" TIME_UNIT="Hr"/></Schedule>', now() - interval '1 hour'
    from mgmt_targets where target_name = 'orcl';
-- (the configuration area's Critical Patch Advisories associated with hosts the same way, object_type 1: the library's
-- settings that Add Policies From Library adds, of low importance, 3)
insert into mgmt_policy_assoc (object_guid, object_type, policy_guid, is_enabled)
  select target_type_guid, 1, hextoraw('CF000000000000000000000000000001'), 1 from mgmt_target_types where target_type = 'host';
insert into mgmt_policy_assoc_cfg (object_guid, policy_guid, coll_name, key_value, key_operator, eval_order, is_exception,
  importance, prevent_override, simultaneous_actions)
  select target_type_guid, hextoraw('CF000000000000000000000000000001'), 'CPF_Advisories', ' ', 0, 0, 0, 3, 0, 0
    from mgmt_target_types where target_type = 'host';
insert into mgmt_policy_assoc_eval_summ (target_guid, policy_guid, last_evaluation_date, rows_evaluated,
  total_violations_logged, non_exempt_violations_logged, max_violation_level, compliance_score)
  select target_guid, decode(md5('policy Default Passwords'), 'hex'), date_trunc('minute', now()) - interval '1 hour', 5, 1, 1, 25, 80
    from mgmt_targets where target_name = 'orcl';
insert into mgmt_violations (violation_guid, target_guid, policy_guid, key_value, collection_timestamp, violation_level,
  violation_type, message)
  select decode(md5('violation orcl DBSNMP'), 'hex'), target_guid, decode(md5('policy Default Passwords'), 'hex'), 'DBSNMP',
      date_trunc('minute', now()) - interval '1 hour', 25, 3, 'User DBSNMP has the default password'
    from mgmt_targets where target_name = 'orcl';
insert into mgmt_current_violation (violation_guid, target_guid, policy_guid, key_value, collection_timestamp,
  violation_level, violation_type, message)
  select violation_guid, target_guid, policy_guid, key_value, collection_timestamp, violation_level, violation_type, message
    from mgmt_violations where policy_guid = decode(md5('policy Default Passwords'), 'hex');
insert into mgmt_violation_context (target_guid, policy_guid, key_value, collection_timestamp, column_name, column_type,
  column_str_value)
  select target_guid, policy_guid, key_value, collection_timestamp, 'username', 1, key_value from mgmt_violations
   where policy_guid = decode(md5('policy Default Passwords'), 'hex');

-- a monitoring template of hosts: CPU above 75 / 90 %
insert into mgmt_templates (template_guid, template_name, target_type, description, owner, last_updated_by)
  values (decode(md5('template Standard Host'), 'hex'), 'Standard Host', 'host', 'Thresholds of the hosts of the data centre', 'SYSMAN', 'SYSMAN');
insert into mgmt_template_metric_thresholds (template_guid, metric_guid, coll_name, key_value, warning_threshold, critical_threshold)
  values (decode(md5('template Standard Host'), 'hex'), mgmt_metric.generate_metric_guid('host', 'Load', 'cpuUtil'), 'Load', ' ', '75', '90');
-- its collections: those of the hosts (Load every 15 minutes, as dbhost1's), taken when it was made
insert into mgmt_template_metric_collection (template_guid, metric_guid, coll_name, interval, schedule_ex)
  select decode(md5('template Standard Host'), 'hex'), m.metric_guid, m.metric_name, 15,
      '<Schedule><IntervalSchedule TIME_LENGTH="15" TIME_UNIT="Min"/></Schedule>'
    from mgmt_metrics m where m.target_type = 'host' and m.metric_name in ('Load', 'Filesystems') and m.metric_column = ' ';
-- its application to apphost2, scheduled (apphost2's agent is unknown): data set type 4, a template's copy (its
-- thresholds and collections, as an application copies them)
insert into mgmt_update_operations (operation_guid, job_owner, submission_timestamp, operation_type)
  values (decode(md5('apply Standard Host'), 'hex'), 'SYSMAN', date_trunc('minute', now()) - interval '2 hours', 1);
insert into mgmt_update_operations_data (operation_guid, data_set_guid, data_set_type, source_target_guid)
  values (decode(md5('apply Standard Host'), 'hex'), decode(md5('copy Standard Host'), 'hex'), 4, decode(md5('template Standard Host'), 'hex'));
insert into mgmt_update_template_data_map (data_set_guid, template_copy_guid)
  values (decode(md5('copy Standard Host'), 'hex'), decode(md5('copy Standard Host'), 'hex'));
insert into mgmt_template_metric_thresholds (template_guid, metric_guid, coll_name, key_value, warning_threshold, critical_threshold)
  values (decode(md5('copy Standard Host'), 'hex'), mgmt_metric.generate_metric_guid('host', 'Load', 'cpuUtil'), 'Load', ' ', '75', '90');
select mgmt_template.copy_collections(decode(md5('template Standard Host'), 'hex'), decode(md5('copy Standard Host'), 'hex'));
insert into mgmt_update_operations_details (operation_guid, destination_target_guid, execution_status, execution_id)
  select decode(md5('apply Standard Host'), 'hex'), target_guid, 1, decode(md5('apply Standard Host apphost2'), 'hex')
    from mgmt_targets where target_name = 'apphost2.example.com';

-- a metric baseline of dbhost1 taken yesterday: CPU 30 to 70 %, 45 on average, suggesting 75 / 85 %
insert into mgmt_metric_baselines (target_guid, baseline_name, baseline_date, is_active)
  select target_guid, 'Weekdays', date_trunc('hour', now()) - interval '1 day', 1 from mgmt_targets where target_name = 'dbhost1.example.com';
insert into mgmt_metric_baseline_data (target_guid, baseline_name, metric_guid, key_value, value_average, value_minimum,
  value_maximum, warning_operator, warning_threshold, critical_operator, critical_threshold)
  select target_guid, 'Weekdays', mgmt_metric.generate_metric_guid('host', 'Load', 'cpuUtil'), ' ', 45, 30, 70, 0, '75', 0, '85'
    from mgmt_targets where target_name = 'dbhost1.example.com';

-- dbhost1's file systems and disks as its agent reported them yesterday
insert into mgmt_storage_report_fs (target_guid, filesystem, mount_point, fs_type, size_gb, used_gb, global_unique_id, collection_timestamp)
  select target_guid, fs, mp, 'ext3', s, u, 'dbhost1.example.com:' || mp, date_trunc('hour', now()) - interval '1 day' from mgmt_targets,
    (values ('/dev/sda1', '/', 40, 18), ('/dev/sdb1', '/u01', 100, 87.5)) as v(fs, mp, s, u) where target_name = 'dbhost1.example.com';
insert into mgmt_storage_report_data (target_guid, storage_layer, entity_type, name, global_unique_id, os_path, device_type, vendor,
    product, disk_group, configuration, size_gb, used_gb, collection_timestamp)
  select target_guid, 'OS_DISK', e, n, g, '/dev/' || n, '_BLOCKSPECIAL', 'ATA', 'ST3500418AS', '', '', s, u,
      date_trunc('hour', now()) - interval '1 day' from mgmt_targets,
    (values ('Disk', 'sda', '5000c50011a2b3c4', 50, 40), ('Disk Partition', 'sda1', '5000c50011a2b3c4:sda1', 40, 40),
      ('Disk', 'sdb', '5000c50011a2b3c5', 100, 100), ('Disk Partition', 'sdb1', '5000c50011a2b3c5:sdb1', 100, 100)) as v(e, n, g, s, u)
   where target_name = 'dbhost1.example.com';

-- a filer monitored by dbhost1's agent, with two volumes; its AgentHost the filer's own host, which its FilerView and
-- telnet links name
insert into mgmt_target_types (target_type, type_display_name) values ('netapp_filer', 'NetApp Filer') on conflict do nothing;
insert into mgmt_targets (target_name, target_type, host_name, current_status, emd_url, timezone_region, type_display_name, load_timestamp)
  values ('filer1', 'netapp_filer', 'dbhost1.example.com', 1, 'http://127.0.0.1:3872/emd/main/', 'UTC', 'NetApp Filer', timestamp '2024-05-01 08:00:00');
insert into mgmt_target_properties (target_guid, property_name, property_value)
  select target_guid, p, v from mgmt_targets, (values ('Version', 'NetApp Release 7.0.4: Mon Jan 16 18:30:00 PST 2006'), ('Vendor', '1'), ('Model', 'FAS270'),
    ('FilerType', '.1.3.6.1.4.1.789.2.1'), ('SystemID', '0084167302'), ('CIFS', '1'), ('IPAddress', '192.0.2.40'),
    ('AgentHost', 'filer1.example.com')) as p(p, v)
   where target_name = 'filer1';
insert into mgmt_metrics (metric_guid, target_type, metric_name, metric_column, metric_type, metric_label, column_label, key_column, num_keys, key_order, unit)
  select mgmt_metric.generate_metric_guid('netapp_filer', m, c), 'netapp_filer', m, c, mt, ml, cl, k, nk, ko, u from (values
    ('Response', ' ', 2, 'Response', null, ' ', 0, 0, null), ('Response', 'Status', 0, 'Response', 'Status', ' ', 0, 0, null),
    ('Volumes', ' ', 2, 'Volumes', null, 'volumeName', 1, 0, null), ('Volumes', 'volumeName', 1, 'Volumes', 'Volume', 'volumeName', 1, 1, null),
    ('Volumes', 'sizeTotal', 0, 'Volumes', 'Size (GB)', 'volumeName', 1, 0, 'GB'), ('Volumes', 'sizeUsed', 0, 'Volumes', 'Used (GB)', 'volumeName', 1, 0, 'GB'))
    as v(m, c, mt, ml, cl, k, nk, ko, u);
insert into mgmt_current_metrics (target_guid, metric_guid, key_value, collection_timestamp, value)
  select target_guid, mgmt_metric.generate_metric_guid('netapp_filer', 'Volumes', c), k, date_trunc('minute', now()), v
    from mgmt_targets, (values ('vol0', 'sizeTotal', 200), ('vol0', 'sizeUsed', 120), ('vol1', 'sizeTotal', 300), ('vol1', 'sizeUsed', 75))
      as v(k, c, v) where target_name = 'filer1'
  union all select target_guid, mgmt_metric.generate_metric_guid('netapp_filer', 'Response', 'Status'), ' ', date_trunc('minute', now()), 1
    from mgmt_targets where target_name = 'filer1';
insert into mgmt_metrics_raw (target_guid, metric_guid, key_value, collection_timestamp, value)
  select target_guid, metric_guid, key_value, collection_timestamp, value from mgmt_current_metrics
   where target_guid = (select target_guid from mgmt_targets where target_name = 'filer1');
-- its capacity (the volumes' above; no qtrees, aggregates or flexible volumes), processors and load, the metrics its home
-- and performance pages link to
insert into mgmt_metrics (metric_guid, target_type, metric_name, metric_column, metric_type, metric_label, column_label, key_column, num_keys, key_order, unit)
  select mgmt_metric.generate_metric_guid('netapp_filer', m, c), 'netapp_filer', m, c, mt, ml, cl, ' ', 0, 0, u from (values
    ('FilerCapacity', ' ', 2, 'Capacity', null, null), ('FilerCapacity', 'VolumeCapacityTotalGb', 0, 'Capacity', 'Volume Capacity Total (GB)', 'GB'),
    ('FilerCapacity', 'VolumeCapacityUsedGb', 0, 'Capacity', 'Volume Capacity Used (GB)', 'GB'),
    ('FilerCapacity', 'VolumeCapacityPercentUsed', 0, 'Capacity', 'Volume Capacity Used (%)', '%'),
    ('FilerCapacity', 'AggregateCapacityTotalGb', 0, 'Capacity', 'Aggregate Capacity Total (GB)', 'GB'),
    ('FilerCapacity', 'AggregateCapacityAllocatedGb', 0, 'Capacity', 'Aggregate Capacity Allocated (GB)', 'GB'),
    ('FilerCapacity', 'AggregateCapacityPercentAllocated', 0, 'Capacity', 'Aggregate Capacity Allocated (%)', '%'),
    ('FilerCapacity', 'FlexibleVolumeCapacityTotalGb', 0, 'Capacity', 'Flexible Volume Capacity Total (GB)', 'GB'),
    ('FilerCapacity', 'FlexibleVolumeCapacityUsedGb', 0, 'Capacity', 'Flexible Volume Capacity Used (GB)', 'GB'),
    ('FilerCapacity', 'FlexibleVolumeCapacityPercentUsed', 0, 'Capacity', 'Flexible Volume Capacity Used (%)', '%'),
    ('FilerCapacity', 'QtreeCapacityLimitGb', 0, 'Capacity', 'Qtree Capacity Limit (GB)', 'GB'),
    ('FilerCapacity', 'QtreeCapacityUsedGb', 0, 'Capacity', 'Qtree Capacity Used (GB)', 'GB'),
    ('FilerCapacity', 'QtreeCapacityPercentUsed', 0, 'Capacity', 'Qtree Capacity Used (%)', '%'),
    ('CPU', ' ', 2, 'CPU', null, null), ('CPU', 'PctBusy', 0, 'CPU', 'CPU Busy (%)', '%'), ('CPU', 'NumCpu', 0, 'CPU', 'Number of CPUs', null),
    ('SystemLoad', ' ', 2, 'System Load', null, null), ('SystemLoad', 'TotalDiskIORate', 0, 'System Load', 'Disk I/O (KB/s)', 'KB/s'),
    ('SystemLoad', 'TotalDiskReadRate', 0, 'System Load', 'Disk Read (KB/s)', 'KB/s'),
    ('SystemLoad', 'TotalDiskWrittenRate', 0, 'System Load', 'Disk Written (KB/s)', 'KB/s'),
    ('SystemLoad', 'TotalNetworkIORate', 0, 'System Load', 'Network I/O (KB/s)', 'KB/s'),
    ('SystemLoad', 'TotalNetworkRecdRate', 0, 'System Load', 'Network Received (KB/s)', 'KB/s'),
    ('SystemLoad', 'TotalNetworkSentRate', 0, 'System Load', 'Network Sent (KB/s)', 'KB/s'))
    as v(m, c, mt, ml, cl, u);
insert into mgmt_current_metrics (target_guid, metric_guid, key_value, collection_timestamp, value)
  select target_guid, mgmt_metric.generate_metric_guid('netapp_filer', m, c), ' ', date_trunc('minute', now()), v
    from mgmt_targets, (values ('FilerCapacity', 'VolumeCapacityTotalGb', 500), ('FilerCapacity', 'VolumeCapacityUsedGb', 195),
      ('FilerCapacity', 'VolumeCapacityPercentUsed', 39), ('CPU', 'PctBusy', 12), ('CPU', 'NumCpu', 2), ('SystemLoad', 'TotalDiskIORate', 840),
      ('SystemLoad', 'TotalDiskReadRate', 610), ('SystemLoad', 'TotalDiskWrittenRate', 230), ('SystemLoad', 'TotalNetworkIORate', 1200),
      ('SystemLoad', 'TotalNetworkRecdRate', 700), ('SystemLoad', 'TotalNetworkSentRate', 500)) as v(m, c, v)
   where target_name = 'filer1';
insert into mgmt_metrics_raw (target_guid, metric_guid, key_value, collection_timestamp, value)
  select c.target_guid, c.metric_guid, c.key_value, c.collection_timestamp, c.value from mgmt_current_metrics c
    join mgmt_metrics m on m.metric_guid = c.metric_guid
   where c.target_guid = (select target_guid from mgmt_targets where target_name = 'filer1') and m.metric_name in ('FilerCapacity', 'CPU', 'SystemLoad');

-- a compliance standard of databases: its folder of password rules holds the default passwords rule (the policy
-- above); its last evaluation on orcl found that rule violated once
insert into mgmt_cs_config_standard (cs_guid, cs_iname, cs_dname, author, version, owner, target_type, description, cqs_valid)
  values (decode(md5('cs Secure Database'), 'hex'), 'SecureDatabase', 'Secure Database Configuration', 'ORACLE', '1.0', 'SYSMAN',
    'oracle_database', 'Settings that keep a database safe', 1);
insert into mgmt_cs_keyword (cs_guid, keyword) values (decode(md5('cs Secure Database'), 'hex'), 'Security');
insert into mgmt_cs_rulefolder (cs_guid, rulefolder_guid, rulefolder_iname, rulefolder_dname, description)
  values (decode(md5('cs Secure Database'), 'hex'), decode(md5('rf Passwords'), 'hex'), 'Passwords', 'Password Settings',
    'Rules about the accounts'' passwords');
insert into mgmt_cs_rule (cs_guid, rule_guid, rule_iname, rule_dname, description, rationale, fixtext, importance_level, policy_guid)
  values (decode(md5('cs Secure Database'), 'hex'), decode(md5('rule Default Passwords'), 'hex'), 'DefaultPasswords',
    'No Default Passwords', 'No account keeps its default password', 'Anyone may log in as such an account',
    'Change the passwords of these accounts', 2, decode(md5('policy Default Passwords'), 'hex'));
insert into mgmt_cs_hierarchy (parent_guid, child_guid, child_type, child_position)
  values (decode(md5('cs Secure Database'), 'hex'), decode(md5('rf Passwords'), 'hex'), 2, 1),
    (decode(md5('rf Passwords'), 'hex'), decode(md5('rule Default Passwords'), 'hex'), 3, 1);
insert into mgmt_cs_eval_summ_rqs (rqs_guid, target_guid, last_evaluation_date, compliance_score, compliant_rules,
  non_compliant_rules, error_rules, unknown_rules, crit_violations, warn_violations, info_violations)
  select decode(md5('cs Secure Database'), 'hex'), target_guid, date_trunc('minute', now()) - interval '1 hour', 80, 0, 1, 0, 0, 1, 0, 0
    from mgmt_targets where target_name = 'orcl';
insert into mgmt_cs_eval_summ_rulefolder (root_cs_guid, rulefolder_guid, target_guid, compliant_rules, non_compliant_rules,
  error_rules, unknown_rules, crit_violations, warn_violations, info_violations)
  select decode(md5('cs Secure Database'), 'hex'), decode(md5('rf Passwords'), 'hex'), target_guid, 0, 1, 0, 0, 1, 0, 0
    from mgmt_targets where target_name = 'orcl';
insert into mgmt_cs_eval_summ_rule (root_cs_guid, rule_guid, rulefolder_guid, target_guid, status, total_violations,
  crit_violations, warn_violations, info_violations)
  select decode(md5('cs Secure Database'), 'hex'), decode(md5('rule Default Passwords'), 'hex'), decode(md5('rf Passwords'), 'hex'),
      target_guid, 2, 1, 1, 0, 0
    from mgmt_targets where target_name = 'orcl';
