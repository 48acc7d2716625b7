# Run by Maven in generate-sources: unpacks the AARs and makes R with aapt.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
mkdir -p "$T/classes"

# 1. AARs: classes into target/classes, res dirs and packages for aapt
RES=() PKGS=()
for aar in "$T"/aar/*.aar; do
  d=$T/aar-x/$(basename "$aar" .aar)
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -x 'META-INF/*' -d "$T/classes"
  if [ -d "$d/res" ]; then
    RES+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

# 2. R for the app, the AARs and the packages the code names
EXTRA=$(IFS=:; echo "${PKGS[*]}"):com.defianttech.diskdiggerpro:com.elucid.gtsanony:com.xm.ark:com.zp.z_file
ASSETS=()
[ -d assets ] && ASSETS=(-A assets)
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --non-constant-id -M AndroidManifest.xml -S res "${RES[@]}" "${ASSETS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$EXTRA"

# 3. Robolectric's view of the resources
mkdir -p "$T/test-classes/com/android/tools"
{
  echo "android_resource_apk=$T/resources.ap_"
  echo "android_merged_manifest=$PWD/AndroidManifest.xml"
  [ -d assets ] && echo "android_merged_assets=$PWD/assets"
  echo "android_custom_package=com.lorvaria.cleaner"
} > "$T/test-classes/com/android/tools/test_config.properties"
