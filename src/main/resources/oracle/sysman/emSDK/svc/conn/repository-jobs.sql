-- The repository objects the jobs, corrective actions, host administration, mobile (em2go), management plug-in
-- and SDK sample pages read and write, beyond the base schema (repository-postgresql.sql). Loaded after the base
-- with the other areas' files into one database, in any order: tables are created if missing and get the
-- columns these pages use added if missing; functions of packages that other areas also fill are created only
-- when missing (a DO block), those of this area's own packages are created or replaced.

-- The vendor's NLS_UPPER (the search regions' filters compare in upper case).
do $do$ begin
  if to_regprocedure('nls_upper(text)') is null then
    create function nls_upper(p text) returns text language sql immutable as $f$ select upper(p) $f$;
  end if;
end $do$;

-- The target types the current EM user may select targets of with a privilege (the target selection pages).
create schema if not exists em_target_ui;
do $do$ begin
  if to_regprocedure('em_target_ui.get_types_in_target_selection(text)') is null then
    create function em_target_ui.get_types_in_target_selection(p_priv text, out c refcursor) language plpgsql as $f$
    begin
      open c for select distinct t.target_type from mgmt_targets t
        where mgmt_user.has_priv(mgmt_user.get_current_em_user(), p_priv, t.target_name, t.target_type) = 1
        order by t.target_type;
    end $f$;
  end if;
end $do$;

-- Management plug-ins (the emx pages): each plug-in (a target type at a version; hwm_status 2: superseded and
-- hidden), its properties, deployment mechanisms, contributors, files and their properties, the plug-in groups
-- and their members, and the agents each is deployed to (status 0 error, 1 deployed, 2 deploying, 3 undeploying)
-- with the errors of a deployment and their message substitutions.
create table if not exists mgmt_management_plugins (target_type varchar(64), mp_version varchar(64));
alter table mgmt_management_plugins add column if not exists target_type varchar(64), add column if not exists mp_version varchar(64);
alter table mgmt_management_plugins add column if not exists mp_guid bytea,
  add column if not exists functional_description varchar(4000), add column if not exists requirements_description varchar(4000),
  add column if not exists hwm_status int default 0;
create table if not exists mgmt_mp_props (mp_guid bytea, prop_name varchar(256), prop_value varchar(4000));
alter table mgmt_mp_props add column if not exists mp_guid bytea, add column if not exists prop_name varchar(256), add column if not exists prop_value varchar(4000);
create table if not exists mgmt_mp_mechanisms (mp_guid bytea, mechanism_id varchar(256), mechanism_type varchar(64),
  prop_name varchar(256), prop_value varchar(4000));
alter table mgmt_mp_mechanisms add column if not exists mp_guid bytea, add column if not exists mechanism_id varchar(256), add column if not exists mechanism_type varchar(64), add column if not exists prop_name varchar(256), add column if not exists prop_value varchar(4000);
create table if not exists mgmt_mp_contributors (mp_guid bytea, contributor_name varchar(256), contributor_role varchar(64));
alter table mgmt_mp_contributors add column if not exists mp_guid bytea, add column if not exists contributor_name varchar(256), add column if not exists contributor_role varchar(64);
create table if not exists mgmt_mp_files (mp_guid bytea, file_id varchar(256), file_name varchar(1024),
  file_type varchar(64), file_contents bytea);
alter table mgmt_mp_files add column if not exists mp_guid bytea, add column if not exists file_id varchar(256), add column if not exists file_name varchar(1024), add column if not exists file_type varchar(64), add column if not exists file_contents bytea;
create table if not exists mgmt_mp_file_props (mp_guid bytea, file_id varchar(256), prop_name varchar(256), prop_value varchar(4000));
alter table mgmt_mp_file_props add column if not exists mp_guid bytea, add column if not exists file_id varchar(256), add column if not exists prop_name varchar(256), add column if not exists prop_value varchar(4000);
create table if not exists mgmt_mp_groups (group_name varchar(256) primary key, description varchar(4000));
alter table mgmt_mp_groups add column if not exists group_name varchar(256), add column if not exists description varchar(4000);
create table if not exists mgmt_mp_group_members (group_name varchar(256), target_type varchar(64), mp_version varchar(64),
  deployment_order int);
alter table mgmt_mp_group_members add column if not exists group_name varchar(256), add column if not exists target_type varchar(64), add column if not exists mp_version varchar(64), add column if not exists deployment_order int;
create table if not exists mgmt_mp_deployments (mp_guid bytea, agent varchar(256), deploy_date timestamp, status int);
alter table mgmt_mp_deployments add column if not exists mp_guid bytea, add column if not exists agent varchar(256), add column if not exists deploy_date timestamp, add column if not exists status int;
create table if not exists mgmt_mp_deployment_errors (mp_guid bytea, agent varchar(256), severity int, msg_bundle varchar(256),
  msg_id varchar(256), msg_guid numeric);
alter table mgmt_mp_deployment_errors add column if not exists mp_guid bytea, add column if not exists agent varchar(256), add column if not exists severity int, add column if not exists msg_bundle varchar(256), add column if not exists msg_id varchar(256), add column if not exists msg_guid numeric;
create table if not exists mgmt_mp_nls_substitutions (msg_guid numeric, sub_index int, substitution varchar(4000));
alter table mgmt_mp_nls_substitutions add column if not exists msg_guid numeric, add column if not exists sub_index int, add column if not exists substitution varchar(4000);
create sequence if not exists mgmt_mp_seq;
-- What a plug-in's deployment to the repository undoes first and then registers: its type's versions and metrics,
-- the type and its credential definitions (the last version undeployed).
create table if not exists mgmt_target_type_versions (target_type varchar(64), type_meta_ver varchar(8));
alter table mgmt_target_type_versions add column if not exists target_type varchar(64), add column if not exists type_meta_ver varchar(8);
create table if not exists mgmt_credential_set_col_vals (target_type varchar(64));
alter table mgmt_credential_set_col_vals add column if not exists target_type varchar(64);
create table if not exists mgmt_credential_type_col_vals (target_type varchar(64));
alter table mgmt_credential_type_col_vals add column if not exists target_type varchar(64);
create table if not exists mgmt_credential_types (target_type varchar(64));
alter table mgmt_credential_types add column if not exists target_type varchar(64);
create schema if not exists mgmt_target;
create or replace function mgmt_target.delete_target_type(p_type text) returns void language sql as
  'delete from mgmt_target_types where target_type = p_type';
-- A metric of a type's version (each of its columns), which that version undeployed from the repository takes away.
create or replace function mgmt_metric.delete_metric(p_type text, p_metric text, p_version text) returns void language plpgsql as
  $$ begin delete from mgmt_metrics where target_type = p_type and metric_name = p_metric and type_meta_ver = p_version; end $$;
-- A plug-in's GUID, made from its type and version.
create schema if not exists mgmt_mp;
create or replace function mgmt_mp.generate_mp_guid(p_type text, p_version text) returns bytea language sql immutable as
  $$ select pg_catalog.decode(md5(coalesce(p_type, '') || ':' || coalesce(p_version, '')), 'hex') $$;

-- The repository's named locks (MGMT_LOCK_UTIL) that the plug-in pages take around a plug-in's export, deployment
-- and removal: a lock of a kind (EM_TE_LOCK) on a value, shared or exclusive, held (mgmt_named_locks) until it is
-- released by its handle; one that another session holds in a way that excludes it is waited for, up to the
-- timeout (seconds; none given: 60), then refused (ORA-20100). Locks of sessions that ended do not count.
create table if not exists mgmt_named_locks (lock_handle varchar(64) primary key, lock_type varchar(64), lock_value varchar(256));
alter table mgmt_named_locks add column if not exists exclusive int default 1, add column if not exists pid int,
  add column if not exists taken timestamp default date_trunc('second', clock_timestamp());
create schema if not exists mgmt_lock_util;
create or replace function mgmt_lock_util.em_te_lock() returns text language sql immutable as $$ select 'EM_TE_LOCK'::text $$;
create or replace function mgmt_lock_util.take_lock(p_lock_type text, p_lock_value text, p_exclusive int, p_timeout_secs int)
  returns text language plpgsql as $$
declare
  h text := rawtohex(uuid_send(gen_random_uuid()));
  until timestamp := clock_timestamp() + make_interval(secs => coalesce(p_timeout_secs, 60));
begin
  loop
    exit when not exists (select 1 from mgmt_named_locks l where l.lock_type = p_lock_type and l.lock_value = p_lock_value
                            and (l.exclusive = 1 or p_exclusive = 1) and l.pid <> pg_backend_pid()
                            and exists (select 1 from pg_stat_activity a where a.pid = l.pid));
    if clock_timestamp() >= until then
      raise exception 'ORA-20100: The lock % on % is held by another session', p_lock_type, p_lock_value;
    end if;
    perform pg_sleep(0.2);
  end loop;
  insert into mgmt_named_locks (lock_handle, lock_type, lock_value, exclusive, pid) values (h, p_lock_type, p_lock_value, p_exclusive, pg_backend_pid());
  return h;
end $$;
create or replace function mgmt_lock_util.get_exclusive_lock(p_lock_type text, p_lock_value text, p_release_on_commit boolean)
  returns text language sql as $$ select mgmt_lock_util.take_lock(p_lock_type, p_lock_value, 1, null) $$;
create or replace function mgmt_lock_util.get_exclusive_lock(p_lock_type text, p_lock_value text, p_timeout_secs int,
  p_release_on_commit boolean) returns text language sql as $$ select mgmt_lock_util.take_lock(p_lock_type, p_lock_value, 1, p_timeout_secs) $$;
create or replace function mgmt_lock_util.get_share_lock(p_lock_type text, p_lock_value text, p_release_on_commit boolean)
  returns text language sql as $$ select mgmt_lock_util.take_lock(p_lock_type, p_lock_value, 0, null) $$;
create or replace function mgmt_lock_util.get_share_lock(p_lock_type text, p_lock_value text, p_timeout_secs int,
  p_release_on_commit boolean) returns text language sql as $$ select mgmt_lock_util.take_lock(p_lock_type, p_lock_value, 0, p_timeout_secs) $$;
create or replace function mgmt_lock_util.release_lock(p_handle text) returns numeric language sql as $$
  with d as (delete from mgmt_named_locks where lock_handle = p_handle returning 1) select case when exists (select 1 from d) then 0 else 4 end::numeric $$;

-- Host administration (HOST_ADMIN): the host's command shell (by its operating system), its host name and time
-- zone, the hosts of a composite target, a new execution id, and the EM user's preferred host credentials of a
-- target (credential sets HostCredsNormal and HostCredsPriv: a user name and a password), as rows of the target
-- credentials tables.
alter table mgmt_targets add column if not exists timezone_region varchar(64);
create table if not exists mgmt_target_memberships (composite_target_name varchar(256), composite_target_type varchar(64),
  member_target_name varchar(256), member_target_type varchar(64));
alter table mgmt_target_memberships add column if not exists composite_target_name varchar(256), add column if not exists composite_target_type varchar(64), add column if not exists member_target_name varchar(256), add column if not exists member_target_type varchar(64);
alter table mgmt_target_memberships add column if not exists composite_target_guid bytea,
  add column if not exists member_target_guid bytea;
create table if not exists mgmt_target_credentials (target_guid bytea, user_name varchar(256), credential_set_name varchar(64),
  credential_guid bytea);
alter table mgmt_target_credentials add column if not exists target_guid bytea, add column if not exists user_name varchar(256), add column if not exists credential_set_name varchar(64), add column if not exists credential_guid bytea;
create table if not exists mgmt_credentials2 (credential_guid bytea, credential_set_column varchar(64), credential_value varchar(256));
alter table mgmt_credentials2 add column if not exists credential_guid bytea, add column if not exists credential_set_column varchar(64), add column if not exists credential_value varchar(256);
do $do$ begin
  if to_regtype('ha_host_creds') is null then
    create type ha_host_creds as (credential_set_name varchar(64), user_name varchar(256), password varchar(4000));
  end if;
end $do$;
create sequence if not exists host_admin_execution_seq;
create schema if not exists host_admin;
create or replace function host_admin.getcmdshell(p_target text, p_type text, out p_shell text) language sql stable as $$
  select case when coalesce((select p.property_value from mgmt_target_properties p join mgmt_targets t on t.target_guid = p.target_guid
                              where t.target_name = p_target and t.target_type = p_type and p.property_name = 'OS'), '') ilike 'windows%'
              then 'cmd' else '/bin/sh' end $$;
create or replace function host_admin.gettargethostname(p_target text, p_type text, out p_host text) language sql stable as $$
  select host_name from mgmt_targets where target_name = p_target and target_type = p_type $$;
create or replace function host_admin.gettargettimezone(p_target text, p_type text, out p_tz text) language sql stable as $$
  select coalesce((select timezone_region from mgmt_targets where target_name = p_target and target_type = p_type),
                  current_setting('TimeZone')) $$;
create or replace function host_admin.getmemberhosts(p_composite text, out c refcursor) language plpgsql as $$
begin
  open c for select distinct member_target_name from mgmt_target_memberships
    where composite_target_name = p_composite and member_target_type = 'host' order by 1;
end $$;
create or replace function host_admin.getexecutionid(out p_id int) language sql as $$
  select nextval('host_admin_execution_seq')::int $$;
-- The EM user's preferred host credentials of the target (their values kept encrypted), normal first (one element per
-- credential set held).
create or replace function host_admin.getprefcreds(p_target text, p_type text, p_em_user text, out p_creds ha_host_creds[])
  language sql stable as $$
  select array_agg(row(c.credential_set_name,
           (select decrypt(v.credential_value) from mgmt_credentials2 v where v.credential_guid = c.credential_guid and v.credential_set_column = 'HostUserName'),
           (select decrypt(v.credential_value) from mgmt_credentials2 v where v.credential_guid = c.credential_guid and v.credential_set_column = 'HostPassword'))::ha_host_creds
           order by c.credential_set_name <> 'HostCredsNormal', c.credential_set_name)
    from mgmt_target_credentials c join mgmt_targets t on t.target_guid = c.target_guid
   where t.target_name = p_target and t.target_type = p_type and c.user_name = upper(p_em_user)
     and c.credential_set_name in ('HostCredsNormal', 'HostCredsPriv') $$;
create or replace function host_admin.getprefcreds(p_target text, p_type text, p_em_user text, p_set text,
  out p_user text, out p_password text) language sql stable as $$
  select (select decrypt(v.credential_value) from mgmt_credentials2 v where v.credential_guid = c.credential_guid and v.credential_set_column = 'HostUserName'),
         (select decrypt(v.credential_value) from mgmt_credentials2 v where v.credential_guid = c.credential_guid and v.credential_set_column = 'HostPassword')
    from mgmt_target_credentials c join mgmt_targets t on t.target_guid = c.target_guid
   where t.target_name = p_target and t.target_type = p_type and c.user_name = upper(p_em_user) and c.credential_set_name = p_set $$;
create or replace function host_admin.getcmdshellandprefcreds(p_target text, p_type text, p_em_user text, out p_shell text,
  out p_creds ha_host_creds[]) language sql stable as $$
  select host_admin.getcmdshell(p_target, p_type), host_admin.getprefcreds(p_target, p_type, p_em_user) $$;
-- Saves the host user and password as the EM user's preferred credentials of the set for the target.
create or replace function host_admin.saveaspreferredcreds(p_target text, p_type text, p_em_user text, p_host_user text,
  p_host_password text, p_set text) returns void language plpgsql as $$
declare
  g bytea := (select target_guid from mgmt_targets where target_name = p_target and target_type = p_type);
  c bytea;
begin
  select credential_guid into c from mgmt_target_credentials
   where target_guid = g and user_name = upper(p_em_user) and credential_set_name = p_set;
  if c is null then
    c := uuid_send(gen_random_uuid());
    insert into mgmt_target_credentials (target_guid, user_name, credential_set_name, credential_guid) values (g, upper(p_em_user), p_set, c);
  end if;
  delete from mgmt_credentials2 where credential_guid = c;
  insert into mgmt_credentials2 (credential_guid, credential_set_column, credential_value)
    values (c, 'HostUserName', encrypt(p_host_user)), (c, 'HostPassword', encrypt(p_host_password));
end $$;

-- The credentials an EM user keeps for a target (MGMT_CREDENTIAL.get_target_creds_default, the credential pages and
-- the SDK's credentials sample): of a set, the target's preferred ones, else those of its type (the enterprise
-- ones), as a credential record (the user, the set, its columns with their values decrypted, the delegation data);
-- none: null. The record types as the tools area makes them.
create table if not exists mgmt_enterprise_credentials (target_type varchar(64), user_name varchar(256));
alter table mgmt_enterprise_credentials add column if not exists credential_set_name varchar(64),
  add column if not exists credential_guid bytea, add column if not exists pdp_data varchar(4000);
alter table mgmt_target_credentials add column if not exists pdp_data varchar(4000);
create schema if not exists mgmt_credential;
do $do$ begin
  if to_regtype('mgmt_cred_row_record') is null then
    create type mgmt_cred_row_record as (credential_set_column varchar(64), credential_value varchar(256));
  end if;
  if to_regtype('mgmt_cred_record') is null then
    create type mgmt_cred_record as (user_name varchar(256), credential_set_name varchar(64),
      credential_rows mgmt_cred_row_record[], pdp_data varchar(4000));
  end if;
  if to_regprocedure('mgmt_credential.get_target_creds_default(text,text,text,text)') is null then
    create function mgmt_credential.get_target_creds_default(p_set text, p_target text, p_type text, p_user text)
      returns mgmt_cred_record language sql stable as $f$
      select case when g.credential_guid is not null then
               row(upper(p_user), p_set,
                   (select array_agg(row(v.credential_set_column, decrypt(v.credential_value))::mgmt_cred_row_record
                                     order by v.credential_set_column) from mgmt_credentials2 v where v.credential_guid = g.credential_guid),
                   g.pdp_data)::mgmt_cred_record end
        from (select 1) x left join lateral (
               select c.credential_guid, c.pdp_data, 0 as o from mgmt_target_credentials c join mgmt_targets t on t.target_guid = c.target_guid
                where t.target_name = p_target and t.target_type = p_type and c.user_name = upper(p_user) and c.credential_set_name = p_set
               union all
               select e.credential_guid, e.pdp_data, 1 from mgmt_enterprise_credentials e
                where e.target_type = p_type and e.user_name = upper(p_user) and e.credential_set_name = p_set
               order by o limit 1) g on true $f$;
  end if;
end $do$;

-- Jobs. A job (mgmt_job: its type at a major version, owner, description, target type, schedule; job_status 0
-- active, 5 delete pending; library jobs and corrective actions are flagged), its targets (a target list index:
-- one execution per target for a job of a single-target type), parameters, executions (mgmt_job_exec_summary:
-- status 1 scheduled, 2 running, 3 error, 4 failed, 5 succeeded, 6 suspended, 7 agent down, 8 stopped, 9-11
-- suspended on a lock, event or blackout, 12 stop pending, 13 suspend pending, 14 inactive, 15 queued,
-- 16 failed and retried, 17 waiting, 18 skipped, 19 delete pending, 20 reassigned, 21 suspended for credentials),
-- the steps each execution ran (mgmt_job_history) with their output, and the job types (their latest versions,
-- display info, create page URIs, the target types a single-target type runs on, parameter labels).
create table if not exists mgmt_job (job_id bytea primary key default uuid_send(gen_random_uuid()));
alter table mgmt_job add column if not exists job_id bytea default uuid_send(gen_random_uuid());
alter table mgmt_job add column if not exists job_name varchar(64), add column if not exists job_owner varchar(256),
  add column if not exists job_type varchar(32), add column if not exists job_description varchar(2000),
  add column if not exists job_status int default 0, add column if not exists is_library int default 0,
  add column if not exists is_corrective_action int default 0, add column if not exists system_job int default 0,
  add column if not exists job_type_major_version int default 1, add column if not exists target_type varchar(64),
  add column if not exists schedule_id bytea, add column if not exists nested int default 0,
  add column if not exists broken int default 0, add column if not exists execution_timeout int;
create table if not exists mgmt_job_schedule (schedule_id bytea primary key default uuid_send(gen_random_uuid()));
alter table mgmt_job_schedule add column if not exists schedule_id bytea default uuid_send(gen_random_uuid());
alter table mgmt_job_schedule add column if not exists frequency_code int default 1, add column if not exists start_time timestamp,
  add column if not exists end_time timestamp, add column if not exists execution_hours int,
  add column if not exists execution_minutes int, add column if not exists interval int, add column if not exists months varchar(256),
  add column if not exists days varchar(256), add column if not exists timezone_info int default 1,
  add column if not exists timezone_target_index int, add column if not exists timezone_offset int,
  add column if not exists timezone_region varchar(64);
create table if not exists mgmt_job_exec_summary ();
alter table mgmt_job_exec_summary add column if not exists job_id bytea, add column if not exists execution_id bytea,
  add column if not exists scheduled_time timestamp, add column if not exists start_time timestamp,
  add column if not exists end_time timestamp, add column if not exists status int;
alter table mgmt_job_exec_summary add column if not exists target_list_index int default 0,
  add column if not exists timezone_region varchar(64), add column if not exists source_execution_id bytea;
create table if not exists mgmt_job_target (job_id bytea, execution_id bytea, target_guid bytea, target_list_index int default 0);
alter table mgmt_job_target add column if not exists job_id bytea, add column if not exists execution_id bytea, add column if not exists target_guid bytea, add column if not exists target_list_index int default 0;
create table if not exists mgmt_job_parameter (job_id bytea, execution_id bytea, parameter_name varchar(64));
alter table mgmt_job_parameter add column if not exists job_id bytea, add column if not exists execution_id bytea, add column if not exists parameter_name varchar(64);
alter table mgmt_job_parameter add column if not exists parameter_type int default 0, add column if not exists encrypted int default 0,
  add column if not exists scalar_value varchar(4000), add column if not exists vector_value text[], add column if not exists created_at_submit int default 0;
create table if not exists mgmt_job_history (execution_id bytea, step_id int, step_name varchar(64));
alter table mgmt_job_history add column if not exists execution_id bytea, add column if not exists step_id int, add column if not exists step_name varchar(64);
alter table mgmt_job_history add column if not exists job_id bytea, add column if not exists step_type int default 1,
  add column if not exists step_status int, add column if not exists step_status_code int,
  add column if not exists start_time timestamp, add column if not exists end_time timestamp,
  add column if not exists timezone_region varchar(64), add column if not exists output_id bytea,
  add column if not exists error_id bytea, add column if not exists target_guid bytea, add column if not exists parent_step_id int,
  add column if not exists iterate_param varchar(64), add column if not exists iterate_param_index int,
  add column if not exists oms_name varchar(256);
-- The steps a job type runs (by its job type id), with their commands and display names.
create table if not exists mgmt_job_execplan (job_type_id bytea, step_name varchar(64));
alter table mgmt_job_execplan add column if not exists job_type_id bytea, add column if not exists step_name varchar(64);
alter table mgmt_job_execplan add column if not exists step_order int, add column if not exists step_type int,
  add column if not exists command_name varchar(64), add column if not exists step_nlsid varchar(64),
  add column if not exists step_default varchar(256);
create table if not exists mgmt_job_output (output_id bytea primary key, output text);
alter table mgmt_job_output add column if not exists output_id bytea, add column if not exists output text;
create table if not exists mgmt_job_step_command_log (step_id int, command_block_id int, command_block_status int,
  command_block_text_id bytea, command_block_error varchar(4000));
alter table mgmt_job_step_command_log add column if not exists step_id int, add column if not exists command_block_id int, add column if not exists command_block_status int, add column if not exists command_block_text_id bytea, add column if not exists command_block_error varchar(4000);
create table if not exists mgmt_job_large_params (param_id bytea, param_value text);
alter table mgmt_job_large_params add column if not exists param_id bytea, add column if not exists param_value text;
create table if not exists mgmt_notification_log (source_obj_guid bytea);
alter table mgmt_notification_log add column if not exists source_obj_guid bytea, add column if not exists source_obj_type int,
  add column if not exists timestamp timestamp default now(), add column if not exists message varchar(4000);
create table if not exists mgmt_corrective_action (job_id bytea, ca_scope int);
alter table mgmt_corrective_action add column if not exists job_id bytea, add column if not exists ca_scope int;
alter table mgmt_corrective_action add column if not exists ca_reference_count int default 0;
create table if not exists mgmt_job_type_info (job_type_id bytea default uuid_send(gen_random_uuid()), job_type varchar(32));
alter table mgmt_job_type_info add column if not exists job_type_id bytea default uuid_send(gen_random_uuid()), add column if not exists job_type varchar(32);
alter table mgmt_job_type_info add column if not exists major_version int default 1, add column if not exists minor_version1 int default 0,
  add column if not exists minor_version2 int default 0, add column if not exists version varchar(32),
  add column if not exists agent_bound int default 0, add column if not exists editable int default 1,
  add column if not exists restartable int default 1, add column if not exists suspendable int default 1,
  add column if not exists default_target_type varchar(64), add column if not exists single_target int default 0,
  add column if not exists job_type_category int default 0, add column if not exists job_type_nlsid varchar(64),
  add column if not exists job_type_default varchar(128);
create table if not exists mgmt_job_type_max_versions (job_type varchar(32), major_version int, minor_version1 int default 0,
  minor_version2 int default 0, job_type_id bytea);
alter table mgmt_job_type_max_versions add column if not exists job_type varchar(32), add column if not exists major_version int, add column if not exists minor_version1 int default 0, add column if not exists minor_version2 int default 0, add column if not exists job_type_id bytea;
-- a job type registered (a multi-task job's own type too) is its type's latest version unless a later one is listed
create or replace function mgmt_job_type_max_version() returns trigger language plpgsql as $$
begin
  if not exists (select 1 from mgmt_job_type_max_versions mv where mv.job_type = new.job_type
                    and (mv.major_version, mv.minor_version1, mv.minor_version2) >= (new.major_version, new.minor_version1, new.minor_version2)) then
    delete from mgmt_job_type_max_versions where job_type = new.job_type;
    insert into mgmt_job_type_max_versions (job_type, major_version, minor_version1, minor_version2, job_type_id)
      values (new.job_type, new.major_version, new.minor_version1, new.minor_version2, new.job_type_id);
  end if;
  return new;
end $$;
drop trigger if exists mgmt_job_type_max_version on mgmt_job_type_info;
create trigger mgmt_job_type_max_version after insert on mgmt_job_type_info for each row execute function mgmt_job_type_max_version();
create table if not exists mgmt_job_type_display_info (job_type_id bytea, show_param int default 1, nls_bundle varchar(256),
  use_default_create_ui int default 0);
alter table mgmt_job_type_display_info add column if not exists job_type_id bytea, add column if not exists show_param int default 1, add column if not exists nls_bundle varchar(256), add column if not exists use_default_create_ui int default 0;
-- RefreshFromMetalink (the patch site refresh, a type of the configuration area) is also created on the job pages (the
-- critical patch advisories' and the patching setup's link): their default create UI.
insert into mgmt_job_type_display_info (job_type_id, show_param, use_default_create_ui)
  select decode(md5('RefreshFromMetalink'), 'hex'), 1, 1
   where not exists (select 1 from mgmt_job_type_display_info where job_type_id = decode(md5('RefreshFromMetalink'), 'hex'));
create table if not exists mgmt_job_type_display_param (job_type_id bytea, param_name varchar(64), param_order int);
alter table mgmt_job_type_display_param add column if not exists job_type_id bytea, add column if not exists param_name varchar(64), add column if not exists param_order int;
create table if not exists mgmt_job_type_uri_info (job_type_id bytea, uri_use int, uri varchar(1024), is_jsp int default 0,
  class varchar(256));
alter table mgmt_job_type_uri_info add column if not exists job_type_id bytea, add column if not exists uri_use int, add column if not exists uri varchar(1024), add column if not exists is_jsp int default 0, add column if not exists class varchar(256);
create table if not exists mgmt_job_single_target_types (job_type_id bytea, single_target_type varchar(64));
alter table mgmt_job_single_target_types add column if not exists job_type_id bytea, add column if not exists single_target_type varchar(64);
create table if not exists mgmt_job_type_param_dsply_info (job_type_id bytea, parameter_name varchar(64), label_default varchar(256),
  label_nlsid varchar(64));
alter table mgmt_job_type_param_dsply_info add column if not exists show_in_create int default 1,
  add column if not exists show_in_results int default 1, add column if not exists hint_nlsid varchar(64),
  add column if not exists hint_default varchar(256), add column if not exists display_mode int default 1,
  add column if not exists num_lines int default 1, add column if not exists default_text varchar(4000),
  add column if not exists default_nlsid varchar(64), add column if not exists param_order int default 0,
  add column if not exists parameter_required int default 0, add column if not exists parameter_encrypted int default 0;
alter table mgmt_job_type_param_dsply_info add column if not exists job_type_id bytea, add column if not exists parameter_name varchar(64), add column if not exists label_default varchar(256), add column if not exists label_nlsid varchar(64);
-- a job type's own parameters page (its registration's parameterUriSource): its view, its controller, help topics
create table if not exists mgmt_job_type_param_uri_info (job_type_id bytea, uri varchar(1024), class varchar(256),
  help_topic varchar(256), task_help_topic varchar(256), show_target_properties int default 1);
create table if not exists mgmt_job_display_error_codes (job_type_id bytea, id int, nlsid varchar(64), default_value varchar(1024));
alter table mgmt_job_display_error_codes add column if not exists job_type_id bytea, add column if not exists id int, add column if not exists nlsid varchar(64), add column if not exists default_value varchar(1024);
-- The targets a job runs on, by execution (the console's job lists read them; a view unless another area keeps a table).
do $do$ begin
  if to_regclass('mgmt_job_ext_targets') is null then
    create view mgmt_job_ext_targets as select job_id, execution_id, target_guid from mgmt_job_target;
  end if;
end $do$;

-- The job lists (MGMT_JOB_UI_RUNS, MGMT_JOB_UI_EXECS): the jobs the user may see (owner, super user or all when
-- asked) that match the filters: name, owner and job type patterns, target name and type patterns, the
-- timeframe in days back from now (0 any), the status (-999 all, -990 the active buckets, another negative
-- number a bucket, else the status itself). A status's bucket: -1 scheduled, -2 running, -6 suspended,
-- -5 succeeded, -4 a problem, 0 others.
create schema if not exists mgmt_job_ui;
create or replace function mgmt_job_ui.status_bucket(p_status int) returns int language sql immutable as $$
  select case when p_status in (1, 15, 17) then -1 when p_status in (2, 12, 13) then -2
              when p_status in (6, 7, 9, 10, 11, 21) then -6 when p_status = 5 then -5
              when p_status in (3, 4, 8, 16, 18, 20) then -4 else 0 end $$;
create or replace function mgmt_job_ui.status_matches(p_status int, p_filter int) returns boolean language sql immutable as $$
  select case when p_filter is null or p_filter = -999 then true
              when p_filter = -990 then mgmt_job_ui.status_bucket(p_status) in (-1, -2, -6)
              when p_filter < 0 then mgmt_job_ui.status_bucket(p_status) = p_filter
              else p_status = p_filter end $$;
-- The executions of the jobs shown, with their first target and target count, as the two lists read them; p_category the
-- jobs page's target filter: 0 the jobs without targets, 1 those with a target that is a member of the target named
-- (p_target), else (2, 3, or a type's -1) those of a target of that name and type.
create or replace function mgmt_job_ui.visible_executions(p_name text, p_owner text, p_type text, p_target text, p_target_type text,
  p_timeframe int, p_status int, p_system int, p_show_all int, p_category int default -1)
  returns table (job_id bytea, execution_id bytea, job_name text, job_owner text, job_type text, scheduled_time timestamp,
    frequency_code int, timezone_info int, timezone_region text, target_name text, target_type text, target_count int,
    status int, job_type_category int, job_description text)
  language sql stable as $$
  select j.job_id, e.execution_id, j.job_name::text, j.job_owner::text, j.job_type::text, e.scheduled_time,
         coalesce(s.frequency_code, 1)::int, coalesce(s.timezone_info, 1)::int,
         coalesce(e.timezone_region, s.timezone_region)::text,
         (select t.target_name from mgmt_job_target jt join mgmt_targets t on t.target_guid = jt.target_guid
           where jt.job_id = j.job_id and (jt.execution_id = e.execution_id or jt.execution_id is null)
           order by t.target_name limit 1)::text,
         (select t.target_type from mgmt_job_target jt join mgmt_targets t on t.target_guid = jt.target_guid
           where jt.job_id = j.job_id and (jt.execution_id = e.execution_id or jt.execution_id is null)
           order by t.target_name limit 1)::text,
         (select count(distinct jt.target_guid) from mgmt_job_target jt
           where jt.job_id = j.job_id and (jt.execution_id = e.execution_id or jt.execution_id is null))::int,
         e.status::int,
         coalesce((select ji.job_type_category from mgmt_job_type_info ji join mgmt_job_type_max_versions mv
                    on mv.job_type_id = ji.job_type_id where mv.job_type = j.job_type
                    order by mv.major_version desc limit 1), 0)::int,
         j.job_description::text
    from mgmt_job j join mgmt_job_exec_summary e on e.job_id = j.job_id
    left join mgmt_job_schedule s on s.schedule_id = j.schedule_id
   where coalesce(j.is_library, 0) = 0 and coalesce(j.is_corrective_action, 0) = 0 and coalesce(j.nested, 0) = 0
     and coalesce(j.job_status, 0) <> 5 and e.status not in (17, 19)
     and (case when p_system = 1 then coalesce(j.system_job, 0) > 0 else coalesce(j.system_job, 0) = 0 end)
     and upper(j.job_name) like coalesce(nullif(p_name, ''), '%')
     and j.job_owner like coalesce(nullif(p_owner, ''), '%') and j.job_type like coalesce(nullif(p_type, ''), '%')
     and case coalesce(p_category, -1)
           when 0 then not exists (select 1 from mgmt_job_target jt where jt.job_id = j.job_id)
           when 1 then exists (select 1 from mgmt_job_target jt join mgmt_target_memberships m on m.member_target_guid = jt.target_guid
                                 join mgmt_targets g on g.target_guid = m.composite_target_guid
                                where jt.job_id = j.job_id and upper(g.target_name) like upper(coalesce(nullif(p_target, ''), '%')))
           else coalesce(nullif(p_target, ''), '%') = '%' and coalesce(nullif(p_target_type, ''), '%') = '%'
             or exists (select 1 from mgmt_job_target jt join mgmt_targets t on t.target_guid = jt.target_guid
                         where jt.job_id = j.job_id and upper(t.target_name) like upper(coalesce(nullif(p_target, ''), '%'))
                           and t.target_type like coalesce(nullif(p_target_type, ''), '%')) end
     and (coalesce(p_timeframe, 0) = 0 or e.scheduled_time >= now() - make_interval(days => p_timeframe))
     and mgmt_job_ui.status_matches(e.status, p_status)
     and (p_show_all = 1 or j.job_owner = mgmt_user.get_current_em_user()
          or exists (select 1 from mgmt_created_users u where u.user_name = mgmt_user.get_current_em_user() and u.super_user = 1)) $$;
-- A job's schedule's interval (minutes or days: the lists give its repeat with it).
create or replace function mgmt_job_ui.repeat_interval(p_job_id bytea) returns int language sql stable as $$
  select coalesce(s.interval, 0)::int from mgmt_job j join mgmt_job_schedule s on s.schedule_id = j.schedule_id where j.job_id = p_job_id $$;
create schema if not exists mgmt_job_ui_runs;
-- A job's runs (its executions scheduled at one time), one row per status bucket with its count of executions.
create or replace function mgmt_job_ui_runs.open_jobruns(p_name text, p_owner text, p_type text, p_job_id text, p_target text,
  p_target_type text, p_unused text, p_target_category int, p_timeframe int, p_status int, p_show_all int, out c refcursor)
  language plpgsql as $$
begin
  open c for select v.job_id, min(v.job_name) as job_name, min(v.job_owner) as job_owner, min(v.job_type) as job_type,
      v.scheduled_time, min(v.frequency_code) as frequency_code, min(v.job_description) as job_description,
      min(v.timezone_info) as timezone_info, min(v.target_name) as target_name, min(v.target_type) as target_type,
      count(*) as execution_count, max(v.target_count) as target_count,
      mgmt_job_ui.status_bucket(v.status) as status_bucket, count(*) as status_count,
      (array_agg(v.execution_id order by v.execution_id))[1] as execution_id,
      min(v.job_type_category) as job_type_category, min(v.timezone_region) as timezone_region, mgmt_job_ui.repeat_interval(v.job_id) as interval
    from mgmt_job_ui.visible_executions(upper(p_name), p_owner, p_type, p_target, p_target_type, p_timeframe, p_status, 0, p_show_all,
                                        p_target_category) v
   where p_job_id is null or v.job_id = hextoraw(p_job_id)
   group by v.job_id, v.scheduled_time, mgmt_job_ui.status_bucket(v.status)
   order by v.scheduled_time desc, v.job_id, status_bucket;
end $$;
create schema if not exists mgmt_job_ui_execs;
-- The executions, newest first.
create or replace function mgmt_job_ui_execs.open_job_executions(p_name text, p_owner text, p_type text, p_target text,
  p_target_type text, p_target_category int, p_timeframe int, p_status int, p_system int, p_show_all int, out c refcursor)
  language plpgsql as $$
begin
  open c for select v.job_id, v.execution_id, v.job_name, v.job_owner, v.job_type, v.scheduled_time, v.frequency_code,
      v.timezone_info, v.job_description, v.target_name, v.target_type, v.timezone_region as region, v.target_count,
      v.status, v.job_type_category, 0 as status_code, 0 as status_code_category, v.timezone_region, mgmt_job_ui.repeat_interval(v.job_id) as interval
    from mgmt_job_ui.visible_executions(upper(p_name), p_owner, p_type, p_target, p_target_type, p_timeframe, p_status,
                                        p_system, p_show_all, p_target_category) v
   order by v.scheduled_time desc, v.job_name;
end $$;

-- A job's schedule as the job engine hands it on (MGMT_JOB_SCHEDULE_RECORD, as Schedule.getRepositoryFormat
-- writes it): frequency (1 once, 2 interval, 3 daily, 4 weekly, 5 monthly, 6 yearly), start and end, start grace
-- period, the hour and minute of the start, interval in minutes, months and days, time zone kind (1 the
-- repository's, 2 a target's, 3 an offset, 4 a region) and its target index, offset and region.
do $do$ begin
  if to_regtype('mgmt_job_schedule_record') is null then
    create type mgmt_job_schedule_record as (frequency_code numeric, start_time timestamp, end_time timestamp,
      start_grace_period numeric, execution_hours numeric, execution_minutes numeric, interval numeric, months numeric[],
      days numeric[], timezone_info numeric, timezone_target_index numeric, timezone_offset numeric, timezone_region varchar(64));
  end if;
end $do$;
create or replace function mgmt_job_ui.schedule_record(p_job_id bytea) returns mgmt_job_schedule_record language sql stable as $$
  select row(coalesce(s.frequency_code, 1), s.start_time, s.end_time, 0, coalesce(s.execution_hours, 0), coalesce(s.execution_minutes, 0),
             coalesce(s.interval, 0), string_to_array(s.months, ',')::numeric[], string_to_array(s.days, ',')::numeric[],
             coalesce(s.timezone_info, 1), coalesce(s.timezone_target_index, 0), coalesce(s.timezone_offset, 0),
             s.timezone_region)::mgmt_job_schedule_record
    from mgmt_job j left join mgmt_job_schedule s on s.schedule_id = j.schedule_id where j.job_id = p_job_id $$;
-- The steps of an execution as the results pages read them: the execution itself (parent -1) and its steps; an
-- execution that has not run yet is its execution row alone. The execution is its own step at the top (of type 7, a
-- multi-task job's), else its execution row (0), with the steps stored at the top (an OS command's, on the execution's
-- target) under it.
create or replace function mgmt_job_ui.exec_steps(p_exec bytea)
  returns table (execution_id bytea, job_id bytea, step_id bigint, step_name text, step_type int, step_status int,
    timezone_region text, target_name text, target_type text, start_time timestamp, end_time timestamp,
    run_time_seconds numeric, parent_step_id bigint, step_nlsid text, step_default text, job_type text, output_id bytea)
  language sql stable as $$
  select h.execution_id, e.job_id, h.step_id::bigint, h.step_name::text, h.step_type::int, h.step_status::int,
         coalesce(h.timezone_region, e.timezone_region)::text,
         t.target_name::text, t.target_type::text, h.start_time, h.end_time,
         extract(epoch from coalesce(h.end_time, now()::timestamp) - h.start_time)::numeric,
         coalesce(h.parent_step_id, case h.step_type when 7 then -1 else 0 end)::bigint, null::text, h.step_name::text,
         j.job_type::text, h.output_id
    from mgmt_job_history h join mgmt_job_exec_summary e on e.execution_id = h.execution_id
    join mgmt_job j on j.job_id = e.job_id left join mgmt_targets t on t.target_guid = coalesce(h.target_guid,
      case when h.parent_step_id is null and h.step_type <> 7 then (select (array_agg(jt.target_guid))[1] from mgmt_job_target jt
                                                                     where jt.execution_id = p_exec having count(*) = 1) end)
   where h.execution_id = p_exec
  union all
  select e.execution_id, e.job_id, 0::bigint, j.job_name::text, 7, e.status::int, e.timezone_region::text, null, null,
         e.start_time, e.end_time, extract(epoch from coalesce(e.end_time, now()::timestamp) - e.start_time)::numeric,
         -1::bigint, null, j.job_name::text, j.job_type::text, null::bytea
    from mgmt_job_exec_summary e join mgmt_job j on j.job_id = e.job_id
   where e.execution_id = p_exec and not exists (select 1 from mgmt_job_history h where h.execution_id = p_exec and coalesce(h.parent_step_id, -1) = -1
                                                   and h.step_type = 7)
   order by 3 $$;
-- The executions of the run an execution belongs to (its job's executions scheduled at the same time), filtered
-- by target name and status.
create or replace function mgmt_job_ui.run_executions(p_exec bytea, p_target text, p_status int) returns setof bytea
  language sql stable as $$
  select e.execution_id from mgmt_job_exec_summary e join mgmt_job_exec_summary x on x.job_id = e.job_id and x.scheduled_time = e.scheduled_time
   where x.execution_id = p_exec and e.status not in (17, 19) and mgmt_job_ui.status_matches(e.status, coalesce(p_status, -999))
     and (p_target is null or exists (select 1 from mgmt_job_target jt join mgmt_targets t on t.target_guid = jt.target_guid
                                       where jt.job_id = e.job_id and (jt.execution_id = e.execution_id or jt.execution_id is null)
                                         and t.target_name = p_target)) $$;
create or replace function mgmt_job_ui.exec_targets(p_exec bytea) returns table (execution_id bytea, target_name text, target_type text)
  language sql stable as $$
  select e.execution_id, t.target_name::text, t.target_type::text
    from mgmt_job_exec_summary e join mgmt_job_target jt on jt.job_id = e.job_id and (jt.execution_id = e.execution_id or jt.execution_id is null)
    join mgmt_targets t on t.target_guid = jt.target_guid where e.execution_id = p_exec order by 2 $$;
-- The targets of an execution's steps, each step's own, and of each task of a multi-task job, its steps' targets.
create or replace function mgmt_job_ui.step_targets(p_exec bytea)
  returns table (step_id bigint, target_name text, target_type text, execution_id bytea) language sql stable as $$
  select s.step_id, s.target_name, s.target_type, s.execution_id from mgmt_job_ui.exec_steps(p_exec) s where s.target_name is not null
  union all
  select t.step_id, s.target_name, s.target_type, s.execution_id from mgmt_job_ui.exec_steps(p_exec) s
    join mgmt_job_ui.exec_steps(p_exec) t on t.step_id = s.parent_step_id and t.step_type = 7 and t.parent_step_id <> -1
   where s.target_name is not null $$;
-- Whether a job type has one command step (an OS command, an SQL script, ...): its executions show their step's output.
create or replace function mgmt_job_ui.is_single_step(p_job_type text) returns int language sql stable as $$
  select case when exists (select 1 from mgmt_job_type_info where job_type = p_job_type and job_type_category = 3) then 0 else 1 end $$;
create or replace function mgmt_job_ui.uses_default_create_ui(p_job_type text) returns int language sql stable as $$
  select coalesce(max(di.use_default_create_ui), 0)::int from mgmt_job_type_display_info di
    join mgmt_job_type_max_versions mv on mv.job_type_id = di.job_type_id where mv.job_type = p_job_type $$;
-- A group's job activity (its administration page): the executions scheduled to start at most p_days days ago, by
-- status bucket, of the jobs the user sees submitted to the group itself and of those submitted to any of its members
-- (p_levels: 1, members at any depth), and the job types a job can be created of for its members (a creation page or
-- the default one; bound to no target type, or to a member's), multi-task last.
create or replace function mgmt_job_ui.get_aggregate_job_activity(p_name text, p_type text, p_levels int, p_days int,
  out p_group refcursor, out p_members refcursor, out p_types text[]) language plpgsql as $$
begin
  open p_group for select mgmt_job_ui.status_bucket(v.status) as status, count(*) as status_count
    from mgmt_job_ui.visible_executions(null, null, null, p_name, p_type, p_days, -999, 0, 0) v group by 1;
  open p_members for select mgmt_job_ui.status_bucket(v.status) as status, count(*) as status_count
    from mgmt_job_ui.visible_executions(null, null, null, null, null, p_days, -999, 0, 0) v
   where exists (select 1 from mgmt_job_target jt where jt.job_id = v.job_id and (jt.execution_id = v.execution_id or jt.execution_id is null)
                    and jt.target_guid in (select em_groups_ui.members(p_name, p_type))) group by 1;
  select coalesce(array_agg(x.job_type order by x.job_type), '{}') || '{multitask}'::text[] into p_types
    from (select distinct ji.job_type::text as job_type from mgmt_job_type_info ji
            join mgmt_job_type_max_versions mv on mv.job_type_id = ji.job_type_id
           where mv.major_version = (select max(m.major_version) from mgmt_job_type_max_versions m where m.job_type = ji.job_type)
             and (exists (select 1 from mgmt_job_type_uri_info ui where ui.job_type_id = ji.job_type_id and ui.uri_use = 7 and ui.uri is not null)
                  or exists (select 1 from mgmt_job_type_display_info di where di.job_type_id = ji.job_type_id and di.use_default_create_ui = 1))
             and (not exists (select 1 from mgmt_job_single_target_types st where st.job_type_id = ji.job_type_id)
                  or exists (select 1 from mgmt_job_single_target_types st join mgmt_targets t on t.target_type = st.single_target_type
                              where st.job_type_id = ji.job_type_id and t.target_guid in (select em_groups_ui.members(p_name, p_type))))) x;
end $$;
-- An execution's details (the results page).
create or replace function mgmt_job_ui.get_execution_details(p_exec text, out p_steps refcursor, out p_exec_targets refcursor,
  out p_scheduled_time timestamp, out p_timezone text, out p_job_info refcursor, out p_params refcursor, out p_task_targets refcursor,
  out p_job_name text, out p_single_execution numeric, out p_schedule mgmt_job_schedule_record, out p_category numeric,
  out p_single_step numeric, out p_custom_ui numeric, out p_ca_references numeric, out p_is_ca numeric, out p_status numeric,
  out p_status_code numeric, out p_status_code_category numeric, out p_status_detail numeric, out p_notif_count numeric,
  out p_output_ids text[], out p_previous refcursor, out p_next refcursor) language plpgsql as $$
declare
  x bytea := hextoraw(p_exec);
  j record;
begin
  select e.*, jb.job_name as jname, jb.job_type as jtype, coalesce(jb.is_corrective_action, 0) as ca into j
    from mgmt_job_exec_summary e join mgmt_job jb on jb.job_id = e.job_id where e.execution_id = x;
  open p_steps for select * from mgmt_job_ui.exec_steps(x);
  open p_exec_targets for select * from mgmt_job_ui.exec_targets(x);
  p_scheduled_time := j.scheduled_time;
  p_timezone := j.timezone_region;
  open p_job_info for select jb.job_type, jb.job_owner, jb.job_description, jb.job_status, jb.job_name from mgmt_job jb where jb.job_id = j.job_id;
  open p_params for select p.parameter_name, p.parameter_type, p.encrypted, i.label_nlsid, i.label_default, null::text as large_value,
      p.scalar_value as scalarvalue, p.vector_value as vectorvalue
    from mgmt_job_parameter p join mgmt_job jb on jb.job_id = p.job_id
    left join mgmt_job_type_max_versions mv on mv.job_type = jb.job_type and mv.major_version = jb.job_type_major_version
    left join mgmt_job_type_param_dsply_info i on i.job_type_id = mv.job_type_id and i.parameter_name = p.parameter_name
   where p.execution_id = x order by p.parameter_name;
  open p_task_targets for select * from mgmt_job_ui.step_targets(x);
  p_job_name := j.jname;
  p_single_execution := case when (select count(*) from mgmt_job_ui.run_executions(x, null, null)) = 1 then 1 else 0 end;
  p_schedule := mgmt_job_ui.schedule_record(j.job_id);
  p_category := coalesce((select ji.job_type_category from mgmt_job_type_info ji where ji.job_type = j.jtype limit 1), 0);
  p_single_step := mgmt_job_ui.is_single_step(j.jtype);
  p_custom_ui := (select count(*) from mgmt_job_type_uri_info u join mgmt_job_type_max_versions mv on mv.job_type_id = u.job_type_id
                   where mv.job_type = j.jtype and u.uri_use in (1, 2, 3) and u.uri is not null);
  p_ca_references := 0;
  p_is_ca := j.ca;
  p_status := j.status;
  p_status_code := 0;
  p_status_code_category := 0;
  p_status_detail := 0;
  p_notif_count := (select count(*) from mgmt_job_state_changes c where c.execution_id = x);
  p_output_ids := (select array_agg(rawtohex(h.output_id)) from mgmt_job_history h where h.execution_id = x and h.output_id is not null);
  open p_previous for select e.execution_id, e.scheduled_time, e.timezone_region from mgmt_job_exec_summary e
   where e.execution_id = j.source_execution_id and j.source_execution_id <> x;
  open p_next for select e.execution_id as retried_next_execution_id, e.scheduled_time, e.timezone_region from mgmt_job_exec_summary e
   where e.source_execution_id = x and e.execution_id <> x and e.status <> 17;
end $$;
-- A run's details when its job has one step (the step's output shown), or how many steps it has.
create or replace function mgmt_job_ui.get_single_step_job_details(p_exec text, p_target text, p_status numeric,
  out p_single_step numeric, out p_scheduled_time timestamp, out p_timezone text, out p_job_info refcursor, out p_steps refcursor,
  out p_job_name text, out p_single_execution numeric, out p_schedule mgmt_job_schedule_record, out p_results_ui numeric,
  out p_category numeric, out p_submitted_target text, out p_is_ca numeric, out p_ca_references numeric) language plpgsql as $$
declare
  x bytea := hextoraw(p_exec);
  j record;
begin
  select e.*, jb.job_name as jname, jb.job_type as jtype, coalesce(jb.is_corrective_action, 0) as ca into j
    from mgmt_job_exec_summary e join mgmt_job jb on jb.job_id = e.job_id where e.execution_id = x;
  p_single_step := mgmt_job_ui.is_single_step(j.jtype);
  p_scheduled_time := j.scheduled_time;
  p_timezone := j.timezone_region;
  open p_job_info for select jb.job_type, jb.job_owner, jb.job_description, jb.job_status, jb.job_name from mgmt_job jb where jb.job_id = j.job_id;
  open p_steps for select s.execution_id, s.step_id, s.step_name, s.step_type, s.step_status, s.target_name, s.target_type,
      s.start_time, s.end_time, s.timezone_region, s.run_time_seconds, o.output, s.step_nlsid, s.step_default
    from mgmt_job_ui.run_executions(x, p_target, p_status::int) r(execution_id)
    cross join lateral mgmt_job_ui.exec_steps(r.execution_id) s left join mgmt_job_output o on o.output_id = s.output_id
   where s.parent_step_id <> -1 or not exists (select 1 from mgmt_job_history h where h.execution_id = r.execution_id)
   order by s.target_name, s.step_id;
  p_job_name := j.jname;
  p_single_execution := case when (select count(*) from mgmt_job_ui.run_executions(x, null, null)) = 1 then 1 else 0 end;
  p_schedule := mgmt_job_ui.schedule_record(j.job_id);
  p_results_ui := (select count(*) from mgmt_job_type_uri_info u join mgmt_job_type_max_versions mv on mv.job_type_id = u.job_type_id
                    where mv.job_type = j.jtype and u.uri_use in (1, 2, 3) and u.uri is not null);
  p_category := coalesce((select ji.job_type_category from mgmt_job_type_info ji where ji.job_type = j.jtype limit 1), 0);
  p_submitted_target := (select case when count(*) = 1 then min(target_name) else count(*)::text end from mgmt_job_ui.exec_targets(x));
  p_is_ca := j.ca;
  p_ca_references := 0;
end $$;
-- A run's details: its executions and their steps.
create or replace function mgmt_job_ui.get_run_details(p_exec text, p_target text, p_status numeric, out p_steps refcursor,
  out p_exec_targets refcursor, out p_scheduled_time timestamp, out p_timezone text, out p_job_info refcursor,
  out p_task_targets refcursor, out p_job_name text, out p_schedule mgmt_job_schedule_record, out p_category numeric,
  out p_submitted_target text, out p_is_ca numeric, out p_ca_references numeric) language plpgsql as $$
declare
  x bytea := hextoraw(p_exec);
  j record;
begin
  select e.*, jb.job_name as jname, jb.job_type as jtype, coalesce(jb.is_corrective_action, 0) as ca into j
    from mgmt_job_exec_summary e join mgmt_job jb on jb.job_id = e.job_id where e.execution_id = x;
  open p_steps for select s.* from mgmt_job_ui.run_executions(x, p_target, p_status::int) r(execution_id)
    cross join lateral mgmt_job_ui.exec_steps(r.execution_id) s order by s.execution_id, s.step_id;
  open p_exec_targets for select t.* from mgmt_job_ui.run_executions(x, p_target, p_status::int) r(execution_id)
    cross join lateral mgmt_job_ui.exec_targets(r.execution_id) t;
  p_scheduled_time := j.scheduled_time;
  p_timezone := j.timezone_region;
  open p_job_info for select jb.job_type, jb.job_owner, jb.job_description, jb.job_status, jb.job_name from mgmt_job jb where jb.job_id = j.job_id;
  open p_task_targets for select s.* from mgmt_job_ui.run_executions(x, p_target, p_status::int) r(execution_id)
    cross join lateral mgmt_job_ui.step_targets(r.execution_id) s;
  p_job_name := j.jname;
  p_schedule := mgmt_job_ui.schedule_record(j.job_id);
  p_category := coalesce((select ji.job_type_category from mgmt_job_type_info ji where ji.job_type = j.jtype limit 1), 0);
  p_submitted_target := (select case when count(*) = 1 then min(target_name) else count(*)::text end from mgmt_job_ui.exec_targets(x));
  p_is_ca := j.ca;
  p_ca_references := 0;
end $$;
-- The parameters of an execution that the results pages show (a large one's, type 2, the id of its text: large_value).
create or replace function mgmt_job_ui.get_visible_params(p_job_id bytea, p_exec bytea, out c refcursor) language plpgsql as $$
begin
  open c for select p.parameter_name, p.parameter_type, p.encrypted, p.scalar_value, p.vector_value,
      case when p.parameter_type = 2 then p.scalar_value end as large_value
    from mgmt_job_parameter p where p.job_id = p_job_id and p.execution_id = p_exec order by p.parameter_name;
end $$;
-- An execution's job: its id, type, name and owner, the execution's status and scheduled time.
create or replace function mgmt_job_ui.get_job_details(p_exec text, out p_job_id text, out p_job_type text, out p_job_name text,
  out p_job_owner text, out p_status numeric, out p_scheduled_time timestamp) language sql stable as $$
  select rawtohex(j.job_id), j.job_type, j.job_name, j.job_owner, e.status, e.scheduled_time
    from mgmt_job_exec_summary e join mgmt_job j on j.job_id = e.job_id where e.execution_id = hextoraw(p_exec) $$;
-- A time of a region in UTC (the results pages' delays and run times).
create schema if not exists mgmt_global;
do $do$ begin
  if to_regprocedure('mgmt_global.to_utc(timestamp without time zone,text)') is null then
    create function mgmt_global.to_utc(p_time timestamp, p_region text) returns timestamp language sql stable as
      $f$ select (p_time at time zone coalesce(nullif(p_region, ''), 'UTC')) at time zone 'UTC' $f$;
  end if;
end $do$;
-- The error output among the outputs given (of the steps that failed or met an error), for the execution's errors.
create or replace function mgmt_job_ui.get_output(p_output_ids text[], out c refcursor) language plpgsql as $$
begin
  open c for select o.output from mgmt_job_output o
   where rawtohex(o.output_id) = any(p_output_ids)
     and exists (select 1 from mgmt_job_history h where h.output_id = o.output_id and h.step_status in (3, 4));
end $$;
-- The targets a step ran on, as text; the job type id of an execution's job (its type at its major version).
create or replace function mgmt_job_ui.get_step_targets_str(p_step_id numeric) returns text language sql stable as $$
  select string_agg(t.target_name, ', ' order by t.target_name) from mgmt_job_history h join mgmt_targets t on t.target_guid = h.target_guid
   where h.step_id = p_step_id $$;
create schema if not exists mgmt_job_engine;
do $do$ begin
  if to_regprocedure('mgmt_job_engine.get_job_type_id(bytea,bytea)') is null then
    create function mgmt_job_engine.get_job_type_id(p_job_id bytea, p_exec bytea) returns bytea language sql stable as $f$
      select mv.job_type_id from mgmt_job j join mgmt_job_type_max_versions mv on mv.job_type = j.job_type
       and mv.major_version = j.job_type_major_version where j.job_id = coalesce(p_job_id, (select e.job_id from mgmt_job_exec_summary e
       where e.execution_id = p_exec)) $f$;
  end if;
end $do$;
-- Whether a running step may be stopped from its log page: it is running (1), the user owns its job or is a super
-- user (1), and it runs on an agent (1).
create or replace function mgmt_job_ui.allow_step_kill(p_step_id text, out p_running numeric, out p_access numeric,
  out p_agent numeric) language sql stable as $$
  select case when h.step_status = 2 then 1 else 0 end,
         case when j.job_owner = mgmt_user.get_current_em_user()
                or exists (select 1 from mgmt_created_users u where u.user_name = mgmt_user.get_current_em_user() and u.super_user = 1)
              then 1 else 0 end,
         case when t.emd_url is not null then 1 else 0 end
    from mgmt_job_history h join mgmt_job_exec_summary e on e.execution_id = h.execution_id join mgmt_job j on j.job_id = e.job_id
    left join mgmt_targets t on t.target_guid = h.target_guid
   where h.step_id = p_step_id::numeric $$;
-- What stopping a running step needs: whether it is known (1), the agent of its target and the EM user's preferred host
-- credentials there, and the same for a source host of a file transfer (none here).
create or replace function mgmt_job_ui.get_step_kill_details(p_step_id text, out p_valid numeric, out p_emd_url text,
  out p_user text, out p_password text, out p_source_emd_url text, out p_source_user text, out p_source_password text)
  language sql stable as $$
  select case when t.emd_url is null then 0 else 1 end, t.emd_url::text, c.p_user, c.p_password, null::text, null::text, null::text
    from mgmt_job_history h left join mgmt_targets t on t.target_guid = h.target_guid
    left join lateral host_admin.getprefcreds(t.host_name, 'host', mgmt_user.get_current_em_user(), 'HostCredsNormal') c on true
   where h.step_id = p_step_id::numeric $$;

-- The object types the job creation pages read: a job parameter (name, type 0 vector or 1 scalar, value), the
-- parameters' display metadata (URI sources, the parameter URI: the job type's own parameters page, its view and
-- controller, each parameter's display info), the credential
-- metadata (its credential sources, whether they are the preferred ones) and the notification schedule of a job
-- (the user's e-mail addresses and notification schedules, counted, and the states to notify of).
do $do$ begin
  if to_regtype('mgmt_job_param_record') is null then
    create type mgmt_job_param_record as (parameter_name varchar(64), parameter_type numeric, scalar_value varchar(4000),
      vector_value text[]);
  end if;
  if to_regtype('mgmt_job_param_dropdown') is null then
    create type mgmt_job_param_dropdown as (is_default numeric, option_value varchar(256), option_text_nlsid varchar(64),
      option_text_default varchar(256));
  end if;
  if to_regtype('mgmt_job_param_display_info') is null then
    create type mgmt_job_param_display_info as (job_type varchar(32), parameter_name varchar(64), show_in_create numeric,
      show_in_results numeric, label_nlsid varchar(64), label_default varchar(256), hint_nlsid varchar(64),
      hint_default varchar(256), display_mode numeric, num_lines numeric, default_text varchar(4000), default_nlsid varchar(64),
      param_order numeric, dropdowns mgmt_job_param_dropdown[], parameter_required numeric, parameter_encrypted numeric);
  end if;
  if to_regtype('mgmt_job_param_uri_info') is null then
    create type mgmt_job_param_uri_info as (job_type varchar(32), uri varchar(1024), class varchar(256), help_topic varchar(256),
      task_help_topic varchar(256), show_target_properties numeric);
  end if;
  if to_regtype('mgmt_job_parameter_metadata') is null then
    create type mgmt_job_parameter_metadata as (uri_sources text[], parameter_uri_info mgmt_job_param_uri_info,
      display_info mgmt_job_param_display_info[]);
  end if;
  -- a credential source of a job type: the credential type its targets' sets are of (its columns with their
  -- allowable values), the sets a user may keep of it, the set the job uses (a name, or a parameter naming it)
  if to_regtype('mgmt_cred_column_val') is null then
    create type mgmt_cred_column_val as (value varchar(256), nlsid varchar(64));
  end if;
  if to_regtype('mgmt_job_cred_type_column') is null then
    create type mgmt_job_cred_type_column as (column_name varchar(64), display_name varchar(128), base_column_name varchar(64),
      nlsid varchar(64), value varchar(256), default_value_index numeric, current_value_index numeric, is_key numeric,
      allowable_values mgmt_cred_column_val[]);
  end if;
  if to_regtype('mgmt_job_cred_type') is null then
    create type mgmt_job_cred_type as (type_name varchar(64), display_name varchar(128), nlsid varchar(64), target_type varchar(64),
      target_type_meta_ver varchar(8), type_columns mgmt_job_cred_type_column[]);
  end if;
  if to_regtype('mgmt_job_cred_set_column') is null then
    create type mgmt_job_cred_set_column as (column_name varchar(64), display_name varchar(128), type_column_name varchar(64),
      default_value_index numeric, current_value_index numeric, allowable_values mgmt_cred_column_val[]);
  end if;
  if to_regtype('mgmt_job_cred_set') is null then
    create type mgmt_job_cred_set as (set_name varchar(64), display_name varchar(128), nlsid varchar(64), target_type varchar(64),
      target_type_meta_ver varchar(8), set_columns mgmt_job_cred_set_column[]);
  end if;
  if to_regtype('mgmt_job_cred_source') is null then
    create type mgmt_job_cred_source as (set_name_var varchar(64), target_type_var varchar(64), is_set_name_var numeric,
      is_target_type_var numeric, base_type mgmt_job_cred_type, actual_type mgmt_job_cred_type, base_type_columns text[],
      credential_sets mgmt_job_cred_set[], credential_column_param varchar(64), credential_set_name varchar(64), guid varchar(32));
  end if;
  if to_regtype('mgmt_job_credential_record') is null then
    create type mgmt_job_credential_record as (credential_sources mgmt_job_cred_source[], preferred numeric);
  end if;
  if to_regtype('mgmt_job_notif_email_sch_info') is null then
    create type mgmt_job_notif_email_sch_info as (email_count numeric, schedule_count numeric, notify_states numeric[]);
  end if;
end $do$;
-- The credentials a job runs with: for a job on a target type, one source of each credential type that the type's
-- credential sets are of (its columns: those the sets name, the key first; its sets by name, the first the one the
-- job uses; the set the job uses, its target type and its columns named by the job's parameters credential_set_name,
-- credential_set_target_type and credential_columns, as the job engine reads them), preferred (1) unless the job
-- keeps its own; a job's own credentials (the job's owner's, by set and target: none for a library job), their values
-- kept encrypted as a user's credentials are.
create table if not exists mgmt_credential_sets (target_type varchar(64), set_name varchar(64));
alter table mgmt_credential_sets add column if not exists target_type_meta_ver varchar(8) default '1.0',
  add column if not exists credential_type_name varchar(64), add column if not exists set_usage varchar(32) default 'PREFERRED';
create table if not exists mgmt_credential_set_columns (target_type varchar(64), set_name varchar(64));
alter table mgmt_credential_set_columns add column if not exists set_column_name varchar(64),
  add column if not exists type_column_name varchar(64), add column if not exists set_column_display_name varchar(128),
  add column if not exists set_column_display_nlsid varchar(64);
create table if not exists mgmt_credential_type_columns (target_type varchar(64), type_name varchar(64));
alter table mgmt_credential_type_columns add column if not exists type_column_name varchar(64), add column if not exists key int default 0;
create or replace function mgmt_job_ui.cred_metadata(p_target_type text) returns mgmt_job_credential_record language sql stable as $$
  select row(coalesce(array_agg(row('credential_set_name', 'credential_set_target_type', 1, 1, ty.t, ty.t, (select array_agg(c.column_name::text) from unnest((ty.t).type_columns) c),
                (select array_agg(row(cs.set_name, cs.set_name, null, cs.target_type, coalesce(cs.target_type_meta_ver, '1.0'),
                     (select coalesce(array_agg(row(sc.set_column_name, coalesce(sc.set_column_display_name, sc.set_column_name),
                         sc.type_column_name, 0, 0, '{}')::mgmt_job_cred_set_column order by sc.set_column_name desc), '{}')
                        from mgmt_credential_set_columns sc where sc.target_type = cs.target_type and sc.set_name = cs.set_name)
                   )::mgmt_job_cred_set order by cs.set_name)
                   from mgmt_credential_sets cs where cs.target_type = p_target_type and cs.credential_type_name = (ty.t).type_name
                    and coalesce(cs.set_usage, 'PREFERRED') <> 'MONITORING'),
                'credential_columns', ty.first_set, null)::mgmt_job_cred_source order by (ty.t).type_name), '{}'), 1)::mgmt_job_credential_record
    from (select row(x.type_name, x.type_name, null, p_target_type, '1.0',
                     (select array_agg(row(c.col, c.col, c.col, null, null, 0, 0, c.key, '{}')::mgmt_job_cred_type_column
                                       order by c.key desc, c.col desc)
                        from (select sc.type_column_name as col, max(coalesce(tc.key, 0)) as key
                                from mgmt_credential_sets cs join mgmt_credential_set_columns sc
                                  on sc.target_type = cs.target_type and sc.set_name = cs.set_name
                                left join mgmt_credential_type_columns tc on tc.target_type = cs.target_type
                                  and tc.type_name = cs.credential_type_name and tc.type_column_name = sc.type_column_name
                               where cs.target_type = p_target_type and cs.credential_type_name = x.type_name
                               group by sc.type_column_name) c))::mgmt_job_cred_type as t, x.first_set
            from (select credential_type_name as type_name, min(set_name) as first_set from mgmt_credential_sets
                   where target_type = p_target_type and credential_type_name is not null
                     and coalesce(set_usage, 'PREFERRED') <> 'MONITORING' group by credential_type_name) x) ty $$;
do $do$ begin
  if to_regtype('mgmt_job_cred_record') is null then
    create type mgmt_job_cred_record as (target_name varchar(256), target_type varchar(64), container_location varchar(1024),
      cred mgmt_cred_record);
  end if;
end $do$;
create table if not exists mgmt_job_credentials (job_id bytea, target_guid bytea, credential_set_name varchar(64));
alter table mgmt_job_credentials add column if not exists job_id bytea, add column if not exists target_guid bytea,
  add column if not exists credential_set_name varchar(64), add column if not exists user_name varchar(256),
  add column if not exists credential_guid bytea, add column if not exists pdp_data varchar(4000);
create or replace function mgmt_job_ui.save_job_creds(p_job bytea, p_creds mgmt_job_cred_record[]) returns void language plpgsql as $$
declare
  c mgmt_job_cred_record;
  g bytea;
begin
  delete from mgmt_credentials2 where credential_guid in (select credential_guid from mgmt_job_credentials where job_id = p_job);
  delete from mgmt_job_credentials where job_id = p_job;
  foreach c in array coalesce(p_creds, '{}') loop
    g := uuid_send(gen_random_uuid());
    insert into mgmt_job_credentials (job_id, target_guid, credential_set_name, user_name, credential_guid, pdp_data)
      values (p_job, (select target_guid from mgmt_targets where target_name = c.target_name and target_type = c.target_type),
              (c.cred).credential_set_name, upper((c.cred).user_name), g, (c.cred).pdp_data);
    insert into mgmt_credentials2 (credential_guid, credential_set_column, credential_value)
      select g, r.credential_set_column, encrypt(r.credential_value) from unnest(coalesce((c.cred).credential_rows, '{}')) r;
  end loop;
end $$;
-- The states of its executions a job's owner is notified of (-1 scheduled, -2 running, -6 suspended, -5 succeeded,
-- -4 problems), as the job was submitted, saved or edited.
create table if not exists mgmt_job_notify_states (job_id bytea, notify_state int);
-- A job's notification schedule as the creation pages read it: the current EM user's e-mail addresses (devices of
-- type 1 or 5) and notification schedules, counted, and the job's states to notify of (none: null).
create or replace function mgmt_job_ui.notif_schedule(p_job bytea) returns mgmt_job_notif_email_sch_info language sql stable as $$
  select row((select count(*) from mgmt_notify_devices where profile_name = mgmt_user.get_current_em_user() and type in (1, 5)),
             (select count(*) from mgmt_notify_schedules where schedule_owner = mgmt_user.get_current_em_user()),
             (select array_agg(notify_state order by notify_state desc) from mgmt_job_notify_states where job_id = p_job))::mgmt_job_notif_email_sch_info $$;
-- The target types of the composites holding (at any depth) targets of the type given, as the job pages offer them
-- with it: groups (p_group 1, mgmt_target_types.is_group) or clusters (0, the others).
create or replace function mgmt_job_ui.composite_types(p_target_type text, p_group int) returns text[] language sql stable as $$
  select coalesce(array_agg(distinct f.composite_target_type::text), '{}') from mgmt_flat_target_memberships f
    left join mgmt_target_types tt on tt.target_type = f.composite_target_type
   where f.member_target_type = p_target_type and coalesce(tt.is_group, 0) = p_group $$;
-- A target type's property (its name, display name and its text's id).
do $$ begin
  if to_regtype('mgmt_target_type_prop') is null then
    create type mgmt_target_type_prop as (property_name text, property_display_name text, property_display_nlsid text);
  end if;
end $$;
-- What the job creation pages start from (MGMT_JOB_UI.get_job_info): the job type (IN OUT: that of the source job
-- when one is given), the action (1 create, 2 edit, 3 create like, 4 view), the source job (IN OUT) and
-- execution, the target chosen to start with; out: the source job's name, owner, description, the initial and
-- the source job's targets (guid, host, -, name, type, time zone, agent), its parameters, credentials, schedule
-- and access, whether the user may edit it and whether it expired, the parameters' and credentials' metadata and
-- the properties the job's target type defines (mgmt_job_engine.get_target_type_data: those its command may name), the
-- super administrators, the target types of clusters and groups the job may run on, whether the type is editable, may be submitted to a group and uses the default
-- create pages (else its create URI and whether that is a JSP), the target types of the job type and the
-- default one, the create text, the name for a copy, notification schedule, the job status, the context kind
-- (1 a library job) and whether the user may view each of the job's targets.
create or replace function mgmt_job_ui.job_targets_rows(p_job_id bytea) returns table (target_guid text, host_name text,
  display_name text, target_name text, target_type text, timezone_region text, emd_url text) language sql stable as $$
  select distinct rawtohex(t.target_guid), t.host_name::text, coalesce(t.display_name, t.target_name)::text, t.target_name::text,
         t.target_type::text, t.timezone_region::text, t.emd_url::text
    from mgmt_job_target jt join mgmt_targets t on t.target_guid = jt.target_guid where jt.job_id = p_job_id $$;
create or replace function mgmt_job_ui.get_job_info(inout p_job_type text, p_action numeric, inout p_source_job_id text,
  p_source_exec_id text, p_initial_target_type text, p_initial_target text, p_initial_member_type text,
  out p_job_name text, out p_owner text, out p_description text, out p_initial_targets refcursor, out p_targets refcursor,
  out p_params mgmt_job_param_record[], out p_creds refcursor, out p_schedule mgmt_job_schedule_record, out p_access refcursor,
  out p_editable numeric, out p_expired numeric, out p_param_metadata mgmt_job_parameter_metadata,
  out p_cred_metadata mgmt_job_credential_record,
  out p_target_props mgmt_target_type_prop[], out p_super_users text[], out p_cluster_types text[], out p_group_types text[],
  out p_type_editable numeric, out p_submit_to_group numeric, out p_default_ui numeric, out p_create_uri text,
  out p_is_jsp numeric, out p_target_types text[], out p_default_target_type text, out p_create_nlsid text,
  out p_create_default text, out p_copy_name text, out p_notif_schedule mgmt_job_notif_email_sch_info, out p_job_status numeric,
  out p_ctx_type numeric, out p_view_on_targets numeric) language plpgsql as $$
declare
  src bytea := hextoraw(nullif(trim(coalesce(p_source_job_id, '')), ''));
  j record;
  ti record;
begin
  p_params := '{}';
  p_source_job_id := null;
  if src is null and nullif(trim(coalesce(p_source_exec_id, '')), '') is not null then
    select e.job_id into src from mgmt_job_exec_summary e where e.execution_id = hextoraw(p_source_exec_id);
  end if;
  if src is not null then
    select * into j from mgmt_job where job_id = src;
    p_job_type := j.job_type;
    p_source_job_id := rawtohex(src);
    p_job_name := j.job_name;
    p_owner := j.job_owner;
    p_description := j.job_description;
    p_schedule := mgmt_job_ui.schedule_record(src);
    p_expired := case when j.job_status = 4 then 1 else 0 end;
    p_job_status := j.job_status;
    p_copy_name := j.job_name || '_COPY';
    p_params := (select coalesce(array_agg(row(p.parameter_name, p.parameter_type, p.scalar_value, p.vector_value)::mgmt_job_param_record
                                  order by p.parameter_name), '{}')
                   from mgmt_job_parameter p where p.job_id = src and p.execution_id = hextoraw('0000000000000000'));
  else
    p_job_status := 0;
    p_expired := 0;
  end if;
  p_job_type := nullif(trim(p_job_type), '');
  select ji.* into ti from mgmt_job_type_info ji join mgmt_job_type_max_versions mv on mv.job_type_id = ji.job_type_id
   where mv.job_type = p_job_type order by mv.major_version desc limit 1;
  open p_initial_targets for select rawtohex(t.target_guid), t.host_name, coalesce(t.display_name, t.target_name), t.target_name,
      t.target_type, t.timezone_region, t.emd_url from mgmt_targets t
    where t.target_name = p_initial_target and t.target_type = p_initial_target_type;
  open p_targets for select * from mgmt_job_ui.job_targets_rows(src);
  open p_creds for select t.target_name, t.target_type, c.credential_set_name, c.user_name, v.credential_set_column,
      decrypt(v.credential_value), c.pdp_data
    from mgmt_job_credentials c join mgmt_credentials2 v on v.credential_guid = c.credential_guid
    left join mgmt_targets t on t.target_guid = c.target_guid where c.job_id = src;
  open p_access for select g.grantee, g.priv_name, case when exists (select 1 from mgmt_created_users u where u.user_name = g.grantee)
      then 'USER' else 'ROLE' end from mgmt_priv_grants g where g.guid = src;
  p_editable := case when src is null or p_owner = mgmt_user.get_current_em_user()
                       or exists (select 1 from mgmt_created_users u where u.user_name = mgmt_user.get_current_em_user() and u.super_user = 1)
                     then 1 else 0 end;
  p_super_users := (select array_agg(user_name::text order by user_name) from mgmt_created_users where super_user = 1);
  p_type_editable := coalesce(ti.editable, 1);
  p_default_ui := mgmt_job_ui.uses_default_create_ui(p_job_type);
  select u.uri, u.is_jsp into p_create_uri, p_is_jsp from mgmt_job_type_uri_info u where u.job_type_id = ti.job_type_id and u.uri_use = 7;
  p_is_jsp := coalesce(p_is_jsp, 0);
  if ti.job_type_id is not null then
    p_param_metadata := row(null, (select row(p_job_type, u.uri, u.class, u.help_topic, u.task_help_topic, u.show_target_properties)::mgmt_job_param_uri_info
        from mgmt_job_type_param_uri_info u where u.job_type_id = ti.job_type_id limit 1),
      (select coalesce(array_agg(row(p_job_type, i.parameter_name, i.show_in_create, i.show_in_results,
        i.label_nlsid, i.label_default, i.hint_nlsid, i.hint_default, i.display_mode, i.num_lines, i.default_text, i.default_nlsid,
        i.param_order, null, i.parameter_required, i.parameter_encrypted)::mgmt_job_param_display_info order by i.param_order), '{}')
      from mgmt_job_type_param_dsply_info i where i.job_type_id = ti.job_type_id))::mgmt_job_parameter_metadata;
  end if;
  p_target_types := coalesce((select array_agg(single_target_type::text) from mgmt_job_single_target_types s where s.job_type_id = ti.job_type_id),
                             case when ti.default_target_type is null then '{}'::text[] else array[ti.default_target_type::text] end);
  p_default_target_type := coalesce(ti.default_target_type, p_target_types[1]);
  p_cluster_types := mgmt_job_ui.composite_types(p_default_target_type, 0);
  p_group_types := mgmt_job_ui.composite_types(p_default_target_type, 1);
  p_submit_to_group := case when cardinality(p_group_types) > 0 then 1 else 0 end;
  p_cred_metadata := mgmt_job_ui.cred_metadata(coalesce((select target_type from mgmt_job where job_id = src), p_default_target_type));
  p_target_props := mgmt_job_engine.get_target_type_data(coalesce((select target_type from mgmt_job where job_id = src), p_default_target_type));
  p_ctx_type := coalesce((select is_library from mgmt_job where job_id = src), 0);
  p_notif_schedule := mgmt_job_ui.notif_schedule(src);
  p_view_on_targets := case when exists (select 1 from mgmt_job_target jt join mgmt_targets t on t.target_guid = jt.target_guid
                                          where jt.job_id = src and mgmt_user.has_priv(mgmt_user.get_current_em_user(), 'VIEW_TARGET',
                                                t.target_name, t.target_type) = 0) then 0 else 1 end;
end $$;
-- The grants of EM privileges on objects (jobs here) that the job pages read.
create table if not exists mgmt_priv_grants (grantee varchar(256), priv_name varchar(64), guid bytea);
alter table mgmt_priv_grants add column if not exists grantee varchar(256), add column if not exists priv_name varchar(64),
  add column if not exists guid bytea;

-- Submitting a job from the creation pages. The object types the pages bind: a job's target (name, type), the
-- preferred credential sets of a task's targets (set, target type, targets, task, its name's message id and
-- display name) and a target that lacks a property the job needs (display name, name, type, property).
do $do$ begin
  if to_regtype('mgmt_job_target_record') is null then
    create type mgmt_job_target_record as (target_name varchar(256), target_type varchar(64));
  end if;
  if to_regtype('mgmt_job_tgt_cred_set_record') is null then
    create type mgmt_job_tgt_cred_set_record as (credential_set_name varchar(64), target_type varchar(64),
      targets mgmt_job_target_record[], task_name varchar(64), credential_set_nlsid varchar(64), credential_set_name_disp varchar(256));
  end if;
  -- a task's sets, and a job's tasks' sets, a collection of collections (read as such by the JDBC stand-in)
  if to_regtype('mgmt_job_tgt_cred_set_array') is null then
    create domain mgmt_job_tgt_cred_set_array as mgmt_job_tgt_cred_set_record[];
    create domain mgmt_job_task_cred_set_array as mgmt_job_tgt_cred_set_array[];
  end if;
  if to_regtype('mgmt_job_dname_type_prop_rec') is null then
    create type mgmt_job_dname_type_prop_rec as (target_display_name varchar(256), target_name varchar(256),
      target_type varchar(64), property_name varchar(64));
  end if;
  if to_regtype('smp_emd_string_array') is null then
    create domain smp_emd_string_array as text[];
  end if;
end $do$;
create table if not exists mgmt_enterprise_credentials (target_type varchar(64), user_name varchar(256));
alter table mgmt_enterprise_credentials add column if not exists credential_set_name varchar(64),
  add column if not exists credential_guid bytea;
-- The checks before a job is submitted (MGMT_JOB_UI.do_active_job_validation): of the credential sets each task
-- uses (IN OUT: one element per task, the text of its sets), those whose targets (a group's: its members of the set's
-- target type, mgmt_jobs.run_targets) the job's owner holds no preferred credentials for, with those targets only
-- (none: an empty list); and the targets (one list per
-- task) that lack a property (one list per task) the job needs.
create or replace function mgmt_job_ui.do_active_job_validation(inout p_creds text[], p_owner text, p_targets text[],
  p_props text[], p_types smp_emd_string_array, out p_errors mgmt_job_dname_type_prop_rec[]) language plpgsql as $$
declare
  task text;
  sets mgmt_job_tgt_cred_set_record[];
  missing mgmt_job_tgt_cred_set_record[];
  invalid text[] := '{}';
begin
  foreach task in array coalesce(p_creds, '{}') loop
    sets := task::mgmt_job_tgt_cred_set_record[];
    select coalesce(array_agg(row(s.credential_set_name, s.target_type, m.targets, s.task_name, s.credential_set_nlsid,
             s.credential_set_name_disp)::mgmt_job_tgt_cred_set_record), '{}')
      into missing
      from unnest(sets) s, lateral (select array_agg(x) as targets from mgmt_jobs.run_targets(s.targets, s.target_type) x
        where not exists (select 1 from mgmt_target_credentials c join mgmt_targets t on t.target_guid = c.target_guid
                           where t.target_name = x.target_name and t.target_type = x.target_type
                             and c.user_name = upper(p_owner) and c.credential_set_name = s.credential_set_name)
          and not exists (select 1 from mgmt_enterprise_credentials e where e.target_type = x.target_type
                           and e.user_name = upper(p_owner) and e.credential_set_name = s.credential_set_name)) m
     where m.targets is not null;
    if cardinality(missing) > 0 then
      invalid := invalid || missing::text;
    end if;
  end loop;
  p_creds := case when p_creds is null then null else invalid end;
  p_errors := (select coalesce(array_agg(row(coalesce(t.display_name, t.target_name), t.target_name, t.target_type, pr)::mgmt_job_dname_type_prop_rec), '{}')
                 from generate_subscripts(coalesce(p_targets, '{}'), 1) i,
                      unnest(p_targets[i]::mgmt_job_target_record[]) x,
                      unnest(p_props[i]::text[]) pr
                 join mgmt_targets t on true
                where t.target_name = x.target_name and t.target_type = x.target_type
                  and coalesce((select p.property_value from mgmt_target_properties p where p.target_guid = t.target_guid
                                 and p.property_name = pr), '') = '');
end $$;
-- Of the credential sets a job's tasks use (IN OUT, as do_active_job_validation takes them), those the user keeps no
-- preferred credentials of for some of their targets (MGMT_JOB_UI.get_preferred_creds_not_set: the corrective
-- action pages).
create or replace function mgmt_job_ui.get_preferred_creds_not_set(inout p_creds text[], p_user text) language sql as $$
  select (mgmt_job_ui.do_active_job_validation(p_creds, p_user, null, null, null)).p_creds $$;
-- Parameters a running step's command hands back to its job's execution (MGMT_JOB_ENGINE.update_job_parameters_auto):
-- each replaces the execution's parameter of that name, for the steps that follow.
create or replace function mgmt_job_engine.update_job_parameters_auto(p_job text, p_execution text,
  p_params mgmt_job_param_record[], p_encrypted numeric[]) returns void language sql as $$
  delete from mgmt_job_parameter where job_id = hextoraw(p_job) and execution_id = hextoraw(p_execution)
     and parameter_name in (select parameter_name from unnest(p_params));
  insert into mgmt_job_parameter (job_id, execution_id, parameter_name, parameter_type, scalar_value, vector_value)
    select hextoraw(p_job), hextoraw(p_execution), parameter_name, parameter_type, scalar_value, vector_value from unnest(p_params) $$;
-- The parameters of a job type's steps: a value %name% is the job's parameter of that name.
create table if not exists mgmt_job_step_params (job_type_id bytea, step_name varchar(64), param_name varchar(64));
alter table mgmt_job_step_params add column if not exists param_name varchar(64),
  add column if not exists parameter_type int default 1, add column if not exists scalar_value varchar(4000);
-- A job's executions made for its targets as it runs on them (mgmt_jobs.run_targets, on its target type: a multi-task
-- job's, the one its type's tasks run on as a type of one target type; a library job: its targets alone,
-- as given): one per target for a job type that
-- runs on one target, else one (none without targets, unless the type needs none), each scheduled (1) at the time
-- given, in the time zone region given (a kind of zone alone: its target's) with the job's parameters (and each its
-- target's name and type); the first one's id as hex.
create schema if not exists mgmt_jobs;
-- A job's targets as it runs on them (in the order given): a group (mgmt_targets.is_group, as the job pages offer
-- one whose members are of the job's target type) stands for its members of that type, any other target for itself.
create or replace function mgmt_jobs.run_targets(p_targets mgmt_job_target_record[], p_type text)
  returns setof mgmt_job_target_record language plpgsql stable as $$
begin
  return query select coalesce(m.target_name, x.target_name)::varchar(256), coalesce(m.target_type, x.target_type)::varchar(64)
    from unnest(coalesce(p_targets, '{}')) with ordinality x(target_name, target_type, ord)
    left join mgmt_targets g on g.target_name = x.target_name and g.target_type = x.target_type and g.is_group = 1
                            and g.target_type <> p_type
    left join mgmt_targets m on m.target_type = p_type and m.target_guid in (select em_groups_ui.members(g.target_name, g.target_type))
   where g.target_guid is null or m.target_guid is not null order by x.ord, m.target_name;
end $$;
create or replace function mgmt_jobs.add_executions(p_job bytea, p_targets mgmt_job_target_record[], p_params mgmt_job_param_record[],
  p_due timestamp, p_region text) returns text language plpgsql as $$
declare
  jb record;
  single boolean;
  e bytea;
  first text;
  tgt record;
  n int := 0;
begin
  select * into jb from mgmt_job where job_id = p_job;
  single := exists (select 1 from mgmt_job_type_info ti where ti.job_type = jb.job_type and ti.single_target = 1);
  for tgt in select t.target_guid, t.target_name, t.target_type, t.timezone_region, x.ord
               from mgmt_jobs.run_targets(p_targets, case when coalesce(jb.is_library, 0) = 0 then coalesce(jb.target_type,
                      (select min(ep.nested_job_target_type) from mgmt_job_type_max_versions mv join mgmt_job_single_target_types s
                          on s.job_type_id = mv.job_type_id join mgmt_job_execplan ep on ep.job_type_id = mv.job_type_id
                         and ep.nested_job_target_type = s.single_target_type where mv.job_type = jb.job_type)) end)
                    with ordinality x(target_name, target_type, ord)
               join mgmt_targets t on t.target_name = x.target_name and t.target_type = x.target_type order by x.ord loop
    if coalesce(jb.is_library, 0) = 1 then
      insert into mgmt_job_target (job_id, execution_id, target_guid, target_list_index) values (p_job, null, tgt.target_guid, n);
      n := n + 1;
      continue;
    end if;
    if e is null or single then
      e := uuid_send(gen_random_uuid());
      n := n + 1;
      insert into mgmt_job_exec_summary (job_id, execution_id, scheduled_time, status, target_list_index, timezone_region)
        values (p_job, e, p_due, 1, n - 1, coalesce(case when p_region !~ '^[0-9]*$' then p_region end, tgt.timezone_region, p_region));
      insert into mgmt_job_parameter (job_id, execution_id, parameter_name, parameter_type, scalar_value, vector_value)
        select p_job, e, x.parameter_name, x.parameter_type, x.scalar_value, x.vector_value from unnest(coalesce(p_params, '{}')) x
        union all select p_job, e, 'targetName', 1, tgt.target_name, null
        union all select p_job, e, 'targetType', 1, tgt.target_type, null;
      first := coalesce(first, rawtohex(e));
    end if;
    insert into mgmt_job_target (job_id, execution_id, target_guid, target_list_index) values (p_job, e, tgt.target_guid, n - 1);
  end loop;
  if e is null and coalesce(jb.is_library, 0) = 0 and (cardinality(coalesce(p_targets, '{}')) = 0 or not single) then
    e := uuid_send(gen_random_uuid());
    insert into mgmt_job_exec_summary (job_id, execution_id, scheduled_time, status, target_list_index, timezone_region)
      values (p_job, e, p_due, 1, 0, p_region);
    insert into mgmt_job_parameter (job_id, execution_id, parameter_name, parameter_type, scalar_value, vector_value)
      select p_job, e, x.parameter_name, x.parameter_type, x.scalar_value, x.vector_value from unnest(coalesce(p_params, '{}')) x;
    first := rawtohex(e);
  end if;
  return first;
end $$;
-- A job submitted (MGMT_JOBS.submit_job), where the job system's schema has none: the job of the current EM user
-- (its type at the type's latest version, its target type, its schedule), its targets, its parameters (those of
-- the job under the null execution, marked as created at submit, and each execution's), and its executions, scheduled at the schedule's first
-- run from its start (mgmt_job_engine.first_time), or now. The job and execution ids come back as hex.
do $do$ begin
  if to_regproc('mgmt_jobs.submit_job') is null then
    create function mgmt_jobs.submit_job(p_name text, p_description text, p_type text, p_targets mgmt_job_target_record[],
      p_params mgmt_job_param_record[], inout p_schedule mgmt_job_schedule_record, out p_job_id text, out p_execution_id text,
      p_job_owner text, p_system_job numeric, p_creds mgmt_job_cred_record[], p_target_type text, p_notify_states numeric[])
      language plpgsql as $f$
    declare
      j bytea := uuid_send(gen_random_uuid());
      s bytea := uuid_send(gen_random_uuid());
    begin
      if exists (select 1 from mgmt_job where job_name = upper(p_name) and job_status <> 5
                   and job_owner = mgmt_user.get_current_em_user() and coalesce(is_library, 0) = 0) then
        raise exception 'ORA-20401: A job named % already exists', upper(p_name);
      end if;
      insert into mgmt_job_schedule (schedule_id, frequency_code, start_time, end_time, execution_hours, execution_minutes, interval,
          months, days, timezone_info, timezone_target_index, timezone_offset, timezone_region)
        values (s, coalesce(p_schedule.frequency_code, 1), p_schedule.start_time, p_schedule.end_time, p_schedule.execution_hours,
          p_schedule.execution_minutes, p_schedule.interval, array_to_string(p_schedule.months, ','), array_to_string(p_schedule.days, ','),
          coalesce(p_schedule.timezone_info, 1), p_schedule.timezone_target_index, p_schedule.timezone_offset, p_schedule.timezone_region);
      insert into mgmt_job (job_id, job_name, job_owner, job_type, job_description, job_status, is_library, is_corrective_action,
          system_job, job_type_major_version, target_type, schedule_id)
        values (j, upper(p_name), coalesce(p_job_owner, mgmt_user.get_current_em_user()), p_type, p_description, 0, 0, 0,
          coalesce(p_system_job, 0), coalesce((select max(major_version) from mgmt_job_type_max_versions where job_type = p_type), 1),
          p_target_type, s);
      insert into mgmt_job_parameter (job_id, execution_id, parameter_name, parameter_type, scalar_value, vector_value, created_at_submit)
        select j, hextoraw('0000000000000000'), x.parameter_name, x.parameter_type, x.scalar_value, x.vector_value, 1
          from unnest(coalesce(p_params, '{}')) x;
      p_execution_id := mgmt_jobs.add_executions(j, p_targets, p_params, mgmt_job_engine.first_time(p_schedule.frequency_code::int,
                                                 p_schedule.interval::int, array_to_string(p_schedule.days, ','),
                                                 array_to_string(p_schedule.months, ','), coalesce(p_schedule.start_time, localtimestamp)),
                                                 p_schedule.timezone_region);
      perform mgmt_job_ui.save_job_creds(j, p_creds);
      insert into mgmt_job_notify_states (job_id, notify_state) select j, unnest(p_notify_states);
      p_job_id := rawtohex(j);
    end $f$;
  end if;
end $do$;
-- A job saved to the library (MGMT_JOBS.create_library_job): as submitted, but a library job of the current EM user
-- (one of that name already there: ORA-20401) with its targets and no executions; its id comes back as hex.
do $do$ begin
  if to_regproc('mgmt_jobs.create_library_job') is null then
    create function mgmt_jobs.create_library_job(p_name text, p_description text, p_type text, p_targets mgmt_job_target_record[],
      p_params mgmt_job_param_record[], inout p_schedule mgmt_job_schedule_record, out p_job_id text,
      p_creds mgmt_job_cred_record[], p_target_type text, p_notify_states numeric[])
      language plpgsql as $f$
    declare
      j bytea := uuid_send(gen_random_uuid());
      s bytea := uuid_send(gen_random_uuid());
    begin
      if exists (select 1 from mgmt_job where job_name = upper(p_name) and coalesce(job_status, 0) <> 5
                   and job_owner = mgmt_user.get_current_em_user() and coalesce(is_library, 0) = 1) then
        raise exception 'ORA-20401: A job named % already exists', upper(p_name);
      end if;
      insert into mgmt_job_schedule (schedule_id, frequency_code, start_time, end_time, execution_hours, execution_minutes, interval,
          months, days, timezone_info, timezone_target_index, timezone_offset, timezone_region)
        values (s, coalesce(p_schedule.frequency_code, 1), p_schedule.start_time, p_schedule.end_time, p_schedule.execution_hours,
          p_schedule.execution_minutes, p_schedule.interval, array_to_string(p_schedule.months, ','), array_to_string(p_schedule.days, ','),
          coalesce(p_schedule.timezone_info, 1), p_schedule.timezone_target_index, p_schedule.timezone_offset, p_schedule.timezone_region);
      insert into mgmt_job (job_id, job_name, job_owner, job_type, job_description, job_status, is_library, is_corrective_action,
          system_job, job_type_major_version, target_type, schedule_id)
        values (j, upper(p_name), mgmt_user.get_current_em_user(), p_type, p_description, 0, 1, 0, 0,
          coalesce((select max(major_version) from mgmt_job_type_max_versions where job_type = p_type), 1), p_target_type, s);
      insert into mgmt_job_parameter (job_id, execution_id, parameter_name, parameter_type, scalar_value, vector_value, created_at_submit)
        select j, hextoraw('0000000000000000'), x.parameter_name, x.parameter_type, x.scalar_value, x.vector_value, 1
          from unnest(coalesce(p_params, '{}')) x;
      perform mgmt_jobs.add_executions(j, p_targets, p_params, null, p_schedule.timezone_region);
      perform mgmt_job_ui.save_job_creds(j, p_creds);
      insert into mgmt_job_notify_states (job_id, notify_state) select j, unnest(p_notify_states);
      p_job_id := rawtohex(j);
    end $f$;
  end if;
end $do$;
-- What the job pages do to jobs, where the job system's schema has none (MGMT_JOBS). An execution is active while
-- scheduled, running, suspended or waiting (1, 2, 6, 7, 9-13, 15, 17, 21); a job named by its name and owner is
-- one not being deleted (of the library or not: p_is_library). Errors as the pages read them: 20403 no such job,
-- 20414 still running, 20422/20430 already suspended, 20429 finished, 20431/20433 not suspended, 20432 the job
-- suspended, 20423 already retried, 20443 not restartable, 20444 a target gone.
create or replace function mgmt_jobs.job_id_of(p_name text, p_owner text, p_is_library numeric) returns bytea
  language plpgsql stable as $$
declare
  j bytea;
begin
  select job_id into j from mgmt_job where job_name = upper(p_name) and job_owner = upper(coalesce(p_owner, mgmt_user.get_current_em_user()))
     and coalesce(job_status, 0) <> 5 and coalesce(is_library, 0) = coalesce(p_is_library, 0)::int;
  if j is null then
    raise exception 'ORA-20403: The job % of % does not exist', upper(p_name), p_owner;
  end if;
  return j;
end $$;
create or replace function mgmt_jobs.is_active(p_status int) returns boolean language sql immutable as $$
  select p_status in (1, 2, 6, 7, 9, 10, 11, 12, 13, 15, 17, 21) $$;
-- Executions removed with their steps, outputs, state changes, parameters and targets.
create or replace function mgmt_jobs.remove_executions(p_execs bytea[]) returns void language plpgsql as $$
begin
  if exists (select 1 from mgmt_job_exec_summary where execution_id = any(p_execs) and status in (2, 12, 13)) then
    raise exception 'ORA-20414: The job, run or execution is still running';
  end if;
  delete from mgmt_job_output o using mgmt_job_history h where h.execution_id = any(p_execs) and o.output_id in (h.output_id, h.error_id);
  delete from mgmt_job_step_targets st using mgmt_job_history h where h.execution_id = any(p_execs) and st.step_id = h.step_id;
  delete from mgmt_job_history where execution_id = any(p_execs);
  delete from mgmt_job_state_changes where execution_id = any(p_execs);
  delete from mgmt_job_parameter where execution_id = any(p_execs);
  delete from mgmt_job_target where execution_id = any(p_execs);
  delete from mgmt_job_exec_summary where execution_id = any(p_execs);
end $$;
do $do$ begin
  if to_regprocedure('mgmt_jobs.delete_job(text,boolean)') is null then
    -- A job deleted with all it has: by id, or by name (and owner: the current EM user's).
    create function mgmt_jobs.delete_job(p_job_id text, p_commit boolean) returns void language plpgsql as $f$
    declare
      j bytea := hextoraw(p_job_id);
    begin
      perform mgmt_jobs.remove_executions((select coalesce(array_agg(execution_id), '{}') from mgmt_job_exec_summary where job_id = j));
      delete from mgmt_job n where n.nested = 1 and not exists (select 1 from mgmt_job_history h where h.job_id = n.job_id);
      delete from mgmt_job_parameter where job_id = j;
      delete from mgmt_job_target where job_id = j;
      delete from mgmt_priv_grants where guid = j;
      delete from mgmt_corrective_action where job_id = j;
      delete from mgmt_job_schedule where schedule_id = (select schedule_id from mgmt_job where job_id = j);
      delete from mgmt_job where job_id = j;
    end $f$;
    create function mgmt_jobs.delete_job(p_job_name text, p_job_owner text, p_commit boolean, p_is_library numeric) returns void
      language sql as $f$ select mgmt_jobs.delete_job(rawtohex(mgmt_jobs.job_id_of(p_job_name, p_job_owner, p_is_library)), p_commit) $f$;
    create function mgmt_jobs.delete_job(p_job_name text, p_commit boolean, p_is_library numeric) returns void
      language sql as $f$ select mgmt_jobs.delete_job(p_job_name, null, p_commit, p_is_library) $f$;
  end if;
  if to_regproc('mgmt_jobs.delete_job_run') is null then
    -- The executions of a job's run (those scheduled at one time) deleted.
    create function mgmt_jobs.delete_job_run(p_job_name text, p_job_owner text, p_scheduled timestamp) returns void language sql as $f$
      select mgmt_jobs.remove_executions((select coalesce(array_agg(execution_id), '{}') from mgmt_job_exec_summary
        where job_id = mgmt_jobs.job_id_of(p_job_name, p_job_owner, 0) and scheduled_time = p_scheduled)) $f$;
  end if;
  if to_regproc('mgmt_jobs.delete_job_execution') is null then
    create function mgmt_jobs.delete_job_execution(p_execution_id text) returns void language sql as $f$
      select mgmt_jobs.remove_executions(array[hextoraw(p_execution_id)]) $f$;
  end if;
  if to_regproc('mgmt_jobs.stop_execution') is null then
    -- Active executions stopped (8), with their steps that had not finished; a repeating job's execution stopped before it
    -- started gets its next, as it would when it fell due.
    create function mgmt_jobs.stop_executions(p_execs bytea[]) returns void language sql as $f$
      select mgmt_job_engine.schedule_next(array(select execution_id from mgmt_job_exec_summary
                                                   where execution_id = any(p_execs) and status = 1));
      update mgmt_job_history set step_status = 8, end_time = localtimestamp
       where execution_id = any(p_execs) and step_status in (1, 2, 6, 12, 13)
         and execution_id in (select execution_id from mgmt_job_exec_summary where mgmt_jobs.is_active(status));
      update mgmt_job_exec_summary set status = 8, end_time = localtimestamp where execution_id = any(p_execs) and mgmt_jobs.is_active(status) $f$;
    create function mgmt_jobs.stop_execution(p_execution_id text) returns void language sql as $f$
      select mgmt_jobs.stop_executions(array[hextoraw(p_execution_id)]) $f$;
    create function mgmt_jobs.stop_job_run(p_job_name text, p_job_owner text, p_scheduled timestamp) returns void language sql as $f$
      select mgmt_jobs.stop_executions((select coalesce(array_agg(execution_id), '{}') from mgmt_job_exec_summary
        where job_id = mgmt_jobs.job_id_of(p_job_name, p_job_owner, 0) and scheduled_time = p_scheduled)) $f$;
    -- All executions of a job stopped: none of a name that names no job (a data feed's pages stop its job, which a feed
    -- of alerts alone never had, in the transaction of the feed's other changes)
    create function mgmt_jobs.stop_all_executions(p_job_name text, p_job_owner text) returns void language sql as $f$
      select mgmt_jobs.stop_executions((select coalesce(array_agg(execution_id), '{}') from mgmt_job_exec_summary e join mgmt_job j
        using (job_id) where j.job_name = upper(p_job_name) and j.job_owner = upper(coalesce(p_job_owner, mgmt_user.get_current_em_user()))
                         and coalesce(j.job_status, 0) <> 5 and coalesce(j.is_library, 0) = 0)) $f$;
  end if;
  if to_regproc('mgmt_jobs.suspend_job') is null then
    -- A job suspended (job status 1) with its executions not finished (6); one execution suspended.
    create function mgmt_jobs.suspend_job(p_job_name text, p_job_owner text) returns void language plpgsql as $f$
    declare
      j bytea := mgmt_jobs.job_id_of(p_job_name, p_job_owner, 0);
    begin
      if (select job_status from mgmt_job where job_id = j) = 1 then
        raise exception 'ORA-20422: The job % is already suspended', upper(p_job_name);
      end if;
      update mgmt_job set job_status = 1 where job_id = j;
      update mgmt_job_exec_summary set status = 6 where job_id = j and status in (1, 2, 15, 17);
    end $f$;
    create function mgmt_jobs.suspend_job_execution(p_execution_id text) returns void language plpgsql as $f$
    declare
      st int := (select status from mgmt_job_exec_summary where execution_id = hextoraw(p_execution_id));
    begin
      if st is null then
        raise exception 'ORA-20403: The execution % does not exist', p_execution_id;
      elsif st in (6, 7, 9, 10, 11, 21) then
        raise exception 'ORA-20430: The execution % is suspended', p_execution_id;
      elsif not mgmt_jobs.is_active(st) then
        raise exception 'ORA-20429: The execution % has finished', p_execution_id;
      end if;
      update mgmt_job_exec_summary set status = 6 where execution_id = hextoraw(p_execution_id);
    end $f$;
  end if;
  if to_regproc('mgmt_jobs.resume_job') is null then
    -- A suspended job resumed (job status 0) with its suspended executions: scheduled again (1), or running (2)
    -- when they had started, the dispatcher going on with their steps (ended as they did, failed or succeeded, when their
    -- steps ended while they were suspended, at the time their last step ended); one suspended execution resumed.
    create function mgmt_jobs.resume_executions(p_execs bytea[]) returns void language sql as $f$
      update mgmt_job_exec_summary e set status = case
          when not exists (select 1 from mgmt_job_history h where h.execution_id = e.execution_id) then 1
          when exists (select 1 from mgmt_job_history h where h.execution_id = e.execution_id and h.step_status in (3, 4)) then 4
          when exists (select 1 from mgmt_job_history h where h.execution_id = e.execution_id and h.step_status <> 5) then 2 else 5 end
       where e.execution_id = any(p_execs) and e.status in (6, 7, 9, 10, 11, 21);
      update mgmt_job_exec_summary e set end_time = (select max(h.end_time) from mgmt_job_history h where h.execution_id = e.execution_id)
       where e.execution_id = any(p_execs) and e.status in (4, 5) and e.end_time is null $f$;
    create function mgmt_jobs.resume_job(p_job_name text, p_job_owner text) returns void language plpgsql as $f$
    declare
      j bytea := mgmt_jobs.job_id_of(p_job_name, p_job_owner, 0);
    begin
      if coalesce((select job_status from mgmt_job where job_id = j), 0) <> 1 then
        raise exception 'ORA-20431: The job % is not suspended', upper(p_job_name);
      end if;
      update mgmt_job set job_status = 0 where job_id = j;
      perform mgmt_jobs.resume_executions((select coalesce(array_agg(execution_id), '{}') from mgmt_job_exec_summary where job_id = j));
    end $f$;
    create function mgmt_jobs.resume_job_execution(p_execution_id text) returns void language plpgsql as $f$
    declare
      x record;
    begin
      select e.status, j.job_status into x from mgmt_job_exec_summary e join mgmt_job j on j.job_id = e.job_id
       where e.execution_id = hextoraw(p_execution_id);
      if x.status is null then
        raise exception 'ORA-20403: The execution % does not exist', p_execution_id;
      elsif x.job_status = 1 then
        raise exception 'ORA-20432: The job of execution % is suspended', p_execution_id;
      elsif x.status not in (6, 7, 9, 10, 11, 21) then
        raise exception 'ORA-20433: The execution % is not suspended', p_execution_id;
      end if;
      perform mgmt_jobs.resume_executions(array[hextoraw(p_execution_id)]);
    end $f$;
  end if;
  if to_regproc('mgmt_jobs.restart_job_execution') is null then
    -- A finished execution that did not succeed retried: a new execution of its job on its targets with its
    -- parameters, scheduled now, whose source is the one retried; its id as hex.
    create function mgmt_jobs.restart_job_execution(p_execution_id text) returns text language plpgsql as $f$
    declare
      x record;
      e bytea := uuid_send(gen_random_uuid());
    begin
      select ex.*, coalesce(ti.restartable, 1) as restartable into x from mgmt_job_exec_summary ex join mgmt_job j on j.job_id = ex.job_id
        left join mgmt_job_type_max_versions mv on mv.job_type = j.job_type and mv.major_version = j.job_type_major_version
        left join mgmt_job_type_info ti on ti.job_type_id = mv.job_type_id
       where ex.execution_id = hextoraw(p_execution_id);
      if x.status is null then
        raise exception 'ORA-20403: The execution % does not exist', p_execution_id;
      elsif x.status not in (3, 4, 8) then
        raise exception 'ORA-20409: The execution % is active or did not fail', p_execution_id;
      elsif exists (select 1 from mgmt_job_exec_summary where source_execution_id = x.execution_id) then
        raise exception 'ORA-20423: The execution % has already been retried', p_execution_id;
      elsif x.restartable = 0 then
        raise exception 'ORA-20443: The execution % cannot be retried', p_execution_id;
      elsif exists (select 1 from mgmt_job_target jt where jt.job_id = x.job_id and (jt.execution_id = x.execution_id or jt.execution_id is null)
                      and not exists (select 1 from mgmt_targets t where t.target_guid = jt.target_guid)) then
        raise exception 'ORA-20444: A target of execution % has been deleted', p_execution_id;
      end if;
      insert into mgmt_job_exec_summary (job_id, execution_id, scheduled_time, status, target_list_index, timezone_region, source_execution_id)
        values (x.job_id, e, localtimestamp, 1, x.target_list_index, x.timezone_region, x.execution_id);
      insert into mgmt_job_parameter (job_id, execution_id, parameter_name, parameter_type, encrypted, scalar_value, vector_value)
        select job_id, e, parameter_name, parameter_type, encrypted, scalar_value, vector_value from mgmt_job_parameter
         where execution_id = x.execution_id;
      insert into mgmt_job_target (job_id, execution_id, target_guid, target_list_index)
        select job_id, e, target_guid, target_list_index from mgmt_job_target where execution_id = x.execution_id;
      return rawtohex(e);
    end $f$;
  end if;
  if to_regproc('mgmt_jobs.edit_job') is null then
    -- A job edited (by name, owner and whether of the library): its description; its parameters, targets,
    -- schedule and states to notify of where given (null: kept). The executions not yet started are made again for
    -- its targets with its parameters, at the new schedule's first run from its start (a repeating one's start passed in its
    -- zone: its next time on it from its start), else when they were due.
    create function mgmt_jobs.edit_job(p_job_name text, p_job_owner text, p_is_library numeric, p_description text,
      p_params mgmt_job_param_record[], p_targets mgmt_job_target_record[], p_schedule mgmt_job_schedule_record, p_creds mgmt_job_cred_record[],
      p_notify_states numeric[]) returns void language plpgsql as $f$
    declare
      j bytea := mgmt_jobs.job_id_of(p_job_name, p_job_owner, p_is_library);
      jb record;
      pending bytea[];
      due timestamp;
      params mgmt_job_param_record[];
      targets mgmt_job_target_record[];
    begin
      select * into jb from mgmt_job where job_id = j;
      update mgmt_job set job_description = p_description where job_id = j;
      perform mgmt_job_ui.save_job_creds(j, p_creds);
      if p_notify_states is not null then
        delete from mgmt_job_notify_states where job_id = j;
        insert into mgmt_job_notify_states (job_id, notify_state) select j, unnest(p_notify_states);
      end if;
      params := coalesce(p_params, (select array_agg(row(p.parameter_name, p.parameter_type, p.scalar_value, p.vector_value)::mgmt_job_param_record)
                                      from mgmt_job_parameter p where p.job_id = j and p.execution_id = hextoraw('0000000000000000')));
      targets := coalesce(p_targets, (select array_agg(row(t.target_name, t.target_type)::mgmt_job_target_record order by x.idx)
                                        from (select jt.target_guid, min(jt.target_list_index) as idx from mgmt_job_target jt
                                               where jt.job_id = j group by jt.target_guid) x
                                        join mgmt_targets t on t.target_guid = x.target_guid));
      if p_params is not null then
        delete from mgmt_job_parameter where job_id = j and execution_id = hextoraw('0000000000000000');
        insert into mgmt_job_parameter (job_id, execution_id, parameter_name, parameter_type, scalar_value, vector_value)
          select j, hextoraw('0000000000000000'), x.parameter_name, x.parameter_type, x.scalar_value, x.vector_value from unnest(p_params) x;
      end if;
      if not p_schedule is null then
        update mgmt_job_schedule set frequency_code = coalesce(p_schedule.frequency_code, 1), start_time = p_schedule.start_time,
            end_time = p_schedule.end_time, execution_hours = p_schedule.execution_hours, execution_minutes = p_schedule.execution_minutes,
            interval = p_schedule.interval, months = array_to_string(p_schedule.months, ','), days = array_to_string(p_schedule.days, ','),
            timezone_info = coalesce(p_schedule.timezone_info, 1), timezone_target_index = p_schedule.timezone_target_index,
            timezone_offset = p_schedule.timezone_offset, timezone_region = p_schedule.timezone_region
         where schedule_id = jb.schedule_id;
      end if;
      select coalesce(array_agg(e.execution_id), '{}'), min(e.scheduled_time) into pending, due from mgmt_job_exec_summary e
       where e.job_id = j and e.status = 1 and not exists (select 1 from mgmt_job_history h where h.execution_id = e.execution_id);
      if not p_schedule is null then
        due := mgmt_job_engine.first_time(p_schedule.frequency_code::int, p_schedule.interval::int, array_to_string(p_schedule.days, ','),
                 array_to_string(p_schedule.months, ','), coalesce(p_schedule.start_time, localtimestamp));
        if p_schedule.frequency_code between 2 and 6 and due <= mgmt_job_engine.wall_now(p_schedule.timezone_region) then
          due := mgmt_job_engine.next_time(p_schedule.frequency_code::int, p_schedule.interval::int, array_to_string(p_schedule.days, ','),
                   array_to_string(p_schedule.months, ','), due, mgmt_job_engine.wall_now(p_schedule.timezone_region));
        end if;
      end if;
      if p_params is null and p_targets is null and p_schedule is null then
        return;
      end if;
      perform mgmt_jobs.remove_executions(pending);
      if p_targets is not null then
        delete from mgmt_job_target where job_id = j and (execution_id is null or execution_id = any(pending));
      end if;
      if cardinality(pending) > 0 or p_targets is not null and coalesce(jb.is_library, 0) = 1 then
        perform mgmt_jobs.add_executions(j, targets, params, coalesce(due, localtimestamp),
                                         (select timezone_region from mgmt_job_schedule where schedule_id = jb.schedule_id));
      end if;
    end $f$;
  end if;
end $do$;
-- All executions of a job stopped, by its id (hex), as by its name (a scheduled report's job before the report's delete
-- deletes it).
create or replace function mgmt_job_engine.stop_all_executions_with_id(p_job_id text) returns void language sql as $$
  select mgmt_jobs.stop_executions((select coalesce(array_agg(execution_id), '{}') from mgmt_job_exec_summary
                                     where job_id = hextoraw(p_job_id))) $$;
-- What deleting a job's run has to do (MGMT_JOB_UI.get_run_status): 1 the job has an active execution, 2 the run of
-- the execution has one, 4 a later run has one, 8 a later run has an execution waiting (17).
create or replace function mgmt_job_ui.get_run_status(p_exec text, out p_status numeric) language sql stable as $$
  select (case when bool_or(mgmt_jobs.is_active(e.status) and e.status <> 17) then 1 else 0 end
        + case when bool_or(mgmt_jobs.is_active(e.status) and e.status <> 17 and e.scheduled_time = x.scheduled_time) then 2 else 0 end
        + case when bool_or(mgmt_jobs.is_active(e.status) and e.status <> 17 and e.scheduled_time > x.scheduled_time) then 4 else 0 end
        + case when bool_or(e.status = 17 and e.scheduled_time > x.scheduled_time) then 8 else 0 end)::numeric
    from mgmt_job_exec_summary x join mgmt_job_exec_summary e on e.job_id = x.job_id
   where x.execution_id = hextoraw(p_exec) $$;
-- The library's jobs and corrective actions the user may see (the owner's, a super user's or those granted to view),
-- not being deleted, whose name, job type, owner and target type match the patterns: the job library
-- (MGMT_JOB_UI.get_library_data: id, type, name, owner, number of targets, target type, type category), the
-- corrective action library (get_ca_library_data) and the library's corrective actions to take one from for a
-- target type (get_ca_select_from_lib_data). A corrective action in the library has scope 4 (1: a target's).
create or replace function mgmt_job_ui.library_jobs(p_ca int) returns table (job_id bytea, job_name text, job_type text, job_owner text,
  job_description text, target_type text, job_type_category int, target_count bigint) language sql stable as $$
  select j.job_id, j.job_name::text, j.job_type::text, j.job_owner::text, j.job_description::text, j.target_type::text,
         coalesce(ti.job_type_category, 0)::int, (select count(distinct jt.target_guid) from mgmt_job_target jt where jt.job_id = j.job_id)
    from mgmt_job j
    left join mgmt_job_type_max_versions mv on mv.job_type = j.job_type and mv.major_version = j.job_type_major_version
    left join mgmt_job_type_info ti on ti.job_type_id = mv.job_type_id
   where coalesce(j.job_status, 0) <> 5
     and (p_ca = 1 and exists (select 1 from mgmt_corrective_action c where c.job_id = j.job_id and c.ca_scope = 4)
          or p_ca = 0 and coalesce(j.is_library, 0) = 1 and coalesce(j.is_corrective_action, 0) = 0)
     and mgmt_user.has_priv(mgmt_user.get_current_em_user(), 'VIEW_JOB', j.job_id) = 1 $$;
create or replace function mgmt_job_ui.get_library_data(p_type text, p_name text, p_owner text, out c refcursor) language plpgsql as $$
begin
  open c for select rawtohex(l.job_id) as job_id, l.job_type, l.job_name, l.job_owner, l.target_count::text as target_count,
      l.target_type, l.job_type_category
    from mgmt_job_ui.library_jobs(0) l
   where l.job_type like coalesce(p_type, '%') and upper(l.job_name) like coalesce(p_name, '%') and l.job_owner like coalesce(p_owner, '%')
   order by l.job_name;
end $$;
create or replace function mgmt_job_ui.get_ca_library_data(p_name text, p_type text, p_owner text, p_target_type text, out c refcursor)
  language plpgsql as $$
begin
  open c for select l.job_type, l.job_name, l.job_owner, l.job_description, l.target_type, rawtohex(l.job_id) as job_id, l.job_type_category
    from mgmt_job_ui.library_jobs(1) l
   where upper(l.job_name) like coalesce(p_name, '%') and l.job_type like coalesce(p_type, '%') and l.job_owner like coalesce(p_owner, '%')
     and coalesce(l.target_type, '') like coalesce(p_target_type, '%')
   order by l.job_name;
end $$;
create or replace function mgmt_job_ui.get_ca_select_from_lib_data(p_name text, p_target_type text, out c refcursor) language plpgsql as $$
begin
  open c for select l.job_name, l.job_description, rawtohex(l.job_id) as job_id, l.job_type, l.job_owner, l.job_type_category
    from mgmt_job_ui.library_jobs(1) l
   where upper(l.job_name) like coalesce(p_name, '%') and coalesce(l.target_type, '') like coalesce(p_target_type, '%')
   order by l.job_name;
end $$;
-- Corrective actions (MGMT_CA): jobs run when a metric crosses a threshold, kept for a target (scope 1: the job's
-- target is the target; those kept under its null execution are its tasks' own) or in a user's library (scope 4: a library job of a target type), with their job type,
-- description and parameters (the job's, under the null execution); created (their id as hex; a name a target's
-- or the owner's actions already hold: ORA-20401), edited (description, parameters given; an action no longer
-- broken once its owner has edited it) and deleted, named by name and target or owner (none: ORA-20403); with the
-- credentials of their own, if given (edited: those given replace them, none: the owner's preferred ones).
create schema if not exists mgmt_ca;
create or replace function mgmt_ca.make_ca(p_name text, p_owner text, p_target_name text, p_target_type text, p_description text,
  p_type text, p_params mgmt_job_param_record[], p_scope int) returns text language plpgsql as $$
declare
  j bytea := uuid_send(gen_random_uuid());
  g bytea := (select target_guid from mgmt_targets where target_name = p_target_name and target_type = p_target_type);
begin
  if mgmt_ca.ca_id(p_name, p_owner, p_target_name, p_target_type, p_scope) is not null then
    raise exception 'ORA-20401: A corrective action named % already exists', upper(p_name);
  end if;
  insert into mgmt_job (job_id, job_name, job_owner, job_type, job_description, job_status, is_library, is_corrective_action,
      job_type_major_version, target_type)
    values (j, upper(p_name), upper(coalesce(p_owner, mgmt_user.get_current_em_user())), p_type, p_description, 0,
      case when p_scope = 4 then 1 else 0 end, 1,
      coalesce((select max(major_version) from mgmt_job_type_max_versions where job_type = p_type), 1), p_target_type);
  insert into mgmt_corrective_action (job_id, ca_scope) values (j, p_scope);
  insert into mgmt_job_parameter (job_id, execution_id, parameter_name, parameter_type, scalar_value, vector_value)
    select j, hextoraw('0000000000000000'), x.parameter_name, x.parameter_type, x.scalar_value, x.vector_value from unnest(coalesce(p_params, '{}')) x;
  if g is not null then
    insert into mgmt_job_target (job_id, execution_id, target_guid, target_list_index) values (j, null, g, 0);
  end if;
  return rawtohex(j);
end $$;
create or replace function mgmt_ca.ca_id(p_name text, p_owner text, p_target_name text, p_target_type text, p_scope int) returns bytea
  language sql stable as $$
  select j.job_id from mgmt_job j join mgmt_corrective_action c on c.job_id = j.job_id
   where j.job_name = upper(p_name) and c.ca_scope = p_scope and coalesce(j.job_status, 0) <> 5
     and (p_scope = 4 and j.job_owner = upper(coalesce(p_owner, mgmt_user.get_current_em_user()))
          or p_scope <> 4 and exists (select 1 from mgmt_job_target jt join mgmt_targets t on t.target_guid = jt.target_guid
                                       where jt.job_id = j.job_id and t.target_name = p_target_name and t.target_type = p_target_type
                                         and jt.execution_id is distinct from hextoraw('0000000000000000'))) $$;
create or replace function mgmt_ca.edit_ca(p_id bytea, p_description text, p_params mgmt_job_param_record[]) returns void
  language plpgsql as $$
begin
  if p_id is null then
    raise exception 'ORA-20403: The corrective action does not exist';
  end if;
  update mgmt_job set job_description = p_description, broken = 0, broken_reason = 0 where job_id = p_id;
  if p_params is not null then
    delete from mgmt_job_parameter where job_id = p_id and execution_id = hextoraw('0000000000000000');
    insert into mgmt_job_parameter (job_id, execution_id, parameter_name, parameter_type, scalar_value, vector_value)
      select p_id, hextoraw('0000000000000000'), x.parameter_name, x.parameter_type, x.scalar_value, x.vector_value from unnest(p_params) x;
  end if;
end $$;
drop function if exists mgmt_ca.create_user_ca(text, text, text, text, text, mgmt_job_param_record[], text[]);
drop function if exists mgmt_ca.create_target_ca(text, text, text, text, text, mgmt_job_param_record[], text, text[]);
drop function if exists mgmt_ca.edit_user_ca(text, text, text, mgmt_job_param_record[], text[]);
drop function if exists mgmt_ca.edit_target_ca(text, text, text, text, mgmt_job_param_record[], text[]);
create or replace function mgmt_ca.create_user_ca(p_name text, p_owner text, p_target_type text, p_description text, p_type text,
  p_params mgmt_job_param_record[], p_creds mgmt_job_cred_record[], out p_id text) language plpgsql as $$
begin
  p_id := mgmt_ca.make_ca(p_name, p_owner, null, p_target_type, p_description, p_type, p_params, 4);
  perform mgmt_job_ui.save_job_creds(hextoraw(p_id), p_creds);
end $$;
create or replace function mgmt_ca.create_target_ca(p_name text, p_target_name text, p_target_type text, p_description text, p_type text,
  p_params mgmt_job_param_record[], p_owner text, p_creds mgmt_job_cred_record[], out p_id text) language plpgsql as $$
begin
  p_id := mgmt_ca.make_ca(p_name, p_owner, p_target_name, p_target_type, p_description, p_type, p_params, 1);
  perform mgmt_job_ui.save_job_creds(hextoraw(p_id), p_creds);
end $$;
create or replace function mgmt_ca.edit_user_ca(p_name text, p_owner text, p_description text, p_params mgmt_job_param_record[],
  p_creds mgmt_job_cred_record[]) returns void language sql as $$
  select mgmt_ca.edit_ca(mgmt_ca.ca_id(p_name, p_owner, null, null, 4), p_description, p_params);
  select mgmt_job_ui.save_job_creds(mgmt_ca.ca_id(p_name, p_owner, null, null, 4), p_creds) $$;
create or replace function mgmt_ca.edit_target_ca(p_name text, p_target_name text, p_target_type text, p_description text,
  p_params mgmt_job_param_record[], p_creds mgmt_job_cred_record[]) returns void language sql as $$
  select mgmt_ca.edit_ca(mgmt_ca.ca_id(p_name, null, p_target_name, p_target_type, 1), p_description, p_params);
  select mgmt_job_ui.save_job_creds(mgmt_ca.ca_id(p_name, null, p_target_name, p_target_type, 1), p_creds) $$;
create or replace function mgmt_ca.delete_user_ca(p_name text, p_owner text, p_commit boolean) returns void language plpgsql as $$
declare
  j bytea := mgmt_ca.ca_id(p_name, p_owner, null, null, 4);
begin
  if j is null then
    raise exception 'ORA-20403: The corrective action % does not exist', upper(p_name);
  end if;
  perform mgmt_jobs.delete_job(rawtohex(j), p_commit);
end $$;
create or replace function mgmt_ca.delete_target_ca(p_name text, p_target_name text, p_target_type text, p_commit boolean) returns void
  language plpgsql as $$
declare
  j bytea := mgmt_ca.ca_id(p_name, null, p_target_name, p_target_type, 1);
begin
  if j is null then
    raise exception 'ORA-20403: The corrective action % does not exist', upper(p_name);
  end if;
  perform mgmt_jobs.delete_job(rawtohex(j), p_commit);
end $$;
-- A target's (or template's) corrective actions as its monitoring settings read them (emd_mntr.get_target_settings,
-- get_template_settings): the job types an action may be made of for the target's type (as JobSql.getCACreatableJobTypes:
-- the latest version of an editable type with the default creation pages, of that single target type or of none), the
-- actions of the target or template of GUID g (mgmt_ca.is_ca_of), multi-task ones by id, the others with their
-- parameters (one row each) and with the credentials of their own (one row per column), each with the number of
-- thresholds that name it (mgmt_ca.reference_count).
create or replace function mgmt_ca.target_ca_cursor(g bytea, p_target_type text, p_kind text) returns refcursor
  language plpgsql as $$
declare c refcursor;
begin
  if p_kind = 'job_types' then
    open c for select ji.job_type from mgmt_job_type_info ji join mgmt_job_type_display_info di on di.job_type_id = ji.job_type_id
        join mgmt_job_type_max_versions mv on mv.job_type_id = ji.job_type_id
       where di.use_default_create_ui = 1 and ji.editable = 1
         and mv.major_version = (select max(x.major_version) from mgmt_job_type_max_versions x where x.job_type = ji.job_type)
         and (exists (select 1 from mgmt_job_single_target_types s where s.job_type_id = ji.job_type_id and s.single_target_type = p_target_type)
              or not exists (select 1 from mgmt_job_single_target_types s where s.job_type_id = ji.job_type_id))
       order by ji.job_type;
  elsif p_kind = 'ca_multitask' then
    open c for select rawtohex(j.job_id) as job_id, mgmt_ca.reference_count(j.job_id) as ca_reference_count
      from mgmt_job j
     where coalesce(j.job_status, 0) <> 5 and mgmt_job_ui.is_single_step(j.job_type) = 0 and mgmt_ca.is_ca_of(j.job_id, g);
  elsif p_kind = 'ca_cred' then
    open c for select rawtohex(j.job_id) as job_id, rawtohex(jc.credential_guid) as credential_guid, null::text as container_location,
        jc.credential_set_name, jc.user_name, v.credential_set_column, decrypt(v.credential_value) as credential_value
      from mgmt_job j join mgmt_job_credentials jc on jc.job_id = j.job_id
      join mgmt_credentials2 v on v.credential_guid = jc.credential_guid
     where coalesce(j.job_status, 0) <> 5 and mgmt_job_ui.is_single_step(j.job_type) = 1 and mgmt_ca.is_ca_of(j.job_id, g)
     order by j.job_id, jc.credential_guid, v.credential_set_column;
  else
    open c for select rawtohex(j.job_id) as job_id, j.job_name, j.job_description, j.job_type, j.job_owner, p.parameter_name,
        p.parameter_type, p.scalar_value, p.vector_value, mgmt_ca.reference_count(j.job_id) as ca_reference_count
      from mgmt_job j
      left join mgmt_job_parameter p on p.job_id = j.job_id and p.execution_id = hextoraw('0000000000000000')
     where coalesce(j.job_status, 0) <> 5 and mgmt_job_ui.is_single_step(j.job_type) = 1 and mgmt_ca.is_ca_of(j.job_id, g)
     order by j.job_id, p.parameter_name;
  end if;
  return c;
end $$;
-- Corrective actions that no longer run as they are (mgmt_job.broken 1, with the reason: 1 the owner's jobs were
-- reassigned, 2 no credentials, 3 no privileges, 4 the target deleted), as the page that fixes them lists them
-- (MGMT_JOB_UI.get_target_broken_creds, get_target_group_broken_creds): a record for each threshold or policy
-- setting that names one (its target, the policy or metric column, the severity: 0 warning, 1 critical, 2 both; the
-- action's name, owner, id and type; the key; the reason; 1 a metric's alert, 2 a policy's violation), of the
-- targets whose names hold the text given, of the type given, for alerts (1), policies (2) or both (3); or of a
-- group's members.
alter table mgmt_job add column if not exists broken_reason int default 0;
create table if not exists mgmt_policy_assoc_cfg ();
alter table mgmt_policy_assoc_cfg add column if not exists object_guid bytea, add column if not exists policy_guid bytea,
  add column if not exists coll_name varchar(256), add column if not exists key_value varchar(256),
  add column if not exists crit_action_job_id bytea, add column if not exists warn_action_job_id bytea,
  add column if not exists info_action_job_id bytea;
create table if not exists mgmt_policies ();
alter table mgmt_policies add column if not exists policy_guid bytea, add column if not exists policy_name varchar(128),
  add column if not exists policy_type int default 0;
create table if not exists mgmt_metrics ();
alter table mgmt_metrics add column if not exists metric_guid bytea, add column if not exists column_label varchar(128),
  add column if not exists column_label_nlsid varchar(64);
create table if not exists mgmt_flat_target_assoc ();
alter table mgmt_flat_target_assoc add column if not exists source_target_guid bytea, add column if not exists assoc_target_guid bytea;
do $$ begin
  if to_regtype('mgmt_target_fixca') is null then
    create type mgmt_target_fixca as (target_name text, target_type text, policy_name text, column_label text,
      column_label_nlsid text, severity numeric, ca_name text, current_owner text, job_id bytea, key_value text,
      broken_reason numeric, policy_type numeric, job_type text);
  end if;
end $$;
create or replace function mgmt_job_ui.broken_ca_rows(p_targets bytea[], p_policy_type int) returns mgmt_target_fixca[]
  language sql stable as $$
  select coalesce(array_agg(row(t.target_name, t.target_type, coalesce(p.policy_name, m.column_label), m.column_label,
      m.column_label_nlsid, case when a.crit_action_job_id = j.job_id and a.warn_action_job_id = j.job_id then 2
        when a.crit_action_job_id = j.job_id then 1 when a.warn_action_job_id = j.job_id then 0 end, j.job_name, j.job_owner,
      j.job_id, a.key_value, coalesce(j.broken_reason, 0), case when p.policy_type = 2 then 2 else 1 end,
      j.job_type)::mgmt_target_fixca order by t.target_name, j.job_name), '{}')
    from mgmt_policy_assoc_cfg a join mgmt_targets t on t.target_guid = a.object_guid
    join mgmt_job j on j.job_id in (a.crit_action_job_id, a.warn_action_job_id, a.info_action_job_id)
    left join mgmt_policies p on p.policy_guid = a.policy_guid
    left join lateral (select x.column_label, x.column_label_nlsid from mgmt_metrics x where x.metric_guid = a.policy_guid
                        limit 1) m on true
   where j.broken = 1 and coalesce(j.job_status, 0) <> 5 and t.target_guid = any(p_targets)
     and p_policy_type in (3, case when p.policy_type = 2 then 2 else 1 end) $$;
create or replace function mgmt_job_ui.get_target_broken_creds(p_target_name text, p_target_type text, p_language text,
  p_country text, p_policy_type int, out p_rows mgmt_target_fixca[]) language sql stable as $$
  select mgmt_job_ui.broken_ca_rows(array(select t.target_guid from mgmt_targets t
      where upper(t.target_name) like '%' || upper(coalesce(p_target_name, '')) || '%'
        and t.target_type = coalesce(nullif(p_target_type, ''), t.target_type)), p_policy_type) $$;
create or replace function mgmt_job_ui.get_target_group_broken_creds(p_group_name text, p_language text, p_country text,
  out p_rows mgmt_target_fixca[]) language sql stable as $$
  select mgmt_job_ui.broken_ca_rows(array(select m.assoc_target_guid from mgmt_flat_target_assoc m
      join mgmt_targets g on g.target_guid = m.source_target_guid where g.target_name = p_group_name), 3) $$;
-- The properties of a target type an agent-side response action's command may name (MGMT_JOB_ENGINE.
-- get_target_type_data: the type's defined properties, each with its display name and its text's id).
create table if not exists mgmt_target_prop_defs (target_type varchar(64), property_name varchar(64));
alter table mgmt_target_prop_defs add column if not exists property_display_name varchar(128),
  add column if not exists property_display_nlsid varchar(64);
create schema if not exists mgmt_job_engine;
create or replace function mgmt_job_engine.get_target_type_data(p_target_type text, out p_props mgmt_target_type_prop[])
  language sql stable as $$
  select coalesce(array_agg(row(d.property_name, coalesce(d.property_display_name, d.property_name), d.property_display_nlsid)
      ::mgmt_target_type_prop order by d.property_name), '{}')
    from mgmt_target_prop_defs d where d.target_type = p_target_type $$;
-- What the confirmation of an action on a job names: the job's targets (their count, and the one's name or the
-- count), its type and its type's text for deleting one.
alter table mgmt_job_type_info add column if not exists delete_text_nlsid varchar(64), add column if not exists delete_text_default varchar(1000);
create or replace function mgmt_job_ui.get_custom_data(p_job_id text, out p_target_count numeric, out p_target_info text,
  out p_job_type text, out p_delete_default text, out p_delete_nlsid text) language sql stable as $$
  select x.n, case when x.n = 1 then x.name else x.n::text end, j.job_type, ti.delete_text_default, ti.delete_text_nlsid
    from mgmt_job j
    cross join lateral (select count(distinct jt.target_guid) as n, min(t.target_name) as name from mgmt_job_target jt
                         join mgmt_targets t on t.target_guid = jt.target_guid where jt.job_id = j.job_id) x
    left join mgmt_job_type_max_versions mv on mv.job_type = j.job_type and mv.major_version = j.job_type_major_version
    left join mgmt_job_type_info ti on ti.job_type_id = mv.job_type_id
   where j.job_id = hextoraw(p_job_id) $$;
-- The grants on a job (MGMT_USER.modify_job_grants): each (grantee, privilege) pair replaces the grantee's
-- privilege on the job; an empty privilege takes it away.
do $do$ begin
  if to_regproc('mgmt_user.modify_job_grants') is null then
    create function mgmt_user.modify_job_grants(p_job_id text, p_delta text, p_grants text[]) returns void language plpgsql as $f$
    declare
      i int;
    begin
      for i in 1 .. coalesce(array_length(p_grants, 1), 0) loop
        delete from mgmt_priv_grants where guid = hextoraw(p_job_id) and grantee = upper(p_grants[i][1]);
        if coalesce(p_grants[i][2], '') <> '' then
          insert into mgmt_priv_grants (grantee, priv_name, guid) values (upper(p_grants[i][1]), p_grants[i][2], hextoraw(p_job_id));
        end if;
      end loop;
    end $f$;
  end if;
end $do$;
-- A task's details (the task page): the task (a step that runs a nested job, type 7) and the steps under it, its
-- execution's targets (of a multi-task job's task none: its steps' are its own), schedule and job, the execution's
-- parameters and status, and its steps' outputs.
create or replace function mgmt_job_ui.task_steps(p_step bigint) returns setof record language sql stable as $$
  with recursive s as (
    select x.* from mgmt_job_history h cross join lateral mgmt_job_ui.exec_steps(h.execution_id) x
     where h.step_id = p_step and x.step_id = p_step
    union all
    select x.* from s join mgmt_job_history h on h.step_id = s.step_id cross join lateral mgmt_job_ui.exec_steps(h.execution_id) x
     where x.parent_step_id = s.step_id)
  select * from s $$;
create or replace function mgmt_job_ui.get_task_details(p_step text, out p_steps refcursor, out p_exec_targets refcursor,
  out p_scheduled_time timestamp, out p_timezone text, out p_job_info refcursor, out p_params refcursor, out p_task_targets refcursor,
  out p_job_name text, out p_schedule mgmt_job_schedule_record, out p_category numeric, out p_status numeric, out p_status_code numeric,
  out p_status_code_category numeric, out p_status_detail numeric, out p_output_ids text[], out p_is_ca numeric) language plpgsql as $$
declare
  st bigint := p_step::bigint;
  x bytea := (select execution_id from mgmt_job_history where step_id = st);
  j record;
begin
  select e.*, jb.job_name as jname, jb.job_type as jtype, coalesce(jb.is_corrective_action, 0) as ca into j
    from mgmt_job_exec_summary e join mgmt_job jb on jb.job_id = e.job_id where e.execution_id = x;
  open p_steps for select * from mgmt_job_ui.task_steps(st) as s(execution_id bytea, job_id bytea, step_id bigint, step_name text,
      step_type int, step_status int, timezone_region text, target_name text, target_type text, start_time timestamp, end_time timestamp,
      run_time_seconds numeric, parent_step_id bigint, step_nlsid text, step_default text, job_type text, output_id bytea) order by step_id;
  open p_exec_targets for select * from mgmt_job_ui.exec_targets(x)
   where not exists (select 1 from mgmt_job_history h where h.step_id = st and h.step_type = 7 and coalesce(h.parent_step_id, -1) <> -1);
  p_scheduled_time := j.scheduled_time;
  p_timezone := j.timezone_region;
  open p_job_info for select jb.job_type, jb.job_owner, jb.job_description, jb.job_status, jb.job_name from mgmt_job jb where jb.job_id = j.job_id;
  open p_params for select p.parameter_name, p.parameter_type, p.encrypted, i.label_nlsid, i.label_default, null::text as large_value,
      p.scalar_value as scalarvalue, p.vector_value as vectorvalue
    from mgmt_job_parameter p join mgmt_job jb on jb.job_id = p.job_id
    left join mgmt_job_type_max_versions mv on mv.job_type = jb.job_type and mv.major_version = jb.job_type_major_version
    left join mgmt_job_type_param_dsply_info i on i.job_type_id = mv.job_type_id and i.parameter_name = p.parameter_name
   where p.execution_id = x order by p.parameter_name;
  open p_task_targets for select s.step_id, s.target_name, s.target_type, s.execution_id from mgmt_job_ui.task_steps(st)
      as s(execution_id bytea, job_id bytea, step_id bigint, step_name text, step_type int, step_status int, timezone_region text,
      target_name text, target_type text, start_time timestamp, end_time timestamp, run_time_seconds numeric, parent_step_id bigint,
      step_nlsid text, step_default text, job_type text, output_id bytea)
   where s.target_name is not null;
  p_job_name := j.jname;
  p_schedule := mgmt_job_ui.schedule_record(j.job_id);
  p_category := coalesce((select ji.job_type_category from mgmt_job_type_info ji where ji.job_type = j.jtype limit 1), 0);
  p_status := coalesce((select step_status from mgmt_job_history where step_id = st), j.status);
  p_status_code := 0;
  p_status_code_category := 0;
  p_status_detail := 0;
  p_output_ids := (select array_agg(rawtohex(s.output_id)) from mgmt_job_ui.task_steps(st) as s(execution_id bytea, job_id bytea,
      step_id bigint, step_name text, step_type int, step_status int, timezone_region text, target_name text, target_type text,
      start_time timestamp, end_time timestamp, run_time_seconds numeric, parent_step_id bigint, step_nlsid text, step_default text,
      job_type text, output_id bytea) where s.output_id is not null);
  p_is_ca := j.ca;
end $$;
-- The breadcrumbs of a task or step page: the job's name, the steps from the execution down to the step (the first
-- row stands for the execution), the executions of the run, whether the job type has its own results pages, its
-- category, whether it has one step, the execution's targets (its one target's name, or their count) and whether
-- it is a corrective action.
create or replace function mgmt_job_ui.get_task_breadcrumbs(p_exec text, p_step bigint, out p_job_name text, out p_steps refcursor,
  out p_executions numeric, out p_results_ui numeric, out p_category numeric, out p_single_step numeric, out p_targets text[],
  out p_is_ca numeric) language plpgsql as $$
declare
  x bytea := hextoraw(p_exec);
  j record;
begin
  select e.*, jb.job_name as jname, jb.job_type as jtype, coalesce(jb.is_corrective_action, 0) as ca into j
    from mgmt_job_exec_summary e join mgmt_job jb on jb.job_id = e.job_id where e.execution_id = x;
  p_job_name := j.jname;
  open p_steps for with recursive up as (
      select s.step_id, s.step_name, s.step_type, s.parent_step_id, 0 as depth from mgmt_job_ui.exec_steps(x) s where s.step_id = p_step
      union all
      select s.step_id, s.step_name, s.step_type, s.parent_step_id, up.depth + 1 from up join mgmt_job_ui.exec_steps(x) s
        on s.step_id = up.parent_step_id)
    select step_id, step_name, step_type from up order by depth desc;
  p_executions := (select count(*) from mgmt_job_ui.run_executions(x, null, null));
  p_results_ui := (select count(*) from mgmt_job_type_uri_info u join mgmt_job_type_max_versions mv on mv.job_type_id = u.job_type_id
                    where mv.job_type = j.jtype and u.uri_use in (1, 2, 3) and u.uri is not null);
  p_category := coalesce((select ji.job_type_category from mgmt_job_type_info ji where ji.job_type = j.jtype limit 1), 0);
  p_single_step := mgmt_job_ui.is_single_step(j.jtype);
  p_targets := (select case when count(*) = 1 then array[min(target_name)] else array[count(*)::text] end from mgmt_job_ui.exec_targets(x));
  p_is_ca := j.ca;
end $$;
-- What the multi-task job creation pages start from (MGMT_JOB_UI.get_multitask_job_info): the source job (its id
-- as hex, or blank), the action (1 create, 2 edit, 3 create like, 4 view), the target type of a corrective
-- action's model, the job's targets and the target (and member type) to start with; out: the default target
-- type (the initial target's: a group's, its members' type that a job type of those pages runs on; else the source job's: its own, or the one its type's tasks run on as a type of one
-- target type, a multi-task job's), the target types the tasks may run on, those of clusters and groups, the job
-- types a task may be of (those with the default creation pages) and those of them for the default target type (an
-- initial group's: its members' types),
-- the super administrators, the source job's access, whether the user may edit it and whether it expired, the
-- initial target and the source job's targets (guid, host, -, name, type, time zone, agent), the metadata of
-- each (job type, target type) pair given (IN OUT: each task's parameters and credentials, the target properties
-- and parameters it needs, whether it needs targets), the library job's name, the notification schedule, the
-- job's status, whether it is a library job and whether the user may view each of its targets.
do $do$ begin
  if to_regtype('mgmt_job_target_property') is null then
    create type mgmt_job_target_property as (property_name varchar(64), property_nlsid varchar(64), property_default varchar(256));
  end if;
  if to_regtype('mgmt_param_cred_tgt_met') is null then
    create type mgmt_param_cred_tgt_met as (job_type varchar(32), target_type varchar(64), param_metadata mgmt_job_parameter_metadata,
      cred_metadata mgmt_job_credential_record, target_properties mgmt_job_target_property[], required_params text[],
      targets_required numeric);
  end if;
end $do$;
create or replace function mgmt_job_ui.task_metadata(p_job_type text, p_target_type text) returns mgmt_param_cred_tgt_met
  language sql stable as $$
  select row(p_job_type, p_target_type,
             row(null, (select row(p_job_type, u.uri, u.class, u.help_topic, u.task_help_topic, u.show_target_properties)::mgmt_job_param_uri_info
                          from mgmt_job_type_param_uri_info u where u.job_type_id = mv.job_type_id limit 1),
                 (select coalesce(array_agg(row(p_job_type, i.parameter_name, i.show_in_create, i.show_in_results, i.label_nlsid,
                   i.label_default, i.hint_nlsid, i.hint_default, i.display_mode, i.num_lines, i.default_text, i.default_nlsid,
                   i.param_order, null, i.parameter_required, i.parameter_encrypted)::mgmt_job_param_display_info order by i.param_order), '{}')
                from mgmt_job_type_param_dsply_info i where i.job_type_id = mv.job_type_id))::mgmt_job_parameter_metadata,
             mgmt_job_ui.cred_metadata(p_target_type), '{}'::mgmt_job_target_property[],
             (select coalesce(array_agg(i.parameter_name::text order by i.param_order), '{}') from mgmt_job_type_param_dsply_info i
               where i.job_type_id = mv.job_type_id and i.parameter_required = 1),
             case when coalesce(ti.job_type_category, 0) = 0 then 1 else 0 end)::mgmt_param_cred_tgt_met
    from (select p_job_type as job_type) x
    left join mgmt_job_type_max_versions mv on mv.job_type = x.job_type
    left join mgmt_job_type_info ti on ti.job_type_id = mv.job_type_id
   order by mv.major_version desc nulls last limit 1 $$;
create or replace function mgmt_job_ui.get_multitask_job_info(p_source_job_id text, p_action numeric, p_ca_target_type text,
  p_targets mgmt_job_target_record[], p_initial_target_type text, p_initial_target text, p_initial_member_type text,
  out p_default_target_type text, out p_target_types text[], out p_cluster_types text[], out p_group_types text[],
  out p_job_types text[], out p_type_job_types text[], out p_super_users text[], out p_access refcursor, out p_editable numeric,
  out p_expired numeric, out p_initial_targets refcursor, out p_job_targets refcursor, inout p_metadata mgmt_param_cred_tgt_met[],
  out p_library_name text, out p_notif_schedule mgmt_job_notif_email_sch_info, out p_job_status numeric, out p_ctx_type numeric,
  out p_view_on_targets numeric) language plpgsql as $$
declare
  src bytea := hextoraw(nullif(trim(coalesce(p_source_job_id, '')), ''));
  j record;
begin
  select * into j from mgmt_job where job_id = src;
  p_default_target_type := coalesce(p_ca_target_type, p_initial_member_type,
    (select min(t.target_type) from mgmt_targets g, mgmt_targets t where g.target_name = p_initial_target and g.target_type = p_initial_target_type
        and g.is_group = 1 and t.target_guid in (select em_groups_ui.members(g.target_name, g.target_type))
        and t.target_type in (select s.single_target_type from mgmt_job_single_target_types s join mgmt_job_type_display_info di
                               on di.job_type_id = s.job_type_id where di.use_default_create_ui = 1)), p_initial_target_type, j.target_type,
    (select min(e.nested_job_target_type) from mgmt_job_type_max_versions mv join mgmt_job_single_target_types s on s.job_type_id = mv.job_type_id
       join mgmt_job_execplan e on e.job_type_id = mv.job_type_id and e.nested_job_target_type = s.single_target_type where mv.job_type = j.job_type));
  p_job_types := (select coalesce(array_agg(distinct mv.job_type::text), '{}') from mgmt_job_type_max_versions mv
                    join mgmt_job_type_display_info di on di.job_type_id = mv.job_type_id where di.use_default_create_ui = 1);
  p_target_types := (select coalesce(array_agg(distinct s.single_target_type::text), '{}') from mgmt_job_single_target_types s
                       join mgmt_job_type_max_versions mv on mv.job_type_id = s.job_type_id where mv.job_type = any(p_job_types));
  p_type_job_types := (select coalesce(array_agg(distinct mv.job_type::text), '{}') from mgmt_job_single_target_types s
                         join mgmt_job_type_max_versions mv on mv.job_type_id = s.job_type_id
                        where mv.job_type = any(p_job_types) and (s.single_target_type = p_default_target_type
                          or s.single_target_type in (select t.target_type from mgmt_targets t
                                                       where t.target_guid in (select em_groups_ui.members(p_initial_target, p_initial_target_type)))));
  p_cluster_types := mgmt_job_ui.composite_types(p_default_target_type, 0);
  p_group_types := mgmt_job_ui.composite_types(p_default_target_type, 1);
  p_super_users := (select array_agg(user_name::text order by user_name) from mgmt_created_users where super_user = 1);
  open p_access for select g.grantee, g.priv_name, case when exists (select 1 from mgmt_created_users u where u.user_name = g.grantee)
      then 'USER' else 'ROLE' end from mgmt_priv_grants g where g.guid = src;
  p_editable := case when src is null or j.job_owner = mgmt_user.get_current_em_user()
                       or exists (select 1 from mgmt_created_users u where u.user_name = mgmt_user.get_current_em_user() and u.super_user = 1)
                     then 1 else 0 end;
  p_expired := case when j.job_status = 4 then 1 else 0 end;
  open p_initial_targets for select rawtohex(t.target_guid), t.host_name, coalesce(t.display_name, t.target_name), t.target_name,
      t.target_type, t.timezone_region, t.emd_url from mgmt_targets t
    where t.target_name = p_initial_target and t.target_type = p_initial_target_type;
  open p_job_targets for select * from mgmt_job_ui.job_targets_rows(src);
  p_metadata := (select coalesce(array_agg(mgmt_job_ui.task_metadata(m.job_type, m.target_type)), '{}') from unnest(coalesce(p_metadata, '{}')) m);
  p_library_name := j.job_name;
  p_job_status := coalesce(j.job_status, 0);
  p_ctx_type := coalesce(j.is_library, 0);
  p_notif_schedule := mgmt_job_ui.notif_schedule(src);
  p_view_on_targets := case when exists (select 1 from mgmt_job_target jt join mgmt_targets t on t.target_guid = jt.target_guid
                                          where jt.job_id = src and mgmt_user.has_priv(mgmt_user.get_current_em_user(), 'VIEW_TARGET',
                                                t.target_name, t.target_type) = 0) then 0 else 1 end;
end $$;
-- The metadata of the (job type, target type) pairs of a multi-task job's tasks (IN OUT).
create or replace function mgmt_job_ui.get_tasks_metadata(inout p_metadata mgmt_param_cred_tgt_met[]) language sql stable as $$
  select coalesce(array_agg(mgmt_job_ui.task_metadata(m.job_type, m.target_type)), '{}') from unnest(coalesce(p_metadata, '{}')) m $$;
-- A task of a multi-task job (the task pages, MGMT_JOB_UI.get_single_exec_task_info): its job type, its target
-- type (IN OUT: blank, the job type's default), its targets; out: the target types of clusters and groups, the
-- job type's target types, the targets (guid, host, -, name, type, time zone, agent) and the task's metadata
-- (IN OUT, as get_tasks_metadata, on the target type found where one asks for none; none given: that of the job type on
-- the target type).
create or replace function mgmt_job_ui.get_single_exec_task_info(p_job_type text, inout p_target_type text,
  p_targets mgmt_job_target_record[], out p_cluster_types text[], out p_group_types text[], out p_target_types text[],
  out p_job_targets refcursor, inout p_metadata mgmt_param_cred_tgt_met[]) language plpgsql as $$
begin
  p_target_types := (select coalesce(array_agg(s.single_target_type::text order by s.single_target_type), '{}')
                       from mgmt_job_single_target_types s join mgmt_job_type_max_versions mv on mv.job_type_id = s.job_type_id
                      where mv.job_type = p_job_type);
  p_target_type := coalesce(nullif(trim(coalesce(p_target_type, '')), ''),
                            (select ti.default_target_type from mgmt_job_type_info ti where ti.job_type = p_job_type
                              and ti.default_target_type is not null limit 1), p_target_types[1]);
  p_cluster_types := mgmt_job_ui.composite_types(p_target_type, 0);
  p_group_types := mgmt_job_ui.composite_types(p_target_type, 1);
  open p_job_targets for select rawtohex(t.target_guid), t.host_name, coalesce(t.display_name, t.target_name), t.target_name,
      t.target_type, t.timezone_region, t.emd_url
    from unnest(coalesce(p_targets, '{}')) x join mgmt_targets t on t.target_name = x.target_name and t.target_type = x.target_type;
  p_metadata := case when cardinality(coalesce(p_metadata, '{}')) = 0 then array[mgmt_job_ui.task_metadata(p_job_type, p_target_type)]
                     else (select array_agg(mgmt_job_ui.task_metadata(m.job_type, coalesce(nullif(trim(m.target_type), ''), p_target_type)))
                             from unnest(p_metadata) m) end;
end $$;
-- A job type registered for some target types (a multi-task job's, as submitted) runs on the clusters of those types
-- too (MGMT_JOB_ENGINE.insert_cluster_target_types): the types of the targets, not groups, whose members are of them.
alter table mgmt_target_types add column if not exists is_group int;
create schema if not exists mgmt_job_engine;
do $do$ begin
  if to_regproc('mgmt_job_engine.insert_cluster_target_types') is null then
    create procedure mgmt_job_engine.insert_cluster_target_types(p_job_type_id bytea) language sql as $f$
      insert into mgmt_job_single_target_types (job_type_id, single_target_type)
        select distinct p_job_type_id, m.composite_target_type from mgmt_target_memberships m
         where m.member_target_type in (select single_target_type from mgmt_job_single_target_types where job_type_id = p_job_type_id)
           and not exists (select 1 from mgmt_target_types tt where tt.target_type = m.composite_target_type and coalesce(tt.is_group, 0) = 1)
           and m.composite_target_type not in (select single_target_type from mgmt_job_single_target_types where job_type_id = p_job_type_id) $f$;
  end if;
end $do$;
-- Whether a job type runs on one target at a time (MGMT_JOB_ENGINE.is_single_target_job_type: 1, else 0), at its latest
-- version.
do $do$ begin
  if to_regproc('mgmt_job_engine.is_single_target_job_type') is null then
    create function mgmt_job_engine.is_single_target_job_type(p_job_type text, out p_single numeric) language sql stable as $f$
      select coalesce((select ti.single_target from mgmt_job_type_info ti where ti.job_type = p_job_type
                        order by ti.major_version desc nulls last limit 1), 0)::numeric $f$;
  end if;
end $do$;
-- The targets of a task (a nested job, by its tag) of a multi-task job whose tasks have targets of their own
-- (MGMT_JOB_ENGINE.get_nested_job_targets, reading a saved job back): those its job type's registration kept for the
-- task (extract_nested_job_targets, repository-tools.sql), names and types in the same order.
create table if not exists mgmt_nested_job_targets (job_type_id bytea, step_name varchar(64), step_type int,
  target_name varchar(256), target_type varchar(64));
do $do$ begin
  if to_regproc('mgmt_job_engine.get_nested_job_targets') is null then
    create function mgmt_job_engine.get_nested_job_targets(p_job_id text, p_job_name text, p_job_owner text, p_job_type text,
      p_tag text, out p_names text[], out p_types text[]) language sql stable as $f$
      select coalesce(array_agg(n.target_name::text order by n.target_type, n.target_name), '{}'),
             coalesce(array_agg(n.target_type::text order by n.target_type, n.target_name), '{}')
        from mgmt_nested_job_targets n join mgmt_job_type_max_versions mv on mv.job_type_id = n.job_type_id
       where mv.job_type = p_job_type and n.step_name = p_tag and n.step_type = 7 $f$;
  end if;
end $do$;
-- The target type of a multi-task job changed (change_multitask_target_type): the job types (of the default creation
-- pages) a task may be of on that type, the target types of clusters and groups.
create or replace function mgmt_job_ui.change_multitask_target_type(p_target_type text, out p_job_types text[],
  out p_cluster_types text[], out p_group_types text[]) language sql stable as $$
  select (select coalesce(array_agg(distinct mv.job_type::text), '{}') from mgmt_job_single_target_types s
            join mgmt_job_type_max_versions mv on mv.job_type_id = s.job_type_id
            join mgmt_job_type_display_info di on di.job_type_id = mv.job_type_id
           where di.use_default_create_ui = 1 and s.single_target_type = p_target_type),
         mgmt_job_ui.composite_types(p_target_type, 0), mgmt_job_ui.composite_types(p_target_type, 1) $$;
-- A task's target type changed (get_meta_group_cluster_info): the task's metadata on the new type (when asked:
-- fetch 1), the target types of clusters and groups.
create or replace function mgmt_job_ui.get_meta_group_cluster_info(p_job_type text, p_target_type text, p_fetch numeric,
  out p_metadata mgmt_param_cred_tgt_met[], out p_cluster_types text[], out p_group_types text[]) language sql stable as $$
  select case when p_fetch = 1 then array[mgmt_job_ui.task_metadata(p_job_type, p_target_type)] end,
         mgmt_job_ui.composite_types(p_target_type, 0), mgmt_job_ui.composite_types(p_target_type, 1) $$;

-- A metric column's details as the mobile pages ask for them (emd_mntr.get_metric_details without the custom
-- period, the corrective action severity and the target's load times): those of the metric details the metrics
-- area makes, over the page's period.
create schema if not exists emd_mntr;
do $do$ begin
  if to_regprocedure('emd_mntr.get_metric_details(text,text,text,text,text,text)') is null then
    create function emd_mntr.get_metric_details(p_target_name text, p_target_type text, p_metric_name text, p_metric_column text,
      p_key_value text, p_page_type text, out latest_value text, out latest_time timestamp, out warning_threshold text,
      out critical_threshold text, out num_occurences text, out has_priv numeric, out metric_info refcursor, out comp_key refcursor,
      out numeric_stats refcursor, out string_values refcursor, out alert_history refcursor, out current_alert refcursor)
      language plpgsql as $f$
    declare
      d record;
    begin
      d := emd_mntr.get_metric_details(p_target_name, p_target_type, p_metric_name, p_metric_column, p_key_value, p_page_type,
                                       null::text, null::text);
      latest_value := d.latest_value; latest_time := d.latest_time; warning_threshold := d.warning_threshold;
      critical_threshold := d.critical_threshold; num_occurences := d.num_occurences; has_priv := d.has_priv;
      metric_info := d.metric_info; comp_key := d.comp_key; numeric_stats := d.numeric_stats; string_values := d.string_values;
      alert_history := d.alert_history; current_alert := d.current_alert;
    end $f$;
  end if;
end $do$;

-- A metric column's values key by key (the metric column pages, mobile and not: MetricColumnDataObject*,
-- ColumnHistoryBaseDB), unless the metrics area makes them: whether the user may clear alerts and whether the metric
-- keeps alert state; each key's thresholds and current severity (its GUID and time); over a period (as emd_mntr.period_start), the keys
-- (their parts), each key's average, minimum, maximum, last value, severity and its GUID and the last value's time (a
-- number metric) or last value, its time, severity, its GUID and time (a string metric), the thresholds and the target's
-- load times.
do $do$ begin
  if to_regprocedure('emd_mntr.get_key_value_current_details(text,text,text,text)') is null then
    create function emd_mntr.get_key_value_current_details(p_target_name text, p_target_type text, p_metric_name text,
      p_metric_column text, out has_priv numeric, out statefull numeric, out thresholds refcursor, out current_severity refcursor)
      language plpgsql as $f$
    declare
      g bytea := mgmt_target.get_target_guid(p_target_name, p_target_type);
      mg bytea := (select m.metric_guid from mgmt_target_metrics m where m.target_guid = g and m.metric_name = p_metric_name
                      and m.metric_column = p_metric_column limit 1);
    begin
      has_priv := mgmt_user.has_priv(mgmt_user.get_current_em_user(), 'OPERATOR_TARGET', p_target_name, p_target_type);
      statefull := coalesce((select m.statefull from mgmt_metrics m where m.metric_guid = mg limit 1), 1);
      open thresholds for select th.key_value, th.warning_threshold, th.critical_threshold, th.critical_operator
        from mgmt_metric_thresholds th where th.target_guid = g and th.metric_guid = mg order by th.key_value;
      open current_severity for select s.key_value, s.severity_code, s.severity_guid, s.collection_timestamp as sev_timestamp
        from mgmt_current_severity s where s.target_guid = g and s.metric_guid = mg;
    end $f$;
  end if;
  if to_regprocedure('emd_mntr.get_key_value_avg_details(text,text,text,text,text)') is null then
    create function emd_mntr.get_key_value_avg_details(p_target_name text, p_target_type text, p_metric_name text,
      p_metric_column text, p_page_type text, out has_priv numeric, out statefull numeric, out key_values refcursor,
      out key_value_stats refcursor, out thresholds refcursor, out target_info refcursor) language plpgsql as $f$
    declare
      g bytea := mgmt_target.get_target_guid(p_target_name, p_target_type);
      m record;
      t0 timestamp := emd_mntr.period_start(p_page_type, null);
      t1 timestamp := emd_mntr.period_end(p_page_type, null);
    begin
      select x.metric_guid, x.metric_type, x.statefull into m from mgmt_target_metrics x
       where x.target_guid = g and x.metric_name = p_metric_name and x.metric_column = p_metric_column limit 1;
      has_priv := mgmt_user.has_priv(mgmt_user.get_current_em_user(), 'OPERATOR_TARGET', p_target_name, p_target_type);
      statefull := coalesce(m.statefull, 1);
      open key_values for select emd_mntr.key_text(k.composite_key) as composite_key, k.key_part1_value, k.key_part2_value,
          k.key_part3_value, k.key_part4_value, k.key_part5_value
        from mgmt_metrics_composite_keys k where k.target_guid = g;
      if m.metric_type = 0 then
        open key_value_stats for select r.key_value, round(avg(r.value), 2) as value_average, min(r.value) as value_minimum,
            max(r.value) as value_maximum, (array_agg(r.value order by r.collection_timestamp desc))[1] as value_last,
            s.severity_code, s.severity_guid, max(r.collection_timestamp) as last_collection
          from mgmt_metrics_raw r left join lateral (select s.severity_code, s.severity_guid from mgmt_current_severity s
              where s.target_guid = g and s.metric_guid = m.metric_guid and s.key_value = r.key_value limit 1) s on true
         where r.target_guid = g and r.metric_guid = m.metric_guid and r.value is not null
           and r.collection_timestamp between t0 and t1 group by r.key_value, s.severity_code, s.severity_guid order by r.key_value;
      else
        open key_value_stats for select c.key_value, c.string_value, c.collection_timestamp, s.severity_code, s.severity_guid,
            s.collection_timestamp as last_alert
          from mgmt_current_metrics c left join lateral (select s.severity_code, s.severity_guid, s.collection_timestamp
              from mgmt_current_severity s where s.target_guid = g and s.metric_guid = m.metric_guid and s.key_value = c.key_value
             limit 1) s on true
         where c.target_guid = g and c.metric_guid = m.metric_guid order by c.key_value;
      end if;
      open thresholds for select th.key_value, th.warning_threshold, th.critical_threshold, th.critical_operator
        from mgmt_metric_thresholds th where th.target_guid = g and th.metric_guid = m.metric_guid order by th.key_value;
      open target_info for select load_timestamp, last_load_time, timezone_region from mgmt_targets where target_guid = g;
    end $f$;
  end if;
end $do$;

-- A target's availability over a period (MGMT_AVAIL.get_avail_overview_details: the mobile and the console's
-- availability pages): the period (the dates given, else the days back from now), its states (runs of the same
-- Response/Status value collected: 0 down, 1 up, 2 error, 3 agent down, 4 metric error, 5 blackout, 6 pending; the
-- last one open), the time in each state (days), how often and how long it was down, the availability (% of the
-- time covered, its status known and not blacked out, that it was up; none covered: -1), its current status (its
-- current availability's; none: pending) and since when, the target's last load and time
-- zone, its availability alerts (from its own collected states: none a rollup's, is_rbk 0) and its outages (the states
-- other than up, minutes). A target without such values, a service, has the periods kept for it as its states
-- (mgmt_availability's, then its current one, from the period's start).
create schema if not exists mgmt_avail;
create table if not exists mgmt_availability (target_guid bytea, start_collection_timestamp timestamp,
  end_collection_timestamp timestamp, availability_status int);
create or replace function mgmt_avail.availability_states(p_guid bytea, p_type text, p_t0 timestamp, p_t1 timestamp)
  returns table (current_status int, start_timestamp timestamp, end_timestamp timestamp, duration numeric) language sql stable as $$
  with v as (select r.collection_timestamp as t, r.value::int as s from mgmt_metrics_raw r
              where r.target_guid = p_guid and r.metric_guid = mgmt_metric.generate_metric_guid(p_type, 'Response', 'Status')
                and r.key_value = ' ' and r.collection_timestamp between p_t0 and p_t1),
       c as (select t, s, sum(case when s is distinct from p then 1 else 0 end) over (order by t) as run
               from (select t, s, lag(s) over (order by t) as p from v) x),
       runs as (select min(s) as s, min(t) as st from c group by run
                union all
                select p.s, greatest(p.st, p_t0) from (select availability_status s, start_collection_timestamp st, end_collection_timestamp e
                    from mgmt_availability where target_guid = p_guid union all select current_status, start_collection_timestamp, null
                    from mgmt_current_availability where target_guid = p_guid) p
                 where coalesce(p.e, p_t1) > p_t0 and coalesce(p.st, p_t0) < p_t1 and not exists (select 1 from mgmt_metrics_raw r
                   where r.target_guid = p_guid and r.metric_guid = mgmt_metric.generate_metric_guid(p_type, 'Response', 'Status')))
  select s, st, lead(st) over (order by st), extract(epoch from coalesce(lead(st) over (order by st), p_t1) - st)::numeric
    from runs order by st $$;
do $do$ begin
  if to_regprocedure('mgmt_avail.get_avail_overview_details(text,text,date,date,integer,integer)') is null then
    create function mgmt_avail.get_avail_overview_details(p_target_name text, p_target_type text, p_start date, p_end date,
      p_days int, p_view int, out p_agent_view_priv numeric, out p_avail_pct numeric, out p_formula numeric, out p_status int,
      out p_status_since timestamp, out p_start_time timestamp, out p_end_time timestamp, out p_start_marker timestamp,
      out p_end_marker timestamp, out p_summary refcursor, out p_states refcursor, out p_alerts refcursor, out p_outages refcursor)
      language plpgsql as $f$
    declare
      g bytea := mgmt_target.get_target_guid(p_target_name, p_target_type);
      covered numeric;
    begin
      if g is null then
        raise exception 'ORA-20202: Target %:% does not exist', p_target_name, p_target_type;
      end if;
      p_end_time := coalesce(p_end::timestamp, localtimestamp);
      p_start_time := coalesce(p_start::timestamp, p_end_time - make_interval(days => coalesce(p_days, 1)));
      p_start_marker := p_start_time;
      p_end_marker := p_end_time;
      p_agent_view_priv := 1;
      p_formula := 0;
      p_status := coalesce((select a.current_status from mgmt_current_availability a where a.target_guid = g), 6);
      p_status_since := (select max(s.start_timestamp) from mgmt_avail.availability_states(g, p_target_type, p_start_time, p_end_time) s);
      covered := (select sum(s.duration) from mgmt_avail.availability_states(g, p_target_type, p_start_time, p_end_time) s
                   where s.current_status not in (5, 6));
      p_avail_pct := case when coalesce(covered, 0) = 0 then -1
                          else round(100 * (select coalesce(sum(s.duration), 0) from mgmt_avail.availability_states(g, p_target_type,
                                 p_start_time, p_end_time) s where s.current_status = 1) / covered, 2) end;
      open p_summary for select sum(s.duration) filter (where s.current_status = 1) / 86400 as up_time,
          sum(s.duration) filter (where s.current_status = 0) / 86400 as total_downtime,
          sum(s.duration) filter (where s.current_status = 2) / 86400 as total_error_time,
          sum(s.duration) filter (where s.current_status = 4) / 86400 as total_unmonitored_time,
          sum(s.duration) filter (where s.current_status = 3) / 86400 as total_unreachable_time,
          sum(s.duration) filter (where s.current_status = 5) / 86400 as total_blackout_time,
          sum(s.duration) filter (where s.current_status = 6) / 86400 as total_unknown_time,
          count(*) filter (where s.current_status = 0) as times_down,
          avg(s.duration) filter (where s.current_status = 0) / 86400 as avg_repair_time,
          max(s.duration) filter (where s.current_status = 0) / 86400 as longest_downtime,
          (select t.last_load_time from mgmt_targets t where t.target_guid = g) as last_load_time,
          (select t.timezone_region from mgmt_targets t where t.target_guid = g) as timezone_region
        from mgmt_avail.availability_states(g, p_target_type, p_start_time, p_end_time) s;
      open p_states for select * from mgmt_avail.availability_states(g, p_target_type, p_start_time, p_end_time);
      open p_alerts for select rawtohex(s.severity_guid) as severity_guid, s.severity_code, s.collection_timestamp as collection_timestamp_date,
          (select a.user_name from mgmt_severity_annotation a where a.severity_guid = s.severity_guid
            order by a.collection_timestamp desc limit 1) as user_name, s.message, s.message_nlsid, s.message_params,
          (select count(*) from mgmt_severity_annotation a where a.severity_guid = s.severity_guid)::int as annotation_count,
          p_target_name as target_name, p_target_type as target_type, 0 as is_rbk
        from mgmt_severity s where s.target_guid = g and s.metric_guid = mgmt_metric.generate_metric_guid(p_target_type, 'Response', 'Status')
         and s.collection_timestamp between p_start_time and p_end_time order by s.collection_timestamp desc;
      open p_outages for select s.start_timestamp as start_timestamp_date, coalesce(s.end_timestamp, p_end_time) as end_timestamp_date,
          case when s.end_timestamp is null then 'TRUE' else 'FALSE' end as is_open, round(s.duration / 60)::int as duration,
          s.current_status as outage_type
        from mgmt_avail.availability_states(g, p_target_type, p_start_time, p_end_time) s where s.current_status <> 1
       order by s.start_timestamp desc;
    end $f$;
  end if;
end $do$;
