-- The administration pages' part of the repository (users and roles, privileges, blackouts, security,
-- agents and target configuration, notification methods, rules and schedules): loaded after
-- repository-postgresql.sql, with the other areas' files, into one database, so every statement here may
-- find its object already made by another area (create ... if not exists, add column if not exists,
-- create or replace). Database packages are schemas of plain functions computed from the rows.

-- Targets: the columns of mgmt_targets that the administration pages read besides the base ones.
alter table mgmt_targets add column if not exists type_display_name varchar(128);
alter table mgmt_targets add column if not exists is_group int default 0;
alter table mgmt_targets add column if not exists emd_url varchar(1024);
alter table mgmt_targets add column if not exists last_load_time timestamp;
alter table mgmt_targets add column if not exists type_meta_ver varchar(8) default '1.0';
alter table mgmt_targets add column if not exists category_prop_1 varchar(64) default ' ';
alter table mgmt_targets add column if not exists category_prop_2 varchar(64) default ' ';
alter table mgmt_targets add column if not exists category_prop_3 varchar(64) default ' ';
alter table mgmt_targets add column if not exists category_prop_4 varchar(64) default ' ';
alter table mgmt_targets add column if not exists category_prop_5 varchar(64) default ' ';
alter table mgmt_targets add column if not exists timezone_region varchar(64);
alter table mgmt_targets add column if not exists timezone_delta int;
alter table mgmt_targets add column if not exists owner varchar(256);
alter table mgmt_targets add column if not exists broken_str varchar(4000);

-- Metrics (the metric pages make them): the columns that the notification and agent pages read.
create table if not exists mgmt_metrics (target_type varchar(64), metric_name varchar(64), metric_column varchar(64) default ' ',
  type_meta_ver varchar(8) default '1.0', metric_guid bytea, primary key (target_type, type_meta_ver, metric_name, metric_column),
  unique (metric_guid, type_meta_ver));
alter table mgmt_metrics add column if not exists metric_guid bytea;
alter table mgmt_metrics add column if not exists metric_column varchar(64);
alter table mgmt_metrics add column if not exists metric_label varchar(128);
alter table mgmt_metrics add column if not exists column_label varchar(128);
alter table mgmt_metrics add column if not exists metric_label_nlsid varchar(64);
alter table mgmt_metrics add column if not exists column_label_nlsid varchar(64);
alter table mgmt_metrics add column if not exists key_column varchar(64);
alter table mgmt_metrics add column if not exists num_keys int default 0;
alter table mgmt_metrics add column if not exists metric_type int default 0;
alter table mgmt_metrics add column if not exists type_meta_ver varchar(8) default '1.0';
alter table mgmt_metrics add column if not exists category_prop_1 varchar(64) default ' ';
alter table mgmt_metrics add column if not exists category_prop_2 varchar(64) default ' ';
alter table mgmt_metrics add column if not exists category_prop_3 varchar(64) default ' ';
alter table mgmt_metrics add column if not exists category_prop_4 varchar(64) default ' ';
alter table mgmt_metrics add column if not exists category_prop_5 varchar(64) default ' ';
alter table mgmt_metrics add column if not exists is_for_summary int default 0;
alter table mgmt_metrics add column if not exists key_order int default 0;
alter table mgmt_metrics add column if not exists is_renderable int default 1;

-- Jobs (the jobs pages make them): the columns that the privilege pages read.
create table if not exists mgmt_job (job_id bytea primary key default uuid_send(gen_random_uuid()));
alter table mgmt_job add column if not exists job_name varchar(64);
alter table mgmt_job add column if not exists job_owner varchar(256);
alter table mgmt_job add column if not exists job_type varchar(32);
alter table mgmt_job add column if not exists job_description varchar(2000);
alter table mgmt_job add column if not exists is_library int default 0;
alter table mgmt_job add column if not exists system_job int default 0;
alter table mgmt_job add column if not exists is_corrective_action int default 0;
alter table mgmt_job add column if not exists job_status int default 0;
create table if not exists mgmt_job_type_info (job_type varchar(32));

-- EM privileges: system (priv_type 0), target (1), group (2) and job (3) privileges; user-defined target
-- privileges have is_user_defined 1.
create table if not exists mgmt_privs (priv_name varchar(64) primary key);
alter table mgmt_privs add column if not exists priv_type int default 0;
alter table mgmt_privs add column if not exists is_user_defined int default 0;
insert into mgmt_privs (priv_name, priv_type) values ('SUPER_USER', 0), ('VIEW_ANY_TARGET', 0), ('CREATE_TARGET', 0),
  ('USE_ANY_BEACON', 0), ('EM_MONITOR', 0), ('PUBLISH_REPORT', 0), ('VIEW_TARGET', 1), ('OPERATOR_TARGET', 1),
  ('FULL_TARGET', 1), ('CREATE_TARGET_IN_GROUP', 2), ('MANAGE_TARGET_GROUP', 2), ('VIEW_JOB', 3), ('FULL_JOB', 3)
  on conflict do nothing;

-- EM roles, the roles granted to users and roles (grantee_is_role 1), and the privileges granted: guid is
-- the target's or job's guid, sixteen zero bytes for a system privilege.
create table if not exists mgmt_roles (role_name varchar(256) primary key);
alter table mgmt_roles add column if not exists description varchar(4000);
insert into mgmt_roles (role_name, description) values ('PUBLIC', 'The role every new administrator is given')
  on conflict do nothing;
create or replace view mgmt_role_description as select role_name, description from mgmt_roles;
create table if not exists mgmt_role_grants (grantee varchar(256), role_name varchar(256));
alter table mgmt_role_grants add column if not exists grantee_is_role int default 0;
alter table mgmt_role_grants add column if not exists with_admin int default 0;
create table if not exists mgmt_priv_grants (grantee varchar(256), priv_name varchar(64));
alter table mgmt_priv_grants add column if not exists guid bytea default '\x00000000000000000000000000000000';
alter table mgmt_priv_grants add column if not exists grantee_is_role int default 0;
alter table mgmt_priv_grants add column if not exists direct_grant int default 1;
alter table mgmt_priv_grants add column if not exists grant_timestamp timestamp default now();

-- The database's users and roles, as the vendor's dictionary views name them (EM users log in as
-- database roles).
create or replace view all_users as select upper(rolname)::varchar as username, oid::int as user_id,
  null::timestamp as created from pg_roles where rolcanlogin;
create or replace view dba_users as select username, 'OPEN'::varchar as account_status from all_users;
create or replace view dba_roles as select upper(rolname)::varchar as role from pg_roles where not rolcanlogin;

-- E-mail addresses of EM users are notification devices of their profile (type 1 e-mail, 5 short e-mail).
create table if not exists mgmt_notify_devices (device_name varchar(128), profile_name varchar(256));
alter table mgmt_notify_devices add column if not exists type int default 1;
alter table mgmt_notify_devices add column if not exists email_address varchar(512);
alter table mgmt_notify_devices add column if not exists device_description varchar(2000);
alter table mgmt_notify_devices add column if not exists status int default 0;
alter table mgmt_notify_devices add column if not exists program varchar(512);
alter table mgmt_notify_devices add column if not exists args varchar(1024);

-- Notification rules (owned by an EM user) and blackouts (created by one).
create table if not exists mgmt_notify_rules (rule_name varchar(132), owner varchar(256));
alter table mgmt_notify_rules add column if not exists description varchar(1000);
alter table mgmt_notify_rules add column if not exists public_rule int default 0;
create table if not exists mgmt_blackouts (blackout_guid bytea primary key default uuid_send(gen_random_uuid()));
alter table mgmt_blackouts add column if not exists blackout_name varchar(64);
alter table mgmt_blackouts add column if not exists created_by varchar(256);

-- What a user owns that dropping the user must delete or hand on: (type, name, sub-type).
do $$ begin
  create type mgmt_user_obj as (obj_type varchar(64), obj_name varchar(256), obj_sub_type varchar(64));
exception when duplicate_object then null;
end $$;

create schema if not exists mgmt_user;


-- 1 when the user is a super administrator (or the repository owner).
create or replace function mgmt_user.is_super_user(p_user text) returns int language sql stable as $$
  select case when exists (select 1 from mgmt_created_users where user_name = upper(p_user)
                           and (super_user = 1 or system_user = 1))
           or exists (select 1 from mgmt_priv_grants where grantee = upper(p_user) and priv_name = 'SUPER_USER')
         then 1 else 0 end $$;

-- The EM users matching the search: name, 1 when being deleted, OWNER / SUPER_USER / NON_SUPER and
-- 1 when the user can still log in (its database role exists).
create or replace function mgmt_user.get_users(out c refcursor, p_type int, p_search text) language plpgsql as $$
begin
  open c for select u.user_name, 0 as being_deleted,
      case when u.system_user = 1 then 'OWNER' when mgmt_user.is_super_user(u.user_name) = 1 then 'SUPER_USER'
           else 'NON_SUPER' end as super,
      case when exists (select 1 from pg_roles r where upper(r.rolname) = u.user_name and r.rolcanlogin)
           then '1' else '0' end as valid
    from mgmt_created_users u
    where u.user_name like '%' || upper(coalesce(p_search, '')) || '%'
      and (p_type <> 2 or u.system_user in (2, 3))
    order by u.user_name;
end $$;
create or replace function mgmt_user.get_users_dbconsole(out c refcursor, p_search text) language plpgsql as $$
begin
  c := mgmt_user.get_users(0, p_search);
end $$;

-- The roles: name and description.
create or replace function mgmt_user.get_roles(out c refcursor) language plpgsql as $$
begin
  open c for select role_name, description from mgmt_roles order by role_name;
end $$;

-- The names of the target privileges (priv_scope 1) that are user-defined (1) or built in (0).
create or replace function mgmt_user.get_privs(p_scope int, p_user_defined int, out privs text[]) language sql as $$
  select coalesce(array_agg(priv_name::text order by priv_name), '{}') from mgmt_privs
    where priv_type = p_scope and is_user_defined = p_user_defined $$;

-- A grantee's privileges: name, type, user-defined flag, object name and type, guid, and for a job its owner
-- and library flag. p_type -1: all types; p_inherited 1: also those its roles give.
create or replace function mgmt_user.grantee_privs(p_grantee text, p_type int, p_inherited int)
  returns table (priv_name text, priv_type int, is_user_defined int, object_name text, object_type text,
                 guid bytea, job_owner text, is_library int) language sql stable as $$
  with recursive grantees(name) as (
      select upper(p_grantee)
      union select g.role_name from mgmt_role_grants g join grantees on g.grantee = grantees.name where p_inherited = 1)
  select distinct g.priv_name::text, p.priv_type, p.is_user_defined,
      coalesce(t.target_name, j.job_name)::text, coalesce(t.target_type, j.job_type)::text, g.guid,
      j.job_owner::text, j.is_library
    from mgmt_priv_grants g join grantees on g.grantee = grantees.name
    join mgmt_privs p on p.priv_name = g.priv_name
    left join mgmt_targets t on p.priv_type in (1, 2) and t.target_guid = g.guid
    left join mgmt_job j on p.priv_type = 3 and j.job_id = g.guid
    where p_type < 0 or p.priv_type = p_type $$;

create or replace function mgmt_user.get_user_privs(p_user text, p_type int, p_inherited int, out c refcursor)
  language plpgsql as $$
begin
  open c for select * from mgmt_user.grantee_privs(p_user, p_type, p_inherited) order by 2, 1, 4;
end $$;

-- The roles granted to a user.
create or replace function mgmt_user.get_user_roles(p_user text, out c refcursor) language plpgsql as $$
begin
  open c for select role_name from mgmt_role_grants where grantee = upper(p_user) and grantee_is_role = 0
    order by role_name;
end $$;

-- Stores a grantee's roles and privileges, replacing those it had (of the privileges mgmt_privs defines: the reports
-- shared with it, VIEW_REPORT, stay). A privilege row is (name, type, guid, object name, object type, user-defined
-- flag); target and job privileges are found by the object's name and type.
create or replace function mgmt_user.set_grants(p_grantee text, p_is_role int, p_roles text[], p_privs text[])
  returns void language plpgsql as $$
declare
  i int;
  v_guid bytea;
  v_type int;
begin
  delete from mgmt_role_grants where grantee = upper(p_grantee) and grantee_is_role = p_is_role;
  insert into mgmt_role_grants (grantee, role_name, grantee_is_role)
    select distinct upper(p_grantee), upper(r), p_is_role from unnest(coalesce(p_roles, '{}')) r
      where r is not null and upper(r) <> upper(p_grantee);
  delete from mgmt_priv_grants where grantee = upper(p_grantee) and grantee_is_role = p_is_role
    and priv_name in (select priv_name from mgmt_privs);
  for i in 1 .. coalesce(array_length(p_privs, 1), 0) loop
    continue when p_privs[i][1] is null;
    select priv_type into v_type from mgmt_privs where priv_name = p_privs[i][1];
    if v_type is null then
      raise exception 'Privilege % does not exist', p_privs[i][1];
    end if;
    v_guid := '\x00000000000000000000000000000000';
    if v_type in (1, 2) then
      select target_guid into v_guid from mgmt_targets where target_name = p_privs[i][4] and target_type = p_privs[i][5];
      if v_guid is null then
        raise exception 'Target %:% does not exist', p_privs[i][4], p_privs[i][5];
      end if;
    elsif v_type = 3 then
      select job_id into v_guid from mgmt_job where job_name = p_privs[i][4] and job_type = p_privs[i][5]
        order by (job_owner = upper(p_grantee)) desc limit 1;
      continue when v_guid is null;
    end if;
    insert into mgmt_priv_grants (grantee, priv_name, guid, grantee_is_role, direct_grant)
      select upper(p_grantee), p_privs[i][1], v_guid, p_is_role, 1
      where not exists (select 1 from mgmt_priv_grants g where g.grantee = upper(p_grantee)
                          and g.priv_name = p_privs[i][1] and g.guid = v_guid);
  end loop;
  if p_is_role = 0 then
    update mgmt_created_users set super_user = case when exists (select 1 from mgmt_priv_grants
        where grantee = upper(p_grantee) and priv_name = 'SUPER_USER') then 1 else 0 end
      where user_name = upper(p_grantee) and system_user <> 1;
  end if;
end $$;

-- A user's default notification schedule (' '): a week from this one's start, every address on duty every hour.
create or replace function mgmt_user.default_schedule(p_user text) returns void language plpgsql as $$
begin
  insert into mgmt_notify_schedules (schedule_owner, schedule_name, num_weeks, start_date, timezone_region, updated_by, updated)
    values (upper(p_user), ' ', 1, date_trunc('week', now()), current_setting('TimeZone'), mgmt_user.get_current_em_user(), now());
  insert into mgmt_notify_dev_schedules (schedule_owner, schedule_name, device_name, schedule)
    select upper(p_user), ' ', device_name, repeat('Y', 7 * 24) from mgmt_notify_devices
     where profile_name = upper(p_user) and type in (1, 5);
end $$;
-- A user's e-mail addresses: the e-mail devices of its notification profile. Given for the first time (the user had
-- none and has no notification schedule), they make its default schedule. An address kept keeps its format (1 long, 5
-- short); one added is long.
create or replace function mgmt_user.set_email(p_user text, p_email text[]) returns void language plpgsql as $$
declare
  had boolean := exists (select 1 from mgmt_notify_devices where profile_name = upper(p_user) and type in (1, 5));
begin
  delete from mgmt_notify_devices where profile_name = upper(p_user) and type in (1, 5)
    and coalesce(email_address, '') <> all(coalesce(p_email, '{}'));
  insert into mgmt_notify_devices (device_name, profile_name, type, email_address)
    select e, upper(p_user), 1, e from unnest(coalesce(p_email, '{}')) e where coalesce(trim(e), '') <> ''
      and not exists (select 1 from mgmt_notify_devices d where d.profile_name = upper(p_user) and d.type in (1, 5) and d.email_address = e);
  if found and not had and not exists (select 1 from mgmt_notify_schedules where schedule_owner = upper(p_user)) then
    perform mgmt_user.default_schedule(p_user);
  end if;
end $$;

-- Creates an EM user: a database role that can log in with that password (its name in lower case, as
-- the repository owner's), its row in mgmt_created_users (system_user: 0 repository, 2 single sign-on, 3
-- enterprise user), e-mail addresses, roles and privileges.
create or replace function mgmt_user.create_user(p_user text, p_password text, p_email text[], p_roles text[],
  p_privs text[], p_user_type int) returns void language plpgsql as $$
begin
  if coalesce(trim(p_user), '') = '' then
    raise exception 'The user name is empty';
  end if;
  if coalesce(p_user_type, 0) = 0 and coalesce(p_password, '') = '' then
    raise exception 'The password is empty';
  end if;
  if exists (select 1 from mgmt_created_users where user_name = upper(p_user))
     or exists (select 1 from mgmt_roles where role_name = upper(p_user))
     or exists (select 1 from pg_roles where upper(rolname) = upper(p_user)) then
    raise exception 'User name % conflicts with another user or role name', upper(p_user) using errcode = '42710';
  end if;
  execute format('create role %I login password %L', lower(p_user), p_password);
  insert into mgmt_created_users (user_name, system_user, super_user) values (upper(p_user), coalesce(p_user_type, 0), 0);
  perform mgmt_user.set_email(p_user, p_email);
  perform mgmt_user.set_grants(p_user, 0, p_roles, p_privs);
end $$;
create or replace function mgmt_user.create_user(p_user text, p_password text, p_email text[], p_roles text[],
  p_privs text[]) returns void language sql as $$ select mgmt_user.create_user(p_user, p_password, p_email, p_roles, p_privs, 0) $$;
create or replace function mgmt_user.create_user_dbconsole(p_user text, p_password text, p_email text[], p_roles text[],
  p_privs text[]) returns void language sql as $$ select mgmt_user.create_user(p_user, p_password, p_email, p_roles, p_privs, 0) $$;

-- Makes an existing database user an EM user.
create or replace function mgmt_user.make_em_user(p_user text, p_email text[], p_roles text[], p_privs text[])
  returns void language plpgsql as $$
begin
  if not exists (select 1 from pg_roles where upper(rolname) = upper(p_user) and rolcanlogin) then
    raise exception 'User % does not exist', upper(p_user);
  end if;
  insert into mgmt_created_users (user_name) values (upper(p_user)) on conflict do nothing;
  perform mgmt_user.set_email(p_user, p_email);
  perform mgmt_user.set_grants(p_user, 0, p_roles, p_privs);
end $$;
create or replace function mgmt_user.make_em_user_dbconsole(p_user text, p_email text[], p_roles text[], p_privs text[],
  p_select_catalog int) returns void language sql as $$ select mgmt_user.make_em_user(p_user, p_email, p_roles, p_privs) $$;

-- Changes an EM user: its password (when one is given), e-mail addresses, roles and privileges.
create or replace function mgmt_user.modify_user(p_user text, p_password text, p_email text[], p_roles text[],
  p_privs text[]) returns void language plpgsql as $$
declare
  v_role text := (select rolname from pg_roles where upper(rolname) = upper(p_user) limit 1);
begin
  if not exists (select 1 from mgmt_created_users where user_name = upper(p_user)) then
    raise exception 'User % does not exist', upper(p_user);
  end if;
  if coalesce(p_password, '') <> '' and v_role is not null then
    execute format('alter role %I password %L', v_role, p_password);
  end if;
  perform mgmt_user.set_email(p_user, p_email);
  perform mgmt_user.set_grants(p_user, 0, p_roles, p_privs);
end $$;
create or replace function mgmt_user.modify_dbconsole_user(p_user text, p_password text, p_email text[], p_roles text[],
  p_privs text[], p_select_catalog int) returns void language sql as
  $$ select mgmt_user.modify_user(p_user, p_password, p_email, p_roles, p_privs) $$;

-- What a user owns: its jobs, notification rules and blackouts.
create or replace function mgmt_user.get_user_objects(p_user text) returns mgmt_user_obj[] language plpgsql stable as $$
declare
  v mgmt_user_obj[];
begin
  select coalesce(array_agg(row(o.t, o.n, o.s)::mgmt_user_obj), '{}') into v from (
      select 'JOB' as t, job_name as n, job_type as s from mgmt_job where job_owner = upper(p_user) and system_job = 0
      union all select 'NOTIFICATION_RULE', rule_name, null from mgmt_notify_rules where owner = upper(p_user)
      union all select 'BLACKOUT', blackout_name, null from mgmt_blackouts where created_by = upper(p_user)) o;
  return v;
end $$;

-- The objects that keep a user from being dropped (none: its objects go with it), or from being handed to
-- another user (those of the same type and name as one of that user's).
create or replace function mgmt_user.check_drop_user_conflicts(p_user text) returns mgmt_user_obj[] language sql stable as
  $$ select '{}'::mgmt_user_obj[] where exists (select 1 from mgmt_created_users where user_name = upper(p_user)) $$;
create or replace function mgmt_user.check_reassign_user_conflicts(p_user text, p_new_owner text) returns mgmt_user_obj[]
  language sql stable as $$
  select coalesce(array_agg(o), '{}') from unnest(mgmt_user.get_user_objects(p_user)) o
    where (o.obj_type, o.obj_name) in (select n.obj_type, n.obj_name from unnest(mgmt_user.get_user_objects(p_new_owner)) n) $$;

-- Drops an EM user with its grants, e-mail addresses, rule subscriptions, notification schedule, target subtabs, metric
-- preferences, preferred credentials and database role; its jobs, rules (with their targets, metrics, policies, jobs and
-- notifyees) and blackouts go to p_new_owner when given (an empty name is none, as the vendor's database takes it), else
-- they are deleted.
create or replace function mgmt_user.drop_user(p_user text, p_new_owner text) returns void language plpgsql as $$
declare
  v_role text := (select rolname from pg_roles where upper(rolname) = upper(p_user) and rolcanlogin limit 1);
  v_table text;
begin
  p_new_owner := nullif(p_new_owner, '');
  if exists (select 1 from mgmt_created_users where user_name = upper(p_user) and system_user = 1)
     or v_role = session_user then
    raise exception 'The repository owner % cannot be dropped', upper(p_user);
  end if;
  delete from mgmt_notify_notifyees where profile_name = upper(p_user);
  foreach v_table in array array['mgmt_notify_rule_targets', 'mgmt_notify_rule_metrics', 'mgmt_notify_rule_policies',
                                 'mgmt_notify_rule_jobs', 'mgmt_notify_notifyees'] loop
    if p_new_owner is not null then
      execute format('update %I set owner = $1 where owner = $2', v_table) using upper(p_new_owner), upper(p_user);
    else
      execute format('delete from %I where owner = $1', v_table) using upper(p_user);
    end if;
  end loop;
  if p_new_owner is not null then
    update mgmt_job set job_owner = upper(p_new_owner) where job_owner = upper(p_user);
    update mgmt_notify_rules set owner = upper(p_new_owner) where owner = upper(p_user);
    update mgmt_blackouts set created_by = upper(p_new_owner) where created_by = upper(p_user);
  else
    delete from mgmt_job where job_owner = upper(p_user);
    delete from mgmt_notify_rules where owner = upper(p_user);
    delete from mgmt_blackouts where created_by = upper(p_user);
  end if;
  delete from mgmt_priv_grants where grantee = upper(p_user) and grantee_is_role = 0;
  delete from mgmt_role_grants where grantee = upper(p_user) and grantee_is_role = 0;
  delete from mgmt_notify_devices where profile_name = upper(p_user);
  delete from mgmt_notify_dev_schedules where schedule_owner = upper(p_user);
  delete from mgmt_notify_schedules where schedule_owner = upper(p_user);
  delete from mgmt_user_folders where user_name = upper(p_user);
  delete from mgmt_user_type_metric_prefs where user_name = upper(p_user);
  delete from mgmt_credentials2 where credential_guid in (
    select credential_guid from mgmt_enterprise_credentials where user_name = upper(p_user)
    union select credential_guid from mgmt_target_credentials where user_name = upper(p_user)
    union select credential_guid from mgmt_container_credentials where user_name = upper(p_user));
  delete from mgmt_enterprise_credentials where user_name = upper(p_user);
  delete from mgmt_target_credentials where user_name = upper(p_user);
  delete from mgmt_container_credentials where user_name = upper(p_user);
  delete from mgmt_created_users where user_name = upper(p_user);
  if v_role is not null then
    execute format('drop role %I', v_role);
  end if;
end $$;
create or replace function mgmt_user.drop_user(p_user text) returns void language sql as
  $$ select mgmt_user.drop_user(p_user, null) $$;

-- Roles: create with description, granted roles, privileges and the users given the role; change; drop.
create or replace function mgmt_user.create_role(p_role text, p_description text, p_roles text[], p_privs text[],
  p_users text[]) returns void language plpgsql as $$
begin
  if coalesce(trim(p_role), '') = '' then
    raise exception 'The role name is empty';
  end if;
  if exists (select 1 from mgmt_roles where role_name = upper(p_role))
     or exists (select 1 from mgmt_created_users where user_name = upper(p_role)) then
    raise exception 'Role name % conflicts with another user or role name', upper(p_role) using errcode = '42710';
  end if;
  insert into mgmt_roles (role_name, description) values (upper(p_role), p_description);
  perform mgmt_user.modify_role(p_role, p_description, p_roles, p_privs, p_users);
end $$;
create or replace function mgmt_user.create_role(p_role text, p_description text) returns void language sql as
  $$ select mgmt_user.create_role(p_role, p_description, null, null, null) $$;
create or replace function mgmt_user.modify_role(p_role text, p_description text, p_roles text[], p_privs text[],
  p_users text[]) returns void language plpgsql as $$
begin
  if not exists (select 1 from mgmt_roles where role_name = upper(p_role)) then
    raise exception 'Role % does not exist', upper(p_role);
  end if;
  update mgmt_roles set description = p_description where role_name = upper(p_role);
  perform mgmt_user.set_grants(p_role, 1, p_roles, p_privs);
  delete from mgmt_role_grants where role_name = upper(p_role) and grantee_is_role = 0;
  insert into mgmt_role_grants (grantee, role_name, grantee_is_role)
    select distinct upper(u), upper(p_role), 0 from unnest(coalesce(p_users, '{}')) u where u is not null;
end $$;
create or replace function mgmt_user.drop_role(p_role text) returns void language plpgsql as $$
begin
  if not exists (select 1 from mgmt_roles where role_name = upper(p_role)) then
    raise exception 'Role % does not exist', upper(p_role);
  end if;
  delete from mgmt_role_grants where role_name = upper(p_role) or (grantee = upper(p_role) and grantee_is_role = 1);
  delete from mgmt_priv_grants where grantee = upper(p_role) and grantee_is_role = 1;
  delete from mgmt_roles where role_name = upper(p_role);
end $$;

-- A role's privileges (as get_user_privs) and the roles granted to it.
create or replace function mgmt_user.get_role_grants(p_role text, out privs refcursor, out roles refcursor)
  language plpgsql as $$
begin
  open privs for select * from mgmt_user.grantee_privs(p_role, -1, 0) order by 2, 1, 4;
  open roles for select role_name from mgmt_role_grants where grantee = upper(p_role) and grantee_is_role = 1
    order by role_name;
end $$;
-- The roles a role may be given (all others) and those it has.
create or replace function mgmt_user.get_roles_for_role(p_role text, out avail refcursor, out selected refcursor)
  language plpgsql as $$
begin
  open avail for select role_name, description from mgmt_roles where role_name <> upper(coalesce(p_role, ''))
    order by role_name;
  open selected for select role_name from mgmt_role_grants where grantee = upper(p_role) and grantee_is_role = 1
    order by role_name;
end $$;
-- The users a role may be given to and those that have it.
create or replace function mgmt_user.get_role_users(p_role text, out avail refcursor, out selected refcursor)
  language plpgsql as $$
begin
  open avail for select user_name from mgmt_created_users where system_user <> 1 order by user_name;
  open selected for select grantee from mgmt_role_grants where role_name = upper(p_role) and grantee_is_role = 0
    order by grantee;
end $$;
-- The targets a role has privileges on: type, name.
create or replace function mgmt_user.get_targets_for_role(p_role text, out c refcursor) language plpgsql as $$
begin
  open c for select distinct t.target_type, t.target_name from mgmt_priv_grants g
    join mgmt_targets t on t.target_guid = g.guid
    where g.grantee = upper(p_role) and g.grantee_is_role = 1 order by 1, 2;
end $$;

-- Grants and revokes of single roles and privileges.
create or replace function mgmt_user.grant_role(p_role text, p_grantee text, p_with_admin int) returns void language sql as $$
  insert into mgmt_role_grants (grantee, role_name, grantee_is_role)
    select upper(p_grantee), upper(p_role), case when exists (select 1 from mgmt_roles where role_name = upper(p_grantee))
      then 1 else 0 end
    where not exists (select 1 from mgmt_role_grants where grantee = upper(p_grantee) and role_name = upper(p_role)) $$;
create or replace function mgmt_user.revoke_role(p_role text, p_grantee text) returns void language sql as $$
  delete from mgmt_role_grants where grantee = upper(p_grantee) and role_name = upper(p_role) $$;
create or replace function mgmt_user.grant_priv(p_grantee text, p_priv text) returns void language sql as $$
  insert into mgmt_priv_grants (grantee, priv_name, grantee_is_role)
    select upper(p_grantee), upper(p_priv), case when exists (select 1 from mgmt_roles where role_name = upper(p_grantee))
      then 1 else 0 end
    where not exists (select 1 from mgmt_priv_grants where grantee = upper(p_grantee) and priv_name = upper(p_priv)) $$;

-- Administrators and roles matching a search, for choosing whom to give access: names, and for each
-- '1' (super administrator), '0' (administrator) or the role's description.
create or replace function mgmt_user.get_user_role_list(p_search text, out names text[], out descriptions text[])
  language sql stable as $$
  select coalesce(array_agg(n order by k, n), '{}'), coalesce(array_agg(d order by k, n), '{}') from (
      select user_name::text as n, mgmt_user.is_super_user(user_name)::text as d, 0 as k from mgmt_created_users
        where system_user <> 1 and user_name like '%' || upper(coalesce(p_search, '')) || '%'
      union all select role_name, coalesce(nullif(description, ''), ' '), 1 from mgmt_roles
        where role_name like '%' || upper(coalesce(p_search, '')) || '%') l $$;

-- The guid of a target, or of a monitoring template (p_scope 'template').
create or replace function mgmt_user.object_guid(p_name text, p_type text, p_scope text) returns bytea
  language plpgsql stable as $$
declare
  v bytea;
begin
  if p_scope = 'template' then
    execute 'select template_guid from mgmt_templates where template_name = $1 and target_type = $2' into v
      using p_name, p_type;
  else
    select target_guid into v from mgmt_targets where target_name = p_name and target_type = p_type;
  end if;
  return v;
end $$;

-- Who may use a target (or template): status, 'true' when the current EM user may grant access (super
-- administrator or owner), and the grantees (as get_user_role_list describes them) with their highest
-- privilege on it.
create or replace function mgmt_user.access_info(p_name text, p_type text, p_scope text, out status text,
  out super_owner text, out names text[], out descriptions text[], out privs text[]) language plpgsql stable as $$
declare
  v_guid bytea := mgmt_user.object_guid(p_name, p_type, p_scope);
  v_user text := mgmt_user.get_current_em_user();
begin
  status := case when v_guid is null then '1' else '0' end;
  super_owner := case when mgmt_user.is_super_user(v_user) = 1
    or exists (select 1 from mgmt_targets where target_guid = v_guid and upper(owner) = v_user)
    or exists (select 1 from mgmt_priv_grants where guid = v_guid and grantee = v_user and priv_name = 'FULL_TARGET')
    then 'true' else 'false' end;
  select coalesce(array_agg(g.grantee::text order by g.grantee), '{}'),
         coalesce(array_agg(case when g.grantee_is_role = 1
                      then coalesce(nullif((select description from mgmt_roles where role_name = g.grantee), ''), ' ')
                      else mgmt_user.is_super_user(g.grantee)::text end order by g.grantee), '{}'),
         coalesce(array_agg(g.priv::text order by g.grantee), '{}')
    into names, descriptions, privs
    from (select grantee, max(grantee_is_role) as grantee_is_role,
                 (array_agg(priv_name order by case priv_name when 'FULL_TARGET' then 0 when 'FULL_TEMPLATE' then 0 when 'OPERATOR_TARGET' then 1 else 2 end))[1] as priv
            from mgmt_priv_grants where guid = v_guid and priv_name in ('VIEW_TARGET', 'OPERATOR_TARGET', 'FULL_TARGET', 'VIEW_TEMPLATE', 'FULL_TEMPLATE')
            group by grantee) g;
end $$;
create or replace function mgmt_user.get_access_info(p_name text, p_type text, out status text, out super_owner text,
  out names text[], out descriptions text[], out privs text[]) language sql stable as
  $$ select * from mgmt_user.access_info(p_name, p_type, 'target') $$;
create or replace function mgmt_user.get_access_info_template(p_name text, p_type text, out status text,
  out super_owner text, out names text[], out descriptions text[], out privs text[]) language sql stable as
  $$ select * from mgmt_user.access_info(p_name, p_type, 'template') $$;

-- Stores the access to a target (or template): new grants, changed ones (with the privileges they had)
-- and revoked ones, each as parallel arrays of grantees and privileges.
create or replace function mgmt_user.update_privilege(p_name text, p_type text, p_scope text, p_new_users text[],
  p_new_privs text[], p_changed_users text[], p_changed_privs text[], p_prev_users text[], p_prev_privs text[],
  p_revoked_users text[], p_revoked_privs text[]) returns void language plpgsql as $$
declare
  v_guid bytea := mgmt_user.object_guid(p_name, p_type, p_scope);
  i int;
begin
  if v_guid is null then
    raise exception 'Target %:% does not exist', p_name, p_type;
  end if;
  for i in 1 .. coalesce(array_length(p_revoked_users, 1), 0) loop
    delete from mgmt_priv_grants where grantee = upper(p_revoked_users[i]) and guid = v_guid and priv_name = p_revoked_privs[i];
  end loop;
  for i in 1 .. coalesce(array_length(p_prev_users, 1), 0) loop
    delete from mgmt_priv_grants where grantee = upper(p_prev_users[i]) and guid = v_guid and priv_name = p_prev_privs[i];
  end loop;
  insert into mgmt_priv_grants (grantee, priv_name, guid, grantee_is_role)
    select upper(u.g), u.p, v_guid, case when exists (select 1 from mgmt_roles where role_name = upper(u.g)) then 1 else 0 end
      from (select unnest(coalesce(p_new_users, '{}') || coalesce(p_changed_users, '{}')) as g,
                   unnest(coalesce(p_new_privs, '{}') || coalesce(p_changed_privs, '{}')) as p) u
      where u.g is not null and u.p is not null;
end $$;

-- Blackouts: a blackout (unique by name and creator) on targets (include_members 1: with their members),
-- the targets it flattens to, its schedule (frequency_code 1 once, 2 by minutes, 3 daily, 4 weekly, 5
-- monthly, 6 yearly; duration in minutes, duration_source 1 end date, 2 duration, 3 indefinite), the
-- reasons a blackout may give and the blackout settings (reasons required, retroactive blackouts).
-- blackout_status: 0 start pending, 4 started, 10 stopped, 11 ended (others: the agent's progress).
alter table mgmt_blackouts add column if not exists reason varchar(1000);
alter table mgmt_blackouts add column if not exists description varchar(2000);
alter table mgmt_blackouts add column if not exists created_thru varchar(64);
alter table mgmt_blackouts add column if not exists last_updated_by varchar(256);
alter table mgmt_blackouts add column if not exists job_flag int default 0;
alter table mgmt_blackouts add column if not exists blackout_status int default 0;
alter table mgmt_blackouts add column if not exists is_retroactive int default 0;
create table if not exists mgmt_blackout_schedule (blackout_guid bytea);
alter table mgmt_blackout_schedule add column if not exists frequency_code int default 1;
alter table mgmt_blackout_schedule add column if not exists start_time timestamp;
alter table mgmt_blackout_schedule add column if not exists end_time timestamp;
alter table mgmt_blackout_schedule add column if not exists duration int;
alter table mgmt_blackout_schedule add column if not exists duration_source int default 2;
alter table mgmt_blackout_schedule add column if not exists execution_hours int default 0;
alter table mgmt_blackout_schedule add column if not exists execution_minutes int default 0;
alter table mgmt_blackout_schedule add column if not exists interval int default 0;
alter table mgmt_blackout_schedule add column if not exists months int[] default '{}';
alter table mgmt_blackout_schedule add column if not exists days int[] default '{}';
alter table mgmt_blackout_schedule add column if not exists timezone_offset int default 0;
alter table mgmt_blackout_schedule add column if not exists timezone_region varchar(64);
alter table mgmt_blackout_schedule add column if not exists last_start_time timestamp;
alter table mgmt_blackout_schedule add column if not exists last_end_time timestamp;
create table if not exists mgmt_blackout_targets (blackout_guid bytea, target_guid bytea);
alter table mgmt_blackout_targets add column if not exists include_members int default 0;
create table if not exists mgmt_blackout_flat_targets (blackout_guid bytea, target_guid bytea);
alter table mgmt_blackout_flat_targets add column if not exists job_status int default 0;
alter table mgmt_blackout_flat_targets add column if not exists error_message varchar(1000);
create table if not exists mgmt_blackout_reason (reason varchar(1000) primary key);
alter table mgmt_blackout_reason add column if not exists reason_nls_id varchar(64);
insert into mgmt_blackout_reason (reason) values ('Hardware Patch/Maintenance'), ('OS Patch/Maintenance'),
  ('Software Patch/Maintenance'), ('Emergency') on conflict do nothing;
create table if not exists mgmt_blackout_settings (name varchar(64) primary key, value varchar(64));
insert into mgmt_blackout_settings values ('reason_required', 'false'), ('retroactive_enabled', 'false')
  on conflict do nothing;
-- Members of composite targets (groups, systems, clusters): a blackout of one with its members covers them.
create table if not exists mgmt_target_memberships (composite_target_guid bytea, member_target_guid bytea);

create schema if not exists mgmt_blackout;
create schema if not exists mgmt_blackout_ui;

-- A blackout's rows as the pages list them: its status worked out from its schedule (its start and end in its
-- time zone, timezone_offset minutes east of UTC) and the time now (in UTC).
create or replace view mgmt_blackout_list as
  select b.blackout_guid, b.blackout_name, b.reason, b.created_by, b.created_thru, coalesce(b.last_updated_by, b.created_by)
      as last_updated_by, b.description as blackout_desc, b.job_flag, s.timezone_offset, s.timezone_region, s.start_time,
      s.duration, s.duration_source, s.end_time,
      case when b.blackout_status in (10, 11) then b.blackout_status
           when s.duration_source <> 3 and coalesce(s.end_time, s.start_time + s.duration * interval '1 minute')
             - s.timezone_offset * interval '1 minute' < now() at time zone 'UTC' and s.frequency_code = 1 then 11
           when s.start_time - s.timezone_offset * interval '1 minute' <= now() at time zone 'UTC' then 4
           else b.blackout_status end as blackout_status,
      s.last_end_time, s.interval, coalesce(s.last_start_time, s.start_time) as scheduled_time, s.frequency_code,
      s.days, s.months
    from mgmt_blackouts b join mgmt_blackout_schedule s on s.blackout_guid = b.blackout_guid;

-- The blackouts of a view: 0 current and future (not over), 1 history (over), 2 all, 3 future (not started).
create or replace function mgmt_blackout_ui.in_view(p_status int, p_view int) returns boolean language sql immutable as $$
  select case p_view when 1 then p_status in (10, 11) when 2 then true when 3 then p_status = 0
                     else p_status not in (10, 11) end $$;
create or replace function mgmt_blackout_ui.get_blackouts(p_view int, out c refcursor) language plpgsql as $$
begin
  open c for select * from mgmt_blackout_list where mgmt_blackout_ui.in_view(blackout_status, p_view)
    order by blackout_name;
end $$;
create or replace function mgmt_blackout_ui.search_blackouts_by_name(p_view int, p_name text, out c refcursor)
  language plpgsql as $$
begin
  open c for select * from mgmt_blackout_list where mgmt_blackout_ui.in_view(blackout_status, p_view)
    and upper(blackout_name) like '%' || upper(coalesce(p_name, '')) || '%' order by blackout_name;
end $$;

-- The blackouts by target: the blackout's rows with the target (flat 1: every target it covers, else the
-- targets it names) and 'full' when the target's members are included.
create or replace function mgmt_blackout_ui.by_target(p_flat int) returns table (target_name varchar, target_type varchar,
  type_display_name varchar, full_blackout text, blackout_guid bytea) language sql stable as $$
  select t.target_name, t.target_type, coalesce(t.type_display_name, t.target_type),
      case when bt.include_members = 1 then 'full' else '' end, bt.blackout_guid
    from mgmt_blackout_targets bt join mgmt_targets t on t.target_guid = bt.target_guid where p_flat = 0
  union all
  select t.target_name, t.target_type, coalesce(t.type_display_name, t.target_type), '', f.blackout_guid
    from mgmt_blackout_flat_targets f join mgmt_targets t on t.target_guid = f.target_guid where p_flat = 1 $$;
create or replace function mgmt_blackout_ui.search_by_target(p_flat int, p_type text, p_name text, p_parent_type text,
  p_parent_name text, p_view int) returns refcursor language plpgsql as $$
declare
  c refcursor;
begin
  open c for select l.*, t.target_name, t.target_name as target, t.target_type, t.type_display_name,
      l.blackout_status as status, t.full_blackout as full, l.blackout_desc as comments, l.created_by as "Created By",
      l.last_updated_by as "Last Updated By"
    from mgmt_blackout_ui.by_target(p_flat) t join mgmt_blackout_list l on l.blackout_guid = t.blackout_guid
    where mgmt_blackout_ui.in_view(l.blackout_status, p_view)
      and (coalesce(p_type, 'all_types') = 'all_types' or t.target_type = p_type)
      and upper(t.target_name) like '%' || upper(coalesce(p_name, '')) || '%'
      and (coalesce(p_parent_type, '') = '' or exists (select 1 from mgmt_targets h where h.target_type = p_parent_type
             and upper(h.target_name) like '%' || upper(coalesce(p_parent_name, '')) || '%'
             and exists (select 1 from mgmt_targets m where m.target_name = t.target_name and m.target_type = t.target_type
                           and m.host_name = h.host_name)))
    order by t.target_name, l.blackout_name;
  return c;
end $$;
create or replace function mgmt_blackout_ui.get_blackout_by_target(p_view int, out c refcursor) language plpgsql as $$
begin
  c := mgmt_blackout_ui.search_by_target(0, null, null, null, null, p_view);
end $$;
create or replace function mgmt_blackout_ui.get_blackout_by_flat_targets(p_view int, out c refcursor) language plpgsql as $$
begin
  c := mgmt_blackout_ui.search_by_target(1, null, null, null, null, p_view);
end $$;
create or replace function mgmt_blackout_ui.search_blackouts_by_target(p_type text, p_name text, p_parent_type text,
  p_parent_name text, p_view int, out c refcursor) language plpgsql as $$
begin
  c := mgmt_blackout_ui.search_by_target(0, p_type, p_name, p_parent_type, p_parent_name, p_view);
end $$;
create or replace function mgmt_blackout_ui.search_blackouts_flat_targets(p_type text, p_name text, p_parent_type text,
  p_parent_name text, p_view int, out c refcursor) language plpgsql as $$
begin
  c := mgmt_blackout_ui.search_by_target(1, p_type, p_name, p_parent_type, p_parent_name, p_view);
end $$;

-- The blackouts of one target (its target home's blackouts page).
create or replace function mgmt_blackout_ui.get_target_blackouts(p_name text, p_type text, out c refcursor)
  language plpgsql as $$
begin
  open c for select l.* from mgmt_blackout_list l where exists (select 1 from mgmt_blackout_ui.by_target(1) t
      where t.blackout_guid = l.blackout_guid and t.target_name = p_name and t.target_type = p_type)
    order by l.start_time desc;
end $$;
create or replace function mgmt_blackout_ui.get_target_active_blackouts(p_name text, p_type text, out c refcursor)
  language plpgsql as $$
begin
  open c for select l.* from mgmt_blackout_list l where l.blackout_status = 4 and exists (select 1
      from mgmt_blackout_ui.by_target(1) t where t.blackout_guid = l.blackout_guid and t.target_name = p_name
      and t.target_type = p_type) order by l.blackout_name;
end $$;

-- The guid of a blackout named by name and creator.
create or replace function mgmt_blackout_ui.blackout_guid(p_name text, p_creator text) returns bytea language sql stable as $$
  select blackout_guid from mgmt_blackouts where blackout_name = p_name and upper(created_by) = upper(coalesce(p_creator,
    mgmt_user.get_current_em_user())) limit 1 $$;

-- A blackout's definition, the targets it names, the targets it covers with their state, and its
-- occurrences (start and end).
create or replace function mgmt_blackout_ui.get_blackout_details(p_name text, p_creator text, p_created_thru text,
  p_hierarchy int, out def refcursor, out targets refcursor, out flat_targets refcursor, out occurrences refcursor)
  language plpgsql as $$
declare
  v bytea := mgmt_blackout_ui.blackout_guid(p_name, p_creator);
begin
  open def for select l.*, (select count(*) from mgmt_blackout_flat_targets f where f.blackout_guid = v)::int
      as actual_num_in_blkout, case when l.blackout_status = 0 then 0 else 1 end as occurrence_number
    from mgmt_blackout_list l where l.blackout_guid = v;
  open targets for select t.target_name, t.target_type, coalesce(t.type_display_name, t.target_type) as type_display_name,
      bt.include_members, 0 as timezone_delta, t.timezone_region, null::varchar as composite_target_name,
      null::varchar as composite_target_type, 0 as hierarchy_level
    from mgmt_blackout_targets bt join mgmt_targets t on t.target_guid = bt.target_guid where bt.blackout_guid = v
    union all select m.target_name, m.target_type, coalesce(m.type_display_name, m.target_type), 0, 0, m.timezone_region,
      c.target_name, c.target_type, 1
    from mgmt_blackout_targets bt join mgmt_target_memberships tm on tm.composite_target_guid = bt.target_guid
    join mgmt_targets c on c.target_guid = bt.target_guid join mgmt_targets m on m.target_guid = tm.member_target_guid
    where bt.blackout_guid = v and p_hierarchy = 1 and bt.include_members = 1
    order by 9, 1;
  open flat_targets for select t.target_name, t.target_type, coalesce(t.type_display_name, t.target_type) as type_display_name,
      0 as timezone_delta, t.timezone_region, l.blackout_status, f.job_status, f.error_message
    from mgmt_blackout_flat_targets f join mgmt_targets t on t.target_guid = f.target_guid
    join mgmt_blackout_list l on l.blackout_guid = f.blackout_guid where f.blackout_guid = v order by t.target_name;
  open occurrences for select 1 as occurrence_number, l.scheduled_time as start_time,
      coalesce(l.last_end_time, l.end_time, l.scheduled_time + l.duration * interval '1 minute') as end_time
    from mgmt_blackout_list l where l.blackout_guid = v and l.blackout_status <> 0;
end $$;
create or replace function mgmt_blackout_ui.get_targets_under_blackout(p_name text, p_created_thru text, p_creator text,
  out c refcursor) language plpgsql as $$
begin
  open c for select t.target_name, t.target_type, coalesce(t.type_display_name, t.target_type) as type_display_name
    from mgmt_blackout_flat_targets f join mgmt_targets t on t.target_guid = f.target_guid
    where f.blackout_guid = mgmt_blackout_ui.blackout_guid(p_name, p_creator) order by 1;
end $$;
create or replace function mgmt_blackout_ui.get_targets_full_blackout(p_name text, out c refcursor) language plpgsql as $$
begin
  open c for select t.target_name, t.target_type, case when bt.include_members = 1 then 'Yes' else 'No' end as full
    from mgmt_blackout_targets bt join mgmt_blackouts b on b.blackout_guid = bt.blackout_guid
    join mgmt_targets t on t.target_guid = bt.target_guid where b.blackout_name = p_name;
end $$;

-- Targets that can be blacked out (of a type, or all: 'all_types'), target types, host-like parent types.
create or replace function mgmt_blackout_ui.get_blackout_targets(p_type text, out c refcursor) language plpgsql as $$
begin
  open c for select target_name, target_type, coalesce(type_display_name, target_type) as type_display_name,
      0 as timezone_delta, timezone_region from mgmt_targets
    where coalesce(p_type, 'all_types') in ('all_types', '') or target_type = p_type order by target_type, target_name;
end $$;
create or replace function mgmt_blackout_ui.get_target_types() returns refcursor language plpgsql as $$
declare
  c refcursor;
begin
  open c for select distinct t.target_type, coalesce(tt.type_display_name, t.target_type) as type_display_name
    from mgmt_targets t left join mgmt_target_types tt on tt.target_type = t.target_type order by 1;
  return c;
end $$;
create or replace function mgmt_blackout_ui.get_parent_target_types() returns refcursor language plpgsql as $$
declare
  c refcursor;
begin
  open c for select distinct target_type from mgmt_targets where target_type = 'host' or is_group = 1 order by 1;
  return c;
end $$;
create or replace function mgmt_blackout_ui.get_targets_oper_priv(p_user text, out c refcursor) language plpgsql as $$
begin
  open c for select t.target_name, t.target_type from mgmt_targets t
    where mgmt_user.is_super_user(p_user) = 1 or exists (select 1 from mgmt_user.grantee_privs(p_user, 1, 1) g
      where g.guid = t.target_guid and g.priv_name in ('OPERATOR_TARGET', 'FULL_TARGET'));
end $$;

-- Reasons: the list, whether a blackout must give one, and their upkeep.
create or replace function mgmt_blackout_ui.get_blackout_reasons() returns refcursor language plpgsql as $$
declare
  c refcursor;
begin
  open c for select reason, reason_nls_id from mgmt_blackout_reason order by reason;
  return c;
end $$;
create or replace function mgmt_blackout.get_reason_required() returns text language sql stable as
  $$ select value::text from mgmt_blackout_settings where name = 'reason_required' $$;
create or replace function mgmt_blackout_ui.update_reason_required(p_required text) returns void language sql as
  $$ update mgmt_blackout_settings set value = p_required where name = 'reason_required' $$;
create or replace function mgmt_blackout_ui.count_reasons_by_name(p_reason text, out n int) language sql stable as
  $$ select count(*)::int from mgmt_blackout_reason where upper(reason) = upper(p_reason) $$;
create or replace function mgmt_blackout.add_reason(p_reason text) returns int language sql as $$
  insert into mgmt_blackout_reason (reason) values (p_reason) on conflict do nothing;
  select count(*)::int from mgmt_blackout_reason $$;
create or replace function mgmt_blackout_ui.get_assoc_blackouts(p_reason text, out c refcursor) language plpgsql as $$
begin
  open c for select blackout_name from mgmt_blackouts where reason = p_reason order by 1;
end $$;
create or replace function mgmt_blackout_ui.delete_blackout_reason(p_reason text) returns void language sql as
  $$ delete from mgmt_blackout_reason where reason = p_reason $$;
create or replace function mgmt_blackout_ui.is_retroactive_blackout_enable() returns text language sql stable as
  $$ select value::text from mgmt_blackout_settings where name = 'retroactive_enabled' $$;
create or replace function mgmt_blackout_ui.enable_retroactive_blackout(p_enable text) returns void language sql as
  $$ update mgmt_blackout_settings set value = p_enable where name = 'retroactive_enabled' $$;
-- Retroactive blackouts: a past period of targets (rows of name, type; its start and end in the time zone given) made
-- blackout time in their availability records, as a blackout window of its own (ended, 11); the records it replaced kept
-- (p_backup Y). A target's records are its Response/Status values where it has them, else its availability periods.
-- The wizard's checks give back targets (their GUID, name, type, a time, an end, time zone and status): those whose
-- records start after the period's start (from that time), those whose current state (2 error, 3 and 4 unreachable,
-- 6 pending) began before its end (from then, that state), the blackout windows on them that overlap it (an open one
-- without an end). A target's downtime periods are offered as periods to choose.
do $$ begin
  create type mgmt_rbk_target_info as (target_guid varchar(32), target_name varchar(256), target_type varchar(64),
    start_time timestamp, end_time timestamp, timezone_region varchar(64), status numeric);
exception when duplicate_object then null;
end $$;
create table if not exists mgmt_rbk_availability_backup (blackout_guid bytea, target_guid bytea, start_time timestamp,
  end_time timestamp, availability_status int);
create or replace function mgmt_blackout_ui.rbk_targets(p_targets text[]) returns setof mgmt_targets language sql stable as $$
  select t.* from generate_subscripts(p_targets, 1) i join mgmt_targets t on t.target_name = p_targets[i][1] and t.target_type = p_targets[i][2] $$;
create or replace function mgmt_blackout_ui.rbk_time(p_time timestamp, p_timezone text) returns timestamp language sql stable as
  $$ select (p_time at time zone coalesce(nullif(p_timezone, ''), current_setting('TimeZone')))::timestamp $$;
create or replace function mgmt_blackout_ui.get_downtime_target_avail_info(p_target_name text, p_target_type text, out c refcursor)
  language plpgsql as $$
begin
  open c for select s.current_status as status, s.start_timestamp as from_time, coalesce(s.end_timestamp, localtimestamp) as to_time
    from mgmt_avail.availability_states(mgmt_target.get_target_guid(p_target_name, p_target_type), p_target_type,
                                        timestamp '1970-01-01', localtimestamp) s
   where s.current_status = 0 order by s.start_timestamp desc;
end $$;
create or replace function mgmt_blackout_ui.get_no_avail_targets(p_targets text[], p_start timestamp, p_timezone text,
  out p_no_avail mgmt_rbk_target_info[]) language plpgsql stable as $$
begin
  p_no_avail := (select coalesce(array_agg(row(rawtohex(t.target_guid), t.target_name, t.target_type, f.first_time, null, t.timezone_region,
                                null)::mgmt_rbk_target_info order by t.target_name), '{}')
    from mgmt_blackout_ui.rbk_targets(p_targets) t
    cross join lateral (select least((select min(r.collection_timestamp) from mgmt_metrics_raw r where r.target_guid = t.target_guid
                                        and r.metric_guid = mgmt_metric.generate_metric_guid(t.target_type, 'Response', 'Status')),
                                     (select min(a.start_collection_timestamp) from mgmt_availability a where a.target_guid = t.target_guid),
                                     (select a.start_collection_timestamp from mgmt_current_availability a where a.target_guid = t.target_guid))
                          as first_time) f
   where f.first_time is null or f.first_time > mgmt_blackout_ui.rbk_time(p_start, p_timezone));
end $$;
create or replace function mgmt_blackout_ui.validate_rbk_time_period(p_targets text[], p_start timestamp, p_end timestamp,
  p_timezone text, out p_no_avail mgmt_rbk_target_info[], out p_unsupported mgmt_rbk_target_info[]) language plpgsql stable as $$
begin
  p_no_avail := mgmt_blackout_ui.get_no_avail_targets(p_targets, p_start, p_timezone);
  p_unsupported := (select coalesce(array_agg(row(rawtohex(t.target_guid), t.target_name, t.target_type, a.start_collection_timestamp, null,
                                   t.timezone_region, a.current_status)::mgmt_rbk_target_info order by t.target_name), '{}')
       from mgmt_blackout_ui.rbk_targets(p_targets) t join mgmt_current_availability a on a.target_guid = t.target_guid
      where a.current_status in (2, 3, 4, 6) and a.start_collection_timestamp < mgmt_blackout_ui.rbk_time(p_end, p_timezone));
end $$;
create or replace function mgmt_blackout_ui.get_overlap_blk_details(p_targets text[], p_start timestamp, p_end timestamp,
  p_timezone text, out p_overlaps mgmt_rbk_target_info[]) language plpgsql stable as $$
begin
  p_overlaps := (select coalesce(array_agg(row(rawtohex(t.target_guid), t.target_name, t.target_type, w.start_time, w.end_time, t.timezone_region,
                                w.status)::mgmt_rbk_target_info order by t.target_name, w.start_time), '{}')
    from mgmt_blackout_ui.rbk_targets(p_targets) t join mgmt_blackout_windows w on w.target_guid = t.target_guid
   where w.start_time < mgmt_blackout_ui.rbk_time(p_end, p_timezone)
     and coalesce(w.end_time, 'infinity') > mgmt_blackout_ui.rbk_time(p_start, p_timezone));
end $$;
create or replace function mgmt_blackout_ui.create_retroactive_blackout(p_targets text[], p_reason text, p_start timestamp,
  p_end timestamp, p_timezone text, p_backup text, out p_errors text[]) language plpgsql as $$
declare
  v bytea := uuid_send(gen_random_uuid());
  s timestamp := mgmt_blackout_ui.rbk_time(p_start, p_timezone);
  e timestamp := mgmt_blackout_ui.rbk_time(p_end, p_timezone);
  t record;
  m bytea;
  last_value numeric;
  cur record;
begin
  if coalesce(mgmt_blackout_ui.is_retroactive_blackout_enable(), 'false') <> 'true' then
    raise exception 'ORA-20982: Retroactive blackouts are disabled';
  end if;
  for i in 1 .. coalesce(array_length(p_targets, 1), 0) loop
    if mgmt_target.get_target_guid(p_targets[i][1], p_targets[i][2]) is null then
      raise exception 'ORA-20206: Target %:% does not exist', p_targets[i][1], p_targets[i][2];
    elsif mgmt_user.has_priv(mgmt_user.get_current_em_user(), 'OPERATOR_TARGET', p_targets[i][1], p_targets[i][2]) = 0 then
      raise exception 'ORA-20221: No operator privilege on %:%', p_targets[i][1], p_targets[i][2];
    end if;
  end loop;
  for t in select * from mgmt_blackout_ui.rbk_targets(p_targets) loop
    if p_backup = 'Y' then
      insert into mgmt_rbk_availability_backup (blackout_guid, target_guid, start_time, end_time, availability_status)
        select v, t.target_guid, a.start_timestamp, coalesce(a.end_timestamp, e), a.current_status
          from mgmt_avail.availability_states(t.target_guid, t.target_type, s, e) a;
    end if;
    m := mgmt_metric.generate_metric_guid(t.target_type, 'Response', 'Status');
    if exists (select 1 from mgmt_metrics_raw r where r.target_guid = t.target_guid and r.metric_guid = m) then
      -- its collected states: blackout from the start, then what it was at the end
      last_value := (select r.value from mgmt_metrics_raw r where r.target_guid = t.target_guid and r.metric_guid = m
                        and r.key_value = ' ' and r.collection_timestamp <= e order by r.collection_timestamp desc limit 1);
      delete from mgmt_metrics_raw r where r.target_guid = t.target_guid and r.metric_guid = m and r.key_value = ' '
         and r.collection_timestamp between s and e;
      insert into mgmt_metrics_raw (target_guid, metric_guid, key_value, collection_timestamp, value) values (t.target_guid, m, ' ', s, 5);
      if last_value is not null then
        insert into mgmt_metrics_raw (target_guid, metric_guid, key_value, collection_timestamp, value)
          values (t.target_guid, m, ' ', e, last_value);
      end if;
    else
      -- its periods: cut at the start and the end, blackout between; the current one begins at the end at the latest
      insert into mgmt_availability (target_guid, start_collection_timestamp, end_collection_timestamp, availability_status)
        select target_guid, e, end_collection_timestamp, availability_status from mgmt_availability
         where target_guid = t.target_guid and start_collection_timestamp < s and end_collection_timestamp > e;
      delete from mgmt_availability where target_guid = t.target_guid and start_collection_timestamp >= s and end_collection_timestamp <= e;
      update mgmt_availability set end_collection_timestamp = s
       where target_guid = t.target_guid and start_collection_timestamp < s and end_collection_timestamp > s;
      update mgmt_availability set start_collection_timestamp = e
       where target_guid = t.target_guid and start_collection_timestamp < e and end_collection_timestamp > e;
      select * into cur from mgmt_current_availability where target_guid = t.target_guid;
      if cur.start_collection_timestamp < e then
        insert into mgmt_availability (target_guid, start_collection_timestamp, end_collection_timestamp, availability_status)
          select t.target_guid, cur.start_collection_timestamp, s, cur.current_status where cur.start_collection_timestamp < s;
        update mgmt_current_availability set start_collection_timestamp = e where target_guid = t.target_guid;
      end if;
      insert into mgmt_availability (target_guid, start_collection_timestamp, end_collection_timestamp, availability_status)
        values (t.target_guid, s, e, 5);
    end if;
    insert into mgmt_blackout_windows (blackout_guid, target_guid, start_time, end_time, status) values (v, t.target_guid, s, e, 11);
  end loop;
  p_errors := '{}';
end $$;
create or replace function mgmt_blackout_ui.get_blackout_timezones(p_targets text[], out c refcursor) language plpgsql as $$
begin
  open c for select name as timezone_region, extract(epoch from utc_offset)::int / 60 as timezone_offset
    from pg_timezone_names order by name;
end $$;

-- The current EM user's right on a blackout (1 may, -1 may not): modify, delete and stop it (its creator or a
-- super administrator), operate on a target.
create or replace function mgmt_blackout_ui.may_change(p_name text, p_creator text) returns int language sql stable as $$
  select case when mgmt_blackout_ui.blackout_guid(p_name, p_creator) is null then -1
              when upper(p_creator) = mgmt_user.get_current_em_user()
                or mgmt_user.is_super_user(mgmt_user.get_current_em_user()) = 1 then 1 else -1 end $$;
create or replace function mgmt_blackout_ui.check_modify_privs(p_name text, p_creator text, p_created_thru text)
  returns numeric language sql stable as $$ select mgmt_blackout_ui.may_change(p_name, p_creator) $$;
create or replace function mgmt_blackout_ui.check_delete_privs(p_name text, p_creator text, p_created_thru text)
  returns numeric language sql stable as $$ select mgmt_blackout_ui.may_change(p_name, p_creator) $$;
create or replace function mgmt_blackout_ui.check_stop_privs(p_name text, p_creator text, p_created_thru text)
  returns numeric language sql stable as $$ select mgmt_blackout_ui.may_change(p_name, p_creator) $$;
create or replace function mgmt_blackout_ui.check_operator_priv(p_user text, p_name text, p_type text, p_priv text)
  returns numeric language sql stable as $$
  select case when mgmt_user.is_super_user(p_user) = 1 or exists (select 1 from mgmt_user.grantee_privs(p_user, 1, 1) g
      join mgmt_targets t on t.target_guid = g.guid where t.target_name = p_name and t.target_type = p_type
        and g.priv_name in ('OPERATOR_TARGET', 'FULL_TARGET')) then 1 else -1 end $$;

-- The schedule the blackout pages send: frequency, start, end, start hour and minute, interval, months, days,
-- duration, time zone kind, offset and region (a region's offset its own at the start, as stored).
do $$ begin
  create type mgmt_blackout_schedule_record as (frequency int, start_time timestamp, end_time timestamp,
    execution_hours int, execution_minutes int, interval int, months int[], days int[], duration int,
    timezone_info int, timezone_offset int, timezone_region varchar(64));
exception when duplicate_object then null;
end $$;

-- Stores a blackout's targets (rows of name, type, 1 when with members) and the targets they flatten to.
create or replace function mgmt_blackout_ui.set_targets(p_guid bytea, p_targets text[]) returns void language plpgsql as $$
declare
  i int;
  v bytea;
begin
  delete from mgmt_blackout_targets where blackout_guid = p_guid;
  delete from mgmt_blackout_flat_targets where blackout_guid = p_guid;
  for i in 1 .. coalesce(array_length(p_targets, 1), 0) loop
    select target_guid into v from mgmt_targets where target_name = p_targets[i][1] and target_type = p_targets[i][2];
    if v is null then
      raise exception 'ORA-20206: Target %:% does not exist', p_targets[i][1], p_targets[i][2];
    end if;
    insert into mgmt_blackout_targets (blackout_guid, target_guid, include_members)
      values (p_guid, v, coalesce(nullif(p_targets[i][3], '')::int, 0));
    insert into mgmt_blackout_flat_targets (blackout_guid, target_guid)
      select p_guid, v union select p_guid, m.member_target_guid from mgmt_target_memberships m
        where m.composite_target_guid = v and coalesce(nullif(p_targets[i][3], '')::int, 0) = 1
      except select blackout_guid, target_guid from mgmt_blackout_flat_targets where blackout_guid = p_guid;
  end loop;
end $$;
create or replace function mgmt_blackout_ui.set_schedule(p_guid bytea, s mgmt_blackout_schedule_record) returns void
  language sql as $$
  delete from mgmt_blackout_schedule where blackout_guid = p_guid;
  insert into mgmt_blackout_schedule (blackout_guid, frequency_code, start_time, end_time, duration, duration_source,
      execution_hours, execution_minutes, interval, months, days, timezone_offset, timezone_region)
    values (p_guid, coalesce(s.frequency, 1), coalesce(s.start_time, now()), s.end_time, s.duration,
      case when s.duration is not null then 2 when s.end_time is not null then 1 else 3 end,
      coalesce(s.execution_hours, 0), coalesce(s.execution_minutes, 0), coalesce(s.interval, 0),
      coalesce(s.months, '{}'), coalesce(s.days, '{}'), coalesce(s.timezone_offset, extract(epoch from s.start_time
        - (s.start_time at time zone s.timezone_region) at time zone 'UTC')::int / 60, 0), s.timezone_region) $$;

-- The create blackout wizard's composites step: of the selected targets (rows of name, type) the composites, each
-- (depth 0) before its members (depth 1, 2, ... with the composite they belong to): display name, name, type, its
-- display name, time zone offset and region, group name and type, depth; a closing empty row ends the list.
do $$ begin
  create type mgmt_blackout_flat_tgts_record as (target_display_name varchar(256), target_name varchar(256),
    target_type varchar(64), type_display_name varchar(128), timezone_delta numeric, timezone_region varchar(64),
    group_name varchar(256), group_type varchar(64), depth numeric);
exception when duplicate_object then null;
end $$;
create or replace function mgmt_blackout_ui.get_flattened_targets(p_targets text[],
  out p_flat mgmt_blackout_flat_tgts_record[]) language sql stable as $$
  with recursive tree (guid, group_guid, depth, path) as (
    select t.target_guid, t.target_guid, 0, array[t.target_guid] from mgmt_targets t
      where exists (select 1 from generate_subscripts(p_targets, 1) i
                      where t.target_name = p_targets[i][1] and t.target_type = p_targets[i][2])
        and exists (select 1 from mgmt_target_memberships m where m.composite_target_guid = t.target_guid)
    union all
    select m.member_target_guid, m.composite_target_guid, tree.depth + 1, tree.path || m.member_target_guid
      from tree join mgmt_target_memberships m on m.composite_target_guid = tree.guid
      where not m.member_target_guid = any(tree.path))
  select case when count(*) = 0 then '{}' else array_agg(row(t.display_name, t.target_name, t.target_type,
      coalesce(t.type_display_name, t.target_type), t.timezone_delta, t.timezone_region, g.target_name, g.target_type,
      tree.depth)::mgmt_blackout_flat_tgts_record order by tree.path) || row(null, null, null, null, null, null, null,
      null, null)::mgmt_blackout_flat_tgts_record end
    from tree join mgmt_targets t on t.target_guid = tree.guid join mgmt_targets g on g.target_guid = tree.group_guid $$;
-- The wizard's hosts step: the targets on the selected hosts (rows of name, type), the hosts themselves left out.
create or replace function mgmt_blackout_ui.get_flat_targets_host(p_hosts text[], out c refcursor) language plpgsql as $$
begin
  open c for select t.display_name, t.target_name, t.target_type, coalesce(t.type_display_name, t.target_type)
      as type_display_name, t.timezone_delta, t.timezone_region, t.host_name as host_target_name
    from mgmt_targets t where exists (select 1 from generate_subscripts(p_hosts, 1) i where t.host_name = p_hosts[i][1])
      and t.target_type <> 'host' order by t.host_name, t.target_name;
end $$;
-- Creates a blackout of the current EM user: name, reason, description, 1 when jobs may run, targets, schedule; its
-- start and end on its targets' agents submitted (mgmt_blackout_engine.submit_jobs), as an edit submits them anew.
create or replace function mgmt_blackout_ui.add_blackout(p_name text, p_reason text, p_desc text, p_job_flag int,
  p_targets text[], p_schedule mgmt_blackout_schedule_record) returns void language plpgsql as $$
declare
  v bytea;
begin
  if coalesce(trim(p_name), '') = '' then
    raise exception 'The blackout name is empty';
  end if;
  if mgmt_blackout_ui.blackout_guid(p_name, null) is not null then
    raise exception 'ORA-20716: Blackout % already exists', p_name;
  end if;
  if mgmt_blackout.get_reason_required() = 'true' and coalesce(p_reason, '') = '' then
    raise exception 'A reason is required for a blackout';
  end if;
  insert into mgmt_blackouts (blackout_name, reason, description, job_flag, created_by, created_thru, last_updated_by)
    values (p_name, p_reason, p_desc, coalesce(p_job_flag, 0), mgmt_user.get_current_em_user(), null,
            mgmt_user.get_current_em_user()) returning blackout_guid into v;
  perform mgmt_blackout_ui.set_targets(v, p_targets);
  perform mgmt_blackout_ui.set_schedule(v, p_schedule);
  perform mgmt_blackout_engine.submit_jobs(v);
end $$;
create or replace function mgmt_blackout_ui.modify_blackout(p_name text, p_reason text, p_desc text, p_job_flag int,
  p_targets text[], p_schedule mgmt_blackout_schedule_record, p_creator text) returns void language plpgsql as $$
declare
  v bytea := mgmt_blackout_ui.blackout_guid(p_name, p_creator);
begin
  if v is null then
    raise exception 'ORA-20703: Blackout % of % does not exist', p_name, p_creator;
  end if;
  update mgmt_blackouts set reason = p_reason, description = p_desc, job_flag = coalesce(p_job_flag, 0),
    last_updated_by = mgmt_user.get_current_em_user() where blackout_guid = v;
  perform mgmt_blackout_ui.set_targets(v, p_targets);
  perform mgmt_blackout_ui.set_schedule(v, p_schedule);
  perform mgmt_blackout_engine.remove_jobs(v);
  perform mgmt_blackout_engine.submit_jobs(v);
end $$;
create or replace function mgmt_blackout_ui.delete_blackout(p_name text, p_creator text, p_created_thru text)
  returns void language plpgsql as $$
declare
  v bytea := mgmt_blackout_ui.blackout_guid(p_name, p_creator);
begin
  if v is null then
    raise exception 'ORA-20703: Blackout % of % does not exist', p_name, p_creator;
  end if;
  perform mgmt_blackout_engine.remove_jobs(v);
  delete from mgmt_blackout_flat_targets where blackout_guid = v;
  delete from mgmt_blackout_targets where blackout_guid = v;
  delete from mgmt_blackout_schedule where blackout_guid = v;
  delete from mgmt_blackouts where blackout_guid = v;
end $$;
-- Stops a blackout (on one target: that target leaves it): its agents told now, in place of its end to come.
create or replace function mgmt_blackout_ui.stop_blackout(p_name text, p_creator text) returns void language plpgsql as $$
declare
  v bytea := mgmt_blackout_ui.blackout_guid(p_name, p_creator);
begin
  if v is null then
    raise exception 'ORA-20703: Blackout % of % does not exist', p_name, p_creator;
  end if;
  update mgmt_blackouts set blackout_status = 10, last_updated_by = mgmt_user.get_current_em_user() where blackout_guid = v;
  update mgmt_blackout_schedule set last_end_time = now() where blackout_guid = v;
  perform mgmt_blackout_engine.remove_jobs(v, true);
  perform mgmt_blackout_engine.submit_jobs(v, true);
end $$;
create or replace function mgmt_blackout_ui.stop_blackout(p_name text, p_creator text, p_target text) returns void
  language sql as $$
  delete from mgmt_blackout_flat_targets f using mgmt_targets t where t.target_guid = f.target_guid
    and f.blackout_guid = mgmt_blackout_ui.blackout_guid(p_name, p_creator) and t.target_name = p_target $$;

-- Registration passwords (the passwords agents register with): index (the password's double MD5), the
-- password's MD5, description, type (persistent or one-time) and expiry date.
create table if not exists em_ipw_info (pwd_idx varchar(64) primary key);
alter table em_ipw_info add column if not exists ipw varchar(64);
alter table em_ipw_info add column if not exists desc_str varchar(256);
alter table em_ipw_info add column if not exists pwd_type varchar(32);
alter table em_ipw_info add column if not exists expire_date date;
create schema if not exists em_sec;
create or replace function em_sec.get_ipw_info(out c refcursor) language plpgsql as $$
begin
  open c for select pwd_idx, ipw, desc_str, pwd_type, expire_date from em_ipw_info order by desc_str;
end $$;
-- (its expiry a timestamp: the vendor's DATE, as the column's type is in the database's search path)
drop function if exists em_sec.get_ipw(text);
create or replace function em_sec.get_ipw(p_idx text, out pwd varchar, out description varchar, out pwd_type varchar,
  out expire_date timestamp) language sql stable as
  $$ select ipw, desc_str, pwd_type, expire_date from em_ipw_info where pwd_idx = p_idx $$;
create or replace function em_sec.set_ipw(p_idx text, p_pwd text, p_desc text, p_type text, p_expire date) returns void
  language sql as $$
  insert into em_ipw_info (pwd_idx, ipw, desc_str, pwd_type, expire_date) values (p_idx, p_pwd, p_desc, p_type, p_expire)
    on conflict (pwd_idx) do update set ipw = excluded.ipw, desc_str = excluded.desc_str, pwd_type = excluded.pwd_type,
      expire_date = excluded.expire_date $$;

-- Securing an agent (the wallet servlet: an agent's init, then its authentication): the init (the agent's host, port and
-- seed, the seed the server made for it, the index of the registration password it has) is kept while the password is
-- valid (there and not expired; else error 20974, an invalid registration password); the agent then proves it has the
-- password: its authentication is the MD5 of its seed, the server's and the password's MD5 (the index's source, as
-- lower-case hex), and its key (the MD5 of the server's seed, its own and the password's MD5) is kept as the key the
-- server and the agent share (em_agent_keys), a one-time password then deleted; a wrong authentication gives no key.
-- The repository's certificate authority (its key, PKCS#8, the key's password, and its certificate, DER; made when the
-- repository is secured) signs each agent's wallet, kept by the agent's host and port until the agent takes it.
create table if not exists em_agent_init (host_name varchar(256), port varchar(16), agent_seed varchar(256),
  oms_seed varchar(256), pwd_idx varchar(64), agent_version varchar(64), init_time timestamp default now());
create table if not exists em_ca (ca_key bytea, ca_password varchar(256), ca_certificate bytea);
create table if not exists em_agent_ewallet (host_name varchar(256), port varchar(16), request_id varchar(64),
  ewallet bytea, primary key (host_name, port));
create or replace function em_sec.valid_ipw(p_idx text) returns varchar language plpgsql stable as $$
declare
  v varchar := (select ipw from em_ipw_info where pwd_idx = p_idx and (expire_date is null or expire_date >= now()));
begin
  if v is null then
    raise exception 'ORA-20974: Invalid agent registration password';
  end if;
  return v;
end $$;
create or replace function em_sec.process_init(p_host text, p_port text, p_agent_seed text, p_oms_seed text, p_pwd_idx text,
  p_agent_version text) returns void language plpgsql as $$
begin
  perform em_sec.valid_ipw(p_pwd_idx);
  delete from em_agent_init where host_name = p_host and port = p_port;
  insert into em_agent_init (host_name, port, agent_seed, oms_seed, pwd_idx, agent_version)
    values (p_host, p_port, p_agent_seed, p_oms_seed, p_pwd_idx, p_agent_version);
end $$;
create or replace function em_sec.process_auth(p_host text, p_port text, p_agent_seed text, p_auth text, p_pwd_idx text,
  p_agent_version text, out p_key varchar) language plpgsql as $$
declare
  i em_agent_init%rowtype;
  ipw varchar := em_sec.valid_ipw(p_pwd_idx);
begin
  select * into i from em_agent_init where host_name = p_host and port = p_port and agent_seed = p_agent_seed
     and pwd_idx = p_pwd_idx;
  if i.oms_seed is null or lower(p_auth) <> md5(i.agent_seed || i.oms_seed || ipw) then
    return;
  end if;
  p_key := md5(i.oms_seed || i.agent_seed || ipw);
  perform em_sec.set_agent_key(p_host, p_port::int, p_key);
  delete from em_ipw_info where pwd_idx = p_pwd_idx and pwd_type <> 'persistent';
  delete from em_agent_init where host_name = p_host and port = p_port;
end $$;
create or replace function em_sec.get_ca(out p_key bytea, out p_password varchar, out p_certificate bytea) language sql stable as
  $$ select ca_key, ca_password, ca_certificate from em_ca limit 1 $$;
-- The agent's wallet to be written (emptied; the JDBC stand-in writes it back through the call made again with the
-- content, last), and the wallet an agent takes.
create or replace function em_sec.update_agent_ewallet(p_host text, p_port text, p_request text, out p_wallet bytea)
  language sql as $$
  insert into em_agent_ewallet (host_name, port, request_id, ewallet) values (p_host, p_port, p_request, ''::bytea)
    on conflict (host_name, port) do update set request_id = excluded.request_id, ewallet = excluded.ewallet
  returning ewallet $$;
create or replace function em_sec.update_agent_ewallet(p_host text, p_port text, p_request text, out p_wallet bytea,
  p_content bytea) language sql as $$
  update em_agent_ewallet set ewallet = p_content where host_name = p_host and port = p_port returning ewallet $$;
create or replace function em_sec.get_agent_ewallet(p_host text, p_port text, out p_wallet bytea, p_agent_version text,
  p_pwd_idx text) language sql stable as $$
  select ewallet from em_agent_ewallet where host_name = p_host and port = p_port $$;
-- The certificates agents take (the wallets servlet): b64LocalCertificate.txt, the repository's certificate authority's
-- certificate (base64, PEM), and b64InternetCertificate.txt, it and the internet's authorities the repository trusts (it
-- holds none): as stored, else made from the authority's certificate. With neither (a repository not secured) the
-- servlet stores its config directory's files through the updates (emptied; the JDBC stand-in writes them back through
-- the call made again with the content, last).
alter table em_ca add column if not exists b64_local_ca text, add column if not exists b64_internet_ca text;
create or replace function em_sec.b64_certificate(p_der bytea) returns text language sql immutable as $$
  select '-----BEGIN CERTIFICATE-----' || chr(10)
         || regexp_replace(translate(encode(p_der, 'base64'), chr(10), ''), '(.{1,64})', '\1' || chr(10), 'g')
         || '-----END CERTIFICATE-----' || chr(10) $$;
create or replace function em_sec.get_b64_local_ca(p_host text, p_port text, out p_ca text, p_agent_version text,
  p_pwd_idx text) language sql stable as $$
  select coalesce(nullif(b64_local_ca, ''), em_sec.b64_certificate(ca_certificate)) from em_ca limit 1 $$;
create or replace function em_sec.get_b64_internet_ca(p_host text, p_port text, out p_ca text, p_agent_version text,
  p_pwd_idx text) language sql stable as $$
  select coalesce(nullif(b64_internet_ca, ''), nullif(b64_local_ca, ''), em_sec.b64_certificate(ca_certificate)) from em_ca limit 1 $$;
create or replace function em_sec.update_b64_local_ca(out p_ca text) language plpgsql as $$
begin
  update em_ca set b64_local_ca = '' returning b64_local_ca into p_ca;
  if not found then
    insert into em_ca (b64_local_ca) values ('') returning b64_local_ca into p_ca;
  end if;
end $$;
create or replace function em_sec.update_b64_local_ca(out p_ca text, p_content text) language sql as $$
  update em_ca set b64_local_ca = p_content returning b64_local_ca $$;
create or replace function em_sec.update_b64_internet_ca(out p_ca text) language plpgsql as $$
begin
  update em_ca set b64_internet_ca = '' returning b64_internet_ca into p_ca;
  if not found then
    insert into em_ca (b64_internet_ca) values ('') returning b64_internet_ca into p_ca;
  end if;
end $$;
create or replace function em_sec.update_b64_internet_ca(out p_ca text, p_content text) language sql as $$
  update em_ca set b64_internet_ca = p_content returning b64_internet_ca $$;

-- The target subtabs the user shows (the preferences' subtabs page): the folders given (each its name, display order and
-- target's guid, in hex) replace the user's.
create or replace function emd_pref.set_folders_info(p_folders text[]) returns void language sql as $$
  delete from mgmt_user_folders where user_name = current_setting('emctx.user', true);
  insert into mgmt_user_folders (user_name, folder_name, display_order, target_guid)
    select current_setting('emctx.user', true), p_folders[i][1], p_folders[i][2]::int, decode(p_folders[i][3], 'hex')
      from generate_subscripts(p_folders, 1) i $$;

-- Preferred credentials (the preferences' credentials pages): the credential sets a target type's metadata defines
-- (their columns, and the columns of the credential type each set is of, the key one first; the types one refers
-- to), the latest metadata version of each type, how hosts delegate privileges (pdp), and what a user keeps: the
-- default credentials of a type and the credentials of a target (their columns in mgmt_credentials2, encrypted).
alter table mgmt_target_types add column if not exists max_type_meta_ver varchar(8) default '1.0';
create table if not exists mgmt_credential_sets (target_type varchar(64), set_name varchar(64), primary key (target_type, set_name));
alter table mgmt_credential_sets add column if not exists target_type_meta_ver varchar(8) default '1.0';
alter table mgmt_credential_sets add column if not exists credential_type_name varchar(64);
alter table mgmt_credential_sets add column if not exists set_usage varchar(32) default 'PREFERRED';
alter table mgmt_credential_sets add column if not exists set_context_type varchar(32) default 'INSTANCE';
create table if not exists mgmt_credential_set_columns (target_type varchar(64), set_name varchar(64), set_column_name varchar(64),
  primary key (target_type, set_name, set_column_name));
alter table mgmt_credential_set_columns add column if not exists target_type_meta_ver varchar(8) default '1.0';
alter table mgmt_credential_set_columns add column if not exists set_column_name varchar(64);
alter table mgmt_credential_set_columns add column if not exists type_column_name varchar(64);
alter table mgmt_credential_set_columns add column if not exists set_column_display_name varchar(128);
alter table mgmt_credential_set_columns add column if not exists set_column_display_nlsid varchar(64);
create table if not exists mgmt_credential_type_columns (target_type varchar(64), type_name varchar(64), type_column_name varchar(64),
  primary key (target_type, type_name, type_column_name));
alter table mgmt_credential_type_columns add column if not exists target_type_meta_ver varchar(8) default '1.0';
alter table mgmt_credential_type_columns add column if not exists type_column_name varchar(64);
alter table mgmt_credential_type_columns add column if not exists key int default 0;
create table if not exists mgmt_credential_type_ref (target_type varchar(64), type_name varchar(64));
alter table mgmt_credential_type_ref add column if not exists target_type_meta_ver varchar(8) default '1.0';
alter table mgmt_credential_type_ref add column if not exists ref_type_name varchar(64);
create table if not exists mgmt_pdp_host_setting (target_guid bytea);
alter table mgmt_pdp_host_setting add column if not exists pdp_type varchar(64);
-- the privilege delegation providers the credentials pages know (of host credentials)
create table if not exists mgmt_pdp_types (pdp_name varchar(64), credential_type varchar(64));
insert into mgmt_pdp_types (pdp_name, credential_type) select 'POWERBROKER', 'HostCreds'
  where not exists (select 1 from mgmt_pdp_types where pdp_name = 'POWERBROKER');
-- its columns (a credential set's Run As, required, and Profile), its settings (the program on a host that runs a
-- command as another user) and the parameters a setting's value may name
create table if not exists mgmt_pdp_type_columns (pdp_name varchar(64), column_name varchar(64), is_required numeric);
create table if not exists mgmt_pdp_type_settings (pdp_name varchar(64), setting_name varchar(64), is_required numeric,
  display_nlsid varchar(64), display_name varchar(128), hint_nlsid varchar(64), hint varchar(512));
create table if not exists mgmt_pdp_type_params (pdp_name varchar(64), param_name varchar(64), description_nlsid varchar(64),
  description varchar(512));
insert into mgmt_pdp_type_columns select 'POWERBROKER', c, r from (values ('RUNAS', 1), ('PROFILE', 0)) v(c, r)
  where not exists (select 1 from mgmt_pdp_type_columns where pdp_name = 'POWERBROKER');
insert into mgmt_pdp_type_settings (pdp_name, setting_name, is_required, display_name, hint)
  select 'POWERBROKER', 'EXECUTABLE', 1, 'Executable', 'The command that runs %COMMAND% as %RUNAS% with %PROFILE%'
  where not exists (select 1 from mgmt_pdp_type_settings where pdp_name = 'POWERBROKER');
insert into mgmt_pdp_type_params (pdp_name, param_name, description)
  select 'POWERBROKER', n, d from (values ('%RUNAS%', 'The user the command runs as'), ('%PROFILE%', 'The profile it runs with'),
                                          ('%COMMAND%', 'The command')) v(n, d)
  where not exists (select 1 from mgmt_pdp_type_params where pdp_name = 'POWERBROKER');
-- sudo, the other provider the page offers: Run As alone
insert into mgmt_pdp_types (pdp_name, credential_type) select 'SUDO', 'HostCreds'
  where not exists (select 1 from mgmt_pdp_types where pdp_name = 'SUDO');
insert into mgmt_pdp_type_columns select 'SUDO', 'RUNAS', 1
  where not exists (select 1 from mgmt_pdp_type_columns where pdp_name = 'SUDO');
insert into mgmt_pdp_type_settings (pdp_name, setting_name, is_required, display_name, hint)
  select 'SUDO', 'EXECUTABLE', 1, 'Executable', 'The command that runs %COMMAND% as %RUNAS%'
  where not exists (select 1 from mgmt_pdp_type_settings where pdp_name = 'SUDO');
insert into mgmt_pdp_type_params (pdp_name, param_name, description)
  select 'SUDO', n, d from (values ('%RUNAS%', 'The user the command runs as'), ('%COMMAND%', 'The command')) v(n, d)
  where not exists (select 1 from mgmt_pdp_type_params where pdp_name = 'SUDO');
create table if not exists mgmt_credentials2 (credential_guid bytea, credential_set_column varchar(64),
  primary key (credential_guid, credential_set_column));
alter table mgmt_credentials2 add column if not exists credential_value varchar(256);
create table if not exists mgmt_enterprise_credentials (target_type varchar(64), user_name varchar(256), credential_set_name varchar(64),
  primary key (target_type, user_name, credential_set_name));
alter table mgmt_enterprise_credentials add column if not exists credential_set_name varchar(64);
alter table mgmt_enterprise_credentials add column if not exists credential_guid bytea;
alter table mgmt_enterprise_credentials add column if not exists pdp_data varchar(4000);
create table if not exists mgmt_target_credentials (target_guid bytea, user_name varchar(256), credential_set_name varchar(64),
  primary key (target_guid, user_name, credential_set_name));
alter table mgmt_target_credentials add column if not exists credential_set_name varchar(64);
alter table mgmt_target_credentials add column if not exists credential_guid bytea;
alter table mgmt_target_credentials add column if not exists pdp_data varchar(4000);
create table if not exists mgmt_container_credentials (target_guid bytea, user_name varchar(256));
alter table mgmt_container_credentials add column if not exists container_location varchar(1024);
alter table mgmt_container_credentials add column if not exists credential_set_name varchar(64);
alter table mgmt_container_credentials add column if not exists credential_guid bytea;
create schema if not exists mgmt_credentials_ui;
-- The target types whose credentials a user may keep, with (as text) their number of targets, whether the current
-- user has default credentials for the type (its number of sets) and the number of its targets with credentials.
create or replace function mgmt_credentials_ui.get_creds_summary(out target_types text[], out total_targets text[],
  out default_sets text[], out targets_with_creds text[]) language sql stable as $$
  select coalesce(array_agg(t.target_type order by t.target_type), '{}'),
      coalesce(array_agg((select count(*) from mgmt_targets x where x.target_type = t.target_type)::text
        order by t.target_type), '{}'),
      coalesce(array_agg((select count(*) from mgmt_enterprise_credentials e where e.target_type = t.target_type
        and e.user_name = mgmt_user.get_current_em_user())::text order by t.target_type), '{}'),
      coalesce(array_agg((select count(distinct c.target_guid) from mgmt_target_credentials c join mgmt_targets x
        on x.target_guid = c.target_guid where x.target_type = t.target_type and c.user_name = mgmt_user.get_current_em_user())::text
        order by t.target_type), '{}')
    from (select distinct target_type from mgmt_credential_sets where set_usage <> 'MONITORING') t $$;

-- Notification methods: the mail servers, repeat settings, and the devices of a notification profile (an
-- EM user's name): type 1 e-mail, 5 short e-mail, 2 OS command (program and its parameters), 3 SNMP trap,
-- 4 PL/SQL procedure (program), 9 Java callback. The repository owner's profile holds the methods.
create table if not exists mgmt_notify_email_gateway (mail_host varchar(256) primary key);
alter table mgmt_notify_email_gateway add column if not exists smtp_port int default 25;
alter table mgmt_notify_email_gateway add column if not exists smtp_user varchar(256);
alter table mgmt_notify_email_gateway add column if not exists smtp_pwd varchar(256);
alter table mgmt_notify_email_gateway add column if not exists email_address varchar(256);
alter table mgmt_notify_email_gateway add column if not exists email_name varchar(256);
alter table mgmt_notify_email_gateway add column if not exists precedence int default 1;
create table if not exists mgmt_notify_repeat_settings (name varchar(32) primary key, value int);
insert into mgmt_notify_repeat_settings values ('REPEAT_ENABLED', 0), ('REPEAT_FREQUENCY', 15), ('REPEAT_COUNT', 3)
  on conflict do nothing;
alter table mgmt_notify_devices add column if not exists snmp_host varchar(256);
alter table mgmt_notify_devices add column if not exists snmp_port int;
alter table mgmt_notify_devices add column if not exists snmp_community varchar(64);
create table if not exists mgmt_notify_device_params (device_name varchar(128), profile_name varchar(256));
alter table mgmt_notify_device_params add column if not exists parameter varchar(256);
alter table mgmt_notify_device_params add column if not exists position int;

-- Notification rules: a rule (unique by name and owner) on targets of a type, the target states, metric
-- severities (key_value '%' for all keys, as the rule pages store it), policies and job states it notifies of, and its notifyees: a
-- user's e-mail (profile_name the user, device_name null) or a method (device_name).
alter table mgmt_notify_rules add column if not exists target_type varchar(64);
alter table mgmt_notify_rules add column if not exists repeat_enabled int default 0;
alter table mgmt_notify_rules add column if not exists ignore_rca int default 0;
alter table mgmt_notify_rules add column if not exists want_target_up int default 0;
alter table mgmt_notify_rules add column if not exists want_target_down int default 0;
alter table mgmt_notify_rules add column if not exists want_target_unreachable_start int default 0;
alter table mgmt_notify_rules add column if not exists want_target_unreachable_end int default 0;
alter table mgmt_notify_rules add column if not exists want_target_metric_err_start int default 0;
alter table mgmt_notify_rules add column if not exists want_target_metric_err_end int default 0;
alter table mgmt_notify_rules add column if not exists want_target_blackout_start int default 0;
alter table mgmt_notify_rules add column if not exists want_target_blackout_end int default 0;
create table if not exists mgmt_notify_rule_targets (rule_name varchar(132), owner varchar(256));
alter table mgmt_notify_rule_targets add column if not exists target_name varchar(256);
alter table mgmt_notify_rule_targets add column if not exists target_type varchar(64);
create table if not exists mgmt_notify_rule_metrics (rule_name varchar(132), owner varchar(256));
alter table mgmt_notify_rule_metrics add column if not exists metric_name varchar(64);
alter table mgmt_notify_rule_metrics add column if not exists metric_column varchar(64);
alter table mgmt_notify_rule_metrics add column if not exists key_value varchar(256) default ' ';
alter table mgmt_notify_rule_metrics add column if not exists want_critical_alerts int default 0;
alter table mgmt_notify_rule_metrics add column if not exists want_warnings int default 0;
alter table mgmt_notify_rule_metrics add column if not exists want_clears int default 0;
alter table mgmt_notify_rule_metrics add column if not exists want_critical_job_succeeded int default 0;
alter table mgmt_notify_rule_metrics add column if not exists want_critical_job_problems int default 0;
alter table mgmt_notify_rule_metrics add column if not exists want_warning_job_succeeded int default 0;
alter table mgmt_notify_rule_metrics add column if not exists want_warning_job_problems int default 0;
create table if not exists mgmt_notify_rule_policies (rule_name varchar(132), owner varchar(256));
alter table mgmt_notify_rule_policies add column if not exists policy_name varchar(128);
alter table mgmt_notify_rule_policies add column if not exists want_policy_violations int default 0;
alter table mgmt_notify_rule_policies add column if not exists want_policy_clears int default 0;
alter table mgmt_notify_rule_policies add column if not exists want_policy_job_succeeded int default 0;
alter table mgmt_notify_rule_policies add column if not exists want_policy_job_problems int default 0;
create table if not exists mgmt_notify_rule_jobs (rule_name varchar(132), owner varchar(256));
alter table mgmt_notify_rule_jobs add column if not exists job_name varchar(64);
alter table mgmt_notify_rule_jobs add column if not exists job_owner varchar(256);
alter table mgmt_notify_rule_jobs add column if not exists job_type varchar(32);
alter table mgmt_notify_rule_jobs add column if not exists want_job_scheduled int default 0;
alter table mgmt_notify_rule_jobs add column if not exists want_job_running int default 0;
alter table mgmt_notify_rule_jobs add column if not exists want_job_succeeded int default 0;
alter table mgmt_notify_rule_jobs add column if not exists want_job_suspended int default 0;
alter table mgmt_notify_rule_jobs add column if not exists want_job_problems int default 0;
create table if not exists mgmt_notify_notifyees (rule_name varchar(132), owner varchar(256));
alter table mgmt_notify_notifyees add column if not exists device_name varchar(128);
alter table mgmt_notify_notifyees add column if not exists profile_name varchar(256);

-- Notification schedules: the weeks an EM user's e-mail addresses are on duty, one Y/N a hour
-- (weeks x 7 x 24), and a period that suspends them.
create table if not exists mgmt_notify_schedules (schedule_owner varchar(256), schedule_name varchar(64));
alter table mgmt_notify_schedules add column if not exists num_weeks int default 1;
alter table mgmt_notify_schedules add column if not exists start_date timestamp;
alter table mgmt_notify_schedules add column if not exists timezone_region varchar(64);
alter table mgmt_notify_schedules add column if not exists updated_by varchar(256);
alter table mgmt_notify_schedules add column if not exists updated timestamp;
alter table mgmt_notify_schedules add column if not exists disable_start timestamp;
alter table mgmt_notify_schedules add column if not exists disable_end timestamp;
create table if not exists mgmt_notify_dev_schedules (schedule_owner varchar(256), schedule_name varchar(64));
alter table mgmt_notify_dev_schedules add column if not exists device_name varchar(128);
alter table mgmt_notify_dev_schedules add column if not exists schedule text;

create schema if not exists mgmt_preferences;
create schema if not exists mgmt_notification;
create schema if not exists emd_notification;

-- The repository owner's name: the profile that holds the notification methods.
create or replace function mgmt_preferences.methods_profile() returns text language sql stable as $$
  select coalesce((select user_name from mgmt_created_users where system_user = 1 limit 1), upper(session_user::text)) $$;

-- Mail servers and the notification methods.
create or replace function mgmt_preferences.get_notif_devices_data(out gateways refcursor, out devices refcursor)
  language plpgsql as $$
begin
  open gateways for select mail_host, smtp_user, decrypt(smtp_pwd) as smtp_pwd, smtp_port, email_address, email_name
    from mgmt_notify_email_gateway order by precedence, mail_host;
  open devices for select device_name, type, device_description, profile_name from mgmt_notify_devices
    where type in (2, 3, 4, 9) order by device_name;
end $$;
-- Stores the mail servers (host or host:port each) with the account (none where no user is given; its password
-- encrypted, as delivery decrypts it) and sender they share.
create or replace function mgmt_preferences.update_mail_gateway_data(p_hosts text[], p_user text, p_pwd text,
  p_address text, p_name text) returns void language plpgsql as $$
declare
  i int;
begin
  delete from mgmt_notify_email_gateway;
  for i in 1 .. coalesce(array_length(p_hosts, 1), 0) loop
    continue when coalesce(trim(p_hosts[i]), '') = '';
    insert into mgmt_notify_email_gateway (mail_host, smtp_port, smtp_user, smtp_pwd, email_address, email_name, precedence)
      values (split_part(trim(p_hosts[i]), ':', 1), coalesce(nullif(split_part(trim(p_hosts[i]), ':', 2), '')::int, 25),
              nullif(p_user, ''), encrypt(nullif(p_pwd, '')), p_address, p_name, i)
      on conflict (mail_host) do nothing;
  end loop;
end $$;
create or replace function mgmt_notification.set_global_repeat_settings(p_enabled int, p_frequency int, p_count int)
  returns void language sql as $$
  update mgmt_notify_repeat_settings set value = case name when 'REPEAT_ENABLED' then p_enabled
    when 'REPEAT_FREQUENCY' then p_frequency else p_count end $$;
create or replace function mgmt_notification.get_global_repeat_settings(out p_enabled int, out p_frequency int,
  out p_count int) language sql stable as $$
  select (select value from mgmt_notify_repeat_settings where name = 'REPEAT_ENABLED'),
         (select value from mgmt_notify_repeat_settings where name = 'REPEAT_FREQUENCY'),
         (select value from mgmt_notify_repeat_settings where name = 'REPEAT_COUNT') $$;

-- A method's definition, the rules using it and (OS command, Java) its parameters.
create or replace function mgmt_preferences.device_rules(p_device text) returns table (rule_name varchar, owner varchar)
  language sql stable as $$
  select distinct rule_name, owner from mgmt_notify_notifyees where device_name = p_device order by 1 $$;
create or replace function mgmt_preferences.get_program_device_data(p_device text, out def refcursor, out rules refcursor,
  out params refcursor) language plpgsql as $$
begin
  open def for select device_name, device_description, type, profile_name, program from mgmt_notify_devices
    where device_name = p_device and type in (2, 9);
  open rules for select * from mgmt_preferences.device_rules(p_device);
  open params for select parameter, position from mgmt_notify_device_params where device_name = p_device order by position;
end $$;
create or replace function mgmt_preferences.get_java_device_data(p_device text, out def refcursor, out params refcursor,
  out rules refcursor) language plpgsql as $$
begin
  select g.def, g.params, g.rules into def, params, rules from mgmt_preferences.get_program_device_data(p_device) g;
end $$;
create or replace function mgmt_preferences.get_plsql_device_data(p_device text, out def refcursor, out rules refcursor)
  language plpgsql as $$
begin
  open def for select device_name, device_description, type, profile_name, program from mgmt_notify_devices
    where device_name = p_device and type = 4;
  open rules for select * from mgmt_preferences.device_rules(p_device);
end $$;
create or replace function mgmt_preferences.get_snmp_device_data(p_device text, out def refcursor, out rules refcursor)
  language plpgsql as $$
begin
  open def for select device_name, device_description, type, profile_name, snmp_host, snmp_port, snmp_community
    from mgmt_notify_devices where device_name = p_device and type = 3;
  open rules for select * from mgmt_preferences.device_rules(p_device);
end $$;

-- Adds (p_mode 0) or changes (1) a method of the given type; a name used by another method is refused.
create or replace function mgmt_preferences.put_device(p_device text, p_desc text, p_type int, p_mode int) returns void
  language plpgsql as $$
begin
  if coalesce(trim(p_device), '') = '' then
    raise exception 'The notification method name is empty';
  end if;
  if p_mode = 0 then
    if exists (select 1 from mgmt_notify_devices where device_name = p_device) then
      raise exception 'ORA-20236: Notification method % already exists', p_device;
    end if;
    insert into mgmt_notify_devices (device_name, profile_name, type, device_description)
      values (p_device, mgmt_preferences.methods_profile(), p_type, p_desc);
  else
    update mgmt_notify_devices set device_description = p_desc where device_name = p_device and type = p_type;
    if not found then
      raise exception 'ORA-20237: Notification method % does not exist', p_device;
    end if;
  end if;
end $$;
create or replace function mgmt_preferences.edit_program_device(p_device text, p_desc text, p_program text,
  p_args text[], p_mode int) returns void language plpgsql as $$
begin
  perform mgmt_preferences.put_device(p_device, p_desc, 2, p_mode);
  update mgmt_notify_devices set program = p_program where device_name = p_device;
  delete from mgmt_notify_device_params where device_name = p_device;
  insert into mgmt_notify_device_params (device_name, profile_name, parameter, position)
    select p_device, mgmt_preferences.methods_profile(), a, n from unnest(coalesce(p_args, '{}')) with ordinality as x(a, n);
end $$;
create or replace function mgmt_preferences.edit_plsql_device(p_device text, p_desc text, p_procedure text, p_mode int)
  returns void language plpgsql as $$
begin
  perform mgmt_preferences.put_device(p_device, p_desc, 4, p_mode);
  update mgmt_notify_devices set program = p_procedure where device_name = p_device;
end $$;
create or replace function mgmt_preferences.edit_snmp_device(p_device text, p_desc text, p_host text, p_port int,
  p_community text, p_mode int) returns void language plpgsql as $$
begin
  perform mgmt_preferences.put_device(p_device, p_desc, 3, p_mode);
  update mgmt_notify_devices set snmp_host = p_host, snmp_port = p_port, snmp_community = p_community
    where device_name = p_device;
end $$;
create or replace function mgmt_preferences.delete_device(p_device text, p_types int[]) returns void language plpgsql as $$
begin
  delete from mgmt_notify_notifyees where device_name = p_device;
  delete from mgmt_notify_device_params where device_name = p_device;
  delete from mgmt_notify_devices where device_name = p_device and type = any(p_types);
  if not found then
    raise exception 'Notification method % does not exist', p_device;
  end if;
end $$;
create or replace function mgmt_preferences.delete_program_device_data(p_device text) returns void language sql as
  $$ select mgmt_preferences.delete_device(p_device, '{2,9}') $$;
create or replace function mgmt_preferences.delete_plsql_device_data(p_device text) returns void language sql as
  $$ select mgmt_preferences.delete_device(p_device, '{4}') $$;
create or replace function mgmt_preferences.delete_snmp_device_data(p_device text) returns void language sql as
  $$ select mgmt_preferences.delete_device(p_device, '{3}') $$;
-- Whether a PL/SQL method's procedure exists (1, else 0 with the reason).
create or replace function mgmt_preferences.test_plsql_device(p_procedure text, out ok int, out message varchar)
  language sql stable as $$
  select case when f then 1 else 0 end, case when f then null else 'Procedure ' || p_procedure || ' does not exist' end
    from (select exists (select 1 from pg_proc p, parse_ident(p_procedure) i where p.proname = i[cardinality(i)]
      and case when cardinality(i) = 1 then pg_function_is_visible(p.oid)
               else p.pronamespace = to_regnamespace(i[cardinality(i) - 1]) end) f) t $$;

-- An EM user's e-mail addresses (type 1 e-mail, 5 short e-mail): the current user's, or a given one's.
create or replace function mgmt_preferences.get_user_pref_email(out c refcursor) language plpgsql as $$
begin
  open c for select email_address, type from mgmt_notify_devices
    where profile_name = mgmt_user.get_current_em_user() and type in (1, 5) order by email_address;
end $$;
create or replace function mgmt_preferences.get_user_email(p_user text, out c refcursor) language plpgsql as $$
begin
  open c for select email_address, type from mgmt_notify_devices where profile_name = upper(p_user) and type in (1, 5)
    order by email_address;
end $$;

-- Whether a rule's notifyee (a user's profile and device) is the user's e-mail: all its addresses (no device) or one.
create or replace function mgmt_preferences.mails_user(p_profile text, p_device text) returns boolean language sql stable as $$
  select p_device is null or exists (select 1 from mgmt_notify_devices where profile_name = p_profile and device_name = p_device
                                                                        and type in (1, 5)) $$;
-- The rules an EM user sees: p_scope 'PUBLIC' the public rules, else its own and the public ones
-- (p_owner: a given owner's); with the count of the user's e-mail addresses and 'Y' when the user gets the
-- rule's e-mail; and the rules' target types.
create or replace function mgmt_preferences.rules_for(p_owner text, p_scope text) returns table (rule_name varchar,
  rule_owner varchar, rule_desc varchar, rule_public int, email_address_count int, send_email text, target_type varchar)
  language sql stable as $$
  select r.rule_name, r.owner, r.description, r.public_rule,
      (select count(*)::int from mgmt_notify_devices d where d.profile_name = mgmt_user.get_current_em_user()
         and d.type in (1, 5)),
      case when exists (select 1 from mgmt_notify_notifyees n where n.rule_name = r.rule_name and n.owner = r.owner
             and n.profile_name = mgmt_user.get_current_em_user() and mgmt_preferences.mails_user(n.profile_name, n.device_name))
           then 'Y' else 'N' end,
      r.target_type
    from mgmt_notify_rules r
    where case when upper(coalesce(p_scope, '')) = 'PUBLIC' then r.public_rule = 1
               else r.owner = coalesce(nullif(upper(p_owner), ''), mgmt_user.get_current_em_user()) or r.public_rule = 1
                 or mgmt_user.is_super_user(mgmt_user.get_current_em_user()) = 1 end
    order by r.rule_name $$;
create or replace function mgmt_preferences.get_notification_rules(p_owner text, p_scope text, out rules refcursor,
  out types refcursor) language plpgsql as $$
begin
  open rules for select rule_name, rule_owner, rule_desc, rule_public, email_address_count, send_email
    from mgmt_preferences.rules_for(p_owner, p_scope);
  open types for select rule_name, rule_owner, target_type from mgmt_preferences.rules_for(p_owner, p_scope);
end $$;
create or replace function mgmt_preferences.get_notification_rules(p_scope text, out rules refcursor, out types refcursor)
  language plpgsql as $$
begin
  select * into rules, types from mgmt_preferences.get_notification_rules(null, p_scope);
end $$;

-- Methods and rules: each rule (p_view 1) or method (2) with 1 where the method is assigned to the rule.
create or replace function mgmt_preferences.get_assign_dev_to_rules_data(p_owner text, p_view int, out c refcursor)
  language plpgsql as $$
begin
  open c for select r.rule_name, r.rule_owner as owner, d.device_name, d.type,
      case when exists (select 1 from mgmt_notify_notifyees n where n.rule_name = r.rule_name and n.owner = r.rule_owner
             and n.device_name = d.device_name) then 1 else 0 end as is_dev_assigned
    from mgmt_preferences.rules_for(p_owner, null) r cross join mgmt_notify_devices d
    where d.type in (2, 3, 4, 9)
    order by case when p_view = 2 then d.device_name else r.rule_name end, r.rule_name, d.device_name;
end $$;
create or replace function mgmt_preferences.get_assign_dev_to_rules_data(p_view int, out c refcursor) language plpgsql as $$
begin
  c := mgmt_preferences.get_assign_dev_to_rules_data(null, p_view);
end $$;
-- Stores assignments: rule names, owners, method names, types and 1 (assign) or 0 (remove), row by row;
-- gives back the rows it could not store (names, owners, methods).
create or replace function mgmt_preferences.update_assign_data(p_rules text[], p_owners text[], p_devices text[],
  p_types text[], p_assign text[], out bad_rules text[], out bad_owners text[], out bad_devices text[]) language plpgsql as $$
declare
  i int;
begin
  bad_rules := '{}'; bad_owners := '{}'; bad_devices := '{}';
  for i in 1 .. coalesce(array_length(p_rules, 1), 0) loop
    if not exists (select 1 from mgmt_notify_rules where rule_name = p_rules[i] and owner = upper(p_owners[i]))
       or not exists (select 1 from mgmt_notify_devices where device_name = p_devices[i]) then
      bad_rules := bad_rules || p_rules[i]; bad_owners := bad_owners || p_owners[i]; bad_devices := bad_devices || p_devices[i];
      continue;
    end if;
    delete from mgmt_notify_notifyees where rule_name = p_rules[i] and owner = upper(p_owners[i])
      and device_name = p_devices[i];
    if p_assign[i] = '1' then
      insert into mgmt_notify_notifyees (rule_name, owner, device_name, profile_name)
        values (p_rules[i], upper(p_owners[i]), p_devices[i], mgmt_preferences.methods_profile());
    end if;
  end loop;
end $$;

-- A rule's details: definition, targets (with the target states wanted), metrics, metric key values,
-- policies, jobs, e-mail notifyees, methods, the current user's e-mail addresses, all methods, and the
-- metrics of the rule's target type.
create or replace function mgmt_preferences.get_notification_rule_details(p_rule text, p_owner text, p_language text,
  p_country text, out def refcursor, out targets refcursor, out metrics refcursor, out key_values refcursor,
  out policies refcursor, out jobs refcursor, out notifyees refcursor, out devices refcursor, out emails refcursor,
  out all_devices refcursor, out type_metrics refcursor) language plpgsql as $$
begin
  open def for select r.description as rule_desc, r.public_rule as rule_public, r.repeat_enabled as rule_repeat, r.target_type,
      coalesce(tt.type_display_name, r.target_type) as type_display_name, r.*
    from mgmt_notify_rules r left join mgmt_target_types tt on tt.target_type = r.target_type
    where r.rule_name = p_rule and r.owner = upper(p_owner);
  open targets for select t.target_name, t.target_type, null::varchar as comp_target_name, null::varchar as comp_target_type,
      null::varchar as comp_type_display_name, nullif(t.target_name, '%') as visible_target_name,
      count(*) over () as targets_count, count(*) over () as visible_targets_count, r.want_target_up, r.want_target_down,
      r.want_target_unreachable_start, r.want_target_unreachable_end, r.want_target_metric_err_start,
      r.want_target_metric_err_end, r.want_target_blackout_start, r.want_target_blackout_end, r.ignore_rca
    from mgmt_notify_rules r left join mgmt_notify_rule_targets t on t.rule_name = r.rule_name and t.owner = r.owner
    where r.rule_name = p_rule and r.owner = upper(p_owner) order by 1;
  open metrics for select m.metric_name, coalesce(mm.metric_label, m.metric_name) as metric_label, m.metric_column,
      coalesce(mm.column_label, m.metric_column) as column_label, mm.metric_label_nlsid, mm.column_label_nlsid,
      mm.key_column, m.key_value, mm.num_keys as "num_Keys", m.want_critical_alerts, m.want_warnings, m.want_clears,
      m.want_critical_job_succeeded, m.want_critical_job_problems, m.want_warning_job_succeeded, m.want_warning_job_problems
    from mgmt_notify_rule_metrics m join mgmt_notify_rules r on r.rule_name = m.rule_name and r.owner = m.owner
    left join lateral (select * from mgmt_metrics x where x.target_type = r.target_type and x.metric_name = m.metric_name
                         and x.metric_column = m.metric_column limit 1) mm on true
    where m.rule_name = p_rule and m.owner = upper(p_owner) order by 1, 3;
  open key_values for select metric_name, metric_column, key_value, split_part(key_value, ';', 1) as key_part1_value,
      split_part(key_value, ';', 2) as key_part2_value, split_part(key_value, ';', 3) as key_part3_value,
      split_part(key_value, ';', 4) as key_part4_value, split_part(key_value, ';', 5) as key_part5_value
    from mgmt_notify_rule_metrics where rule_name = p_rule and owner = upper(p_owner) and key_value not in (' ', '%');
  open policies for select p.policy_name, p.policy_name as policy_label, null::varchar as policy_label_nlsid, 0 as policy_type,
      null::varchar as category_name, null::varchar as category_label, p.want_policy_violations, p.want_policy_clears,
      p.want_policy_job_succeeded, p.want_policy_job_problems
    from mgmt_notify_rule_policies p where p.rule_name = p_rule and p.owner = upper(p_owner) order by 1;
  open jobs for select j.job_name, j.job_owner, j.job_type, null::varchar as job_type_category, j.want_job_scheduled,
      j.want_job_running, j.want_job_succeeded, j.want_job_suspended, j.want_job_problems
    from mgmt_notify_rule_jobs j where j.rule_name = p_rule and j.owner = upper(p_owner) order by 1;
  open notifyees for select distinct d.email_address, n.profile_name as email_notifyee from mgmt_notify_notifyees n
    join mgmt_notify_devices d on d.profile_name = n.profile_name and d.type in (1, 5) and d.device_name = coalesce(n.device_name, d.device_name)
    where n.rule_name = p_rule and n.owner = upper(p_owner) order by 1;
  open devices for select d.device_name, d.device_description, d.type from mgmt_notify_notifyees n
    join mgmt_notify_devices d on d.device_name = n.device_name and d.type not in (1, 5)
    where n.rule_name = p_rule and n.owner = upper(p_owner) order by 1;
  open emails for select email_address from mgmt_notify_devices
    where profile_name = mgmt_user.get_current_em_user() and type in (1, 5) order by 1;
  open all_devices for select device_name, device_description, type from mgmt_notify_devices where type in (2, 3, 4, 9)
    order by 1;
  open type_metrics for select x.metric_name, x.metric_label, null::varchar as "metric_label_NLSID", x.metric_column,
      x.column_label, null::varchar as "column_label_NLSID", x.key_column, 1 as is_renderable
    from mgmt_metrics x join mgmt_notify_rules r on r.target_type = x.target_type
    where r.rule_name = p_rule and r.owner = upper(p_owner) order by 1, 4;
end $$;

-- Creates (or, update_*, replaces) a rule from the rule pages' 45 values: name, owner, description, public,
-- target type, targets (names, types), the eight target states, ignore RCA, metrics (names, columns, key
-- values as name|column|keys rows, the keys chosen joined with commas: a row each) with their seven severity and corrective action flags (as the pages bind them:
-- clear, critical, warning, warning's job succeeded and problems, critical's job succeeded and problems), policies with
-- four flags, jobs (names, owners, types) with five flags (scheduled, running, suspended, succeeded, problems), e-mail on, methods (names, types); it gives
-- back the methods that do not exist and 1 when a mail server is set up; the last value: repeat on.
create or replace function mgmt_preferences.store_rule(p_create int, p_rule text, p_owner text, p_desc text,
  p_public int, p_type text, p_target_names text[], p_target_types text[], p_up int, p_down int, p_unr_start int,
  p_unr_end int, p_err_start int, p_err_end int, p_blk_start int, p_blk_end int, p_ignore_rca int,
  p_metric_names text[], p_metric_columns text[], p_metric_keys text[][], p_m1 int[], p_m2 int[], p_m3 int[], p_m4 int[],
  p_m5 int[], p_m6 int[], p_m7 int[], p_policy_names text[], p_p1 int[], p_p2 int[], p_p3 int[], p_p4 int[],
  p_job_names text[], p_job_owners text[], p_job_types text[], p_j1 int[], p_j2 int[], p_j3 int[], p_j4 int[], p_j5 int[],
  p_send_email int, p_device_names text[], p_device_types int[], p_repeat int) returns text[] language plpgsql as $$
declare
  v_owner text := upper(coalesce(nullif(p_owner, ''), mgmt_user.get_current_em_user()));
  v_missing text[] := '{}';
  i int;
begin
  if coalesce(trim(p_rule), '') = '' then
    raise exception 'The notification rule name is empty';
  end if;
  if p_create = 1 and exists (select 1 from mgmt_notify_rules where rule_name = p_rule and owner = v_owner) then
    raise exception 'ORA-20301: Notification rule % already exists', p_rule;
  end if;
  if p_create = 0 and not exists (select 1 from mgmt_notify_rules where rule_name = p_rule and owner = v_owner) then
    raise exception 'ORA-20300: Notification rule % of % does not exist', p_rule, v_owner;
  end if;
  delete from mgmt_notify_rule_targets where rule_name = p_rule and owner = v_owner;
  delete from mgmt_notify_rule_metrics where rule_name = p_rule and owner = v_owner;
  delete from mgmt_notify_rule_policies where rule_name = p_rule and owner = v_owner;
  delete from mgmt_notify_rule_jobs where rule_name = p_rule and owner = v_owner;
  delete from mgmt_notify_notifyees where rule_name = p_rule and owner = v_owner
    and (profile_name = v_owner or not mgmt_preferences.mails_user(profile_name, device_name));
  delete from mgmt_notify_rules where rule_name = p_rule and owner = v_owner;
  insert into mgmt_notify_rules (rule_name, owner, description, public_rule, target_type, want_target_up, want_target_down,
      want_target_unreachable_start, want_target_unreachable_end, want_target_metric_err_start, want_target_metric_err_end,
      want_target_blackout_start, want_target_blackout_end, ignore_rca, repeat_enabled)
    values (p_rule, v_owner, p_desc, coalesce(p_public, 0), p_type, coalesce(p_up, 0), coalesce(p_down, 0),
      coalesce(p_unr_start, 0), coalesce(p_unr_end, 0), coalesce(p_err_start, 0), coalesce(p_err_end, 0),
      coalesce(p_blk_start, 0), coalesce(p_blk_end, 0), coalesce(p_ignore_rca, 0), coalesce(p_repeat, 0));
  insert into mgmt_notify_rule_targets (rule_name, owner, target_name, target_type)
    select p_rule, v_owner, n, coalesce(t, p_type) from unnest(coalesce(p_target_names, '{}'), coalesce(p_target_types, '{}'))
      as x(n, t) where n is not null;
  for i in 1 .. coalesce(array_length(p_metric_names, 1), 0) loop
    insert into mgmt_notify_rule_metrics (rule_name, owner, metric_name, metric_column, key_value, want_critical_alerts,
        want_warnings, want_clears, want_critical_job_succeeded, want_critical_job_problems, want_warning_job_succeeded,
        want_warning_job_problems)
      select p_rule, v_owner, p_metric_names[i], p_metric_columns[i], k.key_value,
        coalesce(p_m2[i], 0), coalesce(p_m3[i], 0), coalesce(p_m1[i], 0), coalesce(p_m6[i], 0), coalesce(p_m7[i], 0),
        coalesce(p_m4[i], 0), coalesce(p_m5[i], 0)
      from (select unnest(string_to_array(p_metric_keys[j][2], ',')) as key_value from generate_subscripts(coalesce(p_metric_keys, '{}'), 1) j
              where p_metric_keys[j][1] = p_metric_names[i] || '|' || p_metric_columns[i]
            union all select ' ' where not exists (select 1 from generate_subscripts(coalesce(p_metric_keys, '{}'), 1) j
              where p_metric_keys[j][1] = p_metric_names[i] || '|' || p_metric_columns[i])) k;
  end loop;
  for i in 1 .. coalesce(array_length(p_policy_names, 1), 0) loop
    insert into mgmt_notify_rule_policies (rule_name, owner, policy_name, want_policy_violations, want_policy_clears,
        want_policy_job_succeeded, want_policy_job_problems)
      values (p_rule, v_owner, p_policy_names[i], coalesce(p_p1[i], 0), coalesce(p_p2[i], 0), coalesce(p_p3[i], 0),
        coalesce(p_p4[i], 0));
  end loop;
  for i in 1 .. coalesce(array_length(p_job_names, 1), 0) loop
    insert into mgmt_notify_rule_jobs (rule_name, owner, job_name, job_owner, job_type, want_job_scheduled,
        want_job_running, want_job_suspended, want_job_succeeded, want_job_problems)
      values (p_rule, v_owner, p_job_names[i], p_job_owners[i], p_job_types[i], coalesce(p_j1[i], 0), coalesce(p_j2[i], 0),
        coalesce(p_j3[i], 0), coalesce(p_j4[i], 0), coalesce(p_j5[i], 0));
  end loop;
  if p_send_email = 1 then
    insert into mgmt_notify_notifyees (rule_name, owner, profile_name) values (p_rule, v_owner, v_owner);
  end if;
  for i in 1 .. coalesce(array_length(p_device_names, 1), 0) loop
    if exists (select 1 from mgmt_notify_devices where device_name = p_device_names[i]) then
      insert into mgmt_notify_notifyees (rule_name, owner, device_name, profile_name)
        values (p_rule, v_owner, p_device_names[i], mgmt_preferences.methods_profile());
    else
      v_missing := v_missing || p_device_names[i];
    end if;
  end loop;
  return v_missing;
end $$;

-- The rule pages' calls: create a rule, replace one of the current user's, or (a super administrator's)
-- anyone's; the 43rd and 44th values go back: the methods that do not exist and 1 when a mail server is set.
create or replace function mgmt_preferences.create_notification_rule(p_rule text, p_owner text, p_desc text, p_public int,
  p_type text, p_target_names text[], p_target_types text[], p_up int, p_down int, p_unr_start int, p_unr_end int,
  p_err_start int, p_err_end int, p_blk_start int, p_blk_end int, p_ignore_rca int, p_metric_names text[],
  p_metric_columns text[], p_metric_keys text[][], p_m1 int[], p_m2 int[], p_m3 int[], p_m4 int[], p_m5 int[], p_m6 int[],
  p_m7 int[], p_policy_names text[], p_p1 int[], p_p2 int[], p_p3 int[], p_p4 int[], p_job_names text[],
  p_job_owners text[], p_job_types text[], p_j1 int[], p_j2 int[], p_j3 int[], p_j4 int[], p_j5 int[], p_send_email int,
  p_device_names text[], p_device_types int[], out p_missing text[], out p_gateway int, p_repeat int)
  language plpgsql as $$
begin
  p_missing := mgmt_preferences.store_rule(1, p_rule, p_owner, p_desc, p_public, p_type, p_target_names, p_target_types,
    p_up, p_down, p_unr_start, p_unr_end, p_err_start, p_err_end, p_blk_start, p_blk_end, p_ignore_rca, p_metric_names,
    p_metric_columns, p_metric_keys, p_m1, p_m2, p_m3, p_m4, p_m5, p_m6, p_m7, p_policy_names, p_p1, p_p2, p_p3, p_p4,
    p_job_names, p_job_owners, p_job_types, p_j1, p_j2, p_j3, p_j4, p_j5, p_send_email, p_device_names, p_device_types,
    p_repeat);
  p_gateway := case when exists (select 1 from mgmt_notify_email_gateway) then 1 else 0 end;
end $$;
create or replace function mgmt_preferences.update_notification_rule(p_rule text, p_owner text, p_desc text, p_public int,
  p_type text, p_target_names text[], p_target_types text[], p_up int, p_down int, p_unr_start int, p_unr_end int,
  p_err_start int, p_err_end int, p_blk_start int, p_blk_end int, p_ignore_rca int, p_metric_names text[],
  p_metric_columns text[], p_metric_keys text[][], p_m1 int[], p_m2 int[], p_m3 int[], p_m4 int[], p_m5 int[], p_m6 int[],
  p_m7 int[], p_policy_names text[], p_p1 int[], p_p2 int[], p_p3 int[], p_p4 int[], p_job_names text[],
  p_job_owners text[], p_job_types text[], p_j1 int[], p_j2 int[], p_j3 int[], p_j4 int[], p_j5 int[], p_send_email int,
  p_device_names text[], p_device_types int[], out p_missing text[], out p_gateway int, p_repeat int)
  language plpgsql as $$
begin
  if upper(coalesce(nullif(p_owner, ''), mgmt_user.get_current_em_user())) <> mgmt_user.get_current_em_user()
     and mgmt_user.is_super_user(mgmt_user.get_current_em_user()) = 0 then
    raise exception 'ORA-20221: Insufficient privileges to change the rule % of %', p_rule, p_owner;
  end if;
  p_missing := mgmt_preferences.store_rule(0, p_rule, p_owner, p_desc, p_public, p_type, p_target_names, p_target_types,
    p_up, p_down, p_unr_start, p_unr_end, p_err_start, p_err_end, p_blk_start, p_blk_end, p_ignore_rca, p_metric_names,
    p_metric_columns, p_metric_keys, p_m1, p_m2, p_m3, p_m4, p_m5, p_m6, p_m7, p_policy_names, p_p1, p_p2, p_p3, p_p4,
    p_job_names, p_job_owners, p_job_types, p_j1, p_j2, p_j3, p_j4, p_j5, p_send_email, p_device_names, p_device_types,
    p_repeat);
  p_gateway := case when exists (select 1 from mgmt_notify_email_gateway) then 1 else 0 end;
end $$;
create or replace function mgmt_preferences.update_notification_rule_priv(p_rule text, p_owner text, p_desc text,
  p_public int, p_type text, p_target_names text[], p_target_types text[], p_up int, p_down int, p_unr_start int,
  p_unr_end int, p_err_start int, p_err_end int, p_blk_start int, p_blk_end int, p_ignore_rca int, p_metric_names text[],
  p_metric_columns text[], p_metric_keys text[][], p_m1 int[], p_m2 int[], p_m3 int[], p_m4 int[], p_m5 int[], p_m6 int[],
  p_m7 int[], p_policy_names text[], p_p1 int[], p_p2 int[], p_p3 int[], p_p4 int[], p_job_names text[],
  p_job_owners text[], p_job_types text[], p_j1 int[], p_j2 int[], p_j3 int[], p_j4 int[], p_j5 int[], p_send_email int,
  p_device_names text[], p_device_types int[], out p_missing text[], out p_gateway int, p_repeat int)
  language plpgsql as $$
begin
  p_missing := mgmt_preferences.store_rule(0, p_rule, p_owner, p_desc, p_public, p_type, p_target_names, p_target_types,
    p_up, p_down, p_unr_start, p_unr_end, p_err_start, p_err_end, p_blk_start, p_blk_end, p_ignore_rca, p_metric_names,
    p_metric_columns, p_metric_keys, p_m1, p_m2, p_m3, p_m4, p_m5, p_m6, p_m7, p_policy_names, p_p1, p_p2, p_p3, p_p4,
    p_job_names, p_job_owners, p_job_types, p_j1, p_j2, p_j3, p_j4, p_j5, p_send_email, p_device_names, p_device_types,
    p_repeat);
  p_gateway := case when exists (select 1 from mgmt_notify_email_gateway) then 1 else 0 end;
end $$;

-- Deletes a rule of the current user (delete_notification_rule) or of a given owner (_priv; an empty owner is
-- the current user).
create or replace function mgmt_preferences.drop_rule(p_rule text, p_owner text) returns void language plpgsql as $$
begin
  p_owner := coalesce(nullif(p_owner, ''), mgmt_user.get_current_em_user());
  if not exists (select 1 from mgmt_notify_rules where rule_name = p_rule and owner = upper(p_owner)) then
    raise exception 'ORA-20300: Notification rule % of % does not exist', p_rule, upper(p_owner);
  end if;
  delete from mgmt_notify_rule_targets where rule_name = p_rule and owner = upper(p_owner);
  delete from mgmt_notify_rule_metrics where rule_name = p_rule and owner = upper(p_owner);
  delete from mgmt_notify_rule_policies where rule_name = p_rule and owner = upper(p_owner);
  delete from mgmt_notify_rule_jobs where rule_name = p_rule and owner = upper(p_owner);
  delete from mgmt_notify_notifyees where rule_name = p_rule and owner = upper(p_owner);
  delete from mgmt_notify_rules where rule_name = p_rule and owner = upper(p_owner);
end $$;
create or replace function mgmt_preferences.delete_notification_rule(p_rule text) returns void language sql as
  $$ select mgmt_preferences.drop_rule(p_rule, mgmt_user.get_current_em_user()) $$;
create or replace function mgmt_preferences.delete_notification_rule_priv(p_rule text, p_owner text) returns void
  language sql as $$ select mgmt_preferences.drop_rule(p_rule, p_owner) $$;
create or replace function emd_notification.rule_exists(p_rule text, p_owner text) returns int language sql stable as
  $$ select count(*)::int from mgmt_notify_rules where rule_name = p_rule and owner = upper(p_owner) $$;

-- Subscribes an EM user's e-mail addresses to rules (rule names and owners) and drops the subscriptions to the other
-- rules it sees; gives back the rules that do not exist.
create or replace function mgmt_preferences.subscribe_to_rules(p_user text, p_rules text[], p_owners text[],
  out p_missing text[]) language plpgsql as $$
declare
  i int;
begin
  p_missing := '{}';
  delete from mgmt_notify_notifyees where profile_name = upper(p_user) and mgmt_preferences.mails_user(profile_name, device_name);
  for i in 1 .. coalesce(array_length(p_rules, 1), 0) loop
    if exists (select 1 from mgmt_notify_rules where rule_name = p_rules[i] and owner = upper(p_owners[i])) then
      insert into mgmt_notify_notifyees (rule_name, owner, device_name, profile_name)
        select p_rules[i], upper(p_owners[i]), device_name, upper(p_user) from mgmt_notify_devices
         where profile_name = upper(p_user) and type in (1, 5);
    else
      p_missing := p_missing || p_rules[i];
    end if;
  end loop;
end $$;

-- The overview's checkboxes: rule names, owners, public (1/0) and e-mail (1/0) for the current user.
create or replace function mgmt_preferences.update_rule_overview_data(p_rules text[], p_owners text[], p_public int[],
  p_email int[]) returns void language plpgsql as $$
declare
  i int;
begin
  for i in 1 .. coalesce(array_length(p_rules, 1), 0) loop
    update mgmt_notify_rules set public_rule = coalesce(p_public[i], public_rule)
      where rule_name = p_rules[i] and owner = upper(p_owners[i])
        and (owner = mgmt_user.get_current_em_user() or mgmt_user.is_super_user(mgmt_user.get_current_em_user()) = 1);
    delete from mgmt_notify_notifyees where rule_name = p_rules[i] and owner = upper(p_owners[i])
      and profile_name = mgmt_user.get_current_em_user() and mgmt_preferences.mails_user(profile_name, device_name);
    if p_email[i] = 1 then
      insert into mgmt_notify_notifyees (rule_name, owner, profile_name)
        values (p_rules[i], upper(p_owners[i]), mgmt_user.get_current_em_user());
    end if;
  end loop;
end $$;

-- The methods a rule may use: the user's e-mail addresses and the methods.
create or replace function mgmt_preferences.get_rule_devices_data(out emails refcursor, out devices refcursor)
  language plpgsql as $$
begin
  open emails for select email_address from mgmt_notify_devices
    where profile_name = mgmt_user.get_current_em_user() and type in (1, 5) order by 1;
  open devices for select device_name, device_description, type from mgmt_notify_devices where type in (2, 3, 4, 9)
    order by 1;
end $$;

-- The metrics a rule may notify of for a target type (and targets): the value columns of the type's metrics
-- (key_column: the key column of a keyed one, a;b for several), then the key columns of the keyed ones (their
-- labels, and whether each is shown).
create or replace function mgmt_preferences.get_metrics_for_rule(p_type text, p_targets text[], out metrics refcursor,
  out keyed refcursor) language plpgsql as $$
begin
  open metrics for select distinct metric_name, metric_label, metric_column, column_label, key_column,
      metric_label_nlsid, column_label_nlsid, coalesce(is_renderable, 1) as is_renderable
    from mgmt_metrics where target_type = p_type and coalesce(metric_column, ' ') <> ' '
      and not metric_column = any(string_to_array(coalesce(key_column, ' '), ';')) order by 1, 3;
  open keyed for select distinct metric_name, metric_label, metric_column, column_label, key_column,
      metric_label_nlsid, column_label_nlsid, coalesce(is_renderable, 1) as is_renderable
    from mgmt_metrics where target_type = p_type and metric_column = any(string_to_array(coalesce(key_column, ' '), ';'))
    order by 1, 3;
end $$;

-- The current user's e-mail addresses and password: change them (try_update_user_pref checks the old
-- password when asked to change it); the counts of addresses added, removed and kept go back. An address removed that
-- was on duty in the user's notification schedule (the change confirmed) deletes the schedule, and the addresses
-- left get the default one.
create or replace function mgmt_preferences.update_user_pref_data(p_user text, p_pwd text, p_change_pwd int,
  p_emails text[], p_formats int[], out added int, out removed int, out kept int) language plpgsql as $$
declare
  v_old text[] := array(select email_address from mgmt_notify_devices where profile_name = upper(p_user) and type in (1, 5));
  v_on_duty boolean := exists (select 1 from mgmt_notify_devices d
    where d.profile_name = upper(p_user) and d.type in (1, 5) and d.email_address <> all(coalesce(p_emails, '{}'))
      and exists (select 1 from mgmt_notify_dev_schedules s where s.schedule_owner = d.profile_name
                    and s.device_name = d.device_name and s.schedule like '%Y%'));
begin
  added := (select count(*) from unnest(coalesce(p_emails, '{}')) e where e <> all(v_old))::int;
  removed := (select count(*) from unnest(v_old) e where e <> all(coalesce(p_emails, '{}')))::int;
  kept := coalesce(array_length(v_old, 1), 0) - removed;
  delete from mgmt_notify_devices where profile_name = upper(p_user) and type in (1, 5);
  insert into mgmt_notify_devices (device_name, profile_name, type, email_address)
    select e, upper(p_user), case when f = 5 then 5 else 1 end, e
      from unnest(coalesce(p_emails, '{}'), coalesce(p_formats, '{}')) as x(e, f) where coalesce(trim(e), '') <> '';
  if v_on_duty then
    delete from mgmt_notify_dev_schedules where schedule_owner = upper(p_user);
    delete from mgmt_notify_schedules where schedule_owner = upper(p_user);
    if exists (select 1 from mgmt_notify_devices where profile_name = upper(p_user) and type in (1, 5)) then
      perform mgmt_user.default_schedule(p_user);
    end if;
  end if;
  if p_change_pwd = 1 and coalesce(p_pwd, '') <> '' then
    execute format('alter role %I password %L', (select rolname from pg_roles where upper(rolname) = upper(p_user)
      and rolcanlogin limit 1), p_pwd);
  end if;
end $$;

-- The same change, tried first (the preferences page): when an address to be removed is on duty in the user's
-- notification schedule nothing changes (done 0) and those addresses go back; else the change is made (done 1).
-- Also back: 1 when a mail server is set, and the counts of addresses added and removed.
create or replace function mgmt_preferences.try_update_user_pref(p_user text, p_pwd text, p_change_pwd int,
  p_emails text[], p_formats int[], out gateway int, out added int, out removed int, out done int, out used refcursor)
  language plpgsql as $$
declare
  v_used text[] := array(select d.device_name from mgmt_notify_devices d
    where d.profile_name = upper(p_user) and d.type in (1, 5) and d.email_address <> all(coalesce(p_emails, '{}'))
      and exists (select 1 from mgmt_notify_dev_schedules s where s.schedule_owner = d.profile_name
                    and s.device_name = d.device_name and s.schedule like '%Y%'));
  v_kept int;
begin
  gateway := case when exists (select 1 from mgmt_notify_email_gateway) then 1 else 0 end;
  if coalesce(array_length(v_used, 1), 0) > 0 then
    done := 0;
    added := 0;
    removed := 0;
  else
    select u.added, u.removed, u.kept into added, removed, v_kept from mgmt_preferences.update_user_pref_data(p_user, p_pwd,
      p_change_pwd, p_emails, p_formats) u;
    done := 1;
  end if;
  open used for select unnest(v_used) as device_name;
end $$;

-- A user's notification schedule: its definition, each e-mail address's duty (Y/N a hour) and the user's
-- addresses.
create or replace function mgmt_preferences.get_schedule_defination(p_user text, p_schedule text, out c_info refcursor,
  out c_schedule refcursor, out c_emails refcursor) language plpgsql as $$
begin
  open c_info for select num_weeks, start_date, updated_by, updated, disable_start, disable_end,
      coalesce(timezone_region, current_setting('TimeZone')) as timezone_region
    from mgmt_notify_schedules where schedule_owner = upper(p_user) and schedule_name = p_schedule;
  open c_schedule for select device_name, schedule from mgmt_notify_dev_schedules
    where schedule_owner = upper(p_user) and schedule_name = p_schedule order by 1;
  open c_emails for select email_address, type from mgmt_notify_devices where profile_name = upper(p_user) and type in (1, 5)
    order by 1;
end $$;
-- Stores a schedule: weeks, start, time zone and rows (address, its Y/N string), its suspension kept; gives back the
-- addresses the user does not have.
create or replace function mgmt_preferences.create_notification_schedule(p_user text, p_schedule text, p_weeks int,
  p_start date, p_timezone text, p_rows text[], out p_missing text[]) language plpgsql as $$
declare
  i int;
  v_addr text;
  v_disable_start timestamp;
  v_disable_end timestamp;
begin
  p_missing := '{}';
  delete from mgmt_notify_dev_schedules where schedule_owner = upper(p_user) and schedule_name = p_schedule;
  delete from mgmt_notify_schedules where schedule_owner = upper(p_user) and schedule_name = p_schedule
    returning disable_start, disable_end into v_disable_start, v_disable_end;
  insert into mgmt_notify_schedules (schedule_owner, schedule_name, num_weeks, start_date, timezone_region, updated_by, updated,
      disable_start, disable_end)
    values (upper(p_user), p_schedule, p_weeks, p_start, p_timezone, mgmt_user.get_current_em_user(), now(), v_disable_start,
      v_disable_end);
  for i in 1 .. coalesce(array_length(p_rows, 1), 0) loop
    v_addr := p_rows[i][1];
    if not exists (select 1 from mgmt_notify_devices where profile_name = upper(p_user) and device_name = v_addr) then
      p_missing := p_missing || v_addr;
    end if;
    insert into mgmt_notify_dev_schedules (schedule_owner, schedule_name, device_name, schedule)
      values (upper(p_user), p_schedule, v_addr, p_rows[i][2]);
  end loop;
end $$;
create or replace function mgmt_preferences.add_email_addresses(p_user text, p_emails text[], p_formats int[])
  returns void language sql as $$
  insert into mgmt_notify_devices (device_name, profile_name, type, email_address)
    select e, upper(p_user), case when f = 5 then 5 else 1 end, e
      from unnest(coalesce(p_emails, '{}'), coalesce(p_formats, '{}')) as x(e, f)
      where coalesce(trim(e), '') <> '' and not exists (select 1 from mgmt_notify_devices d
        where d.profile_name = upper(p_user) and d.device_name = e) $$;
-- Suspends a schedule for a period (null dates: no longer).
create or replace function emd_notification.disable_schedule(p_user text, p_schedule text, p_start date, p_end date)
  returns void language sql as $$
  update mgmt_notify_schedules set disable_start = p_start, disable_end = p_end
    where schedule_owner = upper(p_user) and schedule_name = p_schedule $$;
-- The target types a rule may be for: those with targets, with metrics, with jobs' targets, and the composite
-- (group) types.
create or replace function mgmt_preferences.get_rule_target_types(out with_targets refcursor, out with_metrics refcursor,
  out with_jobs refcursor, out composites refcursor) language plpgsql as $$
begin
  open with_targets for select distinct target_type from mgmt_targets order by 1;
  open with_metrics for select distinct target_type from mgmt_metrics order by 1;
  open with_jobs for select distinct t.target_type from mgmt_targets t where exists (select 1 from mgmt_job j
    where j.system_job = 0) order by 1;
  open composites for select distinct target_type from mgmt_targets where is_group = 1 order by 1;
end $$;

-- The key values a rule may name for a metric column of a target type (the select key values page): of the given
-- targets (names or patterns), those matching the target name pattern and the patterns for each key part (upper
-- case); first the values of metrics keyed by several columns (their key parts), then those keyed by one; last the
-- metric's key columns (key_column as the metric names them, a;b for several) and whether each is shown.
create or replace function mgmt_preferences.get_all_key_values(p_type text, p_targets text[], p_metric text,
  p_column text, p_search text[], p_target_pattern text, out composite_keys refcursor, out single_keys refcursor,
  out key_columns refcursor) language plpgsql as $$
declare
  v_keys text := (select key_column from mgmt_metrics where target_type = p_type and metric_name = p_metric
                    and metric_column = p_column limit 1);
begin
  open composite_keys for select distinct c.key_value, t.target_name, k.key_part1_value, k.key_part2_value,
      k.key_part3_value, k.key_part4_value, k.key_part5_value
    from mgmt_current_metrics c join mgmt_targets t on t.target_guid = c.target_guid
      join mgmt_metrics m on m.metric_guid = c.metric_guid
      join mgmt_metrics_composite_keys k on k.target_guid = c.target_guid and rawtohex(k.composite_key) = upper(c.key_value)
    where m.target_type = p_type and m.metric_name = p_metric and m.metric_column = p_column and v_keys like '%;%'
      and t.target_name like any(p_targets) and upper(t.target_name) like coalesce(p_target_pattern, '%')
      and upper(coalesce(k.key_part1_value, '')) like coalesce(p_search[1], '%') and upper(coalesce(k.key_part2_value, '')) like coalesce(p_search[2], '%')
      and upper(coalesce(k.key_part3_value, '')) like coalesce(p_search[3], '%') and upper(coalesce(k.key_part4_value, '')) like coalesce(p_search[4], '%')
      and upper(coalesce(k.key_part5_value, '')) like coalesce(p_search[5], '%')
    order by 3, 2;
  open single_keys for select distinct c.key_value, t.target_name, c.key_value as key_part1_value,
      null::varchar as key_part2_value, null::varchar as key_part3_value, null::varchar as key_part4_value,
      null::varchar as key_part5_value
    from mgmt_current_metrics c join mgmt_targets t on t.target_guid = c.target_guid
      join mgmt_metrics m on m.metric_guid = c.metric_guid
    where m.target_type = p_type and m.metric_name = p_metric and m.metric_column = p_column and v_keys not like '%;%'
      and c.key_value <> ' ' and t.target_name like any(p_targets) and upper(t.target_name) like coalesce(p_target_pattern, '%')
      and upper(c.key_value) like coalesce(p_search[1], '%')
    order by 1, 2;
  open key_columns for select v_keys as key_column, k.col as metric_column, coalesce(km.is_renderable, 1) as is_renderable
    from unnest(string_to_array(v_keys, ';')) with ordinality as k(col, n)
      left join mgmt_metrics km on km.target_type = p_type and km.metric_name = p_metric and km.metric_column = k.col
    order by k.n;
end $$;

-- Agents (targets of type oracle_emd, emd_url their address; the targets an agent monitors share it), the
-- metrics' current values, severities and collection errors the agent pages show.
alter table mgmt_current_severity add column if not exists metric_guid bytea;
alter table mgmt_current_severity add column if not exists key_value varchar(256) default ' ';
alter table mgmt_current_severity add column if not exists collection_timestamp timestamp;
create table if not exists mgmt_current_metrics (target_guid bytea, metric_guid bytea, key_value varchar(256) default ' ',
  primary key (target_guid, metric_guid, key_value));
alter table mgmt_current_metrics add column if not exists key_value varchar(256) default ' ';
alter table mgmt_current_metrics add column if not exists collection_timestamp timestamp;
alter table mgmt_current_metrics add column if not exists value numeric;
alter table mgmt_current_metrics add column if not exists string_value varchar(4000);
create table if not exists mgmt_metrics_composite_keys (target_guid bytea, composite_key bytea);
alter table mgmt_metrics_composite_keys add column if not exists key_part1_value varchar(256);
alter table mgmt_metrics_composite_keys add column if not exists key_part2_value varchar(256);
alter table mgmt_metrics_composite_keys add column if not exists key_part3_value varchar(256);
alter table mgmt_metrics_composite_keys add column if not exists key_part4_value varchar(256);
alter table mgmt_metrics_composite_keys add column if not exists key_part5_value varchar(256);
create table if not exists mgmt_current_metric_errors (target_guid bytea, metric_guid bytea);
alter table mgmt_current_metric_errors add column if not exists coll_name varchar(64);
alter table mgmt_current_metric_errors add column if not exists collection_timestamp timestamp;
alter table mgmt_current_metric_errors add column if not exists metric_error_message varchar(4000);
create table if not exists mgmt_oms_parameters (host_url varchar(256), name varchar(64), value varchar(1024));

create schema if not exists mgmt_admin_data;
-- A target's figure of a metric column (of its type) and key: its current value ('value'), its thresholds ('warning',
-- 'critical') or the severity of its open alert ('severity').
create or replace function mgmt_admin_data.metric_figure(g bytea, p_type text, p_metric text, p_column text, p_key text,
  p_what text) returns numeric language plpgsql stable as $$
declare
  m bytea := mgmt_metric.generate_metric_guid(p_type, p_metric, p_column);
begin
  return case p_what
    when 'value' then (select c.value from mgmt_current_metrics c where c.target_guid = g and c.metric_guid = m and c.key_value = p_key)
    when 'warning' then (select nullif(th.warning_threshold, '')::numeric from mgmt_metric_thresholds th
                          where th.target_guid = g and th.metric_guid = m and th.key_value = p_key)
    when 'critical' then (select nullif(th.critical_threshold, '')::numeric from mgmt_metric_thresholds th
                           where th.target_guid = g and th.metric_guid = m and th.key_value = p_key)
    else (select max(s.severity_code) from mgmt_current_severity s where s.target_guid = g and s.metric_guid = m
            and s.key_value = p_key) end;
end $$;
-- The agents the current user may see: host, agent name, the repository target's name (whose figures of the agents
-- its restarts are), addresses, status (1 up), their targets' collection errors, targets working and broken, version
-- and the CPU use of its process (ProcessInfo) with its alert's severity.
create or replace function mgmt_admin_data.agent_rows() returns table (host_name varchar, emd_name varchar, ms_name text,
  emd_url varchar, oms_url text, status int, number_of_errors int, unbroken_targets int, broken_targets int,
  emd_version text, total_cpu numeric, cpu_severity int, last_load_time timestamp, target_guid bytea)
  language sql stable as $$
  select a.host_name, a.target_name, (select r.target_name from mgmt_targets r where r.target_type = 'oracle_emrep'
         order by r.target_name limit 1)::text, a.emd_url,
      (select oms_url from mgmt_failover_table order by oms_id limit 1)::text, a.current_status,
      (select count(*)::int from mgmt_current_metric_errors e join mgmt_targets t on t.target_guid = e.target_guid
         where t.emd_url = a.emd_url),
      (select count(*)::int from mgmt_targets t where t.emd_url = a.emd_url and t.broken_reason = 0),
      (select count(*)::int from mgmt_targets t where t.emd_url = a.emd_url and t.broken_reason <> 0),
      (select property_value::text from mgmt_target_properties p where p.target_guid = a.target_guid
         and p.property_name = 'Version'),
      mgmt_admin_data.metric_figure(a.target_guid, 'oracle_emd', 'ProcessInfo', 'HostInfocpu', ' ', 'value'),
      mgmt_admin_data.metric_figure(a.target_guid, 'oracle_emd', 'ProcessInfo', 'HostInfocpu', ' ', 'severity')::int,
      a.last_load_time, a.target_guid
    from mgmt_targets a where a.target_type = 'oracle_emd' order by a.target_name $$;
create or replace function mgmt_admin_data.get_node_list_with_privilege() returns refcursor language plpgsql as $$
declare
  c refcursor;
begin
  open c for select host_name, emd_name, ms_name, emd_url, oms_url, status, number_of_errors, unbroken_targets,
      broken_targets, emd_version, total_cpu, cpu_severity, last_load_time from mgmt_admin_data.agent_rows();
  return c;
end $$;
-- One agent's details (by its name): its process's figures (ProcessInfo: CPU, memory, file handles, files open,
-- threads) and its restarts as the repository target counts them (Agent_Status, keyed by the agent's name), each with
-- its thresholds and open alert's severity.
create or replace function mgmt_admin_data.get_agent_info(p_agent text) returns refcursor language plpgsql as $$
declare
  c refcursor;
begin
  open c for select case when a.status = 1 then 1 else 0 end as emd_status, a.emd_version, a.emd_url, a.oms_url, a.ms_name,
      (select property_value from mgmt_target_properties p where p.target_guid = a.target_guid
         and p.property_name = 'OracleHome') as oracle_home,
      (select property_value from mgmt_target_properties p where p.target_guid = a.target_guid
         and p.property_name = 'OS User') as user_name,
      a.host_name, (select count(*)::int from mgmt_targets h where h.target_type = 'host' and h.emd_url = a.emd_url) as host_count,
      a.last_load_time, case when a.status = 1 then 100 else 0 end as "availPct", a.total_cpu,
      mgmt_admin_data.metric_figure(a.target_guid, 'oracle_emd', 'ProcessInfo', 'HostInfocpu', ' ', 'warning') as cpu_warning_threshold,
      mgmt_admin_data.metric_figure(a.target_guid, 'oracle_emd', 'ProcessInfo', 'HostInfocpu', ' ', 'critical') as cpu_critical_threshold, a.cpu_severity,
      mgmt_admin_data.metric_figure(a.target_guid, 'oracle_emd', 'ProcessInfo', 'HostInfovsz', ' ', 'value') as total_mem,
      mgmt_admin_data.metric_figure(a.target_guid, 'oracle_emd', 'ProcessInfo', 'HostInfovsz', ' ', 'warning') as mem_warning_threshold,
      mgmt_admin_data.metric_figure(a.target_guid, 'oracle_emd', 'ProcessInfo', 'HostInfovsz', ' ', 'critical') as mem_critical_threshold,
      mgmt_admin_data.metric_figure(a.target_guid, 'oracle_emd', 'ProcessInfo', 'HostInfovsz', ' ', 'severity')::int as mem_severity,
      mgmt_admin_data.metric_figure(a.target_guid, 'oracle_emd', 'ProcessInfo', 'HostInforegh', ' ', 'value') as fh_open,
      mgmt_admin_data.metric_figure(a.target_guid, 'oracle_emd', 'ProcessInfo', 'HostInforegh', ' ', 'warning') as fh_warning_threshold,
      mgmt_admin_data.metric_figure(a.target_guid, 'oracle_emd', 'ProcessInfo', 'HostInforegh', ' ', 'critical') as fh_critical_threshold,
      mgmt_admin_data.metric_figure(a.target_guid, 'oracle_emd', 'ProcessInfo', 'HostInforegh', ' ', 'severity')::int as fh_severity,
      mgmt_admin_data.metric_figure(a.target_guid, 'oracle_emd', 'ProcessInfo', 'HostInforegf', ' ', 'value') as file_open,
      mgmt_admin_data.metric_figure(a.target_guid, 'oracle_emd', 'ProcessInfo', 'HostInforegf', ' ', 'warning') as files_warning_threshold,
      mgmt_admin_data.metric_figure(a.target_guid, 'oracle_emd', 'ProcessInfo', 'HostInforegf', ' ', 'critical') as files_critical_threshold,
      mgmt_admin_data.metric_figure(a.target_guid, 'oracle_emd', 'ProcessInfo', 'HostInforegf', ' ', 'severity')::int as files_severity,
      mgmt_admin_data.metric_figure(a.target_guid, 'oracle_emd', 'ProcessInfo', 'HostInfonumt', ' ', 'value') as num_thread,
      mgmt_admin_data.metric_figure(a.target_guid, 'oracle_emd', 'ProcessInfo', 'HostInfonumt', ' ', 'warning') as threads_warning_threshold,
      mgmt_admin_data.metric_figure(a.target_guid, 'oracle_emd', 'ProcessInfo', 'HostInfonumt', ' ', 'critical') as threads_critical_threshold,
      mgmt_admin_data.metric_figure(a.target_guid, 'oracle_emd', 'ProcessInfo', 'HostInfonumt', ' ', 'severity')::int as threads_severity,
      mgmt_admin_data.metric_figure(ms.target_guid, 'oracle_emrep', 'Agent_Status', 'restart_count', a.emd_name, 'value') as restart_count,
      mgmt_admin_data.metric_figure(ms.target_guid, 'oracle_emrep', 'Agent_Status', 'restart_count', a.emd_name, 'warning') as restart_warn_threshold,
      mgmt_admin_data.metric_figure(ms.target_guid, 'oracle_emrep', 'Agent_Status', 'restart_count', a.emd_name, 'critical') as restart_crit_threshold,
      mgmt_admin_data.metric_figure(ms.target_guid, 'oracle_emrep', 'Agent_Status', 'restart_count', a.emd_name, 'severity')::int as restart_sev, null::numeric as upload_kb
    from mgmt_admin_data.agent_rows() a left join mgmt_targets ms on ms.target_name = a.ms_name and ms.target_type = 'oracle_emrep'
   where a.emd_name = p_agent;
  return c;
end $$;
create or replace function mgmt_admin_data.get_agent_info(p_agent text, p_type text) returns refcursor language sql as
  $$ select mgmt_admin_data.get_agent_info(p_agent) $$;

-- The collection errors of the targets an agent (its address) monitors, each once with its metric (of the target's
-- type and metadata version where the metric has several, else its latest).
create or replace function emd_mntr.get_metric_errors(p_emd_url text, out c refcursor) language plpgsql as $$
begin
  open c for select t.target_name, t.target_type, coalesce(t.type_display_name, t.target_type) as type_display_name,
      m.metric_name, coalesce(m.metric_label, m.metric_name) as metric_label, e.coll_name, m.metric_label_nlsid,
      to_char(e.collection_timestamp, 'YYYY-MM-DD HH24:MI:SS') as collection_timestamp_string, e.collection_timestamp,
      e.metric_error_message
    from mgmt_current_metric_errors e join mgmt_targets t on t.target_guid = e.target_guid
    left join lateral (select * from mgmt_metrics m where m.metric_guid = e.metric_guid
                        order by m.target_type = t.target_type and m.type_meta_ver = t.type_meta_ver desc, m.type_meta_ver desc
                        limit 1) m on true
    where rtrim(lower(t.emd_url), '/') = rtrim(lower(p_emd_url), '/') order by e.collection_timestamp desc;
end $$;

-- A target type's instance properties as its metadata defines them (the target configuration pages): display name,
-- required, credential, default value, computed, read only; system ones (1) are not shown.
create table if not exists mgmt_target_prop_defs (target_type varchar(64), property_name varchar(64));
alter table mgmt_target_prop_defs add column if not exists property_display_name varchar(128);
alter table mgmt_target_prop_defs add column if not exists property_display_nlsid varchar(64);
alter table mgmt_target_prop_defs add column if not exists required_flag int default 0;
alter table mgmt_target_prop_defs add column if not exists credential_flag int default 0;
alter table mgmt_target_prop_defs add column if not exists default_value varchar(1024);
alter table mgmt_target_prop_defs add column if not exists computed_flag int default 0;
alter table mgmt_target_prop_defs add column if not exists read_only_flag int default 0;
alter table mgmt_target_prop_defs add column if not exists system_flag int default 0;

-- A target's definition (its type, address, names; the target configuration pages read it by name, the job command
-- addTarget by position: type, address, display name), properties, its type's property definitions, the composites it
-- is a member of and its own members (name, type, association: the memberships hold none) and its monitoring
-- credentials (name, value): none, as no credential set of usage MONITORING is defined or kept here.
create schema if not exists mgmt_target;
create or replace function mgmt_target.get_target_info(p_name text, p_type text, out def refcursor, out props refcursor,
  out prop_defs refcursor, out members refcursor, out assocs refcursor, out creds refcursor) language plpgsql as $$
begin
  open def for select t.target_type, t.emd_url, coalesce(t.display_name, t.target_name) as display_name, t.host_name,
      coalesce(t.type_display_name, t.target_type) as type_display_name from mgmt_targets t
    where t.target_name = p_name and t.target_type = p_type;
  open props for select p.property_name, p.property_value from mgmt_target_properties p join mgmt_targets t
    on t.target_guid = p.target_guid where t.target_name = p_name and t.target_type = p_type order by 1;
  open prop_defs for select property_name, property_display_name, property_display_nlsid, required_flag::text,
      credential_flag::text, default_value, computed_flag::text, read_only_flag::text, system_flag
    from mgmt_target_prop_defs where target_type = p_type order by 1;
  open members for select c.target_name, c.target_type, null::varchar as association from mgmt_targets t
    join mgmt_target_memberships m on m.member_target_guid = t.target_guid join mgmt_targets c on c.target_guid = m.composite_target_guid
   where t.target_name = p_name and t.target_type = p_type order by 1, 2;
  open assocs for select c.target_name, c.target_type, null::varchar as association from mgmt_targets t
    join mgmt_target_memberships m on m.composite_target_guid = t.target_guid join mgmt_targets c on c.target_guid = m.member_target_guid
   where t.target_name = p_name and t.target_type = p_type order by 1, 2;
  open creds for select null::varchar as target_name where false;
end $$;

-- A target's properties as the agent pages store them (name, INSTANCE, value): a target added on an agent (its
-- host the agent's; ORA-20500 when it exists), and a target's properties and display name changed. The credential
-- and other name/value lists the pages pass are empty.
do $$ begin
  create type mgmt_target_property as (property_name varchar(64), property_type varchar(64), property_value varchar(1024));
exception when duplicate_object then null;
end $$;
create or replace function mgmt_target.set_properties(p_guid bytea, p_props mgmt_target_property[]) returns void
  language sql as $$
  delete from mgmt_target_properties where target_guid = p_guid
    and property_name in (select (p).property_name from unnest(coalesce(p_props, '{}')) p);
  insert into mgmt_target_properties (target_guid, property_name, property_value)
    select p_guid, (p).property_name, (p).property_value from unnest(coalesce(p_props, '{}')) p
      where (p).property_value is not null $$;
create or replace function mgmt_target.set_target_properties(p_name text, p_type text, p_props mgmt_target_property[]) returns void
  language sql as $$ select mgmt_target.set_properties(mgmt_target.get_target_guid(p_name, p_type), p_props) $$;
create or replace function mgmt_target.add_target(p_name text, p_type text, p_host text, p_props mgmt_target_property[],
  p_creds text[], p_params text[], p_assocs text[], p_display_name text, p_emd_url text) returns void
  language plpgsql as $$
declare
  v bytea := mgmt_target.generate_target_guid(p_name, p_type);
begin
  if exists (select 1 from mgmt_targets where target_name = p_name and target_type = p_type) then
    raise exception 'ORA-20500: Target %:% already exists', p_name, p_type;
  end if;
  insert into mgmt_targets (target_guid, target_name, target_type, display_name, host_name, emd_url, type_display_name,
      timezone_region)
    select v, p_name, p_type, coalesce(p_display_name, p_name), coalesce(p_host, a.host_name), p_emd_url,
        (select type_display_name from mgmt_target_types where target_type = p_type), a.timezone_region
      from (select 1) x left join mgmt_targets a on a.target_type = 'oracle_emd' and a.emd_url = p_emd_url;
  perform mgmt_target.set_properties(v, p_props);
end $$;
-- A target added as the services' beacon page adds one: also with its time zone region (null: its agent's), monitoring
-- mode and type version (the agent's metadata's).
create or replace function mgmt_target.add_target(p_name text, p_type text, p_host text, p_props mgmt_target_property[],
  p_creds text[], p_params text[], p_assocs text[], p_display_name text, p_emd_url text, p_timezone_region text,
  p_monitoring_mode int, p_type_meta_ver text) returns void language plpgsql as $$
begin
  perform mgmt_target.add_target(p_name, p_type, p_host, p_props, p_creds, p_params, p_assocs, p_display_name, p_emd_url);
  update mgmt_targets set timezone_region = coalesce(p_timezone_region, timezone_region), monitoring_mode = p_monitoring_mode,
      type_meta_ver = coalesce(p_type_meta_ver, type_meta_ver)
    where target_name = p_name and target_type = p_type;
end $$;
create or replace function mgmt_target.modify_target(p_name text, p_type text, p_props mgmt_target_property[],
  p_creds text[], p_params text[], p_assocs text[], p_display_name text) returns void language plpgsql as $$
declare
  v bytea := mgmt_target.get_target_guid(p_name, p_type);
begin
  if v is null then
    raise exception 'ORA-20206: Target %:% does not exist', p_name, p_type;
  end if;
  update mgmt_targets set display_name = coalesce(p_display_name, display_name) where target_guid = v;
  perform mgmt_target.set_properties(v, p_props);
end $$;

-- Proxy settings, URL cache and repository parameters; the proxy account is kept encrypted with the console's key.
create table if not exists mgmt_parameters (parameter_name varchar(128) primary key);
alter table mgmt_parameters add column if not exists parameter_value varchar(4000);
create table if not exists mgmt_url_proxy (protocol varchar(16), host_name varchar(256));
alter table mgmt_url_proxy add column if not exists port_number int;
alter table mgmt_url_proxy add column if not exists local_host varchar(256);
alter table mgmt_url_proxy add column if not exists is_default varchar(3) default 'NO';
alter table mgmt_url_proxy add column if not exists dont_proxy_for varchar(4000);
alter table mgmt_url_proxy add column if not exists proxy_realm varchar(256);
alter table mgmt_url_proxy add column if not exists proxy_user varchar(512);
alter table mgmt_url_proxy add column if not exists proxy_password varchar(512);
create table if not exists mgmt_url_cache (url varchar(2000) primary key);
alter table mgmt_url_cache add column if not exists created_on timestamp;
alter table mgmt_url_cache add column if not exists content_type varchar(256);
alter table mgmt_url_cache add column if not exists content_length int;
alter table mgmt_url_cache add column if not exists content bytea;
-- A new row's content before it is written (the vendor's EMPTY_BLOB()): no bytes.
create or replace function empty_blob() returns bytea language sql immutable as $$ select ''::bytea $$;

-- The keys agents registered with (the OMS and an agent sign their calls with it), by the agent's host and port.
create table if not exists em_agent_keys (host_name varchar(256), port int);
alter table em_agent_keys add column if not exists agent_key varchar(256);

-- Client system analyzer (its setup pages): whether the one that comes with the console is active (1), and the
-- targets associated with a collection tag (application id).
create table if not exists mgmt_ecm_csa_out_of_box (status int default 0);
insert into mgmt_ecm_csa_out_of_box (status) select 0 where not exists (select 1 from mgmt_ecm_csa_out_of_box);
create table if not exists mgmt_ecm_csa_appid_target_map (appid varchar(256), target_guid bytea);
-- Whether an OMS (its address) is up: 1 when it beat within three of its heartbeat intervals.
create schema if not exists mgmt_admin;
create or replace function mgmt_admin.get_oms_status(p_oms text) returns int language sql stable as $$
  select coalesce(max(case when last_heartbeat > now() - 3 * heartbeat_interval * interval '1 second' then 1 else 0 end), 0)
    from mgmt_failover_table where oms_url = p_oms or oms_name = p_oms $$;
-- A management service deleted (the services page's Delete, for one that is down): its figures on the repository target (the
-- services page lists it by them), its parameters and its heartbeat row.
create or replace function mgmt_admin.delete_oms(p_oms text) returns void language plpgsql as $$
begin
  delete from mgmt_current_metrics where key_value = p_oms
     and target_guid in (select target_guid from mgmt_targets where target_type = 'oracle_emrep');
  delete from mgmt_oms_parameters where host_url = p_oms;
  delete from mgmt_failover_table where oms_url = p_oms or oms_name = p_oms;
end $$;
-- A target removed on its agent's page or the targets list (its force and repository-only flags given): its
-- memberships, as group or member, its own rows and the target: a service's tests, service level, thresholds,
-- beacons and charts, a group's or system's charts, columns, preferences and topology, the associations it is
-- source, target or scope of, the privileges granted on it, its properties and availability (current and past).
-- Unless the repository's rows alone were asked to go, a target an agent monitors is recorded as deleted
-- (mgmt_targets_delete) and its agent told through the job system: an execution of the DeleteTarget job, whose
-- command (deleteTarget) removes it on its agent and then reports here (delete_target_internal).
create or replace function mgmt_admin.delete_target(p_name text, p_type text, p_force_func int, p_force_host int,
  p_rep_only int) returns void language plpgsql as $$
declare
  g bytea := mgmt_target.get_target_guid(p_name, p_type);
  u text := (select emd_url from mgmt_targets where target_guid = g);
  j bytea;
begin
  delete from mgmt_priv_grants where guid = g;
  delete from mgmt_target_memberships x where g in (x.composite_target_guid, x.member_target_guid);
  delete from mgmt_flat_target_assoc where g in (source_target_guid, assoc_target_guid);
  delete from mgmt_target_assocs where g in (source_target_guid, assoc_target_guid, scope_target_guid);
  delete from mgmt_bcn_txn_defn where target_guid = g;
  delete from mgmt_bcn_target where g in (target_guid, beacon_target_guid);
  delete from mgmt_sl_rules where target_guid = g;
  delete from mgmt_metric_thresholds where target_guid = g;
  delete from mgmt_svc_default_charts where target_guid = g;
  delete from mgmt_svc_agg_metric_deps where target_guid = g;
  delete from mgmt_group_chart_targets where comp_chart_guid in (select comp_chart_guid from mgmt_group_charts where group_guid = g)
     or (target_name, target_type) = (p_name, p_type);
  delete from mgmt_group_charts where group_guid = g;
  delete from mgmt_group_columns where group_guid = g;
  delete from mgmt_group_prefs where group_guid = g;
  delete from mgmt_system_topo_prefs where system_guid = g;
  delete from mgmt_system_node_positions where system_guid = g;
  delete from mgmt_system_topo_bg_image where system_guid = g;
  delete from mgmt_target_properties where target_guid = g;
  delete from mgmt_current_availability where target_guid = g;
  delete from mgmt_availability where target_guid = g;
  delete from mgmt_targets where target_guid = g;
  delete from mgmt_targets_delete where target_name = p_name and target_type = p_type;
  if p_rep_only = 0 and u is not null then
    insert into mgmt_targets_delete (target_name, target_type, target_guid, emd_url, delete_request_time)
      values (p_name, p_type, g, u, localtimestamp);
    j := (select job_id from mgmt_job where job_name = 'DELETE_TARGET');
    if j is null then
      insert into mgmt_job (job_name, job_owner, job_type, job_description, system_job)
        values ('DELETE_TARGET', 'SYSMAN', 'DeleteTarget', 'Removes deleted targets from their agents', 1) returning job_id into j;
    end if;
    perform mgmt_jobs.add_executions(j, null, array[row('targetName', 1, p_name, null), row('targetType', 1, p_type, null)]
                                     ::mgmt_job_param_record[], localtimestamp, null);
  end if;
end $$;
-- What the DeleteTarget command reads of a target deleted and not yet removed from its agent: its guid and agent's
-- URL, its properties, the composites it was a member of, its credentials and the URLs of the agents to tell.
create or replace function mgmt_target.get_delete_target_info(p_name text, p_type text, out p_info refcursor,
  out p_props refcursor, out p_composites refcursor, out p_creds refcursor, out p_urls refcursor) language plpgsql as $$
declare
  g bytea := (select target_guid from mgmt_targets_delete where target_name = p_name and target_type = p_type
                 and delete_complete_time is null order by delete_request_time desc limit 1);
begin
  open p_info for select rawtohex(target_guid), emd_url from mgmt_targets_delete where target_guid = g and delete_complete_time is null;
  open p_props for select property_name, property_value from mgmt_target_properties where target_guid = g;
  open p_composites for select composite_target_name, composite_target_type from mgmt_target_memberships where member_target_guid = g;
  open p_creds for select credential_set_name, user_name from mgmt_target_credentials where target_guid = g;
  open p_urls for select distinct emd_url from mgmt_targets_delete where target_guid = g and delete_complete_time is null;
end $$;
-- The DeleteTarget command's report once the target's agents removed it: its deletion complete, at the agent's time.
create or replace function mgmt_admin.delete_target_internal(p_name text, p_type text, p_time text) returns void
  language plpgsql as $$
begin
  update mgmt_targets_delete set delete_complete_time = coalesce(p_time::timestamp, localtimestamp), last_updated_time = localtimestamp
   where target_name = p_name and target_type = p_type and delete_complete_time is null;
end $$;
-- The targets removed from a host's Targets tab (by guid), each as mgmt_admin.delete_target removes a target, its
-- agent told.
create or replace function emd_mntr.delete_targets(p_guids bytea[]) returns void language plpgsql as $$
declare
  t record;
begin
  for t in select target_name, target_type from mgmt_targets where target_guid = any(p_guids) loop
    perform mgmt_admin.delete_target(t.target_name, t.target_type, 0, 0, 0);
  end loop;
end $$;
-- A target's current availability (mgmt_targets.current_status) by its guid.
create or replace function mgmt_target.get_avail_current_status(p_target_guid bytea) returns int language sql stable as
  $$ select current_status from mgmt_targets where target_guid = p_target_guid $$;
-- A group's blackouts for its home page: the blackouts of the group that are scheduled and that are active,
-- and the blackouts of its members that are scheduled and that are active.
create or replace function mgmt_blackout_ui.get_group_blackouts_info(p_group text, p_type text, out group_future numeric,
  out group_active numeric, out members_future numeric, out members_active numeric) language sql stable as $$
  with g as (select target_guid from mgmt_targets where target_name = p_group and target_type = p_type),
  b as (select l.blackout_guid, l.blackout_status, bt.target_guid from mgmt_blackout_list l
          join mgmt_blackout_flat_targets bt on bt.blackout_guid = l.blackout_guid)
  select (select count(distinct blackout_guid) from b where target_guid in (select target_guid from g) and blackout_status = 0),
         (select count(distinct blackout_guid) from b where target_guid in (select target_guid from g) and blackout_status = 4),
         (select count(distinct blackout_guid) from b join mgmt_target_memberships m on m.member_target_guid = b.target_guid
            where m.composite_target_guid in (select target_guid from g) and blackout_status = 0),
         (select count(distinct blackout_guid) from b join mgmt_target_memberships m on m.member_target_guid = b.target_guid
            where m.composite_target_guid in (select target_guid from g) and blackout_status = 4) $$;
