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
-- orcl), its last upload; dbhost1's load collection failed (the error kept against the metric, as the error's details
-- page reads it); a proxy for http (not for this machine).
update mgmt_targets set last_load_time = now() where host_name = 'dbhost1.example.com';
insert into mgmt_current_metric_errors (target_guid, metric_guid, coll_name, collection_timestamp, metric_error_message)
  select target_guid, mgmt_metric.generate_metric_guid('host', 'Load', ' '), 'Load', now(), 'Collection timed out after 60 seconds'
    from mgmt_targets where target_name = 'dbhost1.example.com';
insert into mgmt_url_proxy (protocol, host_name, port_number, local_host, is_default, dont_proxy_for)
  values ('http', 'proxy.example.com', 3128, 'localhost', 'YES', '.example.com,localhost,127.0.0.1');
-- The agent's process as it measures it (ProcessInfo: CPU %, memory in KB, file handles, files open, threads) and its
-- restarts as the repository target counts them (Agent_Status, keyed by the agent's name).
insert into mgmt_metrics (metric_guid, target_type, metric_name, metric_column, metric_label, column_label, key_column, metric_type)
  select mgmt_metric.generate_metric_guid(t, m, c), t, m, c, l, cl, k, mt from (values
    ('oracle_emd', 'ProcessInfo', ' ', 'Agent Process Statistics', null, ' ', 2),
    ('oracle_emd', 'ProcessInfo', 'HostInfocpu', 'Agent Process Statistics', 'Agent Process CPU Utilization (%)', ' ', 0),
    ('oracle_emd', 'ProcessInfo', 'HostInfovsz', 'Agent Process Statistics', 'Agent Process Virtual Memory (KB)', ' ', 0),
    ('oracle_emd', 'ProcessInfo', 'HostInforegh', 'Agent Process Statistics', 'Agent Process File Handles', ' ', 0),
    ('oracle_emd', 'ProcessInfo', 'HostInforegf', 'Agent Process Statistics', 'Agent Process Files Open', ' ', 0),
    ('oracle_emd', 'ProcessInfo', 'HostInfonumt', 'Agent Process Statistics', 'Agent Process Threads', ' ', 0),
    ('oracle_emrep', 'Agent_Status', ' ', 'Agent Status', null, 'agentName', 5),
    ('oracle_emrep', 'Agent_Status', 'restart_count', 'Agent Status', 'Agent Restarts', 'agentName', 0)) v(t, m, c, l, cl, k, mt);
insert into mgmt_current_metrics (target_guid, metric_guid, key_value, collection_timestamp, value)
  select t.target_guid, mgmt_metric.generate_metric_guid(t.target_type, v.m, v.c), v.k, now() - interval '5 minutes', v.n
    from mgmt_targets t join (values ('127.0.0.1:3872', 'ProcessInfo', 'HostInfocpu', ' ', 1.5),
      ('127.0.0.1:3872', 'ProcessInfo', 'HostInfovsz', ' ', 182000), ('127.0.0.1:3872', 'ProcessInfo', 'HostInforegh', ' ', 210),
      ('127.0.0.1:3872', 'ProcessInfo', 'HostInforegf', ' ', 46), ('127.0.0.1:3872', 'ProcessInfo', 'HostInfonumt', ' ', 38),
      ('Management Services and Repository', 'Agent_Status', 'restart_count', '127.0.0.1:3872', 2)) v(tn, m, c, k, n) on v.tn = t.target_name;
insert into mgmt_metrics_raw (target_guid, metric_guid, key_value, collection_timestamp, value)
  select c.target_guid, c.metric_guid, c.key_value, c.collection_timestamp, c.value from mgmt_current_metrics c
    join mgmt_metrics m on m.metric_guid = c.metric_guid where m.metric_name in ('ProcessInfo', 'Agent_Status');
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
-- The repository's certificate authority, as securing the repository made it (an EC key, PKCS#8 with no password, and
-- its certificate, CN=Management Repository CA): it signs the wallets of the agents secured with a registration password.
insert into em_ca (ca_key, ca_password, ca_certificate) values (decode('308187020100301306072a8648ce3d020106082a8648ce3d030107046d306b0201010420862f3b0d5c6c17160a4e065bdc3b84ac76b7dbcab2df370be728fa002a1923eea144034200043d3a218943520de6e799ac2e03816633c8923e901717abb6f013e4be58f8783ae90249c14b969d08e3452064fb8a3a5a08db13ee634c3f8f451ab0cb4e29d247', 'hex'), null,
  decode('308201ad30820153a003020102021479029e584aa1e852b0c0194a039600ea4d586580300a06082a8648ce3d04030230233121301f06035504030c184d616e6167656d656e74205265706f7369746f72792043413020170d3236313231343030343132305a180f32313236313132303030343132305a30233121301f06035504030c184d616e6167656d656e74205265706f7369746f72792043413059301306072a8648ce3d020106082a8648ce3d030107034200043d3a218943520de6e799ac2e03816633c8923e901717abb6f013e4be58f8783ae90249c14b969d08e3452064fb8a3a5a08db13ee634c3f8f451ab0cb4e29d247a3633061301d0603551d0e04160414e8c1df598251cfca79826baa663d6d1e71074935301f0603551d23041830168014e8c1df598251cfca79826baa663d6d1e71074935300f0603551d130101ff040530030101ff300e0603551d0f0101ff040403020106300a06082a8648ce3d040302034800304502200bd72aeaae03147db0bb7aad3e5919239cf9981aace50cbfb2d67396483db5ef0221009701907e2e6b1c6307874b7f4b52041db14aa8d85d51f26cb7e88670778881d0', 'hex'));
-- The privilege delegation each host is set up for (a host's setting, made on the host, not by the console): sudo
insert into mgmt_pdp_host_setting (target_guid, pdp_type) select target_guid, 'SUDO' from mgmt_targets where target_type = 'host';
