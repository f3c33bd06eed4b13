-- The repository as the services pages use it (generic and aggregate services, their tests and
-- beacons, service levels and root cause analysis; web applications and their page timings; data
-- hubs and their feeds), loaded after repository-postgresql.sql with the other area files, in any
-- order: the tables, columns, types and package functions their SQL needs that the base lacks.

-- Targets: their time zone, type version and category properties (metrics are defined per type
-- version and category).
alter table mgmt_targets add column if not exists timezone_region varchar(64) default 'UTC';
alter table mgmt_targets add column if not exists type_meta_ver varchar(8) default '1.0';
alter table mgmt_targets add column if not exists category_prop_1 varchar(64) default ' ';
alter table mgmt_targets add column if not exists category_prop_2 varchar(64) default ' ';
alter table mgmt_targets add column if not exists category_prop_3 varchar(64) default ' ';
alter table mgmt_targets add column if not exists category_prop_4 varchar(64) default ' ';
alter table mgmt_targets add column if not exists category_prop_5 varchar(64) default ' ';
alter table mgmt_targets add column if not exists owner varchar(256);
alter table mgmt_targets add column if not exists emd_url varchar(1024);
-- Each target type's latest version (a new service is made at it).
alter table mgmt_target_types add column if not exists max_type_meta_ver varchar(8) default '1.0';

-- Metrics of each target type (metric_category: Performance, Usage or Business for the metrics a
-- service shows as such), their current values and severities, and their hourly and daily rollups.
create table if not exists mgmt_metrics (target_type varchar(64), metric_name varchar(64));
alter table mgmt_metrics add column if not exists metric_column varchar(64) default ' ';
alter table mgmt_metrics add column if not exists metric_guid bytea;
alter table mgmt_metrics add column if not exists metric_label varchar(64);
alter table mgmt_metrics add column if not exists metric_label_nlsid varchar(64);
alter table mgmt_metrics add column if not exists column_label varchar(64);
alter table mgmt_metrics add column if not exists column_label_nlsid varchar(64);
alter table mgmt_metrics add column if not exists type_meta_ver varchar(8) default '1.0';
alter table mgmt_metrics add column if not exists category_prop_1 varchar(64) default ' ';
alter table mgmt_metrics add column if not exists category_prop_2 varchar(64) default ' ';
alter table mgmt_metrics add column if not exists category_prop_3 varchar(64) default ' ';
alter table mgmt_metrics add column if not exists category_prop_4 varchar(64) default ' ';
alter table mgmt_metrics add column if not exists category_prop_5 varchar(64) default ' ';
alter table mgmt_metrics add column if not exists key_column varchar(64) default ' ';
alter table mgmt_metrics add column if not exists metric_type int default 0;
alter table mgmt_metrics add column if not exists unit varchar(32);
alter table mgmt_metrics add column if not exists metric_category varchar(16);

create table if not exists mgmt_current_metrics (target_guid bytea, metric_guid bytea);
alter table mgmt_current_metrics add column if not exists key_value varchar(256) default ' ';
alter table mgmt_current_metrics add column if not exists collection_timestamp timestamp;
alter table mgmt_current_metrics add column if not exists value numeric;
alter table mgmt_current_metrics add column if not exists string_value varchar(4000);

alter table mgmt_current_severity add column if not exists metric_guid bytea;
alter table mgmt_current_severity add column if not exists key_value varchar(256) default ' ';
alter table mgmt_current_severity add column if not exists collection_timestamp timestamp default now();
alter table mgmt_current_severity add column if not exists message varchar(4000);
alter table mgmt_current_severity add column if not exists message_nlsid varchar(64);
alter table mgmt_current_severity add column if not exists message_params varchar(4000);
alter table mgmt_current_severity add column if not exists severity_guid bytea default uuid_send(gen_random_uuid());

create table if not exists mgmt_metrics_1hour (target_guid bytea, metric_guid bytea);
alter table mgmt_metrics_1hour add column if not exists key_value varchar(256) default ' ';
alter table mgmt_metrics_1hour add column if not exists rollup_timestamp timestamp;
alter table mgmt_metrics_1hour add column if not exists sample_count int;
alter table mgmt_metrics_1hour add column if not exists value_average numeric;
alter table mgmt_metrics_1hour add column if not exists value_minimum numeric;
alter table mgmt_metrics_1hour add column if not exists value_maximum numeric;
create table if not exists mgmt_metrics_1day (target_guid bytea, metric_guid bytea);
alter table mgmt_metrics_1day add column if not exists key_value varchar(256) default ' ';
alter table mgmt_metrics_1day add column if not exists rollup_timestamp timestamp;
alter table mgmt_metrics_1day add column if not exists sample_count int;
alter table mgmt_metrics_1day add column if not exists value_average numeric;
alter table mgmt_metrics_1day add column if not exists value_minimum numeric;
alter table mgmt_metrics_1day add column if not exists value_maximum numeric;

-- Availability: each target's current state (0 down, 1 up, 5 blackout, ...) since when.
create table if not exists mgmt_current_availability (target_guid bytea, current_status int);
alter table mgmt_current_availability add column if not exists start_collection_timestamp timestamp default now();

-- Associations between targets: a service depends on its system; a system's members; a service's
-- beacons watch it.
create table if not exists mgmt_target_assoc_defs (assoc_guid bytea, assoc_def_name varchar(64));
alter table mgmt_target_assoc_defs add column if not exists scope_target_type varchar(64) default ' ';
create table if not exists mgmt_target_assocs (assoc_guid bytea, source_target_guid bytea, assoc_target_guid bytea);
create table if not exists mgmt_target_memberships (composite_target_guid bytea, member_target_guid bytea);
alter table mgmt_target_memberships add column if not exists composite_target_name varchar(256);
alter table mgmt_target_memberships add column if not exists composite_target_type varchar(64);
alter table mgmt_target_memberships add column if not exists member_target_name varchar(256);
alter table mgmt_target_memberships add column if not exists member_target_type varchar(64);

-- A service's tests (transactions; state M: monitored; is_representative Y: a key test) and the
-- beacons that run them.
create table if not exists mgmt_bcn_txn_defn (txn_guid bytea primary key default uuid_send(gen_random_uuid()),
  target_guid bytea, name varchar(64), description varchar(1024), txn_type varchar(32), state varchar(1) default 'M',
  is_representative varchar(1) default 'N', collection_interval int default 5);
create table if not exists mgmt_bcn_target (target_guid bytea, beacon_target_guid bytea,
  participates_avail varchar(1) default 'Y', is_local varchar(1) default 'N');

-- The service home page: the service's alerts (all, or of one kind: its tests', its key tests' or its
-- system's), its tests with their states and alert counts, its system and the states of the
-- system's key components, the open warnings and criticals on them and the metric errors.
create schema if not exists gensvc_view;
-- A test's status: 5 not monitored; else from the newest results its beacons uploaded (gensvc_view.test_results): up (1)
-- while one beacon's newest result is up, else down (0); a test with none is down where it has a critical Status alert.
create or replace function gensvc_view.test_status(p_service bytea, p_test text, p_state text) returns int language plpgsql stable as $$
declare
  v numeric;
begin
  if p_state <> 'M' then
    return 5;
  end if;
  select max(n.value) into v from (select distinct on (r.beacon) r.value from gensvc_view.test_results(p_service, p_test) r
                                     order by r.beacon, r.collection_timestamp desc) n;
  if v is not null then
    return case when v > 0 then 1 else 0 end;
  end if;
  return case when exists (select 1 from mgmt_current_severity s where s.target_guid = p_service
                             and s.metric_name = 'Status' and s.key_value = p_test and s.severity_code = 25) then 0 else 1 end;
end $$;
-- A test's results: the values of its type's availability column (its metadata's avail_metric and avail_metric_column)
-- uploaded for its service, as a beacon uploads them: keyed by the test's name and the beacon's (a composite key, its
-- parts kept in mgmt_metrics_composite_keys), or by the test's name alone (the beacon then ' ').
create or replace function gensvc_view.test_results(p_service bytea, p_test text)
  returns table (beacon varchar, collection_timestamp timestamp, value numeric) language plpgsql stable as $$
begin
  return query select coalesce(k.key_part2_value, ' ')::varchar, r.collection_timestamp, r.value
    from mgmt_bcn_txn_defn d
    join mgmt_test_defs td on td.test_type = d.txn_type
    join mgmt_targets s on s.target_guid = d.target_guid
    join mgmt_metrics m on m.target_type = s.target_type and m.type_meta_ver = s.type_meta_ver
                       and m.metric_name = (td.metadata).avail_metric and m.metric_column = (td.metadata).avail_metric_column
    join mgmt_metrics_raw r on r.target_guid = d.target_guid and r.metric_guid = m.metric_guid
    left join mgmt_metrics_composite_keys k on k.target_guid = d.target_guid and rawtohex(k.composite_key) = r.key_value
   where d.target_guid = p_service and d.name = p_test and coalesce(k.key_part1_value, r.key_value) = p_test;
end $$;
-- A service's home data; its open alerts of the kind asked: its tests' (all or key: each by the test's name, type and GUID),
-- its system members', its own (SERVICE_ALERTS), by target name, type and GUID; else its own of a metric category
-- (Performance, Usage, Business), or (none) its own and its system members', by target with their severity and time
-- before their message.
create or replace function gensvc_view.get_service_home_data(p_target_name text, p_target_type text, p_alert_type text,
  out p_alerts refcursor, out p_tests refcursor, out p_system_name varchar, out p_system_type varchar,
  out p_states refcursor, out p_warning int, out p_critical int, out p_metric_errors int) language plpgsql as $$
declare
  svc bytea := (select target_guid from mgmt_targets where target_name = p_target_name and target_type = p_target_type);
  sys bytea;
begin
  select t.target_guid, t.target_name, t.target_type into sys, p_system_name, p_system_type
    from mgmt_target_assocs a join mgmt_target_assoc_defs d on d.assoc_guid = a.assoc_guid and d.assoc_def_name = 'depends_on'
    join mgmt_targets t on t.target_guid = a.assoc_target_guid where a.source_target_guid = svc limit 1;
  if p_alert_type in ('ALL_TEST_ALERTS', 'KEY_TEST_ALERTS', 'SYSTEM_ALERTS', 'SERVICE_ALERTS') then
    open p_alerts for select coalesce(d.name, t.target_name) as name, coalesce(d.txn_type, t.target_type) as type,
        rawtohex(coalesce(d.txn_guid, t.target_guid)) as guid, s.message, s.message_nlsid, s.message_params, s.severity_code,
        s.collection_timestamp as triggered_date, rawtohex(s.severity_guid) as severity_guid
      from mgmt_current_severity s join mgmt_targets t on t.target_guid = s.target_guid
      left join mgmt_bcn_txn_defn d on p_alert_type like '%TEST_ALERTS' and d.target_guid = s.target_guid and d.name = s.key_value
      where s.severity_code in (20, 25) and case p_alert_type
        when 'SYSTEM_ALERTS' then s.target_guid in (select m.member_target_guid from mgmt_target_memberships m where m.composite_target_guid = sys)
        when 'SERVICE_ALERTS' then s.target_guid = svc
        else s.target_guid = svc and (p_alert_type = 'ALL_TEST_ALERTS' or d.is_representative = 'Y') and d.name is not null end
      order by s.collection_timestamp desc;
  else
    open p_alerts for select t.target_name, t.target_type, rawtohex(t.target_guid) as guid, s.severity_code, s.collection_timestamp,
        s.message, s.message_nlsid, s.message_params, rawtohex(s.severity_guid) as severity_guid
      from mgmt_current_severity s join mgmt_targets t on t.target_guid = s.target_guid
      where s.severity_code in (20, 25) and case when p_alert_type is null then s.target_guid = svc
        or s.target_guid in (select m.member_target_guid from mgmt_target_memberships m where m.composite_target_guid = sys)
        else s.target_guid = svc and exists (select 1 from mgmt_metrics m where m.metric_guid = s.metric_guid
                                                and m.target_type = t.target_type and m.metric_category = p_alert_type) end
      order by s.collection_timestamp desc;
  end if;
  open p_tests for select d.name as test_name, d.txn_type as test_type, rawtohex(d.txn_guid) as test_guid,
      (select count(*) from mgmt_current_severity s where s.target_guid = svc and s.key_value = d.name and s.severity_code = 20) as warning_count,
      (select count(*) from mgmt_current_severity s where s.target_guid = svc and s.key_value = d.name and s.severity_code = 25) as critical_count,
      gensvc_view.test_status(svc, d.name, d.state) as current_status
    from mgmt_bcn_txn_defn d where d.target_guid = svc order by d.name;
  open p_states for select t.current_status, count(*) from gensvc.members(sys, svc) m
      join mgmt_targets t on t.target_name = m.target_name and t.target_type = m.target_type where m.is_key = 1 group by t.current_status;
  select count(*) filter (where s.severity_code = 20), count(*) filter (where s.severity_code = 25) into p_warning, p_critical
    from mgmt_current_severity s join mgmt_targets t on t.target_guid = s.target_guid
    join gensvc.members(sys, svc) m on m.target_name = t.target_name and m.target_type = t.target_type where m.is_key = 1;
  p_metric_errors := 0;
end $$;

-- Service pages shared with aggregate services: the service's state (status since when, its
-- availability over the last day in percent, its worst performance, usage and business severities,
-- its policy violations) and the performance and usage metric its home page charts.
create schema if not exists em_aggsvc_ui;
create or replace function em_aggsvc_ui.get_service_general_info(p_target_name text, p_target_type text, out p_info refcursor)
  language plpgsql as $$
begin
  open p_info for select t.current_status as cur_status,
      (select max(a.start_collection_timestamp) from mgmt_current_availability a where a.target_guid = t.target_guid) as since_timestamp,
      coalesce((select round(100 * coalesce(sum(a.duration) filter (where a.historical_status = 1), 0) / nullif(sum(a.duration), 0), 2)
                  from gensvc_view.avail_states(t.target_guid, 1) a), -1) as avail_pct,
      null::timestamp as avail_delay,
      coalesce((select max(s.severity_code) from mgmt_current_severity s join mgmt_metrics m on m.metric_name = s.metric_name
        and m.target_type = t.target_type where s.target_guid = t.target_guid and m.metric_category = 'Performance'), 15) as perf_sev_code,
      coalesce((select max(s.severity_code) from mgmt_current_severity s join mgmt_metrics m on m.metric_name = s.metric_name
        and m.target_type = t.target_type where s.target_guid = t.target_guid and m.metric_category = 'Usage'), 15) as usage_sev_code,
      coalesce((select max(s.severity_code) from mgmt_current_severity s join mgmt_metrics m on m.metric_name = s.metric_name
        and m.target_type = t.target_type where s.target_guid = t.target_guid and m.metric_category = 'Business'), 15) as business_sev_code,
      0 as pol_warning_count, 0 as pol_critical_count
    from mgmt_targets t where t.target_name = p_target_name and t.target_type = p_target_type;
end $$;
-- metric values as collected (a service's home page charts its last day)
create table if not exists mgmt_metrics_raw (target_guid bytea, metric_guid bytea, key_value varchar(256) default ' ',
  collection_timestamp timestamp, value numeric, string_value varchar(4000),
  primary key (target_guid, metric_guid, key_value, collection_timestamp));
-- The metrics a service's home page charts: the ones its creation stored, else the first of its type's.
create table if not exists mgmt_svc_default_charts (target_guid bytea, metric_category varchar(16), metric_name varchar(64),
  metric_column varchar(64), key_value varchar(256), primary key (target_guid, metric_category));
create or replace function em_aggsvc_ui.get_default_homepage_metrics(p_target_name text, p_target_type text,
  out p_perf refcursor, out p_usage refcursor) language plpgsql as $$
declare
  g bytea := (select target_guid from mgmt_targets where target_name = p_target_name and target_type = p_target_type);
begin
  open p_perf for select c.metric_name, c.metric_column, c.key_value from mgmt_svc_default_charts c
      where c.target_guid = g and c.metric_category = 'Performance'
    union all (select m.metric_name, m.metric_column, null::text from mgmt_metrics m
      where m.target_type = p_target_type and m.metric_category = 'Performance'
        and not exists (select 1 from mgmt_svc_default_charts c where c.target_guid = g and c.metric_category = 'Performance')
      order by m.metric_name, m.metric_column limit 1);
  open p_usage for select c.metric_name, c.metric_column, c.key_value from mgmt_svc_default_charts c
      where c.target_guid = g and c.metric_category = 'Usage'
    union all (select m.metric_name, m.metric_column, null::text from mgmt_metrics m
      where m.target_type = p_target_type and m.metric_category = 'Usage'
        and not exists (select 1 from mgmt_svc_default_charts c where c.target_guid = g and c.metric_category = 'Usage')
      order by m.metric_name, m.metric_column limit 1);
end $$;

-- Name/value pairs (a service's tests, its metrics, sub-services). Page customizations
-- (em_page_custmzn.get_matching_page_customzns) are defined once, in the targets area's file.
do $$ begin
  if not exists (select 1 from pg_type where typname = 'smp_emd_nvpair') then
    create type smp_emd_nvpair as (name varchar(256), value varchar(4000));
  end if;
end $$;

-- Beacon updates: the jobs that push a service's changed tests (operations on its tests) to its
-- beacons, with their state.
create table if not exists mgmt_gensvc_updbcn_job (operation_guid bytea, target_guid bytea, beacon_target_guid bytea,
  beacon_name varchar(256), action_description varchar(1024), template_guid bytea);
create table if not exists mgmt_gensvc_updbcn_job_tests (operation_guid bytea, target_guid bytea, test_guid bytea,
  test_name varchar(64), action int, test_type varchar(64));
create table if not exists mgmt_gensvc_jobs_details (operation_guid bytea, target_guid bytea, job_id bytea,
  submission_timestamp timestamp, last_updated_timestamp timestamp, execution_status int, error_message varchar(4000),
  job_owner varchar(256), execution_id varchar(64));
create table if not exists mgmt_job_exec_summary (job_id bytea);
alter table mgmt_job_exec_summary add column if not exists status int;

-- Service levels: the guids of services named with their types (name/type pairs).
create schema if not exists em_dashboard_service;
create or replace function em_dashboard_service.get_serviceguids_from_names(p_names text[], out p_guids bytea[])
  language sql stable as $$
  select coalesce(array_agg((select t.target_guid from mgmt_targets t where t.target_name = p_names[i][1]
                                and t.target_type = p_names[i][2]) order by i), '{}')
    from generate_subscripts(p_names, 1) i $$;
-- of the services named with their types, each one's guid with whether the EM user holds the privilege on it (1) or not (0)
create or replace function em_dashboard_service.get_guids_privs(p_names text[], p_user text, p_priv text, out p_privs smp_emd_nvpair[])
  language sql stable as $$
  select coalesce(array_agg((rawtohex(t.target_guid), case when mgmt_user.has_priv(p_user, p_priv, t.target_name, t.target_type) > 0
                                                           then '1' else '0' end)::smp_emd_nvpair order by i), '{}')
    from generate_subscripts(p_names, 1) i join mgmt_targets t on t.target_name = p_names[i][1] and t.target_type = p_names[i][2] $$;
-- the latest annotation of each alert (by severity GUID), as the service level pages show their causes
do $$ begin
  if to_regtype('mgmt_short_string_array') is null then create domain mgmt_short_string_array as text[]; end if;
  if to_regtype('mgmt_max_string_array') is null then create domain mgmt_max_string_array as text[]; end if;
end $$;
create table if not exists mgmt_severity_annotation (severity_guid bytea);
alter table mgmt_severity_annotation add column if not exists collection_timestamp timestamp default now(),
  add column if not exists message varchar(4000);
create or replace function em_dashboard_service.get_severity_annotation(p_guids mgmt_short_string_array, out p_annotations mgmt_max_string_array)
  language sql stable as $$
  select coalesce(array_agg((select a.message from mgmt_severity_annotation a where a.severity_guid = hextoraw(g.guid)
                                order by a.collection_timestamp desc limit 1) order by g.n), '{}')::mgmt_max_string_array
    from unnest(p_guids) with ordinality g(guid, n) $$;

-- Metric keys of several parts (a test's timings are keyed by test and beacon): the composite key
-- stands, as hex, in the key_value of the metric rows.
create table if not exists mgmt_metrics_composite_keys (target_guid bytea, composite_key bytea);
alter table mgmt_metrics_composite_keys add column if not exists key_part1_value varchar(256);
alter table mgmt_metrics_composite_keys add column if not exists key_part2_value varchar(256);
alter table mgmt_metrics_composite_keys add column if not exists key_part3_value varchar(256);
alter table mgmt_metrics_composite_keys add column if not exists key_part4_value varchar(256);
alter table mgmt_metrics_composite_keys add column if not exists key_part5_value varchar(256);

-- A service's tests with the beacons that run them (only key tests, only key beacons: Y), the key
-- of each test's timings from each beacon.
create or replace function gensvc_view.get_tests_bcns_for_svc(p_target_name text, p_target_type text, p_key_tests text,
  p_key_beacons text, out p_tests refcursor) language plpgsql as $$
begin
  open p_tests for select d.name as test_name, d.txn_type as test_type, rawtohex(d.txn_guid) as test_guid,
      d.is_representative as is_key, bt.target_name as bcn_name, rawtohex(bt.target_guid) as bcn_guid,
      b.participates_avail as avail_beacon, b.is_local as local_beacon, rawtohex(k.composite_key) as composite_key
    from mgmt_targets t join mgmt_bcn_txn_defn d on d.target_guid = t.target_guid
    join mgmt_bcn_target b on b.target_guid = t.target_guid join mgmt_targets bt on bt.target_guid = b.beacon_target_guid
    left join mgmt_metrics_composite_keys k on k.target_guid = t.target_guid and k.key_part1_value = d.name
      and k.key_part2_value = bt.target_name
    where t.target_name = p_target_name and t.target_type = p_target_type
      and (p_key_tests <> 'Y' or d.is_representative = 'Y') and (p_key_beacons <> 'Y' or b.participates_avail = 'Y')
    order by rawtohex(d.txn_guid), bt.target_name;
end $$;

-- The reports' test performance (ip_svctest): a service's test types, each with the metric of its results, its name and
-- message id; the columns of those metrics as the test types' metadata defines them (of the columns asked, else all but the
-- status), each with its label (the target type's, else its name) and message id; and the average of each column of a test type's results over a period, by test and beacon (its
-- key tests, its key beacons only when asked), as uploaded (mgmt_metrics_raw: keyed by the test and beacon, a composite key,
-- or by the test alone, its beacon then ' '), with the test's GUID.
create schema if not exists ip_svctest;
create or replace function ip_svctest.get_service_tests(out p_tests refcursor, p_target_guid text) language plpgsql as $$
begin
  open p_tests for select distinct d.txn_type, (td.metadata).avail_metric, (td.metadata).display_name, (td.metadata).display_id
    from mgmt_bcn_txn_defn d join mgmt_test_defs td on td.test_type = d.txn_type
   where d.target_guid = hextoraw(p_target_guid) order by d.txn_type;
end $$;
create or replace function ip_svctest.get_test_metrics(out p_metrics refcursor, p_target_guid bytea, p_test_types smp_emd_string_array,
  p_metric_names smp_emd_string_array, p_columns smp_emd_string_array) language plpgsql as $$
begin
  open p_metrics for select c.metric_name, coalesce(min(m.column_label), c.metric_column::varchar), min(m.column_label_nlsid), c.metric_column
    from mgmt_test_defs d cross join unnest(d.columns) c
    left join mgmt_targets t on t.target_guid = p_target_guid
    left join mgmt_metrics m on m.target_type = t.target_type and m.metric_name = c.metric_name and m.metric_column = c.metric_column
   where d.test_type = any(p_test_types) and c.metric_name = any(p_metric_names)
     and (p_columns is null and c.metric_column <> 'status' or c.metric_column = any(p_columns))
   group by c.metric_name, c.metric_column order by c.metric_name, min(c.display_order);
end $$;
create or replace function ip_svctest.get_test_data(out p_data refcursor, p_target_guid text, p_test text, p_start timestamp,
  p_end timestamp, p_custom int, p_test_type text, p_key_tests int, p_key_beacons int, p_metric text,
  p_columns smp_emd_string_array) language plpgsql as $$
begin
  open p_data for select d.name, coalesce(k.key_part2_value, ' ') as beacon, m.metric_column, avg(r.value) as value,
      rawtohex(d.txn_guid) as txn_guid
    from mgmt_bcn_txn_defn d join mgmt_targets t on t.target_guid = d.target_guid
    join mgmt_metrics m on m.target_type = t.target_type and m.metric_name = p_metric and m.metric_column = any(p_columns)
    join mgmt_metrics_raw r on r.target_guid = d.target_guid and r.metric_guid = m.metric_guid
      and r.collection_timestamp between coalesce(p_start, '-infinity') and coalesce(p_end, 'infinity')
    left join mgmt_metrics_composite_keys k on k.target_guid = d.target_guid and rawtohex(k.composite_key) = r.key_value
    left join mgmt_targets bt on bt.target_type = 'oracle_beacon' and bt.target_name = k.key_part2_value
    left join mgmt_bcn_target b on b.target_guid = d.target_guid and b.beacon_target_guid = bt.target_guid
   where d.target_guid = hextoraw(p_target_guid) and d.txn_type = p_test_type and coalesce(k.key_part1_value, r.key_value) = d.name
     and (p_test is null or d.name = p_test or rawtohex(d.txn_guid) = upper(p_test)) and (coalesce(p_key_tests, 0) = 0 or d.is_representative = 'Y')
     and (coalesce(p_key_beacons, 0) = 0 or b.participates_avail = 'Y')
   group by d.name, k.key_part2_value, m.metric_column, d.txn_guid order by d.name, 2, m.metric_column;
end $$;

-- The reports' web application elements (ip_webapp): a service's metrics of a category (Performance, Usage), each with its
-- GUID and label; the keys of one of its metrics that a label names (its key's parts after the label's first comma, else the
-- keys that have no parts); the warning and critical thresholds of a metric for those keys; and its values collected over a
-- period for those keys, in time order.
create schema if not exists ip_webapp;
create or replace function ip_webapp.get_metric_list(p_target_guid text, p_category text, out p_metrics refcursor) language plpgsql as $$
begin
  open p_metrics for select m.metric_name, rawtohex(m.metric_guid), m.column_label from mgmt_targets t
    join mgmt_metrics m on m.target_type = t.target_type and m.metric_category = p_category
   where t.target_guid = hextoraw(p_target_guid) order by m.metric_name, m.metric_column;
end $$;
create or replace function ip_webapp.metric_keys(p_target bytea, p_metric bytea, p_label text) returns setof varchar language sql stable as $$
  select distinct v.key_value from (select key_value from mgmt_current_metrics where target_guid = p_target and metric_guid = p_metric
                                    union select key_value from mgmt_metrics_raw where target_guid = p_target and metric_guid = p_metric) v
    left join mgmt_metrics_composite_keys k on k.target_guid = p_target and rawtohex(k.composite_key) = v.key_value
   where case when strpos(p_label, ',') > 0
              then substr(p_label, strpos(p_label, ',') + 1) in (concat_ws(',', k.key_part1_value, k.key_part2_value, k.key_part3_value), v.key_value)
              else k.composite_key is null end $$;
create or replace function ip_webapp.get_metric_thresholds(p_target_guid text, p_metric_guid text, p_label text, out p_warning numeric,
  out p_critical numeric) language sql stable as $$
  select max(h.warning_threshold)::numeric, max(h.critical_threshold)::numeric from mgmt_metric_thresholds h
   where h.target_guid = hextoraw(p_target_guid) and h.metric_guid = hextoraw(p_metric_guid)
     and (h.key_value = ' ' or h.key_value in (select ip_webapp.metric_keys(hextoraw(p_target_guid), hextoraw(p_metric_guid), p_label)))
     and h.warning_threshold ~ '^[0-9.]+$' and h.critical_threshold ~ '^[0-9.]+$' $$;
create or replace function ip_webapp.get_metric_data(out p_data refcursor, p_target_guid text, p_metric_guid text, p_label text,
  p_start timestamp, p_end timestamp, p_timezone text) language plpgsql as $$
begin
  open p_data for select r.collection_timestamp as "time", r.value from mgmt_metrics_raw r
   where r.target_guid = hextoraw(p_target_guid) and r.metric_guid = hextoraw(p_metric_guid)
     and r.key_value in (select ip_webapp.metric_keys(hextoraw(p_target_guid), hextoraw(p_metric_guid), p_label))
     and r.collection_timestamp between coalesce(p_start, '-infinity') and coalesce(p_end, 'infinity')
   order by r.collection_timestamp;
end $$;

-- A test's step groups' or steps' results over a period (ip_webapp.get_stepgroup_data, get_step_data: the average of each column
-- asked of the group's or step metric, as uploaded keyed by the test, the group or step and the beacon), by group or step and beacon.
create or replace function ip_webapp.test_part_data(p_target_guid text, p_test text, p_start timestamp, p_end timestamp,
  p_metric text, p_columns text[]) returns table (part varchar, beacon varchar, metric_column varchar, value numeric) language sql stable as $$
  select k.key_part2_value, coalesce(k.key_part3_value, ' '), m.metric_column, avg(r.value)
    from mgmt_bcn_txn_defn d join mgmt_targets t on t.target_guid = d.target_guid
    join mgmt_metrics m on m.target_type = t.target_type and m.metric_name = p_metric and m.metric_column = any(p_columns)
    join mgmt_metrics_raw r on r.target_guid = d.target_guid and r.metric_guid = m.metric_guid
      and r.collection_timestamp between coalesce(p_start, '-infinity') and coalesce(p_end, 'infinity')
    join mgmt_metrics_composite_keys k on k.target_guid = d.target_guid and rawtohex(k.composite_key) = r.key_value and k.key_part1_value = d.name
   where d.target_guid = hextoraw(p_target_guid) and (d.name = p_test or rawtohex(d.txn_guid) = upper(p_test))
   group by k.key_part2_value, k.key_part3_value, m.metric_column order by 1, 2, 3 $$;
create or replace function ip_webapp.get_stepgroup_data(out p_data refcursor, p_target_guid text, p_test text, p_start timestamp,
  p_end timestamp, p_custom int, p_test_type text, p_metric text, p_columns smp_emd_string_array) language plpgsql as $$
begin
  open p_data for select * from ip_webapp.test_part_data(p_target_guid, p_test, p_start, p_end, p_metric, p_columns);
end $$;
create or replace function ip_webapp.get_step_data(out p_data refcursor, p_target_guid text, p_test text, p_start timestamp,
  p_end timestamp, p_custom int, p_test_type text, p_metric text, p_columns smp_emd_string_array) language plpgsql as $$
begin
  open p_data for select * from ip_webapp.test_part_data(p_target_guid, p_test, p_start, p_end, p_metric, p_columns);
end $$;

-- The current state of the named tests (name/type pairs) of a service.
create schema if not exists mgmt_bcn_txn_view;
create or replace function mgmt_bcn_txn_view.get_cur_tests_status(p_target_name text, p_target_type text,
  p_tests smp_emd_nvpair[], out p_status refcursor) language plpgsql as $$
begin
  open p_status for select rawtohex(d.txn_guid) as test_guid, gensvc_view.test_status(t.target_guid, d.name, d.state) as status
    from mgmt_targets t join mgmt_bcn_txn_defn d on d.target_guid = t.target_guid
    where t.target_name = p_target_name and t.target_type = p_target_type
      and exists (select 1 from unnest(p_tests) x where x.name = d.name and x.value = d.txn_type);
end $$;
drop function if exists mgmt_bcn_txn_view.get_cur_tests_status(text, text, text[]);
-- The open alerts of a service's test (their key is the test's name), with their metric column's label and the
-- beacon they came from (none when the test's alert is the service's own).
create or replace function mgmt_bcn_txn_view.get_txn_alerts(p_target_name text, p_target_type text, p_txn_name text,
  p_txn_type text, out p_alerts refcursor) language plpgsql as $$
begin
  open p_alerts for select s.message, s.message_nlsid, s.message_params, s.severity_code, s.collection_timestamp as triggered_date,
      rawtohex(s.severity_guid) as severity_guid, m.column_label, m.column_label_nlsid, null::varchar as beacon_name
    from mgmt_targets t join mgmt_current_severity s on s.target_guid = t.target_guid and s.key_value = p_txn_name
    join mgmt_bcn_txn_defn d on d.target_guid = t.target_guid and d.name = p_txn_name and d.txn_type = p_txn_type
    left join lateral (select g.column_label, g.column_label_nlsid from mgmt_metrics g where g.target_type = t.target_type
                         and g.metric_name = s.metric_name order by g.metric_column limit 1) m on true
   where t.target_name = p_target_name and t.target_type = p_target_type and s.severity_code in (20, 25)
   order by s.collection_timestamp desc;
end $$;
-- The current state of beacons (by guid), and the platform (their host's OS property) and version (their
-- agent's Version property) of the agents they run on.
create or replace function mgmt_bcn_txn_view.get_cur_beacons_status(p_beacons text[], out p_status refcursor) language plpgsql as $$
begin
  open p_status for select rawtohex(t.target_guid) as beacon_guid, coalesce(a.current_status, t.current_status) as status
    from mgmt_targets t left join mgmt_current_availability a on a.target_guid = t.target_guid
    where rawtohex(t.target_guid) = any(p_beacons);
end $$;
-- The beacons (by guid; none: all) of a service that run the tests (by guid), with the tests' state there.
create or replace function mgmt_bcn_txn_view.get_bcn_txn_status(p_target_name text, p_target_type text, p_tests text[],
  p_beacons text[], out p_status refcursor) language plpgsql as $$
begin
  open p_status for select rawtohex(bt.target_guid) as bcn_guid, bt.target_name as bcn_name,
      coalesce(min(gensvc_view.test_status(t.target_guid, d.name, d.state)), 1) as status
    from mgmt_targets t join mgmt_bcn_target b on b.target_guid = t.target_guid
    join mgmt_targets bt on bt.target_guid = b.beacon_target_guid
    left join mgmt_bcn_txn_defn d on d.target_guid = t.target_guid and rawtohex(d.txn_guid) = any(p_tests)
    where t.target_name = p_target_name and t.target_type = p_target_type
      and (coalesce(cardinality(p_beacons), 0) = 0 or rawtohex(bt.target_guid) = any(p_beacons))
    group by bt.target_guid, bt.target_name order by bt.target_name;
end $$;
create or replace function mgmt_bcn_txn_view.get_cur_beacons_agent_info(p_beacons text[], out p_info refcursor) language plpgsql as $$
begin
  open p_info for select rawtohex(t.target_guid) as beacon_guid,
      (select p.property_value from mgmt_targets h join mgmt_target_properties p on p.target_guid = h.target_guid
        where h.target_type = 'host' and h.target_name = t.host_name and p.property_name = 'OS' limit 1) as platform,
      (select p.property_value from mgmt_targets e join mgmt_target_properties p on p.target_guid = e.target_guid
        where e.target_type = 'oracle_emd' and e.emd_url = t.emd_url and p.property_name = 'Version' limit 1) as version
    from mgmt_targets t where rawtohex(t.target_guid) = any(p_beacons);
end $$;

-- The timings of a service's tests from its beacons: their current values ('pCur') or their hourly averages over the
-- period chosen (the last hour, 24 hours, 7 or 31 days: 'p1h', 'p24h', 'p7d', 'p31d'), which the chart draws and the
-- table averages (emd_bcntxn.perf_table); the tests and beacons by guid (none: all
-- beacons), the metric's columns by name (none: all). Rows: beacon, test, test, step or group,
-- column, time, value, text value, the number of values it stands for. Steps and step groups (by guid, with their level's metric) are
-- keyed as a beacon uploads them: by the test's name, the beacon's and their own (the test's own
-- third key part blank). A column's values are those kept under its definition's
-- guid for the service's type, or under the guid of its name (a test type's column that the
-- service's type does not define, as a beacon uploads it).
create schema if not exists emd_bcntxn;
drop function if exists emd_bcntxn.perf_rows(text, text, text, text, text[], text[], text[]);
create or replace function emd_bcntxn.perf_rows(p_target_name text, p_target_type text, p_period text, p_metric text,
  p_txns text[], p_columns text[], p_bcns text[])
  returns table (bcn_guid text, txn_guid text, comp_guid varchar, metric_column varchar, sample_time timestamp,
                 value numeric, string_value varchar, samples int) language plpgsql stable as $$
begin
  return query select rawtohex(bt.target_guid), rawtohex(d.txn_guid), x.guid, m.metric_column, v.collection_timestamp, v.value, v.string_value, v.n
    from mgmt_targets t join mgmt_bcn_txn_defn d on d.target_guid = t.target_guid
    join lateral (select rawtohex(d.txn_guid)::varchar, ' '::varchar union all select (s.step).step_guid, (s.step).name from unnest(d.steps) s
                  union all select g.stepgroup_guid, g.name from unnest(d.stepgroups) g) x(guid, name) on x.guid = any(p_txns)
    join mgmt_metrics_composite_keys k on k.target_guid = t.target_guid and k.key_part1_value = d.name
                                      and coalesce(nullif(k.key_part3_value, ''), ' ') = x.name
    join mgmt_targets bt on bt.target_name = k.key_part2_value and bt.target_type = 'oracle_beacon'
    join lateral (select g.metric_guid, g.metric_column from mgmt_metrics g where g.target_type = t.target_type and g.metric_name = p_metric
                  union select mgmt_metric.generate_metric_guid(t.target_type, p_metric, c), c from unnest(p_columns) c) m
      on coalesce(cardinality(p_columns), 0) = 0 or m.metric_column = any(p_columns)
    join (select c.target_guid, c.metric_guid, c.key_value, c.collection_timestamp, c.value, c.string_value, 1 n
            from mgmt_current_metrics c where p_period = 'pCur'
          union all
          select h.target_guid, h.metric_guid, h.key_value, h.rollup_timestamp, h.value_average, null, h.sample_count
            from mgmt_metrics_1hour h where p_period <> 'pCur' and h.rollup_timestamp > now() - case p_period when 'p1h' then interval '1 hour'
              when 'p7d' then interval '7 days' when 'p31d' then interval '31 days' else interval '1 day' end) v
      on v.target_guid = t.target_guid and v.metric_guid = m.metric_guid and v.key_value = rawtohex(k.composite_key)
    where t.target_name = p_target_name and t.target_type = p_target_type
      and (coalesce(cardinality(p_bcns), 0) = 0 or rawtohex(bt.target_guid) = any(p_bcns))
    order by 1, 2, 4, 5;
end $$;
create or replace function emd_bcntxn.perf_table(p_target_name text, p_target_type text, p_period text, p_metric text,
  p_txns text[], p_columns text[], p_bcns text[])
  returns table (bcn_guid text, txn_guid text, comp_guid varchar, metric_column varchar, sample_time timestamp,
                 value numeric, string_value varchar) language sql stable as $$
  select r.bcn_guid, r.txn_guid, r.comp_guid, r.metric_column, max(r.sample_time), sum(r.value * r.samples) / nullif(sum(r.samples), 0),
         max(r.string_value)
    from emd_bcntxn.perf_rows(p_target_name, p_target_type, p_period, p_metric, p_txns, p_columns, p_bcns) r group by 1, 2, 3, 4 $$;
drop function if exists emd_bcntxn.emd_bcn_get_perf_data(text, text, text, int, int, timestamp, timestamp, text, text, text,
  text[], text[], text[], text[], text[], text[], text[], text[], text[], text[], text[], text[], text[], text[]);
-- The steps' and step groups' table rows come with their averages over the beacons (beacon 'AVG').
create or replace function emd_bcntxn.emd_bcn_get_perf_data(p_target_name text, p_target_type text, p_period text,
  p_num1 int, p_num2 int, p_start timestamp, p_end timestamp, p_metric text, p_str1 text, p_str2 text,
  p_txns text[], p_txn_metrics text[], p_steps text[], p_step_metrics text[], p_groups text[], p_group_metrics text[],
  p_bcns text[], p_chart_txns text[], p_chart_txn_metrics text[], p_chart_steps text[], p_chart_step_metrics text[],
  p_chart_groups text[], p_chart_group_metrics text[], p_chart_bcns text[],
  out p_table_txn refcursor, out p_table_step refcursor, out p_table_group refcursor,
  out p_chart_txn refcursor, out p_chart_step refcursor, out p_chart_group refcursor, out p_beacons refcursor,
  out p_status int, out p_error varchar) language plpgsql as $$
begin
  open p_table_txn for select * from emd_bcntxn.perf_table(p_target_name, p_target_type, p_period, p_metric, p_txns, p_txn_metrics, p_bcns);
  open p_table_group for with r as (select * from emd_bcntxn.perf_table(p_target_name, p_target_type, p_period, p_str2, p_groups, p_group_metrics, p_bcns))
    select * from r union all select 'AVG', txn_guid, comp_guid, metric_column, max(sample_time), avg(value), null from r group by 2, 3, 4;
  open p_table_step for with r as (select * from emd_bcntxn.perf_table(p_target_name, p_target_type, p_period, p_str1, p_steps, p_step_metrics, p_bcns))
    select * from r union all select 'AVG', txn_guid, comp_guid, metric_column, max(sample_time), avg(value), null from r group by 2, 3, 4;
  open p_chart_txn for select * from emd_bcntxn.perf_rows(p_target_name, p_target_type, p_period, p_metric, p_chart_txns, p_chart_txn_metrics, p_chart_bcns);
  open p_chart_group for select * from emd_bcntxn.perf_rows(p_target_name, p_target_type, p_period, p_str2, p_chart_groups, p_chart_group_metrics, p_chart_bcns);
  open p_chart_step for select * from emd_bcntxn.perf_rows(p_target_name, p_target_type, p_period, p_str1, p_chart_steps, p_chart_step_metrics, p_chart_bcns);
  open p_beacons for select distinct bcn_guid from emd_bcntxn.perf_rows(p_target_name, p_target_type, 'pCur', p_metric, p_txns, p_txn_metrics, p_bcns);
  p_status := 0;
end $$;

-- Availability history of a service and its components over the last period days (1, 7 or 31):
-- each target's past states that ended in the period (mgmt_availability) and its state since it last
-- changed (mgmt_current_availability) up to now, in time order; durations in seconds. Outages are its
-- down times; its alerts the severities raised in the period.
create table if not exists mgmt_availability (target_guid bytea, start_collection_timestamp timestamp,
  end_collection_timestamp timestamp, availability_status int);
create or replace function gensvc_view.avail_states(p_guid bytea, p_period int)
  returns table (historical_status int, duration numeric, start_timestamp timestamp, end_timestamp timestamp, severity_guid text)
  language sql stable as $$
  select a.status, round(extract(epoch from coalesce(a.ended, now()) - greatest(a.since, now() - make_interval(days => coalesce(p_period, 1))))::numeric, 1),
         greatest(a.since, now() - make_interval(days => coalesce(p_period, 1)))::timestamp, a.ended, null::text
    from (select availability_status status, start_collection_timestamp since, end_collection_timestamp ended from mgmt_availability
           where target_guid = p_guid and end_collection_timestamp > now() - make_interval(days => coalesce(p_period, 1))
          union all
          select current_status, start_collection_timestamp, null from mgmt_current_availability where target_guid = p_guid) a
   order by a.since $$;
create or replace function gensvc_view.get_sev_for_service_with_rbk(p_target_name text, p_target_type text, p_start date,
  p_end date, p_period int, out p_outages refcursor, out p_severities refcursor, out p_perf_alerts refcursor) language plpgsql as $$
declare
  svc bytea := (select target_guid from mgmt_targets where target_name = p_target_name and target_type = p_target_type);
begin
  open p_outages for select 0 as outage_type, 'TRUE' as is_open, s.duration, s.start_timestamp, s.end_timestamp
    from gensvc_view.avail_states(svc, p_period) s where s.historical_status = 0;
  open p_severities for select rawtohex(s.severity_guid), s.collection_timestamp, s.message, s.message_nlsid, s.message_params,
      s.severity_code, null::text as latest_comment
    from mgmt_current_severity s where s.target_guid = svc and s.collection_timestamp > now() - make_interval(days => coalesce(p_period, 1))
    order by s.collection_timestamp;
  open p_perf_alerts for select s.severity_code, s.collection_timestamp,
      round(extract(epoch from now() - s.collection_timestamp)::numeric, 1), s.message, s.message_nlsid, s.message_params,
      rawtohex(s.severity_guid)
    from mgmt_current_severity s join mgmt_metrics m on m.target_type = p_target_type and m.metric_name = s.metric_name
    where s.target_guid = svc and m.metric_category = 'Performance';
end $$;
drop function if exists gensvc_view.get_avail_single_target(text, text, text, text, text, date, date, integer);
create or replace function gensvc_view.get_avail_single_target(p_target_name text, p_target_type text, p_top_name text,
  p_top_type text, p_top_tz text, p_start date, p_end date, p_period int, out p_start_time timestamp, out p_end_time timestamp,
  out p_timezone varchar, out p_state int, out p_avail_pct numeric, out p_since timestamp, out p_avail refcursor,
  out p_perf refcursor, out p_is_test_avail varchar) language plpgsql as $$
declare
  t record;
begin
  select * into t from mgmt_targets where target_name = p_target_name and target_type = p_target_type;
  p_end_time := now();
  p_start_time := now() - make_interval(days => coalesce(p_period, 1));
  p_timezone := t.timezone_region;
  p_state := t.current_status;
  select coalesce(sum(s.duration) filter (where s.historical_status = 1) * 100 / nullif(coalesce(p_period, 1) * 86400, 0), 0),
         max(a.start_collection_timestamp)
    into p_avail_pct, p_since
    from gensvc_view.avail_states(t.target_guid, p_period) s, mgmt_current_availability a where a.target_guid = t.target_guid;
  open p_avail for select * from gensvc_view.avail_states(t.target_guid, p_period);
  open p_perf for select case s.severity_code when 25 then 2 else 1 end as violation_level, s.collection_timestamp as start_timestamp,
      null::timestamp as end_timestamp, round(extract(epoch from now() - s.collection_timestamp)::numeric, 1) as duration
    from mgmt_current_severity s join mgmt_metrics m on m.target_type = t.target_type and m.metric_name = s.metric_name
    where s.target_guid = t.target_guid and m.metric_category = 'Performance';
  p_is_test_avail := case when exists (select 1 from mgmt_bcn_txn_defn d where d.target_guid = t.target_guid) then 'Y' else 'N' end;
end $$;

-- The targets associated with a service (depends_on: the system it runs on, for which stand its members chosen as its
-- key components, its key_component associations; contains: an aggregate service's sub-services; none named: by any
-- association, all its components) and their availability history.
create schema if not exists mgmt_assoc;
create or replace function mgmt_assoc.assoc_def_depends_on() returns text language sql immutable as $$ select 'depends_on'::text $$;
create or replace function mgmt_assoc.assoc_def_contains() returns text language sql immutable as $$ select 'contains'::text $$;
create or replace function gensvc_view.assoc_targets(p_guid bytea, p_assoc text) returns setof bytea language sql stable as $$
  select coalesce(m.member_target_guid, a.assoc_target_guid)
    from mgmt_target_assocs a join mgmt_target_assoc_defs d on d.assoc_guid = a.assoc_guid
                                                            and (d.assoc_def_name = p_assoc or coalesce(p_assoc, '') = '')
    left join mgmt_target_memberships m on m.composite_target_guid = a.assoc_target_guid
   where a.source_target_guid = p_guid
     and (m.member_target_guid is null or m.member_target_guid in (select k.assoc_target_guid from mgmt_target_assocs k
            join mgmt_target_assoc_defs kd on kd.assoc_guid = k.assoc_guid and kd.assoc_def_name = 'key_component'
           where k.source_target_guid = p_guid)) $$;
-- EM_ASSOC: the targets associated with a target (by name and type) by an association, as above: the target's guid, name and
-- type, the association, then each associated target's guid, name and type
create schema if not exists em_assoc;
create or replace function em_assoc.get_associated_targets(p_name text, p_type text, p_assoc text, out p_targets refcursor)
  language plpgsql as $$
begin
  open p_targets for select s.target_guid, s.target_name, s.target_type, p_assoc as assoc_def_name, t.target_guid as assoc_target_guid,
      t.target_name as assoc_target_name, t.target_type as assoc_target_type
    from mgmt_targets s join mgmt_targets t on t.target_guid in (select gensvc_view.assoc_targets(s.target_guid, p_assoc))
   where s.target_name = p_name and s.target_type = p_type;
end $$;
-- The associations by the targets' names and types (mgmt$target_associations): each one stored, and a service's system (the
-- system it depends on) as the system it runs on, runs_on, which a web application's system alerts are headed with.
create or replace view mgmt$target_associations as
  select d.assoc_def_name, s.target_name as source_target_name, s.target_type as source_target_type,
         t.target_name as assoc_target_name, t.target_type as assoc_target_type
    from mgmt_target_assocs a join mgmt_target_assoc_defs d on d.assoc_guid = a.assoc_guid
    join mgmt_targets s on s.target_guid = a.source_target_guid join mgmt_targets t on t.target_guid = a.assoc_target_guid
  union all
  select 'runs_on', s.target_name, s.target_type, t.target_name, t.target_type
    from mgmt_target_assocs a join mgmt_target_assoc_defs d on d.assoc_guid = a.assoc_guid and d.assoc_def_name = 'depends_on'
    join mgmt_targets s on s.target_guid = a.source_target_guid join mgmt_targets t on t.target_guid = a.assoc_target_guid
   where s.target_type in (select target_type from mgmt_type_properties where property_name = 'is_service' and property_value = '1')
     and t.target_type in (select target_type from mgmt_type_properties where property_name = 'is_system' and property_value = '1');
drop function if exists gensvc_view.get_avail_all_assoc_targets(text, text, text, text, text, date, date, integer, text);
create or replace function gensvc_view.get_avail_all_assoc_targets(p_target_name text, p_target_type text, p_s1 text, p_s2 text,
  p_s3 text, p_start date, p_end date, p_period int, p_assoc text, out p_start_time timestamp, out p_end_time timestamp,
  out p_timezone varchar, out p_avail refcursor, out p_perf refcursor) language plpgsql as $$
declare
  svc record;
begin
  select * into svc from mgmt_targets where target_name = p_target_name and target_type = p_target_type;
  p_end_time := now();
  p_start_time := now() - make_interval(days => coalesce(p_period, 1));
  p_timezone := svc.timezone_region;
  open p_avail for select rawtohex(c.target_guid) as target_guid, c.target_name, c.target_type, c.current_status, s.*
    from mgmt_targets c cross join lateral gensvc_view.avail_states(c.target_guid, p_period) s
    where c.target_guid in (select gensvc_view.assoc_targets(svc.target_guid, p_assoc)) order by 1;
  open p_perf for select rawtohex(c.target_guid) as target_guid, case s.severity_code when 25 then 2 else 1 end as violation_level,
      s.collection_timestamp as start_timestamp, null::timestamp as end_timestamp,
      round(extract(epoch from now() - s.collection_timestamp)::numeric, 1) as duration
    from mgmt_targets c join mgmt_current_severity s on s.target_guid = c.target_guid
    join mgmt_metrics m on m.target_type = c.target_type and m.metric_name = s.metric_name and m.metric_category = 'Performance'
    where c.target_guid in (select gensvc_view.assoc_targets(svc.target_guid, p_assoc));
end $$;
drop function if exists em_aggsvc_ui.get_avail_all_assoc_targets(text, text, text, text, text, timestamp, timestamp, integer, text);
-- (of an aggregate service: its own availability, then its sub-services', each with whether its availability
-- comes from tests and how many components it has)
create or replace function em_aggsvc_ui.get_avail_all_assoc_targets(p_target_name text, p_target_type text, p_s1 text, p_s2 text,
  p_s3 text, p_start timestamp, p_end timestamp, p_period int, p_assoc text, out p_start_time timestamp, out p_end_time timestamp,
  out p_timezone varchar, out p_self refcursor, out p_subs refcursor) language plpgsql as $$
declare
  svc bytea := mgmt_rca.service_guid(p_target_name, p_target_type);
begin
  p_end_time := now();
  p_start_time := now() - make_interval(days => coalesce(p_period, 1));
  p_timezone := (select timezone_region from mgmt_targets where target_guid = svc);
  open p_self for select * from em_aggsvc_ui.avail_of(array[svc], p_period);
  open p_subs for select * from em_aggsvc_ui.avail_of(array(select gensvc_view.assoc_targets(svc, p_assoc)), p_period);
end $$;
create or replace function em_aggsvc_ui.avail_of(p_guids bytea[], p_period int) returns table (target_guid text, target_name varchar,
  target_type varchar, current_status int, test_based int, comp_targets_count int, historical_status int, duration numeric,
  start_timestamp timestamp, end_timestamp timestamp, severity_guid text) language sql stable as $$
  select rawtohex(c.target_guid), c.target_name, c.target_type, c.current_status,
         exists (select 1 from mgmt_target_properties p where p.target_guid = c.target_guid and p.property_name = 'availability_mode'
                   and p.property_value = 'service_test_based_availability')::int,
         (select count(*) from gensvc_view.assoc_targets(c.target_guid, 'depends_on'))::int
           + (select count(*) from gensvc_view.assoc_targets(c.target_guid, 'contains'))::int, s.*
    from mgmt_targets c cross join lateral gensvc_view.avail_states(c.target_guid, p_period) s
   where c.target_guid = any(p_guids) order by 1 $$;

-- Whether the current EM user may run a function of the given kind on a target: 0 yes, 21 no (with
-- the reason); by name and type, or by the target's guid.
create or replace function emd_bcntxn.has_tgt_function_priv(p_target_name text, p_target_type text, p_function int,
  out p_result int, out p_error varchar) language sql stable as $$
  select case when mgmt_user.has_priv(current_setting('emctx.user', true), 'OPERATOR_TARGET', p_target_name, p_target_type) = 1
              then 0 else 21 end,
         case when mgmt_user.has_priv(current_setting('emctx.user', true), 'OPERATOR_TARGET', p_target_name, p_target_type) = 1
              then null else 'The user ' || current_setting('emctx.user', true) || ' has no operator privilege on ' || p_target_name end $$;
create or replace function emd_bcntxn.has_tgt_function_priv(p_target_guid text, p_function int, out p_result numeric,
  out p_error varchar) language sql stable as $$
  select r.p_result::numeric, r.p_error from mgmt_targets t, emd_bcntxn.has_tgt_function_priv(t.target_name, t.target_type, p_function) r
   where t.target_guid = hextoraw(p_target_guid) $$;

-- Whether a service's system has members whose metrics can be promoted as business metrics.
create schema if not exists gensvc;
create or replace function gensvc.allow_business_promotion(p_target_name text, p_target_type text, out p_count int)
  language sql stable as $$
  select count(distinct c.target_guid)::int from mgmt_targets s
    join gensvc_view.assoc_targets(s.target_guid, 'depends_on') g on true join mgmt_targets c on c.target_guid = g
   where s.target_name = p_target_name and s.target_type = p_target_type
     and exists (select 1 from mgmt_metrics m where m.target_type = c.target_type and m.metric_category = 'Business') $$;
create or replace function em_aggsvc_ui.allow_business_promotion(p_target_name text, p_target_type text, out p_count int)
  language sql stable as $$ select gensvc.allow_business_promotion(p_target_name, p_target_type) $$;

-- End-user performance of web applications: the page hits a web application's web servers (the
-- targets it supports_eum_on) measured, each with its page, visitor and times in milliseconds
-- (incomplete: the visitor left before the page had loaded); their daily rollup per page; pages
-- watched under a name of their own (each once on a web application's watch list).
create table if not exists mgmt_rt_metrics_raw (target_guid bytea, collection_timestamp timestamp, url_filename varchar(1024),
  url_link varchar(1024), visitor_domain varchar(256), visitor_node varchar(256), visitor_ip varchar(64),
  elapsed_time numeric, server_latency numeric, database_time numeric, incomplete int default 0);
create table if not exists mgmt_rt_url_1day (target_guid bytea, url_filename varchar(1024), rollup_timestamp timestamp,
  hits int, response_time_average numeric, server_time_average numeric);
create table if not exists mgmt_rt_urls (url_guid bytea default uuid_send(gen_random_uuid()), target_guid bytea,
  display_name varchar(256), url_filename varchar(1024), description varchar(1024));
create unique index if not exists mgmt_rt_urls_uk on mgmt_rt_urls (target_guid, url_filename);
-- A web application's regions, each of its members (a subnet's range of addresses, or a domain: min_ip -1).
create table if not exists mgmt_rt_regions (region_guid bytea default uuid_send(gen_random_uuid()), target_guid bytea,
  region_name varchar(256), description varchar(1024));
create table if not exists mgmt_rt_region_entries (id bigserial, min_ip bigint, max_ip bigint, domain varchar(256));
create table if not exists mgmt_rt_region_mapping (id bigint, region_guid bytea);

create schema if not exists emd_mntr_user;
-- The hits of a web application's web servers in a time context (p1h, p24h, p7d, p31d, or byDay, byWeek,
-- byMonth: the last hour, day, week, month), or between two times (none: since or until any).
create or replace function emd_mntr_user.since(p_context text) returns timestamp language sql stable as $$
  select now()::timestamp - case when p_context = 'byWeek' then interval '7 days' when p_context = 'byMonth' then interval '31 days'
                                 when p_context like '%h' then make_interval(hours => coalesce(nullif(regexp_replace(p_context, '\D', '', 'g'), '')::int, 24))
                                 else make_interval(days => coalesce(nullif(regexp_replace(p_context, '\D', '', 'g'), '')::int, 1)) end $$;
create or replace function emd_mntr_user.hits_between(p_webapp_name text, p_webapp_type text, p_start timestamp, p_end timestamp)
  returns setof mgmt_rt_metrics_raw language sql stable as $$
  select r.* from mgmt_rt_metrics_raw r
   where r.target_guid in (select gensvc_view.assoc_targets(t.target_guid, 'supports_eum_on') from mgmt_targets t
                            where t.target_name = p_webapp_name and t.target_type = p_webapp_type)
     and r.collection_timestamp > coalesce(p_start, '-infinity') and r.collection_timestamp <= coalesce(p_end, 'infinity') $$;
create or replace function emd_mntr_user.hits(p_webapp_name text, p_webapp_type text, p_context text)
  returns setof mgmt_rt_metrics_raw language sql stable as $$
  select * from emd_mntr_user.hits_between(p_webapp_name, p_webapp_type, emd_mntr_user.since(p_context), null) $$;
-- The pages on a web application's watch list (kept under its own id).
create or replace function emd_mntr_user.watched(p_webapp_name text, p_webapp_type text) returns setof mgmt_rt_urls
  language sql stable as $$
  select w.* from mgmt_rt_urls w join mgmt_targets t on t.target_guid = w.target_guid
   where t.target_name = p_webapp_name and t.target_type = p_webapp_type $$;
create or replace function emd_mntr_user.getwebapptype(p_webapp_name text, p_webapp_type text, out p_app_type varchar)
  language sql stable as $$
  select min(c.target_type) from mgmt_targets t join gensvc_view.assoc_targets(t.target_guid, 'supports_eum_on') g on true
    join mgmt_targets c on c.target_guid = g where t.target_name = p_webapp_name and t.target_type = p_webapp_type $$;
-- The pages (byUrl, byFormUrl), visitor domains (byDom), visitors (byIp) or regions (byReg) of a web
-- application with their hits and times in seconds (average, server, database, minimum, maximum, deviation,
-- total), slowest first (with no statistic given, as the reports' most popular pages ask, the most hits first); over
-- the time context, or between two times (rows_by_obj); those named like p_latency_range (the page's filter, * as %;
-- none: all) with at least p_min_count hits. Pages (byUrl) also with their incomplete hits; a forms application's pages (byFormUrl) with their
-- database time instead. A hit's region: the region of the web application its web server measures it for that holds
-- its visitor's address or domain (none: in no region).
create or replace function emd_mntr_user.obj_name(p_obj text, h mgmt_rt_metrics_raw) returns varchar language sql stable as $$
  select case p_obj when 'byDom' then h.visitor_domain when 'byIp' then h.visitor_ip
                    when 'byReg' then (select min(g.region_name) from mgmt_target_assocs a
                                         join mgmt_target_assoc_defs d on d.assoc_guid = a.assoc_guid and d.assoc_def_name = 'supports_eum_on'
                                         join mgmt_rt_regions g on g.target_guid = a.source_target_guid
                                         join mgmt_rt_region_mapping m on m.region_guid = g.region_guid join mgmt_rt_region_entries e on e.id = m.id
                                        where a.assoc_target_guid = h.target_guid
                                          and case when e.min_ip = -1 then e.domain = h.visitor_domain
                                                   else h.visitor_ip::inet - '0.0.0.0'::inet between e.min_ip and e.max_ip end)
                    else h.url_filename end $$;
create or replace function emd_mntr_user.rows_by_obj(p_webapp_name text, p_webapp_type text, p_start timestamp, p_end timestamp,
  p_freq text, p_obj text, p_latency_range text, p_min_hits int, p_scale int) returns refcursor language plpgsql as $$
declare
  p_rows refcursor;
begin
  if p_obj = 'byUrl' then
    open p_rows for select coalesce(min(w.display_name), h.url_filename) as display_name, h.url_filename, min(h.url_link) as url_link,
        count(*) filter (where h.incomplete = 0) as hits, round(avg(h.elapsed_time) filter (where h.incomplete = 0) / 1000, p_scale) as avg_time,
        round(avg(h.server_latency) filter (where h.incomplete = 0) / 1000, p_scale) as avg_server_time, min(h.elapsed_time) / 1000 as min_time,
        max(h.elapsed_time) / 1000 as max_time, round(coalesce(stddev(h.elapsed_time), 0) / 1000, p_scale) as stddev_time, sum(h.elapsed_time) / 1000 as total_time,
        p_webapp_name::varchar as website_name, count(*) filter (where h.incomplete = 1) as incomplete_hits,
        round(avg(h.elapsed_time) filter (where h.incomplete = 1) / 1000, p_scale) as incomplete_time
      from emd_mntr_user.hits_between(p_webapp_name, p_webapp_type, p_start, p_end) h
      left join emd_mntr_user.watched(p_webapp_name, p_webapp_type) w on w.url_filename = h.url_filename
      where h.url_filename like coalesce(p_latency_range, '%')
      group by h.url_filename having count(*) >= p_min_hits order by case when coalesce(p_freq, 'null') = 'null' then count(*) end desc, avg_time desc nulls last;
  elsif p_obj = 'byFormUrl' then
    open p_rows for select coalesce(min(w.display_name), h.url_filename) as display_name, h.url_filename, min(h.url_link) as url_link,
        count(*) as hits, round(avg(h.elapsed_time) / 1000, p_scale) as avg_time, round(avg(h.server_latency) / 1000, p_scale) as avg_server_time,
        round(avg(h.database_time) / 1000, p_scale) as avg_db_time, min(h.elapsed_time) / 1000 as min_time, max(h.elapsed_time) / 1000 as max_time,
        round(coalesce(stddev(h.elapsed_time), 0) / 1000, p_scale) as stddev_time, sum(h.elapsed_time) / 1000 as total_time,
        p_webapp_name::varchar as website_name
      from emd_mntr_user.hits_between(p_webapp_name, p_webapp_type, p_start, p_end) h
      left join emd_mntr_user.watched(p_webapp_name, p_webapp_type) w on w.url_filename = h.url_filename
      where h.url_filename like coalesce(p_latency_range, '%')
      group by h.url_filename having count(*) >= p_min_hits order by case when coalesce(p_freq, 'null') = 'null' then count(*) end desc, avg_time desc nulls last;
  else
    open p_rows for select emd_mntr_user.obj_name(p_obj, h) as name, count(*) as hits, round(avg(h.elapsed_time) / 1000, p_scale) as avg_time,
        round(avg(h.server_latency) / 1000, p_scale) as avg_server_time, round(avg(h.database_time) / 1000, p_scale) as avg_db_time, min(h.elapsed_time) / 1000 as min_time,
        max(h.elapsed_time) / 1000 as max_time, round(coalesce(stddev(h.elapsed_time), 0) / 1000, p_scale) as stddev_time, sum(h.elapsed_time) / 1000 as total_time,
        p_webapp_name::varchar as website_name
      from emd_mntr_user.hits_between(p_webapp_name, p_webapp_type, p_start, p_end) h
      where emd_mntr_user.obj_name(p_obj, h) like coalesce(p_latency_range, '%') group by 1 having count(*) >= p_min_hits
      order by case when coalesce(p_freq, 'null') = 'null' then count(*) end desc, 3 desc;
  end if;
  return p_rows;
end $$;
create or replace function emd_mntr_user.getrowsbyobjandstat(p_webapp_name text, p_webapp_type text, p_context text,
  p_stat text, p_obj text, p_freq text, p_latency_range text, p_min_count int, out p_min_hits int, out p_rows refcursor)
  language plpgsql as $$
begin
  p_min_hits := coalesce(p_min_count, 0);
  p_rows := emd_mntr_user.rows_by_obj(p_webapp_name, p_webapp_type, emd_mntr_user.since(p_context), null, p_freq, p_obj,
                                      p_latency_range, p_min_hits, 3);
end $$;
-- The watched pages of a web application with their times (in seconds) and hits over the period (p24h, ...), as
-- text (as the pages read them; none: 0); 1 when it has any.
do $$ begin
  if not exists (select 1 from pg_type where typname = 'mgmt_mntr_user_stats_obj') then
    create type mgmt_mntr_user_stats_obj as (query varchar(1024), display_name varchar(256), avg_time varchar(64), server_time varchar(64),
      db_time varchar(64), hits varchar(64), min_time varchar(64), max_time varchar(64), stddev_time varchar(64), total_time varchar(64),
      website_name varchar(256), last_hit timestamp, full_url varchar(1024), url_guid varchar(64), incomplete_hits varchar(64),
      incomplete_time varchar(64));
  end if;
end $$;
create or replace function emd_mntr_user.stats(p_webapp_name text, p_webapp_type text, p_context text, p_obj text, p_query text)
  returns mgmt_mntr_user_stats_obj language sql stable as $$
  select (p_query, coalesce(min(w.display_name), p_query), coalesce(round(avg(h.elapsed_time) filter (where h.incomplete = 0) / 1000, 3), 0),
          coalesce(round(avg(h.server_latency) / 1000, 3), 0), coalesce(round(avg(h.database_time) / 1000, 3), 0), count(*) filter (where h.incomplete = 0),
          min(h.elapsed_time) / 1000, max(h.elapsed_time) / 1000, round(coalesce(stddev(h.elapsed_time), 0) / 1000, 3), sum(h.elapsed_time) / 1000, p_webapp_name,
          max(h.collection_timestamp), min(h.url_link), rawtohex((array_agg(w.url_guid))[1]), count(*) filter (where h.incomplete = 1),
          coalesce(round(avg(h.elapsed_time) filter (where h.incomplete = 1) / 1000, 3), 0))::mgmt_mntr_user_stats_obj
    from (select 1) q left join emd_mntr_user.hits(p_webapp_name, p_webapp_type, p_context) h
      on emd_mntr_user.obj_name(coalesce(p_obj, 'byUrl'), h) = p_query
    left join emd_mntr_user.watched(p_webapp_name, p_webapp_type) w on w.url_filename = p_query $$;
create or replace function emd_mntr_user.getwatchliststats(p_webapp_name text, p_webapp_type text, p_context text, p_metric text,
  out p_show int, out p_stats mgmt_mntr_user_stats_obj[]) language sql stable as $$
  select case when count(*) > 0 then 1 else 0 end,
         coalesce(array_agg(emd_mntr_user.stats(p_webapp_name, p_webapp_type, p_context, 'byUrl', w.url_filename)), '{}')
    from emd_mntr_user.watched(p_webapp_name, p_webapp_type) w $$;
create or replace function emd_mntr_user.getstatsobj(p_webapp_name text, p_webapp_type text, p_context text, p_metric text,
  p_obj text, p_query text, out p_stats mgmt_mntr_user_stats_obj) language sql stable as $$
  select emd_mntr_user.stats(p_webapp_name, p_webapp_type, p_context, p_obj, p_query) $$;
-- A page's (or visitor's, domain's) response times by hour, the distribution of its response times
-- (in steps of a second), its hits one by one (their times in seconds); the thresholds of the web application's page
-- response time with its hourly averages.
create or replace function emd_mntr_user.getresponsetimeseries(p_webapp_name text, p_webapp_type text, p_context text, p_metric text,
  p_obj text, p_query text, out p_series refcursor) language plpgsql as $$
begin
  open p_series for select coalesce(p_query, p_webapp_name)::varchar as name, date_trunc('hour', h.collection_timestamp) as collection_time,
      round(avg(h.elapsed_time), 1) as avg_time, round(avg(h.server_latency), 1) as server_time, round(avg(h.database_time), 1) as db_time,
      count(*) as hits
    from emd_mntr_user.hits(p_webapp_name, p_webapp_type, p_context) h
    where p_query is null or emd_mntr_user.obj_name(coalesce(p_obj, 'byUrl'), h) = p_query group by 2 order by 2;
end $$;
create or replace function emd_mntr_user.getresponsedist(p_webapp_name text, p_webapp_type text, p_context text, p_metric text,
  p_obj text, p_query text, p_dist_type int, out p_dist refcursor) language plpgsql as $$
begin
  open p_dist for select (floor(h.elapsed_time / 1000) * 1000)::int as bucket, count(*) as hits
    from emd_mntr_user.hits(p_webapp_name, p_webapp_type, p_context) h
    where p_query is null or emd_mntr_user.obj_name(coalesce(p_obj, 'byUrl'), h) = p_query group by 1 order by 1;
end $$;
create or replace function emd_mntr_user.gethitdetails(p_webapp_name text, p_webapp_type text, p_context text, p_metric text,
  p_obj text, p_sort text, p_query text, out p_hits refcursor) language plpgsql as $$
begin
  open p_hits for select coalesce(w.display_name, h.url_filename) as display_name, h.elapsed_time / 1000 as elapsed_time,
      h.server_latency / 1000 as server_latency, h.database_time / 1000 as database_time,
      h.collection_timestamp as submit_time, h.collection_timestamp, null::text as os_name, null::text as os_version,
      null::text as browser_name, null::text as browser_version, h.url_filename, h.url_link
    from emd_mntr_user.hits(p_webapp_name, p_webapp_type, p_context) h
    left join emd_mntr_user.watched(p_webapp_name, p_webapp_type) w on w.url_filename = h.url_filename
    where p_query is null or emd_mntr_user.obj_name(coalesce(p_obj, 'byUrl'), h) = p_query
    order by case when p_sort = 'asc' then h.elapsed_time else -h.elapsed_time end;
end $$;
create or replace function emd_mntr_user.getmetricsresponsetimeseries(p_webapp_name text, p_webapp_type text, p_context text,
  out p_warning varchar, out p_critical varchar, out p_series refcursor) language plpgsql as $$
begin
  select min(th.warning_threshold), min(th.critical_threshold) into p_warning, p_critical
    from mgmt_targets t join mgmt_metric_thresholds th on th.target_guid = t.target_guid
   where t.target_name = p_webapp_name and t.target_type = p_webapp_type;
  open p_series for select p_webapp_name::varchar as name, date_trunc('hour', h.collection_timestamp) as collection_time,
      round(avg(h.elapsed_time), 1) as avg_time, round(avg(h.server_latency), 1) as server_time, round(avg(h.database_time), 1) as db_time,
      count(*) as hits
    from emd_mntr_user.hits(p_webapp_name, p_webapp_type, p_context) h group by 2 order by 2;
end $$;
-- Whether a web application's end users are measured as forms users (its forms_eum property), and
-- the hits not yet rolled up into its daily page figures.
create or replace function emd_mntr_user.isformseum(p_webapp_name text, p_webapp_type text, out p_is int) language sql stable as $$
  select count(*)::int from mgmt_targets t join mgmt_target_properties p on p.target_guid = t.target_guid
   where t.target_name = p_webapp_name and t.target_type = p_webapp_type and p.property_name = 'forms_eum' and p.property_value = 'true' $$;
create or replace function emd_mntr_user.getnumunprocessedhits(p_webapp_name text, p_webapp_type text, out p_hits int)
  language sql stable as $$
  select count(*)::int from mgmt_targets t join gensvc_view.assoc_targets(t.target_guid, 'supports_eum_on') g on true
    join mgmt_rt_metrics_raw r on r.target_guid = g
   where t.target_name = p_webapp_name and t.target_type = p_webapp_type
     and r.collection_timestamp >= coalesce((select max(d.rollup_timestamp) + interval '1 day' from mgmt_rt_url_1day d
                                              where d.target_guid = g), '-infinity') $$;
-- A web application's web servers with their times (in seconds) and hits, slowest first.
create or replace function emd_mntr_user.getoverallwebfarmperf(p_webapp_name text, p_webapp_type text, p_context text,
  p_sort_by text, out p_rows refcursor) language plpgsql as $$
begin
  open p_rows for select c.target_name, c.target_type, round(avg(h.elapsed_time) / 1000, 3) as avg_time,
      round(avg(h.server_latency) / 1000, 3) as avg_server_time, round(avg(h.database_time) / 1000, 3) as avg_db_time, count(h.*) as hits
    from emd_mntr_user.hits(p_webapp_name, p_webapp_type, p_context) h join mgmt_targets c on c.target_guid = h.target_guid
    group by c.target_name, c.target_type order by 3 desc;
end $$;

-- The components of a service's system (Y: its key components, N: all its members; E: the targets
-- it is monitored on end to end) with their state and alert counts, and the system.
create or replace function gensvc_view.get_component_summary(p_target_name text, p_target_type text, p_which text,
  out p_components refcursor, out p_system_name varchar, out p_system_type varchar) language plpgsql as $$
declare
  svc bytea := (select target_guid from mgmt_targets where target_name = p_target_name and target_type = p_target_type);
begin
  select t.target_name, t.target_type into p_system_name, p_system_type
    from mgmt_target_assocs a join mgmt_target_assoc_defs d on d.assoc_guid = a.assoc_guid and d.assoc_def_name = 'depends_on'
    join mgmt_targets t on t.target_guid = a.assoc_target_guid where a.source_target_guid = svc limit 1;
  open p_components for select c.target_name, c.target_type, coalesce(c.display_name, c.target_name), tt.type_display_name,
      c.current_status::text, (select count(*) from mgmt_current_severity s where s.target_guid = c.target_guid and s.severity_code = 20),
      (select count(*) from mgmt_current_severity s where s.target_guid = c.target_guid and s.severity_code = 25),
      rawtohex(c.target_guid), tt.is_group, c.host_name, 0, 0, 0
    from mgmt_targets c join mgmt_target_types tt on tt.target_type = c.target_type
    where c.target_guid in (select gensvc_view.assoc_targets(svc, case p_which when 'E' then 'supports_e2e_on' else 'depends_on' end))
    order by c.target_type, c.target_name;
end $$;

-- A service's topology (its Topology tab's graph, SvcTopoDataSource): its network (none kept), the targets it depends on (its
-- system's key components, each with its host) and the events its latest analysis related (each symptom, the outage or another
-- event, with its cause: the cause's severity); its system with the system's members (N) or key components (Y); each target's state and alerts.
create or replace function gensvc_view.get_service_topology(p_target_name text, p_target_type text, out p_network_name varchar,
  out p_network_guid bytea, out p_topology refcursor, out p_causes refcursor) language plpgsql as $$
declare
  svc bytea := mgmt_rca.service_guid(p_target_name, p_target_type);
  run mgmt_rca_summary := (select s from mgmt_rca_summary s where s.target_guid = svc order by s.last_run_time desc nulls last limit 1);
begin
  open p_topology for select 1 as depth, s.target_name as parent_name, s.target_type as parent_type, c.target_name as child_name,
      c.target_type as child_type, 'depends_on'::varchar as assoc_name, s.target_guid as parent_target, null::bytea as parent_host,
      c.target_guid as child_target, h.target_guid as child_host, 1 as is_parent_service, 0 as is_child_service
    from mgmt_targets s cross join gensvc.members((gensvc.system(svc)).target_guid, svc) m
    join mgmt_targets c on c.target_name = m.target_name and c.target_type = m.target_type
    left join mgmt_targets h on h.target_name = c.host_name and h.target_type = 'host' and h.target_guid <> c.target_guid
   where s.target_guid = svc and m.is_key = 1;
  open p_causes for select x.symptom_event_guid as symptom_event, st.target_guid as symptom_target, x.cause_event_guid as cause_event,
      ce.target_guid as cause_target, x.cause_event_guid as event_guid, ct.target_name as cause_target_name,
      ct.target_type as cause_target_type, st.target_name as symptom_target_name, st.target_type as symptom_target_type,
      ce.source_type as sourcetype, ce.event_action as eventaction, v.metric_name as metname,
      (select min(m.metric_column) from mgmt_metrics m where m.target_type = ct.target_type and m.metric_name = v.metric_name) as metcolumn,
      rawtohex(ce.source_guid) as severityguid, ce.collection_time as vtimestamp, ce.collection_time as rtimestamp,
      v.key_value as vkeyvalue, v.key_value as rkeyvalue, v.message as vmessage, v.message as rmessage, v.message_nlsid as vmsgnlsid,
      v.message_nlsid as rmsgnlsid, v.message_params as vmsgparams, v.message_params as rmsgparams, x.is_root_cause
    from mgmt_rca_event_assoc x left join mgmt_rca_event se on se.event_guid = x.symptom_event_guid
    join mgmt_rca_event ce on ce.event_guid = x.cause_event_guid
    join mgmt_targets st on st.target_guid = coalesce(se.target_guid, run.target_guid) join mgmt_targets ct on ct.target_guid = ce.target_guid
    left join mgmt_current_severity v on v.severity_guid = ce.source_guid
   where x.event_guid = run.event_guid and x.update_id = run.last_update_id;
end $$;
create or replace function gensvc_view.get_system_and_components(p_target_name text, p_target_type text, p_key_only text,
  out p_members refcursor, out p_system_name varchar, out p_system_type varchar, out p_system_guid bytea) language plpgsql as $$
declare
  svc bytea := mgmt_rca.service_guid(p_target_name, p_target_type);
  sys mgmt_targets := gensvc.system(svc);
begin
  select sys.target_name, sys.target_type, sys.target_guid into p_system_name, p_system_type, p_system_guid;
  open p_members for select t.target_name, t.target_type, t.target_guid from gensvc.members(sys.target_guid, svc) m
    join mgmt_targets t on t.target_name = m.target_name and t.target_type = m.target_type where p_key_only <> 'Y' or m.is_key = 1;
end $$;
create or replace function gensvc_view.get_topo_member_details(p_guids bytea[], out p_details refcursor) language plpgsql as $$
begin
  open p_details for select t.target_guid, t.target_name, t.target_type, coalesce(t.display_name, t.target_name) as display_name,
      t.current_status as cur_status,
      (select count(*) from mgmt_current_severity s where s.target_guid = t.target_guid and s.severity_code = 20) as warning_count,
      (select count(*) from mgmt_current_severity s where s.target_guid = t.target_guid and s.severity_code = 25) as critical_count,
      t.host_name,
      coalesce((select sum(e.non_exempt_violations_logged) from mgmt_policy_assoc_eval_summ e where e.target_guid = t.target_guid
                  and e.max_violation_level = 18), 0) as policy_information_count,
      coalesce((select sum(e.non_exempt_violations_logged) from mgmt_policy_assoc_eval_summ e where e.target_guid = t.target_guid
                  and e.max_violation_level = 20), 0) as policy_warning_count,
      coalesce((select sum(e.non_exempt_violations_logged) from mgmt_policy_assoc_eval_summ e where e.target_guid = t.target_guid
                  and e.max_violation_level = 25), 0) as policy_critical_count
    from mgmt_targets t where t.target_guid = any(p_guids);
end $$;

-- Metric thresholds, metric errors and the metrics' usage kind (0: shown to users).
create table if not exists mgmt_metric_thresholds (target_guid bytea, metric_guid bytea);
alter table mgmt_metric_thresholds add column if not exists key_value varchar(256) default ' ';
alter table mgmt_metric_thresholds add column if not exists warning_threshold varchar(256);
alter table mgmt_metric_thresholds add column if not exists critical_threshold varchar(256);
alter table mgmt_metric_thresholds add column if not exists warning_operator int default 0;
create table if not exists mgmt_current_metric_errors (target_guid bytea, metric_guid bytea);
alter table mgmt_current_metric_errors add column if not exists coll_name varchar(64);
alter table mgmt_current_metric_errors add column if not exists collection_timestamp timestamp;
alter table mgmt_current_metric_errors add column if not exists metric_error_message varchar(4000);
alter table mgmt_current_metric_errors add column if not exists metric_error_type int;
alter table mgmt_metrics add column if not exists usage_type int default 0;

-- Aggregate services: made of sub-services (contains), their availability function (a target
-- property) and the metrics they compute from their sub-services' metrics (a service metric
-- from component metric instances, with thresholds), kept by category.
do $$ begin
  if not exists (select 1 from pg_type where typname = 'mgmt_metric_instance') then
    create type mgmt_metric_instance as (target_name varchar(256), target_type varchar(64), metric_name varchar(64),
      metric_column varchar(64), key_value varchar(256));
  end if;
  if not exists (select 1 from pg_type where typname = 'aggservice_metric') then
    create type aggservice_metric as (metric_name varchar(64), metric_column varchar(64), coll_name varchar(64),
      component_metrics mgmt_metric_instance[], warning_threshold varchar(256), critical_threshold varchar(256),
      operator varchar(16), show_on_homepage varchar(8), stat_function varchar(64));
  end if;
end $$;
create table if not exists mgmt_aggsvc_metrics (target_guid bytea, category varchar(16), metric aggservice_metric);

-- A service's state with its worst performance and usage alerts, and those of its system's key
-- components.
create or replace function em_aggsvc_ui.service_rows(p_guids bytea[]) returns table (target_name varchar, target_type varchar,
  display_name varchar, type_display_name varchar, cur_status int, is_aggregate_service int, perf_warning_count bigint,
  perf_critical_count bigint, usage_warning_count bigint, usage_critical_count bigint, policy_information_count int,
  policy_warning_count int, policy_critical_count int, system_target_name varchar, system_target_type varchar,
  sys_warning_count bigint, sys_critical_count bigint, sys_up_count bigint, sys_down_count bigint)
  language sql stable as $$
  select t.target_name, t.target_type, coalesce(t.display_name, t.target_name), tt.type_display_name, t.current_status,
      case when t.target_type = 'aggregate_service' then 1 else 0 end,
      (select count(*) from mgmt_current_severity s join mgmt_metrics m on m.target_type = t.target_type and m.metric_name = s.metric_name
        and m.metric_category = 'Performance' where s.target_guid = t.target_guid and s.severity_code = 20),
      (select count(*) from mgmt_current_severity s join mgmt_metrics m on m.target_type = t.target_type and m.metric_name = s.metric_name
        and m.metric_category = 'Performance' where s.target_guid = t.target_guid and s.severity_code = 25),
      (select count(*) from mgmt_current_severity s join mgmt_metrics m on m.target_type = t.target_type and m.metric_name = s.metric_name
        and m.metric_category = 'Usage' where s.target_guid = t.target_guid and s.severity_code = 20),
      (select count(*) from mgmt_current_severity s join mgmt_metrics m on m.target_type = t.target_type and m.metric_name = s.metric_name
        and m.metric_category = 'Usage' where s.target_guid = t.target_guid and s.severity_code = 25),
      0, 0, 0, sys.target_name, sys.target_type,
      (select count(*) from mgmt_current_severity s where s.severity_code = 20
        and s.target_guid in (select gensvc_view.assoc_targets(t.target_guid, 'depends_on'))),
      (select count(*) from mgmt_current_severity s where s.severity_code = 25
        and s.target_guid in (select gensvc_view.assoc_targets(t.target_guid, 'depends_on'))),
      (select count(*) from mgmt_targets c where c.current_status = 1 and c.target_guid in (select gensvc_view.assoc_targets(t.target_guid, 'depends_on'))),
      (select count(*) from mgmt_targets c where c.current_status = 0 and c.target_guid in (select gensvc_view.assoc_targets(t.target_guid, 'depends_on')))
    from mgmt_targets t join mgmt_target_types tt on tt.target_type = t.target_type
    left join lateral (select s.target_name, s.target_type from mgmt_target_assocs a
      join mgmt_target_assoc_defs d on d.assoc_guid = a.assoc_guid and d.assoc_def_name = 'depends_on'
      join mgmt_targets s on s.target_guid = a.assoc_target_guid where a.source_target_guid = t.target_guid limit 1) sys on true
    where t.target_guid = any(p_guids) order by t.target_name $$;
create or replace function em_aggsvc_ui.get_subservices_list(p_target_name text, p_target_type text, out p_subservices refcursor)
  language plpgsql as $$
begin
  open p_subservices for select * from em_aggsvc_ui.service_rows(array(select a.assoc_target_guid from mgmt_targets t
      join mgmt_target_assocs a on a.source_target_guid = t.target_guid
      join mgmt_target_assoc_defs d on d.assoc_guid = a.assoc_guid and d.assoc_def_name = 'contains'
     where t.target_name = p_target_name and t.target_type = p_target_type));
end $$;
-- The services that run on a system.
create or replace function em_aggsvc_ui.get_services_for_system(p_target_name text, p_target_type text, out p_services refcursor)
  language plpgsql as $$
begin
  open p_services for select * from em_aggsvc_ui.service_rows(array(select a.source_target_guid from mgmt_targets t
      join mgmt_target_assocs a on a.assoc_target_guid = t.target_guid
      join mgmt_target_assoc_defs d on d.assoc_guid = a.assoc_guid and d.assoc_def_name = 'depends_on'
     where t.target_name = p_target_name and t.target_type = p_target_type));
end $$;
-- The open alerts of a service (all, or those of its Performance, Usage or Business metrics).
create or replace function em_aggsvc_ui.get_service_alerts_info(p_target_name text, p_target_type text, p_choice text,
  out p_alerts refcursor) language plpgsql as $$
begin
  open p_alerts for select t.target_name, t.target_type, tt.type_display_name, s.severity_code, s.collection_timestamp, s.message
    from mgmt_targets t join mgmt_target_types tt on tt.target_type = t.target_type
    join mgmt_current_severity s on s.target_guid = t.target_guid
    where t.target_name = p_target_name and t.target_type = p_target_type and s.severity_code in (20, 25)
      and (p_choice is null or p_choice in ('ALL', 'ALL_ALERTS') or exists (select 1 from mgmt_metrics m where m.target_type = t.target_type
           and m.metric_name = s.metric_name and m.metric_category = p_choice))
    order by s.collection_timestamp desc;
end $$;
-- The metrics of a service of a category (all when null) with the keys they are collected for (and each key's name: a
-- test's, the first of a composite key's parts) and their thresholds; the time now in the service's time zone.
create or replace function em_aggsvc_ui.get_metrics_list(p_target_name text, p_target_type text, p_category text,
  out p_metrics refcursor, out p_sysdate pg_catalog.date) language plpgsql as $$
begin
  select mgmt_global.sysdate_tzrgn(t.timezone_region) into p_sysdate from mgmt_targets t
   where t.target_name = p_target_name and t.target_type = p_target_type;
  open p_metrics for select t.target_guid, m.metric_guid, nullif(k.key_value, ' ') as coll_name,
      coalesce(ck.key_part1_value, nullif(k.key_value, ' ')) as key_name, m.metric_name, m.metric_label_nlsid,
      m.metric_column, m.column_label_nlsid, m.column_label, th.warning_threshold, th.critical_threshold
    from mgmt_targets t join mgmt_metrics m on m.target_type = t.target_type
    left join lateral (select distinct c.key_value from mgmt_current_metrics c where c.target_guid = t.target_guid
                        and c.metric_guid = m.metric_guid and c.key_value not like '5E%') k on true
    left join mgmt_metrics_composite_keys ck on ck.target_guid = t.target_guid and rawtohex(ck.composite_key) = k.key_value
    left join mgmt_metric_thresholds th on th.target_guid = t.target_guid and th.metric_guid = m.metric_guid
      and th.key_value = coalesce(k.key_value, ' ')
    where t.target_name = p_target_name and t.target_type = p_target_type
      and (p_category is null or m.metric_category = p_category) and m.metric_category is not null
    order by m.metric_name, m.metric_column, k.key_value;
end $$;
-- The keys of a service's metrics of a category that are promoted (shown with thresholds).
create or replace function em_aggsvc_ui.get_promoted_metrics_list(p_target_name text, p_target_type text, p_category text,
  out p_metrics refcursor) language plpgsql as $$
begin
  open p_metrics for select distinct th.key_value from mgmt_targets t join mgmt_metrics m on m.target_type = t.target_type
    join mgmt_metric_thresholds th on th.target_guid = t.target_guid and th.metric_guid = m.metric_guid
    where t.target_name = p_target_name and t.target_type = p_target_type and (p_category is null or m.metric_category = p_category);
end $$;
-- The performance and usage metrics (name/column pairs) services of a type have.
create or replace function em_aggsvc_ui.has_perf_usage_by_type(p_target_type text, p_target_name text,
  out p_perf smp_emd_nvpair[], out p_usage smp_emd_nvpair[]) language sql stable as $$
  select coalesce(array_agg((m.metric_name, m.metric_column)::smp_emd_nvpair) filter (where m.metric_category = 'Performance'), '{}'),
         coalesce(array_agg((m.metric_name, m.metric_column)::smp_emd_nvpair) filter (where m.metric_category = 'Usage'), '{}')
    from mgmt_metrics m where m.target_type = p_target_type
      or p_target_type = 'aggregate_service' and m.target_type in (select target_type from mgmt_type_properties
                                                                    where property_name = 'is_service' and property_value = '1') $$;
-- The metrics (as aggservice_metric values) a service of a category (Performance, Usage, Business, or as the metric
-- step names them: perfType, usageType, businessType) computes: an aggregate service's own, or each metric of another
-- service as it is.
create or replace function em_aggsvc_ui.get_service_metrics(p_target_name text, p_target_type text, p_category text,
  out p_metrics aggservice_metric[]) language sql stable as $$
  with c(category) as (select coalesce(case p_category when 'perfType' then 'Performance' when 'usageType' then 'Usage'
                                                       when 'businessType' then 'Business' end, p_category))
  select coalesce((select array_agg(a.metric) from mgmt_targets t join mgmt_aggsvc_metrics a on a.target_guid = t.target_guid
                    where t.target_name = p_target_name and t.target_type = p_target_type and a.category = (select category from c)),
                  (select array_agg((m.metric_name, m.metric_column, null, '{}', th.warning_threshold, th.critical_threshold, null, 'N', null)::aggservice_metric)
                     from mgmt_targets t join mgmt_metrics m on m.target_type = t.target_type and m.metric_category = (select category from c)
                     left join mgmt_metric_thresholds th on th.target_guid = t.target_guid and th.metric_guid = m.metric_guid and th.key_value = ' '
                    where t.target_name = p_target_name and t.target_type = p_target_type), '{}') $$;
-- An aggregate service as stored: its sub-services, availability function, time zone, metrics by
-- category and each sub-service's time zone.
create or replace function em_aggsvc_ui.get_aggservice(p_target_name text, p_target_type text, out p_subservices smp_emd_nvpair[],
  out p_avail_function varchar, out p_timezone varchar, out p_perf aggservice_metric[], out p_usage aggservice_metric[],
  out p_business aggservice_metric[], out p_timezones text[]) language plpgsql stable as $$
declare
  t record;
begin
  select * into t from mgmt_targets where target_name = p_target_name and target_type = p_target_type;
  if t.target_guid is null then
    raise exception 'ORA-20601: Service % of type % does not exist', p_target_name, p_target_type;
  end if;
  select coalesce(array_agg((s.target_name, s.target_type)::smp_emd_nvpair order by s.target_name), '{}'),
         coalesce(array_agg(s.timezone_region order by s.target_name), '{}')
    into p_subservices, p_timezones
    from mgmt_target_assocs a join mgmt_target_assoc_defs d on d.assoc_guid = a.assoc_guid and d.assoc_def_name = 'contains'
    join mgmt_targets s on s.target_guid = a.assoc_target_guid where a.source_target_guid = t.target_guid;
  p_avail_function := (select property_value from mgmt_target_properties where target_guid = t.target_guid
                        and property_name = 'availability_function');
  p_timezone := t.timezone_region;
  p_perf := coalesce((select array_agg(metric) from mgmt_aggsvc_metrics where target_guid = t.target_guid and category = 'Performance'), '{}');
  p_usage := coalesce((select array_agg(metric) from mgmt_aggsvc_metrics where target_guid = t.target_guid and category = 'Usage'), '{}');
  p_business := coalesce((select array_agg(metric) from mgmt_aggsvc_metrics where target_guid = t.target_guid and category = 'Business'), '{}');
end $$;
-- Creates (CREATE) or changes (EDIT) an aggregate service from its sub-services (name/type pairs),
-- availability function, time zone and metrics (aggservice_metric values).
create or replace function em_aggsvc_ui.save_aggservice(p_target_name text, p_target_type text, p_subservices smp_emd_nvpair[],
  p_avail_function text, p_timezone text, p_perf aggservice_metric[], p_usage aggservice_metric[], p_business aggservice_metric[], p_mode text) returns void
  language plpgsql as $$
declare
  g bytea := (select target_guid from mgmt_targets where target_name = p_target_name and target_type = p_target_type);
  contains bytea := (select assoc_guid from mgmt_target_assoc_defs where assoc_def_name = 'contains' limit 1);
begin
  if p_mode = 'CREATE' then
    if g is not null then
      raise exception 'ORA-20602: Target % of type % already exists', p_target_name, p_target_type;
    end if;
    insert into mgmt_targets (target_guid, target_name, target_type, host_name, current_status, timezone_region)
      values (decode(md5(p_target_type || ';' || p_target_name), 'hex'), p_target_name, p_target_type, null, 1,
              coalesce(p_timezone, 'UTC')) returning target_guid into g;
    insert into mgmt_current_availability (target_guid, current_status) values (g, 1);
  elsif g is null then
    raise exception 'ORA-20601: Service % of type % does not exist', p_target_name, p_target_type;
  else
    update mgmt_targets set timezone_region = coalesce(p_timezone, timezone_region) where target_guid = g;
  end if;
  if contains is null then
    contains := uuid_send(gen_random_uuid());
    insert into mgmt_target_assoc_defs (assoc_guid, assoc_def_name) values (contains, 'contains');
  end if;
  delete from mgmt_target_assocs where source_target_guid = g
     and assoc_guid in (select assoc_guid from mgmt_target_assoc_defs where assoc_def_name = 'contains');
  insert into mgmt_target_assocs select contains, g, s.target_guid
    from unnest(p_subservices) x join mgmt_targets s on s.target_name = x.name and s.target_type = x.value;
  delete from mgmt_target_properties where target_guid = g and property_name = 'availability_function';
  insert into mgmt_target_properties values (g, 'availability_function', p_avail_function);
  delete from mgmt_aggsvc_metrics where target_guid = g;
  insert into mgmt_aggsvc_metrics select g, c.category, m
    from (values ('Performance', p_perf), ('Usage', p_usage), ('Business', p_business)) c(category, metrics),
         unnest(coalesce(c.metrics, '{}')) m;
end $$;
drop function if exists em_aggsvc_ui.save_aggservice(text, text, text[], text, text, text[], text[], text[], text);

-- Target selection (the aggregate service's sub-services are picked with it; its search is the base
-- schema's): the targets with these guids. Made only where no other area made them.
create schema if not exists em_target_ui;
do $$ begin
  if to_regprocedure('em_target_ui.target_rows(bytea[])') is null then
    create function em_target_ui.target_rows(p_guids bytea[]) returns table ("TARGET_GUID" bytea, "TARGET_NAME" varchar,
      "TARGET_TYPE" varchar, "LOAD_TIMESTAMP" timestamp, "TIMEZONE_DELTA" int, "TIMEZONE_REGION" varchar, "DISPLAY_NAME" varchar,
      "TYPE_DISPLAY_NAME" varchar, "SERVICE_TYPE" varchar, "HOST_NAME" varchar, "EMD_URL" varchar, "LAST_LOAD_TIME" timestamp,
      "IS_GROUP" int, "BROKEN_STR" varchar, "BROKEN_REASON" int, "LAST_RT_LOAD_TIME" timestamp, "CUR_STATUS" int)
      language sql stable as $f$
      select t.target_guid, t.target_name, t.target_type, null::timestamp, 0, t.timezone_region, coalesce(t.display_name, t.target_name),
             tt.type_display_name, null::varchar, t.host_name, null::varchar, null::timestamp, tt.is_group, null::varchar,
             t.broken_reason, null::timestamp, t.current_status
        from mgmt_targets t join mgmt_target_types tt on tt.target_type = t.target_type
       where t.target_guid = any(p_guids) order by t.target_name $f$;
  end if;
  if to_regprocedure('em_target_ui.get_targets_info(bytea[])') is null then
    create function em_target_ui.get_targets_info(p_guids bytea[], out c refcursor) language plpgsql as $f$
    begin
      open c for select * from em_target_ui.target_rows(p_guids);
    end $f$;
  end if;
end $$;

-- Business activity monitoring: data hubs (a JMS provider with its credentials, encrypted), inbound
-- data feeds (sessions) from a hub with their data sources and key indicators, outbound feeds to a
-- hub with the targets' metrics and alerts they send, and what each feed last did.
create table if not exists mgmt_bam_data_hubs (hub_guid bytea, hub_name varchar(256) constraint mgmt_bam_data_hubs_pk primary key,
  jndi_provider_url varchar(1024), username varchar(1024), password varchar(1024));
create table if not exists mgmt_bam_data_isessions (session_guid bytea primary key, session_name varchar(256), hub_guid bytea);
create table if not exists mgmt_bam_data_osessions (session_guid bytea, session_name varchar(256) constraint mgmt_bam_data_osessions_pk primary key, users varchar(1024),
  hub_guid bytea, message_format int);
create table if not exists mgmt_bam_isession_datasource (session_guid bytea, datasource_name varchar(256), ds_namespace varchar(1024),
  jms_topic_connection_factory varchar(1024), jms_topic_name varchar(1024), jms_subscriber_id varchar(256),
  jms_username varchar(1024), jms_password varchar(1024), target_guid bytea, source_type int);
create table if not exists mgmt_bam_isession_kpis (session_guid bytea, datasource_name varchar(256), kpi_name varchar(256));
create table if not exists mgmt_bam_isession_diag (session_guid bytea, data_type int, last_received_timestamp timestamp,
  number_received int, status int);
create table if not exists mgmt_bam_osession_metrics (session_guid bytea, target_guid bytea, metric_guid bytea, key_value varchar(256));
create table if not exists mgmt_bam_osession_alerts (session_guid bytea, target_guid bytea, metric_guid bytea, key_value varchar(256));
create table if not exists mgmt_bam_osession_status (session_guid bytea, target_guid bytea, last_sent_status int);
create table if not exists mgmt_bam_osession_diag (session_guid bytea, data_type int, last_sent_timestamp timestamp,
  number_sent int, status int);
-- a hub's name is its key, and so is a feed's (the trigger's first argument names the column): a taken one is refused
-- and, where a second argument is given (a hub, an inbound feed), an empty one is no name, with the vendor's errors (its
-- database stores an empty string as null), which the hub pages and the feeds' finish read
create or replace function mgmt_bam_name_check() returns trigger language plpgsql as $$
declare
  name text := to_jsonb(new) ->> tg_argv[0];
  taken boolean;
begin
  if tg_nargs > 1 and coalesce(name, '') = '' then
    raise exception 'ORA-01400: cannot insert NULL into (%."%"."%")', current_user, upper(tg_table_name), upper(tg_argv[0]);
  end if;
  execute format('select exists (select 1 from %I.%I where %I = $1)', tg_table_schema, tg_table_name, tg_argv[0]) into taken using name;
  if taken then
    raise exception 'ORA-00001: unique constraint (%.%_PK) violated', current_user, upper(tg_table_name);
  end if;
  return new;
end $$;
drop trigger if exists mgmt_bam_data_hubs_check on mgmt_bam_data_hubs;
create trigger mgmt_bam_data_hubs_check before insert on mgmt_bam_data_hubs for each row execute function mgmt_bam_name_check('hub_name', 'required');
drop trigger if exists mgmt_bam_data_osessions_check on mgmt_bam_data_osessions;
create trigger mgmt_bam_data_osessions_check before insert on mgmt_bam_data_osessions for each row execute function mgmt_bam_name_check('session_name');
drop trigger if exists mgmt_bam_data_isessions_check on mgmt_bam_data_isessions;
create trigger mgmt_bam_data_isessions_check before insert on mgmt_bam_data_isessions for each row execute function mgmt_bam_name_check('session_name', 'required');
-- the jobs that run the feeds, their schedules and runs
create table if not exists mgmt_job (job_id bytea);
alter table mgmt_job add column if not exists job_name varchar(64);
alter table mgmt_job add column if not exists job_owner varchar(256);
alter table mgmt_job add column if not exists schedule_id bytea;
create table if not exists mgmt_job_schedule (schedule_id bytea);
alter table mgmt_job_schedule add column if not exists start_time timestamp;
alter table mgmt_job_schedule add column if not exists end_time timestamp;
alter table mgmt_job_schedule add column if not exists timezone_region varchar(64);
alter table mgmt_job_schedule add column if not exists frequency_code int;
alter table mgmt_job_schedule add column if not exists interval int;
alter table mgmt_job_exec_summary add column if not exists start_time timestamp;
alter table mgmt_job_exec_summary add column if not exists end_time timestamp;
alter table mgmt_job_exec_summary add column if not exists timezone_region varchar(64);
-- A data hub's notification device (the EM user's "_<hub>NotifyDevice", which hands alerts to the
-- hub) and a feed's notification rule ("_<feed>NotifyRule", which uses it); removing them.
create table if not exists mgmt_notify_devices (device_name varchar(128), profile_name varchar(256));
alter table mgmt_notify_devices add column if not exists type int default 1;
alter table mgmt_notify_devices add column if not exists device_description varchar(2000);
alter table mgmt_notify_devices add column if not exists program varchar(512);
create table if not exists mgmt_notify_rules (rule_name varchar(132), owner varchar(256));
alter table mgmt_notify_rules add column if not exists description varchar(1000);
create schema if not exists em_bam_util;
-- The device is a Java callback (type 9: the notifier class) whose one parameter, its context, is the hub's name.
create or replace procedure em_bam_util.create_bam_notif_device(p_hub text) language sql as $$
  insert into mgmt_notify_devices (device_name, profile_name, type, device_description, program)
    select '_' || p_hub || 'NotifyDevice', nullif(current_setting('emctx.user', true), ''), 9, 'Alerts to the data hub ' || p_hub,
           'oracle.sysman.eml.bam.notif.JmsAlertNotifier'
     where not exists (select 1 from mgmt_notify_devices where device_name = '_' || p_hub || 'NotifyDevice'
                         and profile_name = nullif(current_setting('emctx.user', true), ''));
  insert into mgmt_notify_device_params (device_name, profile_name, parameter, position)
    select '_' || p_hub || 'NotifyDevice', nullif(current_setting('emctx.user', true), ''), p_hub, 1
     where not exists (select 1 from mgmt_notify_device_params where device_name = '_' || p_hub || 'NotifyDevice'
                         and profile_name = nullif(current_setting('emctx.user', true), '')) $$;
create or replace procedure em_bam_util.create_bam_notif_rule(p_hub text, p_session text) language sql as $$
  insert into mgmt_notify_rules (rule_name, owner, description)
    select '_' || p_session || 'NotifyRule', nullif(current_setting('emctx.user', true), ''), 'Alerts of the feed ' || p_session || ' to ' || p_hub
     where not exists (select 1 from mgmt_notify_rules where rule_name = '_' || p_session || 'NotifyRule');
  insert into mgmt_notify_notifyees (rule_name, owner, device_name, profile_name)
    select '_' || p_session || 'NotifyRule', nullif(current_setting('emctx.user', true), ''), '_' || p_hub || 'NotifyDevice',
           nullif(current_setting('emctx.user', true), '')
     where not exists (select 1 from mgmt_notify_notifyees where rule_name = '_' || p_session || 'NotifyRule'
                         and device_name = '_' || p_hub || 'NotifyDevice') $$;
-- A service taking an inbound feed's business indicators (its property SVC_HAS_BUSINESS_PROP 'true'), until no feed's
-- data source sends it any; a type taking business events has the property's definition.
create schema if not exists em_bam_service;
create or replace function em_bam_service.enable_business_data(p_target_name text, p_target_type text, p_kpis text[]) returns void
  language sql as $$
  insert into mgmt_target_properties (target_guid, property_name, property_value)
    select target_guid, 'SVC_HAS_BUSINESS_PROP', 'true' from mgmt_targets where target_name = p_target_name and target_type = p_target_type
  on conflict (target_guid, property_name) do update set property_value = 'true' $$;
create or replace function em_bam_service.enable_business_events(p_target_type text, p_type_meta_ver text) returns void language sql as $$
  insert into mgmt_target_prop_defs (target_type, property_name, property_display_name)
    select p_target_type, 'SVC_HAS_BUSINESS_PROP', 'Business'
     where not exists (select 1 from mgmt_target_prop_defs where target_type = p_target_type and property_name = 'SVC_HAS_BUSINESS_PROP') $$;
create or replace function em_bam_service.disable_business_data(p_target_name text, p_target_type text, p_session text, p_kpis text[]) returns void
  language sql as $$
  delete from mgmt_target_properties p using mgmt_targets t
   where p.target_guid = t.target_guid and t.target_name = p_target_name and t.target_type = p_target_type
     and p.property_name = 'SVC_HAS_BUSINESS_PROP'
     and not exists (select 1 from mgmt_bam_isession_datasource d join mgmt_bam_data_isessions s using (session_guid)
                      where d.target_guid = t.target_guid and s.session_name <> p_session) $$;
-- Metric results handed in (an inbound feed's key indicators): each result's keys and its columns' values, stored as
-- the target's current values of its metric's columns (a number as value, else string_value) and, when asked, kept
-- in its raw data, at the collection time given (else now).
create schema if not exists mgmt_collection;
do $$ begin
  if to_regtype('mgmt_namevalue_obj') is null then create type mgmt_namevalue_obj as (name text, value text); end if;
  if to_regtype('mgmt_metric_results') is null then create type mgmt_metric_results as (key_values text[], metric_values mgmt_namevalue_obj[]); end if;
end $$;
create or replace function mgmt_collection.store_metric_data(p_target_type text, p_target_name text, p_metric_name text,
  p_metric_results mgmt_metric_results[], p_store_metric int, p_coll_name text, p_check_thresholds int,
  p_collection_timestamp timestamp) returns void language plpgsql as $$
declare
  v record;
begin
  for v in select t.target_guid, m.metric_guid, coalesce(nullif(array_to_string(r.key_values, ';'), ''), ' ') as key_value,
                  coalesce(p_collection_timestamp, date_trunc('second', localtimestamp)) as at,
                  case when nv.value ~ '^\s*-?[0-9]+(\.[0-9]+)?\s*$' then nv.value::numeric end as value, nv.value as string_value
             from unnest(p_metric_results) r cross join unnest(r.metric_values) nv
             join mgmt_targets t on t.target_name = p_target_name and t.target_type = p_target_type
             join mgmt_metrics m on m.target_type = p_target_type and m.metric_name = p_metric_name and m.metric_column = nv.name loop
    insert into mgmt_current_metrics (target_guid, metric_guid, key_value, collection_timestamp, value, string_value)
      values (v.target_guid, v.metric_guid, v.key_value, v.at, v.value, case when v.value is null then v.string_value end)
      on conflict (target_guid, metric_guid, key_value) do update set collection_timestamp = excluded.collection_timestamp,
         value = excluded.value, string_value = excluded.string_value;
    if p_store_metric = 1 then
      insert into mgmt_metrics_raw (target_guid, metric_guid, key_value, collection_timestamp, value, string_value)
        values (v.target_guid, v.metric_guid, v.key_value, v.at, v.value, case when v.value is null then v.string_value end)
        on conflict do nothing;
    end if;
  end loop;
end $$;
-- A target's collection removed from the repository (a test's on a beacon, kept for its service, once the agent dropped it).
create or replace function mgmt_collection.delete_collection(p_target_type text, p_target_name text, p_coll_name text)
  returns void language sql as $$
  delete from mgmt_metric_collections c using mgmt_targets t
   where c.target_guid = t.target_guid and t.target_name = p_target_name and t.target_type = p_target_type and c.coll_name = p_coll_name $$;
create schema if not exists emd_notification;
do $$ begin
  if to_regprocedure('emd_notification.delete_device(text,text)') is null then
    create procedure emd_notification.delete_device(p_profile text, p_device text) language sql as
      $f$ delete from mgmt_notify_devices where profile_name = p_profile and device_name = p_device $f$;
  end if;
  if to_regprocedure('emd_notification.delete_notification_rule(text,text,text)') is null then
    create procedure emd_notification.delete_notification_rule(p_rule text, p_owner text, p_x text) language sql as $f$
      delete from mgmt_notify_rule_targets where rule_name = p_rule and owner = p_owner;
      delete from mgmt_notify_rule_metrics where rule_name = p_rule and owner = p_owner;
      delete from mgmt_notify_notifyees where rule_name = p_rule and owner = p_owner;
      delete from mgmt_notify_rules where rule_name = p_rule and owner = p_owner $f$;
  end if;
end $$;
-- A feed's alerts attached to its rule: the target (all of the type for "%"), the metric column and key ("%" for
-- all; " " a metric without keys) with the alerts wanted (clears, critical, warning), and the target's availability
-- events wanted (up, down, unreachable start and end, metric error start and end, blackout start and end); composite
-- keys are not kept. Removing a rule's configurations keeps the rule.
create or replace procedure emd_notification.add_configuration_to_rule(p_rule text, p_owner text, p_target_type text,
  p_target_name text, p_target_guid text, p_metric_name text, p_metric_column text, p_key_value text, p_is_composite int,
  p_composite_guid bytea, p_key1 text, p_key2 text, p_key3 text, p_key4 text, p_key5 text, p_want_clears int,
  p_want_critical int, p_want_warning int, p_want_up int, p_want_down int, p_want_unreachable_start int,
  p_want_unreachable_end int, p_want_error_start int, p_want_error_end int, p_want_blackout_start int,
  p_want_blackout_end int) language sql as $$
  insert into mgmt_notify_rule_targets (rule_name, owner, target_name, target_type)
    select p_rule, p_owner, p_target_name, p_target_type where p_target_name <> '%'
       and not exists (select 1 from mgmt_notify_rule_targets where rule_name = p_rule and owner = p_owner
                         and target_name = p_target_name and target_type = p_target_type);
  update mgmt_notify_rules set want_target_up = p_want_up, want_target_down = p_want_down, want_target_unreachable_start = p_want_unreachable_start,
      want_target_unreachable_end = p_want_unreachable_end, want_target_metric_err_start = p_want_error_start,
      want_target_metric_err_end = p_want_error_end, want_target_blackout_start = p_want_blackout_start,
      want_target_blackout_end = p_want_blackout_end
   where rule_name = p_rule and owner = p_owner;
  delete from mgmt_notify_rule_metrics where rule_name = p_rule and owner = p_owner and metric_name = p_metric_name
     and metric_column = p_metric_column and key_value = p_key_value;
  insert into mgmt_notify_rule_metrics (rule_name, owner, metric_name, metric_column, key_value, want_clears,
      want_critical_alerts, want_warnings)
    values (p_rule, p_owner, p_metric_name, p_metric_column, p_key_value, p_want_clears, p_want_critical, p_want_warning) $$;
create or replace procedure emd_notification.delete_rule_configurations(p_rule text, p_owner text) language sql as $$
  delete from mgmt_notify_rule_targets where rule_name = p_rule and owner = p_owner;
  delete from mgmt_notify_rule_metrics where rule_name = p_rule and owner = p_owner $$;

-- Root cause analysis, as the analysis engine keeps it: the analysis of a service's outage (its
-- down severity) with its runs (updates), each with its confidence and errors; the events it
-- looked at (a severity, sourcetype 0 a status's, 2 a metric's; a test's result, 1 a status
-- test's, 3 a metric test's) and which of them caused the outage (root causes or not). The
-- services a target's failures impact are those that depend on it while it failed.
create table if not exists mgmt_rca_summary (event_guid bytea, target_guid bytea);
alter table mgmt_rca_summary add column if not exists severity_guid bytea;
alter table mgmt_rca_summary add column if not exists last_update_id int;
alter table mgmt_rca_summary add column if not exists rca_status int;
alter table mgmt_rca_summary add column if not exists rca_type int;
alter table mgmt_rca_summary add column if not exists last_run_time timestamp;
create table if not exists mgmt_rca_run (event_guid bytea, update_id int);
alter table mgmt_rca_run add column if not exists cause_count int;
alter table mgmt_rca_run add column if not exists exception_count int;
alter table mgmt_rca_run add column if not exists start_time timestamp;
alter table mgmt_rca_run add column if not exists end_time timestamp;
alter table mgmt_rca_run add column if not exists status int;
alter table mgmt_rca_run add column if not exists error_text varchar(4000);
alter table mgmt_rca_run add column if not exists confidence_actual int;
alter table mgmt_rca_run add column if not exists confidence_possible int;
alter table mgmt_rca_run add column if not exists event_hash varchar(64);
alter table mgmt_rca_run add column if not exists rca_trace text;
create table if not exists mgmt_rca_event (event_guid bytea);
alter table mgmt_rca_event add column if not exists source_type int;
alter table mgmt_rca_event add column if not exists source_guid bytea;
alter table mgmt_rca_event add column if not exists collection_time timestamp;
alter table mgmt_rca_event add column if not exists target_guid bytea;
alter table mgmt_rca_event add column if not exists test_guid bytea;
alter table mgmt_rca_event add column if not exists event_action varchar(256);
-- a fault test's result that an analysis found (the source of a test's event), found again by the next run that tests it
create table if not exists mgmt_rca_test_result (result_guid bytea, metric_test_guid bytea, target_guid bytea,
  collection_timestamp timestamp, test_value varchar(256), message varchar(4000), message_nlsid varchar(256),
  message_params varchar(4000), is_status int, last_test_value varchar(256), last_coll_timestamp timestamp, result_status int);
-- A service's fault tests (component tests): a threshold on a metric (and key) of one of its key
-- components (scope 0) or of that component's host (scope 1), which the analysis checks.
create table if not exists mgmt_rca_metric_tests (metric_test_id bytea primary key, service_guid bytea, target_guid bytea,
  metric_guid bytea, key_value varchar(1290), threshold varchar(1024), operator int, threshold_source int, scope int);
create table if not exists mgmt_rca_event_assoc (event_guid bytea, update_id int);
alter table mgmt_rca_event_assoc add column if not exists symptom_event_guid bytea;
alter table mgmt_rca_event_assoc add column if not exists cause_event_guid bytea;
alter table mgmt_rca_event_assoc add column if not exists is_root_cause int;
alter table mgmt_rca_event_assoc add column if not exists cause_confidence int;
create table if not exists mgmt_rca_target_props (target_guid bytea, interactive_rca int default 0);
alter table mgmt_rca_target_props add column if not exists collect_on_demand int;
-- a target's availability marker: the time up to which its availability is known, its last load or, later, the start of its
-- current state
create or replace view mgmt_availability_marker as select t.target_guid, greatest(t.last_load_time, a.start_collection_timestamp)
    as marker_timestamp
  from mgmt_targets t join mgmt_current_availability a on a.target_guid = t.target_guid;
-- the violations the analysis reads, current and past: when each was loaded, its message's id and parameters
alter table mgmt_current_violation add column if not exists load_timestamp timestamp default clock_timestamp(),
  add column if not exists message_nlsid varchar(256), add column if not exists message_params varchar(4000);
alter table mgmt_violations add column if not exists load_timestamp timestamp default clock_timestamp(),
  add column if not exists message_params varchar(4000);
create schema if not exists mgmt_rca;
-- when each target's associations (its topology) last changed, kept as they are added, changed or removed: an analysis run
-- again compares its service's with its last run's end (Target.isTopologyUpdated)
create table if not exists mgmt_target_assoc_status (target_guid bytea primary key, last_update_time timestamp default now());
create or replace function mgmt_rca.assocs_changed() returns trigger language plpgsql as $$
begin
  insert into mgmt_target_assoc_status (target_guid) values (coalesce(new.source_target_guid, old.source_target_guid))
    on conflict (target_guid) do update set last_update_time = now();
  return null;
end $$;
drop trigger if exists mgmt_target_assocs_status on mgmt_target_assocs;
create trigger mgmt_target_assocs_status after insert or update or delete on mgmt_target_assocs for each row
  execute function mgmt_rca.assocs_changed();
create or replace function mgmt_rca.service_guid(p_target_name text, p_target_type text) returns bytea language sql stable as
  $$ select target_guid from mgmt_targets where target_name = p_target_name and target_type = p_target_type $$;
-- a service's state: 0 down, 1 up, ...
create or replace function mgmt_rca.get_service_availability(p_target_name text, p_target_type text, out p_status numeric)
  language sql stable as $$ select current_status::numeric from mgmt_targets where target_name = p_target_name and target_type = p_target_type $$;
-- whether a service's availability is computed from its tests (1) or not (0)
create or replace function mgmt_rca.is_test_based_avail(p_target_name text, p_target_type text) returns int language sql stable as $$
  select count(*)::int from mgmt_targets t join mgmt_target_properties p using (target_guid)
   where t.target_name = p_target_name and t.target_type = p_target_type and p.property_name = 'availability_mode'
     and p.property_value = 'service_test_based_availability' $$;
-- the causes the latest (or the given) run found for a service's current outage, with the run's
-- time, confidence and errors; whether it is run interactively
create or replace function mgmt_rca.get_possible_causes_detail(p_target_name text, p_target_type text, p_update_id int,
  out p_interactive numeric, out p_severity_guid bytea, out p_causes refcursor, out p_info refcursor) language plpgsql as $$
declare
  svc bytea := mgmt_rca.service_guid(p_target_name, p_target_type);
  a record;
begin
  select s.event_guid, s.severity_guid, r.update_id, r.end_time, r.confidence_possible, r.confidence_actual, r.error_text into a
    from mgmt_rca_summary s join mgmt_rca_run r on r.event_guid = s.event_guid
   where s.target_guid = svc and r.update_id = case when coalesce(p_update_id, -1) <= 0 then s.last_update_id else p_update_id end
   order by r.end_time desc limit 1;
  p_interactive := coalesce((select interactive_rca from mgmt_rca_target_props where target_guid = svc), 0);
  p_severity_guid := a.severity_guid;
  open p_causes for select * from mgmt_rca.causes(a.event_guid, a.update_id, 0);
  open p_info for select a.end_time as "completionTime", a.confidence_possible as "confidencePossible",
      a.confidence_actual as "confidenceActual", rawtohex(a.severity_guid) as severity, a.error_text as "errorText" where a.update_id is not null;
end $$;
-- (a cause's source: a severity's violation, source types 0 and 2, read from the v columns with the violation as its severity;
-- a test's result, 1 and 3, from the r columns, with its test's key; the metric that either is on)
create or replace function mgmt_rca.causes(p_event bytea, p_update int, p_root_only int)
  returns table (sourcetype int, "targetName" varchar, "targetType" varchar, rtimestamp timestamp, vtimestamp timestamp,
    rmessage varchar, vmessage varchar, rmsgnlsid varchar, vmsgnlsid varchar, rmsgparams varchar, vmsgparams varchar,
    eventaction varchar, metname varchar, metcolumn varchar, rkeyvalue varchar, vkeyvalue varchar, severityguid text)
  language sql stable as $$
  select e.source_type, t.target_name, t.target_type, e.collection_time, e.collection_time, r.message, v.message, r.message_nlsid,
         v.message_nlsid, r.message_params, v.message_params, e.event_action, m.metric_name, m.metric_column, r.key_value, v.key_value,
         rawtohex(v.violation_guid)
    from mgmt_rca_event_assoc x join mgmt_rca_event e on e.event_guid = x.cause_event_guid
    join mgmt_targets t on t.target_guid = e.target_guid
    left join mgmt_violations v on v.violation_guid = e.source_guid and e.source_type in (0, 2)
    left join lateral (select r.message, r.message_nlsid, r.message_params, f.key_value, f.metric_guid from mgmt_rca_test_result r
                         left join mgmt_rca_metric_tests f on f.metric_test_id = r.metric_test_guid
                        where r.result_guid = e.source_guid and e.source_type in (1, 3) limit 1) r on true
    left join lateral (select m.metric_name, m.metric_column from mgmt_metrics m where m.metric_guid = coalesce(v.policy_guid, r.metric_guid)
                        limit 1) m on true
   where x.event_guid = p_event and x.update_id = p_update and (coalesce(p_root_only, 0) = 0 or x.is_root_cause = 1)
   order by e.collection_time $$;
-- the root causes the latest run of a severity's analysis found, for its notification, with the service's time zone and
-- the severity's time
create or replace function mgmt_rca.get_rca_notif_content(p_severity bytea, out p_causes refcursor, out p_timezone varchar,
  out p_timestamp timestamp) language plpgsql as $$
declare
  sm mgmt_rca_summary := (select s from mgmt_rca_summary s where s.severity_guid = p_severity limit 1);
begin
  select t.timezone_region, v.collection_timestamp into p_timezone, p_timestamp from mgmt_violations v
    join mgmt_targets t on t.target_guid = v.target_guid where v.violation_guid = p_severity;
  open p_causes for select * from mgmt_rca.causes(sm.event_guid, sm.last_update_id, 1);
end $$;
-- the tasks waiting on an RCA queue: each message's id, its notification, its service's name and type, the seconds it
-- still waits (its time to run: now plus that), and its state (1 waiting, 0 ready)
do $$ begin
  if to_regtype('notif_queue_msg') is null then
    create type notif_queue_msg as (msgid varchar(64), notification mgmt_notify_notification, target_name varchar(256),
      target_type varchar(64), delay numeric, enq_timestamp timestamp, state numeric);
  end if;
end $$;
create or replace function mgmt_rca.peek_message(p_queue text, out p_messages notif_queue_msg[]) language sql stable as $$
  select coalesce(array_agg((rawtohex(q.msgid), q.user_data, t.target_name, t.target_type,
                             greatest(ceil(extract(epoch from q.enq_time - clock_timestamp())), 0), clock_timestamp()::timestamp,
                             (q.enq_time > clock_timestamp())::int)::notif_queue_msg order by q.enq_time), '{}')
    from mgmt_notify_qtable q left join mgmt_targets t on rawtohex(t.target_guid) = (q.user_data).rule_owner
   where q.q_name = p_queue $$;
-- the analysis of a service's outage (by the outage's severity)
create or replace function mgmt_rca.summary(p_service_guid text, p_severity_guid text) returns mgmt_rca_summary language sql stable as $$
  select * from mgmt_rca_summary where target_guid = hextoraw(p_service_guid) and severity_guid = hextoraw(p_severity_guid) limit 1 $$;
-- the service's outage (its severity, as logged: also once it has ended), the analysis' summary and its runs
create or replace function mgmt_rca.alert(p_service bytea, p_severity bytea) returns table (metric varchar, severity int,
  "timestamp" timestamp, "user" varchar, message_nlsid varchar, message varchar, message_params varchar) language sql stable as $$
  select (select m.metric_name from mgmt_metrics m where m.metric_guid = s.policy_guid limit 1), s.violation_level, s.collection_timestamp,
         null::varchar, s.message_nlsid, s.message, s.message_params
    from mgmt_violations s where s.target_guid = p_service and s.violation_guid = p_severity $$;
-- (p_view: whether the EM user may view the service, 1, or not, 0)
create or replace function mgmt_rca.can_view(p_service_guid text) returns numeric language sql stable as $$
  select mgmt_user.has_priv(current_setting('emctx.user', true), 'VIEW_TARGET', t.target_name, t.target_type)::numeric
    from mgmt_targets t where t.target_guid = hextoraw(p_service_guid) $$;
create or replace function mgmt_rca.get_rca_history(p_service_guid text, p_severity_guid text, out p_view numeric,
  out p_alert refcursor, out p_summary refcursor, out p_history refcursor) language plpgsql as $$
begin
  p_view := coalesce(mgmt_rca.can_view(p_service_guid), 0);
  open p_alert for select * from mgmt_rca.alert(hextoraw(p_service_guid), hextoraw(p_severity_guid));
  open p_summary for select max(r.update_id)::text as "totalUpdate", max(r.end_time) as "mostRecentUpdate", coalesce(max(s.rca_status), 0) as "rcaStatus"
    from mgmt_rca_summary s join mgmt_rca_run r on r.event_guid = s.event_guid
   where s.target_guid = hextoraw(p_service_guid) and s.severity_guid = hextoraw(p_severity_guid);
  open p_history for select r.end_time as "analysisTime", r.update_id::text as "updateId", r.confidence_possible as "confidencePossible",
      r.confidence_actual as "confidenceActual", coalesce(r.exception_count, 0)::text as exceptions, coalesce(r.cause_count, 0)::text as "causesFound"
    from mgmt_rca_summary s join mgmt_rca_run r on r.event_guid = s.event_guid
   where s.target_guid = hextoraw(p_service_guid) and s.severity_guid = hextoraw(p_severity_guid) order by r.update_id desc;
end $$;
-- the services impacted while a target failed (those depending on it, with their outage: its alert,
-- a duration of -1 while it is open, and whether the target's failure is a root cause of it)
create or replace function mgmt_rca.impacts(p_target bytea) returns table ("targetName" varchar, "targetType" varchar,
  "timestamp" timestamp, violation_duration numeric, "rcaStatus" int, message varchar, "msgNlsid" varchar, "msgParams" varchar,
  "severityGuid" text, "isRootCause" int) language sql stable as $$
  select s.target_name, s.target_type, a.start_collection_timestamp, -1::numeric, 1, v.message, v.message_nlsid, v.message_params,
         rawtohex(v.severity_guid),
         (exists (select 1 from mgmt_rca_summary m join mgmt_rca_event_assoc x on x.event_guid = m.event_guid
                    and x.update_id = m.last_update_id join mgmt_rca_event e on e.event_guid = x.cause_event_guid
                   where m.target_guid = s.target_guid and e.target_guid = p_target and x.is_root_cause = 1))::int
    from mgmt_targets s join mgmt_current_availability a on a.target_guid = s.target_guid and a.current_status = 0
    left join lateral (select * from mgmt_current_severity c where c.target_guid = s.target_guid and c.severity_code = 25
                        order by c.collection_timestamp desc limit 1) v on true
   where p_target in (select gensvc_view.assoc_targets(s.target_guid, 'depends_on')) $$;
create or replace function mgmt_rca.get_sev_summary(p_service_guid text, p_severity_guid text, p_root_only int,
  out p_view numeric, out p_alert refcursor, out p_impacts refcursor) language plpgsql as $$
begin
  p_view := coalesce(mgmt_rca.can_view(p_service_guid), 0);
  open p_alert for select * from mgmt_rca.alert(hextoraw(p_service_guid), hextoraw(p_severity_guid));
  open p_impacts for select distinct i.* from mgmt_rca_summary s join mgmt_rca_event_assoc x on x.event_guid = s.event_guid
    join mgmt_rca_event e on e.event_guid = x.cause_event_guid cross join lateral mgmt_rca.impacts(e.target_guid) i
    where s.target_guid = hextoraw(p_service_guid) and s.severity_guid = hextoraw(p_severity_guid);
end $$;
create or replace function mgmt_rca.get_rca_details(p_service_guid text, p_severity_guid text, p_update_id int, p_last_shown int,
  p_root_only int, out p_view numeric, out p_last_update numeric, out p_alert refcursor, out p_summary refcursor,
  out p_causes refcursor, out p_impacts refcursor, out p_text text) language plpgsql as $$
declare
  sm mgmt_rca_summary := mgmt_rca.summary(p_service_guid, p_severity_guid);
  u int := coalesce(nullif(p_update_id, -1), sm.last_update_id);
begin
  p_view := coalesce(mgmt_rca.can_view(p_service_guid), 0);
  p_last_update := u;
  open p_alert for select * from mgmt_rca.alert(hextoraw(p_service_guid), hextoraw(p_severity_guid));
  -- the shown run, with the latest run's id and time
  open p_summary for select (select max(l.update_id) from mgmt_rca_run l where l.event_guid = sm.event_guid)::text as "totalUpdate",
      (select max(l.end_time) from mgmt_rca_run l where l.event_guid = sm.event_guid) as "mostRecentUpdate",
      coalesce(sm.rca_status, 0) as "rcaStatus", r.end_time as "analysisTime", r.confidence_possible as "confidencePossible",
      r.confidence_actual as "confidenceActual", coalesce(r.exception_count, 0)::text as exceptions,
      coalesce(r.cause_count, 0)::text as "causesFound", r.error_text as "errorText"
    from mgmt_rca_run r where r.event_guid = sm.event_guid and r.update_id = u;
  open p_causes for select * from mgmt_rca.causes(sm.event_guid, u, p_root_only);
  open p_impacts for select distinct i.* from mgmt_rca.causes(sm.event_guid, u, p_root_only) c
    join mgmt_targets t on t.target_name = c."targetName" and t.target_type = c."targetType" cross join lateral mgmt_rca.impacts(t.target_guid) i;
  p_text := (select r.rca_trace from mgmt_rca_run r where r.event_guid = sm.event_guid and r.update_id = u);
end $$;
-- the analysis' trace document (its steps as the engine took them), kept with its run
create or replace function mgmt_rca.store_rca_trace(p_event bytea, p_update_id int, p_trace text) returns void language sql as $$
  update mgmt_rca_run set rca_trace = p_trace where event_guid = p_event and update_id = p_update_id $$;
-- the services a target's failures impacted over the last days (and how many)
create or replace function mgmt_rca.get_affected_services_byname(p_target_name text, p_target_type text, p_days int, p_root_only int,
  out p_services refcursor) language plpgsql as $$
begin
  -- (the outages are open ones: each overlaps the period, the current one (0 days) too)
  open p_services for select i.* from mgmt_rca.impacts(mgmt_rca.service_guid(p_target_name, p_target_type)) i
    where coalesce(p_root_only, 0) = 0 or i."isRootCause" = 1;
end $$;
create or replace function mgmt_rca.get_svcs_aff_count_byname(p_target_name text, p_target_type text, p_root_only int,
  out p_count numeric) language sql stable as $$
  select count(*)::numeric from mgmt_rca.impacts(mgmt_rca.service_guid(p_target_name, p_target_type)) i
   where coalesce(p_root_only, 0) = 0 or i."isRootCause" = 1 $$;
-- The reports' root cause elements (ip_rca): the outages of services analysed over a period (each outage from its severity to
-- the end of the down state it began, or now, within the period) with the root causes their latest run found; a target's
-- availability over a period (the part of the time covered that it was up, %); the root causes of a service's outages (of
-- all services' when none is given), each with its outages, its availability, their minutes and its GUID (the most significant
-- impacts); the services a root cause's outages impacted, each with its availability (a root cause's impacts).
create schema if not exists ip_rca;
create or replace function ip_rca.outages(p_start timestamp, p_end timestamp) returns table (service_guid bytea, cause_guid bytea,
  minutes numeric) language sql stable as $$
  select m.target_guid, e.target_guid,
         extract(epoch from least(coalesce(o.ended, localtimestamp), coalesce(p_end, localtimestamp)) - greatest(o.began, coalesce(p_start, o.began)))::numeric / 60
    from mgmt_rca_summary m
    join mgmt_rca_event_assoc x on x.event_guid = m.event_guid and x.update_id = m.last_update_id and x.is_root_cause = 1
    join mgmt_rca_event e on e.event_guid = x.cause_event_guid
    cross join lateral (select s.collection_timestamp as began,
        (select min(a.end_collection_timestamp) from mgmt_availability a where a.target_guid = m.target_guid
            and a.end_collection_timestamp > s.collection_timestamp) as ended
       from mgmt_severity s where s.severity_guid = m.severity_guid limit 1) o
   where o.began < coalesce(p_end, localtimestamp) and coalesce(o.ended, localtimestamp) > coalesce(p_start, o.began) $$;
create or replace function ip_rca.availability(p_guid bytea, p_start timestamp, p_end timestamp) returns numeric language sql stable as $$
  select round(100 * coalesce(sum(s.duration) filter (where s.current_status = 1), 0) / nullif(sum(s.duration), 0), 2)
    from mgmt_targets t cross join mgmt_avail.availability_states(t.target_guid, t.target_type, p_start, p_end) s
   where t.target_guid = p_guid $$;
create or replace function ip_rca.get_most_significant_impacts(out p_results refcursor, p_target_guid text, p_start timestamp,
  p_end timestamp, p_timezone text) language plpgsql as $$
begin
  open p_results for select t.target_name, t.target_type, count(*) as outages,
      ip_rca.availability(t.target_guid, coalesce(p_start, localtimestamp - interval '1 day'), coalesce(p_end, localtimestamp)) as availability,
      round(sum(o.minutes), 2) as outage_minutes, rawtohex(t.target_guid) as root_cause
    from ip_rca.outages(p_start, p_end) o join mgmt_targets t on t.target_guid = o.cause_guid
   where p_target_guid is null or o.service_guid = hextoraw(p_target_guid)
   group by t.target_guid, t.target_name, t.target_type order by count(*) desc, t.target_name;
end $$;
create or replace function ip_rca.get_cause_impacts(out p_results refcursor, p_root_cause text, p_start timestamp,
  p_end timestamp, p_timezone text) language plpgsql as $$
begin
  open p_results for select t.target_name, t.target_type,
      ip_rca.availability(t.target_guid, coalesce(p_start, localtimestamp - interval '1 day'), coalesce(p_end, localtimestamp)) as availability
    from mgmt_targets t where t.target_guid in (select o.service_guid from ip_rca.outages(p_start, p_end) o
                                                  where o.cause_guid = hextoraw(p_root_cause))
   order by t.target_name;
end $$;
-- a target's availability as its availability pages show its root causes: its current status (0 down) and outage (its
-- severity, hex), whether it is a service (1), the analysis of that outage (0 pending, none run yet; 1 causes found,
-- -1 none) with the causes its latest run found (root causes only, p_root_only 1), and the services its failure impacts
create or replace function mgmt_rca.get_availability(p_target_name text, p_target_type text, p_root_only int,
  out p_severity_guid varchar, out p_status numeric, out p_is_service numeric, out p_rca_status numeric, out p_causes numeric,
  out p_impacted numeric) language plpgsql stable as $$
declare
  a record;
  sm mgmt_rca_summary;
begin
  select t.target_guid, c.current_status, c.severity_guid into a from mgmt_targets t
    left join mgmt_current_availability c on c.target_guid = t.target_guid
   where t.target_name = p_target_name and t.target_type = p_target_type;
  p_status := a.current_status;
  p_severity_guid := rawtohex(a.severity_guid);
  p_is_service := least(mgmt_service.implements_service_interface(p_target_type), 1);
  sm := (select s from mgmt_rca_summary s where s.target_guid = a.target_guid and s.severity_guid = a.severity_guid limit 1);
  p_causes := (select count(*) from mgmt_rca.causes(sm.event_guid, sm.last_update_id, p_root_only));
  p_rca_status := case when coalesce(sm.rca_status, 0) = 0 then 0 when p_causes > 0 then 1 else -1 end;
  p_impacted := mgmt_rca.get_svcs_aff_count_byname(p_target_name, p_target_type, p_root_only);
end $$;
-- the tests as the analysis reads them: each one's scope (its service, mgmt_rca.get_scope_guid) and key parts
create or replace view mgmt_rca_metric_test as select metric_test_id as metric_test_guid, service_guid as scope_guid, target_guid,
    metric_guid, key_value, threshold as rca_threshold, operator, threshold_source, scope, null::varchar as message_nlsid,
    null::varchar as message_params, nullif(split_part(key_value, ',', 1), '') as key_part1_value,
    nullif(split_part(key_value, ',', 2), '') as key_part2_value, nullif(split_part(key_value, ',', 3), '') as key_part3_value,
    nullif(split_part(key_value, ',', 4), '') as key_part4_value, nullif(split_part(key_value, ',', 5), '') as key_part5_value
  from mgmt_rca_metric_tests;
create or replace function mgmt_rca.get_scope_guid(p_service bytea, p_component bytea, p_scope int) returns bytea language sql immutable as
  $$ select p_service $$;
alter table mgmt_metrics add column if not exists key_order int default 0, add column if not exists usage_type int default 0;
alter table mgmt_metric_thresholds add column if not exists critical_operator int default 0;
create table if not exists mgmt_metric_collections (target_guid bytea, metric_guid bytea);
alter table mgmt_metric_collections add column if not exists is_transposed int default 0;
create table if not exists mgmt_current_metric_errors (target_guid bytea, metric_guid bytea);
alter table mgmt_current_metric_errors add column if not exists collection_timestamp timestamp;
-- whether the EM user may view the service and the component: 0 both, 1 not the service, 2 not the component, 3 neither
create or replace function mgmt_rca.check_user_permissions(p_service bytea, p_target bytea, out p_result numeric) language sql stable as $$
  select ((case when coalesce(mgmt_rca.can_view(rawtohex(p_service)), 0) > 0 then 0 else 1 end)
        + (case when coalesce(mgmt_rca.can_view(rawtohex(p_target)), 0) > 0 then 0 else 2 end))::numeric $$;
-- the target a component's tests of that scope are on: the component, or its host
create or replace function mgmt_rca.test_target(p_target_name text, p_target_type text, p_scope int) returns mgmt_targets
  language sql stable as $$
  select h.* from mgmt_targets t join mgmt_targets h on case when coalesce(p_scope, 0) = 1
      then h.target_name = t.host_name and h.target_type = 'host' else h.target_guid = t.target_guid end
   where t.target_name = p_target_name and t.target_type = p_target_type $$;
-- a component's fault tests of a service (scope 0, or its host's: 1), its status test and its host's tests
create or replace function mgmt_rca.get_fault_tests(p_service_name text, p_service_type text, p_target_name text, p_target_type text,
  p_scope int, out p_tests refcursor, out p_status refcursor, out p_comp_host refcursor) language plpgsql as $$
declare
  svc bytea := mgmt_rca.service_guid(p_service_name, p_service_type);
  tgt mgmt_targets := mgmt_rca.test_target(p_target_name, p_target_type, p_scope);
  comp mgmt_targets := mgmt_rca.test_target(p_target_name, p_target_type, 0);
  host mgmt_targets := mgmt_rca.test_target(p_target_name, p_target_type, 1);
begin
  open p_tests for select 0 as transposed, nullif(t.key_value, ' ') as "Object", m.column_label_nlsid as colnlsid,
      m.column_label as collabel, m.metric_label as "Metric", m.metric_name as "metricName", rawtohex(m.metric_guid) as "metricGuid",
      t.threshold as "Threshold", t.operator as "Operator", rawtohex(t.metric_test_id) as "MetricTestId"
    from mgmt_rca_metric_tests t join mgmt_metrics m on m.metric_guid = t.metric_guid
   where t.service_guid = svc and t.target_guid = tgt.target_guid and t.scope = coalesce(p_scope, 0) order by m.metric_label, t.key_value;
  open p_status for select 0 as transposed, null::varchar as "Object", m.column_label_nlsid as colnlsid, m.column_label as collabel,
      m.metric_label as "Metric", m.metric_name as "metricName", rawtohex(m.metric_guid) as "metricGuid"
    from mgmt_metrics m where m.target_type = tgt.target_type and m.metric_name = 'Response' and m.metric_column = 'Status';
  open p_comp_host for select host.target_name as "compHostName",
      (coalesce(p_scope, 0) = 0 and comp.target_type <> 'host' and host.target_guid is not null)::int as "showCompHostTest",
      (select count(*) from mgmt_rca_metric_tests t where t.service_guid = svc and t.target_guid = host.target_guid and t.scope = 1)::int
        as "compHostTestCount";
end $$;
-- the metrics a component's test of that scope may check: of one kind (1 strings, else numbers), each table
-- metric before its columns, with the test target's thresholds on them and when they were last collected (or failed)
create or replace function mgmt_rca.get_metrics_for_type(p_target_name text, p_target_type text, p_type int, p_scope int,
  out p_metrics refcursor, out p_host varchar) language plpgsql as $$
declare
  tgt mgmt_targets := mgmt_rca.test_target(p_target_name, p_target_type, p_scope);
begin
  p_host := tgt.target_name;
  open p_metrics for select coalesce((select max(c.is_transposed) from mgmt_metric_collections c where c.target_guid = tgt.target_guid
        and c.metric_guid = m.metric_guid), 0) as is_transposed, null::varchar as trans_key, m.metric_name, m.metric_column,
      m.key_column, m.metric_label, m.column_label, m.metric_type,
      (select max(h.warning_threshold) from mgmt_metric_thresholds h where h.target_guid = tgt.target_guid and h.metric_guid = m.metric_guid)
        as warning_threshold,
      (select max(h.critical_threshold) from mgmt_metric_thresholds h where h.target_guid = tgt.target_guid and h.metric_guid = m.metric_guid)
        as critical_threshold,
      (select max(e.collection_timestamp) from mgmt_current_metric_errors e join mgmt_metrics g on g.metric_guid = e.metric_guid
        where e.target_guid = tgt.target_guid and g.target_type = m.target_type and g.metric_name = m.metric_name) as err_timestamp,
      (select max(v.collection_timestamp) from mgmt_current_metrics v where v.target_guid = tgt.target_guid and v.metric_guid = m.metric_guid)
        as collection_timestamp, m.usage_type, rawtohex(m.metric_guid) as metric_guid, m.key_order, m.metric_label_nlsid, m.column_label_nlsid
    from mgmt_metrics m
   where m.target_type = tgt.target_type and (m.metric_type in (2, 5)
      or m.metric_column <> ' ' and m.metric_type in (case when p_type = 1 then 1 else 0 end, case when p_type = 1 then 7 else 6 end))
   order by m.metric_label, m.metric_name, m.metric_column <> ' ', m.column_label;
end $$;
-- Defining a fault test: the chosen metric column's key columns, operator (its threshold's, else none: -1),
-- threshold and labels; the key values the test target has (by position, filtered); whether given keys and a
-- threshold exist; storing the test (1 new, 2 changed; a new one like a stored one: status 1) and reading one back.
do $$ begin
  if to_regtype('mgmt_medium_string_array') is null then create domain mgmt_medium_string_array as text[]; end if;
end $$;
create or replace function mgmt_rca.metric_keys(p_target_type text, p_metric text) returns setof mgmt_metrics language sql stable as $$
  select * from mgmt_metrics where target_type = p_target_type and metric_name = p_metric and key_order > 0 order by key_order $$;
create or replace function mgmt_rca.key_values(p_target bytea, p_target_type text, p_metric text) returns table (key_value text, parts text[])
  language sql stable as $$
  select distinct v.key_value, case when k.composite_key is null then array[v.key_value]
                                    else array[k.key_part1_value, k.key_part2_value, k.key_part3_value, k.key_part4_value, k.key_part5_value] end
    from (select c.key_value from mgmt_current_metrics c join mgmt_metrics m on m.metric_guid = c.metric_guid
           where c.target_guid = p_target and m.target_type = p_target_type and m.metric_name = p_metric
          union select r.key_value from mgmt_metrics_raw r join mgmt_metrics m on m.metric_guid = r.metric_guid
           where r.target_guid = p_target and m.target_type = p_target_type and m.metric_name = p_metric) v
    left join mgmt_metrics_composite_keys k on k.target_guid = p_target
      and k.composite_key = case when v.key_value ~ '^[0-9A-Fa-f]{32}$' then hextoraw(v.key_value) end
   where v.key_value <> ' ' $$;
create or replace function mgmt_rca.critical_threshold(p_target bytea, p_metric_guid bytea, p_key text) returns mgmt_metric_thresholds
  language sql stable as $$
  select * from mgmt_metric_thresholds where target_guid = p_target and metric_guid = p_metric_guid
     and key_value in (coalesce(p_key, ' '), ' ') order by key_value = ' ' limit 1 $$;
create or replace function mgmt_rca.get_metric_detail(p_target_name text, p_target_type text, p_metric text, p_metric_col text,
  p_metric_guid text, p_scope int, p_trans_key text, out p_operator numeric, out p_keys refcursor, out p_host varchar,
  out p_threshold varchar, out p_metinfo refcursor) language plpgsql as $$
declare
  tgt mgmt_targets := mgmt_rca.test_target(p_target_name, p_target_type, p_scope);
  th mgmt_metric_thresholds := mgmt_rca.critical_threshold(tgt.target_guid, hextoraw(p_metric_guid), null);
begin
  p_host := tgt.target_name;
  p_operator := coalesce(th.critical_operator, -1);
  p_threshold := th.critical_threshold;
  open p_keys for select 0 as transposed, k.column_label as "Description", k.column_label_nlsid as "Description_NlsId"
    from mgmt_rca.metric_keys(tgt.target_type, p_metric) k;
  open p_metinfo for select m.metric_label as "metricLabel", m.metric_label_nlsid as "metricNlsId", m.column_label as "columnLabel",
      m.column_label_nlsid as "columnNlsId" from mgmt_metrics m where m.metric_guid = hextoraw(p_metric_guid);
end $$;
create or replace function mgmt_rca.get_all_metric_keys(p_target_name text, p_target_type text, p_metric text, p_key_pos int,
  p_filter text, p_scope int, out p_keys refcursor, out p_host varchar) language plpgsql as $$
declare
  tgt mgmt_targets := mgmt_rca.test_target(p_target_name, p_target_type, p_scope);
begin
  p_host := tgt.target_name;
  open p_keys for select distinct v.parts[coalesce(p_key_pos, 1)] as "keyValue"
    from mgmt_rca.key_values(tgt.target_guid, tgt.target_type, p_metric) v
   where v.parts[coalesce(p_key_pos, 1)] is not null
     and v.parts[coalesce(p_key_pos, 1)] like '%' || coalesce(p_filter, '') || '%' order by 1;
end $$;
create or replace function mgmt_rca.check_keys_availability(p_target_name text, p_target_type text, p_metric text, p_size int,
  p_keys mgmt_medium_string_array, p_scope int, out p_errorkeys varchar) language plpgsql as $$
declare
  tgt mgmt_targets := mgmt_rca.test_target(p_target_name, p_target_type, p_scope);
begin
  -- the key as stored (a key's value, or a composite key's GUID) in the sixth slot, its parts before it (RcaMetricData.prepareKeys)
  if coalesce(cardinality(p_keys), 0) = 0 or exists (select 1 from mgmt_rca.key_values(tgt.target_guid, tgt.target_type, p_metric) v
                                                      where v.key_value = p_keys[6]) then
    p_errorkeys := '1';
  else
    p_errorkeys := array_to_string(p_keys, ', ');
  end if;
end $$;
create or replace function mgmt_rca.check_threshold_availabilty(p_target_name text, p_target_type text, p_metric text,
  p_metric_col text, p_key text, p_scope int, out p_have numeric, out p_threshold varchar) language plpgsql as $$
declare
  tgt mgmt_targets := mgmt_rca.test_target(p_target_name, p_target_type, p_scope);
  th mgmt_metric_thresholds := mgmt_rca.critical_threshold(tgt.target_guid, (select m.metric_guid from mgmt_metrics m
    where m.target_type = tgt.target_type and m.metric_name = p_metric and m.metric_column = p_metric_col limit 1), p_key);
begin
  p_threshold := th.critical_threshold;
  p_have := (coalesce(th.critical_threshold, '') <> '')::int;
end $$;
create or replace function mgmt_rca.create_fault_test(p_service_name text, p_service_type text, p_target_name text, p_target_type text,
  p_metric_guid bytea, p_metric text, p_metric_col text, p_threshold text, p_operator int, p_threshold_source int, p_mode int,
  p_keys mgmt_medium_string_array, p_scope int, out p_status numeric) language plpgsql as $$
declare
  svc bytea := mgmt_rca.service_guid(p_service_name, p_service_type);
  tgt mgmt_targets := mgmt_rca.test_target(p_target_name, p_target_type, p_scope);
  k text := coalesce(nullif(array_to_string(p_keys, ','), ''), ' ');
begin
  p_status := 0;
  if p_mode = 1 then
    if exists (select 1 from mgmt_rca_metric_tests t where t.service_guid = svc and t.target_guid = tgt.target_guid
                 and t.metric_guid = p_metric_guid and t.key_value = k and t.scope = coalesce(p_scope, 0)) then
      p_status := 1;
      return;
    end if;
    insert into mgmt_rca_metric_tests values (uuid_send(gen_random_uuid()), svc, tgt.target_guid, p_metric_guid, k, p_threshold,
      p_operator, p_threshold_source, coalesce(p_scope, 0));
  else
    update mgmt_rca_metric_tests t set threshold = p_threshold, operator = p_operator, threshold_source = p_threshold_source
     where t.service_guid = svc and t.target_guid = tgt.target_guid and t.metric_guid = p_metric_guid and t.key_value = k
       and t.scope = coalesce(p_scope, 0);
  end if;
end $$;
create or replace function mgmt_rca.get_metric_detail_for_edit(p_target_name text, p_target_type text, p_test_id bytea, p_metric text,
  p_scope int, out p_num_keys numeric, out p_info refcursor, out p_keys refcursor, out p_host varchar) language plpgsql as $$
declare
  tgt mgmt_targets := mgmt_rca.test_target(p_target_name, p_target_type, p_scope);
begin
  p_host := tgt.target_name;
  p_num_keys := (select count(*) from mgmt_rca.metric_keys(tgt.target_type, p_metric));
  open p_info for select 0 as transposed, nullif(t.key_value, ' ') as "keyValue", m.metric_label as "metricLabel",
      m.metric_label_nlsid as "metricNlsId", m.column_label_nlsid as "Description_NlsId", m.column_label as "Description",
      m.metric_column as "metricColumn", t.threshold, t.operator,
      (mgmt_rca.critical_threshold(t.target_guid, t.metric_guid, t.key_value)).critical_threshold as "criticalThreshold",
      t.threshold_source::text as "thresholdSrc"
    from mgmt_rca_metric_tests t join mgmt_metrics m on m.metric_guid = t.metric_guid where t.metric_test_id = p_test_id;
  open p_keys for select k.column_label_nlsid as "columnLabelNlsId", k.column_label as "columnLabel", k.metric_column
    from mgmt_rca.metric_keys(tgt.target_type, p_metric) k;
end $$;
create or replace function mgmt_rca.delete_rca_metric(p_metric_test_id text, out p_deleted numeric) language plpgsql as $$
begin
  delete from mgmt_rca_metric_tests where metric_test_id = hextoraw(p_metric_test_id);
  p_deleted := (case when found then 1 else 0 end);
end $$;

-- The availability of a service's tests (all, or only its key tests: Y), each test's history, each
-- beacon's state for it and its history by beacon (the test is down from a beacon while the
-- service has a critical Status severity for the test); the same for one test of a service.
do $$ begin
  if not exists (select 1 from pg_type where typname = 'mgmt_bcn_avail_state') then
    create type mgmt_bcn_avail_state as (severity_guid varchar(32), target_guid varchar(32), status numeric,
      start_timestamp timestamp, end_timestamp timestamp);
  end if;
  if not exists (select 1 from pg_type where typname = 'mgmt_bcn_txn_avail') then
    create type mgmt_bcn_txn_avail as (beacon_guid varchar(32), txn_guid varchar(32), states mgmt_bcn_avail_state[]);
  end if;
end $$;
-- Since when a test has had its status, by its results: its first result after the newest of the other status.
create or replace function gensvc_view.test_since(p_service bytea, p_test text, p_state text) returns timestamp language plpgsql stable as $$
declare
  st int := gensvc_view.test_status(p_service, p_test, p_state);
begin
  return (select min(r.collection_timestamp) from gensvc_view.test_results(p_service, p_test) r
           where r.collection_timestamp > coalesce((select max(x.collection_timestamp) from gensvc_view.test_results(p_service, p_test) x
                                                     where (x.value > 0)::int <> st), '-infinity'));
end $$;
create or replace function gensvc_view.tests_avail(p_service bytea, p_only_key text, p_test text, p_period int)
  returns table (test_guid text, test_name varchar, test_type varchar, current_status int, historical_status int,
    start_timestamp timestamp, end_timestamp timestamp, severity_guid text) language sql stable as $$
  select rawtohex(d.txn_guid), d.name, d.txn_type, gensvc_view.test_status(p_service, d.name, d.state),
         gensvc_view.test_status(p_service, d.name, d.state),
         greatest(coalesce(gensvc_view.test_since(p_service, d.name, d.state),
                           (select max(s.collection_timestamp) from mgmt_current_severity s where s.target_guid = p_service
                              and s.metric_name = 'Status' and s.key_value = d.name), now() - make_interval(days => coalesce(p_period, 1))),
                  now() - make_interval(days => coalesce(p_period, 1))),
         null::timestamp,
         (select rawtohex(s.severity_guid) from mgmt_current_severity s where s.target_guid = p_service and s.metric_name = 'Status'
            and s.key_value = d.name limit 1)
    from mgmt_bcn_txn_defn d where d.target_guid = p_service and (coalesce(p_only_key, 'N') <> 'Y' or d.is_representative = 'Y')
      and (p_test is null or d.name = p_test) order by d.name $$;
create or replace function gensvc_view.tests_bcns(p_service bytea, p_only_key text, p_test text)
  returns table (test_guid text, bcn_guid text, bcn_name varchar, is_local varchar, status int, composite_key text)
  language sql stable as $$
  select rawtohex(d.txn_guid), rawtohex(bt.target_guid), bt.target_name, b.is_local, gensvc_view.test_status(p_service, d.name, d.state),
         rawtohex(k.composite_key)
    from mgmt_bcn_txn_defn d join mgmt_bcn_target b on b.target_guid = d.target_guid join mgmt_targets bt on bt.target_guid = b.beacon_target_guid
    left join mgmt_metrics_composite_keys k on k.target_guid = d.target_guid and k.key_part1_value = d.name and k.key_part2_value = bt.target_name
   where d.target_guid = p_service and (coalesce(p_only_key, 'N') <> 'Y' or d.is_representative = 'Y') and (p_test is null or d.name = p_test) $$;
create or replace function gensvc_view.bcns_avail(p_service bytea, p_only_key text, p_test text, p_period int)
  returns mgmt_bcn_txn_avail[] language sql stable as $$
  select coalesce(array_agg((b.bcn_guid, b.test_guid, array[(coalesce(t.severity_guid, ''), rawtohex(p_service), t.historical_status,
                               t.start_timestamp, t.end_timestamp)::mgmt_bcn_avail_state])::mgmt_bcn_txn_avail), '{}')
    from gensvc_view.tests_bcns(p_service, p_only_key, p_test) b
    join gensvc_view.tests_avail(p_service, p_only_key, p_test, p_period) t on t.test_guid = b.test_guid $$;
drop function if exists gensvc_view.get_test_bcn_avail(text, text, text, text, text, date, date, integer, text);
create or replace function gensvc_view.get_test_bcn_avail(p_target_name text, p_target_type text, p_top_name text, p_top_type text,
  p_top_tz text, p_start date, p_end date, p_period int, p_only_key text, out p_start_time timestamp, out p_end_time timestamp,
  out p_timezone varchar, out p_tests refcursor, out p_test_bcns refcursor, out p_avail mgmt_bcn_txn_avail[]) language plpgsql as $$
declare
  svc bytea := mgmt_rca.service_guid(p_target_name, p_target_type);
begin
  p_end_time := now();
  p_start_time := now() - make_interval(days => coalesce(p_period, 1));
  p_timezone := (select timezone_region from mgmt_targets where target_guid = svc);
  open p_tests for select * from gensvc_view.tests_avail(svc, p_only_key, null, p_period);
  open p_test_bcns for select * from gensvc_view.tests_bcns(svc, p_only_key, null);
  p_avail := gensvc_view.bcns_avail(svc, p_only_key, null, p_period);
end $$;
drop function if exists gensvc_view.single_tst_bcn_avail(text, text, text, text, date, date, integer);
create or replace function gensvc_view.single_tst_bcn_avail(p_target_name text, p_target_type text, p_test_name text, p_test_type text,
  p_start date, p_end date, p_period int, out p_start_time timestamp, out p_end_time timestamp, out p_avail_pct numeric, out p_status numeric,
  out p_since timestamp, out p_states refcursor, out p_test_bcns refcursor, out p_avail mgmt_bcn_txn_avail[]) language plpgsql as $$
declare
  svc bytea := mgmt_rca.service_guid(p_target_name, p_target_type);
  t record;
begin
  p_end_time := now();
  p_start_time := now() - make_interval(days => coalesce(p_period, 1));
  select * into t from gensvc_view.tests_avail(svc, 'N', p_test_name, p_period) limit 1;
  p_status := t.current_status;
  p_since := t.start_timestamp;
  p_avail_pct := case when t.current_status = 1 then 100 else round((extract(epoch from t.start_timestamp - p_start_time::timestamp) * 100
                   / extract(epoch from p_end_time::timestamp - p_start_time::timestamp))::numeric, 2) end;
  open p_states for select historical_status, start_timestamp, end_timestamp, severity_guid,
      round(extract(epoch from coalesce(end_timestamp, now()) - start_timestamp)::numeric, 1) as duration
    from gensvc_view.tests_avail(svc, 'N', p_test_name, p_period);
  open p_test_bcns for select * from gensvc_view.tests_bcns(svc, 'N', p_test_name);
  p_avail := gensvc_view.bcns_avail(svc, 'N', p_test_name, p_period);
end $$;
-- One test's (by GUID) availability over the days given, its status and since when
create or replace function mgmt_bcn_txn_view.get_sing_test_status(p_target_name text, p_target_type text, p_txn_id text,
  p_start date, p_end date, p_days int, out p_avail_pct numeric, out p_status numeric, out p_since timestamp) language plpgsql as $$
declare
  a record;
begin
  select * into a from gensvc_view.single_tst_bcn_avail(p_target_name, p_target_type,
    (select d.name from mgmt_bcn_txn_defn d where d.txn_guid = hextoraw(p_txn_id)), null, p_start, p_end, p_days);
  p_avail_pct := coalesce(a.p_avail_pct, -1);
  p_status := a.p_status;
  p_since := a.p_since;
end $$;

-- A service's configuration: how its availability is computed (availability_mode: from its tests or
-- its system; availability_function: all or any of them), its system with the system's members (key
-- components: 1), its tests and beacons, its metrics' thresholds of a category and the metric its
-- home page charts, and whether root cause analysis runs interactively.
create or replace function gensvc.property(p_service bytea, p_name text) returns varchar language sql stable as
  $$ select property_value from mgmt_target_properties where target_guid = p_service and property_name = p_name limit 1 $$;
create or replace function gensvc.system(p_service bytea) returns mgmt_targets language sql stable as $$
  select t.* from mgmt_target_assocs a join mgmt_target_assoc_defs d on d.assoc_guid = a.assoc_guid and d.assoc_def_name = 'depends_on'
    join mgmt_targets t on t.target_guid = a.assoc_target_guid where a.source_target_guid = p_service limit 1 $$;
create or replace function gensvc.members(p_system bytea) returns table (target_name varchar, target_type varchar, is_key int)
  language sql stable as $$
  select t.target_name, t.target_type, 1 from mgmt_target_memberships m join mgmt_targets t on t.target_guid = m.member_target_guid
   where m.composite_target_guid = p_system order by t.target_name $$;
-- The key components a service's creation or its system's edit chose among its system's members: the service depends on
-- each (an association whose type is depends_on, as the key components' status page reads them).
alter table mgmt_target_assoc_defs add column if not exists association_type varchar(64);
insert into mgmt_target_assoc_defs (assoc_guid, assoc_def_name, association_type)
  select uuid_send(gen_random_uuid()), 'key_component', 'depends_on'
   where not exists (select 1 from mgmt_target_assoc_defs where assoc_def_name = 'key_component');
create or replace function gensvc.members(p_system bytea, p_service bytea) returns table (target_name varchar, target_type varchar,
  is_key int) language sql stable as $$
  select m.target_name, m.target_type,
         (exists (select 1 from mgmt_target_assocs a join mgmt_target_assoc_defs d on d.assoc_guid = a.assoc_guid
                    join mgmt_targets t on t.target_guid = a.assoc_target_guid
                   where d.assoc_def_name = 'key_component' and a.source_target_guid = p_service
                     and t.target_name = m.target_name and t.target_type = m.target_type))::int
    from gensvc.members(p_system) m $$;
create or replace function gensvc.set_key_components(p_service bytea, p_key_components smp_emd_nvpair[]) returns void language sql as $$
  delete from mgmt_target_assocs a using mgmt_target_assoc_defs d
   where d.assoc_guid = a.assoc_guid and d.assoc_def_name = 'key_component' and a.source_target_guid = p_service;
  insert into mgmt_target_assocs (assoc_guid, source_target_guid, assoc_target_guid)
    select distinct d.assoc_guid, p_service, t.target_guid from mgmt_target_assoc_defs d, unnest(coalesce(p_key_components, '{}')) c
      join mgmt_targets t on t.target_name = c.name and t.target_type = c.value where d.assoc_def_name = 'key_component' $$;
create or replace function gensvc.tests(p_service bytea) returns table (txn_guid text, name varchar, txn_type varchar, state varchar,
  is_representative varchar) language sql stable as $$
  select rawtohex(d.txn_guid), d.name, d.txn_type, d.state, d.is_representative from mgmt_bcn_txn_defn d where d.target_guid = p_service
   order by d.name $$;
create or replace function gensvc.beacons(p_service bytea) returns table (target_guid text, target_name varchar,
  participates_avail varchar, is_local varchar) language sql stable as $$
  select rawtohex(t.target_guid), t.target_name, b.participates_avail, b.is_local from mgmt_bcn_target b
    join mgmt_targets t on t.target_guid = b.beacon_target_guid where b.target_guid = p_service and t.target_type = 'oracle_beacon'
   order by t.target_name $$;
create or replace function gensvc.get_svc_assoc_sys_comp_details(p_target_name text, p_target_type text, out p_timezone varchar,
  out p_props refcursor, out p_system_name varchar, out p_system_type varchar, out p_system_tz varchar, out p_members refcursor,
  out p_key_members refcursor, out p_avail varchar, out p_function varchar) language plpgsql as $$
declare
  svc bytea := mgmt_rca.service_guid(p_target_name, p_target_type);
  sys mgmt_targets := gensvc.system(svc);
begin
  p_timezone := (select timezone_region from mgmt_targets where target_guid = svc);
  open p_props for select property_name, property_value from mgmt_target_properties where target_guid = svc;
  p_system_name := sys.target_name;
  p_system_type := sys.target_type;
  p_system_tz := sys.timezone_region;
  open p_members for select m.target_name, m.target_type from gensvc.members(sys.target_guid, svc) m;
  open p_key_members for select m.target_name, m.target_type, 0 as fault_test_count from gensvc.members(sys.target_guid, svc) m
    where m.is_key = 1;
  p_avail := gensvc.property(svc, 'availability_mode');
  p_function := gensvc.property(svc, 'availability_function');
end $$;
create or replace function gensvc.get_svc_tests_bcns_dtls(p_target_name text, p_target_type text, out p_tests refcursor,
  out p_beacons refcursor, out p_avail varchar, out p_function varchar) language plpgsql as $$
declare
  svc bytea := mgmt_rca.service_guid(p_target_name, p_target_type);
begin
  open p_tests for select * from gensvc.tests(svc);
  open p_beacons for select * from gensvc.beacons(svc);
  p_avail := gensvc.property(svc, 'availability_mode');
  p_function := gensvc.property(svc, 'availability_function');
end $$;
create or replace function gensvc.get_svc_dtls_for_avail(p_target_name text, p_target_type text, out p_avail varchar,
  out p_function varchar, out p_system_name varchar, out p_system_type varchar, out p_system_tz varchar, out p_members refcursor,
  out p_key_members refcursor, out p_tests refcursor, out p_beacons refcursor) language plpgsql as $$
declare
  svc bytea := mgmt_rca.service_guid(p_target_name, p_target_type);
  sys mgmt_targets := gensvc.system(svc);
begin
  p_avail := gensvc.property(svc, 'availability_mode');
  p_function := gensvc.property(svc, 'availability_function');
  p_system_name := sys.target_name;
  p_system_type := sys.target_type;
  p_system_tz := sys.timezone_region;
  open p_members for select m.target_name, m.target_type, m.is_key from gensvc.members(sys.target_guid, svc) m;
  open p_key_members for select m.target_name, m.target_type, m.is_key from gensvc.members(sys.target_guid, svc) m where m.is_key = 1;
  open p_tests for select * from gensvc.tests(svc);
  open p_beacons for select * from gensvc.beacons(svc);
end $$;
-- A service's availability definition saved: how it is computed, its key components, and its key tests and beacons (by guid).
create or replace function gensvc.set_svc_dtls_for_avail(p_target_name text, p_target_type text, p_avail text, p_function text,
  p_key_components smp_emd_nvpair[], p_key_tests text[], p_key_beacons text[]) returns void language plpgsql as $$
declare
  svc bytea := mgmt_rca.service_guid(p_target_name, p_target_type);
begin
  perform gensvc.save_props(svc, array[('availability_mode', null, p_avail), ('availability_function', null, p_function)]::mgmt_target_property[]);
  perform gensvc.set_key_components(svc, p_key_components);
  update mgmt_bcn_txn_defn set is_representative = case when rawtohex(txn_guid) = any(p_key_tests) then 'Y' else 'N' end
   where target_guid = svc;
  update mgmt_bcn_target set participates_avail = case when rawtohex(beacon_target_guid) = any(p_key_beacons) then 'Y' else 'N' end
   where target_guid = svc;
  if p_avail = 'system_based_availability' then
    perform gensvc.evaluate_availability(svc, date_trunc('second', localtimestamp));
  end if;
end $$;
-- A service's local beacon chosen: of its beacons the one named (none when no name is given).
create or replace function gensvc.set_local_beacon(p_target_name text, p_target_type text, p_beacon text) returns void language sql as $$
  update mgmt_bcn_target b set is_local = case when t.target_name = p_beacon then 'Y' else 'N' end from mgmt_targets t
   where t.target_guid = b.beacon_target_guid and b.target_guid = mgmt_rca.service_guid(p_target_name, p_target_type) $$;
-- A system chosen for a service: its time zone and its members (the page makes each a key component).
create or replace function gensvc.get_system_comps_for_avail_sel(p_system_name text, p_system_type text, out p_timezone varchar,
  out p_members refcursor) language plpgsql as $$
declare
  sys mgmt_targets := (select t from mgmt_targets t where t.target_name = p_system_name and t.target_type = p_system_type);
begin
  p_timezone := sys.timezone_region;
  open p_members for select m.target_name, m.target_type from gensvc.members(sys.target_guid) m;
end $$;
create or replace function gensvc.get_svc_agg_metric_thresholds(p_target_name text, p_target_type text, p_category text,
  out p_thresholds refcursor, out p_system_name varchar, out p_system_type varchar, out p_members refcursor, out p_tests refcursor,
  out p_beacons refcursor, out p_chart_metric varchar, out p_chart_column varchar, out p_chart_key varchar) language plpgsql as $$
declare
  svc bytea := mgmt_rca.service_guid(p_target_name, p_target_type);
  sys mgmt_targets := gensvc.system(svc);
begin
  open p_thresholds for select m.metric_name, m.metric_column, th.key_value, th.warning_operator, th.critical_threshold, th.warning_threshold
    from mgmt_metrics m join mgmt_metric_thresholds th on th.metric_guid = m.metric_guid and th.target_guid = svc
    where m.target_type = p_target_type and m.metric_category = p_category order by m.metric_name, m.metric_column;
  p_system_name := sys.target_name;
  p_system_type := sys.target_type;
  open p_members for select m.target_name, m.target_type, m.is_key from gensvc.members(sys.target_guid, svc) m;
  open p_tests for select * from gensvc.tests(svc);
  open p_beacons for select * from gensvc.beacons(svc);
  select c.metric_name, c.metric_column, c.key_value into p_chart_metric, p_chart_column, p_chart_key
    from mgmt_svc_default_charts c where c.target_guid = svc and c.metric_category = p_category;
  if p_chart_metric is null then
    select m.metric_name, m.metric_column, null into p_chart_metric, p_chart_column, p_chart_key
      from mgmt_metrics m where m.target_type = p_target_type and m.metric_category = p_category order by m.metric_name limit 1;
  end if;
end $$;
create or replace function gensvc.get_svc_dtls_for_rca_config(p_target_name text, p_target_type text, out p_interactive numeric,
  out p_system_name varchar, out p_system_type varchar, out p_key_members refcursor) language plpgsql as $$
declare
  svc bytea := mgmt_rca.service_guid(p_target_name, p_target_type);
  sys mgmt_targets := gensvc.system(svc);
begin
  p_interactive := coalesce((select interactive_rca from mgmt_rca_target_props where target_guid = svc), 0);
  p_system_name := sys.target_name;
  p_system_type := sys.target_type;
  open p_key_members for select m.target_name, m.target_type,
      (select count(*) from mgmt_rca_metric_tests t join mgmt_targets c on c.target_name = m.target_name and c.target_type = m.target_type
        where t.service_guid = svc and t.target_guid = c.target_guid and t.scope = 0) as fault_test_count
    from gensvc.members(sys.target_guid, svc) m where m.is_key = 1;
end $$;
-- Whether root cause analysis of a service runs interactively (1) or automatically (0), as its configuration page sets it
-- (p_priv: whether the EM user may operate on the service, 1, and so set it, or not, 0).
create or replace function mgmt_rca.set_interactive_test(p_target_name text, p_target_type text, p_interactive numeric,
  out p_priv numeric) language plpgsql as $$
declare
  svc bytea := mgmt_rca.service_guid(p_target_name, p_target_type);
begin
  p_priv := mgmt_user.has_priv(mgmt_user.get_current_em_user(), mgmt_user.operator_target(), p_target_name, p_target_type);
  if p_priv = 1 then
    update mgmt_rca_target_props set interactive_rca = p_interactive where target_guid = svc;
    if not found then
      insert into mgmt_rca_target_props (target_guid, interactive_rca) values (svc, p_interactive);
    end if;
  end if;
end $$;
-- A service's alerts of one kind (see get_service_home_data).
create or replace function gensvc_view.get_gensvc_alerts(p_target_name text, p_target_type text, p_alert_type text,
  out p_alerts refcursor) language plpgsql as $$
declare
  d record;
begin
  select * into d from gensvc_view.get_service_home_data(p_target_name, p_target_type, p_alert_type);
  p_alerts := d.p_alerts;
end $$;

-- Test types (HTTP, PING, ... as the seeding tool writes them, MGMT_TEST_METADATA_EDIT): each test type's
-- definition (the object types the console packs it in: its metadata, qualifiers, property groups,
-- properties with their qualifiers, levels and choices, metrics and their columns, default promotions and
-- thresholds), the target types it is enabled for (from a type version, for categories: ' ' any) and the
-- properties of the beacon metrics its collections set; read back with MGMT_TEST_METADATA_READ.
do $$ begin
  if to_regtype('mgmt_test_metadata_obj') is null then
    create type mgmt_test_metadata_obj as (test_type varchar(64), display_name varchar(128), display_id varchar(64),
      resource_bundle varchar(256), collection_generator varchar(256), min_beacon_version varchar(16), test_version varchar(16),
      is_deprecated varchar(1), avail_metric varchar(64), avail_metric_column varchar(64), help_id varchar(128),
      tip_text varchar(1024), tip_text_nlsid varchar(64), validator varchar(256));
    create type mgmt_test_display_obj as (test_type varchar(64), display_name varchar(128), display_id varchar(64),
      resource_bundle varchar(256));
    create type mgmt_test_qualifier_obj as (name varchar(64), text_value varchar(4000), number_value numeric);
    create type mgmt_test_prop_group_obj as (group_name varchar(64), display_order numeric, display_name varchar(128),
      display_id varchar(64), tip_text varchar(1024), tip_text_nlsid varchar(64));
    create type mgmt_test_prop_obj as (property_name varchar(64), group_name varchar(64), display_order numeric,
      display_name varchar(128), display_id varchar(64), property_type numeric, default_number numeric, default_string varchar(4000),
      max_value numeric, min_value numeric, hidden varchar(1), encrypt varchar(1), is_password varchar(1),
      varies_per_beacon varchar(1), tip_text varchar(1024), tip_text_nlsid varchar(64), validator varchar(256));
    create type mgmt_test_prop_qualifier_obj as (property_name varchar(64), name varchar(64), text_value varchar(4000),
      number_value numeric);
    create type mgmt_test_prop_level_obj as (property_name varchar(64), level_name varchar(16), optional varchar(1));
    create type mgmt_test_choice_obj as (property_name varchar(64), choice_value varchar(256), display_name varchar(128),
      display_id varchar(64), display_order numeric);
    create type mgmt_test_metric_obj as (metric_name varchar(64), display_order numeric, is_interactive varchar(1),
      level_name varchar(16));
    create type mgmt_test_mcolumn_in_obj as (metric_name varchar(64), metric_column varchar(64), display_order numeric);
    create type mgmt_test_promotion_obj as (src_metric varchar(64), src_metric_column varchar(64), src_key1 varchar(256),
      src_key2 varchar(256), src_key3 varchar(256), src_key4 varchar(256), src_key5 varchar(256), eval_func varchar(256),
      critical numeric, warning numeric, operator varchar(16), num_occurrences numeric, dest_metric varchar(64),
      dest_metric_column varchar(64), dest_key1 varchar(256), dest_key2 varchar(256), dest_key3 varchar(256),
      dest_key4 varchar(256), dest_key5 varchar(256), is_default_chart varchar(1));
    create type mgmt_test_thresholds_obj as (metric_name varchar(64), metric_column varchar(64), key1 varchar(256),
      key2 varchar(256), key3 varchar(256), key4 varchar(256), key5 varchar(256), critical numeric, warning numeric,
      operator varchar(16), num_occurrences numeric);
    create type mgmt_test_mprop_ver_obj as (target_type varchar(64), type_meta_ver varchar(16), metric_name varchar(64),
      property_name varchar(64), scope varchar(16), optional varchar(1), encrypt varchar(1));
    create type mgmt_test_metric_out_obj as (metric_name varchar(64), label varchar(128), nlsid varchar(64),
      display_order numeric, is_interactive varchar(1), level_name varchar(16));
    create type mgmt_test_mcolumn_out_obj as (metric_guid varchar(32), metric_name varchar(64), metric_column varchar(64),
      display_order numeric, display_name varchar(128), display_id varchar(64), metric_type numeric, is_for_summary numeric,
      short_name varchar(64), short_name_id varchar(64));
    create type mgmt_test_mcolumn_ver_obj as (metric_name varchar(64), metric_column varchar(64), version varchar(16));
  end if;
end $$;
create table if not exists mgmt_test_defs (test_type varchar(64) primary key, metadata mgmt_test_metadata_obj,
  qualifiers mgmt_test_qualifier_obj[], groups mgmt_test_prop_group_obj[], properties mgmt_test_prop_obj[],
  prop_qualifiers mgmt_test_prop_qualifier_obj[], levels mgmt_test_prop_level_obj[], choices mgmt_test_choice_obj[],
  metrics mgmt_test_metric_obj[], columns mgmt_test_mcolumn_in_obj[], promotions mgmt_test_promotion_obj[],
  thresholds mgmt_test_thresholds_obj[]);
create table if not exists mgmt_test_target_types (test_type varchar(64), target_type varchar(64), type_meta_ver varchar(16),
  category_prop_1 varchar(64) default ' ', category_prop_2 varchar(64) default ' ', category_prop_3 varchar(64) default ' ',
  category_prop_4 varchar(64) default ' ', category_prop_5 varchar(64) default ' ', beacon_type varchar(64),
  primary key (test_type, target_type));
create table if not exists mgmt_test_metric_props of mgmt_test_mprop_ver_obj;
alter table mgmt_metrics add column if not exists is_for_summary int default 0;
alter table mgmt_metrics add column if not exists short_name varchar(64);
alter table mgmt_metrics add column if not exists short_name_nlsid varchar(64);

create schema if not exists mgmt_test_metadata_edit;
create or replace function mgmt_test_metadata_edit.insert_complete_test(p_test mgmt_test_metadata_obj,
  p_quals mgmt_test_qualifier_obj[], p_groups mgmt_test_prop_group_obj[], p_props mgmt_test_prop_obj[],
  p_prop_quals mgmt_test_prop_qualifier_obj[], p_levels mgmt_test_prop_level_obj[], p_choices mgmt_test_choice_obj[],
  p_metrics mgmt_test_metric_obj[], p_columns mgmt_test_mcolumn_in_obj[], p_promos mgmt_test_promotion_obj[],
  p_thresholds mgmt_test_thresholds_obj[], out p_result int, out p_err varchar) language plpgsql as $$
begin
  if p_test is null or (p_test).test_type is null then
    select 1, 'Test type is null' into p_result, p_err;
    return;
  end if;
  insert into mgmt_test_defs values ((p_test).test_type, p_test, p_quals, p_groups, p_props, p_prop_quals, p_levels, p_choices,
      p_metrics, p_columns, p_promos, p_thresholds)
    on conflict (test_type) do update set metadata = excluded.metadata, qualifiers = excluded.qualifiers, groups = excluded.groups,
      properties = excluded.properties, prop_qualifiers = excluded.prop_qualifiers, levels = excluded.levels,
      choices = excluded.choices, metrics = excluded.metrics, columns = excluded.columns, promotions = excluded.promotions,
      thresholds = excluded.thresholds;
  p_result := 0;
end $$;
create or replace function mgmt_test_metadata_edit.insert_properties(p_props mgmt_test_mprop_ver_obj[], out p_result int,
  out p_err varchar) language plpgsql as $$
begin
  delete from mgmt_test_metric_props m using unnest(p_props) p where m.target_type = p.target_type
    and m.type_meta_ver = p.type_meta_ver and m.metric_name = p.metric_name and m.property_name = p.property_name;
  insert into mgmt_test_metric_props select * from unnest(p_props);
  p_result := 0;
end $$;
create or replace function mgmt_test_metadata_edit.enable_test_for_target(p_test_type text, p_target_type text, p_version text,
  p_cat1 text, p_cat2 text, p_cat3 text, p_cat4 text, p_cat5 text, p_beacon_type text, out p_result int, out p_err varchar)
  language plpgsql as $$
begin
  if not exists (select 1 from mgmt_test_defs where test_type = p_test_type) then
    select 1, 'Test type not found: ' || p_test_type into p_result, p_err;
    return;
  end if;
  insert into mgmt_test_target_types values (p_test_type, p_target_type, coalesce(p_version, '1.0'), p_cat1, p_cat2, p_cat3, p_cat4,
      p_cat5, p_beacon_type)
    on conflict (test_type, target_type) do update set type_meta_ver = excluded.type_meta_ver, category_prop_1 = excluded.category_prop_1,
      category_prop_2 = excluded.category_prop_2, category_prop_3 = excluded.category_prop_3, category_prop_4 = excluded.category_prop_4,
      category_prop_5 = excluded.category_prop_5, beacon_type = excluded.beacon_type;
  p_result := 0;
end $$;
create or replace function mgmt_test_metadata_edit.delete_test(p_test_type text, out p_result int, out p_err varchar)
  language plpgsql as $$
begin
  delete from mgmt_test_target_types where test_type = p_test_type;
  delete from mgmt_test_defs where test_type = p_test_type;
  select case when found then 0 else 1 end, case when found then null else 'Test type not found: ' || p_test_type end
    into p_result, p_err;
end $$;
create or replace function mgmt_test_metadata_edit.deprecate_test(p_test_type text, out p_result int, out p_err varchar)
  language plpgsql as $$
begin
  update mgmt_test_defs set metadata.is_deprecated = 'Y' where test_type = p_test_type;
  select case when found then 0 else 1 end, case when found then null else 'Test type not found: ' || p_test_type end
    into p_result, p_err;
end $$;

create schema if not exists mgmt_test_metadata_read;
-- A version's parts as numbers, for comparing versions.
create or replace function mgmt_test_metadata_read.version_parts(p_version text) returns int[] language sql immutable as $$
  select array(select coalesce(nullif(regexp_replace(p, '\D', '', 'g'), ''), '0')::int from unnest(string_to_array(p_version, '.')) p) $$;
-- The test types (not deprecated) enabled for a target type at this version (null: any) and categories, by type (so DHTML,
-- where enabled, comes first: the creation wizard then starts with HTTP in its place).
create or replace function mgmt_test_metadata_read.read_test_list(p_target_type text, p_version text, p_cat1 text, p_cat2 text,
  p_cat3 text, p_cat4 text, p_cat5 text, out p_tests mgmt_test_display_obj[], out p_result int, out p_err varchar)
  language sql stable as $$
  select coalesce(array_agg(((d.metadata).test_type, (d.metadata).display_name, (d.metadata).display_id,
           (d.metadata).resource_bundle)::mgmt_test_display_obj order by d.test_type), '{}'), 0, null
    from mgmt_test_defs d
   where coalesce((d.metadata).is_deprecated, 'N') <> 'Y'
     and exists (select 1 from mgmt_test_target_types e where e.test_type = d.test_type and e.target_type = p_target_type
                   and (p_version is null or mgmt_test_metadata_read.version_parts(e.type_meta_ver)
                                             <= mgmt_test_metadata_read.version_parts(p_version))
                   and e.category_prop_1 in (' ', p_cat1) and e.category_prop_2 in (' ', p_cat2) and e.category_prop_3 in (' ', p_cat3)
                   and e.category_prop_4 in (' ', p_cat4) and e.category_prop_5 in (' ', p_cat5)) $$;
-- A test type's definition: its metadata, qualifiers, property groups, properties and their qualifiers,
-- choices and levels.
create or replace function mgmt_test_metadata_read.read_test_properties_all(p_test_type text, out p_test mgmt_test_metadata_obj,
  out p_quals mgmt_test_qualifier_obj[], out p_groups mgmt_test_prop_group_obj[], out p_props mgmt_test_prop_obj[],
  out p_prop_quals mgmt_test_prop_qualifier_obj[], out p_choices mgmt_test_choice_obj[], out p_levels mgmt_test_prop_level_obj[],
  out p_result int, out p_err varchar) language plpgsql stable as $$
declare
  d mgmt_test_defs;
begin
  select * into d from mgmt_test_defs where test_type = p_test_type;
  if not found then
    select 1, 'Test type not found: ' || p_test_type into p_result, p_err;
    return;
  end if;
  p_test := d.metadata;
  p_quals := coalesce(d.qualifiers, '{}');
  p_groups := coalesce(d.groups, '{}');
  p_props := coalesce(d.properties, '{}');
  p_prop_quals := coalesce(d.prop_qualifiers, '{}');
  p_choices := coalesce(d.choices, '{}');
  p_levels := coalesce(d.levels, '{}');
  p_result := 0;
end $$;
-- A test type's metrics and their columns as a target type defines them (labels, GUIDs, types), with its
-- metadata, qualifiers and default promotions.
create or replace function mgmt_test_metadata_read.read_test_metric_columns(p_test_type text, p_target_type text, p_version text,
  p_unused text, out p_test mgmt_test_metadata_obj, out p_quals mgmt_test_qualifier_obj[], out p_metrics mgmt_test_metric_out_obj[],
  out p_columns mgmt_test_mcolumn_out_obj[], out p_promos mgmt_test_promotion_obj[], out p_result int, out p_err varchar)
  language plpgsql stable as $$
declare
  d mgmt_test_defs;
begin
  select * into d from mgmt_test_defs where test_type = p_test_type;
  if not found then
    select 1, 'Test type not found: ' || p_test_type into p_result, p_err;
    return;
  end if;
  p_test := d.metadata;
  p_quals := coalesce(d.qualifiers, '{}');
  p_promos := coalesce(d.promotions, '{}');
  select coalesce(array_agg((m.metric_name, coalesce(l.metric_label, m.metric_name), l.metric_label_nlsid, m.display_order,
           m.is_interactive, m.level_name)::mgmt_test_metric_out_obj order by m.display_order), '{}')
    into p_metrics from unnest(d.metrics) m
    left join lateral (select x.metric_label, x.metric_label_nlsid from mgmt_metrics x where x.target_type = p_target_type
                         and x.metric_name = m.metric_name limit 1) l on true;
  select coalesce(array_agg((rawtohex(x.metric_guid), c.metric_name, c.metric_column, c.display_order,
           coalesce(x.column_label, c.metric_column), x.column_label_nlsid, coalesce(x.metric_type, 0), coalesce(x.is_for_summary, 0),
           x.short_name, x.short_name_nlsid)::mgmt_test_mcolumn_out_obj order by c.metric_name, c.display_order), '{}')
    into p_columns from unnest(d.columns) c
    left join lateral (select * from mgmt_metrics x where x.target_type = p_target_type and x.metric_name = c.metric_name
                         and x.metric_column = c.metric_column limit 1) x on true;
  p_result := 0;
end $$;
create or replace function mgmt_test_metadata_read.read_default_promotions(p_test_type text, out p_promos mgmt_test_promotion_obj[],
  out p_result int, out p_err varchar) language plpgsql stable as $$
begin
  select coalesce(d.promotions, '{}'), 0 into p_promos, p_result from mgmt_test_defs d where d.test_type = p_test_type;
  if not found then
    select 1, 'Test type not found: ' || p_test_type into p_result, p_err;
  end if;
end $$;
create or replace function mgmt_test_metadata_read.read_default_thresholds(p_test_type text, out p_thresholds mgmt_test_thresholds_obj[],
  out p_result int, out p_err varchar) language plpgsql stable as $$
begin
  select coalesce(d.thresholds, '{}'), 0 into p_thresholds, p_result from mgmt_test_defs d where d.test_type = p_test_type;
  if not found then
    select 1, 'Test type not found: ' || p_test_type into p_result, p_err;
  end if;
end $$;
-- What a beacon's collection of a test type needs: its metadata, qualifiers and metrics, each metric's
-- columns (valid from the test type's least beacon version) and the properties of the beacon metrics.
create or replace function mgmt_test_metadata_read.read_collection_metadata(p_test_type text, out p_test mgmt_test_metadata_obj,
  out p_quals mgmt_test_qualifier_obj[], out p_metrics mgmt_test_metric_obj[], out p_columns mgmt_test_mcolumn_ver_obj[],
  out p_props mgmt_test_mprop_ver_obj[], out p_result int, out p_err varchar) language plpgsql stable as $$
declare
  d mgmt_test_defs;
begin
  select * into d from mgmt_test_defs where test_type = p_test_type;
  if not found then
    select 1, 'Test type not found: ' || p_test_type into p_result, p_err;
    return;
  end if;
  p_test := d.metadata;
  p_quals := coalesce(d.qualifiers, '{}');
  p_metrics := coalesce(d.metrics, '{}');
  select coalesce(array_agg((c.metric_name, c.metric_column, (d.metadata).min_beacon_version)::mgmt_test_mcolumn_ver_obj
           order by c.metric_name, c.display_order), '{}') into p_columns from unnest(d.columns) c;
  select coalesce(array_agg(p order by p.metric_name, p.property_name), '{}') into p_props from mgmt_test_metric_props p
   where p.metric_name in (select m.metric_name from unnest(d.metrics) m);
  p_result := 0;
end $$;

-- Service levels: a service's rule (the days of its business hours, Monday first, as 1s and 0s; the hours
-- as HHMM; whether availability counts; the expected level in percent) and the response and business
-- metrics (with their keys) that must not be critical for the service to meet it.
create table if not exists mgmt_sl_rules (target_guid bytea primary key, repeat_sequence varchar(7), start_time varchar(4),
  end_time varchar(4), avail_incl int default 1, expected_sl numeric);
create table if not exists mgmt_sl_rule_metrics (target_guid bytea, metric_name varchar(64), metric_column varchar(64),
  key_value varchar(256));
do $$ begin
  if to_regtype('pie_time_record') is null then
    create type pie_time_record as (service_guid varchar(32), up_hrs numeric, avail_hrs numeric, blackout_hrs numeric,
      unmonitored_hrs numeric, perf_hrs numeric, bus_hrs numeric, total_hrs numeric, start_time varchar(4), end_time varchar(4),
      working_hours varchar(7), timezone varchar(64));
  end if;
end $$;
create schema if not exists em_sl;
create or replace function em_sl.get_service_level(p_target_name text, p_target_type text, out p_repeat varchar, out p_start varchar,
  out p_end varchar, out p_timezone varchar, out p_avail_incl numeric, out p_resp_keys smp_emd_nvpair[], out p_resp_metrics smp_emd_nvpair[],
  out p_bus_keys smp_emd_nvpair[], out p_bus_metrics smp_emd_nvpair[], out p_expected numeric) language plpgsql stable as $$
declare
  t mgmt_targets := (select t from mgmt_targets t where t.target_name = p_target_name and t.target_type = p_target_type);
begin
  p_timezone := coalesce(t.timezone_region, 'UTC');
  select r.repeat_sequence, r.start_time, r.end_time, r.avail_incl, r.expected_sl into p_repeat, p_start, p_end, p_avail_incl, p_expected
    from mgmt_sl_rules r where r.target_guid = t.target_guid;
  select coalesce(array_agg((m.metric_name, m.key_value)::smp_emd_nvpair order by m.metric_name, m.metric_column) filter (where not b), '{}'),
         coalesce(array_agg((m.metric_name, m.metric_column)::smp_emd_nvpair order by m.metric_name, m.metric_column) filter (where not b), '{}'),
         coalesce(array_agg((m.metric_name, m.key_value)::smp_emd_nvpair order by m.metric_name, m.metric_column) filter (where b), '{}'),
         coalesce(array_agg((m.metric_name, m.metric_column)::smp_emd_nvpair order by m.metric_name, m.metric_column) filter (where b), '{}')
    into p_resp_keys, p_resp_metrics, p_bus_keys, p_bus_metrics
    from (select m.*, exists (select 1 from mgmt_metrics x where x.target_type = p_target_type and x.metric_name = m.metric_name
                                and x.metric_column = m.metric_column and x.metric_category = 'Business') b
            from mgmt_sl_rule_metrics m where m.target_guid = t.target_guid) m;
end $$;
-- The metrics come as (name, column) pairs (rows of a two-dimensional array), their keys in the same order.
create or replace function em_sl.set_service_level(p_target_name text, p_target_type text, p_repeat text, p_start text, p_end text,
  p_avail_incl int, p_metrics text[], p_keys text[], p_expected real) returns void language plpgsql as $$
declare
  g bytea := (select target_guid from mgmt_targets where target_name = p_target_name and target_type = p_target_type);
begin
  insert into mgmt_sl_rules values (g, p_repeat, p_start, p_end, p_avail_incl, p_expected)
    on conflict (target_guid) do update set repeat_sequence = excluded.repeat_sequence, start_time = excluded.start_time,
      end_time = excluded.end_time, avail_incl = excluded.avail_incl, expected_sl = excluded.expected_sl;
  delete from mgmt_sl_rule_metrics where target_guid = g;
  insert into mgmt_sl_rule_metrics select g, p_metrics[i][1], p_metrics[i][2], p_keys[i] from generate_subscripts(p_metrics, 1) i;
end $$;
-- A service's availability from its key tests (availability_mode service_test_based_availability) or its system's key
-- components (system_based_availability): up while all of them are up (availability_function
-- MGMT_SEVERITY_HELPER.AND_AVAIL_EVAL_PROC) or one is (OR_AVAIL_EVAL_PROC), computed again as each result of one of its tests
-- arrives (a value uploaded for it, gensvc_view.test_results), as a key component's status changes and as its availability based
-- on them is saved; a change ends its current period, kept in mgmt_availability, and begins another at that time (a result older
-- than the current period, a test's arriving after another's, changes it as of the period's start).
create or replace function gensvc.evaluate_availability(p_service bytea, p_time timestamp) returns void language plpgsql as $$
declare
  up int;
  down int;
  st int;
  cur mgmt_current_availability;
begin
  if gensvc.property(p_service, 'availability_mode') = 'system_based_availability' then
    select count(*) filter (where t.current_status = 1), count(*) filter (where t.current_status is distinct from 1) into up, down
      from gensvc.members((gensvc.system(p_service)).target_guid, p_service) m
      join mgmt_targets t on t.target_name = m.target_name and t.target_type = m.target_type where m.is_key = 1;
  elsif gensvc.property(p_service, 'availability_mode') = 'service_test_based_availability' then
    select count(*) filter (where k.s = 1), count(*) filter (where k.s = 0) into up, down
      from (select gensvc_view.test_status(p_service, d.name, d.state) s from mgmt_bcn_txn_defn d
             where d.target_guid = p_service and d.is_representative = 'Y') k;
  else
    return;
  end if;
  if up + down = 0 then
    return;
  end if;
  st := case when gensvc.property(p_service, 'availability_function') like '%OR_AVAIL_EVAL_PROC' then (up > 0)::int
             else (down = 0)::int end;
  select * into cur from mgmt_current_availability where target_guid = p_service;
  if cur.current_status is not distinct from st then
    return;
  end if;
  p_time := greatest(p_time, cur.start_collection_timestamp);
  if cur.target_guid is not null then
    insert into mgmt_availability (target_guid, start_collection_timestamp, end_collection_timestamp, availability_status)
      values (p_service, cur.start_collection_timestamp, p_time, cur.current_status);
  end if;
  update mgmt_current_availability set current_status = st, start_collection_timestamp = p_time where target_guid = p_service;
  if not found then
    insert into mgmt_current_availability (target_guid, current_status, start_collection_timestamp) values (p_service, st, p_time);
  end if;
  update mgmt_targets set current_status = st where target_guid = p_service;
  -- its availability alert (Response/Status), as an agent's: raised (25) when it goes down, cleared (15) when it is up again
  perform mgmt_violation.log_threshold_violation(t.target_type, t.target_name, 'Response', 'Status', null, p_time,
      case st when 1 then 15 else 25 end, null, st::text, t.target_name || case st when 1 then ' is up' else ' is down' end,
      null, null, null, null, null, null, null, null, null, null, 1)
    from mgmt_targets t where t.target_guid = p_service and exists (select 1 from mgmt_current_violation v
      where v.target_guid = p_service and v.key_value = ' '
        and v.policy_guid = mgmt_metric.generate_metric_guid(t.target_type, 'Response', 'Status')) = (st = 1);
end $$;
create or replace function gensvc.test_result_arrived() returns trigger language plpgsql as $$
begin
  if exists (select 1 from mgmt_bcn_txn_defn d join mgmt_test_defs td on td.test_type = d.txn_type
               join mgmt_metrics m on m.metric_guid = new.metric_guid and m.metric_name = (td.metadata).avail_metric
                                  and m.metric_column = (td.metadata).avail_metric_column
              where d.target_guid = new.target_guid) then
    perform gensvc.evaluate_availability(new.target_guid, new.collection_timestamp);
  end if;
  return null;
end $$;
drop trigger if exists mgmt_metrics_raw_test_result on mgmt_metrics_raw;
create trigger mgmt_metrics_raw_test_result after insert on mgmt_metrics_raw for each row execute function gensvc.test_result_arrived();
-- a target's status changed: the services whose availability is based on their system's key components, it among them
create or replace function gensvc.component_status_changed() returns trigger language plpgsql as $$
declare
  svc bytea;
begin
  for svc in select p.target_guid from mgmt_target_properties p
              where p.property_name = 'availability_mode' and p.property_value = 'system_based_availability'
                and exists (select 1 from gensvc.members((gensvc.system(p.target_guid)).target_guid, p.target_guid) m
                              join mgmt_targets t on t.target_name = m.target_name and t.target_type = m.target_type
                             where m.is_key = 1 and t.target_guid = new.target_guid) loop
    perform gensvc.evaluate_availability(svc, new.start_collection_timestamp);
  end loop;
  return null;
end $$;
drop trigger if exists mgmt_current_availability_component on mgmt_current_availability;
create trigger mgmt_current_availability_component after insert or update of current_status on mgmt_current_availability
  for each row execute function gensvc.component_status_changed();
-- The business-hours part of a period (five-minute slots) and how much of it a service met its rule (was
-- available in the period of its availability that covers the slot, a past one or its current one, of two that begin
-- together the one that lasts (not one that ended as it began), before them unmonitored; and, where the rule counts metrics, avail_incl above 1, had none of them critical since its alert), was
-- down, or had critical metrics; a time given as M-D-YYYY H:M:S in a time zone (a region or +HH:MM).
create or replace function em_sl.local_time(p_time text, p_tz text) returns timestamp language sql stable as $$
  select case when coalesce(p_tz, '') ~ '^[+-][0-9]'
              then (to_timestamp(p_time, 'MM-DD-YYYY HH24:MI:SS')::timestamp - p_tz::interval) at time zone 'UTC'
              else to_timestamp(p_time, 'MM-DD-YYYY HH24:MI:SS')::timestamp at time zone coalesce(nullif(p_tz, ''), 'UTC') end::timestamp $$;
create or replace function em_sl.service_time(p_guid bytea, p_from timestamp, p_to timestamp)
  returns table (up_hrs numeric, down_hrs numeric, unmonitored_hrs numeric, perf_hrs numeric, total_hrs numeric)
  language sql stable as $$
  with r as (select coalesce(r.repeat_sequence, '1111111') days, coalesce(r.start_time, '0000') st, coalesce(r.end_time, '2400') et,
                    coalesce(r.avail_incl, 1) avail_incl
               from (select 1) x left join mgmt_sl_rules r on r.target_guid = p_guid),
       s as (select g slot, a.current_status, a.start_collection_timestamp since, r.avail_incl > 1 and exists (select 1 from mgmt_sl_rule_metrics m
                              join mgmt_current_severity v on v.target_guid = p_guid and v.metric_name = m.metric_name and v.severity_code = 25
                             where m.target_guid = p_guid and v.collection_timestamp <= g) failing
               from r, generate_series(p_from, p_to - interval '5 minutes', interval '5 minutes') g
               left join lateral (select p.current_status, p.start_collection_timestamp
                                    from (select availability_status current_status, start_collection_timestamp, end_collection_timestamp
                                            from mgmt_availability where target_guid = p_guid
                                          union all
                                          select current_status, start_collection_timestamp, null from mgmt_current_availability
                                           where target_guid = p_guid) p
                                   where p.start_collection_timestamp <= g
                                   order by p.start_collection_timestamp desc, p.end_collection_timestamp desc nulls first limit 1) a on true
              where substr(r.days, extract(isodow from g)::int, 1) = '1' and to_char(g, 'HH24MI') >= r.st and to_char(g, 'HH24MI') < r.et),
       m as (select *, slot >= since and slot < now() monitored from s)
  select round(count(*) filter (where monitored and current_status = 1 and not failing) / 12.0, 2),
         round(count(*) filter (where monitored and current_status <> 1) / 12.0, 2),
         round(count(*) filter (where not coalesce(monitored, false)) / 12.0, 2),
         round(count(*) filter (where monitored and current_status = 1 and failing) / 12.0, 2),
         round(count(*) / 12.0, 2)
    from m $$;
-- Each service's level over the period (percent of its monitored business hours it met its rule; -1: none
-- monitored), its name, the hours behind it (met, down, in blackout, unmonitored, with performance and with
-- business issues, all) and its expected level (0 for a service without a rule, as the services' levels read none).
create or replace function em_dashboard_service.get_services_sla_value(p_guids text[], p_start text, p_end text, p_tz text,
  out p_levels smp_emd_nvpair[], out p_names smp_emd_nvpair[], out p_times pie_time_record[], out p_expected smp_emd_nvpair[])
  language plpgsql stable as $$
declare
  f timestamp := em_sl.local_time(p_start, p_tz);
  e timestamp := em_sl.local_time(p_end, p_tz);
begin
  select coalesce(array_agg((g, case when h.total_hrs > h.unmonitored_hrs
                                     then round(100 * h.up_hrs / (h.total_hrs - h.unmonitored_hrs), 4) else -1 end)::smp_emd_nvpair order by i), '{}'),
         coalesce(array_agg((g, t.target_name)::smp_emd_nvpair order by i), '{}'),
         coalesce(array_agg((g, h.up_hrs, h.down_hrs, 0, h.unmonitored_hrs, h.perf_hrs, 0, h.total_hrs,
                             coalesce(r.start_time, '0000'), coalesce(r.end_time, '2400'), coalesce(r.repeat_sequence, '1111111'),
                             coalesce(t.timezone_region, 'UTC'))::pie_time_record order by i), '{}'),
         coalesce(array_agg((g, coalesce(r.expected_sl, 0))::smp_emd_nvpair order by i), '{}')
    into p_levels, p_names, p_times, p_expected
    from unnest(p_guids) with ordinality u(g, i)
    join mgmt_targets t on t.target_guid = hextoraw(g)
    left join mgmt_sl_rules r on r.target_guid = t.target_guid
    cross join lateral em_sl.service_time(t.target_guid, f, e) h;
end $$;
-- A service's history over the period (its local start and end in the zone given): its availability periods
-- (mgmt_availability, then its current one, open: no end), each clipped to the period, as its status rows;
-- those in which it was not up (down 0, blackout 5, ...) with the alert behind its current one, and the
-- performance alerts (25) of its Performance metrics or of those its service level rule counts raised in the
-- period, open, as its violation rows; by GUID, name, start, end (times as the repository holds them, the page
-- shows them in its zone), status, minutes, outage type (none: by status) and alert.
do $$ begin
  if to_regtype('violations_record') is null then
    create type violations_record as (target_guid varchar(32), target_name varchar(256), start_time timestamp, end_time timestamp,
      status int, duration numeric, outage_type varchar(64), severity_guid bytea);
  end if;
end $$;
create or replace function em_dashboard_service.get_sl_history(p_guid text, p_start text, p_end text, p_tz text, p_disp_tz text,
  out p_status violations_record[], out p_violations violations_record[]) language plpgsql stable as $$
declare
  f timestamp := em_sl.local_time(p_start, p_tz);
  e timestamp := em_sl.local_time(p_end, p_tz);
  t mgmt_targets;
begin
  select * into t from mgmt_targets where target_guid = hextoraw(p_guid);
  with p as (select a.availability_status status, a.start_collection_timestamp since, a.end_collection_timestamp ended, null::bytea sev
               from mgmt_availability a where a.target_guid = t.target_guid
             union all
             select c.current_status, c.start_collection_timestamp, null, c.severity_guid
               from mgmt_current_availability c where c.target_guid = t.target_guid),
       r as (select (rawtohex(t.target_guid), t.target_name, greatest(p.since, f), least(p.ended, e), p.status,
                     round((extract(epoch from coalesce(least(p.ended, e), now()) - greatest(p.since, f)) / 60)::numeric, 1),
                     null, p.sev)::violations_record v, p.status, p.since
               from p where p.since < e and coalesce(p.ended, 'infinity') > f)
  select coalesce(array_agg(r.v order by r.since), '{}'), coalesce(array_agg(r.v order by r.since) filter (where r.status <> 1), '{}')
    into p_status, p_violations from r;
  p_violations := p_violations || coalesce((select array_agg((rawtohex(t.target_guid), t.target_name, s.collection_timestamp, null, 25,
                                                              round((extract(epoch from now() - s.collection_timestamp) / 60)::numeric, 1),
                                                              null, s.severity_guid)::violations_record order by s.collection_timestamp)
                                              from mgmt_current_severity s
                                             where s.target_guid = t.target_guid and s.severity_code = 25
                                               and s.collection_timestamp >= f and s.collection_timestamp < e
                                               and (exists (select 1 from mgmt_metrics m where m.target_type = t.target_type
                                                              and m.metric_name = s.metric_name and m.metric_category = 'Performance')
                                                    or exists (select 1 from mgmt_sl_rule_metrics m where m.target_guid = t.target_guid
                                                                 and m.metric_name = s.metric_name))), '{}');
end $$;
-- A service's metrics of a category (Performance, Usage, Business) with the keys it has values for, current or
-- collected, and each key's parts (a composite key's, a plain key itself; none for no key).
create or replace function em_dashboard_service.get_metric_list(p_target_name text, p_target_type text, p_category text,
  out p_metrics refcursor) language plpgsql as $$
declare
  g bytea := (select target_guid from mgmt_targets where target_name = p_target_name and target_type = p_target_type);
begin
  open p_metrics for select p_target_name as target_name, rawtohex(m.metric_guid) as metric_guid, coalesce(c.key_value, ' ') as key_value,
      m.metric_name, m.metric_column, m.column_label, m.column_label_nlsid, m.short_name, m.short_name_nlsid,
      coalesce((select concat_ws(',', k.key_part1_value, k.key_part2_value, k.key_part3_value) from mgmt_metrics_composite_keys k
        where k.target_guid = g and rawtohex(k.composite_key) = c.key_value), nullif(c.key_value, ' ')) as key_parts
    from mgmt_metrics m
    left join lateral (select c.key_value from mgmt_current_metrics c where c.target_guid = g and c.metric_guid = m.metric_guid
                       union select r.key_value from mgmt_metrics_raw r where r.target_guid = g and r.metric_guid = m.metric_guid) c on true
    where m.target_type = p_target_type and m.metric_category = p_category
    order by m.metric_name, m.metric_column, c.key_value;
end $$;

-- The services the user may choose (the targets of a type that is a service): GUID, name and type.
create or replace function em_dashboard_service.get_services_list(out p_services refcursor) language plpgsql as $$
begin
  open p_services for select rawtohex(t.target_guid), t.target_name, t.target_type from mgmt_targets t
    join mgmt_type_properties p on p.target_type = t.target_type and p.property_name = 'is_service' and p.property_value = '1'
   order by t.target_name, t.target_type;
end $$;
-- The services named with their types (name/type pairs), each one's current status (1 up, 0 down, ...), how many
-- components it has (the key components of the system it depends on, the sub-services it contains) and how many of those
-- are up (1), down (0) and neither, and its time zone; by GUID.
create or replace function em_dashboard_service.get_statuses(p_names text[], out p_status smp_emd_nvpair[], out p_total smp_emd_nvpair[],
  out p_up smp_emd_nvpair[], out p_down smp_emd_nvpair[], out p_unknown smp_emd_nvpair[], out p_tz smp_emd_nvpair[])
  language sql stable as $$
  select coalesce(array_agg((rawtohex(t.target_guid), coalesce(a.current_status, t.current_status)::text)::smp_emd_nvpair order by i), '{}'),
         coalesce(array_agg((rawtohex(t.target_guid), c.total::text)::smp_emd_nvpair order by i), '{}'),
         coalesce(array_agg((rawtohex(t.target_guid), c.up::text)::smp_emd_nvpair order by i), '{}'),
         coalesce(array_agg((rawtohex(t.target_guid), c.down::text)::smp_emd_nvpair order by i), '{}'),
         coalesce(array_agg((rawtohex(t.target_guid), (c.total - c.up - c.down)::text)::smp_emd_nvpair order by i), '{}'),
         coalesce(array_agg((rawtohex(t.target_guid), t.timezone_region)::smp_emd_nvpair order by i), '{}')
    from generate_subscripts(p_names, 1) i
    join mgmt_targets t on t.target_name = p_names[i][1] and t.target_type = p_names[i][2]
    left join mgmt_current_availability a on a.target_guid = t.target_guid
    cross join lateral (select count(*) total, count(*) filter (where m.current_status = 1) up, count(*) filter (where m.current_status = 0) down
                          from mgmt_targets m
                         where m.target_guid in (select gensvc_view.assoc_targets(t.target_guid, 'depends_on')
                                                 union select gensvc_view.assoc_targets(t.target_guid, 'contains'))) c $$;
-- The services named with their types, each one's Usage metrics and its Performance metrics (as the dashboard's
-- Response ones) with the keys it has values for: the metric's GUID, name, column, label and short name (with their
-- message ids), the key's parts, its current value and the severity of its open alert (15: none).
do $$ begin
  if to_regtype('metric_rec') is null then
    create type metric_rec as (metric_guid bytea, metric_name varchar(64), metric_column varchar(64), column_label varchar(64),
      column_label_nlsid varchar(64), short_name varchar(64), short_name_nlsid varchar(64), key_parts varchar(1000), value numeric,
      status numeric);
  end if;
  if to_regtype('metric_rec_array') is null then
    create domain metric_rec_array as metric_rec[];
  end if;
end $$;
create or replace function em_dashboard_service.metric_recs(p_guid bytea, p_type text, p_category text) returns metric_rec_array
  language sql stable as $$
  select coalesce(array_agg((m.metric_guid, m.metric_name, m.metric_column, m.column_label, m.column_label_nlsid, m.short_name,
                             m.short_name_nlsid, nullif(concat_ws(',', k.key_part1_value, k.key_part2_value, k.key_part3_value), ''),
                             c.value, coalesce((select s.severity_code from mgmt_current_severity s where s.target_guid = p_guid
                                                   and s.metric_guid = m.metric_guid and coalesce(s.key_value, ' ') = c.key_value
                                                 order by s.collection_timestamp desc limit 1), 15))::metric_rec
                            order by m.metric_name, m.metric_column, c.key_value), '{}')::metric_rec_array
    from mgmt_metrics m join mgmt_current_metrics c on c.target_guid = p_guid and c.metric_guid = m.metric_guid
    left join mgmt_metrics_composite_keys k on k.target_guid = p_guid and rawtohex(k.composite_key) = c.key_value
   where m.target_type = p_type and m.metric_category = p_category $$;
create or replace function em_dashboard_service.get_metric_list(p_names text[], out p_usage metric_rec_array[],
  out p_response metric_rec_array[]) language plpgsql stable as $$
declare
  t record;
  n int := 0;
begin
  p_usage := '{}';
  p_response := '{}';
  for t in select m.target_guid, m.target_type from generate_subscripts(p_names, 1) i
             join mgmt_targets m on m.target_name = p_names[i][1] and m.target_type = p_names[i][2] order by i loop
    n := n + 1;
    p_usage[n] := em_dashboard_service.metric_recs(t.target_guid, t.target_type, 'Usage');
    p_response[n] := em_dashboard_service.metric_recs(t.target_guid, t.target_type, 'Performance');
  end loop;
end $$;

-- The services' charts and details pages (the reports Service_Charts and Service_Details the status table links to).
-- A time as the repository holds it, shown in the zone given (a region or an offset).
create or replace function em_dashboard_service.shown_time(p_time timestamp, p_tz text) returns timestamp language sql immutable as $$
  select case when coalesce(p_tz, '') ~ '^[+-][0-9]' then p_time + p_tz::interval
              else p_time at time zone 'UTC' at time zone coalesce(nullif(p_tz, ''), 'UTC') end $$;
-- A service's metric (of a key) over the period (its local start and end in the zone given): its threshold's operators
-- and warning and critical values, its values (as collected, and the hourly averages of the hours whose collected values
-- the repository does not hold) and the periods the service was down in the period, times shown in the zone.
create or replace function em_dashboard_service.get_metric_data(p_guid text, p_metric text, p_key text, p_start text, p_end text,
  p_tz text, out p_operator numeric, out p_critical_operator numeric, out p_warning varchar, out p_critical varchar,
  out p_data refcursor, out p_downs refcursor) language plpgsql as $$
declare
  f timestamp := em_sl.local_time(p_start, p_tz);
  e timestamp := em_sl.local_time(p_end, p_tz);
begin
  select th.warning_operator, th.critical_operator, th.warning_threshold, th.critical_threshold
    into p_operator, p_critical_operator, p_warning, p_critical
    from mgmt_metric_thresholds th
   where th.target_guid = hextoraw(p_guid) and th.metric_guid = hextoraw(p_metric) and coalesce(th.key_value, ' ') = coalesce(p_key, ' ');
  open p_data for select em_dashboard_service.shown_time(v.t, p_tz), v.value
    from (select r.collection_timestamp t, r.value from mgmt_metrics_raw r
           where r.target_guid = hextoraw(p_guid) and r.metric_guid = hextoraw(p_metric) and coalesce(r.key_value, ' ') = coalesce(p_key, ' ')
          union all
          select h.rollup_timestamp, h.value_average from mgmt_metrics_1hour h
           where h.target_guid = hextoraw(p_guid) and h.metric_guid = hextoraw(p_metric) and coalesce(h.key_value, ' ') = coalesce(p_key, ' ')
             and not exists (select 1 from mgmt_metrics_raw r where r.target_guid = h.target_guid and r.metric_guid = h.metric_guid
                               and r.key_value = h.key_value and date_trunc('hour', r.collection_timestamp) = h.rollup_timestamp)) v
   where v.t >= f and v.t <= e order by v.t;
  open p_downs for select em_dashboard_service.shown_time(greatest(a.since, f), p_tz), em_dashboard_service.shown_time(least(coalesce(a.ended, e), e), p_tz)
    from (select start_collection_timestamp since, end_collection_timestamp ended, availability_status status from mgmt_availability
           where target_guid = hextoraw(p_guid)
          union all
          select start_collection_timestamp, null, current_status from mgmt_current_availability where target_guid = hextoraw(p_guid)) a
   where a.status = 0 and a.since < e and coalesce(a.ended, 'infinity') > f order by a.since;
end $$;
-- A service's alerts in the period (local start and end in the zone given), times shown in the zone: the periods it was
-- down (Availability) and the warning and critical alerts of its Performance, Usage and Business metrics (till cleared):
-- start, end (none: open), duration (none), status or severity, severity GUID, type, and the metric's target type,
-- label and short name (with their message ids) and key's parts.
create or replace function em_dashboard_service.get_alert_data(p_guid text, p_start text, p_end text, p_tz text, out p_alerts refcursor)
  language plpgsql as $$
declare
  f timestamp := em_sl.local_time(p_start, p_tz);
  e timestamp := em_sl.local_time(p_end, p_tz);
begin
  open p_alerts for select em_dashboard_service.shown_time(x.since, p_tz), em_dashboard_service.shown_time(x.ended, p_tz), null::numeric,
      x.code, rawtohex(x.sev), x.kind, x.target_type, x.column_label, x.column_label_nlsid, x.short_name, x.short_name_nlsid, x.key_parts
    from (select a.start_collection_timestamp since, a.end_collection_timestamp ended, a.availability_status code, null::bytea sev,
                 'Availability' kind, null target_type, null column_label, null column_label_nlsid, null short_name, null short_name_nlsid,
                 null key_parts
            from mgmt_availability a where a.target_guid = hextoraw(p_guid) and a.availability_status = 0
          union all
          select c.start_collection_timestamp, null, c.current_status, c.severity_guid, 'Availability', null, null, null, null, null, null
            from mgmt_current_availability c where c.target_guid = hextoraw(p_guid) and c.current_status = 0
          union all
          select s.collection_timestamp, (select min(k.collection_timestamp) from mgmt_severity k where k.target_guid = s.target_guid
                                            and k.metric_guid = s.metric_guid and coalesce(k.key_value, ' ') = coalesce(s.key_value, ' ')
                                            and k.severity_code = 15 and k.collection_timestamp > s.collection_timestamp),
                 s.severity_code, s.severity_guid, m.metric_category, m.target_type, m.column_label, m.column_label_nlsid, m.short_name,
                 m.short_name_nlsid, nullif(coalesce((select concat_ws(',', k.key_part1_value, k.key_part2_value, k.key_part3_value)
                                                       from mgmt_metrics_composite_keys k where k.target_guid = s.target_guid
                                                        and rawtohex(k.composite_key) = s.key_value), s.key_value), ' ')
            from mgmt_severity s join mgmt_metrics m on m.metric_guid = s.metric_guid
           where s.target_guid = hextoraw(p_guid) and s.severity_code in (20, 25)
             and m.metric_category in ('Performance', 'Usage', 'Business')) x
   where x.since < e and coalesce(x.ended, 'infinity') > f order by x.since;
end $$;
-- The system a service runs on (depends on): its name, type and status, and its components' (members') names and status.
do $$ begin
  if to_regtype('em_system_component') is null then
    create type em_system_component as (target_name varchar(256), status numeric);
  end if;
  if to_regtype('em_system_obj') is null then
    create type em_system_obj as (system_name varchar(256), system_type varchar(64), status numeric, components em_system_component[]);
  end if;
end $$;
create or replace function em_dashboard_service.get_system_details(p_name text, p_type text, out p_system em_system_obj)
  language sql stable as $$
  select (y.target_name, y.target_type, coalesce(a.current_status, y.current_status),
          (select array_agg((m.member_target_name, coalesce(c.current_status, t.current_status))::em_system_component order by m.member_target_name)
             from mgmt_target_memberships m join mgmt_targets t on t.target_guid = m.member_target_guid
             left join mgmt_current_availability c on c.target_guid = m.member_target_guid
            where m.composite_target_guid = y.target_guid))::em_system_obj
    from mgmt_targets s cross join lateral gensvc.system(s.target_guid) y
    left join mgmt_current_availability a on a.target_guid = y.target_guid
   where s.target_name = p_name and s.target_type = p_type and y.target_guid is not null limit 1 $$;

-- Tests (web transactions and the other test types) as their pages write and read them (EMD_BCNTXN): a
-- test's definition with its properties (name, part, value by kind, its type and whether it is encrypted
-- or a template variable) and per-beacon properties, its steps (in order, under their parent step) with
-- theirs, its step groups (of steps), its thresholds (by beacon, test, step or step group, metric and
-- column), and the beacons that run it. New steps and step groups come named only, and thresholds name
-- the test, steps and step groups that have no id yet: they get ids here. Errors by the code's numbers:
-- 3 a test of that name exists, 4 no such target, 6 no such test.
do $$ begin
  if to_regtype('mgmt_bcn_nvpair') is null then
    create type mgmt_bcn_nvpair as (name varchar(256), part numeric, string_value varchar(4000), number_value numeric,
      date_value varchar(64), char_value varchar(8), value_type numeric, encrypt varchar(1), template varchar(1));
    create type mgmt_bcn_perbcn_nvpair as (beacon_guid varchar(32), props mgmt_bcn_nvpair[]);
    create type mgmt_bcn_threshold_key as (beacon_guid varchar(32), txn_guid varchar(64), key_part3 varchar(256),
      key_part4 varchar(256), key_part5 varchar(256), metric_name varchar(64), metric_column varchar(64));
    create type mgmt_bcn_threshold as (key mgmt_bcn_threshold_key, warning_threshold varchar(256), warning_operator numeric,
      critical_threshold varchar(256), critical_operator numeric, num_occurrences numeric);
    create type mgmt_bcn_txn as (txn_guid varchar(32), txn_type varchar(32), name varchar(64), description varchar(1024),
      is_representative varchar(1), version numeric, timezone_region varchar(64), is_template varchar(1));
    create type mgmt_bcn_txn_with_props as (txn mgmt_bcn_txn, props mgmt_bcn_nvpair[], perbcn_props mgmt_bcn_perbcn_nvpair[]);
    create type mgmt_bcn_step as (step_guid varchar(32), step_order numeric, name varchar(256), step_type varchar(32),
      parent_guid varchar(32), parent_name varchar(256));
    create type mgmt_bcn_step_with_props as (step mgmt_bcn_step, props mgmt_bcn_nvpair[]);
    create type mgmt_bcn_stepgroup as (stepgroup_guid varchar(32), name varchar(256), stepgroup_type varchar(32),
      step_ids varchar(256)[]);
    create type mgmt_bcn as (beacon_guid varchar(32), name varchar(256), target_type varchar(64), emd_url varchar(1024),
      version varchar(16), is_avail varchar(1), is_local varchar(1));
    create type mgmt_bcn_transaction as (txn mgmt_bcn_txn_with_props, steps mgmt_bcn_step_with_props[],
      stepgroups mgmt_bcn_stepgroup[], txn_thresholds mgmt_bcn_threshold[], step_thresholds mgmt_bcn_threshold[],
      stepgroup_thresholds mgmt_bcn_threshold[]);
  end if;
end $$;
alter table mgmt_bcn_txn_defn add column if not exists version int default 1;
alter table mgmt_bcn_txn_defn add column if not exists timezone_region varchar(64);
alter table mgmt_bcn_txn_defn add column if not exists is_template varchar(1) default 'N';
alter table mgmt_bcn_txn_defn add column if not exists props mgmt_bcn_nvpair[] default '{}';
alter table mgmt_bcn_txn_defn add column if not exists perbcn_props mgmt_bcn_perbcn_nvpair[] default '{}';
alter table mgmt_bcn_txn_defn add column if not exists steps mgmt_bcn_step_with_props[] default '{}';
alter table mgmt_bcn_txn_defn add column if not exists stepgroups mgmt_bcn_stepgroup[] default '{}';
alter table mgmt_bcn_txn_defn add column if not exists txn_thresholds mgmt_bcn_threshold[] default '{}';
alter table mgmt_bcn_txn_defn add column if not exists step_thresholds mgmt_bcn_threshold[] default '{}';
alter table mgmt_bcn_txn_defn add column if not exists stepgroup_thresholds mgmt_bcn_threshold[] default '{}';

create schema if not exists emd_bcntxn;
-- 1 when the console's user may use any beacon: a super administrator, or one granted USE_ANY_BEACON (or a role granting it).
create or replace function emd_bcntxn.has_use_any_bcn_priv() returns int language sql stable as $$
  select case when mgmt_user.is_super_user(mgmt_user.get_current_em_user()) = 1
           or exists (select 1 from mgmt_user.grantee_privs(mgmt_user.get_current_em_user(), -1, 1) where priv_name = 'USE_ANY_BEACON')
         then 1 else 0 end $$;
-- A test's definition as the pages read it, and the beacons of its service.
create or replace function emd_bcntxn.txn_obj(d mgmt_bcn_txn_defn) returns mgmt_bcn_txn_with_props language sql stable as $$
  select ((rawtohex(d.txn_guid), d.txn_type, d.name, d.description, d.is_representative, d.version, d.timezone_region,
           d.is_template)::mgmt_bcn_txn, coalesce(d.props, '{}'), coalesce(d.perbcn_props, '{}'))::mgmt_bcn_txn_with_props $$;
create or replace function emd_bcntxn.beacons(p_target bytea) returns mgmt_bcn[] language sql stable as $$
  select coalesce(array_agg((rawtohex(t.target_guid), t.target_name, t.target_type, t.emd_url, t.type_meta_ver, b.participates_avail,
           b.is_local)::mgmt_bcn order by t.target_name), '{}')
    from mgmt_bcn_target b join mgmt_targets t on t.target_guid = b.beacon_target_guid where b.target_guid = p_target $$;
-- New steps and step groups get ids, parents and members named by name get theirs; thresholds keyed by
-- the test's or a step's or step group's name get their ids.
create or replace function emd_bcntxn.with_ids(inout p_txn_id varchar, inout p_steps mgmt_bcn_step_with_props[],
  inout p_stepgroups mgmt_bcn_stepgroup[], inout p_txn_th mgmt_bcn_threshold[], inout p_step_th mgmt_bcn_threshold[],
  inout p_sg_th mgmt_bcn_threshold[], p_txn_name text) language plpgsql as $$
declare
  ids jsonb := '{}';
  s mgmt_bcn_step_with_props;
  g mgmt_bcn_stepgroup;
  steps mgmt_bcn_step_with_props[] := '{}';
  groups mgmt_bcn_stepgroup[] := '{}';
begin
  foreach s in array coalesce(p_steps, '{}') loop
    if (s.step).step_guid is null then
      s.step.step_guid := rawtohex(uuid_send(gen_random_uuid()));
    end if;
    ids := ids || jsonb_build_object((s.step).name, (s.step).step_guid);
    if (s.step).parent_guid is null and (s.step).parent_name is not null then
      s.step.parent_guid := ids ->> (s.step).parent_name;
    end if;
    steps := steps || s;
  end loop;
  foreach g in array coalesce(p_stepgroups, '{}') loop
    if g.stepgroup_guid is null then
      g.stepgroup_guid := rawtohex(uuid_send(gen_random_uuid()));
    end if;
    g.step_ids := array(select coalesce(ids ->> i, i) from unnest(g.step_ids) i);
    ids := ids || jsonb_build_object(g.name, g.stepgroup_guid);
    groups := groups || g;
  end loop;
  p_steps := steps;
  p_stepgroups := groups;
  ids := ids || jsonb_build_object(p_txn_name, p_txn_id);
  select coalesce(array_agg(((((t).key).beacon_guid, coalesce(ids ->> ((t).key).txn_guid, ((t).key).txn_guid),
           coalesce(ids ->> ((t).key).key_part3, ((t).key).key_part3), ((t).key).key_part4, ((t).key).key_part5,
           ((t).key).metric_name, ((t).key).metric_column)::mgmt_bcn_threshold_key, (t).warning_threshold, (t).warning_operator,
           (t).critical_threshold, (t).critical_operator, (t).num_occurrences)::mgmt_bcn_threshold), '{}')
    into p_txn_th from unnest(p_txn_th) t;
  select coalesce(array_agg(((((t).key).beacon_guid, p_txn_id, coalesce(ids ->> ((t).key).key_part3, ((t).key).key_part3),
           ((t).key).key_part4, ((t).key).key_part5, ((t).key).metric_name, ((t).key).metric_column)::mgmt_bcn_threshold_key,
           (t).warning_threshold, (t).warning_operator, (t).critical_threshold, (t).critical_operator, (t).num_occurrences)::mgmt_bcn_threshold), '{}')
    into p_step_th from unnest(p_step_th) t;
  select coalesce(array_agg(((((t).key).beacon_guid, p_txn_id, coalesce(ids ->> ((t).key).key_part3, ((t).key).key_part3),
           ((t).key).key_part4, ((t).key).key_part5, ((t).key).metric_name, ((t).key).metric_column)::mgmt_bcn_threshold_key,
           (t).warning_threshold, (t).warning_operator, (t).critical_threshold, (t).critical_operator, (t).num_occurrences)::mgmt_bcn_threshold), '{}')
    into p_sg_th from unnest(p_sg_th) t;
end $$;
-- A target's lock (a beacon's or a service's): its tests' create (pushed) and edit hold it while they store and push
-- them (a session's lock, which a rollback keeps: an error that ends them releases it too), and find the target in use
-- (error 5) while another holds it; the console's unlock after an error (TargetUtil.unlockTarget) releases what the
-- session holds: 0, or 5 while another holds it.
create or replace function emd_bcntxn.target_lock(p_target_id text, out p_class int, out p_key int) language sql immutable as
  $$ select hashtext('EMD_BCNTXN') & 2147483647, hashtext(upper(p_target_id)) & 2147483647 $$;
create or replace function emd_bcntxn.locked(p_target_id text, p_own boolean) returns boolean language sql stable as $$
  select exists (select 1 from pg_locks k, emd_bcntxn.target_lock(p_target_id) l where k.locktype = 'advisory' and k.granted
                   and k.classid = l.p_class::oid and k.objid = l.p_key::oid and k.objsubid = 2
                   and (not p_own or k.pid = pg_backend_pid())) $$;
create or replace function emd_bcntxn.lock_target(p_target_id text) returns boolean language sql as $$
  select not emd_bcntxn.locked(p_target_id, false) and pg_try_advisory_lock(l.p_class, l.p_key)
    from emd_bcntxn.target_lock(p_target_id) l $$;
create or replace function emd_bcntxn.emd_bcn_unlock_target(p_target_id text, out p_err int, out p_msg varchar)
  language plpgsql as $$
begin
  while emd_bcntxn.locked(p_target_id, true) loop
    perform pg_advisory_unlock(l.p_class, l.p_key) from emd_bcntxn.target_lock(p_target_id) l;
  end loop;
  p_err := case when emd_bcntxn.locked(p_target_id, false) then 5 else 0 end;
end $$;
create or replace function emd_bcntxn.emd_bcn_txn_create(p_target_id text, p_txn mgmt_bcn_txn_with_props,
  p_steps mgmt_bcn_step_with_props[], p_stepgroups mgmt_bcn_stepgroup[], p_txn_th mgmt_bcn_threshold[],
  p_step_th mgmt_bcn_threshold[], p_sg_th mgmt_bcn_threshold[], p_for_push text, out p_txn_id varchar, out p_version int,
  out p_beacons mgmt_bcn[], out p_err int, out p_msg varchar) language plpgsql as $$
declare
  tgt bytea := hextoraw(p_target_id);
  x record;
begin
  p_err := 0;
  -- a test needs a name (the vendor's database stores an empty one as no name): invalid parameters
  if coalesce(((p_txn).txn).name, '') = '' then
    p_err := 2;
    p_msg := ' the test''s name is empty';
    return;
  end if;
  -- a test of a target, or of a service's monitoring template (kept under the template's GUID)
  if not exists (select 1 from mgmt_targets where target_guid = tgt) and not exists (select 1 from mgmt_templates where template_guid = tgt) then
    p_err := 4;
    return;
  end if;
  if exists (select 1 from mgmt_bcn_txn_defn where target_guid = tgt and name = ((p_txn).txn).name) then
    p_err := 3;
    return;
  end if;
  if p_for_push = 'Y' and not emd_bcntxn.lock_target(p_target_id) then
    p_err := 5;
    return;
  end if;
  p_txn_id := coalesce(((p_txn).txn).txn_guid, rawtohex(uuid_send(gen_random_uuid())));
  select * into x from emd_bcntxn.with_ids(p_txn_id, p_steps, p_stepgroups, p_txn_th, p_step_th, p_sg_th, ((p_txn).txn).name);
  insert into mgmt_bcn_txn_defn (txn_guid, target_guid, name, description, txn_type, is_representative, version, timezone_region,
      is_template, props, perbcn_props, steps, stepgroups, txn_thresholds, step_thresholds, stepgroup_thresholds)
    values (hextoraw(p_txn_id), tgt, ((p_txn).txn).name, ((p_txn).txn).description, ((p_txn).txn).txn_type,
      coalesce(((p_txn).txn).is_representative, 'N'), 1, ((p_txn).txn).timezone_region, coalesce(((p_txn).txn).is_template, 'N'),
      coalesce((p_txn).props, '{}'), coalesce((p_txn).perbcn_props, '{}'), x.p_steps, x.p_stepgroups, x.p_txn_th, x.p_step_th, x.p_sg_th);
  p_version := 1;
  p_beacons := emd_bcntxn.beacons(tgt);
  perform mgmt_gensvc_updbcn.push(tgt, array[hextoraw(p_txn_id)], 1, 'Create Test');
  if p_for_push = 'Y' then
    perform emd_bcntxn.emd_bcn_unlock_target(p_target_id);
  end if;
exception when others then
  if p_for_push = 'Y' then
    perform emd_bcntxn.emd_bcn_unlock_target(p_target_id);
  end if;
  raise;
end $$;
create or replace function emd_bcntxn.emd_bcn_txn_modify(p_target_id text, p_txn mgmt_bcn_txn_with_props,
  p_steps mgmt_bcn_step_with_props[], p_rm_steps text[], p_stepgroups mgmt_bcn_stepgroup[], p_rm_stepgroups text[],
  p_txn_th mgmt_bcn_threshold[], p_step_th mgmt_bcn_threshold[], p_sg_th mgmt_bcn_threshold[], out p_version int,
  out p_beacons mgmt_bcn[], out p_err int, out p_msg varchar) language plpgsql as $$
declare
  tgt bytea := hextoraw(p_target_id);
  id varchar := ((p_txn).txn).txn_guid;
  x record;
begin
  p_err := 0;
  if exists (select 1 from mgmt_bcn_txn_defn where target_guid = tgt and name = ((p_txn).txn).name and rawtohex(txn_guid) <> id) then
    p_err := 3;
    return;
  end if;
  if not emd_bcntxn.lock_target(p_target_id) then
    p_err := 5;
    return;
  end if;
  select * into x from emd_bcntxn.with_ids(id, p_steps, p_stepgroups, p_txn_th, p_step_th, p_sg_th, ((p_txn).txn).name);
  update mgmt_bcn_txn_defn set name = ((p_txn).txn).name, description = ((p_txn).txn).description,
      txn_type = coalesce(((p_txn).txn).txn_type, txn_type), is_representative = coalesce(((p_txn).txn).is_representative, is_representative),
      timezone_region = ((p_txn).txn).timezone_region, version = version + 1, props = coalesce((p_txn).props, '{}'),
      perbcn_props = coalesce((p_txn).perbcn_props, '{}'), steps = x.p_steps, stepgroups = x.p_stepgroups,
      txn_thresholds = x.p_txn_th, step_thresholds = x.p_step_th, stepgroup_thresholds = x.p_sg_th
    where target_guid = tgt and rawtohex(txn_guid) = id returning version into p_version;
  if not found then
    p_err := 6;
    perform emd_bcntxn.emd_bcn_unlock_target(p_target_id);
    return;
  end if;
  p_beacons := emd_bcntxn.beacons(tgt);
  perform mgmt_gensvc_updbcn.push(tgt, array[hextoraw(id)], 1, 'Edit Test');
  perform emd_bcntxn.emd_bcn_unlock_target(p_target_id);
exception when others then
  perform emd_bcntxn.emd_bcn_unlock_target(p_target_id);
  raise;
end $$;
create or replace function emd_bcntxn.emd_bcn_txn_view(p_target_id text, p_txn_id text, out p_txn mgmt_bcn_txn_with_props,
  out p_steps mgmt_bcn_step_with_props[], out p_stepgroups mgmt_bcn_stepgroup[], out p_txn_th mgmt_bcn_threshold[],
  out p_step_th mgmt_bcn_threshold[], out p_sg_th mgmt_bcn_threshold[], out p_beacons mgmt_bcn[], out p_err int, out p_msg varchar)
  language plpgsql stable as $$
declare
  d mgmt_bcn_txn_defn;
begin
  select * into d from mgmt_bcn_txn_defn where target_guid = hextoraw(p_target_id) and rawtohex(txn_guid) = upper(p_txn_id);
  if not found then
    p_err := 6;
    return;
  end if;
  p_txn := emd_bcntxn.txn_obj(d);
  p_steps := coalesce(d.steps, '{}');
  p_stepgroups := coalesce(d.stepgroups, '{}');
  p_txn_th := coalesce(d.txn_thresholds, '{}');
  p_step_th := coalesce(d.step_thresholds, '{}');
  p_sg_th := coalesce(d.stepgroup_thresholds, '{}');
  p_beacons := emd_bcntxn.beacons(d.target_guid);
  p_err := 0;
end $$;
-- Monitoring a test (state M) again, or no longer (S); deleting it.
create or replace function emd_bcntxn.emd_bcn_txn_start_monitor(p_target_id text, p_txn_id text, out p_txn mgmt_bcn_txn_with_props,
  out p_steps mgmt_bcn_step_with_props[], out p_stepgroups mgmt_bcn_stepgroup[], out p_txn_th mgmt_bcn_threshold[],
  out p_step_th mgmt_bcn_threshold[], out p_sg_th mgmt_bcn_threshold[], out p_beacons mgmt_bcn[], out p_err int, out p_msg varchar)
  language plpgsql as $$
declare
  v record;
begin
  update mgmt_bcn_txn_defn set state = 'M' where target_guid = hextoraw(p_target_id) and rawtohex(txn_guid) = upper(p_txn_id);
  perform mgmt_gensvc_updbcn.push(hextoraw(p_target_id), array[hextoraw(p_txn_id)], 1, 'Enable Test');
  v := emd_bcntxn.emd_bcn_txn_view(p_target_id, p_txn_id);
  p_txn := v.p_txn;
  p_steps := v.p_steps;
  p_stepgroups := v.p_stepgroups;
  p_txn_th := v.p_txn_th;
  p_step_th := v.p_step_th;
  p_sg_th := v.p_sg_th;
  p_beacons := v.p_beacons;
  p_err := v.p_err;
  p_msg := v.p_msg;
end $$;
create or replace function emd_bcntxn.emd_bcn_txn_stop_monitor(p_target_id text, p_txn_id text, out p_beacons mgmt_bcn[],
  out p_err int, out p_msg varchar) language plpgsql as $$
begin
  update mgmt_bcn_txn_defn set state = 'S' where target_guid = hextoraw(p_target_id) and rawtohex(txn_guid) = upper(p_txn_id);
  p_err := case when found then 0 else 6 end;
  perform mgmt_gensvc_updbcn.push(hextoraw(p_target_id), array[hextoraw(p_txn_id)], 0, 'Disable Test');
  p_beacons := emd_bcntxn.beacons(hextoraw(p_target_id));
end $$;
create or replace function emd_bcntxn.emd_bcn_txn_delete(p_target_id text, p_txn_id text, out p_beacons mgmt_bcn[],
  out p_err int, out p_msg varchar) language plpgsql as $$
begin
  perform mgmt_gensvc_updbcn.push(hextoraw(p_target_id), array[hextoraw(p_txn_id)], 0, 'Delete Test');
  delete from mgmt_bcn_txn_defn where target_guid = hextoraw(p_target_id) and rawtohex(txn_guid) = upper(p_txn_id);
  p_err := case when found then 0 else 6 end;
  p_beacons := emd_bcntxn.beacons(hextoraw(p_target_id));
end $$;
-- A service's tests (by id, or by type; none given: all) with their steps, step groups and (if asked) thresholds.
create or replace function emd_bcntxn.transactions(p_target bytea, p_ids text[], p_types text[], p_thresholds int)
  returns mgmt_bcn_transaction[] language sql stable as $$
  select coalesce(array_agg((emd_bcntxn.txn_obj(d), coalesce(d.steps, '{}'), coalesce(d.stepgroups, '{}'),
           case when p_thresholds = 1 then coalesce(d.txn_thresholds, '{}') else '{}' end,
           case when p_thresholds = 1 then coalesce(d.step_thresholds, '{}') else '{}' end,
           case when p_thresholds = 1 then coalesce(d.stepgroup_thresholds, '{}') else '{}' end)::mgmt_bcn_transaction order by d.name), '{}')
    from mgmt_bcn_txn_defn d where d.target_guid = p_target
     and (coalesce(cardinality(p_ids), 0) = 0 or rawtohex(d.txn_guid) = any(p_ids))
     and (coalesce(cardinality(p_types), 0) = 0 or d.txn_type = any(p_types)) $$;
create or replace function emd_bcntxn.emd_bcn_get_txns(p_target_id text, p_txn_ids text[], p_thresholds int,
  out p_txns mgmt_bcn_transaction[], out p_err int, out p_msg varchar) language sql stable as $$
  select emd_bcntxn.transactions(hextoraw(p_target_id), p_txn_ids, null, p_thresholds), 0, null::varchar $$;
create or replace function emd_bcntxn.emd_bcn_get_txns_by_type(p_target_id text, p_types text[], p_thresholds int,
  out p_txns mgmt_bcn_transaction[], out p_err int, out p_msg varchar) language sql stable as $$
  select emd_bcntxn.transactions(hextoraw(p_target_id), null, p_types, p_thresholds), 0, null::varchar $$;
-- The test is its service's key (representative) test.
create or replace function emd_bcntxn.emd_bcn_txn_set_representative(p_target_id text, p_txn_id text, out p_err int,
  out p_msg varchar) language plpgsql as $$
begin
  update mgmt_bcn_txn_defn set is_representative = case when rawtohex(txn_guid) = upper(p_txn_id) then 'Y' else is_representative end
   where target_guid = hextoraw(p_target_id);
  p_err := 0;
end $$;

-- A service's tests pushed to its beacons as the code pushes them (MGMT_GENSVC_UPDBCN): for each beacon an operation, its
-- tests added (action 1) to or removed (0) from the collections of the beacon's agent by a job of the service,
-- UpdateBeaconCollections (its command, oracle.sysman.emdrep.jobs.commands.UpdateBeaconCollections, keeps the operation's
-- state in mgmt_gensvc_jobs_details: 1 scheduled, 2 running, 5 done, 4 failed with its message), as the pending and past
-- changes pages list them. A test made, changed or monitored again is added, one deleted or no longer monitored removed;
-- a beacon synchronized (Sync Beacon) gets all its service's monitored tests.
insert into mgmt_job_commands (command_name, command_class, command_type) values
  ('updateBeaconCollections', 'oracle.sysman.emdrep.jobs.commands.UpdateBeaconCollections', 1) on conflict do nothing;
insert into mgmt_job_type_info (job_type_id, job_type, major_version, version, agent_bound, default_target_type, single_target)
  select decode(md5('UpdateBeaconCollections'), 'hex'), 'UpdateBeaconCollections', 1, '1.0', 0, null, 1
   where not exists (select 1 from mgmt_job_type_info where job_type = 'UpdateBeaconCollections');
insert into mgmt_job_execplan (job_type_id, step_name, step_order, origin_step_name, step_type, command_name)
  select decode(md5('UpdateBeaconCollections'), 'hex'), 'UpdateBeaconCollections', 1, null, 1, 'updateBeaconCollections'
   where not exists (select 1 from mgmt_job_execplan where job_type_id = decode(md5('UpdateBeaconCollections'), 'hex'));
insert into mgmt_job_step_params (job_type_id, step_name, param_name, parameter_type, scalar_value)
  select decode(md5('UpdateBeaconCollections'), 'hex'), 'UpdateBeaconCollections', n, 1, '%' || n || '%'
    from unnest(array['operationGuid', 'targetName', 'targetType', 'typeOfBeaconJob']) n
   where not exists (select 1 from mgmt_job_step_params where job_type_id = decode(md5('UpdateBeaconCollections'), 'hex'));
create schema if not exists mgmt_gensvc_updbcn;
-- One beacon's operation on the service's tests given: its job's id (hex).
create or replace function mgmt_gensvc_updbcn.submit_job(p_service bytea, p_beacon bytea, p_tests bytea[], p_action int,
  p_description text, p_kind text) returns text language plpgsql as $$
declare
  op bytea := uuid_send(gen_random_uuid());
  s mgmt_targets := (select s from mgmt_targets s where s.target_guid = p_service);
  j record;
begin
  insert into mgmt_gensvc_updbcn_job (operation_guid, target_guid, beacon_target_guid, beacon_name, action_description)
    select op, p_service, b.target_guid, b.target_name, p_description from mgmt_targets b where b.target_guid = p_beacon;
  insert into mgmt_gensvc_updbcn_job_tests (operation_guid, target_guid, test_guid, test_name, action, test_type)
    select op, p_service, d.txn_guid, d.name, p_action, d.txn_type from mgmt_bcn_txn_defn d
     where d.target_guid = p_service and d.txn_guid = any(p_tests);
  select * into j from mgmt_jobs.submit_job('UPDBCN' || rawtohex(op), p_description, 'UpdateBeaconCollections',
      array[row(s.target_name, s.target_type)::mgmt_job_target_record],
      array[row('operationGuid', 1, rawtohex(op), null)::mgmt_job_param_record, row('typeOfBeaconJob', 1, p_kind, null)::mgmt_job_param_record],
      null::mgmt_job_schedule_record, null, 1, null, s.target_type, null);
  insert into mgmt_gensvc_jobs_details (operation_guid, target_guid, job_id, submission_timestamp, last_updated_timestamp,
      execution_status, job_owner)
    values (op, p_service, hextoraw(j.p_job_id), now(), now(), 1, (select job_owner from mgmt_job where job_id = hextoraw(j.p_job_id)));
  return j.p_job_id;
end $$;
-- The tests given added to or removed from each of the service's beacons.
create or replace function mgmt_gensvc_updbcn.push(p_service bytea, p_tests bytea[], p_action int, p_description text) returns void
  language plpgsql as $$
declare
  b bytea;
begin
  for b in select beacon_target_guid from mgmt_bcn_target where target_guid = p_service loop
    perform mgmt_gensvc_updbcn.submit_job(p_service, b, p_tests, p_action, p_description, 'UPDATE');
  end loop;
end $$;
create or replace function mgmt_gensvc_updbcn.submit_sync_job(p_target_name text, p_target_type text, p_beacon_name text,
  p_description text, out p_job_id varchar) language plpgsql as $$
declare
  svc bytea := (select target_guid from mgmt_targets where target_name = p_target_name and target_type = p_target_type);
begin
  p_job_id := mgmt_gensvc_updbcn.submit_job(svc, (select target_guid from mgmt_targets where target_name = p_beacon_name
                                                    and target_type = 'oracle_beacon'),
      array(select txn_guid from mgmt_bcn_txn_defn where target_guid = svc and state = 'M'), 1, p_description, 'SYNC');
end $$;

-- Creating a generic service (its creation wizard): the target (GUID from its type and name, as the
-- console derives it) with its properties, the system it depends on, how its availability is computed,
-- its key test and the beacons that run its tests (key beacons count for availability).
do $$ begin
  if to_regtype('mgmt_target_property') is null then
    create type mgmt_target_property as (property_name varchar(64), property_type varchar(64), property_value varchar(1024));
  end if;
  if to_regtype('mgmt_bcn_assoc') is null then
    create type mgmt_bcn_assoc as (beacon_name varchar(256), beacon_type varchar(64), is_key varchar(1), is_local varchar(1));
  end if;
end $$;
create or replace function gensvc.create_service(p_target_name text, p_target_type text, p_display_name text, p_host text,
  p_emd_url text, p_timezone text, p_props mgmt_target_property[], p_system_name text, p_system_type text,
  p_key_components smp_emd_nvpair[], p_avail_mode text, p_avail_function text, p_txn mgmt_bcn_txn_with_props,
  p_steps mgmt_bcn_step_with_props[], p_stepgroups mgmt_bcn_stepgroup[], p_txn_th mgmt_bcn_threshold[],
  p_step_th mgmt_bcn_threshold[], p_sg_th mgmt_bcn_threshold[], p_push text, p_beacons mgmt_bcn_assoc[], p_sync text,
  p_type_meta_ver text) returns void language plpgsql as $$
declare
  g bytea := decode(md5(p_target_type || ';' || p_target_name), 'hex');
  depends bytea := (select assoc_guid from mgmt_target_assoc_defs where assoc_def_name = 'depends_on' limit 1);
  r record;
begin
  -- a service needs a name (the vendor's database stores an empty one as no name): invalid parameters
  if coalesce(p_target_name, '') = '' then
    raise exception 'ORA-20233: the service''s name is empty';
  end if;
  if exists (select 1 from mgmt_targets where target_name = p_target_name and target_type = p_target_type) then
    raise exception 'ORA-20602: Target % of type % already exists', p_target_name, p_target_type;
  end if;
  insert into mgmt_targets (target_guid, target_name, target_type, display_name, host_name, emd_url, current_status, timezone_region,
      type_meta_ver, type_display_name)
    values (g, p_target_name, p_target_type, coalesce(p_display_name, p_target_name), p_host, p_emd_url, 1,
      coalesce(nullif(p_timezone, ''), 'UTC'), coalesce(p_type_meta_ver, '1.0'),
      (select type_display_name from mgmt_target_types where target_type = p_target_type));
  insert into mgmt_current_availability (target_guid, current_status, start_collection_timestamp)
    values (g, 1, date_trunc('second', localtimestamp));
  insert into mgmt_target_properties select g, p.property_name, p.property_value from unnest(coalesce(p_props, '{}')) p;
  insert into mgmt_target_properties values (g, 'availability_mode', p_avail_mode), (g, 'availability_function', p_avail_function);
  if p_system_name is not null then
    if depends is null then
      depends := uuid_send(gen_random_uuid());
      insert into mgmt_target_assoc_defs (assoc_guid, assoc_def_name) values (depends, 'depends_on');
    end if;
    insert into mgmt_target_assocs select depends, g, t.target_guid from mgmt_targets t
      where t.target_name = p_system_name and t.target_type = p_system_type;
    perform gensvc.set_key_components(g, p_key_components);
    perform gensvc.evaluate_availability(g, date_trunc('second', localtimestamp));
  end if;
  insert into mgmt_bcn_target (target_guid, beacon_target_guid, participates_avail, is_local)
    select g, t.target_guid, coalesce(b.is_key, 'N'), coalesce(b.is_local, 'N')
      from unnest(coalesce(p_beacons, '{}')) b join mgmt_targets t on t.target_name = b.beacon_name and t.target_type = b.beacon_type;
  if not (p_txn is null) then
    p_txn.txn.is_representative := 'Y';
    r := emd_bcntxn.emd_bcn_txn_create(rawtohex(g), p_txn, p_steps, p_stepgroups, p_txn_th, p_step_th, p_sg_th, p_push);
    if r.p_err = 2 then
      raise exception 'ORA-20233:%', r.p_msg;
    elsif r.p_err <> 0 then
      raise exception 'ORA-20603: Service test % could not be created (error %)', ((p_txn).txn).name, r.p_err;
    end if;
  end if;
end $$;
-- Beacons added to a service (they run its tests; a key beacon counts for its availability), and removed from it.
create or replace function emd_bcntxn.emd_bcn_associate_beacons(p_target_name text, p_target_type text, p_beacons mgmt_bcn_assoc[])
  returns void language sql as $$
  insert into mgmt_bcn_target (target_guid, beacon_target_guid, participates_avail, is_local)
    select s.target_guid, t.target_guid, coalesce(b.is_key, 'N'), coalesce(b.is_local, 'N')
      from mgmt_targets s cross join unnest(coalesce(p_beacons, '{}')) b
      join mgmt_targets t on t.target_name = b.beacon_name and t.target_type = b.beacon_type
     where s.target_name = p_target_name and s.target_type = p_target_type
       and not exists (select 1 from mgmt_bcn_target x where x.target_guid = s.target_guid and x.beacon_target_guid = t.target_guid) $$;
create or replace function emd_bcntxn.emd_bcn_remove_beacon_assocs(p_target_name text, p_target_type text, p_beacons mgmt_bcn_assoc[])
  returns void language sql as $$
  delete from mgmt_bcn_target x using mgmt_targets s, unnest(coalesce(p_beacons, '{}')) b, mgmt_targets t
   where s.target_name = p_target_name and s.target_type = p_target_type and x.target_guid = s.target_guid
     and t.target_name = b.beacon_name and t.target_type = b.beacon_type and x.beacon_target_guid = t.target_guid $$;
-- A service's system changed (the depends_on association), with its key components and properties; or removed.
create or replace function gensvc.save_props(p_service bytea, p_props mgmt_target_property[]) returns void language sql as $$
  delete from mgmt_target_properties p using unnest(coalesce(p_props, '{}')) x where p.target_guid = p_service and p.property_name = x.property_name;
  insert into mgmt_target_properties select p_service, x.property_name, x.property_value from unnest(coalesce(p_props, '{}')) x $$;
create or replace function gensvc.remove_system_and_save_props(p_target_name text, p_target_type text, p_props mgmt_target_property[])
  returns void language plpgsql as $$
declare
  svc bytea := mgmt_rca.service_guid(p_target_name, p_target_type);
begin
  delete from mgmt_target_assocs a using mgmt_target_assoc_defs d
   where d.assoc_guid = a.assoc_guid and d.assoc_def_name = 'depends_on' and a.source_target_guid = svc;
  perform gensvc.set_key_components(svc, null);
  perform gensvc.save_props(svc, p_props);
end $$;
create or replace function gensvc.set_system_and_props(p_target_name text, p_target_type text, p_system_name text, p_system_type text,
  p_key_components smp_emd_nvpair[], p_props mgmt_target_property[]) returns void language plpgsql as $$
declare
  svc bytea := mgmt_rca.service_guid(p_target_name, p_target_type);
  depends bytea := (select assoc_guid from mgmt_target_assoc_defs where assoc_def_name = 'depends_on' limit 1);
begin
  perform gensvc.remove_system_and_save_props(p_target_name, p_target_type, p_props);
  if depends is null then
    depends := uuid_send(gen_random_uuid());
    insert into mgmt_target_assoc_defs (assoc_guid, assoc_def_name) values (depends, 'depends_on');
  end if;
  insert into mgmt_target_assocs select depends, svc, t.target_guid from mgmt_targets t
   where t.target_name = p_system_name and t.target_type = p_system_type;
  perform gensvc.set_key_components(svc, p_key_components);
end $$;
-- A service's performance and usage metrics (each of its type's metrics, with a key) with their thresholds
-- and what they are computed from (tests' timings by beacon, or system members' metrics), added, removed or
-- changed (a metric's thresholds changed without what it is computed from keep what it was computed from); and the metrics its
-- home page charts.
do $$ begin
  if to_regtype('mgmt_svc_agg_metric_dep') is null then
    create type mgmt_svc_agg_metric_dep as (rollup_type numeric, rollup_metrics mgmt_metric_instance[],
      dep_keys mgmt_bcn_threshold_key[], level_number numeric, function_name varchar(64));
    create type mgmt_svc_agg_met_thresh_inst as (metric mgmt_metric_instance, metric_category varchar(16),
      source mgmt_svc_agg_metric_dep, critical_threshold varchar(256), warning_threshold varchar(256), operator numeric);
  end if;
end $$;
create table if not exists mgmt_svc_agg_metric_deps (target_guid bytea, metric_name varchar(64), metric_column varchar(64),
  key_value varchar(256), metric_category varchar(16), source mgmt_svc_agg_metric_dep);
alter table mgmt_metric_thresholds add column if not exists warning_operator int default 0;
create or replace function gensvc.set_svc_agg_metric_thresholds(p_target_name text, p_target_type text,
  p_added mgmt_svc_agg_met_thresh_inst[], p_removed mgmt_metric_instance[], p_modified mgmt_svc_agg_met_thresh_inst[],
  p_perf_metric text, p_perf_column text, p_perf_key text, p_usage_metric text, p_usage_column text, p_usage_key text)
  returns void language plpgsql as $$
declare
  g bytea := (select target_guid from mgmt_targets where target_name = p_target_name and target_type = p_target_type);
  kept mgmt_svc_agg_metric_deps[] := array(select d from mgmt_svc_agg_metric_deps d where d.target_guid = g);
  x mgmt_metric_instance;
begin
  foreach x in array coalesce(p_removed, '{}') || array(select (m).metric from unnest(coalesce(p_modified, '{}')) m) loop
    delete from mgmt_metric_thresholds th using mgmt_metrics m where th.target_guid = g and th.metric_guid = m.metric_guid
      and m.target_type = p_target_type and m.metric_name = x.metric_name and m.metric_column = x.metric_column
      and th.key_value = coalesce(x.key_value, ' ');
    delete from mgmt_svc_agg_metric_deps d where d.target_guid = g and d.metric_name = x.metric_name
      and d.metric_column = x.metric_column and d.key_value = coalesce(x.key_value, ' ');
  end loop;
  insert into mgmt_metric_thresholds (target_guid, metric_guid, key_value, warning_threshold, critical_threshold, warning_operator)
    select g, m.metric_guid, coalesce((a.metric).key_value, ' '), a.warning_threshold, a.critical_threshold, coalesce(a.operator, 0)
      from unnest(coalesce(p_added, '{}') || coalesce(p_modified, '{}')) a
      join mgmt_metrics m on m.target_type = p_target_type and m.metric_name = (a.metric).metric_name
                         and m.metric_column = (a.metric).metric_column
     where a.warning_threshold is not null or a.critical_threshold is not null;
  insert into mgmt_svc_agg_metric_deps select g, (a.metric).metric_name, (a.metric).metric_column, coalesce((a.metric).key_value, ' '),
      a.metric_category, coalesce(a.source, (select k.source from unnest(kept) k where k.metric_name = (a.metric).metric_name
        and k.metric_column = (a.metric).metric_column and k.key_value = coalesce((a.metric).key_value, ' ') limit 1))
    from unnest(coalesce(p_added, '{}') || coalesce(p_modified, '{}')) a;
  delete from mgmt_svc_default_charts d using (values ('Performance', p_perf_metric), ('Usage', p_usage_metric)) c(category, metric)
   where d.target_guid = g and d.metric_category = c.category and c.metric is not null;
  insert into mgmt_svc_default_charts select g, c.category, c.metric, c.col, c.key_value
    from (values ('Performance', p_perf_metric, p_perf_column, p_perf_key), ('Usage', p_usage_metric, p_usage_column, p_usage_key))
         c(category, metric, col, key_value) where c.metric is not null;
end $$;
-- The metrics of a type that a service's metric of a category may be computed from, on its system's members of that type (p_targets):
-- their number columns of that category or of none (where p_enabled_only is Y, of the metrics collected on the member), one row
-- per member, or per key value of a metric collected transposed; and their key columns.
create or replace function gensvc.collection(p_target bytea, p_metric text) returns mgmt_metric_collections language sql stable as $$
  select c.* from mgmt_metric_collections c join mgmt_metrics m on m.metric_guid = c.metric_guid
   where c.target_guid = p_target and m.metric_name = p_metric limit 1 $$;
create or replace function gensvc.get_info_for_sys_metric_prom(p_targets text[], p_target_type text, p_category text,
  p_enabled_only text, out p_metrics refcursor, out p_key_columns refcursor) language plpgsql as $$
begin
  open p_metrics for select m.metric_name, m.metric_column, m.metric_label, m.metric_label_nlsid, m.column_label,
      m.column_label_nlsid, m.key_column, coalesce((gensvc.collection(m.target_guid, m.metric_name)).is_transposed, 0)::text,
      v.key_value, rawtohex(m.target_guid), m.target_name, m.is_renderable
    from mgmt_target_metrics m
    left join mgmt_current_metrics v on (gensvc.collection(m.target_guid, m.metric_name)).is_transposed = 1
                                     and v.target_guid = m.target_guid and v.metric_guid = m.metric_guid
   where m.target_name = any(p_targets) and m.target_type = p_target_type and m.metric_type = 0 and m.metric_column <> ' '
     and coalesce((select x.metric_category from mgmt_metrics x where x.metric_guid = m.metric_guid limit 1), p_category) = p_category
     and (p_enabled_only <> 'Y' or (gensvc.collection(m.target_guid, m.metric_name)).is_enabled = 1)
   order by m.metric_name, m.metric_column, m.target_name;
  open p_key_columns for select distinct m.metric_name, m.metric_column, m.column_label, m.column_label_nlsid, m.is_renderable
    from mgmt_target_metrics m
   where m.target_name = any(p_targets) and m.target_type = p_target_type and m.metric_type = 1
     and (p_enabled_only <> 'Y' or (gensvc.collection(m.target_guid, m.metric_name)).is_enabled = 1);
end $$;
-- A service's metric as its edit page reads it: the service's system and its members (key components: 1), what the metric is
-- computed from (none where none is kept), the service's tests and beacons, and the label of the metric column it is computed from.
create or replace function gensvc.get_svc_agg_met_dtls_for_edit(p_metric mgmt_metric_instance, out p_system_name varchar,
  out p_system_type varchar, out p_source mgmt_svc_agg_metric_dep, out p_members refcursor, out p_tests refcursor,
  out p_beacons refcursor, out p_label varchar, out p_nlsid varchar) language plpgsql as $$
declare
  svc bytea := mgmt_rca.service_guid(p_metric.target_name, p_metric.target_type);
  sys mgmt_targets := gensvc.system(svc);
begin
  p_system_name := sys.target_name;
  p_system_type := sys.target_type;
  p_source := (select d.source from mgmt_svc_agg_metric_deps d where d.target_guid = svc and d.metric_name = p_metric.metric_name
                 and d.metric_column = p_metric.metric_column and d.key_value = coalesce(p_metric.key_value, ' ') limit 1);
  open p_members for select m.target_name, m.target_type, m.is_key from gensvc.members(sys.target_guid, svc) m;
  open p_tests for select * from gensvc.tests(svc);
  open p_beacons for select * from gensvc.beacons(svc);
  select m.column_label, m.column_label_nlsid into p_label, p_nlsid from mgmt_metrics m
   where m.target_type = coalesce(((p_source).rollup_metrics[1]).target_type, p_metric.target_type)
     and m.metric_name = coalesce(((p_source).rollup_metrics[1]).metric_name, ((p_source).dep_keys[1]).metric_name)
     and m.metric_column = coalesce(((p_source).rollup_metrics[1]).metric_column, ((p_source).dep_keys[1]).metric_column) limit 1;
end $$;

-- A beacon's own tests (web transactions: URL; pings: IP, its targetHost property) with their current
-- timings from its metrics (http_response, ping; keyed by test) and their open alerts; and the services
-- and web applications it watches (with those the current user may view).
create or replace function emd_bcntxn.prop(p_props mgmt_bcn_nvpair[], p_name text) returns text language sql immutable as $$
  select coalesce(p.string_value, p.number_value::text, p.char_value, p.date_value) from unnest(p_props) p where p.name = p_name limit 1 $$;
create or replace function emd_bcntxn.emd_bcn_get_bcn_home_pg_data(p_target_name text, p_target_type text, out p_ping_data refcursor,
  out p_url_data refcursor, out p_ping_list refcursor, out p_url_list refcursor, out p_ping_sev refcursor, out p_url_sev refcursor,
  out p_err int, out p_msg varchar) language plpgsql as $$
declare
  g bytea := (select target_guid from mgmt_targets where target_name = p_target_name and target_type = p_target_type);
  k text;
  c refcursor;
begin
  foreach k in array array['PING', 'HTTP'] loop
    open c for select m.value, m.collection_timestamp, rawtohex(d.txn_guid), d.name, x.metric_column, x.metric_name, m.key_value,
        coalesce(emd_bcntxn.prop(d.props, 'targetHost'), emd_bcntxn.prop((d.steps[1]).props, 'url')), m.string_value
      from mgmt_bcn_txn_defn d join mgmt_current_metrics m on m.target_guid = g and m.key_value = d.name
      join mgmt_metrics x on x.metric_guid = m.metric_guid
      where d.target_guid = g and d.txn_type = k order by d.name, x.metric_column;
    if k = 'PING' then p_ping_data := c; else p_url_data := c; end if;
    c := null;
    open c for select rawtohex(d.txn_guid), d.name,
        coalesce(emd_bcntxn.prop(d.props, 'targetHost'), emd_bcntxn.prop((d.steps[1]).props, 'url')), case when d.state = 'M' then '1' else '0' end
      from mgmt_bcn_txn_defn d where d.target_guid = g and d.txn_type = k order by d.name;
    if k = 'PING' then p_ping_list := c; else p_url_list := c; end if;
    c := null;
    open c for select rawtohex(d.txn_guid), s.metric_name, s.key_value, s.message, s.severity_code::text
      from mgmt_bcn_txn_defn d join mgmt_current_severity s on s.target_guid = g and s.key_value = d.name
      where d.target_guid = g and d.txn_type = k and s.severity_code in (20, 25);
    if k = 'PING' then p_ping_sev := c; else p_url_sev := c; end if;
    c := null;
  end loop;
  p_err := 0;
end $$;
-- A beacon's home page: its proxy settings (the beacon target's properties proxyHost, proxyPort and
-- dontProxyFor) and whether its agent has them (the repository keeps no pending beacon settings: in sync);
-- a name that is no beacon is refused (error code and message).
create or replace function emd_bcntxn.emd_bcn_get_bcn_hp_home_data(p_target_name text, out p_in_sync int, out p_props refcursor,
  out p_err int, out p_err_msg varchar) language plpgsql as $$
declare
  g bytea := (select target_guid from mgmt_targets where target_name = p_target_name and target_type = 'oracle_beacon');
begin
  p_err := case when g is null then 1 else 0 end;
  p_err_msg := case when g is null then 'No beacon ' || p_target_name end;
  p_in_sync := (g is not null)::int;
  open p_props for select p.property_name, p.property_value from mgmt_target_properties p
    where p.target_guid = g and p.property_name in ('proxyHost', 'proxyPort', 'dontProxyFor');
end $$;
create or replace function emd_bcntxn.emd_bcn_get_bcn_websites(p_target_name text, p_target_type text, out p_allowed refcursor,
  out p_websites refcursor, out p_err int, out p_msg varchar) language plpgsql as $$
declare
  g bytea := (select target_guid from mgmt_targets where target_name = p_target_name and target_type = p_target_type);
begin
  open p_allowed for select t.target_name from mgmt_bcn_target b join mgmt_targets t on t.target_guid = b.target_guid
    where b.beacon_target_guid = g and mgmt_user.has_priv(current_setting('emctx.user', true), 'VIEW_TARGET', t.target_name, t.target_type) = 1;
  open p_websites for select b.participates_avail, t.target_name, t.target_type, coalesce(t.display_name, t.target_name)
    from mgmt_bcn_target b join mgmt_targets t on t.target_guid = b.target_guid where b.beacon_target_guid = g order by t.target_name;
  p_err := 0;
end $$;

-- The components of a web (or forms) application whose end-user or J2EE collection its configuration
-- pages set up: its web servers (component oracle_webserver: the Apache servers associated with it) or
-- its components of the given type (each once, whatever it is associated by), one row per property (with their agent, type
-- and its display name).
create schema if not exists emd_mntr_website;
create or replace function emd_mntr_website.config_rows(p_name text, p_type text, p_component text) returns table (target_name varchar,
  emd_url varchar, property_name varchar, property_value varchar, ias_name varchar, target_type varchar, type_display_name varchar,
  short_name varchar) language sql stable as $$
  select distinct c.target_name, c.emd_url, p.property_name, p.property_value,
         (select q.property_value from mgmt_target_properties q where q.target_guid = c.target_guid and q.property_name = 'iasName'),
         c.target_type, tt.type_display_name, c.target_name
    from mgmt_targets w join mgmt_target_assocs a on a.source_target_guid = w.target_guid
    join mgmt_targets c on c.target_guid = a.assoc_target_guid join mgmt_target_types tt on tt.target_type = c.target_type
    left join mgmt_target_properties p on p.target_guid = c.target_guid
   where w.target_name = p_name and w.target_type = p_type
     and case when p_component = 'oracle_webserver' then c.target_type in ('oracle_apache', 'generic_apache')
              else c.target_type = p_component end
   order by c.target_name, p.property_name $$;
create or replace function emd_mntr_website.getwebappconfigdata(p_name text, p_type text, p_component text, out p_data refcursor,
  out p_err int, out p_msg varchar) language plpgsql as $$
begin
  open p_data for select * from emd_mntr_website.config_rows(p_name, p_type, p_component);
  p_err := 0;
end $$;
create or replace function emd_mntr_website.getformsconfigdata(p_name text, p_type text, p_component text, out p_data refcursor,
  out p_err int, out p_msg varchar) language plpgsql as $$
begin
  open p_data for select * from emd_mntr_website.config_rows(p_name, p_type, p_component);
  p_err := 0;
end $$;
-- The forms servers associated with a forms application, one row per property, with their status.
create or replace function emd_mntr_website.getformstargetsfortxn(p_name text, p_type text, out p_data refcursor, out p_err int,
  out p_msg varchar) language plpgsql as $$
begin
  open p_data for select c.target_name, c.target_type, coalesce(av.current_status, c.current_status), p.property_name, p.property_value
    from mgmt_targets w join mgmt_target_assocs a on a.source_target_guid = w.target_guid
    join mgmt_targets c on c.target_guid = a.assoc_target_guid
    left join mgmt_current_availability av on av.target_guid = c.target_guid
    left join mgmt_target_properties p on p.target_guid = c.target_guid
   where w.target_name = p_name and w.target_type = p_type and c.target_type like '%forms%'
   order by c.target_name, p.property_name;
  p_err := 0;
end $$;
-- The forms servers whose end users a forms application measures: the same rows, those associated with it.
create or replace function emd_mntr_website.getformstargetsforeum(p_name text, p_type text, out p_data refcursor, out p_err int,
  out p_msg varchar) language plpgsql as $$
begin
  select f.p_data, f.p_err, f.p_msg into p_data, p_err, p_msg from emd_mntr_website.getformstargetsfortxn(p_name, p_type) f;
end $$;
-- The version (or another property) of each of the named components of a type.
create schema if not exists emd_chronos_prmapping;
create or replace function emd_chronos_prmapping.e2e_get_component_versions(p_names text[], p_type text, p_property text,
  out p_versions refcursor) language plpgsql as $$
begin
  open p_versions for select t.target_name, p.property_value from mgmt_targets t
    join mgmt_target_properties p on p.target_guid = t.target_guid and p.property_name = p_property
    where t.target_type = p_type and t.target_name = any(p_names);
end $$;

-- A test metric's values for a service, web application or beacon (its tests' timings keyed by test, or by
-- test and beacon): the chart of one column (by beacon), the current values and their averages, the names
-- of the test and beacon chosen (none: all), the column's thresholds, and the target's tests and beacons.
create or replace function emd_bcntxn.txn_values(p_name text, p_type text, p_metric text) returns table (ts timestamp,
  txn_guid text, txn_name varchar, bcn_guid text, bcn_name varchar, metric_column varchar, metric_guid bytea, value numeric,
  string_value varchar) language sql stable as $$
  select c.collection_timestamp, rawtohex(d.txn_guid), d.name, rawtohex(coalesce(bt.target_guid, t.target_guid)),
         coalesce(k.key_part2_value, t.target_name), x.metric_column, x.metric_guid, c.value, c.string_value
    from mgmt_targets t join mgmt_metrics x on x.target_type = t.target_type and x.metric_name = p_metric
    join mgmt_current_metrics c on c.target_guid = t.target_guid and c.metric_guid = x.metric_guid
    left join mgmt_metrics_composite_keys k on k.target_guid = t.target_guid and rawtohex(k.composite_key) = c.key_value
    join mgmt_bcn_txn_defn d on d.target_guid = t.target_guid and d.name = coalesce(k.key_part1_value, c.key_value)
    left join mgmt_targets bt on bt.target_type = 'oracle_beacon' and bt.target_name = k.key_part2_value
   where t.target_name = p_name and t.target_type = p_type $$;
create or replace function emd_bcntxn.emd_bcn_get_txn_data(p_name text, p_type text, p_bcn_id text, p_txn_id text, p_metric text,
  p_column text, p_axis text, p_period text, p_max_filter text, p_min_filter text, p_max_date timestamp, p_min_date timestamp,
  out p_txn_name varchar, out p_bcn_name varchar, out p_warning varchar, out p_critical varchar, out p_chart refcursor,
  out p_current refcursor, out p_averages refcursor, out p_txns refcursor, out p_beacons refcursor, out p_err int, out p_msg varchar)
  language plpgsql as $$
declare
  g bytea := (select target_guid from mgmt_targets where target_name = p_name and target_type = p_type);
begin
  p_txn_name := (select name from mgmt_bcn_txn_defn where rawtohex(txn_guid) = upper(p_txn_id));
  p_bcn_name := (select target_name from mgmt_targets where rawtohex(target_guid) = upper(p_bcn_id));
  select th.warning_threshold, th.critical_threshold into p_warning, p_critical from mgmt_metric_thresholds th
    join mgmt_metrics x on x.metric_guid = th.metric_guid and x.metric_name = p_metric and x.metric_column = p_column
   where th.target_guid = g limit 1;
  open p_chart for select to_char(v.ts, 'YYYY-MM-DD HH24:MI:SS.MS'), v.bcn_name, v.value::text
    from emd_bcntxn.txn_values(p_name, p_type, p_metric) v
   where v.metric_column = p_column and (p_txn_id is null or v.txn_guid = upper(p_txn_id))
     and (p_bcn_id is null or v.bcn_guid = upper(p_bcn_id))
     and (p_min_date is null or v.ts >= p_min_date) and (p_max_date is null or v.ts <= p_max_date)
   order by v.ts;
  open p_current for select v.ts, v.txn_name, v.bcn_name, v.metric_column, v.value::text, v.string_value
    from emd_bcntxn.txn_values(p_name, p_type, p_metric) v
   where (p_txn_id is null or v.txn_guid = upper(p_txn_id)) and (p_bcn_id is null or v.bcn_guid = upper(p_bcn_id))
   order by v.txn_name, v.bcn_name, v.metric_column;
  open p_averages for select v.txn_name, v.bcn_name, v.metric_column, avg(v.value)::text
    from emd_bcntxn.txn_values(p_name, p_type, p_metric) v
   where (p_txn_id is null or v.txn_guid = upper(p_txn_id)) and (p_bcn_id is null or v.bcn_guid = upper(p_bcn_id))
   group by v.txn_name, v.bcn_name, v.metric_column order by 1, 2, 3;
  open p_txns for select d.name, rawtohex(d.txn_guid), d.is_representative from mgmt_bcn_txn_defn d where d.target_guid = g
    order by d.name;
  open p_beacons for select t.target_name, rawtohex(t.target_guid), 'B' from mgmt_bcn_target b
    join mgmt_targets t on t.target_guid = b.beacon_target_guid where b.target_guid = g order by t.target_name;
  p_err := 0;
end $$;

-- A target's current time in its time zone, as a date that days can be taken from (tgt_time - ?).
create or replace function mgmt_target.sysdate_target(p_guid bytea) returns oracle.date language sql stable as $$
  select (now() at time zone coalesce((select nullif(timezone_region, '') from mgmt_targets where target_guid = p_guid), 'UTC'))::oracle.date $$;

-- J2EE performance of web applications: what their J2EE containers (the targets they supports_e2e_on) measured of
-- each request (uri) they served, rolled up by hour and by day: hits, total, servlet, JSP, EJB and JDBC times (ms);
-- each request's calls (node types 1 servlet, 2 JSP, 3 EJB method, 4 SQL statement, 5 JDBC connection) as a tree
-- (key, parent key; the request itself is the root key) with their hits and times, total and within the call; the
-- SQL statements' fetches and executions; the statements' text in parts; the databases the connections reach.
create table if not exists mgmt_e2e_summary_1hour (target_guid bytea, vhost varchar(256), uri varchar(1024), rollup_timestamp timestamp,
  hit_count numeric, total_time numeric, servlet_count numeric, servlet_time numeric, jsp_count numeric, jsp_time numeric,
  ejb_count numeric, ejb_time numeric, jdbc_time numeric);
create table if not exists mgmt_e2e_summary_1day (like mgmt_e2e_summary_1hour);
create table if not exists mgmt_e2e_details_1hour (target_guid bytea, vhost varchar(256), uri varchar(1024), rollup_timestamp timestamp,
  key_guid bytea, parent_key_guid bytea, app_id varchar(256), node_id varchar(1024), node_type int, node_attribute varchar(1024),
  hit_count numeric, total_time numeric, component_time numeric);
create table if not exists mgmt_e2e_details_1day (like mgmt_e2e_details_1hour);
create table if not exists mgmt_e2e_sql_1hour (target_guid bytea, vhost varchar(256), uri varchar(1024), rollup_timestamp timestamp,
  key_guid bytea, fetch_count numeric, fetch_time numeric, exec_count numeric, exec_time numeric);
create table if not exists mgmt_e2e_sql_1day (like mgmt_e2e_sql_1hour);
create table if not exists mgmt_e2e_sql_stmt (stmt_guid bytea, part_no int, stmt_text varchar(4000));
create table if not exists mgmt_e2e_sql_conn (conn_guid bytea, conn_string varchar(1024), conn_schema varchar(256));

-- A web application's requests over the last days as its J2EE containers (GUIDs in hex) served them (one day: the
-- hourly rollups, longer: the daily ones), and as its web servers and caches (GUIDs in hex) met them: hits the cache
-- served itself (no server time) and hits that went on to the server, with their times.
create or replace function emd_chronos_prmapping.app_requests(p_guids text[], p_webapp bytea, p_days int) returns table (uri varchar,
  hits numeric, total_time numeric, servlet_count numeric, servlet_time numeric, jsp_count numeric, jsp_time numeric, ejb_count numeric,
  ejb_time numeric, jdbc_time numeric) language sql stable as $$
  select s.uri, sum(s.hit_count), sum(s.total_time), sum(s.servlet_count), sum(s.servlet_time), sum(s.jsp_count), sum(s.jsp_time),
         sum(s.ejb_count), sum(s.ejb_time), sum(s.jdbc_time)
    from (select * from mgmt_e2e_summary_1hour where p_days <= 1 union all select * from mgmt_e2e_summary_1day where p_days > 1) s
   where rawtohex(s.target_guid) = any(p_guids)
     and s.rollup_timestamp > mgmt_target.sysdate_target(p_webapp) - p_days and s.rollup_timestamp <= mgmt_target.sysdate_target(p_webapp)
   group by s.uri $$;
create or replace function emd_chronos_prmapping.web_requests(p_guids text[], p_days int) returns table (uri varchar, cache_hits numeric,
  cache_time numeric, server_hits numeric, server_time numeric) language sql stable as $$
  select r.url_filename, count(*) filter (where coalesce(r.server_latency, 0) = 0), coalesce(sum(r.elapsed_time) filter (where coalesce(r.server_latency, 0) = 0), 0),
         count(*) filter (where r.server_latency > 0), coalesce(sum(r.elapsed_time) filter (where r.server_latency > 0), 0)
    from mgmt_rt_metrics_raw r
   where rawtohex(r.target_guid) = any(p_guids) and r.incomplete = 0 and r.collection_timestamp > now() - make_interval(days => p_days)
   group by r.url_filename $$;
create or replace function emd_chronos_prmapping.collectors(p_name text, p_type text, p_assoc text) returns text[] language sql stable as $$
  select coalesce(array_agg(rawtohex(g)), '{}') from mgmt_targets t join gensvc_view.assoc_targets(t.target_guid, p_assoc) g on true
   where t.target_name = p_name and t.target_type = p_type $$;
-- A web application's requests with both tiers' figures, slowest first: those with at least p_min_hits hits in the
-- chosen tier (WEBSERVER: web tier, DATABASE: requests that ran SQL, APPSERVER: J2EE tier), at most p_rowlim (0: all).
create or replace function emd_chronos_prmapping.chronos_get_request_perf_data(p_array_wc text[], p_array_oc4j text[], p_webapp_name text,
  p_webapp_type text, p_tier text, p_time_context text, p_min_hits int, p_rowlim int, out p_cursor refcursor) language plpgsql as $$
declare
  days int := case p_time_context when 'byWeek' then 7 when 'byMonth' then 31 else 1 end;
  w bytea := (select target_guid from mgmt_targets where target_name = p_webapp_name and target_type = p_webapp_type);
begin
  open p_cursor for select coalesce(a.uri, c.uri), coalesce(a.hits, 0), coalesce(a.total_time, 0), coalesce(a.jdbc_time, 0),
      coalesce(c.cache_hits, 0), coalesce(c.server_hits, 0), coalesce(c.server_time, 0), coalesce(a.servlet_count, 0),
      coalesce(a.servlet_time, 0), coalesce(a.jsp_count, 0), coalesce(a.jsp_time, 0), coalesce(a.ejb_count, 0), coalesce(a.ejb_time, 0),
      coalesce(nullif(c.server_time, 0), a.total_time, 0)
    from emd_chronos_prmapping.app_requests(coalesce(p_array_oc4j, '{}'), w, days) a
    full join emd_chronos_prmapping.web_requests(coalesce(p_array_wc, '{}'), days) c on c.uri = a.uri
   where case p_tier when 'WEBSERVER' then coalesce(c.cache_hits, 0) + coalesce(c.server_hits, 0)
                     when 'DATABASE' then case when a.jdbc_time > 0 then a.hits else 0 end else coalesce(a.hits, 0) end >= coalesce(p_min_hits, 0)
   order by coalesce(a.total_time / nullif(a.hits, 0), c.server_time / nullif(c.server_hits, 0), 0) desc
   limit case when p_rowlim > 0 then p_rowlim end;
end $$;
-- The requests of a web application's page (its path and those below it) as its web tier met them over the last
-- days: hits the cache served, their time, hits that went on to the web server and their average time.
create or replace function emd_chronos_prmapping.chronos_get_page_requests_data(p_webapp_name text, p_webapp_type text, p_page_url text,
  p_days int, out p_cursor refcursor) language plpgsql as $$
declare
  w bytea := (select target_guid from mgmt_targets where target_name = p_webapp_name and target_type = p_webapp_type);
begin
  open p_cursor for select coalesce(c.uri, a.uri), coalesce(c.cache_hits, 0), coalesce(c.cache_time, 0), coalesce(c.server_hits, 0),
      coalesce(c.server_time / nullif(c.server_hits, 0), 0)
    from emd_chronos_prmapping.web_requests(emd_chronos_prmapping.collectors(p_webapp_name, p_webapp_type, 'supports_eum_on'), p_days) c
    full join emd_chronos_prmapping.app_requests(emd_chronos_prmapping.collectors(p_webapp_name, p_webapp_type, 'supports_e2e_on'), w, p_days) a
      on a.uri = c.uri
   where coalesce(c.uri, a.uri) = p_page_url or coalesce(c.uri, a.uri) like rtrim(p_page_url, '/') || '/%'
   order by 1;
end $$;
-- The same for the requests named, with the J2EE tier's hits and total, servlet, JSP, EJB and JDBC times.
create or replace function emd_chronos_prmapping.chronos_get_requests_data(p_webapp_name text, p_webapp_type text, p_urls text[],
  p_days int, out p_cursor refcursor) language plpgsql as $$
declare
  w bytea := (select target_guid from mgmt_targets where target_name = p_webapp_name and target_type = p_webapp_type);
begin
  open p_cursor for select u.url, coalesce(c.cache_hits, 0), coalesce(c.cache_time, 0), coalesce(c.server_hits, 0),
      coalesce(c.server_time / nullif(c.server_hits, 0), 0), coalesce(a.hits, 0), coalesce(a.total_time, 0), coalesce(a.servlet_time, 0),
      coalesce(a.jsp_time, 0), coalesce(a.ejb_time, 0), coalesce(a.jdbc_time, 0)
    from unnest(p_urls) u(url)
    left join emd_chronos_prmapping.web_requests(emd_chronos_prmapping.collectors(p_webapp_name, p_webapp_type, 'supports_eum_on'), p_days) c
      on c.uri = u.url
    left join emd_chronos_prmapping.app_requests(emd_chronos_prmapping.collectors(p_webapp_name, p_webapp_type, 'supports_e2e_on'), w, p_days) a
      on a.uri = u.url
   order by 1;
end $$;
-- The reports' slowest URLs of a web application (ip_webapp.get_slowurl_data) over a period, as its J2EE containers served them
-- (the hourly rollups within the period): each URL with at least the hits given, its hits, its time per hit and, viewed by a
-- tier (servlet, jsp, ejb, jdbc), that tier's time per hit, then its time per hit by tier (servlet, JSP, EJB, JDBC: the
-- breakdown charted); the slowest first by the column given (1-based).
create or replace function ip_webapp.get_slowurl_data(out p_data refcursor, p_target_guid text, p_start timestamp, p_end timestamp,
  p_view_by text, p_min_hits text, p_sort_column text, p_custom int) language plpgsql as $$
declare
  tier boolean := p_view_by in ('servlet', 'jsp', 'ejb', 'jdbc');
begin
  open p_data for execute format('select * from (select s.uri as url, sum(s.hit_count) as hits,
        round(sum(s.total_time) / nullif(sum(s.hit_count), 0), 2) as processing_time_per_hit, %s
        round(sum(s.servlet_time) / nullif(sum(s.hit_count), 0), 2) as servlet_time, round(sum(s.jsp_time) / nullif(sum(s.hit_count), 0), 2) as jsp_time,
        round(sum(s.ejb_time) / nullif(sum(s.hit_count), 0), 2) as ejb_time, round(sum(s.jdbc_time) / nullif(sum(s.hit_count), 0), 2) as jdbc_time
      from mgmt_e2e_summary_1hour s
     where s.target_guid in (select gensvc_view.assoc_targets(hextoraw($1), ''supports_e2e_on''))
       and s.rollup_timestamp between coalesce($2, ''-infinity'') and coalesce($3, ''infinity'')
     group by s.uri having sum(s.hit_count) >= coalesce(nullif($4, ''''), ''0'')::numeric %s) u order by %s desc nulls last, 1',
    case when tier then format('round(sum(s.%I_time) / nullif(sum(s.hit_count), 0), 2) as %I,', p_view_by, p_view_by || '_time') else '' end,
    case when tier then format('and sum(s.%I_time) > 0', p_view_by) else '' end, coalesce(nullif(p_sort_column, '')::int, 2))
    using p_target_guid, p_start, p_end, p_min_hits;
end $$;
-- A web application's requests as its J2EE containers served them, by the application's GUID (the URLs its reports' elements
-- choose from): by hour, by day, and as collected (the hourly rollups: the containers' finest the repository keeps). And a
-- URL's performance over a period (ip_webapp.get_urlperf_data): by hour, its time per hit in each tier, its total time per
-- hit and its hits.
create or replace view mgmt$e2e_hourly as select a.source_target_guid as target_guid, s.target_guid as container_guid, s.vhost,
    s.uri, s.rollup_timestamp, s.hit_count, s.total_time, s.servlet_count, s.servlet_time, s.jsp_count, s.jsp_time, s.ejb_count,
    s.ejb_time, s.jdbc_time
  from mgmt_e2e_summary_1hour s join mgmt_target_assocs a on a.assoc_target_guid = s.target_guid
  join mgmt_target_assoc_defs d on d.assoc_guid = a.assoc_guid and d.assoc_def_name = 'supports_e2e_on';
create or replace view mgmt$e2e_1day as select a.source_target_guid as target_guid, s.target_guid as container_guid, s.vhost,
    s.uri, s.rollup_timestamp, s.hit_count, s.total_time, s.servlet_count, s.servlet_time, s.jsp_count, s.jsp_time, s.ejb_count,
    s.ejb_time, s.jdbc_time
  from mgmt_e2e_summary_1day s join mgmt_target_assocs a on a.assoc_target_guid = s.target_guid
  join mgmt_target_assoc_defs d on d.assoc_guid = a.assoc_guid and d.assoc_def_name = 'supports_e2e_on';
create or replace view mgmt$e2e_raw as select * from mgmt$e2e_hourly;
create or replace function ip_webapp.get_urlperf_data(out p_data refcursor, p_target_guid text, p_start timestamp, p_end timestamp,
  p_url text, p_custom int) language plpgsql as $$
begin
  open p_data for select e.rollup_timestamp as "time", round(sum(e.servlet_time) / nullif(sum(e.hit_count), 0), 2) as servlet_time,
      round(sum(e.jsp_time) / nullif(sum(e.hit_count), 0), 2) as jsp_time, round(sum(e.ejb_time) / nullif(sum(e.hit_count), 0), 2) as ejb_time,
      round(sum(e.jdbc_time) / nullif(sum(e.hit_count), 0), 2) as jdbc_time, round(sum(e.total_time) / nullif(sum(e.hit_count), 0), 2) as total_time,
      sum(e.hit_count) as hits
    from mgmt$e2e_hourly e
   where e.target_guid = hextoraw(p_target_guid) and e.uri = p_url
     and e.rollup_timestamp between coalesce(p_start, '-infinity') and coalesce(p_end, 'infinity')
   group by e.rollup_timestamp order by e.rollup_timestamp;
end $$;
-- The text of the SQL statements named (GUIDs in hex), part by part.
create or replace function emd_chronos_prmapping.e2e_get_sql_text_data(p_ids text[], out p_cursor refcursor) language plpgsql as $$
begin
  open p_cursor for select rawtohex(s.stmt_guid), s.stmt_text from mgmt_e2e_sql_stmt s
   where rawtohex(s.stmt_guid) = any(select upper(i) from unnest(p_ids) i) order by s.stmt_guid, s.part_no;
end $$;
-- A web application's watched pages with their figures over the period, and its home page (its homepageUrl).
create or replace function emd_mntr_website.getwebappwatchlistdata(p_webapp_name text, p_webapp_type text, p_context text,
  p_sort_by text, out p_array mgmt_mntr_user_stats_obj[], out p_url varchar, out p_errcode int, out p_errmsg varchar)
  language sql stable as $$
  select w.p_stats, (select p.property_value from mgmt_targets t join mgmt_target_properties p on p.target_guid = t.target_guid
                      where t.target_name = p_webapp_name and t.target_type = p_webapp_type and p.property_name = 'homepageUrl'),
         0, null::varchar
    from emd_mntr_user.getwatchliststats(p_webapp_name, p_webapp_type, p_context, p_sort_by) w $$;
-- The reports' page performance of a web application over a period (its web servers' hits between the start and end given):
-- its pages, visitors or regions as its performance pages list them (ip_webapp.getrowsbyobjandstat: slowest first, or with no
-- statistic, 'null', the most hits first); its watched pages (getwebappwatchlistdata), after a first row of its home page, error
-- code and message, each with its times in seconds (average, server, database), its hits, its incomplete hits and their time;
-- and the average time (in seconds) of each page, visitor or region named (a string array of quoted names), by hour (by day for
-- a month) (getresponsetimeseriesforquries, for the element's target by its GUID). Times to the hundredth, as the reports'
-- tables format them.
do $$ begin
  if to_regtype('smp_emd_long_string_array') is null then create domain smp_emd_long_string_array as text[]; end if;
end $$;
create or replace function smp_emd_long_string_array() returns smp_emd_long_string_array language sql as $$
  select '{}'::smp_emd_long_string_array $$;
create or replace function ip_webapp.getrowsbyobjandstat(out p_rows refcursor, p_target_guid text, p_start timestamp, p_end timestamp,
  p_custom int, p_webapp_name text, p_webapp_type text, p_context text, p_stat text, p_obj text, p_freq text, p_latency_range text,
  p_min_count int) language plpgsql as $$
begin
  p_rows := emd_mntr_user.rows_by_obj(p_webapp_name, p_webapp_type, p_start, p_end, p_freq, p_obj, p_latency_range, coalesce(p_min_count, 0), 2);
end $$;
create or replace function ip_webapp.getwebappwatchlistdata(out p_rows refcursor, p_target_guid text, p_start timestamp, p_end timestamp,
  p_custom int, p_webapp_name text, p_webapp_type text, p_metric text) language plpgsql as $$
begin
  open p_rows for select query, display_name, avg_time, server_time, db_time, hits, incomplete_hits, incomplete_time, home_page, errcode, errmsg
    from (select 0 as o, null::varchar as query, null::varchar as display_name, null::numeric as avg_time, null::numeric as server_time,
                 null::numeric as db_time, null::bigint as hits, null::bigint as incomplete_hits, null::numeric as incomplete_time,
                 (select p.property_value from mgmt_targets t join mgmt_target_properties p on p.target_guid = t.target_guid
                   where t.target_name = p_webapp_name and t.target_type = p_webapp_type and p.property_name = 'homepageUrl') as home_page,
                 0 as errcode, null::varchar as errmsg
          union all
          select 1, w.url_filename, w.display_name, round(avg(h.elapsed_time) filter (where h.incomplete = 0) / 1000, 2),
                 round(avg(h.server_latency) filter (where h.incomplete = 0) / 1000, 2), round(avg(h.database_time) / 1000, 2),
                 count(h.url_filename) filter (where h.incomplete = 0), count(h.url_filename) filter (where h.incomplete = 1),
                 round(avg(h.elapsed_time) filter (where h.incomplete = 1) / 1000, 2), null, null, null
            from emd_mntr_user.watched(p_webapp_name, p_webapp_type) w
            left join emd_mntr_user.hits_between(p_webapp_name, p_webapp_type, p_start, p_end) h on h.url_filename = w.url_filename
           group by w.url_filename, w.display_name) x
   order by o, display_name;
end $$;
create or replace function ip_webapp.getresponsetimeseriesforquries(out p_series refcursor, p_target_guid text, p_start timestamp,
  p_end timestamp, p_webapp_name text, p_webapp_type text, p_context text, p_metric text, p_obj text, p_queries smp_emd_long_string_array,
  p_custom int) language plpgsql as $$
begin
  open p_series for select q.name::varchar as name,
      date_trunc(case when p_context = 'byMonth' then 'day' else 'hour' end, h.collection_timestamp) as "time",
      round(avg(h.elapsed_time) / 1000, 2) as avg_time
    from (select distinct btrim(v, '''') as name from unnest(p_queries) v) q
    join mgmt_targets t on t.target_guid = hextoraw(p_target_guid)
    join emd_mntr_user.hits_between(t.target_name, t.target_type, p_start, p_end) h on emd_mntr_user.obj_name(coalesce(p_obj, 'byUrl'), h) = q.name
   group by 1, 2 order by 1, 2;
end $$;
-- The reports' pages by axis (ip_webapp.get_analyze_data_by_url): the hits of a web application's pages named (a comma-separated list
-- of their names: a watched page's own, else its URL) over a period, by page and by the item of the axis (domain, region, visitor,
-- webcache, as the analysis' axes: emd_chronos_analyze.item), each with its samples and its response and server times in
-- milliseconds (average, maximum, standard deviation).
create or replace function ip_webapp.get_analyze_data_by_url(out p_data refcursor, p_webapp_name text, p_webapp_type text, p_urls text,
  p_axis text, p_start timestamp, p_end timestamp) language plpgsql as $$
begin
  open p_data for select coalesce(w.display_name, h.url_filename)::varchar as page, emd_chronos_analyze.item(p_axis, h) as item,
      count(*) as samples, round(avg(h.elapsed_time), 2) as avg_time, max(h.elapsed_time) as max_time,
      round(coalesce(stddev(h.elapsed_time), 0), 2) as sd_time, round(avg(h.server_latency), 2) as avg_server_time,
      max(h.server_latency) as max_server_time, round(coalesce(stddev(h.server_latency), 0), 2) as sd_server_time
    from emd_mntr_user.hits_between(p_webapp_name, p_webapp_type, p_start, p_end) h
    left join emd_mntr_user.watched(p_webapp_name, p_webapp_type) w on w.url_filename = h.url_filename
   where coalesce(w.display_name, h.url_filename) = any(string_to_array(p_urls, ','))
   group by 1, 2 order by 1, 3 desc;
end $$;

-- The metrics each user chose to see of a target type, in their order; a user's preferences are kept under their name.
create table if not exists mgmt_user_type_metric_prefs (user_name varchar(256), target_type varchar(64), metric_guid bytea,
  display_order int);
create or replace function mgmt_user.get_metric_prefs_alias(p_user text, p_type text) returns varchar language sql stable as $$
  select p_user::varchar $$;

-- The analysis of a web application's hits (emd_chronos_analyze): those between the start and end time on its web
-- servers, kept by the filters of each axis (arrays of (value, expression type) pairs, empty for none) and the search
-- string (* any text), are listed by the reporting axis (url, domain, visitor, region, webcache: their item, hits and
-- times), summed into one row (summary 'summary'), or one row each (summary 'true'); 1 with the period's first and last hit.
-- A visitor is kept by its address or its name; a hit's region is the one the regions page defines that holds it.
create schema if not exists emd_chronos_analyze;
create or replace function emd_chronos_analyze.item(p_axis text, h mgmt_rt_metrics_raw) returns varchar language sql stable as $$
  select case p_axis when 'domain' then h.visitor_domain when 'visitor' then h.visitor_ip when 'region' then emd_mntr_user.obj_name('byReg', h)
                     when 'webcache' then (select t.target_name from mgmt_targets t where t.target_guid = h.target_guid)
                     when 'browser' then null when 'browserOS' then null else h.url_filename end $$;
create or replace function emd_chronos_analyze.kept(p_filter text[], p_value text) returns boolean language sql immutable as $$
  select coalesce(cardinality(p_filter), 0) = 0 or p_value = any(case when array_ndims(p_filter) = 2
    then array(select p_filter[i][1] from generate_subscripts(p_filter, 1) i) else p_filter end) $$;
create or replace function emd_chronos_analyze.hits(p_name text, p_type text, p_domains text[], p_webservers text[],
  p_regions text[], p_urls text[], p_visitors text[], p_axis text, p_search text, p_end timestamp, p_start timestamp)
  returns setof mgmt_rt_metrics_raw language sql stable as $$
  select r.* from mgmt_rt_metrics_raw r
   where r.target_guid in (select gensvc_view.assoc_targets(t.target_guid, 'supports_eum_on') from mgmt_targets t
                            where t.target_name = p_name and t.target_type = p_type)
     and r.collection_timestamp between p_start and p_end
     and emd_chronos_analyze.kept(p_domains, emd_chronos_analyze.item('domain', r))
     and emd_chronos_analyze.kept(p_webservers, emd_chronos_analyze.item('webcache', r))
     and emd_chronos_analyze.kept(p_regions, emd_chronos_analyze.item('region', r))
     and emd_chronos_analyze.kept(p_urls, emd_chronos_analyze.item('url', r))
     and (emd_chronos_analyze.kept(p_visitors, r.visitor_ip) or emd_chronos_analyze.kept(p_visitors, r.visitor_node))
     and (coalesce(p_search, '') = '' or emd_chronos_analyze.item(p_axis, r) like replace(p_search, '*', '%')) $$;
create or replace function emd_chronos_analyze.chronos_get_analyze_data(p_name text, p_type text, p_domains text[],
  p_webservers text[], p_regions text[], p_urls text[], p_visitors text[], p_axis text, p_search text, p_summary text,
  p_end timestamp, p_start timestamp, out p_max_rows int, out p_max_time timestamp, out p_min_time timestamp,
  out p_cursor refcursor, out p_status int, out p_message varchar) language plpgsql as $$
begin
  select 1000, max(h.collection_timestamp), min(h.collection_timestamp) into p_max_rows, p_max_time, p_min_time
    from emd_chronos_analyze.hits(p_name, p_type, p_domains, p_webservers, p_regions, p_urls, p_visitors, p_axis, p_search, p_end, p_start) h;
  if p_summary = 'true' then
    open p_cursor for select h.visitor_ip, h.url_filename, h.elapsed_time, h.server_latency, h.database_time,
        extract(epoch from h.collection_timestamp) * 1000, h.collection_timestamp, null::varchar, null::varchar, null::varchar, null::varchar
      from emd_chronos_analyze.hits(p_name, p_type, p_domains, p_webservers, p_regions, p_urls, p_visitors, p_axis, p_search, p_end, p_start) h
     order by h.collection_timestamp desc limit p_max_rows;
  elsif p_summary = 'false' then
    open p_cursor for select emd_chronos_analyze.item(p_axis, h), count(*), avg(h.elapsed_time), max(h.elapsed_time),
        coalesce(stddev(h.elapsed_time), 0), avg(h.server_latency), max(h.server_latency), coalesce(stddev(h.server_latency), 0),
        avg(h.database_time), max(h.database_time), coalesce(stddev(h.database_time), 0)
      from emd_chronos_analyze.hits(p_name, p_type, p_domains, p_webservers, p_regions, p_urls, p_visitors, p_axis, p_search, p_end, p_start) h
     group by 1 order by 3 desc limit p_max_rows;
  else
    open p_cursor for select count(*), avg(h.elapsed_time), max(h.elapsed_time), coalesce(stddev(h.elapsed_time), 0),
        avg(h.server_latency), max(h.server_latency), coalesce(stddev(h.server_latency), 0),
        avg(h.database_time), max(h.database_time), coalesce(stddev(h.database_time), 0)
      from emd_chronos_analyze.hits(p_name, p_type, p_domains, p_webservers, p_regions, p_urls, p_visitors, p_axis, p_search, p_end, p_start) h
     having count(*) > 0;
  end if;
  p_status := 1;
end $$;
-- The advanced analysis: the same hits, grouped by the view (report type grouped), summed (summary) or one by one, with
-- filters of browsers and their systems too (the hits carry neither: a filter of them keeps no hit).
create or replace function emd_chronos_analyze.chronos_get_adv_analyze_data(p_name text, p_type text, p_report_type text,
  p_report_by text, p_urls text[], p_visitors text[], p_domains text[], p_regions text[], p_webservers text[], p_browsers text[],
  p_oses text[], p_search text, p_start timestamp, p_end timestamp, out p_max_rows int, out p_min_time timestamp,
  out p_max_time timestamp, out p_cursor refcursor, out p_status int, out p_message varchar) language plpgsql as $$
declare
  none text[] := case when coalesce(cardinality(p_browsers), 0) + coalesce(cardinality(p_oses), 0) > 0 then array['', ''] end;
begin
  select a.p_max_rows, a.p_min_time, a.p_max_time, a.p_cursor, a.p_status, a.p_message
    into p_max_rows, p_min_time, p_max_time, p_cursor, p_status, p_message
    from emd_chronos_analyze.chronos_get_analyze_data(p_name, p_type, p_domains, p_webservers, p_regions, coalesce(none, p_urls),
           p_visitors, p_report_by, p_search, case p_report_type when 'grouped' then 'false' when 'summary' then 'summary' else 'true' end,
           p_end, p_start) a;
end $$;

-- The job type an outbound data feed's creation submits: SendMetricDataViaJms, whose one step is the feed's own command
-- (it sends the feed's metric data to its hub's JMS destination).
insert into mgmt_job_commands (command_name, command_class, command_type)
  values ('sendMetricDataViaJms', 'oracle.sysman.eml.bam.jobs.SendMetricDataViaJms', 1) on conflict do nothing;
insert into mgmt_job_type_info (job_type_id, job_type, major_version, version, agent_bound, single_target)
  select decode(md5('SendMetricDataViaJms'), 'hex'), 'SendMetricDataViaJms', 1, '1.0', 0, 0
   where not exists (select 1 from mgmt_job_type_info where job_type = 'SendMetricDataViaJms');
insert into mgmt_job_type_max_versions (job_type, major_version, job_type_id)
  select 'SendMetricDataViaJms', 1, decode(md5('SendMetricDataViaJms'), 'hex')
   where not exists (select 1 from mgmt_job_type_max_versions where job_type = 'SendMetricDataViaJms');
insert into mgmt_job_execplan (job_type_id, step_name, step_order, step_type, command_name)
  select decode(md5('SendMetricDataViaJms'), 'hex'), 'SendMetricData', 1, 1, 'sendMetricDataViaJms'
   where not exists (select 1 from mgmt_job_execplan where job_type_id = decode(md5('SendMetricDataViaJms'), 'hex'));
insert into mgmt_job_step_params (job_type_id, step_name, param_name, parameter_type, scalar_value)
  select decode(md5('SendMetricDataViaJms'), 'hex'), 'SendMetricData', n, 1, '%' || n || '%'
    from (values ('hubName'), ('sessionName')) p(n)
   where not exists (select 1 from mgmt_job_step_params where job_type_id = decode(md5('SendMetricDataViaJms'), 'hex'));
-- The job type an inbound data feed's creation submits: ReceiveMetricDataViaJms, whose one step is the feed's own command
-- (it receives what the feed's data sources' topics hold and stores it).
insert into mgmt_job_commands (command_name, command_class, command_type)
  values ('receiveMetricDataViaJms', 'oracle.sysman.eml.bam.jobs.ReceiveMetricDataViaJms', 1) on conflict do nothing;
insert into mgmt_job_type_info (job_type_id, job_type, major_version, version, agent_bound, single_target)
  select decode(md5('ReceiveMetricDataViaJms'), 'hex'), 'ReceiveMetricDataViaJms', 1, '1.0', 0, 0
   where not exists (select 1 from mgmt_job_type_info where job_type = 'ReceiveMetricDataViaJms');
insert into mgmt_job_type_max_versions (job_type, major_version, job_type_id)
  select 'ReceiveMetricDataViaJms', 1, decode(md5('ReceiveMetricDataViaJms'), 'hex')
   where not exists (select 1 from mgmt_job_type_max_versions where job_type = 'ReceiveMetricDataViaJms');
insert into mgmt_job_execplan (job_type_id, step_name, step_order, step_type, command_name)
  select decode(md5('ReceiveMetricDataViaJms'), 'hex'), 'ReceiveMetricData', 1, 1, 'receiveMetricDataViaJms'
   where not exists (select 1 from mgmt_job_execplan where job_type_id = decode(md5('ReceiveMetricDataViaJms'), 'hex'));
insert into mgmt_job_step_params (job_type_id, step_name, param_name, parameter_type, scalar_value)
  select decode(md5('ReceiveMetricDataViaJms'), 'hex'), 'ReceiveMetricData', n, 1, '%' || n || '%'
    from (values ('hubName'), ('sessionName')) p(n)
   where not exists (select 1 from mgmt_job_step_params where job_type_id = decode(md5('ReceiveMetricDataViaJms'), 'hex'));
