-- Sample rows for the services pages (after repository-data.sql and repository-data-targets.sql): a service "shop" on the system
-- "shop_system" (dbhost1 and orcl) with two tests watched by the beacon "bcn1" on apphost2, one test
-- alerting; a web application "store" with its page timings; a data hub with a feed.
-- Target GUIDs are the MD5 of "type;name", as the console derives them.
insert into mgmt_target_types (target_type, type_display_name) values ('generic_service', 'Generic Service'),
  ('oracle_beacon', 'Beacon'), ('aggregate_service', 'Aggregate Service');
insert into mgmt_target_types (target_type, type_display_name) values ('formsapp', 'Forms Application') on conflict do nothing;
insert into mgmt_targets (target_guid, target_name, target_type, host_name, current_status, is_group, load_timestamp) values
  (hextoraw('67F407A11FEC46CADF1A58EC7C357B07'), 'shop', 'generic_service', 'apphost2.example.com', 1, 0, timestamp '2024-05-01 08:00:00'),
  (hextoraw('E109E67D9BA84F97A1243AC835497AD6'), 'shop_system', 'generic_system', 'dbhost1.example.com', 1, 1, timestamp '2024-05-01 08:00:00'),
  (hextoraw('3278EB65E2AF37CDB5A23972FD316483'), 'bcn1', 'oracle_beacon', 'apphost2.example.com', 1, 0, timestamp '2024-05-01 08:00:00'),
  (hextoraw('9E232DD48EFB6C149401AC33356D9030'), 'store', 'website', 'apphost2.example.com', 1, 0, timestamp '2024-05-01 08:00:00');
insert into mgmt_current_availability (target_guid, current_status, start_collection_timestamp)
  select target_guid, current_status, timestamp '2024-05-01 08:00:00' from mgmt_targets where target_name in ('shop', 'shop_system', 'bcn1', 'store');

-- shop depends on shop_system, whose members are dbhost1 and orcl
insert into mgmt_target_assoc_defs (assoc_guid, assoc_def_name) values (hextoraw('5EA00000000000000000000000000001'), 'depends_on');
insert into mgmt_target_assocs values (hextoraw('5EA00000000000000000000000000001'), hextoraw('67F407A11FEC46CADF1A58EC7C357B07'),
  hextoraw('E109E67D9BA84F97A1243AC835497AD6'));
insert into mgmt_target_memberships (composite_target_guid, member_target_guid, composite_target_name, composite_target_type,
    member_target_name, member_target_type)
  select hextoraw('E109E67D9BA84F97A1243AC835497AD6'), target_guid, 'shop_system', 'generic_system', target_name, target_type
    from mgmt_targets where target_name in ('dbhost1.example.com', 'orcl');

-- shop's tests, both watched by bcn1; "login" is down
insert into mgmt_bcn_txn_defn (txn_guid, target_guid, name, description, txn_type, is_representative) values
  (hextoraw('5EB00000000000000000000000000001'), hextoraw('67F407A11FEC46CADF1A58EC7C357B07'), 'home page', 'The shop''s front page', 'HTTP', 'Y'),
  (hextoraw('5EB00000000000000000000000000002'), hextoraw('67F407A11FEC46CADF1A58EC7C357B07'), 'login', 'Logging in', 'HTTP', 'N');
insert into mgmt_bcn_target (target_guid, beacon_target_guid, participates_avail, is_local) values
  (hextoraw('67F407A11FEC46CADF1A58EC7C357B07'), hextoraw('3278EB65E2AF37CDB5A23972FD316483'), 'Y', 'N');
insert into mgmt_current_severity (target_guid, metric_name, severity_code, metric_guid, key_value, message, collection_timestamp)
  values (hextoraw('67F407A11FEC46CADF1A58EC7C357B07'), 'Status', 25, hextoraw('5EC00000000000000000000000000010'), 'login',
   'Test login failed: HTTP 500 from http://shop.example.com/login', now() - interval '10 minutes');

-- the service's performance and usage metrics, from its tests' timings, and its tests' status
insert into mgmt_metrics (target_type, metric_name, metric_column, metric_guid, metric_label, column_label, key_column, unit, metric_category) values
  ('generic_service', 'http_response', 'status', hextoraw('5EC00000000000000000000000000010'), 'HTTP Response', 'Status', 'TXN', null, null),
  ('generic_service', 'http_response', 'timing', hextoraw('5EC00000000000000000000000000001'), 'HTTP Response', 'Total Time (ms)', 'TXN', 'ms', 'Performance'),
  ('generic_service', 'http_response', 'hits', hextoraw('5EC00000000000000000000000000002'), 'HTTP Response', 'Hits', 'TXN', null, 'Usage'),
  ('generic_service', 'http_response', 'TXN', hextoraw('5EC00000000000000000000000000003'), 'HTTP Response', 'Test', 'TXN', null, null),
  ('website', 'http_response', 'timing', hextoraw('5EC00000000000000000000000000013'), 'HTTP Response', 'Total Time (ms)', 'TXN', 'ms', 'Performance'),
  ('website', 'http_response', 'TXN', hextoraw('5EC00000000000000000000000000014'), 'HTTP Response', 'Test', 'TXN', null, null);
-- the status column of every other test type registered for services and web applications (its type's availability metric), as
-- each test's uploaded results carry it, and its key column, the test
insert into mgmt_metrics (target_type, metric_name, metric_column, metric_guid, metric_label, column_label, key_column, remote)
  select distinct e.target_type, (d.metadata).avail_metric, c.col, mgmt_metric.generate_metric_guid(e.target_type, (d.metadata).avail_metric, c.col),
      (d.metadata).display_name, c.label, 'TXN', 1
    from mgmt_test_defs d join mgmt_test_target_types e on e.test_type = d.test_type
    cross join lateral (values ((d.metadata).avail_metric_column, 'Status'), ('TXN', 'Test')) c(col, label)
   where not exists (select 1 from mgmt_metrics m where m.target_type = e.target_type and m.metric_name = (d.metadata).avail_metric
                       and m.metric_column = c.col);
-- its aggregate metrics as the code names them (Performance and Usage, keyed by what they are computed from), charted on
-- its home page over the last day (its time zone's hours): the home page's time and its visits
insert into mgmt_metrics (target_type, metric_name, metric_column, metric_guid, metric_label, column_label, key_column, unit, metric_category) values
  ('generic_service', 'Performance', 'PerformanceValue', hextoraw('5EC00000000000000000000000000004'), 'Performance', 'Value', 'KEY', 'ms', 'Performance'),
  ('generic_service', 'Usage', 'UsageValue', hextoraw('5EC00000000000000000000000000005'), 'Usage', 'Value', 'KEY', null, 'Usage'),
  ('generic_service', 'Performance', 'KEY', mgmt_metric.generate_metric_guid('generic_service', 'Performance', 'KEY'), 'Performance', 'Name', 'KEY', null, null),
  ('generic_service', 'Usage', 'KEY', mgmt_metric.generate_metric_guid('generic_service', 'Usage', 'KEY'), 'Usage', 'Name', 'KEY', null, null);
insert into mgmt_svc_default_charts values (hextoraw('67F407A11FEC46CADF1A58EC7C357B07'), 'Performance', 'Performance', 'PerformanceValue', 'home page'),
  (hextoraw('67F407A11FEC46CADF1A58EC7C357B07'), 'Usage', 'Usage', 'UsageValue', 'home page visits');
insert into mgmt_metrics_raw (target_guid, metric_guid, key_value, collection_timestamp, value)
  select hextoraw('67F407A11FEC46CADF1A58EC7C357B07'), hextoraw(g), k, date_trunc('hour', now() at time zone 'UTC') - make_interval(hours => h), v
    from (values ('5EC00000000000000000000000000004', 'home page', 3, 410), ('5EC00000000000000000000000000004', 'home page', 2, 455),
                 ('5EC00000000000000000000000000005', 'home page visits', 3, 12), ('5EC00000000000000000000000000005', 'home page visits', 2, 17)) r(g, k, h, v);
insert into mgmt_current_metrics (target_guid, metric_guid, key_value, collection_timestamp, value) values
  (hextoraw('67F407A11FEC46CADF1A58EC7C357B07'), hextoraw('5EC00000000000000000000000000001'), 'home page', timestamp '2024-05-01 09:00:00', 420),
  (hextoraw('67F407A11FEC46CADF1A58EC7C357B07'), hextoraw('5EC00000000000000000000000000002'), 'home page', timestamp '2024-05-01 09:00:00', 12);

-- the tests' timings from bcn1 (keyed by test and beacon)
insert into mgmt_metrics_composite_keys (target_guid, composite_key, key_part1_value, key_part2_value) values
  (hextoraw('67F407A11FEC46CADF1A58EC7C357B07'), hextoraw('5ED00000000000000000000000000001'), 'home page', 'bcn1'),
  (hextoraw('67F407A11FEC46CADF1A58EC7C357B07'), hextoraw('5ED00000000000000000000000000002'), 'login', 'bcn1');
insert into mgmt_current_metrics (target_guid, metric_guid, key_value, collection_timestamp, value) values
  (hextoraw('67F407A11FEC46CADF1A58EC7C357B07'), hextoraw('5EC00000000000000000000000000001'), '5ED00000000000000000000000000001', timestamp '2024-05-01 09:00:00', 380),
  (hextoraw('67F407A11FEC46CADF1A58EC7C357B07'), hextoraw('5EC00000000000000000000000000001'), '5ED00000000000000000000000000002', timestamp '2024-05-01 09:00:00', 1250);

-- their hourly averages over the last day (the key test's chart): home page from bcn1
insert into mgmt_metrics_1hour (target_guid, metric_guid, key_value, rollup_timestamp, sample_count, value_average)
  select hextoraw('67F407A11FEC46CADF1A58EC7C357B07'), hextoraw('5EC00000000000000000000000000001'), '5ED00000000000000000000000000001',
         date_trunc('hour', now() at time zone 'UTC') - make_interval(hours => h), 12, v
    from (values (3, 395), (2, 402)) r(h, v);

-- store's pages as its visitors met them, measured by its web cache
insert into mgmt_targets (target_guid, target_name, target_type, host_name, current_status, load_timestamp) values
  (hextoraw('616407B90A5D87F10AFE3D26DD083092'), 'store_cache', 'oracle_webcache', 'apphost2.example.com', 1, timestamp '2024-05-01 08:00:00');
insert into mgmt_target_assoc_defs (assoc_guid, assoc_def_name) values (hextoraw('5EA00000000000000000000000000002'), 'supports_eum_on');
insert into mgmt_target_assocs values (hextoraw('5EA00000000000000000000000000002'), hextoraw('9E232DD48EFB6C149401AC33356D9030'),
  hextoraw('616407B90A5D87F10AFE3D26DD083092'));
insert into mgmt_rt_metrics_raw (target_guid, collection_timestamp, url_filename, url_link, visitor_domain, visitor_node, visitor_ip,
    elapsed_time, server_latency, database_time, incomplete)
  select hextoraw('616407B90A5D87F10AFE3D26DD083092'), now() - make_interval(mins => 10 * i), p.url, 'http://store.example.com' || p.url,
         'example.net', 'visitor' || (i % 3), '192.0.2.' || (i % 3 + 1), p.t + 10 * i, p.t / 2, p.t / 4, case when i = 5 then 1 else 0 end
    from (values ('/', 300), ('/cart', 800), ('/checkout', 1500)) p(url, t), generate_series(1, 5) i;
insert into mgmt_rt_url_1day (target_guid, url_filename, rollup_timestamp, hits, response_time_average, server_time_average) values
  (hextoraw('616407B90A5D87F10AFE3D26DD083092'), '/', date_trunc('day', now()), 5, 330, 150),
  (hextoraw('616407B90A5D87F10AFE3D26DD083092'), '/checkout', date_trunc('day', now()), 5, 1530, 750);
-- store runs on shop_system too
insert into mgmt_target_assocs values (hextoraw('5EA00000000000000000000000000001'), hextoraw('9E232DD48EFB6C149401AC33356D9030'),
  hextoraw('E109E67D9BA84F97A1243AC835497AD6'));

-- the aggregate service "allsvc" is made of shop and store
insert into mgmt_targets (target_guid, target_name, target_type, host_name, current_status, load_timestamp) values
  (hextoraw('1983C20033D61EE44501094A9C2ECF66'), 'allsvc', 'aggregate_service', 'apphost2.example.com', 1, timestamp '2024-05-01 08:00:00');
insert into mgmt_current_availability (target_guid, current_status, start_collection_timestamp)
  values (hextoraw('1983C20033D61EE44501094A9C2ECF66'), 1, timestamp '2024-05-01 08:00:00');
insert into mgmt_target_assoc_defs (assoc_guid, assoc_def_name) values (hextoraw('5EA00000000000000000000000000003'), 'contains');
insert into mgmt_target_assocs select hextoraw('5EA00000000000000000000000000003'), hextoraw('1983C20033D61EE44501094A9C2ECF66'), target_guid
  from mgmt_targets where target_name in ('shop', 'store');
-- store's Performance and Usage metrics (its checkout page's time and visits), charted on its home page
insert into mgmt_metrics (target_type, metric_name, metric_column, metric_guid, metric_label, column_label, key_column, unit, metric_category) values
  ('website', 'Performance', 'PerformanceValue', hextoraw('5EC00000000000000000000000000008'), 'Performance', 'Value', 'KEY', 'ms', 'Performance'),
  ('website', 'Usage', 'UsageValue', hextoraw('5EC00000000000000000000000000009'), 'Usage', 'Value', 'KEY', null, 'Usage');
insert into mgmt_svc_default_charts values (hextoraw('9E232DD48EFB6C149401AC33356D9030'), 'Performance', 'Performance', 'PerformanceValue', 'checkout'),
  (hextoraw('9E232DD48EFB6C149401AC33356D9030'), 'Usage', 'Usage', 'UsageValue', 'checkout visits');
insert into mgmt_metrics_raw (target_guid, metric_guid, key_value, collection_timestamp, value)
  select hextoraw('9E232DD48EFB6C149401AC33356D9030'), hextoraw(g), k, date_trunc('hour', now() at time zone 'UTC') - make_interval(hours => 1), v
    from (values ('5EC00000000000000000000000000008', 'checkout', 1525), ('5EC00000000000000000000000000009', 'checkout visits', 4)) r(g, k, v);
-- its Performance and Usage metrics, from shop's and store's, charted on its home page
insert into mgmt_metrics (target_type, metric_name, metric_column, metric_guid, metric_label, column_label, key_column, unit, metric_category) values
  ('aggregate_service', 'Performance', 'PerformanceValue', hextoraw('5EC00000000000000000000000000006'), 'Performance', 'Value', 'KEY', 'ms', 'Performance'),
  ('aggregate_service', 'Usage', 'UsageValue', hextoraw('5EC00000000000000000000000000007'), 'Usage', 'Value', 'KEY', null, 'Usage');
insert into mgmt_svc_default_charts values (hextoraw('1983C20033D61EE44501094A9C2ECF66'), 'Performance', 'Performance', 'PerformanceValue', 'shop'),
  (hextoraw('1983C20033D61EE44501094A9C2ECF66'), 'Usage', 'Usage', 'UsageValue', 'store');
insert into mgmt_metrics_raw (target_guid, metric_guid, key_value, collection_timestamp, value)
  select hextoraw('1983C20033D61EE44501094A9C2ECF66'), hextoraw(g), k, date_trunc('hour', now() at time zone 'UTC') - make_interval(hours => 2), v
    from (values ('5EC00000000000000000000000000006', 'shop', 433), ('5EC00000000000000000000000000007', 'store', 29)) r(g, k, v);
insert into mgmt_type_properties (target_type, property_name, property_value) values ('generic_service', 'is_service', '1'),
  ('website', 'is_service', '1'), ('formsapp', 'is_service', '1'), ('aggregate_service', 'is_service', '1'), ('aggregate_service', 'is_aggregate_service', '1');

-- the data hub "hub1" with the outbound feed "feed1", which sends shop's response times and alerts
insert into mgmt_bam_data_hubs values (hextoraw('5EE00000000000000000000000000001'), 'hub1', 'rmi://bamhost.example.com:23791/bam',
  encrypt('bamuser'), encrypt('bampass'));
insert into mgmt_bam_data_osessions values (hextoraw('5EE00000000000000000000000000002'), 'feed1', 'SYSMAN',
  hextoraw('5EE00000000000000000000000000001'), 0);
insert into mgmt_bam_osession_metrics values (hextoraw('5EE00000000000000000000000000002'), hextoraw('67F407A11FEC46CADF1A58EC7C357B07'),
  hextoraw('5EC00000000000000000000000000001'), 'home page');
insert into mgmt_bam_osession_alerts values (hextoraw('5EE00000000000000000000000000002'), hextoraw('67F407A11FEC46CADF1A58EC7C357B07'),
  hextoraw('5EC00000000000000000000000000001'), 'home page');
insert into mgmt_bam_osession_status values (hextoraw('5EE00000000000000000000000000002'), hextoraw('67F407A11FEC46CADF1A58EC7C357B07'), 1);
insert into mgmt_bam_osession_diag values (hextoraw('5EE00000000000000000000000000002'), 0, timestamp '2024-05-01 09:00:00', 12, 0);
-- feed1's job, as its pages submit it (SendMetricDataViaJms with its hub and name), daily; next run tomorrow at 09:00
insert into mgmt_job_schedule (schedule_id, frequency_code, start_time, interval, timezone_info, timezone_region)
  values (hextoraw('5EE00000000000000000000000000005'), 2, timestamp '2024-05-01 09:00', 1440, 1, 'UTC');
insert into mgmt_job (job_id, job_name, job_owner, job_type, job_description, schedule_id)
  values (hextoraw('5EE00000000000000000000000000004'), '_FEED1OSJOB', 'SYSMAN', 'SendMetricDataViaJms',
          'Job for Outbound Data Exchange session: feed1', hextoraw('5EE00000000000000000000000000005'));
insert into mgmt_job_exec_summary (job_id, execution_id, scheduled_time, status, timezone_region)
  values (hextoraw('5EE00000000000000000000000000004'), hextoraw('5EE00000000000000000000000000006'),
          date_trunc('day', now()) + interval '33 hours', 1, 'UTC');
insert into mgmt_job_parameter (job_id, execution_id, parameter_name, parameter_type, scalar_value, created_at_submit)
  select hextoraw('5EE00000000000000000000000000004'), e, p, 1, v, c
    from (values (hextoraw('0000000000000000'), 1), (hextoraw('5EE00000000000000000000000000006'), 0)) x(e, c),
         (values ('hubName', 'hub1'), ('sessionName', 'feed1')) y(p, v);
insert into mgmt_bam_data_isessions values (hextoraw('5EE00000000000000000000000000003'), 'orders_in', hextoraw('5EE00000000000000000000000000001'));
insert into mgmt_bam_isession_datasource (session_guid, datasource_name, ds_namespace, jms_topic_name, source_type, target_guid) values
  (hextoraw('5EE00000000000000000000000000003'), 'Orders', 'http://bam.example.com/orders', 'jms/orders', 0, hextoraw('67F407A11FEC46CADF1A58EC7C357B07'));
insert into mgmt_bam_isession_kpis values (hextoraw('5EE00000000000000000000000000003'), 'Orders', 'OrdersPerHour');
-- what a feed reads and stores: shop's availability (its Response metric), the home page's time ten minutes ago (the
-- last hour's data an outbound feed sends), and the key indicators an inbound feed receives (its Business metric,
-- keyed by data source and indicator)
insert into mgmt_metrics (metric_guid, target_type, metric_name, metric_column, metric_type, metric_label, column_label, key_column)
  select mgmt_metric.generate_metric_guid('generic_service', m, c), 'generic_service', m, c, 0, m, l, k
    from (values ('Response', 'Status', 'Status', ' '), ('Business', 'BusinessValue', 'Value', 'KEY'), ('Business', 'KEY', 'Name', 'KEY')) v(m, c, l, k);
insert into mgmt_metrics_raw (target_guid, metric_guid, key_value, collection_timestamp, value)
  values (hextoraw('67F407A11FEC46CADF1A58EC7C357B07'), hextoraw('5EC00000000000000000000000000001'), 'home page',
          date_trunc('second', localtimestamp) - interval '10 minutes', 433);
-- services that take business indicators (the inbound feed's pages list them by their type's and their own names)
insert into mgmt_target_prop_defs (target_type, property_name, property_display_name) values ('generic_service', 'SVC_HAS_BUSINESS_PROP', 'Business');
update mgmt_targets set type_display_name = 'Generic Service', display_name = coalesce(display_name, target_name) where target_type = 'generic_service';

-- store's web transaction "browse", run by bcn1
insert into mgmt_bcn_txn_defn (txn_guid, target_guid, name, description, txn_type, is_representative) values
  (hextoraw('5EB00000000000000000000000000003'), hextoraw('9E232DD48EFB6C149401AC33356D9030'), 'browse', 'Browsing the store', 'HTTP', 'Y');
insert into mgmt_bcn_target (target_guid, beacon_target_guid, participates_avail, is_local) values
  (hextoraw('9E232DD48EFB6C149401AC33356D9030'), hextoraw('3278EB65E2AF37CDB5A23972FD316483'), 'Y', 'N');

-- every target's time zone, type version and categories (where another area's columns left them unset)
update mgmt_targets set timezone_region = coalesce(timezone_region, 'UTC'), type_meta_ver = coalesce(type_meta_ver, '1.0'),
  category_prop_1 = coalesce(category_prop_1, ' '), category_prop_2 = coalesce(category_prop_2, ' '),
  category_prop_3 = coalesce(category_prop_3, ' '), category_prop_4 = coalesce(category_prop_4, ' '),
  category_prop_5 = coalesce(category_prop_5, ' ');
update mgmt_metrics set type_meta_ver = coalesce(type_meta_ver, '1.0'), category_prop_1 = coalesce(category_prop_1, ' '),
  category_prop_2 = coalesce(category_prop_2, ' '), category_prop_3 = coalesce(category_prop_3, ' '),
  category_prop_4 = coalesce(category_prop_4, ' '), category_prop_5 = coalesce(category_prop_5, ' ')
 where target_type in ('generic_service', 'website', 'aggregate_service');
-- shop's and store's test metrics are collected remotely, by the beacons that run their tests
update mgmt_metrics set remote = 1 where target_type in ('generic_service', 'website') and metric_name = 'http_response';

-- store is down for two hours (up before: its past period kept); the root cause analysis of the outage found the load of dbhost1 (of shop_system)
update mgmt_targets set current_status = 0 where target_name = 'store';
insert into mgmt_availability (target_guid, start_collection_timestamp, end_collection_timestamp, availability_status)
  select target_guid, start_collection_timestamp, date_trunc('second', now()) - interval '2 hours', current_status
    from mgmt_current_availability where target_guid = hextoraw('9E232DD48EFB6C149401AC33356D9030');
update mgmt_current_availability set current_status = 0, start_collection_timestamp = date_trunc('second', now()) - interval '2 hours'
 where target_guid = hextoraw('9E232DD48EFB6C149401AC33356D9030');
insert into mgmt_metrics (metric_guid, target_type, metric_name, metric_column, metric_type, metric_label, column_label)
  select mgmt_metric.generate_metric_guid('website', 'Response', c), 'website', 'Response', c, t, 'Response', l
    from (values (' ', 2, null), ('Status', 0, 'Status')) as v(c, t, l);
insert into mgmt_current_severity (target_guid, metric_name, severity_code, metric_guid, message, severity_guid, collection_timestamp) values
  (hextoraw('9E232DD48EFB6C149401AC33356D9030'), 'Response', 25, mgmt_metric.generate_metric_guid('website', 'Response', 'Status'),
   'The web application store is down', hextoraw('5EF00000000000000000000000000001'), date_trunc('second', now()) - interval '2 hours');
update mgmt_current_availability set severity_guid = hextoraw('5EF00000000000000000000000000001')
 where target_guid = hextoraw('9E232DD48EFB6C149401AC33356D9030');
insert into mgmt_current_severity (target_guid, metric_name, severity_code, metric_guid, key_value, message, severity_guid,
    collection_timestamp)
  select target_guid, 'Load', 25, mgmt_metric.generate_metric_guid('host', 'Load', 'cpuLoad'), ' ',
         'CPU load on dbhost1.example.com is 12.5', hextoraw('5EF00000000000000000000000000002'), now() - interval '3 hours'
    from mgmt_targets where target_name = 'dbhost1.example.com';
-- dbhost1's load alert, store's outage and shop's in their metrics' alert history, as each alert is (their details pages
-- read them there, dbhost1's acknowledges it from there)
insert into mgmt_severity (severity_guid, target_guid, metric_guid, key_value, collection_timestamp, severity_code, message)
  select severity_guid, target_guid, metric_guid, key_value, collection_timestamp, severity_code, message from mgmt_current_severity
   where severity_guid in (hextoraw('5EF00000000000000000000000000001'), hextoraw('5EF00000000000000000000000000002'))
      or target_guid = hextoraw('67F407A11FEC46CADF1A58EC7C357B07');
-- the violations of these alerts and shop's
insert into mgmt_violations (violation_guid, target_guid, policy_guid, key_value, collection_timestamp, violation_level, message)
  select severity_guid, target_guid, metric_guid, key_value, collection_timestamp, severity_code, message from mgmt_current_severity
   where severity_guid in (hextoraw('5EF00000000000000000000000000001'), hextoraw('5EF00000000000000000000000000002'))
      or target_guid = hextoraw('67F407A11FEC46CADF1A58EC7C357B07');
-- store's outage, dbhost1's load and shop's, current violations too (as the violation log keeps them: the analysis reads them there)
insert into mgmt_current_violation (violation_guid, target_guid, policy_guid, key_value, collection_timestamp, violation_level, message)
  select violation_guid, target_guid, policy_guid, key_value, collection_timestamp, violation_level, message from mgmt_violations
   where violation_guid in (hextoraw('5EF00000000000000000000000000001'), hextoraw('5EF00000000000000000000000000002'))
      or target_guid = hextoraw('67F407A11FEC46CADF1A58EC7C357B07');
-- its analysis's event as the analysis engine names it (the MD5 of its source type, 0 a status severity, the severity and its time)
insert into mgmt_rca_summary (event_guid, target_guid, severity_guid, last_update_id, rca_status, rca_type, last_run_time) values
  (decode(md5('0;5EF00000000000000000000000000001;' || to_char(date_trunc('second', now()) - interval '2 hours', 'YYYY-MM-DD HH24:MI:SS')
               || '.0'), 'hex'), hextoraw('9E232DD48EFB6C149401AC33356D9030'), hextoraw('5EF00000000000000000000000000001'),
   0, 1, 0, now() - interval '110 minutes');
insert into mgmt_rca_run (event_guid, update_id, cause_count, exception_count, start_time, end_time, status, confidence_actual,
    confidence_possible) values
  ((select event_guid from mgmt_rca_summary where severity_guid = hextoraw('5EF00000000000000000000000000001')), 0, 1, 0, now() - interval '111 minutes',
   now() - interval '110 minutes', 1, 2, 3);
-- its cause: dbhost1's load, a metric's severity (source type 2)
insert into mgmt_rca_event (event_guid, source_type, source_guid, collection_time, target_guid, event_action)
  select hextoraw('5EF10000000000000000000000000002'), 2, hextoraw('5EF00000000000000000000000000002'), now() - interval '3 hours',
         target_guid, null from mgmt_targets where target_name = 'dbhost1.example.com';
insert into mgmt_rca_event_assoc (event_guid, update_id, symptom_event_guid, cause_event_guid, is_root_cause, cause_confidence) values
  ((select event_guid from mgmt_rca_summary where severity_guid = hextoraw('5EF00000000000000000000000000001')), 0,
   (select event_guid from mgmt_rca_summary where severity_guid = hextoraw('5EF00000000000000000000000000001')), hextoraw('5EF10000000000000000000000000002'), 1, 2);
-- the run's trace as the engine stores it: store's components analysed, dbhost1 at fault by its load, orcl fine
select mgmt_rca.store_rca_trace(
  (select event_guid from mgmt_rca_summary where severity_guid = hextoraw('5EF00000000000000000000000000001')), 0,
  '<rcaTrace targetName="store" targetType="website" analysisTime="Wed May 01 09:00:00 UTC 2024" eventGuid="5EF10000000000000000000000000001"'
  || ' severityGuid="5EF00000000000000000000000000001" updateId="0" targetGuid="9E232DD48EFB6C149401AC33356D9030">'
  || '<step id="1" type="ANALYZE" description="ANALYZE" targetName="store" targetType="website" ctxType="0">'
  || '<step id="1.1" type="GET_DEPENDENTS" description="GET_DEPENDENTS" targetName="store" targetType="website" status="RcaOk" ctxType="0"></step>'
  || '<step id="1.2" type="ANALYZE_DEPENDENTS" description="ANALYZE_DEPENDENTS" targetName="store" targetType="website" ctxType="0">'
  || '<step id="1.2.1" type="ANALYZE_TARGET" description="ANALYZE_TARGET" targetName="dbhost1.example.com" targetType="host" status="RcaCause"'
  || ' statusMessageNlsId="TARGET_AT_FAULT" statusMessageNlsParams="dbhost1.example.com" ctxType="0">'
  || '<step id="1.2.1.1" type="EVALUATE_TEST" description="EVALUATE_TEST" targetName="dbhost1.example.com" targetType="host" metricName="Load"'
  || ' metricColumn="cpuLoad" status="RcaCause" statusMessage="CPU load on dbhost1.example.com is 12.5" severityGuid="5EF00000000000000000000000000002"'
  || ' ctxType="1"></step></step>'
  || '<step id="1.2.2" type="ANALYZE_TARGET" description="ANALYZE_TARGET" targetName="orcl" targetType="oracle_database" status="RcaOk" ctxType="0">'
  || '</step></step></step></rcaTrace>');
-- shop is available while all its key tests are; performance alerts when the home page takes over 2 s (the home page test's
-- time from bcn1)
insert into mgmt_target_properties values (hextoraw('67F407A11FEC46CADF1A58EC7C357B07'), 'availability_mode', 'service_test_based_availability'),
  (hextoraw('67F407A11FEC46CADF1A58EC7C357B07'), 'availability_function', 'MGMT_SEVERITY_HELPER.AND_AVAIL_EVAL_PROC');
insert into mgmt_metric_thresholds (target_guid, metric_guid, key_value, warning_threshold, critical_threshold, warning_operator) values
  (hextoraw('67F407A11FEC46CADF1A58EC7C357B07'), hextoraw('5EC00000000000000000000000000001'), 'home page', '1000', '2000', 0);
insert into mgmt_svc_agg_metric_deps values (hextoraw('67F407A11FEC46CADF1A58EC7C357B07'), 'http_response', 'timing', 'home page',
  'Performance', (2, null, array[('3278EB65E2AF37CDB5A23972FD316483', '5EB00000000000000000000000000001', null, null, null,
  'http_response', 'timing')::mgmt_bcn_threshold_key], 1, 'MGMT_METRIC_HELPER.copy_value')::mgmt_svc_agg_metric_dep);

-- shop's service level: available on weekdays from 8:00 to 18:00, expected 99.5%
insert into mgmt_sl_rules values (hextoraw('67F407A11FEC46CADF1A58EC7C357B07'), '1111100', '0800', '1800', 1, 99.5);
-- allsvc's and store's: around the clock, expected 99%
insert into mgmt_sl_rules values (hextoraw('1983C20033D61EE44501094A9C2ECF66'), '1111111', '0000', '2400', 1, 99),
  (hextoraw('9E232DD48EFB6C149401AC33356D9030'), '1111111', '0000', '2400', 1, 99);
-- the tests' steps (a request of a URL each, of its test's type, as the console stores a step) and store's step group
update mgmt_bcn_txn_defn d set steps = array[row(row(s.guid, 1, 'Request 001', 'HTTP', null, null)::mgmt_bcn_step,
    array[row('url', 0, s.url, null, null, null, 1, 'N', 'N')::mgmt_bcn_nvpair])::mgmt_bcn_step_with_props],
    stepgroups = case when d.name = 'browse' then array[row('5EB20000000000000000000000000003', 'Catalog', null, array[s.guid])::mgmt_bcn_stepgroup]
                      else '{}' end
  from (values ('home page', '5EB10000000000000000000000000001', 'http://shop.example.com/'),
               ('login', '5EB10000000000000000000000000002', 'http://shop.example.com/login'),
               ('browse', '5EB10000000000000000000000000003', 'http://store.example.com/catalog')) s(name, guid, url)
 where d.name = s.name;
-- bcn1's own tests: a ping of dbhost1 and a request of store's catalog, with their current timings
insert into mgmt_bcn_txn_defn (txn_guid, target_guid, name, description, txn_type, is_representative, props, steps) values
  (hextoraw('5EB00000000000000000000000000004'), hextoraw('3278EB65E2AF37CDB5A23972FD316483'), 'dbhost1 ping', null, 'PING', 'N',
   array[row('targetHost', 0, 'dbhost1.example.com', null, null, null, 1, 'N', 'N')::mgmt_bcn_nvpair,
         row('mode', 0, null, 1, null, null, 2, 'N', 'N')::mgmt_bcn_nvpair, row('numpackets', 0, null, 3, null, null, 2, 'N', 'N')::mgmt_bcn_nvpair,
         row('maxttl', 0, null, 30, null, null, 2, 'N', 'N')::mgmt_bcn_nvpair, row('maxtime', 0, null, 20, null, null, 2, 'N', 'N')::mgmt_bcn_nvpair], '{}'),
  (hextoraw('5EB00000000000000000000000000005'), hextoraw('3278EB65E2AF37CDB5A23972FD316483'), 'store catalog', null, 'HTTP', 'N', '{}',
   array[row(row('5EB10000000000000000000000000005', 1, 'Request 001', 'HTTP', null, null)::mgmt_bcn_step,
     array[row('url', 0, 'http://store.example.com/catalog', null, null, null, 1, 'N', 'N')::mgmt_bcn_nvpair])::mgmt_bcn_step_with_props]);
insert into mgmt_metrics (target_type, metric_name, metric_column, metric_guid, metric_label, column_label, key_column) values
  ('oracle_beacon', 'http_response', 'timing', hextoraw('5EC00000000000000000000000000011'), 'HTTP Response', 'Total Time (ms)', 'TXN'),
  ('oracle_beacon', 'ping', 'avg', hextoraw('5EC00000000000000000000000000012'), 'Ping', 'Average Time (ms)', 'TXN');
insert into mgmt_current_metrics (target_guid, metric_guid, key_value, collection_timestamp, value) values
  (hextoraw('3278EB65E2AF37CDB5A23972FD316483'), hextoraw('5EC00000000000000000000000000011'), 'store catalog', timestamp '2024-05-01 09:00:00', 640),
  (hextoraw('3278EB65E2AF37CDB5A23972FD316483'), hextoraw('5EC00000000000000000000000000012'), 'dbhost1 ping', timestamp '2024-05-01 09:00:00', 3);
-- bcn1 and store's web cache run on apphost2's agent: the agent stand-in on this machine (java oracle.sysman.emagent.AgentStandIn -port 3872)
-- by the name localhost, so that its URL is not dbhost1's agent's
update mgmt_targets set emd_url = 'http://localhost:3872/emd/main/' where target_name in ('bcn1', 'store_cache');
-- store's Apache web server (measuring its pages too) on apphost2, in a software home
insert into mgmt_target_types (target_type, type_display_name) values ('oracle_apache', 'HTTP Server') on conflict do nothing;
insert into mgmt_targets (target_guid, target_name, target_type, host_name, current_status, emd_url, timezone_region, load_timestamp) values
  (decode(md5('oracle_apache;store_apache'), 'hex'), 'store_apache', 'oracle_apache', 'apphost2.example.com', 1, 'http://localhost:3872/emd/main/', 'UTC',
   timestamp '2024-05-01 08:00:00');
insert into mgmt_target_properties values (decode(md5('oracle_apache;store_apache'), 'hex'), 'OracleHome', '/u01/app/product/10.1.3'),
  (decode(md5('oracle_apache;store_apache'), 'hex'), 'version', '10.1.3.0');
insert into mgmt_target_assocs values (hextoraw('5EA00000000000000000000000000002'), hextoraw('9E232DD48EFB6C149401AC33356D9030'),
  decode(md5('oracle_apache;store_apache'), 'hex'));
-- store's home page; its J2EE container store_container (on apphost2, of shop_system) measures its requests end to end over
-- the last hours and days: /cart, /checkout (a servlet that forwards to a JSP and calls an EJB method, which runs an
-- INSERT over its connection to orcl) and /checkout/pay, its last upload now (shop's analysis tests it by it); some hits of
-- store's front page are served by its web cache
insert into mgmt_target_properties values (hextoraw('9E232DD48EFB6C149401AC33356D9030'), 'homepageUrl', 'http://store.example.com/');
insert into mgmt_targets (target_guid, target_name, target_type, host_name, current_status, emd_url, timezone_region, type_meta_ver,
    category_prop_1, category_prop_2, category_prop_3, category_prop_4, category_prop_5, load_timestamp, last_load_time) values
  (decode(md5('oc4j;store_container'), 'hex'), 'store_container', 'oc4j', 'apphost2.example.com', 1, 'http://localhost:3872/emd/main/', 'UTC', '1.0',
   ' ', ' ', ' ', ' ', ' ', timestamp '2024-05-01 08:00:00', date_trunc('second', localtimestamp));
insert into mgmt_current_availability (target_guid, current_status, start_collection_timestamp)
  values (decode(md5('oc4j;store_container'), 'hex'), 1, timestamp '2024-05-01 08:00:00');
-- the J2EE container type's Response metric (its Status column: 1 up, 0 down), which an analysis' status test of a container reads
insert into mgmt_metrics (metric_guid, target_type, metric_name, metric_column, metric_type, metric_label, column_label)
  select mgmt_metric.generate_metric_guid('oc4j', 'Response', c), 'oc4j', 'Response', c, t, 'Response', l
    from (values (' ', 2, null), ('Status', 0, 'Status')) as v(c, t, l);
insert into mgmt_target_memberships (composite_target_guid, member_target_guid, composite_target_name, composite_target_type,
    member_target_name, member_target_type)
  values (hextoraw('E109E67D9BA84F97A1243AC835497AD6'), decode(md5('oc4j;store_container'), 'hex'), 'shop_system', 'generic_system', 'store_container', 'oc4j');
insert into mgmt_flat_target_assoc (source_target_guid, assoc_target_guid, is_membership)
  select composite_target_guid, member_target_guid, 1 from mgmt_target_memberships where composite_target_name = 'shop_system';
-- shop's and store's key components: each member of shop_system
insert into mgmt_target_assocs (assoc_guid, source_target_guid, assoc_target_guid)
  select d.assoc_guid, s.target_guid, m.member_target_guid from mgmt_target_assoc_defs d, mgmt_targets s, mgmt_target_memberships m
   where d.assoc_def_name = 'key_component' and s.target_name in ('shop', 'store') and m.composite_target_name = 'shop_system';
insert into mgmt_target_properties values (decode(md5('oc4j;store_container'), 'hex'), 'version', '10.1.3.1.0'),
  (decode(md5('oc4j;store_container'), 'hex'), 'StandaloneConsoleURL', 'http://apphost2.example.com:1810/em');
insert into mgmt_target_assoc_defs (assoc_guid, assoc_def_name) values (hextoraw('5EA00000000000000000000000000004'), 'supports_e2e_on');
insert into mgmt_target_assocs values (hextoraw('5EA00000000000000000000000000004'), hextoraw('9E232DD48EFB6C149401AC33356D9030'),
  decode(md5('oc4j;store_container'), 'hex'));
update mgmt_rt_metrics_raw set server_latency = 0 where url_filename = '/' and visitor_node = 'visitor0';
-- per hit (ms): total, servlet, JSP, EJB, JDBC; in the last hours of store's time (its time zone, UTC)
insert into mgmt_e2e_summary_1hour
  select decode(md5('oc4j;store_container'), 'hex'), 'store.example.com', u.uri, date_trunc('hour', now() at time zone 'UTC') - make_interval(hours => h), u.hits,
         u.hits * u.total, u.hits, u.hits * u.servlet, case when u.jsp > 0 then u.hits else 0 end, u.hits * u.jsp,
         case when u.ejb > 0 then u.hits else 0 end, u.hits * u.ejb, u.hits * u.jdbc
    from (values ('/cart', 20, 400, 150, 100, 0, 80), ('/checkout', 10, 1200, 300, 200, 400, 250), ('/checkout/pay', 8, 900, 200, 0, 300, 350))
         u(uri, hits, total, servlet, jsp, ejb, jdbc), generate_series(0, 2) h;
insert into mgmt_e2e_summary_1day
  select target_guid, vhost, uri, date_trunc('day', rollup_timestamp) - make_interval(days => d), sum(hit_count) * 8, sum(total_time) * 8,
         sum(servlet_count) * 8, sum(servlet_time) * 8, sum(jsp_count) * 8, sum(jsp_time) * 8, sum(ejb_count) * 8, sum(ejb_time) * 8,
         sum(jdbc_time) * 8
    from mgmt_e2e_summary_1hour, generate_series(0, 2) d group by 1, 2, 3, 4;
-- /checkout's calls: key, parent key (the request's own key first), application, node, type, attribute, per hit: total, within
insert into mgmt_e2e_details_1hour
  select s.target_guid, s.vhost, s.uri, s.rollup_timestamp, hextoraw(c.k), hextoraw(c.p), 'store', c.node, c.type, c.attr, s.hit_count,
         s.hit_count * c.total, s.hit_count * c.within
    from mgmt_e2e_summary_1hour s,
         (values ('E2E00000000000000000000000000001', '336D5EBC5436534E61D16E63DDFCA327', 'store.CheckoutServlet', 1, null, 1150, 300),
                 ('E2E00000000000000000000000000002', 'E2E00000000000000000000000000001', '/checkout.jsp', 2, null, 200, 200),
                 ('E2E00000000000000000000000000003', 'E2E00000000000000000000000000001', 'OrderBean', 3, 'placeOrder', 650, 400),
                 ('E2E00000000000000000000000000005', 'E2E00000000000000000000000000003', 'jdbc/OrdersDS', 5,
                  'E2EC0000000000000000000000000001', 250, 0),
                 ('E2E00000000000000000000000000004', 'E2E00000000000000000000000000005', 'E2E50000000000000000000000000001', 4,
                  'E2EC0000000000000000000000000001', 250, 250)) c(k, p, node, type, attr, total, within)
   where s.uri = '/checkout';
insert into mgmt_e2e_details_1day
  select target_guid, vhost, uri, date_trunc('day', rollup_timestamp) - make_interval(days => d), key_guid, parent_key_guid, app_id, node_id,
         node_type, node_attribute, sum(hit_count) * 8, sum(total_time) * 8, sum(component_time) * 8
    from mgmt_e2e_details_1hour, generate_series(0, 2) d group by 1, 2, 3, 4, 5, 6, 7, 8, 9, 10;
insert into mgmt_e2e_sql_1hour select target_guid, vhost, uri, rollup_timestamp, key_guid, hit_count, hit_count * 50, hit_count, hit_count * 200
  from mgmt_e2e_details_1hour where node_type = 4;
insert into mgmt_e2e_sql_1day select target_guid, vhost, uri, rollup_timestamp, key_guid, hit_count, hit_count * 50, hit_count, hit_count * 200
  from mgmt_e2e_details_1day where node_type = 4;
insert into mgmt_e2e_sql_stmt values (hextoraw('E2E50000000000000000000000000001'), 1, 'INSERT INTO orders (order_id, customer_id, total) '),
  (hextoraw('E2E50000000000000000000000000001'), 2, 'VALUES (:1, :2, :3)');
insert into mgmt_e2e_sql_conn values (hextoraw('E2EC0000000000000000000000000001'),
  '(DESCRIPTION=(ADDRESS=(PROTOCOL=TCP)(HOST=dbhost1.example.com)(PORT=1521))(CONNECT_DATA=(SID=orcl)))', 'STORE');
-- the J2EE container type's servlet figures, shown as summary metrics when a web application's performance is
-- correlated with its containers'
insert into mgmt_metrics (target_type, metric_name, metric_column, metric_guid, metric_label, column_label, key_column, metric_type,
    is_for_summary, type_meta_ver, category_prop_1, category_prop_2, category_prop_3, category_prop_4, category_prop_5) values
  ('oc4j', 'oc4j_servlet_rollup', 'service.throughput', decode(md5('oc4j oc4j_servlet_rollup service.throughput'), 'hex'), 'Servlets',
   'Requests per Second', 'name', 0, 1, '1.0', ' ', ' ', ' ', ' ', ' '),
  ('oc4j', 'oc4j_servlet_rollup', 'service.deltaTime', decode(md5('oc4j oc4j_servlet_rollup service.deltaTime'), 'hex'), 'Servlets',
   'Processing Time (ms)', 'name', 0, 1, '1.0', ' ', ' ', ' ', ' ', ' ');
-- store_container's servlets and JSPs (name, application, module) with what they did in the last hours: requests
-- completed, their processing time (ms), requests a second and active requests
insert into mgmt_metrics (target_type, metric_name, metric_column, metric_guid, metric_label, column_label, key_column, metric_type,
    is_for_summary, type_meta_ver, category_prop_1, category_prop_2, category_prop_3, category_prop_4, category_prop_5)
  select 'oc4j', m, c, decode(md5('oc4j ' || m || ' ' || c), 'hex'), l, cl, 'name', 0, 0, '1.0', ' ', ' ', ' ', ' ', ' '
    from (values ('oc4j_servlet_rollup', 'Servlets'), ('oc4j_jsp_rollup', 'JSPs')) x(m, l),
         (values ('service.deltaCompleted', 'Requests Processed'), ('service.active', 'Active Requests'), ('service.throughput', 'Requests per Second'),
                 ('service.deltaTime', 'Processing Time (ms)')) y(c, cl)
   where not exists (select 1 from mgmt_metrics z where z.target_type = 'oc4j' and z.metric_name = m and z.metric_column = c);
-- and each one's own row (its column ' '), as All Metrics starts a metric at it
insert into mgmt_metrics (target_type, metric_name, metric_column, metric_guid, metric_label, key_column, metric_type, type_meta_ver)
  select 'oc4j', m, ' ', decode(md5('oc4j ' || m || ' ' || ' '), 'hex'), l, 'name', 2, '1.0'
    from (values ('oc4j_servlet_rollup', 'Servlets'), ('oc4j_jsp_rollup', 'JSPs')) x(m, l);
insert into mgmt_metrics_composite_keys (target_guid, composite_key, key_part1_value, key_part2_value, key_part3_value)
  select decode(md5('oc4j;store_container'), 'hex'), decode(md5(n), 'hex'), n, 'store', 'storeweb'
    from (values ('CheckoutServlet'), ('CartServlet'), ('/checkout.jsp'), ('/cart.jsp')) s(n);
insert into mgmt_metrics_raw (target_guid, metric_guid, key_value, collection_timestamp, value)
  select decode(md5('oc4j;store_container'), 'hex'), decode(md5('oc4j ' || s.m || ' ' || v.c), 'hex'), upper(md5(s.n)),
         date_trunc('hour', now() at time zone 'UTC') - make_interval(hours => h), v.x * s.f
    from (values ('oc4j_servlet_rollup', 'CheckoutServlet', 1), ('oc4j_servlet_rollup', 'CartServlet', 2),
                 ('oc4j_jsp_rollup', '/checkout.jsp', 1), ('oc4j_jsp_rollup', '/cart.jsp', 2)) s(m, n, f),
         (values ('service.deltaCompleted', 10), ('service.deltaTime', 3000), ('service.throughput', 0.2), ('service.active', 1)) v(c, x),
         generate_series(0, 2) h;
-- dbhost1's availability over the last day as its agent collected it: up, down for an hour three hours ago (its
-- load), up again
insert into mgmt_metrics_raw (target_guid, metric_guid, key_value, collection_timestamp, value)
  select t.target_guid, mgmt_metric.generate_metric_guid('host', 'Response', 'Status'), ' ', localtimestamp - make_interval(hours => h), s
    from mgmt_targets t, (values (20, 1), (3, 0), (2, 1)) v(h, s) where t.target_name = 'dbhost1.example.com';
-- bcn1 reaches the web through a proxy, but for the shop's own hosts
insert into mgmt_target_properties values (hextoraw('3278EB65E2AF37CDB5A23972FD316483'), 'proxyHost', 'proxy.example.com'),
  (hextoraw('3278EB65E2AF37CDB5A23972FD316483'), 'proxyPort', '3128'), (hextoraw('3278EB65E2AF37CDB5A23972FD316483'), 'dontProxyFor', '.example.com');
-- shop's fault test on its key component store_container: CheckoutServlet's processing time over 5000 ms (the
-- servlets' metric keyed by the servlet's name)
insert into mgmt_metrics (target_type, metric_name, metric_column, metric_guid, metric_label, column_label, key_column, metric_type, key_order)
  select 'oc4j', 'oc4j_servlet_rollup', 'name', decode(md5('oc4j oc4j_servlet_rollup name'), 'hex'), 'Servlets', 'Name', 'name', 1, 1
   where not exists (select 1 from mgmt_metrics where target_type = 'oc4j' and metric_name = 'oc4j_servlet_rollup' and metric_column = 'name');
insert into mgmt_rca_metric_tests values (hextoraw('5EF20000000000000000000000000001'), hextoraw('67F407A11FEC46CADF1A58EC7C357B07'),
  decode(md5('oc4j;store_container'), 'hex'), decode(md5('oc4j oc4j_servlet_rollup service.deltaTime'), 'hex'), 'CheckoutServlet', '5000', 0, 0, 0);
-- store's fault test on its key component dbhost1: its CPU load's severity (what its analysis found at fault)
insert into mgmt_rca_metric_tests select hextoraw('5EF20000000000000000000000000002'), hextoraw('9E232DD48EFB6C149401AC33356D9030'),
  target_guid, mgmt_metric.generate_metric_guid('host', 'Load', 'cpuLoad'), ' ', null, 0, 0, 0 from mgmt_targets where target_name = 'dbhost1.example.com';
-- The service test types are the repository's own (SeedMetadata, which README's load runs after the schema): web
-- applications have the version their tests are enabled for (HTTP and DHTML from 2.0), beacons the version of their agents'
-- beacon metadata (the stand-in's, 3.4), whose metrics take the properties the tests' collections give (from 3.0 on).
update mgmt_target_types set max_type_meta_ver = case target_type when 'website' then '2.0' else '3.4' end
 where target_type in ('website', 'oracle_beacon');
update mgmt_targets set type_meta_ver = case target_type when 'website' then '2.0' else '3.4' end
 where target_type in ('website', 'oracle_beacon');
update mgmt_metrics set type_meta_ver = case target_type when 'website' then '2.0' else '3.4' end
 where target_type in ('website', 'oracle_beacon');
