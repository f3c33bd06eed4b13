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
-- Target types have a GUID (policies are associated with a type by it).
alter table mgmt_target_types add column if not exists target_type_guid bytea;
update mgmt_target_types set target_type_guid = pg_catalog.decode(md5(target_type), 'hex') where target_type_guid is null;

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
-- The parts of composite keys (a value's key_value is then the composite key's GUID, RAW, in hex).
create table if not exists mgmt_metrics_composite_keys ();
alter table mgmt_metrics_composite_keys add column if not exists target_guid bytea,
  add column if not exists composite_key bytea, add column if not exists key_part1_value varchar(256),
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
-- Collections of a template's metrics (copied from the target a template is made from, saved with it): the same
-- schedule columns.
create table if not exists mgmt_template_metric_collection ();
alter table mgmt_template_metric_collection add column if not exists template_guid bytea,
  add column if not exists metric_guid bytea, add column if not exists coll_name varchar(64),
  add column if not exists is_enabled int default 1, add column if not exists frequency_code int default 1,
  add column if not exists interval int default 5, add column if not exists upload_frequency int default 1,
  add column if not exists store_metric int default 1, add column if not exists schedule_ex varchar(256),
  add column if not exists start_time timestamp, add column if not exists end_time timestamp,
  add column if not exists execution_hours int default 0, add column if not exists execution_minutes int default 0,
  add column if not exists is_required int default 0, add column if not exists is_repository int default 0,
  add column if not exists is_transposed int default 0, add column if not exists has_push int default 0,
  add column if not exists has_pull int default 1;
-- The properties of a target's or a template's collection (object_guid: its GUID) that the agent runs it with: a
-- user-defined metric's command, ID and value type.
create table if not exists mgmt_coll_item_properties (object_guid bytea, metric_guid bytea, coll_name varchar(64),
  property_name varchar(64), property_value varchar(4000));

-- Open alerts (the base table lists the metric by name; these pages by GUID and key) and their history;
-- severity codes 15 clear, 18 informational, 20 warning, 25 critical, 325 metric error; 10 a comment.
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
  add column if not exists annotation_type varchar(32), add column if not exists collection_timestamp timestamp default now(),
  add column if not exists user_name varchar(256), add column if not exists message varchar(4000);
-- Collection errors of a target's metrics.
create table if not exists mgmt_current_metric_errors ();
alter table mgmt_current_metric_errors add column if not exists target_guid bytea, add column if not exists metric_guid bytea,
  add column if not exists coll_name varchar(64), add column if not exists collection_timestamp timestamp,
  add column if not exists metric_error_message varchar(4000), add column if not exists metric_error_type int default 0,
  add column if not exists severity_code int default 325;
-- The collection errors an agent uploads (MGMT_METRIC_ERRORS rows, the loader's: TARGET_GUID, METRIC_GUID,
-- COLLECTION_TIMESTAMP, METRIC_ERROR_MESSAGE), kept as loaded; the newest of a target's metric (one of its type, metadata
-- version and category, mgmt_target_metrics) is its current error (of the collection uploaded, else the target's
-- collection of the metric), one without a message clears it.
create table if not exists mgmt_metric_errors (target_guid bytea, metric_guid bytea, collection_timestamp timestamp,
  primary key (target_guid, metric_guid, collection_timestamp));
alter table mgmt_metric_errors add column if not exists coll_name varchar(64),
  add column if not exists metric_error_message varchar(4000), add column if not exists metric_error_type int default 0;
create or replace function mgmt_metric_errors_current() returns trigger language plpgsql as $$
begin
  if not exists (select 1 from mgmt_current_metric_errors where target_guid = new.target_guid and metric_guid = new.metric_guid
                   and collection_timestamp > new.collection_timestamp) then
    delete from mgmt_current_metric_errors where target_guid = new.target_guid and metric_guid = new.metric_guid;
    insert into mgmt_current_metric_errors (target_guid, metric_guid, coll_name, collection_timestamp, metric_error_message,
        metric_error_type)
      select new.target_guid, new.metric_guid, coalesce(new.coll_name, (select c.coll_name from mgmt_metric_collections c
          where c.target_guid = new.target_guid and c.metric_guid = new.metric_guid limit 1)), new.collection_timestamp,
          new.metric_error_message, coalesce(new.metric_error_type, 0)
       where trim(new.metric_error_message) <> '' and exists (select 1 from mgmt_target_metrics m
         where m.target_guid = new.target_guid and m.metric_guid = new.metric_guid);
  end if;
  return null;
end $$;
drop trigger if exists mgmt_metric_errors_current on mgmt_metric_errors;
create trigger mgmt_metric_errors_current after insert or update on mgmt_metric_errors for each row
  execute function mgmt_metric_errors_current();

-- A composite key's GUID as the text of a key value (key_value holds it in hex), whether the composite key column
-- is kept as RAW (bytea) or as text.
create or replace function emd_mntr.key_text(p_key bytea) returns text language sql immutable as $$ select rawtohex(p_key) $$;
create or replace function emd_mntr.key_text(p_key text) returns text language sql immutable as $$ select upper(p_key) $$;
-- A key's operator as the settings pages read it (MonitoringSettingsUtil.getKeyOperatorPart): bit i set where its part
-- i (a key of one column: its value) is a pattern, its stored value (the escapes the page takes are not kept) holding a
-- '%' or '_' (KeyColumn.parseInputForOperator).
create or replace function emd_mntr.key_operator(p_parts text[]) returns int language sql immutable as $$
  select coalesce(sum(1 << (o - 1)::int) filter (where k ~ '[%_]'), 0)::int from unnest(p_parts) with ordinality u(k, o) $$;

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
-- The collections of a target's or a template's metrics (g: its GUID), as MonitoringSettings.initCollection reads
-- them: one row per collection, one per property it keeps and one per column of the target's credentials for it. An
-- agent's collection's interval (in minutes) is its schedule's, as its settings save it (schedule_ex).
create or replace function em_metric_ui.collections_cursor(g bytea) returns refcursor language plpgsql as $$
declare c refcursor;
begin
  open c for select rawtohex(m.metric_guid) as metric_guid, m.metric_name, m.metric_label, m.metric_label_nlsid,
      m.metric_type, c.is_repository, c.is_transposed, c.has_push, c.has_pull, m.remote, m.non_thresholded_alerts,
      c.coll_name, c.is_enabled, c.schedule_ex, c.store_metric, c.upload_frequency, c.frequency_code, c.start_time,
      c.end_time, c.execution_hours, c.execution_minutes,
      coalesce((select i[1]::int * case i[2] when 'Hr' then 60 when 'Day' then 1440 else 1 end from regexp_match(c.schedule_ex,
                  'TIME_LENGTH="(\d+)" TIME_UNIT="(Min|Hr|Day)"') i where c.is_repository = 0), c.interval) as interval,
      null::int[] as months, null::int[] as days,
      c.is_required, x.property_name, x.property_value, x.credential_set_name, x.credential_set_column, x.credential_value
    from (select target_guid as owner_guid, metric_guid, coll_name, is_enabled, frequency_code, interval,
              upload_frequency, store_metric, schedule_ex, start_time, end_time, execution_hours, execution_minutes,
              is_required, is_repository, is_transposed, has_push, has_pull from mgmt_metric_collections
          union all
          select template_guid, metric_guid, coll_name, is_enabled, frequency_code, interval, upload_frequency,
              store_metric, schedule_ex, start_time, end_time, execution_hours, execution_minutes, is_required,
              is_repository, is_transposed, has_push, has_pull from mgmt_template_metric_collection) c
    join mgmt_metrics m on m.metric_guid = c.metric_guid and m.metric_column = ' '
    left join lateral (select p.property_name, p.property_value, null as credential_set_name, null as credential_set_column,
                           null as credential_value from mgmt_coll_item_properties p
                       where p.object_guid = c.owner_guid and p.metric_guid = c.metric_guid and p.coll_name = c.coll_name
                      union all select null, null, cc.credential_set_name, cv.credential_set_column, decrypt(cv.credential_value)
                        from mgmt_collection_credentials cc left join mgmt_credentials2 cv on cv.credential_guid = cc.credential_guid
                       where cc.target_guid = c.owner_guid and cc.coll_name = c.coll_name) x on true
   where c.owner_guid = g order by m.metric_name, c.coll_name;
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
-- end, as the page gives them, 'mm-dd-yyyy hh24' text).
create or replace function emd_mntr.period_start(p_page_type text, p_start text) returns timestamp language sql stable as $$
  select case p_page_type when 'by1hr' then now() - interval '1 hour' when 'byWeek' then now() - interval '7 days'
    when 'byMonth' then now() - interval '31 days' when 'byCustom' then to_timestamp(p_start, 'MM-DD-YYYY HH24')
    else now() - interval '1 day' end :: timestamp $$;
create or replace function emd_mntr.period_end(p_page_type text, p_end text) returns timestamp language sql stable as $$
  select case when p_page_type = 'byCustom' and p_end is not null then to_timestamp(p_end, 'MM-DD-YYYY HH24')::timestamp
    else now()::timestamp end $$;

-- A metric column's details for a target and key over a period: the latest value and its time, the thresholds,
-- whether the user may edit them, the metric's rows, the key's parts, the average/min/max, the string values,
-- the alert history, the open alert, the corrective actions set (1 critical, 2 warning, 3 both, 4 none) and the target's
-- load times.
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
  -- the corrective actions set on its thresholds (the key's, else all keys'): 1 critical, 2 warning, 3 both, 4 none
  ca_severity := coalesce((select case when a.crit_action_job_id is not null and a.warn_action_job_id is not null then 3
                                       when a.crit_action_job_id is not null then 1 when a.warn_action_job_id is not null then 2 end
                             from mgmt_policy_assoc_cfg a where a.object_guid = g and a.policy_guid = mg and a.key_value in (k, ' ')
                            order by a.key_value = k desc limit 1), 4);
  open metric_info for select m.statefull, m.metric_label, m.metric_label_nlsid, m.column_label, m.column_label_nlsid,
      m.metric_column, case m.metric_type when 0 then 'NUMBER' when 1 then 'STRING' else 'TABLE' end as metric_type_str,
      m.metric_type, m.key_column, m.key_order, m.num_keys
    from mgmt_target_metrics m where m.target_guid = g and m.metric_name = p_metric_name
     and (m.metric_column in (' ', p_metric_column) or m.key_order > 0) order by m.key_order;
  open comp_key for select key_part1_value, key_part2_value, key_part3_value, key_part4_value, key_part5_value
    from mgmt_metrics_composite_keys where target_guid = g and emd_mntr.key_text(composite_key) = upper(k);
  open numeric_stats for select round(avg(r.value), 2) as value_average, min(r.value) as value_minimum, max(r.value) as value_maximum
    from mgmt_metrics_raw r where r.target_guid = g and r.metric_guid = mg and r.key_value = k
     and r.collection_timestamp between t0 and t1 and r.value is not null;
  open string_values for select r.collection_timestamp, r.string_value from mgmt_metrics_raw r
   where r.target_guid = g and r.metric_guid = mg and r.key_value = k and r.string_value is not null
     and r.collection_timestamp between t0 and t1 order by r.collection_timestamp desc;
  open alert_history for select rawtohex(s.severity_guid) as severity_guid, s.severity_code, s.collection_timestamp,
      (select a.user_name from mgmt_severity_annotation a where a.severity_guid = s.severity_guid
        order by a.collection_timestamp desc limit 1) as user_name,
      s.message, s.message_nlsid, s.message_params,
      (select count(*) from mgmt_severity_annotation a where a.severity_guid = s.severity_guid)::int as annotation_count,
      (select a.message from mgmt_severity_annotation a where a.severity_guid = s.severity_guid
        order by a.collection_timestamp desc limit 1) as last_comment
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
    left join mgmt_metrics_composite_keys ck on ck.target_guid = m.target_guid and emd_mntr.key_text(ck.composite_key) = upper(v.key_value)
   where m.target_type = p_target_type and m.target_name = any(names) and m.metric_name = p_metric_name
     and m.metric_column = p_metric_column and v.key_value = any(keys) and v.t between t0 and t1
   order by m.target_name, v.key_value, v.t;
end $$;

-- The same for a chart of one key or of the keys compared (the key and the others given): the mobile metric details.
create or replace function emd_mntr.get_metric_details_ts(p_target_name text, p_target_type text, p_metric_name text,
  p_metric_column text, p_key_value text, p_page_type text, p_targets text[], p_key_values text[], out points refcursor,
  p_start text, p_end text) language sql as $$
  select emd_mntr.get_metric_details_ts_mk(p_target_name, p_target_type, p_metric_name, p_metric_column, p_key_value, p_page_type,
    p_targets, p_key_values, p_start, p_end, coalesce(cardinality(p_key_values), 0)) $$;

-- Clears a target's open alert on a metric column and key by hand: a clear (15) joins the alert's history with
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
      values (g, mg, k, now(), 15, p_message);
    delete from mgmt_current_severity where target_guid = g and metric_guid = mg and key_value = k;
  end if;
end $$;

-- A user-defined metric created or edited on a target: its thresholds (the key its name, or the keys of a two-column
-- SQL metric given as key:warning:critical;..., the operator's index, occurrences, corrective action) and its
-- collection (named as the metric, enabled or not, its schedule, its command, ID and value type as the agent gets them) in
-- place of those it had; deleted, all go with its current value and alert.
create or replace function emd_mntr.create_udm(p_target_name text, p_target_type text, p_key_value text,
  p_metric_column text, p_warning text, p_critical text, p_schedule text, p_fixit_job text, p_occurrences int,
  p_coll_name text, p_command text, p_value_type text, p_operator int, p_message text, p_edit int, p_cardinality int,
  p_key_thresholds text, p_enabled int) returns void language plpgsql as $$
declare
  g bytea := mgmt_target.get_target_guid(p_target_name, p_target_type);
  mg bytea := (select metric_guid from mgmt_target_metrics where target_guid = g and metric_name like '%UDM%'
                 and metric_column = p_metric_column limit 1);
  -- its collection is the metric's (its GUID the metric's own, as the settings find a collection), one of several
  cg bytea := (select metric_guid from mgmt_target_metrics where target_guid = g and metric_name like '%UDM%'
                 and metric_column = ' ' limit 1);
begin
  delete from mgmt_metric_thresholds where target_guid = g and coll_name = p_coll_name;
  insert into mgmt_metric_thresholds (target_guid, metric_guid, coll_name, key_value, warning_operator, warning_threshold,
      critical_operator, critical_threshold, num_occurences, fixit_job)
    select g, mg, p_coll_name, k[1], p_operator, nullif(k[2], ''), p_operator, nullif(k[3], ''), p_occurrences, p_fixit_job
      from (select array[p_key_value, p_warning, p_critical] k where p_cardinality = 0
            union all select string_to_array(e, ':') from unnest(string_to_array(nullif(p_key_thresholds, ''), ';')) e
             where p_cardinality = 1) t;
  delete from mgmt_metric_collections where target_guid = g and coll_name = p_coll_name;
  insert into mgmt_metric_collections (target_guid, metric_guid, coll_name, is_enabled, is_transposed, schedule_ex)
    values (g, cg, p_coll_name, p_enabled, 1, p_schedule);
  delete from mgmt_coll_item_properties where object_guid = g and coll_name = p_coll_name;
  insert into mgmt_coll_item_properties (object_guid, metric_guid, coll_name, property_name, property_value)
    select g, cg, p_coll_name, n, v from (values ('ID', p_key_value), ('valuetype', p_value_type),
      (case when p_target_type in ('oracle_database', 'rac_database') then 'sqlstmt' else 'command' end, p_command)) x(n, v);
end $$;
create or replace function emd_mntr.delete_udm(p_target_name text, p_target_type text, p_coll_name text, p_udm_type text)
  returns void language plpgsql as $$
declare
  g bytea := mgmt_target.get_target_guid(p_target_name, p_target_type);
begin
  delete from mgmt_current_metrics c using mgmt_metric_thresholds t where t.target_guid = g and t.coll_name = p_coll_name
    and c.target_guid = g and c.key_value = t.key_value and c.metric_guid is not distinct from t.metric_guid;
  delete from mgmt_current_severity c using mgmt_metric_thresholds t where t.target_guid = g and t.coll_name = p_coll_name
    and c.target_guid = g and c.key_value = t.key_value and c.metric_guid is not distinct from t.metric_guid;
  delete from mgmt_metric_thresholds where target_guid = g and coll_name = p_coll_name;
  delete from mgmt_metric_collections where target_guid = g and coll_name = p_coll_name;
  delete from mgmt_coll_item_properties where object_guid = g and coll_name = p_coll_name;
end $$;

-- Adds a comment to an alert (by its GUID) in the name of the user; an alert of a target the user may not view
-- (mgmt_targets' row security) is refused as its target is.
create schema if not exists emd_schema;
create or replace function emd_schema.add_severity_annotation_ttzr(p_severity_guid bytea, p_message text, p_user text,
  p_timezone text) returns void language plpgsql as $$
begin
  if not exists (select 1 from mgmt_targets where target_guid in (
       select target_guid from mgmt_current_severity where severity_guid = p_severity_guid
       union all select target_guid from mgmt_severity where severity_guid = p_severity_guid
       union all select target_guid from mgmt_violations where violation_guid = p_severity_guid
       union all select target_guid from mgmt_current_violation where violation_guid = p_severity_guid)) then
    raise exception 'ORA-20206: Target does not exist';
  end if;
  insert into mgmt_severity_annotation (severity_guid, annotation_type, collection_timestamp, user_name, message)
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
-- column (policy_type 1, its GUID the policy's; metric_guid the metric's, by which its collection is found) and threshold key (' ' when none is set), with its warning and
-- critical thresholds (a metric whose keys come from several collections, a user-defined one, only where one of them
-- set thresholds); the policies (policy_type 2) associated with the target, one row per setting of a key and parameter.
create or replace function emd_mntr.metric_settings_cursor(g bytea) returns refcursor language plpgsql as $$
declare c refcursor;
begin
  open c for select m.metric_name, m.metric_column, m.column_label, m.column_label_nlsid, m.metric_type, m.num_keys,
      m.key_column, coalesce(col.is_repository, 0) as is_repository, coalesce(col.is_transposed, 0) as is_transposed,
      coalesce(col.has_push, 0) as has_push, coalesce(col.has_pull, 1) as has_pull, m.remote, m.non_thresholded_alerts,
      0 as keyonly_thresholds, rawtohex(m.metric_guid) as policy_guid, m.metric_column as policy_name,
      m.column_label as policy_name_display,
      (select rawtohex(x.metric_guid) from mgmt_metrics x where x.target_type = m.target_type and x.type_meta_ver = m.type_meta_ver
        and x.metric_name = m.metric_name and x.metric_column = ' ' limit 1) as metric_guid, 1 as policy_type,
      m.column_label_nlsid as policy_label_nlsid, m.description, 0 as violation_level, 0 as condition_type,
      null::text as condition, coalesce(th.warning_operator, 0) as condition_operator, null::text as message,
      null::text as message_nlsid, null::text as clear_message, null::text as clear_message_nlsid,
      null::text as detailed_url_link, 'SYSMAN' as owner, null::text as category, null::text as category_display,
      coalesce(th.coll_name, col.coll_name, m.metric_name) as coll_name, coalesce(col.is_enabled, 1) as is_enabled,
      0 as add_or_delete, coalesce(th.key_value, ' ') as key_value, emd_mntr.key_operator(array[coalesce(ck.key_part1_value,
        th.key_value), ck.key_part2_value, ck.key_part3_value, ck.key_part4_value, ck.key_part5_value]) as key_operator,
      coalesce(th.eval_order, 0) as eval_order,
      0 as is_exception, coalesce(th.is_push, 0) as is_push, 0 as has_active_baseline, 0 as prevent_override,
      rawtohex(pa.crit_action_job_id) as crit_action_job_id, rawtohex(pa.warn_action_job_id) as warn_action_job_id,
      rawtohex(pa.info_action_job_id) as info_action_job_id, th.fixit_job, 0 as simultaneous_actions, 0 as importance,
      coalesce(th.num_occurences, 1) as num_occurrences,
      ' ' as param_name, ' ' as param_name_display, 0 as param_type, th.critical_threshold as crit_threshold,
      th.warning_threshold as warn_threshold, null::text as info_threshold, null::text as default_crit_threshold,
      null::text as default_warn_threshold, null::text as default_info_threshold, null::text as agent_side_metric_guid,
      null::text as agent_side_metric_name, null::text as agent_side_metric_label,
      null::text as agent_side_metric_label_nlsid, ck.key_part1_value, ck.key_part2_value, ck.key_part3_value,
      ck.key_part4_value, ck.key_part5_value, m.metric_label
    from mgmt_target_metrics m
    left join mgmt_metrics mm on mm.metric_guid = m.metric_guid and false
    left join (select distinct on (c.metric_guid) c.*, x.metric_name as coll_metric from mgmt_metric_collections c
                 join mgmt_metrics x on x.metric_guid = c.metric_guid where c.target_guid = g) col on col.coll_metric = m.metric_name
    left join mgmt_metric_thresholds th on th.target_guid = g and th.metric_guid = m.metric_guid
    left join mgmt_policy_assoc_cfg pa on pa.object_guid = g and pa.policy_guid = m.metric_guid and pa.key_value = th.key_value
    left join mgmt_metrics_composite_keys ck on ck.target_guid = g and emd_mntr.key_text(ck.composite_key) = upper(th.key_value)
   where m.target_guid = g and m.metric_column <> ' ' and m.key_order = 0 and m.statefull = 1 and m.usage_type = 0
     and m.metric_type in (0, 1) and (m.keys_from_mult_colls = 0 or th.metric_guid is not null)
  union all
  select m.metric_name, m.metric_column, p.policy_name, p.policy_label_nlsid, m.metric_type, m.num_keys, m.key_column, 0, 0,
      0, 1, 0, 0, 0, rawtohex(p.policy_guid), p.policy_name, p.policy_name, rawtohex(m.metric_guid), p.policy_type,
      p.policy_label_nlsid, p.description, coalesce(p.violation_level, 0), coalesce(p.condition_type, 0), p.condition,
      coalesce(p.condition_operator, 0), null, null, null, null, p.detailed_url_link, coalesce(p.owner, 'SYSMAN'), null,
      null, coalesce(c.coll_name, m.metric_name), coalesce(a.is_enabled, 1), 0, coalesce(c.key_value, ' '),
      coalesce(c.key_operator, 0), coalesce(c.eval_order, 0), coalesce(c.is_exception, 0), 0, 0, coalesce(c.prevent_override, 0),
      rawtohex(c.crit_action_job_id), rawtohex(c.warn_action_job_id), rawtohex(c.info_action_job_id), null,
      coalesce(c.simultaneous_actions, 0), coalesce(c.importance, 0), 1, pp.param_name, pp.param_name, coalesce(pp.param_type, 0),
      tp.crit_threshold, tp.warn_threshold, tp.info_threshold, dp.crit_threshold, dp.warn_threshold, dp.info_threshold,
      null, null, null, null, null, null, null, null, null, m.metric_label
    from mgmt_policy_assoc a join mgmt_policies p on p.policy_guid = a.policy_guid and p.policy_type = 2
    join mgmt_target_metrics m on m.target_guid = g and m.metric_guid = p.metric_guid and m.metric_column = ' '
    -- its settings per key (importance, exclusions, ...) and its parameters' thresholds: the target's, the defaults its
    -- type's association holds
    left join mgmt_policy_assoc_cfg c on c.object_guid = g and c.policy_guid = p.policy_guid
    left join mgmt_policy_parameters pp on pp.policy_guid = p.policy_guid
    left join mgmt_policy_assoc_cfg_params tp on tp.object_guid = g and tp.policy_guid = p.policy_guid
      and tp.param_name = pp.param_name and tp.key_value = coalesce(c.key_value, ' ')
    left join mgmt_target_types tt on tt.target_type = p.target_type
    left join mgmt_policy_assoc_cfg_params dp on dp.object_guid = tt.target_type_guid and dp.policy_guid = p.policy_guid
      and dp.param_name = pp.param_name and dp.key_value = ' '
   where a.object_guid = g
   order by metric_label, column_label, eval_order;
  return c;
end $$;

-- The corrective-action cursors of the library's policies (multi-task actions, actions with their parameters, their
-- credentials), with the columns MonitoringSettings reads: none, as an action is a target's (scope 1), a template's (2)
-- or the user's library's (4), never a target type's, and nothing sets one on the type's association the library's
-- settings are read from (its mgmt_policy_assoc_cfg rows name none).
create or replace function emd_mntr.no_rows_cursor(p_kind text) returns refcursor language plpgsql as $$
declare c refcursor;
begin
  if p_kind = 'ca_multitask' then
    open c for select null::text as job_id, 0 as ca_reference_count where false;
  elsif p_kind = 'ca_param' then
    open c for select null::text as job_id, null::text as job_name, null::text as job_description, null::text as job_type,
      null::text as job_owner, null::text as parameter_name, 0 as parameter_type, null::text as scalar_value,
      null::text[] as vector_value, 0 as ca_reference_count where false;
  else
    open c for select null::text as job_id, null::text as credential_guid, null::text as container_location,
      null::text as credential_set_name, null::text as user_name, null::text as credential_set_column,
      null::text as credential_value where false;
  end if;
  return c;
end $$;

-- A target's monitoring settings (Metric and Policy Settings): whether the user may change them (operates the
-- target), whether any metric is collected remotely, whether settings updates are pending (an update execution of the
-- target not done: emd_mntr.get_pending_changes), the status of the agent
-- at the target's agent URL (4, unreachable, when it is down or there is none) and its version, whether
-- the target type has baselines; then the metric and policy settings, the collections, which key parts are
-- shown, the violation context columns of the target's policies, the target's corrective actions with their
-- credentials and the job types they may be made of (the jobs area's mgmt_ca.target_ca_cursor).
create or replace function emd_mntr.get_target_settings(p_target_name text, p_target_type text, p_language text,
  p_country text, out has_priv numeric, out has_remote numeric, out has_update_execution numeric,
  out agent_status numeric, out agent_version text, out is_baselineable text, out policies refcursor,
  out collections refcursor, out key_render refcursor, out policy_ctxt refcursor, out ca_multitask refcursor,
  out ca_param refcursor, out ca_cred refcursor, out job_types refcursor) language plpgsql as $$
declare
  g bytea := mgmt_target.get_target_guid(p_target_name, p_target_type);
  a mgmt_targets%rowtype;
begin
  if g is null then
    raise exception 'ORA-20206: Target does not exist: %', p_target_name;
  end if;
  select e.* into a from mgmt_targets t join mgmt_targets e on e.emd_url = t.emd_url and e.target_type = 'oracle_emd'
   where t.target_guid = g limit 1;
  has_priv := case when mgmt_user.has_priv(mgmt_user.get_current_em_user(), 'OPERATOR_TARGET', p_target_name, p_target_type) > 0
    then 1 else 0 end;
  has_remote := (select count(*) from mgmt_target_metrics where target_guid = g and remote <> 0);
  has_update_execution := least(emd_mntr.get_pending_changes(p_target_name, p_target_type), 1);
  agent_status := coalesce(nullif(a.current_status, 0), 4);
  agent_version := (select property_value from mgmt_target_properties where target_guid = a.target_guid and property_name = 'Version');
  is_baselineable := case when p_target_type in ('host', 'oracle_database') then 'true' else 'false' end;
  policies := emd_mntr.metric_settings_cursor(g);
  collections := em_metric_ui.collections_cursor(g);
  open key_render for select m.metric_name, m.key_order, m.is_renderable from mgmt_target_metrics m
   where m.target_guid = g and m.key_order > 0;
  open policy_ctxt for select rawtohex(d.policy_guid) as policy_guid, 0 as is_transposed, null::text as coll_name, d.column_name
    from mgmt_policy_viol_ctxt_def d join mgmt_policy_assoc pa on pa.policy_guid = d.policy_guid and pa.object_guid = g
   order by d.policy_guid, d.column_position;
  ca_multitask := mgmt_ca.target_ca_cursor(g, p_target_type, 'ca_multitask');
  ca_param := mgmt_ca.target_ca_cursor(g, p_target_type, 'ca_param');
  ca_cred := mgmt_ca.target_ca_cursor(g, p_target_type, 'ca_cred');
  job_types := mgmt_ca.target_ca_cursor(g, p_target_type, 'job_types');
end $$;

-- The settings a new template starts from when it is made from a target: the target's own (as above).
create or replace function emd_mntr.get_template_crt_mntr_settings(p_target_name text, p_target_type text,
  p_language text, p_country text, out has_remote numeric, out policies refcursor, out collections refcursor,
  out key_render refcursor, out policy_ctxt refcursor, out ca_multitask refcursor, out ca_param refcursor,
  out ca_cred refcursor, out job_types refcursor) language sql as $$
  select s.has_remote, s.policies, s.collections, s.key_render, s.policy_ctxt, s.ca_multitask, s.ca_param, s.ca_cred,
      s.job_types
    from emd_mntr.get_target_settings(p_target_name, p_target_type, p_language, p_country) s $$;
-- A target's own settings as the job system reads them to send them on to its agent (a template applied): the same.
create or replace function emd_mntr.get_target_mntr_settings(p_target_name text, p_target_type text,
  p_language text, p_country text, out has_remote numeric, out policies refcursor, out collections refcursor,
  out key_render refcursor, out policy_ctxt refcursor, out ca_multitask refcursor, out ca_param refcursor,
  out ca_cred refcursor, out job_types refcursor) language sql as $$
  select * from emd_mntr.get_template_crt_mntr_settings(p_target_name, p_target_type, p_language, p_country) $$;
-- The settings of the library's policies for a target, as its Add Policies adds those chosen (MonitoringSettings, context 4),
-- or, no target named, for a template of the type (its Policies tab's Add Policies, context 5): each policy of its type
-- (policy_type 2) whose metric the target has (a template: the type), with the settings its type's association holds
-- (enabled, its settings per key and its parameters' thresholds; none: enabled, with no key's settings), in the columns of
-- emd_mntr.metric_settings_cursor; the target's collections (a template's: those the type's GUID holds, as it holds the
-- library's settings; no repository collections, the 14th), the key parts it shows and the policies' violation context
-- columns; no corrective actions (emd_mntr.no_rows_cursor), and the job types an action may be made of for the type.
create or replace function emd_mntr.lib_metrics(p_target_name text, p_target_type text) returns setof mgmt_metrics
  language sql stable as $$
  select m.* from mgmt_metrics m where m.target_type = p_target_type and (p_target_name is null or m.metric_guid in
    (select metric_guid from mgmt_target_metrics where target_guid = mgmt_target.get_target_guid(p_target_name, p_target_type))) $$;
create or replace function emd_mntr.get_target_lib_mntr_settings(p_target_name text, p_target_type text,
  p_language text, p_country text, out has_remote numeric, out policies refcursor, out collections refcursor,
  out key_render refcursor, out policy_ctxt refcursor, out ca_multitask refcursor, out ca_param refcursor,
  out ca_cred refcursor, out job_types refcursor, out rep_collections refcursor) language plpgsql as $$
declare
  g bytea := mgmt_target.get_target_guid(p_target_name, p_target_type);
  tg bytea := (select target_type_guid from mgmt_target_types where target_type = p_target_type);
begin
  has_remote := (select count(*) from emd_mntr.lib_metrics(p_target_name, p_target_type) where remote <> 0);
  open policies for select m.metric_name, m.metric_column, p.policy_name as column_label,
      p.policy_label_nlsid as column_label_nlsid, m.metric_type, m.num_keys, m.key_column, 0 as is_repository,
      0 as is_transposed, 0 as has_push, 1 as has_pull, 0 as remote, 0 as non_thresholded_alerts, 0 as keyonly_thresholds,
      rawtohex(p.policy_guid) as policy_guid, p.policy_name, p.policy_name as policy_name_display,
      rawtohex(m.metric_guid) as metric_guid, p.policy_type, p.policy_label_nlsid, p.description,
      coalesce(p.violation_level, 0) as violation_level, coalesce(p.condition_type, 0) as condition_type, p.condition,
      coalesce(p.condition_operator, 0) as condition_operator, null::text as message, null::text as message_nlsid,
      null::text as clear_message, null::text as clear_message_nlsid, p.detailed_url_link, coalesce(p.owner, 'SYSMAN') as owner,
      null::text as category, null::text as category_display, coalesce(c.coll_name, m.metric_name) as coll_name,
      coalesce(a.is_enabled, 1) as is_enabled, 0 as add_or_delete, coalesce(c.key_value, ' ') as key_value,
      coalesce(c.key_operator, 0) as key_operator, coalesce(c.eval_order, 0) as eval_order,
      coalesce(c.is_exception, 0) as is_exception, 0 as is_push, 0 as has_active_baseline,
      coalesce(c.prevent_override, 0) as prevent_override, null::text as crit_action_job_id, null::text as warn_action_job_id,
      null::text as info_action_job_id, null::text as fixit_job, coalesce(c.simultaneous_actions, 0) as simultaneous_actions,
      coalesce(c.importance, 0) as importance, 1 as num_occurrences, pp.param_name, pp.param_name as param_name_display,
      coalesce(pp.param_type, 0) as param_type, dp.crit_threshold, dp.warn_threshold, dp.info_threshold,
      dp.crit_threshold as default_crit_threshold, dp.warn_threshold as default_warn_threshold,
      dp.info_threshold as default_info_threshold, null::text as agent_side_metric_guid, null::text as agent_side_metric_name,
      null::text as agent_side_metric_label, null::text as agent_side_metric_label_nlsid, null::text as key_part1_value,
      null::text as key_part2_value, null::text as key_part3_value, null::text as key_part4_value,
      null::text as key_part5_value, m.metric_label
    from mgmt_policies p join emd_mntr.lib_metrics(p_target_name, p_target_type) m on m.metric_guid = p.metric_guid and m.metric_column = ' '
    left join mgmt_policy_assoc a on a.object_guid = tg and a.policy_guid = p.policy_guid
    left join mgmt_policy_assoc_cfg c on c.object_guid = tg and c.policy_guid = p.policy_guid
    left join mgmt_policy_parameters pp on pp.policy_guid = p.policy_guid
    left join mgmt_policy_assoc_cfg_params dp on dp.object_guid = tg and dp.policy_guid = p.policy_guid
      and dp.param_name = pp.param_name and dp.key_value = coalesce(c.key_value, ' ')
   where p.policy_type = 2 and p.target_type = p_target_type
   order by m.metric_label, p.policy_name, eval_order;
  collections := em_metric_ui.collections_cursor(coalesce(g, tg));
  rep_collections := em_metric_ui.collections_cursor(null);
  open key_render for select m.metric_name, m.key_order, m.is_renderable from emd_mntr.lib_metrics(p_target_name, p_target_type) m
   where m.key_order > 0;
  open policy_ctxt for select rawtohex(d.policy_guid) as policy_guid, 0 as is_transposed, null::text as coll_name, d.column_name
    from mgmt_policy_viol_ctxt_def d join mgmt_policies p on p.policy_guid = d.policy_guid and p.target_type = p_target_type
   order by d.policy_guid, d.column_position;
  ca_multitask := emd_mntr.no_rows_cursor('ca_multitask');
  ca_param := emd_mntr.no_rows_cursor('ca_param');
  ca_cred := emd_mntr.no_rows_cursor('ca_cred');
  job_types := mgmt_ca.target_ca_cursor(tg, p_target_type, 'job_types');
end $$;
create or replace function emd_mntr.get_template_lib_mntr_settings(p_template_name text, p_target_type text,
  p_language text, p_country text, out has_remote numeric, out policies refcursor, out collections refcursor,
  out key_render refcursor, out policy_ctxt refcursor, out ca_multitask refcursor, out ca_param refcursor,
  out ca_cred refcursor, out job_types refcursor, out rep_collections refcursor) language sql as $$
  select * from emd_mntr.get_target_lib_mntr_settings(null, p_target_type, p_language, p_country) $$;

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
    left join mgmt_metrics_composite_keys ck on ck.target_guid = g and emd_mntr.key_text(ck.composite_key) = upper(th.key_value)
   where m.target_guid = g and m.metric_column <> ' ' and m.key_order = 0 and m.statefull = 1 and m.usage_type = 0
     and m.metric_type in (0, 1) and (m.keys_from_mult_colls = 0 or th.metric_guid is not null) and (p_metric_name is null or m.metric_name = p_metric_name)
     and (p_metric_column is null or m.metric_column = p_metric_column)
   order by m.metric_label, m.column_label, m.metric_guid, th.key_value <> ' ', th.eval_order;
end $$;

-- Saves the thresholds edited for a target: p_thresholds holds one row per metric column and key (metric name,
-- column, type, key column, collection, key value, evaluation order, occurrences, corrective job, warning and
-- critical thresholds and operators, whether it has a key column, metric GUID, target GUID, number of keys, key
-- parts). The target's thresholds of those metric columns become these rows (a row with neither threshold is
-- dropped, but a column's all-keys row that had thresholds: its operator is kept, and one given with keys of its own:
-- the thresholds of all other keys). Returns the target's agent URL (the settings go on to it) and 0: the target has
-- one agent.
create or replace function emd_mntr_baseline.save_thresholds(p_target_name text, p_target_type text,
  p_thresholds text[], out emd_url text, out is_multi_agent numeric) language plpgsql as $$
declare
  g bytea := mgmt_target.get_target_guid(p_target_name, p_target_type);
  i int;
  cleared bytea[];
begin
  if g is null then
    raise exception 'Target does not exist: %', p_target_name;
  end if;
  with old as (delete from mgmt_metric_thresholds th where th.target_guid = g
                  and th.metric_guid in (select hextoraw(p_thresholds[r][15]) from generate_subscripts(p_thresholds, 1) r)
                returning th.metric_guid)
  select array_agg(metric_guid) into cleared from old;
  for i in 1 .. coalesce(array_length(p_thresholds, 1), 0) loop
    if coalesce(p_thresholds[i][10], '') <> '' or coalesce(p_thresholds[i][11], '') <> ''
       or coalesce(nullif(p_thresholds[i][6], ''), ' ') = ' ' and (hextoraw(p_thresholds[i][15]) = any(cleared)
         or exists (select 1 from generate_subscripts(p_thresholds, 1) k where p_thresholds[k][15] = p_thresholds[i][15]
                      and coalesce(nullif(p_thresholds[k][6], ''), ' ') <> ' ')) then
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

-- Target properties carry their kind (INSTANCE, DYNAMICINSTANCE, ...).
alter table mgmt_target_properties add column if not exists property_type varchar(64) default 'INSTANCE';

-- Host configurations collected into the repository (snapshots; the current one of each kind is_current 'Y') and
-- the hardware of a host configuration.
create table if not exists mgmt_ecm_snapshot ();
alter table mgmt_ecm_snapshot add column if not exists snapshot_guid bytea default uuid_send(gen_random_uuid()),
  add column if not exists snapshot_type varchar(64), add column if not exists target_name varchar(256),
  add column if not exists target_type varchar(64), add column if not exists display_target_name varchar(256),
  add column if not exists display_target_type varchar(128), add column if not exists is_current varchar(1) default 'Y',
  add column if not exists start_timestamp timestamp default now(), add column if not exists saved_timestamp timestamp default now(),
  add column if not exists description varchar(1024), add column if not exists owner varchar(256) default 'SYSMAN',
  add column if not exists target_guid bytea;
create table if not exists mgmt_hc_hardware_master ();
alter table mgmt_hc_hardware_master add column if not exists snapshot_guid bytea,
  add column if not exists system_config varchar(256), add column if not exists machine_architecture varchar(64),
  add column if not exists clock_freq_in_mhz numeric, add column if not exists memory_size_in_mb numeric,
  add column if not exists local_disk_space_in_gb numeric, add column if not exists cpu_count numeric,
  add column if not exists vendor_name varchar(128);

-- The host pages' package: a host's home page facts, its targets, its performance summary.
create schema if not exists emd_mntr_host;

-- The facts of a host's home page: its type's name, availability now (and over the last day, %), time zone,
-- operating system, hardware platform, since when its status holds, its properties (Boottime, IP_address, ...),
-- its ASM instance and space (none here), the OS family, CPUs, memory (MB) and local disk (GB), and its cluster.
create or replace function emd_mntr_host.gethostsitemapinfo(p_target_name text, p_target_type text,
  out type_display_name text, out current_status numeric, out avail_pct numeric, out timezone_region text,
  out os text, out platform text, out status_since timestamp, out config refcursor, out osm_target_name text,
  out ofs_gb numeric, out diskgroup_gb numeric, out os_platform text, out num_cpu numeric, out memory_mb numeric,
  out disk_gb numeric, out cluster_name text, out cluster_type_name text) language plpgsql as $$
declare
  t mgmt_targets%rowtype;
  hw mgmt_hc_hardware_master%rowtype;
  up numeric;
begin
  select * into t from mgmt_targets where target_name = p_target_name and target_type = p_target_type;
  if not found then
    raise exception 'ORA-20206: Target does not exist: %', p_target_name;
  end if;
  select y.type_display_name into type_display_name from mgmt_target_types y where y.target_type = t.target_type;
  current_status := t.current_status;
  select c.value into up from mgmt_current_metrics c join mgmt_metrics m on m.metric_guid = c.metric_guid
   where c.target_guid = t.target_guid and m.metric_name = 'Response' and m.metric_column = 'Status';
  -- over the last day: the share of the Response/Status values collected that said "up"
  select round(100 * avg(case when r.value = 1 then 1 else 0 end), 2) into avail_pct from mgmt_metrics_raw r
    join mgmt_metrics m on m.metric_guid = r.metric_guid and m.metric_name = 'Response' and m.metric_column = 'Status'
   where r.target_guid = t.target_guid and r.collection_timestamp > now() - interval '1 day';
  avail_pct := coalesce(avail_pct, -1);
  timezone_region := t.timezone_region;
  select string_agg(p.property_value, ' ' order by p.property_name) into os from mgmt_target_properties p
   where p.target_guid = t.target_guid and p.property_name in ('OS', 'Version');
  select p.property_value into platform from mgmt_target_properties p
   where p.target_guid = t.target_guid and p.property_name = 'Platform';
  os_platform := coalesce((select p.property_value from mgmt_target_properties p
                            where p.target_guid = t.target_guid and p.property_name = 'OS'), '');
  -- since when the current status holds: its first Response/Status value after the last one of another status
  select min(r.collection_timestamp) into status_since from mgmt_metrics_raw r
    join mgmt_metrics m on m.metric_guid = r.metric_guid and m.metric_name = 'Response' and m.metric_column = 'Status'
   where r.target_guid = t.target_guid and r.value = t.current_status
     and r.collection_timestamp > coalesce((select max(o.collection_timestamp) from mgmt_metrics_raw o
           join mgmt_metrics n on n.metric_guid = o.metric_guid and n.metric_name = 'Response' and n.metric_column = 'Status'
          where o.target_guid = t.target_guid and o.value <> t.current_status), '-infinity');
  open config for select p.property_name, p.property_value from mgmt_target_properties p
   where p.target_guid = t.target_guid order by p.property_name;
  select h.* into hw from mgmt_hc_hardware_master h join mgmt_ecm_snapshot s on s.snapshot_guid = h.snapshot_guid
   where s.is_current = 'Y' and s.snapshot_type = 'host_configuration' and s.target_name = p_target_name
     and s.target_type = p_target_type;
  num_cpu := coalesce(hw.cpu_count, (select p.property_value::numeric from mgmt_target_properties p
                                      where p.target_guid = t.target_guid and p.property_name = 'CPUCount'), 0);
  memory_mb := coalesce(hw.memory_size_in_mb, 0);
  disk_gb := coalesce(hw.local_disk_space_in_gb, 0);
  ofs_gb := -1;
  diskgroup_gb := -1;
end $$;

-- The targets on a host (itself and those whose host it is): name, type, its name, availability, status, warning
-- alerts, last load, critical alerts, software home, policy violations by level and compliance score, whether an
-- advisory applies, GUID and agent URL.
create or replace function emd_mntr_host.gethosttargetlistinfo(p_target_name text, p_target_type text,
  out type_display_name text, out targets refcursor) language plpgsql as $$
begin
  select y.type_display_name into type_display_name from mgmt_target_types y where y.target_type = p_target_type;
  open targets for select t.target_name, t.target_type, y.type_display_name, t.current_status as avail,
      t.current_status as status,
      (select count(*) from mgmt_current_severity s where s.target_guid = t.target_guid and s.severity_code = 20)::int as warning_count,
      t.last_load_time,
      (select count(*) from mgmt_current_severity s where s.target_guid = t.target_guid and s.severity_code = 25)::int as critical_count,
      (select p.property_value from mgmt_target_properties p where p.target_guid = t.target_guid and p.property_name = 'OracleHome') as oracle_home,
      0 as policy_info_count, 0 as policy_warning_count, 0 as policy_critical_count, 0 as compliance_score,
      false as has_advisory, rawtohex(t.target_guid) as target_guid, t.emd_url
    from mgmt_targets t join mgmt_target_types y on y.target_type = t.target_type
   where t.host_name = p_target_name order by t.target_type <> p_target_type, t.target_name;
end $$;

-- A host's performance summary: its type's name, the last load, its agent's URL, the thresholds of its Load
-- metric's columns, their open alerts, and the OS family.
create or replace function emd_mntr_host.gethostsummaryinfo(p_target_name text, p_target_type text,
  out type_display_name text, out last_load_time timestamp, out emd_url text, out thresholds refcursor,
  out severities refcursor, out os_platform text) language plpgsql as $$
declare
  g bytea := mgmt_target.get_target_guid(p_target_name, p_target_type);
begin
  select y.type_display_name, t.last_load_time, t.emd_url into type_display_name, last_load_time, emd_url
    from mgmt_targets t join mgmt_target_types y on y.target_type = t.target_type where t.target_guid = g;
  open thresholds for select m.metric_name, m.metric_column, th.warning_threshold, th.critical_threshold
    from mgmt_metric_thresholds th join mgmt_metrics m on m.metric_guid = th.metric_guid where th.target_guid = g;
  open severities for select m.metric_name, m.metric_column, s.severity_code::text
    from mgmt_current_severity s join mgmt_metrics m on m.metric_guid = s.metric_guid where s.target_guid = g;
  os_platform := coalesce((select p.property_value from mgmt_target_properties p where p.target_guid = g and p.property_name = 'OS'), '');
end $$;


-- Policies (rules evaluated against targets' configuration and metrics: policy_type 2), their associations with targets
-- (object_type 2: a target) and settings, their parameters, violation contexts, evaluations and violations; categories
-- and the translated messages the pages show.
create table if not exists mgmt_policies ();
alter table mgmt_policies add column if not exists author varchar(256),
  add column if not exists condition varchar(4000),
  add column if not exists condition_operator int,
  add column if not exists condition_type int,
  add column if not exists cs_consider_percentage int,
  add column if not exists description varchar(4000),
  add column if not exists description_nlsid varchar(256),
  add column if not exists detailed_url_link varchar(4000),
  add column if not exists end_type_meta_ver varchar(256),
  add column if not exists impact varchar(4000),
  add column if not exists impact_nlsid varchar(256),
  add column if not exists metric_guid bytea,
  add column if not exists owner varchar(256),
  add column if not exists policy_guid bytea,
  add column if not exists policy_label_nlsid varchar(256),
  add column if not exists policy_name varchar(256),
  add column if not exists policy_type int,
  add column if not exists recommendation varchar(4000),
  add column if not exists recommendation_nlsid varchar(256),
  add column if not exists start_type_meta_ver varchar(256),
  add column if not exists target_type varchar(256),
  add column if not exists violation_level int;
create table if not exists mgmt_policy_assoc ();
alter table mgmt_policy_assoc add column if not exists is_enabled int,
  add column if not exists object_guid bytea,
  add column if not exists object_type int,
  add column if not exists policy_guid bytea;
create table if not exists mgmt_policy_assoc_cfg ();
alter table mgmt_policy_assoc_cfg add column if not exists coll_name varchar(256),
  add column if not exists crit_action_job_id bytea,
  add column if not exists eval_order int,
  add column if not exists importance int,
  add column if not exists info_action_job_id bytea,
  add column if not exists is_exception int,
  add column if not exists key_operator int,
  add column if not exists key_value varchar(256),
  add column if not exists object_guid bytea,
  add column if not exists policy_guid bytea,
  add column if not exists prevent_override int,
  add column if not exists simultaneous_actions int,
  add column if not exists warn_action_job_id bytea;
create table if not exists mgmt_policy_assoc_cfg_params ();
alter table mgmt_policy_assoc_cfg_params add column if not exists coll_name varchar(256),
  add column if not exists crit_threshold varchar(256),
  add column if not exists info_threshold varchar(256),
  add column if not exists key_operator int,
  add column if not exists key_value varchar(256),
  add column if not exists object_guid bytea,
  add column if not exists param_name varchar(256),
  add column if not exists policy_guid bytea,
  add column if not exists warn_threshold varchar(256);
create table if not exists mgmt_policy_parameters ();
alter table mgmt_policy_parameters add column if not exists param_name varchar(256),
  add column if not exists param_name_nlsid varchar(256),
  add column if not exists param_type int,
  add column if not exists policy_guid bytea;
create table if not exists mgmt_policy_viol_ctxt_def ();
alter table mgmt_policy_viol_ctxt_def add column if not exists column_name varchar(256),
  add column if not exists column_position int,
  add column if not exists is_hidden int,
  add column if not exists policy_guid bytea,
  add column if not exists url_link_template varchar(4000),
  add column if not exists url_link_type int;
create table if not exists mgmt_policy_assoc_eval_summ ();
alter table mgmt_policy_assoc_eval_summ add column if not exists compliance_score int,
  add column if not exists last_evaluation_date timestamp,
  add column if not exists max_violation_level int,
  add column if not exists non_exempt_violations_logged int,
  add column if not exists policy_guid bytea,
  add column if not exists rows_evaluated int,
  add column if not exists target_guid bytea,
  add column if not exists total_violations_logged int;
create table if not exists mgmt_policy_assoc_eval_details ();
alter table mgmt_policy_assoc_eval_details add column if not exists last_error_message varchar(4000),
  add column if not exists last_evaluation_date timestamp,
  add column if not exists policy_guid bytea,
  add column if not exists target_guid bytea;
create table if not exists mgmt_categories ();
alter table mgmt_categories add column if not exists category_name varchar(256),
  add column if not exists category_name_nlsid varchar(256),
  add column if not exists class_name varchar(256);
create table if not exists mgmt_category_map ();
alter table mgmt_category_map add column if not exists category_name varchar(256),
  add column if not exists class_name varchar(256),
  add column if not exists message varchar(4000),
  add column if not exists message_id varchar(256),
  add column if not exists object_guid bytea,
  add column if not exists object_type int,
  add column if not exists target_type varchar(64);
create table if not exists mgmt_violation_context ();
alter table mgmt_violation_context add column if not exists collection_timestamp timestamp,
  add column if not exists column_name varchar(256),
  add column if not exists column_str_value varchar(4000),
  add column if not exists column_type int,
  add column if not exists column_value numeric,
  add column if not exists key_value varchar(256),
  add column if not exists policy_guid bytea,
  add column if not exists target_guid bytea;
create table if not exists mgmt_snapshot_metric_map ();
alter table mgmt_snapshot_metric_map add column if not exists metric_guid bytea,
  add column if not exists snapshot_name varchar(256),
  add column if not exists snapshot_target_type varchar(256);
create table if not exists mgmt_annotation ();
alter table mgmt_annotation add column if not exists message varchar(4000),
  add column if not exists source_obj_guid bytea,
  add column if not exists timestamp timestamp;
create table if not exists mgmt_messages ();
alter table mgmt_messages add column if not exists message_id varchar(128), add column if not exists subsystem varchar(64),
  add column if not exists language_code varchar(8) default 'en', add column if not exists country_code varchar(8) default ' ',
  add column if not exists message varchar(4000);
create table if not exists mgmt_violations (violation_guid bytea primary key default uuid_send(gen_random_uuid()), target_guid bytea, policy_guid bytea);
alter table mgmt_violations add column if not exists key_value varchar(256) default ' ',
  add column if not exists value numeric, add column if not exists string_value varchar(4000);
alter table mgmt_violations add column if not exists collection_timestamp timestamp,
  add column if not exists message varchar(4000),
  add column if not exists message_nlsid varchar(256),
  add column if not exists policy_guid bytea,
  add column if not exists target_guid bytea,
  add column if not exists violation_guid bytea,
  add column if not exists violation_level int,
  add column if not exists violation_type int default 1;
create table if not exists mgmt_current_violation (violation_guid bytea, target_guid bytea, policy_guid bytea);
alter table mgmt_current_violation add column if not exists collection_timestamp timestamp,
  add column if not exists exempt_by varchar(256),
  add column if not exists exempt_code int,
  add column if not exists exempt_until timestamp,
  add column if not exists key_value varchar(256) default ' ',
  add column if not exists message varchar(4000),
  add column if not exists message_nlsid varchar(256),
  add column if not exists message_params varchar(4000),
  add column if not exists metric_guid bytea,
  add column if not exists policy_guid bytea,
  add column if not exists string_value varchar(4000),
  add column if not exists target_guid bytea,
  add column if not exists value numeric,
  add column if not exists violation_guid bytea,
  add column if not exists violation_level int,
  add column if not exists violation_type int default 1;

-- A policy violation (by its GUID) suppressed (exempted) by the current user: until the suppression is removed (1), until
-- a date (2) or until the policy's next evaluation (3); removed, it is not exempt again (0). Its policy's evaluation
-- summary on its target counts the violations not exempt.
create schema if not exists mgmt_violation;
create or replace function mgmt_violation.add_violation_suppression(p_violation_guid text, p_exempt_code int,
  p_exempt_until date) returns void language plpgsql as $$
declare
  v mgmt_current_violation;
begin
  update mgmt_current_violation set exempt_code = p_exempt_code, exempt_until = p_exempt_until,
      exempt_by = case when p_exempt_code = 0 then null else mgmt_user.get_current_em_user() end
   where violation_guid = hextoraw(p_violation_guid) returning * into v;
  update mgmt_policy_assoc_eval_summ e set non_exempt_violations_logged = (select count(*) from mgmt_current_violation c
      where c.target_guid = e.target_guid and c.policy_guid = e.policy_guid and coalesce(c.exempt_code, 0) = 0)
   where e.target_guid = v.target_guid and e.policy_guid = v.policy_guid;
end $$;
create or replace function mgmt_violation.remove_violation_suppression(p_violation_guid text) returns void language sql as $$
  select mgmt_violation.add_violation_suppression(p_violation_guid, 0, null) $$;

-- The current values of targets' metrics, as the vendor's public view gives them.
create or replace view mgmt$metric_current as
  select t.target_name, t.target_type, t.target_guid, m.metric_name, m.metric_column, m.metric_label, m.column_label,
      c.collection_timestamp, c.value, c.string_value, c.key_value, m.metric_guid
    from mgmt_current_metrics c join mgmt_targets t on t.target_guid = c.target_guid
    join mgmt_metrics m on m.metric_guid = c.metric_guid and m.target_type = t.target_type;

-- A translated message of a subsystem by its id, in the language (then English), else the default text.
create schema if not exists mgmt_message;
create or replace function mgmt_message.get_message(p_message_id text, p_subsystem text, p_language text,
  p_country text, p_default text) returns text language sql stable as $$
  select coalesce((select m.message from mgmt_messages m where m.message_id = p_message_id and m.subsystem = p_subsystem
                     order by m.language_code = p_language and m.country_code = coalesce(p_country, ' ') desc,
                       m.language_code = p_language desc, m.language_code = 'en' desc limit 1), p_default) $$;

-- Compliance (configuration) standards: their rule folders and rules, the hierarchy of them, their evaluations' summaries
-- per target, scheduled evaluations.
create table if not exists mgmt_cs_config_standard ();
alter table mgmt_cs_config_standard add column if not exists author varchar(256),
  add column if not exists cqs_package_name varchar(256),
  add column if not exists cqs_valid int,
  add column if not exists cs_dname varchar(256),
  add column if not exists cs_guid bytea,
  add column if not exists cs_iname varchar(256),
  add column if not exists description varchar(4000),
  add column if not exists owner varchar(256),
  add column if not exists reference_url varchar(256),
  add column if not exists target_type varchar(256),
  add column if not exists version varchar(256);
create table if not exists mgmt_cs_rulefolder ();
alter table mgmt_cs_rulefolder add column if not exists comp_count int,
  add column if not exists cs_guid bytea,
  add column if not exists descr varchar(256),
  add column if not exists description varchar(4000),
  add column if not exists guid bytea,
  add column if not exists iname varchar(256),
  add column if not exists name varchar(256),
  add column if not exists ncomp_count int,
  add column if not exists ne_count int,
  add column if not exists ref_url varchar(256),
  add column if not exists reference_url varchar(256),
  add column if not exists rulefolder_dname varchar(256),
  add column if not exists rulefolder_guid bytea,
  add column if not exists rulefolder_iname varchar(256),
  add column if not exists violations int;
create table if not exists mgmt_cs_rule ();
alter table mgmt_cs_rule add column if not exists comp_count int,
  add column if not exists cs_guid bytea,
  add column if not exists description varchar(4000),
  add column if not exists dname varchar(256),
  add column if not exists fixtext varchar(4000),
  add column if not exists guid bytea,
  add column if not exists importance_level int,
  add column if not exists name varchar(256),
  add column if not exists ncomp_count int,
  add column if not exists ne_count int,
  add column if not exists policy_guid bytea,
  add column if not exists rationale varchar(4000),
  add column if not exists reference_url varchar(256),
  add column if not exists rule_dname varchar(256),
  add column if not exists rule_guid bytea,
  add column if not exists rule_iname varchar(256),
  add column if not exists violations int,
  add column if not exists warning int;
create table if not exists mgmt_cs_hierarchy ();
alter table mgmt_cs_hierarchy add column if not exists child_guid bytea,
  add column if not exists child_position int,
  add column if not exists child_type int,
  add column if not exists parent_guid bytea;
create table if not exists mgmt_cs_inclusion ();
alter table mgmt_cs_inclusion add column if not exists included_cs_author varchar(256),
  add column if not exists included_cs_iname varchar(256),
  add column if not exists included_cs_version varchar(256),
  add column if not exists parent_cs_guid bytea;
create table if not exists mgmt_cs_keyword ();
alter table mgmt_cs_keyword add column if not exists cs_guid bytea,
  add column if not exists keyword varchar(256);
create table if not exists mgmt_cs_eval_summ_rqs ();
alter table mgmt_cs_eval_summ_rqs add column if not exists compliance_score int,
  add column if not exists compliant_rules int,
  add column if not exists crit_violations int,
  add column if not exists cs_score int,
  add column if not exists error_rules int,
  add column if not exists info_violations int,
  add column if not exists last_evaluation_date timestamp,
  add column if not exists non_compliant_rules int,
  add column if not exists rqs_guid bytea,
  add column if not exists target_count int,
  add column if not exists target_guid bytea,
  add column if not exists unknown_rules int,
  add column if not exists warn_violations int;
create table if not exists mgmt_cs_eval_summ_rulefolder ();
alter table mgmt_cs_eval_summ_rulefolder add column if not exists compliant_rules int, add column if not exists root_cs_guid bytea,
  add column if not exists crit_violations int,
  add column if not exists error_rules int,
  add column if not exists info_violations int,
  add column if not exists non_compliant_rules int,
  add column if not exists rf_guid bytea,
  add column if not exists rqs_guid bytea,
  add column if not exists rulefolder_guid bytea,
  add column if not exists rules_notevaluated int,
  add column if not exists rules_violated int,
  add column if not exists target_guid bytea,
  add column if not exists targets_tested int,
  add column if not exists unknown_rules int,
  add column if not exists violation_count int,
  add column if not exists warn_violations int;
create table if not exists mgmt_cs_eval_summ_rule ();
alter table mgmt_cs_eval_summ_rule add column if not exists compliant_rules int,
  add column if not exists crit_violations int,
  add column if not exists error_rules int,
  add column if not exists info_violations int,
  add column if not exists non_compliant_rules int,
  add column if not exists root_cs_guid bytea,
  add column if not exists rule_guid bytea,
  add column if not exists rulefolder_guid bytea,
  add column if not exists status int,
  add column if not exists target_guid bytea,
  add column if not exists total_violations int,
  add column if not exists unknown_rules int,
  add column if not exists warn_violations int;
create table if not exists mgmt_cs_scheduled_eval ();
alter table mgmt_cs_scheduled_eval add column if not exists cs_guid bytea,
  add column if not exists eval_description varchar(256),
  add column if not exists eval_name varchar(256),
  add column if not exists eval_owner varchar(256),
  add column if not exists job_id bytea;
create schema if not exists mgmt_config_std;
-- An evaluation of a standard scheduled (the schedule evaluation page): a ComplianceEvaluation job submitted as the
-- job pages submit one, with its parameters, its targets those the parameters all_targets and all_target_types
-- name, kept as the standard's scheduled evaluation; the job and execution ids come back as hex.
create or replace function mgmt_config_std.submit_job(p_cs_guid text, p_eval_name text, p_description text,
  p_params mgmt_job_param_record[], inout p_schedule mgmt_job_schedule_record, out p_job_id_out text,
  out p_execution_id_out text) language plpgsql as $$
declare
  j record;
begin
  select * into j from mgmt_jobs.submit_job(p_eval_name, p_description, 'ComplianceEvaluation',
      array(select row(n, t)::mgmt_job_target_record
              from unnest((select vector_value from unnest(p_params) where parameter_name = 'all_targets'),
                          (select vector_value from unnest(p_params) where parameter_name = 'all_target_types')) x(n, t)),
      p_params, p_schedule, null, 0, null, (select target_type from mgmt_cs_config_standard where cs_guid = hextoraw(p_cs_guid)), null);
  p_schedule := j.p_schedule;
  p_job_id_out := j.p_job_id;
  p_execution_id_out := j.p_execution_id;
  insert into mgmt_cs_scheduled_eval (cs_guid, eval_name, eval_description, eval_owner, job_id)
    values (hextoraw(p_cs_guid), p_eval_name, p_description, mgmt_user.get_current_em_user(), hextoraw(p_job_id_out));
end $$;
-- A scheduled evaluation as its edit page opens it (by its job's id, hex): its name and description, its job's
-- parameters and schedule.
create or replace function mgmt_config_std.get_job_info(p_job_id text, out p_eval_name_out text, out p_description_out text,
  out p_params_out mgmt_job_param_record[], out p_schedule_out mgmt_job_schedule_record) language sql stable as $$
  select coalesce(e.eval_name, j.job_name), coalesce(e.eval_description, j.job_description),
      (select coalesce(array_agg(row(p.parameter_name, p.parameter_type, p.scalar_value, p.vector_value)::mgmt_job_param_record
                                 order by p.parameter_name), '{}')
         from mgmt_job_parameter p where p.job_id = j.job_id and p.execution_id = hextoraw('0000000000000000')),
      mgmt_job_ui.schedule_record(j.job_id)
    from mgmt_job j left join mgmt_cs_scheduled_eval e on e.job_id = j.job_id where j.job_id = hextoraw(p_job_id) $$;
-- A scheduled evaluation edited: its description, and its job's with its parameters, its targets (those the
-- parameters all_targets and all_target_types name) and its schedule.
create or replace function mgmt_config_std.edit_job(p_job_id text, p_description text, p_params mgmt_job_param_record[],
  p_schedule mgmt_job_schedule_record) returns void language plpgsql as $$
declare
  j record;
begin
  select * into j from mgmt_job where job_id = hextoraw(p_job_id);
  if j.job_id is null then
    raise exception 'ORA-20403: The job % does not exist', p_job_id;
  end if;
  perform mgmt_jobs.edit_job(j.job_name, j.job_owner, 0, p_description, p_params,
    array(select row(n, t)::mgmt_job_target_record
            from unnest((select vector_value from unnest(p_params) where parameter_name = 'all_targets'),
                        (select vector_value from unnest(p_params) where parameter_name = 'all_target_types')) x(n, t)),
    p_schedule, null, null);
  update mgmt_cs_scheduled_eval set eval_description = p_description where job_id = j.job_id;
end $$;
-- A scheduled evaluation deleted with its job, its executions stopped first (none: ORA-20403).
create or replace function mgmt_config_std.delete_job(p_job_id text) returns void language plpgsql as $$
begin
  if not exists (select 1 from mgmt_job where job_id = hextoraw(p_job_id)) then
    raise exception 'ORA-20403: The job % does not exist', p_job_id;
  end if;
  perform mgmt_jobs.stop_executions((select coalesce(array_agg(execution_id), '{}') from mgmt_job_exec_summary
                                      where job_id = hextoraw(p_job_id)));
  delete from mgmt_cs_scheduled_eval where job_id = hextoraw(p_job_id);
  perform mgmt_jobs.delete_job(p_job_id, false);
end $$;
-- A standard (by name, author and version) evaluated on targets (rows of a name and a type), as the evaluation job
-- runs it: each of its rules on each target, a rule of a policy compliant (1) where the target has no current
-- violation of the policy that is not exempt, else not (2), its violations counted by level (25 critical, 20
-- warning, others informational), but in error (0) where the policy's evaluation on the target failed (its agent's upload
-- of the policy's evaluation details gives an error, as the policy groups' Errors tab lists it); a rule of no policy
-- unknown (3). The results replace the targets' earlier ones:
-- per rule (with its folder), per folder (the rules under it, at any depth) and per standard, whose score is the
-- mean of its evaluated rules' (100 for a compliant one, else the policy's on the target).
create or replace function mgmt_config_std.evaluate_config_std(p_cs_iname text, p_author text, p_version numeric,
  p_targets text[]) returns void language plpgsql as $$
declare
  cs bytea := (select cs_guid from mgmt_cs_config_standard where cs_iname = p_cs_iname and author = p_author
                 and version::numeric = p_version);
  tg bytea[] := array(select t.target_guid from generate_subscripts(p_targets, 1) i
                        join mgmt_targets t on t.target_name = p_targets[i][1] and t.target_type = p_targets[i][2]);
begin
  delete from mgmt_cs_eval_summ_rule where root_cs_guid = cs and target_guid = any(tg);
  delete from mgmt_cs_eval_summ_rulefolder where root_cs_guid = cs and target_guid = any(tg);
  delete from mgmt_cs_eval_summ_rqs where rqs_guid = cs and target_guid = any(tg);
  insert into mgmt_cs_eval_summ_rule (root_cs_guid, rule_guid, rulefolder_guid, target_guid, status, total_violations,
      crit_violations, warn_violations, info_violations)
    select cs, r.rule_guid, (select h.parent_guid from mgmt_cs_hierarchy h where h.child_guid = r.rule_guid and h.parent_guid <> cs),
        t, case when r.policy_guid is null then 3
                when exists (select 1 from mgmt_policy_assoc_eval_details d where d.policy_guid = r.policy_guid
                               and d.target_guid = t and d.last_error_message is not null) then 0
                when count(v.policy_guid) = 0 then 1 else 2 end, count(v.policy_guid),
        count(*) filter (where v.violation_level = 25), count(*) filter (where v.violation_level = 20),
        count(*) filter (where v.violation_level not in (20, 25))
      from mgmt_cs_rule r cross join unnest(tg) t
      left join mgmt_current_violation v on v.policy_guid = r.policy_guid and v.target_guid = t and coalesce(v.exempt_code, 0) = 0
     where r.cs_guid = cs group by r.rule_guid, r.policy_guid, t;
  insert into mgmt_cs_eval_summ_rulefolder (root_cs_guid, rqs_guid, rulefolder_guid, target_guid, compliant_rules,
      non_compliant_rules, error_rules, unknown_rules, crit_violations, warn_violations, info_violations)
    with recursive f as (select rulefolder_guid as folder, rulefolder_guid as node from mgmt_cs_rulefolder where cs_guid = cs
                         union all select f.folder, h.child_guid from f join mgmt_cs_hierarchy h on h.parent_guid = f.node)
    select cs, cs, f.folder, s.target_guid, count(*) filter (where s.status = 1), count(*) filter (where s.status = 2),
        count(*) filter (where s.status = 0), count(*) filter (where s.status = 3), sum(s.crit_violations),
        sum(s.warn_violations), sum(s.info_violations)
      from f join mgmt_cs_eval_summ_rule s on s.rule_guid = f.node and s.root_cs_guid = cs and s.target_guid = any(tg)
     group by f.folder, s.target_guid;
  insert into mgmt_cs_eval_summ_rqs (rqs_guid, target_guid, last_evaluation_date, compliance_score, compliant_rules,
      non_compliant_rules, error_rules, unknown_rules, crit_violations, warn_violations, info_violations)
    select cs, s.target_guid, localtimestamp, round(avg(case s.status when 1 then 100 when 2 then coalesce(e.compliance_score, 0) end)),
        count(*) filter (where s.status = 1), count(*) filter (where s.status = 2), count(*) filter (where s.status = 0),
        count(*) filter (where s.status = 3), sum(s.crit_violations), sum(s.warn_violations), sum(s.info_violations)
      from mgmt_cs_eval_summ_rule s join mgmt_cs_rule r on r.rule_guid = s.rule_guid
      left join mgmt_policy_assoc_eval_summ e on e.policy_guid = r.policy_guid and e.target_guid = s.target_guid
     where s.root_cs_guid = cs and s.target_guid = any(tg) group by s.target_guid;
end $$;
-- A standard's evaluation results deleted (Compliance > Policy Groups, a result's Delete): its results on every target,
-- per standard, per folder and per rule, as evaluate_config_std stores them (the standard by its guid, hex).
create or replace function mgmt_config_std.delete_cs_eval_results(p_config_std_guid text) returns void language plpgsql as $$
begin
  delete from mgmt_cs_eval_summ_rule where root_cs_guid = hextoraw(p_config_std_guid);
  delete from mgmt_cs_eval_summ_rulefolder where root_cs_guid = hextoraw(p_config_std_guid);
  delete from mgmt_cs_eval_summ_rqs where rqs_guid = hextoraw(p_config_std_guid);
end $$;

-- The compliance browser's trend charts of a standard, a folder or a rule (by its metric: CS_EVAL_SUMM_STANDARD,
-- CS_EVAL_SUMM_FOLDER, CS_EVAL_SUMM_RULE), from the evaluations' rows: the node's result on each target named like the
-- pattern given, at the time the standard was last evaluated on the target, with its violations and the standard's score
-- there. Its first and last times; and per time within the last days given (else between the times given), the
-- targets evaluated, their mean violations and score, and how many scored 0-20%, 21-40%, 41-60%, 61-80% and 81-100%.
create schema if not exists em_config_std;
create or replace function em_config_std.evaluations(p_rqs_guid text, p_object_guid text, p_metric_name text, p_target_name text)
returns table ("time" timestamp, violations int, score int) language sql stable as $$
  select e.last_evaluation_date, case p_metric_name when 'CS_EVAL_SUMM_RULE' then r.total_violations
           when 'CS_EVAL_SUMM_FOLDER' then f.crit_violations + f.warn_violations + f.info_violations
           else e.crit_violations + e.warn_violations + e.info_violations end, e.compliance_score
    from mgmt_cs_eval_summ_rqs e join mgmt_targets t on t.target_guid = e.target_guid
    left join mgmt_cs_eval_summ_rulefolder f on f.root_cs_guid = e.rqs_guid and f.target_guid = e.target_guid
      and f.rulefolder_guid = hextoraw(p_object_guid)
    left join mgmt_cs_eval_summ_rule r on r.root_cs_guid = e.rqs_guid and r.target_guid = e.target_guid
      and r.rule_guid = hextoraw(p_object_guid)
   where e.rqs_guid = hextoraw(p_rqs_guid) and t.target_name like p_target_name
     and case p_metric_name when 'CS_EVAL_SUMM_RULE' then r.target_guid is not null
           when 'CS_EVAL_SUMM_FOLDER' then f.target_guid is not null else true end $$;
create or replace function em_config_std.trend(p_rqs_guid text, p_object_guid text, p_metric_name text, p_target_name text,
  p_days text, p_start timestamp, p_end timestamp) returns table (total_violations int, compliance_score int,
  targets_evaluated int, "time" timestamp, bucket1 int, bucket2 int, bucket3 int, bucket4 int, bucket5 int)
language sql stable as $$
  select round(avg(violations)), round(avg(score)), count(*), "time", count(*) filter (where score <= 20),
         count(*) filter (where score > 20 and score <= 40), count(*) filter (where score > 40 and score <= 60),
         count(*) filter (where score > 60 and score <= 80), count(*) filter (where score > 80)
    from em_config_std.evaluations(p_rqs_guid, p_object_guid, p_metric_name, p_target_name)
   where case when p_days is not null then "time" >= localtimestamp - p_days::numeric * interval '1 day'
              else "time" between p_start and p_end end
   group by "time" order by "time" $$;
create or replace function em_config_std.get_min_max_collection_time(p_rqs_guid text, p_object_guid text, p_metric_name text,
  p_metric_column text, p_target_name text, out p_min_collection_time timestamp, out p_max_collection_time timestamp)
language sql stable as $$
  select min("time"), max("time") from em_config_std.evaluations(p_rqs_guid, p_object_guid, p_metric_name, p_target_name) $$;
create or replace function em_config_std.get_cs_trend_data(p_rqs_guid text, p_target_name text, p_historyforndays text,
  p_historystartdate timestamp, p_historyenddate timestamp, out p_eval_summ_cursor refcursor,
  out p_comp_score_buckets_cursor refcursor) language plpgsql as $$
begin
  open p_eval_summ_cursor for select total_violations, compliance_score, targets_evaluated, "time"
    from em_config_std.trend(p_rqs_guid, p_rqs_guid, 'CS_EVAL_SUMM_STANDARD', p_target_name, p_historyforndays, p_historystartdate, p_historyenddate);
  open p_comp_score_buckets_cursor for select bucket1, bucket2, bucket3, bucket4, bucket5, "time"
    from em_config_std.trend(p_rqs_guid, p_rqs_guid, 'CS_EVAL_SUMM_STANDARD', p_target_name, p_historyforndays, p_historystartdate, p_historyenddate);
end $$;
create or replace function em_config_std.get_folder_trend_data(p_rqs_guid text, p_folder_guid text, p_target_name text,
  p_historyforndays text, p_historystartdate timestamp, p_historyenddate timestamp, out p_eval_summ_cursor refcursor)
language plpgsql as $$
begin
  open p_eval_summ_cursor for select total_violations, targets_evaluated, "time"
    from em_config_std.trend(p_rqs_guid, p_folder_guid, 'CS_EVAL_SUMM_FOLDER', p_target_name, p_historyforndays, p_historystartdate, p_historyenddate);
end $$;
create or replace function em_config_std.get_rule_trend_data(p_rqs_guid text, p_rule_guid text, p_target_name text,
  p_historyforndays text, p_historystartdate timestamp, p_historyenddate timestamp, out p_eval_summ_cursor refcursor)
language plpgsql as $$
begin
  open p_eval_summ_cursor for select total_violations, targets_evaluated, "time"
    from em_config_std.trend(p_rqs_guid, p_rule_guid, 'CS_EVAL_SUMM_RULE', p_target_name, p_historyforndays, p_historystartdate, p_historyenddate);
end $$;

-- The jobs these pages list (corrective actions, compliance evaluations): a job, its schedule, parameters, runs.
create table if not exists mgmt_job ();
alter table mgmt_job add column if not exists job_id bytea, add column if not exists job_name varchar(64),
  add column if not exists job_owner varchar(256), add column if not exists job_type varchar(32),
  add column if not exists job_description varchar(2000), add column if not exists schedule_id bytea,
  add column if not exists is_library int default 0, add column if not exists is_corrective_action int default 0;
create table if not exists mgmt_job_schedule ();
alter table mgmt_job_schedule add column if not exists schedule_id bytea, add column if not exists frequency_code int;
create table if not exists mgmt_job_parameter ();
alter table mgmt_job_parameter add column if not exists job_id bytea, add column if not exists execution_id bytea,
  add column if not exists parameter_name varchar(64), add column if not exists parameter_type int default 0,
  add column if not exists scalar_value varchar(4000);
create table if not exists mgmt_job_exec_summary ();
alter table mgmt_job_exec_summary add column if not exists job_id bytea, add column if not exists execution_id bytea,
  add column if not exists status int, add column if not exists scheduled_time timestamp,
  add column if not exists timezone_region varchar(64), add column if not exists triggering_severity bytea;
create table if not exists mgmt_job_type_info ();
alter table mgmt_job_type_info add column if not exists job_type varchar(32), add column if not exists job_type_category int;

-- Notifications sent about an alert or violation (source_obj_type 2: a violation).
create table if not exists mgmt_notification_log ();
alter table mgmt_notification_log add column if not exists source_obj_guid bytea, add column if not exists source_obj_type int,
  add column if not exists timestamp timestamp default now(), add column if not exists message varchar(4000),
  add column if not exists delivered varchar(1) default 'Y';

-- Settings updates applied to targets (copies of thresholds, templates applied): the operation, its data sets (a
-- template applied: data set type 4, its source the template, its data set the template's copy) and its execution
-- on each destination target (status 1 scheduled, 2 executing, 3 aborted, 4 failed, 5 completed, 6 suspended,
-- 8 stopped; copy type: the apply option chosen for it).
create table if not exists mgmt_update_operations ();
alter table mgmt_update_operations add column if not exists operation_guid bytea default uuid_send(gen_random_uuid()),
  add column if not exists job_owner varchar(256), add column if not exists submission_timestamp timestamp default now(),
  add column if not exists operation_type int default 1;
create table if not exists mgmt_update_operations_data ();
alter table mgmt_update_operations_data add column if not exists operation_guid bytea, add column if not exists data_set_guid bytea,
  add column if not exists data_set_type int, add column if not exists source_target_guid bytea;
create table if not exists mgmt_update_operations_details ();
alter table mgmt_update_operations_details add column if not exists operation_guid bytea,
  add column if not exists destination_target_guid bytea, add column if not exists agent_guid bytea,
  add column if not exists execution_status int default 1, add column if not exists error_message varchar(4000),
  add column if not exists execution_id bytea, add column if not exists copy_type int default 2;
create table if not exists mgmt_update_template_data_map ();
alter table mgmt_update_template_data_map add column if not exists data_set_guid bytea,
  add column if not exists template_copy_guid bytea;

-- The targets of a type the current EM user holds a privilege on (all, for a super administrator).
create or replace function mgmt_user.get_targets(p_target_type text, p_priv text) returns refcursor language plpgsql as $$
declare c refcursor;
begin
  open c for select rawtohex(t.target_guid) as target_guid, t.target_name, t.target_type, t.host_name,
      t.current_status as cur_status
    from mgmt_targets t where t.target_type = p_target_type
     and mgmt_user.has_priv(mgmt_user.get_current_em_user(), p_priv, t.target_name, t.target_type) > 0
   order by t.target_name;
  return c;
end $$;

-- The targets of a type.
create or replace function emd_mntr_baseline.get_targets_of_type(p_target_type text) returns refcursor language plpgsql as $$
declare c refcursor;
begin
  open c for select rawtohex(t.target_guid) as target_guid, t.target_name, t.target_type, t.host_name,
      t.current_status as cur_status
    from mgmt_targets t where t.target_type = p_target_type order by t.target_name;
  return c;
end $$;

-- The updates of thresholds a target got from or sent to other targets (applied: past; not yet: pending): who
-- submitted them, the other target, its agent, when, the operation and its status.
create or replace function emd_mntr_baseline.update_operations_cursor(g bytea, p_as_source boolean, p_done boolean)
  returns refcursor language plpgsql as $$
declare c refcursor;
begin
  open c for select o.job_owner, t.target_name, coalesce(a.emd_url, t.emd_url) as agent_name, o.submission_timestamp,
      rawtohex(o.operation_guid) as operation_guid, d.execution_status
    from mgmt_update_operations o join mgmt_update_operations_data od on od.operation_guid = o.operation_guid
    join mgmt_update_operations_details d on d.operation_guid = o.operation_guid
    join mgmt_targets t on t.target_guid = case when p_as_source then d.destination_target_guid else od.source_target_guid end
    left join mgmt_targets a on a.target_guid = d.agent_guid
   where (case when p_as_source then od.source_target_guid else d.destination_target_guid end) = g
     and (d.execution_status in (3, 4, 5, 8)) = p_done
   order by o.submission_timestamp desc;
  return c;
end $$;
create or replace function emd_mntr_baseline.get_past_changes(p_target_name text, p_target_type text, out changes refcursor)
  language sql as $$ select emd_mntr_baseline.update_operations_cursor(mgmt_target.get_target_guid(p_target_name, p_target_type), false, true) $$;
create or replace function emd_mntr_baseline.get_pending_jobs_from_target(p_target_name text, p_target_type text,
  out jobs refcursor) language sql as
  $$ select emd_mntr_baseline.update_operations_cursor(mgmt_target.get_target_guid(p_target_name, p_target_type), true, false) $$;
create or replace function emd_mntr_baseline.get_pending_jobs_to_target(p_target_name text, p_target_type text,
  out jobs refcursor) language sql as
  $$ select emd_mntr_baseline.update_operations_cursor(mgmt_target.get_target_guid(p_target_name, p_target_type), false, false) $$;
-- Forgets the past threshold updates a target got.
create or replace function emd_mntr_baseline.delete_past_changes(p_target_name text, p_target_type text) returns void
  language sql as $$
  delete from mgmt_update_operations_details d where d.destination_target_guid = mgmt_target.get_target_guid(p_target_name, p_target_type)
     and d.execution_status in (3, 4, 5, 8) $$;

-- What copying thresholds (p_thresholds: rows as save_thresholds takes them) from a source to a destination target
-- changes on the destination: the thresholds of single keys (objects) it gains (additions) and loses (deletions),
-- and the thresholds both have (the metric columns' own and the keys both set), each with its metric and key parts.
create or replace function emd_mntr_baseline.diff_rows(p_key_value text, p_metric_guid bytea)
  returns table (metric_name text, metric_column text, metric_label text, column_label text, metric_type int,
    key_value text, num_keys int, key_part1_value text, key_part2_value text, key_part3_value text,
    key_part4_value text, key_part5_value text, metric_guid text, metric_label_nlsid text, column_label_nlsid text)
  language sql stable as $$
  select m.metric_name, m.metric_column, m.metric_label, m.column_label, m.metric_type, p_key_value, coalesce(m.num_keys, 0),
      split_part(p_key_value, ';', 1), split_part(p_key_value, ';', 2), split_part(p_key_value, ';', 3),
      split_part(p_key_value, ';', 4), split_part(p_key_value, ';', 5), rawtohex(m.metric_guid), m.metric_label_nlsid,
      m.column_label_nlsid
    from mgmt_metrics m where m.metric_guid = p_metric_guid $$;
create or replace function emd_mntr_baseline.get_src_dest_tgt_diff_met(p_source_name text, p_source_type text,
  p_dest_name text, p_dest_type text, p_copy_mode text, p_thresholds text[], out additions refcursor,
  out deletions refcursor, out common refcursor) language plpgsql as $$
declare
  d bytea := mgmt_target.get_target_guid(p_dest_name, p_dest_type);
begin
  create temporary table if not exists tmp_thr_src (metric_guid bytea, key_value text, warning text, critical text) on commit drop;
  delete from tmp_thr_src;
  insert into tmp_thr_src select hextoraw(p_thresholds[r][15]), coalesce(nullif(p_thresholds[r][6], ''), ' '),
      nullif(p_thresholds[r][10], ''), nullif(p_thresholds[r][11], '')
    from generate_subscripts(p_thresholds, 1) r
   where coalesce(p_thresholds[r][10], '') <> '' or coalesce(p_thresholds[r][11], '') <> '';
  open additions for select x.* from tmp_thr_src s, emd_mntr_baseline.diff_rows(s.key_value, s.metric_guid) x
   where s.key_value <> ' ' and not exists (select 1 from mgmt_metric_thresholds th where th.target_guid = d
                                              and th.metric_guid = s.metric_guid and th.key_value = s.key_value);
  open deletions for select x.* from mgmt_metric_thresholds th, emd_mntr_baseline.diff_rows(th.key_value, th.metric_guid) x
   where th.target_guid = d and th.key_value <> ' '
     and not exists (select 1 from tmp_thr_src s where s.metric_guid = th.metric_guid and s.key_value = th.key_value);
  open common for select x.* from tmp_thr_src s, emd_mntr_baseline.diff_rows(s.key_value, s.metric_guid) x
   where s.key_value = ' ' or exists (select 1 from mgmt_metric_thresholds th where th.target_guid = d
                                        and th.metric_guid = s.metric_guid and th.key_value = s.key_value);
end $$;

-- For each selected destination target, how many metric columns and keys copying the thresholds adds and deletes.
create or replace function emd_mntr_baseline.get_metric_indices_changes(p_source_name text, p_source_type text,
  p_targets text[], p_thresholds text[], p_copy_mode text, out counts refcursor) language plpgsql as $$
begin
  open counts for select t.target_name,
      (select count(*) from generate_subscripts(p_thresholds, 1) r
        where not exists (select 1 from mgmt_metric_thresholds th where th.target_guid = t.target_guid
                            and th.metric_guid = hextoraw(p_thresholds[r][15])
                            and th.key_value = coalesce(nullif(p_thresholds[r][6], ''), ' ')))::int as additions_count,
      (select count(*) from mgmt_metric_thresholds th where th.target_guid = t.target_guid
          and not exists (select 1 from generate_subscripts(p_thresholds, 1) r where th.metric_guid = hextoraw(p_thresholds[r][15])
                            and th.key_value = coalesce(nullif(p_thresholds[r][6], ''), ' ')))::int as deletions_count
    from mgmt_targets t where t.target_type = p_source_type and t.target_name = any(p_targets) order by t.target_name;
end $$;

-- Whether the EM user may change a target's thresholds: 0 yes, 1 no privilege, 2 no such target (its parameters named as
-- the baselines' call names them).
create or replace function emd_mntr_baseline.is_valid_target(target_name_in text, target_type_in text, out result_out numeric)
  language sql as $$
  select case when not exists (select 1 from mgmt_targets where target_name = target_name_in and target_type = target_type_in) then 2
    when mgmt_user.has_priv(mgmt_user.get_current_em_user(), 'OPERATOR_TARGET', target_name_in, target_type_in) > 0 then 0
    else 1 end::numeric $$;

-- Monitoring templates: named sets of thresholds for a target type, applied to targets of that type.
create table if not exists mgmt_templates ();
alter table mgmt_templates add column if not exists template_guid bytea default uuid_send(gen_random_uuid()),
  add column if not exists template_name varchar(256), add column if not exists target_type varchar(64),
  add column if not exists description varchar(1024), add column if not exists owner varchar(256),
  add column if not exists is_public int default 0, add column if not exists created_date timestamp default now(),
  add column if not exists last_updated_date timestamp default now(), add column if not exists last_updated_by varchar(256);
create table if not exists mgmt_template_metric_thresholds ();
alter table mgmt_template_metric_thresholds add column if not exists template_guid bytea, add column if not exists metric_guid bytea,
  add column if not exists coll_name varchar(64), add column if not exists key_value varchar(256) default ' ',
  add column if not exists eval_order int default 0, add column if not exists warning_operator int default 0,
  add column if not exists warning_threshold varchar(256), add column if not exists critical_operator int default 0,
  add column if not exists critical_threshold varchar(256), add column if not exists num_occurences int default 1;
alter table mgmt_template_metric_thresholds add column if not exists crit_action_job_id bytea,
  add column if not exists warn_action_job_id bytea, add column if not exists info_action_job_id bytea;
-- The number of thresholds (of targets and templates) that name a corrective action.
create or replace function mgmt_ca.reference_count(p_job bytea) returns int language sql stable as $$
  select ((select count(*) from mgmt_policy_assoc_cfg a where p_job in (a.crit_action_job_id, a.warn_action_job_id, a.info_action_job_id))
    + (select count(*) from mgmt_template_metric_thresholds t
        where p_job in (t.crit_action_job_id, t.warn_action_job_id, t.info_action_job_id)))::int $$;

-- The metric columns a template (or a template copy) holds, as MonitoringSettings.initPolicy reads them: a row per
-- column and key it holds, with its thresholds (or none) and the corrective actions they name, none for a column it
-- leaves out (never added, or removed); then its policies' settings (policy_type 2, associated with it as object_type
-- 3), a row per setting of a key and parameter, as a target's are read. A row is transposed as the template holds the
-- collection it names (a user-defined metric's: its keys each a collection of their own, the metric's name).
create or replace function emd_mntr.template_transposed(p_template_guid bytea, p_target_type text, p_metric_name text,
  p_coll_name text) returns int language sql stable as $$
  select coalesce(max(c.is_transposed), 0) from mgmt_template_metric_collection c
    join mgmt_metrics x on x.metric_guid = c.metric_guid and x.target_type = p_target_type and x.metric_name = p_metric_name
   where c.template_guid = p_template_guid and c.coll_name = p_coll_name $$;
create or replace function emd_mntr.template_policies(p_template_guid bytea, p_target_type text, p_owner text)
  returns refcursor language plpgsql as $$
declare c refcursor;
begin
  open c for select m.metric_name, m.metric_column, m.column_label, m.column_label_nlsid, m.metric_type, m.num_keys,
      m.key_column, 0 as is_repository, emd_mntr.template_transposed(p_template_guid, m.target_type, m.metric_name,
        coalesce(th.coll_name, m.metric_name)) as is_transposed, 0 as has_push, 1 as has_pull, m.remote, m.non_thresholded_alerts,
      0 as keyonly_thresholds, rawtohex(m.metric_guid) as policy_guid, m.metric_column as policy_name,
      m.column_label as policy_name_display,
      (select rawtohex(x.metric_guid) from mgmt_metrics x where x.target_type = m.target_type and x.type_meta_ver = m.type_meta_ver
        and x.metric_name = m.metric_name and x.metric_column = ' ' limit 1) as metric_guid, 1 as policy_type,
      m.column_label_nlsid as policy_label_nlsid, m.description, 0 as violation_level, 0 as condition_type,
      null::text as condition, coalesce(th.warning_operator, 0) as condition_operator, null::text as message,
      null::text as message_nlsid, null::text as clear_message, null::text as clear_message_nlsid,
      null::text as detailed_url_link, p_owner as owner, null::text as category, null::text as category_display,
      coalesce(th.coll_name, m.metric_name) as coll_name, 1 as is_enabled, 0 as add_or_delete,
      coalesce(th.key_value, ' ') as key_value, emd_mntr.key_operator(array[th.key_value]) as key_operator,
      coalesce(th.eval_order, 0) as eval_order, 0 as is_exception,
      0 as is_push, 0 as has_active_baseline, 0 as prevent_override, rawtohex(th.crit_action_job_id) as crit_action_job_id,
      rawtohex(th.warn_action_job_id) as warn_action_job_id, rawtohex(th.info_action_job_id) as info_action_job_id,
      null::text as fixit_job, 0 as simultaneous_actions,
      0 as importance, coalesce(th.num_occurences, 1) as num_occurrences, ' ' as param_name, ' ' as param_name_display,
      0 as param_type, th.critical_threshold as crit_threshold, th.warning_threshold as warn_threshold,
      null::text as info_threshold, null::text as default_crit_threshold, null::text as default_warn_threshold,
      null::text as default_info_threshold, null::text as agent_side_metric_guid, null::text as agent_side_metric_name,
      null::text as agent_side_metric_label, null::text as agent_side_metric_label_nlsid, null::text as key_part1_value,
      null::text as key_part2_value, null::text as key_part3_value, null::text as key_part4_value, null::text as key_part5_value,
      m.metric_label
    from mgmt_metrics m
    join mgmt_template_metric_thresholds th on th.template_guid = p_template_guid and th.metric_guid = m.metric_guid
   where m.target_type = p_target_type and m.metric_column <> ' ' and m.key_order = 0 and m.statefull = 1
     and m.usage_type = 0 and m.metric_type in (0, 1)
  union all
  select m.metric_name, m.metric_column, p.policy_name, p.policy_label_nlsid, m.metric_type, m.num_keys, m.key_column, 0,
      emd_mntr.template_transposed(p_template_guid, m.target_type, m.metric_name, coalesce(c.coll_name, m.metric_name)),
      0, 1, 0, 0, 0, rawtohex(p.policy_guid), p.policy_name, p.policy_name, rawtohex(m.metric_guid), p.policy_type,
      p.policy_label_nlsid, p.description, coalesce(p.violation_level, 0), coalesce(p.condition_type, 0), p.condition,
      coalesce(p.condition_operator, 0), null, null, null, null, p.detailed_url_link, p_owner, null, null,
      coalesce(c.coll_name, m.metric_name), coalesce(a.is_enabled, 1), 0, coalesce(c.key_value, ' '), coalesce(c.key_operator, 0),
      coalesce(c.eval_order, 0), coalesce(c.is_exception, 0), 0, 0, coalesce(c.prevent_override, 0),
      rawtohex(c.crit_action_job_id), rawtohex(c.warn_action_job_id), rawtohex(c.info_action_job_id), null,
      coalesce(c.simultaneous_actions, 0), coalesce(c.importance, 0), 1, pp.param_name, pp.param_name, coalesce(pp.param_type, 0),
      tp.crit_threshold, tp.warn_threshold, tp.info_threshold, null, null, null, null, null, null, null, null, null, null, null,
      null, m.metric_label
    from mgmt_policy_assoc a join mgmt_policies p on p.policy_guid = a.policy_guid and p.policy_type = 2
    join mgmt_metrics m on m.target_type = p_target_type and m.metric_guid = p.metric_guid and m.metric_column = ' '
    left join mgmt_policy_assoc_cfg c on c.object_guid = a.object_guid and c.policy_guid = p.policy_guid
    left join mgmt_policy_parameters pp on pp.policy_guid = p.policy_guid
    left join mgmt_policy_assoc_cfg_params tp on tp.object_guid = a.object_guid and tp.policy_guid = p.policy_guid
      and tp.param_name = pp.param_name and tp.key_value = coalesce(c.key_value, ' ')
   where a.object_guid = p_template_guid
   order by metric_label, column_label, eval_order;
  return c;
end $$;

-- A template's settings (Template.load): its owner, description, whether it is public, whether the user may
-- change it (1), whether any metric of its type is collected remotely (by beacons: the type has tests); the
-- metric columns it holds with their thresholds (emd_mntr.template_policies), its collections, key rendering, the
-- violation context columns of its policies, corrective actions and the job types they may be of.
create or replace function emd_mntr.get_template_settings(p_template_name text, p_target_type text, p_language text,
  p_country text, out owner text, out description text, out is_public numeric, out has_full_privilege numeric,
  out has_remote numeric, out policies refcursor, out collections refcursor, out key_render refcursor,
  out policy_ctxt refcursor, out ca_multitask refcursor, out ca_param refcursor, out ca_cred refcursor,
  out job_types refcursor) language plpgsql as $$
declare
  tm mgmt_templates%rowtype;
begin
  select * into tm from mgmt_templates where template_name = p_template_name and target_type = p_target_type;
  if not found then
    raise exception 'ORA-20775: Template does not exist: %', p_template_name;
  end if;
  owner := tm.owner; description := tm.description; is_public := tm.is_public;
  has_full_privilege := case when tm.owner = mgmt_user.get_current_em_user()
    or mgmt_user.has_priv(mgmt_user.get_current_em_user(), 'SUPER_USER') > 0 then 1 else 0 end;
  has_remote := (select count(*) from mgmt_metrics where target_type = tm.target_type and remote = 1);
  policies := emd_mntr.template_policies(tm.template_guid, tm.target_type, tm.owner);
  collections := em_metric_ui.collections_cursor(tm.template_guid);
  open key_render for select m.metric_name, m.key_order, m.is_renderable from mgmt_metrics m
   where m.target_type = tm.target_type and m.key_order > 0;
  open policy_ctxt for select rawtohex(d.policy_guid) as policy_guid, 0 as is_transposed, null::text as coll_name, d.column_name
    from mgmt_policy_viol_ctxt_def d join mgmt_policy_assoc pa on pa.policy_guid = d.policy_guid and pa.object_guid = tm.template_guid
   order by d.policy_guid, d.column_position;
  ca_multitask := mgmt_ca.target_ca_cursor(tm.template_guid, tm.target_type, 'ca_multitask');
  ca_param := mgmt_ca.target_ca_cursor(tm.template_guid, tm.target_type, 'ca_param');
  ca_cred := mgmt_ca.target_ca_cursor(tm.template_guid, tm.target_type, 'ca_cred');
  job_types := mgmt_ca.target_ca_cursor(tm.template_guid, tm.target_type, 'job_types');
end $$;
-- A template's settings by its name as MonitoringSettings reads them (its context 1): the template's own (as above).
create or replace function emd_mntr.get_template_mntr_settings(p_template_name text, p_target_type text,
  p_language text, p_country text, out has_remote numeric, out policies refcursor, out collections refcursor,
  out key_render refcursor, out policy_ctxt refcursor, out ca_multitask refcursor, out ca_param refcursor,
  out ca_cred refcursor, out job_types refcursor) language sql as $$
  select s.has_remote, s.policies, s.collections, s.key_render, s.policy_ctxt, s.ca_multitask, s.ca_param, s.ca_cred,
      s.job_types
    from emd_mntr.get_template_settings(p_template_name, p_target_type, p_language, p_country) s $$;
-- The settings of the copy of a template that an application took (the template's thresholds and collections then), for
-- viewing what was applied: with its policies' violation context columns and the corrective actions its thresholds name, the
-- template's (as its settings list them).
create or replace function emd_mntr.get_template_copy_settings(p_copy_guid text, p_target_type text, p_language text,
  p_country text, out has_remote numeric, out policies refcursor, out collections refcursor, out key_render refcursor,
  out policy_ctxt refcursor, out ca_multitask refcursor, out ca_param refcursor, out ca_cred refcursor,
  out job_types refcursor) language plpgsql as $$
declare
  tg bytea := (select od.source_target_guid from mgmt_update_operations_data od where od.data_set_guid = hextoraw(p_copy_guid) limit 1);
begin
  has_remote := (select count(*) from mgmt_metrics where target_type = p_target_type and remote = 1);
  policies := emd_mntr.template_policies(hextoraw(p_copy_guid), p_target_type,
    (select tm.owner from mgmt_templates tm where tm.template_guid = tg));
  collections := em_metric_ui.collections_cursor(hextoraw(p_copy_guid));
  open key_render for select m.metric_name, m.key_order, m.is_renderable from mgmt_metrics m
   where m.target_type = p_target_type and m.key_order > 0;
  open policy_ctxt for select rawtohex(d.policy_guid) as policy_guid, 0 as is_transposed, null::text as coll_name, d.column_name
    from mgmt_policy_viol_ctxt_def d join mgmt_policy_assoc pa on pa.policy_guid = d.policy_guid
      and pa.object_guid = hextoraw(p_copy_guid)
   order by d.policy_guid, d.column_position;
  ca_multitask := mgmt_ca.target_ca_cursor(tg, p_target_type, 'ca_multitask');
  ca_param := mgmt_ca.target_ca_cursor(tg, p_target_type, 'ca_param');
  ca_cred := mgmt_ca.target_ca_cursor(tg, p_target_type, 'ca_cred');
  job_types := mgmt_ca.target_ca_cursor(tg, p_target_type, 'job_types');
end $$;
-- The settings a data set of monitoring settings (data set type 5, MNTR_SETTINGS) holds in its template copy, as
-- PropagateTargetData.applySettings sends them to a target's agent (MonitoringSettings' context 3): the copy's, as
-- above, with the collections the copy holds.
create or replace function emd_mntr.get_mntr_settings_copy(p_copy_guid text, p_target_type text, p_language text,
  p_country text, out has_remote numeric, out policies refcursor, out collections refcursor, out key_render refcursor,
  out policy_ctxt refcursor, out ca_multitask refcursor, out ca_param refcursor, out ca_cred refcursor,
  out job_types refcursor) language sql as $$
  select s.has_remote, s.policies, em_metric_ui.collections_cursor(hextoraw(p_copy_guid)), s.key_render, s.policy_ctxt,
      s.ca_multitask, s.ca_param, s.ca_cred, s.job_types
    from emd_mntr.get_template_copy_settings(p_copy_guid, p_target_type, p_language, p_country) s $$;

-- Whether the user may act (edit, delete, apply, ...) on a template: 1 yes (its owner; a super administrator on any,
-- one since deleted too, which the page it leads to then says); the template's runs in progress (for a delete); and
-- whether any are running.
create or replace function emd_mntr.get_has_template_priv(p_template_name text, p_target_type text, p_action text,
  out has_priv numeric, out executions refcursor, out running numeric) language plpgsql as $$
begin
  has_priv := case when mgmt_user.has_priv(mgmt_user.get_current_em_user(), 'SUPER_USER') > 0
      or exists (select 1 from mgmt_templates where template_name = p_template_name and target_type = p_target_type
                   and owner = mgmt_user.get_current_em_user()) then 1 else 0 end;
  open executions for select rawtohex(d.execution_id) as execution_id from mgmt_update_operations_details d
    join mgmt_update_operations_data od on od.operation_guid = d.operation_guid and od.data_set_type = 4
    join mgmt_templates tm on tm.template_guid = od.source_target_guid
    join mgmt_targets t on t.target_guid = d.destination_target_guid
   where tm.template_name = p_template_name and tm.target_type = p_target_type and d.execution_status in (1, 2, 6)
     and mgmt_user.has_priv(mgmt_user.get_current_em_user(), 'OPERATOR_TARGET', t.target_name, t.target_type) > 0;
  running := (select count(*) from mgmt_update_operations_details d
    join mgmt_update_operations_data od on od.operation_guid = d.operation_guid and od.data_set_type = 4
    join mgmt_templates tm on tm.template_guid = od.source_target_guid
   where tm.template_name = p_template_name and tm.target_type = p_target_type and d.execution_status in (1, 2, 6));
end $$;

-- A corrective action's credentials of its own copied to another's, each on the target given (none: its own).
create or replace function mgmt_ca.copy_creds(p_from bytea, p_to bytea, p_target bytea default null) returns void
  language plpgsql as $$
declare
  c mgmt_job_credentials%rowtype;
  g bytea;
begin
  for c in select * from mgmt_job_credentials where job_id = p_from loop
    g := uuid_send(gen_random_uuid());
    insert into mgmt_credentials2 (credential_guid, credential_set_column, credential_value)
      select g, credential_set_column, credential_value from mgmt_credentials2 where credential_guid = c.credential_guid;
    insert into mgmt_job_credentials (job_id, target_guid, credential_set_name, user_name, credential_guid, pdp_data)
      values (p_to, coalesce(p_target, c.target_guid), c.credential_set_name, c.user_name, g, c.pdp_data);
  end loop;
end $$;
-- A template made from a target takes a copy of each of the target's corrective actions (scope 2, the template's by
-- its name): the action's name, owner, type, description, parameters and credentials of its own; its id as hex.
alter table mgmt_corrective_action add column if not exists template_name varchar(256);
create or replace function mgmt_job_engine.create_templ_ca_from_target_ca(p_template_name text, p_target_type text,
  p_source_ca_id text, out p_ca_id text) language plpgsql as $$
declare
  s mgmt_job%rowtype;
begin
  select * into s from mgmt_job where job_id = hextoraw(p_source_ca_id);
  p_ca_id := mgmt_ca.make_ca(s.job_name, s.job_owner, null, p_target_type, s.job_description, s.job_type,
    array(select row(p.parameter_name, p.parameter_type, p.scalar_value, p.vector_value)::mgmt_job_param_record
            from mgmt_job_parameter p where p.job_id = s.job_id and p.execution_id = hextoraw('0000000000000000')), 2);
  update mgmt_corrective_action set template_name = p_template_name where job_id = hextoraw(p_ca_id);
  perform mgmt_ca.copy_creds(s.job_id, hextoraw(p_ca_id));
end $$;

-- A template's corrective action (scope 2, the template's by its name) by its name; whether an action is one of the
-- target (scope 1: it runs on the target) or template of that GUID; a template's action made on its pages (with the
-- credentials of its own, if given): its id as hex.
create or replace function mgmt_ca.template_ca_id(p_name text, p_template_guid bytea) returns bytea language sql stable as $$
  select j.job_id from mgmt_job j join mgmt_corrective_action c on c.job_id = j.job_id
    join mgmt_templates tm on tm.template_name = c.template_name and tm.target_type = j.target_type
   where tm.template_guid = p_template_guid and c.ca_scope = 2 and j.job_name = upper(p_name) and coalesce(j.job_status, 0) <> 5 $$;
create or replace function mgmt_ca.is_ca_of(p_job bytea, g bytea) returns boolean language sql stable as $$
  select exists (select 1 from mgmt_corrective_action c join mgmt_job j on j.job_id = c.job_id
    where c.job_id = p_job and (c.ca_scope = 1 and exists (select 1 from mgmt_job_target jt where jt.job_id = p_job and jt.target_guid = g
                                                             and jt.execution_id is distinct from hextoraw('0000000000000000'))
      or c.ca_scope = 2 and mgmt_ca.template_ca_id(j.job_name, g) = p_job)) $$;
create or replace function mgmt_ca.create_template_ca(p_name text, p_template_name text, p_target_type text, p_description text,
  p_type text, p_params mgmt_job_param_record[], p_owner text, p_creds mgmt_job_cred_record[], out p_id text) language plpgsql as $$
begin
  p_id := mgmt_ca.make_ca(p_name, p_owner, null, p_target_type, p_description, p_type, p_params, 2);
  update mgmt_corrective_action set template_name = p_template_name where job_id = hextoraw(p_id);
  perform mgmt_job_ui.save_job_creds(hextoraw(p_id), p_creds);
end $$;
-- A template's corrective action edited on its pages (by its name and the template's), as a target's is.
create or replace function mgmt_ca.edit_template_ca(p_name text, p_template_name text, p_target_type text, p_description text,
  p_params mgmt_job_param_record[], p_creds mgmt_job_cred_record[]) returns void language sql as $$
  select mgmt_ca.edit_ca(mgmt_ca.template_ca_id(p_name, tm.template_guid), p_description, p_params),
         mgmt_job_ui.save_job_creds(mgmt_ca.template_ca_id(p_name, tm.template_guid), p_creds)
    from (select (select template_guid from mgmt_templates where template_name = p_template_name and target_type = p_target_type)
                   as template_guid) tm $$;

-- A multi-task job by id (a corrective action's, as its target's or template's settings list it): its name, owner,
-- description, job type, execution timeout, whether a library job and a corrective action, its targets (name, type),
-- schedule, the states of its executions that notify its owner (as its submission or edit kept them) and access.
create or replace function mgmt_job_engine.get_multi_task_job_info(p_job_id text, out p_name text, out p_owner text,
  out p_description text, out p_job_type text, out p_timeout numeric, out p_is_library numeric, out p_is_ca numeric,
  out p_targets refcursor, out p_schedule mgmt_job_schedule_record, out p_notify refcursor, out p_access refcursor)
  language plpgsql as $$
declare
  j mgmt_job%rowtype;
begin
  select * into j from mgmt_job where job_id = hextoraw(p_job_id);
  p_name := j.job_name; p_owner := j.job_owner; p_description := j.job_description; p_job_type := j.job_type;
  p_timeout := coalesce(j.execution_timeout, 0); p_is_library := coalesce(j.is_library, 0);
  p_is_ca := coalesce(j.is_corrective_action, 0);
  open p_targets for select t.target_name, t.target_type from mgmt_job_target jt join mgmt_targets t on t.target_guid = jt.target_guid
   where jt.job_id = j.job_id and jt.execution_id is null order by jt.target_list_index;
  p_schedule := mgmt_job_ui.schedule_record(j.job_id);
  open p_notify for select s.notify_state from mgmt_job_notify_states s where s.job_id = j.job_id order by s.notify_state desc;
  open p_access for select g.grantee, g.priv_name from mgmt_priv_grants g where g.guid = j.job_id;
end $$;
-- A multi-task job's job type (JobTypeReader) by the job's id, or name and owner, or the type's name (IN OUT: the
-- type's name): the type's attributes (its latest version) and its execution plan in the order it was written (each
-- step set and origin before the steps that name them); a step parameter's value as stored (decrypted where it is).
create or replace function mgmt_job_engine.get_multi_task_job_type_info(p_job_id text, p_job_name text, p_job_owner text,
  inout p_job_type text, out type_info refcursor, out exec_plan refcursor) language plpgsql as $$
declare
  ti bytea;
begin
  p_job_type := coalesce((select job_type from mgmt_job where job_id = hextoraw(p_job_id)),
    (select job_type from mgmt_job where job_name = upper(p_job_name) and job_owner = upper(p_job_owner) and coalesce(nested, 0) = 0 limit 1),
    p_job_type);
  ti := (select job_type_id from mgmt_job_type_info where job_type = p_job_type order by major_version desc, minor_version1 desc,
    minor_version2 desc limit 1);
  open type_info for select job_type, rawtohex(job_type_id) as job_type_id, major_version, minor_version1, minor_version2, version,
      agent_bound, editable, restartable, suspendable, default_target_type, single_target
    from mgmt_job_type_info where job_type_id = ti;
  open exec_plan for select step_name, step_type, nested_job_type, nested_job_target_type, incoming_edge_type, origin_step_name,
      origin_step_type, iterate_param, stepset_name, stepset_status, command_name, all_targets,
      flattened_targets
    from mgmt_job_execplan where job_type_id = ti order by ctid;
end $$;
-- The targets of a target's multi-task corrective action whose tasks run on targets of their own (by the action's name
-- and target), on creation and edit alike: kept as the job's (under its null execution, as its parameters are), in
-- place of those kept before.
create or replace function mgmt_job_engine.insert_single_exec_ca_targets(p_job_name text, p_target_name text, p_target_type text,
  p_targets mgmt_job_target_record[], p_create boolean) returns void language plpgsql as $$
declare
  j bytea := mgmt_ca.ca_id(p_job_name, null, p_target_name, p_target_type, 1);
begin
  if j is null then
    raise exception 'ORA-20403: The corrective action % does not exist', upper(p_job_name);
  end if;
  delete from mgmt_job_target where job_id = j and execution_id = hextoraw('0000000000000000');
  insert into mgmt_job_target (job_id, execution_id, target_guid, target_list_index)
    select j, hextoraw('0000000000000000'), t.target_guid, x.ord - 1
      from unnest(coalesce(p_targets, '{}')) with ordinality x(target_name, target_type, ord)
      join mgmt_targets t on t.target_name = x.target_name and t.target_type = x.target_type;
end $$;
create or replace function mgmt_job_engine.decrypt_scalar(p_encrypted int, p_value text) returns text language sql stable as
  $$ select case when p_encrypted = 1 then decrypt(p_value) else p_value end $$;
create or replace function mgmt_job_engine.decrypt_vector(p_encrypted int, p_values text[]) returns text[] language sql stable as
  $$ select case when p_encrypted = 1 then array(select decrypt(x) from unnest(p_values) x) else p_values end $$;

-- Deletes a template (and its thresholds, collections and policies; a service template's tests, beacons and variables):
-- ORA-20775 where there is none, ORA-20221 where the user is neither its owner nor a super administrator.
create schema if not exists mgmt_template;
create or replace function mgmt_template.delete_template(p_target_type text, p_template_name text) returns void
  language plpgsql as $$
declare
  g bytea := (select template_guid from mgmt_templates where template_name = p_template_name and target_type = p_target_type);
begin
  if g is null then
    raise exception 'ORA-20775: Template does not exist: %', p_template_name;
  end if;
  if (select owner from mgmt_templates where template_guid = g) is distinct from mgmt_user.get_current_em_user()
     and mgmt_user.has_priv(mgmt_user.get_current_em_user(), 'SUPER_USER') = 0 then
    raise exception 'ORA-20221: Insufficient privileges to delete the template %', p_template_name;
  end if;
  delete from mgmt_template_metric_thresholds where template_guid = g;
  delete from mgmt_template_metric_collection where template_guid = g;
  delete from mgmt_coll_item_properties where object_guid = g;
  delete from mgmt_bcn_txn_defn where target_guid = g;
  delete from mgmt_gensvc_tmpl_bcns where template_guid = g;
  delete from mgmt_gensvc_tmpl_vars where template_guid = g;
  delete from mgmt_policy_assoc_cfg_params where object_guid = g;
  delete from mgmt_policy_assoc_cfg where object_guid = g;
  delete from mgmt_policy_assoc where object_guid = g;
  delete from mgmt_templates where template_guid = g;
end $$;
-- A template's GUID by its target type and name.
create or replace function mgmt_template.get_template_guid(p_target_type text, p_template_name text) returns bytea
  language sql stable as $$
  select template_guid from mgmt_templates where target_type = p_target_type and template_name = p_template_name $$;
-- The destination targets a template's settings are compared with (the template settings comparison report element): of
-- the targets given (rows of a name and a type), those of the template's type and, with p_members 1, the members of that
-- type of the groups and systems given (mgmt_flat_target_assoc), which the user may operate; those not found; those of
-- another type (none of its members of the template's); those the user may not operate.
do $$ begin
  if to_regtype('mgmt_target_obj') is null then
    create type mgmt_target_obj as (target_name varchar(256), target_type varchar(64));
  end if;
end $$;
create or replace function mgmt_template.get_targets_info(p_target_type text, p_targets text[], p_members text,
  out p_valid mgmt_target_obj[], out p_not_found mgmt_target_obj[], out p_other_type mgmt_target_obj[],
  out p_no_priv mgmt_target_obj[]) language sql stable as $$
  with given as (select p_targets[i][1] as target_name, p_targets[i][2] as target_type
                   from generate_subscripts(coalesce(p_targets, '{}'), 1) i),
       found as (select g.target_name, g.target_type, t.target_guid from given g
                   left join mgmt_targets t on t.target_name = g.target_name and t.target_type = g.target_type),
       dest as (select f.target_name, f.target_type from found f where f.target_type = p_target_type and f.target_guid is not null
                union
                select m.target_name, m.target_type from found f join mgmt_flat_target_assoc a on a.source_target_guid = f.target_guid
                  join mgmt_targets m on m.target_guid = a.assoc_target_guid and m.target_type = p_target_type
                 where p_members = '1' and a.is_membership = 1)
  select (select coalesce(array_agg(row(d.target_name, d.target_type)::mgmt_target_obj order by d.target_name), '{}') from dest d
           where mgmt_user.has_priv(mgmt_user.get_current_em_user(), 'OPERATOR_TARGET', d.target_name, d.target_type) = 1),
         (select coalesce(array_agg(row(f.target_name, f.target_type)::mgmt_target_obj), '{}') from found f where f.target_guid is null),
         (select coalesce(array_agg(row(f.target_name, f.target_type)::mgmt_target_obj), '{}') from found f
           where f.target_guid is not null and f.target_type <> p_target_type
             and not exists (select 1 from mgmt_flat_target_assoc a join mgmt_targets m on m.target_guid = a.assoc_target_guid
                              where p_members = '1' and a.source_target_guid = f.target_guid and a.is_membership = 1
                                and m.target_type = p_target_type)),
         (select coalesce(array_agg(row(d.target_name, d.target_type)::mgmt_target_obj order by d.target_name), '{}') from dest d
           where mgmt_user.has_priv(mgmt_user.get_current_em_user(), 'OPERATOR_TARGET', d.target_name, d.target_type) = 0) $$;

-- A service's monitoring template (MGMT_GENSVC_MONTMPL): its tests are tests of the template (kept as a target's
-- tests are, under the template's GUID), its beacons (id, name, whether a key beacon) and its variables (name,
-- default value). Reading a target's (by its GUID): its tests, the beacons that run them and no variables; 'Y' when
-- the user may operate every one of those beacons.
do $$ begin
  if to_regtype('mgmt_gensvc_tmpl_bcn') is null then
    create type mgmt_gensvc_tmpl_bcn as (beacon_id varchar(64), beacon_name varchar(256), is_availability numeric);
  end if;
  if to_regtype('mgmt_gensvc_tmpl_var') is null then
    create type mgmt_gensvc_tmpl_var as (name varchar(256), value varchar(4000));
  end if;
  if to_regtype('smp_emd_nvpair') is null then
    create type smp_emd_nvpair as (name varchar(256), value varchar(4000));
  end if;
  if to_regtype('mgmt_bcn_assoc') is null then
    create type mgmt_bcn_assoc as (beacon_name varchar(256), beacon_type varchar(64), is_key varchar(1), is_local varchar(1));
  end if;
end $$;
create table if not exists mgmt_gensvc_tmpl_bcns (template_guid bytea, beacon_id varchar(64), beacon_name varchar(256),
  is_availability int);
create table if not exists mgmt_gensvc_tmpl_vars (template_guid bytea, name varchar(256), value varchar(4000));
create schema if not exists mgmt_gensvc_montmpl;
create or replace function mgmt_gensvc_montmpl.read_template(p_id text, out p_tests varchar[],
  out p_beacons mgmt_gensvc_tmpl_bcn[], out p_vars mgmt_gensvc_tmpl_var[], out p_privs varchar) language plpgsql stable as $$
declare
  g bytea := hextoraw(p_id);
begin
  p_tests := coalesce((select array_agg(rawtohex(txn_guid) order by name) from mgmt_bcn_txn_defn where target_guid = g), '{}');
  if exists (select 1 from mgmt_templates where template_guid = g) then
    p_beacons := coalesce((select array_agg((beacon_id, beacon_name, is_availability)::mgmt_gensvc_tmpl_bcn order by beacon_name)
      from mgmt_gensvc_tmpl_bcns where template_guid = g), '{}');
    p_vars := coalesce((select array_agg((name, value)::mgmt_gensvc_tmpl_var order by name) from mgmt_gensvc_tmpl_vars
      where template_guid = g), '{}');
  else
    p_beacons := coalesce((select array_agg((rawtohex(b.beacon_target_guid), t.target_name,
        case when b.participates_avail = 'Y' then 1 else 0 end)::mgmt_gensvc_tmpl_bcn order by t.target_name)
      from mgmt_bcn_target b join mgmt_targets t on t.target_guid = b.beacon_target_guid where b.target_guid = g), '{}');
    p_vars := '{}';
  end if;
  p_privs := case when exists (select 1 from unnest(p_beacons) b join mgmt_targets t on rawtohex(t.target_guid) = b.beacon_id
      where mgmt_user.has_priv(mgmt_user.get_current_em_user(), 'OPERATOR_TARGET', t.target_name, t.target_type) = 0)
    then 'N' else 'Y' end;
end $$;
create or replace function mgmt_gensvc_montmpl.set_template_beacons(p_template_id text, p_beacons mgmt_gensvc_tmpl_bcn[])
  returns void language sql as $$
  delete from mgmt_gensvc_tmpl_bcns where template_guid = hextoraw(p_template_id);
  insert into mgmt_gensvc_tmpl_bcns (template_guid, beacon_id, beacon_name, is_availability)
    select hextoraw(p_template_id), b.beacon_id, b.beacon_name, b.is_availability from unnest(p_beacons) b $$;
-- The template's tests are those listed (the others dropped) and its variables those given.
create or replace function mgmt_gensvc_montmpl.write_template(p_template_id text, p_tests varchar[], p_vars mgmt_gensvc_tmpl_var[])
  returns void language plpgsql as $$
begin
  delete from mgmt_bcn_txn_defn where target_guid = hextoraw(p_template_id) and not rawtohex(txn_guid) = any(coalesce(p_tests, '{}'));
  delete from mgmt_gensvc_tmpl_vars where template_guid = hextoraw(p_template_id);
  insert into mgmt_gensvc_tmpl_vars (template_guid, name, value) select hextoraw(p_template_id), v.name, v.value from unnest(p_vars) v;
end $$;
-- A service's (or a service template's) tests: id, name, type, state (M monitored, else S) and whether a key test;
-- a template's tests' states.
create schema if not exists gensvc;
create or replace function gensvc.get_tests(p_target_name text, p_target_type text, out p_tests refcursor) language plpgsql as $$
begin
  open p_tests for select rawtohex(d.txn_guid) as txn_id, d.name, d.txn_type, d.state, d.is_representative
    from mgmt_bcn_txn_defn d where d.target_guid = coalesce(mgmt_target.get_target_guid(p_target_name, p_target_type),
      mgmt_template.get_template_guid(p_target_type, p_target_name)) order by d.name;
end $$;
create or replace function gensvc.get_mntr_states_for_tmpl(p_template_name text, p_target_type text, out p_tests refcursor)
  language plpgsql as $$
begin
  open p_tests for select rawtohex(d.txn_guid) as txn_id, d.state from mgmt_bcn_txn_defn d
   where d.target_guid = mgmt_template.get_template_guid(p_target_type, p_template_name) order by d.name;
end $$;
-- A template's tests (by name and type) monitored ('Y') or not.
create or replace function gensvc.set_template_tests_mntr_state(p_template_name text, p_target_type text,
  p_tests smp_emd_nvpair[], p_enable text) returns void language plpgsql as $$
begin
  update mgmt_bcn_txn_defn d set state = case when p_enable = 'Y' then 'M' else 'S' end
   where d.target_guid = mgmt_template.get_template_guid(p_target_type, p_template_name)
     and (d.name, d.txn_type) in (select t.name, t.value from unnest(p_tests) t);
end $$;
-- Applying a service template: its beacons run the target's tests (added where they do not yet; a key beacon counts
-- for availability); 21 and the beacon's name where a beacon is no target.
create schema if not exists emd_bcntxn;
create or replace function emd_bcntxn.emd_bcn_assoc_tmpl_apply(p_target_name text, p_target_type text,
  p_beacons mgmt_bcn_assoc[], out p_result int, out p_desc varchar) language plpgsql as $$
declare
  g bytea := mgmt_target.get_target_guid(p_target_name, p_target_type);
  b mgmt_bcn_assoc;
  bg bytea;
begin
  p_result := 0;
  foreach b in array coalesce(p_beacons, '{}') loop
    bg := mgmt_target.get_target_guid(b.beacon_name, b.beacon_type);
    if bg is null then
      p_result := 21;
      p_desc := b.beacon_name;
      return;
    end if;
    update mgmt_bcn_target set participates_avail = b.is_key where target_guid = g and beacon_target_guid = bg;
    if not found then
      insert into mgmt_bcn_target (target_guid, beacon_target_guid, participates_avail, is_local) values (g, bg, b.is_key, b.is_local);
    end if;
  end loop;
end $$;
-- The tests given (name, type) of a service (or template) made key tests ('Y') or not.
create or replace function emd_bcntxn.set_tests_keyness(p_target_name text, p_target_type text, p_tests smp_emd_nvpair[],
  p_set text, p_is_template text, out p_err int, out p_msg varchar) language plpgsql as $$
begin
  update mgmt_bcn_txn_defn d set is_representative = p_set
   where d.target_guid = case when p_is_template = 'Y' then mgmt_template.get_template_guid(p_target_type, p_target_name)
                              else mgmt_target.get_target_guid(p_target_name, p_target_type) end
     and (d.name, d.txn_type) in (select t.name, t.value from unnest(p_tests) t);
  p_err := 0;
end $$;

-- The number of settings updates (template applications, threshold copies) not yet done on any target.
create or replace function emd_mntr.get_pending_changes() returns numeric language sql stable as
  $$ select count(*)::numeric from mgmt_update_operations_details where execution_status in (1, 2, 6) $$;
-- The number of monitoring settings updates not yet applied to a target (scheduled, executing or suspended).
create or replace function emd_mntr.get_pending_changes(p_target_name text, p_target_type text) returns numeric
  language sql stable as $$
  select count(*)::numeric from mgmt_update_operations_details
   where destination_target_guid = mgmt_target.get_target_guid(p_target_name, p_target_type) and execution_status in (1, 2, 6) $$;

-- Metric baselines (snapshots) of a target: named, taken at a time, at most one active; the statistics of each
-- metric column and key over the day up to it and the thresholds they suggest.
create table if not exists mgmt_metric_baselines ();
alter table mgmt_metric_baselines add column if not exists target_guid bytea, add column if not exists baseline_name varchar(64),
  add column if not exists baseline_date timestamp, add column if not exists is_active int default 0;
create table if not exists mgmt_metric_baseline_data ();
alter table mgmt_metric_baseline_data add column if not exists target_guid bytea, add column if not exists baseline_name varchar(64),
  add column if not exists metric_guid bytea, add column if not exists key_value varchar(256) default ' ',
  add column if not exists value_average numeric, add column if not exists value_minimum numeric,
  add column if not exists value_maximum numeric, add column if not exists warning_operator int default 0,
  add column if not exists warning_threshold varchar(256), add column if not exists critical_operator int default 0,
  add column if not exists critical_threshold varchar(256);

-- A target's metric baselines.
create or replace function emd_mntr_baseline.get_target_baselines(p_target_name text, p_target_type text,
  out baselines refcursor) language plpgsql as $$
begin
  open baselines for select b.baseline_name, b.baseline_date, to_char(b.baseline_date, 'YYYY-MM-DD HH24:MI') as baseline_date_string,
      b.is_active, rawtohex(b.target_guid) as target_guid
    from mgmt_metric_baselines b where b.target_guid = mgmt_target.get_target_guid(p_target_name, p_target_type)
   order by b.baseline_date desc;
end $$;

-- The statistics rows of metric columns for a target: each thresholdable column and key with the given average,
-- minimum and maximum and suggested thresholds (from the rows given as the baseline, or taken now).
create or replace function emd_mntr_baseline.baseline_rows_cursor(g bytea, p_baseline_name text, p_end timestamp)
  returns refcursor language plpgsql as $$
declare c refcursor;
begin
  open c for select rawtohex(m.metric_guid) as metric_guid, m.metric_name, m.metric_column, m.metric_label,
      m.metric_label_nlsid, m.column_label, m.column_label_nlsid, m.metric_type, nullif(m.key_column, ' ') as key_column,
      m.num_keys, s.key_value, s.value_average, s.value_minimum, s.value_maximum,
      coalesce(s.warning_operator, 0) as warning_operator, coalesce(s.critical_operator, 0) as critical_operator,
      s.warning_threshold, s.critical_threshold, rawtohex(g) as target_guid, m.target_type, ck.key_part1_value,
      ck.key_part2_value, ck.key_part3_value, ck.key_part4_value, ck.key_part5_value
    from mgmt_target_metrics m join (
      select d.metric_guid, d.key_value, d.value_average, d.value_minimum, d.value_maximum, d.warning_operator,
          d.warning_threshold, d.critical_operator, d.critical_threshold
        from mgmt_metric_baseline_data d where p_baseline_name is not null and d.target_guid = g and d.baseline_name = p_baseline_name
      union all
      select r.metric_guid, r.key_value, round(avg(r.value), 2), min(r.value), max(r.value), th.warning_operator,
          th.warning_threshold, th.critical_operator, th.critical_threshold
        from mgmt_metrics_raw r left join mgmt_metric_thresholds th on th.target_guid = r.target_guid
         and th.metric_guid = r.metric_guid and th.key_value in (r.key_value, ' ')
       where p_baseline_name is null and r.target_guid = g and r.collection_timestamp between p_end - interval '1 day' and p_end
         and r.value is not null
       group by r.metric_guid, r.key_value, th.warning_operator, th.warning_threshold, th.critical_operator, th.critical_threshold) s
      on s.metric_guid = m.metric_guid
    left join mgmt_metrics_composite_keys ck on ck.target_guid = g and emd_mntr.key_text(ck.composite_key) = upper(s.key_value)
   where m.target_guid = g order by m.metric_label, m.column_label, s.key_value;
  return c;
end $$;

-- A baseline of a target: when it was taken (also as text), whether it is active, its statistics.
create or replace function emd_mntr_baseline.get_baseline_data(p_target_name text, p_target_type text, p_baseline_name text,
  out baseline_date timestamp, out baseline_date_string text, out is_active int, out data refcursor) language plpgsql as $$
declare
  g bytea := mgmt_target.get_target_guid(p_target_name, p_target_type);
begin
  select b.baseline_date, to_char(b.baseline_date, 'YYYY-MM-DD HH24:MI'), b.is_active into baseline_date, baseline_date_string, is_active
    from mgmt_metric_baselines b where b.target_guid = g and b.baseline_name = p_baseline_name;
  data := emd_mntr_baseline.baseline_rows_cursor(g, p_baseline_name, baseline_date);
end $$;

-- The statistics a baseline taken at a date would hold (the day up to it).
create or replace function emd_mntr_baseline.get_baseline_data_for_date(p_target_name text, p_target_type text,
  p_date text, p_format text, p_rollup int, out data refcursor) language plpgsql as $$
begin
  data := emd_mntr_baseline.baseline_rows_cursor(mgmt_target.get_target_guid(p_target_name, p_target_type), null,
    coalesce(to_timestamp(nullif(p_date, ''), coalesce(p_format, 'YYYY-MM-DD HH24:MI'))::timestamp, now()::timestamp));
end $$;
create or replace function emd_mntr_baseline.get_baseline_data_for_thr(p_target_name text, p_target_type text,
  p_date text, p_format text, p_rollup int, p_thresholds text[], out data refcursor) language plpgsql as $$
begin
  data := emd_mntr_baseline.baseline_rows_cursor(mgmt_target.get_target_guid(p_target_name, p_target_type), null,
    coalesce(to_timestamp(nullif(p_date, ''), coalesce(p_format, 'YYYY-MM-DD HH24:MI'))::timestamp, now()::timestamp));
end $$;

-- Creates (mode 0) or replaces (1) a target's baseline from the rows given (metric GUID, key, average, minimum,
-- maximum, warning operator and threshold, critical operator and threshold, ...); an active one (1) deactivates the
-- others, -1 keeps the baseline as active as it was (a new one inactive).
create or replace function emd_mntr_baseline.edit_baseline(p_target_name text, p_target_type text, p_baseline_name text,
  p_date text, p_format text, p_active int, p_rows text[], p_mode int) returns void language plpgsql as $$
declare
  g bytea := mgmt_target.get_target_guid(p_target_name, p_target_type);
  a int := coalesce(nullif(p_active, -1), (select is_active from mgmt_metric_baselines where target_guid = g
    and baseline_name = p_baseline_name), 0);
begin
  if a = 1 then
    update mgmt_metric_baselines set is_active = 0 where target_guid = g;
  end if;
  delete from mgmt_metric_baselines where target_guid = g and baseline_name = p_baseline_name;
  delete from mgmt_metric_baseline_data where target_guid = g and baseline_name = p_baseline_name;
  insert into mgmt_metric_baselines (target_guid, baseline_name, baseline_date, is_active)
    values (g, p_baseline_name, coalesce(to_timestamp(nullif(p_date, ''), coalesce(p_format, 'YYYY-MM-DD HH24:MI'))::timestamp,
      now()::timestamp), a);
  insert into mgmt_metric_baseline_data (target_guid, baseline_name, metric_guid, key_value, value_average, value_minimum,
      value_maximum, warning_operator, warning_threshold, critical_operator, critical_threshold)
    select g, p_baseline_name, hextoraw(p_rows[r][1]), coalesce(nullif(p_rows[r][2], ''), ' '), nullif(p_rows[r][3], '')::numeric,
        nullif(p_rows[r][4], '')::numeric, nullif(p_rows[r][5], '')::numeric, nullif(p_rows[r][6], '')::int, nullif(p_rows[r][7], ''),
        nullif(p_rows[r][8], '')::int, nullif(p_rows[r][9], '')
      from generate_subscripts(p_rows, 1) r;
end $$;

-- Deletes a target's baseline.
create or replace function emd_mntr_baseline.delete_baseline(p_target_name text, p_target_type text, p_baseline_name text)
  returns void language sql as $$
  delete from mgmt_metric_baseline_data where target_guid = mgmt_target.get_target_guid(p_target_name, p_target_type)
     and baseline_name = p_baseline_name;
  delete from mgmt_metric_baselines where target_guid = mgmt_target.get_target_guid(p_target_name, p_target_type)
     and baseline_name = p_baseline_name $$;

-- Statistical baselines of databases' performance metrics (metric baselines): a target's data sources (a metric
-- column and key), its baselines (static S or moving window), their intervals, computed statistics and the
-- threshold parameters set from them; the observations they are computed from (a data source's: the target's values
-- of its metric column and key, as the loader keeps them).
create table if not exists mgmt_bsln_datasources ();
alter table mgmt_bsln_datasources add column if not exists datasource_guid bytea, add column if not exists target_guid bytea,
  add column if not exists target_uid bytea, add column if not exists metric_guid bytea, add column if not exists key_value varchar(256),
  add column if not exists source_type varchar(8) default 'EM';
create table if not exists mgmt_bsln_baselines ();
alter table mgmt_bsln_baselines add column if not exists bsln_guid bytea, add column if not exists target_uid bytea,
  add column if not exists name varchar(64), add column if not exists type varchar(1), add column if not exists subinterval_key varchar(8),
  add column if not exists status varchar(16);
create table if not exists mgmt_bsln_intervals ();
alter table mgmt_bsln_intervals add column if not exists bsln_guid bytea, add column if not exists interval_begin timestamp,
  add column if not exists interval_end timestamp, add column if not exists interval_days int;
create table if not exists mgmt_bsln_statistics ();
alter table mgmt_bsln_statistics add column if not exists bsln_guid bytea, add column if not exists datasource_guid bytea,
  add column if not exists compute_date timestamp, add column if not exists subinterval_code varchar(8),
  add column if not exists sample_count int, add column if not exists average numeric, add column if not exists minimum numeric,
  add column if not exists maximum numeric, add column if not exists sdev numeric, add column if not exists pctile_25 numeric,
  add column if not exists pctile_50 numeric, add column if not exists pctile_75 numeric, add column if not exists pctile_90 numeric,
  add column if not exists pctile_95 numeric, add column if not exists est_sample_count int, add column if not exists est_pctile_99 numeric,
  add column if not exists est_pctile_999 numeric, add column if not exists est_pctile_9999 numeric,
  add column if not exists est_fit_quality numeric;
create table if not exists mgmt_bsln_threshold_parms ();
alter table mgmt_bsln_threshold_parms add column if not exists bsln_guid bytea, add column if not exists datasource_guid bytea,
  add column if not exists threshold_method varchar(16), add column if not exists warning_param numeric,
  add column if not exists critical_param numeric, add column if not exists num_occurrences int, add column if not exists fail_action varchar(16);
create table if not exists mgmt_bsln_metrics ();
alter table mgmt_bsln_metrics add column if not exists metric_uid bytea, add column if not exists metric_guid bytea,
  add column if not exists category_name varchar(64);
create or replace view mgmt_bsln_rawdata as select d.datasource_guid, r.collection_timestamp as obs_time, r.value as obs_value
  from mgmt_bsln_datasources d join mgmt_metrics_raw r on r.target_guid = d.target_guid and r.metric_guid = d.metric_guid
   and r.key_value = d.key_value;
-- The metrics that can be baselined: hosts' load and databases' throughput.
insert into mgmt_bsln_metrics (metric_uid, metric_guid, category_name)
  select g, g, k from (select mgmt_metric.generate_metric_guid(t, m, c) g, k from (values ('host', 'Load', 'cpuUtil', 'Load'),
      ('host', 'Load', 'cpuLoad', 'Load'), ('host', 'Load', 'memUsedPct', 'Load'), ('host', 'Load', 'pgScanRate', 'Load'),
      ('host', 'Load', 'totIO', 'Load'), ('host', 'Load', 'longestServ', 'Load'),
      ('oracle_database', 'instance_throughput', 'transactions_ps', 'Throughput')) x(t, m, c, k)) n
   where not exists (select 1 from mgmt_bsln_metrics b where b.metric_guid = n.g);
alter table mgmt_metrics add column if not exists is_transposed int default 0;
-- A target's id in these tables is its GUID; a metric's its GUID; a data source's made of both and its key. Time groups'
-- codes are kept as text, which the vendor's cast of a RAW to text gives as they are.
create schema if not exists utl_raw;
create or replace function utl_raw.cast_to_varchar2(p_raw text) returns text language sql immutable as $$ select p_raw $$;
create schema if not exists mgmt_bsln;
create or replace function mgmt_bsln.target_uid(p_target_guid bytea) returns bytea language sql immutable as $$ select p_target_guid $$;
create or replace function mgmt_bsln.metric_uid(p_metric_guid bytea) returns bytea language sql immutable as $$ select p_metric_guid $$;
create or replace function mgmt_bsln.datasource_guid(p_target_uid bytea, p_metric_uid bytea, p_key_value text default ' ')
  returns bytea language sql immutable as $$
  select decode(md5(encode(p_target_uid, 'hex') || encode(p_metric_uid, 'hex') || coalesce(p_key_value, ' ')), 'hex') $$;
-- A target's metric column and key registered as a data source of its baselines, or no longer (with its statistics and
-- threshold parameters).
create or replace function mgmt_bsln.register_datasource(target_guid_in bytea, metric_guid_in bytea, key_value_in text)
  returns void language sql as $$
  insert into mgmt_bsln_datasources (datasource_guid, target_guid, target_uid, metric_guid, key_value, source_type)
    select g, target_guid_in, mgmt_bsln.target_uid(target_guid_in), metric_guid_in, coalesce(key_value_in, ' '), 'EM'
      from (select mgmt_bsln.datasource_guid(mgmt_bsln.target_uid(target_guid_in), mgmt_bsln.metric_uid(metric_guid_in),
              coalesce(key_value_in, ' ')) g) d
     where not exists (select 1 from mgmt_bsln_datasources s where s.datasource_guid = d.g) $$;
create or replace function mgmt_bsln.deregister_datasource(target_guid_in bytea, metric_guid_in bytea, key_value_in text)
  returns void language plpgsql as $$
declare
  g bytea := mgmt_bsln.datasource_guid(mgmt_bsln.target_uid(target_guid_in), mgmt_bsln.metric_uid(metric_guid_in),
    coalesce(key_value_in, ' '));
begin
  delete from mgmt_bsln_statistics where datasource_guid = g;
  delete from mgmt_bsln_threshold_parms where datasource_guid = g;
  delete from mgmt_bsln_datasources where datasource_guid = g;
end $$;
-- The time group of an observation under a baseline's time grouping (its key: hours HX, HD, HW; day and night NX, ND,
-- NW, the day from 7 a.m. to 7 p.m.; none XX; then by days of the week D or weekdays and weekends W): e.g. 14:WD.
create or replace function mgmt_bsln.subinterval_code(p_key text, p_time timestamp) returns text language sql immutable as $$
  select case substr(p_key, 1, 1) when 'H' then to_char(p_time, 'HH24')
           when 'N' then case when extract(hour from p_time) between 7 and 18 then 'DY' else 'NT' end else 'XX' end
      || ':' || case substr(p_key, 2, 1) when 'D' then lpad(extract(dow from p_time)::text, 2, '0')
           when 'W' then case when extract(dow from p_time) in (0, 6) then 'WE' else 'WD' end else 'XX' end $$;
-- A static baseline of a target over a period of the past, inactive, with the statistics of each of the target's data
-- sources in each time group of the period (its percentiles up to the 99.99th, those from the 99th on its estimates of the
-- tail); a baseline dropped (deactivated first) with its statistics and thresholds.
create or replace function mgmt_bsln.create_baseline_static(target_uid_in bytea, name_in text, subinterval_key_in text,
  interval_begin_in timestamp, interval_end_in timestamp) returns void language plpgsql as $$
declare
  g bytea := uuid_send(gen_random_uuid());
begin
  if exists (select 1 from mgmt_bsln_baselines where target_uid = target_uid_in and name = name_in) then
    raise exception 'ORA-20001: Baseline % already exists', name_in;
  end if;
  insert into mgmt_bsln_baselines (bsln_guid, target_uid, name, type, subinterval_key, status)
    values (g, target_uid_in, name_in, 'S', subinterval_key_in, 'INACTIVE');
  insert into mgmt_bsln_intervals (bsln_guid, interval_begin, interval_end) values (g, interval_begin_in, interval_end_in);
  insert into mgmt_bsln_statistics (bsln_guid, datasource_guid, compute_date, subinterval_code, sample_count, average, minimum,
      maximum, sdev, pctile_25, pctile_50, pctile_75, pctile_90, pctile_95, est_pctile_99, est_pctile_999, est_pctile_9999)
    select g, d.datasource_guid, now(), mgmt_bsln.subinterval_code(subinterval_key_in, r.obs_time), count(*), avg(r.obs_value),
           min(r.obs_value), max(r.obs_value), stddev(r.obs_value), percentile_cont(0.25) within group (order by r.obs_value),
           percentile_cont(0.5) within group (order by r.obs_value), percentile_cont(0.75) within group (order by r.obs_value),
           percentile_cont(0.9) within group (order by r.obs_value), percentile_cont(0.95) within group (order by r.obs_value),
           percentile_cont(0.99) within group (order by r.obs_value), percentile_cont(0.999) within group (order by r.obs_value),
           percentile_cont(0.9999) within group (order by r.obs_value)
      from mgmt_bsln_datasources d join mgmt_bsln_rawdata r on r.datasource_guid = d.datasource_guid
     where d.target_uid = target_uid_in and r.obs_time between interval_begin_in and interval_end_in
     group by d.datasource_guid, mgmt_bsln.subinterval_code(subinterval_key_in, r.obs_time);
end $$;
-- A threshold from a baseline's statistics of a time group: SIGLVL the statistic at the significance level given (0.5 the
-- median, 0.95 the 95th percentile, 0.99, 0.999 and 0.9999 the estimated ones; 0 none), PCTMAX the percentage given of
-- its maximum.
create or replace function mgmt_bsln.threshold_value(p_method text, p_param numeric, s mgmt_bsln_statistics) returns numeric
  language sql immutable as $$
  select case p_method when 'PCTMAX' then s.maximum * p_param / 100
           when 'SIGLVL' then case when round(p_param, 4) >= 0.9999 then s.est_pctile_9999 when round(p_param, 4) >= 0.999 then s.est_pctile_999
             when round(p_param, 4) >= 0.99 then s.est_pctile_99 when round(p_param, 4) >= 0.95 then s.pctile_95
             when round(p_param, 4) >= 0.9 then s.pctile_90 when round(p_param, 4) >= 0.75 then s.pctile_75
             when round(p_param, 4) >= 0.5 then s.pctile_50 when round(p_param, 4) >= 0.25 then s.pctile_25 end end $$;
-- A baseline's thresholds sent to its target's agent, as the thresholds page sends its changes: the target's thresholds of
-- the metrics of the baseline's data sources with threshold parameters (each metric with all its columns and keys, whose
-- conditions the agent holds together; those cleared as none) as the data set (type 1) of an update operation of the
-- current EM user, carried out on the target by the job system (PropagateTargetData); a target without an agent, none.
create or replace function mgmt_bsln.send_thresholds(bsln_guid_in bytea) returns void language plpgsql as $$
declare
  op bytea := uuid_send(gen_random_uuid());
  ds bytea := uuid_send(gen_random_uuid());
  ex bytea := uuid_send(gen_random_uuid());
  t record;
begin
  select g.target_guid, g.target_name, g.target_type, a.target_guid as agent_guid, b.name into t
    from mgmt_bsln_baselines b join mgmt_targets g on mgmt_bsln.target_uid(g.target_guid) = b.target_uid
    join mgmt_targets a on a.target_type = 'oracle_emd' and a.emd_url = g.emd_url
   where b.bsln_guid = bsln_guid_in;
  if not found then
    return;
  end if;
  insert into mgmt_update_operations (operation_guid, job_owner, submission_timestamp, operation_type)
    values (op, mgmt_user.get_current_em_user(), now(), 1);
  insert into mgmt_update_operations_data (operation_guid, data_set_guid, data_set_type, source_target_guid)
    values (op, ds, 1, t.target_guid);
  insert into mgmt_update_thresholds_data (data_set_guid, metric_guid, coll_name, key_value, eval_order, num_occurences, fixit_job,
      warning_threshold, critical_threshold, warning_operator, critical_operator, key_part1_value, key_part2_value,
      key_part3_value, key_part4_value, key_part5_value)
    select ds, th.metric_guid, th.coll_name, th.key_value, th.eval_order, th.num_occurences, th.fixit_job, th.warning_threshold,
        th.critical_threshold, th.warning_operator, th.critical_operator, x.key_part1_value, x.key_part2_value,
        x.key_part3_value, x.key_part4_value, x.key_part5_value
      from mgmt_metric_thresholds th, emd_mntr_baseline.diff_rows(th.key_value, th.metric_guid) x
     where th.target_guid = t.target_guid and x.metric_name in (select m.metric_name from mgmt_bsln_threshold_parms p
         join mgmt_bsln_datasources d on d.datasource_guid = p.datasource_guid join mgmt_metrics m on m.metric_guid = d.metric_guid
        where p.bsln_guid = bsln_guid_in);
  insert into mgmt_update_operations_details (operation_guid, destination_target_guid, agent_guid, execution_status,
      execution_id, copy_type)
    values (op, t.target_guid, t.agent_guid, 1, ex, 0);
  insert into mgmt_job (job_id, job_name, job_owner, job_type, job_description)
    values (op, 'BASELINE_THRESHOLDS_' || rawtohex(op), mgmt_user.get_current_em_user(), 'PropagateTargetData',
      'Thresholds of metric baseline ' || t.name);
  insert into mgmt_job_parameter (job_id, parameter_name, parameter_type, scalar_value) values (op, 'operationGuid', 1, rawtohex(op));
  insert into mgmt_job_parameter (job_id, execution_id, parameter_name, parameter_type, scalar_value)
    values (op, ex, 'targetName', 1, t.target_name), (op, ex, 'targetType', 1, t.target_type);
  insert into mgmt_job_target (job_id, execution_id, target_guid) values (op, ex, t.target_guid);
  insert into mgmt_job_exec_summary (job_id, execution_id, status, scheduled_time) values (op, ex, 1, clock_timestamp());
end $$;
-- The thresholds of a target's metrics set from its active baseline: each data source with threshold parameters gets its
-- warning and critical thresholds from its statistics in the time group of now, and its occurrences; where that group has
-- none, its thresholds are cleared (action without data UNSET) or kept (PRESERVE); they are sent to the target's agent.
create or replace function mgmt_bsln.set_all_thresholds(target_uid_in bytea) returns void language plpgsql as $$
declare
  r record;
begin
  for r in select d.target_guid, d.metric_guid, d.key_value, m.metric_name, p.num_occurrences, p.fail_action, s.bsln_guid as computed,
      mgmt_bsln.threshold_value(p.threshold_method, p.warning_param, s)::float8::text as warning,
      mgmt_bsln.threshold_value(p.threshold_method, p.critical_param, s)::float8::text as critical
    from mgmt_bsln_baselines b join mgmt_bsln_threshold_parms p on p.bsln_guid = b.bsln_guid
    join mgmt_bsln_datasources d on d.datasource_guid = p.datasource_guid
    join mgmt_metrics m on m.metric_guid = d.metric_guid
    left join mgmt_bsln_statistics s on s.bsln_guid = b.bsln_guid and s.datasource_guid = d.datasource_guid
     and s.subinterval_code = mgmt_bsln.subinterval_code(b.subinterval_key, localtimestamp)
   where b.target_uid = target_uid_in and b.status = 'ACTIVE'
  loop
    continue when r.computed is null and r.fail_action = 'PRESERVE';
    update mgmt_metric_thresholds set warning_threshold = r.warning, critical_threshold = r.critical,
        num_occurences = coalesce(r.num_occurrences, num_occurences), last_updated_time = now()
     where target_guid = r.target_guid and metric_guid = r.metric_guid and key_value = r.key_value;
    if not found then
      insert into mgmt_metric_thresholds (target_guid, metric_guid, coll_name, key_value, warning_threshold, critical_threshold,
          num_occurences)
        values (r.target_guid, r.metric_guid, r.metric_name, r.key_value, r.warning, r.critical, coalesce(r.num_occurrences, 1));
    end if;
  end loop;
  perform mgmt_bsln.send_thresholds(bsln_guid) from mgmt_bsln_baselines where target_uid = target_uid_in and status = 'ACTIVE';
end $$;
-- A baseline's threshold parameters for a data source (method SIGLVL: significance levels of its statistics, PCTMAX:
-- percentages of its maximum; none: cleared), the occurrences before an alert and the action without data; on the active
-- baseline they set the target's thresholds.
create or replace function mgmt_bsln.set_threshold_parameters(bsln_guid_in bytea, ds_guid_in bytea, threshold_method_in text,
  warning_param_in float8, critical_param_in float8, num_occurs_in numeric, fail_action_in text) returns void language sql as $$
  delete from mgmt_bsln_threshold_parms where bsln_guid = bsln_guid_in and datasource_guid = ds_guid_in;
  insert into mgmt_bsln_threshold_parms (bsln_guid, datasource_guid, threshold_method, warning_param, critical_param,
      num_occurrences, fail_action)
    select bsln_guid_in, ds_guid_in, threshold_method_in, warning_param_in, critical_param_in, num_occurs_in, fail_action_in
     where threshold_method_in is not null;
  select mgmt_bsln.set_all_thresholds(target_uid) from mgmt_bsln_baselines where bsln_guid = bsln_guid_in and status = 'ACTIVE' $$;
-- A target's baseline made its active one (its other baselines inactive), the target's thresholds set from it.
create or replace function mgmt_bsln.activate_baseline(target_uid_in bytea, name_in text) returns void language plpgsql as $$
begin
  if not exists (select 1 from mgmt_bsln_baselines where target_uid = target_uid_in and name = name_in) then
    raise exception 'ORA-20002: Baseline % does not exist', name_in;
  end if;
  update mgmt_bsln_baselines set status = case when name = name_in then 'ACTIVE' else 'INACTIVE' end
   where target_uid = target_uid_in;
  perform mgmt_bsln.set_all_thresholds(target_uid_in);
end $$;
-- A baseline deactivated: the thresholds the active one set (those of its data sources with threshold parameters) cleared,
-- and sent to the target's agent so.
create or replace function mgmt_bsln.deactivate_baseline(target_uid_in bytea, name_in text) returns void language sql as $$
  update mgmt_metric_thresholds th set warning_threshold = null, critical_threshold = null, last_updated_time = now()
    from mgmt_bsln_baselines b join mgmt_bsln_threshold_parms p on p.bsln_guid = b.bsln_guid
    join mgmt_bsln_datasources d on d.datasource_guid = p.datasource_guid
   where b.target_uid = target_uid_in and b.name = name_in and b.status = 'ACTIVE' and th.target_guid = d.target_guid
     and th.metric_guid = d.metric_guid and th.key_value = d.key_value;
  select mgmt_bsln.send_thresholds(bsln_guid) from mgmt_bsln_baselines where target_uid = target_uid_in and name = name_in
     and status = 'ACTIVE';
  update mgmt_bsln_baselines set status = 'INACTIVE' where target_uid = target_uid_in and name = name_in $$;
create or replace function mgmt_bsln.drop_baseline(target_uid_in bytea, name_in text) returns void language plpgsql as $$
declare
  g bytea := (select bsln_guid from mgmt_bsln_baselines where target_uid = target_uid_in and name = name_in);
begin
  if g is null then
    raise exception 'ORA-20002: Baseline % does not exist', name_in;
  end if;
  delete from mgmt_bsln_statistics where bsln_guid = g;
  delete from mgmt_bsln_threshold_parms where bsln_guid = g;
  delete from mgmt_bsln_intervals where bsln_guid = g;
  delete from mgmt_bsln_baselines where bsln_guid = g;
end $$;

-- Storage of hosts as their agents report it, each collection kept (the history reads them all, the pages of the
-- storage as it is now a host's latest collection: the views *_latest): the file systems of a host (local or NFS) with
-- their size and use in GB, and its other storage by layer (mgmt_storage_report_data): disks and their partitions
-- (OS_DISK), volumes (VOLUMES), ASM disk groups (ASM, by ASM instance) and databases (DATABASES, by database), each
-- with its size and the part of it given out (a disk's or volume's allocated, a database's used) in GB. A resource
-- has a global id, the same on each host that sees it. A host's storage pages compute their summaries from these rows.
create table if not exists mgmt_storage_report_fs ();
alter table mgmt_storage_report_fs add column if not exists target_guid bytea, add column if not exists filesystem varchar(256),
  add column if not exists mount_point varchar(256), add column if not exists fs_type varchar(32),
  add column if not exists resource_type varchar(32) default 'Local', add column if not exists size_gb numeric,
  add column if not exists used_gb numeric, add column if not exists collection_timestamp timestamp default now(),
  add column if not exists global_unique_id varchar(256);
create table if not exists mgmt_storage_report_data (target_guid bytea, storage_layer varchar(32), entity_type varchar(64),
  name varchar(256), global_unique_id varchar(256), os_path varchar(256), device_type varchar(32), vendor varchar(100),
  product varchar(100), disk_group varchar(256), configuration varchar(64), size_gb numeric, used_gb numeric,
  collection_timestamp timestamp default now());
create or replace view mgmt_storage_report_fs_latest as select f.* from mgmt_storage_report_fs f
 where f.collection_timestamp = (select max(l.collection_timestamp) from mgmt_storage_report_fs l where l.target_guid = f.target_guid);
create or replace view mgmt_storage_report_data_latest as select d.* from mgmt_storage_report_data d
 where d.collection_timestamp = (select max(l.collection_timestamp) from mgmt_storage_report_data l where l.target_guid = d.target_guid);
-- A host's storage collection as its agent uploads it (MGMT_STORAGE_REPORT_FS and MGMT_STORAGE_REPORT_DATA rows naming
-- their host: the loader's handlers of those tables, protocol ' ' for every version): each file system, and each
-- resource of the other layers, at the collection's time (GMT), beside the host's earlier collections.
create schema if not exists emd_loader;
drop function if exists emd_loader.add_storage_report_fs(text, text, text, text, text, text, text);
create or replace function emd_loader.add_storage_report_fs(p_collection_timestamp text, p_filesystem text,
  p_global_unique_id text, p_mount_point text, p_size_gb text, p_target_name text, p_target_type text, p_used_gb text)
  returns void language sql as $$
  delete from mgmt_storage_report_fs f using mgmt_targets t
   where f.target_guid = t.target_guid and t.target_name = p_target_name and t.target_type = p_target_type
     and f.collection_timestamp = (p_collection_timestamp::timestamp at time zone 'GMT') and f.mount_point = p_mount_point;
  insert into mgmt_storage_report_fs (target_guid, filesystem, mount_point, size_gb, used_gb, collection_timestamp, global_unique_id)
    select t.target_guid, p_filesystem, p_mount_point, p_size_gb::numeric, p_used_gb::numeric,
        p_collection_timestamp::timestamp at time zone 'GMT', p_global_unique_id
      from mgmt_targets t where t.target_name = p_target_name and t.target_type = p_target_type $$;
insert into mgmt_loader_handlers (table_name, protocol_version, handler_type, handler_info)
  select 'MGMT_STORAGE_REPORT_FS', ' ', 1, 'EMD_LOADER.ADD_STORAGE_REPORT_FS'
   where not exists (select 1 from mgmt_loader_handlers where table_name = 'MGMT_STORAGE_REPORT_FS');
create or replace function emd_loader.add_storage_report_data(p_collection_timestamp text, p_configuration text,
  p_device_type text, p_disk_group text, p_entity_type text, p_global_unique_id text, p_name text, p_os_path text,
  p_product text, p_size_gb text, p_storage_layer text, p_target_name text, p_target_type text, p_used_gb text,
  p_vendor text) returns void language sql as $$
  delete from mgmt_storage_report_data d using mgmt_targets t
   where d.target_guid = t.target_guid and t.target_name = p_target_name and t.target_type = p_target_type
     and d.collection_timestamp = (p_collection_timestamp::timestamp at time zone 'GMT') and d.storage_layer = p_storage_layer
     and d.name = p_name;
  insert into mgmt_storage_report_data (target_guid, storage_layer, entity_type, name, global_unique_id, os_path, device_type,
      vendor, product, disk_group, configuration, size_gb, used_gb, collection_timestamp)
    select t.target_guid, p_storage_layer, p_entity_type, p_name, p_global_unique_id, p_os_path, p_device_type, p_vendor,
        p_product, p_disk_group, p_configuration, p_size_gb::numeric, p_used_gb::numeric,
        p_collection_timestamp::timestamp at time zone 'GMT'
      from mgmt_targets t where t.target_name = p_target_name and t.target_type = p_target_type $$;
insert into mgmt_loader_handlers (table_name, protocol_version, handler_type, handler_info)
  select 'MGMT_STORAGE_REPORT_DATA', ' ', 1, 'EMD_LOADER.ADD_STORAGE_REPORT_DATA'
   where not exists (select 1 from mgmt_loader_handlers where table_name = 'MGMT_STORAGE_REPORT_DATA');

create schema if not exists storage_ui_common_pkg;
create schema if not exists storage_ui_host_pkg;
create schema if not exists storage_ui_group_pkg;
-- The hosts a storage page covers: the host itself, or the member hosts of a group.
create or replace function storage_ui_common_pkg.hosts_of(p_target_name text, p_target_type text) returns setof bytea
  language sql stable as $$
  select t.target_guid from mgmt_targets t where t.target_name = p_target_name and t.target_type = p_target_type and t.target_type = 'host'
  union select m.assoc_target_guid from mgmt_flat_target_assoc m join mgmt_targets g on g.target_guid = m.source_target_guid
   join mgmt_targets h on h.target_guid = m.assoc_target_guid and h.target_type = 'host'
   where g.target_name = p_target_name and g.target_type = p_target_type and m.is_membership = 1 $$;
-- A group's storage refresh job that has not ended (its description names the group, as the group storage page
-- submits it): its name, an execution of it not ended and that execution's status; none: status -1.
create or replace function storage_ui_common_pkg.get_refresh_job_info(p_target_name text, p_target_type text,
  out p_job_name text, out p_execution_id text, out p_status int) language plpgsql stable as $$
begin
  select j.job_name, rawtohex(e.execution_id), e.status into p_job_name, p_execution_id, p_status
    from mgmt_job j join mgmt_job_exec_summary e on e.job_id = j.job_id
   where j.job_type = 'RefreshGroupStorage' and j.job_description = 'Refreshing group storage for group: ' || p_target_name
     and e.status in (1, 2) order by e.scheduled_time desc limit 1;
  p_status := coalesce(p_status, -1);
end $$;
-- The names of a group's member hosts, whose storage its refresh job refreshes.
create or replace function storage_ui_group_pkg.get_host_targets(p_target_name text, p_target_type text, out p_hosts text[])
  language sql stable as $$
  select coalesce(array_agg(t.target_name::text order by t.target_name), '{}') from mgmt_targets t
   where t.target_guid in (select storage_ui_common_pkg.hosts_of(p_target_name, p_target_type)) $$;
-- A refresh job's status as its execution shows it: running (2) while any execution of the job (one per host) runs.
create or replace function storage_ui_group_pkg.get_job_execution_status(p_job_name text, p_execution_id text,
  out p_status int) language sql stable as $$
  select case when exists (select 1 from mgmt_job_exec_summary o where o.job_id = e.job_id and o.status in (1, 2)) then 2
              else e.status end
    from mgmt_job_exec_summary e where e.execution_id = hextoraw(p_execution_id) $$;

-- The summary of the storage of a host or group (GB): time zone; its collection errors and time; allocation (the
-- disks of the hosts' latest collections, not their partitions: allocated and unallocated), what databases and file
-- systems lie on, and use of local file systems (from the file systems of the hosts' latest collections, as on local
-- disks; volumes, ASM and NFS: none counted); host counts, whether history exists, the unit and whether history is
-- defined.
create or replace function storage_ui_common_pkg.get_storage_summary(p_target_name text, p_target_type text,
  out timezone_region text, out collection_info refcursor, out allocation refcursor, out usage refcursor,
  out utilization refcursor, out num_hosts int, out num_hosts_with_snapshot int, out num_with_collection int,
  out num_with_collection_enabled int, out history_exists text, out storage_unit text, out history_defined text)
  language plpgsql as $$
declare
  total numeric; used numeric; n int; allocated numeric; unallocated numeric;
begin
  select t.timezone_region into timezone_region from mgmt_targets t where t.target_name = p_target_name and t.target_type = p_target_type;
  select count(distinct g), count(distinct f.target_guid), coalesce(sum(f.size_gb), 0), coalesce(sum(f.used_gb), 0)
    into n, num_hosts_with_snapshot, total, used
    from storage_ui_common_pkg.hosts_of(p_target_name, p_target_type) g left join mgmt_storage_report_fs_latest f on f.target_guid = g;
  select coalesce(sum(d.used_gb), 0), coalesce(sum(d.size_gb - d.used_gb), 0) into allocated, unallocated
    from mgmt_storage_report_data_latest d where d.target_guid in (select storage_ui_common_pkg.hosts_of(p_target_name, p_target_type))
     and d.storage_layer = 'OS_DISK' and d.entity_type = 'Disk';
  num_hosts := n; num_with_collection := num_hosts_with_snapshot; num_with_collection_enabled := num_hosts_with_snapshot;
  history_exists := storage_ui_common_pkg.get_hist_exists(p_target_name, p_target_type); storage_unit := 'GB';
  history_defined := 'N';
  open collection_info for select (select count(*) from mgmt_current_metric_errors e
      where e.target_guid in (select storage_ui_common_pkg.hosts_of(p_target_name, p_target_type)))::int as collection_error_count,
    0 as mapping_issues_count, (select max(f.collection_timestamp) from mgmt_storage_report_fs f
      where f.target_guid in (select storage_ui_common_pkg.hosts_of(p_target_name, p_target_type))) as collection_timestamp;
  open allocation for select 0::numeric as vol_allocated, 0::numeric as vol_unallocated, 0::numeric as vol_overhead,
    allocated as disks_allocated, unallocated as disks_unallocated, 0::numeric as writeable_nfs_allocated,
    0::numeric as asm_allocated, 0::numeric as asm_unallocated, 0::numeric as asm_overhead;
  open usage for select 0::numeric as db_on_local_disks, 0::numeric as db_on_volumes, 0::numeric as db_on_asm,
    0::numeric as db_on_local_fs, 0::numeric as db_on_writeable_nfs, total as local_fs_on_local_disks,
    0::numeric as local_fs_on_volumes, 0::numeric as db_used, 0::numeric as db_free, used as local_fs_used,
    total - used as local_fs_free, 0::numeric as writeable_nfs_used, 0::numeric as writeable_nfs_free;
  open utilization for select used as total_used, total - used as total_free, unallocated as total_unallocated,
    0::numeric as total_overhead;
end $$;

-- The hosts whose latest collection has a resource of that global id (among its file systems or other layers), and
-- their number.
create or replace function storage_ui_common_pkg.hosts_sharing(p_global_id text) returns setof bytea language sql stable as $$
  select f.target_guid from mgmt_storage_report_fs_latest f where f.global_unique_id = p_global_id
  union select d.target_guid from mgmt_storage_report_data_latest d where d.global_unique_id = p_global_id $$;
create or replace function storage_ui_common_pkg.shared_count(p_global_id text) returns int language sql stable as $$
  select count(*)::int from storage_ui_common_pkg.hosts_sharing(p_global_id) $$;
-- The file systems of a host of a resource type (all: null, 'ALL' or the pattern '%'): file system, resource type,
-- mount point, size, used, number of hosts sharing it, writeable (not kept) and global id; and the resource types
-- present.
create or replace function storage_ui_host_pkg.get_host_fs_storage(p_target_name text, p_target_type text,
  p_resource_type text, out file_systems refcursor, out resource_types refcursor) language plpgsql as $$
declare
  g bytea := mgmt_target.get_target_guid(p_target_name, p_target_type);
begin
  open file_systems for select f.filesystem, f.resource_type, f.mount_point, f.size_gb, f.used_gb,
      storage_ui_common_pkg.shared_count(f.global_unique_id), ''::text, f.global_unique_id
    from mgmt_storage_report_fs_latest f where f.target_guid = g
     and (coalesce(p_resource_type, 'ALL') in ('ALL', '') or f.resource_type like p_resource_type) order by f.mount_point;
  open resource_types for select distinct f.resource_type from mgmt_storage_report_fs_latest f where f.target_guid = g;
end $$;

-- A host's resources of a storage layer in its latest collection, of a type (all: null, 'ALL' or the pattern '%').
create or replace function storage_ui_host_pkg.layer(p_target_name text, p_target_type text, p_layer text,
  p_resource_type text) returns setof mgmt_storage_report_data_latest language sql stable as $$
  select d.* from mgmt_storage_report_data_latest d
   where d.target_guid = mgmt_target.get_target_guid(p_target_name, p_target_type) and d.storage_layer = p_layer
     and (coalesce(p_resource_type, 'ALL') in ('ALL', '') or d.entity_type like p_resource_type) order by d.name $$;
-- The disks and their partitions of a host (of a type, as the file systems): name, type (Disk, Disk Partition), device
-- type, vendor, number of hosts sharing it, size, allocated, unallocated, unit and global id; and the types present.
create or replace function storage_ui_host_pkg.get_host_disks_storage(p_target_name text, p_target_type text,
  p_resource_type text, out disks refcursor, out resource_types refcursor) language plpgsql as $$
begin
  open disks for select d.name, d.entity_type, d.device_type, d.vendor, storage_ui_common_pkg.shared_count(d.global_unique_id),
      d.size_gb, d.used_gb, d.size_gb - d.used_gb, 'GB'::text, d.global_unique_id
    from storage_ui_host_pkg.layer(p_target_name, p_target_type, 'OS_DISK', p_resource_type) d;
  open resource_types for select distinct d.entity_type from storage_ui_host_pkg.layer(p_target_name, p_target_type, 'OS_DISK', null) d;
end $$;
-- The volumes of a host (of a type): the number of their vendor-product pairs and the pairs; each volume's name,
-- type, disk group, OS path (with its vendor and product where there are several pairs), number of hosts sharing it,
-- size, allocated, unallocated, configuration and global id; and the types present.
create or replace function storage_ui_host_pkg.get_host_volumes_storage(p_target_name text, p_target_type text,
  p_resource_type text, out vendor_products int, out vendor_product_list refcursor, out volumes refcursor,
  out resource_types refcursor) language plpgsql as $$
begin
  select count(distinct (v.vendor, v.product)) into vendor_products
    from storage_ui_host_pkg.layer(p_target_name, p_target_type, 'VOLUMES', null) v;
  open vendor_product_list for select distinct v.vendor, v.product
    from storage_ui_host_pkg.layer(p_target_name, p_target_type, 'VOLUMES', null) v;
  if vendor_products <= 1 then
    open volumes for select v.name, v.entity_type, v.disk_group, v.os_path, storage_ui_common_pkg.shared_count(v.global_unique_id),
        v.size_gb, v.used_gb, v.size_gb - v.used_gb, v.configuration, v.global_unique_id
      from storage_ui_host_pkg.layer(p_target_name, p_target_type, 'VOLUMES', p_resource_type) v;
  else
    open volumes for select v.name, v.entity_type, v.disk_group, v.os_path, v.vendor, v.product,
        storage_ui_common_pkg.shared_count(v.global_unique_id), v.size_gb, v.used_gb, v.size_gb - v.used_gb, v.configuration,
        v.global_unique_id
      from storage_ui_host_pkg.layer(p_target_name, p_target_type, 'VOLUMES', p_resource_type) v;
  end if;
  open resource_types for select distinct v.entity_type from storage_ui_host_pkg.layer(p_target_name, p_target_type, 'VOLUMES', null) v;
end $$;
-- The ASM disk groups' storage of a host, by ASM instance: its name, size, allocated, unallocated and overhead (not
-- reported: 0).
create or replace function storage_ui_host_pkg.get_host_asm_storage(p_target_name text, p_target_type text,
  p_resource_type text, out asm refcursor) language plpgsql as $$
begin
  open asm for select a.name, a.size_gb, a.used_gb, a.size_gb - a.used_gb, 0::numeric
    from storage_ui_host_pkg.layer(p_target_name, p_target_type, 'ASM', null) a;
end $$;
-- The databases' storage of a host: the numbers of single instance and cluster databases, and each database's name,
-- size and used (with its type's name between, and its type after, where it has both kinds).
create or replace function storage_ui_host_pkg.get_host_db_storage(p_target_name text, p_target_type text,
  p_resource_type text, out num_databases int, out num_asm int, out databases refcursor) language plpgsql as $$
begin
  select count(*) filter (where d.entity_type <> 'rac_database'), count(*) filter (where d.entity_type = 'rac_database')
    into num_databases, num_asm from storage_ui_host_pkg.layer(p_target_name, p_target_type, 'DATABASES', null) d;
  if num_databases > 0 and num_asm > 0 then
    open databases for select d.name, y.type_display_name, d.size_gb, d.used_gb, d.entity_type
      from storage_ui_host_pkg.layer(p_target_name, p_target_type, 'DATABASES', null) d
      left join mgmt_target_types y on y.target_type = d.entity_type;
  else
    open databases for select d.name, d.size_gb, d.used_gb from storage_ui_host_pkg.layer(p_target_name, p_target_type, 'DATABASES', null) d;
  end if;
end $$;
-- The targets a storage refresh of a host collects through their agents: host, target, type and agent URL of each
-- target on the host (the refresh runs the collections of the types that hold storage).
create or replace function storage_ui_host_pkg.get_info_for_storage_refresh(p_target_name text, p_target_type text,
  out info refcursor) language plpgsql as $$
begin
  open info for select t.host_name, t.target_name, t.target_type, t.emd_url from mgmt_targets t
   where t.host_name = (select h.host_name from mgmt_targets h where h.target_name = p_target_name and h.target_type = p_target_type)
   order by t.target_type <> 'host', t.target_name;
end $$;
-- The hosts sharing a storage resource (by its global id), as its shared count counts them, with the host's time zone
-- and the time of its latest collection.
create or replace function storage_ui_host_pkg.get_hosts_sharing_resource(p_target_name text, p_target_type text,
  p_global_id text, out timezone_region text, out collected timestamp, out hosts refcursor) language plpgsql as $$
begin
  select t.timezone_region into timezone_region from mgmt_targets t where t.target_name = p_target_name and t.target_type = p_target_type;
  select max(f.collection_timestamp) into collected from mgmt_storage_report_fs f
   where f.target_guid = mgmt_target.get_target_guid(p_target_name, p_target_type);
  open hosts for select t.target_name from mgmt_targets t
   where t.target_guid in (select storage_ui_common_pkg.hosts_sharing(p_global_id)) order by t.target_name;
end $$;
-- The storage vendors of a host's or group's disks (their latest collections): vendor, layer (OS_DISK) and GB.
create or replace function storage_ui_common_pkg.get_storage_vendor_distrib(p_target_name text, p_target_type text,
  out vendors refcursor) language plpgsql as $$
begin
  open vendors for select d.vendor, d.storage_layer, sum(d.size_gb) from mgmt_storage_report_data_latest d
   where d.target_guid in (select storage_ui_common_pkg.hosts_of(p_target_name, p_target_type))
     and d.storage_layer = 'OS_DISK' and d.entity_type = 'Disk' group by d.vendor, d.storage_layer order by d.vendor;
end $$;
-- Whether storage history is kept for a host or group: as its history page last set it (not set: N).
create table if not exists mgmt_storage_hist_settings (target_guid bytea primary key, enabled varchar(1));
create or replace function storage_ui_group_pkg.set_group_history_flag(p_target_name text, p_target_type text,
  p_enabled text) returns void language sql as $$
  insert into mgmt_storage_hist_settings values (mgmt_target.get_target_guid(p_target_name, p_target_type), p_enabled)
    on conflict (target_guid) do update set enabled = excluded.enabled $$;
-- A group's storage history enabled from its storage page (GroupStorageEnableHistAndRunCollModelBean): kept from now
-- on, and each member host's storage collected at once, by a refresh job of the group as its refresh submits one (one
-- execution per host, its description naming the group).
create or replace function storage_ui_group_pkg.enable_hist_and_run_coll(p_target_name text, p_target_type text) returns void
  language plpgsql as $$
declare
  s mgmt_job_schedule_record;
begin
  perform storage_ui_group_pkg.set_group_history_flag(p_target_name, p_target_type, 'Y');
  perform mgmt_jobs.submit_job('Group ' || p_target_name || ' Refresh ' || clock_timestamp(), 'Refreshing group storage for group: '
      || p_target_name, 'RefreshGroupStorage', array(select (h, 'host')::mgmt_job_target_record
                                                       from unnest((storage_ui_group_pkg.get_host_targets(p_target_name, p_target_type))) h),
    array[('targetType', 1, 'host', null)]::mgmt_job_param_record[], s, null, 0, null, 'host', null);
end $$;
create or replace function storage_ui_common_pkg.get_storage_hist_enabled(p_target_name text, p_target_type text)
  returns text language sql stable as $$
  select coalesce((select s.enabled from mgmt_storage_hist_settings s
                    where s.target_guid = mgmt_target.get_target_guid(p_target_name, p_target_type)), 'N')::text $$;
-- Whether storage history exists for a host or group: file systems reported for its hosts.
create or replace function storage_ui_common_pkg.get_hist_exists(p_target_name text, p_target_type text)
  returns text language sql stable as $$
  select case when exists (select 1 from mgmt_storage_report_fs f
    where f.target_guid in (select storage_ui_common_pkg.hosts_of(p_target_name, p_target_type))) then 'Y' else 'N' end $$;
-- Whether storage history is kept and exists for a host or group, and its refresh job not ended (none: status -1).
create or replace function storage_ui_common_pkg.get_hist_enabled_exists_flag(p_target_name text, p_target_type text,
  out enabled text, out data_exists text, out job_name text, out execution_id text, out job_status int) language sql as
  $$ select storage_ui_common_pkg.get_storage_hist_enabled(p_target_name, p_target_type),
       storage_ui_common_pkg.get_hist_exists(p_target_name, p_target_type), j.*
       from storage_ui_common_pkg.get_refresh_job_info(p_target_name, p_target_type) j $$;
-- A group's storage allocation by member host (GB), of the hosts with storage reported: the unit, whether ASM,
-- volumes, local disks and writeable NFS hold any (local disks alone count here), and per host its name, allocated,
-- unallocated and overhead, then local disks' allocated and unallocated if they hold any (the disks of its latest
-- collection, not their partitions, as its storage summary counts them).
create or replace function storage_ui_group_pkg.get_alloc_summary_by_host(p_target_name text, p_target_type text,
  out storage_unit text, out asm_exists text, out volume_exists text, out local_disk_exists text,
  out writeable_nfs_exists text, out hosts refcursor) language plpgsql as $$
begin
  storage_unit := 'GB'; asm_exists := 'N'; volume_exists := 'N'; writeable_nfs_exists := 'N';
  local_disk_exists := storage_ui_common_pkg.get_hist_exists(p_target_name, p_target_type);
  open hosts for select t.target_name, sum(f.used_gb) as allocated, sum(f.size_gb - f.used_gb) as unallocated,
      0::numeric as overhead, sum(f.used_gb) as local_disks_allocated, sum(f.size_gb - f.used_gb) as local_disks_unallocated
    from mgmt_targets t join mgmt_storage_report_data_latest f on f.target_guid = t.target_guid and f.storage_layer = 'OS_DISK'
     and f.entity_type = 'Disk'
   where t.target_guid in (select storage_ui_common_pkg.hosts_of(p_target_name, p_target_type))
   group by t.target_name order by t.target_name;
end $$;
-- A group's storage use by member host (GB), of the hosts with storage reported: the unit, whether databases, local
-- file systems and writeable NFS use any (the file systems of their latest collections, as local, alone count here),
-- and per host its name, allocated and used, then its local file systems' size and used if any.
create or replace function storage_ui_group_pkg.get_usage_summary_by_host(p_target_name text, p_target_type text,
  out storage_unit text, out db_exists text, out local_fs_exists text, out writeable_nfs_exists text,
  out hosts refcursor) language plpgsql as $$
begin
  storage_unit := 'GB'; db_exists := 'N'; writeable_nfs_exists := 'N';
  local_fs_exists := storage_ui_common_pkg.get_hist_exists(p_target_name, p_target_type);
  open hosts for select t.target_name, sum(f.size_gb) as allocated, sum(f.used_gb) as used,
      sum(f.size_gb) as local_fs_allocated, sum(f.used_gb) as local_fs_used
    from mgmt_targets t join mgmt_storage_report_fs_latest f on f.target_guid = t.target_guid
   where t.target_guid in (select storage_ui_common_pkg.hosts_of(p_target_name, p_target_type))
   group by t.target_name order by t.target_name;
end $$;
-- The storage collection errors of a host or group: time zone, when collected, the metric errors of its hosts'
-- storage collections, mapping issues, hosts without data, without the collection, with it disabled. Mapping issues
-- none: a host's storage upload here is its file systems and its layers' resources alone (the loader's handlers of
-- MGMT_STORAGE_REPORT_FS and _DATA), no table keeps an issue. Hosts without the collection or with it disabled none: no
-- host metric or collection row holds the storage collection (host_storage), only the data it uploads shows it, so
-- (as get_storage_summary counts) a host with data has it enabled and one without is among the hosts without data.
create or replace function storage_ui_common_pkg.get_storage_errors(p_target_name text, p_target_type text,
  out timezone_region text, out collected timestamp, out errors refcursor, out mapping_issues refcursor,
  out hosts_without_data refcursor, out hosts_without_collection refcursor, out hosts_collection_disabled refcursor)
  language plpgsql as $$
begin
  select t.timezone_region into timezone_region from mgmt_targets t where t.target_name = p_target_name and t.target_type = p_target_type;
  select max(f.collection_timestamp) into collected from mgmt_storage_report_fs f
   where f.target_guid in (select storage_ui_common_pkg.hosts_of(p_target_name, p_target_type));
  open errors for select t.target_name, t.target_type, m.metric_name, e.collection_timestamp, e.metric_error_message
    from mgmt_current_metric_errors e join mgmt_targets t on t.target_guid = e.target_guid
    join mgmt_metrics m on m.metric_guid = e.metric_guid
   where e.target_guid in (select storage_ui_common_pkg.hosts_of(p_target_name, p_target_type));
  open mapping_issues for select ''::text, ''::text, ''::text, ''::text, ''::text, ''::text, null::timestamp where false;
  open hosts_without_data for select t.target_name from mgmt_targets t
   where t.target_guid in (select storage_ui_common_pkg.hosts_of(p_target_name, p_target_type))
     and not exists (select 1 from mgmt_storage_report_fs f where f.target_guid = t.target_guid);
  open hosts_without_collection for select ''::text where false;
  open hosts_collection_disabled for select ''::text where false;
end $$;

-- Filers (storage appliances, type netapp_filer): their facts are their properties (Version, Vendor, Model,
-- FilerType, SystemID, CIFS, IPAddress, ClusterPartner, HostName) and their volumes' sizes (metric Volumes:
-- sizeTotal, sizeUsed in GB per volume).
create schema if not exists emd_mntr_filer;
create or replace function emd_mntr_filer.prop(g bytea, p_name text) returns text language sql stable as
  $$ select property_value from mgmt_target_properties where target_guid = g and property_name = p_name $$;
create or replace function emd_mntr_filer.volume_total(g bytea, p_column text) returns numeric language sql stable as
  $$ select coalesce(sum(c.value), 0) from mgmt_current_metrics c join mgmt_metrics m on m.metric_guid = c.metric_guid
      where c.target_guid = g and m.metric_name = 'Volumes' and m.metric_column = p_column $$;
-- A filer's capacity figure (its FilerCapacity metric's current value of the column; none: null).
create or replace function emd_mntr_filer.capacity(g bytea, p_column text) returns numeric language sql stable as
  $$ select c.value from mgmt_current_metrics c join mgmt_metrics m on m.metric_guid = c.metric_guid
      where c.target_guid = g and m.metric_name = 'FilerCapacity' and m.metric_column = p_column $$;

-- A filer's home page facts: its type's name, status, availability over the last day (%), since when its status
-- holds, its IP addresses, version, vendor, model, type, system id, CIFS on (1), volume capacity used and total,
-- qtree capacity used and limit (its capacity's; none: -1, not available), whether capacity is collected, its cluster partner and whether it has one, its
-- agent (the name of the agent target at its URL), its host, aggregate and flexible volume capacity (total, allocated) and its version's family.
create or replace function emd_mntr_filer.getfilersitemapinfo(p_target_name text, p_target_type text,
  out type_display_name text, out current_status numeric, out avail_pct numeric, out up_since timestamp,
  out ip_addresses refcursor, out version text, out vendor numeric, out model text, out filer_type text,
  out system_id text, out cifs_status numeric, out volume_used numeric, out volume_total numeric,
  out qtree_used numeric, out qtree_limit numeric, out capacity_enabled numeric, out cluster_partner text,
  out cluster_partner_flag numeric, out agent_name text, out filer_host_name text, out aggregate_total numeric,
  out aggregate_allocated numeric, out flexible_total numeric, out flexible_allocated numeric, out version_bucket text)
  language plpgsql as $$
declare
  t mgmt_targets%rowtype;
begin
  select * into t from mgmt_targets where target_name = p_target_name and target_type = p_target_type;
  if not found then
    raise exception 'Target does not exist: %', p_target_name;
  end if;
  select y.type_display_name into type_display_name from mgmt_target_types y where y.target_type = t.target_type;
  current_status := t.current_status;
  avail_pct := case when t.current_status = 1 then 100 else 0 end;
  select min(r.collection_timestamp) into up_since from mgmt_metrics_raw r join mgmt_metrics m on m.metric_guid = r.metric_guid
   where r.target_guid = t.target_guid and m.metric_name = 'Response' and m.metric_column = 'Status';
  open ip_addresses for select property_value from mgmt_target_properties where target_guid = t.target_guid and property_name = 'IPAddress';
  version := emd_mntr_filer.prop(t.target_guid, 'Version');
  vendor := coalesce(emd_mntr_filer.prop(t.target_guid, 'Vendor'), '1')::numeric;
  model := emd_mntr_filer.prop(t.target_guid, 'Model');
  filer_type := emd_mntr_filer.prop(t.target_guid, 'FilerType');
  system_id := emd_mntr_filer.prop(t.target_guid, 'SystemID');
  cifs_status := coalesce(emd_mntr_filer.prop(t.target_guid, 'CIFS'), '0')::numeric;
  volume_used := emd_mntr_filer.volume_total(t.target_guid, 'sizeUsed');
  volume_total := emd_mntr_filer.volume_total(t.target_guid, 'sizeTotal');
  qtree_used := coalesce(emd_mntr_filer.capacity(t.target_guid, 'QtreeCapacityUsedGb'), -1);
  qtree_limit := coalesce(emd_mntr_filer.capacity(t.target_guid, 'QtreeCapacityLimitGb'), -1);
  capacity_enabled := case when volume_total > 0 then 1 else 0 end;
  cluster_partner := emd_mntr_filer.prop(t.target_guid, 'ClusterPartner');
  cluster_partner_flag := case when cluster_partner is null then 0 else 1 end;
  select a.target_name into agent_name from mgmt_targets a where a.target_type = 'oracle_emd' and a.emd_url = t.emd_url;
  filer_host_name := coalesce(emd_mntr_filer.prop(t.target_guid, 'HostName'), t.host_name);
  aggregate_total := 0; aggregate_allocated := 0; flexible_total := 0; flexible_allocated := 0;
  version_bucket := split_part(coalesce(version, ''), ' ', 3);
end $$;

-- A filer's performance summary: its type's name, last load, agent URL, its thresholds and open alerts.
create or replace function emd_mntr_filer.getfilersummaryinfo(p_target_name text, p_target_type text,
  out type_display_name text, out last_load_time timestamp, out emd_url text, out thresholds refcursor,
  out severities refcursor) language plpgsql as $$
declare
  h record;
begin
  h := emd_mntr_host.gethostsummaryinfo(p_target_name, p_target_type);
  type_display_name := h.type_display_name; last_load_time := h.last_load_time; emd_url := h.emd_url;
  thresholds := h.thresholds; severities := h.severities;
end $$;

-- A filer's open alerts: column, key, severity, since when, message, last checked, metric and column.
create or replace function emd_mntr_filer.getfileralertsinfo(p_target_name text, p_target_type text, out alerts refcursor)
  language plpgsql as $$
begin
  open alerts for select m.column_label, s.key_value, s.severity_code, s.collection_timestamp, s.message,
      (select max(c.collection_timestamp) from mgmt_current_metrics c where c.target_guid = s.target_guid and c.metric_guid = s.metric_guid),
      m.metric_name, m.metric_column
    from mgmt_current_severity s join mgmt_metrics m on m.metric_guid = s.metric_guid
   where s.target_guid = mgmt_target.get_target_guid(p_target_name, p_target_type) order by s.collection_timestamp desc;
end $$;

-- The volume and qtree capacity of a group's filers (total, used, limit, used).
create or replace function emd_mntr_filer.getfilergroupcapacity(p_target_name text, p_target_type text, p_member_type text,
  out volume_total double precision, out volume_used double precision, out qtree_limit double precision,
  out qtree_used double precision) language sql as $$
  select coalesce(sum(emd_mntr_filer.volume_total(t.target_guid, 'sizeTotal')), 0)::float8,
      coalesce(sum(emd_mntr_filer.volume_total(t.target_guid, 'sizeUsed')), 0)::float8, 0::float8, 0::float8
    from mgmt_targets t where t.target_type = p_member_type
     and t.target_guid in (select m.assoc_target_guid from mgmt_flat_target_assoc m join mgmt_targets g on g.target_guid = m.source_target_guid
                            where g.target_name = p_target_name and g.target_type = p_target_type) $$;

-- The object types the monitoring settings are saved as (the driver stand-in sends a collection of them as an array
-- of their composite type, an empty one as text[]): a parameter's thresholds, a key column's condition, a key's
-- settings, a metric column's, a policy's and a collection's settings.
do $$ begin
  if to_regtype('mgmt_policy_param_val') is null then
    create type mgmt_policy_param_val as (param_name text, crit_threshold text, warn_threshold text, info_threshold text);
  end if;
  if to_regtype('mgmt_policy_key_col_cond') is null then
    create type mgmt_policy_key_col_cond as (key_value text, key_operator int, key_column text);
  end if;
  if to_regtype('mgmt_policy_key_val') is null then
    create type mgmt_policy_key_val as (key_conds mgmt_policy_key_col_cond[], is_exception int, prevent_override int,
      crit_action_job text, warn_action_job text, info_action_job text, fixit_job text, simultaneous_actions int,
      importance int, num_occurrences int, is_push int, condition_operator int, message text, message_nlsid text,
      clear_message text, clear_message_nlsid text, params mgmt_policy_param_val[]);
  end if;
  if to_regtype('mgmt_mntr_metric') is null then
    create type mgmt_mntr_metric as (metric_name text, metric_column text, coll_name text, is_enabled int,
      key_vals mgmt_policy_key_val[], to_delete int);
  end if;
  if to_regtype('mgmt_mntr_policy') is null then
    create type mgmt_mntr_policy as (policy_name text, coll_name text, is_enabled int, key_vals mgmt_policy_key_val[]);
  end if;
  if to_regtype('mgmt_mntr_collection') is null then
    create type mgmt_mntr_collection as (coll_name text, is_enabled int, is_transposed int, store_metric int,
      upload_frequency int, schedule_ex text, schedule text, metrics text);
  end if;
  -- an empty collection (text[]) is taken where a collection of these objects is
  -- a collection's schedule (MGMT_COLL_SCHEDULE_OBJ) and its metrics (MGMT_COLL_METRIC_ARRAY), as they come in the
  -- text of a mgmt_mntr_collection's schedule and metrics
  if to_regtype('mgmt_coll_schedule_obj') is null then
    create type mgmt_coll_schedule_obj as (frequency_code int, start_time timestamp, end_time timestamp,
      execution_hours int, execution_minutes int, interval int, months int[], days int[]);
  end if;
  if to_regtype('mgmt_coll_metric') is null then
    create type mgmt_coll_metric as (metric_name text, properties text, credentials text);
  end if;
  -- a collection's property (MGMT_COLL_PROP), as a mgmt_coll_metric's properties hold them
  if to_regtype('mgmt_coll_prop') is null then
    create type mgmt_coll_prop as (property_name text, property_value text);
  end if;
  if not exists (select 1 from pg_cast where castsource = 'text'::regtype and casttarget = 'mgmt_mntr_metric'::regtype) then
    create cast (text as mgmt_mntr_metric) with inout as implicit;
    create cast (text as mgmt_mntr_policy) with inout as implicit;
    create cast (text as mgmt_mntr_collection) with inout as implicit;
  end if;
end $$;

-- The key of several columns a settings page gives (its columns' conditions, in their order) as the console computes
-- it (MetricUtil.getCompositeKeyGuid): the MD5 of its values joined by ';', blank ones empty and those at its end left
-- out; none for a key of one column or of blank values only.
create or replace function emd_mntr.composite_key(p_conds mgmt_policy_key_col_cond[]) returns text language sql immutable as $$
  select case when cardinality(p_conds) > 1 and exists (select 1 from unnest(p_conds) c where trim(c.key_value) <> '')
    then upper(md5(regexp_replace(array_to_string(array(select case when trim(c.key_value) <> '' then c.key_value else '' end
           from unnest(p_conds) with ordinality c(key_value, key_operator, key_column, o) order by c.o), ';'), ';+$', ''))) end $$;

-- The thresholds of metric columns a settings page saves (p_metrics: mgmt_mntr_metric rows), as rows of a target's
-- or a template's thresholds: the column's thresholds become those of its keys set (a key of several columns under
-- its GUID; a key whose parameter has neither threshold is dropped; a column marked deleted loses all), once for a
-- column of several metadata versions.
create or replace function emd_mntr.threshold_rows(p_target_type text, p_metrics mgmt_mntr_metric[])
  returns table (metric_guid bytea, coll_name text, key_value text, eval_order int, warning_operator int,
    warning_threshold text, critical_operator int, critical_threshold text, num_occurences int, fixit_job text,
    to_delete int) language sql stable as $$
  select distinct m.metric_guid, x.coll_name,
      coalesce(emd_mntr.composite_key(kv.key_conds), nullif(((kv.key_conds)[1]).key_value, ''), ' '), (coalesce(o.n, 1) - 1)::int,
      coalesce(kv.condition_operator, 0), nullif(p.warn_threshold, ''), coalesce(kv.condition_operator, 0),
      nullif(p.crit_threshold, ''), coalesce(kv.num_occurrences, 1), kv.fixit_job, coalesce(x.to_delete, 0)
    from unnest(p_metrics) x
    join mgmt_metrics m on m.target_type = p_target_type and m.metric_name = x.metric_name and m.metric_column = x.metric_column
    left join lateral generate_subscripts(x.key_vals, 1) o(n) on true
    left join lateral (select (x.key_vals[o.n]).*) kv on true
    left join lateral (select * from unnest(kv.params) q where q.param_name = ' ' or q.param_name is null limit 1) p on true $$;

-- The settings of the policies given of a target (its name given) or a template (none), in place of those it had: each
-- one's settings per key (in their order; an exclusion is_exception 1), the corrective actions they name (by name: the
-- target's, else the template's), and its parameters' thresholds.
create or replace function emd_mntr.save_policy_settings(g bytea, p_target_name text, p_target_type text,
  p_policies mgmt_mntr_policy[]) returns void language plpgsql as $$
begin
  delete from mgmt_policy_assoc_cfg_params c using unnest(p_policies) x
    join mgmt_policies p on p.policy_name = x.policy_name and p.target_type = p_target_type
   where c.object_guid = g and c.policy_guid = p.policy_guid;
  delete from mgmt_policy_assoc_cfg c using unnest(p_policies) x
    join mgmt_policies p on p.policy_name = x.policy_name and p.target_type = p_target_type
   where c.object_guid = g and c.policy_guid = p.policy_guid;
  insert into mgmt_policy_assoc_cfg (object_guid, policy_guid, coll_name, key_value, key_operator, eval_order, is_exception,
      importance, prevent_override, simultaneous_actions, crit_action_job_id, warn_action_job_id, info_action_job_id)
    select g, p.policy_guid, x.coll_name, coalesce(nullif(((kv.key_conds)[1]).key_value, ''), ' '),
        coalesce(((kv.key_conds)[1]).key_operator, 0), (o.n - 1)::int, coalesce(kv.is_exception, 0), kv.importance,
        coalesce(kv.prevent_override, 0), coalesce(kv.simultaneous_actions, 0),
        case when p_target_name is null then mgmt_ca.template_ca_id(kv.crit_action_job, g)
             else mgmt_ca.ca_id(kv.crit_action_job, null, p_target_name, p_target_type, 1) end,
        case when p_target_name is null then mgmt_ca.template_ca_id(kv.warn_action_job, g)
             else mgmt_ca.ca_id(kv.warn_action_job, null, p_target_name, p_target_type, 1) end,
        case when p_target_name is null then mgmt_ca.template_ca_id(kv.info_action_job, g)
             else mgmt_ca.ca_id(kv.info_action_job, null, p_target_name, p_target_type, 1) end
      from unnest(p_policies) x join mgmt_policies p on p.policy_name = x.policy_name and p.target_type = p_target_type
      cross join lateral generate_subscripts(x.key_vals, 1) o(n) cross join lateral (select (x.key_vals[o.n]).*) kv;
  insert into mgmt_policy_assoc_cfg_params (object_guid, policy_guid, coll_name, key_value, key_operator, param_name,
      crit_threshold, warn_threshold, info_threshold)
    select g, p.policy_guid, x.coll_name, coalesce(nullif(((kv.key_conds)[1]).key_value, ''), ' '),
        coalesce(((kv.key_conds)[1]).key_operator, 0), q.param_name, q.crit_threshold, q.warn_threshold, q.info_threshold
      from unnest(p_policies) x join mgmt_policies p on p.policy_name = x.policy_name and p.target_type = p_target_type
      cross join lateral unnest(x.key_vals) kv cross join lateral unnest(kv.params) q
     where q.param_name in (select pp.param_name from mgmt_policy_parameters pp where pp.policy_guid = p.policy_guid);
end $$;

-- Saves a target's monitoring settings (Metric and Policy Settings): its thresholds from the metric settings
-- given (a metric column's all-keys row that had thresholds, or is given beside its keys, kept without them: its
-- operator, and the row the settings pages keep when its last key is removed),
-- its policies' settings and the collections given (their schedules, as the agent gets them). Returns the target's agent
-- URL (the settings go on to it).
create or replace function emd_mntr.save_target_settings(p_target_name text, p_target_type text,
  p_metrics mgmt_mntr_metric[], p_policies mgmt_mntr_policy[], p_collections mgmt_mntr_collection[], out emd_url text) language plpgsql as $$
declare
  g bytea := mgmt_target.get_target_guid(p_target_name, p_target_type);
begin
  if g is null then
    raise exception 'Target does not exist: %', p_target_name;
  end if;
  create temporary table if not exists tmp_thr_rows on commit drop as
    select * from emd_mntr.threshold_rows(p_target_type, p_metrics) where false;
  delete from tmp_thr_rows;
  insert into tmp_thr_rows select * from emd_mntr.threshold_rows(p_target_type, p_metrics);
  with old as (delete from mgmt_metric_thresholds th where th.target_guid = g
                  and th.metric_guid in (select r.metric_guid from tmp_thr_rows r) returning th.metric_guid)
  insert into mgmt_metric_thresholds (target_guid, metric_guid, coll_name, key_value, eval_order, warning_operator,
      warning_threshold, critical_operator, critical_threshold, num_occurences, fixit_job, last_updated_time)
    select g, r.metric_guid, r.coll_name, r.key_value, r.eval_order, r.warning_operator, r.warning_threshold,
        r.critical_operator, r.critical_threshold, r.num_occurences, r.fixit_job, now()
      from tmp_thr_rows r where r.to_delete = 0 and (r.warning_threshold is not null or r.critical_threshold is not null
        or r.key_value = ' ' and r.metric_guid in (select metric_guid from old union select k.metric_guid from tmp_thr_rows k
                                                    where k.key_value <> ' '));
  -- the values of each key of several columns, under its GUID, as the settings pages read them back
  insert into mgmt_metrics_composite_keys (target_guid, composite_key, key_part1_value, key_part2_value, key_part3_value,
      key_part4_value, key_part5_value)
    select distinct g, hextoraw(emd_mntr.composite_key(kv.key_conds)), ((kv.key_conds)[1]).key_value, ((kv.key_conds)[2]).key_value,
        ((kv.key_conds)[3]).key_value, ((kv.key_conds)[4]).key_value, ((kv.key_conds)[5]).key_value
      from unnest(p_metrics) x cross join lateral unnest(x.key_vals) kv
     where emd_mntr.composite_key(kv.key_conds) is not null and not exists (select 1 from mgmt_metrics_composite_keys k
             where k.target_guid = g and k.composite_key = hextoraw(emd_mntr.composite_key(kv.key_conds)));
  -- the corrective actions a key's thresholds name (the target's, saved before by name), kept with its policy settings
  delete from mgmt_policy_assoc_cfg a where a.object_guid = g and a.policy_guid in (select r.metric_guid from tmp_thr_rows r);
  insert into mgmt_policy_assoc_cfg (object_guid, policy_guid, coll_name, key_value, crit_action_job_id, warn_action_job_id,
      info_action_job_id)
    select distinct g, m.metric_guid, x.coll_name, coalesce(nullif(((kv.key_conds)[1]).key_value, ''), ' '),
        mgmt_ca.ca_id(kv.crit_action_job, null, p_target_name, p_target_type, 1),
        mgmt_ca.ca_id(kv.warn_action_job, null, p_target_name, p_target_type, 1),
        mgmt_ca.ca_id(kv.info_action_job, null, p_target_name, p_target_type, 1)
      from unnest(p_metrics) x cross join lateral unnest(x.key_vals) kv
      join mgmt_metrics m on m.target_type = p_target_type and m.metric_name = x.metric_name and m.metric_column = x.metric_column
     where coalesce(x.to_delete, 0) = 0 and coalesce(kv.crit_action_job, kv.warn_action_job, kv.info_action_job) is not null;
  -- (a policy of the target's settings given no more, one removed on its Policies tab, no longer associated with it, nor
  -- its settings kept)
  with gone as (delete from mgmt_policy_assoc a using mgmt_policies p, mgmt_target_metrics m
                 where a.object_guid = g and p.policy_guid = a.policy_guid and p.policy_type = 2 and m.target_guid = g
                   and m.metric_guid = p.metric_guid and m.metric_column = ' '
                   and not exists (select 1 from unnest(p_policies) x where x.policy_name = p.policy_name)
                returning a.policy_guid),
       cfg as (delete from mgmt_policy_assoc_cfg c where c.object_guid = g and c.policy_guid in (select policy_guid from gone))
  delete from mgmt_policy_assoc_cfg_params c where c.object_guid = g and c.policy_guid in (select policy_guid from gone);
  -- the policies' settings: whether each is enabled, its settings per key (in their order; an exclusion is_exception 1)
  -- and its parameters' thresholds
  update mgmt_policy_assoc a set is_enabled = x.is_enabled
    from unnest(p_policies) x join mgmt_policies p on p.policy_name = x.policy_name and p.target_type = p_target_type
   where a.object_guid = g and a.policy_guid = p.policy_guid;
  -- (a policy given that the target is not associated with, one added on its Add Policies, associated with it, object_type 2)
  insert into mgmt_policy_assoc (object_guid, object_type, policy_guid, is_enabled)
    select g, 2, p.policy_guid, x.is_enabled
      from unnest(p_policies) x join mgmt_policies p on p.policy_name = x.policy_name and p.target_type = p_target_type
     where not exists (select 1 from mgmt_policy_assoc a where a.object_guid = g and a.policy_guid = p.policy_guid);
  -- (a policy's evaluation disabled deletes its violations on the target, as the settings page then says, and its
  -- evaluation summary on the target counts none)
  delete from mgmt_current_violation v using unnest(p_policies) x
    join mgmt_policies p on p.policy_name = x.policy_name and p.target_type = p_target_type
   where x.is_enabled = 0 and v.target_guid = g and v.policy_guid = p.policy_guid;
  update mgmt_policy_assoc_eval_summ e set total_violations_logged = 0, non_exempt_violations_logged = 0, max_violation_level = null
    from unnest(p_policies) x join mgmt_policies p on p.policy_name = x.policy_name and p.target_type = p_target_type
   where x.is_enabled = 0 and e.target_guid = g and e.policy_guid = p.policy_guid;
  perform emd_mntr.save_policy_settings(g, p_target_name, p_target_type, p_policies);
  -- each collection given (of the metric it collects first, else of its name), its schedule as sent to the agent
  create temporary table if not exists tmp_target_colls on commit drop as
    select * from mgmt_metric_collections where false;
  delete from tmp_target_colls;
  insert into tmp_target_colls (target_guid, metric_guid, coll_name, is_enabled, is_transposed, store_metric, upload_frequency,
      schedule_ex, frequency_code, start_time, end_time, execution_hours, execution_minutes, interval)
    select g, m.metric_guid, x.coll_name, x.is_enabled, x.is_transposed, x.store_metric, x.upload_frequency,
        x.schedule_ex, (x.schedule::mgmt_coll_schedule_obj).frequency_code, (x.schedule::mgmt_coll_schedule_obj).start_time,
        (x.schedule::mgmt_coll_schedule_obj).end_time, (x.schedule::mgmt_coll_schedule_obj).execution_hours,
        (x.schedule::mgmt_coll_schedule_obj).execution_minutes, (x.schedule::mgmt_coll_schedule_obj).interval
      from unnest(p_collections) x
      join mgmt_target_metrics m on m.target_guid = g and m.metric_column = ' '
       and m.metric_name = coalesce(((x.metrics::mgmt_coll_metric[])[1]).metric_name, x.coll_name);
  update mgmt_metric_collections c set is_enabled = t.is_enabled, is_transposed = t.is_transposed, store_metric = t.store_metric,
      upload_frequency = t.upload_frequency, schedule_ex = t.schedule_ex, frequency_code = t.frequency_code,
      start_time = t.start_time, end_time = t.end_time, execution_hours = t.execution_hours,
      execution_minutes = t.execution_minutes, interval = t.interval
    from tmp_target_colls t where c.target_guid = g and c.metric_guid = t.metric_guid and c.coll_name = t.coll_name;
  insert into mgmt_metric_collections (target_guid, metric_guid, coll_name, is_enabled, is_transposed, store_metric,
      upload_frequency, schedule_ex, frequency_code, start_time, end_time, execution_hours, execution_minutes, interval)
    select target_guid, metric_guid, coll_name, is_enabled, is_transposed, store_metric, upload_frequency, schedule_ex,
        frequency_code, start_time, end_time, execution_hours, execution_minutes, interval from tmp_target_colls t
     where not exists (select 1 from mgmt_metric_collections c
                        where c.target_guid = g and c.metric_guid = t.metric_guid and c.coll_name = t.coll_name);
  select t.emd_url into emd_url from mgmt_targets t where t.target_guid = g;
end $$;

-- Creates a template of a target type (its name, description, whether public) with the thresholds, policies' settings
-- and collections (their schedules: those of the target it is made from) given; modify changes an existing one's
-- description, its metrics (each metric column given, with its thresholds or none, in place of all it had: a metric
-- removed from it is given no more), the policies (those given: one of its settings given no more is dropped) and the
-- collections given. The access list is not kept.
create or replace function mgmt_template.create_template(p_target_type text, p_template_name text, p_description text,
  p_is_public int, p_access text[], p_metrics mgmt_mntr_metric[], p_policies mgmt_mntr_policy[],
  p_collections mgmt_mntr_collection[]) returns void
  language plpgsql as $$
begin
  if exists (select 1 from mgmt_templates where template_name = p_template_name and target_type = p_target_type) then
    raise exception 'ORA-20776: Template % already exists', p_template_name;
  end if;
  insert into mgmt_templates (template_name, target_type, description, owner, is_public, last_updated_by)
    values (p_template_name, p_target_type, p_description, mgmt_user.get_current_em_user(), coalesce(p_is_public, 0),
      mgmt_user.get_current_em_user());
  perform mgmt_template.modify_template(p_target_type, p_template_name, p_description, p_is_public, p_access, p_metrics,
    p_policies, p_collections);
end $$;
create or replace function mgmt_template.modify_template(p_target_type text, p_template_name text, p_description text,
  p_is_public int, p_access text[], p_metrics mgmt_mntr_metric[], p_policies mgmt_mntr_policy[],
  p_collections mgmt_mntr_collection[]) returns void
  language plpgsql as $$
declare
  tg bytea := (select template_guid from mgmt_templates where template_name = p_template_name and target_type = p_target_type);
begin
  if tg is null then
    raise exception 'ORA-20775: Template does not exist: %', p_template_name;
  end if;
  update mgmt_templates set description = p_description, last_updated_date = now(),
      last_updated_by = mgmt_user.get_current_em_user() where template_guid = tg;
  delete from mgmt_template_metric_thresholds th where th.template_guid = tg;
  insert into mgmt_template_metric_thresholds (template_guid, metric_guid, coll_name, key_value, eval_order,
      warning_operator, warning_threshold, critical_operator, critical_threshold, num_occurences)
    select tg, r.metric_guid, r.coll_name, r.key_value, r.eval_order, r.warning_operator, r.warning_threshold,
        r.critical_operator, r.critical_threshold, r.num_occurences
      from emd_mntr.threshold_rows(p_target_type, p_metrics) r
     where r.to_delete = 0;
  -- the corrective actions a key's thresholds name (the template's, saved before by name)
  update mgmt_template_metric_thresholds th set crit_action_job_id = mgmt_ca.template_ca_id(kv.crit_action_job, tg),
      warn_action_job_id = mgmt_ca.template_ca_id(kv.warn_action_job, tg), info_action_job_id = mgmt_ca.template_ca_id(kv.info_action_job, tg)
    from unnest(p_metrics) x cross join lateral unnest(x.key_vals) kv
    join mgmt_metrics m on m.target_type = p_target_type and m.metric_name = x.metric_name and m.metric_column = x.metric_column
   where th.template_guid = tg and th.metric_guid = m.metric_guid
     and th.key_value = coalesce(nullif(((kv.key_conds)[1]).key_value, ''), ' ');
  create temporary table if not exists tmp_tmpl_colls (like mgmt_template_metric_collection including defaults) on commit drop;
  delete from tmp_tmpl_colls;
  insert into tmp_tmpl_colls (template_guid, metric_guid, coll_name, is_enabled, is_transposed, store_metric,
      upload_frequency, schedule_ex, frequency_code, start_time, end_time, execution_hours, execution_minutes, interval)
    select tg, m.metric_guid, x.coll_name, x.is_enabled, x.is_transposed, x.store_metric, x.upload_frequency,
        x.schedule_ex, (x.schedule::mgmt_coll_schedule_obj).frequency_code, (x.schedule::mgmt_coll_schedule_obj).start_time,
        (x.schedule::mgmt_coll_schedule_obj).end_time, (x.schedule::mgmt_coll_schedule_obj).execution_hours,
        (x.schedule::mgmt_coll_schedule_obj).execution_minutes, (x.schedule::mgmt_coll_schedule_obj).interval
      from unnest(p_collections) x
      join mgmt_metrics m on m.target_type = p_target_type and m.metric_column = ' '
       and m.metric_name = coalesce(((x.metrics::mgmt_coll_metric[])[1]).metric_name, x.coll_name);
  -- a collection the template keeps keeps its flags, which the pages do not give (a new one takes the defaults)
  update tmp_tmpl_colls t set is_required = c.is_required, is_repository = c.is_repository, has_push = c.has_push,
      has_pull = c.has_pull from mgmt_template_metric_collection c
   where c.template_guid = tg and c.metric_guid = t.metric_guid and c.coll_name = t.coll_name;
  delete from mgmt_template_metric_collection c where c.template_guid = tg
     and (c.metric_guid, c.coll_name) in (select t.metric_guid, t.coll_name from tmp_tmpl_colls t);
  insert into mgmt_template_metric_collection select * from tmp_tmpl_colls;
  -- (and the properties each keeps, a user-defined metric's command)
  delete from mgmt_coll_item_properties p using tmp_tmpl_colls t
   where p.object_guid = tg and p.metric_guid = t.metric_guid and p.coll_name = t.coll_name;
  insert into mgmt_coll_item_properties (object_guid, metric_guid, coll_name, property_name, property_value)
    select tg, t.metric_guid, t.coll_name, p.property_name, p.property_value
      from unnest(p_collections) x join tmp_tmpl_colls t on t.coll_name = x.coll_name
      cross join lateral unnest((((x.metrics::mgmt_coll_metric[])[1]).properties)::mgmt_coll_prop[]) p;
  -- (a policy of the template's settings given no more, one removed on its Policies tab, no longer associated with it, nor
  -- its settings kept)
  with gone as (delete from mgmt_policy_assoc a using mgmt_policies p, mgmt_metrics m
                 where a.object_guid = tg and p.policy_guid = a.policy_guid and p.policy_type = 2 and m.target_type = p_target_type
                   and m.metric_guid = p.metric_guid and m.metric_column = ' '
                   and not exists (select 1 from unnest(p_policies) x where x.policy_name = p.policy_name)
                returning a.policy_guid),
       cfg as (delete from mgmt_policy_assoc_cfg c where c.object_guid = tg and c.policy_guid in (select policy_guid from gone))
  delete from mgmt_policy_assoc_cfg_params c where c.object_guid = tg and c.policy_guid in (select policy_guid from gone);
  -- the policies given (associated with the template, object_type 3): whether each is enabled, its settings per key (the
  -- corrective actions the template's, by name) and its parameters' thresholds, in place of those it had
  delete from mgmt_policy_assoc a using unnest(p_policies) x join mgmt_policies p on p.policy_name = x.policy_name
     and p.target_type = p_target_type where a.object_guid = tg and a.policy_guid = p.policy_guid;
  insert into mgmt_policy_assoc (object_guid, object_type, policy_guid, is_enabled)
    select tg, 3, p.policy_guid, x.is_enabled from unnest(p_policies) x
      join mgmt_policies p on p.policy_name = x.policy_name and p.target_type = p_target_type;
  perform emd_mntr.save_policy_settings(tg, null, p_target_type, p_policies);
end $$;

-- What a collection's schedule affects (Edit Collection Settings): the metrics collected in it (each a row with a
-- blank column, then a row per column) and the labels of their columns that have thresholds; of a target's
-- collection by name (a metric not in any named collection is collected under its own name), of a template's by the
-- metric's GUID.
create or replace function emd_mntr.collection_info_cursors(g bytea, p_target_type text, p_metrics text[],
  p_thresholds text[], out metrics refcursor, out policies refcursor) language plpgsql as $$
begin
  open metrics for select rawtohex(m.metric_guid) as metric_guid, m.metric_name, m.metric_label, m.metric_label_nlsid,
      m.metric_column, m.column_label, m.column_label_nlsid, m.metric_type
    from mgmt_metrics m where m.target_type = p_target_type and m.metric_name = any(p_metrics)
   order by m.metric_name, m.metric_column <> ' ', m.column_label;
  open policies for select m.column_label as policy_label from mgmt_metrics m
   where m.target_type = p_target_type and m.metric_name = any(p_metrics) and m.metric_column <> ' '
     and rawtohex(m.metric_guid) = any(p_thresholds) order by m.column_label;
end $$;
create or replace function emd_mntr.get_target_collection_info(p_target_name text, p_target_type text, p_coll_name text,
  p_language text, p_country text, out metrics refcursor, out policies refcursor) language plpgsql as $$
declare
  g bytea := mgmt_target.get_target_guid(p_target_name, p_target_type);
  names text[] := array(select distinct x.metric_name from mgmt_metric_collections c join mgmt_metrics x
                         on x.metric_guid = c.metric_guid where c.target_guid = g and c.coll_name = p_coll_name);
begin
  select c.metrics, c.policies into metrics, policies from emd_mntr.collection_info_cursors(g, p_target_type,
    case when cardinality(names) > 0 then names else array[p_coll_name] end,
    array(select rawtohex(metric_guid) from mgmt_metric_thresholds where target_guid = g
           and (warning_threshold is not null or critical_threshold is not null))) c;
end $$;
create or replace function emd_mntr.get_template_collection_info(p_template_name text, p_target_type text,
  p_metric_guid text, p_language text, p_country text, out metrics refcursor, out policies refcursor)
  language plpgsql as $$
begin
  select c.metrics, c.policies into metrics, policies from emd_mntr.collection_info_cursors(null, p_target_type,
    array(select metric_name from mgmt_metrics where rawtohex(metric_guid) = upper(p_metric_guid)),
    array(select rawtohex(th.metric_guid) from mgmt_template_metric_thresholds th join mgmt_templates t
           on t.template_guid = th.template_guid where t.template_name = p_template_name and t.target_type = p_target_type
           and (th.warning_threshold is not null or th.critical_threshold is not null))) c;
end $$;

-- The collections of the metrics given (p_guids: MGMT_GUID_OBJ rows, the metric's GUID in hex first), for a
-- template's check that metrics collected together keep one schedule: for each metric, a row per metric of the
-- type that some target collects in a collection of the same name (blank metric column), and a row per column of
-- the metric itself with its label.
create or replace function emd_mntr.get_metric_collection_info(p_target_type text, p_guids text[], out refcursor)
  language plpgsql as $$
begin
  open $3 for
    with given as (
      select distinct m.metric_guid, m.metric_name from unnest(p_guids) e(t)
        join mgmt_metrics m on m.target_type = p_target_type and m.metric_column = ' '
         and rawtohex(m.metric_guid) = upper(substring(e.t from '^\("?([0-9A-Fa-f]+)')))
    select rawtohex(g.metric_guid) as guid, g.metric_name as name, rawtohex(o.metric_guid) as metric_guid,
        o.metric_name, o.metric_column, o.column_label, o.column_label_nlsid
      from given g join mgmt_metrics o on o.target_type = p_target_type and o.metric_column = ' '
       and (o.metric_guid = g.metric_guid or exists (
         select 1 from mgmt_metric_collections c1 join mgmt_metric_collections c2 on c2.coll_name = c1.coll_name
           and c2.target_guid = c1.target_guid
          where c1.metric_guid = g.metric_guid and c2.metric_guid = o.metric_guid))
    union all
    select rawtohex(g.metric_guid), g.metric_name, rawtohex(c.metric_guid), c.metric_name, c.metric_column,
        c.column_label, c.column_label_nlsid
      from given g join mgmt_metrics c on c.target_type = p_target_type and c.metric_name = g.metric_name
       and c.metric_column <> ' '
    order by 1, 4, 5;
end $$;

-- Advanced threshold settings' tips: whether a metric column is a tablespace's space used (the warning and
-- critical thresholds tip), and whether the metric is keyed by tablespace (the key value tip).
create or replace function emd_mntr.check_for_warn_crit_tip(l_target_name_in text, l_target_type_in text,
  l_metric_name_in text, l_metric_column_in text) returns numeric language sql stable as $$
  select count(*)::numeric from mgmt_metrics m
   where m.target_type = l_target_type_in and m.metric_name = l_metric_name_in and m.metric_column = l_metric_column_in
     and m.column_label = 'Tablespace Space Used (%)' $$;
create or replace function emd_mntr.check_metric_parent(l_target_name_in text, l_target_type_in text,
  l_metric_name_in text, l_metric_column_in text) returns numeric language sql stable as $$
  select count(*)::numeric from mgmt_metrics m
   where m.target_type = l_target_type_in and m.metric_name = l_metric_name_in and m.key_order > 0
     and (m.column_label ilike '%tablespace%' or m.metric_column ilike '%tablespace%') $$;

-- Storage history of a host or group over a period (p_period: 1W, 1M, 3M, 12M; a month if not given), from the
-- file systems and the other layers reported at each collection: time zone, last collection, the chart's points (a
-- collection day and its values in GB: each host's average over its collections of the day, summed over the hosts),
-- each value's average, maximum, minimum and last, the unit, the chart's first and last day and whether history is kept.
-- p_kind: summary (used, free, unallocated: the disks', as the summary counts them, overhead), localfs and db (used,
-- free), disks (allocated, unallocated; the disks, not their partitions), vol and asm (allocated, unallocated, overhead:
-- not reported, 0); nfs has no points (no NFS file system is kept: each is stored as Local).
create or replace function storage_ui_common_pkg.storage_hist(p_target_name text, p_target_type text,
  p_period text, p_kind text, out timezone_region text, out collected timestamp, out summary refcursor,
  out stats refcursor, out storage_unit text, out min_date timestamp, out max_date timestamp, out enabled text)
  language plpgsql as $$
declare
  since timestamp := now()::timestamp - case upper(coalesce(p_period, '1M')) when '1W' then interval '7 days'
    when '3M' then interval '3 months' when '12M' then interval '1 year' else interval '1 month' end;
  labels text[] := case when p_kind in ('disks', 'vol', 'asm') then array['Allocated', 'Unallocated', 'Overhead']
    else array['Used', 'Free', 'Unallocated', 'Overhead'] end;
begin
  select t.timezone_region into timezone_region from mgmt_targets t where t.target_name = p_target_name and t.target_type = p_target_type;
  create temporary table if not exists tmp_storage_hist (day timestamp, v1 float8, v2 float8, v3 float8, v4 float8) on commit drop;
  delete from tmp_storage_hist;
  insert into tmp_storage_hist
    select h.day, sum(h.used), sum(h.free), sum(h.unallocated), 0
      from (select f.target_guid, date_trunc('day', f.collection_timestamp) as day,
                   sum(f.used_gb) / count(distinct f.collection_timestamp) as used,
                   sum(f.size_gb - f.used_gb) / count(distinct f.collection_timestamp) as free,
                   sum(f.unallocated_gb) / count(distinct f.collection_timestamp) as unallocated
              from (select target_guid, collection_timestamp, used_gb, size_gb, 0 as unallocated_gb from mgmt_storage_report_fs
                     where p_kind = 'summary' or p_kind = 'localfs' and resource_type = 'Local'
                    union all select target_guid, collection_timestamp, used_gb, size_gb, 0 from mgmt_storage_report_data
                     where storage_layer = case p_kind when 'disks' then 'OS_DISK' when 'vol' then 'VOLUMES' when 'asm' then 'ASM'
                       when 'db' then 'DATABASES' end and entity_type <> 'Disk Partition'
                    union all select target_guid, collection_timestamp, 0, 0, size_gb - used_gb from mgmt_storage_report_data
                     where p_kind = 'summary' and storage_layer = 'OS_DISK' and entity_type = 'Disk') f
             where f.target_guid in (select storage_ui_common_pkg.hosts_of(p_target_name, p_target_type))
               and f.collection_timestamp >= since
             group by 1, 2) h
     group by 1;
  select max(day), min(day), max(day) into collected, min_date, max_date from tmp_storage_hist;
  storage_unit := 'GB'; enabled := 'Y';
  if p_kind = 'summary' then
    open summary for select day, v1, v2, v3, v4 from tmp_storage_hist order by day;
  elsif p_kind in ('vol', 'asm') then
    open summary for select day, v1, v2, v3 from tmp_storage_hist order by day;
  else
    open summary for select day, v1, v2 from tmp_storage_hist order by day;
  end if;
  open stats for
    select s.label, avg(s.v), max(s.v), min(s.v),
        (array_agg(s.v order by s.day desc))[1]
      from (select h.day, x.label, x.v, x.n from tmp_storage_hist h,
              lateral (values (1, labels[1], h.v1), (2, labels[2], h.v2), (3, labels[3], h.v3), (4, labels[4], h.v4)) x(n, label, v)
             where x.n <= case p_kind when 'summary' then 4 when 'vol' then 3 when 'asm' then 3 else 2 end) s
     group by s.n, s.label order by s.n;
end $$;
do $do$
declare k text;
begin
  foreach k in array array['summary', 'localfs', 'db', 'nfs', 'asm', 'vol', 'disks'] loop
    execute format($f$create or replace function storage_ui_common_pkg.get_storage_hist_%s(p_target_name text,
      p_target_type text, p_period text, out timezone_region text, out collected timestamp, out summary refcursor,
      out stats refcursor, out storage_unit text, out min_date timestamp, out max_date timestamp, out enabled text)
      language sql as $b$ select * from storage_ui_common_pkg.storage_hist(p_target_name, p_target_type, p_period, %L) $b$$f$,
      k, k);
  end loop;
end $do$;

-- The applications of templates to targets (pending changes page): those matching the template and target name
-- (operator 1: exactly, else containing; empty: all) of a type (empty or All: all) and in a state (p_mode: pending
-- (scheduled, executing or suspended), past (aborted, failed, completed or stopped); else all): each execution's
-- template and agent, and each execution's target, owner, time, state, error and template copy.
create or replace function emd_mntr.get_template_apply_operations(p_temp_name_op int, p_temp_name text,
  p_tgt_name_op int, p_tgt_name text, p_tgt_type text, p_mode text, out apply_operation1_cur_out refcursor,
  out apply_operation2_cur_out refcursor) language plpgsql as $$
begin
  create temporary table if not exists tmp_apply_ops on commit drop as
    select ''::text as execution_id, ''::text as template_name, ''::text as agent_name, ''::text as target_type,
        ''::text as target_name, ''::text as job_owner, now()::timestamp as submission_timestamp, 0 as execution_status,
        ''::text as error_message, ''::text as template_copy_guid where false;
  delete from tmp_apply_ops;
  insert into tmp_apply_ops
    select rawtohex(d.execution_id), tm.template_name, a.target_name, t.target_type, t.target_name, o.job_owner,
        o.submission_timestamp, d.execution_status, d.error_message, rawtohex(mp.template_copy_guid)
      from mgmt_update_operations o join mgmt_update_operations_data od on od.operation_guid = o.operation_guid
       and od.data_set_type = 4
      left join mgmt_templates tm on tm.template_guid = od.source_target_guid
      left join mgmt_update_template_data_map mp on mp.data_set_guid = od.data_set_guid
      join mgmt_update_operations_details d on d.operation_guid = o.operation_guid
      join mgmt_targets t on t.target_guid = d.destination_target_guid
      left join mgmt_targets a on a.target_guid = d.agent_guid
     where (coalesce(p_temp_name, '') = '' or case when p_temp_name_op = 1 then tm.template_name = p_temp_name
              else tm.template_name ilike '%' || p_temp_name || '%' end)
       and (coalesce(p_tgt_name, '') = '' or case when p_tgt_name_op = 1 then t.target_name = p_tgt_name
              else t.target_name ilike '%' || p_tgt_name || '%' end)
       and (coalesce(p_tgt_type, '') in ('', 'All') or t.target_type = p_tgt_type)
       and case lower(coalesce(p_mode, '')) when 'pending' then d.execution_status in (1, 2, 6)
             when 'past' then d.execution_status in (3, 4, 5, 8) else true end;
  open apply_operation1_cur_out for select distinct execution_id, template_name, agent_name from tmp_apply_ops;
  open apply_operation2_cur_out for select execution_id, target_type, target_name, job_owner, submission_timestamp,
      execution_status, error_message, template_copy_guid from tmp_apply_ops order by submission_timestamp desc;
end $$;

-- The times of a target's metric data (custom period page): when the target was loaded, its last collection, its
-- time zone and the last collection of the metric column (and key, if given).
create or replace function emd_mntr.get_target_timestamp_info(p_target_name text, p_target_type text,
  p_metric_name text, p_metric_column text, p_key_value text, out load_time timestamp, out last_collected timestamp,
  out timezone_region text, out last_metric_upload timestamp) language plpgsql stable as $$
declare
  g bytea := mgmt_target.get_target_guid(p_target_name, p_target_type);
begin
  select t.load_timestamp, t.timezone_region into load_time, timezone_region from mgmt_targets t where t.target_guid = g;
  select max(r.collection_timestamp) into last_collected from mgmt_metrics_raw r where r.target_guid = g;
  select max(r.collection_timestamp) into last_metric_upload from mgmt_metrics_raw r
    join mgmt_metrics m on m.metric_guid = r.metric_guid and m.target_type = p_target_type
   where r.target_guid = g and m.metric_name = p_metric_name
     and (coalesce(p_metric_column, '') = '' or m.metric_column = p_metric_column)
     and (coalesce(p_key_value, '') = '' or r.key_value = p_key_value);
end $$;
-- The types of the targets templates were applied to, in a state as above (the page's type choice).
create or replace function emd_mntr.get_template_apply_ttypes(p_mode text, out p_c_tgt_types refcursor)
  language plpgsql as $$
begin
  open p_c_tgt_types for select distinct t.target_type
    from mgmt_update_operations_data od join mgmt_update_operations_details d on d.operation_guid = od.operation_guid
    join mgmt_targets t on t.target_guid = d.destination_target_guid
   where od.data_set_type = 4 and case lower(coalesce(p_mode, '')) when 'pending' then d.execution_status in (1, 2, 6)
           when 'past' then d.execution_status in (3, 4, 5, 8) else true end
   order by 1;
end $$;

-- Stops settings updates not yet done (p_execution_ids: their execution ids in hex): those scheduled or suspended
-- on targets the current EM user may operate become stopped; the ones on other targets (no privilege) and those
-- already executing are left as they are and listed.
create schema if not exists mgmt_target_update;
create or replace function mgmt_target_update.execution_rows(p_execution_ids text[])
  returns table (execution_id text, execution_status int, has_priv boolean) language sql stable as $$
  select rawtohex(d.execution_id), d.execution_status,
      mgmt_user.has_priv(mgmt_user.get_current_em_user(), 'OPERATOR_TARGET', t.target_name, t.target_type) > 0
    from mgmt_update_operations_details d join mgmt_targets t on t.target_guid = d.destination_target_guid
   where rawtohex(d.execution_id) in (select upper(i) from unnest(p_execution_ids) i) $$;
create or replace function mgmt_target_update.stop_executions(p_execution_ids text[], out no_privileges refcursor,
  out already_executing refcursor) language plpgsql as $$
begin
  open no_privileges for select r.execution_id from mgmt_target_update.execution_rows(p_execution_ids) r where not r.has_priv;
  open already_executing for select r.execution_id from mgmt_target_update.execution_rows(p_execution_ids) r
    where r.has_priv and r.execution_status = 2;
  update mgmt_update_operations_details d set execution_status = 8
   where rawtohex(d.execution_id) in (select r.execution_id from mgmt_target_update.execution_rows(p_execution_ids) r
                                       where r.has_priv and r.execution_status in (1, 6));
end $$;
-- Forgets settings updates done (aborted, failed, completed or stopped); those on targets the user may not operate
-- and those not done are kept and listed.
create or replace function mgmt_target_update.delete_executions(p_execution_ids text[], out no_privileges refcursor,
  out wrong_state refcursor) language plpgsql as $$
begin
  open no_privileges for select r.execution_id from mgmt_target_update.execution_rows(p_execution_ids) r where not r.has_priv;
  open wrong_state for select r.execution_id from mgmt_target_update.execution_rows(p_execution_ids) r
    where r.has_priv and r.execution_status not in (3, 4, 5, 8);
  delete from mgmt_update_operations_details d
   where rawtohex(d.execution_id) in (select r.execution_id from mgmt_target_update.execution_rows(p_execution_ids) r
                                       where r.has_priv and r.execution_status in (3, 4, 5, 8));
end $$;

-- The values of a column over rows (a FROM list and a condition, in the callers' dialect: "a = b.c(+)" joins b's
-- FROM item outer), joined with a separator (the compliance standards' keywords). The callers join a RAW into the
-- condition's text: as text it stands between "HEXTORAW( '" and "' )" as "\x" and its hex digits; where that
-- makes the condition bytes, the RAW's bytes stand there.
create or replace function ecm_util.concat_col(p_col text, p_from text, p_where text, p_sep text) returns text
language plpgsql stable as $$
declare
  w text := regexp_replace(p_where, 'HEXTORAW\( ''\\x', 'HEXTORAW( ''', 'gi');
  items text[] := '{}';
  item text := '';
  depth int := 0;
  ch text;
  cond text;
  inner_from text := '';
  outer_from text := '';
  conds text[] := '{}';
  a text;
  r text;
begin
  foreach ch in array regexp_split_to_array(p_from, '') loop
    depth := depth + case ch when '(' then 1 when ')' then -1 else 0 end;
    if ch = ',' and depth = 0 then
      items := items || trim(item);
      item := '';
    else
      item := item || ch;
    end if;
  end loop;
  items := items || trim(item);
  foreach cond in array regexp_split_to_array(w, '\s+and\s+', 'i') loop
    if cond ~ '\(\+\)' then
      a := substring(cond from '(\w+)\.\w+\s*\(\+\)');
      outer_from := outer_from || format(' left join %s on %s',
        (select i from unnest(items) i where i ~* ('\s' || a || '$')), replace(cond, '(+)', ''));
      items := array(select i from unnest(items) i where i !~* ('\s' || a || '$'));
    else
      conds := conds || cond;
    end if;
  end loop;
  inner_from := array_to_string(items, ' cross join ');
  execute format('select string_agg(v, %L) from (select (%s)::text as v from %s%s where %s) x', p_sep, p_col, inner_from,
    outer_from, coalesce(nullif(array_to_string(conds, ' and '), ''), 'true')) into r;
  return r;
end $$;
create or replace function ecm_util.concat_col(p_col text, p_from text, p_where bytea, p_sep text) returns text
language plpgsql stable as $$
declare
  marker bytea := convert_to('HEXTORAW( ''', 'UTF8');
  rest bytea := p_where;
  w text := '';
  p int;
begin
  loop
    p := position(marker in rest);
    exit when p = 0;
    w := w || convert_from(substring(rest from 1 for p + length(marker) - 1), 'UTF8');
    rest := substring(rest from p + length(marker));
    p := position(convert_to(''' )', 'UTF8') in rest);
    w := w || rawtohex(substring(rest from 1 for p - 1));
    rest := substring(rest from p);
  end loop;
  return ecm_util.concat_col(p_col, p_from, w || convert_from(rest, 'UTF8'), p_sep);
end $$;

-- Copies thresholds (p_thresholds: rows as save_thresholds takes them) from a source to a destination target of
-- the same type: all of them (p_copy_common 0: the destination's become the source's) or those both have (1: the
-- metric columns' own and the keys both set; the destination keeps its other keys). Gives the destination's
-- thresholds then (to send to its agent), the metrics and keys that do not apply to it (none between targets of
-- one type) and whether its metrics come from several agents (no).
create or replace function emd_mntr_baseline.copy_thresholds(p_source_name text, p_source_type text, p_dest_name text,
  p_dest_type text, p_thresholds text[], p_copy_common int, out thresholds refcursor, out na_metrics text[],
  out na_keys text[], out multi_agent numeric) language plpgsql as $$
declare
  d bytea := mgmt_target.get_target_guid(p_dest_name, p_dest_type);
begin
  if d is null then
    raise exception 'Target does not exist: %', p_dest_name;
  end if;
  create temporary table if not exists tmp_thr_copy on commit drop as
    select * from mgmt_metric_thresholds where false;
  delete from tmp_thr_copy;
  insert into tmp_thr_copy (target_guid, metric_guid, coll_name, key_value, eval_order, num_occurences, fixit_job,
      warning_threshold, critical_threshold, warning_operator, critical_operator)
    select d, hextoraw(p_thresholds[r][15]), nullif(p_thresholds[r][5], ''), coalesce(nullif(p_thresholds[r][6], ''), ' '),
        coalesce(nullif(p_thresholds[r][7], '')::int, 0), coalesce(nullif(p_thresholds[r][8], '')::int, 1),
        nullif(p_thresholds[r][9], ''), nullif(p_thresholds[r][10], ''), nullif(p_thresholds[r][11], ''),
        coalesce(nullif(p_thresholds[r][12], '')::int, 0), coalesce(nullif(p_thresholds[r][13], '')::int, 0)
      from generate_subscripts(p_thresholds, 1) r
     where coalesce(p_thresholds[r][10], '') <> '' or coalesce(p_thresholds[r][11], '') <> '';
  if p_copy_common = 1 then
    delete from tmp_thr_copy s where s.key_value <> ' ' and not exists (select 1 from mgmt_metric_thresholds th
      where th.target_guid = d and th.metric_guid = s.metric_guid and th.key_value = s.key_value);
    delete from mgmt_metric_thresholds th where th.target_guid = d
       and exists (select 1 from tmp_thr_copy s where s.metric_guid = th.metric_guid and s.key_value = th.key_value);
  else
    delete from mgmt_metric_thresholds th where th.target_guid = d;
  end if;
  insert into mgmt_metric_thresholds (target_guid, metric_guid, coll_name, key_value, eval_order, num_occurences, fixit_job,
      warning_threshold, critical_threshold, warning_operator, critical_operator, last_updated_time)
    select target_guid, metric_guid, coll_name, key_value, eval_order, num_occurences, fixit_job, warning_threshold,
        critical_threshold, warning_operator, critical_operator, now() from tmp_thr_copy;
  open thresholds for select m.metric_name, m.metric_column, m.metric_type, m.key_column, coalesce(th.coll_name, m.metric_name) as coll_name,
      th.key_value, th.eval_order, th.warning_threshold, th.critical_threshold, th.warning_operator, th.critical_operator,
      th.num_occurences, th.fixit_job, x.num_keys, x.key_part1_value, x.key_part2_value, x.key_part3_value,
      x.key_part4_value, x.key_part5_value, x.metric_guid, rawtohex(th.target_guid) as target_guid
    from mgmt_metric_thresholds th join mgmt_metrics m on m.metric_guid = th.metric_guid,
      emd_mntr_baseline.diff_rows(th.key_value, th.metric_guid) x
   where th.target_guid = d;
  na_metrics := '{}';
  na_keys := '{}';
  multi_agent := 0;
end $$;

-- Copies thresholds (p_thresholds: rows as copy_thresholds takes them) from a source target to several targets of its
-- type (p_targets: rows of name and type; p_options: each one's copy option), each stored as copy_thresholds stores them,
-- and an update operation of the current EM user, its data set (type 1) the thresholds copied, with an execution on each
-- target: p_submit 1 schedules them for the job system (PropagateTargetData), which sends them to the target's agent.
create table if not exists mgmt_update_thresholds_data ();
alter table mgmt_update_thresholds_data add column if not exists data_set_guid bytea, add column if not exists metric_guid bytea,
  add column if not exists coll_name varchar(64), add column if not exists key_value varchar(256),
  add column if not exists eval_order int, add column if not exists num_occurences int,
  add column if not exists fixit_job varchar(4000), add column if not exists warning_threshold varchar(256),
  add column if not exists critical_threshold varchar(256), add column if not exists warning_operator int,
  add column if not exists critical_operator int, add column if not exists key_part1_value varchar(256),
  add column if not exists key_part2_value varchar(256), add column if not exists key_part3_value varchar(256),
  add column if not exists key_part4_value varchar(256), add column if not exists key_part5_value varchar(256);
create or replace function mgmt_target_update.copy_metric_thresholds(p_source_name text, p_source_type text,
  p_thresholds text[], p_targets text[], p_options int[], p_submit int) returns void language plpgsql as $$
declare
  op bytea := uuid_send(gen_random_uuid());
  ds bytea := uuid_send(gen_random_uuid());
begin
  perform emd_mntr_baseline.copy_thresholds(p_source_name, p_source_type, p_targets[r][1], coalesce(p_targets[r][2], p_source_type),
      p_thresholds, p_options[r])
    from generate_subscripts(p_targets, 1) r;
  insert into mgmt_update_operations (operation_guid, job_owner, submission_timestamp, operation_type)
    values (op, mgmt_user.get_current_em_user(), now(), 1);
  insert into mgmt_update_operations_data (operation_guid, data_set_guid, data_set_type, source_target_guid)
    values (op, ds, 1, mgmt_target.get_target_guid(p_source_name, p_source_type));
  insert into mgmt_update_thresholds_data (data_set_guid, metric_guid, coll_name, key_value, eval_order, num_occurences, fixit_job,
      warning_threshold, critical_threshold, warning_operator, critical_operator, key_part1_value, key_part2_value,
      key_part3_value, key_part4_value, key_part5_value)
    select ds, hextoraw(p_thresholds[r][15]), nullif(p_thresholds[r][5], ''), coalesce(nullif(p_thresholds[r][6], ''), ' '),
        coalesce(nullif(p_thresholds[r][7], '')::int, 0), coalesce(nullif(p_thresholds[r][8], '')::int, 1),
        nullif(p_thresholds[r][9], ''), nullif(p_thresholds[r][10], ''), nullif(p_thresholds[r][11], ''),
        coalesce(nullif(p_thresholds[r][12], '')::int, 0), coalesce(nullif(p_thresholds[r][13], '')::int, 0),
        p_thresholds[r][18], p_thresholds[r][19], p_thresholds[r][20], p_thresholds[r][21], p_thresholds[r][22]
      from generate_subscripts(p_thresholds, 1) r
     where coalesce(p_thresholds[r][10], '') <> '' or coalesce(p_thresholds[r][11], '') <> '';
  insert into mgmt_update_operations_details (operation_guid, destination_target_guid, agent_guid, execution_status,
      execution_id, copy_type)
    select op, t.target_guid, coalesce(a.target_guid, case when t.emd_url is null then '\x0000000000000000'::bytea end), 1,
        uuid_send(gen_random_uuid()), p_options[r]
      from generate_subscripts(p_targets, 1) r
      join mgmt_targets t on t.target_name = p_targets[r][1] and t.target_type = coalesce(p_targets[r][2], p_source_type)
      left join mgmt_targets a on a.target_type = 'oracle_emd' and a.emd_url = t.emd_url;
  if p_submit = 1 then
    insert into mgmt_job (job_id, job_name, job_owner, job_type, job_description)
      values (op, 'COPY_THRESHOLDS_' || rawtohex(op), mgmt_user.get_current_em_user(), 'PropagateTargetData',
        'Copy metric thresholds from ' || p_source_name);
    insert into mgmt_job_parameter (job_id, parameter_name, parameter_type, scalar_value) values (op, 'operationGuid', 1, rawtohex(op));
    insert into mgmt_job_parameter (job_id, execution_id, parameter_name, parameter_type, scalar_value)
      select op, d.execution_id, x.n, 1, x.v from mgmt_update_operations_details d
        join mgmt_targets t on t.target_guid = d.destination_target_guid,
        lateral (values ('targetName', t.target_name), ('targetType', t.target_type)) x(n, v)
       where d.operation_guid = op;
    insert into mgmt_job_target (job_id, execution_id, target_guid)
      select op, execution_id, destination_target_guid from mgmt_update_operations_details where operation_guid = op;
    insert into mgmt_job_exec_summary (job_id, execution_id, status, scheduled_time)
      select op, execution_id, 1, clock_timestamp() from mgmt_update_operations_details where operation_guid = op;
  end if;
end $$;

-- The targets a template (by name and owner) was last applied to, with the apply option of each (the last one's
-- given first; 2 when it was never applied), for comparing the template with them.
create schema if not exists em_comparison_ui;
create or replace function em_comparison_ui.get_last_applied_targets(p_template_name text, p_owner text,
  out apply_option numeric, out targets refcursor) language plpgsql as $$
declare
  op bytea := (select o.operation_guid from mgmt_update_operations o
      join mgmt_update_operations_data od on od.operation_guid = o.operation_guid and od.data_set_type = 4
      join mgmt_templates tm on tm.template_guid = od.source_target_guid
     where tm.template_name = p_template_name and upper(tm.owner) = upper(p_owner)
     order by o.submission_timestamp desc limit 1);
begin
  apply_option := coalesce((select max(d.copy_type) from mgmt_update_operations_details d where d.operation_guid = op), 2);
  open targets for select rawtohex(t.target_guid) as target_guid, t.target_name, t.target_type, d.copy_type
    from mgmt_update_operations_details d join mgmt_targets t on t.target_guid = d.destination_target_guid
   where d.operation_guid = op order by t.target_name;
end $$;

-- Comparing a template with targets in the background (TemplateComparisonSubmitJob, TemplateComparisonCommand): a job
-- type of one execution per target, whose one step runs the comparison command with the job's parameters, the
-- target's name and type and the job's and execution's ids; its results page includes the comparison summary
-- (ComparisonSummaryHandler). Each target's comparison kept by the execution that made it.
create table if not exists mgmt_job_commands (command_name varchar(64));
alter table mgmt_job_commands add column if not exists command_class varchar(256), add column if not exists command_type int default 0;
alter table mgmt_job_type_info add column if not exists job_type_id bytea, add column if not exists single_target int default 0,
  add column if not exists editable int default 1, add column if not exists restartable int default 1,
  add column if not exists suspendable int default 1;
create table if not exists mgmt_job_type_max_versions (job_type varchar(32));
alter table mgmt_job_type_max_versions add column if not exists major_version int, add column if not exists job_type_id bytea;
create table if not exists mgmt_job_execplan (job_type_id bytea);
alter table mgmt_job_execplan add column if not exists step_name varchar(64), add column if not exists step_type int default 1,
  add column if not exists command_name varchar(64);
create table if not exists mgmt_job_step_params (job_type_id bytea);
alter table mgmt_job_step_params add column if not exists step_name varchar(64), add column if not exists param_name varchar(64),
  add column if not exists parameter_type int default 1, add column if not exists scalar_value varchar(4000);
create table if not exists mgmt_job_type_display_info (job_type_id bytea);
alter table mgmt_job_type_display_info add column if not exists show_param int default 1;
create table if not exists mgmt_job_type_uri_info (job_type_id bytea);
alter table mgmt_job_type_uri_info add column if not exists uri_use int, add column if not exists uri varchar(1024),
  add column if not exists is_jsp int default 0, add column if not exists class varchar(256);
insert into mgmt_job_commands (command_name, command_class, command_type)
  select 'templateComparison', 'oracle.sysman.eml.metrics.template.TemplateComparisonCommand', 0
   where not exists (select 1 from mgmt_job_commands where command_name = 'templateComparison');
insert into mgmt_job_type_info (job_type_id, job_type, single_target, editable, restartable, suspendable)
  select decode(md5('TemplateSettingsComparison'), 'hex'), 'TemplateSettingsComparison', 1, 0, 0, 0
   where not exists (select 1 from mgmt_job_type_info where job_type = 'TemplateSettingsComparison');
insert into mgmt_job_type_max_versions (job_type, major_version, job_type_id)
  select 'TemplateSettingsComparison', 1, decode(md5('TemplateSettingsComparison'), 'hex')
   where not exists (select 1 from mgmt_job_type_max_versions where job_type = 'TemplateSettingsComparison');
insert into mgmt_job_execplan (job_type_id, step_name, step_type, command_name)
  select decode(md5('TemplateSettingsComparison'), 'hex'), 'CompareTemplate', 1, 'templateComparison'
   where not exists (select 1 from mgmt_job_execplan where job_type_id = decode(md5('TemplateSettingsComparison'), 'hex'));
insert into mgmt_job_step_params (job_type_id, step_name, param_name, parameter_type, scalar_value)
  select decode(md5('TemplateSettingsComparison'), 'hex'), 'CompareTemplate', p, 1, v
    from (values ('templateName', '%template_name%'), ('targetName', '%targetName%'), ('targetType', '%targetType%'),
      ('availableLanguage', '%available_language%'), ('availableCountry', '%available_country%'),
      ('availableContextPath', '%available_contextPath%'), ('jobOwner', '%job_owner%'), ('templateOwner', '%template_owner%'),
      ('templateComparisonJobName', '%job_name%'), ('templateComparisonJobType', '%job_type%'),
      ('templateApplyOption', '%apply_option%'), ('templateComparisonJobID', '%job_id%'),
      ('templateComparisonExecutionID', '%job_execution_id%')) x(p, v)
   where not exists (select 1 from mgmt_job_step_params where job_type_id = decode(md5('TemplateSettingsComparison'), 'hex'));
insert into mgmt_job_type_display_info (job_type_id, show_param)
  select decode(md5('TemplateSettingsComparison'), 'hex'), 0
   where not exists (select 1 from mgmt_job_type_display_info where job_type_id = decode(md5('TemplateSettingsComparison'), 'hex'));
insert into mgmt_job_type_uri_info (job_type_id, uri_use, uri, is_jsp, class)
  select decode(md5('TemplateSettingsComparison'), 'hex'), 1, '/metrics/template/comparisonSummary.jsp', 1,
      'oracle.sysman.eml.metrics.template.ComparisonSummaryHandler'
   where not exists (select 1 from mgmt_job_type_uri_info where job_type_id = decode(md5('TemplateSettingsComparison'), 'hex'));
create table if not exists mgmt_template_comparison_summary (job_id bytea, execution_id bytea, template_owner varchar(256),
  job_owner varchar(256), template_name varchar(256), target_type varchar(64), target_name varchar(256), job_name varchar(256),
  job_type varchar(64), result varchar(64), area_of_diff varchar(256), apply_option varchar(8));
create or replace function em_comparison_ui.set_comparison_summary_details(p_job_id text, p_execution_id text,
  p_template_owner text, p_job_owner text, p_template_name text, p_target_type text, p_target_name text, p_job_name text,
  p_job_type text, p_result text, p_area_of_diff text, p_apply_option text) returns void language sql as $$
  delete from mgmt_template_comparison_summary where execution_id = hextoraw(p_execution_id) and target_name = p_target_name
     and target_type = p_target_type;
  insert into mgmt_template_comparison_summary values (hextoraw(p_job_id), hextoraw(p_execution_id), p_template_owner,
    p_job_owner, p_template_name, p_target_type, p_target_name, p_job_name, p_job_type, p_result, p_area_of_diff, p_apply_option) $$;
create or replace function em_comparison_ui.get_comparison_summary_details(p_execution_id text, out p_rows refcursor,
  out p_count numeric) language plpgsql as $$
begin
  p_count := (select count(*) from mgmt_template_comparison_summary where execution_id = hextoraw(p_execution_id));
  open p_rows for select template_name, target_type, target_name, result, area_of_diff, template_owner, apply_option
    from mgmt_template_comparison_summary where execution_id = hextoraw(p_execution_id) order by target_name;
end $$;

-- A template's (or a template copy's) policies copied to another template copy (object_type 3) or a target (2), in place
-- of its settings of those policies: their associations, settings per key and parameters' thresholds.
create or replace function mgmt_template.copy_policies(p_from bytea, p_to bytea, p_object_type int) returns void
  language sql as $$
  delete from mgmt_policy_assoc_cfg_params where object_guid = p_to
     and policy_guid in (select policy_guid from mgmt_policy_assoc where object_guid = p_from);
  delete from mgmt_policy_assoc_cfg where object_guid = p_to and policy_guid in (select policy_guid from mgmt_policy_assoc where object_guid = p_from);
  delete from mgmt_policy_assoc where object_guid = p_to and policy_guid in (select policy_guid from mgmt_policy_assoc where object_guid = p_from);
  insert into mgmt_policy_assoc (object_guid, object_type, policy_guid, is_enabled)
    select p_to, p_object_type, policy_guid, is_enabled from mgmt_policy_assoc where object_guid = p_from;
  insert into mgmt_policy_assoc_cfg (object_guid, policy_guid, coll_name, key_value, key_operator, eval_order, is_exception,
      importance, prevent_override, simultaneous_actions, crit_action_job_id, warn_action_job_id, info_action_job_id)
    select p_to, policy_guid, coll_name, key_value, key_operator, eval_order, is_exception, importance, prevent_override,
        simultaneous_actions, crit_action_job_id, warn_action_job_id, info_action_job_id
      from mgmt_policy_assoc_cfg where object_guid = p_from;
  insert into mgmt_policy_assoc_cfg_params (object_guid, policy_guid, coll_name, key_value, key_operator, param_name,
      crit_threshold, warn_threshold, info_threshold)
    select p_to, policy_guid, coll_name, key_value, key_operator, param_name, crit_threshold, warn_threshold, info_threshold
      from mgmt_policy_assoc_cfg_params where object_guid = p_from $$;

-- A template's (or a template copy's) collections, with the properties they keep, copied to another template copy.
create or replace function mgmt_template.copy_collections(p_from bytea, p_to bytea) returns void language sql as $$
  insert into mgmt_template_metric_collection (template_guid, metric_guid, coll_name, is_enabled, frequency_code, interval,
      upload_frequency, store_metric, schedule_ex, start_time, end_time, execution_hours, execution_minutes, is_required,
      is_repository, is_transposed, has_push, has_pull)
    select p_to, metric_guid, coll_name, is_enabled, frequency_code, interval, upload_frequency, store_metric, schedule_ex,
        start_time, end_time, execution_hours, execution_minutes, is_required, is_repository, is_transposed, has_push, has_pull
      from mgmt_template_metric_collection where template_guid = p_from;
  insert into mgmt_coll_item_properties (object_guid, metric_guid, coll_name, property_name, property_value)
    select p_to, metric_guid, coll_name, property_name, property_value from mgmt_coll_item_properties where object_guid = p_from $$;

-- Applies a template (by name and target type) to targets (p_targets: rows of name and type; p_options: each one's
-- apply option): an update operation of the current EM user, its data set a copy of the template (its thresholds
-- then, with the corrective actions they name, its policies and its collections, kept under the copy's GUID), and an execution
-- on each target, scheduled for the job system to carry out; p_creds, the user-defined metrics' collection credentials
-- (MGMT_COLLECTION_CRED_RECORD, as the tools area defines it), given when the template has any, become the targets' own.
do $$ begin
  if to_regtype('mgmt_collection_cred_record') is null then
    create type mgmt_collection_cred_record as (target_name varchar(256), target_type varchar(64), metric_name varchar(64),
      metric_column varchar(64), coll_name varchar(64), cred mgmt_cred_record);
  end if;
end $$;
create or replace function mgmt_target_update.apply_template(p_template_name text, p_target_type text,
  p_targets text[], p_options int[], p_cas text[], p_creds mgmt_collection_cred_record[]) returns void language plpgsql as $$
declare
  tg bytea := (select template_guid from mgmt_templates where template_name = p_template_name and target_type = p_target_type);
  op bytea := uuid_send(gen_random_uuid());
  copy bytea := uuid_send(gen_random_uuid());
begin
  if tg is null then
    raise exception 'ORA-20775: Template does not exist: %', p_template_name;
  end if;
  insert into mgmt_update_operations (operation_guid, job_owner, submission_timestamp, operation_type)
    values (op, mgmt_user.get_current_em_user(), now(), 1);
  insert into mgmt_update_operations_data (operation_guid, data_set_guid, data_set_type, source_target_guid)
    values (op, copy, 4, tg);
  insert into mgmt_update_template_data_map (data_set_guid, template_copy_guid) values (copy, copy);
  insert into mgmt_template_metric_thresholds (template_guid, metric_guid, coll_name, key_value, eval_order,
      warning_operator, warning_threshold, critical_operator, critical_threshold, num_occurences, crit_action_job_id,
      warn_action_job_id, info_action_job_id)
    select copy, metric_guid, coll_name, key_value, eval_order, warning_operator, warning_threshold, critical_operator,
        critical_threshold, num_occurences, crit_action_job_id, warn_action_job_id, info_action_job_id
      from mgmt_template_metric_thresholds where template_guid = tg;
  perform mgmt_template.copy_policies(tg, copy, 3);
  perform mgmt_template.copy_collections(tg, copy);
  perform mgmt_credential.set_collection_credentials(coalesce(p_creds, '{}'));
  insert into mgmt_update_operations_details (operation_guid, destination_target_guid, agent_guid, execution_status,
      execution_id, copy_type)
    select op, t.target_guid, coalesce(a.target_guid, case when t.emd_url is null then '\x0000000000000000'::bytea end), 1,
        uuid_send(gen_random_uuid()), coalesce(p_options[r], 2)
      from generate_subscripts(p_targets, 1) r
      join mgmt_targets t on t.target_name = p_targets[r][1] and t.target_type = coalesce(p_targets[r][2], p_target_type)
      left join mgmt_targets a on a.target_type = 'oracle_emd' and a.emd_url = t.emd_url;
  -- the job that carries it out: an execution of it on each target (the execution its details name)
  insert into mgmt_job (job_id, job_name, job_owner, job_type, job_description)
    values (op, 'APPLY_TEMPLATE_' || rawtohex(op), mgmt_user.get_current_em_user(), 'PropagateTargetData',
      'Apply monitoring template ' || p_template_name);
  insert into mgmt_job_parameter (job_id, parameter_name, parameter_type, scalar_value) values (op, 'operationGuid', 1, rawtohex(op));
  insert into mgmt_job_parameter (job_id, execution_id, parameter_name, parameter_type, scalar_value)
    select op, d.execution_id, x.n, 1, x.v from mgmt_update_operations_details d
      join mgmt_targets t on t.target_guid = d.destination_target_guid,
      lateral (values ('targetName', t.target_name), ('targetType', t.target_type)) x(n, v)
     where d.operation_guid = op;
  insert into mgmt_job_target (job_id, execution_id, target_guid)
    select op, execution_id, destination_target_guid from mgmt_update_operations_details where operation_guid = op;
  insert into mgmt_job_exec_summary (job_id, execution_id, status, scheduled_time)
    select op, execution_id, 1, clock_timestamp() from mgmt_update_operations_details where operation_guid = op;
end $$;

-- Carrying out a template application (PropagateTargetData, a job of one execution per target): the template's copy
-- made for a target from the application's copy (mgmt_template.create_template_copy_clone), then saved as the
-- target's thresholds (save_template_copy_to_target) by the apply option of the target's running execution: 0 all
-- (the template's metrics' thresholds on the target replaced by the template's), 1 common (only the keys the target
-- has thresholds for, and the all-keys row), 2 all, keeping the target's other keys; the corrective actions the
-- template's thresholds name become the target's own (create_target_ca_from_template), named by its thresholds set so.
-- The template's policies become the target's (associated with it, with their settings), their actions its own too;
-- its collections the target does not have (a user-defined metric's, with its command) become the target's (not by option 1).
alter table mgmt_update_operations_details add column if not exists last_updated_timestamp timestamp;
create table if not exists mgmt_job_target ();
alter table mgmt_job_target add column if not exists job_id bytea, add column if not exists execution_id bytea,
  add column if not exists target_guid bytea;
insert into mgmt_job_commands (command_name, command_class, command_type)
  select 'propagateTargetData', 'oracle.sysman.emdrep.jobs.commands.PropagateTargetData', 1
   where not exists (select 1 from mgmt_job_commands where command_name = 'propagateTargetData');
insert into mgmt_job_type_info (job_type_id, job_type, single_target, editable, restartable, suspendable)
  select decode(md5('PropagateTargetData'), 'hex'), 'PropagateTargetData', 1, 0, 0, 0
   where not exists (select 1 from mgmt_job_type_info where job_type = 'PropagateTargetData');
insert into mgmt_job_type_max_versions (job_type, major_version, job_type_id)
  select 'PropagateTargetData', 1, decode(md5('PropagateTargetData'), 'hex')
   where not exists (select 1 from mgmt_job_type_max_versions where job_type = 'PropagateTargetData');
insert into mgmt_job_execplan (job_type_id, step_name, step_type, command_name)
  select decode(md5('PropagateTargetData'), 'hex'), 'Propagate', 1, 'propagateTargetData'
   where not exists (select 1 from mgmt_job_execplan where job_type_id = decode(md5('PropagateTargetData'), 'hex'));
insert into mgmt_job_step_params (job_type_id, step_name, param_name, parameter_type, scalar_value)
  select decode(md5('PropagateTargetData'), 'hex'), 'Propagate', p, 1, v
    from (values ('operationGuid', '%operationGuid%'), ('targetName', '%targetName%'), ('targetType', '%targetType%')) x(p, v)
   where not exists (select 1 from mgmt_job_step_params where job_type_id = decode(md5('PropagateTargetData'), 'hex'));
create or replace function mgmt_template.create_template_copy_clone(p_target_type text, p_clone text, p_target_name text,
  p_data_set text) returns bytea language plpgsql as $$
declare
  c bytea := uuid_send(gen_random_uuid());
begin
  insert into mgmt_template_metric_thresholds (template_guid, metric_guid, coll_name, key_value, eval_order,
      warning_operator, warning_threshold, critical_operator, critical_threshold, num_occurences, crit_action_job_id,
      warn_action_job_id, info_action_job_id)
    select c, metric_guid, coll_name, key_value, eval_order, warning_operator, warning_threshold, critical_operator,
        critical_threshold, num_occurences, crit_action_job_id, warn_action_job_id, info_action_job_id
      from mgmt_template_metric_thresholds where template_guid = hextoraw(p_clone);
  perform mgmt_template.copy_policies(hextoraw(p_clone), c, 3);
  perform mgmt_template.copy_collections(hextoraw(p_clone), c);
  return c;
end $$;
create or replace function mgmt_template.save_template_copy_to_target(p_copy text, p_target text) returns void
  language plpgsql as $$
declare
  g bytea := hextoraw(p_target);
  opt int := coalesce((select copy_type from mgmt_update_operations_details where destination_target_guid = g
                         and execution_status = 2 order by last_updated_timestamp desc nulls last limit 1), 2);
begin
  create temp table if not exists tmp_template_copy (metric_guid bytea, coll_name varchar(64), key_value varchar(256),
    eval_order int, warning_operator int, warning_threshold varchar(256), critical_operator int,
    critical_threshold varchar(256), num_occurences int, crit bytea, warn bytea, info bytea) on commit drop;
  delete from tmp_template_copy;
  insert into tmp_template_copy select metric_guid, coll_name, coalesce(key_value, ' '), eval_order, warning_operator,
      warning_threshold, critical_operator, critical_threshold, num_occurences, crit_action_job_id, warn_action_job_id,
      info_action_job_id
    from mgmt_template_metric_thresholds where template_guid = hextoraw(p_copy);
  if opt = 0 then
    delete from mgmt_metric_thresholds th where th.target_guid = g
       and th.metric_guid in (select metric_guid from tmp_template_copy);
    delete from mgmt_policy_assoc_cfg a where a.object_guid = g and a.policy_guid in (select metric_guid from tmp_template_copy);
  end if;
  update mgmt_metric_thresholds th set warning_operator = c.warning_operator, warning_threshold = c.warning_threshold,
      critical_operator = c.critical_operator, critical_threshold = c.critical_threshold, num_occurences = c.num_occurences,
      eval_order = c.eval_order, last_updated_time = now()
    from tmp_template_copy c where th.target_guid = g and th.metric_guid = c.metric_guid and th.key_value = c.key_value;
  insert into mgmt_metric_thresholds (target_guid, metric_guid, coll_name, key_value, eval_order, warning_operator,
      warning_threshold, critical_operator, critical_threshold, num_occurences)
    select g, c.metric_guid, c.coll_name, c.key_value, c.eval_order, c.warning_operator, c.warning_threshold,
        c.critical_operator, c.critical_threshold, c.num_occurences
      from tmp_template_copy c
     where (opt <> 1 or c.key_value = ' ')
       and not exists (select 1 from mgmt_metric_thresholds th where th.target_guid = g and th.metric_guid = c.metric_guid
                         and th.key_value = c.key_value);
  delete from mgmt_policy_assoc_cfg a using tmp_template_copy c
   where a.object_guid = g and a.policy_guid = c.metric_guid and a.key_value = c.key_value;
  insert into mgmt_policy_assoc_cfg (object_guid, policy_guid, coll_name, key_value, crit_action_job_id, warn_action_job_id,
      info_action_job_id)
    select g, c.metric_guid, c.coll_name, c.key_value,
        hextoraw(mgmt_job_engine.create_target_ca_from_template(p_target, rawtohex(c.crit))),
        hextoraw(mgmt_job_engine.create_target_ca_from_template(p_target, rawtohex(c.warn))),
        hextoraw(mgmt_job_engine.create_target_ca_from_template(p_target, rawtohex(c.info)))
      from tmp_template_copy c
     where coalesce(c.crit, c.warn, c.info) is not null and exists (select 1 from mgmt_metric_thresholds th
       where th.target_guid = g and th.metric_guid = c.metric_guid and th.key_value = c.key_value);
  perform mgmt_template.copy_policies(hextoraw(p_copy), g, 2);
  insert into mgmt_coll_item_properties (object_guid, metric_guid, coll_name, property_name, property_value)
    select g, p.metric_guid, p.coll_name, p.property_name, p.property_value from mgmt_coll_item_properties p
     where opt <> 1 and p.object_guid = hextoraw(p_copy) and not exists (select 1 from mgmt_metric_collections c
             where c.target_guid = g and c.metric_guid = p.metric_guid and c.coll_name = p.coll_name);
  insert into mgmt_metric_collections (target_guid, metric_guid, coll_name, is_enabled, frequency_code, interval,
      upload_frequency, store_metric, schedule_ex, start_time, end_time, execution_hours, execution_minutes, is_required,
      is_repository, is_transposed, has_push, has_pull)
    select g, metric_guid, coll_name, is_enabled, frequency_code, interval, upload_frequency, store_metric, schedule_ex,
        start_time, end_time, execution_hours, execution_minutes, is_required, is_repository, is_transposed, has_push, has_pull
      from mgmt_template_metric_collection t
     where opt <> 1 and t.template_guid = hextoraw(p_copy) and not exists (select 1 from mgmt_metric_collections c
             where c.target_guid = g and c.metric_guid = t.metric_guid and c.coll_name = t.coll_name);
  update mgmt_policy_assoc_cfg a set crit_action_job_id = hextoraw(mgmt_job_engine.create_target_ca_from_template(p_target, rawtohex(a.crit_action_job_id))),
      warn_action_job_id = hextoraw(mgmt_job_engine.create_target_ca_from_template(p_target, rawtohex(a.warn_action_job_id))),
      info_action_job_id = hextoraw(mgmt_job_engine.create_target_ca_from_template(p_target, rawtohex(a.info_action_job_id)))
   where a.object_guid = g and a.policy_guid in (select policy_guid from mgmt_policy_assoc where object_guid = hextoraw(p_copy))
     and coalesce(a.crit_action_job_id, a.warn_action_job_id, a.info_action_job_id) is not null;
end $$;
-- A template's corrective action made a target's (scope 1; the target's own of that name, if it has one, made so
-- again): its name, owner, type, description, parameters and credentials of its own; its id as hex (none: null).
create or replace function mgmt_job_engine.create_target_ca_from_template(p_target_id text, p_ca_id text, out p_id text)
  language plpgsql as $$
declare
  s mgmt_job%rowtype;
  t mgmt_targets%rowtype;
  params mgmt_job_param_record[];
begin
  select * into s from mgmt_job where job_id = hextoraw(p_ca_id);
  if not found then
    return;
  end if;
  select * into t from mgmt_targets where target_guid = hextoraw(p_target_id);
  params := array(select row(p.parameter_name, p.parameter_type, p.scalar_value, p.vector_value)::mgmt_job_param_record
                    from mgmt_job_parameter p where p.job_id = s.job_id and p.execution_id = hextoraw('0000000000000000'));
  p_id := rawtohex(mgmt_ca.ca_id(s.job_name, null, t.target_name, t.target_type, 1));
  if p_id is null then
    p_id := mgmt_ca.make_ca(s.job_name, s.job_owner, t.target_name, t.target_type, s.job_description, s.job_type, params, 1);
  else
    perform mgmt_ca.edit_ca(hextoraw(p_id), s.job_description, params);
    update mgmt_job set job_type = s.job_type where job_id = hextoraw(p_id);
    perform mgmt_job_ui.save_job_creds(hextoraw(p_id), null);
  end if;
  perform mgmt_ca.copy_creds(s.job_id, hextoraw(p_id), t.target_guid);
end $$;

-- How many days the repository keeps metric and violation data: raw, hourly and daily rollups (the repository's
-- parameters mgmt_raw_keep_window, mgmt_hour_keep_window, mgmt_day_keep_window; a week, a month and a year when
-- not set), for the policy trend pages' periods.
create schema if not exists emd_loader;
create table if not exists mgmt_parameters (parameter_name varchar(64));
alter table mgmt_parameters add column if not exists parameter_value varchar(1024);
create or replace function emd_loader.keep_window(p_name text, p_default numeric) returns numeric language sql stable as $$
  select coalesce((select nullif(parameter_value, '')::numeric from mgmt_parameters where parameter_name = p_name limit 1),
    p_default) $$;
create or replace function emd_loader.get_raw_retention_window() returns numeric language sql stable as
  $$ select emd_loader.keep_window('mgmt_raw_keep_window', 7) $$;
create or replace function emd_loader.get_1hour_retention_window() returns numeric language sql stable as
  $$ select emd_loader.keep_window('mgmt_hour_keep_window', 31) $$;
create or replace function emd_loader.get_1day_retention_window() returns numeric language sql stable as
  $$ select emd_loader.keep_window('mgmt_day_keep_window', 365) $$;

-- The repository target's (oracle_emrep) policy trend and security metrics, as the policy trend overview and Security At
-- a Glance chart them, computed from the policy rules' evaluation summaries and violations as the policy pages read them
-- (rules of policy_type 2; current violations of type 3 not exempt, exempt_code 0) whenever the violations or summaries
-- change (the statement triggers below). Of each target with rules evaluated: TARGET_COMPLIANCE (the mean score of its
-- rules, key: its GUID in hex and the category, ALL for all) and TARGET_VIOLATIONS (its violations, key: GUID, level 18,
-- 20 or 25, category); of each group or system, over its members (mgmt_flat_target_assoc): GROUP_COMPLIANCE (key: GUID,
-- member type or ALL, category), GROUP_VIOLATIONS (GUID, type, level, category) and GROUP_TARGET_COMPLIANCE (how many
-- members score 0-20, 21-40, 41-60, 61-80, 81-100: BUCKET1-5; GUID, type, category); of the Security rules, by the
-- rules' level: TARGET_SECURITY_COMPLIANCE (all targets' mean score; the level its key), the violations and clears
-- logged in the last hour (TARGET_SECURITY_NEW_VIOLATIONS, TARGET_SECURITY_CLEARED_VIOLATIONS) and the GROUP_SECURITY_
-- ones of each group's members (GUID, level). Each value is stored as collected now (a key of parts under its composite
-- key, key_value the key's GUID in hex), and the hour's and the day's rollups are its values' so far; only the metrics
-- the repository target's type defines.
create schema if not exists mgmt_policy_trend;
create or replace function mgmt_policy_trend.collect() returns void language plpgsql as $$
declare
  rt bytea := (select target_guid from mgmt_targets where target_type = 'oracle_emrep' limit 1);
  t timestamp := date_trunc('second', localtimestamp);
begin
  create temp table if not exists tmp_policy_trend (metric_guid bytea, key_value text, parts text[], value numeric) on commit drop;
  delete from tmp_policy_trend;
  insert into tmp_policy_trend
    -- each rule evaluated on a target, for the target itself (scope its own GUID) and for each group holding it, under
    -- each of its categories and ALL, by its type and ALL (a target's own: ALL)
    with rules as (
      select s.scope, s.scope <> e.target_guid as grp, e.target_guid, y.ttype, e.compliance_score as score, p.policy_guid,
          p.violation_level as level, c.category
        from mgmt_policy_assoc_eval_summ e join mgmt_policies p on p.policy_guid = e.policy_guid and p.policy_type = 2
        join mgmt_targets x on x.target_guid = e.target_guid
        join (select source_target_guid as scope, assoc_target_guid from mgmt_flat_target_assoc where is_membership = 1
              union select target_guid, target_guid from mgmt_targets) s on s.assoc_target_guid = e.target_guid
        cross join lateral (select 'ALL' union select m.category_name from mgmt_category_map m
                             where m.object_guid = p.policy_guid and m.object_type = 2 and m.class_name = 'Functional') c(category)
        cross join lateral (values (x.target_type), ('ALL')) y(ttype)
       where s.scope <> e.target_guid or y.ttype = 'ALL'),
    members as (select scope, ttype, category, round(avg(score)) as score from rules where grp group by scope, ttype, category, target_guid),
    -- the Security rules' levels: of all targets (scope null) and of each group
    sec as (select distinct case when grp then scope end as scope, grp, level from rules where category = 'Security' and ttype = 'ALL'),
    v(metric_name, metric_column, parts, value) as (
      select case when grp then 'GROUP_COMPLIANCE' else 'TARGET_COMPLIANCE' end, 'COMPLIANCE_SCORE',
          array_remove(array[rawtohex(scope), case when grp then ttype end, category], null), round(avg(score))
        from rules group by scope, grp, ttype, category
      union all
      select case when r.grp then 'GROUP_VIOLATIONS' else 'TARGET_VIOLATIONS' end, 'VIOLATION_COUNT',
          array_remove(array[rawtohex(r.scope), case when r.grp then r.ttype end, l::text, r.category], null),
          count(c.violation_guid)
        from (select distinct scope, grp, ttype, category, target_guid, policy_guid from rules) r cross join unnest(array[18, 20, 25]) l
        left join mgmt_current_violation c on c.target_guid = r.target_guid and c.policy_guid = r.policy_guid
         and c.violation_level = l and c.violation_type = 3 and c.exempt_code = 0
       group by r.scope, r.grp, r.ttype, r.category, l
      union all
      select 'GROUP_TARGET_COMPLIANCE', 'BUCKET' || b, array[rawtohex(scope), ttype, category],
          count(*) filter (where greatest(ceil(score / 20), 1) = b)
        from members cross join generate_series(1, 5) b group by scope, ttype, category, b
      union all
      select case when grp then 'GROUP_SECURITY_COMPLIANCE' else 'TARGET_SECURITY_COMPLIANCE' end, 'COMPLIANCE_SCORE',
          array_remove(array[rawtohex(case when grp then scope end), level::text], null), round(avg(score))
        from rules where category = 'Security' and ttype = 'ALL' group by grp, case when grp then scope end, level
      union all
      select case when s.grp then 'GROUP_SECURITY_' else 'TARGET_SECURITY_' end || n || '_VIOLATIONS', n || '_VIOLATIONS',
          array_remove(array[rawtohex(s.scope), s.level::text], null),
          (select count(*) from mgmt_violations h
            where h.violation_type = 3 and (h.violation_level = 15) = (n = 'CLEARED') and h.collection_timestamp > t - interval '1 hour'
              and exists (select 1 from rules r where r.target_guid = h.target_guid and r.policy_guid = h.policy_guid
                            and r.grp = s.grp and r.scope = coalesce(s.scope, r.scope) and r.category = 'Security' and r.level = s.level))
        from sec s cross join unnest(array['NEW', 'CLEARED']) n)
    select m.metric_guid, case when cardinality(v.parts) = 1 then v.parts[1] else rawtohex(decode(md5(array_to_string(v.parts, ';')), 'hex')) end,
        v.parts, v.value
      from v join mgmt_metrics m on m.target_type = 'oracle_emrep' and m.metric_name = v.metric_name and m.metric_column = v.metric_column
     where rt is not null;
  insert into mgmt_metrics_composite_keys (target_guid, composite_key, key_part1_value, key_part2_value, key_part3_value,
      key_part4_value)
    select distinct rt, hextoraw(key_value), parts[1], parts[2], parts[3], parts[4] from tmp_policy_trend
     where cardinality(parts) > 1 and not exists (select 1 from mgmt_metrics_composite_keys k
                                                   where k.target_guid = rt and k.composite_key = hextoraw(key_value));
  insert into mgmt_metrics_raw (target_guid, metric_guid, key_value, collection_timestamp, value)
    select rt, metric_guid, key_value, t, value from tmp_policy_trend
    on conflict (target_guid, metric_guid, key_value, collection_timestamp) do update set value = excluded.value;
  delete from mgmt_metrics_1hour r using tmp_policy_trend c
   where r.target_guid = rt and r.metric_guid = c.metric_guid and r.key_value = c.key_value and r.rollup_timestamp = date_trunc('hour', t);
  delete from mgmt_metrics_1day r using tmp_policy_trend c
   where r.target_guid = rt and r.metric_guid = c.metric_guid and r.key_value = c.key_value and r.rollup_timestamp = date_trunc('day', t);
  insert into mgmt_metrics_1hour (target_guid, metric_guid, key_value, rollup_timestamp, sample_count, value_average,
      value_minimum, value_maximum)
    select rt, r.metric_guid, r.key_value, date_trunc('hour', t), count(*), avg(r.value), min(r.value), max(r.value)
      from mgmt_metrics_raw r join tmp_policy_trend c on c.metric_guid = r.metric_guid and c.key_value = r.key_value
     where r.target_guid = rt and r.collection_timestamp >= date_trunc('hour', t) group by r.metric_guid, r.key_value;
  insert into mgmt_metrics_1day (target_guid, metric_guid, key_value, rollup_timestamp, sample_count, value_average,
      value_minimum, value_maximum)
    select rt, r.metric_guid, r.key_value, date_trunc('day', t), count(*), avg(r.value), min(r.value), max(r.value)
      from mgmt_metrics_raw r join tmp_policy_trend c on c.metric_guid = r.metric_guid and c.key_value = r.key_value
     where r.target_guid = rt and r.collection_timestamp >= date_trunc('day', t) group by r.metric_guid, r.key_value;
end $$;
create or replace function mgmt_policy_trend.violations_changed() returns trigger language plpgsql as $$
begin
  perform mgmt_policy_trend.collect();
  return null;
end $$;
drop trigger if exists mgmt_current_violation_trend on mgmt_current_violation;
create trigger mgmt_current_violation_trend after insert or update or delete on mgmt_current_violation
  for each statement execute function mgmt_policy_trend.violations_changed();
drop trigger if exists mgmt_violations_trend on mgmt_violations;
create trigger mgmt_violations_trend after insert or update or delete on mgmt_violations
  for each statement execute function mgmt_policy_trend.violations_changed();
drop trigger if exists mgmt_policy_assoc_eval_summ_trend on mgmt_policy_assoc_eval_summ;
create trigger mgmt_policy_assoc_eval_summ_trend after insert or update or delete on mgmt_policy_assoc_eval_summ
  for each statement execute function mgmt_policy_trend.violations_changed();
