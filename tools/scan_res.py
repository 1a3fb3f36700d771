#!/usr/bin/env python3
"""Lists the resources of the app package (com.fenletor.android.mezzo) that its sources and res name but nothing defines.

  python3 tools/scan_res.py                 missing names per type (after a build, names the generated R holds count as there)
  python3 tools/scan_res.py --uses string   every use of each name of a type, with the call around it
  python3 tools/scan_res.py --all           every used name per type, with where it is defined

A source file's `R` is the one it imports (`import x.y.R` / `import x.y.R as Z`); without an import, the R of its own
package. Only uses of com.fenletor.android.mezzo.R count. Names in the modules' R.java files belong to the
module that holds them (their resources are written by the module's owner) and are listed as such.
"""
import os
import re
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
JAVA = os.path.join(ROOT, "src/main/java")
RES = os.path.join(ROOT, "src/main/res")
APP = "com.fenletor.android.mezzo"
APP_DIR = os.path.join(JAVA, APP.replace(".", "/"))
GEN_R = os.path.join(ROOT, "app/target/generated-sources/r", APP.replace(".", "/"), "R.java")
FILE_TYPES = {"drawable", "mipmap", "raw", "font", "anim", "animator", "layout", "menu", "navigation", "xml", "color", "interpolator"}
VALUE_TAGS = {"string": "string", "plurals": "plurals", "string-array": "array", "array": "array", "integer-array": "array",
              "color": "color", "dimen": "dimen", "integer": "integer", "bool": "bool", "style": "style", "attr": "attr",
              "declare-styleable": "styleable", "drawable": "drawable", "fraction": "fraction"}


def sources(top):
    for d, _, fs in os.walk(top):
        for f in fs:
            if f.endswith((".kt", ".java")):
                yield os.path.join(d, f)


def app_uses():
    """{(type, name): [(file, line, text)]} for every use of the app's R in the app's sources."""
    uses = {}
    for path in sources(APP_DIR):
        src = open(path, encoding="utf-8", errors="replace").read()
        pkg = re.search(r"^package\s+([\w.]+)", src, re.M)
        pkg = pkg.group(1) if pkg else ""
        aliases = {}
        for m in re.finditer(r"^import\s+([\w.]+)\.R(?:\s+as\s+(\w+))?\s*;?\s*$", src, re.M):
            aliases[m.group(2) or "R"] = m.group(1)
        if "R" not in aliases:
            aliases["R"] = pkg
        names = [re.escape(APP + ".R")] + [re.escape(a) for a, p in aliases.items() if p == APP]
        pat = re.compile(r"(?<![\w.])(?:%s)\.(\w+)\.(\w+)" % "|".join(names))
        lines = src.split("\n")
        for i, line in enumerate(lines):
            if line.lstrip().startswith("import "):
                continue
            for m in pat.finditer(line):
                uses.setdefault((m.group(1), m.group(2)), []).append((path, i + 1, line.strip()))
    return uses


def res_uses():
    """@type/name and ?attr/name references in res/ and the manifest."""
    uses = {}
    files = [os.path.join(ROOT, "src/main/AndroidManifest.xml")]
    for d, _, fs in os.walk(RES):
        files += [os.path.join(d, f) for f in fs if f.endswith(".xml")]
    for path in files:
        if not os.path.exists(path):
            continue
        for i, line in enumerate(open(path, encoding="utf-8").read().split("\n")):
            for m in re.finditer(r"[@?](?:\+)?(?:\*?)(?!android:)(?:[\w.]+:)?(\w+)/([\w.]+)", line):
                t, n = m.group(1), m.group(2).replace(".", "_")
                if m.group(0).startswith("@+") or "android:" in m.group(0):
                    continue
                uses.setdefault((t, n), []).append((path, i + 1, line.strip()))
    return uses


def defined_here():
    """{(type, name): file} of what src/main/res defines."""
    got = {}
    if not os.path.isdir(RES):
        return got
    for d in sorted(os.listdir(RES)):
        full = os.path.join(RES, d)
        base = d.split("-")[0]
        for f in sorted(os.listdir(full)):
            p = os.path.join(full, f)
            if base == "values":
                x = open(p, encoding="utf-8").read()
                for m in re.finditer(r"<(string-array|integer-array|declare-styleable|[a-z]+)\s[^>]*?name=\"([^\"]+)\"(?:[^>]*?type=\"(\w+)\")?", x):
                    tag, name, typ = m.group(1), m.group(2), m.group(3)
                    t = typ if tag == "item" and typ else VALUE_TAGS.get(tag)
                    if t:
                        got[(t, name.replace(".", "_"))] = p
                    if tag == "declare-styleable":
                        body = x[m.end():x.find("</declare-styleable>", m.end())]
                        for a in re.finditer(r"<attr\s+name=\"([\w:]+)\"", body):
                            got[("styleable", name + "_" + a.group(1).replace(":", "_"))] = p
                            if ":" not in a.group(1):
                                got.setdefault(("attr", a.group(1)), p)
            elif base in FILE_TYPES:
                got[(base, re.sub(r"(\.9)?\.\w+$", "", f))] = p
    return got


def in_generated_r():
    got = set()
    if not os.path.exists(GEN_R):
        return got
    t = None
    for line in open(GEN_R, encoding="utf-8"):
        m = re.search(r"public static final class (\w+)", line)
        if m:
            t = m.group(1)
        m = re.search(r"public static (?:final )?int(?:\[\])? (\w+)\s*=", line)
        if m and t:
            got.add((t, m.group(1)))
    return got


def module_names():
    """{(type, name): module package} of the R.java files in src/main/java (other than the app's)."""
    got = {}
    for path in sources(JAVA):
        if not path.endswith("/R.java"):
            continue
        src = open(path, encoding="utf-8").read()
        pkg = re.search(r"^package\s+([\w.]+)", src, re.M).group(1)
        if pkg == APP:
            continue
        t = None
        for line in src.split("\n"):
            m = re.search(r"static final class (\w+)", line)
            if m:
                t = m.group(1)
            m = re.search(r"static (?:final )?int(?:\[\])? (\w+)\s*=", line)
            if m and t:
                got.setdefault((t, m.group(1)), pkg)
    return got


def main():
    args = sys.argv[1:]
    uses = app_uses()
    for k, v in res_uses().items():
        uses.setdefault(k, []).extend(v)
    here, gen, mods = defined_here(), in_generated_r(), module_names()
    if args and args[0] == "--uses":
        typ = args[1]
        for (t, n), us in sorted(uses.items()):
            if t == typ:
                print("%s %s" % (n, "" if (t, n) not in here else "(defined)"))
                for p, ln, text in us[:6]:
                    print("    %s:%d: %s" % (os.path.relpath(p, ROOT), ln, text[:200]))
        return
    rows = {}
    for (t, n) in sorted(uses):
        if t in ("layout", "menu", "navigation", "xml"):
            continue  # the layouts' part
        where = "res" if (t, n) in here else mods.get((t, n)) or ("library" if (t, n) in gen else None)
        rows.setdefault(t, []).append((n, where))
    total = 0
    for t, ns in sorted(rows.items()):
        missing = [n for n, w in ns if w is None]
        owned = sorted({w for n, w in ns if w not in (None, "res", "library")})
        total += len(missing)
        print("%-10s used %4d, missing %4d%s" % (t, len(ns), len(missing), ("  (module R: %s)" % ", ".join(owned)) if owned else ""))
        if "--all" in args:
            for n, w in ns:
                print("    %-60s %s" % (n, w or "MISSING"))
        elif missing:
            print("    " + " ".join(missing))
    sys.exit(1 if total else 0)


if __name__ == "__main__":
    main()
