#!/usr/bin/env bash
# Called by the pom in generate-sources. Unpacks each AAR that maven-dependency-plugin copied, puts the classes of
# its classes.jar into target/classes (Maven puts no AAR on a class path; of META-INF only Kotlin module files stay,
# so that Kotlin finds top-level functions), then links src/main/res with every AAR's res/ against Debian's
# framework-res.apk and writes the R classes.
# Usage: android-libs.sh <AAR dir> <classes dir> <R source dir> <resources .ap_> <framework-res.apk>
set -euo pipefail
aars=$1; classes=$2; rdir=$3; apk=$4; framework=$5
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$classes"
for aar in "$aars"/main/*.aar "$aars"/test/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
    touch "$dir"
  fi
  case "$aar" in */main/*) [ -f "$dir/classes.jar" ] && (cd "$classes" && jar xf "$dir/classes.jar" && { [ ! -d META-INF ] || find META-INF -type f ! -name "*.kotlin_module" -delete; }) ;; esac
done
args=(-S "$base/src/main/res")
packages=(com.ralvalor.sdk.adskit com.ralvalor.android.sdk.dynamic_screen app.camera app.ads)
for dir in "$aars"/main/*/; do
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${args[@]}" \
  -A "$base/src/main/assets" -I "$framework" -J "$rdir" -F "$apk" --extra-packages "$extra"
