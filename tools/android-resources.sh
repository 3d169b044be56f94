#!/usr/bin/env bash
# Build helper called by pom.xml in generate-sources: unpacks the AAR dependencies (jetifying the ones
# still built on the old support library), makes R for the app and every package that names R with
# aapt, copies R to R2 for the ButterKnife modules, and writes Robolectric's test_config.properties.
# Run again with the same arguments after a change in src/main/res: it then only runs aapt.
set -euo pipefail
base="$1"; target="$2"
aars="$target/aars"; gen="$target/generated-sources/r"
mkdir -p "$aars" "$target/classes" "$target/test-classes" "$gen"
framework=/usr/share/android-framework-res/framework-res.apk

fix_res() { # aapt v1 cannot read a few newer forms in AAR resources
  local res="$1"
  [ -d "$res" ] || return 0
  find "$res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g'
  find "$res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
}

if [ -d "$target/aar-files" ]; then
  jetcp=$(ls "$target"/jetifier/*.jar | tr '\n' ':')
  rm -rf "$aars"; mkdir -p "$aars"
  for scope in compile runtime provided test; do
    dir="$target/aar-files/$scope"
    [ -d "$dir" ] || continue
    for aar in "$dir"/*.aar; do
      name=$(basename "$aar" .aar)
      out="$aars/$name"; dest="$target/classes"
      if [ "$scope" = test ]; then out="$target/aars-test/$name"; dest="$target/test-classes"; fi
      rm -rf "$out"; mkdir -p "$out"
      unzip -q -o "$aar" -d "$out"
      if [ -f "$out/classes.jar" ]; then
        if unzip -p "$out/classes.jar" | grep -a 'android/support/' >/dev/null; then
          java -cp "$jetcp" "$base/tools/Jetify.java" "$out/classes.jar" "$out/classes-jetified.jar" 2>/dev/null
          mv "$out/classes-jetified.jar" "$out/classes.jar"
        fi
        unzip -q -o "$out/classes.jar" -d "$dest" -x 'META-INF/*'
      fi
      for jar in "$out"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$dest" -x 'META-INF/*'; fi
      done
      fix_res "$out/res"
    done
  done
  rm -rf "$target/aar-files"
fi

pkgs=""; resdirs=()
for out in "$aars"/*; do
  if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then resdirs+=(-S "$out/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)
  if [ -n "$p" ]; then pkgs="$pkgs:$p"; fi
done

extra="com.ixvera.qianxi.base:com.ixvera.login:com.ixvera.login.login:com.ixvera.wallet:com.ixvera.user:com.ixvera.share:com.ixvera.dome.settings:com.ixvera.widget:com.ixvera.widget.utils:com.ixvera.picture:com.tencent.qcloud.tim.uikit$pkgs"
assets="$base/src/main/assets"
if [ ! -d "$assets" ]; then assets="$target/assets-empty"; mkdir -p "$assets"; fi
aapt package -f -m --auto-add-overlay --no-version-vectors --extra-packages "$extra" \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resdirs[@]}" -A "$assets" \
  -I "$framework" -J "$gen" -F "$target/resources.ap_"

for p in com.ixvera.login com.ixvera.wallet com.ixvera.dome.settings; do
  d="$gen/${p//.//}"
  sed -e 's/public final class R /public final class R2 /' -e 's/private R()/private R2()/' "$d/R.java" > "$d/R2.java"
done

conf="$target/robolectric-config/com/android/tools"
mkdir -p "$conf"
cat > "$conf/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.ixvera.qianxi
PROPS
