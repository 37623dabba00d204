#!/bin/bash
# Starts the app under Robolectric (Application and MainActivity from the manifest) against the backend stand-in
# (stubs/run.sh, started here on 127.0.0.1 unless one already answers on the port), then writes
# target/start/screen.png and target/start/screen.txt (the screen's visible text).
# usage: ./start.sh [-a] [-u EMAIL:PASSWORD] [-l DEEP_LINK] [-n NAVIGATE_TO] [-s SECONDS] [-p STUB_PORT]   (-a: agree to the consent gate; -u: signed in, registered first if new)
set -euo pipefail
cd "$(dirname "$0")"
link=""; nav=""; agree=false; user=""; secs=5; port=${STUB_PORT:-8787}
while getopts "au:l:n:s:p:" o; do case $o in a) agree=true;; u) user=$OPTARG;; l) link=$OPTARG;; n) nav=$OPTARG;; s) secs=$OPTARG;; p) port=$OPTARG;; *) exit 2;; esac; done
stub=""
if ! (exec 3<>/dev/tcp/127.0.0.1/$port) 2>/dev/null; then
  mkdir -p target; stubs/run.sh "$port" > target/stub.log 2>&1 & stub=$!
  trap '[ -n "$stub" ] && kill $stub 2>/dev/null || true' EXIT
  for _ in $(seq 1 120); do grep -q listening target/stub.log 2>/dev/null && break; sleep 1; done
fi
mvn -B -q test -pl app -am -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  -Dprirozo.api.base_url="http://127.0.0.1:$port/" -Dstart.link="$link" -Dstart.navigate="$nav" -Dstart.agree="$agree" -Dstart.user="$user" -Dstart.seconds="$secs"
