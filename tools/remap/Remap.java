import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipFile;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Handle;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.FrameNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.InvokeDynamicInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

/**
 * Name maps (README, "Name maps"): rewrites the built classes from the compile-only declarations in
 * stubs/maps (annotated with remap.Real) to the real library names, checks every mapping against the
 * real class path, and takes the declarations out of the output.
 *
 * Usage: java -cp asm.jar:asm-tree.jar:asm-commons.jar tools/remap/Remap.java
 *            CLASSES_DIR DECLARATIONS_DIR REAL_CLASS_PATH [LIBRARY_LIST]
 * CLASSES_DIR: the classes to rewrite in place (target/classes, or target/test-classes).
 * DECLARATIONS_DIR: where the declarations are kept (e.g. target/remap-declarations). Declarations
 *   found in CLASSES_DIR are read and moved there; those already there are read too, so a later run
 *   (test classes, an incremental build) uses the same maps. The same dir as CLASSES_DIR deletes them.
 * REAL_CLASS_PATH: ':'-separated jars and dirs holding the real classes (the compile class path);
 *   the JDK's own classes are found without it. CLASSES_DIR and DECLARATIONS_DIR in it are skipped.
 * LIBRARY_LIST: a file naming library classes that lie in CLASSES_DIR (a.b/C.class a line, as
 *   tools/prepare.py unpacks the AARs there): they count as real classes and are left alone. A
 *   declaration under a library class's own name (a real class called under a made-up member name)
 *   is compiled over that class's file: the library's own copy is read from library-shadowed beside
 *   the list (tools/prepare.py keeps it there) and put back when the declaration is moved out.
 * Exit status 1, with every problem listed, if a mapping does not meet the real classes; then
 * nothing is written.
 */
public class Remap {
    static final String REAL = "Lremap/Real;";
    static final String REAL_CLASS = "remap/Real";

    /** One declared field or method of a declaration, with its real target. */
    static final class Member {
        String declOwner, name, desc;
        boolean field, isStatic, isPrivate, ctor, factory; // factory: a constructor that stands for a static method
        String realOwner, realName, realDesc;
        boolean ownerGiven, descGiven;
        int[] args; // @Real(args): the declared argument for each real one (-1: 0/null), or null
        // filled by resolve()
        boolean resolved, ok, targetStatic, targetItf, getter;
        FieldInsnNode instance; // where a static member stands for one of an object or companion
        String unbox; // where a field of a value class's box stands for a static getX-impl: unbox-impl's descriptor

        String show() {
            return dotted(declOwner) + "." + name + (field ? " " + desc : desc);
        }

        String showReal() {
            return dotted(realOwner) + "." + realName + (realDesc.startsWith("(") || !field ? realDesc : " " + realDesc);
        }
    }

    /** A declaration: a class in stubs/maps that stands for a real one. */
    static final class Decl {
        ClassNode node;
        String real; // internal name, or null for a holder of members that each name their owner
        Map<String, Member> members = new LinkedHashMap<>();
    }

    final Path classesDir, declDir;
    final List<Object> realPath = new ArrayList<>(); // Path (dir) or ZipFile
    final Map<String, Decl> decls = new LinkedHashMap<>();
    final Map<String, List<Decl>> declsOfReal = new HashMap<>();
    final Map<String, Path> declFiles = new LinkedHashMap<>(); // internal name -> file to move/delete
    final Map<String, ClassNode> project = new LinkedHashMap<>();
    final Map<String, Path> projectFiles = new HashMap<>();
    final Map<String, ClassNode> realCache = new HashMap<>();
    final Map<String, ClassNode> output = new HashMap<>();
    final Map<String, Map<String, String>> renames = new HashMap<>();
    final Map<String, Map<String, String>> extraRenames = new HashMap<>(); // from bridges
    final Set<String> problems = new TreeSet<>();
    final Set<String> library = new HashSet<>(); // real classes that lie in classesDir
    Path shadowed; // the library's own copies of the classes in classesDir that a declaration overwrote
    final Set<Member> used = new HashSet<>();
    String current = "";

    Remap(Path classesDir, Path declDir, String realClassPath) throws IOException {
        this.classesDir = classesDir.toAbsolutePath().normalize();
        this.declDir = declDir.toAbsolutePath().normalize();
        for (String p : realClassPath.split(":")) {
            if (p.isEmpty()) continue;
            Path path = Paths.get(p).toAbsolutePath().normalize();
            if (path.equals(this.classesDir) || path.equals(this.declDir)) continue; // not real classes
            if (Files.isDirectory(path)) realPath.add(path);
            else if (Files.isRegularFile(path)) realPath.add(new ZipFile(path.toFile()));
        }
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 3 && args.length != 4) {
            System.err.println("usage: Remap CLASSES_DIR DECLARATIONS_DIR REAL_CLASS_PATH [LIBRARY_LIST]");
            System.exit(2);
        }
        Remap r = new Remap(Paths.get(args[0]), Paths.get(args[1]), args[2]);
        if (args.length == 4 && Files.isRegularFile(Paths.get(args[3]))) {
            for (String line : Files.readAllLines(Paths.get(args[3]))) {
                if (line.endsWith(".class")) r.library.add(line.substring(0, line.length() - 6));
            }
            r.shadowed = Paths.get(args[3]).toAbsolutePath().resolveSibling("library-shadowed");
        }
        int changed = r.run();
        if (!r.problems.isEmpty()) {
            System.err.println("remap: " + r.problems.size() + " problem(s) with the name maps (nothing written):");
            for (String p : r.problems) System.err.println("  " + p);
            System.exit(1);
        }
        System.out.println("remap: " + r.decls.size() + " declarations checked, " + changed + " classes written to " + args[0]);
    }

    int run() throws IOException {
        if (!declDir.equals(classesDir) && Files.isDirectory(declDir)) readDir(declDir, true);
        readDir(classesDir, false);
        for (Decl d : decls.values()) readMembers(d);
        computeRenames();
        int changed = 0;
        Map<String, byte[]> out = new LinkedHashMap<>();
        for (String name : project.keySet()) {
            // one class with its code at a time; the maps keep them without code
            ClassNode c = new ClassNode();
            new ClassReader(Files.readAllBytes(projectFiles.get(name))).accept(c, 0);
            current = c.name;
            rewriteCode(c);
            ClassWriter w = new ClassWriter(ClassWriter.COMPUTE_MAXS);
            c.accept(new ClassRemapper(w, remapper));
            byte[] bytes = w.toByteArray();
            out.put(name, bytes);
            ClassNode rn = new ClassNode();
            new ClassReader(bytes).accept(rn, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
            output.put(rn.name, rn);
        }
        current = "";
        checkDeclarations();
        checkAbstracts();
        if (!problems.isEmpty()) return 0;
        for (Map.Entry<String, byte[]> e : out.entrySet()) {
            Files.write(projectFiles.get(e.getKey()), e.getValue());
            changed++;
        }
        for (Map.Entry<String, Path> e : declFiles.entrySet()) {
            Path f = e.getValue();
            if (!f.startsWith(classesDir) || declDir.equals(classesDir)) {
                if (f.startsWith(classesDir)) Files.delete(f);
                if (f.startsWith(classesDir) && library.contains(e.getKey()) && shadow(e.getKey()) != null) Files.copy(shadow(e.getKey()), f);
                continue;
            }
            Path to = declDir.resolve(e.getKey() + ".class");
            Files.createDirectories(to.getParent());
            Files.move(f, to, StandardCopyOption.REPLACE_EXISTING);
            if (library.contains(e.getKey()) && shadow(e.getKey()) != null) Files.copy(shadow(e.getKey()), f);
        }
        return changed;
    }

    // ---------------------------------------------------------------- reading

    void readDir(Path dir, boolean declsOnly) throws IOException {
        if (!Files.isDirectory(dir)) return;
        List<Path> files;
        try (Stream<Path> s = Files.walk(dir)) {
            files = s.filter(p -> p.toString().endsWith(".class")).sorted().collect(Collectors.toList());
        }
        List<ClassNode> others = new ArrayList<>();
        for (Path f : files) {
            String rel = classesDir.relativize(f.toAbsolutePath().normalize()).toString().replace('\\', '/').replaceAll("\\.class$", "");
            boolean lib = !declsOnly && library.contains(rel);
            if (lib && shadow(rel) == null) continue;
            byte[] bytes = Files.readAllBytes(f);
            ClassNode n = new ClassNode();
            new ClassReader(bytes).accept(n, 0);
            if (lib && !isDeclaration(n)) continue; // the library's own, not (yet) overwritten
            if (n.name.equals(REAL_CLASS) || isDeclaration(n)) {
                declFiles.put(n.name, f);
                if (!n.name.equals(REAL_CLASS)) addDecl(n);
            } else if (!declsOnly) {
                for (MethodNode m : n.methods) {
                    if ((m.access & Opcodes.ACC_BRIDGE) == 0) m.instructions = new InsnList(); // read again in run()
                }
                others.add(n);
                projectFiles.put(n.name, f);
            }
        }
        for (ClassNode n : others) {
            // classes nested in a declaration (e.g. javac's switch maps) go with it
            String outer = n.name.contains("$") ? n.name.substring(0, n.name.lastIndexOf('$')) : null;
            if (outer != null && decls.containsKey(outer)) declFiles.put(n.name, projectFiles.remove(n.name));
            else project.put(n.name, n);
        }
    }

    /** The library's own copy of a class of classesDir that a declaration of the same name overwrote, or null. */
    Path shadow(String name) {
        Path p = shadowed == null ? null : shadowed.resolve(name + ".class");
        return p != null && Files.isRegularFile(p) ? p : null;
    }

    static boolean isDeclaration(ClassNode n) {
        if (ann(n.invisibleAnnotations) != null) return true;
        for (FieldNode f : n.fields) if (ann(f.invisibleAnnotations) != null) return true;
        for (MethodNode m : n.methods) if (ann(m.invisibleAnnotations) != null) return true;
        return false;
    }

    static AnnotationNode ann(List<AnnotationNode> list) {
        if (list != null) for (AnnotationNode a : list) if (a.desc.equals(REAL)) return a;
        return null;
    }

    static String value(AnnotationNode a, String key) {
        if (a == null || a.values == null) return "";
        for (int i = 0; i < a.values.size(); i += 2) if (a.values.get(i).equals(key)) return (String) a.values.get(i + 1);
        return "";
    }

    void addDecl(ClassNode n) {
        Decl d = new Decl();
        d.node = n;
        String real = value(ann(n.invisibleAnnotations), "value");
        d.real = real.isEmpty() ? null : real.replace('.', '/');
        Decl old = decls.put(n.name, d);
        if (old != null && old.real != null) declsOfReal.get(old.real).remove(old);
        if (d.real != null) declsOfReal.computeIfAbsent(d.real, k -> new ArrayList<>()).add(d);
    }

    void readMembers(Decl d) {
        for (FieldNode f : d.node.fields) {
            if ((f.access & Opcodes.ACC_SYNTHETIC) != 0) continue;
            addMember(d, true, f.name, f.desc, f.access, ann(f.invisibleAnnotations));
        }
        for (MethodNode m : d.node.methods) {
            if ((m.access & (Opcodes.ACC_SYNTHETIC | Opcodes.ACC_BRIDGE)) != 0 || m.name.equals("<clinit>")) continue;
            addMember(d, false, m.name, m.desc, m.access, ann(m.invisibleAnnotations));
        }
    }

    void addMember(Decl d, boolean field, String name, String desc, int access, AnnotationNode a) {
        Member m = new Member();
        m.declOwner = d.node.name;
        m.name = name;
        m.desc = desc;
        m.field = field;
        m.isStatic = (access & Opcodes.ACC_STATIC) != 0;
        m.isPrivate = (access & Opcodes.ACC_PRIVATE) != 0;
        m.ctor = name.equals("<init>");
        String owner = value(a, "owner");
        m.ownerGiven = !owner.isEmpty();
        m.realOwner = m.ownerGiven ? owner.replace('.', '/') : d.real;
        String realName = value(a, "value");
        m.realName = realName.isEmpty() ? name : realName;
        m.factory = m.ctor && !m.realName.equals("<init>");
        String realDesc = value(a, "desc");
        m.descGiven = !realDesc.isEmpty();
        m.realDesc = realDesc.isEmpty() ? (field ? remapper.mapDesc(desc) : declared(m)) : realDesc;
        m.getter = field && m.realDesc.startsWith("(");
        String args = value(a, "args");
        if (!args.isEmpty()) {
            try {
                m.args = Stream.of(args.split(",")).mapToInt(x -> Integer.parseInt(x.trim())).toArray();
            } catch (NumberFormatException ex) {
                problems.add(m.show() + ": args \"" + args + "\" is not a list of argument indexes");
            }
        }
        d.members.put(key(field, name, desc), m);
    }

    static String key(boolean field, String name, String desc) {
        return (field ? "F" : "M") + name + desc;
    }

    /** A class of the real class path (or the JDK, or a project class such as remap.Outlines), without code. */
    ClassNode realClass(String name) {
        if (project.containsKey(name)) return project.get(name);
        if (realCache.containsKey(name)) return realCache.get(name);
        ClassNode n = null;
        try {
            if (library.contains(name)) n = read(Files.newInputStream(shadow(name) != null ? shadow(name) : classesDir.resolve(name + ".class")));
            for (Object e : n != null ? List.of() : realPath) {
                InputStream in = null;
                ZipFile z = null;
                if (e instanceof Path) {
                    Path f = ((Path) e).resolve(name + ".class");
                    if (Files.isRegularFile(f)) in = Files.newInputStream(f);
                } else {
                    z = (ZipFile) e;
                    java.util.zip.ZipEntry entry = z.getEntry(name + ".class");
                    if (entry != null) in = z.getInputStream(entry);
                }
                if (in != null) {
                    n = read(in);
                    break;
                }
            }
            if (n == null) {
                InputStream in = ClassLoader.getPlatformClassLoader().getResourceAsStream(name + ".class");
                if (in != null) n = read(in);
            }
        } catch (IOException ex) {
            problems.add("cannot read " + name + ": " + ex);
        }
        realCache.put(name, n);
        return n;
    }

    static ClassNode read(InputStream in) throws IOException {
        try (in) {
            ClassNode n = new ClassNode();
            new ClassReader(in.readAllBytes()).accept(n, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
            return n;
        }
    }

    /** A class as the project's code sees it before the rewrite. */
    ClassNode before(String name) {
        Decl d = decls.get(name);
        if (d != null) return d.node;
        ClassNode p = project.get(name);
        return p != null ? p : realClass(name);
    }

    /** A class as it is after the rewrite. */
    ClassNode after(String name) {
        ClassNode p = output.get(name);
        return p != null ? p : realClass(name);
    }

    static List<String> supers(ClassNode c) {
        List<String> s = new ArrayList<>();
        if (c.superName != null) s.add(c.superName);
        s.addAll(c.interfaces);
        return s;
    }

    static boolean isItf(ClassNode c) {
        return (c.access & Opcodes.ACC_INTERFACE) != 0;
    }

    static String dotted(String internal) {
        return internal == null ? "?" : internal.replace('/', '.');
    }

    // ---------------------------------------------------------------- names

    final Remapper remapper = new Remapper() {
        @Override
        public String map(String name) {
            Decl d = decls.get(name);
            if (d == null) return name;
            if (d.real == null) {
                if (!current.isEmpty()) problems.add(dotted(current) + " uses " + dotted(name) + " as a type, but it has no class-level @Real");
                return name;
            }
            return d.real;
        }

        @Override
        public String mapMethodName(String owner, String name, String desc) {
            if (name.startsWith("<")) return name;
            Decl d = decls.get(owner);
            if (d != null) {
                Member m = findMember(owner, name, desc, false, new HashSet<>());
                return m != null ? m.realName : name;
            }
            Map<String, String> r = renamesOf(owner);
            String n = r.get(name + desc);
            return n != null ? n : name;
        }
    };

    /**
     * The member of a declaration that a reference (owner, name, desc) lands on, looking up the
     * supertypes as the JVM does; null where it lands on a project or real class first.
     */
    Member findMember(String owner, String name, String desc, boolean field, Set<String> seen) {
        if (!seen.add(owner)) return null;
        Decl d = decls.get(owner);
        ClassNode c;
        if (d != null) {
            Member m = d.members.get(key(field, name, desc));
            if (m != null) return m;
            m = sameReal(d, name, desc, field);
            if (m != null) return m;
            c = d.node;
        } else {
            c = project.get(owner);
            if (c == null || declares(c, name, desc, field)) return null;
        }
        for (String s : supers(c)) {
            Member m = findMember(s, name, desc, field, seen);
            if (m != null) return m;
        }
        return null;
    }

    /**
     * The member of d that a reference takes whose descriptor names real types where the declared
     * one names declarations: a Kotlin caller reads a declared type that has a typealias in
     * stubs/aliases (g1.r_2 = Modifier) as the aliased type.
     */
    Member sameReal(Decl d, String name, String desc, boolean field) {
        String was = current;
        current = ""; // a type check of the remapper, not a use
        try {
            String want = field ? remapper.mapDesc(desc) : remapper.mapMethodDesc(desc);
            if (d.real != null && realClass(d.real) != null
                    && (field ? findField(d.real, name, want, new HashSet<>()) : findMethod(d.real, name, want, name.equals("<init>"))) != null) {
                return null; // the real class has it under that name
            }
            for (Member x : d.members.values()) {
                if (x.field == field && x.name.equals(name)
                        && (field ? remapper.mapDesc(x.desc) : remapper.mapMethodDesc(x.desc)).equals(want)) return x;
            }
            return null;
        } finally {
            current = was;
        }
    }

    static boolean declares(ClassNode c, String name, String desc, boolean field) {
        if (field) {
            for (FieldNode f : c.fields) if (f.name.equals(name) && f.desc.equals(desc)) return true;
        } else {
            for (MethodNode m : c.methods) if (m.name.equals(name) && m.desc.equals(desc)) return true;
        }
        return false;
    }

    /**
     * Method renames (name + desc -> real name) that a class inherits from declarations: an
     * overriding method, or a call through the class, takes the real name. Real classes count
     * through the declarations that stand for them (test classes extending remapped main classes).
     */
    Map<String, String> renamesOf(String name) {
        Map<String, String> r = renames.get(name);
        if (r != null) return r;
        renames.put(name, Map.of()); // cycles
        r = new HashMap<>();
        ClassNode c = before(name);
        if (c != null) {
            for (String s : supers(c)) {
                for (Map.Entry<String, String> e : renamesOf(s).entrySet()) r.putIfAbsent(e.getKey(), e.getValue());
            }
        }
        List<Decl> ds = new ArrayList<>();
        if (decls.containsKey(name)) ds.add(decls.get(name));
        else if (!project.containsKey(name)) ds.addAll(declsOfReal.getOrDefault(name, List.of()));
        for (Decl d : ds) {
            for (Member m : d.members.values()) {
                if (m.field || m.isStatic || m.isPrivate || m.ctor || m.ownerGiven) continue;
                r.put(m.name + m.desc, m.realName);
            }
        }
        Map<String, String> extra = extraRenames.get(name);
        if (extra != null) r.putAll(extra);
        if (r.isEmpty()) r = Map.of();
        renames.put(name, r);
        return r;
    }

    /**
     * A project method that implements a renamed one through a bridge (a generic declaration)
     * takes the real name too: the bridge calls it with the same name and another descriptor.
     */
    void computeRenames() {
        boolean more = true;
        while (more) {
            more = false;
            for (ClassNode c : project.values()) {
                Map<String, String> inherited = new HashMap<>();
                for (String s : supers(c)) inherited.putAll(renamesOf(s));
                for (MethodNode b : c.methods) {
                    if ((b.access & Opcodes.ACC_BRIDGE) == 0) continue;
                    String to = inherited.get(b.name + b.desc);
                    if (to == null) continue;
                    for (AbstractInsnNode i : b.instructions) {
                        if (i instanceof MethodInsnNode) {
                            MethodInsnNode mi = (MethodInsnNode) i;
                            if (mi.owner.equals(c.name) && mi.name.equals(b.name) && !mi.desc.equals(b.desc)) {
                                Map<String, String> e = extraRenames.computeIfAbsent(c.name, k -> new HashMap<>());
                                if (e.put(mi.name + mi.desc, to) == null) more = true;
                            }
                        }
                    }
                }
            }
            if (more) renames.clear();
        }
    }

    // ---------------------------------------------------------------- real targets

    /** Finds the real target of a member; records a problem where there is none. */
    void resolve(Member m) {
        if (m.resolved) return;
        m.resolved = true;
        if (m.realOwner == null) {
            problems.add(m.show() + ": no real owner (give @Real(owner = ...) or a class-level @Real)");
            return;
        }
        if (m.args != null && (m.field || (m.ctor && !m.factory))) {
            problems.add(m.show() + ": args is for methods only");
            return;
        }
        ClassNode owner = realClass(m.realOwner);
        if (owner == null) {
            problems.add(m.show() + " -> " + m.showReal() + ": real class " + dotted(m.realOwner) + " not found");
            return;
        }
        m.targetItf = isItf(owner);
        boolean method = !m.field || m.getter;
        Integer access = method ? findMethod(m.realOwner, m.realName, m.realDesc, m.ctor && !m.factory) : findField(m.realOwner, m.realName, m.realDesc, new HashSet<>());
        if (access == null && m.field && !m.descGiven) {
            // a field that stands for a getter: Companion.getX(), or a static getX()
            access = findMethod(m.realOwner, m.realName, "()" + m.realDesc, false);
            if (access != null) {
                m.realDesc = "()" + m.realDesc;
                m.getter = method = true;
            }
        }
        if (access == null && m.field && !m.isStatic && !m.descGiven) {
            // a field of a value class's box that stands for a static getter of the unboxed value: getX-impl(J)F
            for (MethodNode u : owner.methods) {
                if (!u.name.equals("unbox-impl") || !u.desc.startsWith("()")) continue;
                String d = "(" + u.desc.substring(2) + ")" + m.realDesc;
                Integer a = findMethod(m.realOwner, m.realName, d, false);
                if (a != null && (a & Opcodes.ACC_STATIC) != 0) {
                    access = a;
                    m.realDesc = d;
                    m.getter = method = true;
                    m.unbox = u.desc;
                }
            }
        }
        if (access == null) {
            problems.add(m.show() + " -> " + m.showReal() + ": no such " + (method ? "method" : "field") + " in the real class or its supertypes"
                    + (m.field && !m.descGiven ? ", nor a getter " + m.realName + "()" + m.realDesc : ""));
            return;
        }
        m.targetStatic = (access & Opcodes.ACC_STATIC) != 0;
        if ((access & (Opcodes.ACC_PUBLIC | Opcodes.ACC_PROTECTED)) == 0) {
            problems.add(m.show() + " -> " + m.showReal() + ": the real member is not public or protected");
            return;
        }
        if (m.ctor) {
            String why = !m.factory ? bridgeable(remapper.mapMethodDesc(m.desc), m.realDesc)
                    : !m.targetStatic ? "a constructor stands for a constructor or a static method only"
                    : Type.getReturnType(m.realDesc).getSort() != Type.OBJECT ? "a constructor stands for a static method that returns an object only"
                    : m.args != null ? permutable(declared(m), m.realDesc, m.args) : bridgeable(declared(m), m.realDesc);
            if (why != null) problems.add(m.show() + " -> " + m.showReal() + ": " + why);
            else m.ok = true;
            return;
        }
        if (!m.isStatic && m.targetStatic && m.unbox == null) {
            problems.add(m.show() + " -> " + m.showReal() + ": declared as an instance member, but the real one is static");
            return;
        }
        if (m.isStatic && !m.targetStatic) {
            if (m.field && !m.getter) {
                problems.add(m.show() + " -> " + m.showReal() + ": declared static, but the real field is not");
                return;
            }
            m.instance = instanceOf(m.realOwner, owner);
            if (m.instance == null) {
                problems.add(m.show() + " -> " + m.showReal() + ": declared static, but the real member is not, and "
                        + dotted(m.realOwner) + " has no INSTANCE field nor an outer class's companion field");
                return;
            }
        }
        if (m.getter) {
            String fieldType = remapper.mapDesc(m.desc);
            String ret = Type.getReturnType(m.realDesc).getDescriptor();
            if (((Type.getArgumentTypes(m.realDesc).length != 0 && m.unbox == null) || (!ret.equals(fieldType) && (ret.length() == 1 || fieldType.length() == 1)))) {
                problems.add(m.show() + " -> " + m.showReal() + ": a field can stand for a getter without arguments that returns its type only");
                return;
            }
        } else if (!m.field && (m.args != null || !m.realDesc.equals(remapper.mapMethodDesc(m.desc)))) {
            String why = m.args != null ? permutable(remapper.mapMethodDesc(m.desc), m.realDesc, m.args) : bridgeable(remapper.mapMethodDesc(m.desc), m.realDesc);
            if (why != null) {
                problems.add(m.show() + " -> " + m.showReal() + ": " + why);
                return;
            }
        }
        m.ok = true;
    }

    /** The declared descriptor with the classes renamed; a constructor that stands for a static method returns its class. */
    String declared(Member m) {
        String desc = m.factory ? Type.getMethodDescriptor(Type.getObjectType(m.declOwner), Type.getArgumentTypes(m.desc)) : m.desc;
        return remapper.mapMethodDesc(desc);
    }

    /** Null where calls with the declared descriptor can be made to the real one; else why not. */
    static String bridgeable(String declared, String real) {
        Type[] a = Type.getArgumentTypes(declared), b = Type.getArgumentTypes(real);
        if (b.length < a.length) return "the real descriptor has fewer arguments than the declared one " + declared;
        for (int i = 0; i < a.length; i++) {
            if (!a[i].equals(b[i])) return "argument " + (i + 1) + " differs from the declared descriptor " + declared
                    + " (only trailing arguments may be added; they are passed as 0/null; else give args)";
        }
        return returnable(declared, real);
    }

    /** Null where @Real(args) passes the declared arguments to the real ones; else why not. */
    String permutable(String declared, String real, int[] args) {
        Type[] a = Type.getArgumentTypes(declared), b = Type.getArgumentTypes(real);
        if (args.length != b.length) return "args names " + args.length + " argument(s), the real descriptor has " + b.length;
        for (int k = 0; k < b.length; k++) {
            if (args[k] < -1 || args[k] >= a.length) return "args: " + args[k] + " is no index of the declared descriptor " + declared;
            if (args[k] >= 0 && !assignable(a[args[k]], b[k])) {
                return "args: declared argument " + args[k] + " (" + a[args[k]] + ") cannot pass real argument " + k + " (" + b[k] + ")";
            }
        }
        return returnable(declared, real);
    }

    /** Whether a value of type a (real names) may be passed where b is wanted, without a cast. */
    boolean assignable(Type a, Type b) {
        if (a.equals(b) || (a.getSort() >= Type.ARRAY && b.getDescriptor().equals("Ljava/lang/Object;"))) return true;
        if (a.getSort() != Type.OBJECT || b.getSort() != Type.OBJECT) return false;
        Deque<String> todo = new ArrayDeque<>(List.of(a.getInternalName()));
        Set<String> seen = new HashSet<>();
        while (!todo.isEmpty()) {
            String s = todo.poll();
            if (s.equals(b.getInternalName())) return true;
            ClassNode n = realClass(s);
            if (!seen.add(s) || n == null) continue;
            for (String t : supers(n)) todo.add(remapper.map(t));
        }
        return false;
    }

    static String returnable(String declared, String real) {
        Type ra = Type.getReturnType(declared), rb = Type.getReturnType(real);
        if (ra.equals(rb) || ra.getSort() == Type.VOID) return null;
        if (ra.getSort() >= Type.ARRAY && rb.getSort() >= Type.ARRAY) return null; // checkcast
        return "return type " + rb + " cannot stand for the declared " + ra;
    }

    /** The static field that holds the object (INSTANCE) or the companion (Outer.Companion). */
    FieldInsnNode instanceOf(String owner, ClassNode c) {
        String desc = "L" + owner + ";";
        for (FieldNode f : c.fields) {
            if ((f.access & Opcodes.ACC_STATIC) != 0 && (f.access & Opcodes.ACC_PUBLIC) != 0 && f.desc.equals(desc) && f.name.equals("INSTANCE")) {
                return new FieldInsnNode(Opcodes.GETSTATIC, owner, f.name, desc);
            }
        }
        int dollar = owner.lastIndexOf('$');
        if (dollar > 0) {
            String outer = owner.substring(0, dollar);
            ClassNode o = realClass(outer);
            if (o != null) {
                for (FieldNode f : o.fields) {
                    if ((f.access & Opcodes.ACC_STATIC) != 0 && (f.access & Opcodes.ACC_PUBLIC) != 0 && f.desc.equals(desc)) {
                        return new FieldInsnNode(Opcodes.GETSTATIC, outer, f.name, desc);
                    }
                }
            }
        }
        return null;
    }

    /** Access flags of a method found as the JVM resolves it (class chain, then interfaces). */
    Integer findMethod(String owner, String name, String desc, boolean ctor) {
        ClassNode start = realClass(owner);
        if (ctor) {
            if (start != null) for (MethodNode m : start.methods) if (m.name.equals(name) && m.desc.equals(desc)) return m.access;
            return null;
        }
        for (String c = owner; c != null; ) {
            ClassNode n = realClass(c);
            if (n == null) break;
            for (MethodNode m : n.methods) if (m.name.equals(name) && m.desc.equals(desc)) return m.access;
            c = n.superName;
        }
        Deque<String> todo = new ArrayDeque<>();
        Set<String> seen = new HashSet<>();
        for (String c = owner; c != null; ) {
            ClassNode n = realClass(c);
            if (n == null) break;
            todo.addAll(n.interfaces);
            c = n.superName;
        }
        while (!todo.isEmpty()) {
            String i = todo.poll();
            if (!seen.add(i)) continue;
            ClassNode n = realClass(i);
            if (n == null) continue;
            for (MethodNode m : n.methods) if (m.name.equals(name) && m.desc.equals(desc)) return m.access;
            todo.addAll(n.interfaces);
        }
        return null;
    }

    Integer findField(String owner, String name, String desc, Set<String> seen) {
        if (owner == null || !seen.add(owner)) return null;
        ClassNode n = realClass(owner);
        if (n == null) return null;
        for (FieldNode f : n.fields) if (f.name.equals(name) && f.desc.equals(desc)) return f.access;
        for (String i : n.interfaces) {
            Integer a = findField(i, name, desc, seen);
            if (a != null) return a;
        }
        return findField(n.superName, name, desc, seen);
    }

    // ---------------------------------------------------------------- code

    /** Rewrites references to declared members in the code (before the class names are mapped). */
    /**
     * A reference to a declaration that no declared member takes (not even by its real types, see
     * sameReal) and the real class lacks too: it would fail at run time (NoSuchMethodError).
     */
    void undeclared(ClassNode c, MethodNode mn, String owner, String name, String desc, boolean field) {
        Decl d = decls.get(owner);
        if (d == null) return;
        String real = d.real;
        if (real != null && realClass(real) == null) return; // reported with the declaration
        String realDesc = field ? remapper.mapDesc(desc) : remapper.mapMethodDesc(desc);
        if (real != null
                && (field ? findField(real, name, realDesc, new HashSet<>()) : findMethod(real, name, realDesc, name.equals("<init>"))) != null) return;
        problems.add(dotted(owner) + "." + name + (field ? " " : "") + desc + " (in " + dotted(c.name) + "." + mn.name
                + "): no declared member, nor a real one, with this descriptor");
    }

    boolean rewriteCode(ClassNode c) {
        boolean touched = false;
        Map<String, MethodNode> helpers = new LinkedHashMap<>();
        for (MethodNode mn : new ArrayList<>(c.methods)) {
            InsnList code = mn.instructions;
            for (AbstractInsnNode i = code.getFirst(); i != null; i = i.getNext()) {
                if (i instanceof FieldInsnNode) {
                    FieldInsnNode f = (FieldInsnNode) i;
                    Member m = findMember(f.owner, f.name, f.desc, true, new HashSet<>());
                    if (m == null) {
                        undeclared(c, mn, f.owner, f.name, f.desc, true);
                        continue;
                    }
                    touched = true;
                    used.add(m);
                    resolve(m);
                    if (!m.ok) { // reported; the owner is moved only to keep the report short
                        if (m.realOwner != null) f.owner = m.realOwner;
                        continue;
                    }
                    String where = " (in " + dotted(c.name) + "." + mn.name + ")";
                    boolean put = f.getOpcode() == Opcodes.PUTSTATIC || f.getOpcode() == Opcodes.PUTFIELD;
                    if (!m.getter) {
                        f.owner = m.realOwner;
                        f.name = m.realName;
                        f.desc = m.realDesc;
                        continue;
                    }
                    if (put) {
                        problems.add(m.show() + " stands for a getter, but it is written" + where);
                        continue;
                    }
                    InsnList repl = new InsnList();
                    if (m.instance != null) repl.add(copy(m.instance));
                    if (m.unbox != null) repl.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, m.realOwner, "unbox-impl", m.unbox, false));
                    repl.add(new MethodInsnNode(m.targetStatic ? Opcodes.INVOKESTATIC : m.targetItf ? Opcodes.INVOKEINTERFACE : Opcodes.INVOKEVIRTUAL,
                            m.realOwner, m.realName, m.realDesc, m.targetItf));
                    String fieldType = remapper.mapDesc(m.desc);
                    if (!Type.getReturnType(m.realDesc).getDescriptor().equals(fieldType)) {
                        repl.add(new TypeInsnNode(Opcodes.CHECKCAST, Type.getType(fieldType).getInternalName()));
                    }
                    AbstractInsnNode last = repl.getLast();
                    code.insert(i, repl);
                    code.remove(i);
                    i = last;
                } else if (i instanceof MethodInsnNode) {
                    MethodInsnNode mi = (MethodInsnNode) i;
                    Member m = findMember(mi.owner, mi.name, mi.desc, false, new HashSet<>());
                    if (m == null) {
                        undeclared(c, mn, mi.owner, mi.name, mi.desc, false);
                        continue;
                    }
                    touched = true;
                    used.add(m);
                    resolve(m);
                    if (!m.ok) {
                        if (m.realOwner != null) mi.owner = m.realOwner;
                        continue;
                    }
                    String declared = declared(m);
                    boolean keepOwner = !m.ownerGiven && !decls.containsKey(mi.owner);
                    // trailing arguments that the declaration leaves out are passed as 0/null
                    Type[] a = Type.getArgumentTypes(declared), b = Type.getArgumentTypes(m.realDesc);
                    if (m.args == null) for (int k = a.length; k < b.length; k++) code.insertBefore(i, zero(b[k]));
                    if (m.ctor && !m.factory) {
                        mi.owner = m.realOwner;
                        mi.desc = m.realDesc;
                        continue;
                    }
                    if (m.factory && !unNew(code, mi, " (in " + dotted(c.name) + "." + mn.name + ")", m)) continue;
                    if (m.instance != null || m.args != null) {
                        if (!m.factory && (m.isStatic ? mi.getOpcode() != Opcodes.INVOKESTATIC : mi.getOpcode() == Opcodes.INVOKESPECIAL)) {
                            problems.add(m.show() + ": called other than " + (m.isStatic ? "static" : "virtual") + " (in " + dotted(c.name) + "." + mn.name + ")");
                            continue;
                        }
                        MethodNode h = helpers.computeIfAbsent(helperKey(m), k -> helper(c, m, helpersCount(c)));
                        mi.setOpcode(Opcodes.INVOKESTATIC);
                        mi.owner = c.name;
                        mi.name = h.name;
                        mi.desc = h.desc;
                        mi.itf = isItf(c);
                    } else {
                        if (!keepOwner) {
                            mi.owner = m.realOwner;
                            if (m.targetStatic) mi.setOpcode(Opcodes.INVOKESTATIC);
                            else if (mi.getOpcode() != Opcodes.INVOKESPECIAL) mi.setOpcode(m.targetItf ? Opcodes.INVOKEINTERFACE : Opcodes.INVOKEVIRTUAL);
                            mi.itf = m.targetItf;
                        }
                        mi.name = m.realName;
                        mi.desc = m.realDesc;
                    }
                    Type ra = Type.getReturnType(declared), rb = Type.getReturnType(m.realDesc);
                    if (!ra.equals(rb)) {
                        AbstractInsnNode after = ra.getSort() == Type.VOID ? new InsnNode(rb.getSize() == 2 ? Opcodes.POP2 : Opcodes.POP)
                                : new TypeInsnNode(Opcodes.CHECKCAST, ra.getInternalName());
                        code.insert(i, after);
                        i = after;
                    }
                } else if (i instanceof InvokeDynamicInsnNode) {
                    touched |= rewriteIndy(c, mn, (InvokeDynamicInsnNode) i, helpers);
                } else if (i instanceof LdcInsnNode && ((LdcInsnNode) i).cst instanceof Handle) {
                    LdcInsnNode l = (LdcInsnNode) i;
                    Handle h = rewriteHandle(c, mn, (Handle) l.cst, helpers);
                    if (h != l.cst) {
                        l.cst = h;
                        touched = true;
                    }
                }
            }
        }
        c.methods.addAll(helpers.values());
        return touched;
    }

    /**
     * Takes out the NEW and DUP of a constructor call that a static method stands for (the call is
     * made static by the caller), and their uninitialized entries from the frames in between.
     */
    boolean unNew(InsnList code, MethodInsnNode call, String where, Member m) {
        int depth = 0;
        for (AbstractInsnNode p = call.getPrevious(); p != null && call.getOpcode() == Opcodes.INVOKESPECIAL; p = p.getPrevious()) {
            if (p.getOpcode() == Opcodes.INVOKESPECIAL && ((MethodInsnNode) p).name.equals("<init>") && ((MethodInsnNode) p).owner.equals(call.owner)) {
                depth++;
            } else if (p.getOpcode() == Opcodes.NEW && ((TypeInsnNode) p).desc.equals(call.owner) && depth-- == 0) {
                AbstractInsnNode dup = p.getNext();
                if (dup.getOpcode() != Opcodes.DUP) break;
                Set<Object> labels = new HashSet<>();
                for (AbstractInsnNode l = p.getPrevious(); l != null && l.getOpcode() < 0; l = l.getPrevious()) if (l instanceof LabelNode) labels.add(l);
                for (AbstractInsnNode f = dup.getNext(); f != call; f = f.getNext()) {
                    if (f instanceof FrameNode && ((FrameNode) f).stack != null) ((FrameNode) f).stack.removeIf(labels::contains);
                }
                code.remove(p);
                code.remove(dup);
                return true;
            }
        }
        problems.add(m.show() + " stands for a static method, so it can only be called as new" + where);
        return false;
    }

    int helpersCount(ClassNode c) {
        int n = 0;
        for (MethodNode m : c.methods) if (m.name.startsWith("remap$")) n++;
        return n + helperCounter.merge(c.name, 1, Integer::sum);
    }

    final Map<String, Integer> helperCounter = new HashMap<>();

    static String helperKey(Member m) {
        return m.realOwner + "." + m.realName + m.realDesc + (m.args == null ? "" : " " + m.show());
    }

    /**
     * A static method in the calling class that calls an object's or companion's member, or passes
     * the declared arguments (after the receiver of an instance method) as @Real(args) says.
     */
    MethodNode helper(ClassNode c, Member m, int n) {
        Type[] real = Type.getArgumentTypes(m.realDesc), params = real;
        if (m.args != null) {
            List<Type> p = new ArrayList<>(List.of(Type.getArgumentTypes(m.desc)));
            if (!m.isStatic && !m.factory) p.add(0, Type.getObjectType(m.declOwner));
            params = p.toArray(new Type[0]);
        }
        String desc = Type.getMethodDescriptor(Type.getReturnType(m.realDesc), params);
        MethodNode h = new MethodNode(Opcodes.ACC_PRIVATE | Opcodes.ACC_STATIC | Opcodes.ACC_SYNTHETIC, "remap$" + n, desc, null, null);
        if (m.instance != null) h.instructions.add(copy(m.instance));
        int[] slots = new int[params.length + 1];
        for (int k = 0; k < params.length; k++) slots[k + 1] = slots[k] + params[k].getSize();
        int first = m.isStatic || m.factory ? 0 : 1;
        if (first == 1) h.instructions.add(new VarInsnNode(Opcodes.ALOAD, 0));
        for (int k = 0; k < real.length; k++) {
            int from = m.args == null ? k : m.args[k] < 0 ? -1 : m.args[k] + first;
            h.instructions.add(from < 0 ? zero(real[k]) : new VarInsnNode(params[from].getOpcode(Opcodes.ILOAD), slots[from]));
        }
        int op = m.targetStatic ? Opcodes.INVOKESTATIC : m.targetItf ? Opcodes.INVOKEINTERFACE : Opcodes.INVOKEVIRTUAL;
        h.instructions.add(new MethodInsnNode(op, m.realOwner, m.realName, m.realDesc, m.targetItf));
        h.instructions.add(new InsnNode(Type.getReturnType(desc).getOpcode(Opcodes.IRETURN)));
        return h; // maxStack and maxLocals: ClassWriter.COMPUTE_MAXS
    }

    static FieldInsnNode copy(FieldInsnNode f) {
        return new FieldInsnNode(f.getOpcode(), f.owner, f.name, f.desc);
    }

    static AbstractInsnNode zero(Type t) {
        switch (t.getSort()) {
            case Type.LONG: return new InsnNode(Opcodes.LCONST_0);
            case Type.FLOAT: return new InsnNode(Opcodes.FCONST_0);
            case Type.DOUBLE: return new InsnNode(Opcodes.DCONST_0);
            case Type.ARRAY: case Type.OBJECT: return new InsnNode(Opcodes.ACONST_NULL);
            default: return new InsnNode(Opcodes.ICONST_0);
        }
    }

    boolean rewriteIndy(ClassNode c, MethodNode mn, InvokeDynamicInsnNode indy, Map<String, MethodNode> helpers) {
        boolean touched = false;
        for (int k = 0; k < indy.bsmArgs.length; k++) {
            if (indy.bsmArgs[k] instanceof Handle) {
                Handle h = rewriteHandle(c, mn, (Handle) indy.bsmArgs[k], helpers);
                if (h != indy.bsmArgs[k]) {
                    indy.bsmArgs[k] = h;
                    touched = true;
                }
            }
        }
        if (indy.bsm.getOwner().equals("java/lang/invoke/LambdaMetafactory") && indy.bsmArgs.length > 0 && indy.bsmArgs[0] instanceof Type) {
            String itf = Type.getReturnType(indy.desc).getInternalName();
            String sam = ((Type) indy.bsmArgs[0]).getDescriptor();
            Member m = findMember(itf, indy.name, sam, false, new HashSet<>());
            String to = m != null ? m.realName : renamesOf(itf).get(indy.name + sam);
            if (m != null) {
                used.add(m);
                resolve(m);
                if (m.ok && !m.realDesc.equals(remapper.mapMethodDesc(sam))) {
                    problems.add(m.show() + " is implemented by a lambda (in " + dotted(c.name) + "." + mn.name + "), so its real descriptor must be the declared one");
                }
            }
            if (to != null && !to.equals(indy.name)) {
                indy.name = to;
                touched = true;
            }
        }
        return touched;
    }

    Handle rewriteHandle(ClassNode c, MethodNode mn, Handle h, Map<String, MethodNode> helpers) {
        boolean field = h.getTag() <= Opcodes.H_PUTSTATIC;
        Member m = findMember(h.getOwner(), h.getName(), h.getDesc(), field, new HashSet<>());
        if (m == null) return h;
        used.add(m);
        resolve(m);
        if (!m.ok) return m.realOwner == null ? h : new Handle(h.getTag(), m.realOwner, h.getName(), h.getDesc(), h.isInterface());
        String where = " (a method reference in " + dotted(c.name) + "." + mn.name + ")";
        if (field) {
            if (m.getter) {
                problems.add(m.show() + " stands for a getter and cannot be used as a handle" + where);
                return h;
            }
            return new Handle(h.getTag(), m.realOwner, m.realName, m.realDesc, false);
        }
        if (m.factory || (m.args == null && !m.realDesc.equals(remapper.mapMethodDesc(m.desc)))) {
            problems.add(m.show() + " has another real descriptor and cannot be used as a method reference" + where);
            return h;
        }
        if (m.instance != null || m.args != null) {
            if (m.isStatic ? h.getTag() != Opcodes.H_INVOKESTATIC : h.getTag() == Opcodes.H_INVOKESPECIAL) {
                problems.add(m.show() + " is referenced other than " + (m.isStatic ? "static" : "virtual") + where);
                return h;
            }
            MethodNode hm = helpers.computeIfAbsent(helperKey(m), k -> helper(c, m, helpersCount(c)));
            return new Handle(Opcodes.H_INVOKESTATIC, c.name, hm.name, hm.desc, isItf(c));
        }
        int tag = h.getTag();
        if (m.targetStatic) tag = Opcodes.H_INVOKESTATIC;
        else if (tag == Opcodes.H_INVOKEVIRTUAL || tag == Opcodes.H_INVOKEINTERFACE) tag = m.targetItf ? Opcodes.H_INVOKEINTERFACE : Opcodes.H_INVOKEVIRTUAL;
        return new Handle(tag, m.realOwner, m.realName, m.realDesc, m.targetItf);
    }

    // ---------------------------------------------------------------- checks

    void checkDeclarations() {
        for (Decl d : decls.values()) {
            if (d.real != null) {
                ClassNode r = realClass(d.real);
                if (r == null) {
                    problems.add(dotted(d.node.name) + " -> " + dotted(d.real) + ": real class not found");
                } else if (isItf(r) != isItf(d.node)) {
                    problems.add(dotted(d.node.name) + " -> " + dotted(d.real) + ": the declaration is " + (isItf(d.node) ? "an interface" : "a class")
                            + ", the real one " + (isItf(r) ? "an interface" : "a class"));
                }
            }
            // constructors only where used: javac adds a default one to every class
            for (Member m : d.members.values()) if (!m.ctor || used.contains(m)) resolve(m);
        }
    }

    /** Every concrete project class implements each abstract method it inherits, after renaming. */
    void checkAbstracts() {
        for (ClassNode c : output.values()) {
            if ((c.access & (Opcodes.ACC_ABSTRACT | Opcodes.ACC_INTERFACE)) != 0) continue;
            Map<String, String> abstracts = new LinkedHashMap<>();
            Set<String> seen = new HashSet<>();
            Deque<String> todo = new ArrayDeque<>(supers(c));
            while (!todo.isEmpty()) {
                String s = todo.poll();
                if (!seen.add(s)) continue;
                ClassNode n = after(s);
                if (n == null) {
                    problems.add(dotted(c.name) + ": supertype " + dotted(s) + " not found on the class path");
                    continue;
                }
                for (MethodNode m : n.methods) {
                    if ((m.access & Opcodes.ACC_ABSTRACT) != 0) abstracts.putIfAbsent(m.name + m.desc, s);
                }
                todo.addAll(supers(n));
            }
            for (Map.Entry<String, String> e : abstracts.entrySet()) {
                String nd = e.getKey();
                int p = nd.indexOf('(');
                if (!implemented(c, nd.substring(0, p), nd.substring(p))) {
                    problems.add(dotted(c.name) + " does not implement " + dotted(e.getValue()) + "." + nd);
                }
            }
        }
    }

    boolean implemented(ClassNode c, String name, String desc) {
        for (ClassNode n = c; n != null; n = n.superName == null ? null : after(n.superName)) {
            for (MethodNode m : n.methods) {
                if (m.name.equals(name) && m.desc.equals(desc) && (m.access & (Opcodes.ACC_ABSTRACT | Opcodes.ACC_STATIC)) == 0) return true;
            }
        }
        // a default method of an interface
        Deque<String> todo = new ArrayDeque<>();
        Set<String> seen = new HashSet<>();
        for (ClassNode n = c; n != null; n = n.superName == null ? null : after(n.superName)) todo.addAll(n.interfaces);
        while (!todo.isEmpty()) {
            String s = todo.poll();
            if (!seen.add(s)) continue;
            ClassNode n = after(s);
            if (n == null) continue;
            for (MethodNode m : n.methods) {
                if (m.name.equals(name) && m.desc.equals(desc) && (m.access & (Opcodes.ACC_ABSTRACT | Opcodes.ACC_STATIC)) == 0) return true;
            }
            todo.addAll(n.interfaces);
        }
        return false;
    }
}
