#!/usr/bin/env bash
# Starts the stand-in back end on 127.0.0.1 (port: first argument, default 8080).
set -euo pipefail
cd "$(dirname "$0")/../.."
gson=com/google/code/gson/gson/2.10.1/gson-2.10.1.jar
[ -f ~/.m2/repository/$gson ] || mvn -q dependency:get -Dartifact=com.google.code.gson:gson:2.10.1
mkdir -p target/stand-in
javac -nowarn -encoding UTF-8 -d target/stand-in -cp ~/.m2/repository/$gson stubs/server/*.java
exec java -cp target/stand-in:$HOME/.m2/repository/$gson -Dserver.port="${1:-8080}" server.StandInServer
