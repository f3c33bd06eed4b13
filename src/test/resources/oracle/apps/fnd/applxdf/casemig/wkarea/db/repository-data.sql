-- A small design repository: one workarea, one application system holding table EMP (two
-- columns, a primary key and an index) and sequence EMP_S.
INSERT INTO sdd_workareas VALUES ('WA1');
INSERT INTO ci_container_elements VALUES (10, 'AP Design', 'APP', 'Y');
INSERT INTO ci_application_systems (id, name) VALUES (10, 'AP Design');
INSERT INTO ci_relation_definitions VALUES (1001, 1001, 'EMP', 'EMP', 'TABLE', 'Employees', 'People', NULL, 'N');
INSERT INTO ci_folder_members VALUES (10, 1001), (10, 2001);
INSERT INTO sdd_folder_members VALUES (10, 1001, 'Y'), (10, 2001, 'Y');
INSERT INTO ci_columns (id, irid, table_reference, name, datatype, maximum_length, null_indicator, remark, complete_flag)
  VALUES (1101, 1101, 1001, 'EMP_ID', 'NUMBER', 10, 'NOT NULL', 'Key', 'Y'),
         (1102, 1102, 1001, 'EMP_NAME', 'VARCHAR2', 80, 'NULL', NULL, 'Y');
INSERT INTO ci_constraints (irid, table_reference, name, constraint_type, complete_flag)
  VALUES (1201, 1001, 'EMP_PK', 'PRIMARY', 'Y');
INSERT INTO ci_key_components VALUES (1301, 1201, 1, 1101, NULL);
INSERT INTO ci_relation_indexes (irid, table_definition_reference, name, index_type, complete_flag)
  VALUES (1401, 1001, 'EMP_N1', 'NONUNIQUE', 'Y');
INSERT INTO ci_index_entries VALUES (1501, 1401, 'EMP_NAME', 1, 'COLUMNBASED', 1102, NULL);
INSERT INTO ci_sequences VALUES (2001, 'EMP_S', 'NUMBER', 'Employee ids');
INSERT INTO ci_sequence_implementations VALUES (2101, 2001, NULL, 20, 'N', 'Y', 1, 999999, 1, 100);
