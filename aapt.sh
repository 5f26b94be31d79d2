#!/usr/bin/env bash
# Builds the resources with Debian's aapt2 (called by the pom in generate-sources):
# unpacks each AAR of target/aars (its classes into the class output, its res compiled once),
# compiles src/main/res, and links all against the API 29 framework with the ids of
# src/main/stable-ids.txt, writing target/resources.ap_ and the R classes.
set -euo pipefail
target=$1
classes=$2
base=$(cd "$(dirname "$0")" && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
gen="$target/generated-sources/r"
work="$target/aapt"
mkdir -p "$work" "$classes" "$gen"

overlays=()
packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$work/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      aapt2 compile --dir "$dir/res" -o "$dir/res.zip"
    fi
    touch "$dir/.done"
  fi
  if [ ! -f "$classes/.aar-$name" ]; then
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes" -x 'META-INF/*'; fi
      # Kotlin finds the top-level functions of a jar (e.g. core-ktx's extensions) through its
      # META-INF/*.kotlin_module.
      if [ -f "$jar" ]; then unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$classes" 2>/dev/null || true; fi
    done
    touch "$classes/.aar-$name"
  fi
  if [ -f "$dir/res.zip" ]; then overlays+=(-R "$dir/res.zip"); fi
  package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -n "$package" ]; then packages+=("$package"); fi
done

# Library packages of this tree whose R is generated here (the others hold a hand-written R).
packages+=(com.mk.tuikit com.tencent.qcloud.tim.uikit mk.download com.hp.jslib)

rm -rf "$work/app.zip"
aapt2 compile --dir "$base/src/main/res" -o "$work/app.zip"
assets=()
if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi

rm -rf "$gen"
mkdir -p "$gen"
aapt2 link -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" \
  --stable-ids "$base/src/main/stable-ids.txt" --auto-add-overlay \
  "${overlays[@]}" -R "$work/app.zip" "${assets[@]}" \
  --java "$gen" --extra-packages "$(IFS=:; echo "${packages[*]}" | tr ' ' ':')" \
  -o "$target/resources.ap_"
