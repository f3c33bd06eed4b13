-- Sample repository contents: two hosts, a database on one of them (its listener's machine, port and SID) and an open
-- critical alert; their GUIDs made from their names, as the repository and an agent's upload of its targets make them. The
-- sample targets (here and in the other areas' rows) were first loaded on 2024-05-01 (load_timestamp), before their data.
insert into mgmt_target_types (target_type, type_display_name) values ('host', 'Host'), ('oracle_database', 'Database Instance');
insert into mgmt_targets (target_guid, target_name, target_type, host_name, current_status, load_timestamp)
  select mgmt_target.generate_target_guid(n, t), n, t, h, s, timestamp '2024-05-01 08:00:00' from (values
  ('dbhost1.example.com', 'host', 'dbhost1.example.com', 1),
  ('apphost2.example.com', 'host', 'apphost2.example.com', 0),
  ('orcl', 'oracle_database', 'dbhost1.example.com', 1)) x(n, t, h, s);
insert into mgmt_target_properties (target_guid, property_name, property_value)
  select target_guid, p, v from mgmt_targets, (values ('MachineName', 'dbhost1.example.com'), ('Port', '1521'), ('SID', 'orcl'))
    as x(p, v) where target_name = 'orcl';
insert into mgmt_current_severity select target_guid, 'Load', 25 from mgmt_targets where target_name = 'apphost2.example.com';
