-- A source repository of the older release for Migrate, as its SQL reads it: targets (a host and its
-- database, and a host the destination does not know), groups (prod holds both targets, all holds prod),
-- the administrators JSMITH (password welcome1, encrypted with the repository user OLDREP and the
-- administrator's name) with a VIEW privilege on the host and FULL on its group prod, and ADAVIS (adavis1),
-- whom the destination does not know, with VIEW on the host, and BLEE (blee1), whom it does not know either,
-- with no privilege and no email row; JSMITH's preferred credentials for the host and for all databases
-- (encrypted with OLDREP).
create table smp_vdn_target_type_defn (id int, name varchar(64));
insert into smp_vdn_target_type_defn values (1, 'oracle_sysman_node'), (2, 'oracle_sysman_database'), (3, 'oracle_sysman_listener');
create table smp_vdn_target_list (id int, name varchar(256), typeid int, tnsaddr varchar(512));
insert into smp_vdn_target_list values (1, 'dbhost1.example.com', 1, null),
  (2, 'orcl.example.com', 2, '(ADDRESS=(PROTOCOL=TCP)(HOST=dbhost1.example.com)(PORT=1521))(CONNECT_DATA=(SID=orcl))'),
  (3, 'oldhost9.example.com', 1, null);
create table smp_vdn_group_list (id int, name varchar(256), owner varchar(256));
insert into smp_vdn_group_list values (10, 'prod', 'JSMITH'), (11, 'all', 'JSMITH');
create table smp_vdn_group_target (groupid int, targetid int);
insert into smp_vdn_group_target values (10, 1), (10, 2);
create table smp_vdn_group_group (groupid int, membergroupid int);
insert into smp_vdn_group_group values (11, 10);
create table smp_vdu_principals_table (principal_id int, principal_name varchar(256), password bytea);
insert into smp_vdu_principals_table values (100, 'JSMITH', '\xa4dccee1c108218f'), (101, 'ADAVIS', '\x5fa5ed4f821003ce'),
  (102, 'BLEE', '\xff63a918c5833a60');
create table smp_vdu_objects_table (object_id int, object_name varchar(256), type varchar(16), owner varchar(256));
insert into smp_vdu_objects_table values (500, '1', 'TARGET', 'JSMITH'), (501, 'prod', 'GROUP', 'JSMITH');
create table smp_vdu_privilege_table (principal_oid int, object_oid int, privilege_string varchar(16));
insert into smp_vdu_privilege_table values (100, 500, 'VIEW'), (100, 501, 'FULL'), (101, 500, 'VIEW');
create table smp_vdv_user (user_id int, user_name varchar(256));
insert into smp_vdv_user values (100, 'JSMITH'), (101, 'ADAVIS'), (102, 'BLEE');
create table smp_vdv_smtp_email (user_id int, email_address varchar(256));
insert into smp_vdv_smtp_email values (100, 'jsmith@example.com'), (101, 'adavis@example.com');
create table smp_vdv_preferred_credentials (user_id int, service_type varchar(64), service_name varchar(256), credentials bytea);
insert into smp_vdv_preferred_credentials values
  (100, 'oracle_sysman_node', 'dbhost1.example.com', '\x63e9c17d2abacab122bcea20a18915a9e15c28cb13d5504d'),
  (100, 'oracle_sysman_database', '<DEFAULT>', '\x12d8ad35db0147b00574ed6c17b5c1c7b5e95a06895034cf');
