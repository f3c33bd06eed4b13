-- Sample configurations for the configuration management, compare and patching pages: dbhost1's current
-- configuration and one saved before its memory, operating system update, a package and a patch changed
-- (so that comparing the two shows differences), and apphost2's current configuration. The targets are shown by
-- their names. The current ones were collected two days ago, so their policy violations stay within the last week.
update mgmt_targets set display_name = target_name where display_name is null;
insert into mgmt_ecm_snapshot (snapshot_guid, snapshot_type, target_name, target_type, display_target_name,
  target_guid, host_name, description, is_current, saved_timestamp, start_timestamp, elapsed_time, owner)
select hextoraw(g), 'host_configuration', t.target_name, 'host', t.target_name, t.target_guid, t.target_name, d,
  c, ts::timestamp, ts::timestamp, 12, 'SYSMAN'
from (values ('5A000000000000000000000000000001', 'dbhost1.example.com', null, 'Y', date_trunc('hour', now()) - interval '2 days'),
             ('5A000000000000000000000000000002', 'dbhost1.example.com', 'Before the memory upgrade', 'N', timestamp '2026-11-01 08:00:00'),
             ('5A000000000000000000000000000003', 'apphost2.example.com', null, 'Y', date_trunc('hour', now()) - interval '47 hours')) v(g, n, d, c, ts)
join mgmt_targets t on t.target_name = v.n and t.target_type = 'host';

insert into mgmt_hc_hardware_master (snapshot_guid, vendor_name, system_config, machine_architecture,
  clock_freq_in_mhz, memory_size_in_mb, local_disk_space_in_gb, cpu_count) values
  (hextoraw('5A000000000000000000000000000001'), 'GenuineIntel', 'x86_64', 'Intel x86_64', 2400, 8192, 200, 2),
  (hextoraw('5A000000000000000000000000000002'), 'GenuineIntel', 'x86_64', 'Intel x86_64', 2400, 4096, 200, 2),
  (hextoraw('5A000000000000000000000000000003'), 'AuthenticAMD', 'x86_64', 'AMD x86_64', 2800, 16384, 500, 4);

insert into mgmt_hc_cpu_details (snapshot_guid, vendor_name, freq_in_mhz, ecache_in_mb, impl, revision, mask)
select hextoraw(g), 'GenuineIntel', 2400, 4, 'Intel Xeon', '6', null
from (values ('5A000000000000000000000000000001'), ('5A000000000000000000000000000002')) v(g);
insert into mgmt_hc_nic_details (snapshot_guid, name, max_transfer_unit, mask, flags, inet_address, broadcast_address,
  mac_address, hostname_aliases)
select hextoraw(g), 'eth0', 1500, '255.255.255.0', 'UP BROADCAST RUNNING MULTICAST', a, '192.0.2.255', m, n
from (values ('5A000000000000000000000000000001', '192.0.2.11', '00:16:3E:00:00:11', 'dbhost1.example.com'),
             ('5A000000000000000000000000000002', '192.0.2.11', '00:16:3E:00:00:11', 'dbhost1.example.com'),
             ('5A000000000000000000000000000003', '192.0.2.12', '00:16:3E:00:00:12', 'apphost2.example.com')) v(g, a, m, n);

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

-- orcl's software home on dbhost1: the database product, raised to 10.2.0.4 by a patch set; the current
-- configuration holds an interim patch that the saved one lacks.
insert into mgmt_target_properties (target_guid, property_name, property_value)
select target_guid, 'OracleHome', '/u01/app/product/10.2.0/db_1' from mgmt_targets where target_name = 'orcl';
insert into mgmt_inv_container (container_guid, snapshot_guid, container_type, container_name, container_location, oui_platform)
values (hextoraw('C0000000000000000000000000000001'), hextoraw('5A000000000000000000000000000001'), 'O', 'DbHome_1',
        '/u01/app/product/10.2.0/db_1', 226),
       (hextoraw('C0000000000000000000000000000002'), hextoraw('5A000000000000000000000000000002'), 'O', 'DbHome_1',
        '/u01/app/product/10.2.0/db_1', 226);
insert into mgmt_inv_component (component_guid, container_guid, name, external_name, version, description,
  installer_version, min_deinstaller_version, timestamp, installed_location, is_top_level)
select hextoraw(g), hextoraw(c), 'oracle.server', 'Database Server', '10.2.0.1.0', 'Installs an optional preconfigured starter database',
  '10.2.0.1.0', '10.2.0.1.0', '2026-01-15'::timestamp, '/u01/app/product/10.2.0/db_1', 'Y'
from (values ('C1000000000000000000000000000001', 'C0000000000000000000000000000001'),
             ('C1000000000000000000000000000002', 'C0000000000000000000000000000002')) v(g, c);
insert into mgmt_inv_patchset (patchset_guid, container_guid, name, external_name, version, description,
  installer_version, min_deinstaller_version, timestamp)
select hextoraw(g), hextoraw(c), 'oracle.patchset.db', 'Database Server Release 2 Patch Set 3', '10.2.0.4.0',
  'Patch set', '10.2.0.4.0', '10.2.0.1.0', '2026-03-01'::timestamp
from (values ('C2000000000000000000000000000001', 'C0000000000000000000000000000001'),
             ('C2000000000000000000000000000002', 'C0000000000000000000000000000002')) v(g, c);
insert into mgmt_inv_versioned_patch (component_guid, version, patchset_guid, timestamp)
select hextoraw(g), '10.2.0.4.0', hextoraw(p), '2026-03-01'::timestamp
from (values ('C1000000000000000000000000000001', 'C2000000000000000000000000000001'),
             ('C1000000000000000000000000000002', 'C2000000000000000000000000000002')) v(g, p);
insert into mgmt_inv_patch (patch_guid, container_guid, id, timestamp, description, is_rollbackable)
values (hextoraw('C3000000000000000000000000000001'), hextoraw('C0000000000000000000000000000001'), '6810189',
        '2026-12-05', 'Critical patch update', 'Y');
-- The database product's components it depends on in dbhost1's home (the same in both configurations): the
-- database, raised by the patch set too, which depends on the listener.
insert into mgmt_inv_component (component_guid, container_guid, name, external_name, version, timestamp, installed_location)
select hextoraw(g), hextoraw(c), n, e, '10.2.0.1.0', '2026-01-15'::timestamp, '/u01/app/product/10.2.0/db_1'
from (values ('C4000000000000000000000000000001', 'C0000000000000000000000000000001', 'oracle.rdbms', 'Oracle Database 10g'),
             ('C4000000000000000000000000000002', 'C0000000000000000000000000000001', 'oracle.network.listener', 'Oracle Net Listener'),
             ('C4000000000000000000000000000003', 'C0000000000000000000000000000002', 'oracle.rdbms', 'Oracle Database 10g'),
             ('C4000000000000000000000000000004', 'C0000000000000000000000000000002', 'oracle.network.listener', 'Oracle Net Listener')) v(g, c, n, e);
insert into mgmt_inv_versioned_patch (component_guid, version, patchset_guid, timestamp)
select hextoraw(g), '10.2.0.4.0', hextoraw(p), '2026-03-01'::timestamp
from (values ('C4000000000000000000000000000001', 'C2000000000000000000000000000001'),
             ('C4000000000000000000000000000003', 'C2000000000000000000000000000002')) v(g, p);
insert into mgmt_inv_dependency_rule (referencer_guid, dependee_guid)
select hextoraw(r), hextoraw(d)
from (values ('C1000000000000000000000000000001', 'C4000000000000000000000000000001'),
             ('C4000000000000000000000000000001', 'C4000000000000000000000000000002'),
             ('C1000000000000000000000000000002', 'C4000000000000000000000000000003'),
             ('C4000000000000000000000000000003', 'C4000000000000000000000000000004')) v(r, d);
-- apphost2's home in the same place holds the same database product, raised by the patch set before dbhost1's,
-- with another interim patch; its database depends on the precompilers instead of the listener.
insert into mgmt_inv_container (container_guid, snapshot_guid, container_type, container_name, container_location, oui_platform)
values (hextoraw('C0000000000000000000000000000003'), hextoraw('5A000000000000000000000000000003'), 'O', 'DbHome_1',
        '/u01/app/product/10.2.0/db_1', 226);
insert into mgmt_inv_component (component_guid, container_guid, name, external_name, version, timestamp, installed_location,
  is_top_level)
select hextoraw(g), hextoraw('C0000000000000000000000000000003'), n, e, '10.2.0.1.0', '2026-02-01'::timestamp,
  '/u01/app/product/10.2.0/db_1', t
from (values ('C1000000000000000000000000000003', 'oracle.server', 'Database Server', 'Y'),
             ('C4000000000000000000000000000005', 'oracle.rdbms', 'Oracle Database 10g', 'N'),
             ('C4000000000000000000000000000006', 'oracle.precomp', 'Oracle Programmer', 'N')) v(g, n, e, t);
insert into mgmt_inv_patchset (patchset_guid, container_guid, name, external_name, version, timestamp)
values (hextoraw('C2000000000000000000000000000003'), hextoraw('C0000000000000000000000000000003'), 'oracle.patchset.db',
        'Database Server Release 2 Patch Set 2', '10.2.0.3.0', '2026-02-15'::timestamp);
insert into mgmt_inv_versioned_patch (component_guid, version, patchset_guid, timestamp)
select hextoraw(g), '10.2.0.3.0', hextoraw('C2000000000000000000000000000003'), '2026-02-15'::timestamp
from (values ('C1000000000000000000000000000003'), ('C4000000000000000000000000000005')) v(g);
-- A product's version raised by a patch set goes by the product's names.
update mgmt_inv_versioned_patch v set name = c.name, external_name = c.external_name from mgmt_inv_component c
 where c.component_guid = v.component_guid;
insert into mgmt_inv_patch (patch_guid, container_guid, id, timestamp, description, is_rollbackable)
values (hextoraw('C3000000000000000000000000000003'), hextoraw('C0000000000000000000000000000003'), '6646853',
        '2026-03-10', 'Critical patch update', 'Y');
insert into mgmt_inv_dependency_rule (referencer_guid, dependee_guid)
select hextoraw('C1000000000000000000000000000003'), hextoraw(d)
from (values ('C4000000000000000000000000000005'), ('C4000000000000000000000000000006')) v(d);

-- A critical patch advisory that orcl's home on dbhost1 lacks (a violation of the critical patch policy, evaluated
-- below on dbhost1's configuration).
insert into mgmt_bug_advisory (advisory_name, url, impact, abstract, advisory_type, release_date) values
  ('CPU-2027-01', 'http://127.0.0.1/advisories/cpu-2027-01', 'Security', 'Critical Patch Update January 2027',
   'Security Alert', '2027-01-15');
-- (a policy, policy_type 2, of the Security category, as the policy library lists its policies; its metric's columns
-- are its violations' context, the advisory and home shown, as a violation's details list them, a metric no agent
-- collects, not shown among a host's metrics: usage_type 1; associated with dbhost1)
insert into mgmt_policies (policy_guid, policy_name, author, target_type, description, policy_type, violation_level, owner,
  metric_guid) values
  (hextoraw('CF000000000000000000000000000001'), 'Critical Patch Advisories for Oracle Homes', 'ORACLE', 'host',
   'Software homes lacking the patches of critical patch advisories', 2, 20, 'SYSMAN',
   mgmt_metric.generate_metric_guid('host', 'CPF_Advisories', ' '));
insert into mgmt_category_map (object_guid, object_type, class_name, category_name)
  values (hextoraw('CF000000000000000000000000000001'), 2, 'Functional', 'Security');
insert into mgmt_metrics (metric_guid, target_type, metric_name, metric_column, metric_type, metric_label, column_label, is_renderable,
    usage_type)
  select mgmt_metric.generate_metric_guid('host', 'CPF_Advisories', c), 'host', 'CPF_Advisories', c, t, 'Critical Patch Advisories', l, 0, 1
    from (values (' ', 2, null), ('ADVISORY_NAME', 1, 'Advisory'), ('HOME_LOCATION', 1, 'Oracle Home'), ('HOST_NAME', 1, 'Host'),
                 ('HOST_HOME_VALUE', 1, 'Host and Home'), ('PATCH_GUIDS', 1, 'Patches')) m(c, t, l);
insert into mgmt_policy_viol_ctxt_def (policy_guid, column_name, column_position, is_hidden)
  select hextoraw('CF000000000000000000000000000001'), c, n, h
    from (values ('ADVISORY_NAME', 1, 0), ('HOME_LOCATION', 2, 0), ('HOST_NAME', 3, 1), ('HOST_HOME_VALUE', 4, 1), ('PATCH_GUIDS', 5, 1)) d(c, n, h);
insert into mgmt_policy_assoc (object_guid, object_type, policy_guid, is_enabled)
  select target_guid, 2, hextoraw('CF000000000000000000000000000001'), 1 from mgmt_targets where target_name = 'dbhost1.example.com';
insert into mgmt_policy_assoc_cfg (object_guid, policy_guid, coll_name, key_value, key_operator, eval_order, is_exception,
  importance, prevent_override, simultaneous_actions)
  select object_guid, policy_guid, 'CPF_Advisories', ' ', 0, 0, 0, 2, 0, 0 from mgmt_policy_assoc
   where policy_guid = hextoraw('CF000000000000000000000000000001');

-- The support site's data behind the advisory: its bug, fixed by patch 7150470 for the database
-- 10.2.0.4 on Linux x86-64 (certified), which the violation names with the home.
insert into mgmt_aru_platforms (platform_id, platform_name, em_os_name) values (226, 'Linux x86-64', 'Linux');
insert into mgmt_aru_products (product_id, product_name, em_target_type) values (9480, 'Database Server', 'oracle_database');
insert into mgmt_aru_releases (release_id, release_name) values (80102040, '10.2.0.4');
insert into mgmt_aru_product_release_map (product_id, release_id) values (9480, 80102040);
-- and the release as a database's version names it (orcl's 10.2.0.4.0), by which the patching wizard and the patch
-- search look a target's release up (a patch's release and a target's count as one within 40 release ids)
insert into mgmt_aru_releases (release_id, release_name) values (80102041, '10.2.0.4.0');
insert into mgmt_aru_product_release_map (product_id, release_id) values (9480, 80102041);
insert into mgmt_aru_languages (language_id, nls_language) values (0, 'American English');
insert into mgmt_bug_advisory_bug (bug_number, advisory_name) values (7150470, 'CPU-2027-01');
insert into mgmt_bug_available_patch (ap_guid, patch_id, product_id, release_id, language_id, patch_type) values
  (hextoraw('AB000000000000000000000000000001'), 7150470, 9480, 80102040, 0, 'Patch');
insert into mgmt_bug_patch_platform (ap_guid, platform_id, patch_guid) values
  (hextoraw('AB000000000000000000000000000001'), 226, hextoraw('AC000000000000000000000000000001'));
insert into mgmt_bug_patch_fixes_bug (bug_number, ap_guid) values (7150470, hextoraw('AB000000000000000000000000000001'));
insert into mgmt_bug_patch_certificate (patch_id, release_id, platform_id, product, patch_type, certify_date)
values (7150470, 80102040, 226, 9480, 'Patch', '2026-12-05');
insert into mgmt_aru_product_families (family_id, family_name) values (1, 'Database Servers');
insert into mgmt_aru_family_product_map (family_id, product_id) values (1, 9480);
-- The platform's address size, and the patch downloaded into the patch cache from the support site (its zip an
-- empty archive).
update mgmt_aru_platforms set em_os_bitlength = '64' where platform_id = 226;
insert into mgmt_ecm_patch_cache (aru_id, status, type, bug_no, product_id, platform_id, language_id, release, abstract,
  patch_date, readme_url, patch_url, comments, file_size, automated, manually_posted, last_referenced, file_contents)
values (10254093, 'available', 'Patch', 7150470, 9480, 226, 0, '10.2.0.4', 'Critical patch update', '2026-12-05',
  '/download/p7150470_README.html', '/download/p7150470_10204_Linux-x86-64.zip', null, 22, 'Y', 'N', '2026-12-06',
  decode('504b0506' || repeat('00', 18), 'hex'));
insert into mgmt_parameters (parameter_name, parameter_value) values ('rfm_timestamp', '2026-12-10 07:00:00');
-- dbhost1's advisories, as its configuration's loader sets them up: orcl's home lacks 7150470
select cpf_policy.setup_cpf_for_named_host('dbhost1.example.com');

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

-- The configuration management pack for hosts (the targets area's), held by both hosts (their configurations may be
-- compared).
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
  (hextoraw('5B000000000000000000000000000001'), 'mod_ssl', 'Module', '2.2', 'TLS module'),
  (hextoraw('5B000000000000000000000000000001'), 'mod_rewrite', 'Module', '2.2', 'Rewrite module');
-- The newer web server registered with apphost2's operating system, its TLS module newer, a proxy module besides and
-- no rewrite module,
-- as far as its collection came.
insert into mgmt_hc_vendor_sw_summary (snapshot_guid, vendor_software_guid, name, vendor_name, version, installation_date,
  installed_location, description) values
  (hextoraw('5A000000000000000000000000000003'), hextoraw('5B000000000000000000000000000003'), 'Web Server', 'Example Software',
   '2.4', '2026-10-05', '/opt/web', 'HTTP server');
insert into mgmt_hc_vendor_sw_components (vendor_software_guid, name, type, version, description) values
  (hextoraw('5B000000000000000000000000000003'), 'mod_ssl', 'Module', '2.4', 'TLS module'),
  (hextoraw('5B000000000000000000000000000003'), 'mod_proxy', 'Module', '2.4', 'Proxy module');

-- Every part of the three configurations was collected, but for apphost2's registered software, which the package
-- manager did not list to its end.
insert into mgmt_ecm_snap_component_info (snapshot_guid, component_name, collection_status, collection_message)
select s.snapshot_guid, c, case when s.target_name = 'apphost2.example.com' and c = 'oracle.vendor_software'
  then 'COLLECTION_FAILED' else 'COLLECTED' end, case when s.target_name = 'apphost2.example.com'
  and c = 'oracle.vendor_software' then 'The package manager did not answer in time' end
from mgmt_ecm_snapshot s,
  unnest(array['oracle.hardware', 'oracle.os_software', 'oracle.oracle_inventory', 'oracle.vendor_software']) c;

-- Host patching: the group linux_servers (both hosts) kept up to date from one package repository; dbhost1's
-- openssh is older than the repository's, so dbhost1 is out of date; the group's compliance over two checks.
insert into mgmt_targets (target_name, target_type, display_name, current_status, is_group, load_timestamp)
  values ('linux_servers', 'composite', 'linux_servers', 1, 1, timestamp '2024-05-01 08:00:00');
insert into mgmt_target_memberships (composite_target_guid, member_target_guid, composite_target_name, composite_target_type,
  member_target_name, member_target_type)
select g.target_guid, h.target_guid, g.target_name, g.target_type, h.target_name, h.target_type
from mgmt_targets g, mgmt_targets h where g.target_name = 'linux_servers' and h.target_type = 'host';
insert into mgmt_flat_target_assoc (source_target_guid, assoc_target_guid, is_membership)
select composite_target_guid, member_target_guid, 1 from mgmt_target_memberships where composite_target_name = 'linux_servers';
insert into mgmt_ecm_hostpatch_groups (group_guid, maturity_level, need_reboot_pkgs, mark_rogue_pkgs, ignored_unknown_pkgs,
  mark_higher_ver_pkg_rogue, strict_ver_check_pkgs)
select target_guid, 'stable', 'kernel*,glibc*', 1, '', 0, '' from mgmt_targets where target_name = 'linux_servers';
insert into mgmt_ecm_hostpatch_hosts (host_guid, group_guid, out_of_date_pkgs, rogue_pkgs, need_reboot_pkgs)
select h.target_guid, g.target_guid, case when h.target_name = 'dbhost1.example.com' then 1 else 0 end, 0, 0
from mgmt_targets g, mgmt_targets h where g.target_name = 'linux_servers' and h.target_type = 'host';
insert into mgmt_ecm_hostpatch_repos (repos_guid, repos_url) values
  (hextoraw('EE000000000000000000000000000001'), 'http://127.0.0.1:9/yum/el5/x86_64');
-- the jobs that host patching keeps for them: the group's compliance collector and the repository's refresher
insert into mgmt_job (job_id, job_name, job_owner, job_type, job_description) values
  (hextoraw('EF000000000000000000000000000001'), 'COMPLIANCE COLLECTION LINUX_SERVERS', 'SYSMAN', 'GatherComplianceInfo',
   'Collect compliance information for Hosts in Group "linux_servers"'),
  (hextoraw('EF000000000000000000000000000002'), 'PACKAGE REPOSITORY REFRESH', 'SYSMAN', 'RefreshPackagesInfo',
   'Refresh packages information from http://127.0.0.1:9/yum/el5/x86_64');
update mgmt_ecm_hostpatch_groups set collector_job_guid = hextoraw('EF000000000000000000000000000001');
update mgmt_ecm_hostpatch_repos set refresher_job_guid = hextoraw('EF000000000000000000000000000002');
insert into mgmt_ecm_hostpatch_repos_pkgs (repos_guid, pkg_name, pkg_version, pkg_release, pkg_epoch, pkg_arch) values
  (hextoraw('EE000000000000000000000000000001'), 'glibc', '2.5', '42', '0', 'x86_64'),
  (hextoraw('EE000000000000000000000000000001'), 'openssh', '4.3p2', '41', '0', 'x86_64'),
  (hextoraw('EE000000000000000000000000000001'), 'openssh', '4.3p2', '36', '0', 'x86_64');   -- an older one to roll back to
insert into mgmt_ecm_hostpatch_group_repos (group_guid, repos_guid, group_repos_order)
select target_guid, hextoraw('EE000000000000000000000000000001'), 1 from mgmt_targets where target_name = 'linux_servers';
insert into mgmt_ecm_hostpatch_host_compl (host_guid, pkg_name, pkg_verspec, is_rogue, is_out_of_date, needs_reboot)
select target_guid, 'openssh', '4.3p2-36', 0, 1, 0 from mgmt_targets where target_name = 'dbhost1.example.com';
insert into mgmt_ecm_hostpatch_compl_hist (group_guid, total_hosts, compl_hosts, checked_on)
select target_guid, 2, c, now() - d * interval '1 day' from mgmt_targets, (values (2, 2), (1, 1)) v(d, c)
where target_name = 'linux_servers';

-- The tables and columns of a host configuration whose history is kept, and dbhost1's history as recorded
-- between its saved and its current configuration.
insert into mgmt_ecm_snapshot_md_tables (metadata_id, name, ui_name, is_single_row, tbl_order)
select hextoraw('3D000000000000000000000000000001'), n, u, s, o
from (values ('MGMT_HC_HARDWARE_MASTER', 'Hardware', 'Y', 1), ('MGMT_HC_OS_SUMMARY', 'Operating System', 'Y', 2),
             ('MGMT_HC_OS_COMPONENTS', 'Operating System Components', 'N', 3),
             ('MGMT_HC_OS_PROPERTIES', 'Operating System Properties', 'N', 4),
             ('MGMT_HC_FS_MOUNT_DETAILS', 'File Systems', 'N', 5),
             ('MGMT_HC_VENDOR_SW_SUMMARY', 'OS-Registered Software', 'N', 6)) v(n, u, s, o);
insert into mgmt_ecm_snapshot_md_columns (metadata_id, table_name, name, ui_name, type, is_key, col_order)
select hextoraw('3D000000000000000000000000000001'), t, n, u, ty, k, o
from (values ('MGMT_HC_HARDWARE_MASTER', 'SYSTEM_CONFIG', 'System Configuration', 'S', 'N', 1),
             ('MGMT_HC_HARDWARE_MASTER', 'CPU_COUNT', 'CPUs', 'N', 'N', 2),
             ('MGMT_HC_HARDWARE_MASTER', 'CLOCK_FREQ_IN_MHZ', 'Clock Frequency (MHz)', 'N', 'N', 3),
             ('MGMT_HC_HARDWARE_MASTER', 'MEMORY_SIZE_IN_MB', 'Memory Size (MB)', 'N', 'N', 4),
             ('MGMT_HC_HARDWARE_MASTER', 'LOCAL_DISK_SPACE_IN_GB', 'Local Disk Space (GB)', 'N', 'N', 5),
             ('MGMT_HC_OS_SUMMARY', 'NAME', 'Operating System', 'S', 'N', 1),
             ('MGMT_HC_OS_SUMMARY', 'UPDATE_LEVEL', 'Update Level', 'S', 'N', 2),
             ('MGMT_HC_OS_SUMMARY', 'DISTRIBUTOR_VERSION', 'Distributor Version', 'S', 'N', 3),
             ('MGMT_HC_OS_SUMMARY', 'MAX_SWAP_SPACE_IN_MB', 'Maximum Swap Space (MB)', 'N', 'N', 4),
             ('MGMT_HC_OS_COMPONENTS', 'TYPE', 'Type', 'S', 'Y', 1),
             ('MGMT_HC_OS_COMPONENTS', 'NAME', 'Name', 'S', 'Y', 2),
             ('MGMT_HC_OS_COMPONENTS', 'VERSION', 'Version', 'S', 'N', 3),
             ('MGMT_HC_OS_PROPERTIES', 'TYPE', 'Source', 'S', 'Y', 1),
             ('MGMT_HC_OS_PROPERTIES', 'NAME', 'Name', 'S', 'Y', 2),
             ('MGMT_HC_OS_PROPERTIES', 'VALUE', 'Value', 'S', 'N', 3),
             ('MGMT_HC_FS_MOUNT_DETAILS', 'RESOURCE_NAME', 'Resource Name', 'S', 'Y', 1),
             ('MGMT_HC_FS_MOUNT_DETAILS', 'TYPE', 'Type', 'S', 'N', 2),
             ('MGMT_HC_FS_MOUNT_DETAILS', 'MOUNT_LOCATION', 'Mount Location', 'S', 'N', 3),
             ('MGMT_HC_FS_MOUNT_DETAILS', 'MOUNT_OPTIONS', 'Mount Options', 'S', 'N', 4),
             ('MGMT_HC_VENDOR_SW_SUMMARY', 'NAME', 'Name', 'S', 'Y', 1),
             ('MGMT_HC_VENDOR_SW_SUMMARY', 'VENDOR_NAME', 'Vendor', 'S', 'Y', 2),
             ('MGMT_HC_VENDOR_SW_SUMMARY', 'INSTALLED_LOCATION', 'Installed Location', 'S', 'Y', 3),
             ('MGMT_HC_VENDOR_SW_SUMMARY', 'VERSION', 'Version', 'S', 'N', 4),
             ('MGMT_HC_VENDOR_SW_SUMMARY', 'DESCRIPTION', 'Description', 'S', 'N', 5)) v(t, n, u, ty, k, o);
select mgmt_ecm_history.record_snapshot_delta(hextoraw('5A000000000000000000000000000002'), hextoraw('5A000000000000000000000000000001'));

-- Client system analyzer: the collector csa_collector on apphost2 receives the collections of the application
-- "store"; one client (laptop7) collected, and one collection that failed.
insert into mgmt_target_types (target_type, type_display_name) values ('oracle_csa_collector', 'Client System Analyzer')
on conflict do nothing;
insert into mgmt_targets (target_name, target_type, display_name, host_name, current_status, load_timestamp)
values ('csa_collector', 'oracle_csa_collector', 'csa_collector', 'apphost2.example.com', 1, timestamp '2024-05-01 08:00:00');
insert into mgmt_target_properties (target_guid, property_name, property_value)
select target_guid, 'ReceiveDir', '/u01/app/csa/receive' from mgmt_targets where target_name = 'csa_collector';
insert into mgmt_ecm_csa_appid_target_map (appid, target_guid) select 'store', target_guid from mgmt_targets where target_name = 'csa_collector';
update mgmt_ecm_csa_out_of_box set status = 1;   -- the analyzer switched on
insert into mgmt_ecm_gen_snapshot (snapshot_guid, snapshot_type, target_name, target_type, display_target_name, display_target_type,
  is_current, description, creator, start_timestamp, saved_timestamp, elapsed_time, status)
values (hextoraw('CA000000000000000000000000000001'), 'client_config', 'csa_client_laptop7', 'oracle_csa_client', 'laptop7.example.com',
  'Client', 'Y', null, 'SYSMAN', '2026-12-11 14:30:00', '2026-12-11 14:30:00', 3, 'C');
insert into mgmt_ecm_csa_general_info (ecm_snapshot_id, appid, proxy_target_id, hostname, domain, os_user_name, is_windows_admin,
  windows_domain, dest_url, csa_url, ref_url, net_ip, effective_ip, subnet, connection_type, net_latency_in_ms, net_bandwidth_in_kbitps,
  browser_type, browser_version, browser_jvm_vendor, browser_jvm_version, browser_proxy_server, browser_proxy_enabled,
  browser_cache_size_in_mb, browser_cache_update_frequency, browser_http1_1_support, key1, key2, key3, timezone_region, timezone_delta, os_timezone,
  avail_memory_size_in_mb, avail_local_disk_space_in_gb, fsb_freq, system_bios, system_serial_number, processor_arch,
  dhcp_enabled, default_gateway, compliance, boot_disk_volume_serial_num)
select hextoraw('CA000000000000000000000000000001'), 'store', target_guid, 'laptop7', 'example.com', 'jsmith', 'N', 'EXAMPLE',
  'http://store.example.com/checkout', 'http://apphost2.example.com:7777/em/csa/CSA.jsp?appId=store', 'http://store.example.com/',
  '192.0.2.77', '192.0.2.77', '255.255.255.0', 3, 12, 100000, 'WebBrowser', '3.0', 'Example JVM Vendor', '1.6.0_10',
  'proxy.example.com:80', 'Y', 50, '3', 'Y', 'store-checkout', 'east', 'retail', 'America/New_York', -300, 'EST', 1024, 40, 800, 'BIOS 1.2',
  'SN-0007', 'x86', 'Y', '192.0.2.1', 18, '4C2A-91F0'
from mgmt_targets where target_name = 'csa_collector';
insert into mgmt_hc_hardware_master (snapshot_guid, vendor_name, system_config, machine_architecture, clock_freq_in_mhz,
  memory_size_in_mb, local_disk_space_in_gb, cpu_count, cpu_board_count, iocard_count)
values (hextoraw('CA000000000000000000000000000001'), 'GenuineIntel', 'Laptop', 'x86', 2000, 2048, 120, 1, 1, 1);
insert into mgmt_hc_cpu_details (snapshot_guid, vendor_name, freq_in_mhz, ecache_in_mb, impl, revision)
values (hextoraw('CA000000000000000000000000000001'), 'GenuineIntel', 2000, 2, 'Intel Core 2', '13');
insert into mgmt_hc_iocard_details (snapshot_guid, name, vendor_name, freq_in_mhz, bus, revision)
values (hextoraw('CA000000000000000000000000000001'), 'Wireless Network Adapter', 'Example Wireless', 33, 'PCI', '2');
insert into mgmt_hc_nic_details (snapshot_guid, name, max_transfer_unit, mask, flags, inet_address, broadcast_address, mac_address)
values (hextoraw('CA000000000000000000000000000001'), 'wlan0', 1500, '255.255.255.0', 'UP', '192.0.2.77', '192.0.2.255', '00:16:3E:00:00:77');
insert into mgmt_hc_os_summary (snapshot_guid, name, vendor_name, base_version, update_level, distributor_version,
  max_swap_space_in_mb, address_length_in_bits)
values (hextoraw('CA000000000000000000000000000001'), 'Windows XP', 'Microsoft Corporation', '5.1', 'Service Pack 3', '5.1.2600', 3072, '32-bit');
insert into mgmt_hc_os_components (snapshot_guid, name, type, version, description, installation_date)
values (hextoraw('CA000000000000000000000000000001'), 'KB958644', 'Patch', '1', 'Security update', '2026-11-20');
insert into mgmt_hc_os_properties (snapshot_guid, type, name, value)
values (hextoraw('CA000000000000000000000000000001'), 'Environment', 'PROCESSOR_ARCHITECTURE', 'x86');
insert into mgmt_hc_fs_mount_details (snapshot_guid, resource_name, type, mount_location, mount_options)
values (hextoraw('CA000000000000000000000000000001'), 'C:', 'NTFS', 'C:\', 'rw');
insert into mgmt_hc_vendor_sw_summary (snapshot_guid, vendor_software_guid, name, vendor_name, version, installation_date, installed_location)
values (hextoraw('CA000000000000000000000000000001'), hextoraw('CB000000000000000000000000000001'), 'Office Suite', 'Example Software',
  '2007', '2026-01-10', 'C:\Program Files\Office'),
  (hextoraw('CA000000000000000000000000000001'), hextoraw('CB000000000000000000000000000002'), 'Archive Tool', 'Zeta Tools', '9.2', '2026-02-01',
  'C:\Program Files\Archive');
insert into mgmt_ecm_csa_cookies (ecm_snapshot_id, name, value) values (hextoraw('CA000000000000000000000000000001'), 'STORE_SESSION', 'a7f3');
insert into mgmt_ecm_csa_custom (ecm_snapshot_id, category, name, value)
values (hextoraw('CA000000000000000000000000000001'), 'Store', 'Preferred language', 'English');
insert into mgmt_ecm_csa_rules (ecm_snapshot_id, name, description, moreinfo, status)
values (hextoraw('CA000000000000000000000000000001'), 'Minimum memory', 'The client has at least 4096 MB of memory',
  'http://store.example.com/requirements', 18);
insert into mgmt_ecm_csa_failed (id, effective_ip, timestamp, error_code, error_text, appid, csa_url_header, csa_url_params,
  destination_url_header, referring_url_header, browser_type, browser_version, browser_jvm_vendor, browser_jvm_version, os_arch, os_name)
values (hextoraw('CF100000000000000000000000000001'), '192.0.2.78', '2026-12-11 15:00:00', 2, 'The user denied the applet',
  'store', 'http://apphost2.example.com:7777/em/csa/CSA.jsp', 'appId=store', 'http://store.example.com/checkout',
  'http://store.example.com/', 'WebBrowser', '3.0', null, null, 'x86', 'Windows XP');
-- laptop7's collection of ten days before, saved: an older browser, another session and a cart cookie, and the
-- memory rule then passed (compared with the current one, it shows the differences).
insert into mgmt_ecm_gen_snapshot (snapshot_guid, snapshot_type, target_name, target_type, display_target_name, display_target_type,
  is_current, description, creator, start_timestamp, saved_timestamp, elapsed_time, status)
values (hextoraw('CA000000000000000000000000000002'), 'client_config', 'csa_client_laptop7', 'oracle_csa_client', 'laptop7.example.com',
  'Client', 'N', 'Before the browser upgrade', 'SYSMAN', '2026-12-01 09:00:00', '2026-12-01 09:05:00', 3, 'C');
insert into mgmt_ecm_csa_general_info (ecm_snapshot_id, appid, proxy_target_id, hostname, domain, os_user_name, net_ip, browser_type,
  browser_version)
select hextoraw('CA000000000000000000000000000002'), 'store', target_guid, 'laptop7', 'example.com', 'jsmith', '192.0.2.77', 'WebBrowser', '2.0'
from mgmt_targets where target_name = 'csa_collector';
insert into mgmt_ecm_csa_cookies (ecm_snapshot_id, name, value) values
  (hextoraw('CA000000000000000000000000000002'), 'STORE_SESSION', '19c0'), (hextoraw('CA000000000000000000000000000002'), 'STORE_CART', '3');
insert into mgmt_ecm_csa_custom (ecm_snapshot_id, category, name, value)
values (hextoraw('CA000000000000000000000000000002'), 'Store', 'Preferred language', 'English');
insert into mgmt_ecm_csa_rules (ecm_snapshot_id, name, description, moreinfo, status)
values (hextoraw('CA000000000000000000000000000002'), 'Minimum memory', 'The client has at least 4096 MB of memory',
  'http://store.example.com/requirements', 15);
-- What a client configuration holds, as the generic configuration pages show it: its general data, cookies,
-- custom values, and the results of the rules the collection was checked against (rows of its general data).
insert into mgmt_ecm_snapshot_metadata (metadata_id, snapshot_type, target_type, kind, ui_name, metadata_version, history_on, history_ui_on)
values (hextoraw('3D000000000000000000000000000002'), 'client_config', 'oracle_csa_client', 'P', 'Client Configuration', '1.0', 'N', 'N');
insert into mgmt_ecm_snapshot_md_tables (metadata_id, name, ui_name, is_single_row, tbl_order, history_on, history_ui_on)
select hextoraw('3D000000000000000000000000000002'), n, u, s, o, 'N', 'N'
from (values ('MGMT_ECM_CSA_GENERAL_INFO', 'General', 'Y', 1), ('MGMT_ECM_CSA_COOKIES', 'Cookies', 'N', 2),
             ('MGMT_ECM_CSA_CUSTOM', 'Custom Values', 'N', 3), ('MGMT_ECM_CSA_RULES', 'Rules', 'N', 4)) v(n, u, s, o);
update mgmt_ecm_snapshot_md_tables set parent_table_name = 'MGMT_ECM_CSA_GENERAL_INFO'
 where metadata_id = hextoraw('3D000000000000000000000000000002') and name = 'MGMT_ECM_CSA_RULES';
insert into mgmt_ecm_snapshot_md_columns (metadata_id, table_name, name, ui_name, type, is_key, col_order)
select hextoraw('3D000000000000000000000000000002'), t, n, u, ty, k, o
from (values ('MGMT_ECM_CSA_GENERAL_INFO', 'HOSTNAME', 'Host Name', 'S', 'N', 1),
             ('MGMT_ECM_CSA_GENERAL_INFO', 'DOMAIN', 'Domain', 'S', 'N', 2),
             ('MGMT_ECM_CSA_GENERAL_INFO', 'OS_USER_NAME', 'OS User', 'S', 'N', 3),
             ('MGMT_ECM_CSA_GENERAL_INFO', 'NET_IP', 'IP Address', 'S', 'N', 4),
             ('MGMT_ECM_CSA_GENERAL_INFO', 'BROWSER_TYPE', 'Browser', 'S', 'N', 5),
             ('MGMT_ECM_CSA_GENERAL_INFO', 'BROWSER_VERSION', 'Browser Version', 'S', 'N', 6),
             ('MGMT_ECM_CSA_COOKIES', 'NAME', 'Name', 'S', 'Y', 1),
             ('MGMT_ECM_CSA_COOKIES', 'VALUE', 'Value', 'S', 'N', 2),
             ('MGMT_ECM_CSA_CUSTOM', 'CATEGORY', 'Category', 'S', 'Y', 1),
             ('MGMT_ECM_CSA_CUSTOM', 'NAME', 'Name', 'S', 'Y', 2),
             ('MGMT_ECM_CSA_CUSTOM', 'VALUE', 'Value', 'S', 'N', 3),
             ('MGMT_ECM_CSA_RULES', 'NAME', 'Rule', 'S', 'Y', 1),
             ('MGMT_ECM_CSA_RULES', 'DESCRIPTION', 'Description', 'S', 'N', 2),
             ('MGMT_ECM_CSA_RULES', 'STATUS', 'Status', 'N', 'N', 3)) v(t, n, u, ty, k, o);

-- The configuration searches registered for hosts, and the component a database target is.
insert into mgmt_available_searches (target_type, classname, srch_type) values
  ('host', 'oracle.sysman.eml.ecm.search.InstalledOSComponentsSearchPage', 'OSCOMPONENTS'),
  ('host', 'oracle.sysman.eml.ecm.search.FileSystemsSearchPage', 'FSYSTEMS'),
  ('host', 'oracle.sysman.eml.ecm.search.OSPropertySettingsSearchPage', 'OSPROPERTYSETTINGS'),
  ('ALL', 'oracle.sysman.eml.ecm.search.OracleProductsSearchPage', 'ORACLE_PRODUCTS');
insert into mgmt_target_type_component_map (target_type, component_name) values ('oracle_database', 'oracle.server');

-- The support site's credentials (the patch pages then call the site named by Patch_Search_URL, this machine).
insert into mgmt_aru_credentials (aru_username, aru_password) values (encrypt('jsmith@example.com'), encrypt('secret'));

-- The Default Passwords policy's parameter (the metrics area's policy of databases, associated with their type and
-- orcl): the number of accounts that may keep their default password, 0 for the type and for orcl.
insert into mgmt_policy_parameters (policy_guid, param_name, param_type)
  values (decode(md5('policy Default Passwords'), 'hex'), 'Number of Accounts', 1);
insert into mgmt_policy_assoc_cfg_params (object_guid, policy_guid, coll_name, key_value, key_operator, param_name, crit_threshold)
  select g, decode(md5('policy Default Passwords'), 'hex'), 'Default Passwords', ' ', 0, 'Number of Accounts', '0'
    from (select decode(md5('oracle_database'), 'hex') union all select target_guid from mgmt_targets where target_name = 'orcl') x(g);
