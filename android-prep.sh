#!/usr/bin/env bash
# The Android build steps Maven can't do. Run by exec-maven-plugin in generate-sources, from the
# project dir, after maven-dependency-plugin:build-classpath wrote target/aar-{main,test}.txt.
#  1. unzip each AAR; its classes.jar (+ libs/*.jar) go into target/classes (test-scope AARs into
#     target/test-classes), where javac and surefire see them;
#  2. aapt: app res + every AAR's res (+ the app's assets) -> R.java for the app and each AAR
#     package, + resources.ap_;
#  3. write Robolectric's com/android/tools/test_config.properties.
set -euo pipefail
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
B=$PWD/target
MANIFEST=$PWD/src/main/AndroidManifest.xml
rm -rf "$B/aar-x" "$B/generated-sources/r"
mkdir -p "$B/aar-x" "$B/generated-sources/r" "$B/classes" "$B/test-classes/com/android/tools"

res_args=(-S "$PWD/src/main/res")   # aapt: the first -S wins, so app first, then AARs in Maven order
pkgs=()
# $1 = build-classpath output (one line, ':'-separated, no newline), $2 = class dir, $3 = main|test
explode() {
  local aars=() aar d j
  IFS=: read -ra aars < "$1" || true
  for aar in "${aars[@]}"; do
    d=$B/aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
    [ "$3" = main ] || continue
    if [ -d "$d/res" ]; then res_args+=(-S "$d/res"); fi
    # a library whose R.txt is non-empty may use its own R class: generate one for its package
    if [ -s "$d/R.txt" ]; then
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
}
explode "$B/aar-main.txt" "$B/classes" main
explode "$B/aar-test.txt" "$B/test-classes" test

set -x
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK" "${res_args[@]}" -A "$PWD/src/main/assets" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
  -J "$B/generated-sources/r" -F "$B/resources.ap_"
{ set +x; } 2>/dev/null

cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$B/resources.ap_
android_merged_manifest=$MANIFEST
PROPS
