#!/bin/bash
# Builds the native stand-ins with gcc, one library per directory (stubs/native/NAME/*.c ->
# OUT/libNAME.so), with the Debian libraries each one hands on to. Run by the pom (compile phase)
# into target/native, which surefire puts on java.library.path.
# Usage: build.sh OUT JAVA_HOME
set -e
OUT=$1
JH=$2
SRC=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$OUT"
lib() {
    local name=$1; shift
    gcc -shared -fPIC -O2 -Wall -I"$JH/include" -I"$JH/include/linux" -I"$SRC/common" \
        -o "$OUT/lib$name.so" "$SRC/$name"/*.c "$@"
}
lib yaya -lopencore-amrnb          # AmrEncoder
lib yaya1 -lopencore-amrnb         # AmrDecoder, AmrDecoder1..4
lib aac                            # loaded before fenberix_aac
lib fenberix_aac -lfaad            # AacDecoder
lib yaya_av                        # AVDecoder
lib YvVideoMgr                     # AVDecoder1
lib yaya_video                     # AVEncoder
lib anipng                         # PlayAnipng
lib yaya_live -lpthread            # YayaLiveApi
lib fenberix_cdefg                 # YayaApplication
