-- Sample rows for the administration pages (after repository-data.sql and repository-data-targets.sql): an administrator OPS1 with an
-- e-mail address, a role, privileges on the sample targets and a job of its own; a role of no administrator that views orcl.
update mgmt_targets t set type_display_name = tt.type_display_name, is_group = tt.is_group
  from mgmt_target_types tt where tt.target_type = t.target_type;
-- the sample targets' time zone (a blackout's schedule is given in one)
update mgmt_targets set timezone_region = coalesce(timezone_region, 'UTC'), timezone_delta = coalesce(timezone_delta, 0);
insert into mgmt_created_users (user_name) values ('OPS1');
-- its database role, where the repository owner may create roles (else OPS1 is listed as not valid)
do $$ begin
  execute 'create role ops1 login password ''ops1pass''';
exception when others then null;
end $$;
insert into mgmt_notify_devices (device_name, profile_name, type, email_address)
  values ('ops1@example.com', 'OPS1', 1, 'ops1@example.com');
insert into mgmt_roles (role_name, description) values ('OPERATORS', 'Operators of the database hosts'),
  ('DBVIEWERS', 'Viewers of the databases');
insert into mgmt_role_grants (grantee, role_name, grantee_is_role) values ('OPS1', 'PUBLIC', 0), ('OPS1', 'OPERATORS', 0);
insert into mgmt_priv_grants (grantee, priv_name, guid, grantee_is_role)
  select 'OPS1', 'VIEW_TARGET', target_guid, 0 from mgmt_targets where target_name = 'dbhost1.example.com'
  union all select 'OPERATORS', 'OPERATOR_TARGET', target_guid, 1 from mgmt_targets where target_name = 'orcl'
  union all select 'DBVIEWERS', 'VIEW_TARGET', target_guid, 1 from mgmt_targets where target_name = 'orcl'
  union all select 'OPS1', 'VIEW_ANY_TARGET', '\x00000000000000000000000000000000', 0;
insert into mgmt_job (job_name, job_owner, job_type, job_description) values ('NIGHTLY CLEANUP', 'OPS1', 'OSCommand', 'Removes old trace files');
-- A blackout of the database host for its patch (by SYSMAN, starting in a day for two hours) and one that is over, both
-- in a time zone of the blackout wizard's list at the targets' UTC offset.
insert into mgmt_blackouts (blackout_name, reason, description, created_by, last_updated_by)
  values ('DBHOST PATCH', 'OS Patch/Maintenance', 'Kernel update on dbhost1', 'SYSMAN', 'SYSMAN'),
         ('ORCL RESTART', 'Software Patch/Maintenance', null, 'OPS1', 'OPS1');
insert into mgmt_blackout_schedule (blackout_guid, start_time, duration, timezone_region)
  select blackout_guid, now() + interval '1 day', 120, 'Atlantic/Reykjavik' from mgmt_blackouts where blackout_name = 'DBHOST PATCH'
  union all select blackout_guid, now() - interval '2 days', 30, 'Atlantic/Reykjavik' from mgmt_blackouts where blackout_name = 'ORCL RESTART';
insert into mgmt_blackout_targets (blackout_guid, target_guid, include_members)
  select b.blackout_guid, t.target_guid, 1 from mgmt_blackouts b, mgmt_targets t
    where (b.blackout_name, t.target_name) in (('DBHOST PATCH', 'dbhost1.example.com'), ('ORCL RESTART', 'orcl'));
insert into mgmt_blackout_flat_targets (blackout_guid, target_guid) select blackout_guid, target_guid from mgmt_blackout_targets;
-- A registration password for the agents of the database hosts ("welcome1").
insert into em_ipw_info (pwd_idx, ipw, desc_str, pwd_type, expire_date)
  values (md5(md5('welcome1')), md5('welcome1'), 'Database hosts agents', 'persistent', current_date + 90);
-- Notification: a mail server, an OS command method, a public rule of SYSMAN on the hosts going down (their agents
-- unreachable: the rule pages offer hosts no Down state) that e-mails OPS1 and runs the method, and SYSMAN's schedule
-- (its address on duty every hour of one week).
insert into mgmt_notify_email_gateway (mail_host, email_address, email_name) values ('mail.example.com', 'em@example.com', 'EM');
insert into mgmt_notify_devices (device_name, profile_name, type, device_description, program)
  values ('page oncall', 'SYSMAN', 2, 'Pages the on-call administrator', '/usr/local/bin/page'),
         ('sysman@example.com', 'SYSMAN', 1, null, null);
update mgmt_notify_devices set email_address = device_name where type = 1 and email_address is null;
insert into mgmt_notify_rules (rule_name, owner, description, public_rule, target_type, want_target_unreachable_start)
  values ('Host Down', 'SYSMAN', 'The hosts going down', 1, 'host', 1);
insert into mgmt_notify_rule_targets (rule_name, owner, target_name, target_type)
  values ('Host Down', 'SYSMAN', 'dbhost1.example.com', 'host'), ('Host Down', 'SYSMAN', 'apphost2.example.com', 'host');
insert into mgmt_notify_notifyees (rule_name, owner, device_name, profile_name)
  values ('Host Down', 'SYSMAN', null, 'OPS1'), ('Host Down', 'SYSMAN', 'page oncall', 'SYSMAN');
insert into mgmt_notify_schedules (schedule_owner, schedule_name, num_weeks, start_date, timezone_region, updated_by, updated)
  values ('SYSMAN', ' ', 1, date_trunc('week', now()), 'UTC', 'SYSMAN', now());
insert into mgmt_notify_dev_schedules (schedule_owner, schedule_name, device_name, schedule)
  values ('SYSMAN', ' ', 'sysman@example.com', repeat('Y', 168));
-- The agent of dbhost1 (the targets area's: the agent stand-in on this machine, -port 3872; it monitors dbhost1 and
-- orcl), its last upload; orcl's load collection failed (the hosts' load metric, which rules name); a proxy for http
-- (not for this machine).
update mgmt_targets set last_load_time = now() where host_name = 'dbhost1.example.com';
insert into mgmt_current_metric_errors (target_guid, metric_guid, coll_name, collection_timestamp, metric_error_message)
  select target_guid, mgmt_metric.generate_metric_guid('host', 'Load', 'cpuUtil'), 'Load', now(), 'Collection timed out after 60 seconds'
    from mgmt_targets where target_name = 'orcl';
insert into mgmt_url_proxy (protocol, host_name, port_number, local_host, is_default, dont_proxy_for)
  values ('http', 'proxy.example.com', 3128, 'localhost', 'YES', '.example.com,localhost,127.0.0.1');
-- dbhost1's other file system (the hosts' file systems metric is keyed by mount point: rules may name some; the
-- targets area's rows have /u01).
insert into mgmt_current_metrics (target_guid, metric_guid, key_value, collection_timestamp, value)
  select target_guid, mgmt_metric.generate_metric_guid('host', 'Filesystems', 'pctAvailable'), '/', now(), 55.0
    from mgmt_targets where target_name = 'dbhost1.example.com';
-- The database type's instance properties (orcl's, as its agent monitors it, are repository-data.sql's).
insert into mgmt_target_prop_defs (target_type, property_name, property_display_name, required_flag)
  values ('oracle_database', 'MachineName', 'Listener Machine Name', 1), ('oracle_database', 'Port', 'Port', 1),
         ('oracle_database', 'SID', 'Database SID', 1);
-- Credential sets of databases (user name, password and role; and the database's host credentials, DBHostCreds:
-- a user name and password; the hosts' are the targets area's), the credential types, and SYSMAN's default host
-- credentials (dbhost1's own are the targets area's).
insert into mgmt_credential_sets (target_type, set_name, credential_type_name)
  values ('oracle_database', 'DBCredsNormal', 'DBCreds'), ('oracle_database', 'DBHostCreds', 'HostCreds');
insert into mgmt_credential_set_columns (target_type, set_name, set_column_name, type_column_name, set_column_display_name)
  values ('oracle_database', 'DBCredsNormal', 'DBUserName', 'DBUserName', 'Username'),
         ('oracle_database', 'DBCredsNormal', 'DBPassword', 'DBPassword', 'Password'),
         ('oracle_database', 'DBCredsNormal', 'DBRole', 'DBRole', 'Role'),
         ('oracle_database', 'DBHostCreds', 'HostUserName', 'HostUserName', 'Username'),
         ('oracle_database', 'DBHostCreds', 'HostPassword', 'HostPassword', 'Password');
insert into mgmt_credential_type_columns (target_type, type_name, type_column_name, key)
  values ('host', 'HostCreds', 'HostUserName', 1), ('host', 'HostCreds', 'HostPassword', 0),
         ('oracle_database', 'DBCreds', 'DBUserName', 1), ('oracle_database', 'DBCreds', 'DBPassword', 0),
         ('oracle_database', 'DBCreds', 'DBRole', 0),
         ('oracle_database', 'HostCreds', 'HostUserName', 1), ('oracle_database', 'HostCreds', 'HostPassword', 0);
insert into mgmt_enterprise_credentials (target_type, user_name, credential_set_name, credential_guid)
  values ('host', 'SYSMAN', 'HostCreds', '\x00000000000000000000000000000001');
insert into mgmt_credentials2 (credential_guid, credential_set_column, credential_value)
  values ('\x00000000000000000000000000000001', 'HostUserName', encrypt('hostadmin')),
         ('\x00000000000000000000000000000001', 'HostPassword', encrypt('welcome1'));
-- The privilege delegation each host is set up for (a host's setting, made on the host, not by the console): sudo
insert into mgmt_pdp_host_setting (target_guid, pdp_type) select target_guid, 'SUDO' from mgmt_targets where target_type = 'host';
