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

-- The time now in a time zone region.
create schema if not exists mgmt_global;
create or replace function mgmt_global.sysdate_tzrgn(p_region text) returns timestamp language sql stable as
  $$ select (now() at time zone coalesce(nullif(p_region, ''), 'UTC'))::timestamp(0) $$;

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
create or replace function gensvc_view.test_status(p_service bytea, p_test text, p_state text) returns int language sql stable as $$
  select case when p_state <> 'M' then 5
              when exists (select 1 from mgmt_current_severity s where s.target_guid = p_service
                             and s.metric_name = 'Status' and s.key_value = p_test and s.severity_code = 25) then 0
              else 1 end $$;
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
  if p_alert_type in ('ALL_TEST_ALERTS', 'KEY_TEST_ALERTS', 'SYSTEM_ALERTS') then
    open p_alerts for select t.target_name as name, t.target_type as type, rawtohex(t.target_guid) as guid, s.message,
        s.message_nlsid, s.message_params, s.severity_code, s.collection_timestamp as triggered_date, rawtohex(s.severity_guid) as severity_guid
      from mgmt_current_severity s join mgmt_targets t on t.target_guid = s.target_guid
      where s.severity_code in (20, 25) and case p_alert_type
        when 'SYSTEM_ALERTS' then s.target_guid in (select m.member_target_guid from mgmt_target_memberships m where m.composite_target_guid = sys)
        else s.target_guid = svc and s.key_value in (select d.name from mgmt_bcn_txn_defn d where d.target_guid = svc
                                                       and (p_alert_type = 'ALL_TEST_ALERTS' or d.is_representative = 'Y')) end
      order by s.collection_timestamp desc;
  else
    open p_alerts for select t.target_name, t.target_type, s.message, s.severity_code, s.collection_timestamp,
        s.message_nlsid, s.message_params, rawtohex(s.severity_guid) as severity_guid
      from mgmt_current_severity s join mgmt_targets t on t.target_guid = s.target_guid
      where s.severity_code in (20, 25) and (s.target_guid = svc
        or s.target_guid in (select m.member_target_guid from mgmt_target_memberships m where m.composite_target_guid = sys))
      order by s.collection_timestamp desc;
  end if;
  open p_tests for select d.name as test_name, d.txn_type as test_type, rawtohex(d.txn_guid) as test_guid,
      (select count(*) from mgmt_current_severity s where s.target_guid = svc and s.key_value = d.name and s.severity_code = 20) as warning_count,
      (select count(*) from mgmt_current_severity s where s.target_guid = svc and s.key_value = d.name and s.severity_code = 25) as critical_count,
      gensvc_view.test_status(svc, d.name, d.state) as current_status
    from mgmt_bcn_txn_defn d where d.target_guid = svc order by d.name;
  open p_states for select t.current_status, count(*) from mgmt_target_memberships m
      join mgmt_targets t on t.target_guid = m.member_target_guid where m.composite_target_guid = sys group by t.current_status;
  select count(*) filter (where s.severity_code = 20), count(*) filter (where s.severity_code = 25) into p_warning, p_critical
    from mgmt_current_severity s join mgmt_target_memberships m on m.member_target_guid = s.target_guid
    where m.composite_target_guid = sys;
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
      case when t.current_status = 1 then 100 when t.current_status = 0 then 0 else -1 end as avail_pct,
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
create or replace function em_aggsvc_ui.get_default_homepage_metrics(p_target_name text, p_target_type text,
  out p_perf refcursor, out p_usage refcursor) language plpgsql as $$
begin
  open p_perf for select m.metric_name, m.metric_column, null::text as key_value from mgmt_metrics m
    where m.target_type = p_target_type and m.metric_category = 'Performance' order by m.metric_name, m.metric_column limit 1;
  open p_usage for select m.metric_name, m.metric_column, null::text as key_value from mgmt_metrics m
    where m.target_type = p_target_type and m.metric_category = 'Usage' order by m.metric_name, m.metric_column limit 1;
end $$;

-- Page customizations: name/value pairs kept for a page under the conditions (name/value pairs of
-- the page's context, e.g. target and type) they apply in.
do $$ begin
  if not exists (select 1 from pg_type where typname = 'smp_emd_nvpair') then
    create type smp_emd_nvpair as (name varchar(256), value varchar(1024));
  end if;
end $$;
create table if not exists mgmt_page_customzns (page_name varchar(256), conditions smp_emd_nvpair[], customzns smp_emd_nvpair[]);
create schema if not exists em_page_custmzn;
create or replace function em_page_custmzn.get_matching_page_customzns(p_page text, p_context smp_emd_nvpair[],
  out p_customzns smp_emd_nvpair[]) language sql stable as $$
  select coalesce(array_agg(c), '{}') from mgmt_page_customzns p, unnest(p.customzns) c
   where p.page_name = p_page and p.conditions <@ p_context $$;

-- Beacon updates: the jobs that push a service's changed tests (operations on its tests) to its
-- beacons, with their state.
create table if not exists mgmt_gensvc_updbcn_job (operation_guid bytea, target_guid bytea, beacon_target_guid bytea,
  beacon_name varchar(256), action_description varchar(1024));
create table if not exists mgmt_gensvc_updbcn_job_tests (operation_guid bytea, target_guid bytea, test_guid bytea,
  test_name varchar(64), action varchar(32));
create table if not exists mgmt_gensvc_jobs_details (operation_guid bytea, target_guid bytea, job_id bytea,
  submission_timestamp timestamp, last_updated_timestamp timestamp, execution_status int, error_message varchar(4000),
  job_owner varchar(256));
create table if not exists mgmt_job_exec_summary (job_id bytea);
alter table mgmt_job_exec_summary add column if not exists status int;

-- Service levels: the guids of services named with their types (name/type pairs).
create schema if not exists em_dashboard_service;
create or replace function em_dashboard_service.get_serviceguids_from_names(p_names text[], out p_guids bytea[])
  language sql stable as $$
  select coalesce(array_agg((select t.target_guid from mgmt_targets t where t.target_name = p_names[i][1]
                                and t.target_type = p_names[i][2]) order by i), '{}')
    from generate_subscripts(p_names, 1) i $$;
