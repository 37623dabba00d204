#!/usr/bin/env bash
# Starts the stand-in for the app's backend (stubs/src/main/java/com/prirozo/stub/BackendStub.java) on 127.0.0.1.
# Usage: stubs/run.sh [PORT [DATA_FILE]]   (or STUB_PORT / STUB_DATA; defaults 8787 and stubs/target/stub-data.json)
# Other settings: STUB_LATEST_VERSION, STUB_MIN_VERSION, STUB_STORE_URL (default https://downloads.example/prirozo.apk), STUB_RELEASE_NOTES, STUB_AUDIO_DIR (default stubs/audio).
set -euo pipefail
root="$(cd "$(dirname "$0")/.." && pwd)"
cd "$root"
port="${1:-${STUB_PORT:-8787}}"
data="${2:-${STUB_DATA:-stubs/target/stub-data.json}}"
cp_file=stubs/target/classpath.txt
if [ ! -f stubs/target/classes/com/prirozo/stub/BackendStub.class ] || [ ! -f "$cp_file" ] \
   || [ -n "$(find stubs/src stubs/pom.xml -newer "$cp_file" -type f | head -1)" ]; then
  [ -f "$HOME/.m2/repository/com/prirozo/prirozo-parent/1.0/prirozo-parent-1.0.pom" ] || mvn -B -q -N install
  mvn -B -q -f stubs/pom.xml package dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
fi
exec java -cp "stubs/target/classes:$(cat "$cp_file")" com.prirozo.stub.BackendStub "$port" "$data"
