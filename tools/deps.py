#!/usr/bin/env python3
"""Rewrites the marked dependency blocks of pom.xml from tools/seeds.txt.

Maven can't follow the POMs of Android libraries (Gradle-style types, exact ranges), so every
artifact is listed flat, each with its own exclusions. This walks the POMs of the seeds (compile and
runtime scopes, no optionals), keeps the highest version of each artifact, and writes one
<dependency> per artifact between the markers `<!-- deps:NAME:begin -->` and `<!-- deps:NAME:end -->`.
Seeds lines: `BLOCK G:A:V` (BLOCK is main or test); `pin G:A:V` forces a version.
Run by a developer when the seeds change: python3 tools/deps.py
"""
import os, re, sys, urllib.error, urllib.request
import xml.etree.ElementTree as ET

REPO = os.environ.get("MAVEN_REPO_URL", "https://repo.maven.apache.org/maven2")
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
CACHE = os.path.join(os.path.expanduser("~"), ".m2", "repository")
NS = "{http://maven.apache.org/POM/4.0.0}"
_poms = {}


def fetch_pom(g, a, v):
    key = (g, a, v)
    if key in _poms:
        return _poms[key]
    rel = f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"
    local = os.path.join(CACHE, rel)
    if os.path.exists(local):
        data = open(local, "rb").read()
    else:
        with urllib.request.urlopen(f"{REPO}/{rel}") as r:
            data = r.read()
        os.makedirs(os.path.dirname(local), exist_ok=True)
        open(local, "wb").write(data)
    root = ET.fromstring(data)
    _poms[key] = root
    return root


def text(el, tag):
    x = el.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None


def model(g, a, v):
    """Returns (packaging, properties, managed versions, dependencies) of a POM with its parents."""
    root = fetch_pom(g, a, v)
    props, managed = {}, {}
    parent = root.find(NS + "parent")
    if parent is not None:
        _, pprops, pmanaged, _ = model(text(parent, "groupId"), text(parent, "artifactId"), text(parent, "version"))
        props.update(pprops)
        managed.update(pmanaged)
    props.update({"project.version": v, "project.groupId": g, "version": v, "pom.version": v})
    pe = root.find(NS + "properties")
    if pe is not None:
        for p in pe:
            props[p.tag.replace(NS, "")] = (p.text or "").strip()

    def sub(s):
        for _ in range(5):
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        return s

    dm = root.find(NS + "dependencyManagement/" + NS + "dependencies")
    if dm is not None:
        for d in dm:
            dg, da, dv = sub(text(d, "groupId")), sub(text(d, "artifactId")), sub(text(d, "version") or "")
            if text(d, "scope") == "import":
                _, _, bm, _ = model(dg, da, clean(dv))
                managed.update(bm)
            else:
                managed[(dg, da)] = clean(dv)
    deps = []
    de = root.find(NS + "dependencies")
    if de is not None:
        for d in de:
            if text(d, "optional") == "true" or (text(d, "scope") or "compile") not in ("compile", "runtime"):
                continue
            dg, da = sub(text(d, "groupId")), sub(text(d, "artifactId"))
            dv = clean(sub(text(d, "version") or "")) or managed.get((dg, da))
            if dv:
                deps.append((dg, da, dv))
    return sub(text(root, "packaging") or "jar"), props, managed, deps


def clean(v):
    if not v:
        return v
    m = re.match(r"^[\[(]([^,\])]*)", v)
    return m.group(1) if m else v


def vkey(v):
    return [(0, int(p), "") if p.isdigit() else (1, 0, p) for p in re.split(r"[.\-]", v)]


def walk(seeds, pins):
    best = {}
    todo = list(seeds)
    seen = set()
    while todo:
        g, a, v = todo.pop()
        v = pins.get((g, a), v)
        if (g, a, v) in seen:
            continue
        seen.add((g, a, v))
        try:
            children = model(g, a, v)[3]
        except urllib.error.HTTPError:
            print("not served, passed over: %s:%s:%s" % (g, a, v), file=sys.stderr)
            continue
        cur = best.get((g, a))
        if cur is None or vkey(v) > vkey(cur):
            best[(g, a)] = v
        todo.extend(children)
    # walk again only the winning versions, so a losing version's dependencies don't linger
    final = {}
    todo = [(g, a, best[(g, a)]) for g, a, _ in seeds]
    while todo:
        g, a, v = todo.pop()
        v = best.get((g, a), v)
        if (g, a) in final:
            continue
        try:
            todo.extend(model(g, a, v)[3])
        except urllib.error.HTTPError:
            print("NOT SERVED (needs a seed or pin): %s:%s:%s" % (g, a, v), file=sys.stderr)
            continue
        final[(g, a)] = v
    return final


def block(final, scope, skip=()):
    out = []
    for (g, a), v in sorted(final.items()):
        if (g, a) in skip:
            continue
        packaging = model(g, a, v)[0]
        typ = "aar" if packaging == "aar" else None
        if packaging == "pom":
            continue
        out.append("    <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>%s%s"
                   "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
                   % (g, a, v, "<type>aar</type>" if typ else "", "<scope>%s</scope>" % scope if scope != "compile" else ""))
    return "\n".join(out)


def main():
    seeds = {"main": [], "test": []}
    pins = {}
    for line in open(os.path.join(ROOT, "tools", "seeds.txt")):
        line = line.split("#")[0].strip()
        if not line:
            continue
        kind, gav = line.split()
        g, a, v = gav.split(":")
        if kind == "pin":
            pins[(g, a)] = v
        else:
            seeds[kind].append((g, a, v))
    main_deps = walk(seeds["main"], pins)
    test_deps = walk(seeds["test"] + [(g, a, v) for (g, a), v in main_deps.items()], pins)
    pom = open(os.path.join(ROOT, "pom.xml")).read()
    for name, text_ in (("main", block(main_deps, "compile")),
                        ("test", block(test_deps, "test", skip=set(main_deps)))):
        pom = re.sub(r"(<!-- deps:%s:begin -->).*?(\n\s*<!-- deps:%s:end -->)" % (name, name),
                     lambda m: m.group(1) + "\n" + text_ + m.group(2), pom, flags=re.S)
    open(os.path.join(ROOT, "pom.xml"), "w").write(pom)
    print("main: %d artifacts, test: %d more" % (len(main_deps), len(set(test_deps) - set(main_deps))))


if __name__ == "__main__":
    sys.exit(main())
