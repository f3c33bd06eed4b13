-- The design repository's tables and views that the workarea extractors read, for PostgreSQL.
-- The extractors' SQL is the repository database's own dialect and stays as written; this file
-- makes a PostgreSQL database answer it:
--  * one-argument to_char, decode and instr, which PostgreSQL lacks, as functions;
--  * substr of a varchar as the repository database answers it: a length below 1 gives NULL (there an
--    empty string is NULL), where PostgreSQL's raises (a folder's name without " Design");
--  * an implicit cast from varchar to numeric, since the extractors bind ids as strings;
--  * a rownum column (always 1) on the tables the extractors' scalar subqueries limit with
--    "rownum < 2": each of those subqueries names exactly one such table;
--  * the package procedure jr_context.set_workarea, which checks the workarea and keeps its name
--    in the session (no workarea: none set). Objects are not versioned by workarea here: every workarea sees all of them.

CREATE OR REPLACE FUNCTION to_char(n numeric) RETURNS text
  LANGUAGE sql IMMUTABLE AS $$ SELECT n::text $$;
CREATE OR REPLACE FUNCTION to_char(s text) RETURNS text
  LANGUAGE sql IMMUTABLE AS $$ SELECT s $$;

-- decode(expr, search1, result1, search2, result2, ..., [default]); NULL matches NULL.
CREATE OR REPLACE FUNCTION decode(VARIADIC a text[]) RETURNS text LANGUAGE plpgsql IMMUTABLE AS $$
DECLARE
  n integer := array_length(a, 1);
  i integer := 2;
BEGIN
  WHILE i + 1 <= n LOOP
    IF a[i] IS NOT DISTINCT FROM a[1] THEN
      RETURN a[i + 1];
    END IF;
    i := i + 2;
  END LOOP;
  IF n % 2 = 0 THEN
    RETURN a[n];
  END IF;
  RETURN NULL;
END $$;

CREATE OR REPLACE FUNCTION instr(s text, sub text) RETURNS integer
  LANGUAGE sql IMMUTABLE AS $$ SELECT strpos(s, sub) $$;

CREATE OR REPLACE FUNCTION substr(s varchar, pos integer, len integer) RETURNS text
  LANGUAGE sql IMMUTABLE AS $$ SELECT CASE WHEN len > 0 THEN pg_catalog.substr(s, pos, len) END $$;

CREATE CAST (varchar AS numeric) WITH INOUT AS IMPLICIT;

CREATE TABLE sdd_workareas (name varchar(100) PRIMARY KEY);

CREATE SCHEMA jr_context;
CREATE FUNCTION jr_context.set_workarea(wa text) RETURNS void LANGUAGE plpgsql AS $$
BEGIN
  IF wa IS NOT NULL AND NOT EXISTS (SELECT 1 FROM sdd_workareas WHERE name = wa) THEN
    RAISE EXCEPTION 'workarea % does not exist', wa;
  END IF;
  PERFORM set_config('jr_context.workarea', coalesce(wa, ''), false);
END $$;

CREATE TABLE ci_container_elements (
  irid numeric PRIMARY KEY, name varchar(100), container_subtype varchar(3), root_flag varchar(1));
CREATE TABLE ci_folder_members (folder_reference numeric, member_object numeric);
CREATE TABLE sdd_folder_members (folder_reference numeric, member_object numeric, ownership_flag varchar(1));
CREATE TABLE ci_application_systems (id numeric PRIMARY KEY, name varchar(100), rownum integer DEFAULT 1);
CREATE TABLE ci_languages (irid numeric PRIMARY KEY, name varchar(40));
CREATE TABLE ci_general_modules (
  irid numeric PRIMARY KEY, name varchar(100), general_module_type varchar(10), short_name varchar(40),
  implementation_name varchar(100), language_reference numeric);

CREATE TABLE ci_relation_definitions (
  id numeric, irid numeric PRIMARY KEY, name varchar(100), alias varchar(40), table_type varchar(10),
  display_title varchar(100), remark varchar(2000), user_defined_property_0 varchar(240),
  user_defined_property_1 varchar(240));
CREATE TABLE ci_tbs_class (id numeric PRIMARY KEY, name varchar(100), rownum integer DEFAULT 1);
CREATE TABLE ci_tblsp_class (use_of_reference numeric, part_of_reference numeric);
CREATE TABLE ci_domains (id numeric, irid numeric PRIMARY KEY, name varchar(100));
CREATE TABLE cdi_text (txt_ref numeric, txt_type varchar(10), txt_text varchar(4000), rownum integer DEFAULT 1);
CREATE TABLE ci_columns (
  id numeric, irid numeric PRIMARY KEY, table_reference numeric, name varchar(100), datatype varchar(30),
  decimal_places numeric, default_value varchar(240), default_value_type varchar(10), maximum_length numeric,
  null_indicator varchar(10), domain_reference numeric, validation_failure_message varchar(240),
  auto_generated varchar(10), display_height numeric, display_length numeric, display_flag varchar(1),
  prompt varchar(100), oracle_type_reference numeric, object_type_inclusion varchar(10), order_sequence numeric,
  sorting_order varchar(10), server_derived_flag varchar(1), server_defaulted_flag varchar(1),
  descriptor_column numeric, uppercase varchar(1), format_modifier varchar(40), remark varchar(2000),
  user_defined_property_2 varchar(240), user_defined_property_3 varchar(240), complete_flag varchar(1));
CREATE TABLE ci_constraints (
  irid numeric PRIMARY KEY, table_reference numeric, name varchar(100), constraint_type varchar(10),
  defer_status varchar(10), mandatory_flag varchar(1), foreign_table_reference numeric,
  primary_key_reference numeric, unique_key_reference numeric, relationship_end_reference numeric,
  complete_flag varchar(1));
CREATE TABLE ci_key_components (
  irid numeric PRIMARY KEY, constraint_reference numeric, sequence_number numeric, column_reference numeric,
  foreign_column_reference numeric);
CREATE TABLE ci_attribute_values (
  id numeric PRIMARY KEY, column_reference numeric, domain_reference numeric, high_value varchar(240),
  high_value_type varchar(10), low_value varchar(240), low_value_type varchar(10), meaning varchar(240),
  radio_sequence numeric);
CREATE TABLE ci_relation_indexes (
  irid numeric PRIMARY KEY, table_definition_reference numeric, name varchar(100), index_type varchar(10),
  relation_index_type varchar(10), complete_flag varchar(1), relation_index_for numeric,
  compute_statistics_flag varchar(1), foreign_key_reference numeric, remark varchar(2000));
CREATE TABLE ci_index_entries (
  irid numeric PRIMARY KEY, relation_index_reference numeric, name varchar(100), sequence_number numeric,
  index_entry_type varchar(20), column_reference numeric, index_function varchar(240));

CREATE TABLE ci_sequences (irid numeric PRIMARY KEY, name varchar(100), sequence_type varchar(10), remark varchar(2000));
CREATE TABLE ci_sequence_implementations (
  irid numeric PRIMARY KEY, sequence_reference numeric, database_user_reference numeric, cache_value numeric,
  cycle varchar(1), sorting_order varchar(1), increment_value numeric, maximum_value numeric,
  minimum_value numeric, start_value numeric);
CREATE TABLE rm_text_lines (irid numeric, txt_ref numeric, txt_type varchar(10), txt_seq numeric, txt_text varchar(4000));
