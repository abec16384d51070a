#!/bin/bash
# Startet das Programm aus der mit Maven zusammengestellten Laufzeitumgebung (runtime/target/rcp).
# Benutzerbereich (osgi.user.area) mit wibe.properties und der H2-Datenbank: $WIBE_BENUTZERBEREICH, sonst ~/.wibe;
# beim ersten Start wird dort die mitgelieferte wibe.properties abgelegt.
RCP=$(cd "$(dirname "$0")" && pwd)/runtime/target/rcp
BEREICH=${WIBE_BENUTZERBEREICH:-$HOME/.wibe}
mkdir -p "$BEREICH"
BEREICH=$(cd "$BEREICH" && pwd)
[ -f "$BEREICH/wibe.properties" ] || sed "s|@BEREICH@|$BEREICH|" "$RCP/wibe.properties" > "$BEREICH/wibe.properties"
cd "$BEREICH"
exec java --add-opens java.base/java.lang=ALL-UNNAMED ${JAVA_OPTS} \
  -Dosgi.framework="file:$RCP/plugins/org.eclipse.osgi.jar" \
  -jar "$RCP/plugins/org.eclipse.equinox.launcher.jar" \
  -configuration "file:$RCP/configuration/" -user "file:$BEREICH/" -data "file:$BEREICH/arbeitsbereich/" \
  -consoleLog "$@"
