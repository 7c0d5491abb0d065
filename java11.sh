#!/usr/bin/env bash
# Installs Java 11 from Debian's previous release, bullseye, where Debian's JVM folder for it is
# missing, without changing the default java, then prints that JAVA_HOME. The archive's URI is
# taken from this machine's own apt sources.
set -eu
home=/usr/lib/jvm/java-11-openjdk-$(dpkg --print-architecture)
if [ ! -x "$home/bin/java" ]; then
   uri=$(grep -hsv '^ *#' /etc/apt/sources.list /etc/apt/sources.list.d/*.list /etc/apt/sources.list.d/*.sources \
      | awk '$1 == "URIs:" || $1 == "deb" { for (i = 2; i <= NF; i++) if ($i ~ /^[a-z]+:\/\/.*\/debian\/?$/) print $i }' \
      | head -n 1)
   list=$(mktemp)
   echo "deb $uri bullseye main" > "$list"
   apt-get -o Dir::Etc::sourcelist="$list" update >&2
   DEBIAN_FRONTEND=noninteractive apt-get -o Dir::Etc::sourcelist="$list" install -y --no-install-recommends openjdk-11-jre-headless >&2
   rm -f "$list"
fi
echo "$home"
