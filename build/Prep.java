/*
 * Prepares an Android app for a plain Maven build and runs in two modes chosen by main. In the
 * first run, main copies the sources, reads the two AAR lists, unpacks main AARs before test ones,
 * and then runs aapt on the unpacked main folders. aapt has to come after unpacking because it
 * reads each folder's res, R.txt and manifest, and fixResources has already rewritten that res.
 * The after-compile run relies on the target/aar folders left by the first run. Every path is
 * resolved from the static base and target folders, which main sets before anything else runs.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven at generate-sources (see pom.xml):
 * 1. copies src/main/java, less the files listed in not-built.txt, to target/app-src;
 * 2. unpacks the AARs that Maven resolved (jetifying those built on android.support), puts their classes into
 *    target/classes (test-scope ones into target/test-classes), and rewrites the resource syntax aapt v1 rejects;
 * 3. runs aapt v1 over src/main/res and the AARs' res: R for the app (and its .base package), resources.ap_;
 * 4. writes an R class for each AAR package, with the app's ids;
 * 5. puts copies of android.content.Context and ContextWrapper without getParams() (API 31) into target/classes for
 *    the compilers: the pages' BaseView.getParams() was written against an SDK that had none. Run again with
 *    "after-compile" at process-test-classes, it takes them out, so that tests run on the real framework classes.
 * 6. after compiling, registers the route tables in com.alibaba.android.arouter.routes with ARouter, as its register
 *    plugin does: calls to register(name) go into LogisticsCenter.loadRouterMap(), so that no dex scan is needed.
 */
public class Prep {
    /**
     * Package aapt builds the app's R class for, with .base added as an extra package; writeR
     * never writes an R for these two packages.
     */
    static final String APP = "com.ixrotix.panda.market";
    /**
     * Passed to aapt with -I so that android: attributes, styles and ids in the resources resolve
     * against the framework.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * base is the project folder (args[0]) and target the build output folder (args[1]); both are
     * set only in main.
     */
    static Path base, target;

    /**
     * args[2] is optional; any value other than "after-compile" runs the first mode.
     */
    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = Paths.get(args[1]);
        // This branch returns before anything else runs, so it needs the unpacked arouter-api
        // folder from an earlier run of the first mode.
        if (args.length > 2 && args[2].equals("after-compile")) {
            for (String c : CONTEXT_CLASSES) Files.deleteIfExists(target.resolve("classes").resolve(c + ".class"));
            registerRoutes();
            return;
        }
        copySources();
        // The test list is copied into an ArrayList because removeAll needs a mutable list; an AAR
        // in both lists is unpacked only as a main one.
        List<Path> main = aars("aars.txt"), test = new ArrayList<>(aars("test-aars.txt"));
        test.removeAll(main);
        List<Path> mainDirs = unpack(main, target.resolve("classes"));
        // Only the main AAR folders go on to aapt, so the resources of test-only AARs are not
        // merged into the app.
        unpack(test, target.resolve("test-classes"));
        aapt(mainDirs);
        stripContextParams();
    }

    static final String[] CONTEXT_CLASSES = {"android/content/Context", "android/content/ContextWrapper"};

    static void stripContextParams() throws IOException {
        // The framework jar is the first entry on this program's own class path whose path
        // contains "android-all"; if there is none, orElseThrow stops the build.
        String androidJar = Arrays.stream(System.getProperty("java.class.path").split(File.pathSeparator))
                .filter(p -> p.contains("android-all")).findFirst().orElseThrow();
        try (ZipFile jar = new ZipFile(androidJar)) {
            for (String c : CONTEXT_CLASSES) {
                ClassReader reader = new ClassReader(jar.getInputStream(jar.getEntry(c + ".class")));
                // Flag 0 makes ASM recompute neither frames nor max sizes; dropping whole methods
                // leaves the remaining methods' frames and sizes valid as read.
                ClassWriter writer = new ClassWriter(0);
                reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
                    @Override
                    public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
                        // Returning null drops the method from the output, so every method named
                        // getParams is removed, whatever its descriptor.
                        return name.equals("getParams") ? null : super.visitMethod(access, name, desc, sig, ex);
                    }
                }, 0);
                // The output path mirrors the class's internal name, so the copy sits in its
                // package folder under target/classes.
                Path out = target.resolve("classes").resolve(c + ".class");
                Files.createDirectories(out.getParent());
                Files.write(out, writer.toByteArray());
            }
        }
    }

    /**
     * Both values are internal names with slashes: ROUTES is a package folder and also a prefix
     * for class names, CENTER is a class path used both in the jar and under target/classes.
     */
    static final String ROUTES = "com/alibaba/android/arouter/routes/", CENTER = "com/alibaba/android/arouter/core/LogisticsCenter";

    static void registerRoutes() throws IOException {
        Path classes = target.resolve("classes");
        List<String> tables;
        try (Stream<Path> s = Files.list(classes.resolve(ROUTES))) {
            // Only Root, Interceptors and Providers tables are kept. For example,
            // "ARouter$$Root$$app.class" becomes
            // "com.alibaba.android.arouter.routes.ARouter$$Root$$app". Sorting fixes the order of
            // the injected calls from one build to the next.
            tables = s.map(p -> p.getFileName().toString()).filter(n -> n.matches("ARouter\\$\\$(Root|Interceptors|Providers)\\$\\$\\w+\\.class"))
                    .map(n -> (ROUTES + n.replace(".class", "")).replace('/', '.')).sorted().collect(Collectors.toList());
        }
        Path jar;
        try (Stream<Path> s = Files.list(target.resolve("aar"))) {
            // The name must be "arouter-api-" followed only by digits and dots. This matches the
            // folder unpack made, but not a "-jetified.aar" file lying beside it.
            jar = s.filter(p -> p.getFileName().toString().matches("arouter-api-[\\d.]+")).findFirst().orElseThrow().resolve("classes.jar");
        }
        try (ZipFile zip = new ZipFile(jar.toFile())) {
            // LogisticsCenter is read from the AAR's classes.jar, not from target/classes. A
            // repeated after-compile run therefore patches the original again instead of adding
            // the registrations twice.
            ClassReader reader = new ClassReader(zip.getInputStream(zip.getEntry(CENTER + ".class")));
            ClassWriter writer = new ClassWriter(0);
            reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
                @Override
                public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
                    MethodVisitor mv = super.visitMethod(access, name, desc, sig, ex);
                    // Only loadRouterMap is wrapped; every other method is copied unchanged.
                    if (!name.equals("loadRouterMap")) return mv;
                    return new MethodVisitor(Opcodes.ASM9, mv) {
                        @Override
                        public void visitInsn(int opcode) {
                            // The calls go in before every RETURN, so each exit of loadRouterMap
                            // registers all tables. With two returns, the calls appear twice in
                            // the bytecode, but only one set runs per call.
                            if (opcode == Opcodes.RETURN) {
                                for (String t : tables) {
                                    super.visitLdcInsn(t);
                                    // Each call pushes one String and consumes it, so the stack
                                    // needs one slot and no local is added.
                                    super.visitMethodInsn(Opcodes.INVOKESTATIC, CENTER, "register", "(Ljava/lang/String;)V", false);
                                }
                            }
                            super.visitInsn(opcode);
                        }

                        @Override
                        public void visitMaxs(int stack, int locals) {
                            // ASM does not recompute max stack here (flag 0), so it is raised to
                            // at least 1 for the pushed name; locals stay as they were.
                            super.visitMaxs(Math.max(stack, 1), locals);
                        }
                    };
                }
            }, 0);
            // This overwrites the unpatched LogisticsCenter that unpack copied into target/classes
            // from the same jar.
            Files.write(classes.resolve(CENTER + ".class"), writer.toByteArray());
        }
    }

    static void copySources() throws IOException {
        Path src = base.resolve("src/main/java"), out = target.resolve("app-src");
        Set<String> skip = new HashSet<>();
        Path list = base.resolve("not-built.txt");
        if (Files.exists(list)) {
            // Blank lines and lines starting with "#" are ignored, and entries are trimmed. An
            // entry must be the file's path relative to the project folder, with the platform
            // separator, because it is compared with Path.toString.
            for (String l : Files.readAllLines(list)) if (!l.isBlank() && !l.startsWith("#")) skip.add(l.trim());
        }
        // The output is emptied first, so files deleted from the sources or newly listed in
        // not-built.txt do not linger from an earlier run.
        delete(out);
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // The skip check uses the path relative to base, while the copy keeps the path
                // relative to src/main/java.
                if (skip.contains(base.relativize(f).toString())) continue;
                Path to = out.resolve(src.relativize(f).toString());
                Files.createDirectories(to.getParent());
                Files.copy(f, to);
            }
        }
    }

    /**
     * The list file holds one class-path style line, as Maven writes it. A missing file gives an
     * empty list, and entries not ending in .aar, such as plain jars, are dropped.
     */
    static List<Path> aars(String name) throws IOException {
        Path f = target.resolve(name);
        if (!Files.exists(f)) return List.of();
        return Arrays.stream(Files.readString(f).trim().split(File.pathSeparator))
                .filter(s -> s.endsWith(".aar")).map(Paths::get).collect(Collectors.toList());
    }

    /** Unpacks each AAR once into target/aar/NAME and its classes into classesDir; returns the unpacked folders. */
    static List<Path> unpack(List<Path> aars, Path classesDir) throws Exception {
        List<Path> dirs = new ArrayList<>();
        for (Path aar : aars) {
            // The folder is named after the file name without .aar, so two AARs with the same file
            // name share one folder.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = target.resolve("aar").resolve(name);
            dirs.add(dir);
            // The .done marker is created last. A run that stops during jetifying, unzipping or
            // fixing leaves no marker, so the folder is deleted and rebuilt on the next run.
            if (!Files.exists(dir.resolve(".done"))) {
                delete(dir);
                if (usesSupportLibrary(aar)) {
                    Path jetified = target.resolve("aar").resolve(name + "-jetified.aar");
                    // A Jetifier processor with its default mappings and the flags as given writes
                    // the rewritten AAR beside the folders; that copy is unpacked in place of the
                    // original.
                    Processor p = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                            false, false, true, false, true, null);
                    p.transform2(Set.of(new FileMapping(aar.toFile(), jetified.toFile())), true, false);
                    aar = jetified;
                }
                unzip(aar, dir, e -> true);
                // Resources are rewritten only here, once per unpacking; the .done marker keeps
                // later runs from rewriting them again.
                if (Files.isDirectory(dir.resolve("res"))) fixResources(dir.resolve("res"));
                Files.createFile(dir.resolve(".done"));
            }
        }
        // The AARs' classes go into the output folder, which a clean build empties: put them back when missing
        // or when the AARs changed.
        Path stamp = classesDir.resolve(".aar-classes");
        // The stamp is the folder list's toString, so adding, removing or reordering an AAR
        // changes it and every jar is unzipped again.
        String list = dirs.toString();
        if (Files.exists(stamp) && Files.readString(stamp).equals(list)) return dirs;
        for (Path dir : dirs) {
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                }
            }
            for (Path jar : jars) {
                // module-info.class is dropped, and so is everything under META-INF except
                // .kotlin_module files, which the Kotlin compiler reads to find top-level
                // declarations. A class found in two jars is overwritten by the later one.
                unzip(jar, classesDir, e -> !e.endsWith("module-info.class")
                        && !(e.startsWith("META-INF/") && !e.endsWith(".kotlin_module")));
            }
        }
        // This is needed when there are no AARs: nothing was unzipped, yet the stamp still needs
        // its folder.
        Files.createDirectories(classesDir);
        Files.writeString(stamp, list);
        return dirs;
    }

    /**
     * Returns false for an AAR without classes.jar. Otherwise it returns true as soon as any
     * .class file in classes.jar contains "android/support/".
     */
    static boolean usesSupportLibrary(Path aar) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            ZipEntry classes = zip.getEntry("classes.jar");
            if (classes == null) return false;
            byte[] jar = zip.getInputStream(classes).readAllBytes();
            try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(jar))) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    if (e.getName().endsWith(".class")
                            && new String(in.readAllBytes(), StandardCharsets.ISO_8859_1).contains("android/support/")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Rewrites the resource syntax of newer AARs that aapt v1 rejects, and drops folders for API levels above 29. */
    static void fixResources(Path res) throws IOException {
        try (Stream<Path> dirs = Files.list(res)) {
            for (Path d : (Iterable<Path>) dirs::iterator) {
                // This finds a version qualifier. For example, "values-v31" is deleted because 31
                // > 29, while "values-v21" and "layout-v29" are kept.
                Matcher m = Pattern.compile("-v(\\d+)(-|$)").matcher(d.getFileName().toString());
                if (m.find() && Integer.parseInt(m.group(1)) > 29) {
                    delete(d);
                    continue;
                }
                // Only folders named values… get the XML rewrites; the other folders get only the
                // @id change.
                boolean values = d.getFileName().toString().startsWith("values");
                try (Stream<Path> files = Files.list(d)) {
                    for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".xml"))::iterator) {
                        String s = Files.readString(f, StandardCharsets.UTF_8), t = s;
                        if (values) {
                            // Four rewrites: <id name="x"/> becomes <item type="id" name="x"/>;
                            // format is dropped from android: attr references, whether it comes
                            // before or after name; and a dimen ending in %, such as <dimen
                            // name="w">50%</dimen>, becomes a fraction item with the same value.
                            t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                                    .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                                    .replaceAll("<attr format=\"[^\"]*\"\\s+name=\"android:", "<attr name=\"android:")
                                    .replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                                            "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                        } else {
                            // Every "@id/ reference becomes "@+id/, so an id used only in layouts
                            // or drawables is also declared; "@android:id/ is left alone.
                            t = t.replace("\"@id/", "\"@+id/");
                        }
                        // Files are written only when a rewrite changed them.
                        if (!t.equals(s)) Files.writeString(f, t, StandardCharsets.UTF_8);
                    }
                }
            }
        }
    }

    static void aapt(List<Path> aarDirs) throws Exception {
        Path gen = target.resolve("generated-sources/r");
        // The generated folder is emptied, so R files from earlier runs, such as those of removed
        // AARs, do not linger.
        delete(gen);
        Files.createDirectories(gen);
        // -m puts R.java under package folders in -J, --auto-add-overlay lets later -S folders add
        // resources the first one lacks, --output-text-symbols writes R.txt into target, and
        // --extra-packages gives the .base package an R with the same ids.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", target.toString(), "--extra-packages", APP + ".base",
                "-S", base.resolve("src/main/res").toString()));
        List<Path> libs = new ArrayList<>();
        // aapt lets the first -S folder that defines a resource take precedence, so the app's own
        // res overrides the AARs', and the AARs follow the order of aars.txt.
        for (Path d : aarDirs) {
            if (Files.isDirectory(d.resolve("res"))) {
                cmd.add("-S");
                cmd.add(d.resolve("res").toString());
            }
            // Only AARs that ship an R.txt get their own R class.
            if (Files.exists(d.resolve("R.txt"))) libs.add(d);
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(base.resolve("src/main/assets").toString());
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // aapt's output goes to this process's console through inheritIO; a non-zero exit stops
        // the build.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> ids = new HashMap<>();
        for (String l : Files.readAllLines(target.resolve("R.txt"))) {
            // An R.txt line has the form "int string name 0x7f0e0001". Splitting into at most four
            // parts keeps a styleable array such as "{ 0x7f04002a, 0x7f04002b }" whole as the
            // value, keyed by "type name".
            String[] f = l.split(" ", 4);
            ids.put(f[1] + " " + f[2], f[3]);
        }
        // Seeded with the app's packages so no library R replaces them. add returns false for a
        // repeat, so when two AARs share a package, only the first writes its R.
        Set<String> done = new HashSet<>(List.of(APP, APP + ".base"));
        for (Path d : libs) {
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(d.resolve("AndroidManifest.xml")));
            if (!m.find()) continue;
            String pkg = m.group(1);
            // A package that has its own R.java in the sources is also skipped, so the class is
            // not defined twice.
            if (!done.add(pkg) || Files.exists(base.resolve("src/main/java/" + pkg.replace('.', '/') + "/R.java"))) {
                continue;
            }
            writeR(pkg, Files.readAllLines(d.resolve("R.txt")), ids, gen);
        }
    }

    /** One R class for a library package: its symbols, with the values the app's R gave them. */
    static void writeR(String pkg, List<String> symbols, Map<String, String> ids, Path gen) throws IOException {
        // The TreeMap sorts the inner classes by resource type, so the generated file is the same
        // from run to run.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String l : symbols) {
            String[] f = l.split(" ", 4);
            if (f.length < 4) continue;
            String value = ids.get(f[1] + " " + f[2]);
            // Symbols missing from the app's R.txt, for example resources that aapt did not merge,
            // are left out instead of failing.
            if (value == null) continue;
            // The value is copied as text: a hex literal for int, or a brace list that is a valid
            // Java array initializer for int[].
            String type = f[0].equals("int[]") ? "int[]" : "int";
            types.computeIfAbsent(f[1], k -> new StringBuilder())
                    .append("    public static ").append(type).append(' ').append(f[2]).append(" = ").append(value)
                    .append(";\n");
        }
        StringBuilder s = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        types.forEach((t, body) -> s.append("  public static final class ").append(t).append(" {\n").append(body)
                .append("  }\n"));
        s.append("}\n");
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, s);
    }

    /**
     * Directory entries and entries rejected by keep are skipped; parent folders are created for
     * each file instead.
     */
    static void unzip(Path zip, Path to, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !keep.test(e.getName())) continue;
                Path out = to.resolve(e.getName()).normalize();
                // An entry whose normalized path leaves the target folder, such as "../x", is
                // skipped.
                if (!out.startsWith(to)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Does nothing if the path is missing. In reverse order each child sorts before its parent, so
     * every folder is already empty when it is deleted.
     */
    static void delete(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }
}
