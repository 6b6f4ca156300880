#!/usr/bin/env bash
# Start command: builds the app, then runs it under Robolectric (the phone's stand-in) with the
# stand-in backend on 127.0.0.1; reads commands from standard input and prints the screen.
set -euo pipefail
cd "$(dirname "$0")/../.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test >&2 </dev/null
exec java -Drobolectric.usePreinstrumentedJars=false -Xmx3g --add-opens java.base/java.io=ALL-UNNAMED \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" \
  org.junit.runner.JUnitCore driver.StartApp
