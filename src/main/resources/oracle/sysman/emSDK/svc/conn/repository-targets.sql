-- The repository objects that the pages of the console base, targets, groups and systems, system health,
-- reports and alerts areas (area "targets") read and write beyond the base schema (repository-postgresql.sql).
-- Loaded after it with the other areas' files into one database: every table is made if missing and then
-- given the columns these pages use, every function and view is (re)made, so the file composes with the
-- others and can run twice. GUIDs are bytea.

-- Targets: the type's display name, whether it is a group, the type's metadata version and category
-- properties (metrics apply by them), the target's time zone, its agent's URL and when its agent last loaded data.
alter table mgmt_targets add column if not exists type_display_name varchar(128), add column if not exists is_group int default 0;
alter table mgmt_targets add column if not exists type_meta_ver varchar(8) default '1.0',
  add column if not exists category_prop_1 varchar(64) default ' ', add column if not exists category_prop_2 varchar(64) default ' ',
  add column if not exists category_prop_3 varchar(64) default ' ', add column if not exists category_prop_4 varchar(64) default ' ',
  add column if not exists category_prop_5 varchar(64) default ' ', add column if not exists timezone_region varchar(64) default 'UTC',
  add column if not exists emd_url varchar(256), add column if not exists last_load_time timestamp,
  add column if not exists load_timestamp timestamp default now(), add column if not exists monitoring_mode int default 0,
  add column if not exists owner varchar(256) default 'SYSMAN', add column if not exists timezone_delta int default 0;

-- Metrics of each target type: one row for the metric itself (metric_column ' ') and one per column.
-- metric_type: 0 number, 1 string, 2 table, 3 raw, 4 external, 5 repository; usage_type 0 shown; statefull 1 a
-- metric with thresholds, 0 a policy (its violations are in mgmt_current_violation).
create table if not exists mgmt_metrics ();
alter table mgmt_metrics add column if not exists metric_guid bytea, add column if not exists target_type varchar(64),
  add column if not exists type_meta_ver varchar(8) default '1.0', add column if not exists metric_name varchar(64),
  add column if not exists metric_column varchar(64) default ' ', add column if not exists metric_type int default 0,
  add column if not exists metric_label varchar(128), add column if not exists column_label varchar(128),
  add column if not exists metric_label_nlsid varchar(64), add column if not exists column_label_nlsid varchar(64),
  add column if not exists description varchar(1024), add column if not exists description_nlsid varchar(64),
  add column if not exists unit varchar(32), add column if not exists unit_nlsid varchar(64),
  add column if not exists key_column varchar(64) default ' ', add column if not exists key_order int default 0,
  add column if not exists num_keys int default 0, add column if not exists usage_type int default 0,
  add column if not exists statefull int default 1, add column if not exists remote int default 0,
  add column if not exists is_for_summary int default 0, add column if not exists is_renderable int default 1,
  add column if not exists non_thresholded_alerts int default 0, add column if not exists source_type int default 0,
  add column if not exists keys_from_mult_colls int default 0, add column if not exists metric_group_name varchar(64),
  add column if not exists is_repository int default 0, add column if not exists short_name varchar(64),
  add column if not exists short_name_nlsid varchar(64),
  add column if not exists category_prop_1 varchar(64) default ' ', add column if not exists category_prop_2 varchar(64) default ' ',
  add column if not exists category_prop_3 varchar(64) default ' ', add column if not exists category_prop_4 varchar(64) default ' ',
  add column if not exists category_prop_5 varchar(64) default ' ';

-- Values: the current one of each target, metric and key; every collected one (raw) and their hourly and daily
-- rollups.
create table if not exists mgmt_current_metrics ();
alter table mgmt_current_metrics add column if not exists target_guid bytea, add column if not exists metric_guid bytea,
  add column if not exists key_value varchar(256) default ' ', add column if not exists collection_timestamp timestamp,
  add column if not exists value numeric, add column if not exists string_value varchar(4000);
create table if not exists mgmt_metrics_raw ();
alter table mgmt_metrics_raw add column if not exists target_guid bytea, add column if not exists metric_guid bytea,
  add column if not exists key_value varchar(256) default ' ', add column if not exists collection_timestamp timestamp,
  add column if not exists value numeric, add column if not exists string_value varchar(4000);
create table if not exists mgmt_metrics_1hour ();
alter table mgmt_metrics_1hour add column if not exists target_guid bytea, add column if not exists metric_guid bytea,
  add column if not exists key_value varchar(256) default ' ', add column if not exists rollup_timestamp timestamp,
  add column if not exists sample_count int, add column if not exists value_average numeric,
  add column if not exists value_minimum numeric, add column if not exists value_maximum numeric,
  add column if not exists value_sdev numeric;
create table if not exists mgmt_metrics_1day ();
alter table mgmt_metrics_1day add column if not exists target_guid bytea, add column if not exists metric_guid bytea,
  add column if not exists key_value varchar(256) default ' ', add column if not exists rollup_timestamp timestamp,
  add column if not exists sample_count int, add column if not exists value_average numeric,
  add column if not exists value_minimum numeric, add column if not exists value_maximum numeric,
  add column if not exists value_sdev numeric;
-- The parts of composite keys (key_value there is the composite key's GUID in hex).
create table if not exists mgmt_metrics_composite_keys ();
alter table mgmt_metrics_composite_keys add column if not exists target_guid bytea,
  add column if not exists composite_key bytea, add column if not exists key_part1_value varchar(256),
  add column if not exists key_part2_value varchar(256), add column if not exists key_part3_value varchar(256),
  add column if not exists key_part4_value varchar(256), add column if not exists key_part5_value varchar(256);

-- Open alerts (the base table lists the metric by name; these pages by GUID and key) and their history;
-- severity codes 10 clear, 15 informational, 20 warning, 25 critical, 325 metric error.
alter table mgmt_current_severity add column if not exists metric_guid bytea,
  add column if not exists key_value varchar(256) default ' ', add column if not exists collection_timestamp timestamp,
  add column if not exists severity_guid bytea default uuid_send(gen_random_uuid()),
  add column if not exists severity_type int default 0, add column if not exists message varchar(4000),
  add column if not exists message_nlsid varchar(64), add column if not exists message_params varchar(4000),
  add column if not exists annotated_flag int default 0, add column if not exists load_timestamp timestamp default now();
create table if not exists mgmt_severity ();
alter table mgmt_severity add column if not exists severity_guid bytea default uuid_send(gen_random_uuid()),
  add column if not exists target_guid bytea, add column if not exists metric_guid bytea,
  add column if not exists key_value varchar(256) default ' ', add column if not exists collection_timestamp timestamp,
  add column if not exists severity_code int, add column if not exists severity_type int default 0,
  add column if not exists message varchar(4000), add column if not exists message_nlsid varchar(64),
  add column if not exists message_params varchar(4000), add column if not exists annotated_flag int default 0,
  add column if not exists load_timestamp timestamp default now();
-- how long an alert stayed at its severity, in hours: a severity of a target's metric and key ends when the next one comes
-- (still open till then: null); a clear ends as it comes
alter table mgmt_severity add column if not exists severity_duration numeric;
create or replace function mgmt_severity_duration() returns trigger language plpgsql as $$
begin
  update mgmt_severity set severity_duration = extract(epoch from new.collection_timestamp - collection_timestamp) / 3600
   where target_guid = new.target_guid and metric_guid = new.metric_guid and key_value = new.key_value
     and severity_duration is null and collection_timestamp <= new.collection_timestamp;
  if new.severity_code = 15 then
    new.severity_duration := coalesce(new.severity_duration, 0);
  end if;
  return new;
end $$;
drop trigger if exists mgmt_severity_duration on mgmt_severity;
create trigger mgmt_severity_duration before insert on mgmt_severity for each row execute function mgmt_severity_duration();
create table if not exists mgmt_severity_annotation ();
alter table mgmt_severity_annotation add column if not exists severity_guid bytea,
  add column if not exists annotation_type varchar(32), add column if not exists collection_timestamp timestamp default now(),
  add column if not exists user_name varchar(256), add column if not exists message varchar(4000);
-- Collection errors of a target's metrics.
create table if not exists mgmt_current_metric_errors ();
alter table mgmt_current_metric_errors add column if not exists target_guid bytea, add column if not exists metric_guid bytea,
  add column if not exists coll_name varchar(64), add column if not exists collection_timestamp timestamp,
  add column if not exists error_message varchar(4000), add column if not exists error_type int default 0,
  add column if not exists severity_code int default 325;
alter table mgmt_current_metric_errors add column if not exists metric_error_message varchar(4000),
  add column if not exists metric_error_type int default 0;

-- Helpers the data files and functions use: the GUID of a target, of a metric column.
create schema if not exists mgmt_target;
create schema if not exists mgmt_metric;
-- A target type's two metadata versions compared dotted part by part as numbers, a part missing taken as 0: -1, 0
-- or 1, as the policies' and rules' version ranges (start_type_meta_ver to end_type_meta_ver) are read.
create schema if not exists em_target;
create or replace function em_target.compare_type_meta_vers(p_ver1 text, p_ver2 text) returns int language sql immutable as $$
  select coalesce((select sign(coalesce(a, 0) - coalesce(b, 0))::int
                     from unnest(string_to_array(p_ver1, '.')::numeric[], string_to_array(p_ver2, '.')::numeric[]) with ordinality u(a, b, n)
                    where coalesce(a, 0) <> coalesce(b, 0) order by n limit 1), 0) $$;

-- Violations (alerts and policy violations) with their acknowledgement.
create table if not exists mgmt_violations ();
alter table mgmt_violations add column if not exists violation_guid bytea, add column if not exists target_guid bytea,
  add column if not exists policy_guid bytea, add column if not exists key_value varchar(256) default ' ',
  add column if not exists collection_timestamp timestamp, add column if not exists violation_type int default 0,
  add column if not exists violation_level int, add column if not exists message varchar(4000),
  add column if not exists message_nlsid varchar(64), add column if not exists message_params varchar(4000),
  add column if not exists acknowledged int default 0, add column if not exists acknowledged_by varchar(256),
  add column if not exists annotated_flag int default 0, add column if not exists load_timestamp timestamp default now();

-- The availability of each target now (0 down, 1 up, 2 error, 3 agent down, 4 unreachable, 5 blackout, 6 pending).
create table if not exists mgmt_current_availability ();
alter table mgmt_current_availability add column if not exists target_guid bytea,
  add column if not exists current_status int, add column if not exists start_collection_timestamp timestamp,
  add column if not exists severity_guid bytea;

-- Groups and systems: their members (direct), every target a group holds at any depth (flat, membership 1)
-- and the other associations between targets (e.g. a service depends_on a system).
create table if not exists mgmt_target_memberships (composite_target_guid bytea, member_target_guid bytea);
alter table mgmt_target_memberships add column if not exists composite_target_name varchar(256),
  add column if not exists composite_target_type varchar(64), add column if not exists member_target_name varchar(256),
  add column if not exists member_target_type varchar(64);
-- A cluster's instances (its members), each with its agent, as TargetManager tries them: the master, the instance on the
-- cluster's own agent (else the first by name), then the others by name.
create or replace function em_target.get_cluster_target_info(p_target_name text, p_target_type text, out p_master_name text,
  out p_master_type text, out p_master_emd_url text, out p_instances refcursor) language plpgsql as $$
begin
  if not exists (select 1 from mgmt_targets where target_name = p_target_name and target_type = p_target_type) then
    raise exception 'ORA-20206: Target does not exist: %', p_target_name;
  end if;
  select t.target_name, t.target_type, t.emd_url into p_master_name, p_master_type, p_master_emd_url
    from mgmt_targets c join mgmt_target_memberships m on m.composite_target_guid = c.target_guid
    join mgmt_targets t on t.target_guid = m.member_target_guid
   where c.target_name = p_target_name and c.target_type = p_target_type
   order by t.emd_url is not distinct from c.emd_url desc, t.target_name limit 1;
  open p_instances for select t.target_name, t.target_type, t.emd_url
    from mgmt_targets c join mgmt_target_memberships m on m.composite_target_guid = c.target_guid
    join mgmt_targets t on t.target_guid = m.member_target_guid
   where c.target_name = p_target_name and c.target_type = p_target_type
     and (t.target_name, t.target_type) is distinct from (p_master_name, p_master_type) order by t.target_name;
end $$;
create table if not exists mgmt_flat_target_assoc ();
alter table mgmt_flat_target_assoc add column if not exists source_target_guid bytea,
  add column if not exists assoc_target_guid bytea, add column if not exists is_membership int default 1;
create table if not exists mgmt_target_assoc_defs ();
alter table mgmt_target_assoc_defs add column if not exists assoc_guid bytea default uuid_send(gen_random_uuid()),
  add column if not exists assoc_def_name varchar(64), add column if not exists association_type varchar(64),
  add column if not exists source_target_type varchar(64), add column if not exists assoc_target_type varchar(64),
  add column if not exists scope_target_type varchar(64) default ' ';
create table if not exists mgmt_target_assocs ();
alter table mgmt_target_assocs add column if not exists assoc_guid bytea, add column if not exists source_target_guid bytea,
  add column if not exists assoc_target_guid bytea, add column if not exists scope_target_guid bytea;

-- The metric severity history page: the rows of its chart over a period, one per member of a group (member
-- status), else per key of a metric column (a metric and column given), else per metric column of the target
-- (of the metric given, if one is) that had an alert in the period; then the target's time zone.
create schema if not exists em_severity;
create or replace function em_severity.get_severity_labels(p_target_name text, p_target_type text, p_metric_name text,
  p_metric_column text, p_member_status text, p_start timestamp, p_end timestamp, p_num_days int,
  out p_header text, out p_labels refcursor, out p_tzrgn text) language plpgsql as $$
declare
  g bytea := mgmt_target.get_target_guid(p_target_name, p_target_type);
begin
  if g is null then
    raise exception 'Target does not exist: %', p_target_name using errcode = 'P0206';
  end if;
  select timezone_region into p_tzrgn from mgmt_targets where target_guid = g;
  open p_labels for
    with sev as (
      select target_guid, metric_guid, key_value, collection_timestamp from mgmt_severity
      union all select target_guid, metric_guid, key_value, collection_timestamp from mgmt_current_severity)
    select distinct t.target_name, t.target_type, m.metric_name, m.metric_column, rawtohex(m.metric_guid) as metric_guid,
        m.column_label, m.column_label_nlsid, m.key_column,
        case when p_member_status is null and p_metric_column is not null then s.key_value end as key_value,
        case when p_member_status is null and p_metric_column is not null then s.key_value end as key_part1_value,
        null::text as key_part2_value, null::text as key_part3_value, null::text as key_part4_value,
        null::text as key_part5_value
      from sev s left join mgmt_metrics m on m.metric_guid = s.metric_guid and p_member_status is null
      join mgmt_targets t on t.target_guid = s.target_guid
     where (p_member_status is not null or m.metric_guid is not null) and s.collection_timestamp between p_start and p_end
       and (case when p_member_status is not null
                 then s.target_guid in (select assoc_target_guid from mgmt_flat_target_assoc where source_target_guid = g)
                 else s.target_guid = g end)
       and (p_member_status is not null or p_metric_name is null or m.metric_name = p_metric_name)
       and (p_member_status is not null or p_metric_column is null or m.metric_column = p_metric_column)
     order by t.target_name, m.metric_name, m.metric_column;
end $$;
-- A chart of that page (its image, /img/target?imageName=severityChart): the segments of a severity history over the
-- period (p_start to p_end, else the last p_num_days days), each its start, its length in minutes and its severity; the
-- history of the metric column given (by GUID, else name and column), of its key given, else the worst of its keys (of
-- all the target's metrics where none is given: a member's status) at each time, clear (15) before any alert.
do $$ begin
  create type em_severity_history as (start_timestamp timestamp, duration numeric, severity_code numeric);
exception when duplicate_object then null;
end $$;
create or replace function em_severity.get_severity_segments(p_target_name text, p_target_type text, p_metric_name text,
  p_metric_column text, p_metric_guid bytea, p_key_value text, p_start text, p_end text, p_num_days float8,
  p_pixel_size float8, out p_segments em_severity_history[]) language plpgsql stable as $$
declare
  g bytea := mgmt_target.get_target_guid(p_target_name, p_target_type);
  e timestamp := coalesce(p_end::timestamp, localtimestamp);
  s timestamp := coalesce(p_start::timestamp, e - p_num_days * interval '1 day');
begin
  with sev as (
      select metric_guid, key_value, collection_timestamp, severity_code from mgmt_severity where target_guid = g
      union select metric_guid, key_value, collection_timestamp, severity_code from mgmt_current_severity where target_guid = g),
    hist as (
      select v.* from sev v left join mgmt_metrics m on m.metric_guid = v.metric_guid and m.target_type = p_target_type
       where v.collection_timestamp < e and (p_metric_guid is null or v.metric_guid = p_metric_guid)
         and (p_metric_name is null or m.metric_name = p_metric_name)
         and (p_metric_column is null or m.metric_column = p_metric_column)
         and (p_key_value is null or v.key_value = p_key_value)),
    states as (
      select p.at, coalesce((select max(l.severity_code) from (select distinct on (h.metric_guid, h.key_value) h.severity_code
                                from hist h where h.collection_timestamp <= p.at
                               order by h.metric_guid, h.key_value, h.collection_timestamp desc) l), 15) as code
        from (select s as at union select collection_timestamp from hist where collection_timestamp > s) p),
    runs as (select at, code, code is distinct from lag(code) over (order by at) as starts from states),
    segs as (select at, code, lead(at, 1, e) over (order by at) as until from runs where starts)
  select array_agg(row(at, extract(epoch from until - at) / 60, code)::em_severity_history order by at) into p_segments from segs;
end $$;

-- Alert details: the key of the alert (its key value), its metric's columns (label, key order), the parts
-- of a composite key, and its history: the alert's severity rows and the annotations made on them or on the alert
-- itself (severity code null; a user's comment, USER, as a comment), oldest first (the page keeps the last severity
-- row); the execution of the corrective action it triggered (null when none ran). An alert of a target the user may not view (mgmt_targets' row
-- security) is refused as its target is.
create or replace function emd_mntr.get_alert_details(p_severity_guid bytea, out p_key_value text,
  out p_metric_info refcursor, out p_composite_keys refcursor, out p_alerts refcursor, out p_execution_id bytea)
  language plpgsql as $$
declare
  s record;
begin
  select * into s from (
    select target_guid, metric_guid, key_value, severity_guid from mgmt_current_severity where severity_guid = p_severity_guid
    union all select target_guid, metric_guid, key_value, severity_guid from mgmt_severity where severity_guid = p_severity_guid) a
   where a.target_guid in (select target_guid from mgmt_targets) limit 1;
  if not found then
    raise exception 'ORA-20206: Target does not exist';
  end if;
  p_key_value := s.key_value;
  open p_metric_info for select m.column_label, m.column_label_nlsid, m.metric_column, m.key_order, m.num_keys
    from mgmt_metrics m join mgmt_metrics am on am.metric_guid = s.metric_guid
   where m.target_type = am.target_type and m.metric_name = am.metric_name
     and (m.metric_guid = s.metric_guid or m.key_order > 0);
  open p_composite_keys for select k.key_part1_value, k.key_part2_value, k.key_part3_value, k.key_part4_value, k.key_part5_value
    from mgmt_metrics_composite_keys k where k.target_guid = s.target_guid and rawtohex(k.composite_key) = upper(s.key_value);
  open p_alerts for
    select h.severity_code::text as severity_code, h.collection_timestamp, null::text as annotation_type, null::text as user_name,
        h.message, h.message_nlsid, h.message_params
      from mgmt_severity h where h.target_guid = s.target_guid and h.metric_guid = s.metric_guid and h.key_value = s.key_value
    union all
    select null, a.collection_timestamp, nullif(a.annotation_type, 'USER'), a.user_name, a.message, null, null
      from mgmt_severity_annotation a
     where a.severity_guid = s.severity_guid or a.severity_guid in (select h.severity_guid from mgmt_severity h
             where h.target_guid = s.target_guid and h.metric_guid = s.metric_guid and h.key_value = s.key_value)
    order by 2;
  -- the execution of the corrective action the alert triggered, its latest
  p_execution_id := (select execution_id from mgmt_job_exec_summary where triggering_severity = s.severity_guid
                      order by scheduled_time desc limit 1);
end $$;

-- Acknowledgement of an alert (its violation): whether it is acknowledged, whether acknowledging applies (an
-- open alert), whether the user may (Operator on its target), by whom and when; acknowledge_alert(s) record it
-- (acknowledge_alert one not yet acknowledged, for a user who may, giving the details as they were before).
create schema if not exists em_metric_ui;
create or replace function em_metric_ui.get_acknowledge_details(p_target_name text, p_target_type text,
  p_violation_guid bytea, p_user text, out p_acknowledged numeric, out p_not_applicable numeric,
  out p_has_priv numeric, out p_ack_by text, out p_ack_when timestamp) language plpgsql as $$
begin
  select coalesce(v.acknowledged, 0), v.acknowledged_by,
      (select max(a.collection_timestamp) from mgmt_severity_annotation a
        where a.severity_guid = p_violation_guid and a.annotation_type = 'ACKNOWLEDGED')
    into p_acknowledged, p_ack_by, p_ack_when from mgmt_violations v where v.violation_guid = p_violation_guid;
  p_acknowledged := coalesce(p_acknowledged, 0);
  p_not_applicable := case when exists (select 1 from mgmt_current_severity s where s.severity_guid = p_violation_guid
                                          and s.severity_code in (20, 25)) then 0 else 1 end;
  p_has_priv := case when exists (select 1 from (
      select target_guid from mgmt_current_severity where severity_guid = p_violation_guid
      union all select target_guid from mgmt_violations where violation_guid = p_violation_guid) a
     where mgmt_user.has_priv(p_user, 'OPERATOR_TARGET', a.target_guid) = 1) then 1 else 0 end;
end $$;
-- The same of a target's availability alert (its current availability's severity, the one its availability page shows, which
-- acknowledge_avail_alert acknowledges).
create or replace function em_metric_ui.get_acknowledge_details(p_target_name text, p_target_type text, p_user text,
  out p_severity_guid bytea, out p_acknowledged numeric, out p_not_applicable numeric, out p_has_priv numeric, out p_ack_by text,
  out p_ack_when timestamp) language plpgsql as $$
begin
  p_severity_guid := (select a.severity_guid from mgmt_current_availability a join mgmt_targets t on t.target_guid = a.target_guid
                       where t.target_name = p_target_name and t.target_type = p_target_type);
  select * into p_acknowledged, p_not_applicable, p_has_priv, p_ack_by, p_ack_when
    from em_metric_ui.get_acknowledge_details(p_target_name, p_target_type, p_severity_guid, p_user);
end $$;
create or replace function em_metric_ui.acknowledge_alerts(p_violation_guid_array bytea[], p_user text) returns void
  language sql as $$
  update mgmt_violations set acknowledged = 1, acknowledged_by = upper(p_user)
   where violation_guid = any(p_violation_guid_array) and coalesce(acknowledged, 0) = 0;
  insert into mgmt_severity_annotation (severity_guid, annotation_type, user_name, message)
    select g, 'ACKNOWLEDGED', upper(p_user), 'Acknowledged' from unnest(p_violation_guid_array) g $$;
create or replace function em_metric_ui.acknowledge_alert(p_target_name text, p_target_type text,
  p_violation_guid bytea, p_user text, out p_acknowledged numeric, out p_not_applicable numeric,
  out p_has_priv numeric, out p_ack_by text, out p_ack_when timestamp) language plpgsql as $$
begin
  select * into p_acknowledged, p_not_applicable, p_has_priv, p_ack_by, p_ack_when
    from em_metric_ui.get_acknowledge_details(p_target_name, p_target_type, p_violation_guid, p_user);
  if p_acknowledged = 0 and p_has_priv = 1 then
    perform em_metric_ui.acknowledge_alerts(array[p_violation_guid], p_user);
  end if;
end $$;
create or replace function em_metric_ui.acknowledge_avail_alert(p_target_name text, p_target_type text, p_violation_guid bytea,
  p_user text, out p_acknowledged numeric, out p_has_priv numeric) language sql as $$
  select a.p_acknowledged, a.p_has_priv from em_metric_ui.acknowledge_alert(p_target_name, p_target_type, p_violation_guid, p_user) a $$;

-- Clearing open alerts by hand: each leaves the open alerts with a clear row (15) in the history that
-- carries the message, and the comment as an annotation of the alert.
create or replace function emd_mntr.clear_metric_severity(p_severity_guids bytea[], p_comment text, p_message text)
  returns void language plpgsql as $$
begin
  insert into mgmt_severity (target_guid, metric_guid, key_value, collection_timestamp, severity_code, message)
    select target_guid, metric_guid, key_value, now(), 15, p_message from mgmt_current_severity
     where severity_guid = any(p_severity_guids);
  insert into mgmt_severity_annotation (severity_guid, annotation_type, user_name, message)
    select g, null, current_setting('emctx.user', true), p_comment from unnest(p_severity_guids) g
     where coalesce(p_comment, '') <> '';
  delete from mgmt_current_severity where severity_guid = any(p_severity_guids);
end $$;

-- End-user performance monitoring of a web application: its regions (subnets by their address range, domains
-- with min_ip -1) and its watch list of URLs.
create table if not exists mgmt_rt_regions ();
alter table mgmt_rt_regions add column if not exists region_guid bytea default uuid_send(gen_random_uuid()),
  add column if not exists target_guid bytea, add column if not exists region_name varchar(256),
  add column if not exists description varchar(1024);
create table if not exists mgmt_rt_region_entries ();
alter table mgmt_rt_region_entries add column if not exists id bigserial, add column if not exists min_ip bigint,
  add column if not exists max_ip bigint, add column if not exists domain varchar(256);
create table if not exists mgmt_rt_region_mapping ();
alter table mgmt_rt_region_mapping add column if not exists id bigint, add column if not exists region_guid bytea;
create table if not exists mgmt_rt_urls ();
alter table mgmt_rt_urls add column if not exists url_guid bytea default uuid_send(gen_random_uuid()),
  add column if not exists target_guid bytea, add column if not exists display_name varchar(256),
  add column if not exists url_filename varchar(1024), add column if not exists description varchar(1024);
-- A member of a region: an entry for the subnet (its range) or domain (min_ip -1), mapped to the region; 0 when added.
create schema if not exists emd_mntr_user;
create or replace function emd_mntr_user.addregionentry(p_region_guid bytea, p_member text, p_min_ip bigint,
  p_max_ip bigint) returns int language sql as $$
  with e as (insert into mgmt_rt_region_entries (min_ip, max_ip, domain) values (p_min_ip, p_max_ip, p_member) returning id)
  insert into mgmt_rt_region_mapping (id, region_guid) select id, p_region_guid from e returning 0 $$;

-- The group pages: a group's member types, its members' availability and alerts, and its members with their
-- status, alerts, properties, the group's columns (as update_group keeps them) and their metrics' values and
-- severities (policies are empty). Members are the targets the group holds at any depth.
create schema if not exists em_groups_ui;
create or replace function em_groups_ui.members(p_group text, p_type text) returns setof bytea language sql stable as $$
  select a.assoc_target_guid from mgmt_flat_target_assoc a join mgmt_targets g on g.target_guid = a.source_target_guid
   where g.target_name = p_group and g.target_type = p_type and a.is_membership = 1 $$;
create or replace function em_groups_ui.get_group_member_target_types(p_group text, p_type text, out p_types refcursor)
  language plpgsql as $$
begin
  if mgmt_target.get_target_guid(p_group, p_type) is null then
    raise exception 'ORA-20206: Target does not exist: %', p_group;
  end if;
  open p_types for select distinct t.target_type as member_target_type from mgmt_targets t
    where t.target_guid in (select em_groups_ui.members(p_group, p_type)) order by 1;
end $$;
-- Members removed on a group's membership page (MemberSegmentController, each a name and a type): the types that they
-- (and their members at any depth) held and that the members left (each a name and a type) no longer hold, whose charts
-- and columns go.
create or replace function em_groups_ui.get_removed_type(p_removed text[], p_members text[], out p_types refcursor)
  language plpgsql as $$
begin
  open p_types for
    with given as (select true as removed, p_removed[i][1] as name, p_removed[i][2] as value
                     from generate_subscripts(p_removed, 1) i where p_removed[i][2] is not null
                   union all select false, p_members[i][1], p_members[i][2] from generate_subscripts(p_members, 1) i),
         held as (select g.removed, g.value as target_type from given g
                  union all select g.removed, t.target_type from given g
                    join mgmt_targets s on s.target_name = g.name and s.target_type = g.value
                    join mgmt_flat_target_assoc a on a.source_target_guid = s.target_guid and a.is_membership = 1
                    join mgmt_targets t on t.target_guid = a.assoc_target_guid)
    select target_type as member_type from held where removed except select target_type from held where not removed;
end $$;
create or replace function em_groups_ui.get_group_availability_info(p_group text, p_type text, out p_avail refcursor)
  language plpgsql as $$
begin
  open p_avail for select coalesce(a.current_status, 6) as current_status, count(*) as count
    from em_groups_ui.members(p_group, p_type) m(target_guid) left join mgmt_current_availability a on a.target_guid = m.target_guid
   group by 1;
end $$;
create or replace function em_groups_ui.get_red_group_avail_info(p_group text, p_type text, out p_avail refcursor,
  out p_status refcursor) language plpgsql as $$
begin
  p_avail := em_groups_ui.get_group_availability_info(p_group, p_type);
  open p_status for select a.current_status as cur_status, a.start_collection_timestamp as since_timestamp,
      100.0 * (select count(*) from mgmt_current_availability m where m.current_status = 1
                 and m.target_guid in (select em_groups_ui.members(p_group, p_type)))
        / greatest((select count(*) from em_groups_ui.members(p_group, p_type)), 1) as avail_pct,
      (select min(t.target_type) from mgmt_targets t where t.target_guid in (select em_groups_ui.members(p_group, p_type))) as member_type
    from mgmt_current_availability a join mgmt_targets g on g.target_guid = a.target_guid
   where g.target_name = p_group and g.target_type = p_type;
end $$;
create or replace function em_groups_ui.get_group_alerts_info(p_group text, p_type text, out p_alerts refcursor,
  out p_metric_errors refcursor) language plpgsql as $$
begin
  open p_alerts for select s.severity_code, count(*) as "totCount",
      count(*) filter (where s.collection_timestamp > now() - interval '1 day') as count
    from mgmt_current_severity s where s.target_guid in (select em_groups_ui.members(p_group, p_type))
     and s.severity_code in (20, 25) group by s.severity_code;
  open p_metric_errors for select count(*) as count from mgmt_current_metric_errors e
    where e.target_guid in (select em_groups_ui.members(p_group, p_type));
end $$;
create or replace function em_groups_ui.get_group_members_info(p_group text, p_type text, p_search_type text,
  p_search_name text, out p_target_types refcursor, out p_members refcursor, out p_columns refcursor,
  out p_status refcursor, out p_alerts refcursor, out p_policies refcursor, out p_properties refcursor,
  out p_metric_values refcursor, out p_metric_severities refcursor) language plpgsql as $$
begin
  create temp table if not exists em_group_members (target_guid bytea) on commit drop;
  delete from em_group_members;
  insert into em_group_members select t.target_guid from mgmt_targets t
   where t.target_guid in (select em_groups_ui.members(p_group, p_type))
     and (p_search_type is null or t.target_type = p_search_type)
     and (p_search_name is null or upper(t.target_name) like '%' || upper(p_search_name) || '%');
  open p_target_types for select distinct t.target_type, t.type_display_name from mgmt_targets t
    join em_group_members m on m.target_guid = t.target_guid;
  open p_members for select t.target_guid, t.target_name, t.target_type, t.type_display_name from mgmt_targets t
    join em_group_members m on m.target_guid = t.target_guid order by t.target_name;
  open p_columns for select c.display_order, c.column_type, c.target_type, c.metric_guid, c.metric_name, c.metric_column,
      m.column_label, m.column_label_nlsid, c.property_name, p.property_display_name, p.property_display_nlsid, c.abbreviation
    from mgmt_group_columns c left join lateral (select * from mgmt_metrics x where x.target_type = c.target_type
      and x.metric_name = c.metric_name and x.metric_column = c.metric_column order by x.type_meta_ver desc limit 1) m on true
    left join mgmt_target_prop_defs p on p.target_type = c.target_type and p.property_name = c.property_name
   where c.group_guid = mgmt_target.get_target_guid(p_group, p_type) order by c.display_order;
  open p_status for select m.target_guid, coalesce(a.current_status, 6) as current_status from em_group_members m
    left join mgmt_current_availability a on a.target_guid = m.target_guid;
  open p_alerts for select m.target_guid,
      (select count(*) from mgmt_current_severity s where s.target_guid = m.target_guid and s.severity_code = 25) as critical_count,
      (select count(*) from mgmt_current_severity s where s.target_guid = m.target_guid and s.severity_code = 20) as warning_count
    from em_group_members m;
  open p_policies for select m.target_guid,
      coalesce(sum(e.non_exempt_violations_logged) filter (where e.max_violation_level = 25), 0) as critical_count,
      coalesce(sum(e.non_exempt_violations_logged) filter (where e.max_violation_level = 20), 0) as warning_count,
      coalesce(sum(e.non_exempt_violations_logged) filter (where e.max_violation_level = 18), 0) as information_count,
      coalesce(round(avg(e.compliance_score)), 0) as compliance_score
    from em_group_members m left join mgmt_policy_assoc_eval_summ e on e.target_guid = m.target_guid group by m.target_guid;
  open p_properties for select p.target_guid, p.property_name, p.property_value from mgmt_target_properties p
    join em_group_members m on m.target_guid = p.target_guid;
  open p_metric_values for select v.target_guid, v.metric_guid, coalesce(v.string_value, v.value::text) as value
    from mgmt_current_metrics v join em_group_members m on m.target_guid = v.target_guid where v.key_value = ' '
     and v.metric_guid in (select c.metric_guid from mgmt_group_columns c where c.group_guid = mgmt_target.get_target_guid(p_group, p_type));
  open p_metric_severities for select s.target_guid, s.metric_guid, max(s.severity_code) as severity_code
    from mgmt_current_severity s join em_group_members m on m.target_guid = s.target_guid
   where s.metric_guid in (select c.metric_guid from mgmt_group_columns c where c.group_guid = mgmt_target.get_target_guid(p_group, p_type))
   group by s.target_guid, s.metric_guid;
end $$;

-- A group's or system's definition for its administration pages: its time zone, its direct members, its
-- charts with the targets chosen for them, its members table columns and its preferences (as kept by
-- update_group); a system also has its associations, topology preferences, node positions and background image.
create table if not exists mgmt_group_charts ();
alter table mgmt_group_charts add column if not exists comp_chart_guid bytea default uuid_send(gen_random_uuid()),
  add column if not exists group_guid bytea, add column if not exists target_type varchar(64),
  add column if not exists metric_name varchar(64), add column if not exists metric_column varchar(64),
  add column if not exists chart_type int, add column if not exists display_order int,
  add column if not exists targets_count int, add column if not exists min_column int default 0,
  add column if not exists max_column int default 0, add column if not exists avg_column int default 0,
  add column if not exists sum_column int default 0, add column if not exists stdev_column int default 0;
create table if not exists mgmt_group_chart_targets ();
alter table mgmt_group_chart_targets add column if not exists comp_chart_guid bytea,
  add column if not exists target_name varchar(256), add column if not exists target_type varchar(64);
create table if not exists mgmt_group_columns ();
alter table mgmt_group_columns add column if not exists group_guid bytea, add column if not exists target_type varchar(64),
  add column if not exists metric_name varchar(64), add column if not exists metric_column varchar(64),
  add column if not exists metric_guid bytea, add column if not exists column_type int, add column if not exists display_order int,
  add column if not exists property_name varchar(64), add column if not exists abbreviation varchar(64);
create table if not exists mgmt_group_prefs ();
alter table mgmt_group_prefs add column if not exists group_guid bytea, add column if not exists property_name varchar(64),
  add column if not exists property_value varchar(1024);
create or replace function em_groups_ui.get_group_def(p_group text, p_type text, out p_timezone text,
  out p_members refcursor, out p_charts refcursor, out p_chart_targets refcursor, out p_columns refcursor,
  out p_prefs refcursor) language plpgsql as $$
declare
  g bytea := mgmt_target.get_target_guid(p_group, p_type);
begin
  select timezone_region into p_timezone from mgmt_targets where target_guid = g;
  open p_members for select t.target_name, t.target_type, t.type_display_name, t.timezone_region, t.target_guid
    from mgmt_target_memberships m join mgmt_targets t on t.target_guid = m.member_target_guid
   where m.composite_target_guid = g order by t.target_name;
  open p_charts for select c.display_order, c.targets_count, c.chart_type, c.target_type, c.metric_name, c.metric_column,
      m.column_label, m.column_label_nlsid, c.comp_chart_guid, m.metric_guid, c.min_column, c.max_column, c.avg_column,
      c.sum_column, c.stdev_column
    from mgmt_group_charts c left join lateral (select * from mgmt_metrics x where x.target_type = c.target_type
      and x.metric_name = c.metric_name and x.metric_column = c.metric_column order by x.type_meta_ver desc limit 1) m on true
   where c.group_guid = g order by c.display_order;
  open p_chart_targets for select t.comp_chart_guid, t.target_type, t.target_name from mgmt_group_chart_targets t
    join mgmt_group_charts c on c.comp_chart_guid = t.comp_chart_guid where c.group_guid = g;
  open p_columns for select c.display_order, c.column_type, c.abbreviation, c.target_type, c.metric_name, c.metric_column,
      m.column_label_nlsid, coalesce(c.metric_guid, m.metric_guid) as metric_guid, c.property_name,
      p.property_display_name, p.property_display_nlsid
    from mgmt_group_columns c left join lateral (select * from mgmt_metrics x where x.target_type = c.target_type
      and x.metric_name = c.metric_name and x.metric_column = c.metric_column order by x.type_meta_ver desc limit 1) m on true
    left join mgmt_target_prop_defs p on p.target_type = c.target_type and p.property_name = c.property_name
   where c.group_guid = g order by c.display_order;
  open p_prefs for select p.property_name, p.property_value from mgmt_group_prefs p where p.group_guid = g;
end $$;

-- Creating (mode 0) or changing a group: its members (name, type pairs), charts (member type, metric, column, chart
-- type, order, number of targets, the min/max/avg/sum/stdev flags, the targets chosen as name, type pairs),
-- columns (member type, metric, column, metric GUID, column type, order, property, abbreviation) and preferences
-- (name, value pairs), each as the rows of a two-dimensional text array; then every target the group holds at
-- any depth, for it and the groups that hold it. Charts holding their chosen targets come as the text of their rows.
do $$ begin
  if not exists (select 1 from pg_type where typname = 'mgmt_grp_chart') then
    create type mgmt_grp_chart as (target_type varchar(64), metric_name varchar(64), metric_column varchar(64), chart_type int,
      display_order int, targets_count int, min_column int, max_column int, avg_column int, sum_column int, stdev_column int,
      targets text);
  end if;
end $$;
create or replace function em_groups_ui.refresh_flat(p_group bytea) returns void language sql as $$
  with recursive up(g) as (select p_group union select m.composite_target_guid from mgmt_target_memberships m join up on m.member_target_guid = up.g),
  del as (delete from mgmt_flat_target_assoc f where f.source_target_guid in (select g from up) and f.is_membership = 1)
  insert into mgmt_flat_target_assoc (source_target_guid, assoc_target_guid, is_membership)
    select distinct u.g, d.t, 1 from up u, lateral (
      with recursive down(t) as (select member_target_guid from mgmt_target_memberships where composite_target_guid = u.g
        union select m.member_target_guid from mgmt_target_memberships m join down on m.composite_target_guid = down.t)
      select t from down) d $$;
create or replace function em_groups_ui.update_group(p_group text, p_type text, p_mode int, p_timezone text,
  p_members text[], p_charts text[], p_columns text[], p_prefs text[]) returns void language plpgsql as $$
declare
  g bytea;
  c bytea;
  i int;
begin
  if p_mode = 0 then
    if mgmt_target.get_target_guid(p_group, p_type) is not null then
      raise exception 'Target % already exists', p_group;
    end if;
    insert into mgmt_targets (target_guid, target_name, target_type, type_display_name, is_group, timezone_region)
      select mgmt_target.generate_target_guid(p_group, p_type), p_group, p_type, tt.type_display_name, 1, coalesce(p_timezone, 'UTC')
        from mgmt_target_types tt where tt.target_type = p_type;
    if not found then
      insert into mgmt_targets (target_guid, target_name, target_type, is_group, timezone_region)
        values (mgmt_target.generate_target_guid(p_group, p_type), p_group, p_type, 1, coalesce(p_timezone, 'UTC'));
    end if;
    insert into mgmt_current_availability (target_guid, current_status, start_collection_timestamp)
      select target_guid, 1, now() from mgmt_targets where target_name = p_group and target_type = p_type;
  end if;
  g := mgmt_target.get_target_guid(p_group, p_type);
  if g is null then
    raise exception 'Target does not exist: %', p_group;
  end if;
  delete from mgmt_target_memberships where composite_target_guid = g;
  for i in 1 .. coalesce(array_length(p_members, 1), 0) loop
    insert into mgmt_target_memberships (composite_target_guid, member_target_guid, composite_target_name, composite_target_type,
        member_target_name, member_target_type)
      select g, t.target_guid, p_group, p_type, t.target_name, t.target_type from mgmt_targets t
       where t.target_name = p_members[i][1] and t.target_type = p_members[i][2];
  end loop;
  -- a member whose status has not come has its availability as unknown (6), as the group's pages read it
  insert into mgmt_current_availability (target_guid, current_status, start_collection_timestamp)
    select m.member_target_guid, 6, now() from mgmt_target_memberships m where m.composite_target_guid = g
       and not exists (select 1 from mgmt_current_availability a where a.target_guid = m.member_target_guid);
  perform em_groups_ui.refresh_flat(g);
  if array_ndims(p_charts) = 1 then
    p_charts := array(select array[r.target_type, r.metric_name, r.metric_column, r.chart_type::text, r.display_order::text,
        r.targets_count::text, r.min_column::text, r.max_column::text, r.avg_column::text, r.sum_column::text, r.stdev_column::text,
        r.targets] from unnest(p_charts) with ordinality x(chart, ord), lateral (select (x.chart::mgmt_grp_chart).*) r order by x.ord);
  end if;
  delete from mgmt_group_chart_targets where comp_chart_guid in (select comp_chart_guid from mgmt_group_charts where group_guid = g);
  delete from mgmt_group_charts where group_guid = g;
  for i in 1 .. coalesce(array_length(p_charts, 1), 0) loop
    insert into mgmt_group_charts (group_guid, target_type, metric_name, metric_column, chart_type, display_order, targets_count,
        min_column, max_column, avg_column, sum_column, stdev_column)
      values (g, p_charts[i][1], p_charts[i][2], p_charts[i][3], p_charts[i][4]::int, p_charts[i][5]::int, p_charts[i][6]::int,
        p_charts[i][7]::int, p_charts[i][8]::int, p_charts[i][9]::int, p_charts[i][10]::int, p_charts[i][11]::int)
      returning comp_chart_guid into c;
    -- the targets chosen for the chart: the text of its collection of name, type pairs
    insert into mgmt_group_chart_targets (comp_chart_guid, target_name, target_type)
      select c, t.name, t.value from unnest(p_charts[i][12]::smp_emd_nvpair[]) t;
  end loop;
  delete from mgmt_group_columns where group_guid = g;
  for i in 1 .. coalesce(array_length(p_columns, 1), 0) loop
    insert into mgmt_group_columns (group_guid, target_type, metric_name, metric_column, metric_guid, column_type, display_order,
        property_name, abbreviation)
      values (g, p_columns[i][1], p_columns[i][2], p_columns[i][3], case when p_columns[i][4] ~ '^[0-9A-Fa-f]+$' then hextoraw(p_columns[i][4]) end,
        p_columns[i][5]::int, p_columns[i][6]::int, p_columns[i][7], p_columns[i][8]);
  end loop;
  delete from mgmt_group_prefs where group_guid = g;
  for i in 1 .. coalesce(array_length(p_prefs, 1), 0) loop
    insert into mgmt_group_prefs (group_guid, property_name, property_value) values (g, p_prefs[i][1], p_prefs[i][2]);
  end loop;
end $$;

-- A group's charts (the charts tab): each chart's GUID, type, order, number of targets, member type, metric and
-- column; and a chart's data over the period (byDay: the last day's collected values, byWeek and byMonth the
-- last week's or month's hourly averages): one series per target (the targets chosen for it; else, up to the
-- chart's number of targets, those of the member type with the highest values (peak: 2, highest average: 3) or
-- lowest average (4)), or for a summary chart (5) the minimum, maximum, average, sum and standard deviation
-- over the members, those it asks for; and the metric's unit.
create or replace function em_groups_ui.get_group_charts_list(p_group text, p_type text, out p_charts refcursor)
  language plpgsql as $$
begin
  open p_charts for select rawtohex(c.comp_chart_guid) as comp_chart_guid, c.chart_type, c.display_order, c.targets_count,
      c.target_type, rawtohex(m.metric_guid) as metric_guid, c.metric_name, c.metric_column, m.column_label_nlsid, m.column_label
    from mgmt_group_charts c left join lateral (select * from mgmt_metrics x where x.target_type = c.target_type
      and x.metric_name = c.metric_name and x.metric_column = c.metric_column order by x.type_meta_ver desc limit 1) m on true
   where c.group_guid = mgmt_target.get_target_guid(p_group, p_type) order by c.display_order;
end $$;
create or replace function em_groups_ui.get_chart_data(p_group text, p_type text, p_chart_guid bytea, p_period text,
  out p_data refcursor, out p_units refcursor) language plpgsql as $$
declare
  c record;
  since timestamp := now() - case p_period when 'byWeek' then interval '7 days' when 'byMonth' then interval '31 days' else interval '1 day' end;
begin
  select * into c from mgmt_group_charts where comp_chart_guid = p_chart_guid;
  create temp table if not exists em_chart_values (target_name text, ts timestamp, value numeric) on commit drop;
  delete from em_chart_values;
  insert into em_chart_values
    select t.target_name, v.ts, v.value from mgmt_targets t
      join (select distinct x.target_type, x.metric_guid from mgmt_metrics x where x.metric_name = c.metric_name
              and x.metric_column = c.metric_column) m on m.target_type = t.target_type
      join lateral (select r.collection_timestamp as ts, r.value from mgmt_metrics_raw r
                     where p_period not in ('byWeek', 'byMonth') and r.target_guid = t.target_guid and r.metric_guid = m.metric_guid
                       and r.collection_timestamp >= since
                    union all
                    select h.rollup_timestamp, h.value_average from mgmt_metrics_1hour h
                     where p_period in ('byWeek', 'byMonth') and h.target_guid = t.target_guid and h.metric_guid = m.metric_guid
                       and h.rollup_timestamp >= since) v on true
     where t.target_type = c.target_type
       and t.target_guid in (select em_groups_ui.members(p_group, p_type));
  if c.chart_type = 5 then
    open p_data for
      select s.name, v.ts, s.value from (select ts, min(value) mi, max(value) ma, avg(value) av, sum(value) su,
          coalesce(stddev(value), 0) sd from em_chart_values group by ts) v,
        lateral (values ('MIN', v.mi, c.min_column), ('MAX', v.ma, c.max_column), ('AVG', v.av, c.avg_column),
                        ('SUM', v.su, c.sum_column), ('STDEV', v.sd, c.stdev_column)) s(name, value, shown)
       where s.shown = 1 order by s.name, v.ts;
  else
    open p_data for
      select v.target_name, v.ts, v.value from em_chart_values v
       where v.target_name in (
         select x.target_name from em_chart_values x
          where c.chart_type <> 1 or x.target_name in (select target_name from mgmt_group_chart_targets where comp_chart_guid = p_chart_guid)
          group by x.target_name
          order by case c.chart_type when 2 then max(x.value) when 3 then avg(x.value) when 4 then -avg(x.value) else 0 end desc, x.target_name
          limit case when c.chart_type = 1 then null else coalesce(c.targets_count, 2) end)
       order by v.target_name, v.ts;
  end if;
  open p_units for select m.unit from mgmt_metrics m
    where m.target_type = c.target_type and m.metric_name = c.metric_name and m.metric_column = c.metric_column;
end $$;

-- The types of the members given (name, type pairs) and of the targets they hold at any depth; those with a metric
-- a group chart draws (a number column of a metric without keys, as the charts page lists them) for the charts;
-- for the members table's columns: each type's number and text columns of its metrics without keys (0) and its
-- properties (1), the generic target properties (2) and the table's own columns other than the name (3).
create or replace function em_groups_ui.member_types(p_members text[]) returns setof text language sql stable as $$
  select t.target_type from mgmt_targets t where (t.target_name, t.target_type) in
      (select p_members[i][1], p_members[i][2] from generate_subscripts(p_members, 1) i)
  union select a.target_type from mgmt_targets t join mgmt_flat_target_assoc f on f.source_target_guid = t.target_guid
      and f.is_membership = 1 join mgmt_targets a on a.target_guid = f.assoc_target_guid
   where (t.target_name, t.target_type) in (select p_members[i][1], p_members[i][2] from generate_subscripts(p_members, 1) i) $$;
create or replace function em_groups_ui.get_applicable_mem_tgt_types(p_members text[], out p_types refcursor)
  language plpgsql as $$
begin
  open p_types for select distinct m.target_type from mgmt_metrics m join mgmt_metrics k on k.target_type = m.target_type
      and k.metric_name = m.metric_name and k.metric_type in (2, 5) and k.metric_column = ' ' and k.num_keys = 0 and k.usage_type = 0
   where m.target_type in (select em_groups_ui.member_types(p_members)) and m.metric_type in (0, 6)
     and not (m.metric_name = 'Response' and m.metric_column = 'Status') order by 1;
end $$;
-- The targets a chart of chosen targets may show: the members given (name, type pairs) and the targets they hold at any depth.
create or replace function em_groups_ui.get_applicable_member_targets(p_members text[], out p_targets refcursor)
  language plpgsql as $$
begin
  open p_targets for select t.target_name, t.target_type from mgmt_targets t where (t.target_name, t.target_type) in
      (select p_members[i][1], p_members[i][2] from generate_subscripts(p_members, 1) i)
  union select a.target_name, a.target_type from mgmt_targets t join mgmt_flat_target_assoc f on f.source_target_guid = t.target_guid
      and f.is_membership = 1 join mgmt_targets a on a.target_guid = f.assoc_target_guid
   where (t.target_name, t.target_type) in (select p_members[i][1], p_members[i][2] from generate_subscripts(p_members, 1) i)
  order by 1, 2;
end $$;
create or replace function em_groups_ui.get_avail_columns_list(p_type text, p_members text[], out p_columns refcursor)
  language plpgsql as $$
begin
  open p_columns for
    (select distinct on (m.target_type, m.metric_name, m.metric_column) 0 as column_type, m.target_type, m.metric_name,
        m.metric_column, m.column_label, m.column_label_nlsid, m.metric_guid, null as property_name,
        null as property_display_name, null as property_display_nlsid
      from mgmt_metrics m where m.target_type in (select em_groups_ui.member_types(p_members)) and m.num_keys = 0
       and m.metric_type in (0, 1) and m.metric_column <> ' '
      order by m.target_type, m.metric_name, m.metric_column, m.type_meta_ver desc)
    union all
    select distinct c, case c when 1 then p.target_type end, null, null, null, null, null::bytea, p.property_name,
        p.property_display_name, p.property_display_nlsid
      from mgmt_target_prop_defs p, (values (1), (2)) v(c)
     where p.target_type in (select em_groups_ui.member_types(p_members)) and p.hidden_flag = 0
       and (c = 1 or p.property_name like 'orcl\_gtp\_%')
    union all
    select 3, null, null, null, null, null, null, n, null, null
      from unnest(array['typeName', 'status', 'alerts', 'policyviolation', 'policycompliance']) n;
end $$;

create table if not exists mgmt_system_topo_prefs ();
alter table mgmt_system_topo_prefs add column if not exists system_guid bytea,
  add column if not exists preference_name varchar(256), add column if not exists preference_value varchar(1024);
create table if not exists mgmt_system_node_positions ();
alter table mgmt_system_node_positions add column if not exists system_guid bytea, add column if not exists node_id varchar(64),
  add column if not exists x int, add column if not exists y int;
create table if not exists mgmt_system_topo_bg_image ();
alter table mgmt_system_topo_bg_image add column if not exists system_guid bytea, add column if not exists image_name varchar(256),
  add column if not exists image_data bytea;
create or replace function em_groups_ui.get_system_def(p_system text, p_type text, out p_timezone text,
  out p_members refcursor, out p_assocs refcursor, out p_topo_prefs refcursor, out p_node_positions refcursor,
  out p_topo_bg_image refcursor, out p_charts refcursor, out p_chart_targets refcursor, out p_columns refcursor,
  out p_prefs refcursor) language plpgsql as $$
declare
  g record;
begin
  select * into g from em_groups_ui.get_group_def(p_system, p_type);
  p_timezone := g.p_timezone; p_members := g.p_members; p_charts := g.p_charts; p_chart_targets := g.p_chart_targets;
  p_columns := g.p_columns; p_prefs := g.p_prefs;
  open p_assocs for select d.association_type, a.assoc_guid, s.target_type as source_target_type,
      s.target_name as source_target_name, a.source_target_guid, t.target_type as assoc_target_type,
      t.target_name as assoc_target_name, a.assoc_target_guid, 1 as system_scope
    from mgmt_target_assocs a join mgmt_target_assoc_defs d on d.assoc_guid = a.assoc_guid
    join mgmt_targets s on s.target_guid = a.source_target_guid join mgmt_targets t on t.target_guid = a.assoc_target_guid
   where a.scope_target_guid = mgmt_target.get_target_guid(p_system, p_type);
  open p_topo_prefs for select p.preference_name, p.preference_value from mgmt_system_topo_prefs p
   where p.system_guid = mgmt_target.get_target_guid(p_system, p_type);
  open p_node_positions for select n.node_id, n.x, n.y from mgmt_system_node_positions n
   where n.system_guid = mgmt_target.get_target_guid(p_system, p_type);
  open p_topo_bg_image for select i.image_name, i.image_data from mgmt_system_topo_bg_image i
   where i.system_guid = mgmt_target.get_target_guid(p_system, p_type);
end $$;
-- A system's membership history (SYST_HIST), kept as configuration history: each change of its members (a member
-- added: INSERT, removed: DELETE) recorded when the system is saved, under the snapshot kind 'system_members' of its
-- type (table MEMBERS, keyed by the member's name and type); the history's category, the number of changes of the
-- last days, and whether the system was made by an agent's upload (1: it has the agent's URL) or in the console.
insert into mgmt_ecm_snapshot_metadata (metadata_id, snapshot_type, target_type, kind, ui_name, metadata_version)
  select decode(md5('generic_system|system_members'), 'hex'), 'system_members', 'generic_system', 'P', 'System Members', '1.0'
   where not exists (select 1 from mgmt_ecm_snapshot_metadata where target_type = 'generic_system' and snapshot_type = 'system_members');
insert into mgmt_ecm_snapshot_md_tables (metadata_id, name, ui_name, tbl_order)
  select decode(md5('generic_system|system_members'), 'hex'), 'MEMBERS', 'Members', 1
   where not exists (select 1 from mgmt_ecm_snapshot_md_tables where metadata_id = decode(md5('generic_system|system_members'), 'hex'));
insert into mgmt_ecm_snapshot_md_columns (metadata_id, table_name, name, ui_name, is_key, col_order)
  select decode(md5('generic_system|system_members'), 'hex'), 'MEMBERS', n, u, 'Y', o
    from (values ('TARGET_NAME', 'Name', 1), ('TARGET_TYPE', 'Type', 2)) v(n, u, o)
   where not exists (select 1 from mgmt_ecm_snapshot_md_columns where metadata_id = decode(md5('generic_system|system_members'), 'hex'));
create schema if not exists syst_hist;
create or replace function syst_hist.record_member_changes(p_system bytea, p_old bytea[]) returns void language plpgsql as $$
declare
  d bytea := uuid_send(gen_random_uuid());
  r record;
  rg bytea;
begin
  for r in select t.target_guid, t.target_name, t.target_type, case when o.g is null then 'INSERT' else 'DELETE' end as op
             from (select member_target_guid as g from mgmt_target_memberships where composite_target_guid = p_system) n
             full join unnest(coalesce(p_old, '{}')) o(g) on o.g = n.g
             join mgmt_targets t on t.target_guid = coalesce(n.g, o.g)
            where n.g is null or o.g is null loop
    if not exists (select 1 from mgmt_delta_snap where delta_guid = d) then
      insert into mgmt_delta_snap (delta_guid, delta_type, target_guid, snapshot_type, delta_timestamp, new_left_timestamp)
        values (d, 'HISTORY', p_system, 'system_members', date_trunc('second', now()), date_trunc('second', now()));
    end if;
    rg := decode(md5(rawtohex(p_system) || '|system_members|MEMBERS|' || rawtohex(r.target_guid)), 'hex');
    if not exists (select 1 from mgmt_delta_ids where row_guid = rg) then
      insert into mgmt_delta_ids (row_guid, target_guid, snapshot_type, collection_type) values (rg, p_system, 'system_members', 'MEMBERS');
      insert into mgmt_delta_id_values (delta_ids_guid, name, value, id_order)
        values (rg, 'TARGET_NAME', r.target_name, 1), (rg, 'TARGET_TYPE', r.target_type, 2);
    end if;
    insert into mgmt_delta_entry (delta_entry_guid, delta_guid, row_guid, collection_type, operation)
      values (uuid_send(gen_random_uuid()), d, rg, 'MEMBERS', r.op);
  end loop;
end $$;
create or replace function syst_hist.get_system_history_info(p_system text, p_type text, p_days int, out p_mode int,
  out p_category text, out p_count int) language sql stable as $$
  select case when t.emd_url is not null then 1 else 0 end, t.target_type || '|system_members|MEMBERS|L',
      (select count(*) from mgmt_delta_snap s join mgmt_delta_entry e on e.delta_guid = s.delta_guid
        where s.target_guid = t.target_guid and s.snapshot_type = 'system_members' and s.delta_timestamp >= now() - p_days * interval '1 day')::int
    from mgmt_targets t where t.target_name = p_system and t.target_type = p_type $$;
-- Creating (mode 0) or changing a system: as a group (update_group), and its associations (source name, type,
-- associated name, type), each kept with its type where the system held it, else a new one relating the two;
-- its topology preferences (name, value), node positions (member GUID, x, y) and background image (name, data); the
-- changes of its members kept in its membership history.
insert into mgmt_target_assoc_defs (assoc_guid, assoc_def_name, association_type, source_target_type, assoc_target_type)
  select uuid_send(gen_random_uuid()), 'relates_to', 'relates_to', ' ', ' '
   where not exists (select 1 from mgmt_target_assoc_defs where assoc_def_name = 'relates_to' and source_target_type = ' ');
create or replace function em_groups_ui.update_system(p_system text, p_type text, p_mode int, p_timezone text,
  p_members text[], p_assocs text[], p_charts text[], p_columns text[], p_prefs text[], p_topo_prefs text[],
  p_node_positions text[], p_image_name text, p_image_data bytea) returns void language plpgsql as $$
declare
  g bytea := mgmt_target.get_target_guid(p_system, p_type);
  old bytea[] := array(select member_target_guid from mgmt_target_memberships where composite_target_guid = g);
  i int;
begin
  perform em_groups_ui.update_group(p_system, p_type, p_mode, p_timezone, p_members, p_charts, p_columns, p_prefs);
  g := mgmt_target.get_target_guid(p_system, p_type);
  perform syst_hist.record_member_changes(g, old);
  -- a member removed is no longer a key component of the services on the system; those available by their key components follow
  delete from mgmt_target_assocs a using mgmt_target_assoc_defs d
   where d.assoc_guid = a.assoc_guid and d.assoc_def_name = 'key_component' and (gensvc.system(a.source_target_guid)).target_guid = g
     and not exists (select 1 from mgmt_target_memberships m where m.composite_target_guid = g and m.member_target_guid = a.assoc_target_guid);
  perform gensvc.evaluate_availability(s.target_guid, date_trunc('second', localtimestamp)) from mgmt_targets s
   where (gensvc.system(s.target_guid)).target_guid = g and gensvc.property(s.target_guid, 'availability_mode') = 'system_based_availability';
  create temp table if not exists em_system_assocs (source_target_guid bytea, assoc_target_guid bytea) on commit drop;
  delete from em_system_assocs;
  for i in 1 .. coalesce(array_length(p_assocs, 1), 0) loop
    insert into em_system_assocs values (mgmt_target.get_target_guid(p_assocs[i][1], p_assocs[i][2]),
      mgmt_target.get_target_guid(p_assocs[i][3], p_assocs[i][4]));
  end loop;
  delete from mgmt_target_assocs a where a.scope_target_guid = g and not exists (select 1 from em_system_assocs e
     where e.source_target_guid = a.source_target_guid and e.assoc_target_guid = a.assoc_target_guid);
  insert into mgmt_target_assocs (assoc_guid, source_target_guid, assoc_target_guid, scope_target_guid)
    select distinct (select d.assoc_guid from mgmt_target_assoc_defs d where d.assoc_def_name = 'relates_to'
                      and d.source_target_type = ' ' limit 1), e.source_target_guid, e.assoc_target_guid, g
      from em_system_assocs e
     where not exists (select 1 from mgmt_target_assocs a where a.scope_target_guid = g
                        and a.source_target_guid = e.source_target_guid and a.assoc_target_guid = e.assoc_target_guid);
  delete from mgmt_system_topo_prefs where system_guid = g;
  for i in 1 .. coalesce(array_length(p_topo_prefs, 1), 0) loop
    insert into mgmt_system_topo_prefs values (g, p_topo_prefs[i][1], p_topo_prefs[i][2]);
  end loop;
  delete from mgmt_system_node_positions where system_guid = g;
  for i in 1 .. coalesce(array_length(p_node_positions, 1), 0) loop
    insert into mgmt_system_node_positions values (g, p_node_positions[i][1], p_node_positions[i][2]::int, p_node_positions[i][3]::int);
  end loop;
  delete from mgmt_system_topo_bg_image where system_guid = g;
  if p_image_name is not null then
    insert into mgmt_system_topo_bg_image values (g, p_image_name, p_image_data);
  end if;
end $$;
-- A system's dashboard: its preferences (as update_system keeps them: view, refresh minutes, alert table) and its
-- members' open critical and warning alerts (of the members of the type and status chosen, if any) with the latest
-- comment on each, the counts of critical and warning alerts and of members down.
create schema if not exists em_system_dashboard;
alter table mgmt_current_severity add column if not exists severity_guid bytea, add column if not exists severity_type int,
  add column if not exists message varchar(4000), add column if not exists message_nlsid varchar(64),
  add column if not exists message_params varchar(4000);
create table if not exists mgmt_severity_annotation ();
alter table mgmt_severity_annotation add column if not exists severity_guid bytea,
  add column if not exists collection_timestamp timestamp, add column if not exists message varchar(4000);
create or replace function em_system_dashboard.get_dashboard_preferences(p_system text, p_type text, out p_view text,
  out p_refresh text, out p_alert_table text) language sql stable as $$
  select max(p.property_value) filter (where p.property_name = 'Dashboard_View_Type'),
         max(p.property_value) filter (where p.property_name = 'Dashboard_Refresh_Time'),
         max(p.property_value) filter (where p.property_name = 'Dashboard_Alert_Table')
    from mgmt_group_prefs p where p.group_guid = mgmt_target.get_target_guid(p_system, p_type) $$;
create or replace function em_system_dashboard.get_alert_info(p_system text, p_type text, p_alert_table text,
  p_target_type text, p_status text, out p_alerts refcursor, out p_criticals numeric, out p_warnings numeric,
  out p_downs numeric) language plpgsql as $$
begin
  create temp table if not exists em_sdash_members (target_guid bytea, target_name text, target_type text, status int) on commit drop;
  delete from em_sdash_members;
  insert into em_sdash_members select t.target_guid, t.target_name, t.target_type, coalesce(a.current_status, t.current_status)
    from mgmt_targets t left join mgmt_current_availability a on a.target_guid = t.target_guid
   where t.target_guid in (select em_groups_ui.members(p_system, p_type))
     and (coalesce(p_target_type, '') = '' or t.target_type = p_target_type)
     and (coalesce(p_status, '') = '' or coalesce(a.current_status, t.current_status)::text = p_status);
  select count(*) filter (where s.severity_code = 25), count(*) filter (where s.severity_code = 20) into p_criticals, p_warnings
    from mgmt_current_severity s join em_sdash_members m on m.target_guid = s.target_guid;
  select count(*) into p_downs from em_sdash_members where status = 0;
  open p_alerts for select case s.severity_code when 25 then 'Critical' else 'Warning' end as severity_description,
      coalesce(s.severity_type, 0)::text as severity_type, m.target_name, s.collection_timestamp as alrt_timestmp,
      s.message as alert_message, s.message_nlsid, s.message_params,
      (select n.message from mgmt_severity_annotation n where n.severity_guid = s.severity_guid
        order by n.collection_timestamp desc limit 1) as alert_comment,
      m.target_type, coalesce(g.metric_name, s.metric_name) as metric_name, g.metric_column, s.key_value,
      m.status::text as target_status, s.severity_guid
    from mgmt_current_severity s join em_sdash_members m on m.target_guid = s.target_guid
    left join mgmt_metrics g on g.metric_guid = s.metric_guid
   where s.severity_code in (20, 25) order by s.collection_timestamp desc;
end $$;

-- The dashboard's members: each (of the type and status chosen, if any) with its status (an aggregate: its members'
-- statuses counted), its columns (type, status, alerts) and its open critical and warning alerts by target, code and
-- type; and by member type, the members' statuses and their alerts counted.
do $$ begin
  if not exists (select 1 from pg_type where typname = 'em_sdash_count') then
    create type em_sdash_count as (name varchar(64), count numeric);
  end if;
  if not exists (select 1 from pg_type where typname = 'em_sdash_metric') then
    create type em_sdash_metric as (metric_key varchar(512), column_name varchar(256), metric_column varchar(64),
      metric_name varchar(64), status varchar(64), value numeric, text_value varchar(4000));
  end if;
  if not exists (select 1 from pg_type where typname = 'em_sdash_alert') then
    create type em_sdash_alert as (alert_type varchar(64), count numeric, severity_code numeric, severity_type numeric,
      current_status numeric, target_guid varchar(32));
  end if;
  if not exists (select 1 from pg_type where typname = 'em_target') then
    create type em_target as (target_guid varchar(32), target_name varchar(256), target_type varchar(64),
      aggregate_decision numeric, statuses em_sdash_count[], metrics em_sdash_metric[], alerts em_sdash_alert[],
      policies em_sdash_count[]);
  end if;
  if not exists (select 1 from pg_type where typname = 'em_targettype') then
    create type em_targettype as (target_type varchar(64), statuses em_sdash_count[], alerts em_sdash_count[]);
  end if;
end $$;
create or replace function em_system_dashboard.status(p_guid bytea) returns int language sql stable as $$
  select coalesce(a.current_status, t.current_status) from mgmt_targets t
    left join mgmt_current_availability a on a.target_guid = t.target_guid where t.target_guid = p_guid $$;
create or replace function em_system_dashboard.get_target_info_full(p_system text, p_type text, p_target_type text,
  p_status text, out p_targets em_target[]) language sql stable as $$
  select coalesce(array_agg(row(rawtohex(t.target_guid), t.target_name, t.target_type, coalesce(t.is_group, 0),
      case when coalesce(t.is_group, 0) = 1
        then (select coalesce(array_agg(row(s.st::text, s.n)::em_sdash_count), '{}') from (select em_system_dashboard.status(m)
               as st, count(*) as n from em_groups_ui.members(t.target_name, t.target_type) m group by 1) s where s.st is not null)
        else array[row(em_system_dashboard.status(t.target_guid)::text, 1)::em_sdash_count] end,
      array[row(': typeName: ', 'TYPE', null, null, null, null, null)::em_sdash_metric,
            row(': status: ', 'STATUS', null, null, null, null, null)::em_sdash_metric,
            row(': alerts: ', 'ALERTS', null, null, null, null, null)::em_sdash_metric],
      (select coalesce(array_agg(row(case a.code when 25 then 'Critical' else 'Warning' end, a.n, a.code, a.stype,
                 em_system_dashboard.status(a.guid), rawtohex(a.guid))::em_sdash_alert), '{}')
         from (select s.target_guid as guid, s.severity_code as code, coalesce(s.severity_type, 0) as stype, count(*) as n
                 from mgmt_current_severity s where s.severity_code in (20, 25) and (s.target_guid = t.target_guid
                   or coalesce(t.is_group, 0) = 1 and s.target_guid in (select em_groups_ui.members(t.target_name, t.target_type)))
                group by 1, 2, 3) a),
      null)::em_target order by t.target_name), '{}')
    from mgmt_targets t where t.target_guid in (select em_groups_ui.members(p_system, p_type))
     and (coalesce(p_target_type, '') = '' or t.target_type = p_target_type)
     and (coalesce(p_status, '') = '' or em_system_dashboard.status(t.target_guid)::text = p_status) $$;
create or replace function em_system_dashboard.get_target_info_rollup(p_system text, p_type text,
  out p_types em_targettype[]) language sql stable as $$
  select coalesce(array_agg(row(y.target_type,
      (select array_agg(row(s.st::text, s.n)::em_sdash_count) from (select em_system_dashboard.status(t.target_guid) as st,
         count(*) as n from mgmt_targets t where t.target_type = y.target_type
          and t.target_guid in (select em_groups_ui.members(p_system, p_type)) group by 1) s where s.st is not null),
      (select coalesce(array_agg(row(a.label, a.n)::em_sdash_count), '{}') from (select case s.severity_code when 25
         then 'Critical' else 'Warning' end as label, count(*) as n from mgmt_current_severity s join mgmt_targets t
         on t.target_guid = s.target_guid where t.target_type = y.target_type and s.severity_code in (20, 25)
          and t.target_guid in (select em_groups_ui.members(p_system, p_type)) group by 1) a))::em_targettype
      order by y.target_type), '{}')
    from (select distinct t.target_type from mgmt_targets t
           where t.target_guid in (select em_groups_ui.members(p_system, p_type))) y $$;

-- The member types a redundancy group may hold: the types of the targets there are that are not groups.
create schema if not exists mgmt_group;
create or replace function mgmt_group.get_rgroup_eligible_mtypes(p_include_all int) returns text[] language sql stable as $$
  select coalesce(array_agg(distinct t.target_type::text), '{}') from mgmt_targets t
    join mgmt_target_types tt on tt.target_type = t.target_type where coalesce(tt.is_group, 0) = 0 $$;

-- Page customizations (name/value pairs) kept for a page under conditions on its context (e.g. type=composite);
-- em_page_custmzn.get_matching_page_customzns gives those of the page whose condition the context meets (or that
-- have none).
do $$ begin
  if not exists (select 1 from pg_type where typname = 'smp_emd_nvpair') then
    create type smp_emd_nvpair as (name varchar(256), value varchar(4000));
  end if;
end $$;
create table if not exists mgmt_page_customizations ();
alter table mgmt_page_customizations add column if not exists page_name varchar(256),
  add column if not exists condition_name varchar(64), add column if not exists condition_value varchar(256),
  add column if not exists customzn_name varchar(256), add column if not exists customzn_value varchar(4000);
create schema if not exists em_page_custmzn;
create or replace function em_page_custmzn.get_matching_page_customzns(p_page_name text, p_context smp_emd_nvpair[],
  out p_customzns smp_emd_nvpair[]) language sql stable as $$
  select coalesce(array_agg(row(c.customzn_name, c.customzn_value)::smp_emd_nvpair), '{}') from mgmt_page_customizations c
   where c.page_name = p_page_name and (c.condition_name is null
      or exists (select 1 from unnest(p_context) x where x.name = c.condition_name and x.value = c.condition_value)) $$;

-- The management system's health: targets two agents report (duplicates), targets being deleted, and the
-- home data of the repository target (oracle_emrep): its agents up and down, the repository database, its host,
-- the agents, the tablespaces, the counts the page shows, the repository's size (MB), the management services
-- (name, last heartbeat, status) and the open alerts of the repository's own targets.
create table if not exists mgmt_duplicate_targets ();
alter table mgmt_duplicate_targets add column if not exists target_guid bytea,
  add column if not exists target_name varchar(256), add column if not exists target_type varchar(64),
  add column if not exists duplicate_emd_url varchar(1024), add column if not exists detection_time timestamp default now(),
  add column if not exists resolved_time timestamp;
-- Relocating a target (RelocateTarget, from the duplicate targets page) from the agent that monitors it to another,
-- agents named by their targets (oracle_emd, host:port): whether it may move (ORA-20001 the same agent, ORA-20007 the
-- source agent does not monitor it, ORA-20002 no such destination agent); its relatives on an agent (at its URL): the
-- composites it is a member of, its members and the other members of those composites; its GUID; the blackouts made on
-- the agent (created through its URL) that it is in; whether another agent reports it too (an unresolved duplicate);
-- and the move itself: the target monitored at the destination's URL, its duplicate there resolved. A relocation takes
-- an exclusive lock on each target with a time limit and the error it raises when busy.
create schema if not exists em_target_relocate;
create or replace function em_target_relocate.check_preconditions(p_target_name text, p_target_type text, p_user text,
  p_src_agent text, p_dest_agent text) returns int language plpgsql as $$
begin
  if p_src_agent = p_dest_agent then
    raise exception 'ORA-20001: The source agent % is the destination agent', p_src_agent;
  elsif not exists (select 1 from mgmt_targets t join mgmt_targets a on a.emd_url = t.emd_url
                     where t.target_name = p_target_name and t.target_type = p_target_type
                       and a.target_name = p_src_agent and a.target_type = 'oracle_emd') then
    raise exception 'ORA-20007: The agent % does not monitor %', p_src_agent, p_target_name;
  elsif not exists (select 1 from mgmt_targets where target_name = p_dest_agent and target_type = 'oracle_emd') then
    raise exception 'ORA-20002: There is no agent %', p_dest_agent;
  end if;
  return 0;
end $$;
create or replace function em_target_relocate.get_related_targets(p_target_name text, p_target_type text, p_agent_url text,
  out parents refcursor, out children refcursor, out siblings refcursor) language plpgsql as $$
begin
  open parents for select c.target_name, c.target_type from mgmt_target_memberships m
      join mgmt_targets c on c.target_guid = m.composite_target_guid join mgmt_targets t on t.target_guid = m.member_target_guid
     where t.target_name = p_target_name and t.target_type = p_target_type and c.emd_url = p_agent_url;
  open children for select c.target_name, c.target_type from mgmt_target_memberships m
      join mgmt_targets c on c.target_guid = m.member_target_guid join mgmt_targets t on t.target_guid = m.composite_target_guid
     where t.target_name = p_target_name and t.target_type = p_target_type and c.emd_url = p_agent_url;
  open siblings for select distinct s.target_name, s.target_type from mgmt_target_memberships m
      join mgmt_targets t on t.target_guid = m.member_target_guid join mgmt_targets p on p.target_guid = m.composite_target_guid
      join mgmt_target_memberships o on o.composite_target_guid = m.composite_target_guid
      join mgmt_targets s on s.target_guid = o.member_target_guid
     where t.target_name = p_target_name and t.target_type = p_target_type and p.emd_url = p_agent_url and s.emd_url = p_agent_url;
end $$;
create or replace function em_target_relocate.find_target_guid(p_target_name text, p_target_type text) returns text
  language sql stable as $$
  select rawtohex(target_guid) from mgmt_targets where target_name = p_target_name and target_type = p_target_type $$;
create or replace function em_target_relocate.get_cli_blackouts_for_target(p_target_name text, p_target_type text,
  p_agent_url text, out blackouts refcursor) language plpgsql as $$
begin
  open blackouts for select b.blackout_name, rawtohex(b.blackout_guid), b.description, 0, s.start_time, coalesce(s.duration, 0)
    from mgmt_blackouts b join mgmt_blackout_flat_targets f on f.blackout_guid = b.blackout_guid
    join mgmt_targets t on t.target_guid = f.target_guid left join mgmt_blackout_schedule s on s.blackout_guid = b.blackout_guid
   where t.target_name = p_target_name and t.target_type = p_target_type and b.created_thru = p_agent_url;
end $$;
create or replace function em_target_relocate.check_if_duplicate_target(p_target_name text, p_target_type text,
  p_src_agent_url text, p_dest_agent_url text) returns int language sql stable as $$
  select count(*)::int from (select 1 from mgmt_duplicate_targets where target_name = p_target_name and target_type = p_target_type
     and duplicate_emd_url = p_dest_agent_url and resolved_time is null limit 1) d $$;
create or replace function em_target_relocate.update_tables_for_relocation(p_target_name text, p_target_type text,
  p_src_agent_url text, p_dest_agent_url text) returns void language sql as $$
  update mgmt_targets set emd_url = p_dest_agent_url
   where target_name = p_target_name and target_type = p_target_type and emd_url = p_src_agent_url;
  update mgmt_duplicate_targets set resolved_time = now() where target_name = p_target_name and target_type = p_target_type
     and duplicate_emd_url = p_dest_agent_url and resolved_time is null $$;
create or replace function mgmt_lock_util.get_exclusive_lock(p_lock_type text, p_lock_value text, p_timeout_secs int,
  p_busy_error int, p_lock_mode text, p_release_on_commit boolean) returns text language plpgsql as $$
begin
  return mgmt_lock_util.take_lock(p_lock_type, p_lock_value, 1, p_timeout_secs);
exception when others then
  raise exception 'ORA%: %', p_busy_error, sqlerrm;
end $$;
create table if not exists mgmt_targets_delete ();
alter table mgmt_targets_delete add column if not exists target_name varchar(256),
  add column if not exists target_type varchar(64), add column if not exists target_guid bytea,
  add column if not exists emd_url varchar(1024), add column if not exists delete_request_time timestamp default now(),
  add column if not exists delete_complete_time timestamp, add column if not exists last_updated_time timestamp default now();
create table if not exists mgmt_job_exec_summary ();
alter table mgmt_job_exec_summary add column if not exists job_id bytea, add column if not exists execution_id bytea,
  add column if not exists scheduled_time timestamp, add column if not exists start_time timestamp,
  add column if not exists end_time timestamp, add column if not exists status int;
create schema if not exists mgmt_admin_data;
create or replace function mgmt_admin_data.get_home_data(p_rep_connect text, out p_agents_up int, out p_agents_down int,
  out p_repository text[], out p_host text[], out p_emd text[], out p_tablespaces text[], out p_emrep text,
  out p_emrep_emd text, out p_emrep_emd_disp text, out p_availability int, out p_dup_targets int,
  out p_metric_errors int, out p_rel_metric_errors int, out p_sessions int, out p_deleted_targets int,
  out p_targets int, out p_users int, out p_job_backlog_sev int, out p_related_alerts int, out p_job_backlog float8,
  out p_rep_used float8, out p_rep_total float8, out p_oms refcursor, out p_alerts refcursor) language plpgsql as $$
declare
  rep record;
begin
  select t.* into rep from mgmt_targets t where t.target_type = 'oracle_emrep' limit 1;
  select count(*) filter (where a.current_status = 1), count(*) filter (where a.current_status <> 1)
    into p_agents_up, p_agents_down
    from mgmt_targets t join mgmt_current_availability a on a.target_guid = t.target_guid where t.target_type = 'oracle_emd';
  select coalesce(array_agg(t.target_name::text order by t.target_name), '{}') into p_repository
    from mgmt_targets t where t.target_type = 'oracle_database' and t.host_name = rep.host_name;
  p_host := array_remove(array[rep.host_name::text], null);
  select coalesce(array_agg(t.target_name::text order by t.target_name), '{}') into p_emd
    from mgmt_targets t where t.target_type = 'oracle_emd' and t.host_name = rep.host_name;
  select array_agg(spcname::text order by spcname) into p_tablespaces from pg_tablespace where spcname <> 'pg_global';
  p_emrep := rep.target_name;
  select t.target_name, coalesce(t.display_name, t.target_name) into p_emrep_emd, p_emrep_emd_disp
    from mgmt_targets t where t.target_type = 'oracle_emd' and t.emd_url = rep.emd_url limit 1;
  select a.current_status into p_availability from mgmt_current_availability a where a.target_guid = rep.target_guid;
  select count(*) into p_dup_targets from mgmt_duplicate_targets where resolved_time is null;
  -- the repository target's metric errors (the home links them to its errors) and its related targets' of their types' metrics
  -- (health/healthMetricError lists them)
  select count(*) into p_metric_errors from mgmt_current_metric_errors where target_guid = rep.target_guid;
  select count(*) into p_rel_metric_errors from mgmt_current_metric_errors e join mgmt_targets t on t.target_guid = e.target_guid
   where t.target_guid = any(mgmt_admin_data.get_related_targets()) and t.target_type <> 'oracle_emrep'
     and exists (select 1 from mgmt_metrics m where m.metric_guid = e.metric_guid and m.target_type = t.target_type);
  select count(*) into p_sessions from pg_stat_activity where datname = current_database();
  select count(*) into p_deleted_targets from mgmt_targets_delete where delete_complete_time is null;
  select count(*) into p_targets from mgmt_targets;
  select count(*) into p_users from mgmt_created_users;
  select count(*) into p_job_backlog from mgmt_job_exec_summary where start_time is null and scheduled_time < now();
  p_job_backlog_sev := case when p_job_backlog > 0 then 20 else 15 end;
  select count(*) into p_related_alerts from mgmt_current_severity
   where target_guid = any(mgmt_admin_data.get_related_targets()) and severity_code in (20, 25);
  p_rep_used := pg_database_size(current_database()) / 1048576.0;
  select sum(pg_tablespace_size(oid)) / 1048576.0 into p_rep_total from pg_tablespace where spcname <> 'pg_global';
  open p_oms for select f.oms_name, to_char(f.last_heartbeat, 'YYYY-MM-DD HH24:MI:SS'),
      case when f.last_heartbeat > now() - f.heartbeat_interval * interval '2 seconds' then 'UP' else 'DOWN' end
    from mgmt_failover_table f order by f.oms_name;
  open p_alerts for select coalesce(m.column_label, m.metric_name), s.severity_code, s.collection_timestamp, s.message,
      s.key_value, coalesce(t.display_name, t.target_name), tt.type_display_name, s.collection_timestamp, t.target_name,
      t.target_type, m.metric_name, m.metric_column, m.key_column, m.column_label_nlsid
    from mgmt_current_severity s join mgmt_targets t on t.target_guid = s.target_guid
    join mgmt_target_types tt on tt.target_type = t.target_type join mgmt_metrics m on m.metric_guid = s.metric_guid
   where t.target_guid = rep.target_guid and s.severity_code in (20, 25);
end $$;

-- Management pack access: the target types packs are licensed for (a pack of a dependent type, e.g. a host's
-- of a database, names the type it is set on) and the repository's mode (central: the core component runs
-- centrally; a component's own mode from mgmt_versions).
create table if not exists mgmt_licensable_target_types ();
alter table mgmt_licensable_target_types add column if not exists target_type varchar(64),
  add column if not exists pack_target_type varchar(64);
insert into mgmt_licensable_target_types (target_type, pack_target_type)
  select v.t, v.p from (values ('host', 'host'), ('oracle_database', 'oracle_database')) v(t, p)
   where not exists (select 1 from mgmt_licensable_target_types l where l.target_type = v.t and l.pack_target_type = v.p);
create schema if not exists emd_maintenance;
create or replace function emd_maintenance.is_central_mode(p_component text) returns int language sql stable as $$
  select count(*)::int from mgmt_versions where component_name = 'CORE' and component_mode = 'CENTRAL' $$;
create or replace function emd_maintenance.get_mode(p_component text) returns text language plpgsql stable as $$
declare m text;
begin
  select component_mode into m from mgmt_versions where component_name = p_component;
  if not found then
    raise exception 'ORA-00771: no data found for component %', p_component;
  end if;
  return m;
end $$;

-- The generic target home page: a target's availability over the last day, as its availability page computes it
-- (mgmt_avail.get_avail_overview_details: not applicable, -1, while no time is covered: no availability row), its
-- status (unknown, 6, while it has not come), names and host; and its open alerts (with its members' when a group's)
-- with the metric, the key's parts and the collection errors counted.
create schema if not exists em_default_home;
create or replace function em_default_home.get_general_data(p_target_name text, p_target_type text,
  out p_percent_available numeric, out p_general refcursor) language plpgsql as $$
declare
  g bytea := mgmt_target.get_target_guid(p_target_name, p_target_type);
begin
  if g is not null then
    select x.p_avail_pct into p_percent_available from mgmt_avail.get_avail_overview_details(p_target_name, p_target_type,
        null, null, 1, 0) x;
  end if;
  p_percent_available := coalesce(p_percent_available, -1);
  open p_general for select coalesce(a.current_status, 6) as current_status, t.type_display_name,
      coalesce(t.display_name, t.target_name) as display_name, t.host_name,
      case when h.target_guid is null then 1 else 0 end as remotely_monitored,
      case when h.target_guid is null then 0 else 1 end as host_managed_by_em
    from mgmt_targets t left join mgmt_current_availability a on a.target_guid = t.target_guid
    left join mgmt_targets h on h.target_name = t.host_name and h.target_type = 'host'
   where t.target_guid = g;
end $$;
create or replace function em_default_home.get_alert_data(p_target_name text, p_target_type text, p_single boolean,
  p_include_self boolean, p_txn_name text, out p_collection_errors numeric, out p_alerts refcursor) language plpgsql as $$
declare
  g bytea := mgmt_target.get_target_guid(p_target_name, p_target_type);
begin
  select count(*) into p_collection_errors from mgmt_current_metric_errors e
   where e.target_guid = g or (not p_single and e.target_guid in (select assoc_target_guid from mgmt_flat_target_assoc where source_target_guid = g));
  open p_alerts for select t.target_name, t.target_type, t.type_display_name, m.metric_name, m.metric_column, m.column_label,
      m.column_label_nlsid, m.num_keys, m.keys_from_mult_colls, s.key_value, s.severity_code as violation_level,
      s.collection_timestamp, s.collection_timestamp as severity_timestamp, s.message as string_value,
      c.value, coalesce(k.key_part1_value, s.key_value) as key_part1_value, k.key_part2_value, k.key_part3_value,
      k.key_part4_value, k.key_part5_value
    from mgmt_current_severity s join mgmt_targets t on t.target_guid = s.target_guid
    join mgmt_metrics m on m.metric_guid = s.metric_guid
    left join mgmt_current_metrics c on c.target_guid = s.target_guid and c.metric_guid = s.metric_guid and c.key_value = s.key_value
    left join mgmt_metrics_composite_keys k on k.target_guid = s.target_guid and rawtohex(k.composite_key) = upper(s.key_value)
   where s.severity_code in (20, 25)
     and ((s.target_guid = g and (p_single or p_include_self))
          or (not p_single and s.target_guid in (select assoc_target_guid from mgmt_flat_target_assoc where source_target_guid = g)))
   order by s.collection_timestamp desc;
end $$;

-- The properties each target type defines (INSTANCE properties a user may set, e.g. a database's Contact) and the
-- values targets have of them.
create table if not exists mgmt_target_prop_defs ();
alter table mgmt_target_prop_defs add column if not exists target_type varchar(64),
  add column if not exists type_meta_ver varchar(8) default '1.0', add column if not exists property_name varchar(64),
  add column if not exists property_type varchar(64) default 'INSTANCE', add column if not exists property_display_name varchar(128),
  add column if not exists property_display_nlsid varchar(64), add column if not exists required_flag int default 0,
  add column if not exists credential_flag int default 0, add column if not exists default_value varchar(1024),
  add column if not exists computed_flag int default 0, add column if not exists read_only_flag int default 0,
  add column if not exists hidden_flag int default 0, add column if not exists system_flag int default 0,
  add column if not exists all_versions int default 1;
alter table mgmt_target_properties add column if not exists property_type varchar(64) default 'INSTANCE';

-- A group's topology: its direct members and the associations between targets the group scopes; the details of
-- targets given by GUID (status, open alerts, policy violations); and the rolled-up state of the group (and,
-- asked for member details, of each of its direct members): the alerts and policy violations of it and the
-- targets it holds at any depth, how many those are and how many are up, down, blacked out or else unknown (a target
-- with no availability row is unknown, 6, here as on the group's members and status pages).
create table if not exists mgmt_current_violation ();
alter table mgmt_current_violation add column if not exists violation_guid bytea, add column if not exists target_guid bytea,
  add column if not exists violation_level int, add column if not exists violation_type int default 1;
create or replace function em_groups_ui.get_members_and_associations(p_group text, p_type text, out p_members refcursor,
  out p_assocs refcursor) language plpgsql as $$
declare
  g bytea := mgmt_target.get_target_guid(p_group, p_type);
begin
  open p_members for select m.member_target_guid as target_guid from mgmt_target_memberships m where m.composite_target_guid = g;
  open p_assocs for select a.source_target_guid, a.assoc_target_guid, d.association_type
    from mgmt_target_assocs a join mgmt_target_assoc_defs d on d.assoc_guid = a.assoc_guid where a.scope_target_guid = g;
end $$;
create or replace function em_groups_ui.target_counts(p_guid bytea, out p_warning int, out p_critical int,
  out p_info_pv int, out p_warning_pv int, out p_critical_pv int) language sql stable as $$
  with t as (select p_guid as g union select assoc_target_guid from mgmt_flat_target_assoc where source_target_guid = p_guid)
  select (select count(*) from mgmt_current_severity s where s.target_guid in (select g from t) and s.severity_code = 20)::int,
    (select count(*) from mgmt_current_severity s where s.target_guid in (select g from t) and s.severity_code = 25)::int,
    (select count(*) from mgmt_current_violation v where v.target_guid in (select g from t) and v.violation_level = 15)::int,
    (select count(*) from mgmt_current_violation v where v.target_guid in (select g from t) and v.violation_level = 20)::int,
    (select count(*) from mgmt_current_violation v where v.target_guid in (select g from t) and v.violation_level = 25)::int $$;
create or replace function em_groups_ui.get_target_list_details(p_guids bytea[], out p_details refcursor) language plpgsql as $$
begin
  open p_details for select t.target_guid, t.target_name, t.target_type, coalesce(t.display_name, t.target_name) as display_name,
      coalesce(a.current_status, 6) as cur_status, c.p_warning as warning_count, c.p_critical as critical_count,
      c.p_info_pv + c.p_warning_pv + c.p_critical_pv as policy_vc, t.host_name
    from mgmt_targets t left join mgmt_current_availability a on a.target_guid = t.target_guid,
      em_groups_ui.target_counts(t.target_guid) c
   where t.target_guid = any(p_guids);
end $$;
create or replace function em_groups_ui.rollup(p_group text, p_type text, p_member_details int, out p_rollup refcursor)
  language plpgsql as $$
declare
  g bytea := mgmt_target.get_target_guid(p_group, p_type);
begin
  open p_rollup for select t.target_guid, t.target_name, t.target_type, c.p_warning as warning_alerts, c.p_critical as critical_alerts,
      c.p_info_pv as information_pv, c.p_warning_pv as warning_pv, c.p_critical_pv as critical_pv,
      count(f.assoc_target_guid)::int as num_members, count(*) filter (where fa.current_status = 1)::int as num_up,
      count(*) filter (where fa.current_status = 0)::int as num_down,
      count(*) filter (where fa.current_status = 5)::int as num_blacked_out,
      count(f.assoc_target_guid) filter (where coalesce(fa.current_status, 6) not in (0, 1, 5))::int as num_unknown,
      coalesce(a.current_status, 6) as current_status, t.host_name
    from mgmt_targets t left join mgmt_current_availability a on a.target_guid = t.target_guid
    left join mgmt_flat_target_assoc f on f.source_target_guid = t.target_guid and f.is_membership = 1
    left join mgmt_current_availability fa on fa.target_guid = f.assoc_target_guid,
      em_groups_ui.target_counts(t.target_guid) c
   where t.target_guid = g
      or (p_member_details = 1 and t.target_guid in (select member_target_guid from mgmt_target_memberships where composite_target_guid = g))
   group by t.target_guid, t.target_name, t.target_type, c.p_warning, c.p_critical, c.p_info_pv, c.p_warning_pv, c.p_critical_pv,
      a.current_status, t.host_name;
end $$;

-- Management pack access (admin/rep/licenseSetup): for each target of a licensable type (the types packs are set
-- on, or with the "ALL" option every licensable type), each pack defined: 0 on (the target holds it), 1 off,
-- 2 not applicable (a pack of another type); whether the target's pack access was agreed to (confirmation Y);
-- the packs defined (of the type chosen); Y in p_more when more targets match than max_rows. Applying packs
-- (1 licensed, 0 not; an empty pack name only records the agreement) to the targets given and, when applied to
-- the targets the packs are set on, to the targets of dependent types on the same host; the errors and
-- whether anything changed. The pack definitions with the types they apply to (the popup).
do $$ begin
  if to_regtype('mgmt_pack_license_obj') is null then
    create type mgmt_pack_license_obj as (pack_name varchar(64), is_licensed numeric);
  end if;
  if to_regtype('mgmt_target_license_obj') is null then
    create type mgmt_target_license_obj as (target_type varchar(64), target_name varchar(256), packs mgmt_pack_license_obj[],
      agree_access numeric);
  end if;
  if to_regtype('em_license_target_obj') is null then
    create type em_license_target_obj as (target_guid varchar(32), target_type varchar(64), target_name varchar(256),
      host_name varchar(256), packs mgmt_pack_license_obj[], confirmation varchar(1));
  end if;
  if to_regtype('em_license_type_obj') is null then
    create type em_license_type_obj as (target_type varchar(64));
  end if;
  if to_regtype('em_license_def_obj') is null then
    create type em_license_def_obj as (short_name varchar(64), pack_name varchar(128), pack_name_nlsid varchar(64),
      target_types em_license_type_obj[], description varchar(512), description_nlsid varchar(64));
  end if;
end $$;
create table if not exists mgmt_license_confirmation ();
alter table mgmt_license_confirmation add column if not exists target_guid bytea,
  add column if not exists confirmation varchar(1) default 'Y', add column if not exists confirmed_by varchar(256),
  add column if not exists confirmed_on timestamp default now();
create or replace function em_license.get_license_setup_data(p_target_type text, p_target_name text, p_option text,
  p_max_rows int, out p_more varchar, out p_packs refcursor, out p_targets em_license_target_obj[]) language plpgsql as $$
begin
  open p_packs for select d.pack_label, min(d.pack_display_label) as pack_display_label, null::text as pack_label_nlsid,
      min(d.pack_description) as pack_description, null::text as pack_description_nlsid
    from mgmt_license_definitions d where p_target_type is null or d.target_type = p_target_type
   group by d.pack_label order by d.pack_label;
  with t as (
    select t.* from mgmt_targets t
     where t.target_type in (select case when p_option = 'ALL' then l.target_type else l.pack_target_type end
                               from mgmt_licensable_target_types l)
       and (p_target_type is null or t.target_type = p_target_type)
       and (p_target_name is null or upper(t.target_name) like '%' || upper(p_target_name) || '%'))
  select case when count(*) > p_max_rows then 'Y' else 'N' end into p_more from t;
  select coalesce(array_agg(r order by r.target_type, r.target_name), '{}') into p_targets from (
    select rawtohex(t.target_guid)::varchar(32), t.target_type, t.target_name, t.host_name,
        (select array_agg(row(p.pack_label, case when p.target_type <> t.target_type then 2
                                                  when exists (select 1 from mgmt_licensed_targets l where l.target_guid = t.target_guid
                                                                  and l.pack_name = p.pack_name) then 0 else 1 end)::mgmt_pack_license_obj
                          order by p.pack_label)
           from mgmt_license_definitions p where p_target_type is null or p.target_type = p_target_type),
        coalesce((select max(c.confirmation) from mgmt_license_confirmation c where c.target_guid = t.target_guid), 'N')
      from mgmt_targets t
     where t.target_type in (select case when p_option = 'ALL' then l.target_type else l.pack_target_type end
                               from mgmt_licensable_target_types l)
       and (p_target_type is null or t.target_type = p_target_type)
       and (p_target_name is null or upper(t.target_name) like '%' || upper(p_target_name) || '%')
     order by t.target_type, t.target_name limit p_max_rows) r;
end $$;
create or replace function em_license.apply_packs(p_licenses mgmt_target_license_obj[], p_dependents boolean,
  out p_errors text[], out p_committed varchar) language plpgsql as $$
declare
  tl mgmt_target_license_obj;
  pl mgmt_pack_license_obj;
  g bytea;
  n int := 0;
  c int;
begin
  p_errors := '{}';
  foreach tl in array coalesce(p_licenses, '{}') loop
    g := mgmt_target.get_target_guid(tl.target_name, tl.target_type);
    if g is null then
      p_errors := p_errors || ('Target does not exist: ' || tl.target_name);
      continue;
    end if;
    if tl.agree_access = 1 and not exists (select 1 from mgmt_license_confirmation where target_guid = g and confirmation = 'Y') then
      insert into mgmt_license_confirmation (target_guid, confirmation, confirmed_by)
        values (g, 'Y', mgmt_user.get_current_em_user());
      n := n + 1;
    end if;
    foreach pl in array coalesce(tl.packs, '{}') loop
      continue when coalesce(pl.pack_name, '') = '';
      if pl.is_licensed = 1 then
        insert into mgmt_licensed_targets (target_guid, pack_name)
          select d.target_guid, pl.pack_name from mgmt_targets d
           where (d.target_guid = g or (p_dependents and d.host_name = (select host_name from mgmt_targets where target_guid = g)
                    and d.target_type in (select target_type from mgmt_licensable_target_types
                                           where pack_target_type = tl.target_type and target_type <> tl.target_type)))
             and not exists (select 1 from mgmt_licensed_targets l where l.target_guid = d.target_guid and l.pack_name = pl.pack_name);
      else
        delete from mgmt_licensed_targets l where l.pack_name = pl.pack_name
           and (l.target_guid = g or (p_dependents and l.target_guid in (select d.target_guid from mgmt_targets d
                  where d.host_name = (select host_name from mgmt_targets where target_guid = g)
                    and d.target_type in (select target_type from mgmt_licensable_target_types
                                           where pack_target_type = tl.target_type and target_type <> tl.target_type))));
      end if;
      get diagnostics c = row_count;
      n := n + c;
    end loop;
  end loop;
  p_committed := case when n > 0 then 'Y' else 'N' end;
end $$;
create or replace function em_license.apply_packs_to_target(p_licenses mgmt_target_license_obj[], out p_errors text[],
  out p_committed varchar) language sql as $$ select * from em_license.apply_packs(p_licenses, true) $$;
create or replace function em_license.apply_packs_to_all_target(p_licenses mgmt_target_license_obj[], out p_errors text[],
  out p_committed varchar) language sql as $$ select * from em_license.apply_packs(p_licenses, false) $$;
create or replace function em_license.get_pack_definition_details(out p_packs em_license_def_obj[]) language sql stable as $$
  select coalesce(array_agg(row(p.*)::em_license_def_obj order by p.pack_name), '{}') from (
    select d.pack_name, min(d.pack_display_label), null, array_agg(row(d.target_type)::em_license_type_obj order by d.target_type),
        min(d.pack_description), null
      from mgmt_license_definitions d group by d.pack_name) p(pack_name, pack_label, nlsid, target_types, description, description_nlsid) $$;
-- The licensing report element (ip/render/elem/licensing): the packs defined, each with the type it is of (the second of
-- get_licenses_data's cursors; the first the packs of each type, the third the packs each target holds), and the report's
-- targets: those of the types packs are set on (consolidated 0) or of every licensable type (1), whose pack access was
-- agreed to (p_agreed 1: its confirmation Y) or not (0), each with its host, each pack's state (1 granted, 0 applicable but
-- not granted, 2 not applicable: a pack of another type) and whether its access was agreed.
do $$ begin
  if to_regtype('em_license_report_obj') is null then
    create type em_license_report_obj as (target_type varchar(64), target_name varchar(256), host_name varchar(256),
      pack_info mgmt_pack_license_obj[], agree_access numeric);
  end if;
end $$;
create or replace function em_license.get_licenses_data(out p_type_packs refcursor, out p_packs refcursor, out p_target_packs refcursor)
  language plpgsql as $$
begin
  open p_type_packs for select target_type, pack_name from mgmt_license_definitions order by target_type, pack_name;
  open p_packs for select pack_label, target_type, pack_display_label, null::varchar as pack_label_nlsid, pack_description,
      null::varchar as pack_description_nlsid
    from mgmt_license_definitions order by pack_label;
  open p_target_packs for select t.target_type, t.target_name, l.pack_name
    from mgmt_licensed_targets l join mgmt_targets t on t.target_guid = l.target_guid order by t.target_type, t.target_name;
end $$;
create schema if not exists em_licensing_report;
create or replace function em_licensing_report.consolidated_report(p_consolidated int, p_agreed int,
  out p_report em_license_report_obj[]) language sql stable as $$
  select coalesce(array_agg(row(r.*)::em_license_report_obj order by r.target_type, r.target_name), '{}') from (
    select t.target_type, t.target_name, t.host_name,
        (select array_agg(row(p.pack_label, case when p.target_type <> t.target_type then 2
                                                 when exists (select 1 from mgmt_licensed_targets l where l.target_guid = t.target_guid
                                                                 and l.pack_name = p.pack_name) then 1 else 0 end)::mgmt_pack_license_obj
                          order by p.pack_label)
           from mgmt_license_definitions p),
        a.agreed
      from mgmt_targets t
      cross join lateral (select case when exists (select 1 from mgmt_license_confirmation c where c.target_guid = t.target_guid
                                                     and c.confirmation = 'Y') then 1 else 0 end::numeric as agreed) a
     where t.target_type in (select case when p_consolidated = 1 then l.target_type else l.pack_target_type end
                               from mgmt_licensable_target_types l)
       and a.agreed = p_agreed) r(target_type, target_name, host_name, pack_info, agree_access) $$;

-- Reports (information publisher): report definitions (title, category and description by message id, owner,
-- whether the system ships it, internal, published to the public or asking for its target when run), their
-- elements with their targets, the target types a report run for a target chosen then (jit) takes, the target
-- types of element types, and the stored (generated) copies of reports by version. delete_report deletes a
-- definition with its copies, elements and targets; delete_report_by_version one stored copy.
create table if not exists mgmt_ip_report_def ();
alter table mgmt_ip_report_def add column if not exists report_guid bytea, add column if not exists title_nlsid varchar(256),
  add column if not exists category_nlsid varchar(256), add column if not exists sub_category_nlsid varchar(256),
  add column if not exists description_nlsid varchar(4000), add column if not exists owner varchar(256),
  add column if not exists system_report int default 0, add column if not exists internal_only int default 0,
  add column if not exists publish_to_public int default 0, add column if not exists is_jit_target int default 0,
  add column if not exists last_published_utc timestamp, add column if not exists schedule_guid bytea,
  add column if not exists schedule_enabled int default 0;
create table if not exists mgmt_ip_report_def_elements ();
alter table mgmt_ip_report_def_elements add column if not exists report_guid bytea, add column if not exists element_guid bytea,
  add column if not exists element_name_nlsid varchar(256), add column if not exists element_type_nlsid varchar(256),
  add column if not exists element_order int default 0;
create table if not exists mgmt_ip_report_elem_targets ();
alter table mgmt_ip_report_elem_targets add column if not exists report_guid bytea, add column if not exists element_guid bytea,
  add column if not exists target_guid bytea, add column if not exists target_name varchar(256),
  add column if not exists target_type varchar(64);
create table if not exists mgmt_ip_report_def_jit_types ();
alter table mgmt_ip_report_def_jit_types add column if not exists report_guid bytea, add column if not exists target_type varchar(64);
create table if not exists mgmt_ip_elem_target_types ();
alter table mgmt_ip_elem_target_types add column if not exists element_type_nlsid varchar(256),
  add column if not exists target_type varchar(64);
create table if not exists mgmt_ip_stored_report ();
alter table mgmt_ip_stored_report add column if not exists report_guid bytea, add column if not exists version_guid bytea,
  add column if not exists generated_date_utc timestamp default now(), add column if not exists target_guid bytea;
create schema if not exists mgmt_ip;
create or replace function mgmt_ip.delete_report_by_version(p_report_guid bytea, p_version_guid bytea, p_commit int)
  returns void language sql as $$
  delete from mgmt_ip_stored_report where report_guid = p_report_guid and version_guid = p_version_guid $$;

-- The targets page's notes on a folder of target types (a type, else all the folder's types): how many of its targets
-- lack a value of a property their type requires (not configured) and how many corrective actions of targets of those
-- types are broken.
create table if not exists mgmt_job ();
alter table mgmt_job add column if not exists job_id bytea, add column if not exists target_type varchar(64),
  add column if not exists broken int default 0;
create table if not exists mgmt_corrective_action ();
alter table mgmt_corrective_action add column if not exists job_id bytea, add column if not exists ca_scope int;
create or replace function emd_mntr.get_addtnl_folder_details(p_target_type text, p_target_types text[],
  out p_unconfigured refcursor, out p_broken_ca refcursor) language plpgsql as $$
begin
  open p_unconfigured for select count(distinct t.target_guid) as num_unconfig_targets from mgmt_targets t
    join mgmt_target_prop_defs d on d.target_type = t.target_type and d.required_flag = 1
   where (t.target_type = p_target_type or (p_target_type is null and t.target_type = any(p_target_types)))
     and not exists (select 1 from mgmt_target_properties p where p.target_guid = t.target_guid and p.property_name = d.property_name
                       and coalesce(p.property_value, '') <> '');
  open p_broken_ca for select count(*) as num_broken_ca from mgmt_corrective_action c join mgmt_job j on j.job_id = c.job_id
   where j.broken = 1 and c.ca_scope = 1
     and (j.target_type = p_target_type or (p_target_type is null and j.target_type = any(p_target_types)));
end $$;

-- Customize Table Columns (pref/customDenseUIColumns): the columns of a targets list, kept for each EM user under the key
-- the list's link gives (dispType: a folder of one kind of target its type, All Targets, Groups, Systems, Services and Web
-- Applications their names): a metric column (column_type 0) by its GUID, a property column (1) and a general one (2) by
-- their ids (column_id); the list's case (TargetData: 1 all targets, 2 a folder of one kind, 3 web applications, 5 groups,
-- 6 services, 7 systems) that a key's list has.
alter table mgmt_user_type_metric_prefs add column if not exists column_type int default 0,
  add column if not exists column_id varchar(64);
create or replace function emd_mntr_host.column_case(p_type text) returns int language sql immutable as $$
  select case p_type when 'All Targets' then 1 when 'Web Applications' then 3 when 'Groups' then 5 when 'Services' then 6
    when 'Systems' then 7 else 2 end $$;
-- The general columns a list of the case draws (TargetData.getTargetTable: status but on systems' lists (7), alerts but on
-- all targets' (1), web applications' and services' (3, 6), which have their performance and usage alerts, policy
-- violations but on all targets', group member types on groups' and systems', the compliance score on a folder of one
-- kind's), in its order, each a default (drawn for a user who has chosen none), and those drawn only when chosen
-- (a service's system and key components, key tests and monitoring beacons: 3, 6).
create or replace function emd_mntr_host.general_columns(p_case int) returns table (column_id text, place int, is_default int)
  language sql immutable as $$
  select c.id, c.n::int, case when c.id in ('systemkeycompnts', 'systemkeytests', 'monitoringbcns') then 0 else 1 end
    from unnest(array['availability', 'alerts', 'perfAlertsColumn', 'usageAlertsColumn', 'policyviolation', 'grpMemberTypes',
      'policycompliance', 'systemkeycompnts', 'systemkeytests', 'monitoringbcns']) with ordinality c(id, n)
   where case c.id when 'availability' then p_case <> 7 when 'alerts' then p_case not in (1, 3, 6)
      when 'perfAlertsColumn' then p_case in (3, 6) when 'usageAlertsColumn' then p_case in (3, 6)
      when 'policyviolation' then p_case <> 1 when 'grpMemberTypes' then p_case in (5, 7)
      when 'policycompliance' then p_case = 2 else p_case in (3, 6) end $$;
-- The target types of a key's list: the type itself; all; web applications; the groups', systems' or services' types.
create or replace function emd_mntr_host.column_types(p_type text) returns setof varchar language sql stable as $$
  select t.target_type from mgmt_target_types t where case emd_mntr_host.column_case(p_type) when 2 then t.target_type = p_type
    when 1 then true when 3 then t.target_type = 'website'
    else exists (select 1 from mgmt_type_properties p where p.target_type = t.target_type and p.property_value = '1'
      and p.property_name = case emd_mntr_host.column_case(p_type) when 5 then 'is_group' when 6 then 'is_service' else 'is_system' end)
      and (emd_mntr_host.column_case(p_type) <> 5 or not exists (select 1 from mgmt_type_properties p
        where p.target_type = t.target_type and p.property_name = 'is_system' and p.property_value = '1')) end $$;
-- The current EM user's columns of a key's list, in their order, or, none chosen, the case's default general columns: each
-- with its type, id, metric GUID and label (a metric's column label, a property's display name where its types define one).
create or replace function emd_mntr_host.user_columns(p_type text) returns table (display_order int, column_type int,
  column_id text, metric_guid bytea, column_label text, column_label_nlsid text) language sql stable as $$
  with chosen as (select p.display_order, coalesce(p.column_type, 0) as column_type, p.column_id::text, p.metric_guid
      from mgmt_user_type_metric_prefs p where p.user_name = mgmt_user.get_current_em_user() and p.target_type = p_type),
    cols as (select * from chosen union all select g.place, 2, g.column_id, null::bytea
      from emd_mntr_host.general_columns(emd_mntr_host.column_case(p_type)) g where g.is_default = 1 and not exists (select 1 from chosen))
  select c.display_order, c.column_type, c.column_id, c.metric_guid,
      coalesce(m.column_label, d.property_display_name)::text, coalesce(m.column_label_nlsid, d.property_display_nlsid)::text
    from cols c left join lateral (select * from mgmt_metrics x where x.metric_guid = c.metric_guid
      order by x.type_meta_ver desc limit 1) m on c.column_type = 0
    left join lateral (select * from mgmt_target_prop_defs x where x.property_name = c.column_id
      order by x.target_type in (select emd_mntr_host.column_types(p_type)) desc limit 1) d on c.column_type = 1
   order by c.display_order $$;
-- The page's chosen columns (the user's, or the defaults), then the others it offers: the case's general columns, the
-- properties its types define, and a type's summary metric columns (is_for_summary), each labelled by its column's label.
create or replace function emd_mntr_host.getsubtabpreferrences(p_type text, out p_selected refcursor,
  out p_available refcursor) language plpgsql as $$
begin
  open p_selected for select rawtohex(c.metric_guid) as column_id_guid, c.column_id, c.column_label as column_id_disp,
      c.column_label_nlsid as column_id_nlsid, c.column_type
    from emd_mntr_host.user_columns(p_type) c order by c.display_order;
  open p_available for select o.column_id_guid, o.column_id, o.column_id_disp, o.column_id_nlsid, o.column_type from (
      select null::text as column_id_guid, g.column_id, null::text as column_id_disp, null::text as column_id_nlsid, 2 as column_type,
          g.place as ord
        from emd_mntr_host.general_columns(emd_mntr_host.column_case(p_type)) g
      union all
      select null, d.property_name, min(d.property_display_name), min(d.property_display_nlsid), 1, 100
        from mgmt_target_prop_defs d where d.target_type in (select emd_mntr_host.column_types(p_type))
         and coalesce(d.hidden_flag, 0) = 0 and coalesce(d.credential_flag, 0) = 0 group by d.property_name
      union all
      select rawtohex(m.metric_guid), null, m.column_label, m.column_label_nlsid, 0, 200
        from (select distinct on (x.metric_guid) x.* from mgmt_metrics x where x.target_type = p_type and x.is_for_summary = 1
                and x.metric_type = 0 and x.metric_column <> ' ' order by x.metric_guid, x.type_meta_ver desc) m) o
   where not exists (select 1 from emd_mntr_host.user_columns(p_type) c where c.column_type = o.column_type
                       and coalesce(rawtohex(c.metric_guid), c.column_id) = coalesce(o.column_id_guid, o.column_id))
   order by o.ord, o.column_id_disp, o.column_id;
end $$;
-- The columns chosen there, in place of the user's earlier ones of the key: rows of (column id, metric GUID, column
-- type, position from 1); a column chosen twice is kept at its first place.
create or replace function emd_mntr_host.savesummarymetricsinfo(p_type text, p_columns text[]) returns void language sql as $$
  delete from mgmt_user_type_metric_prefs where user_name = mgmt_user.get_current_em_user() and target_type = p_type;
  insert into mgmt_user_type_metric_prefs (user_name, target_type, metric_guid, display_order, column_type, column_id)
    select distinct on (p_columns[i][3], coalesce(p_columns[i][2], p_columns[i][1])) mgmt_user.get_current_em_user(), p_type,
        hextoraw(p_columns[i][2]), p_columns[i][4]::int, p_columns[i][3]::int, p_columns[i][1]
      from generate_subscripts(p_columns, 1) i order by p_columns[i][3], coalesce(p_columns[i][2], p_columns[i][1]), p_columns[i][4]::int;
$$;

-- The charts a group of the given members starts with: for each of their types, a chart of the targets with the highest
-- average (3) of each of the type's summary metric columns (is_for_summary), two targets each.
create or replace function em_groups_ui.get_default_charts_list(p_group_type text, p_members text[], out p_charts refcursor)
  language plpgsql as $$
begin
  open p_charts for select null::text as chart_id, 3 as chart_type,
      (row_number() over (order by m.target_type, m.metric_name, m.metric_column) - 1)::int as display_order, 2 as num_targets,
      m.target_type, rawtohex(m.metric_guid) as metric_guid, m.metric_name, m.metric_column, m.column_label_nlsid,
      0 as min_column, 0 as max_column, 0 as avg_column, 0 as sum_column, 0 as stdev_column, m.column_label
    from mgmt_metrics m
   where m.is_for_summary = 1 and m.metric_column <> ' '
     and m.target_type in (select p_members[i][2] from generate_subscripts(p_members, 1) i);
end $$;

-- Security at a glance on the console home page: the non-exempt violations of security policies (category
-- Security) by the most severe level of each evaluation (18 information, 20 warning, 25 critical), and the security
-- policy violations logged in the last days given.
create table if not exists mgmt_policy_assoc_eval_summ ();
alter table mgmt_policy_assoc_eval_summ add column if not exists policy_guid bytea, add column if not exists target_guid bytea,
  add column if not exists max_violation_level int, add column if not exists non_exempt_violations_logged int;
create table if not exists mgmt_category_map ();
alter table mgmt_category_map add column if not exists category_name varchar(256), add column if not exists object_guid bytea,
  add column if not exists object_type int;
create schema if not exists esm;
create or replace function esm.get_console_homepage_info(p_days numeric, out p_violations refcursor, out p_new refcursor)
  language plpgsql as $$
begin
  open p_violations for select
      coalesce(sum(case when e.max_violation_level = 18 then e.non_exempt_violations_logged else 0 end), 0) as information_count,
      coalesce(sum(case when e.max_violation_level = 20 then e.non_exempt_violations_logged else 0 end), 0) as warning_count,
      coalesce(sum(case when e.max_violation_level = 25 then e.non_exempt_violations_logged else 0 end), 0) as critical_count
    from mgmt_policy_assoc_eval_summ e join mgmt_category_map k on k.object_guid = e.policy_guid
    join mgmt_targets t on t.target_guid = e.target_guid
   where k.object_type = 2 and k.category_name = 'Security';
  open p_new for select count(*) as new from mgmt_violations s join mgmt_category_map k on k.object_guid = s.policy_guid
    join mgmt_targets t on t.target_guid = s.target_guid
   where k.object_type = 2 and k.category_name = 'Security' and s.violation_type = 3 and s.violation_level in (18, 20, 25)
     and s.collection_timestamp >= now() - p_days * interval '1 day';
end $$;

-- Log file alerts cleared or purged by their keys (a host's log file alerts page): a clear leaves each open alert of
-- the target's metric column and key with a clear row (15) in the history and no longer open; a purge deletes the
-- keys' alert history (the fifth argument, a single key, comes as NULL from the page). Called as procedures (CALL).
create or replace procedure mgmt_violation.clear_open_alerts(p_target_name text, p_target_type text, p_metric_name text,
  p_metric_column text, p_key_values text[]) language plpgsql as $$
begin
  insert into mgmt_severity (target_guid, metric_guid, key_value, collection_timestamp, severity_code, message)
    select s.target_guid, s.metric_guid, s.key_value, now(), 15, 'Cleared by ' || coalesce(current_setting('emctx.user', true), user)
      from mgmt_current_severity s join mgmt_targets t on t.target_guid = s.target_guid
      join mgmt_metrics m on m.metric_guid = s.metric_guid
     where t.target_name = p_target_name and t.target_type = p_target_type and m.metric_name = p_metric_name
       and m.metric_column = p_metric_column and s.key_value = any(p_key_values);
  delete from mgmt_current_severity s using mgmt_targets t, mgmt_metrics m
   where t.target_guid = s.target_guid and m.metric_guid = s.metric_guid and t.target_name = p_target_name
     and t.target_type = p_target_type and m.metric_name = p_metric_name and m.metric_column = p_metric_column
     and s.key_value = any(p_key_values);
end $$;
create or replace procedure mgmt_violation.purge_alerts(p_target_name text, p_target_type text, p_metric_name text,
  p_metric_column text, p_key_value text, p_key_values text[]) language plpgsql as $$
begin
  delete from mgmt_severity s using mgmt_targets t, mgmt_metrics m
   where t.target_guid = s.target_guid and m.metric_guid = s.metric_guid and t.target_name = p_target_name
     and t.target_type = p_target_type and m.metric_name = p_metric_name and m.metric_column = p_metric_column
     and s.key_value in (select unnest(p_key_values) union select p_key_value);
end $$;

-- Reports (information publisher) as the report definition pages create, edit, preview and render them: a definition's
-- schedule, storing, purge policy, style and options; its elements (each of an element type, MGMT_IP_REPORT_ELEM_DEF,
-- whose render controller class draws it) with their row, header, image, parameters and targets (report-wide ones
-- under the report's own GUID as element); the default parameters and parameter controllers of element types; e-mail
-- settings and purge policies of scheduled reports; the stored copies of each element by version.
alter table mgmt_ip_report_def add column if not exists store_enabled int default 0,
  add column if not exists purge_policy_guid bytea, add column if not exists last_edit_time_utc timestamp,
  add column if not exists last_edit_by varchar(256), add column if not exists add_toc int default 0,
  add column if not exists custom_report_bean_class varchar(256), add column if not exists pack_name varchar(64),
  add column if not exists style varchar(64), add column if not exists show_navigation int default 1,
  add column if not exists generate_context int default 0, add column if not exists help_topic_id varchar(256);
alter table mgmt_ip_report_def_elements add column if not exists image_guid bytea,
  add column if not exists header_nlsid varchar(4000), add column if not exists element_row int default 0;
create table if not exists mgmt_ip_report_elem_def ();
alter table mgmt_ip_report_elem_def add column if not exists element_name_nlsid varchar(256),
  add column if not exists element_type_nlsid varchar(256), add column if not exists description_nlsid varchar(4000),
  add column if not exists element_class varchar(256), add column if not exists internal_only int default 0;
create table if not exists mgmt_ip_elem_param_classes ();
alter table mgmt_ip_elem_param_classes add column if not exists element_name_nlsid varchar(256),
  add column if not exists element_type_nlsid varchar(256), add column if not exists element_param_class varchar(256),
  add column if not exists display_order int default 0;
create table if not exists mgmt_ip_elem_default_params ();
alter table mgmt_ip_elem_default_params add column if not exists element_name_nlsid varchar(256),
  add column if not exists element_type_nlsid varchar(256), add column if not exists param varchar(256),
  add column if not exists value text;
create table if not exists mgmt_ip_report_elem_params ();
alter table mgmt_ip_report_elem_params add column if not exists report_guid bytea, add column if not exists element_guid bytea,
  add column if not exists param varchar(256), add column if not exists value text;
create table if not exists mgmt_ip_report_elem_image ();
alter table mgmt_ip_report_elem_image add column if not exists report_guid bytea, add column if not exists element_guid bytea,
  add column if not exists image_guid bytea, add column if not exists image_data bytea;
create table if not exists mgmt_ip_email_report ();
alter table mgmt_ip_email_report add column if not exists report_guid bytea, add column if not exists email_enabled int default 0,
  add column if not exists email_subject varchar(4000), add column if not exists email_sender varchar(256),
  add column if not exists email_recipients varchar(4000);
create table if not exists mgmt_ip_purge_policy ();
alter table mgmt_ip_purge_policy add column if not exists purge_policy_guid bytea, add column if not exists report_guid bytea,
  add column if not exists keep_num_versions int, add column if not exists retention_interval int,
  add column if not exists num_intervals int;
alter table mgmt_ip_stored_report add column if not exists element_guid bytea,
  add column if not exists generated_oms_tz varchar(64), add column if not exists status varchar(4000),
  add column if not exists element_object bytea;

-- (delete_report: a definition with its copies, elements, their targets, parameters and images, its e-mail settings,
-- purge policy and grants)
create or replace function mgmt_ip.delete_report(p_report_guid bytea, p_delete_stored int) returns void language sql as $$
  delete from mgmt_ip_stored_report where report_guid = p_report_guid and p_delete_stored = 1;
  delete from mgmt_ip_report_elem_targets where report_guid = p_report_guid;
  delete from mgmt_ip_report_def_elements where report_guid = p_report_guid;
  delete from mgmt_ip_report_def_jit_types where report_guid = p_report_guid;
  delete from mgmt_ip_report_elem_params where report_guid = p_report_guid;
  delete from mgmt_ip_report_elem_image where report_guid = p_report_guid;
  delete from mgmt_ip_email_report where report_guid = p_report_guid;
  delete from mgmt_ip_purge_policy where report_guid = p_report_guid;
  delete from mgmt_priv_grants where priv_name = 'VIEW_REPORT' and guid = p_report_guid;
  delete from mgmt_ip_report_def where report_guid = p_report_guid $$;

-- Whether a user may publish reports to the public (the PUBLISH_REPORT system privilege): 1 or 0.
create or replace function mgmt_ip.user_has_publish_to_public(p_user text) returns numeric language sql as $$
  select mgmt_user.has_priv(p_user, 'PUBLISH_REPORT') $$;
-- A report made viewable by a user or role (VIEW_REPORT on the report's GUID); all such grants but the owner's revoked.
create or replace function mgmt_ip.grant_report_to_user(p_user text, p_report_guid bytea) returns void language sql as $$
  insert into mgmt_priv_grants (grantee, priv_name, guid, grantee_is_role)
    select upper(p_user), 'VIEW_REPORT', p_report_guid,
        case when exists (select 1 from mgmt_roles where role_name = upper(p_user)) then 1 else 0 end
     where not exists (select 1 from mgmt_priv_grants where grantee = upper(p_user) and priv_name = 'VIEW_REPORT'
                         and guid = p_report_guid) $$;
create or replace function mgmt_user.revoke_view_report_all(p_report_guid bytea, p_owner text) returns void language sql as $$
  delete from mgmt_priv_grants where priv_name = 'VIEW_REPORT' and guid = p_report_guid
     and grantee <> upper(coalesce(p_owner, '')) $$;

-- The targets of a report's element (or, under the report's own GUID, the report-wide ones): GUID, name, type and
-- time zone.
create or replace function mgmt_ip.gettargetsfromrep(p_report_guid text, p_element_guid text, p_context text,
  out p_targets refcursor) language plpgsql as $$
begin
  open p_targets for select rawtohex(e.target_guid) as target_guid, e.target_name, e.target_type, t.timezone_region
      from mgmt_ip_report_elem_targets e left join mgmt_targets t on t.target_guid = e.target_guid
     where e.report_guid = hextoraw(p_report_guid) and e.element_guid = hextoraw(p_element_guid)
     order by e.target_name;
end $$;

-- An element's parameters: the defaults of its element type, the values the report gives it, the parameter controller
-- classes of its type in order, and its targets.
create or replace function mgmt_ip.getparamsandtargets(p_report_guid text, p_element_guid text, p_element_name text,
  p_element_type text, p_context text, out p_def_params refcursor, out p_params refcursor, out p_param_classes refcursor,
  out p_targets refcursor) language plpgsql as $$
begin
  open p_def_params for select param, value from mgmt_ip_elem_default_params
     where element_name_nlsid = p_element_name and element_type_nlsid = p_element_type;
  open p_params for select param, value from mgmt_ip_report_elem_params
     where report_guid = hextoraw(p_report_guid) and element_guid = hextoraw(p_element_guid);
  open p_param_classes for select element_param_class from mgmt_ip_elem_param_classes
     where element_name_nlsid = p_element_name and element_type_nlsid = p_element_type order by display_order;
  p_targets := mgmt_ip.gettargetsfromrep(p_report_guid, p_element_guid, p_context);
end $$;

-- A report definition by its GUID (else by title and owner) with the texts of its message ids in the language asked:
-- the definition's row (schedule, purge policy, texts, times, options, e-mail settings and purge numbers), its elements
-- in order with their element type's texts and class and their image, the target types it asks a target of when run,
-- its report-wide targets and parameters, whether it is stored (has saved copies), the repository
-- owner, the users and roles it is granted to, and whether the current user may publish to the public.
create or replace function mgmt_ip.getreportfromrep(p_report_guid text, p_title text, p_owner text, p_msg_class text,
  p_language text, p_country text, p_create_like text, p_current_user text,
  out p_report refcursor, out p_elements refcursor, out p_jit_types refcursor, out p_targets refcursor,
  out p_params refcursor, out p_stored text, out p_rep_owner text, out p_grantees refcursor, out p_publish numeric)
  language plpgsql as $$
declare
  g bytea := coalesce(hextoraw(nullif(p_report_guid, '')),
                      (select report_guid from mgmt_ip_report_def where title_nlsid = p_title and owner = upper(p_owner) limit 1));
  m text := coalesce(p_msg_class, 'REPORTS');
begin
  open p_report for select rawtohex(r.report_guid), rawtohex(r.schedule_guid), r.schedule_enabled, r.store_enabled,
      rawtohex(r.purge_policy_guid), r.title_nlsid, r.description_nlsid, r.owner, r.category_nlsid, r.sub_category_nlsid,
      mgmt_message.get_message(r.title_nlsid, m, p_language, p_country, r.title_nlsid),
      mgmt_message.get_message(r.description_nlsid, m, p_language, p_country, r.description_nlsid),
      mgmt_message.get_message(r.category_nlsid, m, p_language, p_country, r.category_nlsid),
      mgmt_message.get_message(r.sub_category_nlsid, m, p_language, p_country, r.sub_category_nlsid),
      r.last_published_utc, r.last_edit_time_utc, r.last_edit_by, r.is_jit_target, r.add_toc, r.system_report,
      r.publish_to_public, r.custom_report_bean_class, r.internal_only, r.pack_name, r.style, r.generate_context,
      r.help_topic_id, r.show_navigation, e.email_enabled, e.email_sender, e.email_subject, e.email_recipients,
      rawtohex(p.purge_policy_guid), p.keep_num_versions, p.retention_interval, p.num_intervals
    from mgmt_ip_report_def r left join mgmt_ip_email_report e on e.report_guid = r.report_guid
      left join mgmt_ip_purge_policy p on p.report_guid = r.report_guid and p.purge_policy_guid = r.purge_policy_guid
   where r.report_guid = g;
  open p_elements for select e.element_name_nlsid, e.element_type_nlsid, d.description_nlsid, e.header_nlsid,
      mgmt_message.get_message(e.element_name_nlsid, m, p_language, p_country, e.element_name_nlsid),
      mgmt_message.get_message(e.element_type_nlsid, m, p_language, p_country, e.element_type_nlsid),
      mgmt_message.get_message(d.description_nlsid, m, p_language, p_country, d.description_nlsid),
      mgmt_message.get_message(e.header_nlsid, m, p_language, p_country, e.header_nlsid),
      d.element_class, rawtohex(e.report_guid), rawtohex(e.element_guid), e.element_row, rawtohex(e.image_guid),
      i.image_data
    from mgmt_ip_report_def_elements e
      left join mgmt_ip_report_elem_def d on d.element_name_nlsid = e.element_name_nlsid
        and d.element_type_nlsid = e.element_type_nlsid
      left join mgmt_ip_report_elem_image i on i.report_guid = e.report_guid and i.element_guid = e.element_guid
        and i.image_guid = e.image_guid
   where e.report_guid = g order by e.element_order;
  open p_jit_types for select target_type from mgmt_ip_report_def_jit_types where report_guid = g order by target_type;
  p_targets := mgmt_ip.gettargetsfromrep(rawtohex(g), rawtohex(g), null);
  open p_params for select param, value from mgmt_ip_report_elem_params where report_guid = g and element_guid = g;
  p_stored := (select 'Y' where exists (select 1 from mgmt_ip_stored_report where report_guid = g));
  p_rep_owner := 'SYSMAN';
  open p_grantees for select grantee, priv_name, case grantee_is_role when 1 then 'ROLE' else 'USER' end
      from mgmt_priv_grants where priv_name = 'VIEW_REPORT' and guid = g order by grantee;
  p_publish := mgmt_ip.user_has_publish_to_public(p_current_user);
end $$;

-- Each connection sees the report definitions its EM user may view (the report pages read mgmt_ip_report_def as it is):
-- their own, those published to the public, those granted to them or to a role they hold (VIEW_REPORT; a super
-- administrator holds all, as the repository owner's own connections do), and all for the view user, who runs
-- scheduled reports in their owners' context.
alter table mgmt_ip_report_def enable row level security;
alter table mgmt_ip_report_def force row level security;
drop policy if exists mgmt_ip_report_def_viewed on mgmt_ip_report_def;
create policy mgmt_ip_report_def_viewed on mgmt_ip_report_def
  using (owner = mgmt_user.get_current_em_user() or publish_to_public = 1
         or mgmt_user.has_priv(mgmt_user.get_current_em_user(), 'VIEW_REPORT', report_guid) = 1
         or mgmt_user.get_current_em_user() = (select upper(view_user_name) from mgmt_view_user_credentials))
  with check (true);
-- and the saved copies of those reports alone
alter table mgmt_ip_stored_report enable row level security;
alter table mgmt_ip_stored_report force row level security;
drop policy if exists mgmt_ip_stored_report_viewed on mgmt_ip_stored_report;
create policy mgmt_ip_stored_report_viewed on mgmt_ip_stored_report
  using (exists (select 1 from mgmt_ip_report_def r where r.report_guid = mgmt_ip_stored_report.report_guid))
  with check (true);

-- A scheduled report's copies kept as its purge policy says, once a copy is published (last_published_utc): its latest
-- keep_num_versions copies when that is set, else those of the last retention_interval * num_intervals days.
create or replace function mgmt_ip.purge_stored_reports(p_report_guid bytea) returns void language sql as $$
  delete from mgmt_ip_stored_report s using mgmt_ip_report_def r, mgmt_ip_purge_policy p
   where r.report_guid = p_report_guid and p.report_guid = r.report_guid and p.purge_policy_guid = r.purge_policy_guid
     and s.report_guid = r.report_guid
     and case when coalesce(p.keep_num_versions, 0) > 0
              then s.version_guid not in (select v.version_guid from (select version_guid, rank() over (order by max(generated_date_utc) desc) n
                                                                        from mgmt_ip_stored_report where report_guid = r.report_guid
                                                                       group by version_guid) v
                                           where v.n <= p.keep_num_versions)
              else s.generated_date_utc < mgmt_global.sysdate_utc() - make_interval(days => p.retention_interval * p.num_intervals) end $$;
create or replace function mgmt_ip.purge_on_publish() returns trigger language plpgsql as $$
begin
  perform mgmt_ip.purge_stored_reports(new.report_guid);
  return null;
end $$;
drop trigger if exists mgmt_ip_report_def_published on mgmt_ip_report_def;
create trigger mgmt_ip_report_def_published after update of last_published_utc on mgmt_ip_report_def for each row
  when (new.last_published_utc is distinct from old.last_published_utc) execute function mgmt_ip.purge_on_publish();

-- The job type a scheduled report runs as (IPRepDefEditController submits it on the report's schedule): PublishReport,
-- whose one step is its command (the view user fetches the report's page from the console, which stores a copy when the
-- report keeps copies, and mails the page when e-mail is on) with the job's parameters. A job's executions' status bucket
-- (mgmt_job_ui.status_bucket), which the report's Publish tab reads.
insert into mgmt_job_commands (command_name, command_class, command_type)
  values ('publishReport', 'oracle.sysman.emdrep.jobs.commands.PublishReport', 1) on conflict do nothing;
insert into mgmt_job_type_info (job_type_id, job_type, major_version, version, agent_bound, single_target, job_type_nlsid,
    job_type_default)
  select decode(md5('PublishReport'), 'hex'), 'PublishReport', 1, '1.0', 0, 0, 'IP_SCHEDULE_REPORT_JOB_TYPE', 'Scheduled Report'
   where not exists (select 1 from mgmt_job_type_info where job_type = 'PublishReport');
insert into mgmt_job_execplan (job_type_id, step_name, step_order, step_type, command_name)
  select decode(md5('PublishReport'), 'hex'), 'PublishReport', 1, 1, 'publishReport'
   where not exists (select 1 from mgmt_job_execplan where job_type_id = decode(md5('PublishReport'), 'hex'));
insert into mgmt_job_step_params (job_type_id, step_name, param_name, parameter_type, scalar_value)
  select decode(md5('PublishReport'), 'hex'), 'PublishReport', n, 1, '%' || n || '%'
    from (values ('omsURL'), ('hitURI'), ('locale'), ('emailSubject'), ('sender'), ('senderName'), ('recipients'), ('replyTo')) p(n)
   where not exists (select 1 from mgmt_job_step_params where job_type_id = decode(md5('PublishReport'), 'hex'));
alter table mgmt_job_exec_summary add column if not exists status_bucket int generated always as (mgmt_job_ui.status_bucket(status)) stored;

-- The element types a report can hold, with their parameter controllers and target types: styled text (a message of
-- the report's own, any target type).
insert into mgmt_ip_report_elem_def (element_name_nlsid, element_type_nlsid, description_nlsid, element_class)
  select 'Styled Text', 'Text', 'Displays text in the style chosen', 'oracle.sysman.eml.ip.render.elem.TextRenderController'
   where not exists (select 1 from mgmt_ip_report_elem_def where element_name_nlsid = 'Styled Text' and element_type_nlsid = 'Text');
insert into mgmt_ip_elem_param_classes (element_name_nlsid, element_type_nlsid, element_param_class, display_order)
  select 'Styled Text', 'Text', 'oracle.sysman.eml.ip.render.elem.TextParamController', 1
   where not exists (select 1 from mgmt_ip_elem_param_classes where element_name_nlsid = 'Styled Text' and element_type_nlsid = 'Text');
insert into mgmt_ip_elem_target_types (element_type_nlsid, target_type)
  select 'Text', 'any_type' where not exists (select 1 from mgmt_ip_elem_target_types where element_type_nlsid = 'Text');
-- A metric details element offers a target's user-defined metrics by their collections (the policy associations'
-- collection names).
alter table mgmt_policy_assoc add column if not exists coll_name varchar(64);

-- An alerts element's rows (MGMT_IP.get_alert_data): of the targets given (their GUIDs; none: every target the user
-- may view) and the severities asked for (25 critical, 20 warning, 225 under
-- blackout, 125 unreachable, 325 a metric collection error), the metric alerts open (target, type, GUID, display
-- name and type, severity, minutes open, message, since, zone delta, column, metric, key value, zone), the targets
-- under blackout (status 5) or unreachable (4, its agent unreachable) (target, its status, minutes, since, zone), and the
-- metric collection errors (target, minutes, message, since, zone delta, metric, column, zone).
create or replace function mgmt_ip.get_alert_data(p_targets bytea[], p_severities text[], out p_metric_alerts refcursor,
  out p_avail_alerts refcursor, out p_metric_errors refcursor) language plpgsql as $$
declare
  guids bytea[] := nullif(p_targets, '{}');
begin
  open p_metric_alerts for select t.target_name, t.target_type, rawtohex(t.target_guid), coalesce(t.display_name, t.target_name),
      tt.type_display_name, s.severity_code,
      round(extract(epoch from mgmt_global.sysdate_utc() - s.collection_timestamp) / 60)::text, s.message,
      s.collection_timestamp, t.timezone_delta::text, m.metric_column, m.metric_name, s.key_value, t.timezone_region
    from mgmt_current_severity s join mgmt_targets t on t.target_guid = s.target_guid
      left join mgmt_target_types tt on tt.target_type = t.target_type
      left join mgmt_metrics m on m.metric_guid = s.metric_guid and m.target_type = t.target_type
   where (guids is null or t.target_guid = any(guids)) and s.severity_code::text = any(p_severities)
   order by s.collection_timestamp desc;
  open p_avail_alerts for select t.target_name, t.target_type, rawtohex(t.target_guid), coalesce(t.display_name, t.target_name),
      tt.type_display_name, a.current_status,
      round(extract(epoch from mgmt_global.sysdate_utc() - a.start_collection_timestamp) / 60)::text, null::text,
      a.start_collection_timestamp, t.timezone_delta::text, t.timezone_region
    from mgmt_current_availability a join mgmt_targets t on t.target_guid = a.target_guid
      left join mgmt_target_types tt on tt.target_type = t.target_type
   where (guids is null or t.target_guid = any(guids))
     and (a.current_status = 5 and '225' = any(p_severities) or a.current_status = 4 and '125' = any(p_severities));
  open p_metric_errors for select t.target_name, t.target_type, rawtohex(t.target_guid), coalesce(t.display_name, t.target_name),
      tt.type_display_name, round(extract(epoch from mgmt_global.sysdate_utc() - e.collection_timestamp) / 60)::text,
      coalesce(e.metric_error_message, e.error_message), e.collection_timestamp, t.timezone_delta::text, m.metric_name,
      m.metric_column, t.timezone_region
    from mgmt_current_metric_errors e join mgmt_targets t on t.target_guid = e.target_guid
      left join mgmt_target_types tt on tt.target_type = t.target_type
      left join mgmt_metrics m on m.metric_guid = e.metric_guid and m.target_type = t.target_type
   where (guids is null or t.target_guid = any(guids)) and '325' = any(p_severities);
end $$;

-- The other element types whose controllers the tree holds (ip/render/elem): a target's or all targets' open alerts,
-- a service's availability history, a chart and a table from a SQL query, an image, a target's metric details, a
-- separator; each with its header and the parameter controllers it takes, the target types it takes (any_type any,
-- no_types none: the element names no target) and its default parameters (how many targets it binds, of mixed types).
insert into mgmt_ip_report_elem_def (element_name_nlsid, element_type_nlsid, description_nlsid, element_class)
  select n, t, d, 'oracle.sysman.eml.ip.render.elem.' || c
    from (values ('Alerts', 'Alerts', 'Displays the open alerts of the targets', 'AlertsRenderController'),
                 ('Availability History', 'Availability', 'Displays the availability history of a service and its components', 'AvailRenderController'),
                 ('Chart from SQL', 'Chart', 'Displays a chart of the rows a SQL statement selects', 'UserChartRenderController'),
                 ('Image', 'Image', 'Displays an image', 'ImageRenderController'),
                 ('IPMSG_METRIC_DETAILS', 'Metric Details', 'Displays the values of a metric of the targets over a time period', 'MetDetRenderController'),
                 ('Table from SQL', 'Table', 'Displays the rows a SQL statement selects', 'UserTableRenderController'),
                 ('Separator', 'Separator', 'Separates the elements above it from those below', 'SeparatorRenderController')) e(n, t, d, c)
   where not exists (select 1 from mgmt_ip_report_elem_def where element_name_nlsid = n and element_type_nlsid = t);
insert into mgmt_messages (message_id, subsystem, language_code, country_code, message)
  select 'IPMSG_METRIC_DETAILS', 'REPORTS', 'en', ' ', 'Metric Details'
   where not exists (select 1 from mgmt_messages where message_id = 'IPMSG_METRIC_DETAILS' and subsystem = 'REPORTS');
insert into mgmt_ip_elem_param_classes (element_name_nlsid, element_type_nlsid, element_param_class, display_order)
  select n, t, 'oracle.sysman.eml.ip.render.elem.' || c, o
    from (values ('Alerts', 'Alerts', 'HeaderParamController', 1), ('Alerts', 'Alerts', 'TargetsParamController', 2),
                 ('Alerts', 'Alerts', 'AlertsParamController', 3),
                 ('Availability History', 'Availability', 'HeaderParamController', 1),
                 ('Availability History', 'Availability', 'TargetsParamController', 2),
                 ('Availability History', 'Availability', 'AvailParamController', 3),
                 ('Availability History', 'Availability', 'TimePeriodParamController', 4),
                 ('Chart from SQL', 'Chart', 'HeaderParamController', 1), ('Chart from SQL', 'Chart', 'ChartParamController', 2),
                 ('Image', 'Image', 'HeaderParamController', 1), ('Image', 'Image', 'ImageParamController', 2),
                 ('IPMSG_METRIC_DETAILS', 'Metric Details', 'HeaderParamController', 1),
                 ('IPMSG_METRIC_DETAILS', 'Metric Details', 'TargetsParamController', 2),
                 ('IPMSG_METRIC_DETAILS', 'Metric Details', 'MetDetParamController', 3),
                 ('IPMSG_METRIC_DETAILS', 'Metric Details', 'TimePeriodParamController', 4),
                 ('Table from SQL', 'Table', 'HeaderParamController', 1), ('Table from SQL', 'Table', 'SQLStatementParamController', 2))
         p(n, t, c, o)
   where not exists (select 1 from mgmt_ip_elem_param_classes where element_name_nlsid = n and element_type_nlsid = t
                        and element_param_class = 'oracle.sysman.eml.ip.render.elem.' || c);
insert into mgmt_ip_elem_target_types (element_type_nlsid, target_type)
  select t, tt from (values ('Alerts', 'any_type'), ('Availability', 'generic_service'), ('Availability', 'website'),
                            ('Availability', 'aggregate_service'), ('Chart', 'no_types'), ('Image', 'no_types'),
                            ('Metric Details', 'any_type'), ('Table', 'no_types'), ('Separator', 'no_types')) x(t, tt)
   where not exists (select 1 from mgmt_ip_elem_target_types where element_type_nlsid = t and target_type = tt);
insert into mgmt_ip_elem_default_params (element_name_nlsid, element_type_nlsid, param, value)
  select n, t, 'oracle.sysman.eml.ip.render.elem.metaParam.' || p, v
    from (values ('Alerts', 'Alerts', 'maxTargetsAllowed', '1000'), ('Alerts', 'Alerts', 'supportsAllTargets', 'true'),
                 ('Alerts', 'Alerts', 'allowsMixedTargetTypes', 'true'),
                 ('IPMSG_METRIC_DETAILS', 'Metric Details', 'maxTargetsAllowed', '1000'),
                 ('Availability History', 'Availability', 'minTargetsAllowed', '1')) d(n, t, p, v)
   where not exists (select 1 from mgmt_ip_elem_default_params where element_name_nlsid = n and element_type_nlsid = t);

-- The service-level element (ip/render/elem/emr/services): the service levels of the services chosen over the time
-- ranges chosen (servicelevel_table), with its services (a shuttle of the services the user may view,
-- EM_DASHBOARD_SERVICE.get_services_list: GUID, name and type, the targets of a type that is a service), time ranges
-- and time zone; for the service types.
insert into mgmt_ip_report_elem_def (element_name_nlsid, element_type_nlsid, description_nlsid, element_class)
  select 'Service Level Summary', 'Service Level', 'Displays the service level of the services over the time ranges chosen',
         'oracle.sysman.eml.ip.render.elem.emr.services.controller.render.SLTableRenderController'
   where not exists (select 1 from mgmt_ip_report_elem_def where element_name_nlsid = 'Service Level Summary');
insert into mgmt_ip_elem_param_classes (element_name_nlsid, element_type_nlsid, element_param_class, display_order)
  select 'Service Level Summary', 'Service Level', c, o
    from (values ('oracle.sysman.eml.ip.render.elem.HeaderParamController', 1),
                 ('oracle.sysman.eml.ip.render.elem.emr.services.controller.param.SvcTgtParamController', 2),
                 ('oracle.sysman.eml.ip.render.elem.emr.services.controller.param.SLTableParamController', 3),
                 ('oracle.sysman.eml.ip.render.elem.emr.services.controller.param.TimeZoneParamController', 4)) p(c, o)
   where not exists (select 1 from mgmt_ip_elem_param_classes where element_name_nlsid = 'Service Level Summary');
insert into mgmt_ip_elem_target_types (element_type_nlsid, target_type)
  select 'Service Level', t from (values ('generic_service'), ('website'), ('aggregate_service')) x(t)
   where not exists (select 1 from mgmt_ip_elem_target_types where element_type_nlsid = 'Service Level');
insert into mgmt_ip_elem_default_params (element_name_nlsid, element_type_nlsid, param, value)
  select 'Service Level Summary', 'Service Level', 'oracle.sysman.eml.ip.render.elem.emr.services.elemName', 'servicelevel_table'
   where not exists (select 1 from mgmt_ip_elem_default_params where element_name_nlsid = 'Service Level Summary');
-- The other service-level elements: a service's service level details (its level, expected level and hours over
-- the period chosen, with its availability and violations; its element name, ServiceLevel_Details_Elem, is how
-- its period page knows it) for the one service bound to it, the service level violations (outages and
-- performance alerts) of the services chosen over the period chosen, and the services' status (each one's status,
-- its components up and down, its usage and performance metrics: EM_DASHBOARD_SERVICE.get_statuses and
-- get_metric_list) of the services chosen; each with its time zone. The services dashboard is the status table with the
-- columns chosen (SvcColParamController), each service's service level over the time ranges chosen (SLTableParamController),
-- linked to its details, and each service's performance and usage metrics chosen (SvcMetricSelectionController).
insert into mgmt_ip_report_elem_def (element_name_nlsid, element_type_nlsid, description_nlsid, element_class)
  select n, 'Service Level', d, 'oracle.sysman.eml.ip.render.elem.emr.services.controller.render.' || c
    from (values ('ServiceLevel_Details_Elem', 'Displays the service level of a service over the period chosen, with its violations',
                  'SLDetailsRenderController'),
                 ('Service Level Violations', 'Displays the service level violations of the services over the period chosen',
                  'SLViolationsRenderController'),
                 ('Services Status', 'Displays the status, components and metrics of the services', 'ServiceStatusRenderController'),
                 ('Services Dashboard', 'Displays the status, service level, components and metrics chosen of the services',
                  'ServiceStatusRenderController')) e(n, d, c)
   where not exists (select 1 from mgmt_ip_report_elem_def where element_name_nlsid = n);
insert into mgmt_messages (message_id, subsystem, language_code, country_code, message)
  select 'ServiceLevel_Details_Elem', 'REPORTS', 'en', ' ', 'Service Level Details'
   where not exists (select 1 from mgmt_messages where message_id = 'ServiceLevel_Details_Elem' and subsystem = 'REPORTS');
insert into mgmt_ip_elem_param_classes (element_name_nlsid, element_type_nlsid, element_param_class, display_order)
  select n, 'Service Level', 'oracle.sysman.eml.ip.render.elem.' || c, o
    from (values ('ServiceLevel_Details_Elem', 'HeaderParamController', 1), ('ServiceLevel_Details_Elem', 'TargetsParamController', 2),
                 ('ServiceLevel_Details_Elem', 'emr.services.controller.param.SLViolationsParamController', 3),
                 ('ServiceLevel_Details_Elem', 'emr.services.controller.param.TimeZoneParamController', 4),
                 ('Service Level Violations', 'HeaderParamController', 1),
                 ('Service Level Violations', 'emr.services.controller.param.SvcTgtParamController', 2),
                 ('Service Level Violations', 'emr.services.controller.param.SLViolationsParamController', 3),
                 ('Service Level Violations', 'emr.services.controller.param.TimeZoneParamController', 4),
                 ('Services Status', 'HeaderParamController', 1), ('Services Status', 'emr.services.controller.param.SvcTgtParamController', 2),
                 ('Services Status', 'emr.services.controller.param.TimeZoneParamController', 3),
                 ('Services Dashboard', 'HeaderParamController', 1), ('Services Dashboard', 'emr.services.controller.param.SvcTgtParamController', 2),
                 ('Services Dashboard', 'emr.services.controller.param.SvcColParamController', 3),
                 ('Services Dashboard', 'emr.services.controller.param.SLTableParamController', 4),
                 ('Services Dashboard', 'emr.services.controller.param.SvcMetricSelectionController', 5),
                 ('Services Dashboard', 'emr.services.controller.param.TimeZoneParamController', 6)) p(n, c, o)
   where not exists (select 1 from mgmt_ip_elem_param_classes where element_name_nlsid = n);
insert into mgmt_ip_elem_default_params (element_name_nlsid, element_type_nlsid, param, value)
  select n, 'Service Level', 'oracle.sysman.eml.ip.render.elem.' || p, v
    from (values ('ServiceLevel_Details_Elem', 'emr.services.elemName', 'ServiceLevel_Details_Elem'),
                 ('ServiceLevel_Details_Elem', 'metaParam.minTargetsAllowed', '1'),
                 ('Service Level Violations', 'emr.services.elemName', 'Violations_table'),
                 ('Services Status', 'emr.services.elemName', 'dashboard_service_status'),
                 ('Services Dashboard', 'emr.services.elemName', 'service_dashboard')) d(n, p, v)
   where not exists (select 1 from mgmt_ip_elem_default_params where element_name_nlsid = n);
-- The reports the services' status table links to, SYSMAN's Service_Charts (a service's performance or usage metrics
-- charted over a period, with its alerts: ServiceChartsController) and Service_Details (the system a service runs on,
-- with its components' status: ServiceDetailsRenderController), each of its one element, which reads its service from
-- the link (the request), not from parameters: elements offered for no report (internal), reports listed nowhere
-- (internal) and viewable by whoever views a report with the status table (published to the public). So is
-- ServiceLevel_Details, which the service level summary's and the status table's levels link to: its one element, Service
-- Level Details, reads the service and period linked (comboIndex and durationIndex0 into the lists the linking table keeps
-- in the session under its reportIdElemId, rptTZ).
insert into mgmt_ip_report_elem_def (element_name_nlsid, element_type_nlsid, description_nlsid, element_class, internal_only)
  select n, 'Service Level', d, 'oracle.sysman.eml.ip.render.elem.emr.services.controller.render.' || c, 1
    from (values ('Service Charts', 'Displays the performance or usage metrics of the service linked, with its alerts', 'ServiceChartsController'),
                 ('Service Details', 'Displays the system of the service linked, with its components', 'ServiceDetailsRenderController')) e(n, d, c)
   where not exists (select 1 from mgmt_ip_report_elem_def where element_name_nlsid = n);
insert into mgmt_ip_report_def (report_guid, title_nlsid, category_nlsid, sub_category_nlsid, description_nlsid, owner, system_report,
    internal_only, publish_to_public)
  select uuid_send(gen_random_uuid()), t, 'Monitoring', 'Services', d, 'SYSMAN', 1, 1, 1
    from (values ('Service_Charts', 'The performance or usage metrics of a service, with its alerts'),
                 ('Service_Details', 'The system of a service, with its components'),
                 ('ServiceLevel_Details', 'The service level of a service over a period, with its violations')) r(t, d)
   where not exists (select 1 from mgmt_ip_report_def where title_nlsid = t and owner = 'SYSMAN');
insert into mgmt_ip_report_def_elements (report_guid, element_guid, element_name_nlsid, element_type_nlsid, element_order, element_row)
  select r.report_guid, uuid_send(gen_random_uuid()), e, 'Service Level', 1, 1
    from (values ('Service_Charts', 'Service Charts'), ('Service_Details', 'Service Details'),
                 ('ServiceLevel_Details', 'ServiceLevel_Details_Elem')) v(t, e)
    join mgmt_ip_report_def r on r.title_nlsid = v.t and r.owner = 'SYSMAN'
   where not exists (select 1 from mgmt_ip_report_def_elements x where x.report_guid = r.report_guid);
-- The root cause elements (ip/render/elem/rca): a service's (a web application's, a forms application's) most significant
-- impacts over the period chosen, by impact count or duration (MSIParamController's viewType), its root causes, each linked to
-- SYSMAN's IPMSG_ROOTCAUSE_IMPACTS_REPORT (listed nowhere, viewable by whoever views a report that links it), whose one
-- element, Root Cause Impacts (offered for no report), lists the services the root cause linked impacted over the period linked.
insert into mgmt_ip_report_elem_def (element_name_nlsid, element_type_nlsid, description_nlsid, element_class, internal_only)
  select n, 'Root Cause Analysis', d, 'oracle.sysman.eml.ip.render.elem.rca.' || c, i
    from (values ('Most Significant Impacts', 'Displays the root causes of the service''s outages over the time period, by impact count or duration',
                  'MostSignificantImpacts', 0),
                 ('Root Cause Impacts', 'Displays the services the root cause linked impacted over the time period', 'RootCauseImpacts', 1)) e(n, d, c, i)
   where not exists (select 1 from mgmt_ip_report_elem_def where element_name_nlsid = n);
insert into mgmt_ip_elem_param_classes (element_name_nlsid, element_type_nlsid, element_param_class, display_order)
  select 'Most Significant Impacts', 'Root Cause Analysis', 'oracle.sysman.eml.ip.render.elem.' || c, o
    from (values ('HeaderParamController', 1), ('TargetsParamController', 2), ('rca.MSIParamController', 3),
                 ('TimePeriodParamController', 4)) p(c, o)
   where not exists (select 1 from mgmt_ip_elem_param_classes where element_name_nlsid = 'Most Significant Impacts');
insert into mgmt_ip_elem_target_types (element_type_nlsid, target_type)
  select 'Root Cause Analysis', t from (values ('generic_service'), ('website'), ('formsapp')) x(t)
   where not exists (select 1 from mgmt_ip_elem_target_types where element_type_nlsid = 'Root Cause Analysis');
insert into mgmt_ip_report_def (report_guid, title_nlsid, category_nlsid, sub_category_nlsid, description_nlsid, owner, system_report,
    internal_only, publish_to_public)
  select uuid_send(gen_random_uuid()), 'IPMSG_ROOTCAUSE_IMPACTS_REPORT', 'Monitoring', 'Services',
         'The services a root cause impacted over a period', 'SYSMAN', 1, 1, 1
   where not exists (select 1 from mgmt_ip_report_def where title_nlsid = 'IPMSG_ROOTCAUSE_IMPACTS_REPORT' and owner = 'SYSMAN');
insert into mgmt_ip_report_def_elements (report_guid, element_guid, element_name_nlsid, element_type_nlsid, element_order, element_row)
  select r.report_guid, uuid_send(gen_random_uuid()), 'Root Cause Impacts', 'Root Cause Analysis', 1, 1
    from mgmt_ip_report_def r where r.title_nlsid = 'IPMSG_ROOTCAUSE_IMPACTS_REPORT' and r.owner = 'SYSMAN'
     and not exists (select 1 from mgmt_ip_report_def_elements x where x.report_guid = r.report_guid);
-- A service's test performance (ip/render/elem/services/tp): the response times of each of its test types' tests from
-- each beacon over the period chosen (by beacon or by transaction, key tests or beacons only: the transaction performance's
-- parameters), for services, web and forms applications.
insert into mgmt_ip_report_elem_def (element_name_nlsid, element_type_nlsid, description_nlsid, element_class)
  select 'Test Performance', 'Test Performance', 'Displays the response times of the service''s tests from each beacon over the time period',
         'oracle.sysman.eml.ip.render.elem.services.tp.TestPerformanceRenderController'
   where not exists (select 1 from mgmt_ip_report_elem_def where element_name_nlsid = 'Test Performance');
insert into mgmt_ip_elem_param_classes (element_name_nlsid, element_type_nlsid, element_param_class, display_order)
  select 'Test Performance', 'Test Performance', 'oracle.sysman.eml.ip.render.elem.' || c, o
    from (values ('HeaderParamController', 1), ('TargetsParamController', 2), ('webapps.tp.TransactionPerformanceParamController', 3),
                 ('TimePeriodParamController', 4)) p(c, o)
   where not exists (select 1 from mgmt_ip_elem_param_classes where element_name_nlsid = 'Test Performance');
insert into mgmt_ip_elem_target_types (element_type_nlsid, target_type)
  select 'Test Performance', t from (values ('generic_service'), ('website'), ('formsapp')) x(t)
   where not exists (select 1 from mgmt_ip_elem_target_types where element_type_nlsid = 'Test Performance');
-- The targets' management pack access (ip/render/elem/licensing): licensable or all targets, their pack access agreed to or
-- not (its report type), each with its packs' states; it names no target.
insert into mgmt_ip_report_elem_def (element_name_nlsid, element_type_nlsid, description_nlsid, element_class)
  select 'Licensing', 'Licensing', 'Displays the management packs granted to the targets and whether their pack access was agreed to',
         'oracle.sysman.eml.ip.render.elem.licensing.LicensingRenderController'
   where not exists (select 1 from mgmt_ip_report_elem_def where element_name_nlsid = 'Licensing');
insert into mgmt_ip_elem_param_classes (element_name_nlsid, element_type_nlsid, element_param_class, display_order)
  select 'Licensing', 'Licensing', 'oracle.sysman.eml.ip.render.elem.' || c, o
    from (values ('HeaderParamController', 1), ('licensing.LicensingParamController', 2)) p(c, o)
   where not exists (select 1 from mgmt_ip_elem_param_classes where element_name_nlsid = 'Licensing');
insert into mgmt_ip_elem_target_types (element_type_nlsid, target_type)
  select 'Licensing', 'no_types' where not exists (select 1 from mgmt_ip_elem_target_types where element_type_nlsid = 'Licensing');
-- A monitoring template's settings compared with those of the destination targets chosen (ip/render/elem/metrics/template),
-- the template, its targets and how its thresholds apply chosen on its own parameters page; it names no target of the report.
insert into mgmt_ip_report_elem_def (element_name_nlsid, element_type_nlsid, description_nlsid, element_class)
  select 'Compare Monitoring Template', 'Monitoring Template', 'Displays the settings of a monitoring template that differ from those of its destination targets',
         'oracle.sysman.eml.ip.render.elem.metrics.template.CompareSettingsUIRenderController'
   where not exists (select 1 from mgmt_ip_report_elem_def where element_name_nlsid = 'Compare Monitoring Template');
insert into mgmt_ip_elem_param_classes (element_name_nlsid, element_type_nlsid, element_param_class, display_order)
  select 'Compare Monitoring Template', 'Monitoring Template', 'oracle.sysman.eml.ip.render.elem.' || c, o
    from (values ('HeaderParamController', 1), ('metrics.template.CompareSettingsUIParamController', 2)) p(c, o)
   where not exists (select 1 from mgmt_ip_elem_param_classes where element_name_nlsid = 'Compare Monitoring Template');
insert into mgmt_ip_elem_target_types (element_type_nlsid, target_type)
  select 'Monitoring Template', 'no_types'
   where not exists (select 1 from mgmt_ip_elem_target_types where element_type_nlsid = 'Monitoring Template');
-- A system's or group's dashboard (ip/render/elem/system, as the system dashboard page draws it): its members' status or their
-- rollup by type and their alerts (em_system_dashboard), the system or group chosen on its own parameters page.
insert into mgmt_ip_report_elem_def (element_name_nlsid, element_type_nlsid, description_nlsid, element_class)
  select 'System Dashboard', 'System Dashboard', 'Displays the status and alerts of the members of a system or group',
         'oracle.sysman.eml.ip.render.elem.system.SysDashRenderController'
   where not exists (select 1 from mgmt_ip_report_elem_def where element_name_nlsid = 'System Dashboard');
insert into mgmt_ip_elem_param_classes (element_name_nlsid, element_type_nlsid, element_param_class, display_order)
  select 'System Dashboard', 'System Dashboard', 'oracle.sysman.eml.ip.render.elem.' || c, o
    from (values ('HeaderParamController', 1), ('system.SysDashParamController', 2)) p(c, o)
   where not exists (select 1 from mgmt_ip_elem_param_classes where element_name_nlsid = 'System Dashboard');
insert into mgmt_ip_elem_target_types (element_type_nlsid, target_type)
  select 'System Dashboard', t from (values ('generic_system'), ('composite')) x(t)
   where not exists (select 1 from mgmt_ip_elem_target_types where element_type_nlsid = 'System Dashboard');
-- The web applications' elements (ip/render/elem/webapps): a service's alerts of the kind chosen (its own, performance, usage,
-- its system's or its tests'), and its transactions' (its tests') performance over the period chosen, by beacon or by
-- transaction (each linked to its details, the transaction performance details: SYSMAN's IPMSG_WEBAPP_TRANSPERF_DTLS_REPORT, listed
-- nowhere, titled as the code's texts title the details (IPWebappsResource's TRANSACTION_PERFORMANCE_DETAILS), of the last 24
-- hours, holds them for the transaction and period linked; offered for web applications, whose
-- transaction its parameters page takes by name), and its performance or usage metrics
-- charted over the period chosen; the URLs its J2EE servers served slowest over the period chosen (by tier or hits) and one
-- URL's time by tier and hits over it; a web or forms application's page performance (its slowest or most popular pages, its
-- watched pages, its slowest or most active regions or visitors, with their times charted over the period chosen) and its
-- pages by axis (its 5 most popular or slowest pages by domain, region, visitor or web cache).
insert into mgmt_ip_report_elem_def (element_name_nlsid, element_type_nlsid, description_nlsid, element_class)
  select n, n, d, 'oracle.sysman.eml.ip.render.elem.webapps.' || c
    from (values ('Web Application Alerts', 'Displays the outstanding alerts of the kind chosen of a web application or service', 'summary.AlertRenderController'),
                 ('Transaction Performance', 'Displays the performance of a web application''s transactions over the time period, by beacon or by transaction',
                  'tp.TransactionPerformanceRenderController'),
                 ('Performance and Usage', 'Charts a web application''s performance or usage metrics over the time period', 'summary.PURenderController'),
                 ('Slowest URLs', 'Displays the URLs of a web application its J2EE servers served slowest over the time period, with their time by tier',
                  'e2e.SlowestURLRenderController'),
                 ('URL Performance', 'Charts the time by tier and the hits of a URL of a web application over the time period',
                  'e2e.URLPerfRenderController'),
                 ('Transaction Performance Details', 'Displays the performance of a web application''s transaction, its step groups and steps by beacon over the time period',
                  'tp.TransPerfDetailsRenderController'),
                 ('Page Performance', 'Displays a web application''s slowest, most popular or watched pages, or its slowest or most active regions, over the time period',
                  'eum.EUMRenderController'),
                 ('Pages by Axis', 'Displays a web application''s most popular or slowest pages by domain, region, visitor or web cache over the time period',
                  'eum.PagesByAxisRenderController')) e(n, d, c)
   where not exists (select 1 from mgmt_ip_report_elem_def where element_name_nlsid = n);
insert into mgmt_ip_elem_param_classes (element_name_nlsid, element_type_nlsid, element_param_class, display_order)
  select n, n, 'oracle.sysman.eml.ip.render.elem.' || c, o
    from (values ('Web Application Alerts', 'HeaderParamController', 1), ('Web Application Alerts', 'TargetsParamController', 2),
                 ('Web Application Alerts', 'webapps.summary.AlertParamController', 3),
                 ('Transaction Performance', 'HeaderParamController', 1), ('Transaction Performance', 'TargetsParamController', 2),
                 ('Transaction Performance', 'webapps.tp.TransactionPerformanceParamController', 3),
                 ('Transaction Performance', 'TimePeriodParamController', 4),
                 ('Performance and Usage', 'HeaderParamController', 1), ('Performance and Usage', 'TargetsParamController', 2),
                 ('Performance and Usage', 'webapps.summary.PUParamController', 3), ('Performance and Usage', 'TimePeriodParamController', 4),
                 ('Slowest URLs', 'HeaderParamController', 1), ('Slowest URLs', 'TargetsParamController', 2),
                 ('Slowest URLs', 'webapps.e2e.E2EParamController', 3), ('Slowest URLs', 'TimePeriodParamController', 4),
                 ('URL Performance', 'HeaderParamController', 1), ('URL Performance', 'TargetsParamController', 2),
                 ('URL Performance', 'webapps.e2e.E2EChartParamController', 3), ('URL Performance', 'TimePeriodParamController', 4),
                 ('Transaction Performance Details', 'HeaderParamController', 1), ('Transaction Performance Details', 'TargetsParamController', 2),
                 ('Transaction Performance Details', 'webapps.tp.TransPerfParamController', 3),
                 ('Transaction Performance Details', 'TimePeriodParamController', 4),
                 ('Page Performance', 'HeaderParamController', 1), ('Page Performance', 'TargetsParamController', 2),
                 ('Page Performance', 'webapps.eum.EUMParamController', 3), ('Page Performance', 'TimePeriodParamController', 4),
                 ('Pages by Axis', 'HeaderParamController', 1), ('Pages by Axis', 'TargetsParamController', 2),
                 ('Pages by Axis', 'webapps.eum.PagesByAxisParamController', 3), ('Pages by Axis', 'TimePeriodParamController', 4)) p(n, c, o)
   where not exists (select 1 from mgmt_ip_elem_param_classes where element_name_nlsid = n);
insert into mgmt_ip_elem_target_types (element_type_nlsid, target_type)
  select n, t from (values ('Web Application Alerts', 'website'), ('Web Application Alerts', 'generic_service'),
                           ('Web Application Alerts', 'aggregate_service'), ('Web Application Alerts', 'formsapp'),
                           ('Transaction Performance', 'website'), ('Transaction Performance', 'generic_service'),
                           ('Transaction Performance', 'formsapp'), ('Performance and Usage', 'website'),
                           ('Performance and Usage', 'generic_service'), ('Performance and Usage', 'aggregate_service'),
                           ('Performance and Usage', 'formsapp'), ('Slowest URLs', 'website'), ('URL Performance', 'website'),
                           ('Transaction Performance Details', 'website'), ('Page Performance', 'website'), ('Page Performance', 'formsapp'),
                           ('Pages by Axis', 'website'), ('Pages by Axis', 'formsapp')) x(n, t)
   where not exists (select 1 from mgmt_ip_elem_target_types where element_type_nlsid = n and target_type = t);
insert into mgmt_ip_report_def (report_guid, title_nlsid, category_nlsid, sub_category_nlsid, description_nlsid, owner, system_report,
    internal_only, publish_to_public)
  select uuid_send(gen_random_uuid()), 'IPMSG_WEBAPP_TRANSPERF_DTLS_REPORT', 'Monitoring', 'Services',
         'The performance of a transaction, its step groups and steps over a period', 'SYSMAN', 1, 1, 1
   where not exists (select 1 from mgmt_ip_report_def where title_nlsid = 'IPMSG_WEBAPP_TRANSPERF_DTLS_REPORT' and owner = 'SYSMAN');
insert into mgmt_messages (message_id, subsystem, language_code, country_code, message)
  select 'IPMSG_WEBAPP_TRANSPERF_DTLS_REPORT', 'REPORTS', 'en', ' ', 'Transaction Performance Details'
   where not exists (select 1 from mgmt_messages where message_id = 'IPMSG_WEBAPP_TRANSPERF_DTLS_REPORT' and subsystem = 'REPORTS');
insert into mgmt_ip_report_def_elements (report_guid, element_guid, element_name_nlsid, element_type_nlsid, element_order, element_row)
  select r.report_guid, uuid_send(gen_random_uuid()), 'Transaction Performance Details', 'Transaction Performance Details', 1, 1
    from mgmt_ip_report_def r where r.title_nlsid = 'IPMSG_WEBAPP_TRANSPERF_DTLS_REPORT' and r.owner = 'SYSMAN'
     and not exists (select 1 from mgmt_ip_report_def_elements x where x.report_guid = r.report_guid);
insert into mgmt_ip_report_elem_params (report_guid, element_guid, param, value)
  select r.report_guid, r.report_guid, 'oracle.sysman.eml.ip.render.elem.TimePeriodParam', '0:0'
    from mgmt_ip_report_def r where r.title_nlsid = 'IPMSG_WEBAPP_TRANSPERF_DTLS_REPORT' and r.owner = 'SYSMAN'
     and not exists (select 1 from mgmt_ip_report_elem_params x where x.report_guid = r.report_guid);

-- Objects the console made for an HTTP session (e.g. the job a multi-target command runs as), by type and id, with the
-- session and the management server that made them.
create table if not exists mgmt_http_session_objects ();
alter table mgmt_http_session_objects add column if not exists object_type varchar(32),
  add column if not exists object_id varchar(64), add column if not exists session_id varchar(256),
  add column if not exists oms_id bigint;
create or replace function mgmt_http_session.associate_object(p_object_type text, p_object_id text, p_session_id text,
  p_oms_id bigint) returns void language sql as $$
  insert into mgmt_http_session_objects (object_type, object_id, session_id, oms_id)
    values (p_object_type, p_object_id, p_session_id, p_oms_id) $$;
-- The multi-target command history reads a past command's job parameters, those stored when it was submitted
-- (created_at_submit 1).
create table if not exists mgmt_job_parameter (job_id bytea, execution_id bytea, parameter_name varchar(64));
alter table mgmt_job_parameter add column if not exists scalar_value varchar(4000), add column if not exists created_at_submit int default 0;

-- Target selection (target/targetSelection): the types of the targets the current EM user holds the privilege on
-- (VIEW_TARGET when none is given), the types of the groups and systems among them that hold members, and the types
-- of their members; those targets of a type ('%' all) whose names (upper case) match the patterns given, by host, by
-- membership (the groups holding them: composite_target_type, the group's name as host_name) or by members (holding a
-- member of the type and name given); and the details of the targets chosen (by GUID).
create schema if not exists emd_mntr;
create or replace function emd_mntr.selectable_targets(p_priv text) returns setof mgmt_targets language sql stable as $$
  select t.* from mgmt_targets t
   where mgmt_user.has_priv(mgmt_user.get_current_em_user(), coalesce(p_priv, 'VIEW_TARGET'), t.target_name, t.target_type) = 1 $$;
create or replace function emd_mntr.get_types_in_target_selection(p_priv text, out target_types refcursor,
  out parent_types refcursor, out child_types refcursor) language plpgsql as $$
begin
  open target_types for select distinct target_type from emd_mntr.selectable_targets(p_priv) order by 1;
  open parent_types for select distinct m.composite_target_type from mgmt_target_memberships m
    join emd_mntr.selectable_targets(p_priv) t on t.target_guid = m.composite_target_guid order by 1;
  open child_types for select distinct m.member_target_type from mgmt_target_memberships m
    join emd_mntr.selectable_targets(p_priv) t on t.target_guid = m.member_target_guid order by 1;
end $$;
create or replace function emd_mntr.get_targets_by_host_with_priv(p_priv text, p_type text, p_name text, p_host text)
  returns refcursor language plpgsql as $$
declare c refcursor;
begin
  open c for select rawtohex(t.target_guid) as target_guid, t.target_name, t.target_type, t.host_name, t.current_status as cur_status
    from emd_mntr.selectable_targets(p_priv) t
   where t.target_type like p_type and upper(t.target_name) like p_name and upper(coalesce(t.host_name, '')) like p_host
   order by t.target_name limit 201;
  return c;
end $$;
create or replace function emd_mntr.get_targets_by_membership(p_priv text, p_type text, p_name text, p_parent_type text,
  p_parent_name text) returns refcursor language plpgsql as $$
declare c refcursor;
begin
  open c for select rawtohex(t.target_guid) as target_guid, t.target_name, t.target_type, m.composite_target_name as host_name,
      t.current_status as cur_status, m.composite_target_type
    from emd_mntr.selectable_targets(p_priv) t join mgmt_target_memberships m on m.member_target_guid = t.target_guid
   where t.target_type like p_type and upper(t.target_name) like p_name
     and m.composite_target_type like p_parent_type and upper(m.composite_target_name) like p_parent_name
   order by t.target_name limit 201;
  return c;
end $$;
create or replace function emd_mntr.get_targets_by_members(p_priv text, p_type text, p_name text, p_child_type text,
  p_child_name text) returns refcursor language plpgsql as $$
declare c refcursor;
begin
  open c for select rawtohex(t.target_guid) as target_guid, t.target_name, t.target_type, t.host_name, t.current_status as cur_status
    from emd_mntr.selectable_targets(p_priv) t
   where t.target_type like p_type and upper(t.target_name) like p_name
     and exists (select 1 from mgmt_target_memberships m where m.composite_target_guid = t.target_guid
                    and m.member_target_type like p_child_type and upper(m.member_target_name) like p_child_name)
   order by t.target_name limit 201;
  return c;
end $$;
create or replace function emd_mntr.get_targets_info(p_guids bytea[], out c refcursor) language plpgsql as $$
begin
  open c for select rawtohex(t.target_guid) as target_guid, t.target_name, t.target_type, t.load_timestamp, t.timezone_delta,
      t.timezone_region, coalesce(t.display_name, t.target_name) as display_name, tt.type_display_name, t.service_type,
      t.host_name, t.emd_url, t.last_load_time, coalesce(tt.is_group, 0) as is_group, t.broken_str, t.broken_reason,
      null::timestamp as last_rt_load_time
    from mgmt_targets t join mgmt_target_types tt on tt.target_type = t.target_type
   where t.target_guid = any(p_guids) order by t.target_name;
end $$;

-- The management system's health, further: the repository's own targets (its target and the targets on its host: the
-- database, the host, the agent), to which the health pages narrow metric errors and alerts (mgmt_user_guid_array:
-- the GUID list they cast them to), and those targets' open warning and critical alerts; the server's jobs by display
-- name (their errors in mgmt_system_error_log: when, at which level, each row's id).
do $do$ begin
  if to_regtype('mgmt_user_guid_array') is null then
    create domain mgmt_user_guid_array as bytea[];
  end if;
end $do$;
create or replace function mgmt_admin_data.get_related_targets() returns bytea[] language sql stable as $$
  select coalesce(array_agg(t.target_guid), '{}') from mgmt_targets t
   where t.target_type = 'oracle_emrep' or t.host_name in (select r.host_name from mgmt_targets r where r.target_type = 'oracle_emrep') $$;
create or replace function mgmt_admin_data.get_related_alerts(out c refcursor) language plpgsql as $$
begin
  open c for select coalesce(m.column_label, m.metric_name), s.severity_code, s.collection_timestamp, s.message,
      s.key_value, coalesce(t.display_name, t.target_name), tt.type_display_name, s.collection_timestamp, t.target_name,
      t.target_type, m.metric_name, m.metric_column, m.key_column, m.column_label_nlsid
    from mgmt_current_severity s join mgmt_targets t on t.target_guid = s.target_guid
    join mgmt_target_types tt on tt.target_type = t.target_type join mgmt_metrics m on m.metric_guid = s.metric_guid
   where t.target_guid = any(mgmt_admin_data.get_related_targets()) and s.severity_code in (20, 25)
   order by s.collection_timestamp desc;
end $$;
create table if not exists mgmt_performance_names (job_name varchar(128));
alter table mgmt_performance_names add column if not exists job_name varchar(128),
  add column if not exists display_name varchar(128), add column if not exists is_dbmsjob varchar(1) default 'N',
  add column if not exists dbms_jobname varchar(128);
create table if not exists mgmt_system_error_log (module_name varchar(128));
alter table mgmt_system_error_log add column if not exists module_name varchar(128),
  add column if not exists error_msg varchar(4000), add column if not exists emd_url varchar(256),
  add column if not exists occur_date timestamp default now(), add column if not exists log_level varchar(16) default 'ERROR',
  add column if not exists rowid varchar(64) default gen_random_uuid()::text;

-- The repository owner's scheduled database jobs (user_jobs: each job's number, what it runs, its next and last run),
-- which the health pages match to mgmt_performance_names.dbms_jobname. Nothing in this repository schedules such
-- jobs (the server's background parts run their periodic tasks in the server): the table under it holds the rows
-- put there. GET_REPOS_DBMS_JOBS: each of the repository's periodic tasks (name, its job's number, UP while a job
-- runs it, else DOWN).
create table if not exists mgmt_dbms_jobs (job int);
alter table mgmt_dbms_jobs add column if not exists what varchar(4000), add column if not exists next_date timestamp,
  add column if not exists last_date timestamp;
create or replace view user_jobs as select job, what, next_date, last_date from mgmt_dbms_jobs;
create or replace function mgmt_admin_data.get_repos_dbms_jobs() returns refcursor language plpgsql as $$
declare c refcursor;
begin
  open c for select coalesce(p.display_name, p.job_name), max(j.job),
      case when count(j.job) > 0 then 'UP' else 'DOWN' end
    from mgmt_performance_names p left join user_jobs j on j.what like p.dbms_jobname || '%'
   where p.is_dbmsjob = 'Y' group by p.display_name, p.job_name order by 1;
  return c;
end $$;

-- One management service (its name, as mgmt_oms_parameters.host_url names it): the host it runs on, its
-- application server (the oc4j target named *OC4J_EM whose HTTPMachine is that host) and the application server
-- holding it, its upload ports, the file system of its upload directory (the host's mount point the directory is
-- under), the key of its console application (parts console, em, em), its CPU (%), memory (MB), heap (MB) and that
-- file system's space available (%), each with its warning and critical thresholds (-1: none; a value -1: none
-- collected), and since when the server is in its status.
create table if not exists mgmt_metric_thresholds ();
alter table mgmt_metric_thresholds add column if not exists target_guid bytea, add column if not exists metric_guid bytea,
  add column if not exists key_value varchar(256) default ' ', add column if not exists warning_operator int default 0,
  add column if not exists warning_threshold varchar(256), add column if not exists critical_operator int default 0,
  add column if not exists critical_threshold varchar(256), add column if not exists num_occurences int default 1,
  add column if not exists num_warnings int default 0, add column if not exists num_criticals int default 0;
create or replace function mgmt_admin_data.get_oms_metric(p_target bytea, p_metric text, p_column text, p_key text,
  out p_value int, out p_warn int, out p_crit int) language sql stable as $$
  select coalesce((select round(c.value)::int from mgmt_current_metrics c
       where c.target_guid = p_target and c.metric_guid = m.metric_guid and (p_key is null or c.key_value = p_key)
       order by c.collection_timestamp desc limit 1), -1),
    coalesce((select round(nullif(trim(h.warning_threshold), '')::numeric)::int from mgmt_metric_thresholds h
       where h.target_guid = p_target and h.metric_guid = m.metric_guid and h.key_value in (coalesce(p_key, ' '), ' ')
       order by h.key_value desc limit 1), -1),
    coalesce((select round(nullif(trim(h.critical_threshold), '')::numeric)::int from mgmt_metric_thresholds h
       where h.target_guid = p_target and h.metric_guid = m.metric_guid and h.key_value in (coalesce(p_key, ' '), ' ')
       order by h.key_value desc limit 1), -1)
    from mgmt_targets t left join mgmt_metrics m on m.target_type = t.target_type and m.metric_name = p_metric
     and m.metric_column = p_column
   where t.target_guid = p_target
  union all select -1, -1, -1 limit 1 $$;
create or replace function mgmt_admin_data.get_oms_data(p_oms text, out p_host text, out p_oc4j text, out p_ias text,
  out p_filesystem text, out p_upload_port text, out p_secure_upload_port text, out p_oc4j_key bytea,
  out p_cpu int, out p_cpu_warn int, out p_cpu_crit int, out p_mem int, out p_mem_warn int, out p_mem_crit int,
  out p_jvm int, out p_jvm_warn int, out p_jvm_crit int, out p_fs int, out p_fs_warn int, out p_fs_crit int,
  out p_since timestamp) language plpgsql stable as $$
declare
  v_host text := split_part(coalesce((select f.host_name from mgmt_failover_table f where f.oms_name = p_oms limit 1),
    split_part(split_part(p_oms, ':', 1), '_Management_Service', 1)), '.', 1);
  v_host_guid bytea;
  v_oc4j_guid bytea;
  v_dir text;
begin
  select a.target_name, a.target_guid, b.target_name, b.target_guid, d.composite_target_name
    into p_host, v_host_guid, p_oc4j, v_oc4j_guid, p_ias
    from mgmt_targets a join mgmt_targets b on b.target_type = 'oc4j' and b.target_name like '%OC4J_EM'
    join mgmt_target_properties c on c.target_guid = b.target_guid and c.property_name = 'HTTPMachine'
    left join mgmt_target_memberships d on d.member_target_guid = b.target_guid and d.composite_target_type = 'oracle_ias'
   where a.target_type = 'host' and split_part(a.host_name, '.', 1) = v_host and split_part(c.property_value, '.', 1) = v_host
   order by b.target_name limit 1;
  select max(value) filter (where name = 'upload_port'), max(value) filter (where name = 'secure_upload_port'),
      coalesce(max(value) filter (where name = 'loaderCanonicalDir'), max(value) filter (where name = 'loaderDirectory'))
    into p_upload_port, p_secure_upload_port, v_dir from mgmt_oms_parameters where host_url = p_oms;
  select c.key_value into p_filesystem from mgmt_current_metrics c
    join mgmt_metrics m on m.metric_guid = c.metric_guid and m.target_type = 'host' and m.metric_name = 'Filesystems'
     and m.metric_column = 'pctAvailable'
   where c.target_guid = v_host_guid and v_dir like rtrim(c.key_value, '/') || '/%'
   order by length(c.key_value) desc limit 1;
  -- the console application's key in its container (none, empty, for a service without one: one that is down)
  p_oc4j_key := coalesce((select k.composite_key from mgmt_metrics_composite_keys k
   where k.target_guid = v_oc4j_guid and k.key_part1_value = 'console' and k.key_part2_value = 'em' and k.key_part3_value = 'em'
   limit 1), ''::bytea);
  select * into p_cpu, p_cpu_warn, p_cpu_crit from mgmt_admin_data.get_oms_metric(v_oc4j_guid, 'ResourceUsage', 'cpu.component', null);
  select * into p_mem, p_mem_warn, p_mem_crit from mgmt_admin_data.get_oms_metric(v_oc4j_guid, 'ResourceUsage', 'memory.component', null);
  select * into p_jvm, p_jvm_warn, p_jvm_crit from mgmt_admin_data.get_oms_metric(v_oc4j_guid, 'oc4j_instance_rollup', 'heap.value', null);
  select * into p_fs, p_fs_warn, p_fs_crit from mgmt_admin_data.get_oms_metric(v_host_guid, 'Filesystems', 'pctAvailable', coalesce(p_filesystem, ''));
  select a.start_collection_timestamp into p_since from mgmt_current_availability a where a.target_guid = v_oc4j_guid;
end $$;
