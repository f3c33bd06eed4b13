-- Sample rows for the services pages (after repository-data.sql): a service "shop" on the system
-- "shop_system" (dbhost1 and orcl) with two tests watched by the beacon "bcn1" on apphost2, one test
-- alerting; a web application "store" with its page timings; a data hub with a feed.
-- Target GUIDs are the MD5 of "type;name", as the console derives them.
insert into mgmt_target_types (target_type, type_display_name) values ('generic_service', 'Generic Service'),
  ('generic_system', 'Generic System'), ('oracle_beacon', 'Beacon'), ('website', 'Web Application'),
  ('aggregate_service', 'Aggregate Service') on conflict do nothing;
insert into mgmt_targets (target_guid, target_name, target_type, host_name, current_status) values
  (hextoraw('67F407A11FEC46CADF1A58EC7C357B07'), 'shop', 'generic_service', 'apphost2.example.com', 1),
  (hextoraw('E109E67D9BA84F97A1243AC835497AD6'), 'shop_system', 'generic_system', 'dbhost1.example.com', 1),
  (hextoraw('3278EB65E2AF37CDB5A23972FD316483'), 'bcn1', 'oracle_beacon', 'apphost2.example.com', 1),
  (hextoraw('9E232DD48EFB6C149401AC33356D9030'), 'store', 'website', 'apphost2.example.com', 1);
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
insert into mgmt_current_severity (target_guid, metric_name, severity_code, key_value, message) values
  (hextoraw('67F407A11FEC46CADF1A58EC7C357B07'), 'Status', 25, 'login', 'Test login failed: HTTP 500 from http://shop.example.com/login');

-- the service's performance and usage metrics, from its tests' timings
insert into mgmt_metrics (target_type, metric_name, metric_column, metric_guid, metric_label, column_label, key_column, unit, metric_category) values
  ('generic_service', 'http_response', 'timing', hextoraw('5EC00000000000000000000000000001'), 'HTTP Response', 'Total Time (ms)', 'TXN', 'ms', 'Performance'),
  ('generic_service', 'http_response', 'hits', hextoraw('5EC00000000000000000000000000002'), 'HTTP Response', 'Hits', 'TXN', null, 'Usage');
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

-- store's pages as its visitors met them, measured by its web cache
insert into mgmt_target_types (target_type, type_display_name) values ('oracle_webcache', 'Web Cache') on conflict do nothing;
insert into mgmt_targets (target_guid, target_name, target_type, host_name, current_status) values
  (hextoraw('616407B90A5D87F10AFE3D26DD083092'), 'store_cache', 'oracle_webcache', 'apphost2.example.com', 1);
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
insert into mgmt_rt_urls (target_guid, display_name, url_filename, description) values
  (hextoraw('616407B90A5D87F10AFE3D26DD083092'), 'Checkout', '/checkout', 'The page that takes the order');
-- store runs on shop_system too
insert into mgmt_target_assocs values (hextoraw('5EA00000000000000000000000000001'), hextoraw('9E232DD48EFB6C149401AC33356D9030'),
  hextoraw('E109E67D9BA84F97A1243AC835497AD6'));

-- the aggregate service "allsvc" is made of shop and store
insert into mgmt_targets (target_guid, target_name, target_type, host_name, current_status) values
  (hextoraw('1983C20033D61EE44501094A9C2ECF66'), 'allsvc', 'aggregate_service', 'apphost2.example.com', 1);
insert into mgmt_current_availability (target_guid, current_status, start_collection_timestamp)
  values (hextoraw('1983C20033D61EE44501094A9C2ECF66'), 1, timestamp '2024-05-01 08:00:00');
insert into mgmt_target_assoc_defs (assoc_guid, assoc_def_name) values (hextoraw('5EA00000000000000000000000000003'), 'contains');
insert into mgmt_target_assocs select hextoraw('5EA00000000000000000000000000003'), hextoraw('1983C20033D61EE44501094A9C2ECF66'), target_guid
  from mgmt_targets where target_name in ('shop', 'store');
insert into mgmt_type_properties (target_type, property_name, property_value) values ('generic_service', 'is_service', '1'),
  ('website', 'is_service', '1'), ('aggregate_service', 'is_service', '1'), ('aggregate_service', 'is_aggregate_service', '1');

-- the data hub "hub1" with the outbound feed "feed1", which sends shop's response times and alerts
insert into mgmt_bam_data_hubs values (hextoraw('5EE00000000000000000000000000001'), 'hub1', 'ormi://bamhost.example.com:23791/oc4j',
  encrypt('bamuser'), encrypt('bampass'));
insert into mgmt_bam_data_osessions values (hextoraw('5EE00000000000000000000000000002'), 'feed1', 'SYSMAN',
  hextoraw('5EE00000000000000000000000000001'), 0);
insert into mgmt_bam_osession_metrics values (hextoraw('5EE00000000000000000000000000002'), hextoraw('67F407A11FEC46CADF1A58EC7C357B07'),
  hextoraw('5EC00000000000000000000000000001'), 'home page');
insert into mgmt_bam_osession_alerts values (hextoraw('5EE00000000000000000000000000002'), hextoraw('67F407A11FEC46CADF1A58EC7C357B07'),
  hextoraw('5EC00000000000000000000000000001'), 'home page');
insert into mgmt_bam_osession_status values (hextoraw('5EE00000000000000000000000000002'), hextoraw('67F407A11FEC46CADF1A58EC7C357B07'), 1);
insert into mgmt_bam_osession_diag values (hextoraw('5EE00000000000000000000000000002'), 0, timestamp '2024-05-01 09:00:00', 12, 0);
insert into mgmt_bam_data_isessions values (hextoraw('5EE00000000000000000000000000003'), 'orders_in', hextoraw('5EE00000000000000000000000000001'));
insert into mgmt_bam_isession_datasource (session_guid, datasource_name, ds_namespace, jms_topic_name, source_type, target_guid) values
  (hextoraw('5EE00000000000000000000000000003'), 'Orders', 'http://bam.example.com/orders', 'jms/orders', 0, hextoraw('67F407A11FEC46CADF1A58EC7C357B07'));
insert into mgmt_bam_isession_kpis values (hextoraw('5EE00000000000000000000000000003'), 'Orders', 'OrdersPerHour');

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

-- store is down for two hours; the root cause analysis of the outage found the load of dbhost1 (of shop_system)
update mgmt_targets set current_status = 0 where target_name = 'store';
update mgmt_current_availability set current_status = 0, start_collection_timestamp = now() - interval '2 hours'
 where target_guid = hextoraw('9E232DD48EFB6C149401AC33356D9030');
insert into mgmt_current_severity (target_guid, metric_name, severity_code, message, severity_guid, collection_timestamp) values
  (hextoraw('9E232DD48EFB6C149401AC33356D9030'), 'Response', 25, 'The web application store is down', hextoraw('5EF00000000000000000000000000001'),
   now() - interval '2 hours');
insert into mgmt_current_severity (target_guid, metric_name, severity_code, key_value, message, severity_guid, collection_timestamp)
  select target_guid, 'Load', 25, ' ', 'CPU load on dbhost1.example.com is 12.5', hextoraw('5EF00000000000000000000000000002'),
         now() - interval '3 hours' from mgmt_targets where target_name = 'dbhost1.example.com';
insert into mgmt_rca_summary (event_guid, target_guid, severity_guid, last_update_id, rca_status, rca_type, last_run_time) values
  (hextoraw('5EF10000000000000000000000000001'), hextoraw('9E232DD48EFB6C149401AC33356D9030'), hextoraw('5EF00000000000000000000000000001'),
   1, 1, 0, now() - interval '110 minutes');
insert into mgmt_rca_run (event_guid, update_id, cause_count, exception_count, start_time, end_time, status, confidence_actual,
    confidence_possible) values
  (hextoraw('5EF10000000000000000000000000001'), 1, 1, 0, now() - interval '111 minutes', now() - interval '110 minutes', 1, 2, 3);
insert into mgmt_rca_event (event_guid, source_type, source_guid, collection_time, target_guid, event_action)
  select hextoraw('5EF10000000000000000000000000002'), 1, hextoraw('5EF00000000000000000000000000002'), now() - interval '3 hours',
         target_guid, null from mgmt_targets where target_name = 'dbhost1.example.com';
insert into mgmt_rca_event_assoc (event_guid, update_id, symptom_event_guid, cause_event_guid, is_root_cause, cause_confidence) values
  (hextoraw('5EF10000000000000000000000000001'), 1, hextoraw('5EF10000000000000000000000000001'), hextoraw('5EF10000000000000000000000000002'), 1, 2);
-- shop is available while all its key tests are; performance alerts when the home page takes over 2 s
insert into mgmt_target_properties values (hextoraw('67F407A11FEC46CADF1A58EC7C357B07'), 'availability_mode', 'service_test_based_availability'),
  (hextoraw('67F407A11FEC46CADF1A58EC7C357B07'), 'availability_function', 'MGMT_SEVERITY_HELPER.AND_AVAIL_EVAL_PROC');
insert into mgmt_metric_thresholds (target_guid, metric_guid, key_value, warning_threshold, critical_threshold, warning_operator) values
  (hextoraw('67F407A11FEC46CADF1A58EC7C357B07'), hextoraw('5EC00000000000000000000000000001'), 'home page', '1000', '2000', 0);
