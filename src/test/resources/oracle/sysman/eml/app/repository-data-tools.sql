-- Sample rows for the command-line tools (repository-tools.sql).

-- SqlMetricEvaluator: the database orcl collects its top SQL (MCSpInst); one statement, its plan a hash join of
-- a 30 MB full table scan and a 200,000-row index range scan; a step of another plan is not reached from its root.
insert into mgmt_target_properties select target_guid, 'MCSpInst', '1' from mgmt_targets where target_name = 'orcl';
insert into mgmt_sql_summary (target_guid, collection_timestamp, snap_id, address, hash_value, sql_text, plan_hash_value,
  sharable_mem, executions, parse_calls, version_count, disk_reads, buffer_gets, rows_processed, sorts, application,
  module, parsing_user, piece)
  select target_guid, timestamp '2026-01-05 10:00:00', 7, '6B2C1F00', 3021754, 'select * from orders o, items i where o.id = i.order_id',
    88, 20000, 5000, 5000, 1, 900000, 4000000, 120000, 0, null, 'SQL*Plus', 'SCOTT', 0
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

-- JobTypeHandler -jdbc: the job type OSCommand, run by the agent, that job types nest.
insert into mgmt_job_type_info (job_type, version, major_version, minor_version1, minor_version2, agent_bound)
  values ('OSCommand', '1.0', 1, 0, 1, 1);

-- Migrate: the database orcl's address, and the administrator JSMITH, as the source repository has them.
insert into mgmt_target_properties select target_guid, p.name, p.value from mgmt_targets,
  (values ('MachineName', 'dbhost1.example.com'), ('Port', '1521'), ('SID', 'orcl')) as p(name, value)
  where target_name = 'orcl';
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
