#!/usr/bin/env python3
"""Build step run by Maven (phase generate-sources), since Maven has no Android plug-in here.

1. Unpacks every AAR that maven-dependency-plugin copied into target/aars, and puts its classes on
   the class path (target/classes; androidx.test AARs into target/test-classes).
2. Links src/main/res and the AARs' res/ with Debian's aapt into R.java for the app and every
   library package, and into target/resources.ap_ (read by Robolectric); compiles R with javac.
3. Lays the sources that compile into target/src-included: every file under src/main/java but
   those named in build/excluded.txt (one path a line, relative to src/main/java).
"""
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
AARS = os.path.join(TARGET, "aars")
UNPACKED = os.path.join(TARGET, "aar-unpacked")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ANDROID_NS = "http://schemas.android.com/apk/res/android"


def aar_files():
    for root, _, files in os.walk(AARS):
        for name in sorted(files):
            if name.endswith(".aar"):
                yield os.path.join(root, name)


def framework_attrs():
    """Names of the android: attributes that the framework apk defines."""
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True,
                         text=True).stdout
    return set(re.findall(r"android:attr/(\w+)", out))


def fix_res(res_dir, known_attrs):
    """Rewrites an unpacked AAR's res/ (never the AAR) into what aapt 1 and API 29 read."""
    for entry in os.listdir(res_dir):
        # Qualifiers for APIs newer than the framework apk name resources it doesn't have.
        m = re.search(r"-v(\d+)", entry)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(os.path.join(res_dir, entry))
    ids = set()
    macros = {}
    files = []
    for root, _, names in os.walk(res_dir):
        for name in names:
            if name.endswith(".xml"):
                files.append(os.path.join(root, name))
    for path in files:
        text = open(path, encoding="utf-8").read()
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[m.group(1)] = m.group(2).strip()
    for path in files:
        text = open(path, encoding="utf-8").read()
        orig = text
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
        # android: attributes the framework apk lacks (lStar and the like)
        def unknown(name):
            return name not in known_attrs
        text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                      lambda m: "" if unknown(m.group(1)) else m.group(0), text)
        text = re.sub(r'\s*<attr name="android:(\w+)"\s*/>',
                      lambda m: "" if unknown(m.group(1)) else m.group(0), text)
        text = re.sub(r'\s+android:(\w+)="[^"]*"',
                      lambda m: "" if unknown(m.group(1)) else m.group(0), text)
        if "<declare-styleable" in text:
            # An android: attr inside a declare-styleable takes no format, and is named once.
            def styleable(m):
                seen = set()
                def attr(a):
                    name = a.group(1)
                    if name in seen:
                        return ""
                    seen.add(name)
                    return '<attr name="%s"/>' % name if name.startswith("android:") else a.group(0)
                body = re.sub(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', attr,
                              m.group(2), flags=re.S)
                return m.group(1) + body + m.group(3)
            text = re.sub(r"(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", styleable,
                          text, flags=re.S)
        ids.update(re.findall(r"@id/([\w.]+)", text))
        if text != orig:
            open(path, "w", encoding="utf-8").write(text)
    values = os.path.join(res_dir, "values")
    os.makedirs(values, exist_ok=True)
    with open(os.path.join(values, "zz_forward_ids.xml"), "w") as f:
        f.write("<resources>\n")
        for i in sorted(ids):
            f.write('  <item type="id" name="%s"/>\n' % i)
        f.write("</resources>\n")


def unpack():
    """Returns (res dirs, library packages with resources)."""
    known = None
    res_dirs, packages = [], []
    for aar in aar_files():
        rel = os.path.relpath(aar, AARS)
        dest = os.path.join(UNPACKED, rel[:-4])
        test = rel.startswith("androidx" + os.sep + "test" + os.sep)
        if not os.path.exists(os.path.join(dest, ".done")):
            if known is None:
                known = framework_attrs()
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
            if os.path.isdir(os.path.join(dest, "res")):
                fix_res(os.path.join(dest, "res"), known)
            open(os.path.join(dest, ".done"), "w").close()
        out = os.path.join(TARGET, "test-classes" if test else "classes")
        os.makedirs(out, exist_ok=True)
        jars = [os.path.join(dest, "classes.jar")]
        libs = os.path.join(dest, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for info in z.infolist():
                        if not info.filename.startswith("META-INF/") or info.filename.endswith(".kotlin_module") or \
                                info.filename.startswith("META-INF/services/"):
                            if not os.path.exists(os.path.join(out, info.filename)):
                                z.extract(info, out)
        res = os.path.join(dest, "res")
        if test:
            continue
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
        rtxt = os.path.join(dest, "R.txt")
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            manifest = open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8").read()
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    return res_dirs, packages


def link(res_dirs, packages):
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
           "-M", os.path.join(BASE, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(BASE, "src/main/res")]
    for res in res_dirs:
        cmd += ["-S", res]
    assets = os.path.join(BASE, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "-J", gen, "-F", os.path.join(TARGET, "resources.ap_"),
            "--extra-packages", ":".join(sorted(set(packages)))]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("aapt failed")
    sources = sorted(os.path.join(r, f) for r, _, fs in os.walk(gen) for f in fs)
    for source in sources:
        add_framework_attr(source, "ColorStateListItem", "lStar", 0x0101055b)
    digest = hashlib.sha1()
    for s in sources:
        digest.update(open(s, "rb").read())
    stamp = os.path.join(TARGET, "r.sha1")
    classes = os.path.join(TARGET, "classes")
    if os.path.exists(stamp) and open(stamp).read() == digest.hexdigest() and \
            os.path.exists(os.path.join(classes, "gt/spotiz/com/R.class")):
        return
    listing = os.path.join(TARGET, "r-sources.txt")
    with open(listing, "w") as f:
        f.write("\n".join(sources))
    subprocess.run(["javac", "-nowarn", "-encoding", "UTF-8", "-d", classes, "@" + listing],
                   check=True)
    open(stamp, "w").write(digest.hexdigest())


def add_framework_attr(source, styleable, attr, attr_id):
    """Adds to a styleable an android: attribute that is newer than the framework apk linked
    against (lStar, API 31), so that R holds the index the libraries' code reads; the attribute's
    id is the same on the newer framework that runs the app."""
    text = open(source, encoding="utf-8").read()
    m = re.search(r"(public static final int\[\] %s = \{)([^}]*)(\};)" % styleable, text)
    if not m:
        return
    old = [int(x, 16) for x in re.findall(r"0x[0-9a-f]+", m.group(2))]
    new = sorted(old + [attr_id])
    text = text[:m.start(2)] + "\n            " + ", ".join("0x%08x" % i for i in new) + \
        "\n        " + text[m.end(2):]
    text = re.sub(r"(public static final int %s_\w+ = )(\d+);" % styleable,
                  lambda f: "%s%d;" % (f.group(1), new.index(old[int(f.group(2))])), text)
    text = text.replace(m.group(1), "public static final int %s_android_%s = %d;\n        %s"
                        % (styleable, attr, new.index(attr_id), m.group(1)), 1)
    open(source, "w", encoding="utf-8").write(text)


def lay_sources():
    src = os.path.join(BASE, "src/main/java")
    dest = os.path.join(TARGET, "src-included")
    excluded = set()
    listing = os.path.join(BASE, "build/excluded.txt")
    if os.path.exists(listing):
        for line in open(listing, encoding="utf-8"):
            line = line.strip()
            if line and not line.startswith("#"):
                excluded.add(line)
    shutil.rmtree(dest, ignore_errors=True)
    for root, _, files in os.walk(src):
        for name in files:
            path = os.path.join(root, name)
            rel = os.path.relpath(path, src)
            if rel in excluded:
                continue
            out = os.path.join(dest, rel)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            os.symlink(path, out)


if __name__ == "__main__":
    res_dirs, packages = unpack()
    link(res_dirs, packages)
    lay_sources()
