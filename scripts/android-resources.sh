#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class path, links their
# resources and the app's with aapt2 into target/resources.ap_ and writes the R classes and
# Robolectric's test_config.properties. Run by Maven (generate-sources): android-resources.sh BASEDIR TARGET
set -euo pipefail
base=$1
target=$2
framework=/usr/share/android-framework-res/framework-res.apk
work=$target/aar-work
gen=$target/generated-sources/r
mkdir -p "$work" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

packages=()
overlays=()
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$work/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*'
    done
    if [ -d "$dir/res" ]; then
      # aapt2 from Debian knows API 29: drop v30+ folders, inline macros, keep core's lStar field.
      find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
      python3 - "$dir/res" <<'EOF'
import os, re, sys
res = sys.argv[1]
files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
macro = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>\s*\n?')
macros = {}
for p in files:
    text = open(p, encoding='utf-8').read()
    for name, value in macro.findall(text):
        macros[name] = value
for p in files:
    text = open(p, encoding='utf-8').read()
    new = macro.sub('', text)
    new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], new)
    new = new.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    if new != text:
        open(p, 'w', encoding='utf-8').write(new)
EOF
      aapt2 compile --dir "$dir/res" -o "$dir/res.zip"
    fi
    touch "$dir/.done"
  fi
  if [ -f "$dir/res.zip" ]; then overlays+=(-R "$dir/res.zip"); fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

rm -f "$work/app.zip"
aapt2 compile --dir "$base/src/main/res" -o "$work/app.zip"
rm -rf "$gen"
mkdir -p "$gen"
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -o "$target/resources.ap_" -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" \
  --auto-add-overlay --java "$gen" --extra-packages "$extra" "${overlays[@]}" -R "$work/app.zip"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=am.fake.caller
EOF
