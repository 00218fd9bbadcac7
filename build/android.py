#!/usr/bin/env python3
"""The Android build steps that Maven has no plugin for here (run by exec-maven-plugin in
generate-sources, after maven-dependency-plugin has copied every AAR into target/aar-files):

1. each AAR is unpacked into target/aars; its classes.jar and libs/*.jar are unpacked into
   target/classes, where kotlinc, javac and surefire see them; the class names of the old support
   library that some of them still use are rewritten to AndroidX's, as Android's jetifier does;
2. each AAR's res/ and the app's src/main/res are copied and rewritten for Debian's aapt 1, then
   linked into target/resources.ap_ and the app's R (com.galmero.weihai.R);
3. one R per library package, with that library's own names and the app's values; the committed
   R classes of com.galmero.commonlib, com.hyphenate.chatdemo and ru.noties.jlatexmath.android are
   generated anew the same way from their names (aapt 1 cannot give their committed ids);
4. the sources that compile are copied to target/src-main: src/main/java less the files listed in
   build/excluded.txt (they don't compile yet) and less the committed R classes;
5. com/android/tools/test_config.properties tells Robolectric where the resources are.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
AAR_FILES = os.path.join(TARGET, "aar-files")
AARS = os.path.join(TARGET, "aars")
CLASSES = os.path.join(TARGET, "classes")
GEN = os.path.join(TARGET, "generated-sources", "r")
AAR_RES = os.path.join(TARGET, "aar-res")
APK = os.path.join(TARGET, "resources.ap_")
R_TXT = os.path.join(TARGET, "R.txt")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
RES = os.path.join(ROOT, "src", "main", "res")
ASSETS = os.path.join(ROOT, "src", "main", "assets")
JAVA = os.path.join(ROOT, "src", "main", "java")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.galmero.weihai"
# Generated output of an earlier build, kept in the tree and generated anew from their names.
# The project's own files in this library package name its R for layouts of the app.
CODE_R = ["com.github.gzuliyujiang.wheelpicker"]
COMMITTED_R = ["com/galmero/commonlib/R.java", "com/hyphenate/chatdemo/R.java",
               "ru/noties/jlatexmath/android/R.java"]


def newest(*paths):
    t = 0
    for p in paths:
        if os.path.isfile(p):
            t = max(t, os.path.getmtime(p))
        for d, _, files in os.walk(p):
            t = max([t] + [os.path.getmtime(os.path.join(d, f)) for f in files])
    return t


def aar_dirs():
    return sorted(os.path.join(AARS, d) for d in os.listdir(AARS)
                  if os.path.isdir(os.path.join(AARS, d)))


def unpack_aars():
    for f in sorted(os.listdir(AAR_FILES)):
        src, dst = os.path.join(AAR_FILES, f), os.path.join(AARS, f[:-len(".aar")])
        if f.endswith(".aar") and not os.path.isdir(dst):
            with zipfile.ZipFile(src) as z:
                z.extractall(dst)


# Old support-library names some served AARs still use (SmartRefreshLayout), and their AndroidX names.
JETIFY = [(a.encode(), b.encode()) for a, b in [
    ("android/support/annotation/", "androidx/annotation/"),
    ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
    ("android/support/v4/view/", "androidx/core/view/"),
    ("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
    ("android/support/v4/content/", "androidx/core/content/"),
    ("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
    ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
    ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
]]


def jetify(data):
    """The class file with the support-library names of its Utf8 constants rewritten."""
    if b"android/support/" not in data:
        return data
    count = int.from_bytes(data[8:10], "big")
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = int.from_bytes(data[pos + 1:pos + 3], "big")
            text = data[pos + 3:pos + 3 + n]
            for old, new in JETIFY:
                text = text.replace(old, new)
            out.append(bytes([1]) + len(text).to_bytes(2, "big") + text)
            pos += 3 + n
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 16: 3, 19: 3, 20: 3, 15: 4}.get(tag, 5)
            out.append(data[pos:pos + size])
            pos += size
            i += 1 if tag in (5, 6) else 0
        i += 1
    out.append(data[pos:])
    return b"".join(out)


def unpack_classes():
    stamp = os.path.join(TARGET, "aar-classes.stamp")
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= newest(AARS) and os.path.isdir(CLASSES):
        return
    os.makedirs(CLASSES, exist_ok=True)
    for aar in aar_dirs():
        jars = [os.path.join(aar, "classes.jar")]
        libs = os.path.join(aar, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
        for jar in jars:
            if not os.path.isfile(jar):
                continue
            with zipfile.ZipFile(jar) as z:
                for n in z.namelist():
                    if n.endswith("/") or n.startswith("META-INF/versions/") or n == "module-info.class" \
                            or re.match(r"META-INF/.*\.(SF|RSA|DSA|MF)$", n):
                        continue
                    dst = os.path.join(CLASSES, n)
                    os.makedirs(os.path.dirname(dst), exist_ok=True)
                    data = z.read(n)
                    if n.endswith(".class") and not n.startswith("android/support/"):
                        data = jetify(data)
                    with open(dst, "wb") as f:
                        f.write(data)
    open(stamp, "w").close()


def rewrite_res(src, dst):
    """The three rewrites aapt 1 needs, made on the copy of a library's res/."""
    for d, _, files in os.walk(src):
        out = os.path.join(dst, os.path.relpath(d, src))
        os.makedirs(out, exist_ok=True)
        for f in files:
            s, o = os.path.join(d, f), os.path.join(out, f)
            if not f.endswith(".xml"):
                shutil.copyfile(s, o)
                continue
            text = open(s, encoding="utf-8").read()
            folder = os.path.basename(d)
            if folder.startswith("values"):
                text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'(<attr\s+)format="[^"]*"\s+(name="android:[^"]+")', r"\1\2", text)
                text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
            elif folder.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
            open(o, "w", encoding="utf-8").write(text)


def link_resources():
    libs = [a for a in aar_dirs() if os.path.isdir(os.path.join(a, "res"))]
    if os.path.exists(APK) and os.path.getmtime(APK) >= newest(RES, MANIFEST, AARS, __file__):
        return
    shutil.rmtree(AAR_RES, ignore_errors=True)
    # The app's res/ takes the same rewrites: aapt 1 can't resolve a forward "@id/" reference.
    res_dirs = [os.path.join(AAR_RES, "_app")]
    rewrite_res(RES, res_dirs[0])
    for a in libs:
        dst = os.path.join(AAR_RES, os.path.basename(a))
        rewrite_res(os.path.join(a, "res"), dst)
        res_dirs.append(dst)
    # Written beside the old output and swapped in only when aapt succeeds.
    gen_new = GEN + ".new"
    shutil.rmtree(gen_new, ignore_errors=True)
    os.makedirs(gen_new, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-I", FRAMEWORK, "-J", gen_new, "-F", APK + ".new",
           "--output-text-symbols", TARGET]
    for d in res_dirs:
        cmd += ["-S", d]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")
    library_r(libs, gen_new)
    shutil.rmtree(GEN, ignore_errors=True)
    os.rename(gen_new, GEN)
    os.replace(APK + ".new", APK)


def read_r_txt(path):
    """{(type, name): value text} from an R.txt ('int type name value' / 'int[] styleable name { .. }')."""
    out = {}
    for line in open(path, encoding="utf-8"):
        m = re.match(r"(int\[\]|int) (\w+) (\w+) (.*)", line.strip())
        if m:
            out[(m.group(2), m.group(3))] = (m.group(1), m.group(4))
    return out


def write_r(gen, package, names, values, missing):
    lines = ["/* Generated by build/android.py: the names of package %s, the values of the app's R. */"
             % package, "package %s;" % package, "", "public final class R {", "    private R() {}"]
    by_type = {}
    for t, n in sorted(names):
        by_type.setdefault(t, []).append(n)
    for t, ns in sorted(by_type.items()):
        lines.append("    public static final class %s {" % t)
        lines.append("        private %s() {}" % t)
        for n in ns:
            v = values.get((t, n))
            if v is None:
                missing.append("%s: R.%s.%s" % (package, t, n))
                continue
            kind, val = v
            if kind == "int[]":
                lines.append("        public static int[] %s = %s;" % (n, val))
            else:
                lines.append("        public static int %s = %s;" % (n, val))
        lines.append("    }")
    lines.append("}")
    path = os.path.join(gen, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w", encoding="utf-8").write("\n".join(lines) + "\n")


def committed_names(path):
    names, kind = set(), None
    for line in open(path, encoding="utf-8"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r"\s*public static (?:final )?int(?:\[\])? (\w+)\s*=", line)
        if m and kind:
            names.add((kind, m.group(1)))
    return names


def code_names(package):
    """(type, name) of every R.type.name in the sources of that package or importing its R."""
    names = set()
    for root in (JAVA, os.path.join(ROOT, "stubs")):
        for d, _, files in os.walk(root):
            for f in files:
                if not f.endswith((".java", ".kt")):
                    continue
                text = open(os.path.join(d, f), encoding="utf-8").read()
                own = re.search(r"^package %s;?\s*$" % re.escape(package), text, re.M) \
                    and not re.search(r"^import [\w.]+\.R;?\s*$", text, re.M)
                if own or re.search(r"^import %s\.R;?\s*$" % re.escape(package), text, re.M):
                    names.update(re.findall(r"\bR\.(\w+)\.(\w+)", text))
    return names


def library_r(libs, gen):
    values = read_r_txt(R_TXT)
    packages = {}
    for a in libs:
        r_txt = os.path.join(a, "R.txt")
        manifest = os.path.join(a, "AndroidManifest.xml")
        if not (os.path.isfile(r_txt) and os.path.isfile(manifest)):
            continue
        pkg = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
        if pkg == APP_PACKAGE:
            continue
        packages.setdefault(pkg, set()).update(read_r_txt(r_txt).keys())
    for rel in COMMITTED_R:
        pkg = os.path.dirname(rel).replace("/", ".")
        packages.setdefault(pkg, set()).update(committed_names(os.path.join(JAVA, rel)))
    for pkg in CODE_R:
        packages.setdefault(pkg, set()).update(code_names(pkg))
    missing = []
    for pkg, names in sorted(packages.items()):
        write_r(gen, pkg, names, values, missing)
    committed = tuple(os.path.dirname(r).replace("/", ".") + ":" for r in COMMITTED_R) \
        + tuple(p + ":" for p in CODE_R)
    missing = [m for m in missing if m.startswith(committed)]
    if missing:
        sys.stderr.write("\n".join(missing) + "\n")
        sys.exit("resources named by committed R classes are missing from src/main/res")


def excluded():
    path = os.path.join(ROOT, "build", "excluded.txt")
    out = list(COMMITTED_R)
    if os.path.isfile(path):
        for line in open(path, encoding="utf-8"):
            line = line.split("#", 1)[0].strip()
            if line:
                out.append(line)
    return out


def copy_sources():
    out = os.path.join(TARGET, "src-main")
    skip = excluded()
    wanted = set()
    for d, _, files in os.walk(JAVA):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), JAVA).replace(os.sep, "/")
            if any(rel == s or rel.startswith(s.rstrip("/") + "/") for s in skip):
                continue
            wanted.add(rel)
            src, dst = os.path.join(JAVA, rel), os.path.join(out, rel)
            if not os.path.exists(dst) or os.path.getmtime(dst) != os.path.getmtime(src):
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copy2(src, dst)
    for d, _, files in os.walk(out):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), out).replace(os.sep, "/")
            if rel not in wanted:
                os.remove(os.path.join(d, f))


def test_config():
    d = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % MANIFEST)
        f.write("android_merged_assets=%s\n" % ASSETS)
        f.write("android_resource_apk=%s\n" % APK)
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    unpack_aars()
    unpack_classes()
    link_resources()
    copy_sources()
    test_config()
