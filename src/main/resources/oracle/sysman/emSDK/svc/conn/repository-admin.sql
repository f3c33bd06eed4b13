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
alter table mgmt_targets add column if not exists owner varchar(256);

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

-- The EM user a console connection works for (setemusercontext), else the database user.
create or replace function mgmt_user.get_current_em_user() returns text language sql stable as
  $$ select coalesce(nullif(current_setting('emctx.user', true), ''), upper(session_user::text)) $$;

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

-- Stores a grantee's roles and privileges, replacing those it had. A privilege row is (name, type, guid,
-- object name, object type, user-defined flag); target and job privileges are found by the object's name
-- and type.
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
  delete from mgmt_priv_grants where grantee = upper(p_grantee) and grantee_is_role = p_is_role;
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

-- A user's e-mail addresses: the e-mail devices of its notification profile.
create or replace function mgmt_user.set_email(p_user text, p_email text[]) returns void language plpgsql as $$
begin
  delete from mgmt_notify_devices where profile_name = upper(p_user) and type in (1, 5);
  insert into mgmt_notify_devices (device_name, profile_name, type, email_address)
    select e, upper(p_user), 1, e from unnest(coalesce(p_email, '{}')) e where coalesce(trim(e), '') <> '';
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

-- Drops an EM user with its grants, e-mail addresses and database role; its jobs, rules and blackouts go to
-- p_new_owner when given, else they are deleted.
create or replace function mgmt_user.drop_user(p_user text, p_new_owner text) returns void language plpgsql as $$
declare
  v_role text := (select rolname from pg_roles where upper(rolname) = upper(p_user) and rolcanlogin limit 1);
begin
  if exists (select 1 from mgmt_created_users where user_name = upper(p_user) and system_user = 1)
     or v_role = session_user then
    raise exception 'The repository owner % cannot be dropped', upper(p_user);
  end if;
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
                 (array_agg(priv_name order by case priv_name when 'FULL_TARGET' then 0 when 'OPERATOR_TARGET' then 1 else 2 end))[1] as priv
            from mgmt_priv_grants where guid = v_guid and priv_name in ('VIEW_TARGET', 'OPERATOR_TARGET', 'FULL_TARGET')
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

-- A blackout's rows as the pages list them: its status worked out from its schedule and the time now.
create or replace view mgmt_blackout_list as
  select b.blackout_guid, b.blackout_name, b.reason, b.created_by, b.created_thru, coalesce(b.last_updated_by, b.created_by)
      as last_updated_by, b.description as blackout_desc, b.job_flag, s.timezone_offset, s.timezone_region, s.start_time,
      s.duration, s.duration_source, s.end_time,
      case when b.blackout_status in (10, 11) then b.blackout_status
           when s.duration_source <> 3 and coalesce(s.end_time, s.start_time + s.duration * interval '1 minute') < now()
             and s.frequency_code = 1 then 11
           when s.start_time <= now() then 4 else b.blackout_status end as blackout_status,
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
  open c for select t.target_name, t.target_type, case when bt.include_members = 1 then 'full' else '' end as full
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
-- duration, time zone kind, offset and region.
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
      raise exception 'Target %:% does not exist', p_targets[i][1], p_targets[i][2] using errcode = 'P0206';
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
      coalesce(s.months, '{}'), coalesce(s.days, '{}'), coalesce(s.timezone_offset, 0), s.timezone_region) $$;

-- Creates a blackout of the current EM user: name, reason, description, 1 when jobs may run, targets, schedule.
create or replace function mgmt_blackout_ui.add_blackout(p_name text, p_reason text, p_desc text, p_job_flag int,
  p_targets text[], p_schedule mgmt_blackout_schedule_record) returns void language plpgsql as $$
declare
  v bytea;
begin
  if coalesce(trim(p_name), '') = '' then
    raise exception 'The blackout name is empty';
  end if;
  if mgmt_blackout_ui.blackout_guid(p_name, null) is not null then
    raise exception 'Blackout % already exists', p_name using errcode = 'P0716';
  end if;
  if mgmt_blackout.get_reason_required() = 'true' and coalesce(p_reason, '') = '' then
    raise exception 'A reason is required for a blackout';
  end if;
  insert into mgmt_blackouts (blackout_name, reason, description, job_flag, created_by, created_thru, last_updated_by)
    values (p_name, p_reason, p_desc, coalesce(p_job_flag, 0), mgmt_user.get_current_em_user(), null,
            mgmt_user.get_current_em_user()) returning blackout_guid into v;
  perform mgmt_blackout_ui.set_targets(v, p_targets);
  perform mgmt_blackout_ui.set_schedule(v, p_schedule);
end $$;
create or replace function mgmt_blackout_ui.modify_blackout(p_name text, p_reason text, p_desc text, p_job_flag int,
  p_targets text[], p_schedule mgmt_blackout_schedule_record, p_creator text) returns void language plpgsql as $$
declare
  v bytea := mgmt_blackout_ui.blackout_guid(p_name, p_creator);
begin
  if v is null then
    raise exception 'Blackout % of % does not exist', p_name, p_creator using errcode = 'P0703';
  end if;
  update mgmt_blackouts set reason = p_reason, description = p_desc, job_flag = coalesce(p_job_flag, 0),
    last_updated_by = mgmt_user.get_current_em_user() where blackout_guid = v;
  perform mgmt_blackout_ui.set_targets(v, p_targets);
  perform mgmt_blackout_ui.set_schedule(v, p_schedule);
end $$;
create or replace function mgmt_blackout_ui.delete_blackout(p_name text, p_creator text, p_created_thru text)
  returns void language plpgsql as $$
declare
  v bytea := mgmt_blackout_ui.blackout_guid(p_name, p_creator);
begin
  if v is null then
    raise exception 'Blackout % of % does not exist', p_name, p_creator using errcode = 'P0703';
  end if;
  delete from mgmt_blackout_flat_targets where blackout_guid = v;
  delete from mgmt_blackout_targets where blackout_guid = v;
  delete from mgmt_blackout_schedule where blackout_guid = v;
  delete from mgmt_blackouts where blackout_guid = v;
end $$;
-- Stops a blackout (on one target: that target leaves it).
create or replace function mgmt_blackout_ui.stop_blackout(p_name text, p_creator text) returns void language plpgsql as $$
declare
  v bytea := mgmt_blackout_ui.blackout_guid(p_name, p_creator);
begin
  if v is null then
    raise exception 'Blackout % of % does not exist', p_name, p_creator using errcode = 'P0703';
  end if;
  update mgmt_blackouts set blackout_status = 10, last_updated_by = mgmt_user.get_current_em_user() where blackout_guid = v;
  update mgmt_blackout_schedule set last_end_time = now() where blackout_guid = v;
end $$;
create or replace function mgmt_blackout_ui.stop_blackout(p_name text, p_creator text, p_target text) returns void
  language sql as $$
  delete from mgmt_blackout_flat_targets f using mgmt_targets t where t.target_guid = f.target_guid
    and f.blackout_guid = mgmt_blackout_ui.blackout_guid(p_name, p_creator) and t.target_name = p_target $$;
