INSERT IGNORE INTO agent_interactive_mode (id, name) VALUES (1, 'sign-in'), (2, 'message wall'), (3, 'shake'), (4, 'team game'), (5, 'lottery'), (6, 'hand-painted');
INSERT IGNORE INTO agent_config (interactive_id, config_key, config_value) VALUES (3, 'SHAKE_TIME', '30'), (3, 'SHAKE_COUNTDOWN', '3'), (3, 'SHAKE_SHOW_NUM', '10'), (3, 'SHAKE_THEME', '1'),
 (4, 'SHAKE_TIME', '30'), (4, 'SHAKE_COUNTDOWN', '3'), (4, 'SHAKE_SHOW_NUM', '10'), (4, 'SHAKE_THEME', '1'), (5, 'AWARD_CONTENT', 'prize'), (5, 'AWARD_SETTING', '1');
INSERT IGNORE INTO activity_theme (id, theme_name) VALUES (1, 'classic'), (2, 'festival'), (3, 'starry');
