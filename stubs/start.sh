#!/usr/bin/env bash
# Installs (where missing) and starts MariaDB, Redis and the WeChat API stand-in on loopback.
set -eu
cd "$(dirname "$0")/.."
sudo=$([ "$(id -u)" = 0 ] || echo sudo)
if ! command -v mariadbd >/dev/null || ! command -v redis-server >/dev/null; then
  $sudo apt-get update -q && $sudo env DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server redis-server
fi
$sudo service mariadb start
$sudo service redis-server start
$sudo mariadb -e "CREATE DATABASE IF NOT EXISTS interactive; CREATE USER IF NOT EXISTS 'interactive'@'%' IDENTIFIED BY 'interactive'; GRANT ALL ON interactive.* TO 'interactive'@'%';"
mkdir -p /tmp/wechat-media
if ! curl -s -o /dev/null http://127.0.0.1:18080/; then
  nohup java stubs/WeChatApi.java 18080 /tmp/wechat-media > /tmp/wechat-api.log 2>&1 &
  for _ in $(seq 30); do curl -s -o /dev/null http://127.0.0.1:18080/ && break; sleep 1; done
fi
