-- The repository as the management server's background parts use it (loaded after
-- repository-postgresql.sql, with the other area files, in any order): the upload loader and
-- heartbeat recorder (EMD_LOADER, EM_PING, EM_SEC, MGMT_LOG), the job system (MGMT_JOB_ENGINE,
-- MGMT_JOBS, EMDW_LOG), the notification system (EMD_NOTIFICATION, MGMT_RCA) and the external
-- alerts service (MGMT_VIOLATION, MGMT_GLOBAL): their tables and the package procedures they call.

-- Settings of the repository (name/value) and the servers that use it.
create table if not exists mgmt_parameters (parameter_name varchar(64), parameter_value varchar(1024));
alter table mgmt_parameters add column if not exists parameter_value varchar(1024);
alter table mgmt_parameters add column if not exists parameter_comment varchar(1024);

-- MGMT_LOG: errors and performance figures that the server's parts write.
create table if not exists mgmt_system_error_log (module_name varchar(128));
alter table mgmt_system_error_log add column if not exists error_code int;
alter table mgmt_system_error_log add column if not exists error_msg varchar(4000);
alter table mgmt_system_error_log add column if not exists facility varchar(64);
alter table mgmt_system_error_log add column if not exists client_data varchar(4000);
alter table mgmt_system_error_log add column if not exists host_url varchar(256);
alter table mgmt_system_error_log add column if not exists emd_url varchar(256);
alter table mgmt_system_error_log add column if not exists log_timestamp timestamp default date_trunc('second', now());
create table if not exists mgmt_system_performance_log (job_name varchar(128));
alter table mgmt_system_performance_log add column if not exists duration numeric;
alter table mgmt_system_performance_log add column if not exists time timestamp default date_trunc('second', now());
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
create or replace function mgmt_log.log_error(p_module text, p_code numeric, p_msg text, p_facility text,
  p_client_data text, p_host_url text, p_emd_url text, p_log_level text) returns void language sql as $$
  select mgmt_log.log_error(p_module, p_code, p_msg, p_facility, p_client_data, p_host_url, p_emd_url) $$;
create or replace function mgmt_log.log_performance(p_job text, p_duration numeric, p_time timestamp, p_is_total text,
  p_name text, p_value numeric, p_client_data text default null, p_host_url text default null,
  p_p9 text default null, p_p10 text default null) returns void language sql as $$
  insert into mgmt_system_performance_log (job_name, duration, time, is_total, name, value, client_data, host_url)
  values (p_job, p_duration, coalesce(p_time, date_trunc('second', now())), p_is_total, p_name, p_value, coalesce(p_client_data, p_p10), p_host_url) $$;

-- EMD_NOTIFICATION: the notification queues. A queue holds the notifications of one kind of delivery
-- (EMAIL1, OSCMD1, SNMP1, PLSQL1, JAVA1, RCA1) or a server's administrative messages (ADMIN<id>: 6
-- start delivering from the queue named by device_name, 5 stop); a message is taken out when its
-- transaction commits; one enqueued for later (enq_time to come) waits till then. QUEUE_READY waits
-- until one of the given queues holds a message. Messages go in the order enqueued (enq_time, to the microsecond).
create table if not exists mgmt_notify_queues (qname varchar(30) primary key);
insert into mgmt_notify_queues values ('EMAIL1'), ('OSCMD1'), ('SNMP1'), ('PLSQL1'), ('JAVA1'), ('RCA1') on conflict do nothing;
do $$ begin
  if not exists (select 1 from pg_type where typname = 'mgmt_notify_notification') then
    create type mgmt_notify_notification as (notification_type int, is_ping int, source_type int, source_guid bytea,
      device_name varchar(132), device_owner varchar(256), device_type int, rule_name varchar(132),
      rule_owner varchar(256), qname varchar(30), repeat_count int);
  end if;
end $$;
create table if not exists mgmt_notify_qtable (msgid bytea primary key default uuid_send(gen_random_uuid()),
  q_name varchar(30), enq_time timestamp default clock_timestamp(), user_data mgmt_notify_notification);
alter table mgmt_notify_qtable add column if not exists q_name varchar(30);
alter table mgmt_notify_qtable add column if not exists enq_time timestamp default clock_timestamp();
alter table mgmt_notify_qtable add column if not exists user_data mgmt_notify_notification;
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
    select q_name into p_qname from mgmt_notify_qtable where q_name = any(p_qnames) and enq_time <= clock_timestamp()
     order by enq_time limit 1;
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
  select msgid into p_qid from mgmt_notify_qtable where q_name = p_qname and enq_time <= clock_timestamp()
   order by enq_time limit 1
     for update skip locked;
  p_notification := (select user_data from mgmt_notify_qtable where msgid = p_qid);
  if p_qid is null then
    raise exception 'ORA-25228: timeout or end-of-fetch during message dequeue from %', p_qname;
  end if;
  delete from mgmt_notify_qtable where msgid = p_qid;
end $$;
create table if not exists mgmt_notify_format_handlers (source_type int primary key, class_name varchar(256));
alter table mgmt_notify_format_handlers add column if not exists class_name varchar(256);
insert into mgmt_notify_format_handlers values
  (1, 'oracle.sysman.emdrep.notification.FormatViolation'), (2, 'oracle.sysman.emdrep.notification.FormatViolation'),
  (3, 'oracle.sysman.emdrep.notification.FormatJob'), (4, 'oracle.sysman.emdrep.notification.FormatViolation'),
  (5, 'oracle.sysman.emdrep.notification.FormatViolation'), (9, 'oracle.sysman.emdrep.notification.FormatViolation')
  on conflict do nothing;

-- MGMT_RCA: root cause analyses under way (recovered on a restart).
create table if not exists mgmt_rca_recovery (source_guid bytea, start_time timestamp, recovery_type int);
alter table mgmt_rca_recovery add column if not exists start_time timestamp;
alter table mgmt_rca_recovery add column if not exists recovery_type int;

-- Targets and metrics as the loader, the alerts and the root cause analysis read them: a target's
-- metadata version and category properties select the metric definitions that apply to it; author
-- ORACLE for the core metrics, $EXTERNAL$<producer> for an integrator's; load_timestamp, the time the target was first
-- loaded (the start of the data a metric's custom period may cover), last_load_time its latest data's.
alter table mgmt_targets add column if not exists type_meta_ver varchar(8) default '1.0';
alter table mgmt_targets add column if not exists category_prop_1 varchar(64) default ' ';
alter table mgmt_targets add column if not exists category_prop_2 varchar(64) default ' ';
alter table mgmt_targets add column if not exists category_prop_3 varchar(64) default ' ';
alter table mgmt_targets add column if not exists category_prop_4 varchar(64) default ' ';
alter table mgmt_targets add column if not exists category_prop_5 varchar(64) default ' ';
alter table mgmt_targets add column if not exists emd_url varchar(1024);
alter table mgmt_targets add column if not exists timezone_region varchar(64);
alter table mgmt_targets add column if not exists load_timestamp timestamp default now();
alter table mgmt_targets add column if not exists last_load_time timestamp;
create table if not exists mgmt_metrics (target_type varchar(64), metric_name varchar(64));
alter table mgmt_metrics add column if not exists metric_name varchar(64);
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
alter table mgmt_current_availability add column if not exists current_status int;
alter table mgmt_current_availability add column if not exists start_collection_timestamp timestamp;
-- Keys of several parts are stored once under a GUID made from them, as the console makes it (MetricUtil.getCompositeKeyGuid):
-- the MD5 of the parts joined by ';', blank ones empty and those at the end left out.
create table if not exists mgmt_metrics_composite_keys (composite_key bytea, target_guid bytea);
alter table mgmt_metrics_composite_keys add column if not exists target_guid bytea;
alter table mgmt_metrics_composite_keys add column if not exists key_part1_value varchar(256);
alter table mgmt_metrics_composite_keys add column if not exists key_part2_value varchar(256);
alter table mgmt_metrics_composite_keys add column if not exists key_part3_value varchar(256);
alter table mgmt_metrics_composite_keys add column if not exists key_part4_value varchar(256);
alter table mgmt_metrics_composite_keys add column if not exists key_part5_value varchar(256);
create schema if not exists mgmt_global;
create or replace function mgmt_global.get_composite_key_guid(p_keys text[]) returns bytea language sql immutable as
  $$ select decode(md5(regexp_replace(array_to_string(array(select case when trim(k) <> '' then k else '' end
       from unnest(p_keys) with ordinality u(k, o) order by o), ';'), ';+$', '')), 'hex') $$;

-- Alerts: every severity a target's metric (policy_guid: the metric's GUID) reached for a key, and
-- the current one of each; 15 clear, 10 informational, 20 warning, 25 critical. The times are whole seconds (the
-- vendor's DATE), but load_timestamp, to the microsecond, orders the violations of one second: the newest is picked by it.
create table if not exists mgmt_violations (violation_guid bytea primary key default uuid_send(gen_random_uuid()),
  target_guid bytea, policy_guid bytea);
alter table mgmt_violations add column if not exists target_guid bytea;
alter table mgmt_violations add column if not exists policy_guid bytea;
alter table mgmt_violations add column if not exists key_value varchar(256) default ' ';
alter table mgmt_violations add column if not exists collection_timestamp timestamp;
alter table mgmt_violations add column if not exists load_timestamp timestamp default clock_timestamp();
alter table mgmt_violations add column if not exists violation_level int;
alter table mgmt_violations add column if not exists violation_type int default 1;
alter table mgmt_violations add column if not exists value numeric;
alter table mgmt_violations add column if not exists string_value varchar(4000);
alter table mgmt_violations add column if not exists message varchar(4000);
alter table mgmt_violations add column if not exists notification_status int;
create table if not exists mgmt_current_violation (violation_guid bytea, target_guid bytea, policy_guid bytea);
alter table mgmt_current_violation add column if not exists target_guid bytea;
alter table mgmt_current_violation add column if not exists policy_guid bytea;
alter table mgmt_current_violation add column if not exists key_value varchar(256) default ' ';
alter table mgmt_current_violation add column if not exists collection_timestamp timestamp;
alter table mgmt_current_violation add column if not exists violation_level int;
alter table mgmt_current_violation add column if not exists violation_type int default 1;
alter table mgmt_current_violation add column if not exists message varchar(4000);
alter table mgmt_current_violation add column if not exists value numeric;
alter table mgmt_current_violation add column if not exists string_value varchar(4000);
alter table mgmt_current_severity add column if not exists key_value varchar(256) default ' ';

-- MGMT_RCA: the services whose availability root cause analysis explains, and their settings.
create table if not exists mgmt_rca_summary (event_guid bytea, target_guid bytea);
alter table mgmt_rca_summary add column if not exists target_guid bytea;
create table if not exists mgmt_rca_target_props (target_guid bytea, interactive_rca int default 0);
alter table mgmt_rca_target_props add column if not exists interactive_rca int default 0;
create schema if not exists mgmt_service;
create or replace function mgmt_service.implements_service_interface(p_target_type text) returns int language sql as
  $$ select count(*)::int from mgmt_type_properties where target_type = p_target_type and property_name = 'is_service'
       and property_value = '1' $$;

-- EM_PING: the agents' heartbeats (each one's last, from the batches the heartbeat recorder sends:
-- emd_url, heartbeat time, first?, clean?, status sent up to, uptime, recorder URL, errors), and
-- whether the ping system runs (parameter EM_PING_SYSTEM_ENABLED, on unless 0); an agent marked unreachable that beats
-- again is back (em_ping.agent_up, at the end of this file).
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
declare
  back text;
begin
  -- an agent marked unreachable that beats again is back
  for back in select p_hb[i][1] from generate_subscripts(p_hb, 1) i join mgmt_emd_ping p on p.emd_url = p_hb[i][1] and p.status < 0 loop
    perform em_ping.agent_up(back);
  end loop;
  insert into mgmt_emd_ping (emd_url, last_heartbeat_ts, status, heartbeat_time, emd_uptime, recorder_url, agent_errors)
    select p_hb[i][1], date_trunc('second', clock_timestamp()), 1, p_hb[i][2], p_hb[i][6], p_hb[i][7], p_hb[i][8]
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
create or replace function emd_loader.log_performance(p_oms text, p_modules text[], p_names text[], p_values text[],
  p_durations text[]) returns void language sql as $$
  insert into mgmt_system_performance_log (job_name, duration, is_total, name, value, host_url)
    select p_modules[i], p_durations[i]::numeric, 'Y', p_names[i], p_values[i]::numeric, p_oms
      from generate_subscripts(p_modules, 1) i $$;

-- MGMT_VIOLATION: a severity that a target's metric reached for a key (of its metric_name, the
-- metric's category, and metric_column), logged as a violation and in the alert history (its details read it there); it
-- becomes the key's current severity (a clear, 15, ends it). The same severity again is a duplicate (ORA-20601).
-- The corrective action set on the target's metric for the severity (the key's, else all keys': warning 20, critical
-- 25, informational 18) runs, unless the caller says none is to (p_ca_exec 0): an execution of its job on the target
-- (a multi-task one whose tasks run on targets of their own: on those, kept under its null execution) now, with the
-- job's parameters, triggered by the severity, whose history names it (a CORRECTIVE_ACTION annotation).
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
  ts timestamp := coalesce(p_collection_ts, date_trunc('second', clock_timestamp())::timestamp);
  n boolean := p_value ~ '^\s*[-+]?([0-9]+[.]?[0-9]*|[.][0-9]+)([eE][-+]?[0-9]+)?\s*$';
  v bytea;
  ca bytea;
  e text;
begin
  select target_guid, type_meta_ver, category_prop_1, category_prop_2, category_prop_3, category_prop_4, category_prop_5,
         timezone_region into t from mgmt_targets where target_type = p_target_type and target_name = p_target_name;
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
    string_value, message, notification_status) values (t.target_guid, m, k, ts, p_severity,
    case when n then p_value::numeric end, case when not n then p_value end, p_message, p_notification_status)
    returning violation_guid into v;
  insert into mgmt_severity (severity_guid, target_guid, metric_guid, key_value, collection_timestamp, severity_code, message)
    values (v, t.target_guid, m, k, ts, p_severity, p_message);
  -- a target's availability alert is its current availability's severity (the one its availability page comments on)
  if p_metric_name = 'Response' and p_metric_column = 'Status' then
    update mgmt_current_availability set severity_guid = v where target_guid = t.target_guid;
  end if;
  -- the key's alert before this one ends: its repeat notifications still to come go
  delete from mgmt_notify_qtable where (user_data).notification_type = 4 and (user_data).source_guid in
    (select violation_guid from mgmt_current_violation where target_guid = t.target_guid and policy_guid = m and key_value = k);
  delete from mgmt_current_violation where target_guid = t.target_guid and policy_guid = m and key_value = k;
  delete from mgmt_current_severity where target_guid = t.target_guid and key_value = k
     and (metric_guid = m or metric_guid is null and metric_name = p_metric_name);
  if p_severity <> 15 then
    insert into mgmt_current_violation (violation_guid, target_guid, policy_guid, key_value, collection_timestamp,
      violation_level, value, string_value, message)
      select violation_guid, target_guid, policy_guid, key_value, collection_timestamp, violation_level, value, string_value,
        message from mgmt_violations where target_guid = t.target_guid and policy_guid = m and key_value = k
       order by load_timestamp desc limit 1;
    insert into mgmt_current_severity (target_guid, metric_name, metric_guid, key_value, severity_code, severity_guid,
      collection_timestamp, message)
      select target_guid, p_metric_name, m, k, p_severity, violation_guid, collection_timestamp, message
        from mgmt_current_violation where target_guid = t.target_guid and policy_guid = m and key_value = k;
  end if;
  if p_severity in (18, 20, 25) and p_ca_exec is distinct from 0 then
    select case p_severity when 25 then a.crit_action_job_id when 20 then a.warn_action_job_id else a.info_action_job_id end
      into ca from mgmt_policy_assoc_cfg a where a.object_guid = t.target_guid and a.policy_guid = m and a.key_value in (k, ' ')
     order by a.key_value = k desc limit 1;
    if ca is not null then
      e := mgmt_jobs.add_executions(ca, coalesce((select array_agg(row(tt.target_name, tt.target_type)::mgmt_job_target_record
                                                  order by jt.target_list_index) from mgmt_job_target jt join mgmt_targets tt
                                                  on tt.target_guid = jt.target_guid where jt.job_id = ca
                                                 and jt.execution_id = hextoraw('0000000000000000')),
                                               array[row(p_target_name, p_target_type)::mgmt_job_target_record]),
             (select array_agg(row(parameter_name, parameter_type, scalar_value, vector_value)::mgmt_job_param_record)
                from mgmt_job_parameter where job_id = ca and execution_id = hextoraw('0000000000000000')),
             mgmt_job_engine.wall_now(t.timezone_region), t.timezone_region);
      update mgmt_job_exec_summary set triggering_severity = v where execution_id = hextoraw(e);
      insert into mgmt_severity_annotation (severity_guid, annotation_type, user_name, message)
        select v, 'CORRECTIVE_ACTION', job_owner, job_name from mgmt_job where job_id = ca;
    end if;
  end if;
end $$;

-- A corrective action's values of the violation that triggered its execution (the properties its page offers):
-- %severity%, %metric% (its column's label), %metric_value%, %timestamp%, %key_value_<column>% (each of the metric's key
-- columns), %context_value_<column>%, %policy%, %metric_internal_name% and %metric_column_internal_name%; a value of an
-- execution that no violation triggered stays as it is.
create or replace function mgmt_violation.ca_values(p_value text, p_execution bytea) returns text language plpgsql stable as $$
declare
  v text := p_value;
  r record;
  c record;
begin
  select x.target_guid, x.policy_guid, x.key_value, x.collection_timestamp, x.violation_level,
         coalesce(x.value::text, x.string_value) as value, m.metric_name, m.metric_column, m.column_label, m.key_column,
         (select policy_name from mgmt_policies where policy_guid = x.policy_guid) as policy_name into r
    from mgmt_job_exec_summary e join mgmt_violations x on x.violation_guid = e.triggering_severity
    left join mgmt_metrics m on m.metric_guid = x.policy_guid where e.execution_id = p_execution limit 1;
  if v is null or not found then
    return v;
  end if;
  v := replace(replace(replace(replace(replace(replace(replace(v, '%severity%', case r.violation_level when 25 then 'Critical'
         when 20 then 'Warning' when 18 then 'Informational' when 15 then 'Clear' else r.violation_level::text end),
         '%metric%', coalesce(r.column_label, r.metric_column, '')), '%metric_value%', coalesce(r.value, '')),
         '%timestamp%', to_char(r.collection_timestamp, 'DD-Mon-YY HH24:MI')), '%policy%', coalesce(r.policy_name, '')),
         '%metric_internal_name%', coalesce(r.metric_name, '')), '%metric_column_internal_name%', coalesce(r.metric_column, ''));
  -- a key of several columns is stored under its parts' MD5, its parts kept for the target
  for c in select k.col, case when cardinality(a.cols) = 1 then r.key_value else (array[p.key_part1_value, p.key_part2_value,
             p.key_part3_value, p.key_part4_value, p.key_part5_value])[k.i] end as val
             from (select string_to_array(r.key_column, ';') as cols) a, unnest(a.cols) with ordinality k(col, i)
             left join mgmt_metrics_composite_keys p on p.target_guid = r.target_guid and rawtohex(p.composite_key) = r.key_value
            where trim(k.col) <> '' loop
    v := replace(v, '%key_value_' || c.col || '%', coalesce(c.val, ''));
  end loop;
  for c in select column_name as col, coalesce(column_str_value, column_value::text, column_num_value::text) as val
             from mgmt_violation_context where target_guid = r.target_guid and policy_guid = r.policy_guid
              and key_value = r.key_value and collection_timestamp = r.collection_timestamp loop
    v := replace(v, '%context_value_' || c.col || '%', coalesce(c.val, ''));
  end loop;
  return v;
end $$;

-- A severity an agent uploads (MGMT_SEVERITY rows naming their target and metric by GUID, with their key, time, severity
-- and message: the loader's handler of that table, protocol ' ' for every version, registered below, its arguments the
-- columns in their names' order): logged as the repository logs a threshold violation, with the metric's value that the
-- upload brought for that key and time. A target's Response/Status, down (critical) or up again (clear), sets its
-- availability as of that time, as its agent's return does (em_ping.set_status).
create or replace function emd_loader.add_severity(p_collection_timestamp text, p_key_value text, p_message text,
  p_metric_guid text, p_severity_code text, p_target_guid text) returns void language plpgsql as $$
declare
  r record;
begin
  select t.target_guid, t.target_name, t.target_type, m.metric_name, m.metric_column, coalesce(x.value::text, x.string_value) as value
    into r from mgmt_targets t join mgmt_metrics m on m.target_type = t.target_type and m.metric_guid = hextoraw(p_metric_guid)
    left join mgmt_metrics_raw x on x.target_guid = t.target_guid and x.metric_guid = m.metric_guid
     and x.key_value = coalesce(nullif(p_key_value, ''), ' ') and x.collection_timestamp = p_collection_timestamp::timestamp
   where t.target_guid = hextoraw(p_target_guid) limit 1;
  if r.metric_name = 'Response' and r.metric_column = 'Status' and p_severity_code::int in (15, 25) then
    perform em_ping.set_status(r.target_guid, case p_severity_code::int when 15 then 1 else 0 end, p_collection_timestamp::timestamp);
  end if;
  perform mgmt_violation.log_threshold_violation(r.target_type, r.target_name, r.metric_name, r.metric_column, p_key_value,
    p_collection_timestamp::timestamp, p_severity_code::int, null, r.value, p_message, null, null, null, null, null, null, null,
    null, null, null, 1);
end $$;

-- EM_SEC: the key each agent (host and port of its URL) and the server share; none until set.
create table if not exists em_agent_keys (host_name varchar(256), port int);
alter table em_agent_keys add column if not exists port int;
alter table em_agent_keys add column if not exists agent_key varchar(256);
create schema if not exists em_sec;
create or replace function em_sec.set_agent_key(p_host text, p_port int, p_key text) returns void language sql as $$
  delete from em_agent_keys where lower(host_name) = lower(p_host) and port = p_port;
  insert into em_agent_keys values (p_host, p_port, p_key) $$;
create or replace function em_sec.get_agent_key(p_host text, p_port int, out agent_key varchar) language sql stable as
  $$ select agent_key from em_agent_keys where lower(host_name) = lower(p_host) and port = p_port $$;

-- The metric values the agents upload (a loader table: its primary key tells the loader which
-- rows an upload replaces).
create table if not exists mgmt_metrics_raw (target_guid bytea, metric_guid bytea, key_value varchar(256) default ' ',
  collection_timestamp timestamp, value numeric, string_value varchar(4000),
  primary key (target_guid, metric_guid, key_value, collection_timestamp));
alter table mgmt_metrics_raw add column if not exists metric_guid bytea;
alter table mgmt_metrics_raw add column if not exists key_value varchar(256) default ' ';
alter table mgmt_metrics_raw add column if not exists collection_timestamp timestamp;
alter table mgmt_metrics_raw add column if not exists value numeric;
alter table mgmt_metrics_raw add column if not exists string_value varchar(4000);

-- EMD_LOADER: how the loader writes a table: its primary key columns (name, type as the loader
-- names them, position, default), its large text columns, and the procedures registered to handle
-- its rowsets (by protocol version and kind); an upload's begin (the agent's duplicate and deleted
-- targets) and end (each target's newest loaded values; the values of the targets it loaded rolled up again as the pages
-- read them: their hourly and daily averages, mgmt_metrics_1hour and mgmt_metrics_1day, and a web server's page hits,
-- their count and average times by page and day, mgmt_rt_url_1day).
create table if not exists mgmt_loader_handlers (table_name varchar(64), protocol_version varchar(16));
alter table mgmt_loader_handlers add column if not exists protocol_version varchar(16);
alter table mgmt_loader_handlers add column if not exists handler_type int;
alter table mgmt_loader_handlers add column if not exists handler_info varchar(256);
-- An agent uploads the parts of its metrics' keys of several parts (MGMT_METRICS_COMPOSITE_KEYS rows naming their
-- target: the loader's handler of that table, protocol ' ' for every version) as it collects their values: kept
-- once for the target and key.
create or replace function emd_loader.add_composite_key(p_composite_key text, p_key_part1_value text, p_key_part2_value text,
  p_key_part3_value text, p_key_part4_value text, p_key_part5_value text, p_target_name text, p_target_type text)
  returns void language sql as $$
  insert into mgmt_metrics_composite_keys (target_guid, composite_key, key_part1_value, key_part2_value, key_part3_value,
      key_part4_value, key_part5_value)
    select t.target_guid, hextoraw(p_composite_key), nullif(p_key_part1_value, ''), nullif(p_key_part2_value, ''),
        nullif(p_key_part3_value, ''), nullif(p_key_part4_value, ''), nullif(p_key_part5_value, '')
      from mgmt_targets t where t.target_name = p_target_name and t.target_type = p_target_type
       and not exists (select 1 from mgmt_metrics_composite_keys k where k.target_guid = t.target_guid
                         and k.composite_key = hextoraw(p_composite_key)) $$;
insert into mgmt_loader_handlers (table_name, protocol_version, handler_type, handler_info)
  select 'MGMT_METRICS_COMPOSITE_KEYS', ' ', 1, 'EMD_LOADER.ADD_COMPOSITE_KEY'
   where not exists (select 1 from mgmt_loader_handlers where table_name = 'MGMT_METRICS_COMPOSITE_KEYS');
insert into mgmt_loader_handlers (table_name, protocol_version, handler_type, handler_info)
  select 'MGMT_SEVERITY', ' ', 1, 'EMD_LOADER.ADD_SEVERITY'
   where not exists (select 1 from mgmt_loader_handlers where table_name = 'MGMT_SEVERITY');
create table if not exists mgmt_duplicate_targets (target_guid bytea, emd_url varchar(1024));
alter table mgmt_duplicate_targets add column if not exists emd_url varchar(1024);
alter table mgmt_duplicate_targets add column if not exists detection_time timestamp;
alter table mgmt_duplicate_targets add column if not exists resolved_time timestamp;
create table if not exists mgmt_targets_delete (target_guid bytea, emd_url varchar(1024));
alter table mgmt_targets_delete add column if not exists emd_url varchar(1024);
alter table mgmt_targets_delete add column if not exists delete_request_time timestamp;
alter table mgmt_targets_delete add column if not exists delete_complete_time timestamp;
create or replace function emd_loader.loader_type(p_type text) returns text language sql immutable as $$
  select case when p_type = 'bytea' then 'RAW' when p_type like 'timestamp%' or p_type = 'date' then 'DATE'
              when p_type in ('numeric', 'integer', 'bigint', 'smallint', 'double precision', 'real') then 'NUMBER'
              when p_type = 'text' then 'CLOB' else 'VARCHAR2' end $$;
create or replace function emd_loader.get_table_object(p_table text, out p_pk refcursor, out p_lobs refcursor,
  out p_handlers refcursor) language plpgsql as $$
begin
  open p_pk for select upper(c.column_name::text), emd_loader.loader_type(c.data_type::text), k.ordinal_position::int,
      c.column_default::text
    from information_schema.table_constraints tc
    join information_schema.key_column_usage k on k.constraint_name = tc.constraint_name and k.table_schema = tc.table_schema
    join information_schema.columns c on c.table_schema = k.table_schema and c.table_name = k.table_name
     and c.column_name = k.column_name
   where tc.constraint_type = 'PRIMARY KEY' and tc.table_schema = current_schema() and tc.table_name = lower(p_table)
   order by k.ordinal_position;
  open p_lobs for select upper(column_name::text), emd_loader.loader_type(data_type::text) from information_schema.columns
   where table_schema = current_schema() and table_name = lower(p_table) and data_type = 'text';
  open p_handlers for select protocol_version, handler_type, handler_info from mgmt_loader_handlers
   where upper(table_name) = upper(p_table);
end $$;
create or replace function emd_loader.start_upload(p_emd_url text, p_upload_time text, p_preload text, p_postload text,
  out p_dup_targets refcursor, out p_deleted_targets refcursor) language plpgsql as $$
begin
  open p_dup_targets for select rawtohex(target_guid), detection_time, resolved_time from mgmt_duplicate_targets
   where emd_url = p_emd_url;
  open p_deleted_targets for select rawtohex(target_guid), delete_request_time, delete_complete_time
    from mgmt_targets_delete where emd_url = p_emd_url;
end $$;
create or replace function emd_loader.end_upload(p_emd_url text, p_upload_time text, p_raw text[], p_rt_raw text[],
  p_e2e_raw text[]) returns void language plpgsql as $$
declare
  g bytea[] := (select array_agg(hextoraw(p_raw[i][1])) from generate_subscripts(p_raw, 1) i);
  w bytea[] := (select array_agg(hextoraw(p_rt_raw[i][1])) from generate_subscripts(p_rt_raw, 1) i);
begin
  update mgmt_targets t set last_load_time = greatest(t.last_load_time, u.ts)
    from (select hextoraw(p_raw[i][1]) as guid, max(p_raw[i][2]::timestamp) as ts
            from generate_subscripts(p_raw, 1) i group by 1) u
   where t.target_guid = u.guid;
  delete from mgmt_metrics_1hour h using mgmt_metrics_raw r where h.target_guid = any(g) and r.target_guid = h.target_guid
     and r.metric_guid = h.metric_guid and r.key_value = h.key_value and date_trunc('hour', r.collection_timestamp) = h.rollup_timestamp;
  insert into mgmt_metrics_1hour (target_guid, metric_guid, key_value, rollup_timestamp, sample_count, value_average, value_minimum,
      value_maximum)
    select target_guid, metric_guid, key_value, date_trunc('hour', collection_timestamp), count(value), avg(value), min(value), max(value)
      from mgmt_metrics_raw where target_guid = any(g) group by 1, 2, 3, 4 having count(value) > 0;
  delete from mgmt_metrics_1day d using mgmt_metrics_raw r where d.target_guid = any(g) and r.target_guid = d.target_guid
     and r.metric_guid = d.metric_guid and r.key_value = d.key_value and date_trunc('day', r.collection_timestamp) = d.rollup_timestamp;
  insert into mgmt_metrics_1day (target_guid, metric_guid, key_value, rollup_timestamp, sample_count, value_average, value_minimum,
      value_maximum)
    select target_guid, metric_guid, key_value, date_trunc('day', collection_timestamp), count(value), avg(value), min(value), max(value)
      from mgmt_metrics_raw where target_guid = any(g) group by 1, 2, 3, 4 having count(value) > 0;
  delete from mgmt_rt_url_1day d using mgmt_rt_metrics_raw r where d.target_guid = any(w) and r.target_guid = d.target_guid
     and r.url_filename = d.url_filename and date_trunc('day', r.collection_timestamp) = d.rollup_timestamp;
  insert into mgmt_rt_url_1day (target_guid, url_filename, rollup_timestamp, hits, response_time_average, server_time_average)
    select target_guid, url_filename, date_trunc('day', collection_timestamp), count(*), avg(elapsed_time), avg(server_latency)
      from mgmt_rt_metrics_raw where target_guid = any(w) group by 1, 2, 3;
end $$;

-- EMD_LOADER: an agent's targets rowset (its rows inserted into mgmt_targets, or updated) from its start (the
-- repository's time) to its end: the agent's duplicate targets resolved since, those it still has, and the
-- targets another agent masters (of those duplicates), whose properties the loader skips. A metadata set (a
-- target type's metric definitions of a metadata version, of a platform for hosts) is loaded once. At the rowset's
-- end the agent's targets stored without their type's display name are given it, and those stored without a time zone
-- their agent's (its own target's, at its URL; the agent's own, where its upload gave none, the repository's).
create or replace function emd_loader.start_mgmt_targets_rowset(out p_start timestamp) language sql as
  $$ select date_trunc('second', clock_timestamp())::timestamp $$;
create or replace function emd_loader.end_mgmt_targets_rowset(p_emd_url text, p_start text, p_upload_time text,
  out p_resolved refcursor, out p_duplicates refcursor, out p_standby refcursor) language plpgsql as $$
begin
  update mgmt_targets t set type_display_name = tt.type_display_name from mgmt_target_types tt
   where t.emd_url = p_emd_url and t.type_display_name is null and tt.target_type = t.target_type;
  update mgmt_targets t set timezone_region = coalesce((select a.timezone_region from mgmt_targets a where a.emd_url = p_emd_url
      and a.target_type = 'oracle_emd' and a.timezone_region is not null limit 1), current_setting('TimeZone'))
   where t.emd_url = p_emd_url and t.timezone_region is null;
  open p_resolved for select t.target_name, t.target_type from mgmt_duplicate_targets d join mgmt_targets t
    on t.target_guid = d.target_guid where d.emd_url = p_emd_url and d.resolved_time >= p_start::timestamp;
  open p_duplicates for select rawtohex(target_guid), detection_time, resolved_time from mgmt_duplicate_targets
   where emd_url = p_emd_url;
  open p_standby for select rawtohex(d.target_guid) from mgmt_duplicate_targets d join mgmt_targets t
    on t.target_guid = d.target_guid where d.emd_url = p_emd_url and t.emd_url <> p_emd_url;
end $$;
-- An agent's new URL (its upload's MGMT_CHANGE_AGENT_URL row, its last URL and the new one, kept as loaded): at the
-- row's end its targets, its heartbeats, the deletions it is to confirm and its duplicates are at the new URL.
create table if not exists mgmt_change_agent_url (last_emd_url varchar(1024), emd_url varchar(1024));
create or replace function emd_loader.end_change_agent_url(p_old text, p_new text) returns void language plpgsql as $$
begin
  update mgmt_targets set emd_url = p_new where emd_url = p_old;
  update mgmt_emd_ping set emd_url = p_new where emd_url = p_old and not exists (select 1 from mgmt_emd_ping where emd_url = p_new);
  delete from mgmt_emd_ping where emd_url = p_old;
  update mgmt_targets_delete set emd_url = p_new where emd_url = p_old;
  update mgmt_duplicate_targets set emd_url = p_new where emd_url = p_old;
  update mgmt_duplicate_targets set duplicate_emd_url = p_new where duplicate_emd_url = p_old;
end $$;
-- An upload's callbacks (a configuration collection's, CONFIG="TRUE", or those it names, PRELOAD_PROC and POSTLOAD_PROC;
-- one the repository does not have: ORA-20233): before its rows the pre-load callback is given the upload's pairs
-- (TARGET_GUID, COLLECTION_NAME, COLLECTION_TIMESTAMP, EMD_URL, VERSION, CONFIG_METADATA_VERSION, each a name and a
-- value) and gives back those the rows of its configuration rowsets get (a column and its value each); at its end the
-- post-load callback is given both.
do $$
begin
  if to_regtype('smp_emd_nvpair') is null then
    create type smp_emd_nvpair as (name varchar(256), value varchar(4000));
  end if;
end $$;
create or replace function emd_loader.callback(p_proc text) returns text language plpgsql stable as $$
declare
  f text := (select format('%I.%I', n.nspname, p.proname) from pg_proc p join pg_namespace n on n.oid = p.pronamespace
              where n.nspname || '.' || p.proname = lower(p_proc) limit 1);
begin
  if f is null then
    raise exception 'ORA-20233: Invalid load callback %', p_proc;
  end if;
  return f;
end $$;
create or replace function emd_loader.execute_pre_load_callback(p_proc text, p_values text[], out p_results smp_emd_nvpair[])
  language plpgsql as $$
begin
  execute format('select %s($1)', emd_loader.callback(p_proc)) into p_results using p_values;
end $$;
create or replace function emd_loader.execute_post_load_callback(p_proc text, p_values text[], p_results text[]) returns void
  language plpgsql as $$
begin
  execute format('select %s($1, $2)', emd_loader.callback(p_proc)) using p_values, p_results;
end $$;
alter table mgmt_metrics add column if not exists keys_from_mult_colls int default 0;
create or replace function emd_loader.get_loaded_metadata_sets(out p_sets refcursor) language plpgsql as $$
begin
  open p_sets for select distinct target_type, type_meta_ver, 'MGMT_METRICS' from mgmt_metrics;
end $$;
create or replace function emd_loader.check_metadata_sets(p_target_type text, p_type_meta_ver text, p_table_name text,
  out p_metadata_cnt int) language sql stable as $$
  select count(*)::int from mgmt_metrics where upper(p_table_name) = 'MGMT_METRICS' and type_meta_ver = p_type_meta_ver
     and p_target_type in (target_type, target_type || '_' || category_prop_1) $$;

-- MGMT_BLACKOUT_ENGINE: the blackout windows of a target (start, end: null while it lasts,
-- status), read by the loader to drop what an agent collected during one.
create table if not exists mgmt_blackout_windows (blackout_guid bytea, target_guid bytea);
alter table mgmt_blackout_windows add column if not exists target_guid bytea;
alter table mgmt_blackout_windows add column if not exists start_time timestamp;
alter table mgmt_blackout_windows add column if not exists end_time timestamp;
alter table mgmt_blackout_windows add column if not exists status int;
create schema if not exists mgmt_blackout_engine;
create or replace function mgmt_blackout_engine.get_blackout_windows(p_target_guid text, out p_windows refcursor,
  out p_query_time timestamp) language plpgsql as $$
begin
  p_query_time := date_trunc('second', clock_timestamp());
  open p_windows for select rawtohex(blackout_guid), start_time, end_time, status from mgmt_blackout_windows
   where target_guid = hextoraw(p_target_guid) order by start_time;
end $$;
-- A blackout that its agent has stopped (at the agent's time, or now when the agent's time is not known): stopped,
-- its last end and its open windows ended then.
create or replace function mgmt_blackout_engine.stop_agent_side_blackout(p_blackout_guid text, p_time timestamp) returns void
  language sql as $$
  update mgmt_blackouts set blackout_status = 10 where blackout_guid = hextoraw(p_blackout_guid);
  update mgmt_blackout_schedule set last_end_time = coalesce(p_time, now()) where blackout_guid = hextoraw(p_blackout_guid);
  update mgmt_blackout_windows set end_time = coalesce(p_time, now())
   where blackout_guid = hextoraw(p_blackout_guid) and end_time is null $$;

-- A blackout reaches its targets' agents through the job system: at its start (and at its end, unless it lasts
-- indefinitely, or when it is stopped) an execution for each agent of its targets of its StartBlackout (StopBlackout)
-- job, whose command (startBlackout, stopBlackout) tells the agent and then reports here. The start's time and zone
-- are its schedule's (a one-time blackout's); p_stop_now: its stop now, its stop still to come left out.
create or replace function mgmt_blackout_engine.submit_jobs(p_guid bytea, p_stop_now boolean default false) returns void
  language plpgsql as $$
declare
  s record;
  kind text;
  j bytea;
  due timestamp;
  u text;
begin
  select b.blackout_name, b.created_by, sc.* into s from mgmt_blackouts b join mgmt_blackout_schedule sc using (blackout_guid)
   where b.blackout_guid = p_guid and sc.frequency_code = 1;
  if not found then
    return;
  end if;
  s.timezone_region := coalesce(s.timezone_region, case when s.timezone_offset < 0 then '-' else '+' end
    || lpad((abs(s.timezone_offset) / 60)::text, 2, '0') || ':' || lpad((abs(s.timezone_offset) % 60)::text, 2, '0'));
  foreach kind in array case when p_stop_now then array['Stop'] else array['Start', 'Stop'] end loop
    due := case when p_stop_now then mgmt_job_engine.wall_now(s.timezone_region) when kind = 'Start' then s.start_time
                when s.duration_source = 1 then s.end_time when s.duration_source = 2 then s.start_time + s.duration * interval '1 minute' end;
    continue when due is null;
    j := (select job_id from mgmt_job where job_name = 'BLACKOUT_' || upper(kind) || '_' || rawtohex(p_guid));
    if j is null then
      insert into mgmt_job (job_name, job_owner, job_type, job_description, system_job)
        values ('BLACKOUT_' || upper(kind) || '_' || rawtohex(p_guid), coalesce(s.created_by, 'SYSMAN'), kind || 'Blackout',
                kind || ' blackout ' || s.blackout_name, 1) returning job_id into j;
    end if;
    for u in select distinct t.emd_url from mgmt_blackout_flat_targets f join mgmt_targets t on t.target_guid = f.target_guid
              where f.blackout_guid = p_guid and t.emd_url is not null loop
      perform mgmt_jobs.add_executions(j, null, array[row('blackoutGuid', 1, rawtohex(p_guid), null),
                                                      row('emdUrl', 1, u, null)]::mgmt_job_param_record[], due, s.timezone_region);
    end loop;
  end loop;
end $$;
-- The blackout's jobs' executions still to come (of its stop alone: p_stop), dropped.
create or replace function mgmt_blackout_engine.remove_jobs(p_guid bytea, p_stop_only boolean default false) returns void
  language plpgsql as $$
begin
  perform mgmt_jobs.remove_executions(array(select e.execution_id from mgmt_job_exec_summary e join mgmt_job j on j.job_id = e.job_id
    where e.status = 1 and j.job_name in ('BLACKOUT_STOP_' || rawtohex(p_guid), case when not p_stop_only then 'BLACKOUT_START_' || rawtohex(p_guid) end)));
end $$;
-- What the start command sends an agent: the blackout's name, its start and end (none: indefinite) in this machine's
-- time, and its targets on that agent; an unknown blackout is no data (ORA-01403).
create or replace function mgmt_blackout_engine.get_blackout_details(p_guid text, p_emd_url text, out p_blackout refcursor,
  out p_start timestamp, out p_end timestamp, out p_targets refcursor) language plpgsql as $$
declare
  s record;
begin
  select b.blackout_name, sc.* into s from mgmt_blackouts b join mgmt_blackout_schedule sc using (blackout_guid)
   where b.blackout_guid = hextoraw(p_guid);
  if not found then
    raise exception 'ORA-01403: no data found';
  end if;
  open p_blackout for select s.blackout_name;
  p_start := ((s.start_time - s.timezone_offset * interval '1 minute') at time zone 'UTC')::timestamp;
  p_end := ((case s.duration_source when 1 then s.end_time when 2 then s.start_time + s.duration * interval '1 minute' end
            - s.timezone_offset * interval '1 minute') at time zone 'UTC')::timestamp;
  open p_targets for select t.target_name, t.target_type from mgmt_blackout_flat_targets f
    join mgmt_targets t on t.target_guid = f.target_guid where f.blackout_guid = hextoraw(p_guid) and t.emd_url = p_emd_url;
end $$;
create or replace function mgmt_blackout_engine.log_error(p_code int, p_message text) returns void language sql as $$
  insert into mgmt_system_error_log (module_name, error_code, error_msg) values ('BLACKOUT', p_code, p_message) $$;
-- A target's status out of blackout: its last Response/Status (1 up, 0 down), else up.
create or replace function mgmt_blackout_engine.unblacked_status(p_target bytea) returns int language sql stable as $$
  select coalesce((select c.value::int from mgmt_current_metrics c join mgmt_metrics m on m.metric_guid = c.metric_guid
                    where c.target_guid = p_target and m.metric_name = 'Response' and m.metric_column = 'Status' limit 1), 1) $$;
-- The start command's report for an agent (state 2 started, 1 failed, with its error): each of the blackout's targets
-- on that agent keeps it; started, they are in blackout (status 5, a window from now on, which the loader reads).
create or replace function mgmt_blackout_engine.update_start_job_status(p_guid text, p_emd_url text, p_state int, p_error text)
  returns void language plpgsql as $$
declare
  g bytea[] := array(select f.target_guid from mgmt_blackout_flat_targets f join mgmt_targets t on t.target_guid = f.target_guid
                      where f.blackout_guid = hextoraw(p_guid) and t.emd_url = p_emd_url);
begin
  update mgmt_blackout_flat_targets set job_status = p_state, error_message = p_error
   where blackout_guid = hextoraw(p_guid) and target_guid = any(g);
  if p_state = 2 then
    insert into mgmt_blackout_windows (blackout_guid, target_guid, start_time, status)
      select hextoraw(p_guid), x, date_trunc('second', clock_timestamp()), 4 from unnest(g) x
       where not exists (select 1 from mgmt_blackout_windows w where w.blackout_guid = hextoraw(p_guid) and w.target_guid = x
                           and w.end_time is null);
    update mgmt_targets set current_status = 5 where target_guid = any(g);
    update mgmt_current_availability set current_status = 5, start_collection_timestamp = date_trunc('second', clock_timestamp())
     where target_guid = any(g);
  end if;
end $$;
-- The stop command's report for an agent (state 5 stopped, 4 failed, with its error; the agent's time): stopped, the
-- blackout's targets on that agent leave it then (their windows end, their status their own again unless another
-- blackout holds them), and once none is left the blackout is over (ended, unless it was stopped), at its last end.
create or replace function mgmt_blackout_engine.process_stop_blackout(p_guid text, p_emd_url text, p_state int, p_error text,
  p_stop_at timestamp) returns void language plpgsql as $$
declare
  g bytea[] := array(select f.target_guid from mgmt_blackout_flat_targets f join mgmt_targets t on t.target_guid = f.target_guid
                      where f.blackout_guid = hextoraw(p_guid) and t.emd_url = p_emd_url);
  ts timestamp := coalesce(p_stop_at, date_trunc('second', clock_timestamp()));
begin
  update mgmt_blackout_flat_targets set job_status = p_state, error_message = p_error
   where blackout_guid = hextoraw(p_guid) and target_guid = any(g);
  if p_state = 5 then
    update mgmt_blackout_windows set end_time = ts, status = 11
     where blackout_guid = hextoraw(p_guid) and target_guid = any(g) and end_time is null;
    update mgmt_targets t set current_status = mgmt_blackout_engine.unblacked_status(t.target_guid)
     where t.target_guid = any(g) and not exists (select 1 from mgmt_blackout_windows w where w.target_guid = t.target_guid
                                                     and w.end_time is null);
    update mgmt_current_availability a set current_status = t.current_status, start_collection_timestamp = ts
      from mgmt_targets t where t.target_guid = a.target_guid and a.target_guid = any(g) and t.current_status <> 5;
    if not exists (select 1 from mgmt_blackout_flat_targets f join mgmt_targets t on t.target_guid = f.target_guid
                    where f.blackout_guid = hextoraw(p_guid) and t.emd_url is not null and f.job_status <> 5) then
      update mgmt_blackouts set blackout_status = case when blackout_status = 10 then 10 else 11 end
       where blackout_guid = hextoraw(p_guid);
      update mgmt_blackout_schedule set last_end_time = coalesce(last_end_time, ts) where blackout_guid = hextoraw(p_guid);
    end if;
  end if;
end $$;
-- The loader's end of a target's blackouts (BlackoutWindowGraph), a value collected after windows that ended and were
-- not ended on the target (a blackout its agent stopped, stop_agent_side_blackout): those windows ended (11), and the
-- target, in no window still open, has its own status again as of its last window's end.
create or replace function mgmt_blackout_engine.end_blackouts_on_target(p_target_guid text, p_time timestamp) returns void
  language plpgsql as $$
declare
  g bytea := hextoraw(p_target_guid);
  ts timestamp;
begin
  update mgmt_blackout_windows set status = 11 where target_guid = g and end_time <= p_time and status not in (10, 11);
  if not exists (select 1 from mgmt_blackout_windows w where w.target_guid = g and w.end_time is null) then
    ts := (select max(end_time) from mgmt_blackout_windows where target_guid = g and end_time <= p_time);
    update mgmt_targets set current_status = mgmt_blackout_engine.unblacked_status(g) where target_guid = g and current_status = 5;
    update mgmt_current_availability a set current_status = t.current_status, start_collection_timestamp = ts
      from mgmt_targets t where t.target_guid = a.target_guid and a.target_guid = g and a.current_status = 5;
  end if;
end $$;

-- The newest value of each target's metric and key, kept by the loader as values arrive; string
-- values also keep their history.
create table if not exists mgmt_current_metrics (target_guid bytea, metric_guid bytea, key_value varchar(256));
alter table mgmt_current_metrics add column if not exists metric_guid bytea;
alter table mgmt_current_metrics add column if not exists key_value varchar(256);
alter table mgmt_current_metrics add column if not exists collection_timestamp timestamp;
alter table mgmt_current_metrics add column if not exists value numeric;
alter table mgmt_current_metrics add column if not exists string_value varchar(4000);
create table if not exists mgmt_string_metric_history (target_guid bytea, metric_guid bytea, key_value varchar(256));
alter table mgmt_string_metric_history add column if not exists metric_guid bytea;
alter table mgmt_string_metric_history add column if not exists key_value varchar(256);
alter table mgmt_string_metric_history add column if not exists collection_timestamp timestamp;
alter table mgmt_string_metric_history add column if not exists string_value varchar(4000);
create or replace function emd_loader.update_current_metrics(p_targets text[], p_metrics text[], p_keys text[],
  p_times text[], p_values text[], p_string_values text[]) returns void language plpgsql as $$
begin
  for i in 1 .. coalesce(array_length(p_targets, 1), 0) loop
    delete from mgmt_current_metrics where target_guid = hextoraw(p_targets[i]) and metric_guid = hextoraw(p_metrics[i])
       and key_value = coalesce(p_keys[i], ' ') and collection_timestamp <= p_times[i]::timestamp;
    insert into mgmt_current_metrics (target_guid, metric_guid, key_value, collection_timestamp, value, string_value)
      select hextoraw(p_targets[i]), hextoraw(p_metrics[i]), coalesce(p_keys[i], ' '), p_times[i]::timestamp,
             p_values[i]::numeric, p_string_values[i]
       where not exists (select 1 from mgmt_current_metrics where target_guid = hextoraw(p_targets[i])
                           and metric_guid = hextoraw(p_metrics[i]) and key_value = coalesce(p_keys[i], ' '));
  end loop;
end $$;
create or replace function emd_loader.update_string_metrics_history(p_targets text[], p_metrics text[], p_keys text[],
  p_times text[], p_string_values text[]) returns void language sql as $$
  insert into mgmt_string_metric_history select hextoraw(p_targets[i]), hextoraw(p_metrics[i]), coalesce(p_keys[i], ' '),
    p_times[i]::timestamp, p_string_values[i] from generate_subscripts(p_targets, 1) i $$;
-- One load at a time for an agent and kind of load: a lock of the session, waited for up to the
-- timeout (ORA-20621 when it stays busy); its handle names it. Releasing answers 0, or 1 when the
-- session did not hold it.
create or replace function emd_loader.obtain_lock_for_emd_url(p_emd_url text, p_timeout_secs int, p_load_type text,
  out p_lock_handle text) language plpgsql as $$
declare
  k bigint := hashtextextended(coalesce(p_emd_url, '') || '/' || coalesce(p_load_type, ''), 0);
  deadline timestamp := clock_timestamp() + make_interval(secs => greatest(p_timeout_secs, 0));
begin
  while not pg_try_advisory_lock(k) loop
    if clock_timestamp() >= deadline then
      raise exception 'ORA-20621: Load of % (%) is busy', p_emd_url, p_load_type;
    end if;
    perform pg_sleep(0.1);
  end loop;
  p_lock_handle := k::text;
end $$;
create or replace function emd_loader.release_lock_for_emd_url(p_lock_handle text, p_emd_url text, p_load_type text,
  p_clean_load boolean, out p_lock_released numeric) language sql as
  $$ select case when pg_advisory_unlock(p_lock_handle::bigint) then 0 else 1 end::numeric $$;

-- EMD_NOTIFICATION: the rules and notification methods (the tables the console's notification
-- pages keep: rules on targets (% all of the rule's type) and metric severities, their notifyees: a user's e-mail
-- addresses or a method of the methods profile). A new violation that a rule covers is queued, once for each
-- device, on the queue of the device's kind: 1 e-mail and 5 short e-mail on EMAIL1 (an address only while on duty in
-- its owner's notification schedule), 2 OS command on OSCMD1, 3 SNMP trap on SNMP1, 4 PL/SQL on PLSQL1, 9 Java on JAVA1.
create table if not exists mgmt_notify_devices (device_name varchar(128), profile_name varchar(256));
alter table mgmt_notify_devices add column if not exists profile_name varchar(256);
alter table mgmt_notify_devices add column if not exists type int default 1;
alter table mgmt_notify_devices add column if not exists email_address varchar(512);
alter table mgmt_notify_devices add column if not exists status int default 0;
alter table mgmt_notify_devices add column if not exists program varchar(512);
alter table mgmt_notify_devices add column if not exists snmp_host varchar(256);
alter table mgmt_notify_devices add column if not exists snmp_port int;
alter table mgmt_notify_devices add column if not exists snmp_community varchar(64);
alter table mgmt_notify_devices add column if not exists contact_timestamp timestamp;
alter table mgmt_notify_devices add column if not exists status_message varchar(512);
create table if not exists mgmt_notify_device_params (device_name varchar(128), profile_name varchar(256));
alter table mgmt_notify_device_params add column if not exists profile_name varchar(256);
alter table mgmt_notify_device_params add column if not exists parameter varchar(256);
alter table mgmt_notify_device_params add column if not exists position int;
create table if not exists mgmt_notify_email_gateway (mail_host varchar(256) primary key);
alter table mgmt_notify_email_gateway add column if not exists smtp_port int default 25;
alter table mgmt_notify_email_gateway add column if not exists smtp_user varchar(256);
alter table mgmt_notify_email_gateway add column if not exists smtp_pwd varchar(256);
alter table mgmt_notify_email_gateway add column if not exists email_address varchar(256);
alter table mgmt_notify_email_gateway add column if not exists email_name varchar(256);
alter table mgmt_notify_email_gateway add column if not exists precedence int default 1;
create table if not exists mgmt_notify_rules (rule_name varchar(132), owner varchar(256));
alter table mgmt_notify_rules add column if not exists owner varchar(256);
alter table mgmt_notify_rules add column if not exists target_type varchar(64);
create table if not exists mgmt_notify_rule_targets (rule_name varchar(132), owner varchar(256));
alter table mgmt_notify_rule_targets add column if not exists owner varchar(256);
alter table mgmt_notify_rule_targets add column if not exists target_name varchar(256);
alter table mgmt_notify_rule_targets add column if not exists target_type varchar(64);
create table if not exists mgmt_notify_rule_metrics (rule_name varchar(132), owner varchar(256));
alter table mgmt_notify_rule_metrics add column if not exists owner varchar(256);
alter table mgmt_notify_rule_metrics add column if not exists metric_name varchar(64);
alter table mgmt_notify_rule_metrics add column if not exists metric_column varchar(64);
alter table mgmt_notify_rule_metrics add column if not exists key_value varchar(256) default ' ';
alter table mgmt_notify_rule_metrics add column if not exists want_critical_alerts int default 0;
alter table mgmt_notify_rule_metrics add column if not exists want_warnings int default 0;
alter table mgmt_notify_rule_metrics add column if not exists want_clears int default 0;
create table if not exists mgmt_notify_notifyees (rule_name varchar(132), owner varchar(256));
alter table mgmt_notify_notifyees add column if not exists owner varchar(256);
alter table mgmt_notify_notifyees add column if not exists device_name varchar(128);
alter table mgmt_notify_notifyees add column if not exists profile_name varchar(256);
-- What was delivered (or not), retries waiting, and how long deliveries took.
create table if not exists mgmt_notification_log (source_obj_guid bytea);
alter table mgmt_notification_log add column if not exists source_obj_guid bytea;
alter table mgmt_notification_log add column if not exists source_obj_type int;
alter table mgmt_notification_log add column if not exists delivered varchar(1);
alter table mgmt_notification_log add column if not exists message varchar(4000);
alter table mgmt_notification_log add column if not exists timezone_region varchar(64);
alter table mgmt_notification_log add column if not exists timestamp timestamp default date_trunc('second', clock_timestamp());
create table if not exists mgmt_notify_requeue (source_guid bytea, source_type int, device_name varchar(128));
alter table mgmt_notify_requeue add column if not exists source_type int;
alter table mgmt_notify_requeue add column if not exists device_name varchar(128);
alter table mgmt_notify_requeue add column if not exists device_owner varchar(256);
alter table mgmt_notify_requeue add column if not exists device_type int;
alter table mgmt_notify_requeue add column if not exists rule_name varchar(132);
alter table mgmt_notify_requeue add column if not exists rule_owner varchar(256);
alter table mgmt_notify_requeue add column if not exists notification_type int;
alter table mgmt_notify_requeue add column if not exists num_requeues int default 0;
alter table mgmt_notify_requeue add column if not exists last_error varchar(4000);
create table if not exists mgmt_notify_delivery_times (occurred timestamp, logged timestamp, delivered timestamp);
alter table mgmt_notify_delivery_times add column if not exists logged timestamp;
alter table mgmt_notify_delivery_times add column if not exists delivered timestamp;
alter table mgmt_notify_delivery_times add column if not exists device_type int;
do $$ begin
  if not exists (select 1 from pg_type where typname = 'mgmt_notify_column') then
    create type mgmt_notify_column as (label varchar(256), nlsid varchar(256), value varchar(4000));
  end if;
end $$;
create or replace function emd_notification.queue_name(p_device_type int) returns text language sql immutable as $$
  select case p_device_type when 1 then 'EMAIL1' when 5 then 'EMAIL1' when 2 then 'OSCMD1' when 3 then 'SNMP1'
              when 4 then 'PLSQL1' when 9 then 'JAVA1' end $$;
-- Whether an e-mail address is on duty at a time (given in a time zone) in its owner's notification schedule: from the
-- schedule's start on, the hour of the time in the schedule's time zone, counted from the Monday of its start's week
-- through its weeks over and over, is Y in the address's row; and it is on none of the days its notifications are
-- suspended (disable_start through disable_end).
create or replace function emd_notification.on_duty(p_owner text, p_device text, p_time timestamp, p_time_zone text)
  returns boolean language sql stable as $$
  select exists (select 1 from mgmt_notify_schedules s
      join mgmt_notify_dev_schedules d on d.schedule_owner = s.schedule_owner and d.schedule_name = s.schedule_name
      cross join lateral (select (p_time at time zone coalesce(p_time_zone, current_setting('TimeZone')))
                                   at time zone coalesce(s.timezone_region, current_setting('TimeZone')) as t) l
     where s.schedule_owner = p_owner and d.device_name = p_device and l.t >= date_trunc('day', s.start_date)
       and substr(d.schedule, floor(extract(epoch from l.t - date_trunc('week', s.start_date)) / 3600)::int
                              % (s.num_weeks * 168) + 1, 1) = 'Y'
       and not coalesce(date_trunc('day', l.t) between date_trunc('day', s.disable_start) and date_trunc('day', s.disable_end), false)) $$;
-- A violation's notifications (source type 1, the alert; 9, the alert with its root cause analysis) to the devices of the
-- rules that cover it.
create or replace function emd_notification.queue_violation(v mgmt_violations, p_source_type int) returns void language sql as $$
  insert into mgmt_notify_qtable (q_name, user_data)
    select distinct emd_notification.queue_name(d.type),
           row(1, 0, p_source_type, v.violation_guid, case when d.type in (1, 5) then coalesce(d.email_address, d.device_name)
               else d.device_name end, d.profile_name, d.type, r.rule_name, r.owner,
               emd_notification.queue_name(d.type), 0)::mgmt_notify_notification
      from mgmt_targets t
      join mgmt_metrics m on m.metric_guid = v.policy_guid and m.target_type = t.target_type
      join mgmt_notify_rules r on r.target_type is null or r.target_type = t.target_type
      join mgmt_notify_rule_metrics rm on rm.rule_name = r.rule_name and rm.owner = r.owner
       and rm.metric_name = m.metric_name and rm.metric_column = m.metric_column
       and (rm.key_value in (' ', '%') or rm.key_value = v.key_value)
       and (v.violation_level = 25 and rm.want_critical_alerts = 1 or v.violation_level = 20 and rm.want_warnings = 1
            or v.violation_level = 15 and rm.want_clears = 1
            -- the rule's availability states (its Response/Status row): Down the target's alert, Up its clear
            or m.metric_name = 'Response' and m.metric_column = 'Status'
               and (v.violation_level = 25 and r.want_target_down = 1 or v.violation_level = 15 and r.want_target_up = 1))
      join mgmt_notify_notifyees n on n.rule_name = r.rule_name and n.owner = r.owner
      join mgmt_notify_devices d on d.profile_name = n.profile_name
       and (n.device_name is null and d.type in (1, 5) or d.device_name = n.device_name)
     where t.target_guid = v.target_guid
       and (not exists (select 1 from mgmt_notify_rule_targets rt where rt.rule_name = r.rule_name and rt.owner = r.owner)
            or exists (select 1 from mgmt_notify_rule_targets rt where rt.rule_name = r.rule_name and rt.owner = r.owner
                         and rt.target_name in ('%', t.target_name) and rt.target_type = t.target_type))
       and (d.type not in (1, 5) or emd_notification.on_duty(d.profile_name, d.device_name, v.collection_timestamp, t.timezone_region))
       and emd_notification.queue_name(d.type) is not null $$;
-- Root cause analysis tasks on the RCA queue: a service's (its GUID as the rule owner) for a severity (source type 6, 7 a
-- retry) or an event (8), run as the mode says (RCA_NORMAL, RCA_IMMEDIATE, RCA_CLEAR_CACHE); an update (a retry of the
-- severity's analysis) after a delay in seconds, so that a cause that changes makes a new run.
create or replace function emd_notification.queue_rca_task(p_target bytea, p_source bytea, p_source_type int, p_mode text,
  p_delay int default 0) returns void language sql as $$
  insert into mgmt_notify_qtable (q_name, enq_time, user_data)
    values ('RCA1', clock_timestamp() + make_interval(secs => greatest(coalesce(p_delay, 0), 0)),
            row(1, 0, p_source_type, p_source, 'RCA1', null, 0, p_mode, rawtohex(p_target), 'RCA1', 0)::mgmt_notify_notification) $$;
create or replace function emd_notification.queue_rca_update(p_target bytea, p_violation bytea, p_event bytea, p_delay int)
  returns void language sql as $$ select emd_notification.queue_rca_task(p_target, p_violation, 7, 'RCA_NORMAL', p_delay) $$;
-- A severity's analysis done: its notification status (3 causes found, 4 none) and its notifications with the analysis.
create or replace function emd_notification.update_and_enqueue_rca_sev(violation_guid_in bytea, notif_status_in int)
  returns void language sql as $$
  update mgmt_violations set notification_status = notif_status_in where violation_guid = violation_guid_in;
  select emd_notification.queue_violation(v, 9) from mgmt_violations v where v.violation_guid = violation_guid_in $$;
create or replace function emd_notification.queue_metric_notifications() returns trigger language plpgsql as $$
begin
  perform emd_notification.queue_violation(new, 1);
  -- a service's availability alert (Response/Status) where its root cause analysis is automatic: the analysis queued
  if new.violation_level <> 15 and exists (select 1 from mgmt_targets t join mgmt_metrics m on m.target_type = t.target_type
       and m.metric_guid = new.policy_guid and m.metric_name = 'Response' and m.metric_column = 'Status'
      where t.target_guid = new.target_guid and mgmt_service.implements_service_interface(t.target_type) = 1)
     and coalesce((select interactive_rca from mgmt_rca_target_props where target_guid = new.target_guid), 0) = 0 then
    perform emd_notification.queue_rca_task(new.target_guid, new.violation_guid, 6, 'RCA_NORMAL');
  end if;
  -- an alert (not a clear) mailed for a rule that repeats its notifications, while repeats are on: mailed again as a
  -- repeat (4, its count) every REPEAT_FREQUENCY minutes, REPEAT_COUNT times, until the alert ends
  insert into mgmt_notify_qtable (q_name, enq_time, user_data)
    select q.q_name, clock_timestamp() + n * make_interval(mins => s.p_frequency),
           row(4, 0, 1, new.violation_guid, (q.user_data).device_name, (q.user_data).device_owner, (q.user_data).device_type,
               (q.user_data).rule_name, (q.user_data).rule_owner, q.q_name, n)::mgmt_notify_notification
      from mgmt_notify_qtable q
      join mgmt_notify_rules r on r.rule_name = (q.user_data).rule_name and r.owner = (q.user_data).rule_owner and r.repeat_enabled = 1
      cross join mgmt_notification.get_global_repeat_settings() s
      cross join generate_series(1, s.p_count) n
     where (q.user_data).source_guid = new.violation_guid and (q.user_data).notification_type = 1 and (q.user_data).device_type in (1, 5)
       and new.violation_level <> 15 and s.p_enabled = 1;
  return null;
end $$;
drop trigger if exists mgmt_violations_notify on mgmt_violations;
create trigger mgmt_violations_notify after insert on mgmt_violations for each row
  when (new.notification_status is distinct from 2) execute function emd_notification.queue_metric_notifications();
-- A violation as the notification formats it: target name, type, display name, type display name,
-- time zone (the repository's where the target has none), host, metric name, column, their NLS ids, description, severity, message, its NLS id and
-- parameters, value, target uptime (seconds); its collection and load times; its key columns (label,
-- NLS id, value) and context (none).
create or replace function emd_notification.get_violation_details(p_guid bytea, p_language text, p_country text,
  out p_details text[], out p_collection_ts timestamp, out p_load_ts timestamp, out p_keys mgmt_notify_column[],
  out p_context mgmt_notify_column[]) language plpgsql as $$
declare
  d record;
begin
  select t.target_name, t.target_type, coalesce(t.display_name, t.target_name) as display_name, tt.type_display_name,
         coalesce(t.timezone_region, current_setting('TimeZone')) as timezone_region, t.host_name, m.metric_name, m.metric_column, m.key_column, v.violation_level, v.message,
         coalesce(v.value::text, v.string_value) as value, v.key_value, v.collection_timestamp, v.load_timestamp
    into d from mgmt_violations v join mgmt_targets t on t.target_guid = v.target_guid
    left join mgmt_target_types tt on tt.target_type = t.target_type
    left join mgmt_metrics m on m.metric_guid = v.policy_guid and m.target_type = t.target_type
   where v.violation_guid = p_guid limit 1;
  if d.target_name is null then
    return;
  end if;
  p_details := array[d.target_name, d.target_type, d.display_name, d.type_display_name, d.timezone_region, d.host_name,
    d.metric_name, d.metric_column, null, null, null, d.violation_level::text, d.message, null, null, d.value,
    extract(epoch from clock_timestamp() - coalesce((select min(load_timestamp) from mgmt_violations), clock_timestamp()))::bigint::text];
  p_collection_ts := d.collection_timestamp;
  p_load_ts := d.load_timestamp;
  if d.key_value is not null and d.key_value <> ' ' then
    p_keys := array[row(coalesce(d.key_column, 'Key'), null, d.key_value)::mgmt_notify_column];
  end if;
end $$;
-- A delivery's outcome in the notification log; an alert's (type 1, its severity's GUID) also among the alert's
-- annotations, a NOTIFICATION, which its details list.
create or replace function emd_notification.log_history(p_type int, p_guid bytea, p_delivered text, p_message text,
  p_timezone text) returns void language plpgsql as $$
begin
  insert into mgmt_notification_log (source_obj_guid, source_obj_type, delivered, message, timezone_region)
  values (p_guid, p_type, p_delivered, p_message, p_timezone);
  if p_type = 1 then
    insert into mgmt_severity_annotation (severity_guid, annotation_type, message)
      select p_guid, 'NOTIFICATION', p_message where exists (select 1 from mgmt_severity where severity_guid = p_guid);
  end if;
end $$;
create or replace function emd_notification.log_delivery_time(p_occurred timestamp, p_logged timestamp, p_timezone text,
  p_device_type int) returns void language sql as $$
  insert into mgmt_notify_delivery_times values (p_occurred, p_logged, date_trunc('second', clock_timestamp()), p_device_type) $$;
-- A delivery to retry is kept with its count of retries and last error; unless the device has one
-- waiting, a ping of the device (the notification again, as a retry) is queued for 10 seconds later.
-- When a ping gets through, the device's other notifications kept are queued again as retries; each
-- is dropped once delivered.
create or replace function emd_notification.setup_for_retry(p_notification text, p_error text) returns void
  language plpgsql as $$
declare
  n mgmt_notify_notification := p_notification::mgmt_notify_notification;
begin
  update mgmt_notify_requeue set num_requeues = num_requeues + 1, last_error = p_error
   where source_guid = n.source_guid and device_name = n.device_name and device_owner = n.device_owner;
  if not found then
    insert into mgmt_notify_requeue (source_guid, source_type, device_name, device_owner, device_type, rule_name,
      rule_owner, notification_type, last_error) values (n.source_guid, n.source_type, n.device_name, n.device_owner,
      n.device_type, n.rule_name, n.rule_owner, n.notification_type, p_error);
  end if;
  insert into mgmt_notify_qtable (q_name, enq_time, user_data)
    select n.qname, clock_timestamp() + interval '10 seconds', row(2, 1, n.source_type, n.source_guid, n.device_name,
           n.device_owner, n.device_type, n.rule_name, n.rule_owner, n.qname, n.repeat_count)::mgmt_notify_notification
     where not exists (select 1 from mgmt_notify_qtable where (user_data).is_ping = 1
                         and (user_data).device_name = n.device_name and (user_data).device_owner = n.device_owner);
end $$;
create or replace function emd_notification.ping_succeeded(p_notification text) returns void language plpgsql as $$
declare
  n mgmt_notify_notification := p_notification::mgmt_notify_notification;
begin
  update mgmt_notify_devices set status = 1, contact_timestamp = date_trunc('second', clock_timestamp()), status_message = null
   where device_name = n.device_name and profile_name = n.device_owner;
  delete from mgmt_notify_requeue where device_name = n.device_name and device_owner = n.device_owner
     and source_guid = n.source_guid and rule_name = n.rule_name and rule_owner = n.rule_owner;
  insert into mgmt_notify_qtable (q_name, user_data)
    select n.qname, row(2, 0, source_type, source_guid, device_name, device_owner, device_type, rule_name, rule_owner,
           n.qname, 0)::mgmt_notify_notification
      from mgmt_notify_requeue where device_name = n.device_name and device_owner = n.device_owner;
end $$;

-- EMDW_LOG: the module and action a session's calls are logged under (cleared without arguments).
create schema if not exists emdw_log;
create or replace function emdw_log.set_context(p_module text, p_action text) returns void language sql as $$
  select set_config('emdw_log.module', coalesce(p_module, ''), false), set_config('emdw_log.action', coalesce(p_action, ''), false) $$;
create or replace function emdw_log.set_context() returns void language sql as $$ select emdw_log.set_context(null, null) $$;

-- The job system. A job type (mgmt_job_type_info) runs its steps (mgmt_job_execplan), each once the
-- step it follows (origin_step_name) has succeeded; a step runs a command, whose class the dispatcher loads (mgmt_job_commands: command type 0 short,
-- 1 long, 2 system, 3 wait), with the step's parameters, where a value %name% is the job's
-- parameter of that name (mgmt_job_parameter: type 1 scalar, 0 vector). A job (mgmt_job) runs as
-- executions (mgmt_job_exec_summary) made of steps (mgmt_job_history) with their output
-- (mgmt_job_output). Statuses: 1 scheduled, 2 running, 3 aborted, 4 failed, 5 succeeded, 18 skipped.
create table if not exists mgmt_job_commands (command_name varchar(64) primary key, command_class varchar(256),
  command_type int default 0);
alter table mgmt_job_commands add column if not exists command_class varchar(256);
alter table mgmt_job_commands add column if not exists command_type int default 0;
insert into mgmt_job_commands values
  ('remoteOp', 'oracle.sysman.emdrep.jobs.commands.RemoteOp', 1),
  ('putFile', 'oracle.sysman.emdrep.jobs.commands.PutFile', 1),
  ('getFile', 'oracle.sysman.emdrep.jobs.commands.GetFile', 1),
  ('fileTransfer', 'oracle.sysman.emdrep.jobs.commands.FileTransfer', 1),
  ('repSQL', 'oracle.sysman.emdrep.jobs.commands.RepSQL', 0),
  ('email', 'oracle.sysman.emdrep.jobs.commands.Email', 0),
  ('sleepWait', 'oracle.sysman.emdrep.jobs.commands.SleepWait', 0),
  ('startBlackout', 'oracle.sysman.emdrep.jobs.commands.StartBlackout', 2),
  ('stopBlackout', 'oracle.sysman.emdrep.jobs.commands.StopBlackout', 2),
  ('discardState', 'oracle.sysman.emdrep.jobs.commands.DiscardState', 2),
  ('addTarget', 'oracle.sysman.emdrep.jobs.commands.AddTarget', 2),
  ('deleteTarget', 'oracle.sysman.emdrep.jobs.commands.DeleteTarget', 2)
  on conflict do nothing;
create table if not exists mgmt_job_type_info (job_type varchar(32));
alter table mgmt_job_type_info add column if not exists job_type_id bytea default uuid_send(gen_random_uuid());
alter table mgmt_job_type_info add column if not exists job_type_category int default 0;
create table if not exists mgmt_job_execplan (job_type_id bytea, step_name varchar(64));
alter table mgmt_job_execplan add column if not exists step_name varchar(64);
alter table mgmt_job_execplan add column if not exists origin_step_name varchar(64);
alter table mgmt_job_execplan add column if not exists step_type int default 1;
alter table mgmt_job_execplan add column if not exists command_name varchar(64);
alter table mgmt_job_execplan add column if not exists step_nlsid varchar(64);
alter table mgmt_job_execplan add column if not exists step_default varchar(256);
create table if not exists mgmt_job_step_params (job_type_id bytea, step_name varchar(64), param_name varchar(64));
alter table mgmt_job_step_params add column if not exists step_name varchar(64);
alter table mgmt_job_step_params add column if not exists param_name varchar(64);
alter table mgmt_job_step_params add column if not exists parameter_type int default 1;
alter table mgmt_job_step_params add column if not exists scalar_value varchar(4000);
alter table mgmt_job_step_params add column if not exists vector_value text[];
-- A job type's credentials source (as its registration writes it): the step parameters it gives values (parameter_names)
-- from the columns (credential_columns, one for each) of the owner's preferred credentials of the set, of the
-- target type, it names; set_override 1: a job's parameter credential_set_name names the set instead.
create table if not exists mgmt_job_param_source (source_id bytea default uuid_send(gen_random_uuid()), job_type_id bytea,
  source_type varchar(32), parameter_names text[]);
create table if not exists mgmt_job_cred_params (source_id bytea, credential_set_name varchar(64),
  credential_set_target_type varchar(64), credential_columns text[], set_override int default 0);
-- A multi-task job type whose tasks have targets of their own (its registration): a user source for each task, the
-- job's parameters that name the task's targets (target_name_params) and their types (target_type_params).
alter table mgmt_job_param_source add column if not exists apply_at_submission int, add column if not exists apply_on_retry int,
  add column if not exists step_name varchar(64), add column if not exists step_type int, add column if not exists source_index int,
  add column if not exists source_data text, add column if not exists override_user int, add column if not exists required int,
  add column if not exists encrypted int;
create table if not exists mgmt_job_user_params (source_id bytea, target_name_params text[], target_type_params text[]);
alter table mgmt_job add column if not exists nested int default 0;
-- The job types the console's pages submit, registered once: OSCommand (version 1.0, run by the agent on one target
-- per execution, hosts), whose one step, Command, runs the command with its arguments on the execution's target
-- through its agent as the job's user (the host credentials' user name and password), synchronously, its input the
-- job's script (large_os_script), if it has one.
alter table mgmt_job_type_info add column if not exists major_version int default 1,
  add column if not exists version varchar(32), add column if not exists agent_bound int default 0,
  add column if not exists default_target_type varchar(64), add column if not exists single_target int default 0,
  add column if not exists job_type_nlsid varchar(64), add column if not exists job_type_default varchar(128);
create table if not exists mgmt_job_type_max_versions (job_type varchar(32), major_version int, minor_version1 int default 0,
  minor_version2 int default 0, job_type_id bytea);
alter table mgmt_job_execplan add column if not exists step_order int;
insert into mgmt_job_type_info (job_type_id, job_type, major_version, version, agent_bound, default_target_type, single_target,
    job_type_nlsid, job_type_default)
  select decode(md5('OSCommand'), 'hex'), 'OSCommand', 1, '1.0', 1, 'host', 1, 'OS_COMMAND', 'OS Command'
   where not exists (select 1 from mgmt_job_type_info where job_type = 'OSCommand');
insert into mgmt_job_type_max_versions (job_type, major_version, minor_version1, minor_version2, job_type_id)
  select 'OSCommand', 1, 0, 0, decode(md5('OSCommand'), 'hex')
   where not exists (select 1 from mgmt_job_type_max_versions where job_type = 'OSCommand');
insert into mgmt_job_execplan (job_type_id, step_name, step_order, step_type, command_name, step_default)
  select decode(md5('OSCommand'), 'hex'), 'Command', 1, 1, 'remoteOp', 'Command'
   where not exists (select 1 from mgmt_job_execplan where job_type_id = decode(md5('OSCommand'), 'hex'));
insert into mgmt_job_step_params (job_type_id, step_name, param_name, parameter_type, scalar_value)
  select decode(md5('OSCommand'), 'hex'), 'Command', n, 1, v
    from (values ('remoteCommand', '%command%'), ('args', '%args%'), ('input', '%large_os_script%'), ('targetName', '%targetName%'),
                 ('targetType', '%targetType%'), ('username', '%username%'), ('password', '%password%'),
                 ('executeSynchronous', 'true')) p(n, v)
   where not exists (select 1 from mgmt_job_step_params where job_type_id = decode(md5('OSCommand'), 'hex'));
-- Its pages (its display info): created on the console's default pages, on hosts; its parameters page its own (as a job
-- type's registration keeps its parameterUriSource: the page's view and its controller, ShellOSCommandController),
-- which takes the command line as typed (user_command) or a script (large_os_script) with its interpreter, each run by
-- the host's shell (%job_default_shell%).
create table if not exists mgmt_job_type_display_info (job_type_id bytea);
alter table mgmt_job_type_display_info add column if not exists show_param int default 1,
  add column if not exists nls_bundle varchar(256), add column if not exists use_default_create_ui int default 0;
create table if not exists mgmt_job_single_target_types (job_type_id bytea, single_target_type varchar(64));
create table if not exists mgmt_job_type_param_uri_info (job_type_id bytea, uri varchar(1024), class varchar(256),
  help_topic varchar(256), task_help_topic varchar(256), show_target_properties int default 1);
create table if not exists mgmt_job_type_param_dsply_info (job_type_id bytea, parameter_name varchar(64), label_default varchar(256));
alter table mgmt_job_type_param_dsply_info add column if not exists hint_default varchar(256),
  add column if not exists num_lines int default 1, add column if not exists param_order int default 0;
insert into mgmt_job_type_display_info (job_type_id, show_param, use_default_create_ui)
  select decode(md5('OSCommand'), 'hex'), 1, 1
   where not exists (select 1 from mgmt_job_type_display_info where job_type_id = decode(md5('OSCommand'), 'hex'));
insert into mgmt_job_single_target_types (job_type_id, single_target_type)
  select decode(md5('OSCommand'), 'hex'), 'host'
   where not exists (select 1 from mgmt_job_single_target_types where job_type_id = decode(md5('OSCommand'), 'hex'));
insert into mgmt_job_type_param_uri_info (job_type_id, uri, class)
  select decode(md5('OSCommand'), 'hex'), 'jobs/main/osCommandPage', 'oracle.sysman.eml.jobs.create.ShellOSCommandController'
   where not exists (select 1 from mgmt_job_type_param_uri_info where job_type_id = decode(md5('OSCommand'), 'hex'));
insert into mgmt_job_type_param_dsply_info (job_type_id, parameter_name, label_default, hint_default, num_lines, param_order)
  select decode(md5('OSCommand'), 'hex'), n, l, h, c, o
    from (values ('user_command', 'Command', 'Enter the entire command, including arguments.', 1, 1),
                 ('large_os_script', 'OS Script', 'Enter Script.', 10, 2)) p(n, l, h, c, o)
   where not exists (select 1 from mgmt_job_type_param_dsply_info where job_type_id = decode(md5('OSCommand'), 'hex'));
-- StartBlackout and StopBlackout (a blackout's start and end on an agent, mgmt_blackout_engine.submit_jobs), whose one
-- step runs the command of that name with the blackout and the agent's URL.
insert into mgmt_job_type_info (job_type_id, job_type, major_version, version)
  select decode(md5(k || 'Blackout'), 'hex'), k || 'Blackout', 1, '1.0' from (values ('Start'), ('Stop')) x(k)
   where not exists (select 1 from mgmt_job_type_info where job_type = k || 'Blackout');
insert into mgmt_job_type_max_versions (job_type, major_version, job_type_id)
  select k || 'Blackout', 1, decode(md5(k || 'Blackout'), 'hex') from (values ('Start'), ('Stop')) x(k)
   where not exists (select 1 from mgmt_job_type_max_versions where job_type = k || 'Blackout');
insert into mgmt_job_execplan (job_type_id, step_name, step_order, step_type, command_name)
  select decode(md5(k || 'Blackout'), 'hex'), k || 'Blackout', 1, 1, lower(k) || 'Blackout' from (values ('Start'), ('Stop')) x(k)
   where not exists (select 1 from mgmt_job_execplan where job_type_id = decode(md5(k || 'Blackout'), 'hex'));
insert into mgmt_job_step_params (job_type_id, step_name, param_name, parameter_type, scalar_value)
  select decode(md5(k || 'Blackout'), 'hex'), k || 'Blackout', n, 1, '%' || n || '%'
    from (values ('Start'), ('Stop')) x(k), (values ('blackoutGuid'), ('emdUrl')) p(n)
   where not exists (select 1 from mgmt_job_step_params where job_type_id = decode(md5(k || 'Blackout'), 'hex'));
-- DeleteTarget (a target deleted with more than its repository rows, mgmt_admin.delete_target), whose one step runs the
-- command deleteTarget with the target's name and type, and no parent (' ').
insert into mgmt_job_type_info (job_type_id, job_type, major_version, version)
  select decode(md5('DeleteTarget'), 'hex'), 'DeleteTarget', 1, '1.0' where not exists (select 1 from mgmt_job_type_info where job_type = 'DeleteTarget');
insert into mgmt_job_type_max_versions (job_type, major_version, job_type_id)
  select 'DeleteTarget', 1, decode(md5('DeleteTarget'), 'hex') where not exists (select 1 from mgmt_job_type_max_versions where job_type = 'DeleteTarget');
insert into mgmt_job_execplan (job_type_id, step_name, step_order, step_type, command_name)
  select decode(md5('DeleteTarget'), 'hex'), 'DeleteTarget', 1, 1, 'deleteTarget'
   where not exists (select 1 from mgmt_job_execplan where job_type_id = decode(md5('DeleteTarget'), 'hex'));
insert into mgmt_job_step_params (job_type_id, step_name, param_name, parameter_type, scalar_value)
  select decode(md5('DeleteTarget'), 'hex'), 'DeleteTarget', n, 1, v
    from (values ('targetName', '%targetName%'), ('targetType', '%targetType%'), ('parentTargetName', ' '), ('parentTargetType', ' ')) p(n, v)
   where not exists (select 1 from mgmt_job_step_params where job_type_id = decode(md5('DeleteTarget'), 'hex'));
-- SQLScript (the multi-target SQL execution: one execution per database), whose one step runs the agent's SQL script
-- runner (sysman/admin/scripts/jobs/runSQLScript.pl of its home, as the page's own runner names it; not in this tree)
-- with the database's home and SID, its input the job's database credentials and the SQL, as the owner's preferred
-- host credentials for the database (DBHostCreds).
insert into mgmt_job_type_info (job_type_id, job_type, major_version, version, agent_bound, default_target_type, single_target)
  select decode(md5('SQLScript'), 'hex'), 'SQLScript', 1, '1.0', 1, 'oracle_database', 1
   where not exists (select 1 from mgmt_job_type_info where job_type = 'SQLScript');
insert into mgmt_job_type_max_versions (job_type, major_version, job_type_id)
  select 'SQLScript', 1, decode(md5('SQLScript'), 'hex') where not exists (select 1 from mgmt_job_type_max_versions where job_type = 'SQLScript');
insert into mgmt_job_execplan (job_type_id, step_name, step_order, step_type, command_name)
  select decode(md5('SQLScript'), 'hex'), 'SQLScript', 1, 1, 'remoteOp'
   where not exists (select 1 from mgmt_job_execplan where job_type_id = decode(md5('SQLScript'), 'hex'));
insert into mgmt_job_step_params (job_type_id, step_name, param_name, parameter_type, scalar_value)
  select decode(md5('SQLScript'), 'hex'), 'SQLScript', n, 1, v
    from (values ('remoteCommand', '%emd_root%/sysman/admin/scripts/jobs/runSQLScript.pl'),
                 ('args', '%OracleHome%, %SID%, NOTUSENOLOG, %sqlplus_args%'), ('input', E'%username%/%password%\n%sql_script%'),
                 ('targetName', '%targetName%'), ('targetType', '%targetType%'), ('username', '%host_username%'),
                 ('password', '%host_password%'), ('executeSynchronous', 'true')) p(n, v)
   where not exists (select 1 from mgmt_job_step_params where job_type_id = decode(md5('SQLScript'), 'hex'));
insert into mgmt_job_param_source (source_id, job_type_id, source_type, parameter_names)
  select decode(md5('SQLScript credentials'), 'hex'), decode(md5('SQLScript'), 'hex'), 'credentials', '{host_username,host_password}'
   where not exists (select 1 from mgmt_job_param_source where job_type_id = decode(md5('SQLScript'), 'hex'));
insert into mgmt_job_cred_params (source_id, credential_set_name, credential_set_target_type, credential_columns)
  select decode(md5('SQLScript credentials'), 'hex'), 'DBHostCreds', 'oracle_database', '{HostUserName,HostPassword}'
   where not exists (select 1 from mgmt_job_cred_params where source_id = decode(md5('SQLScript credentials'), 'hex'));
create table if not exists mgmt_job (job_id bytea primary key default uuid_send(gen_random_uuid()));
alter table mgmt_job add column if not exists job_name varchar(64);
alter table mgmt_job add column if not exists job_owner varchar(256);
alter table mgmt_job add column if not exists job_type varchar(32);
alter table mgmt_job add column if not exists job_description varchar(4000);
alter table mgmt_job add column if not exists is_library int default 0;
create table if not exists mgmt_job_parameter (job_id bytea, execution_id bytea, parameter_name varchar(64));
alter table mgmt_job_parameter add column if not exists execution_id bytea;
alter table mgmt_job_parameter add column if not exists parameter_name varchar(64);
alter table mgmt_job_parameter add column if not exists parameter_type int default 1;
alter table mgmt_job_parameter add column if not exists scalar_value varchar(4000);
alter table mgmt_job_parameter add column if not exists vector_value text[];
create table if not exists mgmt_job_target (job_id bytea, execution_id bytea, target_guid bytea);
alter table mgmt_job_target add column if not exists execution_id bytea;
alter table mgmt_job_target add column if not exists target_guid bytea;
alter table mgmt_job_target add column if not exists target_index int default 1;
create table if not exists mgmt_job_exec_summary (execution_id bytea primary key default uuid_send(gen_random_uuid()),
  job_id bytea);
alter table mgmt_job_exec_summary add column if not exists job_id bytea;
alter table mgmt_job_exec_summary add column if not exists status int default 1;
alter table mgmt_job_exec_summary add column if not exists scheduled_time timestamp default date_trunc('second', clock_timestamp());
alter table mgmt_job_exec_summary add column if not exists start_time timestamp;
alter table mgmt_job_exec_summary add column if not exists end_time timestamp;
alter table mgmt_job_exec_summary add column if not exists timezone_region varchar(64);
create sequence if not exists mgmt_job_step_id_seq;
create table if not exists mgmt_job_history (step_id int primary key default nextval('mgmt_job_step_id_seq'),
  job_id bytea, execution_id bytea, step_name varchar(64));
alter table mgmt_job_history add column if not exists job_id bytea;
alter table mgmt_job_history add column if not exists execution_id bytea;
alter table mgmt_job_history add column if not exists step_name varchar(64);
alter table mgmt_job_history add column if not exists step_type int default 1;
alter table mgmt_job_history add column if not exists origin_step_name varchar(64);
alter table mgmt_job_history add column if not exists command_name varchar(64);
alter table mgmt_job_history add column if not exists step_status int default 1;
alter table mgmt_job_history add column if not exists step_status_code int;
alter table mgmt_job_history add column if not exists output_id bytea;
alter table mgmt_job_history add column if not exists error_id bytea;
alter table mgmt_job_history add column if not exists start_time timestamp;
alter table mgmt_job_history add column if not exists end_time timestamp;
alter table mgmt_job_history add column if not exists timezone_region varchar(64);
alter table mgmt_job_history add column if not exists iterate_param varchar(64);
alter table mgmt_job_history add column if not exists iterate_param_index int default 0;
alter table mgmt_job_history add column if not exists oms_name varchar(256);
alter table mgmt_job_history add column if not exists dispatcher_id bigint;
alter table mgmt_job_history add column if not exists agent_url varchar(1024);
-- a step of a multi-task job's task runs under the task's step (parent_step_id) on one of the task's targets
alter table mgmt_job_history add column if not exists parent_step_id int;
-- a task's edge from its origin task (task_origin: 2 after it, 7 on its success, 8 on its failure)
alter table mgmt_job_history add column if not exists incoming_edge_type int;
alter table mgmt_job_history add column if not exists target_guid bytea;
-- a multi-task job's task is a step (type 7) that runs a nested job of the job type nested_job_type
alter table mgmt_job_execplan add column if not exists nested_job_type varchar(32);
-- a step follows its origin step (of the type origin_step_type) by an edge (incoming_edge_type)
alter table mgmt_job_execplan add column if not exists origin_step_type int, add column if not exists incoming_edge_type int;
create table if not exists mgmt_job_output (output_id bytea primary key default uuid_send(gen_random_uuid()), output text);
alter table mgmt_job_output add column if not exists output text;
-- keys made by the database where a job's steps, outputs and executions are recorded
alter table mgmt_job_history alter column step_id set default nextval('mgmt_job_step_id_seq');
alter table mgmt_job_output alter column output_id set default uuid_send(gen_random_uuid());
alter table mgmt_job_exec_summary alter column execution_id set default uuid_send(gen_random_uuid());
alter table mgmt_job_exec_summary alter column status set default 1;
alter table mgmt_job_exec_summary alter column scheduled_time set default date_trunc('second', clock_timestamp());
do $$ begin
  if not exists (select 1 from pg_type where typname = 'mgmt_job_param_rec') then
    create type mgmt_job_param_rec as (parameter_name varchar(64), parameter_type numeric, scalar_value varchar(4000),
      vector_value text[]);
  end if;
  if not exists (select 1 from pg_type where typname = 'mgmt_job_step_rec') then
    create type mgmt_job_step_rec as (job_id bytea, execution_id bytea, step_name varchar(64), step_type numeric,
      first_step numeric, command_name varchar(64), command_type numeric, command_class varchar(256), step_id numeric,
      iterate_param varchar(64), iterate_param_index numeric, step_params mgmt_job_param_rec[], agent_bound numeric,
      job_params mgmt_job_param_rec[], trusted numeric);
  end if;
end $$;
create schema if not exists mgmt_job_engine;
create or replace function mgmt_job_engine.module_name() returns text language sql immutable as $$ select 'JOB_ENGINE'::text $$;
-- The job's parameters of an execution as parameter records.
create or replace function mgmt_job_engine.job_params(p_job bytea, p_execution bytea) returns mgmt_job_param_rec[]
  language sql stable as $$
  select coalesce(array_agg(row(parameter_name, parameter_type, scalar_value, vector_value)::mgmt_job_param_rec
                            order by parameter_name), '{}')
    from mgmt_job_parameter where job_id = p_job and (execution_id is null or execution_id = p_execution) $$;
-- A job's credentials: a job that names a credential set (its parameters credential_set_name, of the target type
-- credential_set_target_type, and credential_columns, the set's columns its values come from) runs each execution
-- with the credentials its owner prefers for the execution's target (a step's own target, a multi-task job's task's:
-- that one; for a set of another target type, the target's host), else for that target type; for the name asked for,
-- the value of the column of credential_columns whose name ends with it (username: HostUserName, or username itself),
-- decrypted; null when the job names no such column.
-- A job that names no columns runs with its job type's credentials source, if it has one, for the names it gives.
-- A job that keeps credentials of its own (mgmt_job_credentials: for the execution's target, or for any target) runs
-- with those first (their set that the job names, else by set name).
-- A user name whose credentials choose a privilege delegation (their pdp_data, PDP=SUDO:RUNAS=..) carries it as the
-- job system hands it to the agent: the name ($ and \ escaped with \), $, the delegation.
create or replace function mgmt_job_engine.with_pdp(p_user text, p_column text, p_pdp text) returns text language sql immutable as $$
  select case when p_pdp is null or p_pdp = '' or lower(p_column) not like '%username' then p_user
              else replace(replace(p_user, '\', '\\'), '$', '\$') || '$' || p_pdp end $$;
drop function if exists mgmt_job_engine.credential_value(bytea, bytea, text);
create or replace function mgmt_job_engine.credential_value(p_job bytea, p_execution bytea, p_name text, p_target bytea default null)
  returns text language plpgsql stable as $$
declare
  set_name text;
  set_type text;
  col text;
  ovr int;
  owner text;
  own text;
begin
  own := (select mgmt_job_engine.with_pdp(decrypt(v.credential_value), v.credential_set_column, c.pdp_data)
            from mgmt_job_credentials c join mgmt_credentials2 v on v.credential_guid = c.credential_guid
           where c.job_id = p_job and lower(v.credential_set_column) like '%' || lower(p_name)
             and (c.target_guid is null or c.target_guid in (select target_guid from mgmt_job_target where execution_id = p_execution))
           order by c.credential_set_name is distinct from (select scalar_value from mgmt_job_parameter where job_id = p_job
                      and execution_id = p_execution and parameter_name = 'credential_set_name'), c.credential_set_name limit 1);
  if own is not null then
    return own;
  end if;
  col := (select c from mgmt_job_parameter, unnest(vector_value) c where job_id = p_job and execution_id = p_execution
            and parameter_name = 'credential_columns' and lower(c) like '%' || lower(p_name) limit 1);
  if col is null then
    select cp.credential_columns[array_position(ps.parameter_names, p_name::text)], cp.credential_set_name,
           cp.credential_set_target_type, cp.set_override into col, set_name, set_type, ovr
      from mgmt_job j join mgmt_job_type_max_versions ti on ti.job_type = j.job_type
      join mgmt_job_param_source ps on ps.job_type_id = ti.job_type_id and ps.source_type = 'credentials'
      join mgmt_job_cred_params cp on cp.source_id = ps.source_id
     where j.job_id = p_job and p_name = any(ps.parameter_names);
    if col is null then
      return null;
    end if;
  end if;
  if set_name is null or ovr = 1 then
    set_name := coalesce((select scalar_value from mgmt_job_parameter where job_id = p_job and execution_id = p_execution
                            and parameter_name = 'credential_set_name'), set_name);
    set_type := coalesce((select scalar_value from mgmt_job_parameter where job_id = p_job and execution_id = p_execution
                            and parameter_name = 'credential_set_target_type'), set_type);
  end if;
  select upper(job_owner) into owner from mgmt_job where job_id = p_job;
  return mgmt_job_engine.owner_credential(owner, p_target, p_execution, set_name, set_type, col);
end $$;
-- The value of a column of a user's preferred credentials of a set (of a target type: the target's, or its host's) on
-- a target (none: one of the execution's).
create or replace function mgmt_job_engine.owner_credential(p_owner text, p_target bytea, p_execution bytea, p_set text,
  p_set_type text, p_column text) returns text language plpgsql stable as $$
declare
  tgt record;
  g bytea;
  pdp text;
begin
  select ct.target_guid, ct.target_type into tgt from mgmt_targets t
    join mgmt_targets ct on ct.target_type = coalesce(p_set_type, t.target_type)
     and (ct.target_guid = t.target_guid or (ct.target_type <> t.target_type and ct.target_name = t.host_name))
   where t.target_guid = p_target or p_target is null and t.target_guid in (select target_guid from mgmt_job_target
                                                                          where execution_id = p_execution) limit 1;
  select c.credential_guid, c.pdp_data into g, pdp
    from (select credential_guid, pdp_data, 0 as o from mgmt_target_credentials where target_guid = tgt.target_guid
             and upper(user_name) = p_owner and credential_set_name = p_set
          union all
          select credential_guid, pdp_data, 1 from mgmt_enterprise_credentials where target_type = tgt.target_type
             and upper(user_name) = p_owner and credential_set_name = p_set) c order by c.o limit 1;
  return (select mgmt_job_engine.with_pdp(decrypt(credential_value), credential_set_column, pdp) from mgmt_credentials2
           where credential_guid = g and lower(credential_set_column) like '%' || lower(p_column) limit 1);
end $$;
-- A step's parameters: its job type's, a step's own target (a multi-task job's task's, on each of the task's targets)
-- its %targetName% and %targetType% (and the target of its credentials and properties), each other %name% replaced by
-- the job's parameter of that name (a large one's text; in a scalar one, as in a command line typed, the target's
-- properties, of the step's target, else of the execution's: its targetName and targetType), else by the value of the job's credentials of that name, %job_id% and
-- %job_execution_id% by the job's and execution's ids; a %name% the job has no value for is none (null), but the
-- agent's own (%emd_root%, %perlbin%, %scriptsdir%), which its agent replaces, stay; within a longer value each %name%
-- is replaced by the job's scalar parameter of that name, else by the value of its credentials of that name, else by
-- the execution's target's (the step's own target's) property of that name (a database's %OracleHome%, %SID%).
drop function if exists mgmt_job_engine.substitute(bytea, bytea, text);
create or replace function mgmt_job_engine.substitute(p_job bytea, p_execution bytea, p_value text, p_target bytea default null)
  returns text language plpgsql stable as $$
declare
  v text := p_value;
  p record;
begin
  for p in select parameter_name, scalar_value from mgmt_job_parameter
            where job_id = p_job and execution_id = p_execution and scalar_value is not null loop
    v := replace(v, '%' || p.parameter_name || '%', p.scalar_value);
  end loop;
  for p in select distinct m[1] as n from regexp_matches(v, '%([^%,/ ]+)%', 'g') m loop
    v := replace(v, '%' || p.n || '%', coalesce(mgmt_job_engine.credential_value(p_job, p_execution, p.n, p_target),
                 (select tp.property_value from mgmt_target_properties tp where tp.property_name = p.n and (tp.target_guid = p_target
                    or p_target is null and tp.target_guid in (select target_guid from mgmt_job_target where execution_id = p_execution))
                  limit 1), '%' || p.n || '%'));
  end loop;
  return v;
end $$;
-- A job's large parameter (MGMT_JOB_ENGINE.get_large_param: a job's script, parameter type 2), of the job (no execution
-- given) or of an execution: its text, kept in mgmt_job_large_params under the id its parameter's rows hold (their
-- scalar value, in hex); none without it. Asked for to be written (p_lock 1), a large parameter without text yet has an
-- empty one; what is written on it (the call again with the text, as the JDBC stand-in writes a LOB back) is kept under
-- the MD5 of the job's id and the parameter's name, which the job's rows of the parameter then hold.
create table if not exists mgmt_job_large_params (param_id bytea, param_value text);
create or replace function mgmt_job_engine.get_large_param(p_job text, p_exec text, p_name text, p_lock numeric) returns text
  language sql stable as $$
  select case when p.scalar_value is not null then (select l.param_value from mgmt_job_large_params l where l.param_id = hextoraw(p.scalar_value))
              when p_lock = 1 then '' end
    from mgmt_job_parameter p where p.job_id = hextoraw(p_job) and p.parameter_name = p_name and p.parameter_type = 2
     and (p.execution_id is null or p.execution_id = hextoraw(coalesce(nullif(p_exec, ''), '0000000000000000')))
   order by p.execution_id nulls last limit 1 $$;
create or replace function mgmt_job_engine.get_large_param(p_job text, p_exec text, p_name text, p_lock numeric, p_value text)
  returns text language plpgsql as $$
declare
  id bytea := decode(md5(upper(p_job) || ';' || p_name), 'hex');
begin
  delete from mgmt_job_large_params where param_id = id;
  insert into mgmt_job_large_params (param_id, param_value) values (id, p_value);
  update mgmt_job_parameter set scalar_value = rawtohex(id) where job_id = hextoraw(p_job) and parameter_name = p_name and parameter_type = 2;
  return p_value;
end $$;
-- A multi-task job's task's large parameter (MGMT_JOB_ENGINE.get_large_param with the task's name): the same, kept in
-- the parameter of the task's step in the job's type (under the MD5 of the job's id, the task's and the parameter's
-- names), which the task's nested job takes as its own.
create or replace function mgmt_job_engine.get_large_param(p_job text, p_exec text, p_task text, p_name text, p_lock numeric)
  returns text language sql stable as $$
  select case when sp.scalar_value is not null then (select l.param_value from mgmt_job_large_params l where l.param_id = hextoraw(sp.scalar_value))
              when p_lock = 1 then '' end
    from mgmt_job j join mgmt_job_type_max_versions mv on mv.job_type = j.job_type
    join mgmt_job_step_params sp on sp.job_type_id = mv.job_type_id and sp.step_name = p_task and sp.param_name = p_name
     and sp.parameter_type = 2
   where j.job_id = hextoraw(p_job) limit 1 $$;
create or replace function mgmt_job_engine.get_large_param(p_job text, p_exec text, p_task text, p_name text, p_lock numeric,
  p_value text) returns text language plpgsql as $$
declare
  id bytea := decode(md5(upper(p_job) || ';' || p_task || ';' || p_name), 'hex');
begin
  delete from mgmt_job_large_params where param_id = id;
  insert into mgmt_job_large_params (param_id, param_value) values (id, p_value);
  update mgmt_job_step_params set scalar_value = rawtohex(id)
   where step_name = p_task and param_name = p_name and parameter_type = 2
     and job_type_id = (select mv.job_type_id from mgmt_job j join mgmt_job_type_max_versions mv on mv.job_type = j.job_type
                         where j.job_id = hextoraw(p_job));
  return p_value;
end $$;
-- A value with the target's properties in it (a command line typed, a script): %TargetName% and %TargetType% the target's name and
-- type, each other %name% the target's property of that name (a host's %OS%); the agent's own stay, which its agent replaces.
create or replace function mgmt_job_engine.target_properties(p_value text, p_name text, p_type text) returns text
  language plpgsql stable as $$
declare
  v text := replace(replace(p_value, '%TargetName%', coalesce(p_name, '%TargetName%')), '%TargetType%', coalesce(p_type, '%TargetType%'));
  p record;
begin
  for p in select tp.property_name, tp.property_value from mgmt_target_properties tp join mgmt_targets t on t.target_guid = tp.target_guid
            where t.target_name = p_name and t.target_type = p_type and tp.property_value is not null loop
    v := replace(v, '%' || p.property_name || '%', p.property_value);
  end loop;
  return v;
end $$;
create or replace function mgmt_job_engine.step_params(p_step int) returns mgmt_job_param_rec[] language sql stable as $$
  select coalesce(array_agg(case when st.target_guid is not null and sp.scalar_value in ('%targetName%', '%targetType%')
      then row(sp.param_name, 1, case sp.scalar_value when '%targetName%' then st.target_name else st.target_type end, null)::mgmt_job_param_rec
      when p.parameter_type = 2
      then row(sp.param_name, 1, mgmt_job_engine.target_properties(mgmt_violation.ca_values(mgmt_job_engine.get_large_param(rawtohex(h.job_id),
        rawtohex(h.execution_id), p.parameter_name, 0), h.execution_id), tg.name, tg.type), null)::mgmt_job_param_rec
      when p.parameter_name is not null
      then row(sp.param_name, p.parameter_type, mgmt_job_engine.target_properties(mgmt_violation.ca_values(p.scalar_value, h.execution_id),
        tg.name, tg.type), p.vector_value)::mgmt_job_param_rec
      when c.value is not null then row(sp.param_name, 1, c.value, null)::mgmt_job_param_rec
      else row(sp.param_name, sp.parameter_type, case when sp.scalar_value = '%job_id%' then rawtohex(h.job_id)
        when sp.scalar_value = '%job_execution_id%' then rawtohex(h.execution_id)
        when sp.scalar_value in ('%emd_root%', '%perlbin%', '%scriptsdir%') then sp.scalar_value when sp.scalar_value ~ '^%[^%]*%$' then null
        else mgmt_job_engine.substitute(h.job_id, h.execution_id, sp.scalar_value, h.target_guid) end, null)::mgmt_job_param_rec end), '{}')
    from mgmt_job_history h join mgmt_job j on j.job_id = h.job_id
    join mgmt_job_type_max_versions ti on ti.job_type = j.job_type
    join mgmt_job_step_params sp on sp.job_type_id = ti.job_type_id and sp.step_name = h.step_name
    left join mgmt_targets st on st.target_guid = h.target_guid
    cross join lateral (select coalesce(st.target_name, max(x.scalar_value) filter (where x.parameter_name = 'targetName')) as name,
                               coalesce(st.target_type, max(x.scalar_value) filter (where x.parameter_name = 'targetType')) as type
                          from mgmt_job_parameter x where x.job_id = h.job_id and x.execution_id = h.execution_id) tg
    left join mgmt_job_parameter p on p.job_id = h.job_id and (p.execution_id is null or p.execution_id = h.execution_id)
     and sp.scalar_value = '%' || p.parameter_name || '%'
    left join lateral (select mgmt_job_engine.credential_value(h.job_id, h.execution_id,
                                substring(sp.scalar_value from '^%(.*)%$'), h.target_guid) as value) c on p.parameter_name is null
   where h.step_id = p_step $$;
-- A multi-task job's task's origin: the task it follows in its job type's plan, up through the step sets the plan puts
-- between them (the task's own, its targets step 12, and the console's ss-1, ss-2, ... for a task with conditions), and
-- the edge it follows it by (2 after it, 7 on its success, 8 on its failure); none for a first task.
create or replace function mgmt_job_engine.task_origin(p_job_type_id bytea, p_task text, out p_origin text, out p_edge int)
  language sql stable as $$
  with recursive up as (
    select origin_step_name, origin_step_type, incoming_edge_type from mgmt_job_execplan
     where job_type_id = p_job_type_id and step_name = p_task and step_type = 7
    union all
    select ep.origin_step_name, ep.origin_step_type, ep.incoming_edge_type from up join mgmt_job_execplan ep
        on ep.job_type_id = p_job_type_id and ep.step_name = up.origin_step_name and ep.step_type = up.origin_step_type
     where up.origin_step_type <> 7)
  select origin_step_name, incoming_edge_type from up where origin_step_type = 7 $$;
-- The wall-clock time now in an execution's time zone region (one the time zone database names, or an offset from GMT
-- such as +05:30); for none, or a schedule's kind of zone alone (1, 2, 3), the repository's.
create or replace function mgmt_job_engine.wall_now(p_region text) returns timestamp language plpgsql stable as $$
begin
  if p_region ~ '^[+-][0-9]{1,2}:[0-9]{2}$' then
    return mgmt_global.sysdate_utc() + p_region::interval;
  elsif p_region !~ '^[0-9]*$' then
    return mgmt_global.sysdate_tzrgn(p_region);
  end if;
  return localtimestamp;
exception when invalid_parameter_value then
  return localtimestamp;
end $$;
-- A repeating schedule's next run after its run at p_last that is later than p_now (both wall-clock times in its zone):
-- every interval minutes (2) or days (3) from p_last, else on the days of the week (4, 1 Sunday), of the month (5, -1
-- its last) or of the year (6, each month's day) at p_last's time of day; none for a schedule that does not repeat.
create or replace function mgmt_job_engine.next_time(p_frequency int, p_interval int, p_days text, p_months text,
  p_last timestamp, p_now timestamp) returns timestamp language sql immutable as $$
  select case
    when p_frequency = 2 and p_interval > 0 then p_last + make_interval(mins => p_interval
           * (floor(extract(epoch from greatest(p_now, p_last) - p_last) / 60 / p_interval)::int + 1))
    when p_frequency = 3 then p_last + make_interval(days => greatest(p_interval, 1)
           * (floor(extract(epoch from greatest(p_now, p_last) - p_last) / 86400 / greatest(p_interval, 1))::int + 1))
    when p_frequency in (4, 5, 6) then (select min(d + (p_last - date_trunc('day', p_last)))
      from generate_series(date_trunc('day', greatest(p_now, p_last)), date_trunc('day', greatest(p_now, p_last)) + interval '1462 days',
                           interval '1 day') d
     where d + (p_last - date_trunc('day', p_last)) > greatest(p_now, p_last) and case p_frequency
       when 4 then extract(dow from d)::int + 1 = any(string_to_array(p_days, ',')::int[])
       when 5 then extract(day from d)::int = any(string_to_array(p_days, ',')::int[])
                or (-1 = any(string_to_array(p_days, ',')::int[]) and extract(month from d + interval '1 day') <> extract(month from d))
       else exists (select 1 from unnest(string_to_array(p_days, ',')::int[], string_to_array(p_months, ',')::int[]) x(dd, mm)
                     where mm = extract(month from d) and dd = extract(day from d)) end) end $$;
-- A schedule's first run from its start (a wall-clock time in its zone): the start, but for one on days of the week,
-- of the month or of the year (4, 5, 6) the first of those days from the start's day on, at the start's time of day.
create or replace function mgmt_job_engine.first_time(p_frequency int, p_interval int, p_days text, p_months text,
  p_start timestamp) returns timestamp language sql immutable as $$
  select case when p_frequency in (4, 5, 6) then mgmt_job_engine.next_time(p_frequency, p_interval, p_days, p_months,
    p_start - interval '1 day', p_start - interval '1 day') else p_start end $$;
-- A repeating job's next execution after each of these (when one falls due, or is stopped before it started), at the
-- first of its times to come in its zone, until its schedule ends.
create or replace function mgmt_job_engine.schedule_next(p_execs bytea[]) returns void language plpgsql as $$
declare
  task record;
  n bytea;
begin
  for task in select e.*, mgmt_job_engine.next_time(s.frequency_code, s.interval, s.days, s.months, e.scheduled_time,
                       mgmt_job_engine.wall_now(e.timezone_region)) as next_time, s.end_time as until
                from mgmt_job_exec_summary e join mgmt_job j on j.job_id = e.job_id join mgmt_job_schedule s on s.schedule_id = j.schedule_id
               where e.execution_id = any(p_execs) and s.frequency_code between 2 and 6 loop
    continue when task.next_time is null or task.next_time > task.until;
    n := uuid_send(gen_random_uuid());
    insert into mgmt_job_exec_summary (job_id, execution_id, scheduled_time, status, target_list_index, timezone_region)
      values (task.job_id, n, task.next_time, 1, task.target_list_index, task.timezone_region);
    insert into mgmt_job_parameter (job_id, execution_id, parameter_name, parameter_type, scalar_value, vector_value, encrypted)
      select job_id, n, parameter_name, parameter_type, scalar_value, vector_value, encrypted from mgmt_job_parameter
       where execution_id = task.execution_id;
    insert into mgmt_job_target (job_id, execution_id, target_guid, target_index, target_list_index)
      select job_id, n, target_guid, target_index, target_list_index from mgmt_job_target where execution_id = task.execution_id;
  end loop;
end $$;
-- The steps the dispatcher may run now with commands of the type: executions that are due start
-- (their steps are laid out: the command steps of their job type's plan, its latest version's (an edited multi-task job's
-- type is registered again); for a multi-task job, a nested job step
-- (7) for the job and under it one for each task, with its origin task and edge (task_origin), and under that the
-- command steps of the task's job type on each of the task's own targets in the plan, else of the execution's); a
-- scheduled step whose origin step (of its task) succeeded (a first step: none), and whose task's origin task ended as
-- its edge asks (failed for 8, else succeeded), runs, taken by the dispatcher (the steps above it are running). A task's
-- steps are those of a nested job (mgmt_job.nested 1) made for it, with the task's own credentials.
create or replace function mgmt_job_engine.get_scheduled_steps(p_num int, p_command_type int,
  out p_steps mgmt_job_step_rec[], p_dispatcher_id bigint) language plpgsql as $$
declare
  ids int[];
  due bytea[];
  task record;
  n bytea;
  now_s timestamp := date_trunc('second', clock_timestamp());
begin
  perform em_ping.mark_node_status();
  with d as (update mgmt_job_exec_summary set status = 2, start_time = now_s
              where status = 1 and scheduled_time <= mgmt_job_engine.wall_now(timezone_region) returning execution_id)
  select coalesce(array_agg(execution_id), '{}') into due from d;
  perform mgmt_job_engine.schedule_next(due);
  insert into mgmt_job_history (job_id, execution_id, step_name, step_type, origin_step_name, command_name, step_status)
    select e.job_id, e.execution_id, ep.step_name, ep.step_type, ep.origin_step_name, ep.command_name, 1
      from mgmt_job_exec_summary e join mgmt_job j on j.job_id = e.job_id join mgmt_job_type_max_versions ti on ti.job_type = j.job_type
      join mgmt_job_execplan ep on ep.job_type_id = ti.job_type_id
     where e.execution_id = any(due) and ep.command_name is not null;
  insert into mgmt_job_history (job_id, execution_id, step_name, step_type, step_status)
    select e.job_id, e.execution_id, j.job_name, 7, 1
      from mgmt_job_exec_summary e join mgmt_job j on j.job_id = e.job_id join mgmt_job_type_max_versions ti on ti.job_type = j.job_type
     where e.execution_id = any(due) and exists (select 1 from mgmt_job_execplan ep where ep.job_type_id = ti.job_type_id and ep.step_type = 7);
  insert into mgmt_job_history (job_id, execution_id, step_name, step_type, origin_step_name, step_status, parent_step_id)
    select t.job_id, t.execution_id, ep.step_name, 7, ep.origin_step_name, 1, t.step_id
      from mgmt_job_history t join mgmt_job j on j.job_id = t.job_id join mgmt_job_type_max_versions ti on ti.job_type = j.job_type
      join mgmt_job_execplan ep on ep.job_type_id = ti.job_type_id and ep.step_type = 7
     where t.execution_id = any(due) and t.step_type = 7;
  update mgmt_job_history h set (origin_step_name, incoming_edge_type) = (select o.p_origin, o.p_edge
           from mgmt_job j join mgmt_job_type_max_versions ti on ti.job_type = j.job_type, mgmt_job_engine.task_origin(ti.job_type_id, h.step_name) o
          where j.job_id = h.job_id limit 1)
   where h.execution_id = any(due) and h.step_type = 7 and h.parent_step_id is not null;
  for task in select h.step_id, h.execution_id, h.step_name, j.job_id, j.job_owner, ti.job_type_id, ep.nested_job_type
             from mgmt_job_history h join mgmt_job j on j.job_id = h.job_id join mgmt_job_type_max_versions ti on ti.job_type = j.job_type
             join mgmt_job_execplan ep on ep.job_type_id = ti.job_type_id and ep.step_name = h.step_name and ep.step_type = 7
            where h.execution_id = any(due) and h.step_type = 7 and h.parent_step_id is not null order by h.step_id loop
    -- the task's nested job (of its owner): the task's parameters, and those of the execution the task does not name
    n := uuid_send(gen_random_uuid());
    insert into mgmt_job (job_id, job_name, job_owner, job_type, nested) values (n, rawtohex(n), task.job_owner, task.nested_job_type, 1);
    insert into mgmt_job_parameter (job_id, execution_id, parameter_name, parameter_type, scalar_value, vector_value)
      select n, task.execution_id, sp.param_name, sp.parameter_type, sp.scalar_value, sp.vector_value from mgmt_job_step_params sp
       where sp.job_type_id = task.job_type_id and sp.step_name = task.step_name
      union all
      select n, task.execution_id, p.parameter_name, p.parameter_type, p.scalar_value, p.vector_value from mgmt_job_parameter p
       where p.job_id = task.job_id and p.execution_id = task.execution_id and p.parameter_name not in
             (select sp.param_name from mgmt_job_step_params sp where sp.job_type_id = task.job_type_id and sp.step_name = task.step_name);
    -- the task's own credentials (for any of its targets)
    insert into mgmt_job_credentials (job_id, credential_set_name, user_name, credential_guid, pdp_data)
      select n, c.credential_set_name, task.job_owner, c.credential_guid, c.pdp_data from mgmt_nested_job_cred_info c
       where c.job_type_id = task.job_type_id and c.nested_job_name = task.step_name;
    insert into mgmt_job_history (job_id, execution_id, step_name, step_type, origin_step_name, command_name, step_status,
        parent_step_id, target_guid)
      select n, task.execution_id, np.step_name, np.step_type, np.origin_step_name, np.command_name, 1, task.step_id, jt.target_guid
        from (select t.target_guid from mgmt_nested_job_targets x join mgmt_targets t using (target_name, target_type)
               where x.job_type_id = task.job_type_id and x.step_name = task.step_name and x.step_type = 7
              union all
              select target_guid from mgmt_job_target where execution_id = task.execution_id and not exists (select 1
                from mgmt_nested_job_targets x where x.job_type_id = task.job_type_id and x.step_name = task.step_name
                                                 and x.step_type = 7)) jt
        cross join mgmt_job_type_max_versions nt join mgmt_job_execplan np on np.job_type_id = nt.job_type_id and np.command_name is not null
       where nt.job_type = task.nested_job_type order by np.step_order;
  end loop;
  -- a job (a task's nested job) with locks or parameter sources to apply as it runs starts with its step 8 (Initialize
  -- Parameters, execute_param_sources), its first steps after it; an execution waiting for a lock (9) goes on once it is free
  insert into mgmt_job_history (job_id, execution_id, step_name, step_type, step_status, parent_step_id)
    select distinct h.job_id, h.execution_id, 'Initialize Parameters', 8, 1, h.parent_step_id from mgmt_job_history h
     where h.execution_id = any(due) and h.command_name is not null
       and (exists (select 1 from mgmt_job_engine.execution_locks(h.execution_id))
            or exists (select 1 from mgmt_job_engine.run_param_sources(h.job_id, h.parent_step_id)));
  update mgmt_job_history h set origin_step_name = 'Initialize Parameters'
   where h.execution_id = any(due) and h.command_name is not null
     and not exists (select 1 from mgmt_job_history b where b.execution_id = h.execution_id
                       and b.parent_step_id is not distinct from h.parent_step_id and b.step_name = h.origin_step_name)
     and exists (select 1 from mgmt_job_history i where i.job_id = h.job_id and i.execution_id = h.execution_id and i.step_type = 8
                    and i.parent_step_id is not distinct from h.parent_step_id);
  update mgmt_job_exec_summary set status = 2 where status = 9 and not mgmt_job_engine.lock_held(execution_id);
  -- an execution of a job type this repository holds no steps for ends at once, failed, with a step that says so
  for task in select e.job_id, e.execution_id, j.job_type from mgmt_job_exec_summary e join mgmt_job j on j.job_id = e.job_id
               where e.execution_id = any(due) and not exists (select 1 from mgmt_job_history h where h.execution_id = e.execution_id) loop
    insert into mgmt_job_output (output) values ('The job type ' || task.job_type || ' has no steps registered in this repository')
      returning output_id into n;
    insert into mgmt_job_history (job_id, execution_id, step_name, step_status, start_time, end_time, output_id)
      values (task.job_id, task.execution_id, task.job_type, 4, now_s, now_s, n);
    update mgmt_job_exec_summary set status = 4, end_time = now_s where execution_id = task.execution_id;
  end loop;
  select array_agg(step_id) into ids from (
    select h.step_id from mgmt_job_history h join mgmt_job_exec_summary e on e.execution_id = h.execution_id
      left join mgmt_job_commands c on c.command_name = h.command_name
     where h.step_status = 1 and e.status = 2 and (c.command_type = p_command_type or h.step_type = 8 and p_command_type = 0)
       and not exists (select 1 from mgmt_job_history b where b.execution_id = h.execution_id
                         and b.parent_step_id is not distinct from h.parent_step_id
                         and b.step_name = h.origin_step_name and b.step_status <> 5)
       and not exists (select 1 from mgmt_job_history t join mgmt_job_history b on b.execution_id = t.execution_id
                         and b.parent_step_id = t.parent_step_id and b.step_name = t.origin_step_name
                        where t.step_id = h.parent_step_id and b.step_status <> case t.incoming_edge_type when 8 then 4 else 5 end)
     order by h.step_id limit p_num for update of h skip locked) s;
  update mgmt_job_history set step_status = 2, start_time = now_s, dispatcher_id = p_dispatcher_id,
         oms_name = current_setting('emdw_log.action', true)
   where step_id = any(ids);
  with recursive up as (select parent_step_id as id from mgmt_job_history where step_id = any(ids)
                         union select h.parent_step_id from mgmt_job_history h join up on h.step_id = up.id)
  update mgmt_job_history set step_status = 2, start_time = now_s where step_id in (select id from up) and step_status = 1;
  select coalesce(array_agg(row(h.job_id, h.execution_id, h.step_name, h.step_type,
           case when h.origin_step_name is null then 1 else 0 end, h.command_name, coalesce(c.command_type, 0), c.command_class, h.step_id, h.iterate_param,
           h.iterate_param_index, mgmt_job_engine.step_params(h.step_id), 0,
           mgmt_job_engine.job_params(h.job_id, h.execution_id), 1)::mgmt_job_step_rec order by h.step_id), '{}')
    into p_steps
    from mgmt_job_history h left join mgmt_job_commands c on c.command_name = h.command_name
   where h.step_id = any(ids);
end $$;
-- Steps taken but not started go back to the schedule.
create or replace function mgmt_job_engine.update_unscheduled_steps(p_steps numeric[]) returns void language sql as $$
  update mgmt_job_history set step_status = 1, start_time = null, dispatcher_id = null where step_id = any(p_steps::int[]) $$;
-- A step whose operation an agent took runs on there (no dispatcher holds it) until the agent
-- reports its exit value (0 succeeded, else failed) to the job receiver.
drop function if exists mgmt_job_engine.reset_dispatcher_id(bigint, bigint, text);
create or replace function mgmt_job_engine.reset_dispatcher_id(p_step int, p_emd_url text, p_flag int) returns void
  language sql as $$ update mgmt_job_history set dispatcher_id = null, agent_url = p_emd_url where step_id = p_step $$;
-- The values of a job's parameter for an execution (a vector's; a scalar's its one value).
create or replace function mgmt_job_engine.param_values(p_job bytea, p_exec bytea, p_name text) returns text[] language sql stable as $$
  select coalesce(vector_value, array_remove(array[scalar_value], null)) from mgmt_job_parameter
   where job_id = p_job and execution_id = p_exec and parameter_name = p_name $$;
-- An execution's step waits: scheduled again, the execution in that status (9, Suspended on Lock; 6, suspended).
create or replace function mgmt_job_engine.suspend_step(p_step int, p_exec bytea, p_status int) returns void language sql as $$
  update mgmt_job_history set step_status = 1, start_time = null, dispatcher_id = null where step_id = p_step;
  update mgmt_job_exec_summary set status = p_status where execution_id = p_exec and status = 2 $$;
-- The locks an execution takes (its job type's lockInfo, as JobTypeHandler registers it: mgmt_job_lock_info): each
-- lock (its GUID) global (1), on no target, or on targets: the execution's (targetExclusive, 2) or those the lock lists
-- (targetNamed, 3), or those its parameters name (target_names_param, target_types_param); exclusive (1) or shared.
create or replace function mgmt_job_engine.execution_locks(p_exec bytea)
  returns table (lock_guid bytea, target_guid bytea, lock_mode int) language plpgsql stable as $$
begin
  return query select l.lock_guid, t.target_guid, l.lock_mode
    from mgmt_job_exec_summary e join mgmt_job j on j.job_id = e.job_id join mgmt_job_type_max_versions ti on ti.job_type = j.job_type
    join mgmt_job_lock_info l on l.job_type_id = ti.job_type_id
    left join lateral (select jt.target_guid from mgmt_job_target jt
                        where l.lock_type = 2 and l.target_names_param is null and jt.execution_id = e.execution_id
                       union select mt.target_guid from mgmt_job_lock_targets lt join mgmt_targets mt using (target_name, target_type)
                        where l.lock_type <> 1 and lt.lock_guid = l.lock_guid and lt.job_type_id = l.job_type_id
                       union select mt.target_guid from unnest(mgmt_job_engine.param_values(e.job_id, e.execution_id, l.target_names_param),
                          mgmt_job_engine.param_values(e.job_id, e.execution_id, l.target_types_param)) x(nm, ty)
                          join mgmt_targets mt on mt.target_name = x.nm and mt.target_type = x.ty where l.lock_type <> 1) t on true
   where e.execution_id = p_exec;
end $$;
-- Another execution holds one of the locks this one takes: one still active (not waiting for a lock, 9) whose parameters
-- were initialized (its step 8 succeeded) takes that lock on the same target (or none), one of the two exclusively.
create or replace function mgmt_job_engine.lock_held(p_exec bytea) returns boolean language plpgsql stable as $$
begin
  return exists (select 1 from mgmt_job_engine.execution_locks(p_exec) w
    join mgmt_job_exec_summary x on x.execution_id <> p_exec and mgmt_jobs.is_active(x.status) and x.status <> 9
     and exists (select 1 from mgmt_job_history i where i.execution_id = x.execution_id and i.step_type = 8 and i.step_status = 5)
    cross join lateral mgmt_job_engine.execution_locks(x.execution_id) h
   where h.lock_guid = w.lock_guid and h.target_guid is not distinct from w.target_guid and 1 in (w.lock_mode, h.lock_mode));
end $$;
-- The parameter sources a job's steps apply as they run (mgmt_job_param_source: its type's, and, for a multi-task or
-- nested job's task, those of the task's step in its parent's type; not those applied at submission): inline values,
-- checked values, targets' properties, queries and credentials that name their targets (as their registration does;
-- those that name none, the repository's own types', are read where the steps' parameters read them, credential_value),
-- and the user's, whose values are those the job is submitted with.
create or replace function mgmt_job_engine.run_param_sources(p_job bytea, p_parent_step int)
  returns setof mgmt_job_param_source language plpgsql stable as $$
begin
  return query select s.* from mgmt_job_param_source s
   where coalesce(s.apply_at_submission, 0) = 0 and (s.source_type in ('inline', 'checkValues', 'properties', 'sql', 'user')
          or exists (select 1 from mgmt_job_cred_params c where c.source_id = s.source_id
                      and coalesce(c.target_names_param, c.target_names[1]) is not null))
     and (s.job_type_id = (select ti.job_type_id from mgmt_job j join mgmt_job_type_max_versions ti on ti.job_type = j.job_type
                            where j.job_id = p_job)
          or (s.job_type_id, s.step_name) = (select ti.job_type_id, t.step_name from mgmt_job_history t join mgmt_job j on j.job_id = t.job_id
                                              join mgmt_job_type_max_versions ti on ti.job_type = j.job_type where t.step_id = p_parent_step))
   order by s.source_index;
end $$;
-- A parameter a source gives the job for the execution (in place of one of that name; a vector of no values an empty
-- list, as the dispatcher reads a vector), and its value (a vector's values separated by commas) in place of %name% in
-- the execution's other parameters: the job's, and those of the nested jobs of its tasks (each has its task's, as its
-- type's step gives them), so that the steps after the one whose sources gave it have it too.
create or replace function mgmt_job_engine.set_source_param(p_job bytea, p_exec bytea, p_name text, p_type numeric,
  p_scalar text, p_vector text[]) returns void language plpgsql as $$
declare
  val text := coalesce(p_scalar, array_to_string(p_vector, ','), '');
begin
  delete from mgmt_job_parameter where job_id = p_job and execution_id = p_exec and parameter_name = p_name;
  insert into mgmt_job_parameter (job_id, execution_id, parameter_name, parameter_type, scalar_value, vector_value)
    values (p_job, p_exec, p_name, p_type, p_scalar, coalesce(p_vector, case when p_type = 0 then '{}'::text[] end));
  update mgmt_job_parameter set scalar_value = replace(scalar_value, '%' || p_name || '%', val),
         vector_value = coalesce((select array_agg(replace(v, '%' || p_name || '%', val) order by o)
                                    from unnest(vector_value) with ordinality x(v, o)), vector_value)
   where execution_id = p_exec and parameter_name <> p_name;
end $$;
-- A job's step 8 (Initialize Parameters, laid out before its first steps where it has locks or parameter sources,
-- get_scheduled_steps) takes its execution's locks and applies its parameter sources before its other steps run; a
-- first step (JobWorker calls this for those too) goes on (2). A lock another execution holds: the execution waits
-- for it (lock_action 1, suspend: Suspended on Lock, 9, its step scheduled again; get_scheduled_steps resumes it once
-- the lock is free), or its step is aborted (2, abort) and the execution with it. The sources fill the job's parameters
-- for the execution: inline values (mgmt_job_value_params), targets' properties (mgmt_job_prop_params: each parameter
-- the values of its property on each target), a query's rows (source_data; mgmt_job_sql_params: a vector parameter
-- the values of its column, a scalar its first row's; in its procedure form, out_proc 1, source_data names a function
-- that is given the job's and the execution's ids and returns a cursor of such rows, out_param_type cursor, or the
-- parameters, a mgmt_job_param_list, paramList), the values the user submitted the job with (user: each in place of
-- %name% in the job's other parameters, as every source's), credentials (mgmt_job_cred_params: each parameter its column of
-- the job owner's preferred credentials of the set, or of the job's credential_set_name where set_override lets it, on
-- each target, a scalar for one); checked values (checkValues, its action) the job's parameters
-- must hold, else its step is aborted (abort) or the execution suspended (suspend, 6). The step then succeeds (5),
-- its status the answer.
create or replace function mgmt_job_engine.execute_param_sources(p_step int, p_first_step int, p_flag int,
  out p_status numeric) language plpgsql as $$
declare
  h mgmt_job_history;
  src mgmt_job_param_source;
  v record;
  q record;
  cols text[];
  names text[];
  vec boolean;
  i int;
  msg text;
  c refcursor;
  r record;
  rws json[];
begin
  select * into h from mgmt_job_history where step_id = p_step;
  if h.step_type not in (8, 9, 13) then
    p_status := 2;
    return;
  end if;
  perform pg_advisory_xact_lock(hashtext('mgmt_job_engine.locks'));
  if mgmt_job_engine.lock_held(h.execution_id) then
    if (select t.lock_action from mgmt_job_exec_summary e join mgmt_job j on j.job_id = e.job_id
          join mgmt_job_type_max_versions ti on ti.job_type = j.job_type join mgmt_job_type_info t on t.job_type_id = ti.job_type_id
         where e.execution_id = h.execution_id) = 2 then
      msg := 'The lock of this job is held by another execution';
    else
      perform mgmt_job_engine.suspend_step(p_step, h.execution_id, 9);
      p_status := 9;
      return;
    end if;
  end if;
  for src in select * from mgmt_job_engine.run_param_sources(h.job_id, h.parent_step_id) loop
    exit when msg is not null;
    if src.source_type in ('inline', 'checkValues') then
      for v in select p.*, vp.action from mgmt_job_value_params vp, unnest(vp.param_values) p where vp.source_id = src.source_id loop
        if src.source_type = 'inline' then
          perform mgmt_job_engine.set_source_param(h.job_id, h.execution_id, v.param_name, v.param_type, v.scalar_value, v.vector_value);
        elsif not exists (select 1 from mgmt_job_parameter where job_id = h.job_id and execution_id = h.execution_id
                            and parameter_name = v.param_name and (scalar_value, vector_value) is not distinct from (v.scalar_value, v.vector_value)) then
          if v.action = 'suspend' then
            perform mgmt_job_engine.suspend_step(p_step, h.execution_id, 6);
            p_status := 6;
            return;
          end if;
          msg := 'The parameter ' || v.param_name || ' does not have the value its job type checks';
        end if;
      end loop;
    elsif src.source_type = 'properties' then
      select * into q from mgmt_job_prop_params where source_id = src.source_id;
      names := coalesce(q.property_names, mgmt_job_engine.param_values(h.job_id, h.execution_id, q.property_names_param));
      for i in 1 .. coalesce(array_length(names, 1), 0) loop
        perform mgmt_job_engine.set_source_param(h.job_id, h.execution_id, coalesce(src.parameter_names[i], names[i]), 0, null,
          (select array_agg(tp.property_value order by x.o) from unnest(
             coalesce(q.target_names, mgmt_job_engine.param_values(h.job_id, h.execution_id, q.target_names_param)),
             coalesce(q.target_types, mgmt_job_engine.param_values(h.job_id, h.execution_id, q.target_types_param))) with ordinality x(nm, ty, o)
             join mgmt_targets t on t.target_name = x.nm and t.target_type = x.ty
             join mgmt_target_properties tp on tp.target_guid = t.target_guid and tp.property_name = names[i]));
      end loop;
    elsif src.source_type = 'sql' then
      select * into q from mgmt_job_sql_params where source_id = src.source_id;
      if q.out_proc = '1' and q.out_param_type = 'paramList' then
        for v in execute 'select x.* from unnest(' || src.source_data || '($1, $2)) x where x.param_name = any($3)'
                   using h.job_id, h.execution_id, src.parameter_names loop
          perform mgmt_job_engine.set_source_param(h.job_id, h.execution_id, v.param_name, v.param_type, v.scalar_value, v.vector_value);
        end loop;
        continue;
      elsif q.out_proc = '1' then
        execute 'select ' || src.source_data || '($1, $2)' into c using h.job_id, h.execution_id;
        rws := '{}';
        loop
          fetch c into r;
          exit when not found;
          rws := rws || row_to_json(r);
        end loop;
        close c;
      else
        execute 'select coalesce(array_agg(row_to_json(r)), ''{}'') from (' || src.source_data || ') r' into rws;
      end if;
      for i in 1 .. coalesce(array_length(src.parameter_names, 1), 0) loop
        cols := array(select (select value from json_each_text(x) with ordinality c(key, value, o) where o = i)
                        from unnest(rws) with ordinality u(x, n) order by n);
        vec := src.parameter_names[i] = any(q.vector_params);
        perform mgmt_job_engine.set_source_param(h.job_id, h.execution_id, src.parameter_names[i], case when vec then 0 else 1 end,
          case when not vec then cols[1] end, case when vec then cols end);
      end loop;
    elsif src.source_type = 'user' then
      for v in select p.* from mgmt_job_parameter p where p.job_id = h.job_id and p.execution_id = h.execution_id
                  and p.parameter_name = any(src.parameter_names) loop
        perform mgmt_job_engine.set_source_param(h.job_id, h.execution_id, v.parameter_name, v.parameter_type, v.scalar_value, v.vector_value);
      end loop;
    elsif src.source_type = 'credentials' then
      select * into q from mgmt_job_cred_params where source_id = src.source_id;
      names := coalesce(q.credential_columns, mgmt_job_engine.param_values(h.job_id, h.execution_id, q.credential_columns_param));
      for i in 1 .. coalesce(array_length(src.parameter_names, 1), 0) loop
        select array_agg(mgmt_job_engine.owner_credential((select upper(job_owner) from mgmt_job where job_id = h.job_id), t.target_guid,
                 null, case when q.set_override = 1 then coalesce((mgmt_job_engine.param_values(h.job_id, h.execution_id,
                 'credential_set_name'))[1], q.credential_set_name) else q.credential_set_name end, q.credential_set_target_type,
                 names[i]) order by x.o) into cols
          from unnest(coalesce(q.target_names, mgmt_job_engine.param_values(h.job_id, h.execution_id, q.target_names_param)),
                      coalesce(q.target_types, mgmt_job_engine.param_values(h.job_id, h.execution_id, q.target_types_param)))
               with ordinality x(nm, ty, o) join mgmt_targets t on t.target_name = x.nm and t.target_type = x.ty;
        vec := cardinality(cols) <> 1;
        perform mgmt_job_engine.set_source_param(h.job_id, h.execution_id, src.parameter_names[i], case when vec then 0 else 1 end,
          case when not vec then cols[1] end, case when vec then cols end);
      end loop;
    end if;
  end loop;
  if msg is not null then
    perform mgmt_job_engine.write_step_error_message(p_step, msg);
    perform mgmt_job_engine.update_step_status(p_step, 3, 0, 0);
    p_status := 3;
    return;
  end if;
  perform mgmt_job_engine.update_step_status(p_step, 5, 0, 0);
  p_status := 5;
end $$;
create or replace function mgmt_job_engine.get_emd_url(p_target_name text, p_target_type text, out p_emd_url text,
  out p_target_name_out text, out p_target_type_out text) language sql stable as $$
  select emd_url, target_name, target_type from mgmt_targets where target_name = p_target_name and target_type = p_target_type $$;
-- A step's output: added to its output text.
create or replace function mgmt_job_engine.write_step_output_auto(p_step int, p_output text) returns void
  language plpgsql as $$
declare
  o bytea := (select output_id from mgmt_job_history where step_id = p_step);
begin
  if o is null then
    insert into mgmt_job_output (output) values (coalesce(p_output, '')) returning output_id into o;
    update mgmt_job_history set output_id = o where step_id = p_step;
  else
    update mgmt_job_output set output = output || coalesce(p_output, '') where output_id = o;
  end if;
end $$;
create or replace function mgmt_job_engine.write_step_output(p_step int, p_output text, p_append int) returns void
  language sql as $$ select mgmt_job_engine.write_step_output_auto(p_step, p_output) $$;
create or replace function mgmt_job_engine.write_step_error_message(p_step int, p_message text) returns void
  language plpgsql as $$
declare
  o bytea;
begin
  insert into mgmt_job_output (output) values (p_message) returning output_id into o;
  update mgmt_job_history set error_id = o where step_id = p_step;
end $$;
-- A step ends with its status and code; the steps that wait on it and whose condition it did not meet (succeeded,
-- or failed for a task's edge 8) are skipped (18), and those that wait on them, with the steps under them; the steps
-- above it (a multi-task job's task, its job) end once all under them ended, failed (or aborted) as one of them,
-- else succeeded, and so does its execution. A stopped step stays stopped, and a stopped or suspended execution
-- keeps its status.
create or replace function mgmt_job_engine.update_step_status(p_step int, p_status int, p_status_code int,
  p_category int) returns void language plpgsql as $$
declare
  e bytea;
  s int := p_step;
begin
  update mgmt_job_history set step_status = p_status, step_status_code = p_status_code, end_time = date_trunc('second', clock_timestamp())
   where step_id = p_step and step_status <> 8 returning execution_id into e;
  if e is null then
    return;
  end if;
  loop
    with recursive skipped as (
      select w.step_id from mgmt_job_history b join mgmt_job_history w on w.execution_id = b.execution_id
         and w.parent_step_id is not distinct from b.parent_step_id and w.origin_step_name = b.step_name
       where b.step_id = s and b.step_status in (3, 4, 5, 18) and w.step_status = 1
         and b.step_status <> case w.incoming_edge_type when 8 then 4 else 5 end
      union
      select w.step_id from skipped k join mgmt_job_history b on b.step_id = k.step_id join mgmt_job_history w
          on w.execution_id = b.execution_id and (w.parent_step_id = b.step_id
             or w.parent_step_id is not distinct from b.parent_step_id and w.origin_step_name = b.step_name)
       where w.step_status = 1)
    update mgmt_job_history set step_status = 18, end_time = date_trunc('second', clock_timestamp())
     where step_id in (select step_id from skipped);
    update mgmt_job_history t set step_status = coalesce((select min(c.step_status) from mgmt_job_history c
             where c.parent_step_id = t.step_id and c.step_status in (3, 4)), 5), end_time = date_trunc('second', clock_timestamp())
     where t.step_id = (select parent_step_id from mgmt_job_history where step_id = s)
       and not exists (select 1 from mgmt_job_history c where c.parent_step_id = t.step_id and c.step_status not in (3, 4, 5, 18))
    returning t.step_id into s;
    exit when s is null;
  end loop;
  if (select status from mgmt_job_exec_summary where execution_id = e) in (6, 7, 8, 9, 10, 11, 21) then
    null;
  elsif not exists (select 1 from mgmt_job_history where execution_id = e and step_status not in (3, 4, 5, 18)) then
    update mgmt_job_exec_summary set status = coalesce((select min(step_status) from mgmt_job_history where execution_id = e
             and step_status in (3, 4)), 5), end_time = date_trunc('second', clock_timestamp()) where execution_id = e;
  end if;
end $$;
create or replace function mgmt_job_engine.update_async_op_status(p_step int, p_exit int, p_seq int) returns void
  language sql as $$ select mgmt_job_engine.update_step_status(p_step, case when p_exit = 0 then 5 else 4 end, p_exit, 0) $$;
-- The output (or error message) text of a step to write on, made empty where it has none.
create or replace function mgmt_job_engine.get_output(p_step int, p_append int, p_flow int, p_nowait int) returns text
  language sql as $$
  select mgmt_job_engine.write_step_output_auto(p_step, '');
  select o.output from mgmt_job_output o join mgmt_job_history h on h.output_id = o.output_id where h.step_id = p_step $$;
-- What is written on that text (the vendor's CLOB: the JDBC stand-in calls again with the new text, last) is the output.
create or replace function mgmt_job_engine.get_output(p_step int, p_append int, p_flow int, p_nowait int, p_output text)
  returns text language sql as $$
  update mgmt_job_output o set output = p_output from mgmt_job_history h where h.output_id = o.output_id and h.step_id = p_step
  returning o.output $$;
-- The same for a step's error message.
create or replace function mgmt_job_engine.get_error_message(p_step int, p_append int, p_flow int, p_nowait int, p_async int)
  returns text language sql as $$
  select mgmt_job_engine.write_step_error_message(p_step, '')
   where not exists (select 1 from mgmt_job_history where step_id = p_step and error_id is not null);
  select o.output from mgmt_job_output o join mgmt_job_history h on h.error_id = o.output_id where h.step_id = p_step $$;
create or replace function mgmt_job_engine.get_error_message(p_step int, p_append int, p_flow int, p_nowait int, p_async int,
  p_message text) returns text language sql as $$
  update mgmt_job_output o set output = p_message from mgmt_job_history h where h.error_id = o.output_id and h.step_id = p_step
  returning o.output $$;
create or replace function emd_notification.deliver_module_name() returns text language sql immutable as
  $$ select 'NOTIFICATION_DELIVERY'::text $$;
-- The targets a step works on (name and type each), replacing those it had.
create table if not exists mgmt_job_step_targets (step_id int);
alter table mgmt_job_step_targets add column if not exists target_guid bytea;
do $$ begin
  if not exists (select 1 from pg_type where typname = 'mgmt_job_target_record') then
    create type mgmt_job_target_record as (target_name varchar(256), target_type varchar(64));
  end if;
end $$;
create or replace function mgmt_job_engine.set_step_targets(p_step int, p_targets mgmt_job_target_record[]) returns void
  language sql as $$
  delete from mgmt_job_step_targets where step_id = p_step;
  insert into mgmt_job_step_targets select p_step, t.target_guid
    from unnest(p_targets) r join mgmt_targets t on t.target_name = r.target_name and t.target_type = r.target_type $$;

-- An agent whose heartbeats stop: the ping status of each agent (mgmt_emd_ping.status) is 1 while it beats; one silent
-- for longer than the agents' maximum inactive time (parameter EM_PING_MAX_INACTIVE_TIME, seconds; 180 unless set, three
-- of the 60 s heartbeat intervals the receiver answers the agents) is marked 2 and its failure confirmed by a system
-- job (PingCfmEMDDown, its step the job command pingCfmEMDDown, PingFailureCfm, on the agent's URL), submitted as the
-- job dispatcher looks for work (mgmt_job_engine.get_scheduled_steps: the repository's periodic task). The
-- confirmation's outcome (EM_PING.UPDATE_EMD_STATUS: 0 the agent answers, -1 it does not (its host does), -2 neither,
-- -3 it uploads to another repository, -4 it cannot reach the server) is its status, 1 again for 0; an agent that does
-- not answer is down (0; one that answers but cannot upload here unreachable, 4) with an alert on its Response/Status
-- (critical, the confirmation's messages), and each target it monitors is marked Agent Down (3) where its host answers,
-- else Agent Unreachable (4), each change of status in the availability history (a Response/Status value) and the
-- current availability; its next heartbeat brings it back up (1, its alert cleared) and each of its targets to the
-- status it had before (the last other status in its history, else up).
alter table mgmt_emd_ping add column if not exists error_message varchar(4000);
create or replace function em_ping.max_inactive_time() returns int language sql stable as $$
  select coalesce((select parameter_value::int from mgmt_parameters where parameter_name = 'EM_PING_MAX_INACTIVE_TIME' limit 1), 180) $$;
insert into mgmt_job_commands (command_name, command_class, command_type) values
  ('pingCfmEMDDown', 'oracle.sysman.emdrep.ping.PingFailureCfm', 1) on conflict do nothing;
insert into mgmt_job_type_info (job_type_id, job_type, major_version, version)
  select decode(md5('PingCfmEMDDown'), 'hex'), 'PingCfmEMDDown', 1, '1.0'
   where not exists (select 1 from mgmt_job_type_info where job_type = 'PingCfmEMDDown');
insert into mgmt_job_type_max_versions (job_type, major_version, job_type_id)
  select 'PingCfmEMDDown', 1, decode(md5('PingCfmEMDDown'), 'hex')
   where not exists (select 1 from mgmt_job_type_max_versions where job_type = 'PingCfmEMDDown');
insert into mgmt_job_execplan (job_type_id, step_name, step_order, step_type, command_name)
  select decode(md5('PingCfmEMDDown'), 'hex'), 'Confirm', 1, 1, 'pingCfmEMDDown'
   where not exists (select 1 from mgmt_job_execplan where job_type_id = decode(md5('PingCfmEMDDown'), 'hex'));
insert into mgmt_job_step_params (job_type_id, step_name, param_name, parameter_type, scalar_value)
  select decode(md5('PingCfmEMDDown'), 'hex'), 'Confirm', 'emd_url', 1, '%emd_url%'
   where not exists (select 1 from mgmt_job_step_params where job_type_id = decode(md5('PingCfmEMDDown'), 'hex'));
create or replace function em_ping.mark_node_status() returns void language plpgsql as $$
declare
  a record;
  j bytea;
begin
  for a in update mgmt_emd_ping set status = 2
            where status = 1 and last_heartbeat_ts < clock_timestamp() - make_interval(secs => em_ping.max_inactive_time())
           returning emd_url loop
    j := uuid_send(gen_random_uuid());
    insert into mgmt_job (job_id, job_name, job_owner, job_type, system_job)
      values (j, 'PINGCFM ' || rawtohex(j), 'SYSMAN', 'PingCfmEMDDown', 1);
    insert into mgmt_job_parameter (job_id, parameter_name, parameter_type, scalar_value) values (j, 'emd_url', 1, a.emd_url);
    insert into mgmt_job_exec_summary (job_id) values (j);
  end loop;
end $$;
-- A target's status from a time on: its current status and availability, and a value in its availability history.
create or replace function em_ping.set_status(p_guid bytea, p_status int, p_ts timestamp) returns void language sql as $$
  update mgmt_targets set current_status = p_status where target_guid = p_guid;
  update mgmt_current_availability set current_status = p_status, start_collection_timestamp = p_ts
   where target_guid = p_guid and current_status is distinct from p_status;
  insert into mgmt_current_availability (target_guid, current_status, start_collection_timestamp)
    select p_guid, p_status, p_ts where not exists (select 1 from mgmt_current_availability where target_guid = p_guid);
  insert into mgmt_metrics_raw (target_guid, metric_guid, key_value, collection_timestamp, value)
    select p_guid, mgmt_metric.generate_metric_guid(target_type, 'Response', 'Status'), ' ', p_ts, p_status
      from mgmt_targets where target_guid = p_guid
    on conflict do nothing $$;
-- The agent's alert (its Response/Status), raised (25) unless it is, or cleared (15) if it is.
create or replace function em_ping.agent_alert(p_guid bytea, p_name text, p_severity int, p_message text, p_ts timestamp)
  returns void language plpgsql as $$
begin
  if exists (select 1 from mgmt_current_violation where target_guid = p_guid and key_value = ' '
               and policy_guid = mgmt_metric.generate_metric_guid('oracle_emd', 'Response', 'Status')) = (p_severity = 15) then
    perform mgmt_violation.log_threshold_violation('oracle_emd', p_name, 'Response', 'Status', null, p_ts, p_severity, null,
      case p_severity when 15 then '1' else '0' end, p_message, null, null, null, null, null, null, null, null, null, null, 0);
  end if;
end $$;
create or replace function em_ping.update_emd_status(p_emd_url text, p_status int, p_msg1 text, p_msg2 text)
  returns void language plpgsql as $$
declare
  ts timestamp := date_trunc('second', clock_timestamp());
  t record;
  msg text := case when p_status = -4 then p_msg1 else 'Agent is Unreachable (REASON = ' || coalesce(p_msg1, p_status::text) || ')' end
              || coalesce('. Host: ' || p_msg2, '');
begin
  -- an agent that answered is up as of now: not confirmed again until its heartbeat is overdue again
  update mgmt_emd_ping set status = case when p_status = 0 then 1 else p_status end,
                           error_message = case when p_status = 0 then null else msg end,
                           last_heartbeat_ts = case when p_status = 0 then ts else last_heartbeat_ts end
   where emd_url = p_emd_url and status = 2;
  if p_status = 0 or not found then
    return;
  end if;
  for t in select target_guid, target_name, target_type from mgmt_targets where emd_url = p_emd_url loop
    perform em_ping.set_status(t.target_guid, case when t.target_type = 'oracle_emd' then case when p_status >= -2 then 0 else 4 end
                                                   when p_status = -1 then 3 else 4 end, ts);
    if t.target_type = 'oracle_emd' then
      perform em_ping.agent_alert(t.target_guid, t.target_name, 25, msg, ts);
    end if;
  end loop;
end $$;
create or replace function em_ping.agent_up(p_emd_url text) returns void language plpgsql as $$
declare
  ts timestamp := date_trunc('second', clock_timestamp());
  t record;
begin
  for t in select target_guid, target_name, target_type from mgmt_targets where emd_url = p_emd_url loop
    perform em_ping.set_status(t.target_guid, case when t.target_type = 'oracle_emd' then 1 else coalesce((select r.value::int
        from mgmt_metrics_raw r where r.target_guid = t.target_guid and r.key_value = ' ' and r.value not in (3, 4)
         and r.metric_guid = mgmt_metric.generate_metric_guid(t.target_type, 'Response', 'Status')
       order by r.collection_timestamp desc limit 1), 1) end, ts);
    if t.target_type = 'oracle_emd' then
      perform em_ping.agent_alert(t.target_guid, t.target_name, 15, 'Agent is reachable', ts);
    end if;
  end loop;
end $$;
-- The version of the agent at a URL (its target's Version property), by which the confirmation checks a 10.2 agent's
-- own upload status.
create schema if not exists mgmt_target;
create or replace function mgmt_target.get_agent_version(p_emd_url text, out p_version varchar) language sql stable as $$
  select p.property_value from mgmt_targets t join mgmt_target_properties p on p.target_guid = t.target_guid
   where t.emd_url = p_emd_url and t.target_type = 'oracle_emd' and p.property_name = 'Version' limit 1 $$;
-- EMD_NOTIFICATION: a job's state change (source type 3). An execution that reaches a state (its status's bucket: -1
-- scheduled, -2 running, -6 suspended, -5 succeeded, -4 problems) that its job notifies its owner of (the owner's e-mail
-- addresses on duty), or that a rule on jobs of the job's name, owner and type (patterns) wants for its notifyees (a user's
-- e-mail addresses on duty, or a method), is recorded as a state change of the execution and queued for each of them, once the
-- transaction that reached it commits (a job submitted is given its states to notify after its first execution).
create table if not exists mgmt_job_state_changes (execution_id bytea, occurred timestamp, newstate int, state_change_guid bytea);
create or replace function emd_notification.queue_job_notifications() returns trigger language plpgsql as $$
declare
  b int := mgmt_job_ui.status_bucket(new.status);
  g bytea := uuid_send(gen_random_uuid());
  now_s timestamp := date_trunc('second', clock_timestamp());
begin
  if tg_op = 'UPDATE' and old.status is not distinct from new.status then
    return null;
  end if;
  insert into mgmt_notify_qtable (q_name, user_data)
    select distinct emd_notification.queue_name(d.type), row(1, 0, 3, g, case when d.type in (1, 5) then coalesce(d.email_address,
             d.device_name) else d.device_name end, d.profile_name, d.type, x.rule_name, x.rule_owner,
             emd_notification.queue_name(d.type), 0)::mgmt_notify_notification
      from mgmt_job j
      cross join lateral (select null::varchar as rule_name, null::varchar as rule_owner, j.job_owner as profile_name, null::varchar as device_name
              from mgmt_job_notify_states s where s.job_id = new.job_id and s.notify_state = b
            union
            select rj.rule_name, rj.owner, n.profile_name, n.device_name
              from mgmt_notify_rule_jobs rj join mgmt_notify_notifyees n on n.rule_name = rj.rule_name and n.owner = rj.owner
             where j.job_name like rj.job_name and j.job_owner like rj.job_owner and j.job_type like rj.job_type
               and case b when -1 then rj.want_job_scheduled when -2 then rj.want_job_running when -6 then rj.want_job_suspended
                          when -5 then rj.want_job_succeeded when -4 then rj.want_job_problems end = 1) x
      join mgmt_notify_devices d on d.profile_name = x.profile_name
       and (x.device_name is null and d.type in (1, 5) or d.device_name = x.device_name)
     where j.job_id = new.job_id and emd_notification.queue_name(d.type) is not null
       and (d.type not in (1, 5) or emd_notification.on_duty(d.profile_name, d.device_name, now_s, null));
  if found then
    insert into mgmt_job_state_changes (execution_id, occurred, newstate, state_change_guid) values (new.execution_id, now_s, new.status, g);
  end if;
  return null;
end $$;
drop trigger if exists mgmt_job_exec_summary_notify on mgmt_job_exec_summary;
create constraint trigger mgmt_job_exec_summary_notify after insert or update of status on mgmt_job_exec_summary
  deferrable initially deferred for each row execute function emd_notification.queue_job_notifications();
-- A job's state change as the notification formats it (MGMT_NOTIFY_JOB_SC): the job's name, type, its NLS id, owner, the
-- execution's targets' names and types, its time zone (the repository's where it has none), when the change was logged and
-- occurred, the new status, the job, execution and step (none); the metric or policy of a corrective action's alert (none here).
do $$ begin
  if to_regtype('mgmt_notify_job_sc') is null then
    create type mgmt_notify_job_sc as (job_name varchar(64), job_type varchar(32), job_type_nlsid varchar(64), job_owner varchar(256),
      target_names text[], target_types text[], timezone varchar(64), logged timestamp, occurred timestamp, status int, job_id bytea,
      execution_id bytea, step_id int, label varchar(256), label_nlsid varchar(64), metric_name varchar(64), metric_column varchar(64),
      metric_value varchar(1024), violation_level int, keys mgmt_notify_column[], context mgmt_notify_column[]);
  end if;
end $$;
create or replace function emd_notification.job_state_change(p_guid bytea) returns mgmt_notify_job_sc language sql stable as $$
  select row(j.job_name, j.job_type, null, j.job_owner,
             coalesce((select array_agg(t.target_name::text order by jt.target_index) from mgmt_job_target jt join mgmt_targets t
                        on t.target_guid = jt.target_guid where jt.execution_id = e.execution_id), '{}'),
             coalesce((select array_agg(t.target_type::text order by jt.target_index) from mgmt_job_target jt join mgmt_targets t
                        on t.target_guid = jt.target_guid where jt.execution_id = e.execution_id), '{}'),
             coalesce(e.timezone_region, current_setting('TimeZone')), c.occurred, c.occurred, c.newstate, j.job_id, e.execution_id,
             null, null, null, null, null, null, null, null, null)::mgmt_notify_job_sc
    from mgmt_job_state_changes c join mgmt_job_exec_summary e on e.execution_id = c.execution_id join mgmt_job j on j.job_id = e.job_id
   where c.state_change_guid = p_guid $$;
create or replace function emd_notification.get_job_state_change_details(p_guid bytea, p_language text, p_country text,
  out p_details mgmt_notify_job_sc) language sql stable as $$ select emd_notification.job_state_change(p_guid) $$;

-- A PL/SQL notification method: its procedure (the method's program, a function of the repository that takes the alert,
-- mgmt_notify_severity, or the job's state change, mgmt_notify_job_sc) called with the notification's source; the procedure's
-- name, the error code (0 called; -1 no such method, -2 no such source; raised ORA-nnnnn: -nnnnn, -20000 asking for a
-- retry; another error -6576) and the error.
do $$ begin
  if to_regtype('mgmt_notify_severity') is null then
    create type mgmt_notify_severity as (target_name varchar(256), target_type varchar(64), timezone varchar(64), host_name varchar(256),
      metric_name varchar(64), metric_column varchar(64), metric_value varchar(1024), key_value varchar(256), collection_timestamp timestamp,
      severity_code int, message varchar(4000), severity_guid bytea, rule_owner varchar(256), rule_name varchar(132));
  end if;
end $$;
create or replace function emd_notification.call_plsql_device(p_device_owner text, p_device_name text, p_source anyelement,
  out p_program text, out p_error_code numeric, out p_error_msg text) language plpgsql as $$
begin
  p_program := (select program from mgmt_notify_devices where device_name = p_device_name and profile_name = p_device_owner and type = 4);
  if p_program is null then
    p_error_code := -1;
  elsif p_source is null then
    p_error_code := -2;
  else
    execute format('select %s($1)', p_program) using p_source;
    p_error_code := 0;
  end if;
exception when others then
  p_error_code := coalesce(-substring(sqlerrm from '^ORA-(\d+)')::numeric, -6576);
  p_error_msg := sqlerrm;
end $$;
create or replace function emd_notification.metric_severity_for_plsql(p_guid bytea, p_language text, p_country text,
  p_device_owner text, p_device_name text, p_rule_owner text, p_rule_name text, out p_program text, out p_error_code numeric,
  out p_error_msg text) language sql as $$
  select * from emd_notification.call_plsql_device(p_device_owner, p_device_name,
    (select row(t.target_name, t.target_type, coalesce(t.timezone_region, current_setting('TimeZone')), t.host_name, m.metric_name,
                m.metric_column, coalesce(v.value::text, v.string_value), v.key_value, v.collection_timestamp, v.violation_level, v.message,
                v.violation_guid, p_rule_owner, p_rule_name)::mgmt_notify_severity
       from mgmt_violations v join mgmt_targets t on t.target_guid = v.target_guid
       left join mgmt_metrics m on m.metric_guid = v.policy_guid and m.target_type = t.target_type
      where v.violation_guid = p_guid limit 1)) $$;
create or replace function emd_notification.state_change_for_plsql(p_guid bytea, p_language text, p_country text,
  p_device_owner text, p_device_name text, p_rule_owner text, p_rule_name text, out p_program text, out p_error_code numeric,
  out p_error_msg text) language sql as $$
  select * from emd_notification.call_plsql_device(p_device_owner, p_device_name, emd_notification.job_state_change(p_guid)) $$;
