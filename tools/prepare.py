#!/usr/bin/env python3
"""generate-sources step of the build (pom.xml, execution `prepare`).

1. Unpacks each AAR's classes.jar and libs/*.jar (target/aars, copied by maven-dependency-plugin) into
   target/classes, so that kotlinc, javac and the tests see them; target/library-classes.txt lists those
   classes, which tools/remap leaves alone. A library class that a declaration in stubs/maps shadows (its
   own name, called under a made-up member name) is kept in target/library-shadowed and put back into
   target/classes on each build (javac compiles the declaration over it; tools/remap restores it too).
2. Mirrors the files named in build-files.txt into target/build-src (symlinks), the source root of the build.
3. Runs Debian's aapt once over the app's and the AARs' resources: R classes for the app and for every
   library package (target/generated-sources/r) and the resources apk (target/resources.ap_), then writes
   Robolectric's test_config.properties.
"""
import io, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
AARS = os.path.join(T, "aars")
CLASSES = os.path.join(T, "classes")
AAR_RES = os.path.join(T, "aar-res")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
APP_RES = os.path.join(ROOT, "src", "main", "res")
PACKAGE = "com.belleno.app"


def unpack_aars():
    # only the AARs that pom.xml names now: target/aars may still hold those of an earlier version
    pom = open(os.path.join(ROOT, "pom.xml")).read()
    wanted = {"%s.%s-%s.aar" % m for m in re.findall(
        r"<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId><version>([^<]+)</version><type>aar</type>", pom)}
    aars = sorted(f for f in os.listdir(AARS) if f in wanted) if os.path.isdir(AARS) else []
    stamp = os.path.join(T, "aars.unpacked")
    if os.path.exists(stamp) and open(stamp).read() == "\n".join(aars) and os.path.isdir(AAR_RES):
        return [l for l in open(os.path.join(T, "aar-packages.txt")).read().split("\n") if l]
    old = os.path.join(T, "library-classes.txt")
    if os.path.exists(old):
        for rel in open(old).read().split("\n"):
            if rel and os.path.exists(os.path.join(CLASSES, rel)):
                os.remove(os.path.join(CLASSES, rel))
    shutil.rmtree(AAR_RES, ignore_errors=True)
    shutil.rmtree(os.path.join(T, "library-shadowed"), ignore_errors=True)
    os.makedirs(CLASSES, exist_ok=True)
    listed, packages = [], []
    for name in aars:
        with zipfile.ZipFile(os.path.join(AARS, name)) as aar:
            manifest = aar.read("AndroidManifest.xml").decode("utf-8", "replace")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            for entry in aar.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    listed += unpack_jar(aar, entry)
            res = [e for e in aar.namelist() if e.startswith("res/") and not e.endswith("/")]
            if res:
                if package not in packages:
                    packages.append(package)
                base = os.path.join(AAR_RES, name[:-4])
                for entry in res:
                    out = os.path.join(base, entry)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    data = aar.read(entry)
                    if entry.startswith("res/values") and entry.endswith(".xml"):
                        data = fix_values(data.decode("utf-8")).encode("utf-8")
                    with open(out, "wb") as fh:
                        fh.write(data)
    with open(os.path.join(T, "library-classes.txt"), "w") as fh:
        fh.write("\n".join(sorted(set(listed))) + "\n")
    with open(os.path.join(T, "aar-packages.txt"), "w") as fh:
        fh.write("\n".join(packages) + "\n")
    with open(stamp, "w") as fh:
        fh.write("\n".join(aars))
    return packages


def unpack_jar(aar, entry):
    import io
    names = []
    with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
        for e in jar.namelist():
            if e.endswith("/") or (e.startswith("META-INF/") and not e.endswith(".kotlin_module")
                                   and not e.startswith("META-INF/services/")):
                continue
            out = os.path.join(CLASSES, e)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as fh:
                fh.write(jar.read(e))
            names.append(e)
    return names


def restore_shadowed():
    library = set(open(os.path.join(T, "library-classes.txt")).read().split("\n"))
    maps = os.path.join(ROOT, "stubs", "maps")
    shadowed = []
    for d, _, files in os.walk(maps):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), maps).replace(os.sep, "/")
            if rel.endswith(".java") and rel[:-5] + ".class" in library:
                shadowed.append(rel[:-5] + ".class")
    for rel in shadowed:
        saved = os.path.join(T, "library-shadowed", rel)
        if not os.path.exists(saved):
            os.makedirs(os.path.dirname(saved), exist_ok=True)
            for name in sorted(os.listdir(AARS)):
                with zipfile.ZipFile(os.path.join(AARS, name)) as aar:
                    for entry in aar.namelist():
                        if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                            with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                                if rel in jar.namelist():
                                    with open(saved, "wb") as fh:
                                        fh.write(jar.read(rel))
        shutil.copyfile(saved, os.path.join(CLASSES, rel))


def fix_values(xml):
    # aapt v1 knows neither <id name=".."/> in this form nor android:lStar (newer than its framework-res)
    xml = re.sub(r"<id\s+name=", '<item type="id" name=', xml)
    xml = re.sub(r'<item type="id" (name="[^"]*")\s*/>', r'<item type="id" \1/>', xml)
    xml = re.sub(r'<item type="id" (name="[^"]*")\s*>\s*</id>', r'<item type="id" \1/>', xml)
    xml = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", xml)
    xml = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", xml)
    return xml


def mirror_sources():
    out = os.path.join(T, "build-src")
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    src = os.path.join(ROOT, "src", "main", "java")
    for rel in sorted({line.strip() for line in open(os.path.join(ROOT, "build-files.txt"))}):
        if not rel or rel.startswith("#"):
            continue
        path = os.path.join(src, rel)
        if not os.path.isfile(path):
            sys.exit("build-files.txt names a missing file: " + rel)
        dest = os.path.join(out, rel)
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        os.symlink(path, dest)


def aapt(packages):
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST, "-I", FRAMEWORK,
           "-J", gen, "-F", os.path.join(T, "resources.ap_")]
    if os.path.isdir(APP_RES):
        cmd += ["-S", APP_RES]
    for d in sorted(os.listdir(AAR_RES)) if os.path.isdir(AAR_RES) else []:
        cmd += ["-S", os.path.join(AAR_RES, d, "res")]
    extra = [p for p in packages if p != PACKAGE]
    if extra:
        cmd += ["--extra-packages", ":".join(extra)]
    subprocess.run(cmd, check=True)
    cfg = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as fh:
        fh.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                 % (MANIFEST, os.path.join(T, "resources.ap_"), PACKAGE))


def drop_project_classes():
    # kotlinc and javac rebuild the project's classes on every build; what an earlier build left in
    # target/classes (a file since taken out, a class since renamed) must not stand in for sources
    library = set(open(os.path.join(T, "library-classes.txt")).read().split("\n"))
    for d, _, files in os.walk(CLASSES):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), CLASSES)
            if rel not in library:
                os.remove(os.path.join(d, f))


if __name__ == "__main__":
    pk = unpack_aars()
    drop_project_classes()
    restore_shadowed()
    mirror_sources()
    aapt(pk)
