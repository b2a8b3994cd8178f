#!/usr/bin/env bash
# Run by the build (pom.xml): unpacks each AAR that Maven copied to target/aar, puts its classes in
# target/classes, and makes R and target/resources.ap_ with Debian's aapt from the app's resources
# and the AARs'. $1 is the framework-res.apk to link against.
set -e
mkdir -p target/classes target/generated-sources/r
S=; P=; A=
for aar in target/aar/*.aar; do
  d=${aar%.aar}
  mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d target/classes
  [ ! -d "$d/assets" ] || A="-A $d/assets"
  if [ -d "$d/res" ]; then
    S="$S -S $d/res"
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages "${P#:}" -M src/main/AndroidManifest.xml \
  -S src/main/res $S $A -I "$1" -J target/generated-sources/r -F target/resources.ap_
