-- Sample rows for the command-line tools (repository-tools.sql).

-- SqlMetricEvaluator: the database orcl collects its top SQL (MCSpInst); one statement, its plan a hash join of
-- a 30 MB full table scan and a 200,000-row index range scan; a step of another plan is not reached from its root.
insert into mgmt_target_properties select target_guid, 'MCSpInst', '1' from mgmt_targets where target_name = 'orcl';
insert into mgmt_sql_summary (target_guid, collection_timestamp, snap_id, address, hash_value, sql_text, plan_hash_value,
  sharable_mem, executions, parse_calls, version_count, disk_reads, buffer_gets, rows_processed, sorts, application,
  module, parsing_user, piece)
  select target_guid, timestamp '2026-01-05 10:00:00', 7, '6B2C1F00', 3021754, 'select * from orders o, items i where o.id = i.order_id',
    88, 20000, 5000, 5000, 1, 900000, 4000000, 120000, 0, null, 'orders_app', 'SCOTT', 0
  from mgmt_targets where target_name = 'orcl';
insert into mgmt_sql_plan (target_guid, collection_timestamp, snap_id, address, hash_value, plan_hash_value, id, parent_id,
  operation, options, cost, cardinality, bytes, object_owner, object_name, optimizer, position)
  select t.target_guid, timestamp '2026-01-05 10:00:00', 7, '6B2C1F00', 3021754, 88, p.* from mgmt_targets t,
  (values (0, null, 'SELECT STATEMENT', null, 900, 120000, 36000000, null, null, 'CHOOSE', 900),
          (1, 0, 'HASH JOIN', null, 900, 120000, 36000000, null, null, null, 1),
          (2, 1, 'TABLE ACCESS', 'FULL', 400, 100000, 30000000, 'SCOTT', 'ORDERS', 'ANALYZED', 1),
          (3, 1, 'INDEX', 'RANGE SCAN', 300, 200000, 4000000, 'SCOTT', 'ITEMS_ORDER_IX', 'ANALYZED', 2),
          (4, 9, 'TABLE ACCESS', 'FULL', 1, 1, 99000000, 'SCOTT', 'OTHER', 'ANALYZED', 1))
    as p(id, parent_id, operation, options, cost, cardinality, bytes, object_owner, object_name, optimizer, position)
  where t.target_name = 'orcl';

-- UpdateARUTables, ARUTable: the EM names of an ARU product family and platform.
insert into mgmt_ecm_aru_map (aru_id, display_string, em_name, em_bitlength, category) values
  (10500, 'Database Family', 'oracle_database', null, 'family'), (226, 'Linux x86-64', 'Linux', '64', 'platform');

-- Migrate: the administrator JSMITH as the source repository has it (the database orcl's address is
-- repository-data.sql's).
insert into mgmt_created_users (user_name) values ('JSMITH');

-- LibraryScripts: the software library's component backup.sh (current revision 0.2; revision 0.1 deleted,
-- its data file /tmp/swlib-archive/old.zip), and a directive.
insert into mgmt_swlib_entities (entity_id, name, owner, description, type, vendor) values
  ('\x0a01', 'backup.sh', 'SYSMAN', 'Nightly backup script', 'COMP_Component', 'Example'),
  ('\x0a02', 'run.pl', 'SYSMAN', 'Runs a step', 'COMP_Directives', 'Example');
insert into mgmt_swlib_entity_revisions (revision_id, entity_id, revision, revision_author, maturity_status_id, status,
  product, product_version, modified_date, is_current) values
  ('\x0b01', '\x0a01', '0.1', 'SYSMAN', 0, 2, 'Backup', '1.0', timestamp '2026-01-01 10:00:00', 0),
  ('\x0b02', '\x0a01', '0.2', 'SYSMAN', 2, 4, 'Backup', '1.1', timestamp '2026-01-02 10:00:00', 1),
  ('\x0b03', '\x0a02', '0.1', 'SYSMAN', 1, 4, null, null, timestamp '2026-01-03 10:00:00', 1);
insert into mgmt_swlib_entity_platforms values ('\x0a01', 'Linux x86');
insert into mgmt_swlib_entity_parameters values ('\x0a01', 'schedule', 'nightly');
insert into mgmt_swlib_entity_data (external_key, revision_id) values ('/tmp/swlib-archive/old.zip', '\x0b01');

-- ExportStandard: the compliance standard host_secure_config by EXAMPLE, version 1, for hosts: two keywords, two
-- parameters (one of choices), a reusable query; the folder access_control with the rule ssh_root_login (violation
-- context, fix link, change advisor tag, simple test), then the rule password_max_days, then an inclusion of
-- host_base_checks (its context query, a parameter overridden).
insert into mgmt_cs_config_standard (cs_guid, cs_iname, cs_dname, version, target_type, author, owner, description,
  reference_url, lifecycle_status, is_locked, usage_type, is_hidden, front_matter, reusable_queries) values
  ('\x0c01', 'host_secure_config', 'Secure Host Configuration', '1', 'host', 'EXAMPLE', 'SYSMAN',
   'Checks a host''s security settings', 'http://www.example.com/secure-host', 2, 0, 1, 0, 'For hosts in production.',
   array[row('open_ports', 'Listening ports', 'select port from host_ports')::mgmt_cs_reusable_query_def]);
insert into mgmt_cs_keyword values ('\x0c01', 'security', 1), ('\x0c01', 'host', 2);
insert into mgmt_cs_parameter (cs_guid, param_iname, param_type, param_value, description, prohibit_changes, lower_bound,
  upper_bound, choices, choice_must_match, position) values
  ('\x0c01', 'max_open_ports', 1, '10', 'Most ports open', 0, 1, 100, '{}', 0, 1),
  ('\x0c01', 'ssh_protocol', 2, '2', 'SSH protocol version', 1, null, null, '{1,2}', 1, 2);
insert into mgmt_cs_rulefolder (cs_guid, rulefolder_guid, rulefolder_iname, rulefolder_dname, description) values
  ('\x0c01', '\x0d01', 'access_control', 'Access Control', 'Who may log in');
insert into mgmt_cs_rule (cs_guid, rule_guid, rule_iname, rule_dname, description, importance_level, rationale, fixtext,
  test, test_type, message, clear_message, simple_test_condition, violation_context, fix_links, change_advisor,
  simple_tests) values
  ('\x0c01', '\x0e01', 'ssh_root_login', 'Root login over SSH', 'Root may not log in over SSH', 4,
   'A shared root account hides who did what.', 'Set PermitRootLogin no in sshd_config.',
   'select setting from host_sshd_config where name = ''PermitRootLogin''', 1,
   'Root login over SSH is allowed', 'Root login over SSH is not allowed any more', 1,
   array[row('setting', 'Setting', 0, 1, null, null, null)::mgmt_cs_viol_column_def],
   array[row('Edit SSH settings', '/em/console/host/ssh?target=%target_name%', 1, 1)::mgmt_cs_fix_link_def],
   array[row('Security', 'Access', 'Root logins are shared')::mgmt_cs_change_advisor_def],
   array[row('setting', 5, 'yes', 1)::mgmt_cs_simple_test_def]),
  ('\x0c01', '\x0e02', 'password_max_days', 'Password lifetime', 'Passwords expire within 90 days', 3, null, null,
   'select value from host_login_defs where name = ''PASS_MAX_DAYS'' and value::int > 90', 1, null, null, null,
   '{}', '{}', '{}', '{}');
insert into mgmt_cs_inclusion (parent_cs_guid, inclusion_guid, included_cs_iname, included_cs_author, included_cs_version,
  context_query, override_params) values
  ('\x0c01', '\x0f01', 'host_base_checks', 'EXAMPLE', '1', 'select target_guid from mgmt_targets where target_type = ''host''',
   array[row('max_open_ports', '20', null)::mgmt_cs_param_over_def]);
insert into mgmt_cs_hierarchy (parent_guid, child_guid, child_type, child_position) values
  ('\x0c01', '\x0d01', 2, 1), ('\x0d01', '\x0e01', 3, 1), ('\x0c01', '\x0e02', 3, 2), ('\x0c01', '\x0f01', 4, 3);
