-- The repository as the management server's background parts use it (loaded after
-- repository-postgresql.sql, with the other area files, in any order): the upload loader and
-- heartbeat recorder (EMD_LOADER, EM_PING, EM_SEC, MGMT_LOG), the job system (MGMT_JOB_ENGINE,
-- MGMT_JOBS, EMDW_LOG), the notification system (EMD_NOTIFICATION, MGMT_RCA) and the external
-- alerts service (MGMT_VIOLATION, MGMT_GLOBAL): their tables and the package procedures they call.

-- Settings of the repository (name/value) and the servers that use it.
create table if not exists mgmt_parameters (parameter_name varchar(64), parameter_value varchar(1024));
alter table mgmt_parameters add column if not exists parameter_comment varchar(1024);

-- MGMT_LOG: errors and performance figures that the server's parts write.
create table if not exists mgmt_system_error_log (module_name varchar(128));
alter table mgmt_system_error_log add column if not exists error_code int;
alter table mgmt_system_error_log add column if not exists error_msg varchar(4000);
alter table mgmt_system_error_log add column if not exists facility varchar(64);
alter table mgmt_system_error_log add column if not exists client_data varchar(4000);
alter table mgmt_system_error_log add column if not exists host_url varchar(256);
alter table mgmt_system_error_log add column if not exists emd_url varchar(256);
alter table mgmt_system_error_log add column if not exists log_timestamp timestamp default now();
create table if not exists mgmt_system_performance_log (job_name varchar(128));
alter table mgmt_system_performance_log add column if not exists duration numeric;
alter table mgmt_system_performance_log add column if not exists time timestamp default now();
alter table mgmt_system_performance_log add column if not exists is_total varchar(1);
alter table mgmt_system_performance_log add column if not exists name varchar(128);
alter table mgmt_system_performance_log add column if not exists value numeric;
alter table mgmt_system_performance_log add column if not exists client_data varchar(4000);
alter table mgmt_system_performance_log add column if not exists host_url varchar(256);
create schema if not exists mgmt_log;
create or replace function mgmt_log.log_error(p_module text, p_code numeric, p_msg text, p_facility text default null,
  p_client_data text default null, p_host_url text default null, p_emd_url text default null) returns void language sql as $$
  insert into mgmt_system_error_log (module_name, error_code, error_msg, facility, client_data, host_url, emd_url)
  values (p_module, p_code, p_msg, p_facility, p_client_data, p_host_url, p_emd_url) $$;
create or replace function mgmt_log.log_performance(p_job text, p_duration numeric, p_time timestamp, p_is_total text,
  p_name text, p_value numeric, p_client_data text default null, p_host_url text default null,
  p_p9 text default null, p_p10 text default null) returns void language sql as $$
  insert into mgmt_system_performance_log (job_name, duration, time, is_total, name, value, client_data, host_url)
  values (p_job, p_duration, coalesce(p_time, now()), p_is_total, p_name, p_value, coalesce(p_client_data, p_p10), p_host_url) $$;

-- EMD_NOTIFICATION: the notification queues. A queue holds the notifications of one kind of delivery
-- (EMAIL1, OSCMD1, SNMP1, PLSQL1, JAVA1, RCA1) or a server's administrative messages (ADMIN<id>: 6
-- start delivering from the queue named by device_name, 5 stop); a message is taken out when its
-- transaction commits. QUEUE_READY waits until one of the given queues holds a message.
create table if not exists mgmt_notify_queues (qname varchar(30) primary key);
insert into mgmt_notify_queues values ('EMAIL1'), ('OSCMD1'), ('SNMP1'), ('PLSQL1'), ('JAVA1') on conflict do nothing;
do $$ begin
  if not exists (select 1 from pg_type where typname = 'mgmt_notify_notification') then
    create type mgmt_notify_notification as (notification_type int, is_ping int, source_type int, source_guid bytea,
      device_name varchar(132), device_owner varchar(256), device_type int, rule_name varchar(132),
      rule_owner varchar(256), qname varchar(30), repeat_count int);
  end if;
end $$;
create table if not exists mgmt_notify_qtable (msgid bytea primary key default uuid_send(gen_random_uuid()),
  q_name varchar(30), enq_time timestamp default clock_timestamp(), user_data mgmt_notify_notification);
create table if not exists mgmt_notify_oms (oms_id bigint primary key);
alter table mgmt_notify_oms add column if not exists admin_qname varchar(30);
alter table mgmt_notify_oms add column if not exists is_windows int;
create schema if not exists emd_notification;
create or replace function emd_notification.register_oms(p_oms_id bigint, out p_qname text, p_windows int) language plpgsql as $$
begin
  p_qname := 'ADMIN' || p_oms_id;
  delete from mgmt_notify_oms where oms_id = p_oms_id;
  insert into mgmt_notify_oms values (p_oms_id, p_qname, p_windows);
  delete from mgmt_notify_qtable where q_name = p_qname;
  insert into mgmt_notify_qtable (q_name, user_data)
    select p_qname, row(6, 0, 0, null, qname, null, 0, null, null, qname, 0)::mgmt_notify_notification
      from mgmt_notify_queues order by qname;
end $$;
create or replace function emd_notification.unregister_oms(p_oms_id bigint) returns void language sql as $$
  delete from mgmt_notify_qtable where q_name = (select admin_qname from mgmt_notify_oms where oms_id = p_oms_id);
  delete from mgmt_notify_oms where oms_id = p_oms_id $$;
create or replace function emd_notification.queue_ready(p_qnames text[], p_timeout int, out p_qname text) language plpgsql as $$
declare
  deadline timestamp := clock_timestamp() + make_interval(secs => greatest(p_timeout, 0));
begin
  loop
    select q_name into p_qname from mgmt_notify_qtable where q_name = any(p_qnames) order by enq_time limit 1;
    exit when p_qname is not null;
    if clock_timestamp() >= deadline then
      raise exception 'ORA-25254: time-out in LISTEN while waiting for a message';
    end if;
    perform pg_sleep(0.2);
  end loop;
end $$;
create or replace function emd_notification.dequeue(p_qname text, p_timeout int, out p_qid bytea,
  out p_notification mgmt_notify_notification) language plpgsql as $$
begin
  select msgid into p_qid from mgmt_notify_qtable where q_name = p_qname order by enq_time limit 1
     for update skip locked;
  p_notification := (select user_data from mgmt_notify_qtable where msgid = p_qid);
  if p_qid is null then
    raise exception 'ORA-25228: timeout or end-of-fetch during message dequeue from %', p_qname;
  end if;
  delete from mgmt_notify_qtable where msgid = p_qid;
end $$;
create table if not exists mgmt_notify_format_handlers (source_type int primary key, class_name varchar(256));
insert into mgmt_notify_format_handlers values
  (1, 'oracle.sysman.emdrep.notification.FormatViolation'), (2, 'oracle.sysman.emdrep.notification.FormatViolation'),
  (3, 'oracle.sysman.emdrep.notification.FormatJob'), (4, 'oracle.sysman.emdrep.notification.FormatViolation'),
  (5, 'oracle.sysman.emdrep.notification.FormatViolation') on conflict do nothing;

-- MGMT_RCA: root cause analyses under way (recovered on a restart).
create table if not exists mgmt_rca_recovery (source_guid bytea, start_time timestamp, recovery_type int);

-- Targets and metrics as the loader, the alerts and the root cause analysis read them: a target's
-- metadata version and category properties select the metric definitions that apply to it; author
-- ORACLE for the core metrics, $EXTERNAL$<producer> for an integrator's.
alter table mgmt_targets add column if not exists type_meta_ver varchar(8) default '1.0';
alter table mgmt_targets add column if not exists category_prop_1 varchar(64) default ' ';
alter table mgmt_targets add column if not exists category_prop_2 varchar(64) default ' ';
alter table mgmt_targets add column if not exists category_prop_3 varchar(64) default ' ';
alter table mgmt_targets add column if not exists category_prop_4 varchar(64) default ' ';
alter table mgmt_targets add column if not exists category_prop_5 varchar(64) default ' ';
alter table mgmt_targets add column if not exists emd_url varchar(1024);
alter table mgmt_targets add column if not exists timezone_region varchar(64);
alter table mgmt_targets add column if not exists load_timestamp timestamp;
alter table mgmt_targets add column if not exists last_load_time timestamp;
create table if not exists mgmt_metrics (target_type varchar(64), metric_name varchar(64));
alter table mgmt_metrics add column if not exists metric_guid bytea;
alter table mgmt_metrics add column if not exists metric_column varchar(64);
alter table mgmt_metrics add column if not exists metric_type int;
alter table mgmt_metrics add column if not exists key_column varchar(64);
alter table mgmt_metrics add column if not exists type_meta_ver varchar(8) default '1.0';
alter table mgmt_metrics add column if not exists category_prop_1 varchar(64) default ' ';
alter table mgmt_metrics add column if not exists category_prop_2 varchar(64) default ' ';
alter table mgmt_metrics add column if not exists category_prop_3 varchar(64) default ' ';
alter table mgmt_metrics add column if not exists category_prop_4 varchar(64) default ' ';
alter table mgmt_metrics add column if not exists category_prop_5 varchar(64) default ' ';
alter table mgmt_metrics add column if not exists author varchar(256) default 'ORACLE';
alter table mgmt_metrics add column if not exists num_keys int default 0;
-- Availability: the current status of each target (0 down, 1 up, 2 error, 3 agent down,
-- 4 unreachable, 5 blackout, 6 pending).
create table if not exists mgmt_current_availability (target_guid bytea primary key, current_status int);
alter table mgmt_current_availability add column if not exists start_collection_timestamp timestamp;
-- Keys of several parts are stored once under a GUID made from them.
create table if not exists mgmt_metrics_composite_keys (composite_key bytea, target_guid bytea);
alter table mgmt_metrics_composite_keys add column if not exists key_part1_value varchar(256);
alter table mgmt_metrics_composite_keys add column if not exists key_part2_value varchar(256);
alter table mgmt_metrics_composite_keys add column if not exists key_part3_value varchar(256);
alter table mgmt_metrics_composite_keys add column if not exists key_part4_value varchar(256);
alter table mgmt_metrics_composite_keys add column if not exists key_part5_value varchar(256);
create schema if not exists mgmt_global;
create or replace function mgmt_global.get_composite_key_guid(p_keys text[]) returns bytea language sql immutable as
  $$ select decode(md5(array_to_string(p_keys, chr(1), ' ')), 'hex') $$;
create or replace function mgmt_global.sysdate_utc() returns timestamp language sql as
  $$ select (now() at time zone 'UTC')::timestamp $$;

-- Alerts: every severity a target's metric (policy_guid: the metric's GUID) reached for a key, and
-- the current one of each; 15 clear, 10 informational, 20 warning, 25 critical.
create table if not exists mgmt_violations (violation_guid bytea primary key default uuid_send(gen_random_uuid()),
  target_guid bytea, policy_guid bytea);
alter table mgmt_violations add column if not exists key_value varchar(256) default ' ';
alter table mgmt_violations add column if not exists collection_timestamp timestamp;
alter table mgmt_violations add column if not exists load_timestamp timestamp default clock_timestamp();
alter table mgmt_violations add column if not exists violation_level int;
alter table mgmt_violations add column if not exists violation_type int default 1;
alter table mgmt_violations add column if not exists value varchar(1024);
alter table mgmt_violations add column if not exists message varchar(4000);
alter table mgmt_violations add column if not exists notification_status int;
create table if not exists mgmt_current_violation (violation_guid bytea, target_guid bytea, policy_guid bytea);
alter table mgmt_current_violation add column if not exists key_value varchar(256) default ' ';
alter table mgmt_current_violation add column if not exists collection_timestamp timestamp;
alter table mgmt_current_violation add column if not exists violation_level int;
alter table mgmt_current_violation add column if not exists violation_type int default 1;
alter table mgmt_current_violation add column if not exists message varchar(4000);
alter table mgmt_current_severity add column if not exists key_value varchar(256) default ' ';

-- MGMT_RCA: the services whose availability root cause analysis explains, and their settings.
create table if not exists mgmt_rca_summary (event_guid bytea, target_guid bytea);
create table if not exists mgmt_rca_target_props (target_guid bytea, interactive_rca int default 0);
create schema if not exists mgmt_service;
create or replace function mgmt_service.implements_service_interface(p_target_type text) returns int language sql as
  $$ select count(*)::int from mgmt_type_properties where target_type = p_target_type and property_name = 'is_service'
       and property_value = '1' $$;

-- EM_PING: the agents' heartbeats (each one's last, from the batches the heartbeat recorder sends:
-- emd_url, heartbeat time, first?, clean?, status sent up to, uptime, recorder URL, errors), and
-- whether the ping system runs (parameter EM_PING_SYSTEM_ENABLED, on unless 0).
create table if not exists mgmt_emd_ping (emd_url varchar(1024) primary key);
alter table mgmt_emd_ping add column if not exists last_heartbeat_ts timestamp;
alter table mgmt_emd_ping add column if not exists status int;
alter table mgmt_emd_ping add column if not exists heartbeat_time varchar(64);
alter table mgmt_emd_ping add column if not exists emd_uptime varchar(64);
alter table mgmt_emd_ping add column if not exists recorder_url varchar(1024);
alter table mgmt_emd_ping add column if not exists agent_errors varchar(4000);
create schema if not exists em_ping;
create or replace function em_ping.is_ping_system_enabled() returns int language sql as $$
  select coalesce((select case when parameter_value = '0' then 0 else 1 end from mgmt_parameters
                    where parameter_name = 'EM_PING_SYSTEM_ENABLED' limit 1), 1) $$;
create or replace function em_ping.record_batch_heartbeat(p_hb text[], out p_error_count int, out p_responses text[])
  language plpgsql as $$
begin
  insert into mgmt_emd_ping (emd_url, last_heartbeat_ts, status, heartbeat_time, emd_uptime, recorder_url, agent_errors)
    select p_hb[i][1], clock_timestamp(), 1, p_hb[i][2], p_hb[i][6], p_hb[i][7], p_hb[i][8]
      from generate_subscripts(p_hb, 1) i
    on conflict (emd_url) do update set last_heartbeat_ts = excluded.last_heartbeat_ts, status = 1,
      heartbeat_time = excluded.heartbeat_time, emd_uptime = excluded.emd_uptime,
      recorder_url = excluded.recorder_url, agent_errors = excluded.agent_errors;
  p_error_count := 0;
end $$;

-- EMD_LOADER: each server's loader figures (name/value pairs) and performance.
create schema if not exists emd_loader;
create or replace function emd_loader.update_loader_params(p_oms text, p_params text[]) returns void language sql as $$
  delete from mgmt_oms_parameters where host_url = p_oms
     and name in (select p_params[i][1] from generate_subscripts(p_params, 1) i);
  insert into mgmt_oms_parameters select p_oms, p_params[i][1], p_params[i][2]
    from generate_subscripts(p_params, 1) i where p_params[i][1] is not null $$;
create or replace function emd_loader.log_performance(p_oms text, p_modules text[], p_names text[], p_values numeric[],
  p_durations numeric[]) returns void language sql as $$
  insert into mgmt_system_performance_log (job_name, duration, is_total, name, value, host_url)
    select p_modules[i], p_durations[i], 'Y', p_names[i], p_values[i], p_oms from generate_subscripts(p_modules, 1) i $$;

-- MGMT_VIOLATION: a severity that a target's metric reached for a key (of its metric_name, the
-- metric's category, and metric_column), logged as a violation; it becomes the key's current
-- severity (a clear, 15, ends it). The same severity again is a duplicate (ORA-20601).
create schema if not exists mgmt_violation;
create or replace function mgmt_violation.log_threshold_violation(p_target_type text, p_target_name text,
  p_metric_name text, p_metric_column text, p_key_value text, p_collection_ts timestamp, p_severity int,
  p_cycle int, p_value text, p_message text, p_message_nlsid text, p_message_params text, p_action_message text,
  p_action_nlsid text, p_action_params text, p_advisory_id text, p_user_name text, p_annotation text,
  p_ca_exec numeric, p_context text[], p_notification_status int) returns void language plpgsql as $$
declare
  t record;
  m bytea;
  k text := coalesce(nullif(p_key_value, ''), ' ');
  ts timestamp := coalesce(p_collection_ts, clock_timestamp()::timestamp);
begin
  select target_guid, type_meta_ver, category_prop_1, category_prop_2, category_prop_3, category_prop_4, category_prop_5
    into t from mgmt_targets where target_type = p_target_type and target_name = p_target_name;
  if t.target_guid is null then
    raise exception 'ORA-20206: Target does not exist: %:%', p_target_name, p_target_type;
  end if;
  select metric_guid into m from mgmt_metrics where target_type = p_target_type and metric_name = p_metric_name
     and metric_column = p_metric_column and type_meta_ver = t.type_meta_ver
     and category_prop_1 in (t.category_prop_1, ' ') and category_prop_2 in (t.category_prop_2, ' ')
     and category_prop_3 in (t.category_prop_3, ' ') and category_prop_4 in (t.category_prop_4, ' ')
     and category_prop_5 in (t.category_prop_5, ' ') limit 1;
  if m is null then
    raise exception 'ORA-20205: Metric does not exist: %/%', p_metric_name, p_metric_column;
  end if;
  if exists (select 1 from mgmt_current_violation where target_guid = t.target_guid and policy_guid = m
               and key_value = k and violation_level = p_severity)
     or p_severity = 15 and not exists (select 1 from mgmt_current_violation where target_guid = t.target_guid
               and policy_guid = m and key_value = k) then
    raise exception 'ORA-20601: Duplicate severity % for %/% of %', p_severity, p_metric_name, p_metric_column, p_target_name;
  end if;
  insert into mgmt_violations (target_guid, policy_guid, key_value, collection_timestamp, violation_level, value,
    message, notification_status) values (t.target_guid, m, k, ts, p_severity, p_value, p_message, p_notification_status);
  delete from mgmt_current_violation where target_guid = t.target_guid and policy_guid = m and key_value = k;
  delete from mgmt_current_severity where target_guid = t.target_guid and metric_name = p_metric_name and key_value = k;
  if p_severity <> 15 then
    insert into mgmt_current_violation (violation_guid, target_guid, policy_guid, key_value, collection_timestamp,
      violation_level, message)
      select violation_guid, target_guid, policy_guid, key_value, collection_timestamp, violation_level, message
        from mgmt_violations where target_guid = t.target_guid and policy_guid = m and key_value = k
       order by load_timestamp desc limit 1;
    insert into mgmt_current_severity (target_guid, metric_name, key_value, severity_code)
      values (t.target_guid, p_metric_name, k, p_severity);
  end if;
end $$;
