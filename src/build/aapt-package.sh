#!/usr/bin/env bash
# Compiles the app's resources plus every unpacked AAR's res/ with Debian's aapt (v1).
#   - generates R.java for the app package AND for every AAR package (--extra-packages),
#     so that library code such as RecyclerView's R.styleable lookups resolves at runtime;
#   - writes the compiled resource APK (resources.arsc + binary manifest + res/) that
#     Robolectric loads in its default BINARY resources mode.
# Called by maven-antrun-plugin in the generate-sources phase:
#   aapt-package.sh <manifest> <app-res-dir> <aar-unpack-dir> <R-java-out-dir> <resources.ap_> [framework-res.apk] [assets-dir]
set -euo pipefail

MANIFEST=$1
APP_RES=$2
AAR_DIR=$3
R_OUT=$4
APK_OUT=$5
FRAMEWORK=${6:-/usr/share/android-framework-res/framework-res.apk}
ASSETS=${7:-}
AAPT=${AAPT:-aapt}

command -v "$AAPT" >/dev/null 2>&1 || {
  echo "aapt-package.sh: '$AAPT' not found; install it with: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || {
  echo "aapt-package.sh: $FRAMEWORK missing; install it with: apt-get install -y android-framework-res" >&2; exit 1; }

# App res first: with several -S dirs the left-most wins, later ones are overlays.
args=(package -f -m --auto-add-overlay
      -M "$MANIFEST" -I "$FRAMEWORK"
      -J "$R_OUT" -F "$APK_OUT"
      -S "$APP_RES")

pkgs=()
if [ -d "$AAR_DIR" ]; then
  for aar in "$AAR_DIR"/*/; do
    aar=${aar%/}
    [ -f "$aar/AndroidManifest.xml" ] || continue
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
      args+=(-S "$aar/res")
    fi
    # The AAR's Java package = package attribute of its manifest; its classes.jar has no R class.
    pkg=$(tr '\n' ' ' < "$aar/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
    [ -n "$pkg" ] && pkgs+=("$pkg")
  done
fi

if [ ${#pkgs[@]} -gt 0 ]; then
  extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
  args+=(--extra-packages "$extra")
fi

# The app's assets (read with getAssets().open) go into the same resources.ap_.
if [ -n "$ASSETS" ] && [ -d "$ASSETS" ]; then
  args+=(-A "$ASSETS")
fi

mkdir -p "$R_OUT" "$(dirname "$APK_OUT")"
echo "aapt ${args[*]}"
exec "$AAPT" "${args[@]}"
