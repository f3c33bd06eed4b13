-- Sample rows for the server's background parts: the hosts' availability and the generic external
-- alert metric of hosts.
insert into mgmt_current_availability select target_guid, current_status from mgmt_targets on conflict do nothing;
insert into mgmt_metrics (target_type, metric_name, metric_column, metric_guid, author, num_keys)
  values ('host', 'GenericExternalAlertMetric', 'Alert', decode(md5('host/GenericExternalAlertMetric/Alert'), 'hex'), 'ORACLE', 5);
