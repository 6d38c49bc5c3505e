#!/usr/bin/env bash
# Run by exec-maven-plugin at generate-sources, from ${project.basedir}; $1 = package of the app's R class,
# $2... = the project's other R packages, made from the same src/main/res (same ids).
# maven-dependency-plugin has copied the resolved AARs to target/aar/main (compile/runtime scope)
# and target/aar/test (test scope, e.g. androidx.test:monitor from Robolectric). This script
# 1. unpacks each AAR: its classes.jar into target/classes (main) or target/test-classes (test), where
#    javac, kotlinc and surefire find them; res/, AndroidManifest.xml and R.txt into target/aar/*/<name>/;
# 2. runs Debian's aapt (v1): app + AAR resources -> target/resources.ap_, and R.java for the app
#    package and for every AAR package that has resources;
# 3. writes com/android/tools/test_config.properties, which tells Robolectric where the apk is.
set -euo pipefail
T=target
R_PACKAGE=$1
shift
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

res_args=(-S src/main/res)
pkgs=("$@")
for f in "$T"/aar/main/*.aar "$T"/aar/test/*.aar; do
  [ -f "$f" ] || continue
  d=${f%.aar}
  case $f in "$T"/aar/test/*) classes=$T/test-classes ;; *) classes=$T/classes ;; esac
  rm -rf "$d" && mkdir -p "$d" "$classes"
  # unzip exits 11 when a listed name is not in the archive (R.txt, res/ are optional)
  unzip -qq -o "$f" classes.jar AndroidManifest.xml R.txt 'res/*' 'libs/*.jar' -d "$d" 2>/dev/null || [ $? -eq 11 ]
  # an AAR's classes are its classes.jar and the jars in its libs/ (e.g. Umeng apm's crash SDK)
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qq -o "$j" -d "$classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? -eq 11 ]
  done
  # the old support library (ARouter calls it) gives classes only: its resources repeat androidx's
  case ${f##*/} in com.android.support.*|android.arch.*) continue ;; esac
  if [ -d "$d/res" ]; then
    # aapt v1 does not know the <id name="x"/> shorthand that newer AARs use
    find "$d/res" -path '*/values*' -name '*.xml' -exec \
      sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")

rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -I "$FRAMEWORK" \
  --custom-package "$R_PACKAGE" ${extra:+--extra-packages "$extra"} \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

props=$T/generated-test-resources/android/com/android/tools
mkdir -p "$props"
cat > "$props/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
PROPS
