-- Sample rows for the server's background parts: the hosts' availability and the generic external
-- alert metric of hosts.
insert into mgmt_current_availability select target_guid, current_status from mgmt_targets on conflict do nothing;
insert into mgmt_metrics (target_type, metric_name, metric_column, metric_guid, author, num_keys)
  values ('host', 'GenericExternalAlertMetric', 'Alert', decode(md5('host/GenericExternalAlertMetric/Alert'), 'hex'), 'ORACLE', 5);
-- A notification rule: critical generic external alerts of dbhost1 go to the repository owner's
-- e-mail address, an OS command and an SNMP trap receiver (the mail server, program and trap port
-- are set where they run).
insert into mgmt_notify_devices (device_name, profile_name, type, email_address) values
  ('sysman@localhost', 'SYSMAN', 1, 'sysman@localhost');
insert into mgmt_notify_devices (device_name, profile_name, type, program, snmp_host, snmp_community) values
  ('log alert', 'SYSMAN', 2, null, null, null), ('trap receiver', 'SYSMAN', 3, null, '127.0.0.1', 'public');
insert into mgmt_notify_rules (rule_name, owner, target_type) values ('Host alerts', 'SYSMAN', 'host');
insert into mgmt_notify_rule_targets (rule_name, owner, target_name, target_type) values
  ('Host alerts', 'SYSMAN', 'dbhost1.example.com', 'host');
insert into mgmt_notify_rule_metrics (rule_name, owner, metric_name, metric_column, key_value, want_critical_alerts) values
  ('Host alerts', 'SYSMAN', 'GenericExternalAlertMetric', 'Alert', ' ', 1);
insert into mgmt_notify_notifyees (rule_name, owner, device_name, profile_name) values
  ('Host alerts', 'SYSMAN', null, 'SYSMAN'), ('Host alerts', 'SYSMAN', 'log alert', 'SYSMAN'),
  ('Host alerts', 'SYSMAN', 'trap receiver', 'SYSMAN');
