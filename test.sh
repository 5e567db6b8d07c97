set -e
mvn -q compile exec:java -Dexec.mainClass=Main -Dexec.args="'boolean f(int n) { while (n > 0) n--; return true; }'"
for f in 'String unused' 'System.out.println' 'catch (Exception ex)' 'return !false' 'for (; n > 0; )' 'while (0 < n)'; do
    grep -qF "$f" tmp.json || { echo "missing: $f"; exit 1; }
done
