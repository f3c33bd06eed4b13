-- The repository as the command-line tools of oracle/sysman use it (loaded after
-- repository-postgresql.sql, with the other area files, in any order): the tables, columns and
-- package functions their SQL needs that the base schema lacks.

-- EmKeyUtil -config -remove_from_repos / -copy_to_repos: the em key leaves the repository (only a
-- verifier, its SHA-256, stays) and comes back from the key file. While it is out, startupSync
-- finds no key (ORA-20248) and setTimeCoff checks a key against the verifier (ORA-20249).
alter table mgmt_emcrypto_seed add column if not exists key_verifier bytea;
create or replace function mgmt_time_sync.locktimecoff() returns void language sql as $$
  update mgmt_emcrypto_seed set key_verifier = sha256(key_value), key_value = null
   where key_tag = 'EMKEY' and key_value is not null $$;
create or replace function mgmt_time_sync.unlocktimecoff(p_key text) returns void language plpgsql as $$
begin
  perform mgmt_time_sync.settimecoff(p_key);
  update mgmt_emcrypto_seed set key_value = decode(p_key, 'hex'), key_verifier = null
   where key_tag = 'EMKEY' and key_value is null;
end $$;

-- PingSimulator: the hosts it adds as targets, with the agent that monitors them, and their
-- Response metric.
alter table mgmt_targets add column if not exists load_timestamp timestamp;
alter table mgmt_targets add column if not exists timezone_delta int;
alter table mgmt_targets add column if not exists type_display_name varchar(128);
alter table mgmt_targets add column if not exists service_type varchar(64);
alter table mgmt_targets add column if not exists emd_url varchar(1024);
alter table mgmt_targets add column if not exists last_load_time timestamp;
create table if not exists mgmt_metrics (target_type varchar(64), metric_name varchar(64));
alter table mgmt_metrics add column if not exists metric_type int;
alter table mgmt_metrics add column if not exists metric_guid bytea;
alter table mgmt_metrics add column if not exists metric_column varchar(64);
alter table mgmt_metrics add column if not exists key_column varchar(64);
alter table mgmt_metrics add column if not exists description varchar(128);
alter table mgmt_metrics add column if not exists unit varchar(32);
alter table mgmt_metrics add column if not exists short_name varchar(40);
alter table mgmt_metrics add column if not exists is_for_summary int;

-- SqlMetricEvaluator: a database's top SQL statements with their plans as collected (mgmt_sql_summary,
-- mgmt_sql_plan), and the factors of the problems the evaluation finds in them (mgmt_sql_evaluation: the base).
create table if not exists mgmt_sql_summary (target_guid bytea, collection_timestamp timestamp, snap_id numeric);
alter table mgmt_sql_summary add column if not exists address varchar(16), add column if not exists hash_value numeric,
  add column if not exists sql_text varchar(1000), add column if not exists plan_hash_value numeric,
  add column if not exists sharable_mem numeric, add column if not exists executions numeric,
  add column if not exists parse_calls numeric, add column if not exists version_count numeric,
  add column if not exists disk_reads numeric, add column if not exists buffer_gets numeric,
  add column if not exists rows_processed numeric, add column if not exists sorts numeric,
  add column if not exists application varchar(64), add column if not exists module varchar(64),
  add column if not exists parsing_user varchar(64), add column if not exists piece numeric;
create table if not exists mgmt_sql_plan (target_guid bytea, collection_timestamp timestamp, snap_id numeric);
alter table mgmt_sql_plan add column if not exists address varchar(16), add column if not exists hash_value numeric,
  add column if not exists plan_hash_value numeric, add column if not exists id numeric,
  add column if not exists parent_id numeric, add column if not exists operation varchar(64),
  add column if not exists options varchar(64), add column if not exists cost numeric,
  add column if not exists cardinality numeric, add column if not exists bytes numeric,
  add column if not exists object_owner varchar(64), add column if not exists object_name varchar(64),
  add column if not exists optimizer varchar(64), add column if not exists position numeric;
create table if not exists mgmt_sqlproblem_factors (target_guid bytea, eval_timestamp timestamp);
alter table mgmt_sqlproblem_factors add column if not exists address varchar(16), add column if not exists hash_value numeric,
  add column if not exists plan_hash_value numeric, add column if not exists reason_code numeric,
  add column if not exists attribute varchar(64), add column if not exists importance varchar(16),
  add column if not exists confidence varchar(16);
create table if not exists mgmt_planproblem_factors (target_guid bytea, eval_timestamp timestamp);
alter table mgmt_planproblem_factors add column if not exists address varchar(16), add column if not exists hash_value numeric,
  add column if not exists plan_hash_value numeric, add column if not exists id numeric,
  add column if not exists reason_code numeric, add column if not exists attribute varchar(64),
  add column if not exists importance varchar(16), add column if not exists confidence varchar(16);

-- UpdateARUTables, ARUTable: the support site's reference data (products, releases, platforms, languages,
-- their maps, installer components) and its advisories with their bugs and available patches (each patch's
-- platforms, the bugs it fixes, and the installer components each fix applies to), as the configuration
-- area's file has them; the EM names mapped onto ARU ids (mgmt_ecm_aru_map).
create table if not exists mgmt_aru_products (product_id int primary key);
alter table mgmt_aru_products add column if not exists product_name varchar(128), add column if not exists em_target_type varchar(64);
create table if not exists mgmt_aru_releases (release_id int primary key);
alter table mgmt_aru_releases add column if not exists release_name varchar(64);
create table if not exists mgmt_aru_platforms (platform_id int primary key);
alter table mgmt_aru_platforms add column if not exists platform_name varchar(128), add column if not exists em_os_name varchar(128),
  add column if not exists em_os_bitlength varchar(16);
create table if not exists mgmt_aru_languages (language_id int primary key);
alter table mgmt_aru_languages add column if not exists nls_language varchar(64);
create table if not exists mgmt_aru_product_release_map (product_id int, release_id int);
create table if not exists mgmt_aru_family_product_map (family_id int, product_id int);
create table if not exists mgmt_aru_oui_components (component_id int);
alter table mgmt_aru_oui_components add column if not exists component_name varchar(128), add column if not exists component_release varchar(64);
create table if not exists mgmt_bug_advisory (advisory_name varchar(128));
alter table mgmt_bug_advisory add column if not exists url varchar(256), add column if not exists impact varchar(128),
  add column if not exists abstract varchar(1024), add column if not exists release_date timestamp,
  add column if not exists severity varchar(64);
create table if not exists mgmt_bug_advisory_bug (bug_number int, advisory_name varchar(128));
create table if not exists mgmt_bug_available_patch (ap_guid bytea primary key);
alter table mgmt_bug_available_patch add column if not exists patch_id int, add column if not exists product_id int,
  add column if not exists release_id int, add column if not exists language_id int, add column if not exists patch_type varchar(64);
create table if not exists mgmt_bug_patch_platform (ap_guid bytea, platform_id int);
alter table mgmt_bug_patch_platform add column if not exists patch_guid bytea default uuid_send(gen_random_uuid());
create table if not exists mgmt_bug_patch_fixes_bug (bug_number int, ap_guid bytea);
create table if not exists mgmt_bug_fix_applic_comp_list (component_list_guid bytea, bug_number int, ap_guid bytea);
create table if not exists mgmt_bug_fix_applicable_comp (component_list_guid bytea, oui_component_release_id int);
create table if not exists mgmt_bug_adv_home_patch (patch_guid bytea);
create table if not exists mgmt_ecm_aru_map (aru_id int, display_string varchar(128));
alter table mgmt_ecm_aru_map add column if not exists em_name varchar(128), add column if not exists em_bitlength varchar(16),
  add column if not exists category varchar(16);
-- The refresh's mutual exclusion: '0' when this session holds the lock (a session-level advisory lock).
create schema if not exists cpf_policy;
create or replace function cpf_policy.get_exclusive_lock() returns varchar language sql as $$
  select case when pg_try_advisory_lock(hashtext('cpf_policy')) then '0' else '1' end $$;
create or replace function cpf_policy.release_lock() returns int language sql as $$
  select case when pg_advisory_unlock(hashtext('cpf_policy')) then 0 else 1 end $$;
-- The critical patch policy's evaluation over the software homes' inventory belongs to the critical patch
-- pages' area; the tools only call it after a refresh.
create or replace function cpf_policy.run_cpf_policy_evaluation() returns void language sql as $$ select $$;
-- UpdateARUTables' connection to the support site: the repository's settings (mgmt_parameters: timeout,
-- retries, cache use, dump folder) and the HTTP proxies of each console host (mgmt_url_proxy; user and
-- password through the base's encrypt/decrypt).
create table if not exists mgmt_parameters (parameter_name varchar(128), parameter_value varchar(1024));
alter table mgmt_parameters add column if not exists parameter_comment varchar(1024);
create table if not exists mgmt_url_proxy (protocol varchar(16), host_name varchar(256), port_number int);
alter table mgmt_url_proxy add column if not exists local_host varchar(256), add column if not exists is_default varchar(3),
  add column if not exists dont_proxy_for varchar(1024), add column if not exists proxy_realm varchar(256),
  add column if not exists proxy_user varchar(256), add column if not exists proxy_password varchar(256);

-- JobTypeHandler -jdbc: a job type registered by its generated PL/SQL (run as a DO block): its versions
-- (mgmt_job_type_info), execution plan, nested jobs' targets and step parameters; the string collections
-- as text arrays with their constructors; the job engine's procedures the registration calls.
create table if not exists mgmt_job_type_info (job_type varchar(32));
alter table mgmt_job_type_info add column if not exists job_type_id bytea default uuid_send(gen_random_uuid()),
  add column if not exists version varchar(16), add column if not exists major_version int,
  add column if not exists minor_version1 int, add column if not exists minor_version2 int,
  add column if not exists job_type_category int, add column if not exists all_target_types int,
  add column if not exists agent_bound int, add column if not exists single_target int,
  add column if not exists suspend_on_nocreds int, add column if not exists default_target_type varchar(64),
  add column if not exists restartable int, add column if not exists editable int, add column if not exists suspendable int,
  add column if not exists trusted int, add column if not exists job_type_nlsid varchar(64),
  add column if not exists job_type_default varchar(128), add column if not exists create_text_nlsid varchar(64),
  add column if not exists create_text_default varchar(1000), add column if not exists delete_text_nlsid varchar(64),
  add column if not exists delete_text_default varchar(1000);
create table if not exists mgmt_job_execplan (job_type_id bytea, step_name varchar(64), step_type int);
alter table mgmt_job_execplan add column if not exists nested_job_type varchar(32),
  add column if not exists nested_job_target_type varchar(64), add column if not exists incoming_edge_type int,
  add column if not exists origin_step_name varchar(64), add column if not exists origin_step_type int,
  add column if not exists switch_var_name varchar(64), add column if not exists switch_var_index int,
  add column if not exists switch_case_val varchar(256), add column if not exists iterate_param varchar(64),
  add column if not exists iterate_param_filter varchar(256), add column if not exists num_children int,
  add column if not exists stepset_name varchar(64), add column if not exists stepset_status int,
  add column if not exists command_name varchar(64), add column if not exists restart_mode int,
  add column if not exists all_params int, add column if not exists all_targets int,
  add column if not exists halt_on_failure int, add column if not exists step_nlsid varchar(64),
  add column if not exists step_default varchar(256), add column if not exists trusted int,
  add column if not exists flattened_targets int;
do $$ begin
  if to_regtype('smp_emd_string_array') is null then create domain smp_emd_string_array as text[]; end if;
  if to_regtype('mgmt_job_vector_params') is null then create domain mgmt_job_vector_params as text[]; end if;
end $$;
create or replace function smp_emd_string_array() returns smp_emd_string_array language sql as $$ select '{}'::smp_emd_string_array $$;
create or replace function smp_emd_string_array(variadic v text[]) returns smp_emd_string_array language sql as $$ select v::smp_emd_string_array $$;
create or replace function mgmt_job_vector_params() returns mgmt_job_vector_params language sql as $$ select '{}'::mgmt_job_vector_params $$;
create or replace function mgmt_job_vector_params(variadic v text[]) returns mgmt_job_vector_params language sql as $$ select v::mgmt_job_vector_params $$;
create table if not exists mgmt_job_step_params (job_type_id bytea, step_name varchar(64), param_name varchar(64));
alter table mgmt_job_step_params add column if not exists param_name varchar(64),
  add column if not exists parameter_type int, add column if not exists encrypted int,
  add column if not exists scalar_value varchar(4000), add column if not exists vector_value mgmt_job_vector_params,
  add column if not exists value_of varchar(64);
create schema if not exists mgmt_job_engine;
-- the registration's mode: while it is on, a nested job over the agent can be flattened into its parent's plan
create or replace procedure mgmt_job_engine.fix_flatten_steps(p_on boolean) language sql as
  $$ select set_config('mgmt_job_engine.fix_flatten_steps', p_on::text, false) $$;
create or replace function mgmt_job_engine.is_nested_flatten_candidate(p_job_type_id bytea, p_nested_type text, p_all_targets boolean)
  returns boolean language sql as $$
  select coalesce(current_setting('mgmt_job_engine.fix_flatten_steps', true), 'false') = 'true'
     and exists (select 1 from mgmt_job_type_info where job_type = p_nested_type and agent_bound = 1) $$;
-- the latest version of a job type; one not registered yet is at 1.0.0, so that its first registration is 1.0.1
-- (OUT parameters of the columns' types: the registration's variables are declared so)
create or replace procedure mgmt_job_engine.get_max_versions(p_job_type text,
  out p_major mgmt_job_type_info.major_version%type, out p_minor1 mgmt_job_type_info.minor_version1%type,
  out p_minor2 mgmt_job_type_info.minor_version2%type, out p_job_type_id mgmt_job_type_info.job_type_id%type)
  language plpgsql as $$
begin
  select major_version, minor_version1, minor_version2, job_type_id into p_major, p_minor1, p_minor2, p_job_type_id
    from mgmt_job_type_info where job_type = p_job_type
   order by major_version::int desc, minor_version1::int desc, minor_version2::int desc limit 1;
  p_major := coalesce(p_major, '1');
  p_minor1 := coalesce(p_minor1, '0');
  p_minor2 := coalesce(p_minor2, '0');
end $$;
-- a job type names only job types that are registered
create or replace procedure mgmt_job_engine.validate_job_type(p_job_type text, p_commands smp_emd_string_array,
  p_nested smp_emd_string_array) language plpgsql as $$
declare
  missing text := (select string_agg(n, ', ') from unnest(p_nested) n where not exists (select 1 from mgmt_job_type_info where job_type = n));
begin
  if missing is not null then
    raise exception 'ORA-20413: Job type % uses job types that are not registered: %', p_job_type, missing;
  end if;
end $$;
create or replace procedure mgmt_job_engine.extract_nested_job_targets(p_job_type_id bytea, p_step_name text,
  p_names mgmt_job_vector_params, p_types mgmt_job_vector_params) language sql as $$
  insert into mgmt_nested_job_targets (job_type_id, step_name, step_type, target_name, target_type)
    select p_job_type_id, p_step_name, 7, n, t from unnest(p_names, p_types) as x(n, t) $$;
-- jobs name their type, not its version: nothing is left on the older versions to move
create or replace procedure mgmt_job_engine.reschedule_on_new_jobtype_ver(p_job_type_id bytea) language sql as $$ select $$;
create or replace procedure mgmt_job_engine.update_job_type_nls_info(p_job_type_id bytea, p_job_type text) language sql as $$
  update mgmt_job_type_info set job_type_nlsid = coalesce(job_type_nlsid, upper(p_job_type)),
         job_type_default = coalesce(job_type_default, p_job_type) where job_type_id = p_job_type_id $$;
-- a single-target type of all target types (targetTypes="all") runs on each target type that has host credentials
create or replace procedure mgmt_job_engine.insert_host_cred_target_types(p_job_type_id bytea) language sql as $$
  insert into mgmt_job_single_target_types (job_type_id, single_target_type)
    select distinct p_job_type_id, target_type from mgmt_credential_sets where credential_type_name = 'HostCreds' $$;
-- the procedures a type names for its executions suspended (1), resumed (2), stopped (3), deleted (4), its jobs deleted (5)
-- and retried (6)
create table if not exists mgmt_job_callbacks (job_type_id bytea, callback_type int, callback_proc varchar(128));
create or replace procedure mgmt_job_engine.add_job_callback(p_job_type_id bytea, p_type int, p_proc text) language sql as $$
  insert into mgmt_job_callbacks (job_type_id, callback_type, callback_proc) values (p_job_type_id, p_type, p_proc) $$;
-- a type's locks (its lockInfo: what its executions do when a lock is held, 1 suspend, 2 abort), each global (1) or on
-- targets (exclusive 2, named 3), exclusive (1) or shared, on the targets listed or those its parameters name; a named
-- lock is the same lock (its GUID) for every type that names it, an unnamed one a lock of its own
alter table mgmt_job_type_info add column if not exists lock_action int;
create table if not exists mgmt_job_lock_info (lock_guid bytea, job_type_id bytea, lock_index int, lock_name varchar(64),
  lock_type int, lock_mode int, target_names_param varchar(64), target_types_param varchar(64));
create table if not exists mgmt_job_lock_targets (lock_guid bytea, job_type_id bytea, target_name varchar(256),
  target_type varchar(64), target_index int);
create or replace function mgmt_job_engine.generate_lock_guid(p_name text, p_type int) returns bytea language sql volatile as $$
  select case when p_name is null then uuid_send(gen_random_uuid()) else decode(md5(p_type || ':' || p_name), 'hex') end $$;
-- the privileges a type's jobs need (its securityInfo): a system (2) or target (1) privilege, on the targets listed or
-- those its parameters name, checked when a job is submitted (apply_at_submission 1) or when it runs
create table if not exists mgmt_job_sec_info (job_type_id bytea, apply_at_submission int, privilege_name varchar(64),
  privilege_type int, target_names mgmt_job_vector_params, target_types mgmt_job_vector_params, target_names_param varchar(64),
  target_types_param varchar(64));
-- a type's parameter sources (mgmt_job_param_source) of each kind beside the user's and credentials': values given
-- inline or checked (a list of job parameters, as the vendor's records name their fields, and what a failed check
-- does), targets' properties, a procedure's results, values substituted and targets associated; such a list (as a null
-- one bound by its name) is taken where the repository's job parameter records are
do $$ begin
  if to_regtype('mgmt_job_param_value') is null then
    create type mgmt_job_param_value as (param_name varchar(64), param_type numeric, scalar_value varchar(4000),
      vector_value mgmt_job_vector_params);
    create cast (mgmt_job_param_value as mgmt_job_param_record) with inout as implicit;
  end if;
  if to_regtype('mgmt_job_param_list') is null then create domain mgmt_job_param_list as mgmt_job_param_value[]; end if;
end $$;
create or replace function mgmt_job_param_list() returns mgmt_job_param_list language sql as $$ select '{}'::mgmt_job_param_list $$;
create or replace function mgmt_job_param_record(p_name text, p_type numeric, p_scalar text, p_vector mgmt_job_vector_params)
  returns mgmt_job_param_value language sql as $$ select row(p_name, p_type, p_scalar, p_vector)::mgmt_job_param_value $$;
create table if not exists mgmt_job_value_params (source_id bytea, param_values mgmt_job_param_list, action varchar(16));
create table if not exists mgmt_job_prop_params (source_id bytea, property_names mgmt_job_vector_params,
  property_names_param varchar(64), target_names mgmt_job_vector_params, target_types mgmt_job_vector_params,
  target_names_param varchar(64), target_types_param varchar(64));
create table if not exists mgmt_job_sql_params (source_id bytea, vector_params mgmt_job_vector_params, out_proc varchar(128),
  out_param_type varchar(64));
create table if not exists mgmt_job_subst_params (source_id bytea, source_params mgmt_job_vector_params);
create table if not exists mgmt_job_assoc_params (source_id bytea, target_names_param varchar(64), target_types_param varchar(64),
  assoc_name varchar(64), src_target_name varchar(256), src_target_type varchar(64), assoc_target_type varchar(64));
alter table mgmt_job_cred_params add column if not exists base_cred_type_name varchar(64),
  add column if not exists base_cred_type_target_type varchar(64), add column if not exists base_cred_type_columns text[],
  add column if not exists credential_columns_param varchar(64), add column if not exists target_names text[],
  add column if not exists target_types text[], add column if not exists container_paths text[],
  add column if not exists target_names_param varchar(64), add column if not exists target_types_param varchar(64),
  add column if not exists container_paths_param varchar(64);

-- Migrate (the destination repository): groups (composite targets, is_group 1 as the console's own) and their members (flattened
-- into mgmt_flat_target_assoc, as the console's own groups' are, which the group pages read), a user's target
-- privileges, and preferred credentials (enterprise-wide per target type, or per target) with their
-- columns' values; the credential records as composite types. Records given as a collection of name/type
-- pairs (SMP_EMD_NVPAIR_ARRAY) come as a two-dimensional text array.
insert into mgmt_target_types (target_type, type_display_name, is_group) values ('composite', 'Group', 1) on conflict do nothing;
create table if not exists mgmt_target_memberships (composite_target_guid bytea, member_target_guid bytea);
alter table mgmt_target_memberships add column if not exists composite_target_name varchar(256),
  add column if not exists composite_target_type varchar(64), add column if not exists member_target_name varchar(256),
  add column if not exists member_target_type varchar(64);
create table if not exists mgmt_privs (priv_name varchar(64) primary key);
alter table mgmt_privs add column if not exists priv_type int default 0;
insert into mgmt_privs (priv_name, priv_type) values ('SUPER_USER', 0), ('VIEW_TARGET', 1), ('OPERATOR_TARGET', 1),
  ('FULL_TARGET', 1), ('MANAGE_TARGET_GROUP', 2) on conflict do nothing;
create table if not exists mgmt_priv_grants (grantee varchar(256), priv_name varchar(64));
alter table mgmt_priv_grants add column if not exists guid bytea default '\x00000000000000000000000000000000',
  add column if not exists grantee_is_role int default 0;
create schema if not exists mgmt_target;
create or replace function mgmt_target.modify_group(p_name text, p_type text, p_add text[], p_remove text[])
  returns void language plpgsql as $$
declare
  g bytea := (select target_guid from mgmt_targets where target_name = p_name and target_type = p_type);
  i int;
begin
  if g is null then
    raise exception 'ORA-20200: Group %:% does not exist', p_name, p_type;
  end if;
  for i in 1 .. coalesce(array_length(p_remove, 1), 0) loop
    delete from mgmt_target_memberships where composite_target_guid = g
       and member_target_name = p_remove[i][1] and member_target_type = p_remove[i][2];
  end loop;
  for i in 1 .. coalesce(array_length(p_add, 1), 0) loop
    insert into mgmt_target_memberships (composite_target_guid, member_target_guid, composite_target_name,
        composite_target_type, member_target_name, member_target_type)
      select g, t.target_guid, p_name, p_type, t.target_name, t.target_type from mgmt_targets t
       where t.target_name = p_add[i][1] and t.target_type = p_add[i][2]
         and not exists (select 1 from mgmt_target_memberships m where m.composite_target_guid = g
                           and m.member_target_guid = t.target_guid);
  end loop;
  perform em_groups_ui.refresh_flat(g);
end $$;
create or replace function mgmt_target.add_group(p_name text, p_type text, p_members text[]) returns void
  language plpgsql as $$
begin
  if exists (select 1 from mgmt_targets where target_name = p_name and target_type = p_type) then
    raise exception 'ORA-20201: Group %:% already exists', p_name, p_type;
  end if;
  insert into mgmt_targets (target_name, display_name, target_type, is_group) values (p_name, p_name, p_type, 1);
  perform mgmt_target.modify_group(p_name, p_type, p_members, null);
end $$;
create or replace function mgmt_user.grant_priv(p_user text, p_priv text, p_target_name text, p_target_type text,
  p_direct int) returns void language plpgsql as $$
declare
  g bytea := (select target_guid from mgmt_targets where target_name = p_target_name and target_type = p_target_type);
begin
  if g is null then
    raise exception 'ORA-20202: Target %:% does not exist', p_target_name, p_target_type;
  end if;
  insert into mgmt_priv_grants (grantee, priv_name, guid, grantee_is_role)
    select upper(p_user), p_priv, g, 0 where not exists (select 1 from mgmt_priv_grants
      where grantee = upper(p_user) and priv_name = p_priv and guid = g);
end $$;
do $$ begin
  if to_regtype('mgmt_cred_row_record') is null then
    create type mgmt_cred_row_record as (credential_set_column varchar(64), credential_value varchar(256));
  end if;
  if to_regtype('mgmt_cred_record') is null then
    create type mgmt_cred_record as (user_name varchar(256), credential_set_name varchar(64),
      credential_rows mgmt_cred_row_record[], pdp_data varchar(4000));
  end if;
  if to_regtype('mgmt_enterprise_cred_record') is null then
    create type mgmt_enterprise_cred_record as (target_type varchar(64), cred mgmt_cred_record);
  end if;
  if to_regtype('mgmt_target_cred_record') is null then
    create type mgmt_target_cred_record as (target_name varchar(256), target_type varchar(64), cred mgmt_cred_record);
  end if;
end $$;
create table if not exists mgmt_credentials2 (credential_guid bytea, credential_set_column varchar(64));
alter table mgmt_credentials2 add column if not exists credential_value varchar(256);
create table if not exists mgmt_enterprise_credentials (target_type varchar(64), user_name varchar(256));
alter table mgmt_enterprise_credentials add column if not exists credential_set_name varchar(64),
  add column if not exists credential_guid bytea, add column if not exists pdp_data varchar(4000);
create table if not exists mgmt_target_credentials (target_guid bytea, user_name varchar(256));
alter table mgmt_target_credentials add column if not exists credential_set_name varchar(64),
  add column if not exists credential_guid bytea, add column if not exists pdp_data varchar(4000);
create table if not exists mgmt_pdp_types (pdp_name varchar(64), credential_type varchar(64));
do $$ begin
  if to_regtype('mgmt_pdp_column_meta') is null then
    create type mgmt_pdp_column_meta as (column_name varchar(64), is_required numeric);
    create type mgmt_pdp_setting_meta as (setting_name varchar(64), is_required numeric, display_nlsid varchar(64),
      display_name varchar(128), hint_nlsid varchar(64), hint varchar(512));
    create type mgmt_pdp_param_meta as (param_name varchar(64), description_nlsid varchar(64), description varchar(512));
  end if;
  if to_regtype('mgmt_pdp_meta') is null then
    create type mgmt_pdp_meta as (pdp_name varchar(64), credential_type varchar(64), columns mgmt_pdp_column_meta[],
      settings mgmt_pdp_setting_meta[], params mgmt_pdp_param_meta[]);
  end if;
end $$;
create schema if not exists mgmt_credential;
-- the privilege delegation providers registered (name, credential type), each with its columns, settings and parameters
-- (the admin area's tables)
create or replace function mgmt_credential.get_pdp_types() returns mgmt_pdp_meta[] language sql as $$
  select coalesce(array_agg(row(t.pdp_name, t.credential_type,
           (select coalesce(array_agg(row(c.column_name, c.is_required)::mgmt_pdp_column_meta), '{}')
              from mgmt_pdp_type_columns c where c.pdp_name = t.pdp_name),
           (select coalesce(array_agg(row(s.setting_name, s.is_required, s.display_nlsid, s.display_name, s.hint_nlsid,
                                          s.hint)::mgmt_pdp_setting_meta), '{}')
              from mgmt_pdp_type_settings s where s.pdp_name = t.pdp_name),
           (select coalesce(array_agg(row(p.param_name, p.description_nlsid, p.description)::mgmt_pdp_param_meta), '{}')
              from mgmt_pdp_type_params p where p.pdp_name = t.pdp_name))::mgmt_pdp_meta), '{}') from mgmt_pdp_types t $$;
-- stores a credential set's columns (values encrypted) under a new GUID, replacing the set it had
create or replace function mgmt_credential.store(p_old bytea, p_cred mgmt_cred_record) returns bytea language plpgsql as $$
declare
  g bytea := uuid_send(gen_random_uuid());
begin
  delete from mgmt_credentials2 where credential_guid = p_old;
  insert into mgmt_credentials2 (credential_guid, credential_set_column, credential_value)
    select g, r.credential_set_column, encrypt(r.credential_value) from unnest(p_cred.credential_rows) r;
  return g;
end $$;
create or replace function mgmt_credential.set_enterprise_credentials(p_creds mgmt_enterprise_cred_record[])
  returns void language plpgsql as $$
declare
  c mgmt_enterprise_cred_record;
  old bytea;
begin
  foreach c in array p_creds loop
    old := (select credential_guid from mgmt_enterprise_credentials where target_type = c.target_type
              and user_name = upper((c.cred).user_name) and credential_set_name = (c.cred).credential_set_name);
    delete from mgmt_enterprise_credentials where credential_guid = old;
    insert into mgmt_enterprise_credentials (target_type, user_name, credential_set_name, credential_guid, pdp_data)
      values (c.target_type, upper((c.cred).user_name), (c.cred).credential_set_name, mgmt_credential.store(old, c.cred),
              (c.cred).pdp_data);
  end loop;
end $$;
create or replace function mgmt_credential.set_target_credentials(p_creds mgmt_target_cred_record[])
  returns void language plpgsql as $$
declare
  c mgmt_target_cred_record;
  t bytea;
  old bytea;
begin
  foreach c in array p_creds loop
    t := (select target_guid from mgmt_targets where target_name = c.target_name and target_type = c.target_type);
    if t is null then
      raise exception 'ORA-20202: Target %:% does not exist', c.target_name, c.target_type;
    end if;
    old := (select credential_guid from mgmt_target_credentials where target_guid = t
              and user_name = upper((c.cred).user_name) and credential_set_name = (c.cred).credential_set_name);
    delete from mgmt_target_credentials where credential_guid = old;
    insert into mgmt_target_credentials (target_guid, user_name, credential_set_name, credential_guid, pdp_data)
      values (t, upper((c.cred).user_name), (c.cred).credential_set_name, mgmt_credential.store(old, c.cred),
              (c.cred).pdp_data);
  end loop;
end $$;
-- A container's own credentials (a host's Oracle home, or where host patching keeps a group's hosts' credentials, OHCreds):
-- kept for the host by the container's location, the values encrypted, replacing the set the container had.
do $$ begin
  if to_regtype('mgmt_container_cred_record') is null then
    create type mgmt_container_cred_record as (target_name varchar(256), target_type varchar(64),
      container_location varchar(1024), cred mgmt_cred_record);
  end if;
end $$;
alter table mgmt_container_credentials add column if not exists pdp_data varchar(4000);
create or replace function mgmt_credential.set_container_credentials(p_creds mgmt_container_cred_record[])
  returns void language plpgsql as $$
declare
  c mgmt_container_cred_record;
  t bytea;
  old bytea;
begin
  foreach c in array p_creds loop
    t := (select target_guid from mgmt_targets where target_name = c.target_name and target_type = c.target_type);
    if t is null then
      raise exception 'ORA-20202: Target %:% does not exist', c.target_name, c.target_type;
    end if;
    old := (select credential_guid from mgmt_container_credentials where target_guid = t and container_location = c.container_location
              and user_name = upper((c.cred).user_name) and credential_set_name = (c.cred).credential_set_name);
    delete from mgmt_container_credentials where credential_guid = old;
    insert into mgmt_container_credentials (target_guid, user_name, container_location, credential_set_name, credential_guid, pdp_data)
      values (t, upper((c.cred).user_name), c.container_location, (c.cred).credential_set_name,
              mgmt_credential.store(old, c.cred), (c.cred).pdp_data);
  end loop;
end $$;
-- A metric collection's own credentials (a user-defined metric's OS or database credentials): kept for the target by
-- metric, column and collection, the values encrypted (mgmt_credential.store), replacing the set the collection had.
do $$ begin
  if to_regtype('mgmt_collection_cred_record') is null then
    create type mgmt_collection_cred_record as (target_name varchar(256), target_type varchar(64), metric_name varchar(64),
      metric_column varchar(64), coll_name varchar(64), cred mgmt_cred_record);
  end if;
end $$;
create table if not exists mgmt_collection_credentials (target_guid bytea, metric_name varchar(64), metric_column varchar(64),
  coll_name varchar(64), credential_set_name varchar(64), credential_guid bytea);
create or replace function mgmt_credential.set_collection_credentials(p_creds mgmt_collection_cred_record[])
  returns void language plpgsql as $$
declare
  c mgmt_collection_cred_record;
  t bytea;
  old bytea;
begin
  foreach c in array p_creds loop
    t := (select target_guid from mgmt_targets where target_name = c.target_name and target_type = c.target_type);
    old := (select credential_guid from mgmt_collection_credentials where target_guid = t and metric_name = c.metric_name
              and metric_column = c.metric_column and coll_name = c.coll_name and credential_set_name = (c.cred).credential_set_name);
    delete from mgmt_collection_credentials where credential_guid = old;
    insert into mgmt_collection_credentials (target_guid, metric_name, metric_column, coll_name, credential_set_name, credential_guid)
      values (t, c.metric_name, c.metric_column, c.coll_name, (c.cred).credential_set_name, mgmt_credential.store(old, c.cred));
  end loop;
end $$;
-- A multi-task job type's tasks' own credentials (OverrideCreds: the vendor's collections of credential records and
-- of their columns, made by their constructors): kept for the task (its nested job's name) by target (none: '<0>'),
-- the values encrypted, as JobTypeReader reads them back; the task's nested job runs with them.
do $$ begin
  if to_regtype('mgmt_cred_row_array') is null then create domain mgmt_cred_row_array as mgmt_cred_row_record[]; end if;
  if to_regtype('mgmt_job_cred_array') is null then create domain mgmt_job_cred_array as mgmt_job_cred_record[]; end if;
end $$;
create or replace function mgmt_cred_row_array() returns mgmt_cred_row_array language sql as $$ select '{}'::mgmt_cred_row_array $$;
create or replace function mgmt_job_cred_array() returns mgmt_job_cred_array language sql as $$ select '{}'::mgmt_job_cred_array $$;
create or replace function mgmt_cred_row_record(p_column text, p_value text) returns mgmt_cred_row_record language sql as
  $$ select row(p_column, p_value)::mgmt_cred_row_record $$;
create or replace function mgmt_cred_record(p_user text, p_set text, p_rows mgmt_cred_row_record[], p_pdp text default null)
  returns mgmt_cred_record language sql as $$ select row(p_user, p_set, p_rows, p_pdp)::mgmt_cred_record $$;
create or replace function mgmt_job_cred_record(p_target_name text, p_target_type text, p_container text,
  p_cred mgmt_cred_record) returns mgmt_job_cred_record language sql as
  $$ select row(p_target_name, p_target_type, p_container, p_cred)::mgmt_job_cred_record $$;
create table if not exists mgmt_nested_job_cred_info (job_type_id bytea, nested_job_name varchar(64),
  target_name varchar(256), target_type varchar(64), container_location varchar(1024), credential_set_name varchar(64),
  credential_guid bytea, pdp_data varchar(4000));
create or replace procedure mgmt_credential.set_nested_job_cred_info(p_job_type_id bytea, p_nested_job_name text,
  p_creds mgmt_job_cred_array) language plpgsql as $$
declare
  c mgmt_job_cred_record;
begin
  delete from mgmt_credentials2 where credential_guid in (select credential_guid from mgmt_nested_job_cred_info
    where job_type_id = p_job_type_id and nested_job_name = p_nested_job_name);
  delete from mgmt_nested_job_cred_info where job_type_id = p_job_type_id and nested_job_name = p_nested_job_name;
  foreach c in array coalesce(p_creds, '{}') loop
    insert into mgmt_nested_job_cred_info values (p_job_type_id, p_nested_job_name, coalesce(c.target_name, '<0>'),
      c.target_type, c.container_location, (c.cred).credential_set_name, mgmt_credential.store(null, c.cred), (c.cred).pdp_data);
  end loop;
end $$;

-- LibraryScripts (the software library): entities and their revisions (status 2: deleted), maturity
-- levels, platforms, parameters, documents, references between revisions, the stored data of a revision
-- (its file's key) and the folders the data files are kept in; MGMT_SWLIB.purge removes the deleted
-- revisions (and the entities left with none) and gives back the keys of their data files.
create table if not exists mgmt_swlib_maturity_status (maturity_status_id int, maturity_status varchar(64));
insert into mgmt_swlib_maturity_status select * from (values (0, 'MAT_Untested'), (1, 'MAT_Beta'), (2, 'MAT_Production')) v
  where not exists (select 1 from mgmt_swlib_maturity_status);
create table if not exists mgmt_swlib_directories (directory_id bytea primary key default uuid_send(gen_random_uuid()));
alter table mgmt_swlib_directories add column if not exists name varchar(256), add column if not exists parent_id bytea,
  add column if not exists description varchar(2000), add column if not exists owner varchar(256),
  add column if not exists created_date timestamp default now();
create table if not exists mgmt_swlib_entities (entity_id bytea primary key default uuid_send(gen_random_uuid()));
alter table mgmt_swlib_entities add column if not exists name varchar(256), add column if not exists owner varchar(256),
  add column if not exists creation_date timestamp default now(), add column if not exists description varchar(2000),
  add column if not exists type varchar(64), add column if not exists directory_id bytea, add column if not exists vendor varchar(256);
create table if not exists mgmt_swlib_entity_revisions (revision_id bytea primary key default uuid_send(gen_random_uuid()));
alter table mgmt_swlib_entity_revisions add column if not exists entity_id bytea, add column if not exists revision varchar(32),
  add column if not exists revision_author varchar(256), add column if not exists maturity_status_id int,
  add column if not exists status int, add column if not exists product varchar(256),
  add column if not exists product_version varchar(64), add column if not exists data_type varchar(64),
  add column if not exists checksum bytea, add column if not exists modified_date timestamp default now(),
  add column if not exists is_current int;
create table if not exists mgmt_swlib_entity_platforms (entity_id bytea, platform varchar(256));
create table if not exists mgmt_swlib_entity_parameters (entity_id bytea, name varchar(256), value varchar(4000));
create table if not exists mgmt_swlib_revision_parameters (revision_id bytea, name varchar(256), value varchar(4000));
create table if not exists mgmt_swlib_entity_documents (revision_id bytea, reference_id bytea, name varchar(256), value text);
create table if not exists mgmt_swlib_entity_references (reference_id bytea default uuid_send(gen_random_uuid()), source_id bytea);
alter table mgmt_swlib_entity_references add column if not exists name varchar(256), add column if not exists type varchar(64),
  add column if not exists target_id bytea, add column if not exists target_revision_id bytea,
  add column if not exists target_production int, add column if not exists refindex int;
create table if not exists mgmt_swlib_entity_data (external_key varchar(1024), revision_id bytea, data bytea);
create table if not exists mgmt_swlib_data_directories (filepath varchar(1024));
create schema if not exists mgmt_swlib;
create or replace function mgmt_swlib.purge(out p_paths text[], out p_result numeric, out p_reason varchar)
  language plpgsql as $$
declare
  gone bytea[] := (select coalesce(array_agg(revision_id), '{}') from mgmt_swlib_entity_revisions where status = 2);
begin
  p_paths := (select coalesce(array_agg(external_key), '{}') from mgmt_swlib_entity_data
               where revision_id = any(gone) and external_key is not null);
  delete from mgmt_swlib_entity_data where revision_id = any(gone);
  delete from mgmt_swlib_revision_parameters where revision_id = any(gone);
  delete from mgmt_swlib_entity_documents where revision_id = any(gone);
  delete from mgmt_swlib_entity_references where source_id = any(gone);
  delete from mgmt_swlib_entity_revisions where revision_id = any(gone);
  delete from mgmt_swlib_entity_platforms p where not exists (select 1 from mgmt_swlib_entity_revisions r where r.entity_id = p.entity_id);
  delete from mgmt_swlib_entity_parameters p where not exists (select 1 from mgmt_swlib_entity_revisions r where r.entity_id = p.entity_id);
  delete from mgmt_swlib_entities e where not exists (select 1 from mgmt_swlib_entity_revisions r where r.entity_id = e.entity_id);
  p_result := 0;
end $$;
-- The records the library's Java side hands in: an entity with its revision, platforms and parameters; a
-- revision with its parameters and documents; references (to another entity, at a revision or the
-- current/production one) with their documents; a folder. MGMT_SWLIB's procedures store them and answer
-- with a result code (0) and reason.
do $$ begin
  if to_regtype('mgmt_swlib_nvpair') is null then
    create type mgmt_swlib_nvpair as (name varchar(256), value varchar(4000));
  end if;
  if to_regtype('mgmt_swlib_document_record') is null then
    create type mgmt_swlib_document_record as (document_id varchar(64), name varchar(256), target_id varchar(64), value text);
  end if;
  if to_regtype('mgmt_swlib_revision_record') is null then
    create type mgmt_swlib_revision_record as (revision_id varchar(64), revision varchar(32), revision_author varchar(256),
      maturity varchar(64), status numeric, product varchar(256), product_version varchar(64), data_type varchar(64),
      checksum varchar(64), parameters mgmt_swlib_nvpair[], documents mgmt_swlib_document_record[]);
  end if;
  if to_regtype('mgmt_swlib_entity_record') is null then
    create type mgmt_swlib_entity_record as (entity_id varchar(64), name varchar(256), owner varchar(256),
      creation_date timestamp, description varchar(2000), type varchar(64), directory_id varchar(64),
      vendor varchar(256), revision mgmt_swlib_revision_record, platforms text[], parameters mgmt_swlib_nvpair[]);
  end if;
  if to_regtype('mgmt_swlib_reference_record') is null then
    create type mgmt_swlib_reference_record as (reference_id varchar(64), source_id varchar(64), name varchar(256),
      type varchar(64), target_id varchar(64), target_revision varchar(32), target_production numeric,
      documents mgmt_swlib_document_record[]);
  end if;
  if to_regtype('mgmt_swlib_directory_record') is null then
    create type mgmt_swlib_directory_record as (directory_id varchar(64), name varchar(256), parent_id varchar(64),
      description varchar(2000), owner varchar(256));
  end if;
end $$;
-- a revision of the entity: its parameters and documents, the current one from now on
create or replace function mgmt_swlib.add_revision(p_entity_id bytea, p_rev mgmt_swlib_revision_record, p_revision text)
  returns bytea language plpgsql as $$
declare
  r bytea := uuid_send(gen_random_uuid());
begin
  update mgmt_swlib_entity_revisions set is_current = 0 where entity_id = p_entity_id;
  insert into mgmt_swlib_entity_revisions (revision_id, entity_id, revision, revision_author, maturity_status_id, status,
      product, product_version, data_type, modified_date, is_current)
    values (r, p_entity_id, p_revision, p_rev.revision_author,
      coalesce((select maturity_status_id from mgmt_swlib_maturity_status where maturity_status = p_rev.maturity),
               (select min(maturity_status_id) from mgmt_swlib_maturity_status)),
      p_rev.status, p_rev.product, p_rev.product_version, p_rev.data_type, now(), 1);
  insert into mgmt_swlib_revision_parameters select r, p.name, p.value from unnest(p_rev.parameters) p;
  insert into mgmt_swlib_entity_documents (revision_id, name, value) select r, d.name, d.value from unnest(p_rev.documents) d;
  return r;
end $$;
-- the next revision after the latest one: 0.1, 0.2, ...
create or replace function mgmt_swlib.next_revision(p_entity_id bytea) returns text language sql as $$
  select to_char(coalesce(max(revision::numeric), 0) + 0.1, 'FM990.0') from mgmt_swlib_entity_revisions
   where entity_id = p_entity_id $$;
create or replace function mgmt_swlib.insert_entity(p_entity mgmt_swlib_entity_record, out p_entity_id varchar,
  out p_revision_id varchar, out p_revision varchar, out p_result numeric, out p_reason varchar) language plpgsql as $$
declare
  e bytea := coalesce(hextoraw(p_entity.entity_id), uuid_send(gen_random_uuid()));
begin
  insert into mgmt_swlib_entities (entity_id, name, owner, creation_date, description, type, directory_id, vendor)
    values (e, p_entity.name, p_entity.owner, coalesce(p_entity.creation_date, now()), p_entity.description,
            p_entity.type, hextoraw(p_entity.directory_id), p_entity.vendor);
  insert into mgmt_swlib_entity_platforms select e, p from unnest(p_entity.platforms) p;
  insert into mgmt_swlib_entity_parameters select e, p.name, p.value from unnest(p_entity.parameters) p;
  p_revision := mgmt_swlib.next_revision(e);
  p_revision_id := rawtohex(mgmt_swlib.add_revision(e, p_entity.revision, p_revision));
  p_entity_id := rawtohex(e);
  p_result := 0;
end $$;
create or replace function mgmt_swlib.insert_references(p_refs mgmt_swlib_reference_record[], p_revision_id text,
  out p_result numeric, out p_reason varchar) language plpgsql as $$
declare
  f mgmt_swlib_reference_record;
  n int := (select count(*) from mgmt_swlib_entity_references where source_id = hextoraw(p_revision_id));
  ref bytea;
begin
  foreach f in array coalesce(p_refs, '{}') loop
    n := n + 1;
    ref := uuid_send(gen_random_uuid());
    insert into mgmt_swlib_entity_references (reference_id, source_id, name, type, target_id, target_revision_id,
        target_production, refindex)
      values (ref, hextoraw(p_revision_id), f.name, f.type, hextoraw(f.target_id),
        (select revision_id from mgmt_swlib_entity_revisions where entity_id = hextoraw(f.target_id) and revision = f.target_revision),
        f.target_production, n);
    insert into mgmt_swlib_entity_documents (revision_id, reference_id, name, value)
      select hextoraw(p_revision_id), ref, d.name, d.value from unnest(f.documents) d;
  end loop;
  p_result := 0;
end $$;
-- an entity changed: a new revision when its content changed (dirty), else the current one updated
create or replace function mgmt_swlib.update_entity(p_entity mgmt_swlib_entity_record, p_refs mgmt_swlib_reference_record[],
  p_dirty int, out p_revision varchar, out p_revision_id varchar, out p_result numeric, out p_reason varchar)
  language plpgsql as $$
declare
  e bytea := hextoraw(p_entity.entity_id);
  r bytea;
begin
  update mgmt_swlib_entities set name = p_entity.name, description = p_entity.description, type = p_entity.type,
         directory_id = hextoraw(p_entity.directory_id), vendor = p_entity.vendor where entity_id = e;
  delete from mgmt_swlib_entity_platforms where entity_id = e;
  insert into mgmt_swlib_entity_platforms select e, p from unnest(p_entity.platforms) p;
  delete from mgmt_swlib_entity_parameters where entity_id = e;
  insert into mgmt_swlib_entity_parameters select e, p.name, p.value from unnest(p_entity.parameters) p;
  if p_dirty = 1 then
    p_revision := mgmt_swlib.next_revision(e);
    r := mgmt_swlib.add_revision(e, p_entity.revision, p_revision);
  else
    select revision_id, revision into r, p_revision from mgmt_swlib_entity_revisions where entity_id = e and is_current = 1;
    update mgmt_swlib_entity_revisions set status = (p_entity.revision).status, product = (p_entity.revision).product,
           product_version = (p_entity.revision).product_version, modified_date = now() where revision_id = r;
  end if;
  p_revision_id := rawtohex(r);
  select * into p_result, p_reason from mgmt_swlib.insert_references(p_refs, p_revision_id);
end $$;
create or replace function mgmt_swlib.insert_directory(p_dir mgmt_swlib_directory_record, out p_directory_id varchar,
  out p_result numeric, out p_reason varchar) language plpgsql as $$
declare
  d bytea := uuid_send(gen_random_uuid());
begin
  insert into mgmt_swlib_directories (directory_id, name, parent_id, description, owner)
    values (d, p_dir.name, hextoraw(p_dir.parent_id), p_dir.description, p_dir.owner);
  p_directory_id := rawtohex(d);
  p_result := 0;
end $$;

-- ExportStandard, ImportStandard: compliance (configuration) standards as the console's tables keep them (the
-- standard, its keywords and parameters; its rule folders, rules and inclusions of other standards, placed by
-- mgmt_cs_hierarchy: child_type 2 a folder, 3 a rule, 4 an inclusion, under the standard or a folder), and the
-- records MGMT_CONFIG_STD takes and gives them in: a GUID as its hex text, codes as numbers (see
-- oracle.sysman.eml.ecm.compliance.parser: ConfigStdParser stores, ExportConfigStd reads); lists of strings
-- (the vendor's MGMT_SHORT_STRING_TABLE) as text[].
do $$ begin
  if to_regtype('mgmt_cs_param_def') is null then
    create type mgmt_cs_param_def as (param_name varchar(256), description varchar(4000), param_type numeric,
      param_value varchar(4000), prohibit_changes numeric, lower_bound numeric, upper_bound numeric, choices text[],
      choice_must_match numeric);
  end if;
  if to_regtype('mgmt_cs_reusable_query_def') is null then
    create type mgmt_cs_reusable_query_def as (query_name varchar(256), description varchar(4000), query varchar(4000));
  end if;
  if to_regtype('mgmt_cs_viol_column_def') is null then
    create type mgmt_cs_viol_column_def as (column_name varchar(256), display_label varchar(256), is_hidden numeric,
      is_key numeric, link_value varchar(4000), link_encode numeric, link_is_em_page numeric);
  end if;
  if to_regtype('mgmt_cs_fix_link_def') is null then
    create type mgmt_cs_fix_link_def as (display_label varchar(256), link_value varchar(4000), link_encode numeric,
      link_is_em_page numeric);
  end if;
  if to_regtype('mgmt_cs_change_advisor_def') is null then
    create type mgmt_cs_change_advisor_def as (ca_type varchar(256), ca_subtype varchar(256), ca_reason varchar(4000));
  end if;
  if to_regtype('mgmt_cs_simple_test_def') is null then
    create type mgmt_cs_simple_test_def as (property varchar(256), operator numeric, value varchar(4000), position numeric);
  end if;
  if to_regtype('mgmt_cs_param_over_def') is null then
    create type mgmt_cs_param_over_def as (param_name varchar(256), param_value varchar(4000), reference varchar(4000));
  end if;
  if to_regtype('mgmt_cs_standard_def') is null then
    create type mgmt_cs_standard_def as (cs_iname varchar(256), cs_dname varchar(256), target_type varchar(256),
      author varchar(256), version varchar(256), is_locked numeric, lifecycle_status numeric, usage_type numeric,
      is_hidden numeric, description varchar(4000), keywords text[], reference_url varchar(256),
      front_matter varchar(4000), rear_matter varchar(4000), notice varchar(4000), parameters mgmt_cs_param_def[],
      reusable_queries mgmt_cs_reusable_query_def[], cs_guid varchar(32));
  end if;
  if to_regtype('mgmt_cs_rulefolder_def') is null then
    create type mgmt_cs_rulefolder_def as (rulefolder_guid varchar(32), rulefolder_iname varchar(256),
      rulefolder_dname varchar(256), description varchar(4000), reference_url varchar(256));
  end if;
  if to_regtype('mgmt_cs_rule_def') is null then
    create type mgmt_cs_rule_def as (rule_guid varchar(32), rule_iname varchar(256), rule_dname varchar(256),
      description varchar(4000), reference_url varchar(256), importance_level numeric, rationale varchar(4000),
      fixtext varchar(4000), warning varchar(4000), fix_links mgmt_cs_fix_link_def[],
      change_advisor mgmt_cs_change_advisor_def[], violation_context mgmt_cs_viol_column_def[], message varchar(4000),
      clear_message varchar(4000), test_type numeric, test varchar(4000), simple_test_condition numeric,
      simple_tests mgmt_cs_simple_test_def[]);
  end if;
  if to_regtype('mgmt_cs_inclusion_def') is null then
    create type mgmt_cs_inclusion_def as (inclusion_guid varchar(32), included_cs_iname varchar(256),
      included_cs_author varchar(256), included_cs_version varchar(256), context_query varchar(4000),
      override_params mgmt_cs_param_over_def[]);
  end if;
  if to_regtype('mgmt_cs_hierarchy_def') is null then
    create type mgmt_cs_hierarchy_def as (parent_guid varchar(32), child_guid varchar(32), child_type numeric,
      child_position numeric);
  end if;
end $$;
create table if not exists mgmt_cs_config_standard (cs_guid bytea);
alter table mgmt_cs_config_standard add column if not exists cs_iname varchar(256), add column if not exists cs_dname varchar(256),
  add column if not exists version varchar(256), add column if not exists target_type varchar(256), add column if not exists author varchar(256),
  add column if not exists owner varchar(256), add column if not exists description varchar(4000),
  add column if not exists reference_url varchar(256), add column if not exists lifecycle_status int,
  add column if not exists is_locked int, add column if not exists usage_type int, add column if not exists is_hidden int,
  add column if not exists front_matter varchar(4000), add column if not exists rear_matter varchar(4000),
  add column if not exists notice varchar(4000), add column if not exists reusable_queries mgmt_cs_reusable_query_def[];
create table if not exists mgmt_cs_keyword (cs_guid bytea, keyword varchar(256));
alter table mgmt_cs_keyword add column if not exists position int;
create table if not exists mgmt_cs_parameter (cs_guid bytea, param_iname varchar(256));
alter table mgmt_cs_parameter add column if not exists param_type int, add column if not exists param_value varchar(4000),
  add column if not exists description varchar(4000), add column if not exists prohibit_changes int,
  add column if not exists lower_bound numeric, add column if not exists upper_bound numeric,
  add column if not exists choices text[], add column if not exists choice_must_match int, add column if not exists position int;
create table if not exists mgmt_cs_rulefolder (cs_guid bytea, rulefolder_guid bytea);
alter table mgmt_cs_rulefolder add column if not exists rulefolder_iname varchar(256),
  add column if not exists rulefolder_dname varchar(256), add column if not exists description varchar(4000),
  add column if not exists reference_url varchar(256);
create table if not exists mgmt_cs_rule (cs_guid bytea, rule_guid bytea);
-- a rule's warning is a text (or the id of its message), as the console reads it
alter table mgmt_cs_rule add column if not exists warning varchar(4000);
alter table mgmt_cs_rule alter column warning type varchar(4000);
alter table mgmt_cs_rule add column if not exists rule_iname varchar(256), add column if not exists rule_dname varchar(256),
  add column if not exists description varchar(4000), add column if not exists reference_url varchar(256),
  add column if not exists importance_level int, add column if not exists rationale varchar(4000),
  add column if not exists fixtext varchar(4000), add column if not exists test varchar(4000),
  add column if not exists test_type int, add column if not exists message varchar(4000),
  add column if not exists clear_message varchar(4000), add column if not exists simple_test_condition int,
  add column if not exists violation_context mgmt_cs_viol_column_def[], add column if not exists fix_links mgmt_cs_fix_link_def[],
  add column if not exists change_advisor mgmt_cs_change_advisor_def[], add column if not exists simple_tests mgmt_cs_simple_test_def[];
create table if not exists mgmt_cs_hierarchy (parent_guid bytea, child_guid bytea);
alter table mgmt_cs_hierarchy add column if not exists child_type int, add column if not exists child_position int;
create table if not exists mgmt_cs_inclusion (parent_cs_guid bytea);
alter table mgmt_cs_inclusion add column if not exists inclusion_guid bytea, add column if not exists included_cs_iname varchar(256),
  add column if not exists included_cs_author varchar(256), add column if not exists included_cs_version varchar(256),
  add column if not exists context_query varchar(4000), add column if not exists override_params mgmt_cs_param_over_def[];
create schema if not exists mgmt_config_std;
-- a new standard (ORA-20601 when one of that name, author and version is there): its GUID
create or replace function mgmt_config_std.create_config_standard(p_cs_iname text, p_cs_dname text, p_version numeric,
  p_target_type text, p_author text, p_lifecycle_status numeric, p_description text, p_reference_url text,
  p_front_matter text, p_rear_matter text, p_notice text, p_is_hidden numeric, p_is_locked numeric,
  p_usage_type numeric, p_keyword_list text[], p_param_list mgmt_cs_param_def[],
  p_reusable_query_list mgmt_cs_reusable_query_def[]) returns text language plpgsql as $$
declare
  g bytea := uuid_send(gen_random_uuid());
begin
  if exists (select 1 from mgmt_cs_config_standard where cs_iname = p_cs_iname and author = p_author
              and version = p_version::text) then
    raise exception 'ORA-20601: Configuration standard % by % version % already exists', p_cs_iname, p_author, p_version;
  end if;
  insert into mgmt_cs_config_standard (cs_guid, cs_iname, cs_dname, version, target_type, author, owner, description,
      reference_url, lifecycle_status, is_locked, usage_type, is_hidden, front_matter, rear_matter, notice, reusable_queries)
    values (g, p_cs_iname, p_cs_dname, p_version::text, p_target_type, p_author, mgmt_user.get_current_em_user(),
      p_description, p_reference_url, p_lifecycle_status, p_is_locked, p_usage_type, p_is_hidden, p_front_matter,
      p_rear_matter, p_notice, coalesce(p_reusable_query_list, '{}'));
  insert into mgmt_cs_keyword (cs_guid, keyword, position) select g, k, n from unnest(p_keyword_list) with ordinality u(k, n);
  insert into mgmt_cs_parameter (cs_guid, param_iname, param_type, param_value, description, prohibit_changes, lower_bound,
      upper_bound, choices, choice_must_match, position)
    select g, p.param_name, p.param_type, p.param_value, p.description, p.prohibit_changes, p.lower_bound, p.upper_bound,
      p.choices, p.choice_must_match, p.ordinality from unnest(p_param_list) with ordinality p;
  return rawtohex(g);
end $$;
-- the standard's rule folder under the standard or a folder of it, at that position: its GUID
create or replace function mgmt_config_std.add_rulefolder(p_cs_guid text, p_rulefolder_iname text, p_rulefolder_dname text,
  p_parent_guid text, p_child_position numeric, p_description text, p_reference_url text) returns text language plpgsql as $$
declare
  g bytea := uuid_send(gen_random_uuid());
begin
  insert into mgmt_cs_rulefolder (cs_guid, rulefolder_guid, rulefolder_iname, rulefolder_dname, description, reference_url)
    values (hextoraw(p_cs_guid), g, p_rulefolder_iname, p_rulefolder_dname, p_description, p_reference_url);
  insert into mgmt_cs_hierarchy (parent_guid, child_guid, child_type, child_position)
    values (hextoraw(p_parent_guid), g, 2, p_child_position);
  return rawtohex(g);
end $$;
-- the standard's rule under the standard or a folder of it, at that position: its GUID; a rule of a policy test (type 2)
-- is the rule of the policy its test names, of the standard's target type
create or replace function mgmt_config_std.add_rule(p_cs_guid text, p_rule_iname text, p_rule_dname text, p_parent_guid text,
  p_child_position numeric, p_test text, p_importance_level numeric, p_test_type numeric, p_reference_url text,
  p_description text, p_rationale text, p_fixtext text, p_warning text, p_message text, p_clear_message text,
  p_violctx_list mgmt_cs_viol_column_def[], p_fixlink_list mgmt_cs_fix_link_def[],
  p_change_advisor_tag mgmt_cs_change_advisor_def[], p_simple_test_list mgmt_cs_simple_test_def[],
  p_simple_test_condition numeric) returns text language plpgsql as $$
declare
  g bytea := uuid_send(gen_random_uuid());
begin
  insert into mgmt_cs_rule (cs_guid, rule_guid, rule_iname, rule_dname, description, reference_url, importance_level,
      rationale, fixtext, warning, test, test_type, message, clear_message, simple_test_condition, violation_context,
      fix_links, change_advisor, simple_tests, policy_guid)
    values (hextoraw(p_cs_guid), g, p_rule_iname, p_rule_dname, p_description, p_reference_url, p_importance_level,
      p_rationale, p_fixtext, p_warning, p_test, p_test_type, p_message, p_clear_message, p_simple_test_condition,
      coalesce(p_violctx_list, '{}'), coalesce(p_fixlink_list, '{}'), coalesce(p_change_advisor_tag, '{}'),
      coalesce(p_simple_test_list, '{}'),
      (select p.policy_guid from mgmt_policies p join mgmt_cs_config_standard c on c.target_type = p.target_type
        where p_test_type = 2 and c.cs_guid = hextoraw(p_cs_guid) and p.policy_name = p_test));
  insert into mgmt_cs_hierarchy (parent_guid, child_guid, child_type, child_position)
    values (hextoraw(p_parent_guid), g, 3, p_child_position);
  return rawtohex(g);
end $$;
-- the standard includes another one (by name, author and version) under the standard or a folder of it
create or replace function mgmt_config_std.add_include_std(p_cs_guid text, p_cs_iname text, p_cs_author text,
  p_cs_version numeric, p_context_query text, p_override_params mgmt_cs_param_over_def[], p_parent_guid text,
  p_child_position numeric) returns void language plpgsql as $$
declare
  g bytea := uuid_send(gen_random_uuid());
begin
  insert into mgmt_cs_inclusion (parent_cs_guid, inclusion_guid, included_cs_iname, included_cs_author, included_cs_version,
      context_query, override_params)
    values (hextoraw(p_cs_guid), g, p_cs_iname, p_cs_author, p_cs_version::text, p_context_query,
      coalesce(p_override_params, '{}'));
  insert into mgmt_cs_hierarchy (parent_guid, child_guid, child_type, child_position)
    values (hextoraw(p_parent_guid), g, 4, p_child_position);
end $$;
-- a standard by name, author and version (ORA-20602 when there is none) with its keywords and parameters in order (a
-- parameter of no choices without a list of them)
create or replace function mgmt_config_std.export_config_standard(p_cs_iname text, p_cs_author text, p_cs_version numeric)
  returns mgmt_cs_standard_def language plpgsql as $$
declare
  s mgmt_cs_standard_def;
begin
  select c.cs_iname, c.cs_dname, c.target_type, c.author, c.version, c.is_locked, c.lifecycle_status, c.usage_type,
         c.is_hidden, c.description,
         array(select k.keyword from mgmt_cs_keyword k where k.cs_guid = c.cs_guid order by k.position),
         c.reference_url, c.front_matter, c.rear_matter, c.notice,
         array(select row(p.param_iname, p.description, p.param_type, p.param_value, p.prohibit_changes, p.lower_bound,
                          p.upper_bound, nullif(p.choices, '{}'), p.choice_must_match)::mgmt_cs_param_def
                 from mgmt_cs_parameter p where p.cs_guid = c.cs_guid order by p.position),
         coalesce(c.reusable_queries, '{}'), rawtohex(c.cs_guid)
    into s from mgmt_cs_config_standard c
   where c.cs_iname = p_cs_iname and c.author = p_cs_author and c.version = p_cs_version::text;
  if not found then
    raise exception 'ORA-20602: Configuration standard % by % version % does not exist', p_cs_iname, p_cs_author, p_cs_version;
  end if;
  return s;
end $$;
create or replace function mgmt_config_std.export_cs_rulefolders(p_cs_guid text) returns mgmt_cs_rulefolder_def[]
  language sql stable as $$
  select array(select row(rawtohex(rulefolder_guid), rulefolder_iname, rulefolder_dname, description,
                          reference_url)::mgmt_cs_rulefolder_def
                 from mgmt_cs_rulefolder where cs_guid = hextoraw(p_cs_guid)) $$;
create or replace function mgmt_config_std.export_cs_rules(p_cs_guid text) returns mgmt_cs_rule_def[] language sql stable as $$
  select array(select row(rawtohex(rule_guid), rule_iname, rule_dname, description, reference_url, importance_level,
                          rationale, fixtext, warning, coalesce(fix_links, '{}'), coalesce(change_advisor, '{}'),
                          coalesce(violation_context, '{}'), message, clear_message, test_type, test,
                          simple_test_condition, coalesce(simple_tests, '{}'))::mgmt_cs_rule_def
                 from mgmt_cs_rule where cs_guid = hextoraw(p_cs_guid)) $$;
-- an override of no value (it names a reference) gives the empty value
create or replace function mgmt_config_std.export_cs_inclusions(p_cs_guid text) returns mgmt_cs_inclusion_def[]
  language sql stable as $$
  select array(select row(rawtohex(inclusion_guid), included_cs_iname, included_cs_author, included_cs_version,
                          context_query, array(select row(o.param_name, coalesce(o.param_value, ''), o.reference)::mgmt_cs_param_over_def
                                                 from unnest(override_params) o))::mgmt_cs_inclusion_def
                 from mgmt_cs_inclusion where parent_cs_guid = hextoraw(p_cs_guid)) $$;
-- the places of the standard's folders, rules and inclusions: under the standard, and under its folders in turn
create or replace function mgmt_config_std.export_cs_hierarchy(p_cs_guid text) returns mgmt_cs_hierarchy_def[]
  language sql stable as $$
  with recursive h as (
    select parent_guid, child_guid, child_type, child_position from mgmt_cs_hierarchy where parent_guid = hextoraw(p_cs_guid)
    union all
    select c.parent_guid, c.child_guid, c.child_type, c.child_position from mgmt_cs_hierarchy c join h on c.parent_guid = h.child_guid)
  select array(select row(rawtohex(parent_guid), rawtohex(child_guid), child_type, child_position)::mgmt_cs_hierarchy_def from h) $$;
