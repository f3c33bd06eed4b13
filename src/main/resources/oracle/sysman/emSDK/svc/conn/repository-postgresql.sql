-- The console's repository on PostgreSQL: the tables the console's start, login and home page read,
-- and for each PL/SQL package procedure they call a function of the same name (the package is a
-- schema; the JDBC driver stand-in hands "begin pkg.proc(...); end;" on as a call of it). Run as
-- the repository owner (emoms.properties: emdRepUser) in the repository database; EM users are
-- database roles that can log in, listed in mgmt_created_users.

create table dual (dummy varchar(1));
insert into dual values ('X');

create table mgmt_versions (component_name varchar(64) primary key, version varchar(64), component_mode varchar(64));
insert into mgmt_versions values ('CORE', '10.2.0.4.0', 'CENTRAL');

-- EM users: system_user 0 an EM user, 1 the repository owner; super_user 1 a super administrator.
create table mgmt_created_users (user_name varchar(256) primary key, system_user int default 0,
  super_user int default 0, last_authenticated_ts timestamp);
insert into mgmt_created_users (user_name, system_user, super_user) values (upper(current_user), 1, 1);

create table mgmt_login_assistants (login_asst_name varchar(64), login_asst_classname varchar(256), login_index int);
create table mgmt_licenses (username varchar(256), i_agree varchar(3));

-- Targets, their availability (0 down, 1 up, 2 error, 3 unreachable, 4 blackout, 5 pending), open
-- alerts (severity 15 warning, 20 critical) and broken ones.
create table mgmt_targets (target_guid serial primary key, target_name varchar(256), target_type varchar(64),
  type_display_name varchar(128), host_name varchar(256), is_group int default 0, current_status int default 1,
  broken_reason int default 0);
create table mgmt_current_severity (target_guid int, metric_name varchar(64), severity_code int);

-- License packs and which targets hold them.
create table mgmt_license_definitions (pack_name varchar(64), pack_label varchar(128), target_type varchar(64),
  pack_display_label varchar(128), pack_description varchar(512));
create table mgmt_licensed_targets (target_guid int, pack_name varchar(64));

-- The key the console and the repository share (64 hex digits once read as RAW).
create table mgmt_emcrypto_seed (key_tag varchar(32), key_value bytea);
insert into mgmt_emcrypto_seed values ('EMKEY', decode(md5(random()::text) || md5(random()::text), 'hex'));

-- The console's session context: the EM user a pooled connection works for.
create function setemusercontext(p_user text, p_op int) returns void language sql as
  $$ select set_config('emctx.user', case when p_op = 1 then coalesce(upper(p_user), '') else '' end, false) $$;
create function setemusercontext(p_user text, p_op int, p_key text) returns void language sql as
  $$ select setemusercontext(p_user, p_op) $$;
create function setemviewusercontext(p_user text, p_op int, p_view_user text, p_view_pwd text, p_key text)
  returns void language sql as $$ select setemusercontext(p_user, p_op) $$;
create function setemviewusercontext(p_op int, p_view_user text, p_view_pwd text) returns void language sql as
  $$ select setemusercontext(null, p_op) $$;

create schema mgmt_time_sync;
create function mgmt_time_sync.startupsync(p_key bytea) returns bytea language sql as
  $$ select key_value from mgmt_emcrypto_seed where key_tag = 'EMKEY' $$;
create function mgmt_time_sync.startupsync(p_key text) returns bytea language sql as
  $$ select mgmt_time_sync.startupsync(null::bytea) $$;
create function mgmt_time_sync.settimecoff(p_key text) returns void language plpgsql as $$
begin
  if upper(p_key) <> (select upper(encode(key_value, 'hex')) from mgmt_emcrypto_seed where key_tag = 'EMKEY') then
    raise exception 'Em key does not match with repos verifier';
  end if;
end $$;

create schema dbms_application_info;
create function dbms_application_info.set_module(p_module text, p_action text) returns void language sql as
  $$ select set_config('application_name', left(coalesce(p_module, ''), 63), false) $$;
create function dbms_application_info.set_client_info(p_info text) returns void language sql as $$ select $$;
create schema dbms_session;
create function dbms_session.set_identifier(p_id text) returns void language sql as
  $$ select set_config('emctx.client_id', coalesce(p_id, ''), false) $$;

create schema mgmt_user;
-- The current EM user's privileges: super user, emrep, emd_view, EM user.
create function mgmt_user.get_mgmt_privs(out super_user int, out emrep int, out emd_view int, out em_user int)
  language sql as $$
  select coalesce(max(u.super_user), 0), 0, 0, count(u.user_name)::int
    from mgmt_created_users u where u.user_name = current_setting('emctx.user', true) $$;

create schema mgmt_view_priv;
create function mgmt_view_priv.get_view_user_creds(out view_user text, out view_pwd text) language sql as
  $$ select current_user::text, null::text $$;
create function mgmt_view_priv.get_view_user(out view_user text) language sql as $$ select null::text $$;

create schema mgmt_failover;
create table mgmt_failover_table (oms_id serial primary key, oms_name varchar(256), oms_url varchar(256),
  host_name varchar(256), heartbeat_interval int, last_heartbeat timestamp);
create function mgmt_failover.register(p_name text, p_url text, p_host text, p_interval int) returns bigint
  language sql as $$
  insert into mgmt_failover_table (oms_name, oms_url, host_name, heartbeat_interval, last_heartbeat)
    values (p_name, p_url, p_host, p_interval, now()) returning oms_id::bigint $$;
-- The number of OMS rows the heartbeat updated (0: this OMS is no longer registered).
create function mgmt_failover.heartbeat(p_id bigint) returns numeric language sql as $$
  with beat as (update mgmt_failover_table set last_heartbeat = now() where oms_id = p_id returning 1)
  select count(*)::numeric from beat $$;

create schema em_license;
create function em_license.get_target_packs(out c refcursor) language plpgsql as $$
begin
  open c for select target_type, pack_name, pack_label from mgmt_license_definitions;
end $$;
create function em_license.get_packs_data(out c refcursor) language plpgsql as $$
begin
  open c for select distinct pack_name, pack_label, pack_display_label, pack_description from mgmt_license_definitions;
end $$;
create function em_license.get_my_target_licenses(out c refcursor) language plpgsql as $$
begin
  open c for select t.target_type, t.target_name, l.pack_name
    from mgmt_licensed_targets l join mgmt_targets t on t.target_guid = l.target_guid;
end $$;

-- The console home page: the number of targets, then cursors of target types, availability,
-- alert severities, metric errors, policy violations, broken targets and the broken counts of
-- critical-patch advisories.
create schema emd_mntr;
create function emd_mntr.get_console_homepage_info(p_type text, out total numeric, out types refcursor,
  out avail refcursor, out severity refcursor, out metric_errors refcursor, out policies refcursor,
  out broken refcursor, out mt_broken refcursor, out policy_broken refcursor) language plpgsql as $$
begin
  select count(*) into total from mgmt_targets where p_type is null or target_type = p_type;
  open types for select distinct target_type, type_display_name, is_group from mgmt_targets;
  open avail for select current_status, count(*) as count from mgmt_targets
    where p_type is null or target_type = p_type group by current_status;
  open severity for select s.severity_code, count(*) as count from mgmt_current_severity s
    join mgmt_targets t on t.target_guid = s.target_guid
    where p_type is null or t.target_type = p_type group by s.severity_code;
  open metric_errors for select 0 as count;
  open policies for select 0 as informational_count, 0 as warning_count, 0 as critical_count;
  open broken for select broken_reason, count(*) as count from mgmt_targets
    where broken_reason <> 0 and (p_type is null or target_type = p_type) group by broken_reason;
  open mt_broken for select 0 as count;
  open policy_broken for select 0 as count;
end $$;

-- The database instance (ConnectionWrapper reads the database's version from it).
create view v$instance as select 1 as instance_number, current_database()::varchar as instance_name,
  1 as "thread#", '10.2.0.4.0'::varchar as version, pg_postmaster_start_time() as startup_time;
create view v$parameter as select name::varchar, setting::varchar as value, 'FALSE'::varchar as isses_modifiable,
  'FALSE'::varchar as issys_modifiable from pg_settings
  union all select 'cluster_database', 'FALSE', 'FALSE', 'FALSE';

-- The loader's parameters, as name/value pairs, for each OMS.
create table mgmt_oms_parameters (host_url varchar(256), name varchar(64), value varchar(1024));
create schema emd_loader;
create function emd_loader.init_loader_params(p_oms text, p_params text[]) returns void language sql as $$
  delete from mgmt_oms_parameters where host_url = p_oms;
  insert into mgmt_oms_parameters select p_oms, p_params[i][1], p_params[i][2]
    from generate_subscripts(p_params, 1) i where p_params[i][1] is not null $$;

-- Auditing: level 0 or 1 audits, 2 does not; the custom attributes audited sessions carry.
create table mgmt_audit_master (audit_level int);
insert into mgmt_audit_master values (2);
create schema mgmt_audit_admin;
create function mgmt_audit_admin.audit_level(out p_level int) language sql as
  $$ select audit_level from mgmt_audit_master $$;
create function mgmt_audit_admin.get_audit_custom_attribs(out p_ca_array text[], out p_ca_count int) language sql as
  $$ select '{}'::text[], 0 $$;

-- The console's HTTP sessions: the repository forgets a session's state when it expires.
create schema mgmt_http_session;
create function mgmt_http_session.session_expired(p_session_id text) returns void language sql as $$ select $$;
