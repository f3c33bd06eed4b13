-- The repository as the command-line tools of oracle/sysman use it (loaded after
-- repository-postgresql.sql, with the other area files, in any order): the tables, columns and
-- package functions their SQL needs that the base schema lacks.

-- EmKeyUtil -config -remove_from_repos / -copy_to_repos: the em key leaves the repository (only a
-- verifier, its SHA-256, stays) and comes back from the key file. While it is out, startupSync
-- finds no key (ORA-20248) and setTimeCoff checks a key against the verifier (ORA-20249).
alter table mgmt_emcrypto_seed add column if not exists key_verifier bytea;
create or replace function mgmt_time_sync.locktimecoff() returns void language sql as $$
  update mgmt_emcrypto_seed set key_verifier = sha256(key_value), key_value = null
   where key_tag = 'EMKEY' and key_value is not null $$;
create or replace function mgmt_time_sync.unlocktimecoff(p_key text) returns void language plpgsql as $$
begin
  perform mgmt_time_sync.settimecoff(p_key);
  update mgmt_emcrypto_seed set key_value = decode(p_key, 'hex'), key_verifier = null
   where key_tag = 'EMKEY' and key_value is null;
end $$;
create or replace function mgmt_time_sync.startupsync(p_key bytea) returns bytea language plpgsql as $$
declare
  k bytea := (select key_value from mgmt_emcrypto_seed where key_tag = 'EMKEY');
begin
  if k is null then
    raise exception 'ORA-20248: Em key not found in repository';
  end if;
  return k;
end $$;
create or replace function mgmt_time_sync.settimecoff(p_key text) returns void language plpgsql as $$
begin
  if not exists (select 1 from mgmt_emcrypto_seed where key_tag = 'EMKEY'
                  and (upper(encode(key_value, 'hex')) = upper(p_key)
                       or key_value is null and key_verifier = sha256(decode(p_key, 'hex')))) then
    raise exception 'ORA-20249: Em key does not match with repos verifier';
  end if;
end $$;

-- BlackoutManager: whether an EM user holds a privilege (a super user holds them all); as the
-- configuration area's file has it.
create table if not exists mgmt_priv_grants (grantee varchar(256), priv_name varchar(64));
alter table mgmt_priv_grants add column if not exists guid bytea;
create or replace function mgmt_user.has_priv(p_user text, p_priv text) returns int language sql stable as $$
  select case when exists (select 1 from mgmt_created_users where user_name = upper(p_user) and super_user = 1)
    or exists (select 1 from mgmt_priv_grants where grantee = upper(p_user) and priv_name = upper(p_priv)) then 1 else 0 end $$;

-- PingSimulator: the hosts it adds as targets, with the agent that monitors them, and their
-- Response metric.
alter table mgmt_targets add column if not exists load_timestamp timestamp;
alter table mgmt_targets add column if not exists timezone_delta int;
alter table mgmt_targets add column if not exists type_display_name varchar(128);
alter table mgmt_targets add column if not exists service_type varchar(64);
alter table mgmt_targets add column if not exists emd_url varchar(1024);
alter table mgmt_targets add column if not exists last_load_time timestamp;
create table if not exists mgmt_metrics (target_type varchar(64), metric_name varchar(64));
alter table mgmt_metrics add column if not exists metric_type int;
alter table mgmt_metrics add column if not exists metric_guid bytea;
alter table mgmt_metrics add column if not exists metric_column varchar(64);
alter table mgmt_metrics add column if not exists key_column varchar(64);
alter table mgmt_metrics add column if not exists description varchar(128);
alter table mgmt_metrics add column if not exists unit varchar(32);
alter table mgmt_metrics add column if not exists short_name varchar(40);
alter table mgmt_metrics add column if not exists is_for_summary int;

-- PingSimulator: the vendor's SYS_GUID(), a new 16-byte GUID (RAW) for each call.
create or replace function sys_guid() returns bytea language sql volatile as $$ select uuid_send(gen_random_uuid()) $$;

-- SqlMetricEvaluator: a database's top SQL statements with their plans as collected (mgmt_sql_summary,
-- mgmt_sql_plan), and the factors of the problems the evaluation finds in them (mgmt_sql_evaluation: the base).
create table if not exists mgmt_sql_summary (target_guid bytea, collection_timestamp timestamp, snap_id numeric);
alter table mgmt_sql_summary add column if not exists address varchar(16), add column if not exists hash_value numeric,
  add column if not exists sql_text varchar(1000), add column if not exists plan_hash_value numeric,
  add column if not exists sharable_mem numeric, add column if not exists executions numeric,
  add column if not exists parse_calls numeric, add column if not exists version_count numeric,
  add column if not exists disk_reads numeric, add column if not exists buffer_gets numeric,
  add column if not exists rows_processed numeric, add column if not exists sorts numeric,
  add column if not exists application varchar(64), add column if not exists module varchar(64),
  add column if not exists parsing_user varchar(64), add column if not exists piece numeric;
create table if not exists mgmt_sql_plan (target_guid bytea, collection_timestamp timestamp, snap_id numeric);
alter table mgmt_sql_plan add column if not exists address varchar(16), add column if not exists hash_value numeric,
  add column if not exists plan_hash_value numeric, add column if not exists id numeric,
  add column if not exists parent_id numeric, add column if not exists operation varchar(64),
  add column if not exists options varchar(64), add column if not exists cost numeric,
  add column if not exists cardinality numeric, add column if not exists bytes numeric,
  add column if not exists object_owner varchar(64), add column if not exists object_name varchar(64),
  add column if not exists optimizer varchar(64), add column if not exists position numeric;
create table if not exists mgmt_sqlproblem_factors (target_guid bytea, eval_timestamp timestamp);
alter table mgmt_sqlproblem_factors add column if not exists address varchar(16), add column if not exists hash_value numeric,
  add column if not exists plan_hash_value numeric, add column if not exists reason_code numeric,
  add column if not exists attribute varchar(64), add column if not exists importance varchar(16),
  add column if not exists confidence varchar(16);
create table if not exists mgmt_planproblem_factors (target_guid bytea, eval_timestamp timestamp);
alter table mgmt_planproblem_factors add column if not exists address varchar(16), add column if not exists hash_value numeric,
  add column if not exists plan_hash_value numeric, add column if not exists id numeric,
  add column if not exists reason_code numeric, add column if not exists attribute varchar(64),
  add column if not exists importance varchar(16), add column if not exists confidence varchar(16);
