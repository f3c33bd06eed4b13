-- Stand-in spatial schema on PostgreSQL for the sdovis3d programs (driver URL
-- jdbc:oracle:thin:@localhost:PORT/DATABASE), with a small sample scene "city" and its viewpoint
-- "city_view". Run it in an empty database: psql -v ON_ERROR_STOP=1 -f vis3d-postgresql.sql
create type sdo_point_type as (x float8, y float8, z float8);
create type sdo_geometry as (sdo_gtype integer, sdo_srid integer, sdo_point sdo_point_type,
                             sdo_elem_info integer[], sdo_ordinates float8[]);

create table user_sdo_geom_metadata (table_name text, column_name text, srid integer);
create table user_sdo_3dthemes (name text primary key, base_table text, theme_column text, definition text);
create table user_sdo_scenes (name text primary key, definition text);
create table user_sdo_viewframes (name text primary key, definition text);

-- the constraint dictionary the texture foreign keys are looked up in
create view user_constraints as
  select upper(c.conname::text) as constraint_name, upper(r.conname::text) as r_constraint_name
    from pg_constraint c
    left join pg_constraint r on r.conrelid = c.confrelid and r.contype in ('p', 'u') and r.conkey = c.confkey
   where c.connamespace = current_schema()::regnamespace;
create view user_cons_columns as
  select upper(c.conname::text) as constraint_name, upper(t.relname::text) as table_name,
         upper(a.attname::text) as column_name, k.position::integer as position
    from pg_constraint c
    join pg_class t on t.oid = c.conrelid
    cross join lateral unnest(c.conkey) with ordinality as k(attnum, position)
    join pg_attribute a on a.attrelid = c.conrelid and a.attnum = k.attnum
   where c.connamespace = current_schema()::regnamespace;

create table textures (texture_id integer primary key, image bytea);

create table buildings (id integer primary key, geom sdo_geometry, color text,
                        texture_id integer constraint buildings_texture_fk references textures);
insert into buildings values
  (1, row(3008, 0, null, array[1,1007,3], array[0,0,0, 10,10,30])::sdo_geometry, 'CC3333', null),
  (2, row(3003, 0, null, array[1,1003,1], array[20,0,0, 30,0,0, 30,10,0, 20,10,0, 20,0,0])::sdo_geometry, '33CC33', null);

create table roads (id integer primary key, geom sdo_geometry, color text,
                    texture_id integer constraint roads_texture_fk references textures);
insert into roads values
  (1, row(3002, 0, null, array[1,2,1], array[-10,-5,0, 40,-5,0, 40,20,0])::sdo_geometry, null, null);

create table trees (id integer primary key, geom sdo_geometry, color text,
                    texture_id integer constraint trees_texture_fk references textures);
insert into trees values
  (1, row(3001, 0, row(15,15,5)::sdo_point_type, null, null)::sdo_geometry, null, null),
  (2, row(3005, 0, null, array[1,1,2], array[-5,15,5, 35,15,5])::sdo_geometry, null, null);

insert into user_sdo_geom_metadata values ('BUILDINGS', 'GEOM', 0), ('ROADS', 'GEOM', 0), ('TREES', 'GEOM', 0);

insert into user_sdo_3dthemes
  select t.name, t.tab, 'GEOM',
         '<Theme3d><IdColumn>ID</IdColumn><DefaultStyle><Color><ValueColumn>COLOR</ValueColumn></Color>'
         || '<Texture><TextureBLOB><ForeignKey>' || t.tab || '_TEXTURE_FK</ForeignKey></TextureBLOB></Texture>'
         || '<Normals><GenerateNormals>TRUE</GenerateNormals></Normals></DefaultStyle></Theme3d>'
    from (values ('BUILDINGS_3D', 'BUILDINGS'), ('ROADS_3D', 'ROADS'), ('TREES_3D', 'TREES')) as t(name, tab);

insert into user_sdo_scenes values ('city',
  '<Scene3d srid="0"><Theme3d>BUILDINGS_3D</Theme3d><Theme3d>ROADS_3D</Theme3d><Theme3d>TREES_3D</Theme3d></Scene3d>');

insert into user_sdo_viewframes values ('city_view',
  '<ViewFrame3d><SceneName>city</SceneName><ViewPoint3d srid="0"><Eye x="-40" y="-60" z="50"/>'
  || '<Center x="15" y="5" z="5"/><Up x="0" y="0" z="1"/></ViewPoint3d></ViewFrame3d>');
