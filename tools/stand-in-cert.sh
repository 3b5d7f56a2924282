#!/usr/bin/env bash
# Makes the stand-in server's TLS certificate at build time (nothing binary in git): a self-signed key
# for *.lottery.example and the other names of stubs/hosts, in <build dir>/stand-in/stand-in.p12. The
# test JVM takes that file as its trust store (pom.xml's argLine); the stand-in serves with its key.
# Usage: stand-in-cert.sh <build dir> <keytool>
set -euo pipefail
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
STORE="$1/stand-in/stand-in.p12"
[ -f "$STORE" ] && [ "$STORE" -nt "$ROOT/stubs/hosts" ] && exit 0
mkdir -p "$1/stand-in"
rm -f "$STORE"
san="dns:*.lottery.example"
for name in $(awk '!/^#/ && NF >= 2 { print $2 }' "$ROOT/stubs/hosts"); do
  [[ "$name" =~ ^[^.]+\.lottery\.example$ ]] || san="$san,dns:$name"
done
"$2" -genkeypair -keystore "$STORE" -storetype PKCS12 -storepass stand-in -alias stand-in -keyalg RSA \
  -keysize 2048 -validity 3650 -dname "CN=lottery.example stand-in" -ext "san=$san"
