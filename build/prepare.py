#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Copies src/main/java to <build>/src, less the files in build/left-out.txt and the first
   commit's R files (R$*.java, tribe/R.java: they give the id numbers, aapt makes the R classes).
2. Unpacks the AARs that maven-dependency-plugin copied to <build>/aar: classes.jar and libs/*.jar
   into <build>/classes; res folders (tag <id name= rewritten for Debian's aapt) into the aapt call.
   AARs in <build>/aar-nores give classes only (the old support library beside androidx).
3. Writes <build>/res: src/main/res, stubs/res and values/public.xml, which pins every resource that the
   res folders define to the number the first commit's R files give it (and the hand pins of
   src/main/res/values/public.xml).
4. Runs aapt: R classes for every package the code imports R from (compiled into <build>/classes),
   and <build>/resources.ap_.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
OUT = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, "target"))
SRC = os.path.join(ROOT, "src/main/java")
STUBS = os.path.join(ROOT, "stubs")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
R_FILE = re.compile(r"(^|/)R(\$\w+)?\.java$")


def read_list(path):
    paths = set()
    for line in open(path, encoding="utf-8"):
        line = line.strip()
        if line and not line.startswith("#"):
            paths.add(line.split(":", 1)[0].strip())
    return paths


def left_out():
    """build/left-out.txt; a developer's BRING_IN file (same format) takes paths off it for one build."""
    paths = read_list(os.path.join(ROOT, "build/left-out.txt"))
    if os.environ.get("BRING_IN"):
        paths -= read_list(os.environ["BRING_IN"])
    return paths


def sync_sources():
    skip = left_out()
    dst = os.path.join(OUT, "src")
    wanted = set()
    for dirpath, _, files in os.walk(SRC):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), SRC)
            if R_FILE.search(rel) or "src/main/java/" + rel in skip:
                continue
            wanted.add(rel)
            s, d = os.path.join(SRC, rel), os.path.join(dst, rel)
            if not os.path.exists(d) or os.path.getmtime(d) != os.path.getmtime(s):
                os.makedirs(os.path.dirname(d), exist_ok=True)
                shutil.copy2(s, d)
    for dirpath, _, files in os.walk(dst):
        for f in files:
            p = os.path.join(dirpath, f)
            if os.path.relpath(p, dst) not in wanted:
                os.remove(p)


def unpack_aars():
    res_dirs, packages, keep = [], [], set()
    classes = os.path.join(OUT, "classes")
    os.makedirs(classes, exist_ok=True)
    for folder, with_res in (("aar", True), ("aar-nores", False)):
        for aar in sorted(glob.glob(os.path.join(OUT, folder, "*.aar"))):
            d = aar[:-4]
            stamp = os.path.join(d, ".unpacked")
            if not os.path.exists(stamp):
                shutil.rmtree(d, ignore_errors=True)
                zipfile.ZipFile(aar).extractall(d)
                names = []
                jars = [os.path.join(d, "classes.jar")] + glob.glob(os.path.join(d, "libs/*.jar"))
                for jar in jars:
                    if os.path.exists(jar):
                        with zipfile.ZipFile(jar) as z:
                            members = [n for n in z.namelist() if not n.startswith("META-INF/")]
                            z.extractall(classes, members)
                            names += [n for n in members if not n.endswith("/")]
                open(os.path.join(d, ".classes"), "w").write("\n".join(names))
                for v in glob.glob(os.path.join(d, "res/values*/*.xml")):
                    t = open(v, encoding="utf-8").read()
                    open(v, "w", encoding="utf-8").write(t.replace("<id name=", '<item type="id" name='))
                open(stamp, "w").close()
            keep.update(open(os.path.join(d, ".classes")).read().split("\n"))
            m = re.search(r'package="([^"]+)"', open(os.path.join(d, "AndroidManifest.xml"), encoding="utf-8").read())
            if m:
                packages.append(m.group(1))
            if with_res and os.path.isdir(os.path.join(d, "res")) and os.listdir(os.path.join(d, "res")):
                res_dirs.append(os.path.join(d, "res"))
    shutil.rmtree(os.path.join(OUT, "kotlin-classes"), ignore_errors=True)
    # the compilers rebuild everything else: a class left from a file now left out would hide the gap
    for dirpath, _, files in os.walk(classes):
        for f in files:
            if os.path.relpath(os.path.join(dirpath, f), classes) not in keep:
                os.remove(os.path.join(dirpath, f))
    return res_dirs, packages


def first_commit_numbers():
    """(type, name) -> number, from the first commit's R files (the majority type byte wins)."""
    nums, seen = {}, {}
    for path in glob.glob(os.path.join(SRC, "**/R*.java"), recursive=True):
        if not R_FILE.search(path):
            continue
        kind = re.search(r"R\$(\w+)\.java$", path)
        kind = kind.group(1) if kind else None
        for line in open(path, encoding="utf-8"):
            c = re.search(r"^\s*(?:public\s+)?(?:static\s+)?(?:final\s+)?class\s+(\w+)", line)
            if c and c.group(1) not in ("R",) and not c.group(1).startswith("R$"):
                kind = c.group(1)
            m = re.search(r"int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)", line)
            if m and kind:
                seen.setdefault((kind, m.group(1)), []).append(int(m.group(2), 0))
    types = {}
    for (kind, _), vals in seen.items():
        for v in vals:
            types.setdefault(kind, {}).setdefault(v >> 16, 0)
            types[kind][v >> 16] += 1
    major = {k: max(c, key=c.get) for k, c in types.items()}
    for key, vals in seen.items():
        good = [v for v in vals if v >> 16 == major[key[0]]]
        if good:
            nums[key] = good[0]
    return nums


VALUE_TYPES = {"string": "string", "color": "color", "dimen": "dimen", "integer": "integer", "bool": "bool",
               "style": "style", "array": "array", "string-array": "array", "integer-array": "array",
               "attr": "attr", "plurals": "plurals", "drawable": "drawable", "declare-styleable": None}


def defined(res_dir):
    out = set()
    for d in os.listdir(res_dir):
        full = os.path.join(res_dir, d)
        kind = d.split("-")[0]
        for f in os.listdir(full):
            p = os.path.join(full, f)
            if kind == "values":
                t = open(p, encoding="utf-8").read()
                for tag, name in re.findall(r'<([\w-]+)\s+name="([^"]+)"', t):
                    if tag == "item":
                        continue
                    if VALUE_TYPES.get(tag):
                        out.add((VALUE_TYPES[tag], name))
                for kind2, name in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"', t) + \
                        [(b, a) for a, b in re.findall(r'<item\s+name="([^"]+)"\s+type="(\w+)"', t)]:
                    out.add((kind2, name))
            else:
                out.add((kind, f.split(".")[0]))
                if f.endswith(".xml"):
                    for name in re.findall(r'@\+id/(\w+)', open(p, encoding="utf-8").read()):
                        out.add(("id", name))
    return out


def write_res():
    """src/main/res and stubs/res in one folder: aapt pins only what its first folder defines."""
    dst = os.path.join(OUT, "res")
    shutil.rmtree(dst, ignore_errors=True)
    src = os.path.join(ROOT, "src/main/res")
    shutil.copytree(src, dst, ignore=shutil.ignore_patterns("public.xml"))
    stub_res = os.path.join(STUBS, "res")
    if os.path.isdir(stub_res):
        for dirpath, _, files in os.walk(stub_res):
            for f in files:
                rel = os.path.relpath(os.path.join(dirpath, f), stub_res)
                d = os.path.join(dst, os.path.dirname(rel), ("stubs_" + f) if rel.startswith("values") else f)
                os.makedirs(os.path.dirname(d), exist_ok=True)
                shutil.copy2(os.path.join(dirpath, f), d)
    hand = os.path.join(src, "values/public.xml")
    pins = {}
    if os.path.exists(hand):
        for kind, name, num in re.findall(r'<public\s+type="(\w+)"\s+name="(\w+)"\s+id="(0x[0-9a-f]+)"', open(hand).read()):
            pins[(kind, name)] = int(num, 16)
    have = defined(dst)
    taken = set(pins.values())
    for key, num in sorted(first_commit_numbers().items()):
        if key in have and key not in pins and num not in taken:
            pins[key] = num
            taken.add(num)
    os.makedirs(os.path.join(dst, "values"), exist_ok=True)
    # aapt reads public.xml before the layouts: a pinned id that only a layout's @+id defines
    # must be declared in values too (once: a second declaration is an error)
    in_values = set()
    for v in glob.glob(os.path.join(dst, "values*/*.xml")):
        in_values |= set(re.findall(r'<item\s+type="id"\s+name="(\w+)"', open(v, encoding="utf-8").read()))
    with open(os.path.join(dst, "values/ids_pinned.xml"), "w", encoding="utf-8") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for kind, name in sorted(pins):
            if kind == "id" and name not in in_values:
                f.write('  <item type="id" name="%s"/>\n' % name)
        f.write("</resources>\n")
    with open(os.path.join(dst, "values/public.xml"), "w", encoding="utf-8") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for (kind, name), num in sorted(pins.items(), key=lambda kv: kv[1]):
            f.write('  <public type="%s" name="%s" id="0x%08x"/>\n' % (kind, name, num))
        f.write("</resources>\n")
    return dst


def r_packages():
    pkgs = set()
    for base in (os.path.join(OUT, "src"), os.path.join(STUBS, "java")):
        for dirpath, _, files in os.walk(base):
            for f in files:
                if f.endswith((".java", ".kt")):
                    t = open(os.path.join(dirpath, f), encoding="utf-8", errors="replace").read()
                    pkgs.update(re.findall(r"^import\s+([\w.]+)\.R\b", t, re.M))
                    pkgs.update(re.findall(r"\b((?:com|io|cn)\.[\w.]+?)\.R\.\w+\.\w+", t))
                    m = re.search(r"^package\s+([\w.]+)", t, re.M)
                    if m and re.search(r"\bR\.\w+\.\w+", t) and not re.search(r"^import\s+[\w.]+\.R\b", t, re.M):
                        pkgs.add(m.group(1))
    return pkgs


def main():
    os.makedirs(OUT, exist_ok=True)
    sync_sources()
    res_dirs, aar_packages = unpack_aars()
    res = write_res()
    manifest = os.path.join(ROOT, "src/main/AndroidManifest.xml")
    own = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    packages = sorted((r_packages() | set(aar_packages)) - {own})
    gen = os.path.join(OUT, "generated-sources/r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-S", res]
    for r in res_dirs:
        cmd += ["-S", r]
    cmd += ["-I", FRAMEWORK, "-J", gen, "--extra-packages", ":".join(packages),
            "-F", os.path.join(OUT, "resources.ap_")]
    if os.path.isdir(os.path.join(ROOT, "src/main/assets")):
        cmd += ["-A", os.path.join(ROOT, "src/main/assets")]
    subprocess.run(cmd, check=True)
    # compiled here, not beside the sources: a source package androidx.core hides the nested
    # classes of the AARs' binary androidx.core classes from kotlinc
    # aapt gives every package the same R, so one is compiled and copied under the other names
    classes = os.path.join(OUT, "classes")
    own_dir = own.replace(".", "/")
    subprocess.run(["javac", "-nowarn", "--release", "8", "-d", classes, os.path.join(gen, own_dir, "R.java")], check=True)
    for f in glob.glob(os.path.join(classes, own_dir, "R*.class")):
        data = open(f, "rb").read()
        for pkg in packages:
            d = os.path.join(classes, pkg.replace(".", "/"))
            os.makedirs(d, exist_ok=True)
            open(os.path.join(d, os.path.basename(f)), "wb").write(rename_class(data, own_dir, pkg.replace(".", "/")))


def rename_class(data, old, new):
    """The class file with every constant-pool name under package `old` moved to `new`."""
    count = int.from_bytes(data[8:10], "big")
    out, i, n = [data[:10]], 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while n < count:
        tag = data[i]
        if tag == 1:
            length = int.from_bytes(data[i + 1:i + 3], "big")
            text = data[i + 3:i + 3 + length]
            prefix = (old + "/R").encode()
            if text.startswith(prefix) or text.startswith(b"L" + prefix):
                text = text.replace(old.encode() + b"/R", new.encode() + b"/R", 1)
            out.append(bytes([1]) + len(text).to_bytes(2, "big") + text)
            i += 3 + length
        else:
            out.append(data[i:i + 1 + sizes[tag]])
            i += 1 + sizes[tag]
        n += 2 if tag in (5, 6) else 1
    out.append(data[i:])
    return b"".join(out)


if __name__ == "__main__":
    main()
