-- Sample rows for the server's background parts (after repository-data.sql and repository-data-targets.sql, whose
-- dbhost1 is monitored by the agent stand-in at http://127.0.0.1:3872/emd/main/): the generic external alert metric
-- of hosts (keyed by the alert's producer, category, metric name and its two keys), its metric row, its column and its
-- key columns.
insert into mgmt_metrics (target_type, metric_name, metric_column, metric_type, metric_guid, author, metric_label, column_label,
    key_column, num_keys)
  values ('host', 'GenericExternalAlertMetric', ' ', 2, mgmt_metric.generate_metric_guid('host', 'GenericExternalAlertMetric', ' '),
          'ORACLE', 'Generic External Alert', ' ', 'producer_id;category;metric_name;key1;key2', 5),
         ('host', 'GenericExternalAlertMetric', 'Alert', 0, decode(md5('host/GenericExternalAlertMetric/Alert'), 'hex'), 'ORACLE',
          'Generic External Alert', 'Alert', 'producer_id;category;metric_name;key1;key2', 5);
insert into mgmt_metrics (target_type, metric_name, metric_column, metric_type, metric_guid, author, metric_label, column_label,
    key_column, num_keys, key_order)
  select 'host', 'GenericExternalAlertMetric', k.col, 1, mgmt_metric.generate_metric_guid('host', 'GenericExternalAlertMetric', k.col),
         'ORACLE', 'Generic External Alert', k.label, 'producer_id;category;metric_name;key1;key2', 5, k.n
    from (values (1, 'producer_id', 'Producer'), (2, 'category', 'Category'), (3, 'metric_name', 'Metric Name'),
                 (4, 'key1', 'Key 1'), (5, 'key2', 'Key 2')) as k(n, col, label);
-- A notification rule: critical generic external alerts of dbhost1 go to the repository owner's
-- e-mail address (on duty every hour of its schedule), an OS command and an SNMP trap receiver (the mail server,
-- program and trap port are set where they run).
insert into mgmt_notify_devices (device_name, profile_name, type, email_address) values
  ('sysman@localhost', 'SYSMAN', 1, 'sysman@localhost');
insert into mgmt_notify_dev_schedules (schedule_owner, schedule_name, device_name, schedule)
  values ('SYSMAN', ' ', 'sysman@localhost', repeat('Y', 168));
insert into mgmt_notify_devices (device_name, profile_name, type, program, snmp_host, snmp_community) values
  ('log alert', 'SYSMAN', 2, null, null, null), ('trap receiver', 'SYSMAN', 3, null, '127.0.0.1', 'public');
insert into mgmt_notify_rules (rule_name, owner, target_type) values ('Host alerts', 'SYSMAN', 'host');
insert into mgmt_notify_rule_targets (rule_name, owner, target_name, target_type) values
  ('Host alerts', 'SYSMAN', 'dbhost1.example.com', 'host');
insert into mgmt_notify_rule_metrics (rule_name, owner, metric_name, metric_column, key_value, want_critical_alerts) values
  ('Host alerts', 'SYSMAN', 'GenericExternalAlertMetric', 'Alert', '%', 1);
insert into mgmt_notify_notifyees (rule_name, owner, device_name, profile_name) values
  ('Host alerts', 'SYSMAN', null, 'SYSMAN'), ('Host alerts', 'SYSMAN', 'log alert', 'SYSMAN'),
  ('Host alerts', 'SYSMAN', 'trap receiver', 'SYSMAN');
-- A job of the OS command job type (registered in the schema) that echoes a greeting on dbhost1 (the agent's URL, the
-- host's user and the job's execution are set where they run).
insert into mgmt_job (job_id, job_name, job_owner, job_type) values
  (decode(md5('ECHO GREETING'), 'hex'), 'ECHO GREETING', 'SYSMAN', 'OSCommand');
insert into mgmt_job_parameter (job_id, parameter_name, parameter_type, scalar_value, vector_value) values
  (decode(md5('ECHO GREETING'), 'hex'), 'command', 1, '/bin/echo', null),
  (decode(md5('ECHO GREETING'), 'hex'), 'args', 1, 'hello,from,the,job', null),
  (decode(md5('ECHO GREETING'), 'hex'), 'targetName', 1, 'dbhost1.example.com', null),
  (decode(md5('ECHO GREETING'), 'hex'), 'targetType', 1, 'host', null);
