-- Sample repository contents: two hosts, a database on one of them and an open critical alert.
insert into mgmt_targets (target_name, target_type, type_display_name, host_name, current_status) values
  ('dbhost1.example.com', 'host', 'Host', 'dbhost1.example.com', 1),
  ('apphost2.example.com', 'host', 'Host', 'apphost2.example.com', 0),
  ('orcl', 'oracle_database', 'Database Instance', 'dbhost1.example.com', 1);
insert into mgmt_current_severity select target_guid, 'Load', 20 from mgmt_targets where target_name = 'apphost2.example.com';
