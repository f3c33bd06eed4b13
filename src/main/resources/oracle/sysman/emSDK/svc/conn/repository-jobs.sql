-- The repository objects the jobs, corrective actions, host administration, mobile (em2go), management plug-in
-- and SDK sample pages read and write, beyond the base schema (repository-postgresql.sql). Loaded after the base
-- with the other areas' files into one database, in any order: tables are created if missing and get the
-- columns these pages use added if missing; functions of packages that other areas also fill are created only
-- when missing (a DO block), those of this area's own packages are created or replaced.

-- The target types the current EM user may select targets of with a privilege (the target selection pages).
create schema if not exists em_target_ui;
do $do$ begin
  if to_regprocedure('em_target_ui.get_types_in_target_selection(text)') is null then
    create function em_target_ui.get_types_in_target_selection(p_priv text, out c refcursor) language plpgsql as $f$
    begin
      open c for select distinct t.target_type from mgmt_targets t
        where mgmt_user.has_priv(current_setting('emctx.user', true), p_priv, t.target_name, t.target_type) = 1
        order by t.target_type;
    end $f$;
  end if;
end $do$;
