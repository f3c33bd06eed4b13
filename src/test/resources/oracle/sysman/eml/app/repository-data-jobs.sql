-- Sample rows of the jobs, host administration, mobile, management plug-in and SDK sample pages (after repository-data.sql
-- and repository-data-targets.sql).

-- dbhost1's agent (the targets area's 127.0.0.1:3872, the agent stand-in, -port 3872) and apphost2's localhost:3872 (the same
-- stand-in): plug-ins deploy to them; what a deployment needs of an agent: its OS, home and version (each agent's), and
-- SYSMAN's preferred credentials for it (dbhost1's here), of the agent type's credential set as a deployment reads it
-- (AgentDestination: HostCreds, its HostUsername and HostPassword)
insert into mgmt_credential_sets (target_type, set_name, credential_type_name) values ('oracle_emd', 'HostCreds', 'HostCreds');
insert into mgmt_credential_set_columns (target_type, set_name, set_column_name, type_column_name, set_column_display_name)
  select 'oracle_emd', 'HostCreds', c, c, d from (values ('HostUsername', 'Username'), ('HostPassword', 'Password')) v(c, d);
insert into mgmt_credential_type_columns (target_type, type_name, type_column_name, key)
  values ('oracle_emd', 'HostCreds', 'HostUsername', 1), ('oracle_emd', 'HostCreds', 'HostPassword', 0);
insert into mgmt_target_properties (target_guid, property_name, property_value)
  select target_guid, p, v from mgmt_targets, (values ('OS', 'Linux'), ('OracleHome', '/u01/app/agent10g'), ('Version', '10.2.0.1.0'))
    as p(p, v) where target_name in ('127.0.0.1:3872', 'localhost:3872');
insert into mgmt_target_credentials (target_guid, user_name, credential_set_name, credential_guid)
  select target_guid, 'SYSMAN', 'HostCreds', hextoraw('0D0000000000000000000000000000D2') from mgmt_targets
   where target_name = '127.0.0.1:3872';
insert into mgmt_credentials2 (credential_guid, credential_set_column, credential_value)
  values (hextoraw('0D0000000000000000000000000000D2'), 'HostUsername', encrypt('oracle')),
         (hextoraw('0D0000000000000000000000000000D2'), 'HostPassword', encrypt('welcome1'));

-- A management plug-in, deployed to dbhost1's agent, in a group; an older version with a failed deployment.
insert into mgmt_management_plugins (target_type, mp_version, mp_guid, functional_description, requirements_description, hwm_status)
  values ('netapp_filer', '2.1', mgmt_mp.generate_mp_guid('netapp_filer', '2.1'), 'Monitors storage filers', 'Agent 10.2 or later', 0),
         ('netapp_filer', '2.0', mgmt_mp.generate_mp_guid('netapp_filer', '2.0'), 'Monitors storage filers', 'Agent 10.2 or later', 0);
-- Each version's target type definition, its one file.
insert into mgmt_mp_files (mp_guid, file_id, file_name, file_type, file_contents)
  select mgmt_mp.generate_mp_guid('netapp_filer', v), 'netapp_filer.xml', 'metadata/netapp_filer.xml', 'TARGET_TYPE_DEFINITION',
         convert_to('<TargetMetadata META_VER="' || v || '" TYPE="netapp_filer"><Display><Label NLSID="netapp_filer">NetApp Filer</Label></Display></TargetMetadata>', 'UTF8')
    from (values ('2.1'), ('2.0')) x(v);
insert into mgmt_mp_groups values ('storage', 'Storage plug-ins');
insert into mgmt_mp_group_members values ('storage', 'netapp_filer', '2.1', 1);
insert into mgmt_mp_deployments values (mgmt_mp.generate_mp_guid('netapp_filer', '2.1'), '127.0.0.1:3872', timestamp '2026-12-01 10:00', 1),
  (mgmt_mp.generate_mp_guid('netapp_filer', '2.0'), 'localhost:3872', timestamp '2026-11-20 09:30', 0);
insert into mgmt_mp_deployment_errors values (mgmt_mp.generate_mp_guid('netapp_filer', '2.0'), 'localhost:3872', 2,
  'oracle.sysman.emx.EmxMsg', 'AGENT_COMMUNICATION_ERROR', nextval('mgmt_mp_seq'));

-- A job of SYSMAN of the OS command job type (registered in the schema, with its pages) that ran "df -k" on
-- dbhost1 yesterday (succeeded, with its step's output) and is scheduled again for tomorrow.
insert into mgmt_job_schedule (schedule_id, frequency_code, start_time, interval, timezone_info, timezone_region)
  values (hextoraw('0C0000000000000000000000000000C1'), 2, timestamp '2026-12-01 02:00', 1440, 1, 'UTC');
insert into mgmt_job (job_id, job_name, job_owner, job_type, job_description, target_type, schedule_id)
  values (hextoraw('0B0000000000000000000000000000B1'), 'DISK_USAGE', 'SYSMAN', 'OSCommand', 'Free space of the file systems',
          'host', hextoraw('0C0000000000000000000000000000C1'));
insert into mgmt_job_target (job_id, execution_id, target_guid, target_list_index)
  select hextoraw('0B0000000000000000000000000000B1'), null, target_guid, 0 from mgmt_targets where target_name = 'dbhost1.example.com';
insert into mgmt_job_parameter (job_id, execution_id, parameter_name, parameter_type, scalar_value)
  values (hextoraw('0B0000000000000000000000000000B1'), hextoraw('0000000000000000'), 'command', 1, 'df'),
         (hextoraw('0B0000000000000000000000000000B1'), hextoraw('0000000000000000'), 'args', 1, '-k');
insert into mgmt_job_exec_summary (job_id, execution_id, scheduled_time, start_time, end_time, status, timezone_region)
  values (hextoraw('0B0000000000000000000000000000B1'), hextoraw('0E0000000000000000000000000000E1'),
          date_trunc('day', now()) - interval '22 hours', date_trunc('day', now()) - interval '22 hours',
          date_trunc('day', now()) - interval '22 hours' + interval '3 seconds', 5, 'UTC'),
         (hextoraw('0B0000000000000000000000000000B1'), hextoraw('0E0000000000000000000000000000E2'),
          date_trunc('day', now()) + interval '26 hours', null, null, 1, 'UTC');
insert into mgmt_job_parameter (job_id, execution_id, parameter_name, parameter_type, scalar_value)
  select hextoraw('0B0000000000000000000000000000B1'), e, p, 1, v
    from (values (hextoraw('0E0000000000000000000000000000E1')), (hextoraw('0E0000000000000000000000000000E2'))) x(e),
         (values ('command', 'df'), ('args', '-k')) y(p, v);
insert into mgmt_job_output values (hextoraw('0F0000000000000000000000000000F1'),
  'Filesystem 1K-blocks Used Available Use% Mounted on' || chr(10) || '/dev/sda1 41152736 9876543 29162081 26% /');
insert into mgmt_job_history (execution_id, step_id, step_name, step_type, step_status, start_time, end_time, output_id, target_guid,
  parent_step_id)
  select hextoraw('0E0000000000000000000000000000E1'), 100, 'DISK_USAGE', 7, 5, date_trunc('day', now()) - interval '22 hours',
         date_trunc('day', now()) - interval '22 hours' + interval '3 seconds', null, null, -1
  union all
  select hextoraw('0E0000000000000000000000000000E1'), 101, 'Command', 1, 5,
         date_trunc('day', now()) - interval '22 hours', date_trunc('day', now()) - interval '22 hours' + interval '3 seconds',
         hextoraw('0F0000000000000000000000000000F1'), target_guid, 100
    from mgmt_targets where target_name = 'dbhost1.example.com';

-- The notification sent when that execution succeeded (a state change of the job, notified: source type 3).
insert into mgmt_job_state_changes (execution_id, occurred, newstate, state_change_guid)
  values (hextoraw('0E0000000000000000000000000000E1'), date_trunc('day', now()) - interval '22 hours' + interval '3 seconds', 5,
          hextoraw('5C0000000000000000000000000000C1'));
insert into mgmt_notification_log (source_obj_guid, source_obj_type, timestamp, message)
  values (hextoraw('5C0000000000000000000000000000C1'), 3, date_trunc('day', now()) - interval '22 hours' + interval '5 seconds',
          'Job DISK_USAGE succeeded: mail sent to ops@example.com');

-- A corrective action of SYSMAN's library for hosts: the sizes of the temporary files (du -sk /tmp: its arguments
-- separated by commas, as the job's remote operation reads them).
insert into mgmt_job (job_id, job_name, job_owner, job_type, job_description, target_type, is_library, is_corrective_action)
  values (hextoraw('0B0000000000000000000000000000B2'), 'TMP_USAGE', 'SYSMAN', 'OSCommand', 'Sizes of the temporary files', 'host', 1, 1);
insert into mgmt_corrective_action (job_id, ca_scope) values (hextoraw('0B0000000000000000000000000000B2'), 4);
insert into mgmt_job_parameter (job_id, execution_id, parameter_name, parameter_type, scalar_value)
  values (hextoraw('0B0000000000000000000000000000B2'), hextoraw('0000000000000000'), 'command', 1, 'du'),
         (hextoraw('0B0000000000000000000000000000B2'), hextoraw('0000000000000000'), 'args', 1, '-sk,/tmp');

-- apphost2's availability (Response/Status): up three hours ago, down since an hour ago.
insert into mgmt_metrics_raw (target_guid, metric_guid, key_value, collection_timestamp, value)
  select target_guid, mgmt_metric.generate_metric_guid('host', 'Response', 'Status'), ' ', date_trunc('minute', now()) - h * interval '1 hour', v
    from mgmt_targets, (values (3, 1), (2, 1), (1, 0), (0, 0)) as x(h, v) where target_name = 'apphost2.example.com';

-- apphost2's CPU utilization warning of five hours ago, which lasted three quarters of an hour (the mobile status history).
insert into mgmt_severity (target_guid, metric_guid, collection_timestamp, severity_code, message, severity_duration)
  select target_guid, mgmt_metric.generate_metric_guid('host', 'Load', 'cpuUtil'), date_trunc('minute', now()) - interval '5 hours', 20,
      'CPU Utilization is 83%, crossed warning (80) threshold.', 0.75 from mgmt_targets where target_name = 'apphost2.example.com';

-- The host type's credential sets the host pages keep (normal and privileged: a user name and a password).
insert into mgmt_credential_sets (target_type, set_name, credential_type_name)
  select 'host', s, 'HostCreds' from (values ('HostCredsNormal'), ('HostCredsPriv')) x(s);
insert into mgmt_credential_set_columns (target_type, set_name, set_column_name, type_column_name, set_column_display_name)
  select 'host', s, c, c, d from (values ('HostCredsNormal'), ('HostCredsPriv')) x(s),
         (values ('HostUserName', 'Username'), ('HostPassword', 'Password')) y(c, d);

-- A job of SYSMAN scheduled once, tomorrow, on apphost2: its uptime.
insert into mgmt_job_schedule (schedule_id, frequency_code, start_time, timezone_info, timezone_region)
  values (hextoraw('0C0000000000000000000000000000C3'), 1, date_trunc('day', now()) + interval '30 hours', 1, 'UTC');
insert into mgmt_job (job_id, job_name, job_owner, job_type, job_description, target_type, schedule_id)
  values (hextoraw('0B0000000000000000000000000000B3'), 'UPTIME', 'SYSMAN', 'OSCommand', 'How long the host is up', 'host',
          hextoraw('0C0000000000000000000000000000C3'));
insert into mgmt_job_exec_summary (job_id, execution_id, scheduled_time, status, timezone_region)
  values (hextoraw('0B0000000000000000000000000000B3'), hextoraw('0E0000000000000000000000000000E3'),
          date_trunc('day', now()) + interval '30 hours', 1, 'UTC');
insert into mgmt_job_target (job_id, execution_id, target_guid, target_list_index)
  select hextoraw('0B0000000000000000000000000000B3'), hextoraw('0E0000000000000000000000000000E3'), target_guid, 0
    from mgmt_targets where target_name = 'apphost2.example.com';
insert into mgmt_job_parameter (job_id, execution_id, parameter_name, parameter_type, scalar_value)
  select hextoraw('0B0000000000000000000000000000B3'), e, 'command', 1, 'uptime'
    from (values (hextoraw('0000000000000000')), (hextoraw('0E0000000000000000000000000000E3'))) x(e);

-- A corrective action of dbhost1 that no longer runs (its owner has no credentials for the host), run when its CPU
-- utilization is critical.
insert into mgmt_job (job_id, job_name, job_owner, job_type, job_description, target_type, is_corrective_action, broken,
  broken_reason)
  values (hextoraw('0B0000000000000000000000000000B4'), 'TOP_PROCESSES', 'SYSMAN', 'OSCommand', 'The busiest processes',
          'host', 1, 1, 2);
insert into mgmt_corrective_action (job_id, ca_scope) values (hextoraw('0B0000000000000000000000000000B4'), 1);
insert into mgmt_job_parameter (job_id, execution_id, parameter_name, parameter_type, scalar_value)
  values (hextoraw('0B0000000000000000000000000000B4'), hextoraw('0000000000000000'), 'command', 1, 'ps'),
         (hextoraw('0B0000000000000000000000000000B4'), hextoraw('0000000000000000'), 'args', 1, '-eo pid,pcpu,comm --sort=-pcpu');
insert into mgmt_job_target (job_id, execution_id, target_guid, target_list_index)
  select hextoraw('0B0000000000000000000000000000B4'), null, target_guid, 0 from mgmt_targets where target_name = 'dbhost1.example.com';
insert into mgmt_policy_assoc_cfg (object_guid, policy_guid, coll_name, key_value, crit_action_job_id)
  select target_guid, mgmt_metric.generate_metric_guid('host', 'Load', 'cpuUtil'), 'Load', ' ', hextoraw('0B0000000000000000000000000000B4')
    from mgmt_targets where target_name = 'dbhost1.example.com';

-- A property of hosts an agent-side response action may name: the host's operating system.
insert into mgmt_target_prop_defs (target_type, property_name, property_display_name) values ('host', 'OS', 'Operating System');
