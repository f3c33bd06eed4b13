-- The console's repository on PostgreSQL: the tables the console's start, login, home page and
-- targets page read, and for each database package procedure they call a function of the same name
-- (the package is a schema; the JDBC driver stand-in hands "begin pkg.proc(...); end;" on as a
-- call of it, named arguments by position, so functions declare them in the order called). Run as
-- the repository owner (emoms.properties: emdRepUser) in the repository database; EM users are
-- database roles that can log in, listed in mgmt_created_users. The areas' files (repository-<area>.sql)
-- follow it; what more than one area calls (the functions below that areas share) is defined here once.

-- The owner's objects live in a schema of its name, as the code names some of them (sysman.mgmt_targets): first
-- on the search path ("$user"), it takes all that this file and the areas' files make, found by plain names too.
create schema sysman;

-- The vendor's functions (NVL, DECODE, TO_DATE, ADD_MONTHS, ...) and its one-row table dual come from the
-- orafce extension, made by a superuser before this file runs, with its schema "oracle" on the search path.
-- The vendor's RAW values (GUIDs: RAW(16)) are bytea here; HEXTORAW/RAWTOHEX turn hex text into them and back.
create function hextoraw(p text) returns bytea language sql immutable strict as
  $$ select pg_catalog.decode(p, 'hex') $$;
create function rawtohex(p bytea) returns text language sql immutable strict as
  $$ select upper(pg_catalog.encode(p, 'hex')) $$;
create function hextoraw(p bytea) returns bytea language sql immutable strict as $$ select p $$;
-- The vendor's SYS_GUID(): a new 16-byte GUID (RAW) for each call.
create function sys_guid() returns bytea language sql volatile as $$ select uuid_send(gen_random_uuid()) $$;
-- The vendor compares a RAW with a string as RAWs (the string read as hex): a bytea equals the text of its hex, in
-- either case. The operands are bytea and text, so that a varchar compared with a string literal compares strings.
create function raw_equals_hex(r bytea, h text) returns boolean language sql immutable strict as
  $$ select pg_catalog.encode(r, 'hex') = lower(h) $$;
create function hex_equals_raw(h text, r bytea) returns boolean language sql immutable strict as
  $$ select pg_catalog.encode(r, 'hex') = lower(h) $$;
create operator = (leftarg = bytea, rightarg = text, function = raw_equals_hex, commutator = =);
create operator = (leftarg = text, rightarg = bytea, function = hex_equals_raw, commutator = =);
-- The vendor's date arithmetic, a date plus or minus a number of days: orafce's operators take the number as an
-- integer or numeric (a timestamp as its date), these a number bound as a double too.
create function days_after(t timestamp, days double precision) returns timestamp language sql immutable strict as
  $$ select t + days * interval '1 day' $$;
create function days_before(t timestamp, days double precision) returns timestamp language sql immutable strict as
  $$ select t - days * interval '1 day' $$;
create operator + (leftarg = timestamp, rightarg = double precision, function = days_after);
create operator - (leftarg = timestamp, rightarg = double precision, function = days_before);
-- The repository's clock in UTC, and the time now in a time zone region (to the second, as the vendor's DATE).
create schema mgmt_global;
create function mgmt_global.sysdate_utc() returns timestamp language sql as
  $$ select (now() at time zone 'UTC')::timestamp $$;
create function mgmt_global.sysdate_tzrgn(p_region text) returns timestamp language sql stable as
  $$ select (now() at time zone coalesce(nullif(p_region, ''), 'UTC'))::timestamp(0) $$;

create table mgmt_versions (component_name varchar(64) primary key, version varchar(64), component_mode varchar(64));
insert into mgmt_versions values ('CORE', '10.2.0.4.0', 'CENTRAL');

-- EM users: system_user 0 an EM user, 1 the repository owner; super_user 1 a super administrator.
create table mgmt_created_users (user_name varchar(256) primary key, system_user int default 0,
  super_user int default 0, last_authenticated_ts timestamp);
insert into mgmt_created_users (user_name, system_user, super_user) values (upper(current_user), 1, 1);

create table mgmt_login_assistants (login_asst_name varchar(64), login_asst_classname varchar(256), login_index int);
create table mgmt_licenses (username varchar(256), i_agree varchar(3));

-- Target types with their display names, targets, their availability (0 down, 1 up, 2 error,
-- 3 unreachable, 4 blackout, 5 pending), properties, open alerts (severity 20 warning, 25 critical)
-- and broken ones.
create table mgmt_target_types (target_type varchar(64) primary key, type_display_name varchar(128),
  type_display_nlsid varchar(64), type_resource_bundle varchar(256), is_group int default 0);
create table mgmt_targets (target_guid bytea primary key, target_name varchar(256), display_name varchar(256),
  target_type varchar(64) references mgmt_target_types, host_name varchar(256), current_status int default 1,
  broken_reason int default 0, unique (target_name, target_type));
create table mgmt_target_properties (target_guid bytea, property_name varchar(64), property_value varchar(1024),
  primary key (target_guid, property_name));
create table mgmt_current_severity (target_guid bytea, metric_name varchar(64), severity_code int, metric_guid bytea,
  key_value varchar(256) default ' ', unique nulls not distinct (target_guid, metric_guid, key_value));

-- License packs and which targets hold them.
create table mgmt_license_definitions (pack_name varchar(64), pack_label varchar(128), target_type varchar(64),
  pack_display_label varchar(128), pack_description varchar(512), primary key (pack_name, target_type));
create table mgmt_licensed_targets (target_guid bytea, pack_name varchar(64));

-- The key the console and the repository share (64 hex digits once read as RAW).
create table mgmt_emcrypto_seed (key_tag varchar(32), key_value bytea);
insert into mgmt_emcrypto_seed values ('EMKEY', decode(md5(random()::text) || md5(random()::text), 'hex'));
-- The text XOR the console's key, in hex; decrypt undoes it.
create function encrypt(p text) returns varchar language plpgsql stable as $$
declare
  k bytea := (select key_value from mgmt_emcrypto_seed where key_tag = 'EMKEY');
  b bytea := convert_to(p, 'UTF8');
  i int;
begin
  if p is null then
    return null;
  end if;
  for i in 0 .. length(b) - 1 loop
    b := set_byte(b, i, get_byte(b, i) # get_byte(k, i % length(k)));
  end loop;
  return encode(b, 'hex');
end $$;
create function decrypt(p text) returns varchar language plpgsql stable as $$
declare
  k bytea := (select key_value from mgmt_emcrypto_seed where key_tag = 'EMKEY');
  b bytea := decode(p, 'hex');
  i int;
begin
  if p is null then
    return null;
  end if;
  for i in 0 .. length(b) - 1 loop
    b := set_byte(b, i, get_byte(b, i) # get_byte(k, i % length(k)));
  end loop;
  return convert_from(b, 'UTF8');
end $$;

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
-- The console's key (ORA-20248 while it is out of the repository: repository-tools.sql's locktimecoff leaves only
-- its verifier, key_verifier, a column that file adds).
create function mgmt_time_sync.startupsync(p_key bytea) returns bytea language plpgsql as $$
declare
  k bytea := (select key_value from mgmt_emcrypto_seed where key_tag = 'EMKEY');
begin
  if k is null then
    raise exception 'ORA-20248: Em key not found in repository';
  end if;
  return k;
end $$;
create function mgmt_time_sync.startupsync(p_key text) returns bytea language sql as
  $$ select mgmt_time_sync.startupsync(null::bytea) $$;
-- A key given is the console's (or, while the key is out, matches its verifier); else ORA-20249.
create function mgmt_time_sync.settimecoff(p_key text) returns void language plpgsql as $$
begin
  if not exists (select 1 from mgmt_emcrypto_seed where key_tag = 'EMKEY'
                  and (upper(encode(key_value, 'hex')) = upper(p_key)
                       or key_value is null and key_verifier = sha256(decode(p_key, 'hex')))) then
    raise exception 'ORA-20249: Em key does not match with repos verifier';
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
-- The EM user a console connection works for (setemusercontext), else the database user.
create function mgmt_user.get_current_em_user() returns text language sql stable as
  $$ select coalesce(nullif(current_setting('emctx.user', true), ''), upper(session_user::text)) $$;
-- The EM roles granted to users and roles, and the privileges granted to them: guid is the target's or job's, sixteen
-- zero bytes for a system privilege.
create table mgmt_role_grants (grantee varchar(256), role_name varchar(256));
create table mgmt_priv_grants (grantee varchar(256), priv_name varchar(64), guid bytea default '\x00000000000000000000000000000000');
-- Whether an EM user holds a system privilege (1) or not (0): super administrators hold all; others those granted to
-- them or to a role they hold.
create function mgmt_user.has_priv(p_user text, p_priv text) returns numeric language sql as $$
  select case when exists (select 1 from mgmt_created_users where user_name = upper(p_user) and super_user = 1)
    or exists (select 1 from mgmt_priv_grants where priv_name = upper(p_priv) and grantee in (with recursive r(name) as (
                 select upper(p_user) union select rg.role_name from mgmt_role_grants rg join r on rg.grantee = r.name)
                 select name from r)) then 1 else 0 end::numeric $$;
-- Whether an EM user holds a privilege on an object given by its GUID (a job, a target) (1) or not (0): a super
-- administrator holds all, a job's owner all on the job; else a grant of it, or of one that includes it (FULL_JOB
-- VIEW_JOB; FULL_TARGET OPERATOR_TARGET and VIEW_TARGET, OPERATOR_TARGET VIEW_TARGET; VIEW_ANY_TARGET VIEW_TARGET on
-- every target), to the user or to a role the user holds. The privilege may be named as mgmt_user's constant
-- (MGMT_USER.VIEW_TARGET).
create function mgmt_user.has_priv(p_user text, p_priv text, p_guid bytea) returns numeric language plpgsql stable as $$
begin
  p_priv := upper(regexp_replace(p_priv, '^mgmt_user[.]', '', 'i'));
  if exists (select 1 from mgmt_created_users where user_name = upper(p_user) and super_user = 1)
     or exists (select 1 from mgmt_priv_grants g
                 where g.grantee in (with recursive r(name) as (
                         select upper(p_user) union select rg.role_name from mgmt_role_grants rg join r on rg.grantee = r.name)
                         select name from r)
                   and (g.guid = p_guid and (g.priv_name = p_priv
                                             or p_priv = 'VIEW_JOB' and g.priv_name = 'FULL_JOB'
                                             or p_priv = 'VIEW_TARGET' and g.priv_name in ('OPERATOR_TARGET', 'FULL_TARGET')
                                             or p_priv = 'OPERATOR_TARGET' and g.priv_name = 'FULL_TARGET')
                        or p_priv = 'VIEW_TARGET' and g.priv_name = 'VIEW_ANY_TARGET')) then
    return 1;
  end if;
  return (select count(*) from mgmt_job where job_id = p_guid and job_owner = upper(p_user));
end $$;
-- The current EM user's privileges: super user, emrep (the management services and repository pages: the repository
-- owner, and who holds the system privilege EM_MONITOR, or VIEW_ANY_TARGET, which includes it), emd_view, EM user.
create function mgmt_user.get_mgmt_privs(out super_user int, out emrep int, out emd_view int, out em_user int)
  language sql as $$
  select coalesce(max(u.super_user), 0),
         coalesce(max(case when u.system_user = 1 or mgmt_user.has_priv(u.user_name, 'EM_MONITOR', '\x00000000000000000000000000000000'::bytea) = 1
                             or mgmt_user.has_priv(u.user_name, 'VIEW_ANY_TARGET', '\x00000000000000000000000000000000'::bytea) = 1 then 1 else 0 end), 0),
         0, count(u.user_name)::int
    from mgmt_created_users u where u.user_name = current_setting('emctx.user', true) $$;

-- Targets' and metrics' GUIDs as the repository makes them (from their names: a target's the MD5 of "type;name", as the
-- console derives it), and a target's by its name.
create schema mgmt_target;
create function mgmt_target.generate_target_guid(p_name text, p_type text) returns bytea
  language sql immutable as $$ select pg_catalog.decode(md5(p_type || ';' || p_name), 'hex') $$;
-- a target stored without its GUID (the sample rows', a group made by the tools) gets the one derived from its name and type
create function mgmt_target.derive_target_guid() returns trigger language plpgsql as $$
begin
  new.target_guid := coalesce(new.target_guid, mgmt_target.generate_target_guid(new.target_name, new.target_type));
  return new;
end $$;
create trigger mgmt_targets_guid before insert on mgmt_targets for each row execute function mgmt_target.derive_target_guid();
create function mgmt_target.get_target_guid(p_name text, p_type text) returns bytea
  language sql stable as $$ select target_guid from mgmt_targets where target_name = p_name and target_type = p_type $$;
create schema mgmt_metric;
create function mgmt_metric.generate_metric_guid(p_type text, p_metric text, p_column text) returns bytea
  language sql immutable as $$
  select pg_catalog.decode(md5(p_type || ';' || p_metric || ';' || coalesce(nullif(p_column, ''), ' ')), 'hex') $$;

create schema mgmt_view_priv;
-- The view user (MGMT_VIEW): a role that logs in with a password made here, and reads what the owner has (its schemas,
-- their tables and views, those made before and after this; the functions of its schemas, as anyone may run them),
-- writing nothing; an EM user, who logs in to the console to run scheduled reports. The role is the server's, which other
-- repositories on it share: a load leaves its password as it is, and the repository sets it to its own when the code asks
-- for the view user's credentials to log in with (one asking at a time: two scheduled reports' jobs ask at once).
-- get_view_user: its EM user name.
create table mgmt_view_user_credentials (view_user_name varchar(64), view_user_password varchar(256));
do $$
declare
  p text := md5(random()::text || clock_timestamp()::text);
  s text;
begin
  if not exists (select 1 from pg_roles where rolname = 'mgmt_view') then
    execute format('create role mgmt_view login password %L', p);
  end if;
  if pg_has_role('mgmt_view', current_user, 'member') then
    execute format('revoke %I from mgmt_view', current_user);
  end if;
  for s in select nspname from pg_namespace where nspowner = current_user::regrole loop
    execute format('grant usage on schema %I to mgmt_view', s);
    execute format('grant select on all tables in schema %I to mgmt_view', s);
  end loop;
  execute format('alter default privileges for role %I grant usage on schemas to mgmt_view', current_user);
  execute format('alter default privileges for role %I grant select on tables to mgmt_view', current_user);
  execute format('alter role mgmt_view set search_path = %I, public, oracle, pg_catalog', current_user);
  insert into mgmt_view_user_credentials values ('mgmt_view', p);
  insert into mgmt_created_users (user_name) values ('MGMT_VIEW');
end $$;
create function mgmt_view_priv.get_view_user_creds(out view_user text, out view_pwd text) language plpgsql as $$
begin
  select view_user_name, view_user_password into view_user, view_pwd from mgmt_view_user_credentials;
  perform pg_advisory_xact_lock(hashtext('mgmt_view_priv.get_view_user_creds'));
  execute format('alter role %I login password %L', view_user, view_pwd);
end $$;
create function mgmt_view_priv.get_view_user(out view_user text) language sql as $$
  select upper(view_user_name) from mgmt_view_user_credentials $$;

-- Each OMS's parameters, as name/value pairs: its loader's, and its URL (oms_url), which it registers on its start.
create table mgmt_oms_parameters (host_url varchar(256), name varchar(64), value varchar(1024));
create schema mgmt_failover;
create table mgmt_failover_table (oms_id serial primary key, oms_name varchar(256), oms_url varchar(256),
  host_name varchar(256), heartbeat_interval int, last_heartbeat timestamp);
create function mgmt_failover.register(p_name text, p_url text, p_host text, p_interval int) returns bigint
  language sql as $$
  delete from mgmt_oms_parameters where host_url = p_name and name = 'oms_url';
  insert into mgmt_oms_parameters values (p_name, 'oms_url', p_url);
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

create schema emd_mntr;
create function emd_mntr.get_types_resource_bundles(out c refcursor) language plpgsql as $$
begin
  open c for select target_type, type_display_name, type_display_nlsid, type_resource_bundle from mgmt_target_types;
end $$;

-- The console home page: the number of targets, then cursors of target types, availability,
-- alert severities, metric errors, policy violations, broken targets and the broken counts of
-- critical-patch advisories.
create function emd_mntr.get_console_homepage_info(p_type text, out total numeric, out types refcursor,
  out avail refcursor, out severity refcursor, out metric_errors refcursor, out policies refcursor,
  out broken refcursor, out mt_broken refcursor, out policy_broken refcursor) language plpgsql as $$
begin
  select count(*) into total from mgmt_targets where p_type is null or target_type = p_type;
  open types for select distinct t.target_type, tt.type_display_name, tt.is_group
    from mgmt_targets t join mgmt_target_types tt on tt.target_type = t.target_type;
  open avail for select current_status, count(*) as count from mgmt_targets
    where p_type is null or target_type = p_type group by current_status;
  -- the alerts of metrics (a target down is counted among the targets down, as the alerts pages list it)
  open severity for select s.severity_code, count(*) as count from mgmt_current_severity s
    join mgmt_targets t on t.target_guid = s.target_guid
    where (p_type is null or t.target_type = p_type) and not exists (select 1 from mgmt_metrics m where m.metric_guid = s.metric_guid
      and m.metric_name = 'Response' and m.metric_column = 'Status') group by s.severity_code;
  -- the errors of metrics the target's type, metadata version and category define, as the errors page it links lists them
  open metric_errors for select count(*) as count from mgmt_current_metric_errors e
    join mgmt_target_metrics m on m.target_guid = e.target_guid and m.metric_guid = e.metric_guid and m.usage_type = 0
    join mgmt_targets t on t.target_guid = e.target_guid where (p_type is null or t.target_type = p_type)
     and e.metric_error_message is not null;
  open policies for select
      coalesce(sum(e.non_exempt_violations_logged) filter (where e.max_violation_level = 18), 0) as informational_count,
      coalesce(sum(e.non_exempt_violations_logged) filter (where e.max_violation_level = 20), 0) as warning_count,
      coalesce(sum(e.non_exempt_violations_logged) filter (where e.max_violation_level = 25), 0) as critical_count
    from mgmt_policy_assoc_eval_summ e join mgmt_targets t on t.target_guid = e.target_guid
    where p_type is null or t.target_type = p_type;
  open broken for select broken_reason, count(*) as count from mgmt_targets
    where broken_reason <> 0 and (p_type is null or target_type = p_type) group by broken_reason;
  open mt_broken for select 0 as count;
  open policy_broken for select 0 as count;
end $$;

-- The targets page: the targets of a folder (its target types; none: all targets) that match the
-- search by type and name, in order of their names, with the case of the list (1: all targets, 2: a folder of one kind of
-- target, 3: of one kind of service (web applications), 5: of groups, 6: a folder of kinds of services, 7: of kinds of
-- systems, as the types' properties say; a folder of services
-- holds the targets of every service type, is_service, web applications among them), then cursors of the
-- user's columns of the list (Customize Table Columns' key: a folder of one kind its type, the others their names; none
-- chosen, the case's defaults: emd_mntr_host.user_columns), their metric severities and values, the targets (with their
-- alerts (a group's with its members'), policy violations and compliance score, member-based status, and a
-- service's alerts, system and its key components' states), their property values and group member types.
create function emd_mntr.get_targets_summary(folder_types_in text[], search_query_in text, search_mode_in text,
  tgt_types_srch_lst_in text[], target_name_in text, location_in text, lob_in text, deployment_in text,
  comment_in text, contact_in text, out case_number_out numeric, out user_prefs_cur_out refcursor,
  out metric_sevs_cur_out refcursor, out metric_vals_cur_out refcursor, out targets_cur_out refcursor,
  out prop_vals_cur_out refcursor, out member_type_cur_out refcursor) language plpgsql as $$
declare
  cols_key text;
begin
  case_number_out := case when cardinality(folder_types_in) > 1 and exists (select 1 from mgmt_type_properties
      where target_type = any(folder_types_in) and property_name = 'is_system' and property_value = '1') then 7
    when cardinality(folder_types_in) > 1 and exists (select 1 from mgmt_type_properties
      where target_type = any(folder_types_in) and property_name = 'is_service' and property_value = '1') then 6
    when cardinality(folder_types_in) = 1 and exists (select 1 from mgmt_type_properties
      where target_type = any(folder_types_in) and property_name = 'is_service' and property_value = '1') then 3
    when cardinality(folder_types_in) = 1 and exists (select 1 from mgmt_type_properties
      where target_type = any(folder_types_in) and property_name = 'is_group' and property_value = '1') then 5
    when cardinality(folder_types_in) > 0 then 2 else 1 end;
  cols_key := case case_number_out when 1 then 'All Targets' when 3 then 'Web Applications' when 5 then 'Groups' when 6 then 'Services'
    when 7 then 'Systems' else folder_types_in[1] end;
  -- the user's columns of the list, in their order: a metric column by its GUID, metric, column and short name (its
  -- column's label where it has none), a property column by its name, display name and its NLS id, a general one by its id
  open user_prefs_cur_out for select case c.column_type when 0 then rawtohex(m.metric_guid) else c.column_id end as col_id_p1,
      case c.column_type when 0 then m.metric_name::text else c.column_label end as col_id_p2,
      case c.column_type when 0 then m.metric_column::text else c.column_label_nlsid end as col_id_p3,
      coalesce(m.short_name, m.column_label) as col_id_p4, case when m.short_name is null then m.column_label_nlsid
      else m.short_name_nlsid end as col_id_p5, c.column_type as col_type
    from emd_mntr_host.user_columns(cols_key) c left join lateral (select * from mgmt_metrics x where x.metric_guid = c.metric_guid
      order by x.type_meta_ver desc limit 1) m on true
   where c.column_type <> 0 or m.metric_guid is not null
   order by c.display_order;
  -- those columns' severities and latest values on each target
  open metric_sevs_cur_out for select s.target_guid, s.metric_guid, max(s.severity_code) as severity_code
    from mgmt_current_severity s join mgmt_user_type_metric_prefs p on p.metric_guid = s.metric_guid
   where p.user_name = mgmt_user.get_current_em_user() and p.target_type = cols_key
   group by s.target_guid, s.metric_guid;
  open metric_vals_cur_out for select v.target_guid, v.metric_guid, coalesce(v.string_value, v.value::text) as value
    from mgmt_current_metrics v join mgmt_user_type_metric_prefs p on p.metric_guid = v.metric_guid
   where p.user_name = mgmt_user.get_current_em_user() and p.target_type = cols_key
     and v.key_value = ' ';
  open targets_cur_out for select t.target_guid, t.target_name, t.target_type,
      coalesce(t.display_name, t.target_name) as display_name, tt.type_display_name, t.current_status as cur_status,
      (select count(*) from mgmt_current_severity s where s.target_guid = any(g.guids) and s.severity_code = 20) as warning_count,
      (select count(*) from mgmt_current_severity s where s.target_guid = any(g.guids) and s.severity_code = 25) as critical_count,
      e.policy_information_count, e.policy_warning_count, e.policy_critical_count, e.target_compliance_score,
      tt.is_group as has_member_status, tt.is_group as member_based_avail, s.perf_warning_count, s.perf_critical_count, s.usage_warning_count,
      s.usage_critical_count, s.system_target_name, s.system_target_type, s.sys_warning_count, s.sys_critical_count,
      s.sys_up_count, s.sys_down_count, k.sys_error_count, k.sys_agent_down_count, k.sys_unreachable_count,
      k.sys_blackout_count, k.sys_unknown_count
    from mgmt_targets t join mgmt_target_types tt on tt.target_type = t.target_type
    -- the target and, of a group or system, its members, whose alerts and policy violations are the group's (its policy
    -- violations' links name the group, its members' counted with it: PolicyJspUtil.getPolicyURLMap)
    cross join lateral (select array(select t.target_guid union select f.assoc_target_guid from mgmt_flat_target_assoc f
      where tt.is_group = 1 and f.source_target_guid = t.target_guid) as guids) g
    -- the policy violations of their evaluations, by their level (informational 18, warning 20, critical 25), and
    -- their compliance score, as the home page counts them
    left join lateral (select coalesce(sum(v.non_exempt_violations_logged) filter (where v.max_violation_level = 18), 0) as policy_information_count,
        coalesce(sum(v.non_exempt_violations_logged) filter (where v.max_violation_level = 20), 0) as policy_warning_count,
        coalesce(sum(v.non_exempt_violations_logged) filter (where v.max_violation_level = 25), 0) as policy_critical_count,
        coalesce(round(avg(v.compliance_score)), 0) as target_compliance_score
      from mgmt_policy_assoc_eval_summ v where v.target_guid = any(g.guids)) e on true
    left join lateral em_aggsvc_ui.service_rows(array[t.target_guid]) s on true
    left join lateral (select count(*) filter (where c.current_status = 2) as sys_error_count,
        count(*) filter (where c.current_status = 3) as sys_agent_down_count,
        count(*) filter (where c.current_status = 4) as sys_unreachable_count,
        count(*) filter (where c.current_status = 5) as sys_blackout_count,
        count(*) filter (where c.current_status = 6) as sys_unknown_count
      from mgmt_targets c where c.target_guid in (select gensvc_view.assoc_targets(t.target_guid, 'depends_on'))) k on true
    where (coalesce(cardinality(folder_types_in), 0) = 0 or t.target_type = any(folder_types_in)
        or case_number_out = 6 and exists (select 1 from mgmt_type_properties p where p.target_type = t.target_type
          and p.property_name = 'is_service' and p.property_value = '1'))
      and (coalesce(cardinality(tgt_types_srch_lst_in), 0) = 0 or t.target_type = any(tgt_types_srch_lst_in))
      and (target_name_in is null or t.target_name ilike '%' || target_name_in || '%')
    order by display_name;
  open prop_vals_cur_out for select target_guid, property_name, property_value from mgmt_target_properties;
  -- the member types of a folder of groups or systems (5, 7): each group's members by type, the most numerous first
  open member_type_cur_out for select c.target_name, c.target_type, m.target_type as member_type,
      min(tt.type_display_name) as member_type_display, count(*) as member_type_count
    from mgmt_target_memberships x join mgmt_targets c on c.target_guid = x.composite_target_guid
    join mgmt_targets m on m.target_guid = x.member_target_guid left join mgmt_target_types tt on tt.target_type = m.target_type
   where case_number_out in (5, 7) and c.target_type = any(folder_types_in)
   group by c.target_name, c.target_type, m.target_type order by c.target_name, count(*) desc, m.target_type;
end $$;

-- The targets page's services (of the type given; null: all): the warnings and criticals on each one's tests and how
-- many of its tests are up, down or neither, then how many beacons each one has.
create function emd_mntr.get_bcn_test_cur_summary(p_type text, out tests refcursor, out beacons refcursor) language plpgsql as $$
begin
  open tests for select d.target_guid,
      sum((select count(*) from mgmt_current_severity s where s.target_guid = d.target_guid and s.key_value = d.name and s.severity_code = 20)) as warning_count,
      sum((select count(*) from mgmt_current_severity s where s.target_guid = d.target_guid and s.key_value = d.name and s.severity_code = 25)) as critical_count,
      count(*) filter (where gensvc_view.test_status(d.target_guid, d.name, d.state) = 1) as up_count,
      count(*) filter (where gensvc_view.test_status(d.target_guid, d.name, d.state) = 0) as down_count,
      count(*) filter (where gensvc_view.test_status(d.target_guid, d.name, d.state) not in (0, 1)) as unknown_count
    from mgmt_bcn_txn_defn d join mgmt_targets t on t.target_guid = d.target_guid
    where p_type is null or t.target_type = p_type group by d.target_guid;
  open beacons for select b.target_guid, count(*) as beacon_count from mgmt_bcn_target b join mgmt_targets t on t.target_guid = b.target_guid
    where p_type is null or t.target_type = p_type group by b.target_guid;
end $$;

-- A query in the vendor's dialect that a function runs, handed to it by the code: the JDBC driver's stand-in binds a
-- string to a parameter of this type in PostgreSQL's dialect, as it gives statements.
create domain vendor_sql as text;

-- Target selection (the pages of several areas pick targets with it): the targets the current EM user holds a
-- privilege on (VIEW_TARGET when none is given) of a type ('' or % for all; or of the types listed) whose name
-- and host match the LIKE patterns (in any case), at most the number given (1000 when none is); each with its
-- current availability (unknown, 6, without an availability row, as on a group's pages). A page's query restricting
-- the selection ($7, its first column a target's guid) leaves out the targets it does not give, with $8 1 only those
-- of aggregate types (is_aggregate).
create schema em_target_ui;
create function em_target_ui.get_targets_by_host_with_priv(text, text, text, text, text[], integer, vendor_sql, integer)
  returns refcursor language plpgsql as $$
begin
  return em_target_ui.get_targets_by_host_assoc($1, $2, $3, $4, $5, $6, $7, $8, null, null, null);
end $$;
-- The same with the advanced search's member criteria: only the targets with a member (mgmt_flat_target_assoc) whose
-- type ($9) and name ($10) match the LIKE patterns (in any case), of the member types listed ($11) when there are any;
-- with neither pattern given (as get_targets_by_host_with_priv gives none), all that match the rest.
create function em_target_ui.get_targets_by_host_assoc(text, text, text, text, text[], integer, vendor_sql, integer,
  text, text, text[]) returns refcursor language plpgsql as $$
declare c refcursor; allowed bytea[];
begin
  if coalesce($7, '') <> '' then
    execute 'select array(select r.g from (' || $7 || ') r(g))' into allowed;
  end if;
  open c for select rawtohex(t.target_guid) as target_guid, t.target_type, t.target_name, t.host_name,
      coalesce(a.current_status, 6) as cur_status, t.emd_url, t.timezone_region,
      coalesce(t.display_name, t.target_name) as display_name, tt.type_display_name
    from mgmt_targets t join mgmt_target_types tt on tt.target_type = t.target_type
    left join mgmt_current_availability a on a.target_guid = t.target_guid
   where t.target_type like coalesce(nullif($2, ''), '%') and upper(t.target_name) like upper(coalesce(nullif($3, ''), '%'))
     and upper(coalesce(t.host_name, '')) like upper(coalesce(nullif($4, ''), '%'))
     and (coalesce(cardinality($5), 0) = 0 or t.target_type = any($5))
     and mgmt_user.has_priv(mgmt_user.get_current_em_user(), coalesce($1, 'VIEW_TARGET'), t.target_name, t.target_type) = 1
     and (allowed is null or t.target_guid = any(allowed) or $8 = 1 and not exists (select 1 from mgmt_type_properties p
          where p.target_type = t.target_type and p.property_name = 'is_aggregate' and p.property_value = '1'))
     and (coalesce(nullif($9, ''), '%') = '%' and coalesce(nullif($10, ''), '%') = '%'
          or exists (select 1 from mgmt_flat_target_assoc f join mgmt_targets m on m.target_guid = f.assoc_target_guid
                      where f.source_target_guid = t.target_guid
                        and upper(m.target_type) like upper(coalesce(nullif($9, ''), '%'))
                        and upper(m.target_name) like upper(coalesce(nullif($10, ''), '%'))
                        and (coalesce(cardinality($11), 0) = 0 or m.target_type = any($11))))
   order by t.target_name limit coalesce($6, 1000);
  return c;
end $$;

-- The SQL evaluations of the repository's databases (BadSQLEvaluation looks for those not yet evaluated).
create table mgmt_sql_evaluation (target_guid bytea, collection_timestamp timestamp, eval_timestamp timestamp,
  snap_id int, address varchar(64), hash_value numeric, plan_hash_value numeric, reason_code int,
  derived_metric varchar(64), severity int, sql_text text, eval_type int);

-- The database instance (ConnectionWrapper reads the database's version from it).
create view v$instance as select 1 as instance_number, current_database()::varchar as instance_name,
  1 as "thread#", '10.2.0.4.0'::varchar as version, pg_postmaster_start_time() as startup_time;
create view v$parameter as select name::varchar, setting::varchar as value, 'FALSE'::varchar as isses_modifiable,
  'FALSE'::varchar as issys_modifiable from pg_settings
  union all select 'cluster_database', 'FALSE', 'FALSE', 'FALSE';

create schema emd_loader;
create function emd_loader.init_loader_params(p_oms text, p_params text[]) returns void language sql as $$
  delete from mgmt_oms_parameters where host_url = p_oms
     and name in (select p_params[i][1] from generate_subscripts(p_params, 1) i);
  insert into mgmt_oms_parameters select p_oms, p_params[i][1], p_params[i][2]
    from generate_subscripts(p_params, 1) i where p_params[i][1] is not null $$;

-- Auditing: level 0 or 1 audits, 2 does not; the custom attributes audited sessions carry (a name, the name shown, 1 when
-- required). Both are set here, outside the console, which reads them when it starts. Each audited session (its GUID) is
-- recorded from its login to its logoff or time-out, with the values its user gives the custom attributes; the
-- operations of jobs audited are logged with their session.
create table mgmt_audit_master (audit_level int);
insert into mgmt_audit_master values (2);
create table mgmt_audit_custom_attribs (ca_name varchar(64) primary key, ca_display_name varchar(256), ca_required int default 0);
create type mgmt_audit_custom_attrib as (ca_name varchar(64), ca_display_name varchar(256), ca_value varchar(4000), ca_required int);
create table mgmt_audit_sessions (user_session_id_guid varchar(64) primary key, user_session_id varchar(256), em_user varchar(256),
  em_user_type varchar(64), em_user_host varchar(256), oms_host varchar(256), browser_type varchar(1024), logon_time timestamp,
  ip_address varchar(64), session_status varchar(64), session_type varchar(64), time_zone varchar(256), logoff_time timestamp);
create table mgmt_audit_session_attribs (user_session_id_guid varchar(64), ca_name varchar(64), ca_value varchar(4000),
  primary key (user_session_id_guid, ca_name));
create table mgmt_audit_logs (operation_code int, object_name varchar(256), object_type varchar(64), object_owner varchar(256),
  column_values varchar(4000)[], clob_value text, user_session_id_guid varchar(64), audit_timestamp timestamp default now());
create schema mgmt_audit_admin;
create function mgmt_audit_admin.audit_level(out p_level int) language sql as
  $$ select audit_level from mgmt_audit_master $$;
create function mgmt_audit_admin.get_audit_custom_attribs(out p_ca_array mgmt_audit_custom_attrib[], out p_ca_count int) language sql as
  $$ select coalesce(array_agg(row(ca_name, ca_display_name, null, ca_required)::mgmt_audit_custom_attrib order by ca_name), '{}'),
            count(*)::int from mgmt_audit_custom_attribs $$;
-- A new audited session's GUID; the session a connection works for (its audit_log rows' default).
create function mgmt_audit_admin.gen_user_session_id_guid(out p_guid bytea) language sql as
  $$ select uuid_send(gen_random_uuid()) $$;
create function mgmt_audit_admin.set_user_session_id_guid(p_guid text) returns void language sql as
  $$ select set_config('mgmt_audit.user_session_id_guid', coalesce(p_guid, ''), false) $$;
create function mgmt_audit_admin.set_user_info(p_guid text, p_session_id text, p_em_user text, p_em_user_type text, p_em_user_host text,
  p_oms_host text, p_browser_type text, p_logon_time timestamp, p_ip_address text, p_status text, p_session_type text, p_time_zone text)
  returns void language sql as $$
  insert into mgmt_audit_sessions values (p_guid, p_session_id, p_em_user, p_em_user_type, p_em_user_host, p_oms_host, p_browser_type,
    p_logon_time, p_ip_address, p_status, p_session_type, p_time_zone) $$;
create function mgmt_audit_admin.update_user_info(p_guid text, p_logoff_time timestamp, p_status text) returns void language sql as
  $$ update mgmt_audit_sessions set logoff_time = p_logoff_time, session_status = p_status where user_session_id_guid = p_guid $$;
-- The values a session's user gives the custom attributes (each name given with its value; a null name stores nothing).
create function mgmt_audit_admin.update_ca_for_user(p_user_session_id_guid text, p_ca_name_1 text, p_ca_value_1 text,
  p_ca_name_2 text, p_ca_value_2 text, p_ca_name_3 text, p_ca_value_3 text) returns void language sql as $$
  insert into mgmt_audit_session_attribs
    select p_user_session_id_guid, n, v from (values (p_ca_name_1, p_ca_value_1), (p_ca_name_2, p_ca_value_2), (p_ca_name_3, p_ca_value_3)) a(n, v)
     where n is not null
    on conflict (user_session_id_guid, ca_name) do update set ca_value = excluded.ca_value $$;
create schema mgmt_audit_log;
-- A job's name, type and owner (its id as hex), and an operation of one of its steps logged with its session.
create function mgmt_audit_log.get_job_step_info(p_job_id text, out p_object_name text, out p_object_type text, out p_object_owner text)
  language plpgsql as $$
begin
  select job_name, job_type, job_owner into p_object_name, p_object_type, p_object_owner from mgmt_job where job_id = hextoraw(p_job_id);
end $$;
create function mgmt_audit_log.audit_log(p_operation_code int, p_object_name text, p_object_type text, p_object_owner text,
  p_col_1 text, p_col_2 text, p_col_3 text, p_col_4 text, p_col_5 text, p_col_6 text, p_col_7 text, p_col_8 text, p_col_9 text,
  p_col_10 text, p_col_11 text, p_col_12 text, p_col_13 text, p_col_14 text, p_col_15 text, p_clob text, p_guid text)
  returns void language sql as $$
  insert into mgmt_audit_logs values (p_operation_code, p_object_name, p_object_type, p_object_owner, array[p_col_1, p_col_2, p_col_3,
    p_col_4, p_col_5, p_col_6, p_col_7, p_col_8, p_col_9, p_col_10, p_col_11, p_col_12, p_col_13, p_col_14, p_col_15], p_clob,
    coalesce(p_guid, nullif(current_setting('mgmt_audit.user_session_id_guid', true), ''))) $$;

-- The console's HTTP sessions: the repository forgets a session's state when it expires.
create schema mgmt_http_session;
create function mgmt_http_session.session_expired(p_session_id text) returns void language sql as $$ select $$;

-- The properties each target type defines (the targets page reads them for its columns).
create table mgmt_type_properties (target_type varchar(64), property_name varchar(64), property_value varchar(1024));

-- The time zone regions (NLSUtil lists them).
create view v$timezone_names as select name::varchar as tzname, abbrev::varchar as tzabbrev from pg_timezone_names;

-- The tab folders each EM user has: a system folder by its id (no target) or a folder bound to a target;
-- display order -1 hides it. A user who has stored none has the console's own folders, All Targets (the folder the
-- subtabs page requires) first, which the Targets tab (console/targets, no folder named) opens.
create table mgmt_user_folders (user_name varchar(256), folder_name varchar(256), display_order int, target_guid bytea);
create schema emd_pref;
create function emd_pref.get_folders_info(p_all int, out c refcursor) language plpgsql as $$
begin
  open c for select f.folder_name, f.display_order, t.target_name, t.target_type, f.target_guid
    from mgmt_user_folders f left join mgmt_targets t on t.target_guid = f.target_guid
    where f.user_name = current_setting('emctx.user', true) and (p_all = 1 or f.display_order <> -1)
    union all select d.folder_name, d.display_order, null, null, null
    from (values ('All Targets', 0), ('Hosts', 1), ('Databases', 2), ('Web Applications', 3), ('Services', 4), ('Systems', 5),
                 ('Groups', 6)) d (folder_name, display_order)
    where not exists (select 1 from mgmt_user_folders where user_name = current_setting('emctx.user', true))
    order by 2;
end $$;

-- Whether an EM user holds a privilege on a target (1) or not (0), as on its GUID; a target the repository does not
-- hold is an error (ORA-20206, as its callers read it), as is none (null: none chosen on the unconfigured targets page).
-- A template's empty target name (PolicyViewSuperJspBean's default, its policy settings) asks for the privilege itself.
create function mgmt_user.has_priv(p_user text, p_priv text, p_target_name text, p_target_type text) returns int
  language plpgsql as $$
declare
  g bytea := (select target_guid from mgmt_targets where target_name = p_target_name and target_type = p_target_type);
begin
  if p_target_name = '' then
    return mgmt_user.has_priv(p_user, p_priv);
  end if;
  if g is null then
    raise exception 'ORA-20206: Target %:% does not exist', p_target_name, p_target_type;
  end if;
  return mgmt_user.has_priv(p_user, p_priv, g);
end $$;
-- Of the targets given by GUID, those on which an EM user holds a privilege (a cursor of their GUIDs).
create function mgmt_user.has_priv(p_user text, p_priv text, p_target_guids bytea[]) returns refcursor
  language plpgsql as $$
declare
  c refcursor;
begin
  open c for select g as target_guid from unnest(p_target_guids) g where mgmt_user.has_priv(p_user, p_priv, g) = 1;
  return c;
end $$;
-- Each connection sees the targets its EM user may view (the console's queries read mgmt_targets as they are, counting
-- on it): a super administrator all (so do the repository owner's own connections, the loader's, job system's and
-- notifications'), others those they hold a privilege on, directly or through their roles, and the management services
-- and repository target who holds the system privilege EM_MONITOR (MONITOR ENTERPRISE MANAGER), as its pages read it.
alter table mgmt_targets enable row level security;
alter table mgmt_targets force row level security;
create policy mgmt_targets_viewed on mgmt_targets
  using (exists (select 1 from mgmt_created_users where user_name = mgmt_user.get_current_em_user() and super_user = 1)
         or mgmt_user.has_priv(mgmt_user.get_current_em_user(), 'VIEW_TARGET', target_guid) = 1
         or target_type = 'oracle_emrep'
            and mgmt_user.has_priv(mgmt_user.get_current_em_user(), 'EM_MONITOR', '\x00000000000000000000000000000000'::bytea) = 1)
  with check (true);
-- mgmt_user's constant OPERATOR_TARGET: the privilege to operate on a target.
create function mgmt_user.operator_target() returns text language sql immutable as $$ select 'OPERATOR_TARGET'::text $$;
-- A target's current availability (mgmt_targets.current_status), null for an unknown target.
create schema mgmt_avail;
create function mgmt_avail.get_avail_current_status(p_target_name text, p_target_type text) returns int language sql as
  $$ select current_status from mgmt_targets where target_name = p_target_name and target_type = p_target_type $$;
