#!/usr/bin/env bash
# Starts the app: the stub backend on a free port of this machine, and the launcher screen under
# Robolectric as the phone; prints each visible view's id and text once the server has answered.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q -Dstyle.color=never test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false 2>&1 | grep -v 'Robolectric\] WARN'
