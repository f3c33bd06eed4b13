-- Sample rows of the jobs, host administration, mobile, management plug-in and SDK sample pages.

-- A management plug-in, deployed to dbhost1's agent, in a group; an older version with a failed deployment.
insert into mgmt_management_plugins (target_type, mp_version, mp_guid, functional_description, requirements_description, hwm_status)
  values ('netapp_filer', '2.1', mgmt_mp.generate_mp_guid('netapp_filer', '2.1'), 'Monitors storage filers', 'Agent 10.2 or later', 0),
         ('netapp_filer', '2.0', mgmt_mp.generate_mp_guid('netapp_filer', '2.0'), 'Monitors storage filers', 'Agent 10.2 or later', 0);
insert into mgmt_mp_groups values ('storage', 'Storage plug-ins');
insert into mgmt_mp_group_members values ('storage', 'netapp_filer', '2.1', 1);
insert into mgmt_mp_deployments values (mgmt_mp.generate_mp_guid('netapp_filer', '2.1'), 'dbhost1.example.com:3872', timestamp '2026-12-01 10:00', 1),
  (mgmt_mp.generate_mp_guid('netapp_filer', '2.0'), 'apphost2.example.com:3872', timestamp '2026-11-20 09:30', 0);
insert into mgmt_mp_deployment_errors values (mgmt_mp.generate_mp_guid('netapp_filer', '2.0'), 'apphost2.example.com:3872', 2,
  'oracle.sysman.emx.EmxMsg', 'AGENT_COMMUNICATION_ERROR', nextval('mgmt_mp_seq'));
