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

-- Host administration (HOST_ADMIN): the host's command shell (by its operating system), its host name and time
-- zone, the hosts of a composite target, a new execution id, and the EM user's preferred host credentials of a
-- target (credential sets HostCredsNormal and HostCredsPriv: a user name and a password), as rows of the target
-- credentials tables.
alter table mgmt_targets add column if not exists timezone_region varchar(64);
create table if not exists mgmt_target_memberships (composite_target_name varchar(256), composite_target_type varchar(64),
  member_target_name varchar(256), member_target_type varchar(64));
alter table mgmt_target_memberships add column if not exists composite_target_guid bytea,
  add column if not exists member_target_guid bytea;
create table if not exists mgmt_target_credentials (target_guid bytea, user_name varchar(256), credential_set_name varchar(64),
  credential_guid bytea);
create table if not exists mgmt_credentials2 (credential_guid bytea, credential_set_column varchar(64), credential_value varchar(4000));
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
-- The EM user's preferred host credentials of the target, normal first (one element per credential set held).
create or replace function host_admin.getprefcreds(p_target text, p_type text, p_em_user text, out p_creds ha_host_creds[])
  language sql stable as $$
  select array_agg(row(c.credential_set_name,
           (select v.credential_value from mgmt_credentials2 v where v.credential_guid = c.credential_guid and v.credential_set_column = 'HostUserName'),
           (select v.credential_value from mgmt_credentials2 v where v.credential_guid = c.credential_guid and v.credential_set_column = 'HostPassword'))::ha_host_creds
           order by c.credential_set_name <> 'HostCredsNormal', c.credential_set_name)
    from mgmt_target_credentials c join mgmt_targets t on t.target_guid = c.target_guid
   where t.target_name = p_target and t.target_type = p_type and c.user_name = upper(p_em_user)
     and c.credential_set_name in ('HostCredsNormal', 'HostCredsPriv') $$;
create or replace function host_admin.getprefcreds(p_target text, p_type text, p_em_user text, p_set text,
  out p_user text, out p_password text) language sql stable as $$
  select (select v.credential_value from mgmt_credentials2 v where v.credential_guid = c.credential_guid and v.credential_set_column = 'HostUserName'),
         (select v.credential_value from mgmt_credentials2 v where v.credential_guid = c.credential_guid and v.credential_set_column = 'HostPassword')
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
    insert into mgmt_target_credentials values (g, upper(p_em_user), p_set, c);
  end if;
  delete from mgmt_credentials2 where credential_guid = c;
  insert into mgmt_credentials2 values (c, 'HostUserName', p_host_user), (c, 'HostPassword', p_host_password);
end $$;
