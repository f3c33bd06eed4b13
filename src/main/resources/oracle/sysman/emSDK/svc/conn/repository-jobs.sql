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
        where mgmt_user.has_priv(current_setting('emctx.user', true), p_priv, t.target_name, t.target_type) = 1
        order by t.target_type;
    end $f$;
  end if;
end $do$;

-- Management plug-ins (the emx pages): each plug-in (a target type at a version; hwm_status 2: superseded and
-- hidden), its properties, deployment mechanisms, contributors, files and their properties, the plug-in groups
-- and their members, and the agents each is deployed to (status 0 error, 1 deployed, 2 deploying, 3 undeploying)
-- with the errors of a deployment and their message substitutions.
create table if not exists mgmt_management_plugins (target_type varchar(64), mp_version varchar(64));
alter table mgmt_management_plugins add column if not exists mp_guid bytea,
  add column if not exists functional_description varchar(4000), add column if not exists requirements_description varchar(4000),
  add column if not exists hwm_status int default 0;
create table if not exists mgmt_mp_props (mp_guid bytea, prop_name varchar(256), prop_value varchar(4000));
create table if not exists mgmt_mp_mechanisms (mp_guid bytea, mechanism_id varchar(256), mechanism_type varchar(64),
  prop_name varchar(256), prop_value varchar(4000));
create table if not exists mgmt_mp_contributors (mp_guid bytea, contributor_name varchar(256), contributor_role varchar(64));
create table if not exists mgmt_mp_files (mp_guid bytea, file_id varchar(256), file_name varchar(1024),
  file_type varchar(64), file_contents bytea);
create table if not exists mgmt_mp_file_props (mp_guid bytea, file_id varchar(256), prop_name varchar(256), prop_value varchar(4000));
create table if not exists mgmt_mp_groups (group_name varchar(256) primary key, description varchar(4000));
create table if not exists mgmt_mp_group_members (group_name varchar(256), target_type varchar(64), mp_version varchar(64),
  deployment_order int);
create table if not exists mgmt_mp_deployments (mp_guid bytea, agent varchar(256), deploy_date timestamp, status int);
create table if not exists mgmt_mp_deployment_errors (mp_guid bytea, agent varchar(256), severity int, msg_bundle varchar(256),
  msg_id varchar(256), msg_guid numeric);
create table if not exists mgmt_mp_nls_substitutions (msg_guid numeric, sub_index int, substitution varchar(4000));
create sequence if not exists mgmt_mp_seq;
-- A plug-in's GUID, made from its type and version.
create schema if not exists mgmt_mp;
create or replace function mgmt_mp.generate_mp_guid(p_type text, p_version text) returns bytea language sql immutable as
  $$ select pg_catalog.decode(md5(coalesce(p_type, '') || ':' || coalesce(p_version, '')), 'hex') $$;
