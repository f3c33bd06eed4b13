-- Configuration management, compare and patching pages (the deployments tab): the tables, views and
-- package functions their SQL reads and writes, on top of repository-postgresql.sql. Loaded with the
-- other areas' files into one database: every object is made only if missing (tables another area may
-- also make get their columns added one by one), functions and views are replaced.

-- Configuration snapshots: a host's configuration as collected (is_current 'Y') or saved (a copy
-- with a description); each row of the host configuration tables belongs to one snapshot.
create table if not exists mgmt_ecm_snapshot (snapshot_guid bytea primary key);
alter table mgmt_ecm_snapshot add column if not exists snapshot_type varchar(64),
  add column if not exists target_name varchar(256), add column if not exists target_type varchar(64),
  add column if not exists display_target_name varchar(256), add column if not exists target_guid bytea,
  add column if not exists host_name varchar(256), add column if not exists description varchar(4000),
  add column if not exists is_current char(1) default 'Y', add column if not exists saved_timestamp timestamp,
  add column if not exists start_timestamp timestamp, add column if not exists elapsed_time int,
  add column if not exists owner varchar(256), add column if not exists message varchar(4000),
  add column if not exists status varchar(64), add column if not exists snapshot_type_version varchar(16) default '1',
  add column if not exists collection_error_stream text;

create table if not exists mgmt_hc_hardware_master (snapshot_guid bytea);
alter table mgmt_hc_hardware_master add column if not exists vendor_name varchar(128),
  add column if not exists system_config varchar(128), add column if not exists machine_architecture varchar(64),
  add column if not exists clock_freq_in_mhz int, add column if not exists memory_size_in_mb int,
  add column if not exists local_disk_space_in_gb numeric, add column if not exists cpu_count int,
  add column if not exists cpu_board_count int, add column if not exists iocard_count int,
  add column if not exists power_supply_count int, add column if not exists fan_count int;

create table if not exists mgmt_hc_os_summary (snapshot_guid bytea);
alter table mgmt_hc_os_summary add column if not exists name varchar(128),
  add column if not exists vendor_name varchar(128), add column if not exists base_version varchar(64),
  add column if not exists update_level varchar(64), add column if not exists distributor_version varchar(128),
  add column if not exists max_swap_space_in_mb int, add column if not exists address_length_in_bits varchar(16);

create table if not exists mgmt_hc_os_components (snapshot_guid bytea);
alter table mgmt_hc_os_components add column if not exists name varchar(128),
  add column if not exists type varchar(64), add column if not exists version varchar(64),
  add column if not exists description varchar(512), add column if not exists installation_date timestamp;

-- The deployments page: its inventory summaries (hardware, operating systems) of the hosts' current
-- configurations; out: the rows, the hosts, the hosts with a configuration, the hosts whose
-- collection failed. A composite target (group) limits them to its member hosts.
create table if not exists mgmt_target_memberships (composite_target_guid bytea, member_target_guid bytea);
alter table mgmt_target_memberships add column if not exists composite_target_name varchar(256),
  add column if not exists composite_target_type varchar(64), add column if not exists member_target_name varchar(256),
  add column if not exists member_target_type varchar(64);

create schema if not exists ecm_inv;
create or replace function ecm_inv.hosts(p_target_name text, p_target_type text)
  returns table (target_guid bytea, target_name varchar, target_type varchar) language sql stable as $$
  select t.target_guid, t.target_name, t.target_type from mgmt_targets t where t.target_type = 'host'
    and (p_target_name is null or p_target_type is null or exists (select 1 from mgmt_target_memberships m
      where m.composite_target_name = p_target_name and m.composite_target_type = p_target_type
        and m.member_target_guid = t.target_guid)) $$;
create or replace function ecm_inv.current_snapshots(p_target_name text, p_target_type text) returns setof mgmt_ecm_snapshot
  language sql stable as $$
  select s.* from mgmt_ecm_snapshot s join ecm_inv.hosts(p_target_name, p_target_type) t
    on t.target_name = s.target_name and t.target_type = s.target_type
  where s.is_current = 'Y' and s.snapshot_type = 'host_configuration' $$;
create or replace function ecm_inv.get_inv_hw_info(out c refcursor, p_target_name text, p_target_type text,
  out total numeric, out collected numeric, out errors numeric) language plpgsql as $$
begin
  open c for select hw.system_config || '  ' || hw.machine_architecture as hardware, hw.system_config as sc,
      hw.machine_architecture as ma, count(*) as co
    from ecm_inv.current_snapshots(p_target_name, p_target_type) s join mgmt_hc_hardware_master hw on hw.snapshot_guid = s.snapshot_guid
    group by hw.system_config, hw.machine_architecture order by 1;
  select count(*) into total from ecm_inv.hosts(p_target_name, p_target_type);
  select count(*) into collected from ecm_inv.current_snapshots(p_target_name, p_target_type);
  select count(*) into errors from ecm_inv.current_snapshots(p_target_name, p_target_type) where message is not null;
end $$;
create or replace function ecm_inv.get_inv_os_info(out c refcursor, p_target_name text, p_target_type text,
  out total numeric, out collected numeric, out errors numeric) language plpgsql as $$
begin
  open c for select o.name, o.base_version, o.update_level, count(distinct s.snapshot_guid) as num_hosts,
      case when count(p.name) > 0 then 'YES' else 'NO' end as patched
    from ecm_inv.current_snapshots(p_target_name, p_target_type) s join mgmt_hc_os_summary o on o.snapshot_guid = s.snapshot_guid
      left join mgmt_hc_os_components p on p.snapshot_guid = s.snapshot_guid and p.type = 'Patch'
    group by o.name, o.base_version, o.update_level order by 1, 2, 3;
  select count(*) into total from ecm_inv.hosts(p_target_name, p_target_type);
  select count(*) into collected from ecm_inv.current_snapshots(p_target_name, p_target_type);
  select count(*) into errors from ecm_inv.current_snapshots(p_target_name, p_target_type) where message is not null;
end $$;

-- The sections of the deployments page: classes (DeploymentSection) that add links, in order.
create table if not exists mgmt_deployment_sections (class_name varchar(256), sequence_number int);

-- Software homes (containers) of a snapshot, their products (components; is_top_level 'Y' for what was
-- installed), product versions raised by patch sets, patch sets and interim patches.
create table if not exists mgmt_inv_container (container_guid bytea primary key);
alter table mgmt_inv_container add column if not exists snapshot_guid bytea,
  add column if not exists container_type varchar(64), add column if not exists container_name varchar(256),
  add column if not exists container_location varchar(1024), add column if not exists oui_platform int,
  add column if not exists container_description varchar(512);
create table if not exists mgmt_inv_component (component_guid bytea primary key);
alter table mgmt_inv_component add column if not exists container_guid bytea,
  add column if not exists name varchar(256), add column if not exists external_name varchar(256),
  add column if not exists version varchar(64), add column if not exists description varchar(1024),
  add column if not exists installer_version varchar(64), add column if not exists min_deinstaller_version varchar(64),
  add column if not exists timestamp timestamp, add column if not exists installed_location varchar(1024),
  add column if not exists is_top_level char(1) default 'N';
create table if not exists mgmt_inv_versioned_patch (component_guid bytea);
alter table mgmt_inv_versioned_patch add column if not exists version varchar(64),
  add column if not exists patchset_guid bytea, add column if not exists timestamp timestamp;
create table if not exists mgmt_inv_patchset (patchset_guid bytea primary key);
alter table mgmt_inv_patchset add column if not exists container_guid bytea,
  add column if not exists name varchar(256), add column if not exists external_name varchar(256),
  add column if not exists version varchar(64), add column if not exists description varchar(1024),
  add column if not exists installer_version varchar(64), add column if not exists min_deinstaller_version varchar(64),
  add column if not exists timestamp timestamp;
create table if not exists mgmt_inv_patch (patch_guid bytea primary key);
alter table mgmt_inv_patch add column if not exists container_guid bytea,
  add column if not exists id varchar(128), add column if not exists timestamp timestamp,
  add column if not exists description varchar(1024), add column if not exists is_rollbackable char(1) default 'Y',
  add column if not exists is_psu char(1) default 'N';
-- What a home's export writes besides: whether it can be cloned, the languages of its products and versioned
-- patches, its files and properties, the products' dependencies, the patches' components, fixed bugs and files.
alter table mgmt_inv_container add column if not exists is_clonable char(1) default 'N';
alter table mgmt_inv_component add column if not exists languages varchar(1024);
alter table mgmt_inv_versioned_patch add column if not exists name varchar(256),
  add column if not exists external_name varchar(256), add column if not exists description varchar(1024),
  add column if not exists languages varchar(1024), add column if not exists installed_location varchar(1024),
  add column if not exists installer_version varchar(64), add column if not exists min_deinstaller_version varchar(64);
create table if not exists mgmt_inv_file (container_guid bytea, file_name varchar(1024), parent_file_name varchar(1024));
create table if not exists mgmt_inv_container_property (container_guid bytea, property_name varchar(64),
  property_value varchar(1024));
create table if not exists mgmt_inv_dependency_rule (referencer_guid bytea, dependee_guid bytea);
create table if not exists mgmt_inv_component_patch (patch_guid bytea, component_guid bytea);
create table if not exists mgmt_inv_patch_fixed_bug (patch_guid bytea, bug_number varchar(10), component_guid bytea);
create table if not exists mgmt_inv_patched_file_comp (component_guid bytea, file_name varchar(1024));
create table if not exists mgmt_inv_patched_file (patch_guid bytea, file_name varchar(1024), version varchar(64),
  checksum varchar(32));

-- The software installed in the current configurations' homes for the given target types
-- (rows of {target type, property name, property value}: the targets of that type, with that property
-- when named, whose OracleHome property is the home): the products with their targets, homes and
-- whether a home holds interim patches; out: the targets, those whose home was collected.
create or replace function ecm_inv.homes(p_target_name text, p_target_type text, p_types text[])
  returns table (container_guid bytea, host_name varchar, container_location varchar, target_guid bytea)
  language sql stable as $$
  select c.container_guid, s.target_name, c.container_location, t.target_guid
    from ecm_inv.current_snapshots(p_target_name, p_target_type) s
    join mgmt_inv_container c on c.snapshot_guid = s.snapshot_guid
    join mgmt_targets t on t.host_name = s.target_name
    join mgmt_target_properties h on h.target_guid = t.target_guid and h.property_name = 'OracleHome'
      and h.property_value = c.container_location
    join generate_subscripts(p_types, 1) i on p_types[i][1] = t.target_type
   where p_types[i][2] is null or exists (select 1 from mgmt_target_properties p where p.target_guid = t.target_guid
       and p.property_name = p_types[i][2] and p.property_value = p_types[i][3]) $$;
create or replace function ecm_inv.get_inv_sw_info(out c refcursor, p_target_name text, p_target_type text,
  p_types text[], out collected numeric, out errors numeric) language plpgsql as $$
begin
  open c for select p.external_name as product_name, coalesce(vp.version, p.version) as product_version,
      count(distinct h.target_guid) as num_instances, count(distinct h.container_guid) as num_installs,
      case when bool_or(exists (select 1 from mgmt_inv_patch x where x.container_guid = h.container_guid))
        then 'YES' else 'NO' end as patched
    from ecm_inv.homes(p_target_name, p_target_type, p_types) h
    join mgmt_inv_component p on p.container_guid = h.container_guid and p.is_top_level = 'Y'
    left join mgmt_inv_versioned_patch vp on vp.component_guid = p.component_guid
    group by p.external_name, coalesce(vp.version, p.version) order by 1, 2;
  select count(distinct target_guid) into collected from ecm_inv.homes(p_target_name, p_target_type, p_types);
  select count(*) into errors from ecm_inv.current_snapshots(p_target_name, p_target_type) where message is not null;
end $$;

-- Critical patch advisories: the advisories known to the repository, and the violations of the
-- critical patch policy (a host's software home that lacks an advisory's patch), each with the context
-- columns ADVISORY_NAME, HOST_NAME and HOME_LOCATION; exempt_code 0: not exempt, 2: exempt until a date.
create table if not exists mgmt_bug_advisory (advisory_name varchar(128));
alter table mgmt_bug_advisory add column if not exists url varchar(256), add column if not exists impact varchar(128),
  add column if not exists abstract varchar(1024), add column if not exists advisory_type varchar(64),
  add column if not exists release_date timestamp;
create table if not exists mgmt_policies (policy_guid bytea primary key);
alter table mgmt_policies add column if not exists policy_name varchar(128), add column if not exists author varchar(64),
  add column if not exists target_type varchar(64), add column if not exists policy_type int default 0,
  add column if not exists description varchar(1024);
create table if not exists mgmt_current_violation (target_guid bytea, policy_guid bytea, key_value varchar(256));
alter table mgmt_current_violation add column if not exists violation_level int, add column if not exists violation_guid bytea,
  add column if not exists exempt_code int default 0, add column if not exists exempt_until timestamp,
  add column if not exists collection_timestamp timestamp, add column if not exists message varchar(1024);
create table if not exists mgmt_violation_context (target_guid bytea, policy_guid bytea, key_value varchar(256));
alter table mgmt_violation_context add column if not exists column_name varchar(64),
  add column if not exists column_str_value varchar(1024), add column if not exists column_num_value numeric,
  add column if not exists collection_timestamp timestamp;

-- The open critical patch violations: advisory, host and software home of each.
create or replace view cpf_policy_open_violations as
  select v.target_guid, v.key_value, a.column_str_value as advisory_name, h.column_str_value as host_name,
         o.column_str_value as home_location
    from mgmt_policies p join mgmt_current_violation v on v.policy_guid = p.policy_guid
    join mgmt_violation_context a on a.target_guid = v.target_guid and a.policy_guid = v.policy_guid
      and a.key_value = v.key_value and a.column_name = 'ADVISORY_NAME'
    join mgmt_violation_context h on h.target_guid = v.target_guid and h.policy_guid = v.policy_guid
      and h.key_value = v.key_value and h.column_name = 'HOST_NAME'
    join mgmt_violation_context o on o.target_guid = v.target_guid and o.policy_guid = v.policy_guid
      and o.key_value = v.key_value and o.column_name = 'HOME_LOCATION'
   where p.author = 'ORACLE' and p.target_type = 'host' and p.policy_name = 'Critical Patch Advisories for Oracle Homes'
     and (v.exempt_code = 0 or (v.exempt_code = 2 and v.exempt_until <= now()));

-- The counts of advisories and of affected software homes: of the whole enterprise (mode 0), of a host's
-- home (1), of a group's hosts (2) or of a host (3).
create schema if not exists cpf_policy;
create or replace function cpf_policy.get_adv_home_count(out advisories int, out homes int, p_host text, p_home text,
  p_group text, p_group_type text, p_mode int) language sql stable as $$
  select count(distinct advisory_name)::int, count(distinct (host_name, home_location))::int
    from cpf_policy_open_violations v
   where p_mode = 0 or (p_mode in (1, 3) and v.host_name = p_host and (p_mode = 3 or v.home_location = p_home))
      or (p_mode = 2 and exists (select 1 from mgmt_target_memberships m join mgmt_targets t on t.target_guid = m.member_target_guid
           where m.composite_target_name = p_group and m.composite_target_type = p_group_type and t.host_name = v.host_name)) $$;

-- The credentials of the vendor's support site (encrypted by the base schema's encrypt/decrypt), and the
-- refresh job that downloads advisories from it: the user's job of that type still scheduled (current), or
-- any such job of the user (exists).
create table if not exists mgmt_aru_credentials (aru_username varchar(256), aru_password varchar(256));
-- The patching setup keeps them (the one row, replaced) or removes them.
create schema if not exists mgmt_credential;
create or replace function mgmt_credential.delete_aru_credentials() returns void language sql as $$
  delete from mgmt_aru_credentials $$;
create or replace function mgmt_credential.set_aru_credentials(p_user text, p_password text) returns void language sql as $$
  delete from mgmt_aru_credentials;
  insert into mgmt_aru_credentials (aru_username, aru_password) values (encrypt(p_user), encrypt(p_password)) $$;
create table if not exists mgmt_job (job_id bytea primary key);
alter table mgmt_job add column if not exists job_name varchar(64), add column if not exists job_owner varchar(256),
  add column if not exists job_type varchar(32), add column if not exists job_description varchar(2000),
  add column if not exists job_status int default 0, add column if not exists is_library int default 0,
  add column if not exists is_corrective_action int default 0;
create schema if not exists mgmt_criticalpatch_job;
create or replace function mgmt_criticalpatch_job.get_refreshfrommetalink_count(out n int, p_user text) language sql stable as $$
  select count(*)::int from mgmt_job where job_type = 'RefreshFromMetalink' and job_owner = upper(p_user)
    and job_status = 0 and is_library = 0 $$;
create or replace function mgmt_criticalpatch_job.get_refreshfrommetalink_exist(out n int, p_user text) language sql stable as $$
  select count(*)::int from mgmt_job where job_type = 'RefreshFromMetalink' and job_owner = upper(p_user) $$;

-- The drill-downs of the deployments page's inventory: the hosts of a hardware or operating system
-- (with or without an operating system patch), the patches of an operating system with the hosts
-- holding each (out: its hosts), and the targets, homes and interim patches of an installed product.
create schema if not exists ecm_drill;
create or replace function ecm_drill.host_rows(p_target_name text, p_target_type text)
  returns table (snapshot_guid bytea, hostname varchar, osname text, hwname text, os varchar, os_version varchar,
                 patch_level varchar, sc varchar, ma varchar) language sql stable as $$
  select s.snapshot_guid, s.target_name, o.name || ' ' || o.base_version || ' ' || o.update_level,
         hw.system_config || ' ' || hw.machine_architecture, o.name, o.base_version, o.update_level,
         hw.system_config, hw.machine_architecture
    from ecm_inv.current_snapshots(p_target_name, p_target_type) s
    left join mgmt_hc_os_summary o on o.snapshot_guid = s.snapshot_guid
    left join mgmt_hc_hardware_master hw on hw.snapshot_guid = s.snapshot_guid $$;
create or replace function ecm_drill.hw_hosts_drill(out c refcursor, p_sc text, p_ma text, p_target_name text,
  p_target_type text) language plpgsql as $$
begin
  open c for select hostname, osname, hwname from ecm_drill.host_rows(p_target_name, p_target_type)
    where sc = p_sc and ma = p_ma order by 1;
end $$;
create or replace function ecm_drill.os_hosts_drill(out c refcursor, p_os text, p_version text, p_level text,
  p_target_name text, p_target_type text) language plpgsql as $$
begin
  open c for select hostname, osname, hwname from ecm_drill.host_rows(p_target_name, p_target_type)
    where os = p_os and os_version = p_version and patch_level = p_level order by 1;
end $$;
create or replace function ecm_drill.os_with_patch_drill(out c refcursor, p_os text, p_version text, p_level text,
  p_patch text, p_target_name text, p_target_type text) language plpgsql as $$
begin
  open c for select hostname, osname, hwname from ecm_drill.host_rows(p_target_name, p_target_type) h
    where os = p_os and os_version = p_version and patch_level = p_level and exists (select 1 from mgmt_hc_os_components p
      where p.snapshot_guid = h.snapshot_guid and p.type = 'Patch' and p.name = p_patch) order by 1;
end $$;
create or replace function ecm_drill.os_no_patch_drill(out c refcursor, p_os text, p_version text, p_level text,
  p_patch text, p_target_name text, p_target_type text) language plpgsql as $$
begin
  open c for select hostname, osname, hwname from ecm_drill.host_rows(p_target_name, p_target_type) h
    where os = p_os and os_version = p_version and patch_level = p_level and not exists (select 1 from mgmt_hc_os_components p
      where p.snapshot_guid = h.snapshot_guid and p.type = 'Patch' and p.name = p_patch) order by 1;
end $$;
create or replace function ecm_drill.os_patches_drill(out c refcursor, out total numeric, p_os text, p_version text,
  p_level text, p_target_name text, p_target_type text) language plpgsql as $$
begin
  open c for select p.name, count(distinct h.snapshot_guid) as instcount
    from ecm_drill.host_rows(p_target_name, p_target_type) h join mgmt_hc_os_components p on p.snapshot_guid = h.snapshot_guid
    where p.type = 'Patch' and h.os = p_os and h.os_version = p_version and h.patch_level = p_level group by p.name order by 1;
  select count(*) into total from ecm_drill.host_rows(p_target_name, p_target_type)
    where os = p_os and os_version = p_version and patch_level = p_level;
end $$;

-- The homes holding an installed product (external name and version, as the inventory lists it).
create or replace function ecm_drill.product_homes(p_component text, p_version text, p_target_name text,
  p_target_type text, p_types text[]) returns table (container_guid bytea, host_name varchar, container_name varchar,
  container_location varchar, target_guid bytea) language sql stable as $$
  select distinct h.container_guid, h.host_name, c.container_name, h.container_location, h.target_guid
    from ecm_inv.homes(p_target_name, p_target_type, p_types) h join mgmt_inv_container c on c.container_guid = h.container_guid
    join mgmt_inv_component p on p.container_guid = h.container_guid and p.is_top_level = 'Y'
    left join mgmt_inv_versioned_patch vp on vp.component_guid = p.component_guid
   where p.external_name = p_component and coalesce(vp.version, p.version) = p_version $$;
create or replace function ecm_drill.has_advisory(p_host text, p_home text) returns int language sql stable as $$
  select case when exists (select 1 from cpf_policy_open_violations where host_name = p_host and home_location = p_home)
    then 1 else 0 end $$;
create or replace function ecm_drill.sw_targets_drill(out c refcursor, p_component text, p_version text,
  p_target_name text, p_target_type text, p_types text[]) language plpgsql as $$
begin
  open c for select coalesce(t.display_name, t.target_name) as display_name, t.target_name, h.host_name,
      h.host_name as display_target_name, h.container_name, h.container_location, t.target_type,
      ecm_drill.has_advisory(h.host_name, h.container_location) as has_advisory
    from ecm_drill.product_homes(p_component, p_version, p_target_name, p_target_type, p_types) h
    join mgmt_targets t on t.target_guid = h.target_guid order by 2;
end $$;
create or replace function ecm_drill.installs(p_version text, p_component text, p_target_name text,
  p_target_type text, p_types text[]) returns table (display_target_name varchar, target_name varchar,
  container_name varchar, container_location varchar, has_advisory int, container_guid bytea) language sql stable as $$
  select distinct host_name, host_name, container_name, container_location,
         ecm_drill.has_advisory(host_name, container_location), container_guid
    from ecm_drill.product_homes(p_component, p_version, p_target_name, p_target_type, p_types) $$;
create or replace function ecm_drill.sw_installs_drill(out c refcursor, p_version text, p_component text,
  p_target_name text, p_target_type text, p_types text[]) language plpgsql as $$
begin
  open c for select * from ecm_drill.installs(p_version, p_component, p_target_name, p_target_type, p_types) order by 2, 4;
end $$;
create or replace function ecm_drill.sw_with_patch_drill(out c refcursor, p_version text, p_component text,
  p_patch text, p_target_name text, p_target_type text, p_types text[]) language plpgsql as $$
begin
  open c for select * from ecm_drill.installs(p_version, p_component, p_target_name, p_target_type, p_types) i
    where exists (select 1 from mgmt_inv_patch p where p.container_guid = i.container_guid and p.id = p_patch) order by 2, 4;
end $$;
create or replace function ecm_drill.sw_no_patch_drill(out c refcursor, p_version text, p_component text,
  p_patch text, p_target_name text, p_target_type text, p_types text[]) language plpgsql as $$
begin
  open c for select * from ecm_drill.installs(p_version, p_component, p_target_name, p_target_type, p_types) i
    where not exists (select 1 from mgmt_inv_patch p where p.container_guid = i.container_guid and p.id = p_patch) order by 2, 4;
end $$;
create or replace function ecm_drill.sw_patches_drill(out c refcursor, out total numeric, p_version text, p_component text,
  p_target_name text, p_target_type text, p_types text[]) language plpgsql as $$
begin
  open c for select p.id, count(distinct i.container_guid) as count
    from ecm_drill.installs(p_version, p_component, p_target_name, p_target_type, p_types) i
    join mgmt_inv_patch p on p.container_guid = i.container_guid group by p.id order by 1;
  select count(*) into total from ecm_drill.installs(p_version, p_component, p_target_name, p_target_type, p_types);
end $$;

-- The vendor support site's reference data (platforms, products, releases, languages) and its patches:
-- a patch available (ap_guid) for a product release and language, on platforms (one patch_guid each),
-- the bugs it fixes, certified patches, and the bugs of each advisory.
create table if not exists mgmt_aru_platforms (platform_id int primary key);
alter table mgmt_aru_platforms add column if not exists platform_name varchar(128), add column if not exists em_os_name varchar(128);
create table if not exists mgmt_aru_products (product_id int primary key);
alter table mgmt_aru_products add column if not exists product_name varchar(128), add column if not exists em_target_type varchar(64);
create table if not exists mgmt_aru_releases (release_id int primary key);
alter table mgmt_aru_releases add column if not exists release_name varchar(64);
create table if not exists mgmt_aru_product_release_map (product_id int, release_id int);
create table if not exists mgmt_aru_languages (language_id int primary key);
alter table mgmt_aru_languages add column if not exists nls_language varchar(64);
create table if not exists mgmt_aru_family_product_map (family_id int, product_id int);
create table if not exists mgmt_aru_oui_components (component_id int);
alter table mgmt_aru_oui_components add column if not exists component_name varchar(128), add column if not exists component_release varchar(64);
create table if not exists mgmt_bug_advisory_bug (bug_number int, advisory_name varchar(128));
alter table mgmt_bug_advisory add column if not exists severity varchar(64);
create table if not exists mgmt_bug_available_patch (ap_guid bytea primary key);
alter table mgmt_bug_available_patch add column if not exists patch_id int, add column if not exists product_id int,
  add column if not exists release_id int, add column if not exists language_id int, add column if not exists patch_type varchar(64);
create table if not exists mgmt_bug_patch_platform (ap_guid bytea, platform_id int);
alter table mgmt_bug_patch_platform add column if not exists patch_guid bytea default uuid_send(gen_random_uuid());
create table if not exists mgmt_bug_patch_fixes_bug (bug_number int, ap_guid bytea);
create table if not exists mgmt_bug_patch_certificate (patch_id int, release_id int, platform_id int);
alter table mgmt_bug_patch_certificate add column if not exists product int,
  add column if not exists patch_type varchar(32), add column if not exists certify_date timestamp;
-- The product families of the support site's products; the patches that the last advisory evaluation
-- found a software home needs (with the release the home must reach first, for a patch of a later release).
create table if not exists mgmt_aru_product_families (family_id int primary key);
alter table mgmt_aru_product_families add column if not exists family_name varchar(128);
create table if not exists mgmt_bug_adv_home_patch (host_name varchar(256), home_location varchar(1024));
alter table mgmt_bug_adv_home_patch add column if not exists home_location_display varchar(1024),
  add column if not exists patch_guid bytea, add column if not exists prereq_release varchar(64);
-- The patch cache: the patches downloaded from the support site or added by hand (manually_posted 'Y'), each
-- under its ARU id (unique), with its zip (file_contents, empty until written). ECM_DEPOT.INSERT_PATCH_ZIP gives
-- a cached patch's download path on the site and its zip emptied to be written, which the JDBC stand-in writes
-- back through the call made again with the content, last; DBMS_LOB.GETLENGTH is the zip's length.
create table if not exists mgmt_ecm_patch_cache (aru_id numeric primary key);
alter table mgmt_ecm_patch_cache add column if not exists status varchar(64), add column if not exists type varchar(64),
  add column if not exists bug_no numeric, add column if not exists product_id numeric,
  add column if not exists platform_id numeric, add column if not exists language_id numeric,
  add column if not exists release varchar(64), add column if not exists abstract varchar(4000),
  add column if not exists patch_date timestamp, add column if not exists readme_url varchar(1024),
  add column if not exists patch_url varchar(1024), add column if not exists comments varchar(4000),
  add column if not exists file_size numeric, add column if not exists automated varchar(8),
  add column if not exists manually_posted varchar(1), add column if not exists last_referenced timestamp,
  add column if not exists file_contents bytea;
create schema if not exists ecm_depot;
create or replace function ecm_depot.insert_patch_zip(p_aru_id numeric, out p_path varchar, out p_zip bytea)
  language sql as $$
  update mgmt_ecm_patch_cache set file_contents = '\x'::bytea where aru_id = p_aru_id
  returning coalesce(substring(patch_url from '^[a-z]+://[^/]*(/.*)$'), patch_url), file_contents $$;
create or replace function ecm_depot.insert_patch_zip(p_aru_id numeric, out p_path varchar, out p_zip bytea, p_content bytea)
  language sql as $$
  update mgmt_ecm_patch_cache set file_contents = p_content where aru_id = p_aru_id
  returning coalesce(substring(patch_url from '^[a-z]+://[^/]*(/.*)$'), patch_url), file_contents $$;
create schema if not exists dbms_lob;
create or replace function dbms_lob.getlength(p_lob bytea) returns numeric language sql immutable as $$
  select octet_length(p_lob) $$;
-- The patching wizard's destinations: the targets in software homes of current host configurations (the target's
-- host and home, the home's support site platform (ARU id, target_aru_id, by which it was uploaded: id_type), its
-- platform name, product version and address size) and the homes with the types of the targets in them; for the
-- hosts and homes given, in their order, the targets of a type in each (their names, joined by ", ") and the user's
-- preferred Oracle home credentials for each (OHCreds: OHUsername, OHPassword; none: nulls).
create or replace view em$ecm_homes_by_aruid as
  select c.container_guid as home_id, c.oui_platform as platform_id, s.target_name as host, c.container_name as home_name,
         c.container_location as home_location, replace(o.address_length_in_bits, '-bit', '') as address_size,
         'ARU'::varchar as id_type, coalesce(vp.version, p.version) as version, t.target_type, t.target_name,
         a.platform_name as platform, c.oui_platform::varchar as target_aru_id
    from mgmt_ecm_snapshot s join mgmt_inv_container c on c.snapshot_guid = s.snapshot_guid
    join mgmt_hc_os_summary o on o.snapshot_guid = s.snapshot_guid
    join mgmt_inv_component p on p.container_guid = c.container_guid and p.is_top_level = 'Y'
    left join mgmt_inv_versioned_patch vp on vp.component_guid = p.component_guid
    left join mgmt_aru_platforms a on a.platform_id = c.oui_platform
    left join (mgmt_targets t join mgmt_target_properties h on h.target_guid = t.target_guid and h.property_name = 'OracleHome')
      on t.host_name = s.target_name and h.property_value = c.container_location
   where s.is_current = 'Y' and s.snapshot_type = 'host_configuration';
-- A home's platform, a number, is matched as its text (platform_id LIKE '%' || ? || '%'), as the vendor's database
-- converts it.
create or replace function number_like(n integer, p text) returns boolean language sql immutable strict as
  $$ select n::text like p $$;
do $$
begin
  if not exists (select 1 from pg_operator where oprname = '~~' and oprleft = 'integer'::regtype and oprright = 'text'::regtype) then
    create operator ~~ (leftarg = integer, rightarg = text, function = number_like);
  end if;
end $$;
create or replace view em$ecm_targets_by_aruid as
  select target_name, target_type, platform, version, address_size, id_type, host, home_location as oracle_home,
         home_id as container_guid, target_aru_id
    from em$ecm_homes_by_aruid where target_name is not null;
create or replace view em$ecm_targets_view as
  select target_name, target_type, platform, version, address_size, host, oracle_home from em$ecm_targets_by_aruid;
create schema if not exists get_homes_all;
create or replace function get_homes_all.get_targets_in_oracle_home(p_hosts text[], p_homes text[],
  p_type text) returns refcursor language plpgsql as $$
declare c refcursor;
begin
  open c for select (select string_agg(t.target_name, ', ' order by t.target_name) from em$ecm_targets_by_aruid t
                      where t.host = h.host and t.oracle_home = h.home and t.target_type = p_type)
    from unnest(p_hosts, p_homes) with ordinality h(host, home, n) order by h.n;
  return c;
end $$;
create or replace function get_homes_all.get_target_credentials(p_hosts text[], p_homes text[],
  p_user text) returns refcursor language plpgsql as $$
declare c refcursor;
begin
  open c for select (select decrypt(v.credential_value) from mgmt_container_credentials cc
                       join mgmt_targets t on t.target_guid = cc.target_guid join mgmt_credentials2 v on v.credential_guid = cc.credential_guid
                      where t.target_name = h.host and t.target_type = 'host' and cc.container_location = h.home
                        and cc.credential_set_name = 'OHCreds' and cc.user_name = upper(p_user) and v.credential_set_column = 'OHUsername'),
                    (select decrypt(v.credential_value) from mgmt_container_credentials cc
                       join mgmt_targets t on t.target_guid = cc.target_guid join mgmt_credentials2 v on v.credential_guid = cc.credential_guid
                      where t.target_name = h.host and t.target_type = 'host' and cc.container_location = h.home
                        and cc.credential_set_name = 'OHCreds' and cc.user_name = upper(p_user) and v.credential_set_column = 'OHPassword')
    from unnest(p_hosts, p_homes) with ordinality h(host, home, n) order by h.n;
  return c;
end $$;
-- For the hosts and directories given, in their order, each destination's platform (ARU id) and how it is known: a home's
-- (its id type), else its host's (its agent's home's, else another of its homes', as the host's inventory has it: OUI).
create or replace function get_homes_all.get_destination_platform(p_hosts text[], p_dirs text[]) returns refcursor
  language plpgsql as $$
declare c refcursor;
begin
  open c for select coalesce(home.platform_id, host.platform_id)::varchar,
      case when home.platform_id is not null then home.id_type when host.platform_id is not null then 'OUI' end
    from unnest(p_hosts, p_dirs) with ordinality d(host, dir, n)
    left join lateral (select a.platform_id, a.id_type from em$ecm_homes_by_aruid a where a.host = d.host and a.home_location = d.dir
                        limit 1) home on true
    left join lateral (select a.platform_id from em$ecm_homes_by_aruid a where a.host = d.host
                        order by a.target_type = 'oracle_emd' desc nulls last limit 1) host on true
   order by d.n;
  return c;
end $$;
-- The job types the patching wizard submits (stage, apply, apply to an agent, apply to databases by target), each
-- with its one step that the code names: one execution per host (agent), whose step is the host's agent's remote
-- operation with the job's credentials, synchronous; the code names no command for it (the patching scripts are not
-- in this tree), so it fails as the remote operation does without one.
insert into mgmt_job_type_info (job_type_id, job_type, major_version, version, agent_bound, default_target_type, single_target)
  select decode(md5(t), 'hex'), t, 1, '1.0', 1, y, 1
    from (values ('StageDatabasePatchTargets', 'host'), ('PatchDatabaseTargets', 'host'), ('PatchAgentTargets', 'oracle_emd'),
                 ('PatchStandaloneDatabaseTargets', 'host')) x(t, y)
   where not exists (select 1 from mgmt_job_type_info where job_type = t);
insert into mgmt_job_type_max_versions (job_type, major_version, job_type_id)
  select job_type, 1, job_type_id from mgmt_job_type_info i
   where job_type in ('StageDatabasePatchTargets', 'PatchDatabaseTargets', 'PatchAgentTargets', 'PatchStandaloneDatabaseTargets')
     and not exists (select 1 from mgmt_job_type_max_versions v where v.job_type = i.job_type);
insert into mgmt_job_execplan (job_type_id, step_name, step_order, step_type, command_name)
  select decode(md5(t), 'hex'), s, 1, 1, 'remoteOp'
    from (values ('StageDatabasePatchTargets', 'StageDatabasePatchJob'), ('PatchDatabaseTargets', 'PatchDatabaseJob'),
                 ('PatchAgentTargets', 'PatchAgentJob'), ('PatchStandaloneDatabaseTargets', 'patchStandaloneDatabaseOnNode')) x(t, s)
   where not exists (select 1 from mgmt_job_execplan where job_type_id = decode(md5(t), 'hex'));
insert into mgmt_job_step_params (job_type_id, step_name, param_name, parameter_type, scalar_value)
  select decode(md5(t), 'hex'), s, n, 1, v
    from (values ('StageDatabasePatchTargets', 'StageDatabasePatchJob'), ('PatchDatabaseTargets', 'PatchDatabaseJob'),
                 ('PatchAgentTargets', 'PatchAgentJob'), ('PatchStandaloneDatabaseTargets', 'patchStandaloneDatabaseOnNode')) j(t, s),
         (values ('targetName', '%targetName%'), ('targetType', '%targetType%'), ('username', '%username%'),
                 ('password', '%password%'), ('executeSynchronous', 'true')) p(n, v)
   where not exists (select 1 from mgmt_job_step_params sp where sp.job_type_id = decode(md5(t), 'hex'));

-- The repository's named settings (e.g. 'Patch Validation', 'rfm_timestamp').
create table if not exists mgmt_parameters (parameter_name varchar(128), parameter_value varchar(1024));
alter table mgmt_parameters add column if not exists parameter_comment varchar(1024);

-- The critical patch pages' views: advisories with their bugs, the patches on each platform with the
-- bugs they fix and whether certified (Y/N), and the software homes of current host configurations with
-- their targets' types, product versions and platforms.
create or replace view mgmt$cpf_advisory_info as
  select a.advisory_name, a.url as advisory_url, a.impact as advisory_impact, a.abstract as advisory_abstract,
         b.bug_number as advisory_bug
    from mgmt_bug_advisory a left join mgmt_bug_advisory_bug b on b.advisory_name = a.advisory_name;
create or replace view mgmt$cpf_patch_info as
  select ap.patch_id, pp.patch_guid, ap.release_id as patch_release_id, pp.platform_id as patch_platform_id,
         ap.product_id as patch_product_id, ap.patch_type, fb.bug_number as patch_fixes_bug,
         case when exists (select 1 from mgmt_bug_patch_certificate pc where pc.patch_id = ap.patch_id
           and pc.release_id = ap.release_id and pc.platform_id = pp.platform_id) then 'Y' else 'N' end as patch_valid_status
    from mgmt_bug_available_patch ap join mgmt_bug_patch_platform pp on pp.ap_guid = ap.ap_guid
    join mgmt_bug_patch_fixes_bug fb on fb.ap_guid = ap.ap_guid;
create or replace view mgmt$cpf_homes_info as
  select s.target_name as home_host, c.container_location as home_directory, c.container_name as home_name,
         t.target_type as home_target_type, coalesce(vp.version, p.version) as home_version,
         rawtohex(c.container_guid) as home_id, c.oui_platform::varchar as home_aru_platform,
         o.name as home_platform_type, replace(o.address_length_in_bits, '-bit', '')::int as home_host_bit_length
    from mgmt_ecm_snapshot s join mgmt_inv_container c on c.snapshot_guid = s.snapshot_guid
    join mgmt_hc_os_summary o on o.snapshot_guid = s.snapshot_guid
    join mgmt_targets t on t.host_name = s.target_name
    join mgmt_target_properties h on h.target_guid = t.target_guid and h.property_name = 'OracleHome'
      and h.property_value = c.container_location
    join mgmt_inv_component p on p.container_guid = c.container_guid and p.is_top_level = 'Y'
    left join mgmt_inv_versioned_patch vp on vp.component_guid = p.component_guid
   where s.is_current = 'Y' and s.snapshot_type = 'host_configuration';

-- Configurations of other kinds (generic snapshots, e.g. of databases and client configurations), what
-- each kind of snapshot holds (metadata: kind 'P' describes it for the pages, with its tables and
-- columns) and which saved host configurations were saved by whom.
alter table mgmt_targets add column if not exists timezone_region varchar(64);
alter table mgmt_ecm_snapshot add column if not exists display_target_type varchar(128);
create table if not exists mgmt_ecm_gen_snapshot (snapshot_guid bytea primary key);
alter table mgmt_ecm_gen_snapshot add column if not exists snapshot_type varchar(64),
  add column if not exists target_name varchar(256), add column if not exists target_type varchar(64),
  add column if not exists display_target_name varchar(256), add column if not exists display_target_type varchar(128),
  add column if not exists target_guid bytea, add column if not exists is_current char(1) default 'Y',
  add column if not exists description varchar(4000), add column if not exists creator varchar(256),
  add column if not exists start_timestamp timestamp, add column if not exists saved_timestamp timestamp,
  add column if not exists elapsed_time int, add column if not exists message varchar(4000),
  add column if not exists status varchar(64);
create table if not exists mgmt_ecm_snapshot_metadata (metadata_id bytea);
alter table mgmt_ecm_snapshot_metadata add column if not exists snapshot_type varchar(64),
  add column if not exists target_type varchar(64), add column if not exists kind char(1),
  add column if not exists ui_name varchar(128), add column if not exists ui_on char(1) default 'Y',
  add column if not exists compare_on char(1) default 'Y', add column if not exists compare_ui_on char(1) default 'Y',
  add column if not exists history_on char(1) default 'Y', add column if not exists history_ui_on char(1) default 'Y',
  add column if not exists link_table_name varchar(64), add column if not exists after_load_proc_name varchar(128),
  add column if not exists after_import_proc_name varchar(128), add column if not exists metadata_version varchar(16),
  add column if not exists view_url varchar(512), add column if not exists compare_url varchar(512),
  add column if not exists history_url varchar(512), add column if not exists same_target_compare char(1) default 'Y';
create table if not exists mgmt_ecm_savedhostconfig (hostconfig_contents_guid bytea);
alter table mgmt_ecm_savedhostconfig add column if not exists target_guid bytea,
  add column if not exists creator varchar(256), add column if not exists load_timestamp timestamp default now(),
  add column if not exists filename varchar(1024);

-- The generic snapshots the current user may see (their target is still there, or the user is a super
-- user or made the snapshot), and the current ones: those and the hosts' current configurations (collected,
-- 'C'), which the configuration viewer reads by target; the saved configuration and compare pages read the
-- hosts' from mgmt_ecm_snapshot themselves.
create or replace view mgmt$ecm_visible_snapshots as
  select s.snapshot_guid as ecm_snapshot_id, s.snapshot_guid, s.snapshot_type, s.target_name, s.target_type,
         s.display_target_name, s.display_target_type, s.target_guid, s.is_current, s.description, s.creator,
         s.start_timestamp, s.saved_timestamp, s.elapsed_time, s.message, s.status
    from mgmt_ecm_gen_snapshot s
   where exists (select 1 from mgmt_targets t where t.target_guid = s.target_guid)
      or mgmt_user.has_priv(mgmt_user.get_current_em_user(), 'SUPER_USER') = 1
      or s.creator = mgmt_user.get_current_em_user();
create or replace view mgmt$ecm_current_snapshots as
  select * from mgmt$ecm_visible_snapshots where is_current = 'Y'
  union all
  select s.snapshot_guid, s.snapshot_guid, s.snapshot_type, s.target_name, s.target_type, s.display_target_name,
         s.display_target_type, s.target_guid, s.is_current, s.description, s.owner, s.start_timestamp, s.saved_timestamp,
         s.elapsed_time, s.message, coalesce(s.status, 'C')::varchar(64)
    from mgmt_ecm_snapshot s
   where s.is_current = 'Y' and (exists (select 1 from mgmt_targets t where t.target_guid = s.target_guid)
      or mgmt_user.has_priv(mgmt_user.get_current_em_user(), 'SUPER_USER') = 1
      or s.owner = mgmt_user.get_current_em_user());

-- The target types that need a management pack licence (none listed: every type may be compared).
create table if not exists mgmt_licensable_target_types (target_type varchar(64));
alter table mgmt_licensable_target_types add column if not exists pack_target_type varchar(64);

-- The rest of a host configuration: processors, I/O cards, network cards, operating system properties,
-- mounted file systems and software registered with the operating system.
create table if not exists mgmt_hc_cpu_details (snapshot_guid bytea);
alter table mgmt_hc_cpu_details add column if not exists vendor_name varchar(128), add column if not exists freq_in_mhz int,
  add column if not exists ecache_in_mb numeric, add column if not exists impl varchar(128),
  add column if not exists revision varchar(64), add column if not exists mask varchar(64);
create table if not exists mgmt_hc_iocard_details (snapshot_guid bytea);
alter table mgmt_hc_iocard_details add column if not exists name varchar(128), add column if not exists vendor_name varchar(128),
  add column if not exists freq_in_mhz int, add column if not exists bus varchar(64), add column if not exists revision varchar(64);
create table if not exists mgmt_hc_nic_details (snapshot_guid bytea);
alter table mgmt_hc_nic_details add column if not exists name varchar(128), add column if not exists max_transfer_unit int,
  add column if not exists mask varchar(64), add column if not exists flags varchar(256),
  add column if not exists inet_address varchar(64), add column if not exists broadcast_address varchar(64),
  add column if not exists mac_address varchar(64), add column if not exists hostname_aliases varchar(1024);
alter table mgmt_hc_hardware_master add column if not exists cpu_board_count int, add column if not exists iocard_count int,
  add column if not exists fan_count int, add column if not exists power_supply_count int;
create table if not exists mgmt_hc_os_properties (snapshot_guid bytea);
alter table mgmt_hc_os_properties add column if not exists type varchar(128), add column if not exists name varchar(256),
  add column if not exists value varchar(1024);
create table if not exists mgmt_hc_fs_mount_details (snapshot_guid bytea);
alter table mgmt_hc_fs_mount_details add column if not exists resource_name varchar(256), add column if not exists type varchar(64),
  add column if not exists mount_location varchar(1024), add column if not exists mount_options varchar(1024);
create table if not exists mgmt_hc_vendor_sw_summary (snapshot_guid bytea);
alter table mgmt_hc_vendor_sw_summary add column if not exists vendor_software_guid bytea default sys_guid(),
  add column if not exists name varchar(256), add column if not exists vendor_name varchar(256),
  add column if not exists version varchar(64), add column if not exists installation_date timestamp,
  add column if not exists installed_location varchar(1024), add column if not exists description varchar(1024),
  add column if not exists vendor_software_specific_info varchar(1024);
-- The tables of a host configuration that its snapshot metadata names, as the configuration viewer reads a snapshot's
-- tables: by ECM_SNAPSHOT_ID, the snapshot's GUID.
alter table mgmt_hc_hardware_master add column if not exists ecm_snapshot_id bytea generated always as (snapshot_guid) stored;
alter table mgmt_hc_os_summary add column if not exists ecm_snapshot_id bytea generated always as (snapshot_guid) stored;
alter table mgmt_hc_os_components add column if not exists ecm_snapshot_id bytea generated always as (snapshot_guid) stored;
alter table mgmt_hc_os_properties add column if not exists ecm_snapshot_id bytea generated always as (snapshot_guid) stored;
alter table mgmt_hc_fs_mount_details add column if not exists ecm_snapshot_id bytea generated always as (snapshot_guid) stored;
alter table mgmt_hc_vendor_sw_summary add column if not exists ecm_snapshot_id bytea generated always as (snapshot_guid) stored;
create table if not exists mgmt_hc_vendor_sw_components (vendor_software_guid bytea);
alter table mgmt_hc_vendor_sw_components add column if not exists name varchar(256), add column if not exists type varchar(64),
  add column if not exists version varchar(64), add column if not exists description varchar(1024),
  add column if not exists installation_date timestamp;
create table if not exists mgmt_hc_system_summary (snapshot_guid bytea);
alter table mgmt_hc_system_summary add column if not exists hostname varchar(256), add column if not exists domain varchar(256),
  add column if not exists cc_partner_info varchar(256), add column if not exists cc_software_version varchar(64),
  add column if not exists cc_software_build_date timestamp;

-- Comparisons of two host configurations (left: the first, right: the second), kept for the session that
-- made them; the comparison pages compute the differences from the two configurations' rows. A result is
-- SAME, DIFFERENT, LEFT_ONLY or RIGHT_ONLY.
create table if not exists mgmt_hc_comparison (comparison_guid bytea primary key);
alter table mgmt_hc_comparison add column if not exists session_id bytea, add column if not exists lhs_snapshot_guid bytea,
  add column if not exists rhs_snapshot_guid bytea, add column if not exists comparison_timestamp timestamp default now();
create schema if not exists host_config_comparison;
create or replace function host_config_comparison.result(l text, r text, l_found boolean, r_found boolean) returns text
  language sql immutable as $$
  select case when l_found and not r_found then 'LEFT_ONLY' when r_found and not l_found then 'RIGHT_ONLY'
    when l is not distinct from r then 'SAME' else 'DIFFERENT' end $$;
-- The two snapshots of a comparison.
create or replace function host_config_comparison.sides(p_cid bytea, out l bytea, out r bytea) language sql stable as
  $$ select lhs_snapshot_guid, rhs_snapshot_guid from mgmt_hc_comparison where comparison_guid = p_cid $$;
-- One value per named attribute: the hardware of a snapshot, its operating system.
create or replace function host_config_comparison.hw_values(p_snap bytea) returns table (name text, value text)
  language sql stable as $$
  select v.name, v.value from mgmt_hc_hardware_master h, lateral (values ('VENDOR_NAME', h.vendor_name),
    ('SYSTEM_CONFIG', h.system_config), ('MACHINE_ARCHITECTURE', h.machine_architecture),
    ('CLOCK_FREQ_IN_MHZ', h.clock_freq_in_mhz::text), ('MEMORY_SIZE_IN_MB', h.memory_size_in_mb::text),
    ('CPU_COUNT', h.cpu_count::text), ('CPU_BOARD_COUNT', h.cpu_board_count::text), ('IOCARD_COUNT', h.iocard_count::text),
    ('LOCAL_DISK_SPACE_IN_GB', h.local_disk_space_in_gb::text), ('FAN_COUNT', h.fan_count::text),
    ('POWER_SUPPLY_COUNT', h.power_supply_count::text)) v(name, value)
  where h.snapshot_guid = p_snap $$;
-- A snapshot's operating system and hardware in a line, their parts joined as the vendor's || joins them (a part
-- missing as none).
create or replace function host_config_comparison.os_summary(p_snap bytea) returns text language sql stable as
  $$ select concat(o.name, ' ', o.base_version, ' ', o.update_level) from mgmt_hc_os_summary o where o.snapshot_guid = p_snap $$;
create or replace function host_config_comparison.hw_summary(p_snap bytea) returns text language sql stable as
  $$ select concat(h.system_config, ' ', h.machine_architecture) from mgmt_hc_hardware_master h where h.snapshot_guid = p_snap $$;
-- Compares two host configurations (hex snapshot GUIDs) for a session: the comparison's GUID.
create or replace function host_config_comparison.compare_hc_and_save(p_first text, p_second text, p_session text)
  returns bytea language sql as $$
  insert into mgmt_hc_comparison (comparison_guid, session_id, lhs_snapshot_guid, rhs_snapshot_guid)
    values (uuid_send(gen_random_uuid()), hextoraw(p_session), hextoraw(p_first), hextoraw(p_second))
  returning comparison_guid $$;
-- The current configuration of a host (the file argument names an imported one: none here).
create or replace function host_config_comparison.get_curr_host_or_file_guid(p_target text, p_session bytea) returns bytea
  language sql stable as $$
  select snapshot_guid from mgmt_ecm_snapshot where target_name = p_target and target_type = 'host'
     and snapshot_type = 'host_configuration' and is_current = 'Y' $$;
-- The properties of both sides: target, file (an imported one's name), collection time, time zone, operating system and hardware.
create or replace function host_config_comparison.get_comparison_properties(p_cid bytea, out c refcursor) language plpgsql as $$
begin
  open c for select p.name, p.lv, p.rv from host_config_comparison.sides(p_cid) s,
    lateral (select ls.target_name::text a, rs.target_name::text b, ls.start_timestamp ta, rs.start_timestamp tb,
                    lt.timezone_region::text za, rt.timezone_region::text zb
               from mgmt_ecm_snapshot ls, mgmt_ecm_snapshot rs, mgmt_targets lt, mgmt_targets rt
              where ls.snapshot_guid = s.l and rs.snapshot_guid = s.r and lt.target_guid = ls.target_guid
                and rt.target_guid = rs.target_guid) x,
    lateral (values ('TargetName', x.a, x.b),
      ('FileName', (select f.filename::text from mgmt_ecm_savedhostconfig f where f.hostconfig_contents_guid = s.l),
                   (select f.filename::text from mgmt_ecm_savedhostconfig f where f.hostconfig_contents_guid = s.r)),
      ('TargetTimestamp', to_char(x.ta, 'YYYY-MM-DD HH24:MI:SS'), to_char(x.tb, 'YYYY-MM-DD HH24:MI:SS')),
      ('TargetTimezone', x.za, x.zb),
      ('OsSummary', host_config_comparison.os_summary(s.l), host_config_comparison.os_summary(s.r)),
      ('HwSummary', host_config_comparison.hw_summary(s.l), host_config_comparison.hw_summary(s.r))) p(name, lv, rv);
end $$;
-- A property of the comparison as key/value rows: OsComponentType, the component types on either side.
create or replace function host_config_comparison.get_comparison_property(p_cid bytea, p_name text, out c refcursor)
  language plpgsql as $$
begin
  open c for select distinct o.type, o.type from host_config_comparison.sides(p_cid) s
    join mgmt_hc_os_components o on o.snapshot_guid in (s.l, s.r)
    where p_name = 'OsComponentType' and o.type <> 'Patch';
end $$;

-- The differences of each part: hardware attributes; processors, I/O cards and network cards (rows
-- matched on all their columns, with the count of each on either side); operating system properties,
-- file systems (by device) and components (by name).
create or replace function host_config_comparison.hw_diffs(p_cid bytea)
  returns table (result text, name text, lhs text, rhs text) language sql stable as $$
  select host_config_comparison.result(l.value, r.value, l.name is not null, r.name is not null), coalesce(l.name, r.name),
         l.value, r.value
    from (select * from host_config_comparison.hw_values((select l from host_config_comparison.sides(p_cid)))) l
    full join (select * from host_config_comparison.hw_values((select r from host_config_comparison.sides(p_cid)))) r
      on r.name = l.name $$;
create or replace function host_config_comparison.cpu_diffs(p_cid bytea) returns table (result text, vendor_name text,
  freq_in_mhz text, ecache_in_mb text, impl text, revision text, mask text, lhs_count int, rhs_count int) language sql stable as $$
  select case when count(*) filter (where d.snapshot_guid = s.l) = count(*) filter (where d.snapshot_guid = s.r) then 'SAME'
              when count(*) filter (where d.snapshot_guid = s.r) = 0 then 'LEFT_ONLY'
              when count(*) filter (where d.snapshot_guid = s.l) = 0 then 'RIGHT_ONLY' else 'DIFFERENT' end,
         d.vendor_name, d.freq_in_mhz::text, d.ecache_in_mb::text, d.impl, d.revision, d.mask,
         (count(*) filter (where d.snapshot_guid = s.l))::int, (count(*) filter (where d.snapshot_guid = s.r))::int
    from host_config_comparison.sides(p_cid) s join mgmt_hc_cpu_details d on d.snapshot_guid in (s.l, s.r)
   group by d.vendor_name, d.freq_in_mhz, d.ecache_in_mb, d.impl, d.revision, d.mask $$;
create or replace function host_config_comparison.iocard_diffs(p_cid bytea) returns table (result text, name text,
  vendor_name text, freq_in_mhz text, bus text, revision text, lhs_count int, rhs_count int) language sql stable as $$
  select case when count(*) filter (where d.snapshot_guid = s.l) = count(*) filter (where d.snapshot_guid = s.r) then 'SAME'
              when count(*) filter (where d.snapshot_guid = s.r) = 0 then 'LEFT_ONLY'
              when count(*) filter (where d.snapshot_guid = s.l) = 0 then 'RIGHT_ONLY' else 'DIFFERENT' end,
         d.name, d.vendor_name, d.freq_in_mhz::text, d.bus, d.revision,
         (count(*) filter (where d.snapshot_guid = s.l))::int, (count(*) filter (where d.snapshot_guid = s.r))::int
    from host_config_comparison.sides(p_cid) s join mgmt_hc_iocard_details d on d.snapshot_guid in (s.l, s.r)
   group by d.name, d.vendor_name, d.freq_in_mhz, d.bus, d.revision $$;
create or replace function host_config_comparison.nic_diffs(p_cid bytea) returns table (result text, name text,
  max_transfer_unit text, mask text, flags text, lhs_count int, rhs_count int) language sql stable as $$
  select case when count(*) filter (where d.snapshot_guid = s.l) = count(*) filter (where d.snapshot_guid = s.r) then 'SAME'
              when count(*) filter (where d.snapshot_guid = s.r) = 0 then 'LEFT_ONLY'
              when count(*) filter (where d.snapshot_guid = s.l) = 0 then 'RIGHT_ONLY' else 'DIFFERENT' end,
         d.name, d.max_transfer_unit::text, d.mask, d.flags,
         (count(*) filter (where d.snapshot_guid = s.l))::int, (count(*) filter (where d.snapshot_guid = s.r))::int
    from host_config_comparison.sides(p_cid) s join mgmt_hc_nic_details d on d.snapshot_guid in (s.l, s.r)
   group by d.name, d.max_transfer_unit, d.mask, d.flags $$;
create or replace function host_config_comparison.prop_diffs(p_cid bytea)
  returns table (result text, name text, source text, lhs text, rhs text) language sql stable as $$
  select host_config_comparison.result(l.value, r.value, l.name is not null, r.name is not null), coalesce(l.name, r.name),
         coalesce(l.type, r.type), l.value, r.value
    from (select * from mgmt_hc_os_properties where snapshot_guid = (select l from host_config_comparison.sides(p_cid))) l
    full join (select * from mgmt_hc_os_properties where snapshot_guid = (select r from host_config_comparison.sides(p_cid))) r
      on r.name = l.name and r.type is not distinct from l.type $$;
create or replace function host_config_comparison.fs_diffs(p_cid bytea) returns table (result text, resource_name text,
  type text, mount_location text, lhs text, rhs text) language sql stable as $$
  select host_config_comparison.result(l.mount_options, r.mount_options, l.resource_name is not null,
           r.resource_name is not null), coalesce(l.resource_name, r.resource_name), coalesce(l.type, r.type),
         coalesce(l.mount_location, r.mount_location), l.mount_options, r.mount_options
    from (select * from mgmt_hc_fs_mount_details where snapshot_guid = (select l from host_config_comparison.sides(p_cid))) l
    full join (select * from mgmt_hc_fs_mount_details where snapshot_guid = (select r from host_config_comparison.sides(p_cid))) r
      on r.resource_name = l.resource_name and r.type = l.type and r.mount_location = l.mount_location $$;
create or replace function host_config_comparison.comp_diffs(p_cid bytea)
  returns table (result text, type text, name text, lhs text, rhs text) language sql stable as $$
  select host_config_comparison.result(l.version, r.version, l.name is not null, r.name is not null),
         coalesce(l.type, r.type), coalesce(l.name, r.name), l.version, r.version
    from (select * from mgmt_hc_os_components where snapshot_guid = (select l from host_config_comparison.sides(p_cid))) l
    full join (select * from mgmt_hc_os_components where snapshot_guid = (select r from host_config_comparison.sides(p_cid))) r
      on r.name = l.name and r.type = l.type $$;

-- Whether the hardware (component 0) or the operating system (1) of the two sides differ: 0 same,
-- 1 different, -1 when a side's configuration is missing (its errors in the cursor).
create or replace function host_config_comparison.errors(p_cid bytea) returns table (message text) language sql stable as $$
  select 'The configuration compared is no longer in the repository: ' || coalesce(rawtohex(g), '(none)')
    from host_config_comparison.sides(p_cid) s, unnest(array[s.l, s.r]) g
   where not exists (select 1 from mgmt_ecm_snapshot where snapshot_guid = g) $$;
create or replace function host_config_comparison.get_comparison_summary_result(p_cid bytea, p_component int,
  out o_result int, out c refcursor) language plpgsql as $$
begin
  if exists (select 1 from host_config_comparison.errors(p_cid)) then
    o_result := -1;
  elsif p_component = 1 then
    o_result := case when exists (select 1 from host_config_comparison.prop_diffs(p_cid) where result <> 'SAME')
      or exists (select 1 from host_config_comparison.fs_diffs(p_cid) where result <> 'SAME')
      or exists (select 1 from host_config_comparison.comp_diffs(p_cid) where result <> 'SAME')
      or (select host_config_comparison.os_summary(l) is distinct from host_config_comparison.os_summary(r)
            from host_config_comparison.sides(p_cid)) then 1 else 0 end;
  else
    o_result := case when exists (select 1 from host_config_comparison.hw_diffs(p_cid) where result <> 'SAME')
      or exists (select 1 from host_config_comparison.cpu_diffs(p_cid) where result <> 'SAME')
      or exists (select 1 from host_config_comparison.iocard_diffs(p_cid) where result <> 'SAME')
      or exists (select 1 from host_config_comparison.nic_diffs(p_cid) where result <> 'SAME') then 1 else 0 end;
  end if;
  open c for select message from host_config_comparison.errors(p_cid);
end $$;
create or replace function host_config_comparison.get_comparison_errors(p_cid bytea, p_component text, out c refcursor)
  language plpgsql as $$
begin
  open c for select message from host_config_comparison.errors(p_cid);
end $$;
-- The hardware's attributes either side has, with each side's value (empty where it has none).
create or replace function host_config_comparison.get_hw_master_comparison_dtls(p_cid bytea, out c refcursor) language plpgsql as $$
begin
  open c for select result, name, coalesce(lhs, ''), coalesce(rhs, '') from host_config_comparison.hw_diffs(p_cid)
    where lhs is not null or rhs is not null;
end $$;
create or replace function host_config_comparison.get_cpu_comparison_dtls(p_cid bytea, out c refcursor) language plpgsql as $$
begin
  open c for select result, 'VENDOR_NAME', vendor_name, 'FREQ_IN_MHZ', freq_in_mhz, 'ECACHE_IN_MB', ecache_in_mb,
      'IMPL', impl, 'REVISION', revision, 'MASK', mask, lhs_count, rhs_count from host_config_comparison.cpu_diffs(p_cid);
end $$;
create or replace function host_config_comparison.get_iocard_comparison_dtls(p_cid bytea, out c refcursor) language plpgsql as $$
begin
  open c for select result, 'NAME', name, 'VENDOR_NAME', vendor_name, 'FREQ_IN_MHZ', freq_in_mhz, 'BUS', bus,
      'REVISION', revision, lhs_count, rhs_count from host_config_comparison.iocard_diffs(p_cid);
end $$;
create or replace function host_config_comparison.get_nic_comparison_dtls(p_cid bytea, out c refcursor) language plpgsql as $$
begin
  open c for select result, 'NAME', name, 'MAX_TRANSFER_UNIT', max_transfer_unit, 'MASK', mask, 'FLAGS', flags,
      lhs_count, rhs_count from host_config_comparison.nic_diffs(p_cid);
end $$;
create or replace function host_config_comparison.get_os_general_info(p_cid bytea, out c refcursor) language plpgsql as $$
begin
  open c for select host_config_comparison.result(host_config_comparison.os_summary(l), host_config_comparison.os_summary(r),
      true, true), host_config_comparison.os_summary(l), host_config_comparison.os_summary(r)
    from host_config_comparison.sides(p_cid);
end $$;
-- Per part of the operating system: the kind of row, the part, and its counts of different items and of
-- items only on the left or only on the right.
create or replace function host_config_comparison.get_os_comparison_summary(p_cid bytea, out c refcursor) language plpgsql as $$
begin
  open c for
    select 'NON_OS_COMPONENT_TYPE', 'ECM$OS_PROPERTIES', count(*) filter (where result = 'DIFFERENT')::int,
           count(*) filter (where result = 'LEFT_ONLY')::int, count(*) filter (where result = 'RIGHT_ONLY')::int
      from host_config_comparison.prop_diffs(p_cid)
    union all
    select 'NON_OS_COMPONENT_TYPE', 'ECM$FS_MOUNT_DETAILS', count(*) filter (where result = 'DIFFERENT')::int,
           count(*) filter (where result = 'LEFT_ONLY')::int, count(*) filter (where result = 'RIGHT_ONLY')::int
      from host_config_comparison.fs_diffs(p_cid)
    union all
    select case when type = 'Patch' then 'OS_COMPONENT_PATCH_TYPE' else 'OS_COMPONENT_NON_PATCH_TYPE' end, type,
           count(*) filter (where result = 'DIFFERENT')::int, count(*) filter (where result = 'LEFT_ONLY')::int,
           count(*) filter (where result = 'RIGHT_ONLY')::int
      from host_config_comparison.comp_diffs(p_cid) group by type;
end $$;
create or replace function host_config_comparison.get_os_prop_comparison_dtls(p_cid bytea, out c refcursor) language plpgsql as $$
begin
  -- a property on one side only: the other side's value empty (its caller keeps each value in a table that takes no null)
  open c for select result, name, source, coalesce(lhs, ''), coalesce(rhs, '') from host_config_comparison.prop_diffs(p_cid);
end $$;
create or replace function host_config_comparison.get_fs_comparison_dtls(p_cid bytea, out c refcursor) language plpgsql as $$
begin
  open c for select result, 'resource_name', resource_name, 'type', type, 'mount_location', mount_location,
      'mount_options' as diff_col_name, lhs, rhs from host_config_comparison.fs_diffs(p_cid);
end $$;
create or replace function host_config_comparison.get_os_comp_comparison_dtls(p_cid bytea, p_type text, out c refcursor)
  language plpgsql as $$
begin
  open c for select result, 'name', name, 'version', lhs, rhs from host_config_comparison.comp_diffs(p_cid)
    where type = p_type and result <> 'SAME';
end $$;
create or replace function host_config_comparison.get_os_patch_comparison_dtls(p_cid bytea, out c refcursor) language plpgsql as $$
begin
  open c for select result, 'name', name from host_config_comparison.comp_diffs(p_cid) where type = 'Patch' and result <> 'SAME';
end $$;
-- The installed products (top-level components of the homes) and the software registered with the operating
-- system on either side, with how many of each.
create or replace function host_config_comparison.products(p_snap bytea) returns table (name text, version text)
  language sql stable as $$
  select p.external_name, coalesce(vp.version, p.version) from mgmt_inv_container c
    join mgmt_inv_component p on p.container_guid = c.container_guid and p.is_top_level = 'Y'
    left join mgmt_inv_versioned_patch vp on vp.component_guid = p.component_guid where c.snapshot_guid = p_snap $$;
create or replace function host_config_comparison.get_oracle_comp_summary(p_cid bytea, out c refcursor) language plpgsql as $$
begin
  open c for select case when count(*) filter (where g = 'L') = count(*) filter (where g = 'R') then 'SAME'
                         when count(*) filter (where g = 'R') = 0 then 'LEFT_ONLY'
                         when count(*) filter (where g = 'L') = 0 then 'RIGHT_ONLY' else 'DIFFERENT' end,
      name, version, (count(*) filter (where g = 'L'))::int, (count(*) filter (where g = 'R'))::int
    from (select 'L' g, p.* from host_config_comparison.sides(p_cid) s, host_config_comparison.products(s.l) p
          union all select 'R', p.* from host_config_comparison.sides(p_cid) s, host_config_comparison.products(s.r) p) x
    group by name, version;
end $$;
create or replace function host_config_comparison.get_os_reg_sw_comp_summary(p_cid bytea, out c refcursor) language plpgsql as $$
begin
  open c for select case when count(*) filter (where v.snapshot_guid = s.l) = count(*) filter (where v.snapshot_guid = s.r)
                           then 'SAME' when count(*) filter (where v.snapshot_guid = s.r) = 0 then 'LEFT_ONLY'
                         when count(*) filter (where v.snapshot_guid = s.l) = 0 then 'RIGHT_ONLY' else 'DIFFERENT' end,
      v.name, v.version, v.vendor_name, (count(*) filter (where v.snapshot_guid = s.l))::int,
      (count(*) filter (where v.snapshot_guid = s.r))::int
    from host_config_comparison.sides(p_cid) s join mgmt_hc_vendor_sw_summary v on v.snapshot_guid in (s.l, s.r)
    group by v.name, v.version, v.vendor_name;
end $$;

-- Whether a target holds every one of the given management packs ('true'/'false').
create or replace function em_license.check_packs_for_target(p_type text, p_name text, p_packs text[], out licensed varchar)
  language sql stable as $$
  select case when not exists (select 1 from unnest(p_packs) k(pack) where not exists (select 1 from mgmt_licensed_targets l
    join mgmt_targets t on t.target_guid = l.target_guid where t.target_type = p_type and t.target_name = p_name
      and l.pack_name = k.pack)) then 'true' else 'false' end $$;

-- How each part (component) of a configuration was collected: COLLECTED, NOT_FOUND or COLLECTION_FAILED.
create table if not exists mgmt_ecm_snap_component_info (snapshot_guid bytea, component_name varchar(128));
alter table mgmt_ecm_snap_component_info add column if not exists collection_status varchar(64),
  add column if not exists collection_message varchar(4000);

-- The host configuration page's summary and the hardware page: the object types of their lists (the
-- vendor's VARRAYs of objects), and ECM_CT.GET_HOST_CONFIG_INFO / GET_HW_INFO, which fill them from a
-- configuration (hex GUID); stale is 'true' when the configuration is gone.
do $$
begin
  if to_regtype('mgmt_hwgen_obj') is null then
    create type mgmt_hwgen_obj as (system_config text, machine_architecture text, vendor_name text, memory_size_in_mb text,
      local_disk_space_in_gb text, clock_freq_in_mhz text, cpu_count text, cpu_board_count text, iocard_count text,
      fan_count text, power_supply_count text);
  end if;
  if to_regtype('mgmt_cpudetails_obj') is null then
    create type mgmt_cpudetails_obj as (freq_in_mhz text, vendor_name text, revision text, ecache_in_mb text, impl text, mask text);
  end if;
  if to_regtype('mgmt_iocarddetails_obj') is null then
    create type mgmt_iocarddetails_obj as (name text, vendor_name text, bus text, freq_in_mhz text, revision text);
  end if;
  if to_regtype('mgmt_nicdetails_obj') is null then
    create type mgmt_nicdetails_obj as (name text, inet_address text, max_transfer_unit text, broadcast_address text,
      mask text, flags text, mac_address text, hostname_aliases text);
  end if;
  if to_regtype('mgmt_oraclesw_obj') is null then
    create type mgmt_oraclesw_obj as (name text, external_name text, version text, base_version text, home_location text,
      home_name text, install_time timestamp, has_advisory numeric);
  end if;
  if to_regtype('mgmt_vendorsw_obj') is null then
    create type mgmt_vendorsw_obj as (name text, vendor_name text, version text, installed_location text,
      component_count numeric, installation_date timestamp);
  end if;
end $$;
create schema if not exists ecm_ct;
create or replace function ecm_ct.get_host_config_info(p_snap text, p_target text, p_type text, out stale varchar,
  out system_config varchar, out vendor_name varchar, out cpu_count int, out memory_size_in_mb int, out os_name varchar,
  out oracle_sw mgmt_oraclesw_obj[], out vendor_sw mgmt_vendorsw_obj[], out comps refcursor) language plpgsql as $$
begin
  stale := case when exists (select 1 from mgmt_ecm_snapshot where snapshot_guid = hextoraw(p_snap)) then 'false' else 'true' end;
  select h.system_config, h.vendor_name, h.cpu_count, h.memory_size_in_mb into system_config, vendor_name, cpu_count, memory_size_in_mb
    from mgmt_hc_hardware_master h where h.snapshot_guid = hextoraw(p_snap);
  os_name := host_config_comparison.os_summary(hextoraw(p_snap));
  select array_agg(row(p.name, p.external_name, coalesce(vp.version, p.version), p.version, c.container_location,
           c.container_name, p.timestamp, ecm_drill.has_advisory(s.target_name, c.container_location))::mgmt_oraclesw_obj)
    into oracle_sw from mgmt_ecm_snapshot s join mgmt_inv_container c on c.snapshot_guid = s.snapshot_guid
    join mgmt_inv_component p on p.container_guid = c.container_guid and p.is_top_level = 'Y'
    left join mgmt_inv_versioned_patch vp on vp.component_guid = p.component_guid where s.snapshot_guid = hextoraw(p_snap);
  select array_agg(row(v.name, v.vendor_name, v.version, v.installed_location,
           (select count(*) from mgmt_hc_vendor_sw_components k where k.vendor_software_guid = v.vendor_software_guid),
           v.installation_date)::mgmt_vendorsw_obj)
    into vendor_sw from mgmt_hc_vendor_sw_summary v where v.snapshot_guid = hextoraw(p_snap);
  open comps for select component_name, collection_status, collection_message from mgmt_ecm_snap_component_info
    where snapshot_guid = hextoraw(p_snap);
end $$;
create or replace function ecm_ct.get_hw_info(p_snap text, out stale varchar, out hw mgmt_hwgen_obj[],
  out cpus mgmt_cpudetails_obj[], out iocards mgmt_iocarddetails_obj[], out nics mgmt_nicdetails_obj[]) language plpgsql as $$
begin
  stale := case when exists (select 1 from mgmt_ecm_snapshot where snapshot_guid = hextoraw(p_snap)) then 'false' else 'true' end;
  select array_agg(row(system_config, machine_architecture, vendor_name, memory_size_in_mb, local_disk_space_in_gb,
           clock_freq_in_mhz, cpu_count, cpu_board_count, iocard_count, fan_count, power_supply_count)::mgmt_hwgen_obj)
    into hw from mgmt_hc_hardware_master where snapshot_guid = hextoraw(p_snap);
  select array_agg(row(freq_in_mhz, vendor_name, revision, ecache_in_mb, impl, mask)::mgmt_cpudetails_obj)
    into cpus from mgmt_hc_cpu_details where snapshot_guid = hextoraw(p_snap);
  select array_agg(row(name, vendor_name, bus, freq_in_mhz, revision)::mgmt_iocarddetails_obj)
    into iocards from mgmt_hc_iocard_details where snapshot_guid = hextoraw(p_snap);
  select array_agg(row(name, inet_address, max_transfer_unit, broadcast_address, mask, flags, mac_address,
           hostname_aliases)::mgmt_nicdetails_obj)
    into nics from mgmt_hc_nic_details where snapshot_guid = hextoraw(p_snap);
end $$;

-- The public views of the hosts' current configurations that the searches read: hosts with their operating
-- system and hardware, operating system components, patches and properties, file systems, network cards,
-- Installed products, patch sets and other software; the targets (made here only when no other area made it).
create or replace view mgmt$os_hw_summary as
  select s.target_name as host_name, y.domain, host_config_comparison.os_summary(s.snapshot_guid) as os_summary,
         o.distributor_version, o.vendor_name as os_vendor, h.system_config, h.machine_architecture as ma,
         h.memory_size_in_mb as mem, h.local_disk_space_in_gb as disk, h.clock_freq_in_mhz as freq, h.cpu_count,
         h.vendor_name, s.snapshot_guid, s.start_timestamp as collection_timestamp
    from mgmt_ecm_snapshot s left join mgmt_hc_os_summary o on o.snapshot_guid = s.snapshot_guid
    left join mgmt_hc_hardware_master h on h.snapshot_guid = s.snapshot_guid
    left join mgmt_hc_system_summary y on y.snapshot_guid = s.snapshot_guid
   where s.is_current = 'Y' and s.snapshot_type = 'host_configuration';
create or replace view mgmt$os_summary as
  select s.target_name as host, o.name, o.vendor_name, o.base_version, o.update_level, o.distributor_version,
         o.max_swap_space_in_mb, o.address_length_in_bits, s.snapshot_guid
    from mgmt_ecm_snapshot s join mgmt_hc_os_summary o on o.snapshot_guid = s.snapshot_guid
   where s.is_current = 'Y' and s.snapshot_type = 'host_configuration';
create or replace view mgmt$os_components as
  select s.target_name as host, c.name, c.type, c.version, c.description, c.installation_date, s.snapshot_guid
    from mgmt_ecm_snapshot s join mgmt_hc_os_components c on c.snapshot_guid = s.snapshot_guid
   where s.is_current = 'Y' and s.snapshot_type = 'host_configuration';
create or replace view mgmt$os_patches as
  select s.target_name as host, o.name || ' ' || o.base_version as os, c.name as patch, c.installation_date, s.snapshot_guid
    from mgmt_ecm_snapshot s join mgmt_hc_os_summary o on o.snapshot_guid = s.snapshot_guid
    join mgmt_hc_os_components c on c.snapshot_guid = s.snapshot_guid and c.type = 'Patch'
   where s.is_current = 'Y' and s.snapshot_type = 'host_configuration';
create or replace view mgmt$os_kernel_params as
  select s.target_name as host, p.name, p.type as source, p.value, s.snapshot_guid
    from mgmt_ecm_snapshot s join mgmt_hc_os_properties p on p.snapshot_guid = s.snapshot_guid
   where s.is_current = 'Y' and s.snapshot_type = 'host_configuration';
create or replace view mgmt$os_fs_mount as
  select s.target_name as host_name, f.resource_name, f.type, f.mount_location, f.mount_options, s.snapshot_guid
    from mgmt_ecm_snapshot s join mgmt_hc_fs_mount_details f on f.snapshot_guid = s.snapshot_guid
   where s.is_current = 'Y' and s.snapshot_type = 'host_configuration';
create or replace view mgmt$hw_nic as
  select s.target_name as host_name, n.name, n.inet_address, n.max_transfer_unit, n.broadcast_address, n.mask, n.flags,
         n.mac_address, n.hostname_aliases, s.snapshot_guid
    from mgmt_ecm_snapshot s join mgmt_hc_nic_details n on n.snapshot_guid = s.snapshot_guid
   where s.is_current = 'Y' and s.snapshot_type = 'host_configuration';
create or replace view mgmt$software_components as
  select s.target_name as host_name, c.container_name as home_name, c.container_location as home_location, p.name,
         p.external_name, p.version as base_version, coalesce(vp.version, p.version) as version, p.is_top_level,
         p.description, p.timestamp as installation_time,
         (select string_agg(ps.external_name || ' ' || ps.version, ', ') from mgmt_inv_patchset ps
           where ps.container_guid = c.container_guid) as patchsets_in_home,
         (select string_agg(x.id, ', ') from mgmt_inv_patch x where x.container_guid = c.container_guid) as interim_patches_in_home,
         (select string_agg(distinct b.bug_number, ', ') from mgmt_inv_patch x join mgmt_inv_patch_fixed_bug b on b.patch_guid = x.patch_guid
           where x.container_guid = c.container_guid) as bugs_fixed_by_interim_patches,
         s.snapshot_guid
    from mgmt_ecm_snapshot s join mgmt_inv_container c on c.snapshot_guid = s.snapshot_guid
    join mgmt_inv_component p on p.container_guid = c.container_guid
    left join mgmt_inv_versioned_patch vp on vp.component_guid = p.component_guid
   where s.is_current = 'Y' and s.snapshot_type = 'host_configuration';
create or replace view mgmt$software_patchsets as
  select s.target_name as host_name, c.container_name as home_name, c.container_location as home_location, ps.name,
         ps.external_name, ps.version, ps.timestamp as installation_time, s.snapshot_guid
    from mgmt_ecm_snapshot s join mgmt_inv_container c on c.snapshot_guid = s.snapshot_guid
    join mgmt_inv_patchset ps on ps.container_guid = c.container_guid
   where s.is_current = 'Y' and s.snapshot_type = 'host_configuration';
create or replace view mgmt$software_others as
  select s.target_name as host_name, v.name as software_name, v.vendor_name as software_vendor, v.version as software_version,
         v.installation_date, v.installed_location, v.description, s.snapshot_guid
    from mgmt_ecm_snapshot s join mgmt_hc_vendor_sw_summary v on v.snapshot_guid = s.snapshot_guid
   where s.is_current = 'Y' and s.snapshot_type = 'host_configuration';
do $$
begin
  if to_regclass('mgmt$target') is null then
    create view mgmt$target as select target_guid, target_name, target_type, display_name, host_name, timezone_region
      from mgmt_targets;
  end if;
end $$;
-- The targets' properties by target name and type, as the searches' Target Property filter matches them.
alter table mgmt_target_properties add column if not exists property_type varchar(64) default 'INSTANCE';
create or replace view mgmt$target_properties as
  select t.target_name, t.target_type, t.target_guid, p.property_name, p.property_value, p.property_type
    from mgmt_targets t join mgmt_target_properties p on p.target_guid = t.target_guid;

-- The metrics' current collection errors (the missing configurations page shows the hosts whose Inventory
-- metric failed).
create table if not exists mgmt_metrics (target_type varchar(64), metric_name varchar(64));
alter table mgmt_metrics add column if not exists metric_guid bytea, add column if not exists metric_column varchar(64);
create table if not exists mgmt_current_metric_errors (target_guid bytea, metric_guid bytea);
alter table mgmt_current_metric_errors add column if not exists collection_timestamp timestamp,
  add column if not exists metric_error_message varchar(4000), add column if not exists key_value varchar(256);

-- The vendor support site the patching pages search and download from (ParametersSql reads Patch_Search_URL):
-- this machine, on a port where nothing answers, so that its calls fail with the code's own connection error.
insert into mgmt_parameters (parameter_name, parameter_value, parameter_comment)
select 'Patch_Search_URL', 'http://127.0.0.1:9', 'The patch search site'
where not exists (select 1 from mgmt_parameters where parameter_name = 'Patch_Search_URL');

-- A host's configuration history: the changes between each pair of its consecutive host configurations
-- (by collection time), dated by the later one. Each view compares the rows of one kind by their key:
-- a key only in the later configuration is an INSERT, only in the earlier a DELETE, in both with other
-- values an UPDATE.
create or replace view mgmt_ecm_host_snapshot_pairs as
  select host_name, old_guid, new_guid, delta_time from (
    select s.target_name as host_name, lag(s.snapshot_guid) over w as old_guid, s.snapshot_guid as new_guid,
           s.start_timestamp as delta_time
      from mgmt_ecm_snapshot s where s.target_type = 'host' and s.snapshot_type = 'host_configuration'
    window w as (partition by s.target_name order by s.start_timestamp)) p
   where old_guid is not null;
create or replace view mgmt$delta_os_kernel_params as
  select p.host_name, p.delta_time, p.delta_time as refresh_time,
         case when d.old_name is null then 'INSERT' when d.new_name is null then 'DELETE' else 'UPDATE' end as operation,
         d.param_source, coalesce(d.new_name, d.old_name) as param_name, d.old_value, d.new_value
    from mgmt_ecm_host_snapshot_pairs p
    join lateral (select coalesce(n.type, o.type) as param_source, o.name as old_name, n.name as new_name,
                         o.value as old_value, n.value as new_value
                    from (select * from mgmt_hc_os_properties where snapshot_guid = p.old_guid) o
                    full join (select * from mgmt_hc_os_properties where snapshot_guid = p.new_guid) n
                      on n.type = o.type and n.name = o.name
                   where o.value is distinct from n.value) d on true;
create or replace view mgmt$delta_os_comp_details as
  select p.host_name, p.delta_time, p.delta_time as refresh_time, d.type, coalesce(d.new_name, d.old_name) as name,
         case when d.old_name is null then 'INSERT' when d.new_name is null then 'DELETE' else 'UPDATE' end as operation,
         case when d.old_name is not null and d.new_name is not null then 'Version' end as attribute_name,
         d.old_version as old_value, d.new_version as new_value
    from mgmt_ecm_host_snapshot_pairs p
    join lateral (select coalesce(n.type, o.type) as type, o.name as old_name, n.name as new_name,
                         o.version as old_version, n.version as new_version
                    from (select * from mgmt_hc_os_components where snapshot_guid = p.old_guid) o
                    full join (select * from mgmt_hc_os_components where snapshot_guid = p.new_guid) n
                      on n.type = o.type and n.name = o.name
                   where o.version is distinct from n.version) d on true;
create or replace view mgmt$delta_os_components as
  select host_name, delta_time, refresh_time, type, name, operation, old_value as old_version, new_value as version
    from mgmt$delta_os_comp_details;
create or replace view mgmt$delta_fs_mount as
  select p.host_name, p.delta_time, p.delta_time as refresh_time, d.resource_name, d.type, d.mount_location, d.mount_options,
         case when d.old_key is null then 'INSERT' when d.new_key is null then 'DELETE' else 'UPDATE' end as operation
    from mgmt_ecm_host_snapshot_pairs p
    join lateral (select coalesce(n.resource_name, o.resource_name) as resource_name, coalesce(n.type, o.type) as type,
                         coalesce(n.mount_location, o.mount_location) as mount_location,
                         coalesce(n.mount_options, o.mount_options) as mount_options,
                         o.resource_name as old_key, n.resource_name as new_key
                    from (select * from mgmt_hc_fs_mount_details where snapshot_guid = p.old_guid) o
                    full join (select * from mgmt_hc_fs_mount_details where snapshot_guid = p.new_guid) n
                      on n.resource_name = o.resource_name
                   where (o.type, o.mount_location, o.mount_options) is distinct from (n.type, n.mount_location, n.mount_options)) d
      on true;
create or replace view mgmt$delta_vendor_sw as
  select p.host_name, p.delta_time, p.delta_time as refresh_time, d.product, d.vendor, d.version, d.location, d.description,
         case when d.old_key is null then 'INSERT' when d.new_key is null then 'DELETE' else 'UPDATE' end as operation
    from mgmt_ecm_host_snapshot_pairs p
    join lateral (select coalesce(n.name, o.name) as product, coalesce(n.vendor_name, o.vendor_name) as vendor,
                         coalesce(n.version, o.version) as version, coalesce(n.installed_location, o.installed_location) as location,
                         coalesce(n.description, o.description) as description, o.name as old_key, n.name as new_key
                    from (select * from mgmt_hc_vendor_sw_summary where snapshot_guid = p.old_guid) o
                    full join (select * from mgmt_hc_vendor_sw_summary where snapshot_guid = p.new_guid) n
                      on n.name = o.name and n.vendor_name = o.vendor_name and n.installed_location = o.installed_location
                   where (o.version, o.description) is distinct from (n.version, n.description)) d on true;
-- Software homes: components (by name), patch sets (by name) and interim patches (by id) of each home (by location).
create or replace view mgmt$delta_oracle_home as
  select p.host_name, p.delta_time, p.delta_time as refresh_time, d.home_path, d.type, d.description,
         case when d.old_key is null then 'INSERT' when d.new_key is null then 'DELETE' else 'UPDATE' end as operation
    from mgmt_ecm_host_snapshot_pairs p
    join lateral (
      select coalesce(n.loc, o.loc) as home_path, coalesce(n.kind, o.kind) as type,
             coalesce(n.item, o.item) || ' ' || coalesce(n.val, o.val) as description, o.item as old_key, n.item as new_key
        from (select c.container_location as loc, i.kind, i.item, i.val from mgmt_inv_container c
                join lateral (select 'Component' as kind, x.name as item, x.version as val from mgmt_inv_component x where x.container_guid = c.container_guid
                              union all select 'Patchset', x.name, x.version from mgmt_inv_patchset x where x.container_guid = c.container_guid
                              union all select 'Interim Patch', x.id, x.description from mgmt_inv_patch x where x.container_guid = c.container_guid) i on true
               where c.snapshot_guid = p.old_guid) o
        full join (select c.container_location as loc, i.kind, i.item, i.val from mgmt_inv_container c
                join lateral (select 'Component' as kind, x.name as item, x.version as val from mgmt_inv_component x where x.container_guid = c.container_guid
                              union all select 'Patchset', x.name, x.version from mgmt_inv_patchset x where x.container_guid = c.container_guid
                              union all select 'Interim Patch', x.id, x.description from mgmt_inv_patch x where x.container_guid = c.container_guid) i on true
               where c.snapshot_guid = p.new_guid) n
          on n.loc = o.loc and n.kind = o.kind and n.item = o.item
       where o.val is distinct from n.val) d on true;
-- All of a host's changes in one list: hardware and operating system attributes, then the other kinds, each
-- with its collection (the table it comes from), the kind's name, its key and a description of the change.
create or replace view mgmt$delta_host_config as
  select p.host_name as host, p.delta_time as refresh_time, 'UPDATE'::varchar as operation, d.collection_type,
         d.coll_type_text, d.key, d.key || ': ' || coalesce(d.old_value, '') || ' -> ' || coalesce(d.new_value, '') as details
    from mgmt_ecm_host_snapshot_pairs p
    join lateral (
      select 'MGMT_HC_HARDWARE_MASTER' as collection_type, 'Hardware' as coll_type_text, a.key, a.old_value, a.new_value
        from mgmt_hc_hardware_master o join mgmt_hc_hardware_master n on o.snapshot_guid = p.old_guid and n.snapshot_guid = p.new_guid
        cross join lateral (values ('Memory Size (MB)', o.memory_size_in_mb::text, n.memory_size_in_mb::text),
                                   ('CPU Count', o.cpu_count::text, n.cpu_count::text),
                                   ('Clock Frequency (MHz)', o.clock_freq_in_mhz::text, n.clock_freq_in_mhz::text),
                                   ('Local Disk Space (GB)', o.local_disk_space_in_gb::text, n.local_disk_space_in_gb::text),
                                   ('System Configuration', o.system_config, n.system_config)) a(key, old_value, new_value)
       where a.old_value is distinct from a.new_value
      union all
      select 'MGMT_HC_OS_SUMMARY', 'Operating System', a.key, a.old_value, a.new_value
        from mgmt_hc_os_summary o join mgmt_hc_os_summary n on o.snapshot_guid = p.old_guid and n.snapshot_guid = p.new_guid
        cross join lateral (values ('Operating System', o.name, n.name), ('Update Level', o.update_level, n.update_level),
                                   ('Distributor Version', o.distributor_version, n.distributor_version),
                                   ('Maximum Swap Space (MB)', o.max_swap_space_in_mb::text, n.max_swap_space_in_mb::text)) a(key, old_value, new_value)
       where a.old_value is distinct from a.new_value) d on true
  union all
  select host_name, refresh_time, operation, 'MGMT_HC_OS_COMPONENTS', 'Operating System ' || type, name,
         name || coalesce(': ' || old_value, '') || coalesce(' -> ' || new_value, '')
    from mgmt$delta_os_comp_details
  union all
  select host_name, refresh_time, operation, 'MGMT_HC_FS_MOUNT_DETAILS', 'File Systems', resource_name,
         resource_name || ' ' || coalesce(type, '') || ' ' || coalesce(mount_location, '') || ' ' || coalesce(mount_options, '')
    from mgmt$delta_fs_mount
  union all
  select host_name, refresh_time, operation, 'MGMT_HC_OS_PROPERTIES', 'Operating System Properties', param_name,
         param_name || coalesce(': ' || old_value, '') || coalesce(' -> ' || new_value, '')
    from mgmt$delta_os_kernel_params
  union all
  select host_name, refresh_time, operation, 'MGMT_HC_VENDOR_SW_SUMMARY', 'OS-Registered Software', product,
         product || ' ' || coalesce(version, '') || ' ' || coalesce(location, '')
    from mgmt$delta_vendor_sw;

-- Host patching (Linux hosts kept up to date from package repositories): the groups (composite targets) under
-- it with their settings and jobs, the hosts of each with their counts of out-of-date, rogue and need-reboot
-- packages, the repositories (channels) with their packages, the repositories of each group in order, each
-- host's non-compliant packages, and a group's compliance over time.
create table if not exists mgmt_ecm_hostpatch_groups (group_guid bytea primary key);
alter table mgmt_ecm_hostpatch_groups add column if not exists maturity_level varchar(64),
  add column if not exists need_reboot_pkgs varchar(4000), add column if not exists mark_rogue_pkgs int default 0,
  add column if not exists ignored_unknown_pkgs varchar(4000), add column if not exists mark_higher_ver_pkg_rogue int default 0,
  add column if not exists strict_ver_check_pkgs varchar(4000), add column if not exists updater_job_guid bytea,
  add column if not exists collector_job_guid bytea;
create table if not exists mgmt_ecm_hostpatch_hosts (host_guid bytea primary key);
alter table mgmt_ecm_hostpatch_hosts add column if not exists group_guid bytea,
  add column if not exists out_of_date_pkgs int default 0, add column if not exists rogue_pkgs int default 0,
  add column if not exists need_reboot_pkgs int default 0;
create table if not exists mgmt_ecm_hostpatch_repos (repos_guid bytea primary key);
alter table mgmt_ecm_hostpatch_repos add column if not exists repos_url varchar(1024),
  add column if not exists refresher_job_guid bytea;
create table if not exists mgmt_ecm_hostpatch_repos_pkgs (repos_guid bytea, pkg_name varchar(256));
alter table mgmt_ecm_hostpatch_repos_pkgs add column if not exists pkg_version varchar(64),
  add column if not exists pkg_release varchar(64), add column if not exists pkg_epoch varchar(16),
  add column if not exists pkg_arch varchar(32);
create table if not exists mgmt_ecm_hostpatch_group_repos (group_guid bytea, repos_guid bytea);
alter table mgmt_ecm_hostpatch_group_repos add column if not exists group_repos_order int;
create table if not exists mgmt_ecm_hostpatch_host_compl (host_guid bytea, pkg_name varchar(256));
alter table mgmt_ecm_hostpatch_host_compl add column if not exists pkg_verspec varchar(256),
  add column if not exists is_rogue int default 0, add column if not exists is_out_of_date int default 0,
  add column if not exists needs_reboot int default 0;
create table if not exists mgmt_ecm_hostpatch_compl_hist (group_guid bytea);
alter table mgmt_ecm_hostpatch_compl_hist add column if not exists total_hosts int,
  add column if not exists compl_hosts int, add column if not exists checked_on timestamp default now();
alter table mgmt_job add column if not exists schedule_id bytea;
create table if not exists mgmt_job_exec_summary (job_id bytea);
alter table mgmt_job_exec_summary add column if not exists execution_id bytea, add column if not exists scheduled_time timestamp,
  add column if not exists start_time timestamp, add column if not exists end_time timestamp, add column if not exists status int;
-- Preferred credentials of a target for an EM user, by credential set (the credentials pages write them).
create table if not exists mgmt_target_credentials (target_guid bytea, credential_set_name varchar(64));
alter table mgmt_target_credentials add column if not exists user_name varchar(256),
  add column if not exists credential_guid bytea;
-- The members of composite targets (groups), by name and type.
do $$ begin
  if to_regclass('mgmt$target_composite') is null then
    create view mgmt$target_composite as
      select c.target_name as composite_name, c.target_type as composite_type, c.target_guid as composite_guid,
             m.target_name as member_target_name, m.target_type as member_target_type, m.target_guid as member_target_guid
        from mgmt_target_memberships tm join mgmt_targets c on c.target_guid = tm.composite_target_guid
        join mgmt_targets m on m.target_guid = tm.member_target_guid;
  end if;
end $$;
create schema if not exists mgmt_ecm_hostpatch;
-- Removes a group from host patching: its hosts, their compliance, its repositories' links and history.
create or replace function mgmt_ecm_hostpatch.delete_group_info(p_group_guid bytea, p_group_name text) returns void
language sql as $$
  delete from mgmt_ecm_hostpatch_host_compl where host_guid in (select host_guid from mgmt_ecm_hostpatch_hosts where group_guid = p_group_guid);
  delete from mgmt_ecm_hostpatch_hosts where group_guid = p_group_guid;
  delete from mgmt_ecm_hostpatch_group_repos where group_guid = p_group_guid;
  delete from mgmt_ecm_hostpatch_compl_hist where group_guid = p_group_guid;
  delete from mgmt_ecm_hostpatch_groups where group_guid = p_group_guid $$;
-- Removes a repository with its packages and its links to groups.
create or replace function mgmt_ecm_hostpatch.delete_repos_info(p_repos_guid bytea) returns void language sql as $$
  delete from mgmt_ecm_hostpatch_repos_pkgs where repos_guid = p_repos_guid;
  delete from mgmt_ecm_hostpatch_group_repos where repos_guid = p_repos_guid;
  delete from mgmt_ecm_hostpatch_repos where repos_guid = p_repos_guid $$;
-- Records a group's compliance now: its number of hosts and of compliant ones.
create or replace function mgmt_ecm_hostpatch.update_group_compl_summary(p_group_name text, p_total numeric, p_compliant numeric)
returns void language sql as $$
  insert into mgmt_ecm_hostpatch_compl_hist (group_guid, total_hosts, compl_hosts, checked_on)
  select target_guid, p_total, p_compliant, now() from mgmt_targets where target_name = p_group_name and target_type = 'composite' $$;
-- Executions of host patching jobs of a type within the last days given: failed, aborted or stopped ones
-- (problematic) and suspended ones.
create or replace function mgmt_ecm_hostpatch.get_num_problematic_executions(p_job_type text, p_days numeric) returns int
language sql stable as $$
  select count(*)::int from mgmt_job j join mgmt_job_exec_summary e on e.job_id = j.job_id
   where j.job_type = p_job_type and e.status in (3, 4, 8) and coalesce(e.end_time, e.scheduled_time) >= now() - p_days * interval '1 day' $$;
create or replace function mgmt_ecm_hostpatch.get_num_suspended_executions(p_job_type text, p_days numeric) returns int
language sql stable as $$
  select count(*)::int from mgmt_job j join mgmt_job_exec_summary e on e.job_id = j.job_id
   where j.job_type = p_job_type and e.status in (6, 7, 9, 10, 11) and e.scheduled_time >= now() - p_days * interval '1 day' $$;
-- The hosts given that have no preferred credentials of the set given for the current EM user.
create or replace function mgmt_ecm_hostpatch.get_hosts_prefcreds_not_set(p_hosts text[], p_cred_set text) returns text[]
language sql stable as $$
  select array_agg(h order by h) from unnest(p_hosts) h
   where not exists (select 1 from mgmt_target_credentials c join mgmt_targets t on t.target_guid = c.target_guid
                      where t.target_name = h and t.target_type = 'host' and c.credential_set_name = p_cred_set
                        and c.user_name = mgmt_user.get_current_em_user()) $$;
-- The time zones of the hosts (a collection); where host patching keeps its patch files' credentials.
drop function if exists mgmt_ecm_hostpatch.get_host_timezones();
create function mgmt_ecm_hostpatch.get_host_timezones() returns text[] language sql stable as $$
  select coalesce(array_agg(distinct timezone_region::text order by timezone_region::text), '{}') from mgmt_targets
   where target_type = 'host' and timezone_region is not null $$;
create or replace function mgmt_ecm_hostpatch.hostpatch_container_location() returns text language sql immutable as $$
  select '%emd_root%/hostpatch'::text $$;

-- What each kind of snapshot holds: its tables (a table's full path is the path of its parent tables and its
-- name, separated by '|'; a history category puts its target type and snapshot type before it) and their columns (keys, and whether compared
-- and kept in the history); all columns of the tables with their snapshot kinds, and the tables whose
-- history is kept.
create table if not exists mgmt_ecm_snapshot_md_tables (metadata_id bytea, name varchar(64));
alter table mgmt_ecm_snapshot_md_tables add column if not exists ui_name varchar(128),
  add column if not exists ui_on char(1) default 'Y', add column if not exists compare_on char(1) default 'Y',
  add column if not exists compare_ui_on char(1) default 'Y', add column if not exists history_on char(1) default 'Y',
  add column if not exists history_ui_on char(1) default 'Y', add column if not exists parent_table_name varchar(64),
  add column if not exists is_single_row char(1) default 'N', add column if not exists tbl_order int,
  add column if not exists full_table_path varchar(1024);
create table if not exists mgmt_ecm_snapshot_md_columns (metadata_id bytea, table_name varchar(64), name varchar(64));
alter table mgmt_ecm_snapshot_md_columns add column if not exists ui_name varchar(128),
  add column if not exists type varchar(1) default 'S', add column if not exists type_format varchar(100),
  add column if not exists ui_on char(1) default 'Y', add column if not exists compare_on char(1) default 'Y',
  add column if not exists compare_ui_on char(1) default 'Y', add column if not exists history_on char(1) default 'Y',
  add column if not exists history_ui_on char(1) default 'Y', add column if not exists is_key char(1) default 'N',
  add column if not exists is_context char(1) default 'N', add column if not exists is_summary char(1) default 'N',
  add column if not exists is_child_link char(1) default 'N', add column if not exists link_column_name varchar(64),
  add column if not exists col_order int;
create or replace function mgmt_ecm_md_table_path() returns trigger language plpgsql as $$
begin
  if new.full_table_path is null then
    new.full_table_path := coalesce(
      (select p.full_table_path || '|' from mgmt_ecm_snapshot_md_tables p
        where p.metadata_id = new.metadata_id and p.name = new.parent_table_name), '') || new.name;
  end if;
  return new;
end $$;
drop trigger if exists mgmt_ecm_md_table_path on mgmt_ecm_snapshot_md_tables;
create trigger mgmt_ecm_md_table_path before insert on mgmt_ecm_snapshot_md_tables
  for each row execute function mgmt_ecm_md_table_path();
create or replace view mgmt_ecm_md_all_tbl_columns as
  select c.metadata_id, m.target_type, m.snapshot_type, c.table_name, c.table_name as source_table_name, c.name,
         c.ui_name, c.type, c.type_format, c.is_key, c.col_order, c.ui_on, c.compare_on, c.compare_ui_on,
         c.history_on, c.history_ui_on
    from mgmt_ecm_snapshot_md_columns c join mgmt_ecm_snapshot_metadata m on m.metadata_id = c.metadata_id;
create or replace view mgmt_ecm_md_hist_tbls as
  select t.metadata_id, m.target_type, m.snapshot_type, t.name, t.ui_name, t.parent_table_name, t.full_table_path, t.tbl_order
    from mgmt_ecm_snapshot_md_tables t join mgmt_ecm_snapshot_metadata m on m.metadata_id = t.metadata_id
   where t.history_on = 'Y';

-- A configuration saved (the save configuration page, SnapshotFactory.copyConfig): a copy of the generic snapshot given
-- (none given: the target's current one of that kind) under a new GUID, saved now by the current user with the
-- description given (not current: a saved configuration), with the rows of each table of its kind copied to it; the
-- copy's GUID.
create or replace function ecm_ct.copy_snapshot_gen(p_target text, p_type text, p_snapshot_type text, p_description text,
  p_guid text) returns varchar language plpgsql as $$
declare
  s mgmt_ecm_gen_snapshot;
  g bytea := sys_guid();
  t text;
  c text;
begin
  select * into s from mgmt_ecm_gen_snapshot where snapshot_guid = hextoraw(nullif(p_guid, ''));
  if not found then
    select * into s from mgmt_ecm_gen_snapshot where target_name = p_target and target_type = p_type and is_current = 'Y'
       and snapshot_type = coalesce(nullif(p_snapshot_type, ''), snapshot_type);
  end if;
  if not found then
    raise exception 'ORA-01403: no data found';
  end if;
  insert into mgmt_ecm_gen_snapshot (snapshot_guid, snapshot_type, target_name, target_type, display_target_name,
    display_target_type, target_guid, is_current, description, creator, start_timestamp, saved_timestamp, elapsed_time,
    message, status)
  values (g, s.snapshot_type, s.target_name, s.target_type, s.display_target_name, s.display_target_type, s.target_guid, 'N',
    p_description, mgmt_user.get_current_em_user(), s.start_timestamp, date_trunc('second', clock_timestamp()), s.elapsed_time,
    s.message, s.status);
  for t in select lower(mt.name) from mgmt_ecm_snapshot_md_tables mt join mgmt_ecm_snapshot_metadata m on m.metadata_id = mt.metadata_id
            where m.snapshot_type = s.snapshot_type and m.target_type = s.target_type and m.kind = 'P' loop
    c := (select string_agg(quote_ident(column_name), ', ' order by ordinal_position) from information_schema.columns
           where table_schema = current_schema() and table_name = t and column_name <> 'ecm_snapshot_id' and is_generated = 'NEVER');
    execute format('insert into %I (ecm_snapshot_id, %s) select $1, %s from %I where ecm_snapshot_id = $2', t, c, c, t)
      using g, s.snapshot_guid;
  end loop;
  return rawtohex(g);
end $$;
-- A composite target's members' configurations saved (the save configuration page, its members' ticked): each current
-- configuration of each member, its target, type, display name and type, kind, collection time, error and how it went:
-- a host's configuration to be saved by the page (2), a generic one copied here (1, or 0 with the error).
create or replace function ecm_ct.save_composite_config(p_target text, p_type text, p_description text,
  out p_configs refcursor) language plpgsql as $$
declare
  m record;
  rows text[] := '{}';
begin
  for m in select s.target_name, s.target_type, s.display_target_name, s.display_target_type, s.snapshot_type, s.start_timestamp,
                  rawtohex(s.snapshot_guid) as guid, s.is_host
             from mgmt_flat_target_assoc a join mgmt_targets g on g.target_guid = a.source_target_guid
             join mgmt_targets t on t.target_guid = a.assoc_target_guid
             join (select target_name, target_type, display_target_name, display_target_type, snapshot_type, start_timestamp,
                          snapshot_guid, false as is_host from mgmt_ecm_gen_snapshot where is_current = 'Y'
                   union all
                   select target_name, target_type, display_target_name, display_target_type, snapshot_type, start_timestamp,
                          snapshot_guid, true from mgmt_ecm_snapshot where is_current = 'Y' and snapshot_type = 'host_configuration') s
               on s.target_name = t.target_name and s.target_type = t.target_type
            where g.target_name = p_target and g.target_type = p_type and a.is_membership = 1
            order by s.target_name, s.snapshot_type loop
    if m.is_host then
      rows := rows || array[m.target_name, m.target_type, m.display_target_name, m.display_target_type, m.snapshot_type,
                            m.start_timestamp::text, null, '2'];
    else
      begin
        perform ecm_ct.copy_snapshot_gen(m.target_name, m.target_type, m.snapshot_type, p_description, m.guid);
        rows := rows || array[m.target_name, m.target_type, m.display_target_name, m.display_target_type, m.snapshot_type,
                              m.start_timestamp::text, null, '1'];
      exception when others then
        rows := rows || array[m.target_name, m.target_type, m.display_target_name, m.display_target_type, m.snapshot_type,
                              m.start_timestamp::text, sqlerrm, '0'];
      end;
    end if;
  end loop;
  open p_configs for select rows[i], rows[i + 1], rows[i + 2], rows[i + 3], rows[i + 4], rows[i + 5]::timestamp, rows[i + 6],
                            rows[i + 7]::int
                       from generate_series(1, coalesce(array_length(rows, 1), 0), 8) i;
end $$;
-- A generic configuration deleted (the saved configurations page's Delete, confirmed): its snapshot and the rows of each
-- table of its kind.
create or replace function ecm_ct.delete_snapshot(p_guid bytea) returns void language plpgsql as $$
declare
  s mgmt_ecm_gen_snapshot;
  t text;
begin
  select * into s from mgmt_ecm_gen_snapshot where snapshot_guid = p_guid;
  for t in select lower(mt.name) from mgmt_ecm_snapshot_md_tables mt join mgmt_ecm_snapshot_metadata m on m.metadata_id = mt.metadata_id
            where m.snapshot_type = s.snapshot_type and m.target_type = s.target_type and m.kind = 'P' loop
    execute format('delete from %I where ecm_snapshot_id = $1', t) using p_guid;
  end loop;
  delete from mgmt_ecm_gen_snapshot where snapshot_guid = p_guid;
end $$;

-- Configuration history as recorded: a delta between two snapshots of a target (delta_type HISTORY), each
-- changed row (an entry: INSERT, DELETE or UPDATE of a row of one table), the row's identity (its key column
-- values, in key order) and its column values in the newer and the older snapshot.
create table if not exists mgmt_delta_snap (delta_guid bytea primary key);
alter table mgmt_delta_snap add column if not exists delta_type varchar(16), add column if not exists target_guid bytea,
  add column if not exists snapshot_type varchar(64), add column if not exists new_left_snapshot_guid bytea,
  add column if not exists old_right_snapshot_guid bytea, add column if not exists delta_timestamp timestamp,
  add column if not exists new_left_timestamp timestamp, add column if not exists old_right_timestamp timestamp;
create table if not exists mgmt_delta_ids (row_guid bytea primary key);
alter table mgmt_delta_ids add column if not exists target_guid bytea, add column if not exists snapshot_type varchar(64),
  add column if not exists collection_type varchar(64);
create table if not exists mgmt_delta_id_values (delta_ids_guid bytea, name varchar(64));
alter table mgmt_delta_id_values add column if not exists value varchar(4000), add column if not exists id_order int;
create table if not exists mgmt_delta_entry (delta_entry_guid bytea primary key);
alter table mgmt_delta_entry add column if not exists delta_guid bytea, add column if not exists row_guid bytea,
  add column if not exists collection_type varchar(64), add column if not exists operation varchar(16);
create table if not exists mgmt_delta_entry_values (delta_entry_guid bytea, name varchar(64));
alter table mgmt_delta_entry_values add column if not exists value varchar(4000), add column if not exists old_value varchar(4000);

-- Records the history between an older and a newer host configuration of one target: for each table of the
-- snapshot kind whose history is kept, rows matched on their key columns are compared on the columns whose
-- history is kept. Returns the delta's guid.
create schema if not exists mgmt_ecm_history;
create or replace function mgmt_ecm_history.record_snapshot_delta(p_old bytea, p_new bytea) returns bytea
language plpgsql as $$
declare
  o mgmt_ecm_snapshot; n mgmt_ecm_snapshot; d bytea := uuid_send(gen_random_uuid()); t record;
  keys text[]; attrs text[]; r record; rg bytea; eg bytea; k text; i int; a text;
begin
  select * into o from mgmt_ecm_snapshot where snapshot_guid = p_old;
  select * into n from mgmt_ecm_snapshot where snapshot_guid = p_new;
  insert into mgmt_delta_snap (delta_guid, delta_type, target_guid, snapshot_type, new_left_snapshot_guid,
    old_right_snapshot_guid, delta_timestamp, new_left_timestamp, old_right_timestamp)
  values (d, 'HISTORY', n.target_guid, n.snapshot_type, p_new, p_old, n.start_timestamp, n.start_timestamp, o.start_timestamp);
  for t in select mt.name from mgmt_ecm_snapshot_md_tables mt join mgmt_ecm_snapshot_metadata m on m.metadata_id = mt.metadata_id
            where m.target_type = n.target_type and m.snapshot_type = n.snapshot_type and mt.history_on = 'Y' order by mt.tbl_order loop
    select coalesce(array_agg(lower(name) order by col_order) filter (where is_key = 'Y'), '{}'),
           coalesce(array_agg(lower(name) order by col_order) filter (where is_key = 'N' and history_on = 'Y'), '{}')
      into keys, attrs
      from mgmt_ecm_md_all_tbl_columns where target_type = n.target_type and snapshot_type = n.snapshot_type and table_name = t.name;
    for r in execute format(
      'select coalesce(nk, ok) as k, oj, nj from
         (select to_jsonb(x) as oj, jsonb_build_array(%1$s) as ok from %2$I x where snapshot_guid = $1) a
         full join (select to_jsonb(x) as nj, jsonb_build_array(%1$s) as nk from %2$I x where snapshot_guid = $2) b on ok = nk',
      coalesce((select string_agg(format('x.%I', c), ',') from unnest(keys) c), ''), lower(t.name)) using p_old, p_new loop
      if r.oj is not null and r.nj is not null
         and not exists (select 1 from unnest(attrs) c where (r.oj ->> c) is distinct from (r.nj ->> c)) then
        continue;
      end if;
      rg := decode(md5(rawtohex(n.target_guid) || '|' || n.snapshot_type || '|' || t.name || '|' || r.k::text), 'hex');
      if not exists (select 1 from mgmt_delta_ids where row_guid = rg) then
        insert into mgmt_delta_ids (row_guid, target_guid, snapshot_type, collection_type) values (rg, n.target_guid, n.snapshot_type, t.name);
        i := 0;
        foreach k in array keys loop
          i := i + 1;
          insert into mgmt_delta_id_values (delta_ids_guid, name, value, id_order)
          values (rg, upper(k), coalesce(r.nj, r.oj) ->> k, i);
        end loop;
      end if;
      eg := uuid_send(gen_random_uuid());
      insert into mgmt_delta_entry (delta_entry_guid, delta_guid, row_guid, collection_type, operation)
      values (eg, d, rg, t.name, case when r.oj is null then 'INSERT' when r.nj is null then 'DELETE' else 'UPDATE' end);
      foreach a in array attrs loop
        insert into mgmt_delta_entry_values (delta_entry_guid, name, value, old_value) values (eg, upper(a), r.nj ->> a, r.oj ->> a);
      end loop;
    end loop;
  end loop;
  return d;
end $$;

-- The recorded history, one row per changed column of an updated row and one per inserted or deleted row
-- (with the key values of the row, up to six, in the views by number of keys).
create or replace view mgmt$ecm_config_history as
  select s.delta_timestamp as deltatime, t.timezone_region as timezone, t.target_name, t.target_type,
         t.host_name as hostname, m.target_type || '|' || m.snapshot_type || '|' || mt.full_table_path || '|L' as category, e.delta_entry_guid as deltaguid, e.operation,
         e.row_guid as rowguid, s.snapshot_type as snapshottype, e.collection_type as collectiontype,
         ev.name as attribute, ev.value as newvalue, ev.old_value as oldvalue
    from mgmt_delta_snap s join mgmt_delta_entry e on e.delta_guid = s.delta_guid
    join mgmt_targets t on t.target_guid = s.target_guid
    join mgmt_ecm_snapshot_metadata m on m.target_type = t.target_type and m.snapshot_type = s.snapshot_type
    join mgmt_ecm_snapshot_md_tables mt on mt.metadata_id = m.metadata_id and mt.name = e.collection_type
    left join mgmt_delta_entry_values ev on ev.delta_entry_guid = e.delta_entry_guid and e.operation = 'UPDATE'
      and ev.value is distinct from ev.old_value
   where s.delta_type = 'HISTORY';
create or replace view mgmt$ecm_config_history_key1 as
  select h.*, (select value from mgmt_delta_id_values v where v.delta_ids_guid = h.rowguid and v.id_order = 1) as key1
    from mgmt$ecm_config_history h;
create or replace view mgmt$ecm_config_history_key2 as
  select h.*, (select value from mgmt_delta_id_values v where v.delta_ids_guid = h.rowguid and v.id_order = 2) as key2
    from mgmt$ecm_config_history_key1 h;
create or replace view mgmt$ecm_config_history_key3 as
  select h.*, (select value from mgmt_delta_id_values v where v.delta_ids_guid = h.rowguid and v.id_order = 3) as key3
    from mgmt$ecm_config_history_key2 h;
create or replace view mgmt$ecm_config_history_key4 as
  select h.*, (select value from mgmt_delta_id_values v where v.delta_ids_guid = h.rowguid and v.id_order = 4) as key4
    from mgmt$ecm_config_history_key3 h;
create or replace view mgmt$ecm_config_history_key5 as
  select h.*, (select value from mgmt_delta_id_values v where v.delta_ids_guid = h.rowguid and v.id_order = 5) as key5
    from mgmt$ecm_config_history_key4 h;
create or replace view mgmt$ecm_config_history_key6 as
  select h.*, (select value from mgmt_delta_id_values v where v.delta_ids_guid = h.rowguid and v.id_order = 6) as key6
    from mgmt$ecm_config_history_key5 h;

-- Texts of the history pages: a resource's text in a locale (this repository holds no translations: the
-- default given), and a changed row's key as text (its key columns' names and values).
create schema if not exists mgmt_view_util;
create or replace function mgmt_view_util.get_delta_resource_nls_string(p_id text, p_resource text, p_locale text, p_default text)
returns text language sql stable as $$ select p_default $$;
create or replace function mgmt_view_util.get_delta_key_nls_string(p_row_guid bytea, p_target_type text, p_snapshot_type text,
  p_collection_type text, p_locale text) returns text language sql stable as $$
  select string_agg(coalesce(c.ui_name, v.name) || ': ' || coalesce(v.value, ''), ', ' order by v.id_order)
    from mgmt_delta_id_values v
    left join mgmt_ecm_md_all_tbl_columns c on c.target_type = p_target_type and c.snapshot_type = p_snapshot_type
      and c.table_name = p_collection_type and upper(c.name) = v.name
   where v.delta_ids_guid = p_row_guid $$;
-- A value as a number, for the searches' numeric comparisons (<, <=, >, >=): none (null) where it is no number.
create or replace function mgmt_view_util.nv(p_value text) returns numeric language plpgsql immutable as $$
begin
  return p_value::numeric;
exception when invalid_text_representation then
  return null;
end $$;

-- Client system analyzer (CSA): configurations collected from the browsers of an application's users and
-- received by a collector target. Each collection is a generic snapshot (client_config) with its general
-- data here, its hardware and operating system in the host configuration tables (under the snapshot's
-- guid), its cookies, custom values and rule results; failed collections; the applications (appid) a
-- target is associated with; whether collection is on out of the box.
create table if not exists mgmt_ecm_csa_general_info (ecm_snapshot_id bytea primary key);
alter table mgmt_ecm_csa_general_info add column if not exists appid varchar(256), add column if not exists proxy_target_id bytea,
  add column if not exists hostname varchar(256), add column if not exists domain varchar(256),
  add column if not exists os_user_name varchar(256), add column if not exists is_windows_admin char(1),
  add column if not exists windows_domain varchar(256), add column if not exists boot_disk_volume_serial_num varchar(64),
  add column if not exists dest_url varchar(1024), add column if not exists csa_url varchar(1024), add column if not exists ref_url varchar(1024),
  add column if not exists net_ip varchar(64), add column if not exists effective_ip varchar(64), add column if not exists subnet varchar(64),
  add column if not exists connection_type int, add column if not exists net_latency_in_ms int, add column if not exists net_bandwidth_in_kbitps int,
  add column if not exists browser_type varchar(64), add column if not exists browser_version varchar(64),
  add column if not exists browser_jvm_vendor varchar(128), add column if not exists browser_jvm_version varchar(64),
  add column if not exists browser_proxy_server varchar(256), add column if not exists browser_proxy_enabled char(1),
  add column if not exists browser_proxy_exceptions varchar(1024), add column if not exists browser_cache_size_in_mb int,
  add column if not exists browser_cache_update_frequency varchar(64), add column if not exists browser_http1_1_support char(1),
  add column if not exists auto_config_url varchar(1024), add column if not exists key1 varchar(256),
  add column if not exists key2 varchar(256), add column if not exists key3 varchar(256),
  add column if not exists timezone_region varchar(64), add column if not exists timezone_delta int,
  add column if not exists os_timezone varchar(64), add column if not exists avail_memory_size_in_mb int,
  add column if not exists avail_local_disk_space_in_gb numeric, add column if not exists fsb_freq int,
  add column if not exists system_bios varchar(256), add column if not exists system_serial_number varchar(64),
  add column if not exists processor_arch varchar(64), add column if not exists os_max_process_virtual_memory int,
  add column if not exists dhcp_enabled char(1), add column if not exists default_gateway varchar(64),
  add column if not exists compliance int;
create table if not exists mgmt_ecm_csa_cookies (ecm_snapshot_id bytea, name varchar(256), value varchar(4000));
create table if not exists mgmt_ecm_csa_custom (ecm_snapshot_id bytea, category varchar(256), name varchar(256), value varchar(4000));
create table if not exists mgmt_ecm_csa_rules (ecm_snapshot_id bytea, name varchar(256));
alter table mgmt_ecm_csa_rules add column if not exists description varchar(4000), add column if not exists moreinfo varchar(1024),
  add column if not exists status int;
create table if not exists mgmt_ecm_csa_failed (id bytea primary key);
alter table mgmt_ecm_csa_failed add column if not exists effective_ip varchar(64), add column if not exists timestamp timestamp,
  add column if not exists error_code int, add column if not exists error_text varchar(4000), add column if not exists appid varchar(256),
  add column if not exists csa_url_header varchar(1024), add column if not exists csa_url_params varchar(1024),
  add column if not exists destination_url_header varchar(1024), add column if not exists destination_url_params varchar(1024),
  add column if not exists referring_url_header varchar(1024), add column if not exists referring_url_params varchar(1024),
  add column if not exists browser_type varchar(64), add column if not exists browser_version varchar(64),
  add column if not exists browser_jvm_vendor varchar(128), add column if not exists browser_jvm_version varchar(64),
  add column if not exists os_arch varchar(64), add column if not exists os_name varchar(128);
create or replace view mgmt$csa_failed as select * from mgmt_ecm_csa_failed;
-- The vendor's NLS_UPPER of a number (its text): the search filters compare any column in upper case, e.g. the cause code.
create or replace function nls_upper(p numeric) returns text language sql immutable as $f$ select upper(p::text) $f$;
create table if not exists mgmt_ecm_csa_appid_target_map (appid varchar(256), target_guid bytea);
create table if not exists mgmt_ecm_csa_out_of_box (status int default 0);
insert into mgmt_ecm_csa_out_of_box (status) select 0 where not exists (select 1 from mgmt_ecm_csa_out_of_box);

-- The collections as the CSA search lists them (the operating system as the search's list of values, ListCSAOS, labels it).
create or replace view mgmt$csa_collections as
  select s.snapshot_guid as snapshot_id, s.target_name as internal_target_name, s.display_target_name,
         s.display_target_name as csaclient, i.net_ip, concat(os.name, ' ', os.base_version, ' ', os.update_level, '(',
         os.address_length_in_bits, ')', decode(os.distributor_version, 'N/A', '', concat(' ', os.distributor_version))) as operatingsystem,
         hw.system_config || ' ' || coalesce(hw.machine_architecture, '') as hardware, i.net_latency_in_ms, i.net_bandwidth_in_kbitps,
         i.dest_url as desturl, i.csa_url as csaurl, i.browser_type || ' ' || coalesce(i.browser_version, '') as browser,
         i.browser_proxy_server, i.hostname as host, i.key1, i.key2, i.key3, c.display_name as proxy_target_display_name,
         i.proxy_target_id, s.start_timestamp as collection_timestamp, s.start_timestamp as adj_timestamp, i.timezone_delta,
         i.timezone_region, i.os_user_name, i.boot_disk_volume_serial_num, i.hostname, i.domain, hw.system_config,
         hw.machine_architecture, hw.vendor_name as hardware_vendor_name, hw.memory_size_in_mb, hw.local_disk_space_in_gb,
         i.avail_memory_size_in_mb, i.avail_local_disk_space_in_gb,
         hw.cpu_count || ' x ' || coalesce((select max(cd.freq_in_mhz) from mgmt_hc_cpu_details cd where cd.snapshot_guid = s.snapshot_guid)::text, '') || ' MHz' as cpu,
         i.appid, i.compliance, i.connection_type
    from mgmt_ecm_gen_snapshot s join mgmt_ecm_csa_general_info i on i.ecm_snapshot_id = s.snapshot_guid
    left join mgmt_hc_hardware_master hw on hw.snapshot_guid = s.snapshot_guid
    left join mgmt_hc_os_summary os on os.snapshot_guid = s.snapshot_guid
    left join mgmt_targets c on c.target_guid = i.proxy_target_id
   where s.snapshot_type = 'client_config' and s.is_current = 'Y';
-- A collection's custom values and rule results, as the advanced search matches them (its Custom Property: category,
-- property and value; its Rule: text and compliance).
create or replace view mgmt$csa_host_custom as
  select ecm_snapshot_id as snapshot_id, category as type, name, value from mgmt_ecm_csa_custom;
create or replace view mgmt$csa_host_rules as
  select ecm_snapshot_id as snapshot_id, name, description, moreinfo, status from mgmt_ecm_csa_rules;
-- The clients' current collections, as the search's lists of values read them: their collection tag, operating
-- system and hardware.
create or replace view mgmt$csa_clients as
  select c.snapshot_id, c.internal_target_name, c.display_target_name, c.appid, os.name as os_name,
         os.base_version as os_base_version, os.update_level as os_update_level,
         os.address_length_in_bits as os_address_length_in_bits, os.distributor_version as os_distributor_version,
         c.machine_architecture, c.hardware_vendor_name
    from mgmt$csa_collections c left join mgmt_hc_os_summary os on os.snapshot_guid = c.snapshot_id;

-- The CSA pages' data of a client's current collection (by its internal name): a page's header (details)
-- and its tables as cursors.
create schema if not exists ecm_csa;
create or replace function ecm_csa.client_details(p_name text) returns table (
  snapshot_guid bytea, display_name varchar, "timestamp" timestamp, os_timezone_region varchar, target_key1 varchar,
  target_key2 varchar, target_key3 varchar, application_id varchar, os text, os_vendor varchar, os_address_length varchar,
  os_distributor_version varchar, max_swap_space int, os_timezone varchar, os_timezone_delta int)
language sql stable as $$
  select s.snapshot_guid, s.display_target_name, s.start_timestamp, i.timezone_region, i.key1, i.key2, i.key3, i.appid,
         o.name || ' ' || coalesce(o.base_version, ''), o.vendor_name, o.address_length_in_bits, o.distributor_version,
         o.max_swap_space_in_mb, i.os_timezone, i.timezone_delta
    from mgmt_ecm_gen_snapshot s join mgmt_ecm_csa_general_info i on i.ecm_snapshot_id = s.snapshot_guid
    left join mgmt_hc_os_summary o on o.snapshot_guid = s.snapshot_guid
   where s.target_name = p_name and s.snapshot_type = 'client_config' and s.is_current = 'Y' $$;
create or replace function ecm_csa.client_homepage_data(out p_details refcursor, out p_software refcursor, out p_cookies refcursor,
  out p_custom refcursor, out p_rules refcursor, p_name text) language plpgsql as $$
declare g bytea := (select d.snapshot_guid from ecm_csa.client_details(p_name) d);
begin
  open p_details for
    select d.display_name, d."timestamp", d.os_timezone_region, d.target_key1, d.target_key2, d.target_key3, d.application_id,
           i.hostname, i.domain, i.os_user_name as username, i.dest_url, i.csa_url, i.ref_url, i.is_windows_admin, i.windows_domain,
           i.net_ip as "IP_addr", i.browser_type || ' ' || coalesce(i.browser_version, '') as browser, i.connection_type,
           i.net_bandwidth_in_kbitps as bandwidth, i.net_latency_in_ms as latency, i.browser_proxy_server as proxy_server,
           c.target_name as collector, d.os, hw.machine_architecture as ma, hw.system_config as sc, hw.vendor_name as provider,
           hw.cpu_count, hw.memory_size_in_mb as memory_size, i.avail_memory_size_in_mb as avail_memory,
           hw.local_disk_space_in_gb as disk_size, i.avail_local_disk_space_in_gb as avail_disk,
           (select count(*) from mgmt_hc_os_components p where p.snapshot_guid = g and p.type = 'Patch') as number_of_os_patches,
           (select count(*) from mgmt_ecm_csa_custom cu where cu.ecm_snapshot_id = g) as number_of_custom_values,
           i.compliance as overall_compliance
      from ecm_csa.client_details(p_name) d join mgmt_ecm_csa_general_info i on i.ecm_snapshot_id = d.snapshot_guid
      left join mgmt_hc_hardware_master hw on hw.snapshot_guid = d.snapshot_guid
      left join mgmt_targets c on c.target_guid = i.proxy_target_id;
  open p_software for
    select name as sw_name, version as sw_version, vendor_name, installed_location, installation_date as install_date
      from mgmt_hc_vendor_sw_summary where snapshot_guid = g order by name;
  open p_cookies for select name, value from mgmt_ecm_csa_cookies where ecm_snapshot_id = g order by name;
  open p_custom for select category, name, value from mgmt_ecm_csa_custom where ecm_snapshot_id = g order by category, name;
  open p_rules for select name, description, moreinfo, status from mgmt_ecm_csa_rules where ecm_snapshot_id = g order by name;
end $$;
create or replace function ecm_csa.client_hw_details(out p_details refcursor, out p_cpus refcursor, out p_iocards refcursor,
  out p_nics refcursor, p_name text) language plpgsql as $$
declare g bytea := (select d.snapshot_guid from ecm_csa.client_details(p_name) d);
begin
  open p_details for
    select d.display_name, d."timestamp", d.os_timezone_region, d.target_key1, d.target_key2, d.target_key3, d.application_id,
           hw.system_config as sc, hw.machine_architecture as ma, hw.vendor_name as provider, hw.cpu_count,
           hw.memory_size_in_mb as memory_size, hw.local_disk_space_in_gb as disk_size, i.avail_memory_size_in_mb as avail_memory,
           i.avail_local_disk_space_in_gb as avail_disk, i.fsb_freq, hw.cpu_board_count, hw.iocard_count, i.system_bios, d.os,
           i.system_serial_number, i.processor_arch
      from ecm_csa.client_details(p_name) d join mgmt_ecm_csa_general_info i on i.ecm_snapshot_id = d.snapshot_guid
      left join mgmt_hc_hardware_master hw on hw.snapshot_guid = d.snapshot_guid;
  open p_cpus for
    select freq_in_mhz as cpu_speed, vendor_name as cpu_vendor, revision as cpu_prom_rev, ecache_in_mb as cpu_ecache,
           impl as cpu_implementation, mask as cpu_mask from mgmt_hc_cpu_details where snapshot_guid = g;
  open p_iocards for
    select name as iocard_name, vendor_name as iocard_vendor, bus as iocard_bus_type, freq_in_mhz as iocard_freq,
           revision as iocard_prom_rev from mgmt_hc_iocard_details where snapshot_guid = g;
  open p_nics for
    select n.name as nic_name, n.inet_address as nic_inet_address, n.max_transfer_unit as nic_max_transfer_unit,
           n.broadcast_address as nic_broadcast_address, n.mask as nic_mask, n.flags as nic_flags, n.mac_address as nic_mac_address,
           n.hostname_aliases as nic_aliases, i.dhcp_enabled, i.default_gateway, n.name as description
      from mgmt_hc_nic_details n join mgmt_ecm_csa_general_info i on i.ecm_snapshot_id = n.snapshot_guid where n.snapshot_guid = g;
end $$;
create or replace function ecm_csa.client_os_general_data(out p_details refcursor, out p_props refcursor, p_name text)
language plpgsql as $$
declare g bytea := (select d.snapshot_guid from ecm_csa.client_details(p_name) d);
begin
  open p_details for
    select d.display_name, d."timestamp", d.os_timezone_region, d.target_key1, d.target_key2, d.target_key3, d.application_id,
           d.os, d.os_vendor, d.os_address_length, d.os_distributor_version, d.max_swap_space,
           i.os_max_process_virtual_memory, d.os_timezone, d.os_timezone_delta
      from ecm_csa.client_details(p_name) d join mgmt_ecm_csa_general_info i on i.ecm_snapshot_id = d.snapshot_guid;
  open p_props for
    select type as os_prop_source, name as os_prop_name, value as os_prop_value from mgmt_hc_os_properties
     where snapshot_guid = g order by type, name;
end $$;
create or replace function ecm_csa.client_os_filesystem_data(out p_details refcursor, out p_fs refcursor, p_name text)
language plpgsql as $$
declare g bytea := (select d.snapshot_guid from ecm_csa.client_details(p_name) d);
begin
  open p_details for
    select d.display_name, d."timestamp", d.os_timezone_region, d.target_key1, d.target_key2, d.target_key3, d.application_id,
           d.os, d.os_vendor, d.os_address_length from ecm_csa.client_details(p_name) d;
  open p_fs for
    select resource_name, type, mount_location, mount_options from mgmt_hc_fs_mount_details where snapshot_guid = g order by resource_name;
end $$;
create or replace function ecm_csa.client_os_patches_data(out p_details refcursor, out p_patches refcursor, p_name text)
language plpgsql as $$
declare g bytea := (select d.snapshot_guid from ecm_csa.client_details(p_name) d);
begin
  open p_details for
    select d.display_name, d."timestamp", d.os_timezone_region, d.target_key1, d.target_key2, d.target_key3, d.application_id,
           d.os, d.os_vendor, d.os_address_length from ecm_csa.client_details(p_name) d;
  open p_patches for
    select name as os_patch_name, version as os_patch_version from mgmt_hc_os_components
     where snapshot_guid = g and type = 'Patch' order by name;
end $$;
create or replace function ecm_csa.client_network_browser_data(out p_details refcursor, p_name text) language plpgsql as $$
begin
  open p_details for
    select d.display_name, d."timestamp", d.os_timezone_region, d.target_key1, d.target_key2, d.target_key3, d.application_id,
           i.net_ip as "IP_addr", i.effective_ip as effective_ip_addr, i.subnet,
           i.browser_jvm_vendor || ' ' || coalesce(i.browser_jvm_version, '') as "JVM",
           i.browser_type || ' ' || coalesce(i.browser_version, '') as browser, i.net_bandwidth_in_kbitps as bandwidth,
           i.net_latency_in_ms as latency, i.connection_type, i.browser_proxy_server as proxy_server, i.browser_proxy_enabled,
           i.browser_proxy_exceptions, i.browser_cache_size_in_mb as browser_cache_size,
           i.browser_cache_update_frequency as cache_update_freq, i.browser_http1_1_support as http1_1_support, i.auto_config_url
      from ecm_csa.client_details(p_name) d join mgmt_ecm_csa_general_info i on i.ecm_snapshot_id = d.snapshot_guid;
end $$;
-- A collector's host, the directory it receives collections in (its ReceiveDir property) and its number of clients.
create or replace function ecm_csa.collector_details(out p_host varchar, out p_receive_dir varchar, out p_clients numeric, p_name text)
language sql stable as $$
  select t.host_name, (select property_value from mgmt_target_properties p where p.target_guid = t.target_guid and p.property_name = 'ReceiveDir'),
         (select count(*) from mgmt$csa_collections v where v.proxy_target_id = t.target_guid)::numeric
    from mgmt_targets t where t.target_name = p_name $$;
-- Associating applications' collections with targets, removing associations and failed collections, and
-- purging the collections older than the days given (and than the time given, if any) of a client (by its internal
-- name, as the collections search lists it), or of all clients (returns how many were removed).
create schema if not exists mgmt_ecm_csa_pkg;
create or replace function mgmt_ecm_csa_pkg.create_target_association(p_target_guids text[], p_appids text[]) returns numeric
language sql as $$
  insert into mgmt_ecm_csa_appid_target_map (appid, target_guid)
  select a, hextoraw(t) from unnest(p_target_guids, p_appids) x(t, a)
   where not exists (select 1 from mgmt_ecm_csa_appid_target_map m where m.appid = a and m.target_guid = hextoraw(t));
  select 0::numeric $$;
create or replace function mgmt_ecm_csa_pkg.remove_assoc(p_target_guids text[], p_appids text[]) returns void language sql as $$
  delete from mgmt_ecm_csa_appid_target_map m using unnest(p_target_guids, p_appids) x(t, a)
   where m.appid = x.a and m.target_guid = hextoraw(x.t) $$;
create or replace function mgmt_ecm_csa_pkg.remove_failed(p_ids text[]) returns void language sql as $$
  delete from mgmt_ecm_csa_failed where rawtohex(id) = any (select upper(i) from unnest(p_ids) i) $$;
create or replace function mgmt_ecm_csa_pkg.purge(p_days numeric, p_before timestamp, p_client text) returns numeric language plpgsql as $$
declare n numeric;
begin
  with gone as (
    delete from mgmt_ecm_gen_snapshot s using mgmt_ecm_csa_general_info i
     where i.ecm_snapshot_id = s.snapshot_guid and (p_client is null or s.target_name = p_client)
       and (p_before is null or s.start_timestamp < p_before) and s.start_timestamp < now() - p_days * interval '1 day'
    returning 1)
  select count(*) into n from gone;
  return n;
end $$;

-- The configuration searches registered for target types ('ALL': any target), and the members of composite
-- targets at any depth (a member of a member is a member).
create table if not exists mgmt_available_searches (target_type varchar(64), classname varchar(256));
alter table mgmt_available_searches add column if not exists srch_type varchar(64);
do $$ begin
  if to_regclass('mgmt_flat_target_memberships') is null then
    create view mgmt_flat_target_memberships as
      with recursive m(composite_target_guid, member_target_guid) as (
        select composite_target_guid, member_target_guid from mgmt_target_memberships
        union select m.composite_target_guid, tm.member_target_guid from m join mgmt_target_memberships tm on tm.composite_target_guid = m.member_target_guid)
      select c.target_name as composite_target_name, c.target_type as composite_target_type, c.target_guid as composite_target_guid,
             t.target_name as member_target_name, t.target_type as member_target_type, t.target_guid as member_target_guid
        from m join mgmt_targets c on c.target_guid = m.composite_target_guid join mgmt_targets t on t.target_guid = m.member_target_guid;
  end if;
end $$;
-- The same, as the search criteria's group operators read it (a target in a group, a group holding a target).
create or replace view mgmt$group_flat_memberships as
  select composite_target_name, composite_target_type, composite_target_guid, member_target_name, member_target_type,
         member_target_guid
    from mgmt_flat_target_memberships;
-- The installed component that each target type of a software home is (e.g. oracle_database: oracle.server), and
-- the inventory's components.
create table if not exists mgmt_target_type_component_map (target_type varchar(64), component_name varchar(128));
do $$ begin
  if to_regclass('em$inv_component') is null then
    create view em$inv_component as select * from mgmt_inv_component;
  end if;
end $$;
-- The databases and application servers whose software home the current configuration of their host does not hold (as the
-- missing targets search finds them), once for each group they are in (directly or through a subgroup).
create or replace view mgmt$missing_targets_in_groups as
  select t.target_name, t.target_type, t.host_name, g.composite_target_name as group_name, t.type_display_name,
         home.property_value as home, g.composite_target_type as group_type
    from mgmt_targets t join mgmt$group_flat_memberships g on g.member_target_guid = t.target_guid
         left join mgmt_target_properties home on home.target_guid = t.target_guid and home.property_name = 'OracleHome'
   where t.target_type in ('oracle_database', 'oracle_ias')
     and not exists (select 1 from mgmt_target_type_component_map m, mgmt_target_properties p, mgmt_ecm_snapshot s,
                                   mgmt_inv_container h, mgmt_inv_component c
                      where m.target_type = t.target_type and p.target_guid = t.target_guid and p.property_name = 'OracleHome'
                        and s.snapshot_type = 'host_configuration' and s.target_name = t.host_name and s.target_type = 'host'
                        and s.is_current = 'Y' and h.snapshot_guid = s.snapshot_guid and h.container_guid = c.container_guid
                        and h.container_location = p.property_value and c.name = m.component_name);

-- Helpers of the configuration pages: the values of a column over rows (a FROM list and a condition), joined
-- with a separator, at most the number given; and a group's configuration changes in the last days: the
-- target types of its members and the number of changes by category.
create schema if not exists ecm_util;
create or replace function ecm_util.concat_col(p_col text, p_from text, p_where text, p_sep text, p_max numeric) returns text
language plpgsql stable as $$
declare r text;
begin
  execute format('select string_agg(v, %L) from (select (%s)::text as v from %s where %s limit %s) x', p_sep, p_col, p_from, p_where, p_max)
    into r;
  return r;
end $$;
create or replace function ecm_util.get_hist_for_group(p_group text, p_type text, p_days text, out p_types refcursor,
  out p_counts refcursor) language plpgsql as $$
begin
  open p_types for
    select distinct f.member_target_type as targettype from mgmt_flat_target_memberships f
     where f.composite_target_name = p_group and f.composite_target_type = p_type order by 1;
  open p_counts for
    select h.category as category_value, count(distinct h.deltaguid) as count
      from mgmt$ecm_config_history h join mgmt_flat_target_memberships f on f.member_target_name = h.target_name
       and f.member_target_type = h.target_type
     where f.composite_target_name = p_group and f.composite_target_type = p_type
       and h.deltatime >= now() - p_days::numeric * interval '1 day'
     group by h.category order by 1;
end $$;

-- The rows of a host configuration's tables that its export writes (DatabaseSchemaToXML): the rows of one
-- configuration (by its GUID), and the components of one piece of registered software (by its GUID).
create schema if not exists db2xml;
create or replace function db2xml.getsystemsummary(p_id bytea, out c refcursor) language plpgsql as $$
begin open c for select * from mgmt_hc_system_summary where snapshot_guid = p_id; end $$;
create or replace function db2xml.gethardwareinfo(p_id bytea, out c refcursor) language plpgsql as $$
begin open c for select * from mgmt_hc_hardware_master where snapshot_guid = p_id; end $$;
create or replace function db2xml.getcpudetails(p_id bytea, out c refcursor) language plpgsql as $$
begin open c for select * from mgmt_hc_cpu_details where snapshot_guid = p_id; end $$;
create or replace function db2xml.getiocarddetails(p_id bytea, out c refcursor) language plpgsql as $$
begin open c for select * from mgmt_hc_iocard_details where snapshot_guid = p_id; end $$;
create or replace function db2xml.getnicdetails(p_id bytea, out c refcursor) language plpgsql as $$
begin open c for select * from mgmt_hc_nic_details where snapshot_guid = p_id; end $$;
create or replace function db2xml.getossummary(p_id bytea, out c refcursor) language plpgsql as $$
begin open c for select * from mgmt_hc_os_summary where snapshot_guid = p_id; end $$;
create or replace function db2xml.getosproperties(p_id bytea, out c refcursor) language plpgsql as $$
begin open c for select * from mgmt_hc_os_properties where snapshot_guid = p_id order by type, name; end $$;
create or replace function db2xml.getoscomponents(p_id bytea, out c refcursor) language plpgsql as $$
begin open c for select * from mgmt_hc_os_components where snapshot_guid = p_id order by type, name; end $$;
create or replace function db2xml.getfsmountdetails(p_id bytea, out c refcursor) language plpgsql as $$
begin open c for select * from mgmt_hc_fs_mount_details where snapshot_guid = p_id order by mount_location; end $$;
create or replace function db2xml.getvendorsoftwaresummary(p_id bytea, out c refcursor) language plpgsql as $$
begin open c for select * from mgmt_hc_vendor_sw_summary where vendor_software_guid = p_id; end $$;
create or replace function db2xml.getvendorsoftwarecomponents(p_id bytea, out c refcursor) language plpgsql as $$
begin open c for select * from mgmt_hc_vendor_sw_components where vendor_software_guid = p_id order by type, name, version; end $$;

-- Groups as host patching makes and changes them (mgmt_group.create_group/modify_group): a group target of the
-- type given (is_group 1, as the console's own groups are made) with its members, each a {name, type} pair; a change
-- adds and removes members.
create schema if not exists mgmt_group;
create or replace function mgmt_group.modify_group(p_name text, p_type text, p_add text[], p_remove text[], p_x text)
returns void language plpgsql as $$
declare m text[];
begin
  if p_add is not null and cardinality(p_add) > 0 then
    foreach m slice 1 in array p_add loop
      insert into mgmt_target_memberships (composite_target_guid, member_target_guid, composite_target_name,
        composite_target_type, member_target_name, member_target_type)
      select g.target_guid, t.target_guid, g.target_name, g.target_type, t.target_name, t.target_type
        from mgmt_targets g, mgmt_targets t
       where g.target_name = p_name and g.target_type = p_type and t.target_name = m[1] and t.target_type = m[2]
         and not exists (select 1 from mgmt_target_memberships x where x.composite_target_guid = g.target_guid
                           and x.member_target_guid = t.target_guid);
    end loop;
  end if;
  if p_remove is not null and cardinality(p_remove) > 0 then
    foreach m slice 1 in array p_remove loop
      delete from mgmt_target_memberships x using mgmt_targets g, mgmt_targets t
       where g.target_name = p_name and g.target_type = p_type and t.target_name = m[1] and t.target_type = m[2]
         and x.composite_target_guid = g.target_guid and x.member_target_guid = t.target_guid;
    end loop;
  end if;
end $$;
create or replace function mgmt_group.create_group(p_name text, p_type text, p_members text[], p_owner text, p_x text)
returns void language plpgsql as $$
begin
  if exists (select 1 from mgmt_targets where target_name = p_name and target_type = p_type) then
    raise exception 'Group % already exists', p_name;
  end if;
  insert into mgmt_targets (target_guid, target_name, target_type, display_name, is_group)
  values (mgmt_target.generate_target_guid(p_name, p_type), p_name, p_type, p_name, 1);
  perform mgmt_group.modify_group(p_name, p_type, p_members, null, p_x);
end $$;
-- A target removed from the repository (a host patching group removed from its groups page): its memberships, as
-- group or member, its own rows and the target, as the targets list removes one.
create schema if not exists mgmt_admin;
create or replace function mgmt_admin.delete_target(p_name text, p_type text) returns void language sql as $$
  select mgmt_admin.delete_target(p_name, p_type, 0, 0, 0) $$;

-- Comparisons of two configurations of a generic kind (MGMT_ECM_SNAPSHOT_PKG.compare_gen_conf_and_save), kept
-- for the comparison pages: the comparison, each side's properties (target, host, whether current, when
-- collected), and for each table of the kind its rows matched by their key columns with each compared
-- column's result and both sides' values; the cleanups keep comparisons that a job's results point to.
create table if not exists mgmt_delta_saved_comparison (delta_comp_guid bytea primary key);
alter table mgmt_delta_saved_comparison add column if not exists session_id bytea,
  add column if not exists saved_timestamp timestamp default now(), add column if not exists snapshot_type varchar(64),
  add column if not exists target_type varchar(64), add column if not exists lhs_snapshot_guid bytea,
  add column if not exists rhs_snapshot_guid bytea;
create table if not exists mgmt_comp_result_to_job_map (delta_comp_guid bytea, job_id bytea);
create table if not exists mgmt_delta_comp_properties (delta_comp_guid bytea, name varchar(64), left_value varchar(1024),
  right_value varchar(1024));
create table if not exists mgmt_ecm_gen_comp_rows (delta_comp_guid bytea, table_name varchar(64), row_num int,
  row_result varchar(16), key_vals text[], results text[], left_vals text[], right_vals text[]);
create schema if not exists mgmt_ecm_snapshot_pkg;
-- The key columns and the other compared columns of a table of a kind, in their order.
create or replace function mgmt_ecm_snapshot_pkg.gen_columns(p_snap_type text, p_target_type text, p_table text,
  p_key boolean) returns text[] language sql stable as $$
  select coalesce(array_agg(c.name order by c.col_order), '{}') from mgmt_ecm_snapshot_md_columns c
    join mgmt_ecm_snapshot_metadata m on m.metadata_id = c.metadata_id
   where m.snapshot_type = p_snap_type and m.target_type = p_target_type and m.kind = 'P' and c.table_name = p_table
     and c.compare_on = 'Y' and (c.is_key = 'Y') = p_key $$;
create or replace function mgmt_ecm_snapshot_pkg.compare_gen_conf_and_save(p_snap_type text, p_target_type text,
  p_first bytea, p_second bytea, p_session bytea) returns bytea language plpgsql as $$
declare
  g bytea := uuid_send(gen_random_uuid());
  t record;
  keys text[];
  cols text[];
  sel text;
begin
  insert into mgmt_delta_saved_comparison (delta_comp_guid, session_id, snapshot_type, target_type, lhs_snapshot_guid,
    rhs_snapshot_guid) values (g, p_session, p_snap_type, p_target_type, p_first, p_second);
  insert into mgmt_delta_comp_properties (delta_comp_guid, name, left_value, right_value)
  select g, p.name, p.l, p.r
    from mgmt_ecm_gen_snapshot l, mgmt_ecm_gen_snapshot r,
         lateral (values ('TargetName', l.target_name, r.target_name), ('TargetType', l.target_type, r.target_type),
                         ('HostName', (select host_name from mgmt_targets where target_guid = l.target_guid),
                                      (select host_name from mgmt_targets where target_guid = r.target_guid)),
                         ('IsCurrent', l.is_current, r.is_current),
                         ('TargetTimestamp', to_char(l.start_timestamp, 'YYYY-MM-DD HH24:MI:SS'),
                                             to_char(r.start_timestamp, 'YYYY-MM-DD HH24:MI:SS'))) p(name, l, r)
   where l.snapshot_guid = p_first and r.snapshot_guid = p_second;
  for t in select tb.name from mgmt_ecm_snapshot_md_tables tb join mgmt_ecm_snapshot_metadata m on m.metadata_id = tb.metadata_id
            where m.snapshot_type = p_snap_type and m.target_type = p_target_type and m.kind = 'P' and tb.compare_on = 'Y'
  loop
    keys := mgmt_ecm_snapshot_pkg.gen_columns(p_snap_type, p_target_type, t.name, true);
    cols := mgmt_ecm_snapshot_pkg.gen_columns(p_snap_type, p_target_type, t.name, false);
    -- each side's rows as {keys, values} (a table without keys holds one row), matched by their keys
    sel := format('select array[%s]::text[] as k, array[%s]::text[] as v from %I where ecm_snapshot_id = $%%s',
                  coalesce((select string_agg(format('%I::text', lower(x)), ', ') from unnest(keys) x), ''),
                  coalesce((select string_agg(format('%I::text', lower(x)), ', ') from unnest(cols) x), ''), lower(t.name));
    execute format('insert into mgmt_ecm_gen_comp_rows (delta_comp_guid, table_name, row_num, row_result, key_vals, results,'
      || ' left_vals, right_vals)'
      || ' select $3, %L, row_number() over (order by coalesce(l.k, r.k)),'
      || '   case when r.k is null then ''LEFT_ONLY'' when l.k is null then ''RIGHT_ONLY'''
      || '     when l.v is not distinct from r.v then ''SAME'' else ''DIFFERENT'' end, coalesce(l.k, r.k),'
      || '   array(select case when r.k is null then ''LEFT_ONLY'' when l.k is null then ''RIGHT_ONLY'''
      || '     when l.v[i] is not distinct from r.v[i] then ''SAME'' else ''DIFFERENT'' end'
      || '     from generate_subscripts(coalesce(l.v, r.v), 1) i order by i), l.v, r.v'
      || ' from (%s) l full join (%s) r on l.k = r.k', t.name, format(sel, 1), format(sel, 2))
      using p_first, p_second, g;
  end loop;
  return g;
end $$;
-- A table's compared rows (all, or those whose key columns given have the values given: a child table's rows of its
-- parent's row, by one key or by several, ECM_GENDIFF_COMPKEYS_TABLE): the row's result, its key columns, then for each
-- compared column its result and both sides' values (named after the column, suffixed _R, _1 and _2).
do $$ begin
  if to_regtype('ecm_gendiff_compkeys_rec') is null then
    create type ecm_gendiff_compkeys_rec as (key_name varchar(64), key_value varchar(1024));
  end if;
  if to_regtype('ecm_gendiff_compkeys_table') is null then create domain ecm_gendiff_compkeys_table as ecm_gendiff_compkeys_rec[]; end if;
end $$;
create or replace function mgmt_ecm_snapshot_pkg.get_generic_comp_with_keys(p_table text, p_comp text,
  p_keys ecm_gendiff_compkeys_table, out p_rows refcursor) language plpgsql as $$
declare
  s record;
  keys text[];
  cols text[];
  q text;
begin
  select snapshot_type, target_type into s from mgmt_delta_saved_comparison where delta_comp_guid = hextoraw(p_comp);
  keys := mgmt_ecm_snapshot_pkg.gen_columns(s.snapshot_type, s.target_type, p_table, true);
  cols := mgmt_ecm_snapshot_pkg.gen_columns(s.snapshot_type, s.target_type, p_table, false);
  q := 'select row_result as "RESULT"'
    || coalesce((select string_agg(format(', key_vals[%s] as %I', i, keys[i]), '' order by i)
                   from generate_subscripts(keys, 1) i), '')
    || coalesce((select string_agg(format(', results[%s] as %I, left_vals[%s] as %I, right_vals[%s] as %I',
                                          i, cols[i] || '_R', i, cols[i] || '_1', i, cols[i] || '_2'), '' order by i)
                   from generate_subscripts(cols, 1) i), '')
    || ' from mgmt_ecm_gen_comp_rows where delta_comp_guid = hextoraw($1) and table_name = $2'
    || coalesce((select string_agg(format(' and key_vals[%s] = ($3[%s]).key_value', array_position(keys, upper(k.key_name)), i), '' order by i)
                   from unnest(p_keys) with ordinality k(key_name, key_value, i)), '')
    || ' order by row_num';
  open p_rows for execute q using p_comp, p_table, p_keys;
end $$;
create or replace function mgmt_ecm_snapshot_pkg.get_generic_comparison_results(p_table text, p_comp text,
  p_key_name text, p_key_val text, out p_rows refcursor) language sql as $$
  select mgmt_ecm_snapshot_pkg.get_generic_comp_with_keys(p_table, p_comp,
    case when p_key_name is null then '{}' else array[row(p_key_name, p_key_val)::ecm_gendiff_compkeys_rec] end) $$;

-- The patches the open critical patch advisories call for (CPF_POLICY.CPF_PAGE_INFO), of all homes or of a group's
-- hosts' homes: each patch with its product, release and platform, its advisories' names and URLs (comma
-- separated, in the same order) and the number of homes that need it.
do $$
begin
  if to_regtype('mgmt_bug_patch_advisories') is null then
    create type mgmt_bug_patch_advisories as (patch_id varchar(64), patch_guid varchar(64), patch_type varchar(64),
      product_name varchar(128), release_name varchar(64), platform_name varchar(128), alerts varchar(4000),
      urls varchar(4000), home_count int);
  end if;
  if to_regtype('mgmt_bug_patch_advisories_list') is null then
    create domain mgmt_bug_patch_advisories_list as mgmt_bug_patch_advisories[];
  end if;
end $$;
create or replace function cpf_policy.cpf_page_info_filter_by_group(p_group text, p_group_type text)
returns mgmt_bug_patch_advisories[] language sql stable as $$
  select coalesce(array_agg(row(p.patch_id, p.patch_guid, p.patch_type, p.product_name, p.release_name, p.platform_name,
                                p.alerts, p.urls, p.home_count)::mgmt_bug_patch_advisories order by p.patch_id), '{}')
    from (select ap.patch_id::varchar as patch_id, rawtohex(pp.patch_guid) as patch_guid, ap.patch_type, pr.product_name,
                 r.release_name, pl.platform_name,
                 string_agg(distinct v.advisory_name, ',' order by v.advisory_name) as alerts,
                 (select string_agg(a.url, ',' order by a.advisory_name) from mgmt_bug_advisory a
                   where a.advisory_name in (select v2.advisory_name from cpf_policy_open_violations v2
                                              join mgmt_bug_adv_home_patch h2 on h2.host_name = v2.host_name
                                               and h2.home_location = v2.home_location
                                             where h2.patch_guid = pp.patch_guid)) as urls,
                 count(distinct (h.host_name, h.home_location))::int as home_count
            from mgmt_bug_adv_home_patch h
            join cpf_policy_open_violations v on v.host_name = h.host_name and v.home_location = h.home_location
            join mgmt_bug_patch_platform pp on pp.patch_guid = h.patch_guid
            join mgmt_bug_available_patch ap on ap.ap_guid = pp.ap_guid
            left join mgmt_aru_products pr on pr.product_id = ap.product_id
            left join mgmt_aru_releases r on r.release_id = ap.release_id
            left join mgmt_aru_platforms pl on pl.platform_id = pp.platform_id
           where p_group is null
              or exists (select 1 from mgmt_target_memberships m join mgmt_targets t on t.target_guid = m.member_target_guid
                          where m.composite_target_name = p_group and m.composite_target_type = p_group_type
                            and t.host_name = h.host_name)
           group by ap.patch_id, pp.patch_guid, ap.patch_type, pr.product_name, r.release_name, pl.platform_name) p $$;
create or replace function cpf_policy.cpf_page_info() returns mgmt_bug_patch_advisories[] language sql stable as $$
  select cpf_policy.cpf_page_info_filter_by_group(null, null) $$;

-- The critical patch advisories of a group (a group's home page and its advisories page): the open advisories
-- of the software homes on the hosts of the group's members (at any depth), their number, the number of homes
-- they affect, and each advisory with its URL, impact, abstract and numbers of affected hosts and homes.
create schema if not exists group_patch_advisories;
create or replace function group_patch_advisories.group_violations(p_group text, p_group_type text)
returns setof cpf_policy_open_violations language sql stable as $$
  select v.* from cpf_policy_open_violations v
   where v.host_name in (select t.host_name from mgmt_flat_target_memberships f join mgmt_targets t on t.target_guid = f.member_target_guid
                          where f.composite_target_name = p_group and f.composite_target_type = p_group_type) $$;
create or replace function group_patch_advisories.get_group_advisories_count(p_group text, p_group_type text, out advisories text)
language sql stable as $$
  select count(distinct advisory_name)::text from group_patch_advisories.group_violations(p_group, p_group_type) $$;
create or replace function group_patch_advisories.get_group_affected_homes_count(p_group text, p_group_type text, out homes text)
language sql stable as $$
  select count(distinct (host_name, home_location))::text from group_patch_advisories.group_violations(p_group, p_group_type) $$;
create or replace function group_patch_advisories.get_group_patch_advisories(p_group text, p_group_type text, out advisories refcursor)
language plpgsql as $$
begin
  open advisories for
    select v.advisory_name, a.url, a.impact, a.abstract, count(distinct v.host_name) as hosts,
           count(distinct (v.host_name, v.home_location)) as homes
      from group_patch_advisories.group_violations(p_group, p_group_type) v
      left join mgmt_bug_advisory a on a.advisory_name = v.advisory_name
     group by v.advisory_name, a.url, a.impact, a.abstract order by v.advisory_name;
end $$;

-- The child tables of a configuration's table (generic kinds): how many rows each holds in a configuration (a
-- row's links to its children), and whether a saved comparison found differences in any of them.
do $$
begin
  if to_regtype('ecm_gendiff_rowcount_rec') is null then
    create type ecm_gendiff_rowcount_rec as (table_name varchar(64), count int);
  end if;
end $$;
create schema if not exists ecm_gendiff;
create or replace function ecm_gendiff.get_child_rowcounts(p_snapshot text, p_tables text[])
returns ecm_gendiff_rowcount_rec[] language plpgsql stable as $$
declare
  counts ecm_gendiff_rowcount_rec[] := '{}';
  t text;
  n int;
begin
  foreach t in array p_tables loop
    execute format('select count(*) from %I where ecm_snapshot_id = $1', lower(t)) into n using hextoraw(p_snapshot);
    counts := counts || row(t, n)::ecm_gendiff_rowcount_rec;
  end loop;
  return counts;
end $$;
create or replace function ecm_gendiff.has_diffs(p_comp text, p_tables text[]) returns int language sql stable as $$
  select case when exists (select 1 from mgmt_ecm_gen_comp_rows r
                            where r.delta_comp_guid = hextoraw(p_comp) and r.row_result <> 'SAME'
                              and upper(r.table_name) in (select upper(t) from unnest(p_tables) t)) then 1 else 0 end $$;

-- A host configuration collected by the host's agent and captured by the loader (Snapshot.captureIntoRepository):
-- the snapshot's row under a new GUID, for the target of that name and type (status 'T' while its
-- components are added); after them, the postload records the history between the one it replaces and it, and makes it
-- the target's current configuration, marking the one it replaces deleted ('D', as the code's own deletes do).
create or replace function ecm_ct.insert_snapshot_info(p_type text, p_version text, p_target text, p_target_type text,
  p_display_name text, p_display_type text, p_description text, p_timestamp timestamp, p_elapsed bigint,
  p_current text, p_error text, out p_guid bytea) language plpgsql as $$
begin
  p_guid := sys_guid();
  insert into mgmt_ecm_snapshot (snapshot_guid, snapshot_type, snapshot_type_version, target_name, target_type,
    display_target_name, display_target_type, description, start_timestamp, saved_timestamp, elapsed_time,
    is_current, collection_error_stream, target_guid, host_name)
  select p_guid, p_type, p_version, p_target, p_target_type, coalesce(p_display_name, p_target), p_display_type,
         p_description, p_timestamp, p_timestamp, p_elapsed, p_current, p_error, t.target_guid, t.host_name
    from (select 1) x left join mgmt_targets t on t.target_name = p_target and t.target_type = p_target_type;
end $$;
-- Its components' rows are inserted with each date value as to_date(?, format); a date left out is bound as a
-- null DATE, which the vendor's to_date takes as the date it is.
create or replace function to_date(p_date date, p_format text) returns timestamp language sql immutable as $$
  select p_date::timestamp $$;
-- Its software homes (InventoryComponents.saveIntoRepository): each home of the snapshot, then each one's patch sets
-- and interim patches, then its products, under a new GUID that is given back for the rows that refer to it.
create or replace function ecm_ct.insert_container(p_snap bytea, p_type text, p_name text, p_location text,
  p_platform int, p_clonable text, out p_guid bytea) language sql as $$
  insert into mgmt_inv_container (container_guid, snapshot_guid, container_type, container_name, container_location,
    oui_platform, is_clonable) values (sys_guid(), p_snap, p_type, p_name, p_location, p_platform, p_clonable)
  returning container_guid $$;
create or replace function ecm_ct.insert_patchset(p_name text, p_version text, p_container bytea, p_description text,
  p_external_name text, p_installer text, p_min_deinstaller text, p_timestamp timestamp, out p_guid bytea) language sql as $$
  insert into mgmt_inv_patchset (patchset_guid, container_guid, name, external_name, version, description,
    installer_version, min_deinstaller_version, timestamp)
  values (sys_guid(), p_container, p_name, p_external_name, p_version, p_description, p_installer, p_min_deinstaller,
          p_timestamp)
  returning patchset_guid $$;
create or replace function ecm_ct.insert_patch(p_id text, p_container bytea, p_timestamp timestamp, p_description text,
  p_rollbackable text, out p_guid bytea) language sql as $$
  insert into mgmt_inv_patch (patch_guid, container_guid, id, timestamp, description, is_rollbackable)
  values (sys_guid(), p_container, p_id, p_timestamp, p_description, p_rollbackable)
  returning patch_guid $$;
create or replace function ecm_ct.insert_component(p_name text, p_version text, p_container bytea, p_description text,
  p_external_name text, p_languages text, p_location text, p_installer text, p_min_deinstaller text, p_top_level text,
  p_timestamp timestamp, out p_guid bytea) language sql as $$
  insert into mgmt_inv_component (component_guid, container_guid, name, external_name, version, description, languages,
    installed_location, installer_version, min_deinstaller_version, is_top_level, timestamp)
  values (sys_guid(), p_container, p_name, p_external_name, p_version, p_description, p_languages, p_location,
          p_installer, p_min_deinstaller, p_top_level, p_timestamp)
  returning component_guid $$;
create or replace function ecm_ct.host_config_postload(p_guid bytea) returns void language sql as $$
  select mgmt_ecm_history.record_snapshot_delta(o.snapshot_guid, p_guid) from mgmt_ecm_snapshot o join mgmt_ecm_snapshot n
      on o.target_name = n.target_name and o.target_type = n.target_type and o.snapshot_type = n.snapshot_type
   where n.snapshot_guid = p_guid and o.snapshot_guid <> p_guid and o.is_current = 'Y';
  update mgmt_ecm_snapshot o set is_current = 'D' from mgmt_ecm_snapshot n
   where n.snapshot_guid = p_guid and o.snapshot_guid <> p_guid and o.is_current = 'Y'
     and o.target_name = n.target_name and o.target_type = n.target_type and o.snapshot_type = n.snapshot_type;
  update mgmt_ecm_snapshot set is_current = 'Y' where snapshot_guid = p_guid;
$$;
-- A configuration an agent collected and uploaded as one (the loader's callbacks of a configuration collection): before
-- its rows a generic snapshot of the upload's target, of the collection's kind (its name), at its time, being loaded
-- ('T'; a target no longer there: ORA-20206), whose id its configuration rows get (ECM_SNAPSHOT_ID); after them it is
-- the target's current configuration of that kind, the one it replaces deleted ('D', as a host configuration's is).
create or replace function ecm_ct.nv_value(p_pairs text[], p_name text) returns text language sql immutable as $$
  select p_pairs[i][2] from generate_subscripts(p_pairs, 1) i where p_pairs[i][1] = p_name limit 1 $$;
create or replace function ecm_ct.preload_callback(p_values text[]) returns smp_emd_nvpair[] language plpgsql as $$
declare
  t mgmt_targets;
  g bytea := sys_guid();
begin
  select * into t from mgmt_targets where target_guid = hextoraw(ecm_ct.nv_value(p_values, 'TARGET_GUID'));
  if not found then
    raise exception 'ORA-20206: Target does not exist: %', ecm_ct.nv_value(p_values, 'TARGET_GUID');
  end if;
  insert into mgmt_ecm_gen_snapshot (snapshot_guid, snapshot_type, target_name, target_type, display_target_name,
    display_target_type, target_guid, is_current, start_timestamp, status)
  values (g, ecm_ct.nv_value(p_values, 'COLLECTION_NAME'), t.target_name, t.target_type, coalesce(t.display_name, t.target_name),
    t.type_display_name, t.target_guid, 'T', coalesce(ecm_ct.nv_value(p_values, 'COLLECTION_TIMESTAMP')::timestamp, localtimestamp(0)), 'C');
  return array[('ECM_SNAPSHOT_ID', rawtohex(g))]::smp_emd_nvpair[];
end $$;
create or replace function ecm_ct.postload_callback(p_values text[], p_results text[]) returns void language plpgsql as $$
declare
  g bytea := hextoraw(ecm_ct.nv_value(p_results, 'ECM_SNAPSHOT_ID'));
begin
  update mgmt_ecm_gen_snapshot o set is_current = 'D' from mgmt_ecm_gen_snapshot n
   where n.snapshot_guid = g and o.snapshot_guid <> g and o.is_current = 'Y' and o.target_guid = n.target_guid
     and o.snapshot_type = n.snapshot_type;
  update mgmt_ecm_gen_snapshot set is_current = 'Y' where snapshot_guid = g;
end $$;
-- Called next (one block): the critical patch facility's setup for the host, and the collections that depend on
-- its new snapshot (no repository-side collection depends on a snapshot: nothing to run). The setup evaluates the
-- advisories on the host's current configuration: a software home (its top-level product at its version, on its
-- platform) needs each patch for that product, release and platform that fixes a bug of an advisory and that the
-- home does not hold (mgmt_bug_adv_home_patch); each advisory a home so lacks is an open violation of the critical
-- patch policy on the host, keyed by the home and the advisory (a composite key, its parts kept in
-- mgmt_metrics_composite_keys, the home its first, as a home's violation details find them) (violation type 3, a
-- policy's: its advisory, host, home, host and home, and the patches
-- needed as "guid:patch id", comma separated, its context's strings, column type 1), at the configuration's time. They
-- replace the host's earlier ones, and the policy's evaluation summary on the host counts them: each advisory evaluated
-- on each home, the score the share of those without a violation.
create or replace function cpf_policy.setup_cpf_for_named_host(p_host text) returns void language plpgsql as $$
declare
  p bytea := (select policy_guid from mgmt_policies where author = 'ORACLE' and target_type = 'host'
                and policy_name = 'Critical Patch Advisories for Oracle Homes');
  h bytea := (select target_guid from mgmt_targets where target_name = p_host and target_type = 'host');
begin
  delete from mgmt_violation_context where target_guid = h and policy_guid = p;
  delete from mgmt_current_violation where target_guid = h and policy_guid = p;
  delete from mgmt_policy_assoc_eval_summ where target_guid = h and policy_guid = p;
  delete from mgmt_bug_adv_home_patch where host_name = p_host;
  create temp table cpf_needed on commit drop as
    select distinct ab.advisory_name, c.container_location, c.container_name, pp.patch_guid, ap.patch_id, s.start_timestamp
      from mgmt_ecm_snapshot s join mgmt_inv_container c on c.snapshot_guid = s.snapshot_guid
      join mgmt_inv_component t on t.container_guid = c.container_guid and t.is_top_level = 'Y'
      left join mgmt_inv_versioned_patch vp on vp.component_guid = t.component_guid
      join mgmt_aru_products pr on pr.product_name = t.external_name
      join mgmt_bug_available_patch ap on ap.product_id = pr.product_id
      join mgmt_aru_releases r on r.release_id = ap.release_id and coalesce(vp.version, t.version) || '.' like r.release_name || '.%'
      join mgmt_bug_patch_platform pp on pp.ap_guid = ap.ap_guid and pp.platform_id = c.oui_platform
      join mgmt_bug_patch_fixes_bug fb on fb.ap_guid = ap.ap_guid
      join mgmt_bug_advisory_bug ab on ab.bug_number = fb.bug_number
     where s.target_name = p_host and s.target_type = 'host' and s.snapshot_type = 'host_configuration' and s.is_current = 'Y'
       and not exists (select 1 from mgmt_inv_patch ip where ip.container_guid = c.container_guid and ip.id = ap.patch_id::text);
  insert into mgmt_bug_adv_home_patch (host_name, home_location, home_location_display, patch_guid)
    select distinct p_host, container_location, container_location || ' (' || container_name || ')', patch_guid from cpf_needed;
  insert into mgmt_metrics_composite_keys (target_guid, composite_key, key_part1_value, key_part2_value)
    select distinct h, mgmt_global.get_composite_key_guid(array[container_location, advisory_name]), container_location, advisory_name
      from cpf_needed n where not exists (select 1 from mgmt_metrics_composite_keys k where k.target_guid = h
                                            and k.composite_key = mgmt_global.get_composite_key_guid(array[container_location, advisory_name]));
  insert into mgmt_current_violation (target_guid, policy_guid, key_value, violation_level, violation_type, violation_guid,
      exempt_code, collection_timestamp)
    select h, p, rawtohex(mgmt_global.get_composite_key_guid(array[container_location, advisory_name])), 20, 3, sys_guid(), 0, start_timestamp
      from (select distinct advisory_name, container_location, start_timestamp from cpf_needed) n;
  insert into mgmt_policy_assoc_eval_summ (target_guid, policy_guid, last_evaluation_date, rows_evaluated,
      total_violations_logged, non_exempt_violations_logged, max_violation_level, compliance_score)
    select h, p, now(), e.n, v.n, v.n, case when v.n > 0 then 20 end, round(100 - 100.0 * v.n / greatest(e.n, 1))
      from (select count(*) as n from mgmt_current_violation where target_guid = h and policy_guid = p) v,
           (select count(*) as n from mgmt_bug_advisory, mgmt_ecm_snapshot s join mgmt_inv_container c on c.snapshot_guid = s.snapshot_guid
             where s.target_name = p_host and s.target_type = 'host' and s.snapshot_type = 'host_configuration'
               and s.is_current = 'Y') e
     where h is not null and p is not null;
  insert into mgmt_violation_context (target_guid, policy_guid, key_value, column_name, column_type, column_str_value,
      collection_timestamp)
    select h, p, rawtohex(mgmt_global.get_composite_key_guid(array[container_location, advisory_name])), x.c, 1, x.v, start_timestamp
      from (select advisory_name, container_location, start_timestamp,
                   string_agg(rawtohex(patch_guid) || ':' || patch_id, ',' order by patch_id) as patches
              from cpf_needed group by advisory_name, container_location, start_timestamp) n,
           lateral (values ('ADVISORY_NAME', advisory_name), ('HOST_NAME', p_host), ('HOME_LOCATION', container_location),
                           ('HOST_HOME_VALUE', p_host || ',' || container_location), ('PATCH_GUIDS', patches)) x(c, v);
  drop table cpf_needed;
end $$;
create schema if not exists em_coll_util;
create or replace function em_coll_util.run_snapshot_dependent_colls(p_coll text, p_type text, p_target text)
  returns void language sql as $$ select $$;

-- The job types the configuration pages submit, registered once as the job system's OSCommand is (each with one
-- step): HostConfigsComparison and GenericConfigsComparison (the compare configurations wizard's finish: one
-- execution, whose Compare step compares the first configuration with each of the others in the repository),
-- HostComparison (the compare hosts wizard's finish: one execution, whose Compare step compares the first host's
-- current configuration with each of the execution's hosts'), their results the multiple configurations or hosts
-- comparison summary; ImmUpdatePackages and UndoHostPatching (the host patching wizards' finish: one execution per
-- host, whose step is the host's agent's remote operation with the packages and the job's credentials, synchronous;
-- the code names no command for it (the host patching scripts are not in this tree), so it fails as the remote
-- operation does without one).
create table if not exists mgmt_job_type_uri_info (job_type_id bytea);
alter table mgmt_job_type_uri_info add column if not exists uri_use int, add column if not exists uri varchar(1024),
  add column if not exists is_jsp int default 0, add column if not exists class varchar(256);
insert into mgmt_job_type_info (job_type_id, job_type, major_version, version, agent_bound, default_target_type, single_target)
  select decode(md5(t), 'hex'), t, 1, '1.0', a, 'host', a
    from (values ('HostConfigsComparison', 0), ('GenericConfigsComparison', 0), ('HostComparison', 0),
                 ('ImmUpdatePackages', 1), ('UndoHostPatching', 1)) x(t, a)
   where not exists (select 1 from mgmt_job_type_info where job_type = t);
insert into mgmt_job_type_max_versions (job_type, major_version, job_type_id)
  select job_type, 1, job_type_id from mgmt_job_type_info i
   where job_type in ('HostConfigsComparison', 'GenericConfigsComparison', 'HostComparison', 'ImmUpdatePackages', 'UndoHostPatching')
     and not exists (select 1 from mgmt_job_type_max_versions v where v.job_type = i.job_type);
insert into mgmt_job_execplan (job_type_id, step_name, step_order, step_type, command_name)
  select decode(md5(t), 'hex'), s, 1, 1, c
    from (values ('HostConfigsComparison', 'Compare', 'repSQL'), ('GenericConfigsComparison', 'Compare', 'repSQL'),
                 ('HostComparison', 'Compare', 'repSQL'), ('ImmUpdatePackages', 'UpdatePackages', 'remoteOp'),
                 ('UndoHostPatching', 'UndoPatching', 'remoteOp')) x(t, s, c)
   where not exists (select 1 from mgmt_job_execplan where job_type_id = decode(md5(t), 'hex'));
insert into mgmt_job_step_params (job_type_id, step_name, param_name, parameter_type, scalar_value)
  select * from (
  select decode(md5(t), 'hex') as job_type_id, s, n, 1, v
    from (values ('HostConfigsComparison'), ('GenericConfigsComparison')) j(t),
         (values ('Compare', 'sql', 'begin mgmt_ecm_snapshot_pkg.compare_configs_for_job(?, ?, ?, ?, ?, ?, ?); end;'),
                 ('Compare', 'sqlinparam1', '%job_id%'), ('Compare', 'sqlinparam2', '%job_execution_id%'),
                 ('Compare', 'sqlinparam3', '%snapshotType%'), ('Compare', 'sqlinparam4', '%targetType%'),
                 ('Compare', 'sqlinparam5', '%firstConfigGuid%'), ('Compare', 'sqlinparam6', '%comparisonConfigsGuid%'),
                 ('Compare', 'sqlinparam7', '%session_id%')) p(s, n, v)
   union all
  select decode(md5(t), 'hex'), s, n, 1, v
    from (values ('HostComparison', 'Compare', 'sql', 'begin host_config_comparison.compare_hosts_for_job(?, ?, ?, ?); end;'),
                 ('HostComparison', 'Compare', 'sqlinparam1', '%job_id%'),
                 ('HostComparison', 'Compare', 'sqlinparam2', '%job_execution_id%'),
                 ('HostComparison', 'Compare', 'sqlinparam3', '%firstCompareTarget%'),
                 ('HostComparison', 'Compare', 'sqlinparam4', '%fileGUID%'),
                 ('ImmUpdatePackages', 'UpdatePackages', 'args', '%pkgsToUpdate%'),
                 ('UndoHostPatching', 'UndoPatching', 'args', '-%action%, %pkgList%')) p(t, s, n, v)
   union all
  select decode(md5(t), 'hex'), s, n, 1, v
    from (values ('ImmUpdatePackages', 'UpdatePackages'), ('UndoHostPatching', 'UndoPatching')) j(t, s),
         (values ('targetName', '%targetName%'), ('targetType', '%targetType%'), ('username', '%username%'),
                 ('password', '%password%'), ('executeSynchronous', 'true')) p(n, v)) x
   where not exists (select 1 from mgmt_job_step_params sp where sp.job_type_id = x.job_type_id);
create table if not exists mgmt_job_type_display_info (job_type_id bytea);
alter table mgmt_job_type_display_info add column if not exists show_param int default 1;
insert into mgmt_job_type_display_info (job_type_id, show_param)
  select decode(md5(t), 'hex'), 0 from (values ('HostConfigsComparison'), ('GenericConfigsComparison'), ('HostComparison')) x(t)
   where not exists (select 1 from mgmt_job_type_display_info where job_type_id = decode(md5(t), 'hex'));
insert into mgmt_job_type_uri_info (job_type_id, uri_use, uri, is_jsp, class)
  select decode(md5(t), 'hex'), 1, u, 1, c
    from (values ('HostConfigsComparison', '/ecm/config/compareWizard/multiConfigsComparisonSummary.jsp',
                  'oracle.sysman.eml.ecm.config.compareWizard.MultiConfigsComparisonSummaryBean'),
                 ('GenericConfigsComparison', '/ecm/config/compareWizard/multiConfigsComparisonSummary.jsp',
                  'oracle.sysman.eml.ecm.config.compareWizard.MultiConfigsComparisonSummaryBean'),
                 ('HostComparison', '/ecm/track/compare/multiHostsComparisonSummary.jsp',
                  'oracle.sysman.eml.ecm.track.compare.MultiHostsComparisonSummaryBean')) x(t, u, c)
   where not exists (select 1 from mgmt_job_type_uri_info where job_type_id = decode(md5(t), 'hex'));
-- The comparisons a job's execution made, for its results.
alter table mgmt_comp_result_to_job_map add column if not exists execution_id bytea;
-- Compares the first configuration (hex GUID) with each of the others, of a host or of a generic kind, as the
-- compare pages do, each comparison kept for the job's execution.
create or replace function mgmt_ecm_snapshot_pkg.compare_configs_for_job(p_job text, p_execution text, p_snap_type text,
  p_target_type text, p_first text, p_configs text[], p_session text) returns void language sql as $$
  insert into mgmt_comp_result_to_job_map (delta_comp_guid, job_id, execution_id)
  select case when p_target_type = 'host' then host_config_comparison.compare_hc_and_save(p_first, c, p_session)
              else mgmt_ecm_snapshot_pkg.compare_gen_conf_and_save(p_snap_type, p_target_type, hextoraw(p_first), hextoraw(c),
                                                                  hextoraw(p_session)) end, hextoraw(p_job), hextoraw(p_execution)
    from unnest(p_configs) c $$;
-- Compares the first host's current configuration, or the file's (p_file: the configuration imported from it; the
-- first a file's name then), with each of the execution's hosts', each comparison kept for the job's execution.
create or replace function host_config_comparison.compare_hosts_for_job(p_job text, p_execution text, p_first text,
  p_file text) returns void language sql as $$
  insert into mgmt_comp_result_to_job_map (delta_comp_guid, job_id, execution_id)
  select host_config_comparison.compare_hc_and_save(
           coalesce((select rawtohex(snapshot_guid) from mgmt_ecm_snapshot where rawtohex(snapshot_guid) = upper(p_file)),
                    rawtohex(host_config_comparison.get_curr_host_or_file_guid(p_first, hextoraw(p_execution)))),
           rawtohex(host_config_comparison.get_curr_host_or_file_guid(t.target_name, hextoraw(p_execution))), p_execution),
         hextoraw(p_job), hextoraw(p_execution)
    from mgmt_job_target jt join mgmt_targets t on t.target_guid = jt.target_guid
   where jt.execution_id = hextoraw(p_execution) order by t.target_name $$;
-- A host comparison by part: hardware, operating system, installed products and software registered with the
-- operating system, and as a whole (same, different, or an error where a side's configuration is missing).
create or replace function host_config_comparison.part_results(p_cid bytea, out hw text, out os text, out oracle text,
  out os_sw text, out result text) language plpgsql as $$
begin
  if exists (select 1 from host_config_comparison.errors(p_cid)) then
    select 'HW_COMPARISON_ERROR', 'OS_COMPARISON_ERROR', 'ORACLE_COMPARISON_ERROR', 'OS_REGISTERED_SW_COMPARISON_ERROR',
           'ERROR_IN_COMPARISON' into hw, os, oracle, os_sw, result;
    return;
  end if;
  hw := case (host_config_comparison.get_comparison_summary_result(p_cid, 0)).o_result when 0 then 'COW_RESULT_SAME'
        else 'COW_RESULT_DIFFERENT' end;
  os := case (host_config_comparison.get_comparison_summary_result(p_cid, 1)).o_result when 0 then 'COW_RESULT_SAME'
        else 'COW_RESULT_DIFFERENT' end;
  oracle := case when exists (select 1 from host_config_comparison.sides(p_cid) s,
      lateral ((select * from host_config_comparison.products(s.l) except all select * from host_config_comparison.products(s.r))
               union all (select * from host_config_comparison.products(s.r) except all
                          select * from host_config_comparison.products(s.l))) d)
    then 'DIFFERENT_INSTALLED_VERSIONS_RESULT' else 'SAME_INSTALLED_VERSIONS_RESULT' end;
  os_sw := case when exists (select 1 from host_config_comparison.sides(p_cid) s,
      lateral ((select name, version, vendor_name from mgmt_hc_vendor_sw_summary where snapshot_guid = s.l except all
                select name, version, vendor_name from mgmt_hc_vendor_sw_summary where snapshot_guid = s.r) union all
               (select name, version, vendor_name from mgmt_hc_vendor_sw_summary where snapshot_guid = s.r except all
                select name, version, vendor_name from mgmt_hc_vendor_sw_summary where snapshot_guid = s.l)) d)
    then 'COW_RESULT_DIFFERENT' else 'COW_RESULT_SAME' end;
  result := case when 'COW_RESULT_DIFFERENT' in (hw, os, os_sw) or oracle like 'DIFFERENT%' then 'COW_RESULT_DIFFERENT'
            else 'COW_RESULT_SAME' end;
end $$;
-- A host comparison job's results: the first host (or file: its configuration's GUID) and each host compared with it,
-- with the comparison's results.
create or replace function host_config_comparison.get_multi_hosts_comp_summary(p_execution text, out c refcursor)
  language plpgsql as $$
begin
  open c for select m.delta_comp_guid, (select rawtohex(f.hostconfig_contents_guid) from mgmt_ecm_savedhostconfig f
       where f.hostconfig_contents_guid = h.lhs_snapshot_guid and f.filename is not null) as lhs_file_guid, ls.target_name as lhs_target_name,
      rs.target_name as rhs_host_name, r.result, r.hw as hw_result, r.os as os_result, r.oracle as oracle_result,
      r.os_sw as os_registered_sw_result
    from mgmt_comp_result_to_job_map m join mgmt_hc_comparison h on h.comparison_guid = m.delta_comp_guid
    left join mgmt_ecm_snapshot ls on ls.snapshot_guid = h.lhs_snapshot_guid
    left join mgmt_ecm_snapshot rs on rs.snapshot_guid = h.rhs_snapshot_guid,
    lateral host_config_comparison.part_results(h.comparison_guid) r
   where m.execution_id = hextoraw(p_execution) order by rs.target_name;
end $$;
-- A configurations comparison job's results: the first configuration and each one compared with it (its target,
-- host and collection time), same or different; the pages that show them are the comparison pages' own (none named).
create or replace function mgmt_ecm_snapshot_pkg.get_multi_configs_comp_summary(p_execution text, out p_rows refcursor,
  out p_view_url text, out p_compare_url text) language plpgsql as $$
begin
  open p_rows for select m.delta_comp_guid, rawtohex(s.l) as lhs_config_guid, rawtohex(s.r) as rhs_config_guid,
      ls.target_name as lhs_target_name, ls.target_type as lhs_target_type, rs.target_name as rhs_target_name,
      (select host_name from mgmt_targets where target_guid = rs.target_guid) as rhs_host_name,
      ls.start_timestamp as lhs_collection_time, rs.start_timestamp as rhs_collection_time,
      case when s.host then (host_config_comparison.part_results(m.delta_comp_guid)).result
           when exists (select 1 from mgmt_ecm_gen_comp_rows g where g.delta_comp_guid = m.delta_comp_guid and g.row_result <> 'SAME')
           then 'COW_RESULT_DIFFERENT' else 'COW_RESULT_SAME' end as result
    from mgmt_comp_result_to_job_map m
    join (select comparison_guid as g, lhs_snapshot_guid as l, rhs_snapshot_guid as r, true as host from mgmt_hc_comparison
          union all select delta_comp_guid, lhs_snapshot_guid, rhs_snapshot_guid, false from mgmt_delta_saved_comparison) s
      on s.g = m.delta_comp_guid
    join (select snapshot_guid, target_name, target_type, target_guid, start_timestamp from mgmt_ecm_snapshot union all
          select snapshot_guid, target_name, target_type, target_guid, start_timestamp from mgmt_ecm_gen_snapshot) ls
      on ls.snapshot_guid = s.l
    join (select snapshot_guid, target_name, target_type, target_guid, start_timestamp from mgmt_ecm_snapshot union all
          select snapshot_guid, target_name, target_type, target_guid, start_timestamp from mgmt_ecm_gen_snapshot) rs
      on rs.snapshot_guid = s.r
   where m.execution_id = hextoraw(p_execution) order by rs.target_name;
end $$;

-- The job types the host patching groups, the configuration refresh wizard, the group storage page and the compliance
-- schedule page submit, each step a command class of the job system: ConfigHostForPatching (a group's hosts, one
-- execution per host: ProvisionUp2date works out the configuration's arguments from the group's repositories and
-- the host's agent version, then the agent's remote operation would run them, with no command named in the code),
-- UpdateHostPackages (a group's package update, the same remote operation), GatherComplianceInfo (a group's hosts'
-- compliance from its repositories' packages), RefreshPackagesInfo (a repository's packages read from its URL),
-- ConfigurationCollection (a host's configuration collected by its agent, one execution per host) and
-- RefreshGroupStorage (a group's hosts' storage refreshed, one execution per host), RefreshFromMetalink (the patch
-- site's products, releases and platforms read into the repository, from the patching setup) and ComplianceEvaluation
-- (a standard evaluated on the targets chosen and their members of its type). The host patching types run
-- their remote operation with the owner's preferred normal host credentials (HostCredsNormal), or the set the job
-- names (credential_set_name).
insert into mgmt_job_commands (command_name, command_class, command_type) values
  ('provisionUp2date', 'oracle.sysman.emdrep.jobs.commands.ProvisionUp2date', 1),
  ('updatePackagesInfo', 'oracle.sysman.emdrep.jobs.commands.UpdatePackagesInfo', 1),
  ('collectComplianceInfo', 'oracle.sysman.emdrep.jobs.commands.CollectComplianceInfo', 1),
  ('snapshotCollection', 'oracle.sysman.eml.ecm.track.SnapshotCollectionCommand', 1),
  ('hostStorageRefresh', 'oracle.sysman.eml.storage.host.HostStorageRefreshCommand', 1),
  ('updateARUTables', 'oracle.sysman.emdrep.jobs.commands.UpdateARUTables', 1),
  ('complianceEvaluation', 'oracle.sysman.emdrep.jobs.commands.ComplianceEvaluation', 1)
  on conflict do nothing;
insert into mgmt_job_type_info (job_type_id, job_type, major_version, version, agent_bound, default_target_type, single_target)
  select decode(md5(t), 'hex'), t, 1, '1.0', a, y, a
    from (values ('ConfigHostForPatching', 1, 'host'), ('UpdateHostPackages', 0, 'composite'),
                 ('GatherComplianceInfo', 0, null), ('RefreshPackagesInfo', 0, null),
                 ('ConfigurationCollection', 1, 'host'), ('RefreshGroupStorage', 1, 'host'), ('RefreshFromMetalink', 0, null),
                 ('ComplianceEvaluation', 0, null)) x(t, a, y)
   where not exists (select 1 from mgmt_job_type_info where job_type = t);
insert into mgmt_job_type_max_versions (job_type, major_version, job_type_id)
  select job_type, 1, job_type_id from mgmt_job_type_info i
   where job_type in ('ConfigHostForPatching', 'UpdateHostPackages', 'GatherComplianceInfo', 'RefreshPackagesInfo',
                      'ConfigurationCollection', 'RefreshGroupStorage', 'RefreshFromMetalink', 'ComplianceEvaluation')
     and not exists (select 1 from mgmt_job_type_max_versions v where v.job_type = i.job_type);
insert into mgmt_job_execplan (job_type_id, step_name, step_order, origin_step_name, step_type, command_name)
  select decode(md5(t), 'hex'), s, o, f, 1, c
    from (values ('ConfigHostForPatching', 'ProvisionUp2date', 1, null, 'provisionUp2date'),
                 ('ConfigHostForPatching', 'ConfigureHost', 2, 'ProvisionUp2date', 'remoteOp'),
                 ('UpdateHostPackages', 'UpdatePackages', 1, null, 'remoteOp'),
                 ('GatherComplianceInfo', 'CollectComplianceInfo', 1, null, 'collectComplianceInfo'),
                 ('RefreshPackagesInfo', 'RefreshPackagesInfo', 1, null, 'updatePackagesInfo'),
                 ('ConfigurationCollection', 'Collect', 1, null, 'snapshotCollection'),
                 ('RefreshGroupStorage', 'Refresh', 1, null, 'hostStorageRefresh'),
                 ('RefreshFromMetalink', 'RefreshFromMetalink', 1, null, 'updateARUTables'),
                 ('ComplianceEvaluation', 'Evaluate', 1, null, 'complianceEvaluation')) x(t, s, o, f, c)
   where not exists (select 1 from mgmt_job_execplan p where p.job_type_id = decode(md5(t), 'hex') and p.step_name = s);
insert into mgmt_job_step_params (job_type_id, step_name, param_name, parameter_type, scalar_value)
  select decode(md5(t), 'hex'), s, n, 1, v
    from (values ('ConfigHostForPatching', 'ProvisionUp2date', 'undoOption', '%undoOption%'),
                 ('ConfigHostForPatching', 'ProvisionUp2date', 'targetName', '%targetName%'),
                 ('ConfigHostForPatching', 'ProvisionUp2date', 'needRebootPkgsOption', '%needRebootPkgsOption%'),
                 ('ConfigHostForPatching', 'ProvisionUp2date', 'emd_root', '%emd_root%'),
                 ('ConfigHostForPatching', 'ProvisionUp2date', 'reposURLs', '%reposURLs%'),
                 ('ConfigHostForPatching', 'ProvisionUp2date', 'groupName', '%groupName%'),
                 ('ConfigHostForPatching', 'ConfigureHost', 'args', '%cmdArgs%'),
                 ('GatherComplianceInfo', 'CollectComplianceInfo', 'groupName', '%groupName%'),
                 ('RefreshPackagesInfo', 'RefreshPackagesInfo', 'reposGUID', '%reposGUID%'),
                 ('ConfigurationCollection', 'Collect', 'targetName', '%targetName%'),
                 ('ConfigurationCollection', 'Collect', 'targetType', '%targetType%'),
                 ('ConfigurationCollection', 'Collect', 'snapshotType', '%snapshotType%'),
                 ('ConfigurationCollection', 'Collect', 'snapshotKind', '%snapshotKind%'),
                 ('RefreshGroupStorage', 'Refresh', 'targetName', '%targetName%'),
                 ('ComplianceEvaluation', 'Evaluate', 'standard_guid', '%standard_guid%'),
                 ('ComplianceEvaluation', 'Evaluate', 'all_targets', '%all_targets%'),
                 ('ComplianceEvaluation', 'Evaluate', 'all_target_types', '%all_target_types%'),
                 ('ComplianceEvaluation', 'Evaluate', 'em_user', '%em_user%')
          union all
          select t, s, n, v from (values ('ConfigHostForPatching', 'ConfigureHost'), ('UpdateHostPackages', 'UpdatePackages')) j(t, s),
            (values ('targetName', '%targetName%'), ('targetType', '%targetType%'), ('username', '%username%'),
                    ('password', '%password%'), ('executeSynchronous', 'true')) p(n, v)) x(t, s, n, v)
   where not exists (select 1 from mgmt_job_step_params sp where sp.job_type_id = decode(md5(t), 'hex') and sp.step_name = s);
insert into mgmt_job_param_source (source_id, job_type_id, source_type, parameter_names)
  select decode(md5(t || ' credentials'), 'hex'), decode(md5(t), 'hex'), 'credentials', '{username,password}'
    from (values ('ImmUpdatePackages'), ('UndoHostPatching'), ('ConfigHostForPatching'), ('UpdateHostPackages')) x(t)
   where not exists (select 1 from mgmt_job_param_source where job_type_id = decode(md5(t), 'hex'));
insert into mgmt_job_cred_params (source_id, credential_set_name, credential_set_target_type, credential_columns, set_override)
  select source_id, 'HostCredsNormal', 'host', '{HostUserName,HostPassword}', 1 from mgmt_job_param_source s
   where source_type = 'credentials' and not exists (select 1 from mgmt_job_cred_params c where c.source_id = s.source_id);

-- Comparisons of the rows of two sides (MGMT_DELTA.DO_DIFF_QUERIES; the detail pages of two compared hosts'
-- installed and registered software). A query (MGMT_DELTA_QUERY) names the source of each side: a table or view,
-- or a query in parentheses whose binds :b1, :b2, ... stand for its identifier binds in their order; its collection
-- type; the columns that pair a row of one side with one of the other (match columns); the columns compared (name,
-- a rule (the callers give none: values compared as they are), 'Y' in the third place when a value the same on both
-- sides is returned too, and the datatype); its identifier binds (a column of the source and its value on the left
-- and the right side, which select each side's rows, or, marked 'B' in the fourth place, a value only bound to the
-- source's query); and a flag: 1 returns the rows that differ or stand on one side only, 2 those the same too.
do $$
begin
  if to_regtype('varchar2_table') is null then
    create domain varchar2_table as varchar(4000)[];
  end if;
  if to_regtype('mgmt_delta_value') is null then
    create type mgmt_delta_value as (name varchar(256), left_value varchar(4000), right_value varchar(4000),
      status varchar(64), datatype varchar(1));
    create domain mgmt_delta_values as mgmt_delta_value[];
    create type mgmt_delta_query as (left_source text, right_source text, collection_type varchar(64),
      match_columns varchar2_table, compare_columns mgmt_delta_values, id_binds mgmt_delta_values, return_flag numeric);
    create domain mgmt_delta_queries as mgmt_delta_query[];
    create type mgmt_delta_key as (name varchar(256), value varchar(4000), datatype varchar(1));
    create type mgmt_delta_diff_entry as (operation varchar(16), collection_type varchar(64), keys mgmt_delta_key[],
      diffs mgmt_delta_value[]);
    create type mgmt_delta_summary as (collection_type varchar(64), different_count numeric, left_only_count numeric,
      right_only_count numeric, errors varchar(4000)[]);
  end if;
end $$;
create schema if not exists mgmt_delta;
-- A source's text as this database runs it: the vendor's SELECT UNIQUE as SELECT DISTINCT, a hierarchical query of
-- one table (FROM t a START WITH c CONNECT BY a.x = PRIOR a.y) as a recursive one, and each bind :bN as the Nth
-- value of the array bound as $1.
create or replace function mgmt_delta.source_sql(p_source text) returns text language sql immutable as $$
  select regexp_replace(regexp_replace(regexp_replace(p_source, '\mselect\s+unique\M', 'select distinct', 'gi'),
    'from\s+(\w+)\s+(\w+)\s+start\s+with\s+(.*)\s+connect\s+by\s+(\w+)\.(\w+)\s*=\s*prior\s+\w+\.(\w+)',
    'from (with recursive h as (select * from \1 \2 where \3 union select \2.* from \1 \2 join h on \4.\5 = h.\6)'
    ' select * from h) \2', 'gi'), ':b(\d+)', '$1[\1]', 'gi') $$;
-- The rows of one side of a query, as JSON objects: those of its source whose identifier columns hold the side's values.
create or replace function mgmt_delta.side_rows(p_source text, p_binds mgmt_delta_values, p_left boolean) returns jsonb
language plpgsql as $$
declare
  vals text[] := array(select case when p_left then b.left_value else b.right_value end from unnest(p_binds) with ordinality b
                       order by b.ordinality);
  cond text := coalesce((select string_agg(format('s.%I = $1[%s]', lower(b.name), b.ordinality), ' and ')
                           from unnest(p_binds) with ordinality b where b.status is distinct from 'B'), 'true');
  rows jsonb;
begin
  execute format('select coalesce(jsonb_agg(to_jsonb(s)), ''[]'') from %s s where %s', mgmt_delta.source_sql(p_source), cond)
    into rows using vals;
  return rows;
end $$;
-- Compares the two sides of each query: p_results holds a row (operation DIFFERENT, LEFT_ONLY, RIGHT_ONLY or SAME,
-- collection type, the match columns' values, the compared values in the order of their names) for each pair of
-- rows matched on the match columns (or a row on one side only) that the query's flag returns; p_summary, for each
-- query, the numbers of rows different, on the left only and on the right only, and the errors its sources raised.
create or replace function mgmt_delta.do_diff_queries(p_queries mgmt_delta_queries, out p_results refcursor,
  out p_summary refcursor) language plpgsql as $$
declare
  q mgmt_delta_query;
  entries mgmt_delta_diff_entry[] := '{}';
  summaries mgmt_delta_summary[] := '{}';
  found_entries mgmt_delta_diff_entry[];
  counts bigint[];
begin
  foreach q in array coalesce(p_queries, '{}') loop
    begin
      with l as (select e, array(select e ->> lower(m.c) from unnest(q.match_columns) with ordinality m(c, n) order by m.n) k
                   from jsonb_array_elements(mgmt_delta.side_rows(q.left_source, q.id_binds, true)) e),
           r as (select e, array(select e ->> lower(m.c) from unnest(q.match_columns) with ordinality m(c, n) order by m.n) k
                   from jsonb_array_elements(mgmt_delta.side_rows(q.right_source, q.id_binds, false)) e),
           p as (select l.e le, r.e re, coalesce(l.k, r.k) k,
                        case when l.e is null then 'RIGHT_ONLY' when r.e is null then 'LEFT_ONLY'
                             when exists (select 1 from unnest(q.compare_columns) c
                                           where (l.e ->> lower(c.name)) is distinct from (r.e ->> lower(c.name)))
                             then 'DIFFERENT' else 'SAME' end op
                   from l full join r on l.k = r.k)
      select coalesce(array_agg(row(p.op, q.collection_type,
               array(select row(m.c, p.k[m.n], 'S')::mgmt_delta_key from unnest(q.match_columns) with ordinality m(c, n) order by m.n),
               array(select row(c.name, case when p.op <> 'RIGHT_ONLY' then p.le ->> lower(c.name) end,
                                case when p.op <> 'LEFT_ONLY' then p.re ->> lower(c.name) end,
                                case when p.op <> 'DIFFERENT' then p.op
                                     when (p.le ->> lower(c.name)) is distinct from (p.re ->> lower(c.name)) then 'DIFFERENT'
                                     else 'SAME' end, c.datatype)::mgmt_delta_value
                       from unnest(q.compare_columns) c
                      where p.op <> 'DIFFERENT' or c.right_value = 'Y'
                         or (p.le ->> lower(c.name)) is distinct from (p.re ->> lower(c.name))
                      order by c.name))::mgmt_delta_diff_entry)
               filter (where p.op = 'SAME' and q.return_flag::int & 2 <> 0 or p.op <> 'SAME' and q.return_flag::int & 1 <> 0), '{}'),
             array[count(*) filter (where p.op = 'DIFFERENT'), count(*) filter (where p.op = 'LEFT_ONLY'),
                   count(*) filter (where p.op = 'RIGHT_ONLY')]
        into found_entries, counts
        from p;
      entries := entries || found_entries;
      summaries := summaries || row(q.collection_type, counts[1], counts[2], counts[3], '{}')::mgmt_delta_summary;
    exception when others then
      summaries := summaries || row(q.collection_type, 0, 0, 0, array[sqlerrm])::mgmt_delta_summary;
    end;
  end loop;
  open p_results for select * from unnest(entries);
  open p_summary for select * from unnest(summaries);
end $$;
-- The versions of a home's products of that name, each as its patch set raised it, in order, separated by commas.
create or replace function ecm_util.concat_component_version(p_name text, p_container bytea) returns text language sql stable as $$
  select string_agg(coalesce(v.version, c.version), ', ' order by coalesce(v.version, c.version))
    from mgmt_inv_component c left join mgmt_inv_versioned_patch v on v.component_guid = c.component_guid
   where c.container_guid = p_container and c.name = p_name $$;
