-- The repository objects of the metrics, thresholds, baselines, templates, policy and compliance, host
-- monitoring, storage and filer pages (area "metrics"), loaded after repository-postgresql.sql together with
-- the other areas' files: every table is made if missing and then given the columns these pages use, every
-- function and view is (re)made, so the file composes with the others and can run twice. GUIDs are bytea.

-- Targets: the type's metadata version and category properties (metrics apply by them), the target's time
-- zone, its agent's URL and when its agent last loaded data.
alter table mgmt_targets add column if not exists type_meta_ver varchar(8) default '1.0',
  add column if not exists category_prop_1 varchar(64) default ' ', add column if not exists category_prop_2 varchar(64) default ' ',
  add column if not exists category_prop_3 varchar(64) default ' ', add column if not exists category_prop_4 varchar(64) default ' ',
  add column if not exists category_prop_5 varchar(64) default ' ', add column if not exists timezone_region varchar(64) default 'UTC',
  add column if not exists emd_url varchar(256), add column if not exists last_load_time timestamp,
  add column if not exists load_timestamp timestamp default now(), add column if not exists monitoring_mode int default 0,
  add column if not exists owner varchar(256) default 'SYSMAN', add column if not exists timezone_delta int default 0,
  add column if not exists type_display_name varchar(128);

-- Associations between targets (is_membership 1: the associated target is a member of the source).
create table if not exists mgmt_flat_target_assoc ();
alter table mgmt_flat_target_assoc add column if not exists source_target_guid bytea,
  add column if not exists assoc_target_guid bytea, add column if not exists is_membership int default 1;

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
  add column if not exists composite_key varchar(256), add column if not exists key_part1_value varchar(256),
  add column if not exists key_part2_value varchar(256), add column if not exists key_part3_value varchar(256),
  add column if not exists key_part4_value varchar(256), add column if not exists key_part5_value varchar(256);

-- Thresholds of a target's metric column and key (' ': all keys). Operators: 0 >, 1 =, 2 <, 3 <=, 4 >=,
-- 5 contains, 6 match.
create table if not exists mgmt_metric_thresholds ();
alter table mgmt_metric_thresholds add column if not exists target_guid bytea, add column if not exists metric_guid bytea,
  add column if not exists coll_name varchar(64), add column if not exists key_value varchar(256) default ' ',
  add column if not exists eval_order int default 0, add column if not exists warning_operator int default 0,
  add column if not exists warning_threshold varchar(256), add column if not exists critical_operator int default 0,
  add column if not exists critical_threshold varchar(256), add column if not exists num_occurences int default 1,
  add column if not exists num_warnings int default 0, add column if not exists num_criticals int default 0,
  add column if not exists fixit_job varchar(128), add column if not exists last_updated_time timestamp default now(),
  add column if not exists is_push int default 0, add column if not exists check_type int default 0;

-- Collections of a target's metrics: schedule (frequency code 1 interval in minutes), upload frequency.
create table if not exists mgmt_metric_collections ();
alter table mgmt_metric_collections add column if not exists target_guid bytea, add column if not exists metric_guid bytea,
  add column if not exists coll_name varchar(64), add column if not exists is_enabled int default 1,
  add column if not exists frequency_code int default 1, add column if not exists interval int default 5,
  add column if not exists upload_frequency int default 1, add column if not exists store_metric int default 1,
  add column if not exists schedule_ex varchar(256), add column if not exists start_time timestamp,
  add column if not exists end_time timestamp, add column if not exists execution_hours int default 0,
  add column if not exists execution_minutes int default 0, add column if not exists is_required int default 0,
  add column if not exists is_repository int default 0, add column if not exists is_transposed int default 0,
  add column if not exists has_push int default 0, add column if not exists has_pull int default 1,
  add column if not exists last_collected_timestamp timestamp;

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
create table if not exists mgmt_severity_annotation ();
alter table mgmt_severity_annotation add column if not exists severity_guid bytea,
  add column if not exists annotation_type varchar(32), add column if not exists annotation_timestamp timestamp default now(),
  add column if not exists annotation_user varchar(256), add column if not exists annotation_message varchar(4000);
-- Collection errors of a target's metrics.
create table if not exists mgmt_current_metric_errors ();
alter table mgmt_current_metric_errors add column if not exists target_guid bytea, add column if not exists metric_guid bytea,
  add column if not exists coll_name varchar(64), add column if not exists collection_timestamp timestamp,
  add column if not exists metric_error_message varchar(4000), add column if not exists metric_error_type int default 0,
  add column if not exists severity_code int default 325;

-- Helpers the data files and functions use: the GUID of a target, of a metric column.
create schema if not exists mgmt_target;
create schema if not exists mgmt_metric;

-- The metrics that apply to a target: those of its type, metadata version and category properties.
create or replace view mgmt_target_metrics as
  select t.target_guid, t.target_name, m.*
    from mgmt_targets t join mgmt_metrics m on m.target_type = t.target_type and m.type_meta_ver = t.type_meta_ver
     and (m.category_prop_1 = t.category_prop_1 or m.category_prop_1 = ' ')
     and (m.category_prop_2 = t.category_prop_2 or m.category_prop_2 = ' ')
     and (m.category_prop_3 = t.category_prop_3 or m.category_prop_3 = ' ')
     and (m.category_prop_4 = t.category_prop_4 or m.category_prop_4 = ' ')
     and (m.category_prop_5 = t.category_prop_5 or m.category_prop_5 = ' ');

create schema if not exists em_metric_ui;
-- The collections of a target's metrics, as MonitoringSettings.initCollection reads them: one row per
-- collection (no collection properties or credentials are kept).
create or replace function em_metric_ui.collections_cursor(g bytea) returns refcursor language plpgsql as $$
declare c refcursor;
begin
  open c for select rawtohex(m.metric_guid) as metric_guid, m.metric_name, m.metric_label, m.metric_label_nlsid,
      m.metric_type, c.is_repository, c.is_transposed, c.has_push, c.has_pull, m.remote, m.non_thresholded_alerts,
      c.coll_name, c.is_enabled, c.schedule_ex, c.store_metric, c.upload_frequency, c.frequency_code, c.start_time,
      c.end_time, c.execution_hours, c.execution_minutes, c.interval, null::int[] as months, null::int[] as days,
      c.is_required, null::text as property_name, null::text as property_value, null::text as credential_set_name,
      null::text as credential_set_column, null::text as credential_value
    from mgmt_metric_collections c join mgmt_metrics m on m.metric_guid = c.metric_guid and m.metric_column = ' '
   where c.target_guid = g order by m.metric_name, c.coll_name;
  return c;
end $$;

-- All Metrics page: a target's metrics (each metric's row, then its columns) with thresholds, last collection
-- and last collection error; the target's load times; its collections. A target that does not exist raises
-- the code's error 20206.
create or replace function em_metric_ui.get_all_metrics(p_target_name text, p_target_type text, out metrics refcursor,
  out target_info refcursor, out collections refcursor) language plpgsql as $$
declare
  g bytea := mgmt_target.get_target_guid(p_target_name, p_target_type);
begin
  if g is null then
    raise exception 'Target does not exist: %', p_target_name;
  end if;
  open metrics for select rawtohex(m.metric_guid) as metric_guid, m.metric_name, m.metric_column, m.key_column,
      m.metric_label, m.column_label, m.metric_type, m.remote, m.metric_label_nlsid, m.column_label_nlsid,
      (select min(th.warning_threshold) from mgmt_metric_thresholds th where th.target_guid = g and th.metric_guid = m.metric_guid) as warning_threshold,
      (select min(th.critical_threshold) from mgmt_metric_thresholds th where th.target_guid = g and th.metric_guid = m.metric_guid) as critical_threshold,
      (select max(e.collection_timestamp) from mgmt_current_metric_errors e, mgmt_metrics me
        where e.target_guid = g and me.metric_guid = e.metric_guid and me.metric_name = m.metric_name) as err_timestamp,
      (select max(c.collection_timestamp) from mgmt_current_metrics c where c.target_guid = g and c.metric_guid = m.metric_guid) as collection_timestamp
    from mgmt_target_metrics m where m.target_guid = g and m.usage_type = 0
    order by m.metric_label, m.metric_name, m.metric_column <> ' ', m.column_label;
  open target_info for select load_timestamp, last_load_time, timezone_region from mgmt_targets where target_guid = g;
  collections := em_metric_ui.collections_cursor(g);
end $$;

-- The window of a metric detail page's period (byDay, by1hr, byWeek, byMonth; byCustom: the given start and
-- end, as 'yyyy-mm-dd hh24:mi' text).
create or replace function emd_mntr.period_start(p_page_type text, p_start text) returns timestamp language sql stable as $$
  select case p_page_type when 'by1hr' then now() - interval '1 hour' when 'byWeek' then now() - interval '7 days'
    when 'byMonth' then now() - interval '31 days' when 'byCustom' then to_timestamp(p_start, 'YYYY-MM-DD HH24:MI')
    else now() - interval '1 day' end :: timestamp $$;
create or replace function emd_mntr.period_end(p_page_type text, p_end text) returns timestamp language sql stable as $$
  select case when p_page_type = 'byCustom' and p_end is not null then to_timestamp(p_end, 'YYYY-MM-DD HH24:MI')::timestamp
    else now()::timestamp end $$;

-- A metric column's details for a target and key over a period: the latest value and its time, the thresholds,
-- whether the user may edit them, the metric's rows, the key's parts, the average/min/max, the string values,
-- the alert history, the open alert, the corrective actions set (4: none) and the target's load times.
create or replace function emd_mntr.get_metric_details(p_target_name text, p_target_type text, p_metric_name text,
  p_metric_column text, p_key_value text, p_page_type text, out latest_value text, out latest_time timestamp,
  out warning_threshold text, out critical_threshold text, out num_occurences text, out has_priv numeric,
  out metric_info refcursor, out comp_key refcursor, out numeric_stats refcursor, out string_values refcursor,
  out alert_history refcursor, out current_alert refcursor, p_start text, p_end text, out ca_severity numeric,
  out target_info refcursor) language plpgsql as $$
declare
  g bytea := mgmt_target.get_target_guid(p_target_name, p_target_type);
  mg bytea;
  k text := coalesce(nullif(p_key_value, ''), ' ');
  t0 timestamp := emd_mntr.period_start(p_page_type, p_start);
  t1 timestamp := emd_mntr.period_end(p_page_type, p_end);
begin
  select m.metric_guid into mg from mgmt_target_metrics m
   where m.target_guid = g and m.metric_name = p_metric_name and m.metric_column = p_metric_column;
  select coalesce(c.value::text, c.string_value), c.collection_timestamp into latest_value, latest_time
    from mgmt_current_metrics c where c.target_guid = g and c.metric_guid = mg and c.key_value = k;
  select th.warning_threshold, th.critical_threshold, th.num_occurences::text
    into warning_threshold, critical_threshold, num_occurences
    from mgmt_metric_thresholds th where th.target_guid = g and th.metric_guid = mg and th.key_value in (k, ' ')
   order by th.key_value = k desc limit 1;
  has_priv := 1;
  ca_severity := 4;
  open metric_info for select m.statefull, m.metric_label, m.metric_label_nlsid, m.column_label, m.column_label_nlsid,
      m.metric_column, case m.metric_type when 0 then 'NUMBER' when 1 then 'STRING' else 'TABLE' end as metric_type_str,
      m.metric_type, m.key_column, m.key_order, m.num_keys
    from mgmt_target_metrics m where m.target_guid = g and m.metric_name = p_metric_name
     and (m.metric_column in (' ', p_metric_column) or m.key_order > 0) order by m.key_order;
  open comp_key for select key_part1_value, key_part2_value, key_part3_value, key_part4_value, key_part5_value
    from mgmt_metrics_composite_keys where target_guid = g and composite_key = k;
  open numeric_stats for select round(avg(r.value), 2) as value_average, min(r.value) as value_minimum, max(r.value) as value_maximum
    from mgmt_metrics_raw r where r.target_guid = g and r.metric_guid = mg and r.key_value = k
     and r.collection_timestamp between t0 and t1 and r.value is not null;
  open string_values for select r.collection_timestamp, r.string_value from mgmt_metrics_raw r
   where r.target_guid = g and r.metric_guid = mg and r.key_value = k and r.string_value is not null
     and r.collection_timestamp between t0 and t1 order by r.collection_timestamp desc;
  open alert_history for select rawtohex(s.severity_guid) as severity_guid, s.severity_code, s.collection_timestamp,
      (select a.annotation_user from mgmt_severity_annotation a where a.severity_guid = s.severity_guid
        order by a.annotation_timestamp desc limit 1) as user_name,
      s.message, s.message_nlsid, s.message_params,
      (select count(*) from mgmt_severity_annotation a where a.severity_guid = s.severity_guid)::int as annotation_count,
      (select a.annotation_message from mgmt_severity_annotation a where a.severity_guid = s.severity_guid
        order by a.annotation_timestamp desc limit 1) as last_comment
    from mgmt_severity s where s.target_guid = g and s.metric_guid = mg and s.key_value = k
     and s.collection_timestamp between t0 and t1 order by s.collection_timestamp desc;
  open current_alert for select s.severity_code, null::text as action_message, null::text as action_nlsid,
      null::text as action_message_params, null::text as advisory_id
    from mgmt_current_severity s where s.target_guid = g and s.metric_guid = mg and s.key_value = k;
  open target_info for select load_timestamp, last_load_time, timezone_region from mgmt_targets where target_guid = g;
end $$;

-- A metric column's values over a period for a chart: of the target (and the compared targets of its type) and
-- its key (or the given keys): the collected values for a day or a custom period, the hourly averages for a
-- week, the daily ones for a month.
create or replace function emd_mntr.get_metric_details_ts_mk(p_target_name text, p_target_type text, p_metric_name text,
  p_metric_column text, p_key_value text, p_page_type text, p_targets text[], p_key_values text[], out points refcursor,
  p_start text, p_end text, p_multi_key_values int) language plpgsql as $$
declare
  t0 timestamp := emd_mntr.period_start(p_page_type, p_start);
  t1 timestamp := emd_mntr.period_end(p_page_type, p_end);
  names text[] := array[p_target_name] || coalesce(p_targets, '{}');
  keys text[] := case when coalesce(p_multi_key_values, 0) <> 0 and cardinality(p_key_values) > 0 then p_key_values
    else array[coalesce(nullif(p_key_value, ''), ' ')] end;
begin
  open points for select m.target_name, v.key_value, v.t as collection_timestamp, v.v as value, v.t as rollup_timestamp,
      v.v as value_average, v.t as custom_timestamp, v.v as custom_value, v.lo as value_minimum, v.hi as value_maximum,
      m.num_keys, ck.key_part1_value, ck.key_part2_value, ck.key_part3_value, ck.key_part4_value, ck.key_part5_value
    from mgmt_target_metrics m join lateral (
      select r.key_value, r.collection_timestamp as t, r.value as v, r.value as lo, r.value as hi from mgmt_metrics_raw r
       where p_page_type in ('byDay', 'by1hr', 'byCustom') and r.target_guid = m.target_guid and r.metric_guid = m.metric_guid
      union all select h.key_value, h.rollup_timestamp, h.value_average, h.value_minimum, h.value_maximum from mgmt_metrics_1hour h
       where p_page_type = 'byWeek' and h.target_guid = m.target_guid and h.metric_guid = m.metric_guid
      union all select d.key_value, d.rollup_timestamp, d.value_average, d.value_minimum, d.value_maximum from mgmt_metrics_1day d
       where p_page_type not in ('byDay', 'by1hr', 'byCustom', 'byWeek') and d.target_guid = m.target_guid
         and d.metric_guid = m.metric_guid) v on true
    left join mgmt_metrics_composite_keys ck on ck.target_guid = m.target_guid and ck.composite_key = v.key_value
   where m.target_type = p_target_type and m.target_name = any(names) and m.metric_name = p_metric_name
     and m.metric_column = p_metric_column and v.key_value = any(keys) and v.t between t0 and t1
   order by m.target_name, v.key_value, v.t;
end $$;

-- The EM user the session works for (setemusercontext).
create schema if not exists mgmt_user;

-- Clears a target's open alert on a metric column and key by hand: a clear (10) joins the alert's history with
-- the message, and the alert is no longer open.
create or replace function emd_mntr.clear_metric_severity(p_target_name text, p_target_type text, p_metric_name text,
  p_metric_column text, p_key_value text, p_coll_name text, p_message text) returns void language plpgsql as $$
declare
  g bytea := mgmt_target.get_target_guid(p_target_name, p_target_type);
  mg bytea := (select metric_guid from mgmt_target_metrics where target_guid = g and metric_name = p_metric_name
                 and metric_column = coalesce(nullif(p_metric_column, ''), ' '));
  k text := coalesce(nullif(p_key_value, ''), ' ');
begin
  if exists (select 1 from mgmt_current_severity where target_guid = g and metric_guid = mg and key_value = k) then
    insert into mgmt_severity (target_guid, metric_guid, key_value, collection_timestamp, severity_code, message)
      values (g, mg, k, now(), 10, p_message);
    delete from mgmt_current_severity where target_guid = g and metric_guid = mg and key_value = k;
  end if;
end $$;

-- Adds a comment to an alert (by its GUID) in the name of the user.
create schema if not exists emd_schema;
create or replace function emd_schema.add_severity_annotation_ttzr(p_severity_guid bytea, p_message text, p_user text,
  p_timezone text) returns void language plpgsql as $$
begin
  insert into mgmt_severity_annotation (severity_guid, annotation_type, annotation_timestamp, annotation_user, annotation_message)
    values (p_severity_guid, 'USER', now(), p_user, p_message);
  update mgmt_severity set annotated_flag = 1 where severity_guid = p_severity_guid;
  update mgmt_current_severity set annotated_flag = 1 where severity_guid = p_severity_guid;
end $$;

-- A metric column's current details for a target and key: its thresholds, the metric's rows, the key's parts,
-- the current numeric and string values, the alert history of the last day, the open alert, the corrective
-- actions set (4: none) and the target's load times.
create or replace function emd_mntr.get_current_metric_details(p_target_name text, p_target_type text,
  p_metric_name text, p_metric_column text, p_key_value text, out warning_threshold text, out critical_threshold text,
  out num_occurences text, out has_priv numeric, out metric_info refcursor, out comp_key refcursor,
  out numeric_values refcursor, out string_values refcursor, out alert_history refcursor, out current_alert refcursor,
  out ca_severity numeric, out target_info refcursor) language plpgsql as $$
declare
  d record;
  g bytea := mgmt_target.get_target_guid(p_target_name, p_target_type);
  mg bytea := (select metric_guid from mgmt_target_metrics where target_guid = g and metric_name = p_metric_name
                 and metric_column = p_metric_column);
  k text := coalesce(nullif(p_key_value, ''), ' ');
begin
  d := emd_mntr.get_metric_details(p_target_name, p_target_type, p_metric_name, p_metric_column, p_key_value, 'byDay', null, null);
  warning_threshold := d.warning_threshold; critical_threshold := d.critical_threshold;
  num_occurences := d.num_occurences; has_priv := d.has_priv; metric_info := d.metric_info; comp_key := d.comp_key;
  alert_history := d.alert_history; current_alert := d.current_alert; ca_severity := d.ca_severity;
  target_info := d.target_info;
  open numeric_values for select c.key_value, c.collection_timestamp, c.value from mgmt_current_metrics c
   where c.target_guid = g and c.metric_guid = mg and (c.key_value = k or k = ' ') and c.value is not null;
  open string_values for select c.key_value, c.collection_timestamp, c.string_value from mgmt_current_metrics c
   where c.target_guid = g and c.metric_guid = mg and (c.key_value = k or k = ' ') and c.string_value is not null;
end $$;

-- The settings of a target's metric columns as MonitoringSettings.initPolicy reads them: one row per metric
-- column (policy_type 1, its GUID the policy's) and threshold key (' ' when none is set), with its warning and
-- critical thresholds; policies (policy_type 2) come from mgmt_policy_settings when the policy tables exist.
create or replace function emd_mntr.metric_settings_cursor(g bytea) returns refcursor language plpgsql as $$
declare c refcursor;
begin
  open c for select m.metric_name, m.metric_column, m.column_label, m.column_label_nlsid, m.metric_type, m.num_keys,
      m.key_column, coalesce(col.is_repository, 0) as is_repository, coalesce(col.is_transposed, 0) as is_transposed,
      coalesce(col.has_push, 0) as has_push, coalesce(col.has_pull, 1) as has_pull, m.remote, m.non_thresholded_alerts,
      0 as keyonly_thresholds, rawtohex(m.metric_guid) as policy_guid, m.metric_column as policy_name,
      m.column_label as policy_name_display, rawtohex(m.metric_guid) as metric_guid, 1 as policy_type,
      m.column_label_nlsid as policy_label_nlsid, m.description, 0 as violation_level, 0 as condition_type,
      null::text as condition, coalesce(th.warning_operator, 0) as condition_operator, null::text as message,
      null::text as message_nlsid, null::text as clear_message, null::text as clear_message_nlsid,
      null::text as detailed_url_link, 'SYSMAN' as owner, null::text as category, null::text as category_display,
      coalesce(th.coll_name, col.coll_name, m.metric_name) as coll_name, coalesce(col.is_enabled, 1) as is_enabled,
      0 as add_or_delete, coalesce(th.key_value, ' ') as key_value, 0 as key_operator, coalesce(th.eval_order, 0) as eval_order,
      0 as is_exception, coalesce(th.is_push, 0) as is_push, 0 as has_active_baseline, 0 as prevent_override,
      null::text as crit_action_job_id, null::text as warn_action_job_id, null::text as info_action_job_id,
      th.fixit_job, 0 as simultaneous_actions, 0 as importance, coalesce(th.num_occurences, 1) as num_occurrences,
      ' ' as param_name, ' ' as param_name_display, 0 as param_type, th.critical_threshold as crit_threshold,
      th.warning_threshold as warn_threshold, null::text as info_threshold, null::text as default_crit_threshold,
      null::text as default_warn_threshold, null::text as default_info_threshold, null::text as agent_side_metric_guid,
      null::text as agent_side_metric_name, null::text as agent_side_metric_label,
      null::text as agent_side_metric_label_nlsid, ck.key_part1_value, ck.key_part2_value, ck.key_part3_value,
      ck.key_part4_value, ck.key_part5_value
    from mgmt_target_metrics m
    left join mgmt_metrics mm on mm.metric_guid = m.metric_guid and false
    left join (select distinct on (c.metric_guid) c.*, x.metric_name as coll_metric from mgmt_metric_collections c
                 join mgmt_metrics x on x.metric_guid = c.metric_guid where c.target_guid = g) col on col.coll_metric = m.metric_name
    left join mgmt_metric_thresholds th on th.target_guid = g and th.metric_guid = m.metric_guid
    left join mgmt_metrics_composite_keys ck on ck.target_guid = g and ck.composite_key = th.key_value
   where m.target_guid = g and m.metric_column <> ' ' and m.key_order = 0 and m.statefull = 1 and m.usage_type = 0
     and m.metric_type in (0, 1)
   order by m.metric_label, m.column_label, th.eval_order;
  return c;
end $$;

-- A target's monitoring settings (Metric and Policy Settings): whether the user may change them, whether any
-- metric is collected remotely, whether settings updates are pending, the agent's status and version, whether
-- the target type has baselines; then the metric and policy settings, the collections, which key parts are
-- shown, policy violation contexts, corrective actions (none kept), and the job types (none).
create or replace function emd_mntr.get_target_settings(p_target_name text, p_target_type text, p_language text,
  p_country text, out has_priv numeric, out has_remote numeric, out has_update_execution numeric,
  out agent_status numeric, out agent_version text, out is_baselineable text, out policies refcursor,
  out collections refcursor, out key_render refcursor, out policy_ctxt refcursor, out ca_multitask refcursor,
  out ca_param refcursor, out ca_cred refcursor, out job_types refcursor) language plpgsql as $$
declare
  g bytea := mgmt_target.get_target_guid(p_target_name, p_target_type);
begin
  if g is null then
    raise exception 'Target does not exist: %', p_target_name;
  end if;
  has_priv := 1;
  has_remote := (select count(*) from mgmt_target_metrics where target_guid = g and remote <> 0);
  has_update_execution := 0;
  agent_status := 1;
  agent_version := '10.2.0.4.0';
  is_baselineable := case when p_target_type in ('host', 'oracle_database') then 'true' else 'false' end;
  policies := emd_mntr.metric_settings_cursor(g);
  collections := em_metric_ui.collections_cursor(g);
  open key_render for select m.metric_name, m.key_order, m.is_renderable from mgmt_target_metrics m
   where m.target_guid = g and m.key_order > 0;
  open policy_ctxt for select null::text as policy_guid, 0 as is_transposed, null::text as coll_name,
    null::text as column_name where false;
  open ca_multitask for select null::text as job_id, 0 as ca_reference_count where false;
  open ca_param for select null::text as job_id, null::text as job_name, null::text as job_description,
    null::text as job_type, null::text as job_owner, null::text as parameter_name, 0 as parameter_type,
    null::text as scalar_value, null::text[] as vector_value, 0 as ca_reference_count where false;
  open ca_cred for select null::text as job_id, null::text as credential_guid, null::text as container_location,
    null::text as credential_set_name, null::text as user_name, null::text as credential_set_column,
    null::text as credential_value where false;
  open job_types for select null::text as job_type where false;
end $$;

-- The number of monitoring settings updates not yet applied to a target (none are queued here).
create or replace function emd_mntr.get_pending_changes(p_target_name text, p_target_type text) returns numeric
  language sql stable as $$ select 0::numeric $$;

-- Metric properties beyond mgmt_metrics: whether a metric's thresholds apply to keys only.
create table if not exists mgmt_metrics_ext ();
alter table mgmt_metrics_ext add column if not exists metric_guid bytea, add column if not exists meta_ver varchar(8) default '1.0',
  add column if not exists keyonly_thresholds varchar(1) default 'N',
  add column if not exists category_prop_1 varchar(64) default ' ', add column if not exists category_prop_2 varchar(64) default ' ',
  add column if not exists category_prop_3 varchar(64) default ' ', add column if not exists category_prop_4 varchar(64) default ' ',
  add column if not exists category_prop_5 varchar(64) default ' ';

-- The metric columns of a target that can have thresholds, each with its thresholds (a row per key; one row with
-- key ' ' and no thresholds when none is set), the metric's rows together, its all-keys row first; the target's
-- GUID, whether the user may edit them (1) and whether the type has baselines.
create schema if not exists emd_mntr_baseline;
create or replace function emd_mntr_baseline.get_metric_threshold_data(p_target_name text, p_target_type text,
  p_metric_name text, p_metric_column text, out target_guid text, out has_priv numeric, out is_baselineable text,
  out thresholds refcursor) language plpgsql as $$
declare
  g bytea := mgmt_target.get_target_guid(p_target_name, p_target_type);
begin
  if g is null then
    raise exception 'Target does not exist: %', p_target_name;
  end if;
  target_guid := rawtohex(g);
  has_priv := 1;
  is_baselineable := case when p_target_type in ('host', 'oracle_database') then 'true' else 'false' end;
  open thresholds for select rawtohex(m.metric_guid) as metric_guid, m.metric_name, m.metric_column,
      nullif(m.key_column, ' ') as key_column, m.column_label, m.column_label_nlsid, m.metric_type,
      coalesce(th.coll_name, m.metric_name) as coll_name,
      coalesce(th.warning_operator, case when m.metric_type = 1 then 5 else 0 end) as warning_operator,
      coalesce(th.critical_operator, case when m.metric_type = 1 then 5 else 0 end) as critical_operator,
      coalesce(th.num_occurences, 1) as num_occurences, m.num_keys, coalesce(th.key_value, ' ') as key_value,
      th.warning_threshold, th.critical_threshold, coalesce(th.eval_order, 0) as eval_order, th.fixit_job,
      ck.key_part1_value, ck.key_part2_value, ck.key_part3_value, ck.key_part4_value, ck.key_part5_value
    from mgmt_target_metrics m
    left join mgmt_metric_thresholds th on th.target_guid = g and th.metric_guid = m.metric_guid
    left join mgmt_metrics_composite_keys ck on ck.target_guid = g and ck.composite_key = th.key_value
   where m.target_guid = g and m.metric_column <> ' ' and m.key_order = 0 and m.statefull = 1 and m.usage_type = 0
     and m.metric_type in (0, 1) and (p_metric_name is null or m.metric_name = p_metric_name)
     and (p_metric_column is null or m.metric_column = p_metric_column)
   order by m.metric_label, m.column_label, m.metric_guid, th.key_value <> ' ', th.eval_order;
end $$;

-- Saves the thresholds edited for a target: p_thresholds holds one row per metric column and key (metric name,
-- column, type, key column, collection, key value, evaluation order, occurrences, corrective job, warning and
-- critical thresholds and operators, whether it has a key column, metric GUID, target GUID, number of keys, key
-- parts). The target's thresholds of those metric columns become these rows (a row with neither threshold is
-- dropped). Returns the target's agent URL (the settings go on to it) and 0: the target has one agent.
create or replace function emd_mntr_baseline.save_thresholds(p_target_name text, p_target_type text,
  p_thresholds text[], out emd_url text, out is_multi_agent numeric) language plpgsql as $$
declare
  g bytea := mgmt_target.get_target_guid(p_target_name, p_target_type);
  i int;
begin
  if g is null then
    raise exception 'Target does not exist: %', p_target_name;
  end if;
  delete from mgmt_metric_thresholds th where th.target_guid = g
     and th.metric_guid in (select hextoraw(p_thresholds[r][15]) from generate_subscripts(p_thresholds, 1) r);
  for i in 1 .. coalesce(array_length(p_thresholds, 1), 0) loop
    if coalesce(p_thresholds[i][10], '') <> '' or coalesce(p_thresholds[i][11], '') <> '' then
      insert into mgmt_metric_thresholds (target_guid, metric_guid, coll_name, key_value, eval_order, num_occurences,
          fixit_job, warning_threshold, critical_threshold, warning_operator, critical_operator, last_updated_time)
        values (g, hextoraw(p_thresholds[i][15]), p_thresholds[i][5], coalesce(nullif(p_thresholds[i][6], ''), ' '),
          p_thresholds[i][7]::int, p_thresholds[i][8]::int, nullif(p_thresholds[i][9], ''), nullif(p_thresholds[i][10], ''),
          nullif(p_thresholds[i][11], ''), p_thresholds[i][12]::int, p_thresholds[i][13]::int, now());
    end if;
  end loop;
  select t.emd_url into emd_url from mgmt_targets t where t.target_guid = g;
  is_multi_agent := 0;
end $$;
