-- Sample configurations for the configuration management, compare and patching pages: dbhost1's current
-- configuration and one saved before its memory, operating system update, a package and a patch changed
-- (so that comparing the two shows differences), and apphost2's current configuration. The targets are shown by
-- their names.
update mgmt_targets set display_name = target_name where display_name is null;
insert into mgmt_ecm_snapshot (snapshot_guid, snapshot_type, target_name, target_type, display_target_name,
  target_guid, host_name, description, is_current, saved_timestamp, start_timestamp, elapsed_time, owner)
select hextoraw(g), 'host_configuration', t.target_name, 'host', t.target_name, t.target_guid, t.target_name, d,
  c, ts::timestamp, ts::timestamp, 12, 'SYSMAN'
from (values ('5A000000000000000000000000000001', 'dbhost1.example.com', null, 'Y', '2026-12-10 08:00:00'),
             ('5A000000000000000000000000000002', 'dbhost1.example.com', 'Before the memory upgrade', 'N', '2026-11-01 08:00:00'),
             ('5A000000000000000000000000000003', 'apphost2.example.com', null, 'Y', '2026-12-10 09:00:00')) v(g, n, d, c, ts)
join mgmt_targets t on t.target_name = v.n and t.target_type = 'host';

insert into mgmt_hc_hardware_master (snapshot_guid, vendor_name, system_config, machine_architecture,
  clock_freq_in_mhz, memory_size_in_mb, local_disk_space_in_gb, cpu_count) values
  (hextoraw('5A000000000000000000000000000001'), 'GenuineIntel', 'x86_64', 'Intel x86_64', 2400, 8192, 200, 2),
  (hextoraw('5A000000000000000000000000000002'), 'GenuineIntel', 'x86_64', 'Intel x86_64', 2400, 4096, 200, 2),
  (hextoraw('5A000000000000000000000000000003'), 'AuthenticAMD', 'x86_64', 'AMD x86_64', 2800, 16384, 500, 4);

insert into mgmt_hc_os_summary (snapshot_guid, name, vendor_name, base_version, update_level, distributor_version,
  max_swap_space_in_mb, address_length_in_bits) values
  (hextoraw('5A000000000000000000000000000001'), 'Enterprise Linux', 'Linux Vendor', '5', 'Update 4', '5.4', 4096, '64-bit'),
  (hextoraw('5A000000000000000000000000000002'), 'Enterprise Linux', 'Linux Vendor', '5', 'Update 3', '5.3', 4096, '64-bit'),
  (hextoraw('5A000000000000000000000000000003'), 'Enterprise Linux', 'Linux Vendor', '5', 'Update 4', '5.4', 8192, '64-bit');

insert into mgmt_hc_os_components (snapshot_guid, name, type, version, description, installation_date) values
  (hextoraw('5A000000000000000000000000000001'), 'glibc', 'Package', '2.5-42', 'The GNU libc libraries', '2026-12-01'),
  (hextoraw('5A000000000000000000000000000001'), 'openssh', 'Package', '4.3p2-36', 'Secure shell', '2026-06-01'),
  (hextoraw('5A000000000000000000000000000001'), 'KB-0042', 'Patch', '1', 'Kernel fix', '2026-12-02'),
  (hextoraw('5A000000000000000000000000000002'), 'glibc', 'Package', '2.5-34', 'The GNU libc libraries', '2026-06-01'),
  (hextoraw('5A000000000000000000000000000002'), 'openssh', 'Package', '4.3p2-36', 'Secure shell', '2026-06-01'),
  (hextoraw('5A000000000000000000000000000003'), 'glibc', 'Package', '2.5-42', 'The GNU libc libraries', '2026-12-01');

-- orcl's Oracle home on dbhost1: the database product, raised to 10.2.0.4 by a patch set; the current
-- configuration holds an interim patch that the saved one lacks.
insert into mgmt_target_properties (target_guid, property_name, property_value)
select target_guid, 'OracleHome', '/u01/app/oracle/product/10.2.0/db_1' from mgmt_targets where target_name = 'orcl';
insert into mgmt_inv_container (container_guid, snapshot_guid, container_type, container_name, container_location, oui_platform)
values (hextoraw('C0000000000000000000000000000001'), hextoraw('5A000000000000000000000000000001'), 'O', 'OraDb10g_home1',
        '/u01/app/oracle/product/10.2.0/db_1', 226),
       (hextoraw('C0000000000000000000000000000002'), hextoraw('5A000000000000000000000000000002'), 'O', 'OraDb10g_home1',
        '/u01/app/oracle/product/10.2.0/db_1', 226);
insert into mgmt_inv_component (component_guid, container_guid, name, external_name, version, description,
  installer_version, min_deinstaller_version, timestamp, installed_location, is_top_level)
select hextoraw(g), hextoraw(c), 'oracle.server', 'Oracle Database 10g', '10.2.0.1.0', 'Installs an optional preconfigured starter database',
  '10.2.0.1.0', '10.2.0.1.0', '2026-01-15'::timestamp, '/u01/app/oracle/product/10.2.0/db_1', 'Y'
from (values ('C1000000000000000000000000000001', 'C0000000000000000000000000000001'),
             ('C1000000000000000000000000000002', 'C0000000000000000000000000000002')) v(g, c);
insert into mgmt_inv_patchset (patchset_guid, container_guid, name, external_name, version, description,
  installer_version, min_deinstaller_version, timestamp)
select hextoraw(g), hextoraw(c), 'oracle.patchset.db', 'Oracle Database 10g Release 2 Patch Set 3', '10.2.0.4.0',
  'Patch set', '10.2.0.4.0', '10.2.0.1.0', '2026-03-01'::timestamp
from (values ('C2000000000000000000000000000001', 'C0000000000000000000000000000001'),
             ('C2000000000000000000000000000002', 'C0000000000000000000000000000002')) v(g, c);
insert into mgmt_inv_versioned_patch (component_guid, version, patchset_guid, timestamp)
select hextoraw(g), '10.2.0.4.0', hextoraw(p), '2026-03-01'::timestamp
from (values ('C1000000000000000000000000000001', 'C2000000000000000000000000000001'),
             ('C1000000000000000000000000000002', 'C2000000000000000000000000000002')) v(g, p);
insert into mgmt_inv_patch (patch_guid, container_guid, id, timestamp, description, is_rollbackable)
values (hextoraw('C3000000000000000000000000000001'), hextoraw('C0000000000000000000000000000001'), '7150470',
        '2026-12-05', 'Critical patch update', 'Y');

-- A critical patch advisory that orcl's home on dbhost1 lacks (a violation of the critical patch policy).
insert into mgmt_bug_advisory (advisory_name, url, impact, abstract, advisory_type, release_date) values
  ('CPU-2027-01', 'http://127.0.0.1/advisories/cpu-2027-01', 'Security', 'Critical Patch Update January 2027',
   'Security Alert', '2027-01-15');
insert into mgmt_policies (policy_guid, policy_name, author, target_type, description) values
  (hextoraw('CF000000000000000000000000000001'), 'Critical Patch Advisories for Oracle Homes', 'ORACLE', 'host',
   'Oracle homes lacking the patches of critical patch advisories');
insert into mgmt_current_violation (target_guid, policy_guid, key_value, violation_level, violation_guid, exempt_code, collection_timestamp)
select target_guid, hextoraw('CF000000000000000000000000000001'), 'CPU-2027-01;/u01/app/oracle/product/10.2.0/db_1', 20,
  hextoraw('CF100000000000000000000000000001'), 0, '2026-12-10 08:00'::timestamp
from mgmt_targets where target_name = 'dbhost1.example.com';
insert into mgmt_violation_context (target_guid, policy_guid, key_value, column_name, column_str_value, collection_timestamp)
select t.target_guid, hextoraw('CF000000000000000000000000000001'), 'CPU-2027-01;/u01/app/oracle/product/10.2.0/db_1', c, v,
  '2026-12-10 08:00'::timestamp
from mgmt_targets t, (values ('ADVISORY_NAME', 'CPU-2027-01'), ('HOST_NAME', 'dbhost1.example.com'),
  ('HOME_LOCATION', '/u01/app/oracle/product/10.2.0/db_1')) x(c, v)
where t.target_name = 'dbhost1.example.com';

-- The support site's data behind the advisory: its bug, fixed by patch 7150470 for the database
-- 10.2.0.4 on Linux x86-64 (certified), which the violation names with the home.
insert into mgmt_aru_platforms (platform_id, platform_name, em_os_name) values (226, 'Linux x86-64', 'Linux');
insert into mgmt_aru_products (product_id, product_name, em_target_type) values (9480, 'Oracle Database', 'oracle_database');
insert into mgmt_aru_releases (release_id, release_name) values (80102040, '10.2.0.4');
insert into mgmt_aru_product_release_map (product_id, release_id) values (9480, 80102040);
insert into mgmt_aru_languages (language_id, nls_language) values (0, 'American English');
insert into mgmt_bug_advisory_bug (bug_number, advisory_name) values (7150470, 'CPU-2027-01');
insert into mgmt_bug_available_patch (ap_guid, patch_id, product_id, release_id, language_id, patch_type) values
  (hextoraw('AB000000000000000000000000000001'), 7150470, 9480, 80102040, 0, 0);
insert into mgmt_bug_patch_platform (ap_guid, platform_id, patch_guid) values
  (hextoraw('AB000000000000000000000000000001'), 226, hextoraw('AC000000000000000000000000000001'));
insert into mgmt_bug_patch_fixes_bug (bug_number, ap_guid) values (7150470, hextoraw('AB000000000000000000000000000001'));
insert into mgmt_bug_patch_certificate (patch_id, release_id, platform_id) values (7150470, 80102040, 226);
insert into mgmt_parameters (parameter_name, parameter_value) values ('rfm_timestamp', '2026-12-10 07:00:00');
insert into mgmt_violation_context (target_guid, policy_guid, key_value, column_name, column_str_value, collection_timestamp)
select t.target_guid, hextoraw('CF000000000000000000000000000001'), 'CPU-2027-01;/u01/app/oracle/product/10.2.0/db_1', c, v,
  '2026-12-10 08:00'::timestamp
from mgmt_targets t, (values ('HOST_HOME_VALUE', 'dbhost1.example.com,/u01/app/oracle/product/10.2.0/db_1'),
  ('PATCH_GUIDS', 'AC000000000000000000000000000001:7150470')) x(c, v)
where t.target_name = 'dbhost1.example.com';

-- What a host configuration snapshot is (for the saved configuration and compare pages), and who saved
-- dbhost1's saved configuration.
insert into mgmt_ecm_snapshot_metadata (metadata_id, snapshot_type, target_type, kind, ui_name, metadata_version)
values (hextoraw('3D000000000000000000000000000001'), 'host_configuration', 'host', 'P', 'Host Configuration', '1.0');
update mgmt_ecm_snapshot set display_target_type = 'Host';
insert into mgmt_ecm_savedhostconfig (hostconfig_contents_guid, target_guid, creator, load_timestamp)
select hextoraw('5A000000000000000000000000000002'), target_guid, 'SYSMAN', '2026-11-02 10:00'::timestamp
from mgmt_targets where target_name = 'dbhost1.example.com';

-- Operating system properties and file systems of dbhost1's two configurations: a kernel parameter
-- raised and a file system mounted since the saved one.
insert into mgmt_hc_os_properties (snapshot_guid, type, name, value) values
  (hextoraw('5A000000000000000000000000000001'), '/proc/sys', 'kernel.shmmax', '4294967295'),
  (hextoraw('5A000000000000000000000000000001'), '/proc/sys', 'kernel.sem', '250 32000 100 128'),
  (hextoraw('5A000000000000000000000000000002'), '/proc/sys', 'kernel.shmmax', '2147483648'),
  (hextoraw('5A000000000000000000000000000002'), '/proc/sys', 'kernel.sem', '250 32000 100 128'),
  (hextoraw('5A000000000000000000000000000003'), '/proc/sys', 'kernel.shmmax', '4294967295');
insert into mgmt_hc_fs_mount_details (snapshot_guid, resource_name, type, mount_location, mount_options) values
  (hextoraw('5A000000000000000000000000000001'), '/dev/sda1', 'ext3', '/', 'rw'),
  (hextoraw('5A000000000000000000000000000001'), '/dev/sdb1', 'ext3', '/u02', 'rw,noatime'),
  (hextoraw('5A000000000000000000000000000002'), '/dev/sda1', 'ext3', '/', 'rw'),
  (hextoraw('5A000000000000000000000000000003'), '/dev/sda1', 'ext3', '/', 'rw');

-- The configuration management pack for hosts, held by both hosts (their configurations may be compared).
insert into mgmt_license_definitions (pack_name, pack_label, target_type, pack_display_label, pack_description) values
  ('nos_config', 'nos_config', 'host', 'Configuration Management Pack for Non-Oracle Systems', 'Host configuration management');
insert into mgmt_licensed_targets (target_guid, pack_name)
select target_guid, 'nos_config' from mgmt_targets where target_type = 'host';

-- The hosts' names and domains, and software registered with dbhost1's operating system since the saved
-- configuration.
insert into mgmt_hc_system_summary (snapshot_guid, hostname, domain) values
  (hextoraw('5A000000000000000000000000000001'), 'dbhost1', 'example.com'),
  (hextoraw('5A000000000000000000000000000002'), 'dbhost1', 'example.com'),
  (hextoraw('5A000000000000000000000000000003'), 'apphost2', 'example.com');
insert into mgmt_hc_vendor_sw_summary (snapshot_guid, vendor_software_guid, name, vendor_name, version, installation_date,
  installed_location, description) values
  (hextoraw('5A000000000000000000000000000001'), hextoraw('5B000000000000000000000000000001'), 'Web Server', 'Example Software',
   '2.2', '2026-11-20', '/opt/web', 'HTTP server');
insert into mgmt_hc_vendor_sw_components (vendor_software_guid, name, type, version, description) values
  (hextoraw('5B000000000000000000000000000001'), 'mod_ssl', 'Module', '2.2', 'TLS module');

-- Every part of the three configurations was collected, but for apphost2's registered software.
insert into mgmt_ecm_snap_component_info (snapshot_guid, component_name, collection_status, collection_message)
select s.snapshot_guid, c, case when s.target_name = 'apphost2.example.com' and c = 'oracle.vendor_software'
  then 'COLLECTION_FAILED' else 'COLLECTED' end, case when s.target_name = 'apphost2.example.com'
  and c = 'oracle.vendor_software' then 'The package manager did not answer in time' end
from mgmt_ecm_snapshot s,
  unnest(array['oracle.hardware', 'oracle.os_software', 'oracle.oracle_inventory', 'oracle.vendor_software']) c;
