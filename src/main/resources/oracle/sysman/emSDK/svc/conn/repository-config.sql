-- Configuration management, compare and patching pages (the deployments tab): the tables, views and
-- package functions their SQL reads and writes, on top of repository-postgresql.sql. Loaded with the
-- other areas' files into one database: every object is made only if missing (tables another area may
-- also make get their columns added one by one), functions and views are replaced.

-- The vendor's SYS_GUID(): a new 16-byte GUID (RAW) for each call.
create or replace function sys_guid() returns bytea language sql volatile as $$ select uuid_send(gen_random_uuid()) $$;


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
  add column if not exists local_disk_space_in_gb numeric, add column if not exists cpu_count int;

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

-- Oracle homes (containers) of a snapshot, their products (components; is_top_level 'Y' for what was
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

-- The Oracle software installed in the current configurations' homes for the given target types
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
-- critical patch policy (a host's Oracle home that lacks an advisory's patch), each with the context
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

-- The open critical patch violations: advisory, host and Oracle home of each.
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

-- The counts of advisories and of affected Oracle homes: of the whole enterprise (mode 0), of a host's
-- home (1), of a group's hosts (2) or of a host (3).
create schema if not exists cpf_policy;
create or replace function cpf_policy.get_adv_home_count(out advisories int, out homes int, p_host text, p_home text,
  p_group text, p_group_type text, p_mode int) language sql stable as $$
  select count(distinct advisory_name)::int, count(distinct (host_name, home_location))::int
    from cpf_policy_open_violations v
   where p_mode = 0 or (p_mode in (1, 3) and v.host_name = p_host and (p_mode = 3 or v.home_location = p_home))
      or (p_mode = 2 and exists (select 1 from mgmt_target_memberships m join mgmt_targets t on t.target_guid = m.member_target_guid
           where m.composite_target_name = p_group and m.composite_target_type = p_group_type and t.host_name = v.host_name)) $$;

-- The credentials of the vendor's support site (stored as given: this repository keeps no key to
-- encrypt them with), and the refresh job that downloads advisories from it: the user's job of that
-- type still scheduled (current), or any such job of the user (exists).
create table if not exists mgmt_aru_credentials (aru_username varchar(256), aru_password varchar(256));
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
-- holding each (out: its hosts), and the targets, homes and interim patches of an Oracle product.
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

-- The homes holding an Oracle product (external name and version, as the inventory lists it).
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

-- The repository's named settings (e.g. 'Patch Validation', 'rfm_timestamp').
create table if not exists mgmt_parameters (parameter_name varchar(128), parameter_value varchar(1024));
alter table mgmt_parameters add column if not exists parameter_comment varchar(1024);

-- The critical patch pages' views: advisories with their bugs, the patches on each platform with the
-- bugs they fix and whether certified (Y/N), and the Oracle homes of current host configurations with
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
  add column if not exists creator varchar(256), add column if not exists load_timestamp timestamp,
  add column if not exists filename varchar(1024);


-- The generic snapshots the current user may see (their target is still there, or the user is a super
-- user or made the snapshot), and the current ones.
create or replace view mgmt$ecm_visible_snapshots as
  select s.snapshot_guid as ecm_snapshot_id, s.snapshot_guid, s.snapshot_type, s.target_name, s.target_type,
         s.display_target_name, s.display_target_type, s.target_guid, s.is_current, s.description, s.creator,
         s.start_timestamp, s.saved_timestamp, s.elapsed_time, s.message, s.status
    from mgmt_ecm_gen_snapshot s
   where exists (select 1 from mgmt_targets t where t.target_guid = s.target_guid)
      or mgmt_user.has_priv(mgmt_user.get_current_em_user(), 'SUPER_USER') = 1
      or s.creator = mgmt_user.get_current_em_user();
create or replace view mgmt$ecm_current_snapshots as
  select * from mgmt$ecm_visible_snapshots where is_current = 'Y';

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
create or replace function host_config_comparison.os_summary(p_snap bytea) returns text language sql stable as
  $$ select o.name || ' ' || o.base_version || ' ' || o.update_level from mgmt_hc_os_summary o where o.snapshot_guid = p_snap $$;
create or replace function host_config_comparison.hw_summary(p_snap bytea) returns text language sql stable as
  $$ select h.system_config || ' ' || h.machine_architecture from mgmt_hc_hardware_master h where h.snapshot_guid = p_snap $$;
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
-- The properties of both sides: target, file, collection time, time zone, operating system and hardware.
create or replace function host_config_comparison.get_comparison_properties(p_cid bytea, out c refcursor) language plpgsql as $$
begin
  open c for select p.name, p.lv, p.rv from host_config_comparison.sides(p_cid) s,
    lateral (select ls.target_name::text a, rs.target_name::text b, ls.start_timestamp ta, rs.start_timestamp tb,
                    lt.timezone_region::text za, rt.timezone_region::text zb
               from mgmt_ecm_snapshot ls, mgmt_ecm_snapshot rs, mgmt_targets lt, mgmt_targets rt
              where ls.snapshot_guid = s.l and rs.snapshot_guid = s.r and lt.target_guid = ls.target_guid
                and rt.target_guid = rs.target_guid) x,
    lateral (values ('TargetName', x.a, x.b), ('FileName', null, null),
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
create or replace function host_config_comparison.get_hw_master_comparison_dtls(p_cid bytea, out c refcursor) language plpgsql as $$
begin
  open c for select result, name, lhs, rhs from host_config_comparison.hw_diffs(p_cid) where lhs is not null or rhs is not null;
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
  open c for select result, name, source, lhs, rhs from host_config_comparison.prop_diffs(p_cid);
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
-- The Oracle products (top-level components of the homes) and the software registered with the operating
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
-- Oracle products, patch sets and other software; the targets (made here only when no other area made it).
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
         (select string_agg(x.id, ', ') from mgmt_inv_patch x where x.container_guid = c.container_guid) as bugs_fixed_by_interim_patches,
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

-- The metrics' current collection errors (the missing configurations page shows the hosts whose Inventory
-- metric failed).
create table if not exists mgmt_metrics (target_type varchar(64), metric_name varchar(64));
alter table mgmt_metrics add column if not exists metric_guid bytea, add column if not exists metric_column varchar(64);
create table if not exists mgmt_current_metric_errors (target_guid bytea, metric_guid bytea);
alter table mgmt_current_metric_errors add column if not exists collection_timestamp timestamp,
  add column if not exists metric_error_message varchar(4000), add column if not exists key_value varchar(256);
