-- The part of the repository that JobTypeReader reads, on PostgreSQL (the package MGMT_JOB_ENGINE is a
-- schema; the JDBC driver stand-in hands "begin pkg.proc(...); end;" on as a call of it), with one
-- multi-task job, NIGHTLY of SYSMAN: stepset MAIN runs BACKUP on host1, then NOTIFY on all targets if BACKUP succeeds.
create schema mgmt_job_engine;

create table mgmt_job_types (job_id text, job_type text, job_type_id text, major_version int, minor_version1 int,
  minor_version2 int, version text, agent_bound int, editable int, restartable int, suspendable int,
  default_target_type text, single_target int);
insert into mgmt_job_types values ('A1B2', 'NightlyBackup', 'T1', 1, 0, 1, '1.0.1', 0, 1, 1, 1, null, 0);

create table mgmt_job_exec_plan (job_id text, step_order int, step_name text, step_type int, nested_job_type text,
  nested_job_target_type text, incoming_edge_type int, origin_step_name text, origin_step_type int,
  iterate_param text, stepset_name text, stepset_status text, command_name text, all_targets int,
  flattened_targets int);
insert into mgmt_job_exec_plan values
  ('A1B2', 1, 'MAIN', 2, null, null, -1, null, null, null, null, null, null, 0, 0),
  ('A1B2', 2, 'BACKUP', 7, 'OSCommand', 'host', 1, null, null, null, 'MAIN', null, null, 0, 0),
  ('A1B2', 3, 'NOTIFY', 7, 'OSCommand', 'host', 7, 'BACKUP', 7, null, 'MAIN', null, null, 1, 0);

create table mgmt_job_nested_targets (job_id text, tag text, target_name text, target_type text);
insert into mgmt_job_nested_targets values ('A1B2', 'BACKUP', 'host1', 'host');

create table mgmt_job_step_params (job_type_id text, step_name text, param_name text, parameter_type int,
  encrypted int, scalar_value text, vector_value text[]);
insert into mgmt_job_step_params values ('T1', 'BACKUP', 'command', 1, 0, 'tar cf /tmp/b.tar /etc', null),
  ('T1', 'NOTIFY', 'args', 0, 0, null, '{-m,done}');

create table mgmt_nested_job_cred_info (job_type_id text, nested_job_name text, target_name text, target_type text,
  container_location text, credential_set_name text, credential_guid text, pdp_data text);

create function decode(v text, a text, b text, c text) returns text language sql as
  $$ select case when v = a then b else c end $$;
create function mgmt_job_engine.decrypt_scalar(encrypted int, v text) returns text language sql as $$ select v $$;
create function mgmt_job_engine.decrypt_vector(encrypted int, v text[]) returns text[] language sql as $$ select v $$;

-- The job is named by its id, or by its name and owner.
create table mgmt_job (job_id text, job_name text, job_owner text);
insert into mgmt_job values ('A1B2', 'NIGHTLY', 'SYSMAN');

create function mgmt_job_engine.get_multi_task_job_type_info(p_job_id text, p_job_name text, p_owner text,
  inout p_job_type text, out type_info refcursor, out exec_plan refcursor) language plpgsql as $$
begin
  p_job_id := coalesce(p_job_id, (select job_id from mgmt_job where job_name = upper(p_job_name) and job_owner = upper(p_owner)));
  select job_type into p_job_type from mgmt_job_types where job_id = p_job_id;
  open type_info for select * from mgmt_job_types where job_id = p_job_id;
  open exec_plan for select * from mgmt_job_exec_plan where job_id = p_job_id order by step_order;
end $$;

create function mgmt_job_engine.get_nested_job_targets(p_job_id text, p_job_name text, p_owner text, p_job_type text,
  p_tag text, out names text[], out types text[]) language sql as
  $$ select array_agg(target_name), array_agg(target_type) from mgmt_job_nested_targets
     where job_id = p_job_id and tag = p_tag $$;
