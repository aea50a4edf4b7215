#!/bin/sh
# Usage: aar-prep.sh <basedir>
# Expects target/aar/*.aar (maven-dependency-plugin copy-dependencies -DincludeTypes=aar).
# 1. unpacks every AAR into target/aar-unpacked/<name>/ and its classes.jar (+ libs/*.jar) into target/classes
# 2. patches the AARs' res for Debian's aapt 1 (3 sed rules)
# 3. aapt package: app res + every AAR's res -> target/generated-sources/r (R.java for the app and every
#    library package) and target/resources.ap_; writes BuildConfig.java beside R and
#    target/test-config/com/android/tools/test_config.properties for Robolectric
set -eu
B="${1:-.}"; cd "$B"
T=target
AAPT="${AAPT:-aapt}"
FW="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
rm -rf $T/aar-unpacked $T/generated-sources/r $T/resources.ap_ $T/test-config
mkdir -p $T/aar-unpacked $T/classes $T/generated-sources/r $T/test-config/com/android/tools
RES_ARGS=""
PKGS=""
for aar in $T/aar/*.aar; do
  [ -e "$aar" ] || continue
  n=$(basename "$aar" .aar)
  d=$T/aar-unpacked/$n
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d $T/classes -x 'META-INF/*'
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt 1 reads neither <id name=".."/> nor a format on an android: attr inside declare-styleable
    for x in "$d"/res/values*/*.xml; do
      [ -f "$x" ] && sed -i -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
                            -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' "$x"
    done
    # aapt 1 wants an id declared (@+id) before a layout refers to it with @id
    for x in "$d"/res/layout*/*.xml; do
      [ -f "$x" ] && sed -i -e 's|"@id/|"@+id/|g' "$x"
    done
    RES_ARGS="$RES_ARGS -S $d/res"
  fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS="$PKGS${PKGS:+:}$p"
  fi
done
ASSETS=""
[ -d src/main/assets ] && ASSETS="-A src/main/assets"
# app res first: it has priority over the libraries' res
$AAPT package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I "$FW" \
  -S src/main/res $RES_ARGS \
  $ASSETS \
  ${PKGS:+--extra-packages $PKGS} \
  -J $T/generated-sources/r \
  -F $T/resources.ap_
# BuildConfig, as the Android build makes it: the fields Res.getBuildConfig reads
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
VC=$(sed -n 's/.*android:versionCode="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
VN=$(sed -n 's/.*android:versionName="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
D=$T/generated-sources/r/$(echo "$PKG" | tr . /)
cat > "$D/BuildConfig.java" <<EOT
package $PKG;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("${DEBUG:-true}");
  public static final String APPLICATION_ID = "$PKG";
  public static final int VERSION_CODE = $VC;
  public static final String VERSION_NAME = "$VN";
}
EOT
ABS=$(pwd)
cat > $T/test-config/com/android/tools/test_config.properties <<EOT
android_resource_apk=$ABS/$T/resources.ap_
android_merged_manifest=$ABS/src/main/AndroidManifest.xml
EOT
echo "aar-prep: $(ls $T/aar | wc -l) AARs, R packages: $PKGS"
